/*
 * Runs the screen where the user browses the downloadable courses for the selected washer or
 * dryer, downloads one to the device, deletes courses already on it, or starts one remotely.
 * Server requests go through OpenApiService and come back on four reply listeners. Device state
 * and control go through JsonService and come back on mJsonServiceListener. Each outcome is posted
 * to mHandler, which switches among the list, detail and loading pages and raises alerts.
 * mMonitorState records which user action asked for the device state, so MonitorState() knows
 * whether to download, delete or start once the device answers. The alert dialogs pick their
 * follow-up by comparing the message they show with resource strings.
 */
package com.lg.apps.lglaundrytt.smartadapt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.dm.DmService;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.DeviceManager.DeviceManager;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.ModelManager;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.UserGuide;
import com.lg.apps.lglaundrytt.Util;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.core.rti.JsonService;
import com.lg.apps.lglaundrytt.core.rti.JsonServiceListener;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertSmartReadyOffDialog;
import com.lg.apps.lglaundrytt.popup.AlertTitleOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertTitleOneBtnDontShowDialog;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lg.apps.lglaundrytt.popup.LoadingProgressDialog;
import com.lg.apps.lglaundrytt.smartaccess.NextJupiterDryerSmartAccessActivity;
import com.lg.apps.lglaundrytt.smartaccess.SmartAccessActivity;
import com.lg.apps.lglaundrytt.smartaccess.TT27DryerSmartAccessActivity;
import com.lg.apps.lglaundrytt.smartaccess.TT27SmartAccessActivity;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.util.NetworkUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexListView;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.nfc.util.Helper;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the click listener for the home, help, caution, download, delete and select-all
 * controls, and the item listener for both lists. onClick and onItemClick dispatch on the view id.
 */
public class SmartAdaptActivity extends WiFiBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	private final String TAG = SmartAdaptActivity.class.getSimpleName(); 

	/**
	 * Page ids for switchView; mPageNow holds the page shown. VIEW_STATE_LOGIN_ACTIVITY is not a
	 * page: it makes switchView log out, open IntroAct and finish.
	 */
	private final int VIEW_STATE_LOGIN_ACTIVITY = 100;
	private final int VIEW_STATE_COURSE_LIST = 101;
	private final int VIEW_STATE_COURSE_DETAIL = 102;
	private final int VIEW_STATE_LOADING = 103;

	/**
	 * Message codes for mHandler. Listener callbacks and the delete worker never touch views
	 * themselves; they send one of these codes, and handleMessage does the UI work on the
	 * handler's thread. Some names carry the return code that leads to them through retCdProcess,
	 * for example 0103 and 0010.
	 */
	private final int HANDLE_MESSAGE_COURSE_0103 = 0;
	private final int HANDLE_MESSAGE_COURSE_0010 = 1;	// No data
	private final int HANDLE_MESSAGE_COURSE_0000 = 2;	// Success
	private final int HANDLE_MESSAGE_DEVICE_NOT_CONNECT = 3; // DEVICE NOT CONNECT ERROR!
	private final int HANDLE_MESSAGE_NOT_LOGIN = 4;		// GO INTRO ACTIVITY
	private final int HANDLE_MESSAGE_COURSE_DOWNLOAD_0000 = 5;	// Download Finish!
	private final int HANDLE_MESSAGE_COURSE_DOWNLOAD_FAIL = 6;	// Download Fail!
	private final int HANDLE_MESSAGE_COURSE_DOWNLOAD_PROGRESS_UPDATE = 7;	// Download Progress update
	private final int HANDLE_MESSAGE_CHILD_LOCK_ERR = 9; //child lock error
	private final int HANDLE_MESSAGE_NOT_INITIAL = 10; //not initial state
	private final int HANDLE_MESSAGE_NOT_INITIAL_ROCKY = 11; //not initial state rocky
	private final int HANDLE_MESSAGE_DEVICE_ERROR = 12;		// Device error state
	private final int HANDLE_MESSAGE_NETWORK_ERROR3 = 13;
	private final int HANDLE_MESSAGE_COURSE_DOWNLOADING_FAIL = 14; // Current Download state, do not download, try later
	private final int HANDLE_MESSAGE_COURSE_DOWNLOAD_DIAGNOSIS_FAIL = 15; // Current Diagnosis state, do not download, try later
	private final int HANDLE_MESSAGE_COURSE_DELETE_FAIL = 17;
	private final int HANDLE_MESSAGE_COURSE_DELETE_SUCCESS = 18;
	private final int HANDLE_MESSAGE_NOT_SET_REMOTE_CONTROL = 19;
	private final int HANDLE_MESSAGE_GO_SMART_ACCESS = 20;
	private final int HANDLE_MESSAGE_PRODUCT_IS_WORKING = 21;
	private final int HANDLE_MESSAGE_UNKNOWN_ERROR = 22; // Unknown retCode error
	private final int HANDLE_MESSAGE_USE_ANOTHER_USER = 23; // 0011 error code received

	/**
	 * These drive the download and remote-start chain. 24 follows a passed device check, 25 sends
	 * the start command, 26 reveals the demo list after a delay, and 27 runs one work-status poll.
	 */
	private final int HANDLE_MESSAGE_HANDLE_MESSAGE_REQUEST_COURSE_DOWNLOAD = 24;
	private final int HANDLE_MESSAGE_REQUEST_START_CURRENT_DOWNLOAD_COURSE  = 25;
	private final int HANDLE_MESSAGE_EXPERIENCE_DOWNLOAD_LIST  = 26;
	private final int HANDLE_MESSAGE_REQUEST_WORKLIST  = 27;
	private final int HANDLE_MESSAGE_SAME_CYCLE = 28;

	/**
	 * Values for Message.arg1. APP_FINISH makes the network alert close the activity on confirm.
	 * DELETE_DOWNLOAD_COURSE makes the not-connected alert return to the loading page and reload
	 * the list on confirm.
	 */
	private final int HANDLE_ARGUMENT_APP_FINISH = 200;
	private final int HANDLE_ARGUMENT_DELETE_DOWNLOAD_COURSE = 201;
	/**
	 * In milliseconds. It sets both the demo list reveal delay and the gap before each repeated
	 * work-status poll.
	 */
	private final int INTERVAL_EXPERIENCE_DOWNLOAD_LIST = 1000;
	/**
	 * Set when the download-finished message arrives. While it is true, the detail page's download
	 * button reloads the list instead of downloading again. showCourseListLayout clears it.
	 */
	private boolean mIsComplete = false;
	/**
	 * Taken from the intent extra from_dl_course_mismatch. When true, entry skips the check
	 * request, and both the finished alert and back on the detail page close the activity.
	 */
	private boolean mIsFromWashingCoach = false;
	/**
	 * Set by a network alert sent with HANDLE_ARGUMENT_APP_FINISH. The one-button confirm finishes
	 * the activity while it is true and then clears it.
	 */
	private boolean mIsFinish = false;
	/**
	 * Stays -1 until a page is first added. onBackPressed, the alert confirm and the home and
	 * recent-apps handlers branch on it.
	 */
	private int mPageNow = -1;
	/**
	 * Index of the course shown on the detail page. mCourse and mCourseEntityList are filled in
	 * the same order, so this index also picks the course code that reqUpdateDownloadCourse sends.
	 */
	private int mCoursePos = -1;
	/**
	 * Percent shown while a download runs. It is set to 30 when the update request succeeds,
	 * raised by 10 per poll, and held at 95 until completion sets 100.
	 */
	private int mProgressNumber = 0;
	/**
	 * Arguments for the next dialog to attach: the show helpers store them and each dialog's
	 * onAttachedWindow reads them back. A value of -1 in mPopupMsg tells the titled dialog to use
	 * mPopupCombiMsg. mPopupAfterViewNum names a page to switch to on confirm, or -1 for none.
	 */
	private int mPopupTitle = -1;
	private int mPopupMsg = -1;
	private int mPopupIcon = -1;
	private int mPopupAfterViewNum = -1;
	private String mModelType = null;
	private String mLoginID = null;
	private String mPopupCombiMsg = null;
	/**
	 * Course name from the intent extra recent_favorite_dl_course. When it matches a catalog
	 * course name, the flow opens that course's detail page instead of the list.
	 */
	private String mRecentFavoriteDlCourse = null;

	/**
	 * Display names of the catalog courses, parallel to mCourse. MyAdapter reads this list
	 * directly, so it has to be refilled together with mCourse.
	 */
	private 	ArrayList<String> mListNames = new ArrayList<String>();
	
	/**
	 * The three pages are inflated on first use and reused afterwards. switchView clears
	 * mMainFrame before adding the next page.
	 */
	private ViewGroup 	mCourseListView = null;
	private ViewGroup 	mCourseDetailView = null;
	private ViewGroup 	mLoadingView = null;
	private ViewGroup 	mMainFrame = null;
	private FlexLinearLayout 	mCourseDownloadBtn = null;
	private FlexLinearLayout 	mCurrentDownloadCourseDeletePanel = null;
	private FlexLinearLayout		mCourseDetailDownloadingLayout = null;
	private	FlexButton		mCurrentDownloadCourseDeleteBtn = null;
	private	FlexButton		mCurrentDownloadCourseSelectAllBtn = null;

	private FlexTextView mDownloadCoursePercent = null;
	private FlexTextView mCurrentDownloadCourseText = null;
	private FlexTextView mCourseDetailName = null;
	private FlexTextView mCourseDetailInfo = null;
	private FlexTextView mCourseDetailGuideText = null;
	private FlexTextView mCourseListTitle = null;
	private FlexTextView mCurrentDownloadCourseTitle = null;
	private FlexTextView mCourseDownloadBtnText = null;
	private FlexTextView mCautionSpotClean = null;
	private FlexListView  mList = null;
	private FlexListView  mCurrentDownloadCourseList = null;
	private MyAdapter 	  mListAdapter = null;

	private AlertOneBtnDialog   mAlertOneBtnDlg = null;
	private AlertTwoBtnDialog   mAlertTwoBtnDlg = null;
	private AlertTitleOneBtnDialog   mAlertTitleOneBtnDlg = null;
	private AlertTitleOneBtnDontShowDialog	mAlertOneBtnDontShowDlg = null;
	private AlertSmartReadyOffDialog   mAlertSmartReadyOffDlg = null;

	private LoadingProgressDialog mLoadingProgressDlg = null;

	private ProgressBar mDownloadCourseProgressBar = null;
	private IsLogin 	mIsLogin = null;
	/**
	 * The action waiting for the device-state reply. MonitorState() reads it to choose download,
	 * delete or start, then resets it to DEFAULT.
	 */
	private MonitorState mMonitorState = MonitorState.MONITOR_STATE_DEFAULT;
	/**
	 * The logged-in device whose type equals mModelType. It is chosen in firstEntryView or
	 * DLCourseDetailByWashingCoach, and its session, device id and model name go into every
	 * request.
	 */
	private DmEntity    mEntity = null;
	/**
	 * First entity of the update-course reply; reqWorkList polls with its work id.
	 */
	private DmEntity    mCourseResultEntity = null;
	private DmEntity	mWorkStatus = null;
	private List<DmEntity> mEntityList = null;
	/**
	 * Catalog entities from the course-list reply, in the same order that built mCourse.
	 */
	private List<DmEntity> mCourseEntityList = null;
	private List<DmEntity> mCourseResultEntityList = null;

	private OpenApiService 	  mOpenApiService = null;
	/**
	 * Catalog courses in list order. They are rebuilt on each course-list reply, or from static
	 * arrays in demo mode.
	 */
	private Course[] mCourse = null;
	/**
	 * Courses already on the device. The manager parses the check reply, and the adapter shows
	 * those courses with check boxes for deletion.
	 */
	private DownloadedAdapter mCurrentDownloadCourseAdapter = null;
	private DownloadedCourseManager mCurrentDownloadCourseMgr = null;
	private LaundryApplication mApp = null;
	private Toast mToast = null;
	/**
	 * Downloaded course picked from the current list. startOperation sends its index once the
	 * device passes the state check.
	 */
	private DownloadedCourse mCurDlCourseForUXControl = null;
	private JsonService mJsonService = null;

	/**
	 * Does all UI reactions on the thread that created the activity. Alerts raised here choose
	 * their follow-up later, in the dialog listeners, by their message text.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) 
		{
			switch(msg.what)
			{
			case HANDLE_MESSAGE_COURSE_0010:
				showAlert(R.drawable.popup_error_01, R.string.txt_dont_have_data);
				break;
			// switchView rebuilds the frame, so adding the current page again before the alert
			// refreshes it.
			case HANDLE_MESSAGE_COURSE_0103:
				switchView(mPageNow);
				showAlert(R.drawable.popup_error_01, R.string.txt_progress_on_the_server);
				break;
			// Sent once the catalog or check reply has filled mCourse and mListNames and no
			// favourite course matched.
			case HANDLE_MESSAGE_COURSE_0000:
				switchView(VIEW_STATE_COURSE_LIST);
				break;
			// Socket failures and missed device replies also send the delete argument. With it,
			// the confirm goes back to the loading page and requests the list again.
			case HANDLE_MESSAGE_DEVICE_NOT_CONNECT:
				hideLoadingDialog();
				if (msg.arg1 == HANDLE_ARGUMENT_DELETE_DOWNLOAD_COURSE){
					showAlert(R.drawable.popup_error_01, R.string.txt_network_error_ment, VIEW_STATE_LOADING);
				}else{
					showAlert(R.drawable.popup_error_01, R.string.txt_network_error_ment);
				}
				break;
			// Logs out here; switchView's login case then opens IntroAct and finishes.
			case HANDLE_MESSAGE_NOT_LOGIN:				
				mIsLogin.setLogout();
				switchView(VIEW_STATE_LOGIN_ACTIVITY);
				break;
			// The titled alert formats the model's download string into its message. The confirm
			// listener formats the text the same way so that it can match it.
			case HANDLE_MESSAGE_COURSE_DOWNLOAD_0000:
				progressing(100);
				mIsComplete = true;
				showAlert(R.string.txt_complete_course_download, R.string.txt_the_course_has_finished_downloading, getResources().getString(DeviceManager.getDownloadSting(CDeviceInfo.DEVICE_MODEL_NAME)));
				break;
			case HANDLE_MESSAGE_COURSE_DOWNLOAD_FAIL:
				hideLoadingDialog();
				showAlert(R.drawable.popup_error_01, R.string.txt_download_fail_else);
				break;
			// Each poll that is not complete adds 10. Starting from 30, the bar shows 40, 50 and
			// so on up to 90. The next step would reach 100, so it is pulled back to 95, and only
			// the complete message shows 100.
			case HANDLE_MESSAGE_COURSE_DOWNLOAD_PROGRESS_UPDATE:
				mProgressNumber = mProgressNumber + 10;
				if (mProgressNumber >= 100) {
					mProgressNumber = 95;
				}
				progressing(mProgressNumber);
				break;
			case HANDLE_MESSAGE_CHILD_LOCK_ERR:
				hideLoadingDialog();
				showAlert(R.drawable.popup_error_01, R.string.txt_childlock_err);
				break;
			case HANDLE_MESSAGE_NOT_INITIAL:
				hideLoadingDialog();
				showAlert(R.drawable.popup_error_01, R.string.txt_not_initial);
				break;
			case HANDLE_MESSAGE_NOT_INITIAL_ROCKY:
				showAlert(R.drawable.popup_error_01, R.string.txt_not_initial_rocky);
				break;
			// Demo mode always uses the washer text; otherwise the text follows the selected
			// device type.
			case HANDLE_MESSAGE_DEVICE_ERROR:
				hideLoadingDialog();
				if (mApp.isDemoMode()) {
					showAlert(R.drawable.popup_error_02, R.string.txt_cannot_start_wash);
				} else {
					if(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mModelType)){
						showAlert(R.drawable.popup_error_02, R.string.txt_cannot_start_wash);
					}else {
						showAlert(R.drawable.popup_error_02, R.string.txt_cannot_start_dry);
					}					
				}
				break;
			case HANDLE_MESSAGE_NETWORK_ERROR3:
				if (msg.arg1 == HANDLE_ARGUMENT_APP_FINISH){
					mIsFinish = true;
				}
				showAlert(R.drawable.popup_error_02, R.string.txt_network_error);
				break;
			case HANDLE_MESSAGE_COURSE_DOWNLOADING_FAIL:
				hideLoadingDialog();
				showAlert(R.drawable.popup_error_01, R.string.txt_download_try);
				break;
			case HANDLE_MESSAGE_COURSE_DOWNLOAD_DIAGNOSIS_FAIL:
				hideLoadingDialog();
				showAlert(R.drawable.popup_error_01, R.string.txt_diagnosis_try);
				break;
			case HANDLE_MESSAGE_COURSE_DELETE_FAIL:
				hideLoadingDialog();
				showAlert(R.drawable.popup_error_02, R.string.txt_fail_delete_download_course);
				break;
			// After a delete, the check request runs again so the downloaded-course list matches
			// the device.
			case HANDLE_MESSAGE_COURSE_DELETE_SUCCESS:
				if (mCurrentDownloadCourseDeletePanel.getVisibility() == View.VISIBLE){
					mCurrentDownloadCourseDeletePanel.setVisibility(View.GONE);
				}
				hideLoadingDialog();
				startCourseListRequest();
				break;
				
			case HANDLE_MESSAGE_NOT_SET_REMOTE_CONTROL:
				hideLoadingDialog();
				// The popup image depends on the device's model name.
				mAlertSmartReadyOffDlg.setMainImg(DeviceManager.getSmartReadyPopupImg(mEntity.getModelNm()));
				mAlertSmartReadyOffDlg.show();
				break;
			// Three exact model names get their own remote-control screens; any other model opens
			// SmartAccessActivity. With CLEAR_TOP and SINGLE_TOP, an instance of that screen
			// already in the task is brought forward instead of a new one being stacked.
			case HANDLE_MESSAGE_GO_SMART_ACCESS:
				hideLoadingDialog();
				Intent intent;
				if(mEntity.getModelNm().equals("FH3C8CDYK7")){
					intent = new Intent(getBaseContext(), TT27SmartAccessActivity.class);
				}else if(mEntity.getModelNm().equals("RV1376AS_D_LAT")){
					intent = new Intent(getBaseContext(), TT27DryerSmartAccessActivity.class);
				}else if(mEntity.getModelNm().equals("RC8084AV3W")){
					intent = new Intent(getBaseContext(), NextJupiterDryerSmartAccessActivity.class);
				}else{
					intent = new Intent(getBaseContext(), SmartAccessActivity.class);
				}
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				break;
			case HANDLE_MESSAGE_PRODUCT_IS_WORKING:
				showAlert(R.drawable.popup_error_01, R.string.txt_product_is_working);
				break;
			case HANDLE_MESSAGE_UNKNOWN_ERROR:
				hideLoadingDialog();
				showAlert(R.drawable.popup_error_01, R.string.txt_unknown_error);
				break;
			case HANDLE_MESSAGE_USE_ANOTHER_USER:
				showAlert(R.drawable.popup_error_01, R.string.txt_current_use_another_user);
				break;
				
			// The wait dialog from the device check closes before the download request goes out.
			case HANDLE_MESSAGE_HANDLE_MESSAGE_REQUEST_COURSE_DOWNLOAD:
				hideLoadingDialog();
				startCourseDownloadRequest();
				break;
			case HANDLE_MESSAGE_REQUEST_START_CURRENT_DOWNLOAD_COURSE:
				startOperation();
				break;
			// Demo mode only. firstEntryView already filled the catalog, and this shows the list
			// page with the downloaded-course text visible.
			case HANDLE_MESSAGE_EXPERIENCE_DOWNLOAD_LIST:
				if(mApp.isDemoMode()) { // show experience download list which is configured by static data
					mCurrentDownloadCourseText.setVisibility(View.VISIBLE);
					switchView(VIEW_STATE_COURSE_LIST);
				}
				break;
			case HANDLE_MESSAGE_REQUEST_WORKLIST:
				reqWorkList();
				break;
			case HANDLE_MESSAGE_SAME_CYCLE:
				showAlert(R.drawable.popup_error_01, R.string.txt_already_been_downloaded);
				break;
			}
		}
	};

	/**
	 * Fades the delete panel in over 200 ms when the first box is checked, and out when none
	 * remains checked. It then sets the select-all label to match the adapter.
	 */
	private DownloadedAdapter.OnEventListener mCheckBoxChangeListener = new DownloadedAdapter.OnEventListener() {

		@Override
		public void onClickCheckBox() {
			int checkCount = mCurrentDownloadCourseAdapter.getCheckItemCount();

			if(mCurrentDownloadCourseAdapter.isVisibleCheckBtnSelectPanel()){
				// The fade-in runs only on the step from a hidden panel to one checked item;
				// further checks leave the panel as it is.
				if(mCurrentDownloadCourseDeletePanel.getVisibility() == View.GONE && checkCount == 1){

					Animation anim = new AlphaAnimation(0.0f, 1.0f);
					anim.setDuration(200);
					anim.setAnimationListener(new Animation.AnimationListener(){

						@Override
						public void onAnimationStart(Animation arg0) {
						}

						@Override
						public void onAnimationRepeat(Animation arg0) {
						}

						@Override
						public void onAnimationEnd(Animation anim) {
						}
						
					});


					mCurrentDownloadCourseDeletePanel.setVisibility(View.VISIBLE);
					mCurrentDownloadCourseDeletePanel.startAnimation(anim);
				}
			} else{
				// When the adapter reports no selection panel, the panel is hidden only once no
				// item remains checked.
				if (checkCount == 0){
					Animation anim = new AlphaAnimation(1.0f, 0.0f);
					anim.setDuration(200);
					anim.setAnimationListener(new Animation.AnimationListener(){

						@Override
						public void onAnimationStart(Animation arg0) {
						}

						@Override
						public void onAnimationRepeat(Animation arg0) {
						}

						@Override
						public void onAnimationEnd(Animation anim) {
						}
						
					});

					mCurrentDownloadCourseDeletePanel.setVisibility(View.GONE);
					mCurrentDownloadCourseDeletePanel.startAnimation(anim);
				}
			}

			if (mCurrentDownloadCourseAdapter.isCheckBtnAllSelect()){
				mCurrentDownloadCourseSelectAllBtn.setText(R.string.txt_unselect_all);
			} else {
				mCurrentDownloadCourseSelectAllBtn.setText(R.string.txt_select_all);
			}
		}

	};

	/**
	 * Follow-up for the one-button alert. A pending page in mPopupAfterViewNum takes priority.
	 * Otherwise the message text picks one of three outcomes: finish the screen, reload the list,
	 * or reset the current page.
	 */
	AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDlgListener = new AlertOneBtnDialog.AlertOneBtnDialogListener(){

		@Override
		public void onConfirmListener() {
			String msg = mAlertOneBtnDlg.getAlertMsg();

			mAlertOneBtnDlg.dismiss();
			// Example: a not-connected alert sent with the delete argument stores
			// VIEW_STATE_LOADING. Its confirm starts the check request and shows the loading page.
			// The value is then reset to -1 so later alerts do not repeat it.
			if (mPopupAfterViewNum > -1) {
				if(mPopupAfterViewNum == VIEW_STATE_LOADING) {
					startCourseListRequest();	
				}
				switchView(mPopupAfterViewNum);
				mPopupAfterViewNum = -1;
				
			}else if(msg.equals(getResources().getString(R.string.txt_dont_have_data)) ||
					msg.equals(getResources().getString(R.string.txt_unknown_error))){
				finish();
			}else if (msg.equals(getResources().getString(R.string.txt_download_try)) ||
					msg.equals(getResources().getString(R.string.txt_not_initial)) ||
					msg.equals(getResources().getString(R.string.txt_not_initial_rocky)) ||
					msg.equals(getResources().getString(R.string.txt_firmware_try)) ||
					msg.equals(getResources().getString(R.string.txt_adapt_course_download_fail)) ||
					msg.equals(getResources().getString(R.string.txt_already_been_downloaded))||
					msg.equals(getResources().getString(R.string.txt_fail_delete_download_course))) {

				// These failures leave the detail page. The list is requested again, and the
				// loading page shows while the reply is pending.
				startCourseListRequest();
				switchView(VIEW_STATE_LOADING);

			} else if (msg.equals(getResources().getString(R.string.txt_network_error)) ||
					msg.equals(getResources().getString(R.string.txt_network_error_ment)) ||
					msg.equals(getResources().getString(R.string.txt_childlock_err)) ||
					msg.equals(getResources().getString(R.string.txt_diagnosis_try)) ||
					msg.equals(getResources().getString(R.string.txt_download_fail_else)) ||
					msg.equals(getResources().getString(R.string.txt_cannot_start_wash)) ||
					msg.equals(getResources().getString(R.string.txt_cannot_start_dry)) ||
					msg.equals(getResources().getString(R.string.txt_product_is_working, getResources().getString(R.string.txt_washer))) ||
					msg.equals(getResources().getString(R.string.txt_product_is_working, getResources().getString(R.string.txt_dryer)))
					){
				// Network, device and download errors keep the current page but undo its pending
				// state. On the detail page the progress layout is reset and the button
				// re-enabled. On the list page the checks and the delete panel are cleared.
				if(mPageNow == VIEW_STATE_COURSE_DETAIL) {
					if (mCourseDetailDownloadingLayout.getVisibility() == View.VISIBLE){
						progressing(0);
						mCourseDetailDownloadingLayout.setVisibility(View.GONE);						
						mCourseDetailGuideText.setVisibility(View.VISIBLE);
					}
					enableDownloadButton(true);
				}
				
				if(mPageNow == VIEW_STATE_COURSE_LIST){
					if (mCurrentDownloadCourseDeletePanel != null){
						mCurrentDownloadCourseDeletePanel.setVisibility(View.GONE);						
					}
					if (mCurrentDownloadCourseAdapter != null) {
						mCurrentDownloadCourseAdapter.initCheckData();
						mCurrentDownloadCourseAdapter.notifyDataSetChanged();
					}
				}
				
				// Closes the screen if an app-finish alert set mIsFinish, or if a network alert
				// appeared while the loading page was still showing.
				if (mIsFinish || (msg.equals(getResources().getString(R.string.txt_network_error)) && mPageNow == VIEW_STATE_LOADING) ||
						(msg.equals(getResources().getString(R.string.txt_network_error_ment)) && mPageNow == VIEW_STATE_LOADING)){
					finish();
				}
				mIsFinish = false;
			}
		}

		// The product-is-working text takes the device kind as an argument, so it is formatted
		// here. These two formatted variants are the texts the confirm branch compares against.
		@Override
		public void onAttachedWindow() {
			mAlertOneBtnDlg.setAlertIcon(mPopupIcon);
			if (mPopupMsg == R.string.txt_product_is_working){
				String msg;
				if (mEntity.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
					msg  = getResources().getString(R.string.txt_product_is_working, getResources().getString(R.string.txt_washer));
				} else {
					msg  = getResources().getString(R.string.txt_product_is_working, getResources().getString(R.string.txt_dryer));
				}
				mAlertOneBtnDlg.setAlertMsg(msg, null);
			}
			else{
				mAlertOneBtnDlg.setAlertMsg(mPopupMsg, -1);
			}
		}

	};

	/**
	 * Two-button alert used for deleting and for starting a downloaded course. Confirm checks the
	 * network, shows the wait dialog, records the action in mMonitorState and asks the device for
	 * its state.
	 */
	AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDlgListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener(){

		@Override
		public void onConfirmListener() {
			String msg = mAlertTwoBtnDlg.getAlertMsg();
			mAlertTwoBtnDlg.dismiss();
			if(msg.equals(getResources().getString(R.string.txt_delete_this_course))) {
				if(NetworkUtility.getNetWorkState(SmartAdaptActivity.this) == NetworkUtility.NetworkState.STATE_NO_ACTIVE){
					mMonitorState = MonitorState.MONITOR_STATE_DEFAULT;
					mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_ERROR3);
				} else {
					showLoadingDialog(R.string.txt_please_wait);
					mMonitorState = MonitorState.MONITOR_STATE_FROM_DELETE;
					reqDevState();
				}
			}else if(msg.equals(getResources().getString(R.string.txt_current_download_course_start_with_remote_control, getResources().getString(DeviceManager.getDownloadSting(CDeviceInfo.DEVICE_MODEL_NAME))))){
				if(NetworkUtility.getNetWorkState(SmartAdaptActivity.this) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) {
					mMonitorState = MonitorState.MONITOR_STATE_DEFAULT;
					mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_ERROR3);
				}else {
					showLoadingDialog(R.string.txt_please_wait);
					mMonitorState = MonitorState.MONITOR_STATE_FROM_UX_CONTROL;
					reqDevState();
				}
			}
		}

		@Override
		public void onCancelListener(){
			mAlertTwoBtnDlg.dismiss();
		}

		@Override
		public void onAttachedWindow() {
			mAlertTwoBtnDlg.setAlertIcon(mPopupIcon);
			// The remote-start question is formatted with the model's download string, the same
			// text onConfirmListener compares with.
			if(mPopupMsg == R.string.txt_current_download_course_start_with_remote_control) {
				String msg  = getResources().getString(R.string.txt_current_download_course_start_with_remote_control, getResources().getString(DeviceManager.getDownloadSting(CDeviceInfo.DEVICE_MODEL_NAME)));
				mAlertTwoBtnDlg.setAlertMsg(msg, null);
			}
			else {
				mAlertTwoBtnDlg.setAlertMsg(mPopupMsg, -1);
			}
		}

	};

	/**
	 * On the download-finished alert, confirm closes the screen when mIsFromWashingCoach is set
	 * and reloads the list otherwise. Both the plain finished text and the _for_tft finished text
	 * are accepted.
	 */
	AlertTitleOneBtnDialog.AlertTitleOneBtnDialogListener mAlertTitleOneBtnDialogListener = new AlertTitleOneBtnDialog.AlertTitleOneBtnDialogListener(){
		@Override
		public void onConfirmListener() {
			String msg = mAlertTitleOneBtnDlg.getAlertMsg();
			mAlertTitleOneBtnDlg.dismiss();
			if (msg.equals(getResources().getString(R.string.txt_the_course_has_finished_downloading, getResources().getString(DeviceManager.getDownloadSting(CDeviceInfo.DEVICE_MODEL_NAME)))) || 
					msg.equals(getResources().getString(R.string.txt_the_course_has_finished_downloading_for_tft))) {
				if(mIsFromWashingCoach == true) {
					finish();
				}
				else {
					startCourseListRequest();
					switchView(VIEW_STATE_LOADING);
				}
			}
		}

		@Override
		public void onAttachedWindow() {
			mAlertTitleOneBtnDlg.setTitle(mPopupTitle);
			// The formatted message is used only when showAlert(title, msg, para) stored one and
			// set mPopupMsg to -1.
			if (mPopupMsg == -1 && mPopupCombiMsg != null && !mPopupCombiMsg.isEmpty()){
				mAlertTitleOneBtnDlg.setAlertMsg(mPopupCombiMsg);
			} else {
				mAlertTitleOneBtnDlg.setAlertMsg(mPopupMsg);
			}
		}
	};

	AlertSmartReadyOffDialog.onClickCustomAlertButton mAlertSmartReadyOffDialogListener = new AlertSmartReadyOffDialog.onClickCustomAlertButton(){
		@Override
		public void onClickAlertButton(Button buttonView) {
			mAlertSmartReadyOffDlg.dismiss();			
		}
	};

	LoadingProgressDialog.LoadingProgressDialogListener mLoadingProgressDlgListener = new LoadingProgressDialog.LoadingProgressDialogListener() {

		@Override
		public void onBtnClickListener() {
		}

		// The wait dialog shows mPopupMsg and hides its button.
		@Override
		public void onAttachedWindowListener() {
			mLoadingProgressDlg.setAlertMsg(mPopupMsg);
			mLoadingProgressDlg.showButton(false);
		}
	};

	/**
	 * Notice shown before a dryer downloads the course treated as spot clean. Confirm continues
	 * the download through the device-state check, and the check box stores the user's choice.
	 */
	AlertTitleOneBtnDontShowDialog.AlertTitleOneBtnDontShowDialogListener mAlertTitleOneBtnDontShowDlgListener = new AlertTitleOneBtnDontShowDialog.AlertTitleOneBtnDontShowDialogListener(){

		@Override
		public void onConfirmListener() {
			String msg = mAlertOneBtnDontShowDlg.getAlertMsg();
			mAlertOneBtnDontShowDlg.dismiss();
			if (msg.equals(getResources().getString(R.string.txt_course_soptClean_info))){
				enableDownloadButton(false);
				showLoadingDialog(R.string.txt_please_wait);
				mMonitorState = MonitorState.MONITOR_STATE_FROM_DOWNLOAD;
				reqDevState();
			}
		}

		@Override
		public void onCheckBoxClickListener(boolean isChecked) {
			String msg = mAlertOneBtnDontShowDlg.getAlertMsg();
			if (msg.equals(getResources().getString(R.string.txt_course_soptClean_info))) {
				// Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, and onClick reads
				// the same key before it shows the notice again.
				SharedPreferences settings = getSharedPreferences("user_setting", 0);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("DontShowAgainSpotCleanNotice", isChecked);
				editor.commit();
			}
		}

		@Override
		public void onAttachedWindow() {
			mAlertOneBtnDontShowDlg.setTitle(mPopupTitle);
			mAlertOneBtnDontShowDlg.setAlertMsg(mPopupMsg);
		}
	};

	/**
	 * Device-channel callbacks. Most replies first call reqRejectResponse; a monitoring reply for
	 * a remote start calls reqRejectMonitoring instead.
	 */
	private JsonServiceListener mJsonServiceListener = new JsonServiceListener() {
		@Override
		public void onReceiveCmdMonStart(String returnCode) {
			DebugLog.d(TAG,"JsonServiceListener");

			reqRejectResponse();

			// String-coded monitor replies go straight to retCdProcess. A code it lists gets its
			// own alert, and every other code gets the not-connected alert.
			retCdProcess(returnCode);
		}
		@Override
		public void onReceiveCmdDevState(String returnCode) {
			DebugLog.d(TAG,"JsonServiceListener");

			reqRejectResponse();

			retCdProcess(returnCode);

		}
		@Override
		public void onPostSocketConnect(){
			DebugLog.d(TAG,"JsonServiceListener");
			// When the socket connects, the device-state request is sent; its reply comes to
			// onReceiveCmdMonStart.
			reqDevState();
		}

		@Override
		public void onFailSocketConnect() {
			DebugLog.d(TAG,"JsonServiceListener");
			// A socket failure drops the pending action. It uses the delete argument so that the
			// confirm returns to the loading page and reloads.
			mMonitorState = MonitorState.MONITOR_STATE_DEFAULT;
			Message msg = mHandler.obtainMessage();
			msg.what = HANDLE_MESSAGE_DEVICE_NOT_CONNECT;
			msg.arg1 = HANDLE_ARGUMENT_DELETE_DOWNLOAD_COURSE;
			mHandler.sendMessage(msg);
		}

		@Override
		public void onNotLogin() {
			DebugLog.d(TAG,"JsonServiceListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}

		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG,"JsonServiceListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_ERROR3);
		}

		@Override
		public void onNotResponse(boolean bRecieve) {
			DebugLog.d(TAG,"JsonServiceListener, bReceive : " + bRecieve);

			reqRejectResponse();

			// Only a missing reply (bRecieve false) raises the not-connected alert. A true value
			// does nothing beyond reqRejectResponse.
			if(!bRecieve){
				mMonitorState = MonitorState.MONITOR_STATE_DEFAULT;
				Message msg = mHandler.obtainMessage();
				msg.what = HANDLE_MESSAGE_DEVICE_NOT_CONNECT;
				msg.arg1 = HANDLE_ARGUMENT_DELETE_DOWNLOAD_COURSE;
				mHandler.sendMessage(msg);
			}
		}
		@Override
		public void onReceiveCmdPause(String returnCode) {
			DebugLog.d(TAG,"JsonServiceListener");
		}

		@Override
		public void onReceiveCmdStart(String returnCode) {
			DebugLog.d(TAG,"JsonServiceListener");
			reqRejectResponse();
			
			// Reply to startOperation. 0000 opens the remote-control screen; any other code goes
			// through retCdProcess.
			if ("0000".equals(returnCode)) {
				mHandler.sendEmptyMessage(HANDLE_MESSAGE_GO_SMART_ACCESS);
			} 			
			else {
				retCdProcess(returnCode);
			}
		}

		@Override
		public void onReceiveCmdPowerOff(String returnCode) {
			DebugLog.d(TAG,"JsonServiceListener");
		}

		@Override
		public void onReceiveCmdMonStop(String returnCode) {
			DebugLog.d(TAG,"JsonServiceListener");
		}

		@Override
		public void onReceiveCmdMonStart(Object curMonResultEntity, Object preMonResultEntity) {
			DebugLog.d(TAG,"JsonServiceListener");
			// The reject call is chosen before MonitorState() runs, because MonitorState() resets
			// mMonitorState to DEFAULT.
			if(mMonitorState != MonitorState.MONITOR_STATE_FROM_UX_CONTROL){
				reqRejectResponse();
			}else{
				reqRejectMonitoring();
			}
			MonitorState((MonitorResultEntity)curMonResultEntity);
		}

		@Override
		public void onReceiveCmdDiag(String retCode, String diagData) {
			DebugLog.d(TAG,"JsonServiceListener");
		}
	};

	/**
	 * Reply to the check request. It fills the downloaded-course list. It then fetches the catalog
	 * if none is loaded yet, or shows the list or the favourite course's detail.
	 */
	private OpenAPI.OnDLCourseCheckListener  mDLCourseCheckListener = new OpenAPI.OnDLCourseCheckListener() {

		@Override
		public void onSuccess(List<DmEntity> mEntityList) {
			DebugLog.d(TAG, "onSuccess()");
			// Only the first entity is read. An empty or null download course, or "255", is
			// handled as no course on the device.
			DmEntity mCurrentDownloadCourseEntity = mEntityList.get(0);
			if (mCurrentDownloadCourseEntity != null){
				String currentCourse = mCurrentDownloadCourseEntity.getDownloadCourse();
				if(currentCourse != null && !currentCourse.isEmpty() && !currentCourse.equals("255")){
					try{
						// The model's name and detail arrays let the manager build named entries
						// from the download course value. If this throws, the downloaded list is
						// hidden and the empty text is shown.
						int nCourseArrayResId = DeviceManager.getDownloadCourseNameArray(mEntity.getModelNm());
						int nCourseInfoArrayResId = DeviceManager.getDownloadCourseDetailInfoArray(mEntity.getModelNm());
						mCurrentDownloadCourseMgr.setDownloadedCourse(currentCourse, getResources().getStringArray(nCourseArrayResId), getResources().getStringArray(nCourseInfoArrayResId));
						mCurrentDownloadCourseAdapter.setDownloadedCourses(mCurrentDownloadCourseMgr.getDownloadCourses());
						mCurrentDownloadCourseText.setVisibility(View.GONE);
						mCurrentDownloadCourseList.setVisibility(View.VISIBLE);
						mCurrentDownloadCourseAdapter.notifyDataSetChanged();
					}catch(Exception e){
						DebugLog.exception(e);
						mCurrentDownloadCourseText.setVisibility(View.VISIBLE);
						mCurrentDownloadCourseList.setVisibility(View.GONE);
						mCurrentDownloadCourseDeletePanel.setVisibility(View.GONE);
					}
				} else {
					mCurrentDownloadCourseMgr.clearDownloadedCourse();
					mCurrentDownloadCourseText.setVisibility(View.VISIBLE);
					mCurrentDownloadCourseList.setVisibility(View.GONE);
					mCurrentDownloadCourseDeletePanel.setVisibility(View.GONE);
				}
				// The catalog is fetched only while mCourse or mListNames is empty. Later checks,
				// such as after a delete, reuse both.
				if(mCourse == null || mCourse.length <= 0 || mListNames == null || mListNames.size() <= 0){
					reqDownloadCourseList();
				}else{
					// Example: if the favourite name sits at index 2 of mCourse, mCoursePos
					// becomes 2 and that detail page opens. With no match, the list is shown.
					// mCoursePos is set before switchView because adaptInit reads
					// mCourse[mCoursePos].
					if(mRecentFavoriteDlCourse != null && !mRecentFavoriteDlCourse.isEmpty()){
						mCoursePos = -1;
						for(int i = 0 ; i < mCourse.length ; i++){
							if(mRecentFavoriteDlCourse.equals(mCourse[i].name)){
								mCoursePos = i;
								break;
							}
						}
						if(mCoursePos >= 0){
							switchView(VIEW_STATE_COURSE_DETAIL);
							mCourseDetailName.setText(mCourse[mCoursePos].name);
							mCourseDetailInfo.setText(mCourse[mCoursePos].courseInfo);
						} else {
							mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_0000);
						}
					}
					else{
						mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_0000);
					}
				}
			}
		}


		@Override
		public void onFail() {
			DebugLog.d(TAG, "onFail()");
			mCurrentDownloadCourseMgr.clearDownloadedCourse();
			mCurrentDownloadCourseText.setVisibility(View.VISIBLE);
			mCurrentDownloadCourseList.setVisibility(View.GONE);
			mCurrentDownloadCourseDeletePanel.setVisibility(View.GONE);
		}

		@Override
		public void onNoDevice() {
			DebugLog.d(TAG, "onNoDevice()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}

		@Override
		public void onNotLogin() {
			DebugLog.d(TAG, "onNotLogin()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}

		@Override
		public void onNotConnectedDevice() {
			DebugLog.d(TAG, "onNotConnectedDevice()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_DEVICE_NOT_CONNECT);
		}

		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "onDisconnectNetwork()");
			// removeMessages drops a not-connected message that is still queued, so back-to-back
			// failures leave one message queued.
			mHandler.removeMessages(HANDLE_MESSAGE_DEVICE_NOT_CONNECT);
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_DEVICE_NOT_CONNECT);
		}

		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "onUnknownRetCode()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_UNKNOWN_ERROR);
		}
		
	};

	/**
	 * Catalog reply. It rebuilds mCourse and mListNames in the reply's order, then shows the list
	 * or the favourite course's detail.
	 */
	private OpenAPI.OnDLCourseListListener mDLCourseListListener = new OpenAPI.OnDLCourseListListener() {

		@Override
		public void onSuccess(List<DmEntity> entityList) {
			DebugLog.d(TAG, "onSuccess()");
			mCourseEntityList = entityList;
			mListNames.clear();
			// The old Course entries are dropped, and the array is replaced with one sized to the
			// reply.
			if (mCourse != null){
				for (int i=0;i<mCourse.length;i++){
					mCourse[i] = null;
				}
				
				mCourse = null;
			}
			mCourse = new Course[entityList.size()];
			for (int i=0;i < entityList.size();i++) {
				String courseCode = entityList.get(i).getCourseCd();
				// The download course value must be numeric; Integer.parseInt throws
				// NumberFormatException on anything else.
				int courseIndex = Integer.parseInt(entityList.get(i).getDownloadCourse());
				int defaultIndex = DeviceManager.getDownloadCourseStartIndex(mEntity.getModelNm());
				String[] courseName = getResources().getStringArray(DeviceManager.getDownloadCourseNameArray(mEntity.getModelNm()));

				// The list label here and the Course name both come from DeviceManager.getName
				// with the same index and start index, so the list text and the detail name agree.
				mListNames.add(DeviceManager.getName(courseName, courseIndex, defaultIndex));

				mCourse[i] = new Course(courseCode, courseIndex);
				
				DebugLog.e(TAG, "courseCode : " + courseCode + " , courseIndex" + courseIndex + " defaultIndex : " + defaultIndex);
			}

			if(mRecentFavoriteDlCourse != null && !mRecentFavoriteDlCourse.isEmpty()){
				mCoursePos = -1;
				for(int i = 0 ; i < mCourse.length ; i++){
					if(mRecentFavoriteDlCourse.equals(mCourse[i].name)){
						mCoursePos = i;
						break;
					}
				}
				if(mCoursePos >= 0){
					switchView(VIEW_STATE_COURSE_DETAIL);
					mCourseDetailName.setText(mCourse[mCoursePos].name);
					mCourseDetailInfo.setText(mCourse[mCoursePos].courseInfo);
				} else {
					mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_0000);
				}
			}
			else{
				mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_0000);
			}
		}

		@Override
		public void onNoData() {
			DebugLog.d(TAG, "onNoData()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_0010);
		}

		@Override
		public void onNotConnectedDevice() {
			DebugLog.d(TAG, "onNotConnectedDevice()");
			DebugLog.d(TAG, "mCourseEntityList is NULL");
			mHandler.removeMessages(HANDLE_MESSAGE_DEVICE_NOT_CONNECT);
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_DEVICE_NOT_CONNECT);
		}

		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "onNotConnectedDevice()");
			mHandler.removeMessages(HANDLE_MESSAGE_DEVICE_NOT_CONNECT);
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_DEVICE_NOT_CONNECT);
		}

		@Override
		public void onNotLogin() {
			DebugLog.d(TAG, "onNotLogin()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}
		@Override
		public void onNoDevice() {
			DebugLog.d(TAG, "onNoDevice()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}
		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "onUnknownRetCode()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_UNKNOWN_ERROR);			
		}

	};

	/**
	 * Reply to the download request. It keeps the entity that holds the work id, switches the
	 * detail page to its progress layout at 30 percent, and starts the work-status polling.
	 */
	private OpenAPI.OnDLCourseUpdateListener mDLCourseUpdateListener = new OpenAPI.OnDLCourseUpdateListener() {

		@Override
		public void onSuccess(List<DmEntity> entityList) {
			DebugLog.d(TAG, "onSuccess()");
			DebugLog.e(TAG, "Model Type : " + mModelType.toString());			
			mCourseResultEntityList = entityList;
			mCourseResultEntity = mCourseResultEntityList.get(0);

			DebugLog.e(TAG, "Session Id present : " + (mEntity.getSessionId() != null));
			DebugLog.e(TAG, "Login Id : " + mLoginID);
			DebugLog.e(TAG, "Model Type" + mModelType);
			DebugLog.e(TAG, "Device Id" + mEntity.getDeviceId().toString());
			// This log reads mCourseEntityList at mCoursePos, so the catalog and the selection are
			// expected to be unchanged since the request.
			DebugLog.e(TAG, "Course code : " + mCourseEntityList.get(mCoursePos).getCourseCd().toString());

			//Progress bar 
			mCourseDetailGuideText.setVisibility(View.GONE);
			mCourseDetailDownloadingLayout.setVisibility(View.VISIBLE);
			mProgressNumber = 30;
			progressing(mProgressNumber);
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_REQUEST_WORKLIST);
		}

		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "onUnknownRetCode()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_DOWNLOAD_FAIL);			
		}

		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "onDisconnectNetwork()");

			mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_DOWNLOAD_FAIL);			
		}

		@Override
		public void onNotLogin() {
			DebugLog.d(TAG, "onSuccess()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}

		@Override
		public void onNotConnectedDevice() {
			DebugLog.d(TAG, "onNotConnectedDevice()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_DEVICE_NOT_CONNECT);
		}

		@Override
		public void onFail() {
			DebugLog.d(TAG, "onFail()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_DOWNLOAD_FAIL);
		}

		@Override
		public void onRequestError(List<DmEntity> entityList) {
			// Request errors are shown with the 0103 alert, which also redraws the current page.
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_0103);
		}

		@Override
		public void onNoDevice() {
			DebugLog.d(TAG, "onNoDevice()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}
	};

	/**
	 * A catalog entry: course code, display name and detail text. The first constructor takes demo
	 * text as given; the second looks the text up in the selected model's arrays.
	 */
	private class Course{
		public String courseCd = null;
		public String name = null;
		public String courseInfo = null;

		/**
		 * Demo constructor: id appears only in the log, and courseCd stays null.
		 */
		public Course(int id, String name, String courseInfo) {
			DebugLog.d(TAG, "courseIdx : " + id + "courseCd : " + courseCd + "courseName : " + name + "courseInfo" + courseInfo);
			this.name = name;
			this.courseInfo = courseInfo;
		}
		/**
		 * Needs mEntity to be set, because the model name selects the arrays and the start index.
		 */
		public Course(String course_Id, int downloadIdx) {
			DebugLog.d(TAG, "");
			String[] courseName = getResources().getStringArray(DeviceManager.getDownloadCourseNameArray(mEntity.getModelNm()));
			String[] courseInfo = getResources().getStringArray(DeviceManager.getDownloadCourseDetailInfoArray(mEntity.getModelNm()));
			int defaultIndex = DeviceManager.getDownloadCourseStartIndex(mEntity.getModelNm());

			this.courseInfo =  DeviceManager.getName(courseInfo, downloadIdx, defaultIndex);
			this.name =  DeviceManager.getName(courseName, downloadIdx, defaultIndex);
			courseCd = course_Id;
			DebugLog.d(TAG, "courseName : " + name);
			DebugLog.d(TAG, "courseCd : " + courseCd);
			DebugLog.d(TAG, "courseInfo" + this.courseInfo);

		}
	}

	/**
	 * Polls the work status of the download that the update request started. Status C completes
	 * and E or A fails. Any other status schedules another poll after 1000 ms.
	 */
	private OpenAPI.OnWorkListListener mWorkListListener = new OpenAPI.OnWorkListListener() {

		@Override
		public void onSuccess(List<DmEntity> entityList) {
			DebugLog.d(TAG, "onSuccess()");
			mWorkStatus = entityList.get(0);

			DebugLog.e(TAG, "Status : " + mWorkStatus.getWorkType() + ", " +mWorkStatus.getStatus() + ", " + mWorkStatus.getCreateDt());

			if ("C".equals(mWorkStatus.getStatus())) {
				mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_DOWNLOAD_0000);
			}
			else {
				if ("E".equals(mWorkStatus.getStatus()) || "A".equals(mWorkStatus.getStatus())) {
					mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_DOWNLOAD_FAIL);
				}
				else {
					mHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_REQUEST_WORKLIST, INTERVAL_EXPERIENCE_DOWNLOAD_LIST);
				}
				// Every reply other than C also sends one progress step. After a failure, the
				// alert's confirm later sets the bar back to 0 on the detail page.
				Message msg = mHandler.obtainMessage();
				msg.what = HANDLE_MESSAGE_COURSE_DOWNLOAD_PROGRESS_UPDATE;
				mHandler.sendMessage(msg);
			}
		}

		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG, "onUnknownRetCode()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_DOWNLOAD_FAIL);			
		}

		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG, "onDisconnectNetwork()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_DOWNLOAD_FAIL);
		}

		@Override
		public void onNotLogin() {
			DebugLog.d(TAG, "onNotLogin()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}

		@Override
		public void onNotConnectedDevice() {
			DebugLog.d(TAG, "onNotConnectedDevice()");
			mHandler.removeMessages(HANDLE_MESSAGE_DEVICE_NOT_CONNECT);
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_DEVICE_NOT_CONNECT);
		}

		@Override
		public void onNoDevice() {
			DebugLog.d(TAG, "onNoDevice()");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}
	};

	/**
	 * Sets up the services, listeners, list page and dialogs, then enters the flow. A logged-in
	 * user or demo mode goes to firstEntryView; anyone else is sent to IntroAct through the
	 * not-login message. setLayout has to run before firstEntryView, because demo entry notifies
	 * mListAdapter, which the list page creates.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_smart_adapt_loading);

		DebugLog.d(TAG, "");
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			// A missing extra gives false for the flag and null for the favourite course name.
			mIsFromWashingCoach = extras.getBoolean("from_dl_course_mismatch");
			mRecentFavoriteDlCourse = extras.getString("recent_favorite_dl_course");
		}
		mIsLogin = new IsLogin();

		mApp = (LaundryApplication) getApplicationContext();
		mModelType = mApp.getDeviceType();

		mJsonService = new JsonService();
		reqRejectResponse();

		mOpenApiService = new OpenApiService();
		// The same service receives the four listeners for the check, list, update and work-list
		// requests.
		mOpenApiService.setDmServiceListener(mDLCourseListListener);
		mOpenApiService.setDmServiceListener(mDLCourseCheckListener);
		mOpenApiService.setDmServiceListener(mDLCourseUpdateListener);
		mOpenApiService.setDmServiceListener(mWorkListListener);

		setLayout();

		mCurrentDownloadCourseMgr = new DownloadedCourseManager();

		mAlertOneBtnDlg = new AlertOneBtnDialog(this);
		mAlertOneBtnDlg.setListener(mAlertOneBtnDlgListener);
		mAlertTwoBtnDlg = new AlertTwoBtnDialog(this);
		mAlertTwoBtnDlg.setListener(mAlertTwoBtnDlgListener);
		mAlertTitleOneBtnDlg = new AlertTitleOneBtnDialog(this);
		mAlertTitleOneBtnDlg.setListener(mAlertTitleOneBtnDialogListener);
		mLoadingProgressDlg = new LoadingProgressDialog(this);
		mLoadingProgressDlg.setListener(mLoadingProgressDlgListener);
		mAlertOneBtnDontShowDlg = new AlertTitleOneBtnDontShowDialog(this);
		mAlertOneBtnDontShowDlg.setListener(mAlertTitleOneBtnDontShowDlgListener);

		mAlertSmartReadyOffDlg = new AlertSmartReadyOffDialog(this, mAlertSmartReadyOffDialogListener);

		DebugLog.d(TAG, "mIslogin : " + mIsLogin.getIsLogin());
		if (mIsLogin.getIsLogin()) {
			mEntityList = mIsLogin.getDmEntity();
			mLoginID = mIsLogin.getLoginID();

			// Reads entity 0, so a logged-in user is expected to have at least one device entity.
			// Only whether a session exists is logged.
			DebugLog.d(TAG, "mEntity session present : " + (mEntityList.get(0).getSessionId() != null));
			firstEntryView();
		}
		else {
			if(mApp.isDemoMode()) {
				firstEntryView();
			} else {
				mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
			}
		}
	}

	@Override 
	public void onResume() {
		// The device-channel listener is attached on each resume, and only for a logged-in user
		// outside demo mode.
		if(mIsLogin.getIsLogin() && !mApp.isDemoMode()) {
			if (mJsonService != null){
				mJsonService.setJsonListener(mJsonServiceListener);
			}else{
				DebugLog.e(TAG, "mJsonService is null !!!!!");
			}
		}
		super.onResume();
	}

	/**
	 * From the list, back goes home for a logged-in user outside demo mode; otherwise it uses the
	 * default back action. From detail, it closes when mIsFromWashingCoach is set, returns to the
	 * list in demo mode, reloads through the loading page when a network is active, and closes
	 * otherwise. Other pages ignore back.
	 */
	@Override 
	public void onBackPressed()
	{
		DebugLog.d(TAG, "");
		switch (mPageNow) {
		case VIEW_STATE_COURSE_LIST:
			if(mIsLogin.getIsLogin() && !mApp.isDemoMode()) {
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
			} else {
				super.onBackPressed();
			}  
			break;
		case VIEW_STATE_COURSE_DETAIL:
			enableDownloadButton(true);
			if(mIsFromWashingCoach == true) {
				mIsFromWashingCoach = false;
				finish();	
			}else if(mApp.isDemoMode()){
				switchView(VIEW_STATE_COURSE_LIST);
			} else if(NetworkUtility.getNetWorkState(this) != NetworkUtility.NetworkState.STATE_NO_ACTIVE){
				// Leaving the detail page reloads the course list through the check request.
				switchView(VIEW_STATE_LOADING);
				reloadCourseList();
			} else {
				finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy()  {
		DebugLog.d(TAG, "");
		super.onDestroy();
		// Dismisses the four dialogs this method holds, and clears their listeners and references.
		if (mAlertOneBtnDlg != null) {
			mAlertOneBtnDlg.dismiss();
			mAlertOneBtnDlg.setListener(null);
			mAlertOneBtnDlg = null;
		}

		if (mAlertTwoBtnDlg != null) {
			mAlertTwoBtnDlg.dismiss();
			mAlertTwoBtnDlg.setListener(null);
			mAlertTwoBtnDlg = null;
		}

		if (mAlertTitleOneBtnDlg != null) {
			mAlertTitleOneBtnDlg.dismiss();
			mAlertTitleOneBtnDlg.setListener(null);
			mAlertTitleOneBtnDlg = null;
		}

		if (mLoadingProgressDlg != null) {
			mLoadingProgressDlg.dismiss();
			mLoadingProgressDlg.setListener(null);
			mLoadingProgressDlg = null;
		}

	}

	/**
	 * Clears the frame, adds the requested page and records it in mPageNow. The login case logs
	 * out and finishes instead. Callers that open the detail page must set mCoursePos first,
	 * because showCourseDetailLayout runs adaptInit.
	 */
	private void switchView(int page){
		Intent intent = null;
		mMainFrame.removeAllViews();
		DebugLog.d(TAG, "page : " + page);
		switch(page){
		case VIEW_STATE_LOGIN_ACTIVITY:
			mIsLogin.setLogout();
			intent = new Intent(getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			break;
		case VIEW_STATE_COURSE_LIST:
			showCourseListLayout(page);
			break;
		case VIEW_STATE_COURSE_DETAIL:
			showCourseDetailLayout(page);
			break;
		case VIEW_STATE_LOADING:
			showLoadingLayout(page);
			break;
		default:
			break;
		}
	}

	/**
	 * adaptInit sets the bar's maximum to 100, so the argument is a percent. The label reads back
	 * getProgress, which ProgressBar keeps within 0 and its maximum.
	 */
	private void progressing(int end) {
		mDownloadCourseProgressBar.setProgress(end);
		mDownloadCoursePercent.setText(mDownloadCourseProgressBar.getProgress() + "%");
	}

	/**
	 * Clickable state, enabled state and label colour change together. The colours are opaque
	 * white and opaque grey in ARGB.
	 */
	private void enableDownloadButton(boolean bEnabled){
		if (mCourseDownloadBtn != null){
			mCourseDownloadBtn.setClickable(bEnabled);
			mCourseDownloadBtn.setEnabled(bEnabled);
		}

		if (mCourseDownloadBtnText != null){
			if (bEnabled) {
				mCourseDownloadBtnText.setTextColor(0xffffffff);
			} else {
				mCourseDownloadBtnText.setTextColor(0xff797979);
			}
		}
	}

	/**
	 * Resets the detail page each time it is shown. For a dryer outside demo mode, the caution
	 * view is visible only when the selected course name equals entry 16 of the model's name
	 * array. If that entry cannot be read, "NONE" is compared instead. The button is then enabled
	 * and the progress layout hidden.
	 */
	private void adaptInit() {
		DebugLog.d(TAG, "");
		if (CDeviceInfo.SELECT_DEVICE_TYPE_DRYER.equals(mModelType) && !mApp.isDemoMode()) {
			int nCourseArrayResId = DeviceManager.getDownloadCourseNameArray(mEntity.getModelNm());

			if ( nCourseArrayResId > 0) {
				String spotCleanCourse = "NONE";
				try{
					spotCleanCourse = getResources().getStringArray(nCourseArrayResId)[16];
				}catch(Exception e){
					DebugLog.exception(e);
				}
				// mCoursePos must be a valid index into mCourse at this point.
				if(!(mCourse[mCoursePos].name.equals(spotCleanCourse)))
				{
					if (mCautionSpotClean != null && mCautionSpotClean.getVisibility() == View.VISIBLE){
						mCautionSpotClean.setVisibility(View.GONE);
					}
					else{
						DebugLog.e(TAG, "mCautionSpotClean is null !!!!!");
					}
				} else {
					if (mCautionSpotClean != null && mCautionSpotClean.getVisibility() == View.GONE){
						mCautionSpotClean.setVisibility(View.VISIBLE);
					}
					else{
						DebugLog.e(TAG, "mCautionSpotClean is null !!!!!");
					}
				}
			}
			else {
				DebugLog.e(TAG, "The course array does not exist !!!!!");
			}
		}

		enableDownloadButton(true);
		mDownloadCourseProgressBar.setMax(100);
		mDownloadCoursePercent.setText(mDownloadCourseProgressBar.getProgress() + "%");
		mCourseDetailGuideText.setVisibility(View.VISIBLE);
		mCourseDetailDownloadingLayout.setVisibility(View.GONE);
		getBaseContext().getResources().getDrawable(R.drawable.btn_download).setAlpha(255);
	}

	/**
	 * Maps a device return code to an alert. 0106, 0100 and any unlisted code give not-connected.
	 * 0102 sends the user to login, and 0011 reports another user. 0103 and 0010 have alerts of
	 * their own.
	 */
	private void retCdProcess(String retCode) {
		DebugLog.d(TAG, "returnCode : " + retCode);

		if ("0106".equals(retCode) || "0100".equals(retCode)){
			Message msg = mHandler.obtainMessage();
			msg.what = HANDLE_MESSAGE_DEVICE_NOT_CONNECT;
			mHandler.sendMessage(msg);
		}else if ("0103".equals(retCode)) {
			Message msg = mHandler.obtainMessage();
			msg.what = HANDLE_MESSAGE_COURSE_0103;
			mHandler.sendMessage(msg);
		} else if ("0010".equals(retCode)) {
			Message msg = mHandler.obtainMessage();
			msg.what = HANDLE_MESSAGE_COURSE_0010;
			mHandler.sendMessage(msg);
		} else if ("0102".equals(retCode)) {
			Message msg = mHandler.obtainMessage();
			msg.what = HANDLE_MESSAGE_NOT_LOGIN;
			mHandler.sendMessage(msg);
		} else if ("0011".equals(retCode)) {
			Message msg = mHandler.obtainMessage();
			msg.what = HANDLE_MESSAGE_USE_ANOTHER_USER;
			mHandler.sendMessage(msg);
		} else {
			Message msg = mHandler.obtainMessage();
			msg.what = HANDLE_MESSAGE_DEVICE_NOT_CONNECT;
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Three ways in. Demo mode fills the catalog from static arrays and reveals it after 1000 ms.
	 * A normal entry picks the matching device and then either sends the check request or raises a
	 * network alert that finishes on confirm. An entry with mIsFromWashingCoach set goes to
	 * DLCourseDetailByWashingCoach.
	 */
	private void firstEntryView() {
		DebugLog.d(TAG, "");
		if(mApp.isDemoMode()) {
			switchView(VIEW_STATE_LOADING);
			String [] courseName = getResources().getStringArray(R.array.experience_download_course);
			String [] courseInfo = getResources().getStringArray(R.array.experience_download_course_info);
			int len = courseName.length;
			mCourse = new Course[len];
			for (int i = 0 ; i < len ; i++)
			{
				mListNames.add(courseName[i]);
				mCourse[i] = new Course(i, courseName[i], courseInfo[i]);
			}
			mListAdapter.notifyDataSetChanged();
			mHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_EXPERIENCE_DOWNLOAD_LIST, INTERVAL_EXPERIENCE_DOWNLOAD_LIST);
		} else if (!mIsFromWashingCoach) {
			switchView(VIEW_STATE_LOADING);			
			mEntityList = mIsLogin.getDmEntity();

			// The first entity whose device type matches wins. If none matches, mEntity keeps its
			// earlier value.
			for (DmEntity e : mEntityList){
				if(e != null && e.getDeviceType().equals(mModelType)){
					mEntity = e;
					break;
				}
			}

			if (Util.isActiveNetwork(getBaseContext())) {
				startCourseListRequest();

			} else {
				// With no active network, the alert is marked to finish the activity on confirm.
				Message msg = mHandler.obtainMessage();
				msg.what = HANDLE_MESSAGE_NETWORK_ERROR3;
				msg.arg1 = HANDLE_ARGUMENT_APP_FINISH;
				mHandler.sendMessage(msg);				
			}
		} else {
			DLCourseDetailByWashingCoach();
		}
	}

	/**
	 * The list page is added at creation, so its views and adapters exist before any reply
	 * arrives.
	 */
	private void setLayout() {
		mMainFrame = (ViewGroup) findViewById(R.id.smart_adapt_loading_layout);
		showCourseListLayout(VIEW_STATE_COURSE_LIST);
	}

	private void showCourseListLayout(int nPage) {
		if (mCourseListView == null){
			initCourseListLayout();
		}

		// Each visit to the list hides the delete panel and clears mIsComplete.
		if (mCurrentDownloadCourseDeletePanel.getVisibility() == View.VISIBLE){
			mCurrentDownloadCourseDeletePanel.setVisibility(View.GONE);
		}

		mIsComplete = false;
		mMainFrame.addView(mCourseListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mPageNow = nPage;
	}

	private void showCourseDetailLayout(int nPage) {
		if (mCourseDetailView == null){
			initCourseDetailLayout();
		}
		adaptInit();

		mMainFrame.addView(mCourseDetailView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mPageNow = nPage;
	}

	private void showLoadingLayout(int nPage) {
		if (mLoadingView == null){
			initLoadingLayout();
		}

		mMainFrame.addView(mLoadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Records the loading id whatever nPage holds.
		mPageNow = VIEW_STATE_LOADING;
	}

	/**
	 * Inflates the list page once and wires both lists' adapters and the click handlers. Item
	 * clicks on the downloaded list are enabled only for a logged-in user outside demo mode, so
	 * demo mode offers no remote start.
	 */
	private void initCourseListLayout() {
		mCourseListView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_smart_adapt_download_course_list, null, false);
		FlexButton needHelpBtn;
		FlexButton homeBtn;
		FlexTextView courseCategoryText;

		FlexTextView downloadCourseViewText;

		homeBtn = (FlexButton)mCourseListView.findViewById(R.id.smart_adapt_download_course_list_home_btn);
		mCourseListTitle = (FlexTextView)mCourseListView.findViewById(R.id.smart_adapt_download_course_list_title);
		courseCategoryText = (FlexTextView)mCourseListView.findViewById(R.id.smart_adapt_download_course_list_title_category);
		needHelpBtn = (FlexButton)mCourseListView.findViewById(R.id.smart_adapt_download_course_list_missed_btn);
		mCurrentDownloadCourseTitle = (FlexTextView) mCourseListView.findViewById(R.id.smart_adapt_download_course_list_current_download_course_title);
		mCurrentDownloadCourseText = (FlexTextView) mCourseListView.findViewById(R.id.smart_adapt_download_course_list_current_download_course_text);
		downloadCourseViewText = (FlexTextView) mCourseListView.findViewById(R.id.smart_adapt_download_course_list_view_title);
		mCurrentDownloadCourseList = (FlexListView) mCourseListView.findViewById(R.id.smart_adapt_download_course_list_current_download_course_list);

		mCourseListTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		if (mApp.isDemoMode()) {
			courseCategoryText.setText(R.string.txt_washer);
		}else {
			if ( mModelType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER) ) { 
				courseCategoryText.setText(R.string.txt_washer);
			}
			else {
				courseCategoryText.setText(R.string.txt_dryer);
			}
		}
		courseCategoryText.setVisibility(View.VISIBLE);
		if (mApp.isDemoMode()) {
			mCurrentDownloadCourseAdapter = new DownloadedAdapter(this, R.layout.layout_smart_adapt_current_download_course_list_item);
		} else {
			mCurrentDownloadCourseAdapter = new DownloadedAdapter(this, R.layout.layout_smart_adapt_current_download_course_list_item);
		}
		mCurrentDownloadCourseAdapter.setClickCheckBoxEvent(mCheckBoxChangeListener);
		mCurrentDownloadCourseList.setAdapter(mCurrentDownloadCourseAdapter);

		mList = (FlexListView)mCourseListView.findViewById(R.id.smart_adapt_download_course_list_view);
		mListAdapter = new MyAdapter(this, R.layout.layout_smart_adapt_download_course_list_item);
		mList.setAdapter(mListAdapter);
		mCurrentDownloadCourseDeletePanel = (FlexLinearLayout)mCourseListView.findViewById(R.id.smart_adapt_download_course_btn_panel);
		mCurrentDownloadCourseDeleteBtn = (FlexButton)mCourseListView.findViewById(R.id.smart_adapt_download_course_btn_delete_btn);
		mCurrentDownloadCourseSelectAllBtn= (FlexButton)mCourseListView.findViewById(R.id.smart_adapt_download_course_btn_select_all_btn);
		FontUtility.setRegularFont(this, mCourseListTitle);
		FontUtility.setRegularFont(this, courseCategoryText);
		FontUtility.setRegularFont(this, mCurrentDownloadCourseTitle);
		FontUtility.setLightFont(this, mCurrentDownloadCourseText);
		FontUtility.setRegularFont(this, downloadCourseViewText);
		FontUtility.setRegularFont(this,mCurrentDownloadCourseDeleteBtn);
		FontUtility.setRegularFont(this, mCurrentDownloadCourseSelectAllBtn);

		homeBtn.setOnClickListener(this);
		needHelpBtn.setOnClickListener(this);
		mCurrentDownloadCourseDeleteBtn.setOnClickListener(this);
		mCurrentDownloadCourseSelectAllBtn.setOnClickListener(this);

		if(mIsLogin.getIsLogin() && !mApp.isDemoMode()) {
			mCurrentDownloadCourseList.setOnItemClickListener(this);
		}
		mList.setOnItemClickListener(this);

	}

	/**
	 * Inflates the detail page once and keeps the views that adaptInit, progressing and
	 * enableDownloadButton change.
	 */
	private void initCourseDetailLayout() {
		mCourseDetailView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_smart_adapt_course_detail, null, false);
		FlexButton needHelpBtn = null, homeBtn = null;
		FlexTextView cyclesText, courseCategoryText, courseDownloadingText;

		homeBtn = (FlexButton)mCourseDetailView.findViewById(R.id.smart_adapt_course_detail_home_btn);
		cyclesText = (FlexTextView)mCourseDetailView.findViewById(R.id.smart_adapt_course_detail_title);
		courseCategoryText = (FlexTextView)mCourseDetailView.findViewById(R.id.smart_adapt_course_detail_title_category);
		needHelpBtn = (FlexButton)mCourseDetailView.findViewById(R.id.smart_adapt_course_detail_missed_btn);
		mCourseDetailName = (FlexTextView)mCourseDetailView.findViewById(R.id.smart_adapt_course_detail_course_name);
		mCourseDetailInfo = (FlexTextView)mCourseDetailView.findViewById(R.id.smart_adapt_course_detail_course_info);
		mCautionSpotClean = (FlexTextView)mCourseDetailView.findViewById(R.id.download_course_caution);
		mCourseDownloadBtn = (FlexLinearLayout)mCourseDetailView.findViewById(R.id.smart_adapt_course_detail_download_btn);
		mCourseDownloadBtnText = (FlexTextView)mCourseDetailView.findViewById(R.id.smart_adapt_course_detail_download_btn_text);
		mDownloadCourseProgressBar = (ProgressBar)mCourseDetailView.findViewById(R.id.smart_adapt_course_detail_progressBar);
		mDownloadCoursePercent =(FlexTextView)mCourseDetailView.findViewById(R.id.smart_adapt_course_detail_progress_percent_text);
		mCourseDetailGuideText = (FlexTextView)mCourseDetailView.findViewById(R.id.smart_adapt_course_detail_guide_text);
		mCourseDetailDownloadingLayout = (FlexLinearLayout)mCourseDetailView.findViewById(R.id.smart_adapt_course_detail_downloading_layout);
		courseDownloadingText= (FlexTextView)mCourseDetailView.findViewById(R.id.smart_adapt_course_detail_downloading_text);

		cyclesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		if (mApp.isDemoMode()) {
			courseCategoryText.setText(R.string.txt_washer);
		}else {
			if ( mModelType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER) ) { 
				courseCategoryText.setText(R.string.txt_washer);
			}
			else {
				courseCategoryText.setText(R.string.txt_dryer);
			}
		}
		courseCategoryText.setVisibility(View.VISIBLE);

		mCourseDetailGuideText.setVisibility(View.VISIBLE);
		mCourseDetailDownloadingLayout.setVisibility(View.GONE);

		FontUtility.setRegularFont(this, cyclesText);
		FontUtility.setRegularFont(this, courseCategoryText);
		FontUtility.setRegularFont(this, mCourseDetailName);
		FontUtility.setLightFont(this, mCourseDetailInfo);
		FontUtility.setLightFont(this, mCourseDetailGuideText);
		FontUtility.setLightFont(this, mCourseDownloadBtn);
		FontUtility.setLightFont(this, mCourseDownloadBtnText);
		FontUtility.setLightFont(this, courseDownloadingText);
		FontUtility.setLightFont(this, mDownloadCoursePercent);

		homeBtn.setOnClickListener(this);
		needHelpBtn.setOnClickListener(this);
		mCautionSpotClean.setOnClickListener(this);
		mCourseDownloadBtn.setOnClickListener(this);
	}

	/**
	 * Inflates the loading page once and sets only its title texts and fonts.
	 */
	private void initLoadingLayout() {
		mLoadingView = (ViewGroup) ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_smart_adapt_loading, null, false);
		FlexTextView cyclesText, courseCategoryText, loadingText;

		cyclesText = (FlexTextView)mLoadingView.findViewById(R.id.smart_adapt_loading_title);
		courseCategoryText = (FlexTextView)mLoadingView.findViewById(R.id.smart_adapt_loading_title_category);
		loadingText = (FlexTextView)mLoadingView.findViewById(R.id.smart_adapt_loaing_text);

		cyclesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		if (mApp.isDemoMode()) {
			courseCategoryText.setText(R.string.txt_washer);
		}else {
			if ( mModelType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER) ) { 
				courseCategoryText.setText(R.string.txt_washer);
			}
			else {
				courseCategoryText.setText(R.string.txt_dryer);
			}
		}
		courseCategoryText.setVisibility(View.VISIBLE);
		FontUtility.setRegularFont(this, cyclesText);
		FontUtility.setRegularFont(this, courseCategoryText);
		FontUtility.setLightFont(this, loadingText);
	}

	/**
	 * Used when mIsFromWashingCoach is set. It picks the matching device and requests the catalog
	 * directly, skipping the check request, so no downloaded-course data is loaded on this path.
	 */
	private void DLCourseDetailByWashingCoach()
	{
		switchView(VIEW_STATE_LOADING);
		mEntityList = mIsLogin.getDmEntity();
		for (DmEntity e : mEntityList){
			if(e != null && e.getDeviceType().equals(mModelType)){
				mEntity = e;
				break;
			}
		}
		reqDownloadCourseList();
	}

	/**
	 * Adapter over mListNames for the catalog list. Rows reuse convertView, with a ViewHolder
	 * stored in the tag.
	 */
	private class MyAdapter extends BaseAdapter{
		
	    private int _layout;
	    private LayoutInflater mInflater = null;
		private Context mContext = null;

		private class ViewHolder {
			FlexTextView  tvCourseName = null;
		}
		
		public MyAdapter(Context context, int layout){
			this.mContext = context;
			mInflater = LayoutInflater.from(mContext);
			this._layout = layout;
		}
		
		@Override
		public int getCount() {
			// A null list counts as empty.
			return mListNames==null?0:mListNames.size();
		}

		@Override
		public String getItem(int position) {
			return mListNames==null?null:mListNames.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			View view = convertView;

			if(view == null){
				view = mInflater.inflate(_layout, parent, false);

				holder = new ViewHolder();

				holder.tvCourseName = (FlexTextView)view.findViewById(R.id.smart_adapt_download_course_list_item_course_name);

				FontUtility.setLightFont(mContext, holder.tvCourseName);

				view.setTag(holder);
			}
			else{
				holder = (ViewHolder)view.getTag();
			}

			String courseName = getItem(position);
			holder.tvCourseName.setText(courseName);

			return view;
		}

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		switch (id){
		// The home buttons on both pages return to IntroAct; the help buttons open UserGuide with
		// category 3.
		case R.id.smart_adapt_download_course_list_home_btn:
		case R.id.smart_adapt_course_detail_home_btn:
			Intent intent = new Intent(getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			break;
		case R.id.smart_adapt_download_course_list_missed_btn:
		case R.id.smart_adapt_course_detail_missed_btn:
			Intent newIntent= new Intent(getBaseContext(), UserGuide.class);
			newIntent.putExtra("userguide_category",3);
			startActivity(newIntent);
			break;
		case R.id.download_course_caution:
			// Uses the same titled alert as the download-finished message, here with the
			// spot-clean title and text and no format argument.
			showAlert(R.string.txt_course_soptClean_title, R.string.txt_course_soptClean_info, null);
			break;
		case R.id.smart_adapt_course_detail_download_btn:
			if(mApp.isDemoMode()) { 
				if (mToast == null) {
					mToast = Toast.makeText(this, R.string.txt_available_when_register_the_product_after_purchase, Toast.LENGTH_SHORT);
				}
				mToast.show();
			} else {
				// After a finished download, this button reloads the list instead of downloading.
				if(mIsComplete == true){
					switchView(VIEW_STATE_LOADING);
					startCourseListRequest();
					mIsComplete = false;
				} else {
					if(NetworkUtility.getNetWorkState(this) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) {
						mMonitorState = MonitorState.MONITOR_STATE_DEFAULT;
						mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_ERROR3);
					}
					else {
						// For a dryer, the course found at entry 16 of the name array first shows
						// a notice, unless the user ticked not to see it again; the notice's
						// confirm then follows the same path. A non-positive array id leaves the
						// click with no effect.
						if (CDeviceInfo.SELECT_DEVICE_TYPE_DRYER.equals(mModelType)) {
							int nCourseArrayResId = DeviceManager.getDownloadCourseNameArray(mEntity.getModelNm());
							if ( nCourseArrayResId > 0) {
								String spotCleanCourse = "NONE";
								try{
									spotCleanCourse = getResources().getStringArray(nCourseArrayResId)[16];
								}catch(Exception e){
									DebugLog.exception(e);
								}
								SharedPreferences settings = getSharedPreferences("user_setting", 0);
								// The preference defaults to false, so the notice appears until
								// the user ticks its box.
								if(mCourse[mCoursePos].name.equals(spotCleanCourse) && settings.getBoolean("DontShowAgainSpotCleanNotice", false) == false){
									showOneBtnDontShowAlert(R.string.txt_course_soptClean_title, R.string.txt_course_soptClean_info);
								} else {
									enableDownloadButton(false);
									showLoadingDialog(R.string.txt_please_wait);
									mMonitorState = MonitorState.MONITOR_STATE_FROM_DOWNLOAD;
									reqDevState();
								}
							}
						}else {
							enableDownloadButton(false);
							showLoadingDialog(R.string.txt_please_wait);
							mMonitorState = MonitorState.MONITOR_STATE_FROM_DOWNLOAD;
							reqDevState();
						}
					}
				}
			}
			break;
		case R.id.smart_adapt_download_course_btn_delete_btn:
			showTwoBtnAlert(R.drawable.popup_error_03, R.string.txt_delete_this_course);
			break;
		case R.id.smart_adapt_download_course_btn_select_all_btn:
			// Switches between all selected and none selected, then shows the delete panel only if
			// the adapter reports a selection panel.
			if(mCurrentDownloadCourseAdapter.isCheckBtnAllSelect()){
				mCurrentDownloadCourseAdapter.initCheckData();
				mCurrentDownloadCourseAdapter.notifyDataSetChanged();
				mCurrentDownloadCourseSelectAllBtn.setText(R.string.txt_select_all);
			} else {
				mCurrentDownloadCourseAdapter.allCheckData();
				mCurrentDownloadCourseAdapter.notifyDataSetChanged();
				mCurrentDownloadCourseSelectAllBtn.setText(R.string.txt_unselect_all);
			}
			if (mCurrentDownloadCourseAdapter.isVisibleCheckBtnSelectPanel())
				mCurrentDownloadCourseDeletePanel.setVisibility(View.VISIBLE);
			else
				mCurrentDownloadCourseDeletePanel.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		switch (parent.getId()) {
		case R.id.smart_adapt_download_course_list_current_download_course_list:
			// The chosen course is held in mCurDlCourseForUXControl while the two-button alert
			// asks for confirmation.
			mCurDlCourseForUXControl = mCurrentDownloadCourseMgr.getDownloadCourse(position);
			mPopupIcon = R.drawable.popup_error_03;
			mPopupMsg = R.string.txt_current_download_course_start_with_remote_control;
			mAlertTwoBtnDlg.show();
			break;
		case R.id.smart_adapt_download_course_list_view:
			DebugLog.e(TAG, "ItemSelect pos  : " + position);
			// mCoursePos is set before switchView so that adaptInit can read it. The texts are set
			// afterwards because that call inflates the detail views on first use.
			mCoursePos = position;
			switchView(VIEW_STATE_COURSE_DETAIL);
			mCourseDetailName.setText(mCourse[mCoursePos].name);
			mCourseDetailInfo.setText(mCourse[mCoursePos].courseInfo);
			break;
		default:
			break;
		}
	}

	/**
	 * Each alert helper hides the wait dialog first, stores the arguments that the dialog reads in
	 * onAttachedWindow, and then shows the dialog.
	 */
	private void showAlert(int icon, int msg)
	{
		hideLoadingDialog();

		mPopupIcon = icon;
		mPopupMsg = msg;
		if ( mAlertOneBtnDlg != null ) {
			mAlertOneBtnDlg.show();
		}

	}

	private void showAlert(int icon, int msg, int viewNum)
	{
		hideLoadingDialog();

		mPopupIcon = icon;
		mPopupMsg = msg;
		mPopupAfterViewNum = viewNum;
		if ( mAlertOneBtnDlg != null ) {
			mAlertOneBtnDlg.show();
		}
	}
	
	/**
	 * Formats msg with para when para is not empty, and sets mPopupMsg to -1 so that the dialog
	 * takes the formatted text. A dialog already showing is dismissed first, so the new values are
	 * applied by a fresh show.
	 */
	private void showAlert(int title, int msg, String para)
	{
		hideLoadingDialog();
		
		mPopupTitle = title;
		if (para != null && !para.isEmpty()){
			mPopupCombiMsg = getResources().getString(msg, para);
			mPopupMsg = -1;
		} else {
			mPopupMsg = msg;
		}
			
		if ( mAlertTitleOneBtnDlg != null ) {
			if (mAlertTitleOneBtnDlg.isShowing()){
				mAlertTitleOneBtnDlg.dismiss();				
			}
			mAlertTitleOneBtnDlg.show();
			
		}
	}

	private void showTwoBtnAlert(int icon, int msg)
	{
		hideLoadingDialog();

		mPopupIcon = icon;
		mPopupMsg = msg;
		if ( mAlertTwoBtnDlg != null ) {
			mAlertTwoBtnDlg.show();
		}
	}

	private void showLoadingDialog(int msg)
	{
		// Dismissing first makes a second wait request replace the first instead of stacking on
		// it.
		hideLoadingDialog();

		mPopupMsg = msg;

		if ( mLoadingProgressDlg != null ) {
			mLoadingProgressDlg.show();
		}
		else {
			DebugLog.e(TAG, "mLoadingProgressDlg is null");
		}
	}

	private void hideLoadingDialog() {
		if ( mLoadingProgressDlg != null ) {
			mLoadingProgressDlg.dismiss();
		}
		else {
			DebugLog.e(TAG, "mLoadingProgressDlg is null");
		}
	}

	private void showOneBtnDontShowAlert(int title, int msg)
	{
		hideLoadingDialog();
		mPopupTitle = title;
		mPopupMsg = msg;
		if ( mAlertOneBtnDlg != null ) {
			mAlertOneBtnDontShowDlg.show();
		}
	}


	/**
	 * Decides the pending action from a monitor reply, using the state that DeviceManager maps for
	 * the model. A non-zero error blocks a washer in any state, but blocks a dryer only in mapped
	 * state 21. State 0 gives the not-connected alert, and state 19 the diagnosis alert. Each path
	 * resets mMonitorState.
	 */
	private void MonitorState(MonitorResultEntity ret) {
		boolean bError = false;
		int state = DeviceManager.getStateOfSelectedDevice(CDeviceInfo.DEVICE_MODEL_NAME, ret.getState());

		int nError = ret.getError();
		if(nError != 0){
			if (CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mModelType)) {
				bError = true;
			} else {
				if (CDeviceInfo.SELECT_DEVICE_TYPE_DRYER.equals(mModelType) && state == 21) {
					bError = true;
				}
			}
		}

		if(bError)
		{
			mMonitorState = MonitorState.MONITOR_STATE_DEFAULT;
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_DEVICE_ERROR);
		} else if (state == 0) {
			mMonitorState = MonitorState.MONITOR_STATE_DEFAULT;
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_DEVICE_NOT_CONNECT);
		} else if (state == 19){
			mMonitorState = MonitorState.MONITOR_STATE_DEFAULT;
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_DOWNLOAD_DIAGNOSIS_FAIL);
		}
		else {
			boolean isSmartReady = false;
			isSmartReady = ret.isSmartReady();
			// Only states 1, 16 and 30 let a download, a delete, or a start of an already downloaded
			// course go ahead. Any other state means the product is busy for the pending action.
			switch(state){
			case 1:
			case 16:
			case 30:
				if(ret.isChildLock()) {
					mMonitorState = MonitorState.MONITOR_STATE_DEFAULT;
					mHandler.sendEmptyMessage(HANDLE_MESSAGE_CHILD_LOCK_ERR);
				} else {
					if (mMonitorState == MonitorState.MONITOR_STATE_FROM_DOWNLOAD) {
						// Check whether the selected course is already among the downloaded courses.

						ArrayList<DownloadedCourse> mCurDLCourses = mCurrentDownloadCourseMgr.getDownloadCourses();
						// This local String mCourse shadows the Course[] field inside this branch.
						// The comparison is against the detail page's shown name, trimmed.
						String mCourse = "";
						boolean isSameCycle = false;
						for (DownloadedCourse curCourse : mCurDLCourses) {
							if (curCourse == null) continue;
							mCourse = curCourse.getCourseName();
							if (mCourse.equals(mCourseDetailName.getText().toString().trim())) {
								isSameCycle = true;
								break;
							}
						}

						if(isSameCycle){
							mHandler.sendEmptyMessage(HANDLE_MESSAGE_SAME_CYCLE);
						}
						else{
							mHandler.sendEmptyMessage(HANDLE_MESSAGE_HANDLE_MESSAGE_REQUEST_COURSE_DOWNLOAD);
						}

					} else if (mMonitorState == MonitorState.MONITOR_STATE_FROM_UX_CONTROL) {
						if(!isSmartReady){
							mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_SET_REMOTE_CONTROL);
						}else{
							mHandler.sendEmptyMessage(HANDLE_MESSAGE_REQUEST_START_CURRENT_DOWNLOAD_COURSE);
						}
					} else if (mMonitorState == MonitorState.MONITOR_STATE_FROM_DELETE) {
						// The delete runs on a worker thread, and its result comes back as the
						// delete-success or delete-fail message.
						reqDeleteDownloadCourse();
					}
					mMonitorState = MonitorState.MONITOR_STATE_DEFAULT;
				}
				break;
				default:
					// In any other state, a delete gets the delete-fail alert, and a download or
					// remote start gets the product-is-working alert. With no pending action,
					// nothing is shown.
					if (mMonitorState == MonitorState.MONITOR_STATE_FROM_DELETE) {
						mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_DELETE_FAIL);
					} else if (mMonitorState == MonitorState.MONITOR_STATE_FROM_DOWNLOAD 
							|| mMonitorState == MonitorState.MONITOR_STATE_FROM_UX_CONTROL) {
						mHandler.sendEmptyMessage(HANDLE_MESSAGE_PRODUCT_IS_WORKING);
					}
					mMonitorState = MonitorState.MONITOR_STATE_DEFAULT;
					break;
			}
		}
	}
	
	/**
	 * Each of these issues an asynchronous server request whose result arrives through the
	 * listeners.
	 */
	private void startCourseListRequest() {
		reqCheckDownloadCourse();
	}	

	/**
	 * Reached from the handler once the device check has passed.
	 */
	private void startCourseDownloadRequest() {
		reqUpdateDownloadCourse();		
	}

	/**
	 * Used by back navigation from the detail page.
	 */
	private void reloadCourseList() {
		startCourseListRequest();
	}

	/**
	 * If the wait dialog is up on the detail page when the home key is pressed, the download UI
	 * returns to its idle look. onRecentApps below does the same reset.
	 */
	@Override
	protected void onHomeKeyClick() {
		if(mLoadingProgressDlg != null && mLoadingProgressDlg.isShowing()){
			if(mPageNow == VIEW_STATE_COURSE_DETAIL){
				hideLoadingDialog();
				if (mCourseDetailDownloadingLayout.getVisibility() == View.VISIBLE){
					progressing(0);
					mCourseDetailDownloadingLayout.setVisibility(View.GONE);						
					mCourseDetailGuideText.setVisibility(View.VISIBLE);
				}
				enableDownloadButton(true);
			}
		}
		super.onHomeKeyClick();
	}


	@Override
	protected void onRecentApps() {

		if(mLoadingProgressDlg != null && mLoadingProgressDlg.isShowing()){
			if(mPageNow == VIEW_STATE_COURSE_DETAIL){
				hideLoadingDialog();
				if (mCourseDetailDownloadingLayout.getVisibility() == View.VISIBLE){
					progressing(0);
					mCourseDetailDownloadingLayout.setVisibility(View.GONE);						
					mCourseDetailGuideText.setVisibility(View.VISIBLE);
				}
				enableDownloadButton(true);
			}
		}
		super.onRecentApps();
	}

	private void reqCheckDownloadCourse()
	{
		try {
			DebugLog.d(TAG, "reqCheckDownloadCourse()");
			// Any exception while building or sending the request is only logged here.
			mOpenApiService.reqCheckDownloadCourse(getBaseContext(),
					mEntity.getSessionId(), mLoginID, mModelType,
					mEntity.getDeviceId());
		} catch (Exception e) {
			DebugLog.exception(e);
		}		
	}

	private void reqDownloadCourseList()
	{
		try {
			DebugLog.d(TAG, "reqDownloadCourseList()");
			mOpenApiService.reqDownloadCourseList(getBaseContext(),
					mEntity.getSessionId(), mLoginID, mModelType,
					mEntity.getDeviceId(), "course");
		} catch (Exception e) {
			DebugLog.exception(e);
		}
	}

	private void reqUpdateDownloadCourse() 
	{
		try {
			DebugLog.d(TAG, "reqUpdateDownloadCourse()");
			// The course code comes from mCourseEntityList at mCoursePos. Any exception here
			// becomes the download-fail alert.
			mOpenApiService.reqUpdateDownloadCourse(
					getBaseContext(),
					mEntity.getSessionId(),
					mLoginID,
					mModelType,
					mEntity.getDeviceId(),
					"course",
					mCourseEntityList.get(mCoursePos).getCourseCd());
		} catch (Exception e) {
			DebugLog.exception(e);
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_DOWNLOAD_FAIL);
		}

	}

	/**
	 * Sends the delete of the checked courses on its own thread and posts the result; only "0000"
	 * counts as deleted.
	 */
	private void reqDeleteDownloadCourse()
	{
		// The delete targets are read on the calling thread before the worker starts.
		final ArrayList<Integer> selected = mCurrentDownloadCourseAdapter.getDeleteTargetCourse();
		new Thread() {
			@Override
			public void run() {
				try {
					DebugLog.d(TAG, "reqDeleteDownloadCourse()");
					DmService dmService = new DmService();
					// The server address comes from the application's nation info.
					dmService.setLocalURL(((NationInfo) mApp.getNationInfo()).getDmServerAddress());
					if ("0000".equals(dmService.dmWasherContentsDeleteSVC(mEntity.getSessionId(), mLoginID, mModelType,
							mEntity.getDeviceId(), selected).get(0).getReturnCd())) {
						mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_DELETE_SUCCESS);
						return;
					}
				} catch (Exception e) {
					DebugLog.exception(e);
				}
				mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_DELETE_FAIL);
			}
		}.start();
	}

	/**
	 * Runs on the handler's thread. The first poll goes out about 1 s after the update reply. Each
	 * repeat waits the 1000 ms message delay plus this 1000 ms sleep, so later polls are about 2 s
	 * apart.
	 */
	private void reqWorkList()
	{
		try {
			DebugLog.d(TAG, "reqWorkList()");
			Thread.sleep(1000);
			mOpenApiService.reqWorkList(getBaseContext(),
					mEntity.getSessionId(), mLoginID, mModelType,
					mEntity.getDeviceId(), mCourseResultEntity.getWorkId(), "1");
		} catch (Exception e) {
			DebugLog.exception(e);
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_COURSE_DOWNLOAD_FAIL);
		}
	}


	/**
	 * Builds the start command for the chosen downloaded course. The model manager for the
	 * device's model name turns the course index into control bytes, and JsonService sends them.
	 * The reply arrives in onReceiveCmdStart.
	 */
	private void startOperation(){
		String strLastDevState = mEntity.getModelNm();	

		ModelManager mf = ModelManager.getInstance(strLastDevState);
		mf.setModelObj(strLastDevState, this);
		byte[] data = mf.getByteDataFromMonData(getBaseContext(), strLastDevState, mCurDlCourseForUXControl.getIndex()); 
		DebugLog.d(TAG, "Control data : " + Helper.datashow(data));

		if (mJsonService != null){
			mJsonService.reqStartOperation(data);
		}else{
			DebugLog.e(TAG, "mJsonService is null !!!!!");
		}

	}

	/**
	 * The reply comes back through mJsonServiceListener. Without a service, the wait dialog is
	 * closed instead.
	 */
	private void reqDevState(){
		if (mJsonService != null){
			mJsonService.reqDevState();
		}else{
			DebugLog.e(TAG, "mJsonService is null !!!!!");
			hideLoadingDialog();
		}

	}
	
	private void reqRejectResponse(){
		if (mJsonService != null){
			mJsonService.rejectResponse();
		}else{
			DebugLog.e(TAG, "mJsonService is null !!!!!");
		}
	}
	
	private void reqRejectMonitoring(){
		if (mJsonService != null){
			mJsonService.rejectMonitoring();
		}else{
			DebugLog.e(TAG, "mJsonService is null !!!!!");
		}
	}

	/**
	 * The action waiting for a device-state reply. It is set just before reqDevState, and reset in
	 * MonitorState() or when the connection fails.
	 */
	private enum MonitorState{
		MONITOR_STATE_DEFAULT,
		MONITOR_STATE_FROM_DOWNLOAD,
		MONITOR_STATE_FROM_DELETE,
		MONITOR_STATE_FROM_UX_CONTROL
	}
}
