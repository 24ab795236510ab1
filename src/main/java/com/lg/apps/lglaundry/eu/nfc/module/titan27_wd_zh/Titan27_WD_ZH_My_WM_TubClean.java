/*
 * Adapts the shared tub-clean helper to this model: it builds a fixed course record named TubClean
 * and raises the alert once the inherited count mTubcleanCount reaches 30.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;

public class Titan27_WD_ZH_My_WM_TubClean extends My_WM_TubClean{
	private Titan27_WD_ZH_Course_base mTubclean;

	public Titan27_WD_ZH_My_WM_TubClean(byte data) {
		super(data);
	}
	
	@Override
	public void setTubCleanCourse() {
		mTubclean = new Titan27_WD_ZH_Course_base();
		mTubclean.setCourse(10);
		mTubclean.setWash(2);
		mTubclean.setSpin(3);
		mTubclean.setRinse(2);
		mTubclean.setSteam(true);
		mTubclean.setCourseName("TubClean");
	}

	@Override
	public Titan27_WD_ZH_Course_base getTubcleanCourse() {
		return mTubclean;

	}

	@Override
	public boolean isAlertTubcleanCount() {

		if ((mTubcleanCount >= 30))
			return true;
		else
			return false;
	}

}
