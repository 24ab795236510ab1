/*
 * Static protocol table for this dryer model. It translates raw device and process state codes
 * into the app's state codes and fixes the range of download-course indices. It also picks an
 * energy image from a usage value, sizes the UX control frame, and hands out the model's drawable
 * and array resource ids. Everything is static and stateless, so callers use the class through its
 * static methods only.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_NEXT_JUPITER_D_WIFI;

import com.lg.apps.lglaundry.eu.R;

public class NEXT_JUPITER_D_WIFI_StateProtocol {
    /*
     * State Protocol
     */

    public static final int STATE_OFF = 0x00;
    public static final int STATE_INITIAL = 0x01;
    public static final int STATE_RUNNING = 0x02;
    public static final int STATE_PAUSE = 0x03;
    public static final int STATE_END = 0x04;
    public static final int STATE_ERROR = 0x05;
    public static final int STATE_TEST1 = 0x06;
    public static final int STATE_TEST2 = 0x07;
    public static final int STATE_SMART_DIAGNOSIS = 0x08;

    public static final int PROCESS_STATE_STEAM = 0;
    public static final int PROCESS_STATE_DRY = 1;
    public static final int PROCESS_STATE_IRON = 2;
    public static final int PROCESS_STATE_CUPBOARD = 3;
    public static final int PROCESS_STATE_COOL = 4;
    public static final int PROCESS_STATE_ANTI_CREASE = 5;
    public static final int PROCESS_STATE_END = 6;


    /**
     * Download courses occupy the inclusive index range 0x65 to 0x70, which isDownloadCourse
     * tests.
     */
    private static final int DOWNLOAD_COURSE_START_INDEX = 0x65;
    private static final int DOWNLOAD_COURSE_END_INDEX = 0x70;
    private static final int DOWNLOAD_COURSE_NUMBER = 14;
    private static final int DEFAULT_COURSE_NUMBER = 7;
    /**
     * This default lies inside the download range, so isDownloadCourse(107) returns true.
     */
    private static final int DEFAULT_DOWNLOAD_COURSE = 107;

    /**
     * Upper bounds, inclusive, of the first five energy bands used by getEnergyUseageImg.
     */
    private static final int ENERGY_POWER_LEVEL_1 = 1400;
    private static final int ENERGY_POWER_LEVEL_2 = 1600;
    private static final int ENERGY_POWER_LEVEL_3 = 1800;
    private static final int ENERGY_POWER_LEVEL_4 = 2200;
    private static final int ENERGY_POWER_LEVEL_5 = 2600;


    public static int getDeviceState(int state) {
        int ret;
        // Maps raw states to app state codes. The test states 0x06 and 0x07, and any undefined
        // value, fall to the default and return -1.
        switch (state) {
            case 0x00:
                ret = 0;
                break;
            case 0x01:
                ret = 1;
                break;
            case 0x02:
                ret = 35;
                break;
            case 0x03:
                ret = 16;
                break;
            case 0x04:
                ret = 10;
                break;
            case 0x05:
                ret = 21;
                break;
            case 0x08:
                ret = 19;
                break;
            default:
                ret = -1;
                break;
        }
        return ret;
    }

    public static int getDeviceProcessState(int state) {
        int ret;
        // PROCESS_STATE_STEAM has no case, so 0 returns -1, as does any value outside 1 to 6.
        switch (state) {
            case PROCESS_STATE_DRY:
                ret = 40;
                break;
            case PROCESS_STATE_IRON:
                ret = 41;
                break;
            case PROCESS_STATE_CUPBOARD:
                ret = 42;
                break;
            case PROCESS_STATE_COOL:
                ret = 43;
                break;
            case PROCESS_STATE_ANTI_CREASE:
                ret = 44;
                break;
            case PROCESS_STATE_END:
                ret = 45;
                break;
            default:
                ret = -1;
                break;
        }
        return ret;
    }

    public static int getDeviceOnImg() {
        return R.drawable.widget_main_img_bigin_dryer_on;
    }

    public static int getDeviceOffImg() {
        return R.drawable.widget_main_img_bigin_dryer_off;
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

    public static int getCourseArray() {
        return R.array.NEXT_JUPITER_D_WIFI_CourseName;
    }

    public static int getDownloadCourseNameArray() {
        return R.array.NEXT_JUPITER_D_WIFI_Download_CourseName;
    }

    public static int getDownloadCourseDetailInfoArray() {
        return R.array.NEXT_JUPITER_D_WIFI_Download_CourseInfo;
    }

    public static int getDryLevelArray() {
        return R.array.NEXT_JUPITER_D_WIFI_drylevel;
    }

    public static int getEcoHybridArray() {
        return R.array.NEXT_JUPITER_D_WIFI_eco_hybrid;
    }

    public static boolean isDryingStarted(int state) {
        // True for every process state except DRY and CUPBOARD. For example, IRON (2) gives true
        // and DRY (1) gives false; values outside the defined states also give true.
        return (state != PROCESS_STATE_DRY && state != PROCESS_STATE_CUPBOARD) ? true : false;
    }

    public static int getErrorArray() {
        return R.array.NEXT_JUPITER_D_WIFI_error_title;
    }

    public static int getErrorMsgArray() {
        return R.array.NEXT_JUPITER_D_WIFI_error_message;
    }

    public static boolean isDownloadCourse(int course_index) {
        // Both ends are included, so 0x65 and 0x70 return true and 0x71 returns false.
        boolean ret = (course_index >= DOWNLOAD_COURSE_START_INDEX && course_index <= DOWNLOAD_COURSE_END_INDEX) ?
                true : false;
        return ret;
    }

    public static int getEnergyUseageImg(String modelName, int use_ratio) {
        int ret;
        // Each band's bound is inclusive: 1400 gives color1, 1500 gives color2, 2600 gives color5,
        // and anything above 2600 gives color6.
        if (use_ratio <= ENERGY_POWER_LEVEL_1) {
            ret = R.drawable.energy_course_color1;
        } else if (use_ratio <= ENERGY_POWER_LEVEL_2) {
            ret = R.drawable.energy_course_color2;
        } else if (use_ratio <= ENERGY_POWER_LEVEL_3) {
            ret = R.drawable.energy_course_color3;
        } else if (use_ratio <= ENERGY_POWER_LEVEL_4) {
            ret = R.drawable.energy_course_color4;
        } else if (use_ratio <= ENERGY_POWER_LEVEL_5) {
            ret = R.drawable.energy_course_color5;
        } else {
            ret = R.drawable.energy_course_color6;
        }
        return ret;
    }

    public static int getUxControlDataSize() {
        // NEXT_JUPITER_D_WIFI_UxControllData uses this size to allocate every control frame, so
        // the byte offsets defined there must stay below 14.
        return 14;
    }

    public static int getDownloadCourseBaseCourseIndexArray() {
        return R.array.NEXT_JUPITER_D_WIFI_download_course_base_course;
    }

    public static int getDownlaodCourseDryLevelArray() {
        return R.array.NEXT_JUPITER_D_WIFI_download_course_dry_level;
    }

    public static int getDownlaodCourseEcoHybridArray() {
        return R.array.NEXT_JUPITER_D_WIFI_download_course_eco_hybird;
    }

    public static int getDownlaodCourseDisplayTimeArray() {
        return R.array.NEXT_JUPITER_D_WIFI_download_course_display_time;
    }

    public static int getDownlaodCourseOption1() {
        return R.array.NEXT_JUPITER_D_WIFI_download_course_option1;
    }

    public static int getDownlaodCourseOption2() {
        return R.array.NEXT_JUPITER_D_WIFI_download_course_option2;
    }

    public static int getSmartReadyPopupImg() {
        return R.drawable.popup_smartready_upbesthybrid;
    }
}
