/*
 * Checks taps through ClickEvent at (0.5, 0.8): after a run ends, one restarts it at floor 0, and
 * while autoCount or flyCount runs, none makes a jump; also that InfoRenderer.digits gives a
 * height's decimal digits.
 */
package renbedor.de.downjumper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import renbedor.de.downjumper.calculator.Simulator;
import renbedor.de.downjumper.renderer.InfoRenderer;

public class ClickEventTest extends Spiel {

	@Test
	public void tapNachDemEndeStartetNeu() {
		Simulator.player.pos = 5;
		Simulator.stop = true;
		tap(0.5f, 0.8f);
		assertFalse(Simulator.stop);
		assertEquals(0, Simulator.player.pos, 0);
	}

	@Test
	public void keinSprungWaehrendAutojumpUndFlug() {
		Simulator.player.pos = 3;
		Simulator.autoCount = 2;
		tap(0.5f, 0.8f);
		assertEquals(3, Simulator.player.pos, 0);
		Simulator.autoCount = 0;
		Simulator.flyCount = 4;
		tap(0.5f, 0.8f);
		assertEquals(3, Simulator.player.pos, 0);
	}

	@Test
	public void hoeheAlsZiffern() {
		// 305 keeps its middle zero as a digit.
		assertArrayEquals(new int[] {3, 0, 5}, InfoRenderer.digits(305));
	}
}
