/*
 * Shows the centred main logo and, every 0.8 seconds, adds a sparkle sprite at a random offset
 * around the node's origin. The sparkle runs an animation and then removes itself. loadData for
 * the sparkle data runs before the schedule starts, so it comes before the first createSparkle
 * call.
 */
package com.mivabex.candyslots.Controls;

import com.mivabex.candyslots.common.Common;
import com.mivabex.candyslots.common.Macros;
import com.mivabex.candyslots.common.MathUtils;
import com.mivabex.candyslots.common.ResourceManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class MainTitle extends CCNode {
	private CCSprite m_spTitle;
	
	public MainTitle() {
		m_spTitle =	ResourceManager.sharedResourceManager().getSpriteWithName("mainLogo_320_240");
		Macros.LOCATE_NODE_CENTER(this, m_spTitle);
		ResourceManager.sharedResourceManager().loadData("sparkle");
		schedule( "createSparkle", 0.8f );
	}
	
	public void createSparkle(float dt){
		CCSprite spSparkle = CCSprite.sprite("sparkle.png");
	    // Once the animation finishes, removeSelf detaches the sparkle, so the sparkles don't pile
	    // up as children.
	    CCSequence sequence = CCSequence.actions(Common.getAnimate("Sparkle_", 4, 0.2f), CCCallFunc.action( spSparkle, "removeSelf" ));
	    boolean isXPos =  MathUtils.randomBoolean();
	    boolean isYPos =  MathUtils.randomBoolean();
	    int direction;
	    
	    if(isXPos)
	        direction = 1;
	    else
	        direction = -1;
	    
	    // The sign comes from a coin flip and the size reaches up to a third of the width for x
	    // and a quarter of the height for y; with a width of 60, a random factor of 0.5 and a
	    // negative sign, xPos is -10.
	    float xPos = direction * spSparkle.getContentSize().width/3 * MathUtils.random(1.0f);
	    
	    if(isYPos)
	        direction = 1;
	    else
	        direction = -1;
	    
	    float yPos = direction * spSparkle.getContentSize().height/4 * MathUtils.random(1.0f);
	    Macros.LOCATE_NODE(spSparkle, xPos, yPos);
	   	spSparkle.runAction(sequence);
		addChild(spSparkle);
	}
}
