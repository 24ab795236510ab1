/*
 * Builds the one-touch course menu for one washer model. setCategory fills five
 * Sapience_Course_category slots, taking text from localized string resources and settings from
 * integer codes supplied by the private enums below. The ModelBase getters then read those slots
 * by index. Slots 0 to 3 each hold a hand-written course list, and slot 4 is an aggregate built
 * last by copying a header entry and the courses of slots 0 to 3. setCategory must run before the
 * getters, because until then every slot is null.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Sapience2_25_Better_TW_OneTouch_Res extends ModelBase {

	String ModelName;
	/**
	 * The aggregate slot is written at a literal index 4, while the copy loop stops at length - 1,
	 * so the two agree only while this stays 5.
	 */
	public final int MAX_CATEGORY_COUNT = 5;
	/**
	 * Allocated with the object, but its entries stay null until setCategory creates them.
	 */
	Sapience_Course_category[] mCourseCategory_Sapience = new Sapience_Course_category[MAX_CATEGORY_COUNT];

	@Override
	public void setCategory() {

		// Every course name, script and category title is read through this application-wide
		// context, so resources must be resolvable when setCategory runs.
		Context txt = IntroAct.getGlobalContext();
		int j = 0;
		int i = 0;
		/*
		 * category 0 category 0 category 0 category 0 category 0 category 0
		 * category 0 category 0 category 0 category 0 category 0 category 0
		 * category 0 category 0 category 0 category 0 category 0
		 */
		for (i = 0; i < MAX_CATEGORY_COUNT; i++) {
			// Fresh category objects are created on each call, so calling setCategory again
			// replaces earlier courses instead of appending to them.
			mCourseCategory_Sapience[i] = new Sapience_Course_category();
		}
		
		// Category		
		mCourseCategory_Sapience[0].setCategory(txt.getString(R.string.sapience2_25_best_tw_onetouch_category_0));

		// course		
		mCourseCategory_Sapience[0].setCourse(
				txt.getResources()
						.getStringArray(R.array.courseName_Sapience2_Best_tw)[1],
				txt.getString(R.string.sapience2_25_best_tw_onetouch_name_1),
				txt.getString(R.string.sapience2_25_best_tw_onetouch_script_1),
				BaseCourse.COTTON_WASH.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.RELIVED_TIME_2.getValue(),
				Spin.MID.getValue(),
				WashTemp.COLD.getValue(),
				Soak.MIN_30.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(), false, false);
		
		// In every course here, the index into courseName_Sapience2_Best_tw equals the BaseCourse
		// code of the same entry: 1 for COTTON_WASH, 2 for DELICATES, 3 for QUICK_WASH, 4 for
		// DUVET and 5 for EXTRA_RINSE; new entries keep that pairing.
		mCourseCategory_Sapience[0].setCourse(
				txt.getResources()
						.getStringArray(R.array.courseName_Sapience2_Best_tw)[5],
				txt.getString(R.string.sapience2_25_best_tw_onetouch_name_2),
				txt.getString(R.string.sapience2_25_best_tw_onetouch_script_2),
				BaseCourse.EXTRA_RINSE.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.RELIVED_TIME_4.getValue(),
				Spin.MID.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.INTENSIVE_WASH.getValue(),
				WaterLevel.LEVEL_7.getValue(), false, false);

		mCourseCategory_Sapience[0].setCourse(
				txt.getResources()
						.getStringArray(R.array.courseName_Sapience2_Best_tw)[1],
				txt.getString(R.string.sapience2_25_best_tw_onetouch_name_3),
				txt.getString(R.string.sapience2_25_best_tw_onetouch_script_3),
				BaseCourse.COTTON_WASH.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.MID.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(), false, false);		
		
		/*
		 * category 1 category 1 category 1 category 1 category 1 category 1
		 * category 1 category 1 category 1 category 1 category 1 category 1
		 * category 1 category 1 category 1 category 1 category 1
		 */
		// Category
		mCourseCategory_Sapience[1].setCategory(txt.getString(R.string.sapience2_25_best_tw_onetouch_category_1));
		
		// course
		mCourseCategory_Sapience[1].setCourse(
				txt.getResources()
						.getStringArray(R.array.courseName_Sapience2_Best_tw)[1],
				txt.getString(R.string.sapience2_25_best_tw_onetouch_name_4),
				txt.getString(R.string.sapience2_25_best_tw_onetouch_script_4),
				BaseCourse.COTTON_WASH.getValue(),
				Wash.MIN_21.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(), false, false);
		
		// Categories 0 and 1 pass two trailing booleans, while categories 2 and 3 pass one, so
		// they reach different setCourse overloads; this is the only entry here whose second flag
		// is true.
		mCourseCategory_Sapience[1].setCourse(
				txt.getResources()
						.getStringArray(R.array.courseName_Sapience2_Best_tw)[1],
				txt.getString(R.string.sapience2_25_best_tw_onetouch_name_6),
				txt.getString(R.string.sapience2_25_best_tw_onetouch_script_6),
				BaseCourse.COTTON_WASH.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.MID.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_5.getValue(), false, true);
		

		/*
		 * category 2 category 2 category 2 category 2 category 2 category 2
		 * category 2 category 2 category 2 category 2 category 2 category 2
		 * category 2 category 2 category 2 category 2 category 2
		 */
		// Category
		mCourseCategory_Sapience[2].setCategory(txt.getString(R.string.sapience2_25_best_tw_onetouch_category_2));
				
		// course
		mCourseCategory_Sapience[2].setCourse(
				txt.getResources()
						.getStringArray(
								R.array.courseName_Sapience2_Best_tw)[2],
				txt.getString(R.string.sapience2_25_best_tw_onetouch_name_7),
				txt.getString(R.string.sapience2_25_best_tw_onetouch_script_7),
				BaseCourse.DELICATES.getValue(),
				Wash.MIN_6.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_5.getValue(), false);
		
		// This is the only DUVET entry, and the only one using Spin.HIGH and WaterLevel.LEVEL_10.
		mCourseCategory_Sapience[2].setCourse(
				txt.getResources()
						.getStringArray(
								R.array.courseName_Sapience2_Best_tw)[4],
				txt.getString(R.string.sapience2_25_best_tw_onetouch_name_8),
				txt.getString(R.string.sapience2_25_best_tw_onetouch_script_8),
				BaseCourse.DUVET.getValue(),
				Wash.MIN_21.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.HIGH.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.INTENSIVE_WASH.getValue(),
				WaterLevel.LEVEL_10.getValue(), false);
		
		mCourseCategory_Sapience[2].setCourse(
				txt.getResources()
						.getStringArray(
								R.array.courseName_Sapience2_Best_tw)[2],
				txt.getString(R.string.sapience2_25_best_tw_onetouch_name_9),
				txt.getString(R.string.sapience2_25_best_tw_onetouch_script_9),
				BaseCourse.DELICATES.getValue(),
				Wash.MIN_12.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_5.getValue(), false);
		
		// This entry repeats every code of the name_7 entry and differs only in its name and
		// script resources, while name_9 above differs from name_7 only by Wash.MIN_12 instead of
		// MIN_6.
		mCourseCategory_Sapience[2].setCourse(
				txt.getResources()
						.getStringArray(
								R.array.courseName_Sapience2_Best_tw)[2],
				txt.getString(R.string.sapience2_25_best_tw_onetouch_name_10),
				txt.getString(R.string.sapience2_25_best_tw_onetouch_script_10),
				BaseCourse.DELICATES.getValue(),
				Wash.MIN_6.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_5.getValue(), false);
		
		// A category can mix base courses: category 2 holds DELICATES, DUVET and COTTON_WASH
		// entries.
		mCourseCategory_Sapience[2].setCourse(
				txt.getResources()
						.getStringArray(R.array.courseName_Sapience2_Best_tw)[1],
				txt.getString(R.string.sapience2_25_best_tw_onetouch_name_11),
				txt.getString(R.string.sapience2_25_best_tw_onetouch_script_11),
				BaseCourse.COTTON_WASH.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(), false);
		

		/*
		 * category 3 category 3 category 3 category 3 category 3 category 3
		 * category 3 category 3 category 3 category 3 category 3 category 3
		 * category 3 category 3 category 3 category 3 category 3
		 */
		// Category
		mCourseCategory_Sapience[3].setCategory(txt.getString(R.string.sapience2_25_best_tw_onetouch_category_3));
				
		// course
		mCourseCategory_Sapience[3].setCourse(
				txt.getResources()
						.getStringArray(
								R.array.courseName_Sapience2_Best_tw)[3],
				txt.getString(R.string.sapience2_25_best_tw_onetouch_name_12),
				txt.getString(R.string.sapience2_25_best_tw_onetouch_script_12),
				BaseCourse.QUICK_WASH.getValue(),
				Wash.MIN_3.getValue(),
				Rinse.TIME_1.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_2.getValue(), false);
		
		// It uses the same QUICK_WASH codes as the entry above except Wash.MIN_12 instead of
		// MIN_3; both use LEVEL_2, the lowest water level in this file.
		mCourseCategory_Sapience[3].setCourse(
				txt.getResources()
						.getStringArray(
								R.array.courseName_Sapience2_Best_tw)[3],
				txt.getString(R.string.sapience2_25_best_tw_onetouch_name_13),
				txt.getString(R.string.sapience2_25_best_tw_onetouch_script_13),
				BaseCourse.QUICK_WASH.getValue(),
				Wash.MIN_12.getValue(),
				Rinse.TIME_1.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_2.getValue(), false);
		
		mCourseCategory_Sapience[3].setCourse(
				txt.getResources()
						.getStringArray(R.array.courseName_Sapience2_Best_tw)[1],
				txt.getString(R.string.sapience2_25_best_tw_onetouch_name_14),
				txt.getString(R.string.sapience2_25_best_tw_onetouch_script_14),
				BaseCourse.COTTON_WASH.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.RELIVED_TIME_3.getValue(),
				Spin.MID.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(), false);
				

		/*
		 * category 4 category 4 category 4 category 4 category 4 category 4
		 * category 4 category 4 category 4 category 4 category 4 category 4
		 * category 4 category 4 category 4 category 4 category 4
		 */
		// Category
		mCourseCategory_Sapience[4].setCategory(txt.getString(R.string.nfc_onetouch_category_all));
		// course
		for(int k =0; k<mCourseCategory_Sapience.length-1; k++){			
			// k runs from 0 to 3 because the bound is length - 1, so the aggregate never reads its
			// own list while writing to it; temp is the list filled by the calls above.
			ArrayList<Sapience_Course_base> temp = mCourseCategory_Sapience[k]
					.getOneTouchCourse_Sapience();
			String title = mCourseCategory_Sapience[k].getCategory();
			
			// Adds one header entry per source category: it has a null course name and script,
			// uses the category title as its name and COTTON_WASH as its base code, and passes 0
			// for every setting code.
			mCourseCategory_Sapience[4]
					.setCourse(
							null,
							title,
							null,
							BaseCourse.COTTON_WASH.getValue(),
							Wash.NONE.getValue(),
							Rinse.NONE.getValue(),
							Spin.NONE.getValue(),
							WashTemp.NONE.getValue(),
							Soak.NONE.getValue(),
							WaterFlow.NONE.getValue(),
							WaterLevel.NONE.getValue(), false);
			
			// Each course object of category k is added after that category's header. If each
			// setCourse call above adds one entry, the lists hold 3, 2, 5 and 3 courses, which
			// gives 4 headers and 13 copies in that order.
			for (j = 0; j < temp.size(); j++) {
				mCourseCategory_Sapience[4].setCourse(temp.get(j));
			}			
		}

	
		
	}

	@Override
	public Course_category getCategory(int index) {
		// Returns the slot object itself, which is null before setCategory runs; an index outside
		// 0 to 4 throws ArrayIndexOutOfBoundsException.
		return mCourseCategory_Sapience[index];
	}

	@Override
	public Course_category[] getCategory() {
		// Hands out the internal array, so a caller that stores into it replaces this model's
		// categories.
		return mCourseCategory_Sapience;
	}

	@Override
	public String getCategoryName(int categoryIndex) {
		// Throws NullPointerException if setCategory has not run yet.
		return mCourseCategory_Sapience[categoryIndex].getCategory();
	}

	@Override
	public Sapience_Course_base getCourseInCategory(int categoryIndex,
			int courseIndex) {
		// Looks up by position in the category's list; in slot 4, header entries occupy positions
		// too.
		return mCourseCategory_Sapience[categoryIndex]
				.getOneTouchCourseFromIndex(courseIndex);
	}

	@Override
	public Sapience_Course_base getCourseInCategoryFromCourse(int categoryIndex,
			int courseIndex) {
		return mCourseCategory_Sapience[categoryIndex]
				.getOneTouchCourseFromCourseIndex(courseIndex);
	}

	@Override
	public int getCategoryCount() {
		// Always 5, counting the aggregate slot, even before setCategory runs.
		return mCourseCategory_Sapience.length;
	}

	@Override
	public int getCountCourseInCategory(int categoryIndex) {
		return mCourseCategory_Sapience[categoryIndex]
				.getOnetouchCourseLength();
	}

	/**
	 * Maps each base course to the integer code passed as the fourth setCourse argument; only
	 * COTTON_WASH, DELICATES, QUICK_WASH, DUVET and EXTRA_RINSE are used here.
	 */
	private enum BaseCourse {
		NONE(0), COTTON_WASH(1), DELICATES(2), QUICK_WASH(3), DUVET(4), EXTRA_RINSE(
				5), QUIET_WASH(6), FAVORITE(7), TUB_CLEAN(8), STAIN_CARE(9), ALLERGY_CARE(
				10), ECO_COTTON(11), TOWELS(12), SPORTS_WEAR(13), AIR_DRY_60(
				14), AIR_DRY_90(15), AIR_DRY_120(16), DOUBLE_RINSE_SPIN(17), HEAVY_SOIL(
				18), SPIN_ONLY(19), RINSE_SPIN(20);

		/**
		 * The constructor always overwrites the -1 initializer, as in each enum below, so getValue
		 * never returns -1.
		 */
		private int mValue = -1;

		private BaseCourse(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}

	}

	/**
	 * Codes follow declaration order, not the numbers in the names: RELIVED_TIME_1 passes 6 and
	 * TIME_3 passes 8.
	 */
	private enum Rinse {
		NONE(0), TIME_1(1), TIME_2(2), RELIVED_TIME_3(3), RELIVED_TIME_4(4), RELIVED_TIME_5(
				5), RELIVED_TIME_1(6), RELIVED_TIME_2(7), TIME_3(8), TIME_4(9), TIME_5(
				10);
		private int mValue = -1;

		private Rinse(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}

	}

	/**
	 * MIN_40 (7) and MIN_50 (8) come after MIN_180 (6), so a larger code does not mean a longer
	 * soak.
	 */
	private enum Soak {
		NONE(0), MIN_15(1), MIN_30(2), MIN_45(3), MIN_60(4), MIN_120(5), MIN_180(
				6), MIN_40(7), MIN_50(8);
		private int mValue = -1;

		private Soak(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}

	}

	/**
	 * Courses here use only LOW, MID and HIGH, although air-dry codes 6 to 8 share this enum.
	 */
	private enum Spin {
		NONE(0), DELICATE(1), LOW(2), MID(3), HIGH(4), ULTRA(5), AIR_DRY_60(
				6), AIR_DRY_90(7), AIR_DRY_120(8);
		private int mValue = -1;

		private Spin(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}

	}

	/**
	 * Codes are positions, not minutes: MIN_17 passes 6 and MIN_21 passes 8.
	 */
	private enum Wash {
		NONE(0), MIN_3(1), MIN_6(2), MIN_10(3), MIN_12(4), MIN_14(5), MIN_17(
				6), MIN_19(7), MIN_21(8), MIN_23(9), MIN_25(10);
		private int mValue = -1;

		private Wash(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}

	}

	/**
	 * Every course built here passes COLD, code 1.
	 */
	private enum WashTemp {
		NONE(0), COLD(1), HOT(2), COLD_HOT(3);
		private int mValue = -1;

		private WashTemp(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}

	}

	private enum WaterFlow {
		NONE(0), INTENSIVE_WASH(1), MID(2), DELICATE(3);
		private int mValue = -1;

		private WaterFlow(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}

	}

	/**
	 * Unlike in Wash and Soak, the code here equals the number in the name.
	 */
	private enum WaterLevel {
		NONE(0), LEVEL_1(1), LEVEL_2(2), LEVEL_3(3), LEVEL_4(4), LEVEL_5(5), LEVEL_6(
				6), LEVEL_7(7), LEVEL_8(8), LEVEL_9(9), LEVEL_10(10);
		private int mValue = -1;

		private WaterLevel(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}

	}

}
