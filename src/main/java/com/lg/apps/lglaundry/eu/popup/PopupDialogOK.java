/*
 * Shows a fixed-layout dialog with a title, a body and one OK button. The title and body come from
 * string resources passed in. Clicking OK dismisses the dialog and resets the application's NFC
 * state to 0. Back does not close it, because the dialog is not cancelable.
 */
package com.lg.apps.lglaundry.eu.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.Common;
import com.lge.android.flexlib.FlexButton;
import com.lge.android.flexlib.FlexScrollView;
import com.lge.android.flexlib.FlexTextView;

public class PopupDialogOK extends Dialog implements DialogInterface, Window.Callback, KeyEvent.Callback, View.OnCreateContextMenuListener{	
    FlexTextView title;
    FlexTextView body;
    /**
     * Public so callers can replace its click listener, which also drops the NFC reset.
     */
    public FlexButton mBtnOK; 
    FlexScrollView contentsView;
    
    Context mContext;

	/**
	 * titleId and bodyId must be string resource IDs, since they go straight to setText.
	 */
	public PopupDialogOK(final Context context,int titleId,int bodyId) {
		super( context, R.style.Dialog );
		mContext = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		setContentView(R.layout.popup_dialog_ok);		
		setCancelable(false);
		
		View root = findViewById(android.R.id.content);
		Common.setGlobalFont(root,context.getAssets());

		title = (FlexTextView)findViewById(R.id.txtTitle);
		title.setText(titleId);
		// Title and button use the regular face. The body uses the light face.
		title.setTypeface( Typeface.createFromAsset(context.getAssets(),"LGDisplay.ttf"));
		body = (FlexTextView)findViewById(R.id.txtBody);
		body.setText(bodyId);
		body.setTypeface( Typeface.createFromAsset(context.getAssets(),"LGDisplay-Light.ttf"));
		mBtnOK = (FlexButton) findViewById(R.id.btn_ok);
		mBtnOK.setTypeface( Typeface.createFromAsset((mContext.getAssets()),"LGDisplay.ttf"));
		contentsView = (FlexScrollView) findViewById(R.id.contents_layout); 
		
		mBtnOK.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The NFC state is reset after every OK click, not only after successful work.
				dismiss();
				((LaundryApplication)context.getApplicationContext()).setNfcState(0);				
			}
		}); 
	}
	
	/**
	 * Because setCancelable(false) was set, this does not dismiss the dialog.
	 */
	public void onBackPressed()
	{ 
	    super.onBackPressed();
	}
}
