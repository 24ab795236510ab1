/*
 * Holds one process-wide wake lock that wakes the device, turns the screen on and keeps it bright
 * for the push popup. Acquiring creates and takes the lock only when none is held, so repeat calls
 * don't stack. Releasing clears the field, which makes later releases no-ops.
 */
package com.lg.apps.lglaundrytt.push;

import android.content.Context;
import android.os.PowerManager;

import com.lge.log.DebugLog;

public class PushPopupWakeUp {
	private static final String TAG = "PushPopupWakeUp";

	private static PowerManager.WakeLock sCpuWakeLock;

	static void acquireCpuWakeLock(Context context) {

		DebugLog.d(TAG, "Acquiring cpu wake lock");

		if (sCpuWakeLock == null) {
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			sCpuWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
					| PowerManager.FULL_WAKE_LOCK
					| PowerManager.ACQUIRE_CAUSES_WAKEUP
					| PowerManager.ON_AFTER_RELEASE, TAG);
			sCpuWakeLock.acquire();
		}
	}

	static void releaseCpuLock() {

		DebugLog.d(TAG, "Releasing cpu wake lock");

		if (sCpuWakeLock != null) {
			sCpuWakeLock.release();
			sCpuWakeLock = null;
		}
	}

}
