/*
 * Shows the open source license screen: onCreate inflates the layout, then setLayout styles the
 * title and body text and makes this activity the home button's click listener. Both ways out
 * finish this screen: the back key returns to SmartSettings and the home button goes to IntroAct.
 */
package com.lg.apps.lglaundry.eu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexTextView;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

public class OpenSourceLicenseActivity extends WiFiBaseActivity implements OnClickListener{

	private LaundryApplication 	mApp 					= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setLayout looks its views up by id, so the content view must be set before it runs or
		// findViewById returns null.
		setContentView(R.layout.layout_open_source_license);
		
		setLayout();
	}
	
	@Override
	public void onBackPressed() {
		
	    // BackKey [Exit]
		Intent 		intent 	= null;
		intent = new Intent(getBaseContext(), SmartSettings.class);
		// CLEAR_TOP with SINGLE_TOP brings back an existing SmartSettings on the stack instead of
		// stacking a new one, and finish removes this screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();	
		
		return;
	}
	
	private void setLayout() {
		
		FlexButton				btnHome				= (FlexButton)findViewById(R.id.open_source_license_home_btn);
		FlexTextView 			tvTitle 	  		= (FlexTextView)findViewById(R.id.open_source_license_title);
		FlexTextView 			tvMain 	  		= (FlexTextView)findViewById(R.id.open_source_license_main_text);
	
		tvTitle.setSelected(true);
		
		FontUtility.setRegularFont(this, tvTitle);
		FontUtility.setLightFont(this, tvMain);
		
		
		btnHome.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {

		case R.id.open_source_license_home_btn:
			intent = new Intent(this, IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// POPUP_NUTS is passed as false, the same value SmartSettings sends on its own home
			// and back paths to IntroAct.
			intent.putExtra("POPUP_NUTS",	 false);
			startActivity(intent);
			finish();
			break;
			
		default:
			break;
		}
	}
}
