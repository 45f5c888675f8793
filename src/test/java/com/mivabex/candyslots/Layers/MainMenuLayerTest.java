/*
 * Exercises the lobby through the SlotsTestCase helpers: each test starts the activity, taps nodes
 * it finds by image or by field, lets frames run, then checks the stored preferences, label text
 * and what lies on screen. Tests that need a returning or connected player seed the preference
 * file before start(), because the lobby reads it when it is built. visit() leaves the lobby and
 * comes back, which builds a fresh lobby; the prompt, promo and connected-bar checks count on
 * that. Facebook, ad and billing behaviour is set through the libraries' test hooks, which
 * tearDown clears after each test.
 */
package com.mivabex.candyslots.Layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdType;
import com.facebook.login.FacebookLogin;
import com.mivabex.candyslots.AppLovinReward;
import com.mivabex.candyslots.SlotsTestCase;
import com.mivabex.candyslots.common.SharedPref;

import java.util.ArrayList;
import java.util.Map;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainMenuLayerTest extends SlotsTestCase {
	/**
	 * Both the bottom bar's More Games button and the promo's Download Now are expected to open
	 * this same link.
	 */
	private static final String GAMES_LINK = "market://search?q=pub:TheOne";

	/**
	 * Opens the same preferences the game reads, so values committed here before start() are what
	 * the first lobby shows; mode 0 is Context.MODE_PRIVATE.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("beachslots", 0);
	}

	/** Whether the node's centre is on the screen and it hangs, visible, in the running scene. */
	private static boolean inView(CCNode node) {
		// Walks up from the node to the running scene: a null parent means the node has left the
		// scene, and any hidden ancestor hides it. The running scene itself is not checked.
		for (CCNode n = node; n != CCDirector.sharedDirector().getRunningScene(); n = n.getParent())
			if (n == null || !n.getVisible())
				return false;
		CGSize s = node.getContentSize(), win = CCDirector.sharedDirector().winSize();
		// Only the centre is tested, with inclusive edges, so a node half off screen still counts
		// as in view.
		CGPoint p = node.convertToWorldSpace(CGPoint.ccp(s.width / 2, s.height / 2));
		return p.x >= 0 && p.x <= win.width && p.y >= 0 && p.y <= win.height;
	}

	/** The first menu item under root showing the named image. */
	private static CCMenuItem item(CCNode root, String image) {
		return find(root, node -> node instanceof CCMenuItemSprite && image(node).equals(image));
	}

	private static CCMenuItem tile(MainMenuLayer lobby, int n) {
		// Tiles are numbered from 1, as openGame does, so tile n is list index n - 1.
		return ((ArrayList<CCMenuItem>) get(lobby, "m_arrGameButton")).get(n - 1);
	}

	private static String coins(MainMenuLayer lobby) {
		return ((CCLabel) get(lobby, "displayCoins")).getString();
	}

	/** Another visit: from the lobby's first page into game 1 and Home again. */
	private static MainMenuLayer visit() {
		assertTrue(openGame(1) instanceof GameLayer);
		tap(item(layer(), "home@2x.png"));
		// Lets the new lobby finish building before it is read, so the returned layer is the fresh
		// one, not the lobby tapped from.
		frames(0.1f);
		return layer();
	}

	private String nextLink() {
		// Takes the next started intent off Robolectric's queue, so two calls read two successive
		// links.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void firstRunStoresTheDefaultsAndShowsTheTopBar() {
		start();
		MainMenuLayer lobby = layer();
		assertEquals(3000, pref("coins"));
		assertEquals(20, pref("optionLines"));
		assertEquals(1, pref("optionBet"));
		assertTrue(SharedPref.getBooleanValue("sound", false));
		assertTrue(SharedPref.getBooleanValue("notif", false));

		CCLabel coins = get(lobby, "displayCoins"), level = get(lobby, "optionLvl"), xp = get(lobby, "optionXP");
		assertEquals("3000", coins.getString());
		assertEquals("1", level.getString());
		assertEquals("0", xp.getString());
		assertTrue(inView(coins) && inView(level) && inView(xp));
		// Level L starts at 25 * L * (L - 1) XP, so level 5 starts at 25 * 5 * 4 = 500, and 499 is
		// one XP short.
		SharedPref.putValue("exp", 499); // level 4.9955
		// The labels are filled when the lobby is built, so a visit is needed before the new exp
		// shows.
		lobby = visit();
		assertEquals("1 XP for Next Level", ((CCLabel) get(lobby, "lblAlert3")).getString());

		tap(get(lobby, "btnCoin"));
		assertTrue(layer() instanceof CoinsView);
	}

	@Test
	public void arrowsPageTheTilesAndHideAtTheEnds() {
		start();
		MainMenuLayer lobby = layer();
		CCMenuItem left = get(lobby, "btnMoveLeft"), right = get(lobby, "btnMoveRight");
		float width = CCDirector.sharedDirector().winSize().width;
		assertFalse(left.getVisible());
		assertFalse(inView(tile(lobby, 5)));

		tap(right);
		// One tap shifts viewScroll left by exactly one screen width.
		assertEquals(-width, ((CCNode) get(lobby, "viewScroll")).getPosition().x, 0.01f);
		// Tile 4 is the last on page one and tile 5 the first on page two, so the shift is one
		// whole page.
		assertTrue(inView(tile(lobby, 5)) && !inView(tile(lobby, 4)));
		assertTrue(left.getVisible() && right.getVisible());
		tap(right);
		assertTrue(inView(tile(lobby, 12)));
		assertFalse(right.getVisible());

		tap(left);
		tap(left);
		assertTrue(inView(tile(lobby, 1)));
		assertFalse(left.getVisible());
		assertTrue(right.getVisible());
	}

	@Test
	public void tilesUnlockByLevelAndOpenTheirGames() {
		// A returning player at the first XP of level 29
		prefs().edit().putString("id1", "returning").putInt("coins", 3000).putInt("exp", 25 * 29 * 28).commit();
		start();
		MainMenuLayer lobby = layer();
		// Until it is dismissed, the Facebook prompt would catch the taps meant for the tiles.
		tap(item(get(lobby, "viewFacebook"), "spinButton@2x.png")); // Later: the prompt lies over tiles
		assertEquals("29", ((CCLabel) get(lobby, "optionLvl")).getString());
		for (int n = 1; n <= 11; n++) {
			assertTrue(tile(lobby, n).isEnabled());
			assertEquals("game" + n + "@2x.png", image(tile(lobby, n)));
		}
		assertEquals("game12_locked@2x.png", image(tile(lobby, 12)));
		tap(get(lobby, "btnMoveRight"));
		tap(get(lobby, "btnMoveRight"));
		tap(tile(lobby, 12));
		// A locked tile's tap is ignored: the same lobby stays running.
		assertSame(lobby, layer());

		tap(tile(lobby, 11));
		assertTrue(layer() instanceof GameLayer);
		assertEquals("sports (30)", SharedPref.getStringValue("game_name", null));

		// Level 30, whose level-up message announces tile 12, "Unlocked Snacks (30 Lines)"
		SharedPref.putValue("exp", 25 * 30 * 29);
		// Going home builds a new lobby, which reads the new exp and unlocks tile 12.
		tap(item(layer(), "home@2x.png"));
		lobby = layer();
		assertEquals("game12@2x.png", image(tile(lobby, 12)));
		tap(get(lobby, "btnMoveRight"));
		tap(get(lobby, "btnMoveRight"));
		tap(tile(lobby, 12));
		assertTrue(layer() instanceof GameLayer);
		assertEquals("bingo (30)", SharedPref.getStringValue("game_name", null));
		assertEquals(30, pref("game_lines"));
	}

	@Test
	public void settingsSwitchesFlipSoundAndNotifications() {
		start();
		MainMenuLayer lobby = layer();
		CCMenuItemToggle sound = get(lobby, "switchSound"), notif = get(lobby, "switchNotif");
		CCNode close = item(get(lobby, "viewSettings"), "buttonClose@2x.png");
		assertFalse(inView(close));

		// The bottom bar's settings button slides viewSettings into view; before that its Close
		// button lies off screen.
		tap(item(get(lobby, "m_LayerBottomBar"), "menu_bottom_settings@2x.png"));
		assertTrue(inView(close) && inView(notif));
		assertEquals("switch_on.png", image(sound.selectedItem()));
		tap(sound);
		assertFalse(SharedPref.getBooleanValue("sound", true));
		assertEquals("switch_off.png", image(sound.selectedItem()));
		// The lobby's own sound toggle follows the settings switch.
		assertEquals(1, ((CCMenuItemToggle) get(lobby, "m_btnSound")).getSelectedIndex());
		tap(notif);
		assertFalse(SharedPref.getBooleanValue("notif", true));
		assertEquals("switch_off.png", image(notif.selectedItem()));
		tap(notif);
		assertTrue(SharedPref.getBooleanValue("notif", false));
		assertEquals("switch_on.png", image(notif.selectedItem()));
		tap(sound);
		assertTrue(SharedPref.getBooleanValue("sound", false));
		assertEquals("switch_on.png", image(sound.selectedItem()));

		tap(close);
		assertFalse(inView(close) || inView(notif));
	}

	@Test
	public void facebookPromptShowsOnTheFirstVisitAndEveryNinthAfter() {
		start();
		CCMenuItem later = item(get(layer(), "viewFacebook"), "spinButton@2x.png");
		assertTrue(inView(later));
		tap(later);
		assertFalse(inView(later));

		for (int i = 0; i < 8; i++)
			assertFalse(inView(item(get(visit(), "viewFacebook"), "spinButton@2x.png")));

		// On the ninth visit after the first, the prompt comes back, with a Close button this
		// time.
		CCMenuItem close = item(get(visit(), "viewFacebook"), "buttonClose@2x.png");
		assertTrue(inView(close));
		tap(close);
		assertFalse(inView(close));
	}

	@Test
	public void connectWithFacebookStoresTheUserAndCreditsFiftyCoins() {
		start();
		MainMenuLayer lobby = layer();
		CCMenuItem connect = item(get(lobby, "m_LayerBottomBar"), "menu_connect_facebook@2x.png");
		tap(connect);
		// With no user set for login, connecting stores nothing and pays nothing.
		assertNull(SharedPref.getStringValue("FBid", null));
		assertEquals(3000, pref("coins"));
		assertEquals("3000", coins(lobby));

		FacebookLogin.setUserForTest("1234", "Ann Lee", "ann@example.com");
		tap(connect);
		assertEquals("1234", SharedPref.getStringValue("FBid", null));
		assertEquals("Ann Lee", SharedPref.getStringValue("FBname", null));
		assertEquals("ann@example.com", SharedPref.getStringValue("FBemail", null));
		assertEquals(3050, pref("coins"));
		assertEquals("3050", coins(lobby));
		assertEquals("Ann Lee", ((CCLabel) get(lobby, "lblDisplayName")).getString());
		// Connect still shows until the next visit; the 50 coins are paid once.
		tap(connect);
		assertEquals(3050, pref("coins"));
		assertEquals("3050", coins(lobby));

		// The next visit shows the connected bar with the name, and no prompt
		lobby = visit();
		assertTrue(inView(get(lobby, "lblDisplayName")));
		assertEquals("Ann Lee", ((CCLabel) get(lobby, "lblDisplayName")).getString());
		// A stored FBid switches the bar to the connected view, and the Facebook prompt is no
		// longer shown.
		assertFalse(inView(item(get(lobby, "m_LayerBottomBar"), "menu_connect_facebook@2x.png")));
		assertFalse(inView(item(get(lobby, "viewFacebook"), "spinButton@2x.png")));
	}

	@Test
	public void profileAndOtherGamesOpenTheirLinks() {
		start();
		CCNode bar = get(layer(), "m_LayerBottomBar");
		tap(item(bar, "menu_botton_empty@2x.png"));
		assertEquals("market://details?id=com.theone.beachslots", nextLink());
		tap(item(bar, "menu_botton_moregames@2x.png"));
		assertEquals(GAMES_LINK, nextLink());
	}

	@Test
	public void freeCoinsPlaysTheVideoOnceAndCreditsFiftyCoins() {
		// A stored FBid makes the lobby show viewFBLoggedIn, the bar that holds Free Coins.
		prefs().edit().putString("FBid", "1234").putString("a", "called").commit();
		AppLovinIncentivizedInterstitial.setAdForTest(new AppLovinAd(AppLovinAdType.INCENTIVIZED),
				Map.of("currency", "Coins", "amount", "50"));
		start();
		MainMenuLayer lobby = layer();
		CCMenuItem free = item(get(lobby, "viewFBLoggedIn"), "menu_botton_freecoins@2x.png");
		assertTrue(inView(free));
		tap(free);
		assertEquals(3050, pref("coins"));
		assertEquals("3050", coins(lobby));
		// The ad has played: without one nothing changes.
		tap(free);
		assertEquals(3050, pref("coins"));
		assertEquals("3050", coins(lobby));
		// A video closed early, then one watched whose reward the server rejects, pay nothing.
		AppLovinIncentivizedInterstitial.setAdForTest(new AppLovinAd(AppLovinAdType.INCENTIVIZED),
				Map.of("currency", "Coins", "amount", "50"), 40.0);
		// Loads the next ad before each tap, since the first ad was used up.
		AppLovinReward.onLoadPressed();
		tap(free);
		// A null reward map gives no reward, which is why this tap pays nothing.
		AppLovinIncentivizedInterstitial.setAdForTest(new AppLovinAd(AppLovinAdType.INCENTIVIZED), null);
		AppLovinReward.onLoadPressed();
		tap(free);
		assertEquals(3050, pref("coins"));
	}

	@Test
	public void promoOpensOnceAndItsButtonsHideIt() {
		// A stored adrelease value makes the promo open on the first lobby.
		prefs().edit().putString("adrelease", "7").commit();
		start();
		MainMenuLayer lobby = layer();
		CCMenuItem cancel = get(lobby, "btnDownloadCancel");
		assertTrue(inView(cancel));
		tap(cancel);
		assertFalse(inView(cancel));
		// After Cancel, a later visit with the same adrelease shows no promo.
		assertFalse(inView(get(visit(), "btnDownloadNow")));

		// A new adrelease value makes the promo open again on the next visit.
		SharedPref.putValue("adrelease", "8");
		CCMenuItem now = get(visit(), "btnDownloadNow");
		assertTrue(inView(now));
		tap(now);
		// Download Now opens the same link as More Games and hides the promo.
		assertEquals(GAMES_LINK, nextLink());
		assertFalse(inView(now));
	}
}
