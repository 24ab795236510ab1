/*
 * Builds a fixed table of one-touch washing courses for one washer model, grouped into five
 * categories, and serves them through the ModelBase accessors. The constructor only allocates the
 * five-slot array, so setCategory must run before any getter; until then every slot is null.
 * setCategory fills slots 0 to 3 from enum codes and Android string resources, then builds slot 4
 * as a combined list. For each earlier category, slot 4 gets a header entry carrying that
 * category's title, followed by that category's courses. Every getter indexes the array directly,
 * so an index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Sapience_25_Best_9KG_AUS_OneTouch_Res extends ModelBase {

    /**
     * Five slots: four themed categories in slots 0 to 3, plus the combined category in the last
     * slot, which setCategory fills from the other four.
     */
    public final int MAX_CATEGORY_COUNT = 5;
    String ModelName;
    /**
     * Sized by the constructor but holding only nulls until setCategory creates an object for each
     * slot.
     */
    Sapience_Course_category[] mCourseCategory_Sapience;

    public Sapience_25_Best_9KG_AUS_OneTouch_Res(){
        mCourseCategory_Sapience = new Sapience_Course_category[MAX_CATEGORY_COUNT];
    }

    /**
     * Each value serves two purposes: it is the index into the
     * aus_sapience25_best_better_course_list string array that gives the course name, and it is
     * the base-course code passed to setCourse. For example, STAIN_CARE is 9, so its name is the
     * tenth string in that array.
     */
    private enum BaseCourse {
        NONE(0),
        COTTON_WASH(1),
        WOOL(2),
        QUICK_WASH(3),
        DUVET(4),
        EXTRA_RINSE(5),
        QUIET_WASH(6),
        FAVORITE(7),
        TUB_CLEAN(8),
        STAIN_CARE(9),
        ALLERGY_CARE(10),
        ECO_COTTON(11),
        TOWELS(12),
        SPORTS_WEAR(13),
        AIR_DRY_60(14),
        AIR_DRY_90(15),
        AIR_DRY_120(16),
        DOUBLE_RINSE_SPIN(17),
        HEAVY_SOIL(18),
        SPIN_ONLY(19),
        RINSE_SPIN(20),
        ;

        /**
         * The -1 default is always overwritten, because every constant passes a value to the
         * constructor.
         */
        private int mValue = -1;

        BaseCourse(int value){
            mValue = value;
        }

        public int getValue(){
            return mValue;
        }
    }


    /**
     * Wash-time codes run 0 to 10 in order of increasing minutes, and setCourse receives the code
     * rather than the minutes.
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
        MIN_25(10)
        ;

        private int mValue = -1;

        Wash(int value){
            mValue = value;
        }

        public int getValue(){
            return mValue;
        }
    }

    /**
     * The codes do not follow the numbers in the names: RELIVED_TIME_3 to _5 are 3 to 5, but
     * RELIVED_TIME_1 and _2 are 6 and 7. Always go through getValue(), never through the name.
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
        TIME_5(10),
        ;

        private int mValue = -1;

        Rinse(int value){
            mValue = value;
        }

        public int getValue(){
            return mValue;
        }
    }

    /**
     * One code space holds both spin speeds (1 to 5) and air-dry options (6 to 8).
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
        AIR_DRY_120(8),
        ;

        private int mValue = -1;

        Spin(int value){
            mValue = value;
        }

        public int getValue(){
            return mValue;
        }
    }

    private enum WashTemp {
        NONE(0),
        COLD(1),
        HOT(2),
        COLD_HOT(3),
        ;

        private int mValue = -1;

        WashTemp(int value){
            mValue = value;
        }

        public int getValue(){
            return mValue;
        }
    }

    /**
     * The codes are not ordered by duration: MIN_40 and MIN_50 are 7 and 8, after MIN_180 at 6.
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
        MIN_50(8),
        ;

        private int mValue = -1;

        Soak(int value){
            mValue = value;
        }

        public int getValue(){
            return mValue;
        }
    }

    private enum WaterFlow {
        NONE(0),
        INTENSIVE_WASH(1),
        MID(2),
        DELICATE(3),
        ;

        private int mValue = -1;

        WaterFlow(int value){
            mValue = value;
        }

        public int getValue(){
            return mValue;
        }
    }

    /**
     * LEVEL_n maps to n, with 0 meaning no level.
     */
    private enum WaterLevel {
        NONE(0),
        LEVEL_1(1),
        LEVEL_2(2),
        LEVEL_3(3),
        LEVEL_4(4),
        LEVEL_5(5),
        LEVEL_6 (6),
        LEVEL_7(7),
        LEVEL_8(8),
        LEVEL_9(9),
        LEVEL_10(10),
        ;

        private int mValue = -1;

        WaterLevel(int value){
            mValue = value;
        }

        public int getValue(){
            return mValue;
        }
    }

    /**
     * Creates a new category object for every slot before filling any of them, so a repeat call
     * rebuilds the whole table rather than appending to the previous one.
     */
    @Override
    public void setCategory() {

        // The global context supplies every category title, course name, cycle string and script
        // string read below. setCourse itself only receives codes.
        Context context = IntroAct.getGlobalContext();

        for(int i = 0; i < MAX_CATEGORY_COUNT; i++){
            mCourseCategory_Sapience[i] = new Sapience_Course_category();
        }

        // Category 0 gets four courses. The setCourse arguments are: course name from the
        // course-list array, cycle string, script string, then base course, wash, rinse, spin,
        // temperature, soak, water flow, water level, and a flag. For stain care that gives codes
        // 9, 10, 2, 3, 3, 0, 2, 3 and false.
        mCourseCategory_Sapience[0].setCategory(context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_category_0));
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.aus_sapience25_best_better_course_list)[BaseCourse.STAIN_CARE.getValue()], context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_0),context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_0),
                BaseCourse.STAIN_CARE.getValue(),
                Wash.MIN_25.getValue(),
                Rinse.TIME_2.getValue(),
                Spin.MID.getValue(),
                WashTemp.COLD_HOT.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_3.getValue(),
                false);
        // The same base course can appear several times with different settings. This cotton entry
        // uses rinse 7 and soak 2, while the one at the end of this category uses rinse 2 and soak
        // 0.
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.aus_sapience25_best_better_course_list)[BaseCourse.COTTON_WASH.getValue()], context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_1),context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_1),
                BaseCourse.COTTON_WASH.getValue(),
                Wash.MIN_17.getValue(),
                Rinse.RELIVED_TIME_2.getValue(),
                Spin.MID.getValue(),
                WashTemp.COLD_HOT.getValue(),
                Soak.MIN_30.getValue(),
                WaterFlow.INTENSIVE_WASH.getValue(),
                WaterLevel.LEVEL_7.getValue(),
                false);
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.aus_sapience25_best_better_course_list)[BaseCourse.EXTRA_RINSE.getValue()], context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_2),context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_2),
                BaseCourse.EXTRA_RINSE.getValue(),
                Wash.MIN_17.getValue(),
                Rinse.RELIVED_TIME_4.getValue(),
                Spin.MID.getValue(),
                WashTemp.COLD_HOT.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_7.getValue(),
                false);
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.aus_sapience25_best_better_course_list)[BaseCourse.COTTON_WASH.getValue()], context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_3),context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_3),
                BaseCourse.COTTON_WASH.getValue(),
                Wash.MIN_17.getValue(),
                Rinse.TIME_2.getValue(),
                Spin.MID.getValue(),
                WashTemp.COLD_HOT.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.INTENSIVE_WASH.getValue(),
                WaterLevel.LEVEL_7.getValue(),
                false);

        // Category 1 has a single allergy-care course, and it is the only entry in the table
        // created with the final flag set to true.
        mCourseCategory_Sapience[1].setCategory(context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_category_1));
        mCourseCategory_Sapience[1].setCourse(context.getResources().getStringArray(R.array.aus_sapience25_best_better_course_list)[BaseCourse.ALLERGY_CARE.getValue()], context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_4),context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_4),
                BaseCourse.ALLERGY_CARE.getValue(),
                Wash.MIN_17.getValue(),
                Rinse.TIME_3.getValue(),
                Spin.MID.getValue(),
                WashTemp.COLD_HOT.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_3.getValue(),
                true);

        // Category 2 holds two courses, both with cold water (code 1) and low spin (code 2).
        mCourseCategory_Sapience[2].setCategory(context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_category_2));
        mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.aus_sapience25_best_better_course_list)[BaseCourse.WOOL.getValue()], context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_5),context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_5),
                BaseCourse.WOOL.getValue(),
                Wash.MIN_6.getValue(),
                Rinse.TIME_2.getValue(),
                Spin.LOW.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_5.getValue(),
                false);
        mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.aus_sapience25_best_better_course_list)[BaseCourse.COTTON_WASH.getValue()], context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_6),context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_6),
                BaseCourse.COTTON_WASH.getValue(),
                Wash.MIN_17.getValue(),
                Rinse.TIME_2.getValue(),
                Spin.LOW.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_7.getValue(),
                false);

        // Category 3's first two entries are both quick-wash courses with the same settings except
        // wash time: code 1 for the first, code 4 for the second.
        mCourseCategory_Sapience[3].setCategory(context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_category_3));
        mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.aus_sapience25_best_better_course_list)[BaseCourse.QUICK_WASH.getValue()], context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_7),context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_7),
                BaseCourse.QUICK_WASH.getValue(),
                Wash.MIN_3.getValue(),
                Rinse.TIME_1.getValue(),
                Spin.LOW.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_2.getValue(),
                false);
        mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.aus_sapience25_best_better_course_list)[BaseCourse.QUICK_WASH.getValue()], context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_8),context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_8),
                BaseCourse.QUICK_WASH.getValue(),
                Wash.MIN_12.getValue(),
                Rinse.TIME_1.getValue(),
                Spin.LOW.getValue(),
                WashTemp.COLD.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_2.getValue(),
                false);
        mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.aus_sapience25_best_better_course_list)[BaseCourse.COTTON_WASH.getValue()], context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_9),context.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_9),
                BaseCourse.COTTON_WASH.getValue(),
                Wash.MIN_17.getValue(),
                Rinse.RELIVED_TIME_3.getValue(),
                Spin.MID.getValue(),
                WashTemp.COLD_HOT.getValue(),
                Soak.NONE.getValue(),
                WaterFlow.MID.getValue(),
                WaterLevel.LEVEL_7.getValue(),
                false);

        // Slot 4 gets only its title here. Its contents are added by the loop below.
        mCourseCategory_Sapience[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));

        // The bound length-1 limits the loop to slots 0 to 3. Without it, slot 4 would also be
        // read as a source, and the loop would be reading the same list it is appending to.
        for(int i = 0; i < mCourseCategory_Sapience.length-1; i++){
            ArrayList<Sapience_Course_base> temp = mCourseCategory_Sapience[i].getOneTouchCourse_Sapience();
            String title = mCourseCategory_Sapience[i].getCategory();
            // The header entry has a null name and null script, uses the category title as its
            // cycle text, carries the cotton base code, and sets every other code to NONE. Four
            // headers plus the ten courses from slots 0 to 3 (4+1+2+3) mean slot 4 receives
            // fourteen setCourse calls.
            mCourseCategory_Sapience[4].setCourse(null, title, null,
                    BaseCourse.COTTON_WASH.getValue(),
                    Wash.NONE.getValue(),
                    Rinse.NONE.getValue(),
                    Spin.NONE.getValue(),
                    WashTemp.NONE.getValue(),
                    Soak.NONE.getValue(),
                    WaterFlow.NONE.getValue(),
                    WaterLevel.NONE.getValue(),
                    false);
            for(int j = 0; j< temp.size(); j++){
                // Uses the setCourse overload that takes an existing course object, so each course
                // is re-added exactly as slot i holds it, keeping slot i's order after its header.
                mCourseCategory_Sapience[4].setCourse(temp.get(j));
            }
        }

    }


    /**
     * Returns null if setCategory has not yet run.
     */
    @Override
    public Course_category getCategory(int position) {
        return mCourseCategory_Sapience[position];
    }

    /**
     * Returns the internal array itself, not a copy, so a caller that replaces a slot changes this
     * model's table.
     */
    @Override
    public Course_category[] getCategory() {
        return mCourseCategory_Sapience;
    }

    /**
     * Throws NullPointerException if called before setCategory has created the slot's object.
     */
    @Override
    public String getCategoryName(int position) {
        return mCourseCategory_Sapience[position].getCategory();
    }

    /**
     * Lookup by course position within the category. For slot 4, positions also count the header
     * entries, so position 1 is the first stain-care course, not a header.
     */
    @Override
    public Sapience_Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
        return mCourseCategory_Sapience[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
    }

    /**
     * Delegates to a different lookup on the category, getOneTouchCourseFromCourseIndex, so here
     * courseIndex is interpreted by that method rather than as a list position.
     */
    @Override
    public Sapience_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
        return mCourseCategory_Sapience[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
    }

    /**
     * Always 5, the array length, which includes the combined category in slot 4.
     */
    @Override
    public int getCategoryCount() {
        return mCourseCategory_Sapience.length;
    }

    @Override
    public int getCountCourseInCategory(int position) {
        // Reports the category's course length. For slot 4 this covers everything added by
        // setCategory, including the four header entries.
        return mCourseCategory_Sapience[position].getOnetouchCourseLength();
    }
}
