/*
 * Static bridge to the native SDSPlusCore library, in which each diag_ method forwards straight to
 * the native function with the same stem and returns its result unchanged. The library is loaded
 * once, when the class is initialized, and an Exception thrown during the load is only logged. The
 * int constants name FSK result and mode codes. The Java side holds no state and makes no checks
 * on the order in which callers invoke the native functions.
 */
package com.lge.android.smartdiagnosis.core;

import com.lge.log.DebugLog;

public class Demodulator {
	public static final String TAG = Demodulator.class.getSimpleName();
	
	public static final int FSK_RESULT = 0xFF;
	public static final int FSK_BFSK = 1;
	public static final int FSK_QFSK = 2;
	public static final int FSK_QFSKVer3 = 3;
	/**
	 * FSK_66 has the value 3, the same as FSK_QFSKVer3, so a mode of 3 matches both constants in
	 * any comparison.
	 */
	public static final int FSK_66 = 3;
	public static final int FSK_69 = 5;
	public static final int FSK_INIT = 10;
	public static final int FSK_SENDRESULTACT = 300;

	static {
		
		try{
			// Runs once in the static initializer, before any native method of this class can be
			// reached.
			System.loadLibrary("SDSPlusCore");
		}catch(Exception e){
			DebugLog.exception(e);
		}
	}

	public static int diag_GetVersionMajor() {
		return GetVersionMajor();
	}

	public static int diag_GetVersionMinor() {
		return GetVersionMinor();
	}

	public static int diag_Initialize() {
		return Initialize();
	}

	/**
	 * inputLength is handed on unchanged beside the array; nothing on the Java side checks it
	 * against input.length.
	 */
	public static int diag_SetSoundBuffer(short[] input, int inputLength) {
		return SetSoundBuffer(input, inputLength);
	}

	public static int diag_Execute() {
		return Execute();
	}

	public static int diag_GetFSKMode() {
		return GetFSKMode();
	}

	public static void diag_ResetFSKMode() {
		ResetFSKMode();
	}

	public static void diag_CopySoundBuffer(short[] input) {
		CopySoundBuffer(input);
	}

	public static int diag_CopyPreviewBuffer(int[] output) {
		return CopyPreviewBuffer(output);
	}

	public static void diag_CopyQFSKVer3RawBuffer(byte[] input) {
		CopyQFSKVer3RawBuffer(input);
	}

	public static void diag_CopyQFSKRawBuffer(byte[] input) {
		CopyQFSKRawBuffer(input);
	}

	public static void diag_CopyBFSKRawBuffer(byte[] input) {
		CopyBFSKRawBuffer(input);
	}

	public static void diag_Finalize() {
		Finalize();
	}
	
	public static native int GetVersionMajor();

	public static native int GetVersionMinor();

	public static native int Initialize();

	public static native int SetSoundBuffer(short[] soundbuffer, int buffsize);

	public static native int Execute();

	public static native int GetFSKMode();

	public static native void ResetFSKMode();

	public static native void CopySoundBuffer(short[] buffer);

	public static native int CopyPreviewBuffer(int[] result);

	public static native void CopyQFSKVer3RawBuffer(byte[] res);
	
	public static native void CopyQFSKRawBuffer(byte[] res);

	public static native void CopyBFSKRawBuffer(byte[] res);

	public static native void Finalize();

}
