/*
 * Builds a fixed table of one-touch washing courses for one washer model and answers lookups
 * against it. setCategory fills five Sapience_Course_category slots from string resources and a
 * course-name array. Each course's settings are given as integer codes taken from the private
 * enums. The last slot collects every course of the first four slots, each group led by a header
 * entry. The getters index straight into the array, and the slots stay null until setCategory has
 * run.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Sapience_HD_21_Heater_CL_OneTouch_Res extends ModelBase {

	String ModelName;

	/**
	 * Four themed categories at indexes 0 to 3, plus the combined category at index 4
	 * (MAX_CATEGORY_COUNT - 1).
	 */
	public final int MAX_CATEGORY_COUNT = 5;
	/**
	 * Every slot is null until setCategory allocates it, so most getters throw
	 * NullPointerException if called earlier.
	 */
	Sapience_Course_category[] mCourseCategory_Sapience = new Sapience_Course_category[MAX_CATEGORY_COUNT];

	/**
	 * Codes passed as the base-course argument of setCourse. In every call below, the
	 * courseName_Arr index matches this code, for example WHITENING is 9 and uses
	 * courseName_Arr[9].
	 */
	private enum BaseCourse {
		NONE(0), NORMAL(1), DELICATES(2), QUICK_WASH(3), DUVET(4), EXTRA_RINSE(5), QUIET_WASH(6), FAVORITE(7), TUB_CLEAN(
				8),

		WHITENING(9), ALLERGY_CARE(10), ECO_WASH(11), TOWELS(12), SPORTS_WEAR(13), AIR_DRY_60(14), AIR_DRY_90(
				15), AIR_DRY_120(16), DOUBLE_RINSE_SPIN(17), HEAVY_SOIL(18), SPIN_ONLY(19), RINSE_SPIN(20);

		private int mValue = -1;

		private BaseCourse(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	};

	private enum Wash {
		NONE(0), MIN_3(1), MIN_6(2), MIN_10(3), MIN_12(4), MIN_14(5), MIN_17(6), MIN_19(7), MIN_21(8), MIN_23(
				9), MIN_25(10);

		private int mValue = -1;

		private Wash(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	};

	private enum Rinse {
		/**
		 * Codes do not follow the names. RELIVED_TIME_1 and RELIVED_TIME_2 take 6 and 7, so TIME_3
		 * to TIME_5 are offset to 8 to 10 (TIME_3 = 2 + 6 = 8).
		 */
		NONE(0), TIME_1(1), TIME_2(2), RELIVED_TIME_3(3), RELIVED_TIME_4(4), RELIVED_TIME_5(5), RELIVED_TIME_1(
				6), RELIVED_TIME_2(7), TIME_3(2 + 6), TIME_4(3 + 6), TIME_5(4 + 6);

		private int mValue = -1;

		private Rinse(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	};

	private enum Spin {
		NONE(0), DELICATE(1), LOW(2), MID(3), HIGH(4), ULTRA(5), AIR_DRY_60(6), AIR_DRY_90(7), AIR_DRY_120(8);

		private int mValue = -1;

		private Spin(int value) {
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

	private enum Soak {
		/**
		 * Codes do not rise with duration: MIN_40 and MIN_50 are 7 and 8, after MIN_180 at 6.
		 */
		NONE(0), MIN_15(1), MIN_30(2), MIN_45(3), MIN_60(4), MIN_120(5), MIN_180(6), MIN_40(7), MIN_50(8);
		private int mValue = -1;

		private Soak(int value) {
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
		NONE(0), LEVEL_1(1), LEVEL_2(2), LEVEL_3(3), LEVEL_4(4), LEVEL_5(5), LEVEL_6(6), LEVEL_7(7), LEVEL_8(8), LEVEL_9(
				9), LEVEL_10(10);
		private int mValue = -1;

		private WaterLevel(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	};

	/**
	 * Steam is passed as the last, boolean argument of setCourse. Some calls below pass a literal
	 * false, which gives the same value as OFF.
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

	public Sapience_HD_21_Heater_CL_OneTouch_Res() {
	}

	@Override
	public void setCategory() {

		// Resources come from the application-wide context, so this method needs no Context
		// argument.
		Context mContext = IntroAct.getGlobalContext();
		int maxLength = MAX_CATEGORY_COUNT;
		// Each call allocates fresh slots, so calling setCategory again rebuilds the table rather
		// than adding to the old one.
		for (int i = 0; i < maxLength; i++) {
			mCourseCategory_Sapience[i] = new Sapience_Course_category();
		}
		// The calls below read indexes 1, 2, 3, 4, 9, 10 and 11, so the array must hold at least
		// 12 entries or an ArrayIndexOutOfBoundsException is thrown.
		String[] courseName_Arr = mContext.getResources().getStringArray(R.array.courseName_Sapience_21_HD);

		// BR //
		mCourseCategory_Sapience[0].setCategory(mContext.getString(R.string.sapience27best_br_onetouch_category_0));
		// Arguments run: course name, display name, script, then base course, wash, rinse, spin,
		// temperature, soak, water flow, water level and steam codes.
		mCourseCategory_Sapience[0].setCourse(courseName_Arr[9],
				mContext.getString(R.string.sapience27best_br_onetouch_name_0),
				mContext.getString(R.string.sapience27best_br_onetouch_script_0), BaseCourse.WHITENING.getValue(),
				Wash.MIN_25.getValue(), Rinse.TIME_2.getValue(), Spin.HIGH.getValue(), WashTemp.COLD_HOT.getValue(),
				Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_3.getValue(), Steam.OFF.getValue());

		// Same base course as the next entry, but with rinse code 7 (RELIVED_TIME_2) and soak code
		// 2 (MIN_30). The next entry uses rinse 2 and soak 0.
		mCourseCategory_Sapience[0].setCourse(courseName_Arr[1],
				mContext.getString(R.string.sapience27best_br_onetouch_name_1),
				mContext.getString(R.string.sapience27best_br_onetouch_script_1), BaseCourse.NORMAL.getValue(),
				Wash.MIN_17.getValue(), Rinse.RELIVED_TIME_2.getValue(), Spin.HIGH.getValue(),
				WashTemp.COLD_HOT.getValue(), Soak.MIN_30.getValue(), WaterFlow.INTENSIVE_WASH.getValue(),
				WaterLevel.LEVEL_7.getValue(), Steam.OFF.getValue());

		mCourseCategory_Sapience[0].setCourse(courseName_Arr[1],
				mContext.getString(R.string.sapience27best_br_onetouch_name_3),
				mContext.getString(R.string.sapience27best_br_onetouch_script_3), BaseCourse.NORMAL.getValue(),
				Wash.MIN_17.getValue(), Rinse.TIME_2.getValue(), Spin.HIGH.getValue(), WashTemp.COLD_HOT.getValue(),
				Soak.NONE.getValue(), WaterFlow.INTENSIVE_WASH.getValue(), WaterLevel.LEVEL_7.getValue(),
				Steam.OFF.getValue());

		// Second category, three courses.
		mCourseCategory_Sapience[1].setCategory(mContext.getString(R.string.sapience27best_br_onetouch_category_1));
		mCourseCategory_Sapience[1].setCourse(courseName_Arr[1],
				mContext.getString(R.string.sapience27best_br_onetouch_name_4),
				mContext.getString(R.string.sapience27best_br_onetouch_script_4), BaseCourse.NORMAL.getValue(),
				Wash.MIN_21.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(),
				Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(), Steam.OFF.getValue());

		// This is the only course with Steam.ON, and its rinse code is 8 (TIME_3).
		mCourseCategory_Sapience[1].setCourse(courseName_Arr[10],
				mContext.getString(R.string.sapience_21_hd_onetouch_name_0),
				mContext.getString(R.string.sapience_21_hd_onetouch_script_0), BaseCourse.ALLERGY_CARE.getValue(),
				Wash.MIN_17.getValue(), Rinse.TIME_3.getValue(), Spin.HIGH.getValue(), WashTemp.COLD_HOT.getValue(),
				Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_3.getValue(), Steam.ON.getValue());

		mCourseCategory_Sapience[1].setCourse(courseName_Arr[11],
				mContext.getString(R.string.sapience27best_br_onetouch_name_5),
				mContext.getString(R.string.sapience27best_br_onetouch_script_5), BaseCourse.ECO_WASH.getValue(),
				Wash.MIN_17.getValue(), Rinse.TIME_2.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(),
				Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_5.getValue(), Steam.OFF.getValue());

		// Third category, four courses. The first and third entries have identical settings and
		// differ only in their name and script resources.
		mCourseCategory_Sapience[2].setCategory(mContext.getString(R.string.sapience27best_br_onetouch_category_2));

		mCourseCategory_Sapience[2].setCourse(courseName_Arr[2],
				mContext.getString(R.string.sapience27best_br_onetouch_name_6),
				mContext.getString(R.string.sapience27best_br_onetouch_script_6), BaseCourse.DELICATES.getValue(),
				Wash.MIN_6.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(),
				Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_5.getValue(), Steam.OFF.getValue());

		mCourseCategory_Sapience[2].setCourse(courseName_Arr[4],
				mContext.getString(R.string.sapience27best_br_onetouch_name_7),
				mContext.getString(R.string.sapience27best_br_onetouch_script_7), BaseCourse.DUVET.getValue(),
				Wash.MIN_21.getValue(), Rinse.TIME_2.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(),
				Soak.NONE.getValue(), WaterFlow.INTENSIVE_WASH.getValue(), WaterLevel.LEVEL_10.getValue(),
				Steam.OFF.getValue());

		mCourseCategory_Sapience[2].setCourse(courseName_Arr[2],
				mContext.getString(R.string.sapience27best_br_onetouch_name_9),
				mContext.getString(R.string.sapience27best_br_onetouch_script_9), BaseCourse.DELICATES.getValue(),
				Wash.MIN_6.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(),
				Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_5.getValue(), Steam.OFF.getValue());

		mCourseCategory_Sapience[2].setCourse(courseName_Arr[1],
				mContext.getString(R.string.sapience27best_br_onetouch_name_10),
				mContext.getString(R.string.sapience27best_br_onetouch_script_10), BaseCourse.NORMAL.getValue(),
				Wash.MIN_17.getValue(), Rinse.TIME_2.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(),
				Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_7.getValue(), Steam.OFF.getValue());

		// Fourth category, three courses.
		mCourseCategory_Sapience[3].setCategory(mContext.getString(R.string.sapience27best_br_onetouch_category_3));

		mCourseCategory_Sapience[3].setCourse(courseName_Arr[3],
				mContext.getString(R.string.sapience27best_br_onetouch_name_11),
				mContext.getString(R.string.sapience27best_br_onetouch_script_11), BaseCourse.QUICK_WASH.getValue(),
				Wash.MIN_3.getValue(), Rinse.TIME_1.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(),
				Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_2.getValue(), Steam.OFF.getValue());

		mCourseCategory_Sapience[3].setCourse(courseName_Arr[3],
				mContext.getString(R.string.sapience27best_br_onetouch_name_12),
				mContext.getString(R.string.sapience27best_br_onetouch_script_12), BaseCourse.QUICK_WASH.getValue(),
				Wash.MIN_12.getValue(), Rinse.TIME_1.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(),
				Soak.NONE.getValue(), WaterFlow.MID.getValue(), WaterLevel.LEVEL_2.getValue(), false);

		mCourseCategory_Sapience[3].setCourse(courseName_Arr[1],
				mContext.getString(R.string.sapience27best_br_onetouch_name_13),
				mContext.getString(R.string.sapience27best_br_onetouch_script_13), BaseCourse.NORMAL.getValue(),
				Wash.MIN_17.getValue(), Rinse.RELIVED_TIME_3.getValue(), Spin.HIGH.getValue(),
				WashTemp.COLD_HOT.getValue(), Soak.NONE.getValue(), WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(), false);

		// Slot 4 gets only a title here. Its entries are added by the loop below.
		mCourseCategory_Sapience[4].setCategory(mContext.getString(R.string.nfc_onetouch_category_all));

		// The loop stops before MAX_CATEGORY_COUNT - 1 so that the combined slot is never copied
		// into itself.
		for (int i = 0; i < MAX_CATEGORY_COUNT - 1; i++) { /// Set All
															/// category
			ArrayList<Sapience_Course_base> allCourse = mCourseCategory_Sapience[i].getOneTouchCourse_Sapience();
			String cate_temp = mCourseCategory_Sapience[i].getCategory();
			// Header entry for category i: its display name is the category title, name and script
			// are null, base is NORMAL and every other code is NONE. With the courses above, slot
			// 4 receives 4 headers and 3 + 3 + 4 + 3 = 13 courses, 17 setCourse calls in all.
			mCourseCategory_Sapience[MAX_CATEGORY_COUNT - 1].setCourse(null, cate_temp, null,
					BaseCourse.NORMAL.getValue(), Wash.NONE.getValue(), Rinse.NONE.getValue(), Spin.NONE.getValue(),
					WashTemp.NONE.getValue(), Soak.NONE.getValue(), WaterFlow.NONE.getValue(),
					WaterLevel.NONE.getValue(), false);
			for (int j = 0; j < allCourse.size(); j++) {
				// Adds each existing course object of category i to slot 4, right after that
				// category's header.
				mCourseCategory_Sapience[MAX_CATEGORY_COUNT - 1].setCourse(allCourse.get(j));
			}
		}
	}

	@Override
	public Course_category getCategory(int groupIndex) {
		// There is no bounds check. groupIndex must be 0 to 4.
		return mCourseCategory_Sapience[groupIndex];
	}

	@Override
	public Course_category[] getCategory() {
		return mCourseCategory_Sapience;
	}

	@Override
	public String getCategoryName(int groupIndex) {
		return mCourseCategory_Sapience[groupIndex].getCategory();
	}

	@Override
	public Sapience_Course_base getCourseInCategory(int groupIndex, int courseIndex) {
		// Looks up by position inside the category. For slot 4 those positions include the header
		// entries.
		return mCourseCategory_Sapience[groupIndex].getOneTouchCourseFromIndex(courseIndex);
	}

	@Override
	public Sapience_Course_base getCourseInCategoryFromCourse(int icategory, int stCourse) {
		// Delegates to the category's lookup keyed by stCourse, not by list position.
		return mCourseCategory_Sapience[icategory].getOneTouchCourseFromCourseIndex(stCourse);
	}

	@Override
	public int getCategoryCount() {
		// Always 5, even before setCategory has run.
		return mCourseCategory_Sapience.length;
	}

	@Override
	public int getCountCourseInCategory(int groupIndex) {
		// For group 4 the count includes the header entries added in setCategory.
		return mCourseCategory_Sapience[groupIndex].getOnetouchCourseLength();
	}

}
