// Stand-in for the AppLovin SDK's entry point: there is no ad network here, nothing to set up.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

	/**
	 * This does nothing here, unlike AppLovin, which starts its SDK.
	 */
	public static void initializeSdk(Context context) {
	}

}
