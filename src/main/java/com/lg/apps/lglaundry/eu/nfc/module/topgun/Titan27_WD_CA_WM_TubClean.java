/*
 * Supplies a fixed tub-clean course with steam on: setTubCleanCourse builds a new
 * Topgun_Course_base on each call, and getTubcleanCourse returns it, or null before the first
 * build.
 */
package com.lg.apps.lglaundry.eu.nfc.module.topgun;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;

public class Titan27_WD_CA_WM_TubClean extends My_WM_TubClean 
{
    private Topgun_Course_base mTubclean;
    
    public Titan27_WD_CA_WM_TubClean(byte data) {
        super(data);
    }

    public boolean isAlertTubcleanCount() {
        // True from a count of 30 upward, so 29 still gives false.
        return mTubcleanCount >= 30;
    }	

    @Override
    public void setTubCleanCourse(){
        mTubclean = new Topgun_Course_base();

        mTubclean.setCourse(15);
        mTubclean.setBaseCourse(0);
        mTubclean.setWash(2);
        mTubclean.setSpin(3);
        mTubclean.setRinse(2);
        mTubclean.setSteam(true);
        mTubclean.setCourseName("TubClean");  //course name
    }

    @Override
    public Topgun_Course_base getTubcleanCourse(){
        return mTubclean;
    }
}
