/*
 * Builds the one-touch course menu for one washer model: five categories, the first four filled
 * with preset courses and the last combining all of them. setCategory must run before any getter,
 * because until then the array holds only nulls, which the getters return or dereference. Each
 * preset course pairs a name with a title, a description script, a fixed set of integer option
 * codes from the private enums below, and a steam flag. The name comes from a localized string
 * array, looked up by the course's base-course code. The getters index the category array and hand
 * off to the chosen category's own lookups.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Sapience_21HD_IN_Heater_OneTouch_Res extends ModelBase{

	/**
	 * Fixes the category array length, so getCategoryCount always returns 5; slots 0 to 3 hold
	 * preset groups and slot 4 the combined list.
	 */
	public final int MAX_CATEGORY_COUNT =5;
	String ModelName;
	/**
	 * Every slot stays null until setCategory runs, so calling a getter that dereferences a slot
	 * before then throws a NullPointerException.
	 */
	Sapience_Course_category[] mCourseCategory_Sapience = new Sapience_Course_category[MAX_CATEGORY_COUNT];
	
	@Override
	public void setCategory() {

		// Strings come from the application-wide context held by IntroAct, so no Activity is
		// needed, but that context must already be set when setCategory runs.
		Context context = IntroAct.getGlobalContext();		
		// Fresh category objects replace any earlier ones, so calling setCategory again rebuilds
		// the menu rather than adding courses to the old categories.
		for(int i=0;i<MAX_CATEGORY_COUNT;i++){

			mCourseCategory_Sapience[i] = new Sapience_Course_category();
		}
		
		mCourseCategory_Sapience[0].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_0));
		// The course name is the element of courseName_Sapience_21_HD at the base-course code:
		// WHITENING has code 9, so element 9 is used. The highest code used here is ECO_WASH at
		// 11, so that array needs at least 12 entries or this throws
		// ArrayIndexOutOfBoundsException. The remaining arguments follow the order base course,
		// wash, rinse, spin, temperature, soak, water flow, water level, steam.
		mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[BaseCourse.WHITENING.getValue()],
				context.getString(R.string.sapience27best_br_onetouch_name_0), context.getString(R.string.sapience27best_br_onetouch_script_0),
				BaseCourse.WHITENING.getValue(), Wash.MIN_25.getValue(), Rinse.TIME_2.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_3.getValue(), Steam.OFF.getValue());
		
		// This entry and the next share the NORMAL course code and differ only in rinse, soak and
		// their title and script strings.
		mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[BaseCourse.NORMAL.getValue()], 
				context.getString(R.string.sapience27best_br_onetouch_name_1), context.getString(R.string.sapience27best_br_onetouch_script_1),
				BaseCourse.NORMAL.getValue(), Wash.MIN_17.getValue(), Rinse.RELIVED_TIME_2.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(), Soak.MIN_30.getValue(), WaterFlow.INTENSIVE_WASH.getValue(), WaterLevel.LEVEL_7.getValue(), Steam.OFF.getValue());
		
		mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[BaseCourse.NORMAL.getValue()], 
				context.getString(R.string.sapience27best_br_onetouch_name_3), context.getString(R.string.sapience27best_br_onetouch_script_3),
				BaseCourse.NORMAL.getValue(), Wash.MIN_17.getValue(), Rinse.TIME_2.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.INTENSIVE_WASH.getValue(), WaterLevel.LEVEL_7.getValue(), Steam.OFF.getValue());
		
		
		mCourseCategory_Sapience[1].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_1));
		mCourseCategory_Sapience[1].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[BaseCourse.NORMAL.getValue()], 
				context.getString(R.string.sapience27best_br_onetouch_name_4), context.getString(R.string.sapience27best_br_onetouch_script_4),
				BaseCourse.NORMAL.getValue(), Wash.MIN_21.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(), Steam.OFF.getValue());
		
		// This is the only preset with steam on and the only one using the TIME_3 rinse code.
		mCourseCategory_Sapience[1].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[BaseCourse.ALLERGY_CARE.getValue()], 
				context.getString(R.string.sapience_21_hd_onetouch_name_0), context.getString(R.string.sapience_21_hd_onetouch_script_0),
				BaseCourse.ALLERGY_CARE.getValue(), Wash.MIN_17.getValue(), Rinse.TIME_3.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_3.getValue(), Steam.ON.getValue());
		
		mCourseCategory_Sapience[1].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[BaseCourse.ECO_WASH.getValue()], 
				context.getString(R.string.sapience27best_br_onetouch_name_5), context.getString(R.string.sapience27best_br_onetouch_script_5),
				BaseCourse.ECO_WASH.getValue(), Wash.MIN_17.getValue(), Rinse.TIME_2.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_5.getValue(), Steam.OFF.getValue());
		
		
		mCourseCategory_Sapience[2].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_2));
		mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[BaseCourse.DELICATES.getValue()], 
				context.getString(R.string.sapience27best_br_onetouch_name_6), context.getString(R.string.sapience27best_br_onetouch_script_6),
				BaseCourse.DELICATES.getValue(), Wash.MIN_6.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_5.getValue(), Steam.OFF.getValue());
		
		mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[BaseCourse.DUVET.getValue()], 
				context.getString(R.string.sapience27best_br_onetouch_name_7), context.getString(R.string.sapience27best_br_onetouch_script_7),
				BaseCourse.DUVET.getValue(), Wash.MIN_21.getValue(), Rinse.TIME_2.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.INTENSIVE_WASH.getValue(), WaterLevel.LEVEL_10.getValue(), Steam.OFF.getValue());
		
		// Repeats every option of the first entry in this category; only the title and script
		// strings differ.
		mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[BaseCourse.DELICATES.getValue()], 
				context.getString(R.string.sapience27best_br_onetouch_name_9), context.getString(R.string.sapience27best_br_onetouch_script_9),
				BaseCourse.DELICATES.getValue(), Wash.MIN_6.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_5.getValue(), Steam.OFF.getValue());
		
		mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[BaseCourse.NORMAL.getValue()], 
				context.getString(R.string.sapience27best_br_onetouch_name_10), context.getString(R.string.sapience27best_br_onetouch_script_10),
				BaseCourse.NORMAL.getValue(), Wash.MIN_17.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(), Steam.OFF.getValue());
		
		
		mCourseCategory_Sapience[3].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_3));
		mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[BaseCourse.QUICK_WASH.getValue()], 
				context.getString(R.string.sapience27best_br_onetouch_name_11), context.getString(R.string.sapience27best_br_onetouch_script_11),
				BaseCourse.QUICK_WASH.getValue(), Wash.MIN_3.getValue(), Rinse.TIME_1.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_2.getValue(), Steam.OFF.getValue());
		
		mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[BaseCourse.QUICK_WASH.getValue()], 
				context.getString(R.string.sapience27best_br_onetouch_name_12), context.getString(R.string.sapience27best_br_onetouch_script_12),
				BaseCourse.QUICK_WASH.getValue(), Wash.MIN_12.getValue(), Rinse.TIME_1.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_2.getValue(), Steam.OFF.getValue());
		
		mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[BaseCourse.NORMAL.getValue()], 
				context.getString(R.string.sapience27best_br_onetouch_name_13), context.getString(R.string.sapience27best_br_onetouch_script_13),
				BaseCourse.NORMAL.getValue(), Wash.MIN_17.getValue(), Rinse.RELIVED_TIME_3.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(), Steam.OFF.getValue());
		
		// The last slot is reserved for the combined list and gets only its title here; the loop
		// below adds its entries.
		mCourseCategory_Sapience[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));		
		
		// All data category
		for (int i = 0; i< mCourseCategory_Sapience.length -1; i++) {

			// The loop stops one short of the array length, so it reads categories 0 to 3 and
			// never copies the combined slot into itself.
			ArrayList<Sapience_Course_base> temp = mCourseCategory_Sapience[i].getOneTouchCourse_Sapience();
			String title = mCourseCategory_Sapience[i].getCategory();
			// Before each group's courses, an entry carrying only the group title is added, with
			// null name and script, NONE for every option and steam off. With one entry added per
			// setCourse call, the combined list gets 4 title entries plus 3 + 3 + 4 + 3 = 13
			// courses, 17 in all.
			mCourseCategory_Sapience[4].setCourse(null, title, null, BaseCourse.NORMAL.getValue(), 
					Wash.NONE.getValue(), Rinse.NONE.getValue(), Spin.NONE.getValue(), WashTemp.NONE.getValue(), Soak.NONE.getValue(), WaterFlow.NONE.getValue(), WaterLevel.NONE.getValue(), Steam.OFF.getValue());
			for (int j = 0; j<temp.size(); j++) {
				
				// Courses are added in their group order, right after that group's title entry.
				mCourseCategory_Sapience[4].setCourse(temp.get(j));
			}
		}	
	}

	@Override
	public Course_category getCategory(int categoryIndex) {
		return mCourseCategory_Sapience[categoryIndex];
	}

	@Override
	public Course_category[] getCategory() {
		// Returns the field's own array, so a caller writing into it changes this model's
		// categories.
		return mCourseCategory_Sapience;
	}

	@Override
	public String getCategoryName(int categoryIndex) {
		return mCourseCategory_Sapience[categoryIndex].getCategory();
	}

	@Override
	public Sapience_Course_base getCourseInCategory(int categoryIndex, int courseIndex) {	

		// Both indexes are passed through unchecked here; an out-of-range categoryIndex throws
		// before the category is consulted.
		return mCourseCategory_Sapience[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
	}

	@Override
	public Sapience_Course_base getCourseInCategoryFromCourse(int categoryIndex, int course) {

		return mCourseCategory_Sapience[categoryIndex].getOneTouchCourseFromCourseIndex(course);
	}

	@Override
	public int getCategoryCount() {

		// Counts slots including the combined one, so the result is 5 even before setCategory
		// runs.
		return mCourseCategory_Sapience.length;
	}

	@Override
	public int getCountCourseInCategory(int categoryIndex) {

		// Throws NullPointerException if called before setCategory, since the slot is still null.
		return mCourseCategory_Sapience[categoryIndex].getOnetouchCourseLength();
	}	
		
	/* Option codes passed to setCourse */
	private enum BaseCourse{
		
		/**
		 * The explicit code, not the declaration position, is what reaches setCourse and selects
		 * the course-name array element; here the two happen to coincide, with NONE at 0 and each
		 * code one higher.
		 */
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
		
		private int mValue =-1;
		BaseCourse(int value){
			mValue = value;
		}
		public int getValue(){
			return mValue;
		}		
	}
	
	/**
	 * Wash codes rise with duration in declaration order, from 1 for MIN_3 up to 10 for MIN_25.
	 */
	private enum Wash{
		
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
		MIN_25(10);
		
		private int mValue =-1;
		Wash(int value){
			mValue = value;
		}
		public int getValue(){
			return mValue;
		}		
	}
	
	private enum WashTemp{
		
		NONE(0),
		COLD(1),
		HOT(2),
		COLD_HOT(3);
		
		private int mValue =-1;
		WashTemp(int value){
			mValue = value;
		}
		public int getValue(){
			return mValue;
		}		
	}
	
	/**
	 * Codes do not follow declaration order: RELIVED_TIME_1 is 6 and TIME_3 is 8, so read this
	 * enum through getValue and never through ordinal().
	 */
	private enum Rinse{
		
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
		TIME_5(10);
		
		private int mValue =-1;
		Rinse(int value){
			mValue = value;
		}
		public int getValue(){
			return mValue;
		}		
	}
	
	/**
	 * MIN_40 and MIN_50 take codes 7 and 8, after MIN_180, so the codes do not sort by soak
	 * length.
	 */
	private enum Soak{
		
		NONE(0),
		MIN_15(1),
		MIN_30(2),
		MIN_45(3),
		MIN_60(4),
		MIN_120(5),
		MIN_180(6),
		MIN_40(7),
		MIN_50(8);
		
		private int mValue =-1;
		Soak(int value){
			mValue = value;
		}
		public int getValue(){
			return mValue;
		}		
	}
	
	private enum Spin{
		
		NONE(0),
		DELICATE(1),
		LOW(2),
		MID(3),
		HIGH(4),
		ULTRA(5),
		AIR_DRY_60(6),
		AIR_DRY_90(7),
		AIR_DRY_120(8);
		
		private int mValue =-1;
		Spin(int value){
			mValue = value;
		}
		public int getValue(){
			return mValue;
		}		
	}
	
	/**
	 * Unlike the other option enums it carries a boolean and has no NONE value, so the title
	 * entries in the combined category use OFF.
	 */
	private enum Steam{
		
		OFF(false),
		ON(true);
		private boolean mValue =false;
		
		Steam(boolean value){
			mValue = value;
		}
		public boolean getValue(){
			return mValue;
		}		
	}
	
	/**
	 * Codes run from INTENSIVE_WASH at 1 to DELICATE at 3; NONE at 0 appears only in the title
	 * entries of the combined list.
	 */
	private enum WaterFlow{
		
		NONE(0),
		INTENSIVE_WASH(1),
		MID(2),
		DELICATE(3);
		
		private int mValue =-1;
		WaterFlow(int value){
			mValue = value;
		}
		public int getValue(){
			return mValue;
		}		
	}

	/**
	 * LEVEL_n has code n, so the presets range from 2 in the quick washes to 10 for the duvet
	 * course.
	 */
	private enum WaterLevel{
		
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
		LEVEL_10(10);
		
		private int mValue =-1;
		WaterLevel(int value){
			mValue = value;
		}
		public int getValue(){
			return mValue;
		}		
	}

}
