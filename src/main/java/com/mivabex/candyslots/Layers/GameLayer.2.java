package com.mivabex.candyslots.Layers;
import com.mivabex.candyslots.common.SharedPref;

import java.util.ArrayList;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class GameLayer extends CCLayer

{
	float gameViewPosY;
	private CGSize winSize;
	ArrayList<CCColorLayer> m_arrSlot1;
	ArrayList<CCColorLayer> m_arrSlot2;
	private CCColorLayer slot1Set1;
	private CCColorLayer slot1Set2;
	private CCColorLayer slot2Set1;
	private CCColorLayer slot2Set2;
	private CCColorLayer slot3Set1;
	private CCColorLayer slot3Set2;
	private CCColorLayer slot4Set1;
	private CCColorLayer slot4Set2;
	private CCColorLayer slot5Set1;
	private CCColorLayer slot5Set2;
	
	private CCColorLayer viewMain;
	private CCSprite showWin;
	private CCSprite winBox1;
	private CCSprite winBox2;
	private CCSprite winBox3;
	private CCSprite winBox4;
	private CCSprite winBox5;
	private CCSprite winBox6;
	private CCSprite winBox7;
	private CCSprite winBox8;
	private CCSprite winBox9;
	private CCSprite winBox10;
	private CCSprite winBox11;
	private CCSprite winBox12;
	private CCSprite winBox13;
	private CCSprite winBox14;
	private CCSprite winBox15;

	void creatMainView()
	{

		// reset var
		m_arrSlot1 = new ArrayList<CCColorLayer>();
		m_arrSlot2 = new ArrayList<CCColorLayer>();

		// create main view
		viewMain = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width , winSize.height );

		// find size image
		CCSprite jackSprite = CCSprite.sprite("slot/7_slot.png");

		//pre fix game id
		String gameId = SharedPref.getStringValue("game_id", "");

		String v7 = gameId+"/7_"+gameId+".png";
		String vA = gameId+"/A_"+gameId+".png";
		String vBonus = gameId+"/Bonus_"+gameId+".png";
		String vDiamond = gameId+"/Diamond_"+gameId+".png";
		String vJ = gameId+"/J_"+gameId+".png";
		String vK = gameId+"/K_"+gameId+".png";
		String vLemon = gameId+"/Lemon_"+gameId+".png";
		String vQ = gameId+"/Q_"+gameId+".png";
		String vStar = gameId+"/Star_"+gameId+".png";
		String vWild = gameId+"/Wild_"+gameId+".png";
		
		// Every reel cell is sized from this one image. Symbol art of a different size would
		// overlap or leave gaps.
		float widthItem = jackSprite.getContentSize().width;
		float heightItem = jackSprite.getContentSize().height;
		
		// Reel pitch is 1.175 item widths, so neighbouring reels sit 0.175 widths apart. With
		// widthItem 100 the pitch is 117.5.
		float widthSlotSet = (widthItem * 1.175f); 
		// All reels, the overlay, the spacers and the win boxes share this baseline, 28% up the
		// screen. Changing it moves the whole play area together.
		gameViewPosY = winSize.height * .28f;
		
		//slot1
		
		slot1Set1 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),widthItem, heightItem * 20);
		slot1Set2 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),widthItem, heightItem * 20);
		
		// Each reel has exactly 20 symbols. The loop bound, the strip height (heightItem * 20) and
		// the Set2 offset all rely on this count and must change together.
		ArrayList<CCSprite> arrSprite1 = new ArrayList<CCSprite>(20);

		// This list is the symbol order of reel 1 from the bottom up. Each reel has its own
		// hand-set order, so the lists are not interchangeable.
		CCSprite spriteItem1 = CCSprite.sprite(vJ);
		CCSprite spriteItem2 = CCSprite.sprite(v7);
		CCSprite spriteItem3 = CCSprite.sprite(vStar);
		CCSprite spriteItem4 = CCSprite.sprite(vA);
		CCSprite spriteItem5 = CCSprite.sprite(vLemon);
		CCSprite spriteItem6 = CCSprite.sprite(vDiamond);
		CCSprite spriteItem7 = CCSprite.sprite(vQ);
		CCSprite spriteItem8 = CCSprite.sprite(vLemon);
		CCSprite spriteItem9 = CCSprite.sprite(vJ);
		CCSprite spriteItem10 = CCSprite.sprite(vK);
		CCSprite spriteItem11 = CCSprite.sprite(vK);
		CCSprite spriteItem12 = CCSprite.sprite(vQ);
		CCSprite spriteItem13 = CCSprite.sprite(vStar);
		CCSprite spriteItem14 = CCSprite.sprite(vLemon);
		CCSprite spriteItem15 = CCSprite.sprite(vJ);
		CCSprite spriteItem16 = CCSprite.sprite(vA);
		CCSprite spriteItem17 = CCSprite.sprite(vStar);
		CCSprite spriteItem18 = CCSprite.sprite(vDiamond);
		CCSprite spriteItem19 = CCSprite.sprite(v7);
		CCSprite spriteItem20 = CCSprite.sprite(vJ);
		
		arrSprite1.add(spriteItem1);
		arrSprite1.add(spriteItem2);
		arrSprite1.add(spriteItem3);
		arrSprite1.add(spriteItem4);
		arrSprite1.add(spriteItem5);
		arrSprite1.add(spriteItem6);
		arrSprite1.add(spriteItem7);
		arrSprite1.add(spriteItem8);
		arrSprite1.add(spriteItem9);
		arrSprite1.add(spriteItem10);
		arrSprite1.add(spriteItem11);
		arrSprite1.add(spriteItem12);
		arrSprite1.add(spriteItem13);
		arrSprite1.add(spriteItem14);
		arrSprite1.add(spriteItem15);
		arrSprite1.add(spriteItem16);
		arrSprite1.add(spriteItem17);
		arrSprite1.add(spriteItem18);
		arrSprite1.add(spriteItem19);
		arrSprite1.add(spriteItem20);
		
		for (int i = 0; i < 20; i++) 
		{
			CCSprite item = arrSprite1.get(i);
			// Cell i is centred at i+0.5 item heights, so index 0 is the bottom cell of the strip.
			// With heightItem 100 cell 0 is at y 50 and cell 19 at y 1950.
			item.setPosition(widthItem*.5f, heightItem*(i+.5f));
			slot1Set1.addChild(item);
			slot1Set2.addChild(item);
		}

		// Reel lefts sit at centre minus 2.5, 1.5 and 0.5 pitches, then plus 0.5 and 1.5. The
		// extra 0.0875 widths is half the gap, so the five reels together are centred. With
		// widthItem 100 reel 1 starts at centre-285 and reel 5 ends at centre+285.
		slot1Set1.setPosition(winSize.width * .5f - widthSlotSet * 2.5f + widthItem*.0875f, gameViewPosY);

		// The second strip sits directly above the first, one full strip height (20 cells) higher,
		// so the two form one continuous 40-cell column. The other reels repeat this stacking, so
		// moving one strip means moving its partner.
		slot1Set2.setPosition(CGPoint.ccpAdd(slot1Set1.getPosition(), CGPoint.ccp(0, heightItem * 20)));

		// m_arrSlot1 collects the lower strips and m_arrSlot2 the upper strips. The same index
		// refers to the same reel in both lists.
		m_arrSlot1.add(slot1Set1);
		m_arrSlot2.add(slot1Set2);

		// Reels are drawn at z 2, above the overlay and spacers at z 0 and below the win boxes at
		// z 3.
		viewMain.addChild(slot1Set1, 2);
		viewMain.addChild(slot1Set2, 2);

		

		//slot2
		
		slot2Set1 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),widthItem, heightItem * 20);
		slot2Set2 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),widthItem, heightItem * 20);
		
		ArrayList<CCSprite> arrSprite2 = new ArrayList<CCSprite>(20);

		spriteItem1 = CCSprite.sprite(vStar);
		spriteItem2 = CCSprite.sprite(vJ);
		spriteItem3 = CCSprite.sprite(vLemon);
		spriteItem4 = CCSprite.sprite(vJ);
		spriteItem5 = CCSprite.sprite(vQ);
		spriteItem6 = CCSprite.sprite(vK);
		spriteItem7 = CCSprite.sprite(vDiamond);
		spriteItem8 = CCSprite.sprite(v7);
		spriteItem9 = CCSprite.sprite(vWild);
		spriteItem10 = CCSprite.sprite(vK);
		spriteItem11 = CCSprite.sprite(vStar);
		spriteItem12 = CCSprite.sprite(v7);
		spriteItem13 = CCSprite.sprite(vBonus);
		spriteItem14 = CCSprite.sprite(vA);
		spriteItem15 = CCSprite.sprite(vDiamond);
		spriteItem16 = CCSprite.sprite(vJ);
		spriteItem17 = CCSprite.sprite(vLemon);
		spriteItem18 = CCSprite.sprite(vQ);
		spriteItem19 = CCSprite.sprite(vStar);
		spriteItem20 = CCSprite.sprite(vK);
		
		arrSprite2.add(spriteItem1);
		arrSprite2.add(spriteItem2);
		arrSprite2.add(spriteItem3);
		arrSprite2.add(spriteItem4);
		arrSprite2.add(spriteItem5);
		arrSprite2.add(spriteItem6);
		arrSprite2.add(spriteItem7);
		arrSprite2.add(spriteItem8);
		arrSprite2.add(spriteItem9);
		arrSprite2.add(spriteItem10);
		arrSprite2.add(spriteItem11);
		arrSprite2.add(spriteItem12);
		arrSprite2.add(spriteItem13);
		arrSprite2.add(spriteItem14);
		arrSprite2.add(spriteItem15);
		arrSprite2.add(spriteItem16);
		arrSprite2.add(spriteItem17);
		arrSprite2.add(spriteItem18);
		arrSprite2.add(spriteItem19);
		arrSprite2.add(spriteItem20);
		
		for (int i = 0; i < 20; i++) 
		{
			CCSprite item = arrSprite2.get(i);
			item.setPosition(widthItem*.5f, heightItem*(i+.5f));
			slot2Set1.addChild(item);
			slot2Set2.addChild(item);
		}

		slot2Set1.setPosition(winSize.width * .5f - widthSlotSet * 1.5f + widthItem*.0875f, gameViewPosY);

		slot2Set2.setPosition(CGPoint.ccpAdd(slot2Set1.getPosition(), CGPoint.ccp(0, heightItem * 20)));

		m_arrSlot1.add(slot2Set1);
		m_arrSlot2.add(slot2Set2);

		viewMain.addChild(slot2Set1, 2);
		viewMain.addChild(slot2Set2, 2);
		

		
		//slot3
		
		slot3Set1 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),widthItem, heightItem * 20);
		slot3Set2 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),widthItem, heightItem * 20);
		
		ArrayList<CCSprite> arrSprite3 = new ArrayList<CCSprite>(20);
		
		spriteItem1 = CCSprite.sprite(vWild);
		spriteItem2 = CCSprite.sprite(vJ);
		spriteItem3 = CCSprite.sprite(vLemon);
		spriteItem4 = CCSprite.sprite(vDiamond);
		spriteItem5 = CCSprite.sprite(vK);
		spriteItem6 = CCSprite.sprite(vQ);
		spriteItem7 = CCSprite.sprite(vA);
		spriteItem8 = CCSprite.sprite(vK);
		spriteItem9 = CCSprite.sprite(v7);
		spriteItem10 = CCSprite.sprite(vLemon);
		spriteItem11 = CCSprite.sprite(vJ);
		spriteItem12 = CCSprite.sprite(v7);
		spriteItem13 = CCSprite.sprite(vStar);
		spriteItem14 = CCSprite.sprite(vA);
		spriteItem15 = CCSprite.sprite(vBonus);
		spriteItem16 = CCSprite.sprite(vDiamond);
		spriteItem17 = CCSprite.sprite(vQ);
		spriteItem18 = CCSprite.sprite(vLemon);
		spriteItem19 = CCSprite.sprite(vJ);
		spriteItem20 = CCSprite.sprite(vK);
		
		
		arrSprite3.add(spriteItem1);
		arrSprite3.add(spriteItem2);
		arrSprite3.add(spriteItem3);
		arrSprite3.add(spriteItem4);
		arrSprite3.add(spriteItem5);
		arrSprite3.add(spriteItem6);
		arrSprite3.add(spriteItem7);
		arrSprite3.add(spriteItem8);
		arrSprite3.add(spriteItem9);
		arrSprite3.add(spriteItem10);
		arrSprite3.add(spriteItem11);
		arrSprite3.add(spriteItem12);
		arrSprite3.add(spriteItem13);
		arrSprite3.add(spriteItem14);
		arrSprite3.add(spriteItem15);
		arrSprite3.add(spriteItem16);
		arrSprite3.add(spriteItem17); 
		arrSprite3.add(spriteItem18);
		arrSprite3.add(spriteItem19);
		arrSprite3.add(spriteItem20);
		
		for (int i = 0; i < 20; i++) 
		{
			CCSprite item = arrSprite3.get(i);
			item.setPosition(widthItem*.5f, heightItem*(i+.5f));
			slot3Set1.addChild(item);
			slot3Set2.addChild(item);
		}

		slot3Set1.setPosition(winSize.width * .5f - widthSlotSet * .5f + widthItem*.0875f, gameViewPosY);

		slot3Set2.setPosition(CGPoint.ccpAdd(slot3Set1.getPosition(), CGPoint.ccp(0, heightItem * 20)));

		m_arrSlot1.add(slot3Set1);
		m_arrSlot2.add(slot3Set2);

		viewMain.addChild(slot3Set1, 2);
		viewMain.addChild(slot3Set2, 2);

		
		//slot4
		
		slot4Set1 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),widthItem, heightItem * 20);
		slot4Set2 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),widthItem, heightItem * 20);
		
		ArrayList<CCSprite> arrSprite4 = new ArrayList<CCSprite>(20);
		
		spriteItem1 = CCSprite.sprite(vK);
		spriteItem2 = CCSprite.sprite(vQ);
		spriteItem3 = CCSprite.sprite(vStar);
		spriteItem4 = CCSprite.sprite(vWild);
		spriteItem5 = CCSprite.sprite(vJ);
		spriteItem6 = CCSprite.sprite(vA);
		spriteItem7 = CCSprite.sprite(vBonus);
		spriteItem8 = CCSprite.sprite(vDiamond);
		spriteItem9 = CCSprite.sprite(v7);
		spriteItem10 = CCSprite.sprite(vJ);
		spriteItem11 = CCSprite.sprite(vStar);
		spriteItem12 = CCSprite.sprite(vJ);
		spriteItem13 = CCSprite.sprite(vBonus);
		spriteItem14 = CCSprite.sprite(vDiamond);
		spriteItem15 = CCSprite.sprite(vK);
		spriteItem16 = CCSprite.sprite(vQ);
		spriteItem17 = CCSprite.sprite(vA);
		spriteItem18 = CCSprite.sprite(vK);
		spriteItem19 = CCSprite.sprite(v7);
		spriteItem20 = CCSprite.sprite(vLemon);
		
		arrSprite4.add(spriteItem1);
		arrSprite4.add(spriteItem2);
		arrSprite4.add(spriteItem3);
		arrSprite4.add(spriteItem4);
		arrSprite4.add(spriteItem5);
		arrSprite4.add(spriteItem6);
		arrSprite4.add(spriteItem7);
		arrSprite4.add(spriteItem8);
		arrSprite4.add(spriteItem9);
		arrSprite4.add(spriteItem10);
		arrSprite4.add(spriteItem11);
		arrSprite4.add(spriteItem12);
		arrSprite4.add(spriteItem13);
		arrSprite4.add(spriteItem14);
		arrSprite4.add(spriteItem15);
		arrSprite4.add(spriteItem16);
		arrSprite4.add(spriteItem17);
		arrSprite4.add(spriteItem18);
		arrSprite4.add(spriteItem19);
		arrSprite4.add(spriteItem20);
		
		for (int i = 0; i < 20; i++) 
		{
			CCSprite item = arrSprite4.get(i);
			item.setPosition(widthItem*.5f, heightItem*(i+.5f));
			slot4Set1.addChild(item);
			slot4Set2.addChild(item);
		}

		slot4Set1.setPosition(winSize.width * .5f + widthSlotSet * .5f + widthItem*.0875f, gameViewPosY);

		slot4Set2.setPosition(CGPoint.ccpAdd(slot4Set1.getPosition(), CGPoint.ccp(0, heightItem * 20)));

		m_arrSlot1.add(slot4Set1);
		m_arrSlot2.add(slot4Set2);

		viewMain.addChild(slot4Set1, 2);
		viewMain.addChild(slot4Set2, 2);
		
		
		//slot5

		slot5Set1 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),widthItem, heightItem * 20);
		slot5Set2 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),widthItem, heightItem * 20);
		
		ArrayList<CCSprite> arrSprite5 = new ArrayList<CCSprite>(20);
		
		spriteItem1 = CCSprite.sprite(vStar);
		spriteItem2 = CCSprite.sprite(v7);
		spriteItem3 = CCSprite.sprite(vBonus);
		spriteItem4 = CCSprite.sprite(vA);
		spriteItem5 = CCSprite.sprite(vDiamond);
		spriteItem6 = CCSprite.sprite(vJ);
		spriteItem7 = CCSprite.sprite(vLemon);
		spriteItem8 = CCSprite.sprite(vQ);
		spriteItem9 = CCSprite.sprite(vStar);
		spriteItem10 = CCSprite.sprite(vK);
		spriteItem11 = CCSprite.sprite(vStar);
		spriteItem12 = CCSprite.sprite(vWild);
		spriteItem13 = CCSprite.sprite(vLemon);
		spriteItem14 = CCSprite.sprite(vJ);
		spriteItem15 = CCSprite.sprite(vQ);
		spriteItem16 = CCSprite.sprite(vK);
		spriteItem17 = CCSprite.sprite(vDiamond);
		spriteItem18 = CCSprite.sprite(v7);
		spriteItem19 = CCSprite.sprite(vA);
		spriteItem20 = CCSprite.sprite(vBonus);
		
		arrSprite5.add(spriteItem1);
		arrSprite5.add(spriteItem2);
		arrSprite5.add(spriteItem3);
		arrSprite5.add(spriteItem4);
		arrSprite5.add(spriteItem5);
		arrSprite5.add(spriteItem6);
		arrSprite5.add(spriteItem7);
		arrSprite5.add(spriteItem8);
		arrSprite5.add(spriteItem9);
		arrSprite5.add(spriteItem10);
		arrSprite5.add(spriteItem11);
		arrSprite5.add(spriteItem12);
		arrSprite5.add(spriteItem13);
		arrSprite5.add(spriteItem14);
		arrSprite5.add(spriteItem15);
		arrSprite5.add(spriteItem16);
		arrSprite5.add(spriteItem17);
		arrSprite5.add(spriteItem18);
		arrSprite5.add(spriteItem19);
		arrSprite5.add(spriteItem20);
		
		for (int i = 0; i < 20; i++) 
		{
			CCSprite item = arrSprite5.get(i);
			item.setPosition(widthItem*.5f, heightItem*(i+.5f));
			slot5Set1.addChild(item);
			slot5Set2.addChild(item);
		}

		slot5Set1.setPosition(winSize.width * .5f + widthSlotSet * 1.5f + widthItem*.0875f, gameViewPosY);

		slot5Set2.setPosition(CGPoint.ccpAdd(slot5Set1.getPosition(), CGPoint.ccp(0, heightItem * 20)));

		m_arrSlot1.add(slot5Set1);
		m_arrSlot2.add(slot5Set2);

		viewMain.addChild(slot5Set1, 2);
		viewMain.addChild(slot5Set2, 2);
		
		
		CCSprite gameOverlay = CCSprite.sprite("game_overlay@2x.png");
		// Anchored at its bottom centre, so the overlay starts at the reel baseline and is centred
		// horizontally like the reels.
		gameOverlay.setAnchorPoint(.5f, 0);
		gameOverlay.setPosition(winSize.width * .5f, gameViewPosY);
		viewMain.addChild(gameOverlay, 0);

		CCSprite spaceLeft = CCSprite.sprite("spacer_left@2x.png");
		// Anchored at its bottom-left corner and pinned to the left screen edge at the reel
		// baseline.
		spaceLeft.setAnchorPoint(0, 0);
		spaceLeft.setPosition(0, gameViewPosY);
		viewMain.addChild(spaceLeft, 0);
		
		CCSprite spaceRight = CCSprite.sprite("spacer_left@2x.png");
		// Anchored at its bottom-right corner so it lines up with the right screen edge.
		spaceRight.setAnchorPoint(1, 0);
		spaceRight.setPosition(winSize.width, gameViewPosY);
		viewMain.addChild(spaceRight, 0);

		
		showWin = CCSprite.sprite("line20@2x.png");
		showWin.setPosition(winSize.width * .5f, winSize.height * .6f);
		// z 5 puts this above the win boxes and reels. It is placed at 60% of screen height,
		// centred.
		viewMain.addChild(showWin, 5);
		
		// win boxes: three rows over the five reels
		
		float heightBox = CCSprite.sprite("box_1@2x.png").getContentSize().height;
		
		winBox1 = CCSprite.sprite("box_1@2x.png");
		// Win boxes form a 3x5 grid. Boxes 1-5 are the top row at 2.5 box heights, 6-10 the middle
		// at 1.5, and 11-15 the bottom at 0.5, all above the reel base. The x is the reel's left
		// edge plus half an item width, which is the reel centre.
		winBox1.setPosition(slot1Set1.getPosition().x +widthItem * .5f, gameViewPosY + (heightBox * 2.5f));
		// Boxes share z 3, so they draw over the reel symbols but under showWin.
		viewMain.addChild(winBox1, 3);
		
		winBox2 = CCSprite.sprite("box_1@2x.png");
		winBox2.setPosition(slot2Set1.getPosition().x +widthItem * .5f, gameViewPosY + (heightBox * 2.5f));
		viewMain.addChild(winBox2, 3);
		
		winBox3 = CCSprite.sprite("box_1@2x.png");
		winBox3.setPosition(slot3Set1.getPosition().x +widthItem * .5f, gameViewPosY + (heightBox * 2.5f));
		viewMain.addChild(winBox3, 3);
		
		winBox4 = CCSprite.sprite("box_1@2x.png");
		winBox4.setPosition(slot4Set1.getPosition().x +widthItem * .5f, gameViewPosY + (heightBox * 2.5f));
		viewMain.addChild(winBox4, 3);
		
		winBox5 = CCSprite.sprite("box_1@2x.png");
		winBox5.setPosition(slot5Set1.getPosition().x +widthItem * .5f, gameViewPosY + (heightBox * 2.5f));
		viewMain.addChild(winBox5, 3);
		
		winBox6 = CCSprite.sprite("box_1@2x.png");
		winBox6.setPosition(slot1Set1.getPosition().x +widthItem * .5f, gameViewPosY + (heightBox * 1.5f));
		viewMain.addChild(winBox6, 3);
		
		winBox7 = CCSprite.sprite("box_1@2x.png");
		winBox7.setPosition(slot2Set1.getPosition().x +widthItem * .5f, gameViewPosY + (heightBox * 1.5f));
		viewMain.addChild(winBox7, 3);
		
		winBox8 = CCSprite.sprite("box_1@2x.png");
		winBox8.setPosition(slot3Set1.getPosition().x +widthItem * .5f, gameViewPosY + (heightBox * 1.5f));
		viewMain.addChild(winBox8, 3);
		
		winBox9 = CCSprite.sprite("box_1@2x.png");
		winBox9.setPosition(slot4Set1.getPosition().x +widthItem * .5f, gameViewPosY + (heightBox * 1.5f));
		viewMain.addChild(winBox9, 3);
		
		winBox10 = CCSprite.sprite("box_1@2x.png");
		winBox10.setPosition(slot5Set1.getPosition().x +widthItem * .5f, gameViewPosY + (heightBox * 1.5f));
		viewMain.addChild(winBox10, 3);
		
		winBox11 = CCSprite.sprite("box_1@2x.png");
		winBox11.setPosition(slot1Set1.getPosition().x +widthItem * .5f, gameViewPosY + (heightBox * .5f));
		viewMain.addChild(winBox11, 3);
		
		winBox12 = CCSprite.sprite("box_1@2x.png");
		winBox12.setPosition(slot2Set1.getPosition().x +widthItem * .5f, gameViewPosY + (heightBox * .5f));
		viewMain.addChild(winBox12, 3);
		
		winBox13 = CCSprite.sprite("box_1@2x.png");
		winBox13.setPosition(slot3Set1.getPosition().x +widthItem * .5f, gameViewPosY + (heightBox * .5f));
		viewMain.addChild(winBox13, 3);
		
		winBox14 = CCSprite.sprite("box_1@2x.png");
		winBox14.setPosition(slot4Set1.getPosition().x +widthItem * .5f, gameViewPosY + (heightBox * .5f));
		viewMain.addChild(winBox14, 3);
		
		winBox15 = CCSprite.sprite("box_1@2x.png");
		winBox15.setPosition(slot5Set1.getPosition().x +widthItem * .5f, gameViewPosY + (heightBox * .5f));
		viewMain.addChild(winBox15, 3);
		
		// All the parts above are added to viewMain first, then viewMain is attached to this layer
		// at z 1. The layer origin stays at (0, 0), so the window coordinates used above still
		// hold.
		addChild(viewMain,1);
		viewMain.setPosition(0, 0);
	}
	
}
