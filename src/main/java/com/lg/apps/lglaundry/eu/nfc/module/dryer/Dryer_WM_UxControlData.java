/*
 * Packs dryer settings into a 13-byte control record for the NFC data format, taking them either
 * from a course description or from a use-history record. getUXControlDataFromCourseBaseDryer
 * copies each course field into its own slot. The two static history methods copy the same index
 * and reservation fields, leave ONETOUCH and OPTION3 at zero, and build OPTION1 and OPTION2 by
 * OR-ing one bit for each enabled flag. The two history variants differ only in which OPTION2 bits
 * carry the energy-saver and turbo-steam flags. Each call returns a new array and no state is
 * shared between calls.
 */
package com.lg.apps.lglaundry.eu.nfc.module.dryer;

import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_UxControlData;

public class Dryer_WM_UxControlData extends WM_UxControlData {

    //
    //  COURSE - DRY_LEVEL - DRY_TEMP - DRY_TIME - LOAD_ITEM - MORE_LESS - RESV_H - RESV_M - ONETOUCH - OP1 - OP2 - OP3 - DOWNLOAD_COURSE
    //

    private static final int COURSE = 0;
    /**
     * Offsets into the 13-byte buffer follow the order in the comment above, from COURSE at 0 to
     * DOWNLOAD_COURSE at 12, so the buffer size 13 equals DOWNLOAD_COURSE + 1.
     */
    private static final int DRY_LEVEL = COURSE + 1;
    private static final int DRY_TEMP = COURSE + 2;
    private static final int DRY_TIME = COURSE + 3;
    private static final int LOAD_ITEM = COURSE + 4;
    private static final int MORE_LESS = COURSE + 5;
    private static final int RESERVE_H = COURSE + 6;
    private static final int RESERVE_M = COURSE + 7;
    private static final int ONETOUCH = COURSE + 8;
    private static final int OPTION1 = COURSE + 9;
    private static final int OPTION2 = COURSE + 10;
    private static final int OPTION3 = COURSE + 11;
    private static final int DOWNLOAD_COURSE = COURSE + 12;


    /**
     * Single-bit masks that set individual option flags inside the OPTION1 and OPTION2 bytes.
     */
    private static final int BIT0 = 0x01;
    private static final int BIT1 = 0x02;
    private static final int BIT2 = 0x04;
    private static final int BIT3 = 0x08;
    private static final int BIT4 = 0x10;
    private static final int BIT5 = 0x20;
    private static final int BIT6 = 0x40;
    private static final int BIT7 = 0x80;

    /**
     * Each getter value is narrowed by a byte cast that keeps only its low 8 bits, so 300 is
     * stored as 44, and values from 128 to 255 become negative bytes.
     */
    public byte[] getUXControlDataFromCourseBaseDryer(Dryer_Course_base data) {

        // One slot per offset constant, and every slot is assigned below.
        byte[] buf = new byte[13];

        buf[COURSE] = (byte) data.getCourse();
        buf[DRY_LEVEL] = (byte) data.getDry();
        buf[DRY_TEMP] = (byte) data.getWaterTemp();
        buf[DRY_TIME] = (byte) data.getTimeDry();
        buf[LOAD_ITEM] = (byte) data.getLoadItem();
        buf[MORE_LESS] = (byte) data.getMoreLessTime();
        buf[RESERVE_H] = (byte) data.getReserveHour();
        buf[RESERVE_M] = (byte) data.getReserveMin();
        buf[ONETOUCH] = (byte) data.getOneTouch();
        buf[OPTION1] = (byte) data.getDmOption1();
        buf[OPTION2] = (byte) data.getDmOption2();
        buf[OPTION3] = (byte) data.getDmOption3();
        buf[DOWNLOAD_COURSE] = (byte) data.getDownloadCourseIdx();

        // These log the stored bytes rather than the getter values, so any truncation from the
        // casts shows up here.
        DebugLog.i("CourseBase -> Control Data", "0. BaseCourse = " + buf[COURSE]);
        DebugLog.i("CourseBase -> Control Data", "1. Dry Level = " + buf[DRY_LEVEL]);
        DebugLog.i("CourseBase -> Control Data", "2. Dry Temp = " + buf[DRY_TEMP]);
        DebugLog.i("CourseBase -> Control Data", "3. Dry Time = " + buf[DRY_TIME]);
        DebugLog.i("CourseBase -> Control Data", "4. Load Item = " + buf[LOAD_ITEM]);
        DebugLog.i("CourseBase -> Control Data", "5. More/Less Time = " + buf[MORE_LESS]);
        DebugLog.i("CourseBase -> Control Data", "6. Reserve Hour = " + buf[RESERVE_H]);
        DebugLog.i("CourseBase -> Control Data", "7. Reserve Min = " + buf[RESERVE_M]);
        DebugLog.i("CourseBase -> Control Data", "8. Onetouch Desc Idx = " + buf[ONETOUCH]);
        DebugLog.i("CourseBase -> Control Data", "9. Option 1 = " + buf[OPTION1]);
        DebugLog.i("CourseBase -> Control Data", "10. Option 2 = " + buf[OPTION2]);
        DebugLog.i("CourseBase -> Control Data", "11. Option 3 = " + buf[OPTION3]);
        DebugLog.i("CourseBase -> Control Data", "12. Download Course Idx = " + buf[DOWNLOAD_COURSE]);


        return buf;
    }

    /**
     * A new Java array starts zeroed, so ONETOUCH and OPTION3, which are never assigned here, are
     * sent as 0.
     */
    public static byte[] setUxControlDataFromUseHistory(Dryer_WM_UseHistoryData data) {

        byte[] buf = new byte[13];

        buf[COURSE] = (byte) data.getCourseIdx();
        buf[DRY_LEVEL] = (byte) data.getDryLevelOptIdx();
        buf[DRY_TEMP] = (byte) data.getTempDryOptIdx();
        buf[DRY_TIME] = (byte) data.getTimeDryOptIdx();
        buf[LOAD_ITEM] = (byte) data.getLoadItemOptIdx();
        buf[MORE_LESS] = (byte) data.getMoreLessOptIdx();

        buf[RESERVE_H] = (byte) data.getreserved_Hour();
        buf[RESERVE_M] = (byte) data.getreserved_Min();


        buf[DOWNLOAD_COURSE] = (byte) data.getDownloadCourseIdx();

        // Flags are OR-ed into zeroed bytes, so only the listed bits can be set; bits 0, 5 and 6
        // of OPTION1 are never set here. For example, reduce static plus anti-bacterial gives 0x02
        // | 0x80 = 0x82, which is -126 as a signed byte.
        if (data.getFlagOfReduceStatic()) {
            buf[OPTION1] |= BIT1;
        }

        if (data.getFlagOfEasyIron()) {
            buf[OPTION1] |= BIT2;
        }

        if (data.getFlagOfDampDrySignal()) {
            buf[OPTION1] |= BIT3;
        }

        if (data.getFlagOfWrinkleCareForDryer()) {
            buf[OPTION1] |= BIT4;
        }

        if (data.getFlagOfAntiBacterial()) {
            buf[OPTION1] |= BIT7;
        }

        // In this layout energy saver uses OPTION2 bit 4 and turbo steam uses bit 5; the
        // ForSapienceProD variant puts the same flags at bits 1 and 2.
        if (data.getFlagOfEnergySaver()) {
            buf[OPTION2] |= BIT4;
        }


        if (data.getFlagOfTurboSteam()) {
            buf[OPTION2] |= BIT5;
        }


        // These log the history record's own values, and OPTION1 is read from the record through
        // getOption1 rather than from the bits packed above.
        DebugLog.i("CourseBase -> Control Data", "0. BaseCourse = " + data.getCourseIdx());
        DebugLog.i("CourseBase -> Control Data", "1. Dry Level = " + data.getDryLevelOptIdx());
        DebugLog.i("CourseBase -> Control Data", "2. Dry Temp = " + data.getTempDryOptIdx());
        DebugLog.i("CourseBase -> Control Data", "3. Dry Time = " + data.getTimeDryOptIdx());
        DebugLog.i("CourseBase -> Control Data", "4. Load Item = " + data.getLoadItemOptIdx());
        DebugLog.i("CourseBase -> Control Data", "5. More/Less Time = " + data.getMoreLessOptIdx());
        DebugLog.i("CourseBase -> Control Data", "6. OPTION1 = " + data.getOption1());
        DebugLog.i("CourseBase -> Control Data", "7. Reserve Hour = " + data.getreserved_Hour());
        DebugLog.i("CourseBase -> Control Data", "8. Reserve Min = " + data.getreserved_Min());
        DebugLog.i("CourseBase -> Control Data", "9. Download Course Idx = " + data.getDownloadCourseIdx());

        return buf;
    }

    /**
     * Same layout as setUxControlDataFromUseHistory except in OPTION2. With both energy saver and
     * turbo steam on, OPTION2 is 0x02 | 0x04 = 0x06 here, against 0x10 | 0x20 = 0x30 there.
     */
    public static byte[] setUxControlDataFromUseHistoryForSapienceProD(Dryer_WM_UseHistoryData data) {

        byte[] buf = new byte[13];

        buf[COURSE] = (byte) data.getCourseIdx();
        buf[DRY_LEVEL] = (byte) data.getDryLevelOptIdx();
        buf[DRY_TEMP] = (byte) data.getTempDryOptIdx();
        buf[DRY_TIME] = (byte) data.getTimeDryOptIdx();
        buf[LOAD_ITEM] = (byte) data.getLoadItemOptIdx();
        buf[MORE_LESS] = (byte) data.getMoreLessOptIdx();

        buf[RESERVE_H] = (byte) data.getreserved_Hour();
        buf[RESERVE_M] = (byte) data.getreserved_Min();


        buf[DOWNLOAD_COURSE] = (byte) data.getDownloadCourseIdx();

        // The OPTION1 bit positions match the other history method exactly.
        if (data.getFlagOfReduceStatic()) {
            buf[OPTION1] |= BIT1;
        }

        if (data.getFlagOfEasyIron()) {
            buf[OPTION1] |= BIT2;
        }

        if (data.getFlagOfDampDrySignal()) {
            buf[OPTION1] |= BIT3;
        }

        if (data.getFlagOfWrinkleCareForDryer()) {
            buf[OPTION1] |= BIT4;
        }

        if (data.getFlagOfAntiBacterial()) {
            buf[OPTION1] |= BIT7;
        }

        // These are the only two lines whose bit positions differ from the other history method.
        if (data.getFlagOfEnergySaver()) {
            buf[OPTION2] |= BIT1;
        }


        if (data.getFlagOfTurboSteam()) {
            buf[OPTION2] |= BIT2;
        }


        // As above, these log record values, not the packed buffer.
        DebugLog.i("CourseBase -> Control Data", "0. BaseCourse = " + data.getCourseIdx());
        DebugLog.i("CourseBase -> Control Data", "1. Dry Level = " + data.getDryLevelOptIdx());
        DebugLog.i("CourseBase -> Control Data", "2. Dry Temp = " + data.getTempDryOptIdx());
        DebugLog.i("CourseBase -> Control Data", "3. Dry Time = " + data.getTimeDryOptIdx());
        DebugLog.i("CourseBase -> Control Data", "4. Load Item = " + data.getLoadItemOptIdx());
        DebugLog.i("CourseBase -> Control Data", "5. More/Less Time = " + data.getMoreLessOptIdx());
        DebugLog.i("CourseBase -> Control Data", "6. OPTION1 = " + data.getOption1());
        DebugLog.i("CourseBase -> Control Data", "7. Reserve Hour = " + data.getreserved_Hour());
        DebugLog.i("CourseBase -> Control Data", "8. Reserve Min = " + data.getreserved_Min());
        DebugLog.i("CourseBase -> Control Data", "9. Download Course Idx = " + data.getDownloadCourseIdx());

        return buf;
    }

}
