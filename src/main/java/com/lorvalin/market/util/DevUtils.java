/*
 * Decides whether the device is a tablet from a screen_type integer resource looked up by name.
 */
package com.lorvalin.market.util;

import android.content.Context;

import com.lorvalin.res.R;

public class DevUtils {

    public static boolean isTabletDevice(Context context) {
        boolean tabletDevice = false;
        int screenType = 0;
        // A failed lookup leaves screenType at 0, so the device counts as a phone; any nonzero
        // value means tablet.
        try {
            screenType = R.getInteger(context, "screen_type");
        } catch (Exception e) {
            // can't do anything
        }
        if (screenType != 0) {
            tabletDevice = true;
        }
        return tabletDevice;
    }

}
