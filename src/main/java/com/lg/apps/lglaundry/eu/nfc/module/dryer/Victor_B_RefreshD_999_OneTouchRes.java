/*
 * Builds a fixed table of one-touch dryer courses for one model in six categories and answers the
 * ModelBase lookups from it. Category titles and course name, cycle and description strings come
 * by position from four parallel string arrays. The course settings are literal numbers and flags.
 * The constructor only allocates the array, so setCategory must run before any getter, or the
 * lookups hit null slots. The final slot is built last, by copying the five themed categories,
 * each group preceded by a title entry.
 */
package com.lg.apps.lglaundry.eu.nfc.module.dryer;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Victor_B_RefreshD_999_OneTouchRes extends ModelBase {
	Dryer_Course_category[] mCourseCategory_Victor;
	
	/**
	 * Index 5, the last slot, is hard-coded as the combined category, so changing this count also
	 * means changing the indexes used in setCategory.
	 */
	public final int MAX_CATEGORY_COUNT = 6;
	
	public Victor_B_RefreshD_999_OneTouchRes() {
		mCourseCategory_Victor = new Dryer_Course_category[MAX_CATEGORY_COUNT];
	}
	
	@Override
	public void setCategory() {
		Context context = IntroAct.getGlobalContext();
		
		// A new object per slot on each call, so running setCategory twice rebuilds the table
		// rather than appending to it.
		for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
			mCourseCategory_Victor[i] = new Dryer_Course_category();
		}
		
		// 인기
		mCourseCategory_Victor[0].setCategory(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_category)[0]);
		// Course strings come from position k of three parallel arrays, k running 0 to 10 across
		// the categories. Each array needs at least 11 entries and must stay aligned with the
		// others; the category array needs at least 6.
		mCourseCategory_Victor[0].setCourse(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_basecourse)[0], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_cycle)[0], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_desc)[0], 7, 5, 3, 0, 0, false, false, false, false, false);
		mCourseCategory_Victor[0].setCourse(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_basecourse)[1], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_cycle)[1], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_desc)[1], 1, 5, 5, 0, 0, false, false, false, false, false);
		
		// 추천
		mCourseCategory_Victor[1].setCategory(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_category)[1]);
		// Both courses here start with 21, like the matching pair in the Titan model; they differ
		// in the later numbers and flags.
		mCourseCategory_Victor[1].setCourse(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_basecourse)[2], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_cycle)[2], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_desc)[2], 21, 0, 4, 0, 1, false, false, false, false, false);
		mCourseCategory_Victor[1].setCourse(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_basecourse)[3], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_cycle)[3], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_desc)[3], 21, 0, 0, 0, 3, false, false, true, false, false);
		mCourseCategory_Victor[1].setCourse(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_basecourse)[4], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_cycle)[4], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_desc)[4], 3, 3, 3, 0, 0, true, false, false, false, false);
		
		// 위생
		mCourseCategory_Victor[2].setCategory(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_category)[2]);
		// Slot 2 holds a single course, the only category here with one.
		mCourseCategory_Victor[2].setCourse(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_basecourse)[5], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_cycle)[5], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_desc)[5], 9, 3, 5, 0, 0, false, false, false, false, false);
		
		// 패션
		mCourseCategory_Victor[3].setCategory(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_category)[3]);
		// Of the courses here, only this one sets the second flag.
		mCourseCategory_Victor[3].setCourse(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_basecourse)[6], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_cycle)[6], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_desc)[6], 3, 3, 3, 0, 5, false, true, false, false, false);
		mCourseCategory_Victor[3].setCourse(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_basecourse)[7], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_cycle)[7], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_desc)[7], 5, 3, 2, 0, 0, false, false, false, false, false);
		
		// 그들만의
		mCourseCategory_Victor[4].setCategory(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_category)[4]);
		// Slot 4 takes the last three positions, 8 to 10, of each course array.
		mCourseCategory_Victor[4].setCourse(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_basecourse)[8], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_cycle)[8], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_desc)[8], 16, 0, 5, 0, 0, false, false, false, false, false);
		mCourseCategory_Victor[4].setCourse(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_basecourse)[9], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_cycle)[9], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_desc)[9], 3, 4, 3, 0, 0, false, false, false, false, false);
		mCourseCategory_Victor[4].setCourse(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_basecourse)[10], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_cycle)[10], context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_desc)[10], 1, 5, 5, 0, 0, false, false, false, false, false);
		
		// 전체 카테고리와 코스
		mCourseCategory_Victor[5].setCategory(context.getResources().getStringArray(R.array.victor_b_refresh_dryer_onetouch_category)[5]);
		
		// 전체 코스 넣기
		for (int i = 0; i < (mCourseCategory_Victor.length - 1); i++) {
			
			// The loop visits slots 0 to 4 only, so slot 5 never copies itself; it relies on every
			// themed slot being filled above.
			ArrayList<Dryer_Course_base> temp = mCourseCategory_Victor[i].getOneTouchCourseList();
			String title = mCourseCategory_Victor[i].getCategory();
			// Title entry with a null name and description, the category title as the cycle text
			// and 1 as the first number. With 2+3+1+2+3 courses, slot 5 receives five title calls
			// and eleven course calls, sixteen in all.
			mCourseCategory_Victor[5].setCourse(null, title, null, 1, 0, 0, 0, 0, false, false, false, false, false);
			for (int j = 0; j < temp.size(); j++) {
				// Courses are passed in list order, so each category's group follows its own title
				// entry.
				mCourseCategory_Victor[5].setCourse(temp.get(j));
			}
		}
	}

	@Override
	public Course_category getCategory(int ID) {
		// ID must be 0 to 5, or the array access throws ArrayIndexOutOfBoundsException.
		return mCourseCategory_Victor[ID];
	}
	
	@Override
	public Course_category[] getCategory() {
		// The field's own array is returned, so changes made by a caller show up here.
		return mCourseCategory_Victor;
	}
	
	@Override
	public String getCategoryName(int ID) {
		return mCourseCategory_Victor[ID].getCategory();
	}

	@Override
	public Dryer_Course_base getCourseInCategory(int categoryIndex, int courseID) {
		// Only categoryIndex is bounded here; how courseID selects a course is decided by the
		// category object.
		return mCourseCategory_Victor[categoryIndex].getOneTouchCourseFromIndex(courseID);
	}
	
	@Override
	public Dryer_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseID) {
		return mCourseCategory_Victor[categoryIndex].getOneTouchCourseFromCourseIndex(courseID);
	}

	@Override
	public int getCategoryCount() {
		// Always 6, the array length, which includes the combined category.
		return mCourseCategory_Victor.length;
	}

	@Override
	public int getCountCourseInCategory(int ID) {
		// Same 0 to 5 bound on ID as getCategory(int).
		return mCourseCategory_Victor[ID].getOnetouchCourseLength();
	}

}
