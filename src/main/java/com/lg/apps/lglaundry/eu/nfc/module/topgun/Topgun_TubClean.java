/*
 * Supplies a fixed tub-clean course with water temperature 4 and no option bits set:
 * setTubCleanCourse builds a new Topgun_Course_base on each call, and getTubcleanCourse returns
 * null until the first call.
 */
package com.lg.apps.lglaundry.eu.nfc.module.topgun;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;

public class Topgun_TubClean extends My_WM_TubClean 
{
    private Topgun_Course_base mTubclean;
    
    public Topgun_TubClean(byte data) {
        super(data);
    }

	@Override
    public boolean isAlertTubcleanCount() {
        // Alerts from a count of 30 upward.
        return mTubcleanCount >= 30;
    }	

    @Override
    public void setTubCleanCourse(){
        mTubclean = new Topgun_Course_base();

        mTubclean.setCourse(13);
        mTubclean.setBaseCourse(0);
        mTubclean.setWash(2);
        mTubclean.setSpin(3);
        mTubclean.setWaterTemp(4);
        mTubclean.setRinse(2);
        mTubclean.setCourseName("TubClean");  //course name
    }

    @Override
    public Topgun_Course_base getTubcleanCourse(){
        return mTubclean;
    }
}
