/*
 * Keeps one named category of one-touch courses as an ordered list that allows duplicates. The two
 * long setCourse overloads build a new course from separate settings and append it, while the
 * short one appends an existing course object. Lookups go either by list position or by the first
 * course whose Course code matches.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;

import java.util.ArrayList;

public class Sapience_Course_category extends Course_category {
	private String mCategory ;
	private ArrayList<Sapience_Course_base> mCourse = new ArrayList<Sapience_Course_base>();

	/**
	 * Leaves TurboShot unset, so bit 3 of the new course's WmOption2 stays 0.
	 */
	public void setCourse(String BaseCourse, String OneToucthName,
			String Script, int Course, int Wash, int Rinse, int Spin
			, int WaterTmp, int Soak, int WaterFlow, int Level
			, boolean Steam){

		Sapience_Course_base tempCourse = new Sapience_Course_base();
		/*Basic Course Name*/
		tempCourse.setCourseName(BaseCourse);
		/* OneTouch List Name*/
		tempCourse.setOneTouchListItemName(OneToucthName);
		/* Script*/
		tempCourse.setScript(Script);
		/*Course Number*/
		tempCourse.setCourse(Course);
		/*Wash Time*/
		tempCourse.setWash(Wash);
		/*Rinse*/
		tempCourse.setRinse(Rinse);
		/*Spin speed*/
		tempCourse.setSpin(Spin);
		/*Water Temperature*/
		tempCourse.setWaterTemp(WaterTmp);
		/*Soak Time*/
		tempCourse.setSoak(Soak);
		/*Water Flow*/
		tempCourse.setWFlow(WaterFlow);	
		/*Water Level*/
		tempCourse.setWLevel(Level);
		/*Steam*/
		tempCourse.setSteam(Steam);

		mCourse.add(tempCourse);
	}

	/**
	 * Identical to the shorter overload except that the last flag, named Zones, goes to
	 * setTurboShot.
	 */
	public void setCourse(String BaseCourse, String OneToucthName,
			String Script, int Course, int Wash, int Rinse, int Spin
			, int WaterTmp, int Soak, int WaterFlow, int Level
			, boolean Steam, boolean Zones){

		Sapience_Course_base tempCourse = new Sapience_Course_base();
		/*Basic Course Name*/
		tempCourse.setCourseName(BaseCourse);
		/* OneTouch List Name*/
		tempCourse.setOneTouchListItemName(OneToucthName);
		/* Script*/
		tempCourse.setScript(Script);
		/*Course Number*/
		tempCourse.setCourse(Course);
		/*Wash Time*/
		tempCourse.setWash(Wash);
		/*Rinse*/
		tempCourse.setRinse(Rinse);
		/*Spin speed*/
		tempCourse.setSpin(Spin);
		/*Water Temperature*/
		tempCourse.setWaterTemp(WaterTmp);
		/*Soak Time*/
		tempCourse.setSoak(Soak);
		/*Water Flow*/
		tempCourse.setWFlow(WaterFlow);	
		/*Water Level*/
		tempCourse.setWLevel(Level);
		/*Steam*/
		tempCourse.setSteam(Steam);
		/*TurboShot*/
		tempCourse.setTurboShot(Zones);

		mCourse.add(tempCourse);
	}
	/**
	 * Appends the reference itself, so one course can sit in several categories and edits show in
	 * all of them.
	 */
	public void setCourse(Sapience_Course_base course_base)	{
		mCourse.add(course_base);
	}	
	/**
	 * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
	 */
	public Sapience_Course_base getOneTouchCourseFromIndex(int i)
	{
		return mCourse.get(i);
	}
	/**
	 * Linear scan that returns the first match in insertion order, or null when no course has that
	 * code, including on an empty list.
	 */
	public Sapience_Course_base getOneTouchCourseFromCourseIndex(int course_index)
	{
		for(int i=0;i<mCourse.size();i++)
		{
			if(mCourse.get(i).getCourse()==course_index)
			{
				return mCourse.get(i);
			}
		}
		return null;
	}	
	/**
	 * Returns the live list, the same one getOneTouchCourse_Sapience returns, so adding to it
	 * changes the category.
	 */
	public ArrayList<Sapience_Course_base> getOneTouchCourseList()
	{
		return mCourse;
	}
	public int getOnetouchCourseLength()
	{
		return mCourse.size();
	}

	public void setCategory(String category)
	{
		mCategory = category ;
	}
	public String getCategory()
	{
		return mCategory;
	}
	public ArrayList<Sapience_Course_base> getOneTouchCourse_Sapience() {
		return mCourse;
	}	
}
