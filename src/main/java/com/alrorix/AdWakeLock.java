/*
 * Holds one process-wide wake lock in a static field. acquire swaps any lock it already holds for
 * a new one that turns the screen on and keeps the device awake. release drops the lock and clears
 * the field. Both methods run each log text and the power service name through decode first.
 */
package com.alrorix;

import android.content.Context;
import android.os.PowerManager;

public abstract class AdWakeLock {

    /**
     * Shared by acquire and release, and null when no lock is held.
     */
    private static PowerManager.WakeLock wakeLock;

    // Walks from the last character backwards, XOR-ing with 0x40 and 0x0C in turn
    public static String decode(String requests){
        int length = requests.length();
        char[] chars = new char[length];
        // XOR 0x40 lands on the last character and every second one before it, and 0x0C on the
        // rest. For a length of 3, indices 0 and 2 get 0x40; for a length of 4, indices 1 and 3
        // do.
        for (int i = length - 1; i >= 0; i -= 2) {
            chars[i] = (char) (requests.charAt(i) ^ 0x40);
            if(i - 1 >= 0){
                chars[i - 1] = (char) (requests.charAt(i - 1) ^ 0xC);
            }
        }
        return new String(chars);
    }
    public static void acquire(Context context){

        AdLog.d("LBAdController", decode(""));
        // Releasing the previous lock first stops it from losing its only reference while still
        // held.
        if (wakeLock != null) {
            wakeLock.release();
        }
        try{
            AdLog.d("LBAdController",decode(""));
            PowerManager powerManager = (PowerManager)
                    context.getSystemService((decode("")));
            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK|
                    PowerManager.ACQUIRE_CAUSES_WAKEUP|PowerManager.ON_AFTER_RELEASE,
                    decode(""));
            wakeLock.acquire();
        }catch (Exception e) {
            AdLog.e("LBAdController", decode("") +
                    e.getMessage());
            AdLog.printStackTrace("LBAdController", e);
        }
    }

    public static void release() {
        AdLog.d("LBAdController", decode(""));
        try {
            if(wakeLock != null) {
                wakeLock.release();
            }
            // Clearing the field makes a second release call a no-op.
            wakeLock = null;
        } catch (Exception e) {
            AdLog.e("LBAdController", decode("") +
                    e.getMessage());
            AdLog.printStackTrace("LBAdController", e);
            // The field is cleared even when release throws, so the next acquire never touches a
            // broken lock.
            wakeLock = null;
        }
    }


}
