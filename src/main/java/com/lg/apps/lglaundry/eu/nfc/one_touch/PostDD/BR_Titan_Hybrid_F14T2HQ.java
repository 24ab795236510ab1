/*
 * Builds the one-touch course menu for one washer model and answers lookups into it. setCategory
 * must run before any getter. It fills five Course_category_UPHybrid slots of the inherited
 * mCourseCategory array: four themed groups, and a last slot that repeats their courses. Each
 * course's settings come from the private enums, whose getValue numbers are what setCourse
 * receives, and its title is picked from a string array using the course number as the index. The
 * getters only index into the filled array and delegate to the category objects, so they read
 * whatever state setCategory left behind.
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

/**
 * Uses the mCourseCategory array from ModelBase, which must have at least five slots because
 * setCategory writes index 4.
 */
public class BR_Titan_Hybrid_F14T2HQ extends ModelBase {

        /**
         * The number handed to setCourse is the constructor value, not the ordinal, although for
         * Wash the two coincide (NONE 0 through INTENSIVE 4).
         */
        private enum Wash
        {
            NONE (0),
            TURBO_WASH(1),
            TIME_SAVE(2),
            NORMAL(3),
            INTENSIVE(4);

            /**
             * Starts at -1, but every constant's constructor overwrites it, so getValue never
             * returns -1 for a declared constant; the same holds for each enum below.
             */
            private int mValue = -1;

            private Wash(int value)
            {
                mValue = value;
            }

            public int getValue()
            {
                return mValue;
            }
        }

        private enum Rinse
        {
            NONE (0),
            NORMAL(1),
            RINSE_PLUS(2);

            private int mValue = -1;

            private Rinse(int value)
            {
                mValue = value;
            }

            public int getValue()
            {
                return mValue;
            }
        }

        /**
         * A course that passes NONE sends 0 here, which is distinct from NO_SPIN at 1.
         */
        private enum Spin
        {
            NONE (0),
            NO_SPIN(1),
            RPM_400(2),
            RPM_600(3),
            RPM_800(4),
            RPM_1000(5),
            RPM_1200(6),
            RPM_1400(7);

            private int mValue = -1;

            private Spin(int value)
            {
                mValue = value;
            }

            public int getValue()
            {
                return mValue;
            }
        }

        /**
         * The values are not contiguous: no constant has 7 and TEMP_95 is 8, so for TEMP_95 the
         * ordinal (7) and getValue (8) differ.
         */
        private enum Temp
        {
            NONE (0),
            COLD(1),
            TEMP_20(2),
            TEMP_30(3),
            TEMP_40(4),
            TEMP_50(5),
            TEMP_60(6),
            TEMP_95(8);

            private int mValue = -1;

            private Temp(int value)
            {
                mValue = value;
            }

            public int getValue()
            {
                return mValue;
            }
        }

        private enum Dry
        {
            NONE (0),
            NORMAL(1),
            TIME_30(2),
            TIME_60(3),
            TIME_90(4),
            TIME_120(5),
            TIME_150(6);

            private int mValue = -1;

            private Dry(int value)
            {
                mValue = value;
            }

            public int getValue()
            {
                return mValue;
            }
        }

        /**
         * The course numbers are sparse and also act as indexes into R.array.courseName_UPhybrid.
         * The highest one used below is STEAM_REFRESH at 35, so that array needs at least 36 items
         * or the title lookup throws ArrayIndexOutOfBoundsException.
         */
        private enum Course
        {
            NONE (0),
            COTTON(1),
            STAIN_CARE(6),
            SILENT_WASH(9),
            ALLERGY_CARE(10),
            GENTLE_CARE(11),
            DRY_ONLY(24),
            QUICK_30(34),
            STEAM_REFRESH(35);

            private int mValue = -1;

            private Course(int value)
            {
                mValue = value;
            }

            public int getValue()
            {
                return mValue;
            }
        }

        @Override
        public void setCategory()
        {
            // Every string below is resolved through this application-wide context, so a null
            // context fails on the first getString call.
            Context context = IntroAct.getGlobalContext();
            // Fresh category objects replace any earlier ones in slots 0 to 4, so calling
            // setCategory again rebuilds the menu rather than adding to the old one.
            for (int i = 0; i < 5; i ++)
            {
                mCourseCategory[i] = new Course_category_UPHybrid();
            }
            mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_caring1));
            // After the three strings come the course, wash, temp, rinse and spin numbers, then
            // three zeros and ten flags. Here that is 11, 3, 2, 1, 2 with no flags set.
            mCourseCategory[0].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[Course.GENTLE_CARE.getValue()],
                    context.getString(R.string.nfc_onetouch_name_Washlightsoiled),
                    context.getString(R.string.nfc_onetouch_script_Washlightsoiled),
                    Course.GENTLE_CARE.getValue(), Wash.NORMAL.getValue(), Temp.TEMP_20.getValue(), Rinse.NORMAL.getValue(), Spin.RPM_400.getValue(),
                    0, 0, 0,
                    false, false, false, false, false, false, false, false, false, false);
            // This is the same course as the cotton entry in the convenience group, but it uses
            // RINSE_PLUS (2) instead of a normal rinse (1) and the basic-script text.
            mCourseCategory[0].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[Course.COTTON.getValue()],
                    context.getString(R.string.nfc_onetouch_name_Washoffdetergent),
                    context.getString(R.string.nfc_ouetouch_script_Washoffdetergent_basic),
                    Course.COTTON.getValue(), Wash.NORMAL.getValue(), Temp.TEMP_40.getValue(), Rinse.RINSE_PLUS.getValue(), Spin.RPM_1400.getValue(),
                    0, 0, 0,
                    false, false, false, false, false, false, false, false, false, false);
            mCourseCategory[1].setCategory(context.getString(R.string.nfc_onetouch_category_Saving));
            mCourseCategory[1].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[Course.QUICK_30.getValue()],
                    context.getString(R.string.nfc_onetouch_name_Washasmallload),
                    context.getString(R.string.nfc_onetouch_script_Washquick30),
                    Course.QUICK_30.getValue(), Wash.NORMAL.getValue(), Temp.TEMP_20.getValue(), Rinse.NORMAL.getValue(), Spin.RPM_800.getValue(),
                    0, 0, 0,
                    false, false, false, false, false, false, false, false, false, false);
            mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
            // This differs from the other cotton entry in numbers only by its rinse, and it is the
            // only entry here with the seventh flag set.
            mCourseCategory[2].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[Course.COTTON.getValue()],
                    context.getString(R.string.nfc_onetouch_name_Washandmake),
                    context.getString(R.string.nfc_onetouch_script_Washandmake),
                    Course.COTTON.getValue(), Wash.NORMAL.getValue(), Temp.TEMP_40.getValue(), Rinse.NORMAL.getValue(), Spin.RPM_1400.getValue(),
                    0, 0, 0,
                    false, false, false, false, false, false, true, false, false, false);
            // Passes NONE (0) for wash, temp, rinse and spin and sets the third flag, the same
            // flag the allergy entry sets.
            mCourseCategory[2].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[Course.STEAM_REFRESH.getValue()],
                    context.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle),
                    context.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle),
                    Course.STEAM_REFRESH.getValue(), Wash.NONE.getValue(), Temp.NONE.getValue(), Rinse.NONE.getValue(), Spin.NONE.getValue(),
                    0, 0, 0,
                    false, false, true, false, false, false, false, false, false, false);
            mCourseCategory[3].setCategory(context.getString(R.string.nfc_onetouch_category_PowerfulWash));
            // The two stain entries share course 6, spin 5 and the first flag. Only temperature
            // differs: TEMP_60 (6) here and TEMP_40 (4) in the next entry.
            mCourseCategory[3].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[Course.STAIN_CARE.getValue()],
                    context.getString(R.string.nfc_onetouch_name_Washthehem),
                    context.getString(R.string.nfc_onetouch_script_Washthehem),
                    Course.STAIN_CARE.getValue(), Wash.NORMAL.getValue(), Temp.TEMP_60.getValue(), Rinse.NORMAL.getValue(), Spin.RPM_1000.getValue(),
                    0, 0, 0,
                    true, false, false, false, false, false, false, false, false, false);
            mCourseCategory[3].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[Course.STAIN_CARE.getValue()],
                    context.getString(R.string.nfc_onetouch_name_Washoffthejuice),
                    context.getString(R.string.nfc_onetouch_script_Washoffthejuice),
                    Course.STAIN_CARE.getValue(), Wash.NORMAL.getValue(), Temp.TEMP_40.getValue(), Rinse.NORMAL.getValue(), Spin.RPM_1000.getValue(),
                    0, 0, 0,
                    true, false, false, false, false, false, false, false, false, false);
            mCourseCategory[3].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[Course.ALLERGY_CARE.getValue()],
                    context.getString(R.string.nfc_onetouch_name_RemoveAllergens),
                    context.getString(R.string.nfc_onetouch_script_RemoveAllergens),
                    Course.ALLERGY_CARE.getValue(), Wash.NORMAL.getValue(), Temp.TEMP_60.getValue(), Rinse.NORMAL.getValue(), Spin.RPM_1400.getValue(),
                    0, 0, 0,
                    false, false, true, false, false, false, false, false, false, false);
            mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
            // The last category gathers every course, each group headed by an entry holding its category title
            for ( int i = 0; i < mCourseCategory.length - 1; i ++)
            {
                // The bound of length minus one keeps slot 4 from reading its own list; with five
                // slots the loop visits groups 0 to 3.
                ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
                DebugLog.i("BR_Titan_Hybrid_F14T2HQ", "array size : "+temp.size());
                String title = mCourseCategory[i].getCategory();
                // Each title entry uses the category title for all three strings, course number 1
                // and zeros elsewhere. Because it is added before its group's courses, slot 4
                // reads header, courses, header, courses.
                mCourseCategory[4].setCourse(title,
                        title,
                        title,
                        1,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        false, false, false, false, false, false, false, false, false, false);
                for ( int j = 0; j < temp.size() ; j++)
                {
                    // Passes in the Course_base objects already built for the source group. With
                    // groups of 2, 1, 2 and 3 courses, slot 4 ends with 4 headers plus 8 courses,
                    // 12 entries.
                    mCourseCategory[4].setCourse(temp.get(j));
                }
            }
        }

    @Override
    public Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
        // categoryIndex is not checked here: past the array end it throws
        // ArrayIndexOutOfBoundsException, and an unfilled slot throws NullPointerException.
        // courseIndex is left to the category.
        return mCourseCategory[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
    }

    @Override
    public Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
        // Apart from which category method is called, this matches getCourseInCategory, including
        // how a bad categoryIndex fails.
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
        // Returns the field itself, so a caller that replaces elements of this array changes this
        // model's menu.
        return mCourseCategory;
    }

    @Override
    public String getCategoryName(int index) {

        return mCourseCategory[index].getCategory();
    }

    @Override
    public int getCategoryCount() {
        // The count includes the combined last slot, so with five slots a caller sees 5.
        return mCourseCategory.length;
    }

    @Override
    public int getCountCourseInCategory(int categoryIndex) {
        return mCourseCategory[categoryIndex].getOnetouchCourseLength();
    }
}
