/*
 * Starts courses from the washing coach screen on simulated washers and judges each start by the
 * course the washer ends up running. The first test records three cycles an hour apart, so course
 * 3 is the recent cycle and course 8, run twice, the favourite. It starts both, declining the
 * two-button dialog in between, then opens the tub-clean page and starts course 15 there. The
 * second test seeds thirty-one cycles before login, so the dashboard shows the clean-more
 * reminder, and its confirmation leads to the same tub-clean start. Both tests end in
 * startsTubClean, which needs the WIFITubCleanActivity already started.
 */
package com.lg.apps.lglaundrytt.washing_coach;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.WifiTests;
import com.lg.apps.lglaundrytt.smartaccess.Dashboard;

import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.relay.Washer;
import stubs.server.FeaturePaths;

/** Washing coach starts: the recent cycle, a tub clean from its page, and one from the dashboard's reminder. */
@RunWith(RobolectricTestRunner.class)
public class CoachStartTest {

	@Test
	public void recentAndFavouriteCycleAndTubCleanStartOnTheWasher() {
		IntroAct dash = Dashboard.open("wm-81", "FH4F9BDSK2", "201");
		final Washer w = Washer.get("wm-81");
		int[] ran = { 8, 8, 3 }; // sportswear twice, then dark wash last
		for (int k = 0; k < ran.length; k++) {
			w.startCourse(ran[k], 30);
			// Each cycle is stamped (3 - k) hours ago: k = 0 gives three hours and k = 2 one hour,
			// so the last entry of ran, course 3, is the newest cycle the coach sees.
			FeaturePaths.cycle("wm-81", w.monitorFrame(), new Date(System.currentTimeMillis() - (3 - k) * 3600000L));
		}
		// State 21, which WashingCoachTest marks as idle, is set after the seeding so the coach's
		// start buttons meet a free washer rather than the last startCourse.
		w.setState(21);
		w.setSmartReady(true);
		final WashingCoachActivity a = Dashboard.tap(dash, R.id.Bt_LaundryStats, WashingCoachActivity.class);
		// The names are indexed by course number, so names[3] is the label the recent-course field
		// must show for course 3.
		final String[] names = a.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_WW_CourseName);
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return names[3].equals(((android.widget.TextView) a.findViewById(R.id.recent_course)).getText().toString());
			}
		}));
		Dashboard.controlsAct(a.getWindow().getDecorView());
		a.findViewById(R.id.btn_StartRecentCourse).performClick();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return w.isRunning() && w.course() == 3;
			}
		}));
		// stay on the coach rather than move to remote control, then start the favourite
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return Dashboard.dialogWith(R.id.alert_dialog_two_btn_dialog_cancel_btn) != null;
			}
		}));
		Dashboard.dialogWith(R.id.alert_dialog_two_btn_dialog_cancel_btn).findViewById(R.id.alert_dialog_two_btn_dialog_cancel_btn).performClick();
		w.setState(21); // that cycle is over
		WifiTests.run(2500);
		a.findViewById(R.id.btn_StartFreqCourse).performClick();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return w.isRunning() && w.course() == 8;
			}
		}));

		// the tub clean from its own page, once the washer is free again
		w.setState(21);
		a.findViewById(R.id.btn_tubclean_info).performClick();
		Intent i = WifiTests.awaitStarted(WIFITubCleanActivity.class);
		WIFITubCleanActivity t = WifiTests.start(WIFITubCleanActivity.class, i);
		Dashboard.controlsAct(t.getWindow().getDecorView());
		startsTubClean(t, w);
	}

	@Test
	public void theDashboardsReminderAfterThirtyWashesLeadsToATubClean() {
		// Registered rather than opened, so the dashboard is reached through login only after all
		// the cycles exist.
		Dashboard.register("wm-82", "FH6F9BDSK2", "201");
		final Washer w = Washer.get("wm-82");
		w.startCourse(15, 60);
		long now = System.currentTimeMillis();
		// i = 0 records the tub clean (15) 62 hours ago, and i = 1..30 record the thirty washes
		// after it, two hours apart, courses 1 to 7 in turn. The course started on the last pass
		// (i = 30) is never recorded as a cycle.
		for (int i = 0; i <= 30; i++) {
			FeaturePaths.cycle("wm-82", w.monitorFrame(), new Date(now - (31 - i) * 7200000L));
			w.startCourse(1 + i % 7, 60);
		}
		w.setState(21);
		w.setSmartReady(true);
		final IntroAct dash = Dashboard.login();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return Dashboard.dialogText().contains(dash.getString(R.string.txt_tubclean_popup_more_clean));
			}
		}));
		Dashboard.confirm();
		WIFITubCleanActivity t = WifiTests.start(WIFITubCleanActivity.class, WifiTests.awaitStarted(WIFITubCleanActivity.class));
		startsTubClean(t, w);
	}

	/** Taps the tub-clean page's start, confirms, and waits for the washer to run tub clean (15). */
	private static void startsTubClean(WIFITubCleanActivity t, final Washer w) {
		t.findViewById(R.id.btn_laundry_start).performClick();
		WifiTests.run(300);
		Dashboard.confirm();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return w.isRunning() && w.course() == 15;
			}
		}));
	}
}
