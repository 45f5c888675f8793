// Stand-in for the cocos2d-android engine: a menu item showing a text label.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;

public class CCMenuItemLabel extends CCMenuItem {
	private final CCLabel label_;

	protected CCMenuItemLabel(CCLabel label, Object target, String selector) {
		super(target, selector);
		label_ = label;
		setContentSize(label.getContentSize());
	}

	public static CCMenuItemLabel item(String text, Object target, String selector) {
		return new CCMenuItemLabel(CCLabel.makeLabel(text, "Helvetica", 20), target, selector);
	}

	public CCLabel getLabel() {
		return label_;
	}
}
