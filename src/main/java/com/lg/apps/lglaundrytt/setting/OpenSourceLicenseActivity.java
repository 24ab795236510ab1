/*
 * Shows the open-source license text in the app's fonts. The home button clears the application's
 * record of calling screens and returns to IntroAct. Back returns to the recorded calling screen
 * with CLEAR_TOP and SINGLE_TOP, or uses the default back handling when none is recorded.
 */
package com.lg.apps.lglaundrytt.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexTextView;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

public class OpenSourceLicenseActivity extends WiFiBaseActivity implements View.OnClickListener {
	private LaundryApplication mApp = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_open_source_license);
		
		setLayout();
		// Assigned after setLayout, which does not use mApp; onBackPressed and onClick do use it
		// and run only after onCreate.
		mApp = (LaundryApplication) getApplicationContext();
	}
	
	@Override
	public void onBackPressed(){		
		Class<?> cls = mApp.getFromActivity();
		
		// With no recorded calling screen, the default back handling simply finishes this
		// activity.
		if(cls == null){
			super.onBackPressed();
		}else{
			Intent intent = new Intent(this, cls);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}
	}
	
	private void setLayout(){
		FlexButton btnHome = (FlexButton) findViewById(R.id.open_source_license_home_btn);
		
		FlexTextView tvTitle = (FlexTextView) findViewById(R.id.open_source_license_title);
		FlexTextView tvMain = (FlexTextView) findViewById(R.id.open_source_license_main_text);
		
		FontUtility.setRegularFont(this, tvTitle);
		FontUtility.setLightFont(this, tvMain);
		
		btnHome.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.open_source_license_home_btn:{
				mApp.clearFromActivityList();
				
				Intent intent = new Intent(this, IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// POPUP_NUTS is passed as false, the same as the version screen's home button.
				intent.putExtra("POPUP_NUTS", false);
				startActivity(intent);
				finish();
				break;
			}
			default:
				break;
		}
	}
}
