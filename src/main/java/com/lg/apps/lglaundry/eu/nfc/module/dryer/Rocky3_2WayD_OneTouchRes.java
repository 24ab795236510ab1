/*
 * Builds a fixed one-touch course menu for a dryer model. setCategory fills six
 * Dryer_Course_category slots with names from string-array resources and with per-course numbers
 * and flags, and the accessors then index into that array. Slots 0 to 4 each hold a hand-picked
 * set of courses. Slot 5 is an aggregate: for each earlier category it gets a header entry
 * carrying that category's title, followed by each of that category's courses. setCategory must
 * run before any accessor, because the array elements stay null until then.
 */
package com.lg.apps.lglaundry.eu.nfc.module.dryer;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Rocky3_2WayD_OneTouchRes extends ModelBase {

    /**
     * Five real categories plus the aggregate at index 5; this is also the array length that
     * getCategoryCount reports.
     */
    public final int MAX_CATEGORY_COUNT = 6;

    /*
    * LENGTH of Category_base : 5 + 1
    *              category   ~ 0
    *                         ~ 1
    *                         ~ 2
    *                         ~ 3
    *                         ~ 4
    *               "ALL" ===> ~ 5
    *
    */

    Dryer_Course_category mCourseCategory_Rocky[]= new Dryer_Course_category[MAX_CATEGORY_COUNT];

    /**
     * Reads its resources through IntroAct's global context. The category array needs entries 0 to
     * 5, and the basecourse, cycle and desc arrays each need entries 0 to 12, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    @Override
    public void setCategory(){


        Context context = IntroAct.getGlobalContext();

        //category
        for(int i=0;i<MAX_CATEGORY_COUNT;i++) {
            // New objects are created on each call, so a second call replaces the earlier
            // categories instead of appending courses to them.
            mCourseCategory_Rocky[i] = new Dryer_Course_category();
        }

        mCourseCategory_Rocky[0].setCategory(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_category)[0]);
        // Each course takes its base-course, cycle and description strings from the same index of
        // three parallel arrays, so those arrays must stay aligned. The five ints and five
        // booleans that follow are passed through unchanged.
        mCourseCategory_Rocky[0].setCourse(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_basecourse)[0],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_cycle)[0],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_desc)[0],
                7, 4, 3, 0, 0,
                false, false, false, false, false);
        mCourseCategory_Rocky[0].setCourse(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_basecourse)[1],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_cycle)[1],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_desc)[1],
                7, 5, 3, 0, 0,
                false, false, false, false, false);
        mCourseCategory_Rocky[0].setCourse(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_basecourse)[2],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_cycle)[2],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_desc)[2],
                11, 3, 5, 0, 0,
                false, false, false, false, false);
        mCourseCategory_Rocky[0].setCourse(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_basecourse)[3],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_cycle)[3],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_desc)[3],
                1, 5, 5, 0, 0,
                false, false, false, false, false);

        // The resource index runs on across categories, from 0 to 12 in all; category 1 uses
        // entries 4 to 6.
        mCourseCategory_Rocky[1].setCategory(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_category)[1]);
        mCourseCategory_Rocky[1].setCourse(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_basecourse)[4],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_cycle)[4],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_desc)[4],
                21, 0, 4, 0, 1,
                false, false, false, false, false);
        mCourseCategory_Rocky[1].setCourse(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_basecourse)[5],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_cycle)[5],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_desc)[5],
                21, 0, 4, 0, 3,
                false, false, true, false, false);
        mCourseCategory_Rocky[1].setCourse(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_basecourse)[6],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_cycle)[6],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_desc)[6],
                3, 3, 3, 0, 0,
                true, false, false, false, false);

        // Category 2 holds a single course, entry 7.
        mCourseCategory_Rocky[2].setCategory(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_category)[2]);
        mCourseCategory_Rocky[2].setCourse(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_basecourse)[7],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_cycle)[7],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_desc)[7],
                3, 3, 3, 0, 0,
                false, false, false, true, false);

        // Category 3 uses entries 8 and 9.
        mCourseCategory_Rocky[3].setCategory(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_category)[3]);
        mCourseCategory_Rocky[3].setCourse(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_basecourse)[8],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_cycle)[8],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_desc)[8],
                3, 3,3, 0, 5,false, true, false, false, false);
        mCourseCategory_Rocky[3].setCourse(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_basecourse)[9],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_cycle)[9],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_desc)[9],
                5, 3, 2, 0, 0,
                false, false, false, false, false);

        // Category 4 uses entries 10 to 12, the last ones read.
        mCourseCategory_Rocky[4].setCategory(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_category)[4]);
        mCourseCategory_Rocky[4].setCourse(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_basecourse)[10],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_cycle)[10],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_desc)[10],
                16, 0, 4, 0, 0,
                false, false, false, false, false);
        mCourseCategory_Rocky[4].setCourse(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_basecourse)[11],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_cycle)[11],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_desc)[11],
                3, 4, 3, 0, 0,
                false, false, false, false, false);
        mCourseCategory_Rocky[4].setCourse(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_basecourse)[12],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_cycle)[12],
                context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_desc)[12],
                1, 5, 5, 0, 0,
                false, false, false, false, false);

        // Slot 5 gets only its title here; the loop below adds its entries.
        mCourseCategory_Rocky[5].setCategory(context.getResources().getStringArray(R.array.rocky3_2way_dryer_onetouch_category)[5]);

        // The bound length-1 leaves out slot 5 itself, so the aggregate never reads from itself.
        // With 4, 3, 1, 2 and 3 courses, it receives 5 header calls and 13 course calls, 18 in
        // total.
        for(int i=0;i<mCourseCategory_Rocky.length-1;i++) {
            ArrayList<Dryer_Course_base> temp = mCourseCategory_Rocky[i].getOneTouchCourseList();
            String title = mCourseCategory_Rocky[i].getCategory();
            Dryer_Course_base value = null;

            // The header entry has null base-course and description, the category title as its
            // cycle text, and all numbers zero and all flags false.
            mCourseCategory_Rocky[5].setCourse(null, title, null, 0, 0, 0, 0, 0, false, false, false, false, false);

            for (int j = 0; j < temp.size(); j++) {
                value = temp.get(j);
                mCourseCategory_Rocky[5].setCourse(value);
            }


        }

    }

    /**
     * There is no bounds check: an index outside 0 to 5 throws ArrayIndexOutOfBoundsException, and
     * the result is null if setCategory has not run.
     */
    @Override
    public Course_category getCategory(int index){
        return mCourseCategory_Rocky[index];
    }

    @Override
    public Course_category[] getCategory(){
        // Returns the internal array itself, so changes a caller makes to it change this model.
        return mCourseCategory_Rocky;
    }

    @Override
    public String getCategoryName(int index){
        // Throws NullPointerException if setCategory has not run yet.
        return mCourseCategory_Rocky[index].getCategory();
    }


    /**
     * Looks up by position within the category's list, which the category object resolves.
     */
    @Override
    public Dryer_Course_base getCourseInCategory(int indexOfCategory, int indexOfCourseInCategory){
        return mCourseCategory_Rocky[indexOfCategory].getOneTouchCourseFromIndex(indexOfCourseInCategory);
    }

    /**
     * Unlike the method above, this passes the index to the category's lookup by course index.
     */
    @Override
    public Dryer_Course_base getCourseInCategoryFromCourse(int indexOfCategory, int indexOfCourseInCategory){
        return mCourseCategory_Rocky[indexOfCategory].getOneTouchCourseFromCourseIndex(indexOfCourseInCategory);
    }



    /**
     * Always 6, including the aggregate slot.
     */
    @Override
    public int getCategoryCount(){
        return mCourseCategory_Rocky.length;
    }

    /**
     * Delegates to the category, so for index 5 the count is whatever the aggregate holds after
     * its header and course calls.
     */
    @Override
    public int getCountCourseInCategory(int indexOfCategory){
        return mCourseCategory_Rocky[indexOfCategory].getOnetouchCourseLength();
    }

}
