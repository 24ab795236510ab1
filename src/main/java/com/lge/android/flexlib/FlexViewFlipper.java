/*
 * Adds no behaviour to ViewFlipper; the AttributeSet constructor is the one layout inflation
 * calls, so layout XML can name this class.
 */
package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/** The flexlib's ViewFlipper: Android's ViewFlipper under the library's name. */
public class FlexViewFlipper extends ViewFlipper {
	public FlexViewFlipper(Context context) {
		super(context);
	}

	public FlexViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
