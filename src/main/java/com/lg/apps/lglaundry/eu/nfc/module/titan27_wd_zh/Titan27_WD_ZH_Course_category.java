/*
 * Collects the one-touch courses of one category in an ordered list. setCourse fills it either
 * from a ready course object or from individual settings. Courses are looked up by list position
 * or by course number.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;

import java.util.ArrayList;

/**
 * One-touch course category.
 */
public class Titan27_WD_ZH_Course_category extends Course_category {
	private ArrayList<Titan27_WD_ZH_Course_base> mCourse = new ArrayList<>();
	private String	mCategory;

	/**
	 * Fields without a parameter, such as reserve time and download index, stay 0. setSteam and
	 * setTurboWash run last and only set or clear their bits in the otherwise zero option words.
	 */
	public void setCourse(String CourseName, String OneTouchListItemName, String script, int course,
	                      int wash, int waterTemp, int rinse, int spin, int dry, boolean Steam, boolean TurboWash) {

		Titan27_WD_ZH_Course_base tempCourse = new Titan27_WD_ZH_Course_base();
		tempCourse.setCourseName(CourseName);
		tempCourse.setOneTouchListItemName(OneTouchListItemName);
		tempCourse.setScript(script);
		tempCourse.setCourse(course);
		tempCourse.setWash(wash);
		tempCourse.setWaterTemp(waterTemp);
		tempCourse.setRinse(rinse);
		tempCourse.setSpin(spin);
		tempCourse.setDry(dry);
		tempCourse.setSteam(Steam);
		tempCourse.setTurboWash(TurboWash);

		mCourse.add(tempCourse);
	}

	public void setCourse(Titan27_WD_ZH_Course_base baseCourse) {
		mCourse.add(baseCourse);
	}

	/**
	 * Returns the internal list itself, so changes made through it alter this category.
	 */
	public ArrayList<Titan27_WD_ZH_Course_base> getOneTouchCourse_TitanHybrid() {
		return mCourse;
	}

	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
	 */
	@Override
	public Titan27_WD_ZH_Course_base getOneTouchCourseFromIndex(int index) {
		return mCourse.get(index);
	}

	/**
	 * Linear scan that returns the first course whose number matches; later duplicates are never
	 * reached, and no match gives null.
	 */
	@Override
	public Titan27_WD_ZH_Course_base getOneTouchCourseFromCourseIndex(int courseIndex) {
		for (int i = 0; i < mCourse.size(); i++) {
			if (mCourse.get(i).getCourse() == courseIndex) {
				return mCourse.get(i);
			}
		}
		return null;
	}

	@Override
	public int getOnetouchCourseLength() {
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
