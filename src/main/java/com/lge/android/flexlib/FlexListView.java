/*
 * Adds no behaviour to ListView; the AttributeSet constructor is the one layout inflation calls,
 * so layout XML can name it.
 */
package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The flexlib's ListView: Android's ListView under the library's name. */
public class FlexListView extends ListView {
	public FlexListView(Context context) {
		super(context);
	}

	public FlexListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
