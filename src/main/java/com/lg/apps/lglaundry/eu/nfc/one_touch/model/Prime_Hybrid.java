/*
 * Fills the inherited mCourseCategory array with five course categories for this model, each
 * course built from localized strings plus fixed integer and boolean settings passed to
 * Course_category.setCourse. Indexes 0 to 3 hold the grouped courses. Index 4 is a combined list
 * that takes each of those four groups in order and gives a title entry followed by the same
 * courses again, with the same settings. All text comes from the application-wide context, so
 * setCategory has to run after that context exists and before anything reads the categories.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

/**
 * Declares no fields of its own, so everything it builds is written straight into the
 * mCourseCategory array it inherits from ModelBase.
 */
public class Prime_Hybrid extends ModelBase {

    /**
     * Each call replaces all five Course_category objects with new ones, so earlier contents are
     * dropped rather than added to.
     */
    @Override
    public void setCategory() {

        // Fetched once and reused for every getString call below; if it were null, the first
        // lookup would throw a NullPointerException.
        Context context = IntroAct.getGlobalContext();

        // Category count
        int count = 5;
        // Slots 0 to 4 are filled, so the inherited array must have at least five elements or this
        // loop throws ArrayIndexOutOfBoundsException; any slot above 4 is left as it was.
        for (int i = 0; i < count; i++) {
            mCourseCategory[i] = new Course_category();
        }
        // caring
        int index = 0;
        // Caring group, three courses. The Wool course comes first, and its values (0x1b, 0, 0, 2,
        // 1, 4, 4, 0, then ten false flags) are repeated unchanged for this group's title entry
        // and its own copy in the combined list.
        mCourseCategory[index].setCategory(context.getString(R.string.nfc_onetouch_category_caring));
            //1
        mCourseCategory[index].setCourse(context.getString(R.string.nfc_coursename_Wool)
                , context.getString(R.string.nfc_onetouch_name_Washlightsoiled)
                , context.getString(R.string.nfc_onetouch_script_Washlightsoiled_prime)
                , 0x1b
                , 0
                , 0
                , 2
                , 1
                , 4
                , 4
                , 0
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);
            //2
        mCourseCategory[index].setCourse(context.getString(R.string.nfc_coursename_Cotton_Rinse)
                , context.getString(R.string.nfc_onetouch_name_FullyWashAwayDetergent)
                , context.getString(R.string.nfc_onetouch_script_FullyWashAwayDetergent)
                , 0x1
                , 0
                , 0
                , 2
                , 2
                , 7
                , 4
                , 0
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);
            //3
        mCourseCategory[index].setCourse(context.getString(R.string.nfc_coursename_DryOnly_LowTemp_Dry)
                , context.getString(R.string.nfc_onetouch_name_DryASmallLoad)
                , context.getString(R.string.nfc_onetouch_script_DryASmallLoad)
                , 0x18
                , 0
                , 0
                , 0
                , 0
                , 0
                , 0
                , 1
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);

        //saving
        index = 1;
        // Saving group holds a single course. Counting 0x22 as the first integer, its sixth and
        // seventh integers are 7 and 2, while this group's title entry in the combined list uses 4
        // and 3, so the two calls are edited separately.
        mCourseCategory[index].setCategory(context.getString(R.string.nfc_onetouch_category_Saving));
        //1
        mCourseCategory[index].setCourse(context.getString(R.string.nfc_coursename_Quick30_TimeDry30)
                , context.getString(R.string.nfc_onetouch_name_WashAndDry)
                , context.getString(R.string.nfc_onetouch_script_WashAndDry)
                , 0x22
                , 0
                , 0
                , 2
                , 1
                , 7
                , 2
                , 6
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);

        //Convenience
        index = 2;
        // Convenience group, two courses. They differ in the first integer (0x1 against 0x9), the
        // sixth (7 against 4) and the last (2 against 0). The combined list's title entry for this
        // group copies the Iron Dry values.
        mCourseCategory[index].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));

            //1
        mCourseCategory[index].setCourse(context.getString(R.string.nfc_coursename_Cotton_IronDry)
                , context.getString(R.string.nfc_onetouch_name_WashAndDryForEasyIron)
                , context.getString(R.string.nfc_onetouch_script_WashAndDryForEasyIron)
                , 0x1
                , 0
                , 0
                , 2
                , 1
                , 7
                , 4
                , 2
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);
        //2
        mCourseCategory[index].setCourse(context.getString(R.string.nfc_coursename_SilentWash)
                , context.getString(R.string.nfc_onetouch_name_Quietwashatnight)
                , context.getString(R.string.nfc_onetouch_script_Quietwashatnight_prime)
                , 0x9
                , 0
                , 0
                , 2
                , 1
                , 4
                , 0x4
                , 0
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);

        //PowerfulPerformance
        index = 3;
        // Powerful Performance group, three courses. Both Dry Only entries in this method, here
        // and in the caring group, pass 0x18 with zeros for the next six integers and only a
        // non-zero last integer: 1 for the low-temperature one and 9 for this one. Every wash
        // course has non-zero values in those middle places.
        mCourseCategory[index].setCategory(context.getString(R.string.nfc_onetouch_category_PowerfulPerformance));
            //1
        mCourseCategory[index].setCourse(context.getString(R.string.nfc_coursename_StainCare_Intensive_60C)
                , context.getString(R.string.nfc_onetouch_name_WashHeavySoiled)
                , context.getString(R.string.nfc_onetouch_script_WashHeavySoiled)
                , 0x1
                , 0
                , 0
                , 3
                , 1
                , 7
                , 6
                , 0
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);
            //2
        mCourseCategory[index].setCourse(context.getString(R.string.nfc_coursename_DryOnly_TimeDry200)
                , context.getString(R.string.nfc_onetouch_name_DryALargeLoad)
                , context.getString(R.string.nfc_onetouch_script_DryALargeLoad)
                , 0x18
                , 0
                , 0
                , 0
                , 0
                , 0
                , 0
                , 9
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);
            //3
        mCourseCategory[index].setCourse(context.getString(R.string.nfc_coursename_AllergyCare)
                , context.getString(R.string.nfc_onetouch_name_RemoveAllergens_prime)
                , context.getString(R.string.nfc_onetouch_script_RemoveAllergens_prime)
                , 0xa
                , 0
                , 0
                , 2
                , 1
                , 7
                , 6
                , 0
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , true
                , false
                , false);


        //all
        index = 4;
        // Combined list: for each of the four groups, a title entry followed by that group's
        // courses, giving 4 title entries + 9 courses = 13 setCourse calls on this category.
        mCourseCategory[index].setCategory(context.getString(R.string.nfc_onetouch_category_all));

        // The caring title entry reuses this one string for all three text arguments. The Saving
        // and Convenience title entries look the group name up again for the second and third
        // texts. The Powerful Performance title entry uses a different string in those two places.
        String title = context.getString(R.string.nfc_onetouch_category_caring);
        // The numeric settings of this title entry are copied from the Wool course that follows,
        // not left at zero.
        mCourseCategory[index].setCourse(title
                , title
                , title
                , 0x1b
                , 0
                , 0
                , 2
                , 1
                , 4
                , 4
                , 0
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);

        // title is reassigned before each course, so the first argument is the same course-name
        // string used for that course in its own group above.
        title = context.getString(R.string.nfc_coursename_Wool);
        mCourseCategory[index].setCourse(title
                , context.getString(R.string.nfc_onetouch_name_Washlightsoiled)
                , context.getString(R.string.nfc_onetouch_script_Washlightsoiled_prime)
                , 0x1b
                , 0
                , 0
                , 2
                , 1
                , 4
                , 4
                , 0
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);
        // Copy of caring course 2. Its fifth integer is 2; every other wash course in this method
        // passes 1 there.
        title = context.getString(R.string.nfc_coursename_Cotton_Rinse);
        mCourseCategory[index].setCourse(title
                , context.getString(R.string.nfc_onetouch_name_FullyWashAwayDetergent)
                , context.getString(R.string.nfc_onetouch_script_FullyWashAwayDetergent)
                , 0x1
                , 0
                , 0
                , 2
                , 2
                , 7
                , 4
                , 0
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);
        // Copy of the low-temperature Dry Only course. Nothing links it to the caring group's
        // call, so its values have to be kept in step by hand.
        title = context.getString(R.string.nfc_coursename_DryOnly_LowTemp_Dry);
        mCourseCategory[index].setCourse(title
                , context.getString(R.string.nfc_onetouch_name_DryASmallLoad)
                , context.getString(R.string.nfc_onetouch_script_DryASmallLoad)
                , 0x18
                , 0
                , 0
                , 0
                , 0
                , 0
                , 0
                , 1
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);

        // The title and the next two arguments use the same resource id, so all three texts of
        // this Saving title entry are equal.
        title = context.getString(R.string.nfc_onetouch_category_Saving);
        mCourseCategory[index].setCourse(title
                , context.getString(R.string.nfc_onetouch_category_Saving)
                , context.getString(R.string.nfc_onetouch_category_Saving)
                , 0x22
                , 0
                , 0
                , 2
                , 1
                , 4
                , 3
                , 6
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);

        // Copy of the single Saving course. It keeps the 7 and 2 that the title entry above
        // replaces with 4 and 3.
        title = context.getString(R.string.nfc_coursename_Quick30_TimeDry30);

        mCourseCategory[index].setCourse(title
                , context.getString(R.string.nfc_onetouch_name_WashAndDry)
                , context.getString(R.string.nfc_onetouch_script_WashAndDry)
                , 0x22
                , 0
                , 0
                , 2
                , 1
                , 7
                , 2
                , 6
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);


        // Convenience title entry; every number matches the Iron Dry course that follows it.
        title = context.getString(R.string.nfc_onetouch_category_Convenience);
        mCourseCategory[index].setCourse(title
                , context.getString(R.string.nfc_onetouch_category_Convenience)
                , context.getString(R.string.nfc_onetouch_category_Convenience)
                , 0x1
                , 0
                , 0
                , 2
                , 1
                , 7
                , 4
                , 2
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);

        // The Iron Dry and Silent Wash copies repeat the Convenience group's values one for one.
        title = context.getString(R.string.nfc_coursename_Cotton_IronDry);
        mCourseCategory[index].setCourse(title
                , context.getString(R.string.nfc_onetouch_name_WashAndDryForEasyIron)
                , context.getString(R.string.nfc_onetouch_script_WashAndDryForEasyIron)
                , 0x1
                , 0
                , 0
                , 2
                , 1
                , 7
                , 4
                , 2
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);

        // In the Silent Wash copy, the seventh integer 0x4 is the same value 4 written in hex,
        // exactly as in the Convenience group.
        title = context.getString(R.string.nfc_coursename_SilentWash);
        mCourseCategory[index].setCourse(title
                , context.getString(R.string.nfc_onetouch_name_Quietwashatnight)
                , context.getString(R.string.nfc_onetouch_script_Quietwashatnight_prime)
                , 0x9
                , 0
                , 0
                , 2
                , 1
                , 4
                , 0x4
                , 0
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);

        // Powerful Performance title entry. Its second and third texts come from
        // nfc_onetouch_category_PowerfulWash, not from the group name. Its sixth integer is 6,
        // while the Stain Care course after it has 7.
        title = context.getString(R.string.nfc_onetouch_category_PowerfulPerformance);
        mCourseCategory[index].setCourse(title
                , context.getString(R.string.nfc_onetouch_category_PowerfulWash)
                , context.getString(R.string.nfc_onetouch_category_PowerfulWash)
                , 0x1
                , 0
                , 0
                , 3
                , 1
                , 6
                , 6
                , 0
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);

        // Stain Care copy. It and the Powerful Performance title entry are the only calls that
        // pass 3 as the fourth integer.
        title = context.getString(R.string.nfc_coursename_StainCare_Intensive_60C);
        mCourseCategory[index].setCourse(title
                , context.getString(R.string.nfc_onetouch_name_WashHeavySoiled)
                , context.getString(R.string.nfc_onetouch_script_WashHeavySoiled)
                , 0x1
                , 0
                , 0
                , 3
                , 1
                , 7
                , 6
                , 0
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);

        // Copy of the large-load Dry Only course, which keeps 9 as its last integer.
        title = context.getString(R.string.nfc_coursename_DryOnly_TimeDry200);
        mCourseCategory[index].setCourse(title
                , context.getString(R.string.nfc_onetouch_name_DryALargeLoad)
                , context.getString(R.string.nfc_onetouch_script_DryALargeLoad)
                , 0x18
                , 0
                , 0
                , 0
                , 0
                , 0
                , 0
                , 9
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , false);

        // Allergy Care copy, the last entry of the combined list. Its eighth boolean is true,
        // matching the group entry. These two Allergy Care calls are the only ones in this method
        // that set any flag to true.
        title = context.getString(R.string.nfc_coursename_AllergyCare);
        mCourseCategory[index].setCourse(title
                , context.getString(R.string.nfc_onetouch_name_RemoveAllergens_prime)
                , context.getString(R.string.nfc_onetouch_script_RemoveAllergens_prime)
                , 0xa
                , 0
                , 0
                , 2
                , 1
                , 7
                , 6
                , 0
                , false
                , false
                , false
                , false
                , false
                , false
                , false
                , true
                , false
                , false);

    }



}
