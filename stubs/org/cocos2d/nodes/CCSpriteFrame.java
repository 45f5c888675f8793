// Stand-in for the cocos2d-android engine: one named frame of a sprite sheet (its rectangle in
// the sheet and its size).
package org.cocos2d.nodes;

import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCSpriteFrame {
	private final String name_;
	private final CGRect rect_;
	private final CGSize originalSize_;

	public CCSpriteFrame(String name, CGRect rect, CGSize originalSize) {
		name_ = name;
		rect_ = rect;
		originalSize_ = originalSize;
	}

	public CGSize getOriginalSize() {
		return CGSize.make(originalSize_.width, originalSize_.height);
	}

	public String toString() {
		return name_;
	}
}
