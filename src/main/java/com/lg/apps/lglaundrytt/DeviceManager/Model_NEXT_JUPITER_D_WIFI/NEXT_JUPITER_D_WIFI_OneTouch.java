/*
 * Builds the one-touch course menu for this model from parallel resource arrays and serves it by
 * category and position. setCategory must run before the getters return anything: it fills
 * mCategoryList, and each getter reads only that list. Every category except the last holds a
 * contiguous slice of the flat course arrays. The last category is an aggregate: for each earlier
 * category it holds a header entry followed by that category's courses.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_NEXT_JUPITER_D_WIFI;

import android.content.Context;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.wifi.module.Course_category;
import com.lg.apps.lglaundrytt.wifi.module.ModelBase;

import java.util.ArrayList;

public class NEXT_JUPITER_D_WIFI_OneTouch extends ModelBase {
	private Context mContext = null;
	private ArrayList<Course_category> mCategoryList = null;

	private String mCategoryName[] = null;
	private String mCourseName[] = null;
	private String mCourseScript[] = null;
	private String mLedCourseName[] = null;

	/**
	 * Number of courses in each category, indexed by category position.
	 */
	private int mCategoryItemCount[] = null;
	/**
	 * Offset of each category's first course in the flat course arrays, so course k of category c
	 * sits at position k + mCategoryItemStartCount[c].
	 */
	private int mCategoryItemStartCount[] = null;
	private int mLedCourseIndex[] = null;
	private int mDryLevel[] = null;
	private int mEcoHybrid[] = null;
	private int mDisplayTime[] = null;
	private int mOption1[] = null;
	private int mOption2[] = null;

	public NEXT_JUPITER_D_WIFI_OneTouch(Context mContext) {
		super();
		this.mContext = mContext;
		mCategoryList = new ArrayList<Course_category>();
	}

	public void setCategory() {
		// Clearing first means a repeated call rebuilds the menu instead of appending duplicate
		// categories.
		if (mCategoryList != null)
			mCategoryList.clear();
		Course_category category;

		mCategoryName = mContext.getResources().getStringArray(R.array.NEXT_JUPITER_D_WIFI_onetouch_category);
		mCourseName = mContext.getResources().getStringArray(R.array.NEXT_JUPITER_D_WIFI_onetourch_course);
		mCourseScript = mContext.getResources().getStringArray(R.array.NEXT_JUPITER_D_WIFI_onetourch_course_script);
		mLedCourseName = mContext.getResources().getStringArray(R.array.NEXT_JUPITER_D_WIFI_onetourch_base_course_name);

		mCategoryItemCount = mContext.getResources().getIntArray(R.array.NEXT_JUPITER_D_WIFI_onetourch_category_item_count);
		mCategoryItemStartCount = mContext.getResources().getIntArray(R.array.NEXT_JUPITER_D_WIFI_onetourch_category_item_start_count);
		mLedCourseIndex = mContext.getResources().getIntArray(R.array.NEXT_JUPITER_D_WIFI_onetouch_base_course_index);
		mDryLevel = mContext.getResources().getIntArray(R.array.NEXT_JUPITER_D_WIFI_onetouch_dry_level);
		mEcoHybrid = mContext.getResources().getIntArray(R.array.NEXT_JUPITER_D_WIFI_onetouch_eco_hybrid);
		mDisplayTime = mContext.getResources().getIntArray(R.array.NEXT_JUPITER_D_WIFI_onetouch_display_time);
		mOption1 = mContext.getResources().getIntArray(R.array.NEXT_JUPITER_D_WIFI_onetouch_option1);
		mOption2 = mContext.getResources().getIntArray(R.array.NEXT_JUPITER_D_WIFI_onetouch_option2);


		// The category-name array must have at least one entry, because its last name is always
		// read for the aggregate category.
		int category_count = mCategoryName.length;
		int item_count;
		MonitorResultEntity course;


		// The last name is excluded here because that category is built separately below. For
		// example, with item counts {3,2} and start counts {0,3}, category 0 gets flat courses 0
		// to 2 and category 1 gets courses 3 and 4.
		for (int category_index = 0; category_index < (category_count - 1); category_index++) {
			category = new Course_category();
			category.setCategory(mCategoryName[category_index]);

			item_count = mCategoryItemCount[category_index];

			for (int item_index = 0; item_index < item_count; item_index++) {
				int real_number = item_index + mCategoryItemStartCount[category_index];
				course = new MonitorResultEntity();

				course.setCourseName(mLedCourseName[real_number]);
				course.setOneTouchListItemName(mCourseName[real_number]);
				course.setScript(mCourseScript[real_number]);
				course.setCourse(mLedCourseIndex[real_number]);
				course.setDryLevel(mDryLevel[real_number]);
				course.setEcoHybrid(mEcoHybrid[real_number]);
				course.setDisplayTime(mDisplayTime[real_number]);
				course.setOption1(mOption1[real_number]);
				course.setOption2(mOption2[real_number]);

				category.setCourse(course);
			}

			mCategoryList.add(category);
		}

		// Continuing that example, the aggregate category holds header 0, courses 0 to 2, header
		// 1, then courses 3 and 4, which is seven entries in all.
		category = new Course_category();
		category.setCategory(mCategoryName[category_count - 1]);
		for (int category_index = 0; category_index < (category_count -1); category_index++) {
			item_count = mCategoryItemCount[category_index];
			course = new MonitorResultEntity();
			// A null course name, with the category's name as the list label, marks this entry as
			// a group header rather than a runnable course.
			course.setCourseName(null);
			course.setOneTouchListItemName(mCategoryName[category_index]);
			category.setCourse(course);
			for (int item_index = 0; item_index < item_count; item_index++) {
				int real_number = item_index + mCategoryItemStartCount[category_index];
				course = new MonitorResultEntity();

				course.setCourseName(mLedCourseName[real_number]);
				course.setOneTouchListItemName(mCourseName[real_number]);
				course.setScript(mCourseScript[real_number]);
				course.setCourse(mLedCourseIndex[real_number]);
				course.setDryLevel(mDryLevel[real_number]);
				course.setEcoHybrid(mEcoHybrid[real_number]);
				course.setDisplayTime(mDisplayTime[real_number]);
				course.setOption1(mOption1[real_number]);
				course.setOption2(mOption2[real_number]);

				category.setCourse(course);
			}
		}
		if (mCategoryList != null)
			mCategoryList.add(category);
	}

	public Course_category getCategory(int category_number) {
		Course_category category = null;
		// Returns null when category_number is at or beyond the number of built categories,
		// including before setCategory has run.
		if (mCategoryList != null && mCategoryList.size() > category_number) {
			category = mCategoryList.get(category_number);
		}
		return category;
	}

	public String getCategoryName(int category_number) {
		String category_name = null;
		if (mCategoryList != null && mCategoryList.size() > category_number) {
			category_name = mCategoryList.get(category_number).getCategory();
		}
		return category_name;
	}

	public MonitorResultEntity getCourseInCategory(int category_number,
	                                               int course_number) {
		MonitorResultEntity course = null;
		if (mCategoryList != null && mCategoryList.size() > category_number) {
			course = mCategoryList.get(category_number).getOneTouchCourseFromIndex(course_number);
		}
		return course;
	}

	public int getCategoryCount() {
		int count = 0;
		if (mCategoryList != null) {
			count = mCategoryList.size();
		}
		return count;
	}

	@Override
	public int getCountCourseInCategory(int category_number) {
		int course_count_in_category = 0;
		if (mCategoryList != null && mCategoryList.size() > category_number) {
			course_count_in_category = mCategoryList.get(category_number)
					.getOnetouchCourseLength();
		}

		return course_count_in_category;
	}

}
