/*
 * Exercises the course download path. The product-info screen reads a stub washer tag and opens
 * the course list, a row opens the detail screen, and touching the tag there sends the course. The
 * tests check the tag's course, the bytes recorded under command 0x20 and the saved
 * CurrentDownloadCourse. They also cover the version-2 list screen, an NFC-V legacy tag, and
 * refusals for another model or a washer whose power is not set. Before each test, Russia and the
 * catalogue for MODEL are saved through NfcTests.
 */
package com.lg.apps.lglaundry.eu.nfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseData;

import com.lg.apps.lglaundry.eu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.nfc.LegacyWasherTag;
import stubs.nfc.WasherTag;
import stubs.server.NfcContentPaths;

/** Pick a download course from the list and send it to the washer: the tag's course block then holds it. */
@RunWith(RobolectricTestRunner.class)
public class NFCCourseDetailActivityTest {

	private static final String MODEL = "F14TBSQ_W_EU";

	@Before
	public void setUp() {
		NfcTests.russiaWithCatalogue(MODEL);
	}

	/** Registers the washer through the product-info screen; returns the course list it opens. */
	private static Intent registerAndFetch(WasherTag washer) {
		Bundle extras = new Bundle();
		extras.putInt("Contents", 204);
		extras.putInt("fromWhereView", 1);
		NfcTests.touch(NfcTests.start(NFCGetProductInfoActivity.class, extras), washer);
		return NfcTests.awaitStarted();
	}

	/** Taps the course in the list screen and returns the detail screen it opens. */
	private static ActivityController<NFCCourseDetailActivity> pick(Intent list, String name) {
		NFCDownloadCourseListActivity screen = Robolectric.buildActivity(NFCDownloadCourseListActivity.class, list).setup().get();
		NfcTests.runUntil(() -> true);
		ListView courses = screen.getListView();
		// The loop keeps the last row whose text contains the name, not the first, and the
		// assertion fails when none does.
		int position = -1;
		for (int i = 0; i < courses.getAdapter().getCount(); i++) {
			if (NfcTests.textOf(courses.getAdapter().getView(i, null, courses)).contains(name)) {
				position = i;
			}
		}
		assertTrue(name + " listed", position >= 0);
		shadowOf(courses).performItemClick(position);
		Intent detail = NfcTests.awaitStarted();
		assertEquals(NFCCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Returns a live controller so the caller can touch the tag on the detail screen.
		return Robolectric.buildActivity(NFCCourseDetailActivity.class, detail).setup();
	}

	@Test
	public void thePickedCourseIsWrittenToTheWasher() {
		WasherTag washer = new WasherTag(MODEL).setPower(true).setDownloadCourse(1);
		Intent list = registerAndFetch(washer);
		// Each name is paired with the course number it must leave on the tag: Quilt Wash gives 7
		// and Allergy Care gives 3. The same list intent and washer are reused, so the second pass
		// overwrites the first.
		for (Object[] course : new Object[][] { { "Quilt Wash", 7 }, { "Allergy Care", 3 } }) {
			ActivityController<NFCCourseDetailActivity> detail = pick(list, (String) course[0]);
			NfcTests.touch(detail, washer);
			assertTrue(NfcTests.awaitDialogText(NfcTests.str(Common.getDownloadCompleteText(NfcTests.app(), MODEL))));
			assertEquals(course[1], washer.downloadCourse());
			// The Object element is unboxed to int, then narrowed, so 7 becomes the single byte
			// 0x07.
			assertArrayEquals(new byte[] { (byte) (int) (Integer) course[1] }, washer.lastCommand(0x20));
			assertEquals(course[1], NfcTests.app().getSharedPreferences("NFC_setting", 0).getInt("CurrentDownloadCourse", -1));
		}
	}

	@Test
	public void cancelOpensTheSixCourseListWhoseRowsOpenTheirCourse() {
		String server = Common.changeToServerModel(MODEL);
		// Adds two courses for the server form of the model name, which the list reached through
		// cancel then shows as its only two rows.
		NfcContentPaths.putCourse(server, "C02.tar", NfcTests.str(R.string.nfc_course02_title), 2, "ic_cycle_download_rinse_spin", 0, 4, 0, 2);
		NfcContentPaths.putCourse(server, "C05.tar", NfcTests.str(R.string.nfc_course05_title), 5, "ic_cycle_download_spin_only", 0, 5);
		ActivityController<NFCCourseDetailActivity> detail = pick(registerAndFetch(new WasherTag(MODEL)), "Quilt Wash");
		detail.get().findViewById(R.id.buttonCancel).performClick();
		Intent old = NfcTests.nextStarted();
		assertEquals(NFCCourseListActivity.class.getName(), old.getComponent().getClassName());
		NFCCourseListActivity list = Robolectric.buildActivity(NFCCourseListActivity.class, old).setup().get();
		assertEquals(2, list.getListView().getAdapter().getCount());
		for (int row = 0; row < 2; row++) {
			shadowOf(list.getListView()).performItemClick(row);
			// Rows follow the order the courses were added, so row 0 opens course 2 and row 1
			// opens course 5.
			assertEquals(row == 0 ? 2 : 5, NfcTests.nextStarted().getIntExtra("course", 0));
		}
	}

	@Test
	public void aVersion2WasherGetsTheCoursesControlBytesAndItsId() {
		String model = "F1299RDSU7_WD_CA";
		// The course carries id 21, spin 4 and an image name, which the detail intent must pass on
		// in its courseData.
		NfcContentPaths.putCourse(Common.changeToServerModel(model), "T21.tar", "Quilt Wash", 21, "ic_cycle_download_color_care", 1, 4, 3, 2, 0, 0, 0, 1);
		WasherTag washer = new WasherTag(model).setPower(true);
		Intent detail = pickFirst(registerAndFetch(washer));
		NFCCourseData course = (NFCCourseData) detail.getSerializableExtra("courseData");
		assertEquals(21, course.courseID);
		assertEquals(4, course.nSpin);
		assertEquals("ic_cycle_download_color_care", course.courseImg);
		// The expected bytes come from the app's own builder for this course and model, so the
		// test checks that the tag receives exactly what that builder produces.
		byte[] control = Common.getUxControlDataFromCourseBase(course, model);

		NfcTests.touch(Robolectric.buildActivity(NFCCourseDetailActivity.class, detail).setup(), washer);
		assertTrue(NfcTests.awaitDialogText(NfcTests.str(Common.getDownloadCompleteText(NfcTests.app(), model))));
		assertArrayEquals(control, washer.lastCommand(0x20));
		assertEquals(21, washer.downloadCourse());
	}

	/** Taps the first course of the version-2 list screen and returns the detail screen's intent. */
	private static Intent pickFirst(Intent list) {
		assertEquals(NFCDownloadCourse2ListActivity.class.getName(), list.getComponent().getClassName());
		NFCDownloadCourse2ListActivity screen = Robolectric.buildActivity(NFCDownloadCourse2ListActivity.class, list).setup().get();
		NfcTests.runUntil(() -> true);
		shadowOf(screen.getListView()).performItemClick(0);
		return NfcTests.awaitStarted();
	}

	@Test
	public void aVersion2ListRowOpensTheCourseItNames() {
		String model = "F1299RDSU7_WD_CA";
		NfcContentPaths.putCourse(Common.changeToServerModel(model), "T21.tar", "Hygiene", 21, "ic_cycle_download_baby_sanitize", 3, 5, 5, 3);
		NfcContentPaths.putCourse(Common.changeToServerModel(model), "T22.tar", "Quilt Wash", 22, "ic_cycle_download_color_care", 1, 4, 3, 2);
		NFCDownloadCourse2ListActivity screen = Robolectric.buildActivity(NFCDownloadCourse2ListActivity.class, registerAndFetch(new WasherTag(model))).setup().get();
		ListView rows = screen.getListView();
		for (int row = 0; row < 2; row++) {
			// Each row's intent must carry, as "name", the course name that row shows.
			String shown = ((TextView) rows.getAdapter().getView(row, null, rows).findViewById(R.id.textView_coursename)).getText().toString();
			shadowOf(rows).performItemClick(row);
			assertEquals(shown, NfcTests.nextStarted().getStringExtra("name"));
		}
	}

	@Test
	public void aPostDdWasherReadsBackTheSentCourse() {
		NfcContentPaths.putCourse(Common.changeToServerModel("F14TPSQ"), "T17.tar", "Quilt Wash", 17, "ic_cycle_download_color_care", 1, 4, 3, 2);
		WasherTag washer = new WasherTag("F14TPSQ").setPower(true);
		NfcTests.touch(Robolectric.buildActivity(NFCCourseDetailActivity.class, pickFirst(registerAndFetch(washer))).setup(), washer);
		assertTrue(NfcTests.awaitDialogText(NfcTests.str(Common.getDownloadCompleteText(NfcTests.app(), "F14TPSQ"))));
		// Registering the same washer again reads the course back from the tag, so the saved
		// course becomes 17.
		registerAndFetch(washer);
		assertEquals(17, NfcTests.app().getSharedPreferences("NFC_setting", 0).getInt("CurrentDownloadCourse", -1));
	}

	@Test
	public void anOlderWasherWithAnNfcVTagIsRegisteredAndTakesTheCourse() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage, as on a phone
		// Registration saves the tag's course 0x0B as 11. This stub is touched through its intent
		// rather than as a tag object.
		LegacyWasherTag washer = new LegacyWasherTag(MODEL).setDownloadCourse(0x0B);
		Bundle extras = new Bundle();
		extras.putInt("Contents", 204);
		extras.putInt("fromWhereView", 1);
		NfcTests.touch(NfcTests.start(NFCGetProductInfoActivity.class, extras), washer.intent());
		Intent list = NfcTests.awaitStarted();
		assertEquals(NFCDownloadCourseListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals(11, NfcTests.app().getSharedPreferences("NFC_setting", 0).getInt("CurrentDownloadCourse", -1));

		NfcTests.touch(pick(list, "Allergy Care"), washer.intent());
		assertTrue(NfcTests.awaitDialogText(NfcTests.str(R.string.nfc_up_download_success_txt)));
		assertEquals(3, washer.downloadCourse());
		// Here the recorded command holds 0x20 in front of course 3.
		assertArrayEquals(new byte[] { 0x20, 3 }, washer.commands.get(0));
	}

	@Test
	public void aWasherOfAnotherModelOrSwitchedOffGetsNothing() {
		Intent list = registerAndFetch(new WasherTag(MODEL));

		// A washer of another model gets the register notice, and one without setPower(true) gets
		// nfc_msg_15 and keeps course 2. Neither tag records a command.
		WasherTag other = new WasherTag("F12FCNQ_W_EU").setPower(true);
		NfcTests.touch(pick(list, "Quilt Wash"), other);
		assertTrue(NfcTests.awaitDialogText(NfcTests.str(R.string.txt_nfc_product_register_toast)));

		WasherTag off = new WasherTag(MODEL).setDownloadCourse(2);
		NfcTests.touch(pick(list, "Quilt Wash"), off);
		assertTrue(NfcTests.awaitDialogText(NfcTests.str(R.string.nfc_msg_15)));
		assertEquals(2, off.downloadCourse());
		assertEquals(0, other.commands.size() + off.commands.size());
	}
}
