/*
 * Immutable holder for one course usage record; every field, including power and use date, is kept
 * as the string it was given, without parsing or validation.
 */
package com.lg.apps.lglaundrytt.energymonitoring;

public class CourseHistData {
	private String course = null;
	private String power = null;
	private String option = null;
	private String downloadCourse = null;
	private String useDate = null;

	/**
	 * dlCourse is stored as downloadCourse.
	 */
	public CourseHistData(String course, String power, String option, String dlCourse, String useDate) {
		this.course = course;
		this.power = power;
		this.option = option;
		this.downloadCourse = dlCourse;
		this.useDate = useDate;
	}

	public String getCourse() {
		return course;
	}

	public String getPower() {
		return power;
	}

	public String getOption() {
		return option;
	}

	public String getDownloadCourse() {
		return downloadCourse;
	}

	public String getUseDate() {
		return useDate;
	}
}
