/*
 * Starts a one-touch course on a dryer and checks that it runs. Dashboard.open brings up the
 * dashboard for device dr-51 of type 202, and setSmartReady arms remote start on the relay's
 * Washer object. The test then walks the first group and its first course to the detail screen and
 * presses start.
 */
package com.lg.apps.lglaundrytt.onetouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.WifiTests;
import com.lg.apps.lglaundrytt.smartaccess.Dashboard;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.relay.Washer;

/** A one-touch course started on a dryer whose remote start is armed. */
@RunWith(RobolectricTestRunner.class)
public class OneTouchStartTest {

	@Test
	public void aDryerOneTouchCourseStarts() {
		IntroAct dash = Dashboard.open("dr-51", "RC8084AV3W", "202");
		final Washer w = Washer.get("dr-51");
		// Remote start is armed before any screen opens, so pressing start is allowed in this
		// test.
		w.setSmartReady(true);
		OneTouchActivity list = Dashboard.tap(dash, R.id.Bt_OneTouch, OneTouchActivity.class);
		ListView groups = (ListView) list.findViewById(R.id.list_onetouch_group);
		groups.performItemClick(groups.getAdapter().getView(0, null, groups), 0, 0);
		// Gives the chosen group's course list 200 ms to fill before its first row is clicked.
		WifiTests.run(200);
		ListView courses = (ListView) list.findViewById(R.id.list_onetouch_sub);
		courses.performItemClick(courses.getAdapter().getView(0, null, courses), 0, 0);
		Intent i = WifiTests.awaitStarted(OneTouchDetailActivity.class);
		final OneTouchDetailActivity d = WifiTests.start(OneTouchDetailActivity.class, i);
		d.findViewById(R.id.btnWifiLaundryStart).performClick();
		// Polls the relay until the dryer reports that it is running. course() then gives the
		// index into the model's course-name array, and that entry must equal the detail page's
		// base course.
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return w.isRunning();
			}
		}));
		// the dryer runs the base course the page named
		assertEquals(((TextView) d.findViewById(R.id.baseCourse)).getText().toString(),
				d.getResources().getStringArray(R.array.NEXT_JUPITER_D_WIFI_CourseName)[w.course()]);
	}
}
