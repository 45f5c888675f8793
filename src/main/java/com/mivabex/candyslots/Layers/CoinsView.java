/*
 * Builds the coin store screen as a cocos2d layer: a window-sized transparent color layer holding
 * a background, a title, six coin-pack buttons in a three-by-two grid (each with icon, amount and
 * price labels), and a Close button. Each pack button carries its coin count as its tag and calls
 * purchaseCoins. That method passes the count to the hosting activity's handler, then schedules
 * update so the store scene is popped on a later frame. Close pops the scene directly. The whole
 * UI is built once, from the constructor.
 */
package com.mivabex.candyslots.Layers;

import android.os.Bundle;
import android.os.Message;

import com.mivabex.candyslots.VegasSlotsActivity;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * Both ways out call popScene, so this layer expects to sit in a scene pushed over another one.
 */
public class CoinsView extends CCLayer {
	/**
	 * Holds every store node; it is sized to the window with alpha 0, so only its children are
	 * visible.
	 */
	CCColorLayer mainView;
	/**
	 * Price labels for the six packs, named by coin count and colored magenta; unlike the other
	 * labels they are kept as fields.
	 */
	CCLabel cost1000;
    CCLabel cost3200;
    CCLabel cost8000;
    CCLabel cost20000;
    CCLabel cost80000;
    CCLabel cost200000;
    /**
     * Read in creatMainView; every position is a fraction of it, e.g. on a 960x640 window the
     * top-left pack sits at (192, 448).
     */
    CGSize winSize;
    
    public CoinsView(){
        creatUI();
    }
    void creatUI(){
        creatMainView();
    }
    void creatLoadingView(){
        
    }
    void creatConnectView(){
        
    }
    /**
     * Lays out two rows at 70% and 35% of the height and three columns at 20%, 50% and 80% of the
     * width, then hangs each pack's icon and labels off its button position.
     */
    void creatMainView(){
    	winSize = CCDirector.sharedDirector().winSize();
    	
        mainView = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
        
        // background
        CCSprite bg = CCSprite.sprite("feature_overlay@2x.png");
        bg.setPosition(winSize.width/2, winSize.height/2);
        mainView.addChild(bg, 0);
        
        CCSprite spBuycoins=CCSprite.sprite("buycoins@2x.png");
        // Height of the button image, used as the unit for vertical offsets so the icon and labels
        // scale with the art: icon +0.25, "Bag of" +0.05, amount -0.1, price -0.3. With a
        // 200-pixel button, the icon centre is 50 above the button centre and the price 60 below.
        float spHeight=spBuycoins.getContentSize().height;
        ccColor3B color3b = ccColor3B.ccMAGENTA;
        CCMenuItemImage item_0;
        CCMenuItemImage item_1;
        CCMenuItemImage item_2;
        CCMenuItemImage item_3;
        CCMenuItemImage item_4;
        CCMenuItemImage item_5;
        CCSprite sp0;
        CCLabel lab;
        CCMenu menu;
    	
        CCLabel label = CCLabel.makeLabel("STORE", "Helvetica", 30);
        label.setPosition(winSize.width*0.5f, winSize.height*0.9f);
        // add the title label to the main view
        mainView.addChild(label, 2);
        
        
        //1000coins
        item_0 = CCMenuItemImage.item( "buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins" );
        item_0.setPosition(winSize.width*0.2f, winSize.height*0.7f);
        // The tag is the pack's coin count; purchaseCoins sends it as BUYCOIN_KIND, so changing it
        // changes the value the activity receives.
        item_0.setTag(1000);
        
        sp0 = CCSprite.sprite("coins_1_icon@2x.png");
        // The offset is added to the button's position, so the button must be positioned before
        // its icon and labels.
        sp0.setPosition(CGPoint.ccpAdd(item_0.getPosition(),CGPoint.ccp(0,spHeight*0.25f)));
    	mainView.addChild(sp0, 2);
        
        lab = CCLabel.makeLabel("Bag of", "Helvetica", 20);
        lab.setPosition(CGPoint.ccpAdd(item_0.getPosition(),CGPoint.ccp(0,spHeight*0.05f)));
        // Labels use z 3 and icons z 2, so they draw above the menu at z 1 that holds the buttons
        // beneath them.
        mainView.addChild(lab, 3);
        
        lab = CCLabel.makeLabel("1,000 Coins", "Helvetica", 20);
        lab.setPosition(CGPoint.ccpAdd(item_0.getPosition(),CGPoint.ccp(0,spHeight*-0.1f)));
        mainView.addChild(lab, 3);
        
        cost1000 = CCLabel.makeLabel("0.99", "Helvetica", 20);
        cost1000.setPosition(CGPoint.ccpAdd(item_0.getPosition(),CGPoint.ccp(0,spHeight*-0.3f)));
        mainView.addChild(cost1000, 3);
        cost1000.setColor(color3b);
        
        
        //coins3200
        item_1 = CCMenuItemImage.item( "buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins" );
        item_1.setPosition(winSize.width*0.5f, winSize.height*0.7f);
        item_1.setTag(3200);
        
        sp0 = CCSprite.sprite("coins_2_icon@2x.png");
        sp0.setPosition(CGPoint.ccpAdd(item_1.getPosition(),CGPoint.ccp(0,spHeight*0.25f)));
    	mainView.addChild(sp0, 2);  
    	
        lab = CCLabel.makeLabel("Bag of", "Helvetica", 20);
        lab.setPosition(CGPoint.ccpAdd(item_1.getPosition(),CGPoint.ccp(0,spHeight*0.05f)));
        mainView.addChild(lab, 3);
        
        lab = CCLabel.makeLabel("3,200 Coins", "Helvetica", 20);
        lab.setPosition(CGPoint.ccpAdd(item_1.getPosition(),CGPoint.ccp(0,spHeight*-0.1f)));
        mainView.addChild(lab, 3);
        
        cost3200 = CCLabel.makeLabel("1.99", "Helvetica", 20);
        cost3200.setPosition(CGPoint.ccpAdd(item_1.getPosition(),CGPoint.ccp(0,spHeight*-0.3f)));
        mainView.addChild(cost3200, 3);    
        cost3200.setColor(color3b);
        
        //coins8000
        item_2 = CCMenuItemImage.item( "buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins" );
        item_2.setPosition(winSize.width*0.8f, winSize.height*0.7f);
        item_2.setTag(8000);
        
        sp0 = CCSprite.sprite("coins_3_icon@2x.png");
        sp0.setPosition(CGPoint.ccpAdd(item_2.getPosition(),CGPoint.ccp(0,spHeight*0.25f)));
    	mainView.addChild(sp0, 2); 
    	
        lab = CCLabel.makeLabel("Bag of", "Helvetica", 20);
        lab.setPosition(CGPoint.ccpAdd(item_2.getPosition(),CGPoint.ccp(0,spHeight*0.05f)));
        mainView.addChild(lab, 3);
        
        lab = CCLabel.makeLabel("8,000 Coins", "Helvetica", 20);
        lab.setPosition(CGPoint.ccpAdd(item_2.getPosition(),CGPoint.ccp(0,spHeight*-0.1f)));
        mainView.addChild(lab, 3);
        
        cost8000 = CCLabel.makeLabel("2.99", "Helvetica", 20);
        cost8000.setPosition(CGPoint.ccpAdd(item_2.getPosition(),CGPoint.ccp(0,spHeight*-0.3f)));
        mainView.addChild(cost8000, 3); 
        cost8000.setColor(color3b);
        
      //coins20000
        item_3 = CCMenuItemImage.item( "buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins" );
        item_3.setPosition(winSize.width*0.2f, winSize.height*0.35f);
        item_3.setTag(20000);
        
        sp0 = CCSprite.sprite("coins_4_icon@2x.png");
        sp0.setPosition(CGPoint.ccpAdd(item_3.getPosition(),CGPoint.ccp(0,spHeight*0.25f)));
    	mainView.addChild(sp0, 2); 
    	
        lab = CCLabel.makeLabel("Bag of", "Helvetica", 20);
        lab.setPosition(CGPoint.ccpAdd(item_3.getPosition(),CGPoint.ccp(0,spHeight*0.05f)));
        mainView.addChild(lab, 3);
        
        lab = CCLabel.makeLabel("20,000 Coins", "Helvetica", 20);
        lab.setPosition(CGPoint.ccpAdd(item_3.getPosition(),CGPoint.ccp(0,spHeight*-0.1f)));
        mainView.addChild(lab, 3);
        
        cost20000 = CCLabel.makeLabel("9.99", "Helvetica", 20);
        cost20000.setPosition(CGPoint.ccpAdd(item_3.getPosition(),CGPoint.ccp(0,spHeight*-0.3f)));
        mainView.addChild(cost20000, 3); 
        cost20000.setColor(color3b);
        
      //coins80000
        item_4 = CCMenuItemImage.item( "buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins" );
        item_4.setPosition(winSize.width*0.5f, winSize.height*0.35f);
        item_4.setTag(80000);
        
        sp0 = CCSprite.sprite("coins_5_icon@2x.png");
        sp0.setPosition(CGPoint.ccpAdd(item_4.getPosition(),CGPoint.ccp(0,spHeight*0.25f)));
    	mainView.addChild(sp0, 2); 
    	
        lab = CCLabel.makeLabel("Bag of", "Helvetica", 20);
        lab.setPosition(CGPoint.ccpAdd(item_4.getPosition(),CGPoint.ccp(0,spHeight*0.05f)));
        mainView.addChild(lab, 3);
        
        lab = CCLabel.makeLabel("80,000 Coins", "Helvetica", 20);
        lab.setPosition(CGPoint.ccpAdd(item_4.getPosition(),CGPoint.ccp(0,spHeight*-0.1f)));
        mainView.addChild(lab, 3);
        
        cost80000 = CCLabel.makeLabel("19.99", "Helvetica", 20);
        cost80000.setPosition(CGPoint.ccpAdd(item_4.getPosition(),CGPoint.ccp(0,spHeight*-0.3f)));
        mainView.addChild(cost80000, 3); 
        cost80000.setColor(color3b);
        
        
      //coins200000
        item_5 = CCMenuItemImage.item( "buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins" );
        item_5.setPosition(winSize.width*0.8f, winSize.height*0.35f);
        item_5.setTag(200000);
        
        sp0 = CCSprite.sprite("coins_6_icon@2x.png");
        sp0.setPosition(CGPoint.ccpAdd(item_5.getPosition(),CGPoint.ccp(0,spHeight*0.25f)));
    	mainView.addChild(sp0, 2); 
    	
        lab = CCLabel.makeLabel("Bag of", "Helvetica", 20);
        lab.setPosition(CGPoint.ccpAdd(item_5.getPosition(),CGPoint.ccp(0,spHeight*0.05f)));
        mainView.addChild(lab, 3);
        
        lab = CCLabel.makeLabel("200,000 Coins", "Helvetica", 20);
        lab.setPosition(CGPoint.ccpAdd(item_5.getPosition(),CGPoint.ccp(0,spHeight*-0.1f)));
        mainView.addChild(lab, 3);
        
        cost200000 = CCLabel.makeLabel("29.99", "Helvetica", 20);
        cost200000.setPosition(CGPoint.ccpAdd(item_5.getPosition(),CGPoint.ccp(0,spHeight*-0.3f)));
        mainView.addChild(cost200000, 3); 
        cost200000.setColor(color3b);
        
        
        // label pushes the callback
        CCMenuItemLabel item = CCMenuItemLabel.item( "Close", this, "actionClose");
        item.setPosition(winSize.width * 0.5f, winSize.height * 0.1f);
        
        // Only these seven items are in the menu; the icons and labels are plain children of
        // mainView, so only the button images respond to touches.
        menu = CCMenu.menu(item_0, item_1, item_2, item_3, item_4, item_5, item);
        
        // Placing the menu at the origin makes the item positions set above work as mainView
        // coordinates.
        menu.setPosition(0,0);
        mainView.addChild(menu, 1);
        mainView.setPosition(0, 0);
        addChild(mainView,0);
    }
    /**
     * Called by any of the six pack buttons, with the tapped item as sender.
     */
    public void purchaseCoins(Object sender){
        VegasSlotsActivity activity = (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
        // -101: billing request for the coin pack given by the item's tag
        Message msg=activity.mHandler.obtainMessage(-101);
        Bundle bundle = new Bundle();
        // Scheduling here makes update run on a later frame, which pops the store after the
        // request is sent.
        this.scheduleUpdate();
        // The tag is the coin count set in creatMainView, e.g. 3200 for the middle pack of the top
        // row.
        bundle.putInt("BUYCOIN_KIND", ((CCMenuItem)sender).getTag());
        msg.setData(bundle);
        activity.mHandler.sendMessage(msg);
    }
    /**
     * Returns to the scene beneath this one on the director's stack.
     */
    public void actionClose(Object sender){
        CCDirector.sharedDirector().popScene();
    }
    
    /**
     * Runs once scheduled by purchaseCoins and pops the store scene, closing it after a purchase
     * request.
     */
    public void update(float dt){
    	CCDirector.sharedDirector().popScene();
    }
}
