/*
 * Decodes one monitoring status record from a byte array, where each named constant is the byte
 * position of one value. The constructor copies most single-value fields into ints up front and
 * builds a list of the three download course numbers. The time, reserve, smart-grid, signal,
 * water-level and flag getters read the stored array on every call. All values are Java signed
 * bytes, so a byte above 127 comes back negative.
 */
package com.lg.apps.lglaundry.eu.nfc.module.topgun;

import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.util.Helper;

import java.util.ArrayList;

public class Topgun_WM_MonitoringData extends WM_MonitoringData 
{
    /**
     * Byte positions in the record. The highest is 28, so the array must hold at least 29 bytes or
     * the constructor throws ArrayIndexOutOfBoundsException.
     */
    private static final int STATUS   = 0;
    private static final int REMAIN_H = 1;
    private static final int REMAIN_M = 2;
    private static final int INIT_H   = 3;
    private static final int INIT_M   = 4;
    private static final int COURSE   = 5;
    private static final int ERROR    = 6;
    private static final int WASH_OPTION = 7;
    private static final int SPIN_OPTION = 8;
    private static final int TEMP_OPTION  = 9;
    private static final int RINSE_OPTION = 10;
    private static final int DRY_LEVEL    = 11;
    private static final int RESERVE_H    = 12;
    private static final int RESERVE_M    = 13;
    private static final int OPTION1      = 14;
    private static final int OPTION2      = 15;
    private static final int OPTION3      = 16;
    private static final int SG_REMAIN_H  = 17;
    private static final int SG_REMAIN_M  = 18;
    private static final int WIFI_RECEPTION = 19;
    private static final int DOWNLOAD_COURSE1 = 20;
    private static final int DOWNLOAD_COURSE2 = 21;
    private static final int DOWNLOAD_COURSE3 = 22;
    private static final int WATER_LEVEL = 23;
    private static final int WATER_FLOW = 24;
    private static final int SOAK_OPTION = 25;
    private static final int COURSE_TYPE = 26;
    private static final int BASE_COURSE = 27;
    private static final int DOWNLOAD_COURSE_INDEX = 28;
    
    /**
     * Bit masks tested against the option bytes at OPTION1, OPTION2 and OPTION3.
     */
    private static final int BIT0 = 0x1;
    private static final int BIT1 = 0x1 << 1;
    private static final int BIT2 = 0x1 << 2;
    private static final int BIT3 = 0x1 << 3;
    private static final int BIT4 = 0x1 << 4;
    private static final int BIT5 = 0x1 << 5;
    private static final int BIT6 = 0x1 << 6;
    private static final int BIT7 = 0x1 << 7;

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
    private int baseCourseIdx = 0;
    private int downloadCourseIdx = 0;
    /**
     * The caller's array itself, not a copy, so later writes to it show up in the getters that
     * read the array.
     */
    private byte[] item_backup;
    /**
     * Holds the three download course numbers, in order 1, 2, 3, after the plus-100 shift and the
     * Helper conversion.
     */
    private ArrayList<Integer> downloadCourseList;

    public Topgun_WM_MonitoringData(byte[] item) {
        // A null item fails on the next line with NullPointerException.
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
        baseCourseIdx = item_backup[BASE_COURSE];
        downloadCourseIdx = item_backup[DOWNLOAD_COURSE_INDEX];
        // The list is filled from the getters below, which read item_backup, so item_backup must
        // already be assigned.
        downloadCourseList = new ArrayList<Integer>();
        downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse1()));
        downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse2()));
        downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse3()));
        DebugLog.i("WM_MonitoringData", "item :"+Helper.datashow(item));
        DebugLog.i("WM_MonitoringData", "item_backup :"+Helper.datashow(item_backup));
    }

    public int getWMStatus() {
        return wm_status;
    }

    public int getRemain_Hour() {
        // Logs the raw byte, then returns it widened with its sign, so a stored 0xC8 returns -56.
        DebugLog.i("WM_MonitoringData", ""+item_backup[REMAIN_H]);
        return (int)item_backup[REMAIN_H];
    }

    public int getRemain_Min() {
        DebugLog.i("WM_MonitoringData", ""+item_backup[REMAIN_M]);
        return (int)item_backup[REMAIN_M];
    }

    public int getInitTime_Hour() {
        return (int)item_backup[INIT_H];
    }

    public int getInitTime_Min() {
        return (int)item_backup[INIT_M];
    }

    public int getCourse() {
        return courseIdx;

    }

    public int getError() {
        return errorIdx;
    }

    public int getWashOption() {
        return washIdx;
    }

    public int getSpinOption() {
        return spinIdx;
    }

    public int getTemperatureOfWater() {
        return tempIdx;
    }

    public int getRinseOption() {
        return rinseIdx;
    }

    public int getDryLevel() {
        return dryLevel;
    }

    public int getReserved_Hour() {
        return (int)item_backup[RESERVE_H];
    }

    public int getReserved_Min() {
        return (int)item_backup[RESERVE_M];
    }

    public boolean getChildLockState() {
        // Tests bit 3 of the OPTION1 byte, so a byte of 0x08 or 0x0C gives true and 0x04 gives
        // false.
        return  (item_backup[OPTION1] & BIT3) != 0;
    }

    public boolean getChildLockState(String model_code) {
        // Gives the same result as the no-argument overload for every model_code.
        return  (item_backup[OPTION1] & BIT3) != 0;
    }
    public boolean getSmartOnState() {
        return  (item_backup[OPTION1] & BIT5) != 0;
    }

    public boolean getSteamState() {
    	// Bit 4 of OPTION1, the same bit Topgun_Course_base uses for steam.
    	return  (item_backup[OPTION1] & BIT4) != 0;
    }

    public boolean getDoorLockState() {
        return  (item_backup[OPTION2] & BIT2) != 0;
    }

    public boolean getInitialBITState() {
        return  (item_backup[OPTION3] & BIT5) != 0;
    }

    public boolean getCreaseCareState() {
        return (item_backup[OPTION1] & BIT0) != 0;
    }
    
    public boolean getTurboWash() {
        // BIT7 here is the plain int 128, so only bit 7 of the sign-extended byte is tested, and
        // any negative byte has it set.
        return (item_backup[OPTION2] & BIT7) != 0;
    }    

    public boolean getFreshCare() {
        return (item_backup[OPTION1] & BIT1) != 0;
    }

    public int getRemain_Hour_Of_SmartGrid() {
        return item_backup[SG_REMAIN_H];
    }

    public int getRemain_Min_Of_SmartGrid() {
        return item_backup[SG_REMAIN_M];
    }

    public int getReceptionOfWiFi() {
        return item_backup[WIFI_RECEPTION];
    }

    public byte getDownCourse1() {
        // Adds 100 in int arithmetic, then narrows to byte: a stored 5 gives 105, while a stored
        // 30 gives 130, which wraps to -126.
        return (byte) (item_backup[DOWNLOAD_COURSE1]+100);      
    }

    public byte getDownCourse2() {
        return (byte) (item_backup[DOWNLOAD_COURSE2]+100);      
    }

    public byte getDownCourse3() {
        return (byte) (item_backup[DOWNLOAD_COURSE3]+100);      
    }

    public boolean check_downloadedCourse(int courseIdx) {
        // Numbers below 100 pass without a lookup. Numbers of 100 and above pass only when
        // downloadCourseList contains them, and a null list makes them fail, 100 included.
        if (courseIdx < 100) return true;
        if (downloadCourseList == null && courseIdx > 100) return false;
        return downloadCourseList != null && downloadCourseList.contains(courseIdx);
    }
    
    public int getWaterLevel() {
        // Read from the array on each call, unlike the cached fields around it.
        return item_backup[WATER_LEVEL];
    }
    public int getWaterFlow() {
        return waterFlowIdx;
    }
    public int getSoakOption() {
        return soakIdx;
    }
    public int getCourseType() {
        return CourseTypeIdx;
    }
    public int getBaseCourseIndex() {
        return baseCourseIdx;
    }
    public int getDownloadCourseIndex() {
        return downloadCourseIdx;
    }
}
