/*
 * Fills one Victor_WO_PN_CourseBase from a downloaded NFCCourseData and hands that same object
 * out. setDownloadCourseData copies the course number, download ID, wash, spin, water temperature
 * and the three option masks, then logs the result. Rinse, dry, reserve and one-touch are not
 * written here, so they keep whatever value the object already has.
 */
package com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn;

import com.lg.apps.lglaundry.download.course.DownloadCourseDataBean;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseData;
import com.lge.log.DebugLog;

public class Victor_WO_PN_DownloadCourseDataBean extends DownloadCourseDataBean{

	/**
	 * Created once per bean and reused. Each setDownloadCourseData call overwrites the same
	 * fields, and getDownloadCourseBase returns this same object, so earlier holders see the new
	 * values.
	 */
	private Victor_WO_PN_CourseBase mDownloadCourseData = new Victor_WO_PN_CourseBase();
	
	@Override
	public void setDownloadCourseData(NFCCourseData mCourseData) {
		mDownloadCourseData.setCourse(mCourseData.courseNum);
		mDownloadCourseData.setDownloadCourseIdx(mCourseData.courseID);
		mDownloadCourseData.setWash(mCourseData.nWash);
		mDownloadCourseData.setSpin(mCourseData.nSpin);
		mDownloadCourseData.setWaterTemp(mCourseData.nWTemp);
		mDownloadCourseData.setWmOption1(mCourseData.nOption1);
		mDownloadCourseData.setWmOption2(mCourseData.nOption2);
		mDownloadCourseData.setWmOption3(mCourseData.nOption3);
		mDownloadCourseData.setDownloadCourseIdx(mCourseData.courseID);
		
		// Values are read back through the getters. The reserve hour and minute are never assigned
		// in this method, so on a fresh bean they log as 0.
		DebugLog.i("Victor_WO_PN_DownloadCourseDataBean", "0. Base CourseIdx : " + mDownloadCourseData.getCourse());
		DebugLog.i("Victor_WO_PN_DownloadCourseDataBean", "1. Wash : " + mDownloadCourseData.getWash());
		DebugLog.i("Victor_WO_PN_DownloadCourseDataBean", "2. Spin Idx : " + mDownloadCourseData.getSpin());
		DebugLog.i("Victor_WO_PN_DownloadCourseDataBean", "3. WTemp Idx : " + mDownloadCourseData.getWaterTemp());
		DebugLog.i("Victor_WO_PN_DownloadCourseDataBean", "6. Reserve H : " + mDownloadCourseData.getReserveHour());
		DebugLog.i("Victor_WO_PN_DownloadCourseDataBean", "7. Reserve M : " + mDownloadCourseData.getReserveMin());
		DebugLog.i("Victor_WO_PN_DownloadCourseDataBean", "9. Option1 : " + mDownloadCourseData.getWmOption1());
		DebugLog.i("Victor_WO_PN_DownloadCourseDataBean", "10. Option2 : " + mDownloadCourseData.getWmOption2());
		DebugLog.i("Victor_WO_PN_DownloadCourseDataBean", "11. Option3 : " + mDownloadCourseData.getWmOption3());
		
		DebugLog.i("Victor_WO_PN_DownloadCourseDataBean", "12. downloadccourse Idx : " + mDownloadCourseData.getDownloadCourseIdx());
	}

	@Override
	public Victor_WO_PN_CourseBase getDownloadCourseBase() {
		return mDownloadCourseData;
	}

}
