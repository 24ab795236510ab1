/*
 * Wraps one Sapience_Course_base and fills it from a received NFCCourseData. It copies the course
 * number, cycle settings, course ID and the three option words as they are, so the Steam and
 * TurboShot bits come straight from nOption1 and nOption2.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import com.lg.apps.lglaundry.download.course.DownloadCourseDataBean;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseData;

public class Sapience_DownloadCourseDataBean extends DownloadCourseDataBean {

	private Sapience_Course_base mDownloadCourseData = new Sapience_Course_base();

	/**
	 * Overwrites the same object on every call; names, script and dry are not touched here and
	 * keep whatever they held.
	 */
	public void setDownloadCourseData(NFCCourseData mCourseData)
	{
		mDownloadCourseData.setCourse(mCourseData.courseNum);
		mDownloadCourseData.setWash(mCourseData.nWash);
		mDownloadCourseData.setSpin(mCourseData.nSpin);
		mDownloadCourseData.setWaterTemp(mCourseData.nWTemp);
		mDownloadCourseData.setRinse(mCourseData.nRinse);
		mDownloadCourseData.setWLevel(mCourseData.nWLevel);
		mDownloadCourseData.setWFlow(mCourseData.nWFlow);
		mDownloadCourseData.setSoak(mCourseData.nSoak);
		mDownloadCourseData.setDownloadCourseIdx(mCourseData.courseID);
		mDownloadCourseData.setWmOption1(mCourseData.nOption1);
		mDownloadCourseData.setWmOption2(mCourseData.nOption2);
		mDownloadCourseData.setWmOption3(mCourseData.nOption3);
	}

	/**
	 * Returns that one instance, so a reference kept from an earlier call sees later updates.
	 */
	public Sapience_Course_base getDownloadCourseBase()
	{
		return mDownloadCourseData;
	}

}
