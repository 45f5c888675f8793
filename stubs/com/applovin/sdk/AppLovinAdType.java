// Stand-in for AppLovin's ad types: only the rewarded (incentivized) one is used.
package com.applovin.sdk;

public enum AppLovinAdType {
	INCENTIVIZED;

	public String getLabel() {
		return name();
	}

}
