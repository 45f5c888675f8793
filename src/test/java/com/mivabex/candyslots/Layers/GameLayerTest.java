package com.mivabex.candyslots.Layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.InAppBilling;
import com.mivabex.candyslots.SlotsTestCase;
import com.mivabex.candyslots.common.SharedPref;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.junit.Test;

public class GameLayerTest extends SlotsTestCase {
	// Reel stops as checkIfWon reads them (rowPostion). WIN shows Lemon Wild Lemon Star J in the
	// middle row (line 1: three Lemons, 20) and Diamond K Diamond Wild Lemon in the top row, so
	// line 14 (top, middle, top, middle, top) reads Diamond Wild Diamond Star: three Diamonds,
	// 100. BONUS shows Star Lemon Bonus Bonus Bonus in the middle row and wins no line.
	private static final int[] WIN = { 3, 7, 1, 1, 4 }, BONUS = { 1, 1, 13, 5, 1 };

	@Test
	public void opensTwentyAndThirtyLineGamesWithTheirLines() throws Exception {
		start();
		GameLayer game = openGame(1);
		assertTrue(visible(game, "lines_20_left") && visible(game, "lines_20_right"));
		assertFalse(visible(game, "lines_30_left") || visible(game, "lines_30_right"));
		assertEquals(20, pref("optionLines"));

		SharedPref.putValue("exp", 1800); // level 9 unlocks tile 6, Gem Slots (30 lines)
		tap(get(game, "btnHome"));
		// Tile 6 is on the second page of tiles.
		tap(get(layer(), "btnMoveRight"));
		game = openGame(6);
		assertTrue(visible(game, "lines_30_left") && visible(game, "lines_30_right"));
		assertFalse(visible(game, "lines_20_left") || visible(game, "lines_20_right"));
		assertEquals(30, pref("optionLines"));
		assertEquals("30", text(game, "optionLines"));

		// Back in a 20-line game, the stored line count returns to 20.
		tap(get(game, "btnHome"));
		game = openGame(1);
		assertEquals(20, pref("optionLines"));
		assertEquals("20", text(game, "optionLines"));
	}

	@Test
	public void spinChargesTheBetAndPaysThePaytable() throws Exception {
		start();
		SharedPref.putValue("exp", 49); // one XP short of level 2
		Locale.setDefault(Locale.GERMANY); // level 1.99 is written "1,99" here
		GameLayer game = openGame(1);
		assertEquals("level_full@2x.png", image(get(game, "showLevel")));
		spin(game, WIN);
		frames(1);
		assertEquals(Arrays.asList("zoo/Lemon_zoo.png", "zoo/Wild_zoo.png", "zoo/Lemon_zoo.png",
				"zoo/Star_zoo.png", "zoo/J_zoo.png"), row(game, 1));
		assertEquals("120", text(game, "optionWon"));
		// 120 / 6 + 5 = 25 XP, so 49 becomes 74 and passes the 50 XP at which level 2 starts.
		assertEquals(49 + 120 / 6 + 5, pref("exp"));
		assertTrue(inView(get(game, "viewLevelUp")));
		assertEquals("You have been awarded 20 coins", text(game, "lblLevelUp1"));
		// 20 lines at 1 cost 20; 120 and the level's 20 are paid, 30 of it counted up
		assertEquals(3000 - 20 + 120 + 20, pref("coins"));
		assertEquals("3120", text(game, "displayCoins"));

		// Any draw: the reels stand on the cells the payout is read from, and what is announced
		// is credited.
		spin(game);
		frames(1);
		// Positions may run past the 20-cell strip, hence the modulo.
		int[] position = get(game, "rowPostion");
		for (int i = 0; i < 5; i++) {
			assertEquals(position[i] % 20, stops(game)[i]);
		}
		int won = Integer.parseInt(text(game, "optionWon"));
		int level = Integer.parseInt(text(game, "optionLvl"));
		// 74 is the XP left by the first spin.
		assertEquals(74 + won / 6 + 5, pref("exp"));
		// 3100 is 3120 less this spin's bet of 20; the level bonus is 10 per level, at most 50,
		// and only above level 2.
		assertEquals(3100 + won + (level > 2 ? Math.min(10 * level, 50) : 0), pref("coins"));
		assertEquals(String.valueOf(pref("coins")), text(game, "displayCoins"));
	}

	@Test
	public void spinWithTooFewCoinsAsksForMore() throws Exception {
		start();
		SharedPref.putValue("coins", 19);
		GameLayer game = openGame(1);
		tap(item(game, "spin"));
		frames(2);
		assertTrue(inView(get(game, "viewMoreCoins")));
		assertEquals(19, pref("coins"));
		assertEquals(0, pref("spins"));
		// Still 20 as after opening: the reels never started.
		assertEquals(20, ((int[]) get(game, "rowPostion"))[0]);
		tap(item(get(game, "viewMoreCoins"), "hideCoinPopup"));
		assertFalse(inView(get(game, "viewMoreCoins")));
	}

	@Test
	public void lineButtonsSelectLinesAndStopTheWinLines() throws Exception {
		start();
		GameLayer game = openGame(1);
		tap(get(game, "line5"));
		assertEquals(5, pref("optionLines"));
		assertEquals("5", text(game, "optionLines"));
		assertEquals("bundle_5@2x.png", image(get(game, "showWin")));
		assertEquals(255, ((CCNode) get(game, "line5")).getOpacity());
		assertEquals(100, ((CCNode) get(game, "line6")).getOpacity());
		tap(get(game, "btnLines"));
		assertEquals(6, pref("optionLines"));
		assertEquals("bundle_6@2x.png", image(get(game, "showWin")));
		tap(get(game, "line20"));
		// Past 20 lines the button wraps round to 1.
		tap(get(game, "btnLines"));
		assertEquals(1, pref("optionLines"));

		tap(get(game, "line20"));
		spin(game, WIN);
		assertTrue(image(get(game, "showWin")).matches("line(1|14)@2x.png"));
		tap(get(game, "line5")); // while the win lines cycle
		spin(game);
		frames(1);
		assertEquals(200 + 20 + 5, pref("bet")); // the stored total bet, 200 for a new player
	}

	@Test
	public void betStepsThroughItsValues() throws Exception {
		start();
		GameLayer game = openGame(1);
		// The bet cycles 1, 2, 5, 10, 25, 50 and back to 1; the max bet is the bet times 20 lines.
		for (int bet : new int[] { 2, 5, 10, 25, 50, 1 }) {
			tap(get(game, "btnBet"));
			assertEquals(bet, pref("optionBet"));
			assertEquals(String.valueOf(bet), text(game, "optionBet"));
			assertEquals(String.valueOf(bet * 20), text(game, "optionMaxBet"));
		}
	}

	@Test
	public void maxBetSelectsEveryLineAndSpins() throws Exception {
		start();
		GameLayer game = openGame(1);
		tap(get(game, "line5"));
		tap(get(game, "btnBetMax"));
		assertEquals(20, pref("optionLines"));
		// One spin at 20 lines and bet 1: 3000 - 20.
		assertEquals(2980, pref("coins"));
		assertEquals(1, pref("spins"));
	}

	@Test
	public void autoSpinRunsTenSpinsAndStops() throws Exception {
		start();
		GameLayer game = openGame(1);
		set(game, "kBonus", false); // no bonus game breaks into the run
		CCMenuItem autoSpin = item(game, "autoSpin");
		tap(autoSpin);
		assertTrue(inView(get(game, "viewAutoSpinMenu")));
		tap(autoSpin);
		assertFalse(inView(get(game, "viewAutoSpinMenu")));

		tap(autoSpin);
		tap(item(game, "autoSpinByAmount", 10));
		assertFalse(inView(get(game, "viewAutoSpinMenu")));
		assertEquals("Stop", text(game, "lblSpin"));
		// The first spin counts within 3.5 s and the next 3.4 s later; 3.5 × 8 s covers the other
		// eight, and 7 s more shows the run ended at ten.
		frames(3.5f);
		assertEquals(1, pref("spins"));
		frames(3.4f);
		assertEquals(2, pref("spins"));
		frames(3.5f * 8);
		assertEquals(10, pref("spins"));
		frames(7);
		assertEquals(10, pref("spins"));
		assertEquals("Spin!", text(game, "lblSpin"));
		assertEquals("Auto Spin", text(game, "lblAutoSpin"));

		tap(autoSpin);
		tap(item(game, "autoSpinByAmount", 5));
		frames(3.5f);
		tap(item(game, "spin")); // reads Stop
		assertEquals("Spin!", text(game, "lblSpin"));
		tap(autoSpin); // a new run starts at once
		tap(item(game, "autoSpinByAmount", 5));
		assertEquals("Stop", text(game, "lblSpin"));
		frames(5.8f); // one spin, its reels at rest
		tap(get(game, "btnBuyCoins")); // leaving the game ends the run
		tap(item(layer(), "actionClose"));
		frames(10);
		// Ten from the first run, one from the stopped run and one from the run ended by leaving.
		assertEquals(12, pref("spins"));
	}

	@Test
	public void payTableHomeSoundAndStore() throws Exception {
		start();
		GameLayer game = openGame(1);
		tap(item(game, "showPayTable"));
		assertTrue(inView(get(game, "viewPayTable")));
		tap(item(game, "hidePayTable"));
		assertFalse(inView(get(game, "viewPayTable")));

		CCMenuItemToggle sound = get(game, "m_btnSound");
		tap(sound);
		assertFalse(SharedPref.getBooleanValue("sound", true));
		assertEquals(1, sound.getSelectedIndex());
		tap(sound);
		assertTrue(SharedPref.getBooleanValue("sound", false));
		assertEquals(0, sound.getSelectedIndex());

		InAppBilling.setPurchasedForTest(true);
		tap(get(game, "btnBuyCoins"));
		tap(item(layer(), "purchaseCoins", 1000));
		frames(0.5f);
		assertSame(game, layer());
		// 3000 plus the 1000 pack.
		assertEquals("4000", text(game, "displayCoins")); // read again as the game comes back
		tap(get(game, "btnBuyCoins"));
		assertTrue(layer() instanceof CoinsView);
		// Set while the store is open, so the label can only show it if the game reads the balance
		// again on return.
		SharedPref.putValue("coins", 4500);
		tap(item(layer(), "actionClose"));
		assertSame(game, layer());
		assertEquals("4500", text(game, "displayCoins"));

		spin(game, WIN);
		tap(get(game, "btnHome")); // while the win is counted up: it is paid in full
		assertTrue(layer() instanceof MainMenuLayer);
		// 4500 less the bet of 20, plus the full 120.
		assertEquals(4500 - 20 + 120, pref("coins"));
	}

	@Test
	public void aWinShowsTheCoinShowerUntilTheBigWinGoes() throws Exception {
		start();
		GameLayer game = openGame(1);
		CCNode shower = get(game, "viewMoveCoin");
		List<CCSprite> coins = get(game, "m_arrMoveCoin");
		for (int spin = 0; spin < 2; spin++) { // the second spin starts while the coins fall
			spin(game, WIN);
			assertTrue(inView(shower) && inView(get(game, "viewBigWin")));
			float[] y = new float[9];
			for (int i = 0; i < 9; i++) {
				assertTrue(coins.get(i).getVisible());
				y[i] = coins.get(i).getPosition().y;
			}
			frames(0.02f);
			int fell = 0;
			for (int i = 0; i < 9; i++) {
				fell += coins.get(i).getPosition().y < y[i] ? 1 : 0;
			}
			assertTrue(fell > 2); // a coin that has left the bottom starts again at the top
		}
		frames(3);
		assertFalse(inView(shower) || inView(get(game, "viewBigWin")));
	}

	@Test
	public void threeBonusSymbolsPlayABonusGame() throws Exception {
		start();
		GameLayer game = openGame(1);
		spin(game, BONUS);
		assertTrue(inView(get(game, "viewBonusWin")));
		frames(1.5f);
		CCNode bonus = layer();
		int coins = pref("coins");
		// Three bonus symbols lead either to the wheel or to the chest game; both are driven to a
		// payout.
		if (bonus instanceof BonusView) {
			tap(get(bonus, "spinWheelButton"));
		} else {
			// Waits out the chest game's opening before tapping.
			frames(5);
			CCMenuItem[] chests = get(bonus, "prizeChests");
			tap(chests[(Integer) get(bonus, "winPostion") - 1]); // the one that showed the gold
		}
		frames(12);
		assertSame(game, layer());
		assertTrue(pref("coins") > coins);
		assertEquals(String.valueOf(pref("coins")), text(game, "displayCoins"));
	}

	/**
	 * Taps Spin and runs frames until the reels stand. Given stops, the spin stops there: the
	 * reels travel on to them (moveRowAmount) and the win is read there (rowPostion).
	 */
	private static void spin(GameLayer game, int... stop) throws Exception {
		tap(item(game, "spin"));
		int[] position = get(game, "rowPostion"), amount = get(game, "moveRowAmount");
		for (int i = 0; i < stop.length; i++) {
			// The reel travels 10 per cell. From 18 to 3 is (3 - 18 + 20) % 20 = 5 cells, so 50
			// more; the +20 keeps the remainder non-negative for positions up to 20.
			amount[i] += (stop[i] - position[i] + 20) % 20 * 10;
			position[i] = stop[i];
		}
		// At most 100 × 0.05 s = 5 s, ending as soon as play is true again.
		for (int i = 0; i < 100 && !(Boolean) get(game, "play"); i++) {
			frames(0.05f);
		}
	}

	/** The strip cell in each reel's bottom row; asserts that the reels stand on whole cells. */
	private static int[] stops(GameLayer game) {
		List<CCNode> low = get(game, "m_arrSlot1"), high = get(game, "m_arrSlot2");
		// Each strip holds 20 cells, so one cell is a twentieth of its height.
		float base = get(game, "gameViewPosY"), cell = low.get(0).getContentSize().height / 20;
		int[] stops = new int[5];
		for (int i = 0; i < 5; i++) {
			// How many cells the lower of the two strip copies lies below gameViewPosY.
			float cells = (base - Math.min(low.get(i).getPosition().y, high.get(i).getPosition().y)) / cell;
			assertEquals(Math.round(cells), cells, 0.001f);
			stops[i] = Math.round(cells) % 20;
		}
		return stops;
	}

	/** The symbol images shown in a row of the reels (0 bottom, 2 top). */
	private static List<String> row(GameLayer game, int row) {
		List<CCNode> strips = get(game, "m_arrSlot1");
		List<String> symbols = new ArrayList<String>();
		for (int i = 0; i < 5; i++) {
			// Wraps past the strip's end: stop 19 and row 2 read child 1.
			symbols.add(image(strips.get(i).getChildren().get((stops(game)[i] + row) % 20)));
		}
		return symbols;
	}

	/** The first menu item under root bound to the selector (and carrying the tag, if given). */
	private static CCMenuItem item(CCNode root, String selector, int... tag) throws Exception {
		// Relies on CCMenuItem's private field "selector"; every lookup by selector depends on
		// that name.
		Field bound = CCMenuItem.class.getDeclaredField("selector");
		bound.setAccessible(true);
		return find(root, node -> {
			try {
				return node instanceof CCMenuItem && selector.equals(bound.get(node))
						&& (tag.length == 0 || node.getTag() == tag[0]);
			} catch (IllegalAccessException e) {
				// Turns the checked exception into a test failure.
				throw new AssertionError(e);
			}
		});
	}

	/** Overlays are parked with their origin at the screen's top-right corner or beyond. */
	private static boolean inView(CCNode view) {
		CGSize screen = CCDirector.sharedDirector().winSize();
		CGPoint p = view.getPosition();
		// Only the upper and right bounds are checked, as the overlays are parked past them.
		return p.x < screen.width && p.y < screen.height;
	}

	private static boolean visible(GameLayer game, String node) {
		return ((CCNode) get(game, node)).getVisible();
	}

	private static String text(GameLayer game, String label) {
		return ((CCLabel) get(game, label)).getString();
	}
}
