/*
 * Shows the SmartDiagnosis library version read from Demodulator, plus the app's current and
 * latest versions returned by an OpenApiService check, with an update button. onCreate binds the
 * views before starting the check, and every listener callback goes through update(), which fills
 * the labels. update() enables the button only when the check reports an update. In demo mode with
 * logging off, three version labels form a hidden unlock: their tap counters must be filled in
 * order, and a final tap turns on the log system, saves it and shows the debug layout.
 */
package com.lg.apps.lglaundry.eu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.android.smartdiagnosis.core.Demodulator;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;

public class AppVerInfoActivity extends NfcActivity implements View.OnClickListener {
	private final String TAG = AppVerInfoActivity.class.getSimpleName();

	/**
	 * Despite the comments, the code uses these only as counter limits for the test-mode unlock: 3
	 * taps on the library label, then 5 on the current-version label, then 5 on the recent-version
	 * label.
	 */
	private final int CURRENT_LIB_VER = 3;	//SmartDiagnosis library 현재 최신 버전
	private final int CURRENT_APP_VER = 5;	//어플리케이션 버전 
	private final int LATEST_APP_VER  = 5;	//어플리케이션 최신 버전
	
	/**
	 * Tap counters for the unlock; they start at 0 for each new activity instance and never go
	 * down.
	 */
	private int mCurrentLibVer = 0;	//SmartDiagnosis library 현재 버전
	private int mCurrentAppVer = 0;	//어플리케이션 버전 
	private int mLatestAppVer  = 0;	//어플리케이션 최신 버전 
		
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
		
		// Views must be bound before the request is sent, because each callback calls update(),
		// which writes to these fields.
		setLayout();
		
		mOpenApiService = new OpenApiService();
		mOpenApiService.setAppVersionCheckListener(mAppVersionCheckListener);
		mOpenApiService.reqAppUpdateVersionCheck(this);
	}
	
	@Override
	public void onDestroy() {
		// The listener is an inner object that writes to this activity's views, so it is detached
		// before the service reference is dropped.
		if(mOpenApiService != null) {
			mOpenApiService.setAppVersionCheckListener(null);
			mOpenApiService = null;
		}
		
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// With a recorded source screen, go back to it using CLEAR_TOP|SINGLE_TOP so an existing
		// instance comes forward, then close this screen; otherwise use the default back handling.
		Class<?> mTempClass = mApp.getFromActivity();
		
		if(mTempClass == null){
			super.onBackPressed();
		}else{
			Intent intent = new Intent(this, mTempClass);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}
	}
	
	/**
	 * Only onSuccess enables the update button and passes the latest version and market URL; the
	 * other three outcomes show just the current version, with "-" as the latest.
	 */
	private OpenAPI.OnAppVersionCheckListener mAppVersionCheckListener = new OpenAPI.OnAppVersionCheckListener() {
		
		@Override
		public void onSuccess(String currentVer, String latestVer, String marketUrl) {
			DebugLog.d(TAG, "OnAppVersionCheckListener");
			update(true, currentVer, latestVer, marketUrl);
		}
		
		@Override
		public void onNoUpdateCurrentLatestVersion(String currentVer) {
			DebugLog.d(TAG, "OnAppVersionCheckListener");
			update(false, currentVer, null, null);
		}
		
		@Override
		public void onUnknownRetCode(String currentVer) {
			DebugLog.d(TAG, "OnAppVersionCheckListener");
			update(false, currentVer, null, null);
		}
		
		@Override
		public void onDisconnectNetwork(String currentVer) {
			DebugLog.d(TAG, "OnAppVersionCheckListener");
			update(false, currentVer, null, null);
		}
	};
	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		
		case R.id.app_ver_info_home_btn:
			// Clears the app's record of source screens, then brings IntroAct forward with the
			// popup extra off.
			mApp.clearFromActivityList();

			Intent intent = new Intent(this, IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

			intent.putExtra("POPUP_NUTS", false);
			startActivity(intent);
			finish();

			break;
			
		case R.id.app_ver_info_smart_diagnosis_current_version:
				
			// Worked example: three taps here raise mCurrentLibVer from 0 to 3, five taps on each
			// of the other two labels fill their counters, and the next tap here enters test mode;
			// taps here in between change nothing.
			boolean mIsTestMode = false; 
			
			if(mCurrentLibVer == CURRENT_LIB_VER 
			&& mCurrentAppVer == CURRENT_APP_VER
			&& mLatestAppVer  == LATEST_APP_VER ){
				mIsTestMode = true;
			}
			
			if (mIsTestMode) {
				// Sets the in-memory flag and persists it under user_settings_log_system, then
				// detaches the three labels so the unlock cannot run again on this screen.
				LaundryApplication.ALLOW_LOG_SYSTEM = true;
				SharedPreferences settings = getSharedPreferences("user_setting", MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("user_settings_log_system", true);
				editor.commit();
				
				Toast.makeText(this, R.string.txt_test_mode, Toast.LENGTH_SHORT).show();
				
				if (mDebugLayout != null) {
					mDebugLayout.setVisibility(View.VISIBLE);
				}
				
				if (mSmartCurrentVerTitle	!= null) {mSmartCurrentVerTitle	.setOnClickListener(null);}
				if (mAppCurrentVer			!= null) {mAppCurrentVer		.setOnClickListener(null);}
				if (mAppRecentVer			!= null) {mAppRecentVer			.setOnClickListener(null);}
				
			} else {
			
				if(mCurrentLibVer < CURRENT_LIB_VER){
					++mCurrentLibVer;
				}
			}	
			
			break;
			
		case R.id.app_ver_info_current_version:
			// Counts only once the library counter is full, so the sequence must start with the
			// library label.
			if(mCurrentLibVer == CURRENT_LIB_VER 
			&& mCurrentAppVer < CURRENT_APP_VER ){
				++mCurrentAppVer;
			}
			break;
			
		case R.id.app_ver_info_recent_version:
			// Counts only after both earlier counters are full.
			if(mCurrentLibVer == CURRENT_LIB_VER 
			&& mCurrentAppVer == CURRENT_APP_VER
			&& mLatestAppVer  <  LATEST_APP_VER ){
				++mLatestAppVer;
			}
			break;

		case R.id.app_ver_info_upate_btn:
			// mConnectUrl is assigned only by a check that reports an update, and may be null even
			// then, so a missing or empty link does nothing.
			if (mConnectUrl != null && !mConnectUrl.isEmpty()) {
				Intent intent2 = new Intent(Intent.ACTION_VIEW);
				intent2.setData(Uri.parse(mConnectUrl));
				startActivity(intent2);
			}
			break;
			
		default:
			break;
		}
	}
	
	private void setLayout() {
		FlexButton btnHome 							= (FlexButton)findViewById(R.id.app_ver_info_home_btn);
		FlexTextView tvTitle 						= (FlexTextView)findViewById(R.id.app_ver_info_title);
		
		FlexTextView tvSmartCategory 				= (FlexTextView)findViewById(R.id.app_ver_info_smart_diagnosis_category_index);
		mSmartCurrentVerTitle						= (FlexTextView)findViewById(R.id.app_ver_info_smart_diagnosis_current_version);
		mSmartCurrentVerInfo						= (FlexTextView)findViewById(R.id.app_ver_info_smart_diagnosis_current_version_info);
		
		FlexTextView tvAppVerCategory 				= (FlexTextView)findViewById(R.id.app_ver_info_app_version_category);
		mAppCurrentVer 								= (FlexTextView)findViewById(R.id.app_ver_info_current_version);
		mAppCurrentVerInfo 							= (FlexTextView)findViewById(R.id.app_ver_info_current_version_info);
		mAppRecentVer 								= (FlexTextView)findViewById(R.id.app_ver_info_recent_version);
		mAppRecentVerInfo 							= (FlexTextView)findViewById(R.id.app_ver_info_recent_version_info);
				
		mDebugLayout								= (FlexLinearLayout) findViewById(R.id.app_ver_info_noti_debug);
				
		mBtnUpdate 									= (FlexButton)findViewById(R.id.app_ver_info_upate_btn);
		
		FontUtility.setRegularFont(this, tvTitle);
		FontUtility.setRegularFont(this, tvSmartCategory);
		FontUtility.setLightFont (this, mSmartCurrentVerTitle);
		FontUtility.setLightFont (this, mSmartCurrentVerInfo);
				
		FontUtility.setRegularFont(this, tvAppVerCategory);
		FontUtility.setLightFont (this, mAppCurrentVer);
		FontUtility.setLightFont (this, mAppCurrentVerInfo);
		FontUtility.setLightFont (this, mAppRecentVer);
		FontUtility.setLightFont (this, mAppRecentVerInfo);
				
		FontUtility.setLightFont (this, mBtnUpdate);
		
		btnHome.setOnClickListener(this);
		mBtnUpdate.setOnClickListener(this);
		
		// The unlock labels get listeners only in demo mode with logging off; in demo mode with
		// logging already on, the debug layout is shown directly, and outside demo mode neither
		// happens.
		if(mApp.isDemoMode() && LaundryApplication.ALLOW_LOG_SYSTEM == false){
			mSmartCurrentVerTitle	.setOnClickListener(this);
			mAppCurrentVer			.setOnClickListener(this);
			mAppRecentVer			.setOnClickListener(this);
		}else if(mApp.isDemoMode() && LaundryApplication.ALLOW_LOG_SYSTEM){
			mDebugLayout.setVisibility(View.VISIBLE);
		}
	}


	
	private void update(boolean isUpdate, String currentVer, String updateVer, String marketUrl) {
		try {
			// Formats the library version as major.minor, so 3 and 1 give "3.1"; any exception
			// from these calls shows "-" instead.
			String smartDianosistVer = new StringBuilder().append(Demodulator.GetVersionMajor()).append(".").append(Demodulator.GetVersionMinor()).toString();
			mSmartCurrentVerInfo.setText(smartDianosistVer);
		} catch(Exception e) { 
			DebugLog.exception(e);
			mSmartCurrentVerInfo.setText("-"); 
		}
				
		// On a non-update outcome the button is disabled and dimmed, but mConnectUrl keeps any
		// earlier link.
		mBtnUpdate.setEnabled(isUpdate);
		if(isUpdate) {
			mBtnUpdate.setTextColor(getResources().getColor(R.color.text_color_normal));
			mConnectUrl = marketUrl;
		} else {
			mBtnUpdate.setTextColor(getResources().getColor(R.color.text_color_dim));
		}
		
		if(currentVer == null) { mAppCurrentVerInfo.setText("-");
		} else { mAppCurrentVerInfo.setText(currentVer); }
		
		if (updateVer == null) { mAppRecentVerInfo.setText("-");
		} else { mAppRecentVerInfo.setText(updateVer); }
	}
}
