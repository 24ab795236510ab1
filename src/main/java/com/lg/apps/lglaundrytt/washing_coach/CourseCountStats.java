/*
 * Holds one course selection's state as plain mutable fields: a download flag, a course index, a
 * course count, a download index and a stain-care index. All of them start at zero or false. Only
 * the download index setter changes the value it is given.
 */
package com.lg.apps.lglaundrytt.washing_coach;

public class CourseCountStats {
	private boolean mIsDownload;
	private int mCourseIdx;
	private int mCourseCount;
	private int mDownloadIdx;
	private int mStainCareIdx;

	public CourseCountStats() {
		mIsDownload = false;
		mCourseIdx = 0;
		mCourseCount = 0;
		mDownloadIdx = 0;
		mStainCareIdx = 0;
	}

	public int getCourseIdx() {
		return mCourseIdx;
	}

	public void setCourseIdx(int courseIdx) {
		this.mCourseIdx = courseIdx;
	}

	public int getDownloadCourseIdx() {
		return mDownloadIdx;
	}

	public void setDownloadCourseIdx(int downloadIdx) {
		// Keeps only the low seven bits, so any int, negative included, ends up in 0 to 127; for
		// example 0x85 is stored as 0x05 and -1 as 127.
		downloadIdx = downloadIdx & 0x7F;
		this.mDownloadIdx = downloadIdx;
	}

	public int getStainCareIdx() {
		return mStainCareIdx;
	}

	public void setStainCareIdx(int stainCareIdx) {
		this.mStainCareIdx = stainCareIdx;
	}

	public int getCourseCount() {
		return mCourseCount;
	}

	public void setCourseCount(int mCourseCount) {
		this.mCourseCount = mCourseCount;
	}

	public boolean isDownloadCourse() {
		return mIsDownload;
	}

	public void setDownloadCourse(boolean mIsDownload) {
		this.mIsDownload = mIsDownload;
	}
}
