// Stand-in for the cocos2d-android engine: a touch-enabled layer of menu items. The item under the
// finger is selected on touch down and activated on touch up.
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

import android.view.MotionEvent;

public class CCMenu extends CCLayer {
	private CCMenuItem selectedItem_;

	// Centred on the window; the items' positions are relative to the menu's position.
	protected CCMenu(CCMenuItem... items) {
		setIsTouchEnabled(true);
		CGSize s = CCDirector.sharedDirector().winSize();
		setPosition(s.width / 2, s.height / 2);
		if (items != null)
			for (CCMenuItem item : items)
				addChild(item);
	}

	public static CCMenu menu(CCMenuItem... items) {
		return new CCMenu(items);
	}

	public CCMenuItem getSelectedItem() {
		return selectedItem_;
	}

	public void setSelectedItem(CCMenuItem item) {
		selectedItem_ = item;
	}

	// The first visible, enabled item whose rectangle holds the touch, or null.
	public CCMenuItem itemForTouch(MotionEvent event) {
		CGPoint p = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		for (CCNode child : children_) {
			if (!(child instanceof CCMenuItem))
				continue;
			CCMenuItem item = (CCMenuItem) child;
			if (item.getVisible() && item.isEnabled()) {
				CGPoint local = item.convertToNodeSpace(p);
				CGRect r = item.rect();
				r.origin.set(0, 0);
				if (CGRect.containsPoint(r, local))
					return item;
			}
		}
		return null;
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		if (!visible_)
			return false;
		selectedItem_ = itemForTouch(event);
		if (selectedItem_ == null)
			return false;
		selectedItem_.selected();
		return true;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		CCMenuItem item = itemForTouch(event);
		if (item != selectedItem_) {
			if (selectedItem_ != null)
				selectedItem_.unselected();
			selectedItem_ = item;
			if (item != null)
				item.selected();
		}
		return true;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		CCMenuItem item = selectedItem_;
		selectedItem_ = null;
		if (item == null)
			return false;
		item.unselected();
		item.activate();
		return true;
	}

	public boolean ccTouchesCancelled(MotionEvent event) {
		CCMenuItem item = selectedItem_;
		selectedItem_ = null;
		if (item == null)
			return false;
		item.unselected();
		return true;
	}
}
