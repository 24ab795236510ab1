/*
 * Builds and holds the list of downloaded courses from a comma-separated string of course indices.
 * Repeated indices are dropped, so only the first occurrence of each is kept, in its original
 * order. Each remaining index becomes a DownloadedCourse. Its name and info are looked up through
 * DeviceManager.getName, using the start offset for the current device model. The other methods
 * read this list by position or search it by name.
 */
package com.lg.apps.lglaundrytt.smartadapt;

import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.DeviceManager.DeviceManager;

import java.util.ArrayList;

public class DownloadedCourseManager 
{
	protected ArrayList<DownloadedCourse> mDownloadedCourse = new ArrayList<DownloadedCourse>();
	
	public void setDownloadedCourse(String courseDownloaded, String[] downloadcourse, String[] downloadcourseInfo)
	{

		try {
			mDownloadedCourse.clear();
		
			// Each token must parse as an int later. For example, "3,5,3,7,5" becomes [3,5,3,7,5]
			// here.
			String[] temp = courseDownloaded.split(",");

			// Mark repeated entries with "x" so only the first occurrence is kept
			for(int i=0; i<temp.length; i++)
			{
				if(!temp[i].equalsIgnoreCase("x"))
				{
					for(int j=i+1; j<temp.length; j++)
					{
						if(temp[j].equalsIgnoreCase(temp[i]))
							temp[j] = "x";
					}
				}
			}

			ArrayList<String> tempList = new ArrayList<String>();
			for(int i=0; i<temp.length; i++)
			{
				if(!temp[i].equalsIgnoreCase("x"))
					tempList.add(temp[i]);

			}

			String[] New_temp = new String[tempList.size()];
			for(int i=0; i<tempList.size(); i++)
			{
				New_temp[i] = tempList.get(i);

			}


			for(int i=0; i<New_temp.length; i++)
			{
				DownloadedCourse temp_course = new DownloadedCourse();
				temp_course.setIndex(Integer.parseInt(New_temp[i]));
				temp_course.setCourseName(DeviceManager.getName(downloadcourse, temp_course.getIndex(), DeviceManager.getDownloadCourseStartIndex(CDeviceInfo.DEVICE_MODEL_NAME)));
				temp_course.setCourseInfo(DeviceManager.getName(downloadcourseInfo, temp_course.getIndex(), DeviceManager.getDownloadCourseStartIndex(CDeviceInfo.DEVICE_MODEL_NAME)));
				
				mDownloadedCourse.add(temp_course);
			}


		} catch (NullPointerException e) {
			DownloadedCourse temp_course = new DownloadedCourse();
			temp_course.setIndex(Integer.parseInt(courseDownloaded));
			temp_course.setCourseName(downloadcourse[temp_course.getIndex()]);
			temp_course.setCourseInfo(downloadcourseInfo[temp_course.getIndex()]);
			
			mDownloadedCourse.add(temp_course);
		}
		
		// Runs on both paths, so each entry's name and info end up resolved through DeviceManager
		// with the model offset.
		setDownloadCourseNameAndInfo(downloadcourse, downloadcourseInfo);
	}
	
	/**
	 * Same parsing and deduplication as above, but only the indices are set. Names and info stay
	 * unset until setDownloadCourseNameAndInfo is called.
	 */
	public void setDownloadedCourse(String courseDownloaded)
	{

		try {
			mDownloadedCourse.clear();
		
			String[] temp = courseDownloaded.split(",");

			// Mark repeated entries with "x" so only the first occurrence is kept
			for(int i=0; i<temp.length; i++)
			{
				if(!temp[i].equalsIgnoreCase("x"))
				{
					for(int j=i+1; j<temp.length; j++)
					{
						if(temp[j].equalsIgnoreCase(temp[i]))
							temp[j] = "x";
					}
				}
			}

			ArrayList<String> tempList = new ArrayList<String>();
			for(int i=0; i<temp.length; i++)
			{
				if(!temp[i].equalsIgnoreCase("x"))
					tempList.add(temp[i]);

			}

			String[] New_temp = new String[tempList.size()];
			for(int i=0; i<tempList.size(); i++)
			{
				New_temp[i] = tempList.get(i);

			}


			for(int i=0; i<New_temp.length; i++)
			{
				DownloadedCourse temp_course = new DownloadedCourse();
				temp_course.setIndex(Integer.parseInt(New_temp[i]));
				
				mDownloadedCourse.add(temp_course);
			}


		} catch (NullPointerException e) {

			DownloadedCourse temp_course = new DownloadedCourse();
			temp_course.setIndex(Integer.parseInt(courseDownloaded));
			
			mDownloadedCourse.add(temp_course);
		}
	}

	/**
	 * Updates the existing course objects in place and then swaps in a new list. A list obtained
	 * earlier from getDownloadCourses is therefore no longer the one this manager holds. An empty
	 * list is left untouched.
	 */
	public void setDownloadCourseNameAndInfo(String[] downloadcourse, String[] downloadcourseInfo)
	{
		if(mDownloadedCourse.size() != 0)
		{
			ArrayList<DownloadedCourse> tempArrayList = new ArrayList<DownloadedCourse>();
			for (int i = 0; i < mDownloadedCourse.size(); i++) {
				DownloadedCourse temp = mDownloadedCourse.get(i);
				temp.setCourseName(DeviceManager.getName(downloadcourse, temp.getIndex(), DeviceManager.getDownloadCourseStartIndex(CDeviceInfo.DEVICE_MODEL_NAME)));
				temp.setCourseInfo(DeviceManager.getName(downloadcourseInfo, temp.getIndex(), DeviceManager.getDownloadCourseStartIndex(CDeviceInfo.DEVICE_MODEL_NAME)));
				tempArrayList.add(temp);
			}
			mDownloadedCourse = tempArrayList;
		}
	}
	
	/**
	 * Returns the name of the last entry in list order, or null when the list is empty.
	 */
	public String getOldestDownloadedCourse()
	{
		String OldestDownCourse = null; 
		
		for(int i=0; i<mDownloadedCourse.size();i++ )
		{
			OldestDownCourse = mDownloadedCourse.get(i).getCourseName();
			
		}		
		
		return OldestDownCourse;
	}
	
	
	public int getDownloadCourseSize()
	{
		return mDownloadedCourse.size();
	}
	
	/**
	 * Compares names without regard to case and stops at the first match. Every entry needs a
	 * name, so the names must be set first.
	 */
	public boolean getIsAreadyDownloaded(String name) {
		boolean isAreadyDownloaded = false;
		
		
		for (int i = 0; i < mDownloadedCourse.size(); i++) {
			DownloadedCourse temp = mDownloadedCourse.get(i);
			if( temp.getCourseName().equalsIgnoreCase(name) ) {
				isAreadyDownloaded = true;
				break;
			}	   	
		}
		
		return isAreadyDownloaded;
	}

	public void clearDownloadedCourse() {
		mDownloadedCourse.clear();
	}
	
	/**
	 * Returns the live list, not a copy; callers that change it change this manager's state.
	 */
	public ArrayList<DownloadedCourse> getDownloadCourses() {
		return mDownloadedCourse;
	}
	
	public DownloadedCourse getDownloadCourse( int position ) {
		return mDownloadedCourse.get(position);
	}
}
