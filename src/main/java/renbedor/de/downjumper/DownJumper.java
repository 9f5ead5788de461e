package renbedor.de.downjumper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;

import renbedor.de.downjumper.calculator.Simulator;
import renbedor.de.downjumper.renderer.InfoRenderer;
import werbung.Interstitial;

public class DownJumper extends Activity {

	/**
	 * Static so renderers, Sound and the coin and upgrade stores reach them; each onCreate
	 * replaces both.
	 */
	public static AssetManager assetManager;
	public static SharedPreferences p;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The renderers load their art in static blocks, so both must be set before anything draws.
		assetManager = getAssets();
		p = getPreferences(MODE_PRIVATE);
		setContentView(new Draw(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with stopThread in onPause, so the simulation runs only while the activity is in
		// front.
		Simulator.startThread();
		// Until the first frame has read the setting, InfoRenderer starts the music itself.
		if (Boolean.TRUE.equals(InfoRenderer.music))
			Sound.startMusik();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Simulator.stopThread();
		Sound.stopMusik();
	}

	public static void requestNewInterstitial() {
		Interstitial.request();
	}
}
