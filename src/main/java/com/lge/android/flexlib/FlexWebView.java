/*
 * Adds no behaviour to WebView; the AttributeSet constructor is the one layout inflation calls, so
 * layout XML can name it.
 */
package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The flexlib's WebView: Android's WebView under the library's name. */
public class FlexWebView extends WebView {
	public FlexWebView(Context context) {
		super(context);
	}

	public FlexWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
