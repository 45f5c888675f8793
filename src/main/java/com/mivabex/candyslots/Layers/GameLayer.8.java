package com.mivabex.candyslots.Layers;
import com.mivabex.candyslots.common.SharedPref;

import java.util.ArrayList;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class GameLayer extends CCLayer {

    private CCSprite showLevel;

    private CCLabel lblAlert3;

    int[] moveRowAmount;
    int[] moveRowCounter;
    int[] rowPostion;

    /**
     * This returns a random index on reel 1's 20-symbol strip where the symbol equals stopTo.
     * Passing a symbol the strip lacks, such as "Bonus", leaves spinList empty, and get() then
     * throws.
     */
    private int spinMoveToRow1(String stopTo) {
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

        for (int i = 0; i < 20; i++) {
            if (rowA[i].equals(stopTo)) {
                spinList.add(rowCount);
            }

            rowCount++;
        }

        // The 0..99 value modulo the match count picks one of the matching stops. With 3 matches,
        // for example, index 0 is chosen 34 times in 100.
        return spinList.get((int) (Math.random() * 100) % spinList.size());
    }

    /**
     * This does the same as spinMoveToRow1 for reel 2's strip.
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

        return spinList.get((int) (Math.random() * 100) % spinList.size());
    }

    /**
     * This does the same as spinMoveToRow1 for reel 3's strip.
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
     * This does the same as spinMoveToRow1 for reel 4's strip. Bonus appears twice here, so it is
     * drawn from both positions.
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
     * This does the same as spinMoveToRow1 for reel 5's strip.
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
        // Any row containing "diff" replaces all five targets. Reels 1 to 3 get three different
        // symbols, and reels 4 and 5 are drawn freely.
        if (row1.contains("diff") || row2.contains("diff") || row3.contains("diff") || row4.contains("diff") || row5.contains("diff")) {

            ArrayList<String> removeA = new ArrayList<String>();
            ArrayList<String> removeB = new ArrayList<String>();

            // J is left out of this pool, so if reel 1 lands on J, the removals below find nothing
            // to take out.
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

            // Math.random() * 100 truncates to 0..99, and the modulo folds it into 0..7. Because
            // 100 is not a multiple of 8, indices 0..3 come up slightly more often.
            int temp = ((int) (Math.random() * 100)) % 8;

            // There is no branch for 4, so 4 falls through to J. Reel 1's strip has no Bonus or
            // Wild, and every target passed to spinMoveToRow1 must exist on that strip.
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

            removeA.remove(row1);
            removeB.remove(row1);

            // removeA still holds seven or eight symbols here, including Bonus, so reel 2 can
            // differ from reel 1 while still being a symbol that strip 2 contains.
            row2 = removeA.get((int) (Math.random() * 100) % removeA.size());

            // Removing both the reel 1 and reel 2 symbols from removeB keeps reel 3 different from
            // both.
            removeB.remove(row2);

            row3 = removeB.get((int) (Math.random() * 100) % removeB.size());

            // A 0..99 value modulo 10 is uniform, so reels 4 and 5 pick each of the ten symbols
            // with equal chance.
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

        // This is the same mapping as the "diff" branch for reel 1: 4 and the default both give J,
        // and Bonus and Wild are never chosen because strip 1 lacks them.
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

        // Reels 2 to 5 can take any of the ten symbols, since each of their strips carries all of
        // them.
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

        // The counters are reset before the new amounts are computed, so a spin restarts from zero
        // steps on every reel.
        moveRowCounter[0] = 0;
        moveRowAmount[0] = 0;
        // rowPostion is the current stop on a 20-symbol strip. 20 - position is how far the reel
        // travels to wrap back to the strip start, and the target index is added to that.
        int currentRow = 20 - rowPostion[0];
        int finalRow = spinMoveToRow1(row1);
        // Each strip step is counted as 10 units. For example, position 5 with target 3 gives (15
        // + 3 + 1) * 10 = 190.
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
        moveRowAmount[4] = (currentRow + finalRow + 1) * 10;
    }

    /**
     * This updates the level bar sprite and the XP label from the stored "exp" value.
     */
    private void sortLevelBar() {
        int getCurrentExp = SharedPref.getIntValue("exp", 0);
        int expPosition = 0;
        // The level is (sqrt(100 * exp + 625) + 25) / 50, which is the inverse of exp = 25L^2 -
        // 25L. exp 0 gives 1.00, and exp 50 gives 2.00.
        float getLevel = (((float) Math.sqrt((getCurrentExp * 100) + 625)) + 25) / 50;
        String returnLevel = String.format("%.2f", getLevel);

        // The two digits after the point are the progress toward the next level, from 0 to 99. For
        // exp 20 the level is 1.52, giving progress 52.
        for (int i = 0; i < returnLevel.length(); i++) {
            if (returnLevel.charAt(i) == '.') {
                expPosition = Integer.valueOf(returnLevel.substring(i + 1));
                break;
            }
        }

        // Progress from 90 to 99 leaves "full". Lower values pick bars 1 to 9 in steps of 10, so
        // 52 selects level_6.
        String levelString = "full";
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

        // A temporary sprite is created only to borrow its texture, so showLevel keeps its
        // position and scale.
        CCSprite tempFill = CCSprite.sprite(String.format("level_%s@2x.png", levelString));

        showLevel.setTexture(tempFill.getTexture());

        // The next whole level is the floor of the level plus one.
        int getLevelNumber = (int) Math.floor(getLevel) + 1;
        // This is 25n^2 - 25n for the next level n. For exp 20, n = 2 gives 50, and the label
        // shows 30 XP.
        int nextLevelExp = ((getLevelNumber * 25) * getLevelNumber) - ((getLevelNumber * 25));

        lblAlert3.setString(String.format("%d XP for Next Level", nextLevelExp - getCurrentExp));
    }

    /**
     * This returns the whole level as text, using the same formula as sortLevelBar, so exp 0 gives
     * "1".
     */
    private String returnLevel(int curExp) {
        return String.format("%d", (int) Math.floor((((float) Math.sqrt((curExp * 100) + 625)) + 25) / 50));
    }

    /**
     * This returns the two-digit progress part of the level, such as "52" for exp 20, with leading
     * zeros kept as in "05".
     */
    private String returnExp(int curExp) {
        String getFloatLevel = String.format("%.2f", (((float) Math.sqrt((curExp * 100) + 625)) + 25) / 50);

        String[] getDecimal = getFloatLevel.split("\\.");

        return getDecimal[1];
    }
}
