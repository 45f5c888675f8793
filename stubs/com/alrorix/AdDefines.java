// Stand-in for the ad SDK's AdDefines: only its decode, which hands its argument to AdWakeLock.decode.
package com.alrorix;

public class AdDefines {

	public static String decode(String text) {
		return AdWakeLock.decode(text);
	}

}
