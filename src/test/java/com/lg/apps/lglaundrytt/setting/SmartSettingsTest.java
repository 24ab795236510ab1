/*
 * Drives the settings screen of a logged-in session under Robolectric and checks each effect in
 * shared preferences, on the stub server and in the next activity started. setUp builds a Russian
 * Wi-Fi session with one account and one dryer product, logs in through RegisteredCategoryActivity
 * and waits for the dashboard to start, so every test begins from that state. tearDown resets it
 * through WifiTests. Effects that arrive asynchronously are polled with WifiTests.until rather
 * than asserted at once.
 */
package com.lg.apps.lglaundrytt.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.WifiTests;
import com.lg.apps.lglaundrytt.intro.LoginActivity;
import com.lg.apps.lglaundrytt.intro.RegisteredCategoryActivity;
import com.lg.apps.lglaundrytt.push.LaundryPushService;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.push.PushTransport;
import stubs.server.AccountPaths;

/** Settings after a login: push alarm off and on, auto-login, change product, app version, licences, logout. */
@RunWith(RobolectricTestRunner.class)
public class SmartSettingsTest {

	@Before
	public void setUp() {
		WifiTests.setUp("ru");
		WifiTests.russia();
		WifiTests.wifiOn();
		WifiTests.setDeviceId("490154203237518");
		AccountPaths.addAccount("petr@example.com", "Word-4444");
		AccountPaths.addProduct("petr@example.com", "wd-1234", "RV1376AS_D_LAT", "202");
		// WifiTests.login gives the intent that start takes as its second argument, so the product
		// list opens already logged in as this account.
		RegisteredCategoryActivity list = WifiTests.start(RegisteredCategoryActivity.class, WifiTests.login("petr@example.com", "Word-4444"));
		android.widget.ListView items = (android.widget.ListView) list.findViewById(R.id.registered_category_list);
		// getView builds a real row for the click; row 0 is the only registered product.
		items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
		// Only waits for the dashboard launch: the tests then start SmartSettings themselves with
		// a null intent.
		WifiTests.awaitStarted(com.lg.apps.lglaundrytt.IntroAct.class);
	}

	@After
	public void tearDown() {
		WifiTests.tearDown();
	}

	/**
	 * The default false makes a missing key count as push not allowed.
	 */
	private static boolean pushAllowed() {
		return WifiTests.app().getSharedPreferences("LaundryPushSettings", 0).getBoolean("PushServiceAllow", false);
	}

	@Test
	public void pushAlarmOffAndOn() {
		// the login registered this phone for push; the transport answers with a receiver id
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				// Answering inside each poll covers a registration the app sends only after an
				// earlier poll has run.
				PushTransport.answerRegistrations(WifiTests.app());
				return AccountPaths.pushReceiverCount() == 1 && pushAllowed();
			}
		}));
		SmartSettings s = WifiTests.start(SmartSettings.class, null);
		final CompoundButton toggle = (CompoundButton) s.findViewById(R.id.setting_alarm_smart_alarm_toggle_btn);
		// The toggle starts checked because the login in setUp left push allowed.
		assertTrue(toggle.isChecked());

		// Turning off must both drop the server's receiver count to 0 and clear the preference;
		// the poll waits for both.
		toggle.performClick();
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return AccountPaths.pushReceiverCount() == 0 && !pushAllowed();
			}
		}));

		// Turning on registers again, so the transport must answer again before the count returns
		// to 1.
		toggle.performClick();
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				PushTransport.answerRegistrations(WifiTests.app());
				return AccountPaths.pushReceiverCount() == 1 && pushAllowed();
			}
		}));
	}

	@Test
	public void autoLoginAlsoRemembersTheIdThenChangeProduct() throws Exception {
		SmartSettings s = WifiTests.start(SmartSettings.class, null);
		CheckBox auto = (CheckBox) s.findViewById(R.id.setting_login_auto_login_cb);
		// A fresh login leaves auto-login unchecked.
		assertFalse(auto.isChecked());
		auto.performClick();
		SharedPreferences p = WifiTests.app().getSharedPreferences("user_setting", 0);
		assertTrue(p.getBoolean("AutoLoginStatus", false));
		assertTrue(p.getBoolean("RememberIDStatus", false));
		// The password is stored encrypted under USER_PASSWORD_SEED, and decrypting it must give
		// back the login password.
		assertEquals("Word-4444", new LaundryPushService().SEEDCBC_Decryption(p.getString("USER_PASSWORD_SEED", null)));

		s.findViewById(R.id.setting_regist_product_set_layout).performClick();
		assertNotNull(WifiTests.awaitStarted(RegisteredCategoryActivity.class));
	}

	@Test
	public void versionLicencesAndLogout() {
		// Set before the settings screen starts, so the version screen reads 9.1.0 from the
		// server.
		AccountPaths.setLatestVersion("9.1.0");
		SmartSettings s = WifiTests.start(SmartSettings.class, null);
		s.findViewById(R.id.setting_app_info_version_layout).performClick();
		// The version screen is started from the intent the click launched; its latest version
		// arrives later, hence the poll.
		final AppVerInfoActivity ver = WifiTests.start(AppVerInfoActivity.class, WifiTests.awaitStarted(AppVerInfoActivity.class));
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return "9.1.0".equals(((TextView) ver.findViewById(R.id.app_ver_info_recent_version_info)).getText().toString());
			}
		}));

		// Each row is tapped on a newly started settings screen.
		s = WifiTests.start(SmartSettings.class, null);
		s.findViewById(R.id.setting_app_info_license_layout).performClick();
		assertNotNull(WifiTests.awaitStarted(OpenSourceLicenseActivity.class));

		s = WifiTests.start(SmartSettings.class, null);
		s.findViewById(R.id.setting_login_btn).performClick();
		// Lets the logout confirmation dialog show before latestDialog reads it.
		WifiTests.run(200);
		WifiTests.latestDialog().findViewById(R.id.alert_dialog_two_btn_dialog_confirm_btn).performClick();
		assertNotNull(WifiTests.awaitStarted(LoginActivity.class));
		// The stub server's request log must hold the logout POST.
		assertEquals(true, stubs.server.LaundryServer.start().requests.contains("POST /lgehadm/api/User/Logout"));

	}
}
