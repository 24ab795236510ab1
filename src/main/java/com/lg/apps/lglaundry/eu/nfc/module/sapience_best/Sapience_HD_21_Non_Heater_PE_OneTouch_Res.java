/*
 * Builds the one-touch course menu for one washer model as five Sapience_Course_category slots and
 * serves them through the ModelBase accessors. setCategory fills slots 0 to 3 with named groups of
 * preset courses. Each course is a display name looked up in a shared string array, plus the
 * numeric codes of the private enums for cycle, wash time, rinse, spin, temperature, soak, water
 * flow, water level and steam. It then builds slot 4 from the contents of the other four. Until
 * setCategory runs every slot is null, so getters that dereference a slot throw
 * NullPointerException if called first.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Sapience_HD_21_Non_Heater_PE_OneTouch_Res extends ModelBase {

	/**
	 * setCategory hard-codes slot 4 as the combined list and loops up to length - 1, so this must
	 * stay 5 for slot 4 to be the last slot.
	 */
	public final int MAX_CATEGORY_COUNT = 5;
	String ModelName;

	/**
	 * Slots are null after construction and are only filled by setCategory; every getter indexes
	 * straight into this array.
	 */
	Sapience_Course_category[] mCourseCategory_Sapience = new Sapience_Course_category[MAX_CATEGORY_COUNT];

	/**
	 * Does no setup; callers must call setCategory before any getter that reads a slot.
	 */
	public Sapience_HD_21_Non_Heater_PE_OneTouch_Res() {

	}

	/**
	 * Each code is both the cycle stored in a course and the index into
	 * R.array.courseName_Sapience_21_HD for its display name, so that array must list names in
	 * this order, e.g. ECO_WASH (11) reads element 11.
	 */
	private enum BaseCourse {

		NONE(0), NORMAL(1), DELICATES(2), QUICK_WASH(3), DUVET(4), EXTRA_RINSE(
				5), QUIET_WASH(6), FAVORITE(7), TUB_CLEAN(8), WHITENING(9), ALLERGY_CARE(
				10), ECO_WASH(11), TOWELS(12), SPORTS_WEAR(13), AIR_DRY_60(14), AIR_DRY_90(
				15), AIR_DRY_120(16), DOUBLE_RINSE_SPIN(17), HEAVY_SOIL(18), SPIN_ONLY(
				19), RINSE_SPIN(20);
		/**
		 * Every constant passes its own code to the constructor, so the -1 default is always
		 * overwritten.
		 */
		private int mValue = -1;

		private BaseCourse(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	};

	/**
	 * Only the integer from getValue reaches setCourse, so the stored rinse setting is the number,
	 * e.g. RELIVED_TIME_2 stores 7.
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
	};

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
	};

	private enum Spin {
		NONE(0), DELICATE(1), LOW(2), MID(3), HIGH(4), ULTRA(5), AIR_DRY_60(6), AIR_DRY_90(
				7), AIR_DRY_120(8);
		private int mValue = -1;

		private Spin(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	};

	/**
	 * Unlike the other settings steam is a boolean flag, so a course can also pass a plain false,
	 * which equals OFF.
	 */
	private enum Steam {
		OFF(false), ON(true);
		private boolean mValue = false;

		private Steam(boolean value) {
			mValue = value;
		}

		public boolean getValue() {
			return mValue;
		}
	};

	private enum Wash {
		NONE(0), MIN_3(1), MIN_6(2), MIN_10(3), MIN_12(4), MIN_14(5), MIN_17(6), MIN_19(
				7), MIN_21(8), MIN_23(9), MIN_25(10);
		private int mValue = -1;

		private Wash(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	};

	private enum WashTemp {
		NONE(0), COLD(1), HOT(2), COLD_HOT(3);
		private int mValue = -1;

		private WashTemp(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	};

	private enum WaterFlow {
		NONE(0), INTENSIVE_WASH(1), MID(2), DELICATE(3);
		private int mValue = -1;

		private WaterFlow(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	};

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
	};

	/**
	 * Fresh category objects replace any earlier ones each time this runs, so a second call
	 * rebuilds everything rather than appending duplicate courses to the combined list.
	 */
	@Override
	public void setCategory() {

		// Every string comes from the context IntroAct holds, so that context must be available
		// before this runs.
		Context c = IntroAct.getGlobalContext();

		for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
			mCourseCategory_Sapience[i] = new Sapience_Course_category();
		}

		mCourseCategory_Sapience[0]
				.setCategory(c.getString(R.string.sapience27best_br_onetouch_category_0));

		// setCourse arguments run: course name, preset name, script, base cycle, wash, rinse,
		// spin, temperature, soak, water flow, water level, steam. This preset and the next share
		// every setting except rinse (RELIVED_TIME_2, code 7, vs TIME_2, code 2) and soak (MIN_30,
		// code 2, vs none).
		mCourseCategory_Sapience[0]
				.setCourse(
						c.getResources().getStringArray(
								R.array.courseName_Sapience_21_HD)[BaseCourse.NORMAL
								.getValue()], // set normal string array position
						c.getString(R.string.sapience27best_br_onetouch_name_1),
						c.getString(R.string.sapience27best_br_onetouch_script_1),
						BaseCourse.NORMAL.getValue(),
						Wash.MIN_17.getValue(),
						Rinse.RELIVED_TIME_2.getValue(),
						Spin.HIGH.getValue(),
						WashTemp.COLD_HOT.getValue(),
						Soak.MIN_30.getValue(),
						WaterFlow.INTENSIVE_WASH.getValue(),
						WaterLevel.LEVEL_7.getValue(),
						Steam.OFF.getValue());

		mCourseCategory_Sapience[0]
				.setCourse(
						c.getResources().getStringArray(
								R.array.courseName_Sapience_21_HD)[BaseCourse.NORMAL
								.getValue()], // set normal string array position
						c.getString(R.string.sapience27best_br_onetouch_name_3),
						c.getString(R.string.sapience27best_br_onetouch_script_3),
						BaseCourse.NORMAL.getValue(),
						Wash.MIN_17.getValue(), Rinse.TIME_2.getValue(),
						Spin.HIGH.getValue(), WashTemp.COLD_HOT.getValue(),
						Soak.NONE.getValue(), WaterFlow.INTENSIVE_WASH
								.getValue(), WaterLevel.LEVEL_7.getValue(),
						Steam.OFF.getValue());

		mCourseCategory_Sapience[1]
				.setCategory(c.getString(R.string.sapience27best_br_onetouch_category_1));

		mCourseCategory_Sapience[1]
				.setCourse(
						c.getResources().getStringArray(
								R.array.courseName_Sapience_21_HD)[BaseCourse.NORMAL
								.getValue()], c
								.getString(R.string.sapience27best_br_onetouch_name_4),
						c.getString(R.string.sapience27best_br_onetouch_script_4),
						BaseCourse.NORMAL.getValue(), Wash.MIN_21.getValue(),
						Rinse.TIME_2.getValue(), Spin.LOW.getValue(),
						WashTemp.COLD.getValue(), Soak.NONE.getValue(),
						WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(), Steam.OFF
								.getValue());

		// The only ECO_WASH preset; code 11 is used both for the name lookup and as the stored
		// cycle.
		mCourseCategory_Sapience[1]
				.setCourse(c
						.getResources()
						.getStringArray(R.array.courseName_Sapience_21_HD)[BaseCourse.ECO_WASH
						.getValue()],
						c.getString(R.string.sapience27best_br_onetouch_name_5),
						c.getString(R.string.sapience27best_br_onetouch_script_5),
						BaseCourse.ECO_WASH.getValue(), Wash.MIN_17.getValue(),
						Rinse.TIME_2.getValue(), Spin.HIGH.getValue(),
						WashTemp.COLD.getValue(), Soak.NONE.getValue(),
						WaterFlow.MID.getValue(), WaterLevel.LEVEL_5.getValue(), Steam.OFF
								.getValue());

		mCourseCategory_Sapience[2]
				.setCategory(c.getString(R.string.sapience27best_br_onetouch_category_2));

		mCourseCategory_Sapience[2]
				.setCourse(
						c.getResources().getStringArray(
								R.array.courseName_Sapience_21_HD)[BaseCourse.DELICATES
								.getValue()],
						c.getString(R.string.sapience27best_br_onetouch_name_6),
						c.getString(R.string.sapience27best_br_onetouch_script_6),
						BaseCourse.DELICATES.getValue(),
						Wash.MIN_6.getValue(), Rinse.TIME_2.getValue(),
						Spin.LOW.getValue(), WashTemp.COLD.getValue(),
						Soak.NONE.getValue(), WaterFlow.MID.getValue(),
						WaterLevel.LEVEL_5.getValue(), Steam.OFF.getValue());

		// DUVET is the only preset here set to the top water level, LEVEL_10 (code 10).
		mCourseCategory_Sapience[2]
				.setCourse(
						c.getResources().getStringArray(
								R.array.courseName_Sapience_21_HD)[BaseCourse.DUVET
								.getValue()], c
								.getString(R.string.sapience27best_br_onetouch_name_7),
						c.getString(R.string.sapience27best_br_onetouch_script_7),
						BaseCourse.DUVET.getValue(), Wash.MIN_21.getValue(),
						Rinse.TIME_2.getValue(), Spin.HIGH.getValue(),
						WashTemp.COLD.getValue(), Soak.NONE.getValue(),
						WaterFlow.INTENSIVE_WASH.getValue(), WaterLevel.LEVEL_10.getValue(), Steam.OFF
								.getValue());

		// Same settings as the name_6 preset above; only the preset name and script differ.
		mCourseCategory_Sapience[2]
				.setCourse(
						c.getResources().getStringArray(
								R.array.courseName_Sapience_21_HD)[BaseCourse.DELICATES
								.getValue()],
						c.getString(R.string.sapience27best_br_onetouch_name_9),
						c.getString(R.string.sapience27best_br_onetouch_script_9),
						BaseCourse.DELICATES.getValue(),
						Wash.MIN_6.getValue(), Rinse.TIME_2.getValue(),
						Spin.LOW.getValue(), WashTemp.COLD.getValue(),
						Soak.NONE.getValue(), WaterFlow.MID.getValue(),
						WaterLevel.LEVEL_5.getValue(), Steam.OFF.getValue());

		mCourseCategory_Sapience[2]
				.setCourse(
						c.getResources().getStringArray(
								R.array.courseName_Sapience_21_HD)[BaseCourse.NORMAL
								.getValue()],
						c.getString(R.string.sapience27best_br_onetouch_name_10),
						c.getString(R.string.sapience27best_br_onetouch_script_10),
						BaseCourse.NORMAL.getValue(),
						Wash.MIN_17.getValue(), Rinse.TIME_2.getValue(),
						Spin.LOW.getValue(), WashTemp.COLD.getValue(),
						Soak.NONE.getValue(), WaterFlow.MID.getValue(),
						WaterLevel.LEVEL_7.getValue(), Steam.OFF.getValue());

		mCourseCategory_Sapience[3]
				.setCategory(c.getString(R.string.sapience27best_br_onetouch_category_3));

		// This QUICK_WASH preset and the next differ only in wash time, MIN_3 (code 1) versus
		// MIN_12 (code 4).
		mCourseCategory_Sapience[3]
				.setCourse(c
						.getResources()
						.getStringArray(R.array.courseName_Sapience_21_HD)[BaseCourse.QUICK_WASH
						.getValue()],
						c.getString(R.string.sapience27best_br_onetouch_name_11),
						c.getString(R.string.sapience27best_br_onetouch_script_11),
						BaseCourse.QUICK_WASH.getValue(),
						Wash.MIN_3.getValue(), Rinse.TIME_1.getValue(),
						Spin.LOW.getValue(), WashTemp.COLD.getValue(),
						Soak.NONE.getValue(), WaterFlow.MID.getValue(),
						WaterLevel.LEVEL_2.getValue(), Steam.OFF.getValue());

		// Steam is passed as a literal false here, the same value Steam.OFF.getValue() gives.
		mCourseCategory_Sapience[3]
				.setCourse(c
						.getResources()
						.getStringArray(R.array.courseName_Sapience_21_HD)[BaseCourse.QUICK_WASH
						.getValue()],
						c.getString(R.string.sapience27best_br_onetouch_name_12),
						c.getString(R.string.sapience27best_br_onetouch_script_12),
						BaseCourse.QUICK_WASH.getValue(),
						Wash.MIN_12.getValue(), Rinse.TIME_1.getValue(),
						Spin.LOW.getValue(), WashTemp.COLD.getValue(),
						Soak.NONE.getValue(), WaterFlow.MID.getValue(),
						WaterLevel.LEVEL_2.getValue(), false);

		// Combines RELIVED_TIME_3 rinse (code 3) with COLD_HOT temperature (code 3) and steam as
		// false.
		mCourseCategory_Sapience[3]
				.setCourse(
						c.getResources().getStringArray(
								R.array.courseName_Sapience_21_HD)[BaseCourse.NORMAL
								.getValue()],
						c.getString(R.string.sapience27best_br_onetouch_name_13),
						c.getString(R.string.sapience27best_br_onetouch_script_13),
						BaseCourse.NORMAL.getValue(),
						Wash.MIN_17.getValue(),
						Rinse.RELIVED_TIME_3.getValue(), 
						Spin.HIGH.getValue(), 
						WashTemp.COLD_HOT.getValue(),
						Soak.NONE.getValue(), WaterFlow.MID
								.getValue(), WaterLevel.LEVEL_7.getValue(), false);

		// Last category collects every course, each group preceded by its category title
		mCourseCategory_Sapience[4]
				.setCategory(c.getString(R.string.nfc_onetouch_category_all));

		// Stops before the last slot, so the combined list reads only categories 0 to 3 and never
		// reads its own list.
		for (int i = 0; i < mCourseCategory_Sapience.length - 1; i++) {

			// Each course in this list is handed to slot 4 in the same order, right after the
			// header entry for its category.
			ArrayList<Sapience_Course_base> temp = mCourseCategory_Sapience[i]
					.getOneTouchCourse_Sapience();

			String title = mCourseCategory_Sapience[i].getCategory();

			// The header entry puts the category title in the preset-name position, null for
			// course name and script, NORMAL as cycle and NONE (0) for every setting; slot 4 gets
			// 15 setCourse calls in all: 4 headers plus 2 + 2 + 4 + 3 = 11 courses.
			mCourseCategory_Sapience[4]
					.setCourse(null, 
							title,
							null,
							BaseCourse.NORMAL.getValue(),
							Wash.NONE.getValue(),
							Rinse.NONE.getValue(),
							Spin.NONE.getValue(),
							WashTemp.NONE.getValue(),
							Soak.NONE.getValue(),
							WaterFlow.NONE.getValue(),
							WaterLevel.NONE.getValue(),
							false);

			for (int j = 0; j < temp.size(); j++) {
				mCourseCategory_Sapience[4].setCourse(temp.get(j));
			}
		}
	}

	/**
	 * Index must be 0 to 4, otherwise ArrayIndexOutOfBoundsException; before setCategory the
	 * result is null.
	 */
	@Override
	public Course_category getCategory(int index) {
		return mCourseCategory_Sapience[index];
	}

	/**
	 * Returns the backing array itself, so writing into it changes what every other getter sees.
	 */
	@Override
	public Course_category[] getCategory() {
		return mCourseCategory_Sapience;
	}

	/**
	 * Index 4 gives the combined-list title taken from nfc_onetouch_category_all.
	 */
	@Override
	public String getCategoryName(int index) {
		return mCourseCategory_Sapience[index].getCategory();
	}

	/**
	 * Picks the category by categoryIndex and leaves resolving courseIndex to
	 * getOneTouchCourseFromIndex.
	 */
	@Override
	public Sapience_Course_base getCourseInCategory(int categoryIndex,
			int courseIndex) {
		return mCourseCategory_Sapience[categoryIndex]
				.getOneTouchCourseFromIndex(courseIndex);
	}

	/**
	 * Same category lookup as above, but courseIndex goes to getOneTouchCourseFromCourseIndex
	 * instead.
	 */
	@Override
	public Sapience_Course_base getCourseInCategoryFromCourse(int categoryIndex,
			int courseIndex) {
		return mCourseCategory_Sapience[categoryIndex]
				.getOneTouchCourseFromCourseIndex(courseIndex);
	}

	/**
	 * Always 5, the fixed array length, whether or not setCategory has run.
	 */
	@Override
	public int getCategoryCount() {
		return mCourseCategory_Sapience.length;
	}

	/**
	 * Throws NullPointerException if setCategory has not run yet, since the slot is still null.
	 */
	@Override
	public int getCountCourseInCategory(int categoryIndex) {
		return mCourseCategory_Sapience[categoryIndex].getOnetouchCourseLength();
	}
}
