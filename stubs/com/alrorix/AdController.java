// Stand-in for the ad SDK's AdController: there is no ad network here, so an ad load fails,
// re-engagement is an alarm that broadcasts to ReEngagement, and the audio ad is a download
// by AdAudioTask from an address on this machine.
package com.alrorix;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class AdController {
	private static final String TAG = "LBAdController";
	// Nothing listens on this port: the download fails and the task reports it
	private static final String AUDIO_AD_URL = "http://127.0.0.1:9/audioads.mp3";
	private static final long RE_ENGAGEMENT_DELAY = 24L * 60 * 60 * 1000;

	private final Context context;
	private final String sectionId;
	private final AdListener listener;

	public AdController(Context context, String sectionId) {
		this(context, sectionId, null);
	}

	public AdController(Context context, String sectionId, AdListener listener) {
		this.context = context;
		this.sectionId = sectionId;
		this.listener = listener;
	}

	public static String decode(String text) {
		return AdWakeLock.decode(text);
	}

	// No ad network: the listener hears of the failure on the main thread
	public void loadAd() {
		AdLog.d(TAG, "No ad for section " + sectionId);
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdFailed();
			}
		});
	}

	// Broadcasts the section id to ReEngagement in 24 hours
	public void loadReEngagement() {
		Intent intent = new Intent(context, ReEngagement.class);
		intent.putExtra(AdEncryption.decode(""), sectionId);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + RE_ENGAGEMENT_DELAY,
				pendingIntent);
		AdLog.d(TAG, "Re-engagement set for section " + sectionId);
	}

	public void loadAudioAd() {
		new AdAudioTask(this, context).execute(AUDIO_AD_URL);
	}

	public void audioAdRetrieved(Integer result) {
		AdLog.i(TAG, "Audio ad for section " + sectionId + " finished with result " + result);
	}

}
