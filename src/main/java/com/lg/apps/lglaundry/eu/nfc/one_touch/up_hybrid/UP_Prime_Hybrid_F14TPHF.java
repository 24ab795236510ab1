/*
 * Builds this model's one-touch course menu out of app string resources. setCategory creates
 * category slots 0 to 4 and gives each of the first four a title and its courses. It then fills
 * slot 4 with every earlier category, each one led by a title entry and followed by that
 * category's courses. The remaining methods index straight into the inherited mCourseCategory
 * array. They read what setCategory stored there.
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

public class UP_Prime_Hybrid_F14TPHF extends ModelBase {
	
	@Override
	public void setCategory() {
		
		// Every label and script below is looked up through this one static application context.
		Context mCon = IntroAct.getGlobalContext();
		
		// Fresh category objects replace any earlier ones, so calling setCategory again starts
		// from empty lists rather than appending to old courses.
		for(int i = 0; i < 5; i++)
			mCourseCategory[i] = new Course_category_UPHybrid();
		
		DebugLog.i("UP_Prime_Hybrid_F14TPHF", "UP_Prime_Hybrid_F14TPHF - setCategory()");

		/** 카테고리 설정 **/
		mCourseCategory[0].setCategory(mCon.getString(R.string.nfc_onetouch_category_caring1));
		// The name taken from courseName_UPhybrid always uses the same index as the first number
		// passed (11 here, 1 on the next call). Keep the two in step when editing a course. After
		// that number come further numeric settings and ten boolean flags.
		mCourseCategory[0].setCourse(mCon.getResources().getStringArray(R.array.courseName_UPhybrid)[11], mCon.getString(R.string.nfc_onetouch_name_Washlightsoiled), mCon.getString(R.string.nfc_onetouch_script_Washlightsoiled), 11, 3, 2, 1, 2, 0, 0, 0,
				false, false, false, false, false, false, false, false, false, false);
		mCourseCategory[0].setCourse(mCon.getResources().getStringArray(R.array.courseName_UPhybrid)[1], mCon.getString(R.string.nfc_onetouch_name_Washoffdetergent), mCon.getString(R.string.nfc_ouetouch_script_Washoffdetergent_basic), 1, 3, 4, 2, 7, 0, 0, 0,
				false, false, false, false, false, false, false, false, false, false);
		
		
		mCourseCategory[1].setCategory(mCon.getString(R.string.nfc_onetouch_category_Saving));
		mCourseCategory[1].setCourse(mCon.getResources().getStringArray(R.array.courseName_UPhybrid)[34], mCon.getString(R.string.nfc_onetouch_name_Washasmallload), mCon.getString(R.string.nfc_onetouch_script_Washquick30), 34, 3, 2, 1, 4, 0, 0, 0,
				false, false, false, false, false, false, false, false, false, false);
		
		mCourseCategory[2].setCategory(mCon.getString(R.string.nfc_onetouch_category_Convenience));
		// This uses the same course number 1 as the Washoffdetergent entry. It differs only in the
		// fourth number (1 instead of 2) and in having the eighth flag set.
		mCourseCategory[2].setCourse(mCon.getResources().getStringArray(R.array.courseName_UPhybrid)[1], mCon.getString(R.string.nfc_onetouch_name_Washandmake), mCon.getString(R.string.nfc_onetouch_script_Washandmake), 1, 3, 4, 1, 7, 0, 0, 0,
				false, false, false, false, false, false, false, true, false, false);
		// Unlike the other entries, every number after the course index here is 0.
		mCourseCategory[2].setCourse(mCon.getResources().getStringArray(R.array.courseName_UPhybrid)[35], mCon.getString(R.string.nfc_onetouch_name_Reduceodorsandwrinkle), mCon.getString(R.string.nfc_onetouch_script_Reduceodorsandwrinkle), 35, 0, 0, 0, 0, 0, 0, 0,
				false, false, true, false, false, false, false, false, false, false);
		mCourseCategory[2].setCourse(mCon.getResources().getStringArray(R.array.courseName_UPhybrid)[1], mCon.getString(R.string.nfc_onetouch_name_Washandreducedwrinkle), mCon.getString(R.string.nfc_onetouch_script_Washandreducedwrinkle), 1, 3, 4, 1, 7, 0, 0, 0,
				false, false, false, false, true, false, false, false, false, false);
		
		mCourseCategory[3].setCategory(mCon.getString(R.string.nfc_onetouch_category_PowerfulWash));
		mCourseCategory[3].setCourse(mCon.getResources().getStringArray(R.array.courseName_UPhybrid)[6], mCon.getString(R.string.nfc_onetouch_name_Washthehem), mCon.getString(R.string.nfc_onetouch_script_Washthehem), 6, 3, 6, 1, 5, 0, 0, 0,
				true, false, false, false, false, false, false, false, false, false);
		mCourseCategory[3].setCourse(mCon.getResources().getStringArray(R.array.courseName_UPhybrid)[6], mCon.getString(R.string.nfc_onetouch_name_Washoffthejuice), mCon.getString(R.string.nfc_onetouch_script_Washoffthejuice), 6, 3, 4, 1, 5, 0, 0, 0,
				true, false, false, false, false, false, false, false, false, false);
		mCourseCategory[3].setCourse(mCon.getResources().getStringArray(R.array.courseName_UPhybrid)[10], mCon.getString(R.string.nfc_onetouch_name_RemoveAllergens), mCon.getString(R.string.nfc_onetouch_script_RemoveAllergens), 10, 3, 6, 1, 7, 0, 0, 0,
				false, false, true, false, false, false, false, false, false, false);
		
		// This category gets no courses of its own; the loop below fills it.
		mCourseCategory[4].setCategory(mCon.getString(R.string.nfc_onetouch_category_all));

		// The last category lists every other category's courses, each group preceded by a title entry
		for(int i = 0; i < mCourseCategory.length - 1; i++){
			// The bound stops one short of the last slot, so the combined category is never read
			// while it is being filled.
			ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
			DebugLog.i("UP_Prime_Hybrid_F14TPHF", "array size : "+temp.size());
			// A title entry uses the category name for all three strings, with fixed course number
			// 11 and the fixed settings below. For example, if categories 0 to 3 hold 2, 1, 3 and
			// 3 courses, the combined list ends up with 4 titles plus 9 courses, which is 13
			// entries.
			String title = mCourseCategory[i].getCategory();
			mCourseCategory[4].setCourse(title, title, title
					, 11, 0, 0, 2, 1, 2, 2, 0
					,false, false, false, false, false, false, false, false, false, false);
			// Courses are added in their original order right after their category's title.
			for(int j = 0; j < temp.size(); j++)
				mCourseCategory[4].setCourse(temp.get(j));
		}
	}

	@Override
	public Course_base getCourseInCategory(int index, int num) {
		DebugLog.i("UP_Prime_Hybrid_F14TPHF", "getCourseInCategory() - categoryIndex : " + index + ", courseIndex : " + num);
		return mCourseCategory[index].getOneTouchCourseFromIndex(num);
	}

	@Override
	public Course_base getCourseInCategoryFromCourse(int index, int num) {
		DebugLog.i("UP_Prime_Hybrid_F14TPHF", "getCourseInCategoryFromCourse() - categoryIndex : " + index + ", courseIndex : " + num);
		return mCourseCategory[index].getOneTouchCourseFromCourseIndex(num);
	}

	@Override
	public Course_category getCategory(int num) {
		return mCourseCategory[num];
	}

	@Override
	public Course_category[] getCategory() {
		return mCourseCategory;
	}

	@Override
	public String getCategoryName(int num) {
		return mCourseCategory[num].getCategory();
	}

	@Override
	public int getCategoryCount() {
		// The count includes the combined last category.
		return mCourseCategory.length;
	}

	@Override
	public int getCountCourseInCategory(int num) {
		// For the combined category, this length includes the title entries as well as the
		// courses.
		return mCourseCategory[num].getOnetouchCourseLength();
	}
	
}
