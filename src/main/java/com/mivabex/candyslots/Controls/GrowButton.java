package com.mivabex.candyslots.Controls;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

/**
 * GrowTextButton without a title: the item grows while pressed and settles back on release.
 */
public class GrowButton extends GrowTextButton {
	public GrowButton(CCMenuItem... items) {
		super(items);
	}

	/**
	 * Image names go to CCSprite.sprite as given, so they carry their extension, as in "back.png".
	 */
	public static GrowButton button(String normal, String selected, CCNode target, String selector) {
		return new GrowButton(CCMenuItemSprite.item(CCSprite.sprite(normal), CCSprite.sprite(selected), target, selector));
	}
}
