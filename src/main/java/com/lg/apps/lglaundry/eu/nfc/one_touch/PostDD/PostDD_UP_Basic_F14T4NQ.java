/*
 * Builds the one-touch course menu for one washer model. setCategory creates five
 * Course_category_UPHybrid objects, gives four of them a title and courses, then copies every
 * course into the last one, with a header entry ahead of each group. The other overrides look up
 * categories and courses by index in the inherited mCourseCategory array. setCategory must run
 * before any getter. The four source categories must be complete before the aggregation loop reads
 * them.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.PostDD;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;
import com.lg.apps.lglaundry.eu.nfc.one_touch.up_hybrid.Course_category_UPHybrid;
import com.lge.log.DebugLog;

import java.util.ArrayList;

public class PostDD_UP_Basic_F14T4NQ extends ModelBase {

    @Override
    public void setCategory() {
        Context mContext = IntroAct.getGlobalContext();
        // Each call makes fresh objects, so running setCategory again rebuilds the menu instead of
        // appending to it. The array needs at least five slots, or this loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 5; i++)
            mCourseCategory[i] = new Course_category_UPHybrid();

        mCourseCategory[0].setCategory(mContext.getString(R.string.nfc_onetouch_category_caring));
        // Each course takes three strings, from a course-name, a one-touch name and a one-touch
        // script resource, then eight ints and ten booleans.
        mCourseCategory[0].setCourse(mContext.getString(R.string.nfc_coursename_GentleCare),
                mContext.getString(R.string.nfc_onetouch_name_Washlightsoiled),
                mContext.getString(R.string.nfc_onetouch_script_Washlightsoiled),
                11, 3, 2, 1,2,0,0,0,false,false,false,false,false,false,false,false,false,false);

        mCourseCategory[0].setCourse(mContext.getString(R.string.nfc_coursename_Cotton_Rinse),
                mContext.getString(R.string.nfc_onetouch_name_Washoffdetergent),
                mContext.getString(R.string.nfc_ouetouch_script_Washoffdetergent_basic),
                1, 3, 4, 2, 7,0,0,0,false,false,false,false,false,false,false,false,false,false);

        mCourseCategory[1].setCategory(mContext.getString(R.string.nfc_onetouch_category_Saving));
        mCourseCategory[1].setCourse(mContext.getString(R.string.nfc_coursename_Speed_14),
                mContext.getString(R.string.nfc_onetouch_name_Washasmallload),
                mContext.getString(R.string.nfc_onetouch_script_Washasmallload),
                12, 1, 2, 1,2,0,0,0,false,false,false,false,false,false,false,false,false,false);

        mCourseCategory[1].setCourse(mContext.getString(R.string.nfc_coursename_Cotton_TurboWash),
                mContext.getString(R.string.txt_Wash_a_normal_load),
                mContext.getString(R.string.txt_Finish_to_wash_in_1_hour),
                1, 1, 4, 1, 7,0,0,0,false,false,false,false,false,false,false,false,false,false);

        mCourseCategory[2].setCategory(mContext.getString(R.string.nfc_onetouch_category_Convenience));
        mCourseCategory[2].setCourse(mContext.getString(R.string.nfc_coursename_Cotton_CreaseCare),
                mContext.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),
                mContext.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
                1, 3, 4, 1, 7,0,0,0,false,false,false,false,true,false,false,false,false,false);

        mCourseCategory[2].setCourse(mContext.getString(R.string.nfc_coursename_SilentWash),
                mContext.getString(R.string.nfc_onetouch_name_Quietwashatnight),
                mContext.getString(R.string.txt_Wash_by_rolling_of_6Motion),
                9, 3, 4, 1, 4,0,0,0,false,false,false,false,false,false,false,false,false,false);

        mCourseCategory[3].setCategory(mContext.getString(R.string.nfc_onetouch_category_PowerfulWash));
        // Both stain-care courses set the first boolean, and the crease-care course above sets the
        // fifth; every other course in this model leaves all ten false.
        mCourseCategory[3].setCourse(mContext.getString(R.string.nfc_coursename_StainCare_PreWash_60C),
                mContext.getString(R.string.nfc_onetouch_name_Washthehem),
                mContext.getString(R.string.nfc_onetouch_script_Washthehem),
                6, 3, 6, 1, 5,0,0,0,true,false,false,false,false,false,false,false,false,false);

        mCourseCategory[3].setCourse(mContext.getString(R.string.nfc_coursename_StainCare_PreWash_40C),
                mContext.getString(R.string.nfc_onetouch_name_Washoffthejuice),
                mContext.getString(R.string.nfc_onetouch_script_Washoffthejuice),
                6, 3, 4, 1, 5,0,0,0,true,false,false,false,false,false,false,false,false,false);

        mCourseCategory[4].setCategory(mContext.getString(R.string.nfc_onetouch_category_all));
        // The last category collects every course, each group headed by its category title
        for (int i = 0; i < mCourseCategory.length - 1; i++) {
            // The loop stops before the last slot, so the aggregate never reads itself. With two
            // courses in each of four groups, it makes four header calls and eight course calls,
            // twelve in all.
            ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
            DebugLog.i("PostDD_UP_Better_F14T2SQ", "array size : " + temp.size());
            String title = mCourseCategory[i].getCategory();
            // The header repeats the category title as all three strings, with fixed ints and all
            // booleans false, so each group's title comes ahead of its courses.
            mCourseCategory[4].setCourse(title, title, title,11,0,0,2,1,2,2,0,false,false,false,false,false,false,false,false,false,false);

            for (int j = 0; j < temp.size(); j++) {
                // Course objects are handed over as they are, in source order, not rebuilt from
                // resource strings.
                mCourseCategory[4].setCourse(temp.get(j));
            }
        }
    }

    @Override
    public Course_base getCourseInCategory(int nCategory, int nCource) {
        DebugLog.i("UP_Better_Hybrid_F14J2HQ", "hybrid getcoursein category");
        // nCategory indexes the array directly, so an out-of-range value throws
        // ArrayIndexOutOfBoundsException; nCource is passed on unchanged as a position within that
        // category.
        return mCourseCategory[nCategory].getOneTouchCourseFromIndex(nCource);
    }

    @Override
    public Course_base getCourseInCategoryFromCourse(int nCategory, int nCourseIndex) {
        DebugLog.i("UP_Better_Hybrid_F14J2HQ", "hybrid getcourseincategory from course");
        // Works like getCourseInCategory, except that the second argument is looked up as a course
        // index, not a list position.
        return mCourseCategory[nCategory].getOneTouchCourseFromCourseIndex(nCourseIndex);
    }

    @Override
    public Course_category getCategory(int nCategory) {
        return mCourseCategory[nCategory];
    }

    @Override
    public Course_category[] getCategory() {
        // The inherited array itself is returned, not a copy, so callers share it with this model.
        return mCourseCategory;
    }

    @Override
    public String getCategoryName(int nCategory) {
        return mCourseCategory[nCategory].getCategory();
    }

    @Override
    public int getCategoryCount() {
        // The count includes the aggregate, so it is one more than the number of categories the
        // aggregation loop reads from.
        return mCourseCategory.length;
    }

    @Override
    public int getCountCourseInCategory(int nCategory) {
        return mCourseCategory[nCategory].getOnetouchCourseLength();
    }

}
