/*
 * Shows the detergent registration request layout, with no logic beyond what its NFC base screen
 * supplies.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.os.Bundle;

import com.lg.apps.lglaundry.eu.R;
import com.lge.nfc.baseactivity.NfcActivity;

public class NFCDetergentRegistrationActivity extends NfcActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.nfc_request_detergent_registration);
	}
}
