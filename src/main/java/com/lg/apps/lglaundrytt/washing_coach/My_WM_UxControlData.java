/*
 * Extends the Wi-Fi UX control data type with two course-based getters that both ignore their
 * entry and return the inherited getUxControlData() result.
 */
package com.lg.apps.lglaundrytt.washing_coach;

import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lge.wifi.dataformat.wm.WM_WiFiUxControlData;

public class My_WM_UxControlData extends WM_WiFiUxControlData {	

	public byte[] getUXControlDataFromCourseBase(MonitorResultEntity entry) {
		return getUxControlData();
	}

	public byte[] getUXControlDataFromCourseBaseDryer(MonitorResultEntity entry) {
		return getUxControlData();
	}
	
	
}
