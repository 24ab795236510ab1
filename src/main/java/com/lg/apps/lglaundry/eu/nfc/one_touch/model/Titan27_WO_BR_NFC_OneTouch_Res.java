/*
 * Builds the one-touch course catalogue for one washer model and serves it through the ModelBase
 * getters. setCategory creates six categories and fills the first five with preset courses. Each
 * course takes its name, cycle title and script from Android resources, and its settings come from
 * the private enums, passed as plain ints. The sixth category merges the first five, so it must be
 * built last. The getters only index into the array that setCategory built, so they give
 * meaningful results only after it has run.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Titan27_WO_BR_NFC_OneTouch_Res extends ModelBase {
	/**
	 * Five themed categories at indexes 0 to 4, plus the combined category at index 5.
	 */
	public final int MAX_CATEGORY_COUNT = 6;
	String ModelName;

	// BaseCourse에서는 0부터 16까지 총 17개의 값을 가진다.
	private enum BaseCourse {
		NONE(0),
		REFRESH(1),
		SANITARY(2),
		ALLERGINE(3),
		BULKY_LARGE(4),
		PERM_PRESS(5),
		COTTON_NORMAL(6),
		HEAVY_DUTY(7),
		BRIGHT_WHITES(8),
		COLD_CARE(9),
		DELICATES(10),
		WOOL(11),
		SPEED_WASH(12),
		TUB_CLEAN(13),
		TOWELS(14),
		SMALL_LOAD(15),
		RINSE_SPIN(16);

		private int mValue = -1;
		BaseCourse(int m){
			mValue = m;
		}
		/**
		 * Callers pass this mapped value, not ordinal(). The two match for BaseCourse, Soil, Spin
		 * and ExtraRinse, but not for WashTemp: WARM has ordinal 3 but value 4, and HOT has
		 * ordinal 4 but value 6.
		 */
		public int getValue(){
			return mValue;
		}
	};

	// Soil은 0부터 5까지 총 6개의 값을 가진다.
	private enum Soil {
		NONE(0),
		LIGHT(1),
		LIGHT_NORMAL(2),
		NORMAL(3),
		NORMAL_HEAVY(4),
		HEAVY(5);

		private int mValue = -1;
		Soil(int m){
			mValue = m;
		}
		public int getValue(){
			return mValue;
		}
	};

	// Spin은 0부터 5까지 총 6개의 값을 가진다.
	private enum Spin {
		NONE(0),
		NO_SPIN(1),
		LOW(2),
		MEDIUM(3),
		HIGH(4),
		EXTRA_HIGH(5);

		private int mValue = -1;
		Spin(int m){
			mValue = m;
		}
		public int getValue(){
			return mValue;
		}
	};

	// ExtraRinse는 0부터 1까지 총 2개의 값을 가진다.
	private enum ExtraRinse {
		NONE(0),
		RINSE_1(1);

		private int mValue = -1;
		ExtraRinse(int m){
			mValue = m;
		}
		public int getValue(){
			return mValue;
		}
	};

	// WashTemp는 0, 1, 2, 4, 6, 7의 값만 가지며 연속된 숫자가 아님에 유의해야 한다.
	private enum WashTemp {
		NONE(0),
		TAP_COLD(1),
		COLD(2),
		WARM(4),
		HOT(6),
		EXTRA_HOT(7);

		private int mValue = -1;
		WashTemp(int m){
			mValue = m;
		}
		public int getValue(){
			return mValue;
		}
	};

	@Override
	public void setCategory() {
		// A fresh array and fresh Course_category objects are made on each call, so calling
		// setCategory again rebuilds the catalogue instead of appending duplicate courses to the
		// old categories.
		mCourseCategory = new Course_category[MAX_CATEGORY_COUNT];
		// Every label below is looked up through this global context, so it must be available
		// before setCategory runs.
		Context c = IntroAct.getGlobalContext();

		for(int i=0;i<mCourseCategory.length;i++){
			mCourseCategory[i] = new Course_category();
		}

		// In every setCourse call here, the index into front_washer_monitor_course equals the
		// value of the BaseCourse passed in the same call. For example, index 6 goes with
		// COTTON_NORMAL(6) and index 14 with TOWELS(14), so a new course should keep both in step.
		// The settings follow in this order: base course, soil, extra rinse, spin, wash
		// temperature. A running number from 1 to 14 comes next, followed by five flags.
		mCourseCategory[0].setCategory(c.getString(R.string.titan27_wo_br_nfc_onetouch_category_0));
		mCourseCategory[0].setCourse(c.getResources().getStringArray(R.array.front_washer_monitor_course)[6], c.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_0), c.getString(R.string.titan27_wo_br_nfc_onetouch_script_0), BaseCourse.COTTON_NORMAL.getValue(), Soil.NORMAL.getValue(), ExtraRinse.RINSE_1.getValue(), Spin.HIGH.getValue(), WashTemp.HOT.getValue(), 1, false, true, false, false, true);
		mCourseCategory[0].setCourse(c.getResources().getStringArray(R.array.front_washer_monitor_course)[14], c.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_1), c.getString(R.string.titan27_wo_br_nfc_onetouch_script_1), BaseCourse.TOWELS.getValue(), Soil.NORMAL.getValue(), ExtraRinse.NONE.getValue(), Spin.HIGH.getValue(), WashTemp.WARM.getValue(), 2, false, true, false, false, false);
		mCourseCategory[0].setCourse(c.getResources().getStringArray(R.array.front_washer_monitor_course)[7], c.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_2), c.getString(R.string.titan27_wo_br_nfc_onetouch_script_2), BaseCourse.HEAVY_DUTY.getValue(), Soil.NORMAL.getValue(), ExtraRinse.RINSE_1.getValue(), Spin.MEDIUM.getValue(), WashTemp.HOT.getValue(), 3, false, false, false, false, true);
		mCourseCategory[0].setCourse(c.getResources().getStringArray(R.array.front_washer_monitor_course)[7], c.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_3), c.getString(R.string.titan27_wo_br_nfc_onetouch_script_3), BaseCourse.HEAVY_DUTY.getValue(), Soil.HEAVY.getValue(), ExtraRinse.RINSE_1.getValue(), Spin.HIGH.getValue(), WashTemp.HOT.getValue(), 4, false, false, false, false, true);
		mCourseCategory[0].setCourse(c.getResources().getStringArray(R.array.front_washer_monitor_course)[7], c.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_4), c.getString(R.string.titan27_wo_br_nfc_onetouch_script_4), BaseCourse.HEAVY_DUTY.getValue(), Soil.NORMAL.getValue(), ExtraRinse.RINSE_1.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(), 5, false, false, false, false, true);
		// ALLERGINE is the only course here that passes NONE for both soil and wash temperature,
		// and the only one whose first flag is true.
		mCourseCategory[0].setCourse(c.getResources().getStringArray(R.array.front_washer_monitor_course)[3], c.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_5), c.getString(R.string.titan27_wo_br_nfc_onetouch_script_5), BaseCourse.ALLERGINE.getValue(), Soil.NONE.getValue(), ExtraRinse.NONE.getValue(), Spin.HIGH.getValue(), WashTemp.NONE.getValue(), 6, true, false, false, false, false);

		mCourseCategory[1].setCategory(c.getString(R.string.titan27_wo_br_nfc_onetouch_category_1));
		// Categories 1 and 2 hold one course each. Their flag patterns differ from every other
		// course: category 1 sets the third flag, and category 2 sets the fourth.
		mCourseCategory[1].setCourse(c.getResources().getStringArray(R.array.front_washer_monitor_course)[6], c.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_6), c.getString(R.string.titan27_wo_br_nfc_onetouch_script_6), BaseCourse.COTTON_NORMAL.getValue(), Soil.NORMAL.getValue(), ExtraRinse.NONE.getValue(), Spin.LOW.getValue(), WashTemp.WARM.getValue(), 7, false, false, true, false, true);

		mCourseCategory[2].setCategory(c.getString(R.string.titan27_wo_br_nfc_onetouch_category_2));
		mCourseCategory[2].setCourse(c.getResources().getStringArray(R.array.front_washer_monitor_course)[6], c.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_7), c.getString(R.string.titan27_wo_br_nfc_onetouch_script_7), BaseCourse.COTTON_NORMAL.getValue(), Soil.NORMAL.getValue(), ExtraRinse.NONE.getValue(), Spin.HIGH.getValue(), WashTemp.COLD.getValue(), 8, false, false, false, true, true);

		mCourseCategory[3].setCategory(c.getString(R.string.titan27_wo_br_nfc_onetouch_category_3));
		mCourseCategory[3].setCourse(c.getResources().getStringArray(R.array.front_washer_monitor_course)[6], c.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_8), c.getString(R.string.titan27_wo_br_nfc_onetouch_script_8), BaseCourse.COTTON_NORMAL.getValue(), Soil.NORMAL.getValue(), ExtraRinse.NONE.getValue(), Spin.MEDIUM.getValue(), WashTemp.COLD.getValue(), 9, false, false, false, false, true);
		mCourseCategory[3].setCourse(c.getResources().getStringArray(R.array.front_washer_monitor_course)[10], c.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_9), c.getString(R.string.titan27_wo_br_nfc_onetouch_script_9), BaseCourse.DELICATES.getValue(), Soil.LIGHT.getValue(), ExtraRinse.NONE.getValue(), Spin.LOW.getValue(), WashTemp.WARM.getValue(), 10, false, false, false, false, false);
		mCourseCategory[3].setCourse(c.getResources().getStringArray(R.array.front_washer_monitor_course)[10], c.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_10), c.getString(R.string.titan27_wo_br_nfc_onetouch_script_10), BaseCourse.DELICATES.getValue(), Soil.LIGHT.getValue(), ExtraRinse.NONE.getValue(), Spin.LOW.getValue(), WashTemp.COLD.getValue(), 11, false, false, false, false, false);

		mCourseCategory[4].setCategory(c.getString(R.string.titan27_wo_br_nfc_onetouch_category_4));
		mCourseCategory[4].setCourse(c.getResources().getStringArray(R.array.front_washer_monitor_course)[12], c.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_11), c.getString(R.string.titan27_wo_br_nfc_onetouch_script_11), BaseCourse.SPEED_WASH.getValue(), Soil.LIGHT.getValue(), ExtraRinse.NONE.getValue(), Spin.EXTRA_HIGH.getValue(), WashTemp.HOT.getValue(), 12, false, false, false, false, true);
		mCourseCategory[4].setCourse(c.getResources().getStringArray(R.array.front_washer_monitor_course)[6], c.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_12), c.getString(R.string.titan27_wo_br_nfc_onetouch_script_12), BaseCourse.COTTON_NORMAL.getValue(), Soil.NORMAL.getValue(), ExtraRinse.NONE.getValue(), Spin.HIGH.getValue(), WashTemp.WARM.getValue(), 13, false, false, false, false, true);
		mCourseCategory[4].setCourse(c.getResources().getStringArray(R.array.front_washer_monitor_course)[6], c.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_13), c.getString(R.string.titan27_wo_br_nfc_onetouch_script_13), BaseCourse.COTTON_NORMAL.getValue(), Soil.HEAVY.getValue(), ExtraRinse.RINSE_1.getValue(), Spin.HIGH.getValue(), WashTemp.WARM.getValue(), 14, false, false, false, false, true);

		mCourseCategory[5].setCategory(c.getString(R.string.nfc_onetouch_category_all));
		// The bound is length-1, so only indexes 0 to 4 are visited, and the combined category is
		// never copied into itself.
		for(int i=0;i<mCourseCategory.length-1;i++){
			ArrayList<Course_base> temp;
			temp = mCourseCategory[i].getOneTouchCourse();
			String c1 = mCourseCategory[i].getCategory();
			// Before each category's courses, the combined list receives an extra entry. It has no
			// name or script, carries the category's title, and uses the settings 1, 0, 0, 0, 0
			// with running number 0. Only its third flag is set. With five categories holding 6,
			// 1, 1, 3 and 3 courses, this makes 5 such entries plus 14 copied courses, or 19
			// setCourse calls.
			mCourseCategory[5].setCourse(null, c1, null, 1, 0, 0, 0, 0, 0, false, false, true, false,false);
			for(int j = 0;j< temp.size();j++){
				// The Course_base objects from the source category are passed on as they are. This
				// overload is a different one from the many-argument call above.
				mCourseCategory[5].setCourse(temp.get(j));
			}
		}

	}

	@Override
	public Course_category getCategory(int index) {
		// The index must be from 0 to 5; any other value throws ArrayIndexOutOfBoundsException.
		return mCourseCategory[index];
	}

	@Override
	public Course_category[] getCategory() {
		// Returns the internal array itself, so a caller that changes an element changes this
		// model's catalogue.
		return mCourseCategory;
	}

	@Override
	public String getCategoryName(int index) {
		return mCourseCategory[index].getCategory();
	}

	@Override
	public Course_base getCourseInCategory(int c, int r) {
		// The category index c must be from 0 to 5. The lookup of r is delegated to
		// Course_category.
		return mCourseCategory[c].getOneTouchCourseFromIndex(r);
	}

	@Override
	public Course_base getCourseInCategoryFromCourse(int c, int r) {
		// Uses the same category lookup as getCourseInCategory, but resolves r through
		// getOneTouchCourseFromCourseIndex instead.
		return mCourseCategory[c].getOneTouchCourseFromCourseIndex(r);
	}

	@Override
	public int getCategoryCount(){
		// After setCategory this is always MAX_CATEGORY_COUNT, which is 6, and the count includes
		// the combined category.
		return mCourseCategory.length;
	}

	@Override
	public int getCountCourseInCategory(int index){
		return mCourseCategory[index].getOnetouchCourseLength();
	}

}
