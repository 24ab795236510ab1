/*
 * Builds the one-touch menu for this model by creating five Course_category_UPHybrid objects in
 * the inherited mCourseCategory array. Slots 0 to 3 each get a localized title and a fixed set of
 * courses. Slot 4 then repeats all of them, each group behind its category title, so it has to be
 * built after the others. Every text is looked up through the application-wide context at call
 * time.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;
import com.lg.apps.lglaundry.eu.nfc.one_touch.up_hybrid.Course_category_UPHybrid;

import java.util.ArrayList;

/**
 * Only setCategory is overridden; mCourseCategory comes from ModelBase.
 */
public class UP_Better_F12W3DQ_WD_EU extends ModelBase{
	@Override
	public void setCategory() {
		// Every resource lookup below depends on this context being available when setCategory
		// runs.
		Context globalContext = IntroAct.getGlobalContext(); 
		
		// Allocates the slots up front because each setter below dereferences one; the fixed bound
		// of 5 needs an array of at least five entries.
		for(int i=0; i<5; i++){
			mCourseCategory[i] = new Course_category_UPHybrid();
		}

		mCourseCategory[0].setCategory(globalContext.getString(R.string.nfc_onetouch_category_caring));
		// Each row passes three text resources, then eight integers and ten booleans that are
		// forwarded unchanged to Course_category_UPHybrid.
		mCourseCategory[0].setCourse(globalContext.getString(R.string.nfc_coursename_GentleCare), globalContext.getString(R.string.nfc_onetouch_name_Washlightsoiled), globalContext.getString(R.string.nfc_onetouch_script_Washlightsoiled), 11, 3, 2, 1, 2, 0, 0, 0, false, false, false, false, false, false, false, false, false, false);
		// This Cotton row and the next one share the same description. They differ in their title,
		// in the fourth integer (1 here, 2 below) and in the second boolean, which is true only
		// here.
		mCourseCategory[0].setCourse(globalContext.getString(R.string.nfc_coursename_Cotton), globalContext.getString(R.string.nfc_onetouch_name_Washoffdetergent), globalContext.getString(R.string.nfc_onetouch_script_Washoffdetergent), 1, 3, 4, 1, 6, 0, 0, 0, false, true, false, false, false, false, false, false, false, false);
		mCourseCategory[0].setCourse(globalContext.getString(R.string.nfc_coursename_Cotton), globalContext.getString(R.string.nfc_onetouch_name_Washoffdetergentresidue), globalContext.getString(R.string.nfc_onetouch_script_Washoffdetergent), 1, 3, 4, 2, 6, 0, 0, 0, false, false, false, false, false, false, false, false, false, false);

		mCourseCategory[1].setCategory(globalContext.getString(R.string.nfc_onetouch_category_Saving));
		mCourseCategory[1].setCourse(globalContext.getString(R.string.nfc_coursename_Quick30), globalContext.getString(R.string.nfc_onetouch_name_Washasmallloadveryquickly), globalContext.getString(R.string.nfc_onetouch_script_Washlightsoiledclothes), 34, 3, 3, 1, 4, 0, 0, 0, false, false, false, false, false, false, false, false, false, false);
		mCourseCategory[1].setCourse(globalContext.getString(R.string.nfc_coursename_Cotton), globalContext.getString(R.string.txt_Wash_a_normal_load), globalContext.getString(R.string.txt_Finish_to_wash_in_1_hour), 1, 2, 4, 1, 6, 0, 0, 0, false, false, false, false, false, false, false, false, false, false);
		// Dry Only passes zero for every integer after its first, 24, except the sixth, which is
		// 3.
		mCourseCategory[1].setCourse(globalContext.getString(R.string.nfc_coursename_DryOnly), globalContext.getString(R.string.nfc_onetouch_name_Dryasmallloadquickly), globalContext.getString(R.string.nfc_onetouch_script_Drysmallloadofclothes), 24, 0, 0, 0, 0, 3, 0, 0, false, false, false, false, false, false, false, false, false, false);

		mCourseCategory[2].setCategory(globalContext.getString(R.string.nfc_onetouch_category_Convenience));
		mCourseCategory[2].setCourse(globalContext.getString(R.string.nfc_coursename_Cotton), globalContext.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle), globalContext.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle), 1, 3, 4, 1, 6, 0, 0, 0, false, false, false, false, true, false, false, false, false, false);

		mCourseCategory[3].setCategory(globalContext.getString(R.string.nfc_onetouch_category_PowerfulWash));
		mCourseCategory[3].setCourse(globalContext.getString(R.string.nfc_coursename_StainCare), globalContext.getString(R.string.nfc_onetouch_name_Washthehem), globalContext.getString(R.string.nfc_onetouch_script_Washthehem), 6, 3, 6, 1, 6, 0, 0, 0, true, false, false, false, false, false, false, false, false, false);
		mCourseCategory[3].setCourse(globalContext.getString(R.string.nfc_coursename_StainCare), globalContext.getString(R.string.nfc_onetouch_name_Washoffthejuice), globalContext.getString(R.string.nfc_onetouch_script_Washoffthejuice), 6, 3, 4, 1, 6, 0, 0, 0, true, false, false, false, false, false, false, false, false, false);

		// ***************************************************************************
		// ** "All" category: each category title followed by its courses
		// ***************************************************************************
		mCourseCategory[4].setCategory(globalContext.getString(R.string.nfc_onetouch_category_all));
		// Reads slots 0 to 3 only, because the loop ends one short of the array length, and copies
		// whatever courses they contain at this point.
		for (int i = 0; i < mCourseCategory.length-1; i++) {
			ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
			String name = mCourseCategory[i].getCategory();
			// Header row with the category title in all three texts; its integers 11, 2, 1, 2, 2
			// do not match the Gentle Care row above (11, 3, 2, 1, 2). With 3, 3, 1 and 2 courses,
			// the combined list holds 4 headers plus 9 courses, 13 rows, if each setCourse call
			// adds one row.
			mCourseCategory[4].setCourse(name, name, name, 11, 2, 1, 2, 2, 0, 0, 0, false, false, false, false, false, false, false, false, false, false);
			for (int j = 0; j < temp.size(); j++)
				mCourseCategory[4].setCourse(temp.get(j));
		}
	}

}
