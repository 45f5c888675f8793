package com.mivabex.candyslots;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.vending.billing.InAppBilling;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.facebook.login.FacebookLogin;
import com.mivabex.candyslots.common.SharedPref;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as Android does and drives it: frames, taps and a look at the layers' fields. */
@RunWith(RobolectricTestRunner.class)
public abstract class SlotsTestCase {
	protected ActivityController<VegasSlotsActivity> controller;
	protected VegasSlotsActivity activity;

	protected VegasSlotsActivity start() {
		// setup() takes the activity through create, start and resume, as Android would.
		controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		activity = controller.get();
		// Lets the first scene be built and shown before a test looks at it.
		frames(0.1f);
		return activity;
	}

	@After
	public void tearDown() {
		if (controller != null) {
			// Ends the activity so no frame loop carries into the next test.
			controller.pause().stop().destroy();
		}
		// These test hooks are static; resetting them keeps one test's purchase, user or ad from
		// reaching the next.
		InAppBilling.setPurchasedForTest(false);
		FacebookLogin.setUserForTest(null, null, null);
		AppLovinIncentivizedInterstitial.setAdForTest(null, null);
	}

	/** Lets the frame loop run for the given time. */
	protected static void frames(float seconds) {
		// Advances the main looper's clock and runs what falls due; the time is cut to whole
		// milliseconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The layer at the bottom of the running scene. */
	@SuppressWarnings("unchecked")
	protected static <T extends CCNode> T layer() {
		// Assumes the layer is the scene's first child.
		return (T) CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** A finger down and up at the node's centre on the engine's view, then one frame. */
	protected static void tap(CCNode node) {
		CGSize size = node.getContentSize();
		// convertToUI turns GL coordinates (origin bottom-left) into the view's coordinates
		// (origin top-left) that MotionEvent expects.
		CGPoint p = CCDirector.sharedDirector()
				.convertToUI(node.convertToWorldSpace(CGPoint.ccp(size.width / 2, size.height / 2)));
		View view = CCDirector.sharedDirector().getOpenGLView();
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
		// Up at the same point 50 ms later, so the menu sees a press released inside the item.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
		frames(0.02f);
	}

	/** Taps the running lobby's tile n (from 1), lets frames run and returns the layer it opens. */
	protected static <T extends CCNode> T openGame(int tile) {
		List<CCMenuItem> tiles = get(layer(), "m_arrGameButton");
		tap(tiles.get(tile - 1));
		frames(0.1f);
		return layer();
	}

	/** The first node that matches in the tree under root, root included, parents before children. */
	@SuppressWarnings("unchecked")
	protected static <T extends CCNode> T find(CCNode root, Predicate<CCNode> match) {
		// Depth-first; null when nothing matches, so a tap on the result fails.
		if (match.test(root)) {
			return (T) root;
		}
		for (CCNode child : root.getChildren()) {
			T found = find(child, match);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The asset name a sprite, or a sprite menu item in its normal state, shows. */
	protected static String image(CCNode node) {
		CCSprite sprite = node instanceof CCMenuItemSprite ? ((CCMenuItemSprite) node).getNormalImage()
				: (CCSprite) node;
		// Relies on the texture's toString giving the asset name.
		return sprite.getTexture().toString();
	}

	/** An int the game stored in its preferences (0 when unset). */
	protected static int pref(String key) {
		return SharedPref.getIntValue(key, 0);
	}

	/** A field of a layer, private ones included. */
	@SuppressWarnings("unchecked")
	protected static <T> T get(Object owner, String name) {
		try {
			// getDeclaredField sees only the owner's own class, so an inherited field fails here.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected static void set(Object owner, String name, Object value) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			field.set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
