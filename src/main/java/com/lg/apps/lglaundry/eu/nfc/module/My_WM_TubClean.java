/*
 * Tracks a tub-clean counter read from device data and reports how many runs are left before the
 * limit of 30; subclasses decide when to alert and supply the tub-clean course.
 */
package com.lg.apps.lglaundry.eu.nfc.module;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lge.log.DebugLog;
import com.lge.nfc.util.Helper;

public abstract class My_WM_TubClean {
	protected static final int MAX_TUBCLEAN_COUNT = 30;
	protected int mTubcleanCount;

	public My_WM_TubClean(byte data) {
		mTubcleanCount = Helper.convertToUnsignedValueIfValueIsUnderZero(data);
	}
	
	public My_WM_TubClean(byte[] data) {
		// data[0] goes into the second of two bytes with the first left zero, and Helper then
		// turns the pair into the count.
		byte[] twoBytes = new byte[2];
		twoBytes[1] = data[0];
		mTubcleanCount = Helper.Convert2bytesHexaFormatToInt(twoBytes);
	}


	public int getTubcleanCount() {
		DebugLog.i("TubClean", "mTubcleanCount = " + mTubcleanCount + "MAX_TUBCLEAN_COUNT - mTubcleanCount = " + (MAX_TUBCLEAN_COUNT - mTubcleanCount));
		// The remaining count is clamped at zero, so a count of 12 gives 18 and a count of 35
		// gives 0.
		return MAX_TUBCLEAN_COUNT - mTubcleanCount < 0 ? 0 : MAX_TUBCLEAN_COUNT - mTubcleanCount;
	}
	
	public abstract boolean isAlertTubcleanCount();
	public abstract void setTubCleanCourse();
	public abstract Course_base getTubcleanCourse();
}
