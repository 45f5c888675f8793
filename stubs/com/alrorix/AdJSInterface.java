// Stand-in for the ad SDK's AdJSInterface: only its decode, which hands its argument to AdWakeLock.decode.
package com.alrorix;

public class AdJSInterface {

	public static String decode(String text) {
		return AdWakeLock.decode(text);
	}

}
