/*
 * Drives Simulator.simulate(32) by hand on floors built to measure: etagen places the player and
 * clears all pickups, balken lays plain bars on one floor, and laufEndetAuf ends a run with one
 * far bar. The tests cover moving bars, misses, autojump, ship flight, pickups, monsters, restart,
 * the ad and the record.
 */
package renbedor.de.downjumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import renbedor.de.downjumper.calculator.Bar;
import renbedor.de.downjumper.calculator.Floor;
import renbedor.de.downjumper.calculator.Simulator;
import renbedor.de.downjumper.renderer.InfoRenderer;
import renbedor.de.downjumper.renderer.PlayerRenderer;
import werbung.Interstitial;

public class SimulatorTest extends Spiel {

	/** Puts the player on floor pos, with the floors below it and no pickups on them. */
	private static void etagen(int pos) {
		Simulator.player.pos = pos;
		while (Simulator.floors.size() < pos + 20)
			Simulator.floors.add(new Floor());
		for (Floor floor : Simulator.floors) {
			for (Bar bar : floor.bars) {
				// Cleared so that only the pickups a test sets act on the player.
				bar.coin = bar.health = bar.power = bar.ship = false;
				bar.monster = 0;
			}
		}
	}

	/** Gives floor nr the speed and plain bars 200 wide, 100 apart, at the offsets. */
	private static Floor balken(int nr, float speed, int... offsets) {
		Floor floor = Simulator.floors.get(nr);
		floor.speed = speed;
		// left follows the sign of speed, as on the floors the game makes (see etagenUndNeustart).
		floor.left = speed < 0;
		floor.width = 200;
		floor.distance = 100;
		floor.bars.clear();
		for (int x : offsets) {
			Bar bar = new Bar(0, false, 0, floor.width);
			bar.posXoffset = x;
			bar.floor = floor;
			floor.bars.add(bar);
		}
		return floor;
	}

	private static Bar balkenUnterDemSpieler(int pos) {
		etagen(pos);
		return balken(pos, 0, 500).bars.get(0);
	}

	private static void laufEndetAuf(int etage) {
		etagen(etage - 1);
		// With only a bar at 800 and no spare life, one step ends the run at etage, one floor
		// down.
		balken(etage - 1, 0, 800);
		Simulator.simulate(32);
		assertTrue(Simulator.stop);
		assertEquals(etage, Simulator.player.pos, 0);
	}

	private static boolean stehtAufBalken() {
		return Simulator.floors.get((int) Simulator.player.pos).bars.stream().anyMatch(Simulator::isOnBar);
	}

	@Test
	public void landenUndBalkenWandern() {
		etagen(1);
		Floor floor = balken(1, 5, 500, -298);
		Floor links = balken(2, -5, 2398);
		Simulator.simulate(32);
		// Floor 1's bars and the player on one move 5 left, 500 to 495; -298 passes -300 and comes
		// back at exactly 2400, and 2398 on floor 2 comes back at -300.
		assertEquals(495, Simulator.player.posX);
		assertEquals(495, floor.bars.get(0).posXoffset);
		assertEquals(2400, floor.bars.get(1).posXoffset);
		assertEquals(-300, links.bars.get(0).posXoffset);
		assertFalse(Simulator.stop);
	}

	@Test
	public void balkenVerfehlt() {
		etagen(3);
		balken(3, 0, 50, 700);
		Simulator.player.lifes = 1;
		Simulator.simulate(32);
		// The miss costs the spare life and puts posX on the bar at 700; the next miss, from 300,
		// ends the run on floor 4.
		assertEquals(0, Simulator.player.lifes);
		assertEquals(700, Simulator.player.posX);
		assertFalse(Simulator.stop);

		Simulator.player.posX = 300;
		Simulator.simulate(32);
		assertTrue(Simulator.stop);
		assertEquals(4, Simulator.player.pos, 0);
	}

	@Test
	public void randVerlassenNurOhneAutojump() {
		etagen(3);
		balken(3, 0, 40);
		Simulator.player.posX = 40;
		Simulator.autoCount = 3;
		// simRound 0 fixes where the step falls in autojump's cycle of eight steps.
		Simulator.simRound = 0;
		Simulator.simulate(32);
		assertFalse(Simulator.stop);

		Simulator.autoCount = 0;
		Simulator.simulate(32);
		// At the bar's left end, the run goes on only while autoCount runs.
		assertTrue(Simulator.stop);
		assertTrue(Simulator.stop2);
	}

	@Test
	public void muenzeUndLeben() {
		Bar bar = balkenUnterDemSpieler(2);
		bar.coin = true;
		bar.health = true;
		InfoRenderer.coins = 5;
		Simulator.simulate(32);
		assertEquals(6, InfoRenderer.coins);
		assertEquals(6, DownJumper.p.getInt("coins", -1));
		assertEquals(1, Simulator.player.lifes);

		bar.health = true;
		Simulator.simulate(32);
		// Player.maxLifes is 1, so the second health leaves lifes at 1.
		assertEquals(1, Simulator.player.lifes);
	}

	@Test
	public void powerSpringtJedenAchtenSchritt() {
		balkenUnterDemSpieler(2).power = true;
		Simulator.simRound = 0;
		Simulator.simulate(32);
		// autoCount is set to Player.autoJumpCount, 5 here; the first jump comes on the eighth
		// step, from floor 2 to 3.
		assertEquals(5, Simulator.autoCount);
		for (int schritt = 2; schritt < 8; schritt++)
			Simulator.simulate(32);
		assertEquals(2, Simulator.player.pos, 0);
		Simulator.simulate(32);
		assertEquals(3, Simulator.player.pos, 0);

		while (Simulator.autoCount > 0)
			Simulator.simulate(32);
		// Five jumps end on floor 7, on a bar, so the run goes on.
		assertEquals(7, Simulator.player.pos, 0);
		assertTrue(stehtAufBalken());
		assertFalse(Simulator.stop);
	}

	@Test
	public void schiffFliegtZehnEtagen() {
		balkenUnterDemSpieler(2).ship = true;
		Simulator.simulate(32);
		assertTrue(PlayerRenderer.ship);
		// flyCount is one above Player.flyCount's 10; flying ends on floor 12, on a bar.
		assertEquals(11, Simulator.flyCount, 0.001);

		while (Simulator.flyCount > 0)
			Simulator.simulate(32);
		assertFalse(PlayerRenderer.ship);
		assertEquals(12, Simulator.player.pos, 0);
		assertTrue(stehtAufBalken());
	}

	@Test
	public void monsterKostetEinLebenOderDenLauf() {
		Bar bar = balkenUnterDemSpieler(2);
		bar.monster = 3;
		Simulator.player.lifes = 1;
		Simulator.simulate(32);
		assertEquals(0, Simulator.player.lifes);
		// The monster costs the spare life and is removed; without a spare life it ends the run.
		assertEquals(0, bar.monster);
		assertFalse(Simulator.stop);

		bar.monster = 3;
		Simulator.simulate(32);
		assertTrue(Simulator.stop);
		assertTrue(Simulator.stop2);
	}

	@Test
	public void etagenUndNeustart() {
		Floor erste = new Floor(), zweite = new Floor(), dritte = new Floor();
		assertEquals(0, erste.speed, 0);
		assertEquals(1, erste.bars.size());
		assertEquals(Simulator.player.posX, erste.bars.get(0).posXoffset);
		assertTrue(zweite.speed > 0 && !zweite.left);
		assertTrue(dritte.speed < 0 && dritte.left);
		assertEquals(9, zweite.bars.size());
		// Bars start one spacing left of 0, so a width of 200 and a distance of 100 would give
		// -300 up to 2100.
		for (int i = 0; i < 9; i++)
			assertEquals((zweite.width + zweite.distance) * (i - 1), zweite.bars.get(i).posXoffset);

		Simulator.restart();
		assertTrue(Simulator.floors.isEmpty());
		// restart empties the floors and numbers the next new Floor 1.
		assertEquals(1, new Floor().floorNumber);
	}

	@Test
	public void werbungNurNachTieferRunde() {
		laufEndetAuf(10);
		assertEquals(0, Interstitial.requests);
		Simulator.restart();
		laufEndetAuf(60);
		assertEquals(1, Interstitial.requests);
	}

	@Test
	public void rekordWirdGespeichertWieAngezeigt() {
		InfoRenderer.best = 3;
		laufEndetAuf(12);
		assertEquals(12, InfoRenderer.best);
		// The record is raised to the run's floor and saved as "best".
		assertEquals(12, DownJumper.p.getInt("best", -1));
	}
}
