/*
 * Builds the one-touch course catalogue for one washer model as six Course_category objects. Five
 * categories get preset courses, each a localised label, cycle name and script plus numeric codes
 * for base course, soil, extra rinse, spin and temperature. The sixth gathers every preset course,
 * with a header entry before each group. setCategory fills the inherited mCourseCategory array,
 * and every getter reads that array, so setCategory must run before any of them.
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
 * Each call to setCategory replaces the whole array with a new one, so calling it again rebuilds
 * the catalogue rather than adding to it, and the combined category never gets duplicates.
 */
public class Victor_B_999_W_NFC_OneTouch_Res extends ModelBase {

    /**
     * Five preset categories (indices 0 to 4) plus the combined category. setCategory uses index 5
     * directly for the combined one, so that index must stay equal to this count minus one.
     */
    public final int MAX_CATEGORY_COUNT = 6;
    String ModelName;

    /**
     * Course codes are passed on through getValue(), not ordinal(). The numbers here happen to
     * match the ordinals, but WashTemp's do not, so an entry's explicit number is what counts.
     */
    private enum BaseCourse {
        NONE(0),                //NONE
        REFRESH(1),             //REFRESH
        SANITARY(2),            //SANITARY
        ALLERGINE(3),           //ALLERGINE
        BULKY_LARGE(4),         //BULKY_LARGE
        PERM_PRESS(5),          //PERM_PRESS
        COTTON_NORMAL(6),       //COTTON_NORMAL
        HEAVY_DUTY(7),         //HEAVY_DUTY
        BRIGHT_WHITES(8),       //BRIGHT_WHITES
        COLD_CARE(9),           //COLD_CARE
        DELICATES(10),          //DELICATES
        WOOL(11),               //WOOL
        SPEED_WASH(12),         //SPEED_WASH
        TUB_CLEAN(13),          //TUB_CLEAN
        TOWELS(14),             //TOWELS
        SMALL_LOAD(15),         //SMALL_LOAD
        RINSE_SPIN(16);         //RINSE_SPIN

        /**
         * The -1 start value is always overwritten by the constructor, because every constant
         * passes its own number.
         */
        private int mValue = -1;
        BaseCourse(int value) {
            mValue = value;
        }
        public int getValue() {
            return mValue;
        }
    };

    private enum Soil {
        NONE(0),
        LIGHT(1), //LIGHT            = HW_SOIL_LEVEL_LIGHT (0x01)                ///< washer soil level light
        LIGHT_NORMAL(2), //LIGHT_NORMAL     = HW_SOIL_LEVEL_LIGHT_NORMAL (0x02)         ///< washer soil level light normal
        NORMAL(3), //NORMAL           = HW_SOIL_LEVEL_NORMAL (0x03)               ///< washer soil level normal
        NORMAL_HEAVY(4), //NORMAL_HEAVY     = HW_SOIL_LEVEL_NORMAL_HEAVY (0x04)         ///< washer soil level normal heavy
        HEAVY(5);           //HEAVY            = HW_SOIL_LEVEL_HEAVY (0x05)                ///< washer soil level heavy

        private int mValue = -1;
        Soil(int value) {
            mValue = value;
        }
        public int getValue() {
            return mValue;
        }
    };

    /**
     * NONE (0) sits below NO_SPIN (1), so a zero spin code is a separate value from the no-spin
     * setting.
     */
    private enum Spin {
        NONE(0),
        NO_SPIN(1),             ///< washer spin No Spin
        LOW(2),				    ///< washer spin Low
        MEDIUM(3),  		    ///< washer spin Medium
        HIGH(4),   			    ///< washer spin High
        EXTRA_HIGH(5);		    ///< washer spin Extra High
        private int mValue = -1;
        Spin(int value) {
            mValue = value;
        }
        public int getValue() {
            return mValue;
        }
    };

    /**
     * The codes skip 3 and 5, so WARM is 4 and HOT is 6. Reordering or inserting constants does
     * not change what is sent, because only the explicit number is used.
     */
    private enum WashTemp {
        NONE(0),
        TAP_COLD(1),
        COLD(2),        ///< washer temperature Cold
        WARM(4),        ///< washer temperature Warm
        HOT(6),         ///< washer temperature Hot
        EXTRA_HOT(7);   //EXTRA HOT

        private int mValue = -1;
        WashTemp(int value) {
            mValue = value;
        }
        public int getValue() {
            return mValue;
        }
    };

    /**
     * Only two levels exist here. Each preset course passes either 0 (NONE) or 1 (RINSE_1).
     */
    private enum ExtraRinse {
        NONE(0),
        RINSE_1(1); //RINSE 1

        private int mValue = -1;
        ExtraRinse(int value) {
            mValue = value;
        }
        public int getValue() {
            return mValue;
        }
    };


    @Override
    public void setCategory() {
        // A fresh array each time, so no entries from an earlier build remain.
        mCourseCategory = new Course_category[MAX_CATEGORY_COUNT];

        // All labels, cycle names and scripts are resolved through this context when setCategory
        // runs. They reflect the resources active at that moment and do not refresh until
        // setCategory is called again.
        Context context = IntroAct.getGlobalContext();

        int k = 0;

        // Every slot gets an object before any setCategory or setCourse call on it. Without this
        // loop the indexed calls below would hit null elements.
        for(k = 0; k < MAX_CATEGORY_COUNT ; k++)
            mCourseCategory[k] = new Course_category();


        mCourseCategory[0].setCategory(context.getString(R.string.victor_b_999_nfc_onetouch_category_0));
        // Arguments are: label from the course-name array, cycle name, script, base course, soil,
        // extra rinse, spin, temperature, a running number, then five flags. In each call here the
        // array index equals the BaseCourse value, for example [6] with COTTON_NORMAL(6) and [14]
        // with TOWELS(14). Keep the two in step when adding a course.
        mCourseCategory[0].setCourse(context.getResources().getStringArray(R.array.front_washer_monitor_course)[6],
                context.getString(R.string.victor_b_999_nfc_onetouch_cycle_0),
                context.getString(R.string.victor_b_999_nfc_onetouch_script_0),
                BaseCourse.COTTON_NORMAL.getValue(),
                Soil.NORMAL.getValue(),
                ExtraRinse.RINSE_1.getValue(),
                Spin.HIGH.getValue(),
                WashTemp.HOT.getValue(),
                1,
                false, true, false, false, true);

        // The running numbers go 1, 2, 3 … 14 across all preset courses in every category, so each
        // preset course gets a distinct one. A new course should take the next unused number.
        mCourseCategory[0].setCourse(context.getResources().getStringArray(R.array.front_washer_monitor_course)[14],
                context.getString(R.string.victor_b_999_nfc_onetouch_cycle_1),
                context.getString(R.string.victor_b_999_nfc_onetouch_script_1),
                BaseCourse.TOWELS.getValue(),
                Soil.NORMAL.getValue(),
                ExtraRinse.NONE.getValue(),
                Spin.HIGH.getValue(),
                WashTemp.WARM.getValue(),
                2,
                false, true, false, false, false);

        mCourseCategory[0].setCourse(context.getResources().getStringArray(R.array.front_washer_monitor_course)[7],
                context.getString(R.string.victor_b_999_nfc_onetouch_cycle_2),
                context.getString(R.string.victor_b_999_nfc_onetouch_script_2),
                BaseCourse.HEAVY_DUTY.getValue(),
                Soil.NORMAL.getValue(),
                ExtraRinse.RINSE_1.getValue(),
                Spin.MEDIUM.getValue(),
                WashTemp.HOT.getValue(),
                3,
                false, false, false, false, true);

        // Differs from the previous course only in soil (HEAVY against NORMAL), spin and cycle
        // strings, so two entries can share a base course and label.
        mCourseCategory[0].setCourse(context.getResources().getStringArray(R.array.front_washer_monitor_course)[7],
                context.getString(R.string.victor_b_999_nfc_onetouch_cycle_3),
                context.getString(R.string.victor_b_999_nfc_onetouch_script_3),
                BaseCourse.HEAVY_DUTY.getValue(),
                Soil.HEAVY.getValue(),
                ExtraRinse.RINSE_1.getValue(),
                Spin.HIGH.getValue(),
                WashTemp.HOT.getValue(),
                4,
                false, false, false, false, true);

        mCourseCategory[0].setCourse(context.getResources().getStringArray(R.array.front_washer_monitor_course)[7],
                context.getString(R.string.victor_b_999_nfc_onetouch_cycle_4),
                context.getString(R.string.victor_b_999_nfc_onetouch_script_4),
                BaseCourse.HEAVY_DUTY.getValue(),
                Soil.NORMAL.getValue(),
                ExtraRinse.RINSE_1.getValue(),
                Spin.HIGH.getValue(),
                WashTemp.COLD.getValue(),
                5,
                false, false, false, false, true);

        // The only preset course that passes NONE for both soil and temperature, and the only one
        // whose first flag is true.
        mCourseCategory[0].setCourse(context.getResources().getStringArray(R.array.front_washer_monitor_course)[3],
                context.getString(R.string.victor_b_999_nfc_onetouch_cycle_5),
                context.getString(R.string.victor_b_999_nfc_onetouch_script_5),
                BaseCourse.ALLERGINE.getValue(),
                Soil.NONE.getValue(),
                ExtraRinse.NONE.getValue(),
                Spin.HIGH.getValue(),
                WashTemp.NONE.getValue(),
                6,
                true, false, false, false, false);

        // Categories 1 and 2 each hold a single course. Category 0 holds six, and categories 3 and
        // 4 hold three each, 14 in all.
        mCourseCategory[1].setCategory(context.getString(R.string.victor_b_999_nfc_onetouch_category_1));

        mCourseCategory[1].setCourse(context.getResources().getStringArray(R.array.front_washer_monitor_course)[6],
                context.getString(R.string.victor_b_999_nfc_onetouch_cycle_6),
                context.getString(R.string.victor_b_999_nfc_onetouch_script_6),
                BaseCourse.COTTON_NORMAL.getValue(),
                Soil.NORMAL.getValue(),
                ExtraRinse.NONE.getValue(),
                Spin.LOW.getValue(),
                WashTemp.WARM.getValue(),
                7,
                false, false, true, false, true);

        mCourseCategory[2].setCategory(context.getString(R.string.victor_b_999_nfc_onetouch_category_2));

        mCourseCategory[2].setCourse(context.getResources().getStringArray(R.array.front_washer_monitor_course)[6],
                context.getString(R.string.victor_b_999_nfc_onetouch_cycle_7),
                context.getString(R.string.victor_b_999_nfc_onetouch_script_7),
                BaseCourse.COTTON_NORMAL.getValue(),
                Soil.NORMAL.getValue(),
                ExtraRinse.NONE.getValue(),
                Spin.HIGH.getValue(),
                WashTemp.COLD.getValue(),
                8,
                false, false, false, true, true);

        mCourseCategory[3].setCategory(context.getString(R.string.victor_b_999_nfc_onetouch_category_3));

        mCourseCategory[3].setCourse(context.getResources().getStringArray(R.array.front_washer_monitor_course)[6],
                context.getString(R.string.victor_b_999_nfc_onetouch_cycle_8),
                context.getString(R.string.victor_b_999_nfc_onetouch_script_8),
                BaseCourse.COTTON_NORMAL.getValue(),
                Soil.NORMAL.getValue(),
                ExtraRinse.NONE.getValue(),
                Spin.MEDIUM.getValue(),
                WashTemp.COLD.getValue(),
                9,
                false, false, false, false, true);

        mCourseCategory[3].setCourse(context.getResources().getStringArray(R.array.front_washer_monitor_course)[10],
                context.getString(R.string.victor_b_999_nfc_onetouch_cycle_9),
                context.getString(R.string.victor_b_999_nfc_onetouch_script_9),
                BaseCourse.DELICATES.getValue(),
                Soil.LIGHT.getValue(),
                ExtraRinse.NONE.getValue(),
                Spin.LOW.getValue(),
                WashTemp.WARM.getValue(),
                10,
                false, false, false, false, false);

        mCourseCategory[3].setCourse(context.getResources().getStringArray(R.array.front_washer_monitor_course)[10],
                context.getString(R.string.victor_b_999_nfc_onetouch_cycle_10),
                context.getString(R.string.victor_b_999_nfc_onetouch_script_10),
                BaseCourse.DELICATES.getValue(),
                Soil.LIGHT.getValue(),
                ExtraRinse.NONE.getValue(),
                Spin.LOW.getValue(),
                WashTemp.COLD.getValue(),
                11,
                false, false, false, false, false);

        mCourseCategory[4].setCategory(context.getString(R.string.victor_b_999_nfc_onetouch_category_4));

        // EXTRA_HIGH spin appears only in this course.
        mCourseCategory[4].setCourse(context.getResources().getStringArray(R.array.front_washer_monitor_course)[12],
                context.getString(R.string.victor_b_999_nfc_onetouch_cycle_11),
                context.getString(R.string.victor_b_999_nfc_onetouch_script_11),
                BaseCourse.SPEED_WASH.getValue(),
                Soil.LIGHT.getValue(),
                ExtraRinse.NONE.getValue(),
                Spin.EXTRA_HIGH.getValue(),
                WashTemp.HOT.getValue(),
                12,
                false, false, false, false, true);

        mCourseCategory[4].setCourse(context.getResources().getStringArray(R.array.front_washer_monitor_course)[6],
                context.getString(R.string.victor_b_999_nfc_onetouch_cycle_12),
                context.getString(R.string.victor_b_999_nfc_onetouch_script_12),
                BaseCourse.COTTON_NORMAL.getValue(),
                Soil.NORMAL.getValue(),
                ExtraRinse.NONE.getValue(),
                Spin.HIGH.getValue(),
                WashTemp.WARM.getValue(),
                13,
                false, false, false, false, true);

        mCourseCategory[4].setCourse(context.getResources().getStringArray(R.array.front_washer_monitor_course)[6],
                context.getString(R.string.victor_b_999_nfc_onetouch_cycle_13),
                context.getString(R.string.victor_b_999_nfc_onetouch_script_13),
                BaseCourse.COTTON_NORMAL.getValue(),
                Soil.HEAVY.getValue(),
                ExtraRinse.RINSE_1.getValue(),
                Spin.HIGH.getValue(),
                WashTemp.WARM.getValue(),
                14,
                false, false, false, false, true);

        // Index 5 is the combined category. It gets its title here, but its entries come only from
        // the loop below, after categories 0 to 4 are complete.
        mCourseCategory[5].setCategory(context.getString(R.string.nfc_onetouch_category_all));

        // The last category lists every course, each group preceded by a header entry carrying its category title
        int k2;
        // The bound length - 1 keeps the loop to categories 0 to 4, so the combined category never
        // reads its own list while adding to it. This loop must stay after all the preset
        // setCourse calls, or the courses added later would be left out.
        for (k2 = 0 ; k2 < mCourseCategory.length - 1 ; k2++) {
            ArrayList<Course_base> temp = mCourseCategory[k2].getOneTouchCourse();
            String title = mCourseCategory[k2].getCategory();
            // The header entry has null label and script, the group's title as its cycle name,
            // base course 1, zero codes and only the third flag set. With the counts above, the
            // loop makes 5 header calls and 14 course calls, 19 setCourse calls in all.
            mCourseCategory[5].setCourse(null, title, null, 1, 0, 0, 0, 0, 0, false, false, true, false, false);

            // k is reused as the inner counter. Its earlier value from the allocation loop no
            // longer matters here.
            for (k = 0; k < temp.size(); k++){
                // Passes the same Course_base objects taken from the source category's list rather
                // than building new ones.
                mCourseCategory[5].setCourse(temp.get(k));
            }
        }
    }

    /**
     * There is no bounds check. Indices outside 0 to 5 raise ArrayIndexOutOfBoundsException.
     */
    @Override
    public Course_category getCategory(int index) {
        return mCourseCategory[index];
    }

    @Override
    public Course_category[] getCategory() {
        return mCourseCategory;
    }

    /**
     * Returns the title set in setCategory. For index 5 that is the combined title, not a preset
     * one.
     */
    @Override
    public String getCategoryName(int index) {
        return mCourseCategory[index].getCategory();
    }

    /**
     * Looks up a course by its position in the category's list. In category 5 the positions
     * include the header entries.
     */
    @Override
    public Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
        return mCourseCategory[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
    }

    /**
     * Looks up a course through the category's own course-index lookup instead of by list
     * position.
     */
    @Override
    public Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
        return mCourseCategory[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
    }

    /**
     * Always returns 6 once setCategory has run, and that count includes the combined category.
     */
    @Override
    public int getCategoryCount() {
        return mCourseCategory.length;
    }

    /**
     * For category 5 the count includes the five header entries as well as the courses.
     */
    @Override
    public int getCountCourseInCategory(int categoryIndex) {
        return mCourseCategory[categoryIndex].getOnetouchCourseLength();
    }
}
