/*
 * Keeps the course bases of one category in insertion order. The parameter form of setCourse
 * builds a course base, applies the values and flag setters, and appends it. Courses are looked up
 * either by list position or by course number, which returns the first match or null.
 */
package com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;

import java.util.ArrayList;

public class Victor_WO_PN_Coursecategory extends Course_category{
	
	private ArrayList<Victor_WO_PN_CourseBase> mCourse = new ArrayList<Victor_WO_PN_CourseBase>();
	private String mCategory;
	
	public Victor_WO_PN_Coursecategory() {
		
	}
	
	public void setCourse(String baseCourseName, String oneToucthName, String script, int courseIndex,
			int washtemp, int wash, int spin, 
			boolean prewash, boolean turbowash, boolean steam, boolean coldWash,
			int extrarinse, boolean freshcare)	{

		Victor_WO_PN_CourseBase tempCourse = new Victor_WO_PN_CourseBase();
		tempCourse.setCourseName(baseCourseName);
		tempCourse.setOneTouchListItemName(oneToucthName);
		tempCourse.setScript(script);
		tempCourse.setCourse(courseIndex);
		tempCourse.setSpin(spin);
		tempCourse.setWaterTemp(washtemp);
		tempCourse.setWash(wash);
		tempCourse.setPrewash(prewash);
		// setTurboShot must run before setColdWash. Its false branch masks WmOption3 with 0x7B and
		// would erase a cold-wash bit 7 already set. With the current order, turbo off then cold
		// on leaves 0xFFFFFF80.
		tempCourse.setTurboShot(turbowash);
		tempCourse.setSteam(steam);
		tempCourse.setColdWash(coldWash);
		tempCourse.setRinse(extrarinse);
		tempCourse.setFreshCare(freshcare);
		this.mCourse.add(tempCourse);
	}
	
	public void setCourse(Victor_WO_PN_CourseBase course_base) {
		mCourse.add(course_base);
	}
	
	/**
	 * Returns the internal list, so adding to it or removing from it changes this category.
	 */
	public ArrayList<Victor_WO_PN_CourseBase> getOneTouchCourseList() {
		return mCourse;
	}
	
	@Override
	public Victor_WO_PN_CourseBase getOneTouchCourseFromIndex(int index) {
		// The index is a list position, not a course number. An out-of-range value throws
		// IndexOutOfBoundsException from ArrayList.get.
		return mCourse.get(index);
	}
	
	@Override
	public Victor_WO_PN_CourseBase getOneTouchCourseFromCourseIndex(int course) {
		// Linear scan in insertion order. If two entries share a course number, only the first can
		// be found here.
		for(int i=0; i < mCourse.size(); i++)
		{
			if(mCourse.get(i).getCourse() == course)
			{
				return mCourse.get(i);
			}
		}
		return null;
	}

	@Override
	public int getOnetouchCourseLength()	{
		return mCourse.size();
	}

	@Override
	public String getCategory() {
		return mCategory;
	}

	@Override
	public void setCategory(String category) {
		this.mCategory = category;
	}

}
