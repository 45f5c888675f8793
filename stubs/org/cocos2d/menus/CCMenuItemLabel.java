// Stand-in for the cocos2d-android engine: a menu item showing a text label.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;

public class CCMenuItemLabel extends CCMenuItem {
	protected CCMenuItemLabel(CCLabel label, Object target, String selector) {
		super(target, selector);
		// The engine keeps and shows the label; here only its size is used.
		setContentSize(label.getContentSize());
	}

	public static CCMenuItemLabel item(String text, Object target, String selector) {
		return new CCMenuItemLabel(CCLabel.makeLabel(text, "Helvetica", 20), target, selector);
	}
}
