package com.lg.apps.lglaundrytt.washing_coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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

/** Washing coach: course counts, recent and favourite cycle, tub-clean counter, and the start refusals. */
@RunWith(RobolectricTestRunner.class)
public class WashingCoachTest {

	private static void ran(Washer w, int course, long minutesAgo) {
		w.startCourse(course, 30);
		FeaturePaths.cycle(w.deviceId, w.monitorFrame(), new Date(System.currentTimeMillis() - minutesAgo * 60000L));
	}

	private static String text(WashingCoachActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void countsRecentAndFavouriteCycleAndRefusesToStartALockedWasher() {
		org.robolectric.shadows.ShadowLog.stream = System.out;
		com.lg.apps.lglaundry.eu.LaundryApplication.ALLOW_LOG_SYSTEM = true;
		IntroAct dash = Dashboard.open("wm-41", "FH4F9BDSK2", "201");
		final Washer w = Washer.get("wm-41");
		ran(w, 15, 500); // tub clean, then four washes
		ran(w, 1, 400);
		ran(w, 7, 300);
		ran(w, 1, 200);
		ran(w, 22, 100);
		w.setState(21); // back to idle after the last cycle
		final WashingCoachActivity a = Dashboard.tap(dash, R.id.Bt_LaundryStats, WashingCoachActivity.class);
		final String[] names = a.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_WW_CourseName);
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return names[22].equals(text(a, R.id.recent_course));
			}
		}));
		assertEquals(names[1], text(a, R.id.freq_course));
		assertEquals(names[1], text(a, R.id.course1));
		assertEquals("2", text(a, R.id.course1_number));
		System.out.println("NOTICE:" + text(a, R.id.washcoach_tubclean_notice));
		assertTrue(text(a, R.id.washcoach_tubclean_notice).contains("26"));

		w.setChildLock(true);
		a.findViewById(R.id.btn_StartRecentCourse).performClick();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return Dashboard.dialogText().contains(a.getString(R.string.txt_childlock_err));
			}
		}));
		assertTrue(!w.isRunning());
	}
}
