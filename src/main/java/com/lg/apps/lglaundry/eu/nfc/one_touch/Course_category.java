/*
 * Groups Course_base entries under a category label in an ordered list. Three setCourse overloads
 * append courses: one builds a washer course with the plain option bits, one builds a course with
 * the FL bits and a one-touch index, and one adds a ready object. Courses are then looked up by
 * list position or by base course index.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch;

import java.util.ArrayList;

public class Course_category {
	private ArrayList<Course_base> mCourse = new ArrayList<Course_base>();
	private String mCategory;

	/**
	 * Builds the same object the Course_base washer constructor would, using the no-argument
	 * constructor and setters, and appends it.
	 */
	public void setCourse(String baseCourseName, String oneToucthName,
			String script, int course, int reserveHr, int reserveMin, int wash,
			int rinsePlusPls_Times, int spin, int washTemp, int washDry,
			boolean freshCare, boolean creaseCare, boolean steamsoftner_used,
			boolean rinsePlus_used, boolean medirinse_used,
			boolean turboWash_used, boolean prewash_used, boolean steam_WM,
			boolean rinseHold, boolean soak) {

		Course_base tempCourse = null;
		tempCourse = new Course_base();

		tempCourse.setCourseName(baseCourseName);
		tempCourse.setOneTouchListItemName(oneToucthName);
		tempCourse.setScript(script);

		tempCourse.setCourse(course);
		tempCourse.setReserveHour(reserveHr);
		tempCourse.setReserveMin(reserveMin);

		tempCourse.setWash(wash);
		tempCourse.setRinse(rinsePlusPls_Times);
		tempCourse.setSpin(spin);
		tempCourse.setWaterTemp(washTemp);

		tempCourse.setDry(washDry);

		tempCourse.setFreshCare(freshCare);
		tempCourse.setCreaseCare(creaseCare);
		tempCourse.setSteamSoftner(steamsoftner_used);
		tempCourse.setRinsePlus(rinsePlus_used);
		tempCourse.setMedicRinse(medirinse_used);
		tempCourse.setTurboShot(turboWash_used);
		tempCourse.setPrewash(prewash_used);
		tempCourse.setSteam(steam_WM);
		tempCourse.setRinseHold(rinseHold);
		tempCourse.setSoak(soak);

		mCourse.add(tempCourse);
	}
	/**
	 * FL variant: fills names, course, wash time, rinse, spin and temperature, stores onetouch_idx
	 * in OneTouch and sets the FL option bits. The reservation fields and Dry stay 0.
	 */
	public void setCourse(String baseCourseName, String oneToucthName,
			String script, int course, int wtime, int extrarinse, int spin,
			int temp, int onetouch_idx, boolean Steam, boolean PreWash,
			boolean FreshCare, boolean ColdWash, boolean TurboWash) {

		Course_base tempCourse = null;
		tempCourse = new Course_base();

		tempCourse.setCourseName(baseCourseName);
		tempCourse.setOneTouchListItemName(oneToucthName);
		tempCourse.setScript(script);

		tempCourse.setCourse(course);
		tempCourse.setWash(wtime);
		tempCourse.setRinse(extrarinse);
		tempCourse.setSpin(spin);
		tempCourse.setWaterTemp(temp);

		tempCourse.setOnetouch(onetouch_idx);
		tempCourse.setSteamFL(Steam);
		tempCourse.setPreWashFL(PreWash);
		tempCourse.setFreshCareFL(FreshCare);
		tempCourse.setColdWashFL(ColdWash);
		tempCourse.setTurboWashFL(TurboWash);
		mCourse.add(tempCourse);
	}

	/**
	 * Adds the given object without copying; duplicates and null are accepted.
	 */
	public void setCourse(Course_base courseData) {
		mCourse.add(courseData);
	}

	/**
	 * Returns the internal list itself, so callers that add or remove items change this category.
	 */
	public ArrayList<Course_base> getOneTouchCourse() {
		return mCourse;
	}

	/**
	 * Position in insertion order; ArrayList.get throws IndexOutOfBoundsException outside 0 to
	 * size-1.
	 */
	public Course_base getOneTouchCourseFromIndex(int index) {
		Course_base tempCousrse = null;
		tempCousrse = mCourse.get(index);

		return tempCousrse;
	}

	/**
	 * Linear scan that returns the first entry whose getCourse matches, so with duplicates the
	 * earliest added wins. Returns null when none match.
	 */
	public Course_base getOneTouchCourseFromCourseIndex(int course) {
		Course_base tempCousrse = null;
		for (int index = 0; index < mCourse.size(); index++) {
			if (mCourse.get(index).getCourse() == course) {
				tempCousrse = mCourse.get(index);
				break;
			}
		}

		return tempCousrse;
	}

	public int getOnetouchCourseLength() {
		return mCourse.size();
	}

	public String getCategory() {
		return mCategory;
	}

	public void setCategory(String category) {
		mCategory = category;
	}
}
