/*
 * Shows a two-button confirm dialog whose title, message, labels and click handlers can be set
 * after it is built. The constructor inflates the layout and binds every view, so each setter can
 * be used at once. Until a caller supplies its own listeners, both buttons just dismiss the
 * dialog. The visibility setters pick single- or paired-button backgrounds so the remaining button
 * fills the row.
 */
package com.lg.apps.lglaundry.eu.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexTextView;

public class PopupDialogYesNo extends Dialog{

	Context mContext;

	private FlexTextView mTitle_text;
	private FlexTextView mBody_text;
	private FlexButton mNo;
	private FlexButton mYes;
	int mType;

	private int mTitle;
	private int mMessage;
	private int mPositiveButtonVisibility;
	private int mNegativeButtonVisibility;

	/**
	 * Default handlers only close the dialog. A replacement listener must call dismiss itself if
	 * the dialog should close.
	 */
	private View.OnClickListener mPositiveButtonListener = new View.OnClickListener() {
		public void onClick(View view){
			dismiss();
		}
	};
	private View.OnClickListener mNegativeButtonListener = new View.OnClickListener() {
		public void onClick(View view) {
			dismiss();
		}
	};

	LaundryApplication global;

	public PopupDialogYesNo(Context context ) {
		super( context ,R.style.Dialog);
		mContext = context;
		initControl();
	}



	/**
	 * Runs from the constructor. Views must be found here before any setter touches them.
	 */
	private void initControl() { 
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popup_dialog_yesno);
		setCancelable(false); 
		global = (LaundryApplication)mContext.getApplicationContext();

		mTitle_text = (FlexTextView)findViewById(R.id.txtTitle);
		mTitle_text.setTypeface( Typeface.createFromAsset(mContext.getAssets(),"LGDisplay.ttf"));
		mBody_text = (FlexTextView)findViewById(R.id.txtBody);

		mBody_text.setTypeface( Typeface.createFromAsset(mContext.getAssets(),"LGDisplay-Light.ttf"));

		mNo = (FlexButton) findViewById(R.id.btn_no);
		mNo.setTypeface( Typeface.createFromAsset(mContext.getAssets(),"LGDisplay-Light.ttf"));
		mNo.setOnClickListener(mNegativeButtonListener);

		mYes = (FlexButton) findViewById(R.id.btn_yes);
		mYes.setTypeface( Typeface.createFromAsset(mContext.getAssets(),"LGDisplay-Light.ttf"));
		mYes.setOnClickListener(mPositiveButtonListener);
	}

	/**
	 * Takes a string resource ID. The ID is stored and the text set at once.
	 */
	public void setTitle(int title) {
		mTitle = title; 
		mTitle_text.setText(mTitle);
	}

	public void setMessage(int message) {
		mMessage = message;
		mBody_text.setText(mMessage);
	}

	/**
	 * Sets the custom title view, not the window title, and leaves mTitle unchanged.
	 */
	public void setTitle(CharSequence title) {
		mTitle_text.setText(title);
	}

	public void setMessage(CharSequence message) {
		mBody_text.setText(message);
	}
	
	/**
	 * Returns null only when the view has no text object. Otherwise it returns a copy of the
	 * current text as a String.
	 */
	public String getMessage() {
		String ret = null;
		if (mBody_text.getText() != null) {
			ret = mBody_text.getText().toString();
		}
		return ret;
	} 
	
	/**
	 * Hiding Yes gives No the single-button background. Any other value gives the paired
	 * background. Both cases relabel No as OK, which overwrites an earlier label from
	 * setNegativeButton.
	 */
	public void setPositiveButtonVisibility(int positiveButtonVisibility){
		mPositiveButtonVisibility = positiveButtonVisibility;
		mYes.setVisibility(mPositiveButtonVisibility);
		if(mPositiveButtonVisibility == View.GONE)
		{
			mNo.setBackgroundResource(R.drawable.popup_btn_new);
		}
		else
		{
			mNo.setBackgroundResource(R.drawable.popup_btn2_rnew);
		}
		mNo.setText(R.string.ok);		
	}


	/**
	 * Mirror of the positive case: Yes gets the single or paired background and is always
	 * relabelled OK.
	 */
	public void setNegativeButtonVisibility(int negativeButtonVisibility){
		mNegativeButtonVisibility = negativeButtonVisibility;
		mNo.setVisibility(mNegativeButtonVisibility);
		if(mNegativeButtonVisibility ==View.GONE)
		{
			mYes.setBackgroundResource(R.drawable.popup_btn_new);
		}
		else
		{
			mYes.setBackgroundResource(R.drawable.popup_btn2_rnew);
		}
		mYes.setText(R.string.ok);		
	}

	/**
	 * Replaces the default dismissing handler and returns this, so calls can be chained.
	 */
	public PopupDialogYesNo setPositiveButton(View.OnClickListener listener){
		mPositiveButtonListener = listener;
		mYes.setOnClickListener(mPositiveButtonListener);
		return this;
	}

	public PopupDialogYesNo setNegativeButton(View.OnClickListener listener){
		mNegativeButtonListener = listener;
		mNo.setOnClickListener(mNegativeButtonListener);
		return this;
	}

	/**
	 * Sets the label from a string resource ID and the handler in one call.
	 */
	public PopupDialogYesNo setPositiveButton(int title,View.OnClickListener listener){
		mPositiveButtonListener = listener;
		mYes.setText(title);
		mYes.setOnClickListener(mPositiveButtonListener);
		return this;
	}

	public PopupDialogYesNo setNegativeButton(int title,View.OnClickListener listener){
		mNegativeButtonListener = listener;
		mNo.setText(title);
		mNo.setOnClickListener(mNegativeButtonListener);
		return this;
	} 

}
