/*
 * Starts Intro with different products saved through PrefUtility and checks what it opens, which
 * dialog it shows, or both. Each start is followed by 3.5 s of run time, so Intro's delayed
 * routing happens. setUp uses SIM country "ru". The last test calls setUp again with "de", which
 * also restarts the server and clears accounts. The auto-login test checks the server's request
 * log for one added login call.
 */
package com.lg.apps.lglaundrytt.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.WifiTests;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.NationDialog;
import com.lg.apps.lglaundrytt.util.PrefUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash router: where Intro sends the user for each set of registered products, and the region gate. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

	@Before
	public void setUp() {
		WifiTests.setUp("ru");
	}

	@After
	public void tearDown() {
		WifiTests.tearDown();
	}

	@Test
	public void noProductShowsTheCountryDialog() {
		WifiTests.start(Intro.class, null);
		WifiTests.run(3500);
		Dialog d = WifiTests.latestDialog();
		// With no products saved, the country dialog is shown.
		assertTrue(d instanceof NationDialog);
		assertTrue(d.isShowing());
	}

	@Test
	public void oneNfcProductOpensTheNfcMainScreen() {
		PrefUtility.saveNfcWasher(WifiTests.app(), "F1496AD3", "2024.05.01", 3, "FL");
		WifiTests.start(Intro.class, null);
		WifiTests.run(3500);
		// The expected name is a string in the eu package, not the IntroAct class awaited in the
		// auto-login test.
		assertEquals("com.lg.apps.lglaundry.eu.IntroAct", WifiTests.nextStarted());
		assertEquals("F1496AD3", WifiTests.app().getSharedPreferences("NFC_setting", 0).getString("NFCProductName", null));
	}

	@Test
	public void oneWifiProductOpensLoginAndSeveralOpenTheList() {
		PrefUtility.saveWiFiWasher(WifiTests.app(), "FH4F9BDSK2", "2024.05.01", "dev-1", "FL");
		WifiTests.start(Intro.class, null);
		WifiTests.run(3500);
		// nextStarted consumes this intent, so the second check below sees only the second Intro's
		// start.
		assertEquals(LoginActivity.class.getName(), WifiTests.nextStarted());

		// Preferences persist within the test, so saving a dryer adds a second product next to the
		// washer.
		PrefUtility.saveNormalDryer(WifiTests.app(), "RC8084AV3W", "2024.05.02");
		WifiTests.start(Intro.class, null);
		WifiTests.run(3500);
		assertEquals(RegisteredCategoryActivity.class.getName(), WifiTests.nextStarted());
	}

	@Test
	public void autoLoginSignsInAgainAndOpensTheDashboard() {
		WifiTests.russia();
		WifiTests.wifiOn();
		WifiTests.setDeviceId("356938035643809");
		stubs.server.AccountPaths.addAccount("ilya@example.com", "Ilya-99");
		stubs.server.AccountPaths.addProduct("ilya@example.com", "wd-9900", "RC8084AV3W", "202");
		LoginActivity login = WifiTests.start(LoginActivity.class, null);
		((android.widget.CheckBox) login.findViewById(R.id.main_login_auto_login_cb)).setChecked(true);
		((android.widget.EditText) login.findViewById(R.id.main_login_edit_identifier)).setText("ilya@example.com");
		((android.widget.EditText) login.findViewById(R.id.main_login_edit_password)).setText("Ilya-99");
		login.findViewById(R.id.main_login_btn).performClick();
		WifiTests.awaitStarted(RegisteredCategoryActivity.class);
		// Counts the logins made so far, so the check below expects exactly one more.
		int logins = java.util.Collections.frequency(stubs.server.LaundryServer.start().requests, "POST /lgehadm/api/User/Login_v4");

		// next start of the app: Intro signs in with the stored ID and password by itself
		WifiTests.start(Intro.class, null);
		WifiTests.awaitStarted(com.lg.apps.lglaundrytt.IntroAct.class);
		assertEquals(logins + 1, java.util.Collections.frequency(stubs.server.LaundryServer.start().requests,
				"POST /lgehadm/api/User/Login_v4"));
	}

	@Test
	public void anotherCountryGetsOnlyTheOtherAppPopup() {
		// Calling setUp again restarts the server and clears accounts before setting SIM country
		// "de".
		WifiTests.setUp("de");
		WifiTests.start(Intro.class, null);
		WifiTests.run(3500);
		Dialog d = WifiTests.latestDialog();
		assertTrue(d instanceof AlertOneBtnDialog);
		assertTrue(WifiTests.text(d.getWindow().getDecorView())
				.contains(WifiTests.app().getString(R.string.txt_nuts_app_guide)));
		// Only the popup appears; Intro starts no screen.
		assertEquals(null, WifiTests.nextStarted());
	}
}
