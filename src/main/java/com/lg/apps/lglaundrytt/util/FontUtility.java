/*
 * Loads two font files from the app assets on first use, caches each Typeface in a static field
 * and applies it to TextView instances. The getters return null until the matching setter has run
 * once, so a caller must set a font before reading the cached Typeface.
 */
package com.lg.apps.lglaundrytt.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class FontUtility {
    public final static String FONT_TYPE_LG_DISPLAY_REGULAR = "LGDisplay.ttf";
    public final static String FONT_TYPE_LG_DISPLAY_LIGHT = "LGDisplay-Light.ttf";

    private static Typeface mTypefaceRegular = null;
    private static Typeface mTypefaceLight = null;

    public static void setRegularFont(Context context, View v) {
        if (mTypefaceRegular == null) {
            mTypefaceRegular = Typeface.createFromAsset(
                    context.getAssets(),
                    FONT_TYPE_LG_DISPLAY_REGULAR);
        }

        // A null or non-TextView view is skipped, but the font has still been loaded and cached
        // above.
        if (v != null && v instanceof TextView) {
            ((TextView) v).setTypeface(mTypefaceRegular);
        }
    }

    public static void setLightFont(Context context, View v) {
        if (mTypefaceLight == null) {
            mTypefaceLight = Typeface.createFromAsset(
                    context.getAssets(),
                    FONT_TYPE_LG_DISPLAY_LIGHT);
        }

        if (v != null && v instanceof TextView) {
            ((TextView) v).setTypeface(mTypefaceLight);
        }
    }

    public static Typeface getTypefaceRegular() {
        return mTypefaceRegular;
    }


    public static Typeface getTypefaceLight() {
        return mTypefaceLight;
    }
}
