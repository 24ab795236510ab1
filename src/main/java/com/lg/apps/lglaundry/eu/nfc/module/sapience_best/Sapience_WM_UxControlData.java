/*
 * Packs washer settings into a 15-byte control buffer, one setting per fixed offset, taken either
 * from a Sapience_Course_base or from a parsed Sapience_WM_UseHistoryData. Each int is narrowed to
 * its low 8 bits by the byte cast.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import com.lge.nfc.dataformat.wm.WM_UxControlData;

/**
 * Builds washer UX control data.
 */
public class Sapience_WM_UxControlData extends WM_UxControlData {

	private final static int COURSE = 0;
	private final static int WASH = 1;
	private final static int SPIN = 2;
	private final static int WTEMP = 3;
	private final static int RINSE = 4;
	private final static int DRY = 5;
	private final static int WLEVEL = 6;
	private final static int WFLOW = 7;
	private final static int SOAK = 8;
	private final static int RESERVE_H = 9;
	private final static int RESERVE_M = 10;
	private final static int DOWNLOAD_COURSE = 11;
	private final static int OPTION1 = 12;
	private final static int OPTION2 = 13;
	private final static int OPTION3 = 14;

	/**
	 * Fills every offset from 0 to 14; an out-of-range value is truncated, e.g. 300 is stored as
	 * 44 and 128 as -128.
	 */
	public byte[] getUXControlDataFromCourseBase(Sapience_Course_base courseBase) {
		byte[] buff = new byte[15];

		buff[COURSE] = (byte) courseBase.getCourse();
		buff[WASH] = (byte) courseBase.getWash();
		buff[SPIN] = (byte) courseBase.getSpin();
		buff[WTEMP] = (byte) courseBase.getWaterTemp();
		buff[RINSE] = (byte) courseBase.getRinse();
		buff[DRY] = (byte) courseBase.getDry();
		buff[WLEVEL] = (byte) courseBase.getWLevel();
		buff[WFLOW] = (byte) courseBase.getWFlow();
		buff[SOAK] = (byte) courseBase.getSoak();
		buff[RESERVE_H] = (byte) courseBase.getReserveHour();
		buff[RESERVE_M] = (byte) courseBase.getReserveMin();
		buff[DOWNLOAD_COURSE] = (byte) courseBase.getDownloadCourseIdx();
		buff[OPTION1] = (byte) courseBase.getWmOption1();
		buff[OPTION2] = (byte) courseBase.getWmOption2();
		buff[OPTION3] = (byte) courseBase.getWmOption3();

		return buff;


	}

	/**
	 * Unlike the course-base variant, this one is static. DRY, RESERVE_M and OPTION3 are never
	 * assigned and stay 0, since new Java arrays are zero-filled. Wash, spin, temperature, rinse,
	 * water level and flow arrive as 4-bit values from the history's nibbles.
	 */
	public static byte[] setUXControlDataFromUseHistory(Sapience_WM_UseHistoryData historydata) {
		byte[] UXControl = new byte[15];

		UXControl[COURSE] = (byte) historydata.getCourseIdx();
		UXControl[WASH] = (byte) historydata.getWashingOptionIdx();
		UXControl[SPIN] = (byte) historydata.getSpinOptionIdx();
		UXControl[WTEMP] = (byte) historydata.getTemperatureOfWaterIdx();
		UXControl[RINSE] = (byte) historydata.getRinsingOptionIdx();

		UXControl[WLEVEL] =  (byte) historydata.getWaterLevel();
		UXControl[WFLOW] =  (byte) historydata.getWaterFlow();
		UXControl[SOAK] =  (byte) historydata.getSoak();

		UXControl[RESERVE_H] =  (byte) historydata.getreserved_Hour();
		UXControl[DOWNLOAD_COURSE] =  (byte) historydata.getDownloadCourseIdx();
		UXControl[OPTION1] =  (byte) historydata.getOption1();
		UXControl[OPTION2] =  (byte) historydata.getOption2();

		return UXControl;
	}
}
