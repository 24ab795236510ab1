/*
 * Builds this model's one-touch menu as seven Topgun_Course_category objects kept in its own
 * array. Six themed categories are filled from three parallel string-array resources plus
 * enum-coded settings. A seventh, combined category is assembled last by walking categories 0 to 5
 * and, for each one, adding a header entry with the category title followed by that category's
 * courses. Every overridden getter reads mCourseCategory_Topgun rather than the inherited array,
 * so setCategory must run first; before that the array holds only nulls, and lookups either return
 * null or throw.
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

/**
 * getCategory() can hand out this class's array as Course_category[] only because
 * Topgun_Course_category extends Course_category.
 */
public class TT27_WO_PE_OneTouchRes extends ModelBase {

    /**
     * Six themed categories plus the combined one at the last index. This value sizes the array,
     * so getCategoryCount reports 7.
     */
    public final int MAX_CATEGORY_COUNT = 7;
    /**
     * Created with the object, but its elements stay null until setCategory fills them.
     */
    Topgun_Course_category[] mCourseCategory_Topgun = new Topgun_Course_category[MAX_CATEGORY_COUNT];

    String ModelName;

    /**
     * Does no work; nothing usable exists until setCategory is called.
     */
    public TT27_WO_PE_OneTouchRes() {

    }

    /**
     * Each call replaces all seven categories with new objects, so a second call rebuilds the
     * courses rather than duplicating them.
     */
    @Override
    public void setCategory() {

        Context context = IntroAct.getGlobalContext();
        int i = 0;

        for (i = 0; i < MAX_CATEGORY_COUNT; i++) {
            mCourseCategory_Topgun[i] = new Topgun_Course_category();
        }

        //Hygiene ( ALLERGY CARE )
        mCourseCategory_Topgun[0].setCategory(context.getString(R.string.txt_hygiene));
        // Each course takes its name from tt27_wo_nfc_peru_course_list, and its cycle name and
        // description from the cycle and description arrays at a matching index. That index runs
        // from 0 to 11 through the courses in order, so those two arrays need at least 12 entries.
        // The course list needs at least 13, since index 12 is read for Delicate. getStringArray
        // is called again for each argument.
        mCourseCategory_Topgun[0].setCourse(context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_course_list)[2],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_cycle)[0],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_description)[0],
                BaseCourse.ALLERGY_CARE.getValue(),
                OPCourse.NONE.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.TIMES_4.getValue(),
                Spin.MEDIUM.getValue(),
                WaterTemp.NONE.getValue(),
                Dry.NONE.getValue(), true, false);

        //deodorization(STEAM CLEANING)
        mCourseCategory_Topgun[1].setCategory(context.getString(R.string.nfc_coursename_deodorization_es));
        // The steam cleaning course passes Rinse.NONE and Spin.NONE; no other themed course here
        // leaves both unset.
        mCourseCategory_Topgun[1].setCourse(context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_course_list)[1],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_cycle)[1],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_description)[1],
                BaseCourse.STEAM_CLEANING.getValue(),
                OPCourse.NONE.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.NONE.getValue(),
                Spin.NONE.getValue(),
                WaterTemp.NONE.getValue(),
                Dry.NONE.getValue(), true, false);

        //titan27_wo_br_nfc_onetouch_category_3
        mCourseCategory_Topgun[2].setCategory(context.getString(R.string.titan27_wo_br_nfc_onetouch_category_3));
        //Delicate
        mCourseCategory_Topgun[2].setCourse(context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_course_list)[12],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_cycle)[2],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_description)[2],
                BaseCourse.DELICATE.getValue(),
                OPCourse.NONE.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.TIMES_3.getValue(),
                Spin.LOW.getValue(),
                WaterTemp.WT_40.getValue(),
                Dry.NONE.getValue(), false, false);

        // Three cotton courses share course-name index 7. This one differs from the next two by
        // using Rinse.TIMES_4 and WaterTemp.WT_40 instead of TIMES_2 and COLD.
        mCourseCategory_Topgun[2].setCourse(context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_course_list)[7],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_cycle)[3],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_description)[3],
                BaseCourse.COTTON.getValue(),
                OPCourse.NONE.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.TIMES_4.getValue(),
                Spin.HIGH.getValue(),
                WaterTemp.WT_40.getValue(),
                Dry.NONE.getValue(), false, true);

        mCourseCategory_Topgun[2].setCourse(context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_course_list)[7],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_cycle)[4],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_description)[4],
                BaseCourse.COTTON.getValue(),
                OPCourse.NONE.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.TIMES_2.getValue(),
                Spin.HIGH.getValue(),
                WaterTemp.COLD.getValue(),
                Dry.NONE.getValue(), false, true);

        // Same settings as the previous call; only the cycle and description index (5 instead of
        // 4) tells the two apart.
        mCourseCategory_Topgun[2].setCourse(context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_course_list)[7],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_cycle)[5],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_description)[5],
                BaseCourse.COTTON.getValue(),
                OPCourse.NONE.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.TIMES_2.getValue(),
                Spin.HIGH.getValue(),
                WaterTemp.COLD.getValue(),
                Dry.NONE.getValue(), false, true);


        // Saving
        mCourseCategory_Topgun[3].setCategory(context.getString(R.string.txt_Saving));
        // The SPEEDWASH entries here and at cycle index 8 carry identical settings with both
        // trailing flags true. The cotton course between them passes false, then true.
        mCourseCategory_Topgun[3].setCourse(context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_course_list)[8],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_cycle)[6],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_description)[6],
                BaseCourse.SPEEDWASH.getValue(),
                OPCourse.NONE.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.TIMES_1.getValue(),
                Spin.MEDIUM.getValue(),
                WaterTemp.NONE.getValue(),
                Dry.NONE.getValue(), true, true);

        // Cotton
        mCourseCategory_Topgun[3].setCourse(context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_course_list)[7],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_cycle)[7],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_description)[7],
                BaseCourse.COTTON.getValue(),
                OPCourse.NONE.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.TIMES_3.getValue(),
                Spin.HIGH.getValue(),
                WaterTemp.COLD.getValue(),
                Dry.NONE.getValue(), false, true);

        mCourseCategory_Topgun[3].setCourse(context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_course_list)[8],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_cycle)[8],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_description)[8],
                BaseCourse.SPEEDWASH.getValue(),
                OPCourse.NONE.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.TIMES_1.getValue(),
                Spin.MEDIUM.getValue(),
                WaterTemp.NONE.getValue(),
                Dry.NONE.getValue(), true, true);

        // Weather
        mCourseCategory_Topgun[4].setCategory(context.getString(R.string.txt_Weather));
        // The Weather category's single course is the only one that uses Spin.EXTRA_HIGH.
        mCourseCategory_Topgun[4].setCourse(context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_course_list)[7],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_cycle)[9],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_description)[9],
                BaseCourse.COTTON.getValue(),
                OPCourse.NONE.getValue(),
                Wash.NORMAL.getValue(),
                Rinse.TIMES_2.getValue(),
                Spin.EXTRA_HIGH.getValue(),
                WaterTemp.WT_40.getValue(),
                Dry.NONE.getValue(), false, true);

        // titan27_wo_br_nfc_onetouch_category_0
        mCourseCategory_Topgun[5].setCategory(context.getString(R.string.titan27_wo_br_nfc_onetouch_category_0));
        // Both courses in category 5 use Wash.INTENSIVE and WaterTemp.WT_60 and differ only in
        // text indexes 10 and 11.
        mCourseCategory_Topgun[5].setCourse(context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_course_list)[7],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_cycle)[10],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_description)[10],
                BaseCourse.COTTON.getValue(),
                OPCourse.NONE.getValue(),
                Wash.INTENSIVE.getValue(),
                Rinse.TIMES_2.getValue(),
                Spin.HIGH.getValue(),
                WaterTemp.WT_60.getValue(),
                Dry.NONE.getValue(), false, true);
        mCourseCategory_Topgun[5].setCourse(context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_course_list)[7],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_cycle)[11],
                context.getResources().getStringArray(R.array.tt27_wo_nfc_peru_onetouch_description)[11],
                BaseCourse.COTTON.getValue(),
                OPCourse.NONE.getValue(),
                Wash.INTENSIVE.getValue(),
                Rinse.TIMES_2.getValue(),
                Spin.HIGH.getValue(),
                WaterTemp.WT_60.getValue(),
                Dry.NONE.getValue(), false, true);

        // all
        mCourseCategory_Topgun[6].setCategory(context.getString(R.string.nfc_onetouch_category_all));

        // Stops at length - 1, so only categories 0 to 5 are gathered, and the combined category
        // at index 6 is not read while it is being filled. Those categories hold 1, 1, 4, 3, 1 and
        // 2 courses, so six headers plus twelve courses make 18 setCourse calls on index 6.
        for (i = 0; i < (mCourseCategory_Topgun.length - 1); i++) {

            // Read only after all six categories are complete, which is why the combined category
            // is built last.
            ArrayList<Topgun_Course_base> temp = mCourseCategory_Topgun[i].getOneTouchCourseList();
            // The title comes from the category object itself, so it is the text given to
            // setCategory above. The header built from it passes null for the course name and
            // description. It is also the only call that passes a non-NONE OPCourse value (COTTON,
            // 0x05), while its Wash, Rinse, Spin, WaterTemp and Dry are all NONE.
            String title = mCourseCategory_Topgun[i].getCategory();
            // header entry carrying the category title
            mCourseCategory_Topgun[6].setCourse(null
                    , title
                    , null
                    , BaseCourse.COTTON.getValue()
                    , OPCourse.COTTON.getValue()
                    , Wash.NONE.getValue()
                    , Rinse.NONE.getValue()
                    , Spin.NONE.getValue()
                    , WaterTemp.NONE.getValue()
                    , Dry.NONE.getValue()
                    , false
                    , false);

            // Adds the category's courses after its header, in list order; a category with no
            // courses would still get its header.
            for (int j = 0; j < temp.size(); j++) {
                // This overload takes an existing Topgun_Course_base instead of separate text and
                // setting values.
                mCourseCategory_Topgun[6].setCourse(temp.get(j));
            }

        }

    }

    /**
     * Base course codes passed as the fourth setCourse argument. They differ from OPCourse's
     * values for the same names (COTTON is 0x07 here, 0x05 there), so the two enums are not
     * interchangeable.
     */
    private enum BaseCourse {

        NONE(0x0),
        STEAM_CLEANING(0x01),
        ALLERGY_CARE(0x02),
        COTTON(0x07),
        SPEEDWASH(0x08),
        DELICATE(0x0C);

        /**
         * The initial -1 is always overwritten by the constructor, so getValue never returns it;
         * the same holds for each enum below.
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
     * Option codes for the fifth argument. Courses pass NONE, and only the combined category's
     * headers pass COTTON.
     */
    private enum OPCourse {

        NONE(0x0),
        STEAM_CLEANING(0x01),
        ALLERGY_CARE(0x02),
        SPEEDWASH(0x04),
        COTTON(0x05),
        DELICATE(0x08),
        REFRESH(0x14),
        SINGLE_SHIRT_DRY(0x18);

        private int mValue = -1;

        OPCourse(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }


    }

    /**
     * Wash codes 0 to 5; setCategory uses NONE, NORMAL and INTENSIVE.
     */
    private enum Wash {

        NONE(0),
        LIGHT(1),
        NORMAL(2),
        INTENSIVE(3),
        PRE_WASH(4),
        SOAK(5);

        private int mValue = -1;

        Wash(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

    }

    /**
     * Rinse codes whose value equals the count in the name, with 0 for NONE.
     */
    private enum Rinse {

        NONE(0),
        TIMES_1(1),
        TIMES_2(2),
        TIMES_3(3),
        TIMES_4(4),
        TIMES_5(5);

        private int mValue = -1;

        Rinse(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

    }

    /**
     * Spin codes ordered from 0 for NONE to 5 for EXTRA_HIGH.
     */
    private enum Spin {

        NONE(0),
        EXTRA_LOW(1),
        LOW(2),
        MEDIUM(3),
        HIGH(4),
        EXTRA_HIGH(5);

        private int mValue = -1;

        Spin(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

    }

    /**
     * Water temperature codes run 0 to 4 except WT, which maps to 95.
     */
    private enum WaterTemp {

        NONE(0),
        COLD(1),
        WT_30(2),
        WT_40(3),
        WT_60(4),
        WT(95);

        private int mValue = -1;

        WaterTemp(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

    }

    /**
     * Dry codes are not consecutive (NORMAL is 3, the timed ones 7 to 11), and setCategory passes
     * only Dry.NONE.
     */
    private enum Dry {

        NONE(0),
        NORMAL(3),
        TIME_DRY30(7),
        TIME_DRY60(8),
        TIME_DRY90(9),
        TIME_DRY120(10),
        TIME_DRY150(11);

        private int mValue = -1;

        Dry(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

    }

    /**
     * No range check: index must be 0 to 6 or ArrayIndexOutOfBoundsException is thrown. Before
     * setCategory, the element returned is null.
     */
    @Override
    public Course_category getCategory(int index) {

        return mCourseCategory_Topgun[index];
    }

    /**
     * Returns the live array, not a copy, so a caller's writes change this model's categories.
     * Storing a plain Course_category into it throws ArrayStoreException, because the runtime
     * array type is Topgun_Course_category[].
     */
    @Override
    public Course_category[] getCategory() {

        return mCourseCategory_Topgun;
    }

    /**
     * Throws NullPointerException if setCategory has not run, since the element is still null.
     */
    @Override
    public String getCategoryName(int index) {

        return mCourseCategory_Topgun[index].getCategory();
    }

    /**
     * Both course getters delegate to the category at categoryIndex and share the array's bounds
     * rules. This one calls getOneTouchCourseFromIndex, while the next one calls
     * getOneTouchCourseFromCourseIndex.
     */
    @Override
    public Topgun_Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
        return mCourseCategory_Topgun[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
    }

    @Override
    public Topgun_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
        return mCourseCategory_Topgun[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
    }

    /**
     * Always 7, even before setCategory, so callers looping up to this count meet null categories
     * until it runs.
     */
    @Override
    public int getCategoryCount() {

        return mCourseCategory_Topgun.length;
    }

    @Override
    public int getCountCourseInCategory(int categoryIndex) {
        // Same index rules as getCategory(int). Category 6 received 18 setCourse calls, six of
        // them headers.
        return mCourseCategory_Topgun[categoryIndex].getOnetouchCourseLength();
    }

}
