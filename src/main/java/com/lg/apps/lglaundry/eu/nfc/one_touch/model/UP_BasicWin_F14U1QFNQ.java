/*
 * Sets up the one-touch course groups offered for this model through an override of setCategory on
 * ModelBase. Slots 0 to 3 of mCourseCategory hold titled groups of fixed courses, whose texts are
 * resource strings and whose settings are literal numbers and flags. Slot 4 is a combined list
 * assembled afterwards from those four groups, with a header entry per group followed by its
 * courses. The combined list reads the finished groups, so it has to be built after them.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class UP_BasicWin_F14U1QFNQ extends ModelBase {

    @Override
    public void setCategory() {
        // The context from IntroAct supplies every string below, so labels reflect whatever
        // language that context has when this method is called.
        Context context = IntroAct.getGlobalContext();

        // Each group is replaced by a new Course_category on every call, which keeps a repeated
        // setCategory from doubling the entries of the combined group.
        for(int categoryIndex = 0; categoryIndex < 5; categoryIndex++){
            mCourseCategory[categoryIndex] = new Course_category();
        }
        
        // 0 : Clothes Care
        mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_ClothesCare));
        // Arguments run as three localized strings, eight integers, then ten flags; this course
        // sets no flag.
        mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_GentleCare), 
                                     context.getString(R.string.nfc_onetouch_name_Washlightsoiled), 
                                     context.getString(R.string.nfc_onetouch_script_Washlightsoiled),
                                     11, 0, 0, 2, 1, 2, 2, 0,
                                     false, false, false, false, false, false, false, false, false, false);
        mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_Cotton_Rinse), 
                                     context.getString(R.string.nfc_onetouch_name_Washoffdetergent), 
                                     context.getString(R.string.nfc_ouetouch_script_Washoffdetergent_basic),
                                     1, 0, 0, 2, 2, 7, 4, 0,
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
        // The second of the ten flags is true only in this entry of the class.
        mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_Cotton_CreaseCare), 
                                     context.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle), 
                                     context.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
                                     1, 0, 0, 2, 1, 7, 4, 0,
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
        // The integers match the StainCare 60C entry; the seventh flag, true only here, and the
        // strings are what tell the two apart.
        mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare_PreWash_60C), 
                                     context.getString(R.string.nfc_onetouch_name_Washoffthejuice), 
                                     context.getString(R.string.nfc_onetouch_script_Washoffthejuice),
                                     6, 0, 0, 2, 1, 6, 6, 0,
                                     false, false, false, false, false, false, true, false, false, false);


        /* all */
        mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
        
        // Runs for every index except the last, which with five slots means groups 0 to 3. Group 4
        // then holds 4 headers and 7 courses (2, 1, 2 and 2), 11 entries in all.
        for( int i = 0; i < mCourseCategory.length - 1; i++ ){
            ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
            String title = mCourseCategory[i].getCategory();
            // Each header repeats the group title for name, one-touch name and script, and reuses
            // the Gentle Care numbers and flags.
            mCourseCategory[4].setCourse(title, title, title, 
                                                        11, 0, 0, 2, 1, 2, 2, 0,
                                                        false, false, false, false, false, false, false, false, false, false);

            // The group's own Course_base objects follow its header unchanged, in list order.
            for( int j = 0; j < temp.size(); j++ ){
                mCourseCategory[4].setCourse(temp.get(j));
            }
        }

    }

}
