/*
 * Pairs a course name with one data byte, both set by the constructor and read back through two
 * getters; there are no setters.
 */
package com.lge.nfcres.util;

public class WM_DownCourseData {
	String CourseName;
	byte CourseData;
	
	public WM_DownCourseData(String CourseName, byte DownCodeData) {
        this.CourseName = CourseName;
	    this.CourseData = DownCodeData;
	}
	
	public String getDownCourseName(){
		return CourseName;
	}
	
	public byte getDownCourseData(){
		return CourseData;
	}
}
