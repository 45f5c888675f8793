/*
 * Loads and shows AppLovin rewarded videos for one activity, and grants fifty coins through
 * MainMenuLayer after a video that was verified and fully watched. initAppLovinReward stores the
 * activity, initializes the SDK and preloads an ad. onShowPressed then shows that preloaded ad.
 * All state is static: the activity, a lazily created incentivized interstitial, and a
 * rewardVerified flag. The reward listener sets the flag and the playback listener reads it, so
 * the two callbacks share one ad's result.
 */
package com.mivabex.candyslots;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.mivabex.candyslots.Layers.MainMenuLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppLovinReward {
    private static final String TAG = "AppLovinReward";
    /**
     * Set only by initAppLovinReward, and used for both creating and showing the ad.
     */
    private static Activity s_activity;
    private static List<String> log = new ArrayList<String>(0);

    private static AppLovinIncentivizedInterstitial incentivizedInterstitial;
    // Set once AppLovin's servers validate the reward of the video being shown
    private static boolean rewardVerified;

    public static void initAppLovinReward(Activity activity) {
        Log.v(TAG, "init AppLovinReward");
        s_activity = activity;
        // The SDK is initialized before onLoadPressed, so the first preload runs on an initialized
        // SDK.
        AppLovinSdk.initializeSdk(s_activity);
        onLoadPressed();
    }

    /**
     * Must run after initAppLovinReward has set s_activity. Later calls reuse the same
     * interstitial and only request a new preload.
     */
    public static void onLoadPressed()
    {
        if( incentivizedInterstitial == null )
        {
            incentivizedInterstitial = AppLovinIncentivizedInterstitial.create( s_activity);
        }

        incentivizedInterstitial.preload( new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(final AppLovinAd ad)
            {
                Log.e(TAG, ad.getType().getLabel());
                // Only logs the ad type. Nothing here records whether an ad is ready.
                if (ad.getType() == AppLovinAdType.INCENTIVIZED)
                {
                    Log.e(TAG, "AppLovinAd INCENTIVIZED");
                }
            }

            @Override
            public void failedToReceiveAd(final int code)
            {
                Log.e(TAG, "error loading applovin");
            }
        } );
    }

    public static void onShowPressed() {

        // If no load was ever started, showing does nothing and no reward can follow.
        if (incentivizedInterstitial == null) return;

        // Cleared before each show so a verification from an earlier video cannot grant coins for
        // this one.
        rewardVerified = false;
        incentivizedInterstitial.show(s_activity, new AppLovinAdRewardListener()
        {
            @Override
            public void userRewardVerified(final AppLovinAd ad, final Map response)
            {
                // AppLovin servers validated the reward.

                // i.e. - "Coins", "Gold", whatever you set in the dashboard.
                final String currencyName = (String) response.get( "currency" );

                final double amountGivenRaw = Double.parseDouble( (String) response.get( "amount" ) );
                appendToLog( "Reward verified: " + response );
                // The playback-ended callback checks this flag. If verification arrives after
                // playback ends, no coins are granted.
                rewardVerified = true;
            }

            @Override
            public void userOverQuota(final AppLovinAd ad, final Map response)
            {
                // Your user has already earned the max amount you allowed for this day. Do NOT grant any further rewards.

                appendToLog( "User over quota." );
            }

            @Override
            public void userRewardRejected(final AppLovinAd ad, final Map response)
            {
                appendToLog( "Reward rejected." );
            }

            @Override
            public void validationRequestFailed(final AppLovinAd ad, final int responseCode)
            {
                appendToLog( "Reward verification timed out." );
            }

            @Override
            public void userDeclinedToViewAd(final AppLovinAd ad)
            {
                appendToLog( "User declined to view video." );
            }
        }, new AppLovinAdVideoPlaybackListener()
        {
            @Override
            public void videoPlaybackBegan(final AppLovinAd ad)
            {
                // Video started playing
                appendToLog( "Began playing a rewarded vid." );
            }

            @Override
            public void videoPlaybackEnded(final AppLovinAd ad, final double percentViewed, final boolean fullyWatched)
            {
                // Video stopped playing
                appendToLog( "Stopped playing a rewarded vid." );
                // Coins are granted only for a video watched to the end whose reward was verified.
                if (fullyWatched && rewardVerified) {
                    MainMenuLayer.addFiftyCoin();
                }
            }
        } );
    }

    private static void appendToLog(final String message)
    {
        // Each entry ends in a newline, so joining the list yields one message per line.
        log.add( message + "\n" );
    }
}
