// Stand-in for the cocos2d-android engine: runs actions one after another (nested pairs).
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.instant.CCInstantAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCIntervalAction {
	private final CCFiniteTimeAction[] actions_;
	private float split_;
	private int last_;

	protected CCSequence(CCFiniteTimeAction one, CCFiniteTimeAction two) {
		super(one.getDuration() + two.getDuration());
		actions_ = new CCFiniteTimeAction[] { one, two };
	}

	public static CCSequence actions(CCFiniteTimeAction first, CCFiniteTimeAction... rest) {
		if (rest.length == 0)
			return new CCSequence(first, new CCInstantAction());
		CCSequence seq = new CCSequence(first, rest[0]);
		for (int i = 1; i < rest.length; i++)
			seq = new CCSequence(seq, rest[i]);
		return seq;
	}

	public void startWithTarget(CCNode node) {
		super.startWithTarget(node);
		split_ = duration > 0 ? actions_[0].getDuration() / duration : 0;
		last_ = -1;
	}

	public void stop() {
		if (last_ != -1)
			actions_[last_].stop();
	}

	public void update(float t) {
		int found;
		float newT;
		if (t >= split_) {
			found = 1;
			newT = split_ == 1 ? 1 : (t - split_) / (1 - split_);
		} else {
			found = 0;
			newT = split_ != 0 ? t / split_ : 1;
		}
		if (last_ == -1 && found == 1) {
			actions_[0].startWithTarget(target);
			actions_[0].update(1);
			actions_[0].stop();
		}
		if (last_ != found) {
			if (last_ != -1) {
				actions_[last_].update(1);
				actions_[last_].stop();
			}
			actions_[found].startWithTarget(target);
		}
		actions_[found].update(Math.min(1, newT));
		last_ = found;
	}
}
