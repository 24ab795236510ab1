/*
 * Builds the 13-byte control frame sent to the washer, with each setting in a fixed slot named by
 * the position constants. An instance fills its own reusable buffer through the setters, either
 * one at a time or all at once from a course description, and getUxControlData logs and returns
 * that same array, so later setter calls change a frame already handed out. The static method
 * instead builds a fresh frame from a decoded use-history record, remapping its option flag bits
 * into the frame's option bytes.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh;

import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_UxControlData;
import com.lge.nfc.util.Helper;

public class Titan27_WD_ZH_WM_UxControlData extends WM_UxControlData {

	private byte [] uxControlData = new byte[13];

	//UxControl 데이터 위치 설정

				
	private final static int    COURSE						=		0;
	private final static int    WASH_OPTION					=		1;
	private final static int    SPIN_OPTION					=		2;
	private final static int    WATER_TEMP					=		3;
	private final static int    RINSE_OPTION				    =		4;
	private final static int    DRY_OPTION					    =		5;
	private final static int    RESERVE_H				        =		6;
	private final static int    RESERVE_M				        =		7;
	private final static int    DOWNLOAD_ONETOUCH				=		8;
	private final static int    OPTION1				            =		9;
	private final static int    OPTION2				            =		10;
	private final static int    OPTION3				            =		11;
	
	private final static int    FRESHCARE						=		12;

	 
	//UxControl 데이터 bit 설정
	private final static int    BIT0	=	 0x01;
	private final static int    BIT1	=	 0x02;
	private final static int    BIT4	=	 0x10;
	private final static int    BIT7	=	 0x80;
	


	/**
	 * Copies slots 0 through 11 from the course and returns the live buffer; the fresh-care slot
	 * 12 keeps whatever an earlier setFreshCare call put there.
	 */
	public byte[] getUXControlDataFromCourseBase(Titan27_WD_ZH_Course_base cInfo){
		setCourseIdx(cInfo.getCourse());
		setWashOptionIdx(cInfo.getWash());
		setSpinOptionIdx(cInfo.getSpin());
		setWaterTempIdx(cInfo.getWaterTemp());
		setRinseOptionIdx(cInfo.getRinse());
		setDryLevelIdx(cInfo.getDry());
		setRservedHour(cInfo.getReserveHour());
		setRservedMin(cInfo.getReserveMin());
		setDownloadCourseIdx(cInfo.getDownloadCourseIdx());
		setOption1(cInfo.getWmOption1());
		setOption2(cInfo.getWmOption2());
		setOption3(cInfo.getWmOption3());
		return getUxControlData();
	}
	
	@Override
	public void setCourseIdx(int couseIdx) {
		// Each setter keeps only the low 8 bits of its argument, so 300 is stored as 44 and 255
		// reads back as -1 from the signed byte.
		uxControlData[COURSE] = (byte)couseIdx;
	}

	@Override
	public void setWashOptionIdx(int washOptIdx) {
		uxControlData[WASH_OPTION] = (byte)washOptIdx;
	}

	@Override
	public void setSpinOptionIdx(int spinOptIdx) {
		uxControlData[SPIN_OPTION] = (byte)spinOptIdx;
	}

	@Override
	public void setWaterTempIdx(int tempIdx) {
		uxControlData[WATER_TEMP] = (byte)tempIdx;
	}

	@Override
	public void setRinseOptionIdx(int rinseIdx) {
		uxControlData[RINSE_OPTION] = (byte)rinseIdx;
	}

	@Override
	public void setDryLevelIdx(int dryLevel) {
		uxControlData[DRY_OPTION] = (byte)dryLevel;
	}

	@Override
	public void setRservedHour(int reservedH) {
		uxControlData[RESERVE_H] = (byte)reservedH;
	}

	@Override
	public void setRservedMin(int reservedM) {
		uxControlData[RESERVE_M] = (byte)reservedM;
	}

	/**
	 * Shares slot 8 with setOneTouchIdx, so whichever of the two runs last decides the byte sent.
	 */
	public void setDownloadCourseIdx(int idx) {
		uxControlData[DOWNLOAD_ONETOUCH] = (byte)idx;
	}

	@Override
	public void setOneTouchIdx(int idx) {

			uxControlData[DOWNLOAD_ONETOUCH] = (byte)idx;
	}

	@Override
	public void setOption1(int option1) {
		uxControlData[OPTION1] = (byte)option1;
	}

	@Override
	public void setOption2(int option2) {
		uxControlData[OPTION2] = (byte)option2;
	}

	@Override
	public void setOption3(int option3) {
		uxControlData[OPTION3] = (byte)option3;
	}
	public void setFreshCare(int freshCare) {
		uxControlData[FRESHCARE] = (byte)freshCare;
	}

	@Override
	public byte[] getUxControlData() {
		DebugLog.i("UPHybrid_WM_UxControlData", "UxControl Data : " + Helper.datashow(uxControlData));
		return uxControlData;
	}

	
	
	//사용 이력 데이터로부터 UxControl 데이터 생성
	
	public static byte [] setUXControlDataFromUseHistory(Titan27_WD_ZH_WM_UseHistoryData historydata){
		// A new array is made on each call, so the slots not written below (reserve minute, option
		// 3 and fresh care) stay 0.
		byte[] uxControlData = new byte[13];
	
		uxControlData[COURSE]=(byte)historydata.getCourseIdx();
		uxControlData[WASH_OPTION]=(byte)historydata.getWashingOptionIdx();
		uxControlData[SPIN_OPTION]=(byte)historydata.getSpinOptionIdx();
		uxControlData[WATER_TEMP]=(byte)historydata.getTemperatureOfWaterIdx();
		uxControlData[RINSE_OPTION]=(byte)historydata.getRinsingOptionIdx();
		uxControlData[DRY_OPTION]=(byte)historydata.getdryingOptionIdx();
		uxControlData[RESERVE_H]=(byte)historydata.getreserved_Hour();
		// Slot 8 is filled from getreserved_Min, which in the history class returns the value
		// decoded from byte 6 of the record.
		uxControlData[DOWNLOAD_ONETOUCH]=(byte)historydata.getreserved_Min();
		
		// History flags come from byte 4 bits 4, 5, 6 and 3 and land on different bits here; for
		// example a byte 4 of 0x28 (turbo wash and steam) yields OPTION1 0x10 and OPTION2 0x80,
		// stored as -128.
		if(historydata.getFlagOfCreaseCare()) uxControlData[OPTION1] |= BIT0;
		if(historydata.getFlagOfSteam()) uxControlData[OPTION1] |= BIT4;
		if(historydata.getFlagOfFreshCare()) uxControlData[OPTION1] |= BIT1;
		if(historydata.getFlagOfTurboWash()) uxControlData[OPTION2] |= BIT7;

		DebugLog.i("Titan27_WD", "usehitory send data course " + uxControlData[COURSE]);
		DebugLog.i("Titan27_WD", "usehitory send data wash " + uxControlData[WASH_OPTION]);
		DebugLog.i("Titan27_WD", "usehitory send data spin " + uxControlData[SPIN_OPTION]);
		DebugLog.i("Titan27_WD", "usehitory send data wTemp " + uxControlData[WATER_TEMP]);
		DebugLog.i("Titan27_WD", "usehitory send data Rinse " + uxControlData[RINSE_OPTION]);
		DebugLog.i("Titan27_WD", "usehitory send data Dry " + uxControlData[DRY_OPTION]);
		DebugLog.i("Titan27_WD", "usehitory send data Reserve H " + uxControlData[RESERVE_H]);
		DebugLog.i("Titan27_WD", "usehitory send data Reserve M " + (byte)historydata.getreserved_Min());
		DebugLog.i("UPHybrid_WM_UxControlData", "usehitory send data Download " + (byte)historydata.getDownloadCourseIdx());

		return uxControlData;	
		}
}
