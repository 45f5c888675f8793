// Stand-in for the ad SDK's AdDisplayController: reads the screen's orientation and records
// the changes AdConfigurationBroadcastReceiver reports.
package com.alrorix;

import android.content.Context;

public class AdDisplayController {
	private final Context context;
	private int orientation;

	public AdDisplayController(Context context) {
		this.context = context;
		this.orientation = getOrientation();
	}

	public int getOrientation() {
		return context.getResources().getConfiguration().orientation;
	}

	public void onOrientationChanged(int orientation) {
		this.orientation = orientation;
		AdLog.d("LBAdController", "Orientation changed to " + orientation);
	}

}
