// Stand-in for the cocos2d-android engine: a menu item. activate() calls the target's public
// selector(Object sender) by reflection while the item is enabled.
package org.cocos2d.menus;

import org.cocos2d.actions.CCScheduler;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCMenuItem extends CCNode {
	protected Object targetCallback;
	protected String selector;
	private boolean isEnabled_ = true;

	protected CCMenuItem(Object target, String selector) {
		setAnchorPoint(0.5f, 0.5f);
		this.targetCallback = target;
		this.selector = selector;
	}

	public void activate() {
		if (isEnabled_ && targetCallback != null && selector != null)
			CCScheduler.invoke(targetCallback, CCScheduler.method(targetCallback, selector, Object.class), this);
	}

	// The pressed look is not drawn here.
	public void selected() {
	}

	public void unselected() {
	}

	public void setIsEnabled(boolean enabled) {
		isEnabled_ = enabled;
	}

	public boolean isEnabled() {
		return isEnabled_;
	}

	// The item's rectangle in its parent's space (a new object each call).
	public CGRect rect() {
		CGPoint p = getPosition(), a = getAnchorPoint();
		CGSize s = getContentSize();
		return CGRect.make(p.x - s.width * a.x, p.y - s.height * a.y, s.width, s.height);
	}
}
