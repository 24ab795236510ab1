/*
 * Walks the user through a three-step connection guide and then re-logs in to see whether the
 * product is now registered. Each right-button press moves mViewState forward and each left press
 * moves it back. On the last step it shows the loading dialog and calls reqLogout. A successful
 * logout (or an unknown return code) leads to reqLogin, and the login callback either finishes
 * registration or posts a failure message to mHandler. The popups read their icon and message from
 * shared fields, so those fields must be set before show() is called.
 */
package com.lg.apps.lglaundrytt.intro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.Common;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.LaundryRegisterProductInfo;
import com.lg.apps.lglaundrytt.LoginOption;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.SessionKeep;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.dm.CSESSION;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.dm.Md5Encrypt;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lg.apps.lglaundrytt.popup.LoadingProgressDialog;
import com.lg.apps.lglaundrytt.util.ConvertUtil;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.util.PrefUtility;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.List;

/**
 * Both click handling and the guide state live in this one activity, and the flow back to the
 * previous screen depends on LaundryApplication's "from activity" list.
 */
public class TFTRegistProductGuideActivity extends WiFiBaseActivity implements View.OnClickListener {
	private final String TAG = TFTRegistProductGuideActivity.class.getSimpleName();

	/**
	 * What values these message codes have only matters for the switch in mHandler; callbacks post
	 * them instead of touching dialogs directly.
	 */
	private final int HANDLE_MESSAGE_FAIL_REGIST_PRODUCT = 100;
	private final int HANDLE_MESSAGE_NETWORK_ERROR = 101;

	/**
	 * The dialogs' onAttachedWindow callbacks read these fields, so a caller assigns them before
	 * calling show(). The -1 defaults mean nothing has been chosen yet.
	 */
	private int mPopupIconId = -1;
	private int mPopupMsgId = -1;

	/**
	 * This is the device type received in the start intent. onBackPressed hands it back to the
	 * previous screen unchanged.
	 */
	private String mSelectModelType = null;

	private FlexLinearLayout mBtnLeftLayout = null;
	private FlexLinearLayout mBtnRightLayout = null;

	private FlexTextView mTextStepOne = null;
	private FlexTextView mTextStepTwo = null;
	private FlexTextView mTextStepThree = null;
	private FlexTextView mTextGuide = null;
	private FlexTextView mTextBtnLeft = null;
	private FlexTextView mTextBtnRight = null;

	private FlexImageView mImgGuide = null;

	private AlertOneBtnDialog mAlertOneBtnDlg = null;
	private AlertTwoBtnDialog mAlertTwoBtnDialog = null;
	private LoadingProgressDialog mLoadingProgressDialog = null;

	/**
	 * Only onClick reads or changes this value. It starts at step one, and onCreate resets it to
	 * step one again.
	 */
	private ViewState mViewState = ViewState.VIEW_STATE_STEP_ONE;
	private IsLogin mIsLogin = null;

	private LaundryApplication mApp = null;
	private LaundryRegisterProductInfo mRegProductInfo = null;
	private OpenApiService mOpenApiService = null;

	/**
	 * The handler is created while the activity is constructed on the main thread, so these dialog
	 * calls run on the UI thread whichever thread posted the message.
	 */
	private Handler mHandler =  new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			
			case HANDLE_MESSAGE_FAIL_REGIST_PRODUCT:
				mPopupIconId = R.drawable.popup_error_02;
				mPopupMsgId = R.string.txt_fail_registration;
				// This shows the two-button dialog with the retry option; its onAttachedWindow
				// turns mPopupMsgId into the button labels and the text.
				mAlertTwoBtnDialog.show();
				break;
				
			case HANDLE_MESSAGE_NETWORK_ERROR:
				mPopupIconId = R.drawable.popup_error_02;
				mPopupMsgId = R.string.txt_disconnect_network;
				// On a network error the loading dialog is closed before the one-button alert
				// appears, so the two dialogs are never on screen together.
				mLoadingProgressDialog.dismiss();
				mAlertOneBtnDlg.show();
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * The one-button dialog is used only for network errors. Its confirm button only closes it and
	 * starts no other action.
	 */
	private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDialogListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {

		@Override
		public void onConfirmListener() {
			mAlertOneBtnDlg.dismiss();
		}

		@Override
		public void onAttachedWindow() {
			mAlertOneBtnDlg.setAlertIcon(mPopupIconId);
			mAlertOneBtnDlg.setAlertMsg(mPopupMsgId, -1);
		}
	};

	/**
	 * One dialog instance serves both the registration-failure prompt and the add-product prompt.
	 * Each button tells the cases apart by comparing the displayed text with the resource strings.
	 */
	private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDialogListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener() {

		@Override
		public void onConfirmListener() {
			String alertStr = mAlertTwoBtnDialog.getAlertMsg();
			mAlertTwoBtnDialog.dismiss();
			// Pressing confirm on the failure prompt means retry: the whole logout-then-login
			// sequence runs again under the loading dialog.
			if (alertStr.equals(getResources().getString(R.string.txt_fail_registration))) {
				mLoadingProgressDialog.show();
				reqLogout();
			} else if (alertStr.equals(getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_washer), getResources().getString(R.string.txt_dryer)))
					|| alertStr.equals(getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_dryer), getResources().getString(R.string.txt_washer)))) {
				// The previous-screen record is set to the registered list, so pressing back on
				// the model-selection screen leads there instead of here.
				mApp.clearFromActivityList();
				mApp.addFromActivity(RegisteredCategoryActivity.class);

				Intent intent = new Intent(getBaseContext(), RegisterSelectModelActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		}

		@Override
		public void onCancelListener() {
			String alertStr = mAlertTwoBtnDialog.getAlertMsg();
			mAlertTwoBtnDialog.dismiss();
			// The count comes from the registration info loaded in saveLoginRegItem. It stays
			// zero-based if login never reached that point.
			int compoNum = mRegProductInfo.getRegListSize();

			mApp.clearFromActivityList();
			if (alertStr.equals(getResources().getString(R.string.txt_fail_registration))) {
				Intent intent = null;
				// Cancelling a failed registration returns to the registered list when at least
				// one product exists. Otherwise it goes back to model selection.
				if (compoNum > 0) {
					intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);
				} else {
					intent = new Intent(getBaseContext(), RegisterSelectModelActivity.class);
				}
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("cancel_regist_product", true);
				startActivity(intent);
				finish();
			} else if (alertStr.equals(getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_washer), getResources().getString(R.string.txt_dryer))) 
					|| alertStr.equals(getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_dryer), getResources().getString(R.string.txt_washer)))) {
				Intent intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("cancel_regist_product", true);
				startActivity(intent);
				finish();
			}
		}

		@Override
		public void onAttachedWindow() {
			mAlertTwoBtnDialog.setAlertIcon(mPopupIconId);
			// For the add-product prompt, the argument order names the product already registered
			// first. With only a washer, for example, the string is formatted as (washer, dryer).
			if (mPopupMsgId == R.string.txt_add_product_registration) {
				String addRegString = null;
				if (mIsLogin.isRegWasher() && !mRegProductInfo.isRegDryer()) {
					addRegString = getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_washer), getResources().getString(R.string.txt_dryer));
				} else if (mIsLogin.isRegDryer() && !mRegProductInfo.isRegWasher()) {
					addRegString = getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_dryer), getResources().getString(R.string.txt_washer));
				}
				mAlertTwoBtnDialog.setAlertIconId(R.drawable.popup_error_03);
				mAlertTwoBtnDialog.setAlertMsg(addRegString, null);
			} else {
				// Only the failure prompt relabels its buttons as cancel and retry, which matches
				// the confirm handler treating confirm as retry.
				if(mPopupMsgId == R.string.txt_fail_registration) {
					mAlertTwoBtnDialog.setBtnText(R.string.cancel, R.string.label_retry);
				}
				mAlertTwoBtnDialog.setAlertMsg(mPopupMsgId, -1);
			}
		}
	};

	/**
	 * Only the dialog's title text is set here; its button callback does nothing.
	 */
	private LoadingProgressDialog.LoadingProgressDialogListener mLoadingProgressDialogListener = new LoadingProgressDialog.LoadingProgressDialogListener() {

		@Override
		public void onBtnClickListener() {
		}

		@Override
		public void onAttachedWindowListener() {
			mLoadingProgressDialog.setAlertMsg(R.string.txt_product_registration);
		}
	};

	/**
	 * Every outcome except success and network loss is reported as a registration failure.
	 */
	private OpenAPI.OnLoginListener mLoginListener = new OpenAPI.OnLoginListener() {
		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "onUnknownRetCode()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_FAIL_REGIST_PRODUCT);
		}

		@Override
		public void onSuccess(List<DmEntity> entityList) {
			// Success here means only that the login list held a top-loader washer. Any other
			// result is treated as a failure.
			boolean regWasher = saveLoginRegItem(entityList);
			if(regWasher) {
				mApp.clearFromActivityList();
				NationInfo info = (NationInfo) mApp.getNationInfo();
				// The add-product prompt appears only where the country supports it and the washer
				// or the dryer is still unregistered. Otherwise the registered list opens with the
				// completion flag.
				if(Common.isSupportAddProductPopup(info.getCountryCode()) && (!mIsLogin.isRegWasher() || !mIsLogin.isRegDryer())) {
					mPopupIconId = R.drawable.popup_error_03;
					mPopupMsgId = R.string.txt_add_product_registration;
					mAlertTwoBtnDialog.show();
				} else {
					Intent intent = new Intent(TFTRegistProductGuideActivity.this, RegisteredCategoryActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("complete_regist_product", true);
					startActivity(intent);
					finish();
				}
			} else {
				mHandler.sendEmptyMessage(HANDLE_MESSAGE_FAIL_REGIST_PRODUCT);
			}
		}

		@Override
		public void onNotReqInputParam() {
			DebugLog.d(TAG, "onNotReqInputParam()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_FAIL_REGIST_PRODUCT);
		}

		@Override
		public void onNotRegisteredDevice(List<DmEntity> entityList) {
			// The session data is kept even on this path, so later requests can reuse the fresh
			// login.
			CSESSION.LOGIN_XML = mOpenApiService.getLoginData();
			CSESSION.LOGIN_COOKIE = mOpenApiService.getLoginCookieData();

			mHandler.sendEmptyMessage(HANDLE_MESSAGE_FAIL_REGIST_PRODUCT);
		}

		@Override
		public void onNotConnectedDevice() {
			DebugLog.d(TAG, "onNotConnectedDevice()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_FAIL_REGIST_PRODUCT);
		}

		@Override
		public void onDisconnectNetwork() {
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_ERROR);
		}

		@Override
		public void onFailMemberAuth() {
			DebugLog.d(TAG, "onFailMemberAuth()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_FAIL_REGIST_PRODUCT);
		}

		@Override
		public void onFailEmailAuth() {
			DebugLog.d(TAG, "onFailEmailAuth()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_FAIL_REGIST_PRODUCT);
		}

		@Override
		public void onAddMemberLgAccount() {
			DebugLog.d(TAG, "onAddMemberLgAccount()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_FAIL_REGIST_PRODUCT);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tft_regist_product_guide_activity);
		setLayout();

		// Extras may be absent; mSelectModelType then stays null and is passed back as null.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mSelectModelType = bundle.getString("select_device_type");
		}

		mApp = (LaundryApplication) getApplicationContext();
		mIsLogin = new IsLogin();
		mRegProductInfo = new LaundryRegisterProductInfo();
		mOpenApiService = new OpenApiService();
		// Both the login and the logout listeners are registered on the same service before any
		// request is made.
		mOpenApiService.setDmServiceListener(mLoginListener);
		mOpenApiService.setDmServiceListener(mLogoutListener);
		mAlertOneBtnDlg = new AlertOneBtnDialog(this);
		mAlertOneBtnDlg.setListener(mAlertOneBtnDialogListener);
		mAlertTwoBtnDialog = new AlertTwoBtnDialog(this);
		mAlertTwoBtnDialog.setListener(mAlertTwoBtnDialogListener);
		mLoadingProgressDialog = new LoadingProgressDialog(this);
		mLoadingProgressDialog.setListener(mLoadingProgressDialogListener);

		mViewState = ViewState.VIEW_STATE_STEP_ONE;
	}

	@Override
	public void onBackPressed() {
		// If a previous screen was recorded, that screen is reopened with the selected device
		// type; otherwise normal back handling applies.
		Class<?> beforeActivity = mApp.getFromActivity();
		if (beforeActivity == null)
			super.onBackPressed();
		else {
			Intent intent = new Intent(TFTRegistProductGuideActivity.this, beforeActivity);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("select_device_type", mSelectModelType);
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// A logout or login still pending finds no listener, so its late result cannot reach the
		// cleared dialogs.
		if (mOpenApiService != null) {
			mOpenApiService.releaseListener();
		}
		if (mAlertOneBtnDlg != null) {
			mAlertOneBtnDlg.dismiss();
			mAlertOneBtnDlg.setListener(null);
		}
		if (mAlertTwoBtnDialog != null) {
			mAlertTwoBtnDialog.dismiss();
			mAlertTwoBtnDialog.setListener(null);
		}
		if (mLoadingProgressDialog != null) {
			mLoadingProgressDialog.dismiss();
			mLoadingProgressDialog.setListener(null);
		}

		mAlertOneBtnDlg = null;
		mAlertTwoBtnDialogListener = null;
		mLoadingProgressDialogListener = null;

		super.onDestroy();
	}

	/**
	 * These are the three screens of the guide, in order.
	 */
	private enum ViewState {
		VIEW_STATE_STEP_ONE, VIEW_STATE_STEP_TWO, VIEW_STATE_STEP_THREE
	}

	/**
	 * The steps, image and guide text change as the state changes; the title is styled here only
	 * once.
	 */
	private void setLayout() {
		FlexTextView tvTitle = (FlexTextView) findViewById(R.id.tft_regist_product_guide_title);
		mTextStepOne = (FlexTextView) findViewById(R.id.tft_regist_product_guide_step_one);
		mTextStepTwo = (FlexTextView) findViewById(R.id.tft_regist_product_guide_step_two);
		mTextStepThree = (FlexTextView) findViewById(R.id.tft_regist_product_guide_step_three);
		mImgGuide = (FlexImageView) findViewById(R.id.tft_regist_product_guide_img);
		mTextGuide = (FlexTextView) findViewById(R.id.tft_regist_product_guide_text);

		mBtnLeftLayout = (FlexLinearLayout) findViewById(R.id.tft_regist_product_guide_left_layout);
		mTextBtnLeft = (FlexTextView) findViewById(R.id.tft_regist_product_guide_btn_left_text);
		mBtnRightLayout = (FlexLinearLayout) findViewById(R.id.tft_regist_product_guide_right_layout);
		mTextBtnRight = (FlexTextView) findViewById(R.id.tft_regist_product_guide_btn_right_text);

		FontUtility.setRegularFont(this, tvTitle);
		FontUtility.setRegularFont(this, mTextStepOne);
		FontUtility.setRegularFont(this, mTextStepTwo);
		FontUtility.setRegularFont(this, mTextGuide);
		FontUtility.setRegularFont(this, mTextStepThree);
		FontUtility.setRegularFont(this, mTextBtnLeft);
		FontUtility.setRegularFont(this, mTextBtnRight);

		mBtnLeftLayout.setOnClickListener(this);
		mBtnRightLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Color -3658910 marks the step now shown and -6710887 marks the step just left. Each
		// transition swaps the two colors and changes the image and guide text to match.
		switch (v.getId()) {
		case R.id.tft_regist_product_guide_left_layout:
			if (mViewState == ViewState.VIEW_STATE_STEP_TWO) {
				DebugLog.d(TAG, "ViewState : " + mViewState);
				mViewState = ViewState.VIEW_STATE_STEP_ONE;
				mBtnLeftLayout.setVisibility(View.GONE);
				mBtnRightLayout.setBackgroundResource(R.drawable.register_product_round_btn_selector);

				mTextStepOne.setTextColor(-3658910);
				mTextStepTwo.setTextColor(-6710887);

				mImgGuide.setImageResource(R.drawable.register_guide_connecting_1);
				mTextGuide.setText(R.string.txt_tft_regist_product_guide_step_one);
			} else if (mViewState == ViewState.VIEW_STATE_STEP_THREE) {
				DebugLog.d(TAG, "ViewState : " + mViewState);
				mViewState = ViewState.VIEW_STATE_STEP_TWO;
				mTextStepTwo.setTextColor(-3658910);
				mTextStepThree.setTextColor(-6710887);
				mImgGuide.setImageResource(R.drawable.register_guide_connecting_2);
				mTextGuide.setText(R.string.txt_tft_regist_product_guide_step_two);
				mTextBtnRight.setText(R.string.next_step);
			}
			break;

		case R.id.tft_regist_product_guide_right_layout:
			// On step one the left button is hidden and the right one uses the full-width
			// background. Moving to step two shows the left button and switches the right one to
			// the split background.
			if (mViewState == ViewState.VIEW_STATE_STEP_ONE) {
				DebugLog.d(TAG, "ViewState : " + mViewState);
				mViewState = ViewState.VIEW_STATE_STEP_TWO;
				mTextStepOne.setTextColor(-6710887);
				mTextStepTwo.setTextColor(-3658910);
				mBtnLeftLayout.setVisibility(View.VISIBLE);
				mBtnRightLayout.setBackgroundResource(R.drawable.register_product_round_right_btn_selector);

				mImgGuide.setImageResource(R.drawable.register_guide_connecting_2);
				mTextGuide.setText(R.string.txt_tft_regist_product_guide_step_two);
			} else if (mViewState == ViewState.VIEW_STATE_STEP_TWO) {
				DebugLog.d(TAG, "ViewState : " + mViewState);
				mViewState = ViewState.VIEW_STATE_STEP_THREE;
				mTextStepTwo.setTextColor(-6710887);
				mTextStepThree.setTextColor(-3658910);
				mImgGuide.setImageResource(R.drawable.register_guide_connecting_3);
				mTextGuide.setText(R.string.txt_tft_regist_product_guide_step_three);
				mTextBtnRight.setText(R.string.txt_confirm_registered);
			} else if (mViewState == ViewState.VIEW_STATE_STEP_THREE) {
				DebugLog.d(TAG, "ViewState : " + mViewState);
				mLoadingProgressDialog.show();
				reqLogout();
			}
			break;
		}
	}

	private void reqLogin() {
		// The stored password is hashed with sha256Encoding before being sent, even though the
		// helper class is named Md5Encrypt.
		String encodingPW = Md5Encrypt.sha256Encoding(CDeviceInfo.USER_PW);
		mOpenApiService.reqLogin(TFTRegistProductGuideActivity.this, CDeviceInfo.USER_ID, encodingPW, LoginOption.mLgedmKey);
	}

	/**
	 * It returns true on the first entity that is a washer with a top-loader model, and saves that
	 * washer's model, date, id and loader type. Whatever the loop finds, it then stores the login
	 * data and session, reloads the registration info and extends the session with the first
	 * entity's session id. An empty list therefore throws at get(0).
	 */
	private boolean saveLoginRegItem(List<DmEntity> entityList) {
		boolean flag = false;
		for (DmEntity entity : entityList) {
			// Only a registered top-loader washer counts as a successful registration.
			if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(entity.getDeviceType()) && Common.isTopLoader(entity.getModelNm())) {
				mIsLogin.setRegWasher(true);
				String loaderType = "";
				if (Common.isTopLoader(entity.getModelNm())) {
					loaderType = CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER;
				} else {
					loaderType = CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER;
				}

				PrefUtility.saveWiFiWasher(getBaseContext(), entity.getModelNm(), ConvertUtil.getRegisteredDate(entity), entity.getDeviceId(), loaderType);

				flag = true;
				break;
			}
		}
		
		// This runs after the loop whether or not a washer was found, so mIsLogin and the session
		// always reflect the newest login.
		mIsLogin.setLoginData(entityList, CDeviceInfo.USER_ID);
		CSESSION.LOGIN_XML = mOpenApiService.getLoginData();
		CSESSION.LOGIN_COOKIE = mOpenApiService.getLoginCookieData();
		PrefUtility.loadRegProductInfo(this, mRegProductInfo);

		NationInfo nation = (NationInfo) mApp.getNationInfo();
		SessionKeep.reqExtendedLoginSession(nation.getDmServerAddress(), entityList.get(0).getSessionId());


		return flag;
	}

	private void reqLogout() {
		try {
			// This uses the session id of the first entity from the previous login. Any exception,
			// such as an empty entity list, is only logged.
			mOpenApiService.reqLogout(getBaseContext(), mIsLogin.getDmEntity().get(0).getSessionId(), mIsLogin.getLoginID());
		} catch (Exception e) {
			DebugLog.exception(e);
		}
	}

	/**
	 * Logout is only the first half of the check: both success and an unknown return code go on to
	 * reqLogin.
	 */
	private OpenAPI.OnLogoutListener mLogoutListener = new OpenAPI.OnLogoutListener() {

		@Override
		public void onSuccess(List<DmEntity> entityList) {
			DebugLog.d(TAG, "onSuccess()");
			mIsLogin.setLogout();
			reqLogin();
		}

		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "onUnknownRetCode()");
			reqLogin();
		}

		@Override
		public void onNotLogin() {
			// When no login is in progress, the callback only logs. It starts no login and changes
			// no dialog.
			DebugLog.d(TAG, "onNotLogin()");
		}

		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "onDisconnectNetwork()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_ERROR);
		}
	};

}
