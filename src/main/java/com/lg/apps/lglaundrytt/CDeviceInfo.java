/*
 * Holds process-wide device and user settings in public static fields that any class can read or
 * assign directly. Most of them start as null or 0 until some code sets them, and only the model
 * name and the type have setter methods.
 */
package com.lg.apps.lglaundrytt;

public class CDeviceInfo {

	public static String DEVICE_ID = null;
	public static String DEVICE_MODEL_NAME = null;
	public static String DEVICE_TYPE = null;
	public static String DEVICE_TYPE_STRING = null;
	/**
	 * The string codes "201" and "202" spell the same numbers as Common.WASHER and Common.DRYER.
	 */
	public static String SELECT_DEVICE_TYPE_WASHER = "201";
	public static String SELECT_DEVICE_TYPE_DRYER = "202";
	public static String SELECT_DEVICE_TYPE_TOP_LOADER = "TL";
	public static String SELECT_DEVICE_TYPE_FRONT_LOADER = "FL";
	public static String GO_REGISTER = null;
	public static String DEVICE_MAC = null;
	public static int AP_NET_ID = 0;
	public static String DEVICE_UUID = null;
	public static String DEVICE_FW_VER = null;
	public static String DEVICE_SW_VER = null;
	public static String USER_ID = null;
	public static String USER_PW = null;
	public static String DEVICE_COUNTRY_CODE = null;

	public static String DEVICE_AP_NAME = null;
	public static String DEVICE_AP_PASSWORD = null;
	public static String DEVICE_AP_SECURITY = null;

	public static String TYPE_DEVICE_NONE = "NONE";
	public static String	TYPE_DEVICE_WIFI_WASHER = "WW";
	public static String	TYPE_DEVICE_WIFI_DRYER = "WD";
	public static String	TYPE_DEVICE_NORMAL_WASHER = "NW";
	public static String TYPE_DEVICE_NORMAL_DRYER = "ND";

	public static String	TYPE_NETWORK_WIFI = "WIFI";
	public static String TYPE_NETWORK_NFC = "NFC";
	public static String TYPE_NETWORK_NORMAL = "NORMAL";

	/**
	 * Both setters only assign the static field, so a later call overwrites the earlier value for
	 * every reader.
	 */
	public static void setDeviceName(String deviceName) {
		DEVICE_MODEL_NAME = deviceName;
	}
	public static void setDeviceType(String deviceType) {
		DEVICE_TYPE = deviceType;
	}

}
