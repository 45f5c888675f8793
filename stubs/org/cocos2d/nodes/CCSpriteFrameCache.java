// Stand-in for the cocos2d-android engine: the sprite-frame cache, filled from the frame names
// and sizes a sprite-sheet plist asset lists.
package org.cocos2d.nodes;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

import android.util.Log;

public class CCSpriteFrameCache {
	private static CCSpriteFrameCache sharedSpriteFrameCache_;
	private static final Pattern FRAME = Pattern.compile("\\G\\s*<key>([^<]*)</key>\\s*<dict>(.*?)</dict>", Pattern.DOTALL);
	private static final Pattern RECT = Pattern.compile("<key>(?:frame|textureRect)</key>\\s*<string>\\s*\\{\\s*\\{([^,]+),([^}]+)\\}\\s*,\\s*\\{([^,]+),([^}]+)\\}\\s*\\}\\s*</string>");
	private static final Pattern SOURCE = Pattern.compile("<key>(?:sourceSize|spriteSourceSize)</key>\\s*<string>\\s*\\{([^,]+),([^}]+)\\}\\s*</string>");
	private static final Pattern NUMBER = Pattern.compile("<key>(x|y|width|height|originalWidth|originalHeight)</key>\\s*<(?:real|integer)>([^<]+)<");

	private final LinkedHashMap<String, CCSpriteFrame> frames_ = new LinkedHashMap<String, CCSpriteFrame>();

	public static CCSpriteFrameCache sharedSpriteFrameCache() {
		if (sharedSpriteFrameCache_ == null)
			sharedSpriteFrameCache_ = new CCSpriteFrameCache();
		return sharedSpriteFrameCache_;
	}

	// Throws when the plist asset is missing.
	public void addSpriteFrames(String plist) {
		// The engine's addSpriteFrames also loads the sheet's texture into the texture cache, and
		// its frames refer to that texture. This stub keeps only each frame's name, rectangle and
		// original size, and never opens the sheet image.
		String text = new String(CCDirector.sharedDirector().readAsset(plist), StandardCharsets.UTF_8);
		int at = text.indexOf("<key>frames</key>");
		int dict = at < 0 ? -1 : text.indexOf("<dict>", at);
		if (dict < 0)
			throw new RuntimeException("cocos2d: no frames in " + plist);
		Matcher m = FRAME.matcher(text);
		m.region(dict + "<dict>".length(), text.length());
		while (m.find()) {
			String name = m.group(1), body = m.group(2);
			float x = 0, y = 0, w = 0, h = 0, ow = -1, oh = -1;
			Matcher r = RECT.matcher(body);
			if (r.find()) {
				x = num(r.group(1));
				y = num(r.group(2));
				w = num(r.group(3));
				h = num(r.group(4));
			}
			Matcher n = NUMBER.matcher(body);
			while (n.find()) {
				float v = num(n.group(2));
				switch (n.group(1)) {
				case "x": x = v; break;
				case "y": y = v; break;
				case "width": w = v; break;
				case "height": h = v; break;
				case "originalWidth": ow = Math.abs(v); break;
				default: oh = Math.abs(v); break;
				}
			}
			Matcher s = SOURCE.matcher(body);
			if (s.find()) {
				ow = num(s.group(1));
				oh = num(s.group(2));
			}
			if (ow < 0 || oh < 0) {
				ow = w;
				oh = h;
			}
			frames_.put(name, new CCSpriteFrame(name, CGRect.make(x, y, w, h), CGSize.make(ow, oh)));
		}
	}

	private static float num(String s) {
		return Float.parseFloat(s.trim());
	}

	// null (and a log line) when no frame has that name, as in the engine.
	public CCSpriteFrame spriteFrameByName(String name) {
		CCSpriteFrame frame = frames_.get(name);
		if (frame == null)
			Log.w("cocos2d", "CCSpriteFrameCache: frame not found: " + name);
		return frame;
	}

	// Drops the frames that the plist asset lists.
	public void removeSpriteFrames(String plist) {
		CCSpriteFrameCache listed = new CCSpriteFrameCache();
		listed.addSpriteFrames(plist);
		frames_.keySet().removeAll(listed.frames_.keySet());
	}
}
