/*
 * Fills the model's five course categories with one-touch entries whose labels come from string
 * resources and whose settings are fixed integers and ten boolean flags. Categories 0 to 3 each
 * get a title and their own courses. Category 4 is built last by reading those four back, so it
 * mirrors them in order. All of this happens inside the overriding setCategory call, which writes
 * into the inherited mCourseCategory array and needs the global context from IntroAct to resolve
 * every string.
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
 * Holds no state of its own; its whole course table lives in the mCourseCategory array inherited
 * from ModelBase.
 */
public class UP_Better_F14U1JBSQ extends ModelBase {
	
	/**
	 * Each call puts a new Course_category object in every one of the five slots, so courses added
	 * by an earlier call are no longer reachable through the array rather than being appended to.
	 */
	@Override
    public void setCategory(){
    	// Every category title and course label below is resolved through this context, so the
    	// strings depend on what IntroAct supplies when this method runs.
    	Context context = IntroAct.getGlobalContext();
		
		for(int i=0; i<5; i++){
			mCourseCategory[i] = new Course_category();
		}

		// Clothes Care
		mCourseCategory[0].setCategory(
 				context.getString(R.string.nfc_onetouch_category_ClothesCare));
		// Each course takes three strings, then eight integers and ten booleans; this pair differs
		// only in the first, sixth and seventh integers (11, 2, 2 against 1, 7, 4) and in the
		// fifth flag, which is set on the second entry alone.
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
				1, 7, 4,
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
				1, 7, 4,
				0,
				false, false, false, false, false, false, false, false, false, false 
		);
		
		// Convenience
		mCourseCategory[2].setCategory(
 				context.getString(R.string.nfc_onetouch_category_Convenience));
		mCourseCategory[2].setCourse(
				context.getString(R.string.nfc_coursename_Cotton_SteamSoftener),
				context.getString(R.string.nfc_onetouch_name_Washandmake),
				context.getString(R.string.nfc_onetouch_script_Washandmake),
				1, 0, 0, 2,
				1, 7, 4,
				0,
				false, false, true, false, false, false, false, false, false, false 
		);
		// This is the only entry in this model whose fourth through seventh integers are all zero.
		mCourseCategory[2].setCourse(
				context.getString(R.string.nfc_coursename_SteamRefresh),
				context.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle),
				context.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle),
				13, 0, 0, 0,
				0, 0, 0,
				0,
				false, false, false, false, false, false, false, true, false, false 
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
		mCourseCategory[3].setCourse(
				context.getString(R.string.nfc_coursename_StainCare_PreWash_60C),
				context.getString(R.string.nfc_onetouch_name_Washoffthejuice),
				context.getString(R.string.nfc_onetouch_script_Washoffthejuice),
				6, 0, 0, 2,
				1, 6, 6,
				0,
				false, false, false, false, false, false, true, false, false, false 
		);
		// Powerful Wash has a third entry here, so the aggregate built below receives three
		// courses from this category.
		mCourseCategory[3].setCourse(
				context.getString(R.string.nfc_coursename_AllergyCare),
				context.getString(R.string.nfc_onetouch_name_RemoveAllergens),
				context.getString(R.string.nfc_onetouch_script_RemoveAllergens),
				10, 0, 0, 2,
				1, 7, 6,
				0,
				false, false, false, false, false, false, false, true, false, false 
		);
		
		// Category 4 has to be filled after categories 0 to 3 are complete, because the loop below
		// copies whatever their course lists hold at that moment.
		mCourseCategory[4].setCategory(
 				context.getString(R.string.nfc_onetouch_category_all));

		// The "all" category lists every other category's title followed by its courses
		for(int c=0; c<mCourseCategory.length-1; c++){
			// The bound length-1 assumes exactly five slots, so the loop stops at index 3 and
			// never reads the aggregate into itself.
			ArrayList<Course_base> temp = mCourseCategory[c].getOneTouchCourse();
			String title = mCourseCategory[c].getCategory();
			
			// The header entry puts the category title in all three string slots and reuses the
			// integers of the first Clothes Care course, so each title becomes an entry ahead of
			// that category's courses.
			mCourseCategory[4].setCourse(
					title, title, title,
					11, 0, 0, 2,
					1, 2, 2,
					0,
					false, false, false, false, false, false, false, false, false, false );
			
			// Courses are added in their original order; counting calls, category 4 receives 4
			// titles plus 2+2+3+3 = 10 courses, 14 entries in all.
			for(int t=0; t<temp.size(); t++){
				mCourseCategory[4].setCourse(temp.get(t));
			}
		}
    }
}
