package com.mivabex.candyslots.Layers;

import android.util.Log;

import com.mivabex.candyslots.VegasSlotsActivity;
import com.mivabex.candyslots.common.SharedPref;
import com.mivabex.candyslots.common.SoundManager;
import com.theone.beachslots.R;

import java.util.ArrayList;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.types.CGSize;

public class GameLayer extends CCLayer{
	/* Total winning amount*/
	int totalWinAmount;
	/* To hold bet amount */
	int betAmount;
	/* Number of lines played */
	int linesToSpin;
	/* Show one by one if won */
	boolean showWinStatus;
	boolean won;
	int wonCounter;
	boolean handleDropCoinsStatus;
	boolean bonusDoubleStatus;
	boolean defaultMessages = false;
	public boolean kBonus = false;
	/* Counters for the autospin rounds */
	int autoSpinAmountCounter;
	boolean autoSpinStatus;
	/* Winning line data, "line,count" */
	private ArrayList<String> showWinData;
	/* Number of items the winning data has */
	int showWinItems;
	/*  WON PICKER VIEW */
	private CCColorLayer viewLevelUp;
	private CCColorLayer viewBigWin;
	private CCColorLayer viewBonusWin;
	/* Level up labels */
	CCLabel lblLevelUpLevel,lblLevelUp1,lblLevelUp2;
	/* Current position of each reel */
	int[] rowPostion;
	/* Alert labels in the pickerview */
	private CCLabel lblAlert1,lblAlert2,lblAlert3;
	
	private CCLabel lblSpin,lblAutoSpin;
	private CCLabel displayCoins;
	private CGSize winSize;
	/* Action Button opts on the bottom*/
	private CCLabel optionWon,optionLvl,optionXP;
	private CCMenuItemImage btnHome,btnBet,btnLines,btnBetMax,btnWon,btnBuyCoins;
	/* Line buttons */
	CCMenuItemImage line1,line2,line3,line4,line5,line6,line7,line8,line9,line10,
			line11,line12,line13,line14,line15,line16,line17,line18,line19,line20;
	CCMenuItemImage line30_1,line30_2,line30_3,line30_4,line30_5,line30_6,line30_7,line30_8,line30_9,line30_10,
			line30_11,line30_12,line30_13,line30_14,line30_15,line30_16,line30_17,line30_18,line30_19,line30_20,
			line30_21,line30_22,line30_23,line30_24,line30_25,line30_26,line30_27,line30_28,line30_29,line30_30;
	
	private void checkIfWon(){
		ArrayList<String[]> reelsList = new ArrayList<String[]>();
		/* REEL 1 */
		String[] a = {"Star","A","Lemon","Diamond","Q","Lemon","J","K","K","Q","Star","Lemon","J","A","Star","Diamond","7","J","J","7"};
		reelsList.add(a);
		/* REEL 2 */
		String[] a2 = {"Lemon","J","Q","K","Diamond","7","Wild","K","Star","7","Bonus","A","Diamond","J","Lemon","Q","Star","K","Star","J"};
		reelsList.add(a2);
		/* REEL 3 */
		String[] a3 = {"Lemon","Diamond","K","Q","A","K","7","Lemon","J","7","Star","A","Bonus","Diamond","Q","Lemon","J","K","Wild","J"};
		reelsList.add(a3);
		/* REEL 4 */
		String[] a4 = {"Star","Wild","J","A","Bonus","Diamond","7","J","Star","J","Bonus","Diamond","K","Q","A","K","7","Lemon","K","Q"};
		reelsList.add(a4);
		/* REEL 5 */
		String[] a5 = {"Bonus","A","Diamond","J","Lemon","Q","Star","K","Star","Wild","Lemon","J","Q","K","Diamond","7","A","Bonus","Star","7"};
		reelsList.add(a5);
		
		int[] above = new int[5];
		int[] center = new int[5];
		int[] below = new int[5];
						
		String[] aboveSymbol = new String[5];
		String[] centerSymbol = new String[5];
		String[] belowSymbol = new String[5];
		
		int bonusTotal = 0;
		/* RESET WINNING AMOUNT TO 0 */
		totalWinAmount = 0;
		/* Read the three visible symbols of each reel, wrapping around its 20 stops, and count bonus symbols */
		for (int i =0; i < 5; i++){
			// rowPostion[i] is taken as 1..20: the row above is index rowPostion-1, so a position
			// of 0 would read index -1 and throw.
			above[i] = rowPostion[i] - 1;
			String[] symbolArray = (String[])reelsList.get(i);
			
			aboveSymbol[i] = symbolArray[above[i]];
			center[i] = rowPostion[i];
			// A position of 20 wraps the center row to index 0, so the three visible rows stay on
			// the 20-stop strip.
			if (center[i] == 20) {
				center[i] = 0;
			}
			centerSymbol[i] = symbolArray[center[i]];
			
			below[i] = rowPostion[i] - 2;
			// A position of 1 wraps the row below to index 19; any position of 0 would give -2
			// here and throw.
			if (below[i] == -1) {
				below[i] = 19;
			}
			belowSymbol[i] = symbolArray[below[i]];
			
			// Bonus symbols are counted on all 15 visible cells, not only on played lines, so
			// bonusTotal can reach 3 with no line won.
			if (centerSymbol[i].contentEquals("Bonus")) {
				bonusTotal++;
			}
			if (aboveSymbol[i].contentEquals("Bonus")) {
				bonusTotal++;
			}
			if (belowSymbol[i].contentEquals("Bonus")) {
				bonusTotal++;
			}
		
		}
		/* Symbol order used to index the payout tables */
		ArrayList<String> symbols = new ArrayList<String>(9);
		/* [J,Q,K,A,STAR,DIAMOND,LEMON,7,BONUS] */
		String [] array = new String[] { "J","Q","K","A","Star","Diamond","Lemon","7","Bonus"};
		for (int i =0; i < 9; i++) {
			symbols.add(array[i]);
		}
		
		// Each payout table is indexed by the position of a symbol in array; for example three
		// Diamonds pay payout3[5] = 100 per unit of bet. Wild has no entry, so it pays only when
		// it stands in place of the first symbol.
		int[] payout2 = {2,4,0,0,10,0,0,0,0};
		int[] payout3 = {4,8,5,10,30,100,20,25,0};
		int[] payout4 = {8,16,10,20,60,200,40,50,0};
		int[] payout5 = {16,32,20,40,120,400,80,100,0};
		
		// Only the first linesToSpin of the 30 line shapes are checked; with linesToSpin of 10,
		// lines 11 to 30 never pay.
		for (int i =0; i < 30; i++) {
			String str1 = "", str2 = "", str3 = "", str4 = "", str5 = "";
			if (linesToSpin > i) {
				switch (i) {
				case 0: //
				{
					str1 = aboveSymbol[0];
					str2 = aboveSymbol[1];
					str3 = aboveSymbol[2];
					str4 = aboveSymbol[3];
					str5 = aboveSymbol[4];					
				}
					break;
				case 1: // 
				{
					str1 = centerSymbol[0];
					str2 = centerSymbol[1];
					str3 = centerSymbol[2];
					str4 = centerSymbol[3];
					str5 = centerSymbol[4];					
				}
					break;
				case 2: // 
				{
					str1 = belowSymbol[0];
					str2 = belowSymbol[1];
					str3 = belowSymbol[2];
					str4 = belowSymbol[3];
					str5 = belowSymbol[4];					
				}
					break;
				case 3: // 
				{
					str1 = centerSymbol[0];
					str2 = aboveSymbol[1];
					str3 = belowSymbol[2];
					str4 = aboveSymbol[3];
					str5 = centerSymbol[4];
				}
					break;
				case 4: // 
				{
					str1 = belowSymbol[0];
					str2 = aboveSymbol[1];
					str3 = centerSymbol[2];
					str4 = aboveSymbol[3];
					str5 = belowSymbol[4];
				}
					break;
				case 5: // 
				{
					str1 = aboveSymbol[0];
					str2 = centerSymbol[1];
					str3 = centerSymbol[2];
					str4 = centerSymbol[3];
					str5 = aboveSymbol[4];
				}
					break;
				case 6: // 
				{
					str1 = aboveSymbol[0];
					str2 = belowSymbol[1];
					str3 = belowSymbol[2];
					str4 = belowSymbol[3];
					str5 = aboveSymbol[4];
				}
					break;
				case 7: // 
				{
					str1 = centerSymbol[0];
					str2 = centerSymbol[1];
					str3 = aboveSymbol[2];
					str4 = belowSymbol[3];
					str5 = belowSymbol[4];
				}
					break;
				case 8: // 
				{
					str1 = belowSymbol[0];
					str2 = belowSymbol[1];
					str3 = aboveSymbol[2];
					str4 = centerSymbol[3];
					str5 = centerSymbol[4];
				}
					break;
				case 9: // 
				{
					str1 = aboveSymbol[0];
					str2 = centerSymbol[1];
					str3 = aboveSymbol[2];
					str4 = belowSymbol[3];
					str5 = aboveSymbol[4];
				}
					break;
				case 10: // 
				{
					str1 = aboveSymbol[0];
					str2 = belowSymbol[1];
					str3 = aboveSymbol[2];
					str4 = centerSymbol[3];
					str5 = aboveSymbol[4];
				}
					break;
				case 11: // 
				{
					str1 = centerSymbol[0];
					str2 = aboveSymbol[1];
					str3 = aboveSymbol[2];
					str4 = aboveSymbol[3];
					str5 = centerSymbol[4];
				}
					break;
				case 12: // 
				{
					str1 = belowSymbol[0];
					str2 = aboveSymbol[1];
					str3 = aboveSymbol[2];
					str4 = aboveSymbol[3];
					str5 = belowSymbol[4];
				}
					break;
				case 13: //
				{
					str1 = centerSymbol[0];
					str2 = aboveSymbol[1];
					str3 = centerSymbol[2];
					str4 = aboveSymbol[3];
					str5 = centerSymbol[4];
				}
					break;
				case 14: // 
				{
					str1 = belowSymbol[0];
					str2 = aboveSymbol[1];
					str3 = belowSymbol[2];
					str4 = aboveSymbol[3];
					str5 = belowSymbol[4];
				}
					break;
				case 15: // 
				{
					str1 = aboveSymbol[0];
					str2 = aboveSymbol[1];
					str3 = centerSymbol[2];
					str4 = aboveSymbol[3];
					str5 = aboveSymbol[4];
				}
					break;
				case 16: // 
				{
					str1 = aboveSymbol[0];
					str2 = aboveSymbol[1];
					str3 = belowSymbol[2];
					str4 = aboveSymbol[3];
					str5 = aboveSymbol[4];
				}
					break;
				case 17: // 
				{
					str1 = centerSymbol[0];
					str2 = centerSymbol[1];
					str3 = aboveSymbol[2];
					str4 = centerSymbol[3];
					str5 = centerSymbol[4];
				}
					break;
				case 18: // 
				{
					str1 = belowSymbol[0];
					str2 = belowSymbol[1];
					str3 = aboveSymbol[2];
					str4 = belowSymbol[3];
					str5 = belowSymbol[4];
				}
					break;
				case 19: // 
				{
					str1 = aboveSymbol[0];
					str2 = belowSymbol[1];
					str3 = centerSymbol[2];
					str4 = belowSymbol[3];
					str5 = aboveSymbol[4];
				}
					break;
				case 20: // 
				{
					str1 = aboveSymbol[0];
					str2 = centerSymbol[1];
					str3 = belowSymbol[2];
					str4 = centerSymbol[3];
					str5 = aboveSymbol[4];
				}
					break;
				case 21: // 
				{
					str1 = centerSymbol[0];
					str2 = belowSymbol[1];
					str3 = centerSymbol[2];
					str4 = belowSymbol[3];
					str5 = centerSymbol[4];
				}
					break;
				case 22: // 
				{
					str1 = belowSymbol[0];
					str2 = centerSymbol[1];
					str3 = belowSymbol[2];
					str4 = centerSymbol[3];
					str5 = belowSymbol[4];
				}
					break;
				case 23: // 
				{
					str1 = centerSymbol[0];
					str2 = belowSymbol[1];
					str3 = belowSymbol[2];
					str4 = belowSymbol[3];
					str5 = centerSymbol[4];
				}
					break;
				case 24: // 
				{
					str1 = belowSymbol[0];
					str2 = centerSymbol[1];
					str3 = centerSymbol[2];
					str4 = centerSymbol[3];
					str5 = belowSymbol[4];
				}
					break;
				case 25: // 
				{
					str1 = aboveSymbol[0];
					str2 = centerSymbol[1];
					str3 = aboveSymbol[2];
					str4 = centerSymbol[3];
					str5 = aboveSymbol[4];
				}
					break;
				case 26: // 
				{
					str1 = aboveSymbol[0];
					str2 = belowSymbol[1];
					str3 = aboveSymbol[2];
					str4 = belowSymbol[3];
					str5 = aboveSymbol[4];
				}
					break;
				case 27: // 
				{
					str1 = belowSymbol[0];
					str2 = belowSymbol[1];
					str3 = belowSymbol[2];
					str4 = belowSymbol[3];
					str5 = centerSymbol[4];
				}
					break;
				case 28: // 
				{
					str1 = centerSymbol[0];
					str2 = centerSymbol[1];
					str3 = centerSymbol[2];
					str4 = centerSymbol[3];
					str5 = belowSymbol[4];
				}
					break;
				case 29: // 
				{
					str1 = belowSymbol[0];
					str2 = centerSymbol[1];
					str3 = centerSymbol[2];
					str4 = centerSymbol[3];
					str5 = centerSymbol[4];
				}
					break;
				default:
					break;
				}

				// Matches are tested longest first, so a line pays only its longest run: five
				// Stars pay payout5 alone and never also payout3. Each reel after the first may be
				// the first symbol or Wild, but the first symbol itself is taken as it is.
				if ((str1.contentEquals(str2) || str2.contentEquals("Wild")) && 
					(str1.contentEquals(str3) || str3.contentEquals("Wild")) &&
					(str1.contentEquals(str4) || str4.contentEquals("Wild")) &&
					(str1.contentEquals(str5) || str5.contentEquals("Wild")))
				{
					/* Index of the line's first symbol in the payout tables */
					int indexOfStartTemp = symbols.indexOf(str1);
					int wonAmount = payout5[indexOfStartTemp];
					
					// Entries are "line,count" with a 1-based line number, as in "7,3" for three
					// matching symbols on the seventh line.
					String showWin = String.format("%d,5", i+1); // Line number, matching symbols
					showWinData.add(showWin);
					
					/* ADD THE WINNING AMOUNT TO THE TOTAL WIN AMOUNT */
					totalWinAmount += wonAmount;				
				}else if ((str1.contentEquals(str2) || str2.contentEquals("Wild")) && 
						   (str1.contentEquals(str3) || str3.contentEquals("Wild")) &&
						   (str1.contentEquals(str4) || str4.contentEquals("Wild"))){
					/* Index of the line's first symbol in the payout tables */
					int indexOfStartTemp = symbols.indexOf(str1);
					int wonAmount = payout4[indexOfStartTemp];
					
					String showWin = String.format("%d,4", i+1); // Line number, matching symbols
					showWinData.add(showWin);
					
					/* ADD THE WINNING AMOUNT TO THE TOTAL WIN AMOUNT */
					totalWinAmount += wonAmount;			
				}else if ((str1.contentEquals(str2) || str2.contentEquals("Wild")) && 
						   (str1.contentEquals(str3) || str3.contentEquals("Wild"))){
					/* Index of the line's first symbol in the payout tables */
					int indexOfStartTemp = symbols.indexOf(str1);
					int wonAmount = payout3[indexOfStartTemp];
										
					String showWin = String.format("%d,3", i+1); // Line number, matching symbols
					showWinData.add(showWin);
					
					/* ADD THE WINNING AMOUNT TO THE TOTAL WIN AMOUNT */
					totalWinAmount += wonAmount;
				}else if ((str1.contentEquals("J") || 
						   str1.contentEquals("Q") || 
						   str1.contentEquals("Star")) && 
						  (str1.contentEquals(str2) || str2.contentEquals("Wild"))){
					
					/* Index of the line's first symbol in the payout tables */
					int indexOfStartTemp = symbols.indexOf(str1);
					int wonAmount = payout2[indexOfStartTemp];
					
					String showWin = String.format("%d,2", i+1); // Line number, matching symbols
					showWinData.add(showWin);
					
					/* ADD THE WINNING AMOUNT TO THE TOTAL WIN AMOUNT */
					totalWinAmount += wonAmount;
				}
			}
				
		}
		
		/* TOTAL WIN AMOUNT */
		if (totalWinAmount == 0) {
			optionWon.setString("0");
		}else {
			/* Multiply the line payouts by the bet amount */
			totalWinAmount *= betAmount;
			/* TOTAL WON */
			optionWon.setString(String.format("%d",totalWinAmount));
			lblAlert1.setString(String.format("Last Win %d Coins",totalWinAmount));
		}
		
		/* Get current/last xp and added what won */
		int lastXPTemp = SharedPref.getIntValue("exp",0);
		// XP gains 5 per spin plus one sixth of the win in per-coin units; a 190 coin win at bet 5
		// adds 38/6 = 6 + 5 = 11. The division throws if betAmount is 0.
		int newXPTemp = (totalWinAmount / betAmount) / 6 + 5 + lastXPTemp;
		SharedPref.putValue("exp", newXPTemp );
		
		/* Update xp amount on screen */
		optionXP.setString(String.format("%d", newXPTemp));
		
		Log.i("optionLvl.string = ", optionLvl.toString());
		/* If RETURN LEVEL AMOUNT + 1 == NEW LEVEL AMOUNT THAT MEANS WE JUST GOT A LEVEL UP ! */
		if (Integer.valueOf( optionLvl.getString()).intValue() + 1 == Integer.valueOf(returnLevel(newXPTemp)).intValue()) {
			/* Show player the level they have earned */
			viewLevelUp.setPosition(0.0f, 0.0f);
			
			/* Get level integer */
			int tempNewLevel =  Integer.valueOf(returnLevel(newXPTemp));
				
			/* BONUS COINS - MAX of 50 */
			int tempBonusCoinsTemp =  Integer.valueOf(returnLevel(newXPTemp)).intValue() * 10;
			if (tempBonusCoinsTemp > 50) {
				tempBonusCoinsTemp = 50;
			}
			// The bonus coins are added after the bet scaling, so they are not multiplied by the
			// bet; they join the payout below but do not count toward the won flag, which only
			// reads showWinData.
			totalWinAmount += tempBonusCoinsTemp;
			
			/* LEVEL UNLOCKED */
			String levelUnlockedTemp = (new MainMenuLayer()).isLevelUnlocked(tempNewLevel);
			/* If no level was unlocked  */
			if (levelUnlockedTemp.contentEquals("NO")) {
				/* Show the level and coins earned */
				lblLevelUpLevel.setString(String.format("Congratulations! Reached Level %d",Integer.valueOf(returnLevel(newXPTemp))));
				lblLevelUp1.setString(String.format("You have been awarded %d coins",tempBonusCoinsTemp));
				lblLevelUp2.setString(" ");
				
				SharedPref.getStringValue("a", "").contentEquals("called");
				VegasSlotsActivity ack = (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
				ack.loadAudioLeadboldAd();
				
			}else{
				
				/* Show the level reached */
				lblLevelUpLevel.setString(String.format("Congratulations! Reached Level %d",Integer.valueOf(returnLevel(newXPTemp))));
				/* Show the unlocked level message */
				lblLevelUp1.setString(levelUnlockedTemp);
				lblLevelUp2.setString("Go to Back Home to Play!");
				
				SharedPref.getStringValue("a", "").contentEquals("called");
				VegasSlotsActivity ack = (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
				ack.loadAudioLeadboldAd();
				
			}
				
		}

		
		/* PAY OUT THE WIN */
		if (totalWinAmount != 0) {
			manageWin(totalWinAmount);
		}
		
		/* TURN ON THE BUTTONS AFTER THE SPIN */
		btnHome.setIsEnabled(true);
		
		btnBet.setIsEnabled(true);
		btnLines.setIsEnabled(true);
		btnBetMax.setIsEnabled(true);
		btnWon.setIsEnabled(true);
		btnBuyCoins.setIsEnabled(true);
		
		
		line1.setIsEnabled(true);
		line2.setIsEnabled(true);
		line3.setIsEnabled(true);
		line4.setIsEnabled(true);
		line5.setIsEnabled(true);
		line6.setIsEnabled(true);
		line7.setIsEnabled(true);
		line8.setIsEnabled(true);
		line9.setIsEnabled(true);
		line10.setIsEnabled(true);
		line11.setIsEnabled(true);
		line12.setIsEnabled(true);
		line13.setIsEnabled(true);
		line14.setIsEnabled(true);
		line15.setIsEnabled(true);
		line16.setIsEnabled(true);
		line17.setIsEnabled(true);
		line18.setIsEnabled(true);
		line19.setIsEnabled(true);
		line20.setIsEnabled(true);
		line30_1.setIsEnabled(true);
		line30_2.setIsEnabled(true);
		line30_3.setIsEnabled(true);
		line30_4.setIsEnabled(true);
		line30_5.setIsEnabled(true);
		line30_6.setIsEnabled(true);
		line30_7.setIsEnabled(true);
		line30_8.setIsEnabled(true);
		line30_9.setIsEnabled(true);
		line30_10.setIsEnabled(true);
		line30_11.setIsEnabled(true);
		line30_12.setIsEnabled(true);
		line30_13.setIsEnabled(true);
		line30_14.setIsEnabled(true);
		line30_15.setIsEnabled(true);
		line30_16.setIsEnabled(true);
		line30_17.setIsEnabled(true);
		line30_18.setIsEnabled(true);
		line30_19.setIsEnabled(true);
		line30_20.setIsEnabled(true);
		line30_21.setIsEnabled(true);
		line30_22.setIsEnabled(true);
		line30_23.setIsEnabled(true);
		line30_24.setIsEnabled(true);
		line30_25.setIsEnabled(true);
		line30_26.setIsEnabled(true);
		line30_27.setIsEnabled(true);
		line30_28.setIsEnabled(true);
		line30_29.setIsEnabled(true);
		line30_30.setIsEnabled(true);
		/* SHOW NUMBER FOR CURRENT LEVEL */
		optionLvl.setString(returnLevel(newXPTemp));
		

		/* UPDATE LEVEL BAR */
		sortLevelBar();

				
		/* IF SHOWWINDATA ARRARY> 0 THEN PLAYER WON */
		/* IF SHOWWINDATA ARRARY = 0 THEN PLAYER LOST  */
		if (showWinData.size() > 0) {
			// won follows showWinData, which this method adds to but never clears, so that list
			// has to be emptied elsewhere before each spin.
			won = true;
		}else {
			won = false;
		}
		
		/* Show winning lines sequentially */
		if (won) {
			wonCounter = 0;
			// The coin drop runs until removeBigWin stops it three seconds later;
			// handleDropCoinsStatus tells removeBigWin that it has to unschedule it.
			schedule("handleDropCoins");

			
			schedule("removeBigWin",3.0f);

			/* SHOW COIN DROP */
			handleDropCoinsStatus = true;

				            
		            /* Play the win sound */
					if (SharedPref.getBooleanValue("sound", false)) {
						SoundManager.sharedSoundManager().playEffect(R.raw.won);
					}
						
					/* TELL THE APP HOW MANY ITEMS TO PUSH */
					showWinItems = showWinData.size();
					/* Show the first line now, then the rest every .6 seconds */
					this.addShowWinLines(0.0f);
					schedule("addShowWinLines",.6f);
					/* DEFAULT TO SHOW THE WINNING LINES */                        
					showWinStatus = true;

			
		}
	
		displayCoins.getString().contentEquals("0");
		
		// Bonus games and the big-win view are only checked when kBonus is set; otherwise three
		// bonus symbols do nothing.
		if (kBonus) {
		
		/* THREE OR MORE BONUS SYMBOLS START A BONUS GAME */
		if (bonusTotal >= 3) {
			
			autoSpinStatus = true;
			// The bonus ends any auto spin so that no further spin starts while the bonus scene is
			// pushed 1.4 seconds later.
			unschedule("autoSpinTimer");
			/* PLAYER EXITS AUTOSPIN */
			autoSpinStatus = false;
			
			autoSpinAmountCounter = 0;
			defaultMessages = true;
			lblAlert1.setString("Tap Spin to Play");
			lblAlert2.setString("Tap Spin to Play");
			lblAlert3.setString("Tap Spin to Play");
			lblAutoSpin.setString("Auto Spin");
			lblSpin.setString("Spin!");
			
			/* Reward text show */
			viewBonusWin.setPosition(0.0f,0.0f);
			/* Remove the view */
			schedule("removeBigWin",2.5f);
			
			// Only a winning spin saves its total as lastWin and offers the double game in
			// pushBonus.
			if (won) {
				bonusDoubleStatus = true;
				SharedPref.putValue("lastWin", totalWinAmount);
			}
			
			schedule("pushBonus",1.4f);
			
		/* MEANING THE WIN WAS ABOVE 49 TIMES THE BET */
		}else if (totalWinAmount > betAmount * 49){
			/* Show win amount */
			viewBigWin.setPosition(0.0f, 0.0f);
			
			/* Remove the view */
			schedule("removeBigWin",2.5f);
		}
		}
		
	}
	

	private void showBonusDoubleView(){
		CCScene scene = CCScene.node();
		
		BonusDoubleView doublep = new BonusDoubleView();
		scene.addChild(doublep);
		
		CCDirector.sharedDirector().pushScene(scene);
	}
	private void showBonusChestView(){
		CCScene scene = CCScene.node();
		
		BonusChestView doublep = new BonusChestView();
		scene.addChild(doublep);
		
		CCDirector.sharedDirector().pushScene(scene);
	}
	private void showBonusView(){
		
		CCScene scene = CCScene.node();
		
		BonusView game = new BonusView();
		scene.addChild(game);
		
		CCDirector.sharedDirector().pushScene(scene);
	}
	
	/**
	 * Called by the scheduler 1.4 seconds after a bonus trigger; it unschedules itself so it runs
	 * once per trigger.
	 */
	public void pushBonus(float dt){
		 unschedule("pushBonus");
		 
		 /* Pick a random bonus game; the double game is only offered after a win */
         if (bonusDoubleStatus) {
                     // After a win the double, chest and plain bonus games share the pick in
                     // thirds: 0 goes to double, 2 to chest and 1 to the plain bonus. The flag is
                     // cleared so the next bonus is offered the double game only if it also
                     // follows a win.
                     int value = (int) ((float) Math.random() * 100.0f)%3;
			 		if (value == 0){
			 			showBonusDoubleView();
			 		}else if (value == 2){
			 			showBonusChestView();
			 		}else{
			 			showBonusView();
			 		}
			 		
			 		bonusDoubleStatus = false;
			 
         }else{
                     
                     // With no win only the chest game or the plain bonus game can come up, each
                     // about half the time.
                     int value = (int) ((float) Math.random() * 100.0f)%2;
                     if (value == 0) {
                    	 showBonusChestView();
                     }else{
                    	 showBonusView();         
                     }
         }
                 
	}
	/* Remove wonamount */
	public void removeBigWin(float dt){
		 unschedule("removeBigWin");
		 
		 /* The > 49 times win amount */
		 viewBigWin.setPosition(winSize.width, winSize.height);
		 /* The bonus win view */
		 viewBonusWin.setPosition(winSize.width, winSize.height);
		 if (handleDropCoinsStatus) {
			 unschedule("handleDropCoins");
			 handleDropCoinsStatus = false;
		 }
	}
	
}
