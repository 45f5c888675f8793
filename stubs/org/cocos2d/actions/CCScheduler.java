// Stand-in for the cocos2d-android engine: the scheduler and action manager the director ticks
// once a frame. Timers and actions of a node only run while the node is running (between its
// onEnter and onExit).
package org.cocos2d.actions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCScheduler {
	private static CCScheduler sharedScheduler_;

	private static class Timer {
		Method method;
		float interval;
		float elapsed;
	}

	private static class Entry {
		CCNode node;
		CCAction action;
	}

	private final Map<CCNode, Map<String, Timer>> timers_ = new LinkedHashMap<CCNode, Map<String, Timer>>();
	private final List<CCNode> updates_ = new ArrayList<CCNode>();
	private final List<Entry> actions_ = new ArrayList<Entry>();

	public static CCScheduler sharedScheduler() {
		if (sharedScheduler_ == null)
			sharedScheduler_ = new CCScheduler();
		return sharedScheduler_;
	}

	// Scheduling a selector that is already scheduled only changes its interval.
	public void schedule(CCNode node, String selector, float interval) {
		Map<String, Timer> map = timers_.get(node);
		if (map == null) {
			map = new LinkedHashMap<String, Timer>();
			timers_.put(node, map);
		}
		Timer t = map.get(selector);
		if (t == null) {
			t = new Timer();
			t.method = method(node, selector, float.class);
			map.put(selector, t);
		}
		t.interval = interval;
	}

	public void unschedule(CCNode node, String selector) {
		Map<String, Timer> map = timers_.get(node);
		if (map != null) {
			map.remove(selector);
			if (map.isEmpty())
				timers_.remove(node);
		}
	}

	public void scheduleUpdate(CCNode node) {
		if (!updates_.contains(node))
			updates_.add(node);
	}

	public void unscheduleAll(CCNode node) {
		timers_.remove(node);
		updates_.remove(node);
	}

	public void addAction(CCAction action, CCNode node) {
		Entry e = new Entry();
		e.node = node;
		e.action = action;
		actions_.add(e);
		action.startWithTarget(node);
	}

	public void removeAllActions(CCNode node) {
		for (Entry e : new ArrayList<Entry>(actions_)) {
			if (e.node == node) {
				actions_.remove(e);
				e.action.stop();
			}
		}
	}

	// One frame: update() of nodes that asked for it, then due timers (each at most once), then
	// the actions.
	public void tick(float dt) {
		for (CCNode node : new ArrayList<CCNode>(updates_)) {
			if (node.isRunning() && updates_.contains(node))
				node.update(dt);
		}
		for (CCNode node : new ArrayList<CCNode>(timers_.keySet())) {
			Map<String, Timer> map = timers_.get(node);
			if (map == null || !node.isRunning())
				continue;
			for (Map.Entry<String, Timer> me : new ArrayList<Map.Entry<String, Timer>>(map.entrySet())) {
				Timer t = me.getValue();
				Map<String, Timer> now = timers_.get(node);
				if (now == null || now.get(me.getKey()) != t)
					continue;
				t.elapsed += dt;
				if (t.elapsed >= t.interval) {
					float elapsed = t.elapsed;
					t.elapsed = 0;
					// What the callback throws reaches tick's caller, unlike cocos2d-android,
					// whose timer catches it and prints the trace.
					invoke(node, t.method, Float.valueOf(elapsed));
				}
			}
		}
		for (Entry e : new ArrayList<Entry>(actions_)) {
			if (!actions_.contains(e) || !e.node.isRunning())
				continue;
			e.action.step(dt);
			if (actions_.contains(e) && e.action.isDone()) {
				actions_.remove(e);
				e.action.stop();
			}
		}
	}

	// Drops every timer and action (the director ends).
	public void reset() {
		timers_.clear();
		updates_.clear();
		actions_.clear();
	}

	public static Method method(Object target, String name, Class<?>... types) {
		try {
			Method m = target.getClass().getMethod(name, types);
			m.setAccessible(true);
			return m;
		} catch (NoSuchMethodException e) {
			throw new RuntimeException("cocos2d: " + target.getClass().getName() + " has no public method " + name, e);
		}
	}

	// Calls the method; what it throws reaches the caller (checked exceptions wrapped).
	public static Object invoke(Object target, Method m, Object... args) {
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
