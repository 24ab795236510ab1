/*
 * Builds the fixed one-touch course menu for this washer model: five categories, each holding
 * preset courses whose display strings come from Android string resources and whose settings are
 * integer codes taken from the private enums below. The constructor only allocates the array and
 * leaves every slot null, so setCategory must run before any lookup. Categories 0 to 3 get
 * hand-written presets, and category 4 is then assembled from them, so it has to be filled last.
 * The remaining methods are ModelBase overrides that index straight into the array and delegate to
 * Sapience_Course_category.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Sapience_OneTouch_Res extends ModelBase {

	/**
	 * Five slots: four hand-written categories plus the combined one in the last slot; the array
	 * size and both loops in setCategory depend on this value.
	 */
	public final int MAX_CATEGORY_COUNT = 5;

	Sapience_Course_category[] mCourseCategory_Sapience;

	String ModelName;

	public Sapience_OneTouch_Res() {
		// Slots stay null until setCategory runs, so before that getCategory(idx) returns null and
		// getCategoryName throws NullPointerException.
		mCourseCategory_Sapience = new Sapience_Course_category[MAX_CATEGORY_COUNT];
	}

	/**
	 * Codes follow declaration order, not rinse count: RELIVED_TIME_1 and RELIVED_TIME_2 are 6 and
	 * 7, after RELIVED_TIME_5 at 5, and TIME_3 to TIME_5 are 8 to 10.
	 */
	private enum Rinse {
		NONE(0), TIME_1(1), TIME_2(2), RELIVED_TIME_3(3), RELIVED_TIME_4(4), RELIVED_TIME_5(
				5), RELIVED_TIME_1(6), RELIVED_TIME_2(7), TIME_3(8), TIME_4(9), TIME_5(
				10);
		private int mValue = -1;

		Rinse(int _val) {
			mValue = _val;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * Codes 1 to 10 rise with the minutes in the name, from MIN_3 at 1 to MIN_25 at 10; NONE (0)
	 * appears only in the header rows of the combined category.
	 */
	private enum Wash {
		NONE(0), MIN_3(1), MIN_6(2), MIN_10(3), MIN_12(4), MIN_14(5), MIN_17(6), MIN_19(
				7), MIN_21(8), MIN_23(9), MIN_25(10);

		private int mValue = -1;

		Wash(int _val) {
			mValue = _val;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * AIR_DRY_60 to AIR_DRY_120 are 6 to 8 here, while the same names in BaseCourse are 14 to 16,
	 * so codes from the two enums must not be mixed.
	 */
	private enum Spin {
		NONE(0), DELICATE(1), LOW(2), MID(3), HIGH(4), ULTRA(5), AIR_DRY_60(6), AIR_DRY_90(
				7), AIR_DRY_120(8);

		private int mValue = -1;

		Spin(int _val) {
			mValue = _val;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * MIN_40 and MIN_50 come after MIN_180 with codes 7 and 8, so a larger code does not mean a
	 * longer soak.
	 */
	private enum Soak {
		NONE(0), MIN_15(1), MIN_30(2), MIN_45(3), MIN_60(4), MIN_120(5), MIN_180(
				6), MIN_40(7), MIN_50(8);

		private int mValue = -1;

		Soak(int _val) {
			mValue = _val;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * The presets use only COTTON_WASH, DELICATES, QUICK_WASH, EXTRA_RINSE, STAIN_CARE and
	 * ALLERGY_CARE; COTTON_WASH (1) is also the base course of every header row in category 4.
	 */
	private enum BaseCourse {
		NONE(0), COTTON_WASH(1), DELICATES(2), QUICK_WASH(3), DUVET(4), EXTRA_RINSE(
				5), QUIET_WASH(6), FAVORITE(7), TUB_CLEAN(8), STAIN_CARE(9), ALLERGY_CARE(
				10), ECO_COTTON(11), TOWELS(12), SPORTS_WEAR(13), AIR_DRY_60(
				14), AIR_DRY_90(15), AIR_DRY_120(16), DOUBLE_RINSE_SPIN(17), HEAVY_SOIL(
				18), SPIN_ONLY(19), RINSE_SPIN(20);

		private int mValue = -1;

		BaseCourse(int _val) {
			mValue = _val;
		}

		public int getValue() {
			return mValue;
		}
	}

	private enum WashTemp {
		NONE(0), COLD(1), HOT(2), COLD_HOT(3);

		private int mValue = -1;

		WashTemp(int _val) {
			mValue = _val;
		}

		public int getValue() {
			return mValue;
		}
	}

	private enum WaterLevel {
		NONE(0), LEVEL_1(1), LEVEL_2(2), LEVEL_3(3), LEVEL_4(4), LEVEL_5(5), LEVEL_6(
				6), LEVEL_7(7), LEVEL_8(8), LEVEL_9(9), LEVEL_10(10);

		private int mValue = -1;

		WaterLevel(int _val) {
			mValue = _val;
		}

		public int getValue() {
			return mValue;
		}
	}

	private enum WaterFlow {
		NONE(0), INTENSIVE_WASH(1), MID(2), DELICATE(3);

		private int mValue = -1;

		WaterFlow(int _val) {
			mValue = _val;
		}

		public int getValue() {
			return mValue;
		}
	}

	@Override
	public void setCategory() {
		// Every category title, course name and script is resolved through this context at this
		// call, so the stored strings match the locale in effect when setCategory runs.
		Context context = IntroAct.getGlobalContext();

		// New category objects are created on every call, so running setCategory again replaces
		// earlier courses instead of adding to them, category 4 included.
		for (int idx = 0; idx < MAX_CATEGORY_COUNT; ++idx) {
			mCourseCategory_Sapience[idx] = new Sapience_Course_category();
		}

		// ONE TOUCH_0
		mCourseCategory_Sapience[0].setCategory(context
				.getString(R.string.sapience27best_onetouch_category_0));

		// Argument order is display name, preset title, script, then the base course, wash, rinse,
		// spin, wash temperature, soak, water flow and water level codes, then a flag; here that
		// is STAIN_CARE 9, MIN_25 10, TIME_2 2, Spin MID 3, COLD_HOT 3, NONE 0, WaterFlow MID 2,
		// LEVEL_3 3.
		mCourseCategory_Sapience[0].setCourse(
				context.getString(R.string.nfc_coursename_StainCare),
				context.getString(R.string.sapience27best_onetouch_name_0),
				context.getString(R.string.sapience27best_onetouch_script_0),
				BaseCourse.STAIN_CARE.getValue(),
				Wash.MIN_25.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.MID.getValue(),
				WashTemp.COLD_HOT.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_3.getValue(), false);

		// Same display name and base course as the preset at the fourth call; the two differ only
		// in rinse (RELIVED_TIME_2, code 7, against TIME_2, code 2) and soak (MIN_30 against
		// NONE).
		mCourseCategory_Sapience[0]
				.setCourse(
						context.getString(R.string.txt_Cotton_Wash),
						context.getString(R.string.sapience27best_onetouch_name_1),
						context.getString(R.string.sapience27best_onetouch_script_1),
						BaseCourse.COTTON_WASH.getValue(),
						Wash.MIN_17.getValue(),
						Rinse.RELIVED_TIME_2.getValue(),
						Spin.MID.getValue(),
						WashTemp.COLD_HOT.getValue(),
						Soak.MIN_30.getValue(),
						WaterFlow.INTENSIVE_WASH.getValue(),
						WaterLevel.LEVEL_7.getValue(), false);

		mCourseCategory_Sapience[0].setCourse(
				context.getString(R.string.txt_extra_rinse),
				context.getString(R.string.sapience27best_onetouch_name_2),
				context.getString(R.string.sapience27best_onetouch_script_2),
				BaseCourse.EXTRA_RINSE.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.RELIVED_TIME_4.getValue(),
				Spin.MID.getValue(),
				WashTemp.COLD_HOT.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(), false);

		mCourseCategory_Sapience[0]
				.setCourse(
						context.getString(R.string.txt_Cotton_Wash),
						context.getString(R.string.sapience27best_onetouch_name_3),
						context.getString(R.string.sapience27best_onetouch_script_3),
						BaseCourse.COTTON_WASH.getValue(),
						Wash.MIN_17.getValue(),
						Rinse.TIME_2.getValue(),
						Spin.MID.getValue(),
						WashTemp.COLD_HOT.getValue(),
						Soak.NONE.getValue(),
						WaterFlow.INTENSIVE_WASH.getValue(),
						WaterLevel.LEVEL_7.getValue(), false);

		// ONE TOUCH_1
		mCourseCategory_Sapience[1].setCategory(context
				.getString(R.string.sapience27best_onetouch_category_1));

		// This is the only preset that passes true as the final flag; every other preset and every
		// header row passes false.
		mCourseCategory_Sapience[1].setCourse(
				context.getString(R.string.nfc_coursename_AllergyCare),
				context.getString(R.string.sapience27best_onetouch_name_5),
				context.getString(R.string.sapience27best_onetouch_script_5),
				BaseCourse.ALLERGY_CARE.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.TIME_3.getValue(),
				Spin.MID.getValue(),
				WashTemp.COLD_HOT.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_3.getValue(), true);

		// ONE TOUCH_2
		mCourseCategory_Sapience[2].setCategory(context
				.getString(R.string.sapience27best_onetouch_category_2));

		// The display name comes from the dryer_cycle_index_06 resource, but the base course code
		// sent is DELICATES (2); the shown text and the code are independent arguments.
		mCourseCategory_Sapience[2].setCourse(
				context.getString(R.string.dryer_cycle_index_06),
				context.getString(R.string.sapience27best_onetouch_name_6),
				context.getString(R.string.sapience27best_onetouch_script_6),
				BaseCourse.DELICATES.getValue(),
				Wash.MIN_6.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_5.getValue(), false);

		mCourseCategory_Sapience[2].setCourse(
				context.getString(R.string.txt_Cotton_Wash),
				context.getString(R.string.sapience27best_onetouch_name_9),
				context.getString(R.string.sapience27best_onetouch_script_9),
				BaseCourse.COTTON_WASH.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(), false);

		// ONE TOUCH_3
		mCourseCategory_Sapience[3].setCategory(context
				.getString(R.string.sapience27best_onetouch_category_3));

		// The two quick-wash presets share every setting except wash time: MIN_3 (code 1) here and
		// MIN_12 (code 4) in the next call.
		mCourseCategory_Sapience[3].setCourse(
				context.getString(R.string.txt_Quick_Wash),
				context.getString(R.string.sapience27best_onetouch_name_10),
				context.getString(R.string.sapience27best_onetouch_script_10),
				BaseCourse.QUICK_WASH.getValue(),
				Wash.MIN_3.getValue(),
				Rinse.TIME_1.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_2.getValue(), false);

		mCourseCategory_Sapience[3].setCourse(
				context.getString(R.string.txt_Quick_Wash),
				context.getString(R.string.sapience27best_onetouch_name_11),
				context.getString(R.string.sapience27best_onetouch_script_11),
				BaseCourse.QUICK_WASH.getValue(),
				Wash.MIN_12.getValue(),
				Rinse.TIME_1.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_2.getValue(), false);

		mCourseCategory_Sapience[3]
				.setCourse(
						context.getString(R.string.txt_Cotton_Wash),
						context.getString(R.string.sapience27best_onetouch_name_12),
						context.getString(R.string.sapience27best_onetouch_script_12),
						BaseCourse.COTTON_WASH.getValue(),
						Wash.MIN_17.getValue(),
						Rinse.RELIVED_TIME_3.getValue(),
						Spin.MID.getValue(),
						WashTemp.COLD_HOT.getValue(),
						Soak.NONE.getValue(),
						WaterFlow.MID.getValue(),
						WaterLevel.LEVEL_7.getValue(), false);

		// ONE TOUCH_4 : ALL
		mCourseCategory_Sapience[4].setCategory(context
				.getString(R.string.nfc_onetouch_category_all));

		// length - 1 is 4, so categories 0 to 3 are walked and category 4 never reads from itself;
		// each pass adds one header row and then that category's courses, keeping the categories
		// in index order.
		for (int i = 0; i < mCourseCategory_Sapience.length - 1; i++) {
			ArrayList<Sapience_Course_base> temp = mCourseCategory_Sapience[i]
					.getOneTouchCourse_Sapience();
			// The title becomes the second argument of the header row, the slot that holds the
			// preset title in ordinary courses, with a null name and script and all option codes
			// NONE.
			String title = mCourseCategory_Sapience[i].getCategory();

			// header entry carrying the category title
			mCourseCategory_Sapience[4].setCourse(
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

			for (int j = 0; j < temp.size(); j++) {
				// Uses the setCourse overload that takes an existing course, passing the object
				// read from category i's list.
				mCourseCategory_Sapience[4].setCourse(temp.get(j));
			}
		}
	}

	@Override
	public Course_category getCategory(int idx) {
		// There is no bounds check: idx must be 0 to 4, with 4 the combined list, and any other
		// value throws ArrayIndexOutOfBoundsException.
		return mCourseCategory_Sapience[idx];
	}

	@Override
	public Course_category[] getCategory() {
		// Returns the internal array itself, so writes by the caller change this model's
		// categories.
		return this.mCourseCategory_Sapience;
	}

	@Override
	public String getCategoryName(int idx) {

		return mCourseCategory_Sapience[idx].getCategory();
	}

	@Override
	public Sapience_Course_base getCourseInCategory(int cateidx, int courseidx) {
		// Differs from getCourseInCategoryFromCourse only in which Sapience_Course_category method
		// it calls; how courseidx is interpreted is decided there.
		return mCourseCategory_Sapience[cateidx]
				.getOneTouchCourseFromIndex(courseidx);
	}

	@Override
	public Sapience_Course_base getCourseInCategoryFromCourse(int cateidx,
			int courseIdx) {
		return mCourseCategory_Sapience[cateidx]
				.getOneTouchCourseFromCourseIndex(courseIdx);
	}

	@Override
	public int getCategoryCount() {
		// Always 5, counting the combined category, whether or not setCategory has run.
		return this.mCourseCategory_Sapience.length;
	}

	@Override
	public int getCountCourseInCategory(int idx) {

		// The count comes from the category object, so setCategory must have run first.
		return this.mCourseCategory_Sapience[idx].getOnetouchCourseLength();
	}
}
