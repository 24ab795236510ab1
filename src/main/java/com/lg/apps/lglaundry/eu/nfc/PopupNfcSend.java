/*
 * Shows a full-screen translucent dialog with a dimmed backdrop, a progress bar, a percent label
 * and a status text. The widgets and the handler are static so other code can drive progress
 * without a reference to the dialog: each message to progressHandler adds 5 percent, and
 * setComplete jumps to 100. Both read the static views assigned in setLayout, so the dialog must
 * have been created first.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;

public class PopupNfcSend extends Dialog {
	private Context mContext;
	static Thread background;
	public static ProgressBar progressBar;
	public static TextView loading_percent;
	public static TextView nfc_send_status;
	
	public static Handler progressHandler = new Handler(){
		public void handleMessage(Message msg)	{
			// The message content is ignored; twenty messages take the bar from 0 to its maximum
			// of 100, and later ones leave it at 100 because the bar clamps to its max.
			progressBar.incrementProgressBy(5);
			loading_percent.setText(progressBar.getProgress()+"%");
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.7f;
		this.getWindow().setAttributes(lpWindow);
		
		setContentView(R.layout.popup_nfc_send);
		setLayout();
	}
	
	public PopupNfcSend(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		mContext = context;
	}
	
	private void setLayout() {
		loading_percent = (TextView)findViewById(R.id.loading_percent);
		loading_percent.setTypeface(Common.getFontLight(mContext.getAssets()));
		progressBar  = (ProgressBar)findViewById(R.id.progressBar);
		progressBar.setProgress(0);
		progressBar.setMax(100);
		nfc_send_status = (TextView)findViewById(R.id.nfc_send_status);
		nfc_send_status.setTypeface(Common.getFontLight(mContext.getAssets()));
		nfc_send_status.setText(R.string.nfc_msg_04);
	}
	
	public static void setComplete() {
		loading_percent.setText("100%");
		progressBar.setProgress(100);
	}
}
