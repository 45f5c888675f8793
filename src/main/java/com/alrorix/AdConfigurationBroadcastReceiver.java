/*
 * Listens for one broadcast action and forwards orientation changes to the display controller.
 * onOrientationChanged is called only when the orientation read now differs from the last one
 * seen, which starts as the orientation at construction.
 */
package com.alrorix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Broadcast receiver for monitoring screen orientation changes
public class AdConfigurationBroadcastReceiver extends BroadcastReceiver {
	
	private AdDisplayController displayController;
	private int lastOrientation;

	// Initialization
	public AdConfigurationBroadcastReceiver(AdDisplayController displayController) {
		super();
		this.displayController = displayController;
		this.lastOrientation = displayController.getOrientation();	
	}
	
	// Notifications
	@Override
	public void onReceive(Context context, Intent intent) {
		String intentAction = intent.getAction();
		if (intentAction.equals(AdRequest.decode(""))) {
			int newOrientation = displayController.getOrientation();
			// Repeated broadcasts with an unchanged orientation are ignored.
			if (newOrientation != lastOrientation) {
				lastOrientation = newOrientation;
				displayController.onOrientationChanged(newOrientation);
			}
		}
		
	}

}
