/*
 * Builds the UX control byte array from a Course_base. Each of the three overrides copies the
 * course's fields into the inherited setters and only then calls getUxControlData, so the array
 * reflects the values just set. The plain and FL variants fill washer fields such as rinse, spin
 * and water temperature, and the FL variant also sets the download course id. The dryer variant
 * uses dryer-specific setters and logs what it copied.
 */
package com.lg.apps.lglaundry.eu.nfc.module;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_UxControlData;

public class My_WM_UxControlData extends WM_UxControlData {
	@Override
	public byte[] getUXControlDataFromCourseBase(Course_base courseBase) {		
		setCourseIdx(courseBase.getCourse());
		setDryLevelIdx(courseBase.getDry());
		setOption1(courseBase.getWmOption1());
		setOption2(courseBase.getWmOption2());
		setOption3(courseBase.getWmOption3());
		setRinseOptionIdx(courseBase.getRinse());
		setRservedHour(courseBase.getReserveHour());
		setRservedMin(courseBase.getReserveMin());
		setSpinOptionIdx(courseBase.getSpin());
		setWashOptionIdx(courseBase.getWash());
		setWaterTempIdx(courseBase.getWaterTemp());	
		setOneTouchIdx(courseBase.getOneTouch());
		
		return getUxControlData();
	}

	@Override
	public byte[] getUXControlDataFromCourseBaseFL(Course_base courseBase) {		
			
		// Works like the plain variant, with the download course index added right after the
		// course index.
		setCourseIdx(courseBase.getCourse());
		setDownloadCourseId(courseBase.getDownloadCourseIdx());
				
		setDryLevelIdx(courseBase.getDry());
		setOption1(courseBase.getWmOption1());
		setOption2(courseBase.getWmOption2());
		setOption3(courseBase.getWmOption3());

		setRinseOptionIdx(courseBase.getRinse());
		setRservedHour(courseBase.getReserveHour());
		setRservedMin(courseBase.getReserveMin());
		setSpinOptionIdx(courseBase.getSpin());
		setWashOptionIdx(courseBase.getWash());
		setWaterTempIdx(courseBase.getWaterTemp());	
		setOneTouchIdx(courseBase.getOneTouch());
	
		return getUxControlData();
	}

	@Override
	public byte[] getUXControlDataFromCourseBaseForDryer(Course_base courseBase) {

		// This variant copies only course, download id, dry level, eco/speed, time setting,
		// option1 and dry temperature; reserve time and the one-touch index are not copied here.
		this.setCourseIdx(courseBase.getCourse());
		this.setDownloadCourseIdDryer(courseBase.getDownloadCourseIdx());
		this.setDryLevelForDryer(courseBase.getDry()); 					// dry level
		this.setEcoSpeedForDryer(courseBase.getEcoSpeed());
		this.setTimeSettingForDryer(courseBase.getTimeSetting());
		this.setOption1ForDryer(courseBase.getOption1());

		this.setDryTempForDryer(courseBase.getDryTemp());

		DebugLog.i("CourseBase -> UXControlData", "  0. course = " + courseBase.getCourse());
		DebugLog.i("CourseBase -> UXControlData", "  1. DownloadCourse Index  = " + courseBase.getDownloadCourseIdx());
		DebugLog.i("CourseBase -> UXControlData", "  2. DryLevel  = " + courseBase.getDry());
		DebugLog.i("CourseBase -> UXControlData", "  3. Eco/Speed  = " + courseBase.getEcoSpeed());
		DebugLog.i("CourseBase -> UXControlData", "  4. Time Setting  = " + courseBase.getTimeSetting());
		DebugLog.i("CourseBase -> UXControlData", "  5. Option1  = " + courseBase.getOption1());
		DebugLog.i("CourseBase -> UXControlData", "  9. DryTemp  = " + courseBase.getDryTemp());

		// Called last so that the returned array holds every value set above.
		return this.getUxControlData();
	}

}
