/*
 * Builds the one-touch course catalogue for a washer model. setCategory fills five category slots
 * with preset courses. Each course name comes from a string-array resource indexed by a
 * base-course code, alongside cycle and script strings and integer codes for wash, rinse, spin,
 * temperature, soak, water flow and water level. The last slot gathers every other category's
 * title followed by its courses. The accessors read the same array, so setCategory has to run
 * first, otherwise several of them dereference empty slots.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Sapience_25_Best_11KG_AR_OneTouch_Res extends ModelBase {
	String ModelName;

	/**
	 * Four specific categories plus the combined one in the last slot; the array size and the
	 * final copy loop both rely on this count.
	 */
	public final int MAX_CATEGORY_COUNT = 5;
	/**
	 * Slots stay null until setCategory fills them.
	 */
	Sapience_Course_category[] mCourseCategory_Sapience = new Sapience_Course_category[MAX_CATEGORY_COUNT];

	public Sapience_25_Best_11KG_AR_OneTouch_Res() {

	}

	@Override
	public void setCategory() {
		// The shared application context is needed to resolve every string and string-array
		// resource used below.
		Context context = IntroAct.getGlobalContext();
		int i;
		// Fresh category objects are created on each call, so calling setCategory again rebuilds
		// the catalogue rather than appending duplicate courses.
		for (i = 0; i < MAX_CATEGORY_COUNT; i++){
			mCourseCategory_Sapience[i] = new Sapience_Course_category();
		}

		/*
		 * Category 1. Stain Care, Normal, Extra Rinse
		 */
		mCourseCategory_Sapience[0].setCategory(context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_category_0));
		// The BaseCourse code serves both as the index into the course-list array and as the
		// fourth argument; STAIN_CARE is 9, so element 9 of the array becomes this course's name.
		mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.ar_sapience25_best_course_list)[BaseCourse.STAIN_CARE.getValue()],
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_cycle_0),
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_script_0),
				BaseCourse.STAIN_CARE.getValue(),
				Wash.MIN_25.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.MID.getValue(),
				WashTemp.COLD_HOT.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_3.getValue(),
				false);	

		// NORMAL appears twice in this category; this entry differs from the later one by rinse
		// code 7 (RELIVED_TIME_2) instead of 2 and a soak code of 2 (MIN_30) instead of 0.
		mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.ar_sapience25_best_course_list)[BaseCourse.NORMAL.getValue()],
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_cycle_1),
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_script_1),
				BaseCourse.NORMAL.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.RELIVED_TIME_2.getValue(),
				Spin.MID.getValue(),
				WashTemp.COLD_HOT.getValue(),
				Soak.MIN_30.getValue(),
				WaterFlow.INTENSIVE_WASH.getValue(),
				WaterLevel.LEVEL_7.getValue(),
				false);			

		mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.ar_sapience25_best_course_list)[BaseCourse.EXTRA_RINSE.getValue()],
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_cycle_2),
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_script_2),
				BaseCourse.EXTRA_RINSE.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.RELIVED_TIME_4.getValue(),
				Spin.MID.getValue(),
				WashTemp.COLD_HOT.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(),
				false);	

		// Base codes are not unique within a category, so the cycle and script strings are what
		// tell these two NORMAL entries apart.
		mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.ar_sapience25_best_course_list)[BaseCourse.NORMAL.getValue()],
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_cycle_3),
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_script_3),
				BaseCourse.NORMAL.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.MID.getValue(),
				WashTemp.COLD_HOT.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.INTENSIVE_WASH.getValue(),
				WaterLevel.LEVEL_7.getValue(),
				false);				

		/*
		 * Category 2. Allergy Care
		 */
		mCourseCategory_Sapience[1].setCategory(context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_category_1));
		// The only course in the second category, and the only preset in the file passing true as
		// the last argument.
		mCourseCategory_Sapience[1].setCourse(context.getResources().getStringArray(R.array.ar_sapience25_best_course_list)[BaseCourse.ALLERGY_CARE.getValue()],
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_cycle_4),
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_script_4),
				BaseCourse.ALLERGY_CARE.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.TIME_3.getValue(),
				Spin.MID.getValue(),
				WashTemp.COLD_HOT.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_3.getValue(),
				true);	


		/**
		 * Category 3. Wool, Normal
		 */
		mCourseCategory_Sapience[2].setCategory(context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_category_2));
		mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.ar_sapience25_best_course_list)[BaseCourse.WOOL.getValue()],
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_cycle_5),
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_script_5),
				BaseCourse.WOOL.getValue(),
				Wash.MIN_6.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_5.getValue(),
				false);	

		mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.ar_sapience25_best_course_list)[BaseCourse.NORMAL.getValue()],
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_cycle_6),
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_script_6),
				BaseCourse.NORMAL.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(),
				false);	


		/**
		 * Category 4. Quick Wash, Normal
		 */
		mCourseCategory_Sapience[3].setCategory(context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_category_3));
		// Both quick-wash presets share every setting except the wash code: 1 (MIN_3) here, 4
		// (MIN_12) in the next entry.
		mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.ar_sapience25_best_course_list)[BaseCourse.QUICK_WASH.getValue()],
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_cycle_7),
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_script_7),
				BaseCourse.QUICK_WASH.getValue(),
				Wash.MIN_3.getValue(),
				Rinse.TIME_1.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_2.getValue(),
				false);	

		mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.ar_sapience25_best_course_list)[BaseCourse.QUICK_WASH.getValue()],
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_cycle_8),
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_script_8),
				BaseCourse.QUICK_WASH.getValue(),
				Wash.MIN_12.getValue(),
				Rinse.TIME_1.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_2.getValue(),
				false);	

		mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.ar_sapience25_best_course_list)[BaseCourse.NORMAL.getValue()],
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_cycle_9),
				context.getString(R.string.sapience25_11kg_best_ar_nfc_onetouch_script_9),
				BaseCourse.NORMAL.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.RELIVED_TIME_3.getValue(),
				Spin.MID.getValue(),
				WashTemp.COLD_HOT.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(),
				false);	

		/**
		 * Category 5. All Category
		 */
		mCourseCategory_Sapience[MAX_CATEGORY_COUNT-1].setCategory(context.getString(R.string.nfc_onetouch_category_all));




		// The last category lists each other category's title entry followed by its courses.
		String title;
		ArrayList<Sapience_Course_base> temp;
		// Stops one short of the array length so the combined category never copies itself;
		// indices 0 to 3 are visited in order.
		for(i = 0; i < mCourseCategory_Sapience.length-1;i++){
			temp = mCourseCategory_Sapience[i].getOneTouchCourse_Sapience();
			title = mCourseCategory_Sapience[i].getCategory();

			// A title entry with null name and script, the category title in the cycle position,
			// the NORMAL code and 0 for every setting. With 4, 1, 2 and 3 courses, the combined
			// category ends up with 4 titles plus 10 courses, giving 14 entries.
			mCourseCategory_Sapience[MAX_CATEGORY_COUNT-1].setCourse(null, title, null,
					BaseCourse.NORMAL.getValue(),
					Wash.NONE.getValue(),
					Rinse.NONE.getValue(),
					Spin.NONE.getValue(),
					WashTemp.NONE.getValue(),
					Soak.NONE.getValue(),
					WaterFlow.NONE.getValue(),
					WaterLevel.NONE.getValue(),
					false);

			// Appends the category's courses in the order they were added above, right after that
			// category's title entry.
			for(int j = 0; j < temp.size();j++){
				mCourseCategory_Sapience[MAX_CATEGORY_COUNT-1].setCourse(temp.get(j));
			}
		}
	}

	@Override
	public Course_category getCategory(int index) {
		// Valid indices are 0 to 4; the result is null until setCategory has run.
		return mCourseCategory_Sapience[index];
	}

	@Override
	public Course_category[] getCategory() {
		// Returns the internal array itself, so callers writing into it change this model's
		// catalogue.
		return mCourseCategory_Sapience;
	}

	@Override
	public String getCategoryName(int index) {
		return mCourseCategory_Sapience[index].getCategory();
	}


	@Override
	public Sapience_Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
		// Delegates to the category's own index lookup; for the combined category, positions count
		// the title entries too.
		return mCourseCategory_Sapience[categoryIndex].getOneTouchCourseFromIndex(courseIndex);		
	}

	@Override
	public Sapience_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
		// Uses the category's separate course-index lookup instead of the positional one.
		return mCourseCategory_Sapience[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
	}

	@Override
	public int getCategoryCount() {
		// Always 5, since the array is sized once and includes the combined category.
		return mCourseCategory_Sapience.length;
	}

	@Override
	public int getCountCourseInCategory(int categoryIndex) {
		// For index 4 after setCategory this gives 14, as traced above.
		return mCourseCategory_Sapience[categoryIndex].getOnetouchCourseLength();
	}

	/**
	 * Codes skip 7 and 8. Because the value indexes the course-list array, that array needs an
	 * element at every code used here, up to 10 for ALLERGY_CARE.
	 */
	private enum BaseCourse{
		NONE(0),
		NORMAL(1),
		WOOL(2),
		QUICK_WASH(3),
		DUVET(4),
		EXTRA_RINSE(5),
		QUIET_WASH(6),
		STAIN_CARE(9),
		ALLERGY_CARE(10),
		ECO_COTTON(11),
		TOWELS(12),
		SPORTS_WEAR(13);

		/**
		 * The -1 default never survives, because every constant passes a value to the constructor.
		 */
		private int mValue = -1;
		BaseCourse(int v){
			mValue = v;
		}
		public int getValue(){
			return mValue;
		}
	}
	/**
	 * Code order does not follow rinse count: RELIVED_TIME_1 is 6 and TIME_3 is 8, so compare by
	 * code, not by name.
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
		private int mValue = -1;
		Rinse(int v){
			mValue = v;
		}
		public int getValue(){
			return mValue;
		}
	}
	/**
	 * MIN_40 and MIN_50 come after MIN_180, so a higher code does not mean a longer soak.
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

		private int mValue = -1;
		Soak(int v){
			mValue = v;
		}
		public int getValue(){
			return mValue;
		}
	}
	/**
	 * Only NONE, LOW and MID are used in this file.
	 */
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
		private int mValue = -1;
		Spin(int v){
			mValue = v;
		}
		public int getValue(){
			return mValue;
		}
	}
	/**
	 * The code is the position in the list, not the minute count; MIN_17 sends 6 and MIN_25 sends
	 * 10.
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
		private int mValue = -1;
		Wash(int v){
			mValue = v;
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
		private int mValue = -1;
		WashTemp(int v){
			mValue = v;
		}
		public int getValue(){
			return mValue;
		}
	}
	/**
	 * INTENSIVE_WASH is the lowest non-zero code, so codes do not rise with gentleness in name
	 * order.
	 */
	private enum WaterFlow{
		NONE(0),
		INTENSIVE_WASH(1),
		MID(2),
		DELICATE(3);
		private int mValue = -1;
		WaterFlow(int v){
			mValue = v;
		}
		public int getValue(){
			return mValue;
		}
	}
	/**
	 * Each level's code equals its number; NONE (0) is used only for the title entries.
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
		private int mValue = -1;
		WaterLevel(int v){
			mValue = v;
		}
		public int getValue(){
			return mValue;
		}
	}



}
