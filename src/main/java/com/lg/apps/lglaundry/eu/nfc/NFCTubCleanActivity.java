/*
 * Shows the tub-clean screen and passes on the NFC data it was given. The button with id
 * btn_laundryDiary sends the model and the tubclean, deterget and history byte arrays from this
 * activity's intent to NFCNewTaggingAct, adding nfc_where_state 1000 and Contents 2. Two title-bar
 * buttons go home to IntroAct or open NFCHelpListActivity.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lge.nfc.baseactivity.NfcActivity;

public class NFCTubCleanActivity extends NfcActivity
{
	protected String	mModelNameTag;
	Button				mbtnTubClean;
	private Button		mbtnTitleHome	= null;
	private Button		mbtnTitleMissed	= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Read once for subclasses; the click handler below reads the model from the intent again
		// instead.
		mModelNameTag = this.getIntent().getStringExtra("model");
		setContentView(R.layout.nfc_tubclean_common);
		
		((TextView) findViewById(R.id.txtTitle)).setSelected(true);
		
		mbtnTubClean = (Button) findViewById(R.id.btn_laundryDiary);
		mbtnTubClean.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Each extra is copied from this activity's own intent unchanged, so a missing
				// byte-array extra is forwarded as null.
				Intent i = new Intent(NFCTubCleanActivity.this, NFCNewTaggingAct.class);
				i.putExtra("nfc_where_state", 1000);
				i.putExtra("model", getIntent().getStringExtra("model"));
				i.putExtra("tubclean", getIntent().getByteArrayExtra("tubclean"));
				i.putExtra("deterget", getIntent().getByteArrayExtra("deterget"));
				i.putExtra("history", getIntent().getByteArrayExtra("history"));
				i.putExtra("Contents", 2);
				NFCTubCleanActivity.this.startActivity(i);
				// Finishing here removes this screen from the back stack, so leaving
				// NFCNewTaggingAct does not return to it.
				NFCTubCleanActivity.this.finish();
			}
		});
		
		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				// CLEAR_TOP with SINGLE_TOP brings an existing IntroAct forward and closes the
				// activities above it, rather than stacking a new copy.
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
