// Stand-in for the cocos2d-android engine: wraps an interval action and reshapes its time curve.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCEaseAction extends CCIntervalAction {
	protected final CCIntervalAction other;

	protected CCEaseAction(CCIntervalAction action) {
		super(action.getDuration());
		other = action;
	}

	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		other.startWithTarget(node);
	}

	public void stop() {
		other.stop();
	}

	public void update(float t) {
		other.update(t);
	}
}
