/*
 * Defines the tub-clean course for this model and raises an alert once the inherited tub-clean
 * counter reaches 30.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;

public class Sapience_21HD_IN_Heater_WM_TubClean extends My_WM_TubClean{
	
	private Sapience_Course_base mTubclean;

	public Sapience_21HD_IN_Heater_WM_TubClean(byte cCount) {
		super(cCount);
	}

	@Override
	public void setTubCleanCourse() {

		// getTubcleanCourse returns null until this runs; course code 8 matches TUB_CLEAN in the
		// one-touch option codes.
		mTubclean = new Sapience_Course_base();
		mTubclean.setCourse(8);
		mTubclean.setWaterTemp(3);
		mTubclean.setWLevel(1);
		mTubclean.setWFlow(2);
		mTubclean.setSteam(true);
		mTubclean.setCourseName("TubClean");
	}
	
	@Override
	public Sapience_Course_base getTubcleanCourse() {
		
		return mTubclean;
	}
	
	@Override
	public boolean isAlertTubcleanCount(){
		
		if(mTubcleanCount >= 30){
			return true;
		}else{
			return false;
		}
	}
}
