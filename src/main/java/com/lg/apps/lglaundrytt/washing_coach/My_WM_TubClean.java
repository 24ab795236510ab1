/*
 * Base for tub-clean logic: the constructor turns a raw byte count into an int through the Helper
 * call, and subclasses decide from mTubcleanCount whether to alert and which course entity to
 * supply.
 */
package com.lg.apps.lglaundrytt.washing_coach;

import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lge.nfc.util.Helper;

public abstract class My_WM_TubClean {
	protected static final int MAX_TUBCLEAN_COUNT = 30;
	protected int mTubcleanCount = 0;
	
	public My_WM_TubClean(byte btTubcleanCount){
		mTubcleanCount = Helper.convertToUnsignedValueIfValueIsUnderZero(btTubcleanCount);
	}
	
	public abstract boolean isAlertTubcleanCount();
	public abstract void setTubCleanCourse();
	public abstract int getTubcleanCount();
	public abstract MonitorResultEntity getTubcleanCourse();

}
