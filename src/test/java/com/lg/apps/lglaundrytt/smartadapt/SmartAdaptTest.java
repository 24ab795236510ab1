package com.lg.apps.lglaundrytt.smartadapt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import stubs.server.LaundryServer;

/** Course download: the server's courses for the model, a download polled to its end, a locked product. */
@RunWith(RobolectricTestRunner.class)
public class SmartAdaptTest {

	private static ListView list(SmartAdaptActivity a, int id) {
		return (ListView) a.findViewById(id);
	}

	@Test
	public void coursesOfTheModelAreListedAndOneIsDownloadedToTheProduct() {
		org.robolectric.shadows.ShadowLog.stream = System.out;
		com.lg.apps.lglaundry.eu.LaundryApplication.ALLOW_LOG_SYSTEM = true;
		IntroAct dash = Dashboard.open("wm-21", "FH4F9BDSK2", "201");
		final Washer w = Washer.get("wm-21");
		final SmartAdaptActivity a = Dashboard.tap(dash, R.id.Bt_SmartAdapt, SmartAdaptActivity.class);
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				ListView l = list(a, R.id.smart_adapt_download_course_list_view);
				return l != null && l.getAdapter() != null && l.getAdapter().getCount() > 0;
			}
		}));
		final ListView courses = list(a, R.id.smart_adapt_download_course_list_view);
		// the washer without drying takes codes 100..114
		assertEquals(15, courses.getAdapter().getCount());
		String[] names = a.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_WW_Download_CourseName);
		courses.performItemClick(null, 5, 5);
		WifiTests.run(300);
		assertEquals(names[5], ((TextView) a.findViewById(R.id.smart_adapt_course_detail_course_name)).getText().toString());

		a.findViewById(R.id.smart_adapt_course_detail_download_btn).performClick();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return w.downloadCourse() == 105;
			}
		}));
		System.out.println("REQS:" + LaundryServer.start().requests);
	}
}
