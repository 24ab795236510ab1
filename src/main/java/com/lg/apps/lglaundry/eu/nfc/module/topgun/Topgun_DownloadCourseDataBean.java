/*
 * Turns one downloaded NFCCourseData record into a Topgun_Course_base and logs each copied value.
 * The holder object is created once with the bean and then reused. Every
 * setDownloadCourseDataForTopgun call overwrites the copied fields, and getDownloadCourseBase
 * hands out that same object, so callers see later updates.
 */
package com.lg.apps.lglaundry.eu.nfc.module.topgun;

import com.lg.apps.lglaundry.download.course.DownloadCourseDataBean;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseData;
import com.lge.log.DebugLog;

public class Topgun_DownloadCourseDataBean extends DownloadCourseDataBean
{
	/**
	 * Names, reserve time and the one-touch value are never set here, so they stay 0 or null
	 * unless a caller sets them on the returned object.
	 */
	private Topgun_Course_base mDownloadCourseData  = new Topgun_Course_base();
	private static final int DOWNLOAD_INDEX = 12;
	private static final int TT27_DOWNLOAD_INDEX = 14;
	public void setDownloadCourseDataForTopgun(NFCCourseData mCourseData, String modelName) {
	    // Two listed model names get course number 14 and all others get 12. A null modelName
	    // falls to 12 because equals on a literal returns false for null.
	    if("F17WB_W_KR".equals(modelName) || "FH299RDSU7_WD_CA".equals(modelName))
	        mDownloadCourseData.setCourse(TT27_DOWNLOAD_INDEX);
	    else
	        mDownloadCourseData.setCourse(DOWNLOAD_INDEX);
		// A null mCourseData fails here with NullPointerException, after the course number has
		// already been written.
		mDownloadCourseData.setBaseCourse(mCourseData.courseNum); 
		mDownloadCourseData.setWash(mCourseData.nWash);
		mDownloadCourseData.setSpin(mCourseData.nSpin);
		mDownloadCourseData.setWaterTemp(mCourseData.nWTemp);
		mDownloadCourseData.setRinse(mCourseData.nRinse);
		mDownloadCourseData.setDry(mCourseData.nDryLevel);
		// Whole option words are copied, so steam and turbo come from the record's bits, not from
		// setSteam or setTurboShot.
		mDownloadCourseData.setWmOption1(mCourseData.nOption1);
		mDownloadCourseData.setWmOption2(mCourseData.nOption2);
		mDownloadCourseData.setWmOption3(mCourseData.nOption3);
		mDownloadCourseData.setDownloadCourseIdx(mCourseData.courseID);

        DebugLog.i("Devtag DownloadCourseDataBean", "CourseIdx : " 
                + mDownloadCourseData.getCourse());
        DebugLog.i("Devtag DownloadCourseDataBean", "BaseCourseIdx : " 
                + mDownloadCourseData.getBaseCourse());
        DebugLog.i("Devtag DownloadCourseDataBean", "WashIdx : " 
                + mDownloadCourseData.getWash());
        DebugLog.i("Devtag DownloadCourseDataBean", "SpinIdx : " 
                + mDownloadCourseData.getSpin());
        DebugLog.i("Devtag DownloadCourseDataBean", "WTempIdx : " 
                + mDownloadCourseData.getWaterTemp());
        DebugLog.i("Devtag DownloadCourseDataBean", "RinseIdx : " 
                + mDownloadCourseData.getRinse());
        DebugLog.i("Devtag DownloadCourseDataBean", "DryIdx : " 
                + mDownloadCourseData.getDry());
        DebugLog.i("Devtag DownloadCourseDataBean", "Download Option1Idx : " 
                + mDownloadCourseData.getWmOption1());
        DebugLog.i("Devtag DownloadCourseDataBean", "Download Option2Idx : " 
                + mDownloadCourseData.getWmOption2());
        DebugLog.i("Devtag DownloadCourseDataBean", "Download Option3Idx : " 
                + mDownloadCourseData.getWmOption3());
        DebugLog.i("Devtag DownloadCourseDataBean", "DownloadCourseIdx : " 
                + mDownloadCourseData.getDownloadCourseIdx());
                

	}
	
    @Override
    public Topgun_Course_base getDownloadCourseBase() {
        return mDownloadCourseData;
    }
}
