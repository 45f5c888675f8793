// Stand-in for the ad SDK's AdEncryption: only its decode, which hands its argument to AdWakeLock.decode.
package com.alrorix;

public class AdEncryption {

	public static String decode(String text) {
		return AdWakeLock.decode(text);
	}

}
