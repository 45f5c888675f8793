/*
 * Plays the three bonus screens (wheel, card multiplier and chest shuffle) on the running engine,
 * each pushed over a game as a scene of its own. Each test checks what the screen shows and what
 * it adds to the saved coins and won totals. bonusFromGame brings up a game from the lobby when
 * needed and pushes the bonus, so leaving a bonus returns to that game. The tests read private
 * fields by name and advance frames so animations and delayed credits can run.
 */
package com.mivabex.candyslots.Layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivabex.candyslots.SlotsTestCase;
import com.mivabex.candyslots.common.SharedPref;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;

public class BonusGamesTest extends SlotsTestCase {
	/** The wheel's pay for each segment round(angle / 22.5); 0 and 16 are the same segment. */
	private static final int[] WHEEL = { 800, 900, 150, 300, 250, 800, 100, 500, 200, 400, 550, 700, 600, 150, 350,
			450, 800 };

	/** From the lobby into the first game, then the bonus scene pushed as GameLayer.pushBonus does. */
	private <T extends CCLayer> T bonusFromGame(Supplier<CCLayer> bonus) {
		// The activity is started only once, and the lobby is left only when it is showing. A
		// later call pushes the next bonus over the game already running.
		if (activity == null)
			start();
		if (layer() instanceof MainMenuLayer)
			openGame(1);
		assertTrue(layer() instanceof GameLayer);
		CCScene scene = CCScene.node();
		scene.addChild(bonus.get());
		// pushScene keeps the game underneath, and the checks that a GameLayer shows after each
		// bonus depend on that.
		CCDirector.sharedDirector().pushScene(scene);
		frames(0.05f);
		return layer();
	}

	private static String alert(CCLayer bonus) {
		return ((CCLabel) get(bonus, "lblAlert1")).getString();
	}

	@Test
	public void wheelStopsOnASegmentAndCreditsItsWinOnce() {
		BonusView wheel = bonusFromGame(BonusView::new);
		int coins = pref("coins");
		CCSprite spinner = get(wheel, "spinner");
		assertEquals("Tap 'Spin' for Bonus", alert(wheel));

		tap(get(wheel, "spinWheelButton"));
		float angle = -1;
		// Frames run 0.1 s at a time until the rotation stops changing, for at most 10 s, so angle
		// ends up holding the resting rotation.
		for (int i = 0; i < 100 && spinner.getRotation() != angle; i++) {
			angle = spinner.getRotation();
			frames(0.1f);
		}
		// The segment is the rotation divided by 22.5, rounded: 180 gives 8, which pays 200. The
		// table's last entry repeats the first because 360 rounds to 16.
		int segment = Math.round(angle / 22.5f);
		// The resting angle must fall in the same segment as the target stored in wheelSpinTo.
		assertEquals(Math.round((float) get(wheel, "wheelSpinTo") / 22.5f), segment);
		int won = WHEEL[segment];
		assertEquals("You won " + won, alert(wheel));
		// Within a second the win is added to coins, and the won total equals it.
		frames(1);
		assertEquals(coins + won, pref("coins"));
		assertEquals(won, pref("won"));

		// After 2.5 s more the bonus has returned to the game and the coins are unchanged, so the
		// win was credited only once.
		frames(2.5f);
		assertTrue(layer() instanceof GameLayer);
		assertEquals(coins + won, pref("coins"));
	}

	@Test
	public void cardsPayLastWinTimesTheTappedMultiplierUnlessWonExceedsBet() {
		start();
		// The card screen pays from lastWin, set here to 12.
		SharedPref.putValue("lastWin", 12);
		BonusDoubleView cards = bonusFromGame(BonusDoubleView::new);
		// Lifetime won equal to lifetime bet still pays.
		SharedPref.putValue("bet", 500);
		SharedPref.putValue("won", 500);
		int coins = pref("coins");
		// The three hidden multipliers are 2, 5 and 10 in some order; sorting makes the check
		// independent of that order.
		int[] held = { get(cards, "card1"), get(cards, "card2"), get(cards, "card3") };
		Arrays.sort(held);
		assertEquals("[2, 5, 10]", Arrays.toString(held));

		tap(get(cards, "prizeChest2"));
		tap(get(cards, "btnHome")); // Home waits until the win is counted up
		int m = get(cards, "card2");
		assertEquals("design_x" + m + "@2x.png", image(get(cards, "prizeChest2")));
		// With a multiplier of 5 the alert reads "12 x 5 = Win 60", and 60 coins are added.
		assertEquals("12 x " + m + " = Win " + 12 * m, alert(cards));
		for (String card : new String[] { "prizeChest1", "prizeChest2", "prizeChest3" })
			assertFalse(((CCMenuItem) get(cards, card)).isEnabled());
		// After 2.3 s the win is in coins but the cards are still showing; 0.3 s later the pending
		// Home takes effect and the game is back.
		frames(2.3f);
		assertEquals(coins + 12 * m, pref("coins"));
		assertTrue(layer() == cards);
		frames(0.3f);
		assertTrue(layer() instanceof GameLayer);

		// Won above bet: the skull, and nothing paid.
		SharedPref.putValue("won", 501);
		coins = pref("coins");
		// won is 501 against a bet of 500, one over, so the card tapped shows the skull.
		cards = bonusFromGame(BonusDoubleView::new);
		tap(get(cards, "prizeChest1"));
		assertEquals("design_xnowin@2x.png", image(get(cards, "prizeChest1")));
		assertEquals("Hit a Skull! No Win", alert(cards));
		frames(2.6f);
		assertTrue(layer() instanceof GameLayer);
		assertEquals(coins, pref("coins"));
	}

	/** Lets the chests shuffle until they enable; checks there were four shuffles; the last gold. */
	private int shuffled(BonusChestView chests) {
		// A run of frames showing the same coin box counts as one shuffle, and gold keeps the last
		// such box.
		CCMenuItem[] boxes = get(chests, "prizeChests");
		int shuffles = 0, gold = -1;
		boolean showing = false;
		// The loop runs at most 200 frames of 0.05 s (10 s), stopping when the pick prompt
		// appears.
		for (int i = 0; i < 200 && !alert(chests).equals("Tap the box with the gold in!"); i++) {
			frames(0.05f);
			int at = Arrays.asList(boxes).indexOf(Arrays.stream(boxes)
					.filter(b -> image(b).equals("chest_open_coins@2x.png")).findFirst().orElse(null));
			// A shuffle is counted on the first frame a coin box shows after a frame with none.
			if (at >= 0 && !showing) {
				shuffles++;
				gold = at;
			}
			showing = at >= 0;
		}
		assertEquals(4, shuffles);
		for (CCMenuItem box : boxes)
			assertTrue(box.isEnabled() && image(box).equals("chest@2x.png"));
		return gold;
	}

	@Test
	public void chestsShuffleFourTimesThenPayOnlyForTheGold() {
		BonusChestView chests = bonusFromGame(BonusChestView::new);
		int coins = pref("coins");
		CCMenuItem[] boxes = get(chests, "prizeChests");
		tap(boxes[0]); // no pick before the gold is shown
		int gold = shuffled(chests);
		tap(boxes[gold]);
		tap(get(chests, "btnHome")); // Home waits until the win is counted up
		assertEquals("chest_open_coins@2x.png", image(boxes[gold]));
		String said = alert(chests);
		assertTrue(said, said.matches("\\d+ coins won!"));
		for (CCMenuItem box : boxes)
			assertFalse(box.isEnabled());
		frames(2.3f);
		assertEquals(coins + Integer.parseInt(said.split(" ")[0]), pref("coins"));
		frames(0.3f);
		assertTrue(layer() instanceof GameLayer);

		coins = pref("coins");
		chests = bonusFromGame(BonusChestView::new);
		boxes = get(chests, "prizeChests");
		// (gold + 1) % 10 is always a different box; a gold of 9 gives 0.
		int wrong = (shuffled(chests) + 1) % 10;
		tap(boxes[wrong]);
		assertEquals("chest_open@2x.png", image(boxes[wrong]));
		assertEquals("That's the wrong box!", alert(chests));
		frames(2.6f);
		assertTrue(layer() instanceof GameLayer);
		assertEquals(coins, pref("coins"));
	}

	@Test
	public void goldCanLandInAnyOfTheTenChests() {
		BonusChestView chests = bonusFromGame(BonusChestView::new);
		CCMenuItem[] boxes = get(chests, "prizeChests");
		Set<Integer> seen = new HashSet<Integer>();
		// 400 shuffles miss a given chest with odds of 0.9^400, about 5e-19.
		for (int i = 0; i < 400; i++) {
			// shuffleDailyPrize1 is called directly, without the shuffle animation. winPostion
			// counts from one, so one is subtracted to get the index.
			chests.shuffleDailyPrize1(0);
			int gold = (int) get(chests, "winPostion") - 1;
			assertEquals("chest_open_coins@2x.png", image(boxes[gold]));
			seen.add(gold);
		}
		assertEquals(10, seen.size());
	}

	@Test
	public void eachBonusScreenHasHomeStoreAndSound() {
		List<Supplier<CCLayer>> bonuses = Arrays.asList(BonusView::new, BonusDoubleView::new, BonusChestView::new);
		for (Supplier<CCLayer> bonus : bonuses) {
			CCLayer screen = bonusFromGame(bonus);

			// The toggle flips the saved sound flag. Its index after the tap is 1 if sound was on
			// before and 0 if it was off.
			boolean sound = SharedPref.getBooleanValue("sound", false);
			CCMenuItemToggle toggle = get(screen, "m_btnSound");
			tap(toggle);
			assertEquals(!sound, SharedPref.getBooleanValue("sound", false));
			assertEquals(sound ? 1 : 0, toggle.getSelectedIndex());

			tap(get(screen, "btnBuyCoins"));
			assertTrue(layer() instanceof CoinsView);
			// The coin shop's first label item closes it and returns to the same bonus screen.
			tap(find(layer(), CCMenuItemLabel.class::isInstance));
			assertTrue(layer() == screen);

			// Home goes to the lobby, so the next pass enters a game first and then pushes its
			// bonus.
			tap(get(screen, "btnHome"));
			frames(0.1f);
			assertTrue(layer() instanceof MainMenuLayer);
		}
	}
}
