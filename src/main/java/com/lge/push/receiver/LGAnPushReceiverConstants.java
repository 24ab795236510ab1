/*
 * Shared constants for the push receiver: message modes, result values, and the error code and
 * description pairs that HttpUtils stores as its last error. Every error code is negative; NET_OK
 * is 200, the HTTP success status, and means no error.
 */
package com.lge.push.receiver;

public class LGAnPushReceiverConstants {
	// Push Message
	public static final int MODE_RECEIVER_ID = 1;
	public static final int MODE_PUSH_MESSAGE = 2;
	public static final int MODE_OTHER_DATA = 3;
	
	// Result
	public static final int RESULT_SUCCESS = 0;
	public static final int RESULT_FAIL = -1000;

	public static final int ERROR_CODE_INVALID_PARAMETER = -3000;
	public static final String ERROR_DESC_INVALID_PARAMETER = "Invalid input parameter.";
	
	public static final int ERROR_CODE_HTTP_ERROR = -2000;
	/**
	 * Null, so after an I/O failure HttpUtils reports code -2000 with a null description.
	 */
	public static final String ERROR_DESC_HTTP_ERROR = null;
	
	public static final int ERROR_CODE_NETWORK_NOT_AVAILABLE = -9999;
	public static final String ERROR_DESC_NETWORK_NOT_AVAILABLE = "Network is not available.";
	
	// Network
	public static final int NET_OK = 200;

	//C2DM 
	public static final int ERROR_CODE_C2DM_RECEIVERID_ERROR= -4000;
	public static final String ERROR_DESC_C2DM_RECEIVERID_ERROR="C2DM Receiver ID Generation Error.";
	public static final int PUSH_AVAILABLE = 0;
	public static final int PUSH_NOT_AVAILABLE = -1;
}
