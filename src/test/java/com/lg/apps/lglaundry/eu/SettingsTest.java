/*
 * Starts the stub laundry server once for the class. It then checks the settings text for dryer
 * and washer device types and the links from settings to the version and licence screens. It also
 * checks the version check, where the stub's latest version decides whether the update button is
 * enabled. Each open builds a fresh activity, so a setting changed just before it shows up.
 */
package com.lg.apps.lglaundry.eu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lg.apps.lglaundrytt.NationInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AccountPaths;
import stubs.server.LaundryServer;

/** Settings, the app version check against the server, and the open-source licences. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@BeforeClass
	public static void server() {
		// Runs once per class, so one server instance answers every test here.
		LaundryServer.start();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static <T extends Activity> T open(Class<T> type) {
		Intent intent = new Intent(EuTests.app(), type).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void settingsShowProductAndCountryAndOpenTheirPages() {
		NationInfo russia = EuTests.saveRussia();
		LaundryApplication app = (LaundryApplication) EuTests.app();
		// Device type "202" fills the model line with the dryer word and "201" with the washer
		// word, both formatted through txt_nfc_model.
		app.setDeviceType("202");
		SmartSettings dryer = open(SmartSettings.class);
		assertEquals(russia.getCountryName(), text(dryer, R.id.setting_nation_name));
		assertEquals(dryer.getString(R.string.txt_nfc_model, dryer.getString(R.string.txt_dryer)),
				text(dryer, R.id.setting_register_product));
		app.setDeviceType("201");
		SmartSettings washer = open(SmartSettings.class);
		assertEquals(washer.getString(R.string.txt_nfc_model, washer.getString(R.string.txt_washer)),
				text(washer, R.id.setting_register_product));

		washer.findViewById(R.id.setting_app_info_version_layout).performClick();
		assertEquals(AppVerInfoActivity.class.getName(), shadowOf(washer).getNextStartedActivity().getComponent().getClassName());
		washer.findViewById(R.id.setting_open_source_license).performClick();
		assertEquals(OpenSourceLicenseActivity.class.getName(), shadowOf(washer).getNextStartedActivity().getComponent().getClassName());

		OpenSourceLicenseActivity licences = open(OpenSourceLicenseActivity.class);
		// The licence text is checked by substring, so other entries may be added around this one.
		assertTrue(text(licences, R.id.open_source_license_main_text).contains("jtar 1.1, copyright Kamran Zafar: Apache License 2.0"));
		licences.onBackPressed();
		// Back from the licences starts the settings screen rather than only closing.
		assertEquals(SmartSettings.class.getName(), shadowOf(licences).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void versionCheckOffersTheUpdateOnlyWhenTheServerHasANewerOne() {
		EuTests.saveRussia();
		// The stub reports 9.1 against the installed 1.0. The newer version is shown, the button
		// is enabled, and a click opens the store details link for this package.
		AccountPaths.setLatestVersion("9.1");
		final AppVerInfoActivity newer = open(AppVerInfoActivity.class);
		// The server reply arrives off the main thread, so the test polls until the recent version
		// field is filled in.
		assertTrue(EuTests.runUntil(() -> !text(newer, R.id.app_ver_info_recent_version_info).isEmpty()));
		assertEquals("9.1", text(newer, R.id.app_ver_info_recent_version_info));
		assertEquals("1.0", text(newer, R.id.app_ver_info_smart_diagnosis_current_version_info));
		assertTrue(newer.findViewById(R.id.app_ver_info_upate_btn).isEnabled());
		newer.findViewById(R.id.app_ver_info_upate_btn).performClick();
		Intent market = shadowOf(newer).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + EuTests.app().getPackageName(), market.getDataString());

		// With equal versions the recent field shows "-" and the update button is disabled. The
		// stub value is set before the screen opens, because the check runs when it starts.
		AccountPaths.setLatestVersion("1.0");
		final AppVerInfoActivity same = open(AppVerInfoActivity.class);
		assertTrue(EuTests.runUntil(() -> !text(same, R.id.app_ver_info_recent_version_info).isEmpty()));
		assertEquals("-", text(same, R.id.app_ver_info_recent_version_info));
		assertFalse(same.findViewById(R.id.app_ver_info_upate_btn).isEnabled());
	}
}
