/*
 * Fills in this model's tub-clean course and sets the threshold for the tub-clean alert.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;

public class Sapience_TubClean extends My_WM_TubClean {

	private Sapience_Course_base mTubclean;

	public Sapience_TubClean(byte data) {
		super(data);
	}

	@Override
	public void setTubCleanCourse() {
		mTubclean = new Sapience_Course_base();

		// Codes 8, 3, 1 and 2 equal TUB_CLEAN, COLD_HOT, LEVEL_1 and WaterFlow MID in
		// Sapience_OneTouch_Res's enums.
		this.mTubclean.setCourse(0x08);
		this.mTubclean.setWaterTemp(0x03);
		this.mTubclean.setWLevel(0x01);
		this.mTubclean.setWFlow(0x02);
		this.mTubclean.setCourseName("TubClean");
	}
	
	@Override
	public Sapience_Course_base getTubcleanCourse() {
		return this.mTubclean;
	}
	
	@Override
	public boolean isAlertTubcleanCount() {
		// The alert is true once the inherited count reaches 30; a count of 29 gives false.
		return mTubcleanCount >= 30 ? true : false;
	}
}
