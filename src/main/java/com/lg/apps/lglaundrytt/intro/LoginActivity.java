/*
 * Runs the login screen: it fills the identifier and password fields from the saved login options,
 * sends the login through OpenApiService, and routes the user on once mLoginListener reports the
 * result. A successful result goes through processLoginSuccess. That method first saves
 * credentials according to the checkbox state, then splits on whether a washer or dryer is
 * registered and whether the terms must be agreed again. The flow ends in the clause view, product
 * registration, the category list or the intro screen. The popups share mPopupIconId and
 * mPopupMsgId, which must be set before show() because the popups read them when attached to the
 * window. Login results are also written into static fields of CDeviceInfo and CSESSION.
 */
package com.lg.apps.lglaundrytt.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.CInstall;
import com.lg.apps.lglaundrytt.Common;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.LaundryRegisterProductInfo;
import com.lg.apps.lglaundrytt.LoginOption;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.SessionKeep;
import com.lg.apps.lglaundrytt.Util;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.dm.CSESSION;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.dm.Md5Encrypt;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lg.apps.lglaundrytt.popup.LoadingProgressDialog;
import com.lg.apps.lglaundrytt.push.LaundryPushService;
import com.lg.apps.lglaundrytt.util.ConvertUtil;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.util.NetworkUtility;
import com.lg.apps.lglaundrytt.util.PrefUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexCheckBox;
import com.lge.android.flexlib.FlexEditText;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.List;
import java.util.UUID;

public class LoginActivity extends WiFiBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private final String TAG = LoginActivity.class.getSimpleName();

	private boolean mIsShowNotRegPopup = false;			// true : no product registered, show the not-registered popup after the clause view
	private boolean mIsNotLoginSelectCategory = false;	// Check not login select product category(true : select product category, false : not select product category)
	/**
	 * Resource ids that the popup listeners read in onAttachedWindow; they stay -1 until a show
	 * helper sets them.
	 */
	private int mPopupMsgId = -1;
	private int mPopupIconId = -1;

	/**
	 * Identifier and plain password of the last login attempt. The password is hashed only for the
	 * request; this plain value is what later goes to push registration, the saved auto login and
	 * CDeviceInfo.USER_PW.
	 */
	private String mLoginID = null;
	private String mLoginPasswd = null;

	/**
	 * Also holds the key set through SEEDCBC_SetKey, which encrypts and decrypts the saved
	 * auto-login password, so it must exist before createDeviceID and setLoginInfo run.
	 */
	private LaundryPushService mLaundryPushService = null;

	private FlexEditText mIdentifier = null;
	private FlexEditText mPassword = null;
	private FlexCheckBox mRememberIdCheckBox = null;
	private FlexCheckBox mAutoLoginCheckBox = null;

	/*
	 * progress popup.
	 */

	private LoadingProgressDialog mProgressDialog = null;				// popup

	/*
	 * alert popup dialog.
	 */

	private AlertOneBtnDialog mAlertOneBtnDialog = null;				// popup
	private AlertTwoBtnDialog mAlertTwoBtnDialog = null;			// popup

	private LoginOption mLoginOption = null;
	private IsLogin mIsLogin = null;
	private OpenApiService mOpenApiService = null;
	private LaundryRegisterProductInfo mRegProductInfo = null;
	private DmEntity mSelectDeviceEntity = null;					// selected product entity matched in the login information

	private LaundryApplication mApp = null;							// using application

	/**
	 * One popup serves every message, so confirm decides what to do by comparing the shown text
	 * with string resources.
	 */
	private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDialogListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {
		@Override
		public void onConfirmListener() {
			String msg = mAlertOneBtnDialog.getAlertMsg();
			mAlertOneBtnDialog.dismiss();
			// Terms need agreeing again: open ClauseView and pass on whether the user came from
			// the not-logged-in category screen and whether the not-registered popup should
			// follow.
			if(msg.equals(getResources().getString(R.string.txt_reagree))) {
				Intent i = new Intent(getBaseContext(), ClauseView.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				i.putExtra("not_login_select_category", mIsNotLoginSelectCategory);
				i.putExtra("showNoRegPopup", mIsShowNotRegPopup);
				startActivity(i);
				finish();
			} else if(msg.equals(getResources().getString(R.string.txt_product_is_not_registered))) {
				mApp.clearFromActivityList();
				Intent i = new Intent(getBaseContext(), RegisterSelectModelActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
				finish();
			}
		}

		@Override
		public void onAttachedWindow() {
			mAlertOneBtnDialog.setAlertIcon(mPopupIconId);
			mAlertOneBtnDialog.setAlertMsg(mPopupMsgId, -1);
		}
	};

	private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDialogListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener() {
		@Override
		public void onConfirmListener() {
			String msg = mAlertTwoBtnDialog.getAlertMsg();
			mAlertTwoBtnDialog.dismiss();
			// Only the mobile-data warning leads to a login; cancelling leaves the user on this
			// screen.
			if(msg.equals(getResources().getString(R.string.txt_mobile_data_alert))) {
				reqLogin();
			}
		}

		@Override
		public void onCancelListener() {
			mAlertTwoBtnDialog.dismiss();
		}

		@Override
		public void onAttachedWindow() {
			mAlertTwoBtnDialog.setAlertIcon(mPopupIconId);
			mAlertTwoBtnDialog.setAlertMsg(mPopupMsgId, -1);
		}
	};


	/**
	 * The progress popup has no active button; its text is set on attach.
	 */
	private LoadingProgressDialog.LoadingProgressDialogListener mLoadingPopupProgressDialogListener = new LoadingProgressDialog.LoadingProgressDialogListener() {
		@Override
		public void onBtnClickListener() {
		}

		@Override
		public void onAttachedWindowListener() {
			mProgressDialog.setAlertMsg(R.string.txt_progress_login);
			mProgressDialog.showButton(false);
		}
	};

	/**
	 * Receives the outcome of mOpenApiService.reqLogin; every path dismisses the progress popup,
	 * either directly or through processLoginSuccess.
	 */
	private OpenAPI.OnLoginListener mLoginListener = new OpenAPI.OnLoginListener() {

		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "OnLoginListener");
			dismissProgressDialog();
			// Account failures also log out and clear auto login, so setLoginInfo will not send
			// the same credentials again on the next start.
			mIsLogin.setLogout();
			mLoginOption.UnCheckAutoLogin();
			showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_unknown_error);
		}

		@Override
		public void onSuccess(final List<DmEntity> entityList) {
			DebugLog.d(TAG, "OnLoginListener");

			boolean bHaveProdcut = false;

			// A product counts only if some entity is a washer or dryer; for example, a list with
			// only other device types takes the no-product path.
			for(DmEntity entity : entityList) {
				if(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(entity.getDeviceType()) ||
						CDeviceInfo.SELECT_DEVICE_TYPE_DRYER.equals(entity.getDeviceType())) {
					bHaveProdcut = true;
					break;
				}
			}

			if(bHaveProdcut) {
				processLoginSuccess(entityList, true);
			} else {
				processLoginSuccess(entityList, false);
			}
		}

		@Override
		public void onNotReqInputParam() {
			DebugLog.d(TAG, "OnLoginListener");
			dismissProgressDialog();
			showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_unknown_error);
		}

		@Override
		public void onNotRegisteredDevice(final List<DmEntity> entityList) {
			DebugLog.d(TAG, "OnLoginListener");
			processLoginSuccess(entityList, false);
		}

		@Override
		public void onNotConnectedDevice() {
			DebugLog.d(TAG, "OnLoginListener");
			dismissProgressDialog();
			showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_unknown_error);
		}

		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "OnLoginListener");
			dismissProgressDialog();
			// Network loss clears auto login but leaves the login state untouched.
			mLoginOption.UnCheckAutoLogin();
			showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_network_error);
		}

		@Override
		public void onFailMemberAuth() {
			DebugLog.d(TAG, "OnLoginListener");
			dismissProgressDialog();
			mIsLogin.setLogout();
			mLoginOption.UnCheckAutoLogin();
			showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_no_match_identifier_or_password);
		}

		@Override
		public void onFailEmailAuth() {
			DebugLog.d(TAG, "OnLoginListener");
			dismissProgressDialog();
			mIsLogin.setLogout();
			mLoginOption.UnCheckAutoLogin();
			showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_admit_email);
		}

		@Override
		public void onAddMemberLgAccount() {
			DebugLog.d(TAG, "OnLoginListener");
			dismissProgressDialog();
			showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_unknown_error);
		}
	};


	/**
	 * Only logs whether the push service is available; the login flow does not wait on it.
	 */
	private LaundryPushService.PushRegListener mPushRegListener = new LaundryPushService.PushRegListener() {

		@Override
		public void onServiceAvailable(boolean isPushReg) {
			DebugLog.d(TAG, "SERVICE_AVAILABLE, isPushReg : " + isPushReg);
		}

		@Override
		public void onServiceNotAvailable(boolean isPushReg) {
			DebugLog.d(TAG, "SERVICE_NOT_AVAILABLE, isPushReg : " + isPushReg);
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. mRegProductInfo is loaded before setLayout decides on the register
		// button, and the push service exists before createDeviceID sets its key. The popups and
		// mOpenApiService exist before setLoginInfo, which may call reqLogin at once.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_intro_main_login);

		// get login information
		Bundle extras = getIntent().getExtras();
		// With no extras, mIsNotLoginSelectCategory stays false, so branchActivity opens the
		// category list when several products exist.
		if (extras != null) {
			mIsNotLoginSelectCategory = extras.getBoolean("not_login_select_category");
		}

		mApp = (LaundryApplication) getApplicationContext();	// application instance

		mLoginOption = new LoginOption(getBaseContext());		// login option
		mLaundryPushService = new LaundryPushService();			// push service
		mLaundryPushService.setOnPushRegListener(mPushRegListener);
		
		mIsLogin = new IsLogin();
		mRegProductInfo = new LaundryRegisterProductInfo();
		
		PrefUtility.loadRegProductInfo(this, mRegProductInfo);
		
		setLayout();
		
		// Only the telephony branch sets the seed flag, so if it failed earlier the key is built
		// again on each create.
		if (!mApp.isHaveSeedKey()) { // need value of device id
			createDeviceID();
		}
		
		// create popup
		mAlertOneBtnDialog = new AlertOneBtnDialog(this);
		mAlertOneBtnDialog.setListener(mAlertOneBtnDialogListener);
		mAlertTwoBtnDialog = new AlertTwoBtnDialog(this);
		mAlertTwoBtnDialog.setListener(mAlertTwoBtnDialogListener);
		mProgressDialog = new LoadingProgressDialog(this);
		mProgressDialog.setListener(mLoadingPopupProgressDialogListener);
		
		mOpenApiService = new OpenApiService();
		// Every login result comes back through mLoginListener.
		mOpenApiService.setDmServiceListener(mLoginListener);
		
		setLoginInfo();

	}

	@Override
	protected void onDestroy() {

		// Detaches the listeners from the push service and popups and dismisses the popups before
		// the activity is torn down.
		if (mLaundryPushService != null) {
			mLaundryPushService.setOnPushRegListener(null);
			mLaundryPushService = null;
		}

		if (mAlertOneBtnDialog != null) {
			mAlertOneBtnDialog.dismiss();
			mAlertOneBtnDialog.setListener(null);
			mAlertOneBtnDialog = null;
		}

		if (mAlertTwoBtnDialog != null) {
			mAlertTwoBtnDialog.dismiss();
			mAlertTwoBtnDialog.setListener(null);
			mAlertTwoBtnDialog = null;
		}

		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog.setListener(null);
			mProgressDialog = null;
		}
		
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		// Stops the login session held by SessionKeep, then returns to the screen recorded in the
		// application, or just finishes if none is recorded.
		SessionKeep.stopLoginSession();
		
		Class<?> cls = mApp.getFromActivity();
		
		if (null == cls) {
			finish();
		} else {
			Intent intent = new Intent(this, cls);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}
	}
	
	/**
	 * Binds views, fonts and listeners. The checkbox listeners are attached here, so the
	 * setChecked calls in setLoginInfo, which runs later, already reach onCheckedChanged.
	 */
	private void setLayout() {

		FlexTextView headerTitle = (FlexTextView) findViewById(R.id.main_login_header_title);
		FlexTextView tvTitle = (FlexTextView) findViewById(R.id.main_login_title);

		FlexTextView tvFindIdentifier = (FlexTextView) findViewById(R.id.main_login_find_identifier_password_text);
		FlexTextView tvJoinSite = (FlexTextView) findViewById(R.id.main_login_join_site_text);
		
		// login, find id, find pass
		if (null != tvFindIdentifier) {
			NationInfo nationInfo = (NationInfo) mApp.getNationInfo();
			String smartThinqServerAddress = nationInfo.getSmartThinqServerAddress();
			String clickableString = getResources().getString(R.string.login_find_identifier_password);
			// Builds an HTML anchor to the member find form on the nation's server;
			// LinkMovementMethod makes it clickable.
			String captionString = "<a href = \"" + "https://" + smartThinqServerAddress + "/web/member/memberFindForm.dev" + "\">" + clickableString;
			tvFindIdentifier.setText(Html.fromHtml(captionString));
			tvFindIdentifier.setMovementMethod(LinkMovementMethod.getInstance());
		}

		mIdentifier = (FlexEditText) findViewById(R.id.main_login_edit_identifier);
		mPassword = (FlexEditText) findViewById(R.id.main_login_edit_password);

		FlexButton btnRegistBtn = (FlexButton) findViewById(R.id.main_login_header_regist_product_btn);
		FlexButton btnTempBtn = (FlexButton) findViewById(R.id.main_login_header_regist_temp_btn);
		FlexButton btnLogin = (FlexButton) findViewById(R.id.main_login_btn);
		FlexButton btnJoin = (FlexButton) findViewById(R.id.main_login_join_btn);

		mRememberIdCheckBox = (FlexCheckBox) findViewById(R.id.main_login_remeber_identifier_cb);
		mAutoLoginCheckBox = (FlexCheckBox) findViewById(R.id.main_login_auto_login_cb);

		// Adds 10 dp of left padding to each checkbox; at density 2.0, for example, that is 20 px
		// on top of the current padding.
		float scale = getResources().getDisplayMetrics().density;

		if(mRememberIdCheckBox != null)
		{
			mRememberIdCheckBox.setPadding(mRememberIdCheckBox.getPaddingLeft() + (int) (10.0f * scale), mRememberIdCheckBox.getPaddingTop(),
						mRememberIdCheckBox.getPaddingRight(), mRememberIdCheckBox.getPaddingBottom());
		}
		
		if(mAutoLoginCheckBox != null)
		{
			mAutoLoginCheckBox.setPadding(mAutoLoginCheckBox.getPaddingLeft() + (int) (10.0f * scale), mAutoLoginCheckBox.getPaddingTop(),
						mAutoLoginCheckBox.getPaddingRight(), mAutoLoginCheckBox.getPaddingBottom());
		}
		
		NationInfo nationInfo = (NationInfo) mApp.getNationInfo();
		tvJoinSite.setText(getString(R.string.login_join_site, "http://" + nationInfo.getSmartThinqServerAddress()));

		// setting fonts
		FontUtility.setRegularFont(getBaseContext(), headerTitle);
		FontUtility.setLightFont(getBaseContext(), tvTitle);
		FontUtility.setLightFont(getBaseContext(), btnRegistBtn);
		FontUtility.setRegularFont(getBaseContext(), tvFindIdentifier);
		FontUtility.setRegularFont(getBaseContext(), tvJoinSite);
		FontUtility.setLightFont(getBaseContext(), mIdentifier);
		FontUtility.setLightFont(getBaseContext(), mPassword);
		FontUtility.setRegularFont(getBaseContext(), btnLogin);
		FontUtility.setLightFont(getBaseContext(), btnJoin);
		FontUtility.setLightFont(getBaseContext(), mRememberIdCheckBox);
		FontUtility.setLightFont(getBaseContext(), mAutoLoginCheckBox);

		// register product btn (header layout)
		if (null != btnRegistBtn) {
			// the register product button is displayed only when no product is registered
			if (mRegProductInfo.getRegListSize() < 1) {
				btnTempBtn.setVisibility(View.INVISIBLE);
				btnRegistBtn.setVisibility(View.VISIBLE);
				btnRegistBtn.setOnClickListener(this);
			} else {
				btnRegistBtn.setVisibility(View.GONE);
				btnTempBtn.setVisibility(View.GONE);
			}
		}

		// login btn
		if (null != btnLogin) {
			btnLogin.setOnClickListener(this);
		}

		// join btn
		if (null != btnJoin) {
			btnJoin.setOnClickListener(this);
		}

		if (null != mRememberIdCheckBox) {
			mRememberIdCheckBox.setOnCheckedChangeListener(this);
		}

		if (null != mAutoLoginCheckBox) {
			mAutoLoginCheckBox.setOnCheckedChangeListener(this);
		}
	}

	

	@Override
	public void onClick(View view) {

		Intent intent = null;

		switch (view.getId()) {

		case R.id.main_login_header_regist_product_btn:

			mApp.clearFromActivityList();
			intent = new Intent(getBaseContext(), RegisterSelectModelActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();

			break;

		case R.id.main_login_btn:

			String strIdentifier = mIdentifier.getText().toString();
			String strPassword = mPassword.getText().toString();
			
			boolean bActiveMobile = NetworkUtility.isActiveMobileNetwork(getApplicationContext());
			boolean bActiveNetwork = NetworkUtility.isActiveNetwork(getApplicationContext());
			boolean bActiveWifi = NetworkUtility.isActiveWiFiNetwork(getApplicationContext());
			
			
			// hide keypad after touching login button
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mIdentifier.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(mPassword.getWindowToken(),0);
						
			// Empty fields get the same message as a wrong identifier or password, and no request
			// is sent.
			if (null == strIdentifier || strIdentifier.isEmpty() || null == strPassword || strPassword.isEmpty()) {
				showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_no_match_identifier_or_password);
			}
			//wifi/lte both are disconnected
			else if(!bActiveNetwork) {
				showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_network_error);
			} else {
				// Mobile data needs confirmation first, and the popup's confirm calls reqLogin. If
				// the network is active but neither mobile nor Wi-Fi reports active, nothing
				// happens.
				if (bActiveMobile) {  // active 3g network only.
					showAlertTwoBtnDialog(R.drawable.popup_error_01, R.string.txt_mobile_data_alert);
				}
				else if (bActiveWifi)  // active wifi only.
				{
					reqLogin();
				}
			}
			
			break;

		case R.id.main_login_join_btn:

			intent = new Intent(getBaseContext(), IntroSignUp.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);

			break;
		}
	}
	
	

	/**
	 * Called for both registered and unregistered outcomes. It saves credentials first, then
	 * resets the registration flags, which postRegPush sets again.
	 */
	private void processLoginSuccess(final List<DmEntity> entityList, final boolean bHaveProduct) {

		dismissProgressDialog();
		
		// Saving the password needs the seed key, because the push service's encryption key is set
		// only in createDeviceID's telephony branch; without it, at most the identifier is kept.
		if(mApp.isHaveSeedKey()){
			setSavePass(); //is valid device ID(seedkey) -> encryption pass
		} else {
			notDeviceIDSetID(); //not ValidDeviceID -> idsave
		}

		mIsShowNotRegPopup = false;
		mIsLogin.setRegWasher(false);
		mIsLogin.setRegDryer(false);
		
		if(bHaveProduct) {  // have product.
			processHaveDevice(entityList);
		} else {                          // not have product.
			processNotHaveDevice(entityList);
		}
	}

	
	/**
	 * already registered product.
	 * 
	 * @param entityList
	 */
	private void processHaveDevice(final List<DmEntity> entityList) {
		// not yet agree clause.
		if (entityList.get(0).getClauseReAgree().equals("y") || 
				entityList.get(0).getClauseReAgree().equals("Y")) {
			// The clause flag is read from the first entity only, so the list must hold at least
			// one entity; a value of "y" or "Y" stops here at the agree-again popup.
			moveClauseView(entityList);
		} else { // already agreed clause.
			// register to push server.
			registPush(entityList);
			
			// Runs after registPush, so the push info file is in place before postRegPush leaves
			// this screen.
			postRegPush(entityList);
		}

		// extended session keep.
		NationInfo nationInfo = (NationInfo) mApp.getNationInfo();
		// The session is extended on both branches, using the first entity's session id and the
		// nation's DM server.
		SessionKeep.reqExtendedLoginSession(nationInfo.getDmServerAddress(), entityList.get(0).getSessionId());
	}
	
	/**
	 * not yet registered product.
	 * 
	 * @param entityList
	 */
	private void processNotHaveDevice(final List<DmEntity> entityList) {
		
		// not yet agree clause.
		if (entityList.get(0).getClauseReAgree().equals("y") || 
				entityList.get(0).getClauseReAgree().equals("Y")) {
			
			// Makes ClauseView show the not-registered popup once the terms are accepted.
			mIsShowNotRegPopup = true;
			moveClauseView(entityList);
		} else { // already agreed clause.
			// register to push server.
			registPush(entityList);

			// remove all shared data
			PrefUtility.removeWiFiWasher(getBaseContext());
			PrefUtility.removeWiFiDryer(getBaseContext());
			PrefUtility.loadRegProductInfo(this, mRegProductInfo);

			// set login data
			mIsLogin.setLoginData(entityList, mLoginID);
			CDeviceInfo.USER_ID = mLoginID;
			CDeviceInfo.USER_PW = mLoginPasswd;
			CSESSION.LOGIN_XML = mOpenApiService.getLoginData();
			CSESSION.LOGIN_COOKIE = mOpenApiService.getLoginCookieData();

			
			branchActivity(entityList);
		}
	}
	

	/**
	 * Records which of washer and dryer are registered and publishes the login data. It then
	 * either resumes a product picked before login or saves the account's products and moves on.
	 */
	private void postRegPush(final List<DmEntity> entityList) {

		String washerDate = null;
		String dryerDate = null;
		String washerDevId = null;
		String dryerDevId = null;
		
		String washerModelName	= null;
		String dryerModelName	= null;
		
		// Later entities overwrite earlier ones; with two washers in the list, for example, the
		// second washer's model, date and id are kept.
		for(DmEntity entity : entityList) {
			if (null != entity) {
				if(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(entity.getDeviceType())) {
					mIsLogin.setRegWasher(true);
					washerModelName = entity.getModelNm();
					washerDate = ConvertUtil.getRegisteredDate(entity);
					washerDevId = entity.getDeviceId();
				}
	
				if(CDeviceInfo.SELECT_DEVICE_TYPE_DRYER.equals(entity.getDeviceType())) {
					mIsLogin.setRegDryer(true);
					dryerModelName = entity.getModelNm();
					dryerDate = ConvertUtil.getRegisteredDate(entity);
					dryerDevId = entity.getDeviceId();
				}
			}
		}

		// set login data
		mIsLogin.setLoginData(entityList, mLoginID);
		CDeviceInfo.USER_ID = mLoginID;
		CDeviceInfo.USER_PW = mLoginPasswd;
		CSESSION.LOGIN_XML = mOpenApiService.getLoginData();
		CSESSION.LOGIN_COOKIE = mOpenApiService.getLoginCookieData();

		String loaderType = null;
		
		// A product was picked before login when the model name, the app device type and the
		// CDeviceInfo type are all set.
		if(	(CDeviceInfo.DEVICE_MODEL_NAME != null) &&
			(mApp.getDeviceType() != null) &&
			(CDeviceInfo.DEVICE_TYPE != null))
		{
			DebugLog.d(TAG, "Select Product... !!!!! ");
			// If the account owns that exact product, go straight to IntroAct. Otherwise the saved
			// products are rewritten, the selection is cleared and the category list opens flagged
			// no_match_product.
			if(isExistSelectProduct(entityList)) {
				DebugLog.d(TAG, "Select a product exists !!!!! ");
				
				mApp.clearFromActivityList();
				Intent intent = new Intent(this, IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
			} else {
				DebugLog.d(TAG, "Select a product does not exist !!!!! ");

				if (mIsLogin.isRegWasher() && null != washerModelName) {
					// The loader type comes from the model name through Common.isTopLoader and is
					// stored with the washer.
					if (Common.isTopLoader(washerModelName)) {
						loaderType = CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER;
					} else {
						loaderType = CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER;
					}
					PrefUtility.saveWiFiWasher(getBaseContext(), washerModelName, washerDate, washerDevId, loaderType);
				} else {
					PrefUtility.removeWiFiWasher(getBaseContext());
				}

				if(mIsLogin.isRegDryer() && null != dryerModelName) {
					PrefUtility.saveWiFiDryer(getBaseContext(), dryerModelName, dryerDate, dryerDevId);
				} else {
					PrefUtility.removeWiFiDryer(getBaseContext());
				}
				// Reload so mRegProductInfo matches the preferences just written.
				PrefUtility.loadRegProductInfo(this, mRegProductInfo);

				CDeviceInfo.setDeviceName(null);
				CDeviceInfo.setDeviceType(null);
				mApp.setDeviceType(null);
				mApp.setDeviceNetworkType(null);

				mApp.clearFromActivityList();
				Intent intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("no_match_product", true);
				startActivity(intent);
				finish();
			}
		} else {
			DebugLog.d(TAG, "Product no choice... !!!!! ");
			// With no earlier selection, the same save-or-remove step runs, and then the saved
			// product count decides the next screen.
			if (mIsLogin.isRegWasher() && null != washerModelName) {
				if (Common.isTopLoader(washerModelName)) {
					loaderType = CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER;
				} else {
					loaderType = CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER;
				}
				PrefUtility.saveWiFiWasher(getBaseContext(), washerModelName, washerDate, washerDevId, loaderType);
			} else {
				PrefUtility.removeWiFiWasher(getBaseContext());
			}

			if(mIsLogin.isRegDryer() && null != dryerModelName) {
				PrefUtility.saveWiFiDryer(getBaseContext(), dryerModelName, dryerDate, dryerDevId);
			} else {
				PrefUtility.removeWiFiDryer(getBaseContext());
			}
			PrefUtility.loadRegProductInfo(this, mRegProductInfo);

			branchActivity(entityList);
		}
	}
	
	
	/**
	 * Derives LoginOption.mLgedmKey, which is sent with every login. With a telephony device id,
	 * it is Util.md5Encrypt of that id, and the id also keys the push service's cipher. Otherwise
	 * it is Util.md5Encrypt of CInstall.id, or of a random UUID if that throws, and the seed flag
	 * is set false.
	 */
	private void createDeviceID() {

		TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String devId = telManager.getDeviceId();

		if (null != devId) {
			mApp.setSeedKey(true);
			// md5key setting
			LoginOption.mLgedmKey = Util.ByteToString(Util.md5Encrypt(devId));

			if (null != mLaundryPushService) {
				mLaundryPushService.SEEDCBC_SetKey(devId);
			}
		} else {
			
			mApp.setSeedKey(false);
			
			try {
				LoginOption.mLgedmKey = CInstall.id(this);
			} catch (Exception e) {
				DebugLog.exception(e);
				LoginOption.mLgedmKey = UUID.randomUUID().toString();
			}
			LoginOption.mLgedmKey = Util.ByteToString(Util.md5Encrypt(LoginOption.mLgedmKey));
		}
	}

	/**
	 * Keeps auto login tied to remember-ID: unchecking remember clears auto, and checking auto
	 * sets remember. The inner setChecked calls fire this method again for the other box, which
	 * repeats the matching LoginOption call.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.main_login_remeber_identifier_cb:
			if (isChecked) {
				mLoginOption.CheckRememberID();
			} else {
				mLoginOption.UnCheckRememberID();
				
				if (mAutoLoginCheckBox != null && mAutoLoginCheckBox.isChecked()) {
					mLoginOption.UnCheckAutoLogin();
					mAutoLoginCheckBox.setChecked(false);
				}
			}
			break;
		case R.id.main_login_auto_login_cb:
			if (isChecked) {
				if (mRememberIdCheckBox != null && !mRememberIdCheckBox.isChecked()) {
					mLoginOption.CheckRememberID();
					mRememberIdCheckBox.setChecked(true);
				}

				// Skipped when already set, for example when setLoginInfo checks the box for a
				// saved auto login.
				if (!mLoginOption.getAutoLogin()) {
					mLoginOption.CheckAutoLogin();
				}
			} else {
				mLoginOption.UnCheckAutoLogin();
			}
			break;
		}
	}


	private void showProgressDialog() {

		// Shows only when not already showing, so a second login request does not open another
		// progress popup.
		if (null != mProgressDialog && !mProgressDialog.isShowing()) {
			mProgressDialog.show();
		} else {
			DebugLog.e(TAG, "mProgressDialog is null or mProgressDialog is show !!!!!");
		} 
	}

	private void dismissProgressDialog() {

		if (null != mProgressDialog && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		} else {
			DebugLog.e(TAG, "mProgressDialog is null or mProgressDialog is show !!!!!");
		}
	}
	
	/**
	 * Reads both fields again and keeps the plain values for later saving and push registration.
	 * It sends the identifier, Md5Encrypt.sha256Encoding of the password and the device key; the
	 * result arrives in mLoginListener.
	 */
	private void reqLogin() {
		
		showProgressDialog();
		
		mLoginID = mIdentifier.getText().toString();
		mLoginPasswd = mPassword.getText().toString();
		String encodingPasswd = Md5Encrypt.sha256Encoding(mLoginPasswd);
		mOpenApiService.reqLogin(this, mLoginID, encodingPasswd, LoginOption.mLgedmKey);
	}

	private void setSavePass() {
		// Auto login stores the identifier with the password encrypted by the push service;
		// remember-ID stores only the identifier; with neither, NotSave is called.
		if (mLoginOption.getAutoLogin()) {
			String SEED_pass = mLaundryPushService.SEEDCBC_Encryption(mLoginPasswd);
			mLoginOption.SaveAutoLogin(getBaseContext(), mLoginID, SEED_pass);
		} else if (mLoginOption.getRememberID()) {
			mLoginOption.SaveRememberID(getBaseContext(), mLoginID);
		} else {
			mLoginOption.NotSave(getBaseContext());
		}
	}

	private void notDeviceIDSetID() {
		if (mLoginOption.getRememberID()) {
			mLoginOption.SaveRememberID(getBaseContext(), mLoginID);
		} else {
			mLoginOption.NotSave(getBaseContext());
		}
	}

	/**
	 * Restores the saved options. With auto login it decrypts the stored password, fills both
	 * fields and logs in at once; with remember-ID only the identifier is filled.
	 */
	private void setLoginInfo() {
		String SEED_pass;

		if (mLoginOption.getAutoLogin()) {
			SEED_pass = mLoginOption.getUserPw(getBaseContext());
			try {
				mLoginPasswd = mLaundryPushService.SEEDCBC_Decryption(SEED_pass);
			} catch (Exception e) {
				// A password that cannot be decrypted becomes empty, and the login is still sent
				// with it.
				DebugLog.exception(e);
				mLoginPasswd = "";
			}
			mLoginID = mLoginOption.getUserId(getBaseContext());

			mRememberIdCheckBox.setChecked(true);
			mAutoLoginCheckBox.setChecked(true);
			mIdentifier.setText(mLoginID);
			mPassword.setText(mLoginPasswd);

			// login.
			reqLogin();

		} else if (mLoginOption.getRememberID()) {
			mLoginID = mLoginOption.getUserId(getBaseContext());
			mRememberIdCheckBox.setChecked(true);
			mIdentifier.setText(mLoginID);

		} else {
			mIdentifier.setText("");
			mPassword.setText("");
		}
	}

	
	/**
	 * Publishes the login data before the agree-again popup, because confirming that popup leaves
	 * this screen for ClauseView.
	 */
	private void moveClauseView(final List<DmEntity> entityList) {
		
		// set login data
		mIsLogin.setLoginData(entityList, mLoginID);
		CDeviceInfo.USER_ID = mLoginID;
		CDeviceInfo.USER_PW = mLoginPasswd;
		CSESSION.LOGIN_XML = mOpenApiService.getLoginData();
		CSESSION.LOGIN_COOKIE = mOpenApiService.getLoginCookieData();

		// show popup
		showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_reagree);
	}

	
	/**
	 * Writes the push info file and registers only when no file exists or the file belongs to
	 * another user; for the same user nothing is redone.
	 */
	private void registPush(final List<DmEntity> entityList) {
		NationInfo nationInfo = (NationInfo) mApp.getNationInfo();
		
		if (mLaundryPushService.isInfoFileExist(getBaseContext())) {
			if (mLaundryPushService.isUserChanged(getBaseContext(), mLoginID)) {
				// OLD user - NEW setting
				mLaundryPushService.deleteInfoFile(getApplicationContext());
				mLaundryPushService.setLoginInformation(
						mLoginID, mLoginPasswd, entityList.get(0).getUserId(),
						nationInfo.getCountryCode());
				mLaundryPushService.saveInfoFile(getBaseContext());

				mLaundryPushService.RegistPushService(getBaseContext());
			}

		} else {
			mLaundryPushService.setLoginInformation(
					mLoginID, mLoginPasswd, entityList.get(0).getUserId(),
					nationInfo.getCountryCode());
			mLaundryPushService.saveInfoFile(getBaseContext());

			mLaundryPushService.RegistPushService(getBaseContext());
		}
	}

	
	/**
	 * Zero saved products shows the not-registered popup, whose confirm opens registration. One
	 * product opens the category list with any selection cleared. With more, a product picked
	 * before login is resumed in IntroAct when the account owns it; otherwise the category list
	 * opens.
	 */
	private void branchActivity(final List<DmEntity> entityList)
	{
		int size = mRegProductInfo.getRegListSize();
		//no registered product
		if (size == 0) {
			showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_product_is_not_registered);
		} else {
			Intent intent;

			//have a product
			if(size == 1) {
				mApp.clearFromActivityList();
				CDeviceInfo.setDeviceName(null);
				CDeviceInfo.setDeviceType(null);
				mApp.setDeviceType(null);
				mApp.setDeviceNetworkType(null);
				intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);
				
			}
			//have more than one product
			else {
				//clear Array
				mApp.clearFromActivityList();
				// not login main page
				if (mIsNotLoginSelectCategory) {
					// exist select product(category, device id)
					if (isExistSelectProduct(entityList)) {
						// Makes the matched entity the current device, with network type WIFI,
						// before opening IntroAct.
						CDeviceInfo.setDeviceName(mSelectDeviceEntity.getModelNm());
						CDeviceInfo.setDeviceType(mSelectDeviceEntity.getDeviceType());
						mApp.setDeviceType(mSelectDeviceEntity.getDeviceType());
						mApp.setDeviceNetworkType("WIFI");
						intent = new Intent(getBaseContext(), IntroAct.class);

					} else {
						CDeviceInfo.setDeviceName(null);
						CDeviceInfo.setDeviceType(null);
						mApp.setDeviceType(null);
						mApp.setDeviceNetworkType(null);
						intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);
						intent.putExtra("no_match_product", true);
					}
				}
				// category main page
				else {
					intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);
				}
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}
	}

	
	/**
	 * Looks for an entity whose type equals the application's device type, whose model equals
	 * CDeviceInfo.DEVICE_MODEL_NAME and whose id equals the application's Wi-Fi device id. The
	 * first match is kept in mSelectDeviceEntity for branchActivity.
	 */
	private boolean isExistSelectProduct(final List<DmEntity> entityList) {
		boolean ret = false;

		for (DmEntity entity : entityList) {
			if (entity != null) {
				if ( (mApp.getDeviceType() != null) && 
						mApp.getDeviceType().equals(entity.getDeviceType())) {
					// same category
					if ( (entity.getModelNm().equals(CDeviceInfo.DEVICE_MODEL_NAME)) && 
							(entity.getDeviceId().equals(mApp.getWifiModelDeviceId()))) {
						DebugLog.d(TAG, "entity device id : " + entity.getDeviceId() + ", select device id : " + mApp.getWifiModelDeviceId());
						// same product name, device id
						mSelectDeviceEntity = entity;
						ret = true;
						break;
					}
				}
			}
		}

		return ret;
	}

	
	/**
	 * Stores the icon and message for onAttachedWindow; if the popup is already showing, the new
	 * message is dropped and only logged.
	 */
	private void showAlertOneBtnDialog(final int iconId, final int msgId) {
		if (null != mAlertOneBtnDialog && !mAlertOneBtnDialog.isShowing()) {
			mPopupIconId = iconId;
			mPopupMsgId = msgId;
			mAlertOneBtnDialog.show();
		} else {
			DebugLog.e(TAG, "mAlertOneBtnDialog is null or mAlertOneBtnDialog is show, mAlertOneBtnDialog : " + mAlertOneBtnDialog);
		}
	}
	
	/**
	 * Same rule as the one-button helper; the popup's confirm only acts on the mobile-data
	 * message.
	 */
	private void showAlertTwoBtnDialog(final int iconId, final int msgId) {
		if (null != mAlertTwoBtnDialog && !mAlertTwoBtnDialog.isShowing()) {
			mPopupIconId = iconId;
			mPopupMsgId = msgId;
			mAlertTwoBtnDialog.show();
		} else {
			DebugLog.e(TAG, "mAlertTwoBtnDialog is null or mAlertTwoBtnDialog is show, mAlertTwoBtnDialog : " + mAlertTwoBtnDialog);
		}
	}
}
