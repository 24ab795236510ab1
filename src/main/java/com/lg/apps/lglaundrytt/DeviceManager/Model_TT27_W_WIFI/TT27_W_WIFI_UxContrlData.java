/*
 * Builds the fixed-size command payload that sets up a wash cycle, in three ways: from a monitored
 * entity's current settings, from per-course defaults held in integer resource arrays for a
 * download course, or from hard-coded defaults. Each builder allocates a new zeroed buffer of
 * TT27_W_WIFI_StateProtocol.getUxControlDataSize() bytes and writes its values at the named
 * offsets. All three set OPTION3 to 32.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_TT27_W_WIFI;

import android.content.Context;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.DeviceManager.DeviceManager;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.wifi.module.UxControlData;

public class TT27_W_WIFI_UxContrlData extends UxControlData {

    /**
     * Byte offsets into the payload; offsets 12 and up are never written.
     */
    private final int COURSE = 0;
    private final int WASH = 1;
    private final int SPIN = 2;
    private final int TEMP = 3;
    private final int RINSE = 4;
    private final int RESERVE_H = 5;
    private final int RESERVE_M = 6;
    private final int OPTION1 = 7;
    private final int OPTION2 = 8;
    private final int OPTION3 = 9;
    private final int BASE_COURSE = 10;
    private final int DOWNLOAD = 11;

    public TT27_W_WIFI_UxContrlData() {

    }

    @Override
    public byte[] getUxControlData(MonitorResultEntity entity) {
        byte[] UxData = new byte[TT27_W_WIFI_StateProtocol.getUxControlDataSize()];
        UxData[COURSE] = (byte) entity.getCourse();
        UxData[WASH] = (byte) entity.getWash();
        UxData[SPIN] = (byte) entity.getSpin();
        UxData[TEMP] = (byte) entity.getTemp();
        // Packs two values into one byte: the rinse setting in the low four bits and the extra
        // rinse count in the high four. For example, rinse 2 with one extra rinse gives 2 + 16 =
        // 18. A rinse value of 16 or more would spill into the count bits.
        UxData[RINSE] = (byte) (entity.getRinse() + (entity.getExtraRinseCount() << 4));
        UxData[RESERVE_H] = (byte) entity.getReserveHour();
        UxData[RESERVE_M] = (byte) entity.getReserveMin();
        UxData[OPTION1] = (byte) entity.getOption1();
        UxData[OPTION2] = (byte) entity.getOption2();
        UxData[OPTION3] = 32;
        UxData[BASE_COURSE] = (byte) entity.getDownloadBaseCourse();
        UxData[DOWNLOAD] = (byte) entity.getDownloadCourseIndex();

        return UxData;
    }

    @Override
    public byte[] getUxControlData(Context context, int DownloadIndex, String modelName) {
        // Converts the absolute download index into an offset into the resource arrays; for
        // example, index 53 with a start index of 51 gives offset 2. An offset outside any array's
        // length throws ArrayIndexOutOfBoundsException.
        int index = DownloadIndex - DeviceManager.getDownloadCourseStartIndex(modelName);
        byte[] UxData = new byte[TT27_W_WIFI_StateProtocol.getUxControlDataSize()];

        final int[] base_course = context.getResources().getIntArray(R.array.tt27_w_wifi_download_course_base_course);
        final int[] wTemp = context.getResources().getIntArray(R.array.tt27_w_wifi_download_course_wash_temp);
        final int[] soil = context.getResources().getIntArray(R.array.tt27_w_wifi_download_course_soil_level);
        final int[] spin = context.getResources().getIntArray(R.array.tt27_w_wifi_download_course_spin_speed);
        final int[] option1 = context.getResources().getIntArray(R.array.tt27_w_wifi_download_course_option1);

        // COURSE holds the model's download course number, while DOWNLOAD below carries the
        // specific download index. RINSE, the reserve bytes and OPTION2 stay zero on this path.
        UxData[COURSE] = (byte) DeviceManager.getDownloadCourseNumber(modelName);
        UxData[WASH] = (byte) soil[index];
        UxData[SPIN] = (byte) spin[index];
        UxData[TEMP] = (byte) wTemp[index];
        UxData[OPTION1] = (byte) option1[index];
        UxData[OPTION3] = 32;
        UxData[BASE_COURSE] = (byte) base_course[index];
        UxData[DOWNLOAD] = (byte) DownloadIndex;
        return UxData;
    }

    @Override
    public byte[] getUxControlData() {
        byte[] UxData = new byte[TT27_W_WIFI_StateProtocol.getUxControlDataSize()];
        UxData[COURSE] = 0x01;
        UxData[WASH] = 0x00;
        UxData[SPIN] = 0x03;
        UxData[TEMP] = 0x00;
        UxData[OPTION1] = 0x04;
        UxData[OPTION3] = 32;
        return UxData;
    }
}
