/*
 * Fills the one-button alert's image, main text and sub text from resource ids just before the
 * window attaches, and leaves the layout's defaults where an id is 0.
 */
package com.lg.apps.lglaundrytt.popup;

import android.content.Context;

public class SimpleOneBtnDialog extends AlertOneBtnDialog {
	
	public SimpleOneBtnDialog(Context context) {
		super(context);
	}

	@Override
	public void onAttachedToWindow() {
		if (mImageRes != 0) {
			mImageView.setImageResource(mImageRes);
		}

		if (mMainMsg != 0) {
			mMainTextView.setText(mMainMsg);
		}

		if (mSubMsg != 0) {
			mSubTextView.setText(mSubMsg);
		}

		super.onAttachedToWindow();
	}

}
