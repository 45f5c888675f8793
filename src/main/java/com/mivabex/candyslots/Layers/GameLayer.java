/*
 * Runs a five-reel, three-row slot machine screen on cocos2d. The constructor builds every node
 * once, and play then moves through scheduled timers. spin() charges bet times lines, picks each
 * reel's stop with setSpinTo and sets rowPostion straight away, while moveRow scrolls the strips
 * and then calls checkIfWon. checkIfWon scores up to 30 paylines from fixed symbol tables, pays
 * through manageWin and addWinCoins, updates XP and level, and starts win lines, falling coins and
 * popups. Coins, bet, lines, XP and sound are read and written through SharedPref, and popups are
 * shown at the origin and hidden at (winSize.width, winSize.height).
 */
package com.mivabex.candyslots.Layers;

import android.util.Log;

import com.mivabex.candyslots.VegasSlotsActivity;
import com.mivabex.candyslots.common.Global;
import com.mivabex.candyslots.common.Macros;
import com.mivabex.candyslots.common.SharedPref;
import com.mivabex.candyslots.common.SoundManager;
import com.theone.beachslots.R;

import java.util.ArrayList;
import java.util.Locale;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

/**
 * Every method named as a menu selector or timer below must stay public. cocos2d finds it by name
 * through reflection: menu items look for a method taking one Object, and schedule looks for one
 * taking a float.
 */
public class GameLayer extends CCLayer {

    /**
     * Full-screen overlays and side panels. The popups among them are shown by moving them to
     * (0,0) and hidden by parking them at (winSize.width, winSize.height), which puts their
     * bottom-left corner on the top-right screen corner, out of view and out of touch.
     */
    private CCColorLayer m_LayerBottomBar, viewPayTable, viewMoreCoins, viewBonusWin, viewLevelUp, viewBigWin,
    viewAutoSpinMenu, lines_30_right, lines_30_left, lines_20_left, lines_20_right, viewMain;
    /**
     * Holds the nine falling coins. It stays parked off screen until checkIfWon moves it to the
     * origin after a win. removeBigWin parks it again, while spin only hides the coins inside it.
     */
    private CCColorLayer viewMoveCoin;
    /**
     * The same nine sprites are also kept in m_arrMoveCoin, whose index i pairs with moveCoinBy[i]
     * in handleDropCoins.
     */
    private CCSprite moveCoin1,moveCoin2,moveCoin3,moveCoin4,moveCoin5,moveCoin6,moveCoin7,moveCoin8,moveCoin9;
    /**
     * imgA to imgWild are pay-table icons that init retextures for the current game. winBoxN sits
     * in row (N-1)/5 counted from the top and on reel (N-1)%5, so winBox1 is the top-left cell and
     * winBox13 the bottom cell of the middle reel; addShowWinLines relies on that numbering.
     * showWin carries a payline image or a line-count preview.
     */
    private CCSprite imgA,imgK,imgQ,imgJ,img7,imgStar,imgDiamond,imgLemon,imgBonus,imgWild,winBox1,winBox2,winBox3,winBox4,winBox5,winBox6,winBox7,winBox8,winBox9,winBox10,winBox11,winBox12,winBox13,winBox14,winBox15, showWin;
    /**
     * Level progress bar in the top strip; sortLevelBar picks its texture from the fractional part
     * of the level.
     */
    private CCSprite showLevel;
    /**
     * lblAlert1 to lblAlert3 share one spot in the top strip, and changeLbl shows one at a time by
     * opacity. lblSpin and lblAutoSpin double as state: a text of "Stop" tells the button handlers
     * that an auto-spin run is active.
     */
    private CCLabel lblWon, lblBet, lblLines, lblAlert1, lblAlert2, lblAlert3, lblMaxBet,lblSpin,lblAutoSpin;
    /**
     * Value labels that init fills from SharedPref and that spin, checkIfWon, sortLines, changeBet
     * and calBet keep current.
     */
    private CCLabel optionWon, optionBet, optionLines, optionMaxBet, optionLvl,optionXP,displayCoins;
    /**
     * Texts of the level-up popup, rewritten by checkIfWon each time a level is gained.
     */
    CCLabel lblLevelUp1,lblLevelUp2,lblLevelUpLevel;
    /**
     * Buttons of the 20-line layout and, below, of the 30-line layout. Each button's tag equals
     * its line number, and changeLines passes that tag to sortLines as the new line count.
     */
    CCMenuItemImage line1,line2,line3,line4,line5;
    CCMenuItemImage line10,line11,line12,line13,line14,line15,line16;
    CCMenuItemImage line30_1,line30_2,line30_3,line30_4,line30_5,line30_6,line30_7,line30_8,line30_9,line30_10,line30_11,line30_12,line30_13,line30_14,line30_15,line30_16,line30_17,line30_18,line30_19,line30_20;
    CCMenuItemImage line30_21,line30_22,line30_23,line30_24,line30_25,line30_26,line30_27,line30_28,line30_29,line30_30;
    CCMenuItemImage line17,line18,line19,line20,line6,line7,line8,line9;
    /**
     * Index 0 shows the sound-on image and index 1 the sound-off image; init and sound keep it
     * matched to the stored "sound" flag.
     */
    private CCMenuItemToggle m_btnSound;
    /**
     * spin() disables these, together with every line button, and checkIfWon enables them again,
     * so bet, lines and navigation cannot change while the reels move.
     */
    private CCMenuItemImage btnHome,btnBuyCoins,btnLines,btnBet,btnBetMax,btnWon;

    /**
     * Screen size in points, read from the director and used for every layout fraction and for the
     * off-screen parking spot.
     */
    private CGSize winSize;

    private CCSprite m_sprLogo;
    private CCSprite m_sprMenuTop;

    /**
     * Index i holds reel i's lower strip in m_arrSlot1 and its upper strip in m_arrSlot2. moveRow
     * moves both strips of a reel together and puts whichever one falls to the window bottom on
     * top of the other.
     */
    ArrayList<CCColorLayer> m_arrSlot1,m_arrSlot2;
    /**
     * Two strips per reel, each one symbol wide and 20 symbols tall, filled in creatMainView.
     */
    private CCColorLayer slot1Set1,slot1Set2,slot2Set1,slot2Set2,slot3Set1,slot3Set2,slot4Set1,slot4Set2,slot5Set1,slot5Set2;


    /**
     * Number of reels. The per-reel arrays and most reel loops use it, though moveRow's finish
     * test and setSpinTo name the five reels one by one.
     */
    public final int MAX_SLOTCOUNT = 5;
    public boolean kFacebook = false;
    /**
     * When false, checkIfWon skips both the bonus-game check and the big-win popup.
     */
    public boolean kBonus = true;
    /**
     * When true, autoSpinByAmount ignores the pressed button's tag and queues 50000 spins.
     */
    public boolean kautoSpinOverride=false;

    /**
     * Ten times the number of one-symbol steps each reel travels in the current spin, set by
     * setSpinTo. moveRow and spin divide it by 10 again.
     */
    int[] moveRowAmount = new int[MAX_SLOTCOUNT];
    /**
     * Steps each reel has taken in the current spin. setSpinTo resets it to 0, and moveRow adds
     * one per tick until it reaches the target.
     */
    int[] moveRowCounter = new int[MAX_SLOTCOUNT];
    /**
     * Current stop of each reel, kept in 1 to 20. checkIfWon reads the middle symbol at index
     * rowPostion-1 of that reel's table. spin() advances it to the final stop before the animation
     * starts.
     */
    int[] rowPostion = new int[MAX_SLOTCOUNT];
    /**
     * Set once a reel has reached its step count. moveRow ends the spin only when all five are
     * set.
     */
    boolean[] finished = new boolean[MAX_SLOTCOUNT];


    /**
     * The nine coin sprites in creation order, iterated by handleDropCoins, spin and checkIfWon.
     */
    private ArrayList<CCSprite> m_arrMoveCoin;
    private ArrayList<String> showWinData;
    /**
     * showWinItems is the size of showWinData when a win was scored. showWinItemsCounter is the
     * 1-based entry addShowWinLines shows next. currentWinCoins and coinsAdd are the target and
     * the progress of the count-up in addWinCoins, and lblCounter is changeLbl's state from 0 to
     * 2.
     */
    int showWinItems,showWinItemsCounter,autoSpinAmountCounter,lblCounter,coinsAdd,currentWinCoins, winPostion = 0,totalWinAmount,nudgeCounter,prizeShuffleCounter,wonCounter;
    // random step for each of the nine moving coins
    int[] moveCoinBy = new int[9];

    /**
     * These flags record which timers are running, so the code that stops them unschedules only
     * what was scheduled: autoSpinStatus for autoSpinTimer, showWinStatus for addShowWinLines and
     * addWinStatus for addWinCoins. spinSafe, when set, makes spin(Object) swallow one tap.
     */
    boolean autoSpinStatus,winFlashStatus,bonusDoubleStatus,endNudgeStatus,spinSafe,showWinStatus,addWinStatus=false,chestWinStatus,won,autoSpinStatusMenu,advertStatus;
    /**
     * defaultMessages lets changeLbl put random tips into lblAlert2. Auto spin clears it while it
     * writes its remaining-spin counts there.
     */
    boolean holdStatus,holdStatus1,holdStatus2,holdStatus3,holdStatus4,holdStatus5,nudgeStatus=false,nudgeLastTime=false,defaultMessages=false,cheatInfo=false,cheatStatus=false;
    /**
     * play is true while the reels are idle, and spin() starts a spin only then.
     * handleDropCoinsStatus marks the running coin-drop timer.
     */
    boolean holdPressed1,holdPressed2,holdPressed3,holdPressed4,holdPressed5,play=false,handleDropCoinsStatus=false;

    /**
     * autoSpinMenuPosX and autoSpinMenuPosY give the open position of the auto-spin panel.
     * gameViewPosY is the bottom of the reel window; creatMainView sets it, and later builders and
     * moveRow read it.
     */
    float autoSpinMenuPosX,autoSpinMenuPosY,gameViewPosY;
    int holdCounter=0;

    /**
     * Line bet and active line count. A spin costs betAmount times linesToSpin, and checkIfWon
     * multiplies line payouts by betAmount.
     */
    int betAmount,linesToSpin,chestWin;


    //=================================UI SECTION
    public GameLayer() {
        super();
        winSize = CCDirector.sharedDirector().winSize();
        // creatUI must run before init, because init retextures, repositions and toggles the nodes
        // built there.
        creatUI();
        init();
    }

    /**
     * creatMainView runs before creatAutoSpinMenuView and the four line panels, because those read
     * gameViewPosY, which it sets. The popups are built on screen or parked, and init parks them
     * all again.
     */
    void creatUI() {
        creatBasicUI();
        creatMoveCoin();
        creatMainView();
        creatPayTableView();
        creatMoreCoinsView();
        creatBonusWinView();
        creatBigWinView();
        creatLevelUpView();
        creatAutoSpinMenuView();
        creatLines30Right();
        creatLines30Left();
        creatLines20Right();
        creatLines20Left();
    }

    /**
     * Adds the grey full-screen background at z 0, then the top and bottom strips, which add
     * themselves at z 3 above the reels.
     */
    void creatBasicUI(){
        //background color
        winSize = CCDirector.sharedDirector().winSize();
        // A translucent grey layer: RGB 166, 174, 177 at alpha 100 of 255, covering the whole
        // screen.
        CCColorLayer bgColor = CCColorLayer.node(
                ccColor4B.ccc4(166, 174, 177, 100),
                winSize.width, winSize.height);
        bgColor.setPosition(0, 0);
        addChild(bgColor, 0);

        creatTopBar();
        creatBottomBar();
    }
    /**
     * Builds the nine coins for the win animation. Their start heights are staggered from 1.1 down
     * to 0.3 of the screen, so they are spread out when the drop begins, and each gets its own
     * fall step.
     */
    void creatMoveCoin(){
        // transparent layer holding the moving coins
        viewMoveCoin = CCColorLayer.node(
                ccColor4B.ccc4(0, 0, 0, 0),
                winSize.width, winSize.height);

        // The capacity of 9 matches the nine coins added below and the fixed loop bound of 9 used
        // wherever the list is walked.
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

        moveCoin1.setScale(1.0f);
        moveCoin2.setScale(1.0f);
        moveCoin3.setScale(0.5f);
        moveCoin4.setScale(0.5f);
        moveCoin5.setScale(0.5f);
        moveCoin6.setScale(0.5f);
        moveCoin7.setScale(0.5f);
        moveCoin8.setScale(0.56f);
        moveCoin9.setScale(0.56f);

        // The first coin starts at 1.1 screen heights, above the top edge, and each later coin
        // starts a little lower.
        moveCoin1.setPosition(winSize.width*.3f, winSize.height*1.1f);
        moveCoin2.setPosition(winSize.width*.82f, winSize.height*1.0f);
        moveCoin3.setPosition(winSize.width*.2f, winSize.height*0.9f);
        moveCoin4.setPosition(winSize.width*.45f, winSize.height*0.8f);
        moveCoin5.setPosition(winSize.width*.63f, winSize.height*.7f);
        moveCoin6.setPosition(winSize.width*.7f, winSize.height*.6f);
        moveCoin7.setPosition(winSize.width*.92f, winSize.height*.5f);
        moveCoin8.setPosition(winSize.width*.1f, winSize.height*.4f);
        moveCoin9.setPosition(winSize.width*.55f, winSize.height*.3f);

        // Each coin goes both into the layer, which draws it, and into m_arrMoveCoin, which
        // handleDropCoins walks by index.
        viewMoveCoin.addChild(moveCoin1,1);
        m_arrMoveCoin.add(moveCoin1);

        viewMoveCoin.addChild(moveCoin2,1);
        m_arrMoveCoin.add(moveCoin2);

        viewMoveCoin.addChild(moveCoin3,1);
        m_arrMoveCoin.add(moveCoin3);

        viewMoveCoin.addChild(moveCoin4,1);
        m_arrMoveCoin.add(moveCoin4);

        viewMoveCoin.addChild(moveCoin5,1);
        m_arrMoveCoin.add(moveCoin5);

        viewMoveCoin.addChild(moveCoin6,1);
        m_arrMoveCoin.add(moveCoin6);

        viewMoveCoin.addChild(moveCoin7,1);
        m_arrMoveCoin.add(moveCoin7);

        viewMoveCoin.addChild(moveCoin8,1);
        m_arrMoveCoin.add(moveCoin8);

        viewMoveCoin.addChild(moveCoin9,1);
        m_arrMoveCoin.add(moveCoin9);

        // giveRandom(4) yields 1 to 4, so each step is 11, 21, 31 or 41 pixels per handleDropCoins
        // tick.
        for (int i = 0; i < moveCoinBy.length; i++) {
            moveCoinBy[i] = giveRandom(4) * 10 + 1;
        }

        addChild(viewMoveCoin, 1);
        // Parked off screen. checkIfWon moves the layer to the origin when a spin wins.
        viewMoveCoin.setPosition(winSize.width,winSize.height);
    }

    /**
     * Builds the bottom strip, a quarter of the screen tall. It holds three wide link buttons
     * along its lower edge and, above them, pay table, auto spin, lines, bet, max bet, won and
     * spin. Each button names the handler the menu calls on a tap.
     */
    void creatBottomBar() {
        // create the node
        m_LayerBottomBar = CCColorLayer.node(ccColor4B.ccc4(166, 166, 166, 0),
                CCDirector.sharedDirector().winSize().width,
                CCDirector.sharedDirector().winSize().height * 0.25f);

        // Set the default position
        m_LayerBottomBar.setPosition(0, 0);

        // create the background sprite
        final CCSprite bgBottom = CCSprite.sprite("menu_bottom@2x.png");
        // Anchoring at (0,0) puts the image's bottom-left corner on the strip origin instead of
        // centring it there.
        bgBottom.setAnchorPoint(0, 0);
        bgBottom.setPosition(0,0);
        // add to node
        m_LayerBottomBar.addChild(bgBottom, 0);

        // ---------------------------------
        // --- Create the button handler ---
        // ---------------------------------
        // get more games menu
        final CCMenuItemImage btnmoreGames  = CCMenuItemImage.item("buttonPayTable@2x.png", "buttonPayTable@2x.png", this, "showMoreGames");
        // Positions are fractions of the screen. They also hold inside the strip because the strip
        // sits at the screen origin.
        btnmoreGames.setPosition(winSize.width * 0.17f, winSize.height * 0.06f);
        btnmoreGames.setScaleX(2.0f);
        btnmoreGames.setScaleY(1.6f);

        // create text
        CCLabel imgLabel = CCLabel.makeLabel("More Games!", "Helvetica", 30);
        // Labels sit on the strip at z 2, above the menu at z 1 and on their button's centre, so
        // the text draws over the button image.
        imgLabel.setPosition(winSize.width * 0.17f, winSize.height * 0.06f);
        // add text to the bottom bar
        m_LayerBottomBar.addChild(imgLabel, 2);

        // Free apps menu
        final CCMenuItemImage btnFreeGame  = CCMenuItemImage.item("buttonPayTable@2x.png", "buttonPayTable@2x.png", this, "showFreeGames");
        // The centre of the three wide buttons, at half the screen width. The outer two sit at
        // 0.17 and 0.83.
        btnFreeGame.setPosition(winSize.width * 0.5f, winSize.height * 0.06f);
        btnFreeGame.setScaleX(2.0f);
        btnFreeGame.setScaleY(1.6f);

        imgLabel = CCLabel.makeLabel("Free Game!", "Helvetica", 30);
        imgLabel.setPosition(winSize.width * 0.5f, winSize.height * 0.06f);
        m_LayerBottomBar.addChild(imgLabel, 2);

        // The third wide button uses the same showFreeGames handler as the second.
        final CCMenuItemImage btnTopGame  = CCMenuItemImage.item("buttonPayTable@2x.png", "buttonPayTable@2x.png", this, "showFreeGames");
        btnTopGame.setPosition(winSize.width * 0.83f, winSize.height * 0.06f);
        btnTopGame.setScaleX(2.0f);
        btnTopGame.setScaleY(1.6f);

        imgLabel = CCLabel.makeLabel("Top Played Games!", "Helvetica", 30);
        imgLabel.setPosition(winSize.width * 0.83f, winSize.height * 0.06f);
        m_LayerBottomBar.addChild(imgLabel, 2);
        // Pay table menu
        final CCMenuItemImage btnTable  = CCMenuItemImage.item("buttonPayTable@2x.png", "buttonPayTable@2x.png", this, "showPayTable");
        // The pay-table and auto-spin buttons stack at the left, at 0.16 and 0.24 of the screen
        // height.
        btnTable.setPosition(winSize.width * 0.09f, winSize.height * 0.16f);

        imgLabel = CCLabel.makeLabel("Pay Table", "Helvetica", 20);
        imgLabel.setPosition(winSize.width * 0.09f, winSize.height * 0.16f);
        m_LayerBottomBar.addChild(imgLabel, 2);

        // A tap on the Auto Spin button goes to autoSpin, which opens or closes the count panel,
        // or ends a running auto spin.
        final CCMenuItemImage btnAutoSpin = CCMenuItemImage.item("buttonAutoSpin@2x.png", "buttonAutoSpin@2x.png", this, "autoSpin");
        btnAutoSpin.setPosition(winSize.width * 0.09f, winSize.height * 0.24f);

        // create text
        lblAutoSpin = CCLabel.makeLabel("Auto Spin", "Helvetica", 20);
        // lblAutoSpin is kept as a field because autoSpin and the auto-spin code change it between
        // "Auto Spin", "Close" and "Stop".
        lblAutoSpin.setPosition(winSize.width * 0.09f, winSize.height * 0.24f);
        // add text to the bottom bar
        m_LayerBottomBar.addChild(lblAutoSpin, 2);
        // Lines menu
        btnLines = CCMenuItemImage.item("buttonoptionyellow@2x.png", "buttonoptionyellow@2x.png", this, "changeAllLines");
        // Each tap on the Lines button goes to changeAllLines, which raises the line count by one
        // and wraps to 1 after the game maximum.
        btnLines.setPosition(winSize.width * 0.255f, winSize.height * 0.20f);

        lblLines = CCLabel.makeLabel("Lines", "Helvetica", 20);
        // The caption at 0.17 and the value at 0.23 of the screen height sit on either side of the
        // button centre at 0.20. The bet and won buttons use the same pattern.
        lblLines.setPosition(winSize.width * 0.255f, winSize.height * 0.17f);
        m_LayerBottomBar.addChild(lblLines, 2);

        // init replaces this text with the stored line count.
        optionLines = CCLabel.makeLabel("1", "Helvetica", 20);
        optionLines.setPosition(winSize.width * 0.255f, winSize.height * 0.23f);
        m_LayerBottomBar.addChild(optionLines, 2);
        // Bet menu
        btnBet = CCMenuItemImage.item("buttonoptionyellow@2x.png", "buttonoptionyellow@2x.png", this, "changeBet");
        // A tap goes to changeBet, which steps the line bet through its fixed cycle.
        btnBet.setPosition(winSize.width * 0.418f, winSize.height * 0.20f);

        lblBet = CCLabel.makeLabel("Bet", "Helvetica", 20);
        lblBet.setPosition(winSize.width * 0.418f, winSize.height * 0.17f);
        m_LayerBottomBar.addChild(lblBet, 2);

        // init replaces this text with the stored bet.
        optionBet = CCLabel.makeLabel("50", "Helvetica", 20);
        optionBet.setPosition(winSize.width * 0.418f, winSize.height * 0.23f);
        m_LayerBottomBar.addChild(optionBet, 2);
        // Max Bet menu
        btnBetMax = CCMenuItemImage.item("buttonOptionGreen@2x.png", "buttonOptionGreen@2x.png", this, "maxBex");
        // The Max Bet handler is maxBex, which sets the line count to the maximum and then spins.
        btnBetMax.setPosition(winSize.width * 0.582f, winSize.height * 0.20f);

        lblMaxBet = CCLabel.makeLabel("Max Bet", "Helvetica", 20);
        lblMaxBet.setPosition(winSize.width * 0.582f, winSize.height * 0.17f);
        m_LayerBottomBar.addChild(lblMaxBet, 2);

        // calBet keeps this at bet times lines, the cost of one spin.
        optionMaxBet = CCLabel.makeLabel("0", "Helvetica", 20);
        optionMaxBet.setPosition(winSize.width * 0.582f, winSize.height * 0.23f);
        m_LayerBottomBar.addChild(optionMaxBet, 2);
        // Won display
        btnWon = CCMenuItemImage.item("buttonOptionBlue@2x.png", "buttonOptionBlue@2x.png");
        btnWon.setPosition(winSize.width * 0.745f, winSize.height * 0.20f);

        lblWon = CCLabel.makeLabel("Won", "Helvetica", 20);
        lblWon.setPosition(winSize.width * 0.745f, winSize.height * 0.17f);
        m_LayerBottomBar.addChild(lblWon, 2);

        // init replaces this with "0", and checkIfWon and spin() set it after each spin.
        optionWon = CCLabel.makeLabel("3", "Helvetica", 20);
        optionWon.setPosition(winSize.width * 0.745f, winSize.height * 0.23f);
        m_LayerBottomBar.addChild(optionWon, 2);

        // spin menu
        final CCMenuItemImage btnSpin  = CCMenuItemImage.item("buttonOptionGreen_Blank@2x.png", "buttonOptionGreen_Blank@2x.png", this, "spin");
        // The "spin" handler resolves to spin(Object), the overload that takes the sender. The
        // no-argument spin() holds the spin logic itself.
        btnSpin.setPosition(winSize.width * 0.91f, winSize.height * 0.20f);

        lblSpin = CCLabel.makeLabel("Spin!", "Helvetica", 30);
        lblSpin.setPosition(winSize.width * 0.91f, winSize.height * 0.20f);
        m_LayerBottomBar.addChild(lblSpin, 2);
        // --- get button enable ---
        final CCMenu menuBottom = CCMenu.menu(btnmoreGames,btnTopGame,btnFreeGame,btnTable,btnAutoSpin, btnLines, btnBet,btnBetMax,btnWon, btnSpin);
        menuBottom.setPosition(0, 0);
        m_LayerBottomBar.addChild(menuBottom, 1);

        // z 3 puts the bottom strip above the reels and the line panels at z 1, and above the
        // auto-spin panel at z 2.
        addChild(m_LayerBottomBar, 3);
    }
    /**
     * Builds the top strip as one sprite anchored at its left middle. It holds the logo, the three
     * alert texts, the level bar, level and XP, the coin count and the buy, sound and home
     * buttons. Children use the sprite's own coordinates, so top is the vertical centre inside the
     * strip.
     */
    void creatTopBar() {
        m_sprMenuTop = CCSprite.sprite("menu_top@2x.png");
        m_sprMenuTop.setAnchorPoint(0, 0.5f);
        // Global.TOP_BAR_POS_Y is taken as a fraction of the screen height for the strip's centre
        // line, because of the 0.5 vertical anchor.
        m_sprMenuTop.setPosition(0,winSize.height*Global.TOP_BAR_POS_Y);
        // Half the strip's height, the y every child below is centred on.
        float top = CGRect.height(m_sprMenuTop.getBoundingBox()) / 2;

        // create string logo
        m_sprLogo = CCSprite.sprite("logo@2x.png");
        m_sprLogo.setPosition(winSize.width*.5f, top);
        m_sprMenuTop.addChild(m_sprLogo,0);

        // Text for the Top Bar
        lblAlert1 = CCLabel.makeLabel("Some Example Test", "Helvetica", 15);
        // All three alert labels share this point; changeLbl makes one opaque and the other two
        // transparent.
        lblAlert1.setPosition(winSize.width*.5f, top);
        m_sprMenuTop.addChild(lblAlert1,1);

        lblAlert2 = CCLabel.makeLabel("Some Example Test", "Helvetica", 15);
        lblAlert2.setPosition(winSize.width*.5f, top);
        m_sprMenuTop.addChild(lblAlert2,1);

        lblAlert3 = CCLabel.makeLabel("Some Example Test", "Helvetica", 15);
        lblAlert3.setPosition(winSize.width*.5f, top);
        m_sprMenuTop.addChild(lblAlert3,1);

        // level
        showLevel = CCSprite.sprite("level_0@2x.png");
        // sortLevelBar, called first in init, swaps this for level_1 to level_9 or level_full.
        showLevel.setPosition(winSize.width * 0.8f, top);
        m_sprMenuTop.addChild(showLevel,1);

        // init replaces the level and XP texts from the stored XP.
        optionLvl = CCLabel.makeLabel("33", "Helvetica", 15);
        optionLvl.setPosition(winSize.width * 0.72f, top);
        m_sprMenuTop.addChild(optionLvl,2);

        optionXP = CCLabel.makeLabel("0", "Helvetica", 15);
        optionXP.setPosition(winSize.width * 0.85f, top);
        m_sprMenuTop.addChild(optionXP,2);

        // Credits
        final CCSprite credits = CCSprite.sprite("coin@2x.png");
        credits.setPosition(winSize.width * 0.11f, top);
        m_sprMenuTop.addChild(credits, 2);

        // Anchored at its left middle on the coin icon's x, so the backing, squeezed to 0.8 of its
        // width, extends rightward under the count. A tap opens CoinsView.
        btnBuyCoins = CCMenuItemImage.item("coin_behind@2x.png", "coin_behind@2x.png", this, "coinsView");
        btnBuyCoins.setAnchorPoint(0,0.5f);
        btnBuyCoins.setScaleX(0.8f);
        btnBuyCoins.setPosition(credits.getPosition().x, top);

        displayCoins = CCLabel.makeLabel("0", "Helvetica", 15);
        displayCoins.setPosition(winSize.width * 0.2f, top);
        m_sprMenuTop.addChild(displayCoins,2);
        // Sound On/ Off
        m_btnSound = CCMenuItemToggle.item(this, "sound",
                CCMenuItemImage.item("sound_on@2x.png", "sound_on@2x.png"),
                CCMenuItemImage.item("sound_off@2x.png", "sound_off@2x.png"));
        // The toggle has two images, sound on at index 0 and off at index 1. The sound handler
        // sets the index from the stored flag, so the image follows the saved setting.
        m_btnSound.setPosition(winSize.width * 0.95f, top);

        // Home Button
        btnHome  = CCMenuItemImage.item("home@2x.png", "home@2x.png", this, "home");
        // A tap on home replaces this layer with the main menu.
        btnHome.setPosition(winSize.width * 0.05f, top);

        // --- get button enable ---
        final CCMenu menuBG = CCMenu.menu(btnBuyCoins,m_btnSound,btnHome);
        // The menu sits at the strip's origin, so the item positions above count from the strip's
        // bottom-left corner.
        menuBG.setPosition(0, 0);
        m_sprMenuTop.addChild(menuBG, 1);

        // z 3, the same as the bottom strip, above the reels.
        addChild(m_sprMenuTop,3);
    }

	/**
	 * Builds the reel window. There are five reels, each made of two 20-symbol strips stacked so
	 * that moveRow can scroll them as a loop. It also adds the overlay and spacer frames, the
	 * showWin line image and a 3-by-5 grid of highlight boxes.
	 */
	void creatMainView()
	{

		// reset var
		m_arrSlot1 = new ArrayList<CCColorLayer>();
		// Both lists are filled in reel order, so moveRow's index i finds reel i's two strips.
		m_arrSlot2 = new ArrayList<CCColorLayer>();

		// create main view
		viewMain = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width , winSize.height );

		// find size image
		CCSprite jackSprite = CCSprite.sprite("slot/7_slot.png");

		//pre fix game id
		String gameId = SharedPref.getStringValue("game_id", "");

		// Paths of the per-game symbol art, using the stored game id as both folder and suffix.
		// With an id of "slot", the 7 symbol is "slot/7_slot.png", the same file measured above.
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
		
		// Every symbol is laid out on the measured image's width and height, so each game's symbol
		// art is placed as if it had that size.
		float widthItem = jackSprite.getContentSize().width;
		float heightItem = jackSprite.getContentSize().height;
		
		// Reel pitch: one symbol width plus a gap of 0.175 widths.
		float widthSlotSet = (widthItem * 1.175f); 
		// Bottom of the reel window at 28% of the screen height. Strips, boxes, overlay, spacers
		// and line panels align to it, and moveRow wraps the strips against it.
		gameViewPosY = winSize.height * .28f;
		
		//slot1
		
		slot1Set1 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),widthItem, heightItem * 20);
		// The second strip of each reel has the same size as the first: one symbol wide and 20
		// symbols tall.
		slot1Set2 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),widthItem, heightItem * 20);
		
		// This sets the visual order of each strip. Scoring uses the symbol tables in checkIfWon
		// and in spinMoveToRow1 to spinMoveToRow5.
		ArrayList<CCSprite> arrSprite1 = new ArrayList<CCSprite>(20);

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
		
		// The loop walks all 20 symbols and places each one in both strips of the reel.
		for (int i = 0; i < 20; i++) 
		{
			CCSprite item = arrSprite1.get(i);
			// Symbol i is centred at i + 0.5 symbol heights, so index 0 sits at the bottom of the
			// strip and index 19 at the top.
			item.setPosition(widthItem*.5f, heightItem*(i+.5f));
			slot1Set1.addChild(item);
			slot1Set2.addChild(item);
		}

		// Reel k, counted 0 to 4, has a slot of width widthSlotSet whose left edge is at the
		// centre of the screen plus (k - 2.5) pitches. The extra 0.0875 widths is half the 0.175
		// gap, which centres the reel in its slot. Reel 1 is k = 0, hence 2.5 pitches left of the
		// centre.
		slot1Set1.setPosition(winSize.width * .5f - widthSlotSet * 2.5f + widthItem*.0875f, gameViewPosY);

		// The second strip starts exactly one strip height above the first, so the two form one
		// unbroken column of 40 symbols.
		slot1Set2.setPosition(CGPoint.ccpAdd(slot1Set1.getPosition(), CGPoint.ccp(0, heightItem * 20)));

		m_arrSlot1.add(slot1Set1);
		m_arrSlot2.add(slot1Set2);

		// Strips at z 2 draw above the overlay and spacers at z 0, below the boxes at z 3 and
		// below showWin at z 5.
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

		// Same layout as reel 1, one pitch further right. Reels 3 to 5 follow at -0.5, +0.5 and
		// +1.5 pitches.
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
		
		
		// The overlay is anchored at its bottom centre on the window bottom, at z 0 behind the
		// strips.
		CCSprite gameOverlay = CCSprite.sprite("game_overlay@2x.png");
		gameOverlay.setAnchorPoint(.5f, 0);
		gameOverlay.setPosition(winSize.width * .5f, gameViewPosY);
		viewMain.addChild(gameOverlay, 0);

		// The left spacer is anchored at its bottom-left, on the screen edge at window height.
		CCSprite spaceLeft = CCSprite.sprite("spacer_left@2x.png");
		spaceLeft.setAnchorPoint(0, 0);
		spaceLeft.setPosition(0, gameViewPosY);
		viewMain.addChild(spaceLeft, 0);
		
		// The right spacer uses the left spacer's image, anchored at its bottom-right so that it
		// meets the right screen edge.
		CCSprite spaceRight = CCSprite.sprite("spacer_left@2x.png");
		spaceRight.setAnchorPoint(1, 0);
		spaceRight.setPosition(winSize.width, gameViewPosY);
		viewMain.addChild(spaceRight, 0);

		
		// Drawn at z 5 over the reels and boxes. init, spin, changeLines, changeAllLines and
		// addShowWinLines swap its texture between blank, a payline and a line-count preview.
		showWin = CCSprite.sprite("line20@2x.png");
		showWin.setPosition(winSize.width * .5f, winSize.height * .6f);
		viewMain.addChild(showWin, 5);
		
		// win boxes: three rows over the five reels
		
		float heightBox = CCSprite.sprite("box_1@2x.png").getContentSize().height;
		
		// Box rows sit at 2.5, 1.5 and 0.5 box heights above the window bottom. winBox1 to 5 form
		// the top row, 6 to 10 the middle row and 11 to 15 the bottom row, each centred on its
		// reel's strip, and the box image's height sets the row spacing.
		winBox1 = CCSprite.sprite("box_1@2x.png");
		winBox1.setPosition(slot1Set1.getPosition().x +widthItem * .5f, gameViewPosY + (heightBox * 2.5f));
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
		// The middle row starts here with winBox6. Payline 1, the straight middle line, lights
		// winBox6 to winBox10.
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
		// The bottom row starts here with winBox11.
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
		
		// viewMain at z 1 holds everything built above. It is placed at the origin so its
		// children's screen-based positions hold.
		addChild(viewMain,1);
		viewMain.setPosition(0, 0);
	}

	/**
	 * Builds the full-screen pay table. It has eight symbol cells in two rows of four, Wild and
	 * Bonus notes, and a close button. The counts and prizes are separate literals that match the
	 * payout2 to payout5 arrays in checkIfWon, so a change to one needs the same change in the
	 * other.
	 */
	void creatPayTableView(){
		// The pay table is built once and only moved in and out: showPayTable puts it at the
		// origin, and hidePayTable, spin() and init park it.
		viewPayTable = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite background = CCSprite.sprite("feature_overlay@2x.png");
		background.setPosition(winSize.width/2, winSize.height/2);
		viewPayTable.addChild(background,0);
		
		// The title sits at 93% of the screen height, with the rule line below it at 86%.
		CCSprite paytable = CCSprite.sprite("text_paytable@2x.png");
		paytable.setPosition(winSize.width/2, winSize.height*0.93f);
		viewPayTable.addChild(paytable,1);
		
		
		CCLabel lbl = CCLabel.makeLabel("All line payouts are multiplied by line bet", "Helvetica", 20*1.2f);
		lbl.setPosition(winSize.width/2, winSize.height*0.86f);
		viewPayTable.addChild(lbl,1);
		
		//Item view A
		CCColorLayer itemA = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width*0.25f, winSize.height*0.25f);
		// cW and cH are measured once from itemA and reused for every quarter-size cell after it,
		// since they all share that size.
		float cW = itemA.getContentSize().width;
		float cH = itemA.getContentSize().height;
				
		// init replaces these icon textures with the current game's art.
		imgA = CCSprite.sprite("slotitem_A@2x.png");
		imgA.setPosition(cW*0.25f, cH*0.5f);
		itemA.addChild(imgA,1);
		
		// Counts run upward: 3 at 0.3 of the cell height, 4 at 0.5 and 5 at 0.7. Each prize stands
		// to the right at 0.73 of the width. The font size 0.05 * 400 is 20.
		CCLabel count = CCLabel.makeLabel("3", "Helvetica", 0.05f*400);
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
		
		// Cells step 0.23 screen widths apart, at 0.05, 0.28, 0.51 and 0.74. The lower row is at
		// 0.35 of the height and the upper at 0.58.
		itemA.setPosition(winSize.width*0.05f, winSize.height*0.35f);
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
		
		// The K cell pays 5, 10 and 20, matching K's column in payout3, payout4 and payout5.
		itemK.setPosition(winSize.width*0.28f, winSize.height*0.35f);
		viewPayTable.addChild(itemK,2);
		
		//Item view Q
		CCColorLayer itemQ = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width*0.25f, winSize.height*0.25f);
		imgQ = CCSprite.sprite("slotitem_Q@2x.png");
		imgQ.setPosition(cW*0.25f, cH*0.5f);
		itemQ.addChild(imgQ,1);
		
		// Q, J and Star also pay for two in a row, so their cells hold four rows, spaced at 0.2,
		// 0.4, 0.6 and 0.8 of the height.
		count = CCLabel.makeLabel("2", "Helvetica", 0.05f*400);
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
		
		// J pays 2, 4, 8 and 16, the smallest column in the payout arrays.
		itemJ.setPosition(winSize.width*0.74f, winSize.height*0.35f);
		viewPayTable.addChild(itemJ,2);
		
		//Item view Diamond
		CCColorLayer itemDiamond = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width*0.25f, winSize.height*0.25f);
		// The upper row starts with Diamond, the largest payout: 100, 200 and 400 times the line
		// bet.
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
		// The Wild and Bonus cells are half the screen wide, so cW and cH are measured again here;
		// the Bonus cell reuses these values.
		cW = itemWild.getContentSize().width;
		cH = itemWild.getContentSize().height;
				
		// The icon takes the cell's left quarter, and the two note lines start at 0.42 of its
		// width, anchored at their left ends.
		imgWild = CCSprite.sprite("slotitem_Wild@2x.png");
		imgWild.setPosition(cW*0.25f, cH*0.5f);
		itemWild.addChild(imgWild,1);
		
		CCLabel note1 = CCLabel.makeLabel("Wild counts any", "Helvetica", 1.3f*20);
		CCLabel note2 = CCLabel.makeLabel("symbol expect Bonus", "Helvetica", 1.3f*20);
		
		note1.setAnchorPoint(0, 0.5f);
		note2.setAnchorPoint(0, 0.5f);
		note1.setPosition(cW*0.42f, cH*0.6f);
		note2.setPosition(cW*0.42f, cH*0.4f);
		
		itemWild.addChild(note1, 1);
		itemWild.addChild(note2, 1);
		
		// The Wild cell sits at the left edge and the Bonus cell starts at 0.45 of the width,
		// along the bottom at 0.12 of the height.
		itemWild.setPosition(winSize.width*0.f, winSize.height*0.12f);
		viewPayTable.addChild(itemWild,2);
		
		/*
		 * Item view Bonus
		 */
		CCColorLayer itemBonus = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width*0.5f, winSize.height*0.25f);
				
		// The Bonus icon reuses the Wild cell's cW and cH, which equal this cell's size.
		imgBonus = CCSprite.sprite("slotitem_Bonus@2x.png");
		imgBonus.setPosition(cW*0.25f, cH*0.5f);
		itemBonus.addChild(imgBonus,1);
		
		note1 = CCLabel.makeLabel("3 or more 'Bonus'", "Helvetica", 1.3f*20);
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
		// The close button, scaled 1.2 tall, calls hidePayTable.
		backtoGame.setPosition(winSize.width*0.5f, winSize.height*0.08f);
		backtoGame.setScaleY(1.2f);
		CCMenu menuPayTable = CCMenu.menu(backtoGame);
		menuPayTable.setPosition(0, 0);
		viewPayTable.addChild(menuPayTable, 1);
		
		lbl = CCLabel.makeLabel("Back to Game", "Helvetica", 20*1.5f);
		lbl.setPosition(winSize.width*0.5f, winSize.height*0.08f);
		viewPayTable.addChild(lbl,2);
		
		// z 100 puts the pay table above every other layer.
		this.addChild(viewPayTable, 100);
		// The pay table starts parked off screen.
		viewPayTable.setPosition(winSize.width, winSize.height);
	}
	
	/**
	 * Builds the level-up popup. checkIfWon moves it to the origin and fills its three labels. The
	 * close button, spin() and init call hideLevel or park it.
	 */
	void creatLevelUpView(){
		viewLevelUp = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
		CCSprite background = CCSprite.sprite("feature_overlay@2x.png");
		background.setPosition(winSize.width/2, winSize.height/2);
		viewLevelUp.addChild(background,0);
		
		// The dialog background is stretched to 1.2 of its height, to make room for the three text
		// lines below the title.
		CCSprite _levelUpbg= CCSprite.sprite("alertview@2x.png");
		_levelUpbg.setPosition(winSize.width*0.5f, winSize.height*0.5f);
		_levelUpbg.setScaleY(1.2f);
		viewLevelUp.addChild(_levelUpbg,1);
		
		CCSprite _titleLevelUp = CCSprite.sprite("text_levelup@2x.png");
		_titleLevelUp.setPosition(winSize.width*0.5f, winSize.height*0.5f);
		viewLevelUp.addChild(_titleLevelUp, 2);
		
		CCSprite _congra= CCSprite.sprite("text_plus1@2x.png");
		_congra.setPosition(winSize.width*0.5f, winSize.height*0.65f);
		viewLevelUp.addChild(_congra, 2);
		
		// These texts are replaced in checkIfWon with the reached level and the reward or unlock
		// message.
		lblLevelUpLevel = CCLabel.makeLabel("Congratulations on Level 22", "Helvetica",20);
		lblLevelUpLevel.setPosition(winSize.width*0.5f, winSize.height*0.42f);
		viewLevelUp.addChild(lblLevelUpLevel, 2);
		
		lblLevelUp1 = CCLabel.makeLabel("You have been awarded 200 coins", "Helvetica",20);
		lblLevelUp1.setPosition(winSize.width*0.5f, winSize.height*0.35f);
		viewLevelUp.addChild(lblLevelUp1, 2);
		
		lblLevelUp2 = CCLabel.makeLabel("and unlocked all 20 lines", "Helvetica",20);
		lblLevelUp2.setPosition(winSize.width*0.5f, winSize.height*0.31f);
		viewLevelUp.addChild(lblLevelUp2,2);
		
		// The close button at the dialog's top-right corner calls hideLevel.
		CCMenuItemImage menuLevelUp = CCMenuItemImage.item("buttonClose@2x.png", "buttonClose@2x.png", this, "hideLevel");
		menuLevelUp.setPosition(winSize.width*0.755f, winSize.height*0.74f);
		CCMenu menu = CCMenu.menu(menuLevelUp);
		menu.setPosition(0, 0);
		viewLevelUp.addChild(menu,2);
		
		this.addChild(viewLevelUp, 100);
		// The popup is placed on screen here, but init, which runs right after in the constructor,
		// parks it.
		viewLevelUp.setPosition(0, 0);
	}
	
	/**
	 * Builds the popup spin() shows when the coins cannot cover bet times lines. Later and the
	 * close button both call hideCoinPopup, and Buy opens CoinsView.
	 */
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
		
		// Two fixed lines of text at 0.52 and 0.47 of the screen height.
		CCLabel lbl1 = CCLabel.makeLabel("To play that move you need more coins you", "Helvetica", 18f);
		CCLabel lbl2 = CCLabel.makeLabel("can wait until your daily coins or buy more!", "Helvetica", 18f);
		lbl1.setPosition(winSize.width*0.5f, winSize.height*0.52f);
		lbl2.setPosition(winSize.width*0.5f, winSize.height*0.47f);
		viewMoreCoins.addChild(lbl1, 2);
		viewMoreCoins.addChild(lbl2,2);
		
		// Later and Buy share one button image, at 0.42 and 0.58 of the width.
		CCMenuItemImage laterButton = CCMenuItemImage.item("spinButton@2x.png", "spinButton@2x.png",this, "hideCoinPopup");
		laterButton.setPosition(winSize.width*0.42f, winSize.height*0.37f);
		
		// The button texts sit at z 3 on their buttons' positions, above the menu at z 2.
		CCLabel __dialoglater= CCLabel.makeLabel("Later", "Helvetica", 20f);
		__dialoglater.setPosition(laterButton.getPosition());
		viewMoreCoins.addChild(__dialoglater,3);
		
		CCMenuItemImage btnBuy = CCMenuItemImage.item("spinButton@2x.png", "spinButton@2x.png",this, "coinsView");
		btnBuy.setPosition(winSize.width*0.58f, winSize.height*0.37f);
	
		CCLabel __dialogBuy= CCLabel.makeLabel("Buy", "Helvetica", 20f);
		__dialogBuy.setPosition(btnBuy.getPosition());
		viewMoreCoins.addChild(__dialogBuy, 3);
		
		CCMenuItemImage dClose = CCMenuItemImage.item("buttonClose@2x.png","buttonClose@2x.png", this, "hideCoinPopup");
		dClose.setPosition(winSize.width*0.75f, winSize.height*0.7f);
		
		CCMenu menu = CCMenu.menu(laterButton, btnBuy, dClose);
		menu.setPosition(0, 0);
		viewMoreCoins.addChild(menu, 2);
		
		// Parked off screen at z 100 until spin() moves it to the origin.
		this.addChild(viewMoreCoins, 100);
		viewMoreCoins.setPosition(winSize.width, winSize.height);
	}

    // Bonus win, big win and auto spin overlays

    void creatBonusWinView(){
        // Popup shown when three or more Bonus symbols land. removeBigWin, init and spin() park it
        // again.
        viewBonusWin = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
        CCSprite bonus_popup = CCSprite.sprite("bonus_popup@2x.png");
        bonus_popup.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
        viewBonusWin.addChild(bonus_popup, 0);

        // Placed off screen until shown
        addChild(viewBonusWin, 100);
        // Parked off screen.
        viewBonusWin.setPosition(winSize.width, winSize.height);

    }

    /**
     * Builds the popup shown when a win exceeds 49 times the line bet. removeBigWin, init and
     * spin() park it again.
     */
    void creatBigWinView(){

        // A full-screen transparent layer with the popup image centred.
        viewBigWin = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
        CCSprite bigWin_popup = CCSprite.sprite("bigwin_popup@2x.png");
        bigWin_popup.setPosition(winSize.width/2, winSize.height/2);
        viewBigWin.addChild(bigWin_popup);
        addChild(viewBigWin, 100);
        viewBigWin.setPosition(winSize.width, winSize.height);

    }

    /**
     * Builds the panel of four auto-spin counts that opens over the left line buttons, with its
     * bottom at the reel window. It needs gameViewPosY from creatMainView.
     */
    void creatAutoSpinMenuView(){
        // The panel is 0.2 of the screen wide and 0.3 tall.
        viewAutoSpinMenu = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width * .2f, winSize.height * 0.3f);

        float w = viewAutoSpinMenu.getContentSize().width;
        float h = viewAutoSpinMenu.getContentSize().height;

        // Open position: left edge at x 0 and bottom at the reel window. init and autoSpin close
        // it by adding one screen height to y.
        autoSpinMenuPosX = 0;
        autoSpinMenuPosY = gameViewPosY;


        CCSprite autoSpin = CCSprite.sprite("menu_autospin@2x.png");
        autoSpin.setPosition( w*.5f, h*.5f);
        viewAutoSpinMenu.addChild(autoSpin, 0);

        // Each button's tag is the number of spins it starts
        CCMenuItemImage auto40 = CCMenuItemImage.item("buttonAutoSpin@2x.png", "buttonAutoSpin@2x.png", this, "autoSpinByAmount");
        // Buttons stack upward at 0.15, 0.39, 0.63 and 0.87 of the panel height for 40, 20, 10 and
        // 5 spins, 0.24 apart.
        auto40.setPosition(w * 0.5f, h * 0.15f);
        // autoSpinByAmount reads this tag as the number of spins to run.
        auto40.setTag(40);
        CCLabel auto40Label = CCLabel.makeLabel("40 Spins", "Helvetica", 30);
        auto40Label.setPosition(auto40.getPosition());
        viewAutoSpinMenu.addChild(auto40Label, 2);

        CCMenuItemImage auto20 = CCMenuItemImage.item("buttonAutoSpin@2x.png", "buttonAutoSpin@2x.png", this, "autoSpinByAmount");
        auto20.setPosition(w * 0.5f,h * 0.39f);
        auto20.setTag(20);
        CCLabel auto20Label = CCLabel.makeLabel("20 Spins", "Helvetica", 30);
        auto20Label.setPosition(auto20.getPosition());
        viewAutoSpinMenu.addChild(auto20Label, 2);

        CCMenuItemImage auto10 = CCMenuItemImage.item("buttonAutoSpin@2x.png", "buttonAutoSpin@2x.png", this, "autoSpinByAmount");
        auto10.setPosition(w * 0.5f, h * 0.63f);
        auto10.setTag(10);
        CCLabel auto10Label = CCLabel.makeLabel("10 Spins", "Helvetica", 30);
        auto10Label.setPosition(auto10.getPosition());
        viewAutoSpinMenu.addChild(auto10Label, 2);

        CCMenuItemImage auto5 = CCMenuItemImage.item("buttonAutoSpin@2x.png", "buttonAutoSpin@2x.png", this, "autoSpinByAmount");
        auto5.setPosition(w * 0.5f, h * 0.87f);
        auto5.setTag(5);
        CCLabel auto5Label = CCLabel.makeLabel("5 Spins", "Helvetica", 30);
        auto5Label.setPosition(auto5.getPosition());
        viewAutoSpinMenu.addChild(auto5Label, 2);

        // All four buttons share the autoSpinByAmount handler and differ only by tag.
        CCMenu autoSpinMenu = CCMenu.menu(auto40, auto20, auto10, auto5);
        autoSpinMenu.setPosition(0, 0);
        viewAutoSpinMenu.addChild(autoSpinMenu, 1);

        // z 2 draws the panel above the reels and line panels but below both strips at z 3.
        addChild(viewAutoSpinMenu, 2);
        // Parked off screen; init moves it to its closed spot above the screen.
        viewAutoSpinMenu.setPosition(winSize.width, winSize.height);

    }

    void creatLines30Right(){
        // This button image is only measured; every size and offset below is a multiple of its
        // width or height.
        CCSprite button_11 = CCSprite.sprite("line_button_11@2x.png");
        float w = button_11.getContentSize().width * 1.8f;
        float h = button_11.getContentSize().height;
        float w1 = button_11.getContentSize().width * 1.3f;
        float w2 = button_11.getContentSize().width * 0.5f;
        float h1 = button_11.getContentSize().height * 1.3f;
        float h2 = button_11.getContentSize().height * 1.45f;
        float h3 = button_11.getContentSize().height * 0.8f;

        // The panel is 11 button heights tall, enough for eight rows at 1.3 heights plus the start
        // offset.
        lines_30_right = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), w, h * 11);
        CCSprite board = CCSprite.sprite("line_cover@2x.png");
        // The cover image is centred on the panel behind the buttons.
        board.setPosition(w * 0.5f, h * 5.5f);
        lines_30_right.addChild(board, 0);

        // Bottom of the inner column.
        line30_15 = CCMenuItemImage.item("line_button_15@2x.png", "line_button_15@2x.png", this, "changeLines");
        line30_15.setPosition(w2, h3);
        // The tag is the line number, which changeLines turns into the active line count.
        line30_15.setTag(15);
        // The number label sits on the panel at z 2, above the menu at z 1, on the button's
        // centre.
        CCLabel line30_15Label = CCLabel.makeLabel("15", "Helvetica",15);
        line30_15Label.setPosition(line30_15.getPosition());
        lines_30_right.addChild(line30_15Label, 2);
        
        line30_29 = CCMenuItemImage.item("line_button_29@2x.png", "line_button_29@2x.png", this, "changeLines");
        // Bottom of the outer column, 0.65 heights above the inner one.
        line30_29.setPosition(w1, h2);
        line30_29.setTag(29);
        CCLabel line30_29Label = CCLabel.makeLabel("29", "Helvetica",15);
        line30_29Label.setPosition(line30_29.getPosition());
        lines_30_right.addChild(line30_29Label, 2);

        line30_13 = CCMenuItemImage.item("line_button_13@2x.png", "line_button_13@2x.png", this, "changeLines");
        line30_13.setPosition(w2, h3 + h1);
        line30_13.setTag(13);
        CCLabel line30_13Label = CCLabel.makeLabel("13", "Helvetica",15);
        line30_13Label.setPosition(line30_13.getPosition());
        lines_30_right.addChild(line30_13Label, 2);

        line30_19 = CCMenuItemImage.item("line_button_19@2x.png", "line_button_19@2x.png", this, "changeLines");
        line30_19.setPosition(w1, h2 + h1);
        line30_19.setTag(19);
        CCLabel line30_19Label = CCLabel.makeLabel("19", "Helvetica",15);
        line30_19Label.setPosition(line30_19.getPosition());
        lines_30_right.addChild(line30_19Label, 2);

        line30_27 = CCMenuItemImage.item("line_button_27@2x.png", "line_button_27@2x.png", this, "changeLines");
        line30_27.setPosition(w2, h3 + 2*h1);
        line30_27.setTag(27);
        CCLabel line30_27Label = CCLabel.makeLabel("27", "Helvetica",15);
        line30_27Label.setPosition(line30_27.getPosition());
        lines_30_right.addChild(line30_27Label, 2);


        line30_17 = CCMenuItemImage.item("line_button_17@2x.png", "line_button_17@2x.png",this, "changeLines");
        line30_17.setPosition(w1, h2 + 2*h1);
        line30_17.setTag(17);
        CCLabel line30_17Label = CCLabel.makeLabel("17", "Helvetica",15);
        line30_17Label.setPosition(line30_17.getPosition());
        lines_30_right.addChild(line30_17Label, 2);

        line30_20 = CCMenuItemImage.item("line_button_20@2x.png", "line_button_20@2x.png", this, "changeLines");
        line30_20.setPosition(w2, h3 + 3*h1);
        line30_20.setTag(20);
        CCLabel line30_20Label = CCLabel.makeLabel("20", "Helvetica",15);
        line30_20Label.setPosition(line30_20.getPosition());
        lines_30_right.addChild(line30_20Label, 2);

        line30_26 = CCMenuItemImage.item("line_button_26@2x.png", "line_button_26@2x.png", this, "changeLines");
        line30_26.setPosition(w1, h2 + 3*h1);
        line30_26.setTag(26);
        CCLabel line30_26Label = CCLabel.makeLabel("26", "Helvetica",15);
        line30_26Label.setPosition(line30_26.getPosition());
        lines_30_right.addChild(line30_26Label, 2);

        line30_11 = CCMenuItemImage.item("line_button_11@2x.png", "line_button_11@2x.png", this, "changeLines");
        line30_11.setPosition(w2, h3 + 4*h1);
        line30_11.setTag(11);
        CCLabel line30_11Label = CCLabel.makeLabel("11", "Helvetica",15);
        line30_11Label.setPosition(line30_11.getPosition());
        lines_30_right.addChild(line30_11Label, 2);

        line30_30 = CCMenuItemImage.item("line_button_30@2x.png", "line_button_30@2x.png", this, "changeLines");
        line30_30.setPosition(w1, h2 + 4*h1);
        line30_30.setTag(30);
        CCLabel line30_30Label = CCLabel.makeLabel("30", "Helvetica",15);
        line30_30Label.setPosition(line30_30.getPosition());
        lines_30_right.addChild(line30_30Label, 2);

        line30_16 = CCMenuItemImage.item("line_button_16@2x.png", "line_button_16@2x.png", this, "changeLines");
        line30_16.setPosition(w2, h3 + 5*h1);
        line30_16.setTag(16);
        CCLabel line30_16Label = CCLabel.makeLabel("16", "Helvetica",15);
        line30_16Label.setPosition(line30_16.getPosition());
        lines_30_right.addChild(line30_16Label, 2);

        line30_28 = CCMenuItemImage.item("line_button_28@2x.png", "line_button_28@2x.png", this, "changeLines");
        line30_28.setPosition(w1, h2 + 5*h1);
        line30_28.setTag(28);
        CCLabel line30_28Label = CCLabel.makeLabel("28", "Helvetica",15);
        line30_28Label.setPosition(line30_28.getPosition());
        lines_30_right.addChild(line30_28Label, 2);

        line30_12 = CCMenuItemImage.item("line_button_12@2x.png", "line_button_12@2x.png", this, "changeLines");
        line30_12.setPosition(w2, h3 + 6*h1);
        line30_12.setTag(12);
        CCLabel line30_12Label = CCLabel.makeLabel("12", "Helvetica",15);
        line30_12Label.setPosition(line30_12.getPosition());
        lines_30_right.addChild(line30_12Label, 2);

        line30_18 = CCMenuItemImage.item("line_button_18@2x.png", "line_button_18@2x.png", this, "changeLines");
        line30_18.setPosition(w1, h2 + 6*h1);
        line30_18.setTag(18);
        CCLabel line30_18Label = CCLabel.makeLabel("18", "Helvetica",15);
        line30_18Label.setPosition(line30_18.getPosition());
        lines_30_right.addChild(line30_18Label, 2);

        line30_14 = CCMenuItemImage.item("line_button_14@2x.png", "line_button_14@2x.png", this, "changeLines");
        line30_14.setPosition(w2, h3 + 7*h1);
        line30_14.setTag(14);
        CCLabel line30_14Label = CCLabel.makeLabel("14", "Helvetica",15);
        line30_14Label.setPosition(line30_14.getPosition());
        lines_30_right.addChild(line30_14Label, 2);

        // One menu for all fifteen buttons, at the panel origin, so the positions above count from
        // the panel's bottom-left corner.
        CCMenu lines_30_right_ptr = CCMenu.menu(line30_15,
                line30_29,
                line30_13,
                line30_19,
                line30_27,
                line30_17,
                line30_20,
                line30_26,
                line30_11,
                line30_30,
                line30_16,
                line30_28,
                line30_12,
                line30_18,
                line30_14
        );

        lines_30_right_ptr.setPosition(0, 0);
        lines_30_right.addChild(lines_30_right_ptr, 1);
    
        addChild(lines_30_right, 1);
        // winSize.width - w puts the panel's right edge on the screen edge, with its bottom at the
        // reel window.
        lines_30_right.setPosition(winSize.width - w, gameViewPosY);
    }

    /**
     * Mirrors the right panel, but here h2 and h3 are swapped: h2 is 0.8 and h3 is 1.45 button
     * heights. As a result, the eight-button column is the inner one, at w1, starting at 0.8
     * heights. The seven-button column is the outer one, at w2, staggered upward. All sizes come
     * from the unplaced button_1 image.
     */
    void creatLines30Left() {
        CCSprite button_1 = CCSprite.sprite("line_button_1@2x.png");
        float w = button_1.getContentSize().width * 1.8f;
        float h = button_1.getContentSize().height;
        float w1 = button_1.getContentSize().width * 1.3f;
        float w2 = button_1.getContentSize().width * 0.5f;
        float h1 = button_1.getContentSize().height * 1.3f;
        float h2 = button_1.getContentSize().height * 0.8f;
        float h3 = button_1.getContentSize().height * 1.45f;
        // The panel is the same size as the right-hand one: 1.8 button widths by 11 heights.
        lines_30_left = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), w, h * 11);

        CCSprite board = CCSprite.sprite("line_cover@2x.png");
        board.setPosition(w * 0.5f, h * 5.5f);
        lines_30_left.addChild(board, 0);

        line30_5 = CCMenuItemImage.item("line_button_5@2x.png", "line_button_5@2x.png", this, "changeLines");
        line30_5.setPosition(w1, h2);
        // The tag is read by changeLines as the new line count.
        line30_5.setTag(5);
        CCLabel line30_5Label = CCLabel.makeLabel("5", "Helvetica", 15);
        line30_5Label.setPosition(line30_5.getPosition());
        lines_30_left.addChild(line30_5Label, 2);

        line30_23 = CCMenuItemImage.item("line_button_23@2x.png", "line_button_23@2x.png", this, "changeLines");
        line30_23.setPosition(w2, h3);
        line30_23.setTag(23);
        CCLabel line30_23Label = CCLabel.makeLabel("23", "Helvetica", 15);
        line30_23Label.setPosition(line30_23.getPosition());
        lines_30_left.addChild(line30_23Label, 2);

        line30_3 = CCMenuItemImage.item("line_button_3@2x.png", "line_button_3@2x.png", this, "changeLines");
        line30_3.setPosition(w1, h2 + h1);
        line30_3.setTag(3);
        CCLabel line30_3Label = CCLabel.makeLabel("3", "Helvetica", 15);
        line30_3Label.setPosition(line30_3.getPosition());
        lines_30_left.addChild(line30_3Label, 2);

        line30_25 = CCMenuItemImage.item("line_button_25@2x.png","line_button_25@2x.png", this, "changeLines");
        line30_25.setPosition(w2, h3 + h1);
        line30_25.setTag(25);
        CCLabel line30_25Label = CCLabel.makeLabel("25", "Helvetica", 15);
        line30_25Label.setPosition(line30_25.getPosition());
        lines_30_left.addChild(line30_25Label, 2);

        line30_9 = CCMenuItemImage.item("line_button_9@2x.png", "line_button_9@2x.png", this, "changeLines");
        line30_9.setPosition(w1, h2 + 2*h1);
        line30_9.setTag(9);
        CCLabel line30_9Label = CCLabel.makeLabel("9", "Helvetica", 15);
        line30_9Label.setPosition(line30_9.getPosition());
        lines_30_left.addChild(line30_9Label, 2);

        line30_7 = CCMenuItemImage.item("line_button_7@2x.png", "line_button_7@2x.png", this, "changeLines");
        line30_7.setPosition(w2, h3 + 2*h1);
        line30_7.setTag(7);
        CCLabel line30_7Label = CCLabel.makeLabel("7", "Helvetica", 15);
        line30_7Label.setPosition(line30_7.getPosition());
        lines_30_left.addChild(line30_7Label, 2);

        line30_10 = CCMenuItemImage.item("line_button_10@2x.png","line_button_10@2x.png", this, "changeLines");
        line30_10.setPosition(w1, h2 + 3*h1);
        line30_10.setTag(10);
        CCLabel line30_10Label = CCLabel.makeLabel("10", "Helvetica", 15);
        line30_10Label.setPosition(line30_10.getPosition());
        lines_30_left.addChild(line30_10Label, 2);

        line30_21 = CCMenuItemImage.item("line_button_21@2x.png", "line_button_21@2x.png", this, "changeLines");
        line30_21.setPosition(w2, h3 + 3*h1);
        line30_21.setTag(21);
        CCLabel line30_21Label = CCLabel.makeLabel("21", "Helvetica", 15);
        line30_21Label.setPosition(line30_21.getPosition());
        lines_30_left.addChild(line30_21Label, 2);

        line30_1 = CCMenuItemImage.item("line_button_1@2x.png", "line_button_1@2x.png", this, "changeLines");
        line30_1.setPosition(w1, h2 + 4*h1);
        line30_1.setTag(1);
        CCLabel line30_1Label = CCLabel.makeLabel("1", "Helvetica", 15);
        line30_1Label.setPosition(line30_1.getPosition());
        lines_30_left.addChild(line30_1Label, 2);

        line30_24 = CCMenuItemImage.item("line_button_24@2x.png", "line_button_24@2x.png", this, "changeLines");
        line30_24.setPosition(w2, h3 + 4*h1);
        line30_24.setTag(24);
        CCLabel line30_24Label = CCLabel.makeLabel("24", "Helvetica", 15);
        line30_24Label.setPosition(line30_24.getPosition());
        lines_30_left.addChild(line30_24Label, 2);

        line30_6 = CCMenuItemImage.item("line_button_6@2x.png", "line_button_6@2x.png", this, "changeLines");
        line30_6.setPosition(w1, h2 + 5*h1);
        line30_6.setTag(6);
        CCLabel line30_6Label = CCLabel.makeLabel("6", "Helvetica", 15);
        line30_6Label.setPosition(line30_6.getPosition());
        lines_30_left.addChild(line30_6Label, 2);

        line30_22 = CCMenuItemImage.item("line_button_22@2x.png", "line_button_22@2x.png", this, "changeLines");
        line30_22.setPosition(w2, h3 + 5*h1);
        line30_22.setTag(22);
        CCLabel line30_22Label = CCLabel.makeLabel("22", "Helvetica", 15);
        line30_22Label.setPosition(line30_22.getPosition());
        lines_30_left.addChild(line30_22Label, 2);

        line30_8 = CCMenuItemImage.item("line_button_8@2x.png", "line_button_8@2x.png", this, "changeLines");
        line30_8.setPosition(w1, h2 + 6*h1);
        line30_8.setTag(8);
        CCLabel line30_8Label = CCLabel.makeLabel("8", "Helvetica", 15);
        line30_8Label.setPosition(line30_8.getPosition());
        lines_30_left.addChild(line30_8Label, 2);

        line30_2 = CCMenuItemImage.item("line_button_2@2x.png", "line_button_2@2x.png", this, "changeLines");
        line30_2.setPosition(w2, h3 + 6*h1);
        line30_2.setTag(2);
        CCLabel line30_2Label = CCLabel.makeLabel("2", "Helvetica", 15);
        line30_2Label.setPosition(line30_2.getPosition());
        lines_30_left.addChild(line30_2Label, 2);

        line30_4 = CCMenuItemImage.item("line_button_4@2x.png", "line_button_4@2x.png", this, "changeLines");
        line30_4.setPosition(w1,h2 + 7*h1);
        line30_4.setTag(4);
        CCLabel line30_4Label = CCLabel.makeLabel("4", "Helvetica", 15);
        line30_4Label.setPosition(line30_4.getPosition());
        lines_30_left.addChild(line30_4Label, 2);

        CCMenu lines_30_left_ptr = CCMenu.menu(line30_5,
                line30_23,
                line30_3,
                line30_25,
                line30_9,
                line30_7,
                line30_10,
                line30_21,
                line30_1,
                line30_24,
                line30_6,
                line30_22,
                line30_8,
                line30_2,
                line30_4
        );
        lines_30_left_ptr.setPosition(0, 0);
        lines_30_left.addChild(lines_30_left_ptr, 1);

        // z 1, the same as the reels and the 20-line columns.
        addChild(lines_30_left, 1);
        // Placed at the left screen edge. init shows this pair only when game_lines is 30.
        lines_30_left.setPosition(0, gameViewPosY);
    }

    void creatLines20Left(){
        // This button is only measured, for the column's width and row height.
        CCSprite b1 = CCSprite.sprite("line_button_1@2x.png");
        float w = b1.getContentSize().width;
        float h = b1.getContentSize().height;
        // The column is 11 button heights tall; the ten buttons fill the lower ten.
        lines_20_left = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), w, h*11);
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

        // One menu at the column origin, so the item positions count from the column's bottom-left
        // corner.
        CCMenu linesLeft = CCMenu.menu(line1, line2, line3, line4, line5, line6, line7, line8, line9, line10);
        linesLeft.setPosition(0.0f, 0.0f);
        lines_20_left.addChild(linesLeft, 1);

        addChild(lines_20_left, 1);
        // A margin of 2% of the width from the left edge; the bottom is at the reel window.
        lines_20_left.setPosition(winSize.width * 0.02f, gameViewPosY);
    }

    void creatLines20Right(){
        CCSprite b11 = CCSprite.sprite("line_button_11@2x.png");
        float w = b11.getContentSize().width;
        float h = b11.getContentSize().height;
        // The same column size as the left one: one button wide and 11 tall.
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

        // Menu items are listed in numeric order; only their positions set the stacking.
        CCMenu linesRight = CCMenu.menu(line11, line12, line13, line14, line15, line16, line17, line18, line19, line20);
        linesRight.setPosition(0.0f, 0.0f);
        lines_20_right.addChild(linesRight, 1);

        addChild(lines_20_right, 1);
        // The right edge sits at 98% of the screen width, mirroring the left column's margin.
        lines_20_right.setPosition(winSize.width * 0.98f - w, gameViewPosY);
    }

    /**
     * Initialize all UI to default values
     * After initialization show default startup messages
     */
    void init() {
        // Runs first, so the level bar and the next-level text in lblAlert3 reflect the stored XP.
        sortLevelBar();

        // null.png clears a sprite's image without removing the node; showWin and all 15 boxes
        // start empty.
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

        // A fresh list. checkIfWon appends to it and spin() clears it.
        showWinData = new ArrayList<String>();

        // The reels start idle, so the first spin can begin.
        play = true;

        autoSpinStatusMenu = false;
        // Closed position of the auto-spin panel, one screen height above its open spot.
        viewAutoSpinMenu.setPosition(autoSpinMenuPosX, autoSpinMenuPosY + winSize.height);

        // Every popup is parked off screen, including the level-up popup that creatLevelUpView
        // left at the origin.
        viewMoreCoins.setPosition(winSize.width, winSize.height);
        viewPayTable.setPosition(winSize.width, winSize.height);
        viewLevelUp.setPosition(winSize.width, winSize.height);
        viewBigWin.setPosition(winSize.width, winSize.height);
        viewBonusWin.setPosition(winSize.width, winSize.height);

        // showWinItemsCounter is 1-based; addShowWinLines reads entry counter - 1.
        prizeShuffleCounter = 0;

        showWinItemsCounter = 1;

        imgA.setTexture(CCSprite.sprite(String.format("%sitem_A@2x.png", SharedPref.getStringValue("game_id", ""))).getTexture());
        imgK.setTexture(CCSprite.sprite(String.format("%sitem_K@2x.png", SharedPref.getStringValue("game_id", ""))).getTexture());
        imgQ.setTexture(CCSprite.sprite(String.format("%sitem_Q@2x.png", SharedPref.getStringValue("game_id", ""))).getTexture());
        imgJ.setTexture(CCSprite.sprite(String.format("%sitem_J@2x.png", SharedPref.getStringValue("game_id", ""))).getTexture());
        imgLemon.setTexture(CCSprite.sprite(String.format("%sitem_Lemon@2x.png", SharedPref.getStringValue("game_id", ""))).getTexture());
        imgDiamond.setTexture(CCSprite.sprite(String.format("%sitem_Diamond@2x.png", SharedPref.getStringValue("game_id", ""))).getTexture());
        imgStar.setTexture(CCSprite.sprite(String.format("%sitem_Star@2x.png", SharedPref.getStringValue("game_id", ""))).getTexture());
        img7.setTexture(CCSprite.sprite(String.format("%sitem_7@2x.png", SharedPref.getStringValue("game_id", ""))).getTexture());
        imgWild.setTexture(CCSprite.sprite(String.format("%sitem_Wild@2x.png", SharedPref.getStringValue("game_id", ""))).getTexture());
        imgBonus.setTexture(CCSprite.sprite(String.format("%sitem_Bonus@2x.png", SharedPref.getStringValue("game_id", ""))).getTexture());

        // Only a game_lines value of exactly 30 shows the two-column 30-line panels; any other
        // value shows the 20-line columns.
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

        // The coin count is read with a fallback of 0.
        displayCoins.setString(String.format("%d", SharedPref.getIntValue("coins", 0)));

        // Toggle index 0 means sound on and 1 means off, following the stored flag.
        if(SharedPref.getBooleanValue("sound", false)) m_btnSound.setSelectedIndex(0);
        else m_btnSound.setSelectedIndex(1);

        // The XP total drives both the XP text and the level number.
        int exp = SharedPref.getIntValue("exp", 0);
        optionXP.setString(String.format("%d", exp));
        // returnLevel gives the whole level for this XP; for example, 60 XP is level 2.
        optionLvl.setString(returnLevel(exp));

        // The stored line count is clamped to this game's maximum. For example, 25 lines saved
        // from a 30-line game become 20 in a 20-line game.
        optionLines.setString(String.format("%d", SharedPref.getIntValue("optionLines", 0)));
        if(SharedPref.getIntValue("game_lines", 0) < SharedPref.getIntValue("optionLines", 0)) {
            SharedPref.putValue("optionLines", SharedPref.getIntValue("game_lines", 0));
            optionLines.setString(String.format("%d", SharedPref.getIntValue("game_lines", 0)));
        } else if (SharedPref.getIntValue("game_lines", 0) == 30 && SharedPref.getIntValue("optionLines", 0) == 20) {
            // A stored 20 in a 30-line game is raised to 30.
            SharedPref.putValue("optionLines", SharedPref.getIntValue("game_lines", 0));
            optionLines.setString(String.format("%d", SharedPref.getIntValue("game_lines", 0)));
        }
        // The bet label shows the stored line bet as is; changeBet is what moves it through the
        // cycle.
        optionBet.setString(String.format("%d", SharedPref.getIntValue("optionBet", 0)));
        optionWon.setString("0");

        // The line count and bet load from storage after the clamp above.
        linesToSpin = SharedPref.getIntValue("optionLines", 0);
        betAmount = SharedPref.getIntValue("optionBet", 0);
        // sortLines saves the count again, lights the active line buttons and refreshes the Max
        // Bet figure.
        sortLines(linesToSpin);
        // Every reel starts at stop 20, which checkIfWon reads as middle index 19, top index 0 and
        // bottom index 18.
        for(int i = 0; i < MAX_SLOTCOUNT; i++) rowPostion[i] = 20;

        //START MESSAGE
        lblAlert1.setString("Welcome to Party Slots!");
        // Only lblAlert1 is opaque at first. changeLbl, every 2 seconds, moves through the three
        // labels.
        lblAlert2.setString("Tap Spin to Play");
        lblAlert1.setOpacity(255);
        lblAlert2.setOpacity(0);
        lblAlert3.setOpacity(0);
        // No win is waiting to be counted up.
        currentWinCoins = 0;

        // Lets changeLbl put random tips into lblAlert2.
        defaultMessages = true;
        lblCounter = 0;
        // changeLbl runs every 2 seconds for as long as the layer is scheduled.
        schedule("changeLbl", 2.0f);
    }

    /**
     * Timer target, scheduled by spin() every 0.005 seconds. Each tick moves every unfinished reel
     * down one symbol and keeps its two strips looping. Once all five reels have reached their
     * step counts, it stops itself, marks the reels idle and scores the result.
     */
    public void moveRow(float dt){
        // Strips are 20 symbols tall, so inc is one symbol height.
        float stripHeight = slot1Set1.getContentSize().height;
        float inc = stripHeight / 20;

        for(int i = 0; i < MAX_SLOTCOUNT; i++){
            // Each reel's two strips move together; they come from m_arrSlot1 and m_arrSlot2 by
            // reel index.
            CCColorLayer a1 = m_arrSlot1.get(i);
            CCColorLayer a2 = m_arrSlot2.get(i);
            // Each reel stops after moveRowAmount/10 one-symbol ticks plus a stagger of 20
            // ticks per reel index, so reel 0 stops first and reel 4 last. Example: moveRowAmount
            // 400 gives 40 ticks for reel 0 and 40 + 80 = 120 ticks for reel 4.
            int nr = moveRowAmount[i] / 10;
            // Each reel stops after moveRowAmount/10 steps plus 20 per reel index. A full 20-step
            // turn leaves the symbol unchanged, so the stagger makes reels stop left to right
            // without changing the result. For example, 27 steps stops reel 1 after 27 ticks and
            // reel 5 after 107.
            nr = nr + (i*20);

            // A reel at its target does not move. The stop sound plays only on the first such
            // tick, because finished[i] is already true on later ones.
            if(moveRowCounter[i] == nr){
                if(finished[i]){
                    finished[i] = true;
                }
                else{
                    // The stop sound is played only when the stored sound flag is on.
                    if(SharedPref.getBooleanValue("sound", false)) SoundManager.sharedSoundManager().playEffect(R.raw.finsihedspin);

                    finished[i] = true;
                }
            }
            else{
                moveRowCounter[i] = moveRowCounter[i] + 1;
                // Any reel still moving keeps play false, which blocks spin() until the last reel
                // stops.
                play = false;
                finished[i] = false;
                // Each tick moves both strips of a reel down by one twentieth of a strip height, one
                // symbol, so 20 ticks turn the reel once.
                a1.setPosition(a1.getPosition().x, a1.getPosition().y - inc);
                // One step moves both strips down by one symbol height.
                a2.setPosition(a2.getPosition().x, a2.getPosition().y - inc);
            }

            // When one strip's bottom reaches the window bottom, the other strip is moved to sit
            // directly on top of it, so the column never runs out. For example, with a window
            // bottom of 200 and strips 400 tall, a2 reaching 200 sends a1 to 600.
            if(a2.getPosition().y <= gameViewPosY) a1.setPosition(CGPoint.ccpAdd(a2.getPosition(), CGPoint.ccp(0.0f, a2.getContentSize().height)));
            if(a1.getPosition().y <= gameViewPosY) a2.setPosition(CGPoint.ccpAdd(a1.getPosition(), CGPoint.ccp(0.0f, a1.getContentSize().height)));
        }

        // All five flags must be set; a reel that finishes early simply waits at its target.
        if(finished[0] && finished[1] && finished[2] && finished[3] && finished[4]){
            // The timer is stopped before scoring, so checkIfWon runs once per spin.
            unschedule("moveRow");
            play = true;
            // spin() already advanced rowPostion to the final stops, so checkIfWon scores those.
            checkIfWon();
        }

    }



    /**
     * Pays a win. Everything above 30 coins goes to the stored "won" and "coins" totals at once.
     * The last 30, or the whole amount if it is 30 or less, is queued for addWinCoins to count up
     * one coin per tick. For example, 250 credits 220 at once and counts up 30.
     */
    private void manageWin(int amount) {

        if(amount > 30){
            // The part above 30 is written straight to storage and to the coin label.
            int won = SharedPref.getIntValue("won", 0);
            SharedPref.putValue("won", won + (amount-30));
            int coins = SharedPref.getIntValue("coins", 0);
            SharedPref.putValue("coins", coins + (amount-30));
            displayCoins.setString(String.format("%d", (coins + (amount-30))));
            // Only 30 joins the count-up, so one win's count-up takes at most 30 ticks.
            currentWinCoins = currentWinCoins + 30;
            coinsAdd = 0;
            // addWinStatus prevents a second addWinCoins timer while one is counting.
            if(!addWinStatus){
                schedule("addWinCoins", 0.001f);
                addWinStatus = true;
            }
        }else{
            // Small wins are counted up in full.
            currentWinCoins = currentWinCoins + amount;
            coinsAdd = 0;
            if(!addWinStatus){
                schedule("addWinCoins", 0.001f);
                addWinStatus = true;
            }
        }
    }

	/**
	 * Scores the stops in rowPostion. It reads the top, middle and bottom symbol of each reel,
	 * counts Bonus symbols over all 15 cells, and pays each active payline for its longest run
	 * from the left. It then multiplies by the line bet, grants XP and any level-up coins, pays
	 * out, re-enables the controls, and starts win lines, falling coins and bonus or big-win
	 * popups.
	 */
	private void checkIfWon(){
		// One 20-stop table per reel. Each matches, entry for entry, the table in the
		// spinMoveToRow method for that reel, because the index picked there becomes the middle
		// row here.
		ArrayList<String[]> reelsList = new ArrayList<String[]>();
		/* REEL 1 */
		String[] a = {"Star","A","Lemon","Diamond","Q","Lemon","J","K","K","Q","Star","Lemon","J","A","Star","Diamond","7","J","J","7"};
		// Reel 1's table has neither Wild nor Bonus, so reel 1 never adds to bonusTotal.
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
		
		// Indices into each reel's table for the three visible rows, and the symbols found there.
		int[] middle = new int[MAX_SLOTCOUNT];
		int[] top = new int[MAX_SLOTCOUNT];
		int[] below = new int[MAX_SLOTCOUNT];
						
		String[] middleSymbol = new String[MAX_SLOTCOUNT];
		String[] topSymbol = new String[MAX_SLOTCOUNT];
		String[] belowSymbol = new String[MAX_SLOTCOUNT];
		
		// Counted across all 15 visible cells.
		int bonusTotal = 0;
		/* RESET WINNING AMOUNT TO 0 */
		totalWinAmount = 0;
		/* Read the three visible symbols of each reel, wrapping around its 20 stops, and count bonus symbols */
		for (int i =0; i < MAX_SLOTCOUNT; i++){
			// rowPostion[i] is taken as 1..20: the middle row is index rowPostion-1, so a position
			// of 0 would read index -1 and throw.
			middle[i] = rowPostion[i] - 1;
			// The same reel index selects both the table and the row positions.
			String[] symbolArray = reelsList.get(i);
			
			middleSymbol[i] = symbolArray[middle[i]];
			// The top row is the next index up the table; a stop of 20 would point past the end,
			// hence the wrap below.
			top[i] = rowPostion[i];
			// A position of 20 wraps the top row to index 0, so the three visible rows stay on
			// the 20-stop strip.
			if (top[i] == 20) {
				top[i] = 0;
			}
			topSymbol[i] = symbolArray[top[i]];
			
			// The bottom row is the index below the middle one; a stop of 1 gives -1, which wraps
			// to 19.
			below[i] = rowPostion[i] - 2;
			if (below[i] == -1) {
				below[i] = 19;
			}
			belowSymbol[i] = symbolArray[below[i]];
			
			// Bonus is counted in every visible cell, not per line, so three Bonus symbols
			// anywhere start a bonus game.
			if (topSymbol[i].contentEquals("Bonus")) {
				bonusTotal++;
			}
			if (middleSymbol[i].contentEquals("Bonus")) {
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
		// The list order is the column order of the payout arrays, so indexOf on a line's first
		// symbol gives its payout column.
		for (int i =0; i < 9; i++) {
			symbols.add(array[i]);
		}
		
		// Each array holds the line-bet multiple for a run of 2, 3, 4 or 5 from the left, by
		// column J, Q, K, A, Star, Diamond, Lemon, 7, Bonus. Only J, Q and Star pay for two, and
		// Bonus pays 0 in every array.
		int[] payout2 = {2,4,0,0,10,0,0,0,0};
		int[] payout3 = {4,8,5,10,30,100,20,25,0};
		int[] payout4 = {8,16,10,20,60,200,40,50,0};
		int[] payout5 = {16,32,20,40,120,400,80,100,0};
		
		// Paylines are numbered i + 1. Only the first linesToSpin of them are scored, so with 20
		// active lines cases 20 to 29 are skipped.
		for (int i =0; i < 30; i++) {
			// The strings start empty each pass, but only lines below linesToSpin reach the match
			// test.
			String str1 = "", str2 = "", str3 = "", str4 = "", str5 = "";
			if (linesToSpin > i) {
				switch (i) {
				// Case i builds payline i + 1 by taking one row per reel from left to right.
				// addShowWinLines lights the same cells for line i + 1.
				case 0: //
				{
					str1 = middleSymbol[0];
					str2 = middleSymbol[1];
					str3 = middleSymbol[2];
					str4 = middleSymbol[3];
					str5 = middleSymbol[4];					
				}
					break;
				case 1: // 
				{
					str1 = topSymbol[0];
					str2 = topSymbol[1];
					str3 = topSymbol[2];
					str4 = topSymbol[3];
					str5 = topSymbol[4];					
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
					str1 = topSymbol[0];
					str2 = middleSymbol[1];
					str3 = belowSymbol[2];
					str4 = middleSymbol[3];
					str5 = topSymbol[4];
				}
					break;
				case 4: // 
				{
					str1 = belowSymbol[0];
					str2 = middleSymbol[1];
					str3 = topSymbol[2];
					str4 = middleSymbol[3];
					str5 = belowSymbol[4];
				}
					break;
				case 5: // 
				{
					str1 = middleSymbol[0];
					str2 = topSymbol[1];
					str3 = topSymbol[2];
					str4 = topSymbol[3];
					str5 = middleSymbol[4];
				}
					break;
				case 6: // 
				{
					str1 = middleSymbol[0];
					str2 = belowSymbol[1];
					str3 = belowSymbol[2];
					str4 = belowSymbol[3];
					str5 = middleSymbol[4];
				}
					break;
				case 7: // 
				{
					str1 = topSymbol[0];
					str2 = topSymbol[1];
					str3 = middleSymbol[2];
					str4 = belowSymbol[3];
					str5 = belowSymbol[4];
				}
					break;
				case 8: // 
				{
					str1 = belowSymbol[0];
					str2 = belowSymbol[1];
					str3 = middleSymbol[2];
					str4 = topSymbol[3];
					str5 = topSymbol[4];
				}
					break;
				case 9: // 
				{
					str1 = middleSymbol[0];
					str2 = topSymbol[1];
					str3 = middleSymbol[2];
					str4 = belowSymbol[3];
					str5 = middleSymbol[4];
				}
					break;
				case 10: // 
				{
					str1 = middleSymbol[0];
					str2 = belowSymbol[1];
					str3 = middleSymbol[2];
					str4 = topSymbol[3];
					str5 = middleSymbol[4];
				}
					break;
				case 11: // 
				{
					str1 = topSymbol[0];
					str2 = middleSymbol[1];
					str3 = middleSymbol[2];
					str4 = middleSymbol[3];
					str5 = topSymbol[4];
				}
					break;
				case 12: // 
				{
					str1 = belowSymbol[0];
					str2 = middleSymbol[1];
					str3 = middleSymbol[2];
					str4 = middleSymbol[3];
					str5 = belowSymbol[4];
				}
					break;
				case 13: //
				{
					str1 = topSymbol[0];
					str2 = middleSymbol[1];
					str3 = topSymbol[2];
					str4 = middleSymbol[3];
					str5 = topSymbol[4];
				}
					break;
				case 14: // 
				{
					str1 = belowSymbol[0];
					str2 = middleSymbol[1];
					str3 = belowSymbol[2];
					str4 = middleSymbol[3];
					str5 = belowSymbol[4];
				}
					break;
				case 15: // 
				{
					str1 = middleSymbol[0];
					str2 = middleSymbol[1];
					str3 = topSymbol[2];
					str4 = middleSymbol[3];
					str5 = middleSymbol[4];
				}
					break;
				case 16: // 
				{
					str1 = middleSymbol[0];
					str2 = middleSymbol[1];
					str3 = belowSymbol[2];
					str4 = middleSymbol[3];
					str5 = middleSymbol[4];
				}
					break;
				case 17: // 
				{
					str1 = topSymbol[0];
					str2 = topSymbol[1];
					str3 = middleSymbol[2];
					str4 = topSymbol[3];
					str5 = topSymbol[4];
				}
					break;
				case 18: // 
				{
					str1 = belowSymbol[0];
					str2 = belowSymbol[1];
					str3 = middleSymbol[2];
					str4 = belowSymbol[3];
					str5 = belowSymbol[4];
				}
					break;
				case 19: // 
				{
					str1 = middleSymbol[0];
					str2 = belowSymbol[1];
					str3 = topSymbol[2];
					str4 = belowSymbol[3];
					str5 = middleSymbol[4];
				}
					break;
				case 20: // 
				{
					str1 = middleSymbol[0];
					str2 = topSymbol[1];
					str3 = belowSymbol[2];
					str4 = topSymbol[3];
					str5 = middleSymbol[4];
				}
					break;
				case 21: // 
				{
					str1 = topSymbol[0];
					str2 = belowSymbol[1];
					str3 = topSymbol[2];
					str4 = belowSymbol[3];
					str5 = topSymbol[4];
				}
					break;
				case 22: // 
				{
					str1 = belowSymbol[0];
					str2 = topSymbol[1];
					str3 = belowSymbol[2];
					str4 = topSymbol[3];
					str5 = belowSymbol[4];
				}
					break;
				case 23: // 
				{
					str1 = topSymbol[0];
					str2 = belowSymbol[1];
					str3 = belowSymbol[2];
					str4 = belowSymbol[3];
					str5 = topSymbol[4];
				}
					break;
				case 24: // 
				{
					str1 = belowSymbol[0];
					str2 = topSymbol[1];
					str3 = topSymbol[2];
					str4 = topSymbol[3];
					str5 = belowSymbol[4];
				}
					break;
				case 25: // 
				{
					str1 = middleSymbol[0];
					str2 = topSymbol[1];
					str3 = middleSymbol[2];
					str4 = topSymbol[3];
					str5 = middleSymbol[4];
				}
					break;
				case 26: // 
				{
					str1 = middleSymbol[0];
					str2 = belowSymbol[1];
					str3 = middleSymbol[2];
					str4 = belowSymbol[3];
					str5 = middleSymbol[4];
				}
					break;
				case 27: // 
				{
					str1 = belowSymbol[0];
					str2 = belowSymbol[1];
					str3 = belowSymbol[2];
					str4 = belowSymbol[3];
					str5 = topSymbol[4];
				}
					break;
				case 28: // 
				{
					str1 = topSymbol[0];
					str2 = topSymbol[1];
					str3 = topSymbol[2];
					str4 = topSymbol[3];
					str5 = belowSymbol[4];
				}
					break;
				case 29: // 
				{
					str1 = belowSymbol[0];
					str2 = topSymbol[1];
					str3 = topSymbol[2];
					str4 = topSymbol[3];
					str5 = topSymbol[4];
				}
					break;
				// No default is reached, since i stays below 30.
				default:
					break;
				}

				// A Wild matches in positions 2 to 5, but the first symbol decides what must
				// match. The five-symbol test comes first, so each line pays only its longest run.
				// For example, Star, Wild, Star, K, J stops at K and pays payout3 for Star, 30
				// times the line bet.
				if ((str1.contentEquals(str2) || str2.contentEquals("Wild")) && 
					(str1.contentEquals(str3) || str3.contentEquals("Wild")) &&
					(str1.contentEquals(str4) || str4.contentEquals("Wild")) &&
					(str1.contentEquals(str5) || str5.contentEquals("Wild")))
				{
					/* Index of the line's first symbol in the payout tables */
					int indexOfStartTemp = symbols.indexOf(str1);
					// The payout is looked up by the first symbol's column.
					int wonAmount = payout5[indexOfStartTemp];
					
					// The entry records the 1-based line number and the run length, which
					// addShowWinLines splits on the comma.
					showWinData.add(String.format("%d,5", i+1)); // Line number, matching symbols
					
					/* ADD THE WINNING AMOUNT TO THE TOTAL WIN AMOUNT */
					totalWinAmount += wonAmount;				
				}else if ((str1.contentEquals(str2) || str2.contentEquals("Wild")) && 
						   (str1.contentEquals(str3) || str3.contentEquals("Wild")) &&
						   (str1.contentEquals(str4) || str4.contentEquals("Wild"))){
					/* Index of the line's first symbol in the payout tables */
					int indexOfStartTemp = symbols.indexOf(str1);
					int wonAmount = payout4[indexOfStartTemp];
					
					showWinData.add(String.format("%d,4", i+1)); // Line number, matching symbols
					
					/* ADD THE WINNING AMOUNT TO THE TOTAL WIN AMOUNT */
					totalWinAmount += wonAmount;			
				}else if ((str1.contentEquals(str2) || str2.contentEquals("Wild")) && 
						   (str1.contentEquals(str3) || str3.contentEquals("Wild"))){
					/* Index of the line's first symbol in the payout tables */
					int indexOfStartTemp = symbols.indexOf(str1);
					int wonAmount = payout3[indexOfStartTemp];
										
					showWinData.add(String.format("%d,3", i+1)); // Line number, matching symbols
					
					/* ADD THE WINNING AMOUNT TO THE TOTAL WIN AMOUNT */
					totalWinAmount += wonAmount;
				}else if ((str1.contentEquals("J") || 
						   str1.contentEquals("Q") || 
						   str1.contentEquals("Star")) && 
						  (str1.contentEquals(str2) || str2.contentEquals("Wild"))){
					
					/* Index of the line's first symbol in the payout tables */
					int indexOfStartTemp = symbols.indexOf(str1);
					// Only J, Q and Star reach this branch, the three symbols with nonzero payout2
					// entries.
					int wonAmount = payout2[indexOfStartTemp];
					
					showWinData.add(String.format("%d,2", i+1)); // Line number, matching symbols
					
					/* ADD THE WINNING AMOUNT TO THE TOTAL WIN AMOUNT */
					totalWinAmount += wonAmount;
				}
			}
				
		}
		
		/* TOTAL WIN AMOUNT */
		if (totalWinAmount == 0) {
			// A spin with no line win shows 0 in the won label.
			optionWon.setString("0");
		}else {
			/* Multiply the line payouts by the bet amount */
			totalWinAmount *= betAmount;
			/* TOTAL WON */
			optionWon.setString(String.format("%d",totalWinAmount));
			// The top text reports the bet-scaled total. For example, a 30-times line payout at a
			// bet of 5 shows 150.
			lblAlert1.setString(String.format("Last Win %d Coins",totalWinAmount));
		}
		
		/* Get current/last xp and added what won */
		int lastXPTemp = SharedPref.getIntValue("exp",0);
		// XP grows by 5 per spin plus one per 6 line-bet units won, with integer division, so
		// betAmount must be nonzero. Dividing by the bet undoes the scaling above. For example,
		// 150 coins at bet 5 is 30 units, which gives 5 + 5 = 10 XP.
		int newXPTemp = (totalWinAmount / betAmount) / 6 + 5 + lastXPTemp;
		// The new XP total is saved before the level test uses it.
		SharedPref.putValue("exp", newXPTemp );
		
		/* Update xp amount on screen */
		optionXP.setString(String.format("%d", newXPTemp));
		
		// optionLvl still shows the level from before this spin; it is updated only after the
		// level-up test below, which compares it plus one with the level for the new XP. A jump of
		// two levels in one spin does not match the test.
		Log.i("optionLvl.string = ", optionLvl.toString());
		/* If RETURN LEVEL AMOUNT + 1 == NEW LEVEL AMOUNT THAT MEANS WE JUST GOT A LEVEL UP ! */
		if (Integer.valueOf( optionLvl.getString()).intValue() + 1 == Integer.valueOf(returnLevel(newXPTemp)).intValue()) {
			/* Show player the level they have earned */
			viewLevelUp.setPosition(0.0f, 0.0f);
			
			/* Get level integer */
			int tempNewLevel =  Integer.valueOf(returnLevel(newXPTemp));
				
			/* BONUS COINS - MAX of 50 */
			int levelUpCoins =  Integer.valueOf(returnLevel(newXPTemp)).intValue() * 10;
			// The level bonus is 10 coins per new level, capped at 50: level 3 gives 30, and level
			// 5 and above give 50.
			if (levelUpCoins > 50) {
				levelUpCoins = 50;
			}
			// The bonus joins totalWinAmount after the won label was set, so it is paid but not
			// shown there. It can make a losing spin pay through manageWin, and it counts toward
			// the big-win test.
			totalWinAmount += levelUpCoins;
			
			/* LEVEL UNLOCKED */
			String levelUnlockedTemp = (new MainMenuLayer()).isLevelUnlocked(tempNewLevel);
			/* If no level was unlocked  */
			if (levelUnlockedTemp.contentEquals("NO")) {
				/* Show the level and coins earned */
				lblLevelUpLevel.setString(String.format("Congratulations! Reached Level %d",Integer.valueOf(returnLevel(newXPTemp))));
				// When the main menu reports no unlock, the popup shows the coin reward and blanks
				// the second line.
				lblLevelUp1.setString(String.format("You have been awarded %d coins",levelUpCoins));
				// A single space rather than an empty string keeps the label's line.
				lblLevelUp2.setString(" ");
				
				// Both branches call the same method on the hosting VegasSlotsActivity, reached
				// through the director.
				VegasSlotsActivity activity = (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
				activity.loadAudioLeadboldAd();
				
			}else{
				
				/* Show the level reached */
				lblLevelUpLevel.setString(String.format("Congratulations! Reached Level %d",Integer.valueOf(returnLevel(newXPTemp))));
				/* Show the unlocked level message */
				lblLevelUp1.setString(levelUnlockedTemp);
				// When an unlock text comes back, it replaces the coin line, and the second line
				// points the player home.
				lblLevelUp2.setString("Go to Back Home to Play!");
				
				VegasSlotsActivity activity = (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
				activity.loadAudioLeadboldAd();
				
			}
				
		}

		
		/* PAY OUT THE WIN */
		if (totalWinAmount != 0) {
			// This pays line wins plus any level bonus.
			manageWin(totalWinAmount);
		}
		
		/* TURN ON THE BUTTONS AFTER THE SPIN */
		btnHome.setIsEnabled(true);
		
		// These are the controls spin() disabled, turned back on.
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
		// Both line sets are re-enabled, whichever pair is visible.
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
			// Any entry in showWinData counts as a win, including a Bonus run that pays 0.
			won = true;
		}else {
			won = false;
		}
		
		/* Show winning lines sequentially */
		if (won) {
			// wonCounter is reset to 0 here.
			wonCounter = 0;
			// With no interval given, handleDropCoins runs every frame until removeBigWin, due 3
			// seconds later, stops it and parks the coin layer.
			schedule("handleDropCoins");

			
			schedule("removeBigWin",3.0f);

			/* SHOW COIN DROP */
			handleDropCoinsStatus = true;
			// The coin layer moves on screen, and every coin is made visible again after spin()
			// hid them.
			viewMoveCoin.setPosition(0, 0);
			for (int i = 0; i < 9; i++) m_arrMoveCoin.get(i).setVisible(true);

				            
		            /* Play the win sound */
					if (SharedPref.getBooleanValue("sound", false)) {
						// The win sound also checks the stored sound flag.
						SoundManager.sharedSoundManager().playEffect(R.raw.won);
					}
						
					/* TELL THE APP HOW MANY ITEMS TO PUSH */
					showWinItems = showWinData.size();
					/* Show the first line now, then the rest every .6 seconds */
					this.addShowWinLines(0.0f);
					// The cycle runs until spin(), changeLines, changeAllLines or leaving the
					// screen unschedules it.
					schedule("addShowWinLines",.6f);
					/* DEFAULT TO SHOW THE WINNING LINES */                        
					showWinStatus = true;

			
		}
	
		// kBonus gates both the bonus game and the big-win popup.
		if (kBonus) {
		
		/* THREE OR MORE BONUS SYMBOLS START A BONUS GAME */
		if (bonusTotal >= 3) {
			
			autoSpinStatus = true;
			// Auto spin stops when a bonus starts: its timer is unscheduled and the counter
			// zeroed.
			unschedule("autoSpinTimer");
			/* PLAYER EXITS AUTOSPIN */
			autoSpinStatus = false;
			
			autoSpinAmountCounter = 0;
			// The prompts return to the default text.
			defaultMessages = true;
			lblAlert1.setString("Tap Spin to Play");
			lblAlert2.setString("Tap Spin to Play");
			lblAlert3.setString("Tap Spin to Play");
			// Both button labels leave "Stop", so the buttons spin normally again.
			lblAutoSpin.setString("Auto Spin");
			lblSpin.setString("Spin!");
			
			/* Reward text show */
			viewBonusWin.setPosition(0.0f,0.0f);
			/* Remove the view */
			schedule("removeBigWin",2.5f);
			
			// Only a spin that also won lines sets bonusDoubleStatus, which lets pushBonus pick
			// the double game, and its total is stored as "lastWin".
			if (won) {
				bonusDoubleStatus = true;
				SharedPref.putValue("lastWin", totalWinAmount);
			}
			
			// The bonus scene is pushed 1.4 seconds later, while the popup is still showing.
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
	

	/**
	 * Each bonus screen is a new layer in a new scene pushed over this one. Popping it returns
	 * here, and onEnter refreshes the coin count.
	 */
	private void showBonusDoubleView(){
		CCScene scene = CCScene.node();
		
		BonusDoubleView doubleView = new BonusDoubleView();
		scene.addChild(doubleView);
		
		// pushScene keeps this scene underneath rather than replacing it.
		CCDirector.sharedDirector().pushScene(scene);
	}
	/**
	 * The chest bonus screen is pushed over this screen in the same way.
	 */
	private void showBonusChestView(){
		CCScene scene = CCScene.node();
		
		BonusChestView chestView = new BonusChestView();
		scene.addChild(chestView);
		
		CCDirector.sharedDirector().pushScene(scene);
	}
	/**
	 * The plain bonus screen is pushed the same way.
	 */
	private void showBonusView(){
		
		CCScene scene = CCScene.node();
		
		BonusView game = new BonusView();
		scene.addChild(game);
		
		CCDirector.sharedDirector().pushScene(scene);
	}
	
	/**
	 * One-shot timer target: it unschedules itself, then picks a bonus scene.
	 */
	public void pushBonus(float dt){
		 unschedule("pushBonus");
		 
		 /* Pick a random bonus game; the double game is only offered after a win */
         if (bonusDoubleStatus) {
                     // After a winning spin the choice is among three. (int)(random * 100) % 3
                     // gives 0 for 34 of the 100 values, which opens the double game, 2 for 33
                     // (chest) and 1 for 33 (plain bonus).
                     int value = (int) ((float) Math.random() * 100.0f)%3;
			 		if (value == 0){
			 			showBonusDoubleView();
			 		}else if (value == 2){
			 			showBonusChestView();
			 		}else{
			 			showBonusView();
			 		}
			 		
			 		// This is reset so a later bonus without a line win cannot pick the double
			 		// game.
			 		bonusDoubleStatus = false;
			 
         }else{
                     
                     // Without a line win, the chest and the plain bonus split evenly, 50 values
                     // each.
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
		 // One-shot timer shared by both popups and the coin drop; it parks both popups even if
		 // only one was shown.
		 unschedule("removeBigWin");
		 
		 /* The > 49 times win amount */
		 viewBigWin.setPosition(winSize.width, winSize.height);
		 /* The bonus win view */
		 viewBonusWin.setPosition(winSize.width, winSize.height);
		 // The coin drop is stopped only if it was running, and its layer is parked.
		 if (handleDropCoinsStatus) {
			 unschedule("handleDropCoins");
			 handleDropCoinsStatus = false;
			 viewMoveCoin.setPosition(winSize.width, winSize.height);
		 }
	}

    /**
     * Resets the win boxes, shows the next win line from showWinData and
     * highlights the boxes that belong to it.
     */
    public void addShowWinLines(float dt) {

        // Every box is blanked on each call, so only the current line's boxes stay lit.
        CCSprite sprite_box = CCSprite.sprite("null.png");
        winBox1.setTexture(sprite_box.getTexture());
        winBox2.setTexture(sprite_box.getTexture());
        winBox3.setTexture(sprite_box.getTexture());
        winBox4.setTexture(sprite_box.getTexture());
        winBox5.setTexture(sprite_box.getTexture());
        winBox6.setTexture(sprite_box.getTexture());
        winBox7.setTexture(sprite_box.getTexture());
        winBox8.setTexture(sprite_box.getTexture());
        winBox9.setTexture(sprite_box.getTexture());
        winBox10.setTexture(sprite_box.getTexture());
        winBox11.setTexture(sprite_box.getTexture());
        winBox12.setTexture(sprite_box.getTexture());
        winBox13.setTexture(sprite_box.getTexture());
        winBox14.setTexture(sprite_box.getTexture());
        winBox15.setTexture(sprite_box.getTexture());


        String line = "line";
        int linesNo = SharedPref.getIntValue("game_lines", 0);

        if (linesNo == 30) {
            line = "30_line";
        }

        String[] linesData;
        // The counter is 1-based, so a counter of 1 reads entry 0. showWinData must not be empty
        // here, and checkIfWon schedules this only when it has entries.
        linesData = showWinData.get(showWinItemsCounter - 1).split(",");

        // The first field is the line number and the second the run length, as written by
        // checkIfWon.
        int line_id = Integer.valueOf(linesData[0]);
        int items = Integer.valueOf(linesData[1]);

        CCSprite sprite_line = CCSprite.sprite(String.format("%s%d@2x.png", line, line_id));
        showWin.setTexture(sprite_line.getTexture());



        // The counter cycles: with three entries it goes 1, 2, 3, 1, and so on.
        if (showWinItems == showWinItemsCounter) {
            showWinItemsCounter = 1;
        } else {
            showWinItemsCounter++;
        }



        CCSprite sprite_box2 = CCSprite.sprite(String.format("%s_%d@2x.png", "box", line_id));

        //1
        if (line_id == 1) {
            if (items == 5) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
                winBox10.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
            }

            //2
        } else if (line_id == 2) {
            if (items == 5) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
                winBox5.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
            }

            //3
        } else if (line_id == 3) {
            if (items == 5) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
                winBox15.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
            }

            //4
        } else if (line_id == 4) {
            if (items == 5) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
                winBox5.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
            }

            //5
        } else if (line_id == 5) {
            if (items == 5) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
                winBox15.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
            }


            //6
        } else if (line_id == 6) {
            if (items == 5) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
                winBox10.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
            }

            //7
        } else if (line_id == 7) {
            if (items == 5) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
                winBox10.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
            }

            //8
        } else if (line_id == 8) {
            if (items == 5) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
                winBox15.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
            }

            //9
        } else if (line_id == 9) {
            if (items == 5) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
                winBox5.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
            }

            //10
        } else if (line_id == 10) {
            if (items == 5) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
                winBox10.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
            }

            //11
        } else if (line_id == 11) {
            if (items == 5) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
                winBox10.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
            }

            //12
        } else if (line_id == 12) {
            if (items == 5) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
                winBox5.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
            }

            //13
        } else if (line_id == 13) {
            if (items == 5) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
                winBox15.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
            }

            //14
        } else if (line_id == 14) {
            if (items == 5) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
                winBox5.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
            }

            //15
        } else if (line_id == 15) {
            if (items == 5) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
                winBox15.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
            }

            //16
        } else if (line_id == 16) {
            if (items == 5) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
                winBox10.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
            }

            //17
        } else if (line_id == 17) {
            if (items == 5) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
                winBox10.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox9.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox7.setTexture(sprite_box2.getTexture());
            }

            //18
        } else if (line_id == 18) {
            if (items == 5) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
                winBox5.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
            }

            //19
        } else if (line_id == 19) {
            if (items == 5) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
                winBox15.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
            }

            //20
        } else if (line_id == 20) {
            if (items == 5) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
                winBox10.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
            }

            //21
        } else if (line_id == 21) {
            if (items == 5) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
                winBox10.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
            }

            //22
        } else if (line_id == 22) {
            if (items == 5) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
                winBox5.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
            }

            //23
        } else if (line_id == 23) {
            if (items == 5) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
                winBox15.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
            }

            //24
        } else if (line_id == 24) {
            if (items == 5) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
                winBox5.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
            }

            //25
        } else if (line_id == 25) {
            if (items == 5) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
                winBox15.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
            }

            //26
        } else if (line_id == 26) {
            if (items == 5) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
                winBox10.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
            }

            //27
        } else if (line_id == 27) {
            if (items == 5) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
                winBox10.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox8.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox6.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
            }

            //28
        } else if (line_id == 28) {
            if (items == 5) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
                winBox5.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
                winBox14.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
                winBox13.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox12.setTexture(sprite_box2.getTexture());
            }

            //29
        } else if (line_id == 29) {
            if (items == 5) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
                winBox15.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox1.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
            }

            //30
        } else if (line_id == 30) {
            if (items == 5) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
                winBox5.setTexture(sprite_box2.getTexture());
            } else if (items == 4) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
                winBox4.setTexture(sprite_box2.getTexture());
            } else if (items == 3) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
                winBox3.setTexture(sprite_box2.getTexture());
            } else if (items == 2) {
                winBox11.setTexture(sprite_box2.getTexture());
                winBox2.setTexture(sprite_box2.getTexture());
            }
        }
    }

    /**
     * This returns a random index on reel 1's 20-symbol strip where the symbol equals stopTo.
     * Passing a symbol the strip lacks, such as "Bonus", leaves spinList empty, and the index's
     * % 0 then throws.
     */
    private int spinMoveToRow1(String stopTo) {
        // This collects every index of reel 1's table that holds the requested symbol.
        ArrayList<Integer> spinList = new ArrayList<Integer>();
        int rowCount = 0;

        String[] rowA = new String[20];

        rowA[0] = "Star";
        rowA[1] = "A";
        rowA[2] = "Lemon";
        rowA[3] = "Diamond";
        rowA[4] = "Q";
        rowA[5] = "Lemon";
        rowA[6] = "J";
        rowA[7] = "K";
        rowA[8] = "K";
        rowA[9] = "Q";
        rowA[10] = "Star";
        rowA[11] = "Lemon";
        rowA[12] = "J";
        rowA[13] = "A";
        rowA[14] = "Star";
        rowA[15] = "Diamond";
        rowA[16] = "7";
        rowA[17] = "J";
        rowA[18] = "J";
        rowA[19] = "7";

        // rowCount always equals i, so spinList gets the matching indices; "K", for example, gives
        // [7, 8].
        for (int i = 0; i < 20; i++) {
            if (rowA[i].equals(stopTo)) {
                spinList.add(rowCount);
            }

            rowCount++;
        }

        // (int)(random * 100) % size picks one match. When 100 is not a multiple of the size,
        // lower list positions come up slightly more often: with three matches, position 0 gets 34
        // of the 100 values.
        return spinList.get((int) (Math.random() * 100) % spinList.size());
    }

    /**
     * This is the same search over reel 2's table, which holds all ten symbols, Wild and Bonus
     * included, so any symbol setSpinTo picks is found.
     */
    private int spinMoveToRow2(String stopTo) {
        ArrayList<Integer> spinList = new ArrayList<Integer>();
        int rowCount = 0;

        String[] rowA = new String[20];

        rowA[0] = "Lemon";
        rowA[1] = "J";
        rowA[2] = "Q";
        rowA[3] = "K";
        rowA[4] = "Diamond";
        rowA[5] = "7";
        rowA[6] = "Wild";
        rowA[7] = "K";
        rowA[8] = "Star";
        rowA[9] = "7";
        rowA[10] = "Bonus";
        rowA[11] = "A";
        rowA[12] = "Diamond";
        rowA[13] = "J";
        rowA[14] = "Lemon";
        rowA[15] = "Q";
        rowA[16] = "Star";
        rowA[17] = "K";
        rowA[18] = "Star";
        rowA[19] = "J";

        for (int i = 0; i < 20; i++) {
            if (rowA[i].equals(stopTo)) {
                spinList.add(rowCount);
            }

            rowCount++;
        }

        // The pick works the same way as for reel 1.
        return spinList.get((int) (Math.random() * 100) % spinList.size());
    }

    /**
     * Reel 3's table also holds all ten symbols.
     */
    private int spinMoveToRow3(String stopTo) {
        ArrayList<Integer> spinList = new ArrayList<Integer>();
        int rowCount = 0;

        String[] rowA = new String[20];

        rowA[0] = "Lemon";
        rowA[1] = "Diamond";
        rowA[2] = "K";
        rowA[3] = "Q";
        rowA[4] = "A";
        rowA[5] = "K";
        rowA[6] = "7";
        rowA[7] = "Lemon";
        rowA[8] = "J";
        rowA[9] = "7";
        rowA[10] = "Star";
        rowA[11] = "A";
        rowA[12] = "Bonus";
        rowA[13] = "Diamond";
        rowA[14] = "Q";
        rowA[15] = "Lemon";
        rowA[16] = "J";
        rowA[17] = "K";
        rowA[18] = "Wild";
        rowA[19] = "J";

        for (int i = 0; i < 20; i++) {
            if (rowA[i].equals(stopTo)) {
                spinList.add(rowCount);
            }

            rowCount++;
        }

        return spinList.get((int) (Math.random() * 100) % spinList.size());
    }

    /**
     * Reel 4's table holds all ten symbols, with two Bonus stops at 4 and 10.
     */
    private int spinMoveToRow4(String stopTo) {
        ArrayList<Integer> spinList = new ArrayList<Integer>();
        int rowCount = 0;

        String[] rowA = new String[20];

        rowA[0] = "Star";
        rowA[1] = "Wild";
        rowA[2] = "J";
        rowA[3] = "A";
        rowA[4] = "Bonus";
        rowA[5] = "Diamond";
        rowA[6] = "7";
        rowA[7] = "J";
        rowA[8] = "Star";
        rowA[9] = "J";
        rowA[10] = "Bonus";
        rowA[11] = "Diamond";
        rowA[12] = "K";
        rowA[13] = "Q";
        rowA[14] = "A";
        rowA[15] = "K";
        rowA[16] = "7";
        rowA[17] = "Lemon";
        rowA[18] = "K";
        rowA[19] = "Q";

        for (int i = 0; i < 20; i++) {
            if (rowA[i].equals(stopTo)) {
                spinList.add(rowCount);
            }

            rowCount++;
        }

        return spinList.get((int) (Math.random() * 100) % spinList.size());
    }

    /**
     * Reel 5's table holds all ten symbols, with Bonus stops at 0 and 17.
     */
    private int spinMoveToRow5(String stopTo) {
        ArrayList<Integer> spinList = new ArrayList<Integer>();
        int rowCount = 0;

        String[] rowA = new String[20];

        rowA[0] = "Bonus";
        rowA[1] = "A";
        rowA[2] = "Diamond";
        rowA[3] = "J";
        rowA[4] = "Lemon";
        rowA[5] = "Q";
        rowA[6] = "Star";
        rowA[7] = "K";
        rowA[8] = "Star";
        rowA[9] = "Wild";
        rowA[10] = "Lemon";
        rowA[11] = "J";
        rowA[12] = "Q";
        rowA[13] = "K";
        rowA[14] = "Diamond";
        rowA[15] = "7";
        rowA[16] = "A";
        rowA[17] = "Bonus";
        rowA[18] = "Star";
        rowA[19] = "7";

        for (int i = 0; i < 20; i++) {
            if (rowA[i].equals(stopTo)) {
                spinList.add(rowCount);
            }

            rowCount++;
        }

        return spinList.get((int) (Math.random() * 100) % spinList.size());
    }

    // Set the spin position to a certain symbol.
    private void setSpinTo(String row1, String row2, String row3, String row4, String row5) {
        if (row1.contains("diff") || row2.contains("diff") || row3.contains("diff") || row4.contains("diff") || row5.contains("diff")) {

            // removeA loses reel 1's pick, and removeB loses both reel 1's and reel 2's.
            ArrayList<String> removeA = new ArrayList<String>();
            ArrayList<String> removeB = new ArrayList<String>();

            String[] rowA = new String[8];

            rowA[0] = "A";
            rowA[1] = "K";
            rowA[2] = "Q";
            rowA[3] = "7";
            rowA[4] = "Bonus";
            rowA[5] = "Diamond";
            rowA[6] = "Lemon";
            rowA[7] = "Star";

            for (int i = 0; i < 8; i++) {
                removeA.add(rowA[i]);
                removeB.add(rowA[i]);
            }

            // (int)(random * 100) % 8 has no branch for 4, so 4 falls to J along with nothing
            // else. Reel 1 is never given Wild or Bonus, neither of which its table holds.
            int temp = ((int) (Math.random() * 100)) % 8;

            if (temp == 0) {
                row1 = "A";
            } else if (temp == 1) {
                row1 = "K";
            } else if (temp == 2) {
                row1 = "Q";
            } else if (temp == 3) {
                row1 = "7";
            } else if (temp == 5) {
                row1 = "Diamond";
            } else if (temp == 6) {
                row1 = "Lemon";
            } else if (temp == 7) {
                row1 = "Star";
            } else {
                row1 = "J";
            }

            // If row1 is J, which the list lacks, nothing is removed.
            removeA.remove(row1);
            removeB.remove(row1);

            // row2 comes from a list without row1, so it differs from reel 1.
            row2 = removeA.get((int) (Math.random() * 100) % removeA.size());

            // removeB then loses row2 as well.
            removeB.remove(row2);

            // row3 differs from both earlier picks.
            row3 = removeB.get((int) (Math.random() * 100) % removeB.size());

            // Ten outcomes, one per symbol, with 9 giving J and 8 giving Wild.
            temp = ((int) (Math.random() * 100)) % 10;

            if (temp == 0) {
                row4 = "A";
            } else if (temp == 1) {
                row4 = "K";
            } else if (temp == 2) {
                row4 = "Q";
            } else if (temp == 3) {
                row4 = "7";
            } else if (temp == 4) {
                row4 = "Bonus";
            } else if (temp == 5) {
                row4 = "Diamond";
            } else if (temp == 6) {
                row4 = "Lemon";
            } else if (temp == 7) {
                row4 = "Star";
            } else if (temp == 8) {
                row4 = "Wild";
            } else {
                row4 = "J";
            }

            temp = ((int) (Math.random() * 100)) % 10;

            if (temp == 0) {
                row5 = "A";
            } else if (temp == 1) {
                row5 = "K";
            } else if (temp == 2) {
                row5 = "Q";
            } else if (temp == 3) {
                row5 = "7";
            } else if (temp == 4) {
                row5 = "Bonus";
            } else if (temp == 5) {
                row5 = "Diamond";
            } else if (temp == 6) {
                row5 = "Lemon";
            } else if (temp == 7) {
                row5 = "Star";
            } else if (temp == 8) {
                row5 = "Wild";
            } else {
                row5 = "J";
            }
        }

        // A "random" target draws a symbol. Reel 1 uses the same eight-way draw as above and never
        // gets Wild or Bonus.
        if (row1.contains("random")) {
            int temp = ((int) (Math.random() * 100)) % 8;

            if (temp == 0) {
                row1 = "A";
            } else if (temp == 1) {
                row1 = "K";
            } else if (temp == 2) {
                row1 = "Q";
            } else if (temp == 3) {
                row1 = "7";
            } else if (temp == 5) {
                row1 = "Diamond";
            } else if (temp == 6) {
                row1 = "Lemon";
            } else if (temp == 7) {
                row1 = "Star";
            } else {
                row1 = "J";
            }
        }

        // Reels 2 to 5 use a ten-way draw that includes Wild and Bonus, each outcome taking ten of
        // the 100 values.
        if (row2.contains("random")) {
            int temp = ((int) (Math.random() * 100)) % 10;

            if (temp == 0) {
                row2 = "A";
            } else if (temp == 1) {
                row2 = "K";
            } else if (temp == 2) {
                row2 = "Q";
            } else if (temp == 3) {
                row2 = "7";
            } else if (temp == 4) {
                row2 = "Bonus";
            } else if (temp == 5) {
                row2 = "Diamond";
            } else if (temp == 6) {
                row2 = "Lemon";
            } else if (temp == 7) {
                row2 = "Star";
            } else if (temp == 8) {
                row2 = "Wild";
            } else {
                row2 = "J";
            }
        }

        if (row3.contains("random")) {
            int temp = ((int) (Math.random() * 100)) % 10;

            if (temp == 0) {
                row3 = "A";
            } else if (temp == 1) {
                row3 = "K";
            } else if (temp == 2) {
                row3 = "Q";
            } else if (temp == 3) {
                row3 = "7";
            } else if (temp == 4) {
                row3 = "Bonus";
            } else if (temp == 5) {
                row3 = "Diamond";
            } else if (temp == 6) {
                row3 = "Lemon";
            } else if (temp == 7) {
                row3 = "Star";
            } else if (temp == 8) {
                row3 = "Wild";
            } else {
                row3 = "J";
            }
        }

        if (row4.contains("random")) {
            int temp = ((int) (Math.random() * 100)) % 10;

            if (temp == 0) {
                row4 = "A";
            } else if (temp == 1) {
                row4 = "K";
            } else if (temp == 2) {
                row4 = "Q";
            } else if (temp == 3) {
                row4 = "7";
            } else if (temp == 4) {
                row4 = "Bonus";
            } else if (temp == 5) {
                row4 = "Diamond";
            } else if (temp == 6) {
                row4 = "Lemon";
            } else if (temp == 7) {
                row4 = "Star";
            } else if (temp == 8) {
                row4 = "Wild";
            } else {
                row4 = "J";
            }
        }

        if (row5.contains("random")) {
            int temp = ((int) (Math.random() * 100)) % 10;

            if (temp == 0) {
                row5 = "A";
            } else if (temp == 1) {
                row5 = "K";
            } else if (temp == 2) {
                row5 = "Q";
            } else if (temp == 3) {
                row5 = "7";
            } else if (temp == 4) {
                row5 = "Bonus";
            } else if (temp == 5) {
                row5 = "Diamond";
            } else if (temp == 6) {
                row5 = "Lemon";
            } else if (temp == 7) {
                row5 = "Star";
            } else if (temp == 8) {
                row5 = "Wild";
            } else {
                row5 = "J";
            }
        }

        // Steps for each reel: 20 - rowPostion plus finalRow + 1, stored times 10. spin() then
        // adds the steps to rowPostion and subtracts 20, which leaves the new stop at finalRow +
        // 1, so checkIfWon's middle index is finalRow. For example, stop 6 and target 12 give 14 +
        // 12 + 1 = 27 steps, and 6 + 27 - 20 = 13.
        moveRowCounter[0] = 0;
        moveRowAmount[0] = 0;
        int currentRow = 20 - rowPostion[0];
        // A random index on reel 1's table that holds the chosen symbol.
        int finalRow = spinMoveToRow1(row1);
        // The step count is always 1 to 39, so the amount is 10 to 390.
        moveRowAmount[0] = (currentRow + finalRow + 1) * 10;

        moveRowCounter[1] = 0;
        moveRowAmount[1] = 0;
        currentRow = 20 - rowPostion[1];
        finalRow = spinMoveToRow2(row2);
        moveRowAmount[1] = (currentRow + finalRow + 1) * 10;

        moveRowCounter[2] = 0;
        moveRowAmount[2] = 0;
        currentRow = 20 - rowPostion[2];
        finalRow = spinMoveToRow3(row3);
        moveRowAmount[2] = (currentRow + finalRow + 1) * 10;

        moveRowCounter[3] = 0;
        moveRowAmount[3] = 0;
        currentRow = 20 - rowPostion[3];
        finalRow = spinMoveToRow4(row4);
        moveRowAmount[3] = (currentRow + finalRow + 1) * 10;

        moveRowCounter[4] = 0;
        moveRowAmount[4] = 0;
        currentRow = 20 - rowPostion[4];
        finalRow = spinMoveToRow5(row5);
        // Reel 5 is handled like the others; moveRow then adds 80 stagger ticks on top of its
        // steps.
        moveRowAmount[4] = (currentRow + finalRow + 1) * 10;
    }

    /**
     * Shows progress within the current level. The level formula gives a fraction whose two
     * decimal digits pick one of ten bar images, and lblAlert3 gets the XP still needed for the
     * next level.
     */
    private void sortLevelBar() {
        int currentExp = SharedPref.getIntValue("exp", 0);
        int expPosition = 0;
        // Level = (sqrt(100 * exp + 625) + 25) / 50. It is 1 at 0 XP and reaches whole level n at
        // 25 * n * (n - 1) XP, which is 50 for level 2 and 150 for level 3.
        float level = (((float) Math.sqrt((currentExp * 100) + 625)) + 25) / 50;
        // Locale.ENGLISH keeps '.' as the separator the loop below looks for. For example, 60 XP
        // gives 2.1279, formatted as "2.13".
        String levelText = String.format(Locale.ENGLISH, "%.2f", level);

        for (int i = 0; i < levelText.length(); i++) {
            if (levelText.charAt(i) == '.') {
                // The digits after the dot become expPosition, for example 13.
                expPosition = Integer.valueOf(levelText.substring(i + 1));
                break;
            }
        }

        String levelString = "full";
        // The tens digit of the hundredths picks the image: 0 to 9 gives level_1, 13 gives
        // level_2, and 90 and up keep "full".
        if (expPosition < 10) {
            levelString = "1";
        } else if (expPosition < 20) {
            levelString = "2";
        } else if (expPosition < 30) {
            levelString = "3";
        } else if (expPosition < 40) {
            levelString = "4";
        } else if (expPosition < 50) {
            levelString = "5";
        } else if (expPosition < 60) {
            levelString = "6";
        } else if (expPosition < 70) {
            levelString = "7";
        } else if (expPosition < 80) {
            levelString = "8";
        } else if (expPosition < 90) {
            levelString = "9";
        }

        // The bar image is built from the chosen suffix.
        CCSprite tempFill = CCSprite.sprite(String.format("level_%s@2x.png", levelString));

        showLevel.setTexture(tempFill.getTexture());

        // The next level is the whole level plus one.
        int nextLevel = (int) Math.floor(level) + 1;
        // The same 25 * n * (n - 1) threshold: at 60 XP the next level is 3, which needs 150, so
        // the text reads 90 XP for Next Level.
        int nextLevelExp = ((nextLevel * 25) * nextLevel) - ((nextLevel * 25));

        lblAlert3.setString(String.format("%d XP for Next Level", nextLevelExp - currentExp));
    }

    /**
     * Returns the whole level for an XP total, the floor of the same formula: 49 XP gives level 1
     * and 50 gives level 2.
     */
    private String returnLevel(int curExp) {
        return String.format("%d", (int) Math.floor((((float) Math.sqrt((curExp * 100) + 625)) + 25) / 50));
    }

    /**
     * Returns the two hundredths digits of the fractional level as text, for example "13" for 60
     * XP.
     */
    private String returnExp(int curExp) {
        String getFloatLevel = String.format(Locale.ENGLISH, "%.2f", (((float) Math.sqrt((curExp * 100) + 625)) + 25) / 50);

        // split takes a regular expression, so the dot is escaped.
        String[] getDecimal = getFloatLevel.split("\\.");

        return getDecimal[1];
    }

	/**
	 * Sets the active line count. It saves the count, dims every line button in both sets, lights
	 * buttons 1 to toSort, updates the Lines label and recomputes the Max Bet figure. Both sets
	 * are updated so that whichever pair init made visible is right.
	 */
	private void sortLines(int toSort) {
		linesToSpin = toSort;
		
		// The count is saved before calBet, which reads the stored value rather than linesToSpin.
		SharedPref.putValue("optionLines", linesToSpin);
		

		// Opacity 100 of 255 marks an inactive line.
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
		
		// In the 30-line set, counts above 20 also light buttons 21 to 30.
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
		
		// The Lines label follows the count directly.
		optionLines.setString(String.format("%d",linesToSpin));
		
		// Max Bet becomes the stored bet times this line count.
		calBet();
	}

	/**
	 * Starts one spin if the reels are idle and the coins cover bet times lines. It charges the
	 * cost, updates the stored bet and spin totals, clears the previous win display, picks the
	 * target stops and advances rowPostion to them, then starts moveRow.
	 */
	private void spin() {
		// The level-up popup and pay table close on every spin attempt; the string sender is
		// ignored.
		hideLevel("");
		hidePayTable("");
		
		// An open auto-spin panel closes and its label returns to "Auto Spin".
		if (autoSpinStatusMenu) {
			viewAutoSpinMenu.setPosition(winSize.width, winSize.height);
			autoSpinStatusMenu=false;
			lblAutoSpin.setString("Auto Spin");
		}

		// play is false while moveRow is stepping, so spin attempts during a spin do nothing.
		if (play) {
			int coins=0,cost=0,coinsAfter=0;
			coins=SharedPref.getIntValue("coins", 0);
			
			cost=betAmount;
			// For example, a bet of 5 on 20 lines costs 100 coins.
			cost=cost*linesToSpin;
			
			// A negative balance opens the more-coins popup without charging anything.
			if (coins<0) {
				viewMoreCoins.setPosition(0,0);
				autoSpinAmountCounter=0;
			} else {
				coinsAfter = coins - cost;
				
				// Too few coins opens the more-coins popup and zeroes the auto-spin counter.
				// autoSpinTimer then drops it below zero and resets it, and its next tick stops
				// the timer.
				if (coinsAfter<0) {
					viewMoreCoins.setPosition(0,0);
					autoSpinAmountCounter=0;
				} else {
						
					// Controls are disabled until checkIfWon turns them back on.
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
					
					// The cost is taken before the reels move.
					SharedPref.putValue("coins", coinsAfter);
					displayCoins.setString(String.format("%d", coinsAfter));
					
					int betAfter=0,wonLast=0;
					
					// Running totals of coins staked and spins played. Together with "won", the
					// stake total steers the spin choice below.
					betAfter=SharedPref.getIntValue("bet", 0);						
					betAfter=betAfter+cost;
					SharedPref.putValue("bet", betAfter);
					
					int spins=SharedPref.getIntValue("spins", 0);										
					SharedPref.putValue("spins", ++spins);


					// The total won before this spin, compared with the stake total.
					wonLast=SharedPref.getIntValue("won", 0);
					
					
					
					// The previous win's boxes, popups, won label, line list and line image are
					// cleared.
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
					// nudgeCounter is reset at the start of each spin.
					nudgeCounter=0;
					
					optionWon.setString("0");
					showWinItemsCounter=1;
					showWinData.clear();
					
					CCSprite imgShowWin = CCSprite.sprite("null.png");
					showWin.setTexture(imgShowWin.getTexture());
					
					holdStatus=false;
					nudgeStatus=false;
					
					// The win-line cycle from the last spin stops.
					if (showWinStatus) {
						unschedule("addShowWinLines");
						showWinStatus=false;
					}
					
					// Coins still falling from the last win are hidden and their timer stopped.
					if (handleDropCoinsStatus) {
						unschedule("handleDropCoins");
						handleDropCoinsStatus=false;
						for (int i=0; i<9; i++) {
							m_arrMoveCoin.get(i).setVisible(false);
						}
						
					}
					
					
					int winCheck=0;
					// (int)(random * 100) % 10 gives each of 0 to 9 exactly ten of the 100 values,
					// so winCheck is 3 one time in ten.
					winCheck = (int)(Math.random() * 100) % 10;	
					
					// while total winnings exceed 90% of total bets, mostly force a losing spin
					if (wonLast>(betAfter*0.9f)) {
				     	// For example, with 1000 staked and 950 won, 950 exceeds 900, so nine
				     	// spins in ten use "diff", whose middle row cannot form a paying run, and
				     	// one in ten is drawn freely.
				     	if (winCheck==3) {
				     		setSpinTo("random", "random", "random", "random","random");
				     	} else {
				     		// "diff" shapes only the middle row; the rows above and below follow
				     		// from the tables and can still pay.
				     		setSpinTo("diff", "diff", "diff", "diff","diff");
				     	}
				    } else {
				    	// At or below 90% every reel is drawn freely.
				    	setSpinTo("random", "random", "random", "random","random");
				    }
				

					nudgeStatus=false;
					holdStatus=false;
					
					int newPos=0,roll=0;
					// rowPostion moves to the final stops now, before any animation. Subtracting
					// 20 once keeps it in 1 to 20, because the sum is always 21 to 40.
					for (roll=0; roll<MAX_SLOTCOUNT; roll++) {
						newPos=moveRowAmount[roll];
						newPos=newPos/10;
						rowPostion[roll]=rowPostion[roll]+newPos;
						if (rowPostion[roll]>20) {rowPostion[roll]=rowPostion[roll]-20;}
					}
					
					// moveRow runs about every frame, then stops itself and calls checkIfWon.
					schedule("moveRow", 0.005f);
				}	
			}
		}		
	}

	/**
	 * Each tick with spins left starts one spin and then counts down. The labels show the
	 * remaining count. A zero count stops the timer and restores the default
	 * prompt.
	 */
	public void autoSpinTimer(float dt) {
		// A zero counter ends the run: the timer stops and the prompts and button labels return to
		// their defaults.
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
			// While spins remain, both buttons read "Stop", which the button handlers treat as a
			// request to end the run.
			lblAutoSpin.setString("Stop");
			lblSpin.setString("Stop");
			
			// spin() may do nothing if the reels are still moving or the coins run short; the
			// counter is decremented either way.
			spin();
			
			autoSpinAmountCounter--;
			defaultMessages=false;
			// The remaining count is written into all three alert labels, so whichever one
			// changeLbl shows carries it.
			if (autoSpinAmountCounter==1) {
				lblAlert1.setString( String.format("%d Spin Remaining", autoSpinAmountCounter) );
				lblAlert2.setString( String.format("%d Spin Remaining", autoSpinAmountCounter) );
				lblAlert3.setString( String.format("%d Spin Remaining", autoSpinAmountCounter) );
			} else if (autoSpinAmountCounter==0) {
				lblAlert1.setString("Tap Spin to Play");
				lblAlert2.setString("Tap Spin to Play");
				lblAlert3.setString("Tap Spin to Play");

			} else if (autoSpinAmountCounter<0) {
				// This is reached when spin() zeroed the counter for lack of coins. The decrement
				// made it -1, and this resets it to 0, so the next tick stops the timer.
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
	 * Shows bet times lines as the Max Bet figure, read from the stored values, so callers save
	 * the new bet or line count first. For example, a bet of 5 on 20 lines shows 100.
	 */
	private void calBet() {
		int lines=0,bet=0;
		lines=SharedPref.getIntValue("optionLines", 0);			
		bet=SharedPref.getIntValue("optionBet", 0);											
								
		optionMaxBet.setString( String.format("%d", bet*lines) );				
	}	

	/**
	 * Stops the auto-spin and win-line timers when the screen goes away.
	 */
	private void cleanUpOnClose() {		
		// Auto spin does not carry over onto another screen.
		if (autoSpinStatus) {
			unschedule("autoSpinTimer");
			autoSpinStatus=false;
		}		
		// The win-line cycle stops with the screen.
		if (showWinStatus) {
			unschedule("addShowWinLines");
			showWinStatus=false;
		}
		// A win still being counted up is paid in full, since leaving ends its timer.
		while (addWinStatus) {
			addWinCoins(0);
		}
	}
	
	/**
	 * Counts a win into the stored totals one coin per call. Each tick adds one to "won" and
	 * "coins" and refreshes the display until coinsAdd equals currentWinCoins; then it plays the
	 * coin sound, unschedules itself and clears the queue. cleanUpOnClose calls it in a loop to
	 * finish at once.
	 */
	public void addWinCoins(float dt){
		// With currentWinCoins at 30, the 31st call finds coinsAdd at 30 and stops.
		if (coinsAdd==currentWinCoins) {
			unschedule("addWinCoins");
			
			if (SharedPref.getBooleanValue("sound", false)) {
				SoundManager.sharedSoundManager().playEffect(R.raw.coindrop);
			}
			
			// Clearing these lets manageWin start a fresh count-up on the next win.
			currentWinCoins=0;
			addWinStatus=false;
		} else {			
				int temp=0;
				
				// "won" and "coins" are re-read and written every tick, so other writers between
				// ticks are kept.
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
	 * Runs every 2 seconds and shows one alert label at a time through opacity. State 0 shows
	 * lblAlert1. State 1 shows lblAlert2, refilled with a random tip while defaultMessages is set.
	 * State 2 shows lblAlert3, the XP-to-next-level text, and then the cycle returns to 0.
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
			// % 5 over 0 to 99 gives each tip 20 of the 100 values.
			rNum = (int)(Math.random() * 100) % 5;			
			// During auto spin defaultMessages is false, so lblAlert2 keeps the remaining-spin
			// text.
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
	 * Returns 1 to max. (int)(random * 100) is 0 to 99, so a max above 100 still tops out at 100:
	 * giveRandom(255) gives 1 to 100. For a max of 3 the value 1 gets 34 of the 100 outcomes.
	 */
	private int giveRandom(int max) {
		return 1+(int)(Math.random() * 100) % max;
	}
	
	/**
	 * Picks one of three coin images, with move_coin_left taking 34 of 100 outcomes and the other
	 * two 33 each.
	 */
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
	
	/**
	 * Runs every frame while a win animation shows. Each coin falls by its own step. Once it
	 * passes 1% of the screen height below the bottom, it comes back 5 to 75 pixels above the top
	 * with a new step, opacity and image, keeping its x.
	 */
	public void handleDropCoins(float dt){
		int dropTo=0;
		// The threshold is negative; on an 800-pixel-high screen it is -8.
		dropTo=(int)(-winSize.height*0.01f);
		
		CCSprite tempSprite;
		for (int i=0; i<9; i++) {
				tempSprite = m_arrMoveCoin.get(i);
				if (tempSprite.getPosition().y<dropTo) {
					// The new fall step is 11, 21, 31 or 41 pixels per tick.
					moveCoinBy[i]=(giveRandom(4)*10)+1; //random between 11 to 41
					// Opacity comes out 1 to 100 of 255, since giveRandom never exceeds 100.
					tempSprite.setOpacity(giveRandom(255));
					// giveRandom(15) * 5 places the coin 5 to 75 pixels above the top edge.
					tempSprite.setPosition(tempSprite.getPosition().x, winSize.height+(giveRandom(15)*5));
					
					// A new sprite is made only to borrow its texture.
					CCSprite tempCoin = CCSprite.sprite( randomCoinImg() );					
					tempSprite.setTexture(tempCoin.getTexture());
				}				
				// Every coin moves down by its step each tick, including the one just sent back to
				// the top.
				tempSprite.setPosition(tempSprite.getPosition().x, tempSprite.getPosition().y-moveCoinBy[i]);
		}		
	}	
	
	/**
	 * Runs on every onEnter, including a return from a pushed CoinsView or bonus scene, so the
	 * coin label shows any coins stored in the meantime.
	 */
	void viewWillAppear() {	
		
		prizeShuffleCounter=0;

		// The coin count is re-read from storage rather than kept from the last spin.
		displayCoins.setString(String.format("%d", SharedPref.getIntValue("coins", 0)));
						
	}
	
	/**
	 * Called from onExit, before the layer leaves.
	 */
	void viewWillDisappear() {
		cleanUpOnClose();
	}

	/**
	 * super.onEnter runs first, then the coin refresh.
	 */
	@Override
	public void onEnter() {
		super.onEnter();
		viewWillAppear();
	}

	/**
	 * cocos2d calls onExit when this layer leaves the stage, including when pushScene covers it,
	 * so auto spin stops and any count-up is paid before a bonus or coin screen opens.
	 */
	@Override
	public void onExit() {
		viewWillDisappear();
		super.onExit();
	}

	/**
	 * Handler for every line button. The sender's tag is the line number, which becomes the active
	 * line count. It stops and clears any win-line display, then shows the preview image for that
	 * count, "30_bundle_N" or "bundle_N".
	 */
	public void changeLines(Object sender){
		// A running win-line cycle would overwrite the preview, so it stops first.
		if(showWinStatus){	
			this.unschedule("addShowWinLines");	
			showWinStatus = false;
		}
		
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
		
		// The tag set at creation equals the button's line number.
		CCMenuItem temp = (CCMenuItem) sender;
		sortLines(temp.getTag());
		
		// Only a game_lines value of 30 picks the 30-line preview art.
		if(SharedPref.getIntValue("game_lines", 0) == 30){
			CCSprite options = CCSprite.sprite(String.format("30_bundle_%d@2x.png",  temp.getTag()));
			showWin.setTexture(options.getTexture());	
		
		}else{
			CCSprite options = CCSprite.sprite(String.format("bundle_%d@2x.png",  temp.getTag()));
			showWin.setTexture(options.getTexture());	
		
		}
	}

	/**
	 * Cycles the line bet 1, 2, 5, 10, 25, 50 and back to 1; any other stored value, 0 included,
	 * becomes 0. The new value is saved, shown and copied to betAmount.
	 */
	public void changeBet(Object sender){


		int currentBet = SharedPref.getIntValue("optionBet", 0) ;
		// This starting value is always replaced by one of the branches below.
		int newBet = 50;
		if(currentBet == 1){
			newBet = 2;
		}
		else if(currentBet == 2){
			newBet = 5;
		}
		else if(currentBet == 5){
			newBet = 10;
		}
		else if(currentBet == 10){
			newBet = 25;
		}
		else if(currentBet == 25){
			newBet = 50;
		}
		else if(currentBet == 50){
			newBet = 1;
		}
		else{
			// A value outside the cycle maps to 0, and 0 maps to 0 again on the next tap.
			newBet = 0;
		}
		optionBet.setString(String.format("%d", newBet));
		// The bet is saved before calBet, which reads it from storage.
		SharedPref.putValue("optionBet", newBet);
	
		// betAmount is what spin() charges and checkIfWon multiplies by.
		this.betAmount = newBet;
		calBet();
	}

	/**
	 * When an auto spin is running this button reads "Stop", so a tap here ends the run by zeroing
	 * the counter, stopping its timer and restoring both labels instead of spinning.
	 */
	public void spin(Object sender){
		
		// The "Stop" text is the sign that an auto-spin run is active.
		if(lblSpin.getString().contains("Stop")){
			autoSpinAmountCounter = 0;
			lblAutoSpin.setString("Auto Spin");
			lblSpin.setString("Spin!");
			autoSpinTimer(0);
		}else{
     	// A set spinSafe swallows one tap: it is cleared and no spin starts.
     	if(spinSafe){
     		spinSafe = false;
     	}else{
        spin();
     	}
     }
	}

	/**
	 * Handler for the Auto Spin button. During a run the label reads "Stop" and a tap ends the
	 * run. Otherwise a tap opens or closes the count panel, which moves between its open spot and
	 * one screen height above, and the label reads "Close" while the panel is open.
	 */
	public void autoSpin(Object sender){
		// autoSpinTimer with a zero counter unschedules itself and restores the prompts.
		if(lblAutoSpin.getString().contains("Stop")){
			autoSpinAmountCounter = 0;
			lblAutoSpin.setString("Auto Spin");
			lblSpin.setString("Spin!");
			autoSpinTimer(0);
		}else{
			// The panel is open, so this tap closes it.
			if(autoSpinStatusMenu){
				viewAutoSpinMenu.setPosition(autoSpinMenuPosX, autoSpinMenuPosY + winSize.height);
				autoSpinStatusMenu = false;
				lblAutoSpin.setString("Auto Spin");
			}else{
				// The panel opens at the reel window over the left line buttons.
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

		// A tap while a run is active only stops it.
		if(autoSpinStatus){
			this.unschedule("autoSpinTimer");
			autoSpinStatus = false;
			autoSpinAmountCounter = 0;
		}else{
			if(kautoSpinOverride){
				// The override queues 50000 spins regardless of which button was pressed.
				autoSpinAmountCounter = 50000;
				autoSpin("");
				schedule("autoSpinTimer", 3.4f);
				autoSpinStatus = true;
				lblAutoSpin.setString("Stop");
				lblSpin.setString("Stop");
					
			}else{
				
					CCMenuItem temp = (CCMenuItem) sender;
			
						// The pressed button's tag is the spin count: 5, 10, 20 or 40.
						autoSpinAmountCounter = temp.getTag();
						
				
				// This runs while the panel is open and its label reads "Close", so autoSpin takes
				// the close branch. The labels switch to "Stop" only afterwards, because autoSpin
				// would treat "Stop" as a request to end the run.
				autoSpin("");
				// The first spin comes 3.4 seconds after the tap and the rest every 3.4 seconds. A
				// tick that arrives while the reels still move calls spin() to no effect.
				schedule("autoSpinTimer", 3.4f);
				autoSpinStatus = true;
				lblAutoSpin.setString("Stop");
				lblSpin.setString("Stop");
			}
		}
		// A failure in the activity call is logged and does not undo the auto spin set up above.
		try{
			((VegasSlotsActivity) CCDirector.sharedDirector().getActivity()).loadAudioLeadboldAd(); 
		}catch(Exception ex){
			Log.e("TAG","Error AutoSpin LeadBold Audio", ex);
		}
	    
    } 

	 /**
	  * Flips the stored sound flag; every sound effect call checks it before playing.
	  */
	 public void sound(Object sender){ 	  

	     	 // The toggle's index is set from the new flag: 0 for on, 1 for off.
	     	 if(SharedPref.getBooleanValue("sound", false)){
	     		SharedPref.putValue("sound", false);
	     		m_btnSound.setSelectedIndex(1);
	     	 }else{
	     		SharedPref.putValue("sound", true);
	     		m_btnSound.setSelectedIndex(0);
	     	 }
	}

	  /**
	   * Handler for the Lines button. It raises the active line count by one and wraps to 1 after
	   * the game maximum: in a 20-line game, 20 goes to 1 and 7 to 8. The win boxes are cleared
	   * and the line cycle stopped first, then the preview image for the new count is shown.
	   */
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
	     
		// The win-line cycle stops so that it cannot redraw the boxes.
		if(showWinStatus){	
			this.unschedule("addShowWinLines");	
			showWinStatus = false;
		}
	     
	     int lineCounter = SharedPref.getIntValue("optionLines", 0);
	     // Only an exact match with the maximum wraps to 1.
	     if(lineCounter == SharedPref.getIntValue("game_lines", 0)){
	    	 lineCounter = 1;
	     }
	    else{
	    	 lineCounter +=1;
	     }
	    // sortLines saves the count, relights the buttons and updates the Max Bet figure.
	    sortLines(lineCounter);
	    
	    
	
		if(SharedPref.getIntValue("game_lines", 0) == 30){
			CCSprite options = CCSprite.sprite(String.format("30_bundle_%d@2x.png", lineCounter));
			showWin.setTexture(options.getTexture());	
		}else{
			CCSprite options = CCSprite.sprite(String.format("bundle_%d@2x.png", lineCounter));
			showWin.setTexture(options.getTexture());	
		}
	 }

	/**
	 * Handler for the Max Bet button. It sets the lines to the game's maximum and spins through
	 * spin(Object), so while auto spin shows "Stop" the tap ends the run instead of spinning.
	 */
	public void maxBex(Object sender){
		
		// The line count is raised to the maximum even when the spin below does not start.
		sortLines(SharedPref.getIntValue("game_lines", 0));
		spin("");
	}

	/**
	 * Opens the same coin screen as the buy button.
	 */
	public void showFreeCoins(Object sender){
		coinsView(sender);
	}

	public void spinWheel(Object sender){

	}

	/**
	 * Delegates to the hosting VegasSlotsActivity, reached through the director.
	 */
	public void showFreeGames(Object sender){
		((VegasSlotsActivity) CCDirector.sharedDirector().getActivity()).freeGames();
	}

	/**
	 * Delegates to the hosting VegasSlotsActivity in the same way.
	 */
	public void showMoreGames(Object sender){
		((VegasSlotsActivity) CCDirector.sharedDirector().getActivity()).moreGames();
	}

	/**
	 * The pay table is shown by moving it to the origin, at z 100 above everything.
	 */
	public void showPayTable(Object sender){
		viewPayTable.setPosition(0,0);
	}
	/**
	 * spin() also calls this with a string sender, so the sender is not used.
	 */
	public void hidePayTable(Object sender){
		viewPayTable.setPosition(winSize.width, winSize.height);
	}

	/**
	 * Called by the popup's close button and by every spin() attempt.
	 */
	public void hideLevel(Object sender){	
		viewLevelUp.setPosition(winSize.width, winSize.height);
	}

	/**
	 * Later and the close button of the more-coins popup both use this.
	 */
	public void hideCoinPopup(Object sender){
		viewMoreCoins.setPosition(winSize.width, winSize.height);
	}

	public void hideFacebook(Object sender){

	}

	/**
	 * Replaces this layer with a new main menu through Macros.REPLACE_LAYER.
	 */
	public void home(Object sender){
		Macros.REPLACE_LAYER(this, new MainMenuLayer());
	}

	public void registerFacebook(){
	
	}


	public void downloadFacebookFriends(){
	 
	}
	
	

	/**
	 * Empty; the Max Bet button is wired to maxBex instead.
	 */
	public void maxBet(Object sender){

	}

    /**
     * Pushes CoinsView in a new scene over this one. When it is popped, onEnter refreshes the coin
     * count.
     */
    public void coinsView(Object view){
		CCScene scene = CCScene.node();
		CCLayer mainLayer = new CoinsView();
		scene.addChild(mainLayer);	
		CCDirector.sharedDirector().pushScene(scene);
	}




    /**
     * Delegates to registerFacebook, whose body is empty, so a call here has no effect.
     */
    public void registerWithFacebook(Object sender){
    	
    	registerFacebook();
	}

	public void playAgain(Object sender){

	}

	public void play(Object sender){

	}
}
