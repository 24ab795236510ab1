/*
 * Builds the one-touch course menu for a second washer model with the same five-category layout as
 * the F14B2SQ class, but with its own course list, which adds a Quick30 course and a dry-only
 * course. The constructor allocates the slots and setCategory fills them from the global context's
 * strings, so setCategory has to run first; until then each getter hits a null slot. Categories 0
 * to 3 hold the preset courses and category 4 gathers them all behind header rows. Category
 * indexes are used unchecked, so values outside 0 to 4 throw.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan_better;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Titan_Better_F16B2HQ extends ModelBase {
	
	String ModelName;
	/**
	 * Counts the combined category too; getCategoryCount returns this length.
	 */
	public final int MAX_CATEGORY_COUNT = 5;

	Titan_Better_Course_category[] mCourseCategory_Titan_Better;

	public Titan_Better_F16B2HQ() {
		mCourseCategory_Titan_Better = new Titan_Better_Course_category[MAX_CATEGORY_COUNT];
	}

	@Override
	public void setCategory() {
		// Strings are looked up only when setCategory runs, so a language change shows up only
		// after it is called again.
		Context c = IntroAct.getGlobalContext();
		
		// Replacing every slot means repeated calls start from empty categories rather than adding
		// duplicates.
		for (int i = 0; i < MAX_CATEGORY_COUNT; i++)
			mCourseCategory_Titan_Better[i] = new Titan_Better_Course_category();
		
		mCourseCategory_Titan_Better[0].setCategory(c.getString(R.string.nfc_onetouch_category_caring));
		
		mCourseCategory_Titan_Better[0].setCourse(c.getString(R.string.nfc_coursename_GentleCare), 
				c.getString(R.string.nfc_onetouch_name_Washlightsoiled), 
				c.getString(R.string.nfc_onetouch_script_Washlightsoiled), 
				(byte)11, (byte)1, (byte)2, (byte)2, (byte)1, (byte)0, false, false, false, false, false);
		
		mCourseCategory_Titan_Better[0].setCourse(c.getString(R.string.nfc_coursename_Cotton), 
				c.getString(R.string.nfc_onetouch_name_Washoffdetergent), 
				c.getString(R.string.nfc_onetouch_script_Washoffdetergent), 
				(byte)1, (byte)1, (byte)8, (byte)4, (byte)1, (byte)0, false, true, false, false, false);

		
		// The Saving category here has three courses, against two in the F14B2SQ model.
		mCourseCategory_Titan_Better[1].setCategory(c.getString(R.string.nfc_onetouch_category_Saving));	
		
		mCourseCategory_Titan_Better[1].setCourse(c.getString(R.string.nfc_coursename_Quick30), 
				c.getString(R.string.nfc_onetouch_name_Washasmallload), 
				c.getString(R.string.nfc_onetouch_script_Washquick30), 
				(byte)24, (byte)1, (byte)4, (byte)3, (byte)1, (byte)0, false, false, false, false, false);
		
		mCourseCategory_Titan_Better[1].setCourse(c.getString(R.string.nfc_coursename_Cotton), 
				c.getString(R.string.nfc_onetouch_name_Washanormalload), 
				c.getString(R.string.nfc_onetouch_script_Washanormalload), 
				(byte)1, (byte)4, (byte)8, (byte)4, (byte)1, (byte)0, false, false, false, false, false);
		
		// The dry-only course has course number 21, zeroes the four middle settings and puts its
		// only other non-zero value, 7, in the last byte.
		mCourseCategory_Titan_Better[1].setCourse(c.getString(R.string.nfc_coursename_DryOnly), 
				c.getString(R.string.txt_Dry_a_small_load_quickly), 
				c.getString(R.string.nfc_onetouch_script_Drysmallload), 
				(byte)21, (byte)0, (byte)0, (byte)0, (byte)0, (byte)7, false, false, false, false, false);
		
		
		mCourseCategory_Titan_Better[2].setCategory(c.getString(R.string.nfc_onetouch_category_Convenience));	

		mCourseCategory_Titan_Better[2].setCourse(c.getString(R.string.nfc_coursename_Cotton),
				c.getString(R.string.nfc_onetouch_name_Washandmake), 
				c.getString(R.string.nfc_onetouch_script_Washandmake), 
				(byte)1, (byte)1, (byte)8, (byte)4, (byte)1, (byte)0, false, false, false, true, false);

		mCourseCategory_Titan_Better[2].setCourse(c.getString(R.string.nfc_coursename_SteamRefresh),
				c.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle), 
				c.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle), 
				(byte)13, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, false, false, false, false, true);

		// Same byte settings as the Washandmake entry above; only the title, the script and the
		// flags differ.
		mCourseCategory_Titan_Better[2].setCourse(c.getString(R.string.nfc_coursename_Cotton), 
				c.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),
				c.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle), 
				(byte)1, (byte)1, (byte)8, (byte)4, (byte)1, (byte)0, true, false, false, false, false);
		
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
				(byte)10, (byte)1, (byte)8, (byte)5, (byte)1, (byte)0, false, false, false, false, true); 

		mCourseCategory_Titan_Better[4].setCategory(c.getString(R.string.nfc_onetouch_category_all));	
		// Runs over categories 0 to 3 only, so category 4 never copies its own entries. Each pass
		// adds a header row holding the category title with null name and script and zero
		// settings, then that category's courses: 4 headers plus 2+3+3+3 courses gives 15
		// setCourse calls. Unlike the F14B2SQ model, the header rows here pass true as the third
		// flag.
		for( int i=0 ; i<mCourseCategory_Titan_Better.length-1; i++){
			ArrayList<Titan_Better_Course_base> temp = mCourseCategory_Titan_Better[i].getOneTouchCourse_TitanHybrid();
			String title = mCourseCategory_Titan_Better[i].getCategory();
			
			mCourseCategory_Titan_Better[4].setCourse(null, title, null, (byte)0, 
					(byte)0, (byte)0, (byte)0, (byte)0, (byte)0, false, false, true, false, false); 

			
			for( int j=0 ;j<temp.size(); j++){
				mCourseCategory_Titan_Better[4].setCourse( temp.get(j) ); 
			
			}
		}	
	}

	@Override
	public Course_category getCategory(int idx) {
		// Null until setCategory has filled the slots.
		return mCourseCategory_Titan_Better[idx];
	}

	@Override
	public Course_category[] getCategory() {
		// Hands out the internal array, so changes made to its slots by a caller reach this model.
		return mCourseCategory_Titan_Better;
	}

	@Override
	public String getCategoryName(int category) {
		return mCourseCategory_Titan_Better[category].getCategory();
	}

	@Override
	public Titan_Better_Course_base getCourseInCategory(int category, int idx) {
		// idx is a position here; getCourseInCategoryFromCourse sends its idx to the lookup by
		// course index instead.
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
		// Delegates the count to the category object; category must be 0 to 4.
		return mCourseCategory_Titan_Better[category].getOnetouchCourseLength();
	}
}
