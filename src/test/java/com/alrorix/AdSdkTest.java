/*
 * Checks the ad SDK's receivers, services, activities and browser under Robolectric, starting each
 * as the system would: by a broadcast, a started service or a built activity. idle drains queued
 * main-looper work between steps. nextAlarm reads the alarm the SDK schedules and asserts that it
 * targets ReEngagement. logs collects the SDK's messages, so flows with no network are checked by
 * what they report. The game test drives the real lobby through SlotsTestCase's start, tap and
 * frames helpers.
 */
package com.alrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mivabex.candyslots.SlotsTestCase;
import com.mivabex.candyslots.Layers.MainMenuLayer;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowWebView;

/** The ad SDK's components, each started as Android starts it. Its hidden keys are decode("") = "". */
public class AdSdkTest extends SlotsTestCase {
	/**
	 * The same slot is sent in and expected back, so each equality check shows the value passed
	 * through unchanged.
	 */
	private static final String SLOT = "598490315"; // AdverdInfo.LeadBold_Engagement
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Under the paused looper, broadcast deliveries and posted work run only when the looper is
	 * idled, so each send is followed by this before its effects are checked.
	 */
	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The intent of the next alarm, which must be aimed at ReEngagement. */
	private Intent nextAlarm() {
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		// The alarm holds a PendingIntent; its saved intent is the one the SDK packed, extras
		// included.
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(ReEngagement.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private List<String> logs() {
		List<String> messages = new ArrayList<>();
		// Only the LBAdController tag is collected, in logging order, and the orientation test
		// compares that order.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LBAdController")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void bootStartsTheServiceThatRearmsReEngagement() {
		// The boot broadcast reaches the receiver declared for it, which responds by starting
		// AdBootReceiverService.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(AdBootReceiverService.class.getName(), started.getComponent().getClassName());

		// startCommand(0, 1) passes flags 0 and start id 1 and runs the service's command on the
		// test thread.
		AdBootReceiverService service = Robolectric.buildService(AdBootReceiverService.class, started)
				.create().startCommand(0, 1).get();
		// BootReceiver's "sectionid" extra is not the key the base receiver reads, so no section.
		assertNull(nextAlarm().getStringExtra(AdEncryption.decode("")));
		// Once the alarm is armed the service stops itself, so nothing stays running after boot.
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void reEngagementBroadcastStartsTheServiceWhichStoresItsFlagAndRearms() {
		// The broadcast names ReEngagement directly and carries the slot, which must reappear in
		// the intent of the service it starts.
		app.sendBroadcast(new Intent(app, ReEngagement.class).putExtra(AdEncryption.decode(""), SLOT));
		idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(ReEngagementService.class.getName(), started.getComponent().getClassName());
		assertEquals(SLOT, started.getStringExtra(AdEncryption.decode("")));

		Robolectric.buildService(ReEngagementService.class, started).create().startCommand(0, 1);
		// The service sets its flag in the SDK's preferences and then rearms the alarm with the
		// same slot.
		assertTrue(app.getSharedPreferences(AdRequest.decode(""), Context.MODE_PRIVATE)
				.getBoolean(AdController.decode(""), false));
		assertEquals(SLOT, nextAlarm().getStringExtra(AdEncryption.decode("")));
		// The power service's name is decode("") too, so no lock is taken; none is left held.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock == null || !lock.isHeld());
	}

	@Test
	public void openingAGameArmsReEngagementAndAutoSpinLoadsTheAudioAd() {
		// AdAudioTask's background work runs at once; its result still comes through the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		start();
		MainMenuLayer lobby = layer();
		// The first game tile is taken from the lobby's own button list, read by field name. Half
		// a second of frames lets the game scene come up and arm the engagement alarm.
		tap(((ArrayList<CCMenuItem>) get(lobby, "m_arrGameButton")).get(0));
		frames(0.5f);
		assertEquals(SLOT, nextAlarm().getStringExtra(AdEncryption.decode("")));

		CCNode game = layer();
		tap(get(game, "lblAutoSpin")); // the Auto Spin button under its label opens the amount menu
		for (CCNode child : ((CCNode) get(game, "viewAutoSpinMenu")).getChildren()) {
			// Only the label reading exactly "5 Spins" is tapped. The Auto Spin label then reading
			// Stop shows that auto spin began.
			if (child instanceof CCLabel && ((CCLabel) child).getString().equals("5 Spins")) {
				tap(child);
			}
		}
		assertEquals("Stop", ((CCLabel) get(game, "lblAutoSpin")).getString());
		// A tenth of a second lets the spin request the audio ad. Its task runs inline, and its
		// result is logged through the main looper.
		frames(0.1f);
		// No download can succeed here: AdAudioTask answers RESULT_IO_ERROR (3).
		assertTrue(logs().contains("Audio ad for section 845189031 finished with result 3"));
	}

	@Test
	public void reEngagementActivityShowsProgressUntilTheAdFailsThenFinishes() {
		// The activity is driven through create, start and resume, by which point it shows its
		// progress dialog.
		ActivityController<ReEngagementActivity> controller = Robolectric.buildActivity(ReEngagementActivity.class,
				new Intent(app, ReEngagementActivity.class).putExtra(AdController.decode(""), SLOT)).create().start().resume();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertFalse(controller.get().isFinishing());

		idle(); // no ad network: the load fails
		// The failure both dismisses the dialog and finishes the activity, so no empty screen
		// stays open.
		assertFalse(progress.isShowing());
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void adBrowserOpensTheUrlAndItsToolbarActs() {
		// setup() runs the whole start sequence, so the layout exists. The page is found by id 101
		// and the toolbar by id 100; the toolbar's children are back, forward, refresh and close,
		// in that order.
		AdBrowser browser = Robolectric.buildActivity(AdBrowser.class,
				new Intent(app, AdBrowser.class).putExtra(AdBrowser.EXTRA_URL, "http://localhost/a")).setup().get();
		WebView web = browser.findViewById(101);
		ShadowWebView page = shadowOf(web);
		ViewGroup toolbar = browser.findViewById(100);
		View back = toolbar.getChildAt(0), forward = toolbar.getChildAt(1), refresh = toolbar.getChildAt(2);
		assertEquals("http://localhost/a", page.getLastLoadedUrl());

		// The shadow web view keeps no history of its own, so entries are pushed by hand around
		// the followed link to give back and forward somewhere to go.
		page.pushEntryToHistory("http://localhost/a");
		page.getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/b"); // a link is followed
		page.pushEntryToHistory("http://localhost/b");
		assertEquals("http://localhost/b", page.getLastLoadedUrl());
		// Back and forward each move one entry, b to a and then back to b; refresh counts one
		// reload.
		back.performClick();
		assertEquals("http://localhost/a", web.getUrl());
		forward.performClick();
		assertEquals("http://localhost/b", web.getUrl());
		refresh.performClick();
		assertEquals(1, page.getReloadInvocations());
		// This back moves from b to a, the first entry, so the next press has nowhere to go.
		back.performClick();
		assertFalse(browser.isFinishing());
		back.performClick(); // nothing left to go back to: the browser closes
		assertTrue(browser.isFinishing());

		// With all three show extras false, the first three toolbar children are GONE, while the
		// fourth, close, stays and still finishes the browser.
		AdBrowser bare = Robolectric.buildActivity(AdBrowser.class, new Intent(app, AdBrowser.class)
				.putExtra(AdBrowser.EXTRA_URL, "http://localhost/a").putExtra(AdBrowser.EXTRA_SHOW_BACK, false)
				.putExtra(AdBrowser.EXTRA_SHOW_FORWARD, false).putExtra(AdBrowser.EXTRA_SHOW_REFRESH, false))
				.setup().get();
		toolbar = bare.findViewById(100);
		for (int i = 0; i < 3; i++) {
			assertEquals(View.GONE, toolbar.getChildAt(i).getVisibility());
		}
		toolbar.getChildAt(3).performClick(); // close
		assertTrue(bare.isFinishing());
	}

	@Test
	public void configurationReceiverForwardsEachOrientationChangeOnce() {
		// The receiver is registered by hand for the SDK's action rather than declared for it.
		AdConfigurationBroadcastReceiver receiver = new AdConfigurationBroadcastReceiver(new AdDisplayController(app));
		app.registerReceiver(receiver, new IntentFilter(AdRequest.decode("")));

		// Two broadcasts in portrait log one line, because only a change from the last orientation
		// seen is forwarded; the switch to landscape logs the second. The values are
		// Configuration's: 1 is portrait and 2 is landscape.
		RuntimeEnvironment.setQualifiers("+port");
		app.sendBroadcast(new Intent(AdRequest.decode("")));
		app.sendBroadcast(new Intent(AdRequest.decode("")));
		idle();
		RuntimeEnvironment.setQualifiers("+land");
		app.sendBroadcast(new Intent(AdRequest.decode("")));
		idle();
		assertEquals(List.of("Orientation changed to 1", "Orientation changed to 2"), logs());
	}
}
