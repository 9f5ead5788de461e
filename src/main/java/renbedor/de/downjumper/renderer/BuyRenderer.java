/*
 * Draws purchase prompts for a locked player. renderBuyPromt draws a buy button centred at 4h/10,
 * the band in which ClickEvent calls PlayerLock.unlockPlayer, and darkens it when coins are below
 * 500. renderBuyPromtAlt draws a square panel holding a coin image, a lock over it when coins fall
 * short of PlayerLock.getPrice, and the price text.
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
import renbedor.de.downjumper.PlayerLock;

public class BuyRenderer {
    private static RectF bounds = new RectF();
    private static Bitmap buttonBuy1;

    static{
        try {
            InputStream stream = DownJumper.assetManager.open("buttons/buy1.png");
            // The 750x150 bitmap keeps the same 5:1 ratio as the 1000x200 screen-scaled box it is
            // drawn into.
            buttonBuy1 = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream).copy(Bitmap.Config.ARGB_8888, true), 750, 150, true);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void renderBuyPromt(Canvas canvas, Paint paint){
        // Hidden while the update list is shown, matching ClickEvent, which checks that list
        // before the unlock tap.
        if(PlayerLock.isPlayerLocked(PlayerRenderer.player) && !BackgroundRenderer.showUpdates) {
            //Kaufen
            int y = (Draw.h/10)*4;
            // A fixed threshold of 500 coins decides the darkened look.
            if(InfoRenderer.coins < 500) {
                ColorFilter colorFilter = new PorterDuffColorFilter(Color.argb(150, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
                paint.setColorFilter(colorFilter);
            }
            bounds.set((Draw.w / 2) - Renderer.toScreenSize(500), y - Renderer.toScreenSize(100), (Draw.w / 2) + Renderer.toScreenSize(500), y + Renderer.toScreenSize(100));
            canvas.drawBitmap(buttonBuy1, null, bounds, paint);
            // Cleared so the darkening does not affect later draws with the shared paint.
            paint.setColorFilter(null);
        }
    }

    public static void renderBuyPromtAlt(Canvas canvas, Paint paint){
        if(PlayerLock.isPlayerLocked(PlayerRenderer.player)) {
            int x_pos = Draw.w / 2;
            int y_pos = Draw.h / 2;

            //Background
            ColorManager.setColor(paint);
            paint.setAlpha(0xFF);
            paint.setStyle(Paint.Style.FILL);//Farbe
            // The same square, w/2 on a side and centred on the screen, is drawn twice: filled
            // first, then outlined.
            canvas.drawRect(x_pos - (Draw.w / 4), y_pos - (Draw.w / 4), x_pos + (Draw.w / 4), y_pos + (Draw.w / 4), paint);
            //Rahmen
            ColorManager.setColor2(paint);
            paint.setAlpha(0xFF);
            paint.setStyle(Paint.Style.STROKE);//Farbe
            paint.setStrokeWidth(Renderer.toScreenSize(5));
            canvas.drawRect(x_pos - (Draw.w / 4), y_pos - (Draw.w / 4), x_pos + (Draw.w / 4), y_pos + (Draw.w / 4), paint);

            //COIN
            bounds.set(x_pos - (Draw.w/8), y_pos - (Draw.w/8), x_pos + (Draw.w/8), y_pos + (Draw.w/8));
            // Frame indices above 5 are clamped to 5.
            if(LevelRenderer.drawNumber <= 5)
                canvas.drawBitmap(LevelRenderer.coin[LevelRenderer.drawNumber], null, bounds, paint);
            else
                canvas.drawBitmap(LevelRenderer.coin[5], null, bounds, paint);
            // The lock is laid over the coin only when the price cannot be paid.
            if(InfoRenderer.coins < PlayerLock.getPrice(PlayerRenderer.player))
                canvas.drawBitmap(PlayerRenderer.lock, null, bounds, paint);
            //Preis
            paint.setAlpha(0xFF);
            paint.setStyle(Paint.Style.FILL);//Farbe
            paint.setTextSize(Draw.w/30);
            // The text starts near the panel's top-left corner, inset by h/50 and h/40.
            canvas.drawText("BUY FOR "+PlayerLock.getPrice(PlayerRenderer.player)+" COINS?", x_pos-(Draw.w/4)+(Draw.h/50), y_pos-(Draw.w/4)+(Draw.h/40), paint);
        }
    }
}
