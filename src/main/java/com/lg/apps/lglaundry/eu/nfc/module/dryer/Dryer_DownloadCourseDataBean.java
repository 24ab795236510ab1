/*
 * Fills one dryer Course_base from downloaded NFCCourseData and exposes it. The object is created
 * once in the constructor, and each setDownloadCourseDataForDryer call overwrites its fields.
 * References taken earlier from getDownloadCourseBase therefore see the new values.
 */
package com.lg.apps.lglaundry.eu.nfc.module.dryer;

import com.lg.apps.lglaundry.download.course.DownloadCourseDataBean;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseData;
import com.lge.log.DebugLog;

public class Dryer_DownloadCourseDataBean extends DownloadCourseDataBean {
	private Dryer_Course_base mDownloadCourseData = null;

	public Dryer_DownloadCourseDataBean() {
		mDownloadCourseData = new Dryer_Course_base();
	}
	
	@Override
	public void setDownloadCourseDataForDryer(NFCCourseData mCourseData) {
		mDownloadCourseData.setCourse(mCourseData.courseNum);	
		mDownloadCourseData.setDry(mCourseData.nDryLevel);
		// The downloaded temperature is stored through setWaterTemp, which is the dryer course's
		// only temperature field.
		mDownloadCourseData.setWaterTemp(mCourseData.nTemp);
		mDownloadCourseData.setTimeDry(mCourseData.nTime);
		mDownloadCourseData.setLoadItem(mCourseData.nLoadItem);		
		mDownloadCourseData.setMoreLessTime(mCourseData.nMoreLessTime);
		// The three option values replace DmOption1 to DmOption3 whole, so every flag bit comes
		// from the download data.
		mDownloadCourseData.setDmOption1(mCourseData.nOption1);		
		mDownloadCourseData.setDmOption2(mCourseData.nOption2);		
		mDownloadCourseData.setDmOption3(mCourseData.nOption3);
		// The download course id is kept apart from the course number set above; the dryer UX
		// control builder reads it through getDownloadCourseIdx.
		mDownloadCourseData.setDownloadCourseIdx(mCourseData.courseID);
		
		// These logs read back from the course object, so they show what was stored rather than
		// the raw input.
		DebugLog.i("Rocky3_2Way_Dryer DownloadCourseDataBean", "1. CourseIdx : " + mDownloadCourseData.getCourse());
		DebugLog.i("Rocky3_2Way_Dryer DownloadCourseDataBean", "2. DryIdx : " + mDownloadCourseData.getDry());
		DebugLog.i("Rocky3_2Way_Dryer DownloadCourseDataBean", "3. Temp : " + mDownloadCourseData.getWaterTemp());
		DebugLog.i("Rocky3_2Way_Dryer DownloadCourseDataBean", "4. Time Dry : " + mDownloadCourseData.getTimeDry());
		DebugLog.i("Rocky3_2Way_Dryer DownloadCourseDataBean", "5. Load Item : " + mDownloadCourseData.getLoadItem());
		DebugLog.i("Rocky3_2Way_Dryer DownloadCourseDataBean", "6. More/Less : " + mDownloadCourseData.getMoreLessTime());
		DebugLog.i("Rocky3_2Way_Dryer DownloadCourseDataBean", "7. Option1 : " + mDownloadCourseData.getDmOption1());
		DebugLog.i("Rocky3_2Way_Dryer DownloadCourseDataBean", "8. Option2 : " + mDownloadCourseData.getDmOption2());
		DebugLog.i("Rocky3_2Way_Dryer DownloadCourseDataBean", "9. Option3 : " + mDownloadCourseData.getDmOption3());
		DebugLog.i("Rocky3_2Way_Dryer DownloadCourseDataBean", "10. Download Course Idx : " + mDownloadCourseData.getDownloadCourseIdx());
	}


	
	public Dryer_Course_base getDownloadCourseBase() {
		return mDownloadCourseData;
	}

}
