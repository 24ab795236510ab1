/*
 * Static bridge to the native SDSPlusCoreWM library, which is loaded when the class is
 * initialized. ExtractLogicsWm and GetParameterWm pass a byte buffer, its size, and either an int
 * array or a logic name straight to the native functions and return their int result.
 */
package com.lge.android.smartdiagnosis.core;

import com.lge.log.DebugLog;

public class SDSPlusCoreWM {
	static {
		
		try{
			System.loadLibrary("SDSPlusCoreWM");
		}catch(Exception e){
			DebugLog.exception(e);
		}
	}

	public static int ExtractLogicsWm(byte[] buff, int size, int[] logic) {
		return ExtractLogics(buff, size, logic);
	}

	public static int GetParameterWm(byte[] buff, int size, String logic) {
		return GetParameter(buff, size, logic);
	}

	public static native int ExtractLogics(byte[] buff, int size, int[] logic);

	public static native int GetParameter(byte[] buff, int size, String logic);
}
