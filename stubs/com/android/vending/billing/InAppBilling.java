// Stand-in for Google Play in-app billing. There is no Play Store here: every purchase answers
// "not purchased", unless a test's own call to setPurchasedForTest says otherwise.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;

public class InAppBilling {
    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(String productId, boolean purchased);
    }

    private static boolean purchased = false;

    /** For tests only: the answer every later purchase gets. */
    public static void setPurchasedForTest(boolean answer) {
        purchased = answer;
    }

    public InAppBilling(Context context, String appPublicKey) {
    }

    public void launchPurchaseFlow(Activity activity, String productId, OnPurchaseFinishedListener listener) {
        listener.onPurchaseFinished(productId, purchased);
    }
}
