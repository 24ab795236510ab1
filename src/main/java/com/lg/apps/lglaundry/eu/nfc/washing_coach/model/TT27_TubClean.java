/*
 * Tub-clean model that builds its own course with steam on and reports an alert once the inherited
 * count reaches 30. setTubCleanCourse must run before getTubcleanCourse, which otherwise returns
 * null.
 */
package com.lg.apps.lglaundry.eu.nfc.washing_coach.model;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Topgun_Course_base;

public class TT27_TubClean extends My_WM_TubClean{
	private Topgun_Course_base mTubclean;
	
	public TT27_TubClean(byte temp) {
		super(temp);
	}

	@Override
	public boolean isAlertTubcleanCount() {
		// The limit is inclusive: a count of 29 gives false and 30 gives true.
		return mTubcleanCount >= 30;
	}

	@Override
	public void setTubCleanCourse() { 
		// Each call replaces the held course with a new one.
		mTubclean = new Topgun_Course_base();
		mTubclean.setCourse( 15 );
		mTubclean.setBaseCourse( 0 );
		mTubclean.setWash( 2 );
		mTubclean.setSpin( 3 );
		mTubclean.setRinse( 2 );
		mTubclean.setSteam( true );
		mTubclean.setCourseName("TubClean");
	}

	@Override
	public Topgun_Course_base getTubcleanCourse() { 
		return mTubclean;
	}
}
