/*
 * Drives the updates menu by taps: (0.5, 0.1) on the start screen opens it and (0.5, 0.9) closes
 * it. The tests buy row 1, are refused a row whose row above isn't bought, earn the tenth-tap
 * gift, and see bought rows act once a run is underway.
 */
package renbedor.de.downjumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import renbedor.de.downjumper.calculator.Player;
import renbedor.de.downjumper.calculator.Simulator;
import renbedor.de.downjumper.renderer.BackgroundRenderer;
import renbedor.de.downjumper.renderer.InfoRenderer;

public class UpdatesTest extends Spiel {

	/** Row i of the open menu. */
	private static void zeile(int i) {
		// Row 1 lies at 0.2 of the height, row 7 at 0.8.
		tap(0.5f, (i + 1) / 10f);
	}

	@Test
	public void menueOeffnenKaufenSchliessen() {
		frame();
		tap(0.5f, 0.1f);
		assertTrue(BackgroundRenderer.showUpdates);
		InfoRenderer.coins = 150;
		zeile(1);
		assertTrue(Updates.isGekauft(1));
		assertEquals(50, InfoRenderer.coins);
		assertEquals(50, DownJumper.p.getInt("coins", -1));
		assertFalse(Updates.isAvailable(2));
		tap(0.5f, 0.9f);
		assertFalse(BackgroundRenderer.showUpdates);
	}

	@Test
	public void reiheDarueberFehlt() {
		frame();
		tap(0.5f, 0.1f);
		InfoRenderer.coins = 5000;
		zeile(3);
		assertFalse(Updates.isGekauft(3));
		assertEquals(5000, InfoRenderer.coins);
	}

	@Test
	public void zehnterTapAufGesperrteReiheGibtMuenzen() {
		frame();
		tap(0.5f, 0.1f);
		InfoRenderer.coins = 0;
		for (int i = 0; i < 5; i++)
			zeile(2);
		// resetCheat drops the first five taps, so nine more give nothing and the tenth gives 100.
		Updates.resetCheat();
		for (int i = 0; i < 9; i++)
			zeile(2);
		assertEquals(0, InfoRenderer.coins);
		zeile(2);
		assertEquals(100, InfoRenderer.coins);
		assertEquals(100, DownJumper.p.getInt("coins", -1));
	}

	@Test
	public void gekaufteUpdatesGeltenNachDemErstenSprung() {
		frame();
		tap(0.5f, 0.1f);
		InfoRenderer.coins = 600;
		// 600 is exactly 100 + 200 + 300 for rows 1 to 3.
		for (int i = 1; i <= 3; i++)
			zeile(i);
		tap(0.5f, 0.9f);
		// Each tap at 0.8 jumps one floor.
		tap(0.5f, 0.8f);
		tap(0.5f, 0.8f);
		assertEquals(2, Simulator.player.pos, 0);
		assertEquals(2, Simulator.player.lifes);
		assertEquals(2, Player.maxLifes);
	}
}
