/*
 * Groups the dryer courses of one category under a name. The two long builders create a new
 * Dryer_Course_base from their arguments, set its option bits and append it, while the short
 * setCourse overload appends a given object. Lookups go by list position or by course index.
 * Nothing is deduplicated, so adding the same course index twice keeps both entries.
 */
package com.lg.apps.lglaundry.eu.nfc.module.dryer;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;

import java.util.ArrayList;

public class Dryer_Course_category extends Course_category {
	private String mCategory;
	private ArrayList<Dryer_Course_base> mCourse = new ArrayList<Dryer_Course_base>();

	public void setCourse(String baseCourseName, String oneTouchName, String script, int courseIndex, 
						  int dryLevel, int temp, int timeDry, int loadItems, 
						  boolean wrinkleCare, boolean reduceStatic, boolean easyIron, 
						  boolean energySaver, boolean turboSteam) {

		Dryer_Course_base tempCourse = new Dryer_Course_base();

		tempCourse.setCourseName(baseCourseName);
		tempCourse.setOneTouchListItemName(oneTouchName);
		tempCourse.setScript(script);
		tempCourse.setCourse(courseIndex);
		
		tempCourse.setWaterTemp(temp);
		tempCourse.setDry(dryLevel);
		tempCourse.setTimeDry(timeDry);
		tempCourse.setLoadItem(loadItems);
		// Option bits go into DmOption1 and DmOption2, which start at zero on a new object, so
		// flags passed as false stay cleared and damp dry is never set here.
		tempCourse.setWrinkleforDryer(wrinkleCare);
		tempCourse.setReduceStatic(reduceStatic);
		tempCourse.setEasyIron(easyIron);
		tempCourse.setEnergySaver(energySaver);
		tempCourse.setTurboSteam(turboSteam);

		mCourse.add(tempCourse);
	}

	public void setCourseForSapienceProD(String baseCourseName, String oneTouchName, String script, int courseIndex,
										 int dryLevel, int temp, int timeDry, int loadItems,
										 boolean wrinkleCare, boolean reduceStatic, boolean easyIron,
										 boolean energySaver, boolean turboSteam) {

		Dryer_Course_base tempCourse = new Dryer_Course_base();

		tempCourse.setCourseName(baseCourseName);
		tempCourse.setOneTouchListItemName(oneTouchName);
		tempCourse.setScript(script);
		tempCourse.setCourse(courseIndex);

		tempCourse.setWaterTemp(temp);
		tempCourse.setDry(dryLevel);
		tempCourse.setTimeDry(timeDry);
		tempCourse.setLoadItem(loadItems);
		tempCourse.setWrinkleforDryer(wrinkleCare);
		tempCourse.setReduceStatic(reduceStatic);
		tempCourse.setEasyIron(easyIron);
		// Only these two calls differ from setCourse: they use the ForSapienceProD bit positions
		// in DmOption2.
		tempCourse.setEnergySaverForSapienceProD(energySaver);
		tempCourse.setTurboSteamForSapienceProD(turboSteam);

		mCourse.add(tempCourse);
	}
	public void setCourse(Dryer_Course_base course_base) {
		mCourse.add(course_base);
	}

	public ArrayList<Dryer_Course_base> getOneTouchCourseList() {
		// Returns the live list, so any change the caller makes alters this category.
		return mCourse;
	}

	/**
	 * 해당 제품의 Category의 OneTouch 개수를 반환.
	 * 
	 * @return
	 */
	public int getOnetouchCourseLength()  {
		return mCourse.size();
	}
	
	/**
	 * 해당 Index에 대한 OneTouch Course 정보를 반환.
	 * 
	 * @param index
	 * @return
	 */
	public Dryer_Course_base getOneTouchCourseFromIndex(int index)  {
		// ArrayList.get throws IndexOutOfBoundsException when index is negative or not below
		// getOnetouchCourseLength().
		return mCourse.get(index);
	}
	
	/**
	 * 해당 Course Index 에 대한 OneTouch 정보를 반환.
	 * 
	 * @param course
	 * @return
	 */
	public Dryer_Course_base getOneTouchCourseFromCourseIndex(int course)  {
		// A linear scan that returns the first entry with a matching course index, or null if none
		// matches.
		for (int i=0;i<mCourse.size();i++) {
			if (mCourse.get(i).getCourse() == course) {
				return mCourse.get(i);
			}
		}

		return null;
	}

	public String getCategory() {
		return mCategory;
	}

	public void setCategory(String category) {
		this.mCategory = category;
	}

}
