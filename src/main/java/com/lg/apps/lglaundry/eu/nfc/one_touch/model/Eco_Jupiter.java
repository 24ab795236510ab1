/*
 * Builds the fixed catalogue of one-touch drying courses for one dryer model. setCategory fills
 * six Course_category slots from string resources and tags each course with the int codes of the
 * nested enums. It fills slots 0–4 first, then builds slot 5 from them as a combined list in which
 * each earlier category appears as a header entry followed by its courses. Every accessor reads
 * the array that setCategory creates, so setCategory must run before any of them.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Eco_Jupiter extends ModelBase {
	/**
	 * Sizes the category array. The combined list is hard-coded at index 5 and the merge loop runs
	 * to length - 1, so both assume exactly six slots; changing this value alone breaks the
	 * combined list.
	 */
	public final int MAX_CATEGORY_COUNT = 6;
	
	public enum Option1
	{
		OPTION_NONE(0),
		ANTI_CREASE(1), HAND_IRON(2), DAMP_DRY_BEEP(3);
		
		private int value;
		private Option1(int value) { this.value = value; }
		public int getIntValue(){return this.value;}  
	}
	
	/**
	 * Code passed in the sixth Course_base argument; OFF is used for the bulky, delicate,
	 * skincare, rack and warm-air entries, NORMAL for the cotton ones.
	 */
	public enum SpinSpeed
	{
		OFF(0), HIGH(1), NORMAL(2);
		
		private int value;
		private SpinSpeed(int value) { this.value = value; }
		public int getIntValue(){return this.value;}  
	}
	
	public enum DryLevel
	{
		DRYLEVEL_NONE(0), DRYLEVEL_IRON(1), DRYLEVEL_LIGHT(2), DRYLEVEL_CUPBOARD(3), DRYLEVEL_VERY(4), DRYLEVEL_EXTRA(5), ;
		
		private int value;
		private DryLevel(int value) { this.value = value; }
		public int getIntValue(){return this.value;}  
	}
	
	/**
	 * These codes start at 101 and so never overlap the Course codes 0–14.
	 */
	public enum DownLoadCourse
	{
		Baby_waer(101), Gym_clothes(102), Blanket(103),
		Blanket_Refresh(104), Rainy_Season(105), Single_Garments(106),
		Deodorization(107), Small_Load(108), Lingerie(109),
		Easy_Iron(110), Super_Dry(111), Economic_Dry(112), ;
		
		private int value;
		private DownLoadCourse(int value) { this.value = value; }
		public int getIntValue(){return this.value;}  
	}
	
	/**
	 * The int value is passed as the fourth Course_base argument to identify the machine course;
	 * several entries below share one code and differ only in text, dry level and the trailing
	 * numbers.
	 */
	public enum Course
	{
		COURSE_NONE(0),
		COURSE_REFRESH(1),
		COURSE_SKINCARE(2),
		COURSE_JEAN(3),
		COURSE_BULKYITEM(4),
		COURSE_EASYCARE(5),
		COURSE_MIXEDFABRIC(6),
		COURSE_COTTON(7),
		COURSE_SPORTSWEAR(8),
		COURSE_QUICKDRY(9),
		COURSE_DELICATE(10),
		COURSE_WOOL(11),
		COURSE_RACKDRY(12),
		COURSE_COOLAIR(13),
		COURSE_WARAIR(14),
		;
		
		private int value;
		private Course(int value) { this.value = value; }
		public int getIntValue(){return this.value;}  
	}
	
	
	@Override
	public void setCategory() {
		// A new array is made on each call, so calling setCategory again replaces all earlier
		// categories instead of appending to them.
		mCourseCategory = new Course_category[MAX_CATEGORY_COUNT];
		int i;
		// Strings are resolved through this context when setCategory runs, so names follow the
		// locale active at that moment.
		Context mContext = IntroAct.getGlobalContext();
		
		// Every slot is created up front, because the setCategory and setCourse calls below
		// dereference them directly.
		for (i = 0; i < MAX_CATEGORY_COUNT; i++)
		{
			mCourseCategory[i] = new Course_category();
		}
		mCourseCategory[0].setCategory(mContext.getString(R.string.ecoJupiter_onetouch_0_category));
		// Courses are appended in call order, so this entry is index 0 of category 0 and the next
		// is index 1.
		mCourseCategory[0].setCourse(new Course_base(mContext.getString(R.string.nfc_coursename_bulky_item),
				mContext.getString(R.string.ecoJupiter_onetouch_0_name),
				mContext.getString(R.string.ecoJupiter_onetouch_0_description),
				Course.COURSE_BULKYITEM.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(),
				SpinSpeed.OFF.getIntValue(), 120, 0));
		mCourseCategory[0].setCourse(new Course_base(mContext.getString(R.string.nfc_coursename_bulky_item),
				mContext.getString(R.string.ecoJupiter_onetouch_1_name),
				mContext.getString(R.string.ecoJupiter_onetouch_1_description),
				Course.COURSE_BULKYITEM.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(),
				SpinSpeed.OFF.getIntValue(), 150, 0));
		
		
		mCourseCategory[1].setCategory(mContext.getString(R.string.ecoJupiter_onetouch_1_category));
		mCourseCategory[1].setCourse(new Course_base(mContext.getString(R.string.nfc_coursename_cotton),
				mContext.getString(R.string.ecoJupiter_onetouch_2_name),
				mContext.getString(R.string.ecoJupiter_onetouch_2_description),
				Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_IRON.getIntValue(),
				SpinSpeed.NORMAL.getIntValue(), 140, 0));
		// This is the only entry in the model whose last argument is 1; every other entry passes
		// 0.
		mCourseCategory[1].setCourse(new Course_base(mContext.getString(R.string.nfc_coursename_cotton),
				mContext.getString(R.string.ecoJupiter_onetouch_3_name),
				mContext.getString(R.string.ecoJupiter_onetouch_3_description),
				Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_CUPBOARD.getIntValue(),
				SpinSpeed.NORMAL.getIntValue(), 160, 1));
		
		

		mCourseCategory[2].setCategory(mContext.getString(R.string.ecoJupiter_onetouch_2_category));
		mCourseCategory[2].setCourse(new Course_base(mContext.getString(R.string.nfc_coursename_cotton),
				mContext.getString(R.string.ecoJupiter_onetouch_4_name),
				mContext.getString(R.string.ecoJupiter_onetouch_4_description),
				Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_CUPBOARD.getIntValue(),
				SpinSpeed.NORMAL.getIntValue(), 160, 0));
		
		mCourseCategory[3].setCategory(mContext.getString(R.string.ecoJupiter_onetouch_3_category));
		mCourseCategory[3].setCourse(new Course_base(mContext.getString(R.string.nfc_coursename_delicate),
				mContext.getString(R.string.ecoJupiter_onetouch_5_name),
				mContext.getString(R.string.ecoJupiter_onetouch_5_description),
				Course.COURSE_DELICATE.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(),
				SpinSpeed.OFF.getIntValue(), 48, 0));
		mCourseCategory[3].setCourse(new Course_base(mContext.getString(R.string.nfc_coursename_cottonsoft),
				mContext.getString(R.string.ecoJupiter_onetouch_6_name),
				mContext.getString(R.string.ecoJupiter_onetouch_6_description),
				Course.COURSE_SKINCARE.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(),
				SpinSpeed.OFF.getIntValue(), 210, 0));
		mCourseCategory[3].setCourse(new Course_base(mContext.getString(R.string.nfc_coursename_rackdry),
				mContext.getString(R.string.ecoJupiter_onetouch_7_name),
				mContext.getString(R.string.ecoJupiter_onetouch_7_description),
				Course.COURSE_RACKDRY.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(),
				SpinSpeed.OFF.getIntValue(), 60, 0));
	
		
		mCourseCategory[4].setCategory(mContext.getString(R.string.ecoJupiter_onetouch_4_category));
		mCourseCategory[4].setCourse(new Course_base(mContext.getString(R.string.nfc_coursename_warmair),
				mContext.getString(R.string.ecoJupiter_onetouch_8_name),
				mContext.getString(R.string.ecoJupiter_onetouch_8_description),
				Course.COURSE_WARAIR.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(),
				SpinSpeed.OFF.getIntValue(), 60, 0));
		mCourseCategory[4].setCourse(new Course_base(mContext.getString(R.string.nfc_coursename_cotton),
				mContext.getString(R.string.ecoJupiter_onetouch_9_name),
				mContext.getString(R.string.ecoJupiter_onetouch_9_description),
				Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_EXTRA.getIntValue(),
				SpinSpeed.NORMAL.getIntValue(), 180, 0));
		
		// Slot 5 gets only its name here; its courses come from the loop below.
		mCourseCategory[5].setCategory("View all");
		
		String temp;
		ArrayList<Course_base> temp_arr;
		
		// The last category lists every other category as a header entry followed by its courses
		for (i = 0; i < mCourseCategory.length - 1; i++)
		{
			temp_arr = mCourseCategory[i].getOneTouchCourse();
			temp = mCourseCategory[i].getCategory();
			// The header entry has null texts and all-zero codes, and carries the category name in
			// the second argument. With 2, 2, 1, 3 and 2 courses in slots 0–4, slot 5 ends up with
			// 5 headers plus 10 courses, 15 entries.
			mCourseCategory[5].setCourse(new Course_base(null, temp, null, 0, 0, 0, 0, 0));
			for (int j = 0; j < temp_arr.size(); j++)
			{
				// Entries are added in the same order as in the source category, so the order of
				// slot 5 follows the order of slots 0–4.
				mCourseCategory[5].setCourse(temp_arr.get(j));
			}
		}
	}

	
	@Override
	public Course_category getCategory(int indexofcategory) {
		// No bounds check: an index outside 0–5 throws ArrayIndexOutOfBoundsException, and index 5
		// returns the combined list.
		return mCourseCategory[indexofcategory];
	}

	
	@Override
	public Course_category[] getCategory() {
		// Returns the model's own array, not a copy, so a caller that changes an element changes
		// this model.
		return mCourseCategory;
	}

	
	@Override
	public String getCategoryName(int indexofcategory) {
		return mCourseCategory[indexofcategory].getCategory();
	}

	
	@Override
	public Course_base getCourseInCategory(int indexofcategory,
			int indexofcourse) {
		// Both course lookups look up a course in the given category; they differ only in which
		// Course_category method they call.
		return mCourseCategory[indexofcategory].getOneTouchCourseFromIndex(indexofcourse);
	}

	
	@Override
	public Course_base getCourseInCategoryFromCourse(int indexofcategory,
			int indexofcourse) {
		return mCourseCategory[indexofcategory].getOneTouchCourseFromCourseIndex(indexofcourse);
	}

	
	@Override
	public int getCategoryCount() {
		// Returns 6 once setCategory has run, the combined slot included.
		return mCourseCategory.length;
	}

	
	@Override
	public int getCountCourseInCategory(int indexofcategory) {
		// For index 5 this counts the entries of the combined list, header entries included among
		// them.
		return mCourseCategory[indexofcategory].getOnetouchCourseLength();
	}

}
