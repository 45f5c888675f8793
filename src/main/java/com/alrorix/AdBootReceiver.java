package com.alrorix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Boot receiver that hands the received state over to AdBootReceiverService
public abstract class AdBootReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Get the current onboot state
		String currentStateName = intent.getExtras().getString(AdController.decode(""));
		
		// Start the boot receiver service
		Intent timerIntent = new Intent(context, AdBootReceiverService.class);
		timerIntent.putExtra(AdRequest.decode(""), currentStateName);
		context.startService(timerIntent);	
    
	}

}
