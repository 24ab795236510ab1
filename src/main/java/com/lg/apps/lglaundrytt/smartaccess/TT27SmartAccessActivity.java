/*
 * Drives a washer's remote-control screen. It loads the course rule data for the logged-in device,
 * asks the device for its state, and turns each monitoring result into one of five swappable pages
 * inside mMainFrame: loading, power off, smart-ready off, washing status or full control. Replies
 * from the rule-data and JSON services only post codes to mHandler, which then shows an alert,
 * switches the page or redraws from mMonitorResultEntity. mCurrentCource is the shared working
 * copy of the course: setCurrentCourseInformation fills it from each monitoring result, the
 * full-control popups edit it, and Start sends its control data back. Monitoring data can only be
 * shown once the main rule list is parsed, and a 30-second timer runs whenever the loading page is
 * on screen.
 */
package com.lg.apps.lglaundrytt.smartaccess;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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
import com.lg.apps.lglaundrytt.dm.TT27WasherCourseRuleEntity;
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
 * Acts as the click listener for the title buttons, option rows and status-page buttons of every
 * inflated page. onClick dispatches on view id, so an id that appears on several pages, such as
 * btnTitleHome or layout_power_off, behaves the same on each of them.
 */
public class TT27SmartAccessActivity extends WiFiBaseActivity implements OnClickListener {

	
	/**
	 * Codes carried in Message.what to mHandler. handleMessage maps each code to an alert, a page
	 * switch or a redraw. The values must stay distinct because several codes share one case
	 * label.
	 */
	public class CommonHandleMessage{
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
	 * Result codes returned in server replies. retCdProcess and the command callbacks compare
	 * retCode strings against these with equals, so the text must match exactly, leading zeros
	 * included.
	 */
	public class responseCode{
		public static final String REQUEST_SUCCESS = "0000";
		public static final String REQUEST_FAIL = "0100";
		public static final String NO_DEVICE = "0009";
		public static final String NO_DATA = "0010";
		public static final String NO_PERMISSION = "0011";
		public static final String DENY_COMMAND = "0012";
		public static final String NOT_LOGIN = "0102";
		public static final String ANOTHER_JOB_PROGRESS = "0103";
		public static final String DEVICE_NOT_CONNECT = "0106";
	}
	
	private final String TAG = "TT27SmartAccessActivity";
	
	/**
	 * Element tags passed to CourseRuleXmlParser. They select the main course list and the
	 * download course list out of the same decoded rule data.
	 */
	private final static String MAIN_COURSE_TAG = "course";
	private final static String DOWNLOAD_COURSE_TAG = "downloadCourse";

	/**
	 * Page ids for SwitchView. The same numbers are stored in pageNow, which onBackPressed
	 * switches on. VIEW_FULL_CONTROL_POPUP is only ever stored in pageNow and is never passed to
	 * SwitchView.
	 */
	private final static int VIEW_LOGIN = 1; 
	private final static int VIEW_LODING = 2; 
	private final static int VIEW_READY_OFF = 3; 
	private final static int VIEW_POWER_OFF = 4; 
	private final static int VIEW_WASHING = 5; 
	private final static int VIEW_FULL_CONTROL = 6; 
	private final static int VIEW_FULL_CONTROL_POPUP = 7; 
	
	/**
	 * Delay in whole hours, as last confirmed or as read from the course. mReservationChangeTime
	 * holds the value being edited in the delay popup, in minutes and always a multiple of 60.
	 */
	private int mReservationTime;
	private int mReservationChangeTime;
	
	/**
	 * Private preferences file "user_setting". Here it holds the SmartAccessPreLoginViewStatus
	 * flag written by the pre-login popup.
	 */
	protected SharedPreferences settings = null;
	protected Editor editor = null;
	
	
	private IsLogin mIsLogin = null;
	private LaundryApplication mApp = null;
	private OpenApiService mOpenApiService = null; // openapi service instance
	private JsonService mJsonService = null;

	private List<DmEntity> mEntityList; // 로그인 후에 필요한 정보
	/**
	 * The entry of mEntityList whose device type matches the application's device type. It
	 * supplies the session id, device id and model name, and stays null when no entry matches.
	 */
	private DmEntity mEntity;
	
	/**
	 * Display names per model, filled by setModelStringArray. Option values reported by the device
	 * are used as indexes into these arrays through DeviceManager.getName.
	 */
	String[] CouseNameArray;
	String[] DownloadCouseNameArray;
	String[] SoilNameArray;
	String[] TempNameArray;
	String[] SpinNameArray;
	String[] WasherErrorNameArray;
	String[] WasherErrorMessageArray;
	
	protected String mModelName;
	/**
	 * Latest monitoring result, replaced by each onReceiveCmdMonStart. setCurrentCourseInformation
	 * reads it, and so does the course popup when it needs the current download course number.
	 */
	public MonitorResultEntity mMonitorResultEntity;

	
	/**
	 * Current page as one of the VIEW_ values. It stays -1 until a page is first chosen.
	 */
	private int pageNow = -1;
	
	private ViewGroup mLoadingView;
	private ViewGroup mSmartReadyOffView;
	private ViewGroup mPowerOffView;
	public ViewGroup mWashingStatusView;
	public ViewGroup mFullControlView;
	private ViewGroup mMainFrame;
	
	private PopupWindow mReservationTimeChangePopup = null;
	public PopupWindow mPreLoginAccessPopup = null;
	
	private Typeface mTypeface;
	private Typeface mTypefaceLight;
	
	/**
	 * Row count of the option popup. It matches the length of radioBtnID and of each id table in
	 * Init_FC_PopupDataSet.
	 */
	protected final int MAX_FC_POPUP_MENU_ITEM = 26;

	
	/**
	 * Course number reported when no course is selected. Such a result gets the default course
	 * entry, and its option fields are not copied from the device.
	 */
	final int NO_SELECT_COURSE = 0x00;
	final int MAX_COURSE_IDEX = 13;
	/**
	 * Course number that getCurrentCourseName treats like no selection. The course popup checks
	 * the default course row for it instead.
	 */
	final int DRAIN_SPIN_COURSE_NUMBER = 0x0F;
	
	// constant value for popupTypeNum(id of popup)
	final int	FC_COURSE_CHANGE		= 10;
	/**
	 * Popup type codes, together with FC_COURSE_CHANGE above. They are stored in popupTypeNum and
	 * switched on by FC_SetPopupMenuItem, FC_PopupChange_OK and setFullControlCurrentOptionText.
	 * The time delay and fresh care codes never open the option popup; they only refresh their own
	 * rows.
	 */
	final int FC_WASH_CHANGE		= 20;
	final int FC_TEMP_CHANGE		= 30;
	final int	FC_SPIN_CHANGE		= 40;

	final int FC_TIME_DELAY_CHNAGE		= 50;
	final int FC_FRESH_CARE_CHANGE		= 60;
	
	/**
	 * Radio button ids of the 26 popup rows, in row order. The row-layout listener turns a row's
	 * tag back into its button id through this array.
	 */
	private int[] radioBtnID = 
		new int[]{  R.id.radiobtn_FC_Popup_01, R.id.radiobtn_FC_Popup_02, R.id.radiobtn_FC_Popup_03, R.id.radiobtn_FC_Popup_04, R.id.radiobtn_FC_Popup_05,
					R.id.radiobtn_FC_Popup_06, R.id.radiobtn_FC_Popup_07, R.id.radiobtn_FC_Popup_08, R.id.radiobtn_FC_Popup_09, R.id.radiobtn_FC_Popup_10,
					R.id.radiobtn_FC_Popup_11, R.id.radiobtn_FC_Popup_12, R.id.radiobtn_FC_Popup_13, R.id.radiobtn_FC_Popup_14, R.id.radiobtn_FC_Popup_15,
					R.id.radiobtn_FC_Popup_16, R.id.radiobtn_FC_Popup_17, R.id.radiobtn_FC_Popup_18, R.id.radiobtn_FC_Popup_19, R.id.radiobtn_FC_Popup_20,
					R.id.radiobtn_FC_Popup_21, R.id.radiobtn_FC_Popup_22, R.id.radiobtn_FC_Popup_23, R.id.radiobtn_FC_Popup_24, R.id.radiobtn_FC_Popup_25,
					R.id.radiobtn_FC_Popup_26 };

	private int popupTypeNum = 0;  // type of the option popup currently shown (course, wash, temp, spin)
	final int DO_NOT_SHOW = 0x00;
	/**
	 * Id passed to FC_Popup_RadioBtn_All_Uncheck to clear every row. This works only as long as no
	 * row's radio button has this id.
	 */
	protected final int FC_POPUP_RADIOBTN_ID_ALL= 100;

	private LinearLayout mFullControlWashLayout = null;
	private LinearLayout mFullControlSpinLayout = null;
	private LinearLayout mFullControlTempLayout = null;
	private LinearLayout mFullControlTimeDelayLayout = null;
	private LinearLayout mFullControlFreshCareLayout = null;
	private CheckBox mFullControlFreshCareCheckbox = null;

	private LinearLayout mWashingStatusWashLayout = null;
	private LinearLayout mWashingStatusRiseLayout = null;
	private LinearLayout mWashingStatusSpinLayout = null;
	private LinearLayout mWashingStatusTempLayout = null;
	private TextView mWashingStatusValueOfSetCycleTextView = null;
	private LinearLayout mWashingStatusPowerOffButtonLayout = null;
	private LinearLayout mWashingStatusPowerOffPauseButtonLayout= null;

	
	private View mOptionPopupView = null; // 옵션 팝업 레이아웃
	private View ReservationPopupView = null;
	private PopupWindow mOptionPopupWindow = null;

	/**
	 * One entry per popup row, built once by Init_FC_PopupDataSet over the single inflated
	 * mOptionPopupView. Every popup type reuses these same 26 rows with new labels.
	 */
	private FC_PopupDataSet[] mFcPopupDataSet = null;
	
	/**
	 * Parsed rule entries for main and download courses. Both must be non-empty for
	 * makeCourseInformationArray to report success, and onPostSocketConnect waits for both before
	 * requesting device state.
	 */
	TT27WasherCourseRuleEntity[] mMainCourseInfoList = null;
	TT27WasherCourseRuleEntity[] mDownlaodCourseInfoList = null;

	
	/**
	 * Working copy of the current course. It is created on the first monitoring result,
	 * overwritten by each later one, and edited by the full-control popups before Start sends it.
	 */
	TT27WasherCourseRuleEntity mCurrentCource = null;
	/**
	 * True while a product error alert has been raised. It stops repeated monitoring results from
	 * raising the alert again, and only the ready-off and power-off pages clear it.
	 */
	boolean mErrorViewStatus = false;
	
	private SimpleOneBtnDialog mAlertOneBtnDialog = null;
	private SimpleTwoBtnDialog mAlertTwoBtnDialog = null;

	private AlertOneBtnDialog mAlertOneBtnErrorDlg = null;
	private String mErrMainMsg = null; // 제품 메시지 중 알럿에 보여주기 위한 메시지
	private String mErrSubMsg = null; // 제품 메시지 중 알럿에 보여주기 위한 메시지
	
	/**
	 * "Don't show again" choice for the pre-login popup. It is read from preferences in
	 * onWindowFocusChanged, toggled by the popup's checkbox, and saved when OK is tapped.
	 */
	boolean mSmartAccessPreLoginViewStatus;
	/**
	 * Set in onCreate when the intent's isSmartOn extra reads false. onWindowFocusChanged consumes
	 * it exactly once.
	 */
	private boolean preLoginAccessPopupShow = false;
	
	/**
	 * Shared listener for the one-button alerts. The follow-up action is chosen by the alert's
	 * main message id, so a new alert that should end the activity must be added to the list
	 * below.
	 */
	private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDialogListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {
		@Override
		public void onConfirmListener() {
			mAlertOneBtnDialog.dismiss();
			// These alerts end the activity on confirm. The multi-session alert instead redraws
			// the page from the last monitor data, once there is some.
			if(mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_network_error_ment ||
				mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_network_error ||
				mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_diagnosis_try ||
				mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_dont_have_data ||
				mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_progress_on_the_server ||
				mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_washcoach_popup_error_check_state_washing)
				finish();
			else if(mAlertOneBtnDialog.getAlertMainMsgId() == R.string.txt_current_use_another_user
					&& mMonitorResultEntity != null)
				mHandler.sendEmptyMessage(CommonHandleMessage.RECEIVE_MONITORRING_DATA);
		}
		@Override
		public void onAttachedWindow() {
			
		}
	};
	/**
	 * Only the power-off confirmation acts on OK; any other two-button alert just closes.
	 */
	private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDialogListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener() {
		@Override
		public void onConfirmListener() {
			mAlertTwoBtnDialog.dismiss();
			if(mAlertTwoBtnDialog.getAlertMainMsgId() == R.string.txt_turnoff_discription){
				// Loading is shown before the request is sent, so its 30-second timeout also
				// covers a reply that never arrives.
				SwitchView(VIEW_LODING);
				if(mJsonService != null)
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
	 * Listener of the product error alert. OK always ends the activity.
	 */
	private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertErrorDlgListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {
		@Override
		public void onConfirmListener() {
			mAlertOneBtnErrorDlg.dismiss();
			finish();
		}
		
		// Icon and text are set when the dialog attaches, so the dialog shows the mErrMainMsg and
		// mErrSubMsg that MakeErrorPopupWindow filled in just before show().
		@Override
		public void onAttachedWindow() {
			mAlertOneBtnErrorDlg.setAlertIcon(R.drawable.popup_error_02);
			mAlertOneBtnErrorDlg.setAlertMsg(mErrMainMsg, mErrSubMsg);
		}
	};
	
	/**
	 * Loading timeout in milliseconds. SwitchView(VIEW_LODING) schedules
	 * NOT_RECEIVE_MONITORRING_DATA this far ahead, and switching to any other page cancels it.
	 */
	private final int NOT_RECEIVE_MONITORRING_DATA_30SEC = 30*1000;
	/**
	 * Created while the activity is constructed, so every posted code runs on that thread whatever
	 * thread the service callback came from. All view work that follows a network reply goes
	 * through this handler.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			DebugLog.e(TAG,"Handler msg.what = "+msg.what);
			switch(msg.what){
			// Connection loss, the loading timeout and start or pause failures all share the
			// network alert, which ends the activity on OK.
			case CommonHandleMessage.SOCKET_CONNECT_FAIL:
			case CommonHandleMessage.DEVICE_NOT_CONNECT:
			case CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA:
			case CommonHandleMessage.START_COMMAND_FAIL:
			case CommonHandleMessage.PAUSE_COMMAND_FAIL:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_network_error_ment,0);
				break;
			case CommonHandleMessage.NETWORK_IS_NOT_ACTIVE:
				showAlertDialogOneButton(R.drawable.popup_error_02, R.string.txt_network_error,0);
				break;
			// Logs out and returns to the intro screen.
			case CommonHandleMessage.NOT_LOGIN:
				SwitchView(VIEW_LOGIN);
				break;
			case CommonHandleMessage.NO_DATA:
			case CommonHandleMessage.HANDLER_MSG_NO_HAVE_RULE_DATA:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_dont_have_data,0);
				break;
			// Redraws the page from mMonitorResultEntity. The multi-session alert sends this code
			// again when it closes.
			case CommonHandleMessage.RECEIVE_MONITORRING_DATA:
				MonitorPageSwitch();
				break;
			case CommonHandleMessage.ANOTHER_JOB_PROGRESS:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_progress_on_the_server,0);
				break;
			// MakeErrorPopupWindow reads mCurrentCource. Both paths that post this code run after
			// MonitorPageSwitch has filled it.
			case CommonHandleMessage.PRODUCT_ERROR:
				if(mErrorViewStatus == false){
					MakeErrorPopupWindow(mCurrentCource.getError());
				}
				break;
			case CommonHandleMessage.COMMAND_DENY:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_washcoach_popup_error_check_state_washing,0);
				break;
			case CommonHandleMessage.POWER_OFF_FAIL:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_off_fail,0);
				break;
			case CommonHandleMessage.MULTISESSION_FAIL:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_current_use_another_user,0);
				break;
			case CommonHandleMessage.SHOW_PRE_LOGIN_ACCESS_POPUP:
				MakePreLoginAccessPopupWindows();				
				break;
			}
		}
	};
	
	/**
	 * Receives replies from JsonService; it is registered in onResume. Each callback only posts a
	 * handler code, issues a follow-up request or logs, so no view is touched from here.
	 */
	private JsonServiceListener mJsonServiceListener = new JsonServiceListener() {

		@Override
		public void onReceiveCmdStart(String retCode) {
			DebugLog.d(TAG,"onReceiveCmdStart");

			// 0100 gets its own failure alert. 0000 leaves the loading page up until monitoring
			// data or the timeout replaces it. Any other code goes through retCdProcess.
			if(retCode.equals(responseCode.REQUEST_FAIL))  //0100
				mHandler.sendEmptyMessage(CommonHandleMessage.START_COMMAND_FAIL);
			else if(retCode.equals(responseCode.REQUEST_SUCCESS)) //0000
				;
			else
				retCdProcess(retCode);
		}
		@Override
		public void onReceiveCmdPowerOff(String retCode) {
			DebugLog.d(TAG,"onReceiveCmdPowerOff");
			// Unlike start and pause, a 0000 reply is also passed to retCdProcess, where it
			// matches no code and is ignored.
			if(retCode.equals(responseCode.REQUEST_FAIL)) //0100
				mHandler.sendEmptyMessage(CommonHandleMessage.POWER_OFF_FAIL);
			else				
				retCdProcess(retCode);
		}
		@Override
		public void onReceiveCmdPause(String retCode) {
			if(retCode.equals(responseCode.REQUEST_FAIL)) //0100
				mHandler.sendEmptyMessage(CommonHandleMessage.PAUSE_COMMAND_FAIL);
			else if(retCode.equals(responseCode.REQUEST_SUCCESS)) //0000
				;	
			else
				retCdProcess(retCode);
			
			DebugLog.d(TAG,"onReceiveCmdPause");
		}

		
		@Override
		public void onReceiveCmdMonStop(String retCode) {
			DebugLog.d(TAG,"onReceiveCmdMonStop");
			if(!retCode.equals(responseCode.REQUEST_SUCCESS)) { //0000
				retCdProcess(retCode);
			} else {
				DebugLog.d(TAG, "MonStop Success");
			}
		}

		@Override
		public void onReceiveCmdMonStart(String retCode) {
			// This string form only reports error codes; the monitoring data itself arrives
			// through the two-argument overload below.
			DebugLog.d(TAG,"onReceiveCmdMonStart return code");
			retCdProcess(retCode);
		}

		@Override
		public void onReceiveCmdMonStart(Object curEntity ,Object preEntity) {
			DebugLog.d(TAG,"onReceiveCmdMonStart");
			if(curEntity != null) {
				if(curEntity instanceof MonitorResultEntity) {
					mMonitorResultEntity = (MonitorResultEntity)curEntity;
				}

				Message msg = mHandler.obtainMessage();;
				msg.what = CommonHandleMessage.RECEIVE_MONITORRING_DATA;
				mHandler.sendMessage(msg);
			}
		}

		@Override
		public void onReceiveCmdDiag(String retCode, String diagData) {
			DebugLog.d(TAG,"onReceiveCmdDiag");
		}

		@Override
		public void onReceiveCmdDevState(String retCode) {
			DebugLog.d(TAG,"onReceiveCmdDevState");
			retCdProcess(retCode);
		}

		@Override
		public void onPostSocketConnect() {
			DebugLog.d(TAG,"onPostSocketConnect");
			// Requests device state only once both rule lists are loaded. Before that point, the
			// rule-data success path sends the same request itself.
			if(mMainCourseInfoList != null && mMainCourseInfoList.length > 0  &&
					mDownlaodCourseInfoList != null && mDownlaodCourseInfoList.length > 0)
				mJsonService.reqDevState();
		}

		@Override
		public void onNotResponse(boolean bReceive) {
			DebugLog.d(TAG,"onNotResponse");
			// bReceive is not read; every no-response event is treated like the loading timeout.
			mHandler.sendEmptyMessage(CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA);
		}
		@Override
		public void onFailSocketConnect() {
			DebugLog.d(TAG,"onFailSocketConnect");
			mHandler.sendEmptyMessage(CommonHandleMessage.SOCKET_CONNECT_FAIL);
		}
		@Override
		public void onNotLogin() {
			DebugLog.d(TAG,"onNotLogin");
			mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
		}
		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG,"onDisconnectNetwork");
			mHandler.sendEmptyMessage(CommonHandleMessage.NETWORK_IS_NOT_ACTIVE);
		}

	};

	/**
	 * A tap on a radio button leaves only that row checked, applies the checked row to the current
	 * popup type, closes the popup and sets pageNow back to full control.
	 */
	private View.OnClickListener FC_Popup_RadioBtn_listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			FC_Popup_RadioBtn_All_Uncheck(v.getId());
			// select 0 means "read the checked row". Row 0 is therefore reached through the radio
			// state, not through this argument.
			FC_PopupChange_OK(popupTypeNum, 0);

			if (mOptionPopupWindow != null) {
				mOptionPopupWindow.dismiss();
				mOptionPopupWindow = null;
			}

			pageNow = 6;

		}
	};

	/**
	 * A tap anywhere on a row uses the tag set in Init_FC_PopupDataSet as the row index. That
	 * index is turned into the row's radio id, so the flow then matches the radio listener.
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

			pageNow = 6;
		}
	};
	/**
	 * Power button on the full-control page. It needs an active network and a state other than
	 * diagnosis before the confirmation appears.
	 */
	private View.OnClickListener FC_Power_Off_listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			DebugLog.d(TAG, "FC_Power_Off_listener - onClick()");

			if(v.getId() == R.id.btn_FC_Power_Off){
				if(checkNetworkActive() == true){
					if(checkDiagState() == false) //isDiag state check
						createPowerOffDialog(); 
				}
			}
		}
	};
	/**
	 * Sends the edited course's control data and then waits on the loading page. The next
	 * monitoring result or the 30-second timeout leaves that page.
	 */
	private View.OnClickListener FC_Start_Now_listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			DebugLog.i(TAG,"FC_Start_Now_listener - OnClick()");
			if (checkNetworkActive() == true) {
				if(mJsonService != null)
					mJsonService.reqStartOperation(mCurrentCource.getUxControlData());
				else
					DebugLog.e(TAG, "mJsonService is null !!!!!");
				
				SwitchView(VIEW_LODING);
			}
		}
	};
	/**
	 * Writes the checkbox state straight into mCurrentCource. setFullControlCurrentOptionText sets
	 * the checkbox from that same field, and this listener fires only when the checked state
	 * actually changes.
	 */
	private CompoundButton.OnCheckedChangeListener mFullControlFreshCareListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			mCurrentCource.setFreshCare(isChecked);
		}
	};


	/**
	 * Rule-data replies from OpenApiService. Success parses both course lists and requests device
	 * state; every failure becomes a handler code.
	 */
	OpenAPI.OnRuleDataListener mRuleDataListener = new OpenAPI.OnRuleDataListener() {

		@Override
		public void onSuccess(List<DmEntity> entityList) {
			DebugLog.d(TAG,"onSuccess()");
			// Both lists must parse non-empty. Otherwise the no-data alert appears, and it ends
			// the activity on OK.
			if (makeCourseInformationArray(entityList) == true) {
				if(mJsonService != null)
					mJsonService.reqDevState();
				else
					DebugLog.d(TAG,"mJsonService is null");
			}else {
				mHandler.sendEmptyMessage(CommonHandleMessage.HANDLER_MSG_NO_HAVE_RULE_DATA);
			}
		}

		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG,"onUnknownRetCode()");
			mHandler.sendEmptyMessage(CommonHandleMessage.DEVICE_NOT_CONNECT);
		}

		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG,"onDisconnectNetwork()");
			mHandler.sendEmptyMessage(CommonHandleMessage.NETWORK_IS_NOT_ACTIVE);
		}

		@Override
		public void onNoData() {
			DebugLog.d(TAG,"onNoData()");

			mHandler.sendEmptyMessage(CommonHandleMessage.HANDLER_MSG_NO_HAVE_RULE_DATA);
		}

		@Override
		public void onNotLogin() {
			DebugLog.d(TAG,"onNotLogin()");
			mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
		}

		// No device is handled like a lost session: logout, then the intro screen.
		@Override
		public void onNoDevice() {
			DebugLog.d(TAG,"onNoDevice()");
			mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
		}

	};
	
	/**
	 * Must run after mOptionPopupView is inflated, which setLayout does first. The four id tables
	 * are parallel: index i of each belongs to popup row i.
	 */
	private void Init_FC_PopupDataSet() {
		DebugLog.d(TAG,"");

		int[] textViewID = new int[] { R.id.txt_FC_Popup_menu_01,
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
				R.id.txt_FC_Popup_menu_26 };

		int[] layOutID = new int[] { R.id.RadioButton_01, R.id.RadioButton_02,
				R.id.RadioButton_03, R.id.RadioButton_04, R.id.RadioButton_05,
				R.id.RadioButton_06, R.id.RadioButton_07, R.id.RadioButton_08,
				R.id.RadioButton_09, R.id.RadioButton_10, R.id.RadioButton_11,
				R.id.RadioButton_12, R.id.RadioButton_13, R.id.RadioButton_14,
				R.id.RadioButton_15, R.id.RadioButton_16, R.id.RadioButton_17,
				R.id.RadioButton_18, R.id.RadioButton_19, R.id.RadioButton_20,
				R.id.RadioButton_21, R.id.RadioButton_22, R.id.RadioButton_23,
				R.id.RadioButton_24, R.id.RadioButton_25, R.id.RadioButton_26 };

		int[] ImageViewID = new int[] { R.id.img_list_line_01,
				R.id.img_list_line_02, R.id.img_list_line_03,
				R.id.img_list_line_04, R.id.img_list_line_05,
				R.id.img_list_line_06, R.id.img_list_line_07,
				R.id.img_list_line_08, R.id.img_list_line_09,
				R.id.img_list_line_10, R.id.img_list_line_11,
				R.id.img_list_line_12, R.id.img_list_line_13,
				R.id.img_list_line_14, R.id.img_list_line_15,
				R.id.img_list_line_16, R.id.img_list_line_17,
				R.id.img_list_line_18, R.id.img_list_line_19,
				R.id.img_list_line_20, R.id.img_list_line_21,
				R.id.img_list_line_22, R.id.img_list_line_23,
				R.id.img_list_line_24, R.id.img_list_line_25,
				R.id.img_list_line_26 };

		mFcPopupDataSet = new FC_PopupDataSet[MAX_FC_POPUP_MENU_ITEM];
		
		for (int index = 0; index < MAX_FC_POPUP_MENU_ITEM; index++) {
			mFcPopupDataSet[index] = new FC_PopupDataSet(
					(RadioButton) mOptionPopupView.findViewById(radioBtnID[index]),
					(TextView) mOptionPopupView.findViewById(textViewID[index]),
					(LinearLayout) mOptionPopupView.findViewById(layOutID[index]),
					(ImageView) mOptionPopupView.findViewById(ImageViewID[index]));

			mFcPopupDataSet[index].getRadioBtn().setOnClickListener(
					FC_Popup_RadioBtn_listener);
			mFcPopupDataSet[index].getLinearLayout().setOnClickListener(
					FC_Popup_Layout_listener);
			// The tag holds the row index that FC_Popup_Layout_listener reads back.
			mFcPopupDataSet[index].getLinearLayout().setTag(index);
			// Only sets the light font here; id 0 leaves the text for FC_SetPopupMenuItem to fill.
			setTextAndFont(mFcPopupDataSet[index].getTextView(), 0, mTypefaceLight);
		}

	}

	/**
	 * Holds the four views of one popup row: radio button, label, row layout and divider line.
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
	 * Builds all pages first, then the services and dialogs, and then picks the start path. The
	 * paths are demo content, login redirect, deferred pre-login popup, or loading plus the
	 * rule-data request.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DebugLog.d(TAG,"");
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_smartaccess_default_view);
		mMainFrame = (ViewGroup) findViewById(R.id.MainFrame);
		mTypeface = Typeface.createFromAsset(getAssets(), "LGDisplay.ttf");
		mTypefaceLight = Typeface.createFromAsset(getAssets(), "LGDisplay-Light.ttf");
		
		setLayout();
		
		settings = getSharedPreferences("user_setting",  Activity.MODE_PRIVATE);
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

		
		if(mApp.isDemoMode() == true){
			showDemoModeView();
		} else {
			if(mIsLogin.getIsLogin() == true){

				// Login 된 상태이면, 로그인된 기기리스트와 기기 device Type을 가져온다.
				mEntityList = mIsLogin.getDmEntity();

				// Takes the first entity with this app's device type. If none matches, mEntity and
				// the model name arrays stay unset.
				for(DmEntity tmpEntity : mEntityList){
					// mEntity와 현재 제품이 같으면 자신의 Device_id, session_id를 가져온다.
					if(tmpEntity != null && tmpEntity.getDeviceType().equals(mApp.getDeviceType())){
						mEntity = tmpEntity;
						setModelName(mEntity.getModelNm());
						break;
					}
				}
				
				// isSmartOn false defers to onWindowFocusChanged, which may show the pre-login
				// popup first. A missing bundle, or true, starts loading at once. A bundle without
				// the key reads false and takes the popup path.
				Bundle bundle = getIntent().getExtras();
				if(bundle != null){
					if(bundle.getBoolean("isSmartOn") == false){
						preLoginAccessPopupShow = true;
					} else {
						SwitchView(VIEW_LODING);
						remoteStart();
					}
				} else {
					SwitchView(VIEW_LODING);
					remoteStart();
				}
			}else {
				// Posted rather than run directly, so the switch to the login flow happens after
				// onCreate returns.
				mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
			}
		}
		
	}
	
	/**
	 * The popup is shown on focus rather than in onCreate, because showing a PopupWindow needs the
	 * activity's window to be attached. The flag is cleared on both branches, so later focus
	 * changes do nothing.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus && preLoginAccessPopupShow){
			mSmartAccessPreLoginViewStatus = settings.getBoolean("SmartAccessPreLoginViewStatus", false);
			if(!mSmartAccessPreLoginViewStatus){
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
	 * Inflates the full-control page once. Its option rows are later relabelled and enabled or
	 * disabled by updateFullControlView, never rebuilt.
	 */
	private void setLayoutFullContorl(){
		mFullControlView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService("layout_inflater")).inflate(R.layout.layout_smartaccess_full_control, null, false);
		mFullControlView.findViewById(R.id.btnTitleHome).setOnClickListener(this);
		mFullControlView.findViewById(R.id.btnTitleMissed).setOnClickListener(this);
		mFullControlView.findViewById(R.id.layout_time_delay).setOnClickListener(this);
		mFullControlView.findViewById(R.id.layout_course_select).setOnClickListener(this);

		((LinearLayout) mFullControlView.findViewById(R.id.layout_rinse)).setVisibility(View.GONE);
		
		mFullControlWashLayout = (LinearLayout) mFullControlView.findViewById(R.id.layout_wash);
		mFullControlWashLayout.setVisibility(View.VISIBLE);
		
		mFullControlSpinLayout = (LinearLayout) mFullControlView.findViewById(R.id.layout_spin);
		mFullControlSpinLayout.setVisibility(View.VISIBLE);
		
		mFullControlTempLayout = (LinearLayout) mFullControlView.findViewById(R.id.layout_temp);
		mFullControlTempLayout.setVisibility(View.VISIBLE);
		
		mFullControlWashLayout.setOnClickListener(this);
		mFullControlSpinLayout.setOnClickListener(this);
		mFullControlTempLayout.setOnClickListener(this);
		
		// Rows are restacked as temp, spin, wash, with top, middle and bottom backgrounds to
		// match. Re-adding them relies on removeAllViews having first detached them from
		// layout_main_washer.
		mFullControlTempLayout.setBackgroundResource(R.drawable.remote_option_list_bg_top);
		mFullControlSpinLayout.setBackgroundResource(R.drawable.remote_option_list_bg_mid);
		mFullControlWashLayout.setBackgroundResource(R.drawable.remote_option_list_bg_bot);
		
		((LinearLayout) mFullControlView.findViewById(R.id.layout_main_washer)).removeAllViews();
		((LinearLayout) mFullControlView.findViewById(R.id.layout_main_washer)).addView(mFullControlTempLayout);
		((LinearLayout) mFullControlView.findViewById(R.id.layout_main_washer)).addView(mFullControlSpinLayout);
		((LinearLayout) mFullControlView.findViewById(R.id.layout_main_washer)).addView(mFullControlWashLayout);
		
		((LinearLayout) mFullControlView.findViewById(R.id.layout_steam_wash)).setVisibility(View.GONE);
		((LinearLayout) mFullControlView.findViewById(R.id.layout_fresh_care)).setVisibility(View.VISIBLE);
		
		((TextView) mFullControlView.findViewById(R.id.txt_time_delay_string)).setText(R.string.txt_delaytime);

		// Fresh care, then time delay, are restacked inside layout_option_washer in the same way.
		mFullControlTimeDelayLayout = (LinearLayout) mFullControlView.findViewById(R.id.layout_time_delay);
		mFullControlFreshCareLayout = (LinearLayout) mFullControlView.findViewById(R.id.layout_fresh_care);
		mFullControlFreshCareCheckbox = (CheckBox) mFullControlView.findViewById(R.id.ckb_fresh_care);
		mFullControlFreshCareCheckbox.setOnCheckedChangeListener(mFullControlFreshCareListener);
		
		((LinearLayout) mFullControlView.findViewById(R.id.layout_option_washer)).removeAllViews();
		((LinearLayout) mFullControlView.findViewById(R.id.layout_option_washer)).addView(mFullControlFreshCareLayout);
		((LinearLayout) mFullControlView.findViewById(R.id.layout_option_washer)).addView(mFullControlTimeDelayLayout);
		
		((TextView)mFullControlView.findViewById(R.id.tv_fresh_care)).setText(R.string.txt_only_english_freshcare);
		
		// Power and Start use their own listeners rather than the activity's onClick.
		mFullControlView.findViewById(R.id.btn_FC_Power_Off).setOnClickListener(FC_Power_Off_listener);
		mFullControlView.findViewById(R.id.btn_FC_Start_Now).setOnClickListener(FC_Start_Now_listener);
	}

	private void setLayoutPowerOff(){
		
		mPowerOffView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService("layout_inflater")).inflate(R.layout.layout_smartaccess_off_status_power, null, false);
		((ImageView) mPowerOffView.findViewById(R.id.img_on)).setBackgroundResource(R.drawable.remote_main_image_na_off);
		
		mPowerOffView.findViewById(R.id.btnTitleHome).setOnClickListener(this);
		mPowerOffView.findViewById(R.id.btnTitleMissed).setOnClickListener(this);
	}
	
	/**
	 * Page shown for state 1 while smart ready is off. Its layout_power_off row opens the
	 * power-off confirmation through onClick.
	 */
	private void setLayoutSmartReadOff(){
		
		mSmartReadyOffView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService("layout_inflater")).inflate(R.layout.layout_smartaccess_power_control, null, false);
		((ImageView) mSmartReadyOffView.findViewById(R.id.img_on)).setBackgroundResource(R.drawable.remote_main_image_na_on);
		((TextView) mSmartReadyOffView.findViewById(R.id.completeTimeText)).setText(R.string.txt_smartaccess_smart_ready_off_pause);
		
		mSmartReadyOffView.findViewById(R.id.btnTitleHome).setOnClickListener(this);
		mSmartReadyOffView.findViewById(R.id.btnTitleMissed).setOnClickListener(this);
		mSmartReadyOffView.findViewById(R.id.layout_power_off).setOnClickListener(this);		
	}
	
	/**
	 * Washing status page. The rinse row stays hidden except in demo mode, and the pause button
	 * layout is shown by default. Rows are stacked as cycle text, temp, rinse, spin, wash.
	 */
	private void setLayoutWashingStatus(){
		
		mWashingStatusView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService("layout_inflater")).inflate(R.layout.layout_smartaccess_washing_status, null, false);
		mWashingStatusPowerOffButtonLayout = (LinearLayout)mWashingStatusView.findViewById(R.id.layout_power_off_btn);
		mWashingStatusPowerOffPauseButtonLayout = (LinearLayout)mWashingStatusView.findViewById(R.id.runlayout_Pause);
		
		((LinearLayout) mWashingStatusView.findViewById(R.id.layout_wash)).setVisibility(View.VISIBLE);
		((LinearLayout) mWashingStatusView.findViewById(R.id.layout_rinse)).setVisibility(View.GONE);

		mWashingStatusWashLayout = (LinearLayout)mWashingStatusView.findViewById(R.id.layout_wash);
		mWashingStatusSpinLayout = (LinearLayout)mWashingStatusView.findViewById(R.id.layout_spin);
		mWashingStatusTempLayout = (LinearLayout)mWashingStatusView.findViewById(R.id.layout_temp);
		mWashingStatusRiseLayout = (LinearLayout)mWashingStatusView.findViewById(R.id.layout_rinse);
		mWashingStatusValueOfSetCycleTextView = (TextView)mWashingStatusView.findViewById(R.id.tv_value_of_set_cycle);
		
		mWashingStatusTempLayout.setBackgroundResource(R.drawable.remote_option_list_bg_top);
		mWashingStatusSpinLayout.setBackgroundResource(R.drawable.remote_option_list_bg_mid);
		mWashingStatusWashLayout.setBackgroundResource(R.drawable.remote_option_list_bg_bot);
		
		((LinearLayout) mWashingStatusView.findViewById(R.id.layout_main_washer)).removeAllViews();
		((LinearLayout) mWashingStatusView.findViewById(R.id.layout_main_washer)).addView(mWashingStatusValueOfSetCycleTextView);
		((LinearLayout) mWashingStatusView.findViewById(R.id.layout_main_washer)).addView(mWashingStatusTempLayout);
		((LinearLayout) mWashingStatusView.findViewById(R.id.layout_main_washer)).addView(mWashingStatusRiseLayout);
		((LinearLayout) mWashingStatusView.findViewById(R.id.layout_main_washer)).addView(mWashingStatusSpinLayout);
		((LinearLayout) mWashingStatusView.findViewById(R.id.layout_main_washer)).addView(mWashingStatusWashLayout);
		
		mWashingStatusPowerOffButtonLayout.setVisibility(View.GONE);
		mWashingStatusPowerOffPauseButtonLayout.setVisibility(View.VISIBLE);
		
		mWashingStatusView.findViewById(R.id.btnTitleHome).setOnClickListener(this);
		mWashingStatusView.findViewById(R.id.btnTitleMissed).setOnClickListener(this);
		mWashingStatusView.findViewById(R.id.layout_power_off).setOnClickListener(this);
		mWashingStatusView.findViewById(R.id.remoteAccess_Btn_Power_Off).setOnClickListener(this);
		mWashingStatusView.findViewById(R.id.remoteAccess_Btn_Pause).setOnClickListener(this);
	}
	
	/**
	 * Inflates every page and popup up front. The order matters because Init_FC_PopupDataSet reads
	 * mOptionPopupView and the title and font passes read every page.
	 */
	private void setLayout(){
		
		DebugLog.d(TAG,"");
		mLoadingView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService("layout_inflater")).inflate(R.layout.layout_smartaccess_loading, null, false);
		ReservationPopupView = View.inflate(this, R.layout.layout_smartaccess_reservationtime_popup, null);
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
	 * Each page first gets the light font on every text view through setGlobalFont, then selected
	 * views get the regular font. Reversing the order would overwrite the regular ones.
	 */
	private void setFontAllViews(){
		
		DebugLog.d(TAG,"");
		//Washing Status layout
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
		
		//FullControl layout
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
		
		//SmartReadyOff Layout
		setGlobalFont(mSmartReadyOffView);

		((TextView) mSmartReadyOffView.findViewById(R.id.txtTitle)).setTypeface(mTypeface);
		((TextView) mSmartReadyOffView.findViewById(R.id.txtTitleDeviceType)).setTypeface(mTypeface);
		((TextView) mSmartReadyOffView.findViewById(R.id.id_txt_power_onoff_us)).setTypeface(mTypeface);
		((TextView) mSmartReadyOffView.findViewById(R.id.id_txt_smartready_onoff_us)).setTypeface(mTypeface);
		
		//PowerOff Layout
		setGlobalFont(mPowerOffView);

		((TextView) mPowerOffView.findViewById(R.id.txtTitle)).setTypeface(mTypeface);
		((TextView) mPowerOffView.findViewById(R.id.txtTitleDeviceType)).setTypeface(mTypeface);
		((TextView) mPowerOffView.findViewById(R.id.id_txt_power_onoff_us)).setTypeface(mTypeface);
		((TextView) mPowerOffView.findViewById(R.id.id_txt_smartready_onoff_us)).setTypeface(mTypeface);
		
		//Loading Layout
		((TextView) mLoadingView.findViewById(R.id.txtTitle)).setTypeface(mTypeface);
		((TextView) mLoadingView.findViewById(R.id.txtTitleDeviceType)).setTypeface(mTypeface);
		((TextView) mLoadingView.findViewById(R.id.txt_Loading)).setTypeface(mTypeface);
		
		((TextView) mMainFrame.findViewById(R.id.txtTitle)).setTypeface(mTypeface);
		((TextView) mMainFrame.findViewById(R.id.txtTitleDeviceType)).setTypeface(mTypeface);
	}
	
	/**
	 * Demo mode shows fixed sample content on the washing page: 1 h 18 min left, completion at now
	 * plus 78 minutes, a 200x20 progress bar, and entry 2 of each option array. No service request
	 * is made.
	 */
	private void showDemoModeView(){
		DebugLog.d(TAG,"");
		((TextView) mWashingStatusView.findViewById(R.id.txtTitle)).setText(getString(R.string.txt_smart_access));
		
		mMainFrame.removeAllViews();
		mMainFrame.addView(mWashingStatusView, -1, -1);
		
		((TextView) mWashingStatusView.findViewById(R.id.washing_status_course_name)).setText(R.string.txt_demo_cycle);
		((TextView) mWashingStatusView.findViewById(R.id.txt_Status)).setText(R.string.txt_washing);
		
		((LinearLayout) mWashingStatusView.findViewById(R.id.remain_time_full)).setVisibility(View.VISIBLE);
		((LinearLayout) mWashingStatusView.findViewById(R.id.remain_time_minute)).setVisibility(View.GONE);
		((TextView) mWashingStatusView.findViewById(R.id.text_hour1)).setText("0");
		((TextView) mWashingStatusView.findViewById(R.id.text_hour2)).setText("1");
		((TextView) mWashingStatusView.findViewById(R.id.text_min1)).setText("1");
		((TextView) mWashingStatusView.findViewById(R.id.text_min2)).setText("8");
		
		String completeTime = getCompleteTime(1, 18);
		((TextView) mWashingStatusView.findViewById(R.id.courseCompleteTimeText)).setText(completeTime);
		
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(200,20);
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
		// Demo mode shows the power button rather than pause. Taps on it stop at checkDemoMode's
		// toast.
		mWashingStatusPowerOffButtonLayout.setVisibility(View.VISIBLE);
		mWashingStatusPowerOffPauseButtonLayout.setVisibility(View.GONE);
		
	}
	
	/**
	 * Draws the remaining time and the progress bar on whichever page is live: full control when
	 * the course allows it, otherwise washing status. remainTime is in minutes.
	 */
	public void showRemainTime(int remainTime) {
		DebugLog.d(TAG,"");

		ViewGroup currentViewGroup = null;
		
		int state = mCurrentCource.getState();
		int prevState = mCurrentCource.getPrevState();

		if(mCurrentCource.fullControlIsPossible() == true){
			currentViewGroup = mFullControlView;
		}else {
			currentViewGroup = mWashingStatusView;
		}

		((TextView) currentViewGroup.findViewById(R.id.text_hour1)).setVisibility(View.VISIBLE);
		((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setVisibility(View.VISIBLE);
		((TextView) currentViewGroup.findViewById(R.id.text_hour)).setVisibility(View.VISIBLE);
		
		// With no reservation, state 3, or a pause entered from state 3, shows dashes instead of a
		// time.
		if(mCurrentCource.getReservation() == false &&
			   (state == 3 || (state == 16 &&	prevState == 3))){
				((TextView) currentViewGroup.findViewById(R.id.text_hour1)).setText("-");
				((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setText("-");
				((TextView) currentViewGroup.findViewById(R.id.text_min1)).setText("-");
				((TextView) currentViewGroup.findViewById(R.id.text_min2)).setText("-");
		}
		else {
			
			// Hour digits depend on the total. Under 60 minutes all three hour views are hidden,
			// 60 to 599 shows one digit, and 600 and up shows two. Example: 78 gives 78/60 = 1, so
			// hour1 is hidden, hour2 shows "1" and the minutes show "1" and "8".
			if ((remainTime / 60) < 1) {
				((TextView) currentViewGroup.findViewById(R.id.text_hour1)).setVisibility(View.GONE);
				((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setVisibility(View.GONE);
				((TextView) currentViewGroup.findViewById(R.id.text_hour)).setVisibility(View.GONE);
			} else if (((remainTime / 60) / 10) == 0) {
				((TextView) currentViewGroup.findViewById(R.id.text_hour1)).setVisibility(View.GONE);
				((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setVisibility(View.VISIBLE);
				((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setText(Integer.toString((remainTime / 60) % 10));
			} else if ((remainTime / 60) >= 10) {
				((TextView) currentViewGroup.findViewById(R.id.text_hour1)).setText(Integer.toString((remainTime / 60) / 10));
				((TextView) currentViewGroup.findViewById(R.id.text_hour2)).setText(Integer.toString((remainTime / 60) % 10));
			}
			((TextView) currentViewGroup.findViewById(R.id.text_min1)).setText(Integer.toString(((remainTime % 60) / 10)));
			((TextView) currentViewGroup.findViewById(R.id.text_min2)).setText(Integer.toString(((remainTime % 60) % 10)));
		}
		
		// measure(0, 0) measures without limits, so the bar's width is available even before the
		// first layout pass.
		currentViewGroup.measure(0, 0);
		int width = currentViewGroup.findViewById(R.id.img_proremain).getMeasuredWidth();
		int height = currentViewGroup.findViewById(R.id.img_proremain).getMeasuredHeight();

		int allTime = mCurrentCource.getAllTime();
		int progresslength = 0;

		try {
			// States 2 and 3, and pauses entered from either, show an empty bar.
			if (state == 2 || state == 3  ||
				(state == 16 &&	prevState == 2) ||
				(state == 16 &&	prevState == 3)) {
				progresslength = 0;
			}
			else if(allTime > 0){
				// Fill is the elapsed share of the width, with the percent truncated first.
				// Example: allTime 120, remain 78, width 300 gives 42*100/120 = 35, then
				// 35*300/100 = 105 px. An allTime of 0 or less leaves the fill at 0.
				progresslength = (allTime - remainTime) * 100 / allTime * width / 100;
			}

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(progresslength, height);
			currentViewGroup.findViewById(R.id.img_prostart).setLayoutParams(layoutParams);

			// State 18 hides the progress bar entirely.
			if (state == 18) {
				currentViewGroup.findViewById(R.id.layout_progressBar).setVisibility(View.GONE);
			}else {
				currentViewGroup.findViewById(R.id.layout_progressBar).setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			DebugLog.exception(e);
		}

	}

	/**
	 * Shared alert. Its confirm listener uses mainMsgId to decide whether to finish, redraw or
	 * just close.
	 */
	private void showAlertDialogOneButton(int resId, int mainMsgId,int subMsgId){
		
		if(mAlertOneBtnDialog != null){
			mAlertOneBtnDialog.setAlertIconId(resId);
			mAlertOneBtnDialog.setAlertMsgId(mainMsgId, subMsgId);
			mAlertOneBtnDialog.show();
		}
	}
	
	/**
	 * OK on this message id is what sends the power-off request, in mAlertTwoBtnDialogListener.
	 */
	private void createPowerOffDialog(){
		DebugLog.d(TAG,"");
		mAlertTwoBtnDialog.setAlertMsgId(R.string.txt_turnoff_discription, 0);
		mAlertTwoBtnDialog.setAlertIconId(R.drawable.popup_error_03);
		mAlertTwoBtnDialog.show();
	}

	private void setTitleForAllViews(){
		
		DebugLog.d(TAG,"");
		String title = getString(R.string.txt_smart_access);
		String type = getString(R.string.txt_washer);
		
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
	 * Entry point for each monitoring result: refresh mCurrentCource, then choose the page by
	 * state. Without the main rule list it stops monitoring and shows the no-data alert.
	 */
	private void MonitorPageSwitch() {

		DebugLog.d(TAG,"");
		if (setCurrentCourseInformation() == false) {
			mJsonService.rejectMonitoring();
			mHandler.sendEmptyMessage(CommonHandleMessage.HANDLER_MSG_NO_HAVE_RULE_DATA);
		} else {
			switch (mCurrentCource.getState()) {
			// State 0 shows the power-off page.
			case 0:
				SwitchView(VIEW_POWER_OFF);
				break;
			case 1:
				
				// With smart ready on, any open option or delay popup is closed before the page is
				// rebuilt from device values. Full control is then shown as a fresh setup, with
				// the initial bit true.
				if(mCurrentCource.isSmartReadyOn() == true){	
					if (mOptionPopupWindow != null) {
						mOptionPopupWindow.dismiss();
						mOptionPopupWindow = null;
					}

					if (mReservationTimeChangePopup != null) {
						mReservationTimeChangePopup.dismiss();
						mReservationTimeChangePopup = null;
					}

					mCurrentCource.setInitialBit(true);
					updateFullControlView(true);
					SwitchView(VIEW_FULL_CONTROL);
				}
				else
					SwitchView(VIEW_READY_OFF);
				
				break;
				
			// State 16 with smart ready on opens full control in resume mode, with the initial bit
			// false. Without smart ready it falls through to the washing page.
			case 16:
				if(mCurrentCource.isSmartReadyOn() == true) {
					mCurrentCource.setInitialBit(false);
					updateFullControlView(true);
					SwitchView(VIEW_FULL_CONTROL);
					break;
				}
				
			case 2:

			case 3:

			case 6:

			case 7:

			case 8:

			case 10:

			case 15:

			// The remaining running, finished and standby states all share the washing page.
			case 18:
				WasherStartMonitoring();
				SwitchView(VIEW_WASHING);
				break;

			// State 19 shows the diagnosis alert, which ends the activity on OK; the current page
			// is left as it is.
			case 19:
				showAlertDialogOneButton(R.drawable.popup_error_01, R.string.txt_diagnosis_try,0);
				break;
			}
		}
	}
	
	/**
	 * Fills the washing page from mCurrentCource. Error posting and every option row are redone on
	 * each monitoring result.
	 */
	private void WasherStartMonitoring() {
		DebugLog.i(TAG,"");

		// Hidden first; only states 10 and 15 turn it back on further down.
		mWashingStatusView.findViewById(R.id.CompleteLayout).setVisibility(View.GONE);

		if (mCurrentCource.getReservation()) {
			showRemainTime(mCurrentCource.getReserveTime());
		} else {
			showRemainTime(mCurrentCource.getRemainTime());
		}

		String completeTime = "-";
		int state = mCurrentCource.getState();
		// States 3, 16 and 18 show "-" as the end time. Other states add the reserve time, or the
		// remaining time, to the current clock.
		if (state == 3 || state == 16 ||
				state == 18) {
			((TextView) mWashingStatusView.findViewById(R.id.courseCompleteTimeText)).setText(completeTime);
		} else {
			String completeTimeText;
			
			if (mCurrentCource.getReservation())
				completeTimeText = getCompleteTime(mCurrentCource.getReserveHour(), mCurrentCource.getReserveMinute());
			else
				completeTimeText = getCompleteTime(mCurrentCource.getRemainHour(), mCurrentCource.getRemainMinute());

			((TextView) mWashingStatusView.findViewById(R.id.courseCompleteTimeText)).setText(completeTimeText);
		}

		int Error = mCurrentCource.getError();
		// A nonzero error posts PRODUCT_ERROR; mErrorViewStatus keeps the alert from repeating on
		// later results.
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
		
		// The option labels were all hidden just above and are re-shown one by one per active
		// flag. layout_option becomes visible if any one flag is set.
		if (mCurrentCource.getSteamWash()) {
			((TextView) mWashingStatusView.findViewById(R.id.check1)).setVisibility(View.VISIBLE);
			((TextView) mWashingStatusView.findViewById(R.id.check1)).setText(R.string.txt_only_english_steam);
			((LinearLayout) mWashingStatusView.findViewById(R.id.layout_option)).setVisibility(View.VISIBLE);
		}
		if (mCurrentCource.getFreshCare()) {
			((TextView) mWashingStatusView.findViewById(R.id.check2)).setVisibility(View.VISIBLE);
			((TextView) mWashingStatusView.findViewById(R.id.check2)).setText(R.string.txt_only_english_freshcare);
			((LinearLayout) mWashingStatusView.findViewById(R.id.layout_option)).setVisibility(View.VISIBLE);
		}
		if (mCurrentCource.getTurboWash()) {
			((TextView) mWashingStatusView.findViewById(R.id.check3)).setVisibility(View.VISIBLE);
			((TextView) mWashingStatusView.findViewById(R.id.check3)).setText(R.string.txt_only_english_turbowash);
			((LinearLayout) mWashingStatusView.findViewById(R.id.layout_option)).setVisibility(View.VISIBLE);
		}

		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier1)).setText(R.string.txt_soil);
		((TextView) mWashingStatusView.findViewById(R.id.txt_soil_level)).setText(DeviceManager.getName(SoilNameArray,mCurrentCource.getWash()));
		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier1)).setVisibility(View.VISIBLE);
		((TextView) mWashingStatusView.findViewById(R.id.txt_soil_level)).setVisibility(View.VISIBLE);
		
		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier2)).setText(R.string.txt_smartaccess_temp);
		((TextView) mWashingStatusView.findViewById(R.id.txt_temp)).setText(DeviceManager.getName(TempNameArray,mCurrentCource.getTemp()));
		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier2)).setVisibility(View.VISIBLE);
		((TextView) mWashingStatusView.findViewById(R.id.txt_temp)).setVisibility(View.VISIBLE);

		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier3)).setText(R.string.txt_spin);
		// The tub clean course always shows the spin name at index 0, whatever spin value it
		// reports.
		if (mCurrentCource.getCourseNum() == DeviceManager.getTubCleanCourseNumber(mModelName)) {
			
			((TextView) mWashingStatusView.findViewById(R.id.txt_spin)).setText(DeviceManager.getName(SpinNameArray,0));
		} else {
			((TextView) mWashingStatusView.findViewById(R.id.txt_spin)).setText(DeviceManager.getName(SpinNameArray,mCurrentCource.getSpin()));
		}
		((TextView) mWashingStatusView.findViewById(R.id.txt_modifier3)).setVisibility(View.VISIBLE);
		((TextView) mWashingStatusView.findViewById(R.id.txt_spin)).setVisibility(View.VISIBLE);
		
		if(mCurrentCource.getReservation()){
			((TextView) mWashingStatusView.findViewById(R.id.courseCompleteTimeTextTitle)).setText(R.string.start_time_title_access);
		}else {
			((TextView) mWashingStatusView.findViewById(R.id.courseCompleteTimeTextTitle)).setText(R.string.end_time_title_access);
		}
		
		// States 10 and 15 overwrite what was set above: the complete banner appears, option
		// values fall back to their index-0 names, and option labels are hidden. This block must
		// stay after the normal fill.
		if (state == 10 || state == 15) {
			mWashingStatusView.findViewById(R.id.CompleteLayout).setVisibility(View.VISIBLE);
			
			if (state == 10) {
				((TextView) mWashingStatusView.findViewById(R.id.txt_complete_state)).setText(R.string.txt_complete);
			}else {
				((TextView) mWashingStatusView.findViewById(R.id.txt_complete_state)).setText(R.string.nfc_option_freshcare);
			}
			((TextView) mWashingStatusView.findViewById(R.id.txt_soil_level)).setText(DeviceManager.getName(SoilNameArray, 0));
			((TextView) mWashingStatusView.findViewById(R.id.txt_temp)).setText(DeviceManager.getName(TempNameArray, 0));
			((TextView) mWashingStatusView.findViewById(R.id.txt_spin)).setText(DeviceManager.getName(SpinNameArray, 0));
			
			((TextView) mWashingStatusView.findViewById(R.id.check1)).setVisibility(View.GONE);
			((TextView) mWashingStatusView.findViewById(R.id.check2)).setVisibility(View.GONE);
			((TextView) mWashingStatusView.findViewById(R.id.check3)).setVisibility(View.GONE);
			((LinearLayout) mWashingStatusView.findViewById(R.id.layout_option)).setVisibility(View.GONE);
		}
		
		
		// Pause is offered only with smart ready on and outside states 10, 15 and 18; otherwise
		// the power button replaces it.
		if(mCurrentCource.isSmartReadyOn() == true && state != 10 &&
			state != 15 && state != 18){
			mWashingStatusPowerOffButtonLayout.setVisibility(View.GONE);
			mWashingStatusPowerOffPauseButtonLayout.setVisibility(View.VISIBLE);
		}else {
			mWashingStatusPowerOffButtonLayout.setVisibility(View.VISIBLE);
			mWashingStatusPowerOffPauseButtonLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Builds a fresh full-screen, focusable popup each time, dismissing any earlier one. OK saves
	 * the checkbox choice, then starts loading and the rule-data request.
	 */
	private void MakePreLoginAccessPopupWindows(){
		DebugLog.d(TAG,"");
		
		View v = View.inflate(this,R.layout.layout_smartaccess_dontshowpopup, null);

		((ImageView) v.findViewById(R.id.smartready_popup_img)).setImageResource(DeviceManager.getSmartReadyPopupImg(mModelName));

		((TextView) v.findViewById(R.id.titleText)).setTypeface(mTypeface);
		((TextView) v.findViewById(R.id.acess_pupup_body_txt)).setTypeface(mTypeface);
		((TextView) v.findViewById(R.id.txtBody)).setTypeface(mTypeface);
		((Button) v.findViewById(R.id.BtnOk)).setTypeface(mTypeface);

		if(mPreLoginAccessPopup != null){
			mPreLoginAccessPopup.dismiss();
			mPreLoginAccessPopup = null;
		}

		mPreLoginAccessPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

		v.findViewById(R.id.BtnOk).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SwitchView(VIEW_LODING);
				// Saves whatever the checkbox last set. If the box is left untouched this stores
				// false, and the popup appears again next time.
				editor.putBoolean("SmartAccessPreLoginViewStatus", mSmartAccessPreLoginViewStatus);
				editor.commit();
				mPreLoginAccessPopup.dismiss();
				remoteStart();
			}
		});

		((CheckBox) v.findViewById(R.id.accessDontshowAgain)).setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked == true){
					mSmartAccessPreLoginViewStatus = true;
				}else {
					mSmartAccessPreLoginViewStatus = false;
				}
			}
		});
		mPreLoginAccessPopup.showAtLocation(mMainFrame, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Always empties mMainFrame first, so exactly one page is shown. The loading page restarts the
	 * 30-second timeout; every other page cancels it.
	 */
	private void SwitchView(int page) {
		DebugLog.d(TAG,"page : " + page);

		mMainFrame.removeAllViews();
		
		if(page != 2)
			mHandler.removeMessages(CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA);
		else {
			mHandler.removeMessages(CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA);
			mHandler.sendEmptyMessageDelayed(CommonHandleMessage.NOT_RECEIVE_MONITORRING_DATA, NOT_RECEIVE_MONITORRING_DATA_30SEC);
		}
		
		switch (page) {

		// Logs out, opens the intro screen with the task cleared above it, and finishes this
		// activity.
		case VIEW_LOGIN:
			mIsLogin.setLogout();
			Intent intent = new Intent(getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			break;

		case VIEW_LODING:
			pageNow = 2;
			mMainFrame.addView(mLoadingView, -1, -1);
			break;

		case VIEW_READY_OFF:
			dismissOptionPopupWindow();
			mErrorViewStatus = false;
			pageNow = 3;
			mMainFrame.addView(mSmartReadyOffView, -1, -1);
			
			// The error alert is raised here as well, because the washing page, which normally
			// posts it, is not shown in this state.
			int Error = mCurrentCource.getError();
			if (Error != 0) {
				Message msg = new Message();
				msg.what = CommonHandleMessage.PRODUCT_ERROR;
				mHandler.sendMessage(msg);
			}
			break;
		
		case VIEW_POWER_OFF:
			
			// Closes a pending power-off confirmation so it does not stay open over the power-off
			// page.
			if (mAlertTwoBtnDialog.isShowing()) {
				mAlertTwoBtnDialog.dismiss();
			}
			
			dismissOptionPopupWindow();
			mErrorViewStatus = false;
			pageNow = 4;
			mMainFrame.addView(mPowerOffView, -1, -1);
			break;
		case VIEW_WASHING:
			dismissOptionPopupWindow();
			pageNow = 5;
			mMainFrame.addView(mWashingStatusView, -1, -1);
			break;
		// Unlike the other pages, any open option or delay popup is left open here.
		case VIEW_FULL_CONTROL:
			pageNow = 6;
			mMainFrame.addView(mFullControlView, -1, -1);
			break;
		}
	}

	/**
	 * Label for the status line. States not listed, such as 0, 10, 15 and 19, give null.
	 */
	private String getStatusTextForState(){
		DebugLog.i(TAG,"");
		String str = null;
		switch (mCurrentCource.getState()) {

		case 1:
			str = getString(R.string.common_smartaccess_ux_control_init_title);
			break;

		case 6:
			str = getString(R.string.txt_washing);
			break;
		case 7:
			str = getString(R.string.txt_rinsing);
			break;
		case 8:
			str = getString(R.string.txt_spining);
			break;
		case 2:
			str = getString(R.string.txt_delaytime);
			break;

		case 3:
			str = getString(R.string.txt_load_sensing);
			break;
		case 16:
			str = getString(R.string.txt_paused);
			break;
			
		case 18:
			str = getString(R.string.txt_Standby_Smart_Grid);
			break;
		}

		return str;
		
	}
	
	/**
	 * Builds the delay popup only when none is open, so a second tap does nothing. Values are
	 * whole hours kept in minutes: minus steps down by 60 to 0 (shown as "-"), and plus steps up
	 * by 60 to at most 1140, which is 19 hours.
	 */
	private void reservationTimeChangePopupWindow() {
		DebugLog.d(TAG,"");
		
		final TextView completeTimeView = (TextView) ReservationPopupView.findViewById(R.id.completeTimeTextForPopup);
		
		((TextView) ReservationPopupView.findViewById(R.id.time_delay_title)).setTypeface(mTypeface);
		((TextView) ReservationPopupView.findViewById(R.id.est_end_time_discription)).setTypeface(mTypefaceLight);
		((TextView) ReservationPopupView.findViewById(R.id.est_end_time_discription)).setText(R.string.start_time_title);
		((TextView) ReservationPopupView.findViewById(R.id.completeTimeTextForPopup)).setTypeface(mTypefaceLight);
		((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setTypeface(mTypeface);
		((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setTypeface(mTypefaceLight);
		((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setText(R.string.txt_reservation_popup_after_start);
		((TextView) ReservationPopupView.findViewById(R.id.ButtonCancel)).setTypeface(mTypeface);
		((TextView) ReservationPopupView.findViewById(R.id.BtnOk)).setTypeface(mTypeface);

		if (mReservationTimeChangePopup == null) {
			mReservationTimeChangePopup = new PopupWindow(ReservationPopupView, -1, -1);
			pageNow = 7;
			((FlexButton) ReservationPopupView.findViewById(R.id.btn_minus)).setEnabled(true);
			((FlexButton) ReservationPopupView.findViewById(R.id.btn_minus)).setClickable(true);
			((FlexButton) ReservationPopupView.findViewById(R.id.btn_plus)).setEnabled(true);
			((FlexButton) ReservationPopupView.findViewById(R.id.btn_plus)).setClickable(true);
			
			// Starts from the course's reserve hour. A value of 0 or less shows "-" and disables
			// the minus button.
			mReservationTime = mCurrentCource.getReserveHour();
			
			if(mReservationTime <= 0){
				mReservationChangeTime = 0;
				completeTimeView.setText("-");
				((FlexTextView) ReservationPopupView.findViewById(R.id.txtTime)).setText("-");
				((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setVisibility(View.GONE);
				((Button) ReservationPopupView.findViewById(R.id.btn_minus)).setEnabled(false);
				((Button) ReservationPopupView.findViewById(R.id.btn_minus)).setClickable(false);
			}
			else {
				mReservationChangeTime = mReservationTime * 60;
				((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setVisibility(View.VISIBLE);

				changeTextSizeColor(Integer.toString(mReservationTime));

				String completeTime = getCompleteTime(mReservationChangeTime /60, 0);
				completeTimeView.setText(completeTime);

				// At 19 hours or more, the plus button starts disabled.
				if(mReservationTime >= 19){
					((FlexButton) ReservationPopupView.findViewById(R.id.btn_plus)).setEnabled(false);
					((FlexButton) ReservationPopupView.findViewById(R.id.btn_plus)).setClickable(false);
				}
			}
			
			ReservationPopupView.findViewById(R.id.btn_minus).setOnClickListener(new OnClickListener() {
	
						@Override
						public void onClick(View vs) {
							((FlexButton) ReservationPopupView.findViewById(R.id.btn_plus)).setEnabled(true);
							((FlexButton) ReservationPopupView.findViewById(R.id.btn_plus)).setClickable(true);
							
							
							// From 60, 60 - 60 is not above 0, so the value becomes 0 and shows
							// "-" rather than "0 h".
							if (mReservationChangeTime != 0) {
								if ((mReservationChangeTime - 60) > 0) {
									mReservationChangeTime -= 60;

									String completeTime = getCompleteTime(mReservationChangeTime /60, 0);
									completeTimeView.setText(completeTime);
									
									changeTextSizeColor(Integer.toString(mReservationChangeTime / 60));
									((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setVisibility(View.VISIBLE);
								} else {
									mReservationChangeTime = 0;
									
									completeTimeView.setText("-");
									((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setVisibility(View.GONE);
									((TextView) ReservationPopupView.findViewById(R.id.txtTime)).setText("-");
									
									((Button) ReservationPopupView.findViewById(R.id.btn_minus)).setEnabled(false);
									((Button) ReservationPopupView.findViewById(R.id.btn_minus)).setClickable(false);
								}
							}
						}
					});

			ReservationPopupView.findViewById(R.id.btn_plus).setOnClickListener(new OnClickListener() {
				
						@Override
						public void onClick(View vs) {

							((TextView) ReservationPopupView.findViewById(R.id.minutes_display)).setVisibility(View.VISIBLE);
							((FlexButton) ReservationPopupView.findViewById(R.id.btn_minus)).setEnabled(true);
							((FlexButton) ReservationPopupView.findViewById(R.id.btn_minus)).setClickable(true);

							// "-" on screen means no delay, so plus jumps to 1 hour instead of
							// adding to the stored minutes.
							if (((FlexTextView) ReservationPopupView.findViewById(R.id.txtTime)).getText().toString().equals("-")) {

								mReservationChangeTime = 60;

								String completeTime = getCompleteTime(mReservationChangeTime / 60, 0);
								completeTimeView.setText(completeTime);

								changeTextSizeColor(Integer.toString(mReservationChangeTime / 60));
								
							} else if (mReservationChangeTime <= 1080) {
								mReservationChangeTime += 60;

								String completeTime = getCompleteTime(mReservationChangeTime / 60, 0);
								completeTimeView.setText(completeTime);
								
								changeTextSizeColor(Integer.toString(mReservationChangeTime / 60));
								
							}
							
							// Plus adds only from 1080 or less, so the largest value is 1140, and
							// reaching it disables plus. Example: 18 h is 1080, and 1080 + 60 =
							// 1140 turns plus off.
							if (mReservationChangeTime >= 1140) {
								((FlexButton) ReservationPopupView.findViewById(R.id.btn_plus)).setEnabled(false);
								((FlexButton) ReservationPopupView.findViewById(R.id.btn_plus)).setClickable(false);
							}
						}
					});

			// Made clickable again on each build because OK disables itself when tapped, which
			// stops a double tap from applying twice.
			ReservationPopupView.findViewById(R.id.BtnOk).setClickable(true);
			ReservationPopupView.findViewById(R.id.BtnOk).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View vs) {

					try {
						vs.setClickable(false);

						if (mReservationChangeTime <= 0){ // set normal start
							((TextView) mFullControlView.findViewById(R.id.txt_time_delay)).setText("-");
						}else { // set reservation time
							((TextView) mFullControlView.findViewById(R.id.txt_time_delay)).setText(R.string.txt_reservation_setup);
						}


						// Minutes are always multiples of 60, so the stored reserve minute is 0.
						// Example: 180 gives hour 3, minute 0 and reservation on, while 0 clears
						// the reservation. The reservation-change mark set below is reset by the
						// next monitoring result.
						mReservationTime = mReservationChangeTime / 60;
						
						if(mReservationTime <= 0){
							mCurrentCource.setReserveHour(0);
							mCurrentCource.setReserveMinute(0);
							mCurrentCource.setReservation(false);
						}
						else {
							mCurrentCource.setReserveHour(mReservationChangeTime / 60);
							mCurrentCource.setReserveMinute(mReservationChangeTime % 60);
							mCurrentCource.setReservation(true);
						}

						mCurrentCource.setReservationChange(true);

						pageNow = 6;
						
						mReservationTimeChangePopup.dismiss();
						mReservationTimeChangePopup = null;

					} catch (Exception e) {
						// On failure the popup still closes and pageNow returns to full control.
						DebugLog.e(TAG,"Exception - v.findViewById(R.id.BtnOk) : " + e.toString());

						if (mReservationTimeChangePopup != null) {
							pageNow = 6;
							mReservationTimeChangePopup.dismiss();
							mReservationTimeChangePopup = null;
						}
					}

				}
			});

			// Cancel leaves mCurrentCource unchanged.
			ReservationPopupView.findViewById(R.id.ButtonCancel).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					pageNow = 6;
					mReservationTimeChangePopup.dismiss();
					mReservationTimeChangePopup = null;
				}
			});
			
			// showAtLocation takes its window from this anchor inside the full-control page.
			View back = mFullControlView.findViewById(R.id.MainFrame);
			mReservationTimeChangePopup.showAtLocation(back, Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * mErrorViewStatus is set before the null check, so later PRODUCT_ERROR codes are skipped
	 * whether or not an alert was shown. The error code indexes both the name array and the
	 * message array through DeviceManager.getName.
	 */
	private void MakeErrorPopupWindow(int Error) {

		DebugLog.d(TAG,"Error : " + Error);
		mErrorViewStatus = true;

		if(WasherErrorNameArray != null && mAlertOneBtnErrorDlg != null){
			
			mErrMainMsg = DeviceManager.getName(WasherErrorNameArray, Error);
			mErrSubMsg = DeviceManager.getName(WasherErrorMessageArray, Error);
			mAlertOneBtnErrorDlg.show();
		}
	}

	/**
	 * Closes the option and delay popups when the activity leaves the screen.
	 */
	@Override
	protected void onStop() {
		DebugLog.i(TAG,"");
		dismissOptionPopupWindow();
		super.onStop();
	}

	/**
	 * The listener is registered again on every resume, before the base class resumes.
	 */
	@Override
	protected void onResume() {
		if (mJsonService != null) {
			mJsonService.setJsonListener(mJsonServiceListener);
		}

		super.onResume();
	}

	/**
	 * Coming back to the activity only requests device state, reusing the rule lists that were
	 * already parsed; demo mode skips this.
	 */
	@Override
	protected void onRestart() {
		DebugLog.e(TAG,"");
		if (mJsonService != null && !mApp.isDemoMode()) {
			SwitchView(VIEW_LODING);
			mJsonService.reqDevState();
		}
		
		super.onRestart();
	}

	/**
	 * Back depends on pageNow. Demo mode always finishes, the login value defers to the default
	 * handling, and the page values finish. The popup value and the initial -1 match no case, so
	 * Back then does nothing here.
	 */
	@Override
	public void onBackPressed() {
		DebugLog.d(TAG,"");
		if(mApp.isDemoMode() == true){
			finish();
		}
		else { 	
			switch (pageNow) {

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
	 * Maps server codes to handler codes. Codes not listed, 0000 included, are ignored.
	 */
	private void retCdProcess(String retCode) {
		DebugLog.d(TAG,"retCdProcess : " + retCode);

		if (retCode.equals(responseCode.DEVICE_NOT_CONNECT)) //0106	: DM-Serever 에서 device 연결 끊김
			mHandler.sendEmptyMessage(CommonHandleMessage.DEVICE_NOT_CONNECT);
		else if (retCode.equals(responseCode.ANOTHER_JOB_PROGRESS)) //0103
			mHandler.sendEmptyMessage(CommonHandleMessage.ANOTHER_JOB_PROGRESS);
		else if (retCode.equals(responseCode.NOT_LOGIN) || retCode.equals(responseCode.NO_DEVICE)) //0102:세션에러, 0009:가입시 발생 오류(id정보없음)
			mHandler.sendEmptyMessage(CommonHandleMessage.NOT_LOGIN);
		else if (retCode.equals(responseCode.NO_DATA)) //0010 not have monitoring data
			mHandler.sendEmptyMessage(CommonHandleMessage.NO_DATA);
		else if (retCode.equals(responseCode.NO_PERMISSION)) //0011 : multi-session fail
			mHandler.sendEmptyMessage(CommonHandleMessage.MULTISESSION_FAIL);
		else if(retCode.equals(responseCode.DENY_COMMAND)) //0012:대기아닐때동작요청
			mHandler.sendEmptyMessage(CommonHandleMessage.COMMAND_DENY);
	}
	
    @Override
    protected void onUserLeaveHint()
    {
    	super.onUserLeaveHint();
    }

	/**
	 * Checks the network first. Only with an active network is rule data requested, which starts
	 * the load chain.
	 */
	private void remoteStart() {
		DebugLog.d(TAG,"");
		if (NetworkUtility.getNetWorkState(getBaseContext()) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) {
			Message msg = mHandler.obtainMessage();
			msg.what = CommonHandleMessage.NETWORK_IS_NOT_ACTIVE;
			mHandler.sendMessage(msg);
		} else {
			reqRuleData();
		}
	}
	
	/**
	 * Closes and detaches all three dialogs, then drops queued handler messages so no alert or
	 * timeout runs after destroy.
	 */
	@Override
	protected void onDestroy() {
		DebugLog.d(TAG,"");
		super.onDestroy();
		
		if(mAlertOneBtnDialog != null){
			if (mAlertOneBtnDialog.isShowing()) {
				mAlertOneBtnDialog.dismiss();
			}
			mAlertOneBtnDialog.setListener(null);
			mAlertOneBtnDialog = null;
		}
		
		if(mAlertTwoBtnDialog != null){
			if (mAlertTwoBtnDialog.isShowing()) {
				mAlertTwoBtnDialog.dismiss();
			}
			mAlertTwoBtnDialog.setListener(null);
			mAlertTwoBtnDialog = null;
		}
		
		if(mAlertOneBtnErrorDlg != null){
			if (mAlertOneBtnErrorDlg.isShowing()) {
				mAlertOneBtnErrorDlg.dismiss();
			}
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
	 * Runs after setDefaultData and before the monitoring fields are copied, so it reads the
	 * course number as it stands at that point along with mMonitorResultEntity. For the download
	 * course it looks up the name by download number, also passing the model's default download
	 * number.
	 */
	private String getCurrentCourseName(){
		DebugLog.d(TAG,"");
		int downloadIndex;
		int defaultIndex;
		String courseName;
			
		if(mCurrentCource.getCourseNum() == DRAIN_SPIN_COURSE_NUMBER || mMonitorResultEntity.getCourse() == NO_SELECT_COURSE)
			courseName = DeviceManager.getName(CouseNameArray, DeviceManager.getDefaultCourseNumber(mModelName));
		else if(mCurrentCource.getCourseNum() == DeviceManager.getDownloadCourseNumber(mModelName)){
			downloadIndex = mCurrentCource.getDownloadCourseNum();
			defaultIndex = DeviceManager.getDefaultDownloadCourseNumber(mModelName);
			courseName = DeviceManager.getName(DownloadCouseNameArray, downloadIndex, defaultIndex);
		}
		else
			courseName = DeviceManager.getName(CouseNameArray, mCurrentCource.getCourseNum());
		
		return courseName;
	}
	
	/**
	 * Shows or hides a row and its divider line together.
	 */
	private void FC_SetPopupMenuItemVisibilitySet(int index, int bVisible) {
		DebugLog.d(TAG,"");
		mFcPopupDataSet[index].getLinearLayout().setVisibility(bVisible);
		mFcPopupDataSet[index].getImageView().setVisibility(bVisible);
	}
	
	/**
	 * Labels, shows and checks the rows for one popup type, then hides every row from lastIndex
	 * on. For wash, temp and spin, row i stands for option value i.
	 */
	private void FC_SetPopupMenuItem(int popupMenuType)
	{
		DebugLog.d(TAG,"");
		int lastIndex = 0;	
		
		switch (popupMenuType) {
		case FC_COURSE_CHANGE:

			// Rows 0 to 12 take the first 13 main courses, so the main list needs at least 13
			// entries. Row 13 is the download slot.
			lastIndex = 13;
			for (int index = 0; index < lastIndex; index++)
			{
				mFcPopupDataSet[index].getTextView().setText(DeviceManager.getName(CouseNameArray,mMainCourseInfoList[index].getCourseNum()));
				FC_SetPopupMenuItemVisibilitySet(index, View.VISIBLE);
		
				// When the current course is drain-spin, the default course row is checked
				// instead.
				if(mCurrentCource.getCourseNum() == mMainCourseInfoList[index].getCourseNum())
					mFcPopupDataSet[index].getRadioBtn().setChecked(true);
				else if(mCurrentCource.getCourseNum() == DRAIN_SPIN_COURSE_NUMBER)
					mFcPopupDataSet[mCurrentCource.getDefaultCourseIndex()].getRadioBtn().setChecked(true);
			}

			// Row 13 shows the one download course matching the current download number. It is
			// checked only when the current course number is the download course number.
			lastIndex = 14;
			for (int index = 0; index < mDownlaodCourseInfoList.length; index++) {
				if(mCurrentCource.getDownloadCourseNum() == mDownlaodCourseInfoList[index].getDownloadCourseNum()){
					mFcPopupDataSet[13].getTextView().setText(DeviceManager.getName(DownloadCouseNameArray, index));
					FC_SetPopupMenuItemVisibilitySet(13, View.VISIBLE);
					
					if(mCurrentCource.getCourseNum() == DeviceManager.getDownloadCourseNumber(mModelName))
						mFcPopupDataSet[13].getRadioBtn().setChecked(true);
					break;
				}
			}
			
			break;

		// Enabled values are shown with their name and disabled ones hidden. Example: enable flags
		// of length 5 with value 2 off show rows 0, 1, 3 and 4, and the closing loop hides rows 5
		// and up.
		case FC_WASH_CHANGE:
			lastIndex = mCurrentCource.getWashEnableOption().length;
			for (int index = 0; index < lastIndex; index++) {
				if (mCurrentCource.getWashEnableOption(index)) {
					mFcPopupDataSet[index].getTextView().setText(DeviceManager.getName(SoilNameArray, index));
					FC_SetPopupMenuItemVisibilitySet(index, View.VISIBLE);

					if (mCurrentCource.getWash() == index)
						mFcPopupDataSet[index].getRadioBtn().setChecked(true);
				}else {
					FC_SetPopupMenuItemVisibilitySet(index, View.GONE);
				}
			}
			break;

		case FC_TEMP_CHANGE:
			lastIndex = mCurrentCource.getTempEnableOption().length;	
			for (int index = 0; index < lastIndex; index++) {
				if (mCurrentCource.getTempEnableOption(index)) {
					mFcPopupDataSet[index].getTextView().setText(DeviceManager.getName(TempNameArray, index));
					FC_SetPopupMenuItemVisibilitySet(index, View.VISIBLE);
					
					if (mCurrentCource.getTemp() == index)
						mFcPopupDataSet[index].getRadioBtn().setChecked(true);
				}else {
					FC_SetPopupMenuItemVisibilitySet(index, View.GONE);
				}
			}
			break;

		case FC_SPIN_CHANGE:
			lastIndex = mCurrentCource.getSpinEnableOption().length;
			for (int index = 0; index < lastIndex; index++) {
				if (mCurrentCource.getSpinEnableOption(index)) {
					mFcPopupDataSet[index].getTextView().setText(DeviceManager.getName(SpinNameArray, index));
					
					FC_SetPopupMenuItemVisibilitySet(index, View.VISIBLE);
					if (mCurrentCource.getSpin() == index)
						mFcPopupDataSet[index].getRadioBtn().setChecked(true);
				}else {
					FC_SetPopupMenuItemVisibilitySet(index, View.GONE);
				}
			}
			break;

		default:
			break;
		}
		
		// Rows from lastIndex up to 25 are hidden. For the course popup, lastIndex is 14, just past
		// the download row, at this point.
		for (int index = lastIndex; index < MAX_FC_POPUP_MENU_ITEM; index++) {
			// 26개중에서 사용가능한 데이터만큼 팝업에 보이도록 하고, 나머지는 모두 GONE을 셋팅 한다.
			if(mFcPopupDataSet[index] != null)
				FC_SetPopupMenuItemVisibilitySet(index, View.GONE);
		}
	}
	
	/**
	 * Popup title for each type; time delay and unknown types return null.
	 */
	private String getTitle_FullControlChange_Popup(int popupMenuType) {
		
		DebugLog.d(TAG,"");
		String retString = null;
		switch (popupMenuType) {
		case FC_COURSE_CHANGE:
			retString = getString(R.string.common_smartaccess_ux_control_select_cycle_title);
			break;

		case FC_WASH_CHANGE:
			retString = getString(R.string.txt_soil);
			break;

		case FC_TEMP_CHANGE:
			retString = getString(R.string.txt_smartaccess_temp);
			break;

		case FC_SPIN_CHANGE:
			retString = getString(R.string.txt_spin);
			break;

		case FC_TIME_DELAY_CHNAGE:
			break;
		}

		return retString;
	}

	/**
	 * Shows one option on the full-control page and stores it in mCurrentCource. For the course
	 * type, index is a course number, not a popup row.
	 */
	private void setFullControlCurrentOptionText(int popupMenuType, int index) {
		DebugLog.d(TAG,"popupType : " + popupMenuType +"select : " + index);
		int download, defaultDownload;
		
		switch (popupMenuType) {
		case FC_COURSE_CHANGE:
			// The download course shows its download name, and index is set to the download course
			// number before it is stored.
			if (index == DeviceManager.getDownloadCourseNumber(mModelName)) {
				download = mCurrentCource.getDownloadCourseNum();
				defaultDownload = DeviceManager.getDefaultDownloadCourseNumber(mModelName);
				((TextView) mFullControlView.findViewById(R.id.selected_course_name)).setText(DeviceManager.getName(DownloadCouseNameArray, download, defaultDownload));
				index = DeviceManager.getDownloadCourseNumber(mModelName);
			} else {
				((TextView) mFullControlView.findViewById(R.id.selected_course_name)).setText(DeviceManager.getName(CouseNameArray,index));
			}
			mCurrentCource.setCourseNum(index);
			break;

		case FC_WASH_CHANGE:
			if (SoilNameArray != null) {
				((TextView) mFullControlView.findViewById(R.id.txt_soil_level)).setText(DeviceManager.getName(SoilNameArray, index));
			}
			mCurrentCource.setWash(index);
			break;
		case FC_TEMP_CHANGE:
			if (TempNameArray != null) {
				((TextView) mFullControlView.findViewById(R.id.txt_temp)).setText(DeviceManager.getName(TempNameArray, index));
			}
			mCurrentCource.setTemp(index);
			break;
		case FC_SPIN_CHANGE:
			if (SpinNameArray != null) {
				// Tub clean always shows spin name 0 but still stores the chosen index.
				if (mCurrentCource.getCourseNum() == DeviceManager.getTubCleanCourseNumber(mModelName)) {
					((TextView) mFullControlView.findViewById(R.id.txt_spin)).setText(DeviceManager.getName(SpinNameArray, 0));
				} else {
					((TextView) mFullControlView.findViewById(R.id.txt_spin)).setText(DeviceManager.getName(SpinNameArray, index));
				}
			}
			mCurrentCource.setSpin(index);
			break;

		// Time delay and fresh care ignore index and redraw from mCurrentCource.
		case FC_TIME_DELAY_CHNAGE:
			if(mCurrentCource.getReservation())
				((TextView) mFullControlView.findViewById(R.id.txt_time_delay)).setText(R.string.txt_reservation_setup);
			else
				((TextView) mFullControlView.findViewById(R.id.txt_time_delay)).setText("-");
			break;
			
		case FC_FRESH_CARE_CHANGE:
			mFullControlFreshCareCheckbox.setChecked(mCurrentCource.getFreshCare());
			break;
		default:
			break;
		}
	}

	/**
	 * Applies a popup choice. select 0 reads the checked row, which gives 26 when none is checked;
	 * a nonzero select is used directly as the row.
	 */
	private void FC_PopupChange_OK(int popupMenuType, int select) {
		DebugLog.d(TAG,"popupType : " + popupMenuType);
		int index;
		
		if(select == 0)
			index = FC_Get_Popup_RadioBtn_Checked();
		else
			index = select;
		
		switch (popupMenuType) {
		case FC_COURSE_CHANGE:
			// Row 13 loads the download entry matching the device's current getDown1 value. Other
			// rows load the main entry at that row index. Either way the page is then redrawn as a
			// fresh setup.
			if(index == 13){
				for(int tempIndex=0; tempIndex < mDownlaodCourseInfoList.length ; tempIndex++){
					if(mMonitorResultEntity.getDown1() == mDownlaodCourseInfoList[tempIndex].getDownloadCourseNum()){
						mCurrentCource.setDefaultData(mDownlaodCourseInfoList[tempIndex]);
						break;
					}
				}
			}else {
				mCurrentCource.setDefaultData(mMainCourseInfoList[index]);
				mCurrentCource.setDownloadCourseNum(mMonitorResultEntity.getDown1());
			}
			mCurrentCource.setInitialBit(true);
			updateFullControlView(false);
			break;

		case FC_WASH_CHANGE:
			setFullControlCurrentOptionText(FC_WASH_CHANGE, index);
			break;

		// Temp also clears cold wash and redraws the whole page, while wash and spin only update
		// their own row.
		case FC_TEMP_CHANGE:
			mCurrentCource.setTemp(index);
			if (mCurrentCource.getColdWash())
				mCurrentCource.setColdWash(false);
			updateFullControlView(false);
			break;

		case FC_SPIN_CHANGE:
			setFullControlCurrentOptionText(FC_SPIN_CHANGE, index);
			break;

		case FC_TIME_DELAY_CHNAGE:
		case FC_FRESH_CARE_CHANGE:
			// 팝업을 사용하지 않는 변수로, 여기에 들어오지 않는다. 혼동을 방지하기 위해 break문 생략하지 않음
		default:
			break;

		}
	}

	/**
	 * Opens the option popup for one type unless one is already showing. All rows are unchecked
	 * first, so the only check marks are the ones FC_SetPopupMenuItem sets.
	 */
	private void makeFullControlChange_Popup(int popupMenuType) {
		DebugLog.d(TAG,"popupType : " + popupMenuType);

		FC_Popup_RadioBtn_All_Uncheck(FC_POPUP_RADIOBTN_ID_ALL);

		if (mOptionPopupWindow == null) {
			mOptionPopupWindow = new PopupWindow(mOptionPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			pageNow = VIEW_FULL_CONTROL_POPUP;

			((TextView) mOptionPopupView.findViewById(R.id.txt_FC_Popup_Title)).setText(getTitle_FullControlChange_Popup(popupMenuType));
			setTextAndFont(((TextView) mOptionPopupView.findViewById(R.id.txt_FC_Popup_Title)), 0, mTypeface);
			setTextAndFont(((TextView) mOptionPopupView.findViewById(R.id.btn_FC_Popup_Cancel)), 0, mTypeface);
			
			FC_SetPopupMenuItem(popupMenuType);
			// Stored after the rows are filled; the row listeners read it to know which option to
			// change.
			popupTypeNum = popupMenuType;

			mOptionPopupView.findViewById(R.id.btn_FC_Popup_Cancel).setOnClickListener(new OnClickListener() {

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
	 * Index of the first checked row, or MAX_FC_POPUP_MENU_ITEM when none is checked.
	 */
	private int FC_Get_Popup_RadioBtn_Checked() {
		DebugLog.d(TAG, "");
		int index;
		for (index = 0; index < MAX_FC_POPUP_MENU_ITEM	&& mFcPopupDataSet[index].getRadioBtn().isChecked() == false; index++)
			;

		return index;
	}
	
	/**
	 * Checks the row whose radio id equals r_id and unchecks all the others; null rows are
	 * skipped.
	 */
	private void FC_Popup_RadioBtn_All_Uncheck(int r_id) {
		DebugLog.d(TAG,"");
		try {
			for (int i = 0; i < MAX_FC_POPUP_MENU_ITEM; i++) {
				if(mFcPopupDataSet[i] != null){
					if (mFcPopupDataSet[i].getRadioBtn().getId() != r_id) {
						mFcPopupDataSet[i].getRadioBtn().setChecked(false);
					} else {
						mFcPopupDataSet[i].getRadioBtn().setChecked(true);
					}
				}
			}
		} catch (Exception e) {

		}
	}
	
	/**
	 * Copies the latest monitoring result into mCurrentCource and returns false only when the main
	 * rule list is missing. Course 0 takes the default entry. The download course number searches
	 * the download list by getDown1, and any other number searches the main list by course number.
	 */
	private boolean setCurrentCourseInformation(){

		DebugLog.i(TAG,"");
		boolean result = false;
		if(mMainCourseInfoList != null){
			if(mCurrentCource == null) 
				mCurrentCource = new TT27WasherCourseRuleEntity();

			int courseNo = mMonitorResultEntity.getCourse();
			
			if(courseNo == NO_SELECT_COURSE){ // 코스 번호가 0일 경우,
				mCurrentCource.setDefaultData(mMainCourseInfoList[mCurrentCource.getDefaultCourseIndex()]);
			} else { 
				if(courseNo != DeviceManager.getDownloadCourseNumber(mModelName)){
					int index;
					int size = mMainCourseInfoList.length;
					try {
						// When no entry matches, index ends equal to size and the array read
						// throws, so the catch falls back to the default course entry.
						for (index = 0; index < size && courseNo != mMainCourseInfoList[index].getCourseNum(); index++);	
						
						mCurrentCource.setDefaultData(mMainCourseInfoList[index]);
					} catch (Exception e) {
						mCurrentCource.setDefaultData(mMainCourseInfoList[mCurrentCource.getDefaultCourseIndex()]);					
					}
				}
				else{
					int index;
					int size = mDownlaodCourseInfoList.length;
					try {
						for (index = 0; index < size && mMonitorResultEntity.getDown1() != mDownlaodCourseInfoList[index].getDownloadCourseNum(); index++);
						
						mCurrentCource.setDefaultData(mDownlaodCourseInfoList[index]);
					} catch (Exception e) {
						mCurrentCource.setDefaultData(mMainCourseInfoList[mCurrentCource.getDefaultCourseIndex()]);					
					}
				}
			}

			// Course name and download number are set for every result. The option fields below
			// are copied only when a course is selected, so course 0 keeps the default entry's
			// values.
			mCurrentCource.setCourseName(getCurrentCourseName());
			mCurrentCource.setDownloadCourseNum(mMonitorResultEntity.getDown1());
			
			if(courseNo != NO_SELECT_COURSE) {	
				mCurrentCource.setCourseNum(mMonitorResultEntity.getCourse());	
				mCurrentCource.setOpCourseNum(mMonitorResultEntity.getDownloadBaseCourseIndex());
				mCurrentCource.setWash(mMonitorResultEntity.getWash());
				mCurrentCource.setRinse(mMonitorResultEntity.getRinse());
				mCurrentCource.setTemp(mMonitorResultEntity.getTemp());
				mCurrentCource.setSpin(mMonitorResultEntity.getSpin());
				mCurrentCource.setReserveHour(mMonitorResultEntity.getReserveHour());
				mCurrentCource.setReserveMinute(mMonitorResultEntity.getReserveMin());
				mCurrentCource.setReservation(mMonitorResultEntity.isReservation());
				mCurrentCource.setAllTimeMinute(mMonitorResultEntity.getAllMin());
				mCurrentCource.setAllTimeHour(mMonitorResultEntity.getAllHour());
				mCurrentCource.setRemainMinute(mMonitorResultEntity.getRemainMin());
				mCurrentCource.setRemainHour(mMonitorResultEntity.getRemainHour());
				mCurrentCource.setPreWash(mMonitorResultEntity.isPreWash());
				mCurrentCource.setSteamWash(mMonitorResultEntity.isSteamWash());
				mCurrentCource.setFreshCare(mMonitorResultEntity.isFreshCare());
				mCurrentCource.setTurboWash(mMonitorResultEntity.isTurboWash());
				mCurrentCource.setColdWash(mMonitorResultEntity.isColdWash());
			}
			
			// State fields are refreshed on every result and mapped through DeviceManager for the
			// model. The reservation-change mark is reset because device data replaces any local
			// edit.
			mCurrentCource.setState(DeviceManager.getStateOfSelectedDevice(mModelName, mMonitorResultEntity.getState()));
			mCurrentCource.setPrevState(DeviceManager.getStateOfSelectedDevice(mModelName, mMonitorResultEntity.getPrevState()));
			mCurrentCource.setError(mMonitorResultEntity.getError());
			mCurrentCource.setSmartReady(mMonitorResultEntity.isSmartReady());
			mCurrentCource.setDoorLock(mMonitorResultEntity.isDoorLock());
			mCurrentCource.setReservationChange(false);
			
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Uses mEntity's session and device ids. A failure is only logged, which leaves the loading
	 * page up until its timeout.
	 */
	private void reqRuleData() {
		try {
			DebugLog.d(TAG,"reqRuleData()");
			
			mOpenApiService.reqRuleData(getBaseContext(),
					mEntity.getSessionId(), mIsLogin.getLoginID(),
					mApp.getDeviceType(), mEntity.getDeviceId());

		} catch (Exception e) {
			DebugLog.exception(e);
		}
	}

	/**
	 * Reads only the first list entry, so an empty list throws. The base64 rule data is decoded
	 * twice, once per tag, and success needs both lists to be non-empty.
	 */
	private boolean makeCourseInformationArray(List<DmEntity> entityList){
		DebugLog.i(TAG,"");
		boolean receviceRuledataSuccess = false;

		DmEntity reqRuleData = entityList.get(0);
		if(reqRuleData.getRuleData() != null)
		{
			mMainCourseInfoList = CourseRuleXmlParser.xmlParsingTT27(Md5Encrypt.base64Decoding(reqRuleData.getRuleData()),MAIN_COURSE_TAG);
			mDownlaodCourseInfoList = CourseRuleXmlParser.xmlParsingTT27(Md5Encrypt.base64Decoding(reqRuleData.getRuleData()),DOWNLOAD_COURSE_TAG);  

			if(mMainCourseInfoList != null && mMainCourseInfoList.length > 0){
				if(mDownlaodCourseInfoList != null && mDownlaodCourseInfoList.length > 0){
					receviceRuledataSuccess = true;
					DebugLog.d(TAG,"make course rule data : Success");
				}
				else
					DebugLog.d(TAG,"don't have rule data : mDownlaodCourseInfoList is null");
			}
			else
				DebugLog.d(TAG,"don't have rule data : mMainCourseInfoList is null");
		}
		else
			DebugLog.d(TAG,"don't have rule data");

		return receviceRuledataSuccess;
	}

	/**
	 * A null model name leaves the name arrays unset.
	 */
	private void setModelName(String modelName){
		
		mModelName = modelName;
		DebugLog.d(TAG,"modelName : " + mModelName);
		
		if(modelName != null)
			setModelStringArray(mModelName);
	}
	
	/**
	 * All seven arrays come from resource ids chosen per model by DeviceManager.
	 */
	private void setModelStringArray(String modelName){
		DebugLog.i(TAG,"");
		CouseNameArray = getResources().getStringArray(DeviceManager.getCourseArray(modelName));
		DownloadCouseNameArray = getResources().getStringArray(DeviceManager.getDownloadCourseNameArray(modelName));
		SoilNameArray = getResources().getStringArray(DeviceManager.getSoilArray(modelName));
		TempNameArray = getResources().getStringArray(DeviceManager.getWTempArray(modelName));
		SpinNameArray = getResources().getStringArray(DeviceManager.getSpinArray(modelName));
		WasherErrorNameArray = getResources().getStringArray(DeviceManager.getErrorArray(modelName));
		WasherErrorMessageArray = getResources().getStringArray(DeviceManager.getErrorMsgArray(modelName));
	}

	/**
	 * Redraws full control from mCurrentCource. With initial true it also sets the top area: state
	 * 16 shows time and status, and other states show the setup area. Every option row and its
	 * enabled state is then refreshed. The start button reads Resume only for a paused course that
	 * was not reset to initial.
	 */
	private void updateFullControlView(boolean initial){

		DebugLog.i(TAG,"");
		
		if(initial == true)
		{
			if(mCurrentCource.getState() == 16){
				mFullControlView.findViewById(R.id.fc_main_time_layout).setVisibility(View.VISIBLE);
				mFullControlView.findViewById(R.id.fc_main_state_layout).setVisibility(View.GONE);
				
				((TextView) mFullControlView.findViewById(R.id.washing_status_course_name)).setText(mCurrentCource.getCourseName());
				
				if (mCurrentCource.getReservation()) 
					showRemainTime(mCurrentCource.getReserveTime());
				else 
					showRemainTime(mCurrentCource.getRemainTime());
				
				((TextView) mFullControlView.findViewById(R.id.txt_Status)).setText(getStatusTextForState());
				
				if (mCurrentCource.getReservation()) 
					((TextView) mFullControlView.findViewById(R.id.courseCompleteTimeTextTitle)).setText(R.string.start_time_title_access);
				else 
					((TextView) mFullControlView.findViewById(R.id.courseCompleteTimeTextTitle)).setText(R.string.end_time_title_access);
				
				((TextView) mFullControlView.findViewById(R.id.courseCompleteTimeText)).setText("-");
			}else {
				mFullControlView.findViewById(R.id.fc_main_time_layout).setVisibility(View.GONE);
				mFullControlView.findViewById(R.id.fc_main_state_layout).setVisibility(View.VISIBLE);
			}
		}
		
		setFullControlCurrentOptionText(FC_COURSE_CHANGE, mCurrentCource.getCourseNum());
		setFullControlCurrentOptionText(FC_WASH_CHANGE, mCurrentCource.getWash());
		setFullControlCurrentOptionText(FC_TEMP_CHANGE, mCurrentCource.getTemp());
		setFullControlCurrentOptionText(FC_SPIN_CHANGE, mCurrentCource.getSpin());
		setFullControlCurrentOptionText(FC_TIME_DELAY_CHNAGE, 0);
		setFullControlCurrentOptionText(FC_FRESH_CARE_CHANGE, 0);
		
		setFullControlWashEnDisable();
		setFullControlTempEnDisable();
		setFullControlSpinEnDisable();
		setFullControlTimeDelayEnDisable();
		setFullControlFreshCareEnDisable();
		
		if(mCurrentCource.getInitialBit() == false && mCurrentCource.getState() == 16)
			((TextView) mFullControlView.findViewById(R.id.btnLaundryStart)).setText(R.string.common_uxcontrol_resume_button);
		else 
			((TextView) mFullControlView.findViewById(R.id.btnLaundryStart)).setText(R.string.common_uxcontrol_start_button);
	}
	
	/**
	 * When enabled, the row gets a dark label and a red value; when disabled, both turn grey and
	 * the row is disabled.
	 */
	private void setFullControlTempEnDisable() {
		DebugLog.i(TAG,"");
		if (mFullControlTempLayout != null) {

			if (mCurrentCource.getTempEnable()) {
				((TextView) mFullControlView.findViewById(R.id.txt_modifier2)).setTextColor(Color.rgb(0, 0, 0));
				((TextView) mFullControlView.findViewById(R.id.txt_temp)).setTextColor(Color.rgb(195, 8, 65));
				mFullControlTempLayout.setEnabled(true);

			} else {	
				((TextView) mFullControlView.findViewById(R.id.txt_modifier2)).setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.txt_temp)).setTextColor(Color.rgb(166, 166, 166));
				mFullControlTempLayout.setEnabled(false);
			}
		}
	}
	
	private void setFullControlSpinEnDisable(){
		DebugLog.i(TAG,"");
		if (mFullControlSpinLayout != null) {

			if (mCurrentCource.getSpinEnable()) {
				((TextView) mFullControlView.findViewById(R.id.txt_modifier3)).setTextColor(Color.rgb(0, 0, 0));
				((TextView) mFullControlView.findViewById(R.id.txt_spin)).setTextColor(Color.rgb(195, 8, 65));
				mFullControlSpinLayout.setEnabled(true);

			} else {
				((TextView) mFullControlView.findViewById(R.id.txt_modifier3)).setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.txt_spin)).setTextColor(Color.rgb(166, 166, 166));
				mFullControlSpinLayout.setEnabled(false);
			}
		}
	}
	
	private void setFullControlWashEnDisable() {
		DebugLog.i(TAG,"");
		if (mFullControlWashLayout != null) {

			if (mCurrentCource.getWashEnable()) {
				((TextView) mFullControlView.findViewById(R.id.txt_modifier1)).setTextColor(Color.rgb(0, 0, 0));
				((TextView) mFullControlView.findViewById(R.id.txt_soil_level)).setTextColor(Color.rgb(195, 8, 65));
				mFullControlWashLayout.setEnabled(true);

			} else {	
				((TextView) mFullControlView.findViewById(R.id.txt_modifier1)).setTextColor(Color.rgb(166, 166, 166));
				((TextView) mFullControlView.findViewById(R.id.txt_soil_level)).setTextColor(Color.rgb(166, 166, 166));
				mFullControlWashLayout.setEnabled(false);
			}
		}
	}	
	
	/**
	 * Time delay is switched with setClickable rather than setEnabled.
	 */
	private void setFullControlTimeDelayEnDisable() {
		DebugLog.i(TAG,"");
		if (mCurrentCource.getTimeDelayEnable()) {
			((TextView) mFullControlView.findViewById(R.id.txt_time_delay_string)).setTextColor(Color.rgb(51, 51, 51));
			((TextView) mFullControlView.findViewById(R.id.txt_time_delay)).setTextColor(Color.rgb(206, 2, 83));
			mFullControlView.findViewById(R.id.layout_time_delay).setClickable(true);

		} else {
			((TextView) mFullControlView.findViewById(R.id.txt_time_delay_string)).setTextColor(Color.rgb(166, 166, 166));
			((TextView) mFullControlView.findViewById(R.id.txt_time_delay)).setTextColor(Color.rgb(166, 166, 166));
			mFullControlView.findViewById(R.id.layout_time_delay).setClickable(false);
		}

	}
	
	/**
	 * Fresh care disables only the checkbox, leaving its row enabled.
	 */
	private void setFullControlFreshCareEnDisable() {
		DebugLog.i(TAG,"");
		if (mFullControlFreshCareLayout != null) {

			if (mCurrentCource.getFreshCareEnable()) {
				((TextView) mFullControlView.findViewById(R.id.tv_fresh_care)).setTextColor(Color.rgb(0, 0, 0));
				mFullControlFreshCareCheckbox.setEnabled(true);

			} else {
				((TextView) mFullControlView.findViewById(R.id.tv_fresh_care)).setTextColor(Color.rgb(166, 166, 166));
				mFullControlFreshCareCheckbox.setEnabled(false);
			}
		}

	}	
	
	/**
	 * Shows the hour count followed by the hour word. The suffix, from strTime.length() to the
	 * end, gets a 60 px size and a grey color. Example: for "12" the spans start at index 2.
	 */
	private void changeTextSizeColor(String strTime) {
		DebugLog.i(TAG,"");
		FlexTextView tv = (FlexTextView) ReservationPopupView.findViewById(R.id.txtTime);
		String txt = new StringBuilder(strTime).append(" ").append(getString(R.string.common_tts_time_hour)).toString();
		
		final SpannableStringBuilder sps = new SpannableStringBuilder(txt);

		sps.setSpan(new AbsoluteSizeSpan(60), strTime.length(), txt.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sps.setSpan(new ForegroundColorSpan(Color.rgb(102, 102, 102)), strTime.length(), txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		tv.setText(sps);
	}

	/**
	 * Clicks from all pages arrive here and are routed by view id.
	 */
	@Override
	public void onClick(View view) {
		DebugLog.i(TAG,"");
		
		switch (view.getId()) {
		// Home opens the intro screen with the task above it cleared; this activity is not
		// finished here.
		case R.id.btnTitleHome:
			final Intent intent = new Intent(getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			break;
		case R.id.btnTitleMissed:
			final Intent intentMissed = new Intent(getBaseContext(), UserGuide.class);
			intentMissed.putExtra("userguide_category", 2);
			intentMissed.putExtra("pos", 0);
			startActivity(intentMissed);
			break;

		case R.id.layout_course_select: // smartaccess 옵션 변경하기   course
			makeFullControlChange_Popup(FC_COURSE_CHANGE);
			break;

		case R.id.layout_wash: // smartaccess 옵션 변경하기   wash
			makeFullControlChange_Popup(FC_WASH_CHANGE);
			break;

		case R.id.layout_temp: // smartaccess 옵션 변경하기   Temp
			makeFullControlChange_Popup(FC_TEMP_CHANGE);
			break;

		case R.id.layout_spin: // smartaccess 옵션 변경하기   Spin
			makeFullControlChange_Popup(FC_SPIN_CHANGE);
			break;

		case R.id.layout_time_delay: // smartaccess 예약 설정
			reservationTimeChangePopupWindow();
			break;
			
		// Power buttons on the status pages: demo mode shows a toast, diagnosis shows its alert,
		// and anything else shows the confirmation. No network check is made on this path.
		case R.id.layout_power_off:
		case R.id.remoteAccess_Btn_Power_Off:

			if(checkDemoMode() == false){	
				if(checkDiagState() == false){
					createPowerOffDialog();
				}
			}
			break;
		// Pause sends the request, then waits on the loading page for the next result.
		case R.id.remoteAccess_Btn_Pause:
			if(checkDemoMode() == false){	
				if(checkNetworkActive() == true){
					if(mJsonService != null)
						mJsonService.reqPauseOperation();
					else
						DebugLog.e(TAG, "mJsonService is null !!!!!");
					SwitchView(VIEW_LODING);
				}
			}
			break;
		default:
			break;
		}

	}
	
	/**
	 * Recursively sets the light font on every TextView below root, including Buttons, which are
	 * TextView subclasses.
	 */
	private void setGlobalFont(ViewGroup root) {
	    for (int i = 0; i < root.getChildCount(); i++) {
	        View child = root.getChildAt(i);
	        if (child instanceof TextView) 
	        	((TextView)child).setTypeface(mTypefaceLight);
	        else if (child instanceof ViewGroup)
	            setGlobalFont((ViewGroup) child);
	    }
	}
	
	private void setTextAndFont(TextView tv, int id, Typeface tf){
		
		tv.setTypeface(tf);
		if(id !=0)
			tv.setText(id);
	}
	
	private void setTextAndFont(Button btn, int id, Typeface tf){
		
		btn.setTypeface(tf);
		if(id !=0)
			btn.setText(id);
	}
	
	/**
	 * In demo mode, shows a toast and returns true.
	 */
	private boolean checkDemoMode(){
		boolean result = false;
		if(mApp.isDemoMode() == true){
			Toast.makeText(this, R.string.txt_available_when_register_the_product_after_purchase, Toast.LENGTH_SHORT).show();
			result = true;
		}
		
		return result;
	}
	
	/**
	 * With no active network, posts the network alert and returns false.
	 */
	private boolean checkNetworkActive(){
		boolean result = true;
		
		if (NetworkUtility.getNetWorkState(getBaseContext()) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) {
			Message msg = mHandler.obtainMessage();
			msg.what = CommonHandleMessage.NETWORK_IS_NOT_ACTIVE;
			mHandler.sendMessage(msg);
			result = false;
		}
		
		return result;
	}
	
	/**
	 * For state 19, shows the diagnosis alert and returns true, which blocks power off.
	 */
	private boolean checkDiagState(){
		boolean mDiag = false;
		if(mCurrentCource.getState() == 19){
			mDiag = true;
			mAlertOneBtnDialog.setAlertIconId(R.drawable.popup_error_02);
			mAlertOneBtnDialog.setAlertMsgId(R.string.txt_diagnosis_try, 0);
			mAlertOneBtnDialog.show();
		}
		DebugLog.d(TAG, "mDiag : " + mDiag);
		return mDiag;
	}
	
	/**
	 * Closes the delay and option popups and clears their fields so they are rebuilt the next time
	 * they open.
	 */
	private void dismissOptionPopupWindow(){
		if (mReservationTimeChangePopup != null) {
			mReservationTimeChangePopup.dismiss();
			mReservationTimeChangePopup = null;
		}
		if (mOptionPopupWindow != null) {
			mOptionPopupWindow.dismiss();
			mOptionPopupWindow = null;
		}
	}

	/**
	 * Clock time at now plus the given hours and minutes, formatted as time only according to the
	 * device settings. Example: 1 and 18 give the time 78 minutes from now.
	 */
	private String getCompleteTime(int hour, int min) {

		long addTime = TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(min);

		int flag = DateUtils.FORMAT_SHOW_TIME;

		return DateUtils.formatDateTime(TT27SmartAccessActivity.this, System.currentTimeMillis() + addTime, flag);
	}
	
}
