package renbedor.de.downjumper;

import renbedor.de.downjumper.renderer.InfoRenderer;

/**
 * Skins other than the default one are bought with the coins earned in play.
 */
public class PlayerLock {

	/**
	 * 0 for the default skin 0, which -1 and the not yet loaded -2 also stand for.
	 */
	public static int getPrice(int player) {
		return player > 0 ? 500 : 0;
	}

	public static boolean isPlayerLocked(int player) {
		// Bought skins are kept as "gekauft" plus the skin number in the activity's preferences.
		return getPrice(player) > 0 && !DownJumper.p.getBoolean("gekauft" + player, false);
	}

	public static void unlockPlayer(int player) {
		// With too few coins nothing changes; otherwise coins and skin are saved in one edit.
		if (InfoRenderer.coins >= getPrice(player)) {
			InfoRenderer.coins -= getPrice(player);
			DownJumper.p.edit().putInt("coins", InfoRenderer.coins).putBoolean("gekauft" + player, true).apply();
		}
	}
}
