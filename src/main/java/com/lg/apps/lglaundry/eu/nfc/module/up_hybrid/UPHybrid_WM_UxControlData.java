/*
 * Builds the 13-byte UX control frame sent to a washer. Each setter narrows an int to a byte and
 * writes it at a fixed offset of one array owned by the instance. getUXControlDataFromCourseBase
 * copies every field of a Course_base through those setters, then returns the array through
 * getUxControlData, which logs it. The static setUXControlDataFromUseHistory builds a separate,
 * fresh array from use-history data and does not touch the instance frame. Because the instance
 * array is reused, values written by one call stay until a later setter overwrites them.
 */
package com.lg.apps.lglaundry.eu.nfc.module.up_hybrid;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_UseHistoryData;
import com.lge.nfc.dataformat.wm.WM_UxControlData;
import com.lge.nfc.util.Helper;

public class UPHybrid_WM_UxControlData extends WM_UxControlData {
	
	private static final int BIT0 = 0x01;
	private static final int BIT1 = 0x02;
	private static final int BIT2 = 0x04;
	private static final int BIT3 = 0x08;
	private static final int BIT4 = 0x10;
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;
	private static final int BIT7 = 0x80;
	
	// Byte offsets within the UX control data frame
	private static final int COURSE = 0;
    private static final int WASH_OPTION = 1;
    private static final int SPIN_OPTION = 2;
    private static final int WATER_TEMP = 3;
    private static final int RINSE_OPTION = 4;
    private static final int DRY_OPTION = 5;
    private static final int RESERVE_H = 6;
    private static final int RESERVE_M = 7;
    private static final int ONETOUCH = 8;
    private static final int OPTION1 = 9;
    private static final int OPTION2 = 10;
    private static final int OPTION3 = 11;
    private static final int DOWNLOAD_COURSE = 12;
    
    /**
     * One frame per instance with 13 slots for offsets 0 to 12; a new object starts with every
     * byte 0.
     */
    private byte[] uxControlData = new byte[13];
    
    public UPHybrid_WM_UxControlData() {
    	
    }

    /**
     * Fills all 13 offsets, so nothing from an earlier course survives in the returned frame. The
     * order of the setter calls does not matter because each one writes its own slot.
     */
    @Override
    public byte[] getUXControlDataFromCourseBase(Course_base course){
    	
    	byte[] sendData;
    	
    	DebugLog.i("UPHybrid_WM_UxControlData","hybrid");
    	setCourseIdx(course.getCourse());
    	setDownloadCourseIdx(course.getDownloadCourseIdx());
    	setWashOptionIdx(course.getWash());
    	setSpinOptionIdx(course.getSpin());
    	setWaterTempIdx(course.getWaterTemp());
    	setRinseOptionIdx(course.getRinse());
    	setDryLevelIdx(course.getDry());
    	setRservedHour(course.getReserveHour());
    	setRservedMin(course.getReserveMin());
    	setOneTouchIdx(course.getOneTouch());
    	setOption1(course.getWmOption1());
    	setOption2(course.getWmOption2());
    	setOption3(course.getWmOption3());
    	// The returned array is the instance field itself, so a caller holding it sees any later
    	// setter writes on this object.
    	sendData = getUxControlData();
    	return sendData;
    }
    
    @Override
	public void setCourseIdx(int couseIdx) {
		// The (byte) cast keeps only the low 8 bits. For example, 200 is stored as -56 (0xC8) and
		// 256 is stored as 0, with no range check.
		uxControlData[COURSE] =  (byte) couseIdx ;
	}

	public void setDownloadCourseIdx(int idx) {
		uxControlData[DOWNLOAD_COURSE] = (byte) idx;
	}

	@Override
	public void setWashOptionIdx(int washOptIdx) {
		uxControlData[WASH_OPTION] = (byte) washOptIdx;
	}

	@Override
	public void setSpinOptionIdx(int spinOptIdx) {
		uxControlData[SPIN_OPTION] = (byte) spinOptIdx;
	}

	@Override
	public void setWaterTempIdx(int tempIdx) {
		uxControlData[WATER_TEMP] = (byte) tempIdx;
	}

	@Override
	public void setRinseOptionIdx(int rinseIdx) {
		uxControlData[RINSE_OPTION] = (byte) rinseIdx;
	}

	@Override
	public void setDryLevelIdx(int dryLevel) {
		uxControlData[DRY_OPTION] =  (byte) dryLevel;
	}

	@Override
	public void setRservedHour(int reservedH) {
		uxControlData[RESERVE_H] =  (byte) reservedH;
	}

	@Override
	public void setRservedMin(int reservedM) {
		uxControlData[RESERVE_M] =  (byte) reservedM;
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
		// Helper.datashow formats the whole frame for the log before the same array is returned.
		DebugLog.i("UPHybrid_WM_UxControlData","UxControl Data : " + Helper.datashow(uxControlData));
		return uxControlData;
	}
	
    /**
     * Allocates a new array on each call, so results from separate calls never share storage.
     * RESERVE_M and ONETOUCH are not assigned here, so they stay at Java's default of 0 in this
     * frame.
     */
    public static byte[] setUXControlDataFromUseHistory(WM_UseHistoryData historydata)
    {
    	byte[] uxControlData = new byte[13] ;
    	uxControlData[COURSE] = (byte) historydata.getCourseIdx();
    	uxControlData[WASH_OPTION] = (byte) historydata.getWashingOptionIdx();
    	uxControlData[SPIN_OPTION] = (byte) historydata.getSpinOptionIdx();
    	uxControlData[WATER_TEMP] = (byte) historydata.getTemperatureOfWaterIdx();
    	uxControlData[RINSE_OPTION] = (byte) historydata.getRinsingOptionIdx();
    	uxControlData[DRY_OPTION] = (byte) historydata.getdryingOptionIdx();
    	uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();
    	uxControlData[OPTION1] = (byte) historydata.getOption1();
    	uxControlData[OPTION2] = (byte) historydata.getOption2();
    	uxControlData[OPTION3] = (byte) historydata.getOption3();
    	uxControlData[DOWNLOAD_COURSE] = (byte) historydata.getDownloadCourseIdx();
    	
    	// Each getter is called again for logging and cast to byte, so a stored 200 is logged as
    	// -56.
    	DebugLog.i("UPHybrid_WM_UxControlData","usehitory send data course " + (byte) historydata.getCourseIdx());
    	DebugLog.i("UPHybrid_WM_UxControlData","usehitory send data wash " + (byte) historydata.getWashingOptionIdx());
    	DebugLog.i("UPHybrid_WM_UxControlData","usehitory send data spin " + (byte) historydata.getSpinOptionIdx());
    	DebugLog.i("UPHybrid_WM_UxControlData","usehitory send data wTemp " + (byte) historydata.getTemperatureOfWaterIdx());
    	DebugLog.i("UPHybrid_WM_UxControlData","usehitory send data Rinse " + (byte) historydata.getRinsingOptionIdx());
    	DebugLog.i("UPHybrid_WM_UxControlData","usehitory send data Dry " + (byte) historydata.getdryingOptionIdx());
    	DebugLog.i("UPHybrid_WM_UxControlData","usehitory send data Reserve H " + (byte) historydata.getreserved_Hour());
    	DebugLog.i("UPHybrid_WM_UxControlData","usehitory send data Reserve M " + (byte) historydata.getreserved_Min());
    	DebugLog.i("UPHybrid_WM_UxControlData","usehitory send data Option1 " + (byte) historydata.getOption1());
    	DebugLog.i("UPHybrid_WM_UxControlData","usehitory send data Option2 " + (byte) historydata.getOption2());
    	DebugLog.i("UPHybrid_WM_UxControlData","usehitory send data Option3 "+ (byte) historydata.getOption3());
    	DebugLog.i("UPHybrid_WM_UxControlData","usehitory send data Download "+ (byte) historydata.getDownloadCourseIdx());
    	
    	return uxControlData;
    }

}
