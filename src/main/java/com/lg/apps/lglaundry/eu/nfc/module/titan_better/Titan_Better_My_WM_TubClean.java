/*
 * Defines a fixed tub-cleaning course for this washer and raises the alert at a set wash count
 * kept by the base class.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan_better;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;

public class Titan_Better_My_WM_TubClean extends My_WM_TubClean {

	private Titan_Better_Course_base mTubclean;
	
	public Titan_Better_My_WM_TubClean(byte count) {
		super(count);
	}

	@Override
	public void setTubCleanCourse() {
		// A new course object on each call; getTubcleanCourse returns null until this has run.
		mTubclean = new Titan_Better_Course_base();
		mTubclean.setCourse((byte)15);
		mTubclean.setWash((byte)1);
		mTubclean.setSpin((byte)4);
		mTubclean.setWaterTemp((byte)5);
		mTubclean.setRinse((byte)1);
		mTubclean.setCourseName("TubClean");
	}
	
	@Override
	public Titan_Better_Course_base getTubcleanCourse(){
		return mTubclean;
	}

	// alert once 30 or more washes have been counted
	@Override
	public boolean isAlertTubcleanCount() {
		return (mTubcleanCount >= 30);
	}
}
