/*
 * One WasherCourseDownLoad call does the whole transfer for a tag and overwrites all three result
 * fields, so read them after it returns and before the next call. The steps are framing, then a
 * block write, then initiate; each step runs only if the previous one succeeded.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.content.Context;
import android.nfc.Tag;

import com.lge.log.DebugLog;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfcreader.util.MakeFinalSendData;
import com.lge.nfcreader.util.NFCCommand;

/**
 * Sends a download course to a washer with an NfcV tag: the course is framed by MakeFinalSendData
 * and written from block 0x0420 (so its first byte lands where NFCDiagnosis reads the course
 * back), then the washer is told to take it with the initiate command. Like NFCDiagnosis, the
 * outcome is kept for getTltle, getContents and getFinalData.
 */
public class CourseDownLoad {
	private static final int COURSE_ADDRESS = 0x0420;

	private Context mContext;
	private String dialogTitle = "";
	private String dialogContents = "";
	/**
	 * Empty until the first transfer. After that it holds the framed bytes, which are kept even
	 * when a later step fails.
	 */
	private byte[] finalData = new byte[0];

	public CourseDownLoad(Context context) {
		mContext = context;
	}

	public boolean WasherCourseDownLoad(Tag tag, byte[] courseData) {
		// The start time covers framing, the write and initiate, and the elapsed time goes into
		// the success text.
		long timeStart = System.currentTimeMillis();
		finalData = new MakeFinalSendData().makeSendData(courseData, NFCProtocol.MESSAGE_TYPE_COURSE_DOWNLOAD);

		byte[] response = NFCCommand.SendWriteMultipleBlockCommand(tag, COURSE_ADDRESS, finalData);
		// A response whose first byte is 0x01 counts as failure. The method then returns at once,
		// so the initiate command is never sent for a course whose write failed.
		if (response[0] == (byte) 0x01) {
			dialogTitle = "Error";
			dialogContents = "Course write fail";
			return false;
		}
		response = NFCCommand.SendInitiateCommand(tag);
		if (response[0] == (byte) 0x01) {
			dialogTitle = "Error";
			dialogContents = "Initiate fail";
			return false;
		}
		dialogTitle = "Tranfer Success";
		// Example: a transfer that took 840 ms gives the contents text "Sucess on =840 ms".
		dialogContents = String.format("Sucess on =%d ms", System.currentTimeMillis() - timeStart);
		DebugLog.d("CourseDownLoad", dialogContents);
		return true;
	}

	public String getTltle() {
		return dialogTitle;
	}

	public String getContents() {
		return dialogContents;
	}

	public byte[] getFinalData() {
		return finalData;
	}
}
