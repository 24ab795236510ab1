/*
 * Tests DiagSendActivity, started with the extras a result screen passes: the raw frame and the
 * model. okWith types a number, presses OK and returns the popup message, which names the check
 * that stopped the send. The checks run in a fixed order: policy read, policy agreed, number
 * present, number length, number characters. Only when all pass is the frame recorded in
 * DiagnosisPaths.UPLOADS and the call centre dialled. LaundryServer is started once for the whole
 * class.
 */
package com.lg.apps.lglaundry.eu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.smartdiagnosis.PrivatePolicy;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.DiagnosisPaths;
import stubs.server.LaundryServer;

/** Sending a diagnosis to the call centre: consent, phone-number checks, the upload and the dial. */
@RunWith(RobolectricTestRunner.class)
public class DiagSendActivityTest {
	/**
	 * The upload must carry these bytes unchanged.
	 */
	private static final byte[] FRAME = { 0x02, 0x02, 0x03, 0x10, 0x05, (byte) 0x24 };

	@BeforeClass
	public static void server() {
		LaundryServer.start();
	}

	/** Starts the screen with the extras the result screens put. */
	private DiagSendActivity start(byte[] data, String model) {
		Intent intent = new Intent(EuTests.app(), DiagSendActivity.class);
		intent.putExtra("diag_result_data", data);
		intent.putExtra("diag_result_model", model);
		return Robolectric.buildActivity(DiagSendActivity.class, intent).setup().get();
	}

	private static String okWith(DiagSendActivity screen, String number) {
		((EditText) screen.findViewById(R.id.diagSendPopup_mobileExmpleEditText)).setText(number);
		screen.findViewById(R.id.diagSendPopupbtn_ok).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		String body = ((TextView) popup.findViewById(R.id.txtBody)).getText().toString();
		// Dismissed so that each press of OK starts with no popup open.
		popup.dismiss();
		return body;
	}

	private static String text(int id) {
		return EuTests.app().getString(id);
	}

	@Test
	public void checksRunInOrderThenTheUploadDialsTheCallCentre() {
		NationInfo russia = EuTests.saveRussia();
		DiagSendActivity screen = start(FRAME, "514");

		// Before the policy is opened, even a valid number fails on the unread policy.
		assertEquals(text(R.string.diag_send_dont_read_policy), okWith(screen, "79001234567"));
		screen.findViewById(R.id.diagSendPopup_policy_btn).performClick();
		// The policy button starts PrivatePolicy, which is built here only to check the page its
		// web view loads.
		PrivatePolicy policy = Robolectric.buildActivity(PrivatePolicy.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		assertEquals("https://support.example/web/sds/support/privacy.dev",
				shadowOf((WebView) policy.findViewById(R.id.bodywebview)).getLastLoadedUrl());
		// Opening the policy is not enough; the box must also be ticked.
		assertEquals(text(R.string.diag_send_dont_agree), okWith(screen, "79001234567"));

		((CheckBox) screen.findViewById(R.id.diagSendPopup_policycheckBox)).setChecked(true);
		assertEquals(text(R.string.diag_send_dont_input_mobile), okWith(screen, ""));
		// Sixteen digits are rejected as too long, while the eleven below pass.
		assertEquals(text(R.string.diag_send_mobile_phone_over), okWith(screen, "7900123456789012"));
		// Plus signs and dashes are rejected, so the number must be digits only.
		assertEquals(text(R.string.diag_send_dont_mobile_include_symbols), okWith(screen, "+7-900-123"));

		// Uploads pile up across tests, so the new one is found at the count taken before sending.
		int before = DiagnosisPaths.UPLOADS.size();
		((EditText) screen.findViewById(R.id.diagSendPopup_mobileExmpleEditText)).setText("79001234567");
		screen.findViewById(R.id.diagSendPopupbtn_ok).performClick();
		// Waits for any started activity. If none comes, the failure carries the last popup's body
		// text, or the dialog itself when it has no body.
		if (!EuTests.runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null)) {
			TextView body = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtBody);
			throw new AssertionError("no dial: " + (body == null ? ShadowDialog.getLatestDialog() : body.getText()));
		}
		Intent dial = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// Dials the call-centre number of the nation saved by saveRussia.
		assertEquals("tel:" + russia.getCallCenterNumber(), dial.getDataString());

		DiagnosisPaths.Upload up = DiagnosisPaths.UPLOADS.get(before);
		assertEquals("79001234567", up.mobile);
		assertEquals("514", up.model);
		assertEquals("RU", up.country);
		assertArrayEquals(FRAME, up.data);
	}

	@Test
	public void emptyDiagnosisIsNotSent() {
		EuTests.saveRussia();
		// The frame is an empty byte array, with model 1034.
		DiagSendActivity screen = start(new byte[0], "1034");
		screen.findViewById(R.id.diagSendPopup_policy_btn).performClick();
		((CheckBox) screen.findViewById(R.id.diagSendPopup_policycheckBox)).setChecked(true);
		// With the policy read and agreed and a valid number, empty data is the only check left to
		// fail.
		assertEquals(text(R.string.diag_send_diagdata_empty), okWith(screen, "79001234567"));
	}
}
