/*
 * Picks the course-information object for a model name: three listed names get a
 * BigInBest_W_WIFI_CourseInformation and any other name gets a plain CourseInformation.
 */
package com.lg.apps.lglaundrytt.DeviceManager;

import com.lg.apps.lglaundrytt.CourseInformation;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_CourseInformation;

public class CourseInformationManager {

    public static CourseInformation getCourseInfoManager(String modelName){
        CourseInformation manager;

        // The literal-first equals calls keep a null modelName from throwing, so null falls
        // through to the default.
        if("FH4F9BDSK2".equals(modelName) || "FH6F9BDSK2".equals(modelName) ||"FH6F9BDHK2N".equals(modelName))
            manager = new BigInBest_W_WIFI_CourseInformation();
        else
            manager = new CourseInformation();
        return manager;
    }

}
