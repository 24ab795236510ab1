/*
 * Drives a remote control screen for a washer. It loads the model's course rules, asks the device
 * for its state, and shows one of several pre-inflated pages inside mMainFrame according to the
 * monitored state: loading, power off, ready-off, washing status or full control. Control runs
 * remoteStart, then reqRuleData, then mRuleDataListener, which parses the rule lists and calls
 * reqDevState. Monitor data then arrives in mJsonServiceListener, is stored in
 * mMonitorResultEntity and posted to mHandler, where MonitorPageSwitch copies it into
 * mCurrentCource and picks the page. The full control page edits mCurrentCource through option
 * popups and a delay popup, and its Start button sends the result back. Errors, timeouts and login
 * failures go through mHandler, mostly into one-button dialogs, several of which finish the
 * activity when confirmed.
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.DeviceManager.DeviceManager;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.UserGuide;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.core.rti.JsonService;
import com.lg.apps.lglaundrytt.core.rti.JsonServiceListener;
import com.lg.apps.lglaundrytt.dm.CourseRuleEntity;
import com.lg.apps.lglaundrytt.dm.CourseRuleXmlParser;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.dm.Md5Encrypt;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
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
 * Clicks on the title buttons, option rows and power or pause buttons of every page arrive in
 * onClick. The full control Start and Power Off buttons and the popup rows use their own listener
 * fields instead.
 */
public class SmartAccessActivity extends WiFiBaseActivity implements OnClickListener {
	/**
	 * Codes carried in Message.what to mHandler. Producers anywhere in the class post them, so the
	 * matching work runs in handleMessage. Each of the fifteen codes has a case there, and several
	 * share one dialog.
	 */
	public class CommonHandleMessage {
		public static final int SOCKET_CONNECT_FAIL    = 1;
		public static final int DEVICE_NOT_CONNECT     = 2;
		public static final int NETWORK_IS_NOT_ACTIVE  = 3;
		public static final int NOT_LOGIN              = 4;
		public static final int HANDLER_MSG_NO_HAVE_RULE_DATA   = 5;
		public static final int RECEIVE_MONITORRING_DATA       = 6;
		public static final int NOT_RECEIVE_MONITORRING_DATA   = 7;
		public static final int ANOTHER_JOB_PROGRESS           = 8;		
		public static final int NO_DATA                        = 9;	
		public static final int PRODUCT_ERROR                  = 10;	
		public static final int COMMAND_DENY                   = 11;	
		public static final int POWER_OFF_FAIL                 = 12;	
		public static final int START_COMMAND_FAIL             = 13;
		public static final int MULTISESSION_FAIL              = 14;	
		public static final int SHOW_PRE_LOGIN_ACCESS_POPUP    = 15;
	}
	
	/**
	 * Page ids for SwitchView and pageNow. VIEW_FULL_CONTROL_POPUP is never passed to SwitchView.
	 * It is only stored in pageNow while an option popup or the delay popup is open.
	 */
	private static final int VIEW_LOGIN                     = 1;
	private static final int VIEW_LODING                    = 2;
	private static final int VIEW_READY_OFF                 = 3;
	private static final int VIEW_POWER_OFF                 = 4;
	private static final int VIEW_WASHING                   = 5;
	private static final int VIEW_FULL_CONTROL              = 6;
	private static final int VIEW_FULL_CONTROL_POPUP        = 7;
	
	private final String TAG = "SmartAccessActivity";
				
	private DmEntity mEntity=null;
	private List<DmEntity> mEntityList=null;
	
	private IsLogin mIsLogin=null;
	private LaundryApplication mApp = null;	
	private JsonService mJsonService = null;
	/**
	 * Stays -1 until the first SwitchView call that records a page. onBackPressed switches on it,
	 * so outside demo mode -1 and VIEW_FULL_CONTROL_POPUP match no case and back does nothing.
	 */
	private int pageNow=-1;
	private OpenApiService mOpenApiService = null;
	
	private static final String MAIN_COURSE_TAG = "course";
	private static final String SUB_COURSE_TAG = "subCourse";
	
	/**
	 * Rule entries parsed from the rule data for the course and subCourse tags. Both must be
	 * non-empty before onPostSocketConnect asks for device state, and setCurrentCourseInformation
	 * returns false while either is null.
	 */
	CourseRuleEntity[] mMainCourseInfoList;
	CourseRuleEntity[] mSubCourseInfoList;
	
	/**
	 * Display names looked up by index through DeviceManager.getName. setModelStringArray fills
	 * them from the model's resources, so in demo mode every one of these arrays stays null.
	 */
	String[] couseNameArray;
	String[] stainCareSubCouseNameArray;
	String[] downloadCouseNameArray;
	String[] soilNameArray;
	String[] tempNameArray;
	String[] spinNameArray;
	String[] rinseNameArray;
	String[] dryNameArray;
	String[] washerErrorNameArray;
	String[] washerErrorMessageArray;

	private Typeface mTypeface;
	private Typeface mTypefaceLight;
	
	/**
	 * Non-null while the delay popup is open. reservationTimeChangePopupWindow builds a window
	 * only when this is null, and the OK, Cancel, error and dismissOptionPopupWindow paths all
	 * null it again.
	 */
	private PopupWindow mReservationChangePopupWindow=null;
	public  PopupWindow mPreLoginAccessPopup=null;
	private ImageView proremain=null;
	private ImageView prostart=null;
	
	/**
	 * The pages are inflated once in setLayout and then reused. SwitchView only swaps them in and
	 * out of mMainFrame, so their widgets keep whatever text and visibility earlier updates wrote.
	 */
	public ViewGroup mFullControlView;
	public ViewGroup mWashingStatusView;
	private ViewGroup mPowerOffView;
	private ViewGroup mSmartReadyOffView;
	private ViewGroup mLoadingView;
	private ViewGroup mMainFrame;

	/**
	 * Latest monitor snapshot, set by onReceiveCmdMonStart. setCurrentCourseInformation,
	 * getCurrentCourseName, getCurrentCourseNumber and IsSmart_On read it, and confirming the
	 * multi-session dialog replays it.
	 */
	public MonitorResultEntity mMonitorResultEntity;
	/**
	 * Working copy of the course on screen. It holds the rule defaults overlaid with monitored
	 * values, is then edited by the full control popups, and is sent by Start. It is created on
	 * the first successful monitor update.
	 */
	CourseRuleEntity mCurrentCource;
	/**
	 * Ids of the 26 popup rows. radioBtnID, textViewID, layOutID and ImageViewID are parallel
	 * arrays indexed by row, each with MAX_FC_POPUP_MENU_ITEM entries, and Init_FC_PopupDataSet
	 * reads all four at the same index.
	 */
	private  int[] radioBtnID = {R.id.radiobtn_FC_Popup_01, R.id.radiobtn_FC_Popup_02, R.id.radiobtn_FC_Popup_03, R.id.radiobtn_FC_Popup_04, 
			R.id.radiobtn_FC_Popup_05, R.id.radiobtn_FC_Popup_06, R.id.radiobtn_FC_Popup_07, R.id.radiobtn_FC_Popup_08, 
			R.id.radiobtn_FC_Popup_09, R.id.radiobtn_FC_Popup_10, R.id.radiobtn_FC_Popup_11, R.id.radiobtn_FC_Popup_12, 
			R.id.radiobtn_FC_Popup_13, R.id.radiobtn_FC_Popup_14, R.id.radiobtn_FC_Popup_15, R.id.radiobtn_FC_Popup_16, 
			R.id.radiobtn_FC_Popup_17, R.id.radiobtn_FC_Popup_18, R.id.radiobtn_FC_Popup_19, R.id.radiobtn_FC_Popup_20, 
			R.id.radiobtn_FC_Popup_21, R.id.radiobtn_FC_Popup_22, R.id.radiobtn_FC_Popup_23, R.id.radiobtn_FC_Popup_24, 
			R.id.radiobtn_FC_Popup_25, R.id.radiobtn_FC_Popup_26};
	
	/**
	 * Popup type of the option popup opened last. The shared row listeners read it to know which
	 * setting a tap changes.
	 */
	private int popupTypeNum = 0;
	
	protected  final int MAX_FC_POPUP_MENU_ITEM = 26;

	final int NO_SELECT_COURSE = 0;
	/**
	 * Course number whose displayed name and popup choices come from the sub-course lists,
	 * provided the course type is not 1.
	 */
	final int STAIN_CARE_COURSE_NUMBER = 6;
	/**
	 * Popup type codes shared by makeFullControlChange_Popup, FC_SetPopupMenuItem,
	 * getTitle_FullControlChange_Popup, FC_PopupChange_OK and setFullControlCurrentOptionText.
	 */
	final int FC_COURSE_CHANGE = 10;
	final int FC_SUB_COURSE_CHANGE = 20;
	final int FC_RINSE_CHANGE = 30;
	final int FC_TEMP_CHANGE = 40;
	final int FC_SPIN_CHANGE = 50;
	final int FC_TIME_DELAY_CHNAGE = 60;
	final int FC_STEAM_WASH_CHANGE = 70;
	/**
	 * Passed to FC_Popup_RadioBtn_All_Uncheck as an id that no row's radio button is meant to
	 * carry, so every row ends up unchecked.
	 */
	protected  final int FC_POPUP_RADIOBTN_ID_ALL = 100;
	
	private RelativeLayout  mFullControlCourseLayout = null;
	private RelativeLayout  mFullControlSubCourseLayout = null;
	private LinearLayout mFullControlRinseLayout = null;
	private LinearLayout mFullControlSpinLayout = null;
	private LinearLayout  mFullControlTempLayout = null;
	private LinearLayout mFullControlSteamWashLayout = null;
	private CheckBox mFullControlSteamWashCheckbox = null;
	
	private LinearLayout mWashingStatusPowerOffButtonLayout = null;
	private LinearLayout mWashingStatusPowerOffPauseButtonLayout = null;
	
	/**
	 * Two inflations of the same popup layout. The sub-course picker has its own copy, and
	 * FC_PopupChange_OK scrolls only that copy back to the top when a stain-care course is
	 * replaced.
	 */
	private ViewGroup mOptionPopupView = null;
	private ViewGroup mSubCourseOptionPopupView = null;
	private View ReservationPopupView;
	/**
	 * The option popup currently open, or null. makeFullControlChange_Popup creates and shows a
	 * window only while this is null.
	 */
	private PopupWindow mOptionPopupWindow = null;
	
	/**
	 * Row holders rebuilt by Init_FC_PopupDataSet each time an option popup is requested. They
	 * point at whichever of the two popup views was passed in.
	 */
	FC_PopupDataSet mFcPopupDataSet[] = null;

	/**
	 * Becomes true once the product error dialog is requested. It blocks PRODUCT_ERROR from
	 * opening the dialog again until the ready-off or power-off page resets it.
	 */
	boolean mErrorViewStatus;
	/**
	 * Mirrors the don't-show-again checkbox of the pre-login notice. It is saved under
	 * SmartAccessPreLoginViewStatus when OK is pressed.
	 */
	boolean mSmartAccessPreLoginViewStatus;
	protected SharedPreferences settings=null;
	protected SharedPreferences.Editor editor=null;

	protected String mModelName = null;
	
	/**
	 * mReservationTime holds the delay hours the course had when the popup opened.
	 * mReservationChangeTime holds the edited delay in minutes, in 60-minute steps from 180 to
	 * 1140, with 0 meaning no delay.
	 */
	private int mReservationTime = 0;
	private int mReservationChangeTime = 0;
	
	private SimpleOneBtnDialog mAlertOneBtnDialog = null;
	private SimpleTwoBtnDialog mAlertTwoBtnDialog = null;
	
	/**
	 * The error dialog reads mErrMainMsg and mErrSubMsg in its onAttachedWindow callback, so
	 * MakeErrorPopupWindow must fill them before calling show.
	 */
	private AlertOneBtnDialog mAlertOneBtnErrorDlg = null;
	private String mErrMainMsg = null;
	private String mErrSubMsg = null;
	
	/**
	 * Set in onCreate when the activity is launched with isSmartOn false. onWindowFocusChanged
	 * consumes it once.
	 */
	private boolean preLoginAccessPopupShow = false;
	/**
	 * Timeout armed by SwitchView for the loading page. If no other page replaces loading within
	 * 30000 ms, NOT_RECEIVE_MONITORRING_DATA shows the network error dialog, and confirming it
	 * finishes the activity.
	 */
	private final int NOT_RECEIVE_MONITORRING_DATA_30SEC = 30000; //30sec
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DebugLog.d(TAG, "");
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_smartaccess_default_view);	
		
		mMainFrame= (ViewGroup)findViewById(R.id.MainFrame);		
		mTypeface = Typeface.createFromAsset(getAssets(), "LGDisplay.ttf");
		mTypefaceLight = Typeface.createFromAsset(getAssets(), "LGDisplay-Light.ttf");
		
		mApp = (LaundryApplication) getApplicationContext();			
		// The model name must be set before setLayout, because setLayoutWashingStatus compares it
		// and the model name arrays are loaded here.
		setModelName(CDeviceInfo.DEVICE_MODEL_NAME);		
		setLayout();
		
		settings = getSharedPreferences("user_setting",SmartAccessActivity.MODE_PRIVATE);
		editor = settings.edit();
		
		// Rule data replies come back through mRuleDataListener. The JSON monitor listener is
		// attached only later, in onResume.
		mJsonService = new JsonService();
		mOpenApiService = new OpenApiService();
		mOpenApiService.setDmServiceListener(mRuleDataListener);
		mIsLogin=new IsLogin();
		
		mAlertOneBtnDialog = new SimpleOneBtnDialog(SmartAccessActivity.this);
		mAlertOneBtnDialog.setListener(mAlertOneBtnDialogListener);
		
		mAlertTwoBtnDialog = new SimpleTwoBtnDialog(SmartAccessActivity.this);
		mAlertTwoBtnDialog.setListener(mAlertTwoBtnDialogListener);
		
		mAlertOneBtnErrorDlg = new AlertOneBtnDialog(SmartAccessActivity.this);
		mAlertOneBtnErrorDlg.setListener(mAlertErrorDlgListener);
				
		if(mApp.isDemoMode()) { 
			showDemoModeView();
		} else {
			if(mIsLogin.getIsLogin()){
				mEntityList = mIsLogin.getDmEntity();
				
				// Takes the first logged-in entity whose device type matches the application's
				// device type. If none matches, mEntity stays null.
				for(DmEntity tmpEntity : mEntityList){
					if (tmpEntity != null && tmpEntity.getDeviceType().equals(mApp.getDeviceType())){
						mEntity = tmpEntity;
						break;
					}
				}
		
				Bundle bundle = getIntent().getExtras();
				if(bundle != null) {
					// With isSmartOn false, the pre-login notice must come first. It waits for
					// onWindowFocusChanged because a PopupWindow is shown against the activity
					// window, which must be attached. Extras without the key also read false,
					// while missing extras go straight to loading.
					if(!bundle.getBoolean("isSmartOn")) {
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
				// Not logged in: the NOT_LOGIN case logs out, opens IntroAct and finishes this
				// activity.
				mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
			}
		}

	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// Runs at most once, because the flag is cleared on both branches. If don't-show-again was
		// saved earlier, it skips the notice and starts the remote flow directly behind the
		// loading page.
		if(hasFocus && preLoginAccessPopupShow) {
			mSmartAccessPreLoginViewStatus = settings.getBoolean("SmartAccessPreLoginViewStatus", false);						
			if(!mSmartAccessPreLoginViewStatus) {
				mHandler.sendEmptyMessage(CommonHandleMessage.SHOW_PRE_LOGIN_ACCESS_POPUP);							
				preLoginAccessPopupShow = false;
			} else {
				preLoginAccessPopupShow = false;
				SwitchView(VIEW_LODING);
				remoteStart();
			}
		}
	}
	
	/**
	 * Inflates the full control page with only the washer sections visible and wires the course,
	 * sub-course, spin, temperature, rinse and delay rows to onClick. The steam wash row gets no
	 * click listener; its checkbox carries the change through mFullControlSteamWashListener.
	 */
	private void setLayoutFullContorl() {
		
		mFullControlView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_smartaccess_full_control, null, false);
		mFullControlView.findViewById(R.id.layout_main_washer).setVisibility(View.VISIBLE);
		mFullControlView.findViewById(R.id.layout_option_washer).setVisibility(View.VISIBLE);
		mFullControlView.findViewById(R.id.layout_main_dryer).setVisibility(View.GONE);
		mFullControlView.findViewById(R.id.layout_option_dryer).setVisibility(View.GONE);
		mFullControlView.findViewById(R.id.txt_pause_state).setSelected(true);
		mFullControlView.findViewById(R.id.btnTitleHome).setOnClickListener(this);
		mFullControlView.findViewById(R.id.btnTitleMissed).setOnClickListener(this);   
		mFullControlView.findViewById(R.id.layout_time_delay).setOnClickListener(this);
		
		// layout
		mFullControlCourseLayout = (RelativeLayout)mFullControlView.findViewById(R.id.layout_course_select);
		mFullControlCourseLayout.setOnClickListener(this);
		mFullControlSubCourseLayout = (RelativeLayout)mFullControlView.findViewById(R.id.layout_sub_course_select);
		mFullControlSubCourseLayout.setOnClickListener(this);
		mFullControlSpinLayout      = (LinearLayout)mFullControlView.findViewById(R.id.layout_spin);
		mFullControlSpinLayout.setOnClickListener(this);
		mFullControlTempLayout      = (LinearLayout)mFullControlView.findViewById(R.id.layout_temp);
		mFullControlTempLayout.setOnClickListener(this);
		mFullControlRinseLayout     = (LinearLayout)mFullControlView.findViewById(R.id.layout_rinse);
		mFullControlRinseLayout.setOnClickListener(this);
		mFullControlSteamWashLayout = (LinearLayout)mFullControlView.findViewById(R.id.layout_steam_wash);
		mFullControlSteamWashCheckbox = (CheckBox)mFullControlView.findViewById(R.id.ckb_steam_wash);
		mFullControlSteamWashCheckbox.setOnCheckedChangeListener(mFullControlSteamWashListener);
		mFullControlView.findViewById(R.id.btn_FC_Power_Off).setOnClickListener(FC_Power_Off_listener);
		mFullControlView.findViewById(R.id.btn_FC_Start_Now).setOnClickListener(FC_Start_Now_listener);
		
    }
	
	private void setLayoutPowerOff() {
		mPowerOffView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_smartaccess_off_status_power, null, false);
		((ImageView)mPowerOffView.findViewById(R.id.img_on)).setBackgroundResource(R.drawable.remote_main_image_bigin_washer_off);
		mPowerOffView.findViewById(R.id.btnTitleHome).setOnClickListener(this);
		mPowerOffView.findViewById(R.id.btnTitleMissed).setOnClickListener(this);   
		
	}
	private void setLayoutSmartReadOff() {
		mSmartReadyOffView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_smartaccess_power_control, null, false);
		((ImageView)mSmartReadyOffView.findViewById(R.id.img_on)).setBackgroundResource(R.drawable.remote_main_image_bigin_washer_on);

		mSmartReadyOffView.findViewById(R.id.btnTitleHome).setOnClickListener(this);
		mSmartReadyOffView.findViewById(R.id.btnTitleMissed).setOnClickListener(this);   
		mSmartReadyOffView.findViewById(R.id.layout_power_off).setOnClickListener(this);
	}
	
	/**
	 * Only for the FH6F9BDHK2N model does the washing page get the pause plus power-off button
	 * pair. For other models both button layout fields stay null, so WasherStartMonitoring touches
	 * them only under the same model check.
	 */
	private void setLayoutWashingStatus() {
		mWashingStatusView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_smartaccess_washing_status, null, false);
		proremain = (ImageView) mWashingStatusView.findViewById(R.id.img_proremain);
		prostart = (ImageView) mWashingStatusView.findViewById(R.id.img_prostart);
		
		if(mModelName.equals("FH6F9BDHK2N")) {
			((LinearLayout)mWashingStatusView.findViewById(R.id.layout_dry)).setVisibility(View.VISIBLE);
			
			mWashingStatusPowerOffButtonLayout = (LinearLayout)mWashingStatusView.findViewById(R.id.layout_power_off_btn);	
			mWashingStatusPowerOffPauseButtonLayout = (LinearLayout)mWashingStatusView.findViewById(R.id.runlayout_Pause);
			mWashingStatusPowerOffButtonLayout.setVisibility(View.GONE);
			mWashingStatusPowerOffPauseButtonLayout.setVisibility(View.VISIBLE);
		
			mWashingStatusView.findViewById(R.id.remoteAccess_Btn_Power_Off).setOnClickListener(this);
			mWashingStatusView.findViewById(R.id.remoteAccess_Btn_Pause).setOnClickListener(this);
		}
		
		mWashingStatusView.findViewById(R.id.btnTitleHome).setOnClickListener(this);
		mWashingStatusView.findViewById(R.id.btnTitleMissed).setOnClickListener(this);
		mWashingStatusView.findViewById(R.id.layout_power_off).setOnClickListener(this);
	}
	
	/**
	 * Inflates every page and both popup views once, up front. setTitleForAllViews and
	 * setFontAllViews read each page, so they must run after all the inflation calls.
	 */
	private void setLayout(){
		DebugLog.d(TAG, "");
		
		LayoutInflater mLayoutInflater =(LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		mLoadingView = (ViewGroup)mLayoutInflater.inflate(R.layout.layout_smartaccess_loading, null, false);

		ReservationPopupView = View.inflate(this, R.layout.layout_smartaccess_reservationtime_popup,null);
		
		mOptionPopupView = (ViewGroup)mLayoutInflater.inflate(R.layout.layout_smartaccess_full_control_popup, null, false);
		mSubCourseOptionPopupView = (ViewGroup)mLayoutInflater.inflate(R.layout.layout_smartaccess_full_control_popup, null, false);		
		
		setLayoutPowerOff();
		setLayoutSmartReadOff();
		setLayoutWashingStatus();
		setLayoutFullContorl();
		
		setTitleForAllViews();
		setFontAllViews();
		
	}
	
	/**
	 * setGlobalFont first gives every TextView in a page the light face. The explicit calls after
	 * it switch the chosen texts to the regular face, so the order of the two steps matters.
	 * Button extends TextView, so buttons also receive the light face.
	 */
	private void setFontAllViews(){
		DebugLog.d(TAG, "");
		
		setGlobalFont(mWashingStatusView);
		((TextView)mWashingStatusView.findViewById(R.id.txtTitle)).setTypeface(mTypeface);
		((TextView)mWashingStatusView.findViewById(R.id.txtTitleDeviceType)).setTypeface(mTypeface);
		((TextView)mWashingStatusView.findViewById(R.id.text_hour1)).setTypeface(mTypeface);
		((TextView)mWashingStatusView.findViewById(R.id.text_hour2)).setTypeface(mTypeface);
		((TextView)mWashingStatusView.findViewById(R.id.text_hour)).setTypeface(mTypeface);
		((TextView)mWashingStatusView.findViewById(R.id.text_min1)).setTypeface(mTypeface);
		((TextView)mWashingStatusView.findViewById(R.id.text_min2)).setTypeface(mTypeface);		
		((TextView)mWashingStatusView.findViewById(R.id.text_min_1)).setTypeface(mTypeface);
		((TextView)mWashingStatusView.findViewById(R.id.couse_name_complete)).setTypeface(mTypeface);		
		((TextView)mWashingStatusView.findViewById(R.id.txt_complete_state)).setTypeface(mTypeface);
		((TextView)mWashingStatusView.findViewById(R.id.washing_status_course_name)).setTypeface(mTypeface);
		
		setGlobalFont(mFullControlView);
		((TextView)mFullControlView.findViewById(R.id.txtTitle)).setTypeface(mTypeface);
		((TextView)mFullControlView.findViewById(R.id.txtTitleDeviceType)).setTypeface(mTypeface);
		((TextView)mFullControlView.findViewById(R.id.text_hour1)).setTypeface(mTypeface);
		((TextView)mFullControlView.findViewById(R.id.text_hour2)).setTypeface(mTypeface);
		((TextView)mFullControlView.findViewById(R.id.text_hour)).setTypeface(mTypeface);
		((TextView)mFullControlView.findViewById(R.id.text_min1)).setTypeface(mTypeface);
		((TextView)mFullControlView.findViewById(R.id.text_min2)).setTypeface(mTypeface);		
		((TextView)mFullControlView.findViewById(R.id.text_min_1)).setTypeface(mTypeface);
		((TextView)mFullControlView.findViewById(R.id.txt_pause_state)).setTypeface(mTypeface);
		((TextView)mFullControlView.findViewById(R.id.selected_course_name)).setTypeface(mTypeface);		
		((TextView)mFullControlView.findViewById(R.id.selected_sub_course_name)).setTypeface(mTypeface);
		((TextView)mFullControlView.findViewById(R.id.washing_status_course_name)).setTypeface(mTypeface);

		setGlobalFont(mSmartReadyOffView);
		((TextView)mSmartReadyOffView.findViewById(R.id.txtTitle)).setTypeface(mTypeface);		
		((TextView)mSmartReadyOffView.findViewById(R.id.txtTitleDeviceType)).setTypeface(mTypeface);
		((TextView)mSmartReadyOffView.findViewById(R.id.id_txt_power_onoff_us)).setTypeface(mTypeface);
		((TextView)mSmartReadyOffView.findViewById(R.id.id_txt_smartready_onoff_us)).setTypeface(mTypeface);
		
		setGlobalFont(mPowerOffView);
		((TextView)mPowerOffView.findViewById(R.id.txtTitle)).setTypeface(mTypeface);
		((TextView)mPowerOffView.findViewById(R.id.txtTitleDeviceType)).setTypeface(mTypeface);		
		((TextView)mPowerOffView.findViewById(R.id.id_txt_power_onoff_us)).setTypeface(mTypeface);
		((TextView)mPowerOffView.findViewById(R.id.id_txt_smartready_onoff_us)).setTypeface(mTypeface);
		
		((TextView)mLoadingView.findViewById(R.id.txtTitle)).setTypeface(mTypeface);		
		((TextView)mLoadingView.findViewById(R.id.txtTitleDeviceType)).setTypeface(mTypeface);		
		((TextView)mLoadingView.findViewById(R.id.txt_Loading)).setTypeface(mTypeface);			
		((TextView)mMainFrame.findViewById(R.id.txtTitle)).setTypeface(mTypeface);
		((TextView)mMainFrame.findViewById(R.id.txtTitleDeviceType)).setTypeface(mTypeface);		
	}

	/**
	 * Shows a fixed sample on the washing page without any network: 1 h 18 min remaining,
	 * completion 1 h 18 min from now, entry 2 of the fixed temperature, spin and rinse name
	 * arrays, and a 200 px progress bar. It attaches the page directly instead of through
	 * SwitchView, so pageNow stays -1 and no timeout is armed.
	 */
	private void showDemoModeView(){
		DebugLog.d(TAG, "");
		
		((TextView)mWashingStatusView.findViewById(R.id.txtTitle)).setText(getString(R.string.txt_smart_access));
		mMainFrame.removeAllViews();
		mMainFrame.addView(mWashingStatusView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); 

		((TextView) mWashingStatusView.findViewById(R.id.washing_status_course_name)).setText(R.string.txt_demo_cycle);
		((TextView) mWashingStatusView.findViewById(R.id.txt_Status)).setText(R.string.txt_washing);
		((LinearLayout)mWashingStatusView.findViewById(R.id.remain_time_full)).setVisibility(View.VISIBLE);
		((LinearLayout)mWashingStatusView.findViewById(R.id.remain_time_minute)).setVisibility(View.GONE);

		((TextView) mWashingStatusView.findViewById(R.id.text_hour1)).setText("0");
		((TextView) mWashingStatusView.findViewById(R.id.text_hour2)).setText("1");
		((TextView) mWashingStatusView.findViewById(R.id.text_min1)).setText("1");
		((TextView) mWashingStatusView.findViewById(R.id.text_min2)).setText("8");
		
		String completeTime = getCompleteTime(1, 18);
		((TextView) mWashingStatusView.findViewById(R.id.courseCompleteTimeText)).setText(completeTime);
		
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( 200, 20 );
		prostart.setLayoutParams( layoutParams );	
	
		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier2)).setText(R.string.txt_smartaccess_temp);
		((TextView) mWashingStatusView.findViewById(R.id.txt_temp)).setText(getResources().getStringArray(R.array.BIGINBEST_W_WIFI_WW_wtemp)[2]);  		
		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier3)).setText(R.string.txt_spin);
		((TextView) mWashingStatusView.findViewById(R.id.txt_spin)).setText(getResources().getStringArray(R.array.BIGINBEST_W_WIFI_WW_spin)[2]);
		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier4)).setText(R.string.txt_rinse);
		((TextView) mWashingStatusView.findViewById(R.id.txt_rinse)).setText(getResources().getStringArray(R.array.BIGINBEST_W_WIFI_WW_rinse)[2]);

		((TextView) mWashingStatusView.findViewById(R.id.check1)).setVisibility(View.VISIBLE);
		((TextView) mWashingStatusView.findViewById(R.id.check1)).setText(R.string.nfc_option_steamWash);
		((LinearLayout)mWashingStatusView.findViewById(R.id.layout_option)).setVisibility(View.VISIBLE);
	}

	/**
	 * Writes the remaining time as four digits, hours then minutes, into the chosen page and sizes
	 * the progress bar. remainTime is split into remainTime/60 hours and remainTime%60 minutes.
	 */
	public void showRemainTime(int remainTime) {
		DebugLog.d(TAG, "");
		
		int RemainMin=0;
		int Progresslength=0;
		int CurCourseStatus = mCurrentCource.getState();
		int PrevState = mCurrentCource.getPrevState();		
		ViewGroup currentViewGroup = null;
		
		// On FH6F9BDHK2N, when the course allows full control, the time goes to the full control
		// page; otherwise it goes to the washing page.
		if(mModelName.equals("FH6F9BDHK2N") && mCurrentCource.fullControlIsPossible()){
			currentViewGroup = mFullControlView;
		} else {
			currentViewGroup = mWashingStatusView;
		}
		
		((TextView) currentViewGroup.findViewById(R.id.text_hour1)).setVisibility(View.VISIBLE);
		((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setVisibility(View.VISIBLE);
		((TextView) currentViewGroup.findViewById(R.id.text_hour)).setVisibility(View.VISIBLE);

		// Without a reservation, states 3 and 4 (labelled detecting and load size by
		// getStatusTextForState) and a pause that follows either of them show dashes instead of
		// digits.
		if(!mCurrentCource.getReservation() && 
		  (CurCourseStatus == 3  ||
		   CurCourseStatus == 4   ||
		   (CurCourseStatus == 16 && PrevState == 3) ||
		   (CurCourseStatus == 16 && PrevState == 4))) {
			((TextView) currentViewGroup.findViewById(R.id.text_hour1)).setText("-");
			((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setText("-");
			((TextView) currentViewGroup.findViewById(R.id.text_min1)).setText("-");
			((TextView) currentViewGroup.findViewById(R.id.text_min2)).setText("-");
		} else {
			// Example: remainTime 78 gives 18 minutes and 78/60 = 1 hour, a single digit, so the
			// digits read 0 1 1 8. remainTime 754 gives 12 h 34 min and 1 2 3 4. Anything below 60
			// shows 00 hours.
			RemainMin = remainTime%60;
			
			if(remainTime/60 < 1) {
				((TextView) currentViewGroup.findViewById(R.id.text_hour1)).setVisibility(View.VISIBLE);
				((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setVisibility(View.VISIBLE);
				((TextView) currentViewGroup.findViewById(R.id.text_hour)).setVisibility(View.VISIBLE);
				((TextView) currentViewGroup.findViewById(R.id.text_hour1)).setText(Integer.toString(0));
				((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setText(Integer.toString(0));
			} else if(remainTime/60/10 == 0){
				((TextView) currentViewGroup.findViewById(R.id.text_hour1)).setVisibility(View.VISIBLE);
				((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setVisibility(View.VISIBLE);
				((TextView) currentViewGroup.findViewById(R.id.text_hour1)).setText(Integer.toString(0));
				((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setText(Integer.toString((remainTime/60)%10));
			} else if(remainTime/60 >= 10) {				
				((TextView) currentViewGroup.findViewById(R.id.text_hour1)).setText(Integer.toString((remainTime/60)/10));
				((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setText(Integer.toString((remainTime/60)%10));
			}
			
			((TextView) currentViewGroup.findViewById(R.id.text_min1)).setText(Integer.toString((RemainMin)/10));
			((TextView) currentViewGroup.findViewById(R.id.text_min2)).setText(Integer.toString((RemainMin)%10));
		}

		// progress bar
		currentViewGroup.measure(0, 0);
		// proremain's measured width is taken as the full track length. measure(0, 0) passes
		// unspecified specs so that measured sizes exist even before layout.
		int length = proremain.getMeasuredWidth();
		int height = proremain.getMeasuredHeight();
		int allTime = mCurrentCource.getAllTime();
		try {
			// States 2, 3 and 4, and a pause after any of them, draw an empty bar.
			if(CurCourseStatus == 2 ||
			   CurCourseStatus == 3 ||
			   CurCourseStatus == 4 ||
			  (CurCourseStatus == 16 && PrevState == 2) ||
			  (CurCourseStatus == 16 && PrevState == 3) ||
			  (CurCourseStatus == 16 && PrevState == 4)) {
				Progresslength = 0;
			} else {				
				if(allTime > 0) {
					// The percentage done is computed first with integer division and then scaled
					// to pixels. Example: allTime 120, remainTime 30 and length 400 give
					// (90*100/120) = 75, then 75*400/100 = 300 px. When allTime is 0 the bar stays
					// at 0.
					Progresslength = (((allTime - remainTime) * 100  / allTime) * length) / 100;
				}
			}

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( Progresslength, height );
			prostart.setLayoutParams( layoutParams );			
		}
		catch(Exception e){
    		DebugLog.exception(e);
		}
	}

	/**
	 * mAlertOneBtnDialogListener later matches the dialog by its main message id, so the id chosen
	 * here also decides what confirming does.
	 */
	private void showAlertDialogOneButton(int resId, int mainMsgId, int subMsgId) {
		if (mAlertOneBtnDialog != null) {
			mAlertOneBtnDialog.setAlertIconId(resId);
			mAlertOneBtnDialog.setAlertMsgId(mainMsgId, subMsgId);
			mAlertOneBtnDialog.show();
		}
	}
	
	/**
	 * The two-button dialog is reused. Its confirm acts only when the main message is
	 * txt_turnoff_discription, and that is what sends the power-off request.
	 */
	private void createPowerOffDialog() {
		DebugLog.d(TAG,"");
		mAlertTwoBtnDialog.setAlertMsgId(R.string.txt_turnoff_discription, 0);
		mAlertTwoBtnDialog.setAlertIconId(R.drawable.popup_error_03);
		mAlertTwoBtnDialog.show();
	}

	/**
	 * Every page gets the same title and device type text. The device type text is also set on
	 * mMainFrame's own title.
	 */
	private void setTitleForAllViews(){
		DebugLog.d(TAG, "");
		
		String title = getString(R.string.txt_smart_access);
		String type = getString(R.string.txt_washer);
		
		((TextView)mFullControlView.findViewById(R.id.txtTitle)).setText(title);
		((TextView)mWashingStatusView.findViewById(R.id.txtTitle)).setText(title);		
		((TextView)mSmartReadyOffView.findViewById(R.id.txtTitle)).setText(title);
		((TextView)mPowerOffView.findViewById(R.id.txtTitle)).setText(title);
		
		((TextView)mLoadingView.findViewById(R.id.txtTitle)).setText(title);
		
		((TextView)mFullControlView.findViewById(R.id.txtTitleDeviceType)).setText(type);
		((TextView)mWashingStatusView.findViewById(R.id.txtTitleDeviceType)).setText(type);
		((TextView)mSmartReadyOffView.findViewById(R.id.txtTitleDeviceType)).setText(type);
		((TextView)mPowerOffView.findViewById(R.id.txtTitleDeviceType)).setText(type);
		((TextView)mLoadingView.findViewById(R.id.txtTitleDeviceType)).setText(type);
		((TextView)mMainFrame.findViewById(R.id.txtTitleDeviceType)).setText(type);

		((TextView) mWashingStatusView.findViewById(R.id.txt_complete_state)).setSelected(true);
	}
	
	/**
	 * Runs on each RECEIVE_MONITORRING_DATA. It refreshes mCurrentCource from the latest monitor
	 * data and chooses the page from the converted device state.
	 */
	private void MonitorPageSwitch() {
		DebugLog.d(TAG, "");

		// Without rule lists, monitoring is rejected and the no-data dialog is shown; confirming
		// it finishes the activity.
		if(!setCurrentCourseInformation()) {
			mJsonService.rejectMonitoring();
			mHandler.sendEmptyMessage(CommonHandleMessage.HANDLER_MSG_NO_HAVE_RULE_DATA);
		} else {
			switch(mCurrentCource.getState()) {
				// State 0 shows the power-off page.
				case 0:
					SwitchView(VIEW_POWER_OFF);
					break;
				// States 1 and 30 go to full control only when IsSmart_On reports both smart ready
				// and door lock. Open popups are closed first because updateFullControlView
				// rewrites every option. Setting the initial bit makes the button read Start.
				case 1:
				case 30:
					if(IsSmart_On()) {
						dismissOptionPopupWindow();
						mCurrentCource.setInitialBit(true);
						updateFullControlView(true);						
						SwitchView(VIEW_FULL_CONTROL);
					} else {
						SwitchView(VIEW_READY_OFF);
					}
					
					break;
				// Each state listed here shows the washing page. States 11 and 13 are not listed
				// and fall through to default.
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 12:
				case 14:
					WasherStartMonitoring();
					SwitchView(VIEW_WASHING);						
					break;
				// Pause: with smart ready on, FH6F9BDHK2N returns to full control with the initial
				// bit false, so updateFullControlView labels the button Resume. In every other
				// case the washing page shows the paused status.
				case 16:
					if(mCurrentCource.isSmartReadyOn() && mModelName.equals("FH6F9BDHK2N")) {
						mCurrentCource.setInitialBit(false);
						updateFullControlView(true);
						SwitchView(VIEW_FULL_CONTROL);
					} else {
						mCurrentCource.setInitialBit(false);
						WasherStartMonitoring();
						SwitchView(VIEW_WASHING);
					}
					
					break;
				// State 19 shows the diagnosis dialog, and confirming it finishes the activity.
				case 19:
					showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_diagnosis_try, 0);
					break;
				// Any other state leaves the current page unchanged. If that page is loading, its
				// 30-second timeout stays armed.
				default:
					break;
			}
		}
   }
	
	/**
	 * Fills the washing page from mCurrentCource. MonitorPageSwitch calls it just before
	 * SwitchView(VIEW_WASHING), both for running states and for a pause outside full control.
	 */
	private void WasherStartMonitoring() {
		DebugLog.i(TAG, "");
		
		String completeTime;
		int Error;	
		int state;
		mWashingStatusView.findViewById(R.id.layout_main_washer).setVisibility(View.VISIBLE);
		mWashingStatusView.findViewById(R.id.layout_main_dryer).setVisibility(View.GONE);
		mWashingStatusView.findViewById(R.id.CompleteLayout).setVisibility(View.GONE);
		showRemainTime(mCurrentCource.getRemainTime());
		int CurCourseStatus = mCurrentCource.getState();
		int PrevState = mCurrentCource.getPrevState();
		
		// Completion time is unknown in states 3 and 4 and in a pause after them, so a dash is
		// shown. Any other state gets now plus the remaining hours and minutes.
		if (CurCourseStatus == 3 ||
			CurCourseStatus == 4 ||
			(CurCourseStatus == 16 && PrevState == 3) ||
			(CurCourseStatus == 16 && PrevState == 4)) {
			((TextView)mWashingStatusView.findViewById(R.id.courseCompleteTimeText)).setText("-");
		} else {
			completeTime = getCompleteTime(mCurrentCource.getRemainHour(), mCurrentCource.getRemainMinute());
			
			((TextView)mWashingStatusView.findViewById(R.id.courseCompleteTimeText)).setText(completeTime);
		}
		
		// A non-zero error code posts PRODUCT_ERROR. The handler opens the error dialog only while
		// mErrorViewStatus is false.
		Error = mCurrentCource.getError();
		if(Error != 0) {
			Message msg = new Message();
			msg.what = CommonHandleMessage.PRODUCT_ERROR;
			mHandler.sendMessage(msg);
		}
		state = mCurrentCource.getState();	
		// This test reduces to course number STAIN_CARE_COURSE_NUMBER with a course type other
		// than 1. Only in that case is the sub-course name shown instead of the course name.
		if(mCurrentCource.getCourseNum() == STAIN_CARE_COURSE_NUMBER &&
		   (mCurrentCource.getCourseNum() != STAIN_CARE_COURSE_NUMBER || mCurrentCource.getCourseType() != 1)) {//STAIN_CARE_COURSE
			((TextView)mWashingStatusView.findViewById(R.id.washing_status_course_name)).setText(mCurrentCource.getSubCourseName());
		} else {
			((TextView)mWashingStatusView.findViewById(R.id.washing_status_course_name)).setText(mCurrentCource.getCourseName());
		}

		// DeviceManager decides which course numbers are steam refresh courses for the model. Such
		// a course shows its own status text unless it is paused.
		if(DeviceManager.isSteamRefreshCourse(mModelName, mCurrentCource.getCourseNum())&& mCurrentCource.getState() != 16) {
			((TextView) mWashingStatusView.findViewById(R.id.txt_Status)).setText(R.string.nfc_coursename_SteamRefresh);
		}else {
			((TextView) mWashingStatusView.findViewById(R.id.txt_Status)).setText(getStatusTextForState());
		}
		
		if(mCurrentCource.getSteamWash(mModelName)) {
			((TextView) mWashingStatusView.findViewById(R.id.check1)).setVisibility(View.VISIBLE);
			((TextView) mWashingStatusView.findViewById(R.id.check1)).setText(R.string.nfc_option_steamWash);
			((LinearLayout)mWashingStatusView.findViewById(R.id.layout_option)).setVisibility(View.VISIBLE);
		} else {
			((TextView) mWashingStatusView.findViewById(R.id.check1)).setVisibility(View.GONE);
			((LinearLayout)mWashingStatusView.findViewById(R.id.layout_option)).setVisibility(View.GONE);
		}		
		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier2)).setText(R.string.txt_smartaccess_temp);
		((TextView) mWashingStatusView.findViewById(R.id.txt_temp)).setText(DeviceManager.getName(tempNameArray, mCurrentCource.getTemp()));
		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier3)).setText(R.string.txt_spin);
		((TextView) mWashingStatusView.findViewById(R.id.txt_spin)).setText(DeviceManager.getName(spinNameArray, mCurrentCource.getSpin()));
		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier4)).setText(R.string.txt_rinse);
		((TextView) mWashingStatusView.findViewById(R.id.txt_rinse)).setText(DeviceManager.getName(rinseNameArray, mCurrentCource.getRinse()));

		if(mModelName.equals("FH6F9BDHK2N")) {
			((TextView) mWashingStatusView.findViewById(R.id.txt_modifier5)).setText(R.string.txt_nfc_laundrydiary_dry);
			((TextView) mWashingStatusView.findViewById(R.id.txt_drylevel)).setText(DeviceManager.getName(dryNameArray, mCurrentCource.getDryLevel()));
		}
		// State 16 always shows a dash for the completion time. State 10, which
		// getStatusTextForState does not label, shows the complete layout, resets the option
		// labels to the index 0 names and hides the steam option.
		if (state == 16) {
			((TextView)mWashingStatusView.findViewById(R.id.courseCompleteTimeText)).setText("-");
		} else if(state == 10) {
			mWashingStatusView.findViewById(R.id.CompleteLayout).setVisibility(View.VISIBLE);
			
			((TextView) mWashingStatusView.findViewById(R.id.txt_temp)).setText(DeviceManager.getName(tempNameArray, 0));			
			((TextView) mWashingStatusView.findViewById(R.id.txt_spin)).setText(DeviceManager.getName(spinNameArray, 0));
			((TextView) mWashingStatusView.findViewById(R.id.txt_rinse)).setText(DeviceManager.getName(rinseNameArray, 0));
			if(mModelName.equals("FH6F9BDHK2N")) {				
				((TextView) mWashingStatusView.findViewById(R.id.txt_drylevel)).setText(DeviceManager.getName(dryNameArray, 0));
			}

			((TextView) mWashingStatusView.findViewById(R.id.check1)).setVisibility(View.GONE);
			((LinearLayout)mWashingStatusView.findViewById(R.id.layout_option)).setVisibility(View.GONE);
		}

		// On FH6F9BDHK2N, smart ready on outside state 10 shows pause plus power off; otherwise
		// only power off is shown.
		if(mModelName.equals("FH6F9BDHK2N")) {			
			if(mCurrentCource.isSmartReadyOn() && state != 10) {				
				mWashingStatusPowerOffButtonLayout.setVisibility(View.GONE);
				mWashingStatusPowerOffPauseButtonLayout.setVisibility(View.VISIBLE);
			} else {				
				mWashingStatusPowerOffButtonLayout.setVisibility(View.VISIBLE);
				mWashingStatusPowerOffPauseButtonLayout.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Builds the full-screen notice shown before remote access. OK saves the checkbox state,
	 * switches to loading and starts the remote flow. The checkbox only updates
	 * mSmartAccessPreLoginViewStatus, so unticking it before OK stores false again.
	 */
	private void MakePreLoginAccessPopupWindows() {		
		DebugLog.d(TAG, "");

		View v = View.inflate(this, R.layout.layout_smartaccess_dontshowpopup, null);

		((ImageView)v.findViewById(R.id.smartready_popup_img)).setImageResource(DeviceManager.getSmartReadyPopupImg(mModelName));
		
		((TextView) v.findViewById(R.id.titleText)).setTypeface(mTypeface);
		((TextView) v.findViewById(R.id.acess_pupup_body_txt)).setTypeface(mTypeface);
		((TextView) v.findViewById(R.id.txtBody)).setTypeface(mTypeface);
		((Button) v.findViewById(R.id.BtnOk)).setTypeface(mTypeface);

		// Any earlier instance is dismissed so that only one notice is on screen.
		if(mPreLoginAccessPopup != null) {
			mPreLoginAccessPopup.dismiss();
			mPreLoginAccessPopup = null;
		}		
		// The last argument makes the popup focusable, so it takes key input instead of the
		// activity while it is shown.
		mPreLoginAccessPopup = new PopupWindow(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

		((Button)v.findViewById(R.id.BtnOk)).setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				SwitchView(VIEW_LODING);
				editor.putBoolean("SmartAccessPreLoginViewStatus", mSmartAccessPreLoginViewStatus);
				editor.commit(); 
				mPreLoginAccessPopup.dismiss();
    			remoteStart();
			}
		});

		((CheckBox)v.findViewById(R.id.accessDontshowAgain)).setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked == true) {
						mSmartAccessPreLoginViewStatus = true;
					} else {
						mSmartAccessPreLoginViewStatus = false;
					}
				}
		    });

		// Anchored to mMainFrame, which is why the call waits for window focus.
		mPreLoginAccessPopup.showAtLocation(mMainFrame, Gravity.CENTER, 0, 0);
	}
		
	/**
	 * Replaces the content of mMainFrame with one page. Only the loading page arms the 30-second
	 * no-data timeout; every other page cancels it, so any monitor update that switches pages ends
	 * the wait.
	 */
	private void SwitchView(int page) {
		DebugLog.d(TAG, "page : "+ page);
		
		mMainFrame.removeAllViews();
		
		if(page != VIEW_LODING) {
			mHandler.removeMessages(CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA);
		} else {			
			mHandler.removeMessages(CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA);			
			mHandler.sendEmptyMessageDelayed(CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA, NOT_RECEIVE_MONITORRING_DATA_30SEC);
		}
		
		switch (page) {
		// Login clears the login state, returns to IntroAct on top of the existing stack and
		// finishes this activity. pageNow is not changed.
		case VIEW_LOGIN:
			mIsLogin.setLogout();
			Intent login = new Intent(getBaseContext(), IntroAct.class);
			login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(login);
			finish();
			break;
		case VIEW_LODING:
			pageNow = page;
			mMainFrame.addView(mLoadingView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			break;	
		// Ready-off and power-off reset mErrorViewStatus so a later error can open the dialog
		// again. Ready-off also re-checks the error code after attaching the page.
		case VIEW_READY_OFF:
			dismissOptionPopupWindow();
			
			mErrorViewStatus = false;
			pageNow = page;
			mMainFrame.addView(mSmartReadyOffView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			int Error = mCurrentCource.getError();
			if(Error != 0) {
				Message msg = new Message();
				msg.what = CommonHandleMessage.PRODUCT_ERROR;
				mHandler.sendMessage(msg);
			}
			
			break;
		case VIEW_POWER_OFF:
			
			// A power-off confirm that is still open is closed once the device already reports
			// power off.
			if (mAlertTwoBtnDialog.isShowing()) {
				mAlertTwoBtnDialog.dismiss();
			}
			dismissOptionPopupWindow();
			
			mErrorViewStatus = false;
			pageNow = page;
			mMainFrame.addView(mPowerOffView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			break;
		case VIEW_WASHING:
			dismissOptionPopupWindow();
			
			pageNow = page;
			mMainFrame.addView(mWashingStatusView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			break;
		// Full control does not close popups itself. MonitorPageSwitch closes them for states 1
		// and 30 before calling this.
		case VIEW_FULL_CONTROL:
			pageNow = page;
			mMainFrame.addView(mFullControlView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			break;
		}
	}
	
	/**
	 * Maps converted device states to status strings. States without a case, such as 0, 10 and 19,
	 * return null.
	 */
	private String getStatusTextForState() {
		DebugLog.i(TAG,"");
		 
		String statusText = null;
		switch(mCurrentCource.getState()) {			
			case 1:
			case 30:
				statusText = getString(R.string.common_smartaccess_ux_control_init_title);	
				break;
			case 2:  
				statusText = getString(R.string.txt_delaytime);
				break;
			case 3:
				statusText = getString(R.string.txt_detecting);
				break;	
			case 4:  
				statusText = getString(R.string.txt_load_size);
				break;
			case 5:
			case 6:
				statusText = getString(R.string.txt_washing);
				break;
			case 7: 
				statusText = getString(R.string.txt_rinsing);
				break;
			case 8: 
				statusText = getString(R.string.txt_spining);
				break;
			case 9:  
				statusText = getString(R.string.txt_drying);
				break;
			case 12:  
				statusText = getString(R.string.txt_rinse_hold);
				break;
			case 14:
				statusText = getString(R.string.txt_steam_softening);
				break;
			case 16: 
				statusText = getString(R.string.txt_pause);
				break;
		}		
		
		return statusText;
	}
	
	/**
	 * Opens the delay popup unless it is already open. The delay is held in mReservationChangeTime
	 * as minutes and moves in 60-minute steps between 180 (3 h) and 1140 (19 h), with 0 meaning
	 * none. OK writes it into mCurrentCource, which Start later sends.
	 */
	private void reservationTimeChangePopupWindow() {
		DebugLog.d(TAG, "");
		
		final TextView completeTimeView;		
		completeTimeView = (TextView) ReservationPopupView.findViewById(R.id.completeTimeTextForPopup);
		
		((TextView) ReservationPopupView.findViewById(R.id.time_delay_title)).setTypeface(mTypeface);
		((TextView) ReservationPopupView.findViewById(R.id.est_end_time_discription)).setTypeface(mTypefaceLight);
		((TextView) ReservationPopupView.findViewById(R.id.completeTimeTextForPopup)).setTypeface(mTypefaceLight);
		((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setTypeface(mTypeface);
		((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setTypeface(mTypefaceLight);
		((TextView) ReservationPopupView.findViewById(R.id.ButtonCancel)).setTypeface(mTypeface);
		((TextView) ReservationPopupView.findViewById(R.id.BtnOk)).setTypeface(mTypeface);

		// Listeners are attached only when a new window is built. Every close path nulls the
		// field, so the next tap builds the window again.
		if(mReservationChangePopupWindow == null) {
			mReservationChangePopupWindow = new PopupWindow(ReservationPopupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			pageNow = VIEW_FULL_CONTROL_POPUP;
			((FlexButton)ReservationPopupView.findViewById(R.id.btn_minus)).setEnabled(true);
			((FlexButton)ReservationPopupView.findViewById(R.id.btn_minus)).setClickable(true);
			((FlexButton)ReservationPopupView.findViewById(R.id.btn_plus)).setEnabled(true);
			((FlexButton)ReservationPopupView.findViewById(R.id.btn_plus)).setClickable(true);
											
			// A course delay below 3 hours opens as no delay, with minus disabled. Otherwise the
			// popup opens at that many hours, and 19 or more also disables plus.
			mReservationTime = mCurrentCource.getReserveHour();
			
			if(mReservationTime < 3) {
				mReservationChangeTime = 0;
				completeTimeView.setText("-");
				((FlexTextView) ReservationPopupView.findViewById(R.id.txtTime)).setText("-");
				((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setVisibility(View.GONE);					
				((Button)ReservationPopupView.findViewById(R.id.btn_minus)).setEnabled(false);
				((Button)ReservationPopupView.findViewById(R.id.btn_minus)).setClickable(false);
			} else {				
				mReservationChangeTime = mReservationTime*60; //changeTime set
				((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setVisibility(View.VISIBLE);
				
				changeTextSizeColor(Integer.toString(mReservationTime));				
				String completeTime = getCompleteTime(mReservationChangeTime/60, 0);
				completeTimeView.setText(completeTime);				
				
				if(mReservationTime >= 19) {
					((FlexButton)ReservationPopupView.findViewById(R.id.btn_plus)).setEnabled(false);
					((FlexButton)ReservationPopupView.findViewById(R.id.btn_plus)).setClickable(false);					
				}
			}		
						
			ReservationPopupView.findViewById(R.id.btn_minus).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View vs) {						
														
					((FlexButton)ReservationPopupView.findViewById(R.id.btn_plus)).setEnabled(true);
					((FlexButton)ReservationPopupView.findViewById(R.id.btn_plus)).setClickable(true);
					
					// Minus steps down 60 while the value is above 180. At 180 it drops to 0,
					// shows dashes and disables minus. Example: 240 → 180 → 0.
					if(mReservationChangeTime != 0) {
						if(mReservationChangeTime > 180) { 
							mReservationChangeTime = mReservationChangeTime - 60; //changeTime set
							String completeTime = getCompleteTime(mReservationChangeTime/60, 0);							
							completeTimeView.setText(completeTime);
							
							changeTextSizeColor(Integer.toString(mReservationChangeTime/60));
							((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setVisibility(View.VISIBLE);
						} else {
							mReservationChangeTime = 0;
							completeTimeView.setText("-");							
							((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setVisibility(View.GONE);
							((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText("-");
							((Button)ReservationPopupView.findViewById(R.id.btn_minus)).setEnabled(false);
							((Button)ReservationPopupView.findViewById(R.id.btn_minus)).setClickable(false);
						}						
					}
				}
			});
			
			ReservationPopupView.findViewById(R.id.btn_plus).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View vs) {
					((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setVisibility(View.VISIBLE);
					((FlexButton)ReservationPopupView.findViewById(R.id.btn_minus)).setEnabled(true);
					((FlexButton)ReservationPopupView.findViewById(R.id.btn_minus)).setClickable(true);
					
					// Plus from the dashed state jumps straight to 180. Otherwise it adds 60 while
					// the value is at most 1080, so 1080 → 1140 is the last step, and that step
					// disables plus.
					if(((FlexTextView) ReservationPopupView.findViewById(R.id.txtTime)).getText().toString().equals("-")) { 
						mReservationChangeTime = 180;
						String completeTime = getCompleteTime(mReservationChangeTime/60, 0);						
						completeTimeView.setText(completeTime);						
						changeTextSizeColor(Integer.toString(mReservationChangeTime/60));						
					} else {
						if(mReservationChangeTime <= 1080) { 
							mReservationChangeTime = mReservationChangeTime + 60; //changeTime set
							String completeTime = getCompleteTime(mReservationChangeTime/60, 0);
							completeTimeView.setText(completeTime);
							changeTextSizeColor(Integer.toString(mReservationChangeTime/60));
						}
					}					
					
					if(mReservationChangeTime >= 1140) {
						((FlexButton)ReservationPopupView.findViewById(R.id.btn_plus)).setEnabled(false);
						((FlexButton)ReservationPopupView.findViewById(R.id.btn_plus)).setClickable(false);	
					}
				}
			});
			
			ReservationPopupView.findViewById(R.id.BtnOk).setClickable(true);
			ReservationPopupView.findViewById(R.id.BtnOk).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View vs) {
					try{
						// Disabled first so a second tap cannot apply the change twice. It becomes
						// clickable again each time the popup is built.
						vs.setClickable(false);
						
						if(mReservationChangeTime <= 0) {
							((TextView) mFullControlView.findViewById(R.id.txt_time_delay)).setText("-");
						} else {
							((TextView) mFullControlView.findViewById(R.id.txt_time_delay)).setText(R.string.txt_reservation_setup);
						}
						
						// Minutes always move in whole hours, so the reserve minute written here
						// is 0. Example: 300 minutes gives hour 5, minute 0.
						mReservationTime = mReservationChangeTime/60;
						
						if(mReservationTime <= 0) {
							mCurrentCource.setReserveHour(0);
							mCurrentCource.setReserveMinute(0);						
							mCurrentCource.setReservation(false);
						} else {
							mCurrentCource.setReserveHour(mReservationChangeTime/60);
							mCurrentCource.setReserveMinute(mReservationChangeTime%60);	
							mCurrentCource.setReservation(true);
						}
						
						pageNow = VIEW_FULL_CONTROL;
						// Marks a user edit. The next setCurrentCourseInformation resets the flag
						// to false.
						mCurrentCource.setReservationChange(true);							
						mReservationChangePopupWindow.dismiss();
						mReservationChangePopupWindow = null;
					}
					catch(Exception e){
						// On any failure the popup is still closed, and pageNow goes back to full
						// control.
						DebugLog.e(TAG,"Exception - v.findViewById(R.id.BtnOk) : " + e.toString());
						if(mReservationChangePopupWindow != null) {
							pageNow = VIEW_FULL_CONTROL;
							mReservationChangePopupWindow.dismiss();
							mReservationChangePopupWindow = null;
						}						
					}					
				}
			});
			
			ReservationPopupView.findViewById(R.id.ButtonCancel).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pageNow = VIEW_FULL_CONTROL;
					mReservationChangePopupWindow.dismiss();
					mReservationChangePopupWindow = null;
				}
			});
			
			// Anchored to the full control page's MainFrame view.
			View back = mFullControlView.findViewById(R.id.MainFrame);
			mReservationChangePopupWindow.showAtLocation(back, Gravity.CENTER,0,0);
		}
	}
	
	/**
	 * Looks up the error name and message by error code in the model's arrays. mErrorViewStatus is
	 * set before the null check, so when the arrays are missing, as in demo mode, later
	 * PRODUCT_ERROR messages are ignored as well.
	 */
	private void MakeErrorPopupWindow(int Error)
	{
		DebugLog.d(TAG, "Error : " + Error);
		
		mErrorViewStatus = true;		
		if(washerErrorNameArray != null && mAlertOneBtnErrorDlg != null) {
			mErrMainMsg = DeviceManager.getName(washerErrorNameArray, Error); 
			mErrSubMsg = DeviceManager.getName(washerErrorMessageArray, Error); 			
			mAlertOneBtnErrorDlg.show();
		}
	}	
	
	/**
	 * Closes both full control popups. The nulled fields make the next tap rebuild them.
	 */
	@Override
	protected void onStop(){
		DebugLog.i(TAG,"");

		dismissOptionPopupWindow();
		
		super.onStop();
	}
	
	/**
	 * Registers the monitor listener on every resume. Demo mode never talks to the device.
	 */
	@Override
	protected void onResume(){
		if(mJsonService != null && !mApp.isDemoMode()) {
			mJsonService.setJsonListener(mJsonServiceListener);
		}
		super.onResume();
	}
	
	/**
	 * Returning from the background shows loading and asks again for device state. The reply
	 * drives MonitorPageSwitch as on first start.
	 */
	@Override
	protected void onRestart(){
		DebugLog.e(TAG,"");
		
		if(mJsonService != null && !mApp.isDemoMode()) { 
			SwitchView(VIEW_LODING);
			mJsonService.reqDevState();			
		}		
		super.onRestart();
	}
	
	@Override
	public void onBackPressed() {
		DebugLog.d(TAG, "");

		
		if(mApp.isDemoMode()) {
			finish();
		} else {
			// Demo mode always finishes. Otherwise every real page finishes, while -1 and the
			// popup marker match no case and back does nothing.
			switch(pageNow){
			case VIEW_LOGIN:
				super.onBackPressed();
				break;
			case VIEW_LODING:
			case VIEW_READY_OFF:
			case VIEW_POWER_OFF:
			case VIEW_WASHING:
			case VIEW_FULL_CONTROL:			
				finish(); 
				break;
			}
		}		
	}
	
	/**
	 * Maps server return codes to handler messages. REQUEST_SUCCESS, REQUEST_FAIL and any code not
	 * listed post nothing, so callers handle REQUEST_FAIL themselves. NOT_LOGIN and NO_DEVICE both
	 * lead to logout.
	 */
	private void retCdProcess(String returnCode){
		DebugLog.d(TAG, "retCdProcess : "+returnCode);
		
		if(returnCode.equals(responseCode.DEVICE_NOT_CONNECT)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.DEVICE_NOT_CONNECT);
		} else if(returnCode.equals(responseCode.ANOTHER_JOB_PROGRESS)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.ANOTHER_JOB_PROGRESS);
		} else if(returnCode.equals(responseCode.NOT_LOGIN) || returnCode.equals(responseCode.NO_DEVICE)){
			mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
		} else if(returnCode.equals(responseCode.NO_DATA)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.NO_DATA);
		} else if(returnCode.equals(responseCode.NO_PERMISSION)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.MULTISESSION_FAIL);		
		} else if(returnCode.equals(responseCode.DENY_COMMAND)) {
			mHandler.sendEmptyMessage(CommonHandleMessage.COMMAND_DENY);
		}
	}
	
	@Override
    protected void onUserLeaveHint() {
            super.onUserLeaveHint();
    }
	
	/**
	 * Starts the remote flow. With no active network it shows the network dialog, which finishes
	 * the activity on confirm; otherwise it requests rule data.
	 */
	private void remoteStart() {
		DebugLog.d(TAG, "");
		
		if(NetworkUtility.getNetWorkState(getBaseContext()) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) {
			Message msg = mHandler.obtainMessage();
			msg.what = CommonHandleMessage.NETWORK_IS_NOT_ACTIVE;
			mHandler.sendMessage(msg);
		} else {
			reqRuleData();
		}
	}
	
	/**
	 * Detaches the listeners of the three dialogs and drops all pending handler messages,
	 * including the 30-second timeout, so none of them runs after destruction.
	 */
	@Override
	protected void onDestroy() {
		DebugLog.d(TAG, "");
		
		super.onDestroy();

		if (mAlertOneBtnDialog != null) {
			if (mAlertOneBtnDialog.isShowing()) {
				mAlertOneBtnDialog.dismiss();
			}
			mAlertOneBtnDialog.setListener(null);
			mAlertOneBtnDialog = null;
		}
		
		if(mAlertTwoBtnDialog != null) {
			if(mAlertTwoBtnDialog.isShowing()) {
				mAlertTwoBtnDialog.dismiss();
			}
			mAlertTwoBtnDialog.setListener(null);
			mAlertTwoBtnDialog = null;
		}
		
		if(mAlertOneBtnErrorDlg != null) {
			if(mAlertOneBtnErrorDlg.isShowing()) {
				mAlertOneBtnErrorDlg.dismiss();
			}
			mAlertOneBtnErrorDlg.setListener(null);
			mAlertOneBtnErrorDlg=null;
		}
		
		try {
			mHandler.removeCallbacksAndMessages(null);
		} catch (Exception e) {
    		DebugLog.exception(e);
		}
	}
	
	/**
	 * Returns the main course name when mainCourseName is true and the stain-care sub-course name
	 * otherwise. It reads mCurrentCource's course and sub-course numbers, so those must be set
	 * first.
	 */
	private String getCurrentCourseName(boolean mainCourseName) {
		DebugLog.d(TAG, "");
		
		int CurCourseNumber = 0;
		int CurCourseStatus = DeviceManager.getStateOfSelectedDevice(mModelName, mMonitorResultEntity.getState());
		String courseName = "";
		if(mainCourseName) {
			// Course types 0 and 2 name the current course number. Type 1 outside state 1 names
			// the download course by down1 relative to the model's default index, falling back to
			// entry 0 when down1 is below that index. Type 1 in state 1 names the default course.
			// Other types return an empty string.
			if(mMonitorResultEntity.getCourseType() == 0 ||
			   mMonitorResultEntity.getCourseType() == 2) {
				courseName = DeviceManager.getName(couseNameArray, mCurrentCource.getCourseNum());
			} else if(mMonitorResultEntity.getCourseType() == 1) {
				if(CurCourseStatus != 1) {
					int down1 = mMonitorResultEntity.getDown1();
					int defaultIndex = DeviceManager.getDefaultDownloadCourseNumber(mModelName);
					
					if((down1 - defaultIndex) < 0) {
						courseName = DeviceManager.getName(downloadCouseNameArray, 0);
					} else{
						courseName = DeviceManager.getName(downloadCouseNameArray, down1, defaultIndex);
					}
					
				} else {
					CurCourseNumber = DeviceManager.getDefaultCourseNumber(mModelName);
					courseName = DeviceManager.getName(couseNameArray, CurCourseNumber);
				}
			}
		} else {
			courseName = DeviceManager.getName(stainCareSubCouseNameArray, mCurrentCource.getSubCourseNum());
		}
		
		return courseName;
	}
	
	/**
	 * Type 0 takes the reported course. Types 1 and 2 take the model's default in states 1 and 30
	 * and the reported course otherwise, except that type 1 on any model other than FH6F9BDHK2N
	 * always takes the default.
	 */
	private int getCurrentCourseNumber() {
		DebugLog.d(TAG, "");
		
		int CurCourseNumber = 0;
		int CurCourseStatus = DeviceManager.getStateOfSelectedDevice(mModelName, mMonitorResultEntity.getState());
		
		if(mMonitorResultEntity.getCourseType() == 0) {
			CurCourseNumber = mMonitorResultEntity.getCourse();
		} else if(mMonitorResultEntity.getCourseType() == 1) {			
			if(mModelName.equals("FH6F9BDHK2N") ) {
				if(CurCourseStatus == 1 ||
				   CurCourseStatus == 30) {
					CurCourseNumber = DeviceManager.getDefaultCourseNumber(mModelName);
				} else {
					CurCourseNumber = mMonitorResultEntity.getCourse();
				}
			} else {
				CurCourseNumber = DeviceManager.getDefaultCourseNumber(mModelName);
			}
		} else if(mMonitorResultEntity.getCourseType() == 2) {
			if(CurCourseStatus == 1 ||
			   CurCourseStatus == 30) {
				CurCourseNumber = DeviceManager.getDefaultCourseNumber(mModelName);
			} else {
				CurCourseNumber = mMonitorResultEntity.getCourse();
			}
		}
		
		// A result of 0, which includes unknown course types, is replaced by the model's default
		// course number.
		if(CurCourseNumber == 0) {
			CurCourseNumber = DeviceManager.getDefaultCourseNumber(mModelName);	
		}
		 
		return CurCourseNumber;
	}
	/**
	 * Shows or hides a whole popup row: its layout and its divider image.
	 */
	private void FC_SetPopupMenuItemVisibilitySet(int index, int visible) {
		DebugLog.d(TAG, "");
		
		mFcPopupDataSet[index].getLinearLayout().setVisibility(visible);
		mFcPopupDataSet[index].getImageView().setVisibility(visible);
	}
	
	/**
	 * Fills the popup rows for one setting and hides the rest. The row index is the value written
	 * back: for course it indexes mMainCourseInfoList, for sub-course mSubCourseInfoList, and for
	 * rinse, temperature and spin it is the option value itself. size must not exceed
	 * MAX_FC_POPUP_MENU_ITEM.
	 */
	private void FC_SetPopupMenuItem(int popupType){
		DebugLog.d(TAG,"");
		
		int i = 0;		
		int size=0;
		
		switch(popupType) {
			case FC_COURSE_CHANGE:
				// If the first course rule is null, size stays 0 and the loop after the switch
				// hides all 26 rows.
				if(mMainCourseInfoList[0] != null) {					
					size = mMainCourseInfoList.length;

					for(i = 0 ; i < size ; i++ ) {
						mFcPopupDataSet[i].getTextView().setText(DeviceManager.getName(couseNameArray, mMainCourseInfoList[i].getCourseNum()));
						FC_SetPopupMenuItemVisibilitySet(i, View.VISIBLE);
						
						if(mCurrentCource.getCourseNum() == mMainCourseInfoList[i].getCourseNum())
							mFcPopupDataSet[i].getRadioBtn().setChecked(true);
					}
				}
				break;
				
			case FC_SUB_COURSE_CHANGE:
				size = mSubCourseInfoList.length;
				
				for(i = 0 ; i < size ; i++ ) {
					mFcPopupDataSet[i].getTextView().setText(DeviceManager.getName(stainCareSubCouseNameArray, i));
					FC_SetPopupMenuItemVisibilitySet(i, View.VISIBLE);	
					if(mCurrentCource.getSubCourseNum() == i)
						mFcPopupDataSet[i].getRadioBtn().setChecked(true);
				}
				
				break;
				
			case FC_RINSE_CHANGE:
				
				// Options the course rule disables are hidden but keep their index, so rinse
				// option 2, for example, always sits in row 2.
				size = mCurrentCource.getRinseEnableOption().length;
				
				for(i = 0; i <  size; i++){
					if(mCurrentCource.getRinseEnableOption(i)) {
						mFcPopupDataSet[i].getTextView().setText(DeviceManager.getName(rinseNameArray, i));
						FC_SetPopupMenuItemVisibilitySet(i, View.VISIBLE);
						
						if(mCurrentCource.getRinse() == i)
							mFcPopupDataSet[i].getRadioBtn().setChecked(true);
					} else {
						FC_SetPopupMenuItemVisibilitySet(i, View.GONE);
					}
				}	
				
				break;
				
			case FC_TEMP_CHANGE:
				size = mCurrentCource.getTempEnableOption().length;
				
				for(i = 0; i <  size; i++){
					if(mCurrentCource.getTempEnableOption(i)) {
						mFcPopupDataSet[i].getTextView().setText(DeviceManager.getName(tempNameArray, i));
						FC_SetPopupMenuItemVisibilitySet(i, View.VISIBLE);	
						
						if(mCurrentCource.getTemp() == i)
							mFcPopupDataSet[i].getRadioBtn().setChecked(true);
					} else {
						FC_SetPopupMenuItemVisibilitySet(i, View.GONE);
					}
				}				
				
				break;
				
			case FC_SPIN_CHANGE:
				size = mCurrentCource.getSpinEnableOption().length;
				
				for(i = 0; i <  size ; i++){
					if(mCurrentCource.getSpinEnableOption(i)) {
						mFcPopupDataSet[i].getTextView().setText(DeviceManager.getName(spinNameArray, i));
						FC_SetPopupMenuItemVisibilitySet(i, View.VISIBLE);	
						
						if(mCurrentCource.getSpin() == i)
							mFcPopupDataSet[i].getRadioBtn().setChecked(true);
					} else {
						FC_SetPopupMenuItemVisibilitySet(i, View.GONE);
					}
				}				
				break;
			} 
		
		// Rows from size up to 25 are hidden. Inside size, the rinse, temperature and spin loops
		// have already set each row's visibility.
		for(i = size; i < MAX_FC_POPUP_MENU_ITEM; i++){
			if(mFcPopupDataSet[i] != null) {
				FC_SetPopupMenuItemVisibilitySet(i, View.GONE);
			}
		}
	}
	
	private String getTitle_FullControlChange_Popup(int popupType){
		DebugLog.d(TAG,"");
		
		String retString = null;
		
		switch(popupType){
		case FC_COURSE_CHANGE:
			retString =  getString(R.string.common_smartaccess_ux_control_select_cycle_title);
			break;
		case FC_SUB_COURSE_CHANGE:
			retString = getString(R.string.common_smart_access_sub_course_select);
			break;
		case FC_RINSE_CHANGE:
			retString = getString(R.string.txt_rinse);
			break;
		case FC_TEMP_CHANGE:
			retString = getString(R.string.txt_smartaccess_temp);
			break;
		case FC_SPIN_CHANGE:
			retString = getString(R.string.txt_spin);
			break;
		}
		
		return retString;
	}
	public void setTextTempFC(String text){
		DebugLog.d(TAG, "");
		
		((TextView) mFullControlView.findViewById(R.id.txt_temp)).setText(text);
	}

	/**
	 * Writes one setting both to its label on the full control page and back into mCurrentCource.
	 */
	private void setFullControlCurrentOptionText(int popupType, int select){
		DebugLog.d(TAG, "popupType : "+ popupType + "select : "+ select);
			
		switch(popupType){
		case FC_COURSE_CHANGE:
			if(mCurrentCource.getCourseType() == 0 ||
			   mCurrentCource.getCourseType() == 2) {
				((TextView) mFullControlView.findViewById(R.id.selected_course_name)).setText(DeviceManager.getName(couseNameArray, select));
			} else if(mCurrentCource.getCourseType() == 1) {
				// Course type 1 replaces select with the model's default course. The exception is
				// FH6F9BDHK2N outside state 1, where the label shows the monitored course name and
				// the number stays as passed.
				if(mModelName.equals("FH6F9BDHK2N") && mCurrentCource.getState() != 1) {
					((TextView) mFullControlView.findViewById(R.id.selected_course_name)).setText(mCurrentCource.getCourseName());
				} else {
					select = DeviceManager.getDefaultCourseNumber(mModelName);
					((TextView) mFullControlView.findViewById(R.id.selected_course_name)).setText(DeviceManager.getName(couseNameArray, select));						
				}
			}
			mCurrentCource.setCourseNum(select);			
			break;
		case FC_SUB_COURSE_CHANGE:
			((TextView) mFullControlView.findViewById(R.id.selected_sub_course_name)).setText(DeviceManager.getName(stainCareSubCouseNameArray,select));			
			mCurrentCource.setSubCourseNum(select);
			break;
		case FC_RINSE_CHANGE:
			// The name arrays are null in demo mode, so only the value is stored then.
			if(rinseNameArray != null)
				((TextView) mFullControlView.findViewById(R.id.txt_rinse)).setText(DeviceManager.getName(rinseNameArray,select));						
			mCurrentCource.setRinse(select);
			break;
		case FC_TEMP_CHANGE:
			if(tempNameArray != null)
				((TextView) mFullControlView.findViewById(R.id.txt_temp)).setText(DeviceManager.getName(tempNameArray,select));						
			mCurrentCource.setTemp(select);
			break;
		case FC_SPIN_CHANGE:
			if(spinNameArray != null)
				((TextView) mFullControlView.findViewById(R.id.txt_spin)).setText(DeviceManager.getName(spinNameArray,select));						
			mCurrentCource.setSpin(select);
			break;
		// Shows a dash when both the reserve hour and minute are 0 or less, and the
		// reservation-set text otherwise.
		case FC_TIME_DELAY_CHNAGE:
			if(mCurrentCource.getReserveHour() <= 0 && mCurrentCource.getReserveMinute() <= 0){
				((TextView) mFullControlView.findViewById(R.id.txt_time_delay)).setText("-");
			} else {
				((TextView) mFullControlView.findViewById(R.id.txt_time_delay)).setText(R.string.txt_reservation_setup);
			}
			break;
		// setChecked fires mFullControlSteamWashListener only on a real change, and the listener
		// stores the same value back.
		case FC_STEAM_WASH_CHANGE:
			mFullControlSteamWashCheckbox.setChecked(mCurrentCource.getSteamWash(mModelName));			
			break;
		}
	}
	
	/**
	 * Applies the row the user picked. Both row listeners pass check 0, so the index always comes
	 * from the checked radio button.
	 */
	private void FC_PopupChange_OK(int popupType, int check){
		DebugLog.d(TAG, "popupType : "+ popupType);

		int selectIndex;
		
		// FC_Get_Popup_RadioBtn_Checked returns 26 when no row is checked.
		if(check == 0)
			selectIndex = FC_Get_Popup_RadioBtn_Checked();
		else
			selectIndex = check;
		
		switch(popupType){
		case FC_COURSE_CHANGE:
			// Before the course is replaced, a current stain-care course scrolls the sub-course
			// popup back to its top.
			if(mCurrentCource.getCourseNum() == STAIN_CARE_COURSE_NUMBER &&
			   (mCurrentCource.getCourseNum() != STAIN_CARE_COURSE_NUMBER || mCurrentCource.getCourseType() != 1))
				mSubCourseOptionPopupView.findViewById(R.id.scview_option_popup).scrollTo(0, 0);
			// Choosing a course or sub-course reloads all rule defaults and sets the initial bit.
			// updateFullControlView(false) then refreshes the labels without switching the
			// paused-state layout.
			mCurrentCource.setDefaultData(mMainCourseInfoList[selectIndex]);
			mCurrentCource.setInitialBit(true);
			updateFullControlView(false);
			break;
		case FC_SUB_COURSE_CHANGE:
			mCurrentCource.setDefaultData(mSubCourseInfoList[selectIndex]);
			mCurrentCource.setInitialBit(true);
			updateFullControlView(false);						
			break;
		case FC_RINSE_CHANGE:
			setFullControlCurrentOptionText(FC_RINSE_CHANGE, selectIndex);
			
			break;
		case FC_TEMP_CHANGE:
			// Temperature refreshes the whole page, while rinse and spin update only their own
			// label and value.
			mCurrentCource.setTemp(selectIndex);
			updateFullControlView(false);
			break;
		case FC_SPIN_CHANGE:
			setFullControlCurrentOptionText(FC_SPIN_CHANGE, selectIndex);
			
			break;
		}
	}
	
	/**
	 * Shows the option popup for one setting on the given popup view. The shared row listeners
	 * find the setting through popupTypeNum.
	 */
	private void makeFullControlChange_Popup(final int popupType, ViewGroup viewgroup){
		DebugLog.d(TAG, "popupType : "+ popupType);
		
		// Rebinding and unchecking happen even while a popup is open, so a second tap only resets
		// the rows of the view passed in.
		Init_FC_PopupDataSet(viewgroup);
		FC_Popup_RadioBtn_All_Uncheck(FC_POPUP_RADIOBTN_ID_ALL);

		// A new window is created only when none is open; pageNow then marks the popup for
		// onBackPressed.
		if(mOptionPopupWindow == null) {		
			mOptionPopupWindow = new PopupWindow(viewgroup, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); 		
			pageNow = VIEW_FULL_CONTROL_POPUP;
			((TextView)viewgroup.findViewById(R.id.txt_FC_Popup_Title)).setText(getTitle_FullControlChange_Popup(popupType));
			setTextAndFont((TextView)viewgroup.findViewById(R.id.txt_FC_Popup_Title), 0, mTypeface);
			setTextAndFont((TextView)viewgroup.findViewById(R.id.btn_FC_Popup_Cancel), 0, mTypeface);
			FC_SetPopupMenuItem(popupType);
	
			popupTypeNum = popupType;	
	
			viewgroup.findViewById(R.id.btn_FC_Popup_Cancel).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View vs) {
						// Cancel unchecks every row so the next opening starts without a stale
						// check.
						FC_Popup_RadioBtn_All_Uncheck(FC_POPUP_RADIOBTN_ID_ALL);
						if(mOptionPopupWindow != null) {
							mOptionPopupWindow.dismiss();
	
							mOptionPopupWindow=null;
						}
						pageNow=VIEW_FULL_CONTROL;
					}
			});
			
			View back = mFullControlView.findViewById(R.id.MainFrame);
			mOptionPopupWindow.showAtLocation(back, Gravity.CENTER,0,0);
		}
		
	}

	private  int[] textViewID = {R.id.txt_FC_Popup_menu_01, R.id.txt_FC_Popup_menu_02, R.id.txt_FC_Popup_menu_03, R.id.txt_FC_Popup_menu_04,
			R.id.txt_FC_Popup_menu_05, R.id.txt_FC_Popup_menu_06, R.id.txt_FC_Popup_menu_07, R.id.txt_FC_Popup_menu_08, R.id.txt_FC_Popup_menu_09,
			R.id.txt_FC_Popup_menu_10, R.id.txt_FC_Popup_menu_11, R.id.txt_FC_Popup_menu_12, R.id.txt_FC_Popup_menu_13, R.id.txt_FC_Popup_menu_14, 
			R.id.txt_FC_Popup_menu_15, R.id.txt_FC_Popup_menu_16, R.id.txt_FC_Popup_menu_17, R.id.txt_FC_Popup_menu_18, R.id.txt_FC_Popup_menu_19,
			R.id.txt_FC_Popup_menu_20, R.id.txt_FC_Popup_menu_21, R.id.txt_FC_Popup_menu_22, R.id.txt_FC_Popup_menu_23, R.id.txt_FC_Popup_menu_24,
			R.id.txt_FC_Popup_menu_25, R.id.txt_FC_Popup_menu_26};

	private  int[] layOutID = {R.id.RadioButton_01, R.id.RadioButton_02, R.id.RadioButton_03, R.id.RadioButton_04, R.id.RadioButton_05, R.id.RadioButton_06, 
			R.id.RadioButton_07, R.id.RadioButton_08, R.id.RadioButton_09, R.id.RadioButton_10,
			R.id.RadioButton_11, R.id.RadioButton_12, R.id.RadioButton_13, R.id.RadioButton_14, R.id.RadioButton_15, R.id.RadioButton_16, 
			R.id.RadioButton_17, R.id.RadioButton_18, R.id.RadioButton_19, R.id.RadioButton_20,
			R.id.RadioButton_21, R.id.RadioButton_22, R.id.RadioButton_23, R.id.RadioButton_24, R.id.RadioButton_25, R.id.RadioButton_26};
	
	private  int[] ImageViewID = {R.id.img_list_line_01, R.id.img_list_line_02, R.id.img_list_line_03, R.id.img_list_line_04,
			R.id.img_list_line_05, R.id.img_list_line_06, R.id.img_list_line_07, R.id.img_list_line_08, R.id.img_list_line_09,
			R.id.img_list_line_10, R.id.img_list_line_11, R.id.img_list_line_12, R.id.img_list_line_13, R.id.img_list_line_14, 
			R.id.img_list_line_15, R.id.img_list_line_16, R.id.img_list_line_17, R.id.img_list_line_18, R.id.img_list_line_19,
			R.id.img_list_line_20, R.id.img_list_line_21, R.id.img_list_line_22, R.id.img_list_line_23, R.id.img_list_line_24,
			R.id.img_list_line_25, R.id.img_list_line_26};
	
	/**
	 * Creates 26 row holders from the parallel id arrays for the given popup view. Listeners, tags
	 * and the light face are applied again on every opening.
	 */
	private void Init_FC_PopupDataSet(ViewGroup viewGroup) {
		DebugLog.d(TAG, "");
							
		mFcPopupDataSet = new FC_PopupDataSet[MAX_FC_POPUP_MENU_ITEM];
		for(int index = 0; index < MAX_FC_POPUP_MENU_ITEM; index++) {
			mFcPopupDataSet[index] = new FC_PopupDataSet((RadioButton)viewGroup.findViewById(radioBtnID[index]),
														 (TextView)viewGroup.findViewById(textViewID[index]),
														 (LinearLayout)viewGroup.findViewById(layOutID[index]),
														 (ImageView)viewGroup.findViewById(ImageViewID[index]));
			
			mFcPopupDataSet[index].getRadioBtn().setOnClickListener(FC_Popup_RadioBtn_listener);
			mFcPopupDataSet[index].getLinearLayout().setOnClickListener(FC_Popup_Layout_listener);
			// The tag carries the row index that FC_Popup_Layout_listener maps back to a radio id.
			mFcPopupDataSet[index].getLinearLayout().setTag(Integer.valueOf(index));
			
			setTextAndFont(mFcPopupDataSet[index].getTextView(), 0, mTypefaceLight);
		}
	}
	
	/**
	 * Returns the index of the first checked row, or MAX_FC_POPUP_MENU_ITEM (26) when no row is
	 * checked.
	 */
	private int FC_Get_Popup_RadioBtn_Checked() {
		DebugLog.d(TAG, "");
		
		int index = 0;
		
		for(; index < MAX_FC_POPUP_MENU_ITEM; index++){
			if(mFcPopupDataSet[index].getRadioBtn().isChecked()) {				
				break;
			}
		}

		return index;
	}
	
	/**
	 * Checks only the row whose radio button id equals layoutID and unchecks the rest. Null
	 * holders are skipped.
	 */
	private void FC_Popup_RadioBtn_All_Uncheck(int layoutID) {
		DebugLog.d(TAG, "");
		
		int index = 0;
		
		try {
			for(; index < MAX_FC_POPUP_MENU_ITEM; index++){
				if(mFcPopupDataSet[index] != null) {			
					if(mFcPopupDataSet[index].getRadioBtn().getId() != layoutID)
						mFcPopupDataSet[index].getRadioBtn().setChecked(false);
					else
						mFcPopupDataSet[index].getRadioBtn().setChecked(true);
				}
			}
		} catch (Exception e) {
			// stop at the first item that cannot be updated
		}
	}
	
	/**
	 * Copies the latest monitor data into mCurrentCource, starting from the matching rule
	 * defaults; a course missing from the rules keeps the previous defaults under its own number.
	 * Returns false without touching it when either rule list is missing.
	 */
	private boolean setCurrentCourseInformation() {
		DebugLog.i(TAG, "");
		
		boolean result = true;
		int size;
		int index;
			
		if(mMainCourseInfoList != null && mSubCourseInfoList != null) {
			if(mCurrentCource == null) {
				mCurrentCource = new CourseRuleEntity();
			}
			
			// The course number is resolved first, because it chooses which rule entry supplies
			// the defaults.
			int courseNo = getCurrentCourseNumber();
			
			// Raw monitor states are converted per model by DeviceManager before being stored and
			// compared.
			mCurrentCource.setState(DeviceManager.getStateOfSelectedDevice(mModelName, mMonitorResultEntity.getState()));
			mCurrentCource.setPrevState(DeviceManager.getStateOfSelectedDevice(mModelName, mMonitorResultEntity.getPrevState()));
			
			// Type 1 on FH6F9BDHK2N outside states 1 and 30 keeps the reported number without
			// loading rule defaults.
			if(mModelName.equals("FH6F9BDHK2N") && 
		       (mMonitorResultEntity.getCourseType() == 1 &&
			    mCurrentCource.getState() != 1 &&
			    mCurrentCource.getState() != 30) ) {
				mCurrentCource.setCourseNum(courseNo);
			} else {			
				// Main courses are matched by course number. When the loop finds no match, index
				// ends equal to size.
				if (courseNo != STAIN_CARE_COURSE_NUMBER) {				
					size = mMainCourseInfoList.length;
					for(index = 0; index < size; index++) {
						if(courseNo == mMainCourseInfoList[index].getCourseNum())
							break;
					}
					if(index < size)
						mCurrentCource.setDefaultData(mMainCourseInfoList[index]);
					else
						mCurrentCource.setCourseNum(courseNo);
				} else { //SUBCourse
					// Stain care matches the sub-course rule by the monitored sub-course number
					// instead.
					size = mSubCourseInfoList.length;
					for(index = 0; index < size; index++) {
						if(mMonitorResultEntity.getStainCareSubCourseNum() == mSubCourseInfoList[index].getSubCourseNum())
							break;
					}
					if(index < size)
						mCurrentCource.setDefaultData(mSubCourseInfoList[index]);
					else
						mCurrentCource.setCourseNum(courseNo);
				}
			}	
			
			// Names are read after the course number is set, because getCurrentCourseName indexes
			// by mCurrentCource's numbers.
			mCurrentCource.setCourseName(getCurrentCourseName(true));
			mCurrentCource.setSubCourseName(getCurrentCourseName(false));		
			
			// download and total cycle courses keep the rule defaults while in ready/initial state
			if((mMonitorResultEntity.getCourseType() != 1 && mMonitorResultEntity.getCourseType() != 2) ||
			   (mCurrentCource.getState() != 1 && mCurrentCource.getState() != 30)) {
				DebugLog.d(TAG, "wash:" + mMonitorResultEntity.getWash() + 
								"rinse : " + mMonitorResultEntity.getRinse() + 
								"temp : "  + mMonitorResultEntity.getTemp() +
								"spin : "  + mMonitorResultEntity.getSpin());
				
				// Example: type 1 in state 30 skips this block, so the popups show the rule
				// defaults, while type 0 in state 30 copies the monitored options.
				mCurrentCource.setWash(mMonitorResultEntity.getWash());		
				mCurrentCource.setRinse(mMonitorResultEntity.getRinse());
				mCurrentCource.setTemp(mMonitorResultEntity.getTemp());		
				mCurrentCource.setDryLevel(mMonitorResultEntity.getDryLevel());
				mCurrentCource.setSpin(mMonitorResultEntity.getSpin());
				mCurrentCource.setSubCourseNum(mMonitorResultEntity.getStainCareSubCourseNum());
				
				mCurrentCource.setReserveHour(mMonitorResultEntity.getReserveHour());
				mCurrentCource.setReserveMinute(mMonitorResultEntity.getReserveMin());
				mCurrentCource.setReservation(mMonitorResultEntity.isReservation());
				
				mCurrentCource.setLoadItem(mMonitorResultEntity.getLoadItem());
				mCurrentCource.setPreWash(mMonitorResultEntity.isPreWash());
				mCurrentCource.setMedicRinse(mMonitorResultEntity.isMedicRinse());		
				mCurrentCource.setSteamWash(mMonitorResultEntity.isSteamWash());
				mCurrentCource.setSteamSoftener(mMonitorResultEntity.isSteamSoftener());		
				mCurrentCource.setCreaseCare(mMonitorResultEntity.isCreaseCare());
				
				mCurrentCource.setAllTimeMinute(mMonitorResultEntity.getAllMin());
				mCurrentCource.setAllTimeHour(mMonitorResultEntity.getAllHour());
				mCurrentCource.setRemainMinute(mMonitorResultEntity.getRemainMin());
				mCurrentCource.setRemainHour(mMonitorResultEntity.getRemainHour());		
				mCurrentCource.setDownloadCourseNum(mMonitorResultEntity.getDown1());
			} 
			
			if(mMonitorResultEntity.getCourseType() == 2) {
				mCurrentCource.setCourseType(0);// total cycle is handled as a main course
			} else {
				mCurrentCource.setCourseType(mMonitorResultEntity.getCourseType());
			}
			
			mCurrentCource.setError(mMonitorResultEntity.getError());
			mCurrentCource.setSmartReady(mMonitorResultEntity.isSmartReady());			
			mCurrentCource.setDoorLock(mMonitorResultEntity.isDoorLock());
			// Clears the user edit flag set by the delay popup on each monitor update.
			mCurrentCource.setReservationChange(false);
		} else {
			result = false; 
		}
		
		return result;
	}

	/**
	 * Requests the model's rule data using mEntity's session and device. The reply arrives in
	 * mRuleDataListener. Any exception is only logged, which leaves the loading page and its
	 * timeout to report the failure.
	 */
	private void reqRuleData() {
		try{
			DebugLog.d(TAG, "reqRuleData()");
			mOpenApiService.reqRuleData(getBaseContext(), mEntity.getSessionId(), mIsLogin.getLoginID(), mApp.getDeviceType(), mEntity.getDeviceId());
		} catch (Exception e){
			DebugLog.exception(e);
		}
	}
	
	/**
	 * Only the first entity of the reply is used. Its rule data is passed through
	 * Md5Encrypt.base64Decoding and parsed twice by CourseRuleXmlParser, once for the course tag
	 * and once for the subCourse tag. Success needs both lists non-null and non-empty.
	 */
	private boolean makeCourseInformationArray(List<DmEntity> entityList) {
		DebugLog.i(TAG,"");
	
		DmEntity reqRuleData = entityList.get(0);		
		boolean receviceRuledataSuccess = true;
		
		if(reqRuleData.getRuleData() != null) {
			mMainCourseInfoList = CourseRuleXmlParser.xmlParsing(Md5Encrypt.base64Decoding(reqRuleData.getRuleData()), MAIN_COURSE_TAG);	
			mSubCourseInfoList = CourseRuleXmlParser.xmlParsing(Md5Encrypt.base64Decoding(reqRuleData.getRuleData()), SUB_COURSE_TAG);
			
			if(mMainCourseInfoList != null && mMainCourseInfoList.length > 0) {
				if(mSubCourseInfoList != null && mSubCourseInfoList.length > 0) {
					DebugLog.d(TAG, "make course rule data : Success");
				} else {
					receviceRuledataSuccess = false;
					DebugLog.d(TAG, "don't have rule data : mSubCourseInfoList is null");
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
	
	/**
	 * True only when both smart ready and door lock are reported. It is false before any monitor
	 * data arrives or when the model name is null.
	 */
	private boolean IsSmart_On() {
		DebugLog.i(TAG,"");
		
		boolean ret = false;
		
		if (mModelName != null && mMonitorResultEntity != null) {
			boolean smartOn = mMonitorResultEntity.isSmartReady();
			boolean doorLock = mMonitorResultEntity.isDoorLock();			
			DebugLog.d(TAG, "Smart Ready = "+smartOn + "Door Lock : " + doorLock);
			
			if(smartOn && doorLock)
				ret = true;
		} else
			ret = false;
		
		return ret;
	}	

	/**
	 * Demo mode uses a fixed model name and never loads the model string arrays. Otherwise the
	 * arrays are loaded only for a non-null name.
	 */
	private void setModelName(String modelName) {
		if(mApp.isDemoMode()) {
			mModelName = "FH4F9BDSK2";
		} else {
			mModelName = modelName;
			DebugLog.d(TAG, "modelName : " + mModelName);
	
			if(modelName != null) {
				setModelStringArray(mModelName);
			}
		}
	}

	/**
	 * DeviceManager supplies a resource id per model for each name array.
	 */
	private void setModelStringArray(String modelName) {
		DebugLog.i(TAG, "");
		
		couseNameArray = getResources().getStringArray(DeviceManager.getCourseArray(modelName));		
		stainCareSubCouseNameArray = getResources().getStringArray(DeviceManager.getStainCareSubCourseArray(modelName));			
		downloadCouseNameArray = getResources().getStringArray(DeviceManager.getDownloadCourseNameArray(modelName));
		soilNameArray = getResources().getStringArray(DeviceManager.getSoilArray(modelName));		
		tempNameArray = getResources().getStringArray(DeviceManager.getWTempArray(modelName));		
		spinNameArray = getResources().getStringArray(DeviceManager.getSpinArray(modelName));		
		rinseNameArray = getResources().getStringArray(DeviceManager.getRinseArray(modelName));		
		dryNameArray = getResources().getStringArray(DeviceManager.getDryLevelArray(modelName));
		
		washerErrorNameArray = getResources().getStringArray(DeviceManager.getErrorArray(modelName));
		washerErrorMessageArray = getResources().getStringArray(DeviceManager.getErrorMsgArray(modelName));
	}

	/**
	 * Refreshes every label and enable state of the full control page from mCurrentCource. Monitor
	 * updates pass true; popup edits pass false and leave the time and state layouts alone.
	 */
	private void updateFullControlView(boolean update) {
		DebugLog.i(TAG,"");
		
		// On FH6F9BDHK2N a paused course shows the remaining-time layout with a dash for
		// completion. Any other state shows the option state layout.
		if(mModelName.equals("FH6F9BDHK2N") && update) {			
			if(mCurrentCource.getState() == 16){				
				mFullControlView.findViewById(R.id.fc_main_time_layout).setVisibility(View.VISIBLE);
				mFullControlView.findViewById(R.id.fc_main_state_layout).setVisibility(View.GONE);
				
				if(mCurrentCource.getCourseNum() == STAIN_CARE_COURSE_NUMBER &&
				   (mCurrentCource.getCourseNum() != STAIN_CARE_COURSE_NUMBER || mCurrentCource.getCourseType() != 1)) {//STAIN_CARE_COURSE
					((TextView)mFullControlView.findViewById(R.id.washing_status_course_name)).setText(mCurrentCource.getSubCourseName());
				} else {
					((TextView)mFullControlView.findViewById(R.id.washing_status_course_name)).setText(mCurrentCource.getCourseName());
				}
				
				showRemainTime(mCurrentCource.getRemainTime());	
				((TextView)mFullControlView.findViewById(R.id.txt_Status)).setText(getStatusTextForState());
				((TextView)mFullControlView.findViewById(R.id.courseCompleteTimeText)).setText("-");
			} else {				
				mFullControlView.findViewById(R.id.fc_main_time_layout).setVisibility(View.GONE);
				mFullControlView.findViewById(R.id.fc_main_state_layout).setVisibility(View.VISIBLE);
			}
		}
		
		// Each of these calls also writes its value back into mCurrentCource; for course type 1
		// that can change the course number.
		setFullControlCurrentOptionText(FC_COURSE_CHANGE, mCurrentCource.getCourseNum());		
		setFullControlCurrentOptionText(FC_SUB_COURSE_CHANGE, mCurrentCource.getSubCourseNum());
		setFullControlCurrentOptionText(FC_RINSE_CHANGE, mCurrentCource.getRinse());
		setFullControlCurrentOptionText(FC_TEMP_CHANGE, mCurrentCource.getTemp());
		setFullControlCurrentOptionText(FC_SPIN_CHANGE, mCurrentCource.getSpin());
		setFullControlCurrentOptionText(FC_TIME_DELAY_CHNAGE, 0);
		setFullControlCurrentOptionText(FC_STEAM_WASH_CHANGE, 0);
		setSubCourseVisibility();
		if(mModelName.equals("FH6F9BDHK2N")) { 
			setFullControlCourseEnDisable();
		}
		setFullControlTempEnDisable();
		setFullControlSpinEnDisable();
		setFullControlRinseEnDisable();
		setFullControlTimeDelayEnDisable();
		setFullControlSteamWashVisibility();
		setFullControlSteamWashEnDisable();
		
		// The button reads Resume only for a paused course reached with the initial bit false.
		// Choosing a course or sub-course in a popup sets the bit and turns it back to Start.
		if(mModelName.equals("FH6F9BDHK2N")) {
			if(!mCurrentCource.getInitialBit() && mCurrentCource.getState() == 16) {
				((TextView) mFullControlView.findViewById(R.id.btnLaundryStart)).setText(R.string.common_uxcontrol_resume_button);	
			} else {
				((TextView) mFullControlView.findViewById(R.id.btnLaundryStart)).setText(R.string.common_uxcontrol_start_button);
			}
		}
	}
	
	/**
	 * The rule decides whether the sub-course row appears.
	 */
	private void setSubCourseVisibility() {
		DebugLog.i(TAG,"");

		if(mCurrentCource.getSubCourseVisibility())
			mFullControlView.findViewById(R.id.layout_sub_course_select).setVisibility(View.VISIBLE);
		else 
			mFullControlView.findViewById(R.id.layout_sub_course_select).setVisibility(View.GONE);
	}
			
	/**
	 * The course and sub-course rows are enabled or greyed together. Grey is rgb(166,166,166),
	 * while enabled labels are black and enabled values rgb(195,8,65). Only FH6F9BDHK2N calls
	 * this.
	 */
	private void setFullControlCourseEnDisable() {
		DebugLog.i(TAG, "");
		
		if(mFullControlCourseLayout != null) {
			if(mCurrentCource.getCourseEnable()){
				((TextView) mFullControlView.findViewById(R.id.couse_text_indicator)).setTextColor(Color.BLACK);
				((TextView) mFullControlView.findViewById(R.id.selected_course_name)).setTextColor(Color.rgb(195, 8, 65));
				mFullControlCourseLayout.setEnabled(true);
				
				((TextView) mFullControlView.findViewById(R.id.sub_couse_text_indicator)).setTextColor(Color.BLACK);
				((TextView) mFullControlView.findViewById(R.id.selected_sub_course_name)).setTextColor(Color.rgb(195, 8, 65));
				mFullControlSubCourseLayout.setEnabled(true);
			} else{
				((TextView) mFullControlView.findViewById(R.id.couse_text_indicator)).setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.selected_course_name)).setTextColor(Color.rgb(166, 166, 166));
				mFullControlCourseLayout.setEnabled(false);
				
				((TextView) mFullControlView.findViewById(R.id.sub_couse_text_indicator)).setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.selected_sub_course_name)).setTextColor(Color.rgb(166, 166, 166));
				mFullControlSubCourseLayout.setEnabled(false);
			}
		}
	}
	
	/**
	 * Temperature row, with the same colours and enabling as the course row.
	 */
	private void setFullControlTempEnDisable() {
		DebugLog.i(TAG, "");
		
		if(mFullControlTempLayout != null) {
			if(mCurrentCource.getTempEnable()) {
				((TextView) mFullControlView.findViewById(R.id.txt_modifier2)).setTextColor(Color.BLACK);
				((TextView) mFullControlView.findViewById(R.id.txt_temp)).setTextColor(Color.rgb(195, 8, 65));
				mFullControlTempLayout.setEnabled(true);
			} else {
				((TextView) mFullControlView.findViewById(R.id.txt_modifier2)).setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.txt_temp)).setTextColor(Color.rgb(166, 166, 166));
				mFullControlTempLayout.setEnabled(false);
			}
		}
	}
	
	/**
	 * Spin row, with the same pattern as temperature.
	 */
	private void setFullControlSpinEnDisable() {
		DebugLog.i(TAG, "");
		
		if(mFullControlSpinLayout != null) {
			if(mCurrentCource.getSpinEnable()) {
				((TextView) mFullControlView.findViewById(R.id.txt_modifier3)).setTextColor(Color.BLACK);
				((TextView) mFullControlView.findViewById(R.id.txt_spin)).setTextColor(Color.rgb(195, 8, 65));
				mFullControlSpinLayout.setEnabled(true);
			} else {
				((TextView) mFullControlView.findViewById(R.id.txt_modifier3)).setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.txt_spin)).setTextColor(Color.rgb(166, 166, 166));
				mFullControlSpinLayout.setEnabled(false);
			}
		}
	}

	/**
	 * Rinse row, with the same pattern as temperature.
	 */
	private void setFullControlRinseEnDisable() {
		DebugLog.i(TAG, "");
		
		if(mFullControlRinseLayout != null) {
			if(mCurrentCource.getRinseEnable()) {
				((TextView) mFullControlView.findViewById(R.id.txt_modifier4)).setTextColor(Color.BLACK);
				((TextView) mFullControlView.findViewById(R.id.txt_rinse)).setTextColor(Color.rgb(195, 8, 65));
				mFullControlRinseLayout.setEnabled(true);
			} else {
				((TextView) mFullControlView.findViewById(R.id.txt_modifier4)).setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.txt_rinse)).setTextColor(Color.rgb(166, 166, 166));
				mFullControlRinseLayout.setEnabled(false);
			}
		}
	}
	
	/**
	 * The delay row toggles clickability rather than setEnabled and uses its own colours. The rule
	 * decides per model.
	 */
	private void setFullControlTimeDelayEnDisable() {
		DebugLog.i(TAG, "");
		
		if(mCurrentCource.getTimeDelayEnable(mModelName)){
			((TextView) mFullControlView.findViewById(R.id.txt_time_delay_string)).setTextColor(Color.rgb(51, 51, 51));
			((TextView) mFullControlView.findViewById(R.id.txt_time_delay)).setTextColor(Color.rgb(206, 2, 83));			
			mFullControlView.findViewById(R.id.layout_time_delay).setClickable(true);
		} else{
			((TextView) mFullControlView.findViewById(R.id.txt_time_delay_string)).setTextColor(Color.rgb(166, 166, 166));
			((TextView) mFullControlView.findViewById(R.id.txt_time_delay)).setTextColor(Color.rgb(166, 166, 166));			
			mFullControlView.findViewById(R.id.layout_time_delay).setClickable(false);
		}
	}
	
	/**
	 * Only the checkbox is enabled or disabled; the row itself has no click listener.
	 */
	private void setFullControlSteamWashEnDisable() {
		DebugLog.i(TAG, "");
		if(mFullControlSteamWashLayout != null) {
			if(mCurrentCource.getSteamWashEnable()) {
				((TextView) mFullControlView.findViewById(R.id.tv_steam_wash)).setTextColor(Color.BLACK);				
				mFullControlSteamWashCheckbox.setEnabled(true);			
			} else {
				((TextView) mFullControlView.findViewById(R.id.tv_steam_wash)).setTextColor(Color.rgb(166, 166, 166));
				mFullControlSteamWashCheckbox.setEnabled(false);			
			}
		}
	}
	
	/**
	 * The rule decides whether the steam wash row appears at all.
	 */
	private void setFullControlSteamWashVisibility() {
		DebugLog.i(TAG, "");

		if(mFullControlSteamWashLayout != null) {
			if(mCurrentCource.getSteamWashVisibility())
				mFullControlSteamWashLayout.setVisibility(View.VISIBLE);
			else
				mFullControlSteamWashLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Shared click handler, dispatching on view ids. Home opens IntroAct without finishing this
	 * activity, while the guide button opens category 2 of UserGuide.
	 */
	@Override
	public void onClick(View view) {
		DebugLog.i(TAG,"");
		
		switch(view.getId()) {
			case R.id.btnTitleHome:
				Intent home = new Intent(getBaseContext(), IntroAct.class);
				home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(home);
				break;
			case R.id.btnTitleMissed:
				Intent guide = new Intent(getBaseContext(), UserGuide.class);
				guide.putExtra("userguide_category", 2);				
				startActivity(guide);
				break;
			case R.id.layout_course_select:
				makeFullControlChange_Popup(FC_COURSE_CHANGE, mOptionPopupView);
				break;
			case R.id.layout_sub_course_select:
				makeFullControlChange_Popup(FC_SUB_COURSE_CHANGE, mSubCourseOptionPopupView);
				break;
			case R.id.layout_temp:
				makeFullControlChange_Popup(FC_TEMP_CHANGE, mOptionPopupView);
				break;
			case R.id.layout_rinse:
				makeFullControlChange_Popup(FC_RINSE_CHANGE, mOptionPopupView);
				break;
			case R.id.layout_spin:
				makeFullControlChange_Popup(FC_SPIN_CHANGE, mOptionPopupView);
				break;
			case R.id.layout_time_delay:
				reservationTimeChangePopupWindow();
				break;
			// Power off on the ready-off and washing pages. Demo mode only shows a toast, and
			// state 19 shows the diagnosis dialog instead of the confirm. Unlike the full control
			// button, no network check runs before the confirm.
			case R.id.layout_power_off:			
			case R.id.remoteAccess_Btn_Power_Off:
				if(!checkDemoMode()) {
					if(!checkDiagState())
						createPowerOffDialog();
				}
				
				break;
			// Pause is sent at once, and the loading page waits for the next monitor update; the
			// pause reply itself only logs.
			case R.id.remoteAccess_Btn_Pause:
				if(!checkDemoMode() && checkNetworkActive()) {
					if(mJsonService != null) {
						mJsonService.reqPauseOperation();
					} else {
						DebugLog.e(TAG, "mJsonService is null !!!!!");
					}
					
					SwitchView(VIEW_LODING);
				}
				
				break;
		}
	}
	 
	/**
	 * Created with the default constructor, so it is bound to the looper of the thread that
	 * constructs the activity. handleMessage then runs there for every UI change requested by the
	 * network callbacks.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			DebugLog.e(TAG, "Handler msg.what = " + msg.what);
			
			switch (msg.what) {
				case CommonHandleMessage.SOCKET_CONNECT_FAIL:
				case CommonHandleMessage.DEVICE_NOT_CONNECT:
				// A loading timeout, an unanswered request, and socket or start failures all show
				// the same network error, and confirming it finishes the activity.
				case CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA:
				case CommonHandleMessage.START_COMMAND_FAIL:
					showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_network_error_ment, 0);
					break;
				case CommonHandleMessage.NETWORK_IS_NOT_ACTIVE:
					showAlertDialogOneButton(R.drawable.popup_error_02, R.string.txt_network_error, 0);
					break;
				// Logs out and returns to IntroAct.
				case CommonHandleMessage.NOT_LOGIN:
					SwitchView(VIEW_LOGIN);
					break;
				case CommonHandleMessage.HANDLER_MSG_NO_HAVE_RULE_DATA:
				case CommonHandleMessage.NO_DATA:
					showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_dont_have_data, 0);
					break;
				case CommonHandleMessage.RECEIVE_MONITORRING_DATA:
					MonitorPageSwitch();
					break;
				// The guard keeps repeated monitor updates carrying the same error from opening
				// the dialog again.
				case CommonHandleMessage.PRODUCT_ERROR:
					if (!mErrorViewStatus) {
						MakeErrorPopupWindow(mCurrentCource.getError());
					}
					break;
				case CommonHandleMessage.ANOTHER_JOB_PROGRESS:
					showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_progress_on_the_server, 0);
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
				case CommonHandleMessage.SHOW_PRE_LOGIN_ACCESS_POPUP:
					MakePreLoginAccessPopupWindows();
					break;
			}
		}
	};
	
	/**
	 * Holds one popup row's radio button, label, row layout and divider image.
	 */
	class FC_PopupDataSet {
		private 	RadioButton radioBtn;
		private 	TextView txtView;
		private 	LinearLayout layout;
		private 	ImageView imgView;
		
		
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
	 * Four-character server return codes, compared as strings with equals.
	 */
	public class responseCode {			
		public static final String REQUEST_SUCCESS 		 =  "0000";	
		public static final String REQUEST_FAIL	  		 =  "0100";
		public static final String NOT_LOGIN 			 =  "0102";
		public static final String ANOTHER_JOB_PROGRESS  =  "0103";
		public static final String NO_DEVICE		     =  "0009";		
		public static final String NO_DATA    			 =  "0010";
		public static final String NO_PERMISSION    	 =  "0011";
		public static final String DENY_COMMAND    		 =  "0012";
		public static final String DEVICE_NOT_CONNECT    =  "0106";
	}
	
	/**
	 * An id of 0 keeps the current text and changes only the face.
	 */
	private void setTextAndFont(Button btn, int id, Typeface tf){
		btn.setTypeface(tf);
		if(id != 0)
			btn.setText(id);
	}
	
	private void setTextAndFont(TextView tv, int id, Typeface tf){
		tv.setTypeface(tf);
		if(id != 0)
			tv.setText(id);
	}
	
	/**
	 * Walks the view tree depth first. A TextView is not descended into, while any other ViewGroup
	 * is.
	 */
	private void setGlobalFont(ViewGroup root) {
		for (int i = 0; i < root.getChildCount(); i++) {
	        View child = root.getChildAt(i);
	        if (child instanceof TextView)
				((TextView)child).setTypeface(mTypefaceLight);
	        else if (child instanceof ViewGroup)
	            setGlobalFont((ViewGroup)child);
	    }
	}
	
	/**
	 * In demo mode it shows a toast explaining the feature needs a registered product, and returns
	 * true so the caller skips the action.
	 */
	private boolean checkDemoMode() {
		boolean demo = false;

		if(mApp.isDemoMode()) {
			Toast.makeText(this, R.string.txt_available_when_register_the_product_after_purchase, Toast.LENGTH_SHORT).show();
			demo = true;
		}
		
		return demo;
	}
	
	/**
	 * Renders the hour number followed by a space and the hour word. Everything from index
	 * strTime.length(), the space included, is drawn at 60 px in grey. Example: "12" spans from
	 * index 2 onward, so the number keeps the view's own size and colour.
	 */
	private void changeTextSizeColor(String strTime) {
		DebugLog.i(TAG, "");
		
		FlexTextView tv = (FlexTextView)ReservationPopupView.findViewById(R.id.txtTime);
		String txt = strTime + " " + getString(R.string.common_tts_time_hour);
		SpannableStringBuilder sps = new SpannableStringBuilder(txt);		
		
		sps.setSpan(new AbsoluteSizeSpan(60), strTime.length(), txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);		
		sps.setSpan(new ForegroundColorSpan(Color.rgb(102, 102, 102)), strTime.length(), txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		tv.setText(sps);
	}
	
	/**
	 * Posts the network dialog and returns false when no network is active.
	 */
	private boolean checkNetworkActive() {
		boolean active = true;
		
		if(NetworkUtility.getNetWorkState(getBaseContext()) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) {
			Message msg = mHandler.obtainMessage();
			msg.what = CommonHandleMessage.NETWORK_IS_NOT_ACTIVE;
			mHandler.sendMessage(msg);
			active = false;
		} 
		
		return active;
	}

	/**
	 * State 19 shows the diagnosis dialog, whose confirm finishes the activity, and returns true
	 * so the caller skips the power-off confirm.
	 */
	private boolean checkDiagState() {
		boolean mDiag = false;
		
		if(mCurrentCource.getState() == 19) {
			mDiag = true;			
			mAlertOneBtnDialog.setAlertIconId(R.drawable.popup_error_02);
			mAlertOneBtnDialog.setAlertMsgId(R.string.txt_diagnosis_try, 0);
			mAlertOneBtnDialog.show();
		}
		DebugLog.d(TAG, "mDiag : " + mDiag);
	
		return mDiag;
	}
	
	/**
	 * Closes the delay popup and the option popup if open. Nulling them lets both be rebuilt on
	 * the next tap.
	 */
	private void dismissOptionPopupWindow() {
		if(mReservationChangePopupWindow != null) {
			mReservationChangePopupWindow.dismiss();
			mReservationChangePopupWindow = null;
		}
		
		if(mOptionPopupWindow != null) {
			mOptionPopupWindow.dismiss();
			mOptionPopupWindow = null;
		}
	}
	
	/**
	 * Adds the hours and minutes to the current time and formats only the clock time, following
	 * the device's 12- or 24-hour setting. Example: 1 h 18 min at 14:00 gives 15:18.
	 */
	private String getCompleteTime(int hour, int min) {
		long addTime = TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(min);
		int flag = DateUtils.FORMAT_SHOW_TIME;
	    return DateUtils.formatDateTime(this, System.currentTimeMillis() + addTime, flag);
	}	
	
    /**
     * Receives command replies and monitor data from JsonService. Every UI effect goes through
     * mHandler messages or through retCdProcess, which posts them too.
     */
    private JsonServiceListener mJsonServiceListener = new JsonServiceListener() {		
		@Override
		public void onReceiveCmdStart(String returnCode) {
			DebugLog.d(TAG, "onReceiveCmdStart");
			
			// Start reply: REQUEST_FAIL gets its own message, success posts nothing, and any other
			// code goes through retCdProcess.
			if(returnCode.equals(responseCode.REQUEST_FAIL)) {
				mHandler.sendEmptyMessage(CommonHandleMessage.START_COMMAND_FAIL);
			} else if(!returnCode.equals(responseCode.REQUEST_SUCCESS)){
				retCdProcess(returnCode);				
			}
		}		
		
		@Override
		public void onReceiveCmdPowerOff(String returnCode) {
			DebugLog.d(TAG, "onReceiveCmdPowerOff");
			
			// Power-off reply: success posts nothing, and the next monitor update shows the
			// power-off page.
			if(!returnCode.equals(responseCode.REQUEST_SUCCESS)) {
				if(returnCode.equals(responseCode.REQUEST_FAIL)) {
					mHandler.sendEmptyMessage(CommonHandleMessage.POWER_OFF_FAIL);
				} else {
					retCdProcess(returnCode);
				}
			}
		}
		
		// The pause reply only logs; the loading page waits for monitor data.
		@Override
		public void onReceiveCmdPause(String returnCode) {
			DebugLog.d(TAG, "onReceiveCmdPause");
		}
		
		@Override
		public void onReceiveCmdMonStop(String returnCode) {
			DebugLog.d(TAG, "onReceiveCmdMonStop");
			
			if(!returnCode.equals(responseCode.REQUEST_SUCCESS)) {
				retCdProcess(returnCode);
			} else {
				DebugLog.d(TAG, "MonStop Success");
			}
		}
		
		// The code-only variant goes straight to retCdProcess, where success maps to no message.
		@Override
		public void onReceiveCmdMonStart(String returnCode) {
			DebugLog.d(TAG, "onReceiveCmdMonStart return code");
			
			retCdProcess(returnCode);
		}
		
		@Override
		public void onReceiveCmdMonStart(Object curEntity, Object preEntity) {
			DebugLog.d(TAG, "onReceiveCmdMonStart");
			
			// Any non-null reply posts RECEIVE_MONITORRING_DATA. An object of another type keeps
			// the previous mMonitorResultEntity, and preEntity is not used.
			if(curEntity != null) {
				if(curEntity instanceof MonitorResultEntity) {
					mMonitorResultEntity = (MonitorResultEntity)curEntity;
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
		
		// Device state is requested here only if rule data has already been parsed. Otherwise
		// mRuleDataListener.onSuccess requests it after parsing.
		@Override
		public void onPostSocketConnect() {
			DebugLog.d(TAG, "onPostSocketConnect");
			
			if(mMainCourseInfoList != null && mMainCourseInfoList.length > 0 && mSubCourseInfoList != null && mSubCourseInfoList.length > 0) {
				mJsonService.reqDevState();
			}
		}
		
		// No reply shows the network error dialog, the same as the loading timeout.
		@Override
		public void onNotResponse(boolean bReceive) {
			DebugLog.d(TAG, "onNotResponse");
			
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
	}
	;
	
    /**
     * Rule data replies: onSuccess continues the flow with reqDevState once both lists are built.
     * Each failure callback maps to a handler message.
     */
    OpenAPI.OnRuleDataListener mRuleDataListener = new OpenAPI.OnRuleDataListener() {
		@Override
		public void onSuccess(List<DmEntity> entityList) {
			DebugLog.d(TAG, "onSuccess()");
			
			// A parse that leaves either list empty shows the no-data dialog, which finishes the
			// activity on confirm.
			if(makeCourseInformationArray(entityList)) {
				if(mJsonService != null) {
					mJsonService.reqDevState();
				} else {
					DebugLog.d(TAG, "mJsonService is null");
				}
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
		
		// A missing device is treated like a lost login.
		@Override
		public void onNoDevice() {
			DebugLog.d(TAG, "onNoDevice()");
			
			mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
		}
	}
	;

	private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDialogListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {
		@Override
		public void onConfirmListener() {
			mAlertOneBtnDialog.dismiss();
			
			// Closing the dialog after any of these messages finishes the activity. The
			// multi-session message instead replays RECEIVE_MONITORRING_DATA with the last stored
			// entity, once there is one. Any other message just closes.
			if(mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_network_error_ment ||
			   mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_network_error ||
			   mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_diagnosis_try ||
			   mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_dont_have_data ||
			   mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_progress_on_the_server ||
			   mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_washcoach_popup_error_check_state_washing) {
				finish();
			} else if(mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_current_use_another_user
					&& mMonitorResultEntity != null) {
				mHandler.sendEmptyMessage(CommonHandleMessage.RECEIVE_MONITORRING_DATA);				
			}
		}
		
		@Override
		public void onAttachedWindow() { }		
	}
	;

	/**
	 * Confirming the power-off message switches to loading, which arms the 30-second timeout, then
	 * sends the power-off request. The reply arrives in onReceiveCmdPowerOff.
	 */
	private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDialogListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener() {
		@Override
		public void onConfirmListener() {
			mAlertTwoBtnDialog.dismiss();
			if(mAlertTwoBtnDialog.getAlertMainMsgId() == R.string.txt_turnoff_discription) {
				SwitchView(VIEW_LODING);
				
				if(mJsonService != null) {
					mJsonService.reqStartPowerOff();
				} else {
					DebugLog.e(TAG, "mJsonService is null !!!!!");
				}
			}
		}
		
		@Override
		public void onCancelListener() {
			mAlertTwoBtnDialog.dismiss();
		}
		
		@Override
		public void onAttachedWindow() { }
	}
	;
	
	/**
	 * Confirm finishes the activity. onAttachedWindow fills the icon and texts from the fields
	 * MakeErrorPopupWindow set before show.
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
	}
	;
	
	 /**
	  * Stores the checkbox state in mCurrentCource. It fires on user taps and also when
	  * setFullControlCurrentOptionText changes the checkbox.
	  */
	 private CompoundButton.OnCheckedChangeListener mFullControlSteamWashListener = new CompoundButton.OnCheckedChangeListener() {		
		@Override
		public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {			
			mCurrentCource.setSteamWash(isChecked);			
		}
	};
		
	 /**
	  * A tap on a radio button checks only that row, applies it through FC_PopupChange_OK, and
	  * closes the popup.
	  */
	 private OnClickListener FC_Popup_RadioBtn_listener = new OnClickListener() {
		 @Override
		 public void onClick(View v) {			 
			FC_Popup_RadioBtn_All_Uncheck(v.getId());			
			FC_PopupChange_OK(popupTypeNum, 0);			
			if(mOptionPopupWindow != null) {
				mOptionPopupWindow.dismiss();
				
				mOptionPopupWindow = null;
			}
	        pageNow = VIEW_FULL_CONTROL;
		 }
	 };
	
	 /**
	  * A tap on a row layout turns its tag index into the matching radio id, then behaves like a
	  * radio tap.
	  */
	 private OnClickListener FC_Popup_Layout_listener = new OnClickListener() {
		 @Override
		 public void onClick(View v) { 	
			int btnIndex = (Integer)v.getTag();
			 
			FC_Popup_RadioBtn_All_Uncheck(radioBtnID[btnIndex]);			
			FC_PopupChange_OK(popupTypeNum, 0);			
			if(mOptionPopupWindow != null) {
				mOptionPopupWindow.dismiss();
				
				mOptionPopupWindow = null;
			}
	        pageNow = VIEW_FULL_CONTROL;
		 }
	 };
	 
	 /**
	  * Full control power off needs an active network and a state other than 19 before the confirm
	  * dialog appears.
	  */
	 private OnClickListener FC_Power_Off_listener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			DebugLog.d(TAG, "FC_Power_Off_listener - onClick()");
			
			if(view.getId() == R.id.btn_FC_Power_Off) {
				if(checkNetworkActive()) {
					if(!checkDiagState()) {
						createPowerOffDialog();						
					}
				}
			}
		}
	 };

	 /**
	  * Sends the control data built from mCurrentCource for the model, then waits on the loading
	  * page. The next monitor update picks the page, and a failed start arrives in
	  * onReceiveCmdStart.
	  */
	 private OnClickListener FC_Start_Now_listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			DebugLog.i(TAG,"FC_Start_Now_listener - OnClick()");
			
			if(checkNetworkActive()) {				
				if(mJsonService != null) {
					mJsonService.reqStartOperation(mCurrentCource.getUxControlData(mModelName));
				} else {
					DebugLog.e(TAG, "mJsonService is null !!!!!");
				}
				
				SwitchView(VIEW_LODING);
			}
		}		
	 };
}
