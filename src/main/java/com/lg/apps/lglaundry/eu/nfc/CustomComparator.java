/*
 * Compares course names with String.compareTo, so the order is case-sensitive by UTF-16 code unit,
 * and two items with equal names compare as 0.
 */
package com.lg.apps.lglaundry.eu.nfc;

import com.lg.apps.lglaundry.eu.nfc.net.CourseItem;

import java.util.Comparator;

/**
 * Orders the server's course list by course name, as the course lists show them.
 */
public class CustomComparator implements Comparator<CourseItem> {

	@Override
	public int compare(CourseItem object1, CourseItem object2) {
		return object1.getCourseName().compareTo(object2.getCourseName());
	}
}
