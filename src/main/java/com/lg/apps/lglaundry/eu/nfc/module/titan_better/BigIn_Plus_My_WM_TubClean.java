/*
 * Passes a byte to the superclass, builds a fixed tub-clean course on request, and reports when
 * the inherited tub-clean count reaches its alert level.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan_better;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;

public class BigIn_Plus_My_WM_TubClean extends My_WM_TubClean{
	private Titan_Better_Course_base mTubclean;

	public BigIn_Plus_My_WM_TubClean(byte data) {
		super(data);
	}

	/**
	 * Until this runs, getTubcleanCourse returns null.
	 */
	public void setTubCleanCourse(){
		mTubclean = new Titan_Better_Course_base();
		mTubclean.setCourse(15);
		mTubclean.setWash(1);
		mTubclean.setSpin(1);
		mTubclean.setWaterTemp(5);
		mTubclean.setRinse(1);
		mTubclean.setCourseName("TubClean");
	}
	public Titan_Better_Course_base getTubcleanCourse(){
		return mTubclean;
	}
	public boolean isAlertTubcleanCount(){
		// A count of 29 returns false; 30 or more returns true.
		if(mTubcleanCount>=30){
			return true;
		}
		else{
			return false;
		}
	}
}
