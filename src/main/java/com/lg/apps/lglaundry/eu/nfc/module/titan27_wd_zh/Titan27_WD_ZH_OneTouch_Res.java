/*
 * Builds the one-touch course menu for this model as five course categories held in a fixed array,
 * using localized strings from the application's global Context. setCategory must run before any
 * getter, because until then the array slots are null and every lookup by index throws. The first
 * four categories are filled by hand. The fifth, ALL, is assembled from them, and the getters read
 * categories and courses straight out of the array by index.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Titan27_WD_ZH_OneTouch_Res extends ModelBase {

	String ModelName;
	/**
	 * Fixes the array size, so getCategoryCount always reports 5, and the last slot is the ALL
	 * category.
	 */
	public final int MAX_CATEGORY_COUNT = 5;
	Titan27_WD_ZH_Course_category[] mCourseCategory_Titan27 = new Titan27_WD_ZH_Course_category[MAX_CATEGORY_COUNT];

	public Titan27_WD_ZH_OneTouch_Res() {
		super();

	}

	public void setCategory() {
		// Every label below is a resource lookup through this Context.
		Context context = IntroAct.getGlobalContext();
		// Category #1
		for (int ii = 0; ii < MAX_CATEGORY_COUNT; ii++) {
			// Fresh category objects are created on every call, so calling setCategory again
			// rebuilds the menu instead of adding the courses a second time.
			mCourseCategory_Titan27[ii] = new Titan27_WD_ZH_Course_category();
		}
		mCourseCategory_Titan27[0].setCategory(context.getString(R.string.txt_Deodorization));
		// Each setCourse call adds one course: name, title and description strings, then six
		// numbers and two flags passed on as given.
		mCourseCategory_Titan27[0].setCourse(context.getString(R.string.txt_Steam_Cleaning), context.getString(R.string.txt_Reduce_odors_without_washing),
				context.getString(R.string.txt_Remove_odors_from_clothes_using_minute_particles), 1, 2, 0, 0, 0, 0, true, false);
		mCourseCategory_Titan27[0].setCourse(context.getString(R.string.txt_Allergy_Care), context.getString(R.string.txt_Remove_Allergens),
				context.getString(R.string.txt_Remove_allergens_using_minute_particles_of_hot), 2, 2, 0, 9, 3, 0, true, false);
		// Category #2
		mCourseCategory_Titan27[1].setCategory(context.getString(R.string.txt_Fabric_Care));
		mCourseCategory_Titan27[1].setCourse(context.getString(R.string.txt_Wool), context.getString(R.string.txt_Washing_with_less_damage),
				context.getString(R.string.txt_Use_gentle_agitation_to_reduce_fabric_wear), 8, 2, 3, 8, 2, 0, false, false);
		mCourseCategory_Titan27[1].setCourse(context.getString(R.string.txt_Cotton), context.getString(R.string.txt_Washing_with_cleaning_rinse),
				context.getString(R.string.txt_Add_a_rinse_to_provide_for_cleaner), 5, 2, 3, 9, 4, 0, false, true);
		mCourseCategory_Titan27[1].setCourse(context.getString(R.string.txt_Cotton), context.getString(R.string.txt_Washing_with_color_protection),
				context.getString(R.string.txt_Use_gentle_agitation_to_reduce_fading_of), 5, 2, 1, 2, 4, 0, false, true);
		mCourseCategory_Titan27[1].setCourse(context.getString(R.string.txt_Cotton), context.getString(R.string.txt_Washing_with_less_fading_of_black_clothes),
				context.getString(R.string.txt_Use_gentle_agitation_to_reduce_fading_of), 5, 2, 1, 2, 4, 0, false, true);
		// Category #3
		mCourseCategory_Titan27[2].setCategory(context.getString(R.string.txt_Saving));
		mCourseCategory_Titan27[2].setCourse(context.getString(R.string.txt_Speed_Wash), context.getString(R.string.txt_Washing_a_small_load),
				context.getString(R.string.txt_Reduce_washing_time_using_TurboWash_and_6motion), 4, 2, 0, 1, 3, 0, true, true);
		mCourseCategory_Titan27[2].setCourse(context.getString(R.string.txt_Cotton), context.getString(R.string.txt_Washing_with_lower_energy_usage),
				context.getString(R.string.txt_Reduce_energy_usage_while_maintaining_wash_performance), 5, 2, 1, 8, 4, 0, false, true);
		// Repeats the first Saving entry's description, numbers and flags; only the title string
		// differs.
		mCourseCategory_Titan27[2].setCourse(context.getString(R.string.txt_Speed_Wash), context.getString(R.string.txt_Washing_quickly),
				context.getString(R.string.txt_Reduce_washing_time_using_TurboWash_and_6motion), 4, 2, 0, 1, 3, 0, true, true);
		// Category #4
		mCourseCategory_Titan27[3].setCategory(context.getString(R.string.txt_Seasonal));
		mCourseCategory_Titan27[3].setCourse(context.getString(R.string.txt_Cotton), context.getString(R.string.txt_Minimize_moisture),
				context.getString(R.string.txt_Minimize_moisture_in_clothes_by_increasing_spin), 5, 2, 3, 2, 5, 0, false, true);
		mCourseCategory_Titan27[3].setCourse(context.getString(R.string.txt_Cotton), context.getString(R.string.txt_Washing_and_Drying),
				context.getString(R.string.txt_Complete_both_washing_and_drying_in_one), 5, 2, 3, 2, 4, 3, false, true);
		mCourseCategory_Titan27[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
		// Category #5 ALL
		for (int i = 0; i < mCourseCategory_Titan27.length - 1; i++) {

			// The loop covers indices 0 to 3 only (length - 1), so ALL never copies itself. For
			// each source category it first adds a heading row that carries only the category name
			// as title, with null strings and course number 12, then appends that category's
			// courses. With 2, 4, 3 and 2 courses above, ALL receives 4 headings and 11 courses.
			ArrayList<Titan27_WD_ZH_Course_base> temp = mCourseCategory_Titan27[i].getOneTouchCourse_TitanHybrid();
			String title = mCourseCategory_Titan27[i].getCategory();
			mCourseCategory_Titan27[4].setCourse(null, title, null, 12, 0, 0, 0, 0, 0, false, false);
			for (int j = 0; j < temp.size(); j++) {
				mCourseCategory_Titan27[4].setCourse(temp.get(j));
			}
		}
	}

	/**
	 * The index is not range-checked: anything outside 0 to 4 throws
	 * ArrayIndexOutOfBoundsException, and 4 is ALL.
	 */
	public Course_category getCategory(int index) {
		return mCourseCategory_Titan27[index];
	}

	/**
	 * Returns the internal array itself, so any element the caller replaces changes this menu.
	 */
	public Course_category[] getCategory() {
		return mCourseCategory_Titan27;
	}

	public String getCategoryName(int index) {
		return mCourseCategory_Titan27[index].getCategory();
	}

	public Titan27_WD_ZH_Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
		return mCourseCategory_Titan27[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
	}

	public Titan27_WD_ZH_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
		return mCourseCategory_Titan27[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
	}

	public int getCategoryCount() {
		return mCourseCategory_Titan27.length;
	}

	public int getCountCourseInCategory(int categoryIndex) {
		return mCourseCategory_Titan27[categoryIndex].getOnetouchCourseLength();
	}

}
