/*
 * Static lookup table for one washer model. It turns raw protocol state codes into generic device
 * state codes and tells whether a course index lies in the download range. It also hands out
 * Android resource IDs for course, option, error and image arrays, and picks an energy drawable
 * from a usage figure. It holds no mutable state, so the getters can be called in any order; the
 * UX control data builder calls getUxControlDataSize to size its command buffer.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_TT27_W_WIFI;

import com.lg.apps.lglaundry.eu.R;

public class TT27_W_WIFI_StateProtocol {

    /**
     * Equals the width of the download range: 64 - 51 + 1 = 14 indexes.
     */
    private static final int DOWNLOAD_COURSE_NUMBER = 14;
    private static final int DEFAULT_COURSE_NUMBER = 7;
    private static final int DOWNLOAD_COURSE_START_INDEX = 51;
    private static final int DOWNLOAD_COURSE_END_INDEX = 64;
    /**
     * Same value as DOWNLOAD_COURSE_START_INDEX, so the default download course is the first slot
     * of the range.
     */
    private static final int DEFAULT_DOWNLOAD_COURSE = 51;
    private static final int TUBCLEAN_COURSE_NUMBER = 1;

    /**
     * Raw state codes as reported by the device; getDeviceState maps only some of them, and the
     * rest come out as -1.
     */
    public static final int STATE_OFF = 0;
    public static final int STATE_INITIAL = 5;
    public static final int STATE_PAUSE = 6;
    public static final int STATE_RESERVE = 10;
    public static final int STATE_WASHING = 23;
    public static final int STATE_RINSING = 30;
    public static final int STATE_RINSE_HOLD = 31;
    public static final int STATE_SPINNIG = 40;
    public static final int STATE_END = 60;
    public static final int STATE_DRYING = 50;
    public static final int STATE_TUMBLING = 61;
    public static final int STATE_ERROR_AUTO_OFF = 7;
    public static final int STATE_DETECTING = 20;
    public static final int STATE_ADD_DRAIN = 21;
    public static final int STATE_DETERGENT_AMOUNT = 22;
    public static final int STATE_SHOES_MODULE = 25;
    public static final int STATE_WIFI_SETTING = 8;

    /**
     * Of these four, only the two smart grid codes have a case in getDeviceState, and both map to
     * 18.
     */
    public static final int STATE_SMART_DIAG_AUDIBLE = 79;
    public static final int STATE_SMART_DIAG_DATA = 101;
    public static final int STATE_SMART_GRID_DAL = 102;
    public static final int STATE_SMART_GRID_TALR = 103;

    /**
     * Inclusive upper bounds of energy bands 1 to 5; a value above the last one falls into band 6.
     */
    private static final int ENERGY_POWER_LEVEL_1 = 798;
    private static final int ENERGY_POWER_LEVEL_2 = 1008;
    private static final int ENERGY_POWER_LEVEL_3 = 1218;
    private static final int ENERGY_POWER_LEVEL_4 = 1428;
    private static final int ENERGY_POWER_LEVEL_5 = 1638;

    /**
     * Command buffer length in bytes; the UX control data builders write only offsets 0 to 11, so
     * bytes 12 to 20 stay zero.
     */
    public static int getUxControlDataSize() {
        return 21;
    }

    public static int getSpinOnlyCourseIndex() {
        return 15;
    }

    // Maps the protocol state to the generic device state code
    public static int getDeviceState(int Prot_State) {
        // For example, STATE_PAUSE (6) yields 16. Codes without a case, such as STATE_RINSE_HOLD
        // (31), STATE_DRYING (50) or any unknown value, fall to the default of -1, so callers must
        // treat -1 as unmapped.
        int state;
        switch (Prot_State) {
            case TT27_W_WIFI_StateProtocol.STATE_OFF:
                state = 0;
                break;
            case TT27_W_WIFI_StateProtocol.STATE_INITIAL:
                state = 1;
                break;
            case TT27_W_WIFI_StateProtocol.STATE_RESERVE:
                state = 2;
                break;
            case TT27_W_WIFI_StateProtocol.STATE_WASHING:
                state = 6;
                break;
            case TT27_W_WIFI_StateProtocol.STATE_SPINNIG:
                state = 8;
                break;
            case TT27_W_WIFI_StateProtocol.STATE_PAUSE:
                state = 16;
                break;
            case TT27_W_WIFI_StateProtocol.STATE_TUMBLING:
                state = 15;
                break;
            case TT27_W_WIFI_StateProtocol.STATE_RINSING:
                state = 7;
                break;
            case TT27_W_WIFI_StateProtocol.STATE_DETECTING:
                state = 3;
                break;
            case TT27_W_WIFI_StateProtocol.STATE_SMART_GRID_DAL:
            case TT27_W_WIFI_StateProtocol.STATE_SMART_GRID_TALR:
                state = 18;
                break;
            case TT27_W_WIFI_StateProtocol.STATE_END:
                state = 10;
                break;
            default:
                state = -1;
        }
        return state;
    }

    /**
     * Only STATE_INITIAL (5) and STATE_PAUSE (6) count as not started; every other code, including
     * STATE_OFF, STATE_END and unknown values, returns true.
     */
    public static boolean isWashingStarted(int state) {
        switch (state) {
            case TT27_W_WIFI_StateProtocol.STATE_INITIAL:
            case TT27_W_WIFI_StateProtocol.STATE_PAUSE:
                return false;
        }
        return true;
    }

    public static int getDownloadCourseStartIndex() {
        return DOWNLOAD_COURSE_START_INDEX;
    }

    public static int getDefaultCourseNumber() {
        return DEFAULT_COURSE_NUMBER;
    }

    public static int getDownloadCourseNumber() {
        return DOWNLOAD_COURSE_NUMBER;
    }

    public static int getDefaultDownloadCourseNumber() {
        return DEFAULT_DOWNLOAD_COURSE;
    }

    /**
     * These getters return resource IDs, not arrays; the caller resolves them through Android
     * Resources.
     */
    public static int getCourseArray() {
        return R.array.TT27_HYBRID_W_WIFI_CourseName;
    }



    public static int getDownloadCourseNameArray() {
        return R.array.TT27_HYBRID_W_WIFI_Download_CourseName;
    }

    public static int getDownloadCourseDetailInfoArray() {
        return R.array.TT27_HYBRID_W_WIFI_Download_CourseInfo;
    }

    public static int getSoilArray() {
        return R.array.TT27_HYBRID_W_WIFI_soil;
    }

    public static int getRinseArray() {
        return R.array.TT27_HYBRID_W_WIFI_rinse;
    }

    public static int getSpinArray() {
        return R.array.TT27_HYBRID_W_WIFI_spin;
    }

    public static int getWTempArray() {
        return R.array.TT27_HYBRID_W_WIFI_wtemp;
    }

    public static int getDryLevelArray() {
        return R.array.TT27_HYBRID_W_WIFI_drylevel;
    }

    public static int getTubCleanCourseNumber() {
        return TUBCLEAN_COURSE_NUMBER;
    }

    public static int getErrorArray() {
        return R.array.TT27_HYBRID_W_WIFI_error_title;
    }

    public static int getErrorMsgArray() {
        return R.array.TT27_HYBRID_W_WIFI_error_message;
    }

    /**
     * Both bounds are inclusive: 51 and 64 return true, while 50 and 65 return false.
     */
    public static boolean isDownloadCourse(int courseIndex) {
        if (courseIndex < DOWNLOAD_COURSE_START_INDEX || courseIndex > DOWNLOAD_COURSE_END_INDEX) {
            return false;
        }
        return true;
    }

    /**
     * Bands are checked from lowest to highest, so the first bound the value does not exceed wins.
     * For example, 798 gives color1, 1000 gives color2, and anything above 1638 gives color6. A
     * zero or negative value lands in color1.
     */
    public static int getEnergyUseageImg(String modelName, int energyUseage) {
        int energy_useage;

        if (energyUseage <= ENERGY_POWER_LEVEL_1) {
            energy_useage = R.drawable.energy_course_color1;
        } else if (energyUseage <= ENERGY_POWER_LEVEL_2) {
            energy_useage = R.drawable.energy_course_color2;
        } else if (energyUseage <= ENERGY_POWER_LEVEL_3) {
            energy_useage = R.drawable.energy_course_color3;
        } else if (energyUseage <= ENERGY_POWER_LEVEL_4) {
            energy_useage = R.drawable.energy_course_color4;
        } else if (energyUseage <= ENERGY_POWER_LEVEL_5) {
            energy_useage = R.drawable.energy_course_color5;
        } else {
            energy_useage = R.drawable.energy_course_color6;
        }
        return energy_useage;
    }

    public static int getSmartReadyPopupImg() {
        return R.drawable.popup_smartready_tt;
    }

    public static int getDeviceOnImg() {
        return R.drawable.widget_main_img_washer_na_on;
    }

    public static int getDeviceOffImg() {
        return R.drawable.widget_main_img_washer_na_off;
    }
}
