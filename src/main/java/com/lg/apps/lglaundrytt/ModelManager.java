/*
 * Holds, in one shared instance, the course model and byte-data builder for the appliance model in
 * use, plus the usage history used for recent, favorite and per-course statistics. setModelObj
 * must run first: it picks the OneTouch course model and the matching UxControlData builder from
 * the model string. The category and course getters then read from that course model. The
 * byte-data getters dispatch on the model string to the builder made for it and return the bytes
 * it builds. History calls need setUseHistoryDataManagerFromMonData first, and the recent and
 * favorite getters need setRecentCycle or setFavoriteCycle before them.
 */
package com.lg.apps.lglaundrytt;

import android.content.Context;

import com.lg.apps.lglaundrytt.DeviceManager.DryerUxControllData;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_Hybrid_WD_1600_WIFI_OneTouch;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_1400_WIFI_OneTouch;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_1600_WIFI_OneTouch;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_UxControlData;
import com.lg.apps.lglaundrytt.DeviceManager.Model_NEXT_JUPITER_D_WIFI.NEXT_JUPITER_D_WIFI_OneTouch;
import com.lg.apps.lglaundrytt.DeviceManager.Model_NEXT_JUPITER_D_WIFI.NEXT_JUPITER_D_WIFI_UxControllData;
import com.lg.apps.lglaundrytt.DeviceManager.Model_TT27_D_WIFI.TT27_D_WIFI_OneTouch;
import com.lg.apps.lglaundrytt.DeviceManager.Model_TT27_W_WIFI.TT27_W_WIFI_OneTouch;
import com.lg.apps.lglaundrytt.DeviceManager.Model_TT27_W_WIFI.TT27_W_WIFI_UxContrlData;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.dm.UseHistoryDataManager;
import com.lg.apps.lglaundrytt.washing_coach.CourseCountStats;
import com.lg.apps.lglaundrytt.wifi.module.ModelBase;
import com.lge.log.DebugLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <code>ModelManager</code> class : management of selected model
 */
public class ModelManager {
    private static final String TAG = ModelManager.class.getSimpleName();

    /**
     * Created once when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static ModelManager mModelManager = new ModelManager();
    /**
     * Null until setModelObj recognises a model; every category and course getter dereferences it.
     */
    private ModelBase mModelClass = null;
    private UseHistoryDataManager mUseHistoryDataManager = null;

    private MonitorResultEntity mRecentCycle = null;
    private MonitorResultEntity mFavoriteCycle = null;
    private ArrayList<CourseCountStats> mCourseCountStats = null;

    /**
     * Only the builder for the model family last passed to setModelObj is created; builders made
     * for earlier models stay in place when the model changes.
     */
    private BigInBest_W_WIFI_UxControlData mBigInBest_W_WIFI_UxControlData = null;
    private TT27_W_WIFI_UxContrlData mTT27_W_WIFI_UxContrlData = null;
    private DryerUxControllData mDryerUxControllData = null;
    private NEXT_JUPITER_D_WIFI_UxControllData mNextJupiter_D_WIFI_UxcontrolData = null;

    private ModelManager() {}

    /**
     * <code>getInstance</code> method : get ModelManager instance
     *
     * @param model is wifi module model ex)"FH3C8CDYK7", "FH4F9BDSK2", "FH6F9BDSK2"
     * @return instance of ModelManager
     */
    public static ModelManager getInstance(String model) {
        // Returns the same instance whatever model is passed; the argument selects nothing.
        return mModelManager;
    }

    /**
     * <code>setModelObj</code> method : set model byte data object using wifi module model
     *
     * @param model   is wifi module model ex)"FH3C8CDYK7"
     * @param context is context for model's OneTouch
     */
    public void setModelObj(String model, Context context) {
        // Model strings are compared exactly and case-sensitively. The three front-loader strings
        // share one builder type, and the rest each have their own. A null model throws
        // NullPointerException here.
        if (model.equals("FH4F9BDSK2")) {
            mModelClass = new BigInBest_W_1400_WIFI_OneTouch(context);
            mBigInBest_W_WIFI_UxControlData = new BigInBest_W_WIFI_UxControlData();
        } else if (model.equals("FH6F9BDSK2")) {
            mModelClass = new BigInBest_W_1600_WIFI_OneTouch(context);
            mBigInBest_W_WIFI_UxControlData = new BigInBest_W_WIFI_UxControlData();
        } else if (model.equals("FH6F9BDHK2N")) {
            mModelClass = new BigInBest_Hybrid_WD_1600_WIFI_OneTouch(context);
            mBigInBest_W_WIFI_UxControlData = new BigInBest_W_WIFI_UxControlData();
        } else if (model.equals("FH3C8CDYK7")) {
            mModelClass = new TT27_W_WIFI_OneTouch(context);
            mTT27_W_WIFI_UxContrlData = new TT27_W_WIFI_UxContrlData();
        } else if (model.equals("RV1376AS_D_LAT")) {
            mModelClass = new TT27_D_WIFI_OneTouch(context);
            mDryerUxControllData = new DryerUxControllData();
        } else if (model.equals("RC8084AV3W")) {
            mModelClass = new NEXT_JUPITER_D_WIFI_OneTouch(context);
            mNextJupiter_D_WIFI_UxcontrolData = new NEXT_JUPITER_D_WIFI_UxControllData();
        }

        // Builds the category list for the chosen model. If the string matched no branch,
        // mModelClass keeps its earlier value and that model's categories are rebuilt; on a first
        // call with no match it is null and this throws NullPointerException.
        mModelClass.setCategory();
    }

    /**
     * <code>getCategoryCount</code> method : get count of Category (type - List<Category>)
     *
     * @param model is wifi module model ex)"FH3C8CDYK7"
     * @return count integer (Category의 개수)
     */
    public int getCategoryCount(String model) {
        // The count comes from the model set by setModelObj, whatever model is passed here; the
        // same holds for the category and course getters below.
        return mModelClass.getCategoryCount();
    }

    /**
     * <code>getCategoryNameIndex</code> method : get name of Category (when you know Category index)
     *
     * @param model         is wifi module model ex)"FH3C8CDYK7"
     * @param categoryIndex is Category index
     * @return name of Category
     */
    public String getCategoryNameIndex(String model, int categoryIndex) {
        return mModelClass.getCategoryName(categoryIndex);
    }

    /**
     * <code>getOneTouchCourseNameIndex</code> method : get display name of Course (when you know Category index)
     *
     * @param model         is wifi module model ex)"FH3C8CDYK7"
     * @param categoryIndex is Category index
     * @param courseIndex   is Course index
     * @return name of Course
     */
    public String getOneTouchCourseNameIndex(String model, int categoryIndex, int courseIndex) {
        // Looks up the course by category and course index in the current model and returns its
        // one-touch list display name; getCourseNameInCategory returns the same value.
        return mModelClass.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
    }

    /**
     * <code>getOneTouchBaseCourseName</code> method : get course name of onetouch info data
     *
     * @param model         is wifi module model ex)"FH3C8CDYK7"
     * @param categoryIndex is Category index
     * @param courseIndex   is Course index
     * @return course name of onetouch info data
     */
    public String getOneTouchBaseCourseName(String model, int categoryIndex, int courseIndex) {
        // Returns the course's own name rather than its display name in the one-touch list.
        return mModelClass.getCourseInCategory(categoryIndex, courseIndex).getCourseName();
    }

    /**
     * <code>getScriptNameIndex</code> method : get script (when you know Category index)
     *
     * @param model         is wifi module model ex)"FH3C8CDYK7"
     * @param categoryIndex is Category index
     * @param courseIndex   is Course index
     * @return script of Course
     */
    public String getScriptNameIndex(String model, int categoryIndex, int courseIndex) {
        return mModelClass.getCourseInCategory(categoryIndex, courseIndex).getScript();
    }

    /**
     * <code>getCourseCountInCategory</code> method : get the number of Course in Category
     *
     * @param model         is wifi module model ex)"FH3C8CDYK7"
     * @param categoryIndex is Category index
     * @return the number of course in Category
     */
    public int getCourseCountInCategory(String model, int categoryIndex) {
        return mModelClass.getCountCourseInCategory(categoryIndex);
    }

    /**
     * <code>getCourseNameInCategory</code> method : get course name in Category
     *
     * @param model         is wifi module model ex)"FH3C8CDYK7"
     * @param categoryIndex is Category index
     * @param courseIndex   is Course index
     * @return course name
     */
    public String getCourseNameInCategory(String model, int categoryIndex, int courseIndex) {
        return mModelClass.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
    }

    /**
     * get current course's byte data
     *
     * @param model         is wifi module model ex)"FH3C8CDYK7"
     * @param categoryIndex is onetouch category
     * @param courseIndex   is onetouch course
     * @return byte array
     */
    public byte[] getOnetouchCourseByteData(String model, int categoryIndex, int courseIndex) {
        byte[] info = null;

        // Dispatches on the model string to the builder setModelObj created, passing the course at
        // the given category and course index in mModelClass. An unlisted model returns null. A
        // listed model whose builder was never created throws NullPointerException, so setModelObj
        // must have been called with a model of the same family.
        if (model.equals("FH4F9BDSK2")
                || model.equals("FH6F9BDSK2")
                || model.equals("FH6F9BDHK2N")) {
            info = mBigInBest_W_WIFI_UxControlData.getUxControlData(mModelClass.getCourseInCategory(categoryIndex, courseIndex));
        } else if (model.equals("FH3C8CDYK7")) {
            info = mTT27_W_WIFI_UxContrlData.getUxControlData(mModelClass.getCourseInCategory(categoryIndex, courseIndex));
        } else if (model.equals("RV1376AS_D_LAT")) {
            info = mDryerUxControllData.getUxControlData(mModelClass.getCourseInCategory(categoryIndex, courseIndex));
        } else if (model.equals("RC8084AV3W")) {
            info = mNextJupiter_D_WIFI_UxcontrolData.getUxControlData(mModelClass.getCourseInCategory(categoryIndex, courseIndex));
        }

        return info;
    }

    /**
     * get byte data from monitor data
     *
     * @param model   is wifi module model ex)"FH3C8CDYK7"
     * @param monData is {@link MonitorResultEntity}
     * @return byte data
     */
    public byte[] getByteDataFromMonData(String model, MonitorResultEntity monData) {
        byte[] info = null;

        if (model.equals("FH4F9BDSK2")
                || model.equals("FH6F9BDSK2")
                || model.equals("FH6F9BDHK2N")) {
            // Passes the monitor entry straight to the builder; the same family dispatch and the
            // null result for other models apply.
            info = mBigInBest_W_WIFI_UxControlData.getUxControlData(monData);
        } else if (model.equals("FH3C8CDYK7")) {
            info = mTT27_W_WIFI_UxContrlData.getUxControlData(monData);
        } else if (model.equals("RV1376AS_D_LAT")) {
            info = mDryerUxControllData.getUxControlData(monData);
        } else if (model.equals("RC8084AV3W")) {
            info = mNextJupiter_D_WIFI_UxcontrolData.getUxControlData(monData);
        }

        return info;
    }

    /**
     * get byte data of a download course
     *
     * @param context       is context
     * @param model         is wifi module model ex)"FH3C8CDYK7"
     * @param downloadIndex is download course index
     * @return byte data
     */
    public byte[] getByteDataFromMonData(Context context, String model, int downloadIndex) {
        byte[] info = null;

        if (model.equals("FH4F9BDSK2")
                || model.equals("FH6F9BDSK2")
                || model.equals("FH6F9BDHK2N")) {
            // This overload hands the builder the context, the download course index and the model
            // string instead of a course object.
            info = mBigInBest_W_WIFI_UxControlData.getUxControlData(context, downloadIndex, model);
        } else if (model.equals("FH3C8CDYK7")) {
            info = mTT27_W_WIFI_UxContrlData.getUxControlData(context, downloadIndex, model);
        } else if (model.equals("RV1376AS_D_LAT")) {
            info = mDryerUxControllData.getUxControlData(context, downloadIndex, model);
        } else if (model.equals("RC8084AV3W")) {
            info = mNextJupiter_D_WIFI_UxcontrolData.getUxControlData(context, downloadIndex, model);
        }

        return info;
    }

    /**
     * get tub clean byte data
     *
     * @param model is wifi module model ex)"FH3C8CDYK7"
     * @return tub clean byte data
     */
    public byte[] getTubCleanByteData(String model) {
        byte[] info = null;

        // Only the washer families have a tub clean builder here; the two dryer models and any
        // other string return null.
        if (model.equals("FH4F9BDSK2")
                || model.equals("FH6F9BDSK2")
                || model.equals("FH6F9BDHK2N")) {
            info = mBigInBest_W_WIFI_UxControlData.getUxControlData();
        } else if (model.equals("FH3C8CDYK7")) {
            info = mTT27_W_WIFI_UxContrlData.getUxControlData();
        }

        return info;
    }

    /**
     * <code>setRecentCycle</code> method : set recent cycle
     *
     * @param model is wifi module model ex)"FH3C8CDYK7"
     */
    public void setRecentCycle(String model) {
        // Copies the recent cycle from the history manager at call time, so later history changes
        // need another call; it throws if no history manager has been set.
        mRecentCycle = mUseHistoryDataManager.getRecentCycle();
    }

    /**
     * <code>getRecentCycleCourseIdx</code> method : get course index from recent cycle
     *
     * @param model is wifi module model ex)"FH3C8CDYK7"
     * @return the number of course index
     */
    public int getRecentCycleCourseIdx(String model) {
        // Reads the cycle stored by setRecentCycle; before that call mRecentCycle is null and this
        // throws.
        return mRecentCycle.getCourse();
    }

    /**
     * get recent download cycle course index
     *
     * @param model is wifi module model ex)"FH3C8CDYK7"
     * @return course index
     */
    public int getRecentCycleDownlaodCourseIdx(String model) {
        return mRecentCycle.getDownloadCourseIndex();
    }

    /**
     * <code>getRecentCycleFromMonData</code> method : get recent cycle data from MonitorResultEntity
     *
     * @param model is wifi module model ex)"FH3C8CDYK7"
     * @return mRecentCycle is data from MonitorResultEntity by cycle history
     */
    public MonitorResultEntity getRecentCycleFromMonData(String model) {
        return mRecentCycle;
    }

    /**
     * <code>setFavoriteCycle</code> method : set favorite cycle
     *
     * @param model is wifi module model ex)"FH3C8CDYK7"
     */
    public void setFavoriteCycle(String model) {
        // Unlike the recent cycle, the favorite lookup passes the model string to the history
        // manager.
        mFavoriteCycle = mUseHistoryDataManager.getFavoriteCycle(model);
    }

    /**
     * <code>getFavoriteCycleCourseIdx</code> method : get course index from favorite cycle
     *
     * @param model is wifi module model ex)"FH3C8CDYK7"
     * @return course index of mFavoriteCycle
     */
    public int getFavoriteCycleCourseIdx(String model) {
        // Needs setFavoriteCycle first, otherwise mFavoriteCycle is null.
        return mFavoriteCycle.getCourse();
    }

    /**
     * <code>getFavoriteCycleFromMonData</code> method : get favorite cycle from MonitorResultEntity
     *
     * @param model is wifi module model ex)"FH3C8CDYK7"
     * @return mFavoriteCycle is data from MonitorResultEntity by cycle history
     */
    public MonitorResultEntity getFavoriteCycleFromMonData(String model) {
        return mFavoriteCycle;
    }

    /**
     * <code>setUseHistoryDataManagerFromMonData</code> method : set usehistory manager
     *
     * @param monList is List of {@link MonitorResultEntity} going to arrange
     * @param type    is history type
     */
    public void setUseHistoryDataManagerFromMonData(List<MonitorResultEntity> monList, int type) {
        // Replaces the history manager; cycles already stored by setRecentCycle and
        // setFavoriteCycle keep their old values until those methods are called again.
        mUseHistoryDataManager = new UseHistoryDataManager(monList, type);
    }

    /**
     * <code>getHistoryCourseCountFromMonData</code> method : get count list by course
     *
     * @param model is wifi module model ex)"FH3C8CDYK7"
     * @return mCourseCountStats is data from count by cycle
     */
    public ArrayList<CourseCountStats> getHistoryCourseCountFromMonData(String model) {
        DebugLog.i(TAG, " getHistoryCourseCount - model = " + model);

        // A new list is built on every call, replacing the previous one; entries follow the map's
        // iteration order.
        mCourseCountStats = new ArrayList<CourseCountStats>();

        Map<MonitorResultEntity, Integer> MapCourseUsageCnt = mUseHistoryDataManager.getEachCourseUsageCnt();

        Set<Map.Entry<MonitorResultEntity, Integer>> set = MapCourseUsageCnt.entrySet();
        Iterator<Map.Entry<MonitorResultEntity, Integer>> it = set.iterator();
        while (it.hasNext()) {
            Map.Entry<MonitorResultEntity, Integer> me = it.next();

            MonitorResultEntity course = me.getKey();
            CourseCountStats temp = new CourseCountStats();
            // Each map key is a representative cycle and its value the number of times that course
            // was used; the course index, download course index and option3 stain-care index are
            // copied from the key.
            temp.setCourseIdx(course.getCourse());
            temp.setDownloadCourseIdx(course.getDownloadCourseIndex());
            temp.setStainCareIdx(course.getOption3());
            // A course type of 1 marks a download course and any other value a built-in one; for
            // example a key with course type 1 and count 3 becomes an entry flagged as a download
            // course with a count of 3.
            temp.setDownloadCourse(course.getCourseType() == 1);
            temp.setCourseCount(me.getValue().intValue());
            mCourseCountStats.add(temp);
        }

        DebugLog.i(TAG, " getHistoryCourseCount - mCourseCountStats.size() = " + mCourseCountStats.size());

        return mCourseCountStats;
    }
}
