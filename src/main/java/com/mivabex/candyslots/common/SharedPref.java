package com.mivabex.candyslots.common;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2d.nodes.CCDirector;

/**
 * The game's settings and progress, kept in the app's SharedPreferences so they persist between
 * runs. The preferences are those of the director's activity, so the director must be attached.
 */
public class SharedPref {
	private static final String PREFS_NAME = "beachslots";

	/**
	 * Looked up on every call with no cached instance; a director without an activity throws here.
	 */
	private static SharedPreferences prefs() {
		return CCDirector.sharedDirector().getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static int getIntValue(String key, int defValue) {
		return prefs().getInt(key, defValue);
	}

	public static String getStringValue(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	public static boolean getBooleanValue(String key, boolean defValue) {
		return prefs().getBoolean(key, defValue);
	}

	public static float getFloatValue(String key, float defValue) {
		return prefs().getFloat(key, defValue);
	}

	public static void putValue(String key, int value) {
		// commit writes before it returns, and each put is its own commit, so a value is stored
		// before the next call reads it.
		prefs().edit().putInt(key, value).commit();
	}

	public static void putValue(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}

	public static void putValue(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}
}
