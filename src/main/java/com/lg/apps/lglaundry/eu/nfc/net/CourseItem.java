/*
 * Holds one downloadable course as plain public fields (code, name, data URL, index) with getters
 * and setters. changeDownloadCourseName maps known server course names to localized app string
 * resources and needs an Android Context to read them.
 */
package com.lg.apps.lglaundry.eu.nfc.net;

import android.content.Context;

import com.lg.apps.lglaundry.eu.R;

public class CourseItem {
	
	/**
	 * Fields start as empty strings and 0, so an unset item never yields null from its getters
	 * unless a caller assigns null.
	 */
	public String courseCd = "";
	public String courseName = "";
	public String courseDataUrl = "";
	/**
	 * Has a getter but no setter; callers write the public field directly.
	 */
	public int courseIndex = 0;
	
	public String getCourseCd(){
		return courseCd;
	}
	
	public void setCourseCd(String d) {
		courseCd = d;
	}
	
	public String getCourseName(){
		return courseName;
	}
	
	public String getCourseName(Context context) {
		System.out.print("getCourseName : " + changeDownloadCourseName(context, (courseName)));
		return courseName;
	}
	
	public void setCourseName(String d) {
		courseName = d;
	}
	
	public String getCourseDataUrl(){
		return courseDataUrl;
	}
	
	public void setCourseDataUrl(String d) {
		courseDataUrl = d;
	}
	
	public int getCourseIndex(){
		return courseIndex;
	}
	
	/**
	 * Compares the name case-sensitively against fixed server spellings. It returns the matching
	 * localized resource string, or the input unchanged when nothing matches; a null name throws
	 * NullPointerException. For example "Skin Care" and "Skin care" both map to one resource,
	 * while "skin care" comes back as is.
	 */
	public String changeDownloadCourseName(Context context, String datacourseName) {
		if (datacourseName.equals("RinseSpin") || datacourseName.equals("헹굼탈수") || datacourseName.equals("Rinse Spin")) {
			datacourseName = context.getResources().getString(R.string.nfc_coursename_RinsePlusSpin);
		} else if (datacourseName.equals("Lingerie")) {
			datacourseName = context.getResources().getString(R.string.nfc_coursename_Lingerie);
		} else if (datacourseName.equals("Cold Wash")) {
			datacourseName = context.getResources().getString(R.string.nfc_coursename_ColdWash);
		} else if (datacourseName.equals("Skin care") || datacourseName.equals("Skin Care")) {
			datacourseName = context.getResources().getString(R.string.nfc_coursename_SkinCare);
		} else if (datacourseName.equals("Wool")) {
			datacourseName = context.getResources().getString(R.string.nfc_coursename_Wool);
		} else if (datacourseName.equals("Small Load")) {
			datacourseName = context.getResources().getString(R.string.nfc_coursename_Smalload);
		} else if (datacourseName.equals("Quick Deodorization")) {
			datacourseName = context.getResources().getString(R.string.nfc_coursename_QuickDeodorization);
		} else if (datacourseName.equals("Baby Care")) {
			datacourseName = context.getResources().getString(R.string.nfc_coursename_BabyCare);
		} else if (datacourseName.equals("Hygiene")) {
			datacourseName = context.getResources().getString(R.string.nfc_coursename_Sanitary);
		} else if (datacourseName.equals("Quick Wash Dry")) {
			datacourseName = context.getResources().getString(R.string.nfc_coursename_quickwash_dry);
		} else if (datacourseName.equals("SmallLoad")) {
			datacourseName = context.getResources().getString(R.string.dryer_cycle_index_17);
		}
		
		return datacourseName;
	}

}
