/*
 * Summarizes a list of laundry cycle results. The constructor copies the list and builds two
 * usage-count maps from it, one for each grouping comparator, and the getters then read those
 * fixed maps. Counting merges the entries that a TreeMap comparator treats as equal, so the
 * comparator decides what counts as the same course. getFavoriteCycle works in two stages: it
 * finds the most-counted course group, then counts exact setting combinations within that course
 * and returns one entry for the winner. The maps are built only once, so changes to the list
 * returned by getUsedHistoryList do not alter the counts.
 */
package com.lg.apps.lglaundrytt.dm;

import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.DeviceManager.DeviceManager;
import com.lge.log.DebugLog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class UseHistoryDataManager {
	
	/**
	 * Holds this object's own copy of the caller's history, in the caller's order; index 0 is what
	 * getRecentCycle returns.
	 */
	private	ArrayList<MonitorResultEntity> 		mHistoryList = new ArrayList<MonitorResultEntity>();
	/**
	 * Holds counts per course under CourseCompare1, where the spin-only course counts as the
	 * default course.
	 */
	private TreeMap<MonitorResultEntity, Integer> 	mMapCourseCnt;
 	/**
 	 * Holds counts per course under CourseCompare2, which keeps spin-only separate; this map feeds
 	 * the first stage of getFavoriteCycle.
 	 */
 	private TreeMap<MonitorResultEntity, Integer> 	mMapFavoriteCourseCnt;
	
 	public UseHistoryDataManager(List<MonitorResultEntity> history, int max_count)
 	{
 		DebugLog.i("UseHistoryData", "make UseHistoryData");
 		for( int i=0; i<history.size(); i++ ) 
 		{
 			mHistoryList.add( history.get(i) );
 		}
 		
 		// Both maps must be built after the copy loop, because getMapCourseCnt reads mHistoryList.
 		mMapCourseCnt = getMapCourseCnt( true ) ;       // course 갯수 구함.
 		mMapFavoriteCourseCnt = getMapCourseCnt( false ) ;	//자주 쓰는 코스
 	}
	
 	public int getUsedHistoryCount() 
 	{
 		return mHistoryList.size() ;
 	}
 	
 	public List<MonitorResultEntity> getUsedHistoryList( )
 	{
 		return mHistoryList ;
 	}

 	public MonitorResultEntity getRecentCycle( )
 	{
 		// Throws IndexOutOfBoundsException when the history is empty.
 		return mHistoryList.get(0);	
 	}
 	
 	public MonitorResultEntity getFavoriteCycle(String model)
 	{
 		// With an empty history max stays 0, getKeyByValue returns null and getMapSpecificCourse
 		// then dereferences it, so callers need a non-empty history.
 		int max = 0;
 		
 		Set<?> set = mMapFavoriteCourseCnt.entrySet();
 		Iterator<?> i = set.iterator();
 		
 		
 		while(i.hasNext())
 		{
 			Map.Entry me = (Map.Entry)i.next();

 			if(max < (Integer) me.getValue())
 			{
 				max = (Integer)me.getValue() ;
 			}
 		}
 		
 		// Ties go to the first key in comparator order; for example, counts {course 3: 4, course
 		// 7: 4} give course 3.
 		MonitorResultEntity mFavoriteCourse = getKeyByValue(mMapFavoriteCourseCnt, max);
 		// Second stage: counts exact setting combinations among the history entries of the
 		// favorite course.
 		TreeMap<MonitorResultEntity, Integer> spcf_course = getMapSpecificCourse(mFavoriteCourse,model);
 		
 		max = 0;
 		
 		//get favorite option
 		Set<?> spcf_set = spcf_course.entrySet();
 		
 		i = spcf_set.iterator();
 		
 		while(i.hasNext())
 		{
 			Map.Entry me = (Map.Entry)i.next();
 			
 			if(max < (Integer) me.getValue())
 			{
 				max = (Integer)me.getValue() ;
 			}
 		}
 		
 		// The result is the first history entry that holds the most frequent combination of
 		// settings.
 		mFavoriteCourse = getKeyByValue(spcf_course, max);
 		
 		return mFavoriteCourse;
 	}
 	
 	public Map<MonitorResultEntity, Integer> getEachCourseUsageCnt() 
 	{
 		return mMapCourseCnt ;
 	}
 	 
 	/**
 	 * Counts identical settings under FullCompare among entries of the same course as
 	 * mFavoriteCourse. For a download course (type 1), both the base course and the download index
 	 * must match. Otherwise the base course must match, and for a stain-care course option3 must
 	 * match too. Example: with a stain-care favorite of course 5 and option3 2, an entry with
 	 * course 5 and option3 4 is skipped.
 	 */
 	public TreeMap<MonitorResultEntity, Integer> getMapSpecificCourse(MonitorResultEntity mFavoriteCourse,String model)
 	{
 		TreeMap<MonitorResultEntity, Integer> mapCourseCnt = new TreeMap<MonitorResultEntity, Integer>(new FullCompare());
 		
 		int baseCourseIdx = mFavoriteCourse.getCourse();
 		int downloadCourseIdx = mFavoriteCourse.getDownloadCourseIndex();
 		boolean isDownload = false;
 		if (mFavoriteCourse.getCourseType() == 1)
 			isDownload = true;
 		   		
 		for (MonitorResultEntity e : mHistoryList) {
 			boolean isSameCourse = false;
 			if(isDownload)
 			{
 				if (baseCourseIdx == e.getCourse() && downloadCourseIdx == e.getDownloadCourseIndex()) {
					isSameCourse = true;
 				}
 			}
 			else
 			{
				if (baseCourseIdx == e.getCourse()) {
					if (DeviceManager.isStainCareCourse(CDeviceInfo.DEVICE_MODEL_NAME,baseCourseIdx)) {
						if (mFavoriteCourse.getOption3() == e.getOption3()) {
							isSameCourse = true;
						}
					} else {
						isSameCourse = true;
					}
				}
 			}
 				
 			if (isSameCourse) {
				// Entries that FullCompare finds equal share one key, namely the first one put;
				// later duplicates only raise its count.
				Integer val = mapCourseCnt.get(e);
				if (null == val) {
					mapCourseCnt.put(e, 1);
				} else {
					mapCourseCnt.put(e, val + 1);
				}
 			}
 		}
 			
 		return mapCourseCnt ;
 	}
 	
 	/**
 	 * Counts each entry under the key it compares equal to. TreeMap.put keeps the existing key and
 	 * replaces only the value, so each key is the first list entry of its group. Example: three
 	 * entries of course 2 give one key with value 3.
 	 */
 	private TreeMap<MonitorResultEntity, Integer> getMapCourseCnt(boolean is_history) 
 	{
 		TreeMap<MonitorResultEntity, Integer> mapCourseCnt;

		if (is_history)
 			mapCourseCnt = new TreeMap<MonitorResultEntity, Integer>(new CourseCompare1()) ;
 		else
 			mapCourseCnt = new TreeMap<MonitorResultEntity, Integer>(new CourseCompare2()) ;
 		   		
 		for( MonitorResultEntity e : mHistoryList )
 		{
 			Integer val = mapCourseCnt.get(e) ;
 			DebugLog.i("WM_UseHistoryDataManager", "mapCourseCnt : " + val);
 			if( null == val )
 			{
 				mapCourseCnt.put( e, 1 ) ;
 			}
 			else
 			{
 				mapCourseCnt.put( e, val + 1 ) ;
 			}
 		}
 			
 		return mapCourseCnt ;
 	}
 	
 	/**
 	 * Scans in the map's comparator order and returns the first matching key, or null when no
 	 * entry holds the value.
 	 */
 	private <T, E> T getKeyByValue(Map<T, E> map, E value) {
 	    for (Map.Entry<T, E> entry : map.entrySet()) {
 	        if (value.equals(entry.getValue())) {
 	            return entry.getKey();
 	        }
 	    }
 	    return null;
 	}

 	
 	/**
 	 * Sorts non-download entries before download ones, and compares two download entries by
 	 * download course index. Other pairs compare by course number, or by option3 when both courses
 	 * are stain care. The spin-only index is replaced by the default course number, so both count
 	 * as one course.
 	 */
 	private class CourseCompare1 implements Comparator<MonitorResultEntity> 
 	{
 		@Override
		public int compare(MonitorResultEntity arg0, MonitorResultEntity arg1) {
			boolean isDownload0, isDownload1;
			isDownload0 = isDownload1 = false;
			int ret = 0;
			if (arg0.getCourseType() == 1)
 				isDownload0 = true;
 			if (arg1.getCourseType() == 1)
 				isDownload1 = true;
 			if (isDownload0 != isDownload1) {
 				ret = (isDownload0) ? 1 : -1;
 			} else {
 				int c0 = 0;
 				int c1 = 0;
 				if (isDownload0 && isDownload1) {
 					c0 = arg0.getDownloadCourseIndex();
 					c1 = arg1.getDownloadCourseIndex();
 				} else {
 					c0 = arg0.getCourse();
 					c1 = arg1.getCourse();
 					// Switches to option3 only when both courses are stain care; if only one is,
 					// the course numbers decide.
 					if(DeviceManager.isStainCareCourse( CDeviceInfo.DEVICE_MODEL_NAME,c0)
							&& DeviceManager.isStainCareCourse( CDeviceInfo.DEVICE_MODEL_NAME,c1) )
					{
						c0 = arg0.getOption3() ;
	 					c1 = arg1.getOption3() ;
					}
 					// spin only course control. spin only is equal spin course.
 					if(DeviceManager.getSpinOnlyCourseIndex(CDeviceInfo.DEVICE_MODEL_NAME)==c0)
						c0 = DeviceManager.getDefaultCourseNumber(CDeviceInfo.DEVICE_MODEL_NAME);
					if(DeviceManager.getSpinOnlyCourseIndex(CDeviceInfo.DEVICE_MODEL_NAME)==c1)
						c1 = DeviceManager.getDefaultCourseNumber(CDeviceInfo.DEVICE_MODEL_NAME);
 				}
 				// Compares with < and > rather than subtraction, so large values cannot overflow
 				// the result.
 				ret = (c0 < c1) ? -1 : ((c0 > c1) ? 1 : 0);
 			}

 			return ret;
 		}
 	};
 			
 	/**
 	 * Uses the same ordering as CourseCompare1 but without the spin-only mapping, so spin-only
 	 * stays a course of its own.
 	 */
 	private class CourseCompare2 implements Comparator<MonitorResultEntity>
 	{
		public int compare(MonitorResultEntity arg0, MonitorResultEntity arg1) 
 		{
			boolean isDownload0, isDownload1;
			isDownload0 = isDownload1 = false;
			int ret = 0;
			if (arg0.getCourseType() == 1)
 				isDownload0 = true;
 			if (arg1.getCourseType() == 1)
 				isDownload1 = true;
 			if (isDownload0 != isDownload1) {
 				ret = (isDownload0) ? 1 : -1;
 			} else {
 				int c0 = 0;
 				int c1 = 0;
 				if (isDownload0 && isDownload1) {
 					c0 = arg0.getDownloadCourseIndex();
 					c1 = arg1.getDownloadCourseIndex();
 				} else {
 					c0 = arg0.getCourse();
 					c1 = arg1.getCourse();
 					if(DeviceManager.isStainCareCourse( CDeviceInfo.DEVICE_MODEL_NAME,c0)
							&& DeviceManager.isStainCareCourse( CDeviceInfo.DEVICE_MODEL_NAME,c1) )
					{
						c0 = arg0.getOption3() ;
	 					c1 = arg1.getOption3() ;
					}
 				}
 				ret = (c0 < c1) ? -1 : ((c0 > c1) ? 1 : 0);
 			}
 			return ret ;
 		}
 	}
 	
 	/**
 	 * Orders entries lexicographically by course, wash, spin, temp, rinse, dry level, reserve hour
 	 * and minute, load item, option1 to option3, then download course index. Each nested step
 	 * loads the next pair only when the current pair is equal, so the final comparison uses the
 	 * first pair that differs. Example: same course with wash 2 versus 3 gives -1.
 	 */
 	private class FullCompare implements Comparator<MonitorResultEntity>
 	{
 		public int compare(MonitorResultEntity arg0, MonitorResultEntity arg1) 
 		{
 			int arg0_value = 0;
 			int arg1_value = 0;

 			// values stop at the first field that differs
 			arg0_value = arg0.getCourse();
 			arg1_value = arg1.getCourse();
 			
			if(arg0_value == arg1_value)
 			{
 				arg0_value = arg0.getWash();
 				arg1_value = arg1.getWash();
 				if(arg0_value == arg1_value)
 				{
 					arg0_value = arg0.getSpin();
 	 				arg1_value = arg1.getSpin();
 	 				if(arg0_value == arg1_value)
 	 				{	
 	 					arg0_value = arg0.getTemp();
 	 	 				arg1_value = arg1.getTemp();
 	 	 				if(arg0_value == arg1_value)
 	 	 				{
 	 	 					arg0_value = arg0.getRinse();
 	 	 					arg1_value = arg1.getRinse();
 	 	 					if( arg0_value == arg1_value ){
 	 	 						arg0_value = arg0.getDryLevel();
 	 	 	 					arg1_value = arg1.getDryLevel();
 	 	 	 					if(arg0_value == arg1_value)
 	 	 	 					{
 	 	 	 						arg0_value = arg0.getReserveHour();
 	 	 	 	 					arg1_value = arg1.getReserveHour();
 	 	 	 	 					if(arg0_value == arg1_value){
 	 	 	 	 						arg0_value = arg0.getReserveMin();
 	 	 	 	 	 					arg1_value = arg1.getReserveMin();
 	 	 	 	 	 					if(arg0_value == arg1_value)
 	 	 	 	 	 					{
 	 	 	 	 	 						arg0_value = arg0.getLoadItem();
 	 	 	 	 	 	 					arg1_value = arg1.getLoadItem();
 	 	 	 	 	 	 					if(arg0_value == arg1_value){
 	 	 	 	 	 	 						arg0_value = arg0.getOption1();
 	 	 	 	 	 	 	 					arg1_value = arg1.getOption1();
 	 	 	 	 	 	 	 					if(arg0_value == arg1_value){
 	 	 	 	 	 	 	 						arg0_value = arg0.getOption2();
 	 	 	 	 	 	 	 	 					arg1_value = arg1.getOption2();
 	 	 	 	 	 	 	 	 					if(arg0_value == arg1_value){
 	 	 	 	 	 	 	 	 						arg0_value = arg0.getOption3();
 	 	 	 	 	 	 	 	 	 					arg1_value = arg1.getOption3();
 	 	 	 	 	 	 	 	 	 					if(arg0_value == arg1_value){
 	 	 	 	 	 	 	 	 	 						arg0_value = arg0.getDownloadCourseIndex();
 	 	 	 	 	 	 	 	 	 	 					arg1_value = arg1.getDownloadCourseIndex();
 	 	 	 	 	 	 	 	 	 					}  
 	 	 	 	 	 	 	 	 					}
 	 	 	 	 	 	 	 				}
 	 	 	 	 	 	 			}
 	 	 	 	 	 	 		}		
 	 	 	 					}
 	 	 	 				}
 	 	 				}
 	 				}
 				}
 			}
 			
			}
			return (arg0_value < arg1_value) ? -1 : ( (arg0_value > arg1_value)? 1 : 0 ) ;
 		}
 	}
}
