/*
 * Builds cocos2d animate actions from frames named by a base name plus a two-digit index, fetched
 * from the shared sprite-frame cache via ResourceManager. The shorter getAnimate overloads fill in
 * defaults (offset 1, startIndex equal to offset, frames added) and pass them to the six-argument
 * form.
 */
package com.mivabex.candyslots.common;

import java.util.ArrayList;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSpriteFrame;

public class Common {
	public static CCAnimate getAnimate(String animName, int frameCount, float delay){
		return getAnimate(animName, 1, frameCount, delay);
	}
	public static CCAnimate getAnimate(String animName, int offset, int frameCount, float delay){
		return getAnimate(animName, offset, frameCount, offset, delay);
	}
	public static CCAnimate getAnimate(String animName, int offset, int frameCount, int startIndex, float delay){
		return getAnimate(animName, offset, frameCount, startIndex, delay, true);
	}
	/**
	 * Adds frames startIndex..frameCount first, then wraps to offset..startIndex-1. For example,
	 * offset 1, frameCount 4 and startIndex 3 give 03, 04, 01, 02.
	 */
	public static CCAnimate getAnimate(String animName, int offset, int frameCount, int startIndex, float delay, boolean addFrames){
		CCAnimation anim = CCAnimation.animation(animName, delay, new ArrayList<CCSpriteFrame>());
		for(int i = startIndex; i <= frameCount; i++){
			// %02d pads the index to two digits, so "spin" with index 7 looks up "spin07.png".
			addFrameWithName(anim, String.format("%s%02d", animName, i), addFrames);
		}
		for(int i = offset; i < startIndex; i++){
			addFrameWithName(anim, String.format("%s%02d", animName, i), addFrames);
		}
		return CCAnimate.action(anim);
	}
	public static void addFrameWithName(CCAnimation anim, String frameName, boolean addFrames){
		ResourceManager resourceManager = ResourceManager.sharedResourceManager();
		// When addFrames is false, no frame is added and the animation stays empty.
		if(addFrames)
			anim.addFrame(resourceManager.getSpriteFrameWithName(frameName));
	}
	public static float adjustScale(){
		return 1.0f;
	}
}
