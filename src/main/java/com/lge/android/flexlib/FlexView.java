/*
 * Adds no behaviour to View; the AttributeSet constructor is the one layout inflation calls, so
 * layout XML can name it.
 */
package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The flexlib's View: Android's View under the library's name. */
public class FlexView extends View {
	public FlexView(Context context) {
		super(context);
	}

	public FlexView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
