/*
 * Draws one frame onto a canvas, then eases a camera offset toward the player. render fills the
 * screen, calls the background, level, player, buy prompt, border, info and button renderers in
 * that order, sharing one static Paint, and draws level and player while holding the
 * Simulator.floors monitor. The static camPos it updates is read by the coordinate helpers, which
 * turn simulation units into pixels using Draw.w/h and Simulator.sizeX/sizeY.
 */
package renbedor.de.downjumper.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import renbedor.de.downjumper.Draw;
import renbedor.de.downjumper.calculator.Simulator;

public class Renderer {
	
	static Paint paint;
	public static float camPos ;
	public static int roundNumber ; 

	
	static {
		paint = new Paint();
		paint.setAntiAlias(false);
		paint.setDither(false);
		camPos = 0.0f; 
		roundNumber = 0;

	}

	public static void render(Canvas canvas) {
		// Counts frames rendered.
		roundNumber++;
		paint.setColor(Color.rgb(200, 200, 200));
		paint.setAlpha(255);
		paint.setStyle(Style.FILL);
		
		canvas.drawRect(0,0, Draw.w, Draw.h, paint);
		
		BackgroundRenderer.renderBackground(canvas, paint);
		
		synchronized (Simulator.floors) { 
			LevelRenderer.renderLevel(canvas, paint);
			PlayerRenderer.renderPlayer(canvas, paint, false);
		}
		
		BuyRenderer.renderBuyPromt(canvas, paint);

		
		renderRahmen(canvas, paint);
		
		InfoRenderer.renderInfo(canvas, paint);
		
		InfoRenderer.renderButtons(canvas, paint);
		
		// Move the camera gradually towards the player
		if (Simulator.player.pos > 0) {
			if (Simulator.stop) {
				if(camPos < Simulator.player.drawPos - 1.5 ) {
					// Moves a twentieth of the gap each frame: drawPos 5, camPos 0 gives (3.5 - 0)
					// / 20 = 0.175.
					camPos += (Simulator.player.drawPos - 1.5-camPos) /20.0; 
				}
			}
			else {
				if(camPos < Simulator.player.drawPos  - 0.5 ) {
					camPos += (Simulator.player.drawPos  - 0.5-camPos) /20.0; 
				}
				// More than 2.5 behind adds a second step of the same kind, doubling the catch-up.
				if(camPos < Simulator.player.drawPos  - 2.5 ) {
					camPos += (Simulator.player.drawPos  - 0.5 -camPos) /20.0; 
				}
			}
			
			// More than 3.5 behind jumps straight to drawPos - 3.5.
			if(camPos < Simulator.player.drawPos  - 3.5 ) {
				camPos += (Simulator.player.drawPos  - 3.5 -camPos) ;  
			}
			
			// Once camPos passes pos - 0.02, it snaps to pos.
			if(camPos >  Simulator.player.pos - 0.02)
				camPos = Simulator.player.pos;
		} else
			camPos = -0.5f;
	

	}
	
	public static void renderRahmen(Canvas canvas, Paint paint) {
		paint.setColor(Color.rgb(0, 0, 0));
		paint.setAlpha(255);
		paint.setStyle(Style.FILL);
		// Top bar is w/15 tall; the bottom, left and right bars are w/80 thick.
		canvas.drawRect(0, 0, Draw.w, Draw.w/15, paint);
		canvas.drawRect(0, Draw.h-Draw.w/80, Draw.w,Draw. h*2, paint);
		canvas.drawRect(0, 0, Draw.w/80, Draw.h  , paint);
		canvas.drawRect(Draw.w  -Draw.w/80, 0, Draw.w, Draw.h  , paint);
	}

	public static float calcXtoScrrenW(float x) {
		return Draw.w * x / Simulator.sizeX;
	}

	public static float calcYtoScrrenH(float y) {
		// One camPos unit scrolls sizeY/5, a fifth of the screen: with sizeY 100 and camPos 1, y =
		// 20 maps to 0.
		return Draw.h * (y - camPos * (Simulator.sizeY / 5)) / Simulator.sizeY;
	}

	public static float calcYtoScrrenHBackground(float y) {
		// Halving camPos scrolls the background at half the camera speed.
		return Draw.h * (y - camPos / 2 * (Simulator.sizeY / 5)) / Simulator.sizeY;
	}
	
	public static float toScreenSize(float size) {
		return Draw.h / 2 * size / Simulator.sizeY * PlayerRenderer.sizeFaktor; 
	}

}
