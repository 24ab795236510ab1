/*
 * Shows a coach screen for one washer or dryer: a chart of how often each course was used, the
 * recent and favorite course with start buttons, and either a tub-clean countdown or a
 * duct-cleaning panel. History comes in through the OpenApiService listeners. convertData parses
 * it into MonitorResultEntity objects and hands them to ModelManager, and the layout setters read
 * recent, favorite and count statistics back from ModelManager. Starting a course is a chain of
 * calls: onClick records mWashingCommand, startWashing asks JsonService for the device state, and
 * the monitor callback checks that state before sending control bytes. The start result then goes
 * through mHandler to a dialog, toast or navigation. Demo mode skips the network and fills fixed
 * data. The chart bars are sized later by mDrawHandler, once the reference views have been
 * measured.
 */
package com.lg.apps.lglaundrytt.washing_coach;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.Common;
import com.lg.apps.lglaundrytt.DeviceManager.DeviceManager;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.ModelManager;
import com.lg.apps.lglaundrytt.MonitorResultParser;
import com.lg.apps.lglaundrytt.UserGuide;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.core.rti.JsonService;
import com.lg.apps.lglaundrytt.core.rti.JsonServiceListener;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.dm.Md5Encrypt;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertSmartReadyOffDialog;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lg.apps.lglaundrytt.popup.LoadingProgressDialog;
import com.lg.apps.lglaundrytt.smartaccess.NextJupiterDryerSmartAccessActivity;
import com.lg.apps.lglaundrytt.smartaccess.SmartAccessActivity;
import com.lg.apps.lglaundrytt.smartaccess.TT27DryerSmartAccessActivity;
import com.lg.apps.lglaundrytt.smartaccess.TT27SmartAccessActivity;
import com.lg.apps.lglaundrytt.smartadapt.SmartAdaptActivity;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.util.NetworkUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexRelativeLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.nfc.util.Helper;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for its own title, start and guide controls, and serves as the button callback
 * for the smart-ready-off dialog.
 */
public class WashingCoachActivity extends WiFiBaseActivity implements View.OnClickListener, AlertSmartReadyOffDialog.onClickCustomAlertButton
{
	private final String TAG = WashingCoachActivity.class.getSimpleName();

	/**
	 * Values for Message.what posted to mHandler. Each case in mHandler.handleMessage turns one of
	 * them into a dialog, a toast, a navigation or a change to the tub-clean controls.
	 */
	private final int HANDLE_MESSAGE_NO_DATA	= 0;
	private final int HANDLE_MESSAGE_NOT_LOGIN	= 1;
	private final int HANDLE_MESSAGE_NOT_CONNECTED_DEVICE		= 2;
	private final int HANDLE_MESSAGE_REQUEST_ERROR 				= 3;
	private final int HANDLE_MESSAGE_MULTI_SESSION_ERROR		= 4;
	private final int HANDLE_MESSAGE_SHOW_COMMON_ERROR_POPUP	= 5;
	private final int HANDLE_MESSAGE_ALREADY_WASHING_STARTED	= 6;
	private final int HANDLE_MESSAGE_START_TUBCLEAN				= 7;
	private final int HANDLE_MESSAGE_SMART_READY_IS_OFF 		= 8;
	private final int HANDLE_MESSAGE_ALREADY_TUBCLEAN_STARTED	= 9;
	private final int HANDLE_MESSAGE_START_RECENT_OR_FAVORITE	= 10;
	private final int HANDLE_MESSAGE_NETWORK_IS_NOT_ACTIVE		= 11;
	private final int HANDLE_MESSAGE_CMD_TIME_OUT		= 12;
	private final int HANDLE_MESSAGE_CHILD_LOCK		= 13;
	private final int HANDLE_MESSAGE_NOT_MATCHING_CURRENT_DOWNLOAD_COURSE = 14;

	/**
	 * Values stored in mWashingCommand to remember which start control was tapped. mWashingCommand
	 * stays 0 until the user taps one, and the JSON callbacks treat 0 as "no start pending", so a
	 * device-state answer then sends no command.
	 */
	private final int START_WASH_TUBCLEAN = 100;
	private final int START_WASH_RECENT   = 101;
	private final int START_WASH_FAVORITE = 102;

	/**
	 * Both flags are refreshed from every full monitor result: whether DeviceManager reports the
	 * device as running, and the entity's smart-ready flag.
	 */
	private boolean mIsStart;
	private boolean mIsSamrtReady;
	/**
	 * Number of history entries received. 0 dims and disables the recent and favorite start
	 * buttons, shows the empty text instead of the chart, and skips drawing the bars.
	 */
	private int mHistoryCount = 0;
	private int mTubCount 	  = 0;
	/**
	 * Tub-clean interval. It is 30 until convertData reads a max count from the server, and falls
	 * back to 30 whenever the server sends none.
	 */
	private int mTubMaxCount = 30;
	/**
	 * Offset passed to DeviceManager.getName when turning a download-course index into a name. It
	 * is loaded per model in onCreate.
	 */
	private int mDownloadStartIndex = 0;
	/**
	 * Icon and message ids for the next alert. showAlertOneBtnDialog and showAlertTwoBtnDialog
	 * write them before calling show(), and the dialogs read them back in onAttachedWindow, so the
	 * writes must come first.
	 */
	private int mPopupImg = -1;
	private int mPopupMsg = -1;
	private int mPopupSubMsg = -1;
	private int mWashingCommand = 0;
	/**
	 * Pixel sizes of reference views, read by the runnables posted in setHistoryData. They are 0
	 * until layout has run, and mDrawHandler derives every bar width from mRefLayoutWidth.
	 */
	private int mRefLayoutWidth = 0;
	private int mRefNumWidth = 0;
	private int mRefProgHeight = 0;
	/**
	 * Marker compared with DeviceManager.getStainCareSubCourseArray: when the lookup returns -1
	 * the stain-care name array is not loaded and stays null.
	 */
	private int mNoResource = -1;
	/**
	 * After convertData's loop this holds the history string of the last entity, and the
	 * single-entry empty check reads it there.
	 */
	private String mMonResultString = null;
	/**
	 * Name of the download course from the recent or favorite history, resolved when a mismatch is
	 * reported. Confirming the mismatch dialog passes it to SmartAdaptActivity.
	 */
	private String mCurrentDlCourse = null;
	private String mSelectDeviceType = null;
	private String mModelName = null;
	/**
	 * Control bytes built by setCourseData and sent with reqStartOperation after the device state
	 * passes every check.
	 */
	private byte[] mControlData = null;
	private byte[] mTubclean = null;
	/**
	 * Ten parallel tables of view ids, one entry per chart row. Index i refers to the same row in
	 * every table. setLayout copies the first three into the matching view lists in the same
	 * order, and the progress table is looked up by index when bars are sized.
	 */
	private int[] mCourseLayout ={ R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6, R.id.layout7, R.id.layout8, R.id.layout9, R.id.layout10 };
	private int[] mCourseName={ R.id.course1, R.id.course2, R.id.course3, R.id.course4, R.id.course5, R.id.course6, R.id.course7, R.id.course8, R.id.course9, R.id.course10 };
	private int[] mCourseCount ={ R.id.course1_number, R.id.course2_number, R.id.course3_number, R.id.course4_number, R.id.course5_number, R.id.course6_number, R.id.course7_number, R.id.course8_number, R.id.course9_number, R.id.course10_number };
	private int[] progressIMG = {R.id.course1_progress,R.id.course2_progress,R.id.course3_progress,R.id.course4_progress,R.id.course5_progress,R.id.course6_progress,R.id.course7_progress,R.id.course8_progress,R.id.course9_progress,R.id.course10_progress};
	/**
	 * Four demo course labels and counts set by setDemoMode. The counts are strings and are parsed
	 * again when the demo bars are sized.
	 */
	private int[] mDemoCourseName = null;
	private String[] mDemoCourseCount = null;
	/**
	 * Created on the first convertData call and then only appended to, so entries from a later
	 * history response add to those already held.
	 */
	private ArrayList<MonitorResultEntity> mHistoryResultEntity = null;
	/**
	 * Each list holds the ten row views found in setLayout, in the same index order as the id
	 * tables.
	 */
	private ArrayList<FlexRelativeLayout> mCourseLayoutList = null;
	private ArrayList<FlexTextView> mCourseNameList = null;
	private ArrayList<FlexTextView> mCourseCountList = null;

	private FlexRelativeLayout mHistoryGraphLayout = null;
	private FlexLinearLayout mTubCleanLayout = null;
	private FlexLinearLayout mDuctLayout = null;
	private FlexLinearLayout mTubCleanStartLayout = null;
	private FlexLinearLayout mTmpDetergentInfo = null;

	private FlexButton mBtnDuctGuide = null;
	private FlexButton mBtnTubClean = null;
	private FlexButton mBtnRecentCycleStart = null;
	private FlexButton mBtnFavoriteCycleStart = null;

	private FlexTextView mTvTubCleanDuctCoachTitle = null;
	private FlexTextView mTubCleanNoti = null;
	private FlexTextView mDuctCleanAlarm = null;
	private FlexTextView mDuctCleanSubGuide = null;
	private FlexTextView mFavoriteCount = null;
	private FlexTextView mTubCleanStart = null;
	private FlexTextView mRecentCourseName = null;
	private FlexTextView mFavoriteCourseName = null;
	private FlexTextView mEmptyHistory = null;

	private FlexImageView mImgTubDrum = null;
	private FlexImageView mImgStartRecentCourse = null;
	private FlexImageView mImgStartFavoriteCourse = null;
	private FlexImageView mImgProgress = null;
	private FlexImageView mRefImgView = null;
	private FlexImageView mImgTubCleanStart = null;

	/**
	 * Created once and reused, so repeated demo taps show the same toast instance.
	 */
	private Toast mToast = null;
	private LoadingProgressDialog mLoadingProgressDialog = null;
	private AlertOneBtnDialog mAlertOneBtnDialog = null;
	private AlertTwoBtnDialog mAlertTwoBtnDialog = null;
	private AlertSmartReadyOffDialog mAlertSmartReadyOffDlg = null;
	private IsLogin mIsLogin = null;
	private OpenApiService mOpenApiService = null;
	private DmEntity mResultEntity = null;
	private LaundryApplication mApp = null;
	private ModelManager mModelManager = null;
	private JsonService mJsonService = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_washing_coach);

		mApp = (LaundryApplication)getApplicationContext();
		mIsLogin = new IsLogin();
		mOpenApiService = new OpenApiService();
		// Both history listeners are registered before any request is sent. The washer path later
		// asks for tub history and the dryer path for duct history, and each listener's onSuccess
		// runs the same convertData and redraw sequence.
		mOpenApiService.setDmServiceListener(mTubHistoryListener);
		mOpenApiService.setDmServiceListener(mDuctHistoryListener);

		mJsonService = new JsonService();
		// The same reqRejectResponse call follows each JsonService response the listener below
		// handles.
		reqRejectResponse();

		mCourseLayoutList = new ArrayList<FlexRelativeLayout>();
		mCourseNameList = new ArrayList<FlexTextView>();
		mCourseCountList = new ArrayList<FlexTextView>();

		// Demo mode forces the washer type, so setLayout and the dialogs pick washer texts
		// whatever device is stored in the application.
		mSelectDeviceType = mApp.isDemoMode() ? CDeviceInfo.SELECT_DEVICE_TYPE_WASHER : mApp.getDeviceType();
		// setLayout must run before the dialogs are built and before any data setter, because
		// every later method works on the views it looks up.
		setLayout();
		mAlertOneBtnDialog = new AlertOneBtnDialog(this);
		mAlertOneBtnDialog.setListener(mAlertOneBtnDialogListener);
		mAlertTwoBtnDialog = new AlertTwoBtnDialog(this);
		mAlertTwoBtnDialog.setListener(mAlertTwoBtnDialogListener);
		mLoadingProgressDialog = new LoadingProgressDialog(this);
		mLoadingProgressDialog.setListener(mLoadingDlgListener);
		mAlertSmartReadyOffDlg = new AlertSmartReadyOffDialog(this, this);

		// In demo mode a fixed model name drives ModelManager and DeviceManager. setDemoMode must
		// run before setHistoryData and setTubAndDuctData, since both read the counts it sets.
		if(mApp.isDemoMode()) {
			mModelName = "FH6F9BDSK2";
			mModelManager = ModelManager.getInstance(mModelName);
			mDownloadStartIndex = DeviceManager.getDownloadCourseStartIndex(mModelName);
			setDemoMode();
			setHistoryData();
			setTubAndDuctData();
		} else if (mIsLogin.getIsLogin() == true) {
			showLoadingDialog();
			mModelName = mApp.isDemoMode() ? "FH6F9BDSK2" : CDeviceInfo.DEVICE_MODEL_NAME;
			mModelManager = ModelManager.getInstance(mModelName);
			mModelManager.setModelObj(mModelName, this);
			mDownloadStartIndex = DeviceManager.getDownloadCourseStartIndex(mModelName);

			if(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mSelectDeviceType)) {
				mTubCleanLayout.setVisibility(View.VISIBLE);
				mDuctLayout.setVisibility(View.GONE);

				reqTubHistory();
				showLoadingDialog();
				reqDevState();
			} else {
				mTmpDetergentInfo.setVisibility(View.GONE);
				mTubCleanLayout.setVisibility(View.GONE);
				mDuctLayout.setVisibility(View.VISIBLE);
				reqDuctHistory();
			}
		} else {
			// Not logged in: the handler logs out, returns to IntroAct and finishes this activity.
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}
	}
	
	@Override
	public void onResume()
	{
		// The JSON listener is attached only for a logged-in, non-demo session, so demo mode never
		// receives device-state or start callbacks.
		if(mIsLogin.getIsLogin() && !mApp.isDemoMode() ){
			if(mJsonService != null) {
				mJsonService.setJsonListener(mJsonServiceListener);
			} else {
				DebugLog.e(TAG, "mJsonService is null !!!!!");
			}
		}
		super.onResume();
	}
	
	@Override
	protected void onDestroy()
	{
		// Each dialog is dismissed and its listener cleared so no callback reaches this activity
		// after it is destroyed. The fields are nulled, so showLoadingDialog and hideLoadingDialog
		// then only log.
		if(mLoadingProgressDialog != null) {
			mLoadingProgressDialog.dismiss();
			mLoadingProgressDialog.setListener(null);
			mLoadingProgressDialog = null;
		}

		if(mAlertOneBtnDialog != null) {
			mAlertOneBtnDialog.dismiss();
			mAlertOneBtnDialog.setListener(null);
			mAlertOneBtnDialog = null;
		}

		if(mAlertTwoBtnDialog != null) {
			mAlertTwoBtnDialog.dismiss();
			mAlertTwoBtnDialog.setListener(null);
			mAlertTwoBtnDialog = null;
		}

		// The smart-ready dialog was built with this activity as its callback and has no listener
		// to clear, so it is only dismissed.
		if(mAlertSmartReadyOffDlg != null) {
			mAlertSmartReadyOffDlg.dismiss();
			mAlertSmartReadyOffDlg = null;
		}
		
		super.onDestroy();
	}
	
	/**
	 * Looks up every view once, applies fonts and click handlers, and sets the title texts by
	 * device type. In demo mode the tub and duct title is left for setTubAndDuctData to fill.
	 */
	private void setLayout()
	{
		FlexButton btnTitleHome = (FlexButton)findViewById(R.id.btnTitleHome);
		FlexButton btnTitleHelp = (FlexButton)findViewById(R.id.btnTitleHelp);
		FlexTextView tvTitle = (FlexTextView)findViewById(R.id.txtTitle);
		FlexTextView tvTitleCategory = (FlexTextView)findViewById(R.id.txtTitle_category);
		mTvTubCleanDuctCoachTitle = (FlexTextView)findViewById(R.id.tubclean_duct_coach_title);
		mBtnTubClean = (FlexButton)findViewById(R.id.btn_tubclean_info);
		FlexTextView tvUsingHistCourse = (FlexTextView)findViewById(R.id.laundrydiary_title1);
		FlexTextView tvFavoriteCourse = (FlexTextView)findViewById(R.id.favorite_course_title);
		FlexTextView tvRecentUsingCourse = (FlexTextView)findViewById(R.id.recent_using_course_title);
		mEmptyHistory = (FlexTextView)findViewById(R.id.laundrydiary_empty);
		mTubCleanStart = (FlexTextView)findViewById(R.id.washing_coach_tubclean_start_text);
		mHistoryGraphLayout = (FlexRelativeLayout)findViewById(R.id.laundrydiary);
		mTmpDetergentInfo = (FlexLinearLayout)findViewById(R.id.temp_detergent_info);
		mTubCleanNoti = (FlexTextView)findViewById(R.id.washcoach_tubclean_notice);
		mImgTubDrum = (FlexImageView)findViewById(R.id.washcoach_drum);
		mTubCleanLayout = (FlexLinearLayout)findViewById(R.id.tubclean_layout);
		mDuctLayout = (FlexLinearLayout)findViewById(R.id.duct_layout);
		mDuctCleanAlarm= (FlexTextView)findViewById(R.id.duct_clean_alarm);
		mDuctCleanSubGuide = (FlexTextView)findViewById(R.id.duct_guide_txt);
		mBtnDuctGuide = (FlexButton)findViewById(R.id.nfc_move_to_ductguide);
		mBtnRecentCycleStart = (FlexButton)findViewById(R.id.btn_StartRecentCourse);
		mBtnFavoriteCycleStart = (FlexButton)findViewById(R.id.btn_StartFreqCourse);
		mImgStartRecentCourse = (FlexImageView)findViewById(R.id.iv_StartRecentCourse);
		mImgStartFavoriteCourse = (FlexImageView)findViewById(R.id.iv_StartFreqCourse);
		mImgTubCleanStart = (FlexImageView)findViewById(R.id.washing_coach_tubclean_start_img);
		mRecentCourseName = (FlexTextView)findViewById(R.id.recent_course);
		mFavoriteCourseName = (FlexTextView)findViewById(R.id.freq_course);
		mTubCleanStartLayout = (FlexLinearLayout)findViewById(R.id.washing_coach_tubclean_start_layout);

		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
		if(mApp.isDemoMode()) {
			tvTitleCategory.setText(R.string.txt_washer);
		} else if(mSelectDeviceType.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
			tvTitleCategory.setText(R.string.txt_washer);
			mTvTubCleanDuctCoachTitle.setText(R.string.txt_tubclean_alert_coach);
		} else {
			tvTitleCategory.setText(R.string.txt_dryer);
			mTvTubCleanDuctCoachTitle.setText(R.string.nfc_duct_alarm_title);
		}

		// Default WasherCoach Color
		mTubCleanNoti.setTextColor(getResources().getColor(R.color.text_color_normal));
		// Shows the countdown using the default max of 30 before any history arrives. setTubClean
		// later replaces it with the remaining count.
		String temp = getString(R.string.tubclean_alert_future1) + " " + mTubMaxCount + " " + getString(R.string.tubclean_alert_future2);
		setTextViewColorPartiall(mTubCleanNoti, temp, String.valueOf(mTubMaxCount), Color.parseColor("#cf0052"));

		// Builds the three row lists in id-table order, so list index i and progressIMG[i] always
		// refer to the same chart row.
		for (int index = 0; index < mCourseName.length; index++)
		{
			FlexRelativeLayout layoutCourse = (FlexRelativeLayout) findViewById(mCourseLayout[index]);
			FlexTextView tvCourseName = (FlexTextView) findViewById(mCourseName[index]);
			FlexTextView tvCourseCount = (FlexTextView) findViewById(mCourseCount[index]);
			FontUtility.setLightFont(this, tvCourseName);
			FontUtility.setLightFont(this, tvCourseCount);
			mCourseLayoutList.add(layoutCourse);
			mCourseNameList.add(tvCourseName);
			mCourseCountList.add(tvCourseCount);
        }
		
		FontUtility.setRegularFont(this, tvTitle);
		FontUtility.setRegularFont(this, tvTitleCategory);
		FontUtility.setLightFont(this, mTvTubCleanDuctCoachTitle);
		FontUtility.setRegularFont(this, mBtnTubClean);
		FontUtility.setLightFont(this, tvUsingHistCourse);
		FontUtility.setRegularFont(this, mTubCleanStart);
		FontUtility.setRegularFont(this, mEmptyHistory);
		FontUtility.setRegularFont(this, mDuctCleanAlarm);
		FontUtility.setRegularFont(this, mDuctCleanSubGuide);
		FontUtility.setRegularFont(this, mBtnDuctGuide);
		FontUtility.setLightFont(this, tvFavoriteCourse);
		FontUtility.setRegularFont(this, mBtnFavoriteCycleStart);
		FontUtility.setLightFont(this, tvRecentUsingCourse);
		FontUtility.setRegularFont(this, mBtnRecentCycleStart);
		FontUtility.setLightFont(this, mTubCleanNoti);
		FontUtility.setRegularFont(this, mRecentCourseName);
		FontUtility.setRegularFont(this, mFavoriteCourseName);
		
		btnTitleHome.setOnClickListener(this);
		btnTitleHelp.setOnClickListener(this);
		mBtnTubClean.setOnClickListener(this);
		mTubCleanStartLayout.setOnClickListener(this);
		mBtnDuctGuide.setOnClickListener(this);
		mBtnRecentCycleStart.setOnClickListener(this);
		mBtnFavoriteCycleStart.setOnClickListener(this);
	}
	
	/**
	 * Picks the tub or duct panel from the model's type in Common.getDeviceType, not from
	 * mSelectDeviceType. Both the washer and top-loader types get the tub-clean countdown; every
	 * other type gets the duct panel. The detergent info panel is hidden in both cases.
	 */
	private void setTubAndDuctData()
	{
		if(Common.getDeviceType(mModelName) == Common.WASHER
			|| Common.getDeviceType(mModelName) == Common.TOPLOADER) {
			mTvTubCleanDuctCoachTitle.setText(R.string.txt_tubclean_alert_coach);
			setTubClean();
			mTmpDetergentInfo.setVisibility(View.GONE);
		}else {
			mTvTubCleanDuctCoachTitle.setText(R.string.nfc_duct_alarm_title);
			mTmpDetergentInfo.setVisibility(View.GONE);
			mTubCleanLayout.setVisibility(View.GONE);
			mDuctLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Refreshes the recent and favorite labels and the chart rows, then measures the reference
	 * views. View.post defers each read until after the next layout pass, because getWidth and
	 * getHeight return 0 before layout.
	 */
	private void setHistoryData()
	{
		setRecentLayout();
		setFavoriteLayout();
		if(mApp.isDemoMode()){
			setGraphLayoutForDemo();
		}else {
			setGraphLayout();
		}
		mImgProgress = (FlexImageView) findViewById(R.id.course1_progress);
		mFavoriteCount = (FlexTextView) findViewById(R.id.course1_number);
		mRefImgView = (FlexImageView)findViewById(R.id.reference1);
		mRefImgView.post(new Runnable() {

			@Override
			public void run() {
				mRefLayoutWidth = mRefImgView.getWidth();
				mRefProgHeight = mImgProgress.getHeight();
				DebugLog.d(TAG, "mRefLayoutWidth : " + mRefLayoutWidth);
			}
		});

		mFavoriteCount.post(new Runnable() {
			@Override
			public void run() {
				mRefNumWidth = mFavoriteCount.getWidth();
				DebugLog.d(TAG, "mRefNumWidth : " + mRefNumWidth);
			}
		});

		// Draw the progress bars once the reference views have been measured
		if(mHistoryCount > 0){
			// If the reference widths are still 0 when this message runs, every bar is drawn with
			// zero width.
			mDrawHandler.sendEmptyMessageDelayed(1, 200);
		}
	}

	/**
	 * Computes the remaining washes as max minus count, floored at 0. For example, max 30 and
	 * count 25 gives 5, and the notice shows 5 highlighted. Count 32 gives 0, which shows the red
	 * notice that tub clean is needed. The drum icon depends on whether the model is the washer
	 * type rather than a top loader.
	 */
	private void setTubClean()
	{
		int remainCount = 0;
		mTubCleanLayout.setVisibility(View.VISIBLE);
		mDuctLayout.setVisibility(View.GONE);

		// A count above the max would give a negative number, so remainCount stays 0 in that case.
		if(mTubMaxCount - mTubCount >= 0){
			remainCount = mTubMaxCount - mTubCount;
		}

		if(remainCount == 0){ //Necessary
			mTubCleanNoti.setText(R.string.txt_tubclean_notice1);
			mTubCleanNoti.setTextColor(Color.parseColor("#cf0052"));
			if(Common.getDeviceType(mModelName) == Common.WASHER) {
				mImgTubDrum.setBackgroundResource(R.drawable.icon_drum_off);
			} else {
				mImgTubDrum.setBackgroundResource(R.drawable.icon_drum_01);
			}
		} else {
			mBtnTubClean.setText(R.string.txt_tubclean_method);
			if(Common.getDeviceType(mModelName) == Common.WASHER) {
				mImgTubDrum.setBackgroundResource(R.drawable.icon_drum_on);
			} else {
				mImgTubDrum.setBackgroundResource(R.drawable.icon_drum_01);
			}
			mTubCleanNoti.setTextColor(getResources().getColor(R.color.text_color_normal));

			String temp = getString(R.string.tubclean_alert_future1) + " " + remainCount + " " + getString(R.string.tubclean_alert_future2);
			setTextViewColorPartiall(mTubCleanNoti, temp, String.valueOf(remainCount), Color.parseColor("#cf0052"));
		}
	}

	/**
	 * The enabled state of the start layout also serves as the record of whether tub clean has
	 * started. The tub-clean info click reads it back and passes it to WIFITubCleanActivity.
	 */
	private void setTubCleanEnabled(boolean enabled)
	{
		mTubCleanStartLayout.setEnabled(enabled);
		mImgTubCleanStart.setEnabled(enabled);
		mTubCleanStart.setEnabled(enabled);
	}

	/**
	 * Colors the first occurrence of subtext inside fulltext. For example, fulltext "Clean in 5
	 * washes" with subtext "5" gives start 9 and end 10. The subtext must occur in fulltext, since
	 * indexOf returns -1 otherwise and the span range would be invalid. If the prefix text happens
	 * to contain the same digits, the earlier occurrence is colored.
	 */
	private void setTextViewColorPartiall(TextView view, String fulltext, String subtext, int color)
	{
		view.setText(fulltext, TextView.BufferType.SPANNABLE);
		Spannable spannable = (Spannable)view.getText();
		int start = fulltext.indexOf(subtext);
		spannable.setSpan(new ForegroundColorSpan(color), start, start + subtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * Fills chart labels and counts from ModelManager's course statistics, one row per statistic.
	 * There are ten rows, so the statistics list must not hold more than ten entries.
	 */
	private void setGraphLayout()
	{  
		DebugLog.d(TAG, "");
		if(mHistoryCount == 0){
			mEmptyHistory.setVisibility(View.VISIBLE);
			mHistoryGraphLayout.setVisibility(View.GONE);
		}else {
			mEmptyHistory.setVisibility(View.GONE);
			mHistoryGraphLayout.setVisibility(View.VISIBLE);

			ArrayList<CourseCountStats> mStats = null;
			String[] course = null;
			String[] downloadCourse = null;
			String[] stainCareCourse = null;

			// Main course names, download course names and, when the model has them, stain-care
			// sub-course names are each resolved from string-array resources chosen per model.
			course =  getResources().getStringArray(DeviceManager.getCourseArray(mModelName));
			downloadCourse = getResources().getStringArray(DeviceManager.getDownloadCourseNameArray(mModelName));

			if(DeviceManager.getStainCareSubCourseArray(mModelName) != mNoResource) {
				stainCareCourse = getResources().getStringArray(DeviceManager.getStainCareSubCourseArray(mModelName));
			}

			mStats = mModelManager.getHistoryCourseCountFromMonData(mModelName);

			for(int i = 0; i < mStats.size(); i++) {
				CourseCountStats tempStats = mStats.get(i);
				mCourseLayoutList.get(i).setVisibility(View.VISIBLE);
				mCourseCountList.get(i).setText(String.valueOf(tempStats.getCourseCount()));

				DebugLog.d(TAG, " tempStats.getCourseIdx() : " + tempStats.getCourseIdx()
						+ ", tempStats.getDownloadIdx() : " + tempStats.getDownloadCourseIdx());
				// Download courses take their name from the download array, offset by
				// mDownloadStartIndex. Stain-care courses, detected with
				// CDeviceInfo.DEVICE_MODEL_NAME, use their sub-course index. Everything else uses
				// the main course index. Any exception, such as an index outside the array or a
				// missing stain-care array, shows "-".
				try {
					if(tempStats.isDownloadCourse()) {
						mCourseNameList.get(i).setText(DeviceManager.getName(downloadCourse, tempStats.getDownloadCourseIdx(), mDownloadStartIndex));
					} else if(DeviceManager.isStainCareCourse(CDeviceInfo.DEVICE_MODEL_NAME, tempStats.getCourseIdx())) {
						mCourseNameList.get(i).setText(DeviceManager.getName(stainCareCourse, tempStats.getStainCareIdx()));
					} else {
						mCourseNameList.get(i).setText(DeviceManager.getName(course, tempStats.getCourseIdx()));
					}
				} catch (Exception e) {
					DebugLog.exception(e);
					mCourseNameList.get(i).setText("-");
				}
			}
		}
	}

	/**
	 * Sizes each bar as (width / 10) times the course count. The division happens first, so with
	 * width 560 each use adds 56 px and a count of 5 gives 280 px. Counts above 10 make a bar
	 * wider than width. Rows come from a fresh statistics call in the same order setGraphLayout
	 * used for the labels.
	 */
	private void setGraphProgressLayout(int width)
	{
		ArrayList<CourseCountStats> mStats = null;
		mStats = mModelManager.getHistoryCourseCountFromMonData(mModelName);
		for(int i = 0; i < mStats.size(); i++)
		{
			CourseCountStats tempStats = mStats.get(i);
			ImageView temp = (ImageView) findViewById(progressIMG[i]);
			ViewGroup.LayoutParams param = temp.getLayoutParams();
			param.width = (width / 10) * tempStats.getCourseCount();
			// Every bar takes the height measured from the first progress view in setHistoryData.
			param.height = mRefProgHeight;
			temp.setLayoutParams(param);
		}
	}

 	/**
 	 * Shows the name of the most recent cycle and resolves it from the same three name arrays as
 	 * the chart labels.
 	 */
 	private void setRecentLayout()
 	{
 		String[] course = null;
		String[] downloadCourse = null;
 		String[] stainCareCourse = null;
 
 		course =  getResources().getStringArray(DeviceManager.getCourseArray(mModelName));
 		downloadCourse = getResources().getStringArray(DeviceManager.getDownloadCourseNameArray(mModelName));

		if(DeviceManager.getStainCareSubCourseArray(mModelName) != mNoResource) {
			stainCareCourse = getResources().getStringArray(DeviceManager.getStainCareSubCourseArray(mModelName));
		}
 
 		// With no history the label is dimmed and the start button and icon are disabled.
 		if(mHistoryCount == 0){
 			mRecentCourseName.setText(R.string.toploder_detail_symptom_12);
 			mRecentCourseName.setTextColor(getResources().getColor(R.color.text_color_dim));
 			mBtnRecentCycleStart.setEnabled(false);
 			mBtnRecentCycleStart.setTextColor(getResources().getColor(R.color.text_color_dim));
 			mImgStartRecentCourse.setBackgroundResource(R.drawable.icon_wash_play_dim);
 		} else if(mApp.isDemoMode()){
			mRecentCourseName.setText(R.string.nfc_coursename_sportwear);
		} else {
			// setRecentCycle is called before getRecentCycleFromMonData in each refresh. A course
			// type of 1 takes the download-course branch, and any lookup failure shows "-".
			mModelManager.setRecentCycle(mModelName);
			MonitorResultEntity recentCycle = mModelManager.getRecentCycleFromMonData(mModelName);

			if(recentCycle != null) {
				try {
					if(recentCycle.getCourseType() == 1) {
						mRecentCourseName.setText(DeviceManager.getName(downloadCourse, recentCycle.getDownloadCourseIndex(), mDownloadStartIndex));
					} else if(DeviceManager.isStainCareCourse(CDeviceInfo.DEVICE_MODEL_NAME, recentCycle.getCourse())) {
						mRecentCourseName.setText(DeviceManager.getName(stainCareCourse, recentCycle.getOption3()));
					} else {
						mRecentCourseName.setText(DeviceManager.getName(course, recentCycle.getCourse()));
					}
				} catch (Exception e) {
					DebugLog.exception(e);
					mRecentCourseName.setText("-");
				}
			}
		}
 	}

 	/**
 	 * Same as setRecentLayout but for the favorite cycle. The demo label is fixed and an empty
 	 * history disables the favorite start controls.
 	 */
 	private void setFavoriteLayout() 
 	{
 		String[] course = null;
 		String[] downloadCourse = null;
 		String[] stainCareCourse = null;

 		course =  getResources().getStringArray(DeviceManager.getCourseArray(mModelName));
 		downloadCourse = getResources().getStringArray(DeviceManager.getDownloadCourseNameArray(mModelName));

		if(DeviceManager.getStainCareSubCourseArray(mModelName) != mNoResource) {
			stainCareCourse = getResources().getStringArray(DeviceManager.getStainCareSubCourseArray(mModelName));
		}

 		if(mHistoryCount == 0){
 			mFavoriteCourseName.setText(R.string.toploder_detail_symptom_12);
 			mFavoriteCourseName.setTextColor(getResources().getColor(R.color.text_color_dim));
 			mBtnFavoriteCycleStart.setEnabled(false);
 			mBtnFavoriteCycleStart.setTextColor(getResources().getColor(R.color.text_color_dim));
 			mImgStartFavoriteCourse.setBackgroundResource(R.drawable.icon_wash_play_dim);
 		} else if(mApp.isDemoMode()) {
			mFavoriteCourseName.setText(R.string.txt_Cotton);
		} else {
			// setFavoriteCycle is called before getFavoriteCycleFromMonData, matching the order
			// used for the recent cycle.
			mModelManager.setFavoriteCycle(mModelName);
			MonitorResultEntity favoriteCycle = mModelManager.getFavoriteCycleFromMonData(mModelName);

			if(favoriteCycle != null) {
				try {
					if(favoriteCycle.getCourseType() == 1) {
						mFavoriteCourseName.setText(DeviceManager.getName(downloadCourse, favoriteCycle.getDownloadCourseIndex(), mDownloadStartIndex));
					} else if(DeviceManager.isStainCareCourse(CDeviceInfo.DEVICE_MODEL_NAME, favoriteCycle.getCourse())) {
						mFavoriteCourseName.setText(DeviceManager.getName(stainCareCourse, favoriteCycle.getOption3()));
					} else {
						mFavoriteCourseName.setText(DeviceManager.getName(course, favoriteCycle.getCourse()));
					}
				} catch (Exception e) {
					DebugLog.exception(e);
					mFavoriteCourseName.setText("-");
				}
			}
		}
	}
	
	/**
	 * Turns a history response into parsed monitor results and stores them in ModelManager. The
	 * first entity supplies the tub count and max count, so the list must hold at least one
	 * entity. Non-numeric count strings would make Integer.parseInt throw.
	 */
	private void convertData(List<DmEntity> entityList)
	{
		if(entityList != null) {
			int historyCount = entityList.size();
			String base64Data = null;

			if(mHistoryResultEntity == null) {
				mHistoryResultEntity = new ArrayList<MonitorResultEntity>();
			}

			mResultEntity = entityList.get(0);
			mTubCount = (mResultEntity.getCount() == null) ? 0 : Integer.parseInt(mResultEntity.getCount());
			mTubMaxCount = (mResultEntity.getMaxCount() == null) ? 30 : Integer.parseInt(mResultEntity.getMaxCount());

			// Each entity with a history string is Base64-decoded and parsed for the selected
			// device type and model. Entities with no history string are skipped.
			for(int i = 0; i < historyCount; ++i) {
				mMonResultString = entityList.get(i).getHistoryData();
				if(mMonResultString != null) {
					base64Data = mMonResultString;

					byte[] data = Md5Encrypt.base64DecodingToByte(base64Data);
					if(data != null) {
						DebugLog.d(TAG, "useHistory data : " + Helper.datashow(data));
					}
					mHistoryResultEntity.add(MonitorResultParser.MonitorResultDataParser(data, mSelectDeviceType, mModelName));
				}
			}

			if(mHistoryResultEntity != null) {
				// A single entity with no history string means nothing is stored, and
				// mHistoryCount becomes 0 without calling ModelManager.
				if(historyCount == 1 && mMonResultString == null) {
					mHistoryCount = 0;
					return;
				}

				mModelManager.setUseHistoryDataManagerFromMonData(mHistoryResultEntity, 201);
				// The count is the number of entities received, including any that were skipped
				// for having no history string.
				mHistoryCount = entityList.size();
				DebugLog.d(TAG, "Tub Count : " + mResultEntity.getCount());
				DebugLog.d(TAG, "Tub Max Count : " + mResultEntity.getMaxCount());
				DebugLog.d(TAG, "Duct State : " + mResultEntity.getState());
				DebugLog.d(TAG, "Duct Max State : " + mResultEntity.getMaxState());
			}
		} else {
			DebugLog.e(TAG, "entityList is null !!!!!");
		}
	}

	/**
	 * Only checks login and network, then asks for the device state. The decision to send a start
	 * command is made later, in the monitor callback, from that reply.
	 */
	private void startWashing()
	{
		if(mIsLogin.getIsLogin() == true) {
			if(NetworkUtility.getNetWorkState(getBaseContext()) == NetworkUtility.NetworkState.STATE_NO_ACTIVE) {
				mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_IS_NOT_ACTIVE);
			} else {
				showLoadingDialog();
				reqDevState();
			}
		} else {
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}
	}

	/**
	 * Builds mControlData for the pending command and returns false only when a download course
	 * does not match. For example, a recent cycle with download index 3 while the device holds 5
	 * posts the mismatch message with arg1 3 and leaves mControlData unchanged. In every other
	 * case it returns true.
	 */
	private boolean setCourseData(MonitorResultEntity entity)
	{
		boolean ret = true;
		
		if(mWashingCommand == START_WASH_TUBCLEAN) {
			mControlData = mModelManager.getTubCleanByteData(mModelName);
		} else {
			MonitorResultEntity monitorResultEntity = null;
			if(mWashingCommand == START_WASH_RECENT) {
				monitorResultEntity = mModelManager.getRecentCycleFromMonData(mModelName);
			} else if(mWashingCommand == START_WASH_FAVORITE) {
				monitorResultEntity = mModelManager.getFavoriteCycleFromMonData(mModelName);
			}
			if(monitorResultEntity != null) {
				if(monitorResultEntity.getCourseType() == 1) {
					int dlCourseIndex; 
					int curDlCourseIdex;
					
					// Washers compare the down1 field and dryers compare the download-course
					// field, both taken from the saved cycle and from the device's current monitor
					// result.
					if(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mSelectDeviceType)){
						dlCourseIndex = monitorResultEntity.getDown1();
						curDlCourseIdex = entity.getDown1();
					}else {
						dlCourseIndex = monitorResultEntity.getDownloadCourse();
						curDlCourseIdex = entity.getDownloadCourse();
					}
							
					DebugLog.d(TAG, "dlCourseIdx : " + dlCourseIndex + ", curDlCourseIdex : " + curDlCourseIdex);
					if(dlCourseIndex == curDlCourseIdex) {
						mControlData = mModelManager.getByteDataFromMonData(mModelName, monitorResultEntity);
					} else {
						Message msg = mHandler.obtainMessage();
						msg.what = HANDLE_MESSAGE_NOT_MATCHING_CURRENT_DOWNLOAD_COURSE;
						msg.arg1 = dlCourseIndex;
						mHandler.sendMessage(msg);
						ret = false;
					}
				} else {
					mControlData = mModelManager.getByteDataFromMonData(mModelName, monitorResultEntity);
				}
			}
		}
		return ret;
	}

	private void showStartTubcleanToast()
	{
		Toast toast = Toast.makeText(getBaseContext(), getResources().getString(R.string.txt_tubclean_start_tub_clean), Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		toast.show();
	}

 	/**
 	 * Fixed demo values: 25 of 30 tub washes, so the countdown shows 5. The history count of 10
 	 * keeps the start buttons enabled and lets the bars be drawn, but only four chart rows are
 	 * filled.
 	 */
 	private void setDemoMode()
 	{
		mTubMaxCount = 30;
		mTubCount = 25;
		mHistoryCount = 10;

		String[] tempCount = {"5","2","2","1"};

		mDemoCourseName = new int[]{R.string.txt_Cotton, R.string.nfc_coursename_SteamRefresh, R.string.nfc_coursename_GentleCare, R.string.nfc_coursename_sportwear};
		mDemoCourseCount = tempCount;
 	}

 	/**
 	 * Shows exactly four rows from the demo tables. setDemoMode must have run first, or the tables
 	 * are null.
 	 */
 	private void setGraphLayoutForDemo()
	{
		DebugLog.d(TAG, " ");
		mEmptyHistory.setVisibility(View.GONE);
		mHistoryGraphLayout.setVisibility(View.VISIBLE);
		int totalCount = 4;

		for(int i = 0; i < totalCount; i++)
		{
			mCourseLayoutList.get(i).setVisibility(View.VISIBLE);
			mCourseNameList.get(i).setText(getResources().getString(mDemoCourseName[i]));
			mCourseCountList.get(i).setText(String.valueOf(mDemoCourseCount[i]));
		}
	}

	/**
	 * With width 560, the demo counts 5, 2, 2 and 1 give bars of 280, 112, 112 and 56 px.
	 */
	private void setGraphProgressLayoutForDemo(int width)
	{
		int totalCount = 4;
		for(int i = 0; i < totalCount; i++)
		{
			ImageView temp = (ImageView) findViewById(progressIMG[i]);
			ViewGroup.LayoutParams param = temp.getLayoutParams();
			param.width = (width / 10) * Integer.parseInt(mDemoCourseCount[i]);
			param.height = mRefProgHeight;
			temp.setLayoutParams(param);
		}
	}

	/**
	 * In demo mode shows the register-product toast and returns true, and the click handlers then
	 * skip starting anything.
	 */
	private boolean showDemoPopup()
	{
		boolean shown = false;
		if(mApp.isDemoMode()) {
			if(mToast == null) {
				mToast = Toast.makeText(this, R.string.txt_available_when_register_the_product_after_purchase, Toast.LENGTH_SHORT);
			}
			mToast.show();
			shown = true;
		}
		return shown;
	}

	/**
	 * A missing JSON service hides the loading dialog here, because every caller shows it before
	 * asking for the state.
	 */
	private void reqDevState()
	{
		if(mJsonService != null) {
			mJsonService.reqDevState();
		} else {
			DebugLog.e(TAG, "mJsonService is null");
			hideLoadingDialog();
		}
	}

	private void reqRejectMonitoring()
	{
		if(mJsonService != null) {
			mJsonService.rejectMonitoring();
		} else {
			DebugLog.e(TAG, "mJsonService is null !!!!!");
		}
	}

	private void reqRejectResponse()
	{
		if(mJsonService != null) {
			mJsonService.rejectResponse();
		} else {
			DebugLog.e(TAG, "mJsonService is null !!!!!");
		}
	}
	
	/**
	 * The three start controls run only outside demo mode: they record the command and then call
	 * startWashing. The help screen is opened with category 8 for a real dryer and 7 otherwise.
	 */
	@Override
	public void onClick(View v)
	{
		switch(v.getId()) {
		case R.id.btnTitleHome:
			Intent introIntent = new Intent(getBaseContext(), IntroAct.class);
			introIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(introIntent);
			finish();
			break;

		case R.id.btnTitleHelp:
			Intent userguide = new Intent(getBaseContext(), UserGuide.class);
			userguide.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			if(mApp.isDemoMode() == false && CDeviceInfo.SELECT_DEVICE_TYPE_DRYER.equals(mSelectDeviceType)) {
				userguide.putExtra("userguide_category", 8);
			} else {
				userguide.putExtra("userguide_category", 7);
			}
			startActivity(userguide);
			break;

		case R.id.btn_StartFreqCourse:
			if(showDemoPopup() == false) {
				mWashingCommand = START_WASH_FAVORITE;
				startWashing();
			}
			break;

		case R.id.btn_StartRecentCourse:
			if(showDemoPopup() == false) {
				mWashingCommand = START_WASH_RECENT;
				startWashing();
			}
			break;
			
		case R.id.nfc_move_to_ductguide:
			Intent intent = new Intent(getBaseContext(), WashingCoachDuctGuideActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			break;

		// Passes whether tub clean has started, read from the start layout's enabled state.
		// Request code 1001 brings the answer back in onActivityResult.
		case R.id.btn_tubclean_info:
			Intent tubclean = new Intent(this, WIFITubCleanActivity.class);
			tubclean.putExtra("tubclean", mTubclean);
			if(mTubCleanStartLayout.isEnabled()) {
				tubclean.putExtra("tubcleanStarted", false);
			} else {
				tubclean.putExtra("tubcleanStarted", true);
			}
			tubclean.putExtra("model_name", mModelName);
			startActivityForResult(tubclean, 1001);
			break;

		case R.id.washing_coach_tubclean_start_layout:
			//Start Tub-clean
			if(showDemoPopup() == false) {
				mWashingCommand = START_WASH_TUBCLEAN;
				startWashing();
			}
			break;
		}
	}

	private LoadingProgressDialog.LoadingProgressDialogListener mLoadingDlgListener = new LoadingProgressDialog.LoadingProgressDialogListener()
	{
		@Override
		public void onBtnClickListener() {

		}

		// The wait message is set once the loading dialog's window is attached. The button
		// callback does nothing.
		@Override
		public void onAttachedWindowListener()
		{
			String msg = getString(R.string.txt_please_wait);
			mLoadingProgressDialog.setAlertMsg(msg);
		}
	};

	/**
	 * Created on the activity's thread, so every UI change posted from the service callbacks runs
	 * there in message order.
	 */
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what) {	
			// Treated as an empty history: the empty text, dimmed start buttons and the tub or
			// duct panel are shown, then the loading dialog is closed.
			case HANDLE_MESSAGE_NO_DATA:
				DebugLog.d(TAG, "HANDLE_MESSAGE_NO_DATA");

				mHistoryCount = 0;

				setHistoryData();
				setTubAndDuctData();

				hideLoadingDialog();
				break;

			case HANDLE_MESSAGE_NOT_LOGIN:
				DebugLog.d(TAG, "HANDLE_MESSAGE_NOT_LOGIN");
				
				hideLoadingDialog();

				mIsLogin.setLogout();
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
				break;

			case HANDLE_MESSAGE_NOT_CONNECTED_DEVICE:
				DebugLog.d(TAG, "HANDLE_MESSAGE_NOT_CONNECTED_DEVICE");
				
				hideLoadingDialog();
				showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_network_error_ment);
				break;

			// The loading dialog is not hidden here. Confirming this popup sends the user back to
			// IntroAct through the one-button listener, which matches on this message text.
			case HANDLE_MESSAGE_NETWORK_IS_NOT_ACTIVE:
				DebugLog.d(TAG, "HANDLE_MESSAGE_NETWORK_IS_NOT_ACTIVE");
				
				showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_network_error);
				break;

			case HANDLE_MESSAGE_CMD_TIME_OUT:
				DebugLog.d(TAG, "HANDLE_MESSAGE_CMD_TIME_OUT");
				
				hideLoadingDialog();
				showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_network_error_ment);
				break;

			case HANDLE_MESSAGE_REQUEST_ERROR:
				DebugLog.d(TAG, "HANDLE_MESSAGE_REQUEST_ERROR");
				
				hideLoadingDialog();
				showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_monitor_103);
				break;

			case HANDLE_MESSAGE_MULTI_SESSION_ERROR:
				DebugLog.d(TAG, "HANDLE_MESSAGE_MULTI_SESSION_ERROR");
				
				hideLoadingDialog();
				showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_current_use_another_user);
				break;

			case HANDLE_MESSAGE_ALREADY_WASHING_STARTED:
				DebugLog.d(TAG, "HANDLE_MESSAGE_ALREADY_WASHING_STARTED");
				
				hideLoadingDialog();
				showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_product_is_working);
				break;

			case HANDLE_MESSAGE_ALREADY_TUBCLEAN_STARTED:
				DebugLog.d(TAG, "HANDLE_MESSAGE_ALREADY_TUBCLEAN_STARTED");

				setTubCleanEnabled(false);
				break;

			// Reached after a successful start of the recent or favorite course. Its two-button
			// dialog opens a smart-access screen on confirm.
			case HANDLE_MESSAGE_START_RECENT_OR_FAVORITE:
				DebugLog.d(TAG, "HANDLE_MESSAGE_START_RECENT_OR_FAVORITE");

				hideLoadingDialog();

				if(mApp.isDemoMode()){
					showAlertTwoBtnDialog(R.drawable.popup_error_03, R.string.txt_washcoach_popup_error_start_washing);
				} else if(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mSelectDeviceType)){
					showAlertTwoBtnDialog(R.drawable.popup_error_03, R.string.txt_washcoach_popup_error_start_washing);
				} else {
					showAlertTwoBtnDialog(R.drawable.popup_error_03, R.string.txt_washcoach_popup_error_start_drying);
				}
				break;

			case HANDLE_MESSAGE_NOT_MATCHING_CURRENT_DOWNLOAD_COURSE:
				hideLoadingDialog();
				// msg.arg1 carries the download index from the saved cycle. The name is resolved
				// here so the two-button confirm can pass it on.
				String[] downloadCourse = getResources().getStringArray(DeviceManager.getDownloadCourseNameArray(mModelName));
				mCurrentDlCourse = DeviceManager.getName(downloadCourse, msg.arg1, mDownloadStartIndex);
				showAlertTwoBtnDialog(R.drawable.popup_error_03, R.string.txt_washcoach_popup_error_download_course);
				break;
				
			case HANDLE_MESSAGE_START_TUBCLEAN:
				DebugLog.d(TAG, "HANDLE_MESSAGE_START_TUBCLEAN");
				
				hideLoadingDialog();

				// Disabling the start layout also records the running tub clean for the info
				// screen.
				setTubCleanEnabled(false);
				showStartTubcleanToast();
				break;

			case HANDLE_MESSAGE_CHILD_LOCK:
				DebugLog.d(TAG, "HANDLE_MESSAGE_CHILD_LOCK");

				hideLoadingDialog();
				showAlertOneBtnDialog(R.drawable.popup_error_01, R.string.txt_childlock_err);
				break;

			// Queued duplicates are removed so a burst shows a single popup. A positive arg1, such
			// as a device error code of 3 from the monitor callback, shows the cannot-start text.
			// Zero, as sent by retCdProcess through sendEmptyMessage, shows the check-state text
			// instead.
			case HANDLE_MESSAGE_SHOW_COMMON_ERROR_POPUP:
				DebugLog.d(TAG, "HANDLE_MESSAGE_SHOW_COMMON_ERROR_POPUP");
				
				removeMessages(HANDLE_MESSAGE_SHOW_COMMON_ERROR_POPUP);

				hideLoadingDialog();

				if(msg.arg1 > 0) {
					if(mApp.isDemoMode()){
						showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_cannot_start_wash);
					} else if(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mSelectDeviceType)){
						showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_cannot_start_wash);
					} else {
						showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_cannot_start_dry);
					}
				} else {
					if(mApp.isDemoMode()){
						showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_washcoach_popup_error_check_state_washing);
					} else if(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mSelectDeviceType)){
						showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_washcoach_popup_error_check_state_washing);
					} else {
						showAlertOneBtnDialog(R.drawable.popup_error_02, R.string.txt_washcoach_popup_error_check_state_drying);
					}
				}
				break;

			case HANDLE_MESSAGE_SMART_READY_IS_OFF:
				DebugLog.d(TAG, "HANDLE_MESSAGE_SMART_READY_IS_OFF");
				
				hideLoadingDialog();
				
				// The dialog image depends on the model.
				mAlertSmartReadyOffDlg.setMainImg(DeviceManager.getSmartReadyPopupImg(mModelName));
				mAlertSmartReadyOffDlg.show();
				break;

			default:
				DebugLog.d(TAG, "handleMessage - default");
				break;
			}
			
			super.handleMessage(msg);
		}
	};

	/**
	 * Any message redraws the bars. The width is 56/73 of the reference view with integer math: a
	 * 730 px reference gives 560 px, which is then split into tenths per course count.
	 */
	private Handler mDrawHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			int width = mRefLayoutWidth * 56 / 73;

			DebugLog.d(TAG, "mDrawHandler() - " + String.valueOf(width));

			if(mApp.isDemoMode()){
				setGraphProgressLayoutForDemo(width);
			}else {
				setGraphProgressLayout(width);
			}
			super.handleMessage(msg);
		}
	};

    /**
     * Button callback from AlertSmartReadyOffDialog. This screen takes no action on it.
     */
    @Override
    public void onClickAlertButton(Button view) {

    }

	private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDialogListener = new AlertOneBtnDialog.AlertOneBtnDialogListener()
	{
		@Override
		public void onConfirmListener()
		{
			// The confirm action is chosen by comparing the shown message text with the
			// network-error string. Only that popup leads back to IntroAct.
			mAlertOneBtnDialog.dismiss();
			String popupMsg = mAlertOneBtnDialog.getAlertMsg();
			
			if(popupMsg.equals(getResources().getString(R.string.txt_network_error))) {
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
			}
		}

		@Override
		public void onAttachedWindow()
		{
			mAlertOneBtnDialog.setAlertIcon(mPopupImg);
			// The product-working message is formatted with the washer or dryer word for the
			// selected type. Other messages use the stored id as is.
			if(mPopupMsg == R.string.txt_product_is_working) {
				int titleId = CDeviceInfo.SELECT_DEVICE_TYPE_WASHER.equals(mSelectDeviceType) ? R.string.txt_washer : R.string.txt_dryer;
				String newMsg = getResources().getString(R.string.txt_product_is_working, getResources().getString(titleId));
				mAlertOneBtnDialog.setAlertMsg(newMsg, null);
			} else {
				mAlertOneBtnDialog.setAlertMsg(mPopupMsg, -1);
			}
		}
	};

	private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDialogListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener()
	{
		@Override
		public void onConfirmListener()
		{
			// The message is read before dismissing. The download-mismatch message opens
			// SmartAdaptActivity and keeps this screen. Any other message opens a smart-access
			// screen with isSmartOn set and finishes this one.
			String msg = mAlertTwoBtnDialog.getAlertMsg();
			mAlertTwoBtnDialog.dismiss();
			if(msg.equals(getResources().getString(R.string.txt_washcoach_popup_error_download_course))){
				Intent intent = new Intent(getBaseContext(), SmartAdaptActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("from_dl_course_mismatch",true);
				intent.putExtra("recent_favorite_dl_course", mCurrentDlCourse);
				startActivity(intent);
			} else {
				Intent intent = null;
				// Three specific model names each get their own smart-access activity; every other
				// model uses SmartAccessActivity.
				if(mModelName.equals("FH3C8CDYK7")){
					intent = new Intent(getBaseContext(), TT27SmartAccessActivity.class);
				} else if(mModelName.equals("RV1376AS_D_LAT")) {
					intent = new Intent(getBaseContext(), TT27DryerSmartAccessActivity.class);
				} else if(mModelName.equals("RC8084AV3W")){
					intent = new Intent(getBaseContext(), NextJupiterDryerSmartAccessActivity.class);
				}else {
					intent = new Intent(getBaseContext(), SmartAccessActivity.class);
				}
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("isSmartOn",true);
				startActivity(intent);
				finish();
			}
		}

		@Override
		public void onCancelListener()
		{
			mAlertTwoBtnDialog.dismiss();
		}

		@Override
		public void onAttachedWindow()
		{
			mAlertTwoBtnDialog.setAlertIcon(mPopupImg);
			// mPopupSubMsg is only ever -1 in this class.
			mAlertTwoBtnDialog.setAlertMsg(mPopupMsg, mPopupSubMsg);
		}
	};

	/**
	 * Tub-history results. Success parses the data and redraws directly in the callback. Each
	 * failure becomes a handler message, and onNoDevice is handled the same way as onNotLogin.
	 */
	private OpenAPI.OnTubHistoryListener mTubHistoryListener = new OpenAPI.OnTubHistoryListener() {
		@Override
		public void onSuccess(List<DmEntity> entityList)
		{
			DebugLog.d(TAG, "OnTubHistoryListener");
			
			convertData(entityList);
			setHistoryData();
			setTubAndDuctData();

			hideLoadingDialog();
		}

		@Override
		public void onUnknownRetCode()
		{
			DebugLog.d(TAG, "OnTubHistoryListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_CONNECTED_DEVICE);
		}

		@Override
		public void onDisconnectNetwork()
		{
			DebugLog.d(TAG, "OnTubHistoryListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_IS_NOT_ACTIVE);
		}

		@Override
		public void onNotLogin()
		{
			DebugLog.d(TAG, "OnTubHistoryListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}

		@Override
		public void onNoData()
		{
			DebugLog.d(TAG, "OnTubHistoryListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NO_DATA);
		}

		@Override
		public void onNotConnectedDevice()
		{
			DebugLog.d(TAG, "OnTubHistoryListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_CONNECTED_DEVICE);
		}

		@Override
		public void onNoDevice()
		{
			DebugLog.d(TAG, "OnTubHistoryListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}
	};

	/**
	 * Duct-history results, handled exactly like tub history: same parsing, redraw and failure
	 * messages.
	 */
	private OpenAPI.OnDuctHistoryListener mDuctHistoryListener = new OpenAPI.OnDuctHistoryListener() {
		@Override
		public void onSuccess(List<DmEntity> entityList)
		{
			DebugLog.d(TAG, "OnDuctHistoryListener");
			
			convertData(entityList);
			setHistoryData();
			setTubAndDuctData();

			hideLoadingDialog();
		}

		@Override
		public void onUnknownRetCode()
		{
			DebugLog.d(TAG, "OnDuctHistoryListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_CONNECTED_DEVICE);
		}

		@Override
		public void onDisconnectNetwork()
		{
			DebugLog.d(TAG, "OnDuctHistoryListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_IS_NOT_ACTIVE);
		}

		@Override
		public void onNotLogin()
		{
			DebugLog.d(TAG, "OnDuctHistoryListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}

		@Override
		public void onNoData()
		{
			DebugLog.d(TAG, "OnDuctHistoryListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NO_DATA);
		}

		@Override
		public void onNotConnectedDevice()
		{
			DebugLog.d(TAG, "OnDuctHistoryListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_CONNECTED_DEVICE);
		}

		@Override
		public void onNoDevice()
		{
			DebugLog.d(TAG, "OnDuctHistoryListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}
	};
	
	private JsonServiceListener mJsonServiceListener = new JsonServiceListener()
	{
		// Answer to reqStartOperation. Return code "0000" picks the success message from
		// mWashingCommand; any other code goes through retCdProcess.
		public void onReceiveCmdStart(String returnCode)
		{
			DebugLog.d(TAG, "JsonServiceListener");

			reqRejectResponse();
			if("0000".equals(returnCode)){

				if(mWashingCommand == START_WASH_TUBCLEAN) {
					mHandler.sendEmptyMessage(HANDLE_MESSAGE_START_TUBCLEAN);
				} else if(mWashingCommand == START_WASH_FAVORITE || mWashingCommand == START_WASH_RECENT) {
					mHandler.sendEmptyMessage(HANDLE_MESSAGE_START_RECENT_OR_FAVORITE);
				}

			}else {
				retCdProcess(returnCode);
			}
		}

		public void onReceiveCmdPowerOff(String returnCode)
		{
			DebugLog.d(TAG, "JsonServiceListener");
		}

		public void onReceiveCmdPause(String returnCode)
		{
			DebugLog.d(TAG, "JsonServiceListener");
		}

		public void onReceiveCmdMonStop(String returnCode)
		{
			DebugLog.d(TAG, "JsonServiceListener");
		}

		// A string-only monitor reply is turned into an error popup only when a start command is
		// pending.
		public void onReceiveCmdMonStart(String returnCode)
		{
			DebugLog.d(TAG, "JsonServiceListener");

			reqRejectResponse();
			if(mWashingCommand != 0) {
				retCdProcess(returnCode);
			}
		}

		// Full device state. A running tub-clean course disables tub clean whatever command is
		// pending. With no command pending nothing else happens. Otherwise the checks run in a
		// fixed order, and the first match wins: device error, state 0, already running, child
		// lock, smart-ready off. Only when all pass are the control bytes built and sent.
		public void onReceiveCmdMonStart(Object curEntity, Object preEntity)
		{
			DebugLog.d(TAG, "JsonServiceListener");

			MonitorResultEntity entity = (MonitorResultEntity)curEntity;
			int devState = entity.getState();
			int tubcleanCourseNum = DeviceManager.getTubCleanCourseNumber(mModelName);
			mIsStart = DeviceManager.isWashingStarted(mModelName, devState);
			mIsSamrtReady = entity.isSmartReady();
			boolean isCurCourseTubclean = (entity.getCourse() == tubcleanCourseNum) ? true : false;
			DebugLog.d(TAG, "mIsStart : " + mIsStart + ", isCurCourseTubclean : " + isCurCourseTubclean + ", mIsSamrtReady : " + mIsSamrtReady);

			if(isCurCourseTubclean && mIsStart) {
				mHandler.sendEmptyMessage(HANDLE_MESSAGE_ALREADY_TUBCLEAN_STARTED);
			}

			if(mWashingCommand == 0) {
				reqRejectResponse();
			} else {
				reqRejectMonitoring();

				boolean isExistErr = false;
				int state = DeviceManager.getStateOfSelectedDevice(mModelName, entity.getState());
				int err = entity.getError();

				// A washer treats any non-zero error as blocking. A dryer treats it as blocking
				// only when its mapped state is 21.
				if(err != 0) {
					if(mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
						isExistErr = true;
					} else if(mApp.getDeviceType().equals(CDeviceInfo.SELECT_DEVICE_TYPE_DRYER)) {
						if(state == 21) {
							isExistErr = true;
						}
					}
				}

				if(isExistErr) {
					Message msg = mHandler.obtainMessage();
					msg.what = HANDLE_MESSAGE_SHOW_COMMON_ERROR_POPUP;
					msg.arg1 = err;
					mHandler.sendMessage(msg);
				} else if(state == 0) {
					mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_CONNECTED_DEVICE);
				} else if(mIsStart){
					mHandler.sendEmptyMessage(HANDLE_MESSAGE_ALREADY_WASHING_STARTED);
				} else if(entity.isChildLock()) {
					mHandler.sendEmptyMessage(HANDLE_MESSAGE_CHILD_LOCK);
				} else if(mIsSamrtReady == false) {
					mHandler.sendEmptyMessage(HANDLE_MESSAGE_SMART_READY_IS_OFF);
				} else if(mWashingCommand != 0) {
					if(setCourseData(entity) == true) {
						if(mJsonService != null) {
							mJsonService.reqStartOperation(mControlData);
							DebugLog.d(TAG, "Control data : " + Helper.datashow(mControlData));
						}
					}
				}
			}
		}

		public void onReceiveCmdDiag(String returnCode, String diagData)
		{
			DebugLog.d(TAG, "JsonServiceListener");
		}

		// As with monitor replies, only a pending start command turns this code into a popup.
		public void onReceiveCmdDevState(String returnCode)
		{
			DebugLog.d(TAG, "JsonServiceListener");

			reqRejectResponse();
			if(mWashingCommand != 0) {
				retCdProcess(returnCode);
			}
		}

		// Once the socket connects, the device state is requested again.
		public void onPostSocketConnect()
		{
			DebugLog.d(TAG, "JsonServiceListener");

			reqDevState();
		}

		// Only a request that got no reply at all becomes the timeout popup.
		public void onNotResponse(boolean bReceive)
		{
			DebugLog.d(TAG, "JsonServiceListener");

			reqRejectResponse();
			if(bReceive == false) {
				mHandler.sendEmptyMessage(HANDLE_MESSAGE_CMD_TIME_OUT);
			}
		}

		public void onFailSocketConnect()
		{
			DebugLog.d(TAG, "JsonServiceListener");

			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_IS_NOT_ACTIVE);
		}

		public void onDisconnectNetwork()
		{
			DebugLog.d(TAG, "JsonServiceListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NETWORK_IS_NOT_ACTIVE);
		}

		public void onNotLogin()
		{
			DebugLog.d(TAG, "JsonServiceListener");
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		}
	};

    /**
     * Maps non-success return codes to popups: "0106" and "0100" to not-connected, "0103" to
     * request error, "0102" to logout, and "0011" to another user. Any other code shows the common
     * popup with arg1 0, which selects the check-state text.
     */
    private void retCdProcess(String returnCode)
    {
    	DebugLog.d(TAG, "returnCode : " + returnCode);

    	if("0106".equals(returnCode) || "0100".equals(returnCode)) {
    		mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_CONNECTED_DEVICE);
    	} else if("0103".equals(returnCode)) {
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_REQUEST_ERROR);
		} else if("0102".equals(returnCode)) {
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_NOT_LOGIN);
		} else if("0011".equals(returnCode)) {
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_MULTI_SESSION_ERROR);
		} else {
			mHandler.sendEmptyMessage(HANDLE_MESSAGE_SHOW_COMMON_ERROR_POPUP);
		}
    }
	
	/**
	 * Both helpers only log once onDestroy has nulled the dialog.
	 */
	private void showLoadingDialog()
	{
		if(mLoadingProgressDialog != null) {
			mLoadingProgressDialog.show();
		} else {
			DebugLog.e(TAG, "mLoadingProgressDialog is null !!!!!");
		}
	}
	
	private void hideLoadingDialog()
	{
		if(mLoadingProgressDialog != null) {
			mLoadingProgressDialog.dismiss();
		} else {
			DebugLog.e(TAG, "mLoadingProgressDialog is null !!!!!");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);


		// For request 1001 a RESULT_OK reply must carry an Intent, since its extra is read
		// directly. The tub-clean start controls are enabled exactly when the result says tub
		// clean has not started.
		switch (requestCode) {
			case 1001:
				if(resultCode == RESULT_OK)
				{
					boolean isStartedTubclean = data.getBooleanExtra("tubcleanStarted",false);
					if(isStartedTubclean)
						setTubCleanEnabled(false);
					else
						setTubCleanEnabled(true);
					DebugLog.d(TAG,"TUB_CLEAN_STARTED : " + isStartedTubclean);
				}
				break;
		}
	}

	/**
	 * Returns the first non-null session entity whose device type equals mSelectDeviceType, or
	 * null when none matches.
	 */
	private DmEntity getSelectDeviceEntity()
	{
		List<DmEntity> entityList = mIsLogin.getDmEntity();
		DmEntity entity = null;

		for(DmEntity item : entityList) {
			if(item != null && item.getDeviceType().equals(mSelectDeviceType)) {
				entity = item;
				break;
			}
		}

		return entity;
	}
	
	/**
	 * A request made while the dialog is already showing is dropped and leaves mPopupImg and
	 * mPopupMsg unchanged, so the visible popup keeps its content.
	 */
	private void showAlertOneBtnDialog(int iconId, int msgId)
	{
		if(mAlertOneBtnDialog != null && mAlertOneBtnDialog.isShowing() == false) {
			mPopupImg = iconId;
			mPopupMsg = msgId;
			mAlertOneBtnDialog.show();
		} else {
			DebugLog.e(TAG, "mAlertOneBtnDialog is null !!!!!");
		}
	}

	/**
	 * Same rule as showAlertOneBtnDialog, for the two-button dialog.
	 */
	private void showAlertTwoBtnDialog(int iconId, int msgId)
	{
		if(mAlertTwoBtnDialog != null && mAlertTwoBtnDialog.isShowing() == false) {
			mPopupImg = iconId;
			mPopupMsg = msgId;
			mAlertTwoBtnDialog.show();
		} else {
			DebugLog.e(TAG, "mAlertTwoBtnDialog is null !!!!!");
		}
	}

	/**
	 * Requests 10 history entries for the selected device. With no matching entity the call
	 * throws, the exception is logged and no request is sent.
	 */
	private void reqTubHistory()
	{
		try {
			DmEntity entity = getSelectDeviceEntity();
			mOpenApiService.reqTubHistory(getBaseContext(), entity.getSessionId(), mIsLogin.getLoginID(), entity.getDeviceType(), entity.getDeviceId(), entity.getModelNm(), 10);
		} catch(Exception e) {
			DebugLog.exception(e);
		}
	}

	/**
	 * Same as reqTubHistory but for duct history, also 10 entries.
	 */
	private void reqDuctHistory()
	{
		try {
			DmEntity entity = getSelectDeviceEntity();
			mOpenApiService.reqDuctHistory(getBaseContext(), entity.getSessionId(), mIsLogin.getLoginID(), entity.getDeviceType(), entity.getDeviceId(), entity.getModelNm(), 10);
		} catch(Exception e) {
			DebugLog.exception(e);
		}
	}

	/**
	 * The loading dialog is closed before the base class handles the home key or recent-apps
	 * event.
	 */
	@Override
	protected void onHomeKeyClick()
	{
		hideLoadingDialog();
		super.onHomeKeyClick();
	}

	@Override
	protected void onRecentApps()
	{
		hideLoadingDialog();
		super.onRecentApps();
	}
}
