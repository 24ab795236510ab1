/*
 * Builds this model's one-touch course catalogue as five categories. Four hold fixed courses, and
 * the fifth collects every course of the other four, each group led by a header row. setCategory
 * must run before any getter, because it is the only code that fills mCourseCategory_Sapience and
 * every getter indexes that array directly. Each course pairs a display name from a resource
 * string array with a name string, a script string and integer codes taken from the private enums
 * below. The getters do no range checks, so an index outside 0..4 throws
 * ArrayIndexOutOfBoundsException.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Sapience2_25_Best_TW_OneTouch_Res extends ModelBase
{

	/**
	 * The last slot, index 4, is kept for the combined list, so only MAX_CATEGORY_COUNT - 1
	 * categories are filled by hand.
	 */
	public final int MAX_CATEGORY_COUNT = 5;

	/**
	 * Every slot stays null until setCategory runs.
	 */
	Sapience_Course_category[] mCourseCategory_Sapience =  new Sapience_Course_category[MAX_CATEGORY_COUNT];

	String ModelName;
	/**
	 * Each constant carries an explicit code that is passed to setCourse through getValue, and the
	 * enum ordinal is never used.
	 */
	private static enum BaseCourse{
		NONE 				(0x00),
		COTTON_WASH 		(0x01),
		DELICATES 			(0x02),
		QUICK_WASH 			(0x03),
		DUVET 				(0x04),
		EXTRA_RINSE 		(0x05),
		QUIET_WASH 			(0x06),
		FAVORITE 			(0x07),
		TUB_CLEAN 			(0x08),
		STAIN_CARE 			(0x09),
		ALLERGY_CARE 		(0x0A),
		ECO_COTTON 			(0x0B),
		TOWELS 				(0x0C),
		SPORTS_WEAR 		(0x0D),
		AIR_DRY_60 			(0x0E),
		AIR_DRY_90 			(0x0F),
		AIR_DRY_120 		(0x10),
		DOUBLE_RINSE_SPIN	(0x11),
		HEAVY_SOIL 			(0x12),
		SPIN_ONLY 			(0x13),
		RINSE_SPIN 			(0x14);
		
		/**
		 * The -1 default is always overwritten by the constructor, so no constant reports -1.
		 */
		private int mValue = -1;

		BaseCourse(int val){
			mValue = val;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	private static enum Wash{
		NONE 				(0x00),
		MIN_3 				(0x01),
		MIN_6 				(0x02),
		MIN_10 				(0x03),
		MIN_12 				(0x04),
		MIN_14 				(0x05),
		MIN_17 				(0x06),
		MIN_19 				(0x07),
		MIN_21 				(0x08),
		MIN_23 				(0x09),
		MIN_25 				(0x0A);

		private int mValue = -1;

		Wash(int val){
			mValue = val;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	/**
	 * These codes do not follow the numbers in the names. RELIVED_TIME_1 is 0x06 while
	 * RELIVED_TIME_3 is 0x03, so always use the constant and never compute a code from its name.
	 */
	private static enum Rinse{
		NONE 				(0x00),
		TIME_1 				(0x01),
		TIME_2 				(0x02),
		RELIVED_TIME_3 		(0x03),
		RELIVED_TIME_4 		(0x04),
		RELIVED_TIME_5 		(0x05),
		RELIVED_TIME_1 		(0x06),
		RELIVED_TIME_2 		(0x07),
		TIME_3 				(0x08),
		TIME_4 				(0x09),
		TIME_5 				(0x0A); 
		
		private int mValue = -1;

		Rinse(int val){
			mValue = val;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	/**
	 * AIR_DRY_60..120 use codes 0x06..0x08 here, which differ from the BaseCourse AIR_DRY codes
	 * 0x0E..0x10.
	 */
	private static enum Spin{
		NONE 				(0x00),
		DELICATE 			(0x01),
		LOW 				(0x02),
		MID 				(0x03),
		HIGH 				(0x04),
		ULTRA 				(0x05),
		AIR_DRY_60 			(0x06),
		AIR_DRY_90 			(0x07),
		AIR_DRY_120 		(0x08);

		private int mValue = -1;

		Spin(int val){
			mValue = val;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	private static enum WashTemp{
		NONE 				(0x00),
		COLD 				(0x01),
		HOT 				(0x02),
		COLD_HOT 			(0x03);
		
		private int mValue = -1;

		WashTemp(int val){
			mValue = val;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	/**
	 * The codes do not rise with the duration: MIN_180 is 0x06 while MIN_40 and MIN_50 come after
	 * it as 0x07 and 0x08.
	 */
	private static enum Soak{
		NONE 				(0x00),
		MIN_15 				(0x01),
		MIN_30 				(0x02),
		MIN_45 				(0x03),
		MIN_60 				(0x04),
		MIN_120 			(0x05),
		MIN_180 			(0x06),
		MIN_40 				(0x07),
		MIN_50 				(0x08);

		private int mValue = -1;

		Soak(int val){
			mValue = val;
		}
		
		public int getValue(){
			return mValue;
		}
	}

	private static enum WaterFlow{
		NONE 				(0x00),
		INTENSIVE_WASH 		(0x01),
		MID 				(0x02),
		DELICATE 			(0x03);

		private int mValue = -1;

		WaterFlow(int val){
			mValue = val;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	/**
	 * Each LEVEL_n has the code n, and NONE is 0.
	 */
	private static enum WaterLevel{
		NONE 				(0x00),
		LEVEL_1 			(0x01),
		LEVEL_2 			(0x02),
		LEVEL_3 			(0x03),
		LEVEL_4 			(0x04),
		LEVEL_5 			(0x05),
		LEVEL_6 			(0x06),
		LEVEL_7 			(0x07),
		LEVEL_8 			(0x08),
		LEVEL_9 			(0x09),
		LEVEL_10 			(0x0A);

		private int mValue = -1;

		WaterLevel(int val){
			mValue = val;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	/**
	 * No categories exist after construction; setCategory has to be called to create them.
	 */
	public Sapience2_25_Best_TW_OneTouch_Res()
	{
	}

	@Override
	public void setCategory()
	{
		// All names, scripts and category titles below are read from string resources through this
		// context.
		Context ctx = IntroAct.getGlobalContext();
		int i;
		for ( i= 0; i<MAX_CATEGORY_COUNT; i++)
		{
			// Each call creates new category objects, so calling setCategory a second time
			// rebuilds the lists instead of adding to the old ones.
			mCourseCategory_Sapience[i] = new Sapience_Course_category();
		}
		//0
		mCourseCategory_Sapience[0].setCategory(ctx.getString(R.string.sapience2_25_best_tw_onetouch_category_0));
		// In every call here, the index into courseName_Sapience2_Best_tw equals the code of the
		// BaseCourse that is passed, for example [9] with STAIN_CARE 0x09 and [10] with
		// ALLERGY_CARE 0x0A. Keep the two paired when adding a course.
		mCourseCategory_Sapience[0].setCourse(ctx.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw)[9], ctx.getString(R.string.sapience2_25_best_tw_onetouch_name_0), ctx.getString(R.string.sapience2_25_best_tw_onetouch_script_0), BaseCourse.STAIN_CARE.getValue(), Wash.MIN_17.getValue(), Rinse.TIME_2.getValue(), Spin.MID.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_3.getValue(), false, false);
		// The same base course can appear more than once in a category with different settings.
		// Here COTTON_WASH uses a RELIVED rinse and a MIN_30 soak, while the entry at name_3 uses
		// TIME_2 and no soak.
		mCourseCategory_Sapience[0].setCourse(ctx.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw)[1], ctx.getString(R.string.sapience2_25_best_tw_onetouch_name_1), ctx.getString(R.string.sapience2_25_best_tw_onetouch_script_1), BaseCourse.COTTON_WASH.getValue(), Wash.MIN_17.getValue(), Rinse.RELIVED_TIME_2.getValue(), Spin.MID.getValue(), WashTemp.COLD.getValue(), Soak.MIN_30.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(), false, false);
		mCourseCategory_Sapience[0].setCourse(ctx.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw)[5], ctx.getString(R.string.sapience2_25_best_tw_onetouch_name_2), ctx.getString(R.string.sapience2_25_best_tw_onetouch_script_2), BaseCourse.EXTRA_RINSE.getValue(), Wash.MIN_17.getValue(), Rinse.RELIVED_TIME_4.getValue(), Spin.MID.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.INTENSIVE_WASH.getValue(), WaterLevel.LEVEL_7.getValue(), false, false);
		mCourseCategory_Sapience[0].setCourse(ctx.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw)[1], ctx.getString(R.string.sapience2_25_best_tw_onetouch_name_3), ctx.getString(R.string.sapience2_25_best_tw_onetouch_script_3), BaseCourse.COTTON_WASH.getValue(), Wash.MIN_17.getValue(), Rinse.TIME_2.getValue(), Spin.MID.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(), false, false);
		
		//1
		mCourseCategory_Sapience[1].setCategory(ctx.getString(R.string.sapience2_25_best_tw_onetouch_category_1));
		// Categories 0 and 1 pass two trailing booleans. Categories 2 and 3 pass one, so they go
		// through a different setCourse overload.
		mCourseCategory_Sapience[1].setCourse(ctx.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw)[1], ctx.getString(R.string.sapience2_25_best_tw_onetouch_name_4), ctx.getString(R.string.sapience2_25_best_tw_onetouch_script_4), BaseCourse.COTTON_WASH.getValue(), Wash.MIN_21.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(), false, false);
		// This entry is the only one that passes true as the first boolean, and the entry on the
		// next line is the only one that passes true as the second.
		mCourseCategory_Sapience[1].setCourse(ctx.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw)[10], ctx.getString(R.string.sapience2_25_best_tw_onetouch_name_5), ctx.getString(R.string.sapience2_25_best_tw_onetouch_script_5), BaseCourse.ALLERGY_CARE.getValue(), Wash.MIN_17.getValue(), Rinse.TIME_3.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_4.getValue(), true, false);
		mCourseCategory_Sapience[1].setCourse(ctx.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw)[1], ctx.getString(R.string.sapience2_25_best_tw_onetouch_name_6), ctx.getString(R.string.sapience2_25_best_tw_onetouch_script_6), BaseCourse.COTTON_WASH.getValue(), Wash.MIN_17.getValue(), Rinse.TIME_2.getValue(), Spin.MID.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_5.getValue(), false, true);
		
		//2
		mCourseCategory_Sapience[2].setCategory(ctx.getString(R.string.sapience2_25_best_tw_onetouch_category_2));
		// Courses are listed in call order. The index suffix of the name and script strings keeps
		// counting across categories, so this category starts at name_7.
		mCourseCategory_Sapience[2].setCourse(ctx.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw)[2], ctx.getString(R.string.sapience2_25_best_tw_onetouch_name_7), ctx.getString(R.string.sapience2_25_best_tw_onetouch_script_7), BaseCourse.DELICATES.getValue(), Wash.MIN_6.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_5.getValue(), false);
		mCourseCategory_Sapience[2].setCourse(ctx.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw)[4], ctx.getString(R.string.sapience2_25_best_tw_onetouch_name_8), ctx.getString(R.string.sapience2_25_best_tw_onetouch_script_8), BaseCourse.DUVET.getValue(), Wash.MIN_21.getValue(), Rinse.TIME_2.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.INTENSIVE_WASH.getValue(), WaterLevel.LEVEL_10.getValue(), false);
		mCourseCategory_Sapience[2].setCourse(ctx.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw)[2], ctx.getString(R.string.sapience2_25_best_tw_onetouch_name_9), ctx.getString(R.string.sapience2_25_best_tw_onetouch_script_9), BaseCourse.DELICATES.getValue(), Wash.MIN_12.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_5.getValue(), false);
		mCourseCategory_Sapience[2].setCourse(ctx.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw)[2], ctx.getString(R.string.sapience2_25_best_tw_onetouch_name_10), ctx.getString(R.string.sapience2_25_best_tw_onetouch_script_10), BaseCourse.DELICATES.getValue(), Wash.MIN_6.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_5.getValue(), false);
		mCourseCategory_Sapience[2].setCourse(ctx.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw)[1], ctx.getString(R.string.sapience2_25_best_tw_onetouch_name_11), ctx.getString(R.string.sapience2_25_best_tw_onetouch_script_11), BaseCourse.COTTON_WASH.getValue(), Wash.MIN_17.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(), false);
		
		//3
		mCourseCategory_Sapience[3].setCategory(ctx.getString(R.string.sapience2_25_best_tw_onetouch_category_3));
		mCourseCategory_Sapience[3].setCourse(ctx.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw)[3], ctx.getString(R.string.sapience2_25_best_tw_onetouch_name_12), ctx.getString(R.string.sapience2_25_best_tw_onetouch_script_12), BaseCourse.QUICK_WASH.getValue(), Wash.MIN_3.getValue(), Rinse.TIME_1.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_2.getValue(), false);
		mCourseCategory_Sapience[3].setCourse(ctx.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw)[3], ctx.getString(R.string.sapience2_25_best_tw_onetouch_name_13), ctx.getString(R.string.sapience2_25_best_tw_onetouch_script_13), BaseCourse.QUICK_WASH.getValue(), Wash.MIN_12.getValue(), Rinse.TIME_1.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_2.getValue(), false);
		mCourseCategory_Sapience[3].setCourse(ctx.getResources().getStringArray(R.array.courseName_Sapience2_Best_tw)[1], ctx.getString(R.string.sapience2_25_best_tw_onetouch_name_14), ctx.getString(R.string.sapience2_25_best_tw_onetouch_script_14), BaseCourse.COTTON_WASH.getValue(), Wash.MIN_17.getValue(), Rinse.RELIVED_TIME_3.getValue(), Spin.MID.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(), false);
		//4 - All Programs
		mCourseCategory_Sapience[4].setCategory(ctx.getString(R.string.nfc_onetouch_category_all));
		
		// The loop stops at length - 1, which covers categories 0..3, so the combined slot never
		// reads its own list while it is being filled.
		for ( i = 0; i < mCourseCategory_Sapience.length - 1 ; i++)
		{
			// The combined slot must be built last, because it reads lists that the calls above
			// have already filled.
			ArrayList<Sapience_Course_base> temp = this.mCourseCategory_Sapience[i].getOneTouchCourse_Sapience();
			String title = mCourseCategory_Sapience[i].getCategory();
			// Adds a header entry that has a null display name and a null script and uses the
			// category title as its name. It carries COTTON_WASH and NONE for every setting, so
			// code reading category 4 must expect these null fields. Counting calls, category 4
			// receives 4 headers plus 4+3+5+3 = 15 courses, which is 19 setCourse calls.
			mCourseCategory_Sapience[4].setCourse(null, title, null, BaseCourse.COTTON_WASH.getValue(), Wash.NONE.getValue(), Rinse.NONE.getValue(), Spin.NONE.getValue(), WashTemp.NONE.getValue(), Soak.NONE.getValue(), WaterFlow.NONE.getValue(), WaterLevel.NONE.getValue(), 	false);

			for ( int j =0; j < temp.size(); j++ ){
				// Hands each course object from category i to the single-argument overload instead
				// of building it again from enum codes.
				mCourseCategory_Sapience[4].setCourse(temp.get(j));	
			}
		}


	}

	@Override
	public Course_category getCategory(int index)
	{
		// Returns null for a valid index if setCategory has not run yet.
		return mCourseCategory_Sapience[index];
	}

	@Override
	public Course_category[] getCategory()
	{
		// Returns the internal array itself, so any element a caller replaces changes this model's
		// catalogue.
		return mCourseCategory_Sapience;
	}

	@Override
	public String getCategoryName(int index)
	{
		return mCourseCategory_Sapience[index].getCategory();
	}

	@Override
	public Sapience_Course_base getCourseInCategory(int categoryIndex, int courseIndex)
	{
		// Only the category index is used here; the course index goes unchecked to the category's
		// own lookup.
		return mCourseCategory_Sapience[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
	}

	@Override
	public Sapience_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex)
	{
		// Differs from getCourseInCategory only in which lookup method of the category it calls.
		return mCourseCategory_Sapience[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
	}

	@Override
	public int getCategoryCount()
	{
		// This is always 5, including the combined slot, and is true even before setCategory has
		// filled the array.
		return mCourseCategory_Sapience.length;

	}

	@Override
	public int getCountCourseInCategory(int categoryIndex)
	{
		// Throws NullPointerException if setCategory has not run yet.
		return mCourseCategory_Sapience[categoryIndex].getOnetouchCourseLength();
	}

}
