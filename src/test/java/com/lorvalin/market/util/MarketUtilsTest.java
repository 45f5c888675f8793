/*
 * Checks MarketUtils and DevUtils against the app's own resources and against builds whose
 * market_id, isProVersion and screen_type differ. It does this by wrapping the app in a context
 * whose Resources answer those lookups with the given values. Store links, the pro flag, tablet
 * detection and dp conversion are each checked.
 */
package com.lorvalin.market.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MarketUtilsTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/** The app as another build of it sees it: its market_id, isProVersion and screen_type values. */
	private Context build(int marketId, boolean pro, int screenType) {
		Resources base = app.getResources();
		Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
			@Override
			public int getInteger(int id) {
				// Any integer other than market_id is answered with screenType, and every boolean
				// with pro, so this wrapper only suits lookups of these three values.
				return getResourceEntryName(id).equals("market_id") ? marketId : screenType;
			}

			@Override
			public boolean getBoolean(int id) {
				return pro;
			}
		};
		return new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return resources;
			}
		};
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void linksProVersionTabletAndDensityFollowTheBuildsSettings() {
		assertEquals("market://search?q=pub:TheOne", MarketUtils.getJmtAppsLink(app));
		assertEquals("market://details?id=com.theone.beachslots",
				MarketUtils.getJmtRateAppLink(app, app.getPackageName()));
		Context amazon = build(MarketUtils.MarketId.AMAZON, false, 0);
		assertEquals("http://www.amazon.com/gp/mas/dl/android?s=TheOne+VIP", MarketUtils.getJmtVipAppLink(amazon));
		// The arrays hold no Nook or Amazon-MoPub link: those fall back to the first.
		assertEquals("market://search?q=pub:TheOne",
				MarketUtils.getJmtAppsLink(build(MarketUtils.MarketId.AMAZON_MOPUB, false, 0)));

		assertFalse(MarketUtils.isProVersion(app));
		assertTrue(MarketUtils.isProVersion(build(0, true, 0)));
		// initBillingInfo(app, true) makes isProVersion true for the same app whose resource flag
		// gave false just above.
		BillingUtils.initBillingInfo(app, true);
		assertTrue(MarketUtils.isProVersion(app));

		assertFalse(DevUtils.isTabletDevice(app));
		// A screen_type of 1 reads as a tablet; the app's own value reads as a phone.
		assertTrue(DevUtils.isTabletDevice(build(0, false, 1)));

		assertEquals(100, MarketUtils.px2dp(300, app)); // xxhdpi: 3 px a dp
		assertEquals(300, MarketUtils.dp2px(100, app));
	}
}
