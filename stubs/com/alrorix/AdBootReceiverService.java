// Stand-in for the ad SDK's AdBootReceiverService: started by AdBootReceiver, it sets the
// re-engagement alarm again for the section it is given and stops.
package com.alrorix;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AdBootReceiverService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			String sectionId = intent.getStringExtra(AdRequest.decode(""));
			new AdController(this, sectionId).loadReEngagement();
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
