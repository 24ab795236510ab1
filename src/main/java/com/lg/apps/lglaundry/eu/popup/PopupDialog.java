/*
 * Shows an intro dialog whose text depends on a type code, records the "don't show again" checkbox
 * in private preferences, and may open the SmartDiagnosis screen. The checkbox listener keeps
 * mInfoPopupVisibility current. The OK and guide buttons then write that value under a key, commit
 * it, and dismiss the dialog. The type given at construction decides both the text shown and which
 * key OK writes.
 */
package com.lg.apps.lglaundry.eu.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.Common;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexCheckBox;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.android.flexlib.FlexScrollView;
import com.lge.android.flexlib.FlexTextView;

public class PopupDialog extends Dialog{ 

	/**
	 * Starts false, so an untouched checkbox stores false.
	 */
	Boolean mInfoPopupVisibility = false;
	
	SharedPreferences settings;
	SharedPreferences.Editor editor;
	

	/**
	 * Type code read both when the dialog is built and when OK is clicked.
	 */
	int mType; 
	
    FlexTextView title;
    FlexTextView body;
    FlexButton mBtnShowGuide; 
    FlexButton mBtnOK;
    FlexCheckBox mDontShow;
    FlexTextView mDontShowText;
    private FlexLinearLayout mDoNotShowLayout = null;	
    FlexScrollView contentsView; 
    
    Context mContext;
	public PopupDialog(final Context context , int type ) {
		super( context, R.style.Dialog );
		mContext = context;
		mType = type;
		
		// Android requires window features before content is set, so this must stay ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		setContentView(R.layout.popup_intro);
		setCancelable(false);		
		View root = findViewById(android.R.id.content);
		Common.setGlobalFont(root,mContext.getAssets());
		
		title = (FlexTextView)findViewById(R.id.txtTitle);
		title.setTypeface(Typeface.createFromAsset(context.getAssets(), "LGDisplay.ttf"));
		body = (FlexTextView)findViewById(R.id.txtBody);	
		mBtnShowGuide = (FlexButton) findViewById(R.id.btn_showGuide);
		mBtnOK = (FlexButton) findViewById(R.id.btn_ok);		
		mDontShow = (FlexCheckBox) findViewById(R.id.dontShowAgain); 
		mDontShowText = (FlexTextView) findViewById(R.id.dont_show_text);
		contentsView = (FlexScrollView) findViewById(R.id.contents_layout); 
		mDoNotShowLayout = (FlexLinearLayout) findViewById(R.id.checkbox_layout);		
		
		title.setSelected(true);
		
		// The editor is kept open for the dialog's life and only written on button clicks.
		settings = context.getSharedPreferences("user_setting", Context.MODE_PRIVATE);
		editor = settings.edit();
		
		// 65537 hides the guide button and shows the checkbox row. 65538 only changes the texts.
		// Any other type keeps the layout's defaults and empty text.
		switch( mType ) {
		case 65537 :
			title.setText(R.string.txt_diagno_popup_title);
			body.setText(R.string.whatis_diagnosis);
			mBtnShowGuide.setVisibility(View.GONE);
			
			mDoNotShowLayout.setVisibility(View.VISIBLE);
			break;
		case 65538 :
			title.setText(R.string.KR_NFC_diagnosis_title);
			body.setText(R.string.KR_NFC_diagnosis_info_popup_body);
			break;
		default:
	
			break;
		} 
		
		mBtnOK.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) { 
				
				// For 65537 and 65538 the checkbox state is saved under that type's own key and
				// SmartDiagnosis starts. Any other type commits nothing new and opens no screen.
				dismiss();
				Intent intent = null; 
				switch( mType ) {
				case 65537 :
					// Stores the checkbox state at click time, not a fixed value.
					editor.putBoolean("SMARTDIAGNOSIS_VISIBILITY", mInfoPopupVisibility);
					intent = new Intent( mContext, SmartDiagnosis.class );
					break;
				case 65538 :
					editor.putBoolean("NFC_SMARTDIAGNOSIS_VISIBILITY", mInfoPopupVisibility);
					intent = new Intent( mContext, SmartDiagnosis.class );
					break;
				}   
				
				editor.commit();		
				if (intent != null) {
					context.startActivity(intent);
				}
			}
		});
		
		mDontShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mInfoPopupVisibility = isChecked;
			}
		}); 
		
		mBtnShowGuide.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				dismiss();
				// Always writes the SMARTDIAGNOSIS_VISIBILITY key, whatever the type, and opens no
				// screen.
				editor.putBoolean("SMARTDIAGNOSIS_VISIBILITY", mInfoPopupVisibility); 				
				editor.commit();
			}
		});
		
	} 

	/**
	 * The dialog is not cancelable, so the base call does not close it on back.
	 */
	public void onBackPressed() { 
		
	    super.onBackPressed();
	    
	}

}
