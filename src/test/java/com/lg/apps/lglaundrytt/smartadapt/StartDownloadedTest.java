/*
 * Drives one scenario against washer wm-71 with downloaded course 103 stored for it. The Smart
 * Adapt screen must list exactly one current course. Tapping it while remote start is off must end
 * at the dialog holding alert_smart_ready_off_img, with the washer not running. After
 * setSmartReady(true), the same tap must leave the washer running course 103 and start
 * SmartAccessActivity.
 */
package com.lg.apps.lglaundrytt.smartadapt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.WifiTests;
import com.lg.apps.lglaundrytt.smartaccess.Dashboard;
import com.lg.apps.lglaundrytt.smartaccess.SmartAccessActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.relay.Washer;
import stubs.server.FeaturePaths;

/** Starting a course the product holds: refused until remote start is armed, then started and handed to remote control. */
@RunWith(RobolectricTestRunner.class)
public class StartDownloadedTest {

	@Test
	public void aCourseOnTheProductStartsThereWhenRemoteStartIsArmed() {
		IntroAct dash = Dashboard.open("wm-71", "FH6F9BDSK2", "201");
		final Washer w = Washer.get("wm-71");
		// Stored before the tap that opens Smart Adapt, so the list the screen shows can already
		// hold it; 103 is also the number the last condition compares downloadCourse() against.
		FeaturePaths.store("wm-71", 103);
		final SmartAdaptActivity a = Dashboard.tap(dash, R.id.Bt_SmartAdapt, SmartAdaptActivity.class);
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				ListView l = (ListView) a.findViewById(R.id.smart_adapt_download_course_list_current_download_course_list);
				return l != null && l.getAdapter().getCount() == 1;
			}
		}));
		// Looked up again after the wait, so the clicks go to the list that was seen holding one
		// entry.
		ListView current = (ListView) a.findViewById(R.id.smart_adapt_download_course_list_current_download_course_list);
		// remote start not armed: the app says how to arm it and nothing starts
		current.performItemClick(null, 0, 0);
		WifiTests.run(200);
		Dashboard.confirm();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return Dashboard.dialogWith(R.id.alert_smart_ready_off_img) != null;
			}
		}));
		assertFalse(w.isRunning());
		// Closed before arming, so the second tap on the list does not land under the still-open
		// refusal dialog.
		Dashboard.dialogWith(R.id.alert_smart_ready_off_img).findViewById(R.id.buttonBaseView).performClick();
		w.setSmartReady(true);
		current.performItemClick(null, 0, 0);
		WifiTests.run(200);
		Dashboard.confirm();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return w.isRunning() && w.downloadCourse() == 103;
			}
		}));
		WifiTests.awaitStarted(SmartAccessActivity.class);
	}
}
