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

	@Test
	public void noProductShowsTheCountryDialog() {
		WifiTests.start(Intro.class, null);
		WifiTests.run(3500);
		Dialog d = WifiTests.latestDialog();
		assertTrue(d instanceof NationDialog);
		assertTrue(d.isShowing());
	}

	@Test
	public void oneNfcProductOpensTheNfcMainScreen() {
		PrefUtility.saveNfcWasher(WifiTests.app(), "F1496AD3", "2024.05.01", 3, "FL");
		WifiTests.start(Intro.class, null);
		WifiTests.run(3500);
		assertEquals("com.lg.apps.lglaundry.eu.IntroAct", WifiTests.nextStarted());
		assertEquals("F1496AD3", WifiTests.app().getSharedPreferences("NFC_setting", 0).getString("NFCProductName", null));
	}

	@Test
	public void oneWifiProductOpensLoginAndSeveralOpenTheList() {
		PrefUtility.saveWiFiWasher(WifiTests.app(), "FH4F9BDSK2", "2024.05.01", "dev-1", "FL");
		WifiTests.start(Intro.class, null);
		WifiTests.run(3500);
		assertEquals(LoginActivity.class.getName(), WifiTests.nextStarted());

		PrefUtility.saveNormalDryer(WifiTests.app(), "RC8084AV3W", "2024.05.02");
		WifiTests.start(Intro.class, null);
		WifiTests.run(3500);
		assertEquals(RegisteredCategoryActivity.class.getName(), WifiTests.nextStarted());
	}

	@Test
	public void anotherCountryGetsOnlyTheOtherAppPopup() {
		WifiTests.setUp("de");
		WifiTests.start(Intro.class, null);
		WifiTests.run(3500);
		Dialog d = WifiTests.latestDialog();
		assertTrue(d instanceof AlertOneBtnDialog);
		assertTrue(WifiTests.text(d.getWindow().getDecorView())
				.contains(WifiTests.app().getString(R.string.txt_nuts_app_guide)));
		assertEquals(null, WifiTests.nextStarted());
	}
}
