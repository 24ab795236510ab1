/*
 * Builds the one-touch course list for a washer model as five course categories, filled from
 * Android string-array resources and fixed setting codes. setCategory must run before any getter.
 * It creates all five category objects and gives the first four a title and two preset courses
 * each. It then fills the fifth by copying every course of the first four, each group preceded by
 * a header entry carrying that category's title. The private enums only map setting names to the
 * int or boolean codes handed to setCourse, and the getters index straight into the shared
 * category array.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan_better;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class BigIn_Plus_Washer_N_Steam extends ModelBase {
    String ModelName;

    /**
     * Does no setup, so every category slot stays null until setCategory is called.
     */
    public BigIn_Plus_Washer_N_Steam() {
    }

    /**
     * Also sizes the category array, so getCategoryCount always returns this value with the
     * combined category included.
     */
    public final int MAX_CATEGORY_COUNT = 5;
    /**
     * Slots 0 to 3 hold the themed categories and slot 4 the combined list built at the end of
     * setCategory.
     */
    Titan_Better_Course_category[] mCourseCategory_BigIn_Plus = new Titan_Better_Course_category[MAX_CATEGORY_COUNT];


    /**
     * Base course codes for setCourse. The numbers are explicit and not contiguous (GENTLE_CARE is
     * 11 while its ordinal is 5), so callers must use getValue rather than ordinal().
     */
    private enum BaseCourse {
        NONE(0)
        , COTTON(1)
        , STAIN_CARE(6)
        , SILENT_WASH(9)
        , ALLERGY_CARE(10)
        , GENTLE_CARE(11)
        , SPEED_14(12)
        , STEAM_REFRESH(13)
        , QUICK_30(24);

        /**
         * The -1 default never survives, since every constant passes its own value to the
         * constructor.
         */
        private int mValue = -1;

        BaseCourse(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }
    }

    /**
     * Wash codes run 0 to 4 and happen to match ordinals, but the explicit value is what gets
     * passed on.
     */
    private enum Wash {
        NONE(0)
        , NORMAL(1)
        , INTENSIVE(2)
        , TURBOWASH(3)
        , TIMESAVE(4);

        private int mValue = -1;

        Wash(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }
    }

    /**
     * Spin codes start with NO_SPIN at 1 and rise by 1 per step, so RPM_1400 is sent as 7 and
     * RPM_400 as 2.
     */
    private enum Spin {
        NONE(0)
        , NO_SPIN(1)
        , RPM_400(2)
        , RPM_600(3)
        , RPM_800(4)
        , RPM_1000(5)
        , RPM_1200(6)
        , RPM_1400(7)
        , RPM_1600(8);

        private int mValue = -1;

        Spin(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }
    }

    /**
     * Temperature codes step by 1 from COLD at 1, so TEMP_40 is sent as 4 and TEMP_60 as 5.
     */
    private enum Temp {
        NONE(0)
        , COLD(1)
        , TEMP_20(2)
        , TEMP_30(3)
        , TEMP_40(4)
        , TEMP_60(5)
        , TEMP_95(6);

        private int mValue = -1;

        Temp(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }
    }

    /**
     * Rinse codes passed as the rinse argument of setCourse; every preset here uses NORMAL, code
     * 1.
     */
    private enum Rinse {
        NONE(0)
        , NORMAL(1)
        , RINSE_PLUS(2)
        , RINSE_PLUSE_PLUS(3)
        , NORMAL_HOLD(4)
        , RINSE_PLUSE_PLUS_HOLD(5);

        private int mValue = -1;

        Rinse(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }
    }

    /**
     * Dry codes are sparse: NORMAL is 3 and the timed settings run 7 to 11, so a code cannot be
     * rebuilt from position. Every preset here passes NONE, code 0.
     */
    private enum Dry {
        NONE(0)
        , NORMAL(3)
        , TIME_DRY30(7)
        , TIME_DRY60(8)
        , TIME_DRY90(9)
        , TIME_DRY120(10)
        , TIME_DRY150(11);

        private int mValue = -1;

        Dry(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }
    }

    /**
     * Wraps the five boolean flags of setCourse; which flag is meant depends only on its argument
     * position.
     */
    private enum Option {
        OFF(false)
        , ON(true);

        private boolean mValue = false;

        Option(boolean value) {
            this.mValue = value;
        }

        public boolean getValue() {
            return this.mValue;
        }
    }

    /**
     * Rebuilds all categories from scratch. Each call replaces the five category objects, so
     * courses from an earlier call are dropped rather than duplicated.
     */
    @Override
    public void setCategory() {
        int i = 0;
        int length = 0;

        // All titles, course labels and scripts are read from this context's resources; each
        // lookup below fetches its array again.
        Context context = IntroAct.getGlobalContext();

        // Every slot is created first, including the combined slot 4, so no later setCategory or
        // setCourse call lands on null.
        for (i = 0; i < MAX_CATEGORY_COUNT; i++) {
            mCourseCategory_BigIn_Plus[i] = new Titan_Better_Course_category();
        }
        // Category titles come from one resource array, taking index i for slot i across all five
        // slots.
        mCourseCategory_BigIn_Plus[0].setCategory(context.getResources().getStringArray(
                R.array.BIGINBEST_W_WIFI_OnetourchCategory)[0]);

        // Argument order is the displayed course name, then a one-touch label and a script taken
        // at the same index, then the base course, wash, spin, temperature, rinse and dry codes,
        // five option flags and a trailing true. Here that gives the ints 11, 1, 2, 2, 1, 0 with
        // all flags false.
        mCourseCategory_BigIn_Plus[0]
                .setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[11],
                        context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[0],
                        context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[0]

                        , BaseCourse.GENTLE_CARE.getValue(), Wash.NORMAL.getValue(), Spin.RPM_400.getValue(),
                        Temp.TEMP_20.getValue(), Rinse.NORMAL.getValue(), Dry.NONE.getValue(), Option.OFF.getValue(),
                        Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(),
                        true);

        // Differs from the previous entry by base course COTTON (1), spin code 7, temperature code
        // 4 and the second option flag set.
        mCourseCategory_BigIn_Plus[0]
                .setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[1],
                        context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[1],
                        context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[1]

                        , BaseCourse.COTTON.getValue(), Wash.NORMAL.getValue(), Spin.RPM_1400.getValue(),
                        Temp.TEMP_40.getValue(), Rinse.NORMAL.getValue(), Dry.NONE.getValue(), Option.OFF.getValue(),
                        Option.ON.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(),
                        true);

        mCourseCategory_BigIn_Plus[1].setCategory(context.getResources().getStringArray(
                R.array.BIGINBEST_W_WIFI_OnetourchCategory)[1]);

        // Category 1 reads labels and scripts at index 3 and 4, and both of its courses send the
        // TURBOWASH code 3.
        mCourseCategory_BigIn_Plus[1]
                .setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[12],
                        context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[3],
                        context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[3]

                        , BaseCourse.SPEED_14.getValue(), Wash.TURBOWASH.getValue(), Spin.RPM_400.getValue(),
                        Temp.TEMP_20.getValue(), Rinse.NORMAL.getValue(), Dry.NONE.getValue(), Option.OFF.getValue(),
                        Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(),
                        true);

        mCourseCategory_BigIn_Plus[1]
                .setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[1],
                        context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[4],
                        context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[4]

                        , BaseCourse.COTTON.getValue(), Wash.TURBOWASH.getValue(), Spin.RPM_1400.getValue(),
                        Temp.TEMP_40.getValue(), Rinse.NORMAL.getValue(), Dry.NONE.getValue(), Option.OFF.getValue(),
                        Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(),
                        true);

        mCourseCategory_BigIn_Plus[2].setCategory(context.getResources().getStringArray(
                R.array.BIGINBEST_W_WIFI_OnetourchCategory)[2]);

        // The only preset that sets the first option flag.
        mCourseCategory_BigIn_Plus[2]
                .setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[1],
                        context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[7],
                        context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[7]

                        , BaseCourse.COTTON.getValue(), Wash.NORMAL.getValue(), Spin.RPM_1400.getValue(),
                        Temp.TEMP_40.getValue(), Rinse.NORMAL.getValue(), Dry.NONE.getValue(), Option.ON.getValue(),
                        Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(),
                        true);

        // SILENT_WASH sends base code 9 with spin code 4 (RPM_800).
        mCourseCategory_BigIn_Plus[2]
                .setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[9],
                        context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[8],
                        context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[8]

                        , BaseCourse.SILENT_WASH.getValue(), Wash.NORMAL.getValue(), Spin.RPM_800.getValue(),
                        Temp.TEMP_40.getValue(), Rinse.NORMAL.getValue(), Dry.NONE.getValue(), Option.OFF.getValue(),
                        Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(),
                        true);

        mCourseCategory_BigIn_Plus[3].setCategory(context.getResources().getStringArray(
                R.array.BIGINBEST_W_WIFI_OnetourchCategory)[3]);

        // Both category 3 courses use STAIN_CARE with the third option flag on. They differ only
        // in temperature code, 5 here and 4 in the next one.
        mCourseCategory_BigIn_Plus[3]
                .setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[6],
                        context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[9],
                        context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[9]

                        , BaseCourse.STAIN_CARE.getValue(), Wash.NORMAL.getValue(), Spin.RPM_1000.getValue(),
                        Temp.TEMP_60.getValue(), Rinse.NORMAL.getValue(), Dry.NONE.getValue(), Option.OFF.getValue(),
                        Option.OFF.getValue(), Option.ON.getValue(), Option.OFF.getValue(), Option.OFF.getValue(),
                        true);

        mCourseCategory_BigIn_Plus[3]
                .setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[6],
                        context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[10],
                        context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[10]
                        , BaseCourse.STAIN_CARE.getValue(), Wash.NORMAL.getValue(), Spin.RPM_1000.getValue(),
                        Temp.TEMP_40.getValue(), Rinse.NORMAL.getValue(), Dry.NONE.getValue(), Option.OFF.getValue(),
                        Option.OFF.getValue(), Option.ON.getValue(), Option.OFF.getValue(), Option.OFF.getValue(),
                        true);
        // Slot 4 gets its title but no preset courses; the loop below is its only source of
        // entries.
        mCourseCategory_BigIn_Plus[4].setCategory(context.getResources().getStringArray(
                R.array.BIGINBEST_W_WIFI_OnetourchCategory)[4]);

        // The last category collects the courses of all others, each group headed by its category title
        ArrayList<Titan_Better_Course_base> TEMP = null;
        String Category = "";
        // Stops at length - 1, which is 4, so only slots 0 to 3 are copied and the combined slot
        // never reads itself.
        for (i = 0; i < mCourseCategory_BigIn_Plus.length - 1; i++) {
            // size() is called on this list below, so getOneTouchCourse_TitanHybrid must not
            // return null.
            TEMP = mCourseCategory_BigIn_Plus[i].getOneTouchCourse_TitanHybrid();
            Category = mCourseCategory_BigIn_Plus[i].getCategory();

            // Header entry with a null name and script, all setting codes 0 and flags false, and
            // the source category's title in the label position.
            mCourseCategory_BigIn_Plus[4]
                    .setCourse(null, Category, null, 0, 0, 0, 0, 0, 0, false, false, false, false, false, true);
            for (length = 0; length < TEMP.size(); length++) {
                // Passes the same course object the source category returned, through the
                // one-argument setCourse overload.
                mCourseCategory_BigIn_Plus[4].setCourse(TEMP.get(length));
            }
        }
    }

    /**
     * Valid indices are 0 to 4; any other value throws ArrayIndexOutOfBoundsException, and before
     * setCategory the result is null.
     */
    @Override
    public Course_category getCategory(int index) {
        return mCourseCategory_BigIn_Plus[index];
    }

    /**
     * Returns the field array itself, so a caller writing an element changes this model's
     * categories.
     */
    @Override
    public Course_category[] getCategory() {
        return mCourseCategory_BigIn_Plus;
    }

    /**
     * Throws NullPointerException if setCategory has not run yet.
     */
    @Override
    public String getCategoryName(int index) {
        return mCourseCategory_BigIn_Plus[index].getCategory();
    }

    /**
     * Delegates to the category's getOneTouchCourseFromIndex, which decides how courseIndex is
     * read.
     */
    @Override
    public Titan_Better_Course_base getCourseInCategory(int categoryIndex, int courseIndex) {

        Titan_Better_Course_base course;

        course = mCourseCategory_BigIn_Plus[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
        return course;
    }

    /**
     * Same category lookup as getCourseInCategory, but the course is resolved through
     * getOneTouchCourseFromCourseIndex instead.
     */
    @Override
    public Titan_Better_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
        Titan_Better_Course_base course;

        course = mCourseCategory_BigIn_Plus[categoryIndex]
                .getOneTouchCourseFromCourseIndex(courseIndex);
        return course;
    }

    /**
     * Always 5, counting the combined slot, even before setCategory fills the slots.
     */
    @Override
    public int getCategoryCount() {
        return mCourseCategory_BigIn_Plus.length;
    }

    /**
     * The count comes from the category itself; for slot 4 it covers whatever the header and copy
     * calls stored.
     */
    @Override
    public int getCountCourseInCategory(int categoryIndex) {

        return mCourseCategory_BigIn_Plus[categoryIndex].getOnetouchCourseLength();
    }

}
