package com.mivabex.candyslots.Layers;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

/**
 * Builds three overlays: the pay table, level-up and more-coins. Each one is a full-screen
 * transparent colour layer added at z 100 so it draws above the game content.
 */
public class GameLayer extends CCLayer {

	private CCColorLayer viewMoreCoins;
	private CCColorLayer viewLevelUp;
	
	private CCColorLayer viewPayTable;
	private CCSprite imgA, imgK, imgQ, imgJ, imgWild, imgBonus, imgDiamond, img7, imgLemon, imgStar;
	
	CCLabel lblLevelUp1,lblLevelUp2,lblLevelUpLevel;
	
	private CGSize winSize;

	void creatPayTableView(){
		// An alpha of 0 leaves the layer itself invisible; the overlay image added below supplies
		// the dimming.
		viewPayTable = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite background = CCSprite.sprite("feature_overlay@2x.png");
		background.setPosition(winSize.width/2, winSize.height/2);
		// The background sits at z 0 and text at z 1, so headings and labels draw over it.
		viewPayTable.addChild(background,0);
		
		CCSprite paytable = CCSprite.sprite("text_paytable@2x.png");
		paytable.setPosition(winSize.width/2, winSize.height*0.93f);
		viewPayTable.addChild(paytable,1);
		
		
		CCLabel lbl = CCLabel.makeLabel("All line payouts are multiplied by line bet", "Helvetica", 20*1.2f);
		lbl.setPosition(winSize.width/2, winSize.height*0.86f);
		viewPayTable.addChild(lbl,1);
		
		//Item view A
		CCColorLayer itemA = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width*0.25f, winSize.height*0.25f);
		// cW and cH are taken from itemA and reused for K, Q, J, Diamond, 7, Lemon and Star. That
		// only holds while all eight cells are created at 0.25 by 0.25 of the screen; a cell with
		// a different size needs its own values.
		float cW = itemA.getContentSize().width;
		float cH = itemA.getContentSize().height;
				
		imgA = CCSprite.sprite("slotitem_A@2x.png");
		imgA.setPosition(cW*0.25f, cH*0.5f);
		itemA.addChild(imgA,1);
		
		// The font size works out to 0.05 * 400 = 20 points, the same for every cell.
		CCLabel count = CCLabel.makeLabel("3", "Helvetica", 0.05f*400);
		// Count labels sit at x 0.59 and their payouts at x 0.73 of the cell. With three rows they
		// use y 0.3, 0.5 and 0.7, where row 0.3 is the lowest, so "3" is at the bottom.
		count.setPosition(cW*0.59f, cH*0.3f);
		itemA.addChild(count,1);
		
		CCLabel prize = CCLabel.makeLabel("10", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.3f);
		itemA.addChild(prize,1);
		
		count = CCLabel.makeLabel("4", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.5f);
		itemA.addChild(count,1);
		
		prize = CCLabel.makeLabel("20", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.5f);
		itemA.addChild(prize,1);
		
		count = CCLabel.makeLabel("5", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.7f);
		itemA.addChild(count,1);
		
		prize = CCLabel.makeLabel("40", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.7f);
		itemA.addChild(prize,1);
		
		// The grid columns are at x 0.05, 0.28, 0.51 and 0.74 of the screen width, 0.23 apart for
		// cells 0.25 wide, so neighbouring cells overlap slightly. The rows are at y 0.35 and
		// 0.58.
		itemA.setPosition(winSize.width*0.05f, winSize.height*0.35f);
		// Cells are added at z 2, above the heading and background.
		viewPayTable.addChild(itemA,2);
		
		//Item view k
		CCColorLayer itemK = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width*0.25f, winSize.height*0.25f);
		imgK = CCSprite.sprite("slotitem_K@2x.png");
		imgK.setPosition(cW*0.25f, cH*0.5f);
		itemK.addChild(imgK,1);
		
		count = CCLabel.makeLabel("3", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.3f);
		itemK.addChild(count,1);
		
		prize = CCLabel.makeLabel("5", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.3f);
		itemK.addChild(prize,1);
		
		count = CCLabel.makeLabel("4", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.5f);
		itemK.addChild(count,1);
		
		prize = CCLabel.makeLabel("10", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.5f);
		itemK.addChild(prize,1);
		
		count = CCLabel.makeLabel("5", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.7f);
		itemK.addChild(count,1);
		
		prize = CCLabel.makeLabel("20", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.7f);
		itemK.addChild(prize,1);
		
		itemK.setPosition(winSize.width*0.28f, winSize.height*0.35f);
		viewPayTable.addChild(itemK,2);
		
		//Item view Q
		CCColorLayer itemQ = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width*0.25f, winSize.height*0.25f);
		imgQ = CCSprite.sprite("slotitem_Q@2x.png");
		imgQ.setPosition(cW*0.25f, cH*0.5f);
		itemQ.addChild(imgQ,1);
		
		count = CCLabel.makeLabel("2", "Helvetica", 0.05f*400);
		// Four-row cells (Q, J, Star) spread their rows at 0.2, 0.4, 0.6 and 0.8 to fit a "2"
		// entry.
		count.setPosition(cW*0.59f, cH*0.2f);
		itemQ.addChild(count,1);
		
		prize = CCLabel.makeLabel("4", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.2f);
		itemQ.addChild(prize,1);
		
		count = CCLabel.makeLabel("3", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.4f);
		itemQ.addChild(count,1);
		
		prize = CCLabel.makeLabel("8", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.4f);
		itemQ.addChild(prize,1);
		
		count = CCLabel.makeLabel("4", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.6f);
		itemQ.addChild(count,1);
		
		prize = CCLabel.makeLabel("16", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.6f);
		itemQ.addChild(prize,1);
		
		count = CCLabel.makeLabel("5", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.8f);
		itemQ.addChild(count,1);
		
		prize = CCLabel.makeLabel("32", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.8f);
		itemQ.addChild(prize,1);
		
		itemQ.setPosition(winSize.width*0.51f, winSize.height*0.35f);
		viewPayTable.addChild(itemQ,2);
		
		//Item view J
		CCColorLayer itemJ = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width*0.25f, winSize.height*0.25f);
		imgJ = CCSprite.sprite("slotitem_J@2x.png");
		imgJ.setPosition(cW*0.25f, cH*0.5f);
		itemJ.addChild(imgJ,1);
		
		count = CCLabel.makeLabel("2", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.2f);
		itemJ.addChild(count,1);
		
		prize = CCLabel.makeLabel("2", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.2f);
		itemJ.addChild(prize,1);
		
		count = CCLabel.makeLabel("3", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.4f);
		itemJ.addChild(count,1);
		
		prize = CCLabel.makeLabel("4", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.4f);
		itemJ.addChild(prize,1);
		
		count = CCLabel.makeLabel("4", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.6f);
		itemJ.addChild(count,1);
		
		prize = CCLabel.makeLabel("8", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.6f);
		itemJ.addChild(prize,1);
		
		count = CCLabel.makeLabel("5", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.8f);
		itemJ.addChild(count,1);
		
		prize = CCLabel.makeLabel("16", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.8f);
		itemJ.addChild(prize,1);
		
		itemJ.setPosition(winSize.width*0.74f, winSize.height*0.35f);
		viewPayTable.addChild(itemJ,2);
		
		//Item view Diamond
		CCColorLayer itemDiamond = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width*0.25f, winSize.height*0.25f);
		imgDiamond = CCSprite.sprite("slotitem_Diamond@2x.png");
		imgDiamond.setPosition(cW*0.25f, cH*0.5f);
		itemDiamond.addChild(imgDiamond,1);
		
		count = CCLabel.makeLabel("3", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.3f);
		itemDiamond.addChild(count,1);
		
		prize = CCLabel.makeLabel("100", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.3f);
		itemDiamond.addChild(prize,1);
		
		count = CCLabel.makeLabel("4", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.5f);
		itemDiamond.addChild(count,1);
		
		prize = CCLabel.makeLabel("200", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.5f);
		itemDiamond.addChild(prize,1);
		
		count = CCLabel.makeLabel("5", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.7f);
		itemDiamond.addChild(count,1);
		
		prize = CCLabel.makeLabel("400", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.7f);
		itemDiamond.addChild(prize,1);
		
		itemDiamond.setPosition(winSize.width*0.05f, winSize.height*0.58f);
		viewPayTable.addChild(itemDiamond,2);
		
		//Item view 7
		CCColorLayer item7 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width*0.25f, winSize.height*0.25f);
		img7 = CCSprite.sprite("slotitem_7@2x.png");
		img7.setPosition(cW*0.25f, cH*0.5f);
		item7.addChild(img7,1);
		
		count = CCLabel.makeLabel("3", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.3f);
		item7.addChild(count,1);
		
		prize = CCLabel.makeLabel("25", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.3f);
		item7.addChild(prize,1);
		
		count = CCLabel.makeLabel("4", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.5f);
		item7.addChild(count,1);
		
		prize = CCLabel.makeLabel("50", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.5f);
		item7.addChild(prize,1);
		
		count = CCLabel.makeLabel("5", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.7f);
		item7.addChild(count,1);
		
		prize = CCLabel.makeLabel("100", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.7f);
		item7.addChild(prize,1);
		
		item7.setPosition(winSize.width*0.28f, winSize.height*0.58f);
		viewPayTable.addChild(item7,2);
		
		//Item view Lemon
		CCColorLayer itemLemon = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width*0.25f, winSize.height*0.25f);
		imgLemon = CCSprite.sprite("slotitem_Lemon@2x.png");
		imgLemon.setPosition(cW*0.25f, cH*0.5f);
		itemLemon.addChild(imgLemon,1);
		
		count = CCLabel.makeLabel("3", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.3f);
		itemLemon.addChild(count,1);
		
		prize = CCLabel.makeLabel("20", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.3f);
		itemLemon.addChild(prize,1);
		
		count = CCLabel.makeLabel("4", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.5f);
		itemLemon.addChild(count,1);
		
		prize = CCLabel.makeLabel("40", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.5f);
		itemLemon.addChild(prize,1);
		
		count = CCLabel.makeLabel("5", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.7f);
		itemLemon.addChild(count,1);
		
		prize = CCLabel.makeLabel("80", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.7f);
		itemLemon.addChild(prize,1);
		
		itemLemon.setPosition(winSize.width*0.51f, winSize.height*0.58f);
		viewPayTable.addChild(itemLemon,2);
		
		//Item view Star
		CCColorLayer itemStar = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width*0.25f, winSize.height*0.25f);
		imgStar = CCSprite.sprite("slotitem_Star@2x.png");
		imgStar.setPosition(cW*0.25f, cH*0.5f);
		itemStar.addChild(imgStar,1);
		
		count = CCLabel.makeLabel("2", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.2f);
		itemStar.addChild(count,1);
		
		prize = CCLabel.makeLabel("10", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.2f);
		itemStar.addChild(prize,1);
		
		count = CCLabel.makeLabel("3", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.4f);
		itemStar.addChild(count,1);
		
		prize = CCLabel.makeLabel("30", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.4f);
		itemStar.addChild(prize,1);
		
		count = CCLabel.makeLabel("4", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.6f);
		itemStar.addChild(count,1);
		
		prize = CCLabel.makeLabel("60", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.6f);
		itemStar.addChild(prize,1);
		
		count = CCLabel.makeLabel("5", "Helvetica", 0.05f*400);
		count.setPosition(cW*0.59f, cH*0.8f);
		itemStar.addChild(count,1);
		
		prize = CCLabel.makeLabel("120", "Helvetica", 0.05f*400);
		prize.setPosition(cW*0.73f, cH*0.8f);
		itemStar.addChild(prize,1);
		
		itemStar.setPosition(winSize.width*0.74f, winSize.height*0.58f);
		viewPayTable.addChild(itemStar,2);
		
		/*
		 * Item view wild
		 */
		CCColorLayer itemWild = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width*0.5f, winSize.height*0.25f);
		// Reassigned for the wide cells, which are 0.5 of the width. itemBonus keeps these values,
		// so it must stay the same size as itemWild.
		cW = itemWild.getContentSize().width;
		cH = itemWild.getContentSize().height;
				
		imgWild = CCSprite.sprite("slotitem_Wild@2x.png");
		imgWild.setPosition(cW*0.25f, cH*0.5f);
		itemWild.addChild(imgWild,1);
		
		CCLabel note1 = CCLabel.makeLabel("Wild counts any", "Heltecia", 1.3f*20);
		CCLabel note2 = CCLabel.makeLabel("symbol expect Bonus", "Helvetica", 1.3f*20);
		
		// An anchor of (0, 0.5) left-aligns both note lines at x 0.42 of the cell, so lines of
		// different length start at the same edge.
		note1.setAnchorPoint(0, 0.5f);
		note2.setAnchorPoint(0, 0.5f);
		note1.setPosition(cW*0.42f, cH*0.6f);
		note2.setPosition(cW*0.42f, cH*0.4f);
		
		itemWild.addChild(note1, 1);
		itemWild.addChild(note2, 1);
		
		// The wild cell is flush left at x 0. The bonus cell starts at 0.45, so the two 0.5-wide
		// cells overlap by 0.05 of the width.
		itemWild.setPosition(winSize.width*0.f, winSize.height*0.12f);
		viewPayTable.addChild(itemWild,2);
		
		/*
		 * Item view Bonus
		 */
		CCColorLayer itemBonus = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width*0.5f, winSize.height*0.25f);
				
		imgBonus = CCSprite.sprite("slotitem_Bonus@2x.png");
		imgBonus.setPosition(cW*0.25f, cH*0.5f);
		itemBonus.addChild(imgBonus,1);
		
		note1 = CCLabel.makeLabel("3 or more 'Bonus'", "Heltecia", 1.3f*20);
		note2 = CCLabel.makeLabel("plays Bonus Games", "Helvetica", 1.3f*20);
		
		note1.setAnchorPoint(0, 0.5f);
		note2.setAnchorPoint(0, 0.5f);
		note1.setPosition(cW*0.42f, cH*0.6f);
		note2.setPosition(cW*0.42f, cH*0.4f);
		
		itemBonus.addChild(note1, 1);
		itemBonus.addChild(note2, 1);
		
		itemBonus.setPosition(winSize.width*0.45f, winSize.height*0.12f);
		viewPayTable.addChild(itemBonus,2);
		
		//Close
		CCMenuItemImage backtoGame = CCMenuItemImage.item("tinyButton@2x.png", "tinyButton@2x.png",this, "hidePayTable");
		backtoGame.setPosition(winSize.width*0.5f, winSize.height*0.08f);
		// The button image is stretched vertically only; the label on top is not scaled.
		backtoGame.setScaleY(1.2f);
		CCMenu menuPayTable = CCMenu.menu(backtoGame);
		// CCMenu centres itself on the screen by default. Setting it to (0, 0) lets the item
		// positions above be read as coordinates in the overlay.
		menuPayTable.setPosition(0, 0);
		viewPayTable.addChild(menuPayTable, 1);
		
		lbl = CCLabel.makeLabel("Back to Game", "Heltevica", 20*1.5f);
		lbl.setPosition(winSize.width*0.5f, winSize.height*0.08f);
		// The label is added at z 2, above the menu at z 1, so the text draws over the button at
		// the same spot.
		viewPayTable.addChild(lbl,2);
		
		this.addChild(viewPayTable, 100);
		// The overlay is built fully and then parked at (width, height), which puts its origin at
		// the top-right corner and the whole layer outside the visible area. Showing it means
		// moving it back to (0, 0).
		viewPayTable.setPosition(winSize.width, winSize.height);
	}
	
	void creatLevelUpView(){
		viewLevelUp = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite background = CCSprite.sprite("feature_overlay@2x.png");
		background.setPosition(winSize.width/2, winSize.height/2);
		viewLevelUp.addChild(background,0);
		
		CCSprite _levelUpbg= CCSprite.sprite("alertview@2x.png");
		_levelUpbg.setPosition(winSize.width*0.5f, winSize.height*0.5f);
		// The dialog image is stretched by 1.2 vertically only, which leaves room for the three
		// text lines below the title.
		_levelUpbg.setScaleY(1.2f);
		viewLevelUp.addChild(_levelUpbg,1);
		
		CCSprite _titleLevelUp = CCSprite.sprite("text_levelup@2x.png");
		_titleLevelUp.setPosition(winSize.width*0.5f, winSize.height*0.5f);
		viewLevelUp.addChild(_titleLevelUp, 2);
		
		CCSprite _congra= CCSprite.sprite("text_plus1@2x.png");
		_congra.setPosition(winSize.width*0.5f, winSize.height*0.65f);
		viewLevelUp.addChild(_congra, 2);
		
		// Kept in fields, unlike the other labels, so the level and reward text stay reachable
		// after creation; the text set here is what shows until it is changed.
		lblLevelUpLevel = CCLabel.makeLabel("Congratulations on Level 22", "Helvetica",20);
		lblLevelUpLevel.setPosition(winSize.width*0.5f, winSize.height*0.42f);
		viewLevelUp.addChild(lblLevelUpLevel, 2);
		
		lblLevelUp1 = CCLabel.makeLabel("You have been awarded 200 coins", "Helvetica",20);
		lblLevelUp1.setPosition(winSize.width*0.5f, winSize.height*0.35f);
		viewLevelUp.addChild(lblLevelUp1, 2);
		
		lblLevelUp2 = CCLabel.makeLabel("and unlocked all 20 lines", "Helvetica",20);
		lblLevelUp2.setPosition(winSize.width*0.5f, winSize.height*0.31f);
		viewLevelUp.addChild(lblLevelUp2,2);
		
		// "hideLevel" is looked up by name on this layer and must match a method of this class.
		CCMenuItemImage menuLevelUp = CCMenuItemImage.item("buttonClose@2x.png", "buttonClose@2x.png", this, "hideLevel");
		menuLevelUp.setPosition(winSize.width*0.755f, winSize.height*0.74f);
		CCMenu menu = CCMenu.menu(menuLevelUp);
		// Zeroed for the same reason as the pay-table menu, so the close button's position is in
		// overlay coordinates.
		menu.setPosition(0, 0);
		viewLevelUp.addChild(menu,2);
		
		this.addChild(viewLevelUp, 100);
		// Unlike the other two overlays, this one is placed at (0, 0), so it is visible as soon as
		// it is created.
		viewLevelUp.setPosition(0, 0);
	}
	
	void creatMoreCoinsView(){
		viewMoreCoins = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite background = CCSprite.sprite("feature_overlay@2x.png");
		background.setPosition(winSize.width*0.5f, winSize.height*0.5f);
		viewMoreCoins.addChild(background,0);
		
		CCSprite _dialog = CCSprite.sprite("alertview@2x.png");
		_dialog.setPosition(winSize.width*0.5f, winSize.height*0.5f);
		viewMoreCoins.addChild(_dialog, 1);
		
		CCSprite _ohno = CCSprite.sprite("text_morecoins@2x.png");
		_ohno.setPosition(winSize.width*0.5f, winSize.height*0.6f);
		viewMoreCoins.addChild(_ohno, 2);
		
		CCLabel lbl1 = CCLabel.makeLabel("To play that move you need more coins you", "Helvetica", 18f);
		CCLabel lbl2 = CCLabel.makeLabel("can wait until your daily coins or buy more!", "Helvetica", 18f);
		lbl1.setPosition(winSize.width*0.5f, winSize.height*0.52f);
		lbl2.setPosition(winSize.width*0.5f, winSize.height*0.47f);
		viewMoreCoins.addChild(lbl1, 2);
		viewMoreCoins.addChild(lbl2,2);
		
		// Both "Later" and the close button call "hideCoinPopup", so the two dismiss the popup the
		// same way.
		CCMenuItemImage laterButton = CCMenuItemImage.item("spinButton@2x.png", "spinButton@2x.png",this, "hideCoinPopup");
		// "Later" at x 0.42 and "Buy" at x 0.58 are placed symmetrically around the centre line.
		laterButton.setPosition(winSize.width*0.42f, winSize.height*0.37f);
		
		CCLabel __dialoglater= CCLabel.makeLabel("Later", "Helvetica", 20f);
		// The label copies the button's position so the text sits centred on it. If the button
		// moves, the label follows only as long as it is set after the button.
		__dialoglater.setPosition(laterButton.getPosition());
		// Z 3 keeps the text above the menu, which is added at z 2; at a lower z the button image
		// would cover it.
		viewMoreCoins.addChild(__dialoglater,3);
		
		// "coinsView" is the handler name looked up on this layer; it must stay in step with the
		// method name.
		CCMenuItemImage btnBuy = CCMenuItemImage.item("spinButton@2x.png", "spinButton@2x.png",this, "coinsView");
		btnBuy.setPosition(winSize.width*0.58f, winSize.height*0.37f);
	
		CCLabel __dialogBuy= CCLabel.makeLabel("Buy", "Helvetica", 20f);
		__dialogBuy.setPosition(btnBuy.getPosition());
		viewMoreCoins.addChild(__dialogBuy, 3);
		
		CCMenuItemImage dClose = CCMenuItemImage.item("buttonClose@2x.png","buttonClose@2x.png", this, "hideCoinPopup");
		dClose.setPosition(winSize.width*0.75f, winSize.height*0.7f);
		
		CCMenu menu = CCMenu.menu(laterButton, btnBuy, dClose);
		// Zeroed so the three buttons' positions are in overlay coordinates.
		menu.setPosition(0, 0);
		viewMoreCoins.addChild(menu, 2);
		
		this.addChild(viewMoreCoins, 100);
		// Same as the pay table: the overlay is created ahead of time and left outside the screen
		// at (width, height) until it is moved to (0, 0).
		viewMoreCoins.setPosition(winSize.width, winSize.height);
	}
}
