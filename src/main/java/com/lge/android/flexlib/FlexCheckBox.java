/*
 * Adds no behaviour to CheckBox; the AttributeSet constructor is the one layout inflation calls,
 * so layout XML can name it.
 */
package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** The flexlib's CheckBox: Android's CheckBox under the library's name. */
public class FlexCheckBox extends CheckBox {
	public FlexCheckBox(Context context) {
		super(context);
	}

	public FlexCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
