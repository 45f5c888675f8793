package com.lorvalin.res;

import android.content.Context;

/**
 * Looks the app's resources up by name, so the market utilities need no generated R.
 */
public class R {
	private static int id(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getInteger(Context context, String name) {
		return context.getResources().getInteger(integer(context, name));
	}

	public static String getString(Context context, String name) {
		return context.getString(id(context, name, "string"));
	}

	public static int bool(Context context, String name) {
		return id(context, name, "bool");
	}

	public static int integer(Context context, String name) {
		return id(context, name, "integer");
	}

	public static int array(Context context, String name) {
		return id(context, name, "array");
	}
}
