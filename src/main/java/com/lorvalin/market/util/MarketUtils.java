/*
 * Reads market-specific settings from named resources: pro status, app version, ad ids, and store
 * links chosen by the configured market id. It also converts between pixels and
 * density-independent pixels using the screen's dpi.
 */
package com.lorvalin.market.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorvalin.res.R;

public class MarketUtils {

    /**
     * Named values for the market_id resource, which getJmtLink uses as an index into its link
     * arrays.
     */
    public static class MarketId {
        public static final int GOOGLE         = 0;
        public static final int AMAZON         = 1;
        public static final int NOOK           = 2;
        public static final int AMAZON_MOPUB   = 3;
    }

    /**
     * Either the build's isProVersion flag or a stored premium purchase makes this true.
     */
    public static boolean isProVersion(Context context) {
        return context.getResources().getBoolean(R.bool(context, "isProVersion"))
                || BillingUtils.isPremiumPaid(context);
    }

    public static String getVersionName(Context context) {
        // Returned unchanged if the package lookup fails.
        String versionName = "1.0";
        try {
            PackageManager pManager = context.getPackageManager();
            PackageInfo pInfo = pManager.getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // package name not found exception, just ignore it.
        }
        return versionName;
    }

    public static String getCharboostId(Context context) {
        return R.getString(context, "charboost_id");
    }

    public static String getCharboostSignature(Context context) {
        return R.getString(context, "charboost_signature");
    }

    public static String getBannerId(Context context) {
        // Tablets get the _tab variant of the ad id.
        return R.getString(context, DevUtils.isTabletDevice(context) ? "mopub_id_tab" : "mopub_id");
    }

    public static String getInterstitialId(Context context) {
        return R.getString(context, DevUtils.isTabletDevice(context) ? "mopub_interstitial_id_tab" : "mopub_interstitial_id");
    }

    public static int getMarketId(Context context) {
        return context.getResources().getInteger(R.integer(context, "market_id"));
    }

    public static String getJmtAppsLink(Context context) {
        return getJmtLink(context, R.array(context, "jmt_apps_link"));
    }

    public static String getJmtVipAppLink(Context context) {
        return getJmtLink(context, R.array(context, "jmt_vip_apps_link"));
    }

    public static String getJmtRateAppLink(Context context, String packageName) {
        // The market's link prefix is joined directly to the package name with no separator.
        return getJmtLink(context, R.array(context, "jmt_rate_apps_link")) + packageName;
    }

    private static String getJmtLink(Context context, int array) {
        String[] links = context.getResources().getStringArray(array);
        int id = getMarketId(context);
        // An id outside the array falls back to the first entry; for example, id 3 with two links
        // gives index 0.
        if (id < 0 || id > links.length - 1) {
            id = 0;
        }
        return links[id];
    }

    public static int convertPixelsToDp(int px, Context context){
        // Divides by the scale factor densityDpi/160; at 320 dpi, 100 px gives 100/2.0 = 50 dp.
        return Math.round(px/(context.getResources().getDisplayMetrics().densityDpi/160f));
    }

    public static int px2dp(int px, Context context) {
        return convertPixelsToDp(px, context);
    }

    public static int convertDpToPixels(int dp, Context context){
        // Multiplies by the same factor; at 480 dpi, 10 dp gives 10 × 3.0 = 30 px.
        return Math.round(dp*(context.getResources().getDisplayMetrics().densityDpi/160f));
    }

    public static int dp2px(int dp, Context context) {
        return convertDpToPixels(dp, context);
    }

}
