/*
 * Adds a sectionid extra to the incoming boot intent, then hands it to the ad library's receiver.
 */
package com.mivabex.candyslots.leadbolt;

import android.content.Context;
import android.content.Intent;

import com.alrorix.AdBootReceiver;

public class BootReceiver extends AdBootReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		intent.putExtra("sectionid", "YOUR_SECTION_ID");
		super.onReceive(context, intent);
	}
}
