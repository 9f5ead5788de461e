/*
 * Runs the activity through pause and resume as a phone does and checks the whole loop: the view
 * got its size, a frame advances Renderer.roundNumber and leaves skin 0 chosen, the resumed thread
 * advances simRound and builds floors, a real touch jumps, and pause stops the thread.
 */
package renbedor.de.downjumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;

import renbedor.de.downjumper.calculator.Simulator;
import renbedor.de.downjumper.renderer.PlayerRenderer;
import renbedor.de.downjumper.renderer.Renderer;

public class DownJumperTest extends Spiel {

	@Test
	public void startetWieAufDemTelefon() throws Exception {
		controller.pause().resume();
		assertTrue(Draw.w > 0 && Draw.h > 0);
		int runde = Renderer.roundNumber;
		frame();
		assertEquals(runde + 1, Renderer.roundNumber);
		assertEquals(0, PlayerRenderer.player);
		assertTrue(Simulator.threadIsRunning);
		long simRound = Simulator.simRound;
		Thread.sleep(200);
		assertTrue(Simulator.simRound > simRound);
		assertFalse(Simulator.floors.isEmpty());

		long t = SystemClock.uptimeMillis();
		// Sent through dispatchTouchEvent, so Draw.onTouchEvent's down handling is covered; the
		// jump comes with the down.
		draw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, Draw.w / 2f, Draw.h * 0.7f, 0));
		draw.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, Draw.w / 2f, Draw.h * 0.7f, 0));
		assertTrue(Simulator.player.pos > 0);

		controller.pause();
		assertFalse(Simulator.threadIsRunning);
		simRound = Simulator.simRound;
		Thread.sleep(100);
		assertEquals(simRound, Simulator.simRound);
	}
}
