/*
 * Keeps an ordered list of one-touch courses under a single category name. Courses are appended
 * through either setCourse overload and are looked up by list position or by course number.
 */
package com.lg.apps.lglaundry.eu.nfc.module.topgun;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;

import java.util.ArrayList;

public class Topgun_Course_category extends Course_category 
{
    private ArrayList<Topgun_Course_base> mCourse= new ArrayList<Topgun_Course_base>();
    private String mCategory;
    
    /**
     * Builds a fresh course and appends it. Because steam and turbo are applied to zeroed option
     * words, true gives WmOption1 16 and WmOption2 -128, while reserve time and option3 stay 0.
     */
    public void setCourse(String baseCourseName, String oneToucthName, String script, int courseIndex, int baseCourseIndex, int wash, int rinseCount, int spin, int washtemp, int dry, boolean steam,boolean turboShot){
        
        Topgun_Course_base tempCourse = new Topgun_Course_base();
        tempCourse.setCourseName(baseCourseName);
        tempCourse.setOneTouchListItemName(oneToucthName);
        tempCourse.setScript(script);
        tempCourse.setCourse(courseIndex);
        tempCourse.setBaseCourse(baseCourseIndex);
        tempCourse.setWash(wash);
        tempCourse.setSpin(spin);
        tempCourse.setWaterTemp(washtemp);
        tempCourse.setRinse(rinseCount);
        tempCourse.setDry(dry);
        tempCourse.setSteam(steam);
        tempCourse.setTurboShot(turboShot);
        mCourse.add(tempCourse);
    }    
    public void setCourse(Topgun_Course_base course_base){
        // Appends the given object itself, with no null or duplicate check.
        mCourse.add(course_base);
    } 
    
    @Override
    public Topgun_Course_base getOneTouchCourseFromIndex(int index){
        // Throws IndexOutOfBoundsException when index is negative or not below
        // getOnetouchCourseLength().
        return mCourse.get(index);
    }
    @Override
    public Topgun_Course_base getOneTouchCourseFromCourseIndex(int course) {
		    // Linear scan: when course numbers repeat, the earliest added course wins, and no
		    // match returns null.
		    for(int i=0; i<mCourse.size(); i++) {
		    	if(mCourse.get(i).getCourse() == course){
		    	    return mCourse.get(i);
		    	}
		    }
		    return null;
	}
    
    public ArrayList<Topgun_Course_base> getOneTouchCourseList(){
        // Returns the live list, so changes made through it alter this category.
        return mCourse;
    }
    
    public int getOnetouchCourseLength(){
        return mCourse.size();
    }
    
    @Override
    public void setCategory(String category){
        this.mCategory=category;
    }
    @Override
    public String getCategory(){
        return mCategory;
        
    }
}
