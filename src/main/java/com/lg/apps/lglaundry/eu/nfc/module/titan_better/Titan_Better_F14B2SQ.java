/*
 * Defines the one-touch course menu for one washer model as five categories of preset courses. The
 * constructor only allocates the array, and setCategory fills it with strings from the global
 * application context, so setCategory must run before any getter or the getters reach null slots.
 * The first four categories hold fixed courses, each given as a course name, a title, a script,
 * six byte settings and five flags. The fifth category repeats all of them behind one header entry
 * per category.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan_better;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Titan_Better_F14B2SQ extends ModelBase {
	
	String ModelName;
	/**
	 * Includes the combined fifth category, so getCategoryCount reports 5.
	 */
	public final int MAX_CATEGORY_COUNT = 5;

	Titan_Better_Course_category[] mCourseCategory_Titan_Better;

	public Titan_Better_F14B2SQ() {
		mCourseCategory_Titan_Better = new Titan_Better_Course_category[MAX_CATEGORY_COUNT];
	}

	@Override
	public void setCategory() {
		// Needs the application context to be available; every string below is resolved through it
		// at call time.
		Context c = IntroAct.getGlobalContext();
		
		// Fresh category objects on each call, so running setCategory again rebuilds the lists
		// instead of appending to the old ones.
		for (int i = 0; i < MAX_CATEGORY_COUNT; i++)
			mCourseCategory_Titan_Better[i] = new Titan_Better_Course_category();
		
		mCourseCategory_Titan_Better[0].setCategory(c.getString(R.string.nfc_onetouch_category_caring));
		
		// Several entries share a course name, as Cotton does here and in later categories, and
		// differ only in title, script and settings.
		mCourseCategory_Titan_Better[0].setCourse(c.getString(R.string.nfc_coursename_GentleCare), 
				c.getString(R.string.nfc_onetouch_name_Washlightsoiled), 
				c.getString(R.string.nfc_onetouch_script_Washlightsoiled), 
				(byte)11, (byte)1, (byte)2, (byte)2, (byte)1, (byte)0, false, false, false, false, false);
		
		mCourseCategory_Titan_Better[0].setCourse(c.getString(R.string.nfc_coursename_Cotton), 
				c.getString(R.string.nfc_onetouch_name_Washoffdetergent), 
				c.getString(R.string.nfc_onetouch_script_Washoffdetergent), 
				(byte)1, (byte)1, (byte)7, (byte)4, (byte)1, (byte)0, false, true, false, false, false);

		
		mCourseCategory_Titan_Better[1].setCategory(c.getString(R.string.nfc_onetouch_category_Saving));	
		
		mCourseCategory_Titan_Better[1].setCourse(c.getString(R.string.nfc_coursename_Speed_14), 
				c.getString(R.string.nfc_onetouch_name_Washasmallload), 
				c.getString(R.string.nfc_onetouch_script_Washasmallload), 
				(byte)12, (byte)3, (byte)2, (byte)2, (byte)1, (byte)0, false, false, false, false, false);
		
		mCourseCategory_Titan_Better[1].setCourse(c.getString(R.string.nfc_coursename_Cotton), 
				c.getString(R.string.txt_Wash_a_normal_load), 
				c.getString(R.string.txt_Finish_to_wash_in_1_hour), 
				(byte)1, (byte)3, (byte)7, (byte)4, (byte)1, (byte)0, false, false, false, false, false);
		
		
		mCourseCategory_Titan_Better[2].setCategory(c.getString(R.string.nfc_onetouch_category_Convenience));	

		mCourseCategory_Titan_Better[2].setCourse(c.getString(R.string.nfc_coursename_Cotton),
				c.getString(R.string.nfc_onetouch_name_Washandmake), 
				c.getString(R.string.nfc_onetouch_script_Washandmake), 
				(byte)1, (byte)1, (byte)7, (byte)4, (byte)1, (byte)0, false, false, false, true, false);

		// Steam Refresh sets only its first byte, 13, leaves the other five bytes at zero and
		// turns on only the last flag.
		mCourseCategory_Titan_Better[2].setCourse(c.getString(R.string.nfc_coursename_SteamRefresh),
				c.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle), 
				c.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle), 
				(byte)13, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, false, false, false, false, true);

		mCourseCategory_Titan_Better[2].setCourse(c.getString(R.string.nfc_coursename_SilentWash), 
				c.getString(R.string.nfc_onetouch_name_Quietwashatnight),
				c.getString(R.string.txt_Wash_by_rolling_of_6Motion), 
				(byte)9, (byte)1, (byte)4, (byte)4, (byte)1, (byte)0, false, false, false, false, false);
		
		mCourseCategory_Titan_Better[3].setCategory(c.getString(R.string.nfc_onetouch_category_PowerfulWash));	

		mCourseCategory_Titan_Better[3].setCourse(c.getString(R.string.nfc_coursename_StainCare),
				c.getString(R.string.nfc_onetouch_name_Washthehem), 
				c.getString(R.string.nfc_onetouch_script_Washthehem), 
				(byte)6, (byte)1, (byte)6, (byte)5, (byte)1, (byte)0, false, false, true, false, false);

		mCourseCategory_Titan_Better[3].setCourse(c.getString(R.string.nfc_coursename_StainCare),
				c.getString(R.string.nfc_onetouch_name_Washoffthejuice), 
				c.getString(R.string.nfc_onetouch_script_Washoffthejuice), 
				(byte)6, (byte)1, (byte)6, (byte)4, (byte)1, (byte)0, false, false, true, false, false);
		
		mCourseCategory_Titan_Better[3].setCourse(c.getString(R.string.nfc_coursename_AllergyCare),
				c.getString(R.string.nfc_onetouch_name_RemoveAllergens), 
				c.getString(R.string.nfc_onetouch_script_RemoveAllergens), 
				(byte)10, (byte)1, (byte)7, (byte)5, (byte)1, (byte)0, false, false, false, false, true); 

		mCourseCategory_Titan_Better[4].setCategory(c.getString(R.string.nfc_onetouch_category_all));	
		// Stops at length-1 so the combined category does not copy itself. For each of categories
		// 0 to 3 it adds a header entry carrying only the category title, with null name and
		// script and zeroed settings, then that category's courses: 4 headers plus 2+2+3+3
		// courses, 14 setCourse calls in all.
		for( int i=0 ; i<mCourseCategory_Titan_Better.length-1; i++){
			ArrayList<Titan_Better_Course_base> temp = mCourseCategory_Titan_Better[i].getOneTouchCourse_TitanHybrid();
			String title = mCourseCategory_Titan_Better[i].getCategory();
			
			mCourseCategory_Titan_Better[4].setCourse(null, title, null, (byte)0, 
					(byte)0, (byte)0, (byte)0, (byte)0, (byte)0, false, false, false, false, false); 

			
			// Uses the single-argument setCourse overload, which takes an existing course instead
			// of separate fields.
			for( int j=0 ;j<temp.size(); j++){
				mCourseCategory_Titan_Better[4].setCourse( temp.get(j) ); 
			
			}
		}	
	}

	@Override
	public Course_category getCategory(int idx) {
		// Returns null for every slot before setCategory has run; an index outside 0 to 4 throws
		// ArrayIndexOutOfBoundsException.
		return mCourseCategory_Titan_Better[idx];
	}

	@Override
	public Course_category[] getCategory() {
		// Returns the internal array itself, so callers can read and replace its slots.
		return mCourseCategory_Titan_Better;
	}

	@Override
	public String getCategoryName(int category) {
		return mCourseCategory_Titan_Better[category].getCategory();
	}

	@Override
	public Titan_Better_Course_base getCourseInCategory(int category, int idx) {
		// Passes idx as a position, while getCourseInCategoryFromCourse passes its idx to the
		// course-index lookup instead.
		return mCourseCategory_Titan_Better[category].getOneTouchCourseFromIndex(idx);
	}

	@Override
	public Titan_Better_Course_base getCourseInCategoryFromCourse(int category, int idx) {
		return mCourseCategory_Titan_Better[category].getOneTouchCourseFromCourseIndex(idx);
	}

	@Override
	public int getCategoryCount() {
		return mCourseCategory_Titan_Better.length;
	}

	@Override
	public int getCountCourseInCategory(int category) {
		return mCourseCategory_Titan_Better[category].getOnetouchCourseLength();
	}
}
