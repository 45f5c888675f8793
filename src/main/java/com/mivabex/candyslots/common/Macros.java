package com.mivabex.candyslots.common;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

public class Macros {
	/**
	 * The window's size over the 480 x 320 design size; set by the activity at start.
	 */
	public static CGSize m_szScale = CGSize.make(1, 1);

	/**
	 * A new scene holding next replaces the running scene.
	 */
	public static void REPLACE_LAYER(CCLayer current, CCLayer next) {
		CCScene scene = CCScene.node();
		scene.addChild(next);
		CCDirector.sharedDirector().replaceScene(scene);
	}

	/**
	 * Centres node on the screen and adds it to parent.
	 */
	public static void LOCATE_NODE_CENTER(CCNode parent, CCNode node) {
		CGSize winSize = CCDirector.sharedDirector().winSize();
		// Centre in window points; unlike LOCATE_NODE, no design scaling is applied.
		node.setPosition(winSize.width / 2, winSize.height / 2);
		parent.addChild(node);
	}

	/**
	 * Places node at a position given in design coordinates, scaled to the window.
	 */
	public static void LOCATE_NODE(CCNode node, float x, float y) {
		// With a 960 x 640 window, design point (240, 160) lands at (480, 320).
		node.setPosition(x * m_szScale.width, y * m_szScale.height);
	}

	/**
	 * Places node at a position in its parent's own coordinates, unscaled.
	 */
	public static void POSITION_NODE(CCNode node, float x, float y) {
		node.setPosition(x, y);
	}

	/**
	 * Stretches node vertically by the window's aspect over the design aspect.
	 */
	public static void CORRECT_SCALE_Y(CCNode node) {
		// A 960 x 480 window gives scale 2 x 1.5, so scaleY is multiplied by 0.75; at 480 x 320 it
		// is unchanged.
		node.setScaleY(node.getScaleY() * m_szScale.height / m_szScale.width);
	}
}
