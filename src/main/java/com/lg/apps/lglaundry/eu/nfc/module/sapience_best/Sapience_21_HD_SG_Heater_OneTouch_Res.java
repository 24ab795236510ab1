/*
 * Builds a fixed table of one-touch washer presets for one model, grouped into five categories,
 * from Android string resources and the integer codes of the private enums below. The constructor
 * only allocates the category array, so its slots stay null until setCategory fills them, and the
 * getters depend on that call having run first. Categories 0 to 3 hold hand-written presets.
 * Category 4 is filled last, from the other four: for each one it gets a header entry carrying
 * that category's title, then that category's courses. Every getter indexes the array directly,
 * with no bounds or null checks.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

/**
 * Plugs this model's preset table into the ModelBase accessors, which read the array built by
 * setCategory.
 */
public class Sapience_21_HD_SG_Heater_OneTouch_Res extends ModelBase {

    /**
     * Slot index is the category index used by every getter; slot 4 is the combined category.
     */
    Sapience_Course_category[] mCourseCategory_Sapience;
    /**
     * Sizes the category array; the last index, 4, is reserved for the combined list, so only
     * indexes 0 to 3 are copied into it.
     */
    public final int  MAX_CATEGORY_COUNT = 5;

    String ModelName ;

    /**
     * Allocates the array but not its elements, so calling a getter that dereferences a slot
     * before setCategory hits null.
     */
    public Sapience_21_HD_SG_Heater_OneTouch_Res()
    {
            mCourseCategory_Sapience = new Sapience_Course_category[MAX_CATEGORY_COUNT] ;

    }

    /**
     * Base course codes passed as the fourth setCourse argument; each code here also equals the
     * index used into the courseName_Sapience_21_HD array for that course in setCategory, e.g.
     * WHITENING is 9 and reads element [9].
     */
    private enum BaseCourse {

        NONE(0), NORMAL(1), DELICATES(2), QUICK_WASH(3), DUVET(4), EXTRA_RINSE(5), QUIET_WASH(6), FAVORITE(7), TUB_CLEAN(8),
        WHITENING(9), ALLERGY_CARE(10), ECO_WASH(11), TOWELS(12), SPORTS_WEAR(13), AIR_DRY_60(14), AIR_DRY_90(15), AIR_DRY_120(16),
        DOUBLE_RINSE_SPIN(17), HEAVY_SOIL(18), SPIN_ONLY(19), RINSE_SPIN(20);

        /**
         * The -1 default is always replaced by the constructor argument; the explicit values, not
         * ordinal(), are what reach setCourse.
         */
        private int mValue = -1;

        BaseCourse(int val) {
            mValue = val;
        }

        public int getValue() {
            return mValue;
        }

    }

    /**
     * Wash-time codes run 0 to 10 in declaration order; MIN_17, for example, passes 6.
     */
    private enum Wash {
        NONE(0), MIN_3(1), MIN_6(2), MIN_10(3), MIN_12(4), MIN_14(5), MIN_17(6), MIN_19(7), MIN_21(8), MIN_23(9), MIN_25(10);

        private int mValue = -1;

        Wash(int val) {
            mValue = val;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Codes are not in name order: RELIVED_TIME_1 and RELIVED_TIME_2 are 6 and 7, while TIME_3 to
     * TIME_5 are 8 to 10, so RELIVED_TIME_3 passes 3 but TIME_3 passes 8.
     */
    private enum Rinse {

        NONE(0), TIME_1(1), TIME_2(2), RELIVED_TIME_3(3), RELIVED_TIME_4(4), RELIVED_TIME_5(5),
        RELIVED_TIME_1(6), RELIVED_TIME_2(7), TIME_3(8), TIME_4(9), TIME_5(10);
        private int mValue = -1;

        Rinse(int val) {
            mValue = val;
        }

        public int getValue() {
            return mValue;
        }

    }

    /**
     * Codes 6 to 8 are air-dry options sharing the spin slot; HIGH passes 4 and LOW passes 2.
     */
    private enum Spin {
        NONE(0), DELICATE(1), LOW(2), MID(3), HIGH(4), ULTRA(5), AIR_DRY_60(6), AIR_DRY_90(7), AIR_DRY_120(8);

        private int mValue = -1;

        Spin(int val) {
            mValue = val;
        }

        public int getValue() {
            return mValue;
        }

    }

    /**
     * Water temperature code, passed before the soak code in setCourse.
     */
    private enum WashTemp {

        NONE(0), COLD(1), HOT(2), COLD_HOT(3);

        private int mValue = -1;

        WashTemp(int val) {
            mValue = val;
        }

        public int getValue() {
            return mValue;
        }

    }


    /**
     * Level codes match their number, e.g. LEVEL_7 passes 7 and NONE passes 0.
     */
    private enum WaterLevel {
        NONE(0), LEVEL_1(1), LEVEL_2(2), LEVEL_3(3), LEVEL_4(4), LEVEL_5(5),
        LEVEL_6(6), LEVEL_7(7), LEVEL_8(8), LEVEL_9(9), LEVEL_10(10);

        private int mValue = -1;

        WaterLevel(int val) {
            mValue = val;
        }

        public int getValue() {
            return mValue;
        }

    }


    /**
     * Water flow codes; INTENSIVE_WASH passes 1 and DELICATE passes 3.
     */
    private enum WaterFlow {

        NONE(0), INTENSIVE_WASH(1), MID(2), DELICATE(3);

        private int mValue = -1;

        WaterFlow(int val) {
            mValue = val;
        }

        public int getValue() {
            return mValue;
        }

    }

    /**
     * Steam is the only boolean setting; OFF passes false, the same as the literal false used in
     * some calls.
     */
    private enum Steam {

        OFF(false), ON(true);
        private boolean mValue = false;

        Steam(boolean val) {
            mValue = val;
        }

        public boolean getValue() {
            return mValue;
        }

    }

    /**
     * Codes are not in minute order: MIN_40 and MIN_50 come after MIN_180 as 7 and 8, so MIN_30
     * passes 2 but MIN_40 passes 7.
     */
    private enum Soak {
        NONE(0), MIN_15(1), MIN_30(2), MIN_45(3), MIN_60(4), MIN_120(5), MIN_180(6), MIN_40(7), MIN_50(8);

        private int mValue = -1;

        Soak(int val) {
            mValue = val;
        }

        public int getValue() {
            return mValue;
        }

    }


    /**
     * Every setCourse call here takes, in order, course name, display name, script, then base
     * course, wash, rinse, spin, temperature, soak, flow, level and steam. The eight middle values
     * are all int, so swapping two of them still compiles but sends the wrong code.
     */
    @Override
    public void setCategory() {

        // Resources come from the global context held by IntroAct, so this needs that context to
        // be set before it runs.
        Context context = IntroAct.getGlobalContext();
        int i = 0 ;
        // Fresh category objects replace any from an earlier call, so calling setCategory again
        // rebuilds the table instead of adding to it.
        for ( i = 0; i < MAX_CATEGORY_COUNT; i++) {
            mCourseCategory_Sapience[i] = new Sapience_Course_category();
        }

        mCourseCategory_Sapience[0].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_0));
        // The array element index must match the BaseCourse code (9 for WHITENING), so changing
        // one means changing the other.
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[9],
                context.getString(R.string.sapience27best_br_onetouch_name_0),
                context.getString(R.string.sapience27best_br_onetouch_script_0),
                BaseCourse.WHITENING.getValue(),
                Wash.MIN_25.getValue(),
                Rinse.TIME_2.getValue(),
                Spin.HIGH.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_3.getValue(),
                Steam.OFF.getValue()
        );
        // Same base course, wash time and level as the next preset, but it passes rinse 7
        // (RELIVED_TIME_2) and soak 2 (MIN_30) where the next passes rinse 2 and soak 0.
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1],
                context.getString(R.string.sapience27best_br_onetouch_name_1),
                context.getString(R.string.sapience27best_br_onetouch_script_1),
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
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1],
                context.getString(R.string.sapience27best_br_onetouch_name_3),
                context.getString(R.string.sapience27best_br_onetouch_script_3),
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
        mCourseCategory_Sapience[1].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_1));
        // Category 1 starts here with a NORMAL preset that uses low spin, code 2, with a 21-minute
        // wash.
        mCourseCategory_Sapience[1].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1],
                context.getString(R.string.sapience27best_br_onetouch_name_4),
                context.getString(R.string.sapience27best_br_onetouch_script_4),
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
        // The only preset in this table passing steam true; its name and script use sapience_21_hd
        // keys, unlike the sapience27best_br keys used elsewhere.
        mCourseCategory_Sapience[1].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[10],
                context.getString(R.string.sapience_21_hd_onetouch_name_0),
                context.getString(R.string.sapience_21_hd_onetouch_script_0),
                BaseCourse.ALLERGY_CARE.getValue(),
                Wash.MIN_17.getValue(),
                Rinse.TIME_3.getValue(),
                Spin.HIGH.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_3.getValue(),
                Steam.ON.getValue()
        );

        // Reads element [11] to match ECO_WASH's code 11.
        mCourseCategory_Sapience[1].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[11],
                context.getString(R.string.sapience27best_br_onetouch_name_5),
                context.getString(R.string.sapience27best_br_onetouch_script_5),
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
        mCourseCategory_Sapience[2].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_2));
        // Category 2 holds four presets; this one and the one at the third call below pass
        // identical codes and differ only in their name and script strings.
        mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[2],
                context.getString(R.string.sapience27best_br_onetouch_name_6),
                context.getString(R.string.sapience27best_br_onetouch_script_6),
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
        // Duvet preset with the highest water level, code 10, and intensive flow.
        mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[4],
                context.getString(R.string.sapience27best_br_onetouch_name_7),
                context.getString(R.string.sapience27best_br_onetouch_script_7),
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
        mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[2],
                context.getString(R.string.sapience27best_br_onetouch_name_9),
                context.getString(R.string.sapience27best_br_onetouch_script_9),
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
        mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1],
                context.getString(R.string.sapience27best_br_onetouch_name_10),
                context.getString(R.string.sapience27best_br_onetouch_script_10),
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

        // Category 3 begins with the shortest wash, MIN_3 passing 1, and one rinse.
        mCourseCategory_Sapience[3].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_3));
        mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[3],
                context.getString(R.string.sapience27best_br_onetouch_name_11),
                context.getString(R.string.sapience27best_br_onetouch_script_11),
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
        // The literal false matches Steam.OFF.getValue(), so this behaves as steam off.
        mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[3],
                context.getString(R.string.sapience27best_br_onetouch_name_12),
                context.getString(R.string.sapience27best_br_onetouch_script_12),
                BaseCourse.QUICK_WASH.getValue(),
                Wash.MIN_12.getValue(),
                Rinse.TIME_1.getValue(),
                Spin.LOW.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_2.getValue(),
                false
        );

        // RELIVED_TIME_3 passes rinse code 3, not TIME_3's 8.
        mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1],
                context.getString(R.string.sapience27best_br_onetouch_name_13),
                context.getString(R.string.sapience27best_br_onetouch_script_13),
                BaseCourse.NORMAL.getValue(),
                Wash.MIN_17.getValue(),
                Rinse.RELIVED_TIME_3.getValue(),
                Spin.HIGH.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_7.getValue(),
                false
        );

        //ALL

        mCourseCategory_Sapience[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
        // length - 1 is 4, so i runs 0 to 3 and the combined category never reads itself; in total
        // the loop passes 4 header entries and the 13 presets above (3, 3, 4 and 3) to category 4.
        for (  i = 0; i < mCourseCategory_Sapience.length - 1; i++) {
            // The list is read from a category that is already filled, so categories 0 to 3 must
            // be complete before this loop, which is why it runs last.
            ArrayList<Sapience_Course_base> temp = mCourseCategory_Sapience[i].getOneTouchCourse_Sapience();
            String title = mCourseCategory_Sapience[i].getCategory();
            // Header entry for source category i: null course name and script, that category's
            // title as display name, NORMAL base code 1, zero for every other code, and steam
            // false.
            mCourseCategory_Sapience[4].setCourse(null,
                    title,
                    null,
                    BaseCourse.NORMAL.getValue(),
                    Wash.NONE.getValue(),
                    Rinse.NONE.getValue(),
                    Spin.NONE.getValue(),
                    WashTemp.NONE.getValue(),
                    Soak.NONE.getValue(),
                    WaterFlow.NONE.getValue(),
                    WaterLevel.NONE.getValue(),
                    false
            );

            for (int j = 0; j < temp.size(); j++) {
                // Uses the one-argument setCourse with the course object taken from the source
                // list, keeping the source category's order after its header.
                mCourseCategory_Sapience[4].setCourse(temp.get(j));
            }
        }
    }

    /**
     * Returns null for any slot if setCategory has not run; an index outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public Course_category getCategory(int index) {
        return mCourseCategory_Sapience[index];
    }

    @Override
    public Course_category[] getCategory() {
        return mCourseCategory_Sapience;
    }

    @Override
    public String getCategoryName(int index) {

        // Dereferences the slot, so it fails on null before setCategory, and for index 4 it
        // returns the combined category's title string.
        return mCourseCategory_Sapience[index].getCategory();
    }

    @Override
    public Sapience_Course_base getCourseInCategory(int idx, int list_index){

        // idx picks the category; list_index is handed unchanged to that category's
        // getOneTouchCourseFromIndex.
        return mCourseCategory_Sapience[idx].getOneTouchCourseFromIndex(list_index);
    }

    @Override
    public Sapience_Course_base getCourseInCategoryFromCourse(int idx, int index){
        // Same category selection as above, but the second index goes to
        // getOneTouchCourseFromCourseIndex, so the category decides how it is matched.
        return mCourseCategory_Sapience[idx].getOneTouchCourseFromCourseIndex(index);
    }

    @Override
    public int getCategoryCount() {
        // Always 5, fixed at construction and including the combined category, even before
        // setCategory has run.
        return mCourseCategory_Sapience.length;
    }

    @Override
    public int getCountCourseInCategory(int index){
        // For index 4 the count reflects whatever setCourse stored for the header entries as well
        // as the copied courses.
        return mCourseCategory_Sapience[index].getOnetouchCourseLength();
    }
}
