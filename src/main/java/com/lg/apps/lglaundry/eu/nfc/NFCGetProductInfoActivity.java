/*
 * Reads a laundry appliance over an NFC tag, works out its model, and brings its downloadable
 * course files up to date before opening a course list screen. Foreground dispatch delivers NfcV
 * and NfcF tags to onNewIntent. For NfcF tags, a worker thread runs
 * SmartNConnectivity.processSmartNFC and myHandler turns the result into a model check, a retry or
 * an error dialog. For NfcV tags, AsyncGetProductName reads the model name and course number. Both
 * paths reach AsyncVer, and mhandler then chains message codes 1 to 6: compare versions, fetch the
 * list with AsyncList, download and untar with AsyncFileDownload, then open a list activity or a
 * failure dialog. The "NFC_setting" preferences, mProductName and the global NFC state tie these
 * steps together; tags and title buttons are handled only while that state is 0, and it is set to
 * 20 whenever a popup is showing.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseData;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseItem;
import com.lg.apps.lglaundry.eu.nfc.net.NFCXmlParser;
import com.lg.apps.lglaundry.eu.nfc.net.NfcHttpRequester;
import com.lg.apps.lglaundry.eu.popup.PopupDialogOK;
import com.lg.apps.lglaundry.eu.popup.PopupDialogYesNo;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.launcher.SmartNConnectivity;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.ResultState;
import com.lge.nfcres.IModelMappingRes;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

public class NFCGetProductInfoActivity extends NfcActivity {
	/**
	 * Raw text of the last file loaded by readFile; untarToData parses this buffer, so readFile
	 * must run before it for each file.
	 */
	private StringBuilder sb;

	/**
	 * Last tag intent delivered while idle; myHandler replays it through MyOnNewIntent when an
	 * NfcF exchange fails and a retry is allowed.
	 */
	protected Intent mIntentFromNFC;
	private static final String TAG = "NFCGetProductInfoActivity";

	public static final int NFC_COURSE_REFRESH = 2;
	public static final int NFC_MENU = 1;

	private LaundryApplication mGlobalApplication;
	private TextView mTxtTitle = null;
	private Button mbtnTitleMissed = null;
	private Button mbtnTitleHome = null;

	private Vibrator nfcVibrator = null;
	private Tag tagFromIntent = null;

	/**
	 * Number of replays of a failed NfcF exchange; the value 11 makes the next failure skip
	 * retries and go straight to the error dialog.
	 */
	protected int mFailRetryCounter = 0;

	private SoundPool sound = null;
	private int soundID = 0;
	/**
	 * Content of version.txt for the stored product, read once in onCreate; "-" means no
	 * downloaded version, and mhandler case 2 compares it with mServerVersion.
	 */
	private String mFileVersion = "";
	/**
	 * Course version returned by AsyncVer; setFileVersion(true) writes it to version.txt once a
	 * download completes.
	 */
	private String mServerVersion = "";
	private String mProductName = "";
	/**
	 * Model saved from an earlier tag under "NFCProductName"; myHandler and mhandler compare each
	 * newly read model against it.
	 */
	private String mStoredProductName = "";
	/**
	 * Course number as a decimal string, set by AsyncGetProductName from the hexadecimal value on
	 * the tag and saved as "NFCCourseNum".
	 */
	private String mCourseNum = "";

	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;

	private AlertDialog mAlertDlg = null;

	NFCProgressDialog mNFCprogressdialog;
	NFCCourseItem mNFCCourseItem = null;

	private ViewFlipper flipper = null;

	/**
	 * Length in milliseconds of the CountDownTimer in startAniGuide; when it runs out, the guide
	 * flipper stops.
	 */
	private int endTime = 0;
	 
	/**
	 * Request code taken from the "Contents" extra; it picks the title in setLayout, is handed to
	 * setEnvironment, and selects the branch in connectActivity.
	 */
	private int request_Contents = 0;
	private int protocol = 0;
	private byte[] contents_data = null;
	/**
	 * True while an NfcF worker thread is running, so a second tag cannot start another one;
	 * myHandler clears it once a result has been handled.
	 */
	private boolean bCheckProcess = false;
	public int currentDownloadCourse = 0;

	/**
	 * Parsed course data gathered by untarToData across all downloaded files;
	 * writeCourseNameDicFile serializes the whole list.
	 */
	private ArrayList<NFCCourseData> mCourseDataList = null;
	/**
	 * Names of course files whose downloaded length matched the server length; only these are
	 * untarred afterwards.
	 */
	private ArrayList<String> mFilePath_List = null;
	private String course_data_XML = "";
	private final int BUFFER_SIZE = 1024;

	NFCPositionGuideView NFCguideview;
	startSpotAniThread mSpotThread;
	
	Handler myHandler;
	Thread myThread = null;
	
	
	private NfcAdapter mAdapter;
	private PendingIntent mPendingIntent;
	private IntentFilter[] mFilters;
	private String[][] mTechLists;
	AsyncGetProductName mAsync;
	PopupNfcSend popup_nfc_send;
	SmartNConnectivity smartN;
	
	ResultState m_eRet;
	
	/**
	 * Static, so every instance shares it; onResume overwrites it from the "fromWhereView" extra,
	 * which defaults to NFC_MENU.
	 */
	public static int fromWhereView = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.nfcgetproductinfoactivity);

		mGlobalApplication = (LaundryApplication) getApplicationContext();
		// Start idle at state 0, so onNewIntent and the title buttons react.
		mGlobalApplication.setNfcState(0);

		nfcVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		popup_nfc_send = new PopupNfcSend(this);
		
		mAdapter = NfcAdapter.getDefaultAdapter(this);
	    // SINGLE_TOP returns a scanned tag to this running instance through onNewIntent instead of
	    // starting a new activity, and the PendingIntent must be mutable so the system can attach
	    // the tag extras.
	    mPendingIntent = PendingIntent.getActivity(this, 0,
	            new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
	    
	    // Filter and tech list for NfcV and NfcF tags
	    IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);

	    mFilters = new IntentFilter[] {
	            ndef,
	    };

	    // Each inner array holds a single technology, so a tag that supports either NfcV or NfcF
	    // on its own matches the dispatch.
	    mTechLists = new String[][] { new String[] {
	    		NfcV.class.getName()}, new String[] {NfcF.class.getName()
	    }};
	    
		//Title text
		mTxtTitle = (TextView) findViewById(R.id.txtTitle);
		// Title home button
		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Navigation is ignored while a popup or exchange has set the state away from 0.
				if (mGlobalApplication.getNfcState() == 0) {
					Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
					intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent1);					
				}
			}
		});
		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if (mGlobalApplication.getNfcState() == 0) {
					Intent intent = new Intent(getBaseContext(),NFCHelpListActivity.class);
					intent.putExtra("call_nfc_help_activity", 3);
					startActivity(intent);
				}
			}
		});
		sound = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundID = sound.load(this, R.raw.recog_sound, 1);
		settings = getSharedPreferences("NFC_setting", Context.MODE_PRIVATE);
		editor = settings.edit();
		mStoredProductName = settings.getString("NFCProductName", "");
		// Depends on mStoredProductName being loaded just above, because the version file sits in
		// a folder named after the stored model.
		getFileVersion();		
		
		DebugLog.i(TAG, "mStoredProductName = " + mStoredProductName);
		DebugLog.i(TAG, "file_Version = " + mFileVersion);
		mGlobalApplication.setNfcState(0);
		request_Contents = getIntent().getIntExtra("Contents", 0);
		contents_data = getIntent().getByteArrayExtra("Data");
		// protocol keeps the original request code for the support checks, even if connectActivity
		// later changes request_Contents from 204 to 2.
		protocol = request_Contents;
		setLayout();
		setNFCGuideInit();
		
		// Runs on the UI thread after the NfcF worker posts message 0 and reads the shared m_eRet.
		// OK checks the model and continues in connectActivity, read errors may retry, and every
		// other result ends in a dialog or toast followed by finish.
		myHandler = new Handler() {
			   public void handleMessage(Message msg) {   // process incoming messages here
				
				
					if (m_eRet == ResultState.OK){
					
						String modelname = smartN.getModelName().trim();
						
						if (Common.DEBUG) Toast.makeText(NFCGetProductInfoActivity.this, "현재모델명"+modelname, Toast.LENGTH_LONG).show();
						 
						DebugLog.e(TAG, "NFC1.5_myhandler - modelname = " + modelname);

						// Nothing stored yet, so any model that supports this request is accepted.
						if (mStoredProductName == null || mStoredProductName.isEmpty())	{
							if (!Common.isSupportFunctionFromModel(modelname, 
									protocol)) {
								popup_nfc_send.cancel();
								mGlobalApplication.setNfcState(20);
								
								final PopupDialogYesNo dialog = new PopupDialogYesNo(
										NFCGetProductInfoActivity.this);

								dialog.setTitle(R.string.txt_notify);
								dialog.setMessage(R.string.nfc_not_support);
								dialog.setPositiveButton(new View.OnClickListener() {

									public void onClick(View v) {
										mGlobalApplication.setNfcState(0);
										dialog.dismiss();
										finish();
									}
								});
								dialog.setNegativeButtonVisibility(View.GONE);
								dialog.show();
							} else
								connectActivity(smartN);
						} else {
							// Same model as before: continue only if it supports the requested
							// function.
							if (mStoredProductName.isEmpty() || mStoredProductName.equals(modelname)) {
								if (!Common.isSupportFunctionFromModel(modelname, 
										protocol)) {
									popup_nfc_send.cancel();
									mGlobalApplication.setNfcState(20);
									
									final PopupDialogYesNo dialog = new PopupDialogYesNo(
											NFCGetProductInfoActivity.this);

									dialog.setTitle(R.string.txt_notify);
									dialog.setMessage(R.string.nfc_not_support);
									dialog.setPositiveButton(new View.OnClickListener() {

										public void onClick(View v) {
											mGlobalApplication.setNfcState(0);
											dialog.dismiss();
											finish();
										}
									});
									dialog.setNegativeButtonVisibility(View.GONE);
									dialog.show();
								} else
									connectActivity(smartN);
							} else{

								// A different model than the stored one. When the screen was
								// opened from course download (fromWhereView 2), it is refused
								// with the register-product message.
								if(fromWhereView == 2){//Course Download 에서 들어오는 경우
									popup_nfc_send.cancel();
									mGlobalApplication.setNfcState(20);
									
									final PopupDialogYesNo dialog = new PopupDialogYesNo(
											NFCGetProductInfoActivity.this);

									dialog.setTitle(R.string.txt_notify);
									dialog.setMessage(R.string.txt_nfc_product_register_toast);
									dialog.setPositiveButton(new View.OnClickListener() {

										public void onClick(View v) {
											mGlobalApplication.setNfcState(0);
											dialog.dismiss();
											finish();
										}
									});
									dialog.setNegativeButtonVisibility(View.GONE);
									dialog.show();
									
								}

								else{ //Main에서 들어오는 경우. 
									// set as new model
									if (!Common.isSupportFunctionFromModel(modelname, 
											protocol)) {
										popup_nfc_send.cancel();
										mGlobalApplication.setNfcState(20);
										
										final PopupDialogYesNo dialog = new PopupDialogYesNo(
												NFCGetProductInfoActivity.this);

										dialog.setTitle(R.string.txt_notify);
										dialog.setMessage(R.string.nfc_not_support);
										dialog.setPositiveButton(new View.OnClickListener() {

											public void onClick(View v) {
												mGlobalApplication.setNfcState(0);
												dialog.dismiss();
												finish();
											}
										});
										dialog.setNegativeButtonVisibility(View.GONE);
										dialog.show();
									} else
										connectActivity(smartN);
							
								}	
							}
						} 

					} else if (m_eRet == ResultState.TAG_LOST
							||m_eRet == ResultState.EXCEPTION_FAIL
							||m_eRet == ResultState.CRC_MISMATCH
							||m_eRet == ResultState.RESPONSE_FAIL
							||m_eRet == ResultState.MSG_TYPE_MISMATCH){
						
						DebugLog.e("TagGuideAct","mFailRetryCounter : " + mFailRetryCounter);
						bCheckProcess = false;
						// Retries while fewer than 10 replays have been made and getTimerTime() is
						// below 3000. For example, the tenth replay raises the counter to 10, so
						// the next failure shows nfc_msg_02.
						if (mFailRetryCounter< 10) {
							if(getTimerTime() < 3000){
								mFailRetryCounter++;
								MyOnNewIntent(mIntentFromNFC);							
							}
							else{
								// Setting the counter above the limit and posting again makes the
								// handler see the same m_eRet and take the dialog branch below.
								mFailRetryCounter = 11;
								myHandler.sendEmptyMessage(0);
							}
							// bCheckProcess is already false here, which lets the replayed
							// MyOnNewIntent start a new worker thread.
							return;
						} 
						else {
							popup_nfc_send.cancel();
							mGlobalApplication.setNfcState(20);
							
							final PopupDialogYesNo dialog = new PopupDialogYesNo(
									NFCGetProductInfoActivity.this);

							dialog.setTitle(R.string.txt_notify);
							dialog.setMessage(R.string.nfc_msg_02);
							dialog.setPositiveButton(new View.OnClickListener() {

								public void onClick(View v) {
									mGlobalApplication.setNfcState(0);
									dialog.dismiss();
									finish();
								}
							});
							dialog.setNegativeButtonVisibility(View.GONE);
							dialog.show();					
							
							
						}
					}else if(m_eRet == ResultState.WIFI_DISCONNECT){
						popup_nfc_send.cancel();
						mGlobalApplication.setNfcState(20);
						final PopupDialogYesNo dialog = new PopupDialogYesNo(
								NFCGetProductInfoActivity.this);
						dialog.setTitle(R.string.txt_notify);
						dialog.setMessage(R.string.nfc_msg_03);
						dialog.setPositiveButton(new View.OnClickListener() {
							public void onClick(View v) {
								mGlobalApplication.setNfcState(0);
								dialog.dismiss();
								finish();
							}
						});
						dialog.setNegativeButtonVisibility(View.GONE);
						dialog.show();	
					
					}else if(m_eRet == ResultState.POWER_OFF) {
						popup_nfc_send.cancel();
						mGlobalApplication.setNfcState(20);
						
						final PopupDialogYesNo dialog = new PopupDialogYesNo(
								NFCGetProductInfoActivity.this);

						dialog.setTitle(R.string.txt_notify);
						dialog.setMessage(R.string.nfc_msg_17);
						dialog.setPositiveButton(new View.OnClickListener() {

							public void onClick(View v) {
								mGlobalApplication.setNfcState(0);
								dialog.dismiss();
								finish();
							}
						});
						dialog.setNegativeButtonVisibility(View.GONE);
						dialog.show();					
						
					}
					else{
						// Any other ResultState ends the screen at once and shows the enum name in
						// a toast, with the state returned to idle.
						popup_nfc_send.cancel();
						mGlobalApplication.setNfcState(0);
						Toast.makeText(NFCGetProductInfoActivity.this, m_eRet.toString(), Toast.LENGTH_LONG).show();
						finish();
					}
					
				bCheckProcess = false;
				   }
			};
	}


	
	
	
	
	

	/**
	 * Request codes 1, 2 and 602 each have their own title; any other code keeps the layout's
	 * default title.
	 */
	public void setLayout() {
		
		switch (request_Contents) {
		case 1:
			 mTxtTitle.setText(R.string.txt_nfc_washcoach_title);
			break;
		case 2:
			mTxtTitle.setText(R.string.txt_download_cycle_title);
			break;
		case 602:
			mTxtTitle.setText(R.string.txt_onetouch_title_widget);
			break;
		default:
			break;
		}
	}

	/**
	 * The "isDatabase" flag in the "NFCInfo" preferences picks one of two position hints (index 3
	 * or 4). A single guide page is inflated into the flipper, and the spot animation thread is
	 * started on its image view.
	 */
	public void setNFCGuideInit() {
		SharedPreferences mSharedLoad = this.getSharedPreferences("NFCInfo",
				Context.MODE_PRIVATE);
	
		boolean isDatabase = mSharedLoad.getBoolean("isDatabase", false);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		flipper = (ViewFlipper) findViewById(R.id.viewFlipper_guide_image);

		int[] textRes = {
				 
				R.string.txt_nfc_tagon_coursedownload_text1,
				R.string.txt_nfc_tagon_coursedownload_text2,
				R.string.txt_nfc_tagon_coursedownload_text3,
				R.string.txt_nfc_tagon_coursedownload_text_position_in_db,
				R.string.txt_nfc_tagon_coursedownload_text_position_out_db };

		View view = inflater.inflate(R.layout.jm_nfcguide_inner_view_custom,
				flipper, false);
		TextView textview = (TextView) view
				.findViewById(R.id.customtextView_guide_innerview);
		textview.setTypeface(Common.getFontLight(getAssets()));
		if (isDatabase) {
			textview.setText(textRes[3]);
		} else {
			textview.setText(textRes[4]);
		}
		flipper.addView(view);

		NFCguideview = (NFCPositionGuideView) view.findViewById(R.id.customImageView_guide_innerview);

		// onStop and onDestroy set this field to null after joining, so a restarted screen gets a
		// new Thread object; a Thread cannot be started twice.
		if(mSpotThread==null)
			mSpotThread = new startSpotAniThread();

		mSpotThread.ready();
		mSpotThread.start();
	}

	/**
	 * Flips the guide pages every 1000 ms and stops them when a countdown of endTime milliseconds
	 * finishes. If the flipper has not been set up yet, it only logs.
	 */
	public void startAniGuide() {

		if (flipper != null) {
			DebugLog.e("NFCTest", "IN!!!!!!!!!!!!!!!!!!!!");
			flipper.setFlipInterval(1000);
			flipper.setAutoStart(true);
			flipper.startFlipping();

			CountDownTimer timer = new CountDownTimer(endTime, 1000) {

				public void onTick(long millisUntilFinished) {
					/* 타이머가 매 1초마다 실행됩니다. */
					DebugLog.i("SecondActivity",
							"flipper.getDisplayedChild() : "
									+ flipper.getDisplayedChild());
				}

				public void onFinish() {
					/* 타이머가 다 종료되면 실행됩니다. 여기서는 Flipper를 중지합니다. */
					flipper.stopFlipping();

				}

			};
			timer.start();// 타이머 실행

		} else {
			DebugLog.e("NFCTest", "OUT!!!!!!!!!!!!!!!!!!!!");
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// The path and course lists are recreated only while idle, so a download in progress keeps
		// its lists across a pause.
		if (mGlobalApplication.getNfcState() == 0) {			
			mFilePath_List = new ArrayList<String>();
			mCourseDataList = new ArrayList<NFCCourseData>();
		}
		mPendingIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, getClass())
						.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
		if (mAdapter != null) {
		      // Foreground dispatch sends matching tags to this activity while it is in front;
		      // onPause turns it off again, as the platform requires.
		      mAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
		}
		
		fromWhereView = getIntent().getIntExtra("fromWhereView",
				NFC_MENU);
		DebugLog.i(TAG, "onResume()-from where view = " + fromWhereView);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mAdapter != null) {
		      mAdapter.disableForegroundDispatch(this);
		}
		
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Tags that arrive while a popup or exchange is active (state not 0) are dropped without
		// sound or vibration.
		if (mGlobalApplication.getNfcState() == 0) {

			MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(),
					R.raw.sound3);
			if (ok_sound != null) {
				ok_sound.start();
			}
			nfcVibrator.vibrate(200);
			tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			// Saved so that myHandler can replay the same tag when it retries.
			mIntentFromNFC = intent;
			MyOnNewIntent(intent);
		}
	}
	

	// Advances the send progress bar every 700 ms while it runs
	private Handler time = new Handler() {
		// Moves the send popup's progress bar on one step and posts itself again after 700 ms. It
		// keeps ticking until some code calls time.removeMessages(0).
		public void handleMessage(Message m) {
			PopupNfcSend.progressHandler.sendMessage(PopupNfcSend.progressHandler.obtainMessage(2));
			time.sendEmptyMessageDelayed(0, 700);
		}
	};

	
	/**
	 * Shows the send popup, sets state 20 and branches on tag technology. NfcF tags run the SmartN
	 * exchange on a worker thread that reports to myHandler, and NfcV tags start
	 * AsyncGetProductName. It is synchronized because myHandler's retries call it as well.
	 */
	private synchronized void MyOnNewIntent(Intent paramIntent){
		DebugLog.i(TAG, " MyOnNewIntent");

	
		popup_nfc_send.show();	
    	popup_nfc_send.setCancelable(false);
    	PopupNfcSend.progressBar.setProgress(0);
    	PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_04);
		mGlobalApplication.setNfcState(20);//Popup state 정리

		smartN = SmartNConnectivity.getInstance();
		int tagType;
		tagType = smartN.getTagType(paramIntent);
		
		
		// For an unsupported tag type, the popup stays up and the state stays at 20.
		if(tagType == NFCProtocol.TAG_TYPE_NOTSUPPORT){
			bCheckProcess = false;
			Toast.makeText(this, "TAG_TYPE_NOTSUPPORT", Toast.LENGTH_SHORT).show();
		}else if (tagType == NFCProtocol.TAG_TYPE_NFCF){
			if (smartN.setEnvironment(paramIntent,
					getApplicationContext(), request_Contents)) {
				
				// Only one worker thread at a time. A tag that arrives during an exchange is
				// dropped after the popup is shown again.
				if(bCheckProcess == false){
					bCheckProcess = true;
					myThread = new Thread() {
						public void run() {
						
							// Preset to FAIL so that a stale OK from an earlier run cannot be read
							// while this exchange is still going.
							m_eRet = ResultState.FAIL;
							
							
							DebugLog.i(TAG, "request_Contents = " + request_Contents);
							
							m_eRet = smartN.processSmartNFC(contents_data);

							DebugLog.i(TAG, "m_eRet = " + m_eRet);
							myHandler.sendEmptyMessage(0);
						}
					};
					myThread.start();
				}
			}
		}else if(tagType == NFCProtocol.TAG_TYPE_NFCV){
			String action = paramIntent.getAction();
		    // Only tech-discovered intents carry the tag the diagnosis needs.
		    if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
		    	tagFromIntent = paramIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		    	mAsync = new AsyncGetProductName();
    			mAsync.execute();  
		    }
			
		}
	}
	  
		@Override
		public void onBackPressed() {
			
			// Setting the retry counter past its limit makes a pending failure end in the dialog
			// instead of replaying the tag.
			cancelThread();
			System.out.println("dev.user"+ fromWhereView);
			super.onBackPressed();
		}

	protected void cancelThread() {//Abandom thread
		mFailRetryCounter = 11;
	}
	/**
	 * Each char becomes two or more uppercase hex digits followed by a space, e.g. "AB" gives "41
	 * 42 ". A char above 0xFF produces more than two digits.
	 */
	public static String stringToHex(String s) {
		String result = "";

		for (int i = 0; i < s.length(); i++) {
			result += String.format("%02X ", (int) s.charAt(i));
		}
		return result;
	}

	/**
	 * Uses the stored model's folder, or the base folder when none is stored, and creates it if
	 * needed. The first line of version.txt goes into mFileVersion; an empty or unreadable file
	 * gives "-", and a missing file is created containing "-". If the folder cannot be written,
	 * mFileVersion stays "".
	 */
	public void getFileVersion() {
		File fin;
		String path;
		if (mStoredProductName != null && !mStoredProductName.isEmpty())
			path = Environment.getExternalStorageDirectory()
					+ "/LgLaundry/.DownloadCourse/" + mStoredProductName + "/";
		else
			path = Environment.getExternalStorageDirectory()
					+ "/LgLaundry/.DownloadCourse/";

		fin = new File(path);
		if (!fin.exists())
			fin.mkdirs();

		if (fin.exists() && fin.canWrite()) {
			String strFileName = fin.getAbsolutePath() + "/version.txt";
			File tempFile = new File(strFileName);

			if (tempFile.exists()) {
				try {
					BufferedReader in = new BufferedReader(
							new FileReader(tempFile));
					mFileVersion = in.readLine();
					if (mFileVersion == null)
						mFileVersion = "-";
					in.close();

				} catch (IOException e) {
					mFileVersion = "-";
					DebugLog.exception(e);
				}

			} else {
				// file is not exist
				try {
					BufferedWriter buf = new BufferedWriter(new FileWriter(
							tempFile));
					buf.write("-"); // default version - "-"
					buf.close();
				} catch (java.io.FileNotFoundException e) {
					DebugLog.e("LGT", "File Not Found." + e.getMessage());
				} catch (SecurityException e) {
					DebugLog.e("LGT", "Security Exception");
				} catch (Exception e) {
					DebugLog.e("LGT", e.getMessage());
				}
				mFileVersion = "-";
			}
		}
	}

	/**
	 * Writes version.txt in the folder of the model just read (mProductName). With true it writes
	 * mServerVersion, marking the download as current. With false it writes "-" and sets
	 * mFileVersion to "-", so the next version check cannot match.
	 */
	public void setFileVersion(boolean bComplete) {
		File fin;
		String path;
		if (mProductName != null && !mProductName.isEmpty())
			path = Environment.getExternalStorageDirectory()
					+ "/LgLaundry/.DownloadCourse/" + mProductName + "/";
		else
			path = Environment.getExternalStorageDirectory()
					+ "/LgLaundry/.DownloadCourse/";

		fin = new File(path);
		if (!fin.exists())
			fin.mkdirs();

		if (fin.exists() && fin.canWrite()) {
			String strFileName = fin.getAbsolutePath() + "/version.txt";
			File tempFile = new File(strFileName);

			if (bComplete) {
				try {
					BufferedWriter buf = new BufferedWriter(new FileWriter(
							tempFile));
					buf.write(mServerVersion);
					buf.close();
				} catch (java.io.FileNotFoundException e) {
					DebugLog.e("LGT", "File Not Found." + e.getMessage());
				} catch (SecurityException e) {
					DebugLog.e("LGT", "Security Exception");
				} catch (Exception e) {
					DebugLog.e("LGT", e.getMessage());
				}

			} else {
				try {
					BufferedWriter buf = new BufferedWriter(new FileWriter(
							tempFile));
					buf.write("-"); // default version - "-"
					buf.close();
				} catch (java.io.FileNotFoundException e) {
					DebugLog.e("LGT", "File Not Found." + e.getMessage());
				} catch (SecurityException e) {
					DebugLog.e("LGT", "Security Exception");
				} catch (Exception e) {
					DebugLog.e("LGT", e.getMessage());
				}
				mFileVersion = "-";
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onStop has set the field to null, so a new thread is made here and started again with
		// the flag set.
		if(mSpotThread==null)
			mSpotThread = new startSpotAniThread();

		mSpotThread.ready();
		mSpotThread.start();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		try{
			// end() clears the loop flag, and join waits up to one 500 ms sleep for the loop to
			// exit before the field is set to null.
			if(mSpotThread!=null){
				mSpotThread.end();
				mSpotThread.join();
			}
		}catch(Exception e){
			DebugLog.exception(e);
		}
		mSpotThread = null;
	}
	
	@Override
	protected void onStop() {
		DebugLog.e("NFCGetProductInfo onStop()", "NFCGetProductInfo onStop()");
		if(mSpotThread!=null)
		{
			try {
				mSpotThread.end();
				mSpotThread.join();
			} catch (Exception e) {
				DebugLog.exception(e);
			}
			mSpotThread = null;
		}
		
		// Cancelling the product-name task stops it at its next isCancelled check.
		if (mAsync != null) 
			mAsync.cancel(true);
		
		super.onStop();
	}

	/**
	 * While isStart is true, it posts changeSpotImg to the guide view's UI thread every 500 ms;
	 * end() clears the flag and the loop exits after its current sleep. ready() must be called
	 * before start(), or run returns at once.
	 */
	public class startSpotAniThread extends Thread {
		boolean isStart = false;

		@Override
		public void run() {
			super.run();

			try {
				int i = 0;
				while (isStart) {

					NFCguideview.post(new Runnable() {
						public void run() {
							NFCguideview.changeSpotImg();
						}
					});
					Thread.sleep(500);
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

	}//class startSpotAniThread

	/**
	 * Copies one byte at a time until end of stream and flushes the output; neither stream is
	 * closed.
	 */
	public void writeFile(InputStream is, OutputStream os) throws IOException {
		int c;
		do {
			c = is.read();
			if (c == -1)
				break;
			os.write(c);
		} while (true);
		os.flush();
	}

	/**
	 * Loads the named file from the current product's course folder into sb and returns 1. An
	 * IOException, including FileNotFoundException, is printed and rethrown so the caller can tell
	 * a missing file from other errors.
	 */
	private int readFile(String file) throws IOException {
		int nRetVal = 1;

		
		File mFile;
		String path;
		if (mProductName != null && !mProductName.isEmpty())
			path = Environment.getExternalStorageDirectory()
					+ "/LgLaundry/.DownloadCourse/" + mProductName + "/" + file;
		else
			path = Environment.getExternalStorageDirectory()
					+ "/LgLaundry/.DownloadCourse/" + file;
		
		mFile = new File(path);

		sb = new StringBuilder();

		try {
			@SuppressWarnings("resource")
			FileInputStream fis = new FileInputStream(mFile);

			// Sizes the buffer by available() and fills it with a single read.
			byte[] data = new byte[fis.available()];

			fis.read(data);

			fis.close();

			sb.append(new String(data));
		} catch (IOException e) {
			System.err.println("Unable to read from file");
			throw e;
		}
		return nRetVal;
	}

	/**
	 * Treats the bytes in sb as a tar archive and parses each entry whose name contains ".xml"
	 * into an NFCCourseData added to mCourseDataList; directories and other entries are skipped.
	 * It returns 1 on success and -1 if anything throws.
	 */
	private int untarToData() throws IOException {
		StringBuilder nStringBuilder = new StringBuilder();
		NFCCourseData mCourseData = new NFCCourseData();

		byte[] data = new byte[BUFFER_SIZE];
		int nRetVal = 1;

		String tarStr = sb.toString();
		TarInputStream tis = new TarInputStream(new BufferedInputStream(
				new ByteArrayInputStream(tarStr.getBytes("UTF-8"))));

		try {
			TarEntry tentry;
			while ((tentry = tis.getNextEntry()) != null) {

				if (tentry.isDirectory()) {
					continue;
				} else if (tentry.getName().indexOf(".xml") == -1) {
					continue;
				}
				System.out.println("file : " + tentry.getName() + "  size : "
						+ tentry.getSize());
				int n;
				nStringBuilder.setLength(0);
				// Reads the entry in 1024-byte chunks; for the current entry, the tar stream
				// reports end of data at the entry boundary.
				while ((n = tis.read(data, 0, data.length)) != -1) {
					nStringBuilder.append(new String(data, 0, n, "UTF-8"));
				}
				course_data_XML = nStringBuilder.toString();
				// Tabs, carriage returns and newlines are removed before the XML text is parsed.
				course_data_XML = course_data_XML.replaceAll("[\\t\\n\\r]+","");
				System.out.println("dev.user]"+ course_data_XML);		
				
				NFCXmlParser xm = new NFCXmlParser();
				mCourseData = xm.xmlCourseDataParsing(course_data_XML.trim());				
				mCourseDataList.add(mCourseData);

			}

			tis.close();
		} catch (Exception e) {
			System.err.println("Unable to untar from file");
			nRetVal = -1;
		}

		return nRetVal;
	}

	/**
	 * Builds dir/name and rejects any name whose canonical path leaves dir. For example, with dir
	 * /x/c and name "../d", the canonical path /x/d does not start with "/x/c/", so an IOException
	 * is thrown.
	 */
	private static File resolveInDirectory(File dir, String name) throws IOException {
		File target = new File(dir.getAbsoluteFile(), name);
		String dirPath = dir.getCanonicalPath() + File.separator;
		if (!target.getCanonicalPath().startsWith(dirPath)) {
			throw new IOException("Invalid course file name: " + name);
		}
		return target;
	}

	/**
	 * True only when external storage reports MEDIA_MOUNTED.
	 */
	public boolean checkSDCard() {
		String ext = Environment.getExternalStorageState();

		if (ext.equals(Environment.MEDIA_MOUNTED))
			return true;
		else
			return false;
	}

	/**
	 * True if Wi-Fi or mobile data is connected. Otherwise it cancels the popup, sets state 20,
	 * stores CurrentDownloadCourse as -1 and shows the network dialog, and callers then skip
	 * AsyncVer.
	 */
	public boolean checkNetwork() {
		boolean result = false;
		boolean isWifiConn = false;
		boolean isMobileConn = false;

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (ni != null)
			isWifiConn = ni.isConnected();

		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (ni != null)
			isMobileConn = ni.isConnected();

		if (isWifiConn || isMobileConn) {
			result = true;
		} else {
			popup_nfc_send.cancel();
			mGlobalApplication.setNfcState(20);
			
			editor.putInt("CurrentDownloadCourse", -1);
			editor.commit();
			PopupDialogOK dialog = new PopupDialogOK(this,
					R.string.nfc_msg_08, R.string.nfc_msg_06);
			dialog.show();
		}
		return result;
	}

	/**
	 * An existing dialog is reused, in which case msg is ignored. The key listener eats the back
	 * key, so the user cannot dismiss the dialog that way.
	 */
	void creatProgress(String msg) {

		if (mNFCprogressdialog == null) {
			mNFCprogressdialog = new NFCProgressDialog.Builder(this, msg)
					.create();
		}
		mNFCprogressdialog.setCanceledOnTouchOutside(false);

		mNFCprogressdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		mNFCprogressdialog.show();
	}

	void closeProgress() {
		if (mNFCprogressdialog != null) {
			mNFCprogressdialog.dismiss();
			mNFCprogressdialog = null;
		}
	}

	void closeAlertDlg() {
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	/**
	 * Any dialog already showing is dismissed first, so at most one tracked alert is open.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb) {
		if (mAlertDlg != null) {
			closeAlertDlg();
		}
		mAlertDlg = adb.create();
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}

	/**
	 * Downloads each course file in mNFCCourseItem into the product's course folder, then for
	 * version-2 models untars and parses them and writes the course table. The result is reported
	 * to mhandler as 4 (done), 5 (failed) or 6 (untar failed).
	 */
	private class AsyncFileDownload extends AsyncTask<Integer, Integer, Void> {
		boolean bVerResult = false;
		/**
		 * Stays true unless untarring runs out of retries; onPostExecute uses it to choose between
		 * message 5 and message 6.
		 */
		boolean bUnTarResult = true;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... params) {

			int i = 0;// COURSE DOWNLOAD

			// A single retry budget of three IOExceptions shared by all course files, not three
			// per file.
			int count = 3;
			while (i < mNFCCourseItem.arr_item.size() && count > 0) {

				try {
					File file;
					String path;
					if (mProductName != null && !mProductName.isEmpty())
						path = Environment.getExternalStorageDirectory()
								+ "/LgLaundry/.DownloadCourse/" + mProductName + "/";
					else
						path = Environment.getExternalStorageDirectory()
								+ "/LgLaundry/.DownloadCourse/";

					File fin = new File(path);
					if (!fin.exists())
						fin.mkdirs();
					
					// The file is named after the trimmed courseCd, and resolveInDirectory keeps
					// it inside the product folder.
					file = resolveInDirectory(fin,
							mNFCCourseItem.arr_item.get(i).courseCd.trim());
					// The file is recreated empty, so every download starts from byte 0.
					if (file.exists()) {
						file.delete();
						file.createNewFile();
					} else {
						file.createNewFile();
					}

					// Download File
					RandomAccessFile output = new RandomAccessFile(
							file.getAbsolutePath(), "rw");
					// After recreation the length is 0, so the Range header below becomes
					// "bytes=0-" and the whole file is requested.
					long fileSize = output.length();
					DebugLog.e(TAG, "i : " + i + " , fileSize : " + fileSize);
					output.seek(fileSize);

					URL url = new URL(
							mNFCCourseItem.arr_item.get(i).courseDataUrl);
					URLConnection conn = url.openConnection();
					conn.setRequestProperty("Range",
							"bytes=" + String.valueOf(fileSize) + "-");
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);
					conn.connect();
					// getContentLength returns -1 when the server sends no length.
					long lengthOfFile = (long) conn.getContentLength();
					long readSize = lengthOfFile - fileSize;
					InputStream input = conn.getInputStream();
					DebugLog.e(TAG, "i : " + i + " , lengthOfFile : "
							+ lengthOfFile);
					byte data[] = new byte[1024];
					int readByte = 0;

					// Unknown content length: copy the stream and count its bytes
					if ((lengthOfFile == -1) && (readSize < 0)) {

						// Example: length -1 and fileSize 0 give readSize -1, so the whole stream
						// is copied here and lengthOfFile becomes the byte count, which lets the
						// size check below pass.
						int totalRead = 0;
						while ((readByte = input.read(data)) != -1) {
							output.write(data, 0, readByte);
							totalRead += readByte;
						}
						lengthOfFile = totalRead;
						readSize = lengthOfFile - fileSize;

					}
					// When the length was unknown, the stream is already exhausted, so this loop
					// reads nothing more.
					if (fileSize < lengthOfFile) {
						while ((readByte = input.read(data)) != -1) {
							output.write(data, 0, readByte);
						}
					}
					// A file is recorded, in mFilePath_List and as "NFC_FILE_PATH_<i>", only when
					// its size matches; a short file is skipped without a retry.
					if (output.length() == lengthOfFile) {
						mFilePath_List.add(mNFCCourseItem.arr_item.get(i).courseCd.trim());
						editor.putString("NFC_FILE_PATH_" + i,
								mNFCCourseItem.arr_item.get(i).courseCd.trim());
						editor.commit();
					}
					output.close();
					input.close();
				} catch (MalformedURLException e) {
					DebugLog.exception(e);
					mServerVersion = "";
					bVerResult = false;
					return null;
				} catch (InterruptedIOException e) {
					DebugLog.exception(e);
					mServerVersion = "";
					bVerResult = false;
					return null;
				} catch (IOException e) {
					DebugLog.exception(e);
					// retry the same course, up to three failures in total
					if (i >= 0) {
						i--;
						count--;
					}
					// After i-- the i++ below retries the same index. Example: three IOExceptions
					// in total bring count to 0, version.txt is reset to "-", and the task fails.
					if (count < 1) {
						setFileVersion(false);
						bVerResult = false;
						return null;
					}
				} catch (Exception e) {
					DebugLog.exception(e);
					bVerResult = false;
					return null;
				}

				i++;
			}

			// FILE UNTAR and SAVE DATA
			if (Common.isSupplyDownloadCourseVer2(mProductName)) {

				// Untarring gets its own budget of three failures, shared across all recorded
				// files.
				count = 3;
				// UNTAR Download File of User COURSE(DW_F1569NPM5_WH_EU)
				DebugLog.i(TAG, "isSupplyDownloadCourseVer2");
				i = 0;
				while (i < mFilePath_List.size() && count > 0) {

					try {

						

						DebugLog.i(TAG, "isSupplyDownloadCourseVer2 readFile start");
						readFile(mFilePath_List.get(i));
						DebugLog.i(TAG, "isSupplyDownloadCourseVer2 untarToData start");
						// A -1 result is turned into an IOException so that it uses the same retry
						// path as read errors.
						if (untarToData() < 0)
							throw new IOException("Unable to untar course file");
						DebugLog.i(TAG, "isSupplyDownloadCourseVer2 result");
					} catch (FileNotFoundException e) {

						// A missing file fails the task at once with bUnTarResult still true, so
						// the user sees message 5 rather than 6.
						System.err.println("isSupplyDownloadCourseVer2 FileNotFoundException");
						setFileVersion(false);
						bVerResult = false;
						return null;

					} catch (IOException e) {
						System.err
								.println("isSupplyDownloadCourseVer2 IOException : i = " + i + ", count = " + count );

						if (i >= 0) {
							i--;
							count--;
						}
					}
					i++;

				}
				// Running out of untar retries leads to message 6, whose dialog still saves the
				// product and an empty course table.
				if (count <= 0) {
					bVerResult = false;
					bUnTarResult = false;
					return null;
				}

				// Serializes everything that untarToData gathered, across all files.
				writeCourseNameDicFile();
			}

			// Models without version-2 support reach here as soon as the download loop ends, with
			// no untar step.
			bVerResult = true;
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (bVerResult) {

				Message msg1 = Message.obtain();
				msg1.what = 4;
				mhandler.sendMessage(msg1);

			} else {

				Message msg1 = Message.obtain();
				if (bUnTarResult) {
					msg1.what = 5;

				} else {
					msg1.what = 6;
				}

				mhandler.sendMessage(msg1);

			}
			
			cancel(true);
			
			super.onPostExecute(result);
		}
	}

	/**
	 * Reads the model name and course number from an NfcV tag through NFCDiagnosis, checking for
	 * cancellation between steps so onStop can stop it. It reports success to mhandler as message
	 * 1; on failure it shows the read-failure dialog itself.
	 */
	private class AsyncGetProductName extends AsyncTask<Integer, Integer, Void> {
		boolean bVerResult = false;

		@Override
		protected void onPreExecute() {
			
			// Wrapped in try because the popup's static views may not be ready yet.
			try{
			popup_nfc_send.show();
	    	popup_nfc_send.setCancelable(false);
	    	PopupNfcSend.progressBar.setProgress(0);
	    	PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_04);
			}
			catch(Exception e){
				DebugLog.exception(e);
			}
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			try {
				if(!this.isCancelled()){
					
				NFCDiagnosis nfcDiag = new NFCDiagnosis(NFCGetProductInfoActivity.this);
				if(!this.isCancelled()){
		
					mProductName = nfcDiag.getNFCProductName(tagFromIntent);
					if(!this.isCancelled()){
						

						String tmp = nfcDiag.getCourseNum();
						// The tag gives the course number as hexadecimal text; for example "1A"
						// becomes 26, which is saved as CurrentDownloadCourse and kept as the
						// string "26".
						int courseNum = Integer.parseInt(tmp.trim(), 16);
						DebugLog.i(TAG, " DownloadCourse.... : "+ courseNum);
						editor.putInt("CurrentDownloadCourse", courseNum);
						editor.commit();
						mCourseNum = Integer.toString(courseNum);
						bVerResult = true;
						DebugLog.i(TAG, "AsyncGetProductInfo - mCourseNum = " + mCourseNum);
					}
				}
				}
			} catch (Exception e) {
				// A bad hex string or a failed read ends here and leaves bVerResult false.
				DebugLog.exception(e);
				bVerResult = false;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try{
			if (bVerResult) {
				MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(),
						R.raw.recog_sound);
				if (ok_sound != null) {
					ok_sound.start();
				}
				
				Message msg1 = Message.obtain();
				msg1.what = 1;
				mhandler.sendMessage(msg1);
	
			}
			else
			{
				// State 20 blocks further tags until the activity is left.
				mGlobalApplication.setNfcState(20);
			
				popup_nfc_send.cancel();
				// Stops the 700 ms progress ticker, if AsyncVer had started it.
				time.removeMessages(0);
				final PopupDialogOK dialog = new PopupDialogOK(
						NFCGetProductInfoActivity.this, R.string.txt_notify,
						R.string.nfc_msg_02);
				dialog.show();
			}
			}
			catch(Exception e){
				DebugLog.exception(e);
			}
			
			cancel(true);
			
			super.onPostExecute(result);
		}
	}

	/**
	 * Asks the country server for the model's course list and parses it into mNFCCourseItem,
	 * sorted with CustomComparator. It posts message 3 on success and 5 on any failure.
	 */
	private class AsyncList extends AsyncTask<Integer, Integer, Void> {
		boolean bVerResult = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			String url = null;
			String paramXml = "<lgedmRoot>";
 
			url = Common.getCountryServerAddress(mProductName)
					+ "/lgehadm/api/nfc/ContentsListReqSvc";
	
 
			// Models whose course names stay unchanged also ask for course indexes (courseIndexYn
			// Y), which mhandler case 3 stores as "NFC_COURSE_INDEX_<i>".
			if (Common.isUnchangedCourseName(mProductName)) {
				paramXml += "<modelName>"
						+ Common.changeToServerModel(mProductName)
						+ "</modelName>";
				paramXml += "<countryCode>"
						+ Common.getCountryCode(mProductName)
						+ "</countryCode>";
				paramXml += "<courseIndexYn>Y</courseIndexYn>";
				paramXml += "</lgedmRoot>";
			} else {
				paramXml += "<modelName>"
						+ Common.changeToServerModel(mProductName)
						+ "</modelName>";
				paramXml += "<countryCode>"
						+ Common.getCountryCode(mProductName)
						+ "</countryCode>";
	
				paramXml += "</lgedmRoot>";
			}

			try {
				// Sent through NfcHttpRequester to the ContentsListReqSvc endpoint of the model's
				// country server; any exception, including a parse error, marks the request as
				// failed.
				String getxml = NfcHttpRequester.connect(url, paramXml);

				NFCXmlParser xm = new NFCXmlParser();

				// The current language and country are read before parsing and passed to
				// changeLocaleLanguage right after it.
				Locale locale = getBaseContext().getResources()
						.getConfiguration().locale;
				String lancode = locale.getLanguage();
				String country = locale.getCountry();

				xm.setStoredProductName(mProductName);
				mNFCCourseItem = xm.xmlParsing(getBaseContext(), getxml);
				Common.changeLocaleLanguage(getBaseContext(), lancode, country,
						mProductName);

				bVerResult = true;

				// bVerResult is already true, but an exception thrown while sorting still resets
				// it to false in the catch block.
				Collections.sort(mNFCCourseItem.arr_item,
						new CustomComparator());
			} catch (Exception e) {
				bVerResult = false;
				DebugLog.exception(e);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (bVerResult) {

				Message msg1 = Message.obtain();
				msg1.what = 3;
				mhandler.sendMessage(msg1);
			} else {

				Message msg1 = Message.obtain();
				msg1.what = 5;
				mhandler.sendMessage(msg1);

			}
			
			cancel(true);
			
			super.onPostExecute(result);
		}
	}

	/**
	 * Fetches the server's COURSE version for the model into mServerVersion, posting message 2 on
	 * success and 5 on failure. Before that, it switches the popup text and starts the progress
	 * ticker on the UI thread.
	 */
	private class AsyncVer extends AsyncTask<Integer, Integer, Void> {
		boolean bVerResult = false;

		@Override
		protected void onPreExecute() {
			PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_05);
			// Starts the 700 ms progress ticker; it keeps running until message 1's failure
			// branch, case 4 or AsyncGetProductName stops it.
			time.sendEmptyMessage(0);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			String url;
			String paramXml = "<lgedmRoot>";

			url = Common.getCountryServerAddress(mProductName)
					+ "/lgehadm/api/nfc/ContentsVerSvc";

			
			
			paramXml += "<modelName>"
					+ Common.changeToServerModel(mProductName)
					+ "</modelName>";
			paramXml += "<verType>COURSE</verType>";
			paramXml += "<countryCode>" + Common.getCountryCode(mProductName)
					+ "</countryCode>";
			paramXml += "</lgedmRoot>";

			try {
				String getxml = NfcHttpRequester.connect(url, paramXml);
				NFCXmlParser xm = new NFCXmlParser();
				mServerVersion = xm.xmlVerParsing(getxml);
				bVerResult = true;

			} catch (Exception e) {
				DebugLog.exception(e);
				bVerResult = false;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (bVerResult) {

				Message msg1 = Message.obtain();
				msg1.what = 2;
				mhandler.sendMessage(msg1);
				
			} else {

				Message msg1 = Message.obtain();
				msg1.what = 5;
				mhandler.sendMessage(msg1);

			}
			
			cancel(true);
			
			super.onPostExecute(result);
		}
	}

	/**
	 * Runs the steps after a tag read as a message chain: 1 validates the model and starts
	 * AsyncVer, 2 compares versions, 3 stores the list and starts the download, 4 saves and opens
	 * the list, and 5 and 6 show failure dialogs before finishing.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mhandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:// Read product info
				// An empty model name means the tag read failed, and the read-failure dialog is
				// shown.
				if(mProductName.length() >= 1){
					mProductName.trim();
					if (Common.DEBUG) Toast.makeText(NFCGetProductInfoActivity.this, "현재모델명 "+mProductName , Toast.LENGTH_LONG).show();
					
					// A model other than the stored one goes ahead only if it supports request 2;
					// its name and course number are saved before the network check.
					if(!mStoredProductName.equals(mProductName)){
						
						if(Common.isSupportFunctionFromModel(mProductName, 2)){
							
							editor.putString("NFCCourseNum", mCourseNum);
							editor.putString("NFCProductName", mProductName);
							editor.commit();
							if(checkNetwork())
							{
								AsyncVer asyncVer = new AsyncVer();
								asyncVer.execute();
							}
						}
						else{
							//set popup for not supporting this model
							mGlobalApplication.setNfcState(20);
							final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCGetProductInfoActivity.this);
							dialog.setTitle(R.string.txt_notify);
							dialog.setMessage(R.string.nfc_not_support);
							dialog.setPositiveButton(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									mGlobalApplication.setNfcState(0);
									dialog.dismiss();
									finish();
									
								}
							});
							dialog.setNegativeButtonVisibility(View.GONE);
							dialog.show();
						}
					}
					else {
						// Same model as stored: the support check is skipped, and the name and
						// course number are saved again.
						editor.putString("NFCCourseNum", mCourseNum);
						editor.putString("NFCProductName", mProductName);
						editor.commit();
						if(checkNetwork())
						{
							AsyncVer asyncVer = new AsyncVer();
							asyncVer.execute();
							DebugLog.i("NFCCourseDetailActivity", "@@ [GetProductName END], AsyncGetProductName, Phone <-> Product");
							DebugLog.i("NFCCourseDetailActivity", "@@ [Server Communication START], AsyncVer, Phone <-> Server");
						}
					}
				}
				else{
					popup_nfc_send.cancel();
					
					time.removeMessages(0);
					final PopupDialogOK dialog = new PopupDialogOK(
							NFCGetProductInfoActivity.this, R.string.txt_notify,
							R.string.nfc_msg_02);
					dialog.show();
				}
				break;
			 
			case 2:// Version info
				try {
					// Course files count as present only when the model matches the stored one
					// (ignoring case) and "NFC_COURSE_SIZE" is non-zero.
					if (mStoredProductName.equalsIgnoreCase(mProductName)
							&& settings.getInt("NFC_COURSE_SIZE", 0) != 0) { // course files already stored

						// If the local version equals the server's, nothing is downloaded, and the
						// list activity is chosen by model family: a fixed group of model checks
						// and exact names opens NFCDownloadCourseListActivity, and version-2
						// models open NFCDownloadCourse2ListActivity.
						if (mFileVersion.equalsIgnoreCase(mServerVersion)) {   // latest version
							if (Common.isUPWasherModel(mProductName)
									|| "F1087RDH27_WD_CA".equals(mProductName)
									|| Common.isDryerDownloadCourseVer1(mProductName)
									|| "F14F1FNY_WO_EN".equals(mProductName)
									|| "F14E9CDYK3_WO_US".equals(mProductName)) {
								 
								Intent intent = new Intent(getBaseContext(),
										NFCDownloadCourseListActivity.class);
								intent.putExtra("downloadcourse", mCourseNum);
								DebugLog.e(TAG, 
										"NFCGetProductInfoAct->NFCDownloadCourseListAct, downloadcourse-mCourseNum = "
												+ mCourseNum);
								intent.putExtra("productName", mProductName);

								startActivity(intent);
								finish();
							} else if (Common
									.isSupplyDownloadCourseVer2(mProductName)) {

								Intent intent = new Intent(getBaseContext(),
										NFCDownloadCourse2ListActivity.class);
								intent.putExtra("downloadcourse", mCourseNum);
								intent.putExtra("productName", mProductName);

								startActivity(intent);
								finish();
							}
						} else { // there is newer version for download course
									

							// The server has a different version, so the list is fetched again,
							// which leads to a new download.
							AsyncList asyncList = new AsyncList();
							asyncList.execute();
						}
					} else { // File is not exist, need download
						AsyncList asyncList = new AsyncList();
						asyncList.execute();
					}
				} catch (Exception e) {
					DebugLog.exception(e);
					// The error dialog is shown only if no other popup has already taken the state
					// away from 0.
					if(mGlobalApplication.getNfcState() == 0){
						mGlobalApplication.setNfcState(20);
						
						final PopupDialogOK dialog = new PopupDialogOK(
								NFCGetProductInfoActivity.this,
								R.string.txt_notify, R.string.nfc_msg_02);
						dialog.show();			
					}
				}
				
				
				break;		  
				
			case 3:// Save course list and download course files

				if (mProductName != null) {
					// Each course name is stored as "NFC_COURSE_<i>" in list order.
					for (int i = 0; i < mNFCCourseItem.arr_item.size(); i++) {
						editor.putString(
								"NFC_COURSE_" + i,
								mNFCCourseItem.arr_item.get(i)
										.getCourseName(getBaseContext()));
						if (Common.isUnchangedCourseName(mProductName)) {
							editor.putInt("NFC_COURSE_INDEX_" + i,
									mNFCCourseItem.arr_item.get(i)
											.getCourseIndex());
							 
						}
					}

					editor.commit();
					// The count is saved before the download finishes; case 5's close button
					// resets it to 0, so a failed download is not later taken as stored.
					editor.putInt("NFC_COURSE_SIZE",
							mNFCCourseItem.arr_item.size());
					editor.commit();

					AsyncFileDownload asyncFileDownload = new AsyncFileDownload();
					asyncFileDownload.execute();
				}
				
				
				
				break;
			case 4:// Download completed
					
				// The name and number are saved again, and version.txt gets the server version, so
				// the next tag for this model and version skips the download.
				editor.putString("NFCProductName", mProductName);
				editor.putString("NFCCourseNum", mCourseNum);
				editor.commit();
	
				setFileVersion(true);
				

				if (mProductName != null) {
				
					PopupNfcSend.progressBar.setProgress(100);
					
					popup_nfc_send.cancel();
					time.removeMessages(0);
					
					// The same model grouping as in case 2 picks the list activity to open.
					if ((Common.isUPWasherModel(mProductName)
							|| "F1087RDH27_WD_CA".equals(mProductName)
							|| Common
									.isDryerDownloadCourseVer1(mProductName)
							|| "F14F1FNY_WO_EN".equals(mProductName)
							|| "F14E9CDYK3_WO_US".equals(mProductName))) {
					

						Intent intent = new Intent(getBaseContext(),
								NFCDownloadCourseListActivity.class);
						intent.putExtra("downloadcourse", mCourseNum);
						intent.putExtra("productName", mProductName);

						startActivity(intent);
						finish();
					} else if (Common.isSupplyDownloadCourseVer2(mProductName)) {
							
						Intent intent = new Intent(getBaseContext(),
								NFCDownloadCourse2ListActivity.class);
						intent.putExtra("downloadcourse", mCourseNum);
						intent.putExtra("productName", mProductName);

						startActivity(intent);
						finish();
					}
				}
				else{
					popup_nfc_send.cancel();
				}
				
				break;	
			case 5:// Server communication or download failed

				// Shared failure for version, list and download errors.
				popup_nfc_send.cancel();

				mGlobalApplication.setNfcState(20);
				final PopupDialogYesNo dialog = new PopupDialogYesNo(
						NFCGetProductInfoActivity.this);
				dialog.setTitle(R.string.nfc_msg_08);
				dialog.setMessage(R.string.nfc_msg_06);
				dialog.setPositiveButton(R.string.close_txt,
						new View.OnClickListener() {
							
							public void onClick(View v) {
								dialog.dismiss();
								mGlobalApplication.setNfcState(0);
								
								// Clearing the course count and current course makes the next tag
								// fetch everything again.
								editor.putInt("NFC_COURSE_SIZE", 0);
								editor.putInt("CurrentDownloadCourse", -1);
								editor.commit();
								finish();
							}
						});
				dialog.setNegativeButtonVisibility(View.GONE);
				dialog.show(); 
				 
				break;
			case 6: // course files could not be untarred
			
					// Untarring failed: the dialog's close button still saves the product and
					// server version and writes an empty course table.
					popup_nfc_send.cancel();

					mGlobalApplication.setNfcState(20);
					final PopupDialogYesNo Mydialog = new PopupDialogYesNo(
							NFCGetProductInfoActivity.this);
					Mydialog.setTitle(R.string.txt_notify);
					Mydialog.setMessage(R.string.nfc_msg_03);
					
					Mydialog.setPositiveButton(R.string.close_txt,
							new View.OnClickListener() {
								
								public void onClick(View v) {
									Mydialog.dismiss();
									editor.putString("NFCProductName", mProductName);
									editor.putString("NFCCourseNum", mCourseNum);
									editor.commit();
									
									setFileVersion(true);
									// The list is replaced with an empty one before writing, so
									// CourseTable.dat holds no partial data.
									mCourseDataList = new ArrayList<NFCCourseData>();
									writeCourseNameDicFile();
									  									  
									mGlobalApplication.setNfcState(0);
									
									finish();
								}
							});
					Mydialog.setNegativeButtonVisibility(View.GONE);
					Mydialog.show();		
					
				
			break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Serializes mCourseDataList with ObjectOutputStream to CourseTable.dat in the product's
	 * .CourseTable folder, overwriting any earlier file. An IOException is only logged.
	 */
	private void writeCourseNameDicFile() {

		DebugLog.i("TAG", "CourseTable...length : " + mCourseDataList.size());
		
		try {
			File fin;
			String path;
			if (mProductName != null && !mProductName.isEmpty())
				path = Environment.getExternalStorageDirectory()
						+ "/LgLaundry/.CourseTable/" + mProductName + "/";
			else
				path = Environment.getExternalStorageDirectory()
						+ "/LgLaundry/.CourseTable/";

			fin = new File(path);
			
			if(!fin.exists())
				fin.mkdirs();
			
			String fileName = "CourseTable.dat";
			File mFile = new File(fin.getAbsolutePath() + "/" + fileName);
			FileOutputStream fos = new FileOutputStream(mFile);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(mCourseDataList);
			out.close();
		} catch (IOException e) {
			DebugLog.exception(e);
		}
	}
	
	/**
	 * Acts on a successful NfcF exchange according to request_Contents. 1 and 606 do nothing, 601
	 * only logs the downloaded course name, 602 with sub-request 600 opens the one-touch screen,
	 * and 2 saves the model and starts AsyncVer. 204 stores the current download course and either
	 * finishes or continues as request 2.
	 */
	private void connectActivity(SmartNConnectivity smartN) {

		if (request_Contents == 1
				|| request_Contents == 606) {
			// nothing to do for these requests
			
		} else if (request_Contents == 601) {
			IModelMappingRes m_ifResource = smartN.SmartNFC_getResource();

			// The raw monitoring bytes are decoded by Common using the model's layout, which is
			// keyed by mProductName.
			byte[] row_monitoringData = smartN.getMonitoringData();

			WM_MonitoringData monitoringData = Common
					.getWmMonitoringDataFromModel(mProductName,
							row_monitoringData);

			byte download_course1 = monitoringData.getDownCourse1();
			String tempCourseNum = m_ifResource
					.getDownLoadCourseName(download_course1);

			DebugLog.e(TAG, "test Downloaded course Number = "
							+ tempCourseNum);

		} else if (request_Contents == 602) {
			// Without sub-request 600, request 602 does nothing, and the popup stays open.
			if (getIntent().getIntExtra("Sub_Contents", 0) == 600) {
				mProductName = smartN.getModelName().trim();
				Intent intent = new Intent(getBaseContext(), NFCOneTouchActivity.class);
				intent.putExtra("PreConditionData_ModelName", mProductName);
				intent.putExtra("PreConditionData_Monitoring",
						smartN.getMonitoringData());
				startActivity(intent);
				finish();
			}

		} else if (request_Contents == 2) {

			// From here on, the NfcF path joins the NfcV path through AsyncVer and mhandler case
			// 2.
			mProductName = smartN.getModelName().trim();

			editor.putString("NFCCourseNum", mCourseNum);
			editor.putString("NFCProductName", mProductName);
			editor.commit();

			if (checkNetwork()) {
				AsyncVer asyncVer = new AsyncVer();
				asyncVer.execute();
			}
		} else if (request_Contents == 204) // Read current download course
				{
					
			currentDownloadCourse = smartN.getCurrentDownloadCourse();

			DebugLog.i(TAG,
					" Last check - currentDownloadCourse = "
							+ currentDownloadCourse);
			editor.putInt("CurrentDownloadCourse", currentDownloadCourse);
			editor.commit();
			
			// When opened from the course refresh view, the screen only needed the current course,
			// so it closes right after storing it.
			if(fromWhereView==NFC_COURSE_REFRESH){
				PopupNfcSend.progressBar.setProgress(100);
				
				popup_nfc_send.cancel();
				finish();
				mGlobalApplication.setNfcState(0);
				}
			else if(fromWhereView==NFC_MENU){
				DebugLog.i(TAG, " WC_CURRENT_DOWNLOAD_COURSE_READ -> CC_MODEL_NAME_REGISTE");
				// From the main menu, request_Contents is switched to 2 and this method calls
				// itself, going on to save the model and check the course version with the same
				// smartN session.
				request_Contents = 2;
				connectActivity(smartN);
			}
		}

	}

}//NFCGetProductInfoActivity
