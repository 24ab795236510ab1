/*
 * Supplies this model's fixed tub-clean course and the count at which a tub-clean alert is raised.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;

public class Sapience_25_Better_9KG_AUS_WM_TubClean extends My_WM_TubClean {
	
	private Sapience_Course_base mTubclean;

	public Sapience_25_Better_9KG_AUS_WM_TubClean(byte tbCount) {
		super(tbCount);
	}

	@Override
	public void setTubCleanCourse() {
		mTubclean = new Sapience_Course_base();
	
		// 8 matches TUB_CLEAN's code in the one-touch enum.
		mTubclean.setCourse(8); // tub clean value
		mTubclean.setWaterTemp(3); // CH
		mTubclean.setWLevel(4);
		mTubclean.setWFlow(2); // MID
		mTubclean.setSoak(14);
		mTubclean.setCourseName("TubClean");
	}


	@Override
	public Sapience_Course_base getTubcleanCourse() {
		return mTubclean;
	}
	
	@Override
	public boolean isAlertTubcleanCount() {
		// Alerts once the inherited count reaches 30.
		return mTubcleanCount >= 30;
	}

}
