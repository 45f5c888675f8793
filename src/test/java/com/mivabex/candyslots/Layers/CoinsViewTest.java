package com.mivabex.candyslots.Layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.InAppBilling;
import com.mivabex.candyslots.SlotsTestCase;
import com.mivabex.candyslots.common.SharedPref;

import java.util.List;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;

public class CoinsViewTest extends SlotsTestCase {
	/** The first menu item under node that is of the type and has the tag (or any tag when -1). */
	private static CCMenuItem item(CCNode node, Class<?> type, int tag, String image) {
		if (type.isInstance(node) && (tag == -1 || node.getTag() == tag) && (image == null
				|| image.equals(((CCMenuItemSprite) node).getNormalImage().getTexture().toString())))
			return (CCMenuItem) node;
		for (CCNode child : node.getChildren()) {
			CCMenuItem found = item(child, type, tag, image);
			if (found != null)
				return found;
		}
		return null;
	}

	private static CCMenuItem pack(int coins) {
		return item(layer(), CCMenuItemSprite.class, coins, null);
	}

	private static int coins() {
		return SharedPref.getIntValue("coins", 0);
	}

	@Test
	public void storeBuysAPackThroughTheActivityAndCloses() {
		start();
		MainMenuLayer lobby = layer();
		int coins = coins();

		// From the lobby's "Purchase Coins" button; the billing stand-in answers "not purchased".
		tap(item(lobby, CCMenuItemSprite.class, -1, "menu_botton_buycoins@2x.png"));
		assertTrue(layer() instanceof CoinsView);
		tap(pack(8000));
		frames(0.1f);
		assertTrue(layer() == lobby);
		assertEquals(coins, coins());

		// From a game's coin button, with the purchase going through.
		tap(((List<CCMenuItem>) get(lobby, "m_arrGameButton")).get(0));
		frames(0.5f);
		GameLayer game = layer();
		InAppBilling.setPurchasedForTest(true);
		tap(get(game, "btnBuyCoins"));
		assertTrue(layer() instanceof CoinsView);
		tap(pack(20000));
		frames(0.1f);
		assertTrue(layer() == game);
		assertEquals(coins + 20000, coins());

		// Close buys nothing.
		tap(get(game, "btnBuyCoins"));
		tap(item(layer(), CCMenuItemLabel.class, -1, null));
		frames(0.1f);
		assertTrue(layer() == game);
		assertEquals(coins + 20000, coins());
	}
}
