/*
 * Keeps a fixed array of five course categories for one model and answers lookups by category and
 * course index, each getter delegating to the Course_category in that slot. The constructor only
 * allocates the array, so setCategory must run before any getter; otherwise getCategory(int)
 * returns null and the methods that call into a slot throw NullPointerException.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch;

public class ModelBase {
	protected Course_category[] mCourseCategory;
	public final int MAX_CATEGORY_COUNT = 5;
	String ModelName;

	public ModelBase() {
		mCourseCategory = new Course_category[MAX_CATEGORY_COUNT];
	}

	public void setCategory() {

		for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
			mCourseCategory[i] = new Course_category();
		}
	}

	public Course_category getCategory(int categoryIndex) {
		return mCourseCategory[categoryIndex];
	}

	public Course_category[] getCategory() {
		return mCourseCategory;
	}

	public String getCategoryName(int categoryIndex) {
		return mCourseCategory[categoryIndex].getCategory();
	}

	public Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
		return mCourseCategory[categoryIndex]
				.getOneTouchCourseFromIndex(courseIndex);
	}

	public Course_base getCourseInCategoryFromCourse(int categoryIndex,
			int courseIndex) {
		return mCourseCategory[categoryIndex]
				.getOneTouchCourseFromCourseIndex(courseIndex);
	}

	public int getCategoryCount() {
		// Always 5, the array length, whether or not setCategory has filled the slots.
		return mCourseCategory.length;
	}

	public int getCountCourseInCategory(int categoryIndex) {
		return mCourseCategory[categoryIndex].getOnetouchCourseLength();
	}
}
