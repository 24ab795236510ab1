/*
 * Produces the one-touch course menu for this model by populating mCourseCategory in the
 * setCategory override. Groups 0 to 3 receive a title and a fixed set of courses made of three
 * resource strings, eight integers and ten flags. Group 2 and group 3 each hold three courses
 * here, the other two groups two each. Group 4 is filled last from the first four: a header entry
 * built from each group title, followed by that group's courses, which is why it must come after
 * every other setCourse call.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class UP_Basic_F12U1WDSQ extends ModelBase {

    @Override
    public void setCategory() {
        // Strings are fetched through the context that IntroAct returns, in that context's
        // language at call time.
        Context context = IntroAct.getGlobalContext();
        // Every call puts new Course_category objects in all five slots, so the combined group is
        // rebuilt from scratch instead of growing on repeated calls.
        for(int categoryIndex = 0; categoryIndex < 5; categoryIndex++){
            mCourseCategory[categoryIndex] = new Course_category();
        }
        
        // 0 : Clothes Care
        mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_ClothesCare));
        // Each course takes its course name, one-touch name and script, then eight integers and
        // ten flags; no flag is set here.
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
        // The two Saving entries use 1 as their fourth integer, where every other entry in this
        // class uses 2 or, for Steam Refresh, 0.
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
        // This is the only entry here with the third flag set; its integers are the same as the
        // Turbo Wash entry except the fourth.
        mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_Cotton_SteamSoftener), 
                                     context.getString(R.string.nfc_onetouch_name_Washandmake), 
                                     context.getString(R.string.nfc_onetouch_script_Washandmake),
                                     1, 0, 0, 2, 1, 6, 4, 0,
                                     false, false, true, false, false, false, false, false, false, false);
        // It is the only entry whose integers after the first are all 0. Its eighth flag is true,
        // shared only with the Allergy Care entry.
        mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_SteamRefresh), 
                                     context.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle), 
                                     context.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle),
                                     13, 0, 0, 0, 0, 0, 0, 0,
                                     false, false, false, false, false, false, false, true, false, false);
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
        // The integers are identical to the entry above; only the strings and the seventh flag,
        // set nowhere else in this class, distinguish it.
        mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare_PreWash_60C), 
                                     context.getString(R.string.nfc_onetouch_name_Washoffthejuice), 
                                     context.getString(R.string.nfc_onetouch_script_Washoffthejuice),
                                     6, 0, 0, 2, 1, 6, 6, 0,
                                     false, false, false, false, false, false, true, false, false, false);
        // It carries the same trailing integers as the two StainCare entries but starts with 10,
        // and sets the eighth flag like Steam Refresh.
        mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_AllergyCare), 
                                     context.getString(R.string.nfc_onetouch_name_RemoveAllergens), 
                                     context.getString(R.string.nfc_onetouch_script_RemoveAllergens),
                                     10, 0, 0, 2, 1, 6, 6, 0,
                                     false, false, false, false, false, false, false, true, false, false);


        /* all */
        mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
        
        // Stops one short of the last slot, so with five slots only groups 0 to 3 are read. With
        // 2+2+3+3 = 10 courses and 4 headers, group 4 ends up with 14 entries.
        for( int i = 0; i < mCourseCategory.length - 1; i++ ){
            ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
            // The titles read here were set by the setCategory calls above, so a group added later
            // needs its title set before this loop.
            String title = mCourseCategory[i].getCategory();
            // A header uses the title as all three strings and repeats the Gentle Care integers
            // and flags, so it enters the list through the same setCourse signature as a real
            // course.
            mCourseCategory[4].setCourse(title, title, title, 
                                                        11, 0, 0, 2, 1, 2, 2, 0,
                                                        false, false, false, false, false, false, false, false, false, false);

            // Each group's existing Course_base objects are appended after its header, keeping the
            // order getOneTouchCourse gives.
            for( int j = 0; j < temp.size(); j++ ){
                mCourseCategory[4].setCourse(temp.get(j));
            }
        }

    }

}
