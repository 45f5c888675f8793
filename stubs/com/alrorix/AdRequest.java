// Stand-in for the ad SDK's AdRequest: only its decode, which hands its argument to AdWakeLock.decode.
package com.alrorix;

public class AdRequest {

	public static String decode(String text) {
		return AdWakeLock.decode(text);
	}

}
