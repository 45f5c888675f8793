// Stand-in for the cocos2d-android engine: a text label. It keeps its text, font name, size and
// style; its content size is an estimate from the text length and font size.
package org.cocos2d.nodes;

public class CCLabel extends CCSprite {
	private String string_;
	private final String fontName_;
	private final float fontSize_;
	private final int fontStyle_;

	protected CCLabel(String text, String fontName, float fontSize, int fontStyle) {
		fontName_ = fontName;
		fontSize_ = fontSize;
		fontStyle_ = fontStyle;
		setString(text);
	}

	public static CCLabel makeLabel(String text, String fontName, float fontSize) {
		return new CCLabel(text, fontName, fontSize, 0);
	}

	// fontStyle is an android.graphics.Typeface style (1 = bold).
	public static CCLabel makeLabel(String text, String fontName, float fontSize, int fontStyle) {
		return new CCLabel(text, fontName, fontSize, fontStyle);
	}

	public void setString(CharSequence text) {
		string_ = text == null ? "" : text.toString();
		setContentSize(string_.length() * fontSize_ * 0.6f, fontSize_ * 1.2f);
	}

	public String getString() {
		return string_;
	}

	public String getFontName() {
		return fontName_;
	}

	public float getFontSize() {
		return fontSize_;
	}

	public int getFontStyle() {
		return fontStyle_;
	}
}
