/*
 * Groups MonitorResultEntity courses under one category name. Entries are appended in insertion
 * order and can be read back by position or by matching their course value. The list is returned
 * directly, so callers see and can change the same storage.
 */
package com.lg.apps.lglaundrytt.wifi.module;

import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;

import java.util.ArrayList;

public class Course_category 
{
	protected ArrayList<MonitorResultEntity> mCourse;
	protected String mCategory;
	
	public Course_category() {
		mCourse = new ArrayList<MonitorResultEntity>();
	}
	
	public void setCourse(MonitorResultEntity oneTouch) {
		mCourse.add(oneTouch);
	}
	
	/**
	 * Get All OneTouch Course
	 */
	public ArrayList<MonitorResultEntity> getOneTouchCourse() {
		return mCourse;
	}
	
	/**
	 * Get OneTouch Course From index
	 * @param index
	 * @return
	 */
	public MonitorResultEntity getOneTouchCourseFromIndex(int index) {
		// Throws IndexOutOfBoundsException when index is below zero or at least the list size.
		return mCourse.get(index);
	}
	
	/**
	 * Get OneTouch Course From Couse index
	 * @param course
	 * @return
	 */
	public MonitorResultEntity getOneTouchCourseFromCourseIndex(int course) {
		int length = mCourse.size();
		// A linear scan returns the first entry whose getCourse() equals course. Later duplicates
		// are never reached, and null means no entry matched.
		for(int i=0; i<length; i++) {
			if(mCourse.get(i).getCourse() == course) {
				return mCourse.get(i);
			}
		}
		return null;
	}
	
	public int getOnetouchCourseLength() {
		return mCourse.size();
	}

	public String getCategory() {
		return mCategory;
	}

	public void setCategory(String category) {
		this.mCategory = category;
	}

}
