/*
 * Scrolls two copies of one banner sprite sideways, placed side by side so the strip looks
 * endless. moveBar(int) sets the direction, lays out both copies and schedules the float overload
 * by name every 0.2 seconds. Both ticks read the shared m_nDirection. The bars stay hidden until
 * moveBar(int) is first called.
 */
package com.mivabex.candyslots.Controls;

import com.mivabex.candyslots.common.Macros;
import com.mivabex.candyslots.common.ResourceManager;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class MainBar extends CCNode {
	CCSprite m_spBar1;
    CCSprite m_spBar2;
    public static final int LEFT_BAR = 1;
    public static final int RIGHT_BAR = -1;
    int m_nDirection;
	
    public MainBar()
    {
    	m_spBar1 = ResourceManager.sharedResourceManager().getSpriteWithName("sushiBanner");
        m_spBar1.setVisible(false);
        addChild(m_spBar1);
        
        m_spBar2 = ResourceManager.sharedResourceManager().getSpriteWithName("sushiBanner");
        m_spBar2.setVisible(false);
        addChild(m_spBar2);
    }
    public void moveBar(int nDirection)
    {
    	m_nDirection = nDirection;
        
        // Any direction other than RIGHT_BAR starts the second bar one width to the right; with a
        // width of 480 it sits at 480, or at -480 for RIGHT_BAR.
        float bar2XPos = m_spBar1.getContentSize().width;
        if(m_nDirection == RIGHT_BAR)
            bar2XPos = 0 - m_spBar1.getContentSize().width;
        
        m_spBar1.setPosition(0, 0);
        m_spBar2.setPosition(bar2XPos, 0);
        
        m_spBar1.setVisible(true);
        m_spBar2.setVisible(true);
        
        // The string names the float overload, which runs on every tick.
        schedule("moveBar", 0.2f);
    }
    // Scrolls both bars by 10 per tick, wrapping a bar around once it has moved a full width off.
    public void moveBar(float dt)
    {
    	float yPos = m_spBar1.getPosition().y/Macros.m_szScale.height;
        float barWidth = m_spBar1.getContentSize().width;
        if(m_nDirection == RIGHT_BAR)
        {
            // Moving right with a width of 480, a bar at 470 moves to 480; on the next tick 480 is
            // not below 480, so it wraps to -480 and then lands at -470.
            float xPos = (m_spBar1.getPosition().x < barWidth) ? m_spBar1.getPosition().x : (0-barWidth);
            m_spBar1.setPosition(xPos + 10, yPos);
            xPos = (m_spBar2.getPosition().x < barWidth) ? m_spBar2.getPosition().x : (0-barWidth);
            m_spBar2.setPosition(xPos + 10, yPos);
        } else {
            // Moving left, a bar at -470 moves to -480; on the next tick it is no longer above
            // -480, so it wraps to 480 and then lands at 470.
            float xPos = (m_spBar1.getPosition().x > (0-barWidth)) ? m_spBar1.getPosition().x : barWidth;
            m_spBar1.setPosition(xPos - 10, yPos);
            xPos = (m_spBar2.getPosition().x > (0-barWidth)) ? m_spBar2.getPosition().x : barWidth;
            m_spBar2.setPosition(xPos - 10, yPos);
        }
    }	
}
