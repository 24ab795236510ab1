/*
 * Wraps android.util.Log so that each debug, info, error and warning message is written only while
 * LaundryApplication.ALLOW_LOG_SYSTEM is true, and prefixes it with the calling method's name and
 * source line. Exceptions pass through the same switch before their stack trace is printed.
 */
package com.lge.log;

import android.util.Log;

import com.lg.apps.lglaundry.eu.LaundryApplication;

public class DebugLog {
	public final static void d(String log_tag, String log_text) {
		if (LaundryApplication.ALLOW_LOG_SYSTEM) {
			Exception ex = new Exception();
			StackTraceElement[] ste = ex.getStackTrace();
			Log.d(log_tag, "Function : " + ste[1].getMethodName() + ", Line : "
					+ ste[1].getLineNumber() + ", Log : " + log_text);
		}
	}

	public final static void i(String log_tag, String log_text) {
		if (LaundryApplication.ALLOW_LOG_SYSTEM) {
			Exception ex = new Exception();
			StackTraceElement[] ste = ex.getStackTrace();
			Log.i(log_tag, "Function : " + ste[1].getMethodName() + ", Line : "
					+ ste[1].getLineNumber() + ", Log : " + log_text);
		}
	}

	public final static void e(String log_tag, String log_text) {
		if (LaundryApplication.ALLOW_LOG_SYSTEM) {
			Exception ex = new Exception();
			StackTraceElement[] ste = ex.getStackTrace();
			Log.e(log_tag, "Function : " + ste[1].getMethodName() + ", Line : "
					+ ste[1].getLineNumber() + ", Log : " + log_text);
		}
	}

	public final static void w(String log_tag, String log_text) {
		if (LaundryApplication.ALLOW_LOG_SYSTEM) {
			Exception ex = new Exception();
			StackTraceElement[] ste = ex.getStackTrace();
			Log.w(log_tag, "Function : " + ste[1].getMethodName() + ", Line : "
					+ ste[1].getLineNumber() + ", Log : " + log_text);
		}
	}

	public final static void exception(Exception ex) {
		if (LaundryApplication.ALLOW_LOG_SYSTEM) {
			ex.printStackTrace();
		}
	}

}
