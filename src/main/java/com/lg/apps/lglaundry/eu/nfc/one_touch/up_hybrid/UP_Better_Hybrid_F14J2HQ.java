/*
 * Builds the one-touch course menu for one hybrid washer-dryer model and answers lookups against
 * it. setCategory fills five Course_category_UPHybrid slots: four themed groups (caring, saving,
 * convenience, powerful wash) and then a combined "all" group assembled from the first four. The
 * other methods only index into mCourseCategory, so setCategory must run before any of them. Each
 * group holds two or three rows, and each row is three localized strings followed by fixed numeric
 * and flag settings.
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

public class UP_Better_Hybrid_F14J2HQ extends ModelBase {
	@Override
	public void setCategory() {
		int i;
		// Every label and script below is resolved through this one Context during this call, so
		// the stored strings are in whichever locale is active when setCategory runs.
		final Context context = IntroAct.getGlobalContext();
		// @formatter:off
		for (i = 0; i < 5; i++) {
			mCourseCategory[i] = new Course_category_UPHybrid();
		}

		DebugLog.i("UP_Better_Hybird_F14J2HQ", "hybrid");
		mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_caring));
		// Arguments are positional: course name, one-touch name and script text, then eight ints
		// and ten booleans whose meaning is defined by setCourse. Rows built on the same course
		// name differ only in these values, for example Cotton here (1, 3, 4, 2, 7) versus Cotton
		// in the saving group (1, 2, 4, 1, 7).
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
		mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_Cotton),
				context.getString(R.string.nfc_onetouch_name_Washanormalload),
				context.getString(R.string.nfc_onetouch_script_Washanormalload), 1, 2, 4, 1, 7, 0, 0, 0, false, false, false,
				false, false, false, false, false, false, false);
		// Unlike the wash rows, this row leaves the second to fifth ints at 0 and sets the sixth
		// to 3.
		mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_DryOnly),
				context.getString(R.string.nfc_onetouch_name_Drysmallload),
				context.getString(R.string.nfc_onetouch_script_Drysmallload), 24, 0, 0, 0, 0, 3, 0, 0, false, false, false,
				false, false, false, false, false, false, false);

		mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
		mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_Cotton),
				context.getString(R.string.nfc_onetouch_name_Washandmake),
				context.getString(R.string.nfc_onetouch_script_Washandmake), 1, 3, 4, 1, 7, 0, 0, 0, false, false, false,
				false, false, false, true, false, false, false);
		mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_SteamRefresh),
				context.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle),
				context.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle), 35, 0, 0, 0, 0, 0, 0, 0, false,
				false, true, false, false, false, false, false, false, false);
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

		// Slot 4 has to be filled last, because the loop below reads the finished lists of slots 0
		// to 3.
		mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
		// The loop stops one short of the array end, so with the five slots filled here the
		// combined group is never copied into itself. Worked count: groups 0 to 3 hold 2, 3, 3 and
		// 3 rows, so slot 4 receives 4 header calls plus 11 course calls, 15 setCourse calls in
		// all.
		for (i = 0; i < mCourseCategory.length - 1; i++) {

			ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
			DebugLog.i("UP_Better_Hybrid_F14J2HQ", "array size : " + temp.size());
			String title = mCourseCategory[i].getCategory();
			// A header row that uses the group title as its name, one-touch name and script, so
			// each group's rows appear under their group title in the combined list.
			mCourseCategory[4].setCourse(title, title, title, 11, 0, 0, 2, 1, 2, 2, 0, false, false, false, false, false,
					false, false, false, false, false);
			// The same Course_base objects are added again rather than copies, so the combined
			// group shares its entries with groups 0 to 3.
			for (int j = 0; j < temp.size(); j++)
				mCourseCategory[4].setCourse(temp.get(j));
		}
	}

	@Override
	public Course_base getCourseInCategory(int category, int Idx) {
		DebugLog.i("UP_Better_Hybrid_F14J2HQ", "hybrid getcoursein category");
		// Goes through the category's own index lookup. A category outside the array throws
		// ArrayIndexOutOfBoundsException, and for category 4 the header rows count toward the
		// positions.
		return mCourseCategory[category]
				.getOneTouchCourseFromIndex(Idx);
	}

	@Override
	public Course_base getCourseInCategoryFromCourse(int category, int Idx) {
		DebugLog.i("UP_Better_Hybrid_F14J2HQ", "hybrid getcourseincategory from course");
		// Same as getCourseInCategory, but Idx is handed to the category's course-index lookup, so
		// it is resolved by that method's rules rather than as a plain list position.
		return mCourseCategory[category]
				.getOneTouchCourseFromCourseIndex(Idx);
	}

	@Override
	public Course_category getCategory(int i) {
		return mCourseCategory[i];
	}

	@Override
	public Course_category[] getCategory() {
		// Returns the live array, not a copy, so a caller that replaces an element changes what
		// every later lookup sees.
		return mCourseCategory;
	}

	@Override
	public String getCategoryName(int i) {
		return mCourseCategory[i].getCategory();
	}

	@Override
	public int getCategoryCount() {
		// This is the length of the array inherited from ModelBase, which may be larger than the
		// five slots setCategory fills.
		return mCourseCategory.length;
	}

	@Override
	public int getCountCourseInCategory(int i) {
		// For category 4 the count includes the four group header rows as well as the copied
		// courses.
		return mCourseCategory[i].getOnetouchCourseLength();

	}

}
