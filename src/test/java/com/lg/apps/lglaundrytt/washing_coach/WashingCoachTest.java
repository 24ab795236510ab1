/*
 * Checks what the washing coach screen shows and refuses, for a washer and for a dryer. History is
 * seeded through ran(), which starts a course on the simulated appliance and records its monitor
 * frame as a cycle finished some minutes ago. The washer test expects course 22 as recent and
 * course 1 as favourite, with a count of 2. It also expects the tub-clean notice text and a
 * child-lock refusal that leaves the washer idle. The dryer test expects the favourite start to be
 * refused while drying, then opens the duct guide and returns through its home button to IntroAct.
 */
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

	/**
	 * The minutesAgo value sets the order the coach sees. ran(w, 15, 500) is older than ran(w, 22,
	 * 100), so within a test each later call must pass a smaller value to count as more recent.
	 */
	private static void ran(Washer w, int course, long minutesAgo) {
		w.startCourse(course, 30);
		FeaturePaths.cycle(w.deviceId, w.monitorFrame(), new Date(System.currentTimeMillis() - minutesAgo * 60000L));
	}

	private static String text(WashingCoachActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void countsRecentAndFavouriteCycleAndRefusesToStartALockedWasher() {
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
		// Course 1 was recorded twice and every other course once, so it must head both the
		// favourite field and the first count row.
		assertEquals(names[1], text(a, R.id.freq_course));
		assertEquals(names[1], text(a, R.id.course1));
		assertEquals("2", text(a, R.id.course1_number));
		assertTrue(text(a, R.id.washcoach_tubclean_notice).contains(" 26 "));

		w.setChildLock(true);
		a.findViewById(R.id.btn_StartRecentCourse).performClick();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return Dashboard.dialogText().contains(a.getString(R.string.txt_childlock_err));
			}
		}));
		assertTrue(!w.isRunning());
	}

	@Test
	public void dryerCoachCountsDryingCyclesRefusesWhileRunningAndOpensTheDuctGuide() {
		IntroAct dash = Dashboard.open("dr-41", "RC8084AV3W", "202");
		final Washer w = Washer.get("dr-41");
		ran(w, 3, 300);
		ran(w, 9, 200);
		ran(w, 9, 100);
		// Started after the three recorded cycles and left running, so the favourite start meets a
		// busy dryer and must be answered with the product-is-working message naming the dryer.
		w.startCourse(9, 60); // drying now
		final WashingCoachActivity a = Dashboard.tap(dash, R.id.Bt_LaundryStats, WashingCoachActivity.class);
		final String[] names = a.getResources().getStringArray(R.array.NEXT_JUPITER_D_WIFI_CourseName);
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return names[9].equals(text(a, R.id.freq_course));
			}
		}));
		// one row per course used, in course order, with its count
		assertEquals(names[3] + "1" + names[9] + "2", text(a, R.id.course1) + text(a, R.id.course1_number)
				+ text(a, R.id.course2) + text(a, R.id.course2_number));
		a.findViewById(R.id.btn_StartFreqCourse).performClick();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return Dashboard.dialogText().contains(a.getString(R.string.txt_product_is_working, a.getString(R.string.txt_dryer)));
			}
		}));
		Dashboard.confirm();
		a.findViewById(R.id.nfc_move_to_ductguide).performClick();
		WashingCoachDuctGuideActivity g = WifiTests.start(WashingCoachDuctGuideActivity.class,
				WifiTests.awaitStarted(WashingCoachDuctGuideActivity.class));
		assertTrue(WifiTests.text(g.getWindow().getDecorView()).contains(g.getString(R.string.txt_duct_guide_text_1)));
		g.findViewById(R.id.washing_coach_duct_guide_home_btn).performClick();
		WifiTests.awaitStarted(IntroAct.class);
	}
}
