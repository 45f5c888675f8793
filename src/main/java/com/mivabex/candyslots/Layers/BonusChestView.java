/*
 * Runs a bonus chest game. After a short delay, ten chests in two rows of five are flashed open
 * four times, with gold in one random chest each time. They are then closed and enabled so the
 * player can pick the chest that held gold in the last flash. loadPrize and shuffleDailyPrize1
 * schedule each other as one-shot timers that share prizeShuffleCounter and winPostion. A tap goes
 * through prizeChest to checkIfWonPrize, which rolls a prize and credits it through manageWin and
 * addWinCoins, and closeBonus pops the scene 2.5 seconds after any pick.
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
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class BonusChestView extends CCLayer
{
	// UI
	private CCSprite m_sprMenuTop;
	private CCSprite m_sprLogo;
	private CCColorLayer mainView;
	private CCSprite showLevel;
	private CCMenuItemImage btnBuyCoins;
	private CCLabel optionLvl;
	private CCLabel optionXP;
	private CCMenuItemToggle m_btnSound;
	private CCMenuItemImage btnHome;
	private CCLabel lblAlert1;
	private CCNode lblAlert2;
	private CCLabel displayCoins;

	/**
	 * Number of chests; the layout in creatMainView places them in rows of five, and chest tags
	 * run from 1 to N_BOX.
	 */
	final int N_BOX = 10;
	private CGSize winSize;

	private CCMenuItemImage prizeChests[] = new CCMenuItemImage[N_BOX];
	/**
	 * Counts completed shuffles; loadPrize enables picking once it reaches 4.
	 */
	private int prizeShuffleCounter;
	/**
	 * One-based tag of the chest shown with gold in the latest shuffle, compared with a tapped
	 * chest's tag; 0 matches no chest.
	 */
	private int winPostion;

	/**
	 * coinsAdd counts coins already added one at a time by addWinCoins, and currentWinCoins is how
	 * many it must add; addWinStatus is true while addWinCoins is scheduled, so manageWin does not
	 * schedule it twice.
	 */
	private int coinsAdd;
	private boolean addWinStatus;
	private int currentWinCoins;

	public BonusChestView()
	{
		setIsTouchEnabled(true);

		// The UI must exist before init, which writes into the labels, toggle and level sprite
		// that creatUI creates.
		creatUI();
		init();
	}

	private void init()
	{
		prizeShuffleCounter = 0;

		sortLevelBar();

		// Starts the shuffle sequence after one second; loadPrize unschedules itself, so this
		// fires once.
		schedule("loadPrize", 1.0f);

		displayCoins.setString(String.format("%d",
				SharedPref.getIntValue("coins", 0)));

		// Toggle index 0 is the sound-on image and 1 the sound-off image, following the order
		// passed in creatTopBar.
		if (SharedPref.getBooleanValue("sound", false))
			m_btnSound.setSelectedIndex(0);
		else
			m_btnSound.setSelectedIndex(1);

		int total_xp = SharedPref.getIntValue("exp", 0);
		optionXP.setString(String.format("%d", total_xp));
		optionLvl.setString(returnLevel(total_xp));

		lblAlert1.setString("Tap a card to multiple win");

	}

	void creatUI()
	{
		creatBasicUI();
		creatMainView();
	}

	void creatBasicUI()
	{
		winSize = CCDirector.sharedDirector().winSize();

		// Adding base color
		CCColorLayer backgroundColor = CCColorLayer.node(
				ccColor4B.ccc4(166, 174, 177, 100), winSize.width, winSize.height);
		backgroundColor.setPosition(0.0f, 0.0f);
		addChild(backgroundColor, 0);

		creatTopBar();
	}

	void creatTopBar()
	{
		m_sprMenuTop = CCSprite.sprite("menu_top@2x.png");
		m_sprMenuTop.setAnchorPoint(0, 0.5f);
		// Left-anchored bar; menu_y below is half its height, so children placed at menu_y sit on
		// its vertical centre in the bar's own coordinates.
		m_sprMenuTop.setPosition(0.0f, (winSize.height * Global.TOP_BAR_POS_Y));

		float menu_y = CGRect.height(m_sprMenuTop.getBoundingBox()) / 2;

		// Logo
		m_sprLogo = CCSprite.sprite("logo@2x.png");
		m_sprLogo.setPosition(winSize.width * 0.5f, menu_y);
		
		m_sprMenuTop.addChild(m_sprLogo, 0);
		
		lblAlert2 = CCLabel.makeLabel("Bonus Game", "Helvetica", 15.0f);
		lblAlert2.setPosition(winSize.width * 0.5f, menu_y);
		m_sprMenuTop.addChild(lblAlert2, 1);

		// Level
		showLevel = CCSprite.sprite("level_0@2x.png");
		showLevel.setPosition(winSize.width * 0.8f, menu_y);
		m_sprMenuTop.addChild(showLevel, 1);
		optionLvl = CCLabel.makeLabel("33", "Helvetica", 15.0f);
		optionLvl.setPosition(winSize.width * 0.72f, menu_y);
		m_sprMenuTop.addChild(optionLvl, 2);

		// XP
		optionXP = CCLabel.makeLabel("0", "Helvetica", 15.0f);
		optionXP.setPosition(winSize.width * 0.85f, menu_y);
		m_sprMenuTop.addChild(optionXP, 2);

		// coins
		CCSprite coinSprite = CCSprite.sprite("coin@2x.png");
		coinSprite.setPosition(winSize.width * 0.11f, menu_y);
		m_sprMenuTop.addChild(coinSprite, 2);

		displayCoins = CCLabel.makeLabel("0", "Helvetica", 15.0f);
		displayCoins.setPosition(winSize.width * 0.20f, menu_y);
		m_sprMenuTop.addChild(displayCoins, 2);

		btnBuyCoins = CCMenuItemImage.item("coin_behind@2x.png",
				"coin_behind@2x.png", this, "coinsView");
		// Anchored left at the coin icon's x and narrowed to 80 percent, this button acts as a tap
		// target behind the coin icon and count, which are drawn above it at z 2.
		btnBuyCoins.setAnchorPoint(0, 0.5f);
		btnBuyCoins.setScaleX(0.8f);
		btnBuyCoins.setPosition(coinSprite.getPosition().x, menu_y);

		// Sound
		CCMenuItemImage snd_on = CCMenuItemImage.item("sound_on@2x.png",
				"sound_on@2x.png");

		CCMenuItemImage snd_off = CCMenuItemImage.item("sound_off@2x.png",
				"sound_off@2x.png");

		m_btnSound = CCMenuItemToggle.item(this, "sound", snd_on, snd_off);
		m_btnSound.setPosition(winSize.width * 0.95f, menu_y);
		

		// Home Button
		btnHome = CCMenuItemImage.item("home@2x.png", "home@2x.png", this,
				"home");
		btnHome.setPosition(winSize.width * 0.05f, menu_y);
		
		// Add all the buttons in the menu and position and add it on to the
		// top bar
		CCMenu menu = CCMenu.menu(btnBuyCoins, m_btnSound, btnHome);
		// Menu at the origin, so the item positions set above are in the top bar's coordinates.
		menu.setPosition(0, 0);
		m_sprMenuTop.addChild(menu, 1);
		// The top bar at z 3 draws over mainView at z 0.
		addChild(m_sprMenuTop, 3);

	}

	void creatMainView()
	{
		// Fully transparent container for the game content.
		mainView = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width,
				winSize.height);

		CCSprite overlay = CCSprite.sprite("feature_overlay@2x.png");
		overlay.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		mainView.addChild(overlay, 0);

		CCSprite allCoins = CCSprite.sprite("allcoins@2x.png");
		allCoins.setPosition(winSize.width * 0.5f, winSize.height * 0.50f);
		mainView.addChild(allCoins, 1);

		CCSprite textbox = CCSprite.sprite("bonus_textarea@2x.png");
		textbox.setPosition(winSize.width * 0.5f, winSize.height * 0.65f);
		mainView.addChild(textbox, 1);

		lblAlert1 = CCLabel.makeLabel("Label", "Helvetica", 30.0f);
		lblAlert1.setPosition(winSize.width * 0.5f, winSize.height * 0.65f);
		lblAlert1.setColor(ccColor3B.ccBLACK);
		mainView.addChild(lblAlert1, 5);

		// Process of creating the chests
		CCMenu chestMenu = CCMenu.menu();

		for (int i = 0; i < N_BOX; i++)
		{
			prizeChests[i] = CCMenuItemImage.item("chest@2x.png",
					"chest@2x.png", this, "prizeChest");
			// No gold is placed before the shuffle ends, so no chest can be picked yet.
			prizeChests[i].setIsEnabled(false);

			// Example: i = 7 gives column 2 and row 1, so x is 0.50 of the width and y is 0.19 of
			// the height; the first row sits at 0.42.
			int chestCol = i % 5;
			int chestRow = i / 5;

			prizeChests[i].setPosition(winSize.width
					* (0.16f + (chestCol * 0.17f)), winSize.height
					* (0.42f - (chestRow * 0.23f)));

			// Tags start at 1 so that a winPostion of 0 matches no chest; checkIfWonPrize
			// subtracts 1 to index the array.
			prizeChests[i].setTag(i + 1);
			mainView.addChild(prizeChests[i], 1);
			chestMenu.addChild(prizeChests[i]);

		}
		chestMenu.setPosition(0, 0);
		mainView.addChild(chestMenu, 1);
		mainView.setPosition(0.0f, 0.0f);

		addChild(mainView, 0);

	}

	// CHECK LEVEL
	private void sortLevelBar()
	{
		// Level curve: exp 0 gives sqrt(625) = 25 and (25 + 25) / 50 = 1.0, while exp 100 gives
		// about 2.56.
		Float level = (((float) Math.sqrt(100 * SharedPref.getIntValue("exp", 0) + 625) + 25) / 50);

		// Locale.ENGLISH keeps '.' as the decimal separator; with a comma the search below would
		// find no '.', and num would stay 0.
		String levelStr = String.format(Locale.ENGLISH, "%.2f", level);

		int position = -1;

		for (int i = 0; i < levelStr.length(); i++)
		{
			if (levelStr.charAt(i) == '.')
			{
				position = i;
				break;
			}
		}

		String str;

		// Fractional digits of the level pick the progress bar image
		int num = 0;
		// %.2f yields exactly two fractional digits, so num is 0 to 99; for 2.56 it is 56, which
		// picks level_6.
		if (position != -1)
			num = Integer.valueOf(levelStr.substring(position + 1));

		if (num < 10)
			str = "1";
		else if (num < 20)
			str = "2";
		else if (num < 30)
			str = "3";
		else if (num < 40)
			str = "4";
		else if (num < 50)
			str = "5";
		else if (num < 60)
			str = "6";
		else if (num < 70)
			str = "7";
		else if (num < 80)
			str = "8";
		else if (num < 90)
			str = "9";
		else
			str = "full";

		CCSprite sprLevel = CCSprite.sprite(String.format("level_%s@2x.png",
				str));
		showLevel.setTexture(sprLevel.getTexture());

	}

	/**
	 * Runs on each scheduler tick after manageWin, adding one coin to both "coins" and "won" until
	 * coinsAdd reaches currentWinCoins. It then stops itself, plays the coin sound if sound is on
	 * and clears the target.
	 */
	public void addWinCoins(float dt)
	{
		if (coinsAdd == currentWinCoins)
		{
			unschedule("addWinCoins");
			if (SharedPref.getBooleanValue("sound", false))
				SoundManager.sharedSoundManager().playEffect(R.raw.coindrop);

			currentWinCoins = 0;
			addWinStatus = false;

		} else
		{
			SharedPref.putValue("won",
					SharedPref.getIntValue("won", 0) + 1);

			int total_coins = SharedPref.getIntValue(
					"coins", 0) + 1;

			SharedPref.putValue("coins", total_coins);
			displayCoins.setString(String.format("%d", total_coins));

			coinsAdd++;
		}

	}

	/**
	 * Credits a win so that at most the last 30 coins are counted up visibly. Example: 130 adds
	 * 100 at once to "coins" and "won" and leaves 30 for addWinCoins, while 20 adds nothing at
	 * once and counts up all 20.
	 */
	private void manageWin(int winAmount)
	{
		if (winAmount > 30)
		{
			// Credit all but the last 30 coins at once; those are counted up
			int win_coins = SharedPref.getIntValue("won", 0)
					+ (winAmount - 30);
			SharedPref.putValue("won", win_coins);
			int total_coins = SharedPref.getIntValue("coins", 0)
					+ (winAmount - 30);

			SharedPref.putValue("coins", total_coins);
			displayCoins.setString(String.format("%d", total_coins));
			currentWinCoins += 30;
			coinsAdd = 0;
			if (!addWinStatus)
				schedule("addWinCoins", 0.001f);
			addWinStatus = true;
		} else
		{
			currentWinCoins += winAmount;
			coinsAdd = 0;
			if (!addWinStatus)
			{
				schedule("addWinCoins", 0.001f);

				addWinStatus = true;
			}
		}

	}

	// Daily prize
	public void loadPrize(float dt)
	{
		// One-shot: stops the timer that called it, both the first one from init and each one from
		// shuffleDailyPrize1.
		unschedule("loadPrize");

		// Reset all chests to closed and disabled
		for (int i = 0; i < N_BOX; i++)
		{

			prizeChests[i].setNormalImage(CCSprite.sprite("chest@2x.png"));

			prizeChests[i].setIsEnabled(false);
		}

		// After the fourth shuffle the chests stay closed and become tappable; before that,
		// another shuffle follows after 0.4 seconds.
		if (prizeShuffleCounter == 4)
		{

			lblAlert1.setString("Tap the box with the gold in!");

			for (int i = 0; i < N_BOX; i++)

			{
				prizeChests[i].setIsEnabled(true);

			}

		} else
		{

			schedule("shuffleDailyPrize1", 0.4f);
		}

	}

	public void shuffleDailyPrize1(float dt)
	{
		unschedule("shuffleDailyPrize1");

		prizeShuffleCounter++;

		winPostion = 0;
		for (int i = 0; i < N_BOX; i++)

		{
			prizeChests[i]
					.setNormalImage(CCSprite.sprite("chest_open@2x.png"));

			prizeChests[i].setIsEnabled(false);
		}

		// Math.random() * 100 lies in [0, 100), so its remainder mod 10, cast to int, is 0 to 9, a
		// valid array index.
		int randomWinFakeGold = (int) ((Math.random() * 100 % N_BOX));
		prizeChests[randomWinFakeGold].setNormalImage(CCSprite
				.sprite("chest_open_coins@2x.png"));

		// Stored one-based to match the chest tags; the value set in the fourth shuffle is the one
		// checked on a tap.
		winPostion = randomWinFakeGold + 1;

		schedule("loadPrize", 0.5f);

	}

	void checkIfWonPrize(int index)
	{
		boolean checkIfWin = false;

		if (winPostion == index)
		{
			prizeChests[index - 1].setNormalImage(CCSprite
					.sprite("chest_open_coins@2x.png"));

			checkIfWin = true;

		} else
		{
			prizeChests[index - 1].setNormalImage(CCSprite
					.sprite("chest_open@2x.png"));

		}

		if (checkIfWin == true)
		{
			// The first roll is 0 to 9, with 0 mapped to 10, giving a base of 10 to 100 coins; the
			// base is multiplied by 5 when the player holds under 100 coins, and a second roll of
			// 0 to 9 times 50 is added. Example: rolls of 3 and 2 with 250 coins give 30 + 100 =
			// 130.
			int roll = (int) ((Math.random() * 100 % 10));

			if (roll == 0)
				roll = 10;

			int prize;

			prize = roll * 10;

			int prizeFactor = 1;

			if (SharedPref
					.getIntValue("coins", 0) < 100)
				prizeFactor = 5;

			prize *= prizeFactor;

			roll = (int) ((Math.random() * 100 % 10));
			prize += roll * 5 * 10;

			coinsAdd = 0;
			lblAlert1.setString(String.format("%d coins won!", prize));

			manageWin(prize);

		} else
		{
			lblAlert1.setString("That's the wrong box!");

		}

		// Scheduled for every pick, win or lose; a count-up of up to 30 coins runs during these
		// 2.5 seconds.
		schedule("closeBonus", 2.5f);

	}

	// Selector invoked when a chest is tapped
	public void prizeChest(Object sender)
	{
		// Every chest is disabled after the first tap, so only one pick per bonus round counts.
		// Home is disabled too, so leaving cannot cut the count-up of a win short.
		btnHome.setIsEnabled(false);
		// The tag is the one-based chest number set in creatMainView.
		checkIfWonPrize(((CCMenuItemImage) sender).getTag());

		// Disable all chests
		for (int i = 0; i < N_BOX; i++)
		{

			prizeChests[i].setIsEnabled(false);

		}

	}

	private String returnLevel(int experience)
	{
		// Same curve as sortLevelBar, floored: exp 100 gives about 2.56, which is level 2.
		Float levelSqr = ((float) Math.sqrt(100 * experience + 625) + 25) / 50;

		int level = (int) Math.floor(levelSqr);
		return String.format("%d", level);
	}
	
	// Return from the bonus game
	public void closeBonus(float dt)
	{
		unschedule("closeBonus");
		// Returns to the scene beneath this one on the director's stack.
		CCDirector.sharedDirector().popScene();
	}

	/**
	 * Leaves for the main menu through Macros.REPLACE_LAYER; prizeChest disables this button once
	 * a chest is picked.
	 */
	public void home(Object sender)
	{
		// Load the Mainmenu Class
		Macros.REPLACE_LAYER(this, new MainMenuLayer());

	}

	public void coinsView(Object sender)
	{
		// Push CoinsView on top of this scene
		CCScene scene = CCScene.node();
		scene.addChild(new CoinsView());
		// pushScene keeps this scene on the stack beneath the coins scene.
		CCDirector.sharedDirector().pushScene(scene);
	}

	public void sound(Object sender)
	{
		// Flips the stored sound flag and sets the toggle image to match it, so the image follows
		// the preference.
		if (SharedPref.getBooleanValue("sound", false))
		{
			SharedPref.putValue("sound", false);
			m_btnSound.setSelectedIndex(1);
		} else
		{
			SharedPref.putValue("sound", true);
			m_btnSound.setSelectedIndex(0);

		}

	}

}
