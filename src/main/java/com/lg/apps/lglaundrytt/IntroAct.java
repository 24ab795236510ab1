/*
 * Drives the main screen for one laundry appliance, picking a demo, a plain-model or a connected
 * layout once in onCreate and inflating the matching view stubs. In the connected layout,
 * JsonService callbacks and OpenApiService results post what-codes to mHandler, and its
 * handleMessage is where the offline, error and course widgets are rewritten. controlViewUpdate,
 * timeUpdate and updateStatusText turn the latest MonitorResultEntity into the product image,
 * status texts and times. Menu taps go through mMenuClickListener, which either shows a guide
 * dialog or opens a feature screen, and the dialog listeners save the don't-show choices to the
 * user_setting preferences. Touch listeners snap the widget pager to whole pages and update the
 * page dots and arrows.
 */
package com.lg.apps.lglaundrytt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.DeviceManager.DeviceManager;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.core.rti.JsonService;
import com.lg.apps.lglaundrytt.core.rti.JsonServiceListener;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.energymonitoring.EnergyMonitoringActivity;
import com.lg.apps.lglaundrytt.intro.LoginActivity;
import com.lg.apps.lglaundrytt.intro.RegisterSelectModelActivity;
import com.lg.apps.lglaundrytt.onetouch.OneTouchActivity;
import com.lg.apps.lglaundrytt.popup.AlertTitleOneBtnDontShowDialog;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDontShowDialog;
import com.lg.apps.lglaundrytt.popup.LoadingProgressDialog;
import com.lg.apps.lglaundrytt.setting.SmartSettings;
import com.lg.apps.lglaundrytt.smartaccess.NextJupiterDryerSmartAccessActivity;
import com.lg.apps.lglaundrytt.smartaccess.SmartAccessActivity;
import com.lg.apps.lglaundrytt.smartaccess.TT27DryerSmartAccessActivity;
import com.lg.apps.lglaundrytt.smartaccess.TT27SmartAccessActivity;
import com.lg.apps.lglaundrytt.smartadapt.DownloadedAdapterWidget;
import com.lg.apps.lglaundrytt.smartadapt.DownloadedCourse;
import com.lg.apps.lglaundrytt.smartadapt.DownloadedCourseManager;
import com.lg.apps.lglaundrytt.smartadapt.SmartAdaptActivity;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.washing_coach.WIFITubCleanActivity;
import com.lg.apps.lglaundrytt.washing_coach.WashingCoachActivity;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexHorizontalScrollView;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexListView;
import com.lge.android.flexlib.FlexScrollView;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Fields are shared by the handler, the listeners and the layout methods. View fields are bound
 * only by the inflate methods, so any view belonging to a layout that was not inflated stays null;
 * for example, every widget view is null in the plain-model layout.
 */
public class IntroAct extends WiFiBaseActivity {
	private final String TAG = IntroAct.class.getSimpleName();
	
	/** MESSAGE TYPE **/
	private final int HANDLE_MESSAGE_NETWORK_ERROR = 101;
	/**
	 * Posted by retCdProcess for every return code except "0102", and by the course check when the
	 * device is not connected. Its case draws the same offline view as the network error case.
	 */
	private final int HANDLE_MESSAGE_DEVICE_NOT_CONNECT = 102;
	/**
	 * Posted for every monitoring reply. Its case calls controlViewUpdate, which reads
	 * mMonitorResultEntity, so that field must already be set by onReceiveCmdMonStart before this
	 * code is sent.
	 */
	private final int HANDLE_MESSAGE_MONITOR_0000 = 104;
	/**
	 * Handled by logging out, stopping the login session and replacing this screen with
	 * LoginActivity. Many paths post it: a failed login check, return code "0102", a missing
	 * device, or a failed reconnect with no stored login data.
	 */
	private final int HANDLE_MESSAGE_NOT_LOGIN = 105;
	/**
	 * Posted when the download course check yields no course or fails. Its case shows the
	 * single-course widget with the description text instead of a course name.
	 */
	private final int HANDLE_MESSAGE_DOWNLOADED_COURSE_EMPTY = 106;
	/**
	 * Sent instead of the single-course success code when DeviceManager reports a list-style
	 * download widget for the model.
	 */
	private final int HANDLE_MESSAGE_DOWNLOADED_COURSE_LIST_SUCCESS = 107;
	private final int HANDLE_MESSAGE_DOWNLOADED_COURSE_SUCCESS = 108;
	private final int HANDLE_MESSAGE_UNKNOWN_ERROR = 109;
	/**
	 * Posted 3000 ms after a tub history reply whose count reaches a multiple of the maximum; it
	 * opens the two-button tub clean popup.
	 */
	private final int HANDLE_MESSAGE_TUBCLEAN_NOTI = 110;
	/**
	 * Sent with INTERVAL_SOCKET_RECONNECT delay after a device-state reply, a failed socket
	 * connect or a network loss.
	 */
	private final int HANDLE_MESSAGE_REQUEST_RECONNECT = 111;
	/**
	 * Sent 1000 ms after the user confirms leaving demo mode; it closes the loading dialog and
	 * returns to the previous or the model selection screen.
	 */
	private final int HANDLE_MESSAGE_EXPERIENCE_OF_SHUTDOWN = 112;
	
	/**
	 * Milliseconds the loading dialog stays up between confirming the demo exit and leaving the
	 * screen.
	 */
	private final int INTERVAL_EXIT_EXPERIENCE = 1000;
	/**
	 * Two back presses no more than this many milliseconds apart end the app, outside demo mode.
	 */
	private final int INTERVAL_APP_FINISH = 2000;
	/**
	 * 30 seconds, in milliseconds, before a queued reconnect attempt runs.
	 */
	private final int INTERVAL_SOCKET_RECONNECT = 30000;
	
	/**
	 * Chosen once in onCreate from the demo flag, the plain-model flag and the login state, in
	 * that order of priority; setLayout inflates the matching stubs.
	 */
	private enum ViewStatus {
		STATUS_EXPERIENCE, STATUS_NORMAL, STATUS_WIFI
	}
	
	/** Save Data **/
	private boolean mIsCheckedDontShowOneTouch = false;
	/**
	 * These don't-show flags each mirror one boolean key in the user_setting preferences. onCreate
	 * reads them, and the dialog listeners write them back on confirm. When a flag is true, the
	 * menu opens the feature directly instead of showing its guide dialog.
	 */
	private boolean mIsCheckedDontShowSmartAdapt = false;
	private boolean mIsCheckedDontShowSmartDiagnosis = false;
	private boolean mIsCheckedDontShowWashingCoach = false;
	private boolean mIsCheckedDontShowEnergyMonitoring = false;
	/**
	 * When true, onCreate skips the tub history request, so the tub clean popup is never
	 * scheduled.
	 */
	private boolean mIsCheckedDontShowTubCleanAlram = false;
	/**
	 * Used in place of mIsCheckedDontShowSmartDiagnosis when mIsGeneralModel is true, under its
	 * own preference key.
	 */
	private boolean mIsCheckedDontShowNormalSmartDiagnosis = false;
	/**
	 * Checkbox state of whichever guide dialog is open in demo mode. All guides share this one
	 * flag; it is handed to the app's matching demo setter on confirm and then reset to false.
	 */
	private boolean mDemoCheckBok = false;
	
	/** MONITCONFIG **/
	private boolean mIsSmartOn = false;
	/**
	 * Copied from the application in onCreate. When true, the plain-model layout is used, and both
	 * onResume and showLoadingView skip all monitoring work.
	 */
	private boolean mIsGeneralModel = false;
	
	/* Monitor Info */
	private int mReservationTime = 0;
	
	/**
	 * Horizontal scroll offset at touch-down, compared at release to tell the swipe direction; it
	 * is reset to 0 after each release.
	 */
	private int mPrevLeft = 0;
	/**
	 * Index of the widget page the pager snapped to last. Index 1 is the page whose download
	 * course list is refreshed when reached, and it is offset by mLeftAndRightMargin.
	 */
	private int mActiveFeature = 0;
	/**
	 * Side margin that centres the access widget on screen, set in onWindowFocusChanged; it also
	 * adjusts snapping for page 1.
	 */
	private int mLeftAndRightMargin = 0;
	
	/**
	 * Resource ids that the dialogs' onAttachedWindow callbacks read. Each show method sets them
	 * before calling show(), and they stay -1 until the first dialog is shown.
	 */
	private int mPopupTitle = -1;
	private int mPopupMsg = -1;
	private int mPopupIcon = -1;
	/**
	 * Screen width in pixels, read at the end of onCreate and used when the window first gains
	 * focus to derive the widget margins.
	 */
	private int mDisplayXpx = 0;
	
	/**
	 * Raw state values from the latest monitoring reply. DeviceManager.getStateOfSelectedDevice
	 * maps them per model before any comparison.
	 */
	private int mWasherStateVal = -1;
	private int mPrevState = -1;
	/**
	 * Already mapped through DeviceManager.getProcessStateOfSelectedDevice for the current model
	 * when stored.
	 */
	private int mProcessState = -1;
	/**
	 * Tub usage count and its cycle length from the tub history reply; the cycle length defaults
	 * to 30 when the reply has none.
	 */
	private int mTubCount = 0;
	private int mTubMaxCount = 0;
	
	/**
	 * Sentinel compared with DeviceManager.getStainCareSubCourseArray; when the model returns -1,
	 * no stain care array is loaded.
	 */
	private int mNoResource = -1;
	/**
	 * Time of the last back press that showed the exit toast, in System.currentTimeMillis units; 0
	 * until then.
	 */
	private long mBackPressedTime = 0;
	
	/**
	 * Touch X positions of the menu swipe, updated only on ACTION_DOWN and ACTION_MOVE.
	 */
	private float mOldXCoordinate = 0.0f;
	private float mNewXCoordinate = 0.0f;
	private float mDiffXCoordinate = 0.0f;
	
	private String mLoginID = null;
	private String mModelType = null;
	/**
	 * Course name arrays loaded in onResume by the select methods. mStainCareNameArray stays null
	 * for dryers and for models without a stain care array.
	 */
	private String[] mCouseNameArray = null;
	private String[] mDownloadCouseNameArray = null;
	private String[] mStainCareNameArray = null;
	
	/**
	 * Widget views bound by inflateWifiWidget. They stay null in the plain-model layout, which is
	 * why handler cases that use them only follow connected-mode requests.
	 */
	private FlexHorizontalScrollView mWidgetScrollView = null;
	private FlexLinearLayout mLayoutAccessControl = null;
	private FlexLinearLayout mLayoutDiagnosisControl = null;
	
	private FlexLinearLayout mLayoutUpdateMonitoring = null;
	private FlexLinearLayout mLayoutAdaptWidgetList = null;
	private FlexLinearLayout mLayoutAdaptWiget = null;
	private FlexLinearLayout mLoadingLayout = null;
	private FlexLinearLayout mLayoutBottomArrow = null;
	private FlexLinearLayout mLayoutCurDlCourse;
	
	private FlexImageView mImgProductImg = null;
	private FlexImageView mLoadingImg = null;
	private FlexImageView mArrowLeft = null;
	private FlexImageView mArrowRight = null;
	private FlexImageView mWidgetIcon1 = null;
	private FlexImageView mWidgetIcon2 = null;
	private FlexImageView mWidgetIcon3 = null;
	
	private FlexTextView mDevType = null;
	private FlexTextView mCourseName = null;
	private FlexTextView mComplete = null;
	private FlexTextView mRemoteStatus = null;
	private FlexTextView mProductStatus = null;
	private FlexScrollView mProductStatusScroll = null;
	private FlexTextView mErrorInfo = null;
	private FlexTextView mCompleteTime = null;
	private FlexTextView mRunningStatus = null;
	private FlexTextView mMonTimeHour = null;
	private FlexTextView mMonTimeHourText = null;
	private FlexTextView mMonTimeMin = null;
	private FlexTextView mLoadingTxt;
	private FlexTextView mCompleteTimeTitle = null;
	private FlexTextView mDlCourseDescript;
	private FlexTextView mCurDlCourseName;
	private FlexTextView mDiagDescript;
	
	private FlexButton mBtnWidgetAdapt = null;
	
	/**
	 * Frame animation taken from the loading image's background. It is started from
	 * onWindowFocusChanged, once the window has focus, rather than while the views are being
	 * built.
	 */
	private AnimationDrawable mLoadingAni = null;
	
	/* Listener */
	private WidgetSwipe mWidgetSwipeListener = new WidgetSwipe();
	
	/* Widget Adapter */
	private DownloadedCourseManager mDownloadedCourseManager = null;
	/**
	 * Created only in setWiFiLayout. The course check listener fills the manager and hands its
	 * courses to the adapter.
	 */
	private DownloadedAdapterWidget mDownloadedAdapter = null;
	
	/* Popup */
	private AlertTitleOneBtnDontShowDialog mAlertOneBtnDontShowDlg = null;
	/**
	 * The two don't-show dialogs are built lazily by their show methods. mAlertTwoBtnDialog and
	 * mLoadingProgressDlg are built in onCreate, and onDestroy dismisses and clears all of them.
	 */
	private AlertTwoBtnDontShowDialog mAlertTwoBtnDontShowDialog = null;
	private AlertTwoBtnDialog mAlertTwoBtnDialog = null;
	private LoadingProgressDialog mLoadingProgressDlg = null;
	
	/* Editor */
	private SharedPreferences.Editor mEditor = null;
	
	/* OpenApi */
	private OpenApiService mOpenApiService = null;
	/**
	 * Device list from the login data. setWiFiLayout takes the first entry whose device type
	 * matches the app's selected type as mEntity, which then supplies session and device ids for
	 * every request.
	 */
	private List<DmEntity> mEntityList = null;
	private DmEntity mEntity = null;
	private IsLogin mIsLogin = null;
	/**
	 * Latest monitoring snapshot, replaced on every monitoring reply and read by
	 * controlViewUpdate, timeUpdate, updateStatusText and getCurrentCourseName.
	 */
	private MonitorResultEntity mMonitorResultEntity = null;
	
	private LaundryApplication mApp = null;
	
	private JsonService mJsonService = null;
	
	/**
	 * Built with the no-argument constructor while the activity is constructed, so it runs on the
	 * thread that creates the activity. Listener callbacks only post what-codes, and the view
	 * changes happen here. The whole switch sits in one try block, so an exception in any case is
	 * logged and the message is dropped.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				// Draws the offline view: the off image for the model, the offline texts, and
				// every course, time, error and completion view hidden.
				case HANDLE_MESSAGE_NETWORK_ERROR: {
					DebugLog.d(TAG, "HANDLE_MESSAGE_NETWORK_ERROR");
					
					// Called first because showLoadingView(false) makes mRunningStatus visible,
					// and the lines below then give it the offline text.
					showLoadingView(false);
					mImgProductImg.setBackgroundResource(DeviceManager
							.getDeviceOffImg(CDeviceInfo.DEVICE_MODEL_NAME));
					mCourseName.setVisibility(View.GONE);
					mRemoteStatus.setVisibility(View.GONE);
					mProductStatus.setText(R.string.txt_widget_additional_offline_state);
					mProductStatusScroll.setVisibility(View.VISIBLE);
					mLayoutUpdateMonitoring.setVisibility(View.GONE);
					mRunningStatus.setText(getString(R.string.txt_widget_offline));
					mErrorInfo.setVisibility(View.GONE);
					mComplete.setVisibility(View.GONE);
					break;
				}
				// Same offline view as the network error case, reached through retCdProcess or a
				// course check that found the device not connected.
				case HANDLE_MESSAGE_DEVICE_NOT_CONNECT:
					DebugLog.d(TAG, "HANDLE_MESSAGE_DEVICE_NOT_CONNECT");
					
					showLoadingView(false);
					mImgProductImg.setBackgroundResource(DeviceManager
							.getDeviceOffImg(CDeviceInfo.DEVICE_MODEL_NAME));
					mCourseName.setVisibility(View.GONE);
					mRemoteStatus.setVisibility(View.GONE);
					mProductStatus.setText(R.string.txt_widget_additional_offline_state);
					mProductStatusScroll.setVisibility(View.VISIBLE);
					mLayoutUpdateMonitoring.setVisibility(View.GONE);
					mRunningStatus.setText(R.string.txt_widget_offline);
					mErrorInfo.setVisibility(View.GONE);
					mComplete.setVisibility(View.GONE);
					break;
				
				// controlViewUpdate reads mMonitorResultEntity, which the listener sets before
				// posting this code.
				case HANDLE_MESSAGE_MONITOR_0000: {
					DebugLog.d(TAG, "HANDLE_MESSAGE_MONITOR_0000");
					controlViewUpdate();
					break;
				}
				
				case HANDLE_MESSAGE_NOT_LOGIN: {
					DebugLog.d(TAG, "HANDLE_MESSAGE_NOT_LOGIN");
					// Login state is cleared and the session stopped before the screen changes, so
					// LoginActivity starts from a logged-out state.
					mIsLogin.setLogout();
					SessionKeep.stopLoginSession();
					Intent intent = new Intent(getBaseContext(), LoginActivity.class);
					// CLEAR_TOP with SINGLE_TOP reuses an existing LoginActivity in the task and
					// removes the activities above it, and finish() then removes this screen as
					// well.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
					finish();
					break;
				}
				
				// No current download course: hides the list widget and shows the single widget
				// with its description text.
				case HANDLE_MESSAGE_DOWNLOADED_COURSE_EMPTY: {
					DebugLog.d(TAG, "HANDLE_MESSAGE_DOWNLOADED_COURSE_EMPTY");
					showCurDownloadCycle(true);
					mLayoutAdaptWidgetList.setVisibility(View.GONE);
					mLayoutAdaptWiget.setVisibility(View.VISIBLE);
					break;
				}
				
				case HANDLE_MESSAGE_DOWNLOADED_COURSE_LIST_SUCCESS: {
					DebugLog.d(TAG, "HANDLE_MESSAGE_DOWNLOADED_COURSE_LIST_SUCCESS");
					
					try {
						// The list adapter is refreshed only while page 1 is showing; WidgetSwipe
						// refreshes it when the user later snaps to that page.
						if (mActiveFeature == 1) {
							mDownloadedAdapter.notifyDataSetChanged();
						}
					} catch (Exception e) {
						// On any failure the list widget gives way to the single widget, with both
						// the description and the course name hidden.
						DebugLog.exception(e);
						mLayoutAdaptWidgetList.setVisibility(View.GONE);
						mLayoutAdaptWiget.setVisibility(View.VISIBLE);
						mDlCourseDescript.setVisibility(View.GONE);
						mCurDlCourseName.setVisibility(View.INVISIBLE);
					}
					break;
				}
				
				case HANDLE_MESSAGE_DOWNLOADED_COURSE_SUCCESS: {
					DebugLog.d(TAG, "HANDLE_MESSAGE_DOWNLOADED_COURSE_SUCCESS");
					
					try {
						// Shows the name line. Index 0 is the first downloaded course, so an empty
						// manager throws and falls into the catch below.
						showCurDownloadCycle(false);
						String courseName = mDownloadedCourseManager.getDownloadCourse(0)
								.getCourseName();
						
						mCurDlCourseName.setText(courseName);
					} catch (Exception e) {
						DebugLog.exception(e);
						mLayoutAdaptWidgetList.setVisibility(View.GONE);
						mLayoutAdaptWiget.setVisibility(View.VISIBLE);
						mDlCourseDescript.setVisibility(View.GONE);
						mCurDlCourseName.setVisibility(View.INVISIBLE);
					}
					break;
				}
				
				case HANDLE_MESSAGE_UNKNOWN_ERROR: {
					DebugLog.d(TAG, "HANDLE_MESSAGE_UNKNOWN_ERROR");
					
					// Same offline view as the network case, but mRunningStatus is also made
					// visible explicitly, because this case can arrive from the course check or an
					// unanswered request.
					mImgProductImg.setBackgroundResource(DeviceManager
							.getDeviceOffImg(CDeviceInfo.DEVICE_MODEL_NAME));
					mProductStatusScroll.setVisibility(View.VISIBLE);
					mProductStatus.setText(R.string.txt_widget_additional_offline_state);
					mRunningStatus.setText(getString(R.string.txt_widget_offline));
					mRunningStatus.setVisibility(View.VISIBLE);
					
					showLoadingView(false);
					mCourseName.setVisibility(View.GONE);
					mRemoteStatus.setVisibility(View.GONE);
					mLayoutUpdateMonitoring.setVisibility(View.GONE);
					mErrorInfo.setVisibility(View.GONE);
					mComplete.setVisibility(View.GONE);
					break;
				}
				
				case HANDLE_MESSAGE_TUBCLEAN_NOTI: {
					DebugLog.d(TAG, "HANDLE_MESSAGE_TUBCLEAN_NOTI");
					MakeTubCleanAlramPopupWindows();
					break;
				}
				
				case HANDLE_MESSAGE_REQUEST_RECONNECT: {
					DebugLog.d(TAG, "HANDLE_MESSAGE_REQUEST_RECONNECT");
					// Several callbacks can each queue a delayed reconnect, so any others still
					// queued are dropped and one attempt runs at a time.
					removeMessages(HANDLE_MESSAGE_REQUEST_RECONNECT);
					
					if (mJsonService != null) {
						// When reqReconnect returns false, the service is set up again with the
						// first stored device and login id. If the login data is missing, the user
						// is sent to login instead.
						if (!mJsonService.reqReconnect()) {
							if (mIsLogin.getIsLogin() && null != mIsLogin.getDmEntity()
									&& null != mIsLogin.getDmEntity().get(0)) {
								mJsonService.setJsonService(mIsLogin.getDmEntity().get(0),
										mIsLogin.getLoginID());
							} else {
								sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
							}
						}
					} else
						DebugLog.e(TAG, "mJsonService is null !!!!!");
					
					break;
				}
				
				case HANDLE_MESSAGE_EXPERIENCE_OF_SHUTDOWN: {
					DebugLog.d(TAG, "HANDLE_MESSAGE_EXPERIENCE_OF_SHUTDOWN");
					// Closes the loading dialog that the demo exit confirmation opened 1000 ms
					// earlier.
					mLoadingProgressDlg.dismiss();
					
					Intent intent = null;
					// Returns to the activity the app recorded via getFromActivity, falling back
					// to RegisterSelectModelActivity when none was recorded.
					Class<?> cls = mApp.getFromActivity();
					if (null != cls) {
						intent = new Intent(getBaseContext(), cls);
					} else {
						intent = new Intent(getBaseContext(), RegisterSelectModelActivity.class);
					}
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
					finish();
					
					break;
				}
				
				default: {
					
					break;
				}
				}
			} catch (Exception e) {
				DebugLog.exception(e);
			}
		}
	};
	
	/**
	 * Routes taps on both the menu buttons and the widget buttons. Each feature follows the same
	 * pattern: in demo mode the app's demo flag decides between guide dialog and feature; when
	 * logged in, the don't-show field decides; otherwise the user is sent to login.
	 */
	private View.OnClickListener mMenuClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Runs before any branch, so every tap, including taps on ids not handled below, calls
			// rejectResponse on the JSON service.
			reqRejectResponse();
			
			switch (v.getId()) {
			case R.id.smart_adopt_button:
			case R.id.Bt_SmartAdapt:
			case R.id.smart_adopt_button_list_type: {
				// Clears every pending what-code, including a queued reconnect or tub clean popup,
				// before the screen is left or a dialog opens.
				mHandler.removeCallbacksAndMessages(null);
				if (mApp.isDemoMode()) {
					if (!mApp.isDemoDownloadPopup())
						showDownloadGuideDialog();
					else {
						Intent intent = new Intent(getBaseContext(), SmartAdaptActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					}
				} else {
					if (mIsLogin.getIsLogin()) {
						if (!mIsCheckedDontShowSmartAdapt)
							showDownloadGuideDialog();
						else {
							Intent intent = new Intent(getBaseContext(),
									SmartAdaptActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
						}
					} else {
						mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
					}
				}
				
				break;
			}
			
			case R.id.Bt_DiagnosisAct:
			case R.id.btn_smart_diagnosis: {
				mHandler.removeCallbacksAndMessages(null);
				if (mApp.isDemoMode()) {
					if (!mApp.isDemoDiagPopup()) {
						showDiagnosisGuideDialog();
					} else {
						Intent intent = new Intent(getBaseContext(), SmartDiagnosis.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					}
				} else {
					if (mIsLogin.getIsLogin()) {
						if (!mIsCheckedDontShowSmartDiagnosis)
							showDiagnosisGuideDialog();
						else {
							Intent intent = new Intent(getBaseContext(), SmartDiagnosis.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
						}
					} else {
						mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
					}
				}
				
				break;
			}
			// Settings opens without any login or demo check.
			case R.id.Bt_SmartSettings:
			case R.id.normal_model_smart_setting_button: {
				mHandler.removeCallbacksAndMessages(null);
				Intent intent = new Intent(getBaseContext(), SmartSettings.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				
				break;
			}
			// Plain-model diagnosis buttons check only their own don't-show flag, with no demo or
			// login check.
			case R.id.normal_model_smart_diag_button:
			case R.id.normal_model_diagnosis_btn: {
				mHandler.removeCallbacksAndMessages(null);
				if (!mIsCheckedDontShowNormalSmartDiagnosis)
					showDiagnosisGuideDialog();
				else {
					Intent intent = new Intent(getBaseContext(), SmartDiagnosis.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				}
				
				break;
			}
			case R.id.Bt_SmartAccess:
			case R.id.linearlayout_access_control:
			case R.id.product_control_info: {
				mHandler.removeCallbacksAndMessages(null);
				
				// In demo mode the generic access screen is always used. Otherwise the class is
				// chosen by exact model name, with SmartAccessActivity for any model not listed.
				if (mApp.isDemoMode() || mIsLogin.getIsLogin()) {
					Intent intent = null;
					if (mApp.isDemoMode()) {
						intent = new Intent(getBaseContext(), SmartAccessActivity.class);
					} else {
						if ("FH3C8CDYK7".equals(CDeviceInfo.DEVICE_MODEL_NAME)) {
							intent = new Intent(getBaseContext(), TT27SmartAccessActivity.class);
						} else if ("RV1376AS_D_LAT"
								.equals(CDeviceInfo.DEVICE_MODEL_NAME)) {
							intent = new Intent(getBaseContext(), TT27DryerSmartAccessActivity.class);
						} else if ("RC8084AV3W"
								.equals(CDeviceInfo.DEVICE_MODEL_NAME)) {
							intent = new Intent(getBaseContext(), NextJupiterDryerSmartAccessActivity.class);
						} else {
							intent = new Intent(getBaseContext(), SmartAccessActivity.class);
						}
					}
					
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					// Passes the smart-ready flag from the latest monitoring reply, false if none
					// has arrived yet.
					intent.putExtra("isSmartOn", mIsSmartOn);
					intent.putExtra("showPopup", true);
					
					startActivity(intent);
				} else {
					mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
				}
				
				break;
			}
			case R.id.Bt_OneTouch: {
				mHandler.removeCallbacksAndMessages(null);
				
				if (mApp.isDemoMode()) {
					if (!mApp.isDemoOneTouchPopup())
						showPopupOnetouchLaundry();
					else {
						// In demo mode the one-touch screen gets a fixed model name instead of the
						// device's.
						OneTouchGoNextActivity("FH6F9BDSK2");
					}
				} else {
					if (mIsLogin.getIsLogin()) {
						if (!mIsCheckedDontShowOneTouch)
							showPopupOnetouchLaundry();
						else {
							OneTouchGoNextActivity(CDeviceInfo.DEVICE_MODEL_NAME);
						}
					} else {
						mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
					}
				}
				
				break;
			}
			case R.id.Bt_LaundryStats: {
				mHandler.removeCallbacksAndMessages(null);
				
				if (mApp.isDemoMode()) {
					if (!mApp.isDemoCoachPopup())
						showCoachGuideDialog();
					else {
						Intent intent = new Intent(getBaseContext(), WashingCoachActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						intent.putExtra("model_name", CDeviceInfo.DEVICE_MODEL_NAME);
						startActivity(intent);
					}
				} else {
					if (mIsLogin.getIsLogin()) {
						if (!mIsCheckedDontShowWashingCoach)
							showCoachGuideDialog();
						else {
							Intent intent = new Intent(getBaseContext(), WashingCoachActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							intent.putExtra("model_name", CDeviceInfo.DEVICE_MODEL_NAME);
							startActivity(intent);
						}
					} else {
						mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
					}
				}
				
				break;
			}
			
			case R.id.Bt_Energy_Monitoring: {
				mHandler.removeCallbacksAndMessages(null);
				
				if (mApp.isDemoMode()) {
					if (!mApp.isDemoEnergyPopup())
						showEnergyMonitoringGuideDialog();
					else {
						Intent intent = new Intent(getBaseContext(), EnergyMonitoringActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					}
				} else {
					if (mIsLogin.getIsLogin()) {
						if (!mIsCheckedDontShowEnergyMonitoring)
							showEnergyMonitoringGuideDialog();
						else {
							Intent intent = new Intent(getBaseContext(),
									EnergyMonitoringActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
						}
					} else {
						mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
					}
				}
				
				break;
			}
			default:
				break;
			}
		}
	};
	
	/**
	 * Shows the bottom arrows while the menu strip is touched and points them in the direction of
	 * the drag.
	 */
	private View.OnTouchListener mMenuSwipeListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean retVal = true;
			
			DebugLog.d(TAG, "event.getAction() : " + event.getAction());
			
			// Runs for every event, so the arrows appear on the first touch and stay until
			// ACTION_UP hides them.
			showArrowButton();
			
			// ACTION_DOWN alone returns true, which keeps the gesture's later events coming to
			// this listener.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mOldXCoordinate = event.getX();
				
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				mNewXCoordinate = event.getX();
				// A positive difference means the finger moved left. For example, 300 then 250
				// gives 50, so the right arrow shows; 250 then 300 gives -50, so the left arrow
				// shows.
				mDiffXCoordinate = mOldXCoordinate - mNewXCoordinate;
				
				if (mDiffXCoordinate >= 0) {
					mArrowLeft.setVisibility(View.INVISIBLE);
					mArrowRight.setVisibility(View.VISIBLE);
				} else {
					mArrowLeft.setVisibility(View.VISIBLE);
					mArrowRight.setVisibility(View.INVISIBLE);
				}
				
				// Each move is compared with the previous move, not with the touch-down point.
				mOldXCoordinate = mNewXCoordinate;
				// Returning false lets the scroll view handle the move and scroll the menu.
				retVal = false;
				
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				retVal = false;
				hideArrowButton();
			} else {
				retVal = false;
			}
			
			return retVal;
		}
	};
	
	/**
	 * The loading dialog only shows the demo shutdown text; its button callback does nothing.
	 */
	private LoadingProgressDialog.LoadingProgressDialogListener mLoadingProgressDlgListener = new LoadingProgressDialog.LoadingProgressDialogListener() {
		@Override
		public void onBtnClickListener() {
			
		}
		
		@Override
		public void onAttachedWindowListener() {
			mLoadingProgressDlg.setAlertMsg(R.string.txt_experience_of_shutdown);
		}
	};
	
	/**
	 * Serves every one-button guide dialog. Each callback works out which guide is open by
	 * comparing the shown message with resource strings, so each guide must use distinct text, or
	 * the first matching branch wins.
	 */
	private AlertTitleOneBtnDontShowDialog.AlertTitleOneBtnDontShowDialogListener mAlertTitleOneBtnDontShowDlgListener = new AlertTitleOneBtnDontShowDialog.AlertTitleOneBtnDontShowDialogListener() {
		
		@Override
		public void onConfirmListener() {
			// The message is read before dismiss so it can pick the branch below.
			String tmp = mAlertOneBtnDontShowDlg.getAlertMsg();
			mAlertOneBtnDontShowDlg.dismiss();
			
			if (tmp.equals(getResources().getString(R.string.txt_washer_smart_download_course_popup))
					|| tmp.equals(getResources().getString(R.string.txt_dryer_smart_download_course_popup))) {
				// In demo mode the choice goes to the application and the shared checkbox flag is
				// reset. Otherwise the matching field is committed under its preference key.
				if (mApp.isDemoMode()) {
					mApp.setDemoDownloadPopup(mDemoCheckBok);
					mDemoCheckBok = false;
				} else {
					mEditor.putBoolean("SmartAdaptPreLoginViewStatus", mIsCheckedDontShowSmartAdapt);
					mEditor.commit();
				}
				Intent _temp = new Intent(getBaseContext(), SmartAdaptActivity.class);
				_temp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(_temp);
			} else if (tmp.equals(getResources().getString(R.string.txt_washcoach_popup_body))
					|| tmp.equals(getResources().getString(R.string.txt_washcoach_popup_dryer_body))) {
				if (mApp.isDemoMode()) {
					mApp.setDemoCoachPopup(mDemoCheckBok);
					mDemoCheckBok = false;
				} else {
					mEditor.putBoolean("NFCViewStatusWashingCoach", mIsCheckedDontShowWashingCoach);
					mEditor.commit();
				}
				Intent intent = new Intent(getBaseContext(), WashingCoachActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("model_name", CDeviceInfo.DEVICE_MODEL_NAME);
				startActivity(intent);
			} else if (tmp.equals(getResources().getString(R.string.txt_washer_onetouch_popup_body))
					|| tmp.equals(getResources().getString(R.string.txt_dryer_onetouch_popup_body))) {
				if (mApp.isDemoMode()) {
					mApp.setDemoOneTouchPopup(mDemoCheckBok);
					mDemoCheckBok = false;
					// In demo mode the one-touch screen gets the fixed demo model name; otherwise
					// it gets the connected device's model.
					OneTouchGoNextActivity("FH6F9BDSK2");
				} else {
					mEditor.putBoolean("NFCViewStatusOnetouchLaundry", mIsCheckedDontShowOneTouch);
					mEditor.commit();
					OneTouchGoNextActivity(CDeviceInfo.DEVICE_MODEL_NAME);
				}
				
			} else if (tmp.equals(getResources().getString(R.string.txt_what_is_dignosis_washer))
					|| tmp.equals(getResources().getString(R.string.txt_what_is_dignosis_dryer))) {
				if (mApp.isDemoMode()) {
					mApp.setDemoDiagPopup(mDemoCheckBok);
					mDemoCheckBok = false;
				} else {
					// The plain-model and connected diagnosis guides share the same text, so
					// mIsGeneralModel picks which preference key stores the choice.
					if (mIsGeneralModel) {
						mEditor.putBoolean("SmartDiagnosistNormalModelPopup",
								mIsCheckedDontShowNormalSmartDiagnosis);
						mEditor.commit();
					} else {
						mEditor.putBoolean("SmartDiagnosistPreLoginViewStatus",
								mIsCheckedDontShowSmartDiagnosis);
						mEditor.commit();
					}
				}
				Intent intent = new Intent(getBaseContext(), SmartDiagnosis.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			} else if (tmp.equals(getResources()
					.getString(R.string.txt_check_the_energy_usage))) {
				if (mApp.isDemoMode()) {
					mApp.setDemoEnergyPopup(mDemoCheckBok);
					mDemoCheckBok = false;
				} else {
					mEditor.putBoolean("EnergyMonitoringPopupStatus",
							mIsCheckedDontShowEnergyMonitoring);
					mEditor.commit();
				}
				Intent intent = new Intent(getBaseContext(), EnergyMonitoringActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		}
		
		@Override
		public void onCheckBoxClickListener(boolean isChecked) {
			String tmp = mAlertOneBtnDontShowDlg.getAlertMsg();
			
			if (mApp.isDemoMode()) {
				mDemoCheckBok = (isChecked == true) ? true : false;
			} else {
				if (tmp.equals(getResources().getString(R.string.txt_washer_smart_download_course_popup))
						|| tmp.equals(getResources().getString(R.string.txt_dryer_smart_download_course_popup))) {
					mIsCheckedDontShowSmartAdapt = (isChecked == true) ? true : false;
				} else if (tmp.equals(getResources().getString(R.string.txt_washcoach_popup_body))
						|| tmp.equals(getResources().getString(R.string.txt_washcoach_popup_dryer_body))) {
					mIsCheckedDontShowWashingCoach = (isChecked == true) ? true : false;
				} else if (tmp.equals(getResources().getString(R.string.txt_washer_onetouch_popup_body))
						|| tmp.equals(getResources().getString(R.string.txt_dryer_onetouch_popup_body))) {
					mIsCheckedDontShowOneTouch = (isChecked == true) ? true : false;
				} else if (tmp.equals(getResources().getString(R.string.txt_what_is_dignosis_washer))
						|| tmp.equals(getResources().getString(R.string.txt_what_is_dignosis_dryer))) {
					if (mIsGeneralModel)
						mIsCheckedDontShowNormalSmartDiagnosis = (isChecked == true) ? true : false;
					else
						mIsCheckedDontShowSmartDiagnosis = (isChecked == true) ? true : false;
				} else if (tmp.equals(getResources()
						.getString(R.string.txt_check_the_energy_usage))) {
					mIsCheckedDontShowEnergyMonitoring = (isChecked == true) ? true : false;
				}
			}
		}
		
		@Override
		public void onAttachedWindow() {
			// Fills the dialog from the fields set by the show method just before show(), so those
			// fields must be set first.
			mAlertOneBtnDontShowDlg.setTitle(mPopupTitle);
			mAlertOneBtnDontShowDlg.setAlertMsg(mPopupMsg);
		}
	};
	
	/**
	 * Serves the tub clean popup; it is matched by its message text, like the guide dialogs.
	 */
	private AlertTwoBtnDontShowDialog.AlertTwoBtnDontShowDialogListener mAlertTwoBtnDontShowDlgListener = new AlertTwoBtnDontShowDialog.AlertTwoBtnDontShowDialogListener() {
		
		@Override
		public void onConfirmListener() {
			String tmp = mAlertTwoBtnDontShowDialog.getAlertMsg();
			mAlertTwoBtnDontShowDialog.dismiss();
			
			if (tmp.equals(getResources().getString(R.string.txt_tubclean_popup_more_clean))) {
				if (mApp.isDemoMode()) {
					mApp.setDemoEnergyPopup(mDemoCheckBok);
					mDemoCheckBok = false;
					
				} else {
					// Outside demo mode the tub clean don't-show choice is committed, which stops
					// future tub history requests in onCreate.
					mEditor.putBoolean("TubCleanAlram", mIsCheckedDontShowTubCleanAlram);
					mEditor.commit();
					
				}
				// Clears queued messages before leaving for the tub clean screen or for login.
				mHandler.removeCallbacksAndMessages(null);
				
				if (mIsLogin.getIsLogin()) {
					Intent intent = new Intent(getBaseContext(), WIFITubCleanActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				} else {
					mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
				}
				
			}
		}
		
		@Override
		public void onCheckBoxClickListener(boolean isChecked) {
			// Only records the checkbox; the choice is saved on confirm.
			String tmp = mAlertTwoBtnDontShowDialog.getAlertMsg();
			
			if (mApp.isDemoMode()) {
				mDemoCheckBok = (isChecked == true) ? true : false;
			} else {
				if (tmp.equals(getResources().getString(R.string.txt_tubclean_popup_more_clean))) {
					mIsCheckedDontShowTubCleanAlram = (isChecked == true) ? true : false;
				}
			}
			
		}
		
		@Override
		public void onAttachedWindow() {
			mAlertTwoBtnDontShowDialog.setAlertMsg(mPopupMsg);
		}

		@Override
		public void onCancelListener() {
			mAlertTwoBtnDontShowDialog.dismiss();
		}
	};
	
	/**
	 * Serves the demo exit prompt and the install guide prompt, told apart by message text and the
	 * demo flag.
	 */
	private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDlgListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener() {
		
		@Override
		public void onConfirmListener() {
			String tmp = mAlertTwoBtnDialog.getAlertMsg();
			mAlertTwoBtnDialog.dismiss();
			
			if (mApp.isDemoMode()) {
				if (tmp.equals(getResources().getString(R.string.txt_exit_experience))) {
					// The loading dialog opens and demo mode is switched off at once; the screen
					// change comes 1000 ms later, through the shutdown what-code.
					mLoadingProgressDlg.show();
					mApp.setDemoMode(false);
					mHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_EXPERIENCE_OF_SHUTDOWN, INTERVAL_EXIT_EXPERIENCE);
				}
			} else {
				// Outside demo mode, only the install guide confirm does anything.
				if(tmp.equals(getResources().getString(R.string.txt_nuts_app_guide))){
					// getLaunchIntentForPackage returns null when the package has no launchable
					// activity, which is taken to mean it is not installed.
					Intent isInstall = getPackageManager().getLaunchIntentForPackage ("com.lgeha.nuts");
			        if(isInstall != null ){
			        	startActivity(isInstall);
			        }else {
			              // Not installed: open its store page
			              Intent intent = new Intent(Intent.ACTION_VIEW);
			              // A market details URI is handed to whatever app handles it.
			              intent.setData(Uri.parse("market://details?id=" + "com.lgeha.nuts"));
			              startActivity(intent); 
			        }
				}
			}
		}
		
		@Override
		public void onCancelListener() {
			mAlertTwoBtnDialog.dismiss();
		}
		
		@Override
		public void onAttachedWindow() {
			// The icon and message come from mPopupIcon and mPopupMsg, which the caller sets
			// before show(); -1 is passed as the second argument.
			mAlertTwoBtnDialog.setAlertIcon(mPopupIcon);
			mAlertTwoBtnDialog.setAlertMsg(mPopupMsg, -1);
		}
	};
	
	/**
	 * Snaps the horizontal widget pager to a whole page on release, based on swipe direction, and
	 * updates the three page-dot images.
	 */
	private class WidgetSwipe implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean retVal = false;
			
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Returning true on down and false on move lets the scroll view follow the finger
				// while the release is handled here.
				mPrevLeft = v.getScrollX();
				retVal = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				// Page width is the scroll view's own measured width, so one page is one screen of
				// the pager.
				int scrollX = v.getScrollX();
				int featureWidth = v.getMeasuredWidth();
				if (scrollX >= mPrevLeft) {
					// Integer division comes first, then the float sum. Example: width 1080 gives
					// 1080/12*5 = 450; a forward swipe from 0 to 700 gives round((700+450)/1080) =
					// round(1.06) = 1, so the pager snaps to page 1.
					float tempVal = (featureWidth / 12 * 5);
					if (mActiveFeature == 1)
						tempVal += mLeftAndRightMargin;
					
					mActiveFeature = Math.round((scrollX + tempVal) / featureWidth);
				} else {
					// Backward swipes need less travel. Example: width 1080 gives a threshold of
					// 180; scrolling back from 1200 to 900 gives round((900-180)/1080) =
					// round(0.67) = 1.
					float tempVal = (featureWidth / 12 * 2);
					if (mActiveFeature == 1)
						tempVal += mLeftAndRightMargin;
					
					mActiveFeature = Math.round((scrollX - tempVal) / featureWidth);
				}
				
				// Cleared so the next touch-down records a fresh start offset.
				mPrevLeft = 0;
				
				int scrollTo = mActiveFeature * featureWidth;
				// With at most one widget visible, no snap happens and the release is still
				// consumed.
				if (!isVisibleOneMoreWidget()) {
					retVal = true;
				}
				// 현재 위치가 첫 번째 위젯인 경우.
				else if (0 == mActiveFeature) {
					mWidgetScrollView.smoothScrollTo(scrollTo, 0);
					((ImageView) findViewById(R.id.imageView_no01))
							.setBackgroundResource(R.drawable.widget_main_page_icon_1);
					((ImageView) findViewById(R.id.imageView_no02))
							.setBackgroundResource(R.drawable.widget_main_page_icon_n);
					((ImageView) findViewById(R.id.imageView_no03))
							.setBackgroundResource(R.drawable.widget_main_page_icon_n);
					
					retVal = true;
				}
				// 현재 위치가 두 번째 위젯인 경우.
				else if (1 == mActiveFeature) {
					// The list page is refreshed on arrival, since the list-success message skips
					// the refresh while another page is showing.
					if (mDownloadedAdapter != null) {
						mDownloadedAdapter.notifyDataSetChanged();
					}
					/* smoothScrolling후 적절한 위치로 재조정 */
					mWidgetScrollView.smoothScrollTo(scrollTo - mLeftAndRightMargin, 0);
					((ImageView) findViewById(R.id.imageView_no02))
							.setBackgroundResource(R.drawable.widget_main_page_icon_2);
					((ImageView) findViewById(R.id.imageView_no01))
							.setBackgroundResource(R.drawable.widget_main_page_icon_n);
					((ImageView) findViewById(R.id.imageView_no03))
							.setBackgroundResource(R.drawable.widget_main_page_icon_n);
					
					retVal = true;
				}
				// 현재 위치가 세 번째 위젯인 경우.
				else if (2 == mActiveFeature) {
					mWidgetScrollView.smoothScrollTo(scrollTo, 0);
					((ImageView) findViewById(R.id.imageView_no03))
							.setBackgroundResource(R.drawable.widget_main_page_icon_3);
					((ImageView) findViewById(R.id.imageView_no01))
							.setBackgroundResource(R.drawable.widget_main_page_icon_n);
					((ImageView) findViewById(R.id.imageView_no02))
							.setBackgroundResource(R.drawable.widget_main_page_icon_n);
					
					retVal = true;
				} else {
					retVal = true;
				}
			}
			
			return retVal;
		}
	}
	
	/**
	 * Receives JSON service events. Each handler only updates fields or posts what-codes and
	 * requests, leaving view work to mHandler.
	 */
	private JsonServiceListener mJsonServiceListener = new JsonServiceListener() {
		
		@Override
		public void onReceiveCmdStart(String returnCode) {
			DebugLog.d(TAG, "JsonServiceListener");
			
		}
		
		@Override
		public void onReceiveCmdPowerOff(String returnCode) {
			DebugLog.d(TAG, "JsonServiceListener");
			
		}
		
		@Override
		public void onReceiveCmdPause(String returnCode) {
			DebugLog.d(TAG, "JsonServiceListener");
			
		}
		
		@Override
		public void onReceiveCmdMonStop(String returnCode) {
			DebugLog.d(TAG, "JsonServiceListener");
			
		}
		
		@Override
		public void onReceiveCmdMonStart(String returnCode) {
			DebugLog.d(TAG, "JsonServiceListener");
			// A string return code here means no monitoring data, so it is mapped to an offline or
			// login message.
			retCdProcess(returnCode);
		}
		
		@Override
		public void onReceiveCmdMonStart(Object curEntity, Object preEntity) {
			DebugLog.d(TAG, "JsonServiceListener");
			// The current entity is stored before the what-code is posted, because
			// controlViewUpdate reads these fields when the message runs.
			mMonitorResultEntity = (MonitorResultEntity) curEntity;
			
			mWasherStateVal = mMonitorResultEntity.getState();
			mPrevState = mMonitorResultEntity.getPrevState();
			// The process state is stored already mapped for the model, so updateStatusText and
			// controlViewUpdate compare against model-specific values.
			mProcessState = DeviceManager.getProcessStateOfSelectedDevice(
					CDeviceInfo.DEVICE_MODEL_NAME, mMonitorResultEntity.getProcessState());
			
			// Both paths post the same update; a previous snapshot only adds a log line when the
			// state changed.
			if (preEntity == null) {
				mHandler.sendEmptyMessage(HANDLE_MESSAGE_MONITOR_0000);
			} else {
				if (mMonitorResultEntity.getState() != ((MonitorResultEntity) preEntity).getState()) {
					DebugLog.d(TAG, "mPreMonitorResultEntity.State != mMonitorResultEntity.State");
				}
				
				mHandler.sendEmptyMessage(HANDLE_MESSAGE_MONITOR_0000);
			}
		}
		
		@Override
		public void onReceiveCmdDiag(String returnCode, String diagData) {
			DebugLog.d(TAG, "JsonServiceListener");
			
		}
		
		@Override
		public void onReceiveCmdDevState(String returnCode) {
			DebugLog.d(TAG, "JsonServiceListener");
			// Every device-state reply is mapped to a what-code and also queues a reconnect 30
			// seconds later, so the connection is retried periodically.
			retCdProcess(returnCode);
			
			Message msg = mHandler.obtainMessage(HANDLE_MESSAGE_REQUEST_RECONNECT);
			mHandler.sendMessageDelayed(msg, INTERVAL_SOCKET_RECONNECT);
		}
		
		@Override
		public void onPostSocketConnect() {
			DebugLog.d(TAG, "JsonServiceListener");
			
			// Once the socket is connected, the device state is requested, and the device-state
			// handler takes over from there.
			reqDevState();
		}
		
		@Override
		public void onFailSocketConnect() {
			DebugLog.d(TAG, "JsonServiceListener");
			// The offline view is shown at once, and a reconnect is queued for 30 seconds later.
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_ERROR);
			
			Message msg = mHandler.obtainMessage(HANDLE_MESSAGE_REQUEST_RECONNECT);
			mHandler.sendMessageDelayed(msg, INTERVAL_SOCKET_RECONNECT);
		}
		
		@Override
		public void onNotResponse(boolean bReceive) {
			DebugLog.d(TAG, "JsonServiceListener, bReceive : " + bReceive);
			
			// Only a missing reply shows the unknown-error view and asks for the device state
			// again; true is ignored.
			if (bReceive == false) {
				mHandler.sendEmptyMessage(HANDLE_MESSAGE_UNKNOWN_ERROR);
				reqDevState();
			}
		}
		
		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "JsonServiceListener");
			
			Message msg = mHandler.obtainMessage(HANDLE_MESSAGE_REQUEST_RECONNECT);
			mHandler.sendMessageDelayed(msg, INTERVAL_SOCKET_RECONNECT);
		}
		
		@Override
		public void onNotLogin() {
			DebugLog.d(TAG, "JsonServiceListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}
	};
	
	/**
	 * Maps a string return code to a what-code. Only "0102" leads to login; "0106", "0100" and
	 * every other code, including null, show the device as not connected.
	 */
	private void retCdProcess(String returnCode) {
		DebugLog.d(TAG, "returdCode : " + returnCode);
		
		// 장애 발생시
		if ("0106".equals(returnCode)
				|| "0100".equals(returnCode)) {
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_DEVICE_NOT_CONNECT);
		} else if ("0102".equals(returnCode)) {
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		} else {
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_DEVICE_NOT_CONNECT);
		}
	}
	
	/**
	 * Loads the course name arrays for the current model and takes the device type used by the
	 * course check. It needs mEntity, set in setWiFiLayout.
	 */
	private void selectWasher_InDeviceSelectView() {
		DebugLog.d(TAG, "");
		mModelType = mEntity.getDeviceType();
		
		mCouseNameArray = getResources().getStringArray(
				DeviceManager.getCourseArray(CDeviceInfo.DEVICE_MODEL_NAME));
		mDownloadCouseNameArray = getResources().getStringArray(
				DeviceManager.getDownloadCourseNameArray(CDeviceInfo.DEVICE_MODEL_NAME));
		
		// Stain care names are loaded only when DeviceManager returns a real resource id, not the
		// -1 sentinel.
		if (DeviceManager.getStainCareSubCourseArray(CDeviceInfo.DEVICE_MODEL_NAME) != mNoResource) {
			mStainCareNameArray = getResources().getStringArray(
					DeviceManager.getStainCareSubCourseArray(CDeviceInfo.DEVICE_MODEL_NAME));
		}
	}
	
	/**
	 * Same as the washer case, but no stain care array is loaded.
	 */
	private void selectDryer_InDeviceSelectView() {
		DebugLog.d(TAG, "");
		mModelType = mEntity.getDeviceType();
		
		mCouseNameArray = getResources().getStringArray(
				DeviceManager.getCourseArray(CDeviceInfo.DEVICE_MODEL_NAME));
		mDownloadCouseNameArray = getResources().getStringArray(
				DeviceManager.getDownloadCourseNameArray(CDeviceInfo.DEVICE_MODEL_NAME));
	}
	
	/**
	 * Starts the loading animation once the window has focus, and sets margins that centre the
	 * access widget so each page of the pager lines up with the screen.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		DebugLog.d(TAG, "hasFocus : " + hasFocus);
		
		if (hasFocus) {
			if (mLoadingAni != null)
				mLoadingAni.start();
			
			// Margins apply only to layouts with the widget pager, that is demo or logged-in
			// connected. Plain models instead hide the first and third dots and mark the middle
			// one as current.
			if (mApp.isDemoMode() || (!mIsGeneralModel && mIsLogin.getIsLogin())) {
				int widgetWidth = mLayoutAccessControl.getWidth();
				// Half the free width on each side. Example: a screen 1080 px wide and a widget
				// 900 px wide give (1080 - 900) / 2 = 90 px.
				mLeftAndRightMargin = (mDisplayXpx - widgetWidth) / 2;
				
				ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) mLayoutAccessControl
						.getLayoutParams();
				
				ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) mLayoutAdaptWiget
						.getLayoutParams();
				
				ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) mLayoutAdaptWidgetList
						.getLayoutParams();
				
				ViewGroup.MarginLayoutParams params4 = (ViewGroup.MarginLayoutParams) mLayoutDiagnosisControl
						.getLayoutParams();
				
				// The first widget gets both margins; each later widget gets only a right margin,
				// so the gap between pages equals the screen's side margin.
				params1.setMargins(mLeftAndRightMargin, 0, mLeftAndRightMargin, 0);
				params2.setMargins(0, 0, mLeftAndRightMargin, 0);
				params3.setMargins(0, 0, mLeftAndRightMargin, 0);
				params4.setMargins(0, 0, mLeftAndRightMargin, 0);
				
				mLayoutAccessControl.setLayoutParams(params1);
				mLayoutAdaptWiget.setLayoutParams(params2);
				mLayoutAdaptWidgetList.setLayoutParams(params3);
				mLayoutDiagnosisControl.setLayoutParams(params4);
			} else if (mIsGeneralModel) {
				((ImageView) findViewById(R.id.imageView_no01)).setVisibility(View.GONE);
				((ImageView) findViewById(R.id.imageView_no02))
						.setBackgroundResource(R.drawable.widget_main_page_icon_1);
				((ImageView) findViewById(R.id.imageView_no03)).setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Order matters here. Dialogs and preferences must exist before setLayout, setLayout must bind
	 * mEntity before the tub history request reads it, and the screen width is read last for
	 * onWindowFocusChanged.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_main_view_new);
		DebugLog.e(TAG, "");
		
		mApp = (LaundryApplication) getApplicationContext();
		mIsGeneralModel = mApp.isNormalModel();
		mIsLogin = new IsLogin();
		
		// The three listeners are all given to the same service, one per request type sent from
		// this screen.
		mOpenApiService = new OpenApiService();
		mOpenApiService.setDmServiceListener(mDLCourseCheckListener);
		mOpenApiService.setDmServiceListener(mTubHistoryListener);
		mOpenApiService.setDmServiceListener(mNutsAppSupportCheckListener);
		
		mJsonService = new JsonService();
		
		// The device list and login id are read once here; onResume refreshes only the login id.
		mEntityList = mIsLogin.getDmEntity();
		mLoginID = mIsLogin.getLoginID();
		
		// Mode 0 is Context.MODE_PRIVATE. One editor is kept and reused by every dialog listener
		// to commit the choices.
		SharedPreferences settings = getSharedPreferences("user_setting", 0);
		mEditor = settings.edit();
		
		mIsCheckedDontShowOneTouch = settings.getBoolean("NFCViewStatusOnetouchLaundry", false);
		mIsCheckedDontShowSmartAdapt = settings.getBoolean("SmartAdaptPreLoginViewStatus", false);
		mIsCheckedDontShowSmartDiagnosis = settings.getBoolean(
				"SmartDiagnosistPreLoginViewStatus", false);
		mIsCheckedDontShowWashingCoach = settings.getBoolean("NFCViewStatusWashingCoach", false);
		mIsCheckedDontShowEnergyMonitoring = settings.getBoolean(
				"EnergyMonitoringPopupStatus", false);
		mIsCheckedDontShowTubCleanAlram = settings.getBoolean("TubCleanAlram", false);
		mIsCheckedDontShowNormalSmartDiagnosis = settings.getBoolean(
				"SmartDiagnosistNormalModelPopup", false);
		
		mAlertTwoBtnDialog = new AlertTwoBtnDialog(this);
		mAlertTwoBtnDialog.setListener(mAlertTwoBtnDlgListener);
		
		mLoadingProgressDlg = new LoadingProgressDialog(this);
		mLoadingProgressDlg.setListener(mLoadingProgressDlgListener);
		
		// Demo mode takes priority over the plain-model flag, and that flag over the login state.
		// When none applies, no stub is inflated and only a log line is written.
		if (mApp.isDemoMode()) {
			setLayout(ViewStatus.STATUS_EXPERIENCE);
		} else if (mIsGeneralModel) {
			setLayout(ViewStatus.STATUS_NORMAL);
		} else if (mIsLogin.getIsLogin()) {
			setLayout(ViewStatus.STATUS_WIFI);
			// Tub history is requested for washers only, and only if the tub clean popup was not
			// turned off; the value 10 is passed through as given.
			if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mApp.getDeviceType()) &&
					!mIsCheckedDontShowTubCleanAlram) {
				mOpenApiService.reqTubHistory(getBaseContext(), mEntity.getSessionId(), mIsLogin.getLoginID(),
							mEntity.getDeviceType(), mEntity.getDeviceId(), mEntity.getModelNm(), 10);
			}
			mOpenApiService.reqNutsAppSupportCheck(getBaseContext(), mEntity.getDeviceType(), mEntity.getModelNm());
		} else {
			DebugLog.e(TAG, "Log out !!!!!");
		}
		
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		
		mDisplayXpx = metrics.widthPixels;
		
		// Lets another screen close this one by broadcasting this action; onDestroy unregisters
		// the receiver.
		IntentFilter filter = new IntentFilter("com.lg.apps.lglaundry.action.finish.main");
		registerReceiver(mFinishReceiver, filter);
	}
	
	/**
	 * Pending messages are dropped so that no delayed reconnect, tub popup or demo shutdown runs
	 * against a destroyed screen. Dialogs are dismissed and their listeners cleared before the
	 * references are released.
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(mFinishReceiver);
		mHandler.removeCallbacksAndMessages(null);
		
		if (mAlertTwoBtnDialog != null) {
			mAlertTwoBtnDialog.dismiss();
			mAlertTwoBtnDialog.setListener(null);
			mAlertTwoBtnDialog = null;
		}
		
		if (mLoadingProgressDlg != null) {
			mLoadingProgressDlg.dismiss();
			mLoadingProgressDlg.setListener(null);
			mLoadingProgressDlg = null;
		}
		
		if (mAlertOneBtnDontShowDlg != null) {
			mAlertOneBtnDontShowDlg.dismiss();
			mAlertOneBtnDontShowDlg.setListener(null);
			mAlertOneBtnDontShowDlg = null;
		}

		if (mAlertTwoBtnDontShowDialog != null) {
			mAlertTwoBtnDontShowDialog.dismiss();
			mAlertTwoBtnDontShowDialog.setListener(null);
			mAlertTwoBtnDontShowDialog = null;
		}
		
		super.onDestroy();
	}
	
	private void showArrowButton() {
		mLayoutBottomArrow.setVisibility(View.VISIBLE);
	}
	
	private void hideArrowButton() {
		mLayoutBottomArrow.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Counts the visible widgets among the four widget layouts; a null layout counts as hidden.
	 * The pager snaps only when more than one widget is visible.
	 */
	private boolean isVisibleOneMoreWidget() {
		int widgetNum = 0;
		
		if (mLayoutAccessControl != null && mLayoutAccessControl.getVisibility() == View.VISIBLE) {
			widgetNum++;
		}
		if (mLayoutAdaptWiget != null && mLayoutAdaptWiget.getVisibility() == View.VISIBLE) {
			widgetNum++;
		}
		if (mLayoutAdaptWidgetList != null
				&& mLayoutAdaptWidgetList.getVisibility() == View.VISIBLE) {
			widgetNum++;
		}
		if (mLayoutDiagnosisControl != null
				&& mLayoutDiagnosisControl.getVisibility() == View.VISIBLE) {
			widgetNum++;
		}
		
		return widgetNum > 1;
	}
	
	/**
	 * Fills the hour and minute views with either the reservation time or the remaining time,
	 * depending on model and state, then shows the completion clock unless the state is 3, 4 or
	 * 16.
	 */
	private void timeUpdate() {
		int reservationTimeHour = mMonitorResultEntity.getReserveHour();
		int reservationTimeMin = mMonitorResultEntity.getReserveMin();
		int remainTimeHour = mMonitorResultEntity.getRemainHour();
		int remainTimeMin = mMonitorResultEntity.getRemainMin();
		int courseIndex = mMonitorResultEntity.getCourse();
		
		boolean addRemainTime = false;
		
		int state = DeviceManager.getStateOfSelectedDevice(CDeviceInfo.DEVICE_MODEL_NAME,
				mWasherStateVal);
		int prevState = DeviceManager.getStateOfSelectedDevice(CDeviceInfo.DEVICE_MODEL_NAME,
				mPrevState);
		
		// mReservationTime is assigned only here, so for every other model it stays 0 and the
		// reservation branch below is never taken. Example: 1 h 5 min gives 65.
		if (CDeviceInfo.DEVICE_MODEL_NAME.equals("RC8084AV3W"))
			mReservationTime = reservationTimeHour * 60 + reservationTimeMin;
		
		mMonTimeHour.setVisibility(View.VISIBLE);
		mMonTimeHourText.setVisibility(View.VISIBLE);
		
		if (CDeviceInfo.DEVICE_MODEL_NAME.equals("FH3C8CDYK7")) {
			if (mMonitorResultEntity.isReservation() == false
					&& (state == 3
					|| (state == 16 && prevState == 3))) {
				mMonTimeHour.setText("--");
				mMonTimeMin.setText("--");
			} else if (mMonitorResultEntity.isReservation() == true) {
				// Under one hour, the hour number and its label are hidden, leaving only the
				// minutes.
				if (reservationTimeHour < 1) {
					mMonTimeHour.setVisibility(View.GONE);
					mMonTimeHourText.setVisibility(View.GONE);
				}
				// %2d pads with a space and %02d with a zero: 5 becomes " 5" and "05".
				mMonTimeHour.setText(String.format("%2d", reservationTimeHour));
				mMonTimeMin.setText(String.format("%02d", reservationTimeMin));
				addRemainTime = false;
			} else {
				if (remainTimeHour < 1) {
					mMonTimeHour.setVisibility(View.GONE);
					mMonTimeHourText.setVisibility(View.GONE);
				}
				mMonTimeHour.setText(String.format("%2d", remainTimeHour));
				mMonTimeMin.setText(String.format("%02d", remainTimeMin));
				addRemainTime = true;
			}
		} else if (mReservationTime != 0) {
			mMonTimeHour.setText(String.format("%02d", reservationTimeHour));
			mMonTimeMin.setText(String.format("%02d", reservationTimeMin));
			addRemainTime = false;
		} else {
			if (CDeviceInfo.DEVICE_MODEL_NAME.equals("RV1376AS_D_LAT")) {
				if (remainTimeHour < 1) {
					mMonTimeHour.setVisibility(View.GONE);
					mMonTimeHourText.setVisibility(View.GONE);
				}
				mMonTimeHour.setText(String.format("%2d", remainTimeHour));
				mMonTimeMin.setText(String.format("%02d", remainTimeMin));
			} else {
				// Dashes appear when nothing is reserved and the state is 3 or 4, the course index
				// is 0, or state 16 follows state 3 or 4.
				if (mMonitorResultEntity.isReservation() == false
						&& (state == 3 || state == 4 || courseIndex == 0
						|| (state == 16 && (prevState == 3 || prevState == 4)))) {
					mMonTimeHour.setText("--");
					mMonTimeMin.setText("--");
				} else {
					mMonTimeHour.setText(String.format("%02d", remainTimeHour));
					mMonTimeMin.setText(String.format("%02d", remainTimeMin));
				}
			}
			// Set for both branches above, so in this branch the completion clock always counts
			// from the remaining time.
			addRemainTime = true;
		}
		
		// States 16, 3 and 4 show "-" instead of a clock; any other state adds either the
		// remaining time or the reservation time to the current time.
		if (mCompleteTime != null) {
			if (state == 16 || state == 3 || state == 4) {
				mCompleteTime.setText("-");
			} else {
				if (addRemainTime) {
					setCompleteTime(remainTimeHour, remainTimeMin);
				} else {
					setCompleteTime(reservationTimeHour, reservationTimeMin);
				}
			}
		}
	}
	
	/**
	 * Adds the given hours and minutes to the current time and shows the result as a time of day.
	 * Example: 1 h 18 min adds 4,680,000 ms. Flag 1 is DateUtils.FORMAT_SHOW_TIME.
	 */
	private void setCompleteTime(int hour, int min) {
		long addTime = TimeUnit.HOURS.toMillis(hour)
				+ TimeUnit.MINUTES.toMillis(min);
		String completeTime = DateUtils.formatDateTime(this,
				System.currentTimeMillis() + addTime, 1);
		mCompleteTime.setText(completeTime);
	}
	
	/**
	 * Picks one display case from the mapped state, the smart-ready flag and an error flag.
	 * Branches are tested in order, so the first match wins; for example, state 10 is handled
	 * before the error branch even when an error is set.
	 */
	private void controlViewUpdate() {
		boolean isError = false;
		
		mIsSmartOn = mMonitorResultEntity.isSmartReady();
		DebugLog.d(TAG, "mIsSmartOn : " + mIsSmartOn);
		
		// 동작 상태
		showLoadingView(false);
		
		// Mapped through DeviceManager for the current model; the raw value is kept in
		// mWasherStateVal.
		int state = DeviceManager.getStateOfSelectedDevice(CDeviceInfo.DEVICE_MODEL_NAME,
				mWasherStateVal);
		
		// A non-zero error code counts as an error for washers always, but for dryers only when
		// the mapped state is also 21.
		if (mMonitorResultEntity.getError() != 0) {
			if (mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
				isError = true;
			} else if (mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_DRYER)) {
				if (state == 21) {
					isError = true;
				}
			}
		}
		
		// Smart Access 실행 이전.
		if (mIsSmartOn == false && isError == false
				&& (state == 1 || state == 30)) {
			// States 1 and 30 without smart-ready show the power-on text, rendered from HTML.
			mImgProductImg.setBackgroundResource(DeviceManager
					.getDeviceOnImg(CDeviceInfo.DEVICE_MODEL_NAME));
			mCourseName.setVisibility(View.GONE);
			mRemoteStatus.setVisibility(View.GONE);
			mProductStatus.setText(R.string.producton);
			mProductStatusScroll.setVisibility(View.VISIBLE);
			mLayoutUpdateMonitoring.setVisibility(View.GONE);
			mRunningStatus.setText(Html.fromHtml(getResources().getString(
					R.string.txt_appliance_power_is_on)));
			mErrorInfo.setVisibility(View.GONE);
			
			mComplete.setVisibility(View.GONE);
		} else if (mIsSmartOn == true && isError == false
				&& (state == 1 || state == 30)) {
			mImgProductImg.setBackgroundResource(DeviceManager
					.getDeviceOnImg(CDeviceInfo.DEVICE_MODEL_NAME));
			mCourseName.setText(R.string.txt_smart_access);
			mCourseName.setVisibility(View.VISIBLE);
			mRemoteStatus.setText(R.string.txt_appliance_on);
			// The smart-ready label uses a fixed colour given as a hex string.
			mRemoteStatus.setTextColor(Color.parseColor("#ff237a"));
			mRemoteStatus.setVisibility(View.VISIBLE);
			
			if (mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
				mProductStatus.setText(R.string.productonsmarton);
			} else {
				mProductStatus.setText(R.string.txt_begin_drying);
			}
			
			mProductStatusScroll.setVisibility(View.VISIBLE);
			mLayoutUpdateMonitoring.setVisibility(View.GONE);
			// updateStatusText shows the initial status text for states 1 and 30.
			updateStatusText(state);
			mErrorInfo.setVisibility(View.GONE);
			mComplete.setVisibility(View.GONE);
		} else if (state == 16 && isError == false) {
			mImgProductImg.setBackgroundResource(DeviceManager
					.getDeviceOnImg(CDeviceInfo.DEVICE_MODEL_NAME));
			mCourseName.setText(getCurrentCourseName());
			mCourseName.setVisibility(View.VISIBLE);
			mRemoteStatus.setVisibility(View.GONE);
			mProductStatusScroll.setVisibility(View.GONE);
			mLayoutUpdateMonitoring.setVisibility(View.VISIBLE);
			mErrorInfo.setVisibility(View.GONE);
			// timeUpdate fills the time views that this branch has just made visible.
			timeUpdate();
			updateStatusText(state);
			mComplete.setVisibility(View.GONE);
		} else if (state == 0 && isError == false) {
			mImgProductImg.setBackgroundResource(DeviceManager
					.getDeviceOffImg(CDeviceInfo.DEVICE_MODEL_NAME));
			mCourseName.setVisibility(View.GONE);
			mRemoteStatus.setVisibility(View.GONE);
			mProductStatus.setText(R.string.txt_widget_off_state);
			mProductStatusScroll.setVisibility(View.VISIBLE);
			mLayoutUpdateMonitoring.setVisibility(View.GONE);
			mRunningStatus.setText(Html.fromHtml(getResources().getString(
					R.string.txt_appliance_power_is_off)));
			mErrorInfo.setVisibility(View.GONE);
			mComplete.setVisibility(View.GONE);
		} else if (state == 10) {
			// On this one model, process state 44 in state 10 shows the anti-crease texts instead
			// of the completion text.
			if ("RC8084AV3W".equals(CDeviceInfo.DEVICE_MODEL_NAME)
					&& mProcessState == 44) {
				mImgProductImg.setBackgroundResource(DeviceManager
						.getDeviceOnImg(CDeviceInfo.DEVICE_MODEL_NAME));
				mProductStatus.setText(R.string.txt_widget_anticrease_explain);
				mRunningStatus.setText(R.string.txt_nfc_laundrydiary_antiCrease);
				mCourseName.setVisibility(View.GONE);
				mRemoteStatus.setVisibility(View.GONE);
				mProductStatusScroll.setVisibility(View.VISIBLE);
				mLayoutUpdateMonitoring.setVisibility(View.GONE);
				mErrorInfo.setVisibility(View.GONE);
				mComplete.setVisibility(View.GONE);
			} else {
				mImgProductImg.setBackgroundResource(DeviceManager
						.getDeviceOnImg(CDeviceInfo.DEVICE_MODEL_NAME));
				mCourseName.setVisibility(View.GONE);
				mRemoteStatus.setVisibility(View.GONE);
				mProductStatusScroll.setVisibility(View.GONE);
				mLayoutUpdateMonitoring.setVisibility(View.GONE);
				mErrorInfo.setVisibility(View.GONE);
				updateStatusText(state);
				mComplete.setText(getString(DeviceManager
						.getResourceIdToComplete(CDeviceInfo.DEVICE_MODEL_NAME)));
				mComplete.setVisibility(View.VISIBLE);
			}
		} else if (isError == true) {
			mImgProductImg.setBackgroundResource(DeviceManager
					.getDeviceOnImg(CDeviceInfo.DEVICE_MODEL_NAME));
			mCourseName.setText(getCurrentCourseName());
			mCourseName.setVisibility(View.VISIBLE);
			mRemoteStatus.setVisibility(View.GONE);
			mProductStatusScroll.setVisibility(View.GONE);
			mLayoutUpdateMonitoring.setVisibility(View.GONE);
			mErrorInfo.setText(R.string.txt_download_device_err);
			mErrorInfo.setVisibility(View.VISIBLE);
			// The error text is forced through 21, whatever the actual state is.
			updateStatusText(21);
			mComplete.setVisibility(View.GONE);
		} else if ((state == 11)
				|| (state == 39)
				|| (state == 15)) {
			mImgProductImg.setBackgroundResource(DeviceManager
					.getDeviceOnImg(CDeviceInfo.DEVICE_MODEL_NAME));
			// State 39 shows the wrinkle care texts, and states 11 and 15 show the fresh care
			// texts.
			if (state == 39) {
				mProductStatus.setText(R.string.widget_wrinklecare_explain);
				mRunningStatus.setText(R.string.txt_wrinkle_care);
			} else {
				mProductStatus.setText(R.string.txt_widget_freshcare_explain);
				mRunningStatus.setText(R.string.nfc_option_freshcare);
			}
			mCourseName.setVisibility(View.GONE);
			mRemoteStatus.setVisibility(View.GONE);
			mProductStatusScroll.setVisibility(View.VISIBLE);
			mLayoutUpdateMonitoring.setVisibility(View.GONE);
			mErrorInfo.setVisibility(View.GONE);
			mComplete.setVisibility(View.GONE);
		} else if (state == 19) {
			mImgProductImg.setBackgroundResource(DeviceManager
					.getDeviceOnImg(CDeviceInfo.DEVICE_MODEL_NAME));
			mCourseName.setVisibility(View.GONE);
			mRemoteStatus.setVisibility(View.GONE);
			mProductStatus.setText(R.string.widget_smart_diagnosis_explain);
			mProductStatusScroll.setVisibility(View.VISIBLE);
			mLayoutUpdateMonitoring.setVisibility(View.GONE);
			updateStatusText(state);
			mErrorInfo.setVisibility(View.GONE);
			mComplete.setVisibility(View.GONE);
		} else if (state == 20) {
			mImgProductImg.setBackgroundResource(DeviceManager
					.getDeviceOnImg(CDeviceInfo.DEVICE_MODEL_NAME));
			mCourseName.setVisibility(View.GONE);
			mRemoteStatus.setVisibility(View.GONE);
			mProductStatus.setText(R.string.widget_smart_coursedownloading_explain);
			mProductStatusScroll.setVisibility(View.VISIBLE);
			mLayoutUpdateMonitoring.setVisibility(View.GONE);
			updateStatusText(state);
			mErrorInfo.setVisibility(View.GONE);
			mComplete.setVisibility(View.GONE);
		} else if (state == 18) {
			mImgProductImg.setBackgroundResource(DeviceManager
					.getDeviceOnImg(CDeviceInfo.DEVICE_MODEL_NAME));
			mCourseName.setVisibility(View.GONE);
			mRemoteStatus.setVisibility(View.GONE);
			mProductStatus.setText(R.string.txt_Smart_Grid_Widget);
			mProductStatusScroll.setVisibility(View.VISIBLE);
			mLayoutUpdateMonitoring.setVisibility(View.GONE);
			updateStatusText(state);
			mErrorInfo.setVisibility(View.GONE);
			mComplete.setVisibility(View.GONE);
		} else if (state < 78
				&& state > 69) {
			// demo mode states
			mImgProductImg.setBackgroundResource(DeviceManager
					.getDeviceOnImg(CDeviceInfo.DEVICE_MODEL_NAME));
			// States 70 to 77 inclusive, the bounds being exclusive.
			mCourseName.setVisibility(View.GONE);
			mRemoteStatus.setVisibility(View.GONE);
			mProductStatus.setText(R.string.txt_widget_demo_mode_explain);
			mProductStatusScroll.setVisibility(View.VISIBLE);
			mLayoutUpdateMonitoring.setVisibility(View.GONE);
			mRunningStatus.setText(R.string.txt_widget_demo_mode);
			mErrorInfo.setVisibility(View.GONE);
			mComplete.setVisibility(View.GONE);
		} else if (state == 81) {
			mImgProductImg.setBackgroundResource(DeviceManager
					.getDeviceOnImg(CDeviceInfo.DEVICE_MODEL_NAME));
			mProductStatus.setText(R.string.txt_widget_tub_clean_notify_explain);
			mProductStatusScroll.setVisibility(View.VISIBLE);
			mErrorInfo.setVisibility(View.GONE);
			mComplete.setVisibility(View.GONE);
			mRemoteStatus.setVisibility(View.GONE);
			mCourseName.setVisibility(View.GONE);
			
			// mRunningStatus keeps its visibility here, and the monitoring layout keeps whatever
			// visibility it had before.
			mRunningStatus.setText(R.string.txt_widget_tub_clean_notify);
		} else if (state != 1
				&& state != 30
				&& state != 16) {
			// Any state not matched above lands here and shows the course name with remaining time
			// and completion clock.
			mImgProductImg.setBackgroundResource(DeviceManager
					.getDeviceOnImg(CDeviceInfo.DEVICE_MODEL_NAME));
			mCourseName.setText(getCurrentCourseName());
			
			mCourseName.setVisibility(View.VISIBLE);
			mRemoteStatus.setVisibility(View.GONE);
			mProductStatusScroll.setVisibility(View.GONE);
			mLayoutUpdateMonitoring.setVisibility(View.VISIBLE);
			timeUpdate();
			int courseNum = mMonitorResultEntity.getCourse();
			// A steam refresh course, or a reserved run on RC8084AV3W, overrides the per-state
			// running text.
			if (DeviceManager.isSteamRefreshCourse(CDeviceInfo.DEVICE_MODEL_NAME, courseNum)) {
				mRunningStatus.setText(R.string.nfc_coursename_SteamRefresh);
			} else if ("RC8084AV3W".equals(CDeviceInfo.DEVICE_MODEL_NAME) &&
					mMonitorResultEntity.isReservation()) {
				mRunningStatus.setText(R.string.txt_delay_dry);
			} else {
				updateStatusText(state);
			}
			mErrorInfo.setVisibility(View.GONE);
			mComplete.setVisibility(View.GONE);
		}
		
		// Only FH3C8CDYK7 with a reservation labels the clock as a start time; all other cases
		// label it as an end time.
		if (mMonitorResultEntity.isReservation() == true && CDeviceInfo.DEVICE_MODEL_NAME.equals("FH3C8CDYK7")) {
			mCompleteTimeTitle.setText(R.string.start_time_title_access);
		} else {
			mCompleteTimeTitle.setText(R.string.end_time_title_access);
		}
	}
	
	/**
	 * Sets mRunningStatus for a mapped state. Some states use per-model resources from
	 * DeviceManager, and any state not listed clears the text.
	 */
	private void updateStatusText(int stateVal) {
		int page = stateVal;
		
		DebugLog.e(TAG, "page = " + page);
		
		switch (page) {
		case 0:
			mRunningStatus.setText(getString(R.string.txt_power_off_button));
			break;
		case 1:
		case 30:
			mRunningStatus.setText(getString(R.string.widget_status_init));
			break;
		case 2:
			mRunningStatus.setText(getString(R.string.txt_delaytime));
			break;
		case 3:
			mRunningStatus.setText(getString(DeviceManager
					.getResourceIdToDetecting(CDeviceInfo.DEVICE_MODEL_NAME)));
			break;
		case 4:
			mRunningStatus.setText(getString(R.string.txt_load_size));
			break;
		case 5:
		case 6:
			mRunningStatus.setText(getString(R.string.txt_washing));
			break;
		case 7:
			mRunningStatus.setText(getString(R.string.txt_rinsing));
			break;
		case 8:
			mRunningStatus.setText(getString(R.string.txt_spining));
			break;
		case 9:
		case 35:
			// On RC8084AV3W, the self-cleaning flag wins over the process state, checked in the
			// order 40 to 43. Any other process state leaves the text unchanged.
			if ("RC8084AV3W".equals(CDeviceInfo.DEVICE_MODEL_NAME)) {
				if (mMonitorResultEntity.isSelfCleaning()) {
					mRunningStatus.setText(getString(R.string.txt_self_cleaning));
				} else if (mProcessState == 40) {
					mRunningStatus.setText(getString(R.string.nfc_coursename_Dry));
				} else if (mProcessState == 41) {
					mRunningStatus.setText(getString(R.string.txt_iron));
				} else if (mProcessState == 42) {
					mRunningStatus.setText(getString(R.string.txt_cupboard));
				} else if (mProcessState == 43) {
					mRunningStatus.setText(getString(R.string.txt_cooling));
				}
			} else {
				mRunningStatus.setText(getString(R.string.txt_drying));
			}
			break;
		case 10:
			mRunningStatus.setText(getString(DeviceManager
					.getResourceIdToComplete(CDeviceInfo.DEVICE_MODEL_NAME)));
			break;
		case 12:
			mRunningStatus.setText(getString(R.string.txt_rinse_hold));
			break;
		case 14:
			mRunningStatus.setText(getString(R.string.txt_steam_softening));
			break;
		case 16:
			mRunningStatus.setText(getString(DeviceManager
					.getResourceIdToPause(CDeviceInfo.DEVICE_MODEL_NAME)));
			break;
		case 18:
			mRunningStatus.setText(getString(R.string.txt_Standby_Smart_Grid));
			break;
		case 19:
			mRunningStatus.setText(getString(R.string.widget_smart_diagnosis));
			break;
		case 20:
			mRunningStatus.setText(getString(R.string.widget_status_coursedownloading));
			break;
		case 21:
			mRunningStatus.setText(getString(R.string.widget_status_error));
			break;
		case 38:
			mRunningStatus.setText(getString(R.string.txt_cooling));
			break;
		default:
			mRunningStatus.setText("");
			break;
		}
	}
	
	/**
	 * Reuses one one-button dialog for all guides; the title and message ids are set before show()
	 * so its onAttachedWindow picks them up.
	 */
	private void showPopupOnetouchLaundry() {
		if (mAlertOneBtnDontShowDlg == null) {
			mAlertOneBtnDontShowDlg = new AlertTitleOneBtnDontShowDialog(this);
			mAlertOneBtnDontShowDlg.setListener(mAlertTitleOneBtnDontShowDlgListener);
		}
		
		mPopupTitle = R.string.txt_onetouch_title;
		
		// Demo mode always uses the washer text, whatever the selected device type is.
		if (mApp.isDemoMode()) {
			mPopupMsg = R.string.txt_washer_onetouch_popup_body;
		} else {
			if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mApp.getDeviceType())) {
				mPopupMsg = R.string.txt_washer_onetouch_popup_body;
			} else {
				mPopupMsg = R.string.txt_dryer_onetouch_popup_body;
			}
		}
		
		mAlertOneBtnDontShowDlg.show();
	}
	
	/**
	 * Opens the one-touch screen for the given model name, reusing an existing instance in the
	 * task.
	 */
	private void OneTouchGoNextActivity(String productName) {
		Intent intent = new Intent(getBaseContext(), OneTouchActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("model_name", productName);
		startActivity(intent);
	}
	
	/**
	 * Shared by the connected and plain-model diagnosis buttons. The confirm handler then decides
	 * which preference key stores the choice.
	 */
	private void showDiagnosisGuideDialog() {
		if (mAlertOneBtnDontShowDlg == null) {
			mAlertOneBtnDontShowDlg = new AlertTitleOneBtnDontShowDialog(this);
			mAlertOneBtnDontShowDlg.setListener(mAlertTitleOneBtnDontShowDlgListener);
		}
		
		mPopupTitle = R.string.txt_diagno_popup_title;
		
		if (mApp.isDemoMode()) {
			mPopupMsg = R.string.txt_what_is_dignosis_washer;
		} else {
			if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mApp.getDeviceType())) {
				mPopupMsg = R.string.txt_what_is_dignosis_washer;
			} else {
				mPopupMsg = R.string.txt_what_is_dignosis_dryer;
			}
		}
		
		mAlertOneBtnDontShowDlg.show();
	}

	/**
	 * Builds the two-button dialog on first use. Only the message id is set, since its
	 * onAttachedWindow reads no title.
	 */
	private void MakeTubCleanAlramPopupWindows() {
		if (mAlertTwoBtnDontShowDialog == null) {
			mAlertTwoBtnDontShowDialog = new AlertTwoBtnDontShowDialog(this);
			mAlertTwoBtnDontShowDialog.setListener(mAlertTwoBtnDontShowDlgListener);
		}
		
		mPopupMsg = R.string.txt_tubclean_popup_more_clean;

		mAlertTwoBtnDontShowDialog.show();
	}
	
	/**
	 * Uses the washer text in demo mode, and otherwise the text for the app's device type.
	 */
	private void showDownloadGuideDialog() {
		if (mAlertOneBtnDontShowDlg == null) {
			mAlertOneBtnDontShowDlg = new AlertTitleOneBtnDontShowDialog(this);
			mAlertOneBtnDontShowDlg.setListener(mAlertTitleOneBtnDontShowDlgListener);
		}
		
		mPopupTitle = R.string.txt_download_cycle_title;
		
		if (mApp.isDemoMode()) {
			mPopupMsg = R.string.txt_washer_smart_download_course_popup;
		} else {
			if (mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
				mPopupMsg = R.string.txt_washer_smart_download_course_popup;
			} else {
				mPopupMsg = R.string.txt_dryer_smart_download_course_popup;
			}
		}
		
		mAlertOneBtnDontShowDlg.show();
	}
	
	private void showEnergyMonitoringGuideDialog() {
		if (mAlertOneBtnDontShowDlg == null) {
			mAlertOneBtnDontShowDlg = new AlertTitleOneBtnDontShowDialog(this);
			mAlertOneBtnDontShowDlg.setListener(mAlertTitleOneBtnDontShowDlgListener);
		}
		
		mPopupTitle = R.string.txt_nfc_energymon_title;
		mPopupMsg = R.string.txt_check_the_energy_usage;

		mAlertOneBtnDontShowDlg.show();
	}

	/**
	 * Called when the support check reports true. Both id fields are set before show(), since this
	 * dialog reads the icon and the message on attach.
	 */
	void NutsInstallGuidePopupWindows() {
		if (mAlertTwoBtnDialog == null) {
			mAlertTwoBtnDialog = new AlertTwoBtnDialog(this);
			mAlertTwoBtnDialog.setListener(mAlertTwoBtnDlgListener);
		}

		mPopupIcon = R.drawable.popup_error_03;
		mPopupMsg = R.string.txt_nuts_app_guide;

		mAlertTwoBtnDialog.show();
	}
	
	/**
	 * Demo mode asks to leave the demo. Otherwise the app ends only on a second back press within
	 * INTERVAL_APP_FINISH of the first.
	 */
	@Override
	public void onBackPressed() {
		if (mApp.isDemoMode()) {
			mPopupIcon = R.drawable.popup_error_03;
			mPopupMsg = R.string.txt_exit_experience;
			mAlertTwoBtnDialog.show();
		} else {
			long tempTime = System.currentTimeMillis();
			long intervalTime = tempTime - mBackPressedTime;
			
			// Example: presses 1500 ms apart end the app, while 2500 ms apart show the toast again
			// and restart the window. A clock moved back makes the gap negative, which also just
			// shows the toast.
			if (0 <= intervalTime && INTERVAL_APP_FINISH >= intervalTime) {
				reqAppFinish();
			} else {
				mBackPressedTime = tempTime;
				Toast.makeText(this, R.string.txt_press_the_back_button_again_to_exit,
						Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * In connected mode, each resume reloads the course arrays, re-requests the download course
	 * state, shows the loading view and asks the JSON service for the device state again.
	 */
	@Override
	public void onResume() {
		DebugLog.e(TAG, "");
		// Connected mode means logged in, not in demo, and not a plain model; these three
		// conditions match the layout chosen in onCreate.
		if ((mIsLogin.getIsLogin() && mApp.isDemoMode() == false) && !mIsGeneralModel) {
			if (mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
				selectWasher_InDeviceSelectView();
			} else {
				selectDryer_InDeviceSelectView();
			}
			
			mLoginID = mIsLogin.getLoginID();
			
			mImgProductImg.setBackgroundResource(DeviceManager
					.getDeviceOffImg(CDeviceInfo.DEVICE_MODEL_NAME));
			try {
				// The widget style is decided before the request, so the right layout is visible
				// when the reply arrives.
				if (DeviceManager.widgetDownloadCourseTypeIsList(CDeviceInfo.DEVICE_MODEL_NAME)) {
					mLayoutAdaptWidgetList.setVisibility(View.VISIBLE);
					mLayoutAdaptWiget.setVisibility(View.GONE);
				} else {
					mLayoutAdaptWidgetList.setVisibility(View.GONE);
					mLayoutAdaptWiget.setVisibility(View.VISIBLE);
				}
				
				mOpenApiService.reqCheckDownloadCourse(getBaseContext(), mEntity.getSessionId(), mLoginID,
						mModelType, mEntity.getDeviceId());
				
			} catch (Exception e) {
				DebugLog.exception(e);
				mLayoutAdaptWidgetList.setVisibility(View.GONE);
				mLayoutAdaptWiget.setVisibility(View.VISIBLE);
			}
			showLoadingView(true);
			if (mJsonService != null) {
				// The listener is set again on each resume before the state request, so replies
				// reach this screen.
				mJsonService.setJsonListener(mJsonServiceListener);
				reqDevState();
			} else {
				DebugLog.e(TAG, "mJsonService is null !!!!!");
			}
			
		} else if (mIsLogin.getIsLogin() == false && mApp.isDemoMode() == false && !mIsGeneralModel) {
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		} else if (mApp.isDemoMode()) {
			// In demo mode the adapt button is enabled with a dark grey text colour, ARGB
			// 0xFF333333.
			mBtnWidgetAdapt.setTextColor(0xFF333333);
			mBtnWidgetAdapt.setClickable(true);
		}
		
		super.onResume();
	}
	
	/**
	 * Uses the dryer text only when the device type is the dryer type; demo mode and any other
	 * type use the washer text.
	 */
	private void showCoachGuideDialog() {
		if (mAlertOneBtnDontShowDlg == null) {
			mAlertOneBtnDontShowDlg = new AlertTitleOneBtnDontShowDialog(this);
			mAlertOneBtnDontShowDlg.setListener(mAlertTitleOneBtnDontShowDlgListener);
		}
		
		mPopupTitle = R.string.txt_nfc_washcoach_title;
		
		if (mApp.isDemoMode()) {
			mPopupMsg = R.string.txt_washcoach_popup_body;
		} else {
			if (mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_DRYER)) {
				mPopupMsg = R.string.txt_washcoach_popup_dryer_body;
			} else {
				mPopupMsg = R.string.txt_washcoach_popup_body;
			}
		}
		
		mAlertOneBtnDontShowDlg.show();
	}
	
	/**
	 * Decides whether to schedule the tub clean popup from the history count. The other callbacks
	 * only log.
	 */
	private OpenAPI.OnTubHistoryListener mTubHistoryListener = new OpenAPI.OnTubHistoryListener() {
		@Override
		public void onSuccess(List<DmEntity> entityList) {
			DebugLog.d(TAG, "onSuccess");
			
			if (entityList != null) {
				DmEntity resultEntity = entityList.get(0);
				if (resultEntity != null) {
					// Counts arrive as strings; a missing count reads as 0, and a missing maximum
					// reads as 30.
					mTubCount = (resultEntity.getCount() != null) ? Integer.parseInt(resultEntity.getCount()) : 0;
					mTubMaxCount = (resultEntity.getMaxCount() != null) ? Integer.parseInt(resultEntity.getMaxCount()) : 30;
					
					// Fires when the count equals the maximum or is a larger exact multiple of it.
					// Example with a maximum of 30: 30, 60 and 90 trigger the popup, while 0, 29
					// and 45 do not.
					if (mTubCount == mTubMaxCount || (mTubCount > mTubMaxCount && (mTubCount % mTubMaxCount) == 0)) {
						Message msg = mHandler.obtainMessage(HANDLE_MESSAGE_TUBCLEAN_NOTI);
						mHandler.sendMessageDelayed(msg, 3000);
					}
				}
			}
		}
		
		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "onUnknownRetCode");
		}
		
		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "onDisconnectNetwork");
		}
		
		@Override
		public void onNotLogin() {
			DebugLog.d(TAG, "onNotLogin");
		}
		
		@Override
		public void onNoData() {
			DebugLog.d(TAG, "onNoData");
		}
		
		@Override
		public void onNotConnectedDevice() {
			DebugLog.d(TAG, "onNotConnectedDevice");
		}
		
		@Override
		public void onNoDevice() {
			DebugLog.d(TAG, "onNoDevice");
		}
	};
	
	/**
	 * Fills the downloaded course widget from the check reply, or falls back to the empty widget
	 * on any failure.
	 */
	private OpenAPI.OnDLCourseCheckListener mDLCourseCheckListener = new OpenAPI.OnDLCourseCheckListener() {
		
		@Override
		public void onSuccess(List<DmEntity> entityList) {
			DebugLog.d(TAG, "OnDLCourseCheckListener");
			// Only the first entity of the reply is read.
			DmEntity entity = entityList.get(0);
			String currentcourse = entity.getDownloadCourse();
			if(null != currentcourse){
				try{
					// The raw course value is resolved against the model's name and detail arrays;
					// any exception here sends the empty-widget message.
					mDownloadedCourseManager.setDownloadedCourse(currentcourse, 
							getResources().getStringArray(DeviceManager.getDownloadCourseNameArray(CDeviceInfo.DEVICE_MODEL_NAME)), 
							getResources().getStringArray(DeviceManager.getDownloadCourseDetailInfoArray(CDeviceInfo.DEVICE_MODEL_NAME)));
					
					mDownloadedAdapter.setDownloadedCourses(mDownloadedCourseManager.getDownloadCourses());
					// List-style models get the list refresh message; others get the single-name
					// message.
					if(DeviceManager.widgetDownloadCourseTypeIsList(CDeviceInfo.DEVICE_MODEL_NAME)){
						mHandler.sendEmptyMessage(HANDLE_MESSAGE_DOWNLOADED_COURSE_LIST_SUCCESS);
					}else{
						mHandler.sendEmptyMessage(HANDLE_MESSAGE_DOWNLOADED_COURSE_SUCCESS);
					}
					
				}catch(Exception e){
					DebugLog.exception(e);
					mHandler.sendEmptyMessage(HANDLE_MESSAGE_DOWNLOADED_COURSE_EMPTY);
				}
			}else{
				mHandler.sendEmptyMessage(HANDLE_MESSAGE_DOWNLOADED_COURSE_EMPTY);
			}
		}
		
		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "OnDLCourseCheckListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_UNKNOWN_ERROR);
		}
		
		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "OnDLCourseCheckListener");
			// The empty widget is queued before the offline view, so both changes are applied in
			// that order.
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_DOWNLOADED_COURSE_EMPTY);
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_ERROR);
		}
		
		@Override
		public void onNotLogin() {
			DebugLog.d(TAG, "OnDLCourseCheckListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}
		
		@Override
		public void onNotConnectedDevice() {
			DebugLog.d(TAG, "OnDLCourseCheckListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_DOWNLOADED_COURSE_EMPTY);
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_DEVICE_NOT_CONNECT);
		}
		
		@Override
		public void onFail() {
			DebugLog.d(TAG, "OnDLCourseCheckListener");
		}
		
		@Override
		public void onNoDevice() {
			DebugLog.d(TAG, "onNoDevice");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}
	};
	
	/**
	 * Only the Boolean result matters; true opens the install guide dialog.
	 */
	private OpenAPI.OnNutsAppSupportCheckListener mNutsAppSupportCheckListener = new OpenAPI.OnNutsAppSupportCheckListener() {
		
		@Override
		public void onSuccess(List<DmEntity> entityList) {
			DebugLog.d(TAG, "OnNutsAppSupportCheckListener - onSuccess(List)");
		}

		@Override
		public void onSuccess(Boolean supportNuts) {
			DebugLog.d(TAG, "OnNutsAppSupportCheckListener - onSuccess(Boolean)");
			
			if (supportNuts) {
				NutsInstallGuidePopupWindows();
			}
		}

		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "OnNutsAppSupportCheckListener - onUnknownRetCode()");
		}

		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "OnNutsAppSupportCheckListener - onDisconnectNetwork()");
		}

		@Override
		public void onFail() {
			DebugLog.d(TAG, "OnNutsAppSupportCheckListener - onFail()");
		}
	};

	/**
	 * Moves the task back, turns off NFC foreground dispatch when mNfcAdapter is set, finishes,
	 * and then kills the process, so no other activity in the app survives.
	 */
	private void reqAppFinish() {
		moveTaskToBack(true);
		if (mNfcAdapter != null) {
			mNfcAdapter.disableForegroundDispatch(this);
		}
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	/**
	 * Asks the JSON service for the device state. The reply comes back through
	 * onReceiveCmdDevState or onReceiveCmdMonStart.
	 */
	private void reqDevState() {
		if (mJsonService != null) {
			mJsonService.reqDevState();
		} else {
			DebugLog.e(TAG, "mJsonService is null !!!!!");
		}
	}
	
	private void reqRejectResponse() {
		if (mJsonService != null) {
			mJsonService.rejectResponse();
		} else {
			DebugLog.e(TAG, "mJsonService is null !!!!!");
		}
	}
	
	/**
	 * Finishes this screen on the action registered in onCreate; any other or missing action is
	 * ignored.
	 */
	private BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();
				
				if (action != null && action.equals("com.lg.apps.lglaundry.action.finish.main")) {
					finish();
				}
			}
		}
	};
	
	/**
	 * Picks the course name source. Course type 1 uses the download names with the model's start
	 * index, a stain care course uses option 3 as the index into the stain care names, and any
	 * other course uses the course number.
	 */
	private String getCurrentCourseName(){
		String courseName = null;
		int courseNum = mMonitorResultEntity.getCourse();
		
		if (mMonitorResultEntity.getCourseType() == 1) {
			int downloadIndex = mMonitorResultEntity.getDownloadCourseIndex();
			int defaultIndex = DeviceManager.getDownloadCourseStartIndex(CDeviceInfo.DEVICE_MODEL_NAME);
			courseName = DeviceManager.getName(mDownloadCouseNameArray, downloadIndex, defaultIndex);
		} else if (DeviceManager.isStainCareCourse(CDeviceInfo.DEVICE_MODEL_NAME, courseNum)) {
			courseName = DeviceManager.getName(mStainCareNameArray, mMonitorResultEntity.getOption3());
		} else {
			courseName = DeviceManager.getName(mCouseNameArray, courseNum);
		}
		return courseName;
	}
	
	/**
	 * Passing true hides the course title and name and shows the description; passing false does
	 * the opposite.
	 */
	private void showCurDownloadCycle(boolean isEmptyCurCycle){
		
		if(!isEmptyCurCycle){
			mLayoutCurDlCourse.setVisibility(View.VISIBLE);
			mCurDlCourseName.setVisibility(View.VISIBLE);
			mDlCourseDescript.setVisibility(View.GONE);
		}else{
			mLayoutCurDlCourse.setVisibility(View.INVISIBLE);
			mCurDlCourseName.setVisibility(View.GONE);
			mDlCourseDescript.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Does nothing for plain models or in demo mode. While loading, the status texts are hidden;
	 * when loading ends, only mRunningStatus is shown again, leaving the others to the caller.
	 */
	private void showLoadingView(boolean bShow){
		if (!mIsGeneralModel && !mApp.isDemoMode()) {
			if(bShow){
				if (mLoadingAni != null) {
					mLoadingAni.setVisible(true, true);
				}
				if(mLoadingTxt != null) mLoadingTxt.setVisibility(View.VISIBLE);
				
				if(mLoadingLayout != null) {
					mLoadingLayout.setVisibility(View.VISIBLE);
				}
				
				mRunningStatus.setVisibility(View.GONE);
				mCourseName.setVisibility(View.GONE);
				mRemoteStatus.setVisibility(View.GONE);
			}else{
				if (mLoadingAni != null) {
					mLoadingAni.stop();
				}
				if(mLoadingTxt != null) mLoadingTxt.setVisibility(View.GONE);
				if(mLoadingLayout != null) mLoadingLayout.setVisibility(View.GONE);
				mRunningStatus.setVisibility(View.VISIBLE);				
			} 
		}	
	}
	
	/**
	 * The title font is set for every layout before the mode-specific stubs are inflated. A
	 * ViewStub can inflate only once, so this must run at most once per activity.
	 */
	private void setLayout(ViewStatus status){
		FlexTextView title = (FlexTextView)findViewById(R.id.TextView_lgsmart);
		FontUtility.setLightFont(this, title);
		switch(status){
		case STATUS_EXPERIENCE:
			setExperienceLayout();
			break;
		case STATUS_NORMAL:
			setNormalLayout();
			break;
		case STATUS_WIFI:
			setWiFiLayout();
			break;
		default: break;
		}
	}
	
	/**
	 * Reuses the connected widget and menu stubs, then fills them with fixed demo values in place
	 * of monitoring data.
	 */
	private void setExperienceLayout(){
		inflateWifiWidget();
		inflateWifiMenu();
		FlexButton btnExit = (FlexButton)findViewById(R.id.experience_exit_btn);
		FontUtility.setLightFont(this, btnExit);
		mArrowLeft = (FlexImageView)findViewById(R.id.arrow_image_left);
		mArrowRight = (FlexImageView)findViewById(R.id.arrow_image_right);
		mLayoutBottomArrow = (FlexLinearLayout)findViewById(R.id.layout_bottom_arrow);
		mWidgetIcon1 = (FlexImageView)findViewById(R.id.imageView_no01);
  		mWidgetIcon2 = (FlexImageView)findViewById(R.id.imageView_no02);
  		mWidgetIcon3 = (FlexImageView)findViewById(R.id.imageView_no03);
  		
		mWidgetIcon1.setBackgroundResource(R.drawable.widget_main_page_icon_1);
  		mWidgetIcon2.setBackgroundResource(R.drawable.widget_main_page_icon_n);
  		mWidgetIcon3.setBackgroundResource(R.drawable.widget_main_page_icon_n);
  		mWidgetIcon3.setVisibility(View.VISIBLE);
  		
  		mImgProductImg.setBackgroundResource(R.drawable.widget_main_img_bigin_washer_on);
  		mRunningStatus.setText(R.string.txt_washing);
  		mRunningStatus.setVisibility(View.VISIBLE);
  		mCourseName.setText(R.string.txt_demo_cycle);
  		mCourseName.setVisibility(View.VISIBLE);
  		mRemoteStatus.setVisibility(View.GONE);
  		mLoadingTxt.setVisibility(View.GONE);
  		mLoadingLayout.setVisibility(View.GONE);
  		mProductStatusScroll.setVisibility(View.GONE);
		mErrorInfo.setVisibility(View.GONE);
		mComplete.setVisibility(View.GONE);
		mLayoutUpdateMonitoring.setVisibility(View.VISIBLE);
		// Static remaining time of 1 h 18 min; setCompleteTime below uses the same values, so the
		// clock matches.
		mMonTimeHour.setText("01");
		mMonTimeMin.setText("18");
		mDevType.setText(R.string.txt_washer);
		mDiagDescript.setText(R.string.smart_diagnos_explain_washer);
		setCompleteTime(1, 18);
		showCurDownloadCycle(true);
  		mLayoutBottomArrow.setVisibility(View.GONE);
  		btnExit.setVisibility(View.VISIBLE);
  		// The exit button reuses the two-button dialog; its confirm handler runs the demo shutdown
  		// sequence.
  		btnExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupIcon = R.drawable.popup_error_03;
	  			mPopupMsg = R.string.txt_exit_experience;
	  			mAlertTwoBtnDialog.show();
			}
		});
	}
	
	/**
	 * Sets the first two page dots, then inflates the plain-model widget and menu.
	 */
	private void setNormalLayout(){
		mWidgetIcon1 = (FlexImageView)findViewById(R.id.imageView_no01);
  		mWidgetIcon2 = (FlexImageView)findViewById(R.id.imageView_no02);
  		
  		mWidgetIcon1.setBackgroundResource(R.drawable.widget_main_page_icon_1);
  		mWidgetIcon2.setBackgroundResource(R.drawable.widget_main_page_icon_n);
  		
  		inflateNormalWidget();
  		inflateNormalMenu();
	}
	
	/**
	 * Inflates the connected stubs, binds mEntity, points the JSON service at it, and sets up the
	 * downloaded course list.
	 */
	private void setWiFiLayout(){
		
		inflateWifiWidget();
		inflateWifiMenu();
		  FlexListView downloadedCourseListView =
					(FlexListView) findViewById(R.id.downloadedCourseListView1);
		  FlexButton btnAdaptListType = (FlexButton)findViewById(R.id.smart_adopt_button_list_type);
		  mWidgetIcon1 = (FlexImageView)findViewById(R.id.imageView_no01);
	  	  mWidgetIcon2 = (FlexImageView)findViewById(R.id.imageView_no02);
	  	  mWidgetIcon3 = (FlexImageView)findViewById(R.id.imageView_no03);
	  		
	  	  mArrowLeft = (FlexImageView)findViewById(R.id.arrow_image_left);
	  	  mArrowRight = (FlexImageView)findViewById(R.id.arrow_image_right);
			
	  	  mLayoutBottomArrow = (FlexLinearLayout)findViewById(R.id.layout_bottom_arrow);
	  	if(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mApp.getDeviceType())){
	  		mDevType.setText(R.string.txt_washer);
	  		mDiagDescript.setText(R.string.smart_diagnos_explain_washer);
	  	}else{
	  		mDevType.setText(R.string.txt_dryer);
	  		mDiagDescript.setText(R.string.smart_diagnos_explain_dryer);
	  	}
	  	
	  	// Takes the first non-null device whose type matches the app's selected type. If none
	  	// matches, mEntity keeps its earlier value.
	  	for(DmEntity entity : mEntityList) {
			if (entity != null && entity.getDeviceType().equals(mApp.getDeviceType())) {
				mEntity = entity;
				break;
			}
		}
	  		
		// The service is pointed at the chosen device here, but requests are sent only from
		// onResume.
		if (mJsonService != null) {
			mJsonService.setJsonService(mEntity, mLoginID);
		} else {
			DebugLog.e(TAG, "mJsonService is null !!!!!");
		}
		
		mLayoutBottomArrow.setVisibility(View.GONE);
	  	
	  	mWidgetIcon1.setBackgroundResource(R.drawable.widget_main_page_icon_1);
	  	mWidgetIcon2.setBackgroundResource(R.drawable.widget_main_page_icon_n);
	  	mWidgetIcon3.setBackgroundResource(R.drawable.widget_main_page_icon_n);
	  	mWidgetIcon3.setVisibility(View.VISIBLE);
	  	
	  	// The manager is created here, so the course check listener and the list click handler
	  	// depend on this layout.
	  	mDownloadedAdapter = new DownloadedAdapterWidget(this, R.layout.layout_downloaded_course_list_item_widget);
	  	downloadedCourseListView.setAdapter(mDownloadedAdapter);
	  	mDownloadedCourseManager = new DownloadedCourseManager();
	  	FontUtility.setRegularFont(this, btnAdaptListType);
	  	btnAdaptListType.setOnClickListener(mMenuClickListener);
	  	downloadedCourseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int pos, long id) {
				// Position in the list is taken as the index in the manager, so the adapter must
				// hold the manager's course list in the same order.
				DownloadedCourse temp = mDownloadedCourseManager.getDownloadCourse(pos);
				Intent intent = new Intent(IntroAct.this,SmartAdaptActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("download_course", temp);
				startActivity(intent);
			}
	  		
	  	});
	}
	
	/**
	 * Inflates the connected widget stub and binds every widget view field. Text fonts are set,
	 * and the clickable parts are wired to mMenuClickListener.
	 */
	private void inflateWifiWidget(){
		ViewStub stub = (ViewStub)findViewById(R.id.stub_wifi_model_widget);
		View view = stub.inflate();
		FlexLinearLayout layoutAccessControl = (FlexLinearLayout)view.findViewById(R.id.linearlayout_access_control);
		mWidgetScrollView = (FlexHorizontalScrollView)view.findViewById(R.id.wifi_model_scroll_view);
		mLayoutAccessControl = (FlexLinearLayout)view.findViewById(R.id.linearlayout_access_control);
		mLoadingLayout = (FlexLinearLayout)view.findViewById(R.id.layout_loading);
		mLayoutUpdateMonitoring = (FlexLinearLayout)view.findViewById(R.id.layout_monitoring_update);
		mLayoutAdaptWiget = (FlexLinearLayout)view.findViewById(R.id.linearlayout_adapt_control);
		mLayoutCurDlCourse = (FlexLinearLayout)view.findViewById(R.id.current_download_course_title);
		// These two layouts are looked up from the whole activity, not from the inflated view.
		mLayoutAdaptWidgetList = (FlexLinearLayout)findViewById(R.id.linearlayout_adapt_control_list_type);
		mLayoutDiagnosisControl = (FlexLinearLayout)findViewById(R.id.linearlayout_diagnosis);
		FlexTextView accessTitle = (FlexTextView)view.findViewById(R.id.access_control_title);
		FlexTextView status = (FlexTextView)view.findViewById(R.id.access_text_status);
		FlexTextView remain = (FlexTextView)view.findViewById(R.id.time_remain);
		FlexTextView min = (FlexTextView)view.findViewById(R.id.time_minutes_text);
		FlexTextView adaptTitle = (FlexTextView)view.findViewById(R.id.adapt_control_title);
		FlexTextView adaptCurDlCourse = (FlexTextView)view.findViewById(R.id.current_download_course);
		FlexTextView adaptListTitle = (FlexTextView)view.findViewById(R.id.adapt_control_list_title);
		FlexTextView adaptListCurDlCourse = (FlexTextView)view.findViewById(R.id.adapt_control_list_current_download_course);
		FlexTextView diagTitle = (FlexTextView)view.findViewById(R.id.smart_diagnosis_title);
		mDevType = (FlexTextView)view.findViewById(R.id.access_control_device_type);
		mCourseName = (FlexTextView)view.findViewById(R.id.course_smartready);
		mRemoteStatus = (FlexTextView)view.findViewById(R.id.smartready_status);
		mLoadingTxt = (FlexTextView)view.findViewById(R.id.txt_loading);
		mRunningStatus = (FlexTextView)view.findViewById(R.id.status);
		mProductStatus = (FlexTextView)view.findViewById(R.id.product_control_info);
		mProductStatusScroll = (FlexScrollView)view.findViewById(R.id.product_control_info_scroll);
		mErrorInfo = (FlexTextView)view.findViewById(R.id.error_info);
		mCompleteTime = (FlexTextView)view.findViewById(R.id.courseCompleteTimeText);
		mMonTimeHour = (FlexTextView)view.findViewById(R.id.time_hour);
		mMonTimeHourText = (FlexTextView)view.findViewById(R.id.time_hour_text);
		mMonTimeMin = (FlexTextView)view.findViewById(R.id.time_minutes);
		mCompleteTimeTitle = (FlexTextView)view.findViewById(R.id.courseCompleteTimeTitle);
		mDlCourseDescript = (FlexTextView)view.findViewById(R.id.current_download_course_descript);
		mCurDlCourseName = (FlexTextView)view.findViewById(R.id.current_download_course_name);
		mDiagDescript = (FlexTextView)view.findViewById(R.id.main_view_widget_smart_diagnosis);
		mComplete = (FlexTextView)view.findViewById(R.id.course_complete);
		FlexButton btnDiagnosis = (FlexButton)view.findViewById(R.id.btn_smart_diagnosis);
		mBtnWidgetAdapt = (FlexButton)view.findViewById(R.id.smart_adopt_button);
  		mImgProductImg = (FlexImageView)view.findViewById(R.id.access_wm_img);

  		mLoadingImg = (FlexImageView)view.findViewById(R.id.loading_img);
  		// The loading image's background must be an AnimationDrawable for this cast to succeed.
  		if (mLoadingImg != null) {
   			mLoadingAni = (AnimationDrawable) mLoadingImg.getBackground();
   		}
		
		// setSelected(true) puts these text views in the selected state, which TextView needs for
		// marquee scrolling when the layout uses it.
		diagTitle.setSelected(true); 
		mDevType.setSelected(true); 
		mCompleteTimeTitle.setSelected(true); 
		mRunningStatus.setSelected(true);
  		
  		FontUtility.setLightFont(this, accessTitle);
  		FontUtility.setLightFont(this, status);
  		FontUtility.setLightFont(this, remain);
  		FontUtility.setLightFont(this, min);
  		FontUtility.setLightFont(this, adaptTitle);
  		FontUtility.setLightFont(this, adaptCurDlCourse);
  		FontUtility.setLightFont(this, adaptListTitle);
  		FontUtility.setLightFont(this, adaptListCurDlCourse);
  		FontUtility.setLightFont(this, diagTitle);
  		FontUtility.setLightFont(this, mDevType);
  		FontUtility.setLightFont(this, mCourseName);
  		FontUtility.setLightFont(this, mRemoteStatus);
  		FontUtility.setLightFont(this, mLoadingTxt);
  		FontUtility.setLightFont(this, mProductStatus);
  		FontUtility.setLightFont(this, mErrorInfo);
  		FontUtility.setLightFont(this, mCompleteTime);
  		FontUtility.setLightFont(this, mMonTimeHour);
  		FontUtility.setLightFont(this, mMonTimeHourText);
  		FontUtility.setLightFont(this, mMonTimeMin);
  		FontUtility.setLightFont(this, mCompleteTimeTitle);
  		FontUtility.setLightFont(this, mDlCourseDescript);
  		FontUtility.setLightFont(this, mDiagDescript);
  		FontUtility.setLightFont(this, mComplete);
  		FontUtility.setLightFont(this, mRunningStatus);
  		FontUtility.setRegularFont(this, mCurDlCourseName);
  		FontUtility.setRegularFont(this, mBtnWidgetAdapt);
  		FontUtility.setRegularFont(this, btnDiagnosis);
  		
  		// The pager snaps through WidgetSwipe, and the access widget, adapt button, diagnosis
  		// button and status text open their features through the shared click listener.
  		mWidgetScrollView.setOnTouchListener(mWidgetSwipeListener);
  		layoutAccessControl.setOnClickListener(mMenuClickListener);
  		mBtnWidgetAdapt.setOnClickListener(mMenuClickListener);
  		btnDiagnosis.setOnClickListener(mMenuClickListener);
  		mProductStatus.setOnClickListener(mMenuClickListener);
}
	
	
	/**
	 * Inflates the connected feature menu, sets its label fonts, sends every button to
	 * mMenuClickListener, and adds the arrow swipe listener.
	 */
	private void inflateWifiMenu(){
		ViewStub stub = (ViewStub)findViewById(R.id.stub_wifi_model_menu);
  		View view = stub.inflate();
  		FlexHorizontalScrollView menuScrollView = (FlexHorizontalScrollView)view;
  		FlexTextView tvAccess = (FlexTextView)menuScrollView.findViewById(R.id.txt_smart_access);
  		FlexTextView tvOntTouch = (FlexTextView)menuScrollView.findViewById(R.id.tv_onetouch_title);
  		FlexTextView tvAdapt = (FlexTextView)menuScrollView.findViewById(R.id.txt_smart_adapt);
  		FlexTextView tvDiagnosis = (FlexTextView)menuScrollView.findViewById(R.id.txt_smart_diagnosis);
  		FlexTextView tvCoach = (FlexTextView)menuScrollView.findViewById(R.id.tv_laundry_stats_title);
  		FlexTextView tvEnergy = (FlexTextView)menuScrollView.findViewById(R.id.tv_energy_monitoring_title);
  		FlexTextView tvSetting = (FlexTextView)menuScrollView.findViewById(R.id.txt_smart_settings);
  		FlexButton btnMenuAccess = (FlexButton)menuScrollView.findViewById(R.id.Bt_SmartAccess);
  		FlexButton btnMenuOneTouch = (FlexButton)menuScrollView.findViewById(R.id.Bt_OneTouch);
  		FlexButton btnMenuAdapt = (FlexButton)menuScrollView.findViewById(R.id.Bt_SmartAdapt);
  		FlexButton btnMenuDiagnosis = (FlexButton)menuScrollView.findViewById(R.id.Bt_DiagnosisAct);
  		FlexButton btnMenuCoach = (FlexButton)menuScrollView.findViewById(R.id.Bt_LaundryStats);
  		FlexButton btnMenuEnergy = (FlexButton)menuScrollView.findViewById(R.id.Bt_Energy_Monitoring);
  		FlexButton btnMenuSetting = (FlexButton)menuScrollView.findViewById(R.id.Bt_SmartSettings);
  		
  		FontUtility.setLightFont(this, tvAccess);
  		FontUtility.setLightFont(this, tvOntTouch);
  		FontUtility.setLightFont(this, tvAdapt);
  		FontUtility.setLightFont(this, tvDiagnosis);
  		FontUtility.setLightFont(this, tvCoach);
  		FontUtility.setLightFont(this, tvEnergy);
  		FontUtility.setLightFont(this, tvSetting);

  		btnMenuAccess.setOnClickListener(mMenuClickListener);
  		btnMenuOneTouch.setOnClickListener(mMenuClickListener);
  		btnMenuAdapt.setOnClickListener(mMenuClickListener);
  		btnMenuDiagnosis.setOnClickListener(mMenuClickListener);
  		btnMenuCoach.setOnClickListener(mMenuClickListener);
  		btnMenuEnergy.setOnClickListener(mMenuClickListener);
  		btnMenuSetting.setOnClickListener(mMenuClickListener);

  		menuScrollView.setOnTouchListener(mMenuSwipeListener);
	}
	
	/**
	 * Inflates the plain-model diagnosis widget, with text chosen by device type and the button
	 * going to the shared click listener.
	 */
	private void inflateNormalWidget(){
		ViewStub stub = (ViewStub)findViewById(R.id.stub_normal_model_widget);
  		View view = stub.inflate();
  		FlexTextView tvTitle = (FlexTextView)view.findViewById(R.id.normal_model_diagnosis_title);
  		FlexTextView tvDiagDescript = (FlexTextView)view.findViewById(R.id.normal_model_diagnosis_main_text);
  		FlexButton btnDiag = (FlexButton)view.findViewById(R.id.normal_model_diagnosis_btn);
  		
  		if(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mApp.getDeviceType())){
  			tvDiagDescript.setText(R.string.smart_diagnos_explain_washer);
  		}else{
  			tvDiagDescript.setText(R.string.smart_diagnos_explain_dryer);
  		}
  		
  		tvTitle.setSelected(true);
  		FontUtility.setRegularFont(this,tvTitle);
  		FontUtility.setLightFont(this, tvDiagDescript);
  		FontUtility.setRegularFont(this, btnDiag);
  		
  		btnDiag.setOnClickListener(mMenuClickListener);
	}
	
	/**
	 * Inflates the plain-model menu; its diagnosis and settings buttons use the shared click
	 * listener.
	 */
	private void inflateNormalMenu(){
		ViewStub stub = (ViewStub)findViewById(R.id.stub_normal_model_menu);
  		View view = stub.inflate();
  		FlexButton btnDiag = (FlexButton)view.findViewById(R.id.normal_model_smart_diag_button);
  		FlexTextView tvDiag = (FlexTextView)view.findViewById(R.id.normal_model_smart_diag_text);
  		FlexButton btnSetting = (FlexButton) view.findViewById(R.id.normal_model_smart_setting_button);
  		FlexTextView tvSetting = (FlexTextView)view.findViewById(R.id.normal_model_smart_setting_text);
  		FontUtility.setLightFont(this,tvDiag);
  		FontUtility.setLightFont(this,tvSetting);
  		
  		btnDiag.setOnClickListener(mMenuClickListener);
  		btnSetting.setOnClickListener(mMenuClickListener);
	}
}
