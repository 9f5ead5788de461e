/*
 * Checks the skin picker: taps at the upper left and right step the skin down and up, left from 0
 * giving 6 and right from 6 giving 0, and save it as "player"; a locked skin can't start a run
 * until it is bought.
 */
package renbedor.de.downjumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import renbedor.de.downjumper.calculator.Simulator;
import renbedor.de.downjumper.renderer.InfoRenderer;
import renbedor.de.downjumper.renderer.PlayerRenderer;

public class PlayerLockTest extends Spiel {

	@Test
	public void linksUndRechtsWechselnDieFigur() {
		frame();
		tap(0.25f, 0.25f);
		assertEquals(6, PlayerRenderer.player);
		assertEquals(6, DownJumper.p.getInt("player", -1));
		tap(0.75f, 0.25f);
		assertEquals(0, PlayerRenderer.player);
		tap(0.75f, 0.25f);
		assertEquals(1, PlayerRenderer.player);
		assertEquals(1, DownJumper.p.getInt("player", -1));
	}

	@Test
	public void gesperrteFigurKaufen() {
		frame();
		tap(0.75f, 0.25f);
		assertTrue(PlayerLock.isPlayerLocked(PlayerRenderer.player));
		tap(0.5f, 0.8f);
		assertEquals(0, Simulator.player.pos, 0);

		InfoRenderer.coins = 499;
		// 499 is one short of the 500 price, so the buy tap at 0.4 of the height does nothing;
		// with 600 the tap takes 500 and leaves 100, saved as "coins".
		tap(0.5f, 0.4f);
		assertTrue(PlayerLock.isPlayerLocked(1));
		assertEquals(499, InfoRenderer.coins);

		InfoRenderer.coins = 600;
		tap(0.5f, 0.4f);
		assertFalse(PlayerLock.isPlayerLocked(1));
		assertEquals(100, InfoRenderer.coins);
		assertEquals(100, DownJumper.p.getInt("coins", -1));
		tap(0.5f, 0.8f);
		assertEquals(1, Simulator.player.pos, 0);
	}
}
