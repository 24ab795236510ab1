/*
 * Sets up the one-touch menu for this model by creating five course categories and filling them
 * with entries built from string resources, eight integers and ten boolean flags. Categories 0 to
 * 3 are titled and given two courses each. Category 4 then collects their titles and courses into
 * one ordered list. The work runs in a single setCategory override that writes into the inherited
 * mCourseCategory array, and the aggregate depends on the other four being complete first.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

/**
 * Keeps no fields of its own and relies on the mCourseCategory array declared in ModelBase.
 */
public class UP_Good_F14U1FCNQ extends ModelBase {

    /**
     * Every slot is replaced with a new Course_category at the start, so a repeated call does not
     * duplicate courses in the existing objects.
     */
    @Override
    public void setCategory(){
        // All strings in the method come from this context, so it must be the one IntroAct
        // provides when the method is called.
        Context context = IntroAct.getGlobalContext();

        for(int i=0; i<5; i++){
            mCourseCategory[i] = new Course_category();
        }

        // Clothes Care
        mCourseCategory[0].setCategory(
                context.getString(R.string.nfc_onetouch_category_ClothesCare));
        mCourseCategory[0].setCourse(
                context.getString(R.string.nfc_coursename_GentleCare),
                context.getString(R.string.nfc_onetouch_name_Washlightsoiled),
                context.getString(R.string.nfc_onetouch_script_Washlightsoiled),
                11, 0, 0, 2,
                1, 2, 2,
                0,
                false, false, false, false, false, false, false, false, false, false
        );
        // This entry differs from the one above in its first, sixth and seventh integers (1, 7, 4
        // instead of 11, 2, 2) and has only its fifth flag set.
        mCourseCategory[0].setCourse(
                context.getString(R.string.nfc_coursename_Cotton_MedicRinse),
                context.getString(R.string.nfc_onetouch_name_Washoffdetergent),
                context.getString(R.string.nfc_onetouch_script_Washoffdetergent),
                1, 0, 0, 2,
                1, 7, 4,
                0,
                false, false, false, false, true, false, false, false, false, false
        );

        // Saving
        mCourseCategory[1].setCategory(
                context.getString(R.string.nfc_onetouch_category_Saving));
        mCourseCategory[1].setCourse(
                context.getString(R.string.nfc_coursename_Speed14),
                context.getString(R.string.nfc_onetouch_name_Washasmallload),
                context.getString(R.string.nfc_onetouch_script_Washasmallload),
                12, 0, 0, 1,
                1, 2, 2,
                0,
                false, false, false, false, false, false, false, false, false, false
        );
        mCourseCategory[1].setCourse(
                context.getString(R.string.nfc_coursename_Cotton_TurboWash),
                context.getString(R.string.nfc_onetouch_name_Washanormalload),
                context.getString(R.string.nfc_onetouch_script_Washanormalload),
                1, 0, 0, 1,
                1, 7, 4,
                0,
                false, false, false, false, false, false, false, false, false, false
        );

        // Convenience
        mCourseCategory[2].setCategory(
                context.getString(R.string.nfc_onetouch_category_Convenience));
        // Only the second flag is set on this entry, and its integers match the Washoffdetergent
        // entry above.
        mCourseCategory[2].setCourse(
                context.getString(R.string.nfc_coursename_Cotton_CreaseCare),
                context.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),
                context.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
                1, 0, 0, 2,
                1, 7, 4,
                0,
                false, true, false, false, false, false, false, false, false, false
        );
        mCourseCategory[2].setCourse(
                context.getString(R.string.nfc_coursename_SilentWash),
                context.getString(R.string.nfc_onetouch_name_Quietwashatnight),
                context.getString(R.string.nfc_onetouch_script_Quietwashatnight),
                9, 0, 0, 2,
                1, 4, 4,
                0,
                false, false, false, false, false, false, false, false, false, false
        );

        // Powerful Wash
        mCourseCategory[3].setCategory(
                context.getString(R.string.nfc_onetouch_category_PowerfulWash));
        // Both Powerful Wash entries share the integers 6, 0, 0, 2, 1, 7, 6, 0; only the seventh
        // flag on the second one tells them apart.
        mCourseCategory[3].setCourse(
                context.getString(R.string.nfc_coursename_StainCare_60C),
                context.getString(R.string.nfc_onetouch_name_Washthehem),
                context.getString(R.string.nfc_onetouch_script_Washthehem),
                6, 0, 0, 2,
                1, 7, 6,
                0,
                false, false, false, false, false, false, false, false, false, false
        );
        mCourseCategory[3].setCourse(
                context.getString(R.string.nfc_coursename_StainCare_PreWash_60C),
                context.getString(R.string.nfc_onetouch_name_Washoffthejuice),
                context.getString(R.string.nfc_onetouch_script_Washoffthejuice),
                6, 0, 0, 2,
                1, 7, 6,
                0,
                false, false, false, false, false, false, true, false, false, false
        );

        // This slot must be completed after slots 0 to 3 because the loop below copies their
        // contents at this point.
        mCourseCategory[4].setCategory(
                context.getString(R.string.nfc_onetouch_category_all));

        // The "all" category lists every other category's title followed by its courses
        for(int c=0; c<mCourseCategory.length-1; c++){
            // With a five-slot array, length-1 limits c to 0 through 3 so the aggregate is never
            // read into itself.
            ArrayList<Course_base> temp = mCourseCategory[c].getOneTouchCourse();
            String title = mCourseCategory[c].getCategory();

            // The title is stored as an entry of its own, in all three string slots and with the
            // integers of the first Clothes Care course, so it precedes the courses it groups.
            mCourseCategory[4].setCourse(
                    title, title, title,
                    11, 0, 0, 2,
                    1, 2, 2,
                    0,
                    false, false, false, false, false, false, false, false, false, false );

            // Counting calls, category 4 ends up with 4 titles plus 2+2+2+2 = 8 courses, 12
            // entries, kept in the order of categories 0 to 3.
            for(int t=0; t<temp.size(); t++){
                // This passes the course object taken from the source category's list through the
                // Course_base overload of setCourse, instead of rebuilding it from strings and
                // numbers.
                mCourseCategory[4].setCourse(temp.get(t));
            }
        }
    }
}
