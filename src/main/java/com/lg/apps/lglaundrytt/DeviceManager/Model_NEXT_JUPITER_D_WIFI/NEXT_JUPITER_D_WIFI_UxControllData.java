/*
 * Assembles the 14-byte control frame for this model, either from a course entity, from a
 * download-course index, or as an all-zero frame. Each field has a fixed byte offset. Offsets that
 * no field uses stay zero because new byte arrays start zeroed. Values are truncated to their low
 * 8 bits by the byte casts.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_NEXT_JUPITER_D_WIFI;

import android.content.Context;

import com.lg.apps.lglaundrytt.DeviceManager.DeviceManager;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.wifi.module.UxControlData;

public class NEXT_JUPITER_D_WIFI_UxControllData extends UxControlData {

    // UX Contoll signal definition

    private final int COURSE = 0;
    private final int DRY_LEVEL = 1;
    private final int ECO_HYBRID = 2;
    private final int TIME_SETTING = 3;
    private final int RESERVE_H = 6;
    private final int OPTION1 = 9;
    private final int OPTION2 = 10;
    private final int DOWNLOAD_COURSE_INDEX = 12;


    @Override
    public byte[] getUxControlData(MonitorResultEntity course) {
        byte[] ux = new byte[NEXT_JUPITER_D_WIFI_StateProtocol.getUxControlDataSize()];

        ux[COURSE] = (byte) course.getCourse();
        ux[DRY_LEVEL] = (byte) course.getDryLevel();
        ux[ECO_HYBRID] = (byte) course.getEcoHybrid();

        // A display time of zero means the course gives none, so the slot takes getAll() instead.
        if (course.getDisplayTime() == 0x00)
            ux[TIME_SETTING] = (byte) course.getAll();
        else
            ux[TIME_SETTING] = (byte) course.getDisplayTime();

        ux[RESERVE_H] = (byte) course.getReserveHour();
        ux[OPTION1] = (byte) course.getOption1();
        // Bit 1 of the option-2 byte is always set in this frame, whatever the course's option2
        // value holds.
        ux[OPTION2] = (byte) (course.getOption2() | 0x02);
        ux[DOWNLOAD_COURSE_INDEX] = (byte)course.getDownloadCourseIndex();

        return ux;
    }

    @Override
    public byte[] getUxControlData(Context mContext, int CourseIndex, String modleName) {
        // Turns the absolute course index into a position in the download-course arrays. For
        // example, with a start index of 0x65, CourseIndex 0x67 reads element 2 of each array.
        int download_course_index = CourseIndex - DeviceManager.getDownloadCourseStartIndex
                (modleName);
        byte[] ux = new byte[NEXT_JUPITER_D_WIFI_StateProtocol.getUxControlDataSize()];

        int[] base_course = mContext.getResources().getIntArray(DeviceManager
                .getDownloadCourseBaseCourseIndexArray(modleName));
        int[] dry_level = mContext.getResources().getIntArray(DeviceManager
                .getDownlaodCourseDryLevelArray(modleName));
        int[] eco_hybrid = mContext.getResources().getIntArray(DeviceManager
                .getDownlaodCourseEcoHybridArray(modleName));
        int[] display_time = mContext.getResources().getIntArray(DeviceManager
                .getDownlaodCourseDisplayTimeArray(modleName));
        int[] option1 = mContext.getResources().getIntArray(DeviceManager
                .getDownlaodCourseOption1(modleName));
        int[] option2 = mContext.getResources().getIntArray(DeviceManager
                .getDownlaodCourseOption2(modleName));


        // Every array is read at the same position, so all six arrays must be at least as long as
        // the download range. The reserve-hour slot is not set here and stays zero.
        ux[COURSE] = (byte) base_course[download_course_index];
        ux[DRY_LEVEL] = (byte) dry_level[download_course_index];
        ux[ECO_HYBRID] = (byte) eco_hybrid[download_course_index];
        ux[TIME_SETTING] = (byte) display_time[download_course_index];
        ux[OPTION1] = (byte) option1[download_course_index];
        ux[OPTION2] = (byte) option2[download_course_index];


        // The frame carries the absolute index, not the array position computed above.
        ux[DOWNLOAD_COURSE_INDEX] = (byte) CourseIndex;

        return ux;
    }

    @Override
    public byte[] getUxControlData() {
        // Returns a frame of the protocol size with every byte zero.
        return new byte[NEXT_JUPITER_D_WIFI_StateProtocol.getUxControlDataSize()];
    }


}
