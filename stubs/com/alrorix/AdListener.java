// Stand-in for the ad SDK's AdListener: the callbacks of an ad's life, as ReEngagementActivity
// implements them.
package com.alrorix;

public interface AdListener {

	void onAdAlreadyCompleted();

	void onAdCached();

	void onAdClicked();

	void onAdClosed();

	void onAdCompleted();

	void onAdFailed();

	void onAdLoaded();

	void onAdPaused();

	void onAdProgress();

	void onAdResumed();

}
