/*
 * Builds the one-touch course menu for one model. setCategory fills four themed categories with
 * fixed courses, naming them from the courseName_UP_Prime_Plus string array, then fills a fifth
 * category with all of those courses, each group led by a title row. The lookup methods read that
 * same category array and log the indices where a course is fetched, so setCategory must have run
 * before they are called. Each slot holds a Course_category_UPHybrid rather than the plain
 * Course_category that the base setCategory creates.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.PostDD;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;
import com.lg.apps.lglaundry.eu.nfc.one_touch.up_hybrid.Course_category_UPHybrid;
import com.lge.log.DebugLog;

import java.util.ArrayList;

public class AU_Prime_Plus_F14FPNQ extends ModelBase {

	@Override
	public void setCategory() {
		Context context = IntroAct.getGlobalContext();
		// Fresh objects for all five slots, so a repeated call replaces the objects built by the
		// earlier one instead of reusing them.
		for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
			mCourseCategory[i] = new Course_category_UPHybrid();
		}
		DebugLog.i("AU_Prime_Plus_F14FPNQ", "AU_Prime_Plus_F14FPNQ - setCategory()");
		/**
		 * Clothes Care
		 */
		mCourseCategory[0].setCategory(context
				.getString(R.string.nfc_onetouch_category_ClothesCare));

		// In every course here, the courseName_UP_Prime_Plus entry and the first number argument
		// use the same index (11 with [11], 1 with [1] and so on); change both together.
		mCourseCategory[0].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus)[11],
				context.getString(R.string.nfc_onetouch_name_Washlightsoiled),
				context.getString(R.string.nfc_onetouch_script_Washlightsoiled_prime_plus),
				11, 3, 2, 1, 2, 0, 0, 0, false, false, false,
				false, false, false, false, false, false, false);

		// Same index and numbers as the normal-load course in Saving, except the second number is
		// 3 instead of 1; it differs also in its texts and in setting the second flag.
		mCourseCategory[0].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus)[1],
				context.getString(R.string.nfc_onetouch_name_Washoffdetergent),
				context.getString(R.string.nfc_onetouch_script_Washoffdetergent_prime_plus),
				1, 3, 4, 1, 7, 0, 0, 0, false, true, false,
				false, false, false, false, false, false, false);

		/**
		 * Saving
		 */
		mCourseCategory[1].setCategory(context
				.getString(R.string.nfc_onetouch_category_Saving));

		mCourseCategory[1].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus)[12],
				context.getString(R.string.nfc_onetouch_name_Washasmallload),
				context.getString(R.string.nfc_onetouch_script_Washasmallload),
				12, 1, 2, 1, 2, 0, 0, 0, false, false, false,
				false, false, false, false, false, false, false);

		mCourseCategory[1].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus)[1],
				context.getString(R.string.txt_Wash_a_normal_load),
				context.getString(R.string.txt_Finish_to_wash_in_1_hour),
				1, 1, 4, 1, 7, 0, 0, 0, false, false, false,
				false, false, false, false, false, false, false);

		/**
		 * Convenience
		 */
		mCourseCategory[2].setCategory(context
				.getString(R.string.nfc_onetouch_category_Convenience));

		mCourseCategory[2].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus)[1],
				context.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),
				context.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
				1, 3, 4, 1, 7, 0, 0, 0, false, false, false,
				false, true, false, false, false, false, false);

		/**
		 * Wash quietly at night
		 */
		mCourseCategory[2].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus)[9],
				context.getString(R.string.nfc_onetouch_name_Quietwashatnight),
				context.getString(R.string.txt_Wash_by_rolling_of_6Motion),
				9, 3, 4, 1, 4, 0, 0, 0, false, false, false,
				false, false, false, false, false, false, false);

		/**
		 * Powerful Wash
		 */
		mCourseCategory[3].setCategory(context
				.getString(R.string.nfc_onetouch_category_PowerfulWash));

		// Both Powerful Wash entries use index 6 with the first flag true, and they differ only in
		// text and in the third number, 6 here against 4 below.
		mCourseCategory[3].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus)[6],
				context.getString(R.string.nfc_onetouch_name_Washthehem),
				context.getString(R.string.nfc_onetouch_script_Washthehem), 6, 3,
				6, 1, 5, 0, 0, 0, true, false, false, false,
				false, false, false, false, false, false);

		mCourseCategory[3].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus)[6],
				context.getString(R.string.nfc_onetouch_name_Washoffthejuice),
				context.getString(R.string.nfc_onetouch_script_Washoffthejuice),
				6, 3, 4, 1, 5, 0, 0, 0, true, false, false, false,
				false, false, false, false, false, false);
		/**
		 * total
		 */
		mCourseCategory[4].setCategory(context
				.getString(R.string.nfc_onetouch_category_all));

		// The last category collects every other category's courses, each group headed by its category title
		for (int i = 0; i < mCourseCategory.length - 1; i++) {
			// The loop bound length - 1 stops i at 3, so the combined category at index 4 never
			// reads its own list while adding to it.
			ArrayList<Course_base> temp = mCourseCategory[i]
					.getOneTouchCourse();
			DebugLog.i("AU_Prime_Plus_F14FPNQ", "array size : " + temp.size());
			String title = mCourseCategory[i].getCategory();

			// Title row whose three text arguments are all the category title and whose numbers
			// are fixed. With four source categories of two courses each, category 4 receives
			// twelve setCourse calls: four title rows and eight courses.
			mCourseCategory[4].setCourse(title, title, title, 11, 0, 0, 2, 1,
					2, 2, 0, false, false, false, false, false, false, false,
					false, false, false);

			for (int j = 0; j < temp.size(); j++) {
				// Hands each Course_base from the source category to the overload that takes a
				// built course, so no resources are looked up again.
				mCourseCategory[4].setCourse(temp.get(j));
			}
		}
	}


	/**
	 * Logs both indices, then delegates as the base method does; an out-of-range categoryIndex
	 * throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
		DebugLog.i("AU_Prime_Plus_F14FPNQ", "getCourseInCategory() - categoryIndex : " + categoryIndex + ", courseIndex : " + courseIndex);
		return mCourseCategory[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
	}

	@Override
	public Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
		DebugLog.i("AU_Prime_Plus_F14FPNQ", "getCourseInCategoryFromCourse() - categoryIndex : " + categoryIndex + ", courseIndex : " + courseIndex);
		return mCourseCategory[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
	}

	@Override
	public Course_category getCategory(int categoryIndex) {
		return mCourseCategory[categoryIndex];
	}

	@Override
	public Course_category[] getCategory() {
		return mCourseCategory;
	}

	@Override
	public String getCategoryName(int categoryIndex) {
		return mCourseCategory[categoryIndex].getCategory();
	}

	/**
	 * Returns 5, counting the combined category at index 4 along with the four themed ones.
	 */
	@Override
	public int getCategoryCount() {
		return mCourseCategory.length;
	}

	@Override
	public int getCountCourseInCategory(int categoryIndex) {
		return mCourseCategory[categoryIndex].getOnetouchCourseLength();
	}
}
