/*
 * Copies the settings of a course held in NFCCourseData onto a single Course_base, which callers
 * get back through getDownloadCourseBase. Three copy methods cover different layouts. The first
 * copies course, download index, dry, eco speed, time and option; the second copies the same set
 * plus dry temperature for dryers; the third copies water temperature, wash, spin, rinse and three
 * washer options. Every call writes into the same object, and fields a method does not touch keep
 * their earlier values.
 */
package com.lg.apps.lglaundry.download.course;

import com.lg.apps.lglaundry.eu.nfc.net.NFCCourseData;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lge.log.DebugLog;

public class DownloadCourseDataBean {
	/**
	 * This is created once in the constructor, so the getter never returns null. The getter hands
	 * out this same instance, so later copy calls change what earlier callers hold.
	 */
	private Course_base mDownloadCourseData;

	public DownloadCourseDataBean() 
	{
       mDownloadCourseData = new Course_base();
	}
	
	public void setDownloadCourseData(NFCCourseData mData) 
	{
		mDownloadCourseData.setCourse(mData.courseNum);
		mDownloadCourseData.setDownloadCourseIdx(mData.courseID);
		mDownloadCourseData.setDry(mData.nDryLevel);
		mDownloadCourseData.setEcoSpeed(mData.nEcoSpeed);		
		mDownloadCourseData.setTimeSetting(mData.nTime);	
		mDownloadCourseData.setOption1(mData.nOption1);	
			
		DebugLog.i("DonwloadCourseDataBean", "0. Base CourseIdx : " + mDownloadCourseData.getCourse());
		DebugLog.i("DonwloadCourseDataBean", "1. DownloadCourseIdx : " + mDownloadCourseData.getDownloadCourseIdx());
		DebugLog.i("DonwloadCourseDataBean", "2. Dry Idx : " + mDownloadCourseData.getDry());
		DebugLog.i("DonwloadCourseDataBean", "3. EcoSpeed Idx : " + mDownloadCourseData.getEcoSpeed());
		DebugLog.i("DonwloadCourseDataBean", "4. Time Setting Idx : " + mDownloadCourseData.getTimeSetting());
		DebugLog.i("DonwloadCourseDataBean", "5. Option1 : " + mDownloadCourseData.getOption1());	
	}

	/**
	 * This performs the same copy as setDownloadCourseData, plus nTemp into the dry temperature.
	 */
	public void setDownloadCourseDataForDryer(NFCCourseData mCourseData) {
		
		mDownloadCourseData.setCourse(mCourseData.courseNum);
		mDownloadCourseData.setDownloadCourseIdx(mCourseData.courseID);
		mDownloadCourseData.setDry(mCourseData.nDryLevel);
		mDownloadCourseData.setEcoSpeed(mCourseData.nEcoSpeed);
		mDownloadCourseData.setTimeSetting(mCourseData.nTime);		// Time Setting
		mDownloadCourseData.setOption1(mCourseData.nOption1);
		mDownloadCourseData.setDryTemp(mCourseData.nTemp);

		DebugLog.i("DonwloadCourseDataBean", "0. Base CourseIdx : " + mDownloadCourseData.getCourse());
		DebugLog.i("DonwloadCourseDataBean", "1. DownloadCourseIdx : " + mDownloadCourseData.getDownloadCourseIdx());
		DebugLog.i("DonwloadCourseDataBean", "2. Dry Idx : " + mDownloadCourseData.getDry());
		DebugLog.i("DonwloadCourseDataBean", "3. EcoSpeed Idx : " + mDownloadCourseData.getEcoSpeed());
		DebugLog.i("DonwloadCourseDataBean", "4. Time Setting Idx : " + mDownloadCourseData.getTimeSetting());
		DebugLog.i("DonwloadCourseDataBean", "5. Option1 : " + mDownloadCourseData.getOption1());	
		DebugLog.i("DonwloadCourseDataBean", "9. DryTemp Idx : " + mDownloadCourseData.getDryTemp());
	}

	/**
	 * This writes washer settings only and logs nothing; here nOption1 goes to WmOption1, not to
	 * Option1 as in the other two methods.
	 */
	public void setDownloadCourseDataFL(NFCCourseData mCourseData) {
		
		mDownloadCourseData.setDownloadCourseIdx(mCourseData.courseID);
		mDownloadCourseData.setCourse(mCourseData.courseNum);			//course number

		mDownloadCourseData.setWaterTemp(mCourseData.nWTemp);	
		mDownloadCourseData.setWash(mCourseData.nWash);			
		mDownloadCourseData.setSpin(mCourseData.nSpin); 
		mDownloadCourseData.setRinse(mCourseData.nRinse);
		mDownloadCourseData.setWmOption1(mCourseData.nOption1);
		mDownloadCourseData.setWmOption2(mCourseData.nOption2);
		mDownloadCourseData.setWmOption3(mCourseData.nOption3);
	}
	
	public Course_base getDownloadCourseBase() 
	{
		return mDownloadCourseData;
	}
	
	
}
