/*
 * Holds byte constants for the NFC reader code: message-type codes, device types, network
 * capability flags and device states. The class has no state or methods, and every member is a
 * static final byte. Values above 0x7F, such as 0xF0, 0xF1 and 0xFF, need a (byte) cast to fit.
 * They therefore read as negative numbers when widened to int, so (byte) 0xF0 equals -16.
 */
package com.lge.nfcreader.util;

public class DataValue {
	public static final byte CONTENTS_MESSAGE_TYPE_ONE_TOUCh = 0x24;
	public static final byte CONTENTS_MESSAGE_TYPE_RECENT = 0x26;
	public static final byte CONTENTS_MESSAGE_TYPE_FAVORITE = 0x27;
	public static final byte CONTENTS_MESSAGE_TYPE_COURSE_DOWNLOAD = 0x20;
	public static final byte CONTENTS_MESSAGE_TYPE_COURSE_SETTING = 0x21;
	public static final byte CONTENTS_MESSAGE_TYPE_AUTO_COOK_SETTING = 0x30;
	public static final byte CONTENTS_MESSAGE_TYPE_CLEAN_PERIOD_SETTING = 0x31;
	public static final byte CONTENTS_MESSAGE_TYPE_NFC_DIAGNOSIS = (byte) 0xF0;
	public static final byte CONTENTS_MESSAGE_TYPE_WIRELESS_CONNECTION_INFO = (byte) 0xF1;
	public static final byte CONTENTS_MESSAGE_TYPE_WIFI_DIRECT_PARSING = 0x02;

	// DEVICE TYPE
	public static final byte DEVICE_TYPE_TV = 0x00;
	public static final byte DEVICE_TYPE_MONITOR = 0x01;
	public static final byte DEVICE_TYPE_DVD_PLAYER = 0x02;
	public static final byte DEVICE_TYPE_WASHER = 0x03;
	public static final byte DEVICE_TYPE_OVEN = 0x04;
	public static final byte DEVICE_TYPE_AIRCON = 0x05;
	public static final byte DEVICE_TYPE_REF = 0x06;
	public static final byte DEVICE_TYPE_PRINTER = 0x07;
	public static final byte DEVICE_TYPE_DRYER = 0x08;

	// NETWORK CAPABILITY
	public static final byte NETWORK_CAPABILITY_WIFI = 0x01;
	public static final byte NETWORK_CAPABILITY_P2P = 0x02;
	public static final byte NETWORK_CAPABILITY_BT = 0x04;
	public static final byte NETWORK_CAPABILITY_NFC = 0x08;
	public static final byte NETWORK_CAPABILITY_TDLS = 0x10;

	// DEVICE STATE
	public static final byte DEVICE_STATE_OFF = 0x00;
	public static final byte DEVICE_STATE_ON = 0x01;
	public static final byte DEVICE_STATE_NETWORK_SETUP = 0x02;
	public static final byte DEVICE_STATE_DEVICE_OPERATING = 0x03;
	public static final byte DEVICE_STATE_DEFAULT = (byte) 0xFF;
	
}
