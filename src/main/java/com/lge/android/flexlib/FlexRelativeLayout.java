/*
 * Adds no behaviour to RelativeLayout; its AttributeSet constructor is the one layout inflation
 * calls, so layout XML can name this class directly.
 */
package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The flexlib's RelativeLayout: Android's RelativeLayout under the library's name. */
public class FlexRelativeLayout extends RelativeLayout {
	public FlexRelativeLayout(Context context) {
		super(context);
	}

	public FlexRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
