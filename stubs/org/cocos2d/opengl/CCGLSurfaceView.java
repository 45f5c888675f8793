// Stand-in for the cocos2d-android engine: the engine's view. Here a plain Android View (no GL)
// that hands its touches to the director.
package org.cocos2d.opengl;

import org.cocos2d.nodes.CCDirector;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
	}

	public boolean onTouchEvent(MotionEvent event) {
		CCDirector.sharedDirector().onTouchEvent(event);
		return true;
	}
}
