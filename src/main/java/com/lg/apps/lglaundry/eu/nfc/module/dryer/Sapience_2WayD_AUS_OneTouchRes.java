/*
 * Builds the one-touch course menu for one dryer model. It has five categories: the first four are
 * filled by hand with fixed cycles, and the last gathers every course of the other four.
 * setCategory must run first, because the array holds nulls until then and each getter only
 * indexes into it before delegating to the stored Dryer_Course_category. Cycle settings come from
 * three private enums whose integer values are passed to setCourse. The Course value also picks
 * the name from the course string array.
 */
package com.lg.apps.lglaundry.eu.nfc.module.dryer;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Sapience_2WayD_AUS_OneTouchRes extends ModelBase {

    /**
     * Sets the array size below. The last slot (index 4) is the all-courses category, so the four
     * hand-filled categories sit at indices 0 to 3.
     */
    public final int MAX_CATEGORY_COUNT = 5;
    /**
     * Slots stay null until setCategory runs, so an earlier getter call returns null or throws
     * NullPointerException.
     */
    Dryer_Course_category[] mCourseCategory_Sapience = new Dryer_Course_category[MAX_CATEGORY_COUNT];


    @Override
    public void setCategory() {
        // The global context supplies every string and string array read below, so it must be
        // non-null when setCategory is called.
        Context context = IntroAct.getGlobalContext();

        // Dryer_Course_category 객체 생성
        for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
            mCourseCategory_Sapience[i] = new Dryer_Course_category();
        }


        // Category 0
        mCourseCategory_Sapience[0].setCategory(context.getString(R.string.aus_sapience_2way_dryer_onetouch_category_0));    // 카테고리 이름 설정
        // The Course value does double duty. BULKY's value 7 selects the eighth name in
        // aus_sapience_2way_dryer_course and is also passed as the course code. The array
        // therefore needs an entry at every Course value used here, up to index 16 for SPEEDDRY.
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.aus_sapience_2way_dryer_course)[Course.BULKY.getValue()], context.getString(R.string.aus_sapience_2way_dryer_onetouch_cycle_0), context.getString(R.string.aus_sapience_2way_dryer_onetouch_desc_0), Course.BULKY.getValue(), DryLevel.MOREDRY.getValue(), Temp.MEDIUM.getValue(), 0, 0, false, false, false, false, false);    // 카테고리 아이템 설정
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.aus_sapience_2way_dryer_course)[Course.BULKY.getValue()], context.getString(R.string.aus_sapience_2way_dryer_onetouch_cycle_1), context.getString(R.string.aus_sapience_2way_dryer_onetouch_desc_1), Course.BULKY.getValue(), DryLevel.VERYDRY.getValue(), Temp.MEDIUM.getValue(), 0, 0, false, false, false, false, false);    // 카테고리 아이템 설정
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.aus_sapience_2way_dryer_course)[Course.PERMPRESS.getValue()], context.getString(R.string.aus_sapience_2way_dryer_onetouch_cycle_2), context.getString(R.string.aus_sapience_2way_dryer_onetouch_desc_2), Course.PERMPRESS.getValue(), DryLevel.VERYDRY.getValue(), Temp.LOW.getValue(), 0, 0, false, false, false, false, false);    // 카테고리 아이템 설정
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.aus_sapience_2way_dryer_course)[Course.NORMAL.getValue()], context.getString(R.string.aus_sapience_2way_dryer_onetouch_cycle_3), context.getString(R.string.aus_sapience_2way_dryer_onetouch_desc_3), Course.NORMAL.getValue(), DryLevel.VERYDRY.getValue(), Temp.MEDIUM.getValue(), 0, 0, false, false, false, false, false);    // 카테고리 아이템 설정

        // Category 1
        mCourseCategory_Sapience[1].setCategory(context.getString(R.string.aus_sapience_2way_dryer_onetouch_category_1));    // 카테고리 이름 설정
        mCourseCategory_Sapience[1].setCourse(context.getResources().getStringArray(R.array.aus_sapience_2way_dryer_course)[Course.NORMAL.getValue()], context.getString(R.string.aus_sapience_2way_dryer_onetouch_cycle_4), context.getString(R.string.aus_sapience_2way_dryer_onetouch_desc_4), Course.NORMAL.getValue(), DryLevel.NORMAL.getValue(), Temp.MEDIUM.getValue(), 0, 0, true, false, false, false, false);    // 카테고리 아이템 설정

        // Category 2
        mCourseCategory_Sapience[2].setCategory(context.getString(R.string.aus_sapience_2way_dryer_onetouch_category_2));    // 카테고리 이름 설정
        mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.aus_sapience_2way_dryer_course)[Course.DELICATE.getValue()], context.getString(R.string.aus_sapience_2way_dryer_onetouch_cycle_5), context.getString(R.string.aus_sapience_2way_dryer_onetouch_desc_5), Course.DELICATE.getValue(), DryLevel.NORMAL.getValue(), Temp.LOW.getValue(), 0, 0, false, false, false, false, false);    // 카테고리 아이템 설정

        // Category 3
        mCourseCategory_Sapience[3].setCategory(context.getString(R.string.aus_sapience_2way_dryer_onetouch_category_3));    // 카테고리 이름 설정
        // SPEEDDRY is the only entry here paired with DryLevel.NONE; every other entry in this
        // method passes NORMAL, MOREDRY or VERYDRY.
        mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.aus_sapience_2way_dryer_course)[Course.SPEEDDRY.getValue()], context.getString(R.string.aus_sapience_2way_dryer_onetouch_cycle_6), context.getString(R.string.aus_sapience_2way_dryer_onetouch_desc_6), Course.SPEEDDRY.getValue(), DryLevel.NONE.getValue(), Temp.MEDIUM_HIGH.getValue(), 0, 0, false, false, false, false, false);    // 카테고리 아이템 설정
        mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.aus_sapience_2way_dryer_course)[Course.NORMAL.getValue()], context.getString(R.string.aus_sapience_2way_dryer_onetouch_cycle_7), context.getString(R.string.aus_sapience_2way_dryer_onetouch_desc_7), Course.NORMAL.getValue(), DryLevel.MOREDRY.getValue(), Temp.MEDIUM.getValue(), 0, 0, false, false, false, false, false);    // 카테고리 아이템 설정
        mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.aus_sapience_2way_dryer_course)[Course.BULKY.getValue()], context.getString(R.string.aus_sapience_2way_dryer_onetouch_cycle_8), context.getString(R.string.aus_sapience_2way_dryer_onetouch_desc_8), Course.BULKY.getValue(), DryLevel.NORMAL.getValue(), Temp.MEDIUM.getValue(), 0, 0, false, false, false, false, false);    // 카테고리 아이템 설정

        // 전코스 카테고리 설정
        String categoryName;
        // The all-courses slot takes a shared name string rather than an aus_ one, and is filled
        // only from the other categories in the loop below.
        mCourseCategory_Sapience[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));

        // Stopping at length - 1 keeps the all-courses category from reading its own list. With 4,
        // 1, 1 and 3 courses in categories 0 to 3, the loop makes 4 header calls plus 9 course
        // calls, 13 in all.
        for (int i = 0; i < mCourseCategory_Sapience.length - 1; i++) {
            ArrayList<Dryer_Course_base> temp = mCourseCategory_Sapience[i].getOneTouchCourseList();
            categoryName = mCourseCategory_Sapience[i].getCategory();    // 카테고리 이름 가져옴
            // Header entry: only the category name is set, with null course name and description
            // and zeros for every code. It is added just before that category's courses.
            mCourseCategory_Sapience[4].setCourse(null, categoryName, null, 0, 0, 0, 0, 0, false, false, false, false, false);

            for (int j = 0; j < temp.size(); j++) {
                // Passes the same course objects held by the source category, in their list order.
                mCourseCategory_Sapience[4].setCourse(temp.get(j));
            }
        }
    }

    @Override
    public Course_category getCategory(int categoryIndex) {
        // No bounds check: an index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        return mCourseCategory_Sapience[categoryIndex];
    }

    @Override
    public Course_category[] getCategory() {
        // Returns the field itself, not a copy, so a caller writing into the array changes this
        // model.
        return mCourseCategory_Sapience;
    }

    @Override
    public String getCategoryName(int categoryIndex) {
        return mCourseCategory_Sapience[categoryIndex].getCategory();
    }

    @Override
    public Dryer_Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
        // Delegates a lookup by position in the category's list; the next method delegates by
        // course index instead.
        return mCourseCategory_Sapience[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
    }

    @Override
    public Dryer_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseCategoryIndex) {
        return mCourseCategory_Sapience[categoryIndex].getOneTouchCourseFromCourseIndex(courseCategoryIndex);
    }

    @Override
    public int getCategoryCount() {
        // Counts the all-courses category too, so this returns 5.
        return mCourseCategory_Sapience.length;
    }

    @Override
    public int getCountCourseInCategory(int categoryIndex) {
        // Delegates to the category; for index 4 that category also received the four header calls
        // from setCategory.
        return mCourseCategory_Sapience[categoryIndex].getOnetouchCourseLength();
    }


    // 코스 정의
    private enum Course {
        /**
         * Values are explicit, not ordinals, and they skip numbers. The value is what setCourse
         * receives and what indexes the course-name array.
         */
        NONE(0),
        NORMAL(3),
        PERMPRESS(4),
        DELICATE(5),
        BULKY(7),
        SPEEDDRY(16);

        /**
         * This -1 is always replaced, since every constant passes a value to the constructor.
         */
        private int mValue = -1;

        Course(int i) {
            mValue = i;
        }

        public int getValue() {
            return mValue;
        }
    }

    // 건조 단계 정의
    private enum DryLevel {
        /**
         * Values run 0 to 5 in declaration order, so each equals its ordinal; setCourse still
         * receives getValue().
         */
        NONE(0),
        DAMPDRY(1),
        LESSDRY(2),
        NORMAL(3),
        MOREDRY(4),
        VERYDRY(5);

        private int mValue = -1;

        DryLevel(int i) {
            mValue = i;
        }

        public int getValue() {
            return mValue;
        }
    }

    // 온도 단계 정의
    private enum Temp {
        /**
         * Like DryLevel, values run 0 to 5 in order, and MEDIUM and LOW are the ones most used
         * above.
         */
        NONE(0),
        ULTRA_LOW(1),
        LOW(2),
        MEDIUM(3),
        MEDIUM_HIGH(4),
        HIGH(5);

        private int mValue = -1;

        Temp(int i) {
            mValue = i;
        }

        public int getValue() {
            return mValue;
        }
    }
}
