/*
 * Shows a dimmed progress popup while data is sent over NFC. onCreate dims the window behind it to
 * 70%, inflates the layout and binds its views, keeping the percent text, status text and bar in
 * static fields. initView then picks the title and status text for an NfcTaggingType and resets
 * the bar to 0 of 100. Progress is driven from outside by messages to the static progressHandler,
 * and setComplete jumps straight to 100%. Both touch the static views, so onCreate must have run
 * first.
 */
package com.lg.apps.lglaundrytt.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FontUtility;
import com.lge.android.flexlib.FlexTextView;
import com.lge.log.DebugLog;

public class NfcSendProcessDialog extends Dialog {
	private final static String TAG = NfcSendProcessDialog.class.getSimpleName();

	/**
	 * Each value selects one title and status string pair in initView; only
	 * POPUP_SEND_DIAGNOSIS_RESULT uses a different status message.
	 */
	public enum NfcTaggingType {
		POPUP_TAG_REGIST, POPUP_TAG_SMART_DIAGNOSIS, POPUP_TAG_SMART_COURSE,
		POPUP_TAG_SMART_DIARY, POPUP_TAG_SMART_ONETOUCH, POPUP_SEND_DIAGNOSIS_RESULT,;
	}

	private Context mContext = null;

	private FlexTextView mTitleText = null;

	private NfcSendProcessDialogListener mListener = null;

	public interface NfcSendProcessDialogListener {
		void onAttachedWindow();
	}

	public NfcSendProcessDialog(Context context) {
		super(context, R.style.Dialog);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.7f;
		getWindow().setAttributes(lpWindow);
		setContentView(R.layout.layout_nfc_send_process);

		setLayout();
	}

	/**
	 * The listener is called before the base class handles the attach, and only if one was set
	 * through setListener.
	 */
	@Override
	public void onAttachedToWindow() {
		if (mListener != null)
			mListener.onAttachedWindow();
		super.onAttachedToWindow();
	}

	private void setLayout() {
		mTitleText = (FlexTextView) findViewById(R.id.nfc_send_process_title);
		loading_percent = (TextView) findViewById(R.id.nfc_send_process_percent_text);
		nfc_send_status = (TextView) findViewById(R.id.nfc_send_process_status);
		progressBar = (ProgressBar) findViewById(R.id.nfc_send_process_progressBar);
		
		FontUtility.setRegularFont(mContext, mTitleText);
		FontUtility.setLightFont(mContext, loading_percent);
		FontUtility.setLightFont(mContext, nfc_send_status);
	}

	/**
	 * Sets the bar and label to 100% wherever progress stood. It needs setLayout to have bound the
	 * static views, which are null before that.
	 */
	public static void setComplete(){
		loading_percent.setText("100%");
		progressBar.setProgress(100);
	}
	
	public void setListener(NfcSendProcessDialogListener lis) {
		mListener = lis;
	}
	
	/**
	 * These are static so the static handler and setComplete can reach them; each onCreate
	 * overwrites them with the views of the dialog created last.
	 */
	public static TextView nfc_send_status = null;
	public static ProgressBar progressBar = null;
	public static TextView loading_percent = null;
	
	static Thread background = null;
	
	// Advances the progress bar by msg.what (or 5 when zero) while it is at most 90%
	public static Handler progressHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			DebugLog.d(TAG, "msg.what : " + msg.what);
			// Progress grows only while the bar is at 90 or below, so one step can pass 90. At 88,
			// a message with what 10 gives 98; later messages add nothing, and the label reads
			// "98% ".
			if(progressBar.getProgress() <= 90){
				if(msg.what != 0){
					progressBar.incrementProgressBy(msg.what);
				}else{
					progressBar.incrementProgressBy(5);
				}
			}
			loading_percent.setText(progressBar.getProgress() + "% ");
		}
	};

	public void initView(Context context, NfcTaggingType type) {
		int titleID = 0;
		int bodyMsgID = 0;
		switch (type) {
		case POPUP_TAG_REGIST:
			titleID = R.string.confirm_model_txt;
			bodyMsgID = R.string.nfc_msg_04;
			break;

		case POPUP_TAG_SMART_DIAGNOSIS:
			titleID = R.string.KR_NFC_diagnosis_title;
			bodyMsgID = R.string.nfc_msg_04;
			break;

		case POPUP_TAG_SMART_COURSE:
			titleID = R.string.txt_download_cycle_title;
			bodyMsgID = R.string.nfc_msg_04;
			break;

		case POPUP_TAG_SMART_DIARY:
			titleID = R.string.txt_nfc_washcoach_title;
			bodyMsgID = R.string.nfc_msg_04;
			break;

		case POPUP_TAG_SMART_ONETOUCH:
			titleID = R.string.txt_nfc_tagon_btn_onetouchlaundry;
			bodyMsgID = R.string.nfc_msg_04;
			break;

		case POPUP_SEND_DIAGNOSIS_RESULT:
			titleID = R.string.txt_send_diag_result;
			bodyMsgID = R.string.txt_sending_diag_result;
			break;

		default:
			titleID = R.string.txt_smart_nfc;
			bodyMsgID = R.string.nfc_msg_04;
			break;
		}

		if (mTitleText != null) {
			mTitleText.setText(titleID);
		}

		if (loading_percent != null) {
			loading_percent.setText(progressBar.getProgress() + "%");
		}

		if (progressBar != null) {
			progressBar.setProgress(0);
			progressBar.setMax(100);
		}

		if (nfc_send_status != null) {
			nfc_send_status.setText(bodyMsgID);
		}
	}

}
