/*
 * Checks that zzaa, on completing a stop task, clears the service's display whether the task
 * succeeded or failed. It also checks that zzaa reports status 2202 to the service's callbacks
 * only on failure, and only while the weak reference still holds them.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.WindowManager;

import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class zzaaTest {
	/**
	 * One service serves every stop, so the errors list collects reports across all three.
	 */
	private final CastRemoteDisplayLocalService service = new CastRemoteDisplayLocalService();

	/** Completes a stop that succeeded or failed while the service shows a display. */
	private void stop(boolean successful) {
		WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.WINDOW_SERVICE);
		// access$2500 gives the service the default display, so each stop starts from a shown
		// display.
		CastRemoteDisplayLocalService.access$2500(service, windows.getDefaultDisplay());
		assertNotNull(service.getDisplay());
		new zzaa(service).onComplete(new Task<Void>() {
			@Override
			public boolean isSuccessful() {
				return successful;
			}
		});
		assertNull(service.getDisplay());
	}

	@Test
	public void aFailedStopReports2202ToTheCallbacksStillHeld() {
		List<Integer> errors = new ArrayList<>();
		// The lambda records each status code it receives, so the list shows how many reports
		// arrived and which codes they carried.
		CastRemoteDisplayLocalService.Callbacks callbacks = status -> errors.add(status.getStatusCode());
		service.zzeuw = new WeakReference<>(callbacks);

		stop(true);
		assertEquals(List.of(), errors);
		stop(false);
		assertEquals(List.of(2202), errors);

		// Once the weak reference is cleared, a failed stop adds no further error.
		service.zzeuw.clear();
		stop(false);
		assertEquals(List.of(2202), errors);
	}
}
