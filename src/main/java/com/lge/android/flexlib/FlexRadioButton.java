/*
 * Adds no behaviour to RadioButton; the AttributeSet constructor is the one layout inflation
 * calls, so layout XML can name this class.
 */
package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/** The flexlib's RadioButton: Android's RadioButton under the library's name. */
public class FlexRadioButton extends RadioButton {
	public FlexRadioButton(Context context) {
		super(context);
	}

	public FlexRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
