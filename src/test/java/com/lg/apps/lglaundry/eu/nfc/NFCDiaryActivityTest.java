/*
 * Feeds a stub dryer tag with history records to the tagging coach screen and checks where it
 * leads. With records the diary opens and names the recent and the most frequent course. With
 * none, the empty diary opens and nothing else is started. Setup saves Russia and registers DRYER
 * as the product.
 */
package com.lg.apps.lglaundry.eu.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

import stubs.nfc.WasherTag;

/** The laundry diary of a dryer: its use history read by tag, or the empty diary when it has none. */
@RunWith(RobolectricTestRunner.class)
public class NFCDiaryActivityTest {

	private static final String DRYER = "RC8082AV2Z";

	@Before
	public void setUp() {
		NfcTests.russia();
		NfcTests.storeProduct(DRYER);
	}

	private static Intent coach(WasherTag dryer) {
		Bundle extras = new Bundle();
		// Both extras are 1 on this path; the returned intent is the next screen the coach starts.
		extras.putInt("nfc_where_state", 1);
		extras.putInt("Contents", 1);
		NfcTests.touch(NfcTests.start(NFCNewTaggingAct.class, extras), dryer);
		return NfcTests.awaitStarted();
	}

	/** A dryer's record: course, download course, dry level<<4 | eco, option, time. */
	private static byte[] record(int course, int dry) {
		// The nine bytes match setHistoryRecordSize(9). A dry level of 3 becomes 0x30 in the third
		// byte, and the fifth byte is fixed at 40.
		return new byte[] { (byte) course, 0, (byte) (dry << 4), 0, 40, 0, 0, 0, 0 };
	}

	@Test
	public void theDryersHistoryFillsTheDiary() {
		WasherTag dryer = new WasherTag(DRYER).setHistoryRecordSize(9)
				.addHistory(record(2, 3)).addHistory(record(4, 2)).addHistory(record(2, 1));
		Intent next = coach(dryer);
		assertEquals(NFCDiaryActivity.class.getName(), next.getComponent().getClassName());
		Activity diary = Robolectric.buildActivity(NFCDiaryActivity.class, next).setup().get();
		String[] names = NfcTests.app().getResources()
				.getStringArray(ModelManager.getInstance(DRYER).getRecentCycleCourseResIdx(DRYER));
		assertEquals(names[2], ((TextView) diary.findViewById(R.id.recent_course)).getText().toString());
		assertEquals(names[2], ((TextView) diary.findViewById(R.id.freq_course)).getText().toString());
	}

	@Test
	public void aDryerWithoutHistoryOpensTheEmptyDiaryOnce() {
		Intent next = coach(new WasherTag(DRYER).setHistoryRecordSize(9));
		assertEquals(NFCDiaryEmptyActivity.class.getName(), next.getComponent().getClassName());
		// Only one screen is started, with no second start after the empty diary.
		assertNull(NfcTests.nextStarted());
		Robolectric.buildActivity(NFCDiaryEmptyActivity.class, next).setup();
	}
}
