package renbedor.de.downjumper;

import renbedor.de.downjumper.calculator.Player;
import renbedor.de.downjumper.calculator.Simulator;
import renbedor.de.downjumper.renderer.InfoRenderer;

/**
 * The seven rows of the updates menu, each needing the row above it, at 100 coins times its row:
 * 1 a life at start, 2 two lives at most, 3 two lives at start, 4 and 5 autojump 8 and 12, 6 and
 * 7 ship flight 15 and 20.
 */
public class Updates {

	private static int cheat = 0;

	public static boolean isGekauft(int i) {
		return DownJumper.p.getBoolean("update" + i, false);
	}

	public static boolean isAvailable(int i) {
		// Row i costs i * 100 coins, e.g. row 3 is 300, and needs row i - 1 bought; row 1 needs
		// none.
		return !isGekauft(i) && (i == 1 || isGekauft(i - 1)) && InfoRenderer.coins >= i * 100;
	}

	/**
	 * The tenth tap since resetCheat on a row that can't be bought gives 100 coins.
	 */
	public static void buyUpdate(int i) {
		if (isAvailable(i)) {
			InfoRenderer.coins -= i * 100;
			DownJumper.p.edit().putInt("coins", InfoRenderer.coins).putBoolean("update" + i, true).apply();
			Sound.playSound(2);
		} else if (!isGekauft(i) && ++cheat >= 10) {
			cheat = 0;
			InfoRenderer.coins += 100;
			DownJumper.p.edit().putInt("coins", InfoRenderer.coins).apply();
		}
	}

	public static void resetCheat() {
		cheat = 0;
	}

	public static void updatePlayer() {
		// Lifes is overwritten, so lives the player had are replaced by the bought start count.
		Player.maxLifes = isGekauft(2) ? 2 : 1;
		Simulator.player.lifes = isGekauft(3) ? 2 : isGekauft(1) ? 1 : 0;
		// Without upgrades 5 autojumps and 10 flight floors; the higher bought row wins.
		Player.autoJumpCount = isGekauft(5) ? 12 : isGekauft(4) ? 8 : 5;
		Player.flyCount = isGekauft(7) ? 20 : isGekauft(6) ? 15 : 10;
	}
}
