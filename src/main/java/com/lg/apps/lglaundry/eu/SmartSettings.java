/*
 * Settings screen that shows the app version, the country name and the registered product type,
 * and sends each tap to another screen. onCreate stores the application object in mApp before
 * setLayout, which reads the nation info and device type from it and makes this activity the click
 * listener for four views. onClick then navigates by view id: home and back go to IntroAct,
 * version info opens on top of this screen, the license screen replaces it, and changing the
 * product clears the stored device state before moving to RegisteredCategoryActivity.
 */
package com.lg.apps.lglaundry.eu;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.intro.RegisteredCategoryActivity;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexRelativeLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;

public class SmartSettings extends NfcActivity implements OnClickListener {

	private final String 	TAG = SmartSettings.class.getSimpleName();

	private LaundryApplication mApp					= null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.settings_main);
		// This must be assigned before setLayout runs, because setLayout dereferences mApp at
		// once.
		mApp		= (LaundryApplication)getApplicationContext();
		
		setLayout();
	}
	
	@Override
	public void onBackPressed() {
		
	    // BackKey [Exit]
		Intent 		intent 	= null;
		intent = new Intent(getBaseContext(), IntroAct.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("POPUP_NUTS",	 false);
		startActivity(intent);
		finish();
		
		return;
	}
	
	@Override
	public void onClick(View v) {

		Intent intent = null;
		switch (v.getId()) {
		case R.id.setting_title_home_btn:
			intent = new Intent(getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("POPUP_NUTS",	 false);
			startActivity(intent);
			finish();
			break;
		case R.id.setting_app_info_version_layout:
			// Unlike the other branches this one does not finish, so this screen stays on the
			// stack beneath the version info screen and is shown again when that screen closes.
			intent = new Intent(this, AppVerInfoActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			break;

			
		case R.id.setting_change_product:
			
			// The finish action goes out to any receiver registered for it before the stored
			// device state is reset below.
			Intent boradIntent = new Intent("com.lg.apps.lglaundry.action.finish.main");
			sendBroadcast(boradIntent);
			
			// Nulls the device type, Wi-Fi device id and network type, clears the normal-model
			// flag and empties the activity list, so the next product chosen in
			// RegisteredCategoryActivity starts from empty state.
			mApp.setDeviceType(null);
			mApp.setWifiModelDeviceId(null);
			mApp.setNormalModel(false);
			mApp.setDeviceNetworkType(null);
			mApp.clearFromActivityList();
			intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);
	
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			
			
			startActivity(intent);
			finish();
			break;

		case R.id.setting_open_source_license:
			// The back key in OpenSourceLicenseActivity starts SmartSettings again, so finishing
			// this screen here does not lose the way back to it.
			intent = new Intent(this, OpenSourceLicenseActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}

	}
		
	private void setLayout() {
		
		NationInfo 				curNationInfo 		= (NationInfo)mApp.getNationInfo(); 
		
		Button					btnHome				= (Button)findViewById(R.id.setting_title_home_btn);
		
		FlexTextView 			tvViewAppVer 		= (FlexTextView)findViewById(R.id.setting_app_version);
		FlexTextView  			tvNationName 		= (FlexTextView)findViewById(R.id.setting_nation_name);
	
		FlexLinearLayout		changeProductLayout = (FlexLinearLayout)findViewById(R.id.setting_change_product);
		FlexTextView 			tvOpenSource 		= (FlexTextView)findViewById(R.id.setting_open_source_license);
		FlexTextView 			tvRegisteredProduct = (FlexTextView)findViewById(R.id.setting_register_product);
		
		FlexRelativeLayout  	layoutVerInfo		= (FlexRelativeLayout)findViewById(R.id.setting_app_info_version_layout);
		
		PackageInfo 			packageInfo			= null;
		
		try {
			packageInfo = getBaseContext().getPackageManager().getPackageInfo(getBaseContext().getPackageName(), 0);
			// The label is the localized version prefix, one space, then versionName; if the
			// package lookup throws, the text view keeps whatever text the layout gave it.
			String appVerString = getString(R.string.txt_smart_settings_AppVersion_LG) + " " + packageInfo.versionName;
			tvViewAppVer.setText(appVerString);
			
		} catch (PackageManager.NameNotFoundException e) {
			DebugLog.exception(e);
		}
		

		// Only the washer constant selects the washer text; any other device type value falls
		// through to the dryer text.
		if(mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) { // Washer
			// txt_nfc_model is a format string whose single argument is the localized product
			// name.
			tvRegisteredProduct.setText(getResources().getString(R.string.txt_nfc_model, getResources().getString(R.string.txt_washer)));
		} 
		else { // Dryer
			tvRegisteredProduct.setText(getResources().getString(R.string.txt_nfc_model, getResources().getString(R.string.txt_dryer)));
		}
		
		// The country name comes from the nation info held in the application object, read once
		// while the screen is built.
		tvNationName.setText(curNationInfo.getCountryName());

		btnHome.setOnClickListener(this);
		changeProductLayout.setOnClickListener(this);
		tvOpenSource.setOnClickListener(this);
		layoutVerInfo.setOnClickListener(this);
	}
	
}
