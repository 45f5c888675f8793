package com.mivabex.candyslots.common;

public class MathUtils {
	public static boolean randomBoolean() {
		// Math.random lies in [0, 1), so each result comes half the time.
		return Math.random() < 0.5;
	}

	/**
	 * A random value from 0 up to range.
	 */
	public static float random(float range) {
		// range itself is never reached: the result lies in [0, range) for a positive range.
		return (float) Math.random() * range;
	}
}
