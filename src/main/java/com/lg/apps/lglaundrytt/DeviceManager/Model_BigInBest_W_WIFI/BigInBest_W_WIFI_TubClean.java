/*
 * Adds this model's tub clean count and alert rules to My_WM_TubClean, reading the inherited count
 * against a period of 30. The course entity stays null until setTubCleanCourse creates an empty
 * one.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI;

import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.washing_coach.My_WM_TubClean;

public class BigInBest_W_WIFI_TubClean extends My_WM_TubClean{

    private MonitorResultEntity mTubclean;

    public BigInBest_W_WIFI_TubClean(byte value_count) {
        super(value_count);
    }

    @Override
    public void setTubCleanCourse() {
        mTubclean = new MonitorResultEntity();
    }

    @Override
    public MonitorResultEntity getTubcleanCourse() {
        return mTubclean;
    }

    @Override
    public int getTubcleanCount() {
        // Counts down within each block of 30: a count of 0 or 30 gives 30, 29 gives 1, and 45
        // gives 15.
        return 30-(mTubcleanCount%30);
    }

    @Override
    public boolean isAlertTubcleanCount() {
        return (mTubcleanCount < 30) ? false : true;
    }
}
