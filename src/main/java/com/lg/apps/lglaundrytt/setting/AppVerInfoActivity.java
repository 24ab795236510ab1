/*
 * Shows the version screen: the smart-diagnosis library version read from Demodulator, and the
 * installed and newest app versions delivered by an OpenApiService version check started in
 * onCreate. Every result of that check arrives through one listener and ends in update, which
 * fills the labels and enables the update button only on success, storing the store link that the
 * button later opens. Back and home both navigate with CLEAR_TOP and SINGLE_TOP, using the
 * application's record of the calling screen. In demo mode a counted tap sequence on three labels
 * turns on the log system and persists it in shared preferences.
 */
package com.lg.apps.lglaundrytt.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.android.smartdiagnosis.core.Demodulator;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

public class AppVerInfoActivity extends WiFiBaseActivity implements View.OnClickListener{
	private final String TAG = AppVerInfoActivity.class.getSimpleName();
	
	/**
	 * Target tap counts for the hidden sequence: 3 taps on the smart-diagnosis label, then 5 on
	 * the current-version label, then 5 on the recent-version label.
	 */
	private final int CURRENT_LIB_VER = 3;
	private final int CURRENT_APP_VER = 5;
	private final int LATEST_APP_VER = 5;
	
	/**
	 * Tap counters for that sequence. Each one only advances while the earlier stages are complete
	 * and stops at its target, so taps out of order or beyond the target are ignored without
	 * resetting anything.
	 */
	private int mCurrentLibVer = 0;
	private int mCurrentAppVer = 0;
	private int mLatestAppVer = 0;
	
	/**
	 * Store link from a successful version check; it stays null otherwise, and the update button
	 * then does nothing.
	 */
	private String mConnectUrl = null;
	
	private FlexButton mBtnUpdate = null;
	private FlexLinearLayout mDebugLayout = null;
	
	private FlexTextView mSmartCurrentVerInfo = null;
	private FlexTextView mAppCurrentVerInfo = null;
	private FlexTextView mAppRecentVerInfo = null;
	
	private FlexTextView mSmartCurrentVerTitle = null;
	private FlexTextView mAppCurrentVer = null; 
	private FlexTextView mAppRecentVer = null;
	
	private OpenApiService mOpenApiService = null;

	private LaundryApplication mApp = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_app_ver_info);
		
		mApp = (LaundryApplication) getApplicationContext();

		setLayout();
		// The listener is registered before the request, so the result has a receiver even if the
		// request answers at once.
		mOpenApiService = new OpenApiService();
		mOpenApiService.setAppVersionCheckListener(mAppVersionCheckListener);
		mOpenApiService.reqAppUpdateVersionCheck(this);
	}
	
	@Override
	protected void onDestroy() {
		// Detaches the listener so this activity is no longer the target of a version-check result
		// once it is destroyed.
		if(mOpenApiService != null){
			mOpenApiService.setAppVersionCheckListener(null);
			mOpenApiService = null;
		}
		
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed(){
		// The application keeps the screen that opened this one. When present, that screen is
		// brought forward with CLEAR_TOP and SINGLE_TOP, which closes the activities stacked above
		// it instead of just popping this one.
		Class<?> cls = mApp.getFromActivity();
		
		if(cls == null){
			super.onBackPressed();
		}else{
			Intent intent = new Intent(this, cls);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_ver_info_home_btn:{
			// Clears the application's record of calling screens before returning to IntroAct,
			// whose existing instance is reused with everything above it closed.
			mApp.clearFromActivityList();
			
			Intent intent = new Intent(this, IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("POPUP_NUTS", false);
			startActivity(intent);
			finish();
			break;
		}
		case R.id.app_ver_info_upate_btn:{
			// mConnectUrl is only set on success, and even then the link may be null or empty, so
			// the click is ignored in those cases.
			if(mConnectUrl != null && !mConnectUrl.isEmpty()){
				Intent viewIntent = new Intent(Intent.ACTION_VIEW);
				viewIntent.setData(Uri.parse(mConnectUrl));
				startActivity(viewIntent);
			}
			break;
		}
		// Hidden tap sequence on the version labels unlocks the log system in demo mode
		case R.id.app_ver_info_smart_diagnosis_current_version:{
			// Final step of the sequence. Taps 1 to 3 here raise mCurrentLibVer to 3, five
			// current-version taps raise mCurrentAppVer to 5, and five recent-version taps raise
			// mLatestAppVer to 5. The 14th tap, back on this label, lands here and unlocks.
			if(mCurrentLibVer == CURRENT_LIB_VER && mCurrentAppVer == CURRENT_APP_VER && mLatestAppVer == LATEST_APP_VER){
				// Sets the static flag for this process and also commits the setting
				// synchronously, so it is written before the toast appears.
				LaundryApplication.ALLOW_LOG_SYSTEM = true;
				
				SharedPreferences settings = getSharedPreferences("user_setting", 0);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("user_settings_log_system", true);
				editor.commit();
				
				Toast.makeText(this, R.string.txt_test_mode, Toast.LENGTH_SHORT).show();
				
				if(mDebugLayout != null){
					mDebugLayout.setVisibility(View.VISIBLE);
				}
				// Removes the tap listeners so further taps on the labels do nothing once
				// unlocked.
				if(mSmartCurrentVerTitle != null){
					mSmartCurrentVerTitle.setOnClickListener(null);
				}
				if(mAppCurrentVer != null){
					mAppCurrentVer.setOnClickListener(null);
				}
				if(mAppRecentVer != null){
					mAppRecentVer.setOnClickListener(null);
				}
				break;
			}
			if(mCurrentLibVer < CURRENT_LIB_VER){
				++mCurrentLibVer;
			}
			break;
		}
		case R.id.app_ver_info_current_version:{
			if(mCurrentLibVer == CURRENT_LIB_VER && mCurrentAppVer < CURRENT_APP_VER){
				++mCurrentAppVer;
			}
			break;
		}
		case R.id.app_ver_info_recent_version:{
			if(mCurrentLibVer == CURRENT_LIB_VER && mCurrentAppVer == CURRENT_APP_VER && mLatestAppVer < LATEST_APP_VER){
				++mLatestAppVer;
			}
			break;
		}
		default:
			break;
		}
	}
	
	private void setLayout(){
		FlexButton btnHome = (FlexButton) findViewById(R.id.app_ver_info_home_btn);
		
		FlexTextView tvTitle = (FlexTextView) findViewById(R.id.app_ver_info_title);
		FlexTextView tvSmartCategory = (FlexTextView) findViewById(R.id.app_ver_info_smart_diagnosis_category_index);
		mSmartCurrentVerTitle = (FlexTextView) findViewById(R.id.app_ver_info_smart_diagnosis_current_version);
		mSmartCurrentVerInfo = (FlexTextView) findViewById(R.id.app_ver_info_smart_diagnosis_current_version_info);
		
		FlexTextView tvAppVerCategory = (FlexTextView) findViewById(R.id.app_ver_info_app_version_category);
		mAppCurrentVer = (FlexTextView) findViewById(R.id.app_ver_info_current_version);
		mAppCurrentVerInfo = (FlexTextView) findViewById(R.id.app_ver_info_current_version_info);
		mAppRecentVer = (FlexTextView) findViewById(R.id.app_ver_info_recent_version);
		mAppRecentVerInfo = (FlexTextView) findViewById(R.id.app_ver_info_recent_version_info);
		
		mDebugLayout = (FlexLinearLayout) findViewById(R.id.app_ver_info_noti_debug);
		mBtnUpdate = (FlexButton) findViewById(R.id.app_ver_info_upate_btn);
		
		FontUtility.setRegularFont(this, tvTitle);
		FontUtility.setRegularFont(this, tvSmartCategory);
		FontUtility.setLightFont(this, mSmartCurrentVerTitle);
		FontUtility.setLightFont(this, mSmartCurrentVerInfo);
		FontUtility.setRegularFont(this, tvAppVerCategory);
		FontUtility.setLightFont(this, mAppCurrentVer);
		FontUtility.setLightFont(this, mAppCurrentVerInfo);
		FontUtility.setLightFont(this, mAppRecentVer);
		FontUtility.setLightFont(this, mAppRecentVerInfo);
		FontUtility.setLightFont(this, mBtnUpdate);
		
		btnHome.setOnClickListener(this);
		mBtnUpdate.setOnClickListener(this);
		
		// The tap listeners are attached only in demo mode while logging is still off. If logging
		// was already allowed, the debug layout is shown directly, and outside demo mode neither
		// happens.
		if (mApp.isDemoMode() == true && LaundryApplication.ALLOW_LOG_SYSTEM == false) {
			mSmartCurrentVerTitle.setOnClickListener(this);
			mAppCurrentVer.setOnClickListener(this);
			mAppRecentVer.setOnClickListener(this);
		} else if (mApp.isDemoMode() == true && LaundryApplication.ALLOW_LOG_SYSTEM == true) {
			mDebugLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Called from every listener callback, where isUpdate is true only from onSuccess. Null
	 * version strings are shown as "-".
	 */
	private void update(boolean isUpdate, String currentVer, String updateVer, String marketUrl){
		try {
			// Builds "major.minor" from the Demodulator. Any exception is logged and the label
			// shows "-" instead.
			String smartDianosistVer = new StringBuilder(String.valueOf(Demodulator.GetVersionMajor()))
					.append(".")
					.append(Demodulator.GetVersionMinor())
					.toString();
			mSmartCurrentVerInfo.setText(smartDianosistVer);
		} catch (Exception e) {
			DebugLog.exception(e);
			mSmartCurrentVerInfo.setText("-");
		}
		
		// A disabled button also gets the dim text colour. marketUrl is stored only when an update
		// exists.
		mBtnUpdate.setEnabled(isUpdate);
		if(isUpdate){
			mBtnUpdate.setTextColor(getResources().getColor(R.color.text_color_normal));
			mConnectUrl = marketUrl;
		}else{
			mBtnUpdate.setTextColor(getResources().getColor(R.color.text_color_dim));
		}
		
		if(currentVer == null){
			mAppCurrentVerInfo.setText("-");
		}else{
			mAppCurrentVerInfo.setText(currentVer);
		}
		
		if(updateVer == null){
			mAppRecentVerInfo.setText("-");
		}else{
			mAppRecentVerInfo.setText(updateVer);
		}
	}
	
	/**
	 * All four outcomes call update. Only onSuccess enables the button and passes the newer
	 * version and link; the others show just the installed version.
	 */
	private OpenAPI.OnAppVersionCheckListener mAppVersionCheckListener = new OpenAPI.OnAppVersionCheckListener() {
		@Override
		public void onUnknownRetCode(String currentVer) {
			DebugLog.d(TAG, "OnAppVersionCheckListener");
			
			update(false, currentVer, null, null);
		}
		
		@Override
		public void onSuccess(String currentVer, String updatedVer, String callbackUrl) {
			DebugLog.d(TAG, "OnAppVersionCheckListener");

			update(true, currentVer, updatedVer, callbackUrl);
		}

		@Override
		public void onNoUpdateCurrentLatestVersion(String currentVer) {
			DebugLog.d(TAG, "OnAppVersionCheckListener");

			update(false, currentVer, null, null);
		}

		@Override
		public void onDisconnectNetwork(String currentVer) {
			DebugLog.d(TAG, "OnAppVersionCheckListener");

			update(false, currentVer, null, null);
		}
	};
}
