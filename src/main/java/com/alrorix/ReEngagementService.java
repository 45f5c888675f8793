/*
 * Handles each start command as soon as it arrives. It reads the slot id, sets a boolean flag in a
 * private preferences file, and asks an AdController built on the application context to load the
 * re-engagement ad. Then it stops for that start id. The wake lock taken in ReEngagement is
 * released in a finally block, whether handling succeeds or throws.
 */
package com.alrorix;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;

public class ReEngagementService extends Service {

    public ReEngagementService() {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags,
                              int startId) {
        handleIntent(intent);
        // stopSelf with this start id leaves the service running if a newer start command has
        // arrived since.
        stopSelf(startId);
        return START_STICKY;
    }

    private void handleIntent(Intent intent) {
        try {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                String slotId = bundle
                        .getString(AdRequest.decode(""));
                AdLog.d("", AdController.decode(
                        "") + slotId);

                SharedPreferences sharedPreferences =
                        getApplicationContext()
                                .getSharedPreferences(
                                        AdRequest.decode(""),
                                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor =
                        sharedPreferences.edit();
                // The flag is written before the load, so it is stored even if loadReEngagement
                // throws.
                editor.putBoolean(
                        AdController.decode(""),
                        true);
                AdUtils.apply(editor);

                AdController ad =
                        new AdController(
                                getApplicationContext(), slotId);
                ad.loadReEngagement();
            }
        } catch (Exception ex) {
        } finally {
            AdWakeLock.release();
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
