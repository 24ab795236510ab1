/*
 * Adds no behaviour to HorizontalScrollView; its AttributeSet constructor is the one layout
 * inflation calls, so layout XML can use this class by name.
 */
package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** The flexlib's HorizontalScrollView: Android's HorizontalScrollView under the library's name. */
public class FlexHorizontalScrollView extends HorizontalScrollView {
	public FlexHorizontalScrollView(Context context) {
		super(context);
	}

	public FlexHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
