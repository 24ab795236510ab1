/*
 * Sets up the one-touch course tables for this dryer model by handing its DryerOneTouchCourseBase
 * parent a fixed set of resource array ids.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_TT27_D_WIFI;

import android.content.Context;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.DeviceManager.DryerOneTouchCourseBase;

public class TT27_D_WIFI_OneTouch extends DryerOneTouchCourseBase{

	public TT27_D_WIFI_OneTouch(Context context) {
		super(context);
	}

	@Override
	public void setCategory() {
		
		// The twelve array ids are registered before super.setCategory() runs, so the base call
		// sees this model's data. Their positions must match the parameter order of
		// setOneTouchCourseData.
		setOneTouchCourseData(R.array.tt27_d_wifi_onetouch_category, 
				R.array.tt27_d_wifi_onetourch_course, 
				R.array.tt27_d_wifi_onetourch_course_script, 
				R.array.tt27_d_wifi_onetourch_course_base_course, 
				R.array.tt27_d_wifi_onetourch_category_item_count, 
				R.array.tt27_d_wifi_onetourch_category_item_start_count, 
				R.array.tt27_d_wifi_onetouch_base_course, 
				R.array.tt27_d_wifi_onetouch_temp_control, 
				R.array.tt27_d_wifi_onetouch_dry_level, 
				R.array.tt27_d_wifi_onetouch_load_item, 
				R.array.tt27_d_wifi_onetouch_option1, 
				R.array.tt27_d_wifi_onetouch_option2);
		
		super.setCategory();
	}
}
