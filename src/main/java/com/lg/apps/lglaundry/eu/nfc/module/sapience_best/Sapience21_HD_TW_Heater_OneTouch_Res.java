/*
 * Builds a fixed table of one-touch washer courses for one model and answers the ModelBase lookups
 * from it. setCategory fills four categories from localized string resources plus coded settings,
 * then builds a fifth, combined category that lists each earlier category's name followed by its
 * courses. Every getter indexes the shared array directly, so setCategory must run first; before
 * that the slots are null and the getters throw NullPointerException. The private enums turn
 * readable setting names into the integer or boolean codes that setCourse receives.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Sapience21_HD_TW_Heater_OneTouch_Res extends ModelBase{
	
	/**
	 * Four content categories plus the combined one at index 4; the loop near the end of
	 * setCategory depends on the combined category being the last slot.
	 */
	public final int MAX_CATEGORY_COUNT = 5;
	/**
	 * Slots stay null until setCategory fills them.
	 */
	Sapience_Course_category[] mCourseCategory_Sapience = new Sapience_Course_category[MAX_CATEGORY_COUNT];

	@Override
	public void setCategory() {
		// Taken from IntroAct's static accessor; used only to resolve strings and string arrays.
		Context ctx = IntroAct.getGlobalContext();
		// Fresh category objects on each call, so calling setCategory again replaces the earlier
		// courses rather than adding to them.
		for (int i = 0; i < MAX_CATEGORY_COUNT; i++){
			mCourseCategory_Sapience[i] = new Sapience_Course_category();
		}
		
		// category begin +++++++++++++++++++++++++++++++++++++++++++++++++++
		mCourseCategory_Sapience[0].setCategory(ctx.getString(R.string.sapience27best_br_onetouch_category_0));
		// Arguments run in a fixed order: course name, alias, description, then base course, wash,
		// rinse, spin, temperature, soak, water flow, water level and steam. The name is picked by
		// position from the course-name array resource, so reordering that resource changes which
		// name each course shows.
		mCourseCategory_Sapience[0].setCourse(
				ctx.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[9], // course name
				ctx.getString(R.string.sapience27best_br_onetouch_name_0), // alias
				ctx.getString(R.string.sapience27best_br_onetouch_script_0), // description
				BaseCourse.WHITENING.getValue(), 
				Wash.MIN_25.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.HIGH.getValue(),
				WashTemp.COLD.getValue(),		
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_3.getValue(),
				Steam.OFF.getValue() 
				);
		
		// Same name entry and base course as the next course; the two differ only in rinse
		// (RELIVED_TIME_2, code 7, against TIME_2, code 2), soak (30 minutes against none) and
		// text.
		mCourseCategory_Sapience[0].setCourse(
				ctx.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1], // course name
				ctx.getString(R.string.sapience27best_br_onetouch_name_1), // alias
				ctx.getString(R.string.sapience27best_br_onetouch_script_1), // description
				BaseCourse.NORMAL.getValue(), 
				Wash.MIN_17.getValue(),
				Rinse.RELIVED_TIME_2.getValue(),
				Spin.HIGH.getValue(),
				WashTemp.COLD.getValue(),		
				Soak.MIN_30.getValue(),
				WaterFlow.INTENSIVE_WASH.getValue(),
				WaterLevel.LEVEL_7.getValue(),
				Steam.OFF.getValue() 
				);

		mCourseCategory_Sapience[0].setCourse(
				ctx.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1], // course name
				ctx.getString(R.string.sapience27best_br_onetouch_name_3), // alias
				ctx.getString(R.string.sapience27best_br_onetouch_script_3), // description
				BaseCourse.NORMAL.getValue(), 
				Wash.MIN_17.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.HIGH.getValue(),
				WashTemp.COLD.getValue(),		
				Soak.NONE.getValue(),
				WaterFlow.INTENSIVE_WASH.getValue(),
				WaterLevel.LEVEL_7.getValue(),
				Steam.OFF.getValue() 
				);
		
		// Category texts come from a resource set of a different model family than the array used
		// for course names.
		mCourseCategory_Sapience[1].setCategory(ctx.getString(R.string.sapience27best_br_onetouch_category_1));
		mCourseCategory_Sapience[1].setCourse(
				ctx.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1], // course name
				ctx.getString(R.string.sapience27best_br_onetouch_name_4), // alias
				ctx.getString(R.string.sapience27best_br_onetouch_script_4), // description
				BaseCourse.NORMAL.getValue(), 
				Wash.MIN_21.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),		
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(),
				Steam.OFF.getValue() 
				);
		
		// Uses this model's own alias and description strings and is the only course in the table
		// with steam on.
		mCourseCategory_Sapience[1].setCourse(
				ctx.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[10], // course name
				ctx.getString(R.string.sapience_21_hd_onetouch_name_0), // alias
				ctx.getString(R.string.sapience_21_hd_onetouch_script_0), // description
				BaseCourse.ALLERGY_CARE.getValue(), 
				Wash.MIN_17.getValue(),
				Rinse.TIME_3.getValue(),
				Spin.HIGH.getValue(),
				WashTemp.COLD.getValue(),		
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_3.getValue(),
				Steam.ON.getValue() 
				);
				
		// ECO_WASH is code 11, taken from BaseCourse.
		mCourseCategory_Sapience[1].setCourse(
				ctx.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[11], // course name
				ctx.getString(R.string.sapience27best_br_onetouch_name_5), // alias
				ctx.getString(R.string.sapience27best_br_onetouch_script_5), // description
				BaseCourse.ECO_WASH.getValue(), 
				Wash.MIN_17.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.HIGH.getValue(),
				WashTemp.COLD.getValue(),		
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_5.getValue(),
				Steam.OFF.getValue() 
				);
		

		mCourseCategory_Sapience[2].setCategory(ctx.getString(R.string.sapience27best_br_onetouch_category_2));
		// This course and the two DELICATES courses after the duvet course carry identical setting
		// codes and differ only in alias and description.
		mCourseCategory_Sapience[2].setCourse(
				ctx.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[2], // course name
				ctx.getString(R.string.sapience27best_br_onetouch_name_6), // alias
				ctx.getString(R.string.sapience27best_br_onetouch_script_6), // description
				BaseCourse.DELICATES.getValue(), 
				Wash.MIN_6.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),		
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_5.getValue(),
				Steam.OFF.getValue() 
				);
		
		// Heaviest load in the table: water level 10 with intensive flow.
		mCourseCategory_Sapience[2].setCourse(
				ctx.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[4], // course name
				ctx.getString(R.string.sapience27best_br_onetouch_name_7), // alias
				ctx.getString(R.string.sapience27best_br_onetouch_script_7), // description
				BaseCourse.DUVET.getValue(), 
				Wash.MIN_21.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.HIGH.getValue(),
				WashTemp.COLD.getValue(),		
				Soak.NONE.getValue(),
				WaterFlow.INTENSIVE_WASH.getValue(),
				WaterLevel.LEVEL_10.getValue(),
				Steam.OFF.getValue() 
				);
		
		mCourseCategory_Sapience[2].setCourse(
				ctx.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[2], // course name
				ctx.getString(R.string.sapience27best_br_onetouch_name_8), // alias
				ctx.getString(R.string.sapience27best_br_onetouch_script_8), // description
				BaseCourse.DELICATES.getValue(), 
				Wash.MIN_6.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),		
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_5.getValue(),
				Steam.OFF.getValue() 
				);
		

		mCourseCategory_Sapience[2].setCourse(
				ctx.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[2], // course name
				ctx.getString(R.string.sapience27best_br_onetouch_name_9), // alias
				ctx.getString(R.string.sapience27best_br_onetouch_script_9), // description
				BaseCourse.DELICATES.getValue(), 
				Wash.MIN_6.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),		
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_5.getValue(),
				Steam.OFF.getValue() 
				);
		

		// Last of five courses in this category, the largest one.
		mCourseCategory_Sapience[2].setCourse(
				ctx.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1], // course name
				ctx.getString(R.string.sapience27best_br_onetouch_name_10), // alias
				ctx.getString(R.string.sapience27best_br_onetouch_script_10), // description
				BaseCourse.NORMAL.getValue(), 
				Wash.MIN_17.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),		
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(),
				Steam.OFF.getValue() 
				);
		

		mCourseCategory_Sapience[3].setCategory(ctx.getString(R.string.sapience27best_br_onetouch_category_3));
		// This and the next course differ only in wash time: MIN_3 (code 1) against MIN_12 (code
		// 4).
		mCourseCategory_Sapience[3].setCourse(
				ctx.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[3], // course name
				ctx.getString(R.string.sapience27best_br_onetouch_name_11), // alias
				ctx.getString(R.string.sapience27best_br_onetouch_script_11), // description
				BaseCourse.QUICK_WASH.getValue(), 
				Wash.MIN_3.getValue(),
				Rinse.TIME_1.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),		
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_2.getValue(),
				Steam.OFF.getValue() 
				);
		
		mCourseCategory_Sapience[3].setCourse(
				ctx.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[3], // course name
				ctx.getString(R.string.sapience27best_br_onetouch_name_12), // alias
				ctx.getString(R.string.sapience27best_br_onetouch_script_12), // description
				BaseCourse.QUICK_WASH.getValue(), 
				Wash.MIN_12.getValue(),
				Rinse.TIME_1.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),		
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_2.getValue(),
				Steam.OFF.getValue() 
				);
		
		// Rinse RELIVED_TIME_3 maps to code 3, which sits below TIME_3's code 8 in the Rinse
		// table.
		mCourseCategory_Sapience[3].setCourse(
						ctx.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1], // course name
				ctx.getString(R.string.sapience27best_br_onetouch_name_13), // alias
				ctx.getString(R.string.sapience27best_br_onetouch_script_13), // description
				BaseCourse.NORMAL.getValue(), 
				Wash.MIN_17.getValue(),
				Rinse.RELIVED_TIME_3.getValue(),
				Spin.HIGH.getValue(),
				WashTemp.COLD.getValue(),		
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(),
				Steam.OFF.getValue() 
				);
		

		// Index 4 is the combined category and gets no courses of its own.
		mCourseCategory_Sapience[4].setCategory(ctx.getString(R.string.nfc_onetouch_category_all));
		// length-1 is 4, so c runs 0 to 3 and the combined category never copies itself. Per
		// source category the loop adds one header and then each course: 4 headers and 3+3+5+3 =
		// 14 course entries.
		for (int c = 0; c < mCourseCategory_Sapience.length-1; c++){
			// The source category's course list, read after all four categories are filled above.
			ArrayList<Sapience_Course_base> mBox = mCourseCategory_Sapience[c].getOneTouchCourse_Sapience(); 
			String categoryName = mCourseCategory_Sapience[c].getCategory();
			// Header entry: the category name sits in the alias slot, name and description are
			// null, and every code is NONE (0) with steam false, which sets it apart from a real
			// course.
			mCourseCategory_Sapience[4].setCourse(
					null, 
					categoryName, // alias
					null, // description
					BaseCourse.NORMAL.getValue(),
					Wash.NONE.getValue(),
					Rinse.NONE.getValue(),
					Spin.NONE.getValue(),
					WashTemp.NONE.getValue(),		
					Soak.NONE.getValue(),
					WaterFlow.NONE.getValue(),
					WaterLevel.NONE.getValue(),
					false 
					);
			for (int i = 0; i < mBox.size(); i++){
				// Overload that takes an existing course object instead of separate fields.
				mCourseCategory_Sapience[4].setCourse(mBox.get(i));
			}
		}
			
	} 

	/**
	 * No bounds check; an index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Course_category getCategory(int idx) {
		return mCourseCategory_Sapience[idx];
	}
	
	/**
	 * Returns the internal array itself, so writes by a caller change this model's table.
	 */
	@Override
	public Course_category[] getCategory() {
		return mCourseCategory_Sapience; 
	}
	
	
	/**
	 * Delegates to the category's course-index lookup, a separate method from the positional one
	 * used by getCourseInCategory.
	 */
	@Override
	public Sapience_Course_base getCourseInCategoryFromCourse(int idx_category,
			int idx_course) {
		return mCourseCategory_Sapience[idx_category].getOneTouchCourseFromCourseIndex(idx_course);
	}
		
	/**
	 * Positional lookup within one category; for category 4 the positions include header entries.
	 */
	@Override
	public Sapience_Course_base getCourseInCategory(int idx_category,
			int idx_course) {
		return mCourseCategory_Sapience[idx_category].getOneTouchCourseFromIndex(idx_course);
	}
	
	@Override
	public String getCategoryName(int idx_category) {
		return mCourseCategory_Sapience[idx_category].getCategory();
	}

	/**
	 * Always 5, since the array length is fixed at construction whether or not setCategory has
	 * run.
	 */
	@Override
	public int getCategoryCount() {
		return mCourseCategory_Sapience.length;
	}
	
	/**
	 * For category 4 the count includes the header entries as well as the copied courses.
	 */
	@Override
	public int getCountCourseInCategory(int idx_category) {
		return mCourseCategory_Sapience[idx_category].getOnetouchCourseLength();
	}
	
	/**
	 * Codes are given explicitly rather than taken from ordinal(), so reordering constants keeps
	 * each code.
	 */
	private enum BaseCourse{
		NONE(0), 
		NORMAL(1), 
		DELICATES(2), 
		QUICK_WASH(3), 
		DUVET(4), 
		EXTRA_RINSE(5),
		QUIET_WASH(6),
		FAVORITE(7),
		TUB_CLEAN(8),
		WHITENING(9),
		ALLERGY_CARE(10),
		ECO_WASH(11),
		TOWELS(12),
		SPORTS_WEAR(13),
		AIR_DRY_60(14),
		AIR_DRY_90(15),
		AIR_DRY_120(16),
		DOUBLE_RINSE_SPIN(17),
		HEAVY_SOIL(18),
		SPIN_ONLY(19),
		RINSE_SPIN(20)
		;

		/**
		 * The -1 default is always overwritten by the constructor.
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
	 * Codes rise with minutes: MIN_3 is 1, MIN_25 is 10.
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
	 * Codes do not follow the names' numbers: RELIVED_TIME_1 is 6 and TIME_3 is 8, so look up the
	 * constant rather than infer the code.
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
		TIME_5(10)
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
	 * The codes after ULTRA name air-dry options rather than spin speeds.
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
		AIR_DRY_120(8)
		;
		
		private int mValue = -1;
		Spin(int value){
			mValue = value;
		}
		public int getValue(){
			return mValue;
		}
	}
	
	/**
	 * Every course in the table uses COLD (1); NONE (0) appears only in the combined category's
	 * headers.
	 */
	private enum WashTemp {
		NONE(0),
		COLD(1),
		HOT(2),
		COLD_HOT(3)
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
	 * MIN_40 and MIN_50 come after MIN_180, so codes are not ordered by minutes.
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
		MIN_50(8)
		;
		
		private int mValue = -1;
		Soak(int value){
			mValue = value;
		}
		public int getValue(){
			return mValue;
		}
	}
	
	/**
	 * Lower code here does not mean gentler flow: INTENSIVE_WASH is 1 and DELICATE is 3.
	 */
	private enum WaterFlow {
		NONE(0),
		INTENSIVE_WASH(1),
		MID(2),
		DELICATE(3)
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
	 * Each LEVEL_n maps to code n, and NONE to 0.
	 */
	private enum WaterLevel {
		NONE(0),
		LEVEL_1(1),
		LEVEL_2(2),
		LEVEL_3(3),
		LEVEL_4(4),
		LEVEL_5(5),
		LEVEL_6(6),
		LEVEL_7(7),
		LEVEL_8(8),
		LEVEL_9(9),
		LEVEL_10(10)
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
	 * Boolean rather than an integer code; the headers pass false directly, which equals OFF.
	 */
	private enum Steam {
		OFF(false),
		ON(true)
		;
		
		private boolean mValue = false;
		Steam(boolean value){
			mValue = value;
		}
		public boolean getValue(){
			return mValue;
		}
	}
}
