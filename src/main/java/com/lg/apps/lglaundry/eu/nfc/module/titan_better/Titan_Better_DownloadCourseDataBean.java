/*
 * Copies a course received over NFC into one Titan_Better_Course_base and logs what was stored.
 * setDownloadCourseData overwrites the held object field by field, and getDownloadCourseBase hands
 * out that same object, so the download has to be set before the base is read.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan_better;

import com.lg.apps.lglaundry.download.course.DownloadCourseDataBean;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseData;
import com.lge.log.DebugLog;

public class Titan_Better_DownloadCourseDataBean extends DownloadCourseDataBean {
	/**
	 * Created once per bean and reused; each setDownloadCourseData call overwrites its fields
	 * rather than making a new object.
	 */
	private Titan_Better_Course_base mDownloadCourseData = new Titan_Better_Course_base();

	@Override
	public void setDownloadCourseData(NFCCourseData mData) {
		// Reserve hour and minute are not copied here, so the values logged for them are whatever
		// the base already held.
		mDownloadCourseData.setCourse(mData.courseNum);
		mDownloadCourseData.setWash(mData.nWash);
		mDownloadCourseData.setSpin(mData.nSpin);
		mDownloadCourseData.setWaterTemp(mData.nWTemp);
		mDownloadCourseData.setRinse(mData.nRinse);
		mDownloadCourseData.setDry(mData.nDryLevel);
		
		mDownloadCourseData.setWmOption1(mData.nOption1);
		mDownloadCourseData.setWmOption2(mData.nOption2);
		mDownloadCourseData.setWmOption3(mData.nOption3);
		mDownloadCourseData.setDownloadCourseIdx(mData.courseID);
		
		// Values are read back from the base rather than from mData, so the log shows what the
		// setters actually stored.
		DebugLog.i("DownloadCourseDataBean", "0. Base CourseIdx : " + mDownloadCourseData.getCourse()); 
		DebugLog.i("DownloadCourseDataBean", "1. Wash : " + mDownloadCourseData.getWash()); 
		DebugLog.i("DownloadCourseDataBean", "2. Spin Idx : " + mDownloadCourseData.getSpin()); 
		DebugLog.i("DownloadCourseDataBean", "3. WTemp Idx : " + mDownloadCourseData.getWaterTemp()); 
		DebugLog.i("DownloadCourseDataBean", "4. Rinse Idx : " + mDownloadCourseData.getRinse()); 
		DebugLog.i("DownloadCourseDataBean", "5. Dry Idx : " + mDownloadCourseData.getDry()); 
		DebugLog.i("DownloadCourseDataBean", "6. Reserve H : " + mDownloadCourseData.getReserveHour()); 
		DebugLog.i("DownloadCourseDataBean", "7. Reserve M : " + mDownloadCourseData.getReserveMin()); 
		DebugLog.i("DownloadCourseDataBean", "9. Option1 : " + mDownloadCourseData.getWmOption1()); 
		DebugLog.i("DownloadCourseDataBean", "10. Option2 : " + mDownloadCourseData.getWmOption2()); 
		DebugLog.i("DownloadCourseDataBean", "11. Option3 : " + mDownloadCourseData.getWmOption3());
		DebugLog.i("DownloadCourseDataBean", "12. downloadccourse Idx : " + mDownloadCourseData.getDownloadCourseIdx());
	}

	@Override
	public Titan_Better_Course_base getDownloadCourseBase() {
		// Returns the held object itself, so a later download changes what earlier callers see.
		return this.mDownloadCourseData;
	}
}
