/*
 * Builds the one-touch course catalogue for this washer model: setCategory fills five
 * Topgun_Course_category slots with localized text and integer setting codes, and every getter
 * then reads from that array. setCategory must run before any getter, because the slots stay null
 * until then. The last slot ("All") is assembled from the first four, each contributing a
 * title-only header entry followed by its own courses. Setting codes come from the private enums
 * below and are passed to setCourse as plain ints.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Topgun_Course_base;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Topgun_Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Titan27_WD_CA_NFC_OneTouchRes extends ModelBase {
	String ModelName;
	/**
	 * Sizes the array: four real categories plus the aggregate slot at the last index, which the
	 * "All" loop relies on by stopping at length - 1.
	 */
	public final int MAX_CATEGORY_COUNT = 5;

	/**
	 * Slots are null until setCategory runs, so calling any getter that dereferences a slot first
	 * throws NullPointerException.
	 */
	Topgun_Course_category[] mCourseCategory_Titan27 = new Topgun_Course_category[MAX_CATEGORY_COUNT];

	public Titan27_WD_CA_NFC_OneTouchRes() {
	}

	@Override
	public void setCategory() {
		// Strings are resolved once, at setup time, from the current resources, so a later locale
		// change is not reflected until setCategory runs again.
		Context context = IntroAct.getGlobalContext();
		// New category objects on each call mean a repeated setCategory replaces the catalogue
		// instead of appending duplicate courses.
		for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
			mCourseCategory_Titan27[i] = new Topgun_Course_category();
		}

		// category[0]. Deodorization
		mCourseCategory_Titan27[0].setCategory(context.getString(R.string.txt_Deodorization));
		// Arguments run name, headline, description, base course, OP course, wash, rinse, spin,
		// water temperature, dry, then two flags; here the codes are 2, 1, 2, 0, 0, 0, 0.
		mCourseCategory_Titan27[0].setCourse(context.getString(R.string.txt_Steam_Cleaning), context.getString(R.string.txt_Reduce_odors_without_washing), context.getString(R.string.txt_Remove_odors_from_clothes_using_minute_particles),
				BaseCourse.STEAM_CLEANING.getValue(), OPCourse.STEAM_CLEANING.getValue(), Wash.NORMAL.getValue(), Rinse.NONE.getValue(), Spin.NONE.getValue(),
				WaterTemp.NONE.getValue(), Dry.NONE.getValue(), true, false);
		mCourseCategory_Titan27[0].setCourse(context.getString(R.string.txt_Allergy_Care), context.getString(R.string.txt_Remove_Allergens), context.getString(R.string.txt_Remove_allergens_using_minute_particles_of_hot),
				BaseCourse.ALLERGY_CARE.getValue(), OPCourse.ALLERGY_CARE.getValue(), Wash.NORMAL.getValue(), Rinse.RINSE_4.getValue(), Spin.MEDIUM.getValue(),
				WaterTemp.NONE.getValue(), Dry.NONE.getValue(), true, false);

		// category 1. Fabric Care
		mCourseCategory_Titan27[1].setCategory(context.getString(R.string.txt_Fabric_Care));
		mCourseCategory_Titan27[1].setCourse(context.getString(R.string.txt_Wool), context.getString(R.string.txt_Washing_with_less_damage), context.getString(R.string.txt_Use_gentle_agitation_to_reduce_fabric_wear),
				BaseCourse.WOOL.getValue(), OPCourse.WOOL.getValue(), Wash.NORMAL.getValue(), Rinse.RINSE_3.getValue(), Spin.LOW.getValue(), WaterTemp.WT_40.getValue(),
				Dry.NONE.getValue(), false, false);
		// Several Cotton entries share the same base and OP codes (7, 5) and differ only in
		// options, e.g. rinse 4 and 40 degrees here versus rinse 2 and cold (code 1) for colour
		// protection.
		mCourseCategory_Titan27[1].setCourse(context.getString(R.string.txt_Cotton), context.getString(R.string.txt_Washing_with_cleaning_rinse), context.getString(R.string.txt_Add_a_rinse_to_provide_for_cleaner),
				BaseCourse.COTTON.getValue(), OPCourse.COTTON.getValue(), Wash.NORMAL.getValue(), Rinse.RINSE_4.getValue(), Spin.HIGH.getValue(), WaterTemp.WT_40.getValue(),
				Dry.NONE.getValue(), false, true);
		mCourseCategory_Titan27[1].setCourse(context.getString(R.string.txt_Cotton), context.getString(R.string.txt_Washing_with_color_protection), context.getString(R.string.txt_Use_gentle_agitation_to_reduce_fading_of),
				BaseCourse.COTTON.getValue(), OPCourse.COTTON.getValue(), Wash.NORMAL.getValue(), Rinse.RINSE_2.getValue(), Spin.HIGH.getValue(), WaterTemp.COLD.getValue(),
				Dry.NONE.getValue(), false, true);
		mCourseCategory_Titan27[1].setCourse(context.getString(R.string.txt_Cotton), context.getString(R.string.txt_Washing_with_less_fading_of_black_clothes),
				context.getString(R.string.txt_Use_gentle_agitation_to_reduce_fading_of), BaseCourse.COTTON.getValue(), OPCourse.COTTON.getValue(), Wash.NORMAL.getValue(),
				Rinse.RINSE_2.getValue(), Spin.HIGH.getValue(), WaterTemp.COLD.getValue(), Dry.NONE.getValue(), false, true);

		// category 2. Saving
		mCourseCategory_Titan27[2].setCategory(context.getString(R.string.txt_Saving));
		mCourseCategory_Titan27[2].setCourse(context.getString(R.string.txt_Speed_Wash), context.getString(R.string.txt_Washing_a_small_load),
				context.getString(R.string.txt_Reduce_washing_time_using_TurboWash_and_6motion), BaseCourse.SPEED_WASH.getValue(), OPCourse.SPEED_WASH.getValue(), Wash.NORMAL.getValue(),
				Rinse.RINSE_1.getValue(), Spin.MEDIUM.getValue(), WaterTemp.NONE.getValue(), Dry.NONE.getValue(), true, true);
		mCourseCategory_Titan27[2].setCourse(context.getString(R.string.txt_Cotton), context.getString(R.string.txt_Washing_with_lower_energy_usage),
				context.getString(R.string.txt_Reduce_energy_usage_while_maintaining_wash_performance), BaseCourse.COTTON.getValue(), OPCourse.COTTON.getValue(), Wash.NORMAL.getValue(),
				Rinse.RINSE_3.getValue(), Spin.HIGH.getValue(), WaterTemp.COLD.getValue(), Dry.NONE.getValue(), false, true);
		// Same codes as the earlier Speed Wash entry (8, 4, 2, 1, 3, 0, 0); only the headline
		// differs.
		mCourseCategory_Titan27[2].setCourse(context.getString(R.string.txt_Speed_Wash), context.getString(R.string.txt_Washing_quickly),
				context.getString(R.string.txt_Reduce_washing_time_using_TurboWash_and_6motion), BaseCourse.SPEED_WASH.getValue(), OPCourse.SPEED_WASH.getValue(), Wash.NORMAL.getValue(),
				Rinse.RINSE_1.getValue(), Spin.MEDIUM.getValue(), WaterTemp.NONE.getValue(), Dry.NONE.getValue(), true, true);

		// category 3. Seasonal
		mCourseCategory_Titan27[3].setCategory(context.getString(R.string.txt_Seasonal));
		mCourseCategory_Titan27[3].setCourse(context.getString(R.string.txt_Cotton), context.getString(R.string.txt_Minimize_moisture),
				context.getString(R.string.txt_Minimize_moisture_in_clothes_by_increasing_spin), BaseCourse.COTTON.getValue(), OPCourse.COTTON.getValue(), Wash.NORMAL.getValue(),
				Rinse.RINSE_2.getValue(), Spin.EXTRA_HIGH.getValue(), WaterTemp.WT_40.getValue(), Dry.NONE.getValue(), false, true);
		// The only course in this catalogue with a drying step (Dry.NORMAL, code 3); every other
		// entry passes Dry.NONE.
		mCourseCategory_Titan27[3].setCourse(context.getString(R.string.txt_Cotton), context.getString(R.string.txt_Washing_and_Drying),
				context.getString(R.string.txt_Complete_both_washing_and_drying_in_one), BaseCourse.COTTON.getValue(), OPCourse.COTTON.getValue(), Wash.NORMAL.getValue(),
				Rinse.RINSE_2.getValue(), Spin.HIGH.getValue(), WaterTemp.WT_40.getValue(), Dry.NORMAL.getValue(), false, true);

		// category 4. ALL
		mCourseCategory_Titan27[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
		// Bound is length - 1 = 4, so indices 0 to 3 are copied and slot 4 never reads itself
		// while it is being filled.
		for (int i = 0; i < mCourseCategory_Titan27.length - 1; i++) {
			ArrayList<Topgun_Course_base> temp = mCourseCategory_Titan27[i].getOneTouchCourseList();
			String title = mCourseCategory_Titan27[i].getCategory();
			// Header entry: null name and description, the category title as headline, Cotton
			// codes (7, 5) and all options 0. With 2 + 4 + 3 + 2 courses, "All" ends up with 4
			// headers and 11 courses.
			mCourseCategory_Titan27[4].setCourse(null, title, null, BaseCourse.COTTON.getValue(), OPCourse.COTTON.getValue(), Wash.NONE.getValue(), Rinse.NONE.getValue(),
					Spin.NONE.getValue(), WaterTemp.NONE.getValue(), Dry.NONE.getValue(), false, false);
			for (int m = 0; m < temp.size(); m++) {
				// Passes each course object from the source category's list, in the same order,
				// right after that category's header.
				mCourseCategory_Titan27[4].setCourse(temp.get(m));
			}

		}
	}

	@Override
	public Course_category getCategory(int position) {
		// No bounds check; a position outside 0 to 4 throws ArrayIndexOutOfBoundsException.
		return mCourseCategory_Titan27[position];
	}

	@Override
	public Course_category[] getCategory() {
		// Returns the internal array itself, so a caller that writes into it changes this model's
		// catalogue.
		return mCourseCategory_Titan27;
	}

	@Override
	public String getCategoryName(int index) {
		return mCourseCategory_Titan27[index].getCategory();
	}

	@Override
	public Topgun_Course_base getCourseInCategory(int myCategory, int myCourse) {
		// Delegates to the category's own lookup; myCategory is not range-checked here.
		return mCourseCategory_Titan27[myCategory].getOneTouchCourseFromIndex(myCourse);
	}

	@Override
	public Topgun_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
		return mCourseCategory_Titan27[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
	}

	@Override
	public int getCategoryCount() {
		// Always 5, fixed by the array length, even before setCategory has filled the slots.
		return mCourseCategory_Titan27.length;
	}

	@Override
	public int getCountCourseInCategory(int index) {
		// Delegates to the category's course count; index is not range-checked and the slot must
		// already be filled.
		return mCourseCategory_Titan27[index].getOnetouchCourseLength();
	}

	/**
	 * Base course codes are not contiguous or in declaration order (WOOL is 12), so ordinal()
	 * cannot replace getValue().
	 */
	private enum BaseCourse {
		NONE(0), STEAM_CLEANING(2), ALLERGY_CARE(3), COTTON(7), SPEED_WASH(8), WOOL(12);

		/**
		 * The -1 default is always overwritten by the constructor, so getValue never returns it
		 * for a declared constant.
		 */
		private int mValue = -1;

		BaseCourse(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * Uses different numbers from BaseCourse for the same course names (COTTON is 5 here, 7
	 * there), so the two enums cannot be swapped in setCourse arguments.
	 */
	private enum OPCourse {
		NONE(0), STEAM_CLEANING(1), ALLERGY_CARE(2), SPEED_WASH(4), COTTON(5), WOOL(8);

		private int mValue = -1;

		OPCourse(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * Only NONE and NORMAL (code 2) are used in this catalogue.
	 */
	private enum Wash {
		NONE(0), LIGHT(1), NORMAL(2), INTENSIVE(3), PRE_WASH(4), SOAK(5);

		private int mValue = -1;

		Wash(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * Each RINSE_n constant carries the value n, and NONE is 0.
	 */
	private enum Rinse {
		NONE(0), RINSE_1(1), RINSE_2(2), RINSE_3(3), RINSE_4(4), RINSE_5(5);

		private int mValue = -1;

		Rinse(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * Codes rise with speed from NONE (0) to EXTRA_HIGH (5); this catalogue uses LOW, MEDIUM, HIGH
	 * and EXTRA_HIGH.
	 */
	private enum Spin {
		NONE(0), EXTRA_LOW(1), LOW(2), MEDIUM(3), HIGH(4), EXTRA_HIGH(5);

		private int mValue = -1;

		Spin(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * COLD is 1 and the degree settings follow as 2 to 5; only NONE, COLD and WT_40 (3) appear in
	 * this catalogue.
	 */
	private enum WaterTemp {
		NONE(0), COLD(1), WT_30(2), WT_40(3), WT_60(4), WT_95(5);

		private int mValue = -1;

		WaterTemp(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * Codes jump from NORMAL (3) to the timed settings (7 to 11), so the values cannot be derived
	 * from declaration order.
	 */
	private enum Dry {
		NONE(0), NORMAL(3), TIME_DRY30(7), TIME_DRY60(8), TIME_DRY90(9), TIME_DRY120(10), TIME_DRY150(11);

		private int mValue = -1;

		Dry(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}


}
