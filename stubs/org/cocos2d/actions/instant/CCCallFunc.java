// Stand-in for the cocos2d-android engine: calls the target's public no-argument method by
// reflection when the action starts.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.CCScheduler;
import org.cocos2d.nodes.CCNode;

public class CCCallFunc extends CCInstantAction {
	private final Object targetCallback_;
	private final String selector_;

	protected CCCallFunc(Object target, String selector) {
		targetCallback_ = target;
		selector_ = selector;
	}

	public static CCCallFunc action(Object target, String selector) {
		return new CCCallFunc(target, selector);
	}

	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		CCScheduler.invoke(targetCallback_, CCScheduler.method(targetCallback_, selector_));
	}
}
