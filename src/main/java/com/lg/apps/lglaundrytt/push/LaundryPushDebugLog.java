/*
 * Forwards error and info logs to DebugLog only while PUSH_SERVICE_DEBUG_DEFINE is true, and
 * reports a separate setting flag that starts false.
 */
package com.lg.apps.lglaundrytt.push;

import com.lge.log.DebugLog;

public class LaundryPushDebugLog {

	private boolean PUSH_SERVICE_DEBUG_DEFINE = true;
	private boolean PUSH_SERVICE_DEBUG_DEFINE_SETTING = false;

	public void e(String TAG, String msg) {
		if(PUSH_SERVICE_DEBUG_DEFINE)
			DebugLog.e(TAG, msg);
	}

	public void i(String TAG, String msg) {
		if(PUSH_SERVICE_DEBUG_DEFINE)
			DebugLog.i(TAG, msg);
	}

	public boolean getPushDebugValue() {
		return PUSH_SERVICE_DEBUG_DEFINE_SETTING;
	}
}
