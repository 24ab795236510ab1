/*
 * Static pass-throughs: each method forwards to one helper and adds at most a small conversion, so
 * behaviour on bad input is mostly the helper's.
 */
package com.lg.apps.lglaundrytt;

import android.content.Context;

import com.lg.apps.lglaundrytt.dm.Md5Encrypt;
import com.lg.apps.lglaundrytt.util.NetworkUtility;
import com.lge.nfc.util.Helper;

import org.json.JSONObject;

/**
 * Small helpers shared by the Wi-Fi screens: the device key digest and its hex text, the network
 * check and the parsing of RTI replies.
 */
public class Util {

	/** Each byte as two lowercase hex digits, with no separator. */
	public static String ByteToString(byte[] data) {
		// The helper separates bytes with spaces, and removing them gives, for example, "0aff" for
		// the bytes 0x0A and 0xFF.
		return Helper.ConvertHexByteArrayToString(data).replace(" ", "");
	}

	/** The digest the DM code uses for keys (Md5Encrypt.md5Encrypt); null when it fails. */
	public static byte[] md5Encrypt(String s) {
		return Md5Encrypt.md5Encrypt(s);
	}

	/**
	 * The same check as the other Util's isActiveNetwork, since both defer to NetworkUtility.
	 */
	public static boolean isActiveNetwork(Context context) {
		return NetworkUtility.isActiveNetwork(context);
	}

	/** The UTF-8 text of data as a JSON object, or null when it is not one. */
	public static JSONObject parseJSON(byte[] data) {
		// Null input, text that is not JSON and a JSON array all give null, so callers only need
		// to test for null.
		if (data == null) {
			return null;
		}
		try {
			return new JSONObject(new String(data, "UTF-8"));
		} catch (Exception e) {
			return null;
		}
	}
}
