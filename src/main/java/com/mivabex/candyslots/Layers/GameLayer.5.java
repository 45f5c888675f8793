package com.mivabex.candyslots.Layers;
import com.mivabex.candyslots.common.SharedPref;
import com.mivabex.candyslots.common.SoundManager;
import com.theone.beachslots.R;

import java.util.ArrayList;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class GameLayer extends CCLayer {

    private CGSize winSize;
    private CCMenuItemToggle m_btnSound;

    ArrayList<CCColorLayer> m_arrSlot1, m_arrSlot2;

    private CCColorLayer viewAutoSpinMenu, viewMoreCoins, viewPayTable, viewLevelUp, viewBigWin, viewBonusWin;
    float autoSpinMenuPosX = 0, autoSpinMenuPosY = 0;

    private CCColorLayer lines_20_left, lines_20_right, lines_30_left, lines_30_right, slot1Set1;
    CCMenuItemImage line1, line2, line3, line4, line5, line6, line7, line8, line9, line10, line11, line12, line13, line14, line15, line16, line17, line18, line19, line20;

    private CCLabel optionXP, optionLvl, optionLines, optionWon, optionBet, displayCoins, lblAlert1, lblAlert2, lblAlert3;



    private CCSprite winBox1, winBox2, winBox3, winBox4, winBox5, winBox6, winBox7, winBox8, winBox9, winBox10, winBox11, winBox12, winBox13, winBox14, winBox15;
    private CCSprite showWin;
    private CCSprite imgA, imgK, imgQ, imgJ, imgLemon, imgDiamond, imgStar, img7, imgWild, imgBonus;

    private ArrayList<String> showWinData;

    int showWinItemsCounter;

    int prizeShuffleCounter;

    float gameViewPosY;

    int[] rowPostion, moveRowAmount, moveRowCounter;

    boolean[] finished;

    boolean autoSpinStatusMenu, play, addWinStatus, defaultMessages;

    int linesToSpin, currentWinCoins, betAmount, coinsAdd, lblCounter;

    void creatLines20Left(){
        CCSprite b1 = CCSprite.sprite("line_button_1@2x.png");
        float w = b1.getContentSize().width;
        float h = b1.getContentSize().height;
        // The column is eleven buttons high for ten buttons, and buttons are centred at
        // half-height steps from the bottom. Labels are placed at each button's position but drawn
        // at z 2, above the menu at z 1.
        lines_20_left = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), w, h*11);
        // Buttons are stacked in a fixed non-numeric order, while tags carry the line number, so
        // changeLines must read the tag rather than the position.
        line5 = CCMenuItemImage.item("line_button_5@2x.png", "line_button_5@2x.png", this, "changeLines");
        line5.setPosition(w * 0.5f, h * 0.5f);
        line5.setTag(5);
        CCLabel lbl5 = CCLabel.makeLabel("5", "Helvetica", 15);
        lbl5.setPosition(line5.getPosition());
        lines_20_left.addChild(lbl5, 2);

        line3 = CCMenuItemImage.item("line_button_3@2x.png", "line_button_3@2x.png", this, "changeLines");
        line3.setPosition(w * 0.5f, h * 1.5f);
        line3.setTag(3);
        CCLabel lbl3 = CCLabel.makeLabel("3", "Helvetica", 15);
        lbl3.setPosition(line3.getPosition());
        lines_20_left.addChild(lbl3, 2);

        line9 = CCMenuItemImage.item("line_button_9@2x.png", "line_button_9@2x.png", this, "changeLines");
        line9.setPosition(w * 0.5f, h * 2.5f);
        line9.setTag(9);
        CCLabel lbl9 = CCLabel.makeLabel("9", "Helvetica", 15);
        lbl9.setPosition(line9.getPosition());
        lines_20_left.addChild(lbl9, 2);

        line7 = CCMenuItemImage.item("line_button_7@2x.png", "line_button_7@2x.png", this, "changeLines");
        line7.setPosition(w * 0.5f, h * 3.5f);
        line7.setTag(7);
        CCLabel lbl7 = CCLabel.makeLabel("7", "Helvetica", 15);
        lbl7.setPosition(line7.getPosition());
        lines_20_left.addChild(lbl7, 2);

        line10 = CCMenuItemImage.item("line_button_10@2x.png", "line_button_10@2x.png", this, "changeLines");
        line10.setPosition(w * 0.5f, h * 4.5f);
        line10.setTag(10);
        CCLabel lbl10 = CCLabel.makeLabel("10", "Helvetica", 15);
        lbl10.setPosition(line10.getPosition());
        lines_20_left.addChild(lbl10, 2);

        line1 = CCMenuItemImage.item("line_button_1@2x.png", "line_button_1@2x.png", this, "changeLines");
        line1.setPosition(w * 0.5f, h * 5.5f);
        line1.setTag(1);
        CCLabel lbl1 = CCLabel.makeLabel("1", "Helvetica", 15);
        lbl1.setPosition(line1.getPosition());
        lines_20_left.addChild(lbl1, 2);

        line6 = CCMenuItemImage.item("line_button_6@2x.png", "line_button_6@2x.png", this, "changeLines");
        line6.setPosition(w * 0.5f, h * 6.5f);
        line6.setTag(6);
        CCLabel lbl6 = CCLabel.makeLabel("6", "Helvetica", 15);
        lbl6.setPosition(line6.getPosition());
        lines_20_left.addChild(lbl6, 2);

        line8 = CCMenuItemImage.item("line_button_8@2x.png", "line_button_8@2x.png", this, "changeLines");
        line8.setPosition(w * 0.5f, h * 7.5f);
        line8.setTag(8);
        CCLabel lbl8 = CCLabel.makeLabel("8", "Helvetica", 15);
        lbl8.setPosition(line8.getPosition());
        lines_20_left.addChild(lbl8, 2);

        line2 = CCMenuItemImage.item("line_button_2@2x.png", "line_button_2@2x.png", this, "changeLines");
        line2.setPosition(w * 0.5f, h * 8.5f);
        line2.setTag(2);
        CCLabel lbl2 = CCLabel.makeLabel("2", "Helvetica", 15);
        lbl2.setPosition(line2.getPosition());
        lines_20_left.addChild(lbl2, 2);

        line4 = CCMenuItemImage.item("line_button_4@2x.png", "line_button_4@2x.png", this, "changeLines");
        line4.setPosition(w * 0.5f, h * 9.5f);
        line4.setTag(4);
        CCLabel lbl4 = CCLabel.makeLabel("4", "Helvetica", 15);
        lbl4.setPosition(line4.getPosition());
        lines_20_left.addChild(lbl4, 2);

        CCMenu linesLeft = CCMenu.menu(line1, line2, line3, line4, line5, line6, line7, line8, line9, line10);
        linesLeft.setPosition(0.0f, 0.0f);
        lines_20_left.addChild(linesLeft, 1);

        addChild(lines_20_left, 1);
        // The left column sits 2% in from the left edge and level with the bottom of the reels.
        lines_20_left.setPosition(winSize.width * 0.02f, gameViewPosY);
    }

    void creatLines20Right(){
        // Size comes from button 11, so all right-column buttons are assumed to match its size.
        CCSprite b1 = CCSprite.sprite("line_button_11@2x.png");
        float w = b1.getContentSize().width;
        float h = b1.getContentSize().height;
        lines_20_right = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), w, h*11);

        line15 = CCMenuItemImage.item("line_button_15@2x.png", "line_button_15@2x.png", this, "changeLines");
        line15.setPosition(w * 0.5f, h * 0.5f);
        line15.setTag(15);
        CCLabel lbl15 = CCLabel.makeLabel("15", "Helvetica", 15);
        lbl15.setPosition(line15.getPosition());
        lines_20_right.addChild(lbl15, 2);

        line13 = CCMenuItemImage.item("line_button_13@2x.png", "line_button_13@2x.png", this, "changeLines");
        line13.setPosition(w * 0.5f, h * 1.5f);
        line13.setTag(13);
        CCLabel lbl13 = CCLabel.makeLabel("13", "Helvetica", 15);
        lbl13.setPosition(line13.getPosition());
        lines_20_right.addChild(lbl13, 2);

        line19 = CCMenuItemImage.item("line_button_19@2x.png", "line_button_19@2x.png", this, "changeLines");
        line19.setPosition(w * 0.5f, h * 2.5f);
        line19.setTag(19);
        CCLabel lbl19 = CCLabel.makeLabel("19", "Helvetica", 15);
        lbl19.setPosition(line19.getPosition());
        lines_20_right.addChild(lbl19, 2);

        line17 = CCMenuItemImage.item("line_button_17@2x.png", "line_button_17@2x.png", this, "changeLines");
        line17.setPosition(w * 0.5f, h * 3.5f);
        line17.setTag(17);
        CCLabel lbl17 = CCLabel.makeLabel("17", "Helvetica", 15);
        lbl17.setPosition(line17.getPosition());
        lines_20_right.addChild(lbl17, 2);

        line20 = CCMenuItemImage.item("line_button_20@2x.png", "line_button_20@2x.png", this, "changeLines");
        line20.setPosition(w * 0.5f, h * 4.5f);
        line20.setTag(20);
        CCLabel lbl20 = CCLabel.makeLabel("20", "Helvetica", 15);
        lbl20.setPosition(line20.getPosition());
        lines_20_right.addChild(lbl20, 2);

        line11 = CCMenuItemImage.item("line_button_11@2x.png", "line_button_11@2x.png", this, "changeLines");
        line11.setPosition(w * 0.5f, h * 5.5f);
        line11.setTag(11);
        CCLabel lbl11 = CCLabel.makeLabel("11", "Helvetica", 15);
        lbl11.setPosition(line11.getPosition());
        lines_20_right.addChild(lbl11, 2);

        line16 = CCMenuItemImage.item("line_button_16@2x.png", "line_button_16@2x.png", this, "changeLines");
        line16.setPosition(w * 0.5f, h * 6.5f);
        line16.setTag(16);
        CCLabel lbl16 = CCLabel.makeLabel("16", "Helvetica", 15);
        lbl16.setPosition(line16.getPosition());
        lines_20_right.addChild(lbl16, 2);

        line18 = CCMenuItemImage.item("line_button_18@2x.png", "line_button_18@2x.png", this, "changeLines");
        line18.setPosition(w * 0.5f, h * 7.5f);
        line18.setTag(18);
        CCLabel lbl18 = CCLabel.makeLabel("18", "Helvetica", 15);
        lbl18.setPosition(line18.getPosition());
        lines_20_right.addChild(lbl18, 2);

        line12 = CCMenuItemImage.item("line_button_12@2x.png", "line_button_12@2x.png", this, "changeLines");
        line12.setPosition(w * 0.5f, h * 8.5f);
        line12.setTag(12);
        CCLabel lbl12 = CCLabel.makeLabel("12", "Helvetica", 15);
        lbl12.setPosition(line12.getPosition());
        lines_20_right.addChild(lbl12, 2);

        line14 = CCMenuItemImage.item("line_button_14@2x.png", "line_button_14@2x.png", this, "changeLines");
        line14.setPosition(w * 0.5f, h * 9.5f);
        line14.setTag(14);
        CCLabel lbl14 = CCLabel.makeLabel("14", "Helvetica", 15);
        lbl14.setPosition(line14.getPosition());
        lines_20_right.addChild(lbl14, 2);

        CCMenu linesLeft = CCMenu.menu(line11, line12, line13, line14, line15, line16, line17, line18, line19, line20);
        linesLeft.setPosition(0.0f, 0.0f);
        lines_20_right.addChild(linesLeft, 1);

        addChild(lines_20_right, 1);
        // The right column's right edge is 2% in from the right edge of the window.
        lines_20_right.setPosition(winSize.width * 0.98f - w, gameViewPosY);
    }

    /**
     * Initialize all UI to default values
     * After initialization show default startup messages
     */
    void init() {
        sortLevelBar();

        // Every win box and the win banner get the same blank texture, so nothing from a previous
        // session shows until a new win is drawn.
        CCSprite nullImage = CCSprite.sprite("null.png");
        showWin.setTexture(nullImage.getTexture());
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

        showWinData = new ArrayList<String>();

        play = true;

        autoSpinStatusMenu = false;
        // Panels are parked off-screen rather than removed: the autospin menu is shifted up by one
        // screen height, and the others sit at the top-right corner, so later code can slide them
        // in by position.
        viewAutoSpinMenu.setPosition(autoSpinMenuPosX, autoSpinMenuPosY + winSize.height);

        viewMoreCoins.setPosition(winSize.width, winSize.height);
        viewPayTable.setPosition(winSize.width, winSize.height);
        viewLevelUp.setPosition(winSize.width, winSize.height);
        viewBigWin.setPosition(winSize.width, winSize.height);
        viewBonusWin.setPosition(winSize.width, winSize.height);

        prizeShuffleCounter = 0;

        showWinItemsCounter = 1;

        // Symbol textures are chosen by the stored game_id prefix, so every game reuses the same
        // sprites with its own artwork.
        CCSprite imgAs = CCSprite.sprite(String.format("%sitem_A@2x.png", SharedPref.getStringValue("game_id", "")));
        imgA.setTexture(imgAs.getTexture());
        CCSprite imgKs = CCSprite.sprite(String.format("%sitem_K@2x.png", SharedPref.getStringValue("game_id", "")));
        imgK.setTexture(imgKs.getTexture());
        CCSprite imgQs = CCSprite.sprite(String.format("%sitem_Q@2x.png", SharedPref.getStringValue("game_id", "")));
        imgQ.setTexture(imgQs.getTexture());
        CCSprite imgJs = CCSprite.sprite(String.format("%sitem_J@2x.png", SharedPref.getStringValue("game_id", "")));
        imgJ.setTexture(imgJs.getTexture());
        CCSprite imgLemons = CCSprite.sprite(String.format("%sitem_Lemon@2x.png", SharedPref.getStringValue("game_id", "")));
        imgLemon.setTexture(imgLemons.getTexture());
        CCSprite imgDiamonds = CCSprite.sprite(String.format("%sitem_Diamond@2x.png", SharedPref.getStringValue("game_id", "")));
        imgDiamond.setTexture(imgDiamonds.getTexture());
        CCSprite imgStars = CCSprite.sprite(String.format("%sitem_Star@2x.png", SharedPref.getStringValue("game_id", "")));
        imgStar.setTexture(imgStars.getTexture());
        CCSprite img7s = CCSprite.sprite(String.format("%sitem_7@2x.png", SharedPref.getStringValue("game_id", "")));
        img7.setTexture(img7s.getTexture());
        CCSprite imgWilds = CCSprite.sprite(String.format("%sitem_Wild@2x.png", SharedPref.getStringValue("game_id", "")));
        imgWild.setTexture(imgWilds.getTexture());
        CCSprite imgBonuss = CCSprite.sprite(String.format("%sitem_Bonus@2x.png", SharedPref.getStringValue("game_id", "")));
        imgBonus.setTexture(imgBonuss.getTexture());

        // Exactly one pair of line-button columns is visible: the 30-line set when game_lines is
        // 30, otherwise the 20-line set.
        if (SharedPref.getIntValue("game_lines", 0) == 30){
            lines_20_left.setVisible(false);
            lines_20_right.setVisible(false);
            lines_30_left.setVisible(true);
            lines_30_right.setVisible(true);
        }
        else{
            lines_20_left.setVisible(true);
            lines_20_right.setVisible(true);
            lines_30_left.setVisible(false);
            lines_30_right.setVisible(false);
        }

        displayCoins.setString(String.format("%d", SharedPref.getIntValue("coins", 0)));

        // Index 0 of the sound toggle shows sound on and index 1 shows it off.
        if(SharedPref.getBooleanValue("sound", false)) m_btnSound.setSelectedIndex(0);
        else m_btnSound.setSelectedIndex(1);

        int exp = SharedPref.getIntValue("exp", 0);
        optionXP.setString(String.format("%d", exp));
        optionLvl.setString(returnLevel(exp));

        optionLines.setString(String.format("%d", SharedPref.getIntValue("optionLines", 0)));
        // The stored line count is clamped to the lines this game offers. Example: 30 lines saved
        // and then a 20-line game loaded gives 20.
        if(SharedPref.getIntValue("game_lines", 0) < SharedPref.getIntValue("optionLines", 0)) {
            SharedPref.putValue("optionLines", SharedPref.getIntValue("game_lines", 0));
            optionLines.setString(String.format("%d", SharedPref.getIntValue("game_lines", 0)));
        } else if (SharedPref.getIntValue("game_lines", 0) == 30 && SharedPref.getIntValue("optionLines", 0) == 20) {
            SharedPref.putValue("optionLines", SharedPref.getIntValue("game_lines", 0));
            optionLines.setString(String.format("%d", SharedPref.getIntValue("game_lines", 0)));
        }
        optionBet.setString(String.format("%d", SharedPref.getIntValue("optionBet", 0)));
        optionWon.setString("0");

        // The local line and bet values are read only after the clamp above, so spins use the
        // corrected line count.
        linesToSpin = SharedPref.getIntValue("optionLines", 0);
        betAmount = SharedPref.getIntValue("optionBet", 0);
        sortLines(linesToSpin);
        // Every reel starts at position 20.
        for(int i = 0; i < 5; i++) rowPostion[i] = 20;

        //START MESSAGE
        lblAlert1.setString("Welcome to Party Slots!");
        lblAlert2.setString("Tap Spin to Play");
        lblAlert1.setOpacity(255);
        lblAlert2.setOpacity(0);
        lblAlert3.setOpacity(0);
        currentWinCoins = 0;

        defaultMessages = true;
        lblCounter = 0;
        // changeLbl runs every 2 seconds to rotate the startup messages, starting from counter 0
        // with only the first label visible.
        schedule("changeLbl", 2.0f);
    }

    public void moveRow(float dt){
        float rowHeight = slot1Set1.getContentSize().height;
        float inc = rowHeight / 20;

        for(int i = 0; i < 5; i++){
            CCColorLayer a1 = m_arrSlot1.get(i);
            CCColorLayer a2 = m_arrSlot2.get(i);
            // Each reel stops after moveRowAmount/10 single-pixel-step ticks plus a stagger of 20
            // ticks per reel index, so reel 0 stops first and reel 4 last. Example: moveRowAmount
            // 400 gives 40 ticks for reel 0 and 40 + 80 = 120 ticks for reel 4.
            int nr = moveRowAmount[i] / 10;
            nr = nr + (i*20);

            // A reel that has reached its tick count stays here on every later tick until all five
            // finish, so the stop sound must fire only on the first arrival, when finished[i] is
            // still false.
            if(moveRowCounter[i] == nr){
                if(finished[i]){
                    finished[i] = true;
                }
                else{
                    if(SharedPref.getBooleanValue("sound", false)) SoundManager.sharedSoundManager().playEffect(R.raw.finsihedspin);

                    finished[i] = true;
                }
            }
            else{
                // While any reel is still moving, play is held false, and it is set back to true
                // only when all five reels report finished.
                moveRowCounter[i] = moveRowCounter[i] + 1;
                play = false;
                finished[i] = false;
                // Each tick moves both strips of a reel down by one twentieth of a row height, so
                // 20 ticks shift the reel by exactly one row.
                a1.setPosition(a1.getPosition().x, a1.getPosition().y - inc);
                a2.setPosition(a2.getPosition().x, a2.getPosition().y - inc);
            }

            // The two strips leapfrog: once one strip drops to the bottom of the game view, the
            // other is stacked directly above it, so the reel scrolls without a gap. Both checks
            // run even on a stopped reel, which keeps the pair aligned.
            if(a2.getPosition().y <= gameViewPosY) a1.setPosition(CGPoint.ccpAdd(a2.getPosition(), CGPoint.ccp(0.0f, a2.getContentSize().height)));
            if(a1.getPosition().y <= gameViewPosY) a2.setPosition(CGPoint.ccpAdd(a1.getPosition(), CGPoint.ccp(0.0f, a1.getContentSize().height)));
        }

        // All five reels must be finished before the schedule is removed and the win check runs,
        // so checkIfWon sees only final reel positions.
        if(finished[0] && finished[1] && finished[2] && finished[3] && finished[4]){
            unschedule("moveRow");
            play = true;
            checkIfWon();
        }

    }



    private void manageWin(int amount) {

        // Wins above 30 are split: everything beyond 30 is credited to coins and the won total at
        // once, and only 30 goes through the counted display. Example: amount 100 credits 70 now
        // and adds 30 to currentWinCoins.
        if(amount > 30){
            int won = SharedPref.getIntValue("won", 0);
            SharedPref.putValue("won", won + (amount-30));
            int coins = SharedPref.getIntValue("coins", 0);
            SharedPref.putValue("coins", coins + (amount-30));
            displayCoins.setString(String.format("%d", (coins + (amount-30))));
            // Here addWinStatus is set without scheduling addWinCoins, so the 30 counted coins are
            // only paid out if that schedule is already running from an earlier call.
            currentWinCoins = currentWinCoins + 30;
            // coinsAdd restarts at 0 whenever a win is added.
            coinsAdd = 0;
            addWinStatus = true;
        }else{
            currentWinCoins = currentWinCoins + amount;
            coinsAdd = 0;
            // The flag keeps addWinCoins from being scheduled twice when several wins arrive
            // before the count-up finishes; amounts from later calls are added into
            // currentWinCoins instead.
            if(!addWinStatus){
                schedule("addWinCoins", 0.001f);
                addWinStatus = true;
            }
        }
    }
}
