// Stand-in for the cocos2d-android engine: a texture, here only the asset name and pixel size of
// the image (nothing is uploaded to GL).
package org.cocos2d.opengl;

public class CCTexture2D {
	private final String name_;
	private final int width_;
	private final int height_;

	public CCTexture2D(String name, int width, int height) {
		name_ = name;
		width_ = width;
		height_ = height;
	}

	public int getWidth() {
		return width_;
	}

	public int getHeight() {
		return height_;
	}

	public String toString() {
		return name_;
	}
}
