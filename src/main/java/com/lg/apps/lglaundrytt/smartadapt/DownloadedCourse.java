/*
 * Plain serializable value holder filled through setters; nothing is checked, so any index,
 * negative included, and null strings are kept as given.
 */
package com.lg.apps.lglaundrytt.smartadapt;

import java.io.Serializable;

/**
 * One course stored on the product: its download course index, name and description.
 * IntroAct hands one on as an Intent extra.
 */
public class DownloadedCourse implements Serializable
{
	/**
	 * An explicit value keeps serialized objects readable after compatible changes to the class's
	 * fields.
	 */
	private static final long serialVersionUID = 1L;

	private int mIndex;
	private String mCourseName;
	private String mCourseInfo;

	public void setIndex(int index) {
		mIndex = index;
	}

	public int getIndex() {
		return mIndex;
	}

	public void setCourseName(String courseName) {
		mCourseName = courseName;
	}

	public String getCourseName() {
		return mCourseName;
	}

	public void setCourseInfo(String courseInfo) {
		mCourseInfo = courseInfo;
	}
}
