package com.mivabex.candyslots.Layers;
import com.mivabex.candyslots.common.SharedPref;
import com.mivabex.candyslots.common.SoundManager;
import com.theone.beachslots.R;

import java.util.ArrayList;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class GameLayer extends CCLayer {
	int coinsAdd;
	int prizeShuffleCounter;
	int autoSpinAmountCounter;
	boolean autoSpinStatus;
	boolean autoSpinStatusMenu;
	int lblCounter;
	boolean defaultMessages;
	private CCLabel lblSpin;
	private CCLabel lblAutoSpin;
	private CCColorLayer viewAutoSpinMenu;
	private CCLabel lblAlert1;
	private CCLabel lblAlert2;
	private CCLabel lblAlert3;
	boolean play;
	int linesToSpin;
	int betAmount;
	int currentWinCoins;
	boolean holdStatus;
	boolean nudgeStatus;
	boolean handleDropCoinsStatus;
	boolean showWinStatus;
	int nudgeCounter;
	int[] rowPostion;
	int[] moveRowAmount;
	int[] moveCoinBy;
	int showWinItemsCounter;
	private ArrayList<CCSprite> m_arrMoveCoin;
	private ArrayList<String> showWinData;
	boolean addWinStatus;

	private CCLabel optionMaxBet;
	private CCLabel optionWon;
	private CCLabel optionLines;
	private CCLabel displayCoins;
	private CGSize winSize;

	private CCMenuItemImage btnBet;
	private CCMenuItemImage btnBetMax;
	private CCMenuItemImage btnBuyCoins;
	private CCMenuItemImage btnHome;
	private CCMenuItemImage btnLines;
	private CCMenuItemImage btnWon;

	CCMenuItemImage line1;
	CCMenuItemImage line2;
	CCMenuItemImage line3;
	CCMenuItemImage line4;
	CCMenuItemImage line5;
	CCMenuItemImage line6;
	CCMenuItemImage line7;
	CCMenuItemImage line8;
	CCMenuItemImage line9;
	CCMenuItemImage line10;
	CCMenuItemImage line11;
	CCMenuItemImage line12;
	CCMenuItemImage line13;
	CCMenuItemImage line14;
	CCMenuItemImage line15;
	CCMenuItemImage line16;
	CCMenuItemImage line17;
	CCMenuItemImage line18;
	CCMenuItemImage line19;
	CCMenuItemImage line20;
	CCMenuItemImage line30_1;
	CCMenuItemImage line30_2;
	CCMenuItemImage line30_3;
	CCMenuItemImage line30_4;
	CCMenuItemImage line30_5;
	CCMenuItemImage line30_6;
	CCMenuItemImage line30_7;
	CCMenuItemImage line30_8;
	CCMenuItemImage line30_9;
	CCMenuItemImage line30_10;
	CCMenuItemImage line30_11;
	CCMenuItemImage line30_12;
	CCMenuItemImage line30_13;
	CCMenuItemImage line30_14;
	CCMenuItemImage line30_15;
	CCMenuItemImage line30_16;
	CCMenuItemImage line30_17;
	CCMenuItemImage line30_18;
	CCMenuItemImage line30_19;
	CCMenuItemImage line30_20;
	CCMenuItemImage line30_21;
	CCMenuItemImage line30_22;
	CCMenuItemImage line30_23;
	CCMenuItemImage line30_24;
	CCMenuItemImage line30_25;
	CCMenuItemImage line30_26;
	CCMenuItemImage line30_27;
	CCMenuItemImage line30_28;
	CCMenuItemImage line30_29;
	CCMenuItemImage line30_30;

	private CCSprite showWin;
	private CCColorLayer viewBigWin;
	private CCColorLayer viewBonusWin;
	private CCColorLayer viewMoreCoins;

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

	/**
	 * Stores the line count and redraws the line markers. Every marker is dimmed to opacity 100,
	 * then markers 1 to N are lit to 255 in both the 20-line and 30-line sets. A count above 20
	 * lights all of the first set.
	 */
	private void sortLines(int toSort) {
		linesToSpin = toSort;
		
		// Saved before calBet runs, because calBet reads the line count back from storage rather
		// than from linesToSpin.
		SharedPref.putValue("optionLines", linesToSpin);
		

		line1.setOpacity(100);line2.setOpacity(100);line3.setOpacity(100);
		line4.setOpacity(100);line5.setOpacity(100);line6.setOpacity(100);
		line7.setOpacity(100);line8.setOpacity(100);line9.setOpacity(100);
		line10.setOpacity(100);line11.setOpacity(100);line12.setOpacity(100);
		line13.setOpacity(100);line14.setOpacity(100);line15.setOpacity(100);
		line16.setOpacity(100);line17.setOpacity(100);line18.setOpacity(100);
		line19.setOpacity(100);line20.setOpacity(100);
		
		
		line30_1.setOpacity(100);line30_2.setOpacity(100);line30_3.setOpacity(100);
		line30_4.setOpacity(100);line30_5.setOpacity(100);line30_6.setOpacity(100);
		line30_7.setOpacity(100);line30_8.setOpacity(100);line30_9.setOpacity(100);
		line30_10.setOpacity(100);line30_11.setOpacity(100);line30_12.setOpacity(100);
		line30_13.setOpacity(100);line30_14.setOpacity(100);line30_15.setOpacity(100);
		line30_16.setOpacity(100);line30_17.setOpacity(100);line30_18.setOpacity(100);
		line30_19.setOpacity(100);line30_20.setOpacity(100);line30_21.setOpacity(100);
		line30_22.setOpacity(100);line30_23.setOpacity(100);line30_24.setOpacity(100);
		line30_25.setOpacity(100);line30_26.setOpacity(100);line30_27.setOpacity(100);
		line30_28.setOpacity(100);line30_29.setOpacity(100);line30_30.setOpacity(100);
			
		if (linesToSpin>=1) {line1.setOpacity(255);};
		if (linesToSpin>=2) {line2.setOpacity(255);};
		if (linesToSpin>=3) {line3.setOpacity(255);};
		if (linesToSpin>=4) {line4.setOpacity(255);};
		if (linesToSpin>=5) {line5.setOpacity(255);};
		if (linesToSpin>=6) {line6.setOpacity(255);};
		if (linesToSpin>=7) {line7.setOpacity(255);};
		if (linesToSpin>=8) {line8.setOpacity(255);};
		if (linesToSpin>=9) {line9.setOpacity(255);};
		if (linesToSpin>=10) {line10.setOpacity(255);};
		if (linesToSpin>=11) {line11.setOpacity(255);};
		if (linesToSpin>=12) {line12.setOpacity(255);};
		if (linesToSpin>=13) {line13.setOpacity(255);};
		if (linesToSpin>=14) {line14.setOpacity(255);};
		if (linesToSpin>=15) {line15.setOpacity(255);};
		if (linesToSpin>=16) {line16.setOpacity(255);};
		if (linesToSpin>=17) {line17.setOpacity(255);};
		if (linesToSpin>=18) {line18.setOpacity(255);};
		if (linesToSpin>=19) {line19.setOpacity(255);};
		if (linesToSpin>=20) {line20.setOpacity(255);};
		
		if (linesToSpin>=1) {line30_1.setOpacity(255);};
		if (linesToSpin>=2) {line30_2.setOpacity(255);};
		if (linesToSpin>=3) {line30_3.setOpacity(255);};
		if (linesToSpin>=4) {line30_4.setOpacity(255);};
		if (linesToSpin>=5) {line30_5.setOpacity(255);};
		if (linesToSpin>=6) {line30_6.setOpacity(255);};
		if (linesToSpin>=7) {line30_7.setOpacity(255);};
		if (linesToSpin>=8) {line30_8.setOpacity(255);};
		if (linesToSpin>=9) {line30_9.setOpacity(255);};
		if (linesToSpin>=10) {line30_10.setOpacity(255);};
		if (linesToSpin>=11) {line30_11.setOpacity(255);};
		if (linesToSpin>=12) {line30_12.setOpacity(255);};
		if (linesToSpin>=13) {line30_13.setOpacity(255);};
		if (linesToSpin>=14) {line30_14.setOpacity(255);};
		if (linesToSpin>=15) {line30_15.setOpacity(255);};
		if (linesToSpin>=16) {line30_16.setOpacity(255);};
		if (linesToSpin>=17) {line30_17.setOpacity(255);};
		if (linesToSpin>=18) {line30_18.setOpacity(255);};
		if (linesToSpin>=19) {line30_19.setOpacity(255);};
		if (linesToSpin>=20) {line30_20.setOpacity(255);};
		if (linesToSpin>=21) {line30_21.setOpacity(255);};
		if (linesToSpin>=22) {line30_22.setOpacity(255);};
		if (linesToSpin>=23) {line30_23.setOpacity(255);};
		if (linesToSpin>=24) {line30_24.setOpacity(255);};
		if (linesToSpin>=25) {line30_25.setOpacity(255);};
		if (linesToSpin>=26) {line30_26.setOpacity(255);};
		if (linesToSpin>=27) {line30_27.setOpacity(255);};
		if (linesToSpin>=28) {line30_28.setOpacity(255);};
		if (linesToSpin>=29) {line30_29.setOpacity(255);};
		if (linesToSpin>=30) {line30_30.setOpacity(255);};
		
		optionLines.setString(String.format("%d",linesToSpin));
		
		calBet();
	}

	private void spin() {
		hideLevel("");
		hidePayTable("");
		
		// Starting a spin moves the auto spin menu off screen by placing it at the top-right
		// corner of the window.
		if (autoSpinStatusMenu) {
			viewAutoSpinMenu.setPosition(winSize.width, winSize.height);
			autoSpinStatusMenu=false;
			lblAutoSpin.setString("Auto Spin");
		}

		if (play) {
			// The cost is betAmount per line times linesToSpin. For example, a bet of 5 on 20
			// lines costs 100, and a spin goes ahead only if the balance stays at 0 or above.
			int coins=0,cost=0,coinsAfter=0;
			coins=SharedPref.getIntValue("coins", 0);
			
			cost=betAmount;
			cost=cost*linesToSpin;
			
			// A negative stored balance, or one that cannot cover the cost, shows the buy-coins
			// view and zeroes the auto spin count, which stops auto spin on its next tick.
			if (coins<0) {
				viewMoreCoins.setPosition(0,0);
				autoSpinAmountCounter=0;
			} else {
				coinsAfter = coins - cost;
				
				if (coinsAfter<0) {
					viewMoreCoins.setPosition(0,0);
					autoSpinAmountCounter=0;
				} else {
						
					// Every control is disabled before the reels move, so bet, lines or navigation
					// cannot change mid-spin.
					btnHome.setIsEnabled(false);
					btnBet.setIsEnabled(false);
					btnLines.setIsEnabled(false);
					btnBetMax.setIsEnabled(false);
					btnWon.setIsEnabled(false);
					btnBuyCoins.setIsEnabled(false);
					line1.setIsEnabled(false);
					line2.setIsEnabled(false);
					line3.setIsEnabled(false);
					line4.setIsEnabled(false);
					line5.setIsEnabled(false);
					line6.setIsEnabled(false);
					line7.setIsEnabled(false);
					line8.setIsEnabled(false);
					line9.setIsEnabled(false);
					line10.setIsEnabled(false);
					line11.setIsEnabled(false);
					line12.setIsEnabled(false);
					line13.setIsEnabled(false);
					line14.setIsEnabled(false);
					line15.setIsEnabled(false);
					line16.setIsEnabled(false);
					line17.setIsEnabled(false);
					line18.setIsEnabled(false);
					line19.setIsEnabled(false);
					line20.setIsEnabled(false);
					line30_1.setIsEnabled(false);
					line30_2.setIsEnabled(false);
					line30_3.setIsEnabled(false);
					line30_4.setIsEnabled(false);
					line30_5.setIsEnabled(false);
					line30_6.setIsEnabled(false);
					line30_7.setIsEnabled(false);
					line30_8.setIsEnabled(false);
					line30_9.setIsEnabled(false);
					line30_10.setIsEnabled(false);
					line30_11.setIsEnabled(false);
					line30_12.setIsEnabled(false);
					line30_13.setIsEnabled(false);
					line30_14.setIsEnabled(false);
					line30_15.setIsEnabled(false);
					line30_16.setIsEnabled(false);
					line30_17.setIsEnabled(false);
					line30_18.setIsEnabled(false);
					line30_19.setIsEnabled(false);
					line30_20.setIsEnabled(false);
					line30_21.setIsEnabled(false);
					line30_22.setIsEnabled(false);
					line30_23.setIsEnabled(false);
					line30_24.setIsEnabled(false);
					line30_25.setIsEnabled(false);
					line30_26.setIsEnabled(false);
					line30_27.setIsEnabled(false);
					line30_28.setIsEnabled(false);
					line30_29.setIsEnabled(false);
					line30_30.setIsEnabled(false);
					
					// Coins are deducted and the lifetime "bet" and "spins" totals are updated
					// before the outcome is chosen, so the payout ratio below already counts this
					// spin.
					SharedPref.putValue("coins", coinsAfter);
					displayCoins.setString(String.format("%d", coinsAfter));
					
					int betAfter=0,wonLast=0;
					
					betAfter=SharedPref.getIntValue("bet", 0);						
					betAfter=betAfter+cost;
					SharedPref.putValue("bet", betAfter);
					
					int spins=SharedPref.getIntValue("spins", 0);										
					SharedPref.putValue("spins", ++spins);


					// Read before any win from this spin is credited. addWinCoins raises "won"
					// later, one coin at a time.
					wonLast=SharedPref.getIntValue("won", 0);
					
					
					
					CCSprite imgBlank = CCSprite.sprite("null.png");
								
					winBox1.setTexture(imgBlank.getTexture());winBox2.setTexture(imgBlank.getTexture());
					winBox3.setTexture(imgBlank.getTexture());winBox4.setTexture(imgBlank.getTexture());
					winBox5.setTexture(imgBlank.getTexture());winBox6.setTexture(imgBlank.getTexture());
					winBox7.setTexture(imgBlank.getTexture());winBox8.setTexture(imgBlank.getTexture());
					winBox9.setTexture(imgBlank.getTexture());winBox10.setTexture(imgBlank.getTexture());
					winBox11.setTexture(imgBlank.getTexture());winBox12.setTexture(imgBlank.getTexture());
					winBox13.setTexture(imgBlank.getTexture());winBox14.setTexture(imgBlank.getTexture());
					winBox15.setTexture(imgBlank.getTexture());
					viewBigWin.setPosition(winSize.width, winSize.height);
					viewBonusWin.setPosition(winSize.width, winSize.height);
					nudgeCounter=0;
					
					optionWon.setString("0");
					showWinItemsCounter=1;
					showWinData.clear();
					
					CCSprite imgShowWin = CCSprite.sprite("null.png");
					showWin.setTexture(imgShowWin.getTexture());
					
					holdStatus=false;
					nudgeStatus=false;
					
					// Any win-line display or coin shower left from the last spin is stopped
					// before new reels are set, so old animations don't overlap the new result.
					if (showWinStatus) {
						unschedule("addShowWinLines");
						showWinStatus=false;
					}
					
					if (handleDropCoinsStatus) {
						unschedule("handleDropCoins");
						handleDropCoinsStatus=false;
						for (int i=0; i<9; i++) {
							CCSprite tempSprite;
							tempSprite = m_arrMoveCoin.get(i);
							tempSprite.setVisible(false);
						}
						
					}
					
					
					int winCheck=0;
					// (int)(Math.random()*100) is 0 to 99, and % 10 maps ten of those values to
					// each digit 0 to 9.
					winCheck = (int)(Math.random() * 100) % 10;	
					
					// while total winnings exceed 90% of total bets, mostly force a losing spin
					if (wonLast>(betAfter*0.9f)) {
				     	if (winCheck==3) {
				     		setSpinTo("random", "random", "random", "random","random");
				     	} else {
				     		setSpinTo("diff", "diff", "diff", "diff","diff");
				     	}
				    } else {
				    	setSpinTo("random", "random", "random", "random","random");
				    }
				

					nudgeStatus=false;
					holdStatus=false;
					
					int newPos=0,roll=0;
					for (roll=0; roll<5; roll++) {
						// moveRowAmount holds a scaled distance, and dividing by 10 gives the
						// symbol steps. For example, 150 becomes 15, and a row at 12 moves to 27
						// and wraps to 7.
						newPos=moveRowAmount[roll];
						newPos=newPos/10;
						rowPostion[roll]=rowPostion[roll]+newPos;
						// Reel positions run over 20 stops, so a value past 20 wraps back by one
						// full turn.
						if (rowPostion[roll]>20) {rowPostion[roll]=rowPostion[roll]-20;}
					}
					
					// moveRow runs every 0.005 s and is expected to re-enable the controls
					// disabled above once the reels stop.
					schedule("moveRow", 0.005f);
				}	
			}
		}		
	}

	/**
	 * Each tick with spins left starts one spin and then counts down. The label shows the
	 * remaining count, singular at 1. A zero count stops the timer and restores the default
	 * prompt.
	 */
	public void autoSpinTimer(float dt) {
		if (autoSpinAmountCounter==0) {
			unschedule("autoSpinTimer");
			autoSpinStatus=false;
			autoSpinAmountCounter=0;
			defaultMessages=true;
			lblAlert1.setString("Tap Spin to Play");
			lblAlert2.setString("Tap Spin to Play");
			lblAlert3.setString("Tap Spin to Play");

			lblAutoSpin.setString("Auto Spin");
			lblSpin.setString("Spin!");
		} else {
			lblAutoSpin.setString("Stop");
			lblSpin.setString("Stop");
			
			// spin() may set autoSpinAmountCounter to 0 when coins run short, and the decrement
			// below then takes it to -1. The branch for values below 0 resets it.
			spin();
			
			autoSpinAmountCounter--;
			defaultMessages=false;
			// The count is checked after the decrement, so a start of 3 shows "2 Spin Remaining",
			// then "1 Spin Remaining", then the default text.
			if (autoSpinAmountCounter==1) {
				lblAlert1.setString( String.format("%d Spin Remaining", autoSpinAmountCounter) );
				lblAlert2.setString( String.format("%d Spin Remaining", autoSpinAmountCounter) );
				lblAlert3.setString( String.format("%d Spin Remaining", autoSpinAmountCounter) );
			} else if (autoSpinAmountCounter==0) {
				lblAlert1.setString("Tap Spin to Play");
				lblAlert2.setString("Tap Spin to Play");
				lblAlert3.setString("Tap Spin to Play");

			} else if (autoSpinAmountCounter<0) {
				lblAlert1.setString("Tap Spin to Play");
				lblAlert2.setString("Tap Spin to Play");
				lblAlert3.setString("Tap Spin to Play");

				defaultMessages=true;
				autoSpinAmountCounter=0;
			} else {
				lblAlert1.setString( String.format("%d Spin Remaining", autoSpinAmountCounter) );
				lblAlert2.setString( String.format("%d Spin Remaining", autoSpinAmountCounter) );
				lblAlert3.setString( String.format("%d Spin Remaining", autoSpinAmountCounter) );
			}
			
		}	
	}	
	
	/**
	 * The displayed total bet comes from the stored "optionLines" and "optionBet". A value missing
	 * from storage counts as 0, which makes the total 0.
	 */
	private void calBet() {
		int lines=0,bet=0;
		lines=SharedPref.getIntValue("optionLines", 0);			
		bet=SharedPref.getIntValue("optionBet", 0);											
								
		optionMaxBet.setString( String.format("%d", bet*lines) );				
	}	

	/**
	 * Stops only the timers whose status flags are set, so each is unscheduled just once.
	 */
	private void cleanUpOnClose() {		
		if (autoSpinStatus) {
			unschedule("autoSpinTimer");
			autoSpinStatus=false;
		}		
		if (showWinStatus) {
			unschedule("addShowWinLines");
			showWinStatus=false;
		}
	}
	
	/**
	 * Credits a win one coin per tick, writing "won" and "coins" to storage each time so the
	 * counter on screen climbs. It stops only when coinsAdd equals currentWinCoins, so coinsAdd
	 * must start at or below currentWinCoins.
	 */
	public void addWinCoins(float dt){
		if (coinsAdd==currentWinCoins) {
			unschedule("addWinCoins");
			
			if (SharedPref.getBooleanValue("sound", false)) {
				SoundManager.sharedSoundManager().playEffect(R.raw.coindrop);
			}
			
			currentWinCoins=0;
			addWinStatus=false;
		} else {			
				int temp=0;
				
				temp=SharedPref.getIntValue("won", 0);
				temp=temp+1;
				SharedPref.putValue("won", temp);
				
				temp=SharedPref.getIntValue("coins", 0);
				temp=temp+1;
				SharedPref.putValue("coins", temp);
				displayCoins.setString(String.format("%d", temp));
				
				coinsAdd++;	
		}
	
	}

	/**
	 * Cycles which of the three alert labels is visible on each call. Only the middle label gets a
	 * new random tip, and only while defaultMessages is true, so the auto spin count is never
	 * overwritten.
	 */
	public void changeLbl(float dt){
		if (lblCounter==0) {
			lblAlert1.setOpacity(255);
			lblAlert2.setOpacity(0);
			lblAlert3.setOpacity(0);
			lblCounter=1;
		} else if (lblCounter==1) {
		
			String arrSpin[] = {	"Tap Spin to Play",
									"3 'Bonus' for Bonus Game", 
									"Wild plays anything!",
									"Bet More, Win More!",
									"Play more lines and win more!"};
			
			int rNum=0;
			// 0 to 99 % 5 gives an index of 0 to 4, which matches the five tips.
			rNum = (int)(Math.random() * 100) % 5;			
			if (defaultMessages) {
				lblAlert2.setString(arrSpin[rNum] );
			}
			lblAlert1.setOpacity(0);
			lblAlert2.setOpacity(255);
			lblAlert3.setOpacity(0);
			lblCounter=2;
		} else if (lblCounter==2) {
			lblAlert1.setOpacity(0);
			lblAlert2.setOpacity(0);
			lblAlert3.setOpacity(255);
			lblCounter=0;
		}
	}

	/**
	 * Returns a value from 1 to max. The base is 0 to 99, so any max above 100 still yields at
	 * most 100, and giveRandom(255) gives 1 to 100. max must not be 0, or % throws
	 * ArithmeticException.
	 */
	private int giveRandom(int max) {
		int rNum=0;
		rNum = (int)(Math.random() * 100) % max;
		return 1+rNum;
	}
	
	private String randomCoinImg() {
		String img="";
		int rNum=0;
		
		rNum=giveRandom(3);
		
		if (rNum==1) {
			img="move_coin_left@2x.png";
		} else if (rNum==2) {
			img="move_coin_right@2x.png";
		} else {
			img="move_coin@2x.png";
		}
		return img;
	}
	
	public void handleDropCoins(float dt){
		int dropTo=0;
		// The drop limit is 1% of the screen height below the bottom edge, so a coin is fully off
		// screen before it is recycled.
		dropTo=(int)(-winSize.height*0.01f);
		
		CCSprite tempSprite;
		// Exactly nine coin sprites are assumed in m_arrMoveCoin and moveCoinBy, so fewer entries
		// throw IndexOutOfBoundsException.
		for (int i=0; i<9; i++) {
				tempSprite = m_arrMoveCoin.get(i);
				if (tempSprite.getPosition().y<dropTo) {
					// giveRandom(4) is 1 to 4, so the step is 11, 21, 31 or 41 pixels per tick.
					moveCoinBy[i]=(giveRandom(4)*10)+1; //random between 11 to 41
					tempSprite.setOpacity(giveRandom(255));
					// A recycled coin restarts 5 to 75 pixels above the top edge with a new speed,
					// opacity and image, so the nine sprites look like an endless shower.
					tempSprite.setPosition(tempSprite.getPosition().x, winSize.height+(giveRandom(15)*5));
					
					CCSprite tempCoin = CCSprite.sprite( randomCoinImg() );					
					tempSprite.setTexture(tempCoin.getTexture());
				}				
				tempSprite.setPosition(tempSprite.getPosition().x, tempSprite.getPosition().y-moveCoinBy[i]);
		}		
	}	
	
	/**
	 * Refreshes the balance shown from storage on entry, since "coins" may have changed while the
	 * layer was hidden.
	 */
	void viewWillAppear() {	
		
		prizeShuffleCounter=0;

		int coins=0;
		coins=SharedPref.getIntValue("coins", 0);		
		displayCoins.setString(String.format("%d", coins));
						
	}
	
	void viewWillDisappear() {
		cleanUpOnClose();
	}

}
