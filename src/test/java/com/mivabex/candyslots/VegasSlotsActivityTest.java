/*
 * Checks the lobby that a new user sees after start: a 3000-coin balance and twelve game tiles.
 * The first two tiles are enabled with plain art and the other ten are disabled with locked art.
 * The three top labels then fade in one after another, and the middle one holds one of five tips.
 */
package com.mivabex.candyslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivabex.candyslots.Layers.MainMenuLayer;

import java.util.ArrayList;
import java.util.Arrays;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCLabel;
import org.junit.Test;

public class VegasSlotsActivityTest extends SlotsTestCase {
	@Test
	public void startsToTheLobbyAsANewUserSeesIt() {
		start();
		MainMenuLayer lobby = layer();
		frames(1);

		assertEquals("3000", ((CCLabel) get(lobby, "displayCoins")).getString());
		ArrayList<CCMenuItem> tiles = get(lobby, "m_arrGameButton");
		assertEquals(12, tiles.size());
		for (int i = 0; i < 12; i++) {
			String image = image(tiles.get(i));
			if (i < 2) {
				assertTrue(tiles.get(i).isEnabled());
				assertEquals(String.format("game%d@2x.png", i + 1), image);
			} else {
				assertFalse(tiles.get(i).isEnabled());
				assertEquals(String.format("game%d_locked@2x.png", i + 1), image);
			}
		}

		// The three top labels take turns every 2 s; the second shows one of the tips.
		CCLabel first = get(lobby, "lblAlert1"), tip = get(lobby, "lblAlert2"), third = get(lobby, "lblAlert3");
		// The waits total 2.5, 4.5 and 6.5, so each check falls in the middle of a 2 s turn rather
		// than on a switch.
		frames(2.5f);
		assertEquals(255, first.getOpacity());
		frames(2);
		assertEquals(255, tip.getOpacity());
		// The label whose turn has passed must be fully hidden again, not just the new one shown.
		assertEquals(0, first.getOpacity());
		assertTrue(Arrays.asList("Tap Spin to Play", "3 'Bonus' for Bonus Game", "Wild plays anything!",
				"Bet More, Win More!", "Play more Lines and win more!").contains(tip.getString()));
		frames(2);
		assertEquals(255, third.getOpacity());
		assertEquals(0, tip.getOpacity());
	}
}
