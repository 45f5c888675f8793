/*
 * A single-item menu that puts a bitmap-font title on a two-sprite button and pulses the button's
 * scale as it is touched. The static factory builds the item, places the label and wraps the item
 * in the menu. The constructor stores the item's scale in scaleFactor, which both animations
 * multiply into their durations and target scales. Touch-began selects and grows the item under
 * the finger, touch-moved switches or drops that selection, touch-ended activates and shrinks it,
 * and touch-cancelled only shrinks it. titleLabel is set only by the factory, so setString works
 * only on buttons built by button().
 */
package com.mivabex.candyslots.Controls;

import android.view.MotionEvent;

import com.mivabex.candyslots.common.Macros;

import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class GrowTextButton extends CCMenu {
	private float scaleFactor;
	
	public GrowTextButton(CCMenuItem... items) {
		super(items);
		// Reads the first item, so at least one item must be passed; an empty array throws here.
		scaleFactor = items[0].getScale();
	}

	
	public static GrowTextButton button(String title, String normal, String selected, CCNode target, String selector, boolean centred) {
		CCSprite normalSprite = CCSprite.sprite(normal);
		CCSprite selectedSprite = CCSprite.sprite(selected);
		CCMenuItem item = CCMenuItemSprite.item(normalSprite, selectedSprite, target, selector);		
		
		CCBitmapFontAtlas label = CCBitmapFontAtlas.bitmapFontAtlas(title, "shadowFont.fnt");
		
		// When centred is false the label is left-anchored and sits 20 in from the item's left edge;
		// when true it stays centred on the item.
		if(!centred)
			label.setAnchorPoint(CGPoint.ccp(0f, 0.5f));
		
		// The label is positioned from the item's own width and height, so it follows whatever
		// sprite size the normal image has.
		CGRect rect = item.rect();
		CGSize size = CGSize.make(CGRect.width(rect), CGRect.height(rect));
		
		if(!centred)
			Macros.POSITION_NODE(label, 20, size.height/2-17);
		else
			Macros.POSITION_NODE(label, size.width/2, size.height/2);
		
		item.addChild(label);
		// Scale correction runs before the constructor, so scaleFactor captures the corrected
		// scale rather than the default one.
		Macros.CORRECT_SCALE_Y(item);
		
		GrowTextButton retVal = new GrowTextButton(item);
		retVal.titleLabel = label;
		return retVal;
	}

	public CCMenuItem itemForTouch(MotionEvent event) {
		// The director converts Android screen coordinates, which have a top-left origin, into GL
		// coordinates with a bottom-left origin.
		CGPoint touchLocation = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));

		for (CCNode child : children_) {
			CCMenuItem menuItem = ((CCMenuItem) child);
			if (menuItem.getVisible() && menuItem.isEnabled()) {
				// Testing in the item's node space with the rect origin zeroed makes the check
				// independent of where the item sits; the first visible, enabled child that
				// contains the point wins, and null means a miss.
				CGPoint local = menuItem.convertToNodeSpace(touchLocation);
				CGRect r = menuItem.rect();
				r.origin.set(0.0f, 0.0f);

				if (CGRect.containsPoint(r, local)) {
					return menuItem;
				}
			}
		}
		return null;
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		if (visible_ == false) {
			return false;
		}

		CCMenuItem selectedItem = itemForTouch(event);
		// The selection is set even on a miss, so a miss clears any earlier selection.
		setSelectedItem(selectedItem);
		
		if (selectedItem != null) {
			animateFocusMenuItem(selectedItem);
			// Returning true claims the touch, so the later moved, ended and cancelled events
			// reach this menu.
			return true;
		}
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		CCMenuItem selectedItem = getSelectedItem();

		// Reached only after began returned true; the selection is null when the touch left the
		// button, and then nothing is activated.
		if (selectedItem == null) {
			return false;
		}
		// The item is unselected before activate runs its target selector, then it shrinks back.
		selectedItem.unselected();
		selectedItem.activate();
		
		animateFocusLoseMenuItem(selectedItem);
		
		return false;
	}

	public boolean ccTouchesCancelled(MotionEvent event) {
		CCMenuItem selectedItem = getSelectedItem();
		if (selectedItem == null) {
			return false;
		}
		selectedItem.unselected();
		
		animateFocusLoseMenuItem(selectedItem);
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		CCMenuItem currentItem = itemForTouch(event);
		CCMenuItem previousItem = getSelectedItem();

		// The empty catch absorbs any exception thrown while switching items, including calls on a
		// null previous item.
		try {
			// A null current item means the touch left the button: it lets go of its item, so
			// lifting the finger there activates nothing.
			if (currentItem == null) {
				animateFocusLoseMenuItem(previousItem);
				previousItem.unselected();
				setSelectedItem(null);
			} else if (!currentItem.equals(previousItem)) {
				animateFocusLoseMenuItem(previousItem);
				animateFocusMenuItem(currentItem);
				previousItem.unselected();

				setSelectedItem(currentItem);
				previousItem.selected();
			}
		} catch (Exception e) {
		}

		// Moved always reports the touch as handled, even when nothing changed.
		return true;
	}

	public void animateFocusMenuItem(CCMenuItem item) {
		// Durations scale too: with scaleFactor 1.0 the steps are 0.1 s each to 1.2, 1.15 and 1.2;
		// with 0.5 they are 0.05 s each to 0.6, 0.575 and 0.6.
		CCEaseBackOut aScrollUp = CCEaseBackOut.action(CCScaleTo.action(scaleFactor*0.1f, scaleFactor*1.2f));
		CCEaseBackOut aScrollCenter = CCEaseBackOut.action(CCScaleTo.action(scaleFactor*0.1f, scaleFactor*1.15f));
		CCEaseBackOut aScrollUp2 = CCEaseBackOut.action(CCScaleTo.action(0.1f*scaleFactor, scaleFactor*1.20f));

		CCSequence action = CCSequence.actions(aScrollUp, aScrollCenter, aScrollUp2);

		item.runAction(action);
	}

	public void animateFocusLoseMenuItem(CCMenuItem item) {
		// Four eased steps, totalling 0.4 times scaleFactor seconds, end at scaleFactor with a
		// small bump to 1.05 on the way.
		CCEaseBackOut aScrollDown1 = CCEaseBackOut.action(CCScaleTo.action(scaleFactor*0.1f, scaleFactor*1.0f));
		CCEaseBackOut aScrollUp1 = CCEaseBackOut.action(CCScaleTo.action(scaleFactor*0.1f, scaleFactor*1.05f));
		CCEaseBackOut aScrollDown2 = CCEaseBackOut.action(CCScaleTo.action(scaleFactor*0.1f, scaleFactor*1.0f));
		CCEaseBackOut aScrollDown22 = CCEaseBackOut.action(CCScaleTo.action(0.1f*scaleFactor, scaleFactor*1.0f));

		CCSequence action2 = CCSequence.actions(aScrollDown1, aScrollUp1, aScrollDown2, aScrollDown22);
		
		
		item.runAction(action2);
	}
	
	CCBitmapFontAtlas titleLabel;
	
	public void setString(String value){
		titleLabel.setString(value);
	}
}
