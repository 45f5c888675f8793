package com.mivabex.candyslots.Layers;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class GameLayer extends CCLayer {

    private CGSize winSize;

    // 1.1     Payline Selection Overlays
    //         Refrences for 30 line buttons and layers
    private CCColorLayer lines_30_left;
    private CCColorLayer lines_30_right;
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

    // 1.9     Bonus win, big win and auto spin overlays

    private CCColorLayer viewBonusWin;
    private CCColorLayer viewBigWin;
    private CCColorLayer viewAutoSpinMenu;

    float autoSpinMenuPosX;
    float autoSpinMenuPosY;
    float gameViewPosY;
    

    /**
     * Needs winSize set before it is called. The layer is as large as the window and has a fully
     * transparent fill, so it only holds the popup and does not tint the screen.
     */
    void creatBonusWinView(){
        viewBonusWin = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
        CCSprite bonus_popup = CCSprite.sprite("bonus_popup@2x.png");
        bonus_popup.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);
        // The popup is centred in its layer, so moving the layer to (0, 0) centres the popup on
        // the window.
        viewBonusWin.addChild(bonus_popup, 0);

        // Placed off screen until shown
        addChild(viewBonusWin, 100);
        // With its origin at the window's top-right corner, a window-sized layer lies wholly off
        // screen. Move it back to (0, 0) to show it.
        viewBonusWin.setPosition(winSize.width, winSize.height);

    }

    /**
     * Built the same way as the bonus view: a transparent, window-sized holder that starts off
     * screen.
     */
    void creatBigWinView(){

        viewBigWin = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);
        CCSprite bigWin_popup = CCSprite.sprite("bigwin_popup@2x.png");
        bigWin_popup.setPosition(winSize.width/2, winSize.height/2);
        viewBigWin.addChild(bigWin_popup);
        // Z 100 puts this above the payline panels (z 1) and the auto-spin menu (z 2).
        addChild(viewBigWin, 100);
        viewBigWin.setPosition(winSize.width, winSize.height);

    }

    /**
     * Reads gameViewPosY, so that value and winSize must be set first. The panel is 20% of the
     * window wide and 30% high, and the button positions below are fractions of that size.
     */
    void creatAutoSpinMenuView(){
        viewAutoSpinMenu = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width * .2f, winSize.height * 0.3f);

        float w = viewAutoSpinMenu.getContentSize().width;
        float h = viewAutoSpinMenu.getContentSize().height;

        // The shown position is recorded here from gameViewPosY as it stands now. If gameViewPosY
        // changes later, this value does not follow it.
        autoSpinMenuPosX = 0;
        autoSpinMenuPosY = gameViewPosY;


        CCSprite autoSpin = CCSprite.sprite("menu_autospin@2x.png");
        autoSpin.setPosition( w*.5f, h*.5f);
        viewAutoSpinMenu.addChild(autoSpin, 0);

        // Each button's tag is the number of spins it starts
        CCMenuItemImage auto40 = CCMenuItemImage.item("buttonAutoSpin@2x.png", "buttonAutoSpin@2x.png", this, "autoSpinByAmount");
        // Buttons sit at 0.15, 0.39, 0.63 and 0.87 of the panel height, 0.24 apart, with 40 at the
        // bottom and 5 at the top. For a 300-unit-high panel that is 45, 117, 189 and 261.
        auto40.setPosition(w * 0.5f, h * 0.15f);
        auto40.setTag(40);
        CCLabel auto40Label = CCLabel.makeLabel("40 Spins", "Heletica", 30);
        auto40Label.setPosition(auto40.getPosition());
        // The label is a child of the panel, not of the button, at z 2. The menu is at z 1, so the
        // text draws over the button image. Moving a button does not move its label.
        viewAutoSpinMenu.addChild(auto40Label, 2);

        CCMenuItemImage auto20 = CCMenuItemImage.item("buttonAutoSpin@2x.png", "buttonAutoSpin@2x.png", this, "autoSpinByAmount");
        auto20.setPosition(w * 0.5f,h * 0.39f);
        auto20.setTag(20);
        CCLabel auto20Label = CCLabel.makeLabel("20 Spins", "Heletica", 30);
        auto20Label.setPosition(auto20.getPosition());
        viewAutoSpinMenu.addChild(auto20Label, 2);

        CCMenuItemImage auto10 = CCMenuItemImage.item("buttonAutoSpin@2x.png", "buttonAutoSpin@2x.png", this, "autoSpinByAmount");
        auto10.setPosition(w * 0.5f, h * 0.63f);
        auto10.setTag(10);
        CCLabel auto10Label = CCLabel.makeLabel("10 Spins", "Heletica", 30);
        auto10Label.setPosition(auto10.getPosition());
        viewAutoSpinMenu.addChild(auto10Label, 2);

        CCMenuItemImage auto5 = CCMenuItemImage.item("buttonAutoSpin@2x.png", "buttonAutoSpin@2x.png", this, "autoSpinByAmount");
        auto5.setPosition(w * 0.5f, h * 0.87f);
        auto5.setTag(5);
        CCLabel auto5Label = CCLabel.makeLabel("5 Spins", "Heletica", 30);
        auto5Label.setPosition(auto5.getPosition());
        viewAutoSpinMenu.addChild(auto5Label, 2);

        CCMenu autoSpinMenu = CCMenu.menu(auto40, auto20, auto10, auto5);
        // A CCMenu is centred on the window by default. At (0, 0) its items' positions are in the
        // panel's own coordinates, the same ones the labels use.
        autoSpinMenu.setPosition(0, 0);
        viewAutoSpinMenu.addChild(autoSpinMenu, 1);

        // Z 2 places the menu above the payline panels (z 1) but below the win popups (z 100).
        addChild(viewAutoSpinMenu, 2);
        // Starts off screen at the window's top-right corner, like the win popups.
        viewAutoSpinMenu.setPosition(winSize.width, winSize.height);

    }

    /**
     * Builds the right payline panel. Every size comes from the button_11 image, which is created
     * only to be measured and is never added to the scene. Buttons sit in two columns: x = w2 (0.5
     * button widths) and x = w1 (1.3 button widths). Rows are h1 (1.3 button heights) apart. The
     * w1 column starts at h2 and the w2 column at h3, so the columns are staggered. Example for a
     * 40x30 button: w = 72, w1 = 52, w2 = 20, h1 = 39, h3 = 24, h2 = 43.5, and the panel is
     * 72x330.
     */
    void creatLines30Right(){
        CCSprite button_11 = CCSprite.sprite("line_button_11@2x.png");
        float w = button_11.getContentSize().width * 1.8f;
        float h = button_11.getContentSize().height;
        float w1 = button_11.getContentSize().width * 1.3f;
        float w2 = button_11.getContentSize().width * 0.5f;
        float h1 = button_11.getContentSize().height * 1.3f;
        float h2 = button_11.getContentSize().height * 1.45f;
        float h3 = button_11.getContentSize().height * 0.8f;

        // The panel is 11 button heights tall. The highest button, in the w2 column at h3 + 7*h1
        // (297 in the example), stays inside it.
        lines_30_right = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), w, h * 11);
        CCSprite board = CCSprite.sprite("line_cover@2x.png");
        // Centres the cover in the panel: 5.5 is half of 11.
        board.setPosition(w * 0.5f, h * 5.5f);
        lines_30_right.addChild(board, 0);

        line30_15 = CCMenuItemImage.item("line_button_15@2x.png", "line_button_15@2x.png", this, "changeLines");
        line30_15.setPosition(w2, h3);
        // Each tag equals the number in its image name and label. All buttons share the
        // changeLines selector, so the tag is what tells the lines apart.
        line30_15.setTag(15);
        CCLabel line30_15Label = CCLabel.makeLabel("15", "Helvetica",15);
        line30_15Label.setPosition(line30_15.getPosition());
        lines_30_right.addChild(line30_15Label, 2);
        
        line30_29 = CCMenuItemImage.item("line_button_29@2x.png", "line_button_29@2x.png", this, "changeLines");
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

        // Lists the buttons in the order they were built, from bottom to top, alternating columns.
        // The w2 column holds eight buttons and the w1 column holds seven.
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

        // At (0, 0) the buttons' positions are in panel coordinates instead of being offset from
        // the window centre.
        lines_30_right_ptr.setPosition(0, 0);
        lines_30_right.addChild(lines_30_right_ptr, 1);
    
        addChild(lines_30_right, 1);
        // Puts the panel's right edge flush with the window's right edge, at the game view's
        // height.
        lines_30_right.setPosition(winSize.width - w, gameViewPosY);
    }

    /**
     * Mirrors the right panel, but here h2 and h3 are swapped: h2 is 0.8 and h3 is 1.45 button
     * heights. As a result, the eight-button column is the outer one, at w1, starting at 0.8
     * heights. The seven-button column is the inner one, at w2, staggered upward. All sizes come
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
        lines_30_left = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), w, h * 11);

        CCSprite board = CCSprite.sprite("line_cover@2x.png");
        board.setPosition(w * 0.5f, h * 5.5f);
        lines_30_left.addChild(board, 0);

        line30_5 = CCMenuItemImage.item("line_button_5@2x.png", "line_button_5@2x.png", this, "changeLines");
        line30_5.setPosition(w1, h2);
        // Tag equals the line number shown on the button, and changeLines relies on it to tell the
        // lines apart.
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

        // Same bottom-to-top, alternating-column order as the layout above. Any button left out of
        // this menu is drawn but cannot be touched.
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

        addChild(lines_30_left, 1);
        // Flush with the window's left edge, at the same height as the right panel.
        lines_30_left.setPosition(0, gameViewPosY);
    }
}
