// Stand-in for the cocos2d-android engine: the director. It holds the scene stack, runs the frame
// loop on the main looper (a Handler posting one frame every animation interval; each frame ticks
// the timers and actions of running nodes) and hands touches from the engine's view to the
// running scene's touch-enabled layers and menus. Nothing is drawn.
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.CCScheduler;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class CCDirector {
	private static CCDirector sharedDirector_;

	private View view_;
	private Activity activity_;
	private final ArrayList<CCScene> scenes_ = new ArrayList<CCScene>();
	private CCScene runningScene_;
	private double animationInterval_ = 1.0 / 60;
	private boolean paused_;
	private boolean animating_;
	private long lastTime_;
	private Handler handler_;
	private CCLayer touchTarget_;

	private final Runnable frame_ = new Runnable() {
		public void run() {
			mainLoop();
		}
	};

	protected CCDirector() {
	}

	public static CCDirector sharedDirector() {
		if (sharedDirector_ == null)
			sharedDirector_ = new CCDirector();
		return sharedDirector_;
	}

	// The view's Context is taken as the activity.
	public void attachInView(View view) {
		view_ = view;
		Context c = view.getContext();
		while (!(c instanceof Activity) && c instanceof ContextWrapper)
			c = ((ContextWrapper) c).getBaseContext();
		activity_ = c instanceof Activity ? (Activity) c : null;
	}

	public View getOpenGLView() {
		return view_;
	}

	public Activity getActivity() {
		return activity_;
	}

	// The attached view's size once it is laid out, else the display's.
	public CGSize winSize() {
		if (view_ != null && view_.getWidth() > 0)
			return CGSize.make(view_.getWidth(), view_.getHeight());
		DisplayMetrics dm = activity_ != null ? activity_.getResources().getDisplayMetrics()
				: Resources.getSystem().getDisplayMetrics();
		return CGSize.make(dm.widthPixels, dm.heightPixels);
	}

	// Screen (y down) to GL (y up) and back.
	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.ccp(p.x, winSize().height - p.y);
	}

	public CGPoint convertToUI(CGPoint p) {
		return CGPoint.ccp(p.x, winSize().height - p.y);
	}

	// Scenes. Changes apply at once: the outgoing scene exits, the incoming one enters.

	public CCScene getRunningScene() {
		return runningScene_;
	}

	public void runWithScene(CCScene scene) {
		if (runningScene_ != null) {
			replaceScene(scene);
			return;
		}
		pushScene(scene);
		if (!paused_)
			startAnimation();
	}

	/**
	 * The engine makes this switch at the start of the next frame; here it happens during the
	 * call.
	 */
	public void replaceScene(CCScene scene) {
		if (scenes_.isEmpty()) {
			runWithScene(scene);
			return;
		}
		CCScene old = scenes_.remove(scenes_.size() - 1);
		old.onExit();
		old.cleanup();
		enter(scene);
	}

	// The scene below stops (exits) until it is popped back.
	public void pushScene(CCScene scene) {
		if (runningScene_ != null)
			runningScene_.onExit();
		enter(scene);
	}

	// Popping the last scene ends the director and finishes the activity.
	public void popScene() {
		if (scenes_.isEmpty())
			return;
		CCScene old = scenes_.remove(scenes_.size() - 1);
		old.onExit();
		old.cleanup();
		runningScene_ = null;
		touchTarget_ = null;
		if (scenes_.isEmpty()) {
			Activity activity = activity_;
			end();
			if (activity != null)
				activity.finish();
			return;
		}
		runningScene_ = scenes_.get(scenes_.size() - 1);
		runningScene_.onEnter();
	}

	private void enter(CCScene scene) {
		scenes_.add(scene);
		runningScene_ = scene;
		touchTarget_ = null;
		scene.onEnter();
	}

	public void pause() {
		paused_ = true;
		stopAnimation();
	}

	public void resume() {
		paused_ = false;
		if (runningScene_ != null)
			startAnimation();
	}

	// Stops the loop, exits the running scene and drops every scene, timer and action.
	public void end() {
		stopAnimation();
		if (runningScene_ != null)
			runningScene_.onExit();
		for (CCScene scene : scenes_)
			scene.cleanup();
		scenes_.clear();
		runningScene_ = null;
		touchTarget_ = null;
		paused_ = false;
		CCScheduler.sharedScheduler().reset();
	}

	// Frame loop

	private void startAnimation() {
		stopAnimation();
		animating_ = true;
		lastTime_ = SystemClock.uptimeMillis();
		handler_ = new Handler(Looper.getMainLooper());
		handler_.postDelayed(frame_, intervalMillis());
	}

	private void stopAnimation() {
		animating_ = false;
		if (handler_ != null)
			handler_.removeCallbacks(frame_);
	}

	private long intervalMillis() {
		return Math.max(1, Math.round(animationInterval_ * 1000));
	}

	private void mainLoop() {
		if (!animating_)
			return;
		long now = SystemClock.uptimeMillis();
		float dt = Math.max(0, now - lastTime_) / 1000f;
		lastTime_ = now;
		CCScheduler.sharedScheduler().tick(dt);
		if (animating_)
			handler_.postDelayed(frame_, intervalMillis());
	}

	// Touches: on DOWN the visible touch-enabled layers are asked topmost first until one claims
	// the touch; that one gets the MOVE, UP and CANCEL that follow.
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchTarget_ = null;
			if (runningScene_ == null)
				break;
			List<CCLayer> layers = new ArrayList<CCLayer>();
			collectTouchLayers(runningScene_, layers);
			for (int i = layers.size() - 1; i >= 0; i--) {
				if (layers.get(i).ccTouchesBegan(event)) {
					touchTarget_ = layers.get(i);
					break;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchTarget_ != null)
				touchTarget_.ccTouchesMoved(event);
			break;
		case MotionEvent.ACTION_UP: {
			CCLayer target = touchTarget_;
			touchTarget_ = null;
			if (target != null)
				target.ccTouchesEnded(event);
			break;
		}
		case MotionEvent.ACTION_CANCEL: {
			CCLayer target = touchTarget_;
			touchTarget_ = null;
			if (target != null)
				target.ccTouchesCancelled(event);
			break;
		}
		default:
			break;
		}
		return true;
	}

	// Draw order: children with z < 0, the node, then the other children.
	private static void collectTouchLayers(CCNode node, List<CCLayer> out) {
		if (!node.getVisible())
			return;
		List<CCNode> children = node.getChildren();
		for (CCNode child : children)
			if (child.getZOrder() < 0)
				collectTouchLayers(child, out);
		if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled())
			out.add((CCLayer) node);
		for (CCNode child : children)
			if (child.getZOrder() >= 0)
				collectTouchLayers(child, out);
	}

	// Reads an asset of the attached activity; a missing one throws, naming the file.
	public byte[] readAsset(String name) {
		if (activity_ == null)
			throw new RuntimeException("cocos2d: no activity to load " + name + " from");
		try (InputStream in = activity_.getAssets().open(name)) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new RuntimeException("cocos2d: cannot open asset " + name, e);
		}
	}
}
