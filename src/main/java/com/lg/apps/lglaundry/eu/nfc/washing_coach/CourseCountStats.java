/*
 * Mutable holder that pairs a course index and a download course index with a count. Each field is
 * zero until its setter runs, and no value is checked.
 */
package com.lg.apps.lglaundry.eu.nfc.washing_coach;

public class CourseCountStats {
	private int mCourseIdx;
	private int mDownloadCourseIdx;
	private int mCourseCount;

	public int getCourseIdx() {
		return mCourseIdx;
	}

	public void setCourseIdx(int mCourseIdx) {
		this.mCourseIdx = mCourseIdx;
	}

	public int getDownloadCourseIdx() {
		return mDownloadCourseIdx;
	}

	public void setDownloadCourseIdx(int mDownloadCourseIdx) {
		this.mDownloadCourseIdx = mDownloadCourseIdx;
	}

	public int getCourseCount() {
		return mCourseCount;
	}

	public void setCourseCount(int mCourseCount) {
		this.mCourseCount = mCourseCount;
	}
}
