/*
 * Checks the two switches at the top of the start screen: a tap at (0.97, 0.01) toggles sound,
 * saved as "sound", and a tap at (0.75, 0.01) pauses or restarts the music, saved as "music";
 * neither changes the other switch or opens the updates menu.
 */
package renbedor.de.downjumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import renbedor.de.downjumper.renderer.BackgroundRenderer;
import renbedor.de.downjumper.renderer.InfoRenderer;

public class SoundTest extends Spiel {

	@Test
	public void geraeuscheSchalter() {
		frame();
		// The sound box lies inside the music box and over the menu's button: it comes first.
		tap(0.97f, 0.01f);
		assertFalse(DownJumper.p.getBoolean("sound", true));
		assertTrue(InfoRenderer.music);
		assertFalse(BackgroundRenderer.showUpdates);
		// With sound off, playSound returns 0; a nonzero id after switching it on shows the effect
		// played.
		assertEquals(0, Sound.playSound(2));
		tap(0.97f, 0.01f);
		assertTrue(DownJumper.p.getBoolean("sound", false));
		assertNotEquals(0, Sound.playSound(2));
	}

	@Test
	public void musikSchalter() {
		frame();
		assertTrue(Sound.musik.isPlaying());
		tap(0.75f, 0.01f);
		assertFalse(Sound.musik.isPlaying());
		assertFalse(DownJumper.p.getBoolean("music", true));
		assertTrue(InfoRenderer.sound);
		assertFalse(BackgroundRenderer.showUpdates);
		tap(0.75f, 0.01f);
		assertTrue(Sound.musik.isPlaying());
		assertTrue(DownJumper.p.getBoolean("music", false));
	}
}
