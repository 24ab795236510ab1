/*
 * Builds the one-touch course catalogue for one washer model from Android string resources.
 * setCategory fills an array of six Course_category objects: five themed categories, then a last
 * one that repeats every course, each group led by a header entry holding its category title. The
 * private enums supply the integer codes passed to Course_category.setCourse, and the base-course
 * code also indexes the course-name string array. Every getter reads mCourseCategory, which
 * setCategory fills, so setCategory must run before the getters.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class TT27_WO_TW_OneTouchRes extends ModelBase {

	/**
	 * Each code is used twice: as the course value passed to setCourse and as the index into the
	 * tw_tt27_wo_nfc_course_name array. For example, TOWELS(14) selects element 14, so that array
	 * needs at least 15 entries.
	 */
	private enum BaseCourse {
		NONE(0), ALLERGINE(3), NORMAL(6), HEAVY_DUTY(7), DELICATES(10), SPEED_WASH(12), TOWELS(
				14);

		private int mValue = -1;

		private BaseCourse(int value) {
			this.mValue = value;
		}

		public int getValue() {
			return this.mValue;
		}
	}

	/**
	 * Spin codes run from NO_SPIN 1 to EXTRA_HIGH 5. Callers pass getValue() rather than
	 * ordinal(), although for this enum the two happen to agree.
	 */
	private enum Spin {
		NONE(0), NO_SPIN(1), LOW(2), MEDIUM(3), HIGH(4), EXTRA_HIGH(5);

		private int mValue = -1;

		private Spin(int value) {
			this.mValue = value;
		}

		public int getValue() {
			return this.mValue;
		}
	}

	/**
	 * The codes have gaps (1, 2, 4, 6, 7), so ordinal() differs from getValue(). For example, WARM
	 * has ordinal 3 but code 4, and only getValue() may be passed on.
	 */
	private enum WashTemp {
		NONE(0), TAP_COLD(1), COLD(2), WARM(4), HOT(6), EXTRA_HOT(7);

		private int mValue = -1;

		private WashTemp(int value) {
			this.mValue = value;
		}

		public int getValue() {
			return this.mValue;
		}
	}

	/**
	 * Soil codes rise from LIGHT 1 to HEAVY 5. NONE 0 is used here only for the ALLERGINE course.
	 */
	private enum Soil {
		NONE(0), LIGHT(1), LIGHT_NORMAL(2), NORMAL(3), NORMAL_HEAVY(4), HEAVY(5);

		private int mValue = -1;

		private Soil(int value) {
			this.mValue = value;
		}

		public int getValue() {
			return this.mValue;
		}
	}

	private enum ExtraRinse {
		NONE(0), RINSE_1(1);

		private int mValue = -1;

		private ExtraRinse(int value) {
			this.mValue = value;
		}

		public int getValue() {
			return this.mValue;
		}
	}

	String ModelName;
	/**
	 * Slots 0 to 4 hold the themed categories and the last slot holds the combined list. The copy
	 * loop at the end of setCategory relies on length - 1 being that last slot.
	 */
	public final int MAX_CATEGORY_COUNT = 6;

	@Override
	public void setCategory() {
		mCourseCategory = new Course_category[MAX_CATEGORY_COUNT];
		// Every category title, course name, cycle text and script text below is loaded through
		// this context.
		Context c = IntroAct.getGlobalContext();
		
		
		// Every slot needs an object before setCategory or setCourse is called on it, including
		// slot 5, which is filled last.
		for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
			mCourseCategory[i] = new Course_category();
		}
		
		
		mCourseCategory[0].setCategory(c.getString(R.string.victor_b_999_nfc_onetouch_category_0
				));
		// Arguments in order: course name, cycle text, script text, base-course code, soil, rinse,
		// spin, temperature, a number, then five flags. For this first course that gives NORMAL 6,
		// soil 3, rinse 1, spin 4, temperature 6 and number 1. Across all courses the number
		// counts up from 1 to 14 in the order they are added.
		mCourseCategory[0]
				.setCourse(
						c.getResources().getStringArray(R.array.tw_tt27_wo_nfc_course_name)[BaseCourse.NORMAL.getValue()],
						c.getString(R.string.victor_b_999_nfc_onetouch_cycle_0
								),
								c.getString(R.string.victor_b_999_nfc_onetouch_script_0
										), BaseCourse.NORMAL
								.getValue(), Soil.NORMAL.getValue(),
						ExtraRinse.RINSE_1.getValue(),
						Spin.HIGH.getValue(), WashTemp.HOT.getValue(), 1, false,
						true, false, false, true);
		mCourseCategory[0]
				.setCourse(
						c.getResources().getStringArray(R.array.tw_tt27_wo_nfc_course_name)[BaseCourse.TOWELS.getValue()],
						c.getString(R.string.victor_b_999_nfc_onetouch_cycle_1
								),
								c.getString(R.string.victor_b_999_nfc_onetouch_script_1
										), BaseCourse.TOWELS
								.getValue(), Soil.NORMAL.getValue(),
						ExtraRinse.NONE.getValue(), Spin.HIGH.getValue(),
						WashTemp.WARM.getValue(), 2, false, true, false, false,
						false);
		mCourseCategory[0]
				.setCourse(
						c.getResources().getStringArray(R.array.tw_tt27_wo_nfc_course_name)[BaseCourse.HEAVY_DUTY
								.getValue()],
								c.getString(R.string.victor_b_999_nfc_onetouch_cycle_2
										),
										c.getString(R.string.victor_b_999_nfc_onetouch_script_2
												), BaseCourse.HEAVY_DUTY.getValue(),
										Soil.NORMAL.getValue(),
										ExtraRinse.RINSE_1.getValue(),
										Spin.MEDIUM.getValue(), WashTemp.HOT.getValue(),
										3, false, false, false, false, true);
		// The course name here is the same as in the previous entry (HEAVY_DUTY). The entries
		// differ only in their cycle and script strings and in their settings: soil HEAVY 5
		// instead of NORMAL 3, and spin HIGH 4 instead of MEDIUM 3.
		mCourseCategory[0]
				.setCourse(
						c.getResources().getStringArray(R.array.tw_tt27_wo_nfc_course_name)[BaseCourse.HEAVY_DUTY
								.getValue()],
								c.getString(R.string.victor_b_999_nfc_onetouch_cycle_3
										),
										c.getString(R.string.victor_b_999_nfc_onetouch_script_3
												), BaseCourse.HEAVY_DUTY.getValue(),
										Soil.HEAVY.getValue(), ExtraRinse.RINSE_1
										.getValue(), Spin.HIGH.getValue(),
										WashTemp.HOT.getValue(), 4, false, false, false,
										false, true);
		mCourseCategory[0]
				.setCourse(
						c.getResources().getStringArray(R.array.tw_tt27_wo_nfc_course_name)[BaseCourse.HEAVY_DUTY
								.getValue()],
								c.getString(R.string.victor_b_999_nfc_onetouch_cycle_4
										),
										c.getString(R.string.victor_b_999_nfc_onetouch_script_4
												), BaseCourse.HEAVY_DUTY.getValue(),
										Soil.NORMAL.getValue(),
										ExtraRinse.RINSE_1.getValue(),
										Spin.HIGH.getValue(), WashTemp.COLD.getValue(),
										5, false, false, false, false, true);
		// ALLERGINE passes Soil.NONE and WashTemp.NONE, both 0. It is the only course whose first
		// flag is true.
		mCourseCategory[0]
				.setCourse(
						c.getResources().getStringArray(R.array.tw_tt27_wo_nfc_course_name)[BaseCourse.ALLERGINE
								.getValue()],
								c.getString(R.string.victor_b_999_nfc_onetouch_cycle_5
										),
										c.getString(R.string.victor_b_999_nfc_onetouch_script_5
												), BaseCourse.ALLERGINE.getValue(),
												Soil.NONE.getValue(), ExtraRinse.NONE
												.getValue(), Spin.HIGH.getValue(),
												WashTemp.NONE.getValue(), 6, true, false, false,
												false, false);
		// Categories 1 and 2 each hold a single course: 1 has a low-spin warm NORMAL wash, and 2
		// has a cold NORMAL wash whose fourth flag is set.
		mCourseCategory[1].setCategory(c.getString(R.string.victor_b_999_nfc_onetouch_category_1
				));
		mCourseCategory[1]
				.setCourse(
						c.getResources().getStringArray(R.array.tw_tt27_wo_nfc_course_name)[BaseCourse.NORMAL
								.getValue()],
								c.getString(R.string.victor_b_999_nfc_onetouch_cycle_6
										),
										c.getString(R.string.victor_b_999_nfc_onetouch_script_6
												), BaseCourse.NORMAL.getValue(),
												Soil.NORMAL.getValue(), ExtraRinse.NONE
												.getValue(), Spin.LOW.getValue(),
												WashTemp.WARM.getValue(), 7, false, false, true,
												false, true);
		mCourseCategory[2].setCategory(c.getString(R.string.victor_b_999_nfc_onetouch_category_2
				));
		mCourseCategory[2]
				.setCourse(
						c.getResources().getStringArray(R.array.tw_tt27_wo_nfc_course_name)[BaseCourse.NORMAL
								.getValue()],
								c.getString(R.string.victor_b_999_nfc_onetouch_cycle_7
										),
										c.getString(R.string.victor_b_999_nfc_onetouch_script_7
												), BaseCourse.NORMAL.getValue(),
												Soil.NORMAL.getValue(), ExtraRinse.NONE
												.getValue(), Spin.HIGH.getValue(),
												WashTemp.COLD.getValue(), 8, false, false, false,
												true, true);
		mCourseCategory[3].setCategory(c.getString(R.string.victor_b_999_nfc_onetouch_category_3
				));
		mCourseCategory[3]
				.setCourse(
						c.getResources().getStringArray(R.array.tw_tt27_wo_nfc_course_name)[BaseCourse.NORMAL
								.getValue()],
								c.getString(R.string.victor_b_999_nfc_onetouch_cycle_8
										),
										c.getString(R.string.victor_b_999_nfc_onetouch_script_8
												), BaseCourse.NORMAL.getValue(),
												Soil.NORMAL.getValue(), ExtraRinse.NONE
												.getValue(), Spin.MEDIUM.getValue(),
												WashTemp.COLD.getValue(), 9, false, false, false,
												false, true);
		// Both DELICATES entries use light soil and low spin and have all five flags false. They
		// differ only in temperature: WARM 4 here, COLD 2 in the next entry.
		mCourseCategory[3]
				.setCourse(
						c.getResources().getStringArray(R.array.tw_tt27_wo_nfc_course_name)[BaseCourse.DELICATES
								.getValue()],
								c.getString(R.string.victor_b_999_nfc_onetouch_cycle_9
										),
										c.getString(R.string.victor_b_999_nfc_onetouch_script_9
												), BaseCourse.DELICATES.getValue(),
												Soil.LIGHT.getValue(), ExtraRinse.NONE
												.getValue(), Spin.LOW.getValue(),
												WashTemp.WARM.getValue(), 10, false, false,
												false, false, false);
		mCourseCategory[3]
				.setCourse(
						c.getResources().getStringArray(R.array.tw_tt27_wo_nfc_course_name)[BaseCourse.DELICATES
								.getValue()],
								c.getString(R.string.victor_b_999_nfc_onetouch_cycle_10
										),
										c.getString(R.string.victor_b_999_nfc_onetouch_script_10
												), BaseCourse.DELICATES.getValue(),
												Soil.LIGHT.getValue(), ExtraRinse.NONE
												.getValue(), Spin.LOW.getValue(),
												WashTemp.COLD.getValue(), 11, false, false, false,
												false, false);
		mCourseCategory[4].setCategory(c.getString(R.string.victor_b_999_nfc_onetouch_category_4
				));
		// SPEED_WASH is the only course given Spin.EXTRA_HIGH (5).
		mCourseCategory[4]
				.setCourse(
						c.getResources().getStringArray(R.array.tw_tt27_wo_nfc_course_name)[BaseCourse.SPEED_WASH
								.getValue()],
								c.getString(R.string.victor_b_999_nfc_onetouch_cycle_11
										),
										c.getString(R.string.victor_b_999_nfc_onetouch_script_11
												), BaseCourse.SPEED_WASH.getValue(),
												Soil.LIGHT.getValue(), ExtraRinse.NONE
												.getValue(), Spin.EXTRA_HIGH.getValue(),
												WashTemp.HOT.getValue(), 12, false, false, false,
												false, true);
		mCourseCategory[4]
				.setCourse(
						c.getResources().getStringArray(R.array.tw_tt27_wo_nfc_course_name)[BaseCourse.NORMAL
								.getValue()],
								c.getString(R.string.victor_b_999_nfc_onetouch_cycle_12
										),
										c.getString(R.string.victor_b_999_nfc_onetouch_script_12
												), BaseCourse.NORMAL.getValue(),
												Soil.NORMAL.getValue(), ExtraRinse.NONE
												.getValue(), Spin.HIGH.getValue(),
												WashTemp.WARM.getValue(), 13, false, false, false,
												false, true);
		mCourseCategory[4]
				.setCourse(
						c.getResources().getStringArray(R.array.tw_tt27_wo_nfc_course_name)[BaseCourse.NORMAL
								.getValue()],
								c.getString(R.string.victor_b_999_nfc_onetouch_cycle_13
										),
										c.getString(R.string.victor_b_999_nfc_onetouch_script_13
												), BaseCourse.NORMAL.getValue(),
												Soil.HEAVY.getValue(),
												ExtraRinse.RINSE_1.getValue(),
												Spin.HIGH.getValue(), WashTemp.WARM.getValue(),
												14, false, false, false, false, true);

		// add all category
		mCourseCategory[5].setCategory(c.getString(R.string.nfc_onetouch_category_all
				));
		// The loop stops before the last slot so the combined category never copies from itself.
		// Each pass adds one header entry first: no name or script, the category title as cycle
		// text, course value 1, zeros elsewhere and all flags false. It then adds that category's
		// courses. With 6 + 1 + 1 + 3 + 3 = 14 courses, slot 5 ends up holding 5 headers plus 14
		// courses, 19 entries.
		for (int i = 0; i < mCourseCategory.length - 1; i++) {
			ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
			String title = mCourseCategory[i].getCategory();
			mCourseCategory[5].setCourse(null, title, null, 1, 0, 0, 0, 0, 0,
					false, false, false, false, false);
			for (int j = 0; j < temp.size(); j++) {
				// This uses the setCourse overload that takes an existing Course_base, so the
				// combined list is built from the objects already stored in the themed categories.
				mCourseCategory[5].setCourse(temp.get(j));
			}
		}

	}

	/**
	 * There is no bounds check: an index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Course_category getCategory(int index) {
		return this.mCourseCategory[index];
	}

	/**
	 * This returns the field itself, not a copy, so writing into the returned array changes this
	 * model's categories.
	 */
	@Override
	public Course_category[] getCategory() {
		return this.mCourseCategory;
	}

	@Override
	public String getCategoryName(int index) {
		return this.mCourseCategory[index].getCategory();
	}

	/**
	 * Lookup is delegated to Course_category by list position. In category 5 that position counts
	 * the header entries too.
	 */
	@Override
	public Course_base getCourseInCategory(int category, int index) {
		return this.mCourseCategory[category].getOneTouchCourseFromIndex(index);
	}

	/**
	 * This differs from getCourseInCategory only in which Course_category lookup it calls, so the
	 * meaning of index follows getOneTouchCourseFromCourseIndex.
	 */
	@Override
	public Course_base getCourseInCategoryFromCourse(int category, int index) {
		return this.mCourseCategory[category].getOneTouchCourseFromCourseIndex(index);
	}

	/**
	 * This is 6 once setCategory has run, matching MAX_CATEGORY_COUNT.
	 */
	@Override
	public int getCategoryCount() {
		return this.mCourseCategory.length;
	}

	@Override
	public int getCountCourseInCategory(int category) {
		return this.mCourseCategory[category].getOnetouchCourseLength();
	}

}
