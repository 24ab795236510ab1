/*
 * Drives the main screen the way the product list opens it. Preferences hold the product name and
 * the download course index, and the NFC feature flag is set on the package manager. The activity
 * is then built with CLEAR_TOP|SINGLE_TOP. Tests read the course text, click through to settings,
 * the diagnosis popup, the course download popup and the exit dialog, and check each started
 * intent through the activity shadow. Every test starts with Russia saved as the country.
 */
package com.lg.apps.lglaundry.eu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.eu.nfc.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The NFC main screen as the registered-product list opens it: course widget, menu, exit. */
@RunWith(RobolectricTestRunner.class)
public class IntroActTest {

	@Before
	public void setUp() {
		EuTests.saveRussia();
	}

	/** The list saves the picked product and its course, then opens the screen (RegisteredCategoryActivity). */
	private ActivityController<IntroAct> open(String model, int course, boolean nfc) {
		// The feature flag decides whether the screen opens normally or shows the no-hardware
		// notice. The default adapter is only looked up and enabled when the feature is present.
		shadowOf(EuTests.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, nfc);
		if (nfc) {
			shadowOf(NfcAdapter.getDefaultAdapter(EuTests.app())).setEnabled(true);
		}
		// An empty name with course -1 stands for "no product yet", which the screen answers with
		// the no-course text.
		EuTests.app().getSharedPreferences("NFC_setting", 0).edit().putString("NFCProductName", model)
				.putInt("CurrentDownloadCourse", course).commit();
		Intent intent = new Intent(EuTests.app(), IntroAct.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		ActivityController<IntroAct> c = Robolectric.buildActivity(IntroAct.class, intent).setup();
		// Lets work posted during setup run before the test reads the views.
		EuTests.runUntil(() -> true);
		return c;
	}

	private static String text(IntroAct a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void mainScreenShowsTheCourseAndOpensItsMenus() {
		// Course index 0 on this dryer model shows the super dry name, while the same index on the
		// washer model further down shows small load. The name depends on the product as well as
		// the index.
		IntroAct screen = open(Common.TITAN27_REFRESH_RV_D_US_NFC, 0, true).get();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.adopt_download_course).getVisibility());
		assertEquals(screen.getString(R.string.nfc_download_cycle_super_dry), text(screen, R.id.adopt_download_course));

		screen.findViewById(R.id.Bt_SmartSettings).performClick();
		assertEquals(SmartSettings.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		// first diagnosis: the explanation popup; "don't show again" then OK opens the diagnosis
		screen.findViewById(R.id.smart_diagnosis).performClick();
		// The popup appears on the first diagnosis click only. Checking "don't show again" stores
		// SMARTDIAGNOSIS_VISIBILITY in user_setting, so the next click opens the diagnosis
		// directly.
		Dialog popup = ShadowDialog.getLatestDialog();
		((CheckBox) popup.findViewById(R.id.dontShowAgain)).setChecked(true);
		popup.findViewById(R.id.btn_ok).performClick();
		assertEquals(SmartDiagnosis.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(EuTests.app().getSharedPreferences("user_setting", 0).getBoolean("SMARTDIAGNOSIS_VISIBILITY", false));
		screen.findViewById(R.id.smart_diagnosis).performClick();
		assertEquals(SmartDiagnosis.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		// the course widget offers the course download
		screen.findViewById(R.id.smart_adopt_button).performClick();
		assertTrue(shadowOf(EuTests.app()).getLatestPopupWindow().isShowing());

		// back asks before leaving
		screen.onBackPressed();
		// Back alone must not finish the screen; only the yes button of the dialog it raises does.
		assertFalse(screen.isFinishing());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void washerCourseAndNoCourse() {
		IntroAct washer = open("F14F1FNY_WO_EN", 0, true).get();
		assertEquals(washer.getString(R.string.nfc_download_cycle_small_load), text(washer, R.id.adopt_download_course));

		ActivityController<IntroAct> c = open("", -1, true);
		IntroAct none = c.get();
		assertEquals(View.VISIBLE, none.findViewById(R.id.adapt_intro_txt).getVisibility());
		assertEquals(none.getString(R.string.eu_no_course_yet), text(none, R.id.adapt_intro_txt));
		assertEquals(View.GONE, none.findViewById(R.id.adopt_download_course).getVisibility());

		// the product-info screen saves the tagged dryer and its course, then returns here (CLEAR_TOP|SINGLE_TOP)
		c.pause();
		EuTests.app().getSharedPreferences("NFC_setting", 0).edit()
				.putString("NFCProductName", Common.TITAN27_REFRESH_RV_D_US_NFC).putInt("CurrentDownloadCourse", 0).commit();
		c.newIntent(new Intent(EuTests.app(), IntroAct.class)).resume();
		assertEquals(none.getString(R.string.nfc_download_cycle_super_dry), text(none, R.id.adopt_download_course));
	}

	/** Course download: with no product yet the popup offers the tag guide, with one it does not. */
	@Test
	public void courseDownloadPopupOffersTheGuideOnlyWithoutAProduct() {
		IntroAct none = open("", -1, true).get();
		none.findViewById(R.id.btn_downlaod_cycle).performClick();
		View popup = shadowOf(EuTests.app()).getLatestPopupWindow().getContentView();
		assertEquals(View.VISIBLE, popup.findViewById(R.id.btn_showGuide).getVisibility());
		// The guide is started with nfc_where_state 7 and Contents 204; the test pins those exact
		// values.
		popup.findViewById(R.id.btn_showGuide).performClick();
		Intent guide = shadowOf(none).getNextStartedActivity();
		assertEquals(com.lg.apps.lglaundry.eu.nfc.TagOnGuideActivity.class.getName(), guide.getComponent().getClassName());
		assertEquals(7, guide.getIntExtra("nfc_where_state", 0));
		assertEquals(204, guide.getIntExtra("Contents", 0));

		// A registered washer opens the same popup with the guide button gone.
		IntroAct washer = open("F14F1FNY_WO_EN", 0, true).get();
		washer.findViewById(R.id.btn_downlaod_cycle).performClick();
		popup = shadowOf(EuTests.app()).getLatestPopupWindow().getContentView();
		assertEquals(View.GONE, popup.findViewById(R.id.btn_showGuide).getVisibility());
	}

	@Test
	public void withoutNfcHardwareTheNoticeClosesTheScreen() {
		// With the feature absent the notice is already showing once the screen is set up, and its
		// yes button finishes the screen.
		IntroAct screen = open("", -1, false).get();
		Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals(screen.getString(R.string.nfc_no_hardware),
				((TextView) notice.findViewById(R.id.txtBody)).getText().toString());
		notice.findViewById(R.id.btn_yes).performClick();
		assertTrue(screen.isFinishing());
	}
}
