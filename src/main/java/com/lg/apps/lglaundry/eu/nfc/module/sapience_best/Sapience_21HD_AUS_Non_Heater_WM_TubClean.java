/*
 * Supplies this model's tub-clean course, built from fixed numeric settings in setTubCleanCourse,
 * which must run before getTubcleanCourse returns non-null.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;

public class Sapience_21HD_AUS_Non_Heater_WM_TubClean extends My_WM_TubClean {
	// TubClean Course
	private Sapience_Course_base mTubclean;

	public Sapience_21HD_AUS_Non_Heater_WM_TubClean(byte data) {
		super(data);

	}

	@Override
	public void setTubCleanCourse() {
		mTubclean = new Sapience_Course_base();
		mTubclean.setCourse(8);
		mTubclean.setWaterTemp(3);
		mTubclean.setWLevel(4);
		mTubclean.setWFlow(2);
		mTubclean.setSoak(1);
		mTubclean.setCourseName("TubClean");
	}

	@Override
	public Sapience_Course_base getTubcleanCourse() {
		return mTubclean;
	}
	
	@Override
	public boolean isAlertTubcleanCount() {
		// Inherited mTubcleanCount raises the alert at 30 or more; a count of 29 returns false.
		return mTubcleanCount>=30 ? true: false;
	}

}
