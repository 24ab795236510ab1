/*
 * Supplies the tub-clean course for one model line and decides when to alert on the tub-clean
 * count.
 */
package com.lg.apps.lglaundry.eu.nfc.washing_coach.UP;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;

public class TubCleanUP extends My_WM_TubClean {

	private Course_base mTubclean;
	
	public TubCleanUP(byte data) {
		super(data);
	}

	@Override
	public void setTubCleanCourse()
	{
		mTubclean = new Course_base();
		mTubclean.setCourse (18);
		mTubclean.setWash (2);
		mTubclean.setSpin (4);
		mTubclean.setRinse (1);
		mTubclean.setWaterTemp (6);
		mTubclean.setCourseName ("TubClean");
	}
	
	@Override
    public Course_base getTubcleanCourse() 
    {
    	// Returns null until setTubCleanCourse has built the course.
    	return mTubclean;
    }

	@Override
	public boolean isAlertTubcleanCount() {
		// True from a count of 30 up: 29 gives false, 30 gives true.
		return (mTubcleanCount >= 30 ) ? true : false;
	}
}
