// Stand-in for the cocos2d-android engine: eases out with a slight overshoot (back-out curve).
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;

public class CCEaseBackOut extends CCEaseAction {
	protected CCEaseBackOut(CCIntervalAction action) {
		super(action);
	}

	public static CCEaseBackOut action(CCIntervalAction action) {
		return new CCEaseBackOut(action);
	}

	public void update(float t) {
		float overshoot = 1.70158f;
		t = t - 1;
		other.update(t * t * ((overshoot + 1) * t + overshoot) + 1);
	}
}
