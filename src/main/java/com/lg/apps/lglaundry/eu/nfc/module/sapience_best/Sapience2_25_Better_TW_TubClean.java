/*
 * Defines a fixed tub-clean course from raw integer codes and reports when the inherited clean
 * counter reaches 30.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;

public class Sapience2_25_Better_TW_TubClean extends My_WM_TubClean {
	
	private Sapience_Course_base mTubclean;

	public Sapience2_25_Better_TW_TubClean(byte cycleCount) {
		super(cycleCount);
	}
	
	
	@SuppressWarnings("deprecation")
	@Override
	public void setTubCleanCourse(){
		// A new object is built on each call; getTubcleanCourse returns null until this has run.
		mTubclean = new Sapience_Course_base();
		
		mTubclean.setCourse(8);
		mTubclean.setWaterTemp(1);
		mTubclean.setWLevel(4);
		mTubclean.setWFlow(2);
		mTubclean.setSoak(14);
		mTubclean.setCourseName("TubClean");
	}
	
	@Override
	public Sapience_Course_base getTubcleanCourse(){
		return mTubclean;
	}

	@Override
	public boolean isAlertTubcleanCount() {
		// A count of 29 gives false; 30 or more gives true.
		return mTubcleanCount>=30 ? true:false;
	}
}
