/*
 * Supplies this model's tub-clean course settings and its cleaning-alert threshold on top of the
 * shared tub-clean base class.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;

public class Sapience2_25_Best_TW_TubClean extends My_WM_TubClean {

	private Sapience_Course_base mTubclean;
	public Sapience2_25_Best_TW_TubClean(byte data)
	{
		super(data);
	}

	@Override
	public boolean isAlertTubcleanCount()
	{
		// The alert turns on once the inherited count reaches 30, so a count of 29 gives false and
		// 30 gives true.
		return (mTubcleanCount >= 30)? true : false;
	}

	@Override
	public void setTubCleanCourse()
	{
		mTubclean = new Sapience_Course_base();
		mTubclean.setCourse(8);		// 8: TubClean index in NFC course
		mTubclean.setWaterTemp(1);	// 1: cold water
		mTubclean.setWLevel(1);		// 1: level_1
		mTubclean.setWFlow(2);		// 2: middle flow
		mTubclean.setCourseName("TubClean");

		
	}
	
	@Override
	public Sapience_Course_base getTubcleanCourse()
	{
		// Returns null until setTubCleanCourse has been called.
		return mTubclean;
	}

}
