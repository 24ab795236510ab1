/*
 * Builds the one-touch course list for one washer model as five categories: four filled with fixed
 * courses, and a fifth that gathers all of them. setCategory must run before any getter. It
 * creates the category objects and fills each with courses whose cycle settings are integer codes
 * taken from the private enums below. It then copies every course into the last category, with a
 * header row before each category's courses. The getters afterwards read the shared
 * mCourseCategory_Sapience array by position, returning whole categories or single courses by
 * position or by course code.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

/**
 * Implements the ModelBase contract, so callers can use this model through the same category and
 * course getters as other models; every override below reads mCourseCategory_Sapience.
 */
public class Sapience27_Best_BR_OneTouch_Res extends ModelBase {

    /**
     * Counts the all category too, which setCategory puts in the last slot; the aggregation step
     * hard-codes index 4, so changing this count means changing that index as well.
     */
    public final int MAX_CATEGORY_COUNT = 5;
    /**
     * Each slot stays null until setCategory runs, so calling a getter before that throws
     * NullPointerException.
     */
    Sapience_Course_category[] mCourseCategory_Sapience = new Sapience_Course_category[MAX_CATEGORY_COUNT];
    String ModelName ;

    /**
     * Codes run from 0x00 to 0x0A; NONE (0) is passed only for the header rows of the all
     * category.
     */
    private enum WaterLevel {
        NONE(0x00),
        LEVEL_1(0x01),
        LEVEL_2(0x02),
        LEVEL_3(0x03),
        LEVEL_4(0x04),
        LEVEL_5(0x05),
        LEVEL_6(0x06),
        LEVEL_7(0x07),
        LEVEL_8(0x08),
        LEVEL_9(0x09),
        LEVEL_10(0x0A);

        /**
         * The -1 default is always overwritten, because every constant passes a value to the
         * constructor; the same holds for each enum below.
         */
        private int mValue = -1;
        WaterLevel(int value) {
            this.mValue = value;
        }
        public int getValue() {
            return mValue;
        }
    }

    /**
     * Only the codes 0x01 and 0x02 are used by the courses defined here, and NONE only by the
     * header rows.
     */
    private enum WaterFlow {
        NONE(0x00),
        INTENSIVE_WASH(0x01),
        MID(0x02),
        DELICATE(0x03);

        private int mValue = -1;
        WaterFlow(int value) {
            this.mValue = value;
        }
        public int getValue() {
            return mValue;
        }
    }


    /**
     * Each code also equals the index into the courseName_Sapience_Best string array used in
     * setCategory: STAIN_CARE 0x09 reads entry 9, and ECO_COTTON 0x0B reads entry 11, so the two
     * must stay in step when courses change.
     */
    private enum BaseCourse {
        NONE(0x00),
        COTTON_WASH(0x01),
        DELICATES(0x02),
        QUICK_WASH(0x03),
        DUVET(0x04),
        EXTRA_RINSE(0x05),
        QUIET_WASH(0x06),
        FAVORITE(0x07),
        TUB_CLEAN(0x08),
        STAIN_CARE(0x09),

        ALLERGY_CARE(0x0A),
        ECO_COTTON(0x0B),
        TOWELS(0x0C),
        SPORTS_WEAR(0x0D),
        AIR_DRY_60(0x0E),
        AIR_DRY_90(0x0F),
        AIR_DRY_120(0x10),
        DOUBLE_RINSE_SPIN(0x11),
        HEAVY_SOIL(0x12),
        SPIN_ONLY(0x13),

        RINSE_SPIN(0x14);

        private int mValue = -1;
        BaseCourse(int value) {
            this.mValue = value;
        }
        public int getValue() {
            return mValue;
        }
    }

    /**
     * COLD and COLD_HOT are the only codes the courses here use.
     */
    private enum WashTemp {
        NONE(0x00),
        COLD(0x01),
        HOT(0x02),
        COLD_HOT(0x03);

        private int mValue = -1;
        WashTemp(int value) {
            this.mValue = value;
        }
        public int getValue() {
            return mValue;
        }
    }

    /**
     * Codes follow declaration order, not minutes: MIN_40 is 0x07, above MIN_180 at 0x06, so
     * comparing codes does not compare soak lengths.
     */
    private enum Soak {
        NONE(0x00),
        MIN_15(0x01),
        MIN_30(0x02),
        MIN_45(0x03),
        MIN_60(0x04),
        MIN_120(0x05),
        MIN_180(0x06),
        MIN_40(0x07),
        MIN_50(0x08);

        private int mValue = -1;
        Soak(int value) {
            this.mValue = value;

        }
        public int getValue() {
            return mValue;
        }
    }

    /**
     * As with Soak, the codes do not grow with the number: RELIVED_TIME_1 is 0x06 while
     * RELIVED_TIME_3 is 0x03, and TIME_3 is 0x08.
     */
    private enum Rinse {
        NONE(0x00),
        TIME_1(0x01),
        TIME_2(0x02),
        RELIVED_TIME_3(0x03),
        RELIVED_TIME_4(0x04),
        RELIVED_TIME_5(0x05),
        RELIVED_TIME_1(0x06),
        RELIVED_TIME_2(0x07),
        TIME_3(0x08),
        TIME_4(0x09),

        TIME_5(0x0A);

        private int mValue = -1;
        Rinse(int value) {
            this.mValue = value;
        }
        public int getValue() {
            return mValue;
        }
    }

    /**
     * Spin has its own AIR_DRY codes 0x06 to 0x08, separate from the same-named BaseCourse codes
     * 0x0E to 0x10; the enum type decides which setting a code is sent as.
     */
    private enum Spin {
        NONE(0x00),
        DELICATE(0x01),
        LOW(0x02),
        MID(0x03),
        HIGH(0x04),
        ULTRA(0x05),
        AIR_DRY_60(0x06),
        AIR_DRY_90(0x07),
        AIR_DRY_120(0x08);

        private int mValue = -1;
        Spin(int value) {
            this.mValue = value;
        }
        public int getValue() {
            return mValue;
        }

    }

    /**
     * The constructor parameter is named min, but it stores the code, not minutes: MIN_25 stores
     * 0x0A, which is 10.
     */
    private enum Wash {
        NONE(0x00),
        MIN_3(0x01),
        MIN_6(0x02),
        MIN_10(0x03),
        MIN_12(0x04),
        MIN_14(0x05),
        MIN_17(0x06),
        MIN_19(0x07),
        MIN_21(0x08),
        MIN_23(0x09),

        MIN_25(0x0A);

        private int mValue = -1;
        Wash(int min) {
            this.mValue = min;

        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Rebuilds all five categories from scratch each time it is called, replacing the objects from
     * any earlier call; category and course texts come from string resources, so their language
     * follows the app's locale.
     */
    @Override
    public void setCategory() {
        // Relies on IntroAct already holding a global context, which every resource lookup below
        // uses; a null context would fail at the first getString.
        Context context = IntroAct.getGlobalContext();
        // All five objects must exist before any setCourse or setCategory call below, including
        // slot 4, which the aggregation step fills last.
        for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
            mCourseCategory_Sapience[i] = new Sapience_Course_category();
        }


        mCourseCategory_Sapience[0].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_0));
        // Arguments are the display name read from the course-name array at the BaseCourse code,
        // the course name and script strings, then the base course, wash, rinse, spin,
        // temperature, soak, water flow and water level codes, and a false flag.
        mCourseCategory_Sapience[0].setCourse(
                context.getResources().getStringArray(R.array.courseName_Sapience_Best)[9],
                context.getString(R.string.sapience27best_br_onetouch_name_0),
                context.getString(R.string.sapience27best_br_onetouch_script_0),
                BaseCourse.STAIN_CARE.getValue(),
                Wash.MIN_25.getValue(), Rinse.TIME_2.getValue(),
                Spin.MID.getValue(), WashTemp.COLD_HOT.getValue(),
                Soak.NONE.getValue(), WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_3.getValue(), false);
        // Several courses share array entry 1 (COTTON_WASH); only the name and script strings and
        // the setting codes tell them apart.
        mCourseCategory_Sapience[0].setCourse(
                context.getResources().getStringArray(R.array.courseName_Sapience_Best)[1],
                context.getString(R.string.sapience27best_br_onetouch_name_1),
                context.getString(R.string.sapience27best_br_onetouch_script_1),
                BaseCourse.COTTON_WASH.getValue(),
                Wash.MIN_17.getValue(),Rinse.RELIVED_TIME_2.getValue(),
                Spin.MID.getValue(), WashTemp.COLD_HOT.getValue(),
                Soak.MIN_30.getValue(), WaterFlow.INTENSIVE_WASH.getValue(),
                WaterLevel.LEVEL_7.getValue(), false);
        // EXTRA_RINSE is code 0x05 and so reads array entry 5, and RELIVED_TIME_4 passes rinse
        // code 0x04.
        mCourseCategory_Sapience[0].setCourse(
                context.getResources().getStringArray(R.array.courseName_Sapience_Best)[5],
                context.getString(R.string.sapience27best_br_onetouch_name_2),
                context.getString(R.string.sapience27best_br_onetouch_script_2),
                BaseCourse.EXTRA_RINSE.getValue(),
                Wash.MIN_17.getValue(),Rinse.RELIVED_TIME_4.getValue(),
                Spin.MID.getValue(), WashTemp.COLD_HOT.getValue(),
                Soak.NONE.getValue(), WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_7.getValue(), false);
        mCourseCategory_Sapience[0].setCourse(
                context.getResources().getStringArray(R.array.courseName_Sapience_Best)[1],
                context.getString(R.string.sapience27best_br_onetouch_name_3),
                context.getString(R.string.sapience27best_br_onetouch_script_3),
                BaseCourse.COTTON_WASH.getValue(),
                Wash.MIN_17.getValue(),Rinse.TIME_2.getValue(),
                Spin.MID.getValue(), WashTemp.COLD_HOT.getValue(),
                Soak.NONE.getValue(), WaterFlow.INTENSIVE_WASH.getValue(),
                WaterLevel.LEVEL_7.getValue(), false);

        // Category 1 holds two courses, both with cold water.
        mCourseCategory_Sapience[1].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_1));
        mCourseCategory_Sapience[1].setCourse(
                context.getResources().getStringArray(R.array.courseName_Sapience_Best)[1],
                context.getString(R.string.sapience27best_br_onetouch_name_4),
                context.getString(R.string.sapience27best_br_onetouch_script_4),
                BaseCourse.COTTON_WASH.getValue(),
                Wash.MIN_21.getValue(),Rinse.TIME_2.getValue(),
                Spin.LOW.getValue(), WashTemp.COLD.getValue(),
                Soak.NONE.getValue(), WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_7.getValue(), false);
        mCourseCategory_Sapience[1].setCourse(
                context.getResources().getStringArray(R.array.courseName_Sapience_Best)[11],
                context.getString(R.string.sapience27best_br_onetouch_name_5),
                context.getString(R.string.sapience27best_br_onetouch_script_5),
                BaseCourse.ECO_COTTON.getValue(),
                Wash.MIN_17.getValue(),Rinse.TIME_2.getValue(),
                Spin.MID.getValue(), WashTemp.COLD.getValue(),
                Soak.NONE.getValue(), WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_5.getValue(), false);

        // Category 2 holds five courses; the three DELICATES courses pass identical setting codes
        // and differ only in their name and script strings.
        mCourseCategory_Sapience[2].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_2));
        mCourseCategory_Sapience[2].setCourse(
                context.getResources().getStringArray(R.array.courseName_Sapience_Best)[2],
                context.getString(R.string.sapience27best_br_onetouch_name_6),
                context.getString(R.string.sapience27best_br_onetouch_script_6),
                BaseCourse.DELICATES.getValue(),
                Wash.MIN_6.getValue(),Rinse.TIME_2.getValue(),
                Spin.LOW.getValue(), WashTemp.COLD.getValue(),
                Soak.NONE.getValue(), WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_5.getValue(), false);
        // DUVET passes the highest water level code, LEVEL_10 (0x0A), and HIGH spin (0x04).
        mCourseCategory_Sapience[2].setCourse(
                context.getResources().getStringArray(R.array.courseName_Sapience_Best)[4],
                context.getString(R.string.sapience27best_br_onetouch_name_7),
                context.getString(R.string.sapience27best_br_onetouch_script_7),
                BaseCourse.DUVET.getValue(),
                Wash.MIN_21.getValue(),Rinse.TIME_2.getValue(),
                Spin.HIGH.getValue(), WashTemp.COLD.getValue(),
                Soak.NONE.getValue(), WaterFlow.INTENSIVE_WASH.getValue(),
                WaterLevel.LEVEL_10.getValue(), false);
        mCourseCategory_Sapience[2].setCourse(
                context.getResources().getStringArray(R.array.courseName_Sapience_Best)[2],
                context.getString(R.string.sapience27best_br_onetouch_name_8),
                context.getString(R.string.sapience27best_br_onetouch_script_8),
                BaseCourse.DELICATES.getValue(),
                Wash.MIN_6.getValue(),Rinse.TIME_2.getValue(),
                Spin.LOW.getValue(), WashTemp.COLD.getValue(),
                Soak.NONE.getValue(), WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_5.getValue(), false);
        mCourseCategory_Sapience[2].setCourse(
                context.getResources().getStringArray(R.array.courseName_Sapience_Best)[2],
                context.getString(R.string.sapience27best_br_onetouch_name_9),
                context.getString(R.string.sapience27best_br_onetouch_script_9),
                BaseCourse.DELICATES.getValue(),
                Wash.MIN_6.getValue(),Rinse.TIME_2.getValue(),
                Spin.LOW.getValue(), WashTemp.COLD.getValue(),
                Soak.NONE.getValue(), WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_5.getValue(), false);
        mCourseCategory_Sapience[2].setCourse(
                context.getResources().getStringArray(R.array.courseName_Sapience_Best)[1],
                context.getString(R.string.sapience27best_br_onetouch_name_10),
                context.getString(R.string.sapience27best_br_onetouch_script_10),
                BaseCourse.COTTON_WASH.getValue(),
                Wash.MIN_17.getValue(),Rinse.TIME_2.getValue(),
                Spin.LOW.getValue(), WashTemp.COLD.getValue(),
                Soak.NONE.getValue(), WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_7.getValue(), false);

        // Category 3 holds three courses; the two QUICK_WASH ones differ only in their wash code,
        // MIN_3 (0x01) against MIN_12 (0x04).
        mCourseCategory_Sapience[3].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_3));
        mCourseCategory_Sapience[3].setCourse(
                context.getResources().getStringArray(R.array.courseName_Sapience_Best)[3],
                context.getString(R.string.sapience27best_br_onetouch_name_11),
                context.getString(R.string.sapience27best_br_onetouch_script_11),
                BaseCourse.QUICK_WASH.getValue(),
                Wash.MIN_3.getValue(),Rinse.TIME_1.getValue(),
                Spin.LOW.getValue(), WashTemp.COLD.getValue(),
                Soak.NONE.getValue(), WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_2.getValue(), false);
        mCourseCategory_Sapience[3].setCourse(
                context.getResources().getStringArray(R.array.courseName_Sapience_Best)[3],
                context.getString(R.string.sapience27best_br_onetouch_name_12),
                context.getString(R.string.sapience27best_br_onetouch_script_12),
                BaseCourse.QUICK_WASH.getValue(),
                Wash.MIN_12.getValue(),Rinse.TIME_1.getValue(),
                Spin.LOW.getValue(), WashTemp.COLD.getValue(),
                Soak.NONE.getValue(), WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_2.getValue(), false);
        mCourseCategory_Sapience[3].setCourse(
                context.getResources().getStringArray(R.array.courseName_Sapience_Best)[1],
                context.getString(R.string.sapience27best_br_onetouch_name_13),
                context.getString(R.string.sapience27best_br_onetouch_script_13),
                BaseCourse.COTTON_WASH.getValue(),
                Wash.MIN_17.getValue(),Rinse.RELIVED_TIME_3.getValue(),
                Spin.MID.getValue(), WashTemp.COLD_HOT.getValue(),
                Soak.NONE.getValue(), WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_7.getValue(), false);

        //All
        mCourseCategory_Sapience[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
        // Stops at length-1 so the all category is not copied into itself; this step must come
        // after categories 0 to 3 are filled, or slot 4 would get only header rows.
        for (int i = 0; i < mCourseCategory_Sapience.length-1; i++) {
            // Reads the course list that was built above for category i.
            ArrayList<Sapience_Course_base> temp = mCourseCategory_Sapience[i].getOneTouchCourse_Sapience();
            // The category title becomes the name of a header row, which carries null strings,
            // COTTON_WASH and NONE for every other code; with four categories, slot 4 gets four
            // headers interleaved with the fourteen courses set above.
            String title = mCourseCategory_Sapience[i].getCategory();

            // Empty Data add
            mCourseCategory_Sapience[4].setCourse(
                    null, title, null,
                    BaseCourse.COTTON_WASH.getValue(),
                    Wash.NONE.getValue(),Rinse.NONE.getValue(),
                    Spin.NONE.getValue(), WashTemp.NONE.getValue(),
                    Soak.NONE.getValue(), WaterFlow.NONE.getValue(),
                    WaterLevel.NONE.getValue(), false);

            // Passes the same course objects rather than building new ones, so category i and the
            // all category refer to the same instances.
            for (int j = 0; j < temp.size(); j++) {
                mCourseCategory_Sapience[4].setCourse(
                        temp.get(j)
                );
            }
        }
    }

    /**
     * Returns the slot as the Course_category type that the ModelBase signature requires; an index
     * outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Course_category getCategory(int index) {
        return mCourseCategory_Sapience[index];
    }

    /**
     * Returns the field array itself, not a copy, so a caller that writes into it changes this
     * model's categories.
     */
    @Override
    public Course_category[] getCategory() {
        return mCourseCategory_Sapience;
    }

    /**
     * Gives the title stored by setCategory, for example the all label at index 4.
     */
    @Override
    public String getCategoryName(int index) {
        return mCourseCategory_Sapience[index].getCategory();
    }

    /**
     * Looks the course up by its position in the category's list; in the all category, positions
     * include the header rows.
     */
    @Override
    public Sapience_Course_base getCourseInCategory(int category, int index) {
        return mCourseCategory_Sapience[category].getOneTouchCourseFromIndex(index);
    }

    /**
     * Looks the course up by course code instead of by position, leaving the matching to the
     * category object.
     */
    @Override
    public Sapience_Course_base getCourseInCategoryFromCourse(int category, int CourseCode) {
        return mCourseCategory_Sapience[category].getOneTouchCourseFromCourseIndex(CourseCode);
    }

    /**
     * Always returns 5, which includes the all category.
     */
    @Override
    public int getCategoryCount() {
        return mCourseCategory_Sapience.length;
    }

    /**
     * Returns the category's own course count; for the all category this includes its header rows.
     */
    @Override
    public int getCountCourseInCategory(int cate) {
        return mCourseCategory_Sapience[cate].getOnetouchCourseLength();
    }


}
