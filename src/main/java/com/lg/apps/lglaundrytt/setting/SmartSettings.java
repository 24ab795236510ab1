/*
 * Settings screen that shows the registered washer or dryer, the signed-in account and app info,
 * and lets the user switch push alarms, change auto login, log out or register another product.
 * onCreate builds the views, loads the saved push flag, wires up the push service, login options,
 * logout API and three dialogs, then fills in the product and account labels. Switching the alarm
 * checks connectivity, shows a loading dialog and posts a delayed handler message that registers
 * or unregisters push. The push listener then updates mIsPushServiceAllow or shows a failure
 * popup. Dialogs get their text through the shared mPopupIcon and mPopupMsg fields.
 */
package com.lg.apps.lglaundrytt.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.CInstall;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.LoginOption;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.Util;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.core.rti.JsonService;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.intro.LoginActivity;
import com.lg.apps.lglaundrytt.intro.RegisteredCategoryActivity;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lg.apps.lglaundrytt.popup.LoadingProgressDialog;
import com.lg.apps.lglaundrytt.push.LaundryPushService;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.util.NetworkUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexCheckBox;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.android.flexlib.FlexToggleButton;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.List;
import java.util.UUID;

public class SmartSettings extends WiFiBaseActivity implements
		View.OnClickListener,
		CompoundButton.OnCheckedChangeListener
{

	private final String TAG = SmartSettings.class.getSimpleName();

	/**
	 * Request code matched in onActivityResult.
	 */
	private final int SETTING_MENU_ALLOW_PUSH_SERVICE = 0;
	/**
	 * Message codes for mHandler; any code other than PUSH_REGISTER_HANDLER is treated as
	 * unregister.
	 */
	private final int PUSH_REGISTER_HANDLER = 100;
	private final int PUSH_UNREGISTER_HANDLER = 200;
	/**
	 * Milliseconds between showing the loading dialog and starting the push call.
	 */
	private final int HANDLER_DELAY_TIME = 1000;

	/**
	 * Result code that onActivityResult reads as "this model cannot take push".
	 */
	public static int RESULT_CODE_PUSH_NOT_POSSIBLE_POPUP_ALELT = 999;
	/**
	 * Starts true and only onActivityResult sets it false; while false and not logged in,
	 * toggleSmartAlarm shows the impossible-model alert instead of registering.
	 */
	private boolean mbIsPossiblePushModel = true;
	private boolean mIsGeneralModel = false;
	/**
	 * Set when a push failure popup is confirmed, just before the toggle is reset in code, so that
	 * the resulting onCheckedChanged call skips toggleSmartAlarm and clears the flag instead of
	 * starting another push call.
	 */
	private boolean mIsPushSettingFail = false;
	/**
	 * True means a confirmed one-button popup belongs to the alarm toggle and should reset it. The
	 * login button and auto-login checkbox set it false before their network-error popup so the
	 * toggle is left alone, and the confirm handler sets it back to true.
	 */
	private boolean mIsClickToggleButton = true;

	/**
	 * Shared by all three dialogs: callers set these before show() because each dialog reads them
	 * in its attach callback; -1 until first set.
	 */
	private int mPopupMsg = -1;
	private int mPopupIcon = -1;

	private LaundryPushService mLaundryPushService = null;

	private FlexTextView mAlertTitle = null;
	private FlexTextView mLoginUserId = null;
	private FlexTextView mRegisteredProductTitle = null;

	private FlexTextView mRegisteredProductName = null;
	private FlexButton mLoginBtn = null;
	private FlexCheckBox mAutoLogInCheckBox = null;
	private FlexToggleButton mToggleBtnSmartAlarm = null;
	private FlexLinearLayout mAlertLayout = null;
	private FlexLinearLayout mLicenseInfoContents = null;

	/**
	 * Last known push state. It is loaded from the "PushServiceAllow" preference in onCreate and
	 * then updated only by mPushRegListener; the toggle is reset to it after a failure popup.
	 */
	private boolean mIsPushServiceAllow = false;

	private LoginOption mLoginOption = null;
	private IsLogin mIsLogin = null;
	private OpenApiService mOpenApiService = null;

	private AlertTwoBtnDialog mAlertTwoBtnDlg = null;
	private AlertOneBtnDialog mAlertOneBtnDlg = null;
	private LoadingProgressDialog mLoadingProgressDialog = null;

	private LaundryApplication mApp = null;

	private Toast mToast = null;

	/**
	 * Runs on the main thread; toggleSmartAlarm posts its messages with HANDLER_DELAY_TIME.
	 */
	Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == PUSH_REGISTER_HANDLER)
			{
				DebugLog.d(TAG, "regist push service");
				mLaundryPushService.RegistPushService(getBaseContext());
			}
			else
			{
				DebugLog.i(TAG, "unregist push service");
				mLaundryPushService.UnRegistPushService(getBaseContext());
			}

			// Drops every other pending message, so of several toggles inside the delay only the
			// first message to come due runs; e.g. on at 0 ms and off at 500 ms queues register
			// for 1000 ms and unregister for 1500 ms, and the register run removes the unregister.
			mHandler.removeCallbacksAndMessages(null);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_setting);

		// The application object holds device type, demo mode, seed-key flag and the screen list
		// shared with other activities.
		mApp = (LaundryApplication) getApplicationContext();
		mIsGeneralModel = mApp.isNormalModel();

		// Needs mApp and mIsGeneralModel from above to decide which sections to hide, and assigns
		// the view fields the rest of onCreate uses.
		setLayout();

		// The saved push flag is read only here; afterwards it lives in mIsPushServiceAllow.
		SharedPreferences pref = getSharedPreferences("LaundryPushSettings", MODE_PRIVATE);
		mIsPushServiceAllow = pref.getBoolean("PushServiceAllow", false);

		mLaundryPushService = new LaundryPushService();
		// Listener fields are initialised when the object is constructed, before onCreate, so they
		// are non-null here.
		mLaundryPushService.setOnPushRegListener(mPushRegListener);

		mLoginOption = new LoginOption(getBaseContext());

		mIsLogin = new IsLogin();
		mOpenApiService = new OpenApiService();
		mOpenApiService.setDmServiceListener(mLogoutListener);


		mAlertOneBtnDlg = new AlertOneBtnDialog(this);
		mAlertOneBtnDlg.setListener(mAlertOneBtnDlgListener);

		mAlertTwoBtnDlg = new AlertTwoBtnDialog(this);
		mAlertTwoBtnDlg.setListener(mAlertTwoBtnDlgListener);

		mLoadingProgressDialog = new LoadingProgressDialog(this);
		mLoadingProgressDialog.setListener(mLoadingProgressDlgListener);

		// initRegModel reads mIsLogin and the view fields, so it must follow both; createDeviceID
		// keys mLaundryPushService, which already exists at this point.
		initRegModel();
		if (!mApp.isHaveSeedKey()) createDeviceID();

		// Initial states are set before the listeners are attached below, so restoring them starts
		// no push call and saves no login options.
		mToggleBtnSmartAlarm.setChecked(mIsPushServiceAllow);

		if (mLoginOption.getAutoLogin())
		{
			mAutoLogInCheckBox.setChecked(true);
		}

		mToggleBtnSmartAlarm.setOnCheckedChangeListener(SmartSettings.this);
		mAutoLogInCheckBox.setOnCheckedChangeListener(SmartSettings.this);
	}

	@Override
	protected void onDestroy()
	{
		DebugLog.e(TAG, "");

		// Removes a pending register or unregister so it cannot run after the activity is gone.
		if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
		if (mLaundryPushService != null)
		{
			// Detaches this activity from callbacks that may still arrive after destruction; the
			// same is done for each dialog below.
			mLaundryPushService.setOnPushRegListener(null);
			mLaundryPushService = null;
		}

		if (mAlertOneBtnDlg != null)
		{
			mAlertOneBtnDlg.setListener(null);
			mAlertOneBtnDlg = null;
		}

		if (mAlertTwoBtnDlg != null)
		{
			mAlertTwoBtnDlg.setListener(null);
			mAlertTwoBtnDlg = null;
		}

		if (mLoadingProgressDialog != null)
		{
			mLoadingProgressDialog.setListener(null);
			mLoadingProgressDialog = null;
		}

		super.onDestroy();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		DebugLog.d(TAG, "onActivityResult : " + resultCode);

		switch (requestCode)
		{
			// Only this request code is handled; other results are ignored.
			case SETTING_MENU_ALLOW_PUSH_SERVICE:
				if (resultCode == RESULT_OK)
				{
					mbIsPossiblePushModel = true;
				}
				else if (resultCode == RESULT_CODE_PUSH_NOT_POSSIBLE_POPUP_ALELT)
				{
					// A 999 result marks the model as unable to take push and tells the user at
					// once; every other result code marks it capable again.
					mbIsPossiblePushModel = false;

					try
					{
						// Any failure while showing the alert is logged and swallowed so the
						// result handling still completes.
						ShowAlertDlg(R.drawable.popup_error_02, R.string.common_setting_impossible_model);
					}
					catch (Exception e)
					{
						DebugLog.e("Exception - alert", e.toString());
					}
				}
				else
				{
					mbIsPossiblePushModel = true;
				}

				break;
		}
	}

	/**
	 * Stores the icon and message ids for the one-button dialog's attach callback, then shows it;
	 * after onDestroy the dialog is null and nothing is shown.
	 */
	private void ShowAlertDlg(int icon, int msg)
	{
		mPopupIcon = icon;
		mPopupMsg = msg;

		if (mAlertOneBtnDlg != null)
		{
			mAlertOneBtnDlg.show();
		}
	}

	private void setLayout()
	{

		Button btnHome = (Button) findViewById(R.id.setting_title_home_btn);
		FlexTextView tvHeaderTitle = (FlexTextView) findViewById(R.id.setting_title_text);

		mAlertLayout = (FlexLinearLayout) findViewById(R.id.setting_alarm_layout);
		mAlertTitle = (FlexTextView) findViewById(R.id.setting_alarm_category_index);

		FlexTextView tvSmartAlarmTitle = (FlexTextView) findViewById(R.id.setting_alarm_smart_alarm_text);

		mToggleBtnSmartAlarm = (FlexToggleButton) findViewById(R.id.setting_alarm_smart_alarm_toggle_btn);

		FlexTextView tvSettingProductTitle = (FlexTextView) findViewById(R.id.setting_regist_product_category_index);

		FlexTextView nationTitle = (FlexTextView) findViewById(R.id.setting_nation_info_text);
		FlexTextView nationName = (FlexTextView) findViewById(R.id.setting_nation_info_name);

		FlexLinearLayout regProductLayout = (FlexLinearLayout) findViewById(R.id.setting_regist_product_set_layout);
		mRegisteredProductTitle = (FlexTextView) findViewById(R.id.setting_regist_product_text);
		mRegisteredProductName = (FlexTextView) findViewById(R.id.setting_regist_product_name);

		FlexLinearLayout loginInfoLayout = (FlexLinearLayout) findViewById(R.id.setting_login_layout);
		FlexTextView tvLoginTitle = (FlexTextView) findViewById(R.id.setting_login_category_index);
		FlexTextView tvLoginInfo = (FlexTextView) findViewById(R.id.setting_login_info_main_text);
		mLoginUserId = (FlexTextView) findViewById(R.id.setting_login_info_sub_text);
		mLoginBtn = (FlexButton) findViewById(R.id.setting_login_btn);
		FlexTextView tvAutoLogin = (FlexTextView) findViewById(R.id.setting_login_auto_login);
		mAutoLogInCheckBox = (FlexCheckBox) findViewById(R.id.setting_login_auto_login_cb);
		FlexTextView tvAppInfoTitle = (FlexTextView) findViewById(R.id.setting_app_info_category_index);
		FlexLinearLayout layoutVerInfo = (FlexLinearLayout) findViewById(R.id.setting_app_info_version_layout);
		FlexTextView tvVerinfo = (FlexTextView) findViewById(R.id.setting_app_info_version);
		mLicenseInfoContents = (FlexLinearLayout) findViewById(R.id.setting_app_info_license_layout);
		FlexTextView tvLicenseInfo = (FlexTextView) findViewById(R.id.setting_app_info_license);

		// Plain models outside demo mode hide the alarm and login sections entirely.
		if (mIsGeneralModel && !mApp.isDemoMode())
		{
			mAlertLayout.setVisibility(View.GONE);
			loginInfoLayout.setVisibility(View.GONE);
		}

		NationInfo info = (NationInfo) mApp.getNationInfo();
		nationName.setText(info.getCountryName());

		//font setting
		FontUtility.setRegularFont(this, tvHeaderTitle);
		FontUtility.setRegularFont(this, mAlertTitle);
		FontUtility.setLightFont(this, tvSmartAlarmTitle);
		FontUtility.setRegularFont(this, tvSettingProductTitle);
		FontUtility.setLightFont(this, nationTitle);
		FontUtility.setLightFont(this, nationName);
		FontUtility.setLightFont(this, mRegisteredProductTitle);
		FontUtility.setLightFont(this, mRegisteredProductName);
		FontUtility.setRegularFont(this, tvLoginTitle);
		FontUtility.setLightFont(this, tvLoginInfo);
		FontUtility.setLightFont(this, mLoginUserId);
		FontUtility.setRegularFont(this, mLoginBtn);
		FontUtility.setLightFont(this, tvAutoLogin);
		FontUtility.setRegularFont(this, tvAppInfoTitle);
		FontUtility.setLightFont(this, tvVerinfo);
		FontUtility.setLightFont(this, tvLicenseInfo);

		// The toggle and checkbox are not click targets; they use the checked-change listener
		// attached in onCreate.
		btnHome.setOnClickListener(this);
		regProductLayout.setOnClickListener(this);
		mLoginBtn.setOnClickListener(this);
		layoutVerInfo.setOnClickListener(this);

		mLicenseInfoContents.setOnClickListener(this);
	}

	/**
	 * Needs Wi-Fi or mobile data. Switching on may send the user to log in when the push info file
	 * is missing. Otherwise both directions show the loading dialog and post a delayed register or
	 * unregister message.
	 */
	private void toggleSmartAlarm(boolean bChecked)
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileNi = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		// devices without a radio of a given type report no info for it
		boolean isWifiConn = ni != null && ni.isConnected();
		boolean isMobileConn = mobileNi != null && mobileNi.isConnected();

		if (!isWifiConn && !isMobileConn)
		{
			ShowAlertDlg(R.drawable.popup_error_02, R.string.txt_network_error);
			return;
		}

		if (bChecked)
		{

			if (mIsLogin.getIsLogin())
			{
				// A missing info file sends the user through LoginActivity: the broadcast asks the
				// main screen to close, and this activity finishes too.
				if (!mLaundryPushService.isInfoFileExist(getBaseContext()))
				{
					DebugLog.i(TAG, "SETTING_MENU_ALLOW_PUSH_SERVICE");
					sendBroadcast(new Intent("com.lg.apps.lglaundry.action.finish.main"));

					Intent intent = new Intent(getBaseContext(), LoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);

					mbIsPossiblePushModel = true;

					startActivity(intent);
					finish();
				}
				else
				{
					// The info file is read before the delayed registration; mPopupMsg is set
					// before show() because the loading dialog reads it on attach.
					mLaundryPushService.readInfoFile(getBaseContext());
					mPopupMsg = R.string.txt_please_wait;
					mLoadingProgressDialog.show();
					mHandler.sendEmptyMessageDelayed(PUSH_REGISTER_HANDLER, HANDLER_DELAY_TIME);
				}

			}
			else if (!mbIsPossiblePushModel)
			{
				try
				{
					ShowAlertDlg(R.drawable.popup_error_02, R.string.common_setting_impossible_model);
				}
				catch (Exception e)
				{
					DebugLog.exception(e);
				}
			}
			else
			{
				// Same flow as the logged-in branch: log in first if the info file is missing,
				// otherwise register after the delay.
				if (!mLaundryPushService.isInfoFileExist(getBaseContext()))
				{
					DebugLog.i(TAG, "SETTING_MENU_ALLOW_PUSH_SERVICE");
					sendBroadcast(new Intent("com.lg.apps.lglaundry.action.finish.main"));

					Intent intent = new Intent(getBaseContext(), LoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);

					mbIsPossiblePushModel = true;

					startActivity(intent);
					finish();
				}
				else
				{
					mLaundryPushService.readInfoFile(getBaseContext());
					mPopupMsg = R.string.txt_please_wait;
					mLoadingProgressDialog.show();
					mHandler.sendEmptyMessageDelayed(PUSH_REGISTER_HANDLER, HANDLER_DELAY_TIME);
				}
			}
		}
		else
		{
			// Switching off has no info file check; it always goes through the delayed unregister.
			mLaundryPushService.readInfoFile(getBaseContext());
			mPopupMsg = R.string.txt_please_wait;
			mLoadingProgressDialog.show();
			mHandler.sendEmptyMessageDelayed(PUSH_UNREGISTER_HANDLER, HANDLER_DELAY_TIME);
		}
	}

	/**
	 * Fills the product and account labels in one of three ways: logged in on a real device, demo
	 * mode, or not logged in.
	 */
	private void initRegModel()
	{

		String networkType = mApp.getDeviceNetworkType();

		if (mIsLogin.getIsLogin() && !mApp.isDemoMode())
		{
			// Wording follows the network type and the device type; e.g. "WIFI" with a washer
			// gives txt_wifi_model filled with txt_washer, while any type other than "WIFI" or
			// "NFC" leaves the product label as laid out.
			if (networkType.equals("WIFI"))
			{
				if (mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER))
				{
					mRegisteredProductName.setText(getResources().getString(R.string.txt_wifi_model, getResources().getString(R.string.txt_washer)));
				}
				else
				{
					mRegisteredProductName.setText(getResources().getString(R.string.txt_wifi_model, getResources().getString(R.string.txt_dryer)));
				}
			}
			else if (networkType.equals("NFC"))
			{
				if (mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER))
				{
					mRegisteredProductName.setText(getResources().getString(R.string.txt_nfc_model, getResources().getString(R.string.txt_washer)));
				}
				else
				{
					mRegisteredProductName.setText(getResources().getString(R.string.txt_nfc_model, getResources().getString(R.string.txt_dryer)));
				}

			}

			String loginId = mIsLogin.getLoginID();
			mLoginUserId.setText(loginId);

		}
		else if (mApp.isDemoMode())
		{
			// Demo mode always shows the fixed account text and a Wi-Fi washer.
			mLoginUserId.setText(R.string.txt_lg_smart);
			mRegisteredProductName.setText(getResources().getString(R.string.txt_wifi_model, getResources().getString(R.string.txt_washer)));
		}
		else
		{
			if (mRegisteredProductName != null)
			{
				// General models get registered-product wording only when a device type is known;
				// other models use the NFC wording.
				if (mIsGeneralModel)
				{
					String devType = mApp.getDeviceType();

					if (devType != null)
					{
						if (devType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER))
						{
							mRegisteredProductName.setText(getResources().getString(R.string.txt_registered_product, getResources().getString(R.string.txt_washer)));
						}
						else
						{
							mRegisteredProductName.setText(getResources().getString(R.string.txt_registered_product, getResources().getString(R.string.txt_dryer)));
						}
					}

				}
				else
				{
					if (mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER))
					{
						mRegisteredProductName.setText(getResources().getString(R.string.txt_nfc_model, getResources().getString(R.string.txt_washer)));
					}
					else
					{
						mRegisteredProductName.setText(getResources().getString(R.string.txt_nfc_model, getResources().getString(R.string.txt_dryer)));
					}
				}
			}
		}
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = null;

		switch (view.getId())
		{
			case R.id.setting_title_home_btn:
				// Home clears the recorded screen list, returns to IntroAct and closes this
				// screen.
				mApp.clearFromActivityList();

				intent = new Intent(getBaseContext(), IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);

				intent.putExtra("POPUP_NUTS", false);

				startActivity(intent);
				finish();

				break;
			case R.id.setting_regist_product_set_layout:
				DebugLog.d("SmartSetting", "mIsLogin.getIsLogin()  : " + mIsLogin.getIsLogin());

				if (mApp.isDemoMode())
				{
					// The toast is created on the first tap and reused on later taps; the login
					// button shares it.
					if (mToast == null)
					{
						mToast = Toast.makeText(this, R.string.txt_available_when_register_the_product_after_purchase, Toast.LENGTH_SHORT);
					}
					mToast.show();
				}
				else
				{
					// Re-registering asks the main screen to close, clears the current device
					// selection in the application, releases the JSON service and restarts at the
					// category screen.
					sendBroadcast(new Intent("com.lg.apps.lglaundry.action.finish.main"));

					mApp.setDeviceType(null);
					mApp.setWifiModelDeviceId(null);
					mApp.setNormalModel(false);
					mApp.setDeviceNetworkType(null);
					mApp.clearFromActivityList();

					JsonService jsonService = new JsonService();
					jsonService.releaseJsonService();

					intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);

					startActivity(intent);
					finish();
				}
				break;
			case R.id.setting_login_btn:
				if (mApp.isDemoMode())
				{
					if (mToast == null)
					{
						mToast = Toast.makeText(this, R.string.txt_available_when_register_the_product_after_purchase, Toast.LENGTH_SHORT);
					}
					mToast.show();
				}
				else if (NetworkUtility.getNetWorkState(this) == NetworkUtility.NetworkState.STATE_NO_ACTIVE)
				{
					// Marks the coming network-error popup as not coming from the alarm toggle, so
					// confirming it does not reset the toggle.
					mIsClickToggleButton = false;
					ShowAlertDlg(R.drawable.popup_error_02, R.string.txt_network_error);
				}
				else
				{
					// The two-button confirm handler matches this message text to start reqLogout.
					mPopupIcon = R.drawable.popup_error_03;
					mPopupMsg = R.string.txt_are_you_sure_you_want_to_log_out;

					mAlertTwoBtnDlg.show();
				}
				break;
			case R.id.setting_app_info_version_layout:
				// Records this screen in the application's list before moving on and finishing;
				// the license entry below does the same.
				mApp.addFromActivity(getClass());

				intent = new Intent(this, AppVerInfoActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);

				startActivity(intent);
				finish();
				break;
			case R.id.setting_app_info_license_layout:
				mApp.addFromActivity(getClass());

				intent = new Intent(this, OpenSourceLicenseActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);

				startActivity(intent);
				finish();

				break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
		Intent intent = null;

		switch (button.getId())
		{
			case R.id.setting_alarm_smart_alarm_toggle_btn:
				// Without a login, outside demo mode, any toggle change sends the user back to
				// IntroAct.
				if (!mIsLogin.getIsLogin()
						&& !mApp.isDemoMode())
				{
					intent = new Intent(this, IntroAct.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);

					startActivity(intent);
					finish();
				}
				else
				{
					// In demo mode the toggle only changes its look. After a failure reset the
					// flag stops the push call once and is cleared below.
					if (!mApp.isDemoMode() && !mIsPushSettingFail)
					{
						// The button already has this state and the framework does not re-notify
						// while a listener runs, so no second callback follows.
						mToggleBtnSmartAlarm.setChecked(isChecked);
						toggleSmartAlarm(isChecked);
					}
					if (mIsPushSettingFail) mIsPushSettingFail = false;
				}

				break;
			case R.id.setting_login_auto_login_cb:
				if (!mApp.isDemoMode())
				{

					// Keeps any network-error popup from this checkbox from resetting the alarm
					// toggle.
					mIsClickToggleButton = false;

					if (NetworkUtility.getNetWorkState(this) == NetworkUtility.NetworkState.STATE_NO_ACTIVE)
					{

						DebugLog.e(TAG, "mAutoLogInCheckBox : " + isChecked);

						// Puts the checkbox back to its previous state; because this runs inside
						// the listener, no second callback follows.
						mAutoLogInCheckBox.setChecked((isChecked) ? false : true);
						ShowAlertDlg(R.drawable.popup_error_02, R.string.txt_network_error);
					}
					else
					{
						if (isChecked)
						{
							// Auto login implies remember-ID, as on the login screen.
							if (!mLoginOption.getRememberID())
							{
								// Sets remember-ID first; the setChecked(true) that follows leaves
								// the already-checked box unchanged.
								mLoginOption.CheckRememberID();

								mAutoLogInCheckBox.setChecked(true);
							}

							if (!mLoginOption.getAutoLogin())
							{
								mLoginOption.CheckAutoLogin();

								// The stored password is saved with the user id only after passing
								// through the push service's SEEDCBC_Encryption.
								String SEED_pass = mLaundryPushService.SEEDCBC_Encryption(CDeviceInfo.USER_PW);
								mLoginOption.SaveAutoLogin(getBaseContext(), CDeviceInfo.USER_ID, SEED_pass);
							}
						}
						else
						{
							// Unchecking clears auto login but keeps the saved id when remember-ID
							// is on.
							mLoginOption.UnCheckAutoLogin();

							if (mLoginOption.getRememberID())
							{
								mLoginOption.SaveRememberID(getBaseContext(), CDeviceInfo.USER_ID);
							}
							else
							{
								mLoginOption.NotSave(getBaseContext());
							}
						}
					}
				}
				break;
		}
	}

	private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDlgListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener()
	{

		@Override
		public void onConfirmListener()
		{
			// The message is read before dismiss and then matched by text. Only the logout prompt
			// leads to an action, and none in demo mode.
			String currentMsg = mAlertTwoBtnDlg.getAlertMsg();

			mAlertTwoBtnDlg.dismiss();

			if (currentMsg.equals(getResources().getString(R.string.txt_are_you_sure_you_want_to_log_out)))
			{
				if (!mApp.isDemoMode())
				{
					reqLogout();
				}
			}
		}

		@Override
		public void onCancelListener()
		{
			mAlertTwoBtnDlg.dismiss();
		}

		@Override
		public void onAttachedWindow()
		{
			// Applies the icon and message the caller stored before show().
			mAlertTwoBtnDlg.setAlertIcon(mPopupIcon);
			mAlertTwoBtnDlg.setAlertMsg(mPopupMsg, -1);
		}

	};

	private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDlgListener = new AlertOneBtnDialog.AlertOneBtnDialogListener()
	{

		@Override
		public void onConfirmListener()
		{
			String currentMsg = mAlertOneBtnDlg.getAlertMsg();

			mAlertOneBtnDlg.dismiss();

			// Popups from the login button or auto-login checkbox only restore the flag.
			if (!mIsClickToggleButton)
			{
				mIsClickToggleButton = true;
			}
			else
			{
				// A push failure or network error from the toggle flow sets mIsPushSettingFail and
				// resets the toggle to the last known state; the onCheckedChanged call this
				// triggers uses up the flag.
				if (currentMsg.equals(getResources().getString(R.string.txt_push_failure_alarm_settings))
						|| currentMsg.equals(getResources().getString(R.string.txt_push_failure_alarm_off))
						|| currentMsg.equals(getResources().getString(R.string.txt_network_error)))
				{
					mIsPushSettingFail = true;
					mToggleBtnSmartAlarm.setChecked(mIsPushServiceAllow);
				}
			}

		}

		@Override
		public void onAttachedWindow()
		{
			mAlertOneBtnDlg.setAlertIcon(mPopupIcon);
			mAlertOneBtnDlg.setAlertMsg(mPopupMsg, -1);
		}
	};

	private LoadingProgressDialog.LoadingProgressDialogListener mLoadingProgressDlgListener = new LoadingProgressDialog.LoadingProgressDialogListener()
	{

		@Override
		public void onBtnClickListener()
		{
		}

		@Override
		public void onAttachedWindowListener()
		{
			// Shows whatever mPopupMsg holds; each caller sets it to the please-wait text before
			// show().
			mLoadingProgressDialog.setAlertMsg(mPopupMsg);
		}

	};

	/**
	 * Sends the session id of the first DmEntity. Any exception, including one from an empty list,
	 * is logged and no request is sent. The result arrives through mLogoutListener.
	 */
	private void reqLogout()
	{
		try
		{
			mOpenApiService.reqLogout(getBaseContext(),
					mIsLogin.getDmEntity().get(0).getSessionId(),
					mIsLogin.getLoginID());
		}
		catch (Exception e)
		{
			DebugLog.exception(e);
		}
	}

	private OpenAPI.OnLogoutListener mLogoutListener = new OpenAPI.OnLogoutListener()
	{
		@Override
		public void onSuccess(List<DmEntity> entityList)
		{
			DebugLog.d(TAG, "onSuccess()");

			// Clears login state, device info and auto login, keeping the id only if remember-ID
			// is set. It then closes the main screen by broadcast and restarts at LoginActivity.
			mIsLogin.setLogout();
			CDeviceInfo.setDeviceType(null);
			CDeviceInfo.setDeviceName(null);

			mApp.setDeviceType(null);
			mApp.clearFromActivityList();

			mLoginOption.UnCheckAutoLogin();
			if (mLoginOption.getRememberID())
				mLoginOption.SaveRememberID(getBaseContext(), CDeviceInfo.USER_ID);
			else
				mLoginOption.NotSave(getBaseContext());

			sendBroadcast(new Intent("com.lg.apps.lglaundry.action.finish.main"));

			Intent intent = new Intent(getBaseContext(), LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}

		@Override
		public void onUnknownRetCode()
		{
			// This and the other outcomes below only log, so the settings screen stays open.
			DebugLog.d(TAG, "onUnknownRetCode()");
		}


		@Override
		public void onNotLogin()
		{
			DebugLog.d(TAG, "onNotLogin()");
		}


		@Override
		public void onDisconnectNetwork()
		{
			DebugLog.d(TAG, "onDisconnectNetwork()");
		}
	};

	/**
	 * Sets LoginOption.mLgedmKey to the MD5 digest of a device identifier, turned into a string by
	 * Util.ByteToString.
	 */
	private void createDeviceID()
	{
		TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String devId = telManager.getDeviceId();

		// With a telephony id, the seed-key flag is set and the raw id, not its digest, keys the
		// push service's cipher.
		if (devId != null)
		{
			mApp.setSeedKey(true);

			LoginOption.mLgedmKey = Util.ByteToString(Util.md5Encrypt(devId));

			if (mLaundryPushService != null) mLaundryPushService.SEEDCBC_SetKey(devId);
		}
		else
		{
			// Without one, the flag is cleared and CInstall.id supplies the identifier, or a
			// random UUID if it throws. The result is hashed like the telephony id.
			mApp.setSeedKey(false);

			try
			{
				LoginOption.mLgedmKey = CInstall.id(this);
			}
			catch (Exception e)
			{
				DebugLog.exception(e);
				LoginOption.mLgedmKey = UUID.randomUUID().toString();
			}

			LoginOption.mLgedmKey = Util.ByteToString(Util.md5Encrypt(LoginOption.mLgedmKey));
		}
	}

	private LaundryPushService.PushRegListener mPushRegListener = new LaundryPushService.PushRegListener()
	{
		@Override
		public void onServiceAvailable(boolean isPushReg)
		{
			// Both callbacks dismiss the loading dialog before handling the result.
			mLoadingProgressDialog.dismiss();

			// On success the stored state simply follows isPushReg.
			if (isPushReg)
			{
				mIsPushServiceAllow = true;
			}
			else
			{
				mIsPushServiceAllow = false;
			}
		}

		@Override
		public void onServiceNotAvailable(boolean isPushReg)
		{
			mLoadingProgressDialog.dismiss();

			// On failure the state is set to the opposite of isPushReg and a failure popup opens.
			// Confirming it resets the toggle to this state through the one-button dialog
			// listener.
			if (isPushReg)
			{
				mIsPushServiceAllow = false;

				ShowAlertDlg(R.drawable.popup_error_02, R.string.txt_push_failure_alarm_settings);
			}
			else
			{
				mIsPushServiceAllow = true;

				ShowAlertDlg(R.drawable.popup_error_02, R.string.txt_push_failure_alarm_off);
			}
		}
	};

}
