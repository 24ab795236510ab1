/*
 * Drives each model's remote-control screen to start a course on the Washer stub and checks what
 * the appliance received. choose opens the dashboard, arms smart ready, enters the screen through
 * Dashboard.remote, waits for the start button and picks a course by its name in the model's
 * course-name array. chooseAndStart then presses start and waits until the washer runs that course
 * and the screen shows its name. The index used to look up the name is also the course number
 * expected at the appliance.
 */
package com.lg.apps.lglaundrytt.smartaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.WifiTests;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.relay.Washer;

/** Remote start from the full-control page: with remote start armed at the appliance, a chosen course starts there. */
@RunWith(RobolectricTestRunner.class)
public class RemoteStartTest {

	/** Opens the remote screen of a product whose remote start is armed, and chooses a course. */
	private static Activity choose(String dev, String model, String type, Class<? extends Activity> screen,
			int courseNames, int course) {
		IntroAct dash = Dashboard.open(dev, model, type);
		// Armed after open but before remote, so the screen finds it set when it opens.
		Washer.get(dev).setSmartReady(true);
		final Activity a = Dashboard.remote(dash, screen);
		// The course row is tapped only once the start button is both present and shown.
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return a.findViewById(R.id.btn_FC_Start_Now) != null && a.findViewById(R.id.btn_FC_Start_Now).isShown();
			}
		}));
		a.findViewById(R.id.layout_course_select).performClick();
		WifiTests.run(200);
		// The name comes from the same string array the screen lists, so choose matches the exact
		// popup text.
		String name = a.getResources().getStringArray(courseNames)[course];
		Dashboard.choose(name);
		return a;
	}

	private static void chooseAndStart(String dev, String model, String type, Class<? extends Activity> screen,
			int courseNames, final int course) {
		final Activity a = choose(dev, model, type, screen, courseNames, course);
		final Washer w = Washer.get(dev);
		final String name = a.getResources().getStringArray(courseNames)[course];
		a.findViewById(R.id.btn_FC_Start_Now).performClick();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				// The appliance's course must equal the array index given, for example 5 for the
				// TT27 washer.
				return w.isRunning() && w.course() == course;
			}
		}));
		// After the start the screen's text must also hold the course name.
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return WifiTests.text(a.getWindow().getDecorView()).contains(name);
			}
		}));
	}

	@Test
	public void bigInBestWasherStartsTheChosenCourseAtTheChosenTemperature() {
		Activity a = choose("wm-61", "FH6F9BDSK2", "201", SmartAccessActivity.class, R.array.BIGINBEST_W_WIFI_WW_CourseName, 7);
		final Washer w = Washer.get("wm-61");
		a.findViewById(R.id.layout_temp).performClick();
		WifiTests.run(200);
		// Index 2 of the temperature names is the choice checked below.
		Dashboard.choose(a.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_WW_wtemp)[2]);
		a.findViewById(R.id.btn_FC_Start_Now).performClick();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return w.isRunning() && w.course() == 7;
			}
		}));
		// The washer's monitor frame holds 2 at byte 9, the index of the temperature chosen above.
		assertEquals(2, w.monitorFrame()[9]);
	}

	@Test
	public void tt27WasherStartsTheChosenCourse() {
		chooseAndStart("wm-62", "FH3C8CDYK7", "201", TT27SmartAccessActivity.class, R.array.TT27_HYBRID_W_WIFI_CourseName, 5);
	}

	@Test
	public void tt27DryerStartsTheChosenCourse() {
		// course 18 dries for the time chosen, which its command carries where others carry a reservation
		chooseAndStart("dr-61", "RV1376AS_D_LAT", "202", TT27DryerSmartAccessActivity.class, R.array.TT27_HYBRID_D_WIFI_CourseName, 18);
	}

	@Test
	public void nextJupiterDryerStartsTheChosenCourse() {
		chooseAndStart("dr-62", "RC8084AV3W", "202", NextJupiterDryerSmartAccessActivity.class, R.array.NEXT_JUPITER_D_WIFI_CourseName, 3);
	}

	@Test
	public void washerDryerStartsThenPausesFromItsStatusPage() {
		Activity a = choose("wm-63", "FH6F9BDHK2N", "201", SmartAccessActivity.class, R.array.BIGINBEST_W_WIFI_WW_CourseName, 19);
		final Washer w = Washer.get("wm-63");
		a.findViewById(R.id.btn_FC_Start_Now).performClick();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return w.isRunning() && w.course() == 19;
			}
		}));
		// A final copy, so the anonymous Callable can use it.
		final Activity s = a;
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return s.findViewById(R.id.remoteAccess_Btn_Pause) != null && s.findViewById(R.id.remoteAccess_Btn_Pause).isShown();
			}
		}));
		// Pausing must bring the washer to state 23.
		a.findViewById(R.id.remoteAccess_Btn_Pause).performClick();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return w.state() == 23;
			}
		}));
	}
}
