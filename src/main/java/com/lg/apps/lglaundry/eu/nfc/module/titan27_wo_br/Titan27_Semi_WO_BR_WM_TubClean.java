/*
 * Supplies the tub-clean course for this model and decides when to recommend running it.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan27_wo_br;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;

public class Titan27_Semi_WO_BR_WM_TubClean extends My_WM_TubClean{
	
	private Course_base mTubclean;

	public Titan27_Semi_WO_BR_WM_TubClean(byte data) {
		super(data);
	}

	@Override
	public void setTubCleanCourse(){
    	mTubclean = new Course_base();
    	mTubclean.setCourse(0x0D);
    	mTubclean.setWash(0x00);
    	mTubclean.setSpin(0x03);
    	mTubclean.setRinse(0x00);
    	mTubclean.setWaterTemp(0x00);
    	mTubclean.setSteamFL(true);
    	mTubclean.setCourseName("TubClean");
    }
	
	@Override
	public Course_base getTubcleanCourse(){
		
		// Returns null until setTubCleanCourse has built the course.
		return mTubclean;    	
	}
	
	@Override
	public boolean isAlertTubcleanCount(){
		// The inherited count triggers the alert at 30 and above, so 29 gives false and 30 gives
		// true.
		if(mTubcleanCount >= 30) //Tub Clean 권고 횟수 30
			return true;
		else
			return false;
	}
}
