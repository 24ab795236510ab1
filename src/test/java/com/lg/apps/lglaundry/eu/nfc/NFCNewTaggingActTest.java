/*
 * Drives the washing-coach flow against a simulated washer tag. A tag touch on the tagging screen
 * in state 1 starts the coach screen, passing the washer's history and tub-clean count. The
 * coach's buttons start a new tagging screen, and a second touch there writes a cycle to the same
 * tag. Every test stores the product first, because the tagging screen checks the tag's model
 * against the registered one. courseName reads names through the same model tables the screens
 * use, so the assertions follow the resources rather than fixed strings.
 */
package com.lg.apps.lglaundry.eu.nfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.nfc.WasherTag;

/**
 * Washing coach: the washer's use history read by tag into the coach screen and the laundry diary,
 * and the cycles started from there (recent, favourite, tub clean): the tag receives the control bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class NFCNewTaggingActTest {

	/**
	 * The registered model and the model of every simulated tag here; the last test uses a tag of
	 * a different model to show that it is refused.
	 */
	private static final String MODEL = "F14TBSQ_W_EU";

	@Before
	public void setUp() {
		// setUp runs before each test, so every tagging screen is built with the country and
		// registered product already in place.
		NfcTests.russia();
		NfcTests.storeProduct(MODEL);
	}

	/** A UP washer's history record: course, wash<<4|spin, temp<<4|rinse, dry, options, reservation h/m, wash h/m, soak. */
	private static byte[] record(int course, int wash, int spin, int temp) {
		// Ten bytes per record, so four records give the 40-byte history extra; record(9, 2, 3, 1)
		// gives {9, 0x23, 0x11, 0, 0, 0, 0, 1, 10, 0}, with rinse fixed at 1 and wash time fixed
		// at 1 h 10.
		return new byte[] { (byte) course, (byte) (wash << 4 | spin), (byte) (temp << 4 | 1), 0, 0, 0, 0, 1, 10, 0 };
	}

	/** As the main screen starts the coach: state 1, protocol 1. */
	private static Intent coach(WasherTag washer) {
		Bundle extras = new Bundle();
		extras.putInt("nfc_where_state", 1);
		extras.putInt("Contents", 1);
		// The touch reaches the already-resumed screen as a new intent; awaitStarted then runs the
		// looper until the coach is started, or returns null if nothing starts.
		NfcTests.touch(NfcTests.start(NFCNewTaggingAct.class, extras), washer);
		return NfcTests.awaitStarted();
	}

	private static String courseName(int course) {
		ModelManager mm = ModelManager.getInstance(MODEL);
		// The course number indexes the model's recent-cycle name array directly, so it must lie
		// inside that array.
		return NfcTests.app().getResources().getStringArray(mm.getRecentCycleCourseResIdx(MODEL))[course];
	}

	@Test
	public void theUseHistoryReachesTheCoachAndItsRecentCycleIsStartedAgain() {
		// Course 5 is added twice and becomes the most frequent; course 13 is added last and
		// becomes the recent one; the drum-clean count 12 comes back as the Clean_Data byte.
		WasherTag washer = new WasherTag(MODEL).setPower(true).setDrumCleanCount(12)
				.addHistory(record(9, 2, 3, 1)).addHistory(record(5, 1, 2, 2)).addHistory(record(5, 1, 2, 2))
				.addHistory(record(13, 3, 1, 3));
		Intent next = coach(washer);
		assertEquals(NFCWashingCoachActivity_New.class.getName(), next.getComponent().getClassName());
		// 4 records × 10 bytes = 40.
		assertEquals(40, next.getByteArrayExtra("history").length);
		assertEquals(12, next.getByteExtra("Clean_Data", (byte) 0));

		Activity screen = Robolectric.buildActivity(NFCWashingCoachActivity_New.class, next).setup().get();
		assertEquals(courseName(13), ((TextView) screen.findViewById(R.id.recent_course)).getText().toString());
		assertEquals(courseName(5), ((TextView) screen.findViewById(R.id.freq_course)).getText().toString());

		screen.findViewById(R.id.btn_StartRecentCourse).performClick();
		Intent start = NfcTests.nextStarted();
		// The recent-cycle button starts the tagging screen in state 2000, while tub clean below
		// uses 1000.
		assertEquals(2000, start.getIntExtra("nfc_where_state", 0));
		assertEquals(13, start.getIntExtra("recentcourse", -1));
		NfcTests.touch(Robolectric.buildActivity(NFCNewTaggingAct.class, start).setup(), washer);
		// The write and its toast happen after the touch returns, so the looper must run until the
		// toast exists.
		assertTrue(NfcTests.runUntil(() -> ShadowToast.getTextOfLatestToast() != null));
		assertEquals(NfcTests.str(R.string.txt_has_been_started, courseName(13)), ShadowToast.getTextOfLatestToast());
		byte[] sent = washer.lastCommand(0x24);
		assertNotNull(sent);
		// The written frame equals the model's recent-cycle bytes, whose first byte carries the
		// course number 13.
		assertArrayEquals(ModelManager.getInstance(MODEL).getRecentCycleByte(MODEL), sent);
		assertEquals(13, sent[0]);
	}

	@Test
	public void tubCleanIsSentToAWasherThatIsOnAndRefusedWhenItIsOff() {
		// Power is never set here, so the washer is off for the first touch.
		WasherTag washer = new WasherTag(MODEL).addHistory(record(9, 2, 3, 1));
		Intent next = coach(washer);
		Activity screen = Robolectric.buildActivity(NFCWashingCoachActivity_New.class, next).setup().get();
		screen.findViewById(R.id.btn_tubclean_start).performClick();
		Intent tubClean = NfcTests.nextStarted();
		assertEquals(1000, tubClean.getIntExtra("nfc_where_state", 0));

		NfcTests.touch(Robolectric.buildActivity(NFCNewTaggingAct.class, tubClean).setup(), washer);
		assertTrue(NfcTests.awaitDialogText(NfcTests.str(R.string.txt_nfc_washcoach_tubclean_poweroff)));
		// No write was recorded, so the refusal happened before anything reached the tag.
		assertNull(washer.lastCommand(0x24));

		// the tub-clean page of the coach leads to the same send
		screen.findViewById(R.id.btn_tubclean_info).performClick();
		// The tub-clean info screen is started from the coach; its laundry-diary button leads back
		// to a state-1000 tagging screen.
		Activity info = Robolectric.buildActivity(NFCTubCleanActivity.class, NfcTests.nextStarted()).setup().get();
		info.findViewById(R.id.btn_laundryDiary).performClick();
		tubClean = NfcTests.nextStarted();
		assertEquals(1000, tubClean.getIntExtra("nfc_where_state", 0));
		// Power is switched on only now, so the same tag that refused before accepts the second
		// touch.
		washer.setPower(true);
		NfcTests.touch(Robolectric.buildActivity(NFCNewTaggingAct.class, tubClean).setup(), washer);
		assertTrue(NfcTests.runUntil(() -> ShadowToast.getTextOfLatestToast() != null));
		assertEquals(NfcTests.str(R.string.txt_nfc_washcoach_tubclean_start), ShadowToast.getTextOfLatestToast());
		assertArrayEquals(ModelManager.getInstance(MODEL).getTubClean(MODEL), washer.lastCommand(0x24));
	}

	@Test
	public void aWasherOfAnotherModelIsNotRead() {
		WasherTag other = new WasherTag("F12FCNQ_W_EU").setPower(true).addHistory(record(9, 2, 3, 1));
		Bundle extras = new Bundle();
		extras.putInt("nfc_where_state", 1);
		extras.putInt("Contents", 1);
		NfcTests.touch(NfcTests.start(NFCNewTaggingAct.class, extras), other);
		assertTrue(NfcTests.awaitDialogText(NfcTests.str(R.string.txt_nfc_product_register_toast)));
		// Only the registration dialog appears; no coach or other screen is started.
		assertNull(NfcTests.nextStarted());
	}
}
