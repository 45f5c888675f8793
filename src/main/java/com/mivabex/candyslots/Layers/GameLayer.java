package com.mivabex.candyslots.Layers;

import java.util.ArrayList;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class GameLayer extends CCLayer {

    private CCColorLayer m_LayerBottomBar, viewPayTable, viewMoreCoins, viewBonusWin, viewLevelUp, viewBigWin,
    viewAutoSpinMenu, lines_30_right, lines_30_left, lines_20_left, lines_20_right, viewMain;
    private CCColorLayer viewMoveCoin;
    private CCSprite moveCoin1,moveCoin2,moveCoin3,moveCoin4,moveCoin5,moveCoin6,moveCoin7,moveCoin8,moveCoin9;
    private CCSprite imgA,imgK,imgQ,imgJ,img7,imgStar,imgDiamond,imgLemon,imgBonus,imgWild,winBox1,winBox2,winBox3,winBox4,winBox5,winBox6,winBox7,winBox8,winBox9,winBox10,winBox11,winBox12,winBox13,winBox14,winBox15, showWin;
    private CCSprite showLevel;
    private CCLabel lblWon, lblBet, lblLines, lblAlert1, lblAlert2, lblAlert3, lblMaxBet,lblSpin,lblAutoSpin;
    private CCLabel optionWon, optionBet, optionLines, optionMaxBet, optionLvl,optionXP,displayCoins;
    CCLabel lblLevelUp1,lblLevelUp2,lblLevelUpLevel;
    CCMenuItemImage line1,line2,line3,line4,line5;
    CCMenuItemImage line10,line11,line12,line13,line14,line15,line16;
    CCMenuItemImage line30_1,line30_2,line30_3,line30_4,line30_5,line30_6,line30_7,line30_8,line30_9,line30_10,line30_11,line30_12,line30_13,line30_14,line30_15,line30_16,line30_17,line30_18,line30_19,line30_20;
    CCMenuItemImage line30_21,line30_22,line30_23,line30_24,line30_25,line30_26,line30_27,line30_28,line30_29,line30_30;
    CCMenuItemImage line17,line18,line19,line20,line6,line7,line8,line9;
    private CCMenuItemToggle m_btnSound;
    private CCMenuItemImage btnHome,btnBuyCoins,btnLines,btnBet,btnBetMax,btnWon;

    private CGSize winSize;

    private CCSprite m_sprLogo;
    private CCSprite m_sprMenuTop;

    ArrayList<CCColorLayer> m_arrSlot1,m_arrSlot2;
    private CCColorLayer slot1Set1,slot1Set2,slot2Set1,slot2Set2,slot3Set1,slot3Set2,slot4Set1,slot4Set2,slot5Set1,slot5Set2;


    /**
     * MAX_SLOTCOUNT sizes the per-reel arrays below, with one entry for each of the five reels.
     */
    public final int MAX_SLOTCOUNT = 5;
    public boolean kFacebook = false;
    public boolean kBonus = true;
    public boolean kautoSpinOverride=false;

    /**
     * These four arrays are indexed by reel number, 0 to MAX_SLOTCOUNT - 1.
     */
    int[] moveRowAmount = new int[MAX_SLOTCOUNT];
    int[] moveRowCounter = new int[MAX_SLOTCOUNT];
    int[] rowPostion = new int[MAX_SLOTCOUNT];
    boolean[] finished = new boolean[MAX_SLOTCOUNT];


    private ArrayList<CCSprite> m_arrMoveCoin;
    private ArrayList<String> showWinData;
    int showWinItems,showWinItemsCounter,autoSpinAmountCounter,lblCounter,coinsAdd,currentWinCoins, winPostion = 0,totalWinAmount,nudgeCounter,prizeShuffleCounter,wonCounter;
    // random step for each of the nine moving coins
    int[] moveCoinBy = new int[9];

    boolean autoSpinStatus,winFlashStatus,bonusDoubleStatus,endNudgeStatus,spinSafe,showWinStatus,addWinStatus=false,chestWinStatus,won,autoSpinStatusMenu,advertStatus;
    boolean holdStatus,holdStatus1,holdStatus2,holdStatus3,holdStatus4,holdStatus5,nudgeStatus=false,nudgeLastTime=false,defaultMessages=false,cheatInfo=false,cheatStatus=false;
    boolean holdPressed1,holdPressed2,holdPressed3,holdPressed4,holdPressed5,play=false,handleDropCoinsStatus=false;

    float autoSpinMenuPosX,autoSpinMenuPosY,gameViewPosY;
    int holdCounter=0;

    int betAmount,linesToSpin,chestWin;


    //=================================UI SECTION
    public GameLayer() {
        super();
        winSize = CCDirector.sharedDirector().winSize();
        // The UI is built before init(), so every sprite and label field exists by the time init()
        // runs.
        creatUI();
        init();
    }

    void creatUI() {
        // creatBasicUI runs first because it sets winSize and adds the background at z 0, which
        // the other views are layered above.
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

    void creatBasicUI(){
        //background color
        winSize = CCDirector.sharedDirector().winSize();
        // Alpha 100 out of 255 leaves the background partly transparent.
        CCColorLayer bgColor = CCColorLayer.node(
                ccColor4B.ccc4(166, 174, 177, 100),
                winSize.width, winSize.height);
        bgColor.setPosition(0, 0);
        addChild(bgColor, 0);

        creatTopBar();
        creatBottomBar();
    }
    void creatMoveCoin(){
        // transparent layer holding the moving coins
        viewMoveCoin = CCColorLayer.node(
                ccColor4B.ccc4(0, 0, 0, 0),
                winSize.width, winSize.height);

        // Coins are added in order 1 to 9, so list index i is coin i + 1. That index pairs the
        // coin with moveCoinBy[i].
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

        // The first two coins are drawn full size and the rest at about half. The different sizes
        // suggest depth, with larger coins nearer.
        moveCoin1.setScale(1.0f);
        moveCoin2.setScale(1.0f);
        moveCoin3.setScale(0.5f);
        moveCoin4.setScale(0.5f);
        moveCoin5.setScale(0.5f);
        moveCoin6.setScale(0.5f);
        moveCoin7.setScale(0.5f);
        moveCoin8.setScale(0.56f);
        moveCoin9.setScale(0.56f);

        // Each coin starts at a different height, from 1.1 down to 0.3 of the screen, and a
        // different x. This staggers them so they do not move in step. The first coin starts above
        // the top edge.
        moveCoin1.setPosition(winSize.width*.3f, winSize.height*1.1f);
        moveCoin2.setPosition(winSize.width*.82f, winSize.height*1.0f);
        moveCoin3.setPosition(winSize.width*.2f, winSize.height*0.9f);
        moveCoin4.setPosition(winSize.width*.45f, winSize.height*0.8f);
        moveCoin5.setPosition(winSize.width*.63f, winSize.height*.7f);
        moveCoin6.setPosition(winSize.width*.7f, winSize.height*.6f);
        moveCoin7.setPosition(winSize.width*.92f, winSize.height*.5f);
        moveCoin8.setPosition(winSize.width*.1f, winSize.height*.4f);
        moveCoin9.setPosition(winSize.width*.55f, winSize.height*.3f);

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

        // Each step is a multiple of ten plus one. For example, a draw of 2 gives a step of 21.
        // The loop runs over moveCoinBy.length, so it must stay equal to the number of coins in
        // m_arrMoveCoin.
        for (int i = 0; i < moveCoinBy.length; i++) {
            moveCoinBy[i] = giveRandom(4) * 10 + 1;
        }

        addChild(viewMoveCoin, 1);
        // Placing the layer at (width, height) puts its origin at the top-right corner, which
        // moves every coin off screen. They stay hidden until the layer is moved back.
        viewMoveCoin.setPosition(winSize.width,winSize.height);
    }

    void creatBottomBar() {
        // create the node
        m_LayerBottomBar = CCColorLayer.node(ccColor4B.ccc4(166, 166, 166, 0),
                CCDirector.sharedDirector().winSize().width,
                CCDirector.sharedDirector().winSize().height * 0.25f);

        // Set the default position
        m_LayerBottomBar.setPosition(0, 0);

        // create the background sprite
        final CCSprite bgBottom = CCSprite.sprite("menu_bottom@2x.png");
        bgBottom.setAnchorPoint(0, 0);
        bgBottom.setPosition(0,0);
        // add to node
        m_LayerBottomBar.addChild(bgBottom, 0);

        // ---------------------------------
        // --- Create the button handler ---
        // ---------------------------------
        // get more games menu
        final CCMenuItemImage btnmoreGames  = CCMenuItemImage.item("buttonPayTable@2x.png", "buttonPayTable@2x.png", this, "showMoreGames");
        btnmoreGames.setPosition(winSize.width * 0.17f, winSize.height * 0.06f);
        // The stretch changes only the button image. Its label below is placed at the same point
        // and is not scaled, so both must be moved together.
        btnmoreGames.setScaleX(2.0f);
        btnmoreGames.setScaleY(1.6f);

        // create text
        CCLabel imgLabel = CCLabel.makeLabel("More Games!", "Helvetica", 30);
        imgLabel.setPosition(winSize.width * 0.17f, winSize.height * 0.06f);
        // add text to the bottom bar
        m_LayerBottomBar.addChild(imgLabel, 2);

        // Free apps menu
        final CCMenuItemImage btnFreeGame  = CCMenuItemImage.item("buttonPayTable@2x.png", "buttonPayTable@2x.png", this, "showFreeGames");
        btnFreeGame.setPosition(winSize.width * 0.5f, winSize.height * 0.06f);
        btnFreeGame.setScaleX(2.0f);
        btnFreeGame.setScaleY(1.6f);

        imgLabel = CCLabel.makeLabel("Free Game!", "Helvetica", 30);
        imgLabel.setPosition(winSize.width * 0.5f, winSize.height * 0.06f);
        m_LayerBottomBar.addChild(imgLabel, 2);

        // This button uses the same selector as the Free Game button.
        final CCMenuItemImage btnTopGame  = CCMenuItemImage.item("buttonPayTable@2x.png", "buttonPayTable@2x.png", this, "showFreeGames");
        btnTopGame.setPosition(winSize.width * 0.83f, winSize.height * 0.06f);
        btnTopGame.setScaleX(2.0f);
        btnTopGame.setScaleY(1.6f);

        imgLabel = CCLabel.makeLabel("Top Played Games!", "Helvetica", 30);
        imgLabel.setPosition(winSize.width * 0.83f, winSize.height * 0.06f);
        m_LayerBottomBar.addChild(imgLabel, 2);
        // Pay table menu
        final CCMenuItemImage btnTable  = CCMenuItemImage.item("buttonPayTable@2x.png", "buttonPayTable@2x.png", this, "showPayTable");
        btnTable.setPosition(winSize.width * 0.09f, winSize.height * 0.16f);

        imgLabel = CCLabel.makeLabel("Pay Table", "Helvetica", 20);
        imgLabel.setPosition(winSize.width * 0.09f, winSize.height * 0.16f);
        m_LayerBottomBar.addChild(imgLabel, 2);

        final CCMenuItemImage btnAutoSpin = CCMenuItemImage.item("buttonAutoSpin@2x.png", "buttonAutoSpin@2x.png", this, "autoSpin");
        btnAutoSpin.setPosition(winSize.width * 0.09f, winSize.height * 0.24f);

        // create text
        lblAutoSpin = CCLabel.makeLabel("Auto Spin", "Helvetica", 20);
        lblAutoSpin.setPosition(winSize.width * 0.09f, winSize.height * 0.24f);
        // add text to the bottom bar
        m_LayerBottomBar.addChild(lblAutoSpin, 2);
        // Lines menu
        btnLines = CCMenuItemImage.item("buttonoptionyellow@2x.png", "buttonoptionyellow@2x.png", this, "changeAllLines");
        btnLines.setPosition(winSize.width * 0.255f, winSize.height * 0.20f);

        lblLines = CCLabel.makeLabel("Lines", "Helvetica", 20);
        lblLines.setPosition(winSize.width * 0.255f, winSize.height * 0.17f);
        m_LayerBottomBar.addChild(lblLines, 2);

        // The text set here is only the initial value shown before other code updates the label.
        optionLines = CCLabel.makeLabel("1", "Helvetica", 20);
        optionLines.setPosition(winSize.width * 0.255f, winSize.height * 0.23f);
        m_LayerBottomBar.addChild(optionLines, 2);
        // Bet menu
        btnBet = CCMenuItemImage.item("buttonoptionyellow@2x.png", "buttonoptionyellow@2x.png", this, "changeBet");
        btnBet.setPosition(winSize.width * 0.418f, winSize.height * 0.20f);

        lblBet = CCLabel.makeLabel("Bet", "Helvetica", 20);
        lblBet.setPosition(winSize.width * 0.418f, winSize.height * 0.17f);
        m_LayerBottomBar.addChild(lblBet, 2);

        optionBet = CCLabel.makeLabel("50", "Helvetica", 20);
        optionBet.setPosition(winSize.width * 0.418f, winSize.height * 0.23f);
        m_LayerBottomBar.addChild(optionBet, 2);
        // Max Bet menu
        btnBetMax = CCMenuItemImage.item("buttonOptionGreen@2x.png", "buttonOptionGreen@2x.png", this, "maxBet");
        btnBetMax.setPosition(winSize.width * 0.582f, winSize.height * 0.20f);

        lblMaxBet = CCLabel.makeLabel("Max Bet", "Helvetica", 20);
        lblMaxBet.setPosition(winSize.width * 0.582f, winSize.height * 0.17f);
        m_LayerBottomBar.addChild(lblMaxBet, 2);

        optionMaxBet = CCLabel.makeLabel("0", "Helvetica", 20);
        optionMaxBet.setPosition(winSize.width * 0.582f, winSize.height * 0.23f);
        m_LayerBottomBar.addChild(optionMaxBet, 2);
        // Won display
        btnWon = CCMenuItemImage.item("buttonOptionBlue@2x.png", "buttonOptionBlue@2x.png");
        btnWon.setPosition(winSize.width * 0.745f, winSize.height * 0.20f);

        lblWon = CCLabel.makeLabel("Won", "Helvetica", 20);
        lblWon.setPosition(winSize.width * 0.745f, winSize.height * 0.17f);
        m_LayerBottomBar.addChild(lblWon, 2);

        optionWon = CCLabel.makeLabel("3", "Helvetica", 20);
        optionWon.setPosition(winSize.width * 0.745f, winSize.height * 0.23f);
        m_LayerBottomBar.addChild(optionWon, 2);

        // spin menu
        final CCMenuItemImage btnSpin  = CCMenuItemImage.item("buttonOptionGreen_Blank@2x.png", "buttonOptionGreen_Blank@2x.png", this, "spin");
        btnSpin.setPosition(winSize.width * 0.91f, winSize.height * 0.20f);

        lblSpin = CCLabel.makeLabel("Spin!", "Helvetica", 30);
        lblSpin.setPosition(winSize.width * 0.91f, winSize.height * 0.20f);
        m_LayerBottomBar.addChild(lblSpin, 2);
        // --- get button enable ---
        final CCMenu menuBottom = CCMenu.menu(btnmoreGames,btnTopGame,btnFreeGame,btnTable,btnAutoSpin, btnLines, btnBet,btnBetMax,btnWon, btnSpin);
        // Same reason as the top menu. Without the (0, 0) position, every bottom button would be
        // offset from its label by half the screen.
        menuBottom.setPosition(0, 0);
        // The menu sits at z 1, between the background sprite (z 0) and the labels (z 2). Each
        // label drawn at its button's position therefore shows on top of the button image.
        m_LayerBottomBar.addChild(menuBottom, 1);

        // At z 3 the bottom bar draws above the moving-coin layer (z 1) and the background (z 0).
        addChild(m_LayerBottomBar, 3);
    }
    void creatTopBar() {
        m_sprMenuTop = CCSprite.sprite("menu_top@2x.png");
        // Anchoring at the left edge and vertical middle pins the bar to x = 0. That is why the
        // children can use fractions of the screen width as x positions: bar-local x and screen x
        // are the same.
        m_sprMenuTop.setAnchorPoint(0, 0.5f);
        m_sprMenuTop.setPosition(0,winSize.height*.97f);
        // Half the top bar's height, in the bar's own coordinates. Children added to m_sprMenuTop
        // use this as their y, so they sit on the bar's vertical centre wherever the bar is
        // placed.
        float top = CGRect.height(m_sprMenuTop.getBoundingBox()) / 2;

        // create string logo
        m_sprLogo = CCSprite.sprite("logo@2x.png");
        m_sprLogo.setPosition(winSize.width*.5f, top);
        m_sprMenuTop.addChild(m_sprLogo,0);

        // Text for the Top Bar
        lblAlert1 = CCLabel.makeLabel("Some Example Test", "Helvetica", 15);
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
        showLevel.setPosition(winSize.width * 0.8f, top);
        m_sprMenuTop.addChild(showLevel,1);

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

        btnBuyCoins = CCMenuItemImage.item("coin_behind@2x.png", "coin_behind@2x.png", this, "coinsView");
        // A left anchor makes setScaleX(0.8f) shorten the button only on its right side, so its
        // left end stays under the coin.
        btnBuyCoins.setAnchorPoint(0,0.5f);
        btnBuyCoins.setScaleX(0.8f);
        // This button takes its x from the coin sprite. With its anchor at the left edge it starts
        // under the coin and extends right toward displayCoins. Both are positioned in the same
        // bar-local space, because the menu holding the button is placed at (0, 0) inside the bar.
        btnBuyCoins.setPosition(credits.getPosition().x, top);

        displayCoins = CCLabel.makeLabel("0", "Helvetica", 15);
        displayCoins.setPosition(winSize.width * 0.2f, top);
        m_sprMenuTop.addChild(displayCoins,2);
        // Sound On/ Off
        m_btnSound = CCMenuItemToggle.item(this, "sound",
                CCMenuItemImage.item("sound_on@2x.png", "sound_on@2x.png"),
                CCMenuItemImage.item("sound_off@2x.png", "sound_off@2x.png"));
        m_btnSound.setPosition(winSize.width * 0.95f, top);

        // Home Button
        btnHome  = CCMenuItemImage.item("home@2x.png", "home@2x.png", this, "home");
        btnHome.setPosition(winSize.width * 0.05f, top);

        // --- get button enable ---
        final CCMenu menuBG = CCMenu.menu(btnBuyCoins,m_btnSound,btnHome);
        // A CCMenu is centred on the screen by default. Moving it to (0, 0) makes its items use
        // the same coordinates as the labels placed beside them.
        menuBG.setPosition(0, 0);
        m_sprMenuTop.addChild(menuBG, 1);

        // The top bar also uses z 3, so it stays above the moving coins.
        addChild(m_sprMenuTop,3);
    }
}
