/*
 * Keeps one named category of one-touch courses as an ordered list. The long setCourse builds a
 * Course_base_UPHybrid from raw values and option booleans and appends it. The other setCourse
 * appends an existing course object, so the same object can sit in several categories. Lookups go
 * either by list position or by the first matching course number.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.up_hybrid;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lge.log.DebugLog;

import java.util.ArrayList;

public class Course_category_UPHybrid extends Course_category {
	private String mCategory;
	private ArrayList<Course_base> mCourse = new ArrayList<Course_base>();
	
	@Override
	public void setCourse(String BaseCourseName, String OnetouchCourseName, String script ,int COURSE, int WASH, int WATER_TEMP, int RINSE,
			int SPIN, int  DRY, int RESERVE_HOUR,int RESERVE_MIN, 
			boolean PRW, boolean MEDICRNS, boolean Steam, boolean RNSPLS, boolean Crease,
			boolean Fresh, boolean SttmSft, boolean TurboWash, boolean RinseHold, boolean Soak) {
		Course_base_UPHybrid tempCourse= new Course_base_UPHybrid();
		
		tempCourse.setCourseName(BaseCourseName);
		tempCourse.setOneTouchListItemName(OnetouchCourseName);
		tempCourse.setScript(script);
		tempCourse.setCourse(COURSE);
		tempCourse.setReserveHour(RESERVE_HOUR);
		tempCourse.setReserveMin(RESERVE_MIN);
		
		tempCourse.setWash(WASH);
		tempCourse.setRinse(RINSE);
		tempCourse.setSpin(SPIN);
		tempCourse.setWaterTemp(WATER_TEMP);
		tempCourse.setDry(DRY);
		
		tempCourse.setFreshCare(Fresh);
		tempCourse.setCreaseCare(Crease);
		tempCourse.setSteamSoftner(SttmSft);
		tempCourse.setRinsePlus(RNSPLS);
		tempCourse.setMedicRinse(MEDICRNS);
		tempCourse.setTurboShot(TurboWash);
		tempCourse.setPrewash(PRW);
		// Both steam setters run: the boolean one marks WmOption1, then the course-aware one sets
		// or clears WmOption2 bits 3 and 4 depending on whether COURSE is 13 or 35.
		tempCourse.setSteam(Steam);
		tempCourse.setSteam(COURSE, Steam);
		tempCourse.setSoak(Soak);
		mCourse.add(tempCourse);
	}
	
	@Override
	public void setCourse(Course_base oneTouchCourse) {
		// Stores the reference itself, so changes to that course show in every category holding
		// it.
		mCourse.add(oneTouchCourse);
	}
	@Override
	public ArrayList<Course_base> getOneTouchCourse() {
		// Returns the live list, so adding to it changes this category.
		return mCourse;
	}
	
	@Override
	public Course_base getOneTouchCourseFromIndex(int Index) {
		// ArrayList.get throws IndexOutOfBoundsException for an index outside 0 to size-1.
		return mCourse.get(Index);
	}

	@Override
	public Course_base getOneTouchCourseFromCourseIndex(int course) {
		DebugLog.i("Course_category_Hybrid","hybrid");
		// A linear scan returns the first entry whose course number matches, or null when none
		// does.
		for(int i = 0; i < mCourse.size(); i++) {
			if(mCourse.get(i).getCourse()== course) {
				return mCourse.get(i);
			}
		}
		return null;
	}

	@Override
	public int getOnetouchCourseLength() {
		return mCourse.size();
	}
	
	
	@Override
	public String getCategory() {
		return mCategory;
	}
	
	@Override
	public void setCategory(String category) {
		mCategory = category;
	}

}
