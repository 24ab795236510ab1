/*
 * Packs washer settings into a 13-byte control block, one byte per setting at fixed offsets 0 to
 * 12. The instance path copies each field of a Victor_WO_PN_CourseBase through the setters into
 * one array owned by the object. It returns that same array, so later setter calls change bytes a
 * caller already holds. The static path builds a separate array from a use-history record. It
 * leaves the one-touch byte at zero and turns boolean flags into bits of the three option bytes.
 */
package com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn;

import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_UxControlData;
import com.lge.nfc.util.Helper;

public class Victor_WO_PN_WMUxControlData extends WM_UxControlData {
	/**
	 * Single-bit masks for the option bytes; the history path sets BIT0, BIT2, BIT3 and BIT7.
	 */
	protected static final int BIT0				   = 0x01;
	protected static final int BIT1				   = 0x02;
	protected static final int BIT2				   = 0x04;
	protected static final int BIT3				   = 0x08;
	protected static final int BIT4				   = 0x10;
	protected static final int BIT5				   = 0x20;
	protected static final int BIT6				   = 0x40;
	protected static final int BIT7				   = 0x80;

	/**
	 * Byte offsets inside the block; DOWNLOAD_COURSE at 12 is the highest, so every array written
	 * here must hold at least 13 bytes.
	 */
	private static final int   COURSE              = 0;
	private static final int   WASH                = 1;
	private static final int   SPIN                = 2;
	private static final int   WTEMP               = 3;
	private static final int   RINSE               = 4;
	private static final int   DRY                 = 5;
	private static final int   RESERVE_H           = 6;
	private static final int   RESERVE_M           = 7;
	private static final int   ONETOUCH            = 8;
	private static final int   OPTION1             = 9;
	private static final int   OPTION2             = 10;
	private static final int   OPTION3             = 11;
	private static final int   DOWNLOAD_COURSE     = 12;

	/**
	 * Reused by every call on this instance and handed out as is, not copied, by getUxControlData.
	 */
	private byte[]             uxControlData       = new byte[13];
	
	/**
	 * Each setter narrows its int to a byte and keeps only the low 8 bits, so 300 is stored as 44,
	 * and 200 is stored as 0xC8 and reads back as -56.
	 */
	public byte[] getUXControlDataFromCourseBase(Victor_WO_PN_CourseBase course){
		this.setCourseIdx(course.getCourse());
		this.setWashOptionIdx(course.getWash());
		this.setSpinOptionIdx(course.getSpin());
		this.setWaterTempIdx(course.getWaterTemp());
		this.setRinseOptionIdx(course.getRinse());
		this.setDryLevelIdx(course.getDry());
		this.setRservedHour(course.getReserveHour());
		this.setRservedMin(course.getReserveMin());
		this.setOneTouchIdx(course.getOneTouch());
		this.setOption1(course.getWmOption1());
		this.setOption2(course.getWmOption2());
		this.setOption3(course.getWmOption3());
		
		this.setDownloadCourseIdx(course.getDownloadCourseIdx());
		return this.getUxControlData();
	}
	
	@Override
	public void setCourseIdx(int couseIdx) {
		uxControlData[COURSE] = (byte) couseIdx;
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
		uxControlData[WTEMP] = (byte) tempIdx;
	}

	@Override
	public void setRinseOptionIdx(int rinseIdx) {
		uxControlData[RINSE] = (byte) rinseIdx;
	}

	@Override
	public void setDryLevelIdx(int dryLevel) {
		uxControlData[DRY] = (byte) dryLevel;
	}
	
	@Override
	public void setRservedHour(int reservedH) {
		uxControlData[RESERVE_H] = (byte) reservedH;
	}

	@Override
	public void setRservedMin(int reservedM) {
		uxControlData[RESERVE_M] = (byte) reservedM;
	}
	
	public void setDownloadCourseIdx(int idx) {
		uxControlData[DOWNLOAD_COURSE] = (byte) idx;
	}

	@Override
	public void setOneTouchIdx(int idx) {
		uxControlData[ONETOUCH] = (byte) idx;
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
	
	@Override
	public byte[] getUxControlData() {
		DebugLog.i("Victor_WO_PN_UxControlData","UxControl Data : "+Helper.datashow(uxControlData));
		return uxControlData;
	}
	/**
	 * Starts from a new zeroed array, so the option bytes hold only the bits set below and the
	 * one-touch byte stays 0; no instance state is read or changed.
	 */
	public static byte[] setUXControlDataFromUseHistory(Victor_WO_PN_WMUseHistoryData historydata){
		byte[] uxControlData = new byte[13];
		uxControlData[COURSE] = (byte) historydata.getCourseIdx();
		uxControlData[WASH] = (byte) historydata.getWashingOptionIdx();
		uxControlData[SPIN] = (byte) historydata.getSpinOptionIdx();
		uxControlData[WTEMP] = (byte) historydata.getTemperatureOfWaterIdx();
		uxControlData[RINSE] = (byte) historydata.getRinsingOptionIdx();
		uxControlData[DRY] = (byte) historydata.getdryingOptionIdx();		
		uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();
		uxControlData[RESERVE_M] = (byte) historydata.getreserved_Min();
		uxControlData[DOWNLOAD_COURSE] = (byte)historydata.getDownloadCourseIdx();
		// Flags are ORed into the option bytes, so two flags on one byte combine: fresh care plus
		// prewash gives OPTION2 = 0x08 | 0x01 = 0x09.
		if(historydata.getFlagOfSteam()){
			uxControlData[OPTION1] |= BIT2;
		}
		
		if(historydata.getFlagOfFreshCare()){
			uxControlData[OPTION2] |= BIT3;
		}
		
		if(historydata.getFlagOfTurboWash()){
			uxControlData[OPTION3] |= BIT2;
		}
		
		if(historydata.getFlagOfPrewash()){
			uxControlData[OPTION2] |= BIT0;
		}
		// BIT7 stored through |= on a byte has the 0x80 bit pattern, which reads back as -128 from
		// the signed byte.
		if(historydata.getFlagOfColdWash()){
			uxControlData[OPTION3] |= BIT7;
		}

		// These log lines read the history object again rather than the array built above.
		DebugLog.i("CourseBase -> Control Data", "0. BaseCourse = " 			+ historydata.getCourseIdx());
		DebugLog.i("CourseBase -> Control Data", "1. Wash = " 					+ historydata.getWashingOptionIdx());
		DebugLog.i("CourseBase -> Control Data", "2. Spin = " 					+ historydata.getSpinOptionIdx());
		DebugLog.i("CourseBase -> Control Data", "3. Wash Temp = " 			+ historydata.getTemperatureOfWaterIdx());
		DebugLog.i("CourseBase -> Control Data", "4. Rinse = " 					+ historydata.getRinsingOptionIdx());
		DebugLog.i("CourseBase -> Control Data", "5. Dry = " 						+ historydata.getdryingOptionIdx());
		DebugLog.i("CourseBase -> Control Data", "6. OPTION1 = " 					+ historydata.getOption1());
		DebugLog.i("CourseBase -> Control Data", "7. Reserve Hour = " 			+ historydata.getreserved_Hour());
		DebugLog.i("CourseBase -> Control Data", "8. Reserve Min = " 				+ historydata.getreserved_Min());
		DebugLog.i("CourseBase -> Control Data", "9. Download Course Idx = " 	+ historydata.getDownloadCourseIdx());
		
		return uxControlData;
	}
}
