/*
 * Builds the one-touch course menu for one washer model and answers lookups into it. setCategory
 * must run before the getters are useful. It fills slots 0 to 4 of the inherited mCourseCategory
 * array and gives slots 0 to 3 a localized title and two presets each. It then fills slot 4 with
 * every earlier slot's courses, each group behind a title row. The getters index that array and
 * pass the lookup to the stored category.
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

public class PostDD_UP_Good_F14T3NQ extends ModelBase {
	
	@Override
	public void setCategory() {
		// Strings are resolved here through the app-wide context, so they follow the locale active
		// when setCategory runs.
		Context context = IntroAct.getGlobalContext();
		
//		0 1 2 3 4 : caring, Saving, Convenience, Powerful wash, all of it
		for(int i = 0; i < 5; i++){
			// Indices 0 to 4 are written, so the inherited array must hold at least five slots.
			// Each call swaps in fresh category objects, so courses from an earlier call are
			// dropped.
			mCourseCategory[i] = new Course_category_UPHybrid();
		}

		mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_caring));
		// After the three strings come course, wash, temp, rinse and spin codes, then more ints
		// and ten option flags. By the TITAN_BASIC_F12S4NQ enums, 11, 3, 2, 1, 2 are gentle care,
		// normal wash, 20 degrees, normal rinse and 400 rpm.
		mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_GentleCare), context.getString(R.string.nfc_onetouch_name_Washlightsoiled), context.getString(R.string.nfc_onetouch_script_Washlightsoiled), 11, 3, 2, 1, 2, 0, 0, 0, false, false, false, false, false, false, false, false, false, false); // Gentle Care
		// Spin code 7 is RPM_1400 in the TITAN_BASIC_F12S4NQ enum, and the cotton rows of this
		// model all use it. Only the second option flag is on.
		mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_Cotton), context.getString(R.string.nfc_onetouch_name_Washoffdetergent), context.getString(R.string.nfc_onetouch_script_Washoffdetergent), 1, 3, 4, 1, 7, 0, 0, 0, false, true, false, false, false, false, false, false, false, false);
		mCourseCategory[1].setCategory(context.getString(R.string.nfc_onetouch_category_Saving));
		mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_Speed_14), context.getString(R.string.nfc_onetouch_name_Washasmallload), context.getString(R.string.nfc_onetouch_script_Washasmallload), 12, 1, 2, 1, 2, 0, 0, 0, false, false, false, false, false, false, false, false, false, false);
		mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_Cotton), context.getString(R.string.txt_Wash_a_normal_load), context.getString(R.string.txt_Finish_to_wash_in_1_hour), 1, 1, 4, 1, 7, 0, 0, 0, false, false, false, false, false, false, false, false, false, false);
		mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
		// The fifth boolean is the only flag set, and that position is commented as wrinkle in
		// TITAN_BASIC_F12S4NQ.
		mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_Cotton), context.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle), context.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle), 1, 3, 4, 1, 7, 0, 0, 0, false, false, false, false, true, false, false, false, false, false);
		mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_SilentWash), context.getString(R.string.nfc_onetouch_name_Quietwashatnight), context.getString(R.string.txt_Wash_by_rolling_of_6Motion), 9, 3, 4, 1, 4, 0, 0, 0, false, false, false, false, false, false, false, false, false, false);
		mCourseCategory[3].setCategory(context.getString(R.string.nfc_onetouch_category_PowerfulWash));
		// Both stain-care rows turn on the first flag, prewash. They differ only in temp code, 6
		// here and 4 in the next row.
		mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare), context.getString(R.string.nfc_onetouch_name_Washthehem), context.getString(R.string.nfc_onetouch_script_Washthehem), 6, 3, 6, 1, 5, 0, 0, 0, true, false, false, false, false, false, false, false, false, false);
		mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare), context.getString(R.string.nfc_onetouch_name_Washoffthejuice), context.getString(R.string.nfc_onetouch_script_Washoffthejuice), 6, 3, 4, 1, 5, 0, 0, 0, true, false, false, false, false, false, false, false, false, false);

		// all Category
		//                                          course name, category  ,   script    , course, wash, temp, rinse, spin, dry
		mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
		// The bound length-1 leaves out the last slot, which is the one receiving rows, so it
		// never copies itself. With five slots this adds 4 title rows and 8 courses, 12 setCourse
		// calls.
		for(int i = 0; i < mCourseCategory.length-1; i++){
			ArrayList<Course_base> temp;
			temp = mCourseCategory[i].getOneTouchCourse();
			DebugLog.i("PostDD_UP_Better_F14T2SQ", "array size : " + temp.size());
			String title = mCourseCategory[i].getCategory();
			// Title rows carry the category name in all three string fields and share one fixed
			// set of numeric settings.
			mCourseCategory[4].setCourse(title, title, title, 11, 0, 0, 2, 1, 2, 2, 0, false, false, false, false, false, false, false, false, false, false);
			for(int j = 0; j < temp.size(); j++){
				mCourseCategory[4].setCourse(temp.get(j));
			}
		}
	}

	@Override
	public Course_base getCourseInCategory(int category, int index) {
		DebugLog.i("UP_Better_Hybrid_F14J2HQ", "hybrid getcoursein category");
		// category indexes the array directly, so an out-of-range value throws
		// ArrayIndexOutOfBoundsException. index is checked, if at all, only inside the category.
		return mCourseCategory[category].getOneTouchCourseFromIndex(index);
	}

	@Override
	public Course_base getCourseInCategoryFromCourse(int category, int index) {
		DebugLog.i("UP_Better_Hybrid_F14J2HQ", "hybrid getcourseincategory from course");
		return mCourseCategory[category].getOneTouchCourseFromCourseIndex(index);
	}

	@Override
	public Course_category getCategory(int category) {
		return mCourseCategory[category];
	}

	@Override
	public Course_category[] getCategory() {
		// The live field is returned, so callers that overwrite a slot change this model's menu.
		return mCourseCategory;
	}

	@Override
	public String getCategoryName(int category) {
		return mCourseCategory[category].getCategory();
	}

	@Override
	public int getCategoryCount() {
		// This number includes the all-courses slot.
		return mCourseCategory.length;
	}

	@Override
	public int getCountCourseInCategory(int category) {
		// On slot 4 the count covers title rows plus courses.
		return mCourseCategory[category].getOnetouchCourseLength();
	}
}
