/*
 * Shows a progress dialog while an AdController loads the ad for the slot id in the launching
 * intent's extras. Once the ad closes, completes, fails, pauses or was already completed, it opens
 * an activity of this package that matches an intent query, then finishes. onAdLoaded only hides
 * the dialog, so the hand-off waits for one of those later callbacks.
 */
package com.alrorix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.List;

public class ReEngagementActivity extends Activity{
 private ProgressDialog progressDialog;

 public ReEngagementActivity(){
 }

 private void launchMatchingActivity(){
  PackageManager packageManager = getPackageManager();
  Intent intent = new Intent(
    AdRequest.decode(""), null);
  intent.addCategory(AdController.decode(""));
  // Limiting the query to this package keeps other apps' activities out of the result.
  intent.setPackage(getPackageName());
  List<ResolveInfo> activities =
          packageManager.queryIntentActivities(intent,
                  0);
  AdLog.i("",
          AdRequest.decode("") + activities.size());
  Class<?> ourClass=null;
  // When several activities match, each loop pass overwrites ourClass, so the last name that loads
  // wins. A name that fails to load is skipped.
  for (ResolveInfo resolveInfo : activities) {
   try {
    ourClass =
            Class
                    .forName(resolveInfo.activityInfo.name);
   } catch (Exception ex) {
   }
  }
  // If no class loaded, nothing starts, but the activity still finishes.
  if (ourClass != null) {
   startActivity(new Intent(this, ourClass)
   );
  }
  finish();
 }

 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  try {
   Bundle bundle = getIntent().getExtras();
   // Without extras no ad loads and no dialog shows, so the activity stays open until the user
   // leaves it.
   if (bundle != null) {
    String slotId = bundle.getString(
            AdController.decode(""));
    AdLog
            .d(
                    "",
                    AdRequest.decode("")
                            + slotId);
    // The dialog is indeterminate and has to be dismissed by one of the listener callbacks below.
    progressDialog =
            ProgressDialog.show(this, "",
                    AdController.decode(""), true);
    AdController adController =
    new AdController(this, slotId, new AdListener() {
      @Override
      public void onAdAlreadyCompleted() {
       progressDialog.dismiss();
       launchMatchingActivity();
      }

      @Override
      public void onAdCached() {

      }

      @Override
      public void onAdClicked() {

      }

      @Override
      public void onAdClosed() {
       progressDialog.dismiss();
       launchMatchingActivity();
      }

      @Override
      public void onAdCompleted() {
       progressDialog.dismiss();
       launchMatchingActivity();
      }

      @Override
      public void onAdFailed() {
       progressDialog.dismiss();
       launchMatchingActivity();
      }

      @Override
      public void onAdLoaded() {
       progressDialog.dismiss();
      }

      @Override
      public void onAdPaused() {
       progressDialog.dismiss();
       launchMatchingActivity();
      }

      @Override
      public void onAdProgress() {

      }

      @Override
      public void onAdResumed() {

      }
     });
    adController.loadAd();
   }
  } catch (Exception ex) {
  }
 }
}
