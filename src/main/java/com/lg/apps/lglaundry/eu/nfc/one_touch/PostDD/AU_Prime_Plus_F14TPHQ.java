/*
 * Builds the one-touch course menu for one model from the courseName_UP_Prime_Plus_WD string
 * array. Four themed categories get fixed courses, and a fifth category then lists all of those
 * courses, each group led by a title row. The getters read the same category array and the course
 * lookups log their indices. All of them depend on setCategory having filled the array first, with
 * each slot holding a Course_category_UPHybrid.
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

public class AU_Prime_Plus_F14TPHQ extends ModelBase {

	@Override
	public void setCategory() {
		Context context = IntroAct.getGlobalContext();
		// Fresh objects for all five slots, so a repeated call replaces the objects built by the
		// earlier one instead of reusing them.
		for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
			mCourseCategory[i] = new Course_category_UPHybrid();
		}
		DebugLog.i("AU_Prime_Plus_F14TPHQ", "AU_Prime_Plus_F14TPHQ - setCategory()");
		/**
		 * Clothes Care
		 */
		mCourseCategory[0].setCategory(context
				.getString(R.string.nfc_onetouch_category_ClothesCare));

		// In every course below, the index into courseName_UP_Prime_Plus_WD and the first number
		// argument match (11 with [11], 34 with [34], 24 with [24] and so on); keep them in step
		// when editing.
		mCourseCategory[0].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus_WD)[11],
				context.getString(R.string.nfc_onetouch_name_Washlightsoiled),
				context.getString(R.string.nfc_onetouch_script_Washlightsoiled_prime_plus),
				11, 3, 2, 1, 2, 0, 0, 0, false, false, false,
				false, false, false, false, false, false, false);

		mCourseCategory[0].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus_WD)[1],
				context.getString(R.string.nfc_onetouch_name_Washoffdetergent),
				context.getString(R.string.nfc_onetouch_script_Washoffdetergent_prime_plus),
				1, 3, 4, 2, 7, 0, 0, 0, false,
				false, false, false, false, false, false, false, false, false);

		/**
		 * Saving
		 */
		mCourseCategory[1].setCategory(context
				.getString(R.string.nfc_onetouch_category_Saving));

		mCourseCategory[1].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus_WD)[34],
				context.getString(R.string.nfc_onetouch_name_Washasmallload),
				context.getString(R.string.nfc_onetouch_script_Washquick30),
				34, 3, 2, 1, 4, 0, 0, 0, false,
				false, false, false, false, false, false, false, false, false);

		mCourseCategory[1].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus_WD)[1],
				context.getString(R.string.nfc_onetouch_name_Washanormalload),
				context.getString(R.string.nfc_onetouch_script_Washanormalload),
				1, 2, 4, 1, 7, 0, 0, 0, false,
				false, false, false, false, false, false, false, false, false);

		// The only course in this method with a non-zero sixth number (3) and zeros in the four
		// numbers before it; its texts are the drying strings.
		mCourseCategory[1].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus_WD)[24],
				context.getString(R.string.txt_Dry_a_small_load_quickly),
				context.getString(R.string.nfc_onetouch_script_Drysmallload),
				24, 0, 0, 0, 0, 3, 0, 0, false, false, false, false, false,
				false, false, false, false, false);

		/**
		 * Convenience
		 */
		mCourseCategory[2].setCategory(context
				.getString(R.string.nfc_onetouch_category_Convenience));

		// Convenience gets three courses. This one uses index 1 with the seventh flag set; the
		// third, also index 1 with the same numbers, sets the fifth flag instead. The second uses
		// index 35 with every number after it 0 and only the third flag set.
		mCourseCategory[2].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus_WD)[1],
				context.getString(R.string.nfc_onetouch_name_Washandmake),
				context.getString(R.string.nfc_onetouch_script_Washandmake),
				1, 3, 4, 1, 7, 0, 0, 0, false, false,
				false, false, false, false, true, false, false, false);

		/**
		 * Reduce odors and wrinkles
		 */
		mCourseCategory[2].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus_WD)[35],
				context.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle),
				context.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle),
				35, 0, 0, 0, 0, 0, 0, 0, false, false, true,
				false, false, false, false, false, false, false);

		/**
		 * Wash and reduce wrinkles
		 */
		mCourseCategory[2].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus_WD)[1],
				context.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle1),
				context.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
				1, 3, 4, 1, 7, 0, 0, 0, false, false,
				false, false, true, false, false, false, false, false);

		/**
		 * Powerful Wash
		 */
		mCourseCategory[3].setCategory(context
				.getString(R.string.nfc_onetouch_category_PowerfulWash));

		// The first two Powerful Wash courses use index 6 with the first flag true and differ only
		// in text and in the third number (6 against 4); the third, index 10, sets the third flag
		// instead.
		mCourseCategory[3].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus_WD)[6],
				context.getString(R.string.nfc_onetouch_name_Washthehem),
				context.getString(R.string.nfc_onetouch_script_Washthehem), 6, 3,
				6, 1, 5, 0, 0, 0, true,
				false, false, false, false, false, false, false, false, false);

		mCourseCategory[3].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus_WD)[6],
				context.getString(R.string.nfc_onetouch_name_Washoffthejuice),
				context.getString(R.string.nfc_onetouch_script_Washoffthejuice),
				6, 3, 4, 1, 5, 0, 0, 0, true,
				false, false, false, false, false, false, false, false, false);

		mCourseCategory[3].setCourse(
				context.getResources().getStringArray(
						R.array.courseName_UP_Prime_Plus_WD)[10],
				context.getString(R.string.txt_Remove_Allergens),
				context.getString(R.string.nfc_onetouch_script_RemoveAllergens),
				10, 3, 6, 1, 7, 0, 0, 0, false,
				false, true, false, false, false, false, false, false, false);

		// Must stay after the four themed categories, since the loop below copies their course
		// lists as they stand at this point.
		mCourseCategory[4].setCategory(context
				.getString(R.string.nfc_onetouch_category_all));

		// The last category collects every other category's courses, each group headed by its category title
		for (int i = 0; i < mCourseCategory.length - 1; i++) {
			// The loop bound length - 1 stops i at 3, so the combined category at index 4 never
			// reads its own list while adding to it.
			ArrayList<Course_base> temp = mCourseCategory[i]
					.getOneTouchCourse();
			DebugLog.i("AU_Prime_Plus_F14TPHQ", "array size : " + temp.size());
			String title = mCourseCategory[i].getCategory();

			// Title row with fixed numbers and the category title as all three texts. With 2, 3, 3
			// and 3 courses in the source categories, category 4 receives fifteen setCourse calls:
			// four title rows and eleven courses.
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
		DebugLog.i("AU_Prime_Plus_F14TPHQ", "getCourseInCategory() - categoryIndex : " + categoryIndex + ", courseIndex : " + courseIndex);
		return mCourseCategory[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
	}

	@Override
	public Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
		DebugLog.i("AU_Prime_Plus_F14TPHQ", "getCourseInCategoryFromCourse() - categoryIndex : " + categoryIndex + ", courseIndex : " + courseIndex);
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
