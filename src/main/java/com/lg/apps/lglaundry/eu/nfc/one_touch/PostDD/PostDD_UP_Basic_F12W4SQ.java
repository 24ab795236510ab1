/*
 * Builds the one-touch course menu for a third washer model. It follows the same layout as
 * PostDD_UP_Basic_F12T4NQ but has more courses and titles that name the chosen option. setCategory
 * must run before any getter: it fills five Course_category_UPHybrid slots, four themed groups and
 * a last slot listing every group's courses, each group preceded by a title entry. Settings are
 * bare numbers in the same argument positions as the other models. The getters index into the
 * filled array and delegate to the category objects.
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

public class PostDD_UP_Basic_F12W4SQ extends ModelBase {

    @Override
    public void setCategory()
    {
        Context context = IntroAct.getGlobalContext();
        // New category objects overwrite slots 0 to 4, so calling setCategory twice leaves one
        // menu, not two.
        for (int i = 0; i < 5; i ++)
        {
            mCourseCategory[i] = new Course_category_UPHybrid();
        }
        mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_caring));
        // The ints after the strings are course, wash, temp, rinse and spin in the enum-based
        // model's order, then three zeros and ten flags.
        mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_GentleCare),
                context.getString(R.string.nfc_onetouch_name_Washlightsoiled),
                context.getString(R.string.nfc_onetouch_script_Washlightsoiled),
                11, 3, 2, 1, 2,
                0, 0, 0,
                false, false, false, false, false, false, false, false, false, false);
        // Numbers match the basic-rinse entry of PostDD_UP_Basic_F12T4NQ (1, 3, 4, 2, 6); only the
        // title resource differs.
        mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_Cotton_Rinse),
                context.getString(R.string.nfc_onetouch_name_Washoffdetergent),
                context.getString(R.string.nfc_ouetouch_script_Washoffdetergent_basic),
                1, 3, 4, 2, 6,
                0, 0, 0,
                false, false, false, false, false, false, false, false, false, false);
        mCourseCategory[1].setCategory(context.getString(R.string.nfc_onetouch_category_Saving));
        // Course 12 appears only in this group. Its numbers are the same as in
        // PostDD_UP_Basic_F12T4NQ.
        mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_Speed_14),
                context.getString(R.string.nfc_onetouch_name_Washasmallload),
                context.getString(R.string.nfc_onetouch_script_Washasmallload),
                12, 1, 2, 1, 2,
                0, 0, 0,
                false, false, false, false, false, false, false, false, false, false);
        mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_Cotton_TurboWash),
                context.getString(R.string.txt_Wash_a_normal_load),
                context.getString(R.string.txt_Finish_to_wash_in_1_hour),
                1, 1, 4, 1, 6,
                0, 0, 0,
                false, false, false, false, false, false, false, false, false, false);
        mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
        // Sets the seventh flag, and no other entry in this model does.
        mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_Cotton_SteamSoftener),
                context.getString(R.string.nfc_onetouch_name_Washandmake),
                context.getString(R.string.nfc_onetouch_script_Washandmake),
                1, 3, 4, 1, 6,
                0, 0, 0,
                false, false, false, false, false, false, true, false, false, false);
        // Passes 0 for wash, temp, rinse and spin and sets the third flag, as the steam entry in
        // BR_Titan_Hybrid_F14T2HQ does with its NONE values.
        mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_SteamRefresh),
                context.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle),
                context.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle),
                13, 0, 0, 0, 0,
                0, 0, 0,
                false, false, true, false, false, false, false, false, false, false);
        mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_SilentWash),
                context.getString(R.string.nfc_onetouch_name_Quietwashatnight),
                context.getString(R.string.txt_Wash_by_rolling_of_6Motion),
                9, 3, 4, 1, 4,
                0, 0, 0,
                false, false, false, false, false, false, false, false, false, false);
        mCourseCategory[3].setCategory(context.getString(R.string.nfc_onetouch_category_PowerfulWash));
        // The two stain entries differ only in their third number, 6 here and 4 next, and each has
        // its own title resource.
        mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare_PreWash_60C),
                context.getString(R.string.nfc_onetouch_name_Washthehem),
                context.getString(R.string.nfc_onetouch_script_Washthehem),
                6, 3, 6, 1, 5,
                0, 0, 0,
                true, false, false, false, false, false, false, false, false, false);
        mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare_PreWash_40C),
                context.getString(R.string.nfc_onetouch_name_Washoffthejuice),
                context.getString(R.string.nfc_onetouch_script_Washoffthejuice),
                6, 3, 4, 1, 5,
                0, 0, 0,
                true, false, false, false, false, false, false, false, false, false);
        // Sets the third flag like the steam entry, while keeping full wash numbers 10, 3, 6, 1,
        // 6.
        mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_AllergyCare),
                context.getString(R.string.nfc_onetouch_name_RemoveAllergens),
                context.getString(R.string.nfc_onetouch_script_RemoveAllergens),
                10, 3, 6, 1, 6,
                0, 0, 0,
                false, false, true, false, false, false, false, false, false, false);
        mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
        // The last category gathers every course, each group headed by an entry holding its category title
        for ( int i = 0; i < mCourseCategory.length - 1; i ++)
        {
            // The bound of length minus one leaves slot 4 out of its own scan; with five slots the
            // loop covers groups 0 to 3.
            ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
            DebugLog.i("PostDD_UP_Better_F12T2SQ", "array size : "+temp.size());
            String title = mCourseCategory[i].getCategory();
            // Every title entry carries the same numbers, 11, 0, 0, 2, 1, 2, 2, 0, and no flags.
            // With groups of 2, 2, 3 and 3 courses, slot 4 ends with 4 headers plus 10 courses, 14
            // entries.
            mCourseCategory[4].setCourse(title,
                    title,
                    title,
                    11,
                    0,
                    0,
                    2,
                    1,
                    2,
                    2,
                    0,
                    false, false, false, false, false, false, false, false, false, false);
            for ( int j = 0; j < temp.size() ; j++)
            {
                // The courses added here are the objects already held by the source group, in that
                // group's order.
                mCourseCategory[4].setCourse(temp.get(j));
            }
        }
    }


    @Override
    public Course_base getCourseInCategory(int categoryIndex, int courseIndex)
    {
        DebugLog.i("UP_Better_Hybrid_F14J2HQ","hybrid getcoursein category");
        // No bounds check on categoryIndex: an index past the array end throws
        // ArrayIndexOutOfBoundsException.
        return mCourseCategory[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
    }

    @Override
    public Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex)
    {
        DebugLog.i("UP_Better_Hybrid_F14J2HQ","hybrid getcourseincategory from course");
        return mCourseCategory[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
    }
    @Override
    public Course_category getCategory(int index)
    {
        return mCourseCategory[index];
    }

    @Override
    public Course_category[] getCategory()
    {
        // Returns the array field directly, so callers share it with this model.
        return mCourseCategory;
    }

    @Override
    public String getCategoryName(int index) {

        return mCourseCategory[index].getCategory();
    }

    @Override
    public int getCategoryCount() {
        // The combined last slot is counted as a category too.
        return mCourseCategory.length;
    }

    @Override
    public int getCountCourseInCategory(int categoryIndex) {
        return mCourseCategory[categoryIndex].getOnetouchCourseLength();
    }
}
