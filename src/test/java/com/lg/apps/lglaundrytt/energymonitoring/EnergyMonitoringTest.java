/*
 * Opens a product's dashboard, records finished cycles on the server, then opens energy monitoring
 * and checks the list order under each sort choice and the per-month counts. cycle builds each
 * record from the washer's own monitor frame, so the server holds data in the same layout the app
 * parses. Loading is awaited with Dashboard.until, and each later click gets a fixed 200–300 ms
 * run.
 */
package com.lg.apps.lglaundrytt.energymonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.WifiTests;
import com.lg.apps.lglaundrytt.smartaccess.Dashboard;

import java.util.Calendar;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.relay.Washer;
import stubs.server.FeaturePaths;

/** Energy monitoring: the last cycles with their power, the three sort orders, the monthly counts. */
@RunWith(RobolectricTestRunner.class)
public class EnergyMonitoringTest {

	/** A cycle the washer ran monthsAgo: its start frame with the course and water temperature step. */
	private static void cycle(Washer w, int course, int temp, int monthsAgo, int hour) {
		w.startCourse(course, 40);
		byte[] f = w.monitorFrame();
		// Byte 9 is replaced with the temperature step; the rest of the frame is what startCourse
		// left.
		f[9] = (byte) temp;
		Calendar c = Calendar.getInstance();
		// The day is set to 1 before the months are subtracted, so the result is always the first
		// of that month and never rolls over. For example, on 31 March, one month back gives 1
		// February at the given hour, with minutes and seconds taken from now.
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.add(Calendar.MONTH, -monthsAgo);
		FeaturePaths.cycle(w.deviceId, f, c.getTime());
	}

	private static String[] groups(EnergyMonitoringActivity a) {
		ExpandableListAdapter ad = ((ExpandableListView) a.findViewById(R.id.recently_list)).getExpandableListAdapter();
		String[] g = new String[ad.getGroupCount()];
		for (int i = 0; i < g.length; i++) {
			// Group entries are the course names shown in the list.
			g[i] = (String) ad.getGroup(i);
		}
		return g;
	}

	@Test
	public void historySortsByPowerOrDateAndCountsCyclesPerMonth() {
		IntroAct dash = Dashboard.open("wm-31", "FH6F9BDSK2", "201");
		Washer w = Washer.get("wm-31");
		// cotton, then mix, then a tub clean (no heating, least power) this month; duvet a month ago
		cycle(w, 5, 4, 1, 8);
		cycle(w, 1, 5, 0, 9);
		cycle(w, 7, 3, 0, 10);
		cycle(w, 15, 0, 0, 11);
		final EnergyMonitoringActivity a = Dashboard.tap(dash, R.id.Bt_Energy_Monitoring, EnergyMonitoringActivity.class);
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				ExpandableListView l = (ExpandableListView) a.findViewById(R.id.recently_list);
				// The list is ready when all four cycles appear as groups.
				return l != null && l.getExpandableListAdapter() != null && l.getExpandableListAdapter().getGroupCount() == 4;
			}
		}));
		// The names are indexed by course number, so names[15] is course 15's label.
		String[] names = a.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_WW_CourseName);
		// the sort choices open from the toggle, each one named
		assertFalse(a.findViewById(R.id.spinner_item_2).isShown());
		a.findViewById(R.id.layout_dropdown_toggle_off).performClick();
		WifiTests.run(200);
		Dashboard.controlsAct(a.getWindow().getDecorView());
		// In this order course 15 (this month, 11:00) comes first and course 5 (a month ago,
		// 08:00) comes last, matching the start times set in cycle from newest to oldest.
		a.findViewById(R.id.spinner_item_2).performClick();
		WifiTests.run(200);
		String[] recent = groups(a);
		assertEquals(names[15], recent[0]);
		assertEquals(names[5], recent[3]);
		a.findViewById(R.id.spinner_item_1).performClick();
		WifiTests.run(200);
		assertEquals(names[15], groups(a)[0]);
		// This order puts course 1 first and the tub clean, course 15, last.
		a.findViewById(R.id.spinner_item_0).performClick();
		WifiTests.run(200);
		assertEquals(names[1], groups(a)[0]);
		assertEquals(names[15], groups(a)[3]);

		a.findViewById(R.id.btn_power_fr0).performClick();
		WifiTests.run(300);
		// month6 is the current month with its three cycles, month5 is the previous month with the
		// one older cycle, and a month with no cycles shows "-".
		assertEquals("3", ((TextView) a.findViewById(R.id.month6_count)).getText().toString());
		assertEquals("1", ((TextView) a.findViewById(R.id.month5_count)).getText().toString());
		assertEquals("-", ((TextView) a.findViewById(R.id.month4_count)).getText().toString());
	}

	@Test
	public void aDryerWithoutCyclesShowsNoHistory() {
		IntroAct dash = Dashboard.open("dr-31", "RC8084AV3W", "202");
		// No cycles were recorded for this product, so the screen should settle on the no-history
		// view.
		final EnergyMonitoringActivity a = Dashboard.tap(dash, R.id.Bt_Energy_Monitoring, EnergyMonitoringActivity.class);
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				android.view.View v = a.findViewById(R.id.energy_monitor_monitor_no_history);
				return v != null && v.isShown();
			}
		}));
		assertTrue(WifiTests.text(a.getWindow().getDecorView()).contains(a.getString(R.string.txt_dont_have_data)));
		assertTrue(!a.findViewById(R.id.recently_list).isShown());
	}
}
