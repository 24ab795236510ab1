/*
 * Runs one NFC exchange with a laundry appliance, either a diagnosis read or an EzConnect Wi-Fi
 * hand-over chosen by the "nfc_where_state" extra, while a looping guide animation is shown. A
 * touched tag arrives through foreground dispatch in onNewIntent, and MyOnNewIntent passes it to
 * the SmartNConnectivity singleton on a worker thread together with contents_data. For EzConnect,
 * contents_data is built by makingEzConnectData from the CNetworkInfo access-point fields. The
 * worker leaves its result in m_eRet and signals myHandler, which on the UI thread opens the
 * result screen, retries from the stored intent, or shows an error. Foreground dispatch is enabled
 * in onResume and disabled in onPause, and the animation thread is started in onCreate and
 * onRestart and joined in onStop.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.lg.apps.lglaundry.core.NFCLoggingData;
import com.lg.apps.lglaundry.eu.CNetworkInfo;
import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.popup.PopupDialogYesNo;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.launcher.SmartNConnectivity;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.NFCRepository;
import com.lge.nfc.util.ResultState;
import com.lge.nfc.util.Helper;

/**
 * Besides the layout and dialogs, the activity keeps the result, retry counter and busy flag that
 * the worker thread and myHandler share.
 */
public class NfcTaggingAct extends NfcActivity implements View.OnClickListener {

	private final String TAG = NfcTaggingAct.class.getSimpleName();

	private Button mBtnHome = null;
	private TextView mTxtViewTitle = null;
	private Button mbtnTitleMissed = null;
	private TextView mTxtSubTitle = null;
	private NfcAdapter mAdapter;
	private PendingIntent mPendingIntent;
	private IntentFilter[] mFilters;
	private String[][] mTechLists;
	private Tag tagFromIntent = null;
	private PopupDialogYesNo mYesNoDialog = null;
	private LaundryApplication mGlobalApplication;

	private ProgressDialog mProgressdialog;

	// Wi-Fi Type (Security)
	private final int WEP = 0;
	/**
	 * These values, together with WEP above, are what changeApSecurityToInt returns, and they
	 * become the first byte of the EzConnect header.
	 */
	private final int WPA = 1;
	private final int WPA2 = 2;
	private final int OPEN = 3;

	private ViewFlipper flipper = null;
	private int endTime = 0;
	/**
	 * Comes from the "Contents" extra (default 0) and goes to setEnvironment. 0x67 makes
	 * connectActivity open the diagnosis result screen, and it is set back to 0 after a successful
	 * exchange.
	 */
	private int request_Contents = 0;
	/**
	 * Payload given to processSmartNFC. In the shown code it is assigned only in setLayout's
	 * state-3 (EzConnect) branch, so in diagnosis mode it stays null.
	 */
	private byte[] contents_data = null;

	private byte[] writeMegWifiData;

	/**
	 * While true, MyOnNewIntent starts no new worker thread. It is set just before a worker starts
	 * and cleared by myHandler.
	 */
	private boolean bCheckProcess = false;
	NFCProgressDialog mNFCprogressdialog;

	SmartNConnectivity smartN;
	/**
	 * Written by the worker thread and read by myHandler only after the worker's message arrives,
	 * so the handler always sees the finished result.
	 */
	ResultState m_eRet;

	Handler myHandler;
	Thread myThread = null;
	protected Intent mIntentFromNFC; /* NDEF Message */
	/**
	 * 0 marks the first touch, which shows the send popup. Each retry adds one, and 11 forces the
	 * next failure straight into the give-up branch.
	 */
	protected int mFailRetryCounter = 0;
	NFCPositionGuideView NFCguideview;
	startSpotAniThread mSpotThread;
	private Vibrator nfcVibrator = null;

	PopupNfcSend popup_nfc_send;
	private byte[] nfcDiagData;
	public static String where_tagon_diagnosis;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nfcgetproductinfoactivity);
		DebugLog.d(TAG, "");
		mGlobalApplication = (LaundryApplication) getApplicationContext();
		// Resets the state before setLayout sets it to 2 or 3. State 6 later marks the error
		// dialog and blocks the title buttons.
		mGlobalApplication.setNfcState(0);

		mTxtViewTitle = (TextView) findViewById(R.id.txtTitle);
		mTxtViewTitle.setSelected(true);
		mTxtSubTitle = (TextView) findViewById(R.id.textView1);

		// setLayout writes to the two title views and to mGlobalApplication, so it has to run
		// after they are assigned above.
		setLayout();

		mBtnHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mBtnHome.setOnClickListener(this);
		mbtnTitleMissed.setOnClickListener(this);

		popup_nfc_send = new PopupNfcSend(this);

		request_Contents = getIntent().getIntExtra("Contents", 0);
		System.out.println("requestContents..." + request_Contents);

		setNFCGuideInit(); // guide set

		mAdapter = NfcAdapter.getDefaultAdapter(this);
		// The intent reopens this same activity with SINGLE_TOP, so a tag is delivered to
		// onNewIntent instead of creating a new instance. FLAG_MUTABLE lets the system add the tag
		// extras.
		mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
				getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);

		IntentFilter ndef = new IntentFilter(
				NfcAdapter.ACTION_TECH_DISCOVERED);
		mFilters = new IntentFilter[] { ndef };
		// Each inner array is one alternative, so a tag with either NfcV or NfcF technology
		// matches.
		mTechLists = new String[][] { new String[] { NfcV.class.getName() },
				new String[] { NfcF.class.getName() } };

		makeYesNoDialog();

		// When NFC is switched off, the dialog shows nfc_msg_off, and its button then opens the
		// wireless settings.
		if (mAdapter != null) {
			if (!mAdapter.isEnabled()) {
				if (mYesNoDialog != null) {
					mYesNoDialog.setTitle(R.string.nfc_msg_08);
					mYesNoDialog.setMessage(R.string.nfc_msg_off);
					mYesNoDialog.show();
				}
			}
		}

		// initialize buffer for diag.
		nfcDiagData = new byte[200];
		for (int idx = 0; idx < nfcDiagData.length; idx++) {
			nfcDiagData[idx] = 0x00;
		}

		nfcVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// The handler is created here on the main thread, so handleMessage runs on the UI thread
		// even though the worker thread posts the message.
		myHandler = new Handler() {

			public void handleMessage(Message msg) {

				if (m_eRet == ResultState.OK) {
					PopupNfcSend.setComplete();
                    popup_nfc_send.cancel();
					connectActivity(smartN);
					finish();
					request_Contents = 0; // '0' is initial state
				} else if (m_eRet == ResultState.TAG_LOST
						|| m_eRet == ResultState.EXCEPTION_FAIL
						|| m_eRet == ResultState.CRC_MISMATCH
						|| m_eRet == ResultState.RESPONSE_FAIL
						|| m_eRet == ResultState.MSG_TYPE_MISMATCH) {

					DebugLog.e("TagGuideAct", "mFailRetryCounter : " + mFailRetryCounter);

					// " Tag lost" error handling.
					bCheckProcess = false;

					// Retry count Max point = 10.
					if (mFailRetryCounter < 10) {
						// The retry reuses the stored intent while the inherited getTimerTime() is
						// under 3000. Once that limit is reached, the counter jumps to 11 and the
						// message is re-posted, so the next pass takes the else branch with the
						// same m_eRet. Example: a failure at counter 9 retries as 10, and the next
						// failure shows nfc_msg_02.
						if (getTimerTime() < 3000) {

							mFailRetryCounter++;
							MyOnNewIntent(mIntentFromNFC);
						} else {
							mFailRetryCounter = 11;
							myHandler.sendEmptyMessage(0);
						}
						return;
					} else {
						popup_nfc_send.cancel();

						// State 6 makes onClick ignore the home and help buttons while this error
						// dialog is shown.
						mGlobalApplication.setNfcState(6);
						if (mYesNoDialog != null) {
							mYesNoDialog.setTitle(R.string.txt_notify);
							mYesNoDialog.setMessage(R.string.nfc_msg_02);
							mYesNoDialog.show();
						}
					}

				} else {
					popup_nfc_send.cancel();

					// NO_HISTORY is reported as "no error". Any other non-retryable result is
					// shown by its enum name before the activity closes.
					if (m_eRet == ResultState.NO_HISTORY) {
						Toast.makeText(
								NfcTaggingAct.this,
								getString(R.string.common_diagnosis_no_error),
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(NfcTaggingAct.this, m_eRet.toString(),
								Toast.LENGTH_LONG).show();
					}
					finish();
				}
				bCheckProcess = false;
			}
		};
	}

	// ** Builds the one-button dialog used for NFC notices. **//
	private void makeYesNoDialog() {

		DebugLog.d(TAG, "");
		mYesNoDialog = new PopupDialogYesNo(this);
		mYesNoDialog.setNegativeButtonVisibility(View.GONE);

		mYesNoDialog
				.setPositiveButton(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String msg = mYesNoDialog.getMessage();
						mYesNoDialog.dismiss();

						if (msg.equals(getResources().getString(
								R.string.nfc_msg_off))) {
							Intent intent = new Intent(
									Settings.ACTION_WIRELESS_SETTINGS);
							startActivity(intent);
						} else if (msg.equals(getResources().getString(
								R.string.nfc_msg_02))) {
							// GoTo Main
							mGlobalApplication.setNfcState(0);
							finish();
						}

					}
				});

	}

	/**
	 * Shows one guide page whose text depends on the "isDatabase" preference (default false), then
	 * starts the spot animation. NFCguideview must be assigned before start, because the thread
	 * posts to it.
	 */
	public void setNFCGuideInit() {
		SharedPreferences prefs = getSharedPreferences("NFCInfo",MODE_PRIVATE);
		boolean isDatabase =  prefs.getBoolean("isDatabase", false);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		flipper = (ViewFlipper) findViewById(R.id.viewFlipper_guide_image);

		int[] textRes = {
				R.string.txt_nfc_tagon_coursedownload_text1,
				R.string.txt_nfc_tagon_coursedownload_text2,
				R.string.txt_nfc_tagon_coursedownload_text3,
				R.string.txt_nfc_tagon_coursedownload_text_position_in_db,
				R.string.txt_nfc_tagon_coursedownload_text_position_out_db
		};


		View view = inflater.inflate(R.layout.jm_nfcguide_inner_view_custom,
				flipper, false);

        TextView textview = (TextView) view.findViewById(R.id.customtextView_guide_innerview);
        textview.setTypeface(Common.getFontLight(getAssets()));
        if(isDatabase){
        	textview.setText(textRes[3]);
        } else {
        	textview.setText(textRes[4]);
        }
        flipper.addView(view);

		NFCguideview = (NFCPositionGuideView) view.findViewById(R.id.customImageView_guide_innerview);

		if (mSpotThread == null) {
			mSpotThread = new startSpotAniThread();
		}
		mSpotThread.ready();
		mSpotThread.start();

	}

	/**
	 * Flips the guide pages every 1000 ms and stops after endTime milliseconds. The one-second
	 * ticks only log the displayed child.
	 */
	public void startAniGuide() {

		if (flipper != null) {
			DebugLog.e("NFCTest", "IN!!!!!!!!!!!!!!!!!!!!");
			flipper.setFlipInterval(1000); // time to display ani
			flipper.setAutoStart(true);
			flipper.startFlipping();

			CountDownTimer timer = new CountDownTimer((long) endTime, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
					DebugLog.i("SecondActivity",
							"flipper.getDisplayedChild() : "
									+ flipper.getDisplayedChild());
				}

				@Override
				public void onFinish() {
					flipper.stopFlipping();

				}
			};
			timer.start();

		} else {
			DebugLog.e("NFCTest", "OUT!!!!!!!!!!!!!!!!!!!!");
		}
	}

	@Override
	public void onPause() {
		DebugLog.d("NFCappsActivity.java", "ON PAUSE NFC APPS ACTIVITY");
		super.onPause();

		if (mAdapter != null) {
			mAdapter.disableForegroundDispatch(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		DebugLog.d("NFCappsActivity.java", "ON RESUME NFC APPS ACTIVITY");
		// The pending intent is rebuilt on every resume before dispatch is re-enabled with the
		// NfcV/NfcF filters.
		mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
				getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
		if (mAdapter != null) {
			mAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters,
					mTechLists);
		}
	}

	@Override
	public void onDestroy() {
		DebugLog.d(TAG, "");
		super.onDestroy();

		if (mYesNoDialog != null) {
			mYesNoDialog.dismiss();
			mYesNoDialog = null;
		}
	}

	public static void setWhereView(String whereView) {
		where_tagon_diagnosis = whereView;
	}

	public void setLayout() {
		// The state defaults to 2 (diagnosis). Case 3 also builds the Wi-Fi payload, and any other
		// value keeps the diagnosis title without setting a state.
		int intent_enter_state = getIntent().getIntExtra("nfc_where_state", 2);
		String whereViewStr = getIntent().getStringExtra("where_tagon_menu");
		setWhereView(whereViewStr);

		switch (intent_enter_state) {
		case 2:
			mTxtViewTitle.setText(R.string.KR_NFC_diagnosis_title);
			mGlobalApplication.setNfcState(2);
			break;
		case 3:
			mTxtSubTitle.setVisibility(View.VISIBLE);
			mTxtViewTitle.setText(R.string.KR_NFC_EzConnect_title);
			mGlobalApplication.setNfcState(3);

			// EzConnect needs both name and security. An "OPEN" network is accepted without a
			// password, while any other security type also needs AP_PASSWORD.
			if (CNetworkInfo.AP_NAME != null && CNetworkInfo.AP_SECURITY != null) {
				if (!CNetworkInfo.AP_SECURITY.equals("OPEN")) {
					if (CNetworkInfo.AP_PASSWORD == null) {
						DebugLog.d(TAG, "AP PASS is NULL");
						finish();

					}
					DebugLog.d(TAG, "AP NAME : " + CNetworkInfo.AP_NAME
							+ "AP SECURITY : " + CNetworkInfo.AP_SECURITY);
				} else {
					DebugLog.d(TAG, "AP NAME : " + CNetworkInfo.AP_NAME
							+ "AP SECURITY : " + CNetworkInfo.AP_SECURITY);
				}

				// Example: "WPA_PSK" maps to 1, which becomes the header's first byte. -1 leaves
				// contents_data null.
				int wifi_type_temp = changeApSecurityToInt(CNetworkInfo.AP_SECURITY);

				if (wifi_type_temp != -1) {

					writeMegWifiData = makingEzConnectData(wifi_type_temp,
							CNetworkInfo.AP_NAME, CNetworkInfo.AP_PASSWORD);
					contents_data = writeMegWifiData;
				} else {
					DebugLog.d(TAG,
							"wifi_type_temp is -1 : Security change INT fail");
				}

			} else {
				DebugLog.d(TAG, "AP NAME or AP SECURITY is NULL");
				finish();
			}
			break;
		default:
			mTxtViewTitle.setText(R.string.KR_NFC_diagnosis_title);
			break;
		}

	}

	/**
	 * Exact, case-sensitive matching is used, so "WPA_EAP" maps to the WPA2 code 2 and any
	 * unlisted string returns -1. A null argument would throw, which is why setLayout checks for
	 * null first.
	 */
	public int changeApSecurityToInt(String ap_security) {

		if (ap_security.equals("OPEN")) {
			return OPEN;
		} else if (ap_security.equals("WPA_PSK")) {
			return WPA;
		} else if (ap_security.equals("WPA_EAP")) {
			return WPA2;
		} else if (ap_security.equals("WEP")) {
			return WEP;
		} else {
			return -1;
		}
	}

	@Override
	public void onClick(View v) {
		int clickedViewId = v.getId();

		switch (clickedViewId) {

		case R.id.btnTitleHome:

			// Both buttons do nothing while state 6 shows the error dialog.
			if (mGlobalApplication.getNfcState() != 6) {
				Intent homeIntent = new Intent(getBaseContext(),
						IntroAct.class);
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(homeIntent);
			}
			break;

		case R.id.btnTitleMissed:

			if (mGlobalApplication.getNfcState() != 6) {
				Intent helpIntent = new Intent(getBaseContext(),
						NFCHelpListActivity.class);

				helpIntent.putExtra("call_nfc_help_activity", 5);
				startActivity(helpIntent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		DebugLog.i("NfcTaggingAct", " 1. onNewIntent");

		// When First In.. && NOT retry case
		if(mFailRetryCounter == 0){
			popup_nfc_send.show();
			popup_nfc_send.setCancelable(false);
			PopupNfcSend.progressBar.setProgress(0);
			PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_04);
		}
		
		
		// Play the tag sound
		MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(), R.raw.sound3);
		// MediaPlayer.create returns null when the sound cannot be prepared, so playback is
		// skipped in that case.
		if (ok_sound != null) {
			ok_sound.start();
		}
		// Vibrate on NFC touch
		nfcVibrator.vibrate(200);

		tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		// The intent is kept so myHandler can retry the exchange without a new touch.
		mIntentFromNFC = intent;

		MyOnNewIntent(mIntentFromNFC);

	}

	/**
	 * Synchronized because it is reached both from onNewIntent and from handler retries. Only
	 * NFC-F tags with a successful setEnvironment start the worker, and unsupported tags just show
	 * a toast.
	 */
	private synchronized void MyOnNewIntent(final Intent intent) {
		DebugLog.i("NfcTaggingAct", " 2. MyOnNewIntent");

		smartN = SmartNConnectivity.getInstance(); // singleton
	
		int tagType = smartN.getTagType(intent);

		DebugLog.i("NfcTaggingAct", " 2. MyOnNewIntent tagType = " + tagType);

		if (tagType == NFCProtocol.TAG_TYPE_NOTSUPPORT) {

			bCheckProcess = false;

			Toast.makeText(this, "TAG_TYPE_NOTSUPPORT", Toast.LENGTH_SHORT)
					.show();

		} else if (tagType == NFCProtocol.TAG_TYPE_NFCF) {

			DebugLog.i("NfcTaggingAct", " 2. MyOnNewIntent request_Contents = "
					+ request_Contents);

			if (smartN.setEnvironment(intent, this.getApplicationContext(),
					request_Contents)) {
				if (bCheckProcess == false) {
					bCheckProcess = true;
					myThread = new Thread() {
						@Override
						public void run() {

							// This is not UI Thread !!!!!!!!!!!!!!!!!!!!
							m_eRet = ResultState.FAIL;

							// This call can block, so it runs off the UI thread. The message
							// posted afterwards hands m_eRet to myHandler.
							m_eRet = smartN.processSmartNFC(contents_data);

							DebugLog.i("NfcTaggingAct", "m_eRet = " + m_eRet);
							myHandler.sendEmptyMessage(0);

						}
					};

					myThread.start();
				}
			}
		}
	}

	/**
	 * This method making 'Header & Data part' of EZConnect write request
	 * message. return to make 'byte array 'message' from wifi-data.
	 */
	public byte[] makingEzConnectData(int wifi_type, String str_ssid,
			String str_pw) {

		DebugLog.d(TAG, "makingEzConnectData() wifi_type : " + wifi_type);
		DebugLog.d(TAG, "makingEzConnectData() str_ssid : " + str_ssid);

		/* 1. change Wifi ID to byte array */
		byte[] arr_ssid = str_ssid.getBytes();

		/* 2. calculate Password length */
		byte[] write_data = null;
		byte[] arr_pw;

		if (str_pw == null) { // for open case (to avoid null automatically
								// converse '0x00')
			arr_pw = Helper.ConvertIntTo2bytesHexaFormat(0);
		} else {
			arr_pw = str_pw.getBytes();

		}

		/* 3. Making Data Bundle */
		// 3-1. make header (dataType/commandType/ssidLength)
		byte[] dataheader = { (byte) wifi_type, (byte) 0x01,
				(byte) arr_ssid.length };

		// 3-2. make data bundle
		int datasize = dataheader.length + arr_ssid.length
				+ (1 + arr_pw.length);
		write_data = new byte[datasize];

		for (int idx = 0; idx < datasize; idx++) {

			// Index 0–2 is the header, then SSID, then the password length byte at index
			// 3+ssidLen, and the password bytes after it.
			if (idx <= 2) {
				write_data[idx] = dataheader[idx];
			} else if (idx > 2 && idx < dataheader.length + arr_ssid.length) {
				write_data[idx] = arr_ssid[(idx - 3)];
			} else if (idx == dataheader.length + arr_ssid.length) {
				write_data[idx] = (byte) arr_pw.length;
			} else if (idx > dataheader.length + arr_ssid.length
					&& idx <= datasize) {
				write_data[idx] = arr_pw[(idx
						- (dataheader.length + arr_ssid.length + 1))];
			}
		}

		// Dump header and SSID only; the password bytes stay out of the log
		for (int i = 0; i < dataheader.length + arr_ssid.length; i++)
			DebugLog.d(TAG,
					"makingEzConnectData() return : " + write_data[i]);

		return write_data;

	}

	@Override
	protected void onRestart() {

		DebugLog.e("NFCMenu onRestart()", "NFCMenu onRestart()");

		// onStop nulls the thread, and a Thread object can be started only once, so a new one is
		// created here after each stop.
		if (mSpotThread == null) {
			mSpotThread = new startSpotAniThread();
		}
		mSpotThread.ready();
		mSpotThread.start();

		super.onRestart();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Setting the counter to 11 makes any failure still in flight give up instead of retrying.
		cancelThread();
	}

	protected void cancelThread() {
		// 11 is above the retry limit of 10 checked in myHandler.
		mFailRetryCounter = 11;
	}

	@Override
	protected void onStop() {
		DebugLog.e("NFCMenu onStop()", "NFCMenu onStop()");
		if (mSpotThread != null) {
			try {
				// The flag is cleared first so the loop exits. join then waits for at most one
				// more 500 ms sleep.
				mSpotThread.end();
				mSpotThread.join();
			} catch (Exception e) {
				DebugLog.exception(e);
			}
			mSpotThread = null;
		}
		super.onStop();
	}

	/**
	 * The dialog is reused once built. The back key is consumed and outside touches are ignored,
	 * so the user cannot dismiss it.
	 */
	void creatProgress(String msg) {

		if (mNFCprogressdialog == null) {
			mNFCprogressdialog = new NFCProgressDialog.Builder(NfcTaggingAct.this, msg).create();
		}

		mNFCprogressdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		mNFCprogressdialog.setCanceledOnTouchOutside(false);
		mNFCprogressdialog.show();

	}

	void closeProgress() {

		if (mNFCprogressdialog != null) {
			mNFCprogressdialog.dismiss();
			mNFCprogressdialog = null;
		}

		if (mProgressdialog != null) {
			mProgressdialog.dismiss();
			mProgressdialog = null;
		}

	}

	/**
	 * While isStart is true, the thread posts changeSpotImg to the view's UI thread every 500 ms.
	 * ready() must be called before start(), or run ends at once.
	 */
	public class startSpotAniThread extends Thread {
		boolean isStart = false;

		public void run() {

			super.run();
			int i = 0;

			try {

				while (isStart) {

					// run on ui thread
					NFCguideview.post(new Runnable() {
						public void run() {
							NFCguideview.changeSpotImg();
						}
					});

					sleep(500);
					i++;

				}

			} catch (Exception e) {
				DebugLog.exception(e);
			}
		}

		public void ready() {
			isStart = true;
		}

		public void end() {
			isStart = false;

		}
	}

	private void connectActivity(SmartNConnectivity smartN) {

		// Only a diagnosis request (0x67) opens the result screen. The data is first logged under
		// the trimmed model name.
		if (0x67 == request_Contents) {

			NFCLoggingData contentsData = new NFCLoggingData(this);
			contentsData.setDiagData(NFCRepository.m_modelName.trim(),
					smartN.getDiagData());

			Intent intent = new Intent(this, DiagnosisResultAct.class);

			intent.putExtra("diag_result_data", smartN.getDiagData());
			intent.putExtra("nfc_diag_type", CheckDiagVersion());

			DebugLog.i("NfcTaggingAct", "CheckDiagVersion = "
					+ CheckDiagVersion());

			DebugLog.i("NfcTaggingAct", "START DiagnosisResultAct");
			startActivity(intent);
			finish();
		}
	}

	/**
	 * A non-zero NFCRepository.diag_ver is returned as is. Otherwise diag bytes 66–68 decide: a
	 * sum of 0 gives 3 and anything else gives 5. Because bytes are signed, {1,-1,0} also sums to
	 * 0 and gives 3.
	 */
	int CheckDiagVersion() {
		int i = 3;

		if (NFCRepository.diag_ver == 0) {
			int temp_sum = 0;

			byte[] temp_DiagData = smartN.getDiagData();

			for (int idx = 0; idx < 3; idx++) {
				temp_sum += temp_DiagData[idx + 66];
			}
			if (temp_sum == 0) {
				return i;
			} else {
				i = 5;
				return i;
			}
		} else {
			i = NFCRepository.diag_ver;
			return i;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		DebugLog.i("MISSION", "Am inside Onactivityresult requestCode=" + requestCode + "  resultCode="
				+ resultCode);
		// Only result code 10 is handled. It is passed on to this activity's caller before
		// finishing.
		switch (resultCode) {
		
		case (10): {
			DebugLog.i("MISSION", "Am inside Onactivityresult switch-case");
			setResult(10);
			finish();
			break;
		}
	
	  }
	}
}
