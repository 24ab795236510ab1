/*
 * Builds the one-touch course menu for one washer model. setCategory fills three fixed categories
 * with preset courses, whose settings are int codes taken from the private enums. It then builds a
 * fourth "all" category that repeats each category's title followed by that category's courses.
 * The remaining overrides read from that array by index, so setCategory must run before any of
 * them; until then every slot is null.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Sapience_25_Better_9KG_AUS_OneTouch_Res extends ModelBase {

	String ModelName;

	/**
	 * Fixed at four slots by the constructor; slot 3 is the combined list built from slots 0 to 2.
	 */
	Sapience_Course_category[] mCourseCategory_Sapience;

	public Sapience_25_Better_9KG_AUS_OneTouch_Res() {
		// MAX_CATEGORY_COUNT is declared below, but instance field initializers run before the
		// constructor body, so it is already 4 here.
		this.mCourseCategory_Sapience = new Sapience_Course_category[MAX_CATEGORY_COUNT];
	}

	public final int MAX_CATEGORY_COUNT = 4;

	/**
	 * Each constant in this and the enums below carries an explicit int code that getValue
	 * returns; these codes, not ordinals, are what setCourse receives.
	 */
	private enum Spin {
		NONE(0), DELICATE(1), LOW(2), MID(3), HIGH(4), ULTRA(5), AIR_DRY_60(6), AIR_DRY_90(
				7), AIR_DRY_120(8);

		private int mValue = -1;

		Spin(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	private enum Wash {
		NONE(0), MIN_3(1), MIN_6(2), MIN_10(3), MIN_12(4), MIN_14(5), MIN_17(6), MIN_19(
				7), MIN_21(8), MIN_23(9), MIN_25(10);

		private int mValue = -1;

		Wash(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	private enum WaterFlow {
		NONE(0), INTENSIVE_WASH(1), MID(2), DELICATE(3);

		private int mValue = -1;

		WaterFlow(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	private enum WaterLevel {

		NONE(0), LEVEL_1(1), LEVEL_2(2), LEVEL_3(3), LEVEL_4(4), LEVEL_5(5), LEVEL_6(
				6), LEVEL_7(7), LEVEL_8(8), LEVEL_9(9), LEVEL_10(10);

		private int mValue = -1;

		WaterLevel(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	private enum WashTemp {
		NONE(0), COLD(1), HOT(2), COLD_HOT(3);

		private int mValue = -1;

		WashTemp(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	private enum Soak {
		NONE(0), MIN_15(1), MIN_30(2), MIN_45(3), MIN_60(4), MIN_120(5), MIN_180(
				6), MIN_40(7), MIN_50(8);

		private int mValue = -1;

		Soak(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * Codes do not follow declaration order: RELIVED_TIME_1 is 6 and TIME_3 is 8, so compare by
	 * getValue rather than by ordinal.
	 */
	private enum Rinse {
		NONE(0), TIME_1(1), TIME_2(2), RELIVED_TIME_3(3), RELIVED_TIME_4(4), RELIVED_TIME_5(
				5), RELIVED_TIME_1(6), RELIVED_TIME_2(7), TIME_3(8), TIME_4(9), TIME_5(
				10);

		private int mValue = -1;

		Rinse(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * The code also serves as the index into the course-list string array, so COTTON_WASH picks
	 * element 1 and TUB_CLEAN element 8; reordering that array resource changes the names shown.
	 */
	private enum BaseCourse {
		NONE(0), COTTON_WASH(1), WOOL(2), QUICK_WASH(3), DUVET(4), EXTRA_RINSE(
				5), QUIET_WASH(6), FAVORITE(7), TUB_CLEAN(8), STAIN_CARE(9), ALLERGY_CARE(
				10), ECO_COTTON(11), TOWELS(12), SPORTS_WEAR(13), AIR_DRY_60(
				14), AIR_DRY_90(15), AIR_DRY_120(16), DOUBLE_RINSE_SPIN(17), HEAVY_SOIL(
				18), SPIN_ONLY(19), RINSE_SPIN(20);

		private int mValue = -1;

		BaseCourse(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	@Override
	public void setCategory() {
		// Resource strings are read through the application-wide context that IntroAct provides.
		Context c = IntroAct.getGlobalContext();
		// Every slot, including the all-category at 3, gets a fresh object, so calling setCategory
		// again replaces earlier courses instead of appending to them.
		for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
			this.mCourseCategory_Sapience[i] = new Sapience_Course_category();
		}

		mCourseCategory_Sapience[0]
				.setCategory(c
						.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_category_0));
		// Arguments run: the display name picked from the course list by the base-course code, the
		// cycle text and the script text. Then come the base course, wash, rinse, spin,
		// temperature, soak, water flow and water level codes, and a false flag.
		mCourseCategory_Sapience[0].setCourse(
				c.getResources().getStringArray(
						R.array.aus_sapience25_best_better_course_list)[BaseCourse.COTTON_WASH
						.getValue()],
				c.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_1),
				c.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_1),
				BaseCourse.COTTON_WASH.getValue(), Wash.MIN_17.getValue(),
				Rinse.RELIVED_TIME_2.getValue(), Spin.MID.getValue(),
				WashTemp.COLD_HOT.getValue(), Soak.MIN_30.getValue(),
				WaterFlow.INTENSIVE_WASH.getValue(),
				WaterLevel.LEVEL_7.getValue(), false);

		mCourseCategory_Sapience[0].setCourse(
				c.getResources().getStringArray(
						R.array.aus_sapience25_best_better_course_list)[BaseCourse.EXTRA_RINSE
						.getValue()],
				c.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_2),
				c.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_2),
				BaseCourse.EXTRA_RINSE.getValue(), Wash.MIN_17.getValue(),
				Rinse.RELIVED_TIME_4.getValue(), Spin.MID.getValue(),
				WashTemp.COLD_HOT.getValue(), Soak.NONE.getValue(),
				WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(), false);

		mCourseCategory_Sapience[0].setCourse(
				c.getResources().getStringArray(
						R.array.aus_sapience25_best_better_course_list)[BaseCourse.COTTON_WASH
						.getValue()],
				c.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_3),
				c.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_3),
				BaseCourse.COTTON_WASH.getValue(), Wash.MIN_17.getValue(),
				Rinse.TIME_2.getValue(), Spin.MID.getValue(),
				WashTemp.COLD_HOT.getValue(), Soak.NONE.getValue(),
				WaterFlow.INTENSIVE_WASH.getValue(),
				WaterLevel.LEVEL_7.getValue(), false);

		// Category 1 holds two courses; categories 0 and 2 hold three each.
		mCourseCategory_Sapience[1]
				.setCategory(c
						.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_category_2));
		mCourseCategory_Sapience[1].setCourse(
				c.getResources().getStringArray(
						R.array.aus_sapience25_best_better_course_list)[BaseCourse.WOOL
						.getValue()],
				c.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_5),
				c.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_5),
				BaseCourse.WOOL.getValue(), Wash.MIN_6.getValue(),
				Rinse.TIME_2.getValue(), Spin.LOW.getValue(),
				WashTemp.COLD.getValue(), Soak.NONE.getValue(),
				WaterFlow.MID.getValue(), WaterLevel.LEVEL_5.getValue(), false);

		mCourseCategory_Sapience[1].setCourse(
				c.getResources().getStringArray(
						R.array.aus_sapience25_best_better_course_list)[BaseCourse.COTTON_WASH
						.getValue()],
				c.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_6),
				c.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_6),
				BaseCourse.COTTON_WASH.getValue(), Wash.MIN_17.getValue(),
				Rinse.TIME_2.getValue(), Spin.LOW.getValue(),
				WashTemp.COLD.getValue(), Soak.NONE.getValue(),
				WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(), false);

		mCourseCategory_Sapience[2]
				.setCategory(c
						.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_category_3));
		mCourseCategory_Sapience[2].setCourse(
				c.getResources().getStringArray(
						R.array.aus_sapience25_best_better_course_list)[BaseCourse.QUICK_WASH
						.getValue()],
				c.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_7),
				c.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_7),
				BaseCourse.QUICK_WASH.getValue(), Wash.MIN_3.getValue(),
				Rinse.TIME_1.getValue(), Spin.LOW.getValue(),
				WashTemp.COLD.getValue(), Soak.NONE.getValue(),
				WaterFlow.MID.getValue(), WaterLevel.LEVEL_2.getValue(), false);
		mCourseCategory_Sapience[2].setCourse(
				c.getResources().getStringArray(
						R.array.aus_sapience25_best_better_course_list)[BaseCourse.QUICK_WASH
						.getValue()],
				c.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_8),
				c.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_8),
				BaseCourse.QUICK_WASH.getValue(), Wash.MIN_12.getValue(),
				Rinse.TIME_1.getValue(), Spin.LOW.getValue(),
				WashTemp.COLD.getValue(), Soak.NONE.getValue(),
				WaterFlow.MID.getValue(), WaterLevel.LEVEL_2.getValue(), false);
		mCourseCategory_Sapience[2].setCourse(
				c.getResources().getStringArray(
						R.array.aus_sapience25_best_better_course_list)[BaseCourse.COTTON_WASH
						.getValue()],
				c.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_cycle_9),
				c.getString(R.string.sapience25_9kg_best_aus_nfc_onetouch_script_9),
				BaseCourse.COTTON_WASH.getValue(), Wash.MIN_17.getValue(),
				Rinse.RELIVED_TIME_3.getValue(), Spin.MID.getValue(),
				WashTemp.COLD_HOT.getValue(), Soak.NONE.getValue(),
				WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(), false);

		// All Category: a title entry per category, followed by its courses
		mCourseCategory_Sapience[3].setCategory(c.getString(R.string.nfc_onetouch_category_all));

		// Stops at length - 1 so the all-category in slot 3 never reads itself; this relies on the
		// all-category being the last slot.
		for (int j = 0; j < this.mCourseCategory_Sapience.length - 1; j++) {
			ArrayList<Sapience_Course_base> temp = mCourseCategory_Sapience[j]
					.getOneTouchCourse_Sapience();
			String title = mCourseCategory_Sapience[j].getCategory();
			
			// Header entry: null name and script, the category title in the cycle-text position,
			// COTTON_WASH as the base code and NONE for every setting. With the counts above, slot
			// 3 ends with 11 entries: a header at 0, courses 1-3, a header at 4, courses 5-6, a
			// header at 7, and courses 8-10.
			mCourseCategory_Sapience[3].setCourse(null,
				  title, null,
					BaseCourse.COTTON_WASH.getValue(), 
					Wash.NONE.getValue(),
					Rinse.NONE.getValue(),
					Spin.NONE.getValue(),
					WashTemp.NONE.getValue(),
					Soak.NONE.getValue(),
					WaterFlow.NONE.getValue(),
					WaterLevel.NONE.getValue(), false);
			
			for (int k = 0; k < temp.size(); k++) {
				// Adds each course object from category j right after its header, so the category
				// order is kept.
				mCourseCategory_Sapience[3].setCourse(temp.get(k));

			}
		}
	}

	@Override
	public Course_category getCategory(int position) {
		// Position 3 is the all-category; an index outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException.
		return mCourseCategory_Sapience[position];
	}

	@Override
	public Course_category[] getCategory() {
		return mCourseCategory_Sapience;
	}

	@Override
	public String getCategoryName(int position) {
		return mCourseCategory_Sapience[position].getCategory();
	}

	@Override
	public Sapience_Course_base getCourseInCategory(int categoryIndex,
			int courseIndex) {
		// Looks up by position in the category's list, whereas getCourseInCategoryFromCourse
		// delegates to the category's course-index lookup.
		return mCourseCategory_Sapience[categoryIndex]
				.getOneTouchCourseFromIndex(courseIndex);
	}

	@Override
	public Sapience_Course_base getCourseInCategoryFromCourse(
			int categoryIndex, int courseIndex) {
		return mCourseCategory_Sapience[categoryIndex]
				.getOneTouchCourseFromCourseIndex(courseIndex);
	}

	@Override
	public int getCategoryCount() {
		// Always 4, counting the all-category.
		return mCourseCategory_Sapience.length;
	}

	@Override
	public int getCountCourseInCategory(int categoryIndex) {
		// For slot 3 this count includes the three header entries.
		return mCourseCategory_Sapience[categoryIndex]
				.getOnetouchCourseLength();
	}

}
