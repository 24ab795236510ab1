/*
 * Tests the course download screen against the test server and the Washer from stubs.relay: the
 * dashboard card with no course downloaded, the list of the model's courses, a download that ends
 * with the washer holding the new course code, deleting a stored course, and a child-locked washer
 * that takes no download. updates() counts WasherContentsUpdateSvc requests in the server log, so
 * a test can show that a refused download sent no update. In these tests the washer's course code
 * is 100 plus the list position, so position 5 gives 105 and position 16 gives 116.
 */
package com.lg.apps.lglaundrytt.smartadapt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.WifiTests;
import com.lg.apps.lglaundrytt.smartaccess.Dashboard;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.relay.Washer;
import stubs.server.FeaturePaths;
import stubs.server.LaundryServer;

/** Course download: the server's courses for the model, a download polled to its end, a locked product. */
@RunWith(RobolectricTestRunner.class)
public class SmartAdaptTest {

	/**
	 * A plain cast: it returns null when the view is absent, and the polling callers check for
	 * that.
	 */
	private static ListView list(SmartAdaptActivity a, int id) {
		return (ListView) a.findViewById(id);
	}

	@Test
	public void coursesOfTheModelAreListedAndOneIsDownloadedToTheProduct() {
		final IntroAct dash = Dashboard.open("wm-21", "FH4F9BDSK2", "201");
		final Washer w = Washer.get("wm-21");
		// nothing downloaded yet: the dashboard's download card shows its empty state
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return dash.findViewById(R.id.current_download_course_name).getVisibility() == View.GONE
						&& dash.findViewById(R.id.current_download_course_descript).getVisibility() == View.VISIBLE;
			}
		}));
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
		// Clicking position 5 opens its detail page, whose name must equal entry 5 of the download
		// name array; the download then sets the washer to code 105.
		courses.performItemClick(null, 5, 5);
		WifiTests.run(300);
		assertEquals(names[5], ((TextView) a.findViewById(R.id.smart_adapt_course_detail_course_name)).getText().toString());

		a.findViewById(R.id.smart_adapt_course_detail_download_btn).performClick();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return w.downloadCourse() == 105;
			}
		}));
		// confirming the completion goes back to the list, where the product's courses hold the new one
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return Dashboard.dialogText().contains(a.getString(R.string.txt_complete_course_download));
			}
		}));
		// Confirming the completion popup returns to the list.
		Dashboard.confirm();
		final String name = names[5];
		// The product's list must then hold exactly one course, named as entry 5.
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				ListView l = list(a, R.id.smart_adapt_download_course_list_current_download_course_list);
				return l != null && l.getAdapter().getCount() == 1 && name.equals(((DownloadedCourse) l.getAdapter().getItem(0)).getCourseName());
			}
		}));

		// a locked washer takes no download
		int before = updates();
		w.setChildLock(true);
		courses.performItemClick(null, 7, 7);
		WifiTests.run(300);
		a.findViewById(R.id.smart_adapt_course_detail_download_btn).performClick();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return Dashboard.dialogText().contains(a.getString(R.string.txt_childlock_err));
			}
		}));
		assertEquals(before, updates());
		assertEquals(105, w.downloadCourse());
	}

	@Test
	public void aCourseOnTheIdleProductIsDeleted() {
		IntroAct dash = Dashboard.open("wm-22", "FH4F9BDSK2", "201");
		// Course 103 is stored for wm-22 before the screen opens, so the product's list starts
		// with one entry.
		FeaturePaths.store("wm-22", 103);
		final SmartAdaptActivity a = Dashboard.tap(dash, R.id.Bt_SmartAdapt, SmartAdaptActivity.class);
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				ListView l = list(a, R.id.smart_adapt_download_course_list_current_download_course_list);
				return l != null && l.getAdapter().getCount() == 1;
			}
		}));
		// Select all, then delete; the delete asks for confirmation, which is given after the
		// short run.
		a.findViewById(R.id.smart_adapt_download_course_btn_select_all_btn).performClick();
		a.findViewById(R.id.smart_adapt_download_course_btn_delete_btn).performClick();
		WifiTests.run(200);
		Dashboard.confirm();
		// the wait ends and the product's list comes back empty
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return list(a, R.id.smart_adapt_download_course_list_current_download_course_list).getVisibility() == View.GONE
						&& !Dashboard.dialogText().contains(a.getString(R.string.txt_please_wait));
			}
		}));
		// After the deletion the washer holds no course, read as 0.
		assertEquals(0, Washer.get("wm-22").downloadCourse());
	}

	@Test
	public void namesAndInfoAreSetForTheListedCourses() {
		CDeviceInfo.DEVICE_MODEL_NAME = "FH4F9BDSK2";
		DownloadedCourseManager m = new DownloadedCourseManager();
		// With DEVICE_MODEL_NAME set, code 101 becomes one course whose name is taken from index 1
		// of the given arrays, so "B".
		m.setDownloadedCourse("101");
		m.setDownloadCourseNameAndInfo(new String[] { "A", "B" }, new String[] { "a", "b" });
		assertEquals("B", m.getDownloadCourse(0).getCourseName());
	}

	private static int updates() {
		// Counts every logged request ending in WasherContentsUpdateSvc, across the whole server
		// log.
		int n = 0;
		for (String r : LaundryServer.start().requests) {
			n += r.endsWith("WasherContentsUpdateSvc") ? 1 : 0;
		}
		return n;
	}

	@Test
	public void theDryersSpotCleanCourseIsDownloadedAfterItsNotice() {
		IntroAct dash = Dashboard.open("dr-21", "RV1376AS_D_LAT", "202");
		final Washer w = Washer.get("dr-21");
		final SmartAdaptActivity a = Dashboard.tap(dash, R.id.Bt_SmartAdapt, SmartAdaptActivity.class);
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				ListView l = list(a, R.id.smart_adapt_download_course_list_view);
				// The dryer's list has 17 courses, and position 16 is the spot-clean course, code
				// 116.
				return l != null && l.getAdapter() != null && l.getAdapter().getCount() == 17;
			}
		}));
		int before = updates();
		list(a, R.id.smart_adapt_download_course_list_view).performItemClick(null, 16, 16);
		WifiTests.run(300);
		a.findViewById(R.id.smart_adapt_course_detail_download_btn).performClick();
		WifiTests.run(300);
		// The first download click only shows the spot-clean notice and sends no update; the
		// download starts after the notice is confirmed.
		assertTrue(Dashboard.dialogText().contains(a.getString(R.string.txt_course_soptClean_info)));
		assertEquals(before, updates());
		Dashboard.confirm();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return w.downloadCourse() == 116;
			}
		}));
	}
}
