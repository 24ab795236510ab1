/*
 * Builds and serves the one-touch course list for this washer model. setCategory reads parallel
 * resource arrays indexed by course position and groups the courses into categories. A final
 * category repeats every course under per-category header rows, and the getters read that list by
 * index. Nothing is loaded until setCategory is called, so before that the count getters return 0
 * and the lookups return null.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_TT27_W_WIFI;

import android.content.Context;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.wifi.module.Course_category;
import com.lg.apps.lglaundrytt.wifi.module.ModelBase;

import java.util.ArrayList;

public class TT27_W_WIFI_OneTouch extends ModelBase{
	private Context mContext = null;
	/**
	 * Filled only by setCategory. Each entry is a category holding MonitorResultEntity courses,
	 * and the last entry is the combined list.
	 */
	private ArrayList<Course_category> mCategoryList = null;

	public TT27_W_WIFI_OneTouch(Context context) {
		super();

		// Keeps the application context instead of the caller's, so this object does not hold a
		// reference to an Activity passed in.
		mContext = context.getApplicationContext();
		mCategoryList = new ArrayList<Course_category>();
	}

	@Override
	public void setCategory()
	{
		// Clearing first lets setCategory run again without duplicating categories.
		if(mCategoryList != null)
		mCategoryList.clear();
		Course_category eachData = null;
		String[] categoryName = mContext.getResources().getStringArray( R.array.tt27_w_wifi_onetourch_category );
		String[] courseName = mContext.getResources().getStringArray( R.array.tt27_w_wifi_onetourch_course );
		String[] courseScript = mContext.getResources().getStringArray( R.array.tt27_w_wifi_onetourch_course_script );
		String[] ledCourseName = mContext.getResources().getStringArray( R.array.tt27_w_wifi_onetourch_course_base_course );
		// Category i owns categoryItemCount[i] consecutive course positions starting at
		// categoryItemStartCount[i]. Every per-course array must be longer than the highest such
		// position, or the loops throw ArrayIndexOutOfBoundsException.
		int[] categoryItemCount = mContext.getResources().getIntArray( R.array.tt27_w_wifi_onetourch_category_item_count );
		int[] categoryItemStartCount = mContext.getResources().getIntArray( R.array.tt27_w_wifi_onetourch_category_item_start_count );
		int[] ledCourseIndex = mContext.getResources().getIntArray( R.array.tt27_w_wifi_onetouch_base_course );
		int[] washTempLevel = mContext.getResources().getIntArray( R.array.tt27_w_wifi_onetouch_wash_temp );
		int[] soilLevel = mContext.getResources().getIntArray( R.array.tt27_w_wifi_onetouch_soil_level );
		int[] spinSpeedLevel = mContext.getResources().getIntArray( R.array.tt27_w_wifi_onetouch_spin_speed );
		int[] extraRinseCount = mContext.getResources().getIntArray( R.array.tt27_w_wifi_onetouch_extra_rinse_count );
		int[] option1 = mContext.getResources().getIntArray( R.array.tt27_w_wifi_onetouch_option1 );
		int[] option2 = mContext.getResources().getIntArray( R.array.tt27_w_wifi_onetouch_option2 );

		MonitorResultEntity eachCourse = null;
		int iIndexCount = 0;

		int nMaxcount = 0;
		
		// categoryName needs at least one entry. Its last name labels the combined category and is
		// not read from the count arrays, so those arrays need only count-1 entries.
		int count = categoryName.length;
		
		for(int i=0 ; i<count-1 ; i++)
		{
			eachData = new Course_category();
			eachData.setCategory(categoryName[i]);
			
			nMaxcount = categoryItemCount[i];

			for(int j=0 ; j<nMaxcount ; j++)
			{
				// For example, with a start of 4 and a count of 3, category i takes course
				// positions 4, 5 and 6.
				iIndexCount = categoryItemStartCount[i] + j;
				eachCourse = new MonitorResultEntity();
				eachCourse.setCourseName(ledCourseName[iIndexCount]);
				eachCourse.setOneTouchListItemName(courseName[iIndexCount]);
				eachCourse.setScript(courseScript[iIndexCount]);
				eachCourse.setCourse(ledCourseIndex[iIndexCount]);
				eachCourse.setTemp(washTempLevel[iIndexCount]);
				eachCourse.setWash(soilLevel[iIndexCount]);
				eachCourse.setSpin(spinSpeedLevel[iIndexCount]);
				eachCourse.setExtraRinseCount(extraRinseCount[iIndexCount]);
				eachCourse.setOption1((option1[iIndexCount] ));
				eachCourse.setOption2(option2[iIndexCount]);
				// Integer.parseInt with radix 2 turns "00100000" into 32, which has only bit 5
				// set. Every course gets this same option 3 value, whatever the arrays hold.
				eachCourse.setOption3(Integer.parseInt("00100000",2));
				
				eachData.setCourse(eachCourse);
			}
			
			mCategoryList.add(eachData);
		}
		
		// The last category lists every course, each group preceded by a header entry without a course name
		eachData = new Course_category();
		eachData.setCategory(categoryName[count-1]);

		for(int i=0 ; i<count-1 ; i++)
		{
			nMaxcount = categoryItemCount[i];
			
			// This header entry carries only the category's name as its list item name; no course
			// number, temperature or options are set on it.
			MonitorResultEntity entity = new MonitorResultEntity();
			entity.setCourseName(null);
			entity.setOneTouchListItemName(categoryName[i]);
			eachData.setCourse(entity);
			
			for(int j=0 ; j<nMaxcount ; j++)
			{
				iIndexCount = categoryItemStartCount[i] + j;
				eachCourse = new MonitorResultEntity();
				eachCourse.setCourseName(ledCourseName[iIndexCount]);
				eachCourse.setOneTouchListItemName(courseName[iIndexCount]);
				eachCourse.setScript(courseScript[iIndexCount]);
				eachCourse.setCourse(ledCourseIndex[iIndexCount]);
				eachCourse.setTemp(washTempLevel[iIndexCount]);
				eachCourse.setWash(soilLevel[iIndexCount]);
				eachCourse.setSpin(spinSpeedLevel[iIndexCount]);
				eachCourse.setExtraRinseCount(extraRinseCount[iIndexCount]);
				eachCourse.setOption1(option1[iIndexCount]  );
				eachCourse.setOption2(option2[iIndexCount]);
				eachCourse.setOption3(Integer.parseInt("00100000",2));
				
				eachData.setCourse(eachCourse);
			}
		}

		// The combined category is added last, so it sits at index count-1 and the list ends with
		// count entries.
		if ( mCategoryList != null )
			mCategoryList.add(eachData);
	}

	@Override
	public Course_category getCategory(int index) {
		Course_category data = null;

		// Only the upper bound is checked. An index at or past the size returns null, but a
		// negative index makes get throw IndexOutOfBoundsException.
		if(mCategoryList != null && mCategoryList.size() > index)
			data = mCategoryList.get(index);

		return data;
	}

	@Override
	public String getCategoryName(int index) {
		String data = null;

		if(mCategoryList != null && mCategoryList.size() > index)
			data = mCategoryList.get(index).getCategory();

		return data;
	}

	@Override
	public MonitorResultEntity getCourseInCategory(int nCategoryIndex,
			int nCourseIndex) {
		MonitorResultEntity rstEntity = null;
		
		if( mCategoryList != null && mCategoryList.size() > nCategoryIndex )
			rstEntity = mCategoryList.get(nCategoryIndex).getOneTouchCourseFromIndex(nCourseIndex);

		return rstEntity;
	}

	@Override
	public int getCategoryCount() {
		int iCount = 0;
		
		if( mCategoryList != null )
			iCount = mCategoryList.size();
		
		return iCount;
	}

	@Override
	public int getCountCourseInCategory(int nCategoryIndex) {
		int iCount = 0;
		
		// An out-of-range category index returns 0 rather than throwing, though a negative index
		// still throws.
		if( mCategoryList != null && mCategoryList.size() > nCategoryIndex )
			iCount = mCategoryList.get(nCategoryIndex).getOnetouchCourseLength();

		return iCount;
	}
}
