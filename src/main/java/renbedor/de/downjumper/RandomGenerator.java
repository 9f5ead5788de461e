package renbedor.de.downjumper;

import java.util.Random;

public class RandomGenerator {

	private static final Random random = new Random();

	/**
	 * A random int from min to max, both included.
	 */
	public static int randInt(int min, int max) {
		// Throws if max < min; randInt(3, 5) gives 3, 4 or 5.
		return random.nextInt((max - min) + 1) + min;
	}
}
