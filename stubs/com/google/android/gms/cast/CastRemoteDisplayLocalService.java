// Stand-in for Google Play services' CastRemoteDisplayLocalService: the members zzaa uses
// (a log, the callbacks it reports errors to, the display it clears).
package com.google.android.gms.cast;

import android.util.Log;
import android.view.Display;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

public class CastRemoteDisplayLocalService {
	private static final String TAG = "CastRemoteDisplayLocalService";

	WeakReference<Callbacks> zzeuw = new WeakReference<Callbacks>(null);
	private Display display;

	public interface Callbacks {
		void onRemoteDisplaySessionError(Status errorReason);
	}

	static void access$2500(CastRemoteDisplayLocalService service, Display display) {
		service.display = display;
	}

	void zzeb(String message) {
		Log.d(TAG, message);
	}

	public Display getDisplay() {
		return display;
	}

}
