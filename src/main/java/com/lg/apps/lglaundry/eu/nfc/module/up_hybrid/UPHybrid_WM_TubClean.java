/*
 * Provides a fixed tub-clean course preset and raises an alert once the inherited tub-clean count
 * reaches a threshold.
 */
package com.lg.apps.lglaundry.eu.nfc.module.up_hybrid;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;

/**
 * Tag로부터 받아온 데이터중 Tub Clean requirement에 대한 데이터 처리하는 클래스
 */
public class UPHybrid_WM_TubClean extends My_WM_TubClean {
	/**
	 * Stays null until setTubCleanCourse runs, so getTubcleanCourse returns null before then; each
	 * later call replaces it with a new preset.
	 */
	private Course_base mTubclean;

	public UPHybrid_WM_TubClean(byte data) {
		super(data);
	}

	@Override
	public void setTubCleanCourse() {
		mTubclean = new Course_base();
		mTubclean.setCourse(18);
		mTubclean.setWash(3);
		mTubclean.setSpin(4);
		mTubclean.setRinse(1);
		mTubclean.setWaterTemp(6);
		mTubclean.setCourseName("TubClean");
	}

	@Override
	public Course_base getTubcleanCourse() {
		return mTubclean;
	}

	@Override
	public boolean isAlertTubcleanCount() {
		// The threshold is inclusive: a count of 30 alerts and 29 does not.
		if(mTubcleanCount >= 30)
			return true;
		else
			return false;
	}
}
