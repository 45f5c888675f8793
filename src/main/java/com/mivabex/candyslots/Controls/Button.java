/*
 * Wraps a two-image menu item in a menu of its own inside a node, so a screen can place the Button
 * like any other node and later swap its normal image. Both images come from the shared
 * ResourceManager by name.
 */
package com.mivabex.candyslots.Controls;

import com.mivabex.candyslots.common.ResourceManager;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCNode;

/**
 * A node holding one menu item made of two images; names are given without ".png".
 */
public class Button extends CCNode {
	/**
	 * Kept so changeSpriteDefault can reach the item after creation.
	 */
	private CCMenuItemSprite m_item;

	public static Button buttonWithSprite(String normal, String selected, CCNode target, String selector) {
		Button button = new Button();
		button.m_item = CCMenuItemSprite.item(ResourceManager.sharedResourceManager().getSpriteWithName(normal),
				ResourceManager.sharedResourceManager().getSpriteWithName(selected), target, selector);
		CCMenu menu = CCMenu.menu(button.m_item);
		// Zeroing the menu's position keeps the item at the Button node's origin, so placing the
		// Button places the item.
		menu.setPosition(0, 0);
		button.addChild(menu);
		return button;
	}

	/**
	 * Only the normal image changes; the selected image given at creation stays.
	 */
	public void changeSpriteDefault(String name) {
		m_item.setNormalImage(ResourceManager.sharedResourceManager().getSpriteWithName(name));
	}
}
