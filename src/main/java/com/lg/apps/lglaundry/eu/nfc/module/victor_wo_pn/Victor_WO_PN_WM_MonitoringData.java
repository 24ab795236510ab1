/*
 * Decodes a washer status frame held in a byte array into status, times, course and option
 * indexes, an error code, and flags packed into three option bytes. The constructor keeps a
 * reference to the caller's array, caches several bytes as int fields and builds a list of three
 * download-course numbers. Other getters read the array on every call. Because the array is not
 * copied, a later change to it shows up in those reading getters but not in the cached fields.
 * Flags are tested with single-bit masks, and some bits are read by two getters under different
 * names.
 */
package com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn;

import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.util.Helper;

import java.util.ArrayList;

public class Victor_WO_PN_WM_MonitoringData extends WM_MonitoringData {

	/**
	 * Byte offsets into the monitoring frame; this layout differs from the control block, since
	 * fresh care is BIT7 of OPTION2 here but BIT3 of OPTION2 when control data is built.
	 */
	private static final int   STATUS           = 0;
	private static final int   REMAIN_H         = 1;
	private static final int   REMAIN_M         = 2;
	private static final int   INIT_H           = 3;
	private static final int   INIT_M           = 4;
	private static final int   COURSE           = 5;
	private static final int   ERROR            = 6;
	private static final int   WASH_OPTION      = 7;
	private static final int   SPIN_OPTION      = 8;
	private static final int   TEMP_OPTION      = 9;
	private static final int   RINSE_OPTION     = 10;
	private static final int   DRY_LEVEL        = 11;
	private static final int   RESERVE_H        = 12;
	private static final int   RESERVE_M        = 13;
	private static final int   OPTION1          = 14;
	private static final int   OPTION2          = 15;
	private static final int   OPTION3          = 16;
	private static final int   SG_REMAIN_H      = 17;
	private static final int   SG_REMAIN_M      = 18;
	private static final int   WIFI_RECEPTION   = 19;
	private static final int   DOWNLOAD_COURSE1 = 20;
	private static final int   DOWNLOAD_COURSE2 = 21;
	private static final int   DOWNLOAD_COURSE3 = 22;
	private static final int   WATER_LEVEL      = 23;
	private static final int   WATER_FLOW       = 24;
	private static final int   SOAK_OPTION      = 25;
	private static final int   COURSE_TYPE      = 26;
	private static final int   MORE_LESS_OPTION	= 27;
	
	
	
	private static final int BIT0				= 0x01;
	private static final int BIT1				= 0x02;
	private static final int BIT2				= 0x04;
	private static final int BIT3				= 0x08;
	private static final int BIT4				= 0x10;
	private static final int BIT5				= 0x20;
	private static final int BIT6				= 0x40;
	private static final int BIT7				= 0x80;

	/**
	 * Filled once in the constructor from sign-extended bytes, so a raw 0xFF gives -1 and a raw
	 * 0x80 gives -128.
	 */
	private int                courseIdx        = 0;
	private int                errorIdx         = 0;
	private int                wm_status        = 0;
	private byte[]             item_backup;

	private int                washIdx          = 0;
	private int                rinseIdx         = 0;
	private int                spinIdx          = 0;
	private int                tempIdx          = 0;
	private int                dryLevel         = 0;
	private int                waterFlowIdx     = 0;
	private int                soakIdx          = 0;
	private int                CourseTypeIdx    = 0;
	
	private int                dryLevel_Dryer      = 0;
	private int                TempDry        = 0;
	private int                TimeDry         = 0;
	private int                LoadItem         = 0;
	private int                buzzer         = 0;
	private int                moreLess         = 0;

	private ArrayList<Integer> downloadCourseList;

	/**
	 * The array must hold at least 27 bytes because COURSE_TYPE at offset 26 is the highest offset
	 * read here. A shorter array throws ArrayIndexOutOfBoundsException, and null throws
	 * NullPointerException on the first read.
	 */
	public Victor_WO_PN_WM_MonitoringData(byte[] item) {
		item_backup = item;
		wm_status = item_backup[STATUS];
		errorIdx = item_backup[ERROR];
		courseIdx = item_backup[COURSE];
		washIdx = item_backup[WASH_OPTION];
		spinIdx = item_backup[SPIN_OPTION];
		tempIdx = item_backup[TEMP_OPTION];
		rinseIdx = item_backup[RINSE_OPTION];
		dryLevel = item_backup[DRY_LEVEL];
		waterFlowIdx = item_backup[WATER_FLOW];
		soakIdx = item_backup[SOAK_OPTION];
		CourseTypeIdx = item_backup[COURSE_TYPE];

		// Built once here so check_downloadedCourse can compare against it; each entry comes from
		// a raw byte offset by 100 before conversion.
		downloadCourseList = new ArrayList<Integer>();
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse1()));
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse2()));
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse3()));

		DebugLog.i("WM_MonitoringData", "item :"+Helper.datashow(item));
		DebugLog.i("WM_MonitoringData", "item_backup :"+Helper.datashow(item_backup));
	}

	@Override
	public int getWMStatus() {
		return wm_status;
	}

	@Override
	public int getRemain_Hour() {
		// Reads the stored array on each call, unlike the cached getters, so it reflects any later
		// change to the caller's array.
		DebugLog.i("WM_MonitoringData", "" + (int) item_backup[REMAIN_H]);
		return (int) item_backup[REMAIN_H];
	}

	@Override
	public int getRemain_Min() {
		DebugLog.i("WM_MonitoringData", "" + (int) item_backup[REMAIN_M]);
		return (int) item_backup[REMAIN_M];
	}

	@Override
	public int getInitTime_Hour() {
		return (int) item_backup[INIT_H];
	}

	@Override
	public int getInitTime_Min() {
		return (int) item_backup[INIT_M];
	}

	@Override
	public int getCourse() {
		return courseIdx;
	}

	@Override
	public int getError() {
		return errorIdx;
	}

	@Override
	public int getWashOption() {
		return washIdx;
	}

	@Override
	public int getSpinOption() {
		return spinIdx;
	}

	@Override
	public int getTemperatureOfWater() {
		return tempIdx;
	}

	@Override
	public int getRinseOption() {
		return rinseIdx;
	}

	@Override
	public int getDryLevel() {
		return dryLevel;
	}

	@Override
	public int getReserved_Hour() {
		// TODO : signed byte, values above 127 come out negative.
		return (int) item_backup[RESERVE_H];
	}

	@Override
	public int getReserved_Min() {
		return (int) item_backup[RESERVE_M];
	}
	
	public int getDryLevel_Dryer() {
		return dryLevel_Dryer;
	}
	
	public int getTempDry() {
		return TempDry;
	}
	
	public int getTimeDry() {
		return TimeDry;
	}
	
	public int getLoadItem() {
		return LoadItem;
	}
	
	public int getBuzzer() {
		return buzzer;
	}
	
	public int getMoreLess() {
		return moreLess;
	}

	@Override
	public boolean getChildLockState(String modelName) {
		// Every mask lies within the low 8 bits, so sign extension of the byte does not change the
		// test: a byte of -128 gives -128 & 0x80, which is nonzero.
		return (item_backup[OPTION1] & BIT0) != 0;
	}

	@Override
	public boolean getSmartOnState() {
		// OPTION1 BIT1 is also read by getReduceStatic; the frame alone does not say which meaning
		// applies.
		return (item_backup[OPTION1] & BIT1) != 0;
	}

	@Override
	public boolean getSteamState() {
		return (item_backup[OPTION1] & BIT2) != 0;
	}

	@Override
	public boolean getDoorLockState() {
		return (item_backup[OPTION1] & BIT3) != 0;
	}

	public boolean getDetergentState() {
		return (item_backup[OPTION1] & BIT5) != 0;
	}

	@Override
	public boolean getInitialBITState() {
		return (item_backup[OPTION1] & BIT6) != 0;
	}

	@Override
	public boolean getCreaseCareState() {
		return (item_backup[OPTION2] & BIT1) != 0;
	}

	@Override
	public boolean getTurboWash() {
		return (item_backup[OPTION2] & BIT2) != 0;
	}

	@Override
	public boolean getFreshCare() {
		return (item_backup[OPTION2] & BIT7) != 0;
	}

	public boolean getECOSensorEnableState() {
		return (item_backup[OPTION3] & BIT3) != 0;
	}

	public boolean getECOSensingResultState() {
		return (item_backup[OPTION3] & BIT4) != 0;
	}

	public boolean getSpeedCycleState() {
		return (item_backup[OPTION3] & BIT5) != 0;
	}

	public boolean getSmartGridState() {
		return (item_backup[OPTION3] & BIT7) != 0;
	}

	@Override
	public int getRemain_Hour_Of_SmartGrid() {
		return (int) item_backup[SG_REMAIN_H];
	}

	@Override
	public int getRemain_Min_Of_SmartGrid() {
		return (int) item_backup[SG_REMAIN_M];
	}

	@Override
	public int getReceptionOfWiFi() {
		return (int) item_backup[WIFI_RECEPTION];
	}

	@Override
	public byte getDownCourse1() {
		// Adds 100 to the raw byte and narrows back to a byte: raw 5 gives 105, but raw 30 gives
		// 130, which wraps to -126.
		return (byte) (item_backup[DOWNLOAD_COURSE1] + 100);
	}

	@Override
	public byte getDownCourse2() {
		return (byte) (item_backup[DOWNLOAD_COURSE2] + 100);
	}

	@Override
	public byte getDownCourse3() {
		return (byte) (item_backup[DOWNLOAD_COURSE3] + 100);
	}

	/**
	 * This getter and the next two read the same bits as getSmartOnState, getSteamState and
	 * getDoorLockState (OPTION1 BIT1, BIT2, BIT3).
	 */
	public boolean getReduceStatic() {
		return (item_backup[OPTION1] & BIT1) != 0;
	}

	public boolean getEasyIron() {
		return (item_backup[OPTION1] & BIT2) != 0;
	}

	public boolean getDampDrySignal() {
		return (item_backup[OPTION1] & BIT3) != 0;
	}

	public boolean getEcoHybrid() {
		return (item_backup[OPTION2] & BIT3) != 0;
	}
	
	/**
	 * BIT4 of OPTION1 is read only here. BIT5 and BIT6 in the next two getters are also read by
	 * getDetergentState and getInitialBITState.
	 */
	public boolean getWrinkleCareDryer() {
		return (item_backup[OPTION1] & BIT4) != 0;
	}
	
	public boolean getCustomPGM() {
		return (item_backup[OPTION1] & BIT5) != 0;
	}
	
	public boolean getDrumLight() {
		return (item_backup[OPTION1] & BIT6) != 0;
	}

	@Override
	public boolean check_downloadedCourse(int courseIdx) {
		boolean result = false;
		if(courseIdx < 100){
			result = true;
		} else {
			if(downloadCourseList == null && courseIdx > 100){
				result = false;
			} else if(downloadCourseList != null && downloadCourseList.contains(courseIdx)){
				result = true;
			}
		}
		return result;
	}

	@Override
	public int getWaterLevel() {
		// Read from offset 23 on each call, while water flow at offset 24 was cached at
		// construction.
		return (int) item_backup[WATER_LEVEL];
	}

	@Override
	public int getWaterFlow() {
		return waterFlowIdx;
	}

	@Override
	public int getSoakOption() {
		return soakIdx;
	}

	@Override
	public int getCourseType() {
		return CourseTypeIdx;
	}
}
