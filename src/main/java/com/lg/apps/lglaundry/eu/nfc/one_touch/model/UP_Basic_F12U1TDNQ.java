/*
 * Defines the one-touch menu for this model by filling mCourseCategory through the setCategory
 * override. Four groups are given titles and fixed courses built from resource strings, literal
 * integers and ten flags each. A fifth group is then assembled from them: for each of groups 0 to
 * 3 it gets a header carrying the group title, then the courses of that group. Because that last
 * step reads the finished groups, it must stay after all the setCourse calls above it.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class UP_Basic_F12U1TDNQ extends ModelBase {
    @Override
    public void setCategory() {
        // Labels are looked up through the context held by IntroAct, so they come out in that
        // context's current language when this runs.
        Context context = IntroAct.getGlobalContext();
        // Fresh groups are created in all five slots first, so a repeated call starts empty rather
        // than adding a second copy of every course and header.
        for(int categoryIndex = 0; categoryIndex < 5; categoryIndex++){
            mCourseCategory[categoryIndex] = new Course_category();
        }
        
        // 0 : Clothes Care
        mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_ClothesCare));
        // A course is three localized strings (course name, one-touch name, script), then eight
        // integers and ten flags; all flags are false here.
        mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_GentleCare), 
                                     context.getString(R.string.nfc_onetouch_name_Washlightsoiled), 
                                     context.getString(R.string.nfc_onetouch_script_Washlightsoiled),
                                     11, 0, 0, 2, 1, 2, 2, 0,
                                     false, false, false, false, false, false, false, false, false, false);    // gentle care 
        mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_Cotton_Rinse), 
                                     context.getString(R.string.nfc_onetouch_name_Washoffdetergent), 
                                     context.getString(R.string.nfc_ouetouch_script_Washoffdetergent_basic),
                                     1, 0, 0, 2, 2, 6, 4, 0,
                                     false, false, false, false, false, false, false, false, false, false);
        // 1 : Saving
        mCourseCategory[1].setCategory(context.getString(R.string.nfc_onetouch_category_Saving));
        // The two Saving entries are the only ones in this class whose fourth integer is 1; all
        // other entries use 2.
        mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_Speed14), 
                                     context.getString(R.string.nfc_onetouch_name_Washasmallload), 
                                     context.getString(R.string.nfc_onetouch_script_Washasmallload), 
                                     12, 0, 0, 1, 1, 2, 2, 0,
                                     false, false, false, false, false, false, false, false, false, false);    // speed 14
        mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_Cotton_TurboWash), 
                                     context.getString(R.string.nfc_onetouch_name_Washanormalload), 
                                     context.getString(R.string.nfc_onetouch_script_Washanormalload),
                                     1, 0, 0, 1, 1, 6, 4, 0,
                                     false, false, false, false, false, false, false, false, false, false);
        // 2 : Convenience
        mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
        // This is the only entry here with the second flag true; the rest of its integers match
        // the Turbo Wash entry except the fourth.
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
        // This entry shares every integer with the entry above and differs in its strings and in
        // the seventh flag, which no other entry sets.
        mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare_PreWash_60C), 
                                     context.getString(R.string.nfc_onetouch_name_Washoffthejuice), 
                                     context.getString(R.string.nfc_onetouch_script_Washoffthejuice),
                                     6, 0, 0, 2, 1, 6, 6, 0,
                                     false, false, false, false, false, false, true, false, false, false);


        /* all */
        mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
        
        // The bound length - 1 skips the last slot; with five slots it covers groups 0 to 3, so
        // group 4 never copies itself. Here each group has 2 courses, giving 4 headers plus 8
        // courses, 12 entries.
        for( int i = 0; i < mCourseCategory.length - 1; i++ ){
            ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
            String title = mCourseCategory[i].getCategory();
            // A header is a course-shaped entry with the group title as all three strings and the
            // Gentle Care integers and flags.
            mCourseCategory[4].setCourse(title, title, title, 
                                                        11, 0, 0, 2, 1, 2, 2, 0,
                                                        false, false, false, false, false, false, false, false, false, false);

            // Each group's Course_base objects are handed to setCourse directly after the header,
            // keeping their list order.
            for( int j = 0; j < temp.size(); j++ ){
                mCourseCategory[4].setCourse(temp.get(j));
            }
        }

    }

}
