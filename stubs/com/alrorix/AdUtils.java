// Stand-in for the ad SDK's AdUtils: only apply, which saves an editor's changes.
package com.alrorix;

import android.content.SharedPreferences;

public class AdUtils {

	public static void apply(SharedPreferences.Editor editor) {
		editor.apply();
	}

}
