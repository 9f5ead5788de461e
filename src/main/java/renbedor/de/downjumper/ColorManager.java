package renbedor.de.downjumper;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * The two colours of the game's own panels.
 */
public class ColorManager {

	// Fill behind the start screen's buttons and the buy box.
	public static void setColor(Paint paint) {
		// Color.rgb gives full alpha, so this also clears any alpha set on paint before.
		paint.setColor(Color.rgb(40, 60, 110));
	}

	// Frame and text on that fill.
	public static void setColor2(Paint paint) {
		// Also full alpha, like setColor.
		paint.setColor(Color.rgb(255, 204, 0));
	}
}
