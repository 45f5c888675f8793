/*
 * Builds a cocos2d bonus-wheel screen. It has a top bar showing coins, XP, level and a
 * level-progress sprite read from SharedPref, and a main view with a spinner wheel and a Spin
 * button. Tapping Spin picks a random target segment and schedules moveWheel, which turns the
 * wheel in steps. After at least one full turn it stops on the target and passes that segment's
 * prize to manageWin, which credits part at once and leaves the rest for addWinCoins to count into
 * the "coins" and "won" prefs one coin per call. finishedSpin pops the scene 3 seconds after the
 * stop.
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

public class BonusView extends CCLayer {
	
	// winSize
	private CGSize	winSize;
	
	// mainView
	private CCColorLayer mainView;
	
	// top bar
	private CCMenuItemImage btnBuyCoins;
	private CCSprite		m_sprMenuTop;
    private CCSprite        m_sprLogo;
    private CCMenuItemToggle m_btnSound;
    private CCMenuItemImage btnHome;
    private CCLabel optionXP;
    private CCLabel         optionLvl;
    private CCSprite showLevel;
    private CCLabel lblAlert2;
    private CCLabel displayCoins;
    
    // spinner
    private CCSprite spinner;
    private CCLabel lblAlert1;
    private CCMenuItemImage spinWheelButton;
    
    // win
    private int winValue;
    
    // spin
    private int spinTimes;
    /**
     * Current wheel angle in whole degrees; moveWheel keeps it between 2 and 360 by subtracting
     * 360 before each step.
     */
    private int degreesWheel;
    /**
     * Degrees added to the wheel on each moveWheel tick.
     */
    private int amountToSpin;
    /**
     * Target angle, a multiple of 22.5 from 22.5 to 360; moveWheel compares its segment number,
     * not the exact angle.
     */
    private float wheelSpinTo;
    
    // wincoins
    private int coinsAdd;
    /**
     * Coins still to be counted up one at a time; coinsAdd is how many of them addWinCoins has
     * already credited.
     */
    private int currentWinCoins;
    /**
     * True while addWinCoins is scheduled, so manageWin does not schedule it a second time.
     */
    private boolean addWinStatus;
    
	
	public BonusView() {
		// The UI is built before init because init writes into the labels and toggle that creatUI
		// creates.
		this.setIsTouchEnabled(true);         
        creatUI();
        init();
		
	}

	private void init(){
        // reset vars
        winValue = 0;
        
        // update level bar
		sortLevelBar();
        
        // show coins
        displayCoins.setString(String.format("%d", SharedPref.getIntValue("coins", 0)));
        
        // set sound toggle state
        if(SharedPref.getBooleanValue("sound", false)){
            // Index 0 is the sound_on image and 1 is sound_off, matching the item order given to
            // CCMenuItemToggle in creatTopBar.
            m_btnSound.setSelectedIndex(0);
        }else{
            m_btnSound.setSelectedIndex(1);
        }
        
        // xp
        int userXP = SharedPref.getIntValue("exp", 0);
        
        // set xp
		optionXP.setString(String.format("%d", userXP));
	    
		// level
		optionLvl.setString(returnLevel(userXP));
    }
	
	
	void creatUI(){
		// basic UI creation
		creatBasicUI();
		creatMainView();
	}
	
	void creatBasicUI(){
		winSize = CCDirector.sharedDirector().winSize();
		// Semi-transparent grey backdrop (alpha 100 of 255) at the bottom of the layer's z order.
		CCColorLayer FullView = CCColorLayer.node(ccColor4B.ccc4(0xA6, 0xAE, 0xB1, 100), winSize.width, winSize.height);
		FullView.setPosition(0, 0);
        this.addChild(FullView, 0);
		
		// create top bar
		creatTopBar();
	}
	
	void creatTopBar() {
		m_sprMenuTop = CCSprite.sprite("menu_top@2x.png");
		m_sprMenuTop.setAnchorPoint(0.0f,0.5f);
		m_sprMenuTop.setPosition(0, winSize.height * Global.TOP_BAR_POS_Y );
		
		// Half the bar sprite's height; children of the bar use the bar's own coordinates, so this
		// y centers them vertically in it.
		float menuSpriteHeight = CGRect.height(m_sprMenuTop.getBoundingBox()) / 2.0f;
		
		// logo
        m_sprLogo = CCSprite.sprite("logo@2x.png");
        m_sprLogo.setPosition(winSize.width * 0.5f, menuSpriteHeight);
        m_sprMenuTop.addChild(m_sprLogo, 0);
        
        // subtitle
        lblAlert2 = CCLabel.makeLabel("Bonus Game", "Helvetica", 15.0f);
        lblAlert2.setPosition(winSize.width * 0.5f, menuSpriteHeight);
        m_sprMenuTop.addChild(lblAlert2 , 1);
        
        // level
        showLevel = CCSprite.sprite("level_0@2x.png");
        showLevel.setPosition(winSize.width * 0.8f, menuSpriteHeight);
        m_sprMenuTop.addChild(showLevel, 1);
          
        // level and xp labels
        optionLvl = CCLabel.makeLabel("33", "Helvetica", 15.0f);
        optionLvl.setPosition(winSize.width * 0.72f, menuSpriteHeight);
        m_sprMenuTop.addChild(optionLvl, 2);
        
        optionXP = CCLabel.makeLabel("0", "Helvetica", 15.0f);
        optionXP.setPosition(winSize.width * 0.85f, menuSpriteHeight);
        m_sprMenuTop.addChild(optionXP,  2);
        
        // current coins
        CCSprite coinSprite = CCSprite.sprite("coin@2x.png");
        coinSprite.setPosition(winSize.width * 0.11f, menuSpriteHeight);
        m_sprMenuTop.addChild(coinSprite, 2);
        
        // current coins background
        btnBuyCoins = CCMenuItemImage.item("coin_behind@2x.png", "coin_behind@2x.png", this, "coinsView");
        // Anchored at its left edge so the coin background extends rightward from the coin icon
        // toward the coins label, shortened by the 0.8 x-scale.
        btnBuyCoins.setAnchorPoint(0, 0.5f);
        btnBuyCoins.setScaleX(0.8f);
        btnBuyCoins.setPosition(coinSprite.getPosition().x, menuSpriteHeight);
        
        // display coins
        displayCoins = CCLabel.makeLabel("0", "Helvetica", 15.0f);
        displayCoins.setPosition(winSize.width * 0.20f, menuSpriteHeight);
        m_sprMenuTop.addChild(displayCoins, 2);
    
        // audio button
        CCMenuItemImage sound_on = CCMenuItemImage.item("sound_on@2x.png", "sound_on@2x.png");
        CCMenuItemImage sound_off = CCMenuItemImage.item("sound_off@2x.png", "sound_off@2x.png");
        m_btnSound = CCMenuItemToggle.item(this, "sound", sound_on, sound_off);
        
        m_btnSound.setPosition(winSize.width * 0.95f, menuSpriteHeight);
        
        btnHome = CCMenuItemImage.item("home@2x.png", "home@2x.png", this, "home");
        btnHome.setPosition(winSize.width * 0.05f, menuSpriteHeight);
        
        CCMenu buttons = CCMenu.menu(btnBuyCoins, m_btnSound, btnHome);
        // The menu sits at the bar's origin so its items keep the bar-relative positions set
        // above.
        buttons.setPosition(0,0);
        m_sprMenuTop.addChild(buttons, 1);         
                   
        // z 3 keeps the bar above mainView, which is added at z 0.
        this.addChild(m_sprMenuTop, 3);
	}
	
	void creatMainView(){
		mainView = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
        
		// overlay
		CCSprite overlay = CCSprite.sprite("feature_overlay@2x.png");
		overlay.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		mainView.addChild(overlay, 0);
		
		// feature_background
		CCSprite featureBackground = CCSprite.sprite("allcoins@2x.png");
		featureBackground.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
		mainView.addChild(featureBackground, 1);
		
		// spinner
	    spinner = CCSprite.sprite("spinner@2x.png");
	    spinner.setPosition(winSize.width * 0.5f, winSize.height * 0.04f);
	    mainView.addChild(spinner, 1);
	    
	    // upper text
	    CCSprite upperText = CCSprite.sprite("bonus_wintext@2x.png");
		upperText.setPosition(winSize.width / 2.0f, winSize.height * 0.74f);
		mainView.addChild(upperText, 1);	
		
		// create alert1
		lblAlert1 = CCLabel.makeLabel("Tap 'Spin' for Bonus", "Helvetica", 30.0f);
		lblAlert1.setPosition(winSize.width * 0.5f, winSize.height * 0.79f);
		lblAlert1.setColor(ccColor3B.ccBLACK);
		// z 5 keeps the result text above the other mainView children.
		mainView.addChild(lblAlert1, 5);
		
		CCSprite menuBottom = CCSprite.sprite("menu_bottom@2x.png");
        menuBottom.setPosition( winSize.width * 0.5f, 0);
        mainView.addChild(menuBottom, 3); 
        
        spinWheelButton = CCMenuItemImage.item("menu_bottom_profile@2x.png", "menu_bottom_profile@2x.png", this, "spin");
		spinWheelButton.setPosition(winSize.width * 0.5f, winSize.height * 0.06f);
		mainView.addChild(spinWheelButton, 3);
		
		CCLabel view_lblSpin = CCLabel.makeLabel("Spin", "Helvetica", 20.0f);
        view_lblSpin.setPosition(winSize.width * 0.5f, winSize.height * 0.06f);
		mainView.addChild(view_lblSpin, 3);
        
		CCMenu buttons = CCMenu.menu(spinWheelButton);
        buttons.setPosition(0,0);
        mainView.addChild(buttons, 2);
        
		// set mainView position
		mainView.setPosition(0, 0);
		addChild(mainView, 0);
	}
	
	
	//#########################################################
	//#######################   UTIL   ########################
	//#########################################################
	
	private void sortLevelBar(){
		int userXP = SharedPref.getIntValue("exp", 0);
    	int userLevelPercent = 0;
    	
		// Level as a fraction, (sqrt(100·xp+625)+25)/50, printed with two decimals in
		// Locale.ENGLISH so the separator is '.'. The digits after the point become a 0 to 99
		// progress value. For example, xp 100 gives (103.08+25)/50 = 2.56, so 56 selects level_6.
		String userLevelString = String.format(Locale.ENGLISH, "%.2f", ((float) Math.sqrt((100*userXP) + 625) + 25.0f) / 50.0f);
    	int levelPointIndex=0;
    	for(levelPointIndex=0;levelPointIndex < userLevelString.length();levelPointIndex++){
    		char currentChar = userLevelString.charAt(levelPointIndex);
    		if(currentChar=='.'){
    			userLevelPercent = Integer.valueOf(userLevelString.substring(levelPointIndex+1));
    			break;
    		}
    	}
		
    	// set sprite
    	String progressLevelSpriteString="";
    	// Buckets of ten choose level_1 to level_9, with 90 and above "full"; xp 0 gives exactly
    	// 1.00, value 0, so level_1.
    	if(userLevelPercent < 10)
    		progressLevelSpriteString = "1";
		else if(userLevelPercent < 20)
		    progressLevelSpriteString = "2";
		else if(userLevelPercent < 30)
		    progressLevelSpriteString = "3";
		else if(userLevelPercent < 40)
		    progressLevelSpriteString = "4";
		else if(userLevelPercent < 50)
		    progressLevelSpriteString = "5";
		else if(userLevelPercent < 60)
		    progressLevelSpriteString = "6";
		else if(userLevelPercent < 70)
		    progressLevelSpriteString = "7";
		else if(userLevelPercent < 80)
		    progressLevelSpriteString = "8";
		else if(userLevelPercent < 90)
		    progressLevelSpriteString = "9";
		else
			progressLevelSpriteString = "full";
    			
    	// A throwaway sprite loads the image, and only its texture is moved onto showLevel, which
    	// keeps its position and parent.
    	CCSprite progressLevel = CCSprite.sprite(String.format("level_%s@2x.png", progressLevelSpriteString));
		showLevel.setTexture(progressLevel.getTexture());
	}
	
	/**
	 * Runs on a schedule. Each call credits one coin to both "won" and "coins" and refreshes the
	 * label, until coinsAdd reaches currentWinCoins.
	 */
	public void addWinCoins(float dt){
		if( this.coinsAdd == this.currentWinCoins){
			this.unschedule("addWinCoins");
			
			if(SharedPref.getBooleanValue("sound", false))
				SoundManager.sharedSoundManager().playEffect(R.raw.coindrop);	

			// Zeroing the count and the flag lets the next manageWin start a fresh count and
			// schedule it again.
			this.currentWinCoins = 0;
			addWinStatus = false;
		}else{
		
			// set current fields winCredits and coins
			int wonCredits	= SharedPref.getIntValue("won", 0) ;
			SharedPref.putValue("won", wonCredits+1);
		
			// update coins
			int credits = SharedPref.getIntValue("coins", 0);
			SharedPref.putValue("coins", credits+1);
		
			// show new coins
			this.displayCoins.setString(String.format("%d", credits+1));
			
			// add win coins
			coinsAdd++;
		}
	}
	
	/**
	 * Each call updates the prefs and the label, and schedules addWinCoins only when addWinStatus
	 * shows it is not already running.
	 */
	private void manageWin(int winCoins){
		// Above 30, everything but 30 is credited at once. For example, 150 credits 120 now and
		// leaves 30 in currentWinCoins for addWinCoins to count up.
		if(winCoins > 30){
			
			// set current fields winCredits and coins
			int wonCredits	= SharedPref.getIntValue("won", 0) + (winCoins-30);
			SharedPref.putValue("won", wonCredits);
			
			// update coins
			int credits = SharedPref.getIntValue("coins", 0) + ( winCoins - 30);
			SharedPref.putValue("coins", credits);
		
			// show new coins
			this.displayCoins.setString(String.format("%d", credits));
		
			// cap credits to 30 and rest set to wonCredits
			currentWinCoins += 30;
			// coinsAdd restarts at 0 so addWinCoins counts from zero up to currentWinCoins.
			coinsAdd = 0;	
			if(addWinStatus==false){
				this.schedule("addWinCoins", 0.001f);
				addWinStatus = true;
			}
			
		}else{
			currentWinCoins += winCoins;
			coinsAdd = 0;
			if(addWinStatus==false){
				this.schedule("addWinCoins", 0.001f);
				addWinStatus = true;
			}
		}
	}
	
	private String returnLevel(int userXP){
		// Same formula as sortLevelBar, floored: xp 0 gives (25+25)/50 = 1, and xp 100 gives 2.56,
		// so level 2.
		int userLevel = (int) Math.floor(((float) Math.sqrt((100*userXP) + 625) + 25.0f) / 50.0f);
		return String.format("%d",userLevel);
	}
	
	public void closeBonus(float dt){
		 this.unschedule("closeBonus");
		 // popScene returns to the scene under this one.
		 CCDirector.sharedDirector().popScene();  
	}
	
	//#########################################################
	//#######################   SPIN   ########################
	//#########################################################
	
	public void spin(Object sender){
	    // Disabling Spin and Home keeps a second spin, or leaving the screen, from starting while
	    // the wheel turns.
	    spinWheelButton.setIsEnabled(false);
        btnHome.setIsEnabled(false);
        
        // moveWheel raises spinTimes on each full turn, and a stop needs it above 1, so the wheel
        // completes at least one revolution first.
        spinTimes = 1;
        
        spinSector();
	}
	
	void spinSector(){
	    amountToSpin = 2;
	    // random*100 lies in [0,100). %16 gives [0,16), and +1 with the int cast gives segment 1
	    // to 16, so 22.5 to 360 degrees. Example: 0.42 gives 42, 42%16 = 10, +1 = 11, so 247.5.
	    wheelSpinTo = (int)(Math.random()*100%16+1)*22.5f;
	    this.schedule("moveWheel",0.01f);
	    
	    // Setting this after schedule still comes before the first moveWheel call, which runs on a
	    // later tick.
	    degreesWheel = 0;
	}
	
	public void moveWheel(float dt){
	    int roundWheelSpin = 0;
	    
	    // Wrapping before the step keeps the angle between 2 and 360, so segment 16 is reachable
	    // at 352 to 360 degrees.
	    if (degreesWheel >= 360){
	        degreesWheel -= 360;
	        spinTimes++;
		}
	    	
	    degreesWheel += amountToSpin;
	     
	    spinner.setRotation(degreesWheel);
	        
	    // Segment number by rounding to the nearest 22.5 degrees: 58 gives 2.58, so segment 3.
	    roundWheelSpin = Math.round(degreesWheel / 22.5f);
	        
	    // get win for segment
		if(roundWheelSpin==1){
			winValue = 900;
		}else if(roundWheelSpin==2){
			winValue = 150;
		}else if(roundWheelSpin==3){
			winValue = 300;	
		}else if(roundWheelSpin==4){
			winValue = 250;
		}else if(roundWheelSpin==5){
			winValue = 800;	
		}else if(roundWheelSpin==6){
			winValue = 100;
		}else if(roundWheelSpin==7){
			winValue = 500;
		}else if(roundWheelSpin==8){
			winValue = 200;	
		}else if(roundWheelSpin==9){
			winValue = 400;
		}else if(roundWheelSpin==10){
			winValue = 550;
		}else if(roundWheelSpin==11){
			winValue = 700;	
		}else if(roundWheelSpin==12){
			winValue = 600;
		}else if(roundWheelSpin==13){
			winValue = 150;
		}else if(roundWheelSpin==14){
			winValue = 350;	
		}else if(roundWheelSpin==15){
			winValue = 450;
		}else{
			// Segment 0 (below 11.25 degrees) and segment 16 both pay 800.
			winValue = 800;
		}
		
	    // The label follows the wheel, showing the prize of the segment under it on every tick.
	    lblAlert1.setString(String.format("You won %d",winValue));
	        
	    // Stops on the first tick of a later revolution whose segment matches the target. A target
	    // of 67.5 is segment 3, first reached at 58 degrees, which pays 300.
	    if((spinTimes > 1) && (roundWheelSpin == Math.round(wheelSpinTo/22.5f))){
	        this.unschedule("moveWheel");
	        // finishedSpin pops the scene after 3 seconds, while addWinCoins can still be
	        // counting.
	        this.schedule("finishedSpin",3.0f);
	            
	        degreesWheel = 0;	
	        manageWin(winValue);
	    }
	}
	
	public void finishedSpin(float dt){
		 this.unschedule("finishedSpin");
		 // manageWin has credited the win; this leaves the scene after the 3 s delay.
		 CCDirector.sharedDirector().popScene();      
	}
	
	//#########################################################
	//#####################   REQUESTS   ######################
	//#########################################################
	
	public void home(Object sender){
		// Swaps this layer for a new MainMenuLayer through Macros.REPLACE_LAYER.
		Macros.REPLACE_LAYER(this, new MainMenuLayer());
	}
	
	public void coinsView(Object sender){
		CCScene coinsView = CCScene.node();
		coinsView.addChild(new CoinsView());
        // Pushed rather than replaced, so popping the coins scene returns to this bonus screen.
        CCDirector.sharedDirector().pushScene(coinsView);  
	}
	
	public void sound(Object sender){
        	
        // Flips the stored flag and keeps the toggle image in step: on uses index 0, off uses
        // index 1.
        if(SharedPref.getBooleanValue("sound", false)){
        	SharedPref.putValue("sound", false);
            m_btnSound.setSelectedIndex(1);
        }else{
        	SharedPref.putValue("sound", true);
            m_btnSound.setSelectedIndex(0);
        }
	}
	
}
