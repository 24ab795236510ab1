/*
 * Fills a Course_base_UPHybrid, copying washer settings together with a dry level in one call. It
 * declares its own mDownloadCourseData, which hides the superclass field, and overrides
 * setDownloadCourseData and getDownloadCourseBase so that both use this object. The inherited
 * dryer and FL copy methods are not overridden. They still write into the superclass's separate
 * Course_base, which the getter here does not return.
 */
package com.lg.apps.lglaundry.download.course.up_hybrid;

import com.lg.apps.lglaundry.download.course.DownloadCourseDataBean;
import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseData;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.up_hybrid.Course_base_UPHybrid;
import com.lge.log.DebugLog;

public class UPHybrid_DownloadCourseDataBean extends DownloadCourseDataBean 
{
	/**
	 * The superclass constructor runs first and creates its own Course_base before this
	 * constructor assigns this field.
	 */
	private Course_base mDownloadCourseData;

	public UPHybrid_DownloadCourseDataBean() 
	{
       mDownloadCourseData = new Course_base_UPHybrid();
	}
	
	@Override
	public void setDownloadCourseData(NFCCourseData mData) 
	{	
		
		mDownloadCourseData.setCourse(mData.courseNum); 		   // course
		mDownloadCourseData.setDownloadCourseIdx(mData.courseID);  // download index
		
		mDownloadCourseData.setWash(mData.nWash);         	// wash
		mDownloadCourseData.setWaterTemp(mData.nWTemp);			// temp
		mDownloadCourseData.setRinse(mData.nRinse);				// rinse
		mDownloadCourseData.setSpin(mData.nSpin);				// spin
		
		mDownloadCourseData.setDry(mData.nDryLevel);			// dry level
		
		mDownloadCourseData.setWmOption1(mData.nOption1);
		mDownloadCourseData.setWmOption2(mData.nOption2);
		mDownloadCourseData.setWmOption3(mData.nOption3);
		    	
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "0. Base CourseIdx : " + mDownloadCourseData.getCourse());
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "1. Wash : " + mDownloadCourseData.getDownloadCourseIdx());    	
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "2. Spin Idx : " + mDownloadCourseData.getSpin());
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "3. WTemp Idx : " + mDownloadCourseData.getWaterTemp());
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "4. Rinse Idx : " + mDownloadCourseData.getRinse());
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "5. Dry Idx : " + mDownloadCourseData.getDry());
		// This method never sets reserve hour or minute, so these lines show whatever the object
		// already holds.
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "6. Reserve H : " + mDownloadCourseData.getReserveHour());
		DebugLog.i("UPHybrid_DownloadCourseDataBean", "7. Reserve M : " + mDownloadCourseData.getReserveMin());
    	DebugLog.i("UPHybrid_DownloadCourseDataBean", "9. Option1 : " + mDownloadCourseData.getWmOption1());	
    	DebugLog.i("UPHybrid_DownloadCourseDataBean", "10. Option2 : " + mDownloadCourseData.getWmOption2());
    	DebugLog.i("UPHybrid_DownloadCourseDataBean", "11. Option3 : " + mDownloadCourseData.getWmOption3());
    	DebugLog.i("UPHybrid_DownloadCourseDataBean", "12. downloadccourse Idx : " + mDownloadCourseData.getDownloadCourseIdx());  
	}
	
	@Override
	public Course_base getDownloadCourseBase() 
	{
		return mDownloadCourseData;
	}
}
