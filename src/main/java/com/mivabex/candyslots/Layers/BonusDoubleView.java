/*
 * Runs a bonus round for a slots game. It draws a top bar with coins, level, XP, sound and home
 * controls, and three face-down cards that hide the multipliers 2, 5 and 10 in random order. A tap
 * either shows a no-win card, when stored "won" exceeds "bet", or multiplies the stored "lastWin"
 * by the card's value. manageWin and addWinCoins then pay the win into SharedPref and count the
 * coin label up. closeBonus pops the scene 2.5 seconds after any tap, and currentWinCoins,
 * coinsAdd and addWinStatus carry the payout state between those methods.
 */
package com.mivabex.candyslots.Layers;

import com.mivabex.candyslots.common.Global;
import com.mivabex.candyslots.common.Macros;
import com.mivabex.candyslots.common.SharedPref;
import com.mivabex.candyslots.common.SoundManager;
import com.theone.beachslots.R;

import java.util.Locale;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class BonusDoubleView extends CCLayer{
	private CCMenuItemImage btnBuyCoins,btnHome;
	private CCLabel lblAlert1,lblAlert2;
	private CGSize winSize;
	private CCColorLayer mainView;
	private CCSprite m_sprMenuTop,m_sprLogo;
	private CCLabel  displayCoins,optionLvl,optionXP;
	private CCMenuItemToggle m_btnSound;
	private CCSprite showLevel;
	private CCMenuItemImage prizeChest1, prizeChest2, prizeChest3;
	
	/**
	 * currentWinCoins is how many coins are still to be counted up, coinsAdd is how many have been
	 * added so far, and addWinStatus is true while addWinCoins is scheduled, so a second schedule
	 * is not started.
	 */
	int currentWinCoins, coinsAdd;
	boolean addWinStatus;
	/**
	 * Multipliers behind cards 1 to 3, set in init as an ordering of 2, 5 and 10 with no repeats.
	 */
	int card1, card2, card3;
	
	public BonusDoubleView() {
		this.setIsTouchEnabled(true);
		// creatUI must run first because init writes into labels and the sound toggle that are
		// null until creatUI builds them.
		creatUI();
		init();
	}
	
	private void init()
	{
		int r;
		// A random value in [0,1) times 100 gives [0,100); mod 3 truncated picks card1's
		// multiplier, e.g. 0.57 gives 57.0 % 3 = 0, so case 0 and card1 = 2. A second draw mod 2
		// then orders the remaining two values.
		r = (int)((100 * (float)Math.random())%3);
		switch (r) {
		case 0:
			card1 = 2;
			if ((int) ((100 * (float)Math.random())%2)==0) {
				card2 = 5;
				card3 = 10;
			}
			else
			{
				card2 = 10;
				card3 = 5;
			}
			break;
			
		case 1:
			card1 = 5;
			if ((int) ((100 * (float)Math.random())%2)==0) {
				card2 = 10;
				card3 = 2;
			}
			else
			{
				card2 = 2;
				card3 = 10;
			}
			break;
			
		default:
			card1 = 10;
			if ((int) ((100 * (float)Math.random())%2)==0) {
				card2 = 2;
				card3 = 5;
			}
			else
			{
				card2 = 5;
				card3 = 2;
			}
			break;
		}
		
		//		Display level bar here
		sortLevelBar();
		
		//		Display coins
		String coins = String.format("%d", SharedPref.getIntValue("coins", 0));
		displayCoins.setString(coins);
		
		// Index 0 is the sound_on image and index 1 sound_off, matching the order the items are
		// passed to the toggle in creatTopBar.
		if (SharedPref.getBooleanValue("sound", false)) {
			m_btnSound.setSelectedIndex(0);
		}
		else
			m_btnSound.setSelectedIndex(1);
		
		String xp = String.format("%d", SharedPref.getIntValue("exp", 0));
		optionXP.setString(xp);
		
		String lvl = returnLevel(SharedPref.getIntValue("exp", 0));
		optionLvl.setString(lvl);
		
		lblAlert1.setString("Tap a card to multiple win");
	}
	
	void creatUI() {
		creatBasicUI();
		creatMainView();
	}
	
	void creatBasicUI()
	{
		winSize = CCDirector.sharedDirector().winSize();
		
		CCColorLayer layer = CCColorLayer.node(ccColor4B.ccc4(166, 174, 177, 100),winSize.width,winSize.height);
		layer.setPosition(0, 0);
		addChild(layer,0);
		
		creatTopBar();
	}
	
	void creatTopBar()
	{
		// The bar is anchored at its left middle, and its children are placed at h, half its
		// height, so they sit on its vertical centre in the bar's local space.
		m_sprMenuTop = CCSprite.sprite("menu_top@2x.png");
		m_sprMenuTop.setAnchorPoint(0, 0.5f);
		m_sprMenuTop.setPosition(0, winSize.height * Global.TOP_BAR_POS_Y);
		
		float h = CGRect.height(m_sprMenuTop.getBoundingBox())/2;
		
		m_sprLogo = CCSprite.sprite("logo@2x.png");
		m_sprLogo.setPosition(winSize.width*0.5f, h);
		m_sprMenuTop.addChild(m_sprLogo,0);
		
		lblAlert2 = CCLabel.makeLabel("Bonus Game", "Helvetica", 15);
		lblAlert2.setPosition(winSize.width*0.5f, h);
		m_sprMenuTop.addChild(lblAlert2,1);
		
		showLevel = CCSprite.sprite("level_0@2x.png");
		showLevel.setPosition(winSize.width*0.8f, h);
		m_sprMenuTop.addChild(showLevel,1);
		
		optionLvl = CCLabel.makeLabel("33", "Helvetica", 15);
		optionLvl.setPosition(winSize.width*0.72f, h);
		m_sprMenuTop.addChild(optionLvl,2);
		
		optionXP = CCLabel.makeLabel("0", "Helvetica", 15);
		optionXP.setPosition(winSize.width*0.85f, h);
		m_sprMenuTop.addChild(optionXP,2);
		
		CCSprite coinBase  = CCSprite.sprite("coin@2x.png");
		coinBase.setPosition(winSize.width*0.11f, h);
		m_sprMenuTop.addChild(coinBase,2);
		
		// Anchored at its left edge on the coin icon's x, so it extends rightward behind the icon,
		// which draws above it at z 2. A tap calls coinsView by name.
		btnBuyCoins = CCMenuItemImage.item("coin_behind@2x.png","coin_behind@2x.png",this,"coinsView");
		btnBuyCoins.setAnchorPoint(0, 0.5f);
		btnBuyCoins.setScaleX(0.8f);
		btnBuyCoins.setPosition(coinBase.getPosition().x, h);
		
		displayCoins = CCLabel.makeLabel("0", "Helvetica", 15);
		displayCoins.setPosition(winSize.width*0.2f, h);
		m_sprMenuTop.addChild(displayCoins,2);
		
		// Each tap calls sound(), which sets the shown index from the stored flag so the icon
		// matches the saved preference.
		m_btnSound = CCMenuItemToggle.item(this, "sound", 
										   CCMenuItemImage.item("sound_on@2x.png", "sound_on@2x.png"),
										   CCMenuItemImage.item("sound_off@2x.png","sound_off@2x.png"));
		m_btnSound.setPosition(winSize.width*0.95f, h);
		
		btnHome = CCMenuItemImage.item("home@2x.png","home@2x.png",this,"home");
		btnHome.setPosition(winSize.width*0.05f, h);
		
		CCMenu menu = CCMenu.menu(btnBuyCoins,m_btnSound,btnHome);
		menu.setPosition(0, 0);
		
		m_sprMenuTop.addChild(menu,1);
		
		addChild(m_sprMenuTop,3);
	}
	
	//---------------------------
	// creat main view
	//---------------------------
	void creatMainView()
	{
		// Fully transparent full-screen layer at z 0. The top bar is added at z 3, so it draws
		// above the cards and overlay.
		mainView = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
//		Over lay
		CCSprite overlay = CCSprite.sprite("feature_overlay@2x.png");
		overlay.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		mainView.addChild(overlay, 0);
		
		CCSprite coins = CCSprite.sprite("allcoins@2x.png");
		coins.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		mainView.addChild(coins, 1);
		
		CCSprite text = CCSprite.sprite("bonus_textarea@2x.png");
		text.setPosition(winSize.width * 0.5f, winSize.height * 0.65f);
		mainView.addChild(text, 1);
		
		lblAlert1 = CCLabel.makeLabel("Label", "Helvetica", 30.0f);
		lblAlert1.setPosition(winSize.width * 0.5f, winSize.height * 0.65f);
		lblAlert1.setColor(ccColor3B.ccBLACK);
		mainView.addChild(lblAlert1, 5);
		
		// All three cards call prizeChest, and their tags 1 to 3 tell it which card was tapped.
		prizeChest1 = CCMenuItemImage.item("design_card@2x.png", "design_card@2x.png", this, "prizeChest");
		prizeChest1.setPosition(winSize.width * 0.25f, winSize.height * 0.35f);
		prizeChest1.setTag(1);
		mainView.addChild(prizeChest1, 1);
		
		prizeChest2 = CCMenuItemImage.item("design_card@2x.png", "design_card@2x.png", this, "prizeChest");
		prizeChest2.setPosition(winSize.width * 0.5f, winSize.height * 0.35f);
		prizeChest2.setTag(2);
		mainView.addChild(prizeChest2, 1);
		
		prizeChest3 = CCMenuItemImage.item("design_card@2x.png", "design_card@2x.png", this, "prizeChest");
		prizeChest3.setPosition(winSize.width * 0.75f, winSize.height * 0.35f);
		prizeChest3.setTag(3);
		mainView.addChild(prizeChest3, 1);
		
		CCMenu mainMenu = CCMenu.menu(prizeChest1, prizeChest2, prizeChest3);
		mainMenu.setPosition(0, 0);
		
		mainView.addChild(mainMenu, 1);
		
		mainView.setPosition(0, 0);
		addChild(mainView, 0);
	}
	
	
	private void sortLevelBar()
	{
		int exp = SharedPref.getIntValue("exp", 0);
		// Level = (sqrt(100*exp + 625) + 25) / 50, so exp 0 gives 1.00 and exp 24 gives (55 + 25)
		// / 50 = 1.60. The two decimal digits give progress through the current level.
		float levelValue = (((float)Math.sqrt(100*exp + 625) + 25) / 50);
		String levelString = String.format(Locale.ENGLISH, "%.2f", levelValue);
		int r= 0;
		// Locale.ENGLISH above guarantees '.' as the separator this scan looks for. For "1.60", r
		// = 60, which selects level_7. For "1.00", r = 0, which selects level_1.
		for (int i = 0; i < levelString.length(); i++) {
			if (levelString.charAt(i)=='.') {
				r = Integer.valueOf(levelString.substring(i+1));
				break;
			}
		}
		
		CCSprite level_bar = CCSprite.sprite(String.format("level_%s@2x.png",
							 	(r< 10) ? "1" :
							 	(r< 20) ? "2" : 
							 	(r< 30) ? "3" : 
							 	(r< 40) ? "4" : 
							 	(r< 50) ? "5" : 
							 	(r< 60) ? "6" :
							 	(r< 70) ? "7" :
							 	(r< 80) ? "8" :
							 	(r< 90) ? "9" : "full"));
		
		// Only the texture of the temporary sprite is used, so showLevel keeps its place in the
		// top bar.
		showLevel.setTexture(level_bar.getTexture());
	}
	
	//----------------------------------
	public void addWinCoins(float dt)
	{
		// Called on every scheduled tick. Each tick adds one coin to both "coins" and "won" until
		// coinsAdd reaches currentWinCoins. It then unschedules itself, plays the coin drop if
		// sound is on, and clears the payout state.
		if (coinsAdd == currentWinCoins) {
			unschedule("addWinCoins");
			if (SharedPref.getBooleanValue("sound", false)) {
				SoundManager.sharedSoundManager().playEffect(R.raw.coindrop);
			}
			currentWinCoins = 0;
			addWinStatus = false;
		}
		else
		{
			int wonCredits = SharedPref.getIntValue("won", 0);
			SharedPref.putValue("won", wonCredits+1);
			
			int credits = SharedPref.getIntValue("coins",0);
			int temp = credits + 1;
			SharedPref.putValue("coins", temp);
			String coins = String.format("%d", temp);
			displayCoins.setString(coins);
			coinsAdd++;
		}
	}
	private void manageWin(int winCoins)
	{
		// Wins over 30 pay the excess at once and count up only the last 30. For example, a win of
		// 50 adds 20 immediately, then 30 more one per tick.
		if (winCoins > 30) {
			
			int wonCredits = SharedPref.getIntValue("won", 0);
			SharedPref.putValue("won", wonCredits + (winCoins - 30));
			
			int credits = SharedPref.getIntValue("coins",0);
			int temp = credits + winCoins - 30;
			SharedPref.putValue("coins", temp);
			String coins = String.format("%d", temp);
			displayCoins.setString(coins);
			
			currentWinCoins = currentWinCoins + 30;
			// coinsAdd restarts at 0 for this payout, and the addWinStatus check stops addWinCoins
			// from being scheduled a second time.
			coinsAdd = 0;
			if (!addWinStatus) {
				schedule("addWinCoins", 0.001f);
				addWinStatus = true;
			}
			return;
		}
		else
		{
			currentWinCoins = currentWinCoins +winCoins;
			coinsAdd = 0;
			if (!addWinStatus) {
				schedule("addWinCoins", 0.001f);
				addWinStatus = true;
			}
		}
	}
	
	public void prizeChest(Object param) {
		int tag = ((CCMenuItemImage)param).getTag();
		// When the stored "won" exceeds "bet", the tapped card shows the no-win image and nothing
		// is paid.
		if (SharedPref.getIntValue("won", 0) > SharedPref.getIntValue("bet", 0)) {
			if (tag==1) {
				prizeChest1.setNormalImage(CCSprite.sprite("design_xnowin@2x.png"));
			}
			else if(tag==2)
			{
				prizeChest2.setNormalImage(CCSprite.sprite("design_xnowin@2x.png"));
			}
			else
			{
				prizeChest3.setNormalImage(CCSprite.sprite("design_xnowin@2x.png"));
			}
			lblAlert1.setString("Hit a Skull! No Win");
		}
		else
		{
			int multiply;

			// The chosen card stays fully opaque, and the other two dim to 80 out of 255.
			if (tag==1) {
				prizeChest1.setOpacity(255);
				prizeChest2.setOpacity(80);
				prizeChest3.setOpacity(80);
				prizeChest1.setNormalImage(CCSprite.sprite(String.format("design_x%d@2x.png", card1)));
				multiply = card1;
			}
			else if(tag==2)
			{
				prizeChest2.setOpacity(255);
				prizeChest1.setOpacity(80);
				prizeChest3.setOpacity(80);
				prizeChest2.setNormalImage(CCSprite.sprite(String.format("design_x%d@2x.png", card2)));
				multiply = card2;
			}
			else
			{
				prizeChest3.setOpacity(255);
				prizeChest1.setOpacity(80);
				prizeChest2.setOpacity(80);
				prizeChest3.setNormalImage(CCSprite.sprite(String.format("design_x%d@2x.png", card3)));
				multiply = card3;
			}
			
			int lastWin = SharedPref.getIntValue("lastWin", 0);
			// For example, lastWin 12 on a card of 5 gives win 60, and the label shows "12 x 5 =
			// Win 60". manageWin then adds 30 at once and counts up the other 30.
			int win = lastWin * multiply;
			lblAlert1.setString(String.format("%d x %d = Win %d", lastWin, multiply, win));
			manageWin(win);
			// Disables all three cards so a second tap cannot pay out again, and Home, so leaving
			// cannot cut the count-up of the win short.
			prizeChest1.setIsEnabled(false);
			prizeChest2.setIsEnabled(false);
			prizeChest3.setIsEnabled(false);
			btnHome.setIsEnabled(false);
			
			
		}
		// Both branches reach this line. closeBonus unschedules itself before popping the scene,
		// so it runs once and returns to the scene that pushed this one.
		schedule("closeBonus", 2.5f);
	}
	
	private String returnLevel(int exp)
	{
		// Same formula as sortLevelBar, floored to the whole level, so exp 24 gives 1.6, shown as
		// "1".
		float value = (((float)java.lang.Math.sqrt(exp * 100 + 625) + 25) / 50);
		return String.format("%d",(int)java.lang.Math.floor(value));
	}
	
	public void closeBonus(float dt)
	{
		unschedule("closeBonus");
		CCDirector.sharedDirector().popScene();
	}

	public void home(Object object)
	{
		// Swaps this layer for a new MainMenuLayer through Macros.REPLACE_LAYER instead of popping
		// back to the pushing scene.
		Macros.REPLACE_LAYER(this, new MainMenuLayer());
	}
	public void coinsView(Object object)
	{
		// Pushes the coins screen onto the director's scene stack, so this bonus screen resumes
		// when that scene is popped.
		CCScene scene  = CCScene.node();
		scene.addChild(new CoinsView());
		CCDirector.sharedDirector().pushScene(scene);
	}
	public void sound(Object object)
	{	
		// Flips the stored sound flag and sets the toggle to match: index 1 (off) when turning
		// sound off, index 0 (on) when turning it on.
		if (SharedPref.getBooleanValue("sound", false)){
			SharedPref.putValue("sound", false);
			m_btnSound.setSelectedIndex(1);
		}
		else{
			SharedPref.putValue("sound", true);
			m_btnSound.setSelectedIndex(0);
		}
	}
	
}
