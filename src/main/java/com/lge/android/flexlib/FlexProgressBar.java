/*
 * Adds no behaviour to ProgressBar; the AttributeSet constructor is the one layout inflation
 * calls, so layout XML can name this class.
 */
package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The flexlib's ProgressBar: Android's ProgressBar under the library's name. */
public class FlexProgressBar extends ProgressBar {
	public FlexProgressBar(Context context) {
		super(context);
	}

	public FlexProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
