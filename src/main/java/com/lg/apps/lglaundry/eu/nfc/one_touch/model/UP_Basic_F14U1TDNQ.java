/*
 * Sets up this model's one-touch menu by creating five plain Course_category objects in the
 * inherited mCourseCategory array. Slots 0 to 3 each get a localized title and two courses. Slot 4
 * then gathers every one of those courses behind its category title, so it must be filled after
 * the other four. All texts are read through the application-wide context when the method runs.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

/**
 * Supplies data only; the array and the setCategory hook both come from ModelBase.
 */
public class UP_Basic_F14U1TDNQ extends ModelBase{
	@Override
	public void setCategory() {
		// Every label below is resolved through this context, so it has to exist before
		// setCategory is called.
		Context globalContext = IntroAct.getGlobalContext(); 
		
		// Creates the slots first, since every setter below dereferences one; the fixed bound of 5
		// needs an array of at least five entries.
		for(int i=0; i<5; i++){
			mCourseCategory[i] = new Course_category();
		}

		mCourseCategory[0].setCategory(globalContext.getString(R.string.nfc_onetouch_category_ClothesCare));
		// Each row passes course name, title and description resources, then eight integers and
		// ten booleans that are forwarded unchanged; this Gentle Care row's integers are the ones
		// the header rows at the end reuse.
		mCourseCategory[0].setCourse(globalContext.getString(R.string.nfc_coursename_GentleCare), globalContext.getString(R.string.nfc_onetouch_name_Washlightsoiled), globalContext.getString(R.string.nfc_onetouch_script_Washlightsoiled), 11, 0, 0, 2, 1, 2, 2, 0, false, false, false, false, false, false, false, false, false, false);
		mCourseCategory[0].setCourse(globalContext.getString(R.string.nfc_coursename_Cotton_Rinse), globalContext.getString(R.string.nfc_onetouch_name_Washoffdetergent), globalContext.getString(R.string.nfc_ouetouch_script_Washoffdetergent_basic), 1, 0, 0, 2, 2, 7, 4, 0, false, false, false, false, false, false, false, false, false, false);

		mCourseCategory[1].setCategory(globalContext.getString(R.string.nfc_onetouch_category_Saving));
		mCourseCategory[1].setCourse(globalContext.getString(R.string.nfc_coursename_Speed14), globalContext.getString(R.string.nfc_onetouch_name_Washasmallload), globalContext.getString(R.string.nfc_onetouch_script_Washasmallload), 12, 0, 0, 1, 1, 2, 2, 0, false, false, false, false, false, false, false, false, false, false);
		mCourseCategory[1].setCourse(globalContext.getString(R.string.nfc_coursename_Cotton_TurboWash), globalContext.getString(R.string.nfc_onetouch_name_Washanormalload), globalContext.getString(R.string.nfc_onetouch_script_Washanormalload), 1, 0, 0, 1, 1, 7, 4, 0, false, false, false, false, false, false, false, false, false, false);

		mCourseCategory[2].setCategory(globalContext.getString(R.string.nfc_onetouch_category_Convenience));
		mCourseCategory[2].setCourse(globalContext.getString(R.string.nfc_coursename_Cotton_CreaseCare), globalContext.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle), globalContext.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle), 1, 0, 0, 2, 1, 7, 4, 0, false, true, false, false, false, false, false, false, false, false);
		mCourseCategory[2].setCourse(globalContext.getString(R.string.nfc_coursename_SilentWash), globalContext.getString(R.string.nfc_onetouch_name_Quietwashatnight), globalContext.getString(R.string.nfc_onetouch_script_Quietwashatnight), 9, 0, 0, 2, 1, 4, 4, 0, false, false, false, false, false, false, false, false, false, false);


		mCourseCategory[3].setCategory(globalContext.getString(R.string.nfc_onetouch_category_PowerfulWash));
		// These two Stain Care rows pass the same eight integers and differ only in their texts
		// and in the seventh boolean, which is true on the second row.
		mCourseCategory[3].setCourse(globalContext.getString(R.string.nfc_coursename_StainCare_60C), globalContext.getString(R.string.nfc_onetouch_name_Washthehem), globalContext.getString(R.string.nfc_onetouch_script_Washthehem), 6, 0, 0, 2, 1, 6, 6, 0, false, false, false, false, false, false, false, false, false, false);
		mCourseCategory[3].setCourse(globalContext.getString(R.string.nfc_coursename_StainCare_PreWash_60C), globalContext.getString(R.string.nfc_onetouch_name_Washoffthejuice), globalContext.getString(R.string.nfc_onetouch_script_Washoffthejuice), 6, 0, 0, 2, 1, 6, 6, 0, false, false, false, false, false, false, true, false, false, false);

		// ***************************************************************************
		// ** "All" category: each category title followed by its courses
		// ***************************************************************************
		mCourseCategory[4].setCategory(globalContext.getString(R.string.nfc_onetouch_category_all));
		// Reads slots 0 to 3 only, because the loop stops one short of the array length, and
		// copies whatever courses they hold at this moment.
		for (int i = 0; i < mCourseCategory.length-1; i++) {
			ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
			String name = mCourseCategory[i].getCategory();
			// Header row carrying the category title in all three text fields, followed by that
			// category's courses in order. With two courses in each of the four categories, the
			// combined list holds 4 headers plus 8 courses, 12 rows, if each setCourse call adds
			// one row.
			mCourseCategory[4].setCourse(name, name, name, 11, 0, 0, 2, 1, 2, 2, 0, false, false, false, false, false, false, false, false, false, false);
			for (int j = 0; j < temp.size(); j++)
				mCourseCategory[4].setCourse(temp.get(j));
		}
	}

}
