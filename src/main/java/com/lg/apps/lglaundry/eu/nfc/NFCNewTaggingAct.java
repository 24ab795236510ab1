/*
 * Runs one NFC exchange with a washing appliance from a screen that asks the user to hold the
 * phone to the product. A tag arriving through onNewIntent is checked by type, then
 * AsyncGetProductNameForNewNFC runs smartN.processSmartNFC off the main thread, and
 * mhandlerForPanasonic turns the stored result m_eRet into a popup, a retry or a call to
 * connectActivity. connectActivity either opens a follow-up screen or starts
 * AsyncOneTouchForNewNFC, which sends a stored course to the product and reports the outcome
 * itself. The application-wide NFC state gates new tags and the title buttons: 0 lets them
 * through, 20 is set while the send popup shows, and 6 while a result popup shows. bCheckProcess,
 * mFailRetryCounter and isRetry coordinate reads and retries across these callbacks.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.lg.apps.lglaundry.core.NFCLoggingData;
import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelManager;
import com.lg.apps.lglaundry.eu.popup.PopupDialogOK;
import com.lg.apps.lglaundry.eu.popup.PopupDialogYesNo;
import com.lge.log.DebugLog;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.launcher.SmartNConnectivity;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.ResultState;

public class NFCNewTaggingAct extends NfcActivity implements View.OnClickListener {

	private final String TAG = "NFCNewTaggingAct";

	/**
	 * Result of the last processSmartNFC call. It is written on the AsyncTask background thread
	 * and read afterwards on the main thread by onPostExecute and mhandlerForPanasonic, which also
	 * rereads it when it resends itself a message.
	 */
	ResultState m_eRet;
	/**
	 * Last tag intent accepted by onNewIntent. It is kept so retries can call MyOnNewIntent again,
	 * and so AsyncOneTouchForNewNFC can pass it to setEnvironment without a new tap.
	 */
	protected Intent mIntentFromNFC;

	protected ModelManager mModelManager;

	/**
	 * Download course number read from the product. It is committed under CurrentDownloadCourse in
	 * the NFC_setting preferences and, in the 204 branch, compared with the recent or favorite
	 * course.
	 */
	public int currentDownloadCourse;
	/**
	 * Set when AsyncOneTouchForNewNFC reruns itself after a transfer error. The rerun then skips
	 * showing the popup and rebuilding the course data, and only calls setEnvironment again.
	 */
	private boolean isRetry = false;

	private LaundryApplication mGlobalApplication;
	protected TextView mTxtTitle = null;
	protected Button mBtnHome = null;
	protected Button mbtnTitleMissed = null;

	/**
	 * Requested operation from the Contents extra. It is passed to setEnvironment and switched on
	 * in connectActivity; AsyncOneTouchForNewNFC overwrites it with 600 before sending a course.
	 */
	protected int request_Contents;
	/**
	 * Copy of request_Contents, used only for the Common.isSupportFunctionFromModel checks in the
	 * handler; it follows the switch to 600 as well.
	 */
	protected int protocol;
	/**
	 * Payload for processSmartNFC: the Data extra at first, replaced by mOnetouchCourseData for a
	 * one-touch send.
	 */
	protected byte[] contents_data;

	private ViewFlipper flipper = null;
	private int endTime = 0;
	private Vibrator nfcVibrator = null;

	private SharedPreferences.Editor editor;
	/**
	 * Product registered earlier, read from the NFCProductName preference. The handler rejects a
	 * tag whose trimmed model name differs from it.
	 */
	private String mProductName = "";
	private SharedPreferences settings;

	AsyncGetProductNameForNewNFC mAsyncGetProductName;
	AsyncOneTouchForNewNFC mAsyncOneTouch;
	/**
	 * Course bytes fetched from mModelManager by setCourseData, setRecentCourseData or
	 * setFavoriteCourseData, chosen by the entry state.
	 */
	byte[] mOnetouchCourseData;

	/**
	 * Spot animation thread; created and started in setNFCGuideInit, then ended, joined and
	 * cleared in onStop.
	 */
	startSpotAniThread mSpotThread;

	Thread myThread;

	protected long startTime = 0;
	protected long EndTime = 0;

	protected int mSucessCounter = 0;
	/**
	 * Number of failed exchanges retried so far. At 0 the progress bar is reset, each retry adds
	 * one, and a value of 10 or more ends in the failure popup; cancelThread and the time-out
	 * paths jump it to 11.
	 */
	protected int mFailRetryCounter = 0;
	/**
	 * True while a product read started by MyOnNewIntent is outstanding. While it is set, no
	 * second read starts and AsyncOneTouchForNewNFC does not send; onPostExecute and the handler
	 * clear it.
	 */
	protected boolean bCheckProcess = false;

	// Progress Dialog
	NFCProgressDialog mNFCprogressdialog;
	protected AlertDialog alert;

	protected Tag tagFromIntent = null;

	/**
	 * Progress popup shown during a transfer. Every path closes it with cancel, and successful
	 * paths call PopupNfcSend.setComplete first.
	 */
	PopupNfcSend popup_nfc_send;

	/**
	 * Connection object obtained in MyOnNewIntent. The tasks and the handler read the model name,
	 * history and monitoring data from it, so MyOnNewIntent must have run before any of them.
	 */
	SmartNConnectivity smartN;

	/**
	 * Reads the Contents and Data extras and the stored product name before setLayout and
	 * setNFCGuideInit, because the title and the later tag handling depend on them. The NFC state
	 * is set to 0 so that onNewIntent accepts the first tag.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		nfcVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		setContentView(R.layout.nfcgetproductinfoactivity);

		mGlobalApplication = (LaundryApplication) getApplicationContext();
		mGlobalApplication.setNfcState(0);

		mTxtTitle = (TextView) findViewById(R.id.txtTitle);

		request_Contents = getIntent().getIntExtra("Contents", 0);

		contents_data = getIntent().getByteArrayExtra("Data");

		protocol = request_Contents;

		// settings and editor share the NFC_setting file; editor is later used to commit the
		// product name and the download course.
		settings = getSharedPreferences("NFC_setting", MODE_PRIVATE);
		editor = settings.edit();

		mProductName = settings.getString("NFCProductName", "");
		setLayout();

		setNFCGuideInit();

		popup_nfc_send = new PopupNfcSend(NFCNewTaggingAct.this);

		mBtnHome = (Button) findViewById(R.id.btnTitleHome);
		mBtnHome.setOnClickListener(this);
		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(this);
	}
	/**
	 * Entry point from the nfc_where_state extra. It picks the title, the status text, and which
	 * course or screen is used later; the logs label 1000 tub clean, 2000 recent, 3000 favorite
	 * and 4000 one touch.
	 */
	int intentEnterState;
	/**
	 * Values other than the five listed leave the layout's own title text. The NFC state is reset
	 * to 0 here too.
	 */
	public void setLayout() {
		intentEnterState = getIntent().getIntExtra("nfc_where_state", 0);
		mGlobalApplication.setNfcState(0);
		if (intentEnterState == 1) {
			mTxtTitle.setText(R.string.txt_nfc_washcoach_title);
		} else if (intentEnterState == 1000) {
			mTxtTitle.setText(R.string.txt_nfc_tubclean_title);
		} else if (intentEnterState == 2000) {
			mTxtTitle.setText(R.string.txt_nfc_washcoach_title);
		} else if (intentEnterState == 3000) {
			mTxtTitle.setText(R.string.txt_nfc_washcoach_title);
		} else if (intentEnterState == 4000) {
			mTxtTitle.setText(R.string.txt_onetouch_title_widget);
		}
		mTxtTitle.setSelected(true);
	}

	/**
	 * Handles a tag only while the NFC state is 0, so tags arriving during a transfer (20) or
	 * while a result popup is up (6) are dropped. It plays a sound and vibrates for 200 ms before
	 * storing the tag and intent and handing over to MyOnNewIntent.
	 */
	@Override
	protected void onNewIntent(Intent paramIntent) {
		super.onNewIntent(paramIntent);
		if (mGlobalApplication.getNfcState() == 0) {
			final MediaPlayer ok_sound = MediaPlayer.create(getBaseContext(), R.raw.sound3);

			if (ok_sound != null) {
				ok_sound.start();
			}

			nfcVibrator.vibrate(200);

			tagFromIntent = paramIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			mIntentFromNFC = paramIntent;

			MyOnNewIntent(paramIntent);

		} else {
			return;
		}
	}

	// getProductInfo
	protected synchronized void MyOnNewIntent(Intent paramIntent) {
		// Branches on tag type. Unsupported types show a toast; NFC-F tags configure smartN for
		// request_Contents and start the product read; NFC-V tags show the not-supported popup and
		// close the screen. Retries from the handler call this method directly, without passing
		// the state check in onNewIntent.
		smartN = SmartNConnectivity.getInstance();
			
		int nTagType = smartN.getTagType(paramIntent);

		if(nTagType == NFCProtocol.TAG_TYPE_NOTSUPPORT)
		{
			bCheckProcess = false;
			Toast.makeText(this, "TAG_TYPE_NOTSUPPORT", Toast.LENGTH_SHORT).show();
		}
		else if(nTagType == NFCProtocol.TAG_TYPE_NFCF )
		{
			DebugLog.i(TAG, "NFCProtocol.TAG_TYPE_NFCF, Panasonic");
			boolean bRet = smartN.setEnvironment(paramIntent,getApplicationContext(), request_Contents);
			DebugLog.i(TAG, "request_Contents = " + request_Contents);
			// The read starts only if setEnvironment succeeded and no earlier read is pending;
			// otherwise this tag leads to nothing further.
			if(bRet == true && bCheckProcess != true)
			{		
				bCheckProcess = true;
				DebugLog.i(TAG, "AsyncGetProductNameForNewNFC");
				mAsyncGetProductName = new AsyncGetProductNameForNewNFC();
				mAsyncGetProductName.execute();
				
			}
		}
		else if (nTagType == NFCProtocol.TAG_TYPE_NFCV)
		{
			mGlobalApplication.setNfcState(6);
			final PopupDialogYesNo dialog = new PopupDialogYesNo(this);
			dialog.setTitle(R.string.txt_notify);
			dialog.setMessage(R.string.nfc_not_support);
			dialog.setPositiveButton(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					mGlobalApplication.setNfcState(0);
					dialog.dismiss();
					finish();
				}
			});
			dialog.setNegativeButtonVisibility(View.GONE);
			dialog.show();
		}
	}

	/**
	 * Runs after a successful read of the registered product and dispatches on request_Contents. 1
	 * opens a coach or diary screen, 2 and 204 lead to a one-touch send, and 602 only closes the
	 * popup. Anything else, including the 600 that AsyncOneTouchForNewNFC sets, closes the popup
	 * and finishes.
	 */
	protected void connectActivity(SmartNConnectivity smartN) {
		String ModelName = smartN.getModelName().trim();
		if(request_Contents == 1)
		{
			PopupNfcSend.setComplete();
			popup_nfc_send.cancel();

			NFCLoggingData Logdata = new NFCLoggingData(this);
			Logdata.setCoachData(mProductName, "Null");

			Intent intent_smart_coach;
			// Dryers open the diary screen. With no use history, the empty diary gets only the
			// model and drum clean count, and the method returns before the coach extras and the
			// saved download course below.
			if(Common.getDeviceType(ModelName) == Common.DRYER) 
			{
				if(smartN.getUseHistory() != null){
					intent_smart_coach = new Intent(this, NFCDiaryActivity.class);
				}
				else{
					intent_smart_coach = new Intent(this, NFCDiaryEmptyActivity.class);
					intent_smart_coach.putExtra("model", ModelName);
					intent_smart_coach.putExtra("Clean_Data", smartN.getDrumClearCnt());
					startActivity(intent_smart_coach);
					finish();
					return;
				}
			}
			else if (Common.isUPModel(ModelName)
					||"F1299RDSU7_WD_CA".equals(ModelName)
					||Common.isBigInModel(ModelName)
					||Common.isBigInPlusModel(ModelName)
					||Common.isSapiencePostDDModel(ModelName)
					||Common.isPostDDModel(ModelName)
					||"FH0F2CDYP6_WO_TH".equals(ModelName)
					||"FH0F2CDYP6_WO_ML".equals(ModelName)
					||"FH0F2CDYP6_WO_IN".equals(ModelName)
					||"F14F1FNY_WO_EN".equals(ModelName)
					||"F14E9CDYK3_WO_US".equals(ModelName)
					||"FH4E9CDYP7_WO_BR".equals(ModelName)
					||"FH4F2CDYP3_WO_LT".equals(ModelName)
					||"FH0D7DDMK6_WD_MX".equals(ModelName)
					||"FH0C8CDSK7TAIWAN".equals(ModelName) 
					|| Common.isTopgunModel(ModelName)) 
			{
				// Models matched by the checks above open the newer coach screen; any other washer
				// falls through to NFCWashingCoachActivity.
				intent_smart_coach = new Intent(this, NFCWashingCoachActivity_New.class);
			}
			else {
				intent_smart_coach = new Intent(this, NFCWashingCoachActivity.class);
			}

			// The same extras go to whichever screen was chosen, and the product's download course
			// is committed to preferences before that screen starts.
			intent_smart_coach.putExtra("model", ModelName);
			intent_smart_coach.putExtra("Clean_Data", smartN.getDrumClearCnt());
			byte[] paramData;
			paramData = smartN.getDetergentGuide();
			boolean enableDetergent = smartN.getEnableDetergent();
			intent_smart_coach.putExtra("DetergentFlag", enableDetergent);
			intent_smart_coach.putExtra("deterget", paramData);

			paramData = smartN.getUseHistory();
			intent_smart_coach.putExtra("history", paramData);

			currentDownloadCourse = smartN.getCurrentDownloadCourse();
			DebugLog.i(TAG, " Last check - currentDownloadCourse = " + currentDownloadCourse);

			editor.putInt("CurrentDownloadCourse", currentDownloadCourse);
			editor.commit();

			startActivity(intent_smart_coach);
			finish();
		}
		else if(request_Contents == 2)
		{
			// From the widget (4000), the one-touch screen opens with the model name. From tub
			// clean, recent or favorite entry, AsyncOneTouchForNewNFC sends the course right away.
			// Other entry states start nothing here.
			mModelManager = ModelManager.getInstance(ModelName);
			if (intentEnterState == 4000)
			{
				PopupNfcSend.setComplete();
				popup_nfc_send.cancel();
				DebugLog.i(TAG, "connectActivity-CC_MODEL_NAME_REGISTE-COME_FROM_ONETOUCH");
				if (Common.DEBUG) {
					ModelName="F14TBSQ_W_EU";
				}
				Intent ci = new Intent(getBaseContext(), NFCOneTouchActivity.class);
				ci.putExtra("PreConditionData_ModelName", ModelName);
				startActivity(ci);
				finish();
			}
			else if (intentEnterState == 2000)
			{
				DebugLog.i(TAG, "connectActivity-CC_MODEL_NAME_REGISTE-COME_FROM_RECENT");
				mAsyncOneTouch = new AsyncOneTouchForNewNFC();
				mAsyncOneTouch.execute();
			}
			else if (intentEnterState == 3000)
			{
				DebugLog.i(TAG, "connectActivity-CC_MODEL_NAME_REGISTE-COME_FROM_FAVORITE");
				mAsyncOneTouch = new AsyncOneTouchForNewNFC();
				mAsyncOneTouch.execute();
			}
			else if (intentEnterState == 1000)
			{
				DebugLog.i(TAG, "connectActivity-CC_MODEL_NAME_REGISTE-COME_FROM_TUBCLEAN");
				mAsyncOneTouch = new AsyncOneTouchForNewNFC();
				mAsyncOneTouch.execute();
			}
		}
		else if (request_Contents == 602)
		{		
			PopupNfcSend.setComplete();
			popup_nfc_send.cancel();
		}
		else if(request_Contents == 204)
		{		
			// Before sending a recent or favorite course, this branch checks it against the
			// download course the product currently holds. For models failing both model checks,
			// or entry states other than 2000 and 3000, nothing is sent.
			mModelManager = ModelManager.getInstance(ModelName);
		
			// Both extras default to -1 when absent.
			int recentCycle = getIntent().getIntExtra("recentcourse", -1);
			int favoriteCycle = getIntent().getIntExtra("favoritecourse", -1);	
			int smartNCurrentDownloadCourse = smartN.getCurrentDownloadCourse();
			currentDownloadCourse = smartNCurrentDownloadCourse; 
			DebugLog.i(TAG, " Last check - currentDownloadCourse = " + currentDownloadCourse);
			editor.putInt("CurrentDownloadCourse", currentDownloadCourse);
			editor.commit();
			
			DebugLog.i(TAG, " modelname = " + ModelName);	
			DebugLog.i(TAG, " intentEnterState = " + intentEnterState);
			DebugLog.i(TAG, " recentCycle = " + recentCycle);
			DebugLog.i(TAG, " favoriteCycle = " + favoriteCycle);
			DebugLog.i(TAG, " currentDownloadCourse = " + currentDownloadCourse);		

			if (Common.isUPModel(ModelName) || Common.isSupportModel(ModelName))
			{
				if (intentEnterState == 2000)
				{
					if(mModelManager.RecentCourseIsDownloadCourse(ModelName))
					{
						DebugLog.i(TAG, " recentCycle = " + recentCycle + " , currentDownloadCourse = " + currentDownloadCourse);
						// Refuses the send when the stored course differs from the product's
						// download course, except when the product reports 0 and the stored course
						// equals the model's default download course. For example, recent 5 with
						// current 5 sends; recent 5 with current 0 and default 5 sends; recent 5
						// with current 3 shows nfc_msg_16.
						if ((recentCycle != currentDownloadCourse)
								&&!(currentDownloadCourse == 0 
								&&recentCycle == mModelManager.defaultDownloadCourse(ModelName))) 
						{
							popup_nfc_send.cancel();

							mGlobalApplication.setNfcState(6);
							final PopupDialogYesNo dialog = new PopupDialogYesNo(this);
							dialog.setTitle(R.string.txt_notify);
							dialog.setMessage(R.string.nfc_msg_16);
							dialog.setPositiveButton(new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									mGlobalApplication.setNfcState(0);
									dialog.dismiss();
									finish();
								}
							});
							dialog.setNegativeButtonVisibility(View.GONE);
							dialog.show();
						} else {
							
							DebugLog.i(TAG, " AsyncOneTouchForNewNFC - COME_FROM_RECENT");
							mAsyncOneTouch = new AsyncOneTouchForNewNFC();
							mAsyncOneTouch.execute();
						}
					}
					else
					{
						DebugLog.i(TAG, " AsyncOneTouchForNewNFC - COME_FROM_RECENT");
						mAsyncOneTouch = new AsyncOneTouchForNewNFC();
						mAsyncOneTouch.execute();
					}
				}
				else if (intentEnterState == 3000)
				{
					if(mModelManager.FavoriteCourseIsDownloadCourse(ModelName) == true )
					{
						DebugLog.i(TAG, " favoriteCycle = " + favoriteCycle + " , currentDownloadCourse = " + currentDownloadCourse);
						// Same rule as in the recent branch, applied to the favorite course and
						// the favoritecourse extra.
						if ((favoriteCycle != currentDownloadCourse)
								&& !(currentDownloadCourse == 0 
								&& favoriteCycle == mModelManager.defaultDownloadCourse(ModelName))) {
							popup_nfc_send.cancel();

							mGlobalApplication.setNfcState(6);
							final PopupDialogYesNo dialog = new PopupDialogYesNo(this);
							dialog.setTitle(R.string.txt_notify);
							dialog.setMessage(R.string.nfc_msg_16);
							dialog.setPositiveButton(new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									dialog.dismiss();
									finish();
								}
							});
							dialog.setNegativeButtonVisibility(View.GONE);
							dialog.show();
						} else {
							
							DebugLog.i(TAG, " AsyncOneTouchForNewNFC - COME_FROM_FAVORITE");
							mAsyncOneTouch = new AsyncOneTouchForNewNFC();
							mAsyncOneTouch.execute();
						}
					}
					else
					{
						DebugLog.i(TAG, " AsyncOneTouchForNewNFC - COME_FROM_FAVORITE");
						mAsyncOneTouch = new AsyncOneTouchForNewNFC();
						mAsyncOneTouch.execute();
					}
				}
			}
		}
		else 
		{
			PopupNfcSend.setComplete();
			popup_nfc_send.cancel();
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		// Both title buttons act only in NFC state 0, so they are ignored during a transfer or
		// while a result popup is shown. Home returns to IntroAct with CLEAR_TOP and SINGLE_TOP,
		// which reuses an existing IntroAct and clears the screens above it.
		int viewID = view.getId();

		switch (viewID) {
		case R.id.btnTitleHome: {
			if (mGlobalApplication.getNfcState() == 0) {
				Intent i = new Intent(getBaseContext(), IntroAct.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
			} 
		}
		break;

		case R.id.btnTitleMissed: {
			if (mGlobalApplication.getNfcState() == 0) {
				Intent i = new Intent(getBaseContext(), NFCHelpListActivity.class);
				i.putExtra("call_nfc_help_activity", 5);
				startActivity(i);
			}
		}
		break;

		}
	}

	@Override
	public void onBackPressed() {
		// back is ignored while a result popup is shown
		if (mGlobalApplication.getNfcState() != 6) {
			super.onBackPressed();
			cancelThread();
		}
	}

	/**
	 * Pushes the retry counter past the limit of 10, so the next failure result in the handler or
	 * in the one-touch task shows the failure popup instead of retrying.
	 */
	protected void cancelThread() {
		mFailRetryCounter = 11;
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	@Override
	public void onResume() 
	{
		super.onResume();
	}

	/**
	 * Stops the guide animation thread and waits for it to leave its loop, which can take up to
	 * one 500 ms sleep, then drops the reference.
	 */
	@Override
	protected void onStop() {
		if (mSpotThread != null) {
			try {
				mSpotThread.end();
				mSpotThread.join();
			} catch (Exception e) {
				DebugLog.exception(e);
			}
			mSpotThread = null;
		}
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}


	/**
	 * Builds the progress dialog only on first use and reuses it until closeProgress clears it.
	 * Swallowing the back key and disabling outside touches keeps the user from dismissing it
	 * mid-transfer.
	 */
	protected void creatProgress(String msg) {
		if (mNFCprogressdialog == null) {
			mNFCprogressdialog = new NFCProgressDialog.Builder(this, msg)
			.create();
		}
		mNFCprogressdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					return true;
				default:
					break;
				}
				return false;
			}

		});
		mNFCprogressdialog.setCanceledOnTouchOutside(false);
		mNFCprogressdialog.show();
	}

	protected void closeProgress() {
		if (mNFCprogressdialog != null) {
			mNFCprogressdialog.dismiss();
			mNFCprogressdialog = null;
		}
	}

	protected AlertDialog mAlertDlg = null;

	protected void closeAlertDlg() {
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

    /**
     * Reads the product over NFC-F. onPreExecute shows the send popup with a status text chosen by
     * entry state, doInBackground runs processSmartNFC with contents_data, and onPostExecute hands
     * m_eRet to mhandlerForPanasonic.
     */
    private class AsyncGetProductNameForNewNFC extends AsyncTask<Integer, Integer, Void> 
    {

		@Override
		protected void onPreExecute() 
		{

			try {
				popup_nfc_send.show();
				popup_nfc_send.setCancelable(false);
				// State 20 blocks new tags and the title buttons until a popup's OK sets it back
				// to 0.
				mGlobalApplication.setNfcState(20);

				// Only the first attempt resets the bar, so retries keep the progress shown so
				// far.
				if (mFailRetryCounter == 0)
					PopupNfcSend.progressBar
							.setProgress(0);
				if (intentEnterState == 1) {

					PopupNfcSend.nfc_send_status
							.setText(R.string.nfc_msg_04);
				} 
				else if (intentEnterState == 4000) {

					PopupNfcSend.nfc_send_status
							.setText(R.string.nfc_msg_19);
				}
				else if (intentEnterState == 1000) {

					PopupNfcSend.nfc_send_status
					.setText(R.string.nfc_msg_20);
				}
				else {

					PopupNfcSend.nfc_send_status
							.setText(R.string.nfc_msg_18);
				}
			} 
			catch (Exception e) {
				DebugLog.exception(e);
			}
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			m_eRet = ResultState.FAIL;
			DebugLog.i(TAG, "request_Contents = " + request_Contents);

			try 
			{
				m_eRet = smartN.processSmartNFC(contents_data);				

			} 
			catch (Exception e) 
			{
				DebugLog.exception(e);
				popup_nfc_send.cancel();
				m_eRet = ResultState.FAIL;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			DebugLog.i(TAG, "AsyncGetProductNameForNewNFC-m_eRet = " + m_eRet);
			// sendEmptyMessage only queues the message, so bCheckProcess is already false when the
			// handler later runs on the main thread.
			mhandlerForPanasonic.sendEmptyMessage(0);
			bCheckProcess = false;
			cancel(true);
			super.onPostExecute(result);
		}
	}

    /**
     * Sends a stored course to the product. On the first attempt, onPreExecute loads the course
     * bytes for the entry state and switches the request to 600; on every attempt it reconfigures
     * smartN. doInBackground sends, and onPostExecute shows the outcome or reruns the task on
     * transfer errors.
     */
    private class AsyncOneTouchForNewNFC extends
	AsyncTask<Integer, Integer, Void> 
    {
    	/**
    	 * Result of setEnvironment from onPreExecute. AsyncTask runs onPreExecute before
    	 * doInBackground, so the value is set before it is read.
    	 */
    	boolean bresult = false;
		@Override
		protected void onPreExecute() 
		{
			if (!isRetry)
			{				
				try 
				{
					popup_nfc_send.show();
					popup_nfc_send.setCancelable(false);
					mGlobalApplication.setNfcState(20);

					if (intentEnterState == 1000) 
					{
						PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_20);
					} 
					else 
					{
						PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_18);
					}
				} 
				catch (Exception e) 
				{
					DebugLog.exception(e);
				}
				// The course bytes depend on the entry state; any state other than 1000, 2000 or
				// 3000 leaves mOnetouchCourseData unchanged.
				if (intentEnterState == 1000) 
				{
					setCourseData(mProductName);
				} 
				else if (intentEnterState == 2000) 
				{
					setRecentCourseData(mProductName);
				} 
				else if (intentEnterState == 3000) 
				{
					setFavoriteCourseData(mProductName);
				}
				// From here on, the handler's support check and connectActivity see 600 instead of
				// the original request code.
				request_Contents = 600;
				contents_data = mOnetouchCourseData;
				protocol = request_Contents;
				DebugLog.i(TAG, "AsyncOneTouchForNewNFC - bresult = " + bresult);
			}

			// Runs on every attempt, including retries, so each rerun reconfigures smartN for
			// request 600 with the saved tag intent.
			bresult = smartN.setEnvironment(mIntentFromNFC, getApplicationContext(), request_Contents);
			
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... params) 
		{
			// When setEnvironment failed or a read is still marked in progress, nothing is sent
			// and m_eRet stays FAIL, which onPostExecute then acts on.
			m_eRet = ResultState.FAIL;
			if (bresult == true && bCheckProcess != true) 
			{
				m_eRet = ResultState.FAIL;
				try 
				{
					m_eRet = smartN.processSmartNFC(contents_data);
					DebugLog.i(TAG, "AsyncOneTouchForNewNFC - m_eRet = " + m_eRet);
				} 
				catch (Exception e) 
				{
					DebugLog.exception(e);
					m_eRet = ResultState.FAIL;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) 

		{
			
			bCheckProcess = false;
			DebugLog.i(TAG, " AsyncOneTouchForNewNFC, m_eRet = " + m_eRet);
			// The POWER_OFF, DEV_RUNNING, TUB_CLEAN, PRODUCT_ERROR_STATE and CHILD_LOCK branches
			// each close the send popup, set state 6 and show a one-button popup. Its OK resets
			// the state to 0 and finishes; the tub clean entry gets its own power-off and
			// child-lock texts.
			if (m_eRet == ResultState.POWER_OFF) 
			{
				popup_nfc_send.cancel();
				mGlobalApplication.setNfcState(6);
				int resourceId;
				if (intentEnterState == 1000) {
					resourceId = R.string.txt_nfc_washcoach_tubclean_poweroff;
				} 
				else {
					resourceId = R.string.nfc_msg_17;
				}

				final PopupDialogYesNo dialog = new PopupDialogYesNo(
						NFCNewTaggingAct.this);
				dialog.setTitle(R.string.txt_notify);
				dialog.setMessage(resourceId);

				dialog.setPositiveButton(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						mGlobalApplication
								.setNfcState(0);
						dialog.dismiss();
						finish();
					}
				});
				dialog.setNegativeButtonVisibility(View.GONE);
				dialog.show();

			} 
			else if (m_eRet == ResultState.DEV_RUNNING) 
			{
				popup_nfc_send.cancel();
				mGlobalApplication.setNfcState(6);
				final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCNewTaggingAct.this);
				dialog.setTitle(R.string.txt_notify);
				dialog.setMessage(R.string.nfc_msg_14);
				dialog.setPositiveButton(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						mGlobalApplication.setNfcState(0);
						dialog.dismiss();
						finish();
					}
				});
				dialog.setNegativeButtonVisibility(View.GONE);
				dialog.show();
			} 
			else if (m_eRet == ResultState.TUB_CLEAN) 
			{
				popup_nfc_send.cancel();
				mGlobalApplication.setNfcState(6);
				// The message names a course: the monitoring data's course index selects an entry
				// in the model's recent-cycle name array.
				WM_MonitoringData wmData = Common.getWmMonitoringDataFromModel(mProductName, smartN.getMonitoringData());
				final ModelManager model = ModelManager.getInstance(mProductName);
				final PopupDialogYesNo dialog = new PopupDialogYesNo(
						NFCNewTaggingAct.this);
				dialog.setTitle(R.string.txt_notify);
				dialog.setMessage(NFCNewTaggingAct.this
						.getString(R.string.nfc_msg_25, getResources()
								.getStringArray(
										model.getRecentCycleCourseResIdx(smartN
												.getModelName()))[wmData
										.getCourse()]));

				dialog.setPositiveButton(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						mGlobalApplication
								.setNfcState(0);
						dialog.dismiss();
						finish();
					}
				});
				dialog.setNegativeButtonVisibility(View.GONE);
				dialog.show();
			} 
			else if (m_eRet == ResultState.PRODUCT_ERROR_STATE) 
			{
				popup_nfc_send.cancel();
				mGlobalApplication.setNfcState(6);
				final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCNewTaggingAct.this);
				dialog.setTitle(R.string.txt_notify);
				dialog.setMessage(R.string.nfc_msg_03);
				dialog.setPositiveButton(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						mGlobalApplication
								.setNfcState(0);
						dialog.dismiss();
						finish();
					}
				});

				dialog.setNegativeButtonVisibility(View.GONE);
				dialog.show();
			} 
			else if (m_eRet == ResultState.OK)
			{
				// Clearing isRetry lets a later run prepare the course again.
				isRetry = false;
				PopupNfcSend.setComplete();
				popup_nfc_send.cancel();
				if (intentEnterState == 1000) {
					NFCLoggingData Logdata = new NFCLoggingData(NFCNewTaggingAct.this);
					Logdata.setCoachData(mProductName, "TubClean");
					String tubclean_toast; 
					if("FH0D7DDMK6_WD_MX".equals(mProductName)){
						tubclean_toast = getResources().getString(
								R.string.txt_nfc_washcoach_tubclean_start1);
					}
					else{
						tubclean_toast = getResources().getString(
								R.string.txt_nfc_washcoach_tubclean_start);
					}
					Toast.makeText(getBaseContext(), tubclean_toast,
							Toast.LENGTH_SHORT).show();
					finish();
				} 
				else if (intentEnterState == 2000) 
				{
					NFCLoggingData Logdata = new NFCLoggingData(NFCNewTaggingAct.this);
					Logdata.setCoachData(mProductName, "RecentCourse");
					String tubclean_toast;
					// The toast names the started course. The recentcourse extra indexes the
					// download-course names when the recent course is a download course, and the
					// recent-cycle names otherwise.
					if (!mModelManager.RecentCourseIsDownloadCourse(mProductName)) {
						tubclean_toast = getResources().getString(
								R.string.txt_has_been_started,
								getResources()
										.getStringArray(
												mModelManager
														.getRecentCycleCourseResIdx(mProductName))[getIntent()
										.getIntExtra("recentcourse", -1)]);
					} else {
						tubclean_toast = getResources().getString(
								R.string.txt_has_been_started,
								getResources()
										.getStringArray(
												mModelManager
														.getDownloadCourseResIdx(mProductName))[getIntent()
										.getIntExtra("recentcourse", -1)]);
					}

					Toast.makeText(getBaseContext(), tubclean_toast,
							Toast.LENGTH_SHORT).show();
					finish();
				} 
				else if (intentEnterState == 3000) 
				{
					NFCLoggingData Logdata = new NFCLoggingData(NFCNewTaggingAct.this);
					Logdata.setCoachData(mProductName, "FavoriteCourse");
					String tubclean_toast;
					// Same lookup for the favorite course, indexed by the favoritecourse extra.
					if (!mModelManager.FavoriteCourseIsDownloadCourse(mProductName)) {
						tubclean_toast = getResources().getString(
								R.string.txt_has_been_started,
								getResources()
										.getStringArray(
												mModelManager
														.getFavoriteCycleCourseResIdx(mProductName))[getIntent()
										.getIntExtra("favoritecourse", -1)]);
					} else {
						tubclean_toast = getResources().getString(
								R.string.txt_has_been_started,
								getResources()
										.getStringArray(
												mModelManager
														.getDownloadCourseResIdx(mProductName))[getIntent()
										.getIntExtra("favoritecourse", -1)]);
					}
					Toast.makeText(getBaseContext(), tubclean_toast, Toast.LENGTH_SHORT).show();
					finish();
				}
				else 
				{
					// Other entry states pass the success to the handler, which rechecks the model
					// and calls connectActivity. With request_Contents now 600, that ends in its
					// final branch and finishes.
					mhandlerForPanasonic.sendEmptyMessage(0);
				}
			} 
			else if (m_eRet == ResultState.TAG_LOST
					|| m_eRet == ResultState.EXCEPTION_FAIL
					|| m_eRet == ResultState.CRC_MISMATCH
					|| m_eRet == ResultState.RESPONSE_FAIL
					|| m_eRet == ResultState.TAG_LOST
					|| m_eRet == ResultState.MSG_TYPE_MISMATCH)
			{
				DebugLog.e("TagGuideAct", "mFailRetryCounter : " + mFailRetryCounter);
				bCheckProcess = false;
				// Once the counter reaches 10, through retries or because cancelThread or a
				// time-out set it to 11, the user gets nfc_msg_02.
				if (mFailRetryCounter >= 10) 
				{
					isRetry = false;
					popup_nfc_send.cancel();
					mGlobalApplication.setNfcState(6);
					final PopupDialogYesNo dialog = new PopupDialogYesNo(
							NFCNewTaggingAct.this);
					dialog.setTitle(R.string.txt_notify);
					dialog.setMessage(R.string.nfc_msg_02);
					dialog.setPositiveButton(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							mGlobalApplication
									.setNfcState(0);
							dialog.dismiss();
							finish();
						}
					});

					dialog.setNegativeButtonVisibility(View.GONE);
					dialog.show();
				} 
				else 
				{
					// While getTimerTime() is below 3000, the task reruns as a retry that skips
					// preparation; for example, counter 3 and an early failure give a rerun with
					// counter 4. Otherwise the counter jumps to 11 and one last run is made,
					// leaving isRetry as it was; if that run fails too, the check above ends it.
					if (getTimerTime() < 3000L) 
					{
						isRetry = true;
						mFailRetryCounter++;
						mAsyncOneTouch = new AsyncOneTouchForNewNFC();
						mAsyncOneTouch.execute();
					} else {
						mFailRetryCounter = 11;
						mAsyncOneTouch = new AsyncOneTouchForNewNFC();
						mAsyncOneTouch.execute();
					}
				}
			} 
			else if (m_eRet == ResultState.CHILD_LOCK) 
			{
				popup_nfc_send.cancel();
				mGlobalApplication.setNfcState(6);
				int resourceId;
				if (intentEnterState == 1000) {
					resourceId = R.string.nfc_msg_21;
				} else {
					resourceId = R.string.nfc_msg_22;
				}

				final PopupDialogYesNo dialog = new PopupDialogYesNo(
						NFCNewTaggingAct.this);
				dialog.setTitle(R.string.txt_notify);
				dialog.setMessage(resourceId);

				dialog.setPositiveButton(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						mGlobalApplication
								.setNfcState(0);
						dialog.dismiss();
						finish();
					}
				});

				dialog.setNegativeButtonVisibility(View.GONE);
				dialog.show();
			} 
			else 
			{
				mhandlerForPanasonic.sendEmptyMessage(0);
			}
			cancel(true);
			super.onPostExecute(result);
		}
	}

	/**
	 * Interprets m_eRet after a product read, and after one-touch successes passed on. On OK it
	 * checks the tag's model against the registered product and the requested function before
	 * saving the name and calling connectActivity. On transfer errors it retries through
	 * MyOnNewIntent; every other result ends in a popup.
	 */
	protected Handler mhandlerForPanasonic = new Handler() {
		@Override
		public void handleMessage(Message msg) 
		{
			String modelname;
			if (m_eRet == ResultState.OK) 
			{
				mFailRetryCounter = 0;
				modelname = smartN.getModelName();
				modelname = modelname.trim();
				DebugLog.e(TAG, "smartN.getModelName() = " + modelname);
				DebugLog.e(TAG, "protocol = " + protocol);
				if (Common.DEBUG) {
					Toast.makeText(NFCNewTaggingAct.this, "현재모델명" + modelname,
							Toast.LENGTH_LONG).show();
				}
				// Rejects tags from a model other than the one stored in NFCProductName.
				if (!mProductName.equals(modelname)) 
				{
					popup_nfc_send.cancel();
					mGlobalApplication.setNfcState(6);
					final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCNewTaggingAct.this);
					dialog.setTitle(R.string.txt_notify);
					dialog.setMessage(R.string.txt_nfc_product_register_toast);
					dialog.setPositiveButton(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							mGlobalApplication.setNfcState(0);
							dialog.dismiss();
							finish();
						}
					});

					dialog.setNegativeButtonVisibility(View.GONE);
					dialog.show();
				} 
				else 
				{
					if (!Common.isSupportFunctionFromModel(
							modelname, protocol)) {
						popup_nfc_send.cancel();
						mGlobalApplication.setNfcState(6);
						final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCNewTaggingAct.this);
						dialog.setTitle(R.string.txt_notify);
						dialog.setMessage(R.string.nfc_not_support);
						dialog.setPositiveButton(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								mGlobalApplication.setNfcState(0);
								dialog.dismiss();
								finish();
							}
						});

						dialog.setNegativeButtonVisibility(View.GONE);
						dialog.show();
					} 
					else 
					{
						// The trimmed tag model name is stored, so later comparisons use this
						// exact string.
						editor.putString("NFCProductName", modelname);
						editor.commit();
						connectActivity(smartN);
					}
				}
			} 

			else if(m_eRet == ResultState.WIFI_DISCONNECT )
			{
				popup_nfc_send.cancel();
				mGlobalApplication.setNfcState(6);
				new PopupDialogOK(NFCNewTaggingAct.this,
						R.string.nfc_msg_08,
						R.string.nfc_msg_06).show();
			}
			else if (m_eRet == ResultState.PRODUCT_ERROR_STATE) 
			{
				popup_nfc_send.cancel();
				mGlobalApplication.setNfcState(6);
				final PopupDialogYesNo dialog = new PopupDialogYesNo(
						NFCNewTaggingAct.this);
				dialog.setTitle(R.string.txt_notify);
				dialog.setMessage(R.string.nfc_msg_03);
				dialog.setPositiveButton(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						mGlobalApplication
								.setNfcState(0);
						dialog.dismiss();
						finish();
					}
				});

				dialog.setNegativeButtonVisibility(View.GONE);
				dialog.show(); 
			} 
			else if (m_eRet == ResultState.TAG_LOST
					|| m_eRet == ResultState.EXCEPTION_FAIL
					|| m_eRet == ResultState.CRC_MISMATCH
					|| m_eRet == ResultState.RESPONSE_FAIL
					|| m_eRet == ResultState.NO_RESPONSE
					|| m_eRet == ResultState.MSG_TYPE_MISMATCH) 
			{
				DebugLog.e("TagGuideAct", "mFailRetryCounter : " + mFailRetryCounter);
				bCheckProcess = false;
				String getname = smartN.getModelName();
				getname = getname.trim();
				
				// Gives up after 10 retries, or at once when the model does not support the
				// requested function, and picks the message to match.
				if (mFailRetryCounter >= 10
						||!Common.isSupportFunctionFromModel(getname, protocol)) 
				{
					popup_nfc_send.cancel();
					mGlobalApplication.setNfcState(6);
					final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCNewTaggingAct.this);
					dialog.setTitle(R.string.txt_notify);
					if(!Common.isSupportFunctionFromModel(getname, protocol)) 
					{
						dialog.setMessage(R.string.nfc_not_support);
					}
					else {
						dialog.setMessage(R.string.nfc_msg_02);
					}
					
					dialog.setPositiveButton(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							mGlobalApplication
									.setNfcState(0);
							dialog.dismiss();
							finish();
						}
					});

					dialog.setNegativeButtonVisibility(View.GONE);
					dialog.show();
				} 
				else {
					// A retry calls MyOnNewIntent with the saved intent; it starts a new product
					// read because bCheckProcess was just cleared.
					if (getTimerTime() < 3000L) {
						mFailRetryCounter++;
						MyOnNewIntent(mIntentFromNFC);
					} else {
						// out of time: rerun this handler so it shows the failure popup
						mFailRetryCounter = 11;
						mhandlerForPanasonic.sendEmptyMessage(0);
					}
				}
			} 
			else if (m_eRet == ResultState.DEV_RUNNING) 
			{
				popup_nfc_send.cancel();
				mGlobalApplication.setNfcState(6);
				final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCNewTaggingAct.this);
				dialog.setTitle(R.string.txt_notify);
				dialog.setMessage(R.string.nfc_msg_14);
				dialog.setPositiveButton(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						mGlobalApplication.setNfcState(0);
						dialog.dismiss();
						finish();
					}
				});

				dialog.setNegativeButtonVisibility(View.GONE);
				dialog.show();
			} 
			else if (m_eRet == ResultState.POWER_OFF) 
			{
				popup_nfc_send.cancel();
				mGlobalApplication.setNfcState(6);
				modelname = smartN.getModelName();
				modelname = modelname.trim();

				// On power-off, a wrong product still gets the register message, and only the
				// registered product gets nfc_msg_17.
				if (!mProductName.equals(modelname)) 
				{
					final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCNewTaggingAct.this);
					dialog.setTitle(R.string.txt_notify);
					dialog.setMessage(R.string.txt_nfc_product_register_toast);
					dialog.setPositiveButton(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							mGlobalApplication.setNfcState(0);
							dialog.dismiss();
							finish();
						}
					});

					dialog.setNegativeButtonVisibility(View.GONE);
					dialog.show();
				} else {
					final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCNewTaggingAct.this);
					dialog.setTitle(R.string.txt_notify);
					dialog.setMessage(R.string.nfc_msg_17);
					dialog.setPositiveButton(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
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
				// Any result not matched above, such as FAIL after an exception, ends with the
				// not-supported or the general failure message, depending on the model's support
				// for protocol.
				popup_nfc_send.cancel();
				modelname = smartN.getModelName();
				modelname = modelname.trim();
				int resId;
				mGlobalApplication.setNfcState(6);
				
				if (!Common.isSupportFunctionFromModel(modelname, protocol)) 
				{
					resId = R.string.nfc_not_support;
				}
				else 
				{
					resId = R.string.nfc_msg_02;
				}
				
				final PopupDialogYesNo dialog = new PopupDialogYesNo(NFCNewTaggingAct.this);
				dialog.setTitle(R.string.txt_notify);
				dialog.setMessage(resId);
				dialog.setPositiveButton(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						mGlobalApplication.setNfcState(0);
						dialog.dismiss();
						finish();
					}
				});

				dialog.setNegativeButtonVisibility(View.GONE);
				dialog.show();
			}
			bCheckProcess = false;
		}

	};
	
	/**
	 * These three setters fill mOnetouchCourseData from mModelManager, which connectActivity set
	 * up for the tag's model.
	 */
	private void setCourseData(String modelName) 
	{
		mOnetouchCourseData = mModelManager.getTubClean(modelName);
	}

	private void setRecentCourseData(String modelName) 
	{
		mOnetouchCourseData = mModelManager.getRecentCycleByte(modelName);
	}

	private void setFavoriteCourseData(String modelName) 
	{
		mOnetouchCourseData = mModelManager.getFavoriteCycleByte(modelName);
	}

	NFCPositionGuideView NFCguideview;

	/**
	 * Adds the positioning guide view to the flipper. Its text is entry 3 or 4 of rid, chosen by
	 * the isDatabase flag in the NFCInfo preferences; the method then starts the spot animation
	 * thread.
	 */
	public void setNFCGuideInit() 
	{
		SharedPreferences sp = getSharedPreferences("NFCInfo",Context.MODE_PRIVATE);
		boolean isdatabase = sp.getBoolean("isDatabase", false);
		int res01 = R.string.txt_nfc_tagon_coursedownload_text1;
		int res02 = R.string.txt_nfc_tagon_coursedownload_text2;
		int res03 = R.string.txt_nfc_tagon_coursedownload_text3;
		int res04 = R.string.txt_nfc_tagon_coursedownload_text_position_in_db;
		int res05 = R.string.txt_nfc_tagon_coursedownload_text_position_out_db;

		int[] rid = {		res01
				,			res02
				,			res03
				, 			res04
				, 			res05
		} ;

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		flipper = (ViewFlipper) findViewById(R.id.viewFlipper_guide_image);
		final View ViewInner = inflater.inflate(R.layout.jm_nfcguide_inner_view_custom,flipper,false);
		TextView textview = (TextView)ViewInner.findViewById(R.id.customtextView_guide_innerview);
		textview.setTypeface(Common.getFontLight(getAssets()));
		
		if(isdatabase){textview.setText(rid[3]);}
		else{textview.setText(rid[4]);}
		flipper.addView(ViewInner);
		
		NFCguideview = (NFCPositionGuideView) ViewInner.findViewById(R.id.customImageView_guide_innerview);

		if (mSpotThread == null) {
			mSpotThread = new startSpotAniThread();
		}
		mSpotThread.ready();
		mSpotThread.start();
	}

	/**
	 * Background loop that posts changeSpotImg to the guide view's UI thread every 500 ms while
	 * isStart is true. ready must be called before start, or run exits at once; end stops the loop
	 * after the current sleep.
	 */
	public class startSpotAniThread extends Thread {
		boolean isStart = false;

		@Override
		public void run() {
			super.run();
			int SpotPos = 0;
			try {
				while (isStart == true) {
					NFCguideview.post(new Runnable() {
						@Override
						public void run() {
							NFCguideview.changeSpotImg();

						}
					});
					sleep(500);
					SpotPos++;
					}
			}catch (Exception e) {
				DebugLog.exception(e);
			} 
		}

		public void ready() {
			isStart = true;

		}

		public void end() {
			isStart = false;
		}
	};
	
	@Override
	public void onPause()
	{
		super.onPause();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	
	/**
	 * Auto-flips the guide pages every second and stops flipping when a CountDownTimer of endTime
	 * milliseconds finishes, logging the shown page on each one-second tick.
	 */
	public void startAniGuide() {
        if (flipper != null) {
        	 DebugLog.e("NFCTest","IN!!!!!!!!!!!!!!!!!!!!");
            flipper.setFlipInterval(1000);
            flipper.setAutoStart(true);
            flipper.startFlipping();
            CountDownTimer timer = new CountDownTimer(endTime, 1000) 
    		{
    			public void onFinish() 
    			{
    				flipper.stopFlipping();
    				
    			}
    			public void onTick(long millisUntilFinished)
    			{
    				DebugLog.i("SecondActivity","flipper.getDisplayedChild() : " + flipper.getDisplayedChild());
    			}			
            };
            timer.start();
        }
        else
        {
        	DebugLog.e("NFCTest","OUT!!!!!!!!!!!!!!!!!!!!");
        }
    }


}
