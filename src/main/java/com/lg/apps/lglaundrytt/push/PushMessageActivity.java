/*
 * Shows a laundry push message as a dialog over the lock screen, with the notification sound and a
 * short vibration. onCreate loads the message: if the "PUSH_MESSAGE" flag in the
 * "LaundryPushSettings" preferences is "NEW", the message is read from the intent extras, saved to
 * preferences and the flag is set to "OLD"; for any other non-null flag value the saved copy is
 * reloaded. onStart picks a popup builder by message type. Each builder fills the shared title and
 * message fields that the dialog listeners read when their window attaches. The dialog buttons
 * finish the activity and release the static wake lock held by PushPopupWakeUp.
 */
package com.lg.apps.lglaundrytt.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Window;
import android.view.WindowManager;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.intro.Intro;
import com.lg.apps.lglaundrytt.popup.AlertTitleOneBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertTitleOneBtnDialog.AlertTitleOneBtnDialogListener;
import com.lg.apps.lglaundrytt.popup.AlertTitleTwoBtnDialog;
import com.lg.apps.lglaundrytt.popup.AlertTitleTwoBtnDialog.AlertTitleTwoBtnDialogListener;
import com.lge.log.DebugLog;

public class PushMessageActivity extends Activity {

	// Push & Push Popup
	private final String PUSH_POPUP_TAG = "PushPopup";
	/**
	 * Type codes matched against mPushMsgType. GetPushPopupNotiText compares the same values as
	 * string literals, so a change here must be made there too.
	 */
	public final String PUSH_MESSAGE_COMPLETE = "0000";
	public final String PUSH_MESSAGE_ERROR = "0100";
	public final String PUSH_MESSAGE_REGIST_OTHER_ID = "0001";
	public final String PUSH_MESSAGE_SMARTREADY_OFF = "0200";
	public final String PUSH_MESSAGE_SMARTREADY_ON = "0201";
	public final String PUSH_MESSAGE_ONLY_MESSAGE = "9999";
	/**
	 * Device codes matched against mPushMsgDev, again repeated as literals in
	 * GetPushPopupNotiText.
	 */
	public final String PUSH_MESSAGE_DEV_WASHER = "201";
	public final String PUSH_MESSAGE_DEV_DRYER = "202";
	/**
	 * Message code whose only effect in mHandler is to post a notification; RemovePushNoti and
	 * onDestroy drop pending ones.
	 */
	private final int PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER = 50;
	private final int PUSH_ERROR_NOTI = 6000;
	/**
	 * Vibration length in milliseconds.
	 */
	private final int PUSH_VIBRATOR_TIME = 500;

	/**
	 * Selects the popup and its text. "9999" is never read from the extras; onCreate assigns it
	 * when a free-text description is present.
	 */
	private String mPushMsgType = null;
	private String mPushMsgDev = null;
	private String mPushMsgOnly = null;
	private SharedPreferences mPushSettings = null;
	private Editor mPushEditor = null;

	/**
	 * Resource ids read by the dialog listeners in onAttachedWindow; they stay -1 until a popup
	 * builder sets them.
	 */
	private int mPopupTitle = -1;
	private int mPopupMsg = -1;
	private String mPopupMsgString = null;
	private AlertTitleOneBtnDialog mAlertTitleOneBtnDlg = null;
	private AlertTitleTwoBtnDialog mAlertTitleTwoBtnDlg = null;

	/**
	 * Loaded from preferences in onCreate; both stay false when the keys are absent.
	 */
	private boolean mIsForeground = false;
	private boolean mIsRunning = false;

	/********************************************************************************************
	 * System Method
	 ********************************************************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before any content is added to the window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Hand this activity to the push receiver so it can reach the popup.
		LaundryPushBroadcastReceiver.setPushMessageActivityConext(this);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();

		// Without extras nothing is loaded, so mPushMsgType stays null, onStart shows no popup and
		// no wake lock is taken.
		if (bundle != null) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
							| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
							| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
							| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 화면의
																				// 잠금을
																				// 풀고
																				// 팝업창만
																				// 나타낸다.

			mPushSettings = getSharedPreferences("LaundryPushSettings", 0);//MODE_PRIVATE = 0
			mPushEditor = mPushSettings.edit();
			mIsForeground = mPushSettings.getBoolean("isForground", false);
			mIsRunning = mPushSettings.getBoolean("isRunning", false);

			// A null flag skips loading entirely, just like missing extras.
			String strNewData = mPushSettings.getString("PUSH_MESSAGE", null);

			if (strNewData != null) {
				if (strNewData.equals("NEW")) {

					// A description extra marks a free-text message; without it, the type and
					// device codes come from the extras.
					mPushMsgOnly = bundle
							.getString("PushMessageDescription");
					
					if (mPushMsgOnly == null) {
						mPushMsgType = bundle.getString("PushMsgType");
						mPushMsgDev = bundle.getString("PushMsgDev");
						mPushEditor.putString("PushMsgType", mPushMsgType);
						mPushEditor.putString("PushMsgDev", mPushMsgDev);
					} else {
						mPushMsgType = PUSH_MESSAGE_ONLY_MESSAGE;
						mPushEditor.putString("PushMsgType", mPushMsgType);
						mPushEditor.putString("PushMsgOnly", mPushMsgOnly);
					}

					// Marks the extras as consumed in the same commit that stores the message, so
					// a later launch reloads this saved copy instead.
					mPushEditor.putString("PUSH_MESSAGE", "OLD");
					mPushEditor.commit();

					// The notification is only added while the app is not in the foreground.
					if (mIsForeground == false) {
						AddPushNoti();

					}

				} else {
					// Relies on PushMsgType having been saved together with the "OLD" flag;
					// getString would return null otherwise.
					if (!mPushSettings.getString("PushMsgType", null).equals(
							PUSH_MESSAGE_ONLY_MESSAGE)) {
						mPushMsgType = mPushSettings.getString("PushMsgType",
								null);
						mPushMsgDev = mPushSettings.getString("PushMsgDev",
								null);
					} else {
						mPushMsgType = mPushSettings.getString("PushMsgType",
								null);
						mPushMsgOnly = mPushSettings.getString("PushMsgOnly",
								null);

					}

				}
				// Taken whenever a message was loaded; it is released by the dialog buttons or,
				// failing that, by onDestroy.
				PushPopupWakeUp.acquireCpuWakeLock(this);
			}
		}

		// Both dialogs are built on every launch, even when no message was loaded; they are only
		// shown from onStart.
		mAlertTitleOneBtnDlg = new AlertTitleOneBtnDialog(PushMessageActivity.this);
		mAlertTitleOneBtnDlg.setListener(mAlertTitleOneBtnDlgListener);

		mAlertTitleTwoBtnDlg = new AlertTitleTwoBtnDialog(PushMessageActivity.this);
		mAlertTitleTwoBtnDlg.setListener(mAlertTitleTwoBtnDlgListener);
	}

	@Override
	protected void onStart() {
		// Runs on each start, so coming back to the activity shows the popup again and replays the
		// sound and vibration.
		if (mPushMsgType != null) {
			if (mPushMsgType.equals(PUSH_MESSAGE_COMPLETE)) {
				MakePushCompletePopupWindows();
			} else if (mPushMsgType.equals(PUSH_MESSAGE_ERROR)) {
				MakePushErrorPopupWindows();

			} else if (mPushMsgType.equals(PUSH_MESSAGE_SMARTREADY_OFF)
					|| mPushMsgType.equals(PUSH_MESSAGE_SMARTREADY_ON)) {
				MakePushSmartReadyPopupWindows();
			} else if (mPushMsgType
					.equals(PUSH_MESSAGE_REGIST_OTHER_ID)) {
				MakePushRegistOtherId();
			} else if (mPushMsgType
					.equals(PUSH_MESSAGE_ONLY_MESSAGE)) {
				MakePushMessageOnly();
			}
		}

		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// Clears pending messages so the handler cannot post a notification after the activity is
		// gone.
		mHandler.removeMessages(PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER);
		mHandler.removeCallbacksAndMessages(null);
		// Covers the case where no button was pressed; releaseCpuLock does nothing when no lock is
		// held.
		PushPopupWakeUp.releaseCpuLock();
		
		if (mAlertTitleOneBtnDlg != null) {
			mAlertTitleOneBtnDlg.dismiss();
			mAlertTitleOneBtnDlg.setListener(null);
			mAlertTitleOneBtnDlg = null;
		}
		
		if (mAlertTitleTwoBtnDlg != null) {
			mAlertTitleTwoBtnDlg.dismiss();
			mAlertTitleTwoBtnDlg.setListener(null);
			mAlertTitleTwoBtnDlg = null;
		}
		
		// Drops the listener objects, which hold references back to this activity.
		mAlertTitleOneBtnDlgListener = null;
		mAlertTitleTwoBtnDlgListener = null;
		
		super.onDestroy();
	}

	// **********************************************************************************************************************
	// Private Method
	// **********************************************************************************************************************
	/*
	 * NOTIFICATION
	 */
	private void AddPushNoti() {

		DebugLog.d(PUSH_POPUP_TAG, "[[AddNoti]] Add noti! mPushMsgType:"
				+ mPushMsgType);

		// The ticker and title are fixed strings; only the body text depends on the message type.
		String noti_ticker = getString(R.string.txt_push_Noti_Ticker);
		String noti_title = GetPushPopupNotiTitle();
		String noti_text;

		// Free-text messages use the raw description. Other types go through GetPushPopupNotiText,
		// which needs mPushMsgDev set for every type except "0200".
		if (mPushMsgType.equals(PUSH_MESSAGE_ONLY_MESSAGE)) {
			noti_text = mPushMsgOnly;
		} else {
			noti_text = getString(GetPushPopupNotiText());
		}

		Intent intent = new Intent(this, Intro.class);

		// Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
		// that opens Intro.
		PendingIntent noti_intent = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		// Manager는 Service로부터 받는다.
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// 아이콘, 제목과 내용 설정하고 PendingIntent값을 지정한다.
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.app_icon).setTicker(noti_ticker)
				.setWhen(System.currentTimeMillis())
				.setContentTitle(noti_title).setContentText(noti_text)
				.setContentIntent(noti_intent).build();

		// Notification이 선택 되었을때 자동으로 제거 되게 해주는 flag값
		notification.flags = Notification.FLAG_AUTO_CANCEL;


		// Nitification 메시지를 등록한다.(띄운다)
		nm.notify((int) System.currentTimeMillis(), notification);
	}

	/**
	 * Cancels only the notification with id PUSH_ERROR_NOTI and any pending handler message.
	 */
	private void RemovePushNoti() {
		DebugLog.i(PUSH_POPUP_TAG, "[[RemoveNoti]] Remove noti!");

		mHandler.removeMessages(PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER);

		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		nm.cancel(PUSH_ERROR_NOTI); // Error Notification 삭제
	}

	// ********************************************************************************************************************/
	// Popup Method
	// ********************************************************************************************************************/
	private void MakePushCompletePopupWindows() {
		// Every builder uses the same title resource; only the message differs.
		mPopupTitle = R.string.txt_push_Noti_Complete_Title;
		mPopupMsg = GetPushPopupNotiText();

		mAlertTitleOneBtnDlg.show();
		
		MakePushPopupAlarm_Sound();
		MakePushPopupAlarm_Vib();
	}

	/**
	 * In the foreground, one button is always shown. In the background, the choice depends on the
	 * text. For example, type "0201" with device "201" gives the washer "now set" text and the
	 * two-button dialog, while "0200" gives the disabled text and one button. Any other text shows
	 * no dialog but still plays the sound and vibration.
	 */
	private void MakePushSmartReadyPopupWindows() {
		
		mPopupTitle = R.string.txt_push_Noti_Complete_Title;
		mPopupMsg = GetPushPopupNotiText();

		if (mIsForeground) {
			mAlertTitleOneBtnDlg.show();
		} else {
			if (mPopupMsg == R.string.txt_washer_remote_control_is_now_set
					|| mPopupMsg == R.string.txt_dryer_remote_control_is_now_set) {
				mAlertTitleTwoBtnDlg.show();
			} else if (mPopupMsg == R.string.txt_remote_control_has_been_disabled) {
				mAlertTitleOneBtnDlg.show();
			}
		}
		MakePushPopupAlarm_Sound();
		MakePushPopupAlarm_Vib();
	}

	/**
	 * In the background, the two-button dialog lets the user open the app, since its confirm
	 * button can launch Intro.
	 */
	private void MakePushErrorPopupWindows() {
		
		mPopupTitle = R.string.txt_push_Noti_Complete_Title;
		mPopupMsg = GetPushPopupNotiText();

		if (mIsForeground) {
			mAlertTitleOneBtnDlg.show();
		} else {
			mAlertTitleTwoBtnDlg.show();
		}

		MakePushPopupAlarm_Sound();
		MakePushPopupAlarm_Vib();
	}

	private void MakePushRegistOtherId() {
		
		mPopupTitle = R.string.txt_push_Noti_Complete_Title;
		mPopupMsg = GetPushPopupNotiText();

		mAlertTitleOneBtnDlg.show();

		MakePushPopupAlarm_Sound();
		MakePushPopupAlarm_Vib();
	}

	/**
	 * Stores the text as a String, not a resource id; the one-button listener picks this field
	 * because the type is "9999".
	 */
	private void MakePushMessageOnly() {
		
		mPopupTitle = R.string.txt_push_Noti_Complete_Title;
		mPopupMsgString = mPushMsgOnly;

		mAlertTitleOneBtnDlg.show();

		MakePushPopupAlarm_Sound();
		MakePushPopupAlarm_Vib();
	}

	// ----------------------------------------------------------------------------------------------------------------------------------------------------

	// ********************************************************************************************************************/
	// Sound,Vib
	// ********************************************************************************************************************/

	private void MakePushPopupAlarm_Vib() {

		// A single pulse of PUSH_VIBRATOR_TIME ms, requested whatever the ringer mode is.
		Vibrator myVib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		if (myVib != null) {
			myVib.vibrate(PUSH_VIBRATOR_TIME);
		}
	}

	private void MakePushPopupAlarm_Sound() {

		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		Uri PushPopupAlarmUri = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Ringtone PushPopupAlarm = RingtoneManager.getRingtone(
				getApplicationContext(), PushPopupAlarmUri);
		// Sound is played only in normal ringer mode; silent and vibrate modes just log.
		int PushPopupAlarm_Mode = audioManager.getRingerMode();

		if (PushPopupAlarm_Mode == AudioManager.RINGER_MODE_SILENT) {
			DebugLog.e(PUSH_POPUP_TAG,
					"[[MakePushPopupAlarm_Sound]] Alarm manager is Silent Mode");
		} else if (PushPopupAlarm_Mode == AudioManager.RINGER_MODE_VIBRATE) {
			DebugLog.e(PUSH_POPUP_TAG,
					"[[MakePushPopupAlarm_Sound]] Alarm manager is Vibrate Mode");
		} else {
			DebugLog.d(PUSH_POPUP_TAG,
					"[[MakePushPopupAlarm_Sound]] Push alarm Sound!");
			if (PushPopupAlarm != null) {
				PushPopupAlarm.play();
			}
		}
	}

	// ----------------------------------------------------------------------------------------------------------------------------------------------------

	// *************************************************************************************************************/
	// UI Setup
	// *************************************************************************************************************/
	private String GetPushPopupNotiTitle() {

		// Returns the same title for every message type.
		DebugLog.d(PUSH_POPUP_TAG, "[[GetPushPopupText]] mPushMsgType:"
				+ mPushMsgType);

		String result;
		result = getString(R.string.txt_push_Noti_Complete_Title);

		return result;
	}

	/**
	 * Maps type and device codes to a message resource. For example, type "0000" with device "202"
	 * gives the dryer-complete text, and "0100" with "201" gives the washer-problem text. A
	 * combination not listed leaves -1, which is also what the log line below passes to getString.
	 */
	private int GetPushPopupNotiText() {
		int resultId = -1;

		DebugLog.d(PUSH_POPUP_TAG, "[[GetPushPopupText]] mPushMsgType:"
				+ mPushMsgType);

		if (mPushMsgType.equals("0000")) { // Complete

			if (mPushMsgDev.equals("201")) { // Washing Machine
				resultId = R.string.txt_laundry_complete;

			} else if (mPushMsgDev.equals("202")) { // Dryer
				resultId = R.string.txt_push_popup_Complete_Dryer_MainText;
			}

		} else if (mPushMsgType.equals("0100")) { // Error

			if (mPushMsgDev.equals("201")) { // Washing Machine
				resultId = R.string.txt_operation_of_the_washing_machine_was_a_problem;
			} else if (mPushMsgDev.equals("202")) { // Dryer
				resultId = R.string.txt_operation_of_the_drying_machine_was_a_problem;
			}
		} else if (mPushMsgType.equals("0201")) { // SmartReady ON

			if (mPushMsgDev.equals("201")) { // Washing Machine
				resultId = R.string.txt_washer_remote_control_is_now_set;
			} else if (mPushMsgDev.equals("202")) { // Dryer
				resultId = R.string.txt_dryer_remote_control_is_now_set;
			}

		} else if (mPushMsgType.equals("0200")) { // SmartReady OFF

			resultId = R.string.txt_remote_control_has_been_disabled;

		} else if (mPushMsgType.equals("0001")) {// Regist other ID
			resultId = R.string.txt_re_register_with_another_username_existing_products;
		}
		DebugLog.i(PUSH_POPUP_TAG, "[[GetPushPopupText]] return String:\n"
				+ getString(resultId));

		return resultId;
	}

	/**
	 * Created during field initialisation with the no-argument constructor, so it uses the looper
	 * of the thread that creates the activity.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {

				switch (msg.what) {
				case PUSH_POPUP_CLOSE_AND_ADD_NOTI_HANDLER:
					DebugLog.i(PUSH_POPUP_TAG,
							"[[handleMessage]] PUSH_POPUP_CLOSE_AND_ADD_NOTI");
					AddPushNoti(); // Push Notification 메시지 등록

					break;

				default:
					break;
				}
			} catch (Exception ex) {
				// Logs any exception from the notification path instead of letting it reach the
				// looper.
				DebugLog.exception(ex);
			}
		}

	};
	
	/**
	 * onAttachedWindow fills in the text when the dialog shows, so the builders must set the title
	 * and message fields before calling show(), as they do.
	 */
	private AlertTitleOneBtnDialogListener mAlertTitleOneBtnDlgListener = new AlertTitleOneBtnDialogListener() {
		
		@Override
		public void onAttachedWindow() {
			mAlertTitleOneBtnDlg.setTitle(mPopupTitle);
			
			if (mPushMsgType.equals(PUSH_MESSAGE_ONLY_MESSAGE)) {
				mAlertTitleOneBtnDlg.setAlertMsg(mPopupMsgString);
			} else {
				mAlertTitleOneBtnDlg.setAlertMsg(mPopupMsg);
			}
		}
		
		@Override
		public void onConfirmListener() {
			mAlertTitleOneBtnDlg.dismiss();
			
			// In the background, the task is moved behind others before finishing, rather than
			// left in front.
			if (mIsForeground == true) {
				finish();
			} else {
				moveTaskToBack(true);
				finish();
			}
			
			PushPopupWakeUp.releaseCpuLock();
			
		}
	};
	
	private AlertTitleTwoBtnDialogListener mAlertTitleTwoBtnDlgListener = new AlertTitleTwoBtnDialogListener() {
		
		@Override
		public void onAttachedWindow() {
			mAlertTitleTwoBtnDlg.setTitle(mPopupTitle);
			mAlertTitleTwoBtnDlg.setAlertMsg(mPopupMsg);
		}
		
		@Override
		public void onConfirmListener() {
			mAlertTitleTwoBtnDlg.dismiss();
			
			DebugLog.i(PUSH_POPUP_TAG, "[[MakePushErrorPopupWindows]] Select View button!");
			// When the app is running, the popup just closes. Otherwise Intro starts in a new
			// task, with any existing task cleared.
			if (mIsRunning == true) {
				finish();
			} else {
				Intent intent = new Intent(PushMessageActivity.this.getBaseContext(),
						Intro.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();
			}
			
			PushPopupWakeUp.releaseCpuLock();

		}
		
		@Override
		public void onCancelListener() {
			// Same exit path as the one-button confirm.
			mAlertTitleTwoBtnDlg.dismiss();
			
			if (mIsForeground == true) {
				finish();
			} else {
				moveTaskToBack(true);
				finish();
			}
			
			PushPopupWakeUp.releaseCpuLock();
		}
	};
}
