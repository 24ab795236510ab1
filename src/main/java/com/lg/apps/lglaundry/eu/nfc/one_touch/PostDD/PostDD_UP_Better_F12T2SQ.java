/*
 * Fills the one-touch menu for one washer model. Four Course_category_UPHybrid groups each get a
 * title and their courses from string resources, and a fifth group gathers all of those courses
 * behind per-group header entries. The getters below index straight into the inherited
 * mCourseCategory array with no range checks. They depend on setCategory having created every slot
 * and on the aggregation running last.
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

public class PostDD_UP_Better_F12T2SQ extends ModelBase{
	@Override
	public void setCategory() {
		Context mContext = IntroAct.getGlobalContext();
		// The unbraced loop body is only the next statement. All five slots get new objects on
		// each call, so rerunning setCategory rebuilds the menu rather than appending to it.
		for(int i =0 ; i <5 ; i++)
		mCourseCategory[i] = new Course_category_UPHybrid();

		mCourseCategory[0].setCategory(mContext.getString(R.string.nfc_onetouch_category_caring));
		// Each course passes three resource strings, then eight ints and ten booleans.
		mCourseCategory[0].setCourse(mContext.getString(R.string.nfc_coursename_GentleCare)
				, mContext.getString(R.string.nfc_onetouch_name_Washlightsoiled),  mContext.getString(R.string.nfc_onetouch_script_Washlightsoiled), 11, 3, 2, 1,2,0,0,0
				,false,false,false,false,false,false,false,false,false,false);
		// The Cotton course-name resource is reused for four entries in this model, so those
		// entries differ only in their one-touch name, script, ints and flags.
		mCourseCategory[0].setCourse(mContext.getString(R.string.nfc_coursename_Cotton)
				, mContext.getString(R.string.nfc_onetouch_name_Washoffdetergent), mContext.getString(R.string.nfc_onetouch_script_Washoffdetergent), 1, 3, 4, 1, 6,0,0,0
				,false,true,false,false,false,false,false,false,false,false);

		mCourseCategory[1].setCategory(mContext.getString(R.string.nfc_onetouch_category_Saving));
		mCourseCategory[1].setCourse(mContext.getString(R.string.nfc_coursename_Speed_14)
				, mContext.getString(R.string.nfc_onetouch_name_Washasmallload),  mContext.getString(R.string.nfc_onetouch_script_Washasmallload), 12, 1, 2, 1,2,0,0,0
				,false,false,false,false,false,false,false,false,false,false);
		mCourseCategory[1].setCourse(mContext.getString(R.string.nfc_coursename_Cotton)
				, mContext.getString(R.string.txt_Wash_a_normal_load), mContext.getString(R.string.txt_Finish_to_wash_in_1_hour), 1, 1, 4, 1, 6,0,0,0
				,false,false,false,false,false,false,false,false,false,false);

		mCourseCategory[2].setCategory(mContext.getString(R.string.nfc_onetouch_category_Convenience));
		mCourseCategory[2].setCourse(mContext.getString(R.string.nfc_coursename_Cotton)
				, mContext.getString(R.string.nfc_onetouch_name_Washandmake),  mContext.getString(R.string.nfc_onetouch_script_Washandmake), 1, 3, 4, 1, 6,0,0,0
				,false,false,false,false,false,false,true,false,false,false);
		// SteamRefresh is the only course here whose seven ints after the first are all zero; it
		// sets the third boolean, as AllergyCare does.
		mCourseCategory[2].setCourse(mContext.getString(R.string.nfc_coursename_SteamRefresh)
				, mContext.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle),  mContext.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle)
				, 13, 0, 0, 0,0,0,0,0,false,false,true,false,false,false,false,false,false,false);
		mCourseCategory[2].setCourse(mContext.getString(R.string.nfc_coursename_SilentWash)
				, mContext.getString(R.string.nfc_onetouch_name_Quietwashatnight),  mContext.getString(R.string.txt_Wash_by_rolling_of_6Motion)
				, 9, 3, 4, 1, 4,0,0,0
				,false,false,false,false,false,false,false,false,false,false);

		mCourseCategory[3].setCategory(mContext.getString(R.string.nfc_onetouch_category_PowerfulWash));
		// Both StainCare entries set the first boolean and differ only in their strings and third
		// int, 6 against 4.
		mCourseCategory[3].setCourse(mContext.getString(R.string.nfc_coursename_StainCare)
				, mContext.getString(R.string.nfc_onetouch_name_Washthehem),  mContext.getString(R.string.nfc_onetouch_script_Washthehem), 6, 3, 6, 1,5,0,0,0
				,true,false,false,false,false,false,false,false,false,false);
		mCourseCategory[3].setCourse(mContext.getString(R.string.nfc_coursename_StainCare)
				, mContext.getString(R.string.nfc_onetouch_name_Washoffthejuice),  mContext.getString(R.string.nfc_onetouch_script_Washoffthejuice), 6, 3, 4, 1,5,0,0,0
				,true,false,false,false,false,false,false,false,false,false);
		mCourseCategory[3].setCourse(mContext.getString(R.string.nfc_coursename_AllergyCare)
				, mContext.getString(R.string.nfc_onetouch_name_RemoveAllergens),  mContext.getString(R.string.nfc_onetouch_script_RemoveAllergens), 10, 3, 6, 1,6,0,0,0
				,false,false,true,false,false,false,false,false,false,false);

		mCourseCategory[4].setCategory(mContext.getString(R.string.nfc_onetouch_category_all));
		// The last category collects every course, each group headed by its category title
		for(int i=0; i < mCourseCategory.length-1; i++)
		{		ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
			// By now groups 0 to 3 hold two, two, three and three courses, so the loop makes four
			// header calls and ten course calls, fourteen setCourse calls on slot 4 in all.
			DebugLog.i("PostDD_UP_Better_F12T2SQ", "array size : " + temp.size());
			String title = mCourseCategory[i].getCategory();
			// The header uses the group title as all three strings with fixed ints and no flags,
			// so each group's courses follow their own title in the aggregate.
			mCourseCategory[4].setCourse(title, title, title,11,0,0,2,1,2,2,0
					,false,false,false,false,false,false,false,false,false,false);

			for(int j=0; j< temp.size(); j++)
			{
				// Existing course objects are handed over in source order, not rebuilt.
				mCourseCategory[4].setCourse(temp.get(j));
			}
		}
	}
	@Override
	public Course_base getCourseInCategory(int nCategory, int nCource)  {
		DebugLog.i("UP_Better_Hybrid_F14J2HQ", "hybrid getcoursein category");
		// There is no range check: an nCategory outside the array throws
		// ArrayIndexOutOfBoundsException, and nCource is passed unchanged as a position in that
		// category.
		return mCourseCategory[nCategory].getOneTouchCourseFromIndex(nCource);
	}
	@Override
	public Course_base getCourseInCategoryFromCourse(int nCategory, int nCourseIndex)  {
		DebugLog.i("UP_Better_Hybrid_F14J2HQ", "hybrid getcourseincategory from course");
		// Looks the second argument up as a course index rather than a list position.
		return mCourseCategory[nCategory].getOneTouchCourseFromCourseIndex(nCourseIndex);
	}
	@Override
	public Course_category getCategory(int nCategory) {
		return mCourseCategory[nCategory];
	}
	@Override
	public Course_category[] getCategory() {
		// Returns the inherited array itself, so a caller's changes to it alter this model.
		return mCourseCategory;
	}
	@Override
	public String getCategoryName(int nCategory) {
		return mCourseCategory[nCategory].getCategory();
	}
	@Override
	public int getCategoryCount() {
		// The count includes the aggregate in slot 4 as well as the four source categories.
		return mCourseCategory.length;
	}
	@Override
	public int getCountCourseInCategory(int nCategory) {
		return mCourseCategory[nCategory].getOnetouchCourseLength();
	}

}
