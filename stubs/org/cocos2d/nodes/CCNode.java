// Stand-in for the cocos2d-android engine: the scene-graph node (children by z-order, tags,
// transform, visibility, timers and actions). Nothing is drawn.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.CCScheduler;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	public static final int kCCNodeTagInvalid = -1;

	protected List<CCNode> children_ = new ArrayList<CCNode>();
	protected boolean visible_ = true;
	// false for layers, scenes and menus: their position is their bottom-left corner.
	protected boolean isRelativeAnchorPoint_ = true;

	private CCNode parent_;
	private int zOrder_;
	private int tag_ = kCCNodeTagInvalid;
	private final CGPoint position_ = CGPoint.zero();
	private final CGPoint anchorPoint_ = CGPoint.zero();
	private final CGSize contentSize_ = CGSize.zero();
	private float scaleX_ = 1;
	private float scaleY_ = 1;
	private float rotation_;
	private int opacity_ = 255;
	private boolean isRunning_;

	public CCNode() {
	}

	// Children

	public CCNode addChild(CCNode child) {
		return addChild(child, child.zOrder_, child.tag_);
	}

	public CCNode addChild(CCNode child, int z) {
		return addChild(child, z, child.tag_);
	}

	// A child that already has a parent stays in the old parent's list too; its parent becomes
	// this node. Equal z keeps insertion order.
	public CCNode addChild(CCNode child, int z, int tag) {
		int i = 0;
		while (i < children_.size() && children_.get(i).zOrder_ <= z)
			i++;
		children_.add(i, child);
		child.zOrder_ = z;
		child.tag_ = tag;
		child.parent_ = this;
		if (isRunning_)
			child.onEnter();
		return this;
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (!children_.remove(child) || child.parent_ != this)
			return;
		if (child.isRunning_)
			child.onExit();
		if (cleanup)
			child.cleanup();
		child.parent_ = null;
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent_ != null)
			parent_.removeChild(this, cleanup);
	}

	public void removeSelf() {
		removeFromParentAndCleanup(true);
	}

	public List<CCNode> getChildren() {
		return children_;
	}

	public CCNode getParent() {
		return parent_;
	}

	public int getZOrder() {
		return zOrder_;
	}

	public void setTag(int tag) {
		tag_ = tag;
	}

	public int getTag() {
		return tag_;
	}

	// Life cycle

	public void onEnter() {
		// Children enter before this node is marked running. In the engine, onEnter also resumes
		// the node's timers and actions, and onExit pauses them; this stub does neither here, so
		// entering or exiting leaves the node's scheduler entries as they were.
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.onEnter();
		isRunning_ = true;
	}

	public void onExit() {
		isRunning_ = false;
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.onExit();
	}

	public boolean isRunning() {
		return isRunning_;
	}

	// Stops this node's and its children's timers and actions.
	public void cleanup() {
		stopAllActions();
		unscheduleAllSelectors();
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.cleanup();
	}

	// Geometry

	public void setPosition(float x, float y) {
		position_.set(x, y);
	}

	public void setPosition(CGPoint p) {
		position_.set(p.x, p.y);
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(position_.x, position_.y);
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint_.set(x, y);
	}

	public void setAnchorPoint(CGPoint p) {
		anchorPoint_.set(p.x, p.y);
	}

	public CGPoint getAnchorPoint() {
		return CGPoint.ccp(anchorPoint_.x, anchorPoint_.y);
	}

	public void setContentSize(CGSize size) {
		setContentSize(size.width, size.height);
	}

	public void setContentSize(float w, float h) {
		contentSize_.width = w;
		contentSize_.height = h;
	}

	public CGSize getContentSize() {
		return CGSize.make(contentSize_.width, contentSize_.height);
	}

	public void setScale(float s) {
		scaleX_ = s;
		scaleY_ = s;
	}

	public float getScale() {
		return scaleX_;
	}

	public void setScaleX(float s) {
		scaleX_ = s;
	}

	public float getScaleX() {
		return scaleX_;
	}

	public void setScaleY(float s) {
		scaleY_ = s;
	}

	public float getScaleY() {
		return scaleY_;
	}

	// Degrees, clockwise.
	public void setRotation(float degrees) {
		rotation_ = degrees;
	}

	public float getRotation() {
		return rotation_;
	}

	public void setVisible(boolean visible) {
		visible_ = visible;
	}

	public boolean getVisible() {
		return visible_;
	}

	public void setOpacity(int opacity) {
		opacity_ = opacity;
	}

	public int getOpacity() {
		return opacity_;
	}

	// The node's rectangle in its parent's space.
	public CGRect getBoundingBox() {
		float[] t = nodeToParentTransform();
		float w = contentSize_.width, h = contentSize_.height;
		float[] xs = { t[4], t[0] * w + t[4], t[2] * h + t[4], t[0] * w + t[2] * h + t[4] };
		float[] ys = { t[5], t[1] * w + t[5], t[3] * h + t[5], t[1] * w + t[3] * h + t[5] };
		float minX = Math.min(Math.min(xs[0], xs[1]), Math.min(xs[2], xs[3]));
		float maxX = Math.max(Math.max(xs[0], xs[1]), Math.max(xs[2], xs[3]));
		float minY = Math.min(Math.min(ys[0], ys[1]), Math.min(ys[2], ys[3]));
		float maxY = Math.max(Math.max(ys[0], ys[1]), Math.max(ys[2], ys[3]));
		return CGRect.make(minX, minY, maxX - minX, maxY - minY);
	}

	// A point in this node's space (origin at the bottom-left of its content) to world space.
	public CGPoint convertToWorldSpace(CGPoint p) {
		return apply(nodeToWorldTransform(), p);
	}

	public CGPoint convertToNodeSpace(CGPoint p) {
		float[] t = nodeToWorldTransform();
		float det = t[0] * t[3] - t[1] * t[2];
		float[] inv = { t[3] / det, -t[1] / det, -t[2] / det, t[0] / det,
				(t[2] * t[5] - t[3] * t[4]) / det, (t[1] * t[4] - t[0] * t[5]) / det };
		return apply(inv, p);
	}

	// Affine transforms as {a, b, c, d, tx, ty}: x' = a*x + c*y + tx, y' = b*x + d*y + ty.
	private float[] nodeToParentTransform() {
		float ax = anchorPoint_.x * contentSize_.width;
		float ay = anchorPoint_.y * contentSize_.height;
		double r = -Math.toRadians(rotation_);
		float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
		float a = cos * scaleX_, b = sin * scaleX_, c = -sin * scaleY_, d = cos * scaleY_;
		float tx = position_.x, ty = position_.y;
		if (!isRelativeAnchorPoint_) {
			tx += ax;
			ty += ay;
		}
		tx -= a * ax + c * ay;
		ty -= b * ax + d * ay;
		return new float[] { a, b, c, d, tx, ty };
	}

	private float[] nodeToWorldTransform() {
		float[] t = nodeToParentTransform();
		for (CCNode p = parent_; p != null; p = p.parent_) {
			float[] q = p.nodeToParentTransform();
			t = new float[] { q[0] * t[0] + q[2] * t[1], q[1] * t[0] + q[3] * t[1],
					q[0] * t[2] + q[2] * t[3], q[1] * t[2] + q[3] * t[3],
					q[0] * t[4] + q[2] * t[5] + q[4], q[1] * t[4] + q[3] * t[5] + q[5] };
		}
		return t;
	}

	private static CGPoint apply(float[] t, CGPoint p) {
		return CGPoint.ccp(t[0] * p.x + t[2] * p.y + t[4], t[1] * p.x + t[3] * p.y + t[5]);
	}

	// Timers: the named public method(float dt) is called by reflection.

	public void schedule(String selector) {
		schedule(selector, 0);
	}

	public void schedule(String selector, float interval) {
		CCScheduler.sharedScheduler().schedule(this, selector, interval);
	}

	public void unschedule(String selector) {
		CCScheduler.sharedScheduler().unschedule(this, selector);
	}

	public void unscheduleAllSelectors() {
		CCScheduler.sharedScheduler().unscheduleAll(this);
	}

	public void scheduleUpdate() {
		CCScheduler.sharedScheduler().scheduleUpdate(this);
	}

	// Called every frame after scheduleUpdate().
	public void update(float dt) {
	}

	// Actions

	public CCAction runAction(CCAction action) {
		CCScheduler.sharedScheduler().addAction(action, this);
		return action;
	}

	public void stopAllActions() {
		CCScheduler.sharedScheduler().removeAllActions(this);
	}
}
