/*
 * Builds the dryer one-touch course menu from parallel resource arrays and serves it by category
 * and course position. A subclass first calls setOneTouchCourseData to load the arrays, then
 * setCategory turns them into Course_category objects held in mCategoryList, and the getters read
 * that list. Every category but the last holds its own courses. The last one repeats all courses,
 * grouped under header entries.
 */
package com.lg.apps.lglaundrytt.DeviceManager;

import android.content.Context;

import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.wifi.module.Course_category;
import com.lg.apps.lglaundrytt.wifi.module.ModelBase;

import java.util.ArrayList;

public class DryerOneTouchCourseBase extends ModelBase {
	private Context mContext = null;
	/**
	 * Created in the constructor and only cleared or appended to afterwards, so it holds whatever
	 * the latest setCategory built.
	 */
	private ArrayList<Course_category> mCategoryList = null;

	/**
	 * One name per category, with the final entry naming the extra all-courses category.
	 */
	private String[] mCategoryName = null;
	/**
	 * Course arrays are parallel and indexed by course index. The count and start arrays are
	 * indexed by category and pick a run of course indexes.
	 */
	private String[] mCourseName = null;
	private String[] mCourseScript = null;
	private String[] mLedCourseName = null;
	private int[] mCategoryItemCount = null;
	private int[] mCategoryItemStartCount = null;
	private int[] mLedCourseIndex = null;
	private int[] mTempControl = null;
	private int[] mDryLevel = null;
	private int[] mLoadItem = null;
	private int[] mOption1 = null;
	private int[] mOption2 = null;

	public DryerOneTouchCourseBase(Context context) {
		mContext = context;
		mCategoryList = new ArrayList<Course_category>();
	}

	/**
	 * Needs setOneTouchCourseData to have run first, since the arrays start null. Clearing first
	 * makes a repeated call rebuild the list instead of appending a second copy.
	 */
	@Override
	public void setCategory() {
		if (mCategoryList != null) mCategoryList.clear();

		// The length counts the final all-courses category, so the loop stops one short. An empty
		// name array makes the final name lookup fail.
		int length = mCategoryName.length;
		int itemCount = 0;
		int index = 0;
		// every category except the last one holds its own courses
		for(int i=0; i<length - 1; i++) {
			Course_category category = new Course_category();
			category.setCategory(mCategoryName[i]);
			itemCount = mCategoryItemCount[i];
			for (int j = 0; j < itemCount; j++) {
				// Example: a start of 4 and a count of 3 read course indexes 4, 5 and 6 from every
				// course array.
				index = mCategoryItemStartCount[i] + j;
				MonitorResultEntity course = new MonitorResultEntity();
				course.setCourseName(mLedCourseName[index]);
				course.setOneTouchListItemName(mCourseName[index]);
				course.setScript(mCourseScript[index]);
				course.setCourse(mLedCourseIndex[index]);
				course.setTemp(mTempControl[index]);
				course.setDryLevel(mDryLevel[index]);
				course.setLoadItem(mLoadItem[index]);
				course.setOption1(mOption1[index]);
				course.setOption2(mOption2[index]);
				category.setCourse(course);
			}
			mCategoryList.add(category);
		}

		// the last category lists all courses, each group headed by an entry without course name
		Course_category category = new Course_category();
		category.setCategory(mCategoryName[length - 1]);
		for (int i = 0; i < length - 1 ; i++) {
			itemCount = mCategoryItemCount[i];
			MonitorResultEntity ptAll_category = new MonitorResultEntity();
			// A null course name with the category name as list text marks the entry as a group
			// header. Its other fields keep their defaults.
			ptAll_category.setCourseName(null);
			ptAll_category.setOneTouchListItemName(mCategoryName[i]);
			category.setCourse(ptAll_category);

			for (int j = 0; j < itemCount; j++) {
				index = mCategoryItemStartCount[i] + j;
				MonitorResultEntity ptProcess2 = new MonitorResultEntity();
				ptProcess2.setCourseName(mLedCourseName[index]);
				ptProcess2.setOneTouchListItemName(mCourseName[index]);
				ptProcess2.setScript(mCourseScript[index]);
				ptProcess2.setCourse(mLedCourseIndex[index]);
				ptProcess2.setTemp(mTempControl[index]);
				ptProcess2.setDryLevel(mDryLevel[index]);
				ptProcess2.setLoadItem(mLoadItem[index]);
				ptProcess2.setOption1(mOption1[index]);
				ptProcess2.setOption2(mOption2[index]);
				category.setCourse(ptProcess2);
			}
		}
		// Added last, so it sits at the same position as its name in mCategoryName.
		if (mCategoryList != null) mCategoryList.add(category);
	}

	@Override
	public Course_category getCategory(int index) {
		Course_category ret = null;
		if (mCategoryList != null && mCategoryList.size() > index)
			ret = mCategoryList.get(index);
		return ret;
	}

	@Override
	public String getCategoryName(int index) {
		String ret = null;
		if (mCategoryList != null && mCategoryList.size() > index)
			ret = mCategoryList.get(index).getCategory();
		return ret;
	}

	@Override
	public MonitorResultEntity getCourseInCategory(int categoryIndex, int courseIndex) {
		MonitorResultEntity ret = null;
		if (mCategoryList != null && mCategoryList.size() > categoryIndex) {
			ret = mCategoryList.get(categoryIndex).getOneTouchCourseFromIndex(courseIndex);
		}
		return ret;
	}

	@Override
	public int getCategoryCount() {
		int ret = 0;
		if (mCategoryList != null)
			ret = mCategoryList.size();
		return ret;
	}

	@Override
	public int getCountCourseInCategory(int categoryIndex) {
		int ret = 0;
		if (mCategoryList != null && mCategoryList.size() > categoryIndex) {
			ret = mCategoryList.get(categoryIndex).getOnetouchCourseLength();
		}
		return ret;
	}

	/**
	 * Each argument is a resource id. The first four are resolved as string arrays and the rest as
	 * int arrays. The course-indexed arrays must be at least as long as every start plus count
	 * reaches.
	 */
	protected void setOneTouchCourseData(
			int categoryName_resID,
			int courseName_resID,
			int courseScript_resID,
			int ledCourse_resID,
			int categoryItemCount_resID,
			int categoryItemStartIndex_resID,
			int ledCourseIndex_resID,
			int tempControl_resID,
			int dryLevel_resID,
			int loadItem_resID,
			int option1_resID,
			int option2_resID
	)
	{
		mCategoryName = mContext.getResources().getStringArray(categoryName_resID);
		mCourseName = mContext.getResources().getStringArray(courseName_resID);
		mCourseScript = mContext.getResources().getStringArray(courseScript_resID);
		mLedCourseName = mContext.getResources().getStringArray(ledCourse_resID);
		mCategoryItemCount = mContext.getResources().getIntArray(categoryItemCount_resID);
		mCategoryItemStartCount = mContext.getResources().getIntArray(categoryItemStartIndex_resID);
		mLedCourseIndex = mContext.getResources().getIntArray(ledCourseIndex_resID);
		mTempControl   = mContext.getResources().getIntArray(tempControl_resID);
		mDryLevel = mContext.getResources().getIntArray(dryLevel_resID);
		mLoadItem = mContext.getResources().getIntArray(loadItem_resID);
		mOption1 = mContext.getResources().getIntArray(option1_resID);
		mOption2 = mContext.getResources().getIntArray(option2_resID);

	}
}
