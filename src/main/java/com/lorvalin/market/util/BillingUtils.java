/*
 * Keeps a premium-purchase flag in a private shared-preferences file and returns the app's billing
 * public key.
 */
package com.lorvalin.market.util;

import android.content.Context;

public class BillingUtils {

    private static final String LOG_TAG = "BillingUtils";

    public static final String BILLING_PREFS            = "billing_prefs";
    public static final String BILLING_PREMIUM          = "billing_premium";

    public static void initBillingInfo(Context context, boolean premium) {
        // commit() writes synchronously, so isPremiumPaid sees the new value as soon as this
        // returns.
        context.getSharedPreferences(BILLING_PREFS, 0).edit().putBoolean(BILLING_PREMIUM, premium).commit();
    }

    public static boolean isPremiumPaid(Context context) {
        // Returns false until initBillingInfo has stored a value.
        return context.getSharedPreferences(BILLING_PREFS, 0).getBoolean(BILLING_PREMIUM, false);
    }

    public static String getAppPublicKey() {
        return "YOUR_APP_PUBLIC_KEY";
    }


}
