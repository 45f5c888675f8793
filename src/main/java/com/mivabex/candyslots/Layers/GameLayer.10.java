package com.mivabex.candyslots.Layers;

import android.util.Log;

import com.mivabex.candyslots.VegasSlotsActivity;
import com.mivabex.candyslots.common.Macros;
import com.mivabex.candyslots.common.SharedPref;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class GameLayer extends CCLayer {
	public boolean kautoSpinOverride = false;

	
	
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
	private CCSprite showWin;
	private CCMenuItemToggle m_btnSound;

	int betAmount;

	private CCLabel optionBet;

	boolean autoSpinStatus = false;
	boolean autoSpinStatusMenu = false;
	private CCLabel lblSpin;
	private CCLabel lblAutoSpin;

	private CGSize winSize;

	float autoSpinMenuPosX, autoSpinMenuPosY;
	private CCColorLayer viewAutoSpinMenu;
	private CCColorLayer viewPayTable;
	private CCColorLayer viewMoreCoins;
	private CCColorLayer viewLevelUp;

	boolean showWinStatus = false;

	int autoSpinAmountCounter = 0;

	boolean spinSafe = false;
	boolean play = false;



	

	public void changeLines(Object sender){
		if(showWinStatus){	
			this.unschedule("addWinShowLines");	
			showWinStatus = false;
		}
		
		// All fifteen win boxes are blanked before the new line selection, so no highlight from
		// the previous layout stays on screen.
		CCSprite nullImage = CCSprite.sprite("null.png");
		winBox1.setTexture(nullImage.getTexture());
		winBox2.setTexture(nullImage.getTexture());
		winBox3.setTexture(nullImage.getTexture());
		winBox4.setTexture(nullImage.getTexture());
		winBox5.setTexture(nullImage.getTexture());
		winBox6.setTexture(nullImage.getTexture());
		winBox7.setTexture(nullImage.getTexture());
		winBox8.setTexture(nullImage.getTexture());
		winBox9.setTexture(nullImage.getTexture());
		winBox10.setTexture(nullImage.getTexture());
		winBox11.setTexture(nullImage.getTexture());
		winBox12.setTexture(nullImage.getTexture());
		winBox13.setTexture(nullImage.getTexture());
		winBox14.setTexture(nullImage.getTexture());
		winBox15.setTexture(nullImage.getTexture());
		
		CCMenuItem temp = (CCMenuItem) sender;
		sortLines(temp.getTag());
		
		// The tapped item's tag is both the line count passed to sortLines and the number in the
		// image name.
		if(SharedPref.getIntValue("game_lines", 0) == 30){
			CCSprite options = CCSprite.sprite(String.format("30_bundle_%d@2x.png",  temp.getTag()));
			showWin.setTexture(options.getTexture());	
		
		}else{
			CCSprite options = CCSprite.sprite(String.format("bundle_%d@2x.png",  temp.getTag()));
			showWin.setTexture(options.getTexture());	
		
		}
	}

	/**
	 * Each tap moves the stored bet to the next step of the cycle 1, 2, 5, 10, 25, 50 and back to
	 * 1. Any other stored value, including the default 0, gives 0.
	 */
	public void changeBet(Object sender){


		int newBetAmount = SharedPref.getIntValue("optionBet", 0) ;
		int betReturn = 50;
		if(newBetAmount == 1){
			betReturn = 2;
		}
		else if(newBetAmount == 2){
			betReturn = 5;
		}
		else if(newBetAmount == 5){
			betReturn = 10;
		}
		else if(newBetAmount == 10){
			betReturn = 25;
		}
		else if(newBetAmount == 25){
			betReturn = 50;
		}
		else if(newBetAmount == 50){
			betReturn = 1;
		}
		else{
			betReturn = 0;
		}
		// The label, the stored preference and the field are all set to the same value before
		// calBet runs, so calBet sees the new bet.
		optionBet.setString(String.format("%d", betReturn));
		SharedPref.putValue("optionBet", betReturn);
	
		this.betAmount = betReturn;
		calBet();
	}

	/**
	 * When an auto spin is running this button reads "Stop", so a tap here ends the run by zeroing
	 * the counter and restoring both labels instead of spinning.
	 */
	public void spin(Object sender){
		
		if(lblSpin.getString().contains("Stop")){
			autoSpinAmountCounter = 0;
			lblAutoSpin.setString("Auto Spin");
			lblSpin.setString("Spin!");
		}else{
     	// spinSafe swallows exactly one tap and then clears itself, so the next tap spins
     	// normally.
     	if(spinSafe){
     		spinSafe = false;
     	}else{
        spin();
     	}
     }
	}

	public void autoSpin(Object sender){
		if(lblAutoSpin.getString().contains("Stop")){
			autoSpinAmountCounter = 0;
			lblAutoSpin.setString("Auto Spin");
			lblSpin.setString("Spin!");
		}else{
			// The menu is hidden by shifting it up one screen height and shown by restoring its
			// saved position.
			if(autoSpinStatusMenu){
				viewAutoSpinMenu.setPosition(autoSpinMenuPosX, autoSpinMenuPosY + winSize.height);
				autoSpinStatusMenu = false;
				lblAutoSpin.setString("Auto Spin");
			}else{
				viewAutoSpinMenu.setPosition(autoSpinMenuPosX, autoSpinMenuPosY);
				autoSpinStatusMenu = true;
				lblAutoSpin.setString("Close");
			}

		}
	}
	
	/**
	 * Auto Spin Method
	 * 
	 */
	public void autoSpinByAmount(Object sender){

		// A second tap while auto spin is active cancels the 3.4 second timer and clears the
		// remaining count.
		if(autoSpinStatus){
			this.unschedule("autoSpinTimer");
			autoSpinStatus = false;
			autoSpinAmountCounter = 0;
		}else{
			// In override mode the count is fixed at 50000 rather than taken from the sender, so
			// the sender is never cast here.
			if(kautoSpinOverride){
				autoSpinAmountCounter = 50000;
				autoSpin("");
				schedule("autoSpinTimer", 3.4f);
				autoSpinStatus = true;
				lblAutoSpin.setString("Stop");
				lblSpin.setString("Stop");
					
			}else{
				
					// The tapped item's tag is the number of spins, so the sender must be a
					// CCMenuItem. For example, a tag of 25 runs 25 timed spins.
					CCMenuItem temp = (CCMenuItem) sender;
			
						autoSpinAmountCounter = temp.getTag();
						
				
				// autoSpin("") closes the amount menu, because autoSpinStatusMenu is true while
				// that menu is open. The labels are then overwritten with "Stop".
				autoSpin("");
				schedule("autoSpinTimer", 3.4f);
				autoSpinStatus = true;
				lblAutoSpin.setString("Stop");
				lblSpin.setString("Stop");
			}
		}
		// A failure to load the ad only logs, so auto spin still starts or stops.
		try{
			((VegasSlotsActivity) CCDirector.sharedDirector().getActivity()).loadAudioLeadboldAd(); 
		}catch(Exception ex){
			Log.e("TAG","Error AutoSpin LeadBold Audio", ex);
		}
	    
    } 

	 public void sound(Object sender){ 	  

	     	 // Toggle index 1 is the muted image and index 0 is the sound-on image, matching the
	     	 // stored flag.
	     	 if(SharedPref.getBooleanValue("sound", false)){
	     		SharedPref.putValue("sound", false);
	     		m_btnSound.setSelectedIndex(1);
	     	 }else{
	     		SharedPref.putValue("sound", true);
	     		m_btnSound.setSelectedIndex(0);
	     	 }
	}

	  public void changeAllLines(Object sender){
	     CCSprite nullImage = CCSprite.sprite("null.png");
	     winBox1.setTexture(nullImage.getTexture());
	     winBox2.setTexture(nullImage.getTexture());
	     winBox3.setTexture(nullImage.getTexture());
	     winBox4.setTexture(nullImage.getTexture());
	     winBox5.setTexture(nullImage.getTexture());
	     winBox6.setTexture(nullImage.getTexture());
	     winBox7.setTexture(nullImage.getTexture());
	     winBox8.setTexture(nullImage.getTexture());
	     winBox9.setTexture(nullImage.getTexture());
	     winBox10.setTexture(nullImage.getTexture());
	     winBox11.setTexture(nullImage.getTexture());
	     winBox12.setTexture(nullImage.getTexture());
	     winBox13.setTexture(nullImage.getTexture());
	     winBox14.setTexture(nullImage.getTexture());
	     winBox15.setTexture(nullImage.getTexture());
	     
		if(showWinStatus){	
			this.unschedule("addShowWinLines");	
			showWinStatus = false;
		}
	     
	     // The line count steps up by one and wraps back to 1 after the game's line total. For
	     // example, with 30 lines, 30 becomes 1 and 7 becomes 8.
	     int lineCounter = SharedPref.getIntValue("optionLines", 0);
	     if(lineCounter == SharedPref.getIntValue("game_lines", 0)){
	    	 lineCounter = 1;
	     }
	    else{
	    	 lineCounter +=1;
	     }
	    sortLines(lineCounter);
	    
	    
	
		// 30-line games use a separate image set, so the file prefix must follow game_lines.
		if(SharedPref.getIntValue("game_lines", 0) == 30){
			CCSprite options = CCSprite.sprite(String.format("30_bundle_%d@2x.png", lineCounter));
			showWin.setTexture(options.getTexture());	
		}else{
			CCSprite options = CCSprite.sprite(String.format("bundle_%d@2x.png", lineCounter));
			showWin.setTexture(options.getTexture());	
		}
	 }

	/**
	 * Selects every line and then spins once.
	 */
	public void maxBex(Object sender){
		
		sortLines(SharedPref.getIntValue("game_lines", 0));
		spin("");
	}

	public void showFreeCoins(Object sender){
		coinsView(sender);
	}

	public void spinWheel(Object sender){

	}

	public void showFreeGames(Object sender){
		((VegasSlotsActivity) CCDirector.sharedDirector().getActivity()).freeGames();
	}

	public void showMoreGames(Object sender){
		((VegasSlotsActivity) CCDirector.sharedDirector().getActivity()).moreGames();
	}

	public void showPayTable(Object sender){
		// Popups are shown at the origin and hidden by moving them off screen to the top-right
		// corner.
		viewPayTable.setPosition(0,0);
	}
	public void hidePayTable(Object sender){
		viewPayTable.setPosition(winSize.width, winSize.height);
	}

	public void hideLevel(Object sender){	
		viewLevelUp.setPosition(winSize.width, winSize.height);
	}

	public void hideCoinPopup(Object sender){
		viewMoreCoins.setPosition(winSize.width, winSize.height);
	}

	public void hideFacebook(Object sender){

	}

	public void home(Object sender){
		Macros.REPLACE_LAYER(this, new MainMenuLayer());
	}

	public void registerFacebook(){
	
	}


	public void downloadFacebookFriends(){
	 
	}
	
	

	public void maxBet(Object sender){

	}

    /**
     * Pushes rather than replaces the scene, so popping it returns to this game.
     */
    public void coinsView(Object view){
		CCScene scene = CCScene.node();
		CCLayer mainLayer = new CoinsView();
		scene.addChild(mainLayer);	
		CCDirector.sharedDirector().pushScene(scene);
	}




    public void registerWithFacebook(Object isInReward){
    	
    	registerFacebook();
	}

	public void playAgain(Object sender){

	}

	public void play(Object sender){

	}
}
