/*
 * Draws the backdrop and the start-screen navigation buttons. The static initializer loads the
 * bitmaps once from assets at fixed sizes, and each frame stretches them into bounds computed from
 * Draw.w and Draw.h, reusing one RectF. The backdrop is picked by PlayerRenderer.player and
 * shifted left by xOffset, which newXoffset re-rolls when ClickEvent switches player. At position
 * 0, showUpdates selects between the update list and the up, left and right buttons, and
 * ClickEvent's hit tests match these positions.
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

import java.io.IOException;
import java.io.InputStream;

import renbedor.de.downjumper.ColorManager;
import renbedor.de.downjumper.DownJumper;
import renbedor.de.downjumper.Draw;
import renbedor.de.downjumper.RandomGenerator;
import renbedor.de.downjumper.Updates;
import renbedor.de.downjumper.calculator.Simulator;

public class BackgroundRenderer {
    /**
     * Rewritten before every draw, so drawing allocates no rectangle per frame.
     */
    private static RectF bounds = new RectF();
    private static Bitmap bg1;
    private static Bitmap bg2;
    private static Bitmap bg3;
    private static Bitmap bg4;
    private static Bitmap buttonLeft;
    private static Bitmap buttonRight;
    private static Bitmap buttonUp;
    private static Bitmap buttonDown;
    private static Bitmap[] buttonUpdate;
    /**
     * Pixels by which the backdrop is shifted left.
     */
    private static int xOffset = 0;
    /**
     * Set and cleared by ClickEvent; also read by BuyRenderer to hide the buy button while the
     * list is shown.
     */
    public static boolean showUpdates = false;

    static{
        // An IOException ends the loading, and every bitmap after the failing one stays null.
        try {
            InputStream stream = DownJumper.assetManager.open("bg/1.png");
            bg1 = BitmapFactory.decodeStream(stream).copy(Bitmap.Config.ARGB_8888, true);
            stream.close();
            // Backdrops are scaled to 1000x750, a 4:3 ratio that matches the h*1.333 width used in
            // renderBackground.
            bg1 = Bitmap.createScaledBitmap(bg1, 1000, 750, true);
            stream = DownJumper.assetManager.open("bg/2.png");
            bg2 = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream).copy(Bitmap.Config.ARGB_8888, true), 1000, 750, true);
            stream.close();
            stream = DownJumper.assetManager.open("bg/3.png");
            bg3 = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream).copy(Bitmap.Config.ARGB_8888, true), 1000, 750, true);
            stream.close();
            stream = DownJumper.assetManager.open("bg/4.png");
            bg4 = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream).copy(Bitmap.Config.ARGB_8888, true), 1000, 750, true);
            stream.close();
            stream = DownJumper.assetManager.open("buttons/left.png");
            buttonLeft = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream).copy(Bitmap.Config.ARGB_8888, true), 150, 150, true);
            stream.close();
            stream = DownJumper.assetManager.open("buttons/right.png");
            buttonRight = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream).copy(Bitmap.Config.ARGB_8888, true), 150, 150, true);
            stream.close();
            stream = DownJumper.assetManager.open("buttons/up.png");
            buttonUp = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream).copy(Bitmap.Config.ARGB_8888, true), 150, 150, true);
            stream.close();
            stream = DownJumper.assetManager.open("buttons/down.png");
            buttonDown = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream).copy(Bitmap.Config.ARGB_8888, true), 150, 150, true);
            stream.close();
            // update0 is the header drawn at h/10; update1 to update7 are the rows that ClickEvent
            // maps to Updates.buyUpdate(i).
            buttonUpdate = new Bitmap[8];
            for(int i = 0; i<8; i++) {
                stream = DownJumper.assetManager.open("buttons/update"+i+".png");
                // filter=false scales without smoothing, unlike the other buttons.
                buttonUpdate[i] = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream).copy(Bitmap.Config.ARGB_8888, true), 600, 150, false);
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static void newXoffset(){
        // The upper bound is how much wider the full-height 4:3 backdrop is than the screen; with
        // h=1200 and w=720 it is (int)(1599.6-720)=879.
        xOffset = RandomGenerator.randInt(0, (int)(Draw.h*1.333f-Draw.w));
    }
    public static void renderBackground(Canvas canvas, Paint paint) {
        // The backdrop starts below the info line at w/15, fills to the bottom and is h*1.333
        // wide.
        bounds.set(0-xOffset, Draw.w/15, (Draw.h*1.333f)-xOffset, Draw.h);
        // Players 2-3 use bg2, 4-5 bg3, 6 bg4 and every other value bg1.
        if(PlayerRenderer.player == 2 || PlayerRenderer.player == 3) {
            canvas.drawBitmap(bg2, null, bounds, paint);
        }else if(PlayerRenderer.player == 4 || PlayerRenderer.player == 5) {
            canvas.drawBitmap(bg3, null, bounds, paint);
        }else if(PlayerRenderer.player == 6) {
            canvas.drawBitmap(bg4, null, bounds, paint);
        }else {
            canvas.drawBitmap(bg1, null, bounds, paint);
        }

        // The inner check narrows this to position 0, so buttons appear only on the start screen
        // of a running game.
        if(Simulator.player.pos < 10 && !Simulator.stop) {
            ColorManager.setColor(paint);
            if(Simulator.player.pos == 0){
                if(showUpdates){
                    bounds.set((Draw.w / 2) - Renderer.toScreenSize(203), (Draw.h/10) - Renderer.toScreenSize(80), (Draw.w / 2) + Renderer.toScreenSize(203), (Draw.h/10) + Renderer.toScreenSize(80));
                    canvas.drawBitmap(buttonUpdate[0], null, bounds, paint);
                    for(int i = 1; i<8; i++){
                        int y = (Draw.h/10)*(i+1);
                        //Buy
                        if(Updates.isGekauft(i)){
                            ColorFilter colorFilter = new PorterDuffColorFilter(Color.argb(150, 20, 190, 20), PorterDuff.Mode.SRC_ATOP);
                            paint.setColorFilter(colorFilter);
                        }else if(!Updates.isAvailable(i)){
                            ColorFilter colorFilter = new PorterDuffColorFilter(Color.argb(150, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
                            paint.setColorFilter(colorFilter);
                        }
                        bounds.set((Draw.w / 2) - Renderer.toScreenSize(750), y - Renderer.toScreenSize(100), (Draw.w / 2) + Renderer.toScreenSize(750), y + Renderer.toScreenSize(100));
                        canvas.drawBitmap(buttonUpdate[i], null, bounds, paint);
                        // Cleared after each row so the tint does not carry into the next row or
                        // later draws.
                        paint.setColorFilter(null);
                    }
                    //Down
                    int y = (Draw.h/10)*9;
                    bounds.set((Draw.w/2)-Renderer.toScreenSize(110), y-Renderer.toScreenSize(110), (Draw.w/2)+Renderer.toScreenSize(110), y+Renderer.toScreenSize(110));
                    canvas.drawBitmap(buttonDown, null, bounds, paint);

                }else {
                    //Up
                    int y = Draw.h/10;
                    bounds.set((Draw.w / 2) - Renderer.toScreenSize(110), y - Renderer.toScreenSize(110), (Draw.w / 2) + Renderer.toScreenSize(110), y + Renderer.toScreenSize(110));
                    canvas.drawBitmap(buttonUp, null, bounds, paint);

                    // Left and right sit at h/4, within the h/6 to h/3 band where ClickEvent
                    // switches player; left is centred at w/4 minus toScreenSize(50), right at
                    // 3w/4 plus it.
                    y = Draw.h/4;
                    //Left
                    bounds.set((Draw.w / 4) - Renderer.toScreenSize(50) - Renderer.toScreenSize(110), y - Renderer.toScreenSize(110), (Draw.w / 4) - Renderer.toScreenSize(50) + Renderer.toScreenSize(110), y + Renderer.toScreenSize(110));
                    canvas.drawBitmap(buttonLeft, null, bounds, paint);
                    //Right
                    bounds.set((Draw.w - (Draw.w / 4)) + Renderer.toScreenSize(50) - Renderer.toScreenSize(110), y - Renderer.toScreenSize(110), (Draw.w - (Draw.w / 4)) + Renderer.toScreenSize(50) + Renderer.toScreenSize(110), y + Renderer.toScreenSize(110));
                    canvas.drawBitmap(buttonRight, null, bounds, paint);
                }
            }
        }
    }
}
