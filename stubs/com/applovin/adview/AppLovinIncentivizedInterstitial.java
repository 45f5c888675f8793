// Stand-in for AppLovin's rewarded video: there is no ad network here, so no ad is received
// unless a test hands one over with setAdForTest. Showing a loaded ad plays it at once, once,
// as far as the test said (to the end unless it said otherwise); a null reward is rejected.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.Map;

public class AppLovinIncentivizedInterstitial {
	private static final int NO_FILL = 204;

	private static AppLovinAd testAd;
	private static Map<String, String> testReward;
	private static double testPercentViewed = 100.0;

	private AppLovinAd loadedAd;
	private Map<String, String> loadedReward;
	private double loadedPercentViewed;

	// The ad the next preloads receive and the reward it verifies; null clears
	public static void setAdForTest(AppLovinAd ad, Map<String, String> reward) {
		setAdForTest(ad, reward, 100.0);
	}

	public static void setAdForTest(AppLovinAd ad, Map<String, String> reward, double percentViewed) {
		testAd = ad;
		testReward = reward;
		testPercentViewed = percentViewed;
	}

	public static AppLovinIncentivizedInterstitial create(Context context) {
		return new AppLovinIncentivizedInterstitial();
	}

	/**
	 * This answers before returning, unlike AppLovin, whose preload loads over the network and
	 * calls back later.
	 */
	public void preload(AppLovinAdLoadListener listener) {
		loadedAd = testAd;
		loadedReward = testReward;
		loadedPercentViewed = testPercentViewed;
		if (loadedAd == null) {
			listener.failedToReceiveAd(NO_FILL);
		} else {
			listener.adReceived(loadedAd);
		}
	}

	public void show(Activity activity, AppLovinAdRewardListener rewardListener,
			AppLovinAdVideoPlaybackListener playbackListener) {
		AppLovinAd ad = loadedAd;
		if (ad == null) {
			return;
		}
		// An ad plays once; the next needs another preload
		loadedAd = null;
		playbackListener.videoPlaybackBegan(ad);
		if (loadedReward == null) {
			rewardListener.userRewardRejected(ad, null);
		} else {
			rewardListener.userRewardVerified(ad, loadedReward);
		}
		playbackListener.videoPlaybackEnded(ad, loadedPercentViewed, loadedPercentViewed >= 100.0);
	}

}
