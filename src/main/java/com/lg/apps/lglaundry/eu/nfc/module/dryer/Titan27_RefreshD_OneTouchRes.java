/*
 * Builds a fixed table of one-touch dryer courses for one model in five categories and answers the
 * ModelBase lookups from it. Every string is picked by position from four parallel string arrays,
 * one for category titles and three for course name, cycle and description. The course settings
 * are passed as literal numbers and flags. setCategory must run before any getter, because the
 * constructor leaves every slot null. The last slot is filled by copying the four themed
 * categories, each group behind a title entry.
 */
package com.lg.apps.lglaundry.eu.nfc.module.dryer;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Titan27_RefreshD_OneTouchRes extends ModelBase {
	Dryer_Course_category[] mCourseCategory_Titan;
	
	/**
	 * The combined category sits at the hard-coded index 4, so changing this count also means
	 * changing the indexes in setCategory.
	 */
	public final int MAX_CATEGORY_COUNT = 5;
	
	public Titan27_RefreshD_OneTouchRes() {
		mCourseCategory_Titan = new Dryer_Course_category[MAX_CATEGORY_COUNT];
	}
	
	@Override
	public void setCategory() {
		Context context = IntroAct.getGlobalContext();
		
		// Fresh objects each call, so a second setCategory call rebuilds the table instead of
		// adding duplicates.
		for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
			mCourseCategory_Titan[i] = new Dryer_Course_category();
		}
		
		// 인기
		mCourseCategory_Titan[0].setCategory(context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_category)[0]);
		// Course strings are taken from position k of three arrays that must stay aligned, with k
		// running 0 to 10 across the categories in order. Each of those arrays therefore needs at
		// least 11 entries, and the category array needs at least 5.
		mCourseCategory_Titan[0].setCourse(context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_basecourse)[0], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_cycle)[0], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_desc)[0], 7, 5, 3, 0, 0, false, false, false, false, false);
		mCourseCategory_Titan[0].setCourse(context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_basecourse)[1], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_cycle)[1], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_desc)[1], 11, 3, 3, 0, 5, false, true, false, false, false);
		mCourseCategory_Titan[0].setCourse(context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_basecourse)[2], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_cycle)[2], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_desc)[2], 1, 5, 5, 0, 0, false, false, false, false, false);
		
		// 추천
		mCourseCategory_Titan[1].setCategory(context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_category)[1]);
		// Both courses in this category start with the value 21; they differ in the later numbers
		// and in which flag is set.
		mCourseCategory_Titan[1].setCourse(context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_basecourse)[3], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_cycle)[3], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_desc)[3], 21, 0, 4, 0, 1, false, false, false, false, false);
		mCourseCategory_Titan[1].setCourse(context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_basecourse)[4], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_cycle)[4], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_desc)[4], 21, 0, 0, 0, 3, false, false, true, false, false);
		mCourseCategory_Titan[1].setCourse(context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_basecourse)[5], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_cycle)[5], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_desc)[5], 3, 3, 3, 0, 0, true, false, false, false, false);
		
		// 위생
		mCourseCategory_Titan[2].setCategory(context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_category)[2]);
		// Slot 2 is the only category here with two courses; slots 0, 1 and 3 hold three each.
		mCourseCategory_Titan[2].setCourse(context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_basecourse)[6], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_cycle)[6], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_desc)[6], 3, 3, 3, 0, 5, false, true, false, false, false);
		mCourseCategory_Titan[2].setCourse(context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_basecourse)[7], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_cycle)[7], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_desc)[7], 5, 3, 2, 0, 0, false, false, false, false, false);
		
		// 패션
		mCourseCategory_Titan[3].setCategory(context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_category)[3]);
		// Positions 8 to 10 are the last entries these resource arrays must provide.
		mCourseCategory_Titan[3].setCourse(context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_basecourse)[8], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_cycle)[8], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_desc)[8], 16, 0, 5, 0, 0, false, false, false, false, false);
		mCourseCategory_Titan[3].setCourse(context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_basecourse)[9], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_cycle)[9], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_desc)[9], 3, 4, 3, 0, 0, false, false, false, false, false);
		mCourseCategory_Titan[3].setCourse(context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_basecourse)[10], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_cycle)[10], context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_desc)[10], 1, 5, 5, 0, 0, false, false, false, false, false);
		
		// 전체 카테고리와 코스
		mCourseCategory_Titan[4].setCategory(context.getResources().getStringArray(R.array.titan27_refresh_dryer_onetouch_category)[4]);
		
		// 전체 코스 넣기
		for (int i = 0; i < (mCourseCategory_Titan.length - 1); i++) {
			
			// The loop covers slots 0 to 3 only, so slot 4 is never copied into itself; it needs
			// every themed slot filled first.
			ArrayList<Dryer_Course_base> temp = mCourseCategory_Titan[i].getOneTouchCourseList();
			String title = mCourseCategory_Titan[i].getCategory();
			// Title entry with a null name and description and the category title as the cycle
			// text. Unlike the Sapience model, which passes 0 here, this one passes 1 as the first
			// number. With 3+3+2+3 courses, slot 4 gets four title calls and eleven course calls,
			// fifteen in all.
			mCourseCategory_Titan[4].setCourse(null, title, null, 1, 0, 0, 0, 0, false, false, false, false, false);
			for (int j = 0; j < temp.size(); j++) {
				// Course objects are passed in their original order, so the combined list keeps
				// each category's grouping.
				mCourseCategory_Titan[4].setCourse(temp.get(j));
			}
		}
	}

	@Override
	public Dryer_Course_category getCategory(int ID) {
		return mCourseCategory_Titan[ID];
	}
	
	@Override
	public Dryer_Course_category[] getCategory() {
		return mCourseCategory_Titan;
	}
	
	@Override
	public String getCategoryName(int ID) {
		return mCourseCategory_Titan[ID].getCategory();
	}

	@Override
	public Dryer_Course_base getCourseInCategory(int categoryIndex, int courseID) {
		// Only categoryIndex is checked, by the array bound; matching courseID is left to the
		// category object.
		return mCourseCategory_Titan[categoryIndex].getOneTouchCourseFromIndex(courseID);
	}
	
	@Override
	public Dryer_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseID) {
		return mCourseCategory_Titan[categoryIndex].getOneTouchCourseFromCourseIndex(courseID);
	}

	@Override
	public int getCategoryCount() {
		// Includes the combined category, since it returns the array length of 5.
		return mCourseCategory_Titan.length;
	}

	@Override
	public int getCountCourseInCategory(int ID) {
		// ID outside 0 to 4 throws ArrayIndexOutOfBoundsException.
		return mCourseCategory_Titan[ID].getOnetouchCourseLength();
	}

}
