// Stand-in for the cocos2d-android engine: an action that runs over its duration; each step calls
// update(t) with the elapsed fraction, ending on exactly update(1).
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public abstract class CCIntervalAction extends CCFiniteTimeAction {
	protected float elapsed;
	private boolean firstTick;

	protected CCIntervalAction(float duration) {
		this.duration = duration;
	}

	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		elapsed = 0;
		firstTick = true;
	}

	public boolean isDone() {
		return elapsed >= duration;
	}

	public void step(float dt) {
		if (firstTick)
			firstTick = false;
		else
			elapsed += dt;
		update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
	}
}
