/*
 * Runs the Wi-Fi dashboard against the stub account server and the relay's simulated washer.
 * openDashboard logs in, taps the only registered product and starts the dashboard from the intent
 * that tap produces. The tests wait for the live state and remaining time to reach the screen,
 * check the dashboard for a product without Wi-Fi, and check that each menu button reaches its
 * screen. When a guide dialog appears first, open confirms it.
 */
package com.lg.apps.lglaundrytt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.intro.RegisteredCategoryActivity;
import com.lg.apps.lglaundrytt.setting.SmartSettings;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.relay.RelayServer;
import stubs.relay.Washer;
import stubs.server.AccountPaths;

/** The Wi-Fi dashboard: log in, pick the washer, see the state the relay's simulated washer reports. */
@RunWith(RobolectricTestRunner.class)
public class IntroActTest {

	@Before
	public void setUp() {
		// Per test, one account with one washer is registered and the relay forgets earlier
		// washers, so the product list holds exactly the one row openDashboard expects.
		WifiTests.setUp("ru");
		WifiTests.russia();
		WifiTests.wifiOn();
		AccountPaths.addAccount("ivan@example.com", "Pass-22");
		AccountPaths.addProduct("ivan@example.com", "wm-7001", "FH4F9BDSK2", "201");
		RelayServer.start().forgetWashers();
		RelayServer.start().tickMillis = 60000;
	}

	@After
	public void tearDown() {
		// Undoes what WifiTests.setUp prepared, so the next test starts from scratch.
		WifiTests.tearDown();
	}

	/** Logs in and opens the washer from the product list, as a user does. */
	static IntroAct openDashboard() {
		Intent list = WifiTests.login("ivan@example.com", "Pass-22");
		RegisteredCategoryActivity category = WifiTests.start(RegisteredCategoryActivity.class, list);
		ListView items = (ListView) category.findViewById(R.id.registered_category_list);
		assertEquals(1, items.getAdapter().getCount());
		// Row 0 is the only product; the click leads to an IntroAct intent, which awaitStarted
		// waits for.
		items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
		return WifiTests.start(IntroAct.class, WifiTests.awaitStarted(IntroAct.class));
	}

	@Test
	public void showsTheLiveStateOfTheWasher() {
		final IntroAct a = openDashboard();
		final TextView status = (TextView) a.findViewById(R.id.status);
		// Empty status text means no state has come from the relay yet.
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return status.getText().toString().length() > 0;
			}
		}));
		assertEquals(a.getString(R.string.producton), ((TextView) a.findViewById(R.id.product_control_info)).getText().toString());
		assertEquals(View.GONE, a.findViewById(R.id.experience_exit_btn).getVisibility()); // only the demo has it

		// someone starts a 1 h 25 min course at the washer
		Washer.get("wm-7001").startCourse(3, 85);
		final TextView minutes = (TextView) a.findViewById(R.id.time_minutes);
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return minutes.getText().toString().contains("25");
			}
		}));
		assertTrue(((TextView) a.findViewById(R.id.time_hour)).getText().toString().contains("1"));
	}

	/** A signed-in user whose chosen product has no Wi-Fi sees the general dashboard with one page mark. */
	@Test
	public void signedInUserSeesTheGeneralDashboard() {
		WifiTests.login("ivan@example.com", "Pass-22");
		LaundryApplication app = (LaundryApplication) WifiTests.app();
		// Normal-model flag and device type are set on the application before the screen is built.
		app.setNormalModel(true);
		app.setDeviceType("201");
		// Window focus is delivered after setup, as on a device once the window shows.
		IntroAct a = Robolectric.buildActivity(IntroAct.class).setup().windowFocusChanged(true).get();
		assertEquals(View.GONE, a.findViewById(R.id.imageView_no01).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.normal_model_diagnosis_btn).getVisibility());
	}

	/** Taps a menu button and, where a guide pops up first, its confirm button; returns the screen started. */
	private static String open(IntroAct a, int button) {
		a.findViewById(button).performClick();
		// Runs 300 ms so that a guide dialog, if any, has time to show before it is checked.
		WifiTests.run(300);
		android.app.Dialog d = WifiTests.latestDialog();
		if (d != null && d.isShowing()) {
			for (int id : new int[] { R.id.alert_title_one_btn_dont_show_dialog_confirm_btn,
					R.id.alert_two_btn_dont_show_dialog_confirm_btn, R.id.alert_title_one_btn_dialog_confirm_btn }) {
				// The first of the three confirm buttons that the dialog contains is pressed, and
				// the rest are ignored.
				if (d.findViewById(id) != null) {
					d.findViewById(id).performClick();
					break;
				}
			}
			WifiTests.run(300);
		}
		String next = WifiTests.nextStarted();
		// An entry without a dot cannot be a full class name, so entries are skipped until one has
		// a package or the queue runs out and null is returned.
		while (next != null && !next.contains(".")) {
			next = WifiTests.nextStarted();
		}
		return next;
	}

	@Test
	public void menuReachesEachFeature() {
		// Each call to open consumes the started entries for its own button, so all seven taps run
		// on one dashboard in turn.
		IntroAct a = openDashboard();
		assertEquals(com.lg.apps.lglaundrytt.smartaccess.SmartAccessActivity.class.getName(), open(a, R.id.Bt_SmartAccess));
		assertEquals(com.lg.apps.lglaundrytt.onetouch.OneTouchActivity.class.getName(), open(a, R.id.Bt_OneTouch));
		assertEquals(com.lg.apps.lglaundrytt.smartadapt.SmartAdaptActivity.class.getName(), open(a, R.id.Bt_SmartAdapt));
		assertEquals(com.lg.apps.lglaundry.SmartDiagnosis.class.getName(), open(a, R.id.Bt_DiagnosisAct));
		assertEquals(com.lg.apps.lglaundrytt.washing_coach.WashingCoachActivity.class.getName(), open(a, R.id.Bt_LaundryStats));
		assertEquals(com.lg.apps.lglaundrytt.energymonitoring.EnergyMonitoringActivity.class.getName(), open(a, R.id.Bt_Energy_Monitoring));
		assertEquals(SmartSettings.class.getName(), open(a, R.id.Bt_SmartSettings));
	}
}
