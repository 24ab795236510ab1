/*
 * The dialog keeps the context it was built with so the confirm button can start the NFC settings
 * screen from it. A click on either button ends in dismiss, and on confirm the listener is told
 * only after the settings launch has been tried.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.lg.apps.lglaundry.eu.R;
import com.lge.log.DebugLog;

/**
 * Shown when the phone has NFC but it is off: the confirm button opens the phone's NFC settings
 * and tells the listener, the cancel button closes the dialog.
 */
public class DialogNFCOnGuide extends Dialog implements View.OnClickListener {

	public interface CallNFCListener {
		void callNFCSetting();
	}

	private Context mContext;
	/**
	 * Optional. If it is not set before the user presses confirm, the callback is skipped.
	 */
	private CallNFCListener mListener = null;

	public DialogNFCOnGuide(Context context, int theme) {
		super(context, theme);
		mContext = context;
	}

	public void setCallNFCListener(CallNFCListener listener) {
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_nfc_off_alert_popup);
		View confirm = findViewById(R.id.nfc_off_alert_confirm_btn);
		View cancel = findViewById(R.id.nfc_off_alert_cancel_btn);
		// The buttons are looked up by id in the inflated layout and wired only when present, so a
		// layout that lacks one of them still opens.
		if (confirm != null) {
			confirm.setOnClickListener(this);
		}
		if (cancel != null) {
			cancel.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.nfc_off_alert_confirm_btn) {
			try {
				// A failure to start the settings screen is logged and swallowed, and the listener
				// below is still called.
				mContext.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
			} catch (Exception e) {
				DebugLog.exception(e);
			}
			if (mListener != null) {
				mListener.callNFCSetting();
			}
		}
		// Reached for confirm, for cancel and for any other view this listener is attached to.
		dismiss();
	}
}
