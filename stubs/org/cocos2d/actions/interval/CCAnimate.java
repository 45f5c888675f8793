// Stand-in for the cocos2d-android engine: shows an animation's frames on a sprite in turn, each
// for the animation's delay; the sprite keeps the last frame.
package org.cocos2d.actions.interval;

import java.util.ArrayList;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;

public class CCAnimate extends CCIntervalAction {
	private final CCAnimation animation_;

	protected CCAnimate(CCAnimation animation) {
		super(animation.getFrames().size() * animation.getDelay());
		animation_ = animation;
	}

	public static CCAnimate action(CCAnimation animation) {
		return new CCAnimate(animation);
	}

	public CCAnimation getAnimation() {
		return animation_;
	}

	public void update(float t) {
		ArrayList<CCSpriteFrame> frames = animation_.getFrames();
		if (frames.isEmpty() || !(target instanceof CCSprite))
			return;
		int i = Math.min(frames.size() - 1, (int) (t * frames.size()));
		((CCSprite) target).setDisplayFrame(frames.get(i));
	}
}
