/*
 * Packs washing-machine settings into a 21-byte control frame, with one byte per setting at fixed
 * offsets set by the index constants. The instance setters all write into one shared array, and
 * getUxControlData logs that array and returns it. The other two builders each fill a fresh array
 * instead: one from a course object, and two static overloads from use-history records. Any slot a
 * builder does not fill stays 0. The generic history overload differs from the rest: it does not
 * copy option bytes but builds them bit by bit from boolean flags.
 */
package com.lg.apps.lglaundry.eu.nfc.module.topgun;

import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_UseHistoryData;
import com.lge.nfc.dataformat.wm.WM_UxControlData;
import com.lge.nfc.util.Helper;

public class Topgun_WM_UxControlData extends WM_UxControlData {
	/**
	 * Byte offsets into the frame. COURSE_TYPE = 20 is the highest, which is why every array here
	 * has length 21; a new slot past 20 needs a longer array in each builder.
	 */
	private static final int COURSE = 0;
	private static final int WASH = 1;
	private static final int SPIN = 2;
	private static final int TEMP = 3;
	private static final int RINSE_COUNT_IDX = 4;
	private static final int RESERVE_H = 5;
	private static final int RESERVE_M = 6;
	private static final int OPTION1 = 7;
	private static final int OPTION2 = 8;
	private static final int OPTION3 = 9;
	private static final int BASE_COURSE = 10;
	private static final int DOWNLOAD_INDEX = 11;
	private static final int WFLOW = 12;
	private static final int WLEVEL = 13;
	private static final int SOAK = 14;
	private static final int DRY_LEVEL = 15;
	private static final int LOAD_ITEM = 16;
	private static final int MORE_LESS = 17;
	private static final int BUZZER = 18;
	private static final int TEXT_INDEX = 19;
	private static final int COURSE_TYPE = 20;

	/**
	 * Single-bit masks used to OR flags into option bytes, e.g. BIT2 = 4 sets the third-lowest
	 * bit.
	 */
	private static final int BIT7 = 128;
	private static final int BIT6 = 64;
	private static final int BIT5 = 32;
	private static final int BIT4 = 16;
	private static final int BIT3 = 8;
	private static final int BIT2 = 4;
	private static final int BIT1 = 2;
	private static final int BIT0 = 1;

	/**
	 * Starts all zero, so a slot whose setter is never called is sent as 0. Every setter writes
	 * here in place, so calls made after getUxControlData still change the array it already
	 * returned.
	 */
	private byte[] uxControlData = new byte[21];

	@Override
	public void setCourseIdx(int courseIdx) {
		// The cast keeps only the low 8 bits, as in every setter: 300 is stored as 44, and 200
		// reads back as -56 when the byte is treated as signed.
		uxControlData[COURSE] = (byte) courseIdx;
	}

	@Override
	public void setWashOptionIdx(int washOptIdx) {
		uxControlData[WASH] = (byte) washOptIdx;
	}

	@Override
	public void setSpinOptionIdx(int spinOptIdx) {
		uxControlData[SPIN] = (byte) spinOptIdx;
	}

	@Override
	public void setWaterTempIdx(int tempIdx) {
		uxControlData[TEMP] = (byte) tempIdx;
	}

	@Override
	public void setRinseOptionIdx(int rinseCountIdx) {
		uxControlData[RINSE_COUNT_IDX] = (byte) rinseCountIdx;
	}

	@Override
	public void setRservedHour(int reservedHour) {
		uxControlData[RESERVE_H] = (byte) reservedHour;
	}

	@Override
	public void setRservedMin(int reservedMin) {
		uxControlData[RESERVE_M] = (byte) reservedMin;
	}

	@Override
	public void setOption1(int option1) {
		uxControlData[OPTION1] = (byte) option1;
	}

	@Override
	public void setOption2(int option2) {
		uxControlData[OPTION2] = (byte) option2;
	}

	@Override
	public void setOption3(int option3) {
		uxControlData[OPTION3] = (byte) option3;
	}

	public void setBaseCourseIdx(int idx) {
		uxControlData[BASE_COURSE] = (byte) idx;
	}

	public void setDownloadIdx(int idx) {
		uxControlData[DOWNLOAD_INDEX] = (byte) idx;
	}

	public void setWFlowIdx(int idx) {
		uxControlData[WFLOW] = (byte) idx;
	}

	public void setWLevelIdx(int idx) {
		uxControlData[WLEVEL] = (byte) idx;
	}

	public void setSoakIdx(int idx) {
		uxControlData[SOAK] = (byte) idx;
	}

	@Override
	public void setDryLevelIdx(int idx) {
		uxControlData[DRY_LEVEL] = (byte) idx;
	}

	public void setLoadItemIdx(int idx) {
		uxControlData[LOAD_ITEM] = (byte) idx;
	}

	public void setMoreLess(int idx) {
		uxControlData[MORE_LESS] = (byte) idx;
	}

	public void setBuzzerIdx(int idx) {
		uxControlData[BUZZER] = (byte) idx;
	}

	public void setLEDTextIdx(int idx) {
		uxControlData[TEXT_INDEX] = (byte) idx;
	}

	public void setCourseTypeIdx(int idx) {
		uxControlData[COURSE_TYPE] = (byte) idx;
	}

	@Override
	public byte[] getUxControlData() {
		// The whole frame is logged before the internal array itself is returned to the caller.
		DebugLog.i("WM_UxControlData", "UxControl Data : "
				+ Helper.datashow(uxControlData));
		return uxControlData;
	}

	/**
	 * Uses neither this object's array nor its setters. WFLOW, WLEVEL, SOAK, LOAD_ITEM, MORE_LESS,
	 * BUZZER, TEXT_INDEX and COURSE_TYPE are never filled, so they stay 0.
	 */
	public byte[] getUXControlDataFromCourseBase(Topgun_Course_base course) {
		byte[] controlData = new byte[21];
		controlData[COURSE] = (byte) course.getCourse();
		controlData[WASH] = (byte) course.getWash();
		controlData[SPIN] = (byte) course.getSpin();
		controlData[TEMP] = (byte) course.getWaterTemp();
		controlData[RINSE_COUNT_IDX] = (byte) course.getRinse();
		controlData[RESERVE_H] = (byte) course.getReserveHour();
		controlData[RESERVE_M] = (byte) course.getReserveMin();
		controlData[OPTION1] = (byte) course.getWmOption1();
		controlData[OPTION2] = (byte) course.getWmOption2();
		controlData[OPTION3] = (byte) course.getWmOption3();
		controlData[BASE_COURSE] = (byte) course.getBaseCourse();
		controlData[DOWNLOAD_INDEX] = (byte) course.getDownloadCourseIdx();
		controlData[DRY_LEVEL] = (byte) course.getDry();

		// The (int) cast widens the signed byte, so values above 127 are logged as negative: a
		// course of 200 prints -56.
		DebugLog.i("CourseBase -> Control Data", "0. Course = " + (int) controlData[COURSE]);
		DebugLog.i("CourseBase -> Control Data", "1. BaseCourse = " + (int) controlData[BASE_COURSE]);
		DebugLog.i("CourseBase -> Control Data", "2. Download Course Idx = " + (int) controlData[DOWNLOAD_INDEX]);
		DebugLog.i("CourseBase -> Control Data", "3. Wash = " + (int) controlData[WASH]);
		DebugLog.i("CourseBase -> Control Data", "4. Spin = " + (int) controlData[SPIN]);
		DebugLog.i("CourseBase -> Control Data", "5. Water Temp = " + (int) controlData[TEMP]);
		DebugLog.i("CourseBase -> Control Data", "6. Rinse Count = " + (int) controlData[RINSE_COUNT_IDX]);
		DebugLog.i("CourseBase -> Control Data", "7. Dry = " + (int) controlData[DRY_LEVEL]);
		DebugLog.i("CourseBase -> Control Data", "8. Reserve Hour = " + (int) controlData[RESERVE_H]);
		DebugLog.i("CourseBase -> Control Data", "9. Reserve Min = " + (int) controlData[RESERVE_M]);
		DebugLog.i("CourseBase -> Control Data", "10. Option 1 = " + (int) controlData[OPTION1]);
		DebugLog.i("CourseBase -> Control Data", "11. Option 2 = " + (int) controlData[OPTION2]);
		DebugLog.i("CourseBase -> Control Data", "12. Option 3 = " + (int) controlData[OPTION3]);

		return controlData;
	}

	/**
	 * Copies a Topgun history record. RESERVE_M, OPTION3 and slots 12 to 14 and 16 to 20 are left
	 * 0, and BASE_COURSE is taken from the record's download base course.
	 */
	public static byte[] setUXControlDataFromUseHistory(
			Topgun_WM_UseHistoryData historydata) {
		byte[] uxControlData = new byte[21];
		uxControlData[COURSE] = (byte) historydata.getCourseIdx();
		uxControlData[WASH] = (byte) historydata.getWashingOptionIdx();
		uxControlData[SPIN] = (byte) historydata.getSpinOptionIdx();
		uxControlData[TEMP] = (byte) historydata.getTemperatureOfWaterIdx();
		uxControlData[RINSE_COUNT_IDX] = (byte) historydata.getRinsingOptionIdx();
		uxControlData[DRY_LEVEL] = (byte) historydata.getdryingOptionIdx();
		uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();
		uxControlData[BASE_COURSE] = (byte) historydata.getDownloadBaseCourse();
		uxControlData[DOWNLOAD_INDEX] = (byte) historydata
				.getDownloadCourseIdx();
		uxControlData[OPTION1] = (byte) historydata.getOption1();
		uxControlData[OPTION2] = (byte) historydata.getOption2();

		// Casting to byte and then to int makes the log show the truncated value actually stored
		// in the frame, not the original int.
		DebugLog.i("History -> Control Data", "0. Course = " + (int) (byte) historydata.getCourseIdx());
		DebugLog.i("History -> Control Data", "1. Wash = " + (int) (byte) historydata.getWashingOptionIdx());
		DebugLog.i("History -> Control Data", "2. Spin = " + (int) (byte) historydata.getSpinOptionIdx());
		DebugLog.i("History -> Control Data", "3. Temp = " + (int) (byte) historydata.getTemperatureOfWaterIdx());
		DebugLog.i("History -> Control Data", "4. Rinse = " + (int) (byte) historydata.getRinsingOptionIdx());
		DebugLog.i("History -> Control Data", "5. WashDry = " + (int) (byte) historydata.getTemperatureOfWaterIdx());
		DebugLog.i("History -> Control Data", "6. Reserve Hour = " + (int) (byte) historydata.getreserved_Hour());
		DebugLog.i("History -> Control Data", "9. Option 1 = " + (int) (byte) historydata.getOption1());
		DebugLog.i("History -> Control Data", "11. Option 2 = " + (int) (byte) historydata.getOption2());
		DebugLog.i("History -> Control Data", "12. Download Course = " + (int) (byte) historydata.getDownloadCourseIdx());
		return uxControlData;
	}

	/**
	 * Copies course, wash, spin, temperature, rinse and reserve hour and minute. BASE_COURSE,
	 * DOWNLOAD_INDEX and DRY_LEVEL stay 0, and the option bytes are built from flags rather than
	 * copied.
	 */
	public static byte[] setUXControlDataFromUseHistory(
			WM_UseHistoryData historydata) {
		byte[] uxControlData = new byte[21];
		uxControlData[COURSE] = (byte) historydata.getCourseIdx();
		uxControlData[WASH] = (byte) historydata.getWashingOptionIdx();
		uxControlData[SPIN] = (byte) historydata.getSpinOptionIdx();
		uxControlData[TEMP] = (byte) historydata.getTemperatureOfWaterIdx();
		uxControlData[RINSE_COUNT_IDX] = (byte) historydata.getRinsingOptionIdx();
		uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();
		uxControlData[RESERVE_M] = (byte) historydata.getreserved_Min();
		// The flags are ORed into bytes that start at zero. Steam alone gives OPTION1 = 4; crease
		// care together with turbo wash gives OPTION2 = 2 | 4 = 6.
		if (historydata.getFlagOfSteam())
			uxControlData[OPTION1] |= BIT2;
		if (historydata.getFlagOfCreaseCare())
			uxControlData[OPTION2] |= BIT1;
		if (historydata.getFlagOfTurboWash())
			uxControlData[OPTION2] |= BIT2;
		// Zeroed explicitly, the same value a fresh array already holds.
		uxControlData[OPTION3] = 0;
	
		return uxControlData;
	}
}
