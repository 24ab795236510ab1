/*
 * Adds no behaviour to Button; the AttributeSet constructor is the one layout inflation calls, so
 * layout XML can name this class.
 */
package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The flexlib's Button: Android's Button under the library's name. */
public class FlexButton extends Button {
	public FlexButton(Context context) {
		super(context);
	}

	public FlexButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
