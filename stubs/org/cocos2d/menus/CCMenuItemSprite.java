// Stand-in for the cocos2d-android engine: a menu item showing a normal and a selected sprite;
// its size follows the normal sprite.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemSprite extends CCMenuItem {
	private CCSprite normalImage_;
	private CCSprite selectedImage_;

	protected CCMenuItemSprite(CCSprite normal, CCSprite selected, Object target, String selector) {
		super(target, selector);
		setNormalImage(normal);
		setSelectedImage(selected);
	}

	public static CCMenuItemSprite item(CCSprite normal, CCSprite selected, Object target, String selector) {
		return new CCMenuItemSprite(normal, selected, target, selector);
	}

	public void setNormalImage(CCSprite image) {
		normalImage_ = image;
		if (image != null)
			setContentSize(image.getContentSize());
	}

	public CCSprite getNormalImage() {
		return normalImage_;
	}

	public void setSelectedImage(CCSprite image) {
		selectedImage_ = image;
	}

	public void setOpacity(int opacity) {
		super.setOpacity(opacity);
		if (normalImage_ != null)
			normalImage_.setOpacity(opacity);
		if (selectedImage_ != null)
			selectedImage_.setOpacity(opacity);
	}
}
