/*
 * Holds one category title and an ordered list of course objects, appended in call order by the
 * setCourse forms. The field-based forms build a new Titan_Better_Course_base, copy each argument
 * into it and pack the five booleans into its option bits. The single-argument form appends an
 * existing object as it is. Lookups go either by list position or by the first course whose code
 * matches.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan_better;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;

import java.util.ArrayList;

public class Titan_Better_Course_category extends Course_category {

	private String mCategory;
	/**
	 * Allows duplicates and shared objects and is never cleared, so each setCourse call adds
	 * exactly one entry.
	 */
	private ArrayList<Titan_Better_Course_base> mCourse = new ArrayList<Titan_Better_Course_base>();


	@Override
	public void setCourse(String CourseName, String OneTouchListItemName, String Script, int Course, int Wash, int Spin, int WaterTemp,
						  int Rinse, int Dry, boolean CreaseCare, boolean MedicRinse, boolean PreWash, boolean SteamSoftner, boolean SteamWash) {

		Titan_Better_Course_base tempCourse = new Titan_Better_Course_base();

		tempCourse.setCourseName(CourseName);
		tempCourse.setOneTouchListItemName(OneTouchListItemName);
		tempCourse.setScript(Script);

		tempCourse.setCourse(Course);
		tempCourse.setWash(Wash);
		tempCourse.setSpin(Spin);
		tempCourse.setWaterTemp(WaterTemp);
		tempCourse.setRinse (Rinse);
		tempCourse.setDry(Dry);

		tempCourse.setCreaseCare(CreaseCare);
		tempCourse.setMedicRinse(MedicRinse);
		tempCourse.setPrewash(PreWash);
		tempCourse.setSteamSoftner(SteamSoftner);
		// Uses setSteam(int, boolean), which for code 13 sets only bits 4 and 5.
		tempCourse.setSteam(Course, SteamWash);

		mCourse.add(tempCourse);
	}

	/**
	 * Differs from the form above only in calling setSteam(boolean, int) below; the trailing flag
	 * just chooses this overload.
	 */
	public void setCourse(String CourseName, String OneTouchListItemName, String Script, int Course, int Wash, int Spin, int WaterTemp,
						  int Rinse, int Dry, boolean CreaseCare, boolean MedicRinse, boolean PreWash, boolean SteamSoftner, boolean SteamWash, boolean isBigInPlus) {

		Titan_Better_Course_base tempCourse = new Titan_Better_Course_base();

		tempCourse.setCourseName(CourseName);
		tempCourse.setOneTouchListItemName(OneTouchListItemName);
		tempCourse.setScript(Script);

		tempCourse.setCourse(Course);
		tempCourse.setWash(Wash);
		tempCourse.setSpin(Spin);
		tempCourse.setWaterTemp(WaterTemp);
		tempCourse.setRinse (Rinse);
		tempCourse.setDry(Dry);

		tempCourse.setCreaseCare(CreaseCare);
		tempCourse.setMedicRinse(MedicRinse);
		tempCourse.setPrewash(PreWash);
		tempCourse.setSteamSoftner(SteamSoftner);
		tempCourse.setSteam(SteamWash, Course);

		mCourse.add(tempCourse);
	}

	public void setCourse(Titan_Better_Course_base temp) {
		// Stores the reference, so later changes to the object show in every category holding it.
		mCourse.add(temp);
	}

	public ArrayList<Titan_Better_Course_base> getOneTouchCourse_TitanHybrid() {
		// Returns the live list, so changes made through it alter this category.
		return mCourse;
	}

	@Override
	public Titan_Better_Course_base getOneTouchCourseFromIndex(int index) {
		// Throws IndexOutOfBoundsException for an index outside 0..size-1.
		return mCourse.get(index);
	}

	@Override
	public Titan_Better_Course_base getOneTouchCourseFromCourseIndex(int course) {
		// Returns the first match in list order, so later entries with a repeated code are never
		// returned; returns null when nothing matches.
		for (int i = 0; i < mCourse.size(); i++) {
			if (mCourse.get(i).getCourse() == course) {
				return mCourse.get(i);
			}
		}

		return null;
	}

	@Override
	public int getOnetouchCourseLength()
	{
		return mCourse.size();
	}

	@Override
	public String getCategory() {
		return mCategory;
	}

	@Override
	public void setCategory(String category) {
		mCategory = category;
	}
	
}
