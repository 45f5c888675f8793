// Stand-in for the cocos2d-android engine: a text label in a bitmap font. It opens its .fnt asset
// (a missing one throws) and keeps its text; its size is estimated from the font's line height.
package org.cocos2d.opengl;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCBitmapFontAtlas extends CCNode {
	private String string_;
	private float lineHeight_ = 32;

	protected CCBitmapFontAtlas(String text, String fntFile) {
		setAnchorPoint(0.5f, 0.5f);
		String fnt = new String(CCDirector.sharedDirector().readAsset(fntFile), StandardCharsets.UTF_8);
		Matcher m = Pattern.compile("lineHeight=(\\d+)").matcher(fnt);
		if (m.find())
			lineHeight_ = Integer.parseInt(m.group(1));
		setString(text);
	}

	public static CCBitmapFontAtlas bitmapFontAtlas(String text, String fntFile) {
		return new CCBitmapFontAtlas(text, fntFile);
	}

	public void setString(String text) {
		string_ = text == null ? "" : text;
		// Width is taken as half a line height per character, whereas the engine sums the widths
		// of the actual glyphs.
		setContentSize(string_.length() * lineHeight_ * 0.5f, lineHeight_);
	}

	public String getString() {
		return string_;
	}
}
