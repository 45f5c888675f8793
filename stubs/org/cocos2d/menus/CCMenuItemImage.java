// Stand-in for the cocos2d-android engine: a sprite menu item whose images are loaded from the
// app's assets by name (a missing asset throws).
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItemSprite {
	protected CCMenuItemImage(CCSprite normal, CCSprite selected, Object target, String selector) {
		super(normal, selected, target, selector);
	}

	public static CCMenuItemImage item(String normal, String selected) {
		return item(normal, selected, null, null);
	}

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		return new CCMenuItemImage(CCSprite.sprite(normal), selected == null ? null : CCSprite.sprite(selected), target, selector);
	}
}
