/*
 * Runs the audible diagnosis screen: it listens through the microphone for a tone burst from an
 * appliance, demodulates it, and shows the decoded problems as a list and a detail page. Pages are
 * layouts swapped into mMainFrame by SwitchView, and pageNow records which one is showing.
 * Recorder buffers go to Demodulator in callback; once an FSK mode is detected, mDiagHandler
 * copies the raw bytes, decodes them into mDataList and posts HANDLER_RECORD_FINISH to mHandler,
 * which opens the result pages. TickThread counts down the listening window and GraphThread
 * redraws the waveform; PopupThreadStop must run before a new listening pass starts.
 */
package com.lg.apps.lglaundry;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lg.apps.lglaundry.core.NFCLoggingData;
import com.lg.apps.lglaundry.eu.ApplianceSymtomData;
import com.lg.apps.lglaundry.eu.CBase64;
import com.lg.apps.lglaundry.eu.CRegion;
import com.lg.apps.lglaundry.eu.DiagSendActivity;
import com.lg.apps.lglaundry.eu.DryerSymtomData;
import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.TextData;
import com.lg.apps.lglaundry.eu.UserGuide;
import com.lg.apps.lglaundry.eu.WaveformView;
import com.lg.apps.lglaundry.eu.dm.DmEntity;
import com.lg.apps.lglaundry.eu.dm.DmHttpRequester;
import com.lg.apps.lglaundry.eu.dm.DmXmlParser;
import com.lg.apps.lglaundry.eu.dm.Md5Encrypt;
import com.lg.apps.lglaundry.eu.nfc.Common;
import com.lg.apps.lglaundrytt.smartdiagnosis.DiagResultData;
import com.lg.apps.lglaundry.eu.nfc.DialogNFCOnGuide;
import com.lg.apps.lglaundry.eu.nfc.NfcTaggingAct;
import com.lg.apps.lglaundry.eu.nfc.TagOnGuideActivity;
import com.lg.apps.lglaundry.eu.popup.PopupDialogYesNo;
import com.lg.apps.lglaundry.eu.smartdiagnosis.model.BigInModelSymtomData_17;
import com.lg.apps.lglaundry.eu.smartdiagnosis.model.DishWasherSymtomData_516;
import com.lg.apps.lglaundry.eu.smartdiagnosis.model.DryerSymptomDataUS_34;
import com.lg.apps.lglaundry.eu.smartdiagnosis.model.DryerSymptomDataWW_10;
import com.lg.apps.lglaundry.eu.smartdiagnosis.model.FrontLoaderSymtomData;
import com.lg.apps.lglaundry.eu.smartdiagnosis.model.FrontLoaderSymtomDataKR_25;
import com.lg.apps.lglaundry.eu.smartdiagnosis.model.FrontLoaderSymtomDataKR_33;
import com.lg.apps.lglaundry.eu.smartdiagnosis.model.FrontLoaderSymtomDataUS;
import com.lg.apps.lglaundry.eu.smartdiagnosis.model.FrontLoaderSymtomDataUS_11;
import com.lg.apps.lglaundry.eu.smartdiagnosis.model.FrontLoaderSymtomDataUS_12;
import com.lg.apps.lglaundry.eu.smartdiagnosis.model.FrontLoaderSymtomDataUS_32;
import com.lg.apps.lglaundry.eu.smartdiagnosis.model.FrontLoaderSymtomData_24inch;
import com.lg.apps.lglaundry.eu.smartdiagnosis.model.TopLoaderSymtomDataKR_10;
import com.lg.apps.lglaundry.eu.smartdiagnosis.model.TopLoaderSymtomDataKR_31;
import com.lg.apps.lglaundry.eu.smartdiagnosis.model.TopLoaderSymtomDataUS_13;
import com.lg.apps.lglaundry.eu.smartdiagnosis.model.TopLoaderSymtomDataUS_8;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexTextView;
import com.lge.android.smartdiagnosis.core.Demodulator;
import com.lge.android.smartdiagnosis.core.Recorder;
import com.lge.android.smartdiagnosis.core.SDSPlusCoreWM;
import com.lge.android.smartdiagnosis.data.AudibleSolutionInfo;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.util.NFCRepository;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Receives its own gesture callbacks: gd, built in onCreate with this activity as listener, is fed
 * from onTouchEvent, and onFling turns horizontal swipes on the guide page (pageNow 2) into step
 * changes through RecordSwitchView.
 */
public class SmartDiagnosis extends NfcActivity implements GestureDetector.OnGestureListener {
	public static final String DelimiterCell = ",";
	public static final int HANDLER_LOGIN_ADMIT = 34;
	public static final int HANDLER_MSG_MULTISESSION_FAIL = 26;
	public static final int HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP = 25;
	static final int SMART_DIAGNOSIS = 4; // 메인 메뉴에 있는 스마트진단의 식별자값.
	private static final String TAG = "SmartDiagnosis";
	public static int RESULT_CODE_LOGIN_ACTIVITY = 888;
	/**
	 * Static, so one value is shared by every instance of the activity; onRestart clears it and
	 * nothing in this class sets it.
	 */
	static boolean mIsPressWifiSettingKey;

	static {
		// Runs once when the class loads, before any of the native methods declared near the end
		// of the class can be called; if the library is missing, the UnsatisfiedLinkError stops
		// the class from initializing.
		System.loadLibrary("lglaundry");
		mIsPressWifiSettingKey = false;
	}

	/**
	 * Set by mDiagHandler to the FSK mode that was detected: 1 copies a 60-byte buffer and decodes
	 * it with getResultNum, while 2 and 3 copy 6 or 9 bytes and decode them through SDSPlusCoreWM
	 * and a per-product symptom table. The list and detail pages branch on whether this is 1.
	 */
	private int DIAGNOSIS_STATE;
	private DataOutputStream dataOutputStreamInstance;
	Display defaultDisplay;
	private GestureDetector gd;
	private ApplianceSymtomData mAppliance;
	Button mBtnRecCancel;
	ImageView mBtnRecCancel2;
	private Button mBtnRetry;
	int[] mDiagnosisData;
	String mDiagnosisResult;
	List<DmEntity> mDialgResult;
	private DialogNFCOnGuide mDialogNFCOn;
	private int mDownX;
	private int mDownY;
	EditText mEditID;
	EditText mEditPassword;
	Md5Encrypt mEncrypt;
	DmEntity mEntity;
	private IntentFilter[] mFilters;
	ImageView mGuideImage;
	DmHttpRequester mHttpRequester;
	private ImageView mImgMin1;
	private ImageView mImgMin2;
	private ImageView mImgSec1;
	private ImageView mImgSec2;
	ListView mList;
	MyAdapter mListAdapter;
	ViewGroup mMainFrame;
	ViewGroup mMainView12;
	String mModelType;
	DmEntity mMonEntity;
	List<DmEntity> mMonEntityList;
	DmEntity mMonResultEntity;
	List<DmEntity> mMonResultEntityList;
	boolean mNFCViewStatusDiagnosis;
	/**
	 * Product number from the last 2/3-mode decode; it picks the symptom table, is sent as a
	 * string to DiagSendActivity and is logged with the raw bytes. It stays 0 until such a decode
	 * succeeds.
	 */
	private int mProductNum;
	private View mReocrdingPopupV;
	String mReturnCd;
	boolean mServerPageViewStatus;
	private String[][] mTechLists;
	TextView mTextGuide;
	TextView mTextGuideTitle1;
	TextView mTextGuideTitle2;
	TextView mTextViewOpt; // 타이틀 바의 모드 이름
	private CountDownTimer mTimer;
	View mTitle01;
	String[] mUS_DishGuideTitle1;
	String[] mUS_DishGuideTitle2;
	String[] mUS_DryerGuideTitle1;
	String[] mUS_DryerGuideTitle2;
	String[] mUS_WasherGuideTitle1;
	String[] mUS_WasherGuideTitle2;
	private int mUpX;
	private int mUpY;
	String m_modelNm;
	private TextView mtxtMin1;
	private TextView mtxtMin2;
	private TextView mtxtSec1;
	private TextView mtxtSec2;
	FrameLayout progress_image;
	String regPopupStatus;
	String str;
	/**
	 * Titles shown by MyAdapter; symptomSettingInitial rebuilds it on every visit to the result
	 * pages, and its size decides whether page 111 shows the list, jumps to a single detail, or
	 * shows the no-error message.
	 */
	private List<String> mListNames = new ArrayList<String>();
	private final int FRONT_QFSK_515 = 515;
	int sound = 50;
	/**
	 * Page that SuccessDiagnosisMovePage opens after a finished decode; 111 is the result list
	 * case in SwitchView.
	 */
	int switchlistview = 111;

	/**
	 * what codes handled by mHandler; they share one switch with FUNTION_IS_NOT_SUPPORT (27), so a
	 * new code must not reuse any of these values.
	 */
	final int HANDLER_RECORD_FINISH = 2;
	final int HANDLER_DECODE_FAIL = 3;
	final int HANDLER_SELECT_FAIL = 4;
	final int HANDLER_ANALYZING_START = 5;
	final int HANDLER_TICK_UPDATE = 6;
	final int HANDLER_UNKNOWN_EXCEPTION_NOTI_CMD = -1;
	final int HANDLER_SYMTOMS_OVERFLOW = 9;

	String colordim = "#979797";
	String colorselect = "#6a6a6a";
	String gray = "#979796";
	String white = "#ffffff";

	final int NETWORK_ERROR = 11;
	final int ID_PASSWORD_NOTHING = 12;
	final int SECOND_LOGIN = 13;
	final int ID_FAIL = 14;
	final int PASSWORD_FAIL = 15;
	final int NOT_HAVE_DEVICE = 16;
	final int DEVICE_NOT_CONNECT = 17;
	final int HANDLER_LOGIN_SUCCESS = 18;
	final int NOT_LOGIN = 19;
	final int MONITOR_0000 = 20;
	final int MONITOR_0010 = 21;
	final int MONITOR_0103 = 22;
	final int WIFI_DIAGNOSIS_FAIL = 23;
	final int WIFI_DIAGNOSIS_SUCCESS = 24;
	public final int UNKNOWN_ERROR = 35;
	final int FUNTION_IS_NOT_SUPPORT = 27;

	// WIFI 분석 성공 실패 처리
	final int DIAG_OK = 0;
	final int DIAG_ERROR = -1;

	// 제품군별 구분자.
	final int OPTION_FRONT = 0;
	final int OPTION_TOP_LOADER = 1;
	final int OPTION_DRYER = 2;
	final int OPTION_DISHWASHER = 4;
	final int OPTION_FRONT_DEMO = 11;
	final int OPTION_TOP_LOADER_DEMO = 12;
	final int OPTION_STYLER_DEMO = 13;

	private int sec = 40;
	/**
	 * With sec at 40 this is (40 + 2) * 1000 = 42000 ms. The field initializers run in order, so
	 * sec must stay declared above the fields derived from it.
	 */
	private final int TIMER = (sec + 2) * 1000;
	private final int TIMER_INTERVAL = 1000;
	/**
	 * TIMEVAL is 40 * 1000 = 40000, so VOICE_BUFFER_SIZE below is 40000 * 8 = 320000; the demo
	 * size is 1 * 8000 = 8000.
	 */
	final int TIMEVAL = sec * 1000;
	int VOICE_BUFFER_SIZE = TIMEVAL * 8;
	int VOICE_BUFFER_SIZE_ORGIN = 200000;
	private int DEMOSEC = 1;
	int DEMO_VOICE_BUFFER_SIZE = DEMOSEC * 8000;
	short[] dataBuffer = null;
	/**
	 * Sample source that DiagnosisAnlyThread hands to getRawDataByAudible.
	 */
	short[] dataBufferOrgin = null;
	private WaveformView waveformView_new = null;
	private Handler handler = null;
	private GraphThread graphThread = null;
	String mLogString = "";
	String mret1 = "";
	PopupWindow mPopup = null;
	PopupWindow mPopup2 = null;
	PopupWindow mPopup3 = null;
	int mSelectedPos = 0;
	/**
	 * SwitchView returns at once when the requested page equals this value; the rest of the class
	 * reads pageNow for the visible page.
	 */
	int curPage = -1;
	/**
	 * Visible page number: 0 main menu, 2 recording guide, 4 result detail, 50 recording
	 * countdown, 111 result list, 12 loading. onBackPressed, onResume, onPause and the failure
	 * handlers all branch on it.
	 */
	int pageNow = -1;
	/**
	 * Appliance family chosen in setAudibleGuideView, matching the OPTION_ constants: 0 front
	 * loader, 1 top loader, 2 dryer, 4 dishwasher. It selects the guide texts and the TextData
	 * arrays used for mode-1 results.
	 */
	int curOption = 0;
	int type = 1;
	/**
	 * Current guide step, 1 to 3, while the recording guide is shown; onBackPressed sets it to -1.
	 * mHandler uses mGuidePage <= 3 together with pageNow != 50 to decide between quietly
	 * listening again and showing the retry popup.
	 */
	int mGuidePage = -1;
	/**
	 * Outcome flags of one pass: optFinish asks SuccessDiagnosisMovePage to open the results,
	 * optCallSvc marks a mode-1 result whose only non-zero code is 1000, and optSelectMiss is
	 * raised by HANDLER_SELECT_FAIL.
	 */
	boolean optFinish = false;
	boolean optDiagnoseStatus = false;
	boolean optCallSvc = false;
	boolean optSelectMiss = false;
	private DiagnosisAnlyThread mDiagnosisAnlyThread = null;
	ViewGroup mMainView0 = null;
	ViewGroup mDiagSoundGuideLayout = null; // 음성 녹음 가이드 화면
	ViewGroup mResultDetailLayout = null; // 진단 결과 상세 화면
	ViewGroup mDemoLayout = null;
	ViewGroup mDiagSoundLayout = null;
	ViewGroup mResultListLayout = null; // 진단 결과 목록 화면
	ViewGroup mLaundryCycleLayout = null;
	/**
	 * Shared result store: mDiagHandler and DiagnosisAnlyThread fill it with SetData,
	 * symptomSettingInitial replaces its contentsNumbers with the filtered list, and the list
	 * click handler reads entries by row position.
	 */
	DiagResultData mDataList = new DiagResultData();
	DmXmlParser dxp = null;
	int mNotHaveDeviceStatus = 0;
	private SharedPreferences settings = null;
	private SharedPreferences NFCsettings = null;
	private SharedPreferences.Editor editor = null;
	private SharedPreferences.Editor NFCeditor = null;
	boolean mStopStatus = false;
	boolean mDontLogout = false;
	PopupWindow mServerSelectPopup = null;
	PopupWindow mRegPopup = null;
	boolean mErrorViewStatus = false;
	int mWasherStateVal = -1;
	int mDryerStateVal = -1;
	private String[] mWasherFLGuideTitle = null;
	boolean mIsSocketOpen = false;
	boolean mIsUsbOpen = false;
	private final int LIMIT_RECORD_SEC = 40;
	private Recorder record = null;
	/**
	 * Holds one recorder chunk for the demodulator; ShortBuffer.put throws BufferOverflowException
	 * if a chunk is longer than the 800 shorts allocated here.
	 */
	public ShortBuffer mDataBuffer = ShortBuffer.allocate(800);
	public final String DelimiterRow = "\\|";
	private ArrayList<AudibleSolutionInfo> SolutionInfoList = null;
	private Button mbtnTagonDiagnosis = null;
	/**
	 * Tag-on popup; showPopupDiagnosis checks isShowing so a second tap does not stack another
	 * copy.
	 */
	PopupWindow mDiagnosisPopup = null;
	private NfcAdapter mAdapter = null;
	private PendingIntent mPendingIntent = null;
	/**
	 * Raised when DialogNFCOnGuide reports that the NFC settings screen was opened; onStop clears
	 * it.
	 */
	private boolean mIsSettingActExe = false;
	private LaundryApplication mApp = null;

	/**
	 * Callback handed to mDialogNFCOn in onCreate.
	 */
	private DialogNFCOnGuide.CallNFCListener mCallNFCSettingLinstener = new DialogNFCOnGuide.CallNFCListener() {

		@Override
		public void callNFCSetting() {
			DebugLog.d(TAG, "Call NFClistener");
			mIsSettingActExe = true;
		}
	};

	/**
	 * Sends the bytes from the last decode and the product number as a string to DiagSendActivity;
	 * rawData stays null until a mode has been detected.
	 */
	View.OnClickListener BtnSendCICEventListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getBaseContext(), DiagSendActivity.class);
			intent.putExtra("diag_result_data", rawData);
			intent.putExtra("diag_result_model", String.valueOf(mProductNum));
			startActivity(intent);
		}
	};

	/**
	 * Only btnAudibleDiagnosis is handled; btnWifiDiagnosis also uses this listener but falls to
	 * default and does nothing. The four flags are cleared so that results from an earlier pass
	 * cannot steer SuccessDiagnosisMovePage.
	 */
	View.OnClickListener StartModeSelect = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnAudibleDiagnosis: // 청취분석
				optCallSvc = false;
				optFinish = false;
				optDiagnoseStatus = false;
				optSelectMiss = false;

				setAudibleGuideView();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Title bar buttons shared by every layout. Home returns to IntroAct, reusing an existing
	 * instance through CLEAR_TOP and SINGLE_TOP; the guide button first stops recording when the
	 * guide or countdown page is visible, so the microphone and tick thread do not keep running
	 * behind UserGuide.
	 */
	View.OnClickListener BarSelection = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnTitleHome: {
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				break;
			}
			case R.id.btnTitleMissed: {
				if (pageNow == 2 || pageNow == 50) {
					PopupThreadStop();
				}
				Intent intent = new Intent(getBaseContext(), UserGuide.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("userguide_category", 1);
				startActivity(intent);
				break;
			}
			default:
				break;
			}
		}
	};

	/**
	 * Digit images 0 to 9 indexed by value.
	 */
	private int[] mTickimgId = { R.drawable.popup_num_0, R.drawable.popup_num_1,
			R.drawable.popup_num_2, R.drawable.popup_num_3,
			R.drawable.popup_num_4, R.drawable.popup_num_5,
			R.drawable.popup_num_6, R.drawable.popup_num_7,
			R.drawable.popup_num_8, R.drawable.popup_num_9 };

	/**
	 * Forty countdown frames; HANDLER_TICK_UPDATE picks index 0 to 39 from the remaining seconds.
	 */
	private int[] mTick_progress = { R.drawable.sound_time_progress_01,
			R.drawable.sound_time_progress_02, R.drawable.sound_time_progress_03,
			R.drawable.sound_time_progress_04, R.drawable.sound_time_progress_05,
			R.drawable.sound_time_progress_06, R.drawable.sound_time_progress_07,
			R.drawable.sound_time_progress_08, R.drawable.sound_time_progress_09,
			R.drawable.sound_time_progress_10, R.drawable.sound_time_progress_11,
			R.drawable.sound_time_progress_12, R.drawable.sound_time_progress_13,
			R.drawable.sound_time_progress_14, R.drawable.sound_time_progress_15,
			R.drawable.sound_time_progress_16, R.drawable.sound_time_progress_17,
			R.drawable.sound_time_progress_18, R.drawable.sound_time_progress_19,
			R.drawable.sound_time_progress_20, R.drawable.sound_time_progress_21,
			R.drawable.sound_time_progress_22, R.drawable.sound_time_progress_23,
			R.drawable.sound_time_progress_24, R.drawable.sound_time_progress_25,
			R.drawable.sound_time_progress_26, R.drawable.sound_time_progress_27,
			R.drawable.sound_time_progress_28, R.drawable.sound_time_progress_29,
			R.drawable.sound_time_progress_30, R.drawable.sound_time_progress_31,
			R.drawable.sound_time_progress_32, R.drawable.sound_time_progress_33,
			R.drawable.sound_time_progress_34, R.drawable.sound_time_progress_35,
			R.drawable.sound_time_progress_36, R.drawable.sound_time_progress_37,
			R.drawable.sound_time_progress_38, R.drawable.sound_time_progress_39,
			R.drawable.sound_time_progress_40 };

	private TickThread mThread2 = null;
	private boolean mIsWifiDiagnosed = false;

	/**
	 * Built by the no-argument Handler constructor while the activity is constructed on the main
	 * thread, so messages posted from TickThread, DiagnosisAnlyThread or mDiagHandler are handled
	 * on the UI thread, where the view changes below are allowed.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_UNKNOWN_EXCEPTION_NOTI_CMD:
				mPopup.dismiss();
				break;

			// End of a decoded pass: the tick thread and recorder are stopped, the clock is zeroed
			// and SuccessDiagnosisMovePage opens the results.
			case HANDLER_RECORD_FINISH:
				DebugLog.e(TAG, "DiagThread End(HANDLER_RECORD_FINISH)");

				mLogString = "";

				mTickThreadRun = false;
				PopupThreadStop();
				mTickSec = 0;
				mtxtMin1.setText("0");
				mtxtMin2.setText("0");
				mtxtSec1.setText("0");
				mtxtSec2.setText("0");

				// arg1 0 means every returned code was zero; optDiagnoseStatus records that, and
				// either way optFinish lets SuccessDiagnosisMovePage open the result pages.
				if (msg.arg1 == 0) {
					optFinish = true;
					optDiagnoseStatus = true;
				} else {
					optFinish = true;
					optDiagnoseStatus = false;
				}

				SuccessDiagnosisMovePage();
				break;

			// Decode failure, posted after a bad product number, a getResultNum error or the
			// TickThread timeout.
			case HANDLER_DECODE_FAIL:
				mLogString = "";
				optFinish = false;
				optDiagnoseStatus = false;

				mTickThreadRun = false;

				mTickSec = 0;
				mtxtMin1.setText("0");
				mtxtMin2.setText("0");
				mtxtSec1.setText("0");
				mtxtSec2.setText("0");

				PopupThreadStop();

				// While the guide steps are showing and the countdown page has not been reached, a
				// failed signal just re-arms listening through message 10; on the countdown page
				// the retry popup is shown.
				if ((mGuidePage <= 3) && (pageNow != 50)) {
					mDiagHandler.sendEmptyMessage(10);
				} else {
					MakeFailpopupWindow(mDiagSoundGuideLayout);
				}
				break;

			// Sent by DiagnosisAnlyThread when getRawDataByAudible returns -2; optSelectMiss makes
			// SuccessDiagnosisMovePage go back to the main menu.
			case HANDLER_SELECT_FAIL:
				mTickThreadRun = false;

				PopupThreadStop();

				mTickSec = 0;

				optSelectMiss = true;
				mTickThreadRun = false;

				mPopup.dismiss();

				if ((mGuidePage <= 3) && (pageNow != 50)) {
					mDiagHandler.sendEmptyMessage(10);
				} else {
					MakeFailpopupWindow(mDiagSoundGuideLayout);
				}
				break;

			// Reads mTickSec as it is now; TickThread decrements right after posting, so the value
			// shown can be one lower than when sent. Progress frame example: mTickSec 39 gives (40
			// - 39) % 60 - 1 = 0; mTickSec 1 gives 39 - 1 = 38; at 40 the result -1 is clamped to
			// 0 by Math.max.
			case HANDLER_TICK_UPDATE:
				if (pageNow == 50) {
					progress_image
							.setBackgroundResource(mTick_progress[Math.max(0, (40 - mTickSec) % 60 - 1)]);
				}
				// Splits the seconds into mm:ss digits, e.g. 35 gives 0, 0, 3, 5. Math.abs keeps
				// the digits non-negative if the counter is already below zero when the message is
				// handled.
				mtxtMin1.setText(Integer.toString(Math.abs(mTickSec) / 60
						/ 10));
				mtxtMin2.setText(Integer.toString(Math.abs(mTickSec) / 60
						% 10));
				mtxtSec1.setText(Integer.toString(Math.abs(mTickSec) % 60
						/ 10));
				mtxtSec2.setText(Integer.toString(Math.abs(mTickSec) % 60
						% 10));
				break;

			// Posted by setSymptomText when a code has no entry in the TextData tables; page 9
			// only sets pageNow and leaves the frame empty.
			case HANDLER_SYMTOMS_OVERFLOW:
				SwitchView(9);
				break;

			// The alert's OK button returns to page 0.
			case FUNTION_IS_NOT_SUPPORT:
				showAlert(R.string.txt_notify,
						R.string.txt_funtion_is_not_support, 0);
				break;

			default:
				break;
			}
		}
	};

	private String mLogString2 = "";
	private String mLogString3 = "";
	/**
	 * Filled by getResultNum in the mode-1 path: ten code slots with the matching parameter slots.
	 */
	private int[] contentsNumbers = new int[10];
	private int[] parameters = new int[10];
	private int mSignalType = 1;
	/**
	 * Raised by PopupThreadStop; DiagnosisAnlyThread skips its second step when it is set.
	 */
	private boolean bThreadStop = false;
	/**
	 * Bytes of the last detected burst, sized by the mode (60, 6 or 9); kept for DiagSendActivity
	 * and for the NFC log written by SuccessDiagnosisMovePage.
	 */
	byte[] rawData = null;

	// 음성녹음 디코딩 핵심 부분.
	Handler mDiagHandler = new Handler() {
		// Codes 1 to 3 are FSK modes sent by callback, 10 starts a listening pass, 255 decodes the
		// copied bytes and 300 builds a Base64 log line. Also runs on the main thread, because it
		// is created with the activity.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 60-byte buffer; DIAGNOSIS_STATE is set first because case 255 reads it to choose the
			// decoder. arg1 carries the mode in the re-posted message.
			case 1:
				DIAGNOSIS_STATE = 1;

				rawData = new byte[60];
				Demodulator.CopyBFSKRawBuffer(rawData);
				DebugLog.d(TAG, "" + Arrays.toString(rawData));

				sendMessage(obtainMessage(255, 1, 0));
				break;
			case 2:
				DIAGNOSIS_STATE = 2;

				// Six-byte buffer; the lengths 6 and 9 are what getParamaterProduct checks to read
				// operation values instead of status values.
				rawData = new byte[6];
				Demodulator.CopyQFSKRawBuffer(rawData);
				DebugLog.d(TAG, "" + Arrays.toString(rawData));
				sendMessage(obtainMessage(255, 2, 0));
				break;
			case 3:
				DIAGNOSIS_STATE = 3;

				rawData = new byte[9];
				// Nine-byte buffer for mode 3.
				Demodulator.diag_CopyQFSKVer3RawBuffer(rawData);
				DebugLog.d(TAG, "" + Arrays.toString(rawData));
				sendMessage(obtainMessage(255, 3, 0));
				break;

			// Starts a listening pass: the demodulator is reset, any earlier Recorder is stopped
			// so two recorders never feed callback at once, and a new one is started with
			// callback.
			case 10:
				Demodulator.diag_Initialize();

				if (record != null) {
					record.stopRecord();
				}
				record = null;
				record = new Recorder(SmartDiagnosis.this);
				record.setBufferCb(callback, 0);
				record.startRecord();

				// First waveform refresh after 200 ms; GraphThread then reposts itself every 100
				// ms until PopupThreadStop removes it.
				handler.postDelayed(graphThread, 200);
				break;

			// Decoding step. diag_Finalize closes the demodulator run, and removeMessages drops
			// any other queued 255 so the same burst is not decoded twice.
			case 255:

				Demodulator.diag_Finalize();
				mDiagHandler.removeMessages(255);
				// Each signed byte becomes 0 to 255 through unsignedByteToInt, the form
				// getResultNum expects.
				int[] intRawData = new int[rawData.length];

				for (int i = 0; i < rawData.length; i++) {
					intRawData[i] = unsignedByteToInt(rawData[i]);
					DebugLog.d(TAG, "" + intRawData[i]);
				}

				// Mode 1: the product number is only checked against the first-generation list;
				// the codes come from getResultNum.
				if (DIAGNOSIS_STATE == 1) {

					int ret4 = 0, i, j;

					DebugLog.e("curOption", Integer.toString(curOption));

					int logics[] = new int[100];
					// logics is filled but not used in this branch; only the returned product
					// number is checked.
					int sds1PID = SDSPlusCoreWM
							.ExtractLogicsWm(rawData, intRawData.length, logics);
					DebugLog.e(TAG, "sds1PID : " + sds1PID);

					if (isSDSProductPIDv1(sds1PID) == false) {
						Message msg1 = new Message();
						msg1.what = HANDLER_DECODE_FAIL;
						mTickThreadRun = false;
						mHandler.sendMessage(msg1);

						return;
					}

					// -1 from getResultNum means the frame could not be decoded; other values fill
					// contentsNumbers and parameters.
					ret4 = getResultNum(intRawData, contentsNumbers, parameters);

					DebugLog.e(TAG, "ret4 : " + Integer.toString(ret4));
					if (ret4 == -1) {
						Message msg1 = new Message();
						msg1.what = HANDLER_DECODE_FAIL;
						mTickThreadRun = false;
						mHandler.sendMessage(msg1);
						return;
					} else {
						mLogString = "";

						for (j = 0; j < 10; j++) {
							DebugLog.e("contentsNumbers["
									+ Integer.toString(j) + "]",
									Integer.toString(contentsNumbers[j]));

						}
						DebugLog.e("ret4 post", Integer.toString(curOption));

						for (int idx = 0; idx < 10; idx++) {
							DebugLog.e("ret4 ", "[" + idx + "] "
									+ contentsNumbers[idx] + " " + parameters[idx]);
						}

						// arg1 of the incoming message is reused as a flag: 0 when all ten codes
						// are zero, -1 when any is set.
						msg.arg1 = 0;
						for (j = 0; j < 10; j++) {
							if (contentsNumbers[j] != 0) {
								msg.arg1 = -1;
								break;
							}
						}

						// No codes at all: the pass finishes with arg1 0 and the zero codes are
						// stored.
						if (msg.arg1 == 0) {
							Message msg1 = new Message();
							msg1.what = HANDLER_RECORD_FINISH;
							msg1.arg1 = 0;
							mHandler.sendMessage(msg1);
							mDataList.SetData(contentsNumbers, parameters);
							return;
						}

						// 1000(SVC call)만 있으면 optCallSvc를 유지하고, 다른 코드와 함께 있으면 1000을 지운다.
						if (msg.arg1 == -1) {
							// Example: codes [1000, 0, ...] keep optCallSvc true and the list
							// unchanged; codes [1000, 5, 0, ...] hit 5 at j = 1, clear optCallSvc
							// and turn 1000 into 0, giving [0, 5, 0, ...].
							optCallSvc = true;
							for (j = 0; j < 10; j++) {
								if ((contentsNumbers[j] != 0)
										&& (contentsNumbers[j] != 1000)) {
									msg.arg1 = -1;
									optCallSvc = false;
									break;
								}
							}
							if (optCallSvc == false) {
								for (i = 0; i < 10; i++) {
									if (contentsNumbers[i] == 1000) {
										contentsNumbers[i] = 0;
									}
								}
							} else {
								optCallSvc = true;
							}
						}

						// SetData runs before HANDLER_RECORD_FINISH is posted, so the result pages
						// read the new codes.
						mDataList.SetData(contentsNumbers, parameters);
						Message msg1 = new Message();
						msg1.what = HANDLER_RECORD_FINISH;
						msg1.arg1 = -1;
						mHandler.sendMessage(msg1);

						DebugLog.e(TAG, "DiagThread End");
						return;
					}

				}

				else { // 음성 녹음 값 디코딩
					// Modes 2 and 3: the product number and logic codes come from SDSPlusCoreWM,
					// and descriptions from the table built by setSymtomToProductType.
					int productNum;
					// 100 slots shadow the ten-slot field, enough for the highest index
					// getParamaterProduct writes (11).
					int[] parameters = new int[100];
					int[] logics = new int[100];

					productNum = SDSPlusCoreWM.ExtractLogicsWm(rawData,
							rawData.length, logics);
					DebugLog.e(TAG, "Diag!!! productNum : " + productNum);

					for (int i = 0; i < rawData.length; i++) {
						DebugLog.d(TAG, "Diag!!! rawData : " + rawData[i]);
					}

					for (int i = 0; i < logics.length; i++) {
						DebugLog.e(TAG, "Diag!!! logics : " + logics[i]);
					}

					// An unknown product ends the pass as a decode failure, which either re-arms
					// listening or shows the retry popup.
					if (isSDSProductPIDv2v3(productNum) == false) {
						record.stopRecord();
						Message msg1 = new Message();
						msg1.what = HANDLER_DECODE_FAIL;
						mTickThreadRun = false;
						mHandler.sendMessage(msg1);

						return;
					}

					if (record != null) {
						record.stopRecord();
					}

					// mAppliance must be set before the result pages open, because
					// symptomSettingInitial and setSymptomText2 look up every code in it.
					mProductNum = productNum;
					mAppliance = setSymtomToProductType(mProductNum,
							getBaseContext());

					getParamaterProduct(rawData, mProductNum, parameters);

					for (int i = 0; i < parameters.length; i++) {
						DebugLog.e(TAG, "Diag!!! parameters : " + parameters[i]);
					}

					// changeLogic cuts logics at the first -1 and turns 0 into 1100, e.g. [5, 0,
					// 7, -1, ...] becomes [5, 1100, 7].
					mDataList.SetData(changeLogic(logics), parameters);
					// The 1000-only rule applies to mode 1 only; here the table handles every
					// code.
					optCallSvc = false;

					Message msg1 = new Message();
					msg1.what = HANDLER_RECORD_FINISH;
					msg1.arg1 = -1;
					mHandler.sendMessage(msg1);
				}
				break;

			// Logging only: every byte as unpadded lowercase hex joined by commas (bytes 0x0A and
			// 0xFF give "a,ff"), then Base64-encoded and written to the debug log.
			case 300:

				DebugLog.e(TAG, "결과화면!!!");

				Integer[] integerRawData = new Integer[rawData.length];
				for (int i = 0; i < rawData.length; i++) {
					integerRawData[i] = unsignedByteToInt(rawData[i]);
				}

				String decodedBytes = Integer.toHexString(integerRawData[0]);

				for (int idx = 1; idx < integerRawData.length; idx++) {
					decodedBytes += ("," + Integer
							.toHexString(integerRawData[idx]));
				}

				CBase64 base64 = new CBase64();

				DebugLog.d("TAG", "decodedBytes: " + decodedBytes);
				String base64String = new String(
						base64.encLines(decodedBytes.getBytes()));
				DebugLog.d("TAG", "base64String: " + base64String);
				break;

			default:
				break;
			}
			// The early returns in case 255 skip this call; only the default Handler behaviour is
			// lost.
			super.handleMessage(msg);
		}
	};

	/**
	 * Loop condition of TickThread; every stop path clears it so the thread ends after its current
	 * sleep.
	 */
	boolean mTickThreadRun = false;
	/**
	 * Remaining seconds; 40 at the start of a countdown, and TickThread reports a timeout when it
	 * reaches -3.
	 */
	int mTickSec = 40;
	PopupWindow mFailPopup = null;
	TouchListenerClass TouchListener = new TouchListenerClass();
	boolean isRecording = false;

	/**
	 * Called with each recorded chunk. Every chunk goes through the demodulator; once
	 * diag_GetFSKMode returns a mode other than -1, recording stops and the mode is posted as the
	 * what code, so mDiagHandler copies the matching raw buffer.
	 */
	Recorder.onBufferCb callback = new Recorder.onBufferCb() {

		@Override
		public void onBuffer(short[] data, int time) {
			mDataBuffer.clear();
			mDataBuffer.put(data);
			// Passes the backing array with limit() as the sample count, so only the samples of
			// this chunk are used.
			Demodulator.diag_SetSoundBuffer(mDataBuffer.array(),
					mDataBuffer.limit());
			Demodulator.diag_Execute();
			int fsk = Demodulator.diag_GetFSKMode();

			if (fsk != -1) {
				record.stopRecord();
				mDiagHandler.sendEmptyMessage(fsk);
				DebugLog.w(TAG, "OK>>>>>>>> fsk : " + fsk);
			} else {
				DebugLog.w(TAG, "NO>>>>>>>> fsk : " + fsk);
			}
		}
	};

	private AlertDialog mAlertDlg = null;

	public SmartDiagnosis() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: preferences and the layouts used by ViewChangeDiagnosisMenu are set up
		// before SwitchView(0) adds the main menu at the end.
		super.onCreate(savedInstanceState);
		DebugLog.e(TAG, "SmartDiagnosis OnCreate()");
		// Lifts StrictMode's thread checks on API levels above 9, so disk or network calls made on
		// the main thread are not flagged.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		mApp = (LaundryApplication) this.getApplicationContext();
		mEncrypt = new Md5Encrypt();
		dxp = new DmXmlParser();

		NFCsettings = getSharedPreferences("NFC_setting", 0);
		NFCeditor = NFCsettings.edit();
		mNFCViewStatusDiagnosis = NFCsettings.getBoolean(
				"NFCViewStatusDiagnosis", false);
		// The analysis thread object is created here but not started in this method.
		mDiagnosisAnlyThread = new DiagnosisAnlyThread();
		// graphThread is posted through this plain handler by message 10 and removed by
		// PopupThreadStop.
		handler = new Handler();
		graphThread = new GraphThread();
		setContentView(R.layout.smartdiagnosis);

		mMainFrame = (ViewGroup) findViewById(R.id.MainFrame);
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		defaultDisplay = display;
		// The main menu is inflated once and reused each time SwitchView(0) runs.
		mMainView0 = (ViewGroup) ((LayoutInflater) getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.appliance_main, null, false);
		Common.setGlobalFont(mMainView0, getAssets());
		((TextView) mMainView0.findViewById(R.id.txtTitle)).setSelected(true);

		mMainView0.findViewById(R.id.btnTitleMissed).setOnClickListener(
				BarSelection);

		mMainView0.findViewById(R.id.btnTitleHome).setOnClickListener(
				BarSelection);

		mMainView0.findViewById(R.id.btnAudibleDiagnosis).setOnClickListener(
				StartModeSelect);

		mMainView0.findViewById(R.id.btnWifiDiagnosis).setOnClickListener(
				StartModeSelect);

		// Countdown starts from 40, matching LIMIT_RECORD_SEC.
		mTickSec = 40;
		mDialogNFCOn = new DialogNFCOnGuide(this, R.style.Dialog);
		mDialogNFCOn.setCallNFCListener(mCallNFCSettingLinstener);

		settings = getSharedPreferences("user_setting", Context.MODE_PRIVATE);
		editor = settings.edit();

		mStopStatus = false;
		mDontLogout = false;
		mServerPageViewStatus = false;
		// Sets CRegion from stored preferences, defaulting to 2.
		ViewChangeDiagnosisMenu();

		// Defaults to "Socket" when nothing has been stored.
		regPopupStatus = settings.getString("regPopupStatus", "Socket");

		// Guide texts indexed by guide step; setGuideTitle reads index 1 to 3, InitializationLight
		// reads index 1 of the washer arrays.
		mUS_WasherGuideTitle1 = getResources().getStringArray(
				R.array.US_RecWasherTextGuideTitle1);
		mUS_WasherGuideTitle2 = getResources().getStringArray(
				R.array.US_RecWasherTextGuideTitle2);
		mUS_DryerGuideTitle1 = getResources().getStringArray(
				R.array.US_RecDryerTextGuideTitle1);
		mUS_DryerGuideTitle2 = getResources().getStringArray(
				R.array.US_RecDryerTextGuideTitle2);
		mUS_DishGuideTitle1 = getResources().getStringArray(
				R.array.US_RecDishTextGuideTitle1);
		mUS_DishGuideTitle2 = getResources().getStringArray(
				R.array.US_RecDishTextGuideTitle2);
		mWasherFLGuideTitle = getResources().getStringArray(
				R.array.rec_washer_fl_guide_title);

		gd = new GestureDetector(this);
		// getDefaultAdapter returns null on devices without NFC; the tag-on handler then skips the
		// NFC-on dialog and carries on.
		mAdapter = NfcAdapter.getDefaultAdapter(this);

		mbtnTagonDiagnosis = (Button) mMainView0
				.findViewById(R.id.btnTagonDiagnosis);

		// Tag-on entry. It prepares a SINGLE_TOP PendingIntent back to this activity and a filter
		// for NfcV tech discovery. NFC switched off shows the NFC-on dialog; otherwise the
		// explanation popup is shown unless the user ticked don't-show-again, in which case
		// NfcTaggingAct opens directly.
		mbtnTagonDiagnosis.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// FLAG_MUTABLE is set because an NFC dispatch intent has the tag data filled in
				// when it is delivered.
				mPendingIntent = PendingIntent.getActivity(SmartDiagnosis.this,
						0, new Intent(SmartDiagnosis.this, getClass())
								.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
				IntentFilter ndef = new IntentFilter(
						NfcAdapter.ACTION_TECH_DISCOVERED);
				mFilters = new IntentFilter[] { ndef };
				mTechLists = new String[][] { new String[] { NfcV.class
						.getName() } };
				// 진단 메뉴 선택 후 NFC 활성화 여부 확인
				if (mAdapter != null && !mAdapter.isEnabled()) {
					mDialogNFCOn.show();
				} else {
					// mNFCViewStatusDiagnosis is the don't-show-again choice loaded from
					// NFC_setting and saved by the popup's buttons.
					if (mNFCViewStatusDiagnosis == false) {
						showPopupDiagnosis();
					} else {
						Intent intent = new Intent(getBaseContext(),
								NfcTaggingAct.class);
						intent.putExtra("nfc_where_state", 2);
						intent.putExtra("where_tagon_menu", "diagnosis_menu");
						intent.putExtra("Contents", 103);
						startActivity(intent);
					}
				}

			}
		});

		// Main menu first; curPage starts at -1, so this call is never skipped.
		SwitchView(0);

	}

	// 터치 설정
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touch events go to the gesture detector; any exception it throws is swallowed and the
		// event reported as not handled.
		try {
			return gd.onTouchEvent(event);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Every known option shows the same title; other values leave the text unchanged. mTextViewOpt
	 * comes from the guide layout, so SwitchView(2) must have built it first, as
	 * setAudibleGuideView does.
	 */
	void UpdateTitle2() {
		switch (curOption) {
		case 0:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		case 1:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		case 2:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		case 4:
			mTextViewOpt.setText(R.string.txt_button_diagnosis);
			break;
		default:
			break;
		}
	}

	// 청취분석 모드 진입시.
	private void setAudibleGuideView() {
		// The appliance family comes from the product name stored by the NFC flow: dryer gives 2,
		// top loader 1, anything else, including an empty name, 0.
		mGuidePage = 1;
		String modelName = getSharedPreferences("NFC_setting", 0).getString(
				"NFCProductName", "");
		int deviceType = Common.getDeviceType(modelName);
		if (deviceType == Common.DRYER)
			curOption = 2;
		else if (deviceType == Common.WASHER_TL)
			curOption = 1;
		else
			curOption = 0;
		SwitchView(2); // 2: 음성녹음 가이드 페이지
		UpdateTitle2();

	}

	/**
	 * Resets the guide to step 1 and starts listening at once, so a burst played while the user
	 * reads the guide is already decoded.
	 */
	void InitializationLight(ViewGroup v) { // 녹음 안내페이지 초기화

		v.findViewById(R.id.stepView)
				.setBackgroundResource(R.drawable.sound_guide_sel_01);
		((TextView) v.findViewById(R.id.txt_1step))
				.setTextColor(Color.parseColor(white));
		((TextView) v.findViewById(R.id.txt_2step))
				.setTextColor(Color.parseColor(gray));
		((TextView) v.findViewById(R.id.txt_3step))
				.setTextColor(Color.parseColor(gray));

		// The previous pass is stopped before message 10 starts a new recorder; otherwise two
		// recorders and two graph loops could run.
		PopupThreadStop();
		progress_image.setBackgroundResource(mTick_progress[0]);
		// Digits 0, 0, 4, 0 show 00:40, the full countdown.
		mtxtMin1.setText("0");
		mtxtMin2.setText("0");
		mtxtSec1.setText("4");
		mtxtSec2.setText("0");
		waveformView_new = (WaveformView) mDiagSoundLayout
				.findViewById(R.id.graph);
		mDiagHandler.sendEmptyMessage(10);

		((TextView) v.findViewById(R.id.TextGuideTitle1))
				.setText(mUS_WasherGuideTitle1[1]);
		((TextView) v.findViewById(R.id.TextGuideTitle2))
				.setText(mUS_WasherGuideTitle2[1]);

		// Keeps the guide image visible on step 1.
		ImageView img = ((ImageView) v.findViewById(R.id.ImageGuide));
		img.setVisibility(View.VISIBLE);
	}

	/**
	 * Clears mMainFrame and adds the layout of the requested page, inflating it on first use. A
	 * page number without a case, such as 13 or 6, leaves the frame empty and pageNow unchanged.
	 */
	void SwitchView(int page) {
		DebugLog.i(TAG, "SwitchView() page : " + page);
		if (curPage == page) { // 현재 뷰와 이동하려는 뷰가 다를 경우에만 진행.
			return;
		}
		mMainFrame.removeAllViews();
		switch (page) {
		case 0:
			// Returning to the menu clears the wifi flag that onBackPressed checks on pages 5 and
			// 111.
			mIsWifiDiagnosed = false;
			mMainFrame.addView(mMainView0, -1, -1);
			pageNow = 0;
			break;

		case 2: // 음성녹음 가이드 페이지
			// The countdown layout is built here as well, because InitializationLight writes to
			// its timer views and progress image.
			if (mDiagSoundGuideLayout == null)
				initRecordDiagGuideLayout();
			if (mDiagSoundLayout == null)
				initRecordDiagLayout();
			Common.setGlobalFont(mDiagSoundGuideLayout, getAssets());
			mMainFrame.addView(mDiagSoundGuideLayout, -1, -1);
			pageNow = 2;

			InitializationLight(mDiagSoundGuideLayout);
			changeRecordImg(1);
			break;

		case 3:
			DebugLog.e(TAG, "SwitchView(3)");
			break;

		case 4: // 진단결과 상세 화면
			if (mResultDetailLayout == null)
				initResultDetailLayout();
			// The detail page is added without the list page behind it.
			mMainFrame.removeAllViews();

			// Rebuilds mListNames and the detail text from mDataList, then shows or hides the
			// call-centre line for the current country.
			symptomSettingInitial();
			changeSVCnumber();
			Common.setGlobalFont(mResultDetailLayout, getAssets());
			// Starts at the top even when the layout is reused from an earlier result.
			mResultDetailLayout.findViewById(R.id.scrollView1).scrollTo(0, 0);
			mMainFrame.addView(mResultDetailLayout, -1, -1);
			pageNow = 4;
			break;

		case 5:
			pageNow = 5;
			break;

		case 9:
			pageNow = 9;
			break;

		case 12: // 로딩화면
			if (mMainView12 == null) {
				mMainView12 = (ViewGroup) ((LayoutInflater) getBaseContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.smartdiagnosis_loading, null, false);
			}
			mMainFrame.addView(mMainView12, -1, -1);

			pageNow = 12;
			break;

		case 14:
			pageNow = 14;
			break;

		case 15:
			// Clears the socket and USB open flags.
			ProductRegistrationInit();
			pageNow = 15;
			break;

		case 50: // 녹음 화면
			if (mDiagSoundLayout == null)
				initRecordDiagLayout();
			// Display reset to 00:40 before the new tick thread starts posting updates.
			progress_image.setBackgroundResource(mTick_progress[0]);
			mtxtMin1.setText("0");
			mtxtMin2.setText("0");
			mtxtSec1.setText("4");
			mtxtSec2.setText("0");
			mTickSec = 40;
			// A Thread can only be started once, so each countdown gets a new TickThread before
			// PopupThreadStart.
			mThread2 = new TickThread();
			PopupThreadStart();
			mMainFrame.addView(mDiagSoundLayout, -1, -1);
			pageNow = 50;
			break;

		case 111: // 진단결과 목록 화면

			mMainFrame.removeAllViews();

			// Row selection restarts at the first entry each time the list page is built.
			mSelectedPos = 0;

			if (mResultListLayout == null) {
				initResultListLayout();
			}
			// the first-generation path below fills the detail page's views as well
			if (mResultDetailLayout == null) {
				initResultDetailLayout();
			}

			mList = (ListView) mResultListLayout.findViewById(R.id.List);
			// A new adapter each visit; it reads mListNames, which symptomSettingInitial refills
			// below.
			mListAdapter = new MyAdapter(this, R.layout.diagnosis_list_item);
			mList.setAdapter(mListAdapter);
			// Opens the detail for a row; the row position indexes mDataList.contentsNumbers,
			// which symptomSettingInitial has aligned with mListNames.
			mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int pos,
						long id) {
					DebugLog.e(TAG, "ItemSelect pos  : " + pos);
					mSelectedPos = pos;

					DebugLog.i(TAG, "mSelectedPos >>> " + mSelectedPos);

					SwitchView(4);

					// Mode 1 reads the TextData arrays by code; with optCallSvc the fixed entry at
					// index 1 of the etc title array is shown instead.
					if (DIAGNOSIS_STATE == 1) {
						if (optCallSvc == false) {
							DebugLog.i(TAG, "SwitchView 진단 1.0 + optCallSvc = false");
							setView_NORMAL_Mode();
							((TextView) mResultDetailLayout
									.findViewById(R.id.txtproblem))
									.setText(setListText((int) mDataList.contentsNumbers
											.get(pos)));
							setSymptomText((int) mDataList.contentsNumbers
									.get(pos));

						} else {
							DebugLog.i(TAG, "SwitchView 진단 1.0 + optCallSvc = true");
							((TextView) mResultDetailLayout
									.findViewById(R.id.txtproblem))
									.setText(getResources()
											.getStringArray(
													R.array.KR_FrontLoader515_Daig2_EtcTitle)[1]);
						}
					} else {
						// getIndex returning -1 or 1000 means the code has no regular symptom row,
						// so the etc title is used.
						if ((mAppliance.getIndex((int) mDataList.contentsNumbers
								.get(pos)) != -1)
								&& (mAppliance
										.getIndex((int) mDataList.contentsNumbers
												.get(pos)) != 1000)) {
							((TextView) mResultDetailLayout
									.findViewById(R.id.txtproblem))
									.setText(mAppliance
											.getSytomTtile(mAppliance
													.getIndex((int) mDataList.contentsNumbers
															.get(pos))));
						} else {
							((TextView) mResultDetailLayout
									.findViewById(R.id.txtproblem))
									.setText(mAppliance
											.getEtcTitleString(mAppliance
													.getIndex((int) mDataList.contentsNumbers
															.get(pos))));
						}
						setSymptomText2((int) mDataList.contentsNumbers.get(pos));
					}
				}
			});

			// Must run before the size check below, because it fills mListNames and filters the
			// stored codes.
			symptomSettingInitial();

			DebugLog.d(TAG, "mListNames.size() : " + mListNames.size());
			if (mListNames.size() == 0) { // 진단결과가 없으면 정상 화면을 띄움.
				// No remaining problems: the detail page then shows the no-error title and
				// message.
				SwitchView(4);
				setSymptomText();
			} else if (mListNames.size() == 1) { // 진단결과가 1개이면 상세화면을 띄움.
				SwitchView(4);

				// Exactly one problem skips the list and fills the detail page the same way a
				// click on row 0 would.
				if (DIAGNOSIS_STATE == 1) {
					if (optCallSvc == false) {
						setView_NORMAL_Mode();
						((TextView) mResultDetailLayout
								.findViewById(R.id.txtproblem))
								.setText(setListText((int) mDataList.contentsNumbers
										.get(0)));
						setSymptomText((int) mDataList.contentsNumbers.get(0));
					} else {
						((TextView) mResultDetailLayout
								.findViewById(R.id.txtproblem))
								.setText(getResources()
										.getStringArray(
												R.array.KR_FrontLoader515_Daig2_EtcTitle)[1]);
					}
				} else {
					if ((mAppliance
							.getIndex((int) mDataList.contentsNumbers.get(0)) != -1)
							&& (mAppliance
									.getIndex((int) mDataList.contentsNumbers
											.get(0)) != 1000)) {
						((TextView) mResultDetailLayout
								.findViewById(R.id.txtproblem))
								.setText(mAppliance.getSytomTtile(mAppliance
										.getIndex((int) mDataList.contentsNumbers
												.get(0))));
					} else {
						((TextView) mResultDetailLayout
								.findViewById(R.id.txtproblem))
								.setText(mAppliance
										.getEtcTitleString(mAppliance
												.getIndex((int) mDataList.contentsNumbers
														.get(0))));
					}
					setSymptomText2((int) mDataList.contentsNumbers.get(0));
				}

			} else {
				// Two or more problems: the list itself is shown.
				mMainFrame.addView(mResultListLayout, -1, -1);

				pageNow = 111;
			}

			break;

		default:
			break;
		}
	}

	@Override
	protected void onStart() {
		DebugLog.e(TAG, "onStart()");
		super.onStart();
	}

	@Override
	protected void onStop() {

		// Clears the flag once the activity stops, so it only marks the period up to the next
		// onStop.
		if (mIsSettingActExe) {
			mIsSettingActExe = false;
		}

		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		DebugLog.e(TAG, "onActivityResult : " + resultCode);
		DebugLog.e(TAG, "onActivityrequestCode : " + requestCode);
		// Login result: page 13 has no case in SwitchView, so the frame is cleared and pageNow is
		// left as it was.
		if (requestCode == RESULT_CODE_LOGIN_ACTIVITY
				&& resultCode == RESULT_CODE_LOGIN_ACTIVITY) {
			SwitchView(13);
		}

		// Result code 10 is passed on to the caller and this activity closes, so a chain of
		// screens can close together.
		if (resultCode == 10) {
			DebugLog.i("MISSION", "Am inside Onactivityresult switch-case");
			setResult(10);
			finish();
		}
	}

	@Override
	public void onResume() {
		DebugLog.e(TAG, "onResume");
		// Returning to the guide or countdown page restarts from guide step 1 with the back button
		// hidden, and SwitchView(2) starts a fresh listening pass.
		if (pageNow == 2 || pageNow == 50) {
			mGuidePage = 1;
			mDiagSoundGuideLayout.findViewById(R.id.previous).setVisibility(
					View.GONE);
			SwitchView(2);
		}

		super.onResume();
	}

	@Override
	public void onPause() {
		DebugLog.e(TAG, "onPause");
		// onResume shows the guide again and starts a new listening pass.
		if (pageNow == 2 || pageNow == 50) {
			PopupThreadStop();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		DebugLog.e(TAG, "onDestroy()");
		try {
			// Stops recording and the tick and graph loops before the views are released; any
			// exception is only logged.
			PopupThreadStop();
			super.onDestroy();

			mMainFrame = null;
			mMainView0 = null;

			mDiagSoundGuideLayout = null;
			mResultDetailLayout = null;
			mDemoLayout = null;
			mMainView12 = null;
			mResultListLayout = null;
			System.gc();
		} catch (Exception e) {
			DebugLog.exception(e);
		}
	}

	/**
	 * Does nothing without a TickThread; the flags are set before start so the loop condition is
	 * true on its first check.
	 */
	void PopupThreadStart() {
		if (mThread2 != null) {
			bThreadStop = false;
			mTickThreadRun = true;
			mThread2.setDaemon(true);
			mThread2.start();
		}
		DebugLog.e(TAG, "ThreadStart");
	}

	/**
	 * Shared stop path: ends the Recorder and waits for it to finish, raises bThreadStop, ends
	 * TickThread and removes the waveform loop. An exception is logged and the rest of the
	 * sequence is skipped.
	 */
	void PopupThreadStop() {
		try {
			DebugLog.e(TAG, "ThreadStop in try");

			if (record != null) {
				record.stopRecord();
				// join waits for the recorder to finish, so no further callback chunk can arrive
				// after this method returns.
				record.join();
			}

			record = null;
			bThreadStop = true;
			if (mThread2 != null) {
				mTickThreadRun = false;
				// interrupt wakes TickThread from sleep; the loop catches the InterruptedException
				// and then exits on the cleared flag.
				mThread2.interrupt();
			}
			handler.removeCallbacks(graphThread);
			DebugLog.e(TAG, "ThreadStop()");
		} catch (Exception e) {
			DebugLog.e(TAG, "Exception >>>" + e.toString());
		}

		DebugLog.e(TAG, "ThreadStop");
	}

	/**
	 * One-button notice; OK dismisses it and opens page ViewNum.
	 */
	void showAlert(int titleResourceId, int messageResourceId, final int ViewNum) {
		final PopupDialogYesNo dialog = new PopupDialogYesNo(this);

		dialog.setTitle(titleResourceId);
		dialog.setMessage(messageResourceId);
		dialog.setPositiveButton(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SwitchView(ViewNum);
			}
		});
		dialog.setNegativeButtonVisibility(View.GONE);
		dialog.show();
	}

	/**
	 * Model type "201" opens page 14 in regions 1 and 2, "202" opens it in any region; other types
	 * stay where they are.
	 */
	void PowerOffStateView() {
		if ("201".equals(mModelType)) {
			if (CRegion.getRegion() == 2)
				SwitchView(14);
			if (CRegion.getRegion() == 1)
				SwitchView(14);
		} else if ("202".equals(mModelType)) {
			SwitchView(14);
		}

	}

	/**
	 * Cuts the logic list at the first -1 and turns each 0 into 1100. Example: [5, 0, 7, -1] gives
	 * count 3 and [5, 1100, 7]. With -1 first, count becomes 3 and the copy loop stops at once, so
	 * the result is [0, 0, 0].
	 */
	public static int[] changeLogic(int[] parameter) {
		int i = 0;
		int count = 0;

		for (i = 0; i < parameter.length; i++) {
			if (parameter[i] == -1) {
				break;
			}
			count++;
		}

		DebugLog.d(TAG, "changeLogic() : count : " + count);

		if (count == 0)
			count = 3;

		int[] logic = new int[count];

		// Stops at -1 as well, which only matters in the count-0 case, where the loop stops before
		// copying anything.
		for (i = 0; i < count; i++) {if (parameter[i] == -1) {break;}logic[i] = parameter[i];logic[i] = (logic[i] == 0) ? 1100 : logic[i];}

		for (i = 0; i < logic.length; i++) {
			DebugLog.d(TAG, "changeLogic() logic[" + i + "] : " + logic[i]);
		}

		return logic;

	}

	/**
	 * Same cut as above, but 0 becomes 1100 only when NFCdiagnosisType is 3 and 1000 otherwise;
	 * e.g. [0, 4, -1] with type 2 gives [1000, 4].
	 */
	public static int[] changeLogic(int[] parameter, int NFCdiagnosisType) {
		int i = 0;
		int count = 0;

		for (i = 0; i < parameter.length; i++) {
			if (parameter[i] == -1) {
				break;
			}
			count++;
		}
		DebugLog.d(TAG, "changeLogic() : count : " + count);

		if (count == 0)
			count = 3;

		int[] logic = new int[count];

		for (i = 0; i < count; i++) {if (parameter[i] == -1) {break;}logic[i] = parameter[i];
		if (logic[i] == 0) {
			logic[i] = (NFCdiagnosisType == 3) ? 1100 : 1000;
		}
	}

	for (i = 0; i < logic.length; i++) {
		DebugLog.d(TAG, "changeLogic() logic[" + i + "] : " + logic[i]);
	}

	return logic;

}

	@Override
	public void onBackPressed() {

		// Leaving any page abandons the guide step, so a later decode failure shows the retry
		// popup instead of re-arming silently.
		mGuidePage = -1;

		switch (pageNow) {
		// From the menu, back returns to IntroAct rather than finishing; any exception from
		// startActivity is ignored.
		case 0:
			try {
				Intent i = new Intent(getBaseContext(), IntroAct.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
			} catch (Exception e) {
			}
			break;

		case 1:
			// Pages 1 and 2 stop recording before returning to the menu.
			PopupThreadStop();

			SwitchView(0);
			break;
		case 2:
			PopupThreadStop();

			SwitchView(0);
			break;
		case 3:
			SwitchView(2);
			break;
		case 4:
			// A detail page reached without a list (zero or one problem) goes back to the menu;
			// otherwise it returns to the list.
			if (mListNames.size() == 0 || mListNames.size() == 1) {
				SwitchView(0);
			} else {
				SwitchView(111);
			}
			break;

		case 5:
			if (mIsWifiDiagnosed) {
				SwitchView(0);
			} else {
				SwitchView(2);
			}
			break;

		case 6:
			SwitchView(0);
			break;
		case 7:
			SwitchView(6);
			break;
		case 8:
			SwitchView(0);
			break;
		case 9:
			SwitchView(0);
			break;
		case 11:
			SwitchView(0);
			break;
		case 13:
			SwitchView(0);
			break;
		case 14:
			SwitchView(0);
			break;

		case 15:
			SwitchView(11);
			break;
		case 16:
			SwitchView(11);
			break;
		case 50:
			// The countdown page stops the recorder and tick thread before going home.
			PopupThreadStop();

			SwitchView(0);
			break;

		case 51:
			SwitchView(6);
			break;
		case 52:
			SwitchView(6);
			break;
		case 53:
			SwitchView(6);
			break;
		// Both branches go to the menu.
		case 111:
			if (mIsWifiDiagnosed) {
				SwitchView(0);
			} else {
				SwitchView(0);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Full-screen modal retry popup, centred on mMainFrame; the view argument is not used for
	 * placement.
	 */
	void MakeFailpopupWindow(View v) {
		View pv = View.inflate(this, R.layout.record_popup_retry, null);
		Common.setGlobalFont(pv, getAssets()); // 팝업에 폰트설정
		mFailPopup = new PopupWindow(pv, -1, -1, true);

		View view = mMainFrame;

		pv.findViewById(R.id.ButtonRetry).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mFailPopup != null) {
							mFailPopup.dismiss();
							mFailPopup = null;

							// Retry stops the old pass before resetting the 00:40 display and the
							// counter, then starts listening with message 10 and a new tick
							// thread; the fresh TickThread is required because a finished thread
							// cannot be restarted.
							PopupThreadStop();

							progress_image
									.setBackgroundResource(mTick_progress[0]);
							mtxtMin1.setText("0");
							mtxtMin2.setText("0");
							mtxtSec1.setText("4");
							mtxtSec2.setText("0");

							waveformView_new = (WaveformView) mDiagSoundLayout
									.findViewById(R.id.graph);

							mTickSec = 40; // 시간값 초기화.
							mDiagHandler.sendEmptyMessage(10);
							mThread2 = new TickThread();

							PopupThreadStart();

						}
					}
				});
		// Cancel drops the popup and returns to the menu; the pass was already stopped when the
		// failure was handled.
		pv.findViewById(R.id.ButtonCancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mFailPopup != null) {
							mFailPopup.dismiss();
							mFailPopup = null;
							SwitchView(0);
						}
					}
				});

		// Gravity 17 is Gravity.CENTER.
		mFailPopup.showAtLocation(view, 17, 0, 0);
	}

	/**
	 * Both flags are checked in turn: a select miss returns to the menu, and if optFinish is also
	 * set the result list then replaces it.
	 */
	void SuccessDiagnosisMovePage() {
		mIsWifiDiagnosed = false;
		if (optSelectMiss) {
			optSelectMiss = false;
			SwitchView(0);
		}
		// Clearing optFinish first keeps a second call from opening the results again.
		if (optFinish) {
			optFinish = false;
			optDiagnoseStatus = false;
			SwitchView(switchlistview);

			// Logs the audible result with the trimmed NFC model name, or an empty name when none
			// is stored, together with the product number and raw bytes.
			NFCLoggingData contentsData = new NFCLoggingData(this);
			if (NFCRepository.m_modelName != null
					&& !NFCRepository.m_modelName.isEmpty()) {
				contentsData.setAudibleDiag(NFCRepository.m_modelName.trim(),
						String.valueOf(mProductNum), rawData);
			} else {
				contentsData.setAudibleDiag("", String.valueOf(mProductNum),
						rawData);
			}
		}
	}

	/**
	 * switchvalue is the guide step, used directly as array index. Front loader and unknown
	 * options only set the second title from the front-loader array; top loader, dryer and
	 * dishwasher set both titles.
	 */
	public void setGuideTitle(int switchvalue) {
		if (curOption == 0) {
			mTextGuideTitle2.setText(mWasherFLGuideTitle[switchvalue]);
		} else if (curOption == 1) {
			mTextGuideTitle1.setText(mUS_WasherGuideTitle1[switchvalue]);
			mTextGuideTitle2.setText(mUS_WasherGuideTitle2[switchvalue]);
		} else if (curOption == 2) {
			mTextGuideTitle1.setText(mUS_DryerGuideTitle1[switchvalue]);
			mTextGuideTitle2.setText(mUS_DryerGuideTitle2[switchvalue]);
		} else if (curOption == 4) {
			mTextGuideTitle1.setText(mUS_DishGuideTitle1[switchvalue]);
			mTextGuideTitle2.setText(mUS_DishGuideTitle2[switchvalue]);
		} else {
			mTextGuideTitle2.setText(mWasherFLGuideTitle[switchvalue]);
		}
	}

	/**
	 * Advances one guide step: 1 to 2, 2 to 3, and from 3 opens the countdown page. The step
	 * indicator background and step label colours follow the step.
	 */
	public void nextRecord(int switchvalue) {
		mGuidePage = switchvalue;

		switch (mGuidePage) {
		case 1:
			mGuidePage++;
			mDiagSoundGuideLayout.findViewById(R.id.stepView)
					.setBackgroundResource(R.drawable.sound_guide_sel_02);

			((TextView) mDiagSoundGuideLayout.findViewById(R.id.txt_1step))
					.setTextColor(Color.parseColor(gray));
			((TextView) mDiagSoundGuideLayout.findViewById(R.id.txt_2step))
					.setTextColor(Color.parseColor(white));

			setGuideTitle(mGuidePage);
			changeRecordImg(mGuidePage);
			break;

		case 2:
			mGuidePage++;
			mDiagSoundGuideLayout.findViewById(R.id.stepView)
					.setBackgroundResource(R.drawable.sound_guide_sel_03);

			((TextView) mDiagSoundGuideLayout.findViewById(R.id.txt_2step))
					.setTextColor(Color.parseColor(gray));
			((TextView) mDiagSoundGuideLayout.findViewById(R.id.txt_3step))
					.setTextColor(Color.parseColor(white));

			setGuideTitle(mGuidePage);
			changeRecordImg(mGuidePage);
			break;

		// mGuidePage stays 3 here, so after the countdown ends, failures are judged by pageNow
		// being 50.
		case 3:
			((TextView) mDiagSoundGuideLayout.findViewById(R.id.txt_3step))
					.setTextColor(Color.parseColor(gray));

			SwitchView(50); // 녹음 화면으로 이동.
			break;

		default:
			break;
		}
	}

	/**
	 * Moves back one step: 3 to 2, 2 to 1; step 1 only re-highlights the first label.
	 */
	public void previousRecord(int switchvalue) {
		mGuidePage = switchvalue;
		switch (mGuidePage) {
		case 1:
			mDiagSoundGuideLayout.findViewById(R.id.stepView)
					.setBackgroundResource(R.drawable.sound_guide_sel_01);
			((TextView) mDiagSoundGuideLayout.findViewById(R.id.txt_2step))
					.setTextColor(Color.parseColor(gray));
			((TextView) mDiagSoundGuideLayout.findViewById(R.id.txt_1step))
					.setTextColor(Color.parseColor(white));
			break;

		case 2:
			mGuidePage--;
			mDiagSoundGuideLayout.findViewById(R.id.stepView)
					.setBackgroundResource(R.drawable.sound_guide_sel_01);
			((TextView) mDiagSoundGuideLayout.findViewById(R.id.txt_2step))
					.setTextColor(Color.parseColor(gray));
			((TextView) mDiagSoundGuideLayout.findViewById(R.id.txt_1step))
					.setTextColor(Color.parseColor(white));

			setGuideTitle(mGuidePage);
			changeRecordImg(mGuidePage);
			break;

		case 3:
			mGuidePage--;
			mDiagSoundGuideLayout.findViewById(R.id.stepView)
					.setBackgroundResource(R.drawable.sound_guide_sel_02);
			((TextView) mDiagSoundGuideLayout.findViewById(R.id.txt_3step))
					.setTextColor(Color.parseColor(gray));
			((TextView) mDiagSoundGuideLayout.findViewById(R.id.txt_2step))
					.setTextColor(Color.parseColor(white));

			setGuideTitle(mGuidePage);
			changeRecordImg(mGuidePage);
			break;

		default:
			break;
		}
	}

	/**
	 * Negative width means a leftward swipe, which moves forward; positive moves back. Example: on
	 * a 1080-pixel-wide display the swipe must exceed 270 pixels; shorter swipes are ignored.
	 */
	public void RecordSwitchView(int swipeWidth) {
		if (swipeWidth < 0) {
			if (Math.abs(swipeWidth) > (defaultDisplay.getWidth() * 0.25)) {
				switch (mGuidePage) {
				case 1:
					// The back button becomes visible once the user leaves step 1.
					mDiagSoundGuideLayout.findViewById(R.id.previous)
							.setVisibility(View.VISIBLE);

					mGuidePage++;
					mDiagSoundGuideLayout.findViewById(R.id.stepView)
							.setBackgroundResource(R.drawable.sound_guide_sel_02);

					((TextView) mDiagSoundGuideLayout
							.findViewById(R.id.txt_1step))
							.setTextColor(Color.parseColor(gray));
					((TextView) mDiagSoundGuideLayout
							.findViewById(R.id.txt_2step))
							.setTextColor(Color.parseColor(white));

					setGuideTitle(mGuidePage);
					changeRecordImg(mGuidePage);
					break;

				case 2:
					mGuidePage++;
					mDiagSoundGuideLayout.findViewById(R.id.stepView)
							.setBackgroundResource(R.drawable.sound_guide_sel_03);

					((TextView) mDiagSoundGuideLayout
							.findViewById(R.id.txt_2step))
							.setTextColor(Color.parseColor(gray));
					((TextView) mDiagSoundGuideLayout
							.findViewById(R.id.txt_3step))
							.setTextColor(Color.parseColor(white));

					setGuideTitle(mGuidePage);
					changeRecordImg(mGuidePage);
					break;

				case 3:
					// A forward swipe on step 3 opens the countdown only once; a second swipe
					// while pageNow is 50 is ignored.
					if (pageNow != 50) {
						mTickSec = 40;

						SwitchView(50);
						mDiagSoundGuideLayout.findViewById(R.id.stepView)
								.setBackgroundResource(R.drawable.sound_guide_sel_01);

						((TextView) mDiagSoundGuideLayout
								.findViewById(R.id.txt_3step))
								.setTextColor(Color.parseColor(gray));
					}
					break;

				default:
					break;
				}
			}
		} else if (swipeWidth > 0) {
			if (Math.abs(swipeWidth) > (defaultDisplay.getWidth() * 0.25)) {
				switch (mGuidePage) {
				case 1:
					mDiagSoundGuideLayout.findViewById(R.id.stepView)
							.setBackgroundResource(R.drawable.sound_guide_sel_01);

					((TextView) mDiagSoundGuideLayout
							.findViewById(R.id.txt_1step))
							.setTextColor(Color.parseColor(white));
					((TextView) mDiagSoundGuideLayout
							.findViewById(R.id.txt_2step))
							.setTextColor(Color.parseColor(gray));
					break;

				case 2:
					// Returning to step 1 hides the back button again.
					mDiagSoundGuideLayout.findViewById(R.id.previous)
							.setVisibility(View.GONE);

					mGuidePage--;
					mDiagSoundGuideLayout.findViewById(R.id.stepView)
							.setBackgroundResource(R.drawable.sound_guide_sel_01);

					((TextView) mDiagSoundGuideLayout
							.findViewById(R.id.txt_1step))
							.setTextColor(Color.parseColor(white));
					((TextView) mDiagSoundGuideLayout
							.findViewById(R.id.txt_2step))
							.setTextColor(Color.parseColor(gray));

					setGuideTitle(mGuidePage);
					changeRecordImg(mGuidePage);
					break;

				case 3:
					mGuidePage--;
					mDiagSoundGuideLayout.findViewById(R.id.stepView)
							.setBackgroundResource(R.drawable.sound_guide_sel_02);

					((TextView) mDiagSoundGuideLayout
							.findViewById(R.id.txt_2step))
							.setTextColor(Color.parseColor(white));
					((TextView) mDiagSoundGuideLayout
							.findViewById(R.id.txt_3step))
							.setTextColor(Color.parseColor(gray));

					setGuideTitle(mGuidePage);
					changeRecordImg(mGuidePage);
					break;

				default:
					break;
				}
			}
		}
	}

	@Override
	public boolean onDown(MotionEvent event) {
		DebugLog.e("onDown", "onDown");

		// Stored as the swipe start; TouchListenerClass uses the same fields for the scroll view.
		mDownX = (int) event.getRawX();
		mDownY = (int) event.getRawY();
		DebugLog.e("TouchEvent", "down");
		return false;
	}

	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2,
			float velcoityX, float velocityY) {

		// Swipes change steps only on the guide page; the fling velocity is not used.
		if (pageNow == 2) {
			int swipeWidth = (int) (event2.getRawX() - event1.getRawX());
			RecordSwitchView(swipeWidth);
		}
		DebugLog.e("onFling", "onFling");
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {
		DebugLog.e("onLongPress", "onLongPress");
	}

	@Override
	public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX,
			float distanceY) {
		DebugLog.e("onScroll", "onScroll");
		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {
		DebugLog.e("onShowPress", "onShowPress");
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		DebugLog.e("onSingleTapUp", "onSingleTapUp");
		return false;
	}

	/**
	 * Builds mListNames from mDataList and prepares the detail views. For modes 2 and 3 it drops
	 * no-error entries, keeps at most four codes, removes duplicates and replaces the stored codes
	 * with the kept ones, so list rows and stored codes share positions. Mode 1 uses TextData
	 * titles instead.
	 */
	void symptomSettingInitial() {
		int i;

		// 정상(에러 없음) 항목은 목록에서 제외.
		if (DIAGNOSIS_STATE != 1) {
			// Removes codes whose title equals the no-error string.
			for (i = 0; (i < mDataList.contentsNumbers.size())
					&& (mDataList.contentsNumbers.size() > 0); i++) {
				String sytomTtile = mAppliance.getSytomTtile(mAppliance
						.getIndex((int) mDataList.contentsNumbers.get(i)));

				if (sytomTtile.equals(getString(R.string.common_diagnosis_no_error))) {
					DebugLog.e("Count ", "sytomTtile if>>> " + sytomTtile);
					DebugLog.e("Count ", "int i = if>>> " + i);
					DebugLog.e("Count ", "int size = if>>> "
							+ mDataList.contentsNumbers.size());
					// i-- makes the loop re-check the element that shifted into position i after
					// the removal.
					mDataList.contentsNumbers.remove(i);
					i--;
				} else {
					DebugLog.e("Count ", "sytomTtile else>>> " + sytomTtile);
				}

			}
		}

		int count = mDataList.contentsNumbers.size();
		mListNames.clear();
		DebugLog.d("Symptom count", "Symptom count >>>> " + Integer.toString(count));

		// At most the first four remaining codes are considered; a fifth is dropped.
		if (count > 4) {
			count = 4;
		}

		mListNames.clear();

		if (DIAGNOSIS_STATE != 1) {
			boolean isSVC = false;

			ArrayList<Integer> newContentsNumbers = new ArrayList<Integer>();

			// Example: codes [5, 5, 8, 9, 11] are cut to [5, 5, 8, 9] and become list [5, 8, 9].
			for (int i1 = 0; i1 < count; i1++) {

				boolean isExist = false;

				int contentsNum = (int) mDataList.contentsNumbers.get(i1);

				int size = mListNames.size();

				String sytomTtile = mAppliance.getSytomTtile(mAppliance
						.getIndex(contentsNum));

				DebugLog.d(TAG, "mListNames.size() : " + size + "contentsNum : "
						+ contentsNum + "getSytomTtile : " + sytomTtile);

				// 중복, 정상, 중복된 SVC call 항목은 제외.
				for (int j = 0; j < mListNames.size(); j++) {
					// && binds tighter than ||, so a code is skipped when it is already listed or
					// its title is the no-error text, and a service-call title is skipped only
					// after one has been listed.
					if (newContentsNumbers.get(j).intValue() == contentsNum
							|| sytomTtile
									.equals(getString(R.string.common_diagnosis_no_error))
							|| sytomTtile
									.equals(getString(R.string.common_diagnosis_svc_call))
							&& isSVC) {
						isExist = true;
					}
				}

				if (!isExist) {

					mListNames.add(sytomTtile);
					newContentsNumbers.add(mDataList.contentsNumbers.get(i1));

					if (sytomTtile
							.equals(getString(R.string.common_diagnosis_svc_call))) {
						isSVC = true;
					}
				}
			}
			// count now holds the number of titles actually listed.
			count = mListNames.size();
			mDataList.contentsNumbers.clear();
			// Replacing the stored list keeps row position i and contentsNumbers.get(i) pointing
			// at the same code for the click handler.
			mDataList.contentsNumbers = newContentsNumbers;

			DebugLog.e("Count ", "Count >>> " + Integer.toString(count));

		} else {
			// Mode 1 with no codes takes its count from mDataList.CheckData.
			if (count == 0)
				count = mDataList.CheckData(DIAGNOSIS_STATE);
			try {
				// Any exception here, such as reading the first code of an empty list, is logged
				// and the list stays as built so far.
				if (optCallSvc == false) {
					setView_NORMAL_Mode();
					DebugLog.i(TAG, "symptomSettingInitial 진단 1.0 + optCallSvc = false");

					for (i = 0; i < count; i++) {

						mListNames.add(setListText((int) mDataList.contentsNumbers
								.get(i)));

						DebugLog.e("Count ", "Count >>> "
								+ Integer.toString(count));
					}
					// The detail views are prefilled with the first code.
					setSymptomText((int) mDataList.contentsNumbers.get(0));
				} else {
					DebugLog.i(TAG, "symptomSettingInitial 진단 1.0 + optCallSvc = true");
					// The 1000-only case lists the single entry at index 1 of the etc title array
					// and shows the matching etc text.
					mListNames.add(getResources().getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle)[1]);
					setView_ETC_Mode(getResources().getStringArray(
							R.array.KR_FrontLoader515_Daig2_Etc)[1]);
				}
			} catch (Exception e) {
				DebugLog.exception(e);
			}
		}

		// The list page's guide text joins two strings with a line break; mResultListLayout must
		// already exist, as both result pages are built in case 111.
		String tempStr = getResources().getString(
				R.string.common_diagnosis_err_guide_script1)
				+ "\n"
				+ getResources().getString(
						R.string.common_diagnosis_err_guide_script2);

		((FlexTextView) mResultListLayout.findViewById(R.id.diagnosis_list))
				.setText(tempStr);
		((FlexTextView) mResultListLayout.findViewById(R.id.diagnosis_list))
				.setTypeface(Common.getFontLight(getAssets()));
	}

	public void setSymptomText() { // 표시할 증상이 없으므로 정상상태 표시
		setView_ETC_Mode(getString(R.string.common_diagnosis_no_error), getString(R.string.not_err));
	}

	/**
	 * Shows only the title and the solution text and hides the other detail rows; strTxt is
	 * trimmed, so it must not be null.
	 */
	public void setView_ETC_Mode(String strTitle, String strTxt) {

		FlexTextView mMainView4WithSymptom = ((FlexTextView) mResultDetailLayout
				.findViewById(R.id.txtSymptom));
		FlexTextView mMainView4WithDetailSymptom = ((FlexTextView) mResultDetailLayout
				.findViewById(R.id.txtDetailSymptom));
		FlexTextView mMainView4WithCauseTitle = ((FlexTextView) mResultDetailLayout
				.findViewById(R.id.txtCauseTitle));
		FlexTextView mMainView4WithCause = ((FlexTextView) mResultDetailLayout
				.findViewById(R.id.txtCause));
		FlexTextView mMainView4WithSolutionTitle = ((FlexTextView) mResultDetailLayout
				.findViewById(R.id.txtSolutionTitle));
		FlexTextView mMainView4WithSolution = ((FlexTextView) mResultDetailLayout
				.findViewById(R.id.txtSolution));

		((FlexTextView) mResultDetailLayout.findViewById(R.id.txtproblem))
				.setText(strTitle);

		mMainView4WithSymptom.setVisibility(View.GONE);
		mMainView4WithDetailSymptom.setVisibility(View.GONE);
		mMainView4WithCauseTitle.setVisibility(View.GONE);
		mMainView4WithCause.setVisibility(View.GONE);
		mMainView4WithSolutionTitle.setVisibility(View.GONE);

		mMainView4WithSolution.setVisibility(View.VISIBLE);
		mMainView4WithSolution.setText(strTxt.trim());
	}

	/**
	 * Mode-1 codes start at 1, so code n reads column n - 1 of row 0. Example: code 3 on a front
	 * loader reads FrontResultArray[0][2]. Dishwasher codes are matched by value in row 0 instead.
	 * An option with no case, or a dishwasher code not found, returns "Symptom".
	 */
	String setListText(int idx) {

		idx -= 1;
		DebugLog.e("idx", "idx >>>>>>" + Integer.toString(idx));
		DebugLog.e("curOption", "curOption >>>>>>" + Integer.toString(curOption));

		String tabText = "Symptom";
		switch (curOption) {
		case 0:
			tabText = getString(TextData.FrontResultArray[0][idx]);
			break;
		case 1:
			tabText = getString(TextData.ToploderResultArray[0][idx]);
			break;
		case 2:
			tabText = getString(TextData.DryResultArray[0][idx]);
			break;
		// The decrement is undone because dishwasher rows store the code values themselves.
		case 4: // dish
			idx += 1;
			for (int i = 0; i < TextData.DishwasherResultArray[0].length; i++) { // 식기세척기는 번호로 검색
				if (TextData.DishwasherResultArray[0][i] == idx) {
					tabText = getString(TextData.DishwasherResultArray[1][i]); // title
					break;
				}
			}

			break;

		default:
			break;
		}

		return tabText;
	}

	/**
	 * Same lookup as setListText but idx is already 0-based; the dishwasher case adds 1 before
	 * matching.
	 */
	String setTabText(int idx) {
		DebugLog.e("idx", "idx >>>>>>" + Integer.toString(idx));
		DebugLog.e("curOption", "curOption >>>>>>" + Integer.toString(curOption));

		String tabText = "Symptom";
		switch (curOption) {
		case 0:
			tabText = getString(TextData.FrontResultArray[0][idx]);
			break;
		case 1:
			tabText = getString(TextData.ToploderResultArray[0][idx]);
			break;
		case 2:
			tabText = getString(TextData.DryResultArray[0][idx]);
			break;
		case 4: // dish
			idx += 1;
			for (int i = 0; i < TextData.DishwasherResultArray[0].length; i++) { // 식기세척기는 번호로 검색
				if (TextData.DishwasherResultArray[0][i] == idx) {
					tabText = getString(TextData.DishwasherResultArray[1][i]); // title
					break;
				}
			}

			break;

		default:
			break;
		}

		return tabText;
	}

	/**
	 * idx is a stored code; getIndex turns it into a table row, and rows -1 and 1000 use the etc
	 * texts. The normal case makes all detail rows visible and fills title, detail, cause and
	 * solution.
	 */
	public void setSymptomText2(int idx) {

		DebugLog.e(TAG, "setSymptomText2(idx) : start");
		DebugLog.e(TAG, "setSymptomText2(idx) idx : " + idx);

		int index = mAppliance.getIndex(idx);

		if ((index != -1) && (index != 1000)) {
			setView_NORMAL_Mode();
			((TextView) mResultDetailLayout.findViewById(R.id.txtSymptom))
					.setText(getResources().getString(
							R.string.txt_detail_symptom));
			((TextView) mResultDetailLayout.findViewById(R.id.txtproblem))
					.setText(mAppliance.getSytomTtile(index));
			((TextView) mResultDetailLayout.findViewById(R.id.txtDetailSymptom))
					.setText(mAppliance.getSytomDetail(index));
			((TextView) mResultDetailLayout.findViewById(R.id.txtCause))
					.setText(mAppliance.getSytomCause(index));
			((TextView) mResultDetailLayout.findViewById(R.id.txtSolution))
					.setText(mAppliance.getSytomSoultion(index));
		} else {
			// The etc text is set first and the etc title then replaces the title.
			setView_ETC_Mode(mAppliance.getEtcString(index));
			((TextView) mResultDetailLayout.findViewById(R.id.txtproblem))
					.setText(mAppliance.getEtcTitleString(index));
		}

	}

	/**
	 * Undoes setView_ETC_Mode, so that detail views hidden by an earlier result show again.
	 */
	public void setView_NORMAL_Mode() {
		((TextView) mResultDetailLayout.findViewById(R.id.txtSymptom))
				.setVisibility(View.VISIBLE);
		((TextView) mResultDetailLayout.findViewById(R.id.txtDetailSymptom))
				.setVisibility(View.VISIBLE);
		((TextView) mResultDetailLayout.findViewById(R.id.txtCauseTitle))
				.setVisibility(View.VISIBLE);
		((TextView) mResultDetailLayout.findViewById(R.id.txtCause))
				.setVisibility(View.VISIBLE);
		((TextView) mResultDetailLayout.findViewById(R.id.txtSolutionTitle))
				.setVisibility(View.VISIBLE);
		((TextView) mResultDetailLayout.findViewById(R.id.txtSolution))
				.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides five rows and sets the solution text; the solution view keeps whatever visibility it
	 * had.
	 */
	public void setView_ETC_Mode(String strTxt) {
		((TextView) mResultDetailLayout.findViewById(R.id.txtSymptom))
				.setVisibility(View.GONE);
		((TextView) mResultDetailLayout.findViewById(R.id.txtDetailSymptom))
				.setVisibility(View.GONE);
		((TextView) mResultDetailLayout.findViewById(R.id.txtCauseTitle))
				.setVisibility(View.GONE);
		((TextView) mResultDetailLayout.findViewById(R.id.txtCause))
				.setVisibility(View.GONE);
		((TextView) mResultDetailLayout.findViewById(R.id.txtSolutionTitle))
				.setVisibility(View.GONE);
		((TextView) mResultDetailLayout.findViewById(R.id.txtSolution))
				.setText(strTxt);
	}

	/**
	 * Mode-1 detail text from TextData rows 1 to 3 at column code - 1. An index outside a table
	 * throws, which is caught and turns into HANDLER_SYMTOMS_OVERFLOW and page 9 without changing
	 * the views.
	 */
	void setSymptomText(int idx) {
		diagResultStrs data = new diagResultStrs();

		idx -= 1;
		DebugLog.e("idx", "idx >>>>>>" + Integer.toString(idx));
		DebugLog.e("curOption", "curOption >>>>>>" + Integer.toString(curOption));
		switch (curOption) {
		case 0: // front
			try {
				data.txtDetailSymptom = getString(TextData.FrontResultArray[1][idx]);
				data.txtCause = getString(TextData.FrontResultArray[2][idx]);
				data.txtSolution = getString(TextData.FrontResultArray[3][idx]);
			} catch (Exception e) {
				DebugLog.exception(e);
				Message msg = new Message();
				msg.what = HANDLER_SYMTOMS_OVERFLOW;
				mHandler.sendMessage(msg);
				return;
			}
			break;
		case 1: // top
			try {
				data.txtDetailSymptom = getString(TextData.ToploderResultArray[1][idx]);
				data.txtCause = getString(TextData.ToploderResultArray[2][idx]);
				data.txtSolution = getString(TextData.ToploderResultArray[3][idx]);
			} catch (Exception e) {
				DebugLog.exception(e);
				Message msg = new Message();
				msg.what = HANDLER_SYMTOMS_OVERFLOW;
				mHandler.sendMessage(msg);
				return;
			}
			break;
		case 2: // dryer
			try {
				data.txtDetailSymptom = getString(TextData.DryResultArray[1][idx]);
				data.txtCause = getString(TextData.DryResultArray[2][idx]);
				data.txtSolution = getString(TextData.DryResultArray[3][idx]);
			} catch (Exception e) {
				DebugLog.exception(e);
				Message msg = new Message();
				msg.what = HANDLER_SYMTOMS_OVERFLOW;
				mHandler.sendMessage(msg);
				return;
			}

			break;

		// Dishwasher rows 2 to 4 are read from the column whose row-0 value equals the code; no
		// match is handled as an overflow.
		case 4: // dish
			idx += 1;
			boolean isSame = false;
			DebugLog.e("idx :", Integer.toString(idx));
			for (int i = 0; i < TextData.DishwasherResultArray[0].length; i++) { // 식기세척기는 번호로 검색
				if (TextData.DishwasherResultArray[0][i] == idx) {
					data.txtDetailSymptom = getString(TextData.DishwasherResultArray[2][i]);
					data.txtCause = getString(TextData.DishwasherResultArray[3][i]);
					data.txtSolution = getString(TextData.DishwasherResultArray[4][i]);
					isSame = true;
					break;
				}
			}
			if (isSame == false) {
				Message msg = new Message();
				msg.what = HANDLER_SYMTOMS_OVERFLOW;
				mHandler.sendMessage(msg);
				return;
			}

			break;

		default:
			break;
		}

		((TextView) mResultDetailLayout.findViewById(R.id.txtDetailSymptom))
				.setText(data.txtDetailSymptom);
		((TextView) mResultDetailLayout.findViewById(R.id.txtCause))
				.setText(data.txtCause);
		((TextView) mResultDetailLayout.findViewById(R.id.txtSolution))
				.setText(data.txtSolution);

	}

	@Override
	protected void onRestart() {
		DebugLog.e(TAG, "onRestart");
		// Clears the static flag whenever the activity restarts.
		if (mIsPressWifiSettingKey) {
			mIsPressWifiSettingKey = false;
		}
		super.onRestart();
	}

	void ProductRegistrationInit() {
		mIsSocketOpen = false;
		mIsUsbOpen = false;
	}

	/**
	 * Region defaults to 2 when LOCAL_INT has never been stored.
	 */
	public void ViewChangeDiagnosisMenu() {
		CRegion.setRegion(settings.getInt("LOCAL_INT", 2));
	}

	// 진단 SVC 번호 setting
	public void changeSVCnumber() {

		// A non-empty call-centre number hides TextView04 and shows "(Tel.) " plus the number;
		// otherwise the whole contact row is hidden.
		NationInfo nInfo = (NationInfo) mApp.getNationInfo();

		if ((nInfo.getShowCallCenterNumber() != null)
				&& (nInfo.getShowCallCenterNumber().isEmpty() == false)) {
			((TextView) mResultDetailLayout.findViewById(R.id.TextView04))
					.setVisibility(View.GONE);
			((TextView) mResultDetailLayout.findViewById(R.id.TextView05_4))
					.setText("(Tel.) " + nInfo.getShowCallCenterNumber());
		} else {
			((FlexLinearLayout) mResultDetailLayout
					.findViewById(R.id.LinearLayouttext)).setVisibility(View.GONE);
		}
	}

	/**
	 * Sets the guide text and image for a step and appliance family; an option value other than 0,
	 * 1, 2 or 4 leaves both unchanged.
	 */
	public void changeRecordImg(int switchvalue) {

		switch (switchvalue) {
		case 1:
			if (curOption == 0) {
				mTextGuide.setText(R.string.diagnosis_guide01_fl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_en);
			}
			if (curOption == 1) {
				mTextGuide.setText(R.string.diagnosis_guide01_tl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_en);
			}
			if (curOption == 2) {
				mTextGuide.setText(R.string.diagnosis_guide01_dryer_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_en);
			}
			if (curOption == 4) {
				mTextGuide.setText(R.string.diagnosis_guide01_dishwasher);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_en);
			}
			break;
		case 2:
			if (curOption == 0) {
				mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_en);
			}
			if (curOption == 1) {
				mTextGuide.setText(R.string.diagnosis_guide02_tl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_en);
			}
			if (curOption == 2) {
				mTextGuide.setText(R.string.diagnosis_guide02_dryer_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_en);
			}
			if (curOption == 4) {
				mTextGuide.setText(R.string.diagnosis_guide03_dishwasher);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_en);
			}
			break;
		case 3:
			if (curOption == 0) {
				mTextGuide.setText(R.string.diagnosis_guide03);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_03_en);
			}
			if (curOption == 1) {
				mTextGuide.setText(R.string.diagnosis_guide03_tl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_05_en);
			}
			if (curOption == 2) {
				mTextGuide.setText(R.string.diagnosis_guide03_dryer_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_dryer_en);
			}
			if (curOption == 4) {
				mTextGuide.setText(R.string.diagnosis_guide05_dishwasher);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_dishwasher_en);
			}
			break;

		default:
			break;
		}

	}

	public static int unsignedByteToInt(byte b) { // byte를 부호 없는 int로 변환
		// Example: byte 0xF0 is -16 as a Java byte and 240 after the mask.
		return (int) b & 0xFF;
	}

	/**
	 * Builds the symptom table for a product number: the class handling index lookups plus title,
	 * detail, cause, solution and etc arrays from resources. Numbers in one case list share a
	 * table, e.g. 8 and 508. Static, so it needs the Context passed in.
	 */
	public static ApplianceSymtomData setSymtomToProductType(int mProductNum,
			Context getBaseContext) {
		ApplianceSymtomData mAppliance;

		// Each case creates a new object, so a later pass never reuses texts from an earlier
		// product.
		switch (mProductNum)
		{
		case 8:
		case 508:
			mAppliance = new TopLoaderSymtomDataUS_8(getBaseContext);
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.US_Topload8_Daig2_Cause));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(R.array.US_Topload8_Daig2_Detail_Symptom));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.US_Topload8_Daig2_Solution));
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(R.array.US_Topload8_Daig2_Symptom_Title));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 9:
		case 18:
		case 509:
		case 518:
			mAppliance = new DryerSymtomData(getBaseContext);
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.US_Dryer_Daig2_Cause));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(R.array.US_Dryer_Daig2_Detail_Symptom));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.US_Dryer_Daig2_Solution));
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(R.array.US_Dryer_Daig2_Symptom_Title));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 10:
		case 510:
			mAppliance = new TopLoaderSymtomDataKR_10(getBaseContext);
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.KR_Topload_Diag2_Cause));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(R.array.KR_Topload_Diag2_Detail_Symptom));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.KR_Topload_Diag2_Solution));
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(R.array.KR_Topload_Diag2_Symptom_Title));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 13:
		case 513:
			mAppliance = new TopLoaderSymtomDataUS_13(getBaseContext);
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.US_Topload13_Daig2_Cause));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(R.array.US_Topload13_Daig2_Detail_Symptom));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.US_Topload13_Daig2_Solution));
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(R.array.US_Topload13_Daig2_Symptom_Title));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 14:
		case 514:
			mAppliance = new FrontLoaderSymtomDataUS(getBaseContext);
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.US_FrontLoader514_Daig2_Cause));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(
							R.array.US_FrontLoader514_Daig2_DetailSymptom));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.US_FrontLoader514_Daig2_Solution));
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(R.array.US_FrontLoader514_Daig2_Symtom_Title));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 15:
		case 515:
		case 520:
			mAppliance = new FrontLoaderSymtomData(getBaseContext);
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.KR_FrontLoader515_Daig2_Cause));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_DetailSymptom_));
			mAppliance
					.setmSytomSoultion(getBaseContext.getResources()
							.getStringArray(
									R.array.KR_FrontLoader515_Daig2_Solution));
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_Symtom_Title));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 511:
		case 517:
		case 521:
		case 524:
			mAppliance = new FrontLoaderSymtomDataUS_11(getBaseContext);
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.US_Frontload11_Diag2_Cause));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(
							R.array.US_Frontload11_Diag2_Detail_Symptom));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.US_Frontload11_Diag2_Solution));
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(
							R.array.US_Frontload11_Diag2_Symptom_Title));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 516:
			mAppliance = new DishWasherSymtomData_516(getBaseContext);
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.KR_FrontLoader516_Diag2_Cause));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader516_Diag2_Detail_Symptom));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.KR_FrontLoader516_Diag2_Solution));
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader516_Diag2_Symptom_Title));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 525:
			mAppliance = new FrontLoaderSymtomDataKR_25(getBaseContext);
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.KR_FrontLoader525_Diag2_Cause));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader525_Diag2_Detail_Symptom));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.KR_FrontLoader525_Diag2_Solution));
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader525_Diag2_Symptom_Title));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 531:
			mAppliance = new TopLoaderSymtomDataKR_31(getBaseContext);
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.KR_Topload31_Diag3_Cause));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(R.array.KR_Topload31_Diag3_Detail_Symptom));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.KR_Topload31_Diag3_Solution));
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(R.array.KR_Topload31_Diag3_Symptom_Title));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 532:
		case 1032:
			mAppliance = new FrontLoaderSymtomDataUS_32(getBaseContext);
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.US_FrontLoader532_Diag3_Cause));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(
							R.array.US_FrontLoader532_Diag3_Detail_Symptom_Title));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.US_FrontLoader532_Diag3_Solution));
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(
							R.array.US_FrontLoader532_Diag3_Symptom_Title));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1008:
		case 1009:
			mAppliance = new FrontLoaderSymtomData_24inch(getBaseContext);
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.FrontLoader_24inch_Detail_Cause));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(R.array.FrontLoader_24inch_Detail_Symptom));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.FrontLoader_24inch_Detail_Solution));
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(R.array.FrontLoader_24inch_Symptom_Title));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1010:
			mAppliance = new DryerSymptomDataWW_10(getBaseContext);
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(R.array.US_Dryer_1010_WW_Diag_Title));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(R.array.US_Dryer_1010_WW_Diag_Symptom));
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.US_Dryer_1010_WW_Diag_Cause));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.US_Dryer_1010_WW_Diag_Solution));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1012:
			mAppliance = new FrontLoaderSymtomDataUS_12(getBaseContext);
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(R.array.US_FrontLoader1012_Diag3_Symptom_Title));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(
							R.array.US_FrontLoader1012_Diag3_Detail_Symptom_Title));
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.US_FrontLoader1012_Diag3_Cause));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.US_FrontLoader1012_Diag3_Solution));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1013:
		case 1031:
			mAppliance = new TopLoaderSymtomDataKR_31(getBaseContext);
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.US_Topload31_Diag3_Cause));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(R.array.US_Topload31_Diag3_Detail_Symptom));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.US_Topload31_Diag3_Solution));
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(R.array.US_Topload31_Diag3_Symptom));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1017:
			mAppliance = new BigInModelSymtomData_17(getBaseContext);
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(R.array.Big_In_Model_Symptom_Title));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(R.array.Big_In_Model_Detail_Symptom));
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.Big_In_Model_Detail_Cause));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.Big_In_Model_Detail_Solution));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1033:
			DebugLog.i("SmartDiagnosis", "setSymtomToProductType - 1033");
			mAppliance = new FrontLoaderSymtomDataKR_33(getBaseContext);
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(R.array.KR_FrontLoader1033_Diag3_Title));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(R.array.KR_FrontLoader1033_Diag3_Symptom));
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.KR_FrontLoader1033_Diag3_Cause));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.KR_FrontLoader1033_Diag3_Solution));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1034:
			mAppliance = new DryerSymptomDataUS_34(getBaseContext);
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(R.array.US_Dryer_Diagnosis_Title));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(R.array.US_Dryer_Diagnosis_Symptom));
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.US_Dryer_Diagnosis_Cause));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.US_Dryer_Diagnosis_Solution));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		// Numbers with no case get the front loader table used for 14 and 514.
		default:
			mAppliance = new FrontLoaderSymtomDataUS(getBaseContext);
			mAppliance.setmSytomCause(getBaseContext.getResources()
					.getStringArray(R.array.US_FrontLoader514_Daig2_Cause));
			mAppliance.setmSytomDetail(getBaseContext.getResources()
					.getStringArray(
							R.array.US_FrontLoader514_Daig2_DetailSymptom));
			mAppliance.setmSytomSoultion(getBaseContext.getResources()
					.getStringArray(R.array.US_FrontLoader514_Daig2_Solution));
			mAppliance.setmSytomTtile(getBaseContext.getResources()
					.getStringArray(R.array.US_FrontLoader514_Daig2_Symtom_Title));
			mAppliance.setmEtc(getBaseContext.getResources().getStringArray(
					R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(getBaseContext.getResources()
					.getStringArray(
							R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;
		}
		return mAppliance;
	}

	// 6/9바이트(QFSK) 데이터는 운전 정보를, 그 외에는 상태 정보를 꺼낸다.
	public static void getParamaterProduct(byte[] raw, int productNum,
			int[] pramater) {
		// Frames of 6 or 9 bytes carry operation values (course, temperature, spin and counters);
		// any other length yields a single status value. The target slot depends on the product,
		// e.g. 509 puts its status in slot 11 and 525 in slot 10. The caller's array must reach
		// slot 11.
		if (raw.length != 6 && raw.length != 9) {
			switch (productNum) {
			case 3:
			case 515:
			case 520:
				// Products without a case store the status in slot 9.
				pramater[9] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Status_Info");
				break;
			case 508:
			case 513:
				pramater[9] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Status_Info");
				break;
			case 509:
			case 518:
				pramater[11] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Status_Info");
				break;
			case 510:
				pramater[9] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Status_Info");
				break;
			case 511:
				pramater[9] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Status_Info");
				break;
			case 514:
				pramater[9] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Status_Info");
				break;
			case 525:
				pramater[10] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Status_Info");
				break;
			case 1033:
				pramater[11] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Status_Info");
				break;
			case 1034:
				pramater[11] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Status_Info");
				break;
			default:
				pramater[9] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Status_Info");
				break;
			}
		} else {
			// Slot 0 is never written here; products that report only course and wash temperature
			// or dry level fill slots 1 and 2.
			switch (productNum) {
			case 508:
			case 513:
				pramater[1] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Course");
				pramater[2] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Wash_Rinse_Temperature");
				pramater[3] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Spin_Speed");
				pramater[4] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Operation_Counter");
				break;
			case 509:
			case 518:
				pramater[1] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Course");
				pramater[2] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Dryer Level");
				pramater[3] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Temp.Control");
				pramater[6] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Operation_Counter");
				break;
			case 510:
				pramater[1] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Course");
				pramater[2] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Wash_Rinse_Temperature");
				pramater[3] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Spin_Time");
				pramater[4] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Operation_Counter");
				break;
			case 511:
				pramater[1] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Course");
				pramater[2] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Wash_Temperature");
				pramater[3] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Spin_Speed");
				pramater[4] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Operation_Counter");
				break;
			case 514:
				pramater[1] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Course");
				pramater[2] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Wash_Temperature");
				pramater[3] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Spin_Speed");
				pramater[4] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Operation_Counter");
				break;
			case 515:
			case 520:
				pramater[1] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Course");
				pramater[2] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Wash_Temperature");
				pramater[3] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Spin_Speed");
				pramater[4] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Operation_Counter");
				break;
			case 516:
				pramater[1] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Course");
				pramater[2] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Option_Half");
				pramater[3] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Operation_Counter");
				break;
			case 517:
			case 524:
				pramater[1] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Course");
				pramater[2] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Wash_Temperature");
				pramater[3] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Spin_Speed");
				pramater[5] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Operation_Counter");
				break;
			case 521:
				pramater[1] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Course");
				pramater[2] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Wash_Temperature");
				pramater[3] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Spin_Speed");
				pramater[5] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Operation_Counter");
				break;
			case 525:
				pramater[1] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Course");
				pramater[2] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Wash_Rinse_Temperature");
				pramater[3] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Spin_Speed");
				pramater[4] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Rinse_counter");
				pramater[5] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Operation_Counter");
				break;
			case 532:
			case 1012:
			case 1032:
				pramater[1] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Course");
				pramater[2] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Op Wash Temp");
				break;
			case 1008:
			case 1009:
				pramater[1] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Course");
				pramater[2] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Op Wash Temp");
				break;
			case 1033:
				pramater[1] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Course");
				pramater[2] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Op Wash Temp");
				break;
			case 1034:
				pramater[1] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Course");
				pramater[2] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Option Dry Level");
				break;
			default:
				pramater[1] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Course");
				pramater[2] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Wash_Rinse_Temperature");
				pramater[3] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Spin_Speed");
				pramater[4] = SDSPlusCoreWM.GetParameterWm(raw, raw.length, "Operation_Counter");
				break;
			}
		}
	}

	/**
	 * Closes the tracked dialog and forgets it.
	 */
	void closeAlertDlg() {
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	// 다이얼로그가 이미 떠 있으면 닫고 새로 띄움.
	void ShowAlertDlg(AlertDialog.Builder adb) {
		if (mAlertDlg != null) {
			closeAlertDlg();
		}
		mAlertDlg = adb.create();
		// Taps outside the dialog do not dismiss it.
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}

	// 배경 변경 후 기존 padding 유지
	public void setPaddingChageBackground(LinearLayout view, int rec) {
		int tempLeft = view.getPaddingLeft();
		int tempRight = view.getPaddingRight();
		int tempTop = view.getPaddingTop();
		int tempBottom = view.getPaddingBottom();

		// A background drawable that carries its own padding can replace the view's padding, so
		// the saved values are applied again afterwards.
		view.setBackgroundResource(rec);

		view.setPadding(tempLeft, tempTop, tempRight, tempBottom);
	}

	/**
	 * Tag-on explanation popup. Both buttons save the don't-show-again choice to NFC_setting and
	 * open the next screen: the guide button opens TagOnGuideActivity, OK opens NfcTaggingAct.
	 * Once the box was ticked and saved, the tag-on button skips this popup.
	 */
	void showPopupDiagnosis() {
		if (mDiagnosisPopup == null || !mDiagnosisPopup.isShowing()) {
			View view = View.inflate(SmartDiagnosis.this,
					R.layout.nfcdiagnosispopup, null);
			TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
			txtTitle.setSelected(true);
			Common.setGlobalFont(view, getAssets());

			mDiagnosisPopup = new PopupWindow(view, -1, -1, true);

			// The guide button dismisses without clearing mDiagnosisPopup; the isShowing check
			// still allows a new popup next time.
			view.findViewById(R.id.btn_showGuide).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mDiagnosisPopup.dismiss();
							NFCeditor.putBoolean("NFCViewStatusDiagnosis",
									mNFCViewStatusDiagnosis);
							NFCeditor.commit();
							Intent intent = new Intent(getBaseContext(),
									TagOnGuideActivity.class);
							intent.putExtra("nfc_where_state", 2);
							intent.putExtra("where_tagon_menu",
									"diagnosis_menu");
							intent.putExtra("Contents", 103);
							startActivity(intent);
						}
					});

			view.findViewById(R.id.btn_ok).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							if (mDiagnosisPopup != null) {
								mDiagnosisPopup.dismiss();
								mDiagnosisPopup = null;
							}
							NFCeditor.putBoolean("NFCViewStatusDiagnosis",
									mNFCViewStatusDiagnosis);
							NFCeditor.commit();
							Intent intent = new Intent(getBaseContext(),
									NfcTaggingAct.class);
							intent.putExtra("nfc_where_state", 2);
							intent.putExtra("where_tagon_menu",
									"diagnosis_menu");
							intent.putExtra("Contents", 103);
							startActivity(intent);

						}
					});

			CheckBox checkbox = (CheckBox) view
					.findViewById(R.id.diagnosisDontshowAgain);
			// The choice is only kept in memory until one of the buttons writes it to preferences.
			checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if (isChecked) {
						mNFCViewStatusDiagnosis = true;
					} else {
						mNFCViewStatusDiagnosis = false;
					}
				}

			});

			View mMainView = mMainFrame;
			mDiagnosisPopup.showAtLocation(mMainView, 17, 0, 0);
		}
	}

	/**
	 * Product numbers accepted for mode 1: 1 to 14 and 201 to 203.
	 */
	boolean isSDSProductPIDv1(int sdsPID) {

		boolean isSDS1 = false;

		switch (sdsPID) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 201:
		case 202:
		case 203:
			isSDS1 = true;
			break;

		default:
			break;
		}

		return isSDS1;
	}

	/**
	 * Product numbers accepted for modes 2 and 3; each one also has its own case in
	 * setSymtomToProductType.
	 */
	boolean isSDSProductPIDv2v3(int sdsPID) {

		boolean isSDS = false;

		switch (sdsPID) {
		case 508:
		case 509:
		case 510:
		case 511:
		case 513:
		case 514:
		case 515:
		case 516:
		case 517:
		case 518:
		case 520:
		case 521:
		case 524:
		case 525:
		case 531:
		case 532:
		case 1008:
		case 1009:
		case 1010:
		case 1012:
		case 1013:
		case 1017:
		case 1031:
		case 1032:
		case 1033:
		case 1034:
			isSDS = true;
			break;

		default:
			break;
		}

		return isSDS;
	}

	/**
	 * Builds the guide page and stores the views used by setGuideTitle, changeRecordImg and
	 * UpdateTitle2, so it has to run before any of them.
	 */
	private void initRecordDiagGuideLayout() {
		mDiagSoundGuideLayout = (ViewGroup) ((LayoutInflater) getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.appliance_record, null, false);
		TextView txtTitle = (((TextView) mDiagSoundGuideLayout
				.findViewById(R.id.txtTitle)));
		txtTitle.setText(R.string.txt_button_diagnosis);
		txtTitle.setSelected(true);

		mDiagSoundGuideLayout.findViewById(R.id.btnTitleMissed)
				.setOnClickListener(BarSelection);

		mDiagSoundGuideLayout.findViewById(R.id.btnTitleHome)
				.setOnClickListener(BarSelection);

		mTextGuideTitle1 = (TextView) mDiagSoundGuideLayout
				.findViewById(R.id.TextGuideTitle1);
		mTextGuideTitle2 = (TextView) mDiagSoundGuideLayout
				.findViewById(R.id.TextGuideTitle2);
		mTextViewOpt = (TextView) mDiagSoundGuideLayout
				.findViewById(R.id.TextViewStartOption);
		mGuideImage = (ImageView) mDiagSoundGuideLayout
				.findViewById(R.id.ImageGuide);
		mTextGuide = (TextView) mDiagSoundGuideLayout
				.findViewById(R.id.TextGuide);
		// 스크롤 터치 설정
		((ScrollView) mDiagSoundGuideLayout.findViewById(R.id.scrollView1))
				.setOnTouchListener(TouchListener);
		// 첫번째 페이지 인경우, back 버튼을 비활성화 처리한다.
		mDiagSoundGuideLayout.findViewById(R.id.previous).setVisibility(
				View.GONE);

		// Next shows the back button, since any step after the first can go back.
		mDiagSoundGuideLayout.findViewById(R.id.next).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mDiagSoundGuideLayout.findViewById(R.id.previous)
								.setVisibility(View.VISIBLE);
						nextRecord(mGuidePage);
					}
				});

		mDiagSoundGuideLayout.findViewById(R.id.previous).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The button is hidden before the move when the step is 2 or lower,
						// because the move lands on step 1.
						if (mGuidePage <= 2) {
							// 첫번째 페이지 인경우, back 버튼을 비활성화 처리한다.
							mDiagSoundGuideLayout.findViewById(R.id.previous)
									.setVisibility(View.GONE);
						} else {
							mDiagSoundGuideLayout.findViewById(R.id.previous)
									.setVisibility(View.VISIBLE);
						}
						previousRecord(mGuidePage);
					}
				});

		Common.setGlobalFont(mDiagSoundGuideLayout, getAssets());
	}

	/**
	 * Builds the detail page and wires its buttons. The send button is hidden when either the
	 * stored country code or the SIM country is RU, compared without case.
	 */
	private void initResultDetailLayout() {
		mResultDetailLayout = (ViewGroup) ((LayoutInflater) this
				.getBaseContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.err_detail, null, false);
		((TextView) mResultDetailLayout.findViewById(R.id.txtTitle))
				.setSelected(true);
		((TextView) mResultDetailLayout.findViewById(R.id.txtTitle))
				.setText(R.string.txt_title_result);
		mResultDetailLayout.findViewById(R.id.btnTitleMissed)
				.setOnClickListener(BarSelection);
		mResultDetailLayout.findViewById(R.id.btnTitleHome)
				.setOnClickListener(BarSelection);
		mResultDetailLayout.findViewById(R.id.excute_diag_send_btn)
				.setOnClickListener(BtnSendCICEventListener);

		NationInfo nInfo = (NationInfo) mApp.getNationInfo();
		String strCountryCode = nInfo.getCountryCode();
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// May be null or empty when no SIM is present; both cases are checked before comparing.
		String code = tm.getSimCountryIso();

		// 국가 코드나 SIM 국가가 RU이면 진단결과 전송 버튼을 숨김.
		if ((strCountryCode != null && !strCountryCode.isEmpty() && strCountryCode
				.equalsIgnoreCase("RU"))
				|| (code != null && !code.isEmpty() && code
						.equalsIgnoreCase("RU"))) {
			mResultDetailLayout.findViewById(R.id.excute_diag_send_btn)
					.setVisibility(View.GONE);
		}
		Common.setGlobalFont(mResultDetailLayout, getAssets());
	}

	/**
	 * List page with the shared title buttons.
	 */
	private void initResultListLayout() {
		mResultListLayout = (ViewGroup) ((LayoutInflater) getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.err_guide_new, null, false);
		((TextView) mResultListLayout.findViewById(R.id.txtTitle))
				.setSelected(true);

		mResultListLayout.findViewById(R.id.btnTitleMissed).setOnClickListener(
				BarSelection);
		mResultListLayout.findViewById(R.id.btnTitleHome).setOnClickListener(
				BarSelection);

		Common.setGlobalFont(mResultListLayout, getAssets());
	}

	/**
	 * Inflates the cycle layout with the shared title buttons and the result title.
	 */
	private void initDemoLayout() {
		mDemoLayout = (ViewGroup) ((LayoutInflater) getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.laundry_cycle, null, false);
		mDemoLayout.findViewById(R.id.btnTitleMissed).setOnClickListener(
				BarSelection);
		mDemoLayout.findViewById(R.id.btnTitleHome).setOnClickListener(
				BarSelection);

		((TextView) mDemoLayout.findViewById(R.id.txtTitle))
				.setText(R.string.txt_title_result);
		Common.setGlobalFont(mDemoLayout, getAssets());
	}

	/**
	 * Builds the countdown page and keeps the timer digits, progress image and waveform view that
	 * mHandler and InitializationLight update; it has to exist before any tick message arrives.
	 */
	private void initRecordDiagLayout() {
		mDiagSoundLayout = (ViewGroup) ((LayoutInflater) getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.appliance_sound_diagnosis, null, false);
		TextView txtTitle = (((TextView) mDiagSoundLayout
				.findViewById(R.id.txtTitle)));
		txtTitle.setText(R.string.txt_button_diagnosis);
		txtTitle.setSelected(true);

		mDiagSoundLayout.findViewById(R.id.btnTitleMissed).setOnClickListener(
				BarSelection);

		mDiagSoundLayout.findViewById(R.id.btnTitleHome).setOnClickListener(
				BarSelection);

		progress_image = (FrameLayout) mDiagSoundLayout
				.findViewById(R.id.progress_image);

		mBtnRecCancel2 = (ImageView) mDiagSoundLayout
				.findViewById(R.id.ButtonCancel);
		mtxtMin1 = (TextView) mDiagSoundLayout.findViewById(R.id.text_min1);
		mtxtMin2 = (TextView) mDiagSoundLayout.findViewById(R.id.text_min2);
		mtxtSec1 = (TextView) mDiagSoundLayout.findViewById(R.id.text_sec1);
		mtxtSec2 = (TextView) mDiagSoundLayout.findViewById(R.id.text_sec2);

		waveformView_new = (WaveformView) mDiagSoundLayout
				.findViewById(R.id.graph);

		mDiagSoundLayout.findViewById(R.id.ButtonCancel).setOnClickListener(
				new View.OnClickListener() {

					// Cancel makes the guide's next and previous buttons clickable again, stops
					// the pass and returns to the menu; mDiagSoundGuideLayout must already exist,
					// which SwitchView(2) ensures.
					@Override
					public void onClick(View v) {
						((LinearLayout) mDiagSoundGuideLayout
								.findViewById(R.id.next)).setClickable(true);
						((LinearLayout) mDiagSoundGuideLayout
								.findViewById(R.id.previous))
								.setClickable(true);

						PopupThreadStop();
						SwitchView(0);
					}
				});

		Common.setGlobalFont(mDiagSoundLayout, getAssets());
	}

	private void initLaundryCycleLayout() {
		// Same layout as the demo page, without the title text.
		mLaundryCycleLayout = (ViewGroup) ((LayoutInflater) getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.laundry_cycle, null, false);
		mLaundryCycleLayout.findViewById(R.id.btnTitleMissed).setOnClickListener(
				BarSelection);
		mLaundryCycleLayout.findViewById(R.id.btnTitleHome).setOnClickListener(
				BarSelection);

		Common.setGlobalFont(mLaundryCycleLayout, getAssets());
	}

	/**
	 * Implemented in the library loaded by the static block. getResultNum turns raw ints into ten
	 * codes and ten parameters and returns -1 on failure.
	 */
	public static native int getResultNum(int[] rawData, int[] result,
			int[] parameters);

	public native int decodeFrameData();

	public native int detectPreamble(short[] in, int inSize);

	public native int detectPreambleWifi(int[] in);

	public native int diagnoseContents(int[] rawData, int[] s);

	public native int extractFrameData();

	public native int getRawDataByAudible(short[] in, int[] s);

	public native int getRawDataByWifi(int[] rawData);

	/**
	 * Second decoding path over dataBufferOrgin: getRawDataByAudible fills 60 raw values,
	 * getResultNum turns them into codes, and the result goes to mDataList and mHandler just as in
	 * mode 1 of mDiagHandler. Results are also written to a text file on external storage.
	 */
	private class DiagnosisAnlyThread extends Thread {
		@Override
		public void run() {
			int[] contentsNumbers = new int[10];
			int[] parameters = new int[10];
			int[] rawData = new int[60];

			try {
				Message msg = new Message();
				msg.what = HANDLER_ANALYZING_START;
				mHandler.sendMessage(msg);

				DebugLog.e("ret1 pre", Integer.toString(curOption));
				DebugLog.e("curOption", Integer.toString(curOption));

				// -1 is a decode failure and -2 a selection failure; each ends the thread after
				// telling mHandler.
				int j, ret1 = getRawDataByAudible(dataBufferOrgin, rawData);
				DebugLog.e("curOption", Integer.toString(curOption));
				DebugLog.e("ret1 post", Integer.toString(curOption));

				mLogString = "";
				mret1 = Integer.toString(ret1);

				for (j = 0; j < 60; j++) {
					mLogString += (Integer.toString(rawData[j], 16) + ", ");
					DebugLog.e("rawData[" + Integer.toString(j) + "]",
							Integer.toString(rawData[j]));
				}
				DebugLog.e("ret1", Integer.toString(ret1));

				if (ret1 == -1) {
					Message msg1 = new Message();
					msg1.what = HANDLER_DECODE_FAIL;
					mTickThreadRun = false;
					mHandler.sendMessage(msg1);
					return;
				} else if (ret1 == -2) {
					Message msg2 = new Message();
					msg2.what = HANDLER_SELECT_FAIL;
					mTickThreadRun = false;
					mHandler.sendMessage(msg2);
					return;
				} else {
					DebugLog.e(TAG, "Step1 ret " + ret1);
				}

			} catch (Exception e) {
				DebugLog.e(TAG, "Error Step1 : " + e);
				Message msg = new Message();
				msg.what = HANDLER_DECODE_FAIL;
				mTickThreadRun = false;
				mHandler.sendMessage(msg);
				return;
			}

			Message msg = new Message();

			// Skips analysis when PopupThreadStop has already run.
			if (!bThreadStop) {
				int j;
				try {
					DebugLog.e("curOption", Integer.toString(curOption));

					int ret4 = getResultNum(rawData, contentsNumbers,
							parameters);
					DebugLog.e("ret4 ", Integer.toString(ret4));

					if (ret4 == -1) {
						Message msg1 = new Message();
						msg1.what = HANDLER_DECODE_FAIL;
						mTickThreadRun = false;
						mHandler.sendMessage(msg1);
						return;
					}

					mLogString = "";

					for (j = 0; j < 10; j++) {
						DebugLog.e("contentsNumbers[" + Integer.toString(j)
								+ "]", Integer.toString(contentsNumbers[j]));
					}
					for (j = 0; j < 60; j++) {
						DebugLog.e("rawData[" + Integer.toString(j) + "]",
								Integer.toString(rawData[j], 16));
						mLogString += (Integer.toString(rawData[j], 16) + ", ");
					}
					DebugLog.e("ret4 post", Integer.toString(curOption));

					for (int idx = 0; idx < 10; idx++) {
						DebugLog.e("ret4 ", "[" + idx + "] "
								+ contentsNumbers[idx] + " " + parameters[idx]);
					}

					// msg is used only for its arg1 flag until it is replaced with the finish
					// message at the end.
					msg.arg1 = 0;
					for (j = 0; j < 10; j++) {
						if (contentsNumbers[j] != 0) {
							msg.arg1 = -1;
							break;
						}
					}

					if (msg.arg1 == 0) {
						Message msg1 = new Message();
						msg1.what = HANDLER_RECORD_FINISH;
						msg1.arg1 = 0;
						mHandler.sendMessage(msg1);

						mDataList.SetData(contentsNumbers, parameters);
						return;
					}
				} catch (Exception e) {
					// On an exception the failure is reported and whatever codes were filled are
					// still stored.
					DebugLog.e(TAG, "Error Step4 : " + e);
					Message msg2 = new Message();
					msg2.what = HANDLER_DECODE_FAIL;
					mTickThreadRun = false;
					mHandler.sendMessage(msg2);
					mDataList.SetData(contentsNumbers, parameters);
					return;
				}

				// Writes a tab-separated table, one line per slot with its code and parameter; an
				// IOException, e.g. a missing folder, is logged and analysis goes on.
				try {
					// 결과값을 텍스트 파일로 저장
					String path = new File(Environment
							.getExternalStorageDirectory()
							+ "/LgLaundry/.DiagResult/DiagnoseResult.txt")
							.getAbsolutePath();
					BufferedWriter bw = new BufferedWriter(new FileWriter(path));
					bw.write("Index\tContentsNumbers\tParameters\n");
					for (int i = 0; i < 10; i++) {
						bw.write(i + "\t" + contentsNumbers[i] + "\t"
								+ parameters[i] + "\n");
					}
					bw.close();

				} catch (IOException e1) {
					DebugLog.exception(e1);
					DebugLog.e("filePrintException", "line : 2052 ");
				}

				// 1000(SVC call)만 있으면 optCallSvc를 유지하고, 다른 코드와 함께 있으면 1000을 지운다.
				if (msg.arg1 == -1) {
					optCallSvc = true;
					for (j = 0; j < 10; j++) {
						if ((contentsNumbers[j] != 0)
								&& (contentsNumbers[j] != 1000)) {
							msg.arg1 = -1;
							optCallSvc = false;
							break;
						}
					}
					if (optCallSvc == false) {
						for (int i = 0; i < 10; i++) {
							if (contentsNumbers[i] == 1000) {
								contentsNumbers[i] = 0;
							}
						}
					} else {
						optCallSvc = true;
					}
				}

				// The codes are stored before the finish message is sent, as in mDiagHandler.
				mDataList.SetData(contentsNumbers, parameters);
				msg = new Message();
				msg.what = HANDLER_RECORD_FINISH;
				msg.arg1 = -1;
				mHandler.sendMessage(msg);
				DebugLog.e(TAG, "DiagThread End");
			}
		}
	}

	private class GraphThread implements Runnable {
		/**
		 * 250 preview values copied from the demodulator on each refresh.
		 */
		IntBuffer previewBuf = IntBuffer.allocate(250);

		@Override
		public void run() {
			try {
				if (waveformView_new != null) {
					previewBuf.clear();
					Demodulator.diag_CopyPreviewBuffer(previewBuf.array());

					waveformView_new.setData(previewBuf.array());
					waveformView_new.invalidate();
				}
				// Reschedules itself every 100 ms; an exception before this line stops the loop
				// until message 10 posts it again.
				handler.postDelayed(this, 100);
			} catch (Exception e) {
				DebugLog.exception(e);
			}
		}
	}

	// 진단 결과 리스트 어댑터.
	private class MyAdapter extends BaseAdapter {
		/**
		 * Shows mListNames as numbered rows; the row position is also the index into
		 * mDataList.contentsNumbers used by the click handler.
		 */
		private LayoutInflater mInflater;
		private int _layout;

		public MyAdapter(Context context, int layout) {
			mInflater = LayoutInflater.from(context);
			_layout = layout;
		}

		@Override
		public int getCount() {
			return mListNames.size();
		}

		@Override
		public String getItem(int position) {
			return mListNames.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reused rows are refilled, and the number shown is the position plus one, e.g. row 0
		 * reads "1.".
		 */
		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(_layout, parent, false);
			}
			View v = convertView;

			Common.setGlobalFont(v, getAssets());

			TextView mText = (TextView) convertView.findViewById(R.id.Message);

			((TextView) convertView.findViewById(R.id.message_number))
					.setText(Integer.toString(pos + 1) + '.');
			mText.setText(this.getItem(pos));

			return v;
		}
	}

	/**
	 * Counts down while mTickThreadRun is set, posting a tick each 1010 ms while mTickSec is
	 * positive. Starting from 40, it checks 40 down to -3, 44 checks, so the timeout
	 * HANDLER_DECODE_FAIL arrives after about 44 x 1.01 = 44.4 s unless a decode or
	 * PopupThreadStop ends it first.
	 */
	class TickThread extends Thread {
		@Override
		public void run() {
			DebugLog.e("TickThread Start", "TickThread Start");
			while (mTickThreadRun) {

				try {
					Thread.sleep(1010);

					if (mTickSec > 0) {
						mHandler.sendEmptyMessage(HANDLER_TICK_UPDATE);
					}
					// At -3 the timeout is reported once and the loop ends; 0, -1 and -2 pass
					// silently.
					if (mTickSec == -3) {
						Message msg = new Message();
						msg.what = HANDLER_DECODE_FAIL;

						mTickThreadRun = false;

						mHandler.sendMessage(msg);
						break;

					}

					DebugLog.e("TickThread Start", (Integer.toString(mTickSec)));
					// Decremented after the post, so the handler may already see the lower value.
					mTickSec--;

				} catch (Exception e) {
					DebugLog.i("Exception", "tickThread Exception >>>"
							+ e.toString());
				}
			}
		}

	}

	/**
	 * Forwards horizontal drags on the guide scroll view to RecordSwitchView, measured from the
	 * down position to the up position.
	 */
	class TouchListenerClass implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				mDownX = (int) event.getRawX();
				mDownY = (int) event.getRawY();
				DebugLog.e("TouchEvent", "down");
			}

			if (event.getAction() == MotionEvent.ACTION_UP) {

				mUpX = (int) event.getRawX();
				mUpY = (int) event.getRawY();
				// Only the horizontal distance counts; the vertical positions are stored but not
				// used.
				RecordSwitchView(mUpX - mDownX);
				DebugLog.e("TouchEvent", "up");

			}

			if (event.getAction() == MotionEvent.ACTION_MOVE) {

				mUpX = (int) event.getRawX();
				mUpY = (int) event.getRawY();
				DebugLog.e("TouchEvent", "ACTION_MOVE");
			}

			// Returns false so the scroll view still scrolls.
			return false;
		}

	}

	/**
	 * Detail, cause and solution texts collected by setSymptomText before they are written to the
	 * views.
	 */
	private class diagResultStrs {
		String txtCause;
		String txtDetailSymptom;
		String txtSolution;
	}
}
