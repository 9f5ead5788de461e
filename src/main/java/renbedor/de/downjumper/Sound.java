package renbedor.de.downjumper;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;

import renbedor.de.downjumper.renderer.InfoRenderer;

/**
 * Effects from one SoundPool and the looping music from a MediaPlayer, loaded like the art from
 * DownJumper.assetManager when the class loads.
 */
public class Sound {

	// 0 life lost or restart, 1 health, 2 coin and menu, 3 power, 8 death, 9 the ship's flight
	private static final int[] effekte = {0, 1, 2, 3, 8, 9};
	/**
	 * Indexed by effect number, so its size must exceed the largest number in effekte, 9.
	 */
	private static int[] soundIDs = new int[10];
	private static int jumpID;
	private static SoundPool soundPool;
	static MediaPlayer musik;

	static {
		try {
			// At most four effects sound at once.
			soundPool = new SoundPool.Builder().setMaxStreams(4).build();
			for (int n : effekte) {
				soundIDs[n] = soundPool.load(DownJumper.assetManager.openFd("sound/" + n + ".wav"), 1);
			}
			jumpID = soundPool.load(DownJumper.assetManager.openFd("sound/jump.wav"), 1);

			AssetFileDescriptor afd = DownJumper.assetManager.openFd("sound/musik.wav");
			musik = new MediaPlayer();
			musik.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			musik.setLooping(true);
			musik.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plays effect n and returns its stream id, 0 while the sound switch is off. The ship's flight
	 * loops until stopSound.
	 */
	public static int playSound(int n) {
		// A loop value of -1 makes SoundPool repeat until stopped; 0 plays once.
		return play(soundIDs[n], n == 9 ? -1 : 0);
	}

	public static void stopSound(int id) {
		soundPool.stop(id);
	}

	public static void playJumpSound() {
		play(jumpID, 0);
	}

	private static int play(int soundID, int loop) {
		// Read like InfoRenderer does, for a sound played before the first frame.
		if (InfoRenderer.sound == null)
			InfoRenderer.sound = DownJumper.p.getBoolean("sound", true);
		if (!InfoRenderer.sound)
			return 0;
		return soundPool.play(soundID, 1, 1, 1, loop, 1);
	}

	public static void startMusik() {
		if (!musik.isPlaying())
			musik.start();
	}

	/**
	 * Pause, not stop, keeps the player prepared, so startMusik can start it again without a new
	 * prepare.
	 */
	public static void stopMusik() {
		if (musik.isPlaying())
			musik.pause();
	}
}
