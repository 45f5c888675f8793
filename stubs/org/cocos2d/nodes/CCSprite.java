// Stand-in for the cocos2d-android engine: a sprite showing a texture loaded from the app's
// assets. Its content size is the image's pixel size; nothing is drawn.
package org.cocos2d.nodes;

import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.ccColor3B;

import android.graphics.BitmapFactory;

public class CCSprite extends CCNode {
	private static final HashMap<String, CCTexture2D> textures_ = new HashMap<String, CCTexture2D>();

	private CCTexture2D texture_;
	private CCSpriteFrame displayFrame_;
	private ccColor3B color_ = ccColor3B.ccWHITE;

	protected CCSprite() {
		setAnchorPoint(0.5f, 0.5f);
	}

	// Throws when the asset is missing.
	public static CCSprite sprite(String name) {
		CCSprite sprite = new CCSprite();
		CCTexture2D texture = texture(name);
		sprite.texture_ = texture;
		sprite.setContentSize(texture.getWidth(), texture.getHeight());
		return sprite;
	}

	// Like the engine, this swaps the image but keeps the sprite's size.
	public void setTexture(CCTexture2D texture) {
		texture_ = texture;
	}

	public CCTexture2D getTexture() {
		return texture_;
	}

	/**
	 * The frame is not shown here; the engine also switches the sprite to the frame's texture
	 * rectangle.
	 */
	public void setDisplayFrame(CCSpriteFrame frame) {
		displayFrame_ = frame;
		if (frame != null)
			setContentSize(frame.getOriginalSize());
	}

	public CCSpriteFrame getDisplayFrame() {
		return displayFrame_;
	}

	public void setColor(ccColor3B color) {
		color_ = color;
	}

	// Textures are cached by name; the size is read from the PNG header, or decoded (bounds only)
	// for other formats.
	private static CCTexture2D texture(String name) {
		CCTexture2D texture = textures_.get(name);
		if (texture != null)
			return texture;
		byte[] data = CCDirector.sharedDirector().readAsset(name);
		int w, h;
		if (data.length >= 24 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
			w = readInt(data, 16);
			h = readInt(data, 20);
		} else {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			w = options.outWidth;
			h = options.outHeight;
		}
		if (w <= 0 || h <= 0)
			throw new RuntimeException("cocos2d: could not read the image " + name);
		texture = new CCTexture2D(name, w, h);
		textures_.put(name, texture);
		return texture;
	}

	private static int readInt(byte[] b, int i) {
		return ((b[i] & 0xff) << 24) | ((b[i + 1] & 0xff) << 16) | ((b[i + 2] & 0xff) << 8) | (b[i + 3] & 0xff);
	}
}
