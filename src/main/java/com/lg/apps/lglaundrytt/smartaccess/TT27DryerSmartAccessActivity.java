/*
 * Drives a remote-control screen for one connected dryer. It checks login, fetches course rule
 * data through an open-API service, then asks a JSON device service for the device state and puts
 * one of several pre-inflated pages (loading, power off, smart-ready off, running status, full
 * control) into a single main frame. Callbacks from both services only store data and post message
 * codes to one handler, which calls MonitorPageSwitch to rebuild mCurrentCource from the rule
 * tables and pick a page by device state. The full-control page edits mCurrentCource through
 * option popups and sends it back with a start request. Rule data must be loaded before device
 * state is requested, and every switch to the loading page arms a 30-second timeout that ends in a
 * network alert if no page follows.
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
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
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
import com.lg.apps.lglaundrytt.dm.TT27DryerCourseRuleEntity;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lg.apps.lglaundrytt.popup.SimpleOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.SimpleTwoBtnDialog;
import com.lg.apps.lglaundrytt.util.NetworkUtility;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registered as the click listener for title buttons, option rows and power and pause buttons on
 * every page; onClick sorts them by view id, so an id can appear on several pages and still land
 * in the same case.
 */
public class TT27DryerSmartAccessActivity extends WiFiBaseActivity implements OnClickListener {

	private final String TAG = "TT27DryerSmartAccessActivity";

	// to modify main layout.
	private ViewGroup mMainFrame;

	// to support full control
	public ViewGroup mFullControlView;
	/**
	 * Element names passed to the rule XML parser; makeCourseInformationArray decodes the same
	 * rule data once per tag, filling mMainCourseInfoList from MAIN_COURSE_TAG and
	 * mDownlaodCourseInfoList from DOWNLOAD_COURSE_TAG.
	 */
	private static final String DOWNLOAD_COURSE_TAG = "downloadCourse";
	private static final String MAIN_COURSE_TAG = "course";
	/**
	 * Radio button ids of the 26 option popup rows, in row order. Init_FC_PopupDataSet pairs row i
	 * with entry i, and FC_Popup_Layout_listener turns a tapped row's index tag back into its
	 * radio id through this array, so a tap on the row and a tap on its button take the same path.
	 */
	private int[] radioBtnID = { R.id.radiobtn_FC_Popup_01,
			R.id.radiobtn_FC_Popup_02, R.id.radiobtn_FC_Popup_03,
			R.id.radiobtn_FC_Popup_04, R.id.radiobtn_FC_Popup_05,
			R.id.radiobtn_FC_Popup_06, R.id.radiobtn_FC_Popup_07,
			R.id.radiobtn_FC_Popup_08, R.id.radiobtn_FC_Popup_09,
			R.id.radiobtn_FC_Popup_10, R.id.radiobtn_FC_Popup_11,
			R.id.radiobtn_FC_Popup_12, R.id.radiobtn_FC_Popup_13,
			R.id.radiobtn_FC_Popup_14, R.id.radiobtn_FC_Popup_15,
			R.id.radiobtn_FC_Popup_16, R.id.radiobtn_FC_Popup_17,
			R.id.radiobtn_FC_Popup_18, R.id.radiobtn_FC_Popup_19,
			R.id.radiobtn_FC_Popup_20, R.id.radiobtn_FC_Popup_21,
			R.id.radiobtn_FC_Popup_22, R.id.radiobtn_FC_Popup_23,
			R.id.radiobtn_FC_Popup_24, R.id.radiobtn_FC_Popup_25,
			R.id.radiobtn_FC_Popup_26 }; // for radio button

	// for main view otherwise
	private static final int VIEW_LOGIN = 1;
	/**
	 * Page codes shared by SwitchView and pageNow. VIEW_FULL_CONTROL_POPUP is only ever stored in
	 * pageNow while an option popup is open and is never passed to SwitchView; onBackPressed has
	 * no case for it, so Back does nothing while a popup is up.
	 */
	private static final int VIEW_LODING = 2;
	private static final int VIEW_READY_OFF = 3;
	private static final int VIEW_POWER_OFF = 4;
	private static final int VIEW_WASHING = 5;
	private static final int VIEW_FULL_CONTROL = 6;
	private static final int VIEW_FULL_CONTROL_POPUP = 7;

	/**
	 * Status page for drying, finished, standby, error, cooling and wrinkle-care states, and for
	 * pause without smart ready; it is also the only page demo mode shows.
	 */
	public ViewGroup mWashingStatusView;
	private ViewGroup mLoadingView;
	private ViewGroup mSmartReadyOffView;
	private ViewGroup mPowerOffView;

	// layout to be managed
	private View mOptionPopupView;
	private View mMoreLessPopupView;
	private View mLoadItemPopupView;

	/**
	 * Full-screen popup shown before the first remote start when the launching intent reports the
	 * device as not on; MakePreLoginAccessPopupWindows builds a new one on every call.
	 */
	public PopupWindow mPreLoginAccessPopup;

	/**
	 * Each field is non-null only while its popup is on screen. The openers return early while the
	 * field is set, and every close path dismisses and nulls it, so at most one popup of each kind
	 * exists at a time.
	 */
	private PopupWindow mMoreLessCountPopupWindow;
	private PopupWindow mLoadItemPopupWindow;
	private PopupWindow mOptionPopupWindow;

	/**
	 * Holders for the 26 rows of the shared option popup, built once by Init_FC_PopupDataSet;
	 * FC_SetPopupMenuItem relabels the same rows for courses, dry levels, temperatures or time-dry
	 * values.
	 */
	private FC_PopupDataSet[] mFcPopupDataSet;

	/**
	 * Device channel; its monitor data and command results come back through mJsonServiceListener,
	 * which onResume attaches, so no result is delivered before the first onResume.
	 */
	private JsonService mJsonService;
	/**
	 * Loads course rule data; results arrive on mRuleDataListener, registered in onCreate.
	 */
	private OpenApiService mOpenApiService;
	private IsLogin mIsLogin;
	private LaundryApplication mApp;
	/**
	 * Devices from the login session; onCreate takes as mEntity the first entry whose device type
	 * equals the application's, and that entry's model name selects every model string array.
	 */
	private List<DmEntity> mEntityList;
	private DmEntity mEntity;

	// model specific data
	protected String mModelName;
	/**
	 * Model string arrays filled by setModelStringArray. They stay null when no model name is
	 * known, and lookups index them by course number, option index or error code.
	 */
	String[] couseNameArray;
	String[] loadItemArray;
	String[] downloadCouseNameArray;
	String[] dryLevelNameArray;
	String[] tempNameArray;
	String[] timeDryNameArray;
	String[] errorNameArray;
	String[] errorMessageArray;

	// communication data storage
	public MonitorResultEntity mMonitorResultEntity;
	/**
	 * Rule tables parsed from the rule data. onPostSocketConnect requests device state only when
	 * both are non-empty, and setCurrentCourseInformation returns false while the main table is
	 * still null.
	 */
	TT27DryerCourseRuleEntity[] mMainCourseInfoList;
	TT27DryerCourseRuleEntity[] mDownlaodCourseInfoList;
	/**
	 * Working copy of the course on the device. setCurrentCourseInformation rebuilds it from the
	 * latest monitor result on every page decision, the full-control popups then edit it, and its
	 * getUxControlData is what the start request sends.
	 */
	TT27DryerCourseRuleEntity mCurrentCource;

	// for popup data set
	private Typeface mTypeface;
	private Typeface mTypefaceLight;

	final int NO_SELECT_COURSE = 0;
	/**
	 * Popup row that shows the single download course matching the device's download course
	 * number; the course popup lists rows only below MAX_COURSE_IDEX and hides the rest.
	 */
	final int DOWNLOAD_COURSE_IDEX = 14;
	final int MAX_COURSE_IDEX = 15;
	/**
	 * TIME_DRY_COURSE_NUMBER is compared with a course number, TIME_DRY_COURSE_INDEX is a position
	 * in mMainCourseInfoList loaded when a time-dry value is picked, and TIME_DRY_DEFAULT_VALUE is
	 * the popup row checked when the current course is not the time-dry course.
	 */
	final int TIME_DRY_COURSE_NUMBER = 18;
	final int TIME_DRY_COURSE_INDEX = 13;
	final int TIME_DRY_DEFAULT_VALUE = 3;

	// event code for full control popup change
	final int FC_COURSE_CHANGE = 10;
	/**
	 * Popup kinds. While the option popup is open, popupTypeNum holds one of the first four so the
	 * shared row listeners know which setting a pick applies to; the last three are only used to
	 * refresh labels in setFullControlCurrentOptionText.
	 */
	final int FC_DRY_LEVEL_CHANGE = 20;
	final int FC_TEMP_CHANGE = 30;
	final int FC_TIME_DRY_CHANGE = 40;
	final int FC_MORE_LESS_CHNAGE = 50;
	final int FC_LOAD_ITEM_CHNAGE = 60;
	final int FC_WRINKLE_CARE_CHANGE = 70;

	// use 26 cycle course except dulplication with downloadCourse
	protected final int MAX_FC_POPUP_MENU_ITEM = 26;
	/**
	 * Passed as the check argument of FC_PopupChange_OK, where zero means read the checked radio
	 * button instead of using a given index.
	 */
	final int DO_NOT_SHOW = 0;
	/**
	 * Compared with radio button ids in FC_Popup_RadioBtn_All_Uncheck; resource ids generated by
	 * the Android build are large values, so no row matches and every row ends up unchecked.
	 */
	protected final int FC_POPUP_RADIOBTN_ID_ALL = 100;
	private int popupTypeNum = 0;
	/**
	 * Last page shown, read only by onBackPressed; the starting value -1 matches none of its
	 * cases.
	 */
	private int pageNow = -1;

	/**
	 * Option rows of the full-control page, assigned once by setLayoutFullContorl during onCreate;
	 * the enable and visibility helpers check them for null before use.
	 */
	private LinearLayout mFullControlDryLevelLayout = null;
	private LinearLayout mFullControlTempLayout = null;
	private LinearLayout mFullControlTimeDryLayout = null;
	private LinearLayout mFullControlMoreLessLayout = null;
	private LinearLayout mFullControlLoadItemLayout = null;
	private LinearLayout mFullControlWrinkleCareLayout = null;
	private CheckBox mFullControlWrinkleCareCheckbox = null;

	/**
	 * Only one of the two is shown: the single power-off button, or the row with pause.
	 * WasherStartMonitoring and showDemoModeView choose which one.
	 */
	private LinearLayout mWashingStatusPowerOffButtonLayout = null;
	private LinearLayout mWashingStatusPowerOffPauseButtonLayout = null;

	/**
	 * Read from preferences on first focus and then updated by the popup's don't-show-again
	 * checkbox; the popup's OK button saves it under SmartAccessPreLoginViewStatus.
	 */
	boolean mSmartAccessPreLoginViewStatus;
	/**
	 * Set once an error popup has been requested so later PRODUCT_ERROR messages do not show it
	 * again; only the ready-off and power-off pages clear it.
	 */
	boolean mErrorViewStatus;

	/**
	 * @category SHARED_PREFERENCE
	 * @category DIALOG
	 */
	protected SharedPreferences settings = null;
	protected SharedPreferences.Editor editor = null;

	/**
	 * Created once in onCreate. The one- and two-button listeners choose their follow-up from the
	 * dialog's main message id, so the same dialog can carry several meanings.
	 */
	private SimpleOneBtnDialog mAlertOneBtnDialog = null;
	private SimpleTwoBtnDialog mAlertTwoBtnDialog = null;
	private AlertOneBtnDialog mAlertOneBtnErrorDlg = null;

	/**
	 * Filled by MakeErrorPopupWindow just before show and applied by the error dialog listener's
	 * onAttachedWindow, so the dialog shows the texts current at that moment.
	 */
	private String mErrMainMsg = null;
	private String mErrSubMsg = null;

	/**
	 * Set in onCreate and consumed on the first window focus, because the popup is shown anchored
	 * to mMainFrame and needs an attached window for that.
	 */
	private boolean preLoginAccessPopupShow = false;

	/**
	 * @category time management for communication
	 */
	private final int NOT_RECEIVE_MONITORRING_DATA_30SEC = 30000;

	/**
	 * Handles the shared one-button alert; dismisses it first, then acts on the message it was
	 * showing.
	 */
	private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDialogListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {

		@Override
		public void onAttachedWindow() {
		}

		@Override
		public void onConfirmListener() {
			// The dialog still holds its message id after dismiss, which the checks below read.
			mAlertOneBtnDialog.dismiss();

			// These messages end the screen on confirm. The another-user message instead re-runs
			// page selection from the last monitor data, once there is some.
			if (mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_network_error_ment
					|| mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_network_error
					|| mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_diagnosis_try
					|| mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_dont_have_data
					|| mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_progress_on_the_server
					|| mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_washcoach_popup_error_check_state_washing) {
				finish();
			} else if (mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_current_use_another_user
					&& mMonitorResultEntity != null) {
				// Re-posts the monitor message so MonitorPageSwitch rebuilds the page from the
				// data already held; without any monitor data yet the dialog simply closes.
				mHandler.sendEmptyMessage(CommonHandleMessage.RECEIVE_MONITORRING_DATA);
			}
		}
	};

	private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDialogListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener() {

		@Override
		public void onAttachedWindow() {
		}

		@Override
		public void onCancelListener() {
			mAlertTwoBtnDialog.dismiss();
		}

		@Override
		public void onConfirmListener() {
			mAlertTwoBtnDialog.dismiss();

			// Only the power-off confirmation sends a command; any other message just closes.
			if (mAlertTwoBtnDialog.getAlertMainMsgId() == R.string.txt_turnoff_discription) {
				// Showing the loading page first re-arms the 30-second no-reply timeout before the
				// power-off request leaves.
				SwitchView(VIEW_LODING);

				if (mJsonService != null) {
					mJsonService.reqStartPowerOff();
				} else {
					DebugLog.e(TAG, "mJsonService is null !!!!!");
				}
			}
		}
	};

	private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertErrorDlgListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {

		@Override
		public void onAttachedWindow() {
			// Icon and texts are set when the dialog attaches, so it shows the values
			// MakeErrorPopupWindow stored just before show.
			mAlertOneBtnErrorDlg.setAlertIcon(R.drawable.popup_error_02);
			mAlertOneBtnErrorDlg.setAlertMsg(mErrMainMsg, mErrSubMsg);
		}

		@Override
		public void onConfirmListener() {
			mAlertOneBtnErrorDlg.dismiss();
			// Confirming a device error always ends the screen.
			finish();
		}
	};

	// ************************************************
	// 1. Life Cycle
	// ************************************************

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DebugLog.d(TAG, "");
		super.onCreate(savedInstanceState);

		// The default layout supplies MainFrame, into which SwitchView swaps whole pages, plus
		// title views of its own that stay on screen while MainFrame is empty.
		setContentView(R.layout.layout_smartaccess_default_view);
		mMainFrame = (ViewGroup) findViewById(R.id.MainFrame);

		// Fonts load before setLayout because setFontAllViews, called at its end, applies them to
		// every inflated page and popup.
		mTypeface = Typeface.createFromAsset(getAssets(), "LGDisplay.ttf");
		mTypefaceLight = Typeface.createFromAsset(getAssets(), "LGDisplay-Light.ttf");
		setLayout();

		settings = getSharedPreferences("user_setting", MODE_PRIVATE);
		editor = settings.edit();

		// Services are created after all views exist; the device listener is only attached in
		// onResume, which always runs after onCreate.
		mJsonService = new JsonService();
		mOpenApiService = new OpenApiService();

		// add listener for rule..
		mOpenApiService.setDmServiceListener(mRuleDataListener);
		mIsLogin = new IsLogin();
		mApp = (LaundryApplication) getApplicationContext();

		mAlertOneBtnDialog = new SimpleOneBtnDialog(this);
		mAlertOneBtnDialog.setListener(mAlertOneBtnDialogListener);

		mAlertTwoBtnDialog = new SimpleTwoBtnDialog(this);
		mAlertTwoBtnDialog.setListener(mAlertTwoBtnDialogListener);

		mAlertOneBtnErrorDlg = new AlertOneBtnDialog(this);
		mAlertOneBtnErrorDlg.setListener(mAlertErrorDlgListener);

		// Demo mode fills the status page with sample values and makes no service calls; later
		// button presses are blocked by checkDemoMode.
		if (mApp.isDemoMode()) {
			showDemoModeView();
		} else {
			if (mIsLogin.getIsLogin()) {
				mEntityList = mIsLogin.getDmEntity();

				// The first entry whose device type matches wins; when none matches, mEntity stays
				// null and no model arrays are loaded.
				for (DmEntity tmpEntity : mEntityList) {

					if (tmpEntity != null && tmpEntity.getDeviceType().equals(mApp.getDeviceType())) {
						mEntity = tmpEntity;
						setModelName(mEntity.getModelNm());
						break;
					}
				}

				Bundle bundle = getIntent().getExtras();

				// No extras, or isSmartOn true, starts loading at once. A bundle without the key
				// reads as false, so it defers to onWindowFocusChanged, which may show the
				// pre-login popup first.
				if (bundle != null) {
					// Smart Access popup is shown if current device is not turned on from before.
					if (!bundle.getBoolean("isSmartOn")) {
						preLoginAccessPopupShow = true;
					} else {
						SwitchView(VIEW_LODING);
						remoteStart();
					}
				} else {
					SwitchView(VIEW_LODING);
					remoteStart();
				}
			} else {
				// Routed through the handler to SwitchView(VIEW_LOGIN), which logs out, opens the
				// intro screen and finishes.
				mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Runs once per launch: the flag is cleared on both branches so later focus changes do
		// nothing; a saved true preference skips the popup and starts loading directly.
		if (hasFocus && preLoginAccessPopupShow) {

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

	// ************************************************
	// 2. layout for full control (view sequnce dependency)
	// ************************************************

	private void setLayoutFullContorl() {
		// Inflated without a parent so SwitchView can add it to MainFrame later. The layout holds
		// both washer and dryer sections, so washer parts are hidden and dryer parts shown.
		mFullControlView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.layout_smartaccess_full_control, null, false);

		mFullControlView.findViewById(R.id.layout_main_washer).setVisibility(View.GONE);
		mFullControlView.findViewById(R.id.layout_option_washer).setVisibility(View.GONE);
		mFullControlView.findViewById(R.id.layout_main_dryer).setVisibility(View.VISIBLE);
		mFullControlView.findViewById(R.id.layout_option_dryer).setVisibility(View.VISIBLE);

		mFullControlView.findViewById(R.id.btnTitleHome).setOnClickListener(this);
		mFullControlView.findViewById(R.id.btnTitleMissed).setOnClickListener(this);
		mFullControlView.findViewById(R.id.layout_course_select).setOnClickListener(this);

		mFullControlView.findViewById(R.id.txt_pause_state).setSelected(true);

		mFullControlDryLevelLayout = (LinearLayout) mFullControlView.findViewById(R.id.layout_dryer_dryLevel);
		mFullControlDryLevelLayout.setOnClickListener(this);

		mFullControlTempLayout = (LinearLayout) mFullControlView.findViewById(R.id.layout_dryer_temp);
		mFullControlTempLayout.setOnClickListener(this);

		mFullControlTimeDryLayout = (LinearLayout) mFullControlView.findViewById(R.id.layout_dryer_timedry);
		mFullControlTimeDryLayout.setOnClickListener(this);

		mFullControlMoreLessLayout = (LinearLayout) mFullControlView.findViewById(R.id.layout_dryer_moreless);
		mFullControlMoreLessLayout.setOnClickListener(this);

		mFullControlLoadItemLayout = (LinearLayout) mFullControlView.findViewById(R.id.layout_dryer_loaditem);
		mFullControlLoadItemLayout.setOnClickListener(this);

		// Damp-dry, energy-saver and turbo-steam rows are hidden on this page; wrinkle care is the
		// only checkbox offered, and its listener writes straight into mCurrentCource.
		LinearLayout mLayout1 = (LinearLayout) mFullControlView.findViewById(R.id.layout_damp_dry_signal);
		mLayout1.setVisibility(LinearLayout.GONE);

		LinearLayout mLayout2 = (LinearLayout) mFullControlView.findViewById(R.id.layout_energy_saver);
		mLayout2.setVisibility(LinearLayout.GONE);

		LinearLayout mLayout3 = (LinearLayout) mFullControlView.findViewById(R.id.layout_turbo_steam);
		mLayout3.setVisibility(LinearLayout.GONE);

		mFullControlWrinkleCareLayout = (LinearLayout) mFullControlView.findViewById(R.id.layout_wrinkle_care);

		mFullControlWrinkleCareCheckbox = (CheckBox) mFullControlView.findViewById(R.id.ckb_wrinkle_care);
		// The power-off and start buttons use their own listeners rather than the activity's
		// onClick.
		mFullControlWrinkleCareCheckbox.setOnCheckedChangeListener(mFullControlWrinkleCareListener);

		mFullControlView.findViewById(R.id.btn_FC_Power_Off).setOnClickListener(FC_Power_Off_listener);
		mFullControlView.findViewById(R.id.btn_FC_Start_Now).setOnClickListener(FC_Start_Now_listener);

	}

	// ************************************************
	// 3. Initialize Each Views
	// ************************************************

	private void setLayoutPowerOff() {
		mPowerOffView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.layout_smartaccess_off_status_power, null, false);
		((ImageView) mPowerOffView.findViewById(R.id.img_on)).setBackgroundResource(R.drawable.widget_main_img_dryer_na_off);

		mPowerOffView.findViewById(R.id.btnTitleHome).setOnClickListener(this);
		mPowerOffView.findViewById(R.id.btnTitleMissed).setOnClickListener(this);
	}

	private void setLayoutSmartReadOff() {
		mSmartReadyOffView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.layout_smartaccess_power_control, null, false);
		((ImageView) mSmartReadyOffView.findViewById(R.id.img_on)).setBackgroundResource(R.drawable.widget_main_img_dryer_na_on);
		((TextView) mSmartReadyOffView.findViewById(R.id.completeTimeText)).setText(R.string.txt_smartaccess_smart_ready_off_pause);

		mSmartReadyOffView.findViewById(R.id.btnTitleHome).setOnClickListener(this);
		mSmartReadyOffView.findViewById(R.id.btnTitleMissed).setOnClickListener(this);

		mSmartReadyOffView.findViewById(R.id.layout_power_off).setOnClickListener(this);
	}

	/**
	 * Starts with the pause row visible and the single power-off button hidden;
	 * WasherStartMonitoring flips these per state on each update.
	 */
	private void setLayoutWashingStatus() {
		mWashingStatusView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.layout_smartaccess_washing_status, null, false);

		mWashingStatusView.findViewById(R.id.layout_main_washer).setVisibility(View.GONE);
		mWashingStatusView.findViewById(R.id.layout_main_dryer).setVisibility(View.VISIBLE);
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

	// loading view, popup data set
	private void setLayout() {
		DebugLog.d(TAG, "");

		// Order matters: the option popup view must exist before Init_FC_PopupDataSet looks up its
		// rows, and every page must be inflated before titles and fonts are applied to them.
		mLoadingView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.layout_smartaccess_loading, null, false);

		mMoreLessPopupView = View.inflate(this, R.layout.layout_smartaccess_moreless_popup, null);
		mLoadItemPopupView = View.inflate(this, R.layout.layout_smartaccess_loaditem_popup, null);
		mOptionPopupView = View.inflate(this, R.layout.layout_smartaccess_full_control_popup, null);

		setLayoutPowerOff();
		setLayoutSmartReadOff();
		setLayoutWashingStatus();
		setLayoutFullContorl();

		// Popup row holders are built once here and reused for every option popup.
		Init_FC_PopupDataSet();

		setTitleForAllViews();
		setFontAllViews();
	}

	/**
	 * setGlobalFont first gives every TextView in a page the light face; the explicit calls after
	 * it switch chosen titles and digits to the regular face, so swapping the two would lose the
	 * regular face.
	 */
	private void setFontAllViews() {
		DebugLog.d(TAG, "");

		// washing view
		setGlobalFont(mWashingStatusView);

		// Id 0 leaves the text as it is; only the typeface changes.
		setTextAndFont((TextView) mWashingStatusView.findViewById(R.id.txtTitle), 0, mTypeface);
		setTextAndFont((TextView) mWashingStatusView.findViewById(R.id.txtTitleDeviceType), 0, mTypeface);
		setTextAndFont((TextView) mWashingStatusView.findViewById(R.id.text_hour1), 0, mTypeface);
		setTextAndFont((TextView) mWashingStatusView.findViewById(R.id.text_hour2), 0, mTypeface);
		setTextAndFont((TextView) mWashingStatusView.findViewById(R.id.text_hour), 0, mTypeface);
		setTextAndFont((TextView) mWashingStatusView.findViewById(R.id.text_min1), 0, mTypeface);
		setTextAndFont((TextView) mWashingStatusView.findViewById(R.id.text_min2), 0, mTypeface);
		setTextAndFont((TextView) mWashingStatusView.findViewById(R.id.text_min_1), 0, mTypeface);
		setTextAndFont((TextView) mWashingStatusView.findViewById(R.id.couse_name_complete), 0, mTypeface);
		setTextAndFont((TextView) mWashingStatusView.findViewById(R.id.txt_complete_state), 0, mTypeface);
		setTextAndFont((TextView) mWashingStatusView.findViewById(R.id.washing_status_course_name), 0, mTypeface);

		// full control view
		setGlobalFont(mFullControlView);

		setTextAndFont((TextView) mFullControlView.findViewById(R.id.txtTitle), 0, mTypeface);
		setTextAndFont((TextView) mFullControlView.findViewById(R.id.txtTitleDeviceType), 0, mTypeface);
		setTextAndFont((TextView) mFullControlView.findViewById(R.id.text_hour1), 0, mTypeface);
		setTextAndFont((TextView) mFullControlView.findViewById(R.id.text_hour2), 0, mTypeface);
		setTextAndFont((TextView) mFullControlView.findViewById(R.id.text_hour), 0, mTypeface);
		setTextAndFont((TextView) mFullControlView.findViewById(R.id.text_min1), 0, mTypeface);
		setTextAndFont((TextView) mFullControlView.findViewById(R.id.text_min2), 0, mTypeface);
		setTextAndFont((TextView) mFullControlView.findViewById(R.id.text_min_1), 0, mTypeface);
		setTextAndFont((TextView) mFullControlView.findViewById(R.id.txt_pause_state), 0, mTypeface);
		setTextAndFont((TextView) mFullControlView.findViewById(R.id.selected_course_name), 0, mTypeface);
		setTextAndFont((TextView) mFullControlView.findViewById(R.id.washing_status_course_name), 0, mTypeface);

		// smart standby view
		setGlobalFont(mSmartReadyOffView);

		setTextAndFont((TextView) mSmartReadyOffView.findViewById(R.id.txtTitle), 0, mTypeface);
		setTextAndFont((TextView) mSmartReadyOffView.findViewById(R.id.txtTitleDeviceType), 0, mTypeface);
		setTextAndFont((TextView) mSmartReadyOffView.findViewById(R.id.id_txt_power_onoff_us), 0, mTypeface);
		setTextAndFont((TextView) mSmartReadyOffView.findViewById(R.id.id_txt_smartready_onoff_us), 0, mTypeface);

		// power off view
		setGlobalFont(mPowerOffView);

		setTextAndFont((TextView) mPowerOffView.findViewById(R.id.txtTitle), 0, mTypeface);
		setTextAndFont((TextView) mPowerOffView.findViewById(R.id.txtTitleDeviceType), 0, mTypeface);
		setTextAndFont((TextView) mPowerOffView.findViewById(R.id.id_txt_power_onoff_us), 0, mTypeface);
		setTextAndFont((TextView) mPowerOffView.findViewById(R.id.id_txt_smartready_onoff_us), 0, mTypeface);

		// loading view(common view)
		setTextAndFont((TextView) mLoadingView.findViewById(R.id.txtTitle), 0, mTypeface);
		setTextAndFont((TextView) mLoadingView.findViewById(R.id.txtTitleDeviceType), 0, mTypeface);
		setTextAndFont((TextView) mLoadingView.findViewById(R.id.txt_Loading), 0, mTypeface);

		// main frame(common view): to show error popup
		setTextAndFont((TextView) mMainFrame.findViewById(R.id.txtTitle), 0, mTypeface);
		setTextAndFont((TextView) mMainFrame.findViewById(R.id.txtTitleDeviceType), 0, mTypeface);

		// for more less popup
		setTextAndFont((TextView) mMoreLessPopupView.findViewById(R.id.time_delay_title), 0, mTypeface);
		// The course description alone keeps the light face in this popup.
		setTextAndFont((TextView) mMoreLessPopupView.findViewById(R.id.timeDryDiscription), 0, mTypefaceLight);
		setTextAndFont((TextView) mMoreLessPopupView.findViewById(R.id.ButtonCancel), 0, mTypeface);
		setTextAndFont((TextView) mMoreLessPopupView.findViewById(R.id.BtnOk), 0, mTypeface);
		setTextAndFont((TextView) mMoreLessPopupView.findViewById(R.id.txtMoreLessCount), 0, mTypeface);

		// for load item popup
		setTextAndFont((TextView) mLoadItemPopupView.findViewById(R.id.textview_title), 0, mTypeface);
		setTextAndFont((TextView) mLoadItemPopupView.findViewById(R.id.btn_cancel), 0, mTypeface);
		setTextAndFont((TextView) mLoadItemPopupView.findViewById(R.id.btn_ok), 0, mTypeface);
		setTextAndFont((TextView) mLoadItemPopupView.findViewById(R.id.textview_loaditem), 0, mTypeface);

		((TextView) mWashingStatusView.findViewById(R.id.txt_complete_state)).setSelected(true);
	}

	// ************************************************
	// 4. reflect data to each view
	// ************************************************
	private void showDemoModeView() {
		// Fills the status page with fixed sample values and no monitor data: 1 hour 18 minutes
		// remaining, index 2 of each named option array, and one option check shown.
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

		// Same values as the digits above, so the finish time shown is 78 minutes after now.
		String completeTime = getCompleteTime(1, 18);
		((TextView) mWashingStatusView.findViewById(R.id.courseCompleteTimeText)).setText(completeTime);

		// Fixed 200 by 20 pixel progress fill, as there is no course time to scale by.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(200, 20);// W,H
		mWashingStatusView.findViewById(R.id.img_prostart).setLayoutParams(layoutParams);

		((LinearLayout) mWashingStatusView.findViewById(R.id.layout_wash)).setVisibility(View.GONE);
		((LinearLayout) mWashingStatusView.findViewById(R.id.layout_rinse)).setVisibility(View.VISIBLE);

		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier2)).setText(R.string.txt_smartaccess_temp);
		((TextView) mWashingStatusView.findViewById(R.id.txt_temp)).setText(getResources().getStringArray(
				R.array.BIGINBEST_W_WIFI_WW_wtemp)[2]);
		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier3)).setText(R.string.txt_spin);
		((TextView) mWashingStatusView.findViewById(R.id.txt_spin)).setText(getResources().getStringArray(
				R.array.BIGINBEST_W_WIFI_WW_spin)[2]);
		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier4)).setText(R.string.txt_rinse);
		((TextView) mWashingStatusView.findViewById(R.id.txt_rinse)).setText(getResources().getStringArray(
				R.array.BIGINBEST_W_WIFI_WW_rinse)[2]);

		((TextView) mWashingStatusView.findViewById(R.id.check1)).setVisibility(View.VISIBLE);
		((TextView) mWashingStatusView.findViewById(R.id.check1)).setText(R.string.nfc_option_steamWash);
		((LinearLayout) mWashingStatusView.findViewById(R.id.layout_option)).setVisibility(View.VISIBLE);

		// Demo shows the single power-off button, whose press is answered by checkDemoMode with a
		// toast.
		mWashingStatusPowerOffButtonLayout.setVisibility(View.VISIBLE);
		mWashingStatusPowerOffPauseButtonLayout.setVisibility(View.GONE);
	}

	/**
	 * remainTime is in minutes. Example 138: hours 138/60 = 2, so hour1 is hidden and hour2 shows
	 * 2; minutes 138%60 = 18 show as 1 and 8. Under 60 every hour view is hidden, and 600 or more
	 * fills both hour digits. measure(0, 0) is called with unspecified size so the bar width can
	 * be read before layout.
	 */
	public void showRemainTime(int remainTime) {
		DebugLog.d(TAG, "");

		View rootView;

		// Writes into the full-control page when the course allows full control, otherwise into
		// the status page; both layouts carry the same view ids.
		if (mCurrentCource.fullControlIsPossible()) {
			rootView = mFullControlView;
		} else {
			rootView = mWashingStatusView;
		}

		((TextView) rootView.findViewById(R.id.text_hour1)).setVisibility(View.VISIBLE);
		((TextView) rootView.findViewById(R.id.text_hour2)).setVisibility(View.VISIBLE);
		((TextView) rootView.findViewById(R.id.text_hour)).setVisibility(View.VISIBLE);

		// if remain time is less then minute
		if (remainTime / 60 < 1) {
			((TextView) rootView.findViewById(R.id.text_hour1)).setVisibility(View.GONE);
			((TextView) rootView.findViewById(R.id.text_hour2)).setVisibility(View.GONE);
			((TextView) rootView.findViewById(R.id.text_hour)).setVisibility(View.GONE);
		}
		// if remain time is one number
		else if (remainTime / 60 / 10 == 0) {
			((TextView) rootView.findViewById(R.id.text_hour1)).setVisibility(View.GONE);
			((TextView) rootView.findViewById(R.id.text_hour2)).setVisibility(View.VISIBLE);
			((TextView) rootView.findViewById(R.id.text_hour2)).setText(Integer.toString((remainTime / 60) % 10));
		}
		// if remain time is more then double number
		else if (remainTime / 60 >= 10) {
			((TextView) rootView.findViewById(R.id.text_hour1)).setText(Integer.toString((remainTime / 60) / 10));
			((TextView) rootView.findViewById(R.id.text_hour2)).setText(Integer.toString((remainTime / 60) % 10));
		}
		((TextView) rootView.findViewById(R.id.text_min1)).setText(Integer.toString((remainTime % 60) / 10));
		((TextView) rootView.findViewById(R.id.text_min2)).setText(Integer.toString((remainTime % 60) % 10));

		/** It is needed to measure() */
		rootView.measure(0, 0);

		// progressbar 가로,세로
		int width = rootView.findViewById(R.id.img_proremain).getMeasuredWidth();
		int height = rootView.findViewById(R.id.img_proremain).getMeasuredHeight();

		// all = 100.00%
		// start = (all-remain)/all
		// progresslength = state_value/sum_state_value*width

		int progresslength;
		// Fill width is the elapsed share in whole percent times the bar width. Example: allTime
		// 100, remain 25, width 400 gives 75 percent and 300 px. The percent is truncated first,
		// so the fill moves in 1 percent steps.
		int allTime = mCurrentCource.getAllTime();

		try {
			progresslength = 0;
			if (allTime > 0) {
				// An allTime of zero or less leaves the fill at zero width instead of dividing by
				// zero.
				progresslength = ((allTime - remainTime) * 100 / allTime) * width / 100;
			}
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(progresslength, height);// W,H
			rootView.findViewById(R.id.img_prostart).setLayoutParams(layoutParams);
			// State 18, shown with the standby text, hides the whole bar; every other state shows
			// it.
			if (mCurrentCource.getState() == 18) {
				rootView.findViewById(R.id.layout_progressBar).setVisibility(View.GONE);
			} else {
				rootView.findViewById(R.id.layout_progressBar).setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			DebugLog.exception(e);
		}
	}

	/**
	 * What happens on confirm depends on mainMsgId; see mAlertOneBtnDialogListener.
	 */
	private void showAlertDialogOneButton(int resId, int mainMsgId, int subMsgId) {
		if (mAlertOneBtnDialog != null) {
			mAlertOneBtnDialog.setAlertIconId(resId);
			mAlertOneBtnDialog.setAlertMsgId(mainMsgId, subMsgId);
			mAlertOneBtnDialog.show();
		}
	}

	/**
	 * The two-button listener recognises this message id and sends the power-off request on
	 * confirm.
	 */
	private void createPowerOffDialog() {
		DebugLog.d(TAG, "");
		mAlertTwoBtnDialog.setAlertMsgId(R.string.txt_turnoff_discription, 0);
		mAlertTwoBtnDialog.setAlertIconId(R.drawable.popup_error_03);
		mAlertTwoBtnDialog.show();
	}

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
	 * Runs for every monitor message. It rebuilds mCurrentCource and then picks a page from the
	 * device state; without rule data it stops monitoring and shows the no-data alert, whose
	 * confirm ends the screen.
	 */
	private void MonitorPageSwitch() {
		DebugLog.d(TAG, "");

		// False only while mMainCourseInfoList is null.
		if (setCurrentCourseInformation() == false) {
			mJsonService.rejectMonitoring();
			mHandler.sendEmptyMessage(CommonHandleMessage.HANDLER_MSG_NO_HAVE_RULE_DATA);
		} else {
			switch (mCurrentCource.getState()) {
			// Power Off
			case 0:
				SwitchView(VIEW_POWER_OFF);
				break;

			// init state
			case 1:
				// Smart ready on: any open option popup is closed before the page is refreshed
				// from the rebuilt course, and the initial bit makes the main button read Start.
				// Smart ready off shows the ready-off page.
				if (mCurrentCource.isSmartReadyOn()) {
					dismissOptionPopupWindow();
					mCurrentCource.setInitialBit(true);
					updateFullControlView(true);
					SwitchView(VIEW_FULL_CONTROL);
				} else {
					SwitchView(VIEW_READY_OFF);
				}
				break;
			// drying, end, stand by, error, cooling, wrinkle care
			case 9:
			case 10:
			case 18:
			case 21:
			case 35:
			case 38:
			case 39:
				WasherStartMonitoring();
				SwitchView(VIEW_WASHING);
				break;
			// pause
			case 16:

				// Pause with smart ready clears the initial bit so updateFullControlView labels
				// the button Resume; without smart ready the status page shows the paused state.
				if (mCurrentCource.isSmartReadyOn()) {
					mCurrentCource.setInitialBit(false);
					updateFullControlView(true);
					SwitchView(VIEW_FULL_CONTROL);
				} else {
					WasherStartMonitoring();
					SwitchView(VIEW_WASHING);
				}
				break;
			// diagnosis
			case 19:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_diagnosis_try, 0);
				break;
			// Any other state leaves the page unchanged; if that is the loading page, its pending
			// 30-second timeout still fires.
			default:
				break;
			}
		}
	}

	/**
	 * Fills the status page from mCurrentCource: remaining time, finish time, name, status text,
	 * option checks and setting names, then picks which power buttons show.
	 */
	private void WasherStartMonitoring() {
		DebugLog.i(TAG, "");

		mWashingStatusView.findViewById(R.id.CompleteLayout).setVisibility(View.GONE);

		showRemainTime(mCurrentCource.getRemainTime());

		final int stateValue = mCurrentCource.getState();
		// States 16 and 18 show a dash for the finish time; other states show now plus the
		// remaining hours and minutes, for example 0 h 45 min gives the clock time 45 minutes
		// ahead.
		String completeTime = "-";

		// pause or stand by
		if (stateValue == 16 || stateValue == 18) {
			((TextView) mWashingStatusView.findViewById(R.id.courseCompleteTimeText)).setText(completeTime);
		} else {
			completeTime = getCompleteTime(mCurrentCource.getRemainHour(), mCurrentCource.getRemainMinute());
			((TextView) mWashingStatusView.findViewById(R.id.courseCompleteTimeText)).setText(completeTime);
		}

		int Error = mCurrentCource.getError();

		// Posts a message instead of showing the popup here; the handler shows it only for state
		// 21 and only once until mErrorViewStatus is cleared.
		if (Error != 0) {
			Message msg = new Message();
			msg.what = CommonHandleMessage.PRODUCT_ERROR;
			mHandler.sendMessage(msg);
		}

		((TextView) mWashingStatusView.findViewById(R.id.washing_status_course_name)).setText(mCurrentCource.getCourseName());
		((TextView) mWashingStatusView.findViewById(R.id.txt_Status)).setText(getStatusTextForState());

		((TextView) mWashingStatusView.findViewById(R.id.check1)).setVisibility(View.GONE);
		((TextView) mWashingStatusView.findViewById(R.id.check2)).setVisibility(View.GONE);
		((TextView) mWashingStatusView.findViewById(R.id.check3)).setVisibility(View.GONE);

		((LinearLayout) mWashingStatusView.findViewById(R.id.layout_option)).setVisibility(View.GONE);

		// check1
		if (mCurrentCource.getTurboSteam() == true) {
			((TextView) mWashingStatusView.findViewById(R.id.check1)).setVisibility(View.VISIBLE);
			((TextView) mWashingStatusView.findViewById(R.id.check1)).setText(R.string.txt_turbo_steam);
			((LinearLayout) mWashingStatusView.findViewById(R.id.layout_option)).setVisibility(View.VISIBLE);
		}

		// check2
		if (mCurrentCource.getEnergySaver() == true) {
			((TextView) mWashingStatusView.findViewById(R.id.check2)).setVisibility(View.VISIBLE);
			((TextView) mWashingStatusView.findViewById(R.id.check2)).setText(R.string.txt_nfc_laundrydiary_energySaver);
			((LinearLayout) mWashingStatusView.findViewById(R.id.layout_option)).setVisibility(View.VISIBLE);
		}

		// check3
		if (mCurrentCource.getWrinkleCare() == true) {
			((TextView) mWashingStatusView.findViewById(R.id.check3)).setVisibility(View.VISIBLE);
			((TextView) mWashingStatusView.findViewById(R.id.check3)).setText(R.string.txt_wrinkle_care);
			((LinearLayout) mWashingStatusView.findViewById(R.id.layout_option)).setVisibility(View.VISIBLE);
		}

		((TextView) mWashingStatusView.findViewById(R.id.tv_dryer_drylevel)).setText(DeviceManager.getName(dryLevelNameArray,
				mCurrentCource.getDryLevel()));

		((TextView) mWashingStatusView.findViewById(R.id.tv_dryer_temp)).setText(DeviceManager.getName(tempNameArray,
				mCurrentCource.getTemp()));

		// download course
		if (mCurrentCource.getCourseType() == 1) {
			((TextView) mWashingStatusView.findViewById(R.id.tv_dryer_timedry)).setText("-");
		} else {
			((TextView) mWashingStatusView.findViewById(R.id.tv_dryer_timedry)).setText(DeviceManager.getName(timeDryNameArray,
					mCurrentCource.getTimeDry()));
		}

		// Complete or Wrinkle Care State
		if (stateValue == 10 || stateValue == 39) {

			// Finished (10) and wrinkle-care (39) states replace the setting names with the index
			// 0 names and hide every option check set above.
			mWashingStatusView.findViewById(R.id.CompleteLayout).setVisibility(View.VISIBLE);
			if (stateValue == 10) {
				((TextView) mWashingStatusView.findViewById(R.id.txt_complete_state)).setText(R.string.txt_complete);
			} else {
				((TextView) mWashingStatusView.findViewById(R.id.txt_complete_state)).setText(R.string.txt_wrinkle_care);
			}
			((TextView) mWashingStatusView.findViewById(R.id.tv_dryer_drylevel)).setText(DeviceManager.getName(dryLevelNameArray,
					0));

			((TextView) mWashingStatusView.findViewById(R.id.tv_dryer_temp)).setText(DeviceManager.getName(tempNameArray,
					0));

			((TextView) mWashingStatusView.findViewById(R.id.tv_dryer_timedry)).setText(DeviceManager.getName(timeDryNameArray,
					0));

			((TextView) mWashingStatusView.findViewById(R.id.check1)).setVisibility(View.GONE);
			((TextView) mWashingStatusView.findViewById(R.id.check2)).setVisibility(View.GONE);
			((TextView) mWashingStatusView.findViewById(R.id.check3)).setVisibility(View.GONE);

			((LinearLayout) mWashingStatusView.findViewById(R.id.layout_option)).setVisibility(View.GONE);
		}

		// The pause row shows only while smart ready is on and the device is not finished, in
		// wrinkle care or on standby; every other case gets the single power-off button.
		if (mCurrentCource.isSmartReadyOn() && stateValue != 10
				&& stateValue != 39 && stateValue != 18) {
			mWashingStatusPowerOffButtonLayout.setVisibility(View.GONE);
			mWashingStatusPowerOffPauseButtonLayout.setVisibility(View.VISIBLE);
		} else {
			mWashingStatusPowerOffButtonLayout.setVisibility(View.VISIBLE);
			mWashingStatusPowerOffPauseButtonLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the pre-login popup anew on every call; its image follows mModelName, and it is
	 * created focusable so it takes touches and keys.
	 */
	private void MakePreLoginAccessPopupWindows() {
		DebugLog.d(TAG, "");

		View v = View.inflate(this, R.layout.layout_smartaccess_dontshowpopup, null);

		((ImageView) v.findViewById(R.id.smartready_popup_img)).setImageResource(DeviceManager.getSmartReadyPopupImg(mModelName));

		((TextView) v.findViewById(R.id.titleText)).setTypeface(mTypeface);
		((TextView) v.findViewById(R.id.acess_pupup_body_txt)).setTypeface(mTypeface);
		((TextView) v.findViewById(R.id.txtBody)).setTypeface(mTypeface);
		((Button) v.findViewById(R.id.BtnOk)).setTypeface(mTypeface);

		// A popup from an earlier call is closed first so two never stack.
		if (mPreLoginAccessPopup != null) {
			mPreLoginAccessPopup.dismiss();
			mPreLoginAccessPopup = null;
		}

		mPreLoginAccessPopup = new PopupWindow(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

		v.findViewById(R.id.BtnOk).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SwitchView(VIEW_LODING);

				// Writes whatever the checkbox last set; since the popup only appears when the
				// stored value is false, an untouched checkbox writes false again.
				editor.putBoolean("SmartAccessPreLoginViewStatus", mSmartAccessPreLoginViewStatus);
				editor.commit();
				mPreLoginAccessPopup.dismiss();
				remoteStart();
			}
		});

		((CheckBox) v.findViewById(R.id.accessDontshowAgain)).setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked == true) {
					mSmartAccessPreLoginViewStatus = true;
				} else {
					mSmartAccessPreLoginViewStatus = false;
				}
			}
		});
		// Anchored to mMainFrame, which is why this only runs after window focus.
		mPreLoginAccessPopup.showAtLocation(mMainFrame, Gravity.CENTER, 0, 0);
	}

	// ************************************************
	// Msg. reception & Communication
	// ************************************************

	public class CommonHandleMessage {

		/**
		 * Message codes for mHandler. Service callbacks post these codes, so all view work runs on
		 * the handler's thread.
		 */
		public static final int SOCKET_CONNECT_FAIL = 1;
		public static final int DEVICE_NOT_CONNECT = 2;
		public static final int NETWORK_IS_NOT_ACTIVE = 3;
		public static final int NOT_LOGIN = 4;
		public static final int HANDLER_MSG_NO_HAVE_RULE_DATA = 5;
		public static final int RECEIVE_MONITORRING_DATA = 6;
		public static final int NOT_RECEIVE_MONITORRING_DATA = 7;
		public static final int ANOTHER_JOB_PROGRESS = 8;
		public static final int NO_DATA = 9;
		public static final int PRODUCT_ERROR = 10;
		public static final int COMMAND_DENY = 11;
		public static final int POWER_OFF_FAIL = 12;
		public static final int START_COMMAND_FAIL = 13;
		public static final int PAUSE_COMMAND_FAIL = 14;
		public static final int MULTISESSION_FAIL = 15;
		public static final int SHOW_PRE_LOGIN_ACCESS_POPUP = 16;
	}

	/**
	 * Created with the no-argument constructor during activity construction, so it runs on the
	 * main thread's looper. Several failure codes share one network alert, whose confirm ends the
	 * screen.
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
				// Socket, device, timeout, start and pause failures all show the same network
				// alert.
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_network_error_ment, 0);
				break;

			case CommonHandleMessage.NETWORK_IS_NOT_ACTIVE:
				showAlertDialogOneButton(R.drawable.popup_error_02, R.string.txt_network_error, 0);
				break;

			case CommonHandleMessage.NOT_LOGIN:
				SwitchView(VIEW_LOGIN);
				break;

			case CommonHandleMessage.HANDLER_MSG_NO_HAVE_RULE_DATA:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_dont_have_data, 0);
				break;

			case CommonHandleMessage.RECEIVE_MONITORRING_DATA:
				MonitorPageSwitch();
				break;

			case CommonHandleMessage.ANOTHER_JOB_PROGRESS:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_progress_on_the_server, 0);
				break;

			// Only state 21, shown with the error text, opens the error popup, and only while no
			// error popup has been requested since the last ready-off or power-off page.
			case CommonHandleMessage.PRODUCT_ERROR:
				if (!mErrorViewStatus) {
					// error state
					if (mCurrentCource.getState() == 21) {
						MakeErrorPopupWindow(mCurrentCource.getError());
					}
				}
				break;

			case CommonHandleMessage.NO_DATA:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_dont_have_data, 0);
				break;

			case CommonHandleMessage.MULTISESSION_FAIL:
				// Confirming this message re-runs page selection when monitor data exists, instead
				// of ending the screen.
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_current_use_another_user, 0);
				break;

			case CommonHandleMessage.COMMAND_DENY:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_washcoach_popup_error_check_state_washing, 0);
				break;

			case CommonHandleMessage.POWER_OFF_FAIL:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_off_fail, 0);
				break;

			case CommonHandleMessage.SHOW_PRE_LOGIN_ACCESS_POPUP:
				MakePreLoginAccessPopupWindows();
				break;

			}
		}

	};

	/**
	 * Looks up both texts by error code in the model arrays and shows the error dialog, whose
	 * confirm ends the screen.
	 */
	private void MakeErrorPopupWindow(int Error) {

		DebugLog.d(TAG, "Error : " + Error);

		// Set before the null checks, so even a popup that could not be shown is not requested
		// again.
		mErrorViewStatus = true;

		if (errorNameArray != null && mAlertOneBtnErrorDlg != null) {
			mErrMainMsg = DeviceManager.getName(errorNameArray, Error);
			mErrSubMsg = DeviceManager.getName(errorMessageArray, Error);

			mAlertOneBtnErrorDlg.show();
		}
	}

	// ************************************************
	// view switch & monitoring page switch
	// ************************************************

	private void SwitchView(int page) {
		DebugLog.d(TAG, "page : " + page);

		// Clears MainFrame first so each page fully replaces the previous one; VIEW_LOGIN leaves
		// it empty while the intro screen opens.
		mMainFrame.removeAllViews();

		// The no-reply timeout is cancelled on every switch and re-armed only for the loading
		// page, which restarts its 30 seconds; switching to any other page in that window stops
		// the network alert.
		if (page != VIEW_LODING) {
			mHandler.removeMessages(CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA);
		} else {
			mHandler.removeMessages(CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA);
			mHandler.sendEmptyMessageDelayed(CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA, NOT_RECEIVE_MONITORRING_DATA_30SEC);
		}

		switch (page) {
		// login page
		case VIEW_LOGIN:

			// Logs out before opening the intro screen with clear-top and single-top, then
			// finishes.
			mIsLogin.setLogout();

			Intent intent = new Intent(getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

			startActivity(intent);
			finish();

			break;
		// Loading Page
		case VIEW_LODING:

			pageNow = VIEW_LODING;
			mMainFrame.addView(mLoadingView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			break;

		// Ready Off Page
		case VIEW_READY_OFF:

			dismissOptionPopupWindow();
			mErrorViewStatus = false;

			pageNow = VIEW_READY_OFF;
			mMainFrame.addView(mSmartReadyOffView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			// Reads mCurrentCource, so this page needs a successful setCurrentCourseInformation
			// first.
			int Error = mCurrentCource.getError();

			if (Error != 0) {
				Message msg = new Message();
				msg.what = CommonHandleMessage.PRODUCT_ERROR;
				mHandler.sendMessage(msg);
			}
			break;

		// Power OFF Page
		case VIEW_POWER_OFF:

			// A pending power-off confirmation is closed once the device is already off.
			if (mAlertTwoBtnDialog.isShowing()) {
				mAlertTwoBtnDialog.dismiss();
			}

			dismissOptionPopupWindow();
			mErrorViewStatus = false;

			pageNow = VIEW_POWER_OFF;
			mMainFrame.addView(mPowerOffView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			break;

		// Washing Status Page
		case VIEW_WASHING:
			dismissOptionPopupWindow();

			pageNow = VIEW_WASHING;
			mMainFrame.addView(mWashingStatusView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			break;

		// full control page
		case VIEW_FULL_CONTROL:
			// Unlike the other pages, open option popups stay as they are here.
			pageNow = VIEW_FULL_CONTROL;
			mMainFrame.addView(mFullControlView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			break;
		}
	}

	/**
	 * Status text for the current state; states not listed, such as 10 and 39, return null, which
	 * TextView.setText shows as empty.
	 */
	private String getStatusTextForState() {
		DebugLog.i(TAG, "");
		final int state = mCurrentCource.getState();
		String statusText = null;

		switch (state) {
		case 1:
			statusText = getString(R.string.common_smartaccess_ux_control_init_title);
			break;
		case 9:
		case 35:
			statusText = getString(R.string.txt_drying);
			break;
		case 18:
			statusText = getString(R.string.txt_Standby_Smart_Grid);
			break;
		case 21:
			statusText = getString(R.string.txt_error);
			break;
		case 16:
			statusText = getString(R.string.txt_paused);
			break;
		case 38:
			statusText = getString(R.string.txt_cooling);
			break;
		}

		return statusText;
	}

	// ************************************************
	// more less week popup(no reverse)
	// ************************************************

	private void moreLessCountChangePopupWindow() {
		DebugLog.d(TAG, "");

		// Opens only if not already open. moreLess and its weight are copied first so Cancel can
		// restore both, because plus and minus write into mCurrentCource at once.
		if (mMoreLessCountPopupWindow == null) {
			mMoreLessCountPopupWindow = new PopupWindow(mMoreLessPopupView, LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);

			pageNow = VIEW_FULL_CONTROL_POPUP;

			// Example: moreLess 40, weight 0; two presses of plus give 42 and weight 2, and Cancel
			// puts back 40 and 0.
			final int moreLess = mCurrentCource.getMoreLess();
			final int moreLessWeight = mCurrentCource.getMoreLessWeightValue();

			((TextView) mMoreLessPopupView.findViewById(R.id.timeDryDiscription)).setText(mCurrentCource.getCourseName());
			((TextView) mMoreLessPopupView.findViewById(R.id.txtMoreLessCount)).setText(Integer.toString(mCurrentCource
					.getMoreLess()) + " " + getString(R.string.common_tts_time_min));

			// allowed range is 10 to 100 minutes
			if (mCurrentCource.getMoreLess() <= 10) {
				mMoreLessPopupView.findViewById(R.id.btn_minus).setEnabled(false);
				mMoreLessPopupView.findViewById(R.id.btn_minus).setClickable(false);

			} else {
				mMoreLessPopupView.findViewById(R.id.btn_minus).setEnabled(true);
				mMoreLessPopupView.findViewById(R.id.btn_minus).setClickable(true);
			}

			if (mCurrentCource.getMoreLess() >= 100) {
				mMoreLessPopupView.findViewById(R.id.btn_plus).setEnabled(false);
				mMoreLessPopupView.findViewById(R.id.btn_plus).setClickable(false);
			} else {
				mMoreLessPopupView.findViewById(R.id.btn_plus).setEnabled(true);
				mMoreLessPopupView.findViewById(R.id.btn_plus).setClickable(true);
			}

			mMoreLessPopupView.findViewById(R.id.btn_minus).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View vs) {
					// Stops at 10. Plus is re-enabled after any minus press, even one that changed
					// nothing, since the value is then below 100.
					if ((mCurrentCource.getMoreLess() - 1) >= 10) {
						mCurrentCource.setMoreLess(mCurrentCource.getMoreLess() - 1);

						if (mCurrentCource.getMoreLess() <= 10) {
							mMoreLessPopupView.findViewById(R.id.btn_minus).setEnabled(false);
							mMoreLessPopupView.findViewById(R.id.btn_minus).setClickable(false);
						}

						mCurrentCource.setMoreLessWeightValue(mCurrentCource.getMoreLessWeightValue()
								- 1);
					}

					mMoreLessPopupView.findViewById(R.id.btn_plus).setEnabled(true);
					mMoreLessPopupView.findViewById(R.id.btn_plus).setClickable(true);
					((TextView) mMoreLessPopupView.findViewById(R.id.txtMoreLessCount)).setText(Integer.toString(mCurrentCource
							.getMoreLess()) + " " + getString(R.string.common_tts_time_min));

				}
			});

			mMoreLessPopupView.findViewById(R.id.btn_plus).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View vs) {
					// Stops at 100; the weight moves by the same step as the minutes.
					if ((mCurrentCource.getMoreLess() + 1) <= 100) {
						mCurrentCource.setMoreLess(mCurrentCource.getMoreLess() + 1);

						if (mCurrentCource.getMoreLess() >= 100) {
							mMoreLessPopupView.findViewById(R.id.btn_plus).setEnabled(false);
							mMoreLessPopupView.findViewById(R.id.btn_plus).setClickable(false);
						}

						mCurrentCource.setMoreLessWeightValue(mCurrentCource.getMoreLessWeightValue()
								+ 1);

					}

					mMoreLessPopupView.findViewById(R.id.btn_minus).setEnabled(true);
					mMoreLessPopupView.findViewById(R.id.btn_minus).setClickable(true);
					((TextView) mMoreLessPopupView.findViewById(R.id.txtMoreLessCount)).setText(Integer.toString(mCurrentCource
							.getMoreLess()) + " " + getString(R.string.common_tts_time_min));

				}
			});

			// for post processing
			mMoreLessPopupView.findViewById(R.id.BtnOk).setClickable(true);

			// OK keeps the edited values and only refreshes the full-control label; if that
			// throws, the catch still closes the popup.
			mMoreLessPopupView.findViewById(R.id.BtnOk).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View vs) {
					try {
						((TextView) mFullControlView.findViewById(R.id.tv_moreless_time)).setText(Integer.toString(mCurrentCource
								.getMoreLess()) + " " + getString(R.string.common_tts_time_min));
						pageNow = VIEW_FULL_CONTROL;
						mMoreLessCountPopupWindow.dismiss();
						mMoreLessCountPopupWindow = null;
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

			mMoreLessPopupView.findViewById(R.id.ButtonCancel).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Restores the values copied when the popup opened.
					mCurrentCource.setMoreLess(moreLess);
					mCurrentCource.setMoreLessWeightValue(moreLessWeight);
					pageNow = VIEW_FULL_CONTROL;
					mMoreLessCountPopupWindow.dismiss();
					mMoreLessCountPopupWindow = null;
				}
			});

			// MainFrame inside the full-control page is the anchor; the popup is full-size and
			// centred on it.
			View back = mFullControlView.findViewById(R.id.MainFrame);
			mMoreLessCountPopupWindow.showAtLocation(back, Gravity.CENTER, 0, 0);
		}
	}

	// ************************************************
	// load item week popup(no reverse)
	// ************************************************

	private void loadItemChangePopupWindow() {
		DebugLog.d(TAG, "");

		// Opens only if not already open; the load item value indexes loadItemArray directly, so
		// the array needs at least five entries for the values 1 to 4.
		if (mLoadItemPopupWindow == null) {

			mLoadItemPopupWindow = new PopupWindow(mLoadItemPopupView, LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);

			pageNow = VIEW_FULL_CONTROL_POPUP;
			// Copied so Cancel can undo presses, which write into mCurrentCource straight away.
			final int loadItem = mCurrentCource.getLoadItem();

			((TextView) mLoadItemPopupView.findViewById(R.id.textview_loaditem)).setText(loadItemArray[mCurrentCource.getLoadItem()]);

			// allowed range is 1 to 4
			if (mCurrentCource.getLoadItem() <= 1) {
				mLoadItemPopupView.findViewById(R.id.btn_minus).setEnabled(false);
				mLoadItemPopupView.findViewById(R.id.btn_minus).setClickable(false);
			} else {
				mLoadItemPopupView.findViewById(R.id.btn_minus).setEnabled(true);
				mLoadItemPopupView.findViewById(R.id.btn_minus).setClickable(true);
			}
			if (mCurrentCource.getLoadItem() >= 4) {
				mLoadItemPopupView.findViewById(R.id.btn_plus).setEnabled(false);
				mLoadItemPopupView.findViewById(R.id.btn_plus).setClickable(false);
			} else {
				mLoadItemPopupView.findViewById(R.id.btn_plus).setEnabled(true);
				mLoadItemPopupView.findViewById(R.id.btn_plus).setClickable(true);
			}

			mLoadItemPopupView.findViewById(R.id.btn_minus).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View vs) {
					// Stops at 1; plus is re-enabled after any minus press.
					if ((mCurrentCource.getLoadItem() - 1) >= 1) {
						mCurrentCource.setLoadItem(mCurrentCource.getLoadItem() - 1);

						if (mCurrentCource.getLoadItem() <= 1) {
							mLoadItemPopupView.findViewById(R.id.btn_minus).setEnabled(false);
							mLoadItemPopupView.findViewById(R.id.btn_minus).setClickable(false);
						}
					}

					mLoadItemPopupView.findViewById(R.id.btn_plus).setEnabled(true);
					mLoadItemPopupView.findViewById(R.id.btn_plus).setClickable(true);
					((TextView) mLoadItemPopupView.findViewById(R.id.textview_loaditem)).setText(loadItemArray[mCurrentCource
							.getLoadItem()]);
				}
			});

			mLoadItemPopupView.findViewById(R.id.btn_plus).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View vs) {
					if ((mCurrentCource.getLoadItem() + 1) <= 4) {
						mCurrentCource.setLoadItem(mCurrentCource.getLoadItem() + 1);

						if (mCurrentCource.getLoadItem() >= 4) {
							mLoadItemPopupView.findViewById(R.id.btn_plus).setEnabled(false);
							mLoadItemPopupView.findViewById(R.id.btn_plus).setClickable(false);
						}
					}
					mLoadItemPopupView.findViewById(R.id.btn_minus).setEnabled(true);
					mLoadItemPopupView.findViewById(R.id.btn_minus).setClickable(true);
					((TextView) mLoadItemPopupView.findViewById(R.id.textview_loaditem)).setText(loadItemArray[mCurrentCource
							.getLoadItem()]);
				}
			});

			// for post process
			mLoadItemPopupView.findViewById(R.id.btn_ok).setClickable(true);

			mLoadItemPopupView.findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View vs) {
					try {
						((TextView) mFullControlView.findViewById(R.id.tv_loaditem)).setText(loadItemArray[mCurrentCource
								.getLoadItem()]);
						pageNow = VIEW_FULL_CONTROL;
						mLoadItemPopupWindow.dismiss();
						mLoadItemPopupWindow = null;
					} catch (Exception e) {
						DebugLog.e(TAG, "Exception - v.findViewById(R.id.BtnOk) : " + e.toString());
						if (mLoadItemPopupWindow != null) {
							pageNow = VIEW_FULL_CONTROL;
							mLoadItemPopupWindow.dismiss();
							mLoadItemPopupWindow = null;
						}
					}

				}
			});

			mLoadItemPopupView.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Restores the value copied when the popup opened.
					mCurrentCource.setLoadItem(loadItem);
					pageNow = VIEW_FULL_CONTROL;
					mLoadItemPopupWindow.dismiss();
					mLoadItemPopupWindow = null;
				}
			});
			View back = mFullControlView.findViewById(R.id.MainFrame);
			mLoadItemPopupWindow.showAtLocation(back, Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * Closes whichever option popups are open and nulls their fields so the openers can build them
	 * again; called on page changes and in onStop.
	 */
	private void dismissOptionPopupWindow() {
		if (mMoreLessCountPopupWindow != null) {
			mMoreLessCountPopupWindow.dismiss();
			mMoreLessCountPopupWindow = null;
		}

		if (mLoadItemPopupWindow != null) {
			mLoadItemPopupWindow.dismiss();
			mLoadItemPopupWindow = null;
		}

		if (mOptionPopupWindow != null) {
			mOptionPopupWindow.dismiss();
			mOptionPopupWindow = null;
		}
	}

	// ************************************************
	// 7. utilities
	// ************************************************

	class FC_PopupDataSet {
		/**
		 * One popup row: radio button, label, the row layout that is the click target and carries
		 * its index as a tag, and the divider line hidden along with it.
		 */
		private RadioButton radioBtn;
		private TextView txtView;
		private LinearLayout layout;
		private ImageView imgView;

		public FC_PopupDataSet(RadioButton radioButton, TextView textview,
				LinearLayout linearLayout, ImageView img) {
			this.radioBtn = radioButton;
			this.txtView = textview;
			this.layout = linearLayout;
			this.imgView = img;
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
	 * Row and divider are shown or hidden together so hidden rows leave no stray lines.
	 */
	private void FC_SetPopupMenuItemVisibilitySet(int index, int visible) {
		DebugLog.d(TAG, "");
		mFcPopupDataSet[index].getLinearLayout().setVisibility(visible);
		mFcPopupDataSet[index].getImageView().setVisibility(visible);
	}

	/**
	 * Relabels and shows the rows for one popup kind and checks the current value; afterwards
	 * every row from size up to 26 is hidden. All rows were unchecked just before this runs, so
	 * only matches end up checked.
	 */
	private void FC_SetPopupMenuItem(int popupType) {
		DebugLog.d(TAG, "");
		int i;
		int size = 0;

		switch (popupType) {

		case FC_COURSE_CHANGE:

			// Main course i goes into row i, which is the index FC_PopupChange_OK later uses to
			// pick mMainCourseInfoList; the row is checked only when its course number matches and
			// the current course is a main course.
			size = mMainCourseInfoList.length;

			for (i = 0; i < size; i++) {
				mFcPopupDataSet[i]
						.getTextView()
						.setText(
								DeviceManager.getName(couseNameArray,
										mMainCourseInfoList[i].getCourseNum()));

				FC_SetPopupMenuItemVisibilitySet(i, View.VISIBLE);

				// main course type
				if (mCurrentCource.getCourseNum() == mMainCourseInfoList[i]
						.getCourseNum()
						&& mCurrentCource.getCourseType() == 0) {
					mFcPopupDataSet[i].getRadioBtn().setChecked(true);
				}
			}

			// Only the first download entry whose number matches the current download course fills
			// row DOWNLOAD_COURSE_IDEX, labelled by that entry's position; it is checked only when
			// the current course is a download course.
			size = mDownlaodCourseInfoList.length;

			for (i = 0; i < size; i++) {

				if (mCurrentCource.getDownloadCourseNum() == mDownlaodCourseInfoList[i]
						.getDownloadCourseNum()) {

					mFcPopupDataSet[DOWNLOAD_COURSE_IDEX].getTextView()
							.setText(
									DeviceManager.getName(
											downloadCouseNameArray, i));

					FC_SetPopupMenuItemVisibilitySet(DOWNLOAD_COURSE_IDEX,
							View.VISIBLE);

					// download course type
					if (mCurrentCource.getCourseType() == 1) {
						mFcPopupDataSet[DOWNLOAD_COURSE_IDEX].getRadioBtn()
								.setChecked(true);
					}

					break;
				}
			}

			// Rows from MAX_COURSE_IDEX up are then hidden by the loop at the end.
			size = MAX_COURSE_IDEX;
			break;

		case FC_DRY_LEVEL_CHANGE:

			// One row per dry-level option: enabled options are labelled and shown, disabled ones
			// hidden, and the row equal to the current dry level is checked.
			size = mCurrentCource.getDryLevelEnableOption().length;

			for (i = 0; i < size; i++) {
				if (mCurrentCource.getDryLevelEnableOption(i) == true) {
					mFcPopupDataSet[i].getTextView().setText(
							DeviceManager.getName(dryLevelNameArray, i));

					FC_SetPopupMenuItemVisibilitySet(i, View.VISIBLE);

					if (mCurrentCource.getDryLevel() == i) {
						mFcPopupDataSet[i].getRadioBtn().setChecked(true);
					}

				} else {
					FC_SetPopupMenuItemVisibilitySet(i, View.GONE);
				}
			}
			break;

		case FC_TEMP_CHANGE:

			size = mCurrentCource.getTempEnableOption().length;

			for (i = 0; i < size; i++) {
				if (mCurrentCource.getTempEnableOption(i) == true) {
					mFcPopupDataSet[i].getTextView().setText(
							DeviceManager.getName(tempNameArray, i));

					FC_SetPopupMenuItemVisibilitySet(i, View.VISIBLE);

					if (mCurrentCource.getTemp() == i) {
						mFcPopupDataSet[i].getRadioBtn().setChecked(true);
					}

				} else {
					FC_SetPopupMenuItemVisibilitySet(i, View.GONE);
				}
			}

			break;

		case FC_TIME_DRY_CHANGE:

			size = mCurrentCource.getTimeDryEnableOption().length;

			for (i = 0; i < size; i++) {
				if (mCurrentCource.getTimeDryEnableOption(i) == true) {
					mFcPopupDataSet[i].getTextView().setText(
							DeviceManager.getName(timeDryNameArray, i));

					FC_SetPopupMenuItemVisibilitySet(i, View.VISIBLE);

					// The time-dry course checks its current value; any other course checks row
					// TIME_DRY_DEFAULT_VALUE, set each time an enabled row is met.
					if (mCurrentCource.getCourseNum() == TIME_DRY_COURSE_NUMBER
							&& mCurrentCource.getCourseType() == 0) {

						if (mCurrentCource.getTimeDry() == i) {
							mFcPopupDataSet[i].getRadioBtn().setChecked(true);
						}
					} else {
						mFcPopupDataSet[TIME_DRY_DEFAULT_VALUE].getRadioBtn()
								.setChecked(true);
					}
				} else {
					FC_SetPopupMenuItemVisibilitySet(i, View.GONE);
				}
			}

			break;

		}

		// Skips null holders; all 26 are built in onCreate.
		for (i = size; i < MAX_FC_POPUP_MENU_ITEM; i++) {
			if (mFcPopupDataSet[i] != null) {
				FC_SetPopupMenuItemVisibilitySet(i, View.GONE);
			}
		}
	}

	/**
	 * Popup title for the first four kinds; any other kind returns null.
	 */
	private String getTitle_FullControlChange_Popup(int popupType) {
		DebugLog.d(TAG, "");
		String retString = null;

		switch (popupType) {
		case FC_COURSE_CHANGE:
			retString = getString(R.string.common_smartaccess_ux_control_select_cycle_title);
			break;
		case FC_DRY_LEVEL_CHANGE:
			retString = getString(R.string.txt_drylevel);
			break;
		case FC_TEMP_CHANGE:
			retString = getString(R.string.txt_smartaccess_temp);
			break;
		case FC_TIME_DRY_CHANGE:
			retString = getString(R.string.txt_timedry);
			break;
		}

		return retString;
	}

	/**
	 * Refreshes one full-control label and, for the first four kinds, stores the value in
	 * mCurrentCource too; updateFullControlView calls it for every kind with the current values.
	 */
	private void setFullControlCurrentOptionText(int popupType, int select) {
		DebugLog.d(TAG, "popupType : " + popupType + "select : " + select);

		int defaultIndex;
		switch (popupType) {
		case FC_COURSE_CHANGE: {

			// download course type
			if (mCurrentCource.getCourseType() == 1) {
				// A download course is named by its download number, with the model's default
				// download course number passed as the third argument; select is then put back to
				// the current course number so setCourseNum below leaves it unchanged.
				select = mCurrentCource.getDownloadCourseNum();
				defaultIndex = DeviceManager
						.getDefaultDownloadCourseNumber(mModelName);

				((TextView) mFullControlView
						.findViewById(R.id.selected_course_name)).setText(DeviceManager.getName(downloadCouseNameArray,
						select, defaultIndex));

				mCurrentCource.setCourseName(DeviceManager.getName(downloadCouseNameArray,
						select, defaultIndex));
				// Example: download number 3 labels the row from downloadCouseNameArray for 3, and
				// the main course number stays as it was.
				select = mCurrentCource.getCourseNum();
			} else {

				((TextView) mFullControlView.findViewById(R.id.selected_course_name))
						.setText(DeviceManager.getName(couseNameArray, select));

				mCurrentCource.setCourseName(DeviceManager.getName(couseNameArray,
						select));
			}

			mCurrentCource.setCourseNum(select);
			break;
		}

		case FC_DRY_LEVEL_CHANGE:
			if (dryLevelNameArray != null) {
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_drylevel))
						.setText(DeviceManager.getName(dryLevelNameArray, select));
            }
			mCurrentCource.setDryLevel(select);
			break;

		case FC_TEMP_CHANGE:
			if (tempNameArray != null) {
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_temp))
						.setText(DeviceManager.getName(tempNameArray, select));
            }
			mCurrentCource.setTemp(select);
			break;

		case FC_TIME_DRY_CHANGE:
			if (timeDryNameArray != null) {
				// The chosen value is shown only for the time-dry main course; other courses show
				// the index 0 name, yet the value passed in is still stored below.
				if (mCurrentCource.getCourseNum() == TIME_DRY_COURSE_NUMBER
						&& mCurrentCource.getCourseType() != 1) {
					((TextView) mFullControlView.findViewById(R.id.tv_dryer_timedry))
							.setText(DeviceManager.getName(timeDryNameArray, select));
				} else { // Time Dry Default Value
					((TextView) mFullControlView.findViewById(R.id.tv_dryer_timedry))
							.setText(DeviceManager.getName(timeDryNameArray,
									0));
				}
            }
			mCurrentCource.setTimeDry(select);
			break;

		case FC_MORE_LESS_CHNAGE:
			// Shows minutes only when the value is above zero and the course allows the setting;
			// otherwise a dash.
			if (mCurrentCource.getMoreLess() > 0
					&& mCurrentCource.getMoreLessEnable()) {
				((TextView) mFullControlView.findViewById(R.id.tv_moreless_time))
						.setText(Integer.toString(mCurrentCource.getMoreLess())
								+ " " + getString(R.string.common_tts_time_min));
			} else {
				((TextView) mFullControlView.findViewById(R.id.tv_moreless_time))
						.setText("-");
			}

			break;

		case FC_LOAD_ITEM_CHNAGE:
			((TextView) mFullControlView.findViewById(R.id.tv_loaditem)).setText(loadItemArray[mCurrentCource.getLoadItem()]);
			break;
		case FC_WRINKLE_CARE_CHANGE:
			mFullControlWrinkleCareCheckbox.setChecked(mCurrentCource.getWrinkleCare());
			break;
		}
	}

	/**
	 * Applies a popup pick. A check of 0 reads the checked row; since both row listeners pass
	 * DO_NOT_SHOW, they always use the row they have just checked. With no row checked the index
	 * is 26.
	 */
	private void FC_PopupChange_OK(int popupType, int check) {
		DebugLog.d(TAG, "popupType : " + popupType);

		int selectIndex;

		// FC_Get_Popup_RadioBtn_Checked returns the first checked row, or MAX_FC_POPUP_MENU_ITEM
		// when none is.
		if (check == 0) {
			selectIndex = FC_Get_Popup_RadioBtn_Checked();
		} else {
			selectIndex = check;
		}

		switch (popupType) {
		case FC_COURSE_CHANGE:
			// Row DOWNLOAD_COURSE_IDEX loads the download entry matching the monitor's download
			// course number; any other row loads the main course at that index and keeps the
			// monitor's download course number.
			if (selectIndex == DOWNLOAD_COURSE_IDEX) {

				for (int index = 0; index < mDownlaodCourseInfoList.length; index++) {
					if (mMonitorResultEntity.getDownloadCourse() == mDownlaodCourseInfoList[index]
							.getDownloadCourseNum()) {
						mCurrentCource.setDefaultData(mDownlaodCourseInfoList[index]);
						break;
					}
				}
			} else {
				mCurrentCource.setDefaultData(mMainCourseInfoList[selectIndex]);
				mCurrentCource.setDownloadCourseNum(mMonitorResultEntity
						.getDownloadCourse());
			}
			// for energysaver default on
			if (mCurrentCource.getCourseNum() == DeviceManager.getDefaultCourseNumber(mModelName)) {
				// Picking the model's default course resets energy saver to the product default.
				mCurrentCource
						.setEnergySaver(mCurrentCource.getEnergySaverProductDefaulValue());
			}
			mCurrentCource.setInitialBit(true);
			updateFullControlView(false);
			break;
		case FC_DRY_LEVEL_CHANGE:
			mCurrentCource.setInitialBit(true);
			setFullControlCurrentOptionText(FC_DRY_LEVEL_CHANGE, selectIndex);
			break;

		case FC_TEMP_CHANGE:
			mCurrentCource.setTemp(selectIndex);
			setFullControlCurrentOptionText(FC_TEMP_CHANGE, selectIndex);
			break;

		case FC_TIME_DRY_CHANGE:
			// A time-dry pick switches to the main course at TIME_DRY_COURSE_INDEX, then sets the
			// time-dry value and derives moreLess from the time-dry name array at that index.
			mCurrentCource.setDefaultData(mMainCourseInfoList[TIME_DRY_COURSE_INDEX]);
			mCurrentCource.setDownloadCourseNum(mMonitorResultEntity
					.getDownloadCourse());
			mCurrentCource.setTimeDry(selectIndex);
			mCurrentCource.setMoreLess(timeDryNameArray, selectIndex);
			mCurrentCource.setInitialBit(true);
			updateFullControlView(false);
			break;
		}
	}

	/**
	 * Opens the shared option popup for one kind unless one is already open, and records the kind
	 * in popupTypeNum for the row listeners.
	 */
	private void makeFullControlChange_Popup(int popupType) {
		DebugLog.d(TAG, "popupType : " + popupType);
		// Unchecks every row even when the popup is already open and the build below is skipped.
		FC_Popup_RadioBtn_All_Uncheck(FC_POPUP_RADIOBTN_ID_ALL);

		// The rows have no OK button: a tap on a row or radio applies and closes, while Cancel
		// only unchecks and closes.
		if (mOptionPopupWindow == null) {
			mOptionPopupWindow = new PopupWindow(mOptionPopupView,
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);

			((TextView) mOptionPopupView.findViewById(R.id.txt_FC_Popup_Title))
					.setText(getTitle_FullControlChange_Popup(popupType));

			pageNow = VIEW_FULL_CONTROL_POPUP;

			setTextAndFont(
					(TextView) mOptionPopupView
							.findViewById(R.id.txt_FC_Popup_Title), 0,
					mTypeface);

			setTextAndFont(
					(TextView) mOptionPopupView
							.findViewById(R.id.btn_FC_Popup_Cancel), 0,
					mTypeface);

			FC_SetPopupMenuItem(popupType);
			// Read later by the row listeners to know which setting the pick applies to.
			popupTypeNum = popupType;

			mOptionPopupView.findViewById(R.id.btn_FC_Popup_Cancel)
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View vs) {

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
	 * The three id arrays below and radioBtnID must each list 26 ids in row order; row i gets
	 * element i of each.
	 */
	private void Init_FC_PopupDataSet() {
		DebugLog.d(TAG, "");
		int[] textViewID = { R.id.txt_FC_Popup_menu_01,
				R.id.txt_FC_Popup_menu_02, R.id.txt_FC_Popup_menu_03,
				R.id.txt_FC_Popup_menu_04, R.id.txt_FC_Popup_menu_05,
				R.id.txt_FC_Popup_menu_06, R.id.txt_FC_Popup_menu_07,
				R.id.txt_FC_Popup_menu_08, R.id.txt_FC_Popup_menu_09,
				R.id.txt_FC_Popup_menu_10, R.id.txt_FC_Popup_menu_11,
				R.id.txt_FC_Popup_menu_12, R.id.txt_FC_Popup_menu_13,
				R.id.txt_FC_Popup_menu_14, R.id.txt_FC_Popup_menu_15,
				R.id.txt_FC_Popup_menu_16, R.id.txt_FC_Popup_menu_17,
				R.id.txt_FC_Popup_menu_18, R.id.txt_FC_Popup_menu_19,
				R.id.txt_FC_Popup_menu_20, R.id.txt_FC_Popup_menu_21,
				R.id.txt_FC_Popup_menu_22, R.id.txt_FC_Popup_menu_23,
				R.id.txt_FC_Popup_menu_24, R.id.txt_FC_Popup_menu_25,
				R.id.txt_FC_Popup_menu_26 }; // for menu 01-26

		int[] layOutID = { R.id.RadioButton_01, R.id.RadioButton_02,
				R.id.RadioButton_03, R.id.RadioButton_04, R.id.RadioButton_05,
				R.id.RadioButton_06, R.id.RadioButton_07, R.id.RadioButton_08,
				R.id.RadioButton_09, R.id.RadioButton_10, R.id.RadioButton_11,
				R.id.RadioButton_12, R.id.RadioButton_13, R.id.RadioButton_14,
				R.id.RadioButton_15, R.id.RadioButton_16, R.id.RadioButton_17,
				R.id.RadioButton_18, R.id.RadioButton_19, R.id.RadioButton_20,
				R.id.RadioButton_21, R.id.RadioButton_22, R.id.RadioButton_23,
				R.id.RadioButton_24, R.id.RadioButton_25, R.id.RadioButton_26 }; // for
																					// radio
																					// button
																					// 01-26

		int[] ImageViewID = { R.id.img_list_line_01, R.id.img_list_line_02,
				R.id.img_list_line_03, R.id.img_list_line_04,
				R.id.img_list_line_05, R.id.img_list_line_06,
				R.id.img_list_line_07, R.id.img_list_line_08,
				R.id.img_list_line_09, R.id.img_list_line_10,
				R.id.img_list_line_11, R.id.img_list_line_12,
				R.id.img_list_line_13, R.id.img_list_line_14,
				R.id.img_list_line_15, R.id.img_list_line_16,
				R.id.img_list_line_17, R.id.img_list_line_18,
				R.id.img_list_line_19, R.id.img_list_line_20,
				R.id.img_list_line_21, R.id.img_list_line_22,
				R.id.img_list_line_23, R.id.img_list_line_24,
				R.id.img_list_line_25, R.id.img_list_line_26 }; // for image
																// view 01-26
		mFcPopupDataSet = new FC_PopupDataSet[26];

		// Both the radio and the row layout get listeners, so either can be tapped; the row's tag
		// is its index, which FC_Popup_Layout_listener maps back to a radio id.
		for (int index = 0; index < MAX_FC_POPUP_MENU_ITEM; index++) {
			mFcPopupDataSet[index] = new FC_PopupDataSet(
					(RadioButton) mOptionPopupView
							.findViewById(radioBtnID[index]),
					(TextView) mOptionPopupView.findViewById(textViewID[index]),
					(LinearLayout) mOptionPopupView.findViewById(layOutID[index]),

					(ImageView) mOptionPopupView.findViewById(ImageViewID[index]));

			mFcPopupDataSet[index].getRadioBtn().setOnClickListener(FC_Popup_RadioBtn_listener);
			mFcPopupDataSet[index].getLinearLayout().setOnClickListener(FC_Popup_Layout_listener);
			// Row labels use the light face; the popup title and cancel button get the regular
			// face when the popup opens.
			mFcPopupDataSet[index].getLinearLayout().setTag(index);
			setTextAndFont(mFcPopupDataSet[index].getTextView(), 0, mTypefaceLight);
		}
	}

	/**
	 * Returns the index of the first checked row, or 26 when no row is checked.
	 */
	private int FC_Get_Popup_RadioBtn_Checked() {
		int index;
		DebugLog.d(TAG, "");

		for (index = 0; index < MAX_FC_POPUP_MENU_ITEM; index++) {
			if (mFcPopupDataSet[index].getRadioBtn().isChecked() == true) {
				break;
			}
		}
		return index;
	}

	/**
	 * Checks the radio whose id equals layoutID and unchecks all others, keeping single selection
	 * across the rows by hand; any exception is swallowed.
	 */
	private void FC_Popup_RadioBtn_All_Uncheck(int layoutID) {
		DebugLog.d(TAG, "");
		try {
			for (int index = 0; index < MAX_FC_POPUP_MENU_ITEM; index++) {
				if(mFcPopupDataSet[index] != null){
					if (mFcPopupDataSet[index].getRadioBtn().getId() != layoutID) {
						mFcPopupDataSet[index].getRadioBtn().setChecked(false);
					} else {
						mFcPopupDataSet[index].getRadioBtn().setChecked(true);
					}					
				}
			}
		} catch (Exception e1) {
		}
	}

	/**
	 * Rebuilds mCurrentCource from mMonitorResultEntity and the rule tables. It returns false only
	 * while mMainCourseInfoList is null; otherwise it needs a monitor result to be present.
	 */
	private boolean setCurrentCourseInformation() {
		DebugLog.i(TAG, "");
		boolean hasInformation = false;

		// mCurrentCource is created once and then overwritten on each call, so popup edits last
		// only until the next monitor message.
		if (mMainCourseInfoList != null) {
			if (mCurrentCource == null) {
				mCurrentCource = new TT27DryerCourseRuleEntity();
			}

			// set default information
			final int courseNo = mMonitorResultEntity.getCourse();

			int size;
            int index;

			// no course selected
			if (courseNo == 0) {
				// With no course running, the entry at the default course index supplies every
				// setting, and the monitor values below are skipped.
				mCurrentCource.setDefaultData(mMainCourseInfoList[mCurrentCource
						.getDefaultCourseIndex()]);
			} else {
				// main course type
				if (mMonitorResultEntity.getCourseType() == 0) {
					size = mMainCourseInfoList.length;
					try {
						// When no entry matches, the loop ends with index equal to the length, the
						// array access throws, and the catch loads the default course; for example
						// 12 entries and no match gives index 12.
						for (index = 0; index < size; index++) {
							if (courseNo == mMainCourseInfoList[index]
									.getCourseNum()) {
								break;
							}
						}
						// Also copies the entry's course type, which getCurrentCourseName reads
						// next.
						mCurrentCource.setDefaultData(mMainCourseInfoList[index]);
					} catch (Exception e) {
						mCurrentCource.setDefaultData(mMainCourseInfoList[mCurrentCource.getDefaultCourseIndex()]);
					}

				} else {
					size = mDownlaodCourseInfoList.length;
					try {
						for (index = 0; index < size; index++) {
							if (mMonitorResultEntity.getDownloadCourse() == mDownlaodCourseInfoList[index]
									.getDownloadCourseNum()) {
								break;
							}
						}
						mCurrentCource.setDefaultData(mDownlaodCourseInfoList[index]);
					} catch (Exception e) {
						mCurrentCource.setDefaultData(mMainCourseInfoList[mCurrentCource.getDefaultCourseIndex()]);
					}
				}
			}

			// The name is looked up after setDefaultData because getCurrentCourseName reads the
			// course type and numbers from mCurrentCource.
			mCurrentCource.setCourseName(getCurrentCourseName());
			mCurrentCource.setDownloadCourseNum(mMonitorResultEntity
					.getDownloadCourse());

			// Raw monitor states are mapped per model through DeviceManager; every state check in
			// this screen compares these mapped values.
			mCurrentCource
					.setState(DeviceManager.getStateOfSelectedDevice(
							mModelName, mMonitorResultEntity.getState()));

			mCurrentCource.setPrevState(DeviceManager
					.getStateOfSelectedDevice(mModelName,
							mMonitorResultEntity.getPrevState()));

			mCurrentCource.setError(mMonitorResultEntity.getError());
			mCurrentCource.setSmartReady(mMonitorResultEntity.isSmartReady());

			mCurrentCource.setEnergySaverProductDefaulValue(mMonitorResultEntity
					.isEnergySaverDefaultOnOFF());

			// A product default of on forces energy saver on; when a course is running, the
			// monitor's own value below replaces it.
			if (mCurrentCource.getEnergySaverProductDefaulValue() == true) {
				mCurrentCource.setEnergySaver(true);
			}

			// With a course running, every setting and time is taken from the monitor, replacing
			// the rule defaults.
			if (courseNo != 0) {
				mCurrentCource.setCourseNum(mMonitorResultEntity.getCourse());
				mCurrentCource
						.setDryLevel(mMonitorResultEntity.getDryLevel());
				mCurrentCource.setTemp(mMonitorResultEntity.getTemp());
				mCurrentCource.setTimeDry(mMonitorResultEntity.getTimeDry());
				mCurrentCource.setAllTimeMinute(mMonitorResultEntity
						.getAllMin());
				mCurrentCource.setAllTimeHour(mMonitorResultEntity.getAllHour());
				mCurrentCource.setRemainMinute(mMonitorResultEntity
						.getRemainMin());
				mCurrentCource
						.setRemainHour(mMonitorResultEntity.getRemainHour());
				mCurrentCource.setMoreLess(mMonitorResultEntity.getRemain());
				mCurrentCource.setLoadItem(mMonitorResultEntity.getLoadItem());

				mCurrentCource.setTurboSteam(mMonitorResultEntity.isTurboSteam());
				mCurrentCource.setSmartGrid(mMonitorResultEntity.isSmartGridEnable());
				mCurrentCource.setEnergySaver(mMonitorResultEntity.isEnergySaver());
				mCurrentCource.setWrinkleCare(mMonitorResultEntity.isWrinkleCare());
				mCurrentCource.setDampDrySignal(mMonitorResultEntity.isDampDrySignal());

				// init state
				if (mCurrentCource.getState() == 1
						&& mCurrentCource.isSmartReadyOn()) {
					// The monitor's more/less weight is kept only in the initial state with smart
					// ready; every other state resets it to 0.
					mCurrentCource.setMoreLessWeightValue(mMonitorResultEntity
							.getMoreLessTime());
				} else {
					mCurrentCource.setMoreLessWeightValue(0);
				}
			}
			hasInformation = true;
		}
		return hasInformation;
	}

	// ************************************************
	// 8. Json Specific functions
	// ************************************************
	private JsonServiceListener mJsonServiceListener = new JsonServiceListener() {
		@Override
		public void onDisconnectNetwork() {
			// Each callback only stores data or posts a handler code; views change only inside
			// mHandler.
			DebugLog.d(TAG, "onDisconnectNetwork");
			mHandler.sendEmptyMessage(CommonHandleMessage.NETWORK_IS_NOT_ACTIVE);
		}

		@Override
		public void onFailSocketConnect() {
			DebugLog.d(TAG, "onFailSocketConnect");
			mHandler.sendEmptyMessage(CommonHandleMessage.SOCKET_CONNECT_FAIL);
		}

		@Override
		public void onNotLogin() {
			DebugLog.d(TAG, "onNotLogin");
			mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
		}

		@Override
		public void onNotResponse(boolean bReceive) {
			DebugLog.d(TAG, "onNotResponse");
			mHandler.sendEmptyMessage(CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA);
		}

		@Override
		public void onPostSocketConnect() {
			DebugLog.d(TAG, "onPostSocketConnect");

			// Device state is requested only when both rule tables exist, because page selection
			// needs them; otherwise the request comes from the rule data's onSuccess.
			if (mMainCourseInfoList != null
					&& mMainCourseInfoList.length > 0
					&& mDownlaodCourseInfoList != null
					&& mDownlaodCourseInfoList.length > 0) {
				mJsonService.reqDevState();
			}
		}

		@Override
		public void onReceiveCmdMonStart(String returnCode) {
			DebugLog.d(TAG, "onReceiveCmdMonStart return code");
			retCdProcess(returnCode);
		}

		@Override
		public void onReceiveCmdMonStart(Object curEntity, Object preEntity) {
			DebugLog.d(TAG, "onReceiveCmdMonStart");

			// A non-null result always posts a page update, but is stored only when it is a
			// MonitorResultEntity, so any other type re-runs the previous monitor data.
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
		public void onReceiveCmdMonStop(String returnCode) {
			DebugLog.d(TAG, "onReceiveCmdMonStop");
			// Success is only logged; other codes go through retCdProcess.
			if (!returnCode.equals(responseCode.REQUEST_SUCCESS)) {
				retCdProcess(returnCode);
			} else {
				DebugLog.d(TAG, "MonStop Success");
			}
		}

		@Override
		public void onReceiveCmdPause(String returnCode) {
			// REQUEST_FAIL gets its own message, success needs nothing here, and any other code
			// goes through retCdProcess.
			if (returnCode.equals(responseCode.REQUEST_FAIL)) {
				mHandler.sendEmptyMessage(CommonHandleMessage.PAUSE_COMMAND_FAIL);
			} else if (!returnCode.equals(responseCode.REQUEST_SUCCESS)) {
				retCdProcess(returnCode);
			}
			DebugLog.d(TAG, "onReceiveCmdPause");
		}

		@Override
		public void onReceiveCmdPowerOff(String returnCode) {
			DebugLog.d(TAG, "onReceiveCmdPowerOff");

			// Every code other than REQUEST_FAIL goes through retCdProcess, which ignores success
			// and any code it does not list.
			if (returnCode.equals(responseCode.REQUEST_FAIL)) {
				mHandler.sendEmptyMessage(CommonHandleMessage.POWER_OFF_FAIL);
			} else {
				retCdProcess(returnCode);
			}
		}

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
		public void onReceiveCmdDiag(String returnCode, String diagData) {
			DebugLog.d(TAG, "onReceiveCmdDiag");
		}

		@Override
		public void onReceiveCmdDevState(String returnCode) {
			DebugLog.d(TAG, "onReceiveCmdDevState");
			retCdProcess(returnCode);
		}

	};

	// ************************************************
	// 8-1. Event Listeners
	// ************************************************
	private OnClickListener FC_Popup_RadioBtn_listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A tap on the radio applies the choice at once and closes the popup.
			FC_Popup_RadioBtn_All_Uncheck(v.getId());
			FC_PopupChange_OK(popupTypeNum, DO_NOT_SHOW);

			if (mOptionPopupWindow != null) {
				mOptionPopupWindow.dismiss();
				mOptionPopupWindow = null;
			}

			pageNow = VIEW_FULL_CONTROL;
		}
	};

	private OnClickListener FC_Popup_Layout_listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag set in Init_FC_PopupDataSet is the row index; its radio id runs the same
			// path as a direct radio tap.
			int btnIndex = (Integer) v.getTag();
			FC_Popup_RadioBtn_All_Uncheck(radioBtnID[btnIndex]);
			FC_PopupChange_OK(popupTypeNum, DO_NOT_SHOW);

			if (mOptionPopupWindow != null) {
				mOptionPopupWindow.dismiss();
				mOptionPopupWindow = null;
			}

			pageNow = VIEW_FULL_CONTROL;
		}
	};

	private OnClickListener FC_Power_Off_listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			DebugLog.d(TAG, "FC_Power_Off_listener - onClick()");
			switch (v.getId()) {
			case R.id.btn_FC_Power_Off:
				// Network first, then diagnosis; no demo check here, as the full-control page is
				// never shown in demo mode.
				if (checkNetworkActive() == true) {
					if (checkDiagState() == false) {
						createPowerOffDialog();
					}
				}

				break;

			default:
				break;
			}
		}
	};

	private OnClickListener FC_Start_Now_listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			DebugLog.i(TAG, "FC_Start_Now_listener - OnClick()");
			if (checkNetworkActive() == true) {

				if (mJsonService != null) {
					// Sends the edited course, then resets the more/less weight to 0 in the local
					// copy.
					mJsonService.reqStartOperation(mCurrentCource
							.getUxControlData());
					// The loading page is shown whether or not the request was sent, arming the
					// 30-second timeout.
					mCurrentCource.setMoreLessWeightValue(0);
				} else {
					DebugLog.e(TAG, "mJsonService is null !!!!!");
				}
				SwitchView(VIEW_LODING);
			}
		}
	};

	private OnCheckedChangeListener mFullControlWrinkleCareListener = new OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Writes straight into the course. A programmatic setChecked from the label refresh
			// only triggers this when the state changes, and then writes back the same value.
			mCurrentCource.setWrinkleCare(isChecked);
		}
	};

	// ************************************************
	// 8-2. Call back listener
	// ************************************************
	OpenAPI.OnRuleDataListener mRuleDataListener = new OpenAPI.OnRuleDataListener() {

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
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "onUnknownRetCode()");
			mHandler.sendEmptyMessage(CommonHandleMessage.DEVICE_NOT_CONNECT);
		}

		@Override
		public void onSuccess(List<DmEntity> entityList) {
			DebugLog.d(TAG, "onSuccess()");

			// A usable parse of the first entry's rule data is followed by the first device state
			// request; any failure shows the no-data alert, whose confirm ends the screen.
			if (makeCourseInformationArray(entityList) == true) {
				if (mJsonService != null) {
					mJsonService.reqDevState();
				} else {
					DebugLog.d(TAG, "mJsonService is null");
				}
			} else {
				mHandler.sendEmptyMessage(CommonHandleMessage.HANDLER_MSG_NO_HAVE_RULE_DATA);
			}
		}

		@Override
		public void onNoDevice() {
			DebugLog.d(TAG, "onNoDevice()");
			// No device is handled the same way as not logged in: log out and go to the intro
			// screen.
			mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
		}

	};

	// ************************************************
	// 9. User Defined callback
	// ************************************************

	@Override
	public void onClick(View v) {
		DebugLog.i(TAG, "");
		switch (v.getId()) {
		// Opens the intro screen without finishing this activity.
		case R.id.btnTitleHome:
			Intent intent3 = new Intent(getBaseContext(), IntroAct.class);
			intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent3);
			break;

		case R.id.btnTitleMissed:
			Intent intent4 = new Intent(getBaseContext(), UserGuide.class);
			// The two extras pick the category and page shown by the user guide screen.
			intent4.putExtra("userguide_category", 2);
			intent4.putExtra("pos", 1);
			startActivity(intent4);
			break;

		case R.id.layout_course_select:
			makeFullControlChange_Popup(FC_COURSE_CHANGE);
			break;

		case R.id.layout_dryer_dryLevel:
			makeFullControlChange_Popup(FC_DRY_LEVEL_CHANGE);
			break;

		case R.id.layout_dryer_temp:
			makeFullControlChange_Popup(FC_TEMP_CHANGE);
			break;

		case R.id.layout_dryer_timedry:
			makeFullControlChange_Popup(FC_TIME_DRY_CHANGE);
			break;

		case R.id.layout_dryer_moreless:
			moreLessCountChangePopupWindow();
			break;

		case R.id.layout_dryer_loaditem:
			loadItemChangePopupWindow();
			break;

		case R.id.layout_power_off:
		case R.id.remoteAccess_Btn_Power_Off:
			// Demo mode only shows a toast, and the diagnosis state shows its alert instead of the
			// confirmation; there is no network check on this path.
			if (checkDemoMode() == false && checkDiagState() == false) {
				createPowerOffDialog();
			}
			break;

		case R.id.remoteAccess_Btn_Pause:
			// Shows the loading page once the network is active, even when no request could be
			// sent.
			if (checkDemoMode() == false) {
				if (checkNetworkActive() == true) {
					if (mJsonService != null) {
						mJsonService.reqPauseOperation();
					} else {
					DebugLog.e(TAG, "mJsonService is null !!!!!");
					}
					SwitchView(VIEW_LODING);
				}
			}
			break;
		}
	}

	// ************************************************
	// 10. model specific functions
	// ************************************************

	private void setModelName(String modelName) {
		// A null model name is stored but loads no arrays, so the name lookups stay null.
		mModelName = modelName;
		DebugLog.d(TAG, "modelName : " + mModelName);

		if (modelName != null) {
			setModelStringArray(mModelName);
		}
	}

	private void setModelStringArray(String modelName) {
		DebugLog.i(TAG, "");

		// Resource ids come from DeviceManager per model, so each array's order follows that
		// model's numbering.
		couseNameArray = getResources().getStringArray(
				DeviceManager.getCourseArray(modelName));

		downloadCouseNameArray = getResources().getStringArray(
				DeviceManager.getDownloadCourseNameArray(modelName));

		dryLevelNameArray = getResources().getStringArray(
				DeviceManager.getDryLevelArray(modelName));

		tempNameArray = getResources().getStringArray(
				DeviceManager.getWTempArray(modelName));

		timeDryNameArray = getResources().getStringArray(
				DeviceManager.getTimeDryArray(modelName));

		loadItemArray = getResources().getStringArray(DeviceManager.getLoadItemArray(modelName));

		errorNameArray = getResources().getStringArray(
				DeviceManager.getErrorArray(modelName));
		errorMessageArray = getResources().getStringArray(
				DeviceManager.getErrorMsgArray(modelName));
	}

	private String getCurrentCourseName() {
		DebugLog.d(TAG, "");
		String courseName;
		int index;

		// no course selected
		if (mMonitorResultEntity
				.getCourse() == 0) {
			// With no course running, the name belongs to the model's default course number; a
			// download course is named by its download number with the model default as a fallback
			// argument.
			index = DeviceManager.getDefaultCourseNumber(mModelName);

			courseName = DeviceManager.getName(couseNameArray, index);
		} else if (mCurrentCource.getCourseType() == 1) {
			index = mCurrentCource.getDownloadCourseNum();

			int defaultIndex = DeviceManager.getDefaultDownloadCourseNumber(mModelName);

			courseName = DeviceManager.getName(downloadCouseNameArray, index, defaultIndex);
		} else {
			index = mCurrentCource.getCourseNum();

			courseName = DeviceManager.getName(couseNameArray, index);
		}

		return courseName;
	}

	private void updateFullControlView(boolean update) {
		DebugLog.i(TAG, "");

		// Only a full refresh touches the time and state sections: pause shows remaining time,
		// name, status and a dash for finish time, and every other state shows the state layout
		// instead.
		if (update == true) {

			// pause state
			if (mCurrentCource.getState() == 16) {
				mFullControlView.findViewById(R.id.fc_main_time_layout).setVisibility(View.VISIBLE);
				mFullControlView.findViewById(R.id.fc_main_state_layout).setVisibility(View.GONE);

				((TextView) mFullControlView.findViewById(R.id.washing_status_course_name)).setText(mCurrentCource.getCourseName());
				showRemainTime(mCurrentCource.getRemainTime());
				((TextView) mFullControlView.findViewById(R.id.txt_Status)).setText(getStatusTextForState());
				((TextView) mFullControlView.findViewById(R.id.courseCompleteTimeText)).setText("-");
			} else {
				mFullControlView.findViewById(R.id.fc_main_time_layout).setVisibility(View.GONE);
				mFullControlView.findViewById(R.id.fc_main_state_layout).setVisibility(View.VISIBLE);
			}
		}


		// Refreshes every label from the current values, storing them back through
		// setFullControlCurrentOptionText.
		setFullControlCurrentOptionText(FC_COURSE_CHANGE, mCurrentCource.getCourseNum());
		setFullControlCurrentOptionText(FC_DRY_LEVEL_CHANGE, mCurrentCource.getDryLevel());
		setFullControlCurrentOptionText(FC_TEMP_CHANGE, mCurrentCource.getTemp());
		setFullControlCurrentOptionText(FC_TIME_DRY_CHANGE, mCurrentCource.getTimeDry());
		setFullControlCurrentOptionText(FC_MORE_LESS_CHNAGE, 0);
		setFullControlCurrentOptionText(FC_LOAD_ITEM_CHNAGE, 0);
		setFullControlCurrentOptionText(FC_WRINKLE_CARE_CHANGE, 0);

		// Visibility of load item versus more/less is set before their enabled states, and each
		// helper reads the course's enable flags.
		setFullControlDryLevelEnDisable();
		setFullControlTempEnDisable();
		setFullControlTimeDryEnDisable();
		setFullControlLoadItemVisibility();
		setFullControlMoreLessEnDisable();
		setFullControlLoadItemEnDisable();
		setFullControlWrinkleCareEnDisable();

		// Start unless the device is paused with the initial bit clear; for example a paused
		// device reached from MonitorPageSwitch shows Resume until a popup pick sets the initial
		// bit.
		if (mCurrentCource.getInitialBit() == true
				|| !(mCurrentCource.getState() == 16)) {
			((TextView) mFullControlView.findViewById(R.id.btnLaundryStart)).setText(R.string.common_uxcontrol_start_button);
		} else {
			((TextView) mFullControlView.findViewById(R.id.btnLaundryStart)).setText(R.string.common_uxcontrol_resume_button);
		}
	}

	private void setFullControlDryLevelEnDisable() {
		DebugLog.i(TAG, "");
		// Enabled rows get a dark label and a highlighted value, disabled ones grey text; this row
		// uses setEnabled.
		if (mFullControlDryLevelLayout != null) {
			if (mCurrentCource.getDryLevelEnable()) {
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_modifier_drylevel))
						.setTextColor(Color.BLACK);
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_drylevel))
						.setTextColor(Color.rgb(195, 8, 65));
				mFullControlDryLevelLayout.setEnabled(true);
			} else {

				((TextView) mFullControlView.findViewById(R.id.tv_dryer_modifier_drylevel))
						.setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_drylevel))
						.setTextColor(Color.rgb(166, 166, 166));
				mFullControlDryLevelLayout.setEnabled(false);
			}
		}
	}

	private void setFullControlTempEnDisable() {
		DebugLog.i(TAG, "");
		if (mFullControlTempLayout != null) {
			if (mCurrentCource.getTempEnable()) {
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_modifier_temp))
						.setTextColor(Color.BLACK);
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_temp))
						.setTextColor(Color.rgb(195, 8, 65));
				mFullControlTempLayout.setEnabled(true);
			} else {

				((TextView) mFullControlView.findViewById(R.id.tv_dryer_modifier_temp))
						.setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_temp))
						.setTextColor(Color.rgb(166, 166, 166));
				mFullControlTempLayout.setEnabled(false);
			}
		}
	}

	private void setFullControlTimeDryEnDisable() {
		DebugLog.i(TAG, "");
		if (mFullControlTimeDryLayout != null) {
			if (mCurrentCource.getTimeDryEnable()) {
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_modifier_timedry))
						.setTextColor(Color.BLACK);
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_timedry))
						.setTextColor(Color.rgb(195, 8, 65));
				mFullControlTimeDryLayout.setEnabled(true);
			} else {

				((TextView) mFullControlView.findViewById(R.id.tv_dryer_modifier_timedry))
						.setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.tv_dryer_timedry))
						.setTextColor(Color.rgb(166, 166, 166));
				mFullControlTimeDryLayout.setEnabled(false);
			}
		}
	}

	private void setFullControlMoreLessEnDisable() {
		DebugLog.i(TAG, "");
		if (mFullControlMoreLessLayout != null) {
			if (mCurrentCource.getMoreLessEnable()) {
				((TextView) mFullControlView.findViewById(R.id.tv_moreless_modifier))
						.setTextColor(Color.rgb(51, 51, 51));
				((TextView) mFullControlView.findViewById(R.id.tv_moreless_time))
						.setTextColor(Color.rgb(206, 2, 83));
				// More/less and load item switch clickable instead of enabled, which blocks the
				// tap that opens their popup.
				mFullControlView.findViewById(R.id.layout_dryer_moreless).setClickable(true);
			} else {

				((TextView) mFullControlView.findViewById(R.id.tv_moreless_modifier))
						.setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.tv_moreless_time))
						.setTextColor(Color.rgb(166, 166, 166));
				mFullControlView.findViewById(R.id.layout_dryer_moreless).setClickable(false);
			}
		}
	}

	private void setFullControlLoadItemEnDisable() {
		DebugLog.i(TAG, "");
		if (mFullControlLoadItemLayout != null) {
			if (mCurrentCource.getLoadItemEnable()) {
				((TextView) mFullControlView.findViewById(R.id.tv_loaditem_modifier))
						.setTextColor(Color.rgb(51, 51, 51));
				((TextView) mFullControlView.findViewById(R.id.tv_loaditem))
						.setTextColor(Color.rgb(206, 2, 83));

				mFullControlView.findViewById(R.id.layout_dryer_loaditem).setClickable(true);
			} else {
				((TextView) mFullControlView.findViewById(R.id.tv_loaditem_modifier))
						.setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.tv_loaditem))
						.setTextColor(Color.rgb(166, 166, 166));

				mFullControlView.findViewById(R.id.layout_dryer_loaditem).setClickable(false);
			}
		}
	}

	private void setFullControlWrinkleCareEnDisable() {
		DebugLog.i(TAG, "");
		if (mFullControlWrinkleCareLayout != null) {
			if (mCurrentCource.getWrinkleCareEnable()) {
				((TextView) mFullControlView.findViewById(R.id.tv_wrinkle_care)).setTextColor(Color.BLACK);
				mFullControlWrinkleCareCheckbox.setEnabled(true);
			} else {
				((TextView) mFullControlView.findViewById(R.id.tv_wrinkle_care)).setTextColor(Color.rgb(166, 166, 166));
				mFullControlWrinkleCareCheckbox.setEnabled(false);
			}
		}
	}

	private void setFullControlLoadItemVisibility() {
		DebugLog.i(TAG, "");
		if (mFullControlLoadItemLayout != null && mFullControlMoreLessLayout != null) {
			// Load item and more/less share a slot: exactly one of the two rows is visible.
			if (mCurrentCource.getLoadItemVisibility()) {
				mFullControlLoadItemLayout.setVisibility(View.VISIBLE);
				mFullControlMoreLessLayout.setVisibility(View.GONE);
			}
			else {
				mFullControlLoadItemLayout.setVisibility(View.GONE);
				mFullControlMoreLessLayout.setVisibility(View.VISIBLE);
			}
		}

	}

	private void setTextAndFont(TextView tv, int id, Typeface tf) {
		tv.setTypeface(tf);
		// An id of 0 keeps the existing text and only changes the typeface.
		if (id != 0) {
			tv.setText(id);
		}
	}

	private void setTextAndFont(Button btn, int id, Typeface tf) {
		btn.setTypeface(tf);
		if (id != 0) {
			btn.setText(id);
		}
	}

	private void setGlobalFont(ViewGroup root) {
		// Walks the tree depth-first; Button and CheckBox extend TextView, so they get the light
		// face too.
		for (int i = 0; i < root.getChildCount(); i++) {
			View child = root.getChildAt(i);
			if (child instanceof TextView) {
				((TextView) child).setTypeface(mTypefaceLight);
			} else if (child instanceof ViewGroup) {
				setGlobalFont((ViewGroup) child);
			}
		}
	}

	private boolean checkDemoMode() {
		boolean demoMode = false;
		// Shows a toast and returns true in demo mode, so callers skip the action.
		if (mApp.isDemoMode()) {
			Toast.makeText(this, R.string.txt_available_when_register_the_product_after_purchase, Toast.LENGTH_SHORT).show();
			demoMode = true;
		}
		return demoMode;
	}

	private boolean checkNetworkActive() {
		boolean networkActive = true;
		// Posts the network alert and returns false when no network is active; the alert's confirm
		// ends the screen.
		if (NetworkUtility.getNetWorkState(getBaseContext()) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) {
			Message msg = mHandler.obtainMessage();
			msg.what = CommonHandleMessage.NETWORK_IS_NOT_ACTIVE;
			mHandler.sendMessage(msg);
			networkActive = false;
		}
		return networkActive;
	}

	private boolean checkDiagState() {
		boolean mDiag = false;
		// diagnosis state
		if (mCurrentCource.getState() == 19) {
			// State 19 shows the diagnosis alert, whose confirm ends the screen, and returns true
			// so callers skip power-off.
			mDiag = true;
			mAlertOneBtnDialog.setAlertIconId(R.drawable.popup_error_02);
			mAlertOneBtnDialog.setAlertMsgId(R.string.txt_diagnosis_try, 0);
			mAlertOneBtnDialog.show();
		}

		DebugLog.d(TAG, "mDiag : " + mDiag);
		return mDiag;
	}

	private String getCompleteTime(int hour, int min) {

		// Example: 1 hour 18 minutes is 3,600,000 plus 1,080,000 ms, so the result is the clock
		// time 4,680,000 ms from now, time only, in the device's format.
		long addTime = TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(min);
		int flag = DateUtils.FORMAT_SHOW_TIME;
		return DateUtils.formatDateTime(this, System.currentTimeMillis() + addTime, flag);
	}

	// ************************************************
	// 11. Service functions
	// ************************************************

	private void reqRuleData() {
		try {
			DebugLog.d(TAG, "reqRuleData()");
			// Any exception is only logged, leaving the loading page up until its 30-second
			// timeout shows the network alert.
			mOpenApiService.reqRuleData(getBaseContext(), mEntity.getSessionId(),
					mIsLogin.getLoginID(), mApp.getDeviceType(), mEntity.getDeviceId());
		} catch (Exception e) {
			DebugLog.exception(e);
		}
	}

	private boolean makeCourseInformationArray(List<DmEntity> entityList) {
		DebugLog.i(TAG, "");
		boolean receviceRuledataSuccess;
		// Only the first entity is read; an empty list throws here.
		DmEntity reqRuleData = entityList.get(0);

		if (reqRuleData.getRuleData() != null) {
			// The rule data is decoded for each parse; both tables come from the same text.
			mMainCourseInfoList = CourseRuleXmlParser.xmlParsingTT27Dryer(
					Md5Encrypt.base64Decoding(reqRuleData.getRuleData()),
					MAIN_COURSE_TAG);

			mDownlaodCourseInfoList = CourseRuleXmlParser.xmlParsingTT27Dryer(
					Md5Encrypt.base64Decoding(reqRuleData.getRuleData()),
					DOWNLOAD_COURSE_TAG);

			// True only when both tables parse to at least one entry.
			if (mMainCourseInfoList != null && mMainCourseInfoList.length > 0) {
				if (mDownlaodCourseInfoList != null&& mDownlaodCourseInfoList.length > 0) {
					DebugLog.d(TAG, "make course rule data : Success");
					receviceRuledataSuccess = true;
				} else {
					receviceRuledataSuccess = false;
					DebugLog.d(TAG, "don't have rule data : mDownlaodCourseInfoList is null");
				}
			} else {
				receviceRuledataSuccess = false;
				DebugLog.d(TAG, "don't have rule data : mMainCourseInfoList is null");
			}
		} else {
			receviceRuledataSuccess = false;
			DebugLog.d(TAG, "don't have rule data");
		}

		return receviceRuledataSuccess;
	}

	private void retCdProcess(String returnCode) {

		DebugLog.d(TAG, "retCdProcess : " + returnCode);

		// Maps return codes to handler messages; success, REQUEST_FAIL and any unlisted code post
		// nothing.
		if(returnCode.equals(responseCode.DEVICE_NOT_CONNECT)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.DEVICE_NOT_CONNECT);
		} else if (returnCode.equals(responseCode.ANOTHER_JOB_PROGRESS)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.ANOTHER_JOB_PROGRESS);
		} else if (returnCode.equals(responseCode.NOT_LOGIN)
				|| returnCode.equals(responseCode.NO_DEVICE)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
		} else if (returnCode.equals(responseCode.NO_DATA)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.NO_DATA);
		} else if (returnCode.equals(responseCode.NO_PERMISSION)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.MULTISESSION_FAIL);
		} else if (returnCode.equals(responseCode.DENY_COMMAND)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.COMMAND_DENY);
		}
	}

	public class responseCode {
		/**
		 * Return codes are strings, compared with equals.
		 */
		public static final String REQUEST_SUCCESS = "0000";
		public static final String REQUEST_FAIL = "0100";
		public static final String DEVICE_NOT_CONNECT = "0106";
		public static final String ANOTHER_JOB_PROGRESS = "0103";
		public static final String NOT_LOGIN = "0102";
		public static final String NO_DEVICE = "0009";
		public static final String NO_DATA = "0010";
		public static final String NO_PERMISSION = "0011";
		public static final String DENY_COMMAND = "0012";
	}

	// ************************************************
	// 12. System event functions
	// ************************************************

	@Override
	protected void onStop() {
		DebugLog.i(TAG, "");

		// Option popups are closed whenever the screen leaves view; pageNow is left unchanged.
		dismissOptionPopupWindow();

		super.onStop();
	}

	@Override
	protected void onResume() {

		// The device listener is set on every resume, before super, so results after a restart
		// reach this screen.
		if (mJsonService != null){
			mJsonService.setJsonListener(mJsonServiceListener);
		}
		super.onResume();
	}

	@Override
	protected void onRestart() {
		DebugLog.e(TAG, "");

		// Coming back to the screen re-requests device state behind a fresh loading page, using
		// the rule tables already loaded; demo mode makes no request.
		if (mJsonService != null && !mApp.isDemoMode()){
			SwitchView(VIEW_LODING);
			mJsonService.reqDevState();
		}
		super.onRestart();
	}

	@Override
	public void onBackPressed() {
		DebugLog.d(TAG, "");
		// Demo mode always finishes; otherwise the visible pages finish, the login page defers to
		// the default, and an open option popup or an unset pageNow ignores Back.
		if (mApp.isDemoMode() == true) {
			finish();
		} else {
			switch (pageNow) {
			case VIEW_LODING:
			case VIEW_READY_OFF:
			case VIEW_POWER_OFF:
			case VIEW_WASHING:
			case VIEW_FULL_CONTROL:
				finish();
				break;
			case VIEW_LOGIN:
				super.onBackPressed();
				break;
			}
		}
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	private void remoteStart() {
		DebugLog.d(TAG, "");
		// Without an active network the alert is shown and no rule request is made.
		if (NetworkUtility.getNetWorkState(getBaseContext()) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) {
			Message msg = mHandler.obtainMessage();
			msg.what = CommonHandleMessage.NETWORK_IS_NOT_ACTIVE;
			mHandler.sendMessage(msg);
		} else {
			reqRuleData();
		}
	}

	@Override
	protected void onDestroy() {
		DebugLog.d(TAG, "");
		super.onDestroy();

		// Each dialog is dismissed and detached from its listener so none of them can call back
		// after destroy.
		if (mAlertOneBtnDialog != null) {
			if (mAlertOneBtnDialog.isShowing()) {
				mAlertOneBtnDialog.dismiss();
			}
			mAlertOneBtnDialog.setListener(null);
			mAlertOneBtnDialog = null;
		}

		if (mAlertTwoBtnDialog != null) {
			if (mAlertTwoBtnDialog.isShowing()) {
				mAlertTwoBtnDialog.dismiss();
			}
			mAlertTwoBtnDialog.setListener(null);
			mAlertTwoBtnDialog = null;
		}

		if (mAlertOneBtnErrorDlg != null) {
			if (mAlertOneBtnErrorDlg.isShowing()) {
				mAlertOneBtnErrorDlg.dismiss();
			}
			mAlertOneBtnErrorDlg.setListener(null);
			mAlertOneBtnErrorDlg = null;
		}

		try {
			// Drops pending messages, including the 30-second timeout, so no handler work runs on
			// a destroyed screen.
			mHandler.removeCallbacksAndMessages(null);
		} catch (Exception e) {
			DebugLog.exception(e);
		}
	}
}
