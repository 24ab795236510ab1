/*
 * Translates this washer model's raw state numbers into the app's device state codes, decides
 * whether a cycle is under way, and returns Android resource ids (string arrays and drawables) for
 * its courses, options, errors, energy gauge and widget images. Course numbers are checked against
 * the same values the protocol enums use: stain care 6, steam refresh 13, tub clean 15 and
 * download courses 100 to 120. getEnergyUseageImg grades energy use by first picking one of three
 * threshold tables from the wash and dry options, then walking that table. Every member is static
 * and reads only constants and its arguments.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI;

import com.lg.apps.lglaundry.eu.R;

public class BigInBest_W_WIFI_StateProtocol {

    /**
     * Raw state numbers as they come from the washer; 15 to 19, 24 to 29 and 31 to 36 have no
     * constant, and getDeviceState maps them to -1.
     */
    private final static int STATE_POWER_OFF = 0;
    private final static int STATE_DETECTING = 1;
    private final static int STATE_DISPLAY_LOADSIZE = 2;
    private final static int STATE_RESERVATION = 3;
    private final static int STATE_PRWASHING = 4;
    private final static int STATE_WASHING = 5;
    private final static int STATE_RINSING = 6;
    private final static int STATE_SPINNING = 7;
    private final static int STATE_DRYDETECTING = 8;
    private final static int STATE_DRYING = 9;
    private final static int STATE_STEAMSOFTENING = 10;
    private final static int STATE_END = 11;
    private final static int STATE_COOLDOWN = 12;
    private final static int STATE_RINSEHOLDING = 13;
    private final static int STATE_COOLFAN = 14;
    private final static int STATE_ANIMATION_ON = 20;
    private final static int STATE_SELECTACYCLE = 21;
    private final static int STATE_CYCLE = 22;
    private final static int STATE_PAUSE = 23;
    private final static int STATE_OPTION = 30;
    private final static int STATE_ANIMATION_OFF = 37;
    private final static int STATE_DIAG_AUDIBLE = 38;
    private final static int STATE_DIAG_WIFI = 39;

    /**
     * Course numbers used by isStainCareCourse, isSteamRefreshCourse and getTubCleanCourseNumber;
     * they equal STAINCARE, REFRESH and TUBCLEAN in Bigin_BaseCourse.
     */
    private final static int STAINCARE_COURSE_INDEX = 6;
    private final static int STEAMREFRESH_COURSE_INDEX = 13;
    private final static int DEFAULT_COURSE_NUMBER = 1;
    private final static int DOWNLOAD_COURSE_NUMBER = 14;
    private final static int TUBCLEAN_COURSE_NUMBER = 15;
    private final static int DEFAULT_DOWNLOAD_COURSE = 100;
    /**
     * Inclusive bounds for isDownloadCourse, matching the 100 to 120 codes of
     * Bigin_DownloadCourse.
     */
    private final static int DOWNLOAD_COURSE_START_INDEX = 100;
    private final static int DOWNLOAD_COURSE_END_INDEX = 120;

    /**
     * Inclusive upper bounds of energy tiers 1 to 5 when only washing is selected, and a reading
     * above the fifth bound falls into tier 6. The dry-only and wash-and-dry sets below have the
     * same shape with higher bounds.
     */
    private final static int ENERGY_POWER_LEVEL_1_ONLY_WASH = 500;
    private final static int ENERGY_POWER_LEVEL_2_ONLY_WASH = 600;
    private final static int ENERGY_POWER_LEVEL_3_ONLY_WASH = 800;
    private final static int ENERGY_POWER_LEVEL_4_ONLY_WASH = 1000;
    private final static int ENERGY_POWER_LEVEL_5_ONLY_WASH = 1200;

    private final static int ENERGY_POWER_LEVEL_1_ONLY_DRY = 1400;
    private final static int ENERGY_POWER_LEVEL_2_ONLY_DRY = 1600;
    private final static int ENERGY_POWER_LEVEL_3_ONLY_DRY = 1800;
    private final static int ENERGY_POWER_LEVEL_4_ONLY_DRY = 2000;
    private final static int ENERGY_POWER_LEVEL_5_ONLY_DRY = 2200;

    private final static int ENERGY_POWER_LEVEL_1_WASH_DRY = 1900;
    private final static int ENERGY_POWER_LEVEL_2_WASH_DRY = 2200;
    private final static int ENERGY_POWER_LEVEL_3_WASH_DRY = 2600;
    private final static int ENERGY_POWER_LEVEL_4_WASH_DRY = 3000;
    private final static int ENERGY_POWER_LEVEL_5_WASH_DRY = 3400;

    public static int getDeviceState(int state) {
        // Starts at -1 so any state without a case, such as 15 or a negative number, comes back as
        // -1.
        int ret = -1;
        switch (state) {
            case STATE_POWER_OFF:
            case STATE_ANIMATION_OFF:
                ret = 0;
                break;
            // Several raw states fold onto one app code: detecting and dry detecting both give 3,
            // end and cooldown give 10, power off and the off animation give 0, and the on
            // animation, cycle selection and cycle give 1.
            case STATE_DETECTING:
            case STATE_DRYDETECTING:
                ret = 3;
                break;
            case STATE_DISPLAY_LOADSIZE:
                ret = 4;
                break;
            case STATE_RESERVATION:
                ret = 2;
                break;
            case STATE_PRWASHING:
                ret = 5;
                break;
            case STATE_WASHING:
                ret = 6;
                break;
            case STATE_RINSING:
                ret = 7;
                break;
            case STATE_SPINNING:
                ret = 8;
                break;
            case STATE_DRYING:
                ret = 9;
                break;
            case STATE_STEAMSOFTENING:
                ret = 14;
                break;
            case STATE_END:
            case STATE_COOLDOWN:
                ret = 10;
                break;
            case STATE_RINSEHOLDING:
                ret = 12;
                break;
            case STATE_COOLFAN:
                ret = 13;
                break;
            case STATE_ANIMATION_ON:
            case STATE_SELECTACYCLE:
            case STATE_CYCLE:
                ret = 1;
                break;
            case STATE_PAUSE:
                ret = 16;
                break;
            // The option state keeps its raw number 30 instead of being renumbered.
            case STATE_OPTION:
                ret = 30;
                break;

            case STATE_DIAG_AUDIBLE:
            case STATE_DIAG_WIFI:
                ret = 19;
                break;
        }
        return ret;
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
        return R.array.BIGINBEST_W_WIFI_WW_CourseName;
    }

    public static int getStainCareSubCourseArray(String modelName) {
        return R.array.BigInBest_W_WIFI_StainCare_SubCourseName;
    }

    public static int getDownloadCourseNameArray() {
        return R.array.BIGINBEST_W_WIFI_WW_Download_CourseName;
    }

    public static int getDownloadCourseDetailInfoArray() {
        return R.array.BIGINBEST_W_WIFI_WW_Download_CourseInfo;
    }

    public static int getSoilArray() {
        return R.array.BIGINBEST_W_WIFI_WW_soil;
    }

    public static int getRinseArray() {
        return R.array.BIGINBEST_W_WIFI_WW_rinse;
    }

    public static int getSpinArray() {
        return R.array.BIGINBEST_W_WIFI_WW_spin;
    }

    public static int getWTempArray() {
        return R.array.BIGINBEST_W_WIFI_WW_wtemp;
    }

    public static int getDryLevelArray(String modelName) {
        // Only the model name FH6F9BDHK2N gets the WD dry level list, and every other name gets
        // the W list; modelName must not be null because equals is called on it.
        return (modelName.equals("FH6F9BDHK2N")) ? R.array.BIGINBEST_WD_WIFI_WW_drylevel :  R.array.BIGINBEST_W_WIFI_WW_drylevel;
    }


    public static boolean isWashingStarted(int state) {
        // The listed states are the idle, menu, pause, option and diagnostic ones, and every other
        // number counts as started, even one with no constant such as 15. So RINSEHOLDING (13)
        // returns true and PAUSE (23) returns false.
        return (state == STATE_POWER_OFF
                || state == STATE_ANIMATION_ON
                || state == STATE_SELECTACYCLE
                || state == STATE_CYCLE
                || state == STATE_PAUSE
                || state == STATE_ANIMATION_OFF
                || state == STATE_DIAG_AUDIBLE
                || state == STATE_DIAG_WIFI
                || state == STATE_OPTION)
                ? false
                : true;
    }

    public static int getTubCleanCourseNumber() {
        return TUBCLEAN_COURSE_NUMBER;
    }

    public static int getErrorArray() {
        return R.array.BIGINBEST_W_WIFI_WW_error_title;
    }

    public static int getErrorMsgArray() {
        return R.array.BIGINBEST_W_WIFI_WW_error_message;
    }

    public static boolean isDownloadCourse(int downloadCourse) {
        // This is only a range test: 115, which no Bigin_DownloadCourse constant uses, still
        // returns true, and OFF (0) returns false.
        return (downloadCourse >= DOWNLOAD_COURSE_START_INDEX && downloadCourse <= DOWNLOAD_COURSE_END_INDEX) ? true : false;
    }

    public static boolean isStainCareCourse(int courseIndex) {
        return (courseIndex == STAINCARE_COURSE_INDEX) ? true : false;
    }

    public static boolean isSteamRefreshCourse(int courseIndex) {
        return (courseIndex == STEAMREFRESH_COURSE_INDEX) ? true : false;
    }

    public static int getEnergyUseageImg(String modelName, int energyLevel, int washingOption, int dryOption) {
        int ret = 0;
        // A wash option of 0 with a nonzero dry option picks the dry-only table, both nonzero
        // picks wash-and-dry, and anything else, including both 0, falls to wash-only. Example:
        // energy 1700 gives color3 dry-only (1700 <= 1800), color1 wash-and-dry (1700 <= 1900) and
        // color6 wash-only (above 1200).
        if( washingOption == 0 && dryOption != 0) {
            ret = getEnergyUseageImgOnlyDry( energyLevel );
        }
        else if( washingOption != 0 && dryOption != 0) {
            ret = getEnergyUseageImgWashDry( energyLevel );
        }
        else {
            ret = getEnergyUseageImgOnlyWash( energyLevel );
        }
        return ret;
    }

    public static int getEnergyUseageImgOnlyWash(int curEnergy) {
        int ret = 0;
        // Bounds are tested from the lowest up with <=, so the first bound not exceeded picks the
        // tier: 600 gives color2, 601 gives color3, and any negative reading gives color1.
        if( curEnergy <= ENERGY_POWER_LEVEL_1_ONLY_WASH) {
            ret = R.drawable.energy_course_color1;
        }
        else if( curEnergy <= ENERGY_POWER_LEVEL_2_ONLY_WASH) {
            ret = R.drawable.energy_course_color2;
        }
        else if( curEnergy <= ENERGY_POWER_LEVEL_3_ONLY_WASH) {
            ret = R.drawable.energy_course_color3;
        }
        else if( curEnergy <= ENERGY_POWER_LEVEL_4_ONLY_WASH) {
            ret = R.drawable.energy_course_color4;
        }
        else if( curEnergy <= ENERGY_POWER_LEVEL_5_ONLY_WASH) {
            ret = R.drawable.energy_course_color5;
        }
        else {
            ret = R.drawable.energy_course_color6;
        }
        return ret;
    }

    public static int getEnergyUseageImgOnlyDry(int curEnergy) {
        int ret = 0;
        if( curEnergy <= ENERGY_POWER_LEVEL_1_ONLY_DRY) {
            ret = R.drawable.energy_course_color1;
        }
        else if( curEnergy <= ENERGY_POWER_LEVEL_2_ONLY_DRY) {
            ret = R.drawable.energy_course_color2;
        }
        else if( curEnergy <= ENERGY_POWER_LEVEL_3_ONLY_DRY) {
            ret = R.drawable.energy_course_color3;
        }
        else if( curEnergy <= ENERGY_POWER_LEVEL_4_ONLY_DRY) {
            ret = R.drawable.energy_course_color4;
        }
        else if( curEnergy <= ENERGY_POWER_LEVEL_5_ONLY_DRY) {
            ret = R.drawable.energy_course_color5;
        }
        else {
            ret = R.drawable.energy_course_color6;
        }
        return ret;
    }

    public static int getEnergyUseageImgWashDry(int curEnergy) {
        int ret = 0;
        if( curEnergy <= ENERGY_POWER_LEVEL_1_WASH_DRY) {
            ret = R.drawable.energy_course_color1;
        }
        else if( curEnergy <= ENERGY_POWER_LEVEL_2_WASH_DRY) {
            ret = R.drawable.energy_course_color2;
        }
        else if( curEnergy <= ENERGY_POWER_LEVEL_3_WASH_DRY) {
            ret = R.drawable.energy_course_color3;
        }
        else if( curEnergy <= ENERGY_POWER_LEVEL_4_WASH_DRY) {
            ret = R.drawable.energy_course_color4;
        }
        else if( curEnergy <= ENERGY_POWER_LEVEL_5_WASH_DRY) {
            ret = R.drawable.energy_course_color5;
        }
        else {
            ret = R.drawable.energy_course_color6;
        }
        return ret;
    }

    public static int getSmartReadyPopupImg(String modelName) {
        // Uses the same model name test as getDryLevelArray to pick the upbesthybrid popup for
        // FH6F9BDHK2N, so a null name throws here too.
        return (modelName.equals("FH6F9BDHK2N")) ? R.drawable.popup_smartready_upbesthybrid : R.drawable.popup_smartready_upbest;
    }

    public static int getDeviceOnImg() {
        return R.drawable.widget_main_img_bigin_washer_on;
    }

    public static int getDeviceOffImg() {
        return R.drawable.widget_main_img_bigin_washer_off;
    }

    public static int getUxControlDataSize()
    {
        return 14;
    }

}
