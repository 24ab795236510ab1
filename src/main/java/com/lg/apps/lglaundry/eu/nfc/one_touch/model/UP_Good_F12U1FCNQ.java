/*
 * Populates the five one-touch course categories for this model from string resources plus fixed
 * integer and boolean settings. Four titled categories are filled first, each with two courses.
 * The fifth slot is then assembled from them as a flat list of titles and courses. State is shared
 * only through the inherited mCourseCategory array, which setCategory rebuilds from scratch.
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
 * Declares no fields; its course table lives entirely in mCourseCategory from ModelBase.
 */
public class UP_Good_F12U1FCNQ extends ModelBase {

	/**
	 * Fresh Course_category objects replace all five slots, so calling this again starts from new
	 * categories instead of adding to the old ones.
	 */
	@Override
    public void setCategory(){
		// The resource lookups below all go through the context IntroAct holds at call time.
		Context context = IntroAct.getGlobalContext();
		
		for(int i=0; i<5; i++){
			mCourseCategory[i] = new Course_category();
		}

		// Clothes Care
		mCourseCategory[0].setCategory(
 				context.getString(R.string.nfc_onetouch_category_ClothesCare));
		mCourseCategory[0].setCourse(
				context.getString(R.string.nfc_coursename_GentleCare),
				context.getString(R.string.nfc_onetouch_name_Washlightsoiled),
				context.getString(R.string.nfc_onetouch_script_Washlightsoiled),
				11, 0, 0, 2,
				1, 2, 2,
				0,
				false, false, false, false, false, false, false, false, false, false 
		);
		mCourseCategory[0].setCourse(
				context.getString(R.string.nfc_coursename_Cotton_MedicRinse),
				context.getString(R.string.nfc_onetouch_name_Washoffdetergent),
				context.getString(R.string.nfc_onetouch_script_Washoffdetergent),
				1, 0, 0, 2,
				1, 6, 4,
				0,
				false, false, false, false, true, false, false, false, false, false
		);
		
		// Saving
		mCourseCategory[1].setCategory(
 				context.getString(R.string.nfc_onetouch_category_Saving));
		mCourseCategory[1].setCourse(
				context.getString(R.string.nfc_coursename_Speed14),
				context.getString(R.string.nfc_onetouch_name_Washasmallload),
				context.getString(R.string.nfc_onetouch_script_Washasmallload),
				12, 0, 0, 1,
				1, 2, 2,
				0,
				false, false, false, false, false, false, false, false, false, false 
		);
		mCourseCategory[1].setCourse(
				context.getString(R.string.nfc_coursename_Cotton_TurboWash),
				context.getString(R.string.nfc_onetouch_name_Washanormalload),
				context.getString(R.string.nfc_onetouch_script_Washanormalload),
				1, 0, 0, 1,
				1, 6, 4,
				0,
				false, false, false, false, false, false, false, false, false, false 
		);
		
		// Convenience
		mCourseCategory[2].setCategory(
 				context.getString(R.string.nfc_onetouch_category_Convenience));
		// Of the ten flags, only the second is set on this entry.
		mCourseCategory[2].setCourse(
				context.getString(R.string.nfc_coursename_Cotton_CreaseCare),
				context.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),
				context.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
				1, 0, 0, 2,
				1, 6, 4,
				0,
				false, true, false, false, false, false, false, false, false, false 
		);
		mCourseCategory[2].setCourse(
				context.getString(R.string.nfc_coursename_SilentWash),
				context.getString(R.string.nfc_onetouch_name_Quietwashatnight),
				context.getString(R.string.nfc_onetouch_script_Quietwashatnight),
				9, 0, 0, 2,
				1, 4, 4,
				0,
				false, false, false, false, false, false, false, false, false, false 
		);
		
		// Powerful Wash
		mCourseCategory[3].setCategory(
 				context.getString(R.string.nfc_onetouch_category_PowerfulWash));
		mCourseCategory[3].setCourse(
				context.getString(R.string.nfc_coursename_StainCare_60C),
				context.getString(R.string.nfc_onetouch_name_Washthehem),
				context.getString(R.string.nfc_onetouch_script_Washthehem),
				6, 0, 0, 2,
				1, 6, 6,
				0,
				false, false, false, false, false, false, false, false, false, false 
		);
		// The fifth flag is the only one set on this entry.
		mCourseCategory[3].setCourse(
				context.getString(R.string.nfc_coursename_StainCare_PreWash_60C),
				context.getString(R.string.nfc_onetouch_name_Washoffthejuice),
				context.getString(R.string.nfc_onetouch_script_Washoffthejuice),
				6, 0, 0, 2,
				1, 6, 6,
				0,
				false, false, false, false, false, false, true, false, false, false 
		);
		
		// This slot is deliberately filled last, since the loop below reads the courses already
		// stored in slots 0 to 3.
		mCourseCategory[4].setCategory(
 				context.getString(R.string.nfc_onetouch_category_all));

		// The "all" category lists every other category's title followed by its courses
		for(int c=0; c<mCourseCategory.length-1; c++){
			// The loop bound relies on the array having five slots, so c runs 0 to 3 and skips the
			// aggregate at index 4.
			ArrayList<Course_base> temp = mCourseCategory[c].getOneTouchCourse();
			String title = mCourseCategory[c].getCategory();
			
			// Each title is inserted as an entry with the title in all three string slots and the
			// same integers as the first Clothes Care course, placing it directly before its
			// category's courses.
			mCourseCategory[4].setCourse(
					title, title, title,
					11, 0, 0, 2,
					1, 2, 2,
					0,
					false, false, false, false, false, false, false, false, false, false );
			
			// Counting calls, category 4 receives 4 titles plus 2+2+2+2 = 8 courses, 12 entries in
			// total, in category order.
			for(int t=0; t<temp.size(); t++){
				mCourseCategory[4].setCourse(temp.get(t));
			}
		}
	}
}
