// Stand-in for the cocos2d-android engine: a named list of sprite frames shown one after the
// other, each for the same delay.
package org.cocos2d.nodes;

import java.util.ArrayList;

public class CCAnimation {
	private final String name_;
	private final float delay_;
	private final ArrayList<CCSpriteFrame> frames_;

	protected CCAnimation(String name, float delay, ArrayList<CCSpriteFrame> frames) {
		name_ = name;
		delay_ = delay;
		frames_ = frames;
	}

	public static CCAnimation animation(String name, float delay, ArrayList<CCSpriteFrame> frames) {
		return new CCAnimation(name, delay, frames);
	}

	public void addFrame(CCSpriteFrame frame) {
		frames_.add(frame);
	}

	public String getName() {
		return name_;
	}

	public float getDelay() {
		return delay_;
	}

	public ArrayList<CCSpriteFrame> getFrames() {
		return frames_;
	}
}
