/*
 * Draws the level's floors and the pickups, monsters and ships on their bars onto an Android
 * Canvas. Bitmaps are decoded from the asset manager once, when the class loads, and then kept in
 * static fields. loadBarImage can later replace the three bar bitmaps with a set that matches
 * PlayerRenderer.player. Each frame, renderLevel advances a shared animation counter and walks the
 * floors near the player. renderFloor turns each floor into a world Y range and hands its bars to
 * renderBar, which maps world coordinates to screen coordinates through Renderer.
 */
package renbedor.de.downjumper.renderer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;

import renbedor.de.downjumper.DownJumper;
import renbedor.de.downjumper.Draw;
import renbedor.de.downjumper.calculator.Bar;
import renbedor.de.downjumper.calculator.Floor;
import renbedor.de.downjumper.calculator.Simulator;

public class LevelRenderer {
	
	/**
	 * One rectangle is reused for every draw call, so each block sets it again right before
	 * drawing with it.
	 */
	private static RectF bounds;
	
	private static Bitmap b1;
	private static Bitmap b2;
	private static Bitmap b3;
	
	public static Bitmap[] coin;
	public static Bitmap[] health;
	public static Bitmap[] power;
	public static Bitmap[] ship;
	public static Bitmap[] monster1;
	public static Bitmap[] monster2;
	public static Bitmap[] autoPower;
	public static Bitmap[] jelly;
	
	/**
	 * Animation step from 0 to 15. renderBar uses it to pick frames for every animated sprite, so
	 * all sprites stay in step.
	 */
	public static int drawNumber;
	
	static{
		// All loads share one try, so an IOException prints its trace and skips every load after
		// the failing one.
		try {
			
			bounds = new RectF();
			
			coin = new Bitmap[6];			
			for(int i = 1; i < 7; i++){
				InputStream s = DownJumper.assetManager.open("coin/frame"+ i +".png");
				// Each frame is decoded, copied to a mutable ARGB_8888 bitmap and scaled to 80x80
				// with filtering off. The loop counter starts at 1 to match the file names, so
				// frame i goes into index i-1.
				coin[i-1] = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(s).copy(Bitmap.Config.ARGB_8888, true), 80, 80 , false);
				s.close();
			}
			
			health = new Bitmap[6];			
			for(int i = 1; i < 7; i++){
				InputStream s = DownJumper.assetManager.open("health/frame"+ i +".png");
				if(i == 6){
					// The sixth frame is scaled to 200x200 while the others are 80x80, but
					// renderBar stretches every frame into the same bounds anyway.
					health[i-1] = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(s).copy(Bitmap.Config.ARGB_8888, true), 200, 200 , false);
				}else{
					health[i-1] = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(s).copy(Bitmap.Config.ARGB_8888, true), 80, 80 , false);
				}
				s.close();
			}
			
			power = new Bitmap[6];			
			for(int i = 1; i < 7; i++){
				InputStream s = DownJumper.assetManager.open("power/frame"+ i +".png");
				if(i == 6){
					power[i-1] = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(s).copy(Bitmap.Config.ARGB_8888, true), 200, 200 , false);
				}else{
					power[i-1] = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(s).copy(Bitmap.Config.ARGB_8888, true), 80, 80 , false);	
				}
				s.close();
			}
			
			ship = new Bitmap[6];			
			for(int i = 1; i < 7; i++){
				InputStream s = DownJumper.assetManager.open("ship/ship"+i+".png");
				ship[i-1] = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(s).copy(Bitmap.Config.ARGB_8888, true), 200, 200 , false);	
				s.close();
			}
			
			monster1 = new Bitmap[15];
			// Files m1 to m14 fill indices 0 to 13, and bar.monster-1 indexes into this array.
			for(int i = 1; i < 15; i++){
				InputStream s = DownJumper.assetManager.open("monster1/m"+ i +".png");
				monster1[i-1] = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(s).copy(Bitmap.Config.ARGB_8888, true), 150, 150 , false);
				s.close();
			}
			
			monster2 = new Bitmap[15];
			for(int i = 1; i < 15; i++){
				InputStream s = DownJumper.assetManager.open("monster2/m"+ i +".png");
				monster2[i-1] = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(s).copy(Bitmap.Config.ARGB_8888, true), 150, 150 , false);
				s.close();
			}
			
			autoPower = new Bitmap[8];			
			// The loop runs once, so only index 0 gets the single mana image.
			for(int i = 1; i < 2; i++){
				InputStream s = DownJumper.assetManager.open("mana/mana.png");
				autoPower[i-1] = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(s).copy(Bitmap.Config.ARGB_8888, true), 150, 150 , false);
				s.close();
			}
			
			// These default bar bitmaps come from the bar/b1 set, and loadBarImage can replace
			// them later.
			InputStream s1 = DownJumper.assetManager.open("bar/b1/b1.png");
			b1 = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(s1).copy(Bitmap.Config.ARGB_8888, true), 100, 50, false);
			s1.close();
			
			InputStream s2 = DownJumper.assetManager.open("bar/b1/b2.png");
			b2 = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(s2).copy(Bitmap.Config.ARGB_8888, true), 150, 50, false);
			s2.close();
			
			InputStream s3 = DownJumper.assetManager.open("bar/b1/b3.png");
			b3 = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(s3).copy(Bitmap.Config.ARGB_8888, true), 200, 50, false);
			s3.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		drawNumber = 0;
		
	}
	
	public static void renderLevel(Canvas canvas, Paint paint) {
		
		// While the update screen is shown, nothing is drawn and the animation counter does not
		// advance.
		if(!BackgroundRenderer.showUpdates){
			
			//animated Boni
			if(Renderer.roundNumber % 6 == 0){
				// The counter moves once every 6 rounds and wraps after 15, so one full cycle
				// takes 96 rounds.
				drawNumber++;
				if(drawNumber > 15){
					drawNumber = 0;
				}
			}
			
			// Locking the floor list keeps code that synchronizes on the same list from changing
			// it during the loop.
			synchronized (Simulator.floors) {
				
				if(Simulator.floors.size() > 0){
					// Only floors from two below the drawn position up to the player's position
					// plus 4 are drawn. For example, drawPos 5.7 starts at 3, and pos 5 stops
					// before 9, so floors 3 to 8 are drawn if they exist.
					for(int i = (int) Simulator.player.drawPos - 2; i < Simulator.player.pos + 4.0F; i++){
						if(i >= 0 && i < Simulator.floors.size())
							LevelRenderer.renderFloor(canvas, paint, Simulator.floors.get(i), i);
					}
				}
			}
		}
	}

	public static void renderFloor(Canvas canvas, Paint paint, Floor floor, int nr){

		// The integer division happens first: with sizeY 1000 each floor step is 200, so floor 3
		// sits at 600. The bar is 50 scaled by sizeFaktor high.
		int posY = Simulator.sizeY/5 *floor.floorNumber ;
		int end = (int) (Simulator.sizeY/5 *floor.floorNumber + 50*PlayerRenderer.sizeFaktor);
		
		// On the player's floor, while stop is set and stop2 is not, the floor turns into type 3
		// and widens by 10 each frame up to (distance-25)/2. With distance 225 the cap is 100, so
		// an offset of 95 jumps straight to 100.
		if(nr == Simulator.player.pos && Simulator.stop && !Simulator.stop2){
			floor.type = 3;
			if(floor.widthOffset + 10 < (floor.distance - 25)/2)
				floor.widthOffset += 10;
			else
				floor.widthOffset = (floor.distance - 25)/2;
			
		}
		
		for (Bar bar: floor.bars) {
			renderBar(canvas, paint, bar, floor, posY, end, nr, false);
		}
	}
	
	public static void renderBar(Canvas canvas, Paint paint, Bar bar, Floor floor, int posY, int end, int nr, boolean shadow){
		
		// A bar spans half the floor width on each side of its centre, and widthOffset is added on
		// both sides.
		int start = bar.posXoffset - bar.floor.width/2;
		int endX = bar.posXoffset + bar.floor.width/2;
		
		start -= bar.floor.widthOffset;
		endX += bar.floor.widthOffset;		
		
		// A bar lying wholly outside the world width is skipped before any coordinates are
		// computed.
		if (start > Simulator.sizeX || endX < 0)
			return;
		
		int animationAbstandX = bar.posXoffset;
		int animationAbstandX1 = bar.posXoffset;
		
		if(shadow){
			// For a shadow, X moves toward 500 by 1/40 of the distance, so a start of 900 moves 10
			// left. Y moves by up to about 13.5 according to the bar's screen height. The compound
			// assignments below truncate these floats back to int.
			float xOffset = (start-500)/40.0F;
			float xOffset1 = (endX-500)/40.0F;
			float xOffset2 = (bar.posXoffset-500)/40.0F;
			
			float yOffset = ((27*(Renderer.calcYtoScrrenH(posY) - Draw.h/2))/Draw.h);
			float yOffset1 = ((27*(Renderer.calcYtoScrrenH(posY) - Draw.h/2))/Draw.h);
			
			start -= xOffset;
			endX -= xOffset1;
			animationAbstandX -= xOffset2;
			animationAbstandX1 -= xOffset2;
			posY -= yOffset;
			end -= yOffset1;
		}
		
		// The image reaches 40 units below end, so the bar graphic extends below its logical
		// thickness.
		bounds.set(Renderer.calcXtoScrrenW(start), Renderer.calcYtoScrrenH(posY) , Renderer.calcXtoScrrenW(endX), Renderer.calcYtoScrrenH(end + 40));
		
		// floor.type selects the 100, 150 or 200 wide bitmap, and any other type draws no bar.
		if(floor.type == 1)
			canvas.drawBitmap(b1, null , bounds, paint);
		if(floor.type == 2)
			canvas.drawBitmap(b2, null , bounds, paint);
		if(floor.type == 3)
			canvas.drawBitmap(b3, null , bounds, paint);
		
		if(bar.coin){
			bounds.set(Renderer.calcXtoScrrenW(animationAbstandX - 40*PlayerRenderer.sizeFaktor), Renderer.calcYtoScrrenH(posY - 77*PlayerRenderer.sizeFaktor) , Renderer.calcXtoScrrenW(animationAbstandX1 + 40*PlayerRenderer.sizeFaktor), Renderer.calcYtoScrrenH(posY + 3*PlayerRenderer.sizeFaktor));
			// Steps 0 to 5 play the six frames, and steps 6 to 15 hold the last frame.
			if(drawNumber <= 5)
				canvas.drawBitmap(coin[drawNumber], null , bounds, paint);
			else
				canvas.drawBitmap(coin[5], null , bounds, paint);
		}
		
		if(bar.health){
			bounds.set(Renderer.calcXtoScrrenW(animationAbstandX - 40*PlayerRenderer.sizeFaktor), Renderer.calcYtoScrrenH(posY - 77*PlayerRenderer.sizeFaktor) , Renderer.calcXtoScrrenW(animationAbstandX1 + 40*PlayerRenderer.sizeFaktor), Renderer.calcYtoScrrenH(posY + 3*PlayerRenderer.sizeFaktor));
			if(drawNumber <= 5)
				canvas.drawBitmap(health[drawNumber], null , bounds, paint);
			else
				canvas.drawBitmap(health[5], null , bounds, paint);
		}
		
		if(bar.power){
			bounds.set(Renderer.calcXtoScrrenW(animationAbstandX - 40*PlayerRenderer.sizeFaktor), Renderer.calcYtoScrrenH(posY - 77*PlayerRenderer.sizeFaktor) , Renderer.calcXtoScrrenW(animationAbstandX1 + 40*PlayerRenderer.sizeFaktor), Renderer.calcYtoScrrenH(posY + 3*PlayerRenderer.sizeFaktor));
			if(drawNumber <= 5)
				canvas.drawBitmap(power[drawNumber], null , bounds, paint);
			else
				canvas.drawBitmap(power[5], null , bounds, paint);
		}
		
		if(bar.jelly > 0){
			bounds.set(Renderer.calcXtoScrrenW(animationAbstandX - 55*PlayerRenderer.sizeFaktor), Renderer.calcYtoScrrenH(posY - 105*PlayerRenderer.sizeFaktor) , Renderer.calcXtoScrrenW(animationAbstandX1 + 55*PlayerRenderer.sizeFaktor), Renderer.calcYtoScrrenH(posY + 5*PlayerRenderer.sizeFaktor));
			canvas.drawBitmap(jelly[bar.jelly-1], null , bounds, paint);
		}
		
		if(bar.monster > 0){
			bounds.set(Renderer.calcXtoScrrenW(animationAbstandX - 70*PlayerRenderer.sizeFaktor), Renderer.calcYtoScrrenH(posY - 140*PlayerRenderer.sizeFaktor) , Renderer.calcXtoScrrenW(animationAbstandX1 + 70*PlayerRenderer.sizeFaktor), Renderer.calcYtoScrrenH(posY + 0*PlayerRenderer.sizeFaktor));
			
			// monster1 is shown for steps 2, 3, 4, 7, 8, 11, 12 and 13, and monster2 for the other
			// eight steps, which makes the monster alternate between two poses.
			if(drawNumber >= 2 && drawNumber <= 13 && drawNumber != 5 && drawNumber != 6 && drawNumber != 9 && drawNumber != 10){
				canvas.drawBitmap(monster1[bar.monster-1], null, bounds, paint);
			}else{
				canvas.drawBitmap(monster2[bar.monster-1], null, bounds, paint);
			}
		}
		
		if(bar.ship){
			bounds.set(Renderer.calcXtoScrrenW(animationAbstandX - 70*PlayerRenderer.sizeFaktor), Renderer.calcYtoScrrenH(posY - 130*PlayerRenderer.sizeFaktor) , Renderer.calcXtoScrrenW(animationAbstandX1 + 70*PlayerRenderer.sizeFaktor), Renderer.calcYtoScrrenH(posY + 10*PlayerRenderer.sizeFaktor));
						
			// ship[0] is shown for ten of the sixteen steps, and ship[1] for steps 0, 5, 9, 10, 14
			// and 15.
			if(drawNumber >= 1 && drawNumber <= 13 && drawNumber != 5 && drawNumber != 9 && drawNumber != 10){
				canvas.drawBitmap(ship[0], null, bounds, paint);
			}else{
				canvas.drawBitmap(ship[1], null, bounds, paint);
			}
		}
	}
	
	//Image für Boden später laden, wenn Player gesetzt ist
	public static void loadBarImage(){
		
		// Player 2 or 3 maps to set 2, player 4 or 5 to set 3, player 6 to set 4, and any other
		// value keeps set 1. The asset folder is bar/b plus that number.
		int type = 1;
		if(PlayerRenderer.player == 2 || PlayerRenderer.player == 3)
			type = 2;			
		if(PlayerRenderer.player == 4 || PlayerRenderer.player == 5){
			type = 3;
		}
		
		if(PlayerRenderer.player == 6){
			type = 4;			
		}
		
		try {
			InputStream s1 = DownJumper.assetManager.open("bar/b"+type+"/b1.png");
			b1 = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(s1).copy(Bitmap.Config.ARGB_8888, true), 100, 50, false);
			s1.close();
			
			InputStream s2 = DownJumper.assetManager.open("bar/b"+type+"/b2.png");
			b2 = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(s2).copy(Bitmap.Config.ARGB_8888, true), 150, 50, false);
			s2.close();
			
			InputStream s3 = DownJumper.assetManager.open("bar/b"+type+"/b3.png");
			b3 = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(s3).copy(Bitmap.Config.ARGB_8888, true), 200, 50, false);
			s3.close();
		}catch (IOException e) {
			e.printStackTrace();
		}
	}

}
