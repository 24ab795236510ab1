/*
 * Drives the remote-control screen for one dryer: it loads the course rule data for the logged-in
 * device, asks the device for its state, and on each monitoring result rebuilds mCurrentCource and
 * swaps one of several pre-inflated pages into mMainFrame. Service and network callbacks do not
 * touch views themselves; they post CommonHandleMessage codes to mHandler, whose handleMessage
 * shows dialogs or calls MonitorPageSwitch. The start order matters: reqRuleData must succeed and
 * fill mMainCourseInfoList before reqDevState is sent, because setCurrentCourseInformation returns
 * false without rule data. The full-control page edits mCurrentCource through option popups, and
 * Start Now sends the result to JsonService. Each switch to the loading page arms a 30-second
 * timeout that a switch to any other page cancels.
 */
package com.lg.apps.lglaundrytt.smartaccess;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.DeviceManager.DeviceManager;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.UserGuide;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.core.rti.JsonService;
import com.lg.apps.lglaundrytt.core.rti.JsonServiceListener;
import com.lg.apps.lglaundrytt.dm.CourseRuleXmlParser;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.dm.Md5Encrypt;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.dm.NextJupiterDryerCourseRuleEntity;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lg.apps.lglaundrytt.popup.SimpleOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.SimpleTwoBtnDialog;
import com.lg.apps.lglaundrytt.util.NetworkUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Also serves as the click listener for the title buttons, the full-control option rows and the
 * status-page power and pause buttons, all dispatched by view id in onClick.
 */
public class NextJupiterDryerSmartAccessActivity extends WiFiBaseActivity implements View.OnClickListener {

	private final String TAG = "NextJupiterDryerSmartAccessActivity";

	/**
	 * Tag name passed to CourseRuleXmlParser when the decoded rule XML is turned into
	 * mMainCourseInfoList.
	 */
	private final static String MAIN_COURSE_TAG = "course";

	/**
	 * Page ids used by SwitchView and stored in pageNow. VIEW_FULL_CONTROL_POPUP is only ever
	 * stored in pageNow while an option popup is open; SwitchView has no case for it and
	 * onBackPressed ignores it.
	 */
	private static final int VIEW_LOGIN = 1;
	private static final int VIEW_LODING = 2;
	private static final int VIEW_READY_OFF = 3;
	private static final int VIEW_POWER_OFF = 4;
	private static final int VIEW_WASHING = 5;
	private static final int VIEW_FULL_CONTROL = 6;
	private static final int VIEW_FULL_CONTROL_POPUP = 7;

	private ViewGroup mMainFrame;
	private ViewGroup mSmartReadyOffView;
	public ViewGroup mWashingStatusView;
	private ViewGroup mPowerOffView;
	private ViewGroup mLoadingView;
	public ViewGroup mFullControlView;
	private Typeface mTypeface;
	private Typeface mTypefaceLight;

	/**
	 * Last monitoring result, written by onReceiveCmdMonStart just before RECEIVE_MONITORRING_DATA
	 * is posted; setCurrentCourseInformation and getCurrentCourseName read it, so they must only
	 * run after at least one result has arrived.
	 */
	public MonitorResultEntity mMonitorResultEntity;

	/**
	 * Radio button ids of the 26 option rows in row order; index i here pairs with index i of the
	 * three id arrays in Init_FC_PopupDataSet and with the row tag that FC_Popup_Layout_listener
	 * reads back.
	 */
	private int[] radioBtnID = { R.id.radiobtn_FC_Popup_01, R.id.radiobtn_FC_Popup_02, R.id.radiobtn_FC_Popup_03, R.id.radiobtn_FC_Popup_04, R.id.radiobtn_FC_Popup_05, R.id.radiobtn_FC_Popup_06, R.id.radiobtn_FC_Popup_07, R.id.radiobtn_FC_Popup_08,
			R.id.radiobtn_FC_Popup_09, R.id.radiobtn_FC_Popup_10, R.id.radiobtn_FC_Popup_11, R.id.radiobtn_FC_Popup_12, R.id.radiobtn_FC_Popup_13, R.id.radiobtn_FC_Popup_14, R.id.radiobtn_FC_Popup_15, R.id.radiobtn_FC_Popup_16, R.id.radiobtn_FC_Popup_17,
			R.id.radiobtn_FC_Popup_18, R.id.radiobtn_FC_Popup_19, R.id.radiobtn_FC_Popup_20, R.id.radiobtn_FC_Popup_21, R.id.radiobtn_FC_Popup_22, R.id.radiobtn_FC_Popup_23, R.id.radiobtn_FC_Popup_24, R.id.radiobtn_FC_Popup_25, R.id.radiobtn_FC_Popup_26 };

	/**
	 * Type of the option popup currently open, one of the FC_ constants; set by
	 * makeFullControlChange_Popup and read by both row listeners to tell FC_PopupChange_OK which
	 * value the chosen row changes.
	 */
	private int popupTypeNum = 0;

	private IsLogin mIsLogin = null;

	private LaundryApplication mApp = null;

	private JsonService mJsonService = null;

	/**
	 * Page last shown, -1 before any page; onBackPressed decides from it whether back finishes the
	 * activity.
	 */
	private int pageNow = -1;

	private OpenApiService mOpenApiService = null;

	private DmEntity mEntity;
	private List<DmEntity> mEntityList;

	/**
	 * Number of rows the option popup layout provides; it must equal the length of radioBtnID and
	 * of each id array in Init_FC_PopupDataSet, since all loops over rows run to this bound.
	 */
	protected final int MAX_FC_POPUP_MENU_ITEM = 26;

	/**
	 * Popup type codes spaced by ten: 0, 10, 20, 30, 40 and 50. Only the course, eco-hybrid and
	 * dry-level types open the shared option popup; the time-delay and more/less types only choose
	 * a branch in setFullControlCurrentOptionText.
	 */
	final int NO_SELECT_COURSE = 0;
	final int FC_COURSE_CHANGE = (NO_SELECT_COURSE + 10);
	final int FC_ECO_HYBRID_CHANGE = (FC_COURSE_CHANGE + 10);
	final int FC_DRY_LEVEL_CHANGE = (FC_ECO_HYBRID_CHANGE + 10);
	final int FC_TIME_DELAY_CHNAGE = (FC_DRY_LEVEL_CHANGE + 10);
	final int FC_MORE_LESS_CHNAGE = (FC_TIME_DELAY_CHNAGE + 10);

	//added for common popup radiobutton
	protected final int FC_POPUP_RADIOBTN_ID_ALL = 100;

	private RelativeLayout mFullControlCourseLayout = null;

	private LinearLayout mFullControlEcoHybridLayout = null;
	private LinearLayout mFullControlDryLevelLayout = null;
	private LinearLayout mFullControlTimeDelayLayout = null;
	private LinearLayout mFullControlMoreLessLayout = null;
	private LinearLayout mWashingStatusPowerOffButtonLayout = null;
	private LinearLayout mWashingStatusPowerOffPauseButtonLayout = null;

	// PopupWindow
	private View mOptionPopupView = null;
	private View mMoreLessPopupView = null;
	private View mReservationPopupView = null;
	public PopupWindow mPreLoginAccessPopup = null;
	private PopupWindow mMoreLessCountPopupWindow = null;
	private PopupWindow mOptionPopupWindow = null;
	private PopupWindow mReservationTimePopupWindow = null;

	/**
	 * One holder per popup row, built once by Init_FC_PopupDataSet and reused by every popup type.
	 */
	private FC_PopupDataSet[] mFcPopupDataSet = null;

	/**
	 * Courses parsed from the rule data, in the order the course popup lists them, so a course
	 * popup row index is also an index into this array.
	 */
	NextJupiterDryerCourseRuleEntity[] mMainCourseInfoList = null;
	/**
	 * Working copy of the shown course: created on the first monitoring result, refreshed on each
	 * later one, and edited by the full-control popups before Start Now sends its control data.
	 */
	NextJupiterDryerCourseRuleEntity mCurrentCource = null;

	/**
	 * Set once the product error popup has been shown so repeated PRODUCT_ERROR messages do not
	 * open it again; cleared when the ready-off or power-off page is shown.
	 */
	boolean mErrorViewStatus = false;

	protected SharedPreferences settings = null;
	protected SharedPreferences.Editor editor = null;

	protected String mModelName = null;

	/**
	 * Delay popup state: mReservationTime holds whole hours, while mReservationChangeTime holds
	 * the pending value in minutes, either 0 or 180 to 1140, until OK stores it in mCurrentCource.
	 */
	private int mReservationTime = 0;
	private int mReservationChangeTime = 0;

	private SimpleOneBtnDialog mAlertOneBtnDialog = null;
	private SimpleTwoBtnDialog mAlertTwoBtnDialog = null;
	private AlertOneBtnDialog mAlertOneBtnErrorDlg = null;

	/**
	 * Texts for the product error dialog, filled by MakeErrorPopupWindow before show() so that
	 * onAttachedWindow of mAlertErrorDlgListener can put them on screen.
	 */
	private String mErrMainMsg = null;
	private String mErrSubMsg = null;

	//pre access popup
	private boolean preLoginAccessPopupShow = false;
	/**
	 * Mirror of the don't-show-again checkbox; loaded from preferences in onWindowFocusChanged,
	 * changed by the checkbox listener and written back when the pre-login popup's OK is pressed.
	 */
	boolean mSmartAccessPreLoginViewStatus;

	//30 seconds timeout while waiting for monitoring data
	private final int NOT_RECEIVE_MONITORRING_DATA_30SEC = (3 * 10000);

	/**
	 * Every asynchronous outcome ends here, so page switches and dialogs run on the looper of the
	 * thread that built the activity. Most failure codes open the shared one-button dialog, whose
	 * confirm handler then decides from the message id whether the activity closes.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			DebugLog.e(TAG, "Handler msg.what = " + msg.what);

			switch (msg.what) {
			case CommonHandleMessage.SOCKET_CONNECT_FAIL:
			case CommonHandleMessage.DEVICE_NOT_CONNECT:
			case CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA:
			case CommonHandleMessage.START_COMMAND_FAIL:
			case CommonHandleMessage.PAUSE_COMMAND_FAIL:
				// Five different failures share the one network error text; confirming it finishes
				// the activity through mAlertOneBtnDialogListener.
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_network_error_ment, 0);
				break;
			case CommonHandleMessage.NETWORK_IS_NOT_ACTIVE:
				showAlertDialogOneButton(R.drawable.popup_error_02, R.string.txt_network_error, 0);
				break;
			case CommonHandleMessage.NOT_LOGIN:
				SwitchView(VIEW_LOGIN);
				break;
			case CommonHandleMessage.HANDLER_MSG_NO_HAVE_RULE_DATA:
			case CommonHandleMessage.NO_DATA:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_dont_have_data, 0);
				break;
			// Posted after each monitoring result and after the multi-session dialog is confirmed;
			// MonitorPageSwitch rebuilds the course and picks the page.
			case CommonHandleMessage.RECEIVE_MONITORRING_DATA:
				MonitorPageSwitch();
				break;
			case CommonHandleMessage.ANOTHER_JOB_PROGRESS:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_progress_on_the_server, 0);
				break;
			// The error popup opens only while the device reports state 21 and only once until
			// mErrorViewStatus is cleared; a non-zero error code in any other state posts this
			// message but shows nothing.
			case CommonHandleMessage.PRODUCT_ERROR:
				if (!mErrorViewStatus) {
					// error state
					if (mCurrentCource.getState() == 21)
						MakeErrorPopupWindow(mCurrentCource.getError());
				}
				break;
			case CommonHandleMessage.COMMAND_DENY:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_washcoach_popup_error_check_state_washing, 0);
				break;
			case CommonHandleMessage.POWER_OFF_FAIL:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_off_fail, 0);
				break;
			case CommonHandleMessage.MULTISESSION_FAIL:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_current_use_another_user, 0);
				break;
			// Posted from onWindowFocusChanged so the popup is built once the window has focus and
			// mMainFrame can serve as its anchor.
			case CommonHandleMessage.SHOW_PRE_LOGIN_ACCESS_POPUP:
				MakePreLoginAccessPopupWindows();
				break;
			}

		}
	};

	/**
	 * Receives JsonService results. Return codes are compared as strings with responseCode;
	 * REQUEST_FAIL maps to a handler code specific to each command, and other non-success codes go
	 * through retCdProcess.
	 */
	private JsonServiceListener mJsonServiceListener = new JsonServiceListener() {

		@Override
		public void onReceiveCmdStart(String returnCode) {
			DebugLog.d(TAG, "onReceiveCmdStart");
			if (returnCode.equals(responseCode.REQUEST_FAIL)) {
				mHandler.sendEmptyMessage(CommonHandleMessage.START_COMMAND_FAIL);
			} else if (!returnCode.equals(responseCode.REQUEST_SUCCESS)) {
				retCdProcess(returnCode);
			}
		}

		@Override
		public void onReceiveCmdPowerOff(String returnCode) {
			DebugLog.d(TAG, "onReceiveCmdPowerOff");
			if (returnCode.equals(responseCode.REQUEST_FAIL)) {
				mHandler.sendEmptyMessage(CommonHandleMessage.POWER_OFF_FAIL);
			} else {
				// REQUEST_SUCCESS also reaches retCdProcess on this path, which ignores it because
				// it matches none of the codes checked there.
				retCdProcess(returnCode);
			}
		}

		@Override
		public void onReceiveCmdPause(String returnCode) {

			if (returnCode.equals(responseCode.REQUEST_FAIL)) {
				mHandler.sendEmptyMessage(CommonHandleMessage.PAUSE_COMMAND_FAIL);
			} else if (!returnCode.equals(responseCode.REQUEST_SUCCESS)) {
				retCdProcess(returnCode);
			}

			DebugLog.d(TAG, "onReceiveCmdPause");
		}

		@Override
		public void onReceiveCmdMonStop(String returnCode) {
			DebugLog.d(TAG, "onReceiveCmdMonStop");
			if (!returnCode.equals(responseCode.REQUEST_SUCCESS)) {
				retCdProcess(returnCode);
			} else {
				DebugLog.d(TAG, "MonStop Success");
			}
		}

		@Override
		public void onReceiveCmdMonStart(String returnCode) {
			DebugLog.d(TAG, "onReceiveCmdMonStart return code");
			// Return code only; the monitoring data itself arrives through the two-argument
			// overload below.
			retCdProcess(returnCode);
		}

		@Override
		public void onReceiveCmdMonStart(Object curEntity, Object preEntity) {
			DebugLog.d(TAG, "onReceiveCmdMonStart");
			// A null entity posts nothing. A non-null entity of another type still posts
			// RECEIVE_MONITORRING_DATA, so MonitorPageSwitch then works on the previous
			// mMonitorResultEntity.
			if (curEntity != null) {
				if (curEntity instanceof MonitorResultEntity) {
					mMonitorResultEntity = (MonitorResultEntity) curEntity;
				}

				Message msg = mHandler.obtainMessage();
				msg.what = CommonHandleMessage.RECEIVE_MONITORRING_DATA;
				mHandler.sendMessage(msg);
			}
		}

		@Override
		public void onReceiveCmdDiag(String returnCode, String diagData) {
			DebugLog.d(TAG, "onReceiveCmdDiag");
		}

		@Override
		public void onReceiveCmdDevState(String returnCode) {
			DebugLog.d(TAG, "onReceiveCmdDevState");
			retCdProcess(returnCode);
		}

		@Override
		public void onPostSocketConnect() {
			DebugLog.d(TAG, "onPostSocketConnect");
			// Device state is requested only once rule data exists, since without it a monitoring
			// result cannot be matched to a course.
			if (mMainCourseInfoList != null && mMainCourseInfoList.length > 0) {
				mJsonService.reqDevState();
			}
		}

		@Override
		public void onNotResponse(boolean bReceive) {
			DebugLog.d(TAG, "onNotResponse");
			// Missing responses use the same code as the 30-second loading timeout, so both end in
			// the network error dialog and then close the activity.
			mHandler.sendEmptyMessage(CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA);
		}

		@Override
		public void onNotLogin() {
			DebugLog.d(TAG, "onNotLogin");
			mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
		}

		@Override
		public void onFailSocketConnect() {
			DebugLog.d(TAG, "onFailSocketConnect");
			mHandler.sendEmptyMessage(CommonHandleMessage.SOCKET_CONNECT_FAIL);
		}

		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "onDisconnectNetwork");
			mHandler.sendEmptyMessage(CommonHandleMessage.NETWORK_IS_NOT_ACTIVE);
		}
	};

	/**
	 * Message codes for mHandler; each value selects one case of handleMessage.
	 */
	public class CommonHandleMessage {
		public final static int SOCKET_CONNECT_FAIL = 1;
		public final static int DEVICE_NOT_CONNECT = 2;
		public final static int NETWORK_IS_NOT_ACTIVE = 3;
		public final static int NOT_LOGIN = 4;
		public final static int HANDLER_MSG_NO_HAVE_RULE_DATA = 5;
		public final static int RECEIVE_MONITORRING_DATA = 6;
		public final static int NOT_RECEIVE_MONITORRING_DATA = 7;
		public final static int ANOTHER_JOB_PROGRESS = 8;
		public final static int NO_DATA = 9;
		public final static int PRODUCT_ERROR = 10;
		public final static int COMMAND_DENY = 11;
		public final static int POWER_OFF_FAIL = 12;
		public final static int START_COMMAND_FAIL = 13;
		public final static int PAUSE_COMMAND_FAIL = 14;
		public final static int MULTISESSION_FAIL = 15;
		public final static int SHOW_PRE_LOGIN_ACCESS_POPUP = 16;
	}

	/**
	 * Tapping a radio button makes it the only checked one, applies the choice to mCurrentCource
	 * at once and closes the popup; there is no separate OK step.
	 */
	private View.OnClickListener FC_Popup_RadioBtn_listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			FC_Popup_RadioBtn_All_Uncheck(v.getId());

			FC_PopupChange_OK(popupTypeNum, 0);

			if (mOptionPopupWindow != null) {
				mOptionPopupWindow.dismiss();
				mOptionPopupWindow = null;
			}

			pageNow = VIEW_FULL_CONTROL;

		}
	};

	/**
	 * Tapping the row instead of its radio button: the tag set in Init_FC_PopupDataSet gives the
	 * row index, which is turned into that row's radio id so the same check-then-apply path runs.
	 */
	private View.OnClickListener FC_Popup_Layout_listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int btnIndex = (Integer) v.getTag();
			FC_Popup_RadioBtn_All_Uncheck(radioBtnID[btnIndex]);

			FC_PopupChange_OK(popupTypeNum, 0);

			if (mOptionPopupWindow != null) {
				mOptionPopupWindow.dismiss();
				mOptionPopupWindow = null;
			}

			pageNow = VIEW_FULL_CONTROL;
		}

	};

	/**
	 * Full-control power button: it needs an active network and no diagnosis in progress before
	 * asking for confirmation; the power-off request itself is sent from
	 * mAlertTwoBtnDialogListener.
	 */
	private View.OnClickListener FC_Power_Off_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			DebugLog.d(TAG, "FC_Power_Off_listener - onClick()");
			if (v.getId() == R.id.btn_FC_Power_Off) {
				if (checkNetworkActive()) {
					if (!checkDiagState()) {
						createPowerOffDialog();
					}
				}
			}
		}
	};

	/**
	 * Sends the edited course through getUxControlData, then shows the loading page, which arms
	 * the 30-second timeout; the next monitoring result replaces the loading page.
	 */
	private View.OnClickListener FC_Start_Now_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			DebugLog.i(TAG, "FC_Start_Now_listener - OnClick()");

			if (checkNetworkActive()) {
				if (mJsonService != null)
					mJsonService.reqStartOperation(mCurrentCource.getUxControlData());
				else
					DebugLog.e(TAG, "mJsonService is null !!!!!");
				// Runs even when mJsonService is null, so the armed timeout still ends in the
				// network error dialog.
				SwitchView(VIEW_LODING);
			}
		}
	};

	/**
	 * Rule data callbacks. Success parses the rules and only then requests device state; no data
	 * and unknown return codes end in dialogs, while not-logged-in and no-device both lead to the
	 * login page.
	 */
	OpenAPI.OnRuleDataListener mRuleDataListener = new OpenAPI.OnRuleDataListener() {
		@Override
		public void onSuccess(List<DmEntity> entityList) {
			DebugLog.d(TAG, "onSuccess()");
			// makeCourseInformationArray returns false when the payload is missing or parses to no
			// courses.
			if (makeCourseInformationArray(entityList)) {
				if (mJsonService != null)
					mJsonService.reqDevState();
				else
					DebugLog.d(TAG, "mJsonService is null");
			} else {
				mHandler.sendEmptyMessage(CommonHandleMessage.HANDLER_MSG_NO_HAVE_RULE_DATA);
			}
		}

		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "onUnknownRetCode()");
			mHandler.sendEmptyMessage(CommonHandleMessage.DEVICE_NOT_CONNECT);
		}

		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "onDisconnectNetwork()");
			mHandler.sendEmptyMessage(CommonHandleMessage.NETWORK_IS_NOT_ACTIVE);
		}

		@Override
		public void onNoData() {
			DebugLog.d(TAG, "onNoData()");
			mHandler.sendEmptyMessage(CommonHandleMessage.HANDLER_MSG_NO_HAVE_RULE_DATA);
		}

		@Override
		public void onNotLogin() {
			DebugLog.d(TAG, "onNotLogin()");
			mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
		}

		@Override
		public void onNoDevice() {
			DebugLog.d(TAG, "onNoDevice()");
			mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
		}

	};

	/**
	 * Builds views, dialogs and services first so every later path can use them. Demo mode shows
	 * only the static demo page. Otherwise the first DmEntity whose device type matches the
	 * application's becomes mEntity and loads the model string arrays; without a login the login
	 * page is opened through the handler.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DebugLog.d(TAG, "");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_smartaccess_default_view);

		mMainFrame = (ViewGroup) findViewById(R.id.MainFrame);

		mTypeface = Typeface.createFromAsset(getAssets(), "LGDisplay.ttf");
		mTypefaceLight = Typeface.createFromAsset(getAssets(), "LGDisplay-Light.ttf");

		// setLayout applies mTypeface and mTypefaceLight, so the fonts must be loaded before it.
		setLayout();

		// Mode 0 is Context.MODE_PRIVATE; this file also holds the don't-show-again flag of the
		// pre-login popup.
		settings = getSharedPreferences("user_setting", 0);
		editor = settings.edit();

		mJsonService = new JsonService();

		mOpenApiService = new OpenApiService();
		mOpenApiService.setDmServiceListener(mRuleDataListener);

		mIsLogin = new IsLogin();

		mApp = (LaundryApplication) getApplicationContext();

		mAlertOneBtnDialog = new SimpleOneBtnDialog(this);
		mAlertOneBtnDialog.setListener(mAlertOneBtnDialogListener);

		mAlertTwoBtnDialog = new SimpleTwoBtnDialog(this);
		mAlertTwoBtnDialog.setListener(mAlertTwoBtnDialogListener);

		mAlertOneBtnErrorDlg = new AlertOneBtnDialog(this);
		mAlertOneBtnErrorDlg.setListener(mAlertErrorDlgListener);

		if (mApp.isDemoMode()) {
			showDemoModeView();
		} else {
			if (mIsLogin.getIsLogin()) {
				mEntityList = mIsLogin.getDmEntity();

				// When no entity matches, mEntity stays null and the model string arrays stay
				// unset.
				for (DmEntity tmpEntity : mEntityList) {
					if (tmpEntity != null) {
						if (tmpEntity.getDeviceType().equals(mApp.getDeviceType())) {
							mEntity = tmpEntity;
							setModelName(mEntity.getModelNm());
							break;
						}
					}
				}

				Bundle bundle = getIntent().getExtras();

				if (bundle != null) {
					// isSmartOn true skips the pre-login popup and starts monitoring; false defers
					// the decision to onWindowFocusChanged, which checks the saved preference.
					// With no extras at all monitoring starts straight away.
					boolean isPopupDontshowagain = bundle.getBoolean("isSmartOn");
					if (isPopupDontshowagain) {
						SwitchView(VIEW_LODING);
						remoteStart();
					} else {
						preLoginAccessPopupShow = true;
					}
				} else {
					SwitchView(VIEW_LODING);
					remoteStart();
				}
			} else {
				mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
			}
		}

	}

	/**
	 * Runs the deferred pre-login check once: the flag is cleared on both branches, so later focus
	 * changes do nothing. If don't-show-again was never saved the popup opens and monitoring
	 * starts from its OK button; otherwise monitoring starts here.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (hasFocus) {
			if (preLoginAccessPopupShow) {

				mSmartAccessPreLoginViewStatus = settings.getBoolean("SmartAccessPreLoginViewStatus", false);

				if (!mSmartAccessPreLoginViewStatus) {
					mHandler.sendEmptyMessage(CommonHandleMessage.SHOW_PRE_LOGIN_ACCESS_POPUP);
					preLoginAccessPopupShow = false;
				} else {
					preLoginAccessPopupShow = false;
					SwitchView(VIEW_LODING);
					remoteStart();
				}

			}
		}
	}

	/**
	 * Builds the full-control page from the shared layout, showing the dryer sections and hiding
	 * the washer ones and the options this screen does not offer. Option rows route through
	 * onClick, while Power Off and Start Now have their own listeners.
	 */
	private void setLayoutFullContorl() {
		mFullControlView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_smartaccess_full_control, null, false);

		mFullControlView.findViewById(R.id.layout_main_washer).setVisibility(View.GONE);
		mFullControlView.findViewById(R.id.layout_option_washer).setVisibility(View.GONE);
		mFullControlView.findViewById(R.id.layout_main_dryer).setVisibility(View.VISIBLE);
		mFullControlView.findViewById(R.id.layout_option_dryer).setVisibility(View.VISIBLE);
		mFullControlView.findViewById(R.id.layout_dryer_ecohybrid).setVisibility(View.VISIBLE);
		mFullControlView.findViewById(R.id.layout_dryer_time_delay).setVisibility(View.VISIBLE);
		mFullControlView.findViewById(R.id.layout_dryer_temp).setVisibility(View.GONE);
		mFullControlView.findViewById(R.id.layout_dryer_timedry).setVisibility(View.GONE);

		mFullControlView.findViewById(R.id.btnTitleHome).setOnClickListener(this);
		mFullControlView.findViewById(R.id.btnTitleMissed).setOnClickListener(this);
		mFullControlView.findViewById(R.id.txt_pause_state).setSelected(true);

		mFullControlCourseLayout = (RelativeLayout) mFullControlView.findViewById(R.id.layout_course_select);
		mFullControlCourseLayout.setOnClickListener(this);

		mFullControlEcoHybridLayout = (LinearLayout) mFullControlView.findViewById(R.id.layout_dryer_ecohybrid);
		mFullControlEcoHybridLayout.setOnClickListener(this);

		mFullControlDryLevelLayout = (LinearLayout) mFullControlView.findViewById(R.id.layout_dryer_dryLevel);
		mFullControlDryLevelLayout.setOnClickListener(this);

		mFullControlTimeDelayLayout = (LinearLayout) mFullControlView.findViewById(R.id.layout_dryer_time_delay);
		mFullControlTimeDelayLayout.setOnClickListener(this);

		mFullControlMoreLessLayout = (LinearLayout) mFullControlView.findViewById(R.id.layout_dryer_moreless);
		mFullControlMoreLessLayout.setOnClickListener(this);

		((LinearLayout) mFullControlView.findViewById(R.id.layout_wrinkle_care)).setVisibility(View.GONE);
		((LinearLayout) mFullControlView.findViewById(R.id.layout_damp_dry_signal)).setVisibility(View.GONE);
		((LinearLayout) mFullControlView.findViewById(R.id.layout_energy_saver)).setVisibility(View.GONE);
		((LinearLayout) mFullControlView.findViewById(R.id.layout_turbo_steam)).setVisibility(View.GONE);

		mFullControlView.findViewById(R.id.btn_FC_Power_Off).setOnClickListener(FC_Power_Off_listener);
		mFullControlView.findViewById(R.id.btn_FC_Start_Now).setOnClickListener(FC_Start_Now_listener);
	}

	/**
	 * Power-off page; only its title buttons react to clicks.
	 */
	private void setLayoutPowerOff() {
		mPowerOffView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_smartaccess_off_status_power, null, false);

		((ImageView) mPowerOffView.findViewById(R.id.img_on)).setBackgroundResource(R.drawable.remote_main_image_bigin_dryer_off);

		mPowerOffView.findViewById(R.id.btnTitleHome).setOnClickListener(this);
		mPowerOffView.findViewById(R.id.btnTitleMissed).setOnClickListener(this);

	}

	/**
	 * Smart-ready-off page; its power-off row opens the same confirmation as the other power
	 * buttons.
	 */
	private void setLayoutSmartReadOff() {
		mSmartReadyOffView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_smartaccess_power_control, null, false);
		((ImageView) mSmartReadyOffView.findViewById(R.id.img_on)).setBackgroundResource(R.drawable.remote_main_image_bigin_dryer_on);
		((TextView) mSmartReadyOffView.findViewById(R.id.completeTimeText)).setText(R.string.txt_smartaccess_smart_ready_off_pause);

		mSmartReadyOffView.findViewById(R.id.btnTitleHome).setOnClickListener(this);
		mSmartReadyOffView.findViewById(R.id.btnTitleMissed).setOnClickListener(this);
		mSmartReadyOffView.findViewById(R.id.layout_power_off).setOnClickListener(this);
	}

	/**
	 * Status page used for states 10, 21 and 35 and for a paused course without smart ready. It
	 * starts with the pause row shown, and WasherStartMonitoring later toggles between the pause
	 * and power-off rows.
	 */
	private void setLayoutWashingStatus() {
		mWashingStatusView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_smartaccess_washing_status, null, false);

		mWashingStatusView.findViewById(R.id.layout_main_washer).setVisibility(View.GONE);
		mWashingStatusView.findViewById(R.id.layout_main_dryer).setVisibility(View.VISIBLE);
		mWashingStatusView.findViewById(R.id.layout_dryer_ecohybrid).setVisibility(View.VISIBLE);
		mWashingStatusView.findViewById(R.id.layout_dryer_temp).setVisibility(View.GONE);
		mWashingStatusView.findViewById(R.id.layout_dryer_timedry).setVisibility(View.GONE);

		mWashingStatusPowerOffButtonLayout = (LinearLayout) mWashingStatusView.findViewById(R.id.layout_power_off_btn);
		mWashingStatusPowerOffButtonLayout.setVisibility(View.GONE);

		mWashingStatusPowerOffPauseButtonLayout = (LinearLayout) mWashingStatusView.findViewById(R.id.runlayout_Pause);
		mWashingStatusPowerOffPauseButtonLayout.setVisibility(View.VISIBLE);

		mWashingStatusView.findViewById(R.id.btnTitleHome).setOnClickListener(this);
		mWashingStatusView.findViewById(R.id.btnTitleMissed).setOnClickListener(this);

		mWashingStatusView.findViewById(R.id.layout_power_off).setOnClickListener(this);
		mWashingStatusView.findViewById(R.id.remoteAccess_Btn_Power_Off).setOnClickListener(this);
		mWashingStatusView.findViewById(R.id.remoteAccess_Btn_Pause).setOnClickListener(this);
	}

	/**
	 * Inflates every page and popup content view once; they live as long as the activity and
	 * SwitchView swaps them into mMainFrame. Init_FC_PopupDataSet must follow the inflation of
	 * mOptionPopupView, and the title and font passes must follow all the page builders.
	 */
	private void setLayout() {

		DebugLog.d(TAG, "");

		mLoadingView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_smartaccess_loading, null, false);
		mReservationPopupView = View.inflate(this, R.layout.layout_smartaccess_reservationtime_popup, null);
		mMoreLessPopupView = View.inflate(this, R.layout.layout_smartaccess_moreless_popup, null);
		mOptionPopupView = View.inflate(this, R.layout.layout_smartaccess_full_control_popup, null);

		setLayoutPowerOff();
		setLayoutSmartReadOff();
		setLayoutWashingStatus();
		setLayoutFullContorl();

		Init_FC_PopupDataSet();

		setTitleForAllViews();

		setFontAllViews();

	}

	/**
	 * setGlobalFont first gives every TextView of a page the light font, and the named title and
	 * time views are then set to the regular font, so this order must be kept.
	 */
	private void setFontAllViews() {
		DebugLog.d(TAG, "");

		//WashingStatusView
		setGlobalFont(mWashingStatusView);
		((TextView) mWashingStatusView.findViewById(R.id.txtTitle)).setTypeface(mTypeface);
		((TextView) mWashingStatusView.findViewById(R.id.txtTitleDeviceType)).setTypeface(mTypeface);
		((TextView) mWashingStatusView.findViewById(R.id.text_hour1)).setTypeface(mTypeface);
		((TextView) mWashingStatusView.findViewById(R.id.text_hour2)).setTypeface(mTypeface);
		((TextView) mWashingStatusView.findViewById(R.id.text_hour)).setTypeface(mTypeface);
		((TextView) mWashingStatusView.findViewById(R.id.text_min1)).setTypeface(mTypeface);
		((TextView) mWashingStatusView.findViewById(R.id.text_min2)).setTypeface(mTypeface);
		((TextView) mWashingStatusView.findViewById(R.id.text_min_1)).setTypeface(mTypeface);
		((TextView) mWashingStatusView.findViewById(R.id.couse_name_complete)).setTypeface(mTypeface);
		((TextView) mWashingStatusView.findViewById(R.id.txt_complete_state)).setTypeface(mTypeface);
		((TextView) mWashingStatusView.findViewById(R.id.washing_status_course_name)).setTypeface(mTypeface);

		//FullControlView
		setGlobalFont(mFullControlView);
		((TextView) mFullControlView.findViewById(R.id.txtTitle)).setTypeface(mTypeface);
		((TextView) mFullControlView.findViewById(R.id.txtTitleDeviceType)).setTypeface(mTypeface);
		((TextView) mFullControlView.findViewById(R.id.text_hour1)).setTypeface(mTypeface);
		((TextView) mFullControlView.findViewById(R.id.text_hour2)).setTypeface(mTypeface);
		((TextView) mFullControlView.findViewById(R.id.text_hour)).setTypeface(mTypeface);
		((TextView) mFullControlView.findViewById(R.id.text_min1)).setTypeface(mTypeface);
		((TextView) mFullControlView.findViewById(R.id.text_min2)).setTypeface(mTypeface);
		((TextView) mFullControlView.findViewById(R.id.text_min_1)).setTypeface(mTypeface);
		((TextView) mFullControlView.findViewById(R.id.txt_pause_state)).setTypeface(mTypeface);
		((TextView) mFullControlView.findViewById(R.id.selected_course_name)).setTypeface(mTypeface);
		((TextView) mFullControlView.findViewById(R.id.washing_status_course_name)).setTypeface(mTypeface);

		//SmartReadyOffView
		setGlobalFont(mSmartReadyOffView);
		((TextView) mSmartReadyOffView.findViewById(R.id.txtTitle)).setTypeface(mTypeface);
		((TextView) mSmartReadyOffView.findViewById(R.id.txtTitleDeviceType)).setTypeface(mTypeface);
		((TextView) mSmartReadyOffView.findViewById(R.id.id_txt_power_onoff_us)).setTypeface(mTypeface);
		((TextView) mSmartReadyOffView.findViewById(R.id.id_txt_smartready_onoff_us)).setTypeface(mTypeface);

		//PowerOffView
		setGlobalFont(mPowerOffView);
		((TextView) mPowerOffView.findViewById(R.id.txtTitle)).setTypeface(mTypeface);
		((TextView) mPowerOffView.findViewById(R.id.txtTitleDeviceType)).setTypeface(mTypeface);
		((TextView) mPowerOffView.findViewById(R.id.id_txt_power_onoff_us)).setTypeface(mTypeface);
		((TextView) mPowerOffView.findViewById(R.id.id_txt_smartready_onoff_us)).setTypeface(mTypeface);

		//LoadingView
		((TextView) mLoadingView.findViewById(R.id.txtTitle)).setTypeface(mTypeface);
		((TextView) mLoadingView.findViewById(R.id.txtTitleDeviceType)).setTypeface(mTypeface);
		((TextView) mLoadingView.findViewById(R.id.txt_Loading)).setTypeface(mTypeface);

		//MainFrameView
		((TextView) mMainFrame.findViewById(R.id.txtTitle)).setTypeface(mTypeface);
		((TextView) mMainFrame.findViewById(R.id.txtTitleDeviceType)).setTypeface(mTypeface);

		//PoupView
		((TextView) mMoreLessPopupView.findViewById(R.id.time_delay_title)).setTypeface(mTypeface);
		((TextView) mMoreLessPopupView.findViewById(R.id.timeDryDiscription)).setTypeface(mTypefaceLight);
		((TextView) mMoreLessPopupView.findViewById(R.id.ButtonCancel)).setTypeface(mTypeface);
		((TextView) mMoreLessPopupView.findViewById(R.id.BtnOk)).setTypeface(mTypeface);
		((TextView) mMoreLessPopupView.findViewById(R.id.txtMoreLessCount)).setTypeface(mTypeface);

		((TextView) mWashingStatusView.findViewById(R.id.txt_complete_state)).setSelected(true);
	}

	/**
	 * Demo mode shows fixed sample values with no device connection: 01:18 remaining, an end time
	 * 1 h 18 min from now, a fixed 200 by 20 progress bar, and the power-off row in place of
	 * pause.
	 */
	private void showDemoModeView() {

		DebugLog.d(TAG, "");

		((TextView) mWashingStatusView.findViewById(R.id.txtTitle)).setText(getString(R.string.txt_smart_access));

		mMainFrame.removeAllViews();
		mMainFrame.addView(mWashingStatusView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		((TextView) mWashingStatusView.findViewById(R.id.washing_status_course_name)).setText(R.string.txt_demo_cycle);
		((TextView) mWashingStatusView.findViewById(R.id.txt_Status)).setText(R.string.txt_washing);
		((LinearLayout) mWashingStatusView.findViewById(R.id.remain_time_full)).setVisibility(View.VISIBLE);
		((LinearLayout) mWashingStatusView.findViewById(R.id.remain_time_minute)).setVisibility(View.GONE);

		((TextView) mWashingStatusView.findViewById(R.id.text_hour1)).setText("0");
		((TextView) mWashingStatusView.findViewById(R.id.text_hour2)).setText("1");
		((TextView) mWashingStatusView.findViewById(R.id.text_min1)).setText("1");
		((TextView) mWashingStatusView.findViewById(R.id.text_min2)).setText("8");

		// Same hours and minutes as the digits set just above.
		String completeTime = getCompleteTime(1, 18);
		((TextView) mWashingStatusView.findViewById(R.id.courseCompleteTimeText)).setText(completeTime);

		LayoutParams layoutParams = new FrameLayout.LayoutParams(200, 20);
		mWashingStatusView.findViewById(R.id.img_prostart).setLayoutParams(layoutParams);

		((LinearLayout) mWashingStatusView.findViewById(R.id.layout_wash)).setVisibility(View.GONE);
		((LinearLayout) mWashingStatusView.findViewById(R.id.layout_rinse)).setVisibility(View.VISIBLE);
		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier2)).setText(R.string.txt_smartaccess_temp);
		((TextView) mWashingStatusView.findViewById(R.id.txt_temp)).setText(getResources().getStringArray(R.array.BIGINBEST_W_WIFI_WW_wtemp)[2]);
		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier3)).setText(R.string.txt_spin);
		((TextView) mWashingStatusView.findViewById(R.id.txt_spin)).setText(getResources().getStringArray(R.array.BIGINBEST_W_WIFI_WW_spin)[2]);
		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier4)).setText(R.string.txt_rinse);
		((TextView) mWashingStatusView.findViewById(R.id.txt_rinse)).setText(getResources().getStringArray(R.array.BIGINBEST_W_WIFI_WW_rinse)[2]);
		((TextView) mWashingStatusView.findViewById(R.id.check1)).setVisibility(View.VISIBLE);
		((TextView) mWashingStatusView.findViewById(R.id.check1)).setText(R.string.nfc_option_steamWash);

		((LinearLayout) mWashingStatusView.findViewById(R.id.layout_option)).setVisibility(View.VISIBLE);

		// Power-off row in place of pause; its clicks are then stopped by checkDemoMode.
		mWashingStatusPowerOffButtonLayout.setVisibility(View.VISIBLE);
		mWashingStatusPowerOffPauseButtonLayout.setVisibility(View.GONE);
	}

	/**
	 * remainTime is in minutes and is drawn as two hour digits and two minute digits on the
	 * full-control page when the course allows full control, otherwise on the status page.
	 * Example: 78 gives 78 / 60 = 1 hour, shown as 0 and 1, and 78 % 60 = 18 minutes, shown as 1
	 * and 8.
	 */
	public void showRemainTime(int remainTime) {

		DebugLog.d(TAG, "");

		int state = mCurrentCource.getState();
		ViewGroup currentViewGroup = null;

		if (mCurrentCource.fullControlIsPossible()) {
			currentViewGroup = mFullControlView;
		} else {
			currentViewGroup = mWashingStatusView;
		}

		((TextView) currentViewGroup.findViewById(R.id.text_hour1)).setVisibility(View.VISIBLE);
		((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setVisibility(View.VISIBLE);
		((TextView) currentViewGroup.findViewById(R.id.text_hour)).setVisibility(View.VISIBLE);

		// Three hour ranges: under one hour shows 00, one to nine hours shows a leading zero, and
		// ten or more splits into tens and units, so 100 hours or more would put two digits into
		// text_hour1.
		if (remainTime / 60 < 1) {
			((TextView) currentViewGroup.findViewById(R.id.text_hour1)).setText("0");
			((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setText("0");
		} else if (remainTime / 60 / 10 == 0) {
			((TextView) currentViewGroup.findViewById(R.id.text_hour1)).setText("0");
			((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setText(Integer.toString(remainTime / 60 % 10));
		} else if (remainTime / 60 >= 10) {
			((TextView) currentViewGroup.findViewById(R.id.text_hour1)).setText(Integer.toString(remainTime / 60 / 10));
			((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setText(Integer.toString(remainTime / 60 % 10));
		}
		((TextView) currentViewGroup.findViewById(R.id.text_min1)).setText(Integer.toString((remainTime % 60) / 10));
		((TextView) currentViewGroup.findViewById(R.id.text_min2)).setText(Integer.toString((remainTime % 60) % 10));

		// Measuring with unspecified specs gives img_proremain a measured size even before the
		// page has been laid out.
		currentViewGroup.measure(0, 0);
		int width = currentViewGroup.findViewById(R.id.img_proremain).getMeasuredWidth();
		int height = currentViewGroup.findViewById(R.id.img_proremain).getMeasuredHeight();
		int allTime = mCurrentCource.getAllTime();

		try {
			int progresslength = 0;

			// While a reservation is set the filled bar stays empty.
			if (mCurrentCource.getReservation() || (state == 16 && mCurrentCource.getReservation())) {
				progresslength = 0;
			} else {
				// Elapsed share in whole percent, then scaled to the track width, both with
				// integer division. Example: allTime 120, remainTime 78 and width 300 give (42 *
				// 100) / 120 = 35, then 35 * 300 / 100 = 105 pixels. An allTime of 0 leaves the
				// bar at 0.
				if (allTime > 0)
					progresslength = ((allTime - remainTime) * 100) / allTime * width / 100;
			}

			// Height is copied from img_proremain so the filled part lines up with the track.
			LayoutParams layoutParams = new FrameLayout.LayoutParams(progresslength, height);
			currentViewGroup.findViewById(R.id.img_prostart).setLayoutParams(layoutParams);

		} catch (Exception e) {
			DebugLog.exception(e);
		}
	}

	/**
	 * Reuses the single one-button dialog; the main message id set here is what
	 * mAlertOneBtnDialogListener checks on confirm to decide whether to finish.
	 */
	private void showAlertDialogOneButton(int resId, int mainMsgId, int subMsgId) {
		if (mAlertOneBtnDialog != null) {
			mAlertOneBtnDialog.setAlertIconId(resId);
			mAlertOneBtnDialog.setAlertMsgId(mainMsgId, subMsgId);
			mAlertOneBtnDialog.show();
		}
	}

	/**
	 * This message id is the one mAlertTwoBtnDialogListener checks before it sends the power-off
	 * request.
	 */
	private void createPowerOffDialog() {
		DebugLog.d(TAG, "");

		mAlertTwoBtnDialog.setAlertMsgId(R.string.txt_turnoff_discription, 0);
		mAlertTwoBtnDialog.setAlertIconId(R.drawable.popup_error_03);
		mAlertTwoBtnDialog.show();
	}

	/**
	 * Puts the same title and device type on every page, and the device type on the frame behind
	 * them.
	 */
	private void setTitleForAllViews() {
		DebugLog.d(TAG, "");
		String title = getString(R.string.txt_smart_access);
		String type = getString(R.string.txt_dryer);

		((TextView) mFullControlView.findViewById(R.id.txtTitle)).setText(title);
		((TextView) mWashingStatusView.findViewById(R.id.txtTitle)).setText(title);
		((TextView) mSmartReadyOffView.findViewById(R.id.txtTitle)).setText(title);
		((TextView) mPowerOffView.findViewById(R.id.txtTitle)).setText(title);
		((TextView) mLoadingView.findViewById(R.id.txtTitle)).setText(title);

		((TextView) mFullControlView.findViewById(R.id.txtTitleDeviceType)).setText(type);
		((TextView) mWashingStatusView.findViewById(R.id.txtTitleDeviceType)).setText(type);
		((TextView) mSmartReadyOffView.findViewById(R.id.txtTitleDeviceType)).setText(type);
		((TextView) mPowerOffView.findViewById(R.id.txtTitleDeviceType)).setText(type);
		((TextView) mLoadingView.findViewById(R.id.txtTitleDeviceType)).setText(type);
		((TextView) mMainFrame.findViewById(R.id.txtTitleDeviceType)).setText(type);
	}

	/**
	 * Called for each monitoring result. Without rule data it stops monitoring and reports missing
	 * data; otherwise it maps the device state to a page. A state not listed below leaves the
	 * current page in place, including the loading page with its timeout still armed.
	 */
	private void MonitorPageSwitch() {
		DebugLog.d(TAG, "");
		if (!setCurrentCourseInformation()) {
			mJsonService.rejectMonitoring();
			mHandler.sendEmptyMessage(CommonHandleMessage.HANDLER_MSG_NO_HAVE_RULE_DATA);
		} else {

			switch (mCurrentCource.getState()) {
			case 0: // power off
				SwitchView(VIEW_POWER_OFF);
				break;

			case 1: // smart ready off / initial

				// Smart ready on in the initial state opens full control as a fresh setup: any
				// open option popup is closed first, and the initial bit makes the start button
				// read start.
				if (mCurrentCource.isSmartReadyOn()) {
					dismissOptionPopupWindow();
					mCurrentCource.setInitialBit(true);
					updateFullControlView(true);
					SwitchView(VIEW_FULL_CONTROL);
				} else
					SwitchView(VIEW_READY_OFF);
				break;

			case 10: // end of cycle
			case 21: // error
			case 35: // drying
				WasherStartMonitoring();
				SwitchView(VIEW_WASHING);
				break;

			case 16: // paused

				// A paused course with smart ready on goes to full control with the initial bit
				// cleared, so updateFullControlView labels the button resume; without smart ready
				// the status page shows the paused course.
				if (mCurrentCource.isSmartReadyOn()) {
					mCurrentCource.setInitialBit(false);
					updateFullControlView(true);
					SwitchView(VIEW_FULL_CONTROL);
				} else {
					WasherStartMonitoring();
					SwitchView(VIEW_WASHING);
				}
				break;

			case 19: // diagnosis
				// The current page stays as it is; confirming this text finishes the activity.
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_diagnosis_try, 0);
				break;
			}

		}
	}

	/**
	 * Fills the status page from mCurrentCource. With a reservation set, both the digits and the
	 * end time count toward the delayed start instead of the remaining run time; a paused course
	 * (16) shows '-' as its end time.
	 */
	private void WasherStartMonitoring() {
		DebugLog.i(TAG, "");

		String completeTime;

		mWashingStatusView.findViewById(R.id.CompleteLayout).setVisibility(View.GONE);

		if (mCurrentCource.getReservation())
			showRemainTime(mCurrentCource.getReserveTime());
		else
			showRemainTime(mCurrentCource.getRemainTime());

		completeTime = "-";
		int state = mCurrentCource.getState();
		if (state == 16) {
			((TextView) mWashingStatusView.findViewById(R.id.courseCompleteTimeText)).setText(completeTime);
		} else {
			if (mCurrentCource.getReservation()) {
				completeTime = getCompleteTime(mCurrentCource.getReserveHour(), mCurrentCource.getReserveMinute());
			} else
				completeTime = getCompleteTime(mCurrentCource.getRemainHour(), mCurrentCource.getRemainMinute());
			((TextView) mWashingStatusView.findViewById(R.id.courseCompleteTimeText)).setText(completeTime);

		}

		// A non-zero error is posted, not shown here; the handler shows it only in state 21.
		int Error = mCurrentCource.getError();

		if (Error != 0) {
			Message msg = new Message();
			msg.what = CommonHandleMessage.PRODUCT_ERROR;
			mHandler.sendMessage(msg);
		}

		((TextView) mWashingStatusView.findViewById(R.id.washing_status_course_name)).setText(mCurrentCource.getCourseName());
		((TextView) mWashingStatusView.findViewById(R.id.txt_Status)).setText(getStatusTextForState());

		((LinearLayout) mWashingStatusView.findViewById(R.id.layout_option)).setVisibility(View.GONE);

		// Course 11 always shows eco-hybrid entry 0, whatever value the device reports.
		if (mCurrentCource.getCourseNum() == 11)
			((TextView) mWashingStatusView.findViewById(R.id.tv_dryer_ecohybrid)).setText(DeviceManager.getName(ecoHybridNameArray, 0));
		else
			((TextView) mWashingStatusView.findViewById(R.id.tv_dryer_ecohybrid)).setText(DeviceManager.getName(ecoHybridNameArray, mCurrentCource.getEcoHybrid()));

		((TextView) mWashingStatusView.findViewById(R.id.tv_dryer_drylevel)).setText(DeviceManager.getName(dryLevelNameArray, mCurrentCource.getDryLevel()));

		// cycle finished or anti-crease phase
		if (state == 10 || mCurrentCource.getProcessState() == 44) {
			// Once the cycle has ended or the process state is 44, the completion banner appears
			// and both option values are shown as entry 0, replacing what was written above.
			mWashingStatusView.findViewById(R.id.CompleteLayout).setVisibility(View.VISIBLE);

			if (mCurrentCource.getProcessState() == 44)
				((TextView) mWashingStatusView.findViewById(R.id.txt_complete_state)).setText(R.string.txt_nfc_laundrydiary_antiCrease);
			else
				((TextView) mWashingStatusView.findViewById(R.id.txt_complete_state)).setText(R.string.txt_end_of_cycle);

			((TextView) mWashingStatusView.findViewById(R.id.tv_dryer_ecohybrid)).setText(DeviceManager.getName(ecoHybridNameArray, 0));
			((TextView) mWashingStatusView.findViewById(R.id.tv_dryer_drylevel)).setText(DeviceManager.getName(dryLevelNameArray, 0));
		}

		// The pause row is offered only while smart ready is on and the cycle is still running; in
		// every other case the power-off row takes its place.
		if (mCurrentCource.isSmartReadyOn() && (state != 10) && (mCurrentCource.getProcessState() != 44)) {
			mWashingStatusPowerOffButtonLayout.setVisibility(View.GONE);
			mWashingStatusPowerOffPauseButtonLayout.setVisibility(View.VISIBLE);
		} else {
			mWashingStatusPowerOffButtonLayout.setVisibility(View.VISIBLE);
			mWashingStatusPowerOffPauseButtonLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds a full-screen focusable popup with an image chosen for the model. Any earlier
	 * instance is dismissed first so only one exists. OK saves the checkbox state under
	 * SmartAccessPreLoginViewStatus, which onWindowFocusChanged reads next time, and then starts
	 * monitoring behind the loading page.
	 */
	private void MakePreLoginAccessPopupWindows() {

		DebugLog.d(TAG, "");

		View v = View.inflate(this, R.layout.layout_smartaccess_dontshowpopup, null);

		((ImageView) v.findViewById(R.id.smartready_popup_img)).setImageResource(DeviceManager.getSmartReadyPopupImg(mModelName));
		((TextView) v.findViewById(R.id.titleText)).setTypeface(mTypeface);
		((TextView) v.findViewById(R.id.acess_pupup_body_txt)).setTypeface(mTypeface);
		((TextView) v.findViewById(R.id.txtBody)).setTypeface(mTypeface);
		((Button) v.findViewById(R.id.BtnOk)).setTypeface(mTypeface);

		if (mPreLoginAccessPopup != null) {
			mPreLoginAccessPopup.dismiss();
			mPreLoginAccessPopup = null;
		}

		mPreLoginAccessPopup = new PopupWindow(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

		v.findViewById(R.id.BtnOk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SwitchView(VIEW_LODING);

				// The value saved is whatever the checkbox listener last set; if the box was never
				// touched it keeps the value read from preferences in onWindowFocusChanged.
				editor.putBoolean("SmartAccessPreLoginViewStatus", mSmartAccessPreLoginViewStatus);
				editor.commit();

				mPreLoginAccessPopup.dismiss();
				remoteStart();
			}
		});

		((CheckBox) v.findViewById(R.id.accessDontshowAgain)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if (isChecked) {
					mSmartAccessPreLoginViewStatus = true;
				} else {
					mSmartAccessPreLoginViewStatus = false;
				}

			}
		});

		mPreLoginAccessPopup.showAtLocation(mMainFrame, Gravity.CENTER, 0, 0);

	}

	/**
	 * Empties mMainFrame and adds the requested page. Every call cancels the pending monitoring
	 * timeout, and the loading page re-arms it for 30000 ms (3 * 10000), so a device that never
	 * answers ends in the network error dialog. The login page logs out and returns to IntroAct,
	 * finishing this activity.
	 */
	private void SwitchView(int page) {

		DebugLog.d(TAG, "page : " + page);

		mMainFrame.removeAllViews();

		if (page != VIEW_LODING) {
			mHandler.removeMessages(CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA);
		} else {
			mHandler.removeMessages(CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA);
			mHandler.sendEmptyMessageDelayed(CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA, NOT_RECEIVE_MONITORRING_DATA_30SEC);
		}

		switch (page) {
		case VIEW_LOGIN: // INTRO
			mIsLogin.setLogout();
			Intent intent = new Intent(getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;

		case VIEW_LODING:
			pageNow = VIEW_LODING;
			mMainFrame.addView(mLoadingView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			break;

		case VIEW_READY_OFF:

			dismissOptionPopupWindow();

			pageNow = VIEW_READY_OFF;
			mErrorViewStatus = false;
			mMainFrame.addView(mSmartReadyOffView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			// mCurrentCource exists here because this page is only reached from MonitorPageSwitch
			// after setCurrentCourseInformation has succeeded.
			int Error = mCurrentCource.getError();

			if (Error != 0) {
				Message msg = new Message();
				msg.what = CommonHandleMessage.PRODUCT_ERROR;
				mHandler.sendMessage(msg);
			}

			break;

		case VIEW_POWER_OFF:

			// A power-off confirmation still open is closed once the device reports power off.
			if (mAlertTwoBtnDialog.isShowing()) {
				mAlertTwoBtnDialog.dismiss();
			}

			dismissOptionPopupWindow();

			pageNow = VIEW_POWER_OFF;
			mErrorViewStatus = false;
			mMainFrame.addView(mPowerOffView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			break;

		case VIEW_WASHING:
			dismissOptionPopupWindow();
			pageNow = VIEW_WASHING;
			mMainFrame.addView(mWashingStatusView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			break;

		case VIEW_FULL_CONTROL:
			pageNow = VIEW_FULL_CONTROL;
			mMainFrame.addView(mFullControlView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			break;

		}
	}

	/**
	 * Returns the status line for states 1, 16, 35 and 21 and null for any other state. For state
	 * 35 the first match wins: reservation, then self cleaning, then process states 40 to 43; a
	 * drying state matching none of these also returns null.
	 */
	private String getStatusTextForState() {
		DebugLog.i(TAG, "");
		String str = null;

		int state = mCurrentCource.getState();

		switch (state) {
		case 1:
			str = getString(R.string.common_smartaccess_ux_control_init_title);
			break;
		case 16:
			str = getString(R.string.txt_pause);
			break;
		case 35:

			if (mCurrentCource.getReservation()) {
				str = getString(R.string.txt_delay_dry);
			} else if (mCurrentCource.getSelfCleaning()) {
				str = getString(R.string.txt_self_cleaning);
			} else if (mCurrentCource.getProcessState() == 40) {
				str = getString(R.string.nfc_coursename_Dry);
			} else if (mCurrentCource.getProcessState() == 41) {
				str = getString(R.string.txt_iron);
			} else if (mCurrentCource.getProcessState() == 42) {
				str = getString(R.string.txt_cupboard);
			} else if (mCurrentCource.getProcessState() == 43) {
				str = getString(R.string.txt_cooling);
			}
			break;

		case 21:
			str = getString(R.string.txt_error);
			break;
		}

		return str;
	}

	/**
	 * Edits the delay in whole hours from 3 to 19, or none. It works on minutes in
	 * mReservationChangeTime and writes to mCurrentCource only on OK. All setup sits inside the
	 * null check, so opening it while the popup already exists does nothing.
	 */
	private void reservationTimeChangePopupWindow() {

		DebugLog.d(TAG, "");
		final TextView completeTimeView = (TextView) mReservationPopupView.findViewById(R.id.completeTimeTextForPopup);

		((TextView) mReservationPopupView.findViewById(R.id.time_delay_title)).setTypeface(mTypeface);
		((TextView) mReservationPopupView.findViewById(R.id.est_end_time_discription)).setTypeface(mTypefaceLight);
		((TextView) mReservationPopupView.findViewById(R.id.completeTimeTextForPopup)).setTypeface(mTypefaceLight);
		((TextView) mReservationPopupView.findViewById(R.id.txtTime)).setTypeface(mTypeface);
		((TextView) mReservationPopupView.findViewById(R.id.minutes_display)).setTypeface(mTypefaceLight);

		((TextView) mReservationPopupView.findViewById(R.id.ButtonCancel)).setTypeface(mTypeface);
		((TextView) mReservationPopupView.findViewById(R.id.BtnOk)).setTypeface(mTypeface);

		if (mReservationTimePopupWindow == null) {
			mReservationTimePopupWindow = new PopupWindow(mReservationPopupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			pageNow = VIEW_FULL_CONTROL_POPUP;
			((FlexButton) mReservationPopupView.findViewById(R.id.btn_minus)).setEnabled(true);
			((FlexButton) mReservationPopupView.findViewById(R.id.btn_minus)).setClickable(true);
			((FlexButton) mReservationPopupView.findViewById(R.id.btn_plus)).setEnabled(true);
			((FlexButton) mReservationPopupView.findViewById(R.id.btn_plus)).setClickable(true);

			// Any stored delay under 3 hours, 0 included, opens as none, shown as '-', with minus
			// disabled.
			mReservationTime = mCurrentCource.getReserveHour();
			if (mReservationTime < 3) {
				mReservationChangeTime = 0;
				completeTimeView.setText("-");
				((FlexTextView) mReservationPopupView.findViewById(R.id.txtTime)).setText("-");
				((TextView) mReservationPopupView.findViewById(R.id.minutes_display)).setVisibility(View.GONE);
				((Button) mReservationPopupView.findViewById(R.id.btn_minus)).setEnabled(false);
				((Button) mReservationPopupView.findViewById(R.id.btn_minus)).setClickable(false);
			} else {
				// Example: a stored 5 hours becomes 300 minutes, the label reads 5 and the hour
				// word, and the end time is now plus 5 hours.
				mReservationChangeTime = mReservationTime * 60;
				((TextView) mReservationPopupView.findViewById(R.id.minutes_display)).setVisibility(View.VISIBLE);
				changeTextSizeColor(Integer.toString(mReservationTime));

				String completeTime = getCompleteTime(mReservationChangeTime / 60, 0);
				completeTimeView.setText(completeTime);
				// 19 hours is the top of the range, so plus starts disabled there.
				if (mReservationTime >= 19) {
					((FlexButton) mReservationPopupView.findViewById(R.id.btn_plus)).setEnabled(false);
					((FlexButton) mReservationPopupView.findViewById(R.id.btn_plus)).setClickable(false);
				}
			}

			mReservationPopupView.findViewById(R.id.btn_minus).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View vs) {

					((FlexButton) mReservationPopupView.findViewById(R.id.btn_plus)).setEnabled(true);
					((FlexButton) mReservationPopupView.findViewById(R.id.btn_plus)).setClickable(true);
					// At 180 minutes or less, minus drops straight to none instead of to 2 hours:
					// 240 goes to 180, and the next press goes to 0 with '-' shown.
					if (mReservationChangeTime != 0) {
						if (mReservationChangeTime > 180) {
							mReservationChangeTime = mReservationChangeTime - 60;
							String completeTime = getCompleteTime(mReservationChangeTime / 60, 0);
							completeTimeView.setText(completeTime);
							changeTextSizeColor(Integer.toString(mReservationChangeTime / 60));
							((TextView) mReservationPopupView.findViewById(R.id.minutes_display)).setVisibility(View.VISIBLE);
						} else {
							mReservationChangeTime = 0;
							completeTimeView.setText("-");
							((TextView) mReservationPopupView.findViewById(R.id.minutes_display)).setVisibility(View.GONE);
							((TextView) mReservationPopupView.findViewById(R.id.txtTime)).setText("-");
							((Button) mReservationPopupView.findViewById(R.id.btn_minus)).setEnabled(false);
							((Button) mReservationPopupView.findViewById(R.id.btn_minus)).setClickable(false);
						}
					}
				}
			});

			mReservationPopupView.findViewById(R.id.btn_plus).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View vs) {

					((TextView) mReservationPopupView.findViewById(R.id.minutes_display)).setVisibility(View.VISIBLE);
					((FlexButton) mReservationPopupView.findViewById(R.id.btn_minus)).setEnabled(true);
					((FlexButton) mReservationPopupView.findViewById(R.id.btn_minus)).setClickable(true);
					// The '-' label, not the stored minutes, marks the none state; plus from none
					// jumps to 180 minutes, that is 3 hours.
					if (((FlexTextView) mReservationPopupView.findViewById(R.id.txtTime)).getText().toString().equals("-")) {
						mReservationChangeTime = 180;
						String completeTime = getCompleteTime(mReservationChangeTime / 60, 0);
						completeTimeView.setText(completeTime);
						changeTextSizeColor(Integer.toString(mReservationChangeTime / 60));
					} else {
						// Adds an hour only while at or below 1080 minutes, so the largest
						// reachable value is 1140 minutes (19 hours), where plus is then disabled.
						if (mReservationChangeTime <= 1080) {
							mReservationChangeTime = mReservationChangeTime + 60;
							String completeTime = getCompleteTime(mReservationChangeTime / 60, 0);
							completeTimeView.setText(completeTime);
							changeTextSizeColor(Integer.toString(mReservationChangeTime / 60));
						}
					}
					if (mReservationChangeTime >= 1140) {
						((FlexButton) mReservationPopupView.findViewById(R.id.btn_plus)).setEnabled(false);
						((FlexButton) mReservationPopupView.findViewById(R.id.btn_plus)).setClickable(false);
					}
				}
			});

			mReservationPopupView.findViewById(R.id.BtnOk).setClickable(true);
			mReservationPopupView.findViewById(R.id.BtnOk).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View vs) {
					try {

						// OK stops taking taps at once so one change cannot be applied twice; it
						// is made clickable again the next time the popup is built.
						vs.setClickable(false);

						if (mReservationChangeTime <= 0)
							((TextView) mFullControlView.findViewById(R.id.tv_dryer_time_delay)).setText("-");
						else
							((TextView) mFullControlView.findViewById(R.id.tv_dryer_time_delay)).setText(R.string.txt_reservation_setup);

						// Minutes are turned back into whole hours; zero clears the reservation,
						// otherwise hours and minutes are stored and the reservation is set.
						mReservationTime = mReservationChangeTime / 60;

						if (mReservationTime <= 0) {
							mCurrentCource.setReserveHour(0);
							mCurrentCource.setReserveMinute(0);
							mCurrentCource.setReservation(false);
						} else {
							mCurrentCource.setReserveHour(mReservationChangeTime / 60);
							mCurrentCource.setReserveMinute(mReservationChangeTime % 60);
							mCurrentCource.setReservation(true);
						}

						// Marks the course as edited and as a fresh setup whatever value was
						// chosen, including an unchanged one.
						mCurrentCource.setReservationChange(true);
						mCurrentCource.setInitialBit(true);
						pageNow = VIEW_FULL_CONTROL;
						mReservationTimePopupWindow.dismiss();

						mReservationTimePopupWindow = null;
					} catch (Exception e) {
						DebugLog.e(TAG, "Exception - v.findViewById(R.id.BtnOk) : " + e.toString());

						// A failure still closes the popup and returns to full control.
						if (mReservationTimePopupWindow != null) {
							pageNow = VIEW_FULL_CONTROL;
							mReservationTimePopupWindow.dismiss();
							mReservationTimePopupWindow = null;
						}
					}
				}
			});

			// Cancel leaves mCurrentCource untouched, because only OK writes to it.
			mReservationPopupView.findViewById(R.id.ButtonCancel).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					pageNow = VIEW_FULL_CONTROL;
					mReservationTimePopupWindow.dismiss();
					mReservationTimePopupWindow = null;
				}
			});

			// Anchored on the full-control page's frame so the popup is centred over that page.
			View back = mFullControlView.findViewById(R.id.MainFrame);

			mReservationTimePopupWindow.showAtLocation(back, Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * Adjusts the more/less time in 5-minute steps between the course's min and max. Unlike the
	 * delay popup it writes to mCurrentCource on each press; Cancel restores the value captured
	 * when the popup opened, and OK only redraws the page and clears any delay.
	 */
	private void moreLessCountChangePopupWindow() {

		DebugLog.d(TAG, "");
		if (mMoreLessCountPopupWindow == null) {
			mMoreLessCountPopupWindow = new PopupWindow(mMoreLessPopupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			pageNow = VIEW_FULL_CONTROL_POPUP;

			final int moreLess = mCurrentCource.getMoreLess();
			((TextView) mMoreLessPopupView.findViewById(R.id.timeDryDiscription)).setText(mCurrentCource.getCourseName());
			((TextView) mMoreLessPopupView.findViewById(R.id.txtMoreLessCount)).setText(Integer.toString(mCurrentCource.getMoreLess()) + " " + getString(R.string.common_tts_time_min));

			// Each button starts disabled when the value already sits at its limit.
			if (mCurrentCource.getMoreLess() <= mCurrentCource.getMoreLessMinValue()) {
				mMoreLessPopupView.findViewById(R.id.btn_minus).setEnabled(false);
				mMoreLessPopupView.findViewById(R.id.btn_minus).setClickable(false);
			} else {
				mMoreLessPopupView.findViewById(R.id.btn_minus).setEnabled(true);
				mMoreLessPopupView.findViewById(R.id.btn_minus).setClickable(true);
			}

			if (mCurrentCource.getMoreLess() >= mCurrentCource.getMoreLessMaxValue()) {
				mMoreLessPopupView.findViewById(R.id.btn_plus).setEnabled(false);
				mMoreLessPopupView.findViewById(R.id.btn_plus).setClickable(false);
			} else {
				mMoreLessPopupView.findViewById(R.id.btn_plus).setEnabled(true);
				mMoreLessPopupView.findViewById(R.id.btn_plus).setClickable(true);
			}

			mMoreLessPopupView.findViewById(R.id.btn_minus).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View vs) {
					// A step that would pass the minimum is refused: with min 20 and value 22, 22
					// - 5 = 17 is below the minimum, so the value stays 22.
					if (mCurrentCource.getMoreLess() - 5 >= mCurrentCource.getMoreLessMinValue()) {
						mCurrentCource.setMoreLess(mCurrentCource.getMoreLess() - 5);

						if (mCurrentCource.getMoreLess() <= mCurrentCource.getMoreLessMinValue()) {
							mMoreLessPopupView.findViewById(R.id.btn_minus).setEnabled(false);
							mMoreLessPopupView.findViewById(R.id.btn_minus).setClickable(false);
						}
					}
					mMoreLessPopupView.findViewById(R.id.btn_plus).setEnabled(true);
					mMoreLessPopupView.findViewById(R.id.btn_plus).setClickable(true);
					((TextView) mMoreLessPopupView.findViewById(R.id.txtMoreLessCount)).setText(Integer.toString(mCurrentCource.getMoreLess()) + " " + getString(R.string.common_tts_time_min));
				}
			});

			mMoreLessPopupView.findViewById(R.id.btn_plus).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View vs) {

					// Same rule toward the maximum: with max 60 and value 58, 58 + 5 = 63 is
					// refused and 58 stays.
					if (mCurrentCource.getMoreLess() + 5 <= mCurrentCource.getMoreLessMaxValue()) {
						mCurrentCource.setMoreLess(mCurrentCource.getMoreLess() + 5);

						if (mCurrentCource.getMoreLess() >= mCurrentCource.getMoreLessMaxValue()) {
							mMoreLessPopupView.findViewById(R.id.btn_plus).setEnabled(false);
							mMoreLessPopupView.findViewById(R.id.btn_plus).setClickable(false);
						}
					}

					mMoreLessPopupView.findViewById(R.id.btn_minus).setEnabled(true);
					mMoreLessPopupView.findViewById(R.id.btn_minus).setClickable(true);
					((TextView) mMoreLessPopupView.findViewById(R.id.txtMoreLessCount)).setText(Integer.toString(mCurrentCource.getMoreLess()) + " " + getString(R.string.common_tts_time_min));
				}
			});

			mMoreLessPopupView.findViewById(R.id.BtnOk).setClickable(true);
			mMoreLessPopupView.findViewById(R.id.BtnOk).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View vs) {
					try {
						((TextView) mFullControlView.findViewById(R.id.tv_moreless_time)).setText(Integer.toString(mCurrentCource.getMoreLess()) + " " + getString(R.string.common_tts_time_min));
						pageNow = VIEW_FULL_CONTROL;
						mMoreLessCountPopupWindow.dismiss();
						mMoreLessCountPopupWindow = null;

						// Changing the time clears any delay in the initial state, as the
						// eco-hybrid and dry-level changes also do.
						timeDelayOff();

					} catch (Exception e) {
						DebugLog.e(TAG, "Exception - v.findViewById(R.id.BtnOk) : " + e.toString());

						if (mMoreLessCountPopupWindow != null) {
							pageNow = VIEW_FULL_CONTROL;
							mMoreLessCountPopupWindow.dismiss();
							mMoreLessCountPopupWindow = null;
						}
					}
				}
			});

			mMoreLessPopupView.findViewById(R.id.ButtonCancel).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Restores the value from when the popup opened, undoing every plus and minus
					// press since then.
					mCurrentCource.setMoreLess(moreLess);
					pageNow = VIEW_FULL_CONTROL;
					mMoreLessCountPopupWindow.dismiss();
					mMoreLessCountPopupWindow = null;
				}
			});

			View back = mFullControlView.findViewById(R.id.MainFrame);

			mMoreLessCountPopupWindow.showAtLocation(back, Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * The flag is set before the null checks, so a model without error texts still suppresses
	 * later PRODUCT_ERROR popups until the next ready-off or power-off page. The two texts are
	 * kept for onAttachedWindow of mAlertErrorDlgListener, and confirming that dialog finishes the
	 * activity.
	 */
	private void MakeErrorPopupWindow(int Error) {

		DebugLog.d(TAG, "Error : " + Error);

		mErrorViewStatus = true;

		if (errorNameArray != null) {
			if (mAlertOneBtnErrorDlg != null) {

				mErrMainMsg = DeviceManager.getName(errorNameArray, Error);
				mErrSubMsg = DeviceManager.getName(errorMessageArray, Error);
				mAlertOneBtnErrorDlg.show();
			}
		}
	}

	/**
	 * Closes the option popups so none stays attached while the activity is hidden.
	 */
	@Override
	protected void onStop() {
		DebugLog.i(TAG, "");

		dismissOptionPopupWindow();

		super.onStop();
	}

	/**
	 * Attaches the listener again each time the activity comes to the front.
	 */
	@Override
	protected void onResume() {

		if (mJsonService != null)
			mJsonService.setJsonListener(mJsonServiceListener);

		super.onResume();
	}

	/**
	 * On return from the background the loading page and its timeout are shown and device state is
	 * requested again, so the page is rebuilt from a fresh monitoring result; demo mode keeps its
	 * static page.
	 */
	@Override
	protected void onRestart() {
		DebugLog.e(TAG, "");

		if (mJsonService != null && !mApp.isDemoMode()) {
			SwitchView(VIEW_LODING);
			mJsonService.reqDevState();
		}

		super.onRestart();
	}

	/**
	 * Outside demo mode back finishes the activity from every normal page; while pageNow is
	 * VIEW_FULL_CONTROL_POPUP or still -1 it is ignored, and VIEW_LOGIN uses the default
	 * behaviour.
	 */
	@Override
	public void onBackPressed() {
		DebugLog.d(TAG, "");

		if (mApp.isDemoMode()) {
			finish();
		} else {
			switch (pageNow) {
			case VIEW_LODING:
				finish();
				break;
			case VIEW_READY_OFF:
				finish();
				break;
			case VIEW_POWER_OFF:
				finish();
				break;
			case VIEW_WASHING:
				finish();
				break;
			case VIEW_FULL_CONTROL:
				finish();
				break;
			case VIEW_LOGIN:
				super.onBackPressed();
				break;
			}
		}
	}

	/**
	 * Server return codes as the listeners compare them: four-digit strings matched with equals.
	 */
	public class responseCode {
		public final static String REQUEST_FAIL = "0100";
		public final static String REQUEST_SUCCESS = "0000";
		public final static String NOT_LOGIN = "0102";
		public final static String NO_DEVICE = "0009";
		public final static String NO_DATA = "0010";
		public final static String NO_PERMISSION = "0011";
		public final static String DENY_COMMAND = "0012";
		public final static String ANOTHER_JOB_PROGRESS = "0103";
		public final static String DEVICE_NOT_CONNECT = "0106";
	}

	/**
	 * Maps a return code to a handler message; NOT_LOGIN and NO_DEVICE both lead to the login page
	 * and NO_PERMISSION to the multi-session text. Any other code, success included, is ignored.
	 */
	private void retCdProcess(String returnCode) {

		DebugLog.d(TAG, "retCdProcess : " + returnCode);

		if (returnCode.equals(responseCode.DEVICE_NOT_CONNECT)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.DEVICE_NOT_CONNECT);
		} else if (returnCode.equals(responseCode.ANOTHER_JOB_PROGRESS)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.ANOTHER_JOB_PROGRESS);
		} else if (returnCode.equals(responseCode.NOT_LOGIN) || returnCode.equals(responseCode.NO_DEVICE)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
		} else if (returnCode.equals(responseCode.NO_DATA)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.NO_DATA);
		} else if (returnCode.equals(responseCode.NO_PERMISSION)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.MULTISESSION_FAIL);
		} else if (returnCode.equals(responseCode.DENY_COMMAND)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.COMMAND_DENY);
		}
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	/**
	 * Starts the load chain: rule data first, then device state from its success callback, then
	 * monitoring results. Without an active network only the error dialog is posted and the chain
	 * never starts.
	 */
	private void remoteStart() {
		DebugLog.d(TAG, "");
		if (NetworkUtility.getNetWorkState(getBaseContext()) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) {
			Message msg = mHandler.obtainMessage();
			msg.what = CommonHandleMessage.NETWORK_IS_NOT_ACTIVE;
			mHandler.sendMessage(msg);
		} else {
			reqRuleData();
		}
	}

	/**
	 * Closes the dialogs and detaches their listeners, then drops every pending handler message,
	 * including a monitoring timeout that is still waiting.
	 */
	@Override
	protected void onDestroy() {
		DebugLog.d(TAG, "");
		super.onDestroy();

		if (mAlertOneBtnDialog != null) {
			if (mAlertOneBtnDialog.isShowing())
				mAlertOneBtnDialog.dismiss();
			mAlertOneBtnDialog.setListener(null);
			mAlertOneBtnDialog = null;
		}

		if (mAlertTwoBtnDialog != null) {
			if (mAlertTwoBtnDialog.isShowing())
				mAlertTwoBtnDialog.dismiss();
			mAlertTwoBtnDialog.setListener(null);
			mAlertTwoBtnDialog = null;
		}

		if (mAlertOneBtnErrorDlg != null) {
			if (mAlertOneBtnErrorDlg.isShowing())
				mAlertOneBtnErrorDlg.dismiss();
			mAlertOneBtnErrorDlg.setListener(null);
			mAlertOneBtnErrorDlg = null;
		}

		try {
			mHandler.removeCallbacksAndMessages(null);
		} catch (Exception e) {
			DebugLog.exception(e);
		}
	}

	/**
	 * Shared by every message of the one-button dialog; what confirm does depends on the main
	 * message id that was set last.
	 */
	private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDialogListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {

		@Override
		public void onConfirmListener() {
			mAlertOneBtnDialog.dismiss();

			// These messages end the activity on confirm. The multi-session message redraws from
			// the last monitoring data once there is some, and any other message just closes.
			if (mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_network_error_ment || mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_network_error
					|| mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_diagnosis_try || mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_dont_have_data
					|| mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_progress_on_the_server || mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_washcoach_popup_error_check_state_washing) {
				finish();
			} else if (mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_current_use_another_user
					&& mMonitorResultEntity != null) {
				mHandler.sendEmptyMessage(CommonHandleMessage.RECEIVE_MONITORRING_DATA);
			}
		}

		@Override
		public void onAttachedWindow() {
		}
	};

	/**
	 * Power-off confirmation: only the turn-off text sends reqStartPowerOff, after switching to
	 * loading so the page waits, with the timeout armed, for the next monitoring result.
	 */
	private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDialogListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener() {
		@Override
		public void onConfirmListener() {

			mAlertTwoBtnDialog.dismiss();

			if (mAlertTwoBtnDialog.getAlertMainMsgId() == R.string.txt_turnoff_discription) {

				SwitchView(VIEW_LODING);

				if (mJsonService != null)
					mJsonService.reqStartPowerOff();
				else
					DebugLog.e(TAG, "mJsonService is null !!!!!");
			}
		}

		@Override
		public void onCancelListener() {

			mAlertTwoBtnDialog.dismiss();
		}

		@Override
		public void onAttachedWindow() {
		}
	};

	/**
	 * Product error dialog: confirming always finishes the activity. onAttachedWindow fills the
	 * icon and texts from mErrMainMsg and mErrSubMsg, which MakeErrorPopupWindow sets before
	 * calling show().
	 */
	private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertErrorDlgListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {
		@Override
		public void onConfirmListener() {
			mAlertOneBtnErrorDlg.dismiss();
			finish();
		}

		@Override
		public void onAttachedWindow() {
			mAlertOneBtnErrorDlg.setAlertIcon(R.drawable.popup_error_02);
			mAlertOneBtnErrorDlg.setAlertMsg(mErrMainMsg, mErrSubMsg);
		}
	};

	/**
	 * A null model name leaves all model arrays unset, and MakeErrorPopupWindow then shows
	 * nothing.
	 */
	private void setModelName(String modelName) {

		mModelName = modelName;

		DebugLog.d(TAG, "modelName : " + mModelName);

		if (modelName != null)
			setModelStringArray(mModelName);

	}

	/**
	 * Model-specific display names, indexed by the values the device reports; filled by
	 * setModelStringArray.
	 */
	String[] couseNameArray;
	String[] downloadCouseNameArray;
	String[] ecoHybridNameArray;
	String[] dryLevelNameArray;
	String[] errorNameArray;
	String[] errorMessageArray;

	/**
	 * Each array resource id is chosen by DeviceManager for the given model.
	 */
	private void setModelStringArray(String modelName) {

		DebugLog.i(TAG, "");

		couseNameArray = getResources().getStringArray(DeviceManager.getCourseArray(modelName));
		downloadCouseNameArray = getResources().getStringArray(DeviceManager.getDownloadCourseNameArray(modelName));
		ecoHybridNameArray = getResources().getStringArray(DeviceManager.getEcoHybridArray(modelName));
		dryLevelNameArray = getResources().getStringArray(DeviceManager.getDryLevelArray(modelName));
		errorNameArray = getResources().getStringArray(DeviceManager.getErrorArray(modelName));
		errorMessageArray = getResources().getStringArray(DeviceManager.getErrorMsgArray(modelName));
	}

	/**
	 * Copies the latest monitoring result into mCurrentCource and returns false only when there is
	 * no rule data. States are mapped through DeviceManager for the model before use. The course
	 * template comes from the rule list, and the device's own settings overwrite it only when a
	 * specific course is running or set.
	 */
	private boolean setCurrentCourseInformation() {

		DebugLog.i(TAG, "");

		if (mMainCourseInfoList != null) {

			if (mCurrentCource == null) {
				mCurrentCource = new NextJupiterDryerCourseRuleEntity();
			}

			int courseNo = mMonitorResultEntity.getCourse();

			mCurrentCource.setState(DeviceManager.getStateOfSelectedDevice(mModelName, mMonitorResultEntity.getState()));
			mCurrentCource.setPrevState(DeviceManager.getStateOfSelectedDevice(mModelName, mMonitorResultEntity.getPrevState()));
			mCurrentCource.setProcessState(DeviceManager.getProcessStateOfSelectedDevice(mModelName, mMonitorResultEntity.getProcessState()));
			// Course 0, or a download course in the initial state, takes the model's default
			// course. A normal course (type 0) is looked up by number; any other type keeps the
			// template from the previous result.
			if (courseNo == 0 || (mMonitorResultEntity.getCourseType() == 1 && mCurrentCource.getState() == 1))
				mCurrentCource.setDefaultData(mMainCourseInfoList[mCurrentCource.getDefaultCourseIndex()]);
			else if (mMonitorResultEntity.getCourseType() == 0) {
				//CHECK DRY COURSES

				int size = mMainCourseInfoList.length;
				int index = 0;

				// falls back to the default course when the course number is not in the list
				try {
					// When no course number matches, index ends equal to size and the array access
					// throws, which sends control to the catch branch.
					for (index = 0; index < size; index++) {
						if (courseNo == mMainCourseInfoList[index].getCourseNum()) {
							break;
						}
					}
					mCurrentCource.setDefaultData(mMainCourseInfoList[index]);
				} catch (Exception e) {
					mCurrentCource.setDefaultData(mMainCourseInfoList[mCurrentCource.getDefaultCourseIndex()]);
				}
			}

			// Runs after the new state has been stored, which the download-course branch of
			// getCurrentCourseName relies on.
			mCurrentCource.setCourseName(getCurrentCourseName());
			mCurrentCource.setCourseType(mMonitorResultEntity.getCourseType());
			mCurrentCource.setDownloadCourseNum(mMonitorResultEntity.getDownloadCourse());
			mCurrentCource.setError(mMonitorResultEntity.getError());
			mCurrentCource.setSmartReady(mMonitorResultEntity.isSmartReady());

			// Cleared on every result; the edit popups and timeDelayOff set it again.
			mCurrentCource.setReservationChange(false);

			// The exact opposite of the default-course test above, so device values are copied
			// only when the template came from a lookup or was kept. Example: course 3 of type 0
			// in state 16 copies eco-hybrid, dry level, times and options, while course 0 keeps
			// the template's defaults.
			if (courseNo != 0 && (mCurrentCource.getCourseType() != 1 || mCurrentCource.getState() != 1)) {
				mCurrentCource.setCourseNum(mMonitorResultEntity.getCourse());
				mCurrentCource.setEcoHybrid(mMonitorResultEntity.getEcoHybrid());
				mCurrentCource.setDryLevel(Integer.toString(mMonitorResultEntity.getDryLevel()));
				mCurrentCource.setReserveHour(mMonitorResultEntity.getReserveHour());
				mCurrentCource.setReserveMinute(mMonitorResultEntity.getReserveMin());
				mCurrentCource.setReservation(mMonitorResultEntity.isReservation());
				mCurrentCource.setAllTimeMinute(mMonitorResultEntity.getAllMin());
				mCurrentCource.setAllTimeHour(mMonitorResultEntity.getAllHour());
				mCurrentCource.setRemainMinute(mMonitorResultEntity.getRemainMin());
				mCurrentCource.setRemainHour(mMonitorResultEntity.getRemainHour());
				mCurrentCource.setAntiCrease(mMonitorResultEntity.isAntiCrease());
				mCurrentCource.setDampDryBeep(mMonitorResultEntity.isDampDryBeep());
				mCurrentCource.setHandIron(mMonitorResultEntity.isHandIron());
				mCurrentCource.setSelfCleaning(mMonitorResultEntity.isSelfCleaning());
				mCurrentCource.setMoreLess(mMonitorResultEntity.getRemain());
			}
			return true;
		} else
			return false;
	}

	/**
	 * Needs mEntity from onCreate; any exception, including one from a null mEntity, is only
	 * logged, and the page then stays on loading until the timeout fires.
	 */
	private void reqRuleData() {
		try {
			DebugLog.d(TAG, "reqRuleData()");

			mOpenApiService.reqRuleData(getBaseContext(), mEntity.getSessionId(), mIsLogin.getLoginID(), mApp.getDeviceType(), mEntity.getDeviceId());
		} catch (Exception e) {
			DebugLog.exception(e);
		}
	}

	/**
	 * Uses only the first entity, so the list must hold at least one. Its rule payload is decoded
	 * with Md5Encrypt.base64Decoding and parsed for course elements; true means at least one
	 * course was parsed.
	 */
	private boolean makeCourseInformationArray(List<DmEntity> entityList) {
		DebugLog.i(TAG, "");

		DmEntity reqRuleData = entityList.get(0);
		boolean receviceRuledataSuccess = false;

		if (reqRuleData.getRuleData() != null) {
			String tmp = Md5Encrypt.base64Decoding(reqRuleData.getRuleData());
			mMainCourseInfoList = CourseRuleXmlParser.xmlParsingNextJupiterDryer(tmp, MAIN_COURSE_TAG);

			if (mMainCourseInfoList != null && mMainCourseInfoList.length > 0) {
				DebugLog.d(TAG, "make course rule data : Success");
				receviceRuledataSuccess = true;
			} else {
				DebugLog.d(TAG, "don't have rule data : mMainCourseInfoList is null");
			}

		} else {
			DebugLog.d(TAG, "don't have rule data");
		}

		return receviceRuledataSuccess;
	}

	/**
	 * Follows the same cases as setCurrentCourseInformation: course 0, or a download course in the
	 * initial state, gives the model's default name; another download course is looked up in the
	 * download name array offset by the model's start index; a normal course uses its number in
	 * couseNameArray.
	 */
	private String getCurrentCourseName() {

		DebugLog.d(TAG, "");

		String courseName = null;

		if (mMonitorResultEntity.getCourse() == 0)
			courseName = DeviceManager.getName(couseNameArray, DeviceManager.getDefaultCourseNumber(mModelName));
		else if (mMonitorResultEntity.getCourseType() == 1) {
			if (mCurrentCource.getState() == 1)
				courseName = DeviceManager.getName(couseNameArray, DeviceManager.getDefaultCourseNumber(mModelName));
			else {
				int downloadIndex = mMonitorResultEntity.getDownloadCourse();
				int startIndex = DeviceManager.getDownloadCourseStartIndex(mModelName);
				courseName = DeviceManager.getName(downloadCouseNameArray, downloadIndex, startIndex);
			}
		} else {
			courseName = DeviceManager.getName(couseNameArray, mCurrentCource.getCourseNum()); // Receive Course Info.
		}

		return courseName;
	}

	/**
	 * A row and its divider image are always shown or hidden together.
	 */
	private void FC_SetPopupMenuItemVisibilitySet(int index, int visible) {

		DebugLog.d(TAG, "");
		mFcPopupDataSet[index].getLinearLayout().setVisibility(visible);
		mFcPopupDataSet[index].getImageView().setVisibility(visible);

	}

	/**
	 * Fills the rows for one popup type. For eco-hybrid and dry level the row index equals the
	 * option value, so disabled values are hidden instead of skipped and the checked row index can
	 * be stored directly as the new value. Rows from size up to 26 are hidden at the end.
	 */
	private void FC_SetPopupMenuItem(int popupType) {

		DebugLog.d(TAG, "");
		int index = 0;
		int size = 0;

		switch (popupType) {
		case FC_COURSE_CHANGE:
			size = mMainCourseInfoList.length;
			// Course rows follow mMainCourseInfoList order, so the checked row index selects the
			// course in FC_PopupChange_OK.
			for (index = 0; index < size; index++) {
				mFcPopupDataSet[index].getTextView().setText(DeviceManager.getName(couseNameArray, mMainCourseInfoList[index].getCourseNum()));
				FC_SetPopupMenuItemVisibilitySet(index, View.VISIBLE);
				if (mCurrentCource.getCourseNum() == mMainCourseInfoList[index].getCourseNum()) {
					mFcPopupDataSet[index].getRadioBtn().setChecked(true);
				}
			}
			break;
		case FC_ECO_HYBRID_CHANGE:
			size = mCurrentCource.getEcoHybridEnableOption().length;
			for (index = 0; index < size; index++) {
				if (mCurrentCource.getEcoHybridEnableOption(index)) {
					mFcPopupDataSet[index].getTextView().setText(DeviceManager.getName(ecoHybridNameArray, index));
					FC_SetPopupMenuItemVisibilitySet(index, View.VISIBLE);
					if (mCurrentCource.getEcoHybrid() == index) {
						mFcPopupDataSet[index].getRadioBtn().setChecked(true);
					}
				} else {
					FC_SetPopupMenuItemVisibilitySet(index, View.GONE);
				}
			}
			break;

		case FC_DRY_LEVEL_CHANGE:
			size = mCurrentCource.getDryLevelEnableOption().length;
			for (index = 0; index < size; index++) {
				if (mCurrentCource.getDryLevelEnableOption(index)) {
					mFcPopupDataSet[index].getTextView().setText(DeviceManager.getName(dryLevelNameArray, index));
					FC_SetPopupMenuItemVisibilitySet(index, View.VISIBLE);
					if (mCurrentCource.getDryLevel() == index) {
						mFcPopupDataSet[index].getRadioBtn().setChecked(true);
					}
				} else {
					FC_SetPopupMenuItemVisibilitySet(index, View.GONE);
				}
			}
			break;
		default:
			break;
		}

		// Hides rows left visible by a longer list from an earlier popup.
		for (index = size; index < MAX_FC_POPUP_MENU_ITEM; index++) {
			if (mFcPopupDataSet[index] != null) {
				FC_SetPopupMenuItemVisibilitySet(index, View.GONE);
			}
		}
	}

	/**
	 * Title for the option popup; null for any type other than the three popup types.
	 */
	private String getTitle_FullControlChange_Popup(int popupType) {

		DebugLog.d(TAG, "");
		String retString = null;

		switch (popupType) {
		case FC_COURSE_CHANGE:
			retString = getString(R.string.common_smartaccess_ux_control_select_cycle_title);
			break;
		case FC_ECO_HYBRID_CHANGE:
			retString = getString(R.string.txt_nfc_laundrydiary_ecoHybrid);
			break;
		case FC_DRY_LEVEL_CHANGE:
			retString = getString(R.string.txt_drylevel);
			break;
		default:
			retString = null;
			break;
		}

		return retString;

	}

	/**
	 * Redraws one option on the full-control page and, for course, eco-hybrid and dry level, also
	 * stores select in mCurrentCource. The delay and more/less types ignore select and read the
	 * course instead.
	 */
	private void setFullControlCurrentOptionText(int popupType, int select) {

		DebugLog.d(TAG, "popupType : " + popupType + "select : " + select);
		switch (popupType) {
		case FC_COURSE_CHANGE:

			// A download course outside the initial state keeps its download name and its own
			// course number; select is replaced by that number before it is stored.
			if ((mCurrentCource.getCourseType() == 1) && (mCurrentCource.getState() != 1)) {
				select = mCurrentCource.getDownloadCourseNum();
				int startIndex = DeviceManager.getDownloadCourseStartIndex(mModelName);
				mCurrentCource.setCourseName(DeviceManager.getName(downloadCouseNameArray, select, startIndex));
				((TextView) mFullControlView.findViewById(R.id.selected_course_name)).setText(mCurrentCource.getCourseName());

				select = mCurrentCource.getCourseNum();

			} else {
				((TextView) mFullControlView.findViewById(R.id.selected_course_name)).setText(DeviceManager.getName(couseNameArray, select));
				mCurrentCource.setCourseName(DeviceManager.getName(couseNameArray, select));
			}

			mCurrentCource.setCourseNum(select);

			break;
		case FC_ECO_HYBRID_CHANGE:
			if (ecoHybridNameArray != null) {

				// Course 11 shows entry 0 but still stores the selected value.
				if (mCurrentCource.getCourseNum() == 11)
					((TextView) mFullControlView.findViewById(R.id.tv_dryer_ecohybrid)).setText(DeviceManager.getName(ecoHybridNameArray, 0));
				else
					((TextView) mFullControlView.findViewById(R.id.tv_dryer_ecohybrid)).setText(DeviceManager.getName(ecoHybridNameArray, select));
			}
			mCurrentCource.setEcoHybrid(select);

			break;

		case FC_DRY_LEVEL_CHANGE:
			if (dryLevelNameArray != null)
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_drylevel)).setText(DeviceManager.getName(dryLevelNameArray, select));
			mCurrentCource.setDryLevel(select);

			break;

		case FC_TIME_DELAY_CHNAGE:
			if (mCurrentCource.getReservation())
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_time_delay)).setText(R.string.txt_reservation_setup);
			else
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_time_delay)).setText("-");
			break;

		case FC_MORE_LESS_CHNAGE:
			// Shows '-' when the course has no more/less time or its value is 0.
			if (mCurrentCource.getMoreLessSupportCourse() && mCurrentCource.getMoreLess() > 0)
				((TextView) mFullControlView.findViewById(R.id.tv_moreless_time)).setText(Integer.toString(mCurrentCource.getMoreLess()) + " " + getString(R.string.common_tts_time_min));
			else
				((TextView) mFullControlView.findViewById(R.id.tv_moreless_time)).setText("-");
			break;

		default:
			break;
		}

	}

	/**
	 * Applies the row chosen in the option popup. check 0 means read the checked radio button, and
	 * both row listeners pass 0; when no button is checked the index returned is 26.
	 */
	private void FC_PopupChange_OK(int popupType, int check) {
		DebugLog.d(TAG, "popupType : " + popupType);

		int selectIndex;

		if (check == 0)
			selectIndex = FC_Get_Popup_RadioBtn_Checked(); // Changed value
		else
			selectIndex = check;

		switch (popupType) {

		case FC_COURSE_CHANGE:
			// A course change loads that course's defaults and marks a fresh setup;
			// updateFullControlView(false) then redraws every option without switching between the
			// time and state sections.
			mCurrentCource.setDefaultData(mMainCourseInfoList[selectIndex]);
			mCurrentCource.setInitialBit(true);
			updateFullControlView(false);

			break;

		case FC_ECO_HYBRID_CHANGE:

			// The new value is read from selectIndex, because getEcoHybrid() still holds the old
			// one until setFullControlCurrentOptionText below stores it. In state 1, course 14 with
			// value 2 sets the more/less time to 60 min and with value 3 to 40 min. Course 12
			// always gets 60 min.
			if (mCurrentCource.getState() == 1) {
				if (mCurrentCource.getCourseNum() == 14) {
					if (selectIndex == 2) {
						mCurrentCource.setMoreLess(60);
					} else if (selectIndex == 3) {
						mCurrentCource.setMoreLess(40);
					}
				} else if (mCurrentCource.getCourseNum() == 12) {
					mCurrentCource.setMoreLess(60);
				}
			}

			timeDelayOff();
			setFullControlCurrentOptionText(FC_ECO_HYBRID_CHANGE, selectIndex);
			setFullControlCurrentOptionText(FC_MORE_LESS_CHNAGE, mCurrentCource.getMoreLess());
			break;

		case FC_DRY_LEVEL_CHANGE:

			// Dry level also moves eco-hybrid for some courses: for course 7, levels 1, 3 and 4
			// give eco-hybrid 3, 1 and 2; courses 5 and 6 always get 3. Level 1 turns damp-dry
			// beep off and any other level turns hand iron off.
			if (mCurrentCource.getCourseNum() == 7) {
				if (selectIndex == 1) {
					mCurrentCource.setEcoHybrid(3);
				} else if (selectIndex == 3) {
					mCurrentCource.setEcoHybrid(1);
				} else if (selectIndex == 4) {
					mCurrentCource.setEcoHybrid(2);
				}
			}

			else if (mCurrentCource.getCourseNum() == 6 || mCurrentCource.getCourseNum() == 5) {
				mCurrentCource.setEcoHybrid(3);
			}

			if (selectIndex == 1) {
				mCurrentCource.setDampDryBeep(false);
			}

			if (selectIndex != 1) {
				mCurrentCource.setHandIron(false);
			}

			timeDelayOff();
			setFullControlCurrentOptionText(FC_DRY_LEVEL_CHANGE, selectIndex);
			// Eco-hybrid is redrawn because the lines above may have changed it.
			setFullControlCurrentOptionText(FC_ECO_HYBRID_CHANGE, mCurrentCource.getEcoHybrid());
			break;
		}
	}

	/**
	 * Opens the shared option popup for one type. All radio buttons are cleared first, then
	 * FC_SetPopupMenuItem checks the current value. Nothing happens while a popup is already open,
	 * and popupTypeNum tells the row listeners which value to change.
	 */
	private void makeFullControlChange_Popup(int popupType) {

		DebugLog.d(TAG, "popupType : " + popupType);
		//initial popup radio button
		FC_Popup_RadioBtn_All_Uncheck(FC_POPUP_RADIOBTN_ID_ALL);

		if (mOptionPopupWindow == null) {
			mOptionPopupWindow = new PopupWindow(mOptionPopupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			pageNow = VIEW_FULL_CONTROL_POPUP;

			((TextView) mOptionPopupView.findViewById(R.id.txt_FC_Popup_Title)).setText(getTitle_FullControlChange_Popup(popupType));
			setTextAndFont((TextView) mOptionPopupView.findViewById(R.id.txt_FC_Popup_Title), 0, mTypeface);
			setTextAndFont((TextView) mOptionPopupView.findViewById(R.id.btn_FC_Popup_Cancel), 0, mTypeface);

			FC_SetPopupMenuItem(popupType);
			popupTypeNum = popupType;

			mOptionPopupView.findViewById(R.id.btn_FC_Popup_Cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View vs) {

					// Cancel clears the checks and leaves mCurrentCource unchanged.
					FC_Popup_RadioBtn_All_Uncheck(FC_POPUP_RADIOBTN_ID_ALL);

					if (mOptionPopupWindow != null) {
						mOptionPopupWindow.dismiss();
						mOptionPopupWindow = null;
					}

					pageNow = VIEW_FULL_CONTROL;
				}
			});

			View back = mFullControlView.findViewById(R.id.MainFrame);
			mOptionPopupWindow.showAtLocation(back, Gravity.CENTER, 0, 0);

		}
	}

	/**
	 * Binds the 26 rows of mOptionPopupView once. The four id arrays are parallel, so entry i of
	 * each belongs to row i, and each row layout carries its index as tag for
	 * FC_Popup_Layout_listener.
	 */
	private void Init_FC_PopupDataSet() {

		DebugLog.d(TAG, "");
		int[] textViewID = { R.id.txt_FC_Popup_menu_01, R.id.txt_FC_Popup_menu_02, R.id.txt_FC_Popup_menu_03, R.id.txt_FC_Popup_menu_04, R.id.txt_FC_Popup_menu_05, R.id.txt_FC_Popup_menu_06, R.id.txt_FC_Popup_menu_07, R.id.txt_FC_Popup_menu_08,
				R.id.txt_FC_Popup_menu_09, R.id.txt_FC_Popup_menu_10, R.id.txt_FC_Popup_menu_11, R.id.txt_FC_Popup_menu_12, R.id.txt_FC_Popup_menu_13, R.id.txt_FC_Popup_menu_14, R.id.txt_FC_Popup_menu_15, R.id.txt_FC_Popup_menu_16, R.id.txt_FC_Popup_menu_17,
				R.id.txt_FC_Popup_menu_18, R.id.txt_FC_Popup_menu_19, R.id.txt_FC_Popup_menu_20, R.id.txt_FC_Popup_menu_21, R.id.txt_FC_Popup_menu_22, R.id.txt_FC_Popup_menu_23, R.id.txt_FC_Popup_menu_24, R.id.txt_FC_Popup_menu_25,
				R.id.txt_FC_Popup_menu_26 };

		int[] layOutID = { R.id.RadioButton_01, R.id.RadioButton_02, R.id.RadioButton_03, R.id.RadioButton_04, R.id.RadioButton_05, R.id.RadioButton_06, R.id.RadioButton_07, R.id.RadioButton_08, R.id.RadioButton_09, R.id.RadioButton_10,
				R.id.RadioButton_11, R.id.RadioButton_12, R.id.RadioButton_13, R.id.RadioButton_14, R.id.RadioButton_15, R.id.RadioButton_16, R.id.RadioButton_17, R.id.RadioButton_18, R.id.RadioButton_19, R.id.RadioButton_20, R.id.RadioButton_21,
				R.id.RadioButton_22, R.id.RadioButton_23, R.id.RadioButton_24, R.id.RadioButton_25, R.id.RadioButton_26

		};

		int[] ImageViewID = { R.id.img_list_line_01, R.id.img_list_line_02, R.id.img_list_line_03, R.id.img_list_line_04, R.id.img_list_line_05, R.id.img_list_line_06, R.id.img_list_line_07, R.id.img_list_line_08, R.id.img_list_line_09,
				R.id.img_list_line_10, R.id.img_list_line_11, R.id.img_list_line_12, R.id.img_list_line_13, R.id.img_list_line_14, R.id.img_list_line_15, R.id.img_list_line_16, R.id.img_list_line_17, R.id.img_list_line_18, R.id.img_list_line_19,
				R.id.img_list_line_20, R.id.img_list_line_21, R.id.img_list_line_22, R.id.img_list_line_23, R.id.img_list_line_24, R.id.img_list_line_25, R.id.img_list_line_26

		};

		mFcPopupDataSet = new FC_PopupDataSet[MAX_FC_POPUP_MENU_ITEM];

		for (int i = 0; i < MAX_FC_POPUP_MENU_ITEM; i++) {
			mFcPopupDataSet[i] = new FC_PopupDataSet((RadioButton) mOptionPopupView.findViewById(radioBtnID[i]), (TextView) mOptionPopupView.findViewById(textViewID[i]), (LinearLayout) mOptionPopupView.findViewById(layOutID[i]),
					(ImageView) mOptionPopupView.findViewById(ImageViewID[i]));

			mFcPopupDataSet[i].getRadioBtn().setOnClickListener(FC_Popup_RadioBtn_listener);
			mFcPopupDataSet[i].getLinearLayout().setOnClickListener(FC_Popup_Layout_listener);
			mFcPopupDataSet[i].getLinearLayout().setTag(i);
			setTextAndFont(mFcPopupDataSet[i].getTextView(), 0, mTypefaceLight);
		}
	}

	/**
	 * Returns the first checked row, or 26 (MAX_FC_POPUP_MENU_ITEM) when none is checked.
	 */
	private int FC_Get_Popup_RadioBtn_Checked() {

		DebugLog.d(TAG, "");
		int i = 0;

		for (i = 0; i < MAX_FC_POPUP_MENU_ITEM; i++) {
			if (mFcPopupDataSet[i].getRadioBtn().isChecked()) {
				break;
			}
		}

		return i;
	}

	/**
	 * Checks the button whose id equals layoutID and unchecks all others, so
	 * FC_POPUP_RADIOBTN_ID_ALL unchecks every button as long as no button has that id. An
	 * exception is swallowed, which stops the loop and leaves later rows as they were.
	 */
	private void FC_Popup_RadioBtn_All_Uncheck(int layoutID) {
		DebugLog.d(TAG, "");

		try {
			for (int i = 0; i < MAX_FC_POPUP_MENU_ITEM; i++) {
				if (mFcPopupDataSet[i] != null) {
					if (mFcPopupDataSet[i].getRadioBtn().getId() != layoutID)
						mFcPopupDataSet[i].getRadioBtn().setChecked(false);
					else
						mFcPopupDataSet[i].getRadioBtn().setChecked(true);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Redraws the full-control page from mCurrentCource. With update true it also chooses between
	 * the remaining-time section, for a paused course, and the state section otherwise; false,
	 * used after a course change, keeps the section already shown.
	 */
	private void updateFullControlView(boolean update) {

		DebugLog.i(TAG, "");
		if (update) {
			// paused: show remaining time
			if (mCurrentCource.getState() == 16) {
				mFullControlView.findViewById(R.id.fc_main_time_layout).setVisibility(View.VISIBLE);
				mFullControlView.findViewById(R.id.fc_main_state_layout).setVisibility(View.GONE);
				((TextView) mFullControlView.findViewById(R.id.washing_status_course_name)).setText(mCurrentCource.getCourseName());

				if (mCurrentCource.getReservation())
					showRemainTime(mCurrentCource.getReserveTime());
				else
					showRemainTime(mCurrentCource.getRemainTime());

				((TextView) mFullControlView.findViewById(R.id.txt_Status)).setText(getStatusTextForState());
				((TextView) mFullControlView.findViewById(R.id.courseCompleteTimeText)).setText("-");
			} else {
				mFullControlView.findViewById(R.id.fc_main_time_layout).setVisibility(View.GONE);
				mFullControlView.findViewById(R.id.fc_main_state_layout).setVisibility(View.VISIBLE);
			}
		}

		setFullControlCurrentOptionText(FC_COURSE_CHANGE, mCurrentCource.getCourseNum());
		setFullControlCurrentOptionText(FC_ECO_HYBRID_CHANGE, mCurrentCource.getEcoHybrid());
		setFullControlCurrentOptionText(FC_DRY_LEVEL_CHANGE, mCurrentCource.getDryLevel());
		setFullControlCurrentOptionText(FC_TIME_DELAY_CHNAGE, 0);
		setFullControlCurrentOptionText(FC_MORE_LESS_CHNAGE, 0);

		setFullControlCourseEnDisable();
		setFullControlEcoHybridEnDisable();
		setFullControlDryLevelEnDisable();
		setFullControlTimeDelayEnDisable();
		setFullControlMoreLessEnDisable();

		// Start for a fresh setup or any state other than paused; resume only for a paused course
		// with the initial bit cleared, as MonitorPageSwitch sets it for state 16.
		if (mCurrentCource.getInitialBit() || mCurrentCource.getState() != 16)
			((TextView) mFullControlView.findViewById(R.id.btnLaundryStart)).setText(R.string.common_uxcontrol_start_button);
		else
			((TextView) mFullControlView.findViewById(R.id.btnLaundryStart)).setText(R.string.common_uxcontrol_resume_button);

	}

	/**
	 * The course, eco-hybrid and dry-level rows are switched with setEnabled and shown in black
	 * and rgb(195, 8, 65) when active or grey rgb(166, 166, 166) when not.
	 */
	private void setFullControlCourseEnDisable() {

		DebugLog.i(TAG, "");

		if (mFullControlCourseLayout != null) {
			if (mCurrentCource.getCourseEnable()) {
				((TextView) mFullControlView.findViewById(R.id.couse_text_indicator)).setTextColor(Color.BLACK);
				((TextView) mFullControlView.findViewById(R.id.selected_course_name)).setTextColor(Color.rgb(195, 8, 65));
				mFullControlCourseLayout.setEnabled(true);
			} else {
				((TextView) mFullControlView.findViewById(R.id.couse_text_indicator)).setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.selected_course_name)).setTextColor(Color.rgb(166, 166, 166));
				mFullControlCourseLayout.setEnabled(false);
			}
		}
	}

	private void setFullControlEcoHybridEnDisable() {

		DebugLog.i(TAG, "");
		if (mFullControlEcoHybridLayout != null) {
			if (mCurrentCource.getEcoHybridEnable()) {
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_modifier_ecohybrid)).setTextColor(Color.BLACK);
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_ecohybrid)).setTextColor(Color.rgb(195, 8, 65));
				mFullControlEcoHybridLayout.setEnabled(true);
			} else {
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_modifier_ecohybrid)).setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_ecohybrid)).setTextColor(Color.rgb(166, 166, 166));
				mFullControlEcoHybridLayout.setEnabled(false);
			}
		}
	}

	private void setFullControlDryLevelEnDisable() {

		DebugLog.i(TAG, "");
		if (mFullControlDryLevelLayout != null) {
			if (mCurrentCource.getDryLevelEnable()) {
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_modifier_drylevel)).setTextColor(Color.BLACK);
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_drylevel)).setTextColor(Color.rgb(195, 8, 65));
				mFullControlDryLevelLayout.setEnabled(true);
			} else {
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_modifier_drylevel)).setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_drylevel)).setTextColor(Color.rgb(166, 166, 166));
				mFullControlDryLevelLayout.setEnabled(false);
			}
		}
	}

	/**
	 * The delay and more/less rows are switched with setClickable instead of setEnabled, with
	 * their own active colours or the same grey.
	 */
	private void setFullControlTimeDelayEnDisable() {

		DebugLog.i(TAG, "");
		if (mFullControlTimeDelayLayout != null) {
			if (mCurrentCource.getTimeDelayEnable()) {
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_time_delay_string)).setTextColor(Color.rgb(51, 51, 51));
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_time_delay)).setTextColor(Color.rgb(206, 2, 83));
				mFullControlTimeDelayLayout.setClickable(true);
			} else {
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_time_delay_string)).setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_time_delay)).setTextColor(Color.rgb(166, 166, 166));
				mFullControlTimeDelayLayout.setClickable(false);
			}
		}
	}

	private void setFullControlMoreLessEnDisable() {

		DebugLog.i(TAG, "");
		if (mFullControlMoreLessLayout != null) {
			if (mCurrentCource.getMoreLessEnable()) {
				((TextView) mFullControlView.findViewById(R.id.tv_moreless_modifier)).setTextColor(Color.rgb(51, 51, 51));
				((TextView) mFullControlView.findViewById(R.id.tv_moreless_time)).setTextColor(Color.rgb(206, 2, 83));
				mFullControlMoreLessLayout.setClickable(true);
			} else {
				((TextView) mFullControlView.findViewById(R.id.tv_moreless_modifier)).setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.tv_moreless_time)).setTextColor(Color.rgb(166, 166, 166));
				mFullControlMoreLessLayout.setClickable(false);
			}
		}
	}

	/**
	 * Clears any delay, but only in the initial state; other states keep the device's reservation.
	 * Each option change calls it, so an edited setup starts without an old delay.
	 */
	public void timeDelayOff() {
		if (mCurrentCource.getState() == 1) {
			mCurrentCource.setReserveHour(0);
			mCurrentCource.setReserveMinute(0);
			mCurrentCource.setReservation(false);
			mCurrentCource.setReservationChange(true);
			setFullControlCurrentOptionText(FC_TIME_DELAY_CHNAGE, 0);
			setFullControlTimeDelayEnDisable();
		}
	}

	/**
	 * Dispatches clicks from all pages by view id. Home opens IntroAct without finishing this
	 * activity, and the guide button opens UserGuide with category 2 and position 1.
	 */
	@Override
	public void onClick(View v) {
		DebugLog.i(TAG, "");
		switch (v.getId()) {
		case R.id.btnTitleHome:
			Intent intent3 = new Intent(getBaseContext(), IntroAct.class);
			intent3.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent3);

			break;
		case R.id.btnTitleMissed:
			Intent intent4 = new Intent(getBaseContext(), UserGuide.class);
			intent4.putExtra("userguide_category", 2);
			intent4.putExtra("pos", 1);
			startActivity(intent4);

			break;

		case R.id.layout_course_select:
			makeFullControlChange_Popup(FC_COURSE_CHANGE);
			break;

		case R.id.layout_dryer_ecohybrid:
			makeFullControlChange_Popup(FC_ECO_HYBRID_CHANGE);
			break;

		case R.id.layout_dryer_dryLevel:
			makeFullControlChange_Popup(FC_DRY_LEVEL_CHANGE);
			break;

		case R.id.layout_dryer_time_delay:
			reservationTimeChangePopupWindow();
			break;

		case R.id.layout_dryer_moreless:
			moreLessCountChangePopupWindow();
			break;

		// Power buttons on the status and ready-off pages are blocked in demo mode and during
		// diagnosis; unlike the full-control power button they do not check the network first.
		case R.id.layout_power_off:
		case R.id.remoteAccess_Btn_Power_Off:
			if (!checkDemoMode()) {
				if (!checkDiagState())
					createPowerOffDialog();
			}

			break;

		// Pause needs a real device and an active network; it then shows loading, arming the
		// timeout, until the next monitoring result.
		case R.id.remoteAccess_Btn_Pause:

			if (!checkDemoMode() && checkNetworkActive()) {

				if (mJsonService != null)
					mJsonService.reqPauseOperation();
				else
					DebugLog.e(TAG, "mJsonService is null !!!!!");
				SwitchView(VIEW_LODING);
			}
			break;
		}
	}

	/**
	 * Holds the four views of one option row: radio button, label, row layout and divider.
	 */
	class FC_PopupDataSet {
		private RadioButton radioBtn;
		private TextView txtView;
		private LinearLayout layout;
		private ImageView imgView;

		public FC_PopupDataSet(RadioButton radioButton, TextView textview, LinearLayout linearLayout, ImageView img) {
			radioBtn = radioButton;
			txtView = textview;
			layout = linearLayout;
			imgView = img;
		}

		public RadioButton getRadioBtn() {
			return radioBtn;
		}

		public TextView getTextView() {
			return txtView;
		}

		public LinearLayout getLinearLayout() {
			return layout;
		}

		public ImageView getImageView() {
			return imgView;
		}
	}

	/**
	 * An id of 0 keeps the current text and changes only the font.
	 */
	private void setTextAndFont(TextView tv, int id, Typeface tf) {
		tv.setTypeface(tf);

		if (id != 0) {
			tv.setText(id);
		}
	}

	/**
	 * Walks the view tree depth first; Buttons are TextViews too, so they also get the light font.
	 */
	private void setGlobalFont(ViewGroup root) {
		for (int i = 0; i < root.getChildCount(); i++) {
			View child = root.getChildAt(i);
			if (child instanceof TextView) {
				((TextView) child).setTypeface(mTypefaceLight);
			} else if (child instanceof ViewGroup) {
				setGlobalFont((ViewGroup) child);
			}
		}
	}

	/**
	 * Shows a toast and returns true in demo mode, so callers skip the device command.
	 */
	private boolean checkDemoMode() {
		boolean demoMode = false;
		if (mApp.isDemoMode()) {
			Toast.makeText(this, R.string.txt_available_when_register_the_product_after_purchase, Toast.LENGTH_SHORT).show();
			demoMode = true;
		}
		return demoMode;
	}

	/**
	 * Labels the delay as the number followed by a space and the hour word, with the space and
	 * hour word set to 60 px and grey. Example: for '5' both spans cover index 1 to the end,
	 * leaving only the digit at its normal size and colour.
	 */
	private void changeTextSizeColor(String strTime) {

		DebugLog.i(TAG, "");

		FlexTextView tv = (FlexTextView) mReservationPopupView.findViewById(R.id.txtTime);

		String txt = strTime + " " + getString(R.string.common_tts_time_hour);

		SpannableStringBuilder sps = new SpannableStringBuilder(txt);

		sps.setSpan(new AbsoluteSizeSpan(60), strTime.length(), txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sps.setSpan(new ForegroundColorSpan(Color.rgb(102, 102, 102)), strTime.length(), txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		tv.setText(sps);
	}

	/**
	 * Returns true when the network is usable. With no active network it posts
	 * NETWORK_IS_NOT_ACTIVE and returns false.
	 */
	private boolean checkNetworkActive() {
		if (NetworkUtility.getNetWorkState(getBaseContext()) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) {
			Message msg = mHandler.obtainMessage();
			msg.what = CommonHandleMessage.NETWORK_IS_NOT_ACTIVE;
			mHandler.sendMessage(msg);

			return false;
		}
		return true;
	}

	/**
	 * Returns true and shows the diagnosis dialog when the state is 19; confirming that text
	 * finishes the activity through mAlertOneBtnDialogListener.
	 */
	private boolean checkDiagState() {
		boolean mDiag = false;

		// 19: diagnosis in progress
		if (mCurrentCource.getState() == 19) {
			mDiag = true;
			mAlertOneBtnDialog.setAlertIconId(R.drawable.popup_error_02);
			mAlertOneBtnDialog.setAlertMsgId(R.string.txt_diagnosis_try, 0);
			mAlertOneBtnDialog.show();
		}

		DebugLog.d(TAG, "mDiag : " + mDiag);
		return mDiag;
	}

	/**
	 * Closes whichever of the three option popups is open and nulls it, so the next open builds a
	 * new window.
	 */
	private void dismissOptionPopupWindow() {

		if (mMoreLessCountPopupWindow != null) {
			mMoreLessCountPopupWindow.dismiss();
			mMoreLessCountPopupWindow = null;
		}

		if (mReservationTimePopupWindow != null) {
			mReservationTimePopupWindow.dismiss();
			mReservationTimePopupWindow = null;
		}

		if (mOptionPopupWindow != null) {
			mOptionPopupWindow.dismiss();
			mOptionPopupWindow = null;
		}
	}

	/**
	 * Formats now plus the given hours and minutes as a time of day, following the device's locale
	 * and 12/24-hour setting. Example: at 14:10, 1 hour and 18 minutes gives 15:28.
	 */
	private String getCompleteTime(int hour, int min) {

		long addTime = TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(min);
		int flag = DateUtils.FORMAT_SHOW_TIME;
		return DateUtils.formatDateTime(this, System.currentTimeMillis() + addTime, flag);
	}

}
