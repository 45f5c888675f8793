/*
 * Builds and runs the main menu scene: a top bar with coin, level and rotating hint labels, a
 * bottom bar, a three-page scroller of twelve game buttons, falling-coin decoration, and overlay
 * views for settings, a download prompt and a Facebook connect prompt. The constructor builds
 * every node first; init then seeds or reads SharedPref values and starts two scheduled callbacks;
 * viewWillAppear refreshes labels, decides which prompts show and unlocks game buttons by level.
 * SharedPref is the shared state, so coins, exp, sound, notif and the Facebook keys are read back
 * on each refresh. Overlays stay in the node tree and are shown by moving them to the origin and
 * hidden by parking them off screen. Menu items reach their handlers through method names given as
 * strings, and a game button stores its choice in SharedPref before replacing this layer with a
 * GameLayer.
 */
package com.mivabex.candyslots.Layers;

import android.app.Notification;
import android.util.Log;

import com.mivabex.candyslots.AppLovinReward;
import com.mivabex.candyslots.VegasSlotsActivity;
import com.mivabex.candyslots.common.Global;
import com.mivabex.candyslots.common.Macros;
import com.mivabex.candyslots.common.SharedPref;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

/**
 * Node fields are filled by the creat* methods during construction and stay null until then, so
 * init and viewWillAppear must run after creatUI.
 */
public class MainMenuLayer extends CCLayer {
	/**
	 * Top-bar sound toggle; index 0 shows the on icon and 1 the off icon, matching the stored
	 * "sound" flag true and false.
	 */
	CCMenuItemToggle m_btnSound;
	CCColorLayer m_LayerBottomBar;
	CCSprite m_sprOverLay;
	CCSprite m_sprMenuTop;
	CCSprite m_sprLogo;
	CCMenuItem btnMoveLeft;
	CCMenuItem btnMoveRight;
	CCMenuItem btnCoin;
	CCMenuItem btnHome;
	/**
	 * Falling-coin sprites; the coin at index i here pairs with moveCoinBy[i], its drop per tick.
	 */
	ArrayList<CCSprite> m_arrMoveCoin;
	CCSprite moveCoin1;
	CCSprite moveCoin2;
	CCSprite moveCoin3;
	CCSprite moveCoin4;
	CCSprite moveCoin5;
	CCSprite moveCoin6;
	CCSprite moveCoin7;
	CCSprite moveCoin8;
	CCSprite moveCoin9;
	CCLabel lblAlert1;
	CCLabel lblAlert2;
	CCLabel lblAlert3;
	CCSprite showLevel;
	CCSprite image;
	CCColorLayer viewFBLoggedIn;
	CCColorLayer viewFBNotLoggedIn;
	CCColorLayer viewSettings;
	CCColorLayer viewFacebook;
	CCColorLayer viewDownload;
	CCColorLayer viewScroll;
	CCMenuItem btnDownloadNow;
	CCMenuItem btnDownloadCancel;
	/**
	 * Settings-view toggles; as with m_btnSound, index 0 means on and 1 means off.
	 */
	CCMenuItemToggle switchSound;
	CCMenuItemToggle switchNotif;
	CCMenuItemToggle switchPublic;
	CCLabel optionLvl;
	CCLabel optionXP;
	/**
	 * The twelve game buttons in page order; viewWillAppear walks them by index 0 to 11, so this
	 * order decides which unlock level applies to which button.
	 */
	ArrayList<CCMenuItem> m_arrGameButton;
	CCMenuItem game1;
	CCMenuItem game2;
	CCMenuItem game3;
	CCMenuItem game4;
	CCMenuItem game5;
	CCMenuItem game6;
	CCMenuItem game7;
	CCMenuItem game8;
	CCMenuItem game9;
	CCMenuItem game10;
	CCMenuItem game11;
	CCMenuItem game12;
	/**
	 * Static so updateUserName can refresh it without an instance; it refers to the label of the
	 * layer built most recently.
	 */
	public static CCLabel lblDisplayName;
	CCLabel lblDisplayLevel;
	CCLabel lblDisplayNameNOT;
	CCLabel lblDisplayLevelNOT;
	int coinsAdd;
	/**
	 * Phase of the rotating top-bar message, cycling 0, 1, 2 in changeLbl.
	 */
	int lblCounter;
	/**
	 * Static coin label shared with addFiftyCoin; like lblDisplayName it refers to the most
	 * recently built layer's label.
	 */
	static CCLabel displayCoins;
	int currentWinCoins;
	int chestWin;
	int winPostiion;
	/**
	 * Index of the scroller page in view, held between 0 and 2 because manageSlide hides the arrow
	 * at each end.
	 */
	int moveSlides;
	int prizeShuffleCounter;
	/**
	 * X of the first button's centre on each page, chosen so the four buttons of a page are
	 * centred on screen.
	 */
	float scrollFirstPosX;
	int linesToSpin;
	int betAmount;
	int nudgeCounter;
	int holdCounter;
	int moveRow1Counter;
	int moveRow2Counter;
	int moveRow3Counter;
	int moveRow4Counter;
	int moveRow5Counter;
	int wonCounter;
	int moveRow1Amount;
	int moveRow2Amount;
	int moveRow3Amount;
	int moveRow4Amount;
	int moveRow5Amount;
	int totalWInAmount;
	int showWinItems;
	int showWinItemsCounter;
	/**
	 * Drop distance per tick for each falling coin, set to 11, 21, 31 or 41 in creatMoveCoin and
	 * handleDropCoins.
	 */
	int[] moveCoinBy = new int[9];
	CGSize winSize;
	String nudgeStatus;
	String holdStatus;
	String autoSpinStatus;
	String advertStatus;
	String winFlashStatus;
	String showWinStatus;
	String chestWinStatus;
	String addWinStatus;
	String cheatStatus;
	String cheatInfo;
	String nudgeLastTime;
	String holdStatus1;
	String holdStatus2;
	String holdStatus3;
	String holdStatus4;
	String holdStatus5;
	String holdPressed1;
	String holdPressed2;
	String holdPressed3;
	String holdPressed4;
	String holdPressed5;
	String spinSafe;
	String loadAdStatus;
	String endNudgeStatus;
	String finished1;
	String finished2;
	String finished3;
	String finished4;
	String finished5;
	String won;
	String play;
	int row1Position;
	int row2Position;
	int row3Position;
	int row4Position;
	int row5Position;
	boolean bSound;
	boolean bNotif;
	boolean bPublic;
	/**
	 * When true, changeLbl puts a random tip into lblAlert2 each cycle.
	 */
	boolean defaultMessages;

	/**
	 * Order matters: init and viewWillAppear write into labels, toggles and views that exist only
	 * after creatUI, and this viewWillAppear call counts as one step of the fbcalling counter.
	 */
	public MainMenuLayer() {
		this.setIsTouchEnabled(true);
		// create all ui elements
		creatUI();
		// get values from sharedpref and set them
		init();
		// get values from sharedpref again and refresh
		viewWillAppear();
	}

	/**
	 * Resets paging and counters, seeds defaults on first run, syncs toggles and labels with
	 * stored values, then starts the two scheduled callbacks. sortLevelBar runs before the
	 * first-run defaults are written, so on a first launch it reads exp as its default of 0.
	 */
	void init() {
		winSize = CCDirector.sharedDirector().winSize();
		moveSlides = 0;
		prizeShuffleCounter = 0;
		showWinItemsCounter = 1;
		sortLevelBar();
		viewSettings.setPosition(winSize.width * 2, winSize.height);
		viewDownload.setPosition(winSize.width * 2, winSize.height);
		// default values if its first time
		if (SharedPref.getStringValue("id1", null) == null) {
			SharedPref.putValue("bet", 200);
			SharedPref.putValue("won", 0);
			SharedPref.putValue("coins", 3000);
			SharedPref.putValue("sound", true);
			SharedPref.putValue("optionLines", 20);
			SharedPref.putValue("optionBet", 1);
			SharedPref.putValue("exp", 0);
			SharedPref.putValue("notif", true);
			SharedPref.putValue("public", true);
			displayCoins.setString("3000");
			SharedPref.putValue("id1", String.format("%s", new Date()
					.toString()));
		} else {
			// set coins
			int coins = SharedPref.getIntValue("coins", 0);
			displayCoins.setString(String.format("%d", coins));
		}
		// notifications
		if (SharedPref.getBooleanValue("notif", false)) {
			switchNotif.setSelectedIndex(0);
		} else {
			switchNotif.setSelectedIndex(1);
		}
		// sound
		if (SharedPref.getBooleanValue("sound", false)) {
			switchSound.setSelectedIndex(0);
			m_btnSound.setSelectedIndex(0);
		} else {
			switchSound.setSelectedIndex(1);
			m_btnSound.setSelectedIndex(1);
		}

		// get xp levels
		int xp = SharedPref.getIntValue("exp", 0);
		optionXP.setString(String.format("%d", xp));
		optionLvl.setString(returnLevel(xp));
		lblDisplayLevel.setString(String.format("Level %s", returnLevel(xp)));
		lblDisplayLevelNOT
				.setString(String.format("Level %s", returnLevel(xp)));
		// get option values
		linesToSpin = SharedPref.getIntValue("optionLines", 0);
		betAmount = SharedPref.getIntValue("optionBet", 0);

		row1Position = 20;
		row2Position = 20;
		row3Position = 20;
		row4Position = 20;
		row5Position = 20;

		// lblAlert1 starts visible and the others hidden, matching phase 0 of changeLbl; lblAlert3
		// already holds the XP text set by sortLevelBar.
		lblAlert1.setString("Welcome to Beach Slots!");
		lblAlert2.setString("Tap Spin to Play");
		lblAlert1.setOpacity(255);
		lblAlert2.setOpacity(0);
		lblAlert3.setOpacity(0);
		defaultMessages = true;

		// manage slide buttons
		manageSlide();
		lblCounter = 0;
		// The scheduler finds changeLbl by this name and calls it every 2 seconds, so renaming the
		// method means changing this string too.
		schedule("changeLbl", 2.0f);
		String fbid = SharedPref.getStringValue("FBid", "");
		// An empty or missing FBid shows the not-logged-in bottom view; any other value swaps in
		// the logged-in one.
		if (fbid.contentEquals("") || fbid.length() == 0) {
			viewFBLoggedIn.setPosition(winSize.width * 2, winSize.height);
			viewFBNotLoggedIn.setPosition(0, 0);

		} else {
			viewFBLoggedIn.setPosition(0, 0);
			viewFBNotLoggedIn.setPosition(winSize.width * 2, winSize.height);
		}

		// Drives the falling coins at ten ticks per second; handleDropCoins is also found by name.
		schedule("handleDropCoins", 0.1f);

	}

	/**
	 * creatBasicUI must run first: it sets winSize, which the later builders use, and through
	 * creatTopBar it creates the labels that init and sortLevelBar write to.
	 */
	void creatUI() {
		creatBasicUI();
		creatFacebookLayer();
		creatDownloadUI();
		creatSettingUI();
		creatScrollUI();
	}

	/**
	 * Draws the backdrop, the page arrows and the falling coins, then both bars; the arrow menu
	 * sits at z 4, above the scroller at z 3, and its items call moveLeft and moveRight by name.
	 */
	void creatBasicUI() {
		winSize = CCDirector.sharedDirector().winSize();
		// gradient overlay
		m_sprOverLay = CCSprite.sprite("feature_overlay@2x.png");
		m_sprOverLay.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		addChild(m_sprOverLay, 0);
		// move buttons
		btnMoveLeft = CCMenuItemImage.item("move_left@2x.png",
				"move_left@2x.png", this, "moveLeft");
		btnMoveRight = CCMenuItemImage.item("move_right@2x.png",
				"move_right@2x.png", this, "moveRight");
		btnMoveLeft.setPosition(winSize.width * 0.05f, winSize.height * 0.5f);
		btnMoveRight.setPosition(winSize.width * 0.95f, winSize.height * 0.5f);
		CCMenu menuSlide = CCMenu.menu(btnMoveLeft, btnMoveRight);
		menuSlide.setPosition(0, 0);
		addChild(menuSlide, 4);
		creatMoveCoin();
		// create top bar
		creatTopBar();
		// create bottom bar
		creatBottomBar();
	}

	/**
	 * Creates nine coin sprites at staggered heights, some above the top of the screen, adds each
	 * to the layer and to m_arrMoveCoin in the same order, and seeds each coin's speed.
	 */
	void creatMoveCoin() {
		m_arrMoveCoin = new ArrayList<CCSprite>(9);
		moveCoin1 = CCSprite.sprite("move_coin@2x.png");
		moveCoin2 = CCSprite.sprite("move_coin@2x.png");
		moveCoin3 = CCSprite.sprite("move_coin@2x.png");
		moveCoin4 = CCSprite.sprite("move_coin@2x.png");
		moveCoin5 = CCSprite.sprite("move_coin@2x.png");
		moveCoin6 = CCSprite.sprite("move_coin@2x.png");
		moveCoin7 = CCSprite.sprite("move_coin@2x.png");
		moveCoin8 = CCSprite.sprite("move_coin@2x.png");
		moveCoin9 = CCSprite.sprite("move_coin@2x.png");

		// Size of Coins;
		moveCoin1.setScale(1.0f);
		moveCoin2.setScale(1.0f);

		moveCoin3.setScale(0.5f);
		moveCoin4.setScale(0.5f);
		moveCoin5.setScale(0.5f);
		moveCoin6.setScale(0.5f);
		moveCoin7.setScale(0.5f);

		moveCoin8.setScale(0.56f);
		moveCoin9.setScale(0.56f);
		moveCoin1.setPosition(winSize.width * 0.3f, winSize.height * 1.1f);
		moveCoin2.setPosition(winSize.width * 0.82f, winSize.height * 1.0f);
		moveCoin3.setPosition(winSize.width * 0.2f, winSize.height * 0.9f);
		moveCoin4.setPosition(winSize.width * 0.45f, winSize.height * 0.8f);
		moveCoin5.setPosition(winSize.width * 0.63f, winSize.height * 0.7f);
		moveCoin6.setPosition(winSize.width * 0.7f, winSize.height * 0.6f);
		moveCoin7.setPosition(winSize.width * 0.92f, winSize.height * 0.5f);
		moveCoin8.setPosition(winSize.width * 0.1f, winSize.height * 0.4f);
		moveCoin9.setPosition(winSize.width * 0.55f, winSize.height * 0.3f);

		addChild(moveCoin1, 1);
		m_arrMoveCoin.add(moveCoin1);
		addChild(moveCoin2, 1);
		m_arrMoveCoin.add(moveCoin2);
		addChild(moveCoin3, 1);
		m_arrMoveCoin.add(moveCoin3);
		addChild(moveCoin4, 1);
		m_arrMoveCoin.add(moveCoin4);
		addChild(moveCoin5, 1);
		m_arrMoveCoin.add(moveCoin5);
		addChild(moveCoin6, 1);
		m_arrMoveCoin.add(moveCoin6);
		addChild(moveCoin7, 1);
		m_arrMoveCoin.add(moveCoin7);
		addChild(moveCoin8, 1);
		m_arrMoveCoin.add(moveCoin8);
		addChild(moveCoin9, 1);
		m_arrMoveCoin.add(moveCoin9);

		// giveRandom(4) returns 1 to 4, so each speed is 11, 21, 31 or 41 points per tick.
		for (int i = 0; i < moveCoinBy.length; i++)
			moveCoinBy[i] = giveRandom(4) * 10 + 1;
	}

	/**
	 * Builds the grey bottom bar, 15% of the screen height, holding two alternative sub-views
	 * chosen by Facebook login state plus buttons shared by both states.
	 */
	void creatBottomBar() {

		m_LayerBottomBar = CCColorLayer.node(ccColor4B.ccc4(166, 166, 166, 255),
				CCDirector.sharedDirector().winSize().width, CCDirector
						.sharedDirector().winSize().height * 0.15f);
		m_LayerBottomBar.setPosition(0, 0);

		// Half the bar height; labels placed at 1.2 and 0.8 times this form the two text lines
		// beside each button.
		float middle = CGRect.height(m_LayerBottomBar.getBoundingBox()) / 2.0f;

		// logged in layer
		viewFBLoggedIn = CCColorLayer.node(ccColor4B.ccc4(166, 166, 166, 0),
				CCDirector.sharedDirector().winSize().width * 0.48f,
				CCDirector.sharedDirector().winSize().height * 0.15f);
		viewFBLoggedIn.setPosition(0, 0);
		// profile button
		CCMenuItem btnBottomProfile = CCMenuItemImage.item(
				"menu_bottom_profile@2x.png", "menu_bottom_profile@2x.png",
				this, "showProfile");
		btnBottomProfile.setPosition(winSize.width * 0.18f, middle);
		// Starts with the stored username or "Guest"; viewWillAppear later replaces it with FBname
		// when one is stored.
		lblDisplayName = CCLabel.makeLabel(
				SharedPref.getStringValue("username", "Guest"),
				"Helvetica", 20, 1);
		lblDisplayName.setPosition(winSize.width * 0.21f, middle * 1.2f);
		viewFBLoggedIn.addChild(lblDisplayName, 3);
		lblDisplayLevel = CCLabel.makeLabel("Level 1", "Helvetica", 20, 1);
		lblDisplayLevel.setPosition(winSize.width * 0.21f, middle * 0.8f);
		viewFBLoggedIn.addChild(lblDisplayLevel, 3);
		CCMenuItem btnBottomFreeCoins = CCMenuItemImage.item(
				"menu_botton_freecoins@2x.png", "menu_botton_freecoins@2x.png",
				this, "friendsView");
		btnBottomFreeCoins.setPosition(winSize.width * 0.39f, middle);
		// free coins label
		CCLabel lblFreeCoins = CCLabel.makeLabel("Free", "Helvetica", 15);
		lblFreeCoins.setPosition(winSize.width * 0.41f, middle * 1.2f);
		viewFBLoggedIn.addChild(lblFreeCoins, 3);
		CCLabel lblCoins = CCLabel.makeLabel("Coins", "Helvetica", 15);
		lblCoins.setPosition(winSize.width * 0.41f, middle * 0.8f);
		viewFBLoggedIn.addChild(lblCoins, 3);

		// add buttons
		CCMenu btnbuttomsRegisterFreeCoins = CCMenu.menu(
				btnBottomProfile, btnBottomFreeCoins);
		btnbuttomsRegisterFreeCoins.setPosition(0, 0);

		viewFBLoggedIn.addChild(btnbuttomsRegisterFreeCoins, 2);
		viewFBLoggedIn.setIsTouchEnabled(false);
		m_LayerBottomBar.addChild(viewFBLoggedIn, 0);
		// Parked off screen at first; init chooses which of the two sub-views sits at the origin.
		viewFBLoggedIn.setPosition(winSize.width, winSize.height);

		// not logged in layer
		viewFBNotLoggedIn = CCColorLayer.node(ccColor4B.ccc4(166, 166, 166, 0),
				CCDirector.sharedDirector().winSize().width * 0.48f,
				CCDirector.sharedDirector().winSize().height * 0.15f);
		viewFBNotLoggedIn.setPosition(0, 0);
		// profile button
		CCMenuItem btnBottomProfileNOT = CCMenuItemImage.item(
				"menu_botton_empty@2x.png", "menu_botton_empty@2x.png", this,
				"showProfile");
		btnBottomProfileNOT.setPosition(winSize.width * 0.15f,
				middle);
		// username label

		lblDisplayNameNOT = CCLabel.makeLabel(
				SharedPref.getStringValue("username", "Guest"),
				"Helvetica", 20, 1);
		lblDisplayNameNOT.setPosition(winSize.width * 0.18f, middle * 1.2f);
		viewFBNotLoggedIn.addChild(lblDisplayNameNOT, 3);
		lblDisplayLevelNOT = CCLabel.makeLabel("Level 1", "Helvetica", 20, 1);
		lblDisplayLevelNOT.setPosition(winSize.width * 0.18f, middle * 0.8f);
		viewFBNotLoggedIn.addChild(lblDisplayLevelNOT, 3);
		CCMenuItem btnBottomCoins = CCMenuItemImage.item(
				"menu_botton_buycoins@2x.png", "menu_botton_buycoins@2x.png",
				this, "coinsView");
		btnBottomCoins.setPosition(winSize.width * 0.34f, middle);

		// purchase coins label
		CCLabel lblBottomBarCoins1 = CCLabel.makeLabel("Purchase", "Helvetica",
				20, 1);
		lblBottomBarCoins1.setPosition(winSize.width * 0.37f, middle * 1.2f);
		// The purchase button and its labels go on the bar itself rather than on a sub-view, so
		// they show in both login states.
		m_LayerBottomBar.addChild(btnBottomCoins, 2);
		m_LayerBottomBar.addChild(lblBottomBarCoins1, 3);
		CCLabel lblBottomBarCoins2 = CCLabel.makeLabel("Coins", "Helvetica", 20, 1);
		lblBottomBarCoins2.setPosition(winSize.width * 0.36f, middle * 0.8f);
		m_LayerBottomBar.addChild(lblBottomBarCoins2, 3);

		// connect with facebook button
		CCMenuItem btnBottomConnectWithFacebookNOT = CCMenuItemImage.item(
				"menu_connect_facebook@2x.png",
				"menu_connect_facebook@2x.png", this,
				"registerWithFacebook");
		btnBottomConnectWithFacebookNOT.setPosition(winSize.width * 0.75f,
				middle);
		// earn coins label
		CCLabel lblFreeCoinsNOT = CCLabel.makeLabel("Earn", "Helvetica", 20, 1);
		lblFreeCoinsNOT.setPosition(winSize.width * 0.78f, middle * 1.2f);
		viewFBNotLoggedIn.addChild(lblFreeCoinsNOT, 3);
		CCLabel lblCoinsNOT2 = CCLabel.makeLabel("50 Coins", "Helvetica", 20, 1);
		lblCoinsNOT2.setPosition(winSize.width * 0.78f, middle * 0.8f);
		viewFBNotLoggedIn.addChild(lblCoinsNOT2, 3);

		CCMenu btnbuttomsRegisterNOT = CCMenu.menu(
				btnBottomProfileNOT,
				btnBottomConnectWithFacebookNOT);
		btnbuttomsRegisterNOT.setPosition(0, 0);
		viewFBNotLoggedIn.addChild(btnbuttomsRegisterNOT, 2);
		viewFBNotLoggedIn.setIsTouchEnabled(true);
		m_LayerBottomBar.addChild(viewFBNotLoggedIn, 0);

		// more games button
		CCMenuItem btnBottomMoreGames = CCMenuItemImage.item(
				"menu_botton_moregames@2x.png", "menu_botton_moregames@2x.png",
				this, "moreGamesView");
		btnBottomMoreGames.setPosition(winSize.width * 0.535f, middle);
		// other games label
		CCLabel lblBottomBarMAin1 = CCLabel.makeLabel("Other", "Helvetica", 20, 1);
		lblBottomBarMAin1.setPosition(winSize.width * 0.57f, middle * 1.2f);
		m_LayerBottomBar.addChild(btnBottomMoreGames, 2);
		m_LayerBottomBar.addChild(lblBottomBarMAin1, 3);
		CCLabel lblBottomBarMain2 = CCLabel
				.makeLabel("Games", "Helvetica", 20, 1);
		lblBottomBarMain2.setPosition(winSize.width * 0.57f, middle * 0.8f);
		m_LayerBottomBar.addChild(lblBottomBarMain2, 3);

		// settings button
		CCMenuItem btnBottomSettings = CCMenuItemImage.item(
				"menu_bottom_settings@2x.png", "menu_bottom_settings@2x.png",
				this, "showSettings");
		btnBottomSettings.setPosition(winSize.width * 0.925f, middle);
		m_LayerBottomBar.addChild(btnBottomSettings, 2);

		// One menu gathers the coins, more-games and settings buttons so their taps reach
		// coinsView, moreGamesView and showSettings.
		CCMenu btnbuttomsLayerBottomBar = CCMenu.menu(btnBottomCoins,
				btnBottomMoreGames, btnBottomSettings);
		btnbuttomsLayerBottomBar.setPosition(0, 0);
		m_LayerBottomBar.addChild(btnbuttomsLayerBottomBar, 2);

		m_LayerBottomBar.setIsTouchEnabled(true);
		addChild(m_LayerBottomBar, 3);

	}

	/**
	 * Builds the top bar, anchored at its left edge at Global.TOP_BAR_POS_Y times the screen
	 * height, with the logo, three stacked alert labels, the level badge and labels, the coin
	 * count and the coin, sound and home buttons.
	 */
	void creatTopBar() {
		m_sprMenuTop = CCSprite.sprite("menu_top@2x.png");
		m_sprMenuTop.setAnchorPoint(0.0f, 0.5f);
		m_sprMenuTop.setPosition(0, winSize.height * Global.TOP_BAR_POS_Y);

		// Half the bar height, used as the y of every child so each sits centred vertically in the
		// bar.
		float middle = CGRect.height(m_sprMenuTop.getBoundingBox()) / 2.0f;
		// top logo
		m_sprLogo = CCSprite.sprite("logo@2x.png");
		m_sprLogo.setPosition(winSize.width * 0.5f, middle);
		m_sprMenuTop.addChild(m_sprLogo, 0);
		// The three alert labels share one position; changeLbl shows one at a time by setting
		// opacity.
		lblAlert1 = CCLabel.makeLabel("Some Example Test", "Helvetica", 15);
		lblAlert1.setPosition(winSize.width * 0.5f, middle);
		m_sprMenuTop.addChild(lblAlert1, 1);
		lblAlert2 = CCLabel.makeLabel("Some Example Test", "Helvetica", 15);
		lblAlert2.setPosition(winSize.width * 0.5f, middle);
		m_sprMenuTop.addChild(lblAlert2, 1);
		lblAlert3 = CCLabel.makeLabel("Some Example Test", "Helvetica", 15);
		lblAlert3.setPosition(winSize.width * 0.5f, middle);
		m_sprMenuTop.addChild(lblAlert3, 1);
		showLevel = CCSprite.sprite("level_0@2x.png");
		showLevel.setPosition(winSize.width * 0.8f, middle);
		m_sprMenuTop.addChild(showLevel, 1);
		optionLvl = CCLabel.makeLabel("33", "Helvetica", 15);
		optionLvl.setPosition(winSize.width * 0.72f, middle);
		m_sprMenuTop.addChild(optionLvl, 2);

		optionXP = CCLabel.makeLabel("0", "Helvetica", 15);
		optionXP.setPosition(winSize.width * 0.85f, middle);
		m_sprMenuTop.addChild(optionXP, 2);
		CCSprite coinIcon = CCSprite.sprite("coin@2x.png");
		coinIcon.setPosition(winSize.width * 0.11f, middle);
		m_sprMenuTop.addChild(coinIcon, 2);

		// Anchored at its left edge on the coin icon's x and narrowed to 80% width, so it lies
		// behind the icon and the count; tapping it opens coinsView.
		btnCoin = CCMenuItemImage.item("coin_behind@2x.png",
				"coin_behind@2x.png", this, "coinsView");
		btnCoin.setAnchorPoint(0.0f, 0.5f);
		btnCoin.setScaleX(0.80f);
		btnCoin.setPosition(coinIcon.getPosition().x, middle);

		displayCoins = CCLabel.makeLabel("0", "Helvetica", 15);
		displayCoins.setPosition(winSize.width * 0.2f, middle);
		m_sprMenuTop.addChild(displayCoins, 2);
		CCMenuItemImage onIcon = CCMenuItemImage
				.item("sound_on@2x.png", "sound_on@2x.png");
		CCMenuItemImage offIcon = CCMenuItemImage
				.item("sound_off@2x.png", "sound_off@2x.png");
		// Calls sound by name on tap; the same handler serves switchSound in the settings view.
		m_btnSound = CCMenuItemToggle.item(this, "sound", onIcon, offIcon);
		m_btnSound.setPosition(winSize.width * 0.95f, middle);
		btnHome = CCMenuItemImage.item("home@2x.png", "home@2x.png");
		btnHome.setPosition(winSize.width * 0.05f, middle);

		CCMenu btnTop = CCMenu.menu(btnCoin, m_btnSound, btnHome);
		btnTop.setPosition(0, 0);
		m_sprMenuTop.addChild(btnTop, 1);
		addChild(m_sprMenuTop, 3);
	}

	/**
	 * Builds the full-screen connect prompt: a dimmed backdrop, an alert panel, text and three
	 * buttons. Close and Later both call hideFacebook, and Connect calls registerWithFacebook.
	 */
	void creatFacebookLayer() {
		viewFacebook = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),
				CCDirector.sharedDirector().winSize().width, CCDirector
						.sharedDirector().winSize().height);
		viewFacebook.setPosition(winSize.width * 2, winSize.height);
		CCSprite background = CCSprite.sprite("feature_overlay@2x.png");
		background.setPosition(winSize.width / 2, winSize.height / 2);
		background.setOpacity(200);
		viewFacebook.addChild(background, 0);
		CCSprite textBack = CCSprite.sprite("alertview@2x.png");
		textBack.setPosition(winSize.width / 2, winSize.height * 0.6f);
		viewFacebook.addChild(textBack, 0);
		// Half the panel's width and height, used to put the close button on the panel's top-right
		// corner.
		float w1 = CGRect.width(textBack.getBoundingBox()) / 2;
		float h1 = CGRect.height(textBack.getBoundingBox()) / 2;
		CCSprite lblSync = CCSprite.sprite("text_syncwithfacebook@2x.png");
		lblSync.setPosition(winSize.width / 2, winSize.height * 0.72f);
		viewFacebook.addChild(lblSync, 1);
		CCLabel lbl1 = CCLabel.makeLabel(
				"Connect with Facebook friends and earn", "Helvetica", 20);
		lbl1.setPosition(winSize.width / 2, winSize.height * 0.62f);
		viewFacebook.addChild(lbl1, 2);
		CCLabel lbl2 = CCLabel.makeLabel("Free Coins, Highscores and More!",
				"Helvetica", 20);
		lbl2.setPosition(winSize.width / 2, winSize.height * 0.58f);
		viewFacebook.addChild(lbl2, 2);
		CCMenuItem close = CCMenuItemImage.item("buttonClose@2x.png",
				"buttonClose@2x.png", this, "hideFacebook");
		close.setPosition(winSize.width / 2 + w1, winSize.height * 0.6f + h1);
		CCMenuItem later = CCMenuItemImage.item("spinButton@2x.png",
				"spinButton@2x.png", this, "hideFacebook");
		later.setPosition(winSize.width * 0.4f, winSize.height * 0.48f);

		// Text labels sit on the same point as their buttons at a higher z, so they read as button
		// captions.
		CCLabel lbl3 = CCLabel.makeLabel("Later", "Helvetica", 20);
		lbl3.setPosition(winSize.width * 0.4f, winSize.height * 0.48f);
		viewFacebook.addChild(lbl3, 3);
		CCMenuItem accept = CCMenuItemImage.item("spinButton@2x.png",
				"spinButton@2x.png", this, "registerWithFacebook");
		CCLabel lbl4 = CCLabel.makeLabel("Connect", "Helvetica", 20);
		accept.setPosition(winSize.width * 0.6f, winSize.height * 0.48f);
		lbl4.setPosition(winSize.width * 0.6f, winSize.height * 0.48f);
		viewFacebook.addChild(lbl4, 3);
		CCMenu menu2 = CCMenu.menu(close, later, accept);
		menu2.setPosition(0, 0);
		viewFacebook.addChild(menu2, 2);
		addChild(viewFacebook, 4);
		// Starts parked off screen; viewWillAppear decides whether to bring it to the origin.
		viewFacebook.setPosition(winSize.width * 2, winSize.height);
	}

	/**
	 * Builds the full-screen download prompt with Download Now and No Thanks buttons, handled by
	 * downloadNow and downloadCancel.
	 */
	void creatDownloadUI() {
		viewDownload = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),
				CCDirector.sharedDirector().winSize().width, CCDirector
						.sharedDirector().winSize().height);
		CCSprite background = CCSprite.sprite("downloadview_small@2x.png");
		background.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		viewDownload.addChild(background, 0);
		btnDownloadNow = CCMenuItemImage.item("displayCoins@2x.png",
				"displayCoins@2x.png", this, "downloadNow");
		btnDownloadNow
				.setPosition(winSize.width * 0.5f, winSize.height * 0.32f);
		CCLabel lbl5 = CCLabel.makeLabel("Download Now", "Helvetica", 20);
		lbl5.setPosition(winSize.width * 0.5f, winSize.height * 0.32f);
		viewDownload.addChild(lbl5, 2);
		btnDownloadCancel = CCMenuItemImage.item("displayCoins@2x.png",
				"displayCoins@2x.png", this, "downloadCancel");
		btnDownloadCancel.setPosition(winSize.width * 0.5f,
				winSize.height * 0.2f);
		CCLabel lbl6 = CCLabel.makeLabel("No Thanks", "Helvetica", 20);
		lbl6.setPosition(winSize.width * 0.5f, winSize.height * 0.2f);
		viewDownload.addChild(lbl6, 2);
		CCMenu menuFinish = CCMenu.menu(btnDownloadNow, btnDownloadCancel);
		menuFinish.setPosition(0, 0);
		viewDownload.addChild(menuFinish, 1);
		// Parked off screen until viewWillAppear shows it; init later moves it to twice the width.
		viewDownload.setPosition(winSize.width, winSize.height);
		this.addChild(viewDownload, 4);
	}

	/**
	 * Builds the settings overlay with sound and notification toggles; the sound toggle shares the
	 * sound handler with the top-bar button.
	 */
	void creatSettingUI() {
		viewSettings = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),
				CCDirector.sharedDirector().winSize().width, CCDirector
						.sharedDirector().winSize().height);
		viewSettings.setPosition(0, 0);
		CCSprite background = CCSprite.sprite("feature_overlay@2x.png");
		background.setPosition(winSize.width / 2, winSize.height / 2);
		background.setOpacity(200);
		viewSettings.addChild(background, 0);
		CCSprite textBack = CCSprite.sprite("alertview@2x.png");
		textBack.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		viewSettings.addChild(textBack, 1);
		CGRect rect = textBack.getBoundingBox();
		CCMenuItem close = CCMenuItemImage.item("buttonClose@2x.png",
				"buttonClose@2x.png", this, "hideSettings");
		// Puts the close button near the panel's top-right corner: the panel centre plus 49% of
		// its width and 48% of its height.
		close.setPosition(
				winSize.width * 0.5f + CGRect.width(rect) * 0.49f,
				winSize.height * 0.5f + CGRect.height(rect) * 0.48f);

		CCLabel lbl5 = CCLabel.makeLabel("Sound", "Helvetica", 20);
		CCLabel lbl7 = CCLabel.makeLabel("Notifications", "Helvetica", 20);
		CCLabel lbl8 = CCLabel.makeLabel("Public profile", "Helvetica", 20);

		CCMenuItemImage onIcon = CCMenuItemImage.item("switch_on.png",
				"switch_on.png");
		CCMenuItemImage offIcon = CCMenuItemImage.item("switch_off.png",
				"switch_off.png");
		switchSound = CCMenuItemToggle.item(this, "sound", onIcon, offIcon);
		switchNotif = CCMenuItemToggle.item(this, "notification", onIcon,
				offIcon);
		CCMenu menuFinish = CCMenu.menu(close, switchSound, switchNotif);
		menuFinish.setPosition(0, 0);
		viewSettings.addChild(menuFinish, 2);
		lbl5.setAnchorPoint(0.0f, 0.5f);
		lbl7.setAnchorPoint(0.0f, 0.5f);
		lbl8.setAnchorPoint(0.0f, 0.5f);
		// The toggles sit in the overlay's menu while the text labels are children of the panel,
		// so the two sets of positions are measured from different origins.
		switchSound.setPosition(CGRect.width(rect) * 0.9f,
				CGRect.height(rect) * 1.35f);
		switchNotif.setPosition(CGRect.width(rect) * 0.9f,
				CGRect.height(rect) * 1.05f);

		lbl5.setPosition(CGRect.width(rect) * 0.2f, CGRect.height(rect) * 0.77f);

		lbl7.setPosition(CGRect.width(rect) * 0.2f, CGRect.height(rect) * 0.5f);

		lbl8.setPosition(CGRect.width(rect) * 0.2f, CGRect.height(rect) * 0.23f);
		textBack.addChild(lbl5, 2);
		textBack.addChild(lbl7, 2);
		this.addChild(viewSettings, 4);
		viewSettings.setPosition(winSize.width * 2, winSize.height);
	}

	/**
	 * Lays out twelve game buttons on a layer three screens wide, four per page, in one menu so
	 * that each button calls its Game handler by name.
	 */
	void creatScrollUI() {
		CCSprite gameSample = CCSprite.sprite("game1@2x.png");
		float width = CGRect.width(gameSample.getBoundingBox());
		// Centres four buttons of width w: their centres fall at half the screen width minus 1.5w
		// and 0.5w, and plus 0.5w and 1.5w.
		scrollFirstPosX = winSize.width / 2 - 1.5f * width;
		viewScroll = CCColorLayer.node(ccColor4B.ccc4(255, 255, 255, 0),
				winSize.width * 3, winSize.height);
		game1 = CCMenuItemImage.item("game1@2x.png", "game1@2x.png", this,
				"GameClassic20");
		game2 = CCMenuItemImage.item("game2@2x.png", "game2@2x.png", this,
				"GameHorse20");
		game3 = CCMenuItemImage.item("game3_locked@2x.png",
				"game3_locked@2x.png", this, "GameMega20");
		game4 = CCMenuItemImage.item("game4_locked@2x.png",
				"game4_locked@2x.png", this, "GameClassic30");
		game5 = CCMenuItemImage.item("game5_locked@2x.png",
				"game5_locked@2x.png", this, "GameHorse30");
		game6 = CCMenuItemImage.item("game6_locked@2x.png",
				"game6_locked@2x.png", this, "GameGem30");
		game7 = CCMenuItemImage.item("game7_locked@2x.png",
				"game7_locked@2x.png", this, "GameMega30");
		game8 = CCMenuItemImage.item("game8_locked@2x.png",
				"game8_locked@2x.png", this, "GameBingo30");
		game9 = CCMenuItemImage.item("game9_locked@2x.png",
				"game9_locked@2x.png", this, "GameZoo30");
		game10 = CCMenuItemImage.item("game10_locked@2x.png",
				"game10_locked@2x.png", this, "GameKings30");
		game11 = CCMenuItemImage.item("game11_locked@2x.png",
				"game11_locked@2x.png", this, "GameSports30");
		game12 = CCMenuItemImage.item("game12_locked@2x.png",
				"game12_locked@2x.png", this, "GameSnacks30");
		m_arrGameButton = new ArrayList<CCMenuItem>();
		m_arrGameButton.add(game1);
		m_arrGameButton.add(game2);
		m_arrGameButton.add(game3);
		m_arrGameButton.add(game4);

		m_arrGameButton.add(game5);
		m_arrGameButton.add(game6);
		m_arrGameButton.add(game7);
		m_arrGameButton.add(game8);
		m_arrGameButton.add(game9);
		m_arrGameButton.add(game10);
		m_arrGameButton.add(game11);
		m_arrGameButton.add(game12);

		// four buttons per screen page
		for (int i = 0; i < 12; i++)
			m_arrGameButton.get(i).setPosition(
					winSize.width * (i / 4) + (i % 4) * width + scrollFirstPosX,
					winSize.height * 0.5f);
		CCMenu menu = CCMenu.menu(game1, game2, game3, game4, game5, game6,
				game7, game8, game9, game10, game11, game12);
		menu.setPosition(0, 0);
		viewScroll.addChild(menu);
		// The layer starts at x 0, showing page 0. Button i sits on page i/4 in column i%4, so
		// game6 (i = 5) lands at x = W + w + W/2 − 1.5w.
		viewScroll.setPosition(0, 0);
		addChild(viewScroll, 3);
	}

	/**
	 * Resets the prize counter and leaves for the bonus screen through pushLoadPrize.
	 */
	public void DailyBonus(Notification notif) {
		prizeShuffleCounter = 0;
		pushLoadPrize();
	}

	/**
	 * Refreshes coins, XP, level and both name labels from SharedPref, then runs viewWillAppear,
	 * which also steps the fbcalling counter, re-checks unlocks and puts FBname back on the name
	 * labels if one is stored.
	 */
	public void updateCoins(Notification notif) {
		this.updateCoins();
		int xp = SharedPref.getIntValue("exp", 0);
		optionXP.setString(String.format("%d", xp));
		optionLvl.setString(returnLevel(xp));
		lblDisplayName.setString(SharedPref.getStringValue("username", ""));
		lblDisplayLevel.setString(String.format("Level %s", returnLevel(xp)));
		lblDisplayNameNOT
				.setString(SharedPref.getStringValue("username", ""));
		lblDisplayLevelNOT
				.setString(String.format("Level %s", returnLevel(xp)));

		viewWillAppear();
	}

	/**
	 * Reads the coin balance, 0 if none is stored, and writes it to the top-bar label.
	 */
	public void updateCoins() {
		int coins = SharedPref.getIntValue("coins", 0);
		displayCoins.setString(String.format("%d", coins));
	}

	/** Back on stage (from the store, say), the coin label shows the stored balance. */
	@Override
	public void onEnter() {
		super.onEnter();
		updateCoins();
	}

	/**
	 * Adds 50 to the stored balance and shows it, so 3000 becomes 3050; being static, it needs a
	 * MainMenuLayer built first so that displayCoins is set.
	 */
	public static void addFiftyCoin() {
		int coins = SharedPref.getIntValue("coins", 0);
		coins += 50;
		SharedPref.putValue("coins", coins);
		displayCoins.setString(String.format("%d", coins));
	}

	/**
	 * Static refresh of the logged-in name label from the stored username, empty if none; like
	 * addFiftyCoin, it needs a built layer.
	 */
	public static void updateUserName() {
		lblDisplayName.setString(SharedPref.getStringValue("username", ""));
	}

	/**
	 * Refreshes labels, chooses whether the Facebook and download prompts show, and enables game
	 * buttons by level; each call also steps or restarts the fbcalling counter.
	 */
	void viewWillAppear() {
		prizeShuffleCounter = 0;
		int coins = SharedPref.getIntValue("coins", 0);
		// A zero balance skips this block, so the coin, XP and level labels keep their earlier
		// text.
		if (coins != 0) {
			displayCoins.setString(String.format("%d", coins));
			int xp = SharedPref.getIntValue("exp", 0);
			optionXP.setString(String.format("%d", xp));
			optionLvl.setString(returnLevel(xp));
			lblDisplayLevel.setString(String.format("Level %s", returnLevel(xp)));
			lblDisplayLevelNOT.setString(String.format("Level %s",
					returnLevel(xp)));
		}
		String  fbid = SharedPref.getStringValue("FBid", null);

		// The "a" key holding "called" marks a completed Facebook connection; the stored id, email
		// and name are then copied to the efb keys.
		String checkFacebook = SharedPref.getStringValue("a", "");
		if (checkFacebook.contentEquals("called")) {
			// facebook connected: hide the connect view and store the details
			viewFacebook.setPosition(winSize.width * 2, winSize.height);
			// The id is parsed as a Float and written back as whole-number text, so FBid must hold
			// a number when this branch runs.
			SharedPref.putValue("efbid",
					String.format("%.0f", Float.valueOf(fbid)));
			SharedPref.putValue("efbemail",
					SharedPref.getStringValue("FBemail", ""));
			SharedPref.putValue("efbname",
					SharedPref.getStringValue("FBname", ""));

		} else {
			// The "fbcalling" counter counts calls while Facebook is not connected. It runs 0 → 1
			// → 2 … → 8 → 0. On every nonzero value the Facebook view is moved off screen. A call
			// that finds 0 shows it.
			int fbcalling = SharedPref.getIntValue("fbcalling", 0);
			if (fbcalling != 0) {
				viewFacebook.setPosition(winSize.width * 2, winSize.height);
				fbcalling = fbcalling == 8 ? 0 : ++fbcalling;
			} else {
				viewFacebook.setPosition(0, 0);
				fbcalling++;
			}
			SharedPref.putValue("fbcalling", fbcalling);
		}

		// A stored FBname overrides the username on both name labels.
		String fbname = SharedPref.getStringValue("FBname", null);
		if (fbname != null) {
			lblDisplayName.setString(fbname);
			lblDisplayNameNOT.setString(fbname);
		}

		// check level(if level higher, enable buttons)
		int level = Integer.valueOf(returnLevel(SharedPref.getIntValue("exp", 0)));
		if(VegasSlotsActivity.isDebug) level=40;
		for (int i = 0; i < 12; i++) {
			CCMenuItemSprite btnGameX = (CCMenuItemSprite) m_arrGameButton
					.get(i);
			// Each button is disabled first and re-enabled only if unlocked, so a lower exp
			// relocks buttons on the next refresh.
			btnGameX.setIsEnabled(false);
			boolean enableGame = false;
			// Unlock thresholds: buttons 0 and 1 are always open, and buttons 2 to 11 need level
			// 3, 5, 7, 9, 11, 15, 20, 24, 28 and 30. isLevelUnlocked names the same levels, so
			// change both together.
			switch (i) {
			case 0:
			case 1:
				enableGame = true;
				break;
			case 2:
				enableGame = (level > 2);

				break;

			case 3:
				enableGame = (level > 4);
				break;
			case 4:
				enableGame = (level > 6);
				break;
			case 5:
				enableGame = (level > 8);
				break;
			case 6:
				enableGame = (level > 10);
				break;
			case 7:
				enableGame = (level > 14);
				break;
			case 8:
				enableGame = (level > 19);
				break;
			case 9:
				enableGame = (level > 23);
				break;
			case 10:
				enableGame = (level > 27);
				break;
			case 11:
				enableGame = (level > 29);
				break;
			}
			String str = "";
			if (enableGame) {
				str = String.format("game%d@2x.png", i + 1);
				btnGameX.setIsEnabled(true);
			} else {
				str = String.format("game%d_locked@2x.png", i + 1);
			}
			// The same sprite is set as both the normal and the selected image, so the button
			// shows its locked or open art in either state.
			CCSprite sprLockedItem = CCSprite.sprite(str);
			btnGameX.setNormalImage(sprLockedItem);
			btnGameX.setSelectedImage(sprLockedItem);

			// Marks the base promo keys as acknowledged, then shows the download prompt once for
			// the release named by adrelease if that key is not yet DONE, and marks it so later
			// refreshes skip it.
			SharedPref.putValue("alertpromo", "DONE");
			SharedPref.putValue("alertpromo0", "DONE");
			String adrelease = SharedPref.getStringValue("adrelease", "");
			String ack = SharedPref.getStringValue(
					String.format("alertpromo%s", adrelease), "");
			if (!ack.contentEquals("DONE")) {
				viewDownload.setPosition(0, 0);
				SharedPref.putValue(String.format("alertpromo%s", adrelease),
						"DONE");
			}
		}

	}

	/**
	 * Replaces this layer with a new BonusView through Macros.REPLACE_LAYER.
	 */
	void pushLoadPrize() {
		Macros.REPLACE_LAYER(this, new BonusView());
	}

	/**
	 * Inverts xp = 25·n·(n−1), so levels 1 to 4 start at 0, 50, 150 and 300 XP. For xp 150,
	 * sqrt(15625) is 125 and (125 + 25) / 50 is 3, giving "3"; xp 149 gives about 2.99, which
	 * floors to "2".
	 */
	public String returnLevel(int xp) {
		float level = ((float) Math.sqrt(xp * 100 + 625) + 25) / 50;
		return String.format("%d", (int) Math.floor(level));
	}

	/**
	 * Shows only the right arrow on page 0, only the left on page 2 and both in between; this is
	 * what keeps moveSlides within 0 to 2.
	 */
	public void manageSlide() {
		if (moveSlides == 0) {
			btnMoveLeft.setIsEnabled(false);
			btnMoveLeft.setVisible(false);
			btnMoveRight.setIsEnabled(true);
			btnMoveRight.setVisible(true);

		} else if (moveSlides == 2) {
			btnMoveLeft.setIsEnabled(true);
			btnMoveLeft.setVisible(true);
			btnMoveRight.setIsEnabled(false);
			btnMoveRight.setVisible(false);
		} else {
			btnMoveLeft.setIsEnabled(true);
			btnMoveLeft.setVisible(true);
			btnMoveRight.setIsEnabled(true);
			btnMoveRight.setVisible(true);
		}
	}

	/**
	 * Called every 2 seconds: phase 0 shows the welcome label, phase 1 shows a tip in lblAlert2,
	 * phase 2 shows the XP-to-next-level label, and then the cycle returns to 0.
	 */
	public void changeLbl(float dt) {
		if (lblCounter == 0) {
			lblCounter = 1;
			lblAlert1.setOpacity(255);
			lblAlert2.setOpacity(0);
			lblAlert3.setOpacity(0);

		} else if (lblCounter == 1) {
			ArrayList arr = new ArrayList(5);
			arr.add("Tap Spin to Play");
			arr.add("3 'Bonus' for Bonus Game");
			arr.add("Wild plays anything!");
			arr.add("Bet More, Win More!");
			arr.add("Play more Lines and win more!");

			// Math.random()*100 truncates to 0–99, and mod 5 picks one of the five tips.
			int x = (int) (Math.random() * 100) % arr.size();

			if (defaultMessages)
				lblAlert2.setString((CharSequence) arr.get(x));

			lblAlert1.setOpacity(0);
			lblAlert2.setOpacity(255);
			lblAlert3.setOpacity(0);
			lblCounter = 2;

		} else if (lblCounter == 2) {
			lblAlert1.setOpacity(0);
			lblAlert2.setOpacity(0);
			lblAlert3.setOpacity(255);
			lblCounter = 0;
		}
	}

	/**
	 * Hides the connect prompt by moving it to twice the screen width, the same parking spot
	 * viewWillAppear uses.
	 */
	public void hideFacebook(Object sender) {
		viewFacebook.setPosition(winSize.width * 2, winSize.height);
		Log.i("closebutton", "Clicked");
	}

	/**
	 * Both the bottom-bar and the prompt Connect buttons land here and hand off to
	 * VegasSlotsActivity.requestFacebookLogin.
	 */
	public void registerWithFacebook(Object sender) {
		registerFacebook();
		Log.i("facebookbutton", "Clicked");
	}

	void registerFacebook(){
		VegasSlotsActivity.requestFacebookLogin();
	}

	/**
	 * Casts the director's activity to VegasSlotsActivity, so this works only when that activity
	 * hosts the scene.
	 */
	public void showProfile(Object sender) {
		VegasSlotsActivity slotActivity = (VegasSlotsActivity) CCDirector
				.sharedDirector().getActivity();
		slotActivity.connectWithPlayStore();
	}

	/**
	 * Pushes a new scene holding a CoinsView on top of this one; when it is popped this layer
	 * enters again and onEnter refreshes the coin label.
	 */
	public void coinsView(Object sender) {
		CCScene s = CCScene.node();
		s.addChild(new CoinsView());
		CCDirector.sharedDirector().pushScene(s);
	}

	/**
	 * Shifts the scroller one screen to the right, revealing the previous page, then updates the
	 * arrows.
	 */
	public void moveLeft(Object sender) {
		moveSlides--;
		viewScroll.setPosition(CGPoint.ccpAdd(viewScroll.getPosition(),
				CGPoint.ccp(winSize.width, 0)));
		manageSlide();
	}

	/**
	 * Shifts the scroller one screen to the left, revealing the next page, then updates the
	 * arrows.
	 */
	public void moveRight(Object sender) {
		moveSlides++;
		viewScroll.setPosition(CGPoint.ccpSub(viewScroll.getPosition(),
				CGPoint.ccp(winSize.width, 0)));
		manageSlide();
	}

	public void moreGamesView(Object sender) {
		VegasSlotsActivity vegasSlotsActivity = (VegasSlotsActivity) CCDirector
				.sharedDirector().getActivity();
		vegasSlotsActivity.moreGames();
	}

	/**
	 * Returns the two digits after the point of the rounded level, for example "56" for xp 100,
	 * where the level is about 2.56; Locale.ENGLISH keeps the separator a dot so the split finds
	 * it.
	 */
	public String returnExp(int xp) {
		float level = ((float) Math.sqrt(xp * 100 + 625) + 25) / 50;
		String res = String.format(Locale.ENGLISH, "%.2f", level);
		String[] fractionLevel = res.split("\\.");

		return fractionLevel[1];
	}

	/**
	 * Picks the level-bar image from the progress within the current level and sets lblAlert3 to
	 * the XP still needed to reach the next one.
	 */
	void sortLevelBar() {
		int xp = SharedPref.getIntValue("exp", 0);
		float level = ((float) Math.sqrt(xp * 100 + 625) + 25) / 50;
		String res = String.format(Locale.ENGLISH, "%.2f", level);
		int fractionLevel = 0;
		// Parses the digits after the dot as a number from 0 to 99.
		for (int i = 0; i < res.length(); i++) {
			if (res.charAt(i) == '.') {
				fractionLevel = Integer.valueOf(res.substring(i + 1));
				break;
			}
		}

		String after = "";
		// Each ten hundredths selects the next image, 1 to 9, and 90 or more selects "full"; xp
		// 100 gives 2.56, fraction 56 and image level_6.
		if (fractionLevel < 10) {
			after = "1";
		} else if (fractionLevel < 20) {
			after = "2";
		} else if (fractionLevel < 30) {
			after = "3";
		} else if (fractionLevel < 40) {
			after = "4";
		} else if (fractionLevel < 50) {
			after = "5";
		} else if (fractionLevel < 60) {
			after = "6";
		} else if (fractionLevel < 70) {
			after = "7";
		} else if (fractionLevel < 80) {
			after = "8";
		} else if (fractionLevel < 90) {
			after = "9";
		} else {
			after = "full";
		}
		String str = String.format("level_%s@2x.png", after);
		// Only the texture is copied into showLevel, so its position in the top bar is kept.
		image = CCSprite.sprite(str);
		showLevel.setTexture(image.getTexture());
		// The whole level, truncated.
		int num = (int) Math.floor(level);

		num++;

		// end works out to 25·num·(num−1) − xp, the XP where level num starts minus the current
		// XP. For xp 100, num is 3 and divisor is 75, so end is 225 − 75 − 100 = 50.
		int divisor = num * 25;
		int end = num * divisor - divisor - xp;
		lblAlert3.setString(String.format("%d XP for Next Level", end));

	}

	/**
	 * Returns a whole number from 1 to ofNumber inclusive; ofNumber must be positive.
	 */
	int giveRandom(int ofNumber) {
		return (int) (Math.random() * 10000) % ofNumber + 1;
	}

	/**
	 * Picks one of three coin images with equal odds: 1 gives the left image, 2 the right, and 3
	 * keeps the plain one.
	 */
	String randomCoinImg() {
		int x = giveRandom(3);
		String image = "move_coin@2x.png";
		if (x == 1) {
			image = "move_coin_left@2x.png";
		} else if (x == 2) {
			image = "move_coin_right@2x.png";
		}

		return image;
	}

	/**
	 * Runs every 0.1 s. A coin that falls lower than 1% of the screen height below the bottom is
	 * recycled with a new speed, a random opacity from 1 to 255, a restart 5 to 75 points above
	 * the top and a fresh image. With a height of 640 the limit is −6.
	 */
	public void handleDropCoins(float dt) {
		int range = (int) (winSize.height * -0.01f);
		for (int i = 0; i < 9; i++) {
			CCSprite child = m_arrMoveCoin.get(i);
			if (child.getPosition().y < range) {
				moveCoinBy[i] = giveRandom(4) * 10 + 1; // speed of moving coins
				// generate random alpha for coins
				int alpha = giveRandom(255);
				child.setOpacity(alpha);
				// put the coin back above the top of the screen
				child.setPosition(
						child.getPosition().x,
						winSize.height + giveRandom(15) * 5);
				// change texture so that the look of the coins will change
				child.setTexture(CCSprite.sprite(randomCoinImg()).getTexture());
			}
			// Every coin moves on each tick, including one just recycled, so it is first drawn one
			// step below its restart point.
			child.setPosition(child.getPosition().x, child.getPosition().y
					- moveCoinBy[i]);
		}

	}

	/**
	 * Parks the settings overlay at twice the width; showSettings brings it back to the origin.
	 */
	public void hideSettings(Object sender) {
		Log.i("closebutton", "clicked");
		viewSettings.setPosition(winSize.width * 2, winSize.height);
	}

	/**
	 * Shows the settings overlay and re-syncs both toggles with the stored flags, since sound may
	 * have changed through the top-bar button.
	 */
	public void showSettings(Object sender) {
		viewSettings.setPosition(0, 0);
		if (SharedPref.getBooleanValue("notif", false)) {
			switchNotif.setSelectedIndex(0);
		} else {
			switchNotif.setSelectedIndex(1);
		}
		// sound
		if (SharedPref.getBooleanValue("sound", false)) {
			switchSound.setSelectedIndex(0);
		} else {
			switchSound.setSelectedIndex(1);
		}
	}

	/**
	 * Flips the stored public, notif and sound flags in turn and sets each matching toggle, with
	 * index 0 for on.
	 */
	public void changePublic(Object sender) {
		if (SharedPref.getBooleanValue("public", false)) {
			SharedPref.putValue("public", false);
			switchPublic.setSelectedIndex(1);
		} else {
			SharedPref.putValue("public", true);
			switchPublic.setSelectedIndex(0);
		}

		if (SharedPref.getBooleanValue("notif", false)) {
			SharedPref.putValue("notif", false);
			switchNotif.setSelectedIndex(1);
		} else {
			SharedPref.putValue("notif", true);
			switchNotif.setSelectedIndex(0);
		}

		if (SharedPref.getBooleanValue("sound", false)) {
			SharedPref.putValue("sound", false);
			switchSound.setSelectedIndex(1);
			m_btnSound.setSelectedIndex(1);
		} else {
			SharedPref.putValue("sound", true);
			switchSound.setSelectedIndex(0);
			m_btnSound.setSelectedIndex(0);
		}

	}

	/**
	 * Flips the stored notif flag and sets the settings toggle to match it, with index 0 for on.
	 */
	public void notification(Object sender) {
		if (SharedPref.getBooleanValue("notif", false)) {
			SharedPref.putValue("notif", false);
			switchNotif.setSelectedIndex(1);
		} else {
			SharedPref.putValue("notif", true);
			switchNotif.setSelectedIndex(0);
		}
	}

	/**
	 * Flips the stored sound flag and sets the top-bar button to match; switchSound is re-synced
	 * whenever settings open.
	 */
	public void sound(Object sender) {
		if (SharedPref.getBooleanValue("sound", false)) {
			SharedPref.putValue("sound", false);
			m_btnSound.setSelectedIndex(1);
		} else {
			SharedPref.putValue("sound", true);
			m_btnSound.setSelectedIndex(0);
		}
	}

	/**
	 * Each game button handler passes a fixed game id and line count to gameengine; the id is the
	 * literal given here, not derived from the method's name.
	 */
	public void GameClassic20(Object sender) {
		gameengine("zoo", "20");
	}

	public void GameHorse20(Object sender) {
		gameengine("snacks", "20");
	}

	public void GameMega20(Object sender) {
		gameengine("sports", "20");
	}

	public void GameClassic30(Object sender) {
		gameengine("slot", "30");
	}

	public void GameHorse30(Object sender) {
		gameengine("bingo", "30");
	}

	public void GameGem30(Object sender) {
		gameengine("slot", "30");
	}

	public void GameMega30(Object sender) {
		gameengine("mega", "30");
	}

	public void GameBingo30(Object sender) {
		gameengine("gems", "30");
	}

	public void GameZoo30(Object sender) {
		gameengine("horse", "30");
	}

	public void GameKings30(Object sender) {
		gameengine("kings", "30");
	}

	public void GameSports30(Object sender) {
		gameengine("sports", "30");
	}

	public void GameSnacks30(Object sender) {
		gameengine("bingo", "30");
	}

	/**
	 * Stores the choice before the GameLayer is built: game_name becomes, for example, "zoo (20)",
	 * with game_lines 20 and game_id "zoo". It then replaces this layer and asks the activity for
	 * its ad. lines must hold digits for Integer.valueOf.
	 */
	public void gameengine(String gameId, String lines) {
		SharedPref.putValue("game_name",
				String.format("%s (%s)", gameId, lines));
		SharedPref.putValue("game_lines", Integer.valueOf(lines));
		SharedPref.putValue("game_id", gameId);
		Log.i("game name", gameId);
		Macros.REPLACE_LAYER(this, new GameLayer());
		displayReEnganementad();
	}
	
	/**
	 * Asks the hosting VegasSlotsActivity to show its ad; like showProfile, it relies on that
	 * activity being the director's activity.
	 */
	private static void displayReEnganementad()
	{
		Log.e("jdoe", "Bubblead");
		VegasSlotsActivity slotActivity=(VegasSlotsActivity) (CCDirector.sharedDirector().getActivity());
		
		slotActivity.showReEnganementad();
		
	}

	// Download UI
	public void downloadCancel(Object sender) {
		viewDownload.setPosition(winSize.width * 2, winSize.height);
	}

	/**
	 * Opens the more-games view first, then hides the download prompt.
	 */
	public void downloadNow(Object sender) {
		moreGamesView(sender);
		downloadCancel(sender);
	}

	// Facebook Connection UI

	public void friendsView(Object sender) {
		// The logged-in Free Coins button lands here and passes the tap to
		// AppLovinReward.onShowPressed.
		AppLovinReward.onShowPressed();
	}

	// wins-level unlocks
	public String isLevelUnlocked(int level) {
		// Any level without an unlock returns "NO"; the levels listed are the ones at which a
		// button first passes its threshold in viewWillAppear.
		String message = "NO";
		// Unlock Mega Bullions (20 lines)

		if (level == 3) {
			message = "Unlocked Mega Bullions (20 Lines)";
		}
		// Unlock Classic Slots (30 lines)
		else if (level == 5) {
			message = "Unlocked Classic Slots (30 Lines)";
		}
		// Unlock Horse Time! (30 lines)
		else if (level == 7) {
			message = "Unlocked Horse Time! (30 Lines)";
		}
		// Unlock Gem Slots (30 lines)
		else if (level == 9) {
			message = "Unlocked Gem Slots (30 Lines)";
		}
		// Unlock Mega Bullions (30 lines)
		else if (level == 11) {
			message = "Unlocked Mega Bullions (30 Lines)";
		}
		// Unlock Bingo Slots (30 lines)
		else if (level == 15) {
			message = "Unlocked Bingo Slots (30 Lines)";
		}
		// Unlock Crazy Zoo! (30 lines)
		else if (level == 20) {
			message = "Unlocked Crazy Zoo! (30 Lines)";
		}
		// Unlock Kings & Pirates (30 lines)
		else if (level == 24) {
			message = "Unlocked Kings & Pirates (30 Lines)";
		}
		// Unlock Cool Sports (30 lines)
		else if (level == 28) {
			message = "Unlocked Cool Sports (30 Lines)";
		}
		// Unlock Snacks (30 lines)
		else if (level == 30) {
			message = "Unlocked Snacks (30 Lines)";
		}

		return message;
	}

}
