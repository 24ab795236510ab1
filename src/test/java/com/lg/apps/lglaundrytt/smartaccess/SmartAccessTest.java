/*
 * Checks the remote-control screens opened from the dashboard, one model family per test.
 * Dashboard.open sets up the dashboard for a device id, model and type, Washer.get returns the
 * washer with that id, and the test drives that washer directly and checks the screen against it.
 * pauseAndSwitchOff is the shared path: start a course on the washer, open the remote screen,
 * check the course name, pause when the model can, power off after confirming and wait for the
 * power-off page. Two further tests check a course missing from a model's rules and the two lines
 * of text in a popup.
 */
package com.lg.apps.lglaundrytt.smartaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.WifiTests;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.relay.Washer;

/** Remote control from the dashboard for each model family: live state, pause and power off on the appliance stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SmartAccessTest {

	/**
	 * Polls the whole window's text through Dashboard.until and returns what until reports.
	 */
	private static boolean shows(final Activity a, final String text) {
		return Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return WifiTests.text(a.getWindow().getDecorView()).contains(text);
			}
		});
	}

	/**
	 * A course started at the appliance shows with its name; pause (where the model has it), then power off
	 * after confirming.
	 */
	private static void pauseAndSwitchOff(String dev, String model, String type, Class<? extends Activity> screen,
			int course, int courseNames, final int pausedState, int powerOff) {
		IntroAct dash = Dashboard.open(dev, model, type);
		final Washer w = Washer.get(dev);
		w.startCourse(course, 75);
		Activity a = Dashboard.remote(dash, screen);
		// The expected name is the entry at the course index in the model's name array, so the
		// course and the array must belong to the same model.
		String name = a.getResources().getStringArray(courseNames)[course];
		// The window text is the failure message, so a failed check shows what the screen held.
		assertTrue(WifiTests.text(a.getWindow().getDecorView()), shows(a, name));
		assertEquals(name, ((TextView) a.findViewById(R.id.washing_status_course_name)).getText().toString().trim());
		Dashboard.controlsAct(a.getWindow().getDecorView());

		// A negative pausedState means the model has no pause. Otherwise the test waits until the
		// washer reports that state, then lets 1.5 s pass before powering off.
		if (pausedState >= 0) {
			a.findViewById(R.id.remoteAccess_Btn_Pause).performClick();
			assertTrue(Dashboard.until(new Callable<Boolean>() {
				public Boolean call() {
					return w.state() == pausedState;
				}
			}));
			WifiTests.run(1500);
		}
		a.findViewById(powerOff).performClick();
		WifiTests.run(300);
		// The first click only asks for confirmation, so the washer must stay on until
		// Dashboard.confirm.
		assertTrue(w.power());
		Dashboard.confirm();
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return !w.power();
			}
		}));
		// the screen follows the appliance to its power-off page
		final Activity s = a;
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				View v = s.findViewById(R.id.id_txt_power_onoff_us);
				return v != null && v.isShown();
			}
		}));
	}

	@Test
	public void bigInBestWasherSwitchesOff() {
		// this model has no pause while running; its power button is the whole power row
		pauseAndSwitchOff("wm-11", "FH6F9BDSK2", "201", SmartAccessActivity.class, 7, R.array.BIGINBEST_W_WIFI_WW_CourseName, -1,
				R.id.layout_power_off);
	}

	@Test
	public void aCourseMissingFromTheRulesShowsByItsName() {
		IntroAct dash = Dashboard.open("wm-13", "FH6F9BDHK2N", "201");
		// the washer-dryer's course rules leave out small load (25)
		Washer.get("wm-13").startCourse(25, 75);
		Activity a = Dashboard.remote(dash, SmartAccessActivity.class);
		String name = a.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_WW_CourseName)[25];
		assertTrue(shows(a, name));
		assertEquals(name, ((TextView) a.findViewById(R.id.washing_status_course_name)).getText().toString().trim());
	}

	@Test
	public void aPopupShowsItsSubMessageBelowTheMainOne() {
		// Both the one-button and the two-button dialog must put the main message in text1 and the
		// sub-message in text2.
		Activity a = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
		com.lg.apps.lglaundrytt.popup.SimpleOneBtnDialog one = new com.lg.apps.lglaundrytt.popup.SimpleOneBtnDialog(a);
		com.lg.apps.lglaundrytt.popup.SimpleTwoBtnDialog two = new com.lg.apps.lglaundrytt.popup.SimpleTwoBtnDialog(a);
		one.setAlertMsgId(R.string.txt_network_error, R.string.txt_diagnosis_try);
		two.setAlertMsgId(R.string.txt_network_error, R.string.txt_diagnosis_try);
		one.show();
		two.show();
		WifiTests.run(100); // the windows attach
		String main = a.getString(R.string.txt_network_error), sub = a.getString(R.string.txt_diagnosis_try);
		assertEquals(main, ((TextView) one.findViewById(R.id.alert_dialog_one_btn_dialog_text1)).getText().toString());
		assertEquals(sub, ((TextView) one.findViewById(R.id.alert_dialog_one_btn_dialog_text2)).getText().toString());
		assertEquals(main, ((TextView) two.findViewById(R.id.alert_dialog_two_btn_dialog_text1)).getText().toString());
		assertEquals(sub, ((TextView) two.findViewById(R.id.alert_dialog_two_btn_dialog_text2)).getText().toString());
	}

	@Test
	public void tt27WasherPausesAndSwitchesOff() {
		pauseAndSwitchOff("wm-12", "FH3C8CDYK7", "201", TT27SmartAccessActivity.class, 4, R.array.TT27_HYBRID_W_WIFI_CourseName, 6, R.id.remoteAccess_Btn_Power_Off);
	}

	@Test
	public void tt27DryerPausesAndSwitchesOff() {
		pauseAndSwitchOff("dr-11", "RV1376AS_D_LAT", "202", TT27DryerSmartAccessActivity.class, 2, R.array.TT27_HYBRID_D_WIFI_CourseName, 3, R.id.remoteAccess_Btn_Power_Off);
	}

	@Test
	public void nextJupiterDryerPausesAndSwitchesOff() {
		pauseAndSwitchOff("dr-12", "RC8084AV3W", "202", NextJupiterDryerSmartAccessActivity.class, 9, R.array.NEXT_JUPITER_D_WIFI_CourseName, 3, R.id.remoteAccess_Btn_Power_Off);
	}
}
