/*
 * Draws the player character each frame from the shared Simulator state, mapping game coordinates
 * to the screen through Renderer. renderPlayer chooses one look per call: a ship, a jelly, the
 * living animation with health markers, lock and start arrow, or the death animation once
 * Simulator.stop is set. renderPlayerShadow reuses it with a dark tint and an offset. loadPlayer
 * cycles through seven skins, stores the choice and reloads the ten idle and ten dead frames. All
 * state is static and shared, and renderPlayer triggers that first load lazily while player is
 * still -2.
 */
package renbedor.de.downjumper.renderer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import renbedor.de.downjumper.DownJumper;
import renbedor.de.downjumper.Draw;
import renbedor.de.downjumper.PlayerLock;
import renbedor.de.downjumper.Sound;
import renbedor.de.downjumper.calculator.Simulator;

public class PlayerRenderer {

	/**
	 * Sprites drawn by the two Zahn methods.
	 */
	private static Bitmap p1, p1_s;
	/**
	 * Ten idle frames of the current skin, indexed by drawNumber and replaced by loadPlayer.
	 */
	private static Bitmap[] catIdle = new Bitmap[10];
	private static Bitmap[] catDead = new Bitmap[10];
	/**
	 * One scratch rectangle shared by every draw call; each draw sets it before using it.
	 */
	private static RectF bounds = new RectF();
    public static Bitmap lock;
	/**
	 * drawNumber is one frame index shared by the idle frames (0..9), the dead frames (0..9) and
	 * the ship frames (2..5). jellyLife of 0 means no jelly, and 1 or more selects
	 * jelly[jellyLife-1].
	 */
	public static int drawNumber=0, jellyLife=0;
	public static boolean ship=false, jetpack=false;
	/**
	 * Scale from sprite units to simulator units, recomputed at the start of every renderPlayer
	 * call.
	 */
	public static float sizeFaktor=0.5f;
	public static void renderPlayerShadow(Canvas c, Paint pl){
		// SRC_ATOP tints only the sprite's opaque pixels with black at alpha 200, so the shadow
		// keeps the sprite's outline; the filter is cleared afterwards so later draws with this
		// Paint are untinted.
		ColorFilter filter =
	            new PorterDuffColorFilter (Color.argb(200,0,0,0), PorterDuff.Mode.SRC_ATOP);
		pl.setColorFilter(filter);
		renderPlayer(c,pl,true);
		pl.setColorFilter(null);
	}


	public static void renderPlayer(Canvas c, Paint pl, boolean shadow) {

        // Calc sizeFaktor
        sizeFaktor=Simulator.sizeY/5f/200f/1.5f;

        // Lade Player aus Settings
        if(player==-2){
            player=DownJumper.p.getInt("player",0);
            loadPlayer(0);
        }


		// Eases drawPos toward pos by 0.26 per call, and the next line clamps it so it never
		// overshoots. Every call does this, shadow passes included.
		if(Simulator.player.pos>Simulator.player.drawPos) Simulator.player.drawPos+=0.26;
		if(Simulator.player.drawPos>Simulator.player.pos) Simulator.player.drawPos = Simulator.player.pos;
		
		// Left and right both start at posX; the widths come entirely from the sizeFaktor offsets
		// added later.
		int playerLeft = Simulator.player.posX,playerRight=Simulator.player.posX;
		float playerTop = (Simulator.sizeY/5)*(1+Simulator.player.drawPos);
		float playerBottom = (Simulator.sizeY/5)*(1+Simulator.player.drawPos);

		
		//** Shadow
		if(shadow){
			
			// The vertical shadow shift grows with distance from the screen centre: a player drawn
			// at the bottom edge (screen y = h) is moved 15 units, one at the centre not at all.
			float tempFaktorH = 30*(Renderer.calcYtoScrrenH(playerTop)-Draw.h/2)/Draw.h;
			float tempFaktor = 40;
			// Horizontal shadow shift, e.g. posX 900 gives (900-500)/40 = 10 units left; the
			// compound assignment truncates the result to int.
			playerLeft-=(Simulator.player.posX-500)/tempFaktor;
			playerRight-=(Simulator.player.posX-500)/tempFaktor;
			playerBottom-=tempFaktorH;
			playerTop-=tempFaktorH;
		}

		// While showUpdates is true nothing at all is drawn.
		if(!BackgroundRenderer.showUpdates){
			//**** Life Anim
			if(Simulator.player.lifesAnim>0){
				// Zoom grows as lifesAnim counts down: at 10 it is toScreenSize(0), at 1
				// toScreenSize(540), so the heart expands around the screen centre.
				float zoom=Renderer.toScreenSize(600f-Simulator.player.lifesAnim*60f);
				bounds.set(Draw.w/2-25-zoom, Draw.h/2-25-zoom, Draw.w/2+25+zoom, Draw.h/2+25+zoom);
				c.drawBitmap(LevelRenderer.health[5], null, bounds, pl);
				Simulator.player.lifesAnim--;
			}
			//**** PowerUp Anim
			if(Simulator.player.powerAnim>0){
				Simulator.player.powerAnim--;
			}
			//**** Coin Anim
			if(Simulator.player.coinAnim>0){
				// The coin's y offset starts at 0 when coinAnim is 10 and reaches -450 when it is
				// 1, moving 50 units per frame.
				float sync=(10-Simulator.player.coinAnim)*-50f;
				bounds.set(Renderer.calcXtoScrrenW(playerLeft-40*sizeFaktor),
						Renderer.calcYtoScrrenH(playerBottom-77*sizeFaktor+ sync), 
						Renderer.calcXtoScrrenW(playerRight+40*sizeFaktor), 
						Renderer.calcYtoScrrenH(playerTop+3*sizeFaktor+ sync));
				c.drawBitmap(LevelRenderer.coin[5], null, bounds, pl);	
				Simulator.player.coinAnim--;
			}

			//**** Ship
			if(ship){
				// The ship is anchored to the camera position, not to the player's drawPos.
				playerTop=(Simulator.sizeY/5)*(Renderer.camPos+2.5f);
				playerBottom=playerTop;
				
				bounds.set(Renderer.calcXtoScrrenW(playerLeft-(125*sizeFaktor)), 
						Renderer.calcYtoScrrenH(playerTop-(250*sizeFaktor)), 
						Renderer.calcXtoScrrenW(playerRight+(125*sizeFaktor)), 
						Renderer.calcYtoScrrenH(playerBottom+(0*sizeFaktor)));
				// Advances the ship frame every third round and wraps from 5 back to 2, so frames
				// 0 and 1 are not used in the loop.
				if(Renderer.roundNumber%3==0) drawNumber++;
				if(drawNumber>5) drawNumber=2;
				c.drawBitmap(LevelRenderer.ship[drawNumber], null, bounds, pl);
				
			}
			
			//**** Jelly
			else if(jellyLife>0){
				bounds.set(Renderer.calcXtoScrrenW(playerLeft-(55*sizeFaktor)), 
						Renderer.calcYtoScrrenH(playerTop-(105*sizeFaktor)), 
						Renderer.calcXtoScrrenW(playerRight+(55*sizeFaktor)), 
						Renderer.calcYtoScrrenH(playerBottom+(5*sizeFaktor)));
				c.drawBitmap(LevelRenderer.jelly[jellyLife-1], null, bounds, pl);

			}
			else if(!Simulator.stop){

				if(Simulator.player.lifes>0){


					// With two lives, two markers are drawn 30 units left and right of centre; any
					// other positive count draws one centred marker.
					if(Simulator.player.lifes==2){
						bounds.set(
								Renderer.calcXtoScrrenW(playerLeft-(30*sizeFaktor)-(25*sizeFaktor)),
								Renderer.calcYtoScrrenH(playerTop-(260*sizeFaktor)), 
								Renderer.calcXtoScrrenW(playerRight-(30*sizeFaktor)+(25*sizeFaktor)), 
								Renderer.calcYtoScrrenH(playerTop-(210*sizeFaktor)));
					}
					else{
						bounds.set(Renderer.calcXtoScrrenW(playerLeft-(25*sizeFaktor)), 
								Renderer.calcYtoScrrenH(playerTop-(260*sizeFaktor)), 
								Renderer.calcXtoScrrenW(playerRight+(25*sizeFaktor)), 
								Renderer.calcYtoScrrenH(playerTop-(210*sizeFaktor)));
					}
					
					// The health frame follows LevelRenderer.drawNumber but is held at frame 5
					// once that counter passes 5.
					if(LevelRenderer.drawNumber<=5) c.drawBitmap(LevelRenderer.health[LevelRenderer.drawNumber], null, bounds, pl);
					else c.drawBitmap(LevelRenderer.health[5], null, bounds, pl);
					
					
					if(Simulator.player.lifes==2){
						bounds.set(
								Renderer.calcXtoScrrenW(playerLeft+(30*sizeFaktor)-(25*sizeFaktor)), 
								Renderer.calcYtoScrrenH(playerTop-(260*sizeFaktor)), 
								Renderer.calcXtoScrrenW(playerRight+(30*sizeFaktor)+(25*sizeFaktor)), 
								Renderer.calcYtoScrrenH(playerTop-(210*sizeFaktor)));
						if(LevelRenderer.drawNumber<=5) c.drawBitmap(LevelRenderer.health[LevelRenderer.drawNumber], null, bounds, pl);
						else c.drawBitmap(LevelRenderer.health[5], null, bounds, pl);
					}
					

				}

				//****** Player
				setBounds(playerLeft, playerRight, playerTop, playerBottom);
				c.drawBitmap(catIdle[drawNumber], null, bounds, pl);

				// Only non-shadow passes advance the idle frame, so a shadow pass drawn in the
				// same round uses the same frame as the sprite. The frame advances every third
				// round and wraps 9 to 0.
				if(!shadow){
					if(Renderer.roundNumber % 3 == 0 ){
						drawNumber++;
						if (drawNumber > 9) {
							drawNumber = 0;
						}
					}
				}
				
				//**** Lock Player
	            if(PlayerLock.isPlayerLocked(player)){
	                bounds.set(Renderer.calcXtoScrrenW(playerLeft - (100*sizeFaktor)),
	                        Renderer.calcYtoScrrenH(playerTop - (200*sizeFaktor)),
	                        Renderer.calcXtoScrrenW(playerRight + (100*sizeFaktor)),
	                        Renderer.calcYtoScrrenH(playerTop));
	                c.drawBitmap(lock, null, bounds, pl);
	            }
				
				
				//**** Arrow below the player near the start
				if(Simulator.player.pos<10){
					
					int playerLeftTEMP = playerLeft;
					int playerRightTEMP = playerRight;
					float playerTopTEMP = playerTop;
					float playerBottomTEMP = playerBottom;
					int strLine = 10;

					playerTopTEMP+=(Simulator.sizeY/5)*0.4f;
					playerBottomTEMP+=(Simulator.sizeY/5)*0.85f;
					
					// Alpha, style, stroke width and colour set here stay on pl after this method
					// returns, so callers sharing the Paint see them.
					pl.setAlpha(255);
					pl.setStyle(Paint.Style.FILL);
			        
					// Outline
					pl.setStrokeWidth(Renderer.toScreenSize(strLine*2));
					pl.setColor(Color.rgb(000, 000, 000));
					// The black lines are thicker and reach 3 units further along the shaft and
					// 16/38 instead of 15/35 for the head, so a black border shows around the
					// yellow arrow drawn next.
					c.drawLine(Renderer.calcXtoScrrenW(playerLeftTEMP), Renderer.calcYtoScrrenH(playerTopTEMP-3), Renderer.calcXtoScrrenW(playerRightTEMP), Renderer.calcYtoScrrenH(playerBottomTEMP+3), pl);
					c.drawLine(Renderer.calcXtoScrrenW(playerLeftTEMP-16), Renderer.calcYtoScrrenH(playerBottomTEMP-38), Renderer.calcXtoScrrenW(playerRightTEMP), Renderer.calcYtoScrrenH(playerBottomTEMP), pl);
					c.drawLine(Renderer.calcXtoScrrenW(playerLeftTEMP+16), Renderer.calcYtoScrrenH(playerBottomTEMP-38), Renderer.calcXtoScrrenW(playerRightTEMP), Renderer.calcYtoScrrenH(playerBottomTEMP), pl);
					pl.setStrokeWidth(Renderer.toScreenSize(strLine));
					pl.setColor(Color.rgb(0xff, 0xcc, 0x00));
					c.drawLine(Renderer.calcXtoScrrenW(playerLeftTEMP), Renderer.calcYtoScrrenH(playerTopTEMP), Renderer.calcXtoScrrenW(playerRightTEMP), Renderer.calcYtoScrrenH(playerBottomTEMP), pl);
					c.drawLine(Renderer.calcXtoScrrenW(playerLeftTEMP-15), Renderer.calcYtoScrrenH(playerBottomTEMP-35), Renderer.calcXtoScrrenW(playerRightTEMP), Renderer.calcYtoScrrenH(playerBottomTEMP), pl);
					c.drawLine(Renderer.calcXtoScrrenW(playerLeftTEMP+15), Renderer.calcYtoScrrenH(playerBottomTEMP-35), Renderer.calcXtoScrrenW(playerRightTEMP), Renderer.calcYtoScrrenH(playerBottomTEMP), pl);
					
				}
				
			}
			else{
				// Uses the same drawNumber as the idle animation; playerDead resets it to 0 so the
				// death frames start from the first one.
				setBounds(playerLeft, playerRight, playerTop, playerBottom);
				c.drawBitmap(catDead[drawNumber], null, bounds, pl);

				if(!shadow){
					if(Renderer.roundNumber % 3 == 0){
						// The dead frames stop at 9 instead of looping. Sound 8 plays when the
						// index first becomes 4, and it never returns to 4 until playerDead resets
						// it.
						if(drawNumber<9) drawNumber++;
						if(drawNumber==4) Sound.playSound(8);
					}
				}

			}
		}

		
	} // end render player

	/**
	 * Sets bounds around the anchor with per-skin offsets for skins 0..6; the living and stopped
	 * cases use different offsets because the dead frames have a different framing. For any other
	 * player value bounds keeps its previous contents. Example: living skin 0 with sizeFaktor 1
	 * spans 95 left to 105 right of posX and 200 above to 7 below, so it is 200 wide and shifted 5
	 * units right.
	 */
	public static void setBounds(float playerLeft,float playerRight,float playerTop,float playerBottom){


        if(!Simulator.stop) {

            if(player==0){
                bounds.set(Renderer.calcXtoScrrenW(playerLeft - (95*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerTop - (200*sizeFaktor)),
                        Renderer.calcXtoScrrenW(playerRight + (105*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerBottom + (7*sizeFaktor)));
            }
            if(player==1){
                bounds.set(Renderer.calcXtoScrrenW(playerLeft - (95*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerTop - (200*sizeFaktor)),
                        Renderer.calcXtoScrrenW(playerRight + (105*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerBottom + (7*sizeFaktor)));
            }
            if(player==2){
                bounds.set(Renderer.calcXtoScrrenW(playerLeft - (53*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerTop - (200*sizeFaktor)),
                        Renderer.calcXtoScrrenW(playerRight + (47*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerBottom + (0*sizeFaktor)));
            }
            if(player==3){
                bounds.set(Renderer.calcXtoScrrenW(playerLeft - (53*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerTop - (200*sizeFaktor)),
                        Renderer.calcXtoScrrenW(playerRight + (47*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerBottom + (0*sizeFaktor)));
            }
            if(player==4){
                bounds.set(Renderer.calcXtoScrrenW(playerLeft - (63*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerTop - (200*sizeFaktor)),
                        Renderer.calcXtoScrrenW(playerRight + (57*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerBottom + (0*sizeFaktor)));
            }
            if(player==5){
                bounds.set(Renderer.calcXtoScrrenW(playerLeft - (100*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerTop - (200*sizeFaktor)),
                        Renderer.calcXtoScrrenW(playerRight + (120*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerBottom + (13*sizeFaktor)));
            }
            if(player==6){
                bounds.set(Renderer.calcXtoScrrenW(playerLeft - (93*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerTop - (200*sizeFaktor)),
                        Renderer.calcXtoScrrenW(playerRight + (107*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerBottom + (13*sizeFaktor)));
            }
        }
        else{
            if(player==0){
                bounds.set(Renderer.calcXtoScrrenW(playerLeft - (100*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerTop - (200*sizeFaktor)),
                        Renderer.calcXtoScrrenW(playerRight + (100*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerBottom + (23*sizeFaktor)));
            }
            if(player==1){
                bounds.set(Renderer.calcXtoScrrenW(playerLeft - (100*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerTop - (200*sizeFaktor)),
                        Renderer.calcXtoScrrenW(playerRight + (100*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerBottom + (23*sizeFaktor)));
            }
            if(player==2){
                bounds.set(Renderer.calcXtoScrrenW(playerLeft - (110*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerTop - (200*sizeFaktor)),
                        Renderer.calcXtoScrrenW(playerRight + (110*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerBottom + (10*sizeFaktor)));
            }
            if(player==3){
                bounds.set(Renderer.calcXtoScrrenW(playerLeft - (110*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerTop - (195*sizeFaktor)),
                        Renderer.calcXtoScrrenW(playerRight + (110*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerBottom + (25*sizeFaktor)));
            }
            if(player==4){
                bounds.set(Renderer.calcXtoScrrenW(playerLeft - (110*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerTop - (195*sizeFaktor)),
                        Renderer.calcXtoScrrenW(playerRight + (110*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerBottom + (28*sizeFaktor)));
            }
            if(player==5){
                bounds.set(Renderer.calcXtoScrrenW(playerLeft - (110*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerTop - (195*sizeFaktor)),
                        Renderer.calcXtoScrrenW(playerRight + (110*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerBottom + (28*sizeFaktor)));
            }
            if(player==6){
                bounds.set(Renderer.calcXtoScrrenW(playerLeft - (110*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerTop - (195*sizeFaktor)),
                        Renderer.calcXtoScrrenW(playerRight + (110*sizeFaktor)),
                        Renderer.calcYtoScrrenH(playerBottom + (13*sizeFaktor)));
            }

        }
	}

	public static void renderPlayerZahn(Canvas c, Paint pl) {
	

		// Eases drawPos by 0.1 per call. Because the top edge follows drawPos and the bottom
		// follows pos, the sprite stretches vertically while catching up.
		if(Simulator.player.pos>Simulator.player.drawPos){
			Simulator.player.drawPos+=0.1;
			if(Simulator.player.drawPos>Simulator.player.pos) Simulator.player.drawPos = Simulator.player.pos;
		}
		
		// Fixed width of 66 units centred on posX, without sizeFaktor scaling.
		int playerLeft = Simulator.player.posX-33;
		int playerRight = Simulator.player.posX+33;
		float playerTop = (Simulator.sizeY/5)*(1+Simulator.player.drawPos)-200;
		float playerBottom = (Simulator.sizeY/5)*(1+Simulator.player.pos);

		bounds.set(Renderer.calcXtoScrrenW(playerLeft), Renderer.calcYtoScrrenH(playerTop), 
				Renderer.calcXtoScrrenW(playerRight), Renderer.calcYtoScrrenH(playerBottom));
		c.drawBitmap(p1, null, bounds, pl);
		
		
	}
	
	public static void renderPlayerShadowZahn(Canvas c, Paint pl){

		if(Simulator.player.pos>Simulator.player.drawPos){
			Simulator.player.drawPos+=0.1;
			if(Simulator.player.drawPos>Simulator.player.pos) Simulator.player.drawPos = Simulator.player.pos;
		}
				
		float playerLeft = Simulator.player.posX-33;
		float playerRight = Simulator.player.posX+33;
		float playerTop = (Simulator.sizeY/5)*(1+Simulator.player.drawPos)-200;
		float playerBottom = (Simulator.sizeY/5)*(1+Simulator.player.pos);

		// Shadow offset, e.g. posX 800 moves it (800-500)/15 = 20 units left, plus 10 units up.
		// This method also advances drawPos, so using it together with renderPlayerZahn eases
		// twice per frame.
		playerLeft-=(Simulator.player.posX-500)/15f;
		playerRight-=(Simulator.player.posX-500)/15f;
		playerBottom-=10;
		playerTop-=10;
			
		
		bounds.set(Renderer.calcXtoScrrenW(playerLeft), Renderer.calcYtoScrrenH(playerTop),
				Renderer.calcXtoScrrenW(playerRight), Renderer.calcYtoScrrenH(playerBottom));
		c.drawBitmap(p1_s, null, bounds, pl);
		
	}
	
	

	/**
	 * Restarts the shared frame index so the death animation begins at frame 0.
	 */
	public static void playerDead(){
		drawNumber=0;
	}

    /**
     * -2 means no skin has been loaded yet; renderPlayer then reads the stored choice and calls
     * loadPlayer(0).
     */
    public static int player = -2;

    public static void loadPlayer(int change){
        // -1 is treated as skin 0.
        if(player==-1) player=0;

        Log.e("load", "Player " + player);


        // change 1 steps forward and wraps 6 to 0, change -1 steps back and wraps 0 to 6; any
        // other value reloads the current skin. Example: player 6 with change 1 becomes 0.
        if(change==1){
            player++;
            if(player>=7) player=0;
        }
        if(change==-1){
            player--;
            if(player<=-1) player=6;
        }

        LevelRenderer.loadBarImage();




        // Skin
        String ps="dog";
        // The skin folder name defaults to "dog" if player is outside 0..6.
        if(player==0) ps="cat";
        if(player==1) ps="dog";
        if(player==2) ps="ninja";
        if(player==3) ps="ninja_g";
        if(player==4) ps="temple";
        if(player==5) ps="temple_g";
        if(player==6) ps="robot";

        // Stores the new choice in the preferences so it is restored on the next lazy load.
        DownJumper.p.edit().putInt("player", player).apply();


        Log.e("load", "Player " + player + " -- " + ps);

        if(player>=0) {
            // Holds the lock on Simulator.floors while recycling and replacing the frame arrays,
            // so code that also synchronizes on that object never sees a half-replaced set.
            // Recycled bitmaps can't be drawn again, which is why fresh arrays are allocated right
            // after.
            synchronized (Simulator.floors) {
                try {
                    for (int i = 1; i <= 10; i++) {
                        if(catIdle[i-1]!=null) catIdle[i-1].recycle();
                        if(catDead[i-1]!=null) catDead[i-1].recycle();
                    }
                    catIdle = new Bitmap[10];
                    for (int i = 1; i <= 10; i++) {
                        InputStream is = DownJumper.assetManager.open(ps + "/idle/" + i + ".png");
                        // Each frame is read from <skin>/idle/1.png to 10.png, copied into a
                        // mutable ARGB_8888 bitmap and scaled to 200x200 without filtering. If an
                        // IOException interrupts the loop, the remaining entries stay null.
                        catIdle[i - 1] = Bitmap.createScaledBitmap(
                                BitmapFactory.decodeStream(is).copy(Bitmap.Config.ARGB_8888, true), 200, 200, false);
                        is.close();
                    }
                    catDead = new Bitmap[10];
                    for (int i = 1; i <= 10; i++) {
                        InputStream is = DownJumper.assetManager.open(ps + "/dead/" + i + ".png");
                        catDead[i - 1] = Bitmap.createScaledBitmap(
                                BitmapFactory.decodeStream(is).copy(Bitmap.Config.ARGB_8888, true), 200, 200, false);
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

	
	static{
        try {
            // Loaded once when the class is initialised, so DownJumper.assetManager has to be set
            // before this class is first used.
            InputStream is = DownJumper.assetManager.open("lock.png");
            lock = BitmapFactory.decodeStream(is).copy(Bitmap.Config.ARGB_8888, true);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
	}
}
