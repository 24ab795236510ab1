/*
 * Defines the one-touch menu for a prime hybrid model. Groups 0 to 3 (caring, saving, convenience,
 * powerful wash) are filled with fixed rows, each made of localized strings and numeric and flag
 * settings, and group 4 merges them under per-group title headers. The other methods are thin
 * index lookups on mCourseCategory, valid only after setCategory has filled the slots. The
 * convenience group drops the Cotton make-up row that the F14J2HQ model has, and the saving group
 * has no Cotton normal-load row.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.up_hybrid;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;
import com.lge.log.DebugLog;

import java.util.ArrayList;

public class UP_Prime_Hybrid_F14T4HQ extends ModelBase {
	@Override
	public void setCategory() {
		int i;
		// Text is fetched once from this Context, so the menu keeps the language that was active
		// when it was built.
		final Context context = IntroAct.getGlobalContext();
		// @formatter:off
		for (i = 0; i < 5; i++) {
			// Each call starts from new, empty categories, which makes rebuilding the menu
			// repeatable and not cumulative.
			mCourseCategory[i] = new Course_category_UPHybrid();
		}

		DebugLog.i("UP_Better_Hybrid_F14T4HQ", "hybrid");
		mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_caring));
		// Argument order: course name, one-touch name, script, eight ints, ten booleans; the
		// meaning of the values lives in setCourse.
		mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_GentleCare),
				context.getString(R.string.nfc_onetouch_name_Washlightsoiled),
				context.getString(R.string.nfc_onetouch_script_Washlightsoiled), 11, 3, 2, 1, 2, 0, 0, 0, false, false,
				false, false, false, false, false, false, false, false);
		mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_Cotton),
				context.getString(R.string.nfc_onetouch_name_Washoffdetergent),
				context.getString(R.string.nfc_ouetouch_script_Washoffdetergent_basic), 1, 3, 4, 2, 7, 0, 0, 0, false, false,
				false, false, false, false, false, false, false, false);

		mCourseCategory[1].setCategory(context.getString(R.string.nfc_onetouch_category_Saving));
		mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_Quick30),
				context.getString(R.string.nfc_onetouch_name_Washasmallload),
				context.getString(R.string.nfc_onetouch_script_Washquick30), 34, 3, 2, 1, 4, 0, 0, 0, false, false, false,
				false, false, false, false, false, false, false);
		// Drying-only row: the second to fifth ints are 0 and the sixth is 3, unlike the wash
		// rows.
		mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_DryOnly),
				context.getString(R.string.nfc_onetouch_name_Drysmallload),
				context.getString(R.string.nfc_onetouch_script_Drysmallload), 24, 0, 0, 0, 0, 3, 0, 0, false, false,
				false, false, false, false, false, false, false, false);

		mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
		// The only row in this group whose third boolean is true.
		mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_SteamRefresh),
				context.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle),
				context.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle), 35, 0, 0, 0, 0, 0, 0, 0, false,
				false, true, false, false, false, false, false, false, false);
		// This Cotton row carries its single true flag in the fifth boolean, which separates it
		// from the plain Cotton settings.
		mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_Cotton),
				context.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),
				context.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle), 1, 3, 4, 1, 7, 0, 0, 0, false, false,
				false, false, true, false, false, false, false, false);

		mCourseCategory[3].setCategory(context.getString(R.string.nfc_onetouch_category_PowerfulWash));
		mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare),
				context.getString(R.string.nfc_onetouch_name_Washthehem),
				context.getString(R.string.nfc_onetouch_script_Washthehem), 6, 3, 6, 1, 5, 0, 0, 0, true, false, false,
				false, false, false, false, false, false, false);
		mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare),
				context.getString(R.string.nfc_onetouch_name_Washoffthejuice),
				context.getString(R.string.nfc_onetouch_script_Washoffthejuice), 6, 3, 4, 1, 5, 0, 0, 0, true, false, false,
				false, false, false, false, false, false, false);
		mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_AllergyCare),
				context.getString(R.string.nfc_onetouch_name_RemoveAllergens),
				context.getString(R.string.nfc_onetouch_script_RemoveAllergens), 10, 3, 6, 1, 7, 0, 0, 0, false, false,
				true, false, false, false, false, false, false, false);

		// Must follow groups 0 to 3, whose lists are read by the loop below.
		mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
		// The bound of length minus one keeps the combined slot out of its own source list. Here
		// groups 0 to 3 hold 2, 2, 2 and 3 rows, so slot 4 receives 4 header calls and 9 course
		// calls, 13 setCourse calls.
		for (i = 0; i < mCourseCategory.length - 1; i++) {

			ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
			DebugLog.i("UP_Better_Hybrid_F14T4HQ", "array size : " + temp.size());
			String title = mCourseCategory[i].getCategory();
			// Header row: the group title is passed as name, one-touch name and script, with the
			// fixed settings used by every header.
			mCourseCategory[4].setCourse(title, title, title, 11, 0, 0, 2, 1, 2, 2, 0, false, false, false, false, false,
					false, false, false, false, false);
			// The group's own Course_base objects are added, not duplicates, so both lists refer
			// to the same instances.
			for (int j = 0; j < temp.size(); j++)
				mCourseCategory[4].setCourse(temp.get(j));
		}
	}

	@Override
	public Course_base getCourseInCategory(int category, int Idx) {
		DebugLog.i("UP_Better_Hybrid_F14T4HQ", "hybrid getcoursein category");
		// Position lookup within the chosen category. An out-of-range category throws
		// ArrayIndexOutOfBoundsException, and in group 4 the header rows occupy positions too.
		return mCourseCategory[category]
				.getOneTouchCourseFromIndex(Idx);
	}

	@Override
	public Course_base getCourseInCategoryFromCourse(int category, int Idx) {
		DebugLog.i("UP_Better_Hybrid_F14T4HQ", "hybrid getcourseincategory from course");
		// Uses the category's course-index lookup, so the same Idx can select a different row than
		// getCourseInCategory does.
		return mCourseCategory[category]
				.getOneTouchCourseFromCourseIndex(Idx);
	}

	@Override
	public Course_category getCategory(int i) {
		return mCourseCategory[i];
	}

	@Override
	public Course_category[] getCategory() {
		// Hands out the array itself; callers share it with this model.
		return mCourseCategory;
	}

	@Override
	public String getCategoryName(int i) {
		return mCourseCategory[i].getCategory();
	}

	@Override
	public int getCategoryCount() {
		// The inherited array's length, not a count of the slots actually filled by setCategory.
		return mCourseCategory.length;
	}

	@Override
	public int getCountCourseInCategory(int i) {
		// For group 4 the result counts the four header rows alongside the copied courses.
		return mCourseCategory[i].getOnetouchCourseLength();

	}

}
