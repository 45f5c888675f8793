// Stand-in for the cocos2d-android engine: scales a node to a value over a duration.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCIntervalAction {
	private final float endScaleX_;
	private final float endScaleY_;
	private float startScaleX_;
	private float startScaleY_;

	protected CCScaleTo(float duration, float scaleX, float scaleY) {
		super(duration);
		endScaleX_ = scaleX;
		endScaleY_ = scaleY;
	}

	public static CCScaleTo action(float duration, float scale) {
		return new CCScaleTo(duration, scale, scale);
	}

	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		startScaleX_ = node.getScaleX();
		startScaleY_ = node.getScaleY();
	}

	public void update(float t) {
		if (t == 1) {
			target.setScaleX(endScaleX_);
			target.setScaleY(endScaleY_);
		} else {
			target.setScaleX(startScaleX_ + (endScaleX_ - startScaleX_) * t);
			target.setScaleY(startScaleY_ + (endScaleY_ - startScaleY_) * t);
		}
	}
}
