// Stand-in for the ad SDK's AdLog: writes to android.util.Log.
package com.alrorix;

import android.util.Log;

public class AdLog {

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}

	public static void i(String tag, String message) {
		Log.i(tag, message);
	}

	public static void e(String tag, String message) {
		Log.e(tag, message);
	}

	public static void printStackTrace(String tag, Exception e) {
		Log.e(tag, Log.getStackTraceString(e));
	}

}
