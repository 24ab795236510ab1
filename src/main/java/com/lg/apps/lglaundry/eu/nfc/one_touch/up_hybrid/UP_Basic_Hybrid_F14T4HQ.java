/*
 * Fills the model's category array with fixed one-touch course lists and answers lookups into it.
 * setCategory must run before any getter. It creates fresh category objects and fills slots 0 to 3
 * with courses built from string resources and literal cycle values. It then builds slot 4 by
 * copying, for each earlier slot, a title entry followed by that slot's own course objects. The
 * getters index straight into the array and lists, so bad indexes throw; only the lookup by course
 * number returns null when nothing matches.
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

public class UP_Basic_Hybrid_F14T4HQ extends ModelBase {
	
	
	@Override
	public void setCategory() {

		// Names, list labels and scripts are read once here through the context from IntroAct, so
		// they stay as resolved at the time this runs.
		Context context = IntroAct.getGlobalContext();

		// New objects are created on each call, so running setCategory again replaces the lists
		// instead of appending to them; the array needs at least five slots.
		for(int i=0; i<5; i++ ) {
			mCourseCategory[i] = new Course_category_UPHybrid();
		}
		DebugLog.i("UP_Better_Hybird_F14T4HQ", "hybrid");
		
		/////////////////////////////////////////////////
		/// OneTouch List : Caring
		/////////////////////////////////////////////////
		mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_caring));
		// The arguments after the three strings are course, wash, water temp, rinse, spin, dry,
		// reserve hour and reserve minute, then prewash, medic rinse, steam, rinse plus, crease
		// care, fresh care, steam softener, turbo wash, rinse hold and soak.
		mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_GentleCare), context.getString(R.string.nfc_onetouch_name_Washlightsoiled), context.getString(R.string.nfc_onetouch_script_Washlightsoiled),
									11, 3, 2, 1, 2, 0, 0, 0, false, false, false, false, false, false, false, false, false, false);	

		// Medic rinse, the second boolean, is the only flag set, so WmOption1 ends as BIT4 = 0x10.
		mCourseCategory[0].setCourse(context.getString(R.string.nfc_coursename_Cotton), context.getString(R.string.nfc_onetouch_name_Washoffdetergent),context.getString(R.string.nfc_onetouch_script_Washoffdetergent), 
									1, 3, 4, 1, 7, 0, 0, 0, false, true, false, false, false, false, false, false, false, false);

		/////////////////////////////////////////////////
		// Saving
		/////////////////////////////////////////////////
		mCourseCategory[1].setCategory(context.getString(R.string.nfc_onetouch_category_Saving));
		mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_Quick30), context.getString(R.string.nfc_onetouch_name_Washasmallload),context.getString(R.string.nfc_onetouch_script_Washquick30), 
									34, 3, 3, 1, 4, 0, 0, 0, false, false, false, false, false, false, false, false, false, false);
		mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_Cotton), context.getString(R.string.nfc_onetouch_name_Washanormalload),context.getString(R.string.nfc_onetouch_script_Washanormalload), 
				1, 2, 4, 1, 7, 0, 0, 0, false, false, false, false, false, false, false, false, false, false);
		
		// Dry-only entry: wash, temperature, rinse and spin are 0 and dry is 3.
		mCourseCategory[1].setCourse(context.getString(R.string.nfc_coursename_DryOnly), context.getString(R.string.nfc_onetouch_name_Drysmallload),context.getString(R.string.nfc_onetouch_script_Drysmallload), 
				24, 0, 0, 0, 0, 3, 0, 0, false, false, false, false, false, false, false, false, false, false);

		/////////////////////////////////////////////////
		/// Convenience
		/////////////////////////////////////////////////
		mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
		// Course 35 with steam: WmOption1 gets bit 7 and up, and WmOption2 gets 0x18, because 35
		// is one of the two courses the course-aware steam setter accepts.
		mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_SteamRefresh), context.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle), context.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle),
									35, 0, 0, 0, 0, 0, 0, 0, false, false, true, false, false, false, false, false, false, false);
		mCourseCategory[2].setCourse(context.getString(R.string.nfc_coursename_Cotton), context.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle), context.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
									1, 3, 4, 1, 7, 0, 0, 0, false, false, false, false, true, false, false, false, false, false);
		
		/////////////////////////////////////////////////		
		/// Powerful Wash
		/////////////////////////////////////////////////
		mCourseCategory[3].setCategory(context.getString(R.string.nfc_onetouch_category_PowerfulWash));
		// Leading zeros make these octal literals; all are below 8, so they equal 6, 3, 6, 1, 6.
		// Prewash is set, giving WmOption1 BIT6 = 0x40.
		mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare), context.getString(R.string.nfc_onetouch_name_Washthehem), context.getString(R.string.nfc_onetouch_script_Washthehem),
									06, 03, 06, 01, 06, 0, 0, 0, true, false, false, false, false, false, false, false, false, false);
		mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_StainCare), context.getString(R.string.nfc_onetouch_name_Washoffthejuice), context.getString(R.string.nfc_onetouch_script_Washoffthejuice),
									06, 03, 04, 01, 06, 0, 0, 0, true, false, false, false, false, false, false, false, false, false);
		// Steam on course 10 marks WmOption1 only; WmOption2 bits 3 and 4 stay clear.
		mCourseCategory[3].setCourse(context.getString(R.string.nfc_coursename_AllergyCare), context.getString(R.string.nfc_onetouch_name_RemoveAllergens), context.getString(R.string.nfc_onetouch_script_RemoveAllergens),
									10, 3, 6, 1, 7, 0, 0, 0, false, false, true, false, false, false, false, false, false, false);
		      
		/////////////////////////////////////////////////
		/// All
		// Caring, Saving, Convenience, Powerful Wash 
		/////////////////////////////////////////////////
		mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));

		// Each category contributes a title entry followed by its courses
		for(int i = 0; i < mCourseCategory.length-1; i++) {
			
			// The loop bound stops before the last slot, so the all-category must be the last
			// array entry.
			ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
			DebugLog.i("UP_Better_Hybrid_F14J2HQ","array size : " + temp.size());
			String title = mCourseCategory[i].getCategory();
			// Title entries are full courses with course number 11, wash 0, temperature 0, rinse
			// 2, spin 1, dry 2 and reserve hour 2. Caring's title is added first, so looking up
			// course 11 in slot 4 returns that title rather than the GentleCare entry.
			mCourseCategory[4].setCourse(title, title, title, 11, 0, 0, 2, 1, 2, 2, 0, false, false, false, false, false, false, false, false, false, false);
			for(int j = 0; j<temp.size(); j++) {
				// Adds the same object, not a copy, so slot 4 and the source slot share it.
				mCourseCategory[4].setCourse(temp.get(j));
			}
			
		}
	}
	
	@Override
	public Course_base getCourseInCategory(int Category, int courseIndex) {
		// An out-of-range category or course index throws instead of returning null.
		return mCourseCategory[Category].getOneTouchCourseFromIndex(courseIndex);
	}

	@Override
	public Course_base getCourseInCategoryFromCourse(int Category, int Course) {
		// Returns null when no course in the category has that number.
		return mCourseCategory[Category].getOneTouchCourseFromCourseIndex(Course);
	}

	@Override
	public Course_category getCategory(int Category) {
		return mCourseCategory[Category];
	}
	
	@Override
	public Course_category[] getCategory() {
		return mCourseCategory;
	}
	
	@Override
	public String getCategoryName(int Category) {
		return mCourseCategory[Category].getCategory();
	}
	
	@Override
	public int getCategoryCount() {
		// Counts every slot, including the all-category.
		return mCourseCategory.length;
	}
	@Override
	public int getCountCourseInCategory(int Category) {
		return mCourseCategory[Category].getOnetouchCourseLength();
	}
	

	
}
