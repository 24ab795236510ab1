package com.lg.apps.lglaundry.eu.nfc;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;

public class NFCProgressDialog extends Dialog 
{
	public NFCProgressDialog(Context context) 
	{
		super(context);
	}

	public NFCProgressDialog(Context context, String _strMessage) 
	{
		super(context);
	}

	/**
	 * Helper class for creating a custom dialog
	 */
	public static class Builder 
	{

		Context mContext;
		String mMessage;
		View mDialogView = null;
		TextView mTxtViewMessage = null;

		/**
		 * Constructor
		 * 
		 * @param _context
		 */
		public Builder(Context _context, String _strMessage) 
		{
			mContext = _context;
			mMessage = _strMessage;
		}

		/**
		 * Create the custom dialog
		 */
		public NFCProgressDialog create() 
		{
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// The view and message TextView are kept on the builder, so a second create() reuses
			// them unless the view already belongs to an earlier dialog, in which case it inflates again.
			if (mDialogView == null || mDialogView.getParent() != null)
			{
				mDialogView = inflater.inflate(com.lg.apps.lglaundry.eu.R.layout.nfc_progress_dialog, null);
				mTxtViewMessage = null;
			}

			if (mTxtViewMessage == null)
				mTxtViewMessage = (TextView) mDialogView.findViewById(com.lg.apps.lglaundry.eu.R.id.dialogmsg);

			// set the message
			mTxtViewMessage.setText(mMessage);
			final NFCProgressDialog dialog = new NFCProgressDialog(mContext);
			// Must come before setContentView; Android rejects window features requested after the
			// content is set.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// set the content view
			dialog.setContentView(mDialogView);
			
			return dialog;
		}

	}
}
