/*
 * Tests one-touch course choice. OneTouchActivity shows the model's categories and their courses,
 * OneTouchDetailActivity shows one course and sends it to the machine, and ModelManager supplies
 * each course's bytes. The UI test uses the same click, awaitStarted and start chain as the other
 * screen tests, while the byte test compares two list positions directly.
 */
package com.lg.apps.lglaundrytt.onetouch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.ModelManager;
import com.lg.apps.lglaundrytt.WifiTests;
import com.lg.apps.lglaundrytt.smartaccess.Dashboard;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.relay.Washer;

/** One-touch: the model's categories and their courses, a course's page, and starting it. */
@RunWith(RobolectricTestRunner.class)
public class OneTouchTest {

	/**
	 * Clicks the row at pos, using pos as the id as well, then runs 200 ms so the screen can
	 * react.
	 */
	private static void click(ListView l, int pos) {
		l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos);
		WifiTests.run(200);
	}

	/**
	 * Returns the row's visible text with surrounding whitespace trimmed, so it can be compared
	 * with a resource string.
	 */
	private static String row(ListView l, int pos) {
		return WifiTests.text(l.getAdapter().getView(pos, null, l)).trim();
	}

	@Test
	public void aCourseOfACategoryIsShownAndStartedOnlyWhenTheWasherAllowsIt() {
		IntroAct dash = Dashboard.open("wm-51", "FH6F9BDSK2", "201");
		final Washer w = Washer.get("wm-51");
		OneTouchActivity list = Dashboard.tap(dash, R.id.Bt_OneTouch, OneTouchActivity.class);
		ListView groups = (ListView) list.findViewById(R.id.list_onetouch_group);
		// The group rows must follow the category names in this array, in the same order.
		String[] categories = list.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCategory);
		assertTrue(groups.getAdapter().getCount() >= 2);
		assertEquals(categories[0], row(groups, 0));
		click(groups, 1);
		ListView courses = (ListView) list.findViewById(R.id.list_onetouch_sub);
		assertEquals(categories[1], ((TextView) list.findViewById(R.id.categoryTitleName)).getText().toString());
		String course = row(courses, 0);
		click(courses, 0);
		Intent i = WifiTests.awaitStarted(OneTouchDetailActivity.class);
		// The detail screen receives the category's index, 1 here, not its name.
		assertEquals(1, i.getIntExtra("one_touch_category_index", -1));
		final OneTouchDetailActivity d = WifiTests.start(OneTouchDetailActivity.class, i);
		System.out.println("DETAIL:" + WifiTests.text(d.getWindow().getDecorView()) + " COURSE:" + course);

		// With child lock on, pressing start must end in the child-lock error while the washer
		// stays idle.
		w.setChildLock(true);
		d.findViewById(R.id.btnWifiLaundryStart).performClick();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return Dashboard.dialogText().contains(d.getString(R.string.txt_childlock_err));
			}
		}));
		assertFalse(w.isRunning());
	}

	@Test
	public void aDryerCourseSendsTheSameSettingsFromTheCombinedList() {
		// The combined list repeats courses from the other categories, so the same course must
		// give the same bytes from either position.
		ModelManager m = ModelManager.getInstance("RC8084AV3W");
		m.setModelObj("RC8084AV3W", WifiTests.app());
		// time dry: the second course of "Quick", and row 6 of "All" (two headers and four courses before it)
		assertArrayEquals(m.getOnetouchCourseByteData("RC8084AV3W", 1, 1), m.getOnetouchCourseByteData("RC8084AV3W", 3, 6));
	}
}
