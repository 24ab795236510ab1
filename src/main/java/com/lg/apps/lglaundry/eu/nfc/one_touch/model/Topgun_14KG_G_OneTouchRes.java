/*
 * Holds the preset one-touch courses for this model in six category slots, built in one pass by
 * setCategory. That method must be called before any getter, because the array starts with null
 * elements. Slots 0 to 4 each receive one or two preset courses described by enum-coded numbers
 * and resource strings. Slot 5 then collects everything: one header entry per earlier category,
 * followed by that category's course objects. The remaining overrides look up slots by index and
 * forward to the category object, with no checks of their own.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Topgun_Course_base;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Topgun_Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Topgun_14KG_G_OneTouchRes extends ModelBase {

    /**
     * Ids given first to setCourse. The panel course name array is indexed with the same numbers,
     * e.g. WOOL 2 reads entry 2.
     */
    private enum BaseCourse {
        NONE (0),
        REFRESH (1),
        WOOL (2),
        SPORT_WEAR (3),
        HYGIENE (4),
        BABY_CARE (5),
        COTTON (6),
        SPEED_WASH (7),
        SINGLE_SHIRT_DRY (8),
        BEDDING_CARE (9),
        DUVET (10),
        RINSE_SPIN (11),
        DOWNLOAD (12),
        TUB_CLEAN (13);

        /**
         * The constructor always replaces this -1, so no constant reports -1.
         */
        private int mValue = -1;
        BaseCourse(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Numbered apart from BaseCourse: SPEED_WASH is 7 there but 4 here. Both ids travel together
     * into setCourse, so each course name must exist in both enums.
     */
    private enum OPCourse {
        NONE (0),
        SPORT_WEAR (3),
        SPEED_WASH (4),
        COTTON (5),
        HYGIENE (6),
        WOOL (8),
        DUVET (9),
        TUB_CLEAN (10),
        BABY_CARE (11),
        RINSE_SPIN (17),
        BEDDING_CARE (19),
        REFRESH (20),
        SINGLE_SHIRT_DRY (24);

        private int mValue = -1;
        OPCourse(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Wash, Rinse, Spin, WaterTemp and Dry all pass their numbers straight through getValue, and
     * each NONE is 0.
     */
    private enum Wash {
        NONE (0),
        LIGHT (1),
        NORMAL (2),
        INTENSIVE (3),
        PRE_WASH (4),
        SOAK (5);

        private int mValue = -1;
        Wash(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    private enum Rinse {
        NONE (0),
        TIMES_1 (1),
        TIMES_2 (2),
        TIMES_3 (3),
        TIMES_4 (4),
        TIMES_5 (5);

        private int mValue = -1;
        Rinse(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    private enum Spin {
        NONE (0),
        EXTRA_LOW (1),
        LOW (2),
        MEDIUM (3),
        HIGH (4),
        EXTRA_HIGH (5);

        private int mValue = -1;
        Spin(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    private enum WaterTemp {
        NONE (0),
        COLD (1),
        WT_30 (2),
        WT_40 (3),
        WT_60 (4),
        WT (95);

        private int mValue = -1;
        WaterTemp(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * setCategory passes only NONE and NORMAL, the latter for the single washer-dryer entry.
     */
    private enum Dry {
        NONE (0),
        NORMAL (3),
        TIME_DRY30 (7),
        TIME_DRY60 (8),
        TIME_DRY90 (9),
        TIME_DRY120 (10),
        TIME_DRY150 (11);

        private int mValue = -1;
        Dry(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    String ModelName;
    /**
     * Fixes the category count at 6, with the final slot reserved for the aggregate list. Index 5
     * is hard-coded in setCategory while the aggregation loop targets length - 1, which matches
     * only at 6.
     */
    final public int MAX_CATEGORY_COUNT = 6;
    /**
     * Every element stays null until setCategory assigns it.
     */
    Topgun_Course_category[] mCourseCategory_Topgun = new Topgun_Course_category[MAX_CATEGORY_COUNT];

    public Topgun_14KG_G_OneTouchRes() {

    }
    @Override
    public void setCategory()
    {
        // Strings are looked up through this context on each call to setCategory, not cached
        // beforehand.
        Context context = IntroAct.getGlobalContext();

        // Replacing every slot with a new object means a repeated setCategory call starts from
        // empty categories instead of adding duplicates.
        for(int i = 0; i < MAX_CATEGORY_COUNT; i++)
        {
            mCourseCategory_Topgun[i] = new Topgun_Course_category();
        }

        // Category
        mCourseCategory_Topgun[0].setCategory(context.getString(R.string.txt_topgun_hygiene));
        // Entry 9 of the panel list is used because BEDDING_CARE is 9. A shorter resource array
        // would throw ArrayIndexOutOfBoundsException.
        mCourseCategory_Topgun[0].setCourse(
                context.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[9],
                context.getString(R.string.txt_topgun_one_touch_cycle1),
                context.getString(R.string.txt_topgun_one_touch_desc1),
                BaseCourse.BEDDING_CARE.getValue(),
                OPCourse.BEDDING_CARE.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.NONE.getValue(),
                Spin.NONE.getValue(),
                WaterTemp.NONE.getValue(),
                Dry.NONE.getValue(),
                false,
                false);
        mCourseCategory_Topgun[1].setCategory(context.getString(R.string.txt_topgun_deodorization));
        // Only the cycle2 and desc2 strings set this course apart from category 0; all numeric
        // settings are the same.
        mCourseCategory_Topgun[1].setCourse(
                context.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[9],
                context.getString(R.string.txt_topgun_one_touch_cycle2),
                context.getString(R.string.txt_topgun_one_touch_desc2),
                BaseCourse.BEDDING_CARE.getValue(),
                OPCourse.BEDDING_CARE.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.NONE.getValue(),
                Spin.NONE.getValue(),
                WaterTemp.NONE.getValue(),
                Dry.NONE.getValue(),
                false,
                false);
        mCourseCategory_Topgun[2].setCategory(context.getString(R.string.txt_topgun_clothe_care));
        // The wool entry: 3 rinses, low spin, WT_40, no dry, last flag false.
        mCourseCategory_Topgun[2].setCourse(
                context.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[2],
                context.getString(R.string.txt_topgun_one_touch_cycle3),
                context.getString(R.string.txt_topgun_one_touch_desc3),
                BaseCourse.WOOL.getValue(),
                OPCourse.WOOL.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.TIMES_3.getValue(),
                Spin.LOW.getValue(),
                WaterTemp.WT_40.getValue(),
                Dry.NONE.getValue(),
                false,
                false);
        // The cotton entry in the same category: 4 rinses, high spin, last flag true.
        mCourseCategory_Topgun[2].setCourse(
                context.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[6],
                context.getString(R.string.txt_topgun_one_touch_cycle4),
                context.getString(R.string.txt_topgun_one_touch_desc4),
                BaseCourse.COTTON.getValue(),
                OPCourse.COTTON.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.TIMES_4.getValue(),
                Spin.HIGH.getValue(),
                WaterTemp.WT_40.getValue(),
                Dry.NONE.getValue(),
                false,
                true);
        mCourseCategory_Topgun[3].setCategory(context.getString(R.string.txt_topgun_saving));
        mCourseCategory_Topgun[3].setCourse(
                context.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[7],
                context.getString(R.string.txt_topgun_one_touch_cycle5),
                context.getString(R.string.txt_topgun_one_touch_desc5),
                BaseCourse.SPEED_WASH.getValue(),
                OPCourse.SPEED_WASH.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.TIMES_1.getValue(),
                Spin.MEDIUM.getValue(),
                WaterTemp.WT_40.getValue(),
                Dry.NONE.getValue(),
                false,
                true);
        // Same numbers as the entry just above; only the cycle6/desc6 resource strings differ.
        mCourseCategory_Topgun[3].setCourse(
                context.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[7],
                context.getString(R.string.txt_topgun_one_touch_cycle6),
                context.getString(R.string.txt_topgun_one_touch_desc6),
                BaseCourse.SPEED_WASH.getValue(),
                OPCourse.SPEED_WASH.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.TIMES_1.getValue(),
                Spin.MEDIUM.getValue(),
                WaterTemp.WT_40.getValue(),
                Dry.NONE.getValue(),
                false,
                true);
        mCourseCategory_Topgun[4].setCategory(context.getString(R.string.txt_topgun_seasonal));
        // Cotton with 2 rinses and extra-high spin; the next entry lowers the spin to high and
        // adds a normal dry.
        mCourseCategory_Topgun[4].setCourse(
                context.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[6],
                context.getString(R.string.txt_topgun_one_touch_cycle7),
                context.getString(R.string.txt_topgun_one_touch_desc7),
                BaseCourse.COTTON.getValue(),
                OPCourse.COTTON.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.TIMES_2.getValue(),
                Spin.EXTRA_HIGH.getValue(),
                WaterTemp.WT_40.getValue(),
                Dry.NONE.getValue(),
                false,
                true);
        // Joins the cotton name, "+" and the dry course name to label the combined wash-and-dry
        // entry.
        mCourseCategory_Topgun[4].setCourse(
                context.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[6]
                        + "+"
                        + context.getString(R.string.nfc_coursename_Dry),
                context.getString(R.string.txt_topgun_one_touch_cycle8),
                context.getString(R.string.txt_topgun_one_touch_desc8),
                BaseCourse.COTTON.getValue(),
                OPCourse.COTTON.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.TIMES_2.getValue(),
                Spin.HIGH.getValue(),
                WaterTemp.WT_40.getValue(),
                Dry.NORMAL.getValue(),
                false,
                true);
        // The aggregate slot gets its label first; the loop below fills its entries.
        mCourseCategory_Topgun[5].setCategory(context.getString(R.string.nfc_onetouch_category_all));
        // Stopping at length - 1 reads only categories 0 to 4 and leaves the aggregate slot out of
        // its own source.
        for( int i = 0 ; i < mCourseCategory_Topgun.length - 1 ; i++ ) {
            ArrayList<Topgun_Course_base> temp = mCourseCategory_Topgun[i].getOneTouchCourseList();
            String title = mCourseCategory_Topgun[i].getCategory();
            // Each header entry has null name and description, carries the category title as its
            // cycle text, and uses COTTON ids with zero options.
            mCourseCategory_Topgun[mCourseCategory_Topgun.length - 1].setCourse(null,
                    title,
                    null,
                    BaseCourse.COTTON.getValue(),
                    OPCourse.COTTON.getValue(),
                    Wash.NONE.getValue(),
                    Rinse.NONE.getValue(),
                    Spin.NONE.getValue(),
                    WaterTemp.NONE.getValue(),
                    Dry.NONE.getValue(),
                    false,
                    false);
            // Appends that category's course objects after its header. Categories 0 to 4 supply 1,
            // 1, 2, 2 and 2 of them, so slot 5 gets 13 setCourse calls.
            for( int j = 0 ; j < temp.size() ; j++ ) {
                mCourseCategory_Topgun[mCourseCategory_Topgun.length - 1].setCourse(temp.get(j));
            }
        }
    }

    @Override
    public Course_category getCategory(int i) {
        // An index of 6 or more, or a negative one, throws ArrayIndexOutOfBoundsException.
        return mCourseCategory_Topgun[i];
    }

    @Override
    public Course_category[] getCategory() {
        // The caller receives the live array, so replacing an element there replaces it here too.
        return mCourseCategory_Topgun;
    }

    @Override
    public String getCategoryName(int index) {
        // Fails with NullPointerException until setCategory has populated the slot.
        return mCourseCategory_Topgun[index].getCategory();
    }

    @Override
    public Topgun_Course_base getCourseInCategory(int indexCategory, int indexCourse) {
        // Forwards the position index to the category. For slot 5, positions count header entries
        // as well as courses.
        return mCourseCategory_Topgun[indexCategory].getOneTouchCourseFromIndex(indexCourse);
    }

    @Override
    public Topgun_Course_base getCourseInCategoryFromCourse(int indexCategory, int indexCourse) {
        // Uses the category's course-index lookup rather than the positional one.
        return mCourseCategory_Topgun[indexCategory].getOneTouchCourseFromCourseIndex(indexCourse);
    }

    @Override
    public int getCategoryCount() {
        // The array length, 6, fixed at construction and unaffected by setCategory.
        return mCourseCategory_Topgun.length;
    }

    @Override
    public int getCountCourseInCategory(int cat) {
        // In slot 5 the length covers header entries as well, if each setCourse call adds one
        // entry.
        return mCourseCategory_Topgun[cat].getOnetouchCourseLength();
    }
}
