/*
 * Holds shared layout constants and a purchase helper that adds coinCnt to the stored "coins"
 * count, which starts from 0.
 */
package com.mivabex.candyslots.common;

import android.content.Context;

public interface Global {
	public static float BOTTOM_BAR_POS_Y = 0.100f;
	public static float TOP_BAR_POS_Y = 0.97f;
	
	public static class IAP{
		public static void update(Context context, int coinCnt) {
            SharedPref.putValue("coins", SharedPref.getIntValue("coins", 0) + coinCnt);
		}
	}
}
