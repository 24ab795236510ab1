/*
 * Turns a cycle's numeric option values into display names. The constructor picks one string-array
 * resource per option slot by demo mode, device type and model. Each getOptionN then looks up its
 * stored index in its array through DeviceManager.getName, while getIntOptionN return the raw
 * values.
 */
package com.lg.apps.lglaundrytt.energymonitoring;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.DeviceManager.DeviceManager;
import com.lge.wifi.baseactivity.WiFiBaseActivity;

public class CourseHistOptionData {
	private int 		mOption1   = -1;
	private int			mOption2   = -1;
	private int			mOption3   = -1;
	private int         mOption4   = -1;
	/**
	 * Slot meaning depends on the device: for washers, slots 1 to 4 are water temperature, spin,
	 * soil and dry level; for other devices, dry level comes first.
	 */
	private String[]	mOption1Array = null;
	private String[]	mOption2Array = null;
	private String[]	mOption3Array = null;
	private String[]	mOption4Array = null;
	private int			mCourseIdx = 0;
	private LaundryApplication mApp = null;

	public CourseHistOptionData(WiFiBaseActivity activity, String model, String type, int option1, int option2, int option3, int option4, int courseIdx) {
		mOption1 = option1;
		mOption2 = option2;
		mOption3 = option3;
		mOption4 = option4;
		mCourseIdx = courseIdx;
		mApp = ((LaundryApplication) activity.getApplicationContext());

		// type is only dereferenced on this branch, so it must be non-null outside demo mode when
		// a model is given.
		if(mApp.isDemoMode() == false && model != null){
			if (type.equals(CDeviceInfo.SELECT_DEVICE_TYPE_WASHER)) {
				if (model.equals("FH6F9BDHK2N")) {
					mOption1Array = activity.getResources().getStringArray(DeviceManager.getWTempArray(model));
					mOption2Array = activity.getResources().getStringArray(DeviceManager.getSpinArray(model));
					mOption3Array = activity.getResources().getStringArray(DeviceManager.getSoilArray(model));
					mOption4Array = activity.getResources().getStringArray(DeviceManager.getDryLevelArray(model));
				} else {
					mOption1Array = activity.getResources().getStringArray(DeviceManager.getWTempArray(model));
					mOption2Array = activity.getResources().getStringArray(DeviceManager.getSpinArray(model));
					mOption3Array = activity.getResources().getStringArray(DeviceManager.getSoilArray(model));
					mOption4Array = activity.getResources().getStringArray(DeviceManager.getDryLevelArray(model));
				}
			} else {
				if (model.equals("RC8084AV3W")) {
					mOption1Array = activity.getResources().getStringArray(
							DeviceManager.getDryLevelArray(model));
					mOption2Array = activity.getResources().getStringArray(
							DeviceManager.getEcoHybridArray(model));
				} else {
					mOption1Array = activity.getResources().getStringArray(
							DeviceManager.getDryLevelArray(model));
					mOption2Array = activity.getResources().getStringArray(
							DeviceManager.getWTempArray(model));
					mOption3Array = activity.getResources().getStringArray(
							DeviceManager.getTimeDryArray(model));
				}
			}
		}else
		{
			// Demo mode or a null model loads one fixed set of washer arrays, whatever the type.
			mOption1Array = activity.getResources().getStringArray( R.array.BIGINBEST_W_WIFI_WW_wtemp );
			mOption2Array = activity.getResources().getStringArray( R.array.BIGINBEST_W_WIFI_WW_spin );
			mOption3Array = activity.getResources().getStringArray( R.array.BIGINBEST_W_WIFI_WW_soil );
			mOption4Array = activity.getResources().getStringArray( R.array.BIGINBEST_W_WIFI_WW_drylevel );
		}
	}

	public String getOption1()
	{
		// Passes the array even when null; DeviceManager.getName decides the result for a null
		// array or an out-of-range index.
		return DeviceManager.getName(mOption1Array, mOption1);
	}
	public String getOption2()
	{
		return DeviceManager.getName(mOption2Array, mOption2);
	}
	public String getOption3()
	{
		return DeviceManager.getName(mOption3Array, mOption3);
	}
	public String getOption4()
	{
		return DeviceManager.getName(mOption4Array, mOption4);
	}
	/**
	 * Returns the raw value given to the constructor, with no lookup.
	 */
	public int getIntOption1() {
		return mOption1;
	}
	public int getIntOption2() {
		return mOption2;
	}
	public int getIntOption3() {
		return mOption3;
	}
	public int getIntOption4() {
		return mOption4;
	}
	public int getCourseIdx () {
		return mCourseIdx;
	}
}
