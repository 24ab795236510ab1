/*
 * Adds no behaviour to ScrollView; the AttributeSet constructor is the one layout inflation calls,
 * so layout XML can name this class.
 */
package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The flexlib's ScrollView: Android's ScrollView under the library's name. */
public class FlexScrollView extends ScrollView {
	public FlexScrollView(Context context) {
		super(context);
	}

	public FlexScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
