/*
 * Defines this model's tub-clean course as one course object with fixed course, spin and steam
 * settings, built only when setTubCleanCourse runs, and raises the alert once the inherited count
 * reaches 30.
 */
package com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;

public class Victor_WO_PN_WMTubClean extends My_WM_TubClean {
	private Victor_WO_PN_CourseBase mTubclean;
	
	public Victor_WO_PN_WMTubClean(byte data) {
		super(data);
	}		

	@Override
	public void setTubCleanCourse() {
		mTubclean = new Victor_WO_PN_CourseBase();
		mTubclean.setCourse(13);
		mTubclean.setSpin(3);
		mTubclean.setSteam(true);
		mTubclean.setCourseName("TubClean");
	}
		
	@Override
	public Victor_WO_PN_CourseBase getTubcleanCourse() {
		return mTubclean;
	}
	
	@Override
	public boolean isAlertTubcleanCount() {
		return mTubcleanCount >= 30;
	}
}
