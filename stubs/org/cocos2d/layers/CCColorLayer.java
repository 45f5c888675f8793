// Stand-in for the cocos2d-android engine: a layer filled with one colour (kept, not drawn).
package org.cocos2d.layers;

import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer {
	private ccColor3B color_;

	protected CCColorLayer(ccColor4B color, float width, float height) {
		color_ = ccColor3B.ccc3(color.r, color.g, color.b);
		setOpacity(color.a);
		setContentSize(width, height);
	}

	public static CCColorLayer node(ccColor4B color, float width, float height) {
		return new CCColorLayer(color, width, height);
	}
}
