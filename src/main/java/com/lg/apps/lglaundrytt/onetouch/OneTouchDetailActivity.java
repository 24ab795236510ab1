/*
 * Shows the details of one one-touch laundry course and, on request, sends that course to the
 * connected washer or dryer through JsonService. Tapping start moves the screen to a 20% progress
 * state and asks the service for the device state. The monitor reply is checked in a fixed order,
 * and each outcome is posted to mHandler as a message code that either shows an error popup or
 * starts the operation. A successful start reply leads to a two-button dialog that can open a
 * smart access screen. The dialogs read their icon and text from mAlertDrawable and mPopupMsg when
 * they attach, so those fields must be set before show() is called.
 */
package com.lg.apps.lglaundrytt.onetouch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.DeviceManager.DeviceManager;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.ModelManager;
import com.lg.apps.lglaundrytt.UserGuide;
import com.lg.apps.lglaundrytt.core.rti.JsonService;
import com.lg.apps.lglaundrytt.core.rti.JsonServiceListener;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.intro.LoginActivity;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertSmartReadyOffDialog;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lg.apps.lglaundrytt.popup.LoadingProgressDialog;
import com.lg.apps.lglaundrytt.smartaccess.NextJupiterDryerSmartAccessActivity;
import com.lg.apps.lglaundrytt.smartaccess.SmartAccessActivity;
import com.lg.apps.lglaundrytt.smartaccess.TT27DryerSmartAccessActivity;
import com.lg.apps.lglaundrytt.smartaccess.TT27SmartAccessActivity;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.util.NetworkUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexRelativeLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.nfc.util.Helper;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

public class OneTouchDetailActivity extends WiFiBaseActivity implements View.OnClickListener, AlertSmartReadyOffDialog.onClickCustomAlertButton {

	private final String TAG = OneTouchDetailActivity.class.getSimpleName();

	/**
	 * Message codes for mHandler. Each one names an outcome that handleMessage turns into a popup,
	 * a progress change or leaving the screen.
	 */
	private static final int SHOW_COMMON_ERROR_POPUP = 0;
	private static final int ALREADY_WASHING_STARTED = 1;
	private static final int DEVICE_NOT_CONNECT = 2;
	private static final int NETWORK_IS_NOT_ACTIVE = 3;
	private static final int SMART_READY_IS_OFF = 4;
	private static final int MULTI_SESSION_ERROR = 6;
	private static final int LAUNDRY_REQUEST_ERROR = 7;
	private static final int NOT_LOGIN = 8;
	private static final int PROG_ONETOUCH_DETAIL = 9;
	private static final int END_ONETOUCH_DETAIL = 10;
	private static final int LAUNDRY_START_FAIL = 11;
	private static final int RUN_PROGRESS_COMPLETE = 12;
	private static final int CHILD_LOCK_ERR = 14;

	/**
	 * These two codes drive the start itself: one ticks the progress bar, the other builds the
	 * course bytes and sends the start request.
	 */
	private final int HANDLE_MESSAGE_UPDATE_PROGRESS = 15;
	private final int HANDLE_MESSAGE_START_OPERATION = 16;

	/**
	 * Category and course indexes from the intent extras. Together with mModelName they are the
	 * key for every ModelManager lookup on this screen.
	 */
	private int mCategory = 0;
	private int mCoursePosition = 0;

	/**
	 * Icon and text resource ids for the next dialog shown. The dialog listeners read them in
	 * onAttachedWindow, and -1 means not yet set.
	 */
	private int mAlertDrawable = -1;
	private int mPopupMsg = -1;
	private int mPopupSubMsg = -1;

	private String mModelName = null;
	/**
	 * Control bytes for the selected course. setCourseData fills this just before
	 * reqStartOperation sends it.
	 */
	private byte[] mOnetouchCourseData = null;

	private ProgressBar mSimpleProgressBar;
	private FlexRelativeLayout mLayoutProg = null;
	private FlexTextView mOneTouchGuide = null;
	private FlexTextView mPercent = null;
	private FlexButton mBtnStart = null;
	private Toast mToast = null;

	private AlertOneBtnDialog mAlertOnePopupDlg = null;
	private AlertTwoBtnDialog mAlertTwoBtnDialog = null;
	private LoadingProgressDialog mLoadingProgressDialog = null;

	private AlertSmartReadyOffDialog mAlertSmartReadyOffDlg = null;


	private IsLogin mIsLogin = null;
	private ModelManager modelManger = null;
	private LaundryApplication mApp = null;
	private JsonService mJsonService = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_onetouch_detail_activity_wifi);
		DebugLog.d(TAG, "onCreate");

		// In demo mode a fixed model name replaces the registered device's model, so the course
		// lookups still have a model to work with.
		mApp = (LaundryApplication)getApplicationContext();
		if(!mApp.isDemoMode()) {
			mModelName = CDeviceInfo.DEVICE_MODEL_NAME;
		}
		else {
			mModelName = "FH6F9BDSK2";
		}

		// Bundle.getInt returns 0 for a missing key, so without extras the first category and
		// first course are used.
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			mCategory = bundle.getInt("one_touch_category_index");
			mCoursePosition = bundle.getInt("one_touch_course_index");
		}
		DebugLog.d(TAG, "Model name : " + mModelName +
				", Category : " + mCategory +
				", Course position : " + mCoursePosition);

		mIsLogin 		= new IsLogin();
		mJsonService 	= new JsonService();
		// modelManger must exist before setInitDetailView runs, because that method reads the
		// course name, script and base course through it.
		modelManger 	= ModelManager.getInstance(mModelName);

		setInitDetailView();

		mSimpleProgressBar = (ProgressBar) findViewById(R.id.simpleProgressBar);
		// The bar works on a 0 to 100 scale, so each progress value is also the percent text shown
		// in mPercent.
		mSimpleProgressBar.setMax(100);
		mSimpleProgressBar.setProgress(0);

		mLoadingProgressDialog = new LoadingProgressDialog(this);
		mLoadingProgressDialog.setListener(mLoadingDlgListener);

		mAlertOnePopupDlg = new AlertOneBtnDialog(this);
		mAlertOnePopupDlg.setListener(mAlertOneBtnDialogListener);

		mAlertTwoBtnDialog = new AlertTwoBtnDialog(this);
		mAlertTwoBtnDialog.setListener(mAlertTwoBtnDialogListener);

		// This dialog takes the activity as its click callback, so its button lands in
		// onClickAlertButton.
		mAlertSmartReadyOffDlg = new AlertSmartReadyOffDialog(this,this);
	}

	@Override
	public void onResume() {
		// The service listener is attached only for a logged-in, non-demo session. Otherwise no
		// device replies reach this screen.
		if (mIsLogin.getIsLogin() && !mApp.isDemoMode()) {
			if (mJsonService != null) {
				mJsonService.setJsonListener(mJsonServiceListener);
			} else {
				DebugLog.e(TAG, "mJsonService is null !!!!!");
			}
		}

		super.onResume();
	}

	private void setInitDetailView() {
		FlexButton 		btnHome 			= (FlexButton) findViewById(R.id.btnTitleHome);
		FlexTextView 	tvTitle 			= (FlexTextView) findViewById(R.id.txtTitle);
		FlexButton 		btnHelp 			= (FlexButton) findViewById(R.id.btnTitleHelp);
		FlexTextView	tvTitleDeviceType	= (FlexTextView) findViewById(R.id.txtTitleDeviceType);
		mOneTouchGuide						= (FlexTextView) findViewById(R.id.tv_start_discript_wifi);
		FlexTextView 	tvSendTitle 		= (FlexTextView) findViewById(R.id.wifi_send_status_title);
		mPercent 							= (FlexTextView) findViewById(R.id.wifi_send_status);
		mBtnStart							= (FlexButton) findViewById(R.id.btnWifiLaundryStart);
		mLayoutProg							= (FlexRelativeLayout) findViewById(R.id.onetouch_progress_wifi);

		boolean isWasher = false;
		String completeScriptName;

		// Demo mode is always treated as a washer, whatever device type is stored.
		if(mApp.isDemoMode() || mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
			isWasher = true;
		}

		tvTitle.setText(getString(R.string.txt_onetouch_title));

		if(isWasher) {
			completeScriptName = getString(R.string.txt_washer);
		} else {
			completeScriptName = getString(R.string.txt_dryer);
		}
		tvTitleDeviceType.setText(completeScriptName);


		DebugLog.d(TAG, "course = " + modelManger.getOneTouchCourseNameIndex(mModelName, mCategory, mCoursePosition));

		// All three texts come from ModelManager for the same model, category and position triple.
		setLayout(modelManger.getOneTouchCourseNameIndex(mModelName, mCategory, mCoursePosition), modelManger.getScriptNameIndex(mModelName, mCategory, mCoursePosition), modelManger.getOneTouchBaseCourseName(mModelName, mCategory, mCoursePosition));


		// The guide text, progress title and start button label follow the device type chosen
		// above.
		if(!isWasher) {
			mOneTouchGuide.setText(R.string.onetouch_start_discript_wifi_dryer);
			tvSendTitle.setText(R.string.onetouch_on_drying_setting_wifi);
			mBtnStart.setText(R.string.txt_onetouch_start_drying);
		} else {
			mOneTouchGuide.setText(R.string.onetouch_start_discript_wifi);
			tvSendTitle.setText(R.string.onetouch_on_washing_setting_wifi);
			mBtnStart.setText(R.string.txt_onetouch_start);
		}

		FontUtility.setRegularFont(this, tvTitle);
		FontUtility.setRegularFont(this, tvTitleDeviceType);
		FontUtility.setLightFont(this, mOneTouchGuide);
		FontUtility.setLightFont(this, mBtnStart);
		FontUtility.setLightFont(this, tvSendTitle);
		FontUtility.setLightFont(this, mPercent);

		btnHome.setOnClickListener(this);
		btnHelp.setOnClickListener(this);
		mBtnStart.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pending service replies are dropped first, so no listener callback runs against a
		// destroyed activity.
		if (mJsonService != null) {
			mJsonService.rejectResponse();
		}

		// Clears every queued handler message, including delayed progress ticks, so none of them
		// touch views or dialogs after teardown.
		mHandler.removeCallbacksAndMessages(null);

		if (mAlertOnePopupDlg != null) {
			if(mAlertOnePopupDlg.isShowing()) {
				mAlertOnePopupDlg.dismiss();
			}
			mAlertOnePopupDlg.setListener(null);
			mAlertOnePopupDlg = null;
		}

		if (mAlertTwoBtnDialog != null) {
			if(mAlertTwoBtnDialog.isShowing()) {
				mAlertTwoBtnDialog.dismiss();
			}
			mAlertTwoBtnDialog.setListener(null);
			mAlertTwoBtnDialog = null;
		}

		if (mLoadingProgressDialog != null) {
			if(mLoadingProgressDialog.isShowing()) {
				mLoadingProgressDialog.dismiss();
			}
			mLoadingProgressDialog.setListener(null);
			mLoadingProgressDialog = null;
		}

		if (mAlertSmartReadyOffDlg != null) {
			if(mAlertSmartReadyOffDlg.isShowing()) {
				mAlertSmartReadyOffDlg.dismiss();
			}
			mAlertSmartReadyOffDlg = null;
		}

		// Nulling the listener fields lets the anonymous inner objects, which hold the activity,
		// be released.
		mAlertOneBtnDialogListener = null;
		mAlertTwoBtnDialogListener = null;
		mLoadingDlgListener = null;
		mJsonServiceListener = null;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch(v.getId()) {
			case R.id.btnTitleHome:
				intent = new Intent(getBaseContext(), IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
				break;
			case R.id.btnTitleHelp:
				intent = new Intent(getBaseContext(), UserGuide.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("userguide_category", 6);
				startActivity(intent);
				break;
			case R.id.btnWifiLaundryStart:
				// In demo mode starting is not possible. The toast is created once and then reused
				// on every tap.
				if(mApp.isDemoMode()) {
					if (mToast == null) {
						mToast = Toast.makeText(this, R.string.txt_available_when_register_the_product_after_purchase , Toast.LENGTH_SHORT);
					}
					mToast.show();
				} else {
					// A visible guide means the screen is idle, so a tap begins a start attempt.
					// If the guide is hidden because an earlier attempt left the progress layout
					// up, the tap only restores the idle layout, and a second tap is needed to
					// start.
					if (mOneTouchGuide.getVisibility() == View.VISIBLE) {
						// The offline check happens before any UI change, so a failed check leaves
						// the screen idle and only shows the network popup.
						if (NetworkUtility.getNetWorkState(getBaseContext()) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) {
							mHandler.sendEmptyMessage(NETWORK_IS_NOT_ACTIVE);
							break;
						}
						if(mIsLogin.getIsLogin()) {
							mOneTouchGuide.setVisibility(View.GONE);
							mLayoutProg.setVisibility(View.VISIBLE);
							// The button stays disabled until a handler outcome re-enables it,
							// which blocks a second request while one is pending.
							mBtnStart.setEnabled(false);
							mSimpleProgressBar.setProgress(20);
							mPercent.setText("20%");
							showLoadingProgressDialog();

							if (mJsonService != null) {
								// The reply comes back through mJsonServiceListener, as
								// onReceiveCmdDevState or the monitor callbacks.
								mJsonService.reqDevState();
							}
						} else {
							// Without a login the screen hands off to the login activity and
							// closes.
							intent = new Intent(getBaseContext(), LoginActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
							finish();
						}
					} else {
						mOneTouchGuide.setVisibility(View.VISIBLE);
						mLayoutProg.setVisibility(View.GONE);
						mBtnStart.setEnabled(true);
					}
				}
				break;
			default:
				break;
		}
	}

	private void setLayout(String Course, String Script, String BaseCourse) {

		FlexTextView tvCourse = (FlexTextView) findViewById(R.id.onetouch_course);
		FlexTextView tvCompleteText = (FlexTextView) findViewById(R.id.completeTimeText);
		FlexTextView tvBaseCourseTitle = (FlexTextView) findViewById(R.id.base_course_title);
		FlexTextView tvBaseCourse = (FlexTextView) findViewById(R.id.baseCourse);

		tvCourse.setText(Course);
		tvCompleteText.setText(Script);
		tvBaseCourse.setText(BaseCourse);

		FontUtility.setRegularFont(this, tvCourse);
		FontUtility.setLightFont(this, tvBaseCourseTitle);
		FontUtility.setLightFont(this, tvBaseCourse);
		FontUtility.setRegularFont(this, tvCompleteText);
	}

	private void setCourseData(String model) {
		// The course bytes are looked up per model, category and position, and the model argument
		// is always mModelName at the call site.
		mOnetouchCourseData = modelManger.getOnetouchCourseByteData(model, mCategory, mCoursePosition);
		DebugLog.d(TAG, "Control data : " + Helper.datashow(mOnetouchCourseData));
	}

	@Override
	public void onClickAlertButton(Button buttonView) {
		// Dismissing the Smart Ready popup puts the screen back in its idle layout. The start
		// button was already re-enabled by the SMART_READY_IS_OFF handler.
		mOneTouchGuide.setVisibility(View.VISIBLE);
		mLayoutProg.setVisibility(View.GONE);
	}

	/**
	 * Maps known service return codes to handler messages and returns true when one was posted.
	 * Any other code, "0000" included, posts nothing and returns false, so the caller can choose
	 * its own fallback.
	 */
	private boolean retCdProcess(String returnCode) {
		boolean ret = true;
		DebugLog.d(TAG, "retCdProcess() : returnCode = " + returnCode);

		if("0106".equals(returnCode) ||
			"0100".equals(returnCode)) {
			mHandler.sendEmptyMessage(DEVICE_NOT_CONNECT);
		} else if("0103".equals(returnCode)) {
			mHandler.sendEmptyMessage(LAUNDRY_REQUEST_ERROR);
		} else if("0102".equals(returnCode) ||
				"0009".equals(returnCode)) {
			mHandler.sendEmptyMessage(NOT_LOGIN);
		} else if("0011".equals(returnCode)) {
			mHandler.sendEmptyMessage(MULTI_SESSION_ERROR);
		} else {
			ret = false;
		}
		return ret;
	}

	private void showLoadingProgressDialog() {
		// Guarded against a second show, because both the start tap and other paths can reach here
		// while the dialog is already up.
		if((mLoadingProgressDialog != null) && (!mLoadingProgressDialog.isShowing()) ) {
			mLoadingProgressDialog.show();
		} else {
			DebugLog.e(TAG, "mLoadingProgressDialog is null or show !!!!!");
		}
	}

	private void hideLoadingProgressDialog() {
		// Every handler outcome calls this, so a missing or hidden dialog is expected and only
		// logged.
		if( (mLoadingProgressDialog != null) && mLoadingProgressDialog.isShowing()) {
			mLoadingProgressDialog.dismiss();
		} else {
			DebugLog.e(TAG, "mLoadingProgressDialog is null or not show !!!!!");
		}
	}

	@Override
	protected void onHomeKeyClick() {
		// Leaving by the home key resets the screen to idle, so returning does not show a stale
		// progress layout with a disabled button.
		hideLoadingProgressDialog();

		mLayoutProg.setVisibility(View.GONE);
		mOneTouchGuide.setVisibility(View.VISIBLE);
		mBtnStart.setEnabled(true);
		super.onHomeKeyClick();
	}

	@Override
	protected void onRecentApps() {
		// Same reset as for the home key, for the recent apps key.
		hideLoadingProgressDialog();

		mLayoutProg.setVisibility(View.GONE);
		mOneTouchGuide.setVisibility(View.VISIBLE);
		mBtnStart.setEnabled(true);
		super.onRecentApps();
	}

	/**
	 * Every UI change caused by service replies goes through this handler, so the views are
	 * updated on the thread that created the activity.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SHOW_COMMON_ERROR_POPUP:
					hideLoadingProgressDialog();
					// Unlike the cases below, this one sets the icon and text even while the
					// dialog is showing, but it calls show() only when the dialog is hidden.
					mAlertDrawable = R.drawable.popup_error_02;
					if (mApp.isDemoMode()) {
						mPopupMsg = R.string.txt_cannot_start_wash;
					} else if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mApp.getDeviceType())) {
						mPopupMsg = R.string.txt_cannot_start_wash;
					} else {
						mPopupMsg = R.string.txt_cannot_start_dry;
					}
					if (mAlertOnePopupDlg != null && !mAlertOnePopupDlg.isShowing()) {
						mAlertOnePopupDlg.show();
					}

					mBtnStart.setEnabled(true);
					break;
				case ALREADY_WASHING_STARTED:
					hideLoadingProgressDialog();

					// The message fields are set only when the dialog is hidden, so a dialog
					// already on screen keeps its current text.
					if (mAlertOnePopupDlg != null && !mAlertOnePopupDlg.isShowing()) {
						mPopupMsg = R.string.txt_product_is_working;
						mAlertDrawable = R.drawable.popup_error_01;
						mAlertOnePopupDlg.show();
					}

					mBtnStart.setEnabled(true);
					break;
				case DEVICE_NOT_CONNECT:
					hideLoadingProgressDialog();

					if (mAlertOnePopupDlg != null && !mAlertOnePopupDlg.isShowing()) {
						mPopupMsg = R.string.txt_network_error_ment;
						mAlertDrawable = R.drawable.popup_error_01;
						mAlertOnePopupDlg.show();
					}

					mBtnStart.setEnabled(true);
					break;
				case MULTI_SESSION_ERROR:
					hideLoadingProgressDialog();

					if (mAlertOnePopupDlg != null && !mAlertOnePopupDlg.isShowing()) {
						mPopupMsg = R.string.txt_current_use_another_user;
						mAlertDrawable = R.drawable.popup_error_01;
						mAlertOnePopupDlg.show();
					}

					mBtnStart.setEnabled(true);
					break;
				case LAUNDRY_REQUEST_ERROR:
					hideLoadingProgressDialog();

					if (mAlertOnePopupDlg != null && !mAlertOnePopupDlg.isShowing()) {
						mPopupMsg = R.string.txt_monitor_103;
						mAlertDrawable = R.drawable.popup_error_01;
						mAlertOnePopupDlg.show();
					}

					mBtnStart.setEnabled(true);
					break;
				case NETWORK_IS_NOT_ACTIVE:
					hideLoadingProgressDialog();

					if (mAlertOnePopupDlg != null && !mAlertOnePopupDlg.isShowing()) {
						mPopupMsg = R.string.txt_network_error;
						mAlertDrawable = R.drawable.popup_error_02;
						mAlertOnePopupDlg.show();
					}

					mBtnStart.setEnabled(true);
					break;
				case NOT_LOGIN:
					hideLoadingProgressDialog();

					// The stored login is cleared before returning to the intro screen with
					// CLEAR_TOP, so the next start attempt requires a new login.
					mIsLogin.setLogout();
					Intent intentLogin = new Intent(getBaseContext(), IntroAct.class);
					intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intentLogin);
					finish();
					break;
				case PROG_ONETOUCH_DETAIL:
					hideLoadingProgressDialog();

					// A successful start reply completes the bar at 100% and asks, through the
					// two-button dialog, whether to continue to the smart access screen.
					mSimpleProgressBar.setProgress(100);
					mPercent.setText("100%");
					mAlertDrawable = R.drawable.popup_error_03;
					if(mApp.isDemoMode()) {
						mPopupMsg = R.string.txt_washcoach_popup_error_start_washing;
					} else if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mApp.getDeviceType())) {
						mPopupMsg = R.string.txt_washcoach_popup_error_start_washing;
					} else {
						mPopupMsg = R.string.txt_washcoach_popup_error_start_drying;
					}
					mAlertTwoBtnDialog.show();
					break;
				case END_ONETOUCH_DETAIL:
					hideLoadingProgressDialog();
					finish();
					break;
				case LAUNDRY_START_FAIL:
					hideLoadingProgressDialog();
					if (mAlertOnePopupDlg != null && !mAlertOnePopupDlg.isShowing()) {
						// sendEmptyMessage leaves arg1 at 0, so the posts in this file get the
						// generic "cannot start" text for the device type. A non-zero arg1 is used
						// directly as a string resource id.
						if(msg.arg1 == 0) {
							if (mApp.isDemoMode()) {
								mPopupMsg = R.string.txt_cannot_start_wash;
							} else if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mApp.getDeviceType())) {
								mPopupMsg = R.string.txt_cannot_start_wash;
							} else {
								mPopupMsg = R.string.txt_cannot_start_dry;
							}
						} else {
							mPopupMsg = msg.arg1;
						}
						mAlertDrawable = R.drawable.popup_error_01;
						mAlertOnePopupDlg.show();
					}
					mBtnStart.setEnabled(true);
					break;
				case RUN_PROGRESS_COMPLETE:
					// Only sets 100% while the bar is visible, and it leaves the loading dialog
					// and button state to the message that follows from onReceiveCmdStart.
					if (mSimpleProgressBar != null
							&& mSimpleProgressBar.getVisibility() == View.VISIBLE) {
						mSimpleProgressBar.setProgress(100);
						mPercent.setText("100%");
					}
					break;
				case CHILD_LOCK_ERR:
					hideLoadingProgressDialog();
					mAlertDrawable = R.drawable.popup_error_01;
					mPopupMsg = R.string.txt_childlock_err;
					// This case shows the dialog without checking isShowing, unlike the other
					// error cases.
					if (mAlertOnePopupDlg != null) {
						mAlertOnePopupDlg.show();
					}
					mBtnStart.setEnabled(true);
					break;
				case HANDLE_MESSAGE_UPDATE_PROGRESS:
					// Each pass adds one to the progress while it is at most 80 and queues another
					// tick one second later. Once the value passes 80, all queued ticks are
					// removed and the loop ends. The final 100% is left to PROG_ONETOUCH_DETAIL or
					// RUN_PROGRESS_COMPLETE.
					for (int i = 0; i < 100; i++) {
						int value = mSimpleProgressBar.getProgress();
						if (value <= 80) {
							value++;
							mSimpleProgressBar.setProgress(value);
							mPercent.setText(value + "%");
							sendEmptyMessageDelayed(HANDLE_MESSAGE_UPDATE_PROGRESS, 1000);
						} else if (value > 80) {
							removeMessages(HANDLE_MESSAGE_UPDATE_PROGRESS);
							break;
						}
					}
					break;
				case HANDLE_MESSAGE_START_OPERATION:
					// The course bytes are built right before sending, then the progress ticks
					// begin one second later while the start reply is awaited.
					if (mJsonService != null) {
						hideLoadingProgressDialog();
						setCourseData(mModelName);
						mJsonService.reqStartOperation(mOnetouchCourseData);
						sendEmptyMessageDelayed(HANDLE_MESSAGE_UPDATE_PROGRESS, 1000);
					}
					break;
				case SMART_READY_IS_OFF:
					hideLoadingProgressDialog();
					if(mAlertSmartReadyOffDlg != null && !mAlertSmartReadyOffDlg.isShowing()) {
						// The popup image is chosen per model by DeviceManager before the dialog
						// is shown.
						mAlertSmartReadyOffDlg.setMainImg(DeviceManager.getSmartReadyPopupImg(mModelName));
						mAlertSmartReadyOffDlg.show();
					}
					mBtnStart.setEnabled(true);
					break;
				default:
					break;
			}
		}
	};

	private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDialogListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {
		@Override
		public void onConfirmListener() {
			int resource;
			// The shown text is read before dismiss. It is then compared with the known error
			// strings to decide whether the idle layout comes back.
			String popupMsg =  mAlertOnePopupDlg.getAlertMsg();
			mAlertOnePopupDlg.dismiss();
			if(mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
				resource = R.string.txt_washer;
			} else {
				resource = R.string.txt_dryer;
			}
			// Only these messages restore the idle layout. For example, after the txt_monitor_103
			// popup from LAUNDRY_REQUEST_ERROR the progress layout stays visible, and the next
			// start tap only resets it.
			if(popupMsg.equals(getResources().getString(R.string.txt_cannot_start_wash)) ||
					popupMsg.equals(getResources().getString(R.string.txt_cannot_start_dry)) ||
					popupMsg.equals(getResources().getString(R.string.txt_product_is_working, getResources().getString(resource))) ||
					popupMsg.equals(getResources().getString(R.string.txt_current_use_another_user)) ||
					popupMsg.equals(getResources().getString(R.string.txt_network_error_ment)) ||
					popupMsg.equals(getResources().getString(R.string.txt_network_error)) ||
					popupMsg.equals(getResources().getString(R.string.txt_childlock_err))) {
				if(mLayoutProg.getVisibility() == View.VISIBLE) {
					mLayoutProg.setVisibility(View.GONE);
				}
				if(mOneTouchGuide.getVisibility() == View.GONE) {
					mOneTouchGuide.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public void onAttachedWindow() {
			mAlertOnePopupDlg.setAlertIcon(mAlertDrawable);
			// txt_product_is_working is a format string, so the washer or dryer name is filled in
			// here and the finished text is passed in place of the resource id.
			if (mPopupMsg == R.string.txt_product_is_working) {
				int resource;
				if(mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
					resource = R.string.txt_washer;
				} else {
					resource = R.string.txt_dryer;
				}
				String newMsg = getResources().getString(R.string.txt_product_is_working, getResources().getString(resource));
				mAlertOnePopupDlg.setAlertMsg(newMsg , null);
			} else {
				mAlertOnePopupDlg.setAlertMsg(mPopupMsg, -1);
			}
		}
	};

	private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDialogListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener() {
		@Override
		public void onConfirmListener() {
			mAlertTwoBtnDialog.dismiss();
			Intent intentSmartAccess;
			// The smart access screen is chosen by exact model name, and any unmatched model gets
			// the general SmartAccessActivity. The isSmartOn extra is always true from this path.
			if(mModelName.equals("FH3C8CDYK7")) {
				intentSmartAccess = new Intent(getBaseContext(), TT27SmartAccessActivity.class);
			} else if(mModelName.equals("RV1376AS_D_LAT")) {
				intentSmartAccess = new Intent(getBaseContext(), TT27DryerSmartAccessActivity.class);
			} else if(mModelName.equals("RC8084AV3W")) {
				intentSmartAccess = new Intent(getBaseContext(), NextJupiterDryerSmartAccessActivity.class);
			} else {
				intentSmartAccess = new Intent(getBaseContext(), SmartAccessActivity.class);
			}
			intentSmartAccess.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intentSmartAccess.putExtra("isSmartOn", true);
			startActivity(intentSmartAccess);
			finish();
		}

		@Override
		public void onCancelListener() {
			mAlertTwoBtnDialog.dismiss();
			mOneTouchGuide.setVisibility(View.VISIBLE);
			mLayoutProg.setVisibility(View.GONE);
			mBtnStart.setEnabled(true);
		}

		@Override
		public void onAttachedWindow() {
			mAlertTwoBtnDialog.setAlertIcon(mAlertDrawable);
			mAlertTwoBtnDialog.setAlertMsg(mPopupMsg, mPopupSubMsg);
		}
	};

	private LoadingProgressDialog.LoadingProgressDialogListener mLoadingDlgListener = new LoadingProgressDialog.LoadingProgressDialogListener() {

		@Override
		public void onBtnClickListener() {
		}

		@Override
		public void onAttachedWindowListener() {
			// The wait text is applied each time the loading dialog attaches to its window.
			String msg = getString(R.string.txt_please_wait);
			mLoadingProgressDialog.setAlertMsg(msg);
		}
	};

	private JsonServiceListener mJsonServiceListener = new JsonServiceListener() {
		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "onDisconnectNetwork()");
			if(mJsonService != null) {
				mJsonService.reqDevState();
			}
		}

		@Override
		public void onPostSocketConnect() {
			DebugLog.d(TAG, "JsonServiceListener");
			if (mJsonService != null) {
				mJsonService.reqDevState();
			} else {
				DebugLog.e(TAG, "mJsonService is null");
			}
		}

		@Override
		public void onReceiveCmdDiag(String returnCode, String filePath) {
			DebugLog.d(TAG, "");
		}

		@Override
		public void onReceiveCmdMonStart(String returnCode) {
			// The String form of the monitor reply only maps the return code. Its boolean result
			// is not used here.
			DebugLog.d(TAG, "");

			//  reject resultMonitoring
			if (mJsonService != null) {
				mJsonService.rejectMonitoring();
			}

			retCdProcess(returnCode);
		}

		@Override
		public void onReceiveCmdMonStop(String returnCode) {
			DebugLog.d(TAG, "JsonServiceListener");
		}

		@Override
		public void onReceiveCmdDevState(String returnCode) {
			// Known error codes become popups here, and the return value is not checked, so other
			// codes post nothing from this callback.
			DebugLog.d(TAG, "JsonServiceListener");

			retCdProcess(returnCode);
		}

		@Override
		public void onReceiveCmdPause(String returnCode) {
			DebugLog.d(TAG, "JsonServiceListener");
		}

		@Override
		public void onReceiveCmdPowerOff(String returnCode) {
			DebugLog.d(TAG, "JsonServiceListener");
		}

		@Override
		public void onReceiveCmdStart(String returnCode) {
			// "0000" is the only success code. Any other code first completes the bar, then shows
			// either the mapped error or the generic start failure when retCdProcess knows the
			// code.
			if("0000".equals(returnCode)) {
				mHandler.sendEmptyMessage(PROG_ONETOUCH_DETAIL);
			} else {
				mHandler.sendEmptyMessage(RUN_PROGRESS_COMPLETE);
				if(!retCdProcess(returnCode)) {
					mHandler.sendEmptyMessage(LAUNDRY_START_FAIL);
				}
			}
			// Responses are rejected after the start reply, so no further replies are delivered
			// for this attempt.
			if (mJsonService != null) {
				mJsonService.rejectResponse();
			}
		}

		@Override
		public void onNotResponse(boolean bReceiver) {
			DebugLog.d(TAG, "bReceive : " + bReceiver);
			// Only a false flag counts as a lost device, and true is just logged.
			if (!bReceiver) {
				mHandler.sendEmptyMessage(DEVICE_NOT_CONNECT);
			}
		}

		@Override
		public void onFailSocketConnect() {
			DebugLog.d(TAG, "JsonServiceListener");
			mHandler.sendEmptyMessage(NETWORK_IS_NOT_ACTIVE);
		}

		@Override
		public void onNotLogin() {
			DebugLog.d(TAG, "JsonServiceListener");
			mIsLogin.setLogout();
			Intent intentLogin = new Intent(getBaseContext(), IntroAct.class);
			intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intentLogin);
			finish();
		}

		@Override
		public void onReceiveCmdMonStart(Object objCur, Object objPre) {
			// Monitoring is rejected first, so only this one result is acted on. An objCur that is
			// not a MonitorResultEntity is ignored.
			if (mJsonService != null) {
				mJsonService.rejectMonitoring();
			}

			if (objCur instanceof MonitorResultEntity) {
				MonitorResultEntity mResultEntity = (MonitorResultEntity)objCur;
				boolean isError = false;
				boolean isAlreadyStarted;
				isAlreadyStarted = DeviceManager.isWashingStarted(mModelName, mResultEntity.getState());
				int mState = DeviceManager.getStateOfSelectedDevice(CDeviceInfo.DEVICE_MODEL_NAME,mResultEntity.getState());
				int errorNo = mResultEntity.getError();

				// A non-zero error always counts for a washer. For a dryer it counts only when the
				// device state is 21.
				if (errorNo != 0) {
					if (mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
						isError = true;
					} else if (mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_DRYER)) {
						if (mState == 21) {
							isError = true;
						}
					}
				}

				// Posting SHOW_COMMON_ERROR_POPUP first removes any queued copy, so only one
				// generic error popup is pending.
				if (isError) {
					mHandler.removeMessages(SHOW_COMMON_ERROR_POPUP);
					mHandler.sendEmptyMessage(SHOW_COMMON_ERROR_POPUP);
				} else {
					// Checks run in a fixed order, and the first match decides the single outcome:
					// state 0, already started, state 0x13, child lock, then Smart Ready off. When
					// none matches, the start operation is posted.
					if(mState == 0) {
						mHandler.removeMessages(SHOW_COMMON_ERROR_POPUP);
						mHandler.sendEmptyMessage(DEVICE_NOT_CONNECT);
					} else if (isAlreadyStarted) {
						mHandler.removeMessages(SHOW_COMMON_ERROR_POPUP);
						mHandler.sendEmptyMessage(ALREADY_WASHING_STARTED);
					} else if (mState == 0x13) {
						mHandler.removeMessages(SHOW_COMMON_ERROR_POPUP);
						mHandler.sendEmptyMessage(DEVICE_NOT_CONNECT);
					} else if (mResultEntity.isChildLock()) {
						mHandler.removeMessages(SHOW_COMMON_ERROR_POPUP);
						mHandler.sendEmptyMessage(CHILD_LOCK_ERR); // child lock error
					} else if(!mResultEntity.isSmartReady()) { //Smart Ready
						//Display Smart Ready OFF popup
						mHandler.removeMessages(SHOW_COMMON_ERROR_POPUP);
						mHandler.sendEmptyMessage(SMART_READY_IS_OFF);
					} else {
						mHandler.sendEmptyMessage(HANDLE_MESSAGE_START_OPERATION);
					}
				}
			}
		}
	};
}
