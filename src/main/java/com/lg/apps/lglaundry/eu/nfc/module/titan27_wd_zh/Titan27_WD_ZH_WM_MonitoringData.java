/*
 * Decodes one monitoring frame from the washer into the getters of WM_MonitoringData: a byte array
 * whose fixed offsets are given by the constants below. The constructor copies the status, error,
 * course and option bytes into fields and builds the list of three download-course numbers. Other
 * getters, such as those for remaining time, read the kept array on every call. The array must
 * hold at least 27 bytes, since offset 26 is read during construction.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh;

import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.util.Helper;

import java.util.ArrayList;

public class Titan27_WD_ZH_WM_MonitoringData extends WM_MonitoringData {
	private final static int STATUS = 0;
	private final static int REMAIN_H = 1;
	private final static int REMAIN_M = 2;
	private final static int INIT_H = 3;
	private final static int INIT_M = 4;
	
	private final static int COURSE = 5;
	private final static int ERROR = 6;
		
	private final static int WASH_OPTION = 7;
	private final static int SPIN_OPTION = 8;
	private final static int TEMP_OPTION = 9;
	private final static int RINSE_OPTION = 10;
	private final static int DRY_LEVEL = 11;
	
	private final static int RESERVE_H = 12;
	private final static int RESERVE_M = 13;
	
	private final static int OPTION1 = 14;
	private final static int OPTION2 = 15;
	private final static int OPTION3 = 16;

	private final static int SG_REMAIN_H = 17;
	private final static int SG_REMAIN_M = 18;
	
	private final static int WIFI_RECEPTION = 19;
	
	private final static int DOWNLOAD_COURSE1 = 20;
	private final static int DOWNLOAD_COURSE2 = 21;
	private final static int DOWNLOAD_COURSE3 = 22;
	
	
	private final static int WATER_LEVEL = 23;
	private final static int WATER_FLOW = 24;	
	private final static int SOAK_OPTION = 25;
	private final static int COURSE_TYPE = 26;


	private final static int BIT0 = 0x01;
	private final static int BIT1 = 0x02;
	private final static int BIT2 = 0x04;
	private final static int BIT3 = 0x08;
	private final static int BIT4 = 0x10;
	private final static int BIT5 = 0x20;
	private final static int BIT6 = 0x40;
	private final static int BIT7 = 0x80;

	private byte item_backup[];
	private int courseIdx = 0;
	private int errorIdx = 0;
	private int wm_status = 0;
	private int washIdx = 0;	
	private int rinseIdx = 0;
	private int spinIdx = 0;
	private int tempIdx = 0;
	private int dryLevel = 0;
	private int waterFlowIdx = 0;
	private int soakIdx = 0;
	private int CourseTypeIdx = 0;
	private int RinseCount = 0;
	private ArrayList<Integer> downloadCourseList;
	
	public Titan27_WD_ZH_WM_MonitoringData(byte[] item) {
		super();
		// Keeps the caller's array reference, not a copy, so later writes by the caller change
		// what the direct-read getters return but not the fields set below.
		item_backup = item;
		// Bytes are signed in Java, so a raw value of 0x80 or more becomes a negative int here;
		// for example, 0xC8 becomes -56.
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
		CourseTypeIdx =  item_backup[COURSE_TYPE];
		downloadCourseList = new ArrayList<Integer>();
		// Each download-course byte is first shifted by 100 in getDownCourse1 to getDownCourse3
		// and then converted with Helper. These three values are what check_downloadedCourse
		// searches.
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse1()));
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse2()));
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse3()));
		
		DebugLog.i("WM_MonitoringData", "item :" + Helper.datashow(item));
		DebugLog.i("WM_MonitoringData", "item_backup :" + Helper.datashow(item_backup));
	}

	@Override
	public int getWMStatus() {
		return wm_status;
	}

	@Override
	public int getRemain_Hour() {
		// Remaining hours and minutes are logged and read fresh from the array on each call.
		DebugLog.i("WM_MonitoringData", ""+item_backup[REMAIN_H]);
		return item_backup[REMAIN_H];
	}

	@Override
	public int getRemain_Min() {
		DebugLog.i("WM_MonitoringData", ""+item_backup[REMAIN_M]);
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
		return item_backup[RESERVE_H];
	}

	@Override
	public int getReserved_Min() {
		return item_backup[RESERVE_M];
	}

	@Override
	public boolean getCreaseCareState() {
		// OPTION1 carries flags in bits 0, 1, 3, 4 and 5, read by the getters down to
		// getSmartOnState; bit 2 is not read here.
		return ((item_backup[OPTION1] & 0x01) != 0);
	}

	@Override
	public boolean getFreshCare() {
		return ((item_backup[OPTION1] & 0x02) != 0);
	}

	@Override
	public boolean getChildLockState(String modelName) {
		// modelName plays no part; the result comes only from bit 3 of OPTION1.
		return ((item_backup[OPTION1] & 0x08) != 0);
	}

	@Override
	public boolean getSteamState() {
		return ((item_backup[OPTION1] & 0x10) != 0);
	}

	@Override
	public boolean getSmartOnState() {
		return ((item_backup[OPTION1] & 0x20) != 0);
	}

	@Override
	public boolean getDoorLockState() {
		// OPTION2 is tested at bit 2 here and at bit 7 (0x80) for TurboWash.
		return ((item_backup[OPTION2] & 0x04) != 0);
	}

	@Override
	public boolean getTurboWash() {
		return ((item_backup[OPTION2] & 0x80) != 0);
	}

	@Override
	public int getStainCareSubIndex() {
		return 0;
	}
	@Override
	public int getRemain_Hour_Of_SmartGrid() {
		return item_backup[SG_REMAIN_H];
	}	
	@Override
	public int getRemain_Min_Of_SmartGrid() {
		return item_backup[SG_REMAIN_M];
	}
	
	@Override
	public int getReceptionOfWiFi() {
		return item_backup[WIFI_RECEPTION];
	}
	@Override
	public byte getDownCourse1() {
		// Adds 100 in byte arithmetic, which wraps: raw 5 gives 105, but raw 28 gives 128, which
		// becomes -128 once cast to byte.
		return (byte)(item_backup[DOWNLOAD_COURSE1] + 100);
	}

	@Override
	public byte getDownCourse2() {
		return (byte)(item_backup[DOWNLOAD_COURSE2] + 100);
	}

	@Override
	public byte getDownCourse3() {
		return (byte)(item_backup[DOWNLOAD_COURSE3] + 100);
	}

	@Override
	public boolean check_downloadedCourse(int courseIdx) {
		// Course numbers below 100 always pass. From 100 upward, a course passes only if it is
		// among the three converted download numbers; for example, 105 passes only when one of
		// them equals 105.
		boolean bRet = false;
		if(courseIdx < 100) {
			bRet = true; // not a download course.
		} else {
			if(downloadCourseList == null &&  courseIdx > 100) {
				bRet = false;
			} else {
				if(downloadCourseList != null && downloadCourseList.contains(courseIdx)) {
					bRet = true;
				} else {
					bRet = false;
				}
			}
		}

		return bRet;

	}

	@Override
	public int getWaterLevel() {
		// Water level is read directly from offset 23, while water flow, soak and course type were
		// taken at construction.
		return item_backup[WATER_LEVEL];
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

	@Override
	public int getRinseCount() {
		return RinseCount;
	}
}
