package com.mivabex.candyslots.Layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.InAppBilling;
import com.mivabex.candyslots.SlotsTestCase;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.menus.CCMenuItemSprite;
import org.junit.Test;

public class CoinsViewTest extends SlotsTestCase {
	private static CCMenuItem pack(int coins) {
		return find(layer(), node -> node instanceof CCMenuItemSprite && node.getTag() == coins);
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
		frames(0.1f);
		assertTrue(layer() == lobby);
		assertEquals(coins, pref("coins"));

		// From a game's coin button, with the purchase going through.
		GameLayer game = openGame(1);
		InAppBilling.setPurchasedForTest(true);
		tap(get(game, "btnBuyCoins"));
		assertTrue(layer() instanceof CoinsView);
		tap(pack(20000));
		frames(0.1f);
		assertTrue(layer() == game);
		assertEquals(coins + 20000, pref("coins"));

		// Close buys nothing.
		tap(get(game, "btnBuyCoins"));
		tap(find(layer(), CCMenuItemLabel.class::isInstance));
		frames(0.1f);
		assertTrue(layer() == game);
		assertEquals(coins + 20000, pref("coins"));
	}
}
