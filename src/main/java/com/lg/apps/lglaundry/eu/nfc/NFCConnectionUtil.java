/*
 * StartConnection does the whole job in one pass: it picks a spot, logs it and writes the three
 * keys with commit. Because commit is synchronous, readers on the same thread see the values as
 * soon as it returns. The constructor only stores its arguments, and nothing is read or written
 * until StartConnection runs.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.lge.log.DebugLog;

/**
 * Fills the "NFCInfo" preferences that the tag-position views read (isDatabase, SCALE_X,
 * SCALE_Y) for this phone model. The code names no source of reader positions per phone model,
 * so the model is never found (isDatabase false) and the spot goes to the screen centre, as
 * NFCInfo places an unknown reader.
 */
public class NFCConnectionUtil {

	private Context mContext;
	private String mPhoneModel;
	private String mCountry;
	private int mDisplayX;
	private int mDisplayY;

	public NFCConnectionUtil(Context context, String phoneModel, String country, int displayX, int displayY) {
		mContext = context;
		mPhoneModel = phoneModel;
		mCountry = country;
		mDisplayX = displayX;
		mDisplayY = displayY;
	}

	public void StartConnection() {
		NFCInfo info = null;
		// NFCInfo is only built when the context is an Activity. From any other context,
		// isDatabase is written as false.
		if (mContext instanceof Activity) {
			info = new NFCInfo(mContext);
			info.setModelName(mPhoneModel);
		}
		// Without NFCInfo, the spot starts at half the given display size.
		int scaleX = (info != null) ? info.getScaleX() : mDisplayX / 2;
		int scaleY = (info != null) ? info.getScaleY() : mDisplayY / 2;
		// Any positive display size replaces NFCInfo's values with the screen centre; for example,
		// 1080 x 1920 gives 540, 960. NFCInfo's spot is kept only when a size is zero or negative.
		if (mDisplayX > 0 && mDisplayY > 0) {
			scaleX = mDisplayX / 2;
			scaleY = mDisplayY / 2;
		}
		DebugLog.i("NFCConnectionUtil", mPhoneModel + "(" + mCountry + ") reader at " + scaleX + "," + scaleY);

		SharedPreferences.Editor editor = mContext.getSharedPreferences(Common.SHARED_PREF_NAME_NFCINFO,
				Context.MODE_PRIVATE).edit();
		editor.putBoolean("isDatabase", info != null && info.isDatabase());
		editor.putInt("SCALE_X", scaleX);
		editor.putInt("SCALE_Y", scaleY);
		editor.commit();
	}
}
