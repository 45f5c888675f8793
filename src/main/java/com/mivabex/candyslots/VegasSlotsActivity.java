/*
 * Hosts the cocos2d engine on an OpenGL surface view, sets the design-to-window scale and the
 * sound manager, and starts the lobby scene. It pauses, resumes and ends the shared director along
 * with the activity's life cycle. Coin purchases arrive as messages on the main-thread handler and
 * run a billing flow; only a successful flow credits the coins through Global.IAP. Other helpers
 * let game code start a FacebookLogin, open store pages and load ads.
 */
package com.mivabex.candyslots;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alrorix.AdController;
import com.android.vending.billing.InAppBilling;
import com.facebook.login.FacebookLogin;
import com.lorvalin.market.util.BillingUtils;
import com.lorvalin.market.util.MarketUtils;
import com.mivabex.candyslots.Layers.MainMenuLayer;
import com.mivabex.candyslots.common.Global;
import com.mivabex.candyslots.common.Macros;
import com.mivabex.candyslots.common.SharedPref;
import com.mivabex.candyslots.common.SoundManager;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;

/**
 * The start: shows the engine's view and runs the lobby in it.
 */
public class VegasSlotsActivity extends Activity {
	/** When true every game tile unlocks. */
	public static boolean isDebug = false;

	/** Message -101 carries "BUYCOIN_KIND", the coins of the pack to buy. */
	public Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Any other message code is ignored. Bundle.getInt returns 0 for a missing key, so a
			// message without BUYCOIN_KIND asks for "coins_0".
			if (msg.what == -101) {
				purchaseCoins(msg.getData().getInt("BUYCOIN_KIND"));
			}
		}
	};

	private CCGLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGLSurfaceView = new CCGLSurfaceView(this);
		setContentView(mGLSurfaceView);
		// attachInView comes before winSize is read, because the window size is taken from the
		// attached view.
		CCDirector.sharedDirector().attachInView(mGLSurfaceView);

		CGSize winSize = CCDirector.sharedDirector().winSize();
		// The design size is 480 x 320. An 800 x 480 window gives a scale of about 1.667 x 1.5,
		// and Macros.LOCATE_NODE multiplies design positions by it.
		Macros.m_szScale = CGSize.make(winSize.width / 480, winSize.height / 320);
		SoundManager.sharedSoundManager().initialize();
		AppLovinReward.initAppLovinReward(this);

		CCScene scene = CCScene.node();
		// The lobby is the first scene; later screens replace it through the director.
		scene.addChild(new MainMenuLayer());
		CCDirector.sharedDirector().runWithScene(scene);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CCDirector.sharedDirector().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CCDirector.sharedDirector().resume();
	}

	@Override
	protected void onDestroy() {
		// The shared director is ended before the platform's own teardown, so it does not keep
		// running the scene after the activity is gone.
		CCDirector.sharedDirector().end();
		super.onDestroy();
	}

	private void purchaseCoins(final int coins) {
		// The product id is "coins_" followed by the coin count, so 5000 coins buys "coins_5000".
		// A new billing helper is built with the app's public key for each purchase.
		new InAppBilling(this, BillingUtils.getAppPublicKey()).launchPurchaseFlow(this, "coins_" + coins,
				new InAppBilling.OnPurchaseFinishedListener() {
					@Override
					public void onPurchaseFinished(String productId, boolean purchased) {
						// A cancelled or failed flow credits nothing.
						if (purchased) {
							Global.IAP.update(VegasSlotsActivity.this, coins);
						}
					}
				});
	}

	public static void requestFacebookLogin() {
		// This is static so layers can call it without the activity. It uses the director's
		// activity, so the director must already be attached.
		FacebookLogin.logIn(CCDirector.sharedDirector().getActivity(), new FacebookLogin.Callback() {
			@Override
			public void onSuccess(String id, String name, String email) {
				// The 50 coins reward connecting: a player already connected gets none.
				boolean connected = SharedPref.getStringValue("a", "").contentEquals("called");
				// The flag is read before it is written below, so only the first login reaches
				// addFiftyCoin. The profile fields are overwritten on every login.
				SharedPref.putValue("FBid", id);
				SharedPref.putValue("FBname", name);
				SharedPref.putValue("FBemail", email);
				SharedPref.putValue("username", name);
				SharedPref.putValue("a", "called");
				// The lobby's name label is refreshed before any reward is added.
				MainMenuLayer.updateUserName();
				if (!connected)
					MainMenuLayer.addFiftyCoin();
			}

			// A cancelled login leaves every stored value as it was.
			@Override
			public void onCancel() {
			}
		});
	}

	/**
	 * The link opens in whatever app handles a view intent; with no such app, startActivity
	 * throws.
	 */
	private void openLink(String link) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}

	/**
	 * Each link comes from MarketUtils, which picks it from the build's market settings. This one
	 * rates this app's own package.
	 */
	public void connectWithPlayStore() {
		openLink(MarketUtils.getJmtRateAppLink(this, getPackageName()));
	}

	public void moreGames() {
		openLink(MarketUtils.getJmtAppsLink(this));
	}

	public void freeGames() {
		openLink(MarketUtils.getJmtVipAppLink(this));
	}

	/**
	 * A new ad controller is created for the engagement slot on every call.
	 */
	public void showReEnganementad() {
		new AdController(this, AdverdInfo.LeadBold_Engagement).loadReEngagement();
	}

	public void loadAudioLeadboldAd() {
		new AdController(this, AdverdInfo.LeadBold_Audio).loadAudioAd();
	}
}
