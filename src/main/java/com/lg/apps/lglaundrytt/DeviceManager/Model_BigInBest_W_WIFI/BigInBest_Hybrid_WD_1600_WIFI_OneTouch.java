/*
 * Builds the one-touch course menu for one washer model from Android string-array resources and
 * fixed protocol option values, and serves it through the category accessors that ModelBase
 * declares. The constructor only reserves five empty category slots. setCategory loads the
 * resource arrays, creates all five category objects, fills the first four with preset courses,
 * then fills the fifth with a combined listing of the other four. Every getter indexes the shared
 * category array directly, so setCategory must run first and indexes must lie in 0..4.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI;

import android.content.Context;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.wifi.module.Course_category;
import com.lg.apps.lglaundrytt.wifi.module.ModelBase;

import java.util.ArrayList;

/**
 * Implements the ModelBase contract; all menu data lives in mCourseCategory and is rebuilt on each
 * setCategory call.
 */
public class BigInBest_Hybrid_WD_1600_WIFI_OneTouch extends ModelBase {

    /**
     * Sets the size of the category array; the combined category is always the last slot, index 4.
     */
    public final int MAX_CATEGORY_COUNT = 5;
    /**
     * Holds null in every slot until setCategory runs, so a getter that dereferences a slot before
     * then throws NullPointerException.
     */
    BigInBest_W_WIFI_CourseCategory []mCourseCategory = null;
    /**
     * Used only to reach the string-array resources when setCategory runs.
     */
    private Context mContext;

    /**
     * The four arrays below are filled from resources by setCategory and are read only by fixed
     * index, so each resource must be long enough for the highest index used: mCategory needs 5
     * entries, mCourse 10, mCourseScript 11 and mCourseBase 25, or an
     * ArrayIndexOutOfBoundsException follows.
     */
    private String[] mCategory = null;
    private String[] mCourse = null;
    private String[] mCourseScript = null;
    private String[] mCourseBase = null;

    /**
     * Does no resource loading here, so the model can be created cheaply and filled later by
     * setCategory.
     */
    public BigInBest_Hybrid_WD_1600_WIFI_OneTouch(Context context) {
        mCourseCategory = new BigInBest_W_WIFI_CourseCategory[MAX_CATEGORY_COUNT];
        mContext = context;
    }

    @Override
    public void setCategory() {
        // Loads the texts first, because each course below pairs a base-course name, a course name
        // and a script taken from these arrays.
        mCategory = mContext.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCategory);
        mCourseBase = mContext.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_WW_CourseName);
        mCourse = mContext.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCourse);
        mCourseScript = mContext.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCourse_Script);

        // Creates fresh category objects on every call, so calling setCategory again replaces all
        // five categories and the combined category does not pile up duplicate entries.
        for(int i=0; i<MAX_CATEGORY_COUNT; i++) {
            mCourseCategory[i] = new BigInBest_W_WIFI_CourseCategory();
        }

        // 세탁 2
        mCourseCategory[0].setCategory(mCategory[0]);
        // After the three texts, the fourteen option values are positional; each must stay in its
        // labelled column, because a swap still compiles and only changes which setting is sent.
        mCourseCategory[0].setCourse_Bigin_W_WIFI(mCourseBase[11], mCourse[0], mCourseScript[0],
                // course		wash			temp							rinse									spin						dry							prewash						medicrinse
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.GENTLECARE.getValue(), BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue(), BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_20.getValue(), BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(), BigInBest_W_WIFI_Protocol.WasherSpin.RPM_400.getValue(), BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(),BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(),BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                //  steamwash										Steamsoftener					creasecare							waserstain				loaditem			initial
                BigInBest_W_WIFI_Protocol.SteamWash.OFF.getValue(),BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(),BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(),BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(),BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(),BigInBest_W_WIFI_Protocol.Initial.ON.getValue());
        // Differs from the course above in base course, 40 degree temperature, 1600 rpm spin and
        // MedicRinse set to ON.
        mCourseCategory[0].setCourse_Bigin_W_WIFI(mCourseBase[1], mCourse[1], mCourseScript[1],
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.COTTON.getValue(), BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue(), BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_40.getValue(), BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(), BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1600.getValue(), BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(), BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(), BigInBest_W_WIFI_Protocol.MedicRinse.ON.getValue(),
                BigInBest_W_WIFI_Protocol.SteamWash.OFF.getValue(), BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(), BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(), BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(), BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(), BigInBest_W_WIFI_Protocol.Initial.ON.getValue());

        // 시간절약
        mCourseCategory[1].setCategory(mCategory[1]);
        // Its script comes from index 10, not from the same index as its course text, so the text
        // indexes of a course need not match.
        mCourseCategory[1].setCourse_Bigin_W_WIFI(mCourseBase[24], mCourse[2], mCourseScript[10],
                // course		wash			temp							rinse									spin						dry							prewash							medicrinse
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.QUICK30.getValue(), BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue(), BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_30.getValue(), BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(), BigInBest_W_WIFI_Protocol.WasherSpin.RPM_800.getValue(), BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(),BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(),BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                //  steamwash										Steamsoftener					creasecare							waserstain				loaditem			initial
                BigInBest_W_WIFI_Protocol.SteamWash.OFF.getValue(),BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(),BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(),BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(),BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(),BigInBest_W_WIFI_Protocol.Initial.ON.getValue());
        // Same settings as the cotton course in the first category except that TURBOWASH is the
        // wash option and MedicRinse is OFF.
        mCourseCategory[1].setCourse_Bigin_W_WIFI(mCourseBase[1], mCourse[3], mCourseScript[3],
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.COTTON.getValue(), BigInBest_W_WIFI_Protocol.WasherWash.TURBOWASH.getValue(), BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_40.getValue(), BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(), BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1600.getValue(), BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(), BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(), BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamWash.OFF.getValue(), BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(), BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(), BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(), BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(), BigInBest_W_WIFI_Protocol.Initial.ON.getValue());

        // 맞춤옵션
        mCourseCategory[2].setCategory(mCategory[2]);
        // Matches the plain cotton preset except that SteamSoftener is ON.
        mCourseCategory[2].setCourse_Bigin_W_WIFI(mCourseBase[1], mCourse[4], mCourseScript[4],
                // course		wash			temp							rinse									spin						dry							   prewash							medicrinse
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.COTTON.getValue(), BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue(), BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_40.getValue(), BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(), BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1600.getValue(), BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(), BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(), BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                //  steamwash										Steamsoftener					creasecare							waserstain				loaditem			initial
                BigInBest_W_WIFI_Protocol.SteamWash.OFF.getValue(),BigInBest_W_WIFI_Protocol.SteamSoftener.ON.getValue(),BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(),BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(),BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(),BigInBest_W_WIFI_Protocol.Initial.ON.getValue());

        // Turns wash, temperature, rinse and spin OFF and uses only SteamWash with a LoadItem
        // value of THREE.
        mCourseCategory[2].setCourse_Bigin_W_WIFI(mCourseBase[13], mCourse[5], mCourseScript[5],
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.REFRESH.getValue(), BigInBest_W_WIFI_Protocol.WasherWash.OFF.getValue(), BigInBest_W_WIFI_Protocol.WasherWaterTemp.OFF.getValue(), BigInBest_W_WIFI_Protocol.WasherRinse.OFF.getValue(), BigInBest_W_WIFI_Protocol.WasherSpin.OFF.getValue(), BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(), BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(), BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamWash.ON.getValue(), BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(), BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(), BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(), BigInBest_W_WIFI_Protocol.LoadItem.THREE.getValue(), BigInBest_W_WIFI_Protocol.Initial.ON.getValue());
        // 얼룩집중
        mCourseCategory[3].setCategory(mCategory[3]);
        // This category holds three courses, against two in each of the categories above.
        mCourseCategory[3].setCourse_Bigin_W_WIFI(mCourseBase[6], mCourse[7], mCourseScript[7],
                // course		wash			temp							rinse									spin						dry							   prewash						medicrinse
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.STAINCARE.getValue(), BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue(), BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_60.getValue(), BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(), BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1200.getValue(), BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(), BigInBest_W_WIFI_Protocol.PreWash.ON.getValue(), BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                //  steamwash										Steamsoftener					creasecare							waserstain				loaditem			initial
                BigInBest_W_WIFI_Protocol.SteamWash.OFF.getValue(),BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(),BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(),BigInBest_W_WIFI_Protocol.WasherStain.FAT_OIL.getValue(),BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(),BigInBest_W_WIFI_Protocol.Initial.ON.getValue());

        // Differs from the previous stain course only in its 40 degree temperature and its
        // FRUITSTAIN stain value; mCourse[6] is not used by any course.
        mCourseCategory[3].setCourse_Bigin_W_WIFI(mCourseBase[6], mCourse[8], mCourseScript[8],
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.STAINCARE.getValue(), BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue(), BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_40.getValue(), BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(), BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1200.getValue(), BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(), BigInBest_W_WIFI_Protocol.PreWash.ON.getValue(), BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamWash.OFF.getValue(), BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(), BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(), BigInBest_W_WIFI_Protocol.WasherStain.FRUITSTAIN.getValue(), BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(), BigInBest_W_WIFI_Protocol.Initial.ON.getValue());

        // Uses the allergy base course with 60 degrees, 1600 rpm and SteamWash ON.
        mCourseCategory[3].setCourse_Bigin_W_WIFI(mCourseBase[10], mCourse[9], mCourseScript[9],
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.ALLERGYCARE.getValue(), BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue(), BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_60.getValue(), BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(), BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1600.getValue(), BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(), BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(), BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamWash.ON.getValue(), BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(), BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(), BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(), BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(), BigInBest_W_WIFI_Protocol.Initial.ON.getValue());

        // last category collects every other category: a title entry followed by its courses
        mCourseCategory[4].setCategory(mCategory[4]);
        // Stops at length - 1 so that the combined category, slot 4, never reads its own list. It
        // must run after categories 0 to 3 are filled, because it copies out whatever courses they
        // hold at this point.
        for(int i=0; i < mCourseCategory.length - 1; i++) {
            // The list is taken before the header is added to slot 4, and it comes from another
            // category, so appending to slot 4 below does not change the list being looped over.
            ArrayList<MonitorResultEntity> temp = mCourseCategory[i].getOneTouchCourse();
            String title = mCourseCategory[i].getCategory();
            // Adds a header entry whose course name is the source category's title, with null base
            // name and null script. The option values are the same as in the refresh preset, so
            // the header carries a full settings set like any other entry.
            mCourseCategory[4].setCourse_Bigin_W_WIFI(null, title, null,
                    // course	wash						temp							rinse								spin						dry							   prewash						medicrinse
                    BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.REFRESH.getValue(), BigInBest_W_WIFI_Protocol.WasherWash.OFF.getValue(), BigInBest_W_WIFI_Protocol.WasherWaterTemp.OFF.getValue(), BigInBest_W_WIFI_Protocol.WasherRinse.OFF.getValue(), BigInBest_W_WIFI_Protocol.WasherSpin.OFF.getValue(), BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(), BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(), BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                    //  steamwash										Steamsoftener					creasecare							waserstain				loaditem			initial
                    BigInBest_W_WIFI_Protocol.SteamWash.ON.getValue(), BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(), BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(), BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(), BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(), BigInBest_W_WIFI_Protocol.Initial.ON.getValue());

            // Appends that category's course entities after its header. If each
            // setCourse_Bigin_W_WIFI call adds one entry, slot 4 ends with 4 headers plus 2+2+2+3
            // courses, which is 13 entries in header-then-courses order.
            for(int j=0; j<temp.size(); j++) {
                mCourseCategory[4].setCourse(temp.get(j));
            }
        }
    }

    /**
     * Returns the slot as is, which is null before setCategory runs; an index outside 0..4 throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public Course_category getCategory(int index) {
        return mCourseCategory[index];
    }

    /**
     * Reads the title set by setCategory(mCategory[index]), so before setCategory runs this throws
     * NullPointerException.
     */
    @Override
    public String getCategoryName(int index) {
        return mCourseCategory[index].getCategory();
    }

    /**
     * Passes the course index to the category's own lookup; in category 4 that index counts
     * headers too, so index 0 is the first category's title entry.
     */
    @Override
    public MonitorResultEntity getCourseInCategory(int category_index, int index) {
        return mCourseCategory[category_index].getOneTouchCourseFromIndex(index);
    }

    /**
     * Returns the fixed array length of 5, even before setCategory has filled the slots.
     */
    @Override
    public int getCategoryCount() {
        return mCourseCategory.length;
    }

    /**
     * For category 4 this count includes the four header entries as well as the copied courses.
     */
    @Override
    public int getCountCourseInCategory(int category_num) {
        return mCourseCategory[category_num].getOnetouchCourseLength();
    }

}
