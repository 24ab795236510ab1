/*
 * Stateless static helpers. The density is read from the context's resources on each call, so
 * results follow the display that context belongs to.
 */
package com.lg.apps.lglaundry.eu;

import android.content.Context;

import com.lg.apps.lglaundrytt.util.NetworkUtility;

/**
 * Small helpers shared by the NFC and diagnosis screens: dp/pixel conversion by the display
 * density, and the network check, which hands on to NetworkUtility.
 */
public class Util {

	/**
	 * dp to pixels, rounded.
	 */
	public static int dpToPx(Context context, int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Example: 10 dp at density 1.5 gives Math.round(15.0) = 15 px, and at density 2.625 it
		// gives 26.25, rounded to 26.
		return Math.round(dp * density);
	}

	/**
	 * Pixels back to dp, rounded.
	 */
	public static int PixelFromDP(int px, Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		// The inverse of dpToPx. Because both directions round, a round trip can come back one
		// unit off.
		return Math.round(px / density);
	}

	/**
	 * True when mobile or Wi-Fi is connected or connecting.
	 */
	public static boolean isActiveNetwork(Context context) {
		return NetworkUtility.isActiveNetwork(context);
	}
}
