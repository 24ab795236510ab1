/*
 * Runs the home screen: onCreate loads the user_setting and NFC_setting preferences, inflates the
 * home layout, wires the launcher buttons and the swipe handling for the widget pages, and asks
 * OpenApiService for a support check whose positive answer opens an install guide dialog. Each
 * launcher button goes through onClickLauncherIcon. The NFC actions first require an enabled
 * adapter, then show a guide popup unless its "don't show again" flag is set, and then pick the
 * next activity from the stored product name. onResume re-reads that product name and shows the
 * course that is currently downloaded. The screen finishes on a matching broadcast, on result code
 * 10, or when the user confirms the exit dialog. The static toast helpers need a context that
 * onCreate stores, so onCreate must run before they are called.
 */
package com.lg.apps.lglaundry.eu;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.eu.dm.DmXmlParser;
import com.lg.apps.lglaundry.eu.dm.Md5Encrypt;
import com.lg.apps.lglaundry.eu.nfc.Common;
import com.lg.apps.lglaundry.eu.nfc.DialogNFCOnGuide;
import com.lg.apps.lglaundry.eu.nfc.NFCConnectionUtil;
import com.lg.apps.lglaundry.eu.nfc.NFCCourseLoadingActivity;
import com.lg.apps.lglaundry.eu.nfc.NFCGetProductInfoActivity;
import com.lg.apps.lglaundry.eu.nfc.NFCNewTaggingAct;
import com.lg.apps.lglaundry.eu.nfc.NFCOneTouchActivity;
import com.lg.apps.lglaundry.eu.nfc.TagOnGuideActivity;
import com.lg.apps.lglaundry.eu.popup.PopupDialog;
import com.lg.apps.lglaundry.eu.popup.PopupDialogOK;
import com.lg.apps.lglaundry.eu.popup.PopupDialogYesNo;
import com.lg.apps.lglaundrytt.core.openapi.OpenAPI;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lge.android.flexlib.FlexHorizontalScrollView;
import com.lge.android.flexlib.FlexImageView;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.android.flexlib.FlexViewFlipper;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Button clicks go through the iconclick listener and not through this class's own onClick, which
 * is empty.
 */
public class IntroAct extends NfcActivity implements OnClickListener {
	public static final String TAG = IntroAct.class.getSimpleName();

	/**
	 * Fling thresholds checked only in MyGestureDetector.onFling: a swipe of more than 5 px
	 * horizontally that also moves faster than 200 px per second turns a page.
	 */
	private static final int SWIPE_MIN_DISTANCE = 5;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	private Button btdiagnosis;
	ViewGroup loading;
	/**
	 * Root of the home layout and the content view; every lookup of a home element goes through
	 * it, including in the touch listener and onResume.
	 */
	ViewGroup intro_new;
	LinearLayout reservedLayout = null;
	public LinearLayout linearlayout_diagnosis;
	public LinearLayout commonhome;
	LinearLayout layoutwidth;
	LinearLayout linearlayout_new;
	LinearLayout commonhome_header;
	LinearLayout layout_monitoring_complete_time;
	TextView complete_time_text;
	private ProgressDialog progressDialog = null;

	/**
	 * Constant true, so every log call guarded by it always runs.
	 */
	public static final boolean DEBUG_DEFINE = true;

	protected final int PRODUCT_RECONNECT_TIME_30SEC = 15 * 1000; // 15(sec)
	public static final int HANDLER_PRODUCT_MONITORING_RECONNECT = 49;

	public static final int HANDLER_MSG_MULTISESSION_FAIL = 32;

	public static final int HANDLER_MSG_NETWORK_ERROR_CHECK_13_SEC = 33;

	public static final int NO_USE_NETWORK = 31;

	/**
	 * Writes the "don't show again" flags of the three NFC guide popups; each popup button commits
	 * it before leaving the popup.
	 */
	private SharedPreferences.Editor editor_nfc = null;

	// //////////////////////////////////////////////////////

	String mReturnCd;
	String mModelType;
	String m_modelNm;
	ViewGroup mMainView;
	DmEntity mCourseEntity;
	List<DmEntity> mCourseEntityList_new;
	String[] WasherCouseNameArray;
	String[] WasherErrorarray;

	/**
	 * Created in onCreate and recreated in NutsInstallGuidePopupWindows if null; its listener
	 * fills icon and message from mPopupIcon and mPopupMsg when the window attaches.
	 */
	private AlertTwoBtnDialog mAlertTwoBtnDialog = null;
	/**
	 * Pending message and icon resources for mAlertTwoBtnDialog; they must be set before show()
	 * because onAttachedWindow reads them.
	 */
	private int mPopupMsg = -1;
	private int mPopupIcon = -1;

	// //////////////////////////////////////////////////////

	/**
	 * NFC
	 */
	private NfcAdapter mAdapter = null;

	private SharedPreferences settings_nfc = null;
	/**
	 * Model name of the tagged product, read from NFC_setting; an empty string means no product is
	 * stored and sends the NFC flows to product lookup or tagging first. onResume reloads it, so
	 * changes written by other screens are picked up.
	 */
	private String mProductName = "";

	/**
	 * Shown whenever the adapter exists but NFC is switched off; its settings callback below only
	 * logs.
	 */
	private DialogNFCOnGuide mDialogNFCOn;

	private DialogNFCOnGuide.CallNFCListener mCallNFCSettingLinstener = new DialogNFCOnGuide.CallNFCListener() {
		@Override
		public void callNFCSetting() {
			DebugLog.d("NFCMenuActivity", "Call NFClistener");
		}
	};
	//
	String modelname = null;
	public Button smart_adopt_button;

	Display mDisplay;
	float mDpi;
	private int mDisplayXpx;
	private int mDisplayYpx;

	int leftAndRightMargin;

	public final int UNKNOWN_ERROR = 35;

	LinearLayout btnTextLayout_SecondPage = null;

	// 팝업창을 위한 변수들
	PopupWindow mPreLoginAccessPopup = null;
	PopupWindow mPreLoginAdaptPopup = null;
	PopupWindow mPreLoginDiagnosisPopup = null;
	PopupWindow mCourseDownloadPopup = null;
	PopupWindow mWashingCoachPopup = null;
	PopupWindow mOnetouchLaundryPopup = null;

	Locale locale;

	boolean mDeviceIDPopupStatus;
	boolean mSmartAccessPreLoginViewStatus;
	boolean mSmartAdaptPreLoginViewStatus;
	/**
	 * True once the user has checked the popup's checkbox; the related guide popup is then
	 * skipped.
	 */
	boolean mSmartDiagnosisPreLoginViewStatus;

	// 팝업창을 위한 변수들
	boolean mNFCViewStatus;
	boolean mNFCViewStatusWashingCoach;
	boolean mNFCViewStatusOnetouchLaundry;
	boolean popupStatus = false;

	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;

	/**
	 * Application context set in onCreate; the static toast helpers read it through
	 * getGlobalContext and get null if no instance has been created yet.
	 */
	private static Context globalContext;
	/**
	 * Language code of the current locale; onCreate uses it to pick the default region.
	 */
	public static String lancode;

	public LinearLayout linear_layout_scroll;
	public HorizontalScrollView introscroll;

	/**
	 * Two-page widget flipper; moveNextView and movePreviousView keep its index in 0..1.
	 */
	FlexViewFlipper mMainFlipper;
	FlexLinearLayout mLayoutBottomArrow;
	FlexImageView mArrowLeft;
	FlexImageView mArrowRight;
	/**
	 * Bottom horizontal strip whose touch listener shows and hides mArrowLeft and mArrowRight and
	 * the arrow bar.
	 */
	FlexHorizontalScrollView mBottomScrollView;

	int total_time = 0;
	int reservationTime = 0;
	Boolean IsSmart_On = false;
	int mWasherStateVal = -1;
	int mDryerStateVal = -1;

	protected boolean m_fReceivedMonitoringData13sec = false;
	protected final int MONITORING_CHECK_TIME_OUT_13 = 13 * 1000; // 13(sec)
	protected final int MONITORING_NOT_RECV_TIME_OUT_31 = 31 * 1000; // 31(sec)

	Md5Encrypt mEncrypt;
	public static boolean mbIsView = false;

	DmXmlParser dxp = null;

	private SharedPreferences resolution_Preferance = null;

	public static boolean USE_DM_UUID = true;

	// //////////////////////////////////////////////////////
	public static final int MONITOR_0010 = 10;
	public static final int MONITOR_0000 = 11;
	public static final int DEVICE_NOT_CONNECT = 12;
	public static final int NOT_LOGIN = 17;
	public static final int DOWNLOADED_COURSE_SUCCESS = 118;
	public static final int DOWNLOADED_COURSE_EMPTY = 117;

	public static final int NOT_REGISTERED_PRODUCT = 50;

	public static final boolean DEBUG_NETWORK_EXCEPTION = true;

	public static final int NETWORK_ERROR = 8;

	Boolean diagnosis = false;
	Bundle bundle;

	// //////////////////////////////////////////////////////
	private OpenApiService mOpenApiService = null;

	/**
	 * X position of the last ACTION_DOWN on the flipper; ACTION_UP compares against it to choose
	 * the swipe direction.
	 */
	private int m_nPreTouchPosX = 0;
	private ArrayList<String> mItems = null;
	/**
	 * Page index of introscroll, shared by TouchListenerClass, which snaps to it, and
	 * MyGestureDetector, which steps it by one page.
	 */
	public int mActiveFeature = 0;
	TouchListenerClass ontouchlistner = new TouchListenerClass();

	/**
	 * Only resets the dialog fields; all setup that needs a context happens in onCreate.
	 */
	public IntroAct() {

		mOpenApiService = null;
		mAlertTwoBtnDialog = null;
		mPopupMsg = -1;
		mPopupIcon = -1;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		DebugLog.d("IntroAct resolution",
				"PREF_DISPLAY_DENSITY : "
						+ resolution_Preferance.getFloat("displayDensity",
								0.0f)
						+ ", PREF_SCALED_DENSITY : "
						+ resolution_Preferance.getFloat("scaledDensity", 0.0f));
		DebugLog.d("IntroAct resolution", "mDpi : " + mDpi + ", mDisplayXpx : "
				+ mDisplayXpx);
		DebugLog.d("IntroAct resolution", "mDpi : " + mDpi + ", mDisplayYpx : "
				+ mDisplayYpx);
		int Ln_width = ((LinearLayout) findViewById(R.id.linearlayout_diagnosis))
				.getWidth();
		DebugLog.d("IntroAct resolution", Integer.toString(Ln_width));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (DEBUG_DEFINE) {
			DebugLog.e(TAG, "onCreate()");
		}

		mbIsView = false;

		// user_setting holds the region, the pre-login popup flags, SMARTDIAGNOSIS_VISIBILITY and
		// mDeviceIDPopupStatus.
		settings = getSharedPreferences("user_setting", Activity.MODE_PRIVATE);
		editor = settings.edit();

		bundle = getIntent().getExtras();

		dxp = new DmXmlParser();

		settings_nfc = getSharedPreferences("NFC_setting",
				Activity.MODE_PRIVATE);
		editor_nfc = settings_nfc.edit();

		// Restores the three "don't show again" choices so popups the user has turned off stay
		// hidden.
		mNFCViewStatus = settings_nfc.getBoolean("NFCViewStatus", false);
		mNFCViewStatusWashingCoach = settings_nfc.getBoolean(
				"NFCViewStatusWashingCoach", false);
		mNFCViewStatusOnetouchLaundry = settings_nfc.getBoolean(
				"NFCViewStatusOnetouchLaundry", false);
		mProductName = settings_nfc.getString("NFCProductName", "");
		mDialogNFCOn = new DialogNFCOnGuide(IntroAct.this, R.style.Dialog);
		mDialogNFCOn.setCallNFCListener(mCallNFCSettingLinstener);

		mOpenApiService = new OpenApiService();
		// The listener has to be attached before reqNutsAppSupportCheck is called near the end of
		// onCreate, or the result would have nowhere to go.
		mOpenApiService.setDmServiceListener(mNutsAppSupportCheckListener);

		SharedPreferences nfcInfo = getSharedPreferences("NFCInfo",
				Activity.MODE_PRIVATE);
		// A getInfoFlag still false in NFCInfo means product information has not been loaded yet,
		// so a connection is started using the device model from Build.MODEL.
		boolean isCompleteLoadProductInfo = nfcInfo.getBoolean(
				"getInfoFlag", false);

		if (isCompleteLoadProductInfo == false) {

			String modelname = Build.MODEL;
			NFCConnectionUtil nfcConUtil = new NFCConnectionUtil(this,
					modelname, "KR", mDisplayXpx, mDisplayYpx);
			nfcConUtil.StartConnection();
		}
		locale = this.getBaseContext().getResources().getConfiguration().locale;
		lancode = locale.getLanguage();
		mEncrypt = new Md5Encrypt();

		// The saved LOCAL_INT wins; without one the region defaults to 1 for Korean and 2 for any
		// other language.
		if (lancode.equals("ko")) {
			CRegion.setRegion(settings.getInt("LOCAL_INT", 1));
		} else {
			CRegion.setRegion(settings.getInt("LOCAL_INT", 2));
		}

		// On API levels above 9 the thread policy is replaced with one that permits everything, so
		// StrictMode flags nothing done on the main thread.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		mSmartAccessPreLoginViewStatus = settings.getBoolean(
				"SmartAccessPreLoginViewStatus", false);
		mSmartAdaptPreLoginViewStatus = settings.getBoolean(
				"SmartAdaptPreLoginViewStatus", false);
		mSmartDiagnosisPreLoginViewStatus = settings.getBoolean(
				"SmartDiagnosistPreLoginViewStatus", false);

		locale = this.getBaseContext().getResources().getConfiguration().locale;
		lancode = locale.getLanguage();
		// The application context is stored rather than the activity, so the static helpers use a
		// context that outlives this screen.
		globalContext = getApplicationContext();

		LayoutInflater mLayoutInflater = (LayoutInflater) getBaseContext()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		intro_new = (ViewGroup) mLayoutInflater.inflate(R.layout.intro_new,
				null, false);

		loading = (ViewGroup) mLayoutInflater.inflate(
				R.layout.smartaccess_loading, null, false);

		// From this point on, this.findViewById searches intro_new; the lookups from the diagnosis
		// text onward depend on this call.
		setContentView(intro_new);

		// 홈 화면의 아댭트 버튼에 해당하는 부분
		smart_adopt_button = (Button) intro_new
				.findViewById(R.id.smart_adopt_button);
		smart_adopt_button.setOnClickListener(iconclick);

		LinearLayout sandumo = (LinearLayout) intro_new.findViewById(R.id.linear_layout_scroll);
		sandumo.setVisibility(View.VISIBLE);
		
		((ImageView) intro_new.findViewById(R.id.imageView_no01))
				.setBackgroundResource(R.drawable.widget_main_page_icon_1);

		((ImageView) intro_new.findViewById(R.id.imageView_no02))
				.setBackgroundResource(R.drawable.widget_main_page_icon_n);

		linearlayout_diagnosis = (LinearLayout) intro_new
				.findViewById(R.id.linearlayout_diagnosis);

		introscroll = (HorizontalScrollView) intro_new
				.findViewById(R.id.ScrollView01);

		mDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		// Screen size in pixels and density, logged later in onWindowFocusChanged.
		DisplayMetrics dm = new DisplayMetrics();
		mDisplay.getMetrics(dm);
		mDisplayXpx = dm.widthPixels;
		mDisplayYpx = dm.heightPixels;
		mDpi = dm.density;

		resolution_Preferance = this.getSharedPreferences("LGERoot",
				MODE_PRIVATE);

		// 버튼 xml
		btdiagnosis = (Button) intro_new.findViewById(R.id.smart_diagnosis);

		layoutwidth = (LinearLayout) intro_new
				.findViewById(R.id.linear_layout_scroll);

		linearlayout_new = (LinearLayout) intro_new
				.findViewById(R.id.linearlayout_new);

		// 버튼들
		intro_new.findViewById(R.id.btn_one_touch).setOnClickListener(iconclick);
		intro_new.findViewById(R.id.btn_downlaod_cycle).setOnClickListener(
				iconclick);
		intro_new.findViewById(R.id.Bt_DiagnosisAct).setOnClickListener(
				iconclick);
		intro_new.findViewById(R.id.btn_laundry_stats).setOnClickListener(
				iconclick);
		intro_new.findViewById(R.id.Bt_SmartSettings).setOnClickListener(
				iconclick);

		HorizontalScrollView introscroll = (HorizontalScrollView) intro_new
				.findViewById(R.id.ScrollView01);

		// This local variable refers to the same view as the introscroll field; its listener snaps
		// the scroll position to a whole page after each drag.
		introscroll.setOnTouchListener(ontouchlistner);

		mDeviceIDPopupStatus = settings.getBoolean("mDeviceIDPopupStatus",
				false);

		// 메이드 프리 다이아그노시스 팝업창
		btdiagnosis.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (!settings.getBoolean("SMARTDIAGNOSIS_VISIBILITY", false)) {
					MakePreDiagnosisPopupWindows();
				} else {
					Intent intent = new Intent(getBaseContext(),
							SmartDiagnosis.class);
					startActivity(intent);
				}
			}
		});

		if (diagnosis) {
			Intent intent_dia = new Intent(getBaseContext(),
					SmartDiagnosis.class);
			startActivity(intent_dia);
		}

		// No NFC hardware: notify and close
		mAdapter = NfcAdapter.getDefaultAdapter(this);
		// No NFC adapter at all: the negative button is hidden, leaving one button that dismisses
		// the dialog and closes this screen. onCreate still continues after show().
		if (mAdapter == null) {
			final PopupDialogYesNo dialog = new PopupDialogYesNo(IntroAct.this);
			dialog.setTitle(R.string.txt_notify);
			dialog.setMessage(R.string.nfc_no_hardware);
			dialog.setPositiveButton(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					finish();

				}
			});
			dialog.setNegativeButtonVisibility(View.GONE);
			dialog.show();
		}

		FlexTextView tvDiagnosis = (FlexTextView) this
				.findViewById(R.id.diagnosis_control_text1);
		// Selecting the text view lets a marquee-ellipsized label scroll.
		tvDiagnosis.setSelected(true);

		mMainFlipper = (FlexViewFlipper) this
				.findViewById(R.id.viewMainWidget);
		mMainFlipper.setOnTouchListener(mainViewFlipperToucjListener);

		mLayoutBottomArrow = (FlexLinearLayout) this
				.findViewById(R.id.layout_bottom_arrow);
		// The arrow bar stays hidden until the bottom strip is touched.
		mLayoutBottomArrow.setVisibility(View.GONE);
		mArrowLeft = (FlexImageView) this.findViewById(R.id.arrow_image_left);
		mArrowRight = (FlexImageView) this
				.findViewById(R.id.arrow_image_right);

		mBottomScrollView = (FlexHorizontalScrollView) this
				.findViewById(R.id.viewFlipperWidget);

		mBottomScrollView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The farthest scroll offset is the child width minus the viewport width. For
				// example, with content 1440 px wide in a 720 px view, maxScrollX is 720: at 0
				// only the right arrow shows, at 720 only the left one, and in between both are
				// hidden. When the content fits (maxScrollX 0) both stay hidden.
				int maxScrollX = mBottomScrollView.getChildAt(0)
						.getMeasuredWidth()
						- mBottomScrollView.getMeasuredWidth();

				if (mBottomScrollView.getScrollX() == 0 && maxScrollX != 0) {
					if (DEBUG_DEFINE)
						DebugLog.d(TAG, "Arrow right show");
					mArrowLeft.setVisibility(View.INVISIBLE);
					mArrowRight.setVisibility(View.VISIBLE);
				} else if (mBottomScrollView.getScrollX() == maxScrollX
						&& maxScrollX != 0) // maxScrollX
				{
					if (DEBUG_DEFINE)
						DebugLog.d(TAG, "Arrow left show");
					mArrowLeft.setVisibility(View.VISIBLE);
					mArrowRight.setVisibility(View.INVISIBLE);
				} else {
					mArrowLeft.setVisibility(View.INVISIBLE);
					mArrowRight.setVisibility(View.INVISIBLE);
				}

				if (DEBUG_DEFINE)
					DebugLog.d(TAG, "maxScrollX : " + maxScrollX
							+ ", getScrollX : " + mBottomScrollView.getScrollX());
				if (DEBUG_DEFINE)
					DebugLog.d(TAG, "event.getAction() : " + event.getAction());
				// Lifting the finger fades out and hides the arrow bar 2000 ms later; pressing or
				// moving shows it again.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					final Animation fadeOut = AnimationUtils.loadAnimation(
							IntroAct.this, R.anim.fade_out);
					mLayoutBottomArrow.postDelayed(new Runnable() {
						@Override
						public void run() {
							mLayoutBottomArrow.setAnimation(fadeOut);
							mLayoutBottomArrow.setVisibility(View.GONE);
						}
					}, 2000);
				} else if (event.getAction() == MotionEvent.ACTION_DOWN
						|| event.getAction() == MotionEvent.ACTION_MOVE) {
					mLayoutBottomArrow.setVisibility(View.VISIBLE);
				}
				// Returning false lets the scroll view still handle the event and scroll normally.
				return false;
			}
		});

		// set global font
		View root = findViewById(android.R.id.content);
		// Applies the shared font to every view under the content root.
		Common.setGlobalFont(root, getAssets());

		IntentFilter filter = new IntentFilter(
				"com.lg.apps.lglaundry.action.finish.main");
		// Paired with unregisterReceiver in onDestroy; any sender of this action closes the home
		// screen.
		registerReceiver(mFinishReceiver, filter);

		// The check runs by default; a caller can suppress it by passing POPUP_NUTS false in the
		// extras.
		boolean isShowNutsPopup = true;

		if (bundle != null) {
			isShowNutsPopup = bundle.getBoolean("POPUP_NUTS", true);
		}

		if (isShowNutsPopup) {
			// The product type chooses the code sent with the request, 202 for a dryer and 201
			// otherwise, passed as a string along with the stored model name; the answer arrives
			// in mNutsAppSupportCheckListener.
			if (Common.getDeviceType(mProductName) == Common.DRYER) {
				mOpenApiService.reqNutsAppSupportCheck(getBaseContext(),
						Integer.toString(202),
						mProductName);
			} else {
				mOpenApiService.reqNutsAppSupportCheck(getBaseContext(),
						Integer.toString(201),
						mProductName);
			}
		}

		mAlertTwoBtnDialog = new AlertTwoBtnDialog(this);
		mAlertTwoBtnDialog.setListener(mAlertTwoBtnDlgListener);
	}

	// Horizontal swipe on the main flipper pages between widgets
	View.OnTouchListener mainViewFlipperToucjListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				m_nPreTouchPosX = (int) event.getX();
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				int nTouchPosX = (int) event.getX();
				if (nTouchPosX < m_nPreTouchPosX) {
					moveNextView();
				} else if (nTouchPosX > m_nPreTouchPosX) {
					movePreviousView();
				}
				m_nPreTouchPosX = nTouchPosX;
			}
			DebugLog.d(TAG, "index : " + mMainFlipper.getDisplayedChild());
			return true;
		}
	};

	private void moveNextView() {
		// Page 1 is the last page, so a swipe there is ignored and no animation is set.
		if (mMainFlipper.getDisplayedChild() == 1)
			return;
		mMainFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.appear_from_right));
		mMainFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.disappear_to_left));
		mMainFlipper.showNext();
		// Runs after showNext so the indicator reflects the new index.
		toggleIndexImage();
	}

	private void movePreviousView() {
		// Page 0 is the first page, so a backward swipe there is ignored.
		if (mMainFlipper.getDisplayedChild() == 0)
			return;
		mMainFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.appear_from_left));
		mMainFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.disappear_to_right));
		mMainFlipper.showPrevious();
		toggleIndexImage();
	}

	private void toggleIndexImage() {
		// Only indexes 0 and 1 are handled; the flipper never goes beyond 1, and the third dot
		// stays inactive on both pages.
		switch (mMainFlipper.getDisplayedChild()) {
		case 0:
			((ImageView) intro_new.findViewById(R.id.imageView_no01))
					.setBackgroundResource(R.drawable.widget_main_page_icon_1);

			((ImageView) intro_new.findViewById(R.id.imageView_no02))
					.setBackgroundResource(R.drawable.widget_main_page_icon_n);

			((ImageView) intro_new.findViewById(R.id.imageView_no03))
					.setBackgroundResource(R.drawable.widget_main_page_icon_n);

			break;
		case 1:
			((ImageView) intro_new.findViewById(R.id.imageView_no02))
					.setBackgroundResource(R.drawable.widget_main_page_icon_2);
			((ImageView) intro_new.findViewById(R.id.imageView_no01))
					.setBackgroundResource(R.drawable.widget_main_page_icon_n);
			((ImageView) intro_new.findViewById(R.id.imageView_no03))
					.setBackgroundResource(R.drawable.widget_main_page_icon_n);
			break;
		}
	}

	@Override
	public void onDestroy() {

		if (DEBUG_DEFINE) {
			DebugLog.e(TAG, "onDestroy()");
		}
		// Unregisters the receiver registered in onCreate; unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		unregisterReceiver(mFinishReceiver);

		super.onDestroy();

		// Only asks the runtime to collect garbage; it does not force it.
		System.gc();
	}

	// 아이콘 클릭시, 각 클래스로 넘어가는 부분이다.

	View.OnClickListener iconclick = new View.OnClickListener() {
		public void onClick(View v) {
			int clicked_view_id = v.getId();
			onClickLauncherIcon(clicked_view_id);
		}
	};

	/**
	 * Each case matches one button id from onCreate; an unknown id does nothing.
	 */
	private void onClickLauncherIcon(final int clicked_view_id) {
		switch (clicked_view_id) {
		case R.id.smart_adopt_button:
			// Builds a mutable single-top pending intent that points back to this activity.
			Intent nfcIntent = new Intent(this, this.getClass())
					.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent pendingNfcIntent = PendingIntent.getActivity(this, 0,
					nfcIntent, PendingIntent.FLAG_MUTABLE);
			// 기기가 NFC 를 지원하지만 NFC 가 꺼져있으면 NFC 설정을 위한 다이얼로그 표시
			if (mAdapter != null) {
				if (mAdapter.isEnabled() == false) {
					mDialogNFCOn.show();
					break;
				}
			}
			// 각종 코스 다운로드 안내
			if (!mNFCViewStatus) {
				showPopupDownloadCourse();
			} else {
				// Without a stored product, the product info screen opens with Contents 204 and
				// fromWhereView 1. With one, course loading opens only for a UP or supported
				// model, and any other model gets no response here, unlike startNfcCourseDownload.
				if (mProductName.equals("") && mProductName.length() == 0) {
					Intent intentProductInfo = new Intent(getBaseContext(),
							NFCGetProductInfoActivity.class);
					intentProductInfo.putExtra("Contents", 204);
					intentProductInfo.putExtra("fromWhereView", 1);
					startActivity(intentProductInfo);
				} else {
					if (Common.isUPModel(mProductName)
							|| Common.isSupportModel(mProductName)) {
						Intent intent1 = new Intent(getBaseContext(),
								NFCCourseLoadingActivity.class);
						startActivity(intent1);
					}
				}
			}
			break;
		case R.id.btn_one_touch:
			startOneTouchCycle();
			break;
		case R.id.btn_downlaod_cycle:
			startNfcCourseDownload();
			break;
		case R.id.Bt_DiagnosisAct:

			if (!settings.getBoolean("SMARTDIAGNOSIS_VISIBILITY", false)) {
				MakePreDiagnosisPopupWindows();
			} else {
				Intent intent = new Intent(getBaseContext(),
						SmartDiagnosis.class);
				startActivity(intent);
			}
			break;
		case R.id.btn_laundry_stats:
			startWashCoach();
			break;
		case R.id.Bt_SmartSettings:
			Intent intent = new Intent(getBaseContext(), SmartSettings.class);
			startActivity(intent);
			break;

		}
	}

	/**
	 * Follows the same order as the other NFC actions: adapter enabled, then the guide popup flag,
	 * then the stored product name.
	 */
	public void startOneTouchCycle() {
		// 기기가 NFC 를 지원하지만 NFC 가 꺼져있으면 NFC 설정을 위한 다이얼로그 표시
		if (mAdapter != null) {
			if (mAdapter.isEnabled() == false) {
				mDialogNFCOn.show();
				return;
			}
		}

		if (!mNFCViewStatusOnetouchLaundry) {
			showPopupOnetouchLaundry();
		} else {
			DebugLog.i(TAG, "저장된 모델명, mProductName = " + mProductName);
			// No stored product: the tagging screen opens with nfc_where_state 4000 and Contents 2
			// so the product can be tagged first.
			if (mProductName.equals("") && mProductName.length() == 0) {
				Intent intentNfc = new Intent(getBaseContext(),
						NFCNewTaggingAct.class);
				intentNfc.putExtra("nfc_where_state", 4000);
				intentNfc.putExtra("Contents", 2);
				startActivity(intentNfc);
			} else {

				// The stored model must report support for function code 602, otherwise a notice
				// is shown and nothing starts.
				if (Common.isSupportFunctionFromModel(mProductName,
						602) == false) {
					PopupDialogOK dialog = new PopupDialogOK(this,
							R.string.txt_notify, R.string.nfc_not_support);
					dialog.show();
					return;
				}
				Intent intent = new Intent(getBaseContext(),
						NFCOneTouchActivity.class);
				// The one-touch screen receives the model name under PreConditionData_ModelName.
				intent.putExtra("PreConditionData_ModelName", mProductName);
				startActivity(intent);
			}
		}
	}

	/**
	 * Unlike the other NFC actions, the product name is not checked: once the guide is turned off,
	 * the tagging screen always opens with nfc_where_state 1 and Contents 1.
	 */
	public void startWashCoach() {
		// 기기가 NFC 를 지원하지만 NFC 가 꺼져있으면 NFC 설정을 위한 다이얼로그 표시
		if (mAdapter != null) {
			if (mAdapter.isEnabled() == false) {
				mDialogNFCOn.show();
				return;
			}
		}

		if (!mNFCViewStatusWashingCoach) {
			showPopupWashingCoach();
		} else {
			Intent intentNfc = new Intent(getBaseContext(),
					NFCNewTaggingAct.class);
			intentNfc.putExtra("nfc_where_state", 1);
			intentNfc.putExtra("Contents", 1);
			startActivity(intentNfc);
		}
	}

	/**
	 * Same checks as onClickLauncherIcon's adapt case, except that an unsupported model gets a
	 * notice whose button also closes this screen.
	 */
	public void startNfcCourseDownload() {
		// 기기가 NFC 를 지원하지만 NFC 가 꺼져있으면 NFC 설정을 위한 다이얼로그 표시
		if (mAdapter != null) {
			if (mAdapter.isEnabled() == false) {
				mDialogNFCOn.show();
				return;
			}
		}

		if (!mNFCViewStatus) { // DONTSHOWAGAIN 되어있는 상태를 확인하여, 안되어있다면
								// SHOW_POPUP
			showPopupDownloadCourse();
		} else {
			System.out.println("[NFCMenuActivity] mProductNum :" + mProductName);
			if (mProductName.equals("") && mProductName.length() == 0) {
				Intent intent = new Intent(getBaseContext(),
						NFCGetProductInfoActivity.class);
				intent.putExtra("Contents", 204);
				startActivity(intent);
			} else {
				if (Common.isUPModel(mProductName)
						|| Common.isSupportModel(mProductName)) {
					Intent intent = new Intent(getBaseContext(),
							NFCCourseLoadingActivity.class);
					startActivity(intent);
				} else {
					final PopupDialogYesNo dialog = new PopupDialogYesNo(
							IntroAct.this);
					dialog.setTitle(R.string.txt_notify);
					dialog.setMessage(R.string.nfc_not_support);
					dialog.setPositiveButton(new OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
							finish();
						}
					});
					dialog.setNegativeButtonVisibility(View.GONE);
					dialog.show();
				}
			}
		}
	}

	// Finishes the main screen when a child activity returns result code 10.
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (DEBUG_DEFINE) {
			DebugLog.i("MISSION", "Am inside Onactivityresult requestCode="
					+ requestCode + "  resultCode=" + resultCode);
		}
		switch (resultCode) {
		case 10:
			if (DEBUG_DEFINE) {
				DebugLog.i("MISSION", "Am inside Onactivityresult switch-case");
			}
			finish();
		}
	}

	/**
	 * Steps mActiveFeature by one page per fling. For example, a fling from x 400 to x 300 at -900
	 * px/s moves 100 px at more than 200 px/s, so the index goes up by one (capped at
	 * mItems.size() - 1) and introscroll scrolls to index times its width. Any exception is logged
	 * and the fling is reported as unhandled.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				// right to left swipe
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					int featureWidth = introscroll.getMeasuredWidth();
					mActiveFeature = (mActiveFeature < (mItems.size() - 1)) ? mActiveFeature + 1
							: mItems.size() - 1;
					introscroll.smoothScrollTo(mActiveFeature * featureWidth, 0);
					return true;
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					int featureWidth = introscroll.getMeasuredWidth();
					mActiveFeature = (mActiveFeature > 0) ? mActiveFeature - 1
							: 0;
					introscroll.smoothScrollTo(mActiveFeature * featureWidth, 0);
					return true;
				}
			} catch (Exception e) {
				DebugLog.e("Fling",
						"There was an error processing the Fling event:"
								+ e.getMessage());
			}
			return false;
		}
	}

	/**
	 * On release or cancel, snaps introscroll to the nearest page with a forward bias and updates
	 * the three indicator dots.
	 */
	class TouchListenerClass implements OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				int scrollX = v.getScrollX();
				int featureWidth = v.getMeasuredWidth();
				// Adding a sixth of the width before rounding moves forward once a third of a page
				// is passed. With a width of 720 (integer division gives 120), scrollX 300 gives
				// round(420/720) = 1, while scrollX 200 gives round(320/720) = 0.
				mActiveFeature = Math.round(((float) scrollX + featureWidth / 6) / featureWidth);
				int scrollTo = mActiveFeature * featureWidth;

				DebugLog.d("test padding : ",
						Integer.toString(linearlayout_new.getPaddingLeft()));
				DebugLog.d("test scrollX", Integer.toString(scrollX));
				DebugLog.d("test featureWidth", Integer.toString(featureWidth));
				DebugLog.d("tes ActiveFeature",
						Integer.toString(mActiveFeature));
				DebugLog.d("tes scrollTo", Integer.toString(scrollTo));

				if (mActiveFeature == 0) {
					introscroll.smoothScrollTo(scrollTo, 0);

					((ImageView) intro_new.findViewById(R.id.imageView_no01))
							.setBackgroundResource(R.drawable.widget_main_page_icon_1);
					((ImageView) intro_new.findViewById(R.id.imageView_no02))
							.setBackgroundResource(R.drawable.widget_main_page_icon_n);
					((ImageView) intro_new.findViewById(R.id.imageView_no03))
							.setBackgroundResource(R.drawable.widget_main_page_icon_n);

				} else if (mActiveFeature == 1) {
					// Page 1 stops short by twice linearlayout_new's left padding; for example,
					// with width 720 and padding 20 the target is 720 - 40 = 680.
					introscroll.smoothScrollTo(
							scrollTo - linearlayout_new.getPaddingLeft() * 2, 0);

					((ImageView) intro_new.findViewById(R.id.imageView_no02))
							.setBackgroundResource(R.drawable.widget_main_page_icon_2);
					((ImageView) intro_new.findViewById(R.id.imageView_no01))
							.setBackgroundResource(R.drawable.widget_main_page_icon_n);
					((ImageView) intro_new.findViewById(R.id.imageView_no03))
							.setBackgroundResource(R.drawable.widget_main_page_icon_n);

				} else if (mActiveFeature == 2) {
					introscroll.smoothScrollTo(scrollTo, 0);

					((ImageView) intro_new.findViewById(R.id.imageView_no03))
							.setBackgroundResource(R.drawable.widget_main_page_icon_3);
					((ImageView) intro_new.findViewById(R.id.imageView_no01))
							.setBackgroundResource(R.drawable.widget_main_page_icon_n);
					((ImageView) intro_new.findViewById(R.id.imageView_no02))
							.setBackgroundResource(R.drawable.widget_main_page_icon_n);

				}
				// Consuming release and cancel stops the scroll view's own fling from overriding
				// the snap; other events return false so dragging still scrolls.
				return true;
			}
			return false;
		}
	}

	/**
	 * Shows the pre-diagnosis dialog with a fixed mode value.
	 */
	void MakePreDiagnosisPopupWindows() {

		PopupDialog dialog = new PopupDialog(IntroAct.this, 65537);
		dialog.show();

	}

	/**
	 * A new popup is built only when none is showing, which prevents stacking on repeated clicks.
	 */
	void showPopupOnetouchLaundry() {
		if (mOnetouchLaundryPopup == null || !mOnetouchLaundryPopup.isShowing()) {
			View view;
			view = View.inflate(IntroAct.this, R.layout.nfcdiagnosispopup, null);
			Common.setGlobalFont(view, getAssets());

			TextView title = (TextView) view.findViewById(R.id.txtTitle);
			title.setSelected(true);
			TextView body = (TextView) view.findViewById(R.id.txtBody);
			title.setText(R.string.txt_onetouch_title_widget);
			body.setText(R.string.txt_nfc_onetouch_popup_body);
			// Without a stored product, the guide button is offered; the OK button reads close_txt
			// in both cases.
			if (mProductName.equals("") && mProductName.length() == 0) {
				view.findViewById(R.id.btn_showGuide).setVisibility(View.VISIBLE);
				((Button) view.findViewById(R.id.btn_ok)).setText(R.string.close_txt);
			} else {
				view.findViewById(R.id.btn_showGuide).setVisibility(View.GONE);				
				((Button) view.findViewById(R.id.btn_ok)).setText(R.string.close_txt);
			}

			// Full-screen and focusable, so the popup takes input while it is open.
			mOnetouchLaundryPopup = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
            
			view.findViewById(R.id.btn_showGuide).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnetouchLaundryPopup != null) {
						mOnetouchLaundryPopup.dismiss();
						mOnetouchLaundryPopup = null;
					}
					// Persists the checkbox state before leaving. The field itself already changed
					// when the box was ticked, so the next startOneTouchCycle skips the popup even
					// before this commit.
					editor_nfc.putBoolean("NFCViewStatusOnetouchLaundry",	mNFCViewStatusOnetouchLaundry);
					editor_nfc.commit();

					Intent intentOneTouch = new Intent(getBaseContext(), TagOnGuideActivity.class);
					intentOneTouch.putExtra("nfc_where_state", 4000);
					intentOneTouch.putExtra("Contents", 2);
					startActivity(intentOneTouch);
				}
			});

			view.findViewById(R.id.btn_ok).setOnClickListener(
					new OnClickListener() {
						@Override
						public void onClick(View v) {

							if (mOnetouchLaundryPopup != null) {
								mOnetouchLaundryPopup.dismiss();
								mOnetouchLaundryPopup = null;
							}
							editor_nfc.putBoolean(
									"NFCViewStatusOnetouchLaundry",
									mNFCViewStatusOnetouchLaundry);
							editor_nfc.commit();

							// Same routing as the else branch of startOneTouchCycle: tag the
							// product first if none is stored, otherwise check support for code
							// 602 and open the one-touch screen.
							if (mProductName.equals("")
									&& mProductName.length() == 0) {
								Intent intentNfc = new Intent(getBaseContext(),
										NFCNewTaggingAct.class);
								intentNfc
										.putExtra(
												"nfc_where_state",
												4000);
								intentNfc.putExtra("Contents",
										2);
								startActivity(intentNfc);
							} else {

								if (Common
										.isSupportFunctionFromModel(mProductName,
												602) == false) {
									PopupDialogOK dialog = new PopupDialogOK(
											IntroAct.this, R.string.txt_notify,
											R.string.nfc_not_support);
									dialog.show();
									return;
								}

								Intent intent = new Intent(getBaseContext(),
										NFCOneTouchActivity.class);
								intent.putExtra("PreConditionData_ModelName",
										mProductName);
								startActivity(intent);
							}

						}
					});

			CheckBox cb = (CheckBox) view
					.findViewById(R.id.diagnosisDontshowAgain);
			// Updates the in-memory flag at once; it is written to preferences only by the two
			// buttons.
			cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton v, boolean status) {
					if (status == true)
						mNFCViewStatusOnetouchLaundry = true;
					else
						mNFCViewStatusOnetouchLaundry = false;
				}
			});

			View mMainView = View.inflate(IntroAct.this, R.layout.intro_new, null);
			mOnetouchLaundryPopup.showAtLocation(mMainView, Gravity.CENTER, 0,
					0);
		}
	}
	
	/**
	 * Unlike the other two popups, the guide button is always visible here, whatever the stored
	 * product.
	 */
	void showPopupWashingCoach(){
		if (mWashingCoachPopup == null || !mWashingCoachPopup.isShowing()) {
			View view;
			view = View.inflate(IntroAct.this, R.layout.nfcdiagnosispopup, null);
			Common.setGlobalFont(view, getAssets());

			TextView title = (TextView) view.findViewById(R.id.txtTitle);
			title.setSelected(true);
			TextView body = (TextView) view.findViewById(R.id.txtBody);
			title.setText(R.string.txt_nfc_washcoach_title);
			body.setText(R.string.txt_nfc_washcoach_popup_body);

			mWashingCoachPopup = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
			view.findViewById(R.id.btn_showGuide).setVisibility(View.VISIBLE);
			((Button) view.findViewById(R.id.btn_ok)).setText(R.string.close_txt);
			
			view.findViewById(R.id.btn_showGuide).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (mWashingCoachPopup != null) {
						mWashingCoachPopup.dismiss();
						mWashingCoachPopup = null;
					}
					// Persists the wash coach checkbox state before opening the guide.
					editor_nfc.putBoolean("NFCViewStatusWashingCoach",
							mNFCViewStatusWashingCoach);
					editor_nfc.commit();

					Intent intentCoach = new Intent(getBaseContext(), TagOnGuideActivity.class);

					intentCoach.putExtra("nfc_where_state", 1);
					intentCoach.putExtra("Contents", 1);
					startActivity(intentCoach);
				}
			});
			view.findViewById(R.id.btn_ok).setOnClickListener(
					new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (mWashingCoachPopup != null) {
								mWashingCoachPopup.dismiss();
								mWashingCoachPopup = null;
							}
							editor_nfc.putBoolean("NFCViewStatusWashingCoach",
									mNFCViewStatusWashingCoach);
							editor_nfc.commit();

							// Opens the same tagging screen, with the same extras, that
							// startWashCoach opens once the popup is turned off.
							Intent intentCoach = new Intent(getBaseContext(),
									NFCNewTaggingAct.class);
							intentCoach
									.putExtra(
											"nfc_where_state",
											1);
							intentCoach.putExtra("Contents",
									1);
							startActivity(intentCoach);

						}
					});
			CheckBox cb = (CheckBox) view
					.findViewById(R.id.diagnosisDontshowAgain);
			cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton v, boolean status) {
					if (status == true)
						mNFCViewStatusWashingCoach = true;
					else
						mNFCViewStatusWashingCoach = false;
				}
			});

			View mMainView = View.inflate(IntroAct.this, R.layout.intro_new, null);
			mWashingCoachPopup.showAtLocation(mMainView, Gravity.CENTER, 0, 0);

		}
	}

	/**
	 * The button setup in InitPopupButtonAdapt runs before the listeners are attached; each button
	 * commits the checkbox state before navigating.
	 */
	private void showPopupDownloadCourse()
	{
		if (mCourseDownloadPopup == null || !mCourseDownloadPopup.isShowing()) {
			View view;
			view = View.inflate(IntroAct.this,
					R.layout.nfccoursedownloadpopup, null);
			Common.setGlobalFont(view, getAssets());
			TextView title = (TextView) view
					.findViewById(R.id.nfc_course_download_popup_title);
			title.setSelected(true);

			mCourseDownloadPopup = new PopupWindow(view,
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT, true);
		
			InitPopupButtonAdapt(view);
			view.findViewById(R.id.btn_showGuide).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mCourseDownloadPopup.dismiss();

					editor_nfc.putBoolean("NFCViewStatus", mNFCViewStatus);
					editor_nfc.commit();

					Intent intentNfcAdapt = new Intent(getBaseContext(), TagOnGuideActivity.class);
					// The guide screen gets nfc_where_state 7, a where_tagon_menu string and
					// Contents 204.
					intentNfcAdapt.putExtra("nfc_where_state", 7);
					intentNfcAdapt.putExtra("where_tagon_menu", "not_tihing");	
					intentNfcAdapt.putExtra("Contents", 204);					
					startActivity(intentNfcAdapt);
					
				}
			});

			view.findViewById(R.id.btn_ok).setOnClickListener(
					new OnClickListener() {
						@Override
						public void onClick(View v) {
							mCourseDownloadPopup.dismiss();
							System.out.println("[NFCMenuActivity] show popup - mProductNum :" + mProductName);

							editor_nfc.putBoolean("NFCViewStatus",
									mNFCViewStatus);
							editor_nfc.commit();
							// Same routing as the adapt case of onClickLauncherIcon: product info
							// for an empty name, otherwise course loading only for a UP or
							// supported model.
							if (mProductName.equals("")
									&& mProductName.length() == 0) {

								Intent intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
								intent.putExtra("Contents", 204);
								intent.putExtra("fromWhereView", 1);
								startActivity(intent);
							} else {
								if (Common.isUPModel(mProductName)
										|| Common.isSupportModel(mProductName)) {

									Intent intent = new Intent(getBaseContext(),
											NFCCourseLoadingActivity.class);
									startActivity(intent);
								}
							}
						}
					});
			CheckBox cb = (CheckBox) view
					.findViewById(R.id.nfcAdaptDontshowAgain);
			cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton v, boolean status) {
					if (status == true)
						mNFCViewStatus = true;
					else
						mNFCViewStatus = false;
				}
			});

			View mMainView = View.inflate(IntroAct.this, R.layout.intro_new, null);
			mCourseDownloadPopup.showAtLocation(mMainView, Gravity.CENTER, 0, 0);

		}		
	}
	
	
	/**
	 * The guide button shows only when no product is stored; in both cases the OK button reads
	 * close_txt and gets the popup_btn2_lnew background.
	 */
	private void InitPopupButtonAdapt(View view) {
		if (mProductName.equals("") && mProductName.length() == 0) { 
			view.findViewById(R.id.btn_showGuide).setVisibility(View.VISIBLE);
			((Button) view.findViewById(R.id.btn_ok)).setText(R.string.close_txt);
		} else {
			view.findViewById(R.id.btn_showGuide).setVisibility(View.GONE);
			((Button) view.findViewById(R.id.btn_ok)).setText(R.string.close_txt);
		}
		view.findViewById(R.id.btn_ok).setBackgroundResource(R.drawable.popup_btn2_lnew);
	}

	/**
	 * The negative button clears mDeviceIDPopupStatus and closes the screen; any other button only
	 * dismisses the dialog.
	 */
	DialogInterface.OnClickListener mClick = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int whichButton) {
			if (whichButton == DialogInterface.BUTTON_NEGATIVE) {
				editor.putBoolean("mDeviceIDPopupStatus", false);
				editor.commit();
				finish();
			} else {
				dialog.dismiss();
			}
		}
	};

	@Override
	public void onBackPressed() {
		final PopupDialogYesNo dialog = new PopupDialogYesNo(this);
		dialog.setTitle(R.string.txt_notify);
		dialog.setMessage(R.string.exit_msg);
		dialog.setPositiveButton(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				editor.putBoolean("mDeviceIDPopupStatus", false);
				editor.commit();
				finish();
			}
		});
		dialog.show();
	}

	@Override
	protected void onStop() {

		if (DEBUG_DEFINE) {
			DebugLog.e(TAG, "onStop()");
		}

		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				if (DEBUG_DEFINE)
					DebugLog.d(TAG, "Closed ProgressDialog!");
				progressDialog.dismiss();
			}
		}

		super.onStop();
	}

	/**
	 * One Toast shared by both static helpers; each call cancels the current one before showing
	 * the new message.
	 */
	public static Toast toast = null;

	/**
	 * Resolves the string resource through the stored application context, so it needs onCreate to
	 * have run. It then shows the message centred in black 18 sp text on the popup_info
	 * background.
	 */
	public static void toast(int nID, int duration) {
		getGlobalContext().getResources().getString(nID);
		String message = getGlobalContext().getText(nID).toString();

		if (toast == null) {
			// The duration is applied only when the Toast is first created; later calls reuse that
			// object with its original duration and just replace its view.
			toast = Toast.makeText(getGlobalContext(), message, duration);
		} else {
			toast.cancel();
		}

		LinearLayout linear = new LinearLayout(getGlobalContext());
		linear.setBackgroundResource(R.drawable.popup_info);
		linear.setGravity(Gravity.CENTER);
		linear.setLayoutParams(new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		TextView tv = new TextView(getGlobalContext());
		tv.setText(message);
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(18);
		tv.setGravity(Gravity.CENTER);
		tv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		linear.addView(tv);
		toast.setView(linear);
		toast.show();
	}

	/**
	 * Same as the resource version, but takes the text directly.
	 */
	public static void toast(String strMsg, int duration) {
		if (toast == null) {
			toast = Toast.makeText(getGlobalContext(), strMsg, duration);
		} else {
			toast.cancel();
		}
		LinearLayout linear = new LinearLayout(getGlobalContext());
		linear.setBackgroundResource(R.drawable.popup_info);
		linear.setGravity(Gravity.CENTER);
		linear.setLayoutParams(new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView tv = new TextView(getGlobalContext());
		tv.setText(strMsg);
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(18);
		tv.setGravity(Gravity.CENTER);
		tv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		linear.addView(tv);
		toast.setView(linear);
		toast.show();
	}

	/**
	 * Returns null until some instance's onCreate has stored the context.
	 */
	public static Context getGlobalContext() {
		return globalContext;
	}
    
	@Override
	protected void onRestart() {
		DebugLog.e("IntroAct", "onRestart()");
		super.onRestart();
	}

	// * 적용중인 코스를 다운로드 정보를 가져와서 출력하는 부분
	@Override
	public void onResume() {
		// CurrentDownloadCourse -1 means no course has been downloaded and shows the intro text;
		// any other value is a course index whose name is shown.
		int cCourseDownloadIndex = settings_nfc.getInt("CurrentDownloadCourse", -1);
		mProductName = settings_nfc.getString("NFCProductName", "");
		DebugLog.i("IntroAct","Current Download Course Index = "+ cCourseDownloadIndex);
		DebugLog.e("IntroAct", "onResume()");
		if (cCourseDownloadIndex == -1) { // 다운로드 받은 코스가 없을 경우
			((TextView) intro_new.findViewById(R.id.adapt_intro_txt)).setVisibility(View.VISIBLE);
			((TextView) intro_new.findViewById(R.id.adopt_download_course)).setVisibility(View.GONE);
			((FlexImageView) intro_new.findViewById(R.id.adopt_image)).setVisibility(View.GONE);
			((TextView) intro_new.findViewById(R.id.adopt_download_text)).setVisibility(View.GONE);
		} else {
			Locale locale = getBaseContext().getResources().getConfiguration().locale;
			String language = locale.getLanguage();
			String country = locale.getCountry();

			((TextView) intro_new.findViewById(R.id.adapt_intro_txt)).setVisibility(View.GONE);
			((TextView) intro_new.findViewById(R.id.adopt_download_course)).setVisibility(View.VISIBLE);
			((FlexImageView) intro_new.findViewById(R.id.adopt_image)).setVisibility(View.VISIBLE);
			((TextView) intro_new.findViewById(R.id.adopt_download_text)).setVisibility(View.VISIBLE);

			try {
				// The index picks the label. Index 0 on a dryer shows
				// nfc_download_cycle_super_dry. Index 0 on one of two listed washer models shows
				// nfc_download_cycle_small_load. Every other case asks Common for the course name
				// of the model and index.
				if (Common.isDryerModel(mProductName)) {
					if (cCourseDownloadIndex == 0) {
						((TextView) intro_new.findViewById(R.id.adopt_download_course)).setText(getString(R.string.nfc_download_cycle_super_dry));
					} else {
						((TextView) intro_new.findViewById(R.id.adopt_download_course))
								.setText(Common.getCurrentDownloadCourse(mProductName, cCourseDownloadIndex, this.getBaseContext()));
					}
				} else {
					if (cCourseDownloadIndex == 0) {
						if ("F14F1FNY_WO_EN".equals(mProductName) || "F14E9CDYK3_WO_US".equals(mProductName)) {
							((TextView) intro_new.findViewById(R.id.adopt_download_course)).setText(R.string.nfc_download_cycle_small_load);
						} else {
							((TextView) intro_new.findViewById(R.id.adopt_download_course))
									.setText(Common.getCurrentDownloadCourse(mProductName, cCourseDownloadIndex, this.getBaseContext()));
						}
					} else {
						((TextView) intro_new.findViewById(R.id.adopt_download_course))
								.setText(Common.getCurrentDownloadCourse(mProductName, cCourseDownloadIndex, this.getBaseContext()));
					}
				}
			} catch (Exception e) {

				// If resolving the name throws, the screen falls back to the no-download layout
				// instead of crashing.
				e.printStackTrace();
				((TextView) intro_new.findViewById(R.id.adapt_intro_txt))
						.setVisibility(View.VISIBLE);
				((TextView) intro_new.findViewById(R.id.adopt_download_course))
						.setVisibility(View.GONE);
				((FlexImageView) intro_new.findViewById(R.id.adopt_image))
						.setVisibility(View.GONE);
				((TextView) intro_new.findViewById(R.id.adopt_download_text))
						.setVisibility(View.GONE);
			}

			// Reapplies the language and country read before the course text was set, together
			// with the stored product name.
			Common.changeLocaleLanguage(this.getBaseContext(), language,country, mProductName);
		}

		// Called after the views are updated.
		super.onResume();
	}

	/**
	 * Stores the icon and message first; the dialog listener reads them in onAttachedWindow once
	 * show() attaches the window.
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
	 * Required by the OnClickListener interface; the buttons use iconclick instead.
	 */
	@Override
	public void onClick(View v) {
	}

	// //////////////////////////////////////////////////////
	private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDlgListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener() {

		@Override
		public void onConfirmListener() {
			String msg = mAlertTwoBtnDialog.getAlertMsg();

			mAlertTwoBtnDialog.dismiss();

			if (msg.equals(getResources().getString(
					R.string.txt_nuts_app_guide))) {
				// If the package has a launch intent it is started; otherwise a market details
				// view intent for the same package id opens.
				Intent isInstall = getPackageManager()
						.getLaunchIntentForPackage("com.lgeha.nuts");

				if (isInstall != null) {
					startActivity(isInstall);
				} else {
					Intent marketIntent = new Intent(Intent.ACTION_VIEW);
					marketIntent.setData(Uri
							.parse("market://details?id=com.lgeha.nuts"));
					startActivity(marketIntent);
				}
			}

		}

		@Override
		public void onCancelListener() {
			mAlertTwoBtnDialog.dismiss();
		}

		@Override
		public void onAttachedWindow() {
			mAlertTwoBtnDialog.setAlertIcon(mPopupIcon);
			mAlertTwoBtnDialog.setAlertMsg(mPopupMsg, -1);
		}
	};

	private OpenAPI.OnNutsAppSupportCheckListener mNutsAppSupportCheckListener = new OpenAPI.OnNutsAppSupportCheckListener() {

		@Override
		public void onSuccess(Boolean result) {
			DebugLog.d(TAG, "OnNutsAppSupportCheckListener - onSuccess(Boolean)");

			if (result) {
				NutsInstallGuidePopupWindows();

			}

		}

		@Override
		public void onSuccess(List<DmEntity> list) {
			DebugLog.d(TAG, "OnNutsAppSupportCheckListener - onSuccess(List)");
		}

		@Override
		public void onDisconnectNetwork() {
			DebugLog.d(TAG,
					"OnNutsAppSupportCheckListener - onDisconnectNetwork()");
		}

		@Override
		public void onFail() {
			DebugLog.d(TAG, "OnNutsAppSupportCheckListener - onFail()");
		}

		@Override
		public void onUnknownRetCode() {
			DebugLog.d(TAG,
					"OnNutsAppSupportCheckListener - onUnknownRetCode()");
		}
	};

	/**
	 * Finishes this screen only for the action registered in onCreate; a null intent or action is
	 * ignored.
	 */
	private BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent != null) {
				String action = intent.getAction();
				if (action == null)
					return;

				if (action.equals("com.lg.apps.lglaundry.action.finish.main")) {
					IntroAct.this.finish();
				}
			}

		}
	};

}
