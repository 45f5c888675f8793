package com.mivabex.candyslots.Layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.InAppBilling;
import com.mivabex.candyslots.SlotsTestCase;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCLabel;
import org.junit.Test;

public class CoinsViewTest extends SlotsTestCase {
	/**
	 * Pack buttons carry their coin amount as tag; null when no pack has that amount, so the tap
	 * then fails.
	 */
	private static CCMenuItem pack(int coins) {
		return find(layer(), node -> node instanceof CCMenuItemSprite && node.getTag() == coins);
	}

	/** The coin label of the lobby or game the store returned to, checked against the stored balance. */
	private static void assertCoins(Object layer, int coins) {
		// Both the stored balance and the label must agree.
		assertEquals(coins, pref("coins"));
		assertEquals(String.valueOf(coins), ((CCLabel) get(layer, "displayCoins")).getString());
	}

	@Test
	public void storeBuysAPackThroughTheActivityAndCloses() {
		start();
		MainMenuLayer lobby = layer();
		int coins = pref("coins");

		// From the lobby's "Purchase Coins" button; the billing stand-in answers "not purchased".
		tap(find(lobby, node -> node instanceof CCMenuItemSprite
				&& image(node).equals("menu_botton_buycoins@2x.png")));
		assertTrue(layer() instanceof CoinsView);
		tap(pack(8000));
		// Lets the store close and the returned-to layer run again before checking.
		frames(0.1f);
		assertTrue(layer() == lobby);
		assertCoins(lobby, coins);

		// From the top bar's coin button, with the purchase going through: the lobby shows it at once.
		InAppBilling.setPurchasedForTest(true);
		tap(get(lobby, "btnCoin"));
		tap(pack(200000));
		frames(0.1f);
		assertTrue(layer() == lobby);
		// A running total: the next checks expect this purchase to be kept.
		coins += 200000;
		assertCoins(lobby, coins);

		// Close buys nothing.
		tap(get(lobby, "btnCoin"));
		// The first label item in the store is taken as Close.
		tap(find(layer(), CCMenuItemLabel.class::isInstance));
		frames(0.1f);
		assertTrue(layer() == lobby);
		assertCoins(lobby, coins);

		// From a game's coin button.
		GameLayer game = openGame(1);
		// Read again, as the game is opened only after the lobby checks.
		coins = pref("coins");
		tap(get(game, "btnBuyCoins"));
		assertTrue(layer() instanceof CoinsView);
		tap(pack(20000));
		frames(0.1f);
		assertTrue(layer() == game);
		assertCoins(game, coins + 20000);
	}
}
