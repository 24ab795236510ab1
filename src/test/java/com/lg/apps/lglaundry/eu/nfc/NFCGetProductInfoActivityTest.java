/*
 * Registers a washer from its tag and loads its course catalogue. The product-info screen reads
 * the tag and saves the name and course in NFC_setting. It stores the catalogue as NFC_COURSE_i /
 * NFC_FILE_PATH_i pairs counted by NFC_COURSE_SIZE, then starts the course list. The loading
 * screen refreshes the catalogue from the stored product without a tag. A legacy tag that answers
 * the course read with an error status leads to nfc_msg_02.
 */
package com.lg.apps.lglaundry.eu.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.nfc.TransceiveResult;
import android.os.Bundle;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.lg.apps.lglaundry.eu.R;

import stubs.nfc.LegacyWasherTag;
import stubs.nfc.WasherTag;
import stubs.server.NfcContentPaths;

/** Read the product from the tag and register it, then fetch the model's course catalogue; refresh it without a tag. */
@RunWith(RobolectricTestRunner.class)
public class NFCGetProductInfoActivityTest {

	private static final String MODEL = "F14TBSQ_W_EU";

	@Before
	public void setUp() {
		NfcTests.russiaWithCatalogue(MODEL);
	}

	private static SharedPreferences prefs() {
		return NfcTests.app().getSharedPreferences("NFC_setting", 0);
	}

	private static HashSet<String> storedCourses() {
		HashSet<String> names = new HashSet<String>();
		// Builds "name=path" for each index below NFC_COURSE_SIZE. A set makes order irrelevant,
		// and a missing key shows up as "null".
		for (int i = 0; i < prefs().getInt("NFC_COURSE_SIZE", 0); i++) {
			names.add(prefs().getString("NFC_COURSE_" + i, null) + "=" + prefs().getString("NFC_FILE_PATH_" + i, null));
		}
		return names;
	}

	@Test
	public void theWashersModelIsRegisteredAndItsCoursesFetched() {
		Bundle extras = new Bundle();
		extras.putInt("Contents", 204);
		extras.putInt("fromWhereView", 1);
		WasherTag washer = new WasherTag(MODEL).setDownloadCourse(5);
		ActivityController<NFCGetProductInfoActivity> screen = NfcTests.start(NFCGetProductInfoActivity.class, extras);
		// The screen's buttons must already be shown before any tag is touched.
		NfcTests.assertShownButtonsAct(screen.get());
		NfcTests.touch(screen, washer);

		Intent next = NfcTests.awaitStarted();
		assertEquals(NFCDownloadCourseListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(MODEL, next.getStringExtra("productName"));
		assertEquals(MODEL, prefs().getString("NFCProductName", null));
		assertEquals(5, prefs().getInt("CurrentDownloadCourse", -1));
		// The catalogue saved before each test yields exactly two stored courses, C03 and C07.
		assertEquals(new HashSet<String>(Arrays.asList("Allergy Care=C03.tar", "Quilt Wash=C07.tar")), storedCourses());
	}

	@Test
	public void theCatalogueIsRefreshedWithoutATag() {
		NfcTests.storeProduct(MODEL);
		NfcTests.start(NFCCourseLoadingActivity.class, null);
		Intent next = NfcTests.awaitStarted();
		assertEquals(NFCDownloadCourseListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, storedCourses().size());

		// A third course is added to the stub server, and the second load must store it alongside
		// the first two, giving three entries.
		NfcContentPaths.putCourse(Common.changeToServerModel(MODEL), "C11.tar", "Silent Wash", 11, "ic_cycle_download_silent", 2, 2, 2, 2);
		NfcTests.start(NFCCourseLoadingActivity.class, null);
		assertTrue(NfcTests.runUntil(() -> storedCourses().contains("Silent Wash=C11.tar")));
		assertEquals(3, storedCourses().size());
	}

	@Test
	public void anOlderWasherWhoseTagRefusesTheCourseReadGetsTheFailureNotice() {
		LegacyWasherTag washer = new LegacyWasherTag(MODEL) {
			// Only frames whose second byte is 0x23 get the two-byte reply; every other frame
			// keeps the legacy stub's normal answer.
			@Override
			public TransceiveResult transceive(int handle, byte[] f, boolean raw) {
				// the multiple-block read of the course block answers an error status
				return f[1] == 0x23 ? new TransceiveResult(TransceiveResult.RESULT_SUCCESS, new byte[] { 0x01, 0x0F }) : super.transceive(handle, f, raw);
			}
		};
		Bundle extras = new Bundle();
		extras.putInt("Contents", 204);
		extras.putInt("fromWhereView", 1);
		NfcTests.touch(NfcTests.start(NFCGetProductInfoActivity.class, extras), washer.intent());
		assertTrue(NfcTests.awaitDialogText(NfcTests.str(R.string.nfc_msg_02)));
	}
}
