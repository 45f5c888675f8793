/*
 * Takes the wake lock and passes the slot id from the broadcast's extras on to ReEngagementService
 * in a new intent.
 */
package com.alrorix;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ReEngagement extends BroadcastReceiver {
 NotificationManager notificationManager;
 public ReEngagement(){
 }
 @Override
 public void onReceive(Context context,
                       Intent intent) {
  // The lock is released in the finally block of ReEngagementService.handleIntent, so the device
  // stays awake across the hand-off.
  AdWakeLock.acquire(context);
  AdLog
    .i("", AdEncryption.decode(""));
  Bundle extras = intent.getExtras();
  String slotId =
    extras.getString(AdEncryption.decode(""));

  // Put this data to a separate intent
  Intent data = new Intent(context, ReEngagementService.class);
  data.putExtra(AdEncryption.decode(""),
    slotId);
  context.startService(data);
 }

}
