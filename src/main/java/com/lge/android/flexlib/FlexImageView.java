/*
 * Adds no behaviour to ImageView; the AttributeSet constructor is the one layout inflation calls,
 * so layout XML can name this class.
 */
package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The flexlib's ImageView: Android's ImageView under the library's name. */
public class FlexImageView extends ImageView {
	public FlexImageView(Context context) {
		super(context);
	}

	public FlexImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
