/*
 * Builds the one-touch course menu for another variant of the same dryer. It has six categories:
 * five are filled with fixed cycles, and the sixth gathers every course of the first five under
 * per-category headers. All names come from four parallel string arrays indexed by a running
 * position. Course settings are passed as plain integers in the argument positions that
 * Sapience_2WayD_AUS_OneTouchRes fills from its Course, DryLevel and Temp enums. setCategory must
 * run before any getter, because the array holds nulls until then.
 */
package com.lg.apps.lglaundry.eu.nfc.module.dryer;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Sapience_2WayD_OneTouchRes extends ModelBase {

    /**
     * Index 5 is the all-courses category; indices 0 to 4 are filled by hand.
     */
    public final int MAX_CATEGORY_COUNT = 6;
    Dryer_Course_category[] mCourseCategory_Sapience = new Dryer_Course_category[MAX_CATEGORY_COUNT];


    @Override
    public void setCategory() {
        Context context = IntroAct.getGlobalContext();

        // Dryer_Course_category 객체 생성
        for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
            // Creates every slot, including the all-courses one, before any of them is filled or
            // read by the merge loop.
            mCourseCategory_Sapience[i] = new Dryer_Course_category();
        }


        // Category 0
        mCourseCategory_Sapience[0].setCategory(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_category)[0]);
        // Each entry takes index k from basecourse, cycle and desc together, with k running 0 to
        // 10. These three arrays must stay aligned and hold at least 11 entries each.
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_basecourse)[0], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_cycle)[0], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_desc)[0], 7, 4, 3, 0, 0, false, false, false, false, false);
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_basecourse)[1], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_cycle)[1], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_desc)[1], 7, 5, 3, 0, 0, false, false, false, false, false);
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_basecourse)[2], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_cycle)[2], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_desc)[2], 4, 5, 2, 0, 0, false, false, false, false, false);
        mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_basecourse)[3], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_cycle)[3], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_desc)[3], 1, 5, 5, 0, 0, false, false, false, false, false);

        // Category 1
        mCourseCategory_Sapience[1].setCategory(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_category)[1]);
        // Course indices do not restart per category: after category 0 uses 0 to 3, category 1
        // continues at 4 and 5, while the category array index is just 1.
        mCourseCategory_Sapience[1].setCourse(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_basecourse)[4], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_cycle)[4], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_desc)[4], 24, 0, 5, 0, 0, false, false, false, false, false);
        mCourseCategory_Sapience[1].setCourse(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_basecourse)[5], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_cycle)[5], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_desc)[5], 3, 3, 3, 0, 0, true, false, false, false, false);

        // Category 2
        mCourseCategory_Sapience[2].setCategory(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_category)[2]);
        mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_basecourse)[6], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_cycle)[6], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_desc)[6], 3, 3, 3, 0, 0, false, false, false, true, false);

        // Category 3
        mCourseCategory_Sapience[3].setCategory(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_category)[3]);
        mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_basecourse)[7], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_cycle)[7], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_desc)[7], 5, 3, 2, 0, 0, false, false, false, false, false);

        // Category 4
        mCourseCategory_Sapience[4].setCategory(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_category)[4]);
        // Category 4 ends at index 10, the last course entry, so adding a course means using index
        // 11 and growing all three arrays.
        mCourseCategory_Sapience[4].setCourse(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_basecourse)[8], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_cycle)[8], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_desc)[8], 16, 0, 4, 0, 0, false, false, false, false, false);
        mCourseCategory_Sapience[4].setCourse(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_basecourse)[9], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_cycle)[9], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_desc)[9], 3, 4, 3, 0, 0, false, false, false, false, false);
        mCourseCategory_Sapience[4].setCourse(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_basecourse)[10], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_cycle)[10], context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_desc)[10], 1, 5, 5, 0, 0, false, false, false, false, false);

        // 전코스 카테고리 설정
        String categoryName;
        // The all-courses name is the sixth entry of the same category array used for indices 0 to
        // 4, so that array needs at least six entries.
        mCourseCategory_Sapience[5].setCategory(context.getResources().getStringArray(R.array.sapience_2way_dryer_onetouch_category)[5]);

        // length - 1 (5) keeps the all-courses slot out of its own loop. With 4, 2, 1, 1 and 3
        // courses, the loop makes 5 header calls and 11 course calls, 16 in all.
        for (int i = 0; i < mCourseCategory_Sapience.length - 1; i++) {
            ArrayList<Dryer_Course_base> temp = mCourseCategory_Sapience[i].getOneTouchCourseList();
            categoryName = mCourseCategory_Sapience[i].getCategory();    // 카테고리 이름 가져옴
            // Header entry with only the category name, null texts and zero codes, added just
            // before that category's courses.
            mCourseCategory_Sapience[5].setCourse(null, categoryName, null, 0, 0, 0, 0, 0, false, false, false, false, false);

            for (int j = 0; j < temp.size(); j++) {
                // Passes the same course objects the source category holds, in their list order.
                mCourseCategory_Sapience[5].setCourse(temp.get(j));
            }
        }
    }

    @Override
    public Course_category getCategory(int categoryIndex) {
        // Returns null before setCategory runs; an index outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException.
        return mCourseCategory_Sapience[categoryIndex];
    }

    @Override
    public Course_category[] getCategory() {
        // Exposes the internal array itself, so a caller's writes change this model.
        return mCourseCategory_Sapience;
    }

    @Override
    public String getCategoryName(int categoryIndex) {
        return mCourseCategory_Sapience[categoryIndex].getCategory();
    }

    @Override
    public Dryer_Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
        // Delegates to the chosen category. In category 5 the header calls sit between the
        // courses, so positions there differ from positions in categories 0 to 4.
        return mCourseCategory_Sapience[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
    }

    @Override
    public Dryer_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseCategoryIndex) {
        return mCourseCategory_Sapience[categoryIndex].getOneTouchCourseFromCourseIndex(courseCategoryIndex);
    }

    @Override
    public int getCategoryCount() {
        // Includes the all-courses slot, so this returns 6.
        return mCourseCategory_Sapience.length;
    }

    @Override
    public int getCountCourseInCategory(int categoryIndex) {
        // Delegates with no bounds check on categoryIndex; for index 5 the count covers a category
        // that also received the header calls.
        return mCourseCategory_Sapience[categoryIndex].getOnetouchCourseLength();
    }
}
