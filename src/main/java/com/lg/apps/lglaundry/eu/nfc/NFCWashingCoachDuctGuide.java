/*
 * Shows the duct guide layout, and only its two title-bar buttons react to taps. Home returns to
 * an existing IntroAct. Help opens NFCHelpListActivity with call_nfc_help_activity set to 2, the
 * same value the other coach screens send.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lge.nfc.baseactivity.NfcActivity;

public class NFCWashingCoachDuctGuide extends NfcActivity {
	private Button mbtnTitleHome = null;	
	private Button mbtnTitleMissed = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nfc_washcoach_ductguide);
		mbtnTitleHome = (Button)findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				// Together these flags reuse the IntroAct already in the task and close everything
				// above it, rather than starting a second IntroAct.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		});

		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
				intent.putExtra("call_nfc_help_activity", 2);
				startActivity(intent);
			}
		});
	}
}
