package com.mivabex.candyslots.Layers;

import com.mivabex.candyslots.common.SharedPref;

import java.util.ArrayList;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;

public class GameLayer extends CCLayer {

    /**
     * Resets the win boxes, shows the next win line from showWinData and
     * highlights the boxes that belong to it.
     */
    public void addShowWinLines(float dt) {

        // Every call first blanks all fifteen boxes with the "null.png" texture. Without this,
        // boxes lit for the previous win line would stay lit, because the branches below only ever
        // set boxes and never clear them. This reset has to come before the highlighting, since
        // both write to the same sprites.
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


        // This prefix picks which set of line images is drawn on showWin.
        String line = "line";
        // The stored line count decides the image set. It falls back to 0 when "game_lines" has
        // never been stored, and then the plain "line" images are used.
        int linesNo = SharedPref.getIntValue("game_lines", 0);

        // Only a stored value of exactly 30 switches to the "30_line" image set. Every other
        // value, including 0, keeps the default prefix.
        if (linesNo == 30) {
            line = "30_line";
        }

        String[] linesData;
        // showWinItemsCounter is 1-based, so entry N of showWinData is read at index N - 1. The
        // counter must be between 1 and showWinData.size() on entry. An empty list, or a counter
        // of 0 or past the end, makes get() throw IndexOutOfBoundsException.
        linesData = showWinData.get(showWinItemsCounter - 1).split(",");

        // Each entry is expected to look like "lineId,itemCount", for example "4,3" for line 4
        // with three matching boxes. An entry without a comma throws
        // ArrayIndexOutOfBoundsException on linesData[1]. A non-numeric field, including one with
        // surrounding spaces, makes Integer.valueOf throw NumberFormatException. Any fields after
        // the second are ignored.
        int line_id = Integer.valueOf(linesData[0]);
        int items = Integer.valueOf(linesData[1]);

        CCSprite sprite_line = CCSprite.sprite(String.format("%s%d@2x.png", line, line_id));
        showWin.setTexture(sprite_line.getTexture());



        // The counter moves to the next entry before the boxes are drawn, so the next call shows
        // the next win line. When it reaches showWinItems it wraps back to 1, which makes repeated
        // calls cycle through the wins. For example, with showWinItems = 3 the counter runs 1, 2,
        // 3, 1, 2, and so on. This only lines up with the list if showWinItems equals the number
        // of entries in showWinData.
        if (showWinItems == showWinItemsCounter) {
            showWinItemsCounter = 1;
        } else {
            showWinItemsCounter++;
        }



        CCSprite sprite_box2 = CCSprite.sprite(String.format("%s_%d@2x.png", "box", line_id));

        //1
        if (line_id == 1) {
            // The box numbering is read from the branches below. Box n sits in row (n - 1) / 5 and
            // column (n - 1) % 5, so boxes 1-5 are the top row, 6-10 the middle row and 11-15 the
            // bottom row. items is how many boxes to light, counted from the leftmost column of
            // the line. An items value other than 2, 3, 4 or 5 lights nothing, and the boxes stay
            // blank from the reset.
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
            // Line 2 is the full top row, boxes 1 to 5.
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
            // Line 3 is the full bottom row, boxes 11 to 15.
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
            // Line 4 is a V shape: top-left box 1, middle 7, bottom centre 13, middle 9, top-right
            // 5. The calls are listed in column order, so each shorter count is the longer one
            // with its last box removed.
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
            // Line 5 is the upside-down V: bottom-left 11, middle 7, top centre 3, middle 9,
            // bottom-right 15.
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
            // Line 6 starts in the middle row (box 6), runs along the top row for columns 2 to 4
            // (boxes 2, 3, 4) and ends in the middle row (box 10).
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
            // Line 7 mirrors line 6 through the bottom row: box 6, then boxes 12, 13 and 14, then
            // box 10.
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
            // Line 10 zigzags between rows, one box per column in left-to-right order: 6, 2, 8,
            // 14, 10.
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
     * The fifteen grid cells, indexed row by row from the top-left corner. They are only
     * retextured here, never moved.
     */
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
     * Holds one "lineId,itemCount" string per win to display. It is read by index with the 1-based
     * showWinItemsCounter.
     */
    private ArrayList<String> showWinData;
    /**
     * The sprite that shows the image of the current win line. Its texture is replaced on every
     * call.
     */
    private CCSprite showWin;

    /**
     * The number of entries to cycle through. The counter wraps when it reaches this value.
     */
    int showWinItems;
    /**
     * The 1-based position of the entry to show on the next call. It must start at 1 or higher.
     */
    int showWinItemsCounter;
}
