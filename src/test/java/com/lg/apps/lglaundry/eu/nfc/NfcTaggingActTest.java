package com.lg.apps.lglaundry.eu.nfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.nfc.WasherTag;
import stubs.tts.TtsService;

/** Diagnose by tag: the diagnosis block of the washer goes to the result screen, which lists its symptoms. */
@RunWith(RobolectricTestRunner.class)
public class NfcTaggingActTest {

	private static final String MODEL = "F14TBSQ_W_EU";

	@Before
	public void setUp() {
		NfcTests.russia();
	}

	/** As SmartDiagnosis starts it: state 2, the diagnosis menu, protocol 103. */
	private static ActivityController<NfcTaggingAct> diagnosisScreen() {
		Bundle extras = new Bundle();
		extras.putInt("nfc_where_state", 2);
		extras.putString("where_tagon_menu", "diagnosis_menu");
		extras.putInt("Contents", 103);
		return NfcTests.start(NfcTaggingAct.class, extras);
	}

	/** 77 bytes: 60 of the washer's log, then the 9-byte result (product id, codes, course, temperature, spin, count). */
	private static byte[] diagnosis(int product, int code1, int code2) {
		byte[] diag = new byte[77];
		for (int i = 0; i < 60; i++) {
			diag[i] = (byte) (i * 7 + 3);
		}
		byte[] tail = { (byte) (product >> 8), (byte) product, (byte) code1, (byte) code2, 0, 5, 3, 4, 12 };
		System.arraycopy(tail, 0, diag, 60, tail.length);
		return diag;
	}

	@Test
	public void diagnosisOfTheWasherIsShownAsSymptoms() {
		for (int[] input : new int[][] { { 8, 3, 0 }, { 8, 5, 7 } }) {
			byte[] diag = diagnosis(input[0], input[1], input[2]);
			WasherTag washer = new WasherTag(MODEL).setPower(true).setDiagnosis(diag);
			NfcTests.touch(diagnosisScreen(), washer);
			Intent next = NfcTests.awaitStarted();
			assertEquals(DiagnosisResultAct.class.getName(), next.getComponent().getClassName());
			assertArrayEquals(diag, next.getByteArrayExtra("diag_result_data"));
			assertEquals(5, next.getIntExtra("nfc_diag_type", 0));

			TtsService.install(RuntimeEnvironment.getApplication());
			Robolectric.buildActivity(com.lg.apps.lglaundry.eu.IntroAct.class).setup(); // the NFC main screen below it
			DiagnosisResultAct result = Robolectric.buildActivity(DiagnosisResultAct.class, next).setup().get();
			NfcTests.runUntil(() -> true);
			if (input[2] == 0) { // one symptom: its page opens directly; Russia sends no diagnosis
				assertEquals(View.GONE, result.findViewById(R.id.excute_diag_send_btn).getVisibility());
				// the voice button reads the symptom and its solution aloud through the speech service
				int spoken = TtsService.spoken().size();
				assertTrue(result.findViewById(R.id.imgTxtToSpeech).isShown());
				result.findViewById(R.id.imgTxtToSpeech).performClick();
				assertTrue(NfcTests.runUntil(() -> TtsService.spoken().size() == spoken + 1));
				assertTrue(TtsService.spoken().get(spoken).startsWith(((TextView) result.findViewById(R.id.txtproblem)).getText().toString()));
			} else {
				ListView symptoms = (ListView) result.findViewById(R.id.List);
				assertEquals(2, symptoms.getAdapter().getCount());
			}
		}
	}

	@Test
	public void fiveSymptomsAreListedNotTakenForNoError() {
		Intent intent = new Intent(NfcTests.app(), DiagnosisResultAct.class).putExtra("diag_result_data", diagnosis(8, 5, 9));
		TtsService.install(RuntimeEnvironment.getApplication());
		DiagnosisResultAct result = Robolectric.buildActivity(DiagnosisResultAct.class, intent).setup().get();
		// five faults of the top loader (the tag's 9-byte result carries at most three codes)
		result.mDataList.contentsNumbers = new java.util.ArrayList<Integer>(java.util.Arrays.asList(2, 5, 6, 10, 13));
		result.symptomSettingInitial();
		assertEquals(4, ((ListView) result.findViewById(R.id.List)).getAdapter().getCount());
	}

	@Test
	public void aWasherWithoutDiagnosisSaysSoAndOpensNothing() {
		WasherTag washer = new WasherTag(MODEL).setPower(true);
		NfcTests.touch(diagnosisScreen(), washer);
		assertTrue(NfcTests.runUntil(() -> ShadowToast.getTextOfLatestToast() != null));
		assertEquals(NfcTests.str(R.string.common_diagnosis_no_error), ShadowToast.getTextOfLatestToast());
		assertEquals(null, NfcTests.nextStarted());
	}
}
