// Stand-in for the cocos2d-android engine: the base of all actions. The scheduler starts an action
// on its node, steps it once a frame while the node runs, and stops it when it is done.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
	protected CCNode target;

	public void startWithTarget(CCNode node) {
		target = node;
	}

	public void stop() {
	}

	public abstract boolean isDone();

	public abstract void step(float dt);

	// t runs from 0 to 1 over the action's duration.
	public void update(float t) {
	}
}
