// Stand-in for the cocos2d-android engine: a menu item that shows one of its sub-items and, when
// activated, moves to the next one (wrapping) before calling its selector.
package org.cocos2d.menus;

import java.util.ArrayList;
import java.util.Arrays;

public class CCMenuItemToggle extends CCMenuItem {
	private final ArrayList<CCMenuItem> subItems_;
	private int selectedIndex_;

	protected CCMenuItemToggle(Object target, String selector, CCMenuItem... items) {
		super(target, selector);
		subItems_ = new ArrayList<CCMenuItem>(Arrays.asList(items));
		setSelectedIndex(0);
	}

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		return new CCMenuItemToggle(target, selector, items);
	}

	public void setSelectedIndex(int index) {
		selectedIndex_ = index;
		setContentSize(subItems_.get(index).getContentSize());
	}

	public int getSelectedIndex() {
		return selectedIndex_;
	}

	public CCMenuItem selectedItem() {
		return subItems_.get(selectedIndex_);
	}

	public void selected() {
		super.selected();
		selectedItem().selected();
	}

	public void unselected() {
		super.unselected();
		selectedItem().unselected();
	}

	public void setIsEnabled(boolean enabled) {
		super.setIsEnabled(enabled);
		for (CCMenuItem item : subItems_)
			item.setIsEnabled(enabled);
	}

	public void activate() {
		if (isEnabled())
			setSelectedIndex((selectedIndex_ + 1) % subItems_.size());
		super.activate();
	}
}
