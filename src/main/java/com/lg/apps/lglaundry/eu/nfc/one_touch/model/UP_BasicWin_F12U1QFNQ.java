/*
 * Builds the one-touch course menu for this model by filling the inherited mCourseCategory array
 * with four themed groups and one combined group. Groups 0 to 3 each get a title and a fixed list
 * of courses. Their names and descriptions are string resources read through the app-wide context,
 * and their settings are literal integers and flags. Group 4 is filled last: it walks groups 0 to
 * 3 and adds a header built from each group's title, then that group's courses, so it depends on
 * the others being complete.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class UP_BasicWin_F12U1QFNQ extends ModelBase {
    @Override
    public void setCategory() {
        // Every label comes from Context.getString on the context that IntroAct exposes, so the
        // text is resolved in that context's language at the moment setCategory runs.
        Context context = IntroAct.getGlobalContext();

        // All five slots get a fresh Course_category before any is written. Calling setCategory
        // again therefore rebuilds empty groups instead of appending the same courses and headers
        // twice.
        for(int categoryIndex = 0; categoryIndex < 5; categoryIndex++){
            mCourseCategory[categoryIndex] = new Course_category();
        }
        
        // 0 : Clothes Care
        mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_ClothesCare));
        // Each setCourse call takes a course name, a one-touch name and a script string, then
        // eight integers and ten boolean flags; every flag in this entry is false.
        mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_GentleCare), 
                                     context.getString(R.string.nfc_onetouch_name_Washlightsoiled), 
                                     context.getString(R.string.nfc_onetouch_script_Washlightsoiled),
                                     11, 0, 0, 2, 1, 2, 2, 0,
                                     false, false, false, false, false, false, false, false, false, false);
        mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_Cotton_Rinse), 
                                     context.getString(R.string.nfc_onetouch_name_Washoffdetergent), 
                                     context.getString(R.string.nfc_ouetouch_script_Washoffdetergent_basic),
                                     1, 0, 0, 2, 2, 6, 4, 0,
                                     false, false, false, false, false, false, false, false, false, false);
        // 1 : Saving
        mCourseCategory[1].setCategory(context.getString(R.string.nfc_onetouch_category_Saving));
        mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_Quick30), 
                                     context.getString(R.string.nfc_onetouch_name_Washasmallload), 
                                     context.getString(R.string.nfc_onetouch_script_Washquick30), 
                                     34, 0, 0, 2, 1, 4, 3, 0,
                                     false, false, false, false, false, false, false, false, false, false);
        // 2 : Convenience
        mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
        mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_Cotton_CreaseCare), 
                                     context.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle), 
                                     context.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
                                     1, 0, 0, 2, 1, 6, 4, 0,
                                     false, true, false, false, false, false, false, false, false, false);
        mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_SilentWash), 
                                     context.getString(R.string.nfc_onetouch_name_Quietwashatnight), 
                                     context.getString(R.string.nfc_onetouch_script_Quietwashatnight),
                                     9, 0, 0, 2, 1, 4, 4, 0,
                                     false, false, false, false, false, false, false, false, false, false);
        // 3 : Powerful Wash
        mCourseCategory[3].setCategory(context.getString(R.string.nfc_onetouch_category_PowerfulWash));
        mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare_60C), 
                                     context.getString(R.string.nfc_onetouch_name_Washthehem), 
                                     context.getString(R.string.nfc_onetouch_script_Washthehem),
                                     6, 0, 0, 2, 1, 6, 6, 0,
                                     false, false, false, false, false, false, false, false, false, false);
        // Uses the same integers as the entry above and differs only in its strings and the
        // seventh flag. It is the only entry in this class with that flag set.
        mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare_PreWash_60C), 
                                     context.getString(R.string.nfc_onetouch_name_Washoffthejuice), 
                                     context.getString(R.string.nfc_onetouch_script_Washoffthejuice),
                                     6, 0, 0, 2, 1, 6, 6, 0,
                                     false, false, false, false, false, false, true, false, false, false);


        /* all */
        mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
        
        // The index stops before the last slot, so with five slots it visits groups 0 to 3 and
        // never reads group 4 while writing to it. Here that gives 4 headers plus 2+1+2+2 = 7
        // courses, or 11 entries in group 4.
        for( int i = 0; i < mCourseCategory.length - 1; i++ ){
            ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
            String title = mCourseCategory[i].getCategory();
            // The header puts the group title in all three string positions and repeats the
            // integers and flags of the Gentle Care entry.
            mCourseCategory[4].setCourse(title, title, title, 
                                                        11, 0, 0, 2, 1, 2, 2, 0,
                                                        false, false, false, false, false, false, false, false, false, false);

            // The Course_base objects are passed straight to setCourse after their header, in the
            // order getOneTouchCourse returns them.
            for( int j = 0; j < temp.size(); j++ ){
                mCourseCategory[4].setCourse(temp.get(j));
            }
        }

    }

}
