/*
 * Builds the one-touch course catalogue for another dryer model in the same six-slot layout: five
 * themed categories, then a combined list at index 5 made of a header entry per category followed
 * by its courses. The base course name of each entry is looked up in a string array by the Course
 * enum value. Some category titles are chosen by the device language. The accessors all index the
 * array that setCategory creates, so setCategory must be called first.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;
import java.util.Locale;

public class Neo_Jupiter_RC8 extends ModelBase {
	/**
	 * Index 5 and the merge loop bound of length - 1 both rely on this being 6.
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
	
	public enum DryLevel
	{
		DRYLEVEL_NONE(0), DRYLEVEL_IRON(1), DRYLEVEL_LIGHT(2), DRYLEVEL_CUPBOARD(3), DRYLEVEL_VERY(4), DRYLEVEL_EXTRA(5), ;
		
		private int value;
		private DryLevel(int value) { this.value = value; }
		public int getIntValue(){return this.value;}  
	}
	
	/**
	 * Code passed in the sixth Course_base argument; most entries use SPEED, the saving and
	 * delicate entries ECO, and the rack entry OFF.
	 */
	public enum EcoSpeed
	{
		OFF(0), ECO(1), SPEED(2);
		
		private int value;
		private EcoSpeed(int value) { this.value = value; }
		public int getIntValue(){return this.value;}  
	}
	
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
	 * These values also index arBaseCourse, so the string array must hold the names in the same
	 * order and have at least 15 items. Otherwise COURSE_WARAIR(14) throws
	 * ArrayIndexOutOfBoundsException.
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
		// Each call replaces all categories with a fresh array.
		mCourseCategory = new Course_category[MAX_CATEGORY_COUNT];
		int i;
		Context mContext = IntroAct.getGlobalContext();
		// getLanguage yields the lowercase language code such as "ru", and the title choices below
		// compare against it case-sensitively.
		Locale mCurrentLocale = mContext.getResources().getConfiguration().locale;
		String mLangCode = mCurrentLocale.getLanguage();

		for (i = 0; i < MAX_CATEGORY_COUNT; i++)
		{
			mCourseCategory[i] = new Course_category();
		}
	
		String[] arBaseCourse = mContext.getResources().getStringArray(R.array.courseName_Neo_jupiter);

		
		mCourseCategory[0].setCategory(mContext.getString(R.string.nfc_onetouch_category_powerdry));
		// Every entry here passes null as its description and takes its base name from
		// arBaseCourse, so a course appears under the same base name wherever it is listed.
		mCourseCategory[0].setCourse(new Course_base(arBaseCourse[Course.COURSE_BULKYITEM.getIntValue()],
				mContext.getString(R.string.nfc_onetouch_script_dries_bed_sheets),
				null,
				Course.COURSE_BULKYITEM.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(),
				EcoSpeed.SPEED.getIntValue(), 70, 0));
		mCourseCategory[0].setCourse(new Course_base(arBaseCourse[Course.COURSE_BULKYITEM.getIntValue()],
				mContext.getString(R.string.nfc_onetouch_script_reinforces),
				null,
				Course.COURSE_BULKYITEM.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(),
				EcoSpeed.SPEED.getIntValue(), 100, 0));
		
		
		mCourseCategory[1].setCategory(mContext.getString(R.string.nfc_onetouch_category_Convenience));
		mCourseCategory[1].setCourse(new Course_base(arBaseCourse[Course.COURSE_COTTON.getIntValue()],
				mContext.getString(R.string.nfc_onetouch_script_makes_ironing),
				null,
				Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_IRON.getIntValue(),
				EcoSpeed.SPEED.getIntValue(), 77, 0));
		mCourseCategory[1].setCourse(new Course_base(arBaseCourse[Course.COURSE_COTTON.getIntValue()],
				mContext.getString(R.string.nfc_onetouch_script_prevents_wrinkles),
				null,
				Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_CUPBOARD.getIntValue(),
				EcoSpeed.SPEED.getIntValue(), 95, 0));
		

		// Russian and Portuguese use a model-specific title resource for this category; every
		// other language uses the shared one.
		if (mLangCode.equals("ru") || mLangCode.equals("pt")) {
			mCourseCategory[2].setCategory(mContext.getString(R.string.neo_jupiter_onetouch_category_Saving));
		} else {
			mCourseCategory[2].setCategory(mContext.getString(R.string.nfc_onetouch_category_Saving));
		}
		mCourseCategory[2].setCourse(new Course_base(arBaseCourse[Course.COURSE_COTTON.getIntValue()],
				mContext.getString(R.string.nfc_onetouch_script_dries_with_less_energy),
				null,
				Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_CUPBOARD.getIntValue(),
				EcoSpeed.ECO.getIntValue(), 160, 0));

		
		// Only Russian gets the model-specific title here; Portuguese falls through to the shared
		// resource.
		if (mLangCode.equals("ru")) {
			mCourseCategory[3].setCategory(mContext.getString(R.string.neo_jupiter_onetouch_category_ClothesCare));
		} else {
			mCourseCategory[3].setCategory(mContext.getString(R.string.nfc_onetouch_category_ClothesCare));
		}
		mCourseCategory[3].setCourse(new Course_base(arBaseCourse[Course.COURSE_DELICATE.getIntValue()],
				mContext.getString(R.string.nfc_onetouch_script_dries_delicately),
				null,
				Course.COURSE_DELICATE.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(),
				EcoSpeed.ECO.getIntValue(), 48, 0));
		mCourseCategory[3].setCourse(new Course_base(arBaseCourse[Course.COURSE_SKINCARE.getIntValue()],
				mContext.getString(R.string.nfc_onetouch_script_hygienic_dry),
				null,
				Course.COURSE_SKINCARE.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(),
				EcoSpeed.SPEED.getIntValue(), 135, 0));
		// Uses EcoSpeed.OFF, the only entry in this model without ECO or SPEED.
		mCourseCategory[3].setCourse(new Course_base(arBaseCourse[Course.COURSE_RACKDRY.getIntValue()],
				mContext.getString(R.string.nfc_onetouch_script_refreshes_shoes),
				null,
				Course.COURSE_RACKDRY.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(),
				EcoSpeed.OFF.getIntValue(), 60, 0));
	
		
		mCourseCategory[4].setCategory(mContext.getString(R.string.nfc_onetouch_category_amount_of_clothes));
		mCourseCategory[4].setCourse(new Course_base(arBaseCourse[Course.COURSE_WARAIR.getIntValue()],
				mContext.getString(R.string.nfc_onetouch_script_dries_less_amount),
				null,
				Course.COURSE_WARAIR.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(),
				EcoSpeed.SPEED.getIntValue(), 40, 0));
		mCourseCategory[4].setCourse(new Course_base(arBaseCourse[Course.COURSE_COTTON.getIntValue()],
				mContext.getString(R.string.nfc_onetouch_script_dries_large_amount),
				null,
				Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_EXTRA.getIntValue(),
				EcoSpeed.SPEED.getIntValue(), 105, 0));
		
		// Unlike the other titles this one has no language switch; the slot stays without courses
		// until the loop fills it.
		mCourseCategory[5].setCategory(mContext.getString(R.string.nfc_onetouch_category_all));
		
		String temp;
		ArrayList<Course_base> temp_arr;
		
		// The last category lists every other category as a header entry followed by its courses
		for (i = 0; i < mCourseCategory.length - 1; i++)
		{
			temp_arr = mCourseCategory[i].getOneTouchCourse();
			temp = mCourseCategory[i].getCategory();
			// The header carries only the category name; with 2, 2, 1, 3 and 2 courses in slots
			// 0–4, slot 5 holds 5 headers and 10 courses, 15 entries in all.
			mCourseCategory[5].setCourse(new Course_base(null, temp, null, 0, 0, 0, 0, 0));
			for (int j = 0; j < temp_arr.size(); j++)
			{
				mCourseCategory[5].setCourse(temp_arr.get(j));
			}
		}


	}

	
	@Override
	public Course_category getCategory(int indexofcategory) {
		// No bounds check; indices outside 0–5 throw, and 5 returns the combined list.
		return mCourseCategory[indexofcategory];
	}

	
	@Override
	public Course_category[] getCategory() {
		// Hands out the internal array itself, so changes made by callers are visible to this
		// model.
		return mCourseCategory;
	}

	
	@Override
	public String getCategoryName(int indexofcategory) {
		return mCourseCategory[indexofcategory].getCategory();
	}

	
	@Override
	public Course_base getCourseInCategory(int indexofcategory,
			int indexofcourse) {
		// Delegates to the category's index-based lookup; the sibling below uses the category's
		// course-index lookup instead.
		return mCourseCategory[indexofcategory].getOneTouchCourseFromIndex(indexofcourse);
	}

	
	@Override
	public Course_base getCourseInCategoryFromCourse(int indexofcategory,
			int indexofcourse) {
		return mCourseCategory[indexofcategory].getOneTouchCourseFromCourseIndex(indexofcourse);
	}

	
	@Override
	public int getCategoryCount() {
		// Always 6 after setCategory has run.
		return mCourseCategory.length;
	}

	
	@Override
	public int getCountCourseInCategory(int indexofcategory) {
		// For index 5 the count covers the combined list, header entries included among them.
		return mCourseCategory[indexofcategory].getOnetouchCourseLength();
	}

}
