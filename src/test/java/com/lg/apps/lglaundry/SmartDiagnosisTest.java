/*
 * Drives the sound-diagnosis screen end to end under Robolectric. Each test stores a product, has
 * ApplianceSound queue a frame for the recorder, builds SmartDiagnosis, presses the listen button
 * and waits on pageNow. The tests read pageNow as the screen's state: 2 while listening, 50 after
 * the three guide steps, 111 for a list of faults and 4 for one detail. Expected texts come from
 * the same per-product symptom table the screen uses, so the tests check decoding and routing, not
 * wording. tearDown must run after every test, because the built activity and the recorder source
 * otherwise outlive it.
 */
package com.lg.apps.lglaundry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.ApplianceSymtomData;
import com.lg.apps.lglaundry.eu.EuTests;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.TagOnGuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import stubs.sound.ApplianceSound;

/** Sound diagnosis: the appliance plays its frame, the screen records, decodes and lists the symptoms. */
@RunWith(RobolectricTestRunner.class)
public class SmartDiagnosisTest {
	/**
	 * Kept so tearDown can take the activity through pause, stop and destroy; it stays null when a
	 * test builds nothing.
	 */
	private ActivityController<SmartDiagnosis> mScreen;

	@Before
	public void setUp() {
		// Every test runs with Russia as the saved nation, and the Russia-only assertions, such as
		// the hidden send button, depend on it.
		EuTests.saveRussia();
	}

	@After
	public void tearDown() {
		if (mScreen != null) {
			mScreen.pause().stop().destroy();
		}
		// Drops the audio source the frame was played into, so a later test's recorder does not
		// hear this test's frame.
		ShadowAudioRecord.clearSource();
	}

	/** Starts the screen as IntroAct does, picks "listen" and waits for the result page. */
	private SmartDiagnosis listen(String product, int mode, byte[] frame) {
		// The product and the sound are set before setup, so the recorder already has the frame
		// when listening begins.
		EuTests.storeProduct(product);
		ApplianceSound.play(mode, frame);
		mScreen = Robolectric.buildActivity(SmartDiagnosis.class,
				new Intent(EuTests.app(), SmartDiagnosis.class)).setup();
		final SmartDiagnosis sd = mScreen.get();
		sd.findViewById(R.id.btnAudibleDiagnosis).performClick();
		// The tests below show the routing: two faults land on list page 111, while one fault or
		// none goes straight to detail page 4. Either page ends the wait.
		assertTrue("no result page", EuTests.runUntil(() -> sd.pageNow == 111 || sd.pageNow == 4));
		return sd;
	}

	private static String title(int product, int code) {
		// Builds the product's symptom table the way the screen does, then maps the code to a row
		// and the row to its title. For example, title(514, 16) is the text that both the list row
		// and the detail page must show.
		ApplianceSymtomData table = SmartDiagnosis.setSymtomToProductType(product, EuTests.app());
		return table.getSytomTtile(table.getIndex(code));
	}

	@Test
	public void frontLoaderWithTwoFaultsListsBoth() {
		// Product 514 with codes 3 and 16; the list keeps the frame's order, so code 3 comes
		// first.
		SmartDiagnosis sd = listen("", ApplianceSound.MODE_QFSK, ApplianceSound.frame6(514, 3, 16, 5, 2, 4));
		assertEquals(111, sd.pageNow);
		ListView list = (ListView) sd.findViewById(R.id.List);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(title(514, 3), list.getAdapter().getItem(0));
		assertEquals(title(514, 16), list.getAdapter().getItem(1));
		// a row opens its detail page
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals(4, sd.pageNow);
		assertEquals(title(514, 16), text(sd, R.id.txtproblem));
	}

	@Test
	public void topLoaderWithOneFaultOpensItsDetail() {
		// A single fault code, 12, skips the list page entirely.
		SmartDiagnosis sd = listen("", ApplianceSound.MODE_QFSK_V3, ApplianceSound.frame9(510, 0, 12, 0, 3, 1, 2, 7));
		assertEquals(4, sd.pageNow);
		assertEquals(title(510, 12), text(sd, R.id.txtproblem));
		// Russia: no sending to the call centre from here
		assertEquals(View.GONE, sd.findViewById(R.id.excute_diag_send_btn).getVisibility());
		// the voice button is the tag result's only: no speech here
		assertEquals(View.GONE, sd.findViewById(R.id.imgTxtToSpeech).getVisibility());
	}

	@Test
	public void dryerWithoutFaultShowsNoError() {
		// With no fault code, the detail page shows the common no-error string instead of a table
		// title.
		SmartDiagnosis sd = listen("", ApplianceSound.MODE_QFSK_V3, ApplianceSound.frame9(1034, 0, 0, 0, 4, 2, 0, 9));
		assertEquals(4, sd.pageNow);
		assertEquals(EuTests.app().getString(R.string.common_diagnosis_no_error), text(sd, R.id.txtproblem));
	}

	@Test
	public void firstGenerationFrameListsItsNumberedSymptoms() {
		byte[] frame = new byte[60];
		frame[1] = 14; // product 14
		frame[3] = 2; // codes 2 and 5
		frame[5] = 5;
		// The checksum is the low byte of the unsigned sum of bytes 0 to 58. Here 14 + 2 + 5 = 21,
		// so frame[59] is 21.
		int sum = 0;
		for (int i = 0; i < 59; i++) {
			sum += frame[i] & 0xFF;
		}
		frame[59] = (byte) sum;
		SmartDiagnosis sd = listen("", ApplianceSound.MODE_BFSK, frame);
		ListView list = (ListView) sd.findViewById(R.id.List);
		assertEquals(2, list.getAdapter().getCount());
		// Code 2 shows column 1 of row 0 and code 5 shows column 4, so each code reads the column
		// one below its value.
		assertEquals(sd.getString(com.lg.apps.lglaundry.eu.TextData.FrontResultArray[0][1]), list.getAdapter().getItem(0));
		assertEquals(sd.getString(com.lg.apps.lglaundry.eu.TextData.FrontResultArray[0][4]), list.getAdapter().getItem(1));
	}

	@Test
	public void recordingPageHearsTheWasherAfterTheGuideSteps() {
		EuTests.storeProduct("");
		// Silence first, so nothing is decoded while the guide steps are clicked through.
		ApplianceSound.quiet();
		mScreen = Robolectric.buildActivity(SmartDiagnosis.class, new Intent(EuTests.app(), SmartDiagnosis.class)).setup();
		final SmartDiagnosis sd = mScreen.get();
		// the menu offers sound and tag; Wi-Fi diagnosis has no handler here
		assertEquals(View.GONE, sd.findViewById(R.id.btnWifiDiagnosis).getVisibility());
		sd.findViewById(R.id.btnAudibleDiagnosis).performClick();
		// Three presses of next take the guide to recording page 50.
		for (int step = 0; step < 3; step++) {
			sd.findViewById(R.id.next).performClick();
		}
		assertEquals(50, sd.pageNow);
		ApplianceSound.play(ApplianceSound.MODE_QFSK, ApplianceSound.frame6(514, 7, 0, 1, 3, 3));
		assertTrue(EuTests.runUntil(() -> sd.pageNow == 4));
		// code 7 of this washer means "call the service centre": the detail shows the etc title
		ApplianceSymtomData table = SmartDiagnosis.setSymtomToProductType(514, EuTests.app());
		// Code 7 maps to the SVC_CALL row, whose detail title comes from getEtcTitleString rather
		// than getSytomTtile.
		assertEquals(ApplianceSymtomData.SVC_CALL, table.getIndex(7));
		assertEquals(table.getEtcTitleString(ApplianceSymtomData.SVC_CALL), text(sd, R.id.txtproblem));
	}

	@Test
	public void pausedScreenDoesNotListenUntilItResumes() {
		EuTests.storeProduct("");
		ApplianceSound.quiet();
		mScreen = Robolectric.buildActivity(SmartDiagnosis.class, new Intent(EuTests.app(), SmartDiagnosis.class)).setup();
		final SmartDiagnosis sd = mScreen.get();
		sd.findViewById(R.id.btnAudibleDiagnosis).performClick();
		// The always-true condition is used only to let listening start; its result is ignored.
		EuTests.runUntil(() -> true);
		mScreen.pause();
		ApplianceSound.play(ApplianceSound.MODE_QFSK, ApplianceSound.frame6(514, 5, 0, 1, 1, 1));
		final int[] waits = { 0 };
		// The wait ends on the condition's 41st check or as soon as the page leaves 2. The test
		// therefore finishes after a bounded wait whether or not the paused screen decodes.
		EuTests.runUntil(() -> ++waits[0] > 40 || sd.pageNow != 2);
		assertEquals(2, sd.pageNow);
		mScreen.resume();
		// After resume, the frame queued during the pause must be heard and decoded.
		assertTrue(EuTests.runUntil(() -> sd.pageNow == 4));
		assertEquals(title(514, 5), text(sd, R.id.txtproblem));
	}

	@Test
	public void tagOnDiagnosisOffersTheTagGuide() {
		EuTests.storeProduct("");
		mScreen = Robolectric.buildActivity(SmartDiagnosis.class, new Intent(EuTests.app(), SmartDiagnosis.class)).setup();
		mScreen.get().findViewById(R.id.btnTagonDiagnosis).performClick();
		// The tag button opens a popup window, not an activity; the popup's guide button is what
		// starts TagOnGuideActivity.
		shadowOf(EuTests.app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_showGuide).performClick();
		assertEquals(TagOnGuideActivity.class.getName(), shadowOf(mScreen.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unknownProductIsNotReadAndListeningGoesOn() {
		final SmartDiagnosis sd = listenUntilDecoded(ApplianceSound.frame6(999, 3, 0, 1, 1, 1));
		// Six more runs give the screen time to act on the decoded frame from product 999, yet it
		// must stay on listening page 2.
		for (int i = 0; i < 6; i++) {
			EuTests.runUntil(() -> true);
		}
		assertEquals(2, sd.pageNow);
		// Listening went on after the unknown product, so a valid frame now reaches the detail
		// page.
		ApplianceSound.play(ApplianceSound.MODE_QFSK, ApplianceSound.frame6(514, 5, 0, 1, 1, 1));
		assertTrue(EuTests.runUntil(() -> sd.pageNow == 4));
		assertEquals(title(514, 5), text(sd, R.id.txtproblem));
	}

	private SmartDiagnosis listenUntilDecoded(byte[] frame) {
		EuTests.storeProduct("");
		ApplianceSound.play(ApplianceSound.MODE_QFSK, frame);
		mScreen = Robolectric.buildActivity(SmartDiagnosis.class, new Intent(EuTests.app(), SmartDiagnosis.class)).setup();
		final SmartDiagnosis sd = mScreen.get();
		sd.findViewById(R.id.btnAudibleDiagnosis).performClick();
		// Waits only for raw data, not for a result page, because the unknown product's frame must
		// never produce one.
		assertTrue(EuTests.runUntil(() -> sd.rawData != null));
		return sd;
	}

	private static String text(SmartDiagnosis sd, int id) {
		return ((TextView) sd.findViewById(id)).getText().toString();
	}
}
