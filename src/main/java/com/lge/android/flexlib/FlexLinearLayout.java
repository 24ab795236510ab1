/*
 * Adds no behaviour to LinearLayout; its AttributeSet constructor is the one layout inflation
 * calls, so layout XML can name this class directly.
 */
package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The flexlib's LinearLayout: Android's LinearLayout under the library's name. */
public class FlexLinearLayout extends LinearLayout {
	public FlexLinearLayout(Context context) {
		super(context);
	}

	public FlexLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
