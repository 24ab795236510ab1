/*
 * Adds no behaviour to TextView; the AttributeSet constructor is the one layout inflation calls,
 * so layout XML can name it.
 */
package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The flexlib's TextView: Android's TextView under the library's name. */
public class FlexTextView extends TextView {
	public FlexTextView(Context context) {
		super(context);
	}

	public FlexTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
