/*
 * Wraps one washing-machine use-history record held as a byte array. The two-argument constructor
 * unpacks course and option indexes from bytes 0 to 2 and the download index from byte 8, but only
 * for model number 201; the other getters read bits or bytes of the stored array each time they
 * are called. Those getters and compareTo need a record from that constructor, since the other two
 * leave item null. compareTo orders records by download or course index, then byte by byte.
 */
package com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn;

import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

public class Victor_WO_PN_WMUseHistoryData extends WM_UseHistoryData {

	private int courseIdx = 0;
	private int washOptIdx = 0;
	private int spinOptIdx = 0;
	private int tempOptIdx = 0;
	private int rinseOptIdx = 0;
	private int dryIdx = 0;
	private int downloadCourseIdx = 0;
	private byte[] item = null;

	public Victor_WO_PN_WMUseHistoryData() {
		DebugLog.i("My_WM_UseHistoryData_Victor_WO_PN", "WM_Common");
	}

	public Victor_WO_PN_WMUseHistoryData(byte[] inItem) {

	}

	public Victor_WO_PN_WMUseHistoryData(byte[] data, int modelNum) {
		// For any other model number the index fields stay 0, yet the array is still kept for the
		// byte-reading getters.
		if (modelNum == 201) {
			// Copied without a mask, so a byte of 0x80 or above becomes a negative index.
			courseIdx = data[0];
			// Masking with 0xf0 after the byte widens to int drops the sign bits: data[1] = 0xA5
			// gives washOptIdx 0xA0 >> 4 = 10 and spinOptIdx 5.
			washOptIdx = (data[1] & 0xf0) >> 4;
			spinOptIdx = data[1] & 0x0f;
			tempOptIdx = (data[2] & 0xf0) >> 4;
			rinseOptIdx = data[2] & 0x0f;

			// Byte 8 is also the value getwashing_Min returns.
			downloadCourseIdx = (int) data[8]; // For Download Course

		}
		// Keeps the caller's array, not a copy, so later writes to it change what the getters
		// report.
		item = data;
	}

	@Override
	public byte[] getusedHistoryData() {
		return item;
	}

	@Override
	public void setCourseIdx(int idx) {
		courseIdx = idx;
	}

	@Override
	public int getCourseIdx() {
		return courseIdx;
	}

	public void setDownloadCourseIdx(int idx) {
		downloadCourseIdx = idx;
	}

	@Override
	public int getDownloadCourseIdx() {
		return downloadCourseIdx;
	}

	@Override
	public int getWashingOptionIdx() {
		return washOptIdx;
	}

	@Override
	public int getSpinOptionIdx() {
		return spinOptIdx;
	}

	@Override
	public int getTemperatureOfWaterIdx() {
		return tempOptIdx;
	}

	@Override
	public int getRinsingOptionIdx() {
		return rinseOptIdx;
	}

	@Override
	public int getdryingOptionIdx() {
		return dryIdx;
	}

	@Override
	public int getquantityIdx() {
		// Low four bits of byte 3, so always 0 to 15.
		return item[3] & 0x0f;
	}

	@Override
	public boolean getFlagOfFreshCare() {
		boolean isBit7 = false;

		// Byte 4 holds the on/off flags; each flag getter tests one mask on it and returns whether
		// that bit is set.
		if ((item[4] & 0x40) != 0) {
			isBit7 = true;
		}
		return isBit7;
	}

	@Override
	public boolean getFlagOfSteam() {
		boolean isBit6 = false;
		if ((item[4] & 0x20) != 0) {
			isBit6 = true;
		}
		return isBit6;
	}

	public boolean getFlagOfRinseSpin() {
		boolean isBit5 = false;
		if ((item[4] & 0x10) != 0) {
			isBit5 = true;
		}
		return isBit5;
	}

	@Override
	public boolean getFlagOfTurboWash() {
		boolean isBit4 = false;
		if ((item[4] & 0x08) != 0) {
			isBit4 = true;
		}
		return isBit4;
	}

	@Override
	public boolean getFlagOfPrewash() {
		boolean isBit3 = false;
		if ((item[4] & 0x04) != 0) {
			isBit3 = true;
		}
		return isBit3;
	}

	public boolean getFlagOfColdWash() {
		boolean isBit2 = false;
		if ((item[4] & 0x02) != 0) {
			isBit2 = true;
		}
		return isBit2;
	}

	public boolean getFlagOfWaterPlus() {
		boolean isBit1 = false;
		if ((item[4] & 0x01) != 0) {
			isBit1 = true;
		}
		return isBit1;
	}

	@Override
	public int getreserved_Hour() {
		int reserved_hr;
		// Widened from a signed byte, so stored values above 127 come back negative; the same
		// holds for bytes 6 to 8 below.
		reserved_hr = item[5];
		return reserved_hr;
	}

	public boolean getFlagOfEcoHybrid() {
		boolean isBit5 = false;
		if ((item[4] & 0x10) != 0) {
			isBit5 = true;
		}
		return isBit5;
	}

	@Override
	public int getreserved_Min() {
		int reserved_min;
		reserved_min = item[6];
		return reserved_min;
	}

	@Override
	public int getwashing_Hour() {
		int washing_hr;
		washing_hr = item[7];
		return washing_hr;
	}

	public int getDownloadId() {
		return downloadCourseIdx;
	}

	@Override
	public int getwashing_Min() {
		int washing_min;
		washing_min = item[8];
		return washing_min;
	}

	/**
	 * A nonzero download index replaces the course index as the sort key. With equal keys, the
	 * result is 0 only when every byte matches, and the first mismatching byte decides the order.
	 * The other record's bytes must be at least as long as this one's.
	 */
	@Override
	public int compareTo(WM_UseHistoryData another) {
		int result = -1;
		int integerValue = courseIdx;
		int anotherValue = another.courseIdx;

		// For Download Course
		if (downloadCourseIdx != 0) {
			// Example: course 4 with download 7 against course 9 with download 0 compares 7 with 9
			// and returns -1.
			integerValue = downloadCourseIdx;
		}
		if (another.downloadCourseIdx != 0) {
			anotherValue = another.downloadCourseIdx;
		}
		// ~For Download Course

		if (integerValue < anotherValue) {
			result = -1;
		} else if (integerValue > anotherValue) {
			result = 1;
		} else {
			for (int i = 0; i < item.length; i++) {
				if (item[i] != another.item[i]) {
					// Bytes compare as signed values, so 0x80 sorts before 0x7F.
					return item[i] < another.item[i] ? -1 : 1;
				}
			}
			result = 0;
		}

		return result;
	}

	@Override
	public boolean equals(Object o) {
		// Equality and hashing stay those of WM_UseHistoryData and do not consult compareTo.
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
