/*
 * Fills this model's one-touch menu by creating five Course_category objects in the inherited
 * mCourseCategory array. Slots 0 to 3 each receive a localized title and their courses. Slot 4 is
 * then built by copying each of those categories, title first, so it has to come last. The text
 * resources are resolved through the application-wide context when setCategory runs, so they
 * follow the locale in effect then.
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
 * Holds no state of its own; it only writes course data into the array declared in ModelBase.
 */
public class UP_Better_F12U1JBSQ extends ModelBase{
	@Override
	public void setCategory() {
		// All getString calls share this context, which must be available before the method is
		// called.
		Context globalContext = IntroAct.getGlobalContext(); 
		
		// The slots are created before use because each setter below dereferences one; the fixed
		// count of 5 assumes the array has at least five entries.
		for(int i=0; i<5; i++){
			mCourseCategory[i] = new Course_category();
		}

		mCourseCategory[0].setCategory(globalContext.getString(R.string.nfc_onetouch_category_ClothesCare));
		// Each row passes three text resources, then eight integers and ten booleans that are
		// forwarded unchanged. The integers of this Gentle Care row match those used for the
		// header rows at the end of the method.
		mCourseCategory[0].setCourse(globalContext.getString(R.string.nfc_coursename_GentleCare), globalContext.getString(R.string.nfc_onetouch_name_Washlightsoiled), globalContext.getString(R.string.nfc_onetouch_script_Washlightsoiled), 11, 0, 0, 2, 1, 2, 2, 0, false, false, false, false, false, false, false, false, false, false);
		mCourseCategory[0].setCourse(globalContext.getString(R.string.nfc_coursename_Cotton_MedicRinse), globalContext.getString(R.string.nfc_onetouch_name_Washoffdetergent), globalContext.getString(R.string.nfc_onetouch_script_Washoffdetergent), 1, 0, 0, 2, 1, 6, 4, 0, false, false, false, false, true, false, false, false, false, false);

		mCourseCategory[1].setCategory(globalContext.getString(R.string.nfc_onetouch_category_Saving));
		mCourseCategory[1].setCourse(globalContext.getString(R.string.nfc_coursename_Speed14), globalContext.getString(R.string.nfc_onetouch_name_Washasmallload), globalContext.getString(R.string.nfc_onetouch_script_Washasmallload), 12, 0, 0, 1, 1, 2, 2, 0, false, false, false, false, false, false, false, false, false, false);
		mCourseCategory[1].setCourse(globalContext.getString(R.string.nfc_coursename_Cotton_TurboWash), globalContext.getString(R.string.nfc_onetouch_name_Washanormalload), globalContext.getString(R.string.nfc_onetouch_script_Washanormalload), 1, 0, 0, 1, 1, 6, 4, 0, false, false, false, false, false, false, false, false, false, false);

		mCourseCategory[2].setCategory(globalContext.getString(R.string.nfc_onetouch_category_Convenience));
		// The Convenience category has three courses here, one more than categories 0 and 1.
		mCourseCategory[2].setCourse(globalContext.getString(R.string.nfc_coursename_Cotton_SteamSoftener), globalContext.getString(R.string.nfc_onetouch_name_Washandmake), globalContext.getString(R.string.nfc_onetouch_script_Washandmake), 1, 0, 0, 2, 1, 6, 4, 0, false, false, true, false, false, false, false, false, false, false);
		// Unlike the other rows, this Steam Refresh row passes zero for all seven integers after
		// its first, 13. It shares a true eighth boolean with the Allergy Care row further down.
		mCourseCategory[2].setCourse(globalContext.getString(R.string.nfc_coursename_SteamRefresh), globalContext.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle), globalContext.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle), 13, 0, 0, 0, 0, 0, 0, 0, false, false, false, false, false, false, false, true, false, false);
		mCourseCategory[2].setCourse(globalContext.getString(R.string.nfc_coursename_SilentWash), globalContext.getString(R.string.nfc_onetouch_name_Quietwashatnight), globalContext.getString(R.string.nfc_onetouch_script_Quietwashatnight), 9, 0, 0, 2, 1, 4, 4, 0, false, false, false, false, false, false, false, false, false, false);

		mCourseCategory[3].setCategory(globalContext.getString(R.string.nfc_onetouch_category_PowerfulWash));
		mCourseCategory[3].setCourse(globalContext.getString(R.string.nfc_coursename_StainCare_60C), globalContext.getString(R.string.nfc_onetouch_name_Washthehem), globalContext.getString(R.string.nfc_onetouch_script_Washthehem), 6, 0, 0, 2, 1, 6, 6, 0, false, false, false, false, false, false, false, false, false, false);
		mCourseCategory[3].setCourse(globalContext.getString(R.string.nfc_coursename_StainCare_PreWash_60C), globalContext.getString(R.string.nfc_onetouch_name_Washoffthejuice), globalContext.getString(R.string.nfc_onetouch_script_Washoffthejuice), 6, 0, 0, 2, 1, 6, 6, 0, false, false, false, false, false, false, true, false, false, false);
		// Third Powerful Wash course; together with the two Stain Care rows above it gives
		// category 3 three entries.
		mCourseCategory[3].setCourse(globalContext.getString(R.string.nfc_coursename_AllergyCare), globalContext.getString(R.string.nfc_onetouch_name_RemoveAllergens), globalContext.getString(R.string.nfc_onetouch_script_RemoveAllergens), 10, 0, 0, 2, 1, 6, 6, 0, false, false, false, false, false, false, false, true, false, false);

		// ***************************************************************************
		// ** "All" category: each category title followed by its courses
		// ***************************************************************************
		mCourseCategory[4].setCategory(globalContext.getString(R.string.nfc_onetouch_category_all));
		// Stops one short of the array length, so with five slots it copies categories 0 to 3 and
		// never reads slot 4 while filling it.
		for (int i = 0; i < mCourseCategory.length-1; i++) {
			ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
			String name = mCourseCategory[i].getCategory();
			// Header row using the category title as name, title and description, followed by the
			// category's courses in their original order. With 2, 2, 3 and 3 courses here, the
			// combined list holds 4 headers plus 10 courses, 14 rows, if every setCourse call adds
			// one row.
			mCourseCategory[4].setCourse(name, name, name, 11, 0, 0, 2, 1, 2, 2, 0, false, false, false, false, false, false, false, false, false, false);
			for (int j = 0; j < temp.size(); j++)
				mCourseCategory[4].setCourse(temp.get(j));
		}
	}


	
}
