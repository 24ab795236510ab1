/*
 * Adds no behaviour to ToggleButton; its AttributeSet constructor is the one layout inflation
 * calls, so layout XML can name this class directly.
 */
package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/** The flexlib's ToggleButton: Android's ToggleButton under the library's name. */
public class FlexToggleButton extends ToggleButton {
	public FlexToggleButton(Context context) {
		super(context);
	}

	public FlexToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
