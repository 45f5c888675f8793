// Stand-in for the cocos2d-android engine: an action that happens at once (done after one step).
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCInstantAction extends CCFiniteTimeAction {
	public boolean isDone() {
		return true;
	}

	public void step(float dt) {
		update(1);
	}
}
