package renbedor.de.downjumper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import renbedor.de.downjumper.calculator.Player;
import renbedor.de.downjumper.calculator.Simulator;
import renbedor.de.downjumper.click.ClickEvent;
import renbedor.de.downjumper.renderer.BackgroundRenderer;
import renbedor.de.downjumper.renderer.InfoRenderer;
import renbedor.de.downjumper.renderer.PlayerRenderer;
import werbung.Interstitial;

/**
 * Starts the game as a phone does, then stops the simulation thread and sets the game's static
 * state as on a fresh start (Robolectric keeps the statics of the game's classes from one test to
 * the next).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Spiel {

	protected ActivityController<DownJumper> controller;
	protected Draw draw;

	@Before
	public void starten() {
		// A phone's decoder knows the music's length; Robolectric's MediaPlayer has to be told.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		controller = Robolectric.buildActivity(DownJumper.class).setup();
		// Lets the main looper finish what setup queued before the thread is stopped and state
		// reset.
		shadowOf(Looper.getMainLooper()).idle();
		// The rules are driven by hand; DownJumperTest runs the thread again by resuming.
		Simulator.stopThread();
		Simulator.restart();
		Simulator.flyCount = 0;
		Simulator.autoCount = 0;
		Player.maxLifes = 1;
		Player.autoJumpCount = 5;
		Player.flyCount = 10;
		// These marks leave the values unread, as at a fresh start; sound null makes Sound read
		// the preference again.
		InfoRenderer.best = -1;
		InfoRenderer.coins = -1;
		InfoRenderer.sound = null;
		InfoRenderer.music = null;
		PlayerRenderer.player = -2;
		PlayerRenderer.ship = false;
		BackgroundRenderer.showUpdates = false;
		Updates.resetCheat();
		Interstitial.requests = 0;
		// The Draw set by onCreate is the only child of the content frame.
		draw = (Draw) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Draws one frame of the Draw view. */
	protected void frame() {
		// Draws into a bitmap of the view's size; createBitmap throws while Draw.w or Draw.h is 0.
		draw.draw(new Canvas(Bitmap.createBitmap(Draw.w, Draw.h, Bitmap.Config.ARGB_8888)));
	}

	/** A tap at a fraction of the view's width and height. */
	protected static void tap(float x, float y) {
		// Calls ClickEvent directly, so Draw's finger bookkeeping is skipped.
		ClickEvent.onClick(Draw.w * x, Draw.h * y);
	}
}
