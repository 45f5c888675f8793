// Stand-in for an AppLovin ad: tests make one to hand to AppLovinIncentivizedInterstitial.
package com.applovin.sdk;

public class AppLovinAd {
	private final AppLovinAdType type;

	public AppLovinAd(AppLovinAdType type) {
		this.type = type;
	}

	public AppLovinAdType getType() {
		return type;
	}

}
