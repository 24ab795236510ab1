/*
 * Maps a device model name string to the protocol class for that model, which supplies its state
 * codes, course and option arrays, images and text resources, so callers need not know which model
 * they handle. Each static method compares the name with fixed strings using equals and forwards
 * the call to the matching StateProtocol class, or returns a resource id directly. When no name
 * matches, it returns a fallback such as -1, 0, false, null or a generic resource. Three model
 * names share BigInBest_W_WIFI_StateProtocol, and one name each goes to TT27_W_WIFI, TT27_D_WIFI
 * and NEXT_JUPITER_D_WIFI. The class has no fields, and a null model name throws
 * NullPointerException at the first equals call in every method that reads it.
 */
package com.lg.apps.lglaundrytt.DeviceManager;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_MonitorResultEntity;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_StateProtocol;
import com.lg.apps.lglaundrytt.DeviceManager.Model_NEXT_JUPITER_D_WIFI.NEXT_JUPITER_D_WIFI_MonitorResultEntity;
import com.lg.apps.lglaundrytt.DeviceManager.Model_NEXT_JUPITER_D_WIFI.NEXT_JUPITER_D_WIFI_StateProtocol;
import com.lg.apps.lglaundrytt.DeviceManager.Model_TT27_D_WIFI.TT27_D_WIFI_MonitorResultEntity;
import com.lg.apps.lglaundrytt.DeviceManager.Model_TT27_D_WIFI.TT27_D_WIFI_StateProtocol;
import com.lg.apps.lglaundrytt.DeviceManager.Model_TT27_W_WIFI.TT27_W_WIFI_MonitorResultEntity;
import com.lg.apps.lglaundrytt.DeviceManager.Model_TT27_W_WIFI.TT27_W_WIFI_StateProtocol;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lge.log.DebugLog;

/**
 * All members are static. Each method repeats its own name comparisons, so a new model must be
 * added to every method that should cover it. A method that leaves the name out quietly returns
 * its fallback instead of failing.
 */
public class DeviceManager {

    /**
     * Turns a raw state code from the device into the model's own state number through the group's
     * getDeviceState. An unrecognised model gets -1, which callers must read as "unknown model"
     * and not as a real state.
     */
    public static int getStateOfSelectedDevice(String modelName, int state) {
        // Stays -1 when no branch matches. Every branch sets it from the protocol class, so -1 can
        // also be a protocol's own answer.
        int ret = -1;
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.getDeviceState(state);
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getDeviceState(state);
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDeviceState(state);
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDeviceState(state);
        }
        return ret;
    }
    /**
     * Only the NEXT_JUPITER_D_WIFI model has a separate process-state mapping. Every other name,
     * including the other known models, gets -1.
     */
    public static int getProcessStateOfSelectedDevice(String modelName, int state) {
        int ret = -1;
        if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDeviceProcessState(state);
        }

        return ret;
    }

    /**
     * Returns the course number that the model's protocol treats as the default, or -1 for names
     * outside the four groups.
     */
    public static int getDefaultCourseNumber (String modelName) {
        int ret = -1;
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2")  || modelName.equals("FH6F9BDHK2N") ) {
            ret = BigInBest_W_WIFI_StateProtocol.getDefaultCourseNumber();
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getDefaultCourseNumber();
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDefaultCourseNumber();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDefaultCourseNumber();
        }
        return ret;
    }

    /**
     * Only three groups are listed here. The model that other methods route to
     * TT27_D_WIFI_StateProtocol is not among them, so it gets -1 just like an unknown name.
     */
    public static int getDownloadCourseNumber (String modelName) {
        int ret = -1;
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2")  || modelName.equals("FH6F9BDHK2N") ) {
            ret = BigInBest_W_WIFI_StateProtocol.getDownloadCourseNumber();
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getDownloadCourseNumber();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDownloadCourseNumber();
        }
        return ret;
    }

    /**
     * Same routing as getDefaultCourseNumber, so all four groups answer and any other name gets
     * -1.
     */
    public static int getDefaultDownloadCourseNumber (String modelName) {
        int ret = -1;
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2")  || modelName.equals("FH6F9BDHK2N") ) {
            ret = BigInBest_W_WIFI_StateProtocol.getDefaultDownloadCourseNumber();
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getDefaultDownloadCourseNumber();
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDefaultDownloadCourseNumber();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDefaultDownloadCourseNumber();
        }
        return ret;
    }

    /**
     * Unlike most lookups here, the fallback is 0 rather than -1. An unknown model therefore looks
     * as if its download courses start at index 0, and callers cannot tell that apart from a real
     * start index of 0.
     */
    public static int getDownloadCourseStartIndex (String modelName) {
        int ret = 0;
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2")  || modelName.equals("FH6F9BDHK2N") ) {
            ret = BigInBest_W_WIFI_StateProtocol.getDownloadCourseStartIndex();
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getDownloadCourseStartIndex();
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDownloadCourseStartIndex();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDownloadCourseStartIndex();
        }
        return ret;
    }

    /**
     * The returned int comes straight from the protocol class. -1 marks an unrecognised model, so
     * check for it before using the value to look anything up.
     */
    public static int getCourseArray(String modelName) {
        int ret = -1;
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2")  || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.getCourseArray();
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getCourseArray();
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getCourseArray();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getCourseArray();
        }
        return ret;
    }

    /**
     * Only the BigInBest_W_WIFI group has stain-care sub-courses. The model name is passed on so
     * that the protocol can tell apart the three names that share it.
     */
    public static int getStainCareSubCourseArray(String modelName) {
        int ret = -1;
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2")  || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.getStainCareSubCourseArray(modelName);
        }
        return ret;
    }

    /**
     * Soil, rinse and spin arrays exist only for the two washer groups. The two dryer models get
     * -1 here even though they are recognised elsewhere.
     */
    public static int getSoilArray(String modelName) {
        int ret = -1;
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2")  || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.getSoilArray();
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getSoilArray();
        }
        return ret;
    }

    public static int getRinseArray(String modelName) {
        int ret = -1;
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.getRinseArray();
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getRinseArray();
        }
        return ret;
    }

    public static int getSpinArray(String modelName) {
        int ret = -1;
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.getSpinArray();
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getSpinArray();
        }
        return ret;
    }

    /**
     * Three groups answer. The NEXT_JUPITER_D_WIFI model is not listed and gets -1.
     */
    public static int getWTempArray(String modelName) {
        int ret = -1;
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.getWTempArray();
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getWTempArray();
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getWTempArray();
        }
        return ret;
    }

    /**
     * All four groups answer, but only the BigInBest_W_WIFI protocol receives the model name, so
     * it can vary the array within its three models.
     */
    public static int getDryLevelArray(String modelName) {
        int ret = -1;
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2") || modelName.equals("FH6F9BDHK2N"))  {
            ret = BigInBest_W_WIFI_StateProtocol.getDryLevelArray(modelName);
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getDryLevelArray();
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDryLevelArray();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDryLevelArray();
        }
        return ret;
    }

    /**
     * Single-model lookup. Only the TT27_D_WIFI model has a timed-dry array, and every other name
     * gets -1.
     */
    public static int getTimeDryArray(String modelName) {
        int ret = -1;
        if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getTimeDryArray();
        }
        return ret;
    }

    /**
     * Single-model lookup for the TT27_D_WIFI load-item array; any other name gets -1.
     */
    public static int getLoadItemArray(String modelName) {
        int ret = -1;
        if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getLoadItemArray();
        }
        return ret;
    }

    /**
     * Single-model lookup for the NEXT_JUPITER_D_WIFI eco-hybrid array; any other name gets -1.
     */
    public static int getEcoHybridArray(String modelName) {
        int ret = -1;
        if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getEcoHybridArray();
        }
        return ret;
    }

    /**
     * Factory that builds a new model-specific MonitorResultEntity subclass on each call. The
     * matching branches return straight away, so the final return runs only for an unknown name.
     */
    public static MonitorResultEntity createMonitorResultEntity(
            String modelName) {
        // Never reassigned, so the fall-through return is always null. Callers must null-check the
        // result before filling or reading the entity.
        MonitorResultEntity mre = null;
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            return new BigInBest_W_WIFI_MonitorResultEntity();
        } else if(modelName.equals("FH3C8CDYK7")) {
            return new TT27_W_WIFI_MonitorResultEntity();
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            return new TT27_D_WIFI_MonitorResultEntity();
        } else if(modelName.equals("RC8084AV3W")) {
            return new NEXT_JUPITER_D_WIFI_MonitorResultEntity();
        }
        return mre;
    }

    /**
     * For the two dryer models this forwards to isDryingStarted, so "started" means drying has
     * begun for them. An unknown name gives false, which looks the same as "not started".
     */
    public static boolean isWashingStarted(String modelName, int devState) {
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            return BigInBest_W_WIFI_StateProtocol.isWashingStarted(devState);
        } else if(modelName.equals("FH3C8CDYK7")) {
            return TT27_W_WIFI_StateProtocol.isWashingStarted(devState);
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            return TT27_D_WIFI_StateProtocol.isDryingStarted(devState);
        } else if(modelName.equals("RC8084AV3W")) {
            return NEXT_JUPITER_D_WIFI_StateProtocol.isDryingStarted(devState);
        }
        return false;
    }

    /**
     * Only the two washer groups have a tub-clean course. The dryer models and unknown names both
     * get -1 from the final return.
     */
    public static int getTubCleanCourseNumber(String modelName) {
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2")  || modelName.equals("FH6F9BDHK2N")) {
            return BigInBest_W_WIFI_StateProtocol.getTubCleanCourseNumber();
        } else if(modelName.equals("FH3C8CDYK7")) {
            return TT27_W_WIFI_StateProtocol.getTubCleanCourseNumber();
        }
        return -1;
    }

    /**
     * Starts from the generic washer error-name array, so an unrecognised model still receives a
     * usable array id instead of a sentinel.
     */
    public static int getErrorArray(String modelName) {
        int ret = R.array.washer_monitor_error_name;
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.getErrorArray();
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getErrorArray();
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getErrorArray();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getErrorArray();
        }
        return ret;
    }

    /**
     * The branches mirror getErrorArray, so for each model the name array and the detail array
     * come from the same protocol class. Unknown names fall back to the generic washer detail
     * array.
     */
    public static int getErrorMsgArray(String modelName) {
        int ret = R.array.washer_monitor_error_detail;
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.getErrorMsgArray();
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getErrorMsgArray();
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getErrorMsgArray();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getErrorMsgArray();
        }
        return ret;
    }

    /**
     * False for an unknown name, so no course of an unrecognised model is ever treated as a
     * download course.
     */
    public static boolean isDownloadCourse(String modelName, int courseNum) {
        boolean ret = false;
        if(modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.isDownloadCourse(courseNum);
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.isDownloadCourse(courseNum);
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.isDownloadCourse(courseNum);
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.isDownloadCourse(courseNum);
        }
        return ret;
    }

    /**
     * Only the BigInBest_W_WIFI group uses all three indexes. The other groups receive energyIndex
     * alone, so ecoIndex and speedIndex have no effect for them. 0 is returned for an unknown
     * name.
     */
    public static int getEnergyUseageImg(String modelName, int energyIndex, int ecoIndex, int speedIndex) {
        int ret = 0;
        if(modelName.equals("FH6F9BDSK2") || modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDHK2N")){
            ret = BigInBest_W_WIFI_StateProtocol.getEnergyUseageImg(modelName, energyIndex, ecoIndex, speedIndex);
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getEnergyUseageImg(modelName, energyIndex);
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getEnergyUseageImg(modelName, energyIndex);
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getEnergyUseageImg(modelName, energyIndex);
        }
        return ret;
    }

    /**
     * 0 means no image. Only the BigInBest_W_WIFI protocol gets the model name, so it can pick a
     * per-model image.
     */
    public static int getSmartReadyPopupImg(String modelName) {
        int ret = 0;
        if(modelName.equals("FH6F9BDSK2") || modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.getSmartReadyPopupImg(modelName);
        }  else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getSmartReadyPopupImg();
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getSmartReadyPopupImg();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getSmartReadyPopupImg();
        }
        return ret;
    }

    /**
     * Returns the protocol's "device on" image id for the matched group, or 0 for an unknown name.
     */
    public static int getDeviceOnImg(String modelName) {
        int ret = 0;
        if(modelName.equals("FH6F9BDSK2") || modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.getDeviceOnImg();
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getDeviceOnImg();
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDeviceOnImg();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDeviceOnImg();
        }
        return ret;
    }

    /**
     * Counterpart of getDeviceOnImg with the same routing and the same 0 fallback.
     */
    public static int getDeviceOffImg(String modelName) {
        int ret = 0;
        if(modelName.equals("FH6F9BDSK2") || modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.getDeviceOffImg();
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getDeviceOffImg();
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDeviceOffImg();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDeviceOffImg();
        }
        return ret;
    }

    /**
     * Returns false for every model. The argument is not read.
     */
    public static boolean widgetDownloadCourseTypeIsList(String modelName) {
        return false;
    }

    /**
     * Returns the protocol's download-course name array, or 0 for an unknown name. Note the 0
     * fallback here, where most array lookups use -1.
     */
    public static int getDownloadCourseNameArray(String modelName) {
        int ret = 0;
        if(modelName.equals("FH6F9BDSK2") || modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.getDownloadCourseNameArray();
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getDownloadCourseNameArray();
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDownloadCourseNameArray();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDownloadCourseNameArray();
        }
        return ret;
    }

    /**
     * Same routing and the same 0 fallback as getDownloadCourseNameArray, so the name and detail
     * arrays for a model come from one protocol.
     */
    public static int getDownloadCourseDetailInfoArray(String modelName) {
        int ret = 0;
        if(modelName.equals("FH6F9BDSK2") || modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.getDownloadCourseDetailInfoArray();
        } else if(modelName.equals("FH3C8CDYK7")) {
            ret = TT27_W_WIFI_StateProtocol.getDownloadCourseDetailInfoArray();
        } else if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDownloadCourseDetailInfoArray();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDownloadCourseDetailInfoArray();
        }
        return ret;
    }

    /**
     * Only the BigInBest_W_WIFI group can report a stain-care course. Every other model, known or
     * not, gets false.
     */
    public static boolean isStainCareCourse(String modelName, int courseNum) {
        boolean ret = false;
        if(modelName.equals("FH6F9BDSK2") || modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.isStainCareCourse(courseNum);
        }
        return ret;
    }

    /**
     * Same rule as isStainCareCourse: only the BigInBest_W_WIFI group is asked, and all other
     * names get false.
     */
    public static boolean isSteamRefreshCourse(String modelName, int courseNum) {
        boolean ret = false;
        if(modelName.equals("FH6F9BDSK2") || modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            ret = BigInBest_W_WIFI_StateProtocol.isSteamRefreshCourse(courseNum);
        }
        return ret;
    }

    /**
     * Reads nameArray[stateNumber]. Any exception, such as an index out of range or a null array,
     * is logged and replaced by the number as text. Example: a 3-element array with stateNumber 5
     * returns "5".
     */
    public static String getName(String[] nameArray, int stateNumber) {
        String ret = null;
        try {
            ret = nameArray[stateNumber];
        } catch (Exception e) {
            ret = String.valueOf(stateNumber);
            DebugLog.exception(e);
        }
        return ret;
    }

    /**
     * Shifts the index down by nMinusNum, for arrays whose first entry belongs to a state above 0.
     * Example: stateNumber 12 with nMinusNum 10 reads index 2.
     */
    public static String getName(String[] nameArray, int stateNumber, int nMinusNum) {
        String ret = null;
        try {
            ret = nameArray[stateNumber - nMinusNum];
        } catch (Exception e) {
            // The fallback text uses the unshifted stateNumber, so in the example above a failure
            // yields "12", not "2".
            ret = String.valueOf(stateNumber);
            DebugLog.exception(e);
        }
        return ret;
    }

    /**
     * Returns a string resource id for the sensing phase, with two wordings split by group. The
     * NEXT_JUPITER_D_WIFI model and unknown names get 0, meaning no text.
     */
    public static int getResourceIdToDetecting(String modelName) {
        int resourceId = 0;
        if(modelName.equals("FH6F9BDSK2") || modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDHK2N")) {
            resourceId = R.string.txt_detecting;
        } else if(modelName.equals("FH3C8CDYK7") || modelName.equals("RV1376AS_D_LAT")) {
            resourceId = R.string.txt_load_sensing;
        }
        return resourceId;
    }

    /**
     * Splits the end-of-cycle text between two wordings. Here the NEXT_JUPITER_D_WIFI model shares
     * the BigInBest_W_WIFI wording, and any other name gets 0.
     */
    public static int getResourceIdToComplete(String modelName) {
        int resourceId = 0;
        if(modelName.equals("FH6F9BDSK2") || modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDHK2N") || modelName.equals("RC8084AV3W")) {
            resourceId = R.string.txt_end_of_cycle;
        } else if(modelName.equals("FH3C8CDYK7") || modelName.equals("RV1376AS_D_LAT")) {
            resourceId = R.string.txt_complete;
        }
        return resourceId;
    }

    /**
     * Same grouping as getResourceIdToComplete, choosing between the "pause" and "paused" texts.
     * Unknown names get 0.
     */
    public static int getResourceIdToPause(String modelName) {
        int resourceId = 0;
        if(modelName.equals("FH6F9BDSK2") || modelName.equals("FH4F9BDSK2") || modelName.equals("FH6F9BDHK2N") || modelName.equals("RC8084AV3W")) {
            resourceId = R.string.txt_pause;
        } else if(modelName.equals("FH3C8CDYK7") || modelName.equals("RV1376AS_D_LAT") ) {
            resourceId = R.string.txt_paused;
        }
        return resourceId;

    }

    /**
     * Only the TT27_W_WIFI model has a spin-only course index; every other name gets -1.
     */
    public static int getSpinOnlyCourseIndex (String modelName) {
        return modelName.equals("FH3C8CDYK7") ? TT27_W_WIFI_StateProtocol.getSpinOnlyCourseIndex() : -1;
    }

    /**
     * A two-way choice with no unknown case. Every name outside the TT27 pair, including
     * unrecognised ones, gets txt_download_cycle, never 0.
     */
    public static int getDownloadSting(String modelName) {
        if(modelName.equals("FH3C8CDYK7") || modelName.equals("RV1376AS_D_LAT"))
            return R.string.txt_downloaded;
        else
            return R.string.txt_download_cycle;
    }

    /**
     * Maps each download course to its base course through an array from the protocol. Only the
     * TT27_D_WIFI and NEXT_JUPITER_D_WIFI models provide one; all others get -1.
     */
    public static int getDownloadCourseBaseCourseIndexArray (String modelName) {
        int ret = -1;

        if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDownloadCourseBaseCourseIndexArray();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDownloadCourseBaseCourseIndexArray();
        }
        return ret;
    }

    /**
     * Temperature-control array for download courses, provided only by the TT27_D_WIFI protocol.
     * Any other name gets -1.
     */
    public static int getDownlaodCourseTempControlArray (String modelName) {
        int ret = -1;

        if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDownlaodCourseTempControlArray();
        }
        return ret;
    }

    /**
     * Dry-level array for download courses, provided by the two dryer protocols. Any other name
     * gets -1.
     */
    public static int getDownlaodCourseDryLevelArray (String modelName) {
        int ret = -1;

        if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDownlaodCourseDryLevelArray();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDownlaodCourseDryLevelArray();
        }
        return ret;
    }

    /**
     * Eco-hybrid array for download courses, provided only by the NEXT_JUPITER_D_WIFI protocol.
     * Any other name gets -1.
     */
    public static int getDownlaodCourseEcoHybridArray (String modelName) {
        int ret = -1;

        if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDownlaodCourseEcoHybridArray();
        }
        return ret;
    }


    /**
     * Timed-dry value for download courses, provided only by the TT27_D_WIFI protocol. Any other
     * name gets -1.
     */
    public static int getDownlaodCourseTimeDry (String modelName) {
        int ret = -1;

        if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDownlaodCourseTimeDry();
        }
        return ret;
    }

    /**
     * Display-time array for download courses, provided only by the NEXT_JUPITER_D_WIFI protocol.
     * Any other name gets -1.
     */
    public static int getDownlaodCourseDisplayTimeArray (String modelName) {
        int ret = -1;

        if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDownlaodCourseDisplayTimeArray();
        }
        return ret;
    }

    /**
     * More/less-time value for download courses, provided only by the TT27_D_WIFI protocol. Any
     * other name gets -1.
     */
    public static int getDownlaodCourseMoreLessTime (String modelName) {
        int ret = -1;

        if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDownlaodCourseMoreLessTime();
        }
        return ret;
    }

    /**
     * Load-item value for download courses, provided only by the TT27_D_WIFI protocol. Any other
     * name gets -1.
     */
    public static int getDownlaodCourseLoadItem (String modelName) {
        int ret = -1;

        if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDownlaodCourseLoadItem();
        }
        return ret;
    }

    /**
     * First download-course option, provided by the two dryer protocols. Any other name gets -1.
     */
    public static int getDownlaodCourseOption1 (String modelName) {
        int ret = -1;

        if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDownlaodCourseOption1();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDownlaodCourseOption1();
        }
        return ret;
    }

    /**
     * Second download-course option, with the same routing as getDownlaodCourseOption1.
     */
    public static int getDownlaodCourseOption2 (String modelName) {
        int ret = -1;

        if(modelName.equals("RV1376AS_D_LAT")) {
            ret = TT27_D_WIFI_StateProtocol.getDownlaodCourseOption2();
        } else if(modelName.equals("RC8084AV3W")) {
            ret = NEXT_JUPITER_D_WIFI_StateProtocol.getDownlaodCourseOption2();
        }
        return ret;
    }

    /**
     * Gives true only when the TT27_D_WIFI protocol says to hide the dry level for this course.
     * Every other model gets false, so the dry level is not hidden for them.
     */
    public static boolean isNotShowDryLevel(String modelName, int courseIndex) {
        boolean bRet = false;
        if(modelName.equals("RV1376AS_D_LAT")) {
            bRet = TT27_D_WIFI_StateProtocol.isNotShowDryLevel(courseIndex);
        }

        return bRet;
    }

    /**
     * Same pattern for temperature: only the TT27_D_WIFI protocol can hide it, and every other
     * model gets false.
     */
    public static boolean isNotShowTemp(String modelName, int courseIndex) {
        boolean bRet = false;
        if(modelName.equals("RV1376AS_D_LAT")) {
            bRet = TT27_D_WIFI_StateProtocol.isNotShowTemp(courseIndex);
        }

        return bRet;
    }

    /**
     * Same pattern for timed dry: only the TT27_D_WIFI protocol can hide it, and every other model
     * gets false.
     */
    public static boolean isNotShowTimeDry(String modelName, int courseIndex) {
        boolean bRet = false;
        if(modelName.equals("RV1376AS_D_LAT")) {
            bRet = TT27_D_WIFI_StateProtocol.isNotShowTimeDry(courseIndex);
        }

        return bRet;
    }

    /**
     * No sentinel here: unknown names get 3 like most models, and only one BigInBest_W_WIFI model
     * name gets 4.
     */
    public static int getEnergyOptionCount(String modelName) { 
       int option = 3;
        if(modelName.equals("FH6F9BDHK2N")) {
            option = 4;
        }
        return option;
    }

    /**
     * True only for the same model name that getEnergyOptionCount gives 4 options, so the two
     * methods must be changed together to stay consistent.
     */
    public static boolean isEnergyWDModel(String modelName) {
        boolean option = false;

        if(modelName.equals("FH6F9BDHK2N")) {
           option = true;
        }
        return option;
    }
}
