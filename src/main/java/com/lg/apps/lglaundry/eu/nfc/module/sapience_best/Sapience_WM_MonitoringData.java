/*
 * Wraps one raw washer status record of at least 27 bytes and exposes it through the
 * WM_MonitoringData getters. The constructor keeps a reference to the caller's array and copies
 * status, error, course, the option indexes, dry level, water level and flow, soak and course type
 * into int fields. It also builds a three-entry list of download course numbers from the
 * getDownCourse getters. Other getters read the array on each call, such as the remaining,
 * initial, reserved and smart grid times, Wi-Fi reception and the OPTION1 flag bits. Those getters
 * therefore see later writes to that array, while the cached fields do not.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.util.Helper;

import java.util.ArrayList;

/**
 * Washer monitoring data read from the raw NFC item bytes.
 */
public class Sapience_WM_MonitoringData extends WM_MonitoringData {

	/**
	 * Byte offsets into the record; the highest one used, COURSE_TYPE at 26, makes 27 bytes the
	 * minimum length the constructor can read without an ArrayIndexOutOfBoundsException.
	 */
	private static final int STATUS = 0;
	private static final int REMAIN_H = 1;
	private static final int REMAIN_M = 2;
	private static final int INIT_H = 3;
	private static final int INIT_M = 4;
	private static final int COURSE = 5;
	private static final int ERROR = 6;
	private static final int WASH_OPTION = 7;
	private static final int SPIN_OPTION = 8;
	private static final int TEMP_OPTION = 9;
	private static final int RINSE_OPTION = 10;
	private static final int DRY_LEVEL = 11;
	private static final int RESERVE_H = 12;
	private static final int RESERVE_M = 13;
	private static final int OPTION1 = 14;
	private static final int OPTION2 = 15;
	private static final int OPTION3 = 16;
	private static final int SG_REMAIN_H = 17;
	private static final int SG_REMAIN_M = 18;
	private static final int WIFI_RECEPTION = 19;
	private static final int DOWNLOAD_COURSE1 = 20;
	private static final int DOWNLOAD_COURSE2 = 21;
	private static final int DOWNLOAD_COURSE3 = 22;
	private static final int WATER_LEVEL = 23;
	private static final int WATER_FLOW = 24;
	private static final int SOAK_OPTION = 25;
	private static final int COURSE_TYPE = 26;

	/**
	 * Single-bit masks for testing flags packed into the OPTION1 byte.
	 */
	private static final int BIT0 = 0x01;
	private static final int BIT1 = 0x02;
	private static final int BIT2 = 0x04;
	private static final int BIT3 = 0x08;
	private static final int BIT4 = 0x10;
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;
	private static final int BIT7 = 0x80;

	private int courseIdx = 0;
	private int errorIdx = 0;
	private int wm_status = 0;
	private int washIdx = 0;
	private int rinseIdx = 0;
	private int spinIdx = 0;
	private int tempIdx = 0;
	private int dryLevel = 0; 
	private int waterLevelIdx = 0;
	private int waterFlowIdx = 0;
	private int soakIdx = 0;
	private int CourseTypeIdx = 0;	
	
	

	// backup monitoringData
	private byte item_backup[];

	/**
	 * Download course numbers, built once in the constructor and searched by
	 * check_downloadedCourse.
	 */
	private ArrayList<Integer> downloadCourseList;

	/**
	 * Bytes are sign-extended into the int fields, so a stored 0xFF is held as -1 rather than 255.
	 */
	public Sapience_WM_MonitoringData(byte item[]) {
		item_backup = item;

		wm_status = item_backup[STATUS]; 
		errorIdx = item_backup[ERROR];
		courseIdx = item_backup[COURSE];

		washIdx = item_backup[WASH_OPTION];
		spinIdx = item_backup[SPIN_OPTION];
		tempIdx = item_backup[TEMP_OPTION];
		rinseIdx = item_backup[RINSE_OPTION];
		dryLevel = item_backup[DRY_LEVEL]; 

		waterLevelIdx = item_backup[WATER_LEVEL];
		waterFlowIdx = item_backup[WATER_FLOW];
		soakIdx = item_backup[SOAK_OPTION];
		
		CourseTypeIdx = item_backup[COURSE_TYPE];
		
		// The list must be built after item_backup is assigned, because getDownCourse1 to
		// getDownCourse3 read from it; the entries are whatever Helper.ConvertbyteHexaFormatToInt
		// returns for each offset byte.
		downloadCourseList = new ArrayList<Integer>();
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse1()));
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse2()));
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse3()));

		DebugLog.i("WM_MonitoringData", "item :" +Helper.datashow(item));

		DebugLog.i("WM_MonitoringData", "item_backup :" +Helper.datashow(item_backup));

	}


	/**********************************
	 *          Override
	 **********************************/
	@Override
	public int getWMStatus() {
		return wm_status;
	}

	@Override
	public int getRemain_Hour() {

		DebugLog.i("WM_MonitoringData",""+(int)item_backup[REMAIN_H]);

		return item_backup[REMAIN_H];
	}

	@Override
	public int getRemain_Min() {

		DebugLog.i("WM_MonitoringData",""+(int)item_backup[REMAIN_M]);

		return item_backup[REMAIN_M];
	}

	@Override
	public int getInitTime_Hour() {
		return item_backup[INIT_H];
	}

	@Override
	public int getInitTime_Min() {
		return item_backup[INIT_M];
	}

	@Override
	public int getCourse() {
		return courseIdx;
	}

	@Override
	public int getError() {
		return errorIdx; // 인포 에러.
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
		return item_backup[RESERVE_H];
	}

	@Override
	public int getReserved_Min() {
		return item_backup[RESERVE_M];
	}

	@Override
	public boolean getChildLockState(String modelName) {
		// Only bit 0 of OPTION1 decides the result; modelName plays no part.
		return (item_backup[OPTION1] & BIT0) != 0; // 0x01, // bit0
	}

	@Override
	public boolean getSmartOnState() {
		return (item_backup[OPTION1] & BIT1) != 0; // 0x02, // bit1
	}

	@Override
	public boolean getSteamState() {
		return (item_backup[OPTION1] & BIT2) != 0; // 0x04, // bit2
	}

	@Override
	public boolean getDoorLockState() {
		return (item_backup[OPTION1] & BIT3) != 0; // 0x08, // bit3
	}

	public boolean getDetergentState() {
		return (item_backup[OPTION1] & BIT5) != 0; // 0x20, // bit5
	}

	public boolean getAutoDetectState() {
		return (item_backup[OPTION1] & BIT6) != 0; // 0x40, // bit6
	}


	//smart Grid
	@Override
	public int getRemain_Hour_Of_SmartGrid() {
		return item_backup[SG_REMAIN_H];
	}

	@Override
	public int getRemain_Min_Of_SmartGrid() {
		return item_backup[SG_REMAIN_M];
	}


	//wi-fi
	@Override
	public int getReceptionOfWiFi() {
		return item_backup[WIFI_RECEPTION];
	}


	//get download Course (stored offset by 100)
	@Override
	public byte getDownCourse1() {

		// The stored byte plus 100 is cast back to byte. A stored 5 yields 105, but any stored
		// value from 28 upward wraps negative: 30 gives 130, which becomes -126.
		return ((byte) (item_backup[DOWNLOAD_COURSE1] + 100));
	}

	@Override
	public byte getDownCourse2() {
		return ((byte) (item_backup[DOWNLOAD_COURSE2] + 100));
	}


	@Override
	public byte getDownCourse3() {
		return ((byte) (item_backup[DOWNLOAD_COURSE3] + 100));
	}

	/**
	 * Numbers below 100 are accepted at once, e.g. 40 returns true. 100 and above pass only if
	 * they equal one of the three converted download slot values held in the list. A value missing
	 * from the list, or an empty list, gives false.
	 */
	@Override
	public boolean check_downloadedCourse(int course) {

		if (course < 100) {
			return true;
		} else {
			if (downloadCourseList == null && course > 100) {
				return false;
			} else if (downloadCourseList != null && downloadCourseList.contains(course)) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public  int getWaterLevel(){ //return crselevel
		// Reads the live array byte rather than the cached waterLevelIdx, so it follows later
		// changes to the caller's array.
		return item_backup[WATER_LEVEL];
	}
	
	
	@Override
	public int getWaterFlow(){  //return crseflow
		return waterFlowIdx;
	}
	
	@Override
	public int getSoakOption(){  //return crsesoak
		return soakIdx;
	}
	
	@Override
	public int getCourseType() {  //return coursetype
		return CourseTypeIdx;
	}





}
