/*
 * Unpacks a course record from a byte array. The constructor splits the first nine bytes into
 * course, packed option, flag and reserve fields, logs each one, and keeps the array.
 * getusedHistoryData and the flag getters use that array, and the flag getters re-read bytes 4 and
 * 5 on each call. Fields other than the nibbles keep the byte's sign when widened to int.
 */
package com.lg.apps.lglaundry.eu.nfc.module.topgun;

import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

public class Topgun_WM_UseHistoryData extends WM_UseHistoryData 
{
    /**
     * Single-bit masks. BIT7 is the int 128, so it tests bit 7 of a byte after sign extension.
     */
    private static final int BIT0 = 0x1;
    private static final int BIT1 = 0x1 << 1;
    private static final int BIT2 = 0x1 << 2;
    private static final int BIT3 = 0x1 << 3;
    private static final int BIT4 = 0x1 << 4;
    private static final int BIT5 = 0x1 << 5;
    private static final int BIT6 = 0x1 << 6;
    private static final int BIT7 = 0x1 << 7;
    private int baseCourseIdx = 0;
    private int washOptIdx = 0;
    private int spinOptIdx = 0;
    private int tempOptIdx = 0;
    private int rinseOptIdx = 0;
    private int dryIdx = 0;
    private int option1 = 0;
    private int option2 = 0;
    private int reserveH = 0;
    private int downloadBaseCourse = 0;
    private int downloadCourseIdx = 0;
    private byte[] item = null;

    public Topgun_WM_UseHistoryData(byte[] item, int type) {
        // Indexes up to 8 are read, so the array needs at least nine bytes; a shorter one throws
        // ArrayIndexOutOfBoundsException before any logging.
        baseCourseIdx = item[0];
        // Byte 1 packs two 4-bit values, wash in the high nibble and spin in the low. Masking
        // before the shift drops the sign extension, so (byte)0xA3 gives wash 10 and spin 3.
        washOptIdx =  (item[1] & 0xF0) >> 4;
        spinOptIdx = item[1] & 0x0F;
        // Byte 2 uses the same split, with temperature high and rinse low.
        tempOptIdx = (item[2] & 0xF0) >> 4;
        rinseOptIdx = item[2] & 0x0F;
        dryIdx = item[3];
        
        // Kept as whole signed ints; the flag getters below test single bits of the same two
        // bytes.
        option1 = item[4];
        option2 = item[5];
        reserveH = item[6];
        downloadBaseCourse = item[7];
        downloadCourseIdx = item[8];
        
        DebugLog.i("historyData -> Data", "0. baseCourseIdx = "+baseCourseIdx);
        DebugLog.i("historyData -> Data", "1. washOptIdx = "+washOptIdx);
        DebugLog.i("historyData -> Data", "2. spinOptIdx = "+spinOptIdx);
        DebugLog.i("historyData -> Data", "3. tempOptIdx = "+tempOptIdx);
        DebugLog.i("historyData -> Data", "4. rinseOptIdx = "+rinseOptIdx);
        DebugLog.i("historyData -> Data", "5. dryIdx = "+dryIdx);
        DebugLog.i("historyData -> Data", "6. option1 = "+option1);
        DebugLog.i("historyData -> Data", "7. option2 = "+option2);
        DebugLog.i("historyData -> Data", "8. reserveH = "+reserveH);
        DebugLog.i("historyData -> Data", "9. downloadBaseCourse = "+downloadBaseCourse);
        DebugLog.i("historyData -> Data", "10. downloadCourseIdx = "+downloadCourseIdx);

        // Stores the caller's array itself, not a copy.
        this.item = item;
    }

    public byte[] getusedHistoryData() {
        return item;
    }

    public int getCourseIdx() {
        return baseCourseIdx; 
    }
    public int getWashingOptionIdx() {
        return washOptIdx; 
    }
    public int getSpinOptionIdx() {
        return spinOptIdx; 
    }
    public int getTemperatureOfWaterIdx() {
        return tempOptIdx; 
    }
    public int getRinsingOptionIdx() {
        return rinseOptIdx; 
    }
    public int getdryingOptionIdx() {
        return dryIdx; 
    }
    public int getOption1() {
        return option1;
    }
    public int getOption2() {
        return option2;
    }
    public int getreserved_Hour() {
        return reserveH;
    }
    public int getDownloadBaseCourse() {
    	return downloadBaseCourse;
    }
    public int getDownloadCourseIdx() {
        return downloadCourseIdx;
    }
  
    public boolean getFlagOfFreshCare() {
        return  (item[4] & BIT1) != 0;
    }
    
    public boolean getFlagOfSteam() {
        return  (item[4] & BIT4) != 0;
    }
    public boolean getFlagOfTurboShot() {
        return  (item[5] & BIT7) != 0;
    }
}
