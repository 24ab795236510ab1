/*
 * Screen with one button that opens the detergent registration request screen; no data is passed
 * on and nothing is read back.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lg.apps.lglaundry.eu.R;
import com.lge.nfc.baseactivity.NfcActivity;

public class NFCDetergentRegisterActivity extends NfcActivity
{
	Button mbtnDetergentRegister;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.nfc_detergent_register);

		mbtnDetergentRegister = (Button)findViewById(R.id.btn_DetergentRegister);

		mbtnDetergentRegister.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The intent names this activity explicitly as its context and carries no extras.
				Intent i = new Intent(NFCDetergentRegisterActivity.this,NFCDetergentRegistrationActivity.class);

				startActivity(i);
			}
		});
	}
}
