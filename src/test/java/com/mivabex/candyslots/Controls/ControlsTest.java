/*
 * Drives the game's controls on the running engine. Each test starts the game, puts the control
 * under test in a scene of its own, advances frames, and checks images, positions, scales,
 * selector calls and saved settings. show swaps the scene and runs frames so the new nodes are
 * live before any check. touch feeds raw motion events through the GL view, so touch handling runs
 * as it would on a device.
 */
package com.mivabex.candyslots.Controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.mivabex.candyslots.Layers.MainMenuLayer;
import com.mivabex.candyslots.Layers.OptionLayer;
import com.mivabex.candyslots.SlotsTestCase;
import com.mivabex.candyslots.common.SharedPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.Test;

public class ControlsTest extends SlotsTestCase {
	/** The buttons' target: counts the calls of its selector. */
	public static class Target extends CCNode {
		/**
		 * The tests compare the count before and after each press, so one instance serves every
		 * button.
		 */
		int presses;

		public void pressed(Object sender) {
			presses++;
		}
	}

	/** A new scene holding node (in a plain layer) replaces the lobby. */
	private static <T extends CCNode> T show(T node) {
		CCScene scene = CCScene.node();
		// A layer goes straight into the scene; any other node is first wrapped in a plain layer.
		CCLayer layer = node instanceof CCLayer ? (CCLayer) node : new CCLayer();
		if (layer != node)
			layer.addChild(node);
		scene.addChild(layer);
		CCDirector.sharedDirector().replaceScene(scene);
		// A tenth of a second of frames lets the director swap in the new scene before anything is
		// checked.
		frames(0.1f);
		return node;
	}

	private static void touch(int action, CGPoint world) {
		// Touches are given in world coordinates; convertToUI turns them into the view's
		// top-left-origin coordinates that MotionEvent uses.
		CGPoint p = CCDirector.sharedDirector().convertToUI(world);
		long t = SystemClock.uptimeMillis();
		CCDirector.sharedDirector().getOpenGLView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, p.x, p.y, 0));
	}

	@Test
	public void optionsToggleMusicAndEffectsAndBackReturnsToTheLobby() {
		start();
		OptionLayer options = show(new OptionLayer());
		// The switches' items are read from OptionLayer's static Buttons through Button's private
		// m_item.
		CCMenuItem bgm = get(OptionLayer.m_btnBGM, "m_item"), effect = get(OptionLayer.m_btnEffect, "m_item");
		SoundEngine sound = SoundEngine.sharedEngine();

		tap(effect); // both switches sit at the layer's origin, Effect on top
		// Turning a switch off saves false, shows select2 and sets that channel's volume to 0.
		assertFalse(SharedPref.getBooleanValue("Effect", true));
		assertEquals("select2.png", image(effect));
		assertEquals(0, sound.getEffectsVolume(), 0);
		// BGM is activated directly, because a tap at the shared origin would reach Effect, which
		// sits on top.
		bgm.activate();
		assertFalse(SharedPref.getBooleanValue("BGM", true));
		assertEquals("select2.png", image(bgm));
		assertEquals(0, sound.getSoundVolume(), 0);

		// A second toggle turns each switch back on: select1 and a volume of 0.5.
		tap(effect);
		bgm.activate();
		assertTrue(SharedPref.getBooleanValue("Effect", false) && SharedPref.getBooleanValue("BGM", false));
		assertEquals("select1.png", image(effect));
		assertEquals("select1.png", image(bgm));
		assertEquals(0.5f, sound.getEffectsVolume(), 0);
		assertEquals(0.5f, sound.getSoundVolume(), 0);

		// The back button is the layer's fourth child, and its first child is the item that is
		// tapped.
		GrowButton back = (GrowButton) options.getChildren().get(3);
		tap(back.getChildren().get(0));
		assertTrue(layer() instanceof MainMenuLayer);
	}

	@Test
	public void mainTitleSparklesPlayFourFramesAndRemoveThemselves() {
		start();
		MainTitle title = show(new MainTitle());
		frames(0.8f);
		// After 0.8 s the title holds two children, the second being a sparkle.
		assertEquals(2, title.getChildren().size());
		CCSprite sparkle = (CCSprite) title.getChildren().get(1);
		List<String> shown = new ArrayList<String>();
		// Each change of display frame is recorded until the sparkle leaves its parent, for at
		// most 40 steps of 0.05 s (2 s). Repeats in a row are dropped, so each frame appears once,
		// in order.
		for (int i = 0; i < 40 && sparkle.getParent() != null; i++) {
			String frame = String.valueOf(sparkle.getDisplayFrame());
			if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(frame))
				shown.add(frame);
			frames(0.05f);
		}
		assertEquals(Arrays.asList("Sparkle_01.png", "Sparkle_02.png", "Sparkle_03.png", "Sparkle_04.png"), shown);
		assertNull(sparkle.getParent());

		// Eight more seconds must leave at most three children, so sparkles do not pile up.
		frames(8);
		assertTrue(title.getChildren().size() <= 3);
	}

	@Test
	public void mainBarScrollsBothCopiesTenPerTickAndWrapsEach() {
		start();
		// The two bars share one parent and scroll in opposite directions.
		MainBar right = show(new MainBar()), left = new MainBar();
		right.getParent().addChild(left);
		right.moveBar(MainBar.RIGHT_BAR);
		left.moveBar(MainBar.LEFT_BAR);
		CCSprite r1 = get(right, "m_spBar1"), r2 = get(right, "m_spBar2");
		CCSprite l1 = get(left, "m_spBar1"), l2 = get(left, "m_spBar2");
		assertTrue(r1.getVisible() && r2.getVisible() && l1.getVisible() && l2.getVisible());

		// After n ticks: {right 1, right 2, left 1, left 2}; the banner is 480 wide.
		int[][] expected = { { 0, 0, -480, 0, 480 }, { 1, 10, -470, -10, 470 }, { 48, 480, 0, -480, 0 },
				{ 49, -470, 10, 470, -10 }, { 96, 0, 480, 0, -480 }, { 97, 10, -470, -10, 470 } };
		// Rows are cumulative, with ticks counting every tick so far. A right copy at 480 moves to
		// 490 and wraps by 960 to -470 (tick 49). A left copy at -480 reaches 470 the same way, so
		// the two copies of each bar stay 480 apart.
		int ticks = 0;
		for (int[] e : expected) {
			for (; ticks < e[0]; ticks++) {
				float x = r1.getPosition().x;
				// A tick is seen as a change in r1's x, waiting up to 30 frames of 0.02 s, so the
				// check does not depend on the tick interval. r1 moves on every tick, so a change
				// always comes.
				for (int i = 0; i < 30 && r1.getPosition().x == x; i++)
					frames(0.02f);
			}
			// Positions are compared as text, so every value must match exactly, including the
			// ".0".
			String actual = Arrays.asList(r1.getPosition(), r2.getPosition(), l1.getPosition(), l2.getPosition()).toString();
			assertEquals("tick " + ticks, String.format("[(%d.0, 0.0), (%d.0, 0.0), (%d.0, 0.0), (%d.0, 0.0)]",
					e[1], e[2], e[3], e[4]), actual);
		}
	}

	@Test
	public void growButtonsGrowWhilePressedAndActivateOnRelease() {
		start();
		Target target = new Target();
		// Both kinds go through the same steps; GrowButton is a GrowTextButton without a title.
		GrowTextButton[] buttons = { GrowTextButton.button("Play", "back.png", "back.png", target, "pressed", false),
				GrowButton.button("back.png", "back.png", target, "pressed") };
		for (GrowTextButton button : buttons) {
			show(button);
			CCMenuItem item = (CCMenuItem) button.getChildren().get(0);
			int presses = target.presses;
			// (40, 20) in the item's own space is taken as its centre and converted to world space
			// for the touch.
			CGPoint centre = item.convertToWorldSpace(CGPoint.ccp(40, 20));

			touch(MotionEvent.ACTION_DOWN, centre);
			frames(0.5f);
			// Held for 0.5 s, the item grows to 1.2 and is selected, but the selector has not
			// fired yet.
			assertEquals(1.2f, item.getScale(), 1e-4f);
			assertEquals(item, button.getSelectedItem());
			assertEquals(presses, target.presses);
			touch(MotionEvent.ACTION_UP, centre);
			// Releasing inside the item returns the scale to 1 and calls the selector once.
			frames(0.6f);
			assertEquals(1f, item.getScale(), 1e-4f);
			assertEquals(presses + 1, target.presses);

			// A press and release at (5, 5), away from the item, selects nothing, keeps the scale
			// and calls nothing.
			touch(MotionEvent.ACTION_DOWN, CGPoint.ccp(5, 5));
			touch(MotionEvent.ACTION_UP, CGPoint.ccp(5, 5));
			frames(0.5f);
			assertNull(button.getSelectedItem());
			assertEquals(1f, item.getScale(), 1e-4f);
			assertEquals(presses + 1, target.presses);
		}
	}
}
