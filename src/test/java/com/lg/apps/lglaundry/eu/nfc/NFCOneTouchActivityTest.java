/*
 * Exercises the one-touch path. A tag touch in state 4000 with Contents 2 opens the one-touch
 * course list for the registered model. pick expands a category, taps a course and returns the
 * detail screen's intent. A touch on the detail screen writes that course's bytes to the simulated
 * tag. The second test shows that a washer which is running or child-locked gets a refusal dialog
 * and no write.
 */
package com.lg.apps.lglaundry.eu.nfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.nfc.WasherTag;

/** One-touch: register the washer by tag, pick a course from the one-touch list and send it; the tag receives the control bytes. */
@RunWith(RobolectricTestRunner.class)
public class NFCOneTouchActivityTest {

	private static final String MODEL = "F14TBSQ_W_EU";

	@Before
	public void setUp() {
		NfcTests.russia();
		NfcTests.storeProduct(MODEL);
		// the NFC main screen, where the app reaches one-touch from; it holds the context the one-touch tables read
		Robolectric.buildActivity(com.lg.apps.lglaundry.eu.IntroAct.class).setup();
		NfcTests.nextStarted();
	}

	/** Opens the course at (category, position) of the one-touch list and returns the detail screen's intent. */
	private static Intent pick(Intent list, int category, int position) {
		Activity screen = Robolectric.buildActivity(NFCOneTouchActivity.class, list).setup().get();
		ExpandableListView courses = (ExpandableListView) screen.findViewById(R.id.list);
		courses.expandGroup(category);
		NfcTests.runUntil(() -> true);
		// The flat index counts group headers and the expanded group's children; with only group 1
		// expanded, (1, 1) sits after header 0, header 1 and child 0, giving flat position 3.
		int flat = courses.getFlatListPosition(ExpandableListView.getPackedPositionForChild(category, position));
		courses.performItemClick(null, flat, 0);
		Intent detail = NfcTests.nextStarted();
		assertEquals(NFCOneTouchDetailActivity.class.getName(), detail.getComponent().getClassName());
		return detail;
	}

	@Test
	public void aOneTouchCourseIsSentToTheWasher() {
		WasherTag washer = new WasherTag(MODEL).setPower(true);
		Bundle extras = new Bundle();
		// State 4000 with Contents 2 sends the tagging screen to the one-touch list, which
		// receives the model name as an extra.
		extras.putInt("nfc_where_state", 4000);
		extras.putInt("Contents", 2);
		NfcTests.touch(NfcTests.start(NFCNewTaggingAct.class, extras), washer);
		Intent list = NfcTests.awaitStarted();
		assertEquals(NFCOneTouchActivity.class.getName(), list.getComponent().getClassName());
		assertEquals(MODEL, list.getStringExtra("PreConditionData_ModelName"));

		ModelManager mm = ModelManager.getInstance(MODEL);
		// Two picks: the first course of the first category and the second course of the second.
		for (int[] at : new int[][] { { 0, 0 }, { 1, 1 } }) {
			Intent detail = pick(list, at[0], at[1]);
			ActivityController<NFCOneTouchDetailActivity> screen = Robolectric.buildActivity(NFCOneTouchDetailActivity.class, detail).setup();
			// Every visible button on the detail screen must have a click listener before the tag
			// is touched.
			NfcTests.assertShownButtonsAct(screen.get());
			NfcTests.touch(screen, washer);
			assertTrue(NfcTests.runUntil(() -> ShadowToast.getTextOfLatestToast() != null));
			assertEquals(NfcTests.str(R.string.txt_has_been_started, mm.getCourseNameInCategory(MODEL, at[0], at[1])),
					ShadowToast.getTextOfLatestToast());
			assertArrayEquals(mm.getOnetouchCourseByteData(MODEL, at[0], at[1]), washer.lastCommand(0x24));
			// The toast is cleared so the next pick waits for its own toast, and power is set on
			// again so each course is sent to a washer that is on.
			ShadowToast.reset();
			washer.setPower(true);
		}
	}

	@Test
	public void aRunningOrChildLockedWasherIsNotStarted() {
		// The list is opened directly with only the model extra, skipping the tag step.
		Bundle list = new Bundle();
		list.putString("PreConditionData_ModelName", MODEL);
		Intent open = new Intent(NfcTests.app(), NFCOneTouchActivity.class).putExtras(list);

		// A running washer is refused with one message and a child-locked washer with another;
		// each uses its own tag so the write checks below stay apart.
		WasherTag running = new WasherTag(MODEL).setPower(true).setRunning(5);
		NfcTests.touch(Robolectric.buildActivity(NFCOneTouchDetailActivity.class, pick(open, 0, 0)).setup(), running);
		assertTrue(NfcTests.awaitDialogText(NfcTests.str(R.string.nfc_msg_14)));

		WasherTag locked = new WasherTag(MODEL).setPower(true).setChildLock(true);
		NfcTests.touch(Robolectric.buildActivity(NFCOneTouchDetailActivity.class, pick(open, 0, 0)).setup(), locked);
		assertTrue(NfcTests.awaitDialogText(NfcTests.str(R.string.nfc_msg_22)));
		assertNull(running.lastCommand(0x24));
		assertNull(locked.lastCommand(0x24));
	}
}
