/*
 * Copies one NFCCourseData record into a single Titan27_WD_ZH_Course_base held for the bean's
 * lifetime and logs the resulting settings. getDownloadCourseBase returns that same object.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh;

import com.lg.apps.lglaundry.download.course.DownloadCourseDataBean;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseData;
import com.lge.log.DebugLog;

/**
 * Download course data.
 */
public class Titan27_WD_ZH_DownloadCourseDataBean extends DownloadCourseDataBean {

	/**
	 * One instance is reused across calls, and each setDownloadCourseData overwrites it. A
	 * reference obtained earlier from getDownloadCourseBase therefore reflects the latest data.
	 */
	private Titan27_WD_ZH_Course_base mDownloadCourseData = new Titan27_WD_ZH_Course_base();

	@Override
	public void setDownloadCourseData(NFCCourseData mData) {

		// Reserve hour and minute are never written here, so they keep whatever they held (0 on a
		// new bean), and the log shows that value.
		mDownloadCourseData.setCourse(mData.courseNum);
		mDownloadCourseData.setWash(mData.nWash);
		mDownloadCourseData.setSpin(mData.nSpin);
		mDownloadCourseData.setWaterTemp(mData.nWTemp);
		mDownloadCourseData.setRinse(mData.nRinse);
		mDownloadCourseData.setDry(mData.nDryLevel);

		// Whole option values replace any bits set earlier on this object through setCreaseCare,
		// setSteam or setTurboWash.
		mDownloadCourseData.setWmOption1(mData.nOption1);
		mDownloadCourseData.setWmOption2(mData.nOption2);
		mDownloadCourseData.setWmOption3(mData.nOption3);
		mDownloadCourseData.setDownloadCourseIdx(mData.courseID);

		DebugLog.i("UPHybrid_DownloadCourseDataBean", "0. Base CourseIdx : " + mDownloadCourseData.getCourse());
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "1. Wash : " + mDownloadCourseData.getWash());
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "2. Spin Idx : " + mDownloadCourseData.getSpin());
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "3. WTemp Idx : " + mDownloadCourseData.getWaterTemp());
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "4. Rinse Idx : " + mDownloadCourseData.getRinse());
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "5. Dry Idx : " + mDownloadCourseData.getDry());
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "6. Reserve H : " + mDownloadCourseData.getReserveHour());
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "7. Reserve M : " + mDownloadCourseData.getReserveMin());
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "9. Option1 : " + mDownloadCourseData.getWmOption1());
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "10. Option2 : " + mDownloadCourseData.getWmOption2());
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "11. Option3 : " + mDownloadCourseData.getWmOption3());
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "12. downloadccourse Idx : " + mDownloadCourseData.getDownloadCourseIdx());

	}

	@Override
	public Titan27_WD_ZH_Course_base getDownloadCourseBase() {
		return mDownloadCourseData;
	}
}
