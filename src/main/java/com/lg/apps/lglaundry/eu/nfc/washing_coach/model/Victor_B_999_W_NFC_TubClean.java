/*
 * Tub-clean model that builds a course with steam and energy saving on. It raises an alert at 30
 * or more counts. getTubcleanCourse returns null until setTubCleanCourse has run.
 */
package com.lg.apps.lglaundry.eu.nfc.washing_coach.model;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;

public class Victor_B_999_W_NFC_TubClean extends My_WM_TubClean{

	private Course_base mTubclean;
	
	public Victor_B_999_W_NFC_TubClean(byte temp) {
		super(temp);
	}

	@Override
	public void setTubCleanCourse() {
		// A fresh object is made on each call, so earlier references are not updated.
		mTubclean = new Course_base();
		mTubclean.setCourse( 13 );
		mTubclean.setWash( 0 );
		mTubclean.setSpin( 3 );
		mTubclean.setRinse( 0 );
		mTubclean.setWaterTemp( 0 );
		mTubclean.setSteamFL( true );
		mTubclean.setSaveEnergyFL(true);
		mTubclean.setCourseName("TubClean");	
	}

	public Course_base getTubcleanCourse() { 
		return mTubclean;
	}

	@Override
	public boolean isAlertTubcleanCount() {
		// Inclusive limit: 30 alerts and 29 does not.
		return mTubcleanCount >= 30;
	}

}
