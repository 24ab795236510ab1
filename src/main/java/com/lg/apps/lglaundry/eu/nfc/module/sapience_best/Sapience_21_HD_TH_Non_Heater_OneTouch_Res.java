/*
 * Builds a fixed set of one-touch wash presets for one washer model and serves them through the
 * ModelBase accessors. setCategory fills five Sapience_Course_category slots. Each of the first
 * four gets a localized title and two to four presets. Each preset joins a course name picked by
 * index from a string array, a localized name and script, and numeric codes read from the nested
 * enums. The fifth slot gathers the presets of the first four, each group led by a header entry.
 * The accessors index the array directly, so setCategory has to run first: before it, every slot
 * is null.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

/**
 * Holds the presets for this model; no other state is kept besides the category array.
 */
public class Sapience_21_HD_TH_Non_Heater_OneTouch_Res extends ModelBase {

    /**
     * Base course codes sent with each preset, in setCategory always the second code after the
     * three strings; the code comes from the constructor argument, so mValue is what counts, not
     * the ordinal.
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
        private int mValue = -1;
        BaseCourse(int value) {
            mValue = value;
        }
        public int getValue() {
            return mValue;
        }
    }
    /**
     * Steam flag passed as the last setCourse argument; every preset here uses OFF or a literal
     * false.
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
     * Wash-time codes; the code is the position in the list, not the minutes, so MIN_17 sends 6.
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
     * Rinse codes do not follow the names in order: RELIVED_TIME_1 is 6 and RELIVED_TIME_3 is 3,
     * so always pick the constant by name rather than by counting.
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
     * Spin codes; note AIR_DRY_60 here is 6, while the BaseCourse constant of the same name is 14.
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
     * Water temperature codes; all presets below use COLD (1).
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
     * Soak codes; MIN_40 (7) and MIN_50 (8) come after MIN_180 (6), so the codes are not sorted by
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
     * Water flow codes, used here as INTENSIVE_WASH (1) or MID (2).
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
     * Water level codes 1 to 10, equal to the level number.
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
    /**
     * Instance constant that sizes the category array; slots 0 to 3 hold real groups and slot 4 is
     * the combined list.
     */
    public final int MAX_CATEGORY_COUNT = 5;
    /**
     * Filled only by setCategory; until then each element is null.
     */
    Sapience_Course_category[] mCourseCategory_Sapience = new Sapience_Course_category[MAX_CATEGORY_COUNT];

    String ModelName;
    /**
     * Builds nothing; the categories appear only once setCategory runs.
     */
    public Sapience_21_HD_TH_Non_Heater_OneTouch_Res() {

    }
    @Override
    public void setCategory () {
        // The application-wide context supplies every string and string array read below.
        Context context = IntroAct.getGlobalContext();
        // Fresh category objects are made on each call, so calling setCategory twice rebuilds the
        // lists instead of adding the same presets to the old ones a second time.
        for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
            mCourseCategory_Sapience[i] = new Sapience_Course_category();
        }
        mCourseCategory_Sapience[0].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_0));
        // Arguments are course name, preset name, script, then base course, wash, rinse, spin,
        // temperature, soak, flow, level and steam. The array index matches the base course code:
        // index 1 goes with NORMAL (1). This preset sends 1, 6, 7, 4, 1, 2, 1, 7, false.
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1]
                , context.getString(R.string.sapience27best_br_onetouch_name_1), context.getString(R.string.sapience27best_br_onetouch_script_1)
                , BaseCourse.NORMAL.getValue(), Wash.MIN_17.getValue(), Rinse.RELIVED_TIME_2.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(), Soak.MIN_30.getValue(), WaterFlow.INTENSIVE_WASH.getValue(), WaterLevel.LEVEL_7.getValue(),Steam.OFF.getValue());
        // Same as the preset above except rinse TIME_2 (2) and no soak (0).
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1]
                , context.getString(R.string.sapience27best_br_onetouch_name_3), context.getString(R.string.sapience27best_br_onetouch_script_3)
                , BaseCourse.NORMAL.getValue(), Wash.MIN_17.getValue(), Rinse.TIME_2.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.INTENSIVE_WASH.getValue(), WaterLevel.LEVEL_7.getValue(),Steam.OFF.getValue());


        // Second group: index 1 pairs with NORMAL and index 11 with ECO_WASH (11), keeping the
        // array index equal to the base course code.
        mCourseCategory_Sapience[1].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_1));
        mCourseCategory_Sapience[1].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1]
                , context.getString(R.string.sapience27best_br_onetouch_name_4), context.getString(R.string.sapience27best_br_onetouch_script_4)
                , BaseCourse.NORMAL.getValue(), Wash.MIN_21.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(),Steam.OFF.getValue());
        // Lower water level (LEVEL_5, 5) than the NORMAL presets, which use LEVEL_7 (7).
        mCourseCategory_Sapience[1].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[11]
                , context.getString(R.string.sapience27best_br_onetouch_name_5), context.getString(R.string.sapience27best_br_onetouch_script_5)
                , BaseCourse.ECO_WASH.getValue(), Wash.MIN_17.getValue(), Rinse.TIME_2.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_5.getValue(),Steam.OFF.getValue());

        // Third group holds four presets; indexes 2 and 4 pair with DELICATES (2) and DUVET (4).
        mCourseCategory_Sapience[2].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_2));
        mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[2]
                , context.getString(R.string.sapience27best_br_onetouch_name_6), context.getString(R.string.sapience27best_br_onetouch_script_6)
                , BaseCourse.DELICATES.getValue(), Wash.MIN_6.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_5.getValue(),Steam.OFF.getValue());
        // The only preset that uses the top water level, LEVEL_10 (10).
        mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[4]
                , context.getString(R.string.sapience27best_br_onetouch_name_7), context.getString(R.string.sapience27best_br_onetouch_script_7)
                , BaseCourse.DUVET.getValue(), Wash.MIN_21.getValue(), Rinse.TIME_2.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.INTENSIVE_WASH.getValue(), WaterLevel.LEVEL_10.getValue(),Steam.OFF.getValue());
        // Sends the same codes as the first preset of this group; only the displayed name and
        // script differ.
        mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[2]
                , context.getString(R.string.sapience27best_br_onetouch_name_9), context.getString(R.string.sapience27best_br_onetouch_script_9)
                , BaseCourse.DELICATES.getValue(), Wash.MIN_6.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_5.getValue(),Steam.OFF.getValue());
        mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1]
                , context.getString(R.string.sapience27best_br_onetouch_name_10), context.getString(R.string.sapience27best_br_onetouch_script_10)
                , BaseCourse.NORMAL.getValue(), Wash.MIN_17.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(),Steam.OFF.getValue());

        // Fourth group; index 3 pairs with QUICK_WASH (3).
        mCourseCategory_Sapience[3].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_3));
        // Shortest wash here: MIN_3 sends 1, with one rinse (TIME_1, 1) and water LEVEL_2 (2).
        mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[3]
                , context.getString(R.string.sapience27best_br_onetouch_name_11), context.getString(R.string.sapience27best_br_onetouch_script_11)
                , BaseCourse.QUICK_WASH.getValue(), Wash.MIN_3.getValue(), Rinse.TIME_1.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_2.getValue(),Steam.OFF.getValue());
        // Literal false has the same value as Steam.OFF.getValue().
        mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[3]
                , context.getString(R.string.sapience27best_br_onetouch_name_12), context.getString(R.string.sapience27best_br_onetouch_script_12)
                , BaseCourse.QUICK_WASH.getValue(), Wash.MIN_12.getValue(), Rinse.TIME_1.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_2.getValue(),false);
        // Rinse RELIVED_TIME_3 sends 3, unlike the TIME_2 (2) used by most presets.
        mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1]
                , context.getString(R.string.sapience27best_br_onetouch_name_13), context.getString(R.string.sapience27best_br_onetouch_script_13)
                , BaseCourse.NORMAL.getValue(), Wash.MIN_17.getValue(), Rinse.RELIVED_TIME_3.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(),false);

        // Slot 4 gets its title before being filled from the other four slots.
        mCourseCategory_Sapience[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));

        // The last category lists every course, each group headed by an entry carrying its category title
        for (int i = 0; i< mCourseCategory_Sapience.length - 1; i++) {
            // Read after slots 0 to 3 are complete; the loop stops at length - 1 so slot 4 never
            // reads its own growing list.
            ArrayList<Sapience_Course_base> temp = mCourseCategory_Sapience[i].getOneTouchCourse_Sapience();
            String title = mCourseCategory_Sapience[i].getCategory();
            // Header entry: null course name and script, the group title as its name, NORMAL as
            // base course and NONE (0) for every other code. With groups of 2, 2, 4 and 3 presets,
            // slot 4 ends with 4 headers plus 11 presets, 15 entries.
            mCourseCategory_Sapience[4].setCourse(null, title, null, BaseCourse.NORMAL.getValue(), Wash.NONE.getValue(), Rinse.NONE.getValue()
                    , Spin.NONE.getValue(), WashTemp.NONE.getValue(), Soak.NONE.getValue(), WaterFlow.NONE.getValue(), WaterLevel.NONE.getValue(),false);
            for (int j = 0; j < temp.size(); j++) {
                // Hands each preset object from the source group to the single-argument setCourse
                // overload.
                mCourseCategory_Sapience[4].setCourse(temp.get(j));
            }
        }
    }
    @Override
    public Course_category getCategory(int mCategoryIndex) {
        // Index must be 0 to 4; anything else throws ArrayIndexOutOfBoundsException.
        return mCourseCategory_Sapience[mCategoryIndex];
    }
    @Override
    public Course_category[] getCategory() {
        // Returns the field itself, so a caller writing into the array changes this model's
        // categories.
        return mCourseCategory_Sapience;
    }
    @Override
    public String getCategoryName(int mCategoryIndex) {
        // Throws NullPointerException if setCategory has not run, since the slot is still null.
        return mCourseCategory_Sapience[mCategoryIndex].getCategory();
    }
    @Override
    public Sapience_Course_base getCourseInCategory(int mCategoryIndex, int mCourseIndex) {
        // Delegates the lookup to the category's getOneTouchCourseFromIndex.
        return mCourseCategory_Sapience[mCategoryIndex].getOneTouchCourseFromIndex(mCourseIndex);
    }
    @Override
    public Sapience_Course_base getCourseInCategoryFromCourse (int mCategoryIndex, int mCourseIndex) {
        // Same category lookup, but delegates to getOneTouchCourseFromCourseIndex.
        return mCourseCategory_Sapience[mCategoryIndex].getOneTouchCourseFromCourseIndex(mCourseIndex);
    }
    @Override
    public int getCategoryCount() {
        // Always 5, the array length, whether or not setCategory has run.
        return mCourseCategory_Sapience.length;
    }
    @Override
    public int getCountCourseInCategory(int mCategoryIndex) {
        // For slot 4 the list being measured also holds the four header entries.
        return mCourseCategory_Sapience[mCategoryIndex].getOnetouchCourseLength();
    }
}
