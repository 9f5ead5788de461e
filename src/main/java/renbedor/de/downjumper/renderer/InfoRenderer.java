/*
 * Draws the top status line with best run and coins, the current height as bitmap digits, and the
 * sound and music icons. The values start as -1 or null and are read from DownJumper.p on first
 * render, so the preferences must exist before the first frame; afterwards ClickEvent flips sound
 * and music and writes them back. The height digits come from a font strip that the static
 * initializer cuts into 8x16 glyphs.
 */
package renbedor.de.downjumper.renderer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import renbedor.de.downjumper.DownJumper;
import renbedor.de.downjumper.Draw;
import renbedor.de.downjumper.Sound;
import renbedor.de.downjumper.calculator.Simulator;

public class InfoRenderer {
    /**
     * -1 means not yet read from preferences; renderInfo loads it on first use.
     */
    public static int best = -1;//Bester Lauf
    public static int coins = -1;//Münzen

    /**
     * Null until renderButtons reads the saved flag.
     */
    public static Boolean sound = null;
    public static Boolean music = null;

    private static RectF bounds = new RectF();
    private static Bitmap sound1;
    private static Bitmap sound2;
    private static Bitmap music1;
    private static Bitmap music2;
    private static Bitmap font1;
    private static Bitmap[] font1A;

    static{
        try {
            InputStream stream;
            stream = DownJumper.assetManager.open("buttons/sound1.png");
            sound1 = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream).copy(Bitmap.Config.ARGB_8888, true), 80, 80, false);
            stream.close();
            stream = DownJumper.assetManager.open("buttons/sound2.png");
            sound2 = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream).copy(Bitmap.Config.ARGB_8888, true), 80, 80, false);
            stream.close();
            stream = DownJumper.assetManager.open("buttons/music1.png");
            music1 = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream).copy(Bitmap.Config.ARGB_8888, true), 80, 80, false);
            stream.close();
            stream = DownJumper.assetManager.open("buttons/music2.png");
            music2 = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream).copy(Bitmap.Config.ARGB_8888, true), 80, 80, false);
            stream.close();

            stream = DownJumper.assetManager.open("font/f4.png");
            // 89 px wide holds ten 8 px glyphs with a 1 px gap: 10*8+9 = 89.
            font1 = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream).copy(Bitmap.Config.ARGB_8888, true), 89, 16, false);
            stream.close();
            font1A = new Bitmap[11];
            for(int i = 0; i<10; i++){
                Log.e("", (i*8+i)+"  ---  "+font1.getWidth());
                // Glyph i starts at x=9i; digit 9 covers x 81 to 88, the last column of the strip.
                font1A[i] = Bitmap.createBitmap(font1, (i*8+i),0,8,16);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static void renderInfo(Canvas canvas, Paint paint){
        //BEST
        if(best == -1)
            best = DownJumper.p.getInt("best", 0);
        if(coins == -1)
            coins = DownJumper.p.getInt("coins", 0);
        paint.setColor(Color.rgb(255, 204, 0));
        paint.setAlpha(0xFF);
        paint.setStyle(Paint.Style.FILL);//Farbe
        paint.setTextSize(Draw.w/30);
        canvas.drawText("BEST: "+best+"  COINS: "+coins, Draw.w/40, Draw.w/22, paint);

        // The cast truncates a fractional position, and nothing is drawn until it is at least 1.
        if((int)Simulator.player.pos > 0) {
            //aktuelle Höhe als Ziffern
            int size = Draw.w / 15;
            int[] numbers = digits((int)Simulator.player.pos);
            // Centres the digits: with w=1080, size=72 and 3 digits, offset = 540-108 = 432.
            int offset = ((Draw.w/2)-((numbers.length*size)/2));
            for(int i = 0; i<numbers.length; i++){
                // Each glyph box is size wide and spans 1.25*size to 3*size vertically.
                bounds.set(offset+(size*i), size*1.25f, offset+size+(size*i), (size*3));
                canvas.drawBitmap(font1A[numbers[i]], null, bounds, paint);
            }
        }
    }
    /**
     * Expects n > 0. The digit count is floor(log10 n)+1 and the array is filled from the last
     * index by repeated %10; 305 gives l=3 and [3, 0, 5].
     */
    public static int[] digits(int n){
        // get the number of digits:
        int l = (int)(Math.log10(n) + 1);

        int[] map = new int[l];
        for(int k = l-1; k >= 0; k--){
            int d = n%10;
            n /= 10;
            map[k] = d;
        }
        return map;
    }
    public static void renderButtons(Canvas canvas, Paint paint){
        //Musik & Geräusche
        if(music == null){
            // On the first call playback is started or stopped to match the saved flag, which
            // defaults to true.
            music = DownJumper.p.getBoolean("music", true);
            if(music)
                Sound.startMusik();
            else
                Sound.stopMusik();
        }
        if(sound == null)
            sound = DownJumper.p.getBoolean("sound", true);
        //Geräusche
        bounds.set((Draw.w-(Draw.w/8))+(Draw.w/256), Draw.w/256, (Draw.w-(Draw.w/16))-(Draw.w/256), (Draw.w/16)-(Draw.w/256));
        if(sound)
            canvas.drawBitmap(sound1, null, bounds, paint);
        else
            canvas.drawBitmap(sound2, null, bounds, paint);
        //Musik
        bounds.set(((Draw.w-(Draw.w/4))+(Draw.w/256)), Draw.w/256, (Draw.w-(Draw.w/4))+(Draw.w/16)-(Draw.w/256), (Draw.w/16)-(Draw.w/256));
        if(music)
            canvas.drawBitmap(music1, null, bounds, paint);
        else
            canvas.drawBitmap(music2, null, bounds, paint);
    }
}
