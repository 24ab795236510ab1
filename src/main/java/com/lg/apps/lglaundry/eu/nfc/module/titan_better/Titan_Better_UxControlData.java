/*
 * Builds a 13-byte control record, with each setting at a fixed offset given by the constants.
 * getUXControlDataFromCourseBase copies every course setting through the setters into the instance
 * buffer and returns it via getUxControlData, which logs it first. The static
 * setUXControlDataFromUseHistory fills a fresh array from a history record and leaves the instance
 * untouched. Offset 8 has no constant, so neither path writes it and it stays 0.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan_better;

import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_UxControlData;
import com.lge.nfc.util.Helper;

public class Titan_Better_UxControlData extends WM_UxControlData{
	
	private	static final int COURSE			= 0;	
	private	static final int WASH_OPTION	= 1;
	private	static final int SPIN_OPTION	= 2;	
	private	static final int WATER_TEMP		= 3;
	private	static final int RINSE_OPTION	= 4;	
	private	static final int DRY_OPTION		= 5;
	private	static final int RESERVE_H		= 6;
	private	static final int RESERVE_M		= 7;
	
	private	static final int OPTION1		= 9;
	private	static final int OPTION2		= 10;
	private	static final int OPTION3		= 11;
	private	static final int DOWNLOAD		= 12;
	
	/**
	 * Each setter writes one slot here and getUxControlData returns this same array, so a later
	 * setter call changes bytes a caller already holds.
	 */
	private byte[] uxControlData = new byte[13];
	
	public byte[] getUXControlDataFromCourseBase(Titan_Better_Course_base _course)
	{		
		setCourseIdx(_course.getCourse());
		setWashOptionIdx(_course.getWash());
		
		setSpinOptionIdx(_course.getSpin());
		setWaterTempIdx(_course.getWaterTemp());
		setRinseOptionIdx(_course.getRinse());
		
		setDryLevelIdx(_course.getDry());
		setRservedHour(_course.getReserveHour());
		setRservedMin(_course.getReserveMin());
			
		setOption1(_course.getWmOption1());
		setOption2(_course.getWmOption2());
		setOption3(_course.getWmOption3());
		
		// Runs last, so it overrides any earlier setOneTouchIdx value at offset 12.
		setDownloadCourseIdx(_course.getDownloadCourseIdx());
		return this.getUxControlData();
	}
	
	public void setCourseIdx(int couseIdx){
		// The cast keeps only the low 8 bits: 5 stays 5, 200 becomes -56, 300 becomes 44.
		uxControlData[COURSE] = (byte) couseIdx;
	}
	
	public void setWashOptionIdx(int washOptIdx){
		uxControlData[WASH_OPTION] = (byte) washOptIdx;
	}
	
	public void setSpinOptionIdx(int spinOptIdx){
		uxControlData[SPIN_OPTION] = (byte) spinOptIdx;
	}
	
	public void setWaterTempIdx(int tempIdx){
		uxControlData[WATER_TEMP] = (byte) tempIdx;
	}
	
	public void setRinseOptionIdx(int rinseIdx){
		uxControlData[RINSE_OPTION] = (byte) rinseIdx;
	}
	
	public void setDryLevelIdx(int dryLevel){
		uxControlData[DRY_OPTION] = (byte) dryLevel;
	}
	
	public void setRservedHour(int recervedH){
		uxControlData[RESERVE_H] = (byte) recervedH;
	}
	
	public void setRservedMin(int recervedM){
		uxControlData[RESERVE_M] = (byte) recervedM;
	}
	
	/**
	 * Shares offset 12 with setDownloadCourseIdx, so whichever runs last decides that byte.
	 */
	public void setOneTouchIdx(int idx){
		uxControlData[DOWNLOAD] = (byte) idx;
	}
	
	public void setOption1(int idx){
		uxControlData[OPTION1] = (byte) idx;
	}
	
	public void setOption2(int idx){
		uxControlData[OPTION2] = (byte) idx;
	}
	
	public void setOption3(int idx){
		uxControlData[OPTION3] = (byte) idx;
	}
	public void setDownloadCourseIdx(int idx)
	{
		uxControlData[DOWNLOAD] = (byte)idx;
	}
	
	public byte[] getUxControlData(){
		DebugLog.i("UPHybrid_WM_UxControlData", "UxControl Data : " + Helper.datashow(uxControlData));
		return uxControlData;
	}
	
	public static byte[] setUXControlDataFromUseHistory(Titan_Better_WM_UseHistoryData historydata){
		
	
	// New array per call, so results from separate calls never share storage.
	byte[] uxControlData = new byte[13];
	
	uxControlData[COURSE] = (byte) historydata.getCourseIdx();
	uxControlData[WASH_OPTION] = (byte) historydata.getWashingOptionIdx();
	
	uxControlData[SPIN_OPTION] = (byte) historydata.getSpinOptionIdx();
	uxControlData[WATER_TEMP] = (byte) historydata.getTemperatureOfWaterIdx();
	uxControlData[RINSE_OPTION] = (byte) historydata.getRinsingOptionIdx();
	
	uxControlData[DRY_OPTION] = (byte) historydata.getdryingOptionIdx();
	uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();
	uxControlData[RESERVE_M] = (byte) historydata.getreserved_Min();
	
	uxControlData[OPTION1] = (byte)historydata.getOption1(); 
	uxControlData[OPTION2] = (byte)historydata.getOption2();
	uxControlData[DOWNLOAD] = (byte)historydata.getDownloadCourseIdx();

	
	return uxControlData;
	
	}
}
