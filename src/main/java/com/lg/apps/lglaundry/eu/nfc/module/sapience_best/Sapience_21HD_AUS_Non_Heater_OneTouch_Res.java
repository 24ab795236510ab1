/*
 * Builds and serves this washer model's one-touch presets as five course categories. setCategory
 * must run first: it creates all five category objects and fills indices 0 to 3 with fixed
 * presets. Each preset's settings come from the private enums below. It then fills index 4 by
 * copying categories 0 to 3, each group preceded by a header entry. The getters only index into
 * the shared mCourseCategory_Sapience array and delegate to the category objects, so calling them
 * before setCategory hits null slots.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Sapience_21HD_AUS_Non_Heater_OneTouch_Res extends ModelBase {

    /**
     * Instance constant, not static: four preset categories plus the combined category at index 4,
     * and both the array size and the loops in setCategory follow it.
     */
    public final int MAX_CATEGORY_COUNT = 5;
    /**
     * Slots stay null until setCategory runs, so every getter below throws NullPointerException if
     * called earlier.
     */
    Sapience_Course_category[] mCourseCategory_Sapience = new Sapience_Course_category[MAX_CATEGORY_COUNT];
    String ModelName;

    @Override
    public void setCategory() {
        // Every name, script and category title is resolved through this context, so it must be
        // available before setCategory is called.
        Context mContext = IntroAct.getGlobalContext();
        // New category objects are created on every call, so calling setCategory again rebuilds
        // the lists instead of appending duplicate presets to the old ones.
        for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
            mCourseCategory_Sapience[i] = new Sapience_Course_category();
        }

        mCourseCategory_Sapience[0].setCategory(mContext.getString(R.string.sapience27best_br_onetouch_category_0));
        // The first argument indexes the model's course-name array by base-course code, so NORMAL
        // (1) reads element 1. The remaining arguments pass enum codes in a fixed order, for
        // example Wash.MIN_17 sends 6, Rinse.RELIVED_TIME_2 sends 7 and Soak.MIN_30 sends 2.
        mCourseCategory_Sapience[0].setCourse(
                mContext.getResources().getStringArray(R.array.coursename_sapience_21hd_aus)[BaseCourse.NORMAL.getValue()],
                mContext.getString(R.string.sapience27best_br_onetouch_name_1),
                mContext.getString(R.string.sapience27best_br_onetouch_script_1),
                BaseCourse.NORMAL.getValue(),
                Wash.MIN_17.getValue(),
                Rinse.RELIVED_TIME_2.getValue(),
                Spin.HIGH.getValue(),
                WashTemp.COLD.getValue(),
                Soak.MIN_30.getValue(),
                WaterFlow.INTENSIVE_WASH.getValue(),
                WaterLevel.LEVEL_7.getValue(),
                Steam.OFF.getValue()
        );
        // Differs from the preset above only in its name and script strings, in rinse code 2
        // instead of 7, and in soak code 0 instead of 2.
        mCourseCategory_Sapience[0].setCourse(
                mContext.getResources().getStringArray(R.array.coursename_sapience_21hd_aus)[BaseCourse.NORMAL.getValue()],
                mContext.getString(R.string.sapience27best_br_onetouch_name_3),
                mContext.getString(R.string.sapience27best_br_onetouch_script_3),
                BaseCourse.NORMAL.getValue(),
                Wash.MIN_17.getValue(),
                Rinse.TIME_2.getValue(),
                Spin.HIGH.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.INTENSIVE_WASH.getValue(),
                WaterLevel.LEVEL_7.getValue(),
                Steam.OFF.getValue()
        );

        mCourseCategory_Sapience[1].setCategory(mContext.getString(R.string.sapience27best_br_onetouch_category_1));
        mCourseCategory_Sapience[1].setCourse(
                mContext.getResources().getStringArray(R.array.coursename_sapience_21hd_aus)[BaseCourse.NORMAL.getValue()],
                mContext.getString(R.string.sapience27best_br_onetouch_name_4),
                mContext.getString(R.string.sapience27best_br_onetouch_script_4),
                BaseCourse.NORMAL.getValue(),
                Wash.MIN_21.getValue(),
                Rinse.TIME_2.getValue(),
                Spin.LOW.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_7.getValue(),
                Steam.OFF.getValue()
        );
        // ECO_WASH is code 11, the highest index read from the course-name array, so that array
        // needs at least 12 entries or this throws ArrayIndexOutOfBoundsException.
        mCourseCategory_Sapience[1].setCourse(
                mContext.getResources().getStringArray(R.array.coursename_sapience_21hd_aus)[BaseCourse.ECO_WASH.getValue()],
                mContext.getString(R.string.sapience27best_br_onetouch_name_5),
                mContext.getString(R.string.sapience27best_br_onetouch_script_5),
                BaseCourse.ECO_WASH.getValue(),
                Wash.MIN_17.getValue(),
                Rinse.TIME_2.getValue(),
                Spin.HIGH.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_5.getValue(),
                Steam.OFF.getValue()
        );

        mCourseCategory_Sapience[2].setCategory(mContext.getString(R.string.sapience27best_br_onetouch_category_2));
        mCourseCategory_Sapience[2].setCourse(
                mContext.getResources().getStringArray(R.array.coursename_sapience_21hd_aus)[BaseCourse.DELICATES.getValue()],
                mContext.getString(R.string.sapience27best_br_onetouch_name_6),
                mContext.getString(R.string.sapience27best_br_onetouch_script_6),
                BaseCourse.DELICATES.getValue(),
                Wash.MIN_6.getValue(),
                Rinse.TIME_2.getValue(),
                Spin.LOW.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_5.getValue(),
                Steam.OFF.getValue()
        );
        // The only preset that uses water level code 10, the top of the WaterLevel range.
        mCourseCategory_Sapience[2].setCourse(
                mContext.getResources().getStringArray(R.array.coursename_sapience_21hd_aus)[BaseCourse.DUVET.getValue()],
                mContext.getString(R.string.sapience27best_br_onetouch_name_7),
                mContext.getString(R.string.sapience27best_br_onetouch_script_7),
                BaseCourse.DUVET.getValue(),
                Wash.MIN_21.getValue(),
                Rinse.TIME_2.getValue(),
                Spin.HIGH.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.INTENSIVE_WASH.getValue(),
                WaterLevel.LEVEL_10.getValue(),
                Steam.OFF.getValue()
        );
        // Same setting codes as the first preset of this category; only the name and script
        // strings differ.
        mCourseCategory_Sapience[2].setCourse(
                mContext.getResources().getStringArray(R.array.coursename_sapience_21hd_aus)[BaseCourse.DELICATES.getValue()],
                mContext.getString(R.string.sapience27best_br_onetouch_name_9),
                mContext.getString(R.string.sapience27best_br_onetouch_script_9),
                BaseCourse.DELICATES.getValue(),
                Wash.MIN_6.getValue(),
                Rinse.TIME_2.getValue(),
                Spin.LOW.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_5.getValue(),
                Steam.OFF.getValue()
        );
        mCourseCategory_Sapience[2].setCourse(
                mContext.getResources().getStringArray(R.array.coursename_sapience_21hd_aus)[BaseCourse.NORMAL.getValue()],
                mContext.getString(R.string.sapience27best_br_onetouch_name_10),
                mContext.getString(R.string.sapience27best_br_onetouch_script_10),
                BaseCourse.NORMAL.getValue(),
                Wash.MIN_17.getValue(),
                Rinse.TIME_2.getValue(),
                Spin.LOW.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_7.getValue(),
                Steam.OFF.getValue()
        );


        mCourseCategory_Sapience[3].setCategory(mContext.getString(R.string.sapience27best_br_onetouch_category_3));
        // Quick presets send rinse code 1 and water level 2, the lowest values used in this table.
        mCourseCategory_Sapience[3].setCourse(
                mContext.getResources().getStringArray(R.array.coursename_sapience_21hd_aus)[BaseCourse.QUICK_WASH.getValue()],
                mContext.getString(R.string.sapience27best_br_onetouch_name_11),
                mContext.getString(R.string.sapience27best_br_onetouch_script_11),
                BaseCourse.QUICK_WASH.getValue(),
                Wash.MIN_3.getValue(),
                Rinse.TIME_1.getValue(),
                Spin.LOW.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_2.getValue(),
                Steam.OFF.getValue()
        );
        mCourseCategory_Sapience[3].setCourse(
                mContext.getResources().getStringArray(R.array.coursename_sapience_21hd_aus)[BaseCourse.QUICK_WASH.getValue()],
                mContext.getString(R.string.sapience27best_br_onetouch_name_12),
                mContext.getString(R.string.sapience27best_br_onetouch_script_12),
                BaseCourse.QUICK_WASH.getValue(),
                Wash.MIN_12.getValue(),
                Rinse.TIME_1.getValue(),
                Spin.LOW.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_2.getValue(),
                Steam.OFF.getValue()
        );
        // RELIVED_TIME_3 sends 3 while RELIVED_TIME_2 sent 7, so the rinse names do not follow the
        // order of their codes.
        mCourseCategory_Sapience[3].setCourse(
                mContext.getResources().getStringArray(R.array.coursename_sapience_21hd_aus)[BaseCourse.NORMAL.getValue()],
                mContext.getString(R.string.sapience27best_br_onetouch_name_13),
                mContext.getString(R.string.sapience27best_br_onetouch_script_13),
                BaseCourse.NORMAL.getValue(),
                Wash.MIN_17.getValue(),
                Rinse.RELIVED_TIME_3.getValue(),
                Spin.HIGH.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_7.getValue(),
                Steam.OFF.getValue()
        );

        //ALL COURSES
        mCourseCategory_Sapience[4].setCategory(mContext.getString(R.string.nfc_onetouch_category_all));
        // The bound length - 1 gives i = 0..3 and skips the combined category itself. This loop
        // must run after categories 0 to 3 are filled, or it copies empty lists. With 2, 2, 4 and
        // 3 presets, category 4 receives 4 header calls and 11 course calls, 15 in all.
        for(int i = 0; i < mCourseCategory_Sapience.length - 1 ; i++){
            ArrayList<Sapience_Course_base> temp = mCourseCategory_Sapience[i].getOneTouchCourse_Sapience();
            String title = mCourseCategory_Sapience[i].getCategory();
            // Header entry for each group: null course name and script, the source category's
            // title in the display-name slot, and every setting code 0 with steam false.
            mCourseCategory_Sapience[4].setCourse(null, title, null, BaseCourse.NORMAL.getValue(),
                    Wash.NONE.getValue(), Rinse.NONE.getValue(), Spin.NONE.getValue(), WashTemp.NONE.getValue(),
                    Soak.NONE.getValue(), WaterFlow.NONE.getValue(), WaterLevel.NONE.getValue(), Steam.OFF.getValue());

            // Copies the source category's courses in their stored order, so the combined list
            // keeps each group's order under its header.
            for (int j = 0; j < temp.size(); j++) {
                mCourseCategory_Sapience[4].setCourse(temp.get(j));
            }
        }

    }


    @Override
    public Course_category getCategory(int pos)
    {
        // No range check is made; pos must be 0 to 4, and anything else throws
        // ArrayIndexOutOfBoundsException.
        return mCourseCategory_Sapience[pos];
    }

    @Override
    public Course_category[] getCategory()
    {
        return mCourseCategory_Sapience;
    }

    @Override
    public String getCategoryName(int pos)
    {
        return mCourseCategory_Sapience[pos].getCategory();
    }

    /**
     * Passes the course number straight to getOneTouchCourseFromIndex; neither index is
     * range-checked here.
     */
    @Override
    public Sapience_Course_base getCourseInCategory(int category, int course){
        return mCourseCategory_Sapience[category].getOneTouchCourseFromIndex(course);
    }

    /**
     * Same as the method above, but it uses the category's getOneTouchCourseFromCourseIndex lookup
     * instead.
     */
    @Override
    public Sapience_Course_base getCourseInCategoryFromCourse(int category, int course){
        return mCourseCategory_Sapience[category].getOneTouchCourseFromCourseIndex(course);
    }

    @Override
    public int getCategoryCount()
    {
        // Returns 5 after construction, which counts the combined category at index 4.
        return mCourseCategory_Sapience.length;
    }

    @Override
    public int getCountCourseInCategory(int category){
        return mCourseCategory_Sapience[category].getOnetouchCourseLength();
    }


    /**
     * Base-course codes used as indices into the model's course-name array and passed to
     * setCourse. Only NORMAL, DELICATES, QUICK_WASH, DUVET and ECO_WASH are used here.
     */
    private enum BaseCourse {
        NONE(0),
        NORMAL(1),
        DELICATES(2),
        QUICK_WASH(3),
        DUVET(4),
        EXTRA_RINSE(5),
        QUIET_WASH(6),
        FAVORITE(7),
        TUB_CLEAN(8),
        WHITENING(9),
        ALLERGY_CARE(10),
        ECO_WASH(11),
        TOWELS(12),
        SPORTS_WEAR(13),
        AIR_DRY_60(14),
        AIR_DRY_90(15),
        AIR_DRY_120(16),
        DOUBLE_RINSE_SPIN(17),
        HEAVY_SOIL(18),
        SPIN_ONLY(19),
        RINSE_SPIN(20);


        /**
         * The -1 default is always replaced by the constructor, since every constant supplies a
         * value.
         */
        private int mValue = -1;

        BaseCourse(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

    }

    /**
     * Each code equals the constant's position in the list, but the numeric suffixes do not match
     * the codes: RELIVED_TIME_1 sends 6 and TIME_3 sends 8.
     */
    private enum Rinse {
        NONE(0),
        TIME_1(1),
        TIME_2(2),
        RELIVED_TIME_3(3),
        RELIVED_TIME_4(4),
        RELIVED_TIME_5(5),
        RELIVED_TIME_1(6),
        RELIVED_TIME_2(7),
        TIME_3(8),
        TIME_4(9),
        TIME_5(10);

        private int mValue = -1;

        Rinse(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

    }

    /**
     * MIN_40 and MIN_50 come after MIN_180 with codes 7 and 8, so soak codes are not ordered by
     * duration.
     */
    private enum Soak {
        NONE(0),
        MIN_15(1),
        MIN_30(2),
        MIN_45(3),
        MIN_60(4),
        MIN_120(5),
        MIN_180(6),
        MIN_40(7),
        MIN_50(8);

        private int mValue = -1;

        Soak(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Codes 6 to 8 are air-dry options kept in the same range as spin speeds; these presets use
     * only LOW (2) and HIGH (4).
     */
    private enum Spin {
        NONE(0),
        DELICATE(1),
        LOW(2),
        MID(3),
        HIGH(4),
        ULTRA(5),
        AIR_DRY_60(6),
        AIR_DRY_90(7),
        AIR_DRY_120(8);


        private int mValue = -1;

        Spin(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

    }

    /**
     * The only boolean setting; it is passed last to setCourse, and every preset and header here
     * sends OFF (false).
     */
    private enum Steam {
        OFF(false),
        ON(true);

        private boolean mValue = false;

        Steam(boolean value) {
            mValue = value;
        }

        public boolean getValue() {
            return mValue;
        }
    }

    /**
     * Codes are positions in the list, not minutes: MIN_3 sends 1, MIN_17 sends 6 and MIN_21 sends
     * 8.
     */
    private enum Wash {
        NONE(0),
        MIN_3(1),
        MIN_6(2),
        MIN_10(3),
        MIN_12(4),
        MIN_14(5),
        MIN_17(6),
        MIN_19(7),
        MIN_21(8),
        MIN_23(9),
        MIN_25(10);

        private int mValue = -1;

        Wash(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Every preset in this table sends COLD (1); only the header entries send NONE (0).
     */
    private enum WashTemp {
        NONE(0),
        COLD(1),
        HOT(2),
        COLD_HOT(3);

        private int mValue = -1;

        WashTemp(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

    }

    /**
     * NONE (0) appears only in the header entries; the presets send 1 or 2.
     */
    private enum WaterFlow {
        NONE(0),
        INTENSIVE_WASH(1),
        MID(2),
        DELICATE(3);

        private int mValue = -1;

        WaterFlow(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

    }

    /**
     * LEVEL_n sends n, so the code equals the level number.
     */
    private enum WaterLevel {
        NONE(0),
        LEVEL_1(1),
        LEVEL_2(2),
        LEVEL_3(3),
        LEVEL_4(4),
        LEVEL_5(5),
        LEVEL_6(6),
        LEVEL_7(7),
        LEVEL_8(8),
        LEVEL_9(9),
        LEVEL_10(10);

        private int mValue = -1;

        WaterLevel(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

    }

}
