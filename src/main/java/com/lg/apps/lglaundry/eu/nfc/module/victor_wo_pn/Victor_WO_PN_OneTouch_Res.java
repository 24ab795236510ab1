/*
 * Builds this model's one-touch course catalogue from localized string resources and serves it
 * through the ModelBase accessors. setCategory fills six categories: five themed ones with fixed
 * course entries, then a last category that collects each themed category's title and courses in
 * order. Every getter indexes straight into the same array, so setCategory must run first or the
 * slots read are still null. String lookup uses the context from IntroAct.getGlobalContext() at
 * call time.
 */
package com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Victor_WO_PN_OneTouch_Res extends ModelBase {

	String ModelName;
	/**
	 * Sizes the category array; index MAX_CATEGORY_COUNT - 1, which is 5, holds the combined
	 * category built at the end of setCategory.
	 */
	public final int MAX_CATEGORY_COUNT = 6;
	/**
	 * Slots start as null and only setCategory fills them, so calling a getter before it throws
	 * NullPointerException.
	 */
	Victor_WO_PN_Coursecategory[] mCourseCategory_Victor = new Victor_WO_PN_Coursecategory[MAX_CATEGORY_COUNT];

	@Override
	public void setCategory() {
		Context context = IntroAct.getGlobalContext();

		// Each call creates fresh category objects, so running setCategory again replaces earlier
		// contents instead of adding duplicate courses.
		for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
			mCourseCategory_Victor[i] = new Victor_WO_PN_Coursecategory();
		}

		mCourseCategory_Victor[0]
				.setCategory(context.getString(R.string.txt_Powerful_Wash));
		// Every setCourse call in the themed categories has the same shape: three resource
		// strings, then four ints, four booleans, an int and a boolean, taken as written.
		mCourseCategory_Victor[0]
				.setCourse(
						context.getString(R.string.txt_Cotton_Normal),
						context.getString(R.string.txt_For_food_stained_baby_clothing),
						context.getString(R.string.txt_Washes_food_stained_baby_clothing_with_a_prewash_and_hot_water_wash),
						6, 6, 3, 4, true, true, false, false, 1, false);
		mCourseCategory_Victor[0]
				.setCourse(
						context.getString(R.string.txt_Towels),
						context.getString(R.string.txt_For_childrens_dirty_sports_wear),
						context.getString(R.string.txt_Washes_childrens_dirty_sports_wear_stained_with_dirt_sweat_and_grass),
						14, 4, 3, 4, true, false, false, false, 0, false);
		// txt_Heavy_Duty starts three entries in a row; they differ only in the second and third
		// strings and in the numbers that follow.
		mCourseCategory_Victor[0]
				.setCourse(
						context.getString(R.string.txt_Heavy_Duty),
						context.getString(R.string.txt_For_sleeve_hems_and_collars),
						context.getString(R.string.txt_Washes_sleeve_hems_and_collars_with_increasingly_hot_water_for_effective_washing),
						7, 6, 3, 3, false, true, false, false, 1, false);
		mCourseCategory_Victor[0]
				.setCourse(
						context.getString(R.string.txt_Heavy_Duty),
						context.getString(R.string.txt_For_tough_juice_and_food_stains),
						context.getString(R.string.txt_Helps_remove_various_heavily_soiled_stains_with_hot_water_and_powerful_wash_motions),
						7, 6, 5, 4, false, true, false, false, 1, false);
		mCourseCategory_Victor[0]
				.setCourse(
						context.getString(R.string.txt_Heavy_Duty),
						context.getString(R.string.txt_For_blood_stains),
						context.getString(R.string.txt_Helps_reduce_blood_stains_with_cold_water_and_powerful_wash_motions),
						7, 2, 3, 4, false, true, false, false, 1, false);
		mCourseCategory_Victor[0]
				.setCourse(
						context.getString(R.string.txt_Allergien),
						context.getString(R.string.txt_For_allergies_and_sensitive_skin),
						context.getString(R.string.txt_Helps_Kills_and_removes_95_of_common_household_allergens_and_dander),
						3, 0, 0, 4, false, false, true, false, 0, false);

		mCourseCategory_Victor[1]
				.setCategory(context.getString(R.string.txt_Convenience));
		mCourseCategory_Victor[1]
				.setCourse(
						context.getString(R.string.txt_Cotton_Normal),
						context.getString(R.string.txt_For_night_time_washing),
						context.getString(R.string.txt_Utilizes_the_rolling_wash_motion_to_reduce_wash_cycle_noise_and_continue_tumbling_upon_completion_of_the_cycle_to_prevent_the_onset_of_wrinkles),
						6, 4, 3, 2, false, true, false, false, 0, true);

		mCourseCategory_Victor[2]
				.setCategory(context.getString(R.string.txt_Saving));
		mCourseCategory_Victor[2]
				.setCourse(
						context.getString(R.string.txt_Cotton_Normal),
						context.getString(R.string.txt_For_energy_efficient_washing),
						context.getString(R.string.txt_Designed_help_to_save_energy_consumption_while_maintaining_washing_performance),
						6, 2, 3, 4, false, true, false, true, 0, false);

		mCourseCategory_Victor[3]
				.setCategory(context.getString(R.string.txt_Clothes_Care));
		mCourseCategory_Victor[3]
				.setCourse(
						context.getString(R.string.txt_Cotton_Normal),
						context.getString(R.string.txt_For_dark_or_vivid_colored_jeans),
						context.getString(R.string.txt_Designed_help_to_prevent_discoloration_of_jeans_or_new_clothes),
						6, 2, 3, 3, false, true, false, false, 0, false);
		mCourseCategory_Victor[3]
				.setCourse(
						context.getString(R.string.txt_Delicate),
						context.getString(R.string.txt_For_delicate_items),
						context.getString(R.string.txt_Washes_your_lightly_soiled_intimates),
						10, 4, 1, 2, false, false, false, false, 0, false);
		mCourseCategory_Victor[3]
				.setCourse(
						context.getString(R.string.txt_Delicate),
						context.getString(R.string.txt_For_cocktail_dresses),
						context.getString(R.string.txt_Washes_lightly_stained_cocktail_dresses_with_care),
						10, 2, 1, 2, false, false, false, false, 0, false);

		mCourseCategory_Victor[4]
				.setCategory(context.getString(R.string.txt_Amount_of_Clothes));
		mCourseCategory_Victor[4]
				.setCourse(
						context.getString(R.string.txt_Speed_Wash),
						context.getString(R.string.txt_For_quick_small_loads),
						context.getString(R.string.txt_Washes_lightly_soiled_daily_clothes_quickly),
						12, 6, 1, 5, false, true, false, false, 0, false);
		mCourseCategory_Victor[4]
				.setCourse(
						context.getString(R.string.txt_Cotton_Normal),
						context.getString(R.string.txt_For_half_size_wash_loads),
						context.getString(R.string.txt_Optimizes_wash_settings_accordingly_for_half_sized_wash_loads),
						6, 4, 3, 4, false, true, false, false, 0, false);
		mCourseCategory_Victor[4]
				.setCourse(
						context.getString(R.string.txt_Cotton_Normal),
						context.getString(R.string.txt_For_full_size_wash_loads),
						context.getString(R.string.txt_Optimizes_wash_settings_accordingly_for_full_sized_wash_loads),
						6, 4, 5, 4, false, true, false, false, 1, false);

		// Index 5 gets its title here but no courses of its own, only those copied in by the loop
		// below.
		mCourseCategory_Victor[5]
				.setCategory(context
						.getString(R.string.nfc_onetouch_category_all));
		// Stops at length - 1 so the combined category is never read as a source while it is being
		// filled.
		for (int i = 0; i < mCourseCategory_Victor.length - 1; i++) {
			ArrayList<Victor_WO_PN_CourseBase> temp = mCourseCategory_Victor[i]
					.getOneTouchCourseList();
			String title = mCourseCategory_Victor[i].getCategory();
			// Adds an entry whose only string is the source category's title, with null, zero or
			// false for the rest apart from the 1, ahead of that category's courses.
			mCourseCategory_Victor[MAX_CATEGORY_COUNT - 1].setCourse(null,
					title, null, 1, 0, 0, 0, false, false, false, false, 0,
					false);
			// Passes each existing course object to the setCourse overload, so nothing is re-read
			// from resources. If each setCourse call adds one entry, category 5 ends with 5 title
			// entries plus 6+1+1+3+3 = 14 courses, 19 in all.
			for (int j = 0; j < temp.size(); j++) {
				mCourseCategory_Victor[MAX_CATEGORY_COUNT - 1]
						.setCourse(temp.get(j));
			}
		}
	}

	

	@Override
	public Course_category getCategory(int Category_index) {
		// Category_index must be 0 to 5; there is no bounds check, so other values throw
		// ArrayIndexOutOfBoundsException.
		return mCourseCategory_Victor[Category_index];
	}

	@Override
	public Course_category[] getCategory() {
		// Returns the internal array itself, so a caller that replaces a slot changes this model's
		// catalogue.
		return mCourseCategory_Victor;
	}
	

	@Override
	public String getCategoryName(int Category_index) {
		return mCourseCategory_Victor[Category_index].getCategory();
	}	

	@Override
	public Victor_WO_PN_CourseBase getCourseInCategory(int Category_index, int CousrseIndex_InCategory) {
		// Looks up by position inside the chosen category; the range rules belong to the category
		// object.
		return mCourseCategory_Victor[Category_index].getOneTouchCourseFromIndex(CousrseIndex_InCategory);

	}

	@Override
	public Victor_WO_PN_CourseBase getCourseInCategoryFromCourse(
			int Category_index, int Course_index) {
		// Unlike getCourseInCategory, this passes a course index rather than a position, and the
		// category object decides how it is matched.
		return mCourseCategory_Victor[Category_index]
				.getOneTouchCourseFromCourseIndex(Course_index);
	}

	@Override
	public int getCategoryCount() {
		// Always 6, counting the combined category as well as the five themed ones.
		return mCourseCategory_Victor.length;
	}
	
	@Override
	public int getCountCourseInCategory(int Category_index) {
		return mCourseCategory_Victor[Category_index].getOnetouchCourseLength();
	}
}
