/*
 * Adds no behaviour to EditText; the AttributeSet constructor is the one layout inflation calls,
 * so layout XML can name it.
 */
package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The flexlib's EditText: Android's EditText under the library's name. */
public class FlexEditText extends EditText {
	public FlexEditText(Context context) {
		super(context);
	}

	public FlexEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
