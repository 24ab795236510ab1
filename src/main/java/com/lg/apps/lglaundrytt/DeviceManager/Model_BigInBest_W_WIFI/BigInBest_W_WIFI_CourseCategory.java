/*
 * Turns one preset's settings into a BigInBest_W_WIFI_MonitorResultEntity and appends it to the
 * mCourse list inherited from Course_category.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI;

import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.wifi.module.Course_category;

public class BigInBest_W_WIFI_CourseCategory extends Course_category {
    /**
     * The arguments are positional and many share a type (six ints, five booleans, two ints, then
     * a boolean). Swapping temp and spin, for example, still compiles, so callers must pass them
     * in exactly this order.
     */
    public void setCourse_Bigin_W_WIFI(String baseCourseName, String oneToucthName, String script,
            int course, int wash, int temp, int rinse, int spin, int dry, boolean pre_wash,
            boolean medic_rinse, boolean steam_wash, boolean steam_softener, boolean crease_care,
            int stain, int load_items, boolean initial) {

        MonitorResultEntity temp_course = new BigInBest_W_WIFI_MonitorResultEntity();
        temp_course.setCourseName(baseCourseName);
        temp_course.setOneTouchListItemName(oneToucthName);
        temp_course.setScript(script);
        temp_course.setCourse(course);
        temp_course.setWash(wash);
        temp_course.setSpin(spin);
        temp_course.setTemp(temp);
        temp_course.setRinse(rinse);
        temp_course.setDryLevel(dry);
        temp_course.setPreWash(pre_wash);
        temp_course.setMedicRinse(medic_rinse);
        temp_course.setSteam(steam_wash);
        temp_course.setSteamSoftener(steam_softener);
        temp_course.setCreaseCare(crease_care);
        temp_course.setStain(stain);
        temp_course.setLoadItem(load_items);
        temp_course.setSmartInitial(initial);

        // There is no duplicate check: every call adds one entry, and the list order is the call
        // order.
        mCourse.add(temp_course);
    }
}
