/*
 * Runs the screen where the user taps a laundry product's NFC tag to register it. A tag intent
 * from onNewIntent goes to MyOnNewIntent, which checks the tag type and starts
 * RegisterProductNfcModelTask. That task reads the product on a background thread and checks the
 * model with the server, storing the outcome in mResultState and resultDmEntity. mHandler then
 * reads both on the main thread and either saves the product and moves on through connectActivity,
 * retries with the saved intent, or shows a dialog. Each dialog's message ids are stored in fields
 * just before show() and read back in that dialog listener's onAttachedWindow.
 */
package com.lg.apps.lglaundrytt.intro;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.Common;
import com.lg.apps.lglaundry.eu.nfc.PopupNfcSend;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.LaundryRegisterProductInfo;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.core.openapi.OpenApiService;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.popup.AlertOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertTitleOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertTwoBtnDialog;
import com.lg.apps.lglaundrytt.util.ConvertUtil;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lg.apps.lglaundrytt.util.PrefUtility;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;
import com.lge.nfc.launcher.SmartNConnectivity;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.ResultState;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

import java.net.UnknownHostException;

/**
 * Handles the home and help buttons itself through onClick, and receives NFC tag intents through
 * onNewIntent.
 */
public class TagOnActivity extends WiFiBaseActivity implements
		View.OnClickListener {

	/**
	 * The TAG for log. 
	 */
	private final String TAG = TagOnActivity.class.getSimpleName();
	
	/**
	 * The request contents
	 */
	private int mRequestContents 			= 0;

	/**
	 * Title, icon and message resource ids for the next dialog to open; -1 until a dialog is
	 * requested, and read back in the listeners' onAttachedWindow.
	 */
	private int mPopupTitleId				= -1;
	private int mPopupImgId					= -1;
	private int mPopupMsgId 				= -1;
	
	/**
	 * mFailRetryCounter
	 */
	private int mFailRetryCounter 			= 0;
	
	/**
	 * Device Type.<br>
	 * Input Parameter device type. If data is null device type is not selected
	 */
	private String mDeviceType				= null;
	
	/**
	 * ResultState of processSmartNFC
	 */
	private ResultState mResultState 		= ResultState.OK;
	

	// UI
	private TagOnCustomView mNfcGuideView	= null;

	/**
	 * PopupNfcSend
	 */
	private PopupNfcSend mPopupNfcSend 						= null;

	/**
	 * AlertTitleOneBtnDialog
	 */
	private AlertTitleOneBtnDialog mAlertTitleOneBtnDialog 		= null;

	/**
	 * AlertOneBtnDialog
	 */
	private AlertOneBtnDialog mAlertOneBtnDialog = null;
	
	/**
	 * two button popup
	 */
	private AlertTwoBtnDialog mAlertTwoBtnDialog	= null;
	
	/**
	 * registered product information
	 */
	private LaundryRegisterProductInfo mRegProductInfo	= null;
	
	/**
	 * start spot animation
	 */
	private startSpotAniThread mSpotThread	 		= null;
	
	/**
	 * SmartN connectivity
	 */
	private SmartNConnectivity mSmartNConnectivity	= null;
	
	/**
	 * RegisterProductNfcModelTask AsyncTask
	 */
	private RegisterProductNfcModelTask mRegisterProductNfcModelTask = null;
	
	/**
	 * Intent From NFC
	 */
	private Intent mIntentFromNFC = null;
	
	/**
	 * LaundryApplication
	 */
	private LaundryApplication mApp = null;
	
	/**
	 * OpenApiService
	 */
	private OpenApiService mOpenApiService 				= null;
	
	/**
	 * DmEntity
	 */
	private DmEntity resultDmEntity 					= null;
	
	/**
	 * When true, the handler skips the branch that sends models supported by the other app to that
	 * app.
	 */
	private boolean isRu								= false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The content view must be set before setLayout, because setLayout looks its views up by
		// id.
		this.setContentView(R.layout.layout_tag_on_register_product);
		
		// get extra
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			mDeviceType	 	= bundle.getString("select_device_type");
		}
		// Kept for connectActivity, the dialog listeners and onBackPressed, which all use the
		// application's activity list.
		mApp= (LaundryApplication) getApplicationContext();

		mOpenApiService = new OpenApiService();
		
		// set layout
		setLayout();
		// All three dialogs are built here, because onNewIntent calls isShowing on each of them
		// with no null check.
		mAlertTitleOneBtnDialog = new AlertTitleOneBtnDialog(this);
		mAlertTitleOneBtnDialog.setListener(mAlertTitleOneBtnDialogListener);
		mAlertOneBtnDialog = new AlertOneBtnDialog(this);
		mAlertOneBtnDialog.setListener(mAlertOneBtnDlgListener);
		mAlertTwoBtnDialog = new AlertTwoBtnDialog(this);
		mAlertTwoBtnDialog.setListener(mAlertTwoBtnDialogListener);
		mPopupNfcSend = new PopupNfcSend(this);	
		// The request code passed to setEnvironment; the handler masks it with 2, so 206 & 2 gives
		// 2 as the function id that is checked against the model.
		mRequestContents = 206;	
		
		// Russia is detected by the nation info or the SIM country
		LaundryApplication app = (LaundryApplication)getBaseContext().getApplicationContext();
		NationInfo info = (NationInfo) app.getNationInfo();
		String mCountryCode = info.getCountryCode();
    	TelephonyManager telephonyManager = (TelephonyManager)getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);       
    	String simCountry = telephonyManager.getSimCountryIso();
    	
		// Either source is enough, and the comparison ignores case, so a SIM country of "ru" also
		// sets the flag.
		if( (mCountryCode != null && !mCountryCode.isEmpty() && mCountryCode.equalsIgnoreCase("RU")) || 
				(simCountry != null && !simCountry.isEmpty() && simCountry.equalsIgnoreCase("RU")) ){
			isRu= true;		
		}
		
	}

	@Override
	protected void onStart() {
		// A thread is created only when none is held. The thread clears mSpotThread itself when
		// its loop ends, so a later onStart can start a new one.
		if(mSpotThread == null){
			mSpotThread = new startSpotAniThread();
			mSpotThread.ready();
			mSpotThread.start();
		}
		super.onStart();
	}

	@Override
	public void onStop() {
		// end() only clears the loop flag, so the thread stops after its current 500 ms sleep at
		// the latest.
		if(mSpotThread != null)
			mSpotThread.end();
		
		super.onStop();
	}
	
	/**
	 * Set layout 
	 */
	private void setLayout() {
		FlexTextView tvTitle = (FlexTextView) findViewById(R.id.tag_on_register_product_title);
		FlexButton btnHome = (FlexButton) findViewById(R.id.tag_on_register_product_home_btn);
		FlexButton btnHelp = (FlexButton) findViewById(R.id.tag_on_register_product_help_btn);
		FlexTextView tvGuide = (FlexTextView) findViewById(R.id.tag_on_register_product_guide_text_view);
		mNfcGuideView = (TagOnCustomView) findViewById(R.id.tag_on_register_product_guide_image_view);
		
		// Reads the "isDatabase" flag from the "NFCInfo" preferences, false if absent, to choose
		// between the two guide texts.
		boolean isDatabase = getSharedPreferences("NFCInfo", 0).getBoolean("isDatabase", false);
		
		//set title text
		tvTitle.setText(R.string.confirm_model_txt);
		tvTitle.setSelected(true);
		
		//set guide text
		if(isDatabase)
			tvGuide.setText(R.string.txt_nfc_tagon_coursedownload_text_position_in_db);
		else
			tvGuide.setText(R.string.txt_nfc_tagon_coursedownload_text_position_out_db);
		
		//set font
		FontUtility.setRegularFont(this, tvTitle);
		FontUtility.setRegularFont(this, tvGuide);
		
		//add listener
		btnHome.setOnClickListener(this);
		btnHelp.setOnClickListener(this);
	}
	

	
	/**
	 * showAlertTitleOneBtnDialog
	 */
	private void showAlertTitleOneBtnDialog(int titleId, int msgId){
		// The ids are stored only when the dialog is about to open. If it is already showing, the
		// new request is dropped and logged, so the first message stays on screen.
		if(mAlertTitleOneBtnDialog != null && !mAlertTitleOneBtnDialog.isShowing()) {
			mPopupTitleId 	= titleId;
			mPopupMsgId 	= msgId;
			mAlertTitleOneBtnDialog.show();
		} else {
			DebugLog.e(TAG, "mAlertTitleOneBtnDialog is null or mAlertTitleOneBtnDialog is show !!!!!");
		}
	}
	
	/**
	 * onNewIntent
	 */
	@Override
	protected void onNewIntent(Intent paramIntent) {
		// Tags are ignored, with no sound or vibration, while a read is running or any dialog is
		// visible.
		if(	(mRegisterProductNfcModelTask != null && mRegisterProductNfcModelTask.getStatus() == AsyncTask.Status.RUNNING) ||
				mAlertTwoBtnDialog.isShowing() ||
				mAlertTitleOneBtnDialog.isShowing() || mAlertOneBtnDialog.isShowing())
			return;
		
		// Play sound & vibrate when tag on
		Vibrator nfcVibrator 	= (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// MediaPlayer.create returns null when the player cannot be created, so the sound is
		// skipped in that case.
		MediaPlayer ok_sound 	= MediaPlayer.create(getBaseContext(), R.raw.sound3);
		if (ok_sound != null) {
			ok_sound.start();
		}
		nfcVibrator.vibrate(200);
		
		// Saved so that the handler can replay the same tag when it retries after a failed read.
		mIntentFromNFC = paramIntent;
		
		MyOnNewIntent(paramIntent);
	}
	
	/**
	 * MyOnNewIntent
	 */
	private synchronized void MyOnNewIntent(Intent paramIntent){
		// Synchronized and guarded again because the handler's retry path calls this method
		// directly and skips the checks in onNewIntent.
		if(mRegisterProductNfcModelTask != null && mRegisterProductNfcModelTask.getStatus() == AsyncTask.Status.RUNNING){
			return;
		}
		

		mSmartNConnectivity = SmartNConnectivity.getInstance();
		
		// Unsupported tags show a toast, NFC-F tags start a read, and NFC-V tags get the
		// not-supported dialog; any other type falls through with no feedback.
		int tagType = mSmartNConnectivity.getTagType(paramIntent);
		if(tagType == NFCProtocol.TAG_TYPE_NOTSUPPORT){
			Toast.makeText(this, "TAG_TYPE_NOTSUPPORT", Toast.LENGTH_SHORT).show();
		}else if(tagType == NFCProtocol.TAG_TYPE_NFCF){
			// If setEnvironment returns false, no task is started and nothing is shown to the
			// user.
			boolean bRet = mSmartNConnectivity.setEnvironment(paramIntent, getApplicationContext(),mRequestContents);
			DebugLog.i(TAG, "mRequestContents : " + mRequestContents);
			if(bRet){
				mRegisterProductNfcModelTask = new RegisterProductNfcModelTask();
	    		mRegisterProductNfcModelTask.execute();	    		
			}
		}else if(tagType == NFCProtocol.TAG_TYPE_NFCV){
			showAlertTitleOneBtnDialog(R.string.txt_notify, R.string.nfc_not_support);
			return;
		}
		
		
	}

	/**
	 * connect process
	 */
	private void connectActivity(SmartNConnectivity smartN) {
		if (mRequestContents == 206) {
			// Fills the shared progress bar to 100 before the sending popup is closed.
			PopupNfcSend.progressBar.setProgress(100);
			mPopupNfcSend.cancel();

			NationInfo info = (NationInfo) mApp.getNationInfo();

			// In countries that support the add-product prompt, registering only a washer or only
			// a dryer opens the two-button dialog, which offers to register the other kind.
			if (com.lg.apps.lglaundrytt.Common.isSupportAddProductPopup(info.getCountryCode())) {
				if (!mRegProductInfo.isRegWasher() || !mRegProductInfo.isRegDryer()) {
					mPopupImgId = R.drawable.popup_error_03;
					mPopupMsgId = R.string.txt_add_product_registration;
					mAlertTwoBtnDialog.show();
					return;
				}
			}

			// Clears the recorded activity list, then brings RegisteredCategoryActivity to the top
			// with the completion flag set.
			mApp.clearFromActivityList();
			Intent intent = new Intent(getBaseContext(),
					RegisteredCategoryActivity.class);	
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("complete_regist_product", true);
			
			this.startActivity(intent);
			finish();

		} else {
			PopupNfcSend.progressBar.setProgress(100);
			mPopupNfcSend.cancel();
			finish();
		}
	}

	/**
	 * handler
	 */
	private Handler mHandler = new Handler() {
		// Runs on the main thread after onPostExecute and branches on the mResultState value that
		// doInBackground left behind.
		public void handleMessage(Message msg) {
			if (mResultState == ResultState.OK) {
				mFailRetryCounter = 0;
				String modelName = mSmartNConnectivity.getModelName().trim();
				mPopupNfcSend.cancel();	

				DebugLog.e(TAG, "model name : " + modelName + ", mRequestContents : " + mRequestContents);
				
				// 206 & 2 = 2, the function id that the model's support is checked against.
				int tempContents = mRequestContents & 2;				
				if(!Common.isSupportFunctionFromModel(modelName, tempContents)){
					showAlertTitleOneBtnDialog(R.string.txt_notify, R.string.nfc_not_support);
				}else{
					// Models supported by the NUTS app are directed to that app
					if(!isRu && resultDmEntity.getSupportNutsApp()){
						mPopupImgId	= R.drawable.popup_error_03;
						mPopupMsgId = R.string.txt_support_nuts_model;
						mAlertOneBtnDialog.show();
						return;
					}
					
					int curDlCourse = mSmartNConnectivity.getCurrentDownloadCourse();
					
					// A front-loader washer and a top-loader washer are saved with their own
					// select types; every other device type is saved as a dryer.
					if (Common.getDeviceType(modelName) == Common.WASHER_FL) {
						PrefUtility.saveNfcWasher(getBaseContext(), modelName, ConvertUtil.getRegisteredData(), curDlCourse, CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER);	
					} else if (Common.getDeviceType(modelName) == Common.WASHER_TL) {
						PrefUtility.saveNfcWasher(getBaseContext(), modelName, ConvertUtil.getRegisteredData(), curDlCourse, CDeviceInfo.SELECT_DEVICE_TYPE_TOP_LOADER);
					} else {
						PrefUtility.saveNfcDryer(getBaseContext(), modelName, ConvertUtil.getRegisteredData(), curDlCourse);
					}
					
					// Registration info is reloaded after the save, so connectActivity sees the
					// product that was just stored.
					mRegProductInfo = new LaundryRegisterProductInfo();
					PrefUtility.loadRegProductInfo(TagOnActivity.this, mRegProductInfo);
					
					connectActivity(mSmartNConnectivity);
				}
			} else if(	mResultState == ResultState.TAG_LOST || 
						mResultState == ResultState.EXCEPTION_FAIL || 
						mResultState == ResultState.CRC_MISMATCH || 
						mResultState == ResultState.RESPONSE_FAIL || 
						mResultState == ResultState.NO_RESPONSE ||
						mResultState == ResultState.MSG_TYPE_MISMATCH){
				
				// Read failures such as a lost tag, a CRC mismatch or no response are retried
				// while the model supports the function.
				DebugLog.e(TAG, "mFailRetryCounter : " + mFailRetryCounter);
				
				String modelname = mSmartNConnectivity.getModelName().trim();
				int tempContents = mRequestContents & 2;
				// The counter starts at 0, so failures at counts 0 to 9 retry. After the tenth
				// retry the counter is 10, and the next failure shows the error dialog instead.
				if(mFailRetryCounter < 10 && Common.isSupportFunctionFromModel(modelname, tempContents)){
					mFailRetryCounter++;
					// Replays the saved tag intent; the new task's onPreExecute keeps the progress
					// bar where it was because the counter is now above 0.
					MyOnNewIntent(mIntentFromNFC);
				}else{
					mPopupNfcSend.cancel();
					if(!Common.isSupportFunctionFromModel(modelname, tempContents)){
						showAlertTitleOneBtnDialog(R.string.txt_notify, R.string.nfc_not_support);
					}else{						
						showAlertTitleOneBtnDialog(R.string.txt_notify, R.string.nfc_msg_02);
					}
				}
				
			}else if(mResultState == ResultState.WIFI_DISCONNECT){
				mPopupNfcSend.cancel();
				// Wi-Fi disconnect uses its own title string instead of the generic notify title.
				showAlertTitleOneBtnDialog(R.string.nfc_msg_08, R.string.nfc_msg_06);
			}else if(mResultState == ResultState.PRODUCT_ERROR_STATE){
				mPopupNfcSend.cancel();
				showAlertTitleOneBtnDialog(R.string.txt_notify, R.string.txt_download_device_err);
			} else if(mResultState == ResultState.DEV_RUNNING){
				mPopupNfcSend.cancel();
				showAlertTitleOneBtnDialog(R.string.txt_notify, R.string.nfc_msg_14);
			}else if(mResultState == ResultState.POWER_OFF){
				mPopupNfcSend.cancel();
				showAlertTitleOneBtnDialog(R.string.txt_notify, R.string.nfc_msg_17);
			}else if(mResultState == ResultState.HOST_ERROR){
				mPopupNfcSend.cancel();					
				// A host error uses the one-button dialog with an error icon. Confirming it
				// removes this activity from the application's list.
				mPopupImgId = R.drawable.popup_error_02;
				mPopupMsgId = R.string.nfc_msg_06;
				mAlertOneBtnDialog.show();
			}else{
				// Covers FAIL and every other state not matched above, showing not-supported or
				// the generic failure depending on the model.
				mPopupNfcSend.cancel();	
				String modelname = mSmartNConnectivity.getModelName().trim();
				int tempContents = mRequestContents & 2;
				if(!Common.isSupportFunctionFromModel(modelname, tempContents)){
					showAlertTitleOneBtnDialog(R.string.txt_notify, R.string.nfc_not_support);
				}else{
					
					showAlertTitleOneBtnDialog(R.string.txt_notify, R.string.nfc_msg_02);	
				}
			}
		}
	};

	/**
	 * mAlertTitleOneBtnDialogListener
	 */
	private AlertTitleOneBtnDialog.AlertTitleOneBtnDialogListener mAlertTitleOneBtnDialogListener = new AlertTitleOneBtnDialog.AlertTitleOneBtnDialogListener() {
		
		@Override
		public void onConfirmListener() {
			mAlertTitleOneBtnDialog.dismiss();
		}

		@Override
		public void onAttachedWindow() {
			// Applies the ids that showAlertTitleOneBtnDialog stored just before show().
			mAlertTitleOneBtnDialog.setTitle(mPopupTitleId);
			mAlertTitleOneBtnDialog.setAlertMsg(mPopupMsgId);
		}
	};
	/**
	 * two button popup listener
	 */
	private AlertTwoBtnDialog.AlertTwoBtnDialogListener mAlertTwoBtnDialogListener = new AlertTwoBtnDialog.AlertTwoBtnDialogListener() {
		@Override
		public void onConfirmListener() {
			
			// Confirming goes on to register another product, with RegisteredCategoryActivity
			// recorded as the screen to come back from.
			mAlertTwoBtnDialog.dismiss();
			
			mApp.clearFromActivityList();
			mApp.addFromActivity(RegisteredCategoryActivity.class);
			Intent intent = new Intent(getBaseContext(), RegisterSelectModelActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

			startActivity(intent);
			finish();
		}

		@Override
		public void onCancelListener() {
			// Declining finishes exactly like the direct path in connectActivity.
			mAlertTwoBtnDialog.dismiss();
			
			mApp.clearFromActivityList();
			Intent intent = new Intent(getBaseContext(), RegisteredCategoryActivity.class);	
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("complete_regist_product", true);				
			startActivity(intent);
			finish();
		}

		@Override
		public void onAttachedWindow() {
			// For a registered washer, the washer string is the first format argument and the
			// dryer string the second; for a registered dryer the order is swapped.
			if (mPopupMsgId == R.string.txt_add_product_registration) {
				String newMsg = null;
				if (mRegProductInfo.isRegWasher() && !mRegProductInfo.isRegDryer()) {
					newMsg = getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_washer), getResources().getString(R.string.txt_dryer));
				} else if (mRegProductInfo.isRegDryer() && !mRegProductInfo.isRegWasher()) {
					newMsg = getResources().getString(R.string.txt_add_product_registration, getResources().getString(R.string.txt_dryer), getResources().getString(R.string.txt_washer));
				}
				mAlertTwoBtnDialog.setAlertIcon(mPopupImgId);
				mAlertTwoBtnDialog.setAlertMsg(newMsg, null);
			}
		}
	};
	
	/**
	 * Alert Popup Dialog listener
	 */
	private AlertOneBtnDialog.AlertOneBtnDialogListener mAlertOneBtnDlgListener = new AlertOneBtnDialog.AlertOneBtnDialogListener() {

		public void onAttachedWindow() {
			mAlertOneBtnDialog.setAlertIcon(mPopupImgId);
			// Uses the icon and message stored just before this shared dialog was shown; -1 is
			// passed as the second argument.
			mAlertOneBtnDialog.setAlertMsg(mPopupMsgId, -1);
		}

		@Override
		public void onConfirmListener() {

			mAlertOneBtnDialog.dismiss();
			mApp.removeFromActivity(getClass());
			
			// This one dialog serves both the host error and the redirect message, so the shown
			// text is compared to tell them apart.
			String msg 	= mAlertOneBtnDialog.getAlertMsg();
			if(msg.equals(getResources().getString(R.string.txt_support_nuts_model))){
				Intent isInstall = getPackageManager().getLaunchIntentForPackage("com.lgeha.nuts");

				if(isInstall != null){
					startActivity(isInstall);
				}else{
					Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
					marketLaunch.setData(Uri.parse("market://details?id=com.lgeha.nuts"));
					startActivity(marketLaunch);
				}			
			}
			
		}
	};
	/**
	 * click listener
	 */
	@Override
	public void onClick(View v) { 
		switch (v.getId()) {
		case R.id.tag_on_register_product_home_btn:// home
		{
			// Home clears the recorded activity list and returns to model selection.
			LaundryApplication app = (LaundryApplication) getApplicationContext();
			app.clearFromActivityList();
			Intent intent = new Intent(getBaseContext(), RegisterSelectModelActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			break;
		}

		case R.id.tag_on_register_product_help_btn: // help
		{
			// Help passes the selected device type on to the user guide.
			Intent intent = new Intent(getBaseContext(), TagOnUserGuideActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("select_device_type" , mDeviceType);
			startActivity(intent);
			finish();
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// The application's recorded origin activity decides the target; with none recorded, the
		// default back behaviour applies.
		Class<?> cls = mApp.getFromActivity();		
		
		if(cls == null){
			super.onBackPressed();
			
			// Both paths push the retry counter past its limit, so any pending failure does not
			// start another read.
			cancelThread();
		}else{		
			cancelThread();
			Intent intent = new Intent(this, cls);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("select_device_type", mDeviceType);
			startActivity(intent);
			finish();
		}
	}
	
	/**
	 * Every 500 ms the loop posts changeSpotImg through mNfcGuideView.post, so the view only
	 * changes on the UI thread.
	 */
	private class startSpotAniThread extends Thread{
		boolean isStart = false;
		
		public void run() {
			super.run();
			
			try {
				while(isStart == true){
					mNfcGuideView.post(new Runnable() {
						
						@Override
						public void run() {
							mNfcGuideView.changeSpotImg();
						}
					});
					sleep(500);
				}
			} catch (Exception e) {
				DebugLog.exception(e);
			}
			
			// Clears the field when the loop ends or an exception stops it, so onStart can create
			// a fresh thread.
			mSpotThread = null;
		};
		
		public void ready(){
			isStart = true;
		}
		
		public void end(){
			isStart = false;
		}
	}
	
	/**
	 * Stop further retries by pushing the retry counter past its limit
	 */
	private void cancelThread(){
		// 11 is above the limit of 10 checked in the handler, so its next failure shows an error
		// instead of retrying.
		mFailRetryCounter = 11;
	}
	
	/**
	 * AsyncTask to read the product over NFC and check it on the server.
	 */
	private class RegisterProductNfcModelTask extends AsyncTask<Integer, Integer, Void> {
		protected void onPreExecute() {
			try{
				// The popup cannot be cancelled while reading. Errors while showing it are only
				// logged and do not stop the task.
				mPopupNfcSend.show();
				mPopupNfcSend.setCancelable(false);
				// The bar is reset only on the first attempt, so retries continue from the
				// progress already shown.
				if(mFailRetryCounter == 0)
					PopupNfcSend.progressBar.setProgress(0);
				PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_18);
			}catch(Exception e){
				DebugLog.exception(e);
			}						
			super.onPreExecute();
		};

		protected Void doInBackground(Integer... params) {
			// Starts as FAIL, so an exception thrown before processSmartNFC returns leaves FAIL
			// for the handler.
			mResultState = ResultState.FAIL;
			
			
			DebugLog.i(TAG, "mRequestContents : " + mRequestContents);
			try {
				// Blocking NFC exchange with the product, which is why it runs on the background
				// thread.
				mResultState = mSmartNConnectivity.processSmartNFC(null);
				String modelname = mSmartNConnectivity.getModelName().trim();
				
				if (mResultState == ResultState.OK) {
					
					// Dryers are checked with code 202 and every other device type with 201.
					if(Common.getDeviceType(modelname) == Common.DRYER){
						resultDmEntity =mOpenApiService.ptCheckNutsModel(getBaseContext(), Integer.toString(202), modelname);
					}else{
						resultDmEntity =mOpenApiService.ptCheckNutsModel(getBaseContext(), Integer.toString(201), modelname);
					}
					
					// A successful read still counts as FAIL unless the server returns an entity
					// whose return code is "0000".
					if(resultDmEntity == null || !resultDmEntity.getReturnCd().equals("0000")){
						mResultState = ResultState.FAIL;
					}
				}
				
			} catch (UnknownHostException ue){
				// An unknown host becomes HOST_ERROR, which the handler shows with the error-icon
				// dialog.
				DebugLog.exception(ue);
				mPopupNfcSend.cancel();
				mResultState = ResultState.HOST_ERROR;	
				
			} catch (Exception e) {
				DebugLog.exception(e);
				mPopupNfcSend.cancel();
				mResultState = ResultState.FAIL;	
			}
			
			return null;
		}

		protected void onPostExecute(Void result) {
			DebugLog.i(TAG, "mResultState : " + String.valueOf(mResultState));
			// Hands the result to mHandler, which decides between saving, retrying and showing a
			// dialog.
			mHandler.sendEmptyMessage(0);
			cancel(true);
			super.onPostExecute(result);
		}; 
	}
	
	/**
	 * onDestroy
	 */
	@Override
	protected void onDestroy() {		
		// Releases the guide view's bitmaps, then dismisses each dialog and removes its listener
		// before the reference is dropped.
		mNfcGuideView.recycleBitmap();
		if (mAlertTitleOneBtnDialog != null) {
			mAlertTitleOneBtnDialog.dismiss();
			mAlertTitleOneBtnDialog.setListener(null);
			mAlertTitleOneBtnDialog = null;
		}
		if (mAlertTwoBtnDialog != null) {
			mAlertTwoBtnDialog.dismiss();
			mAlertTwoBtnDialog.setListener(null);
			mAlertTwoBtnDialog = null;
		}

		if (mAlertOneBtnDialog != null) {
			mAlertOneBtnDialog.dismiss();
			mAlertOneBtnDialog.setListener(null);
			mAlertOneBtnDialog = null;
		}

		if (mPopupNfcSend != null) {
			mPopupNfcSend.dismiss();
			mPopupNfcSend = null;
		}
		super.onDestroy();
	}

}
