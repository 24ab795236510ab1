/*
 * Builds the fixed one-touch course menu for one washer-dryer model and serves it through the
 * ModelBase accessors. setCategory fills five category slots. The first four hold themed preset
 * courses, each given as localized name, title and script strings, encoded course, wash,
 * temperature, rinse, spin and dry codes, two zero values and ten option flags. The fifth slot
 * then gathers those courses again, group by group. The private enums turn setting names into the
 * codes passed to setCourse. setCategory must run before any getter, since the getters read
 * mCourseCategory directly.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.PostDD;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;
import com.lg.apps.lglaundry.eu.nfc.one_touch.up_hybrid.Course_category_UPHybrid;

import java.util.ArrayList;

public class TITAN_BETTER_F12W2DQ extends ModelBase {

    @Override
    public void setCategory() {

        // All strings and string arrays below come from this global Context, so it must already
        // exist when setCategory runs.
        Context ct = IntroAct.getGlobalContext();
        // New category objects replace whatever the slots held, so calling setCategory again
        // rebuilds the menu rather than adding to it; the array needs at least five slots.
        for(int i = 0 ; i < 5; i++){
            mCourseCategory[i] = new Course_category_UPHybrid();
        }

        // The first setCourse argument is taken from courseName_UPhybrid at the position equal to
        // the course code, e.g. GENTLE_CARE is 0x0B, so index 11; changing a course code means
        // changing its index too.
        mCourseCategory[0].setCategory(ct.getString(R.string.nfc_onetouch_category_caring)); // Delicate Care
        // Argument order is name, title, script, course, wash, temp, rinse, spin, dry, two zeros,
        // then ten option flags; this preset is gentle care at 20 degrees (0x02) and 400 rpm
        // (0x02) with every option off.
        mCourseCategory[0].setCourse(
                ct.getResources().getStringArray(R.array.courseName_UPhybrid)[11],
                ct.getResources().getString(R.string.nfc_onetouch_name_Washlightsoiled),
                ct.getResources().getString(R.string.nfc_onetouch_script_Washlightsoiled),
                Course.GENTLE_CARE.getValue(),
                Wash.NORMAL.getValue(),
                Temp.TEMP_20.getValue(),
                Rinse.NORMAL.getValue(),
                Spin.RPM_400.getValue(),
                Dry.NONE.getValue(),
                0, 0,
                Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                Option.OFF.getValue(),Option.OFF.getValue());

        // Same cotton code (0x01, name index 1) as the other cotton presets, but with RINSE_PLUS
        // (0x02) and 1200 rpm.
        mCourseCategory[0].setCourse(
                ct.getResources().getStringArray(R.array.courseName_UPhybrid)[1],
                ct.getResources().getString(R.string.nfc_onetouch_name_Washoffdetergent),
                ct.getResources().getString(R.string.nfc_ouetouch_script_Washoffdetergent_basic),
                Course.COTTON.getValue(),
                Wash.NORMAL.getValue(),
                Temp.TEMP_40.getValue(),
                Rinse.RINSE_PLUS.getValue(),
                Spin.RPM_1200.getValue(),
                Dry.NONE.getValue(),
                0, 0,
                Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                Option.OFF.getValue(),Option.OFF.getValue());

        // The saving group holds three presets: a 30-minute quick wash (0x22, name index 34), a
        // time-save cotton wash, and a dry-only run (0x18, name index 24) whose wash, temp, rinse
        // and spin are all NONE and whose dry code is TIME_60.
        mCourseCategory[1].setCategory(ct.getString(R.string.nfc_onetouch_category_Saving));
        // Quick Wash
        mCourseCategory[1].setCourse(
                ct.getResources().getStringArray(R.array.courseName_UPhybrid)[34],
                ct.getResources().getString(R.string.nfc_onetouch_name_Washasmallload),
                ct.getResources().getString(R.string.nfc_onetouch_script_Washquick30),
                Course.QUICK_30.getValue(),
                Wash.NORMAL.getValue(),
                Temp.TEMP_20.getValue(),
                Rinse.NORMAL.getValue(),
                Spin.RPM_800.getValue(),
                Dry.NONE.getValue(),
                0, 0,
                Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                Option.OFF.getValue(),Option.OFF.getValue());

        // Cotton 40
        mCourseCategory[1].setCourse(
                ct.getResources().getStringArray(R.array.courseName_UPhybrid)[1],
                ct.getResources().getString(R.string.nfc_onetouch_name_Washanormalload),
                ct.getResources().getString(R.string.nfc_onetouch_script_Washanormalload),
                Course.COTTON.getValue(),
                Wash.TIME_SAVE.getValue(),
                Temp.TEMP_40.getValue(),
                Rinse.NORMAL.getValue(),
                Spin.RPM_1200.getValue(),
                Dry.NONE.getValue(),
                0, 0,
                Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                Option.OFF.getValue(),Option.OFF.getValue());

        // Dry  가지고 있던 옷을 빠르게 Dry 해야할 상황
        mCourseCategory[1].setCourse(
                ct.getResources().getStringArray(R.array.courseName_UPhybrid)[24],
                ct.getResources().getString(R.string.txt_Dry_a_small_load_quickly),
                ct.getResources().getString(R.string.nfc_onetouch_script_Drysmallload),
                Course.DRY_ONLY.getValue(),
                Wash.NONE.getValue(),
                Temp.NONE.getValue(),
                Rinse.NONE.getValue(),
                Spin.NONE.getValue(),
                Dry.TIME_60.getValue(),
                0, 0,
                Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                Option.OFF.getValue(),Option.OFF.getValue());

        // The single convenience preset matches the plain cotton 40 settings except that the fifth
        // option flag is ON.
        mCourseCategory[2].setCategory(ct.getString(R.string.nfc_onetouch_category_Convenience));

        // Anti Crease
        mCourseCategory[2].setCourse(
                ct.getResources().getStringArray(R.array.courseName_UPhybrid)[1],
                ct.getResources().getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),
                ct.getResources().getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
                Course.COTTON.getValue(),
                Wash.NORMAL.getValue(),
                Temp.TEMP_40.getValue(),
                Rinse.NORMAL.getValue(),
                Spin.RPM_1200.getValue(),
                Dry.NONE.getValue(),
                0, 0,
                Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                Option.ON.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                Option.OFF.getValue(),Option.OFF.getValue());

        // Both powerful-wash presets use stain care (0x06, name index 6) with the first option
        // flag ON; they differ only in temperature.
        mCourseCategory[3].setCategory(ct.getString(R.string.nfc_onetouch_category_PowerfulWash));
        mCourseCategory[3].setCourse(
                ct.getResources().getStringArray(R.array.courseName_UPhybrid)[6],
                ct.getResources().getString(R.string.nfc_onetouch_name_Washthehem),
                ct.getResources().getString(R.string.nfc_onetouch_script_Washthehem),
                Course.STAIN_CARE.getValue(),
                Wash.NORMAL.getValue(),
                Temp.TEMP_60.getValue(),
                Rinse.NORMAL.getValue(),
                Spin.RPM_1000.getValue(),
                Dry.NONE.getValue(),
                0, 0,
                Option.ON.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                Option.OFF.getValue(),Option.OFF.getValue());

        // The 40-degree variant (0x04) of the 60-degree (0x06) stain preset above.
        mCourseCategory[3].setCourse(
                ct.getResources().getStringArray(R.array.courseName_UPhybrid)[6],
                ct.getResources().getString(R.string.nfc_onetouch_name_Washoffthejuice),
                ct.getResources().getString(R.string.nfc_onetouch_script_Washoffthejuice),
                Course.STAIN_CARE.getValue(),
                Wash.NORMAL.getValue(),
                Temp.TEMP_40.getValue(),
                Rinse.NORMAL.getValue(),
                Spin.RPM_1000.getValue(),
                Dry.NONE.getValue(),
                0, 0,
                Option.ON.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                Option.OFF.getValue(),Option.OFF.getValue());

        // The last category collects every course, each group headed by its category title
        mCourseCategory[4].setCategory(ct.getString(R.string.nfc_onetouch_category_all));
        // Reads every slot below length - 1 and writes into index 4, which lines up with the five
        // slots built above only while the array holds exactly five.
        for (int i = 0; i < mCourseCategory.length -1 ;i++){
            ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
            String title = mCourseCategory[i].getCategory();

            // Each group starts with one entry that has null name and script and the category
            // title as its title; its fixed setting codes are unrelated to the courses that
            // follow.
            mCourseCategory[4].setCourse(
                    null,title,null,Course.COTTON.getValue(),
                    Wash.NORMAL.getValue(),
                    Temp.NONE.getValue(),
                    Rinse.NORMAL.getValue(),
                    Spin.RPM_1000.getValue(),
                    Dry.NONE.getValue(),
                    0, 0,
                    Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                    Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),Option.OFF.getValue(),
                    Option.OFF.getValue(),Option.OFF.getValue());

            for(int j = 0 ; j < temp.size(); j++) {

                // The Course_base objects are passed on as they are, so with groups of 2, 3, 1 and
                // 2 courses the last slot ends with 4 title entries plus 8 courses, 12 in all, if
                // each call adds one entry.
                mCourseCategory[4].setCourse(temp.get(j));
            }

        }
    }

    @Override
    public Course_category getCategory(int index) {
        // No range check: an index outside the array throws ArrayIndexOutOfBoundsException.
        return mCourseCategory[index];
    }

    @Override
    public Course_category[] getCategory() {
        // Returns the internal array itself, so a caller that stores into it changes this model's
        // menu.
        return mCourseCategory;
    }

    @Override
    public String getCategoryName(int index) {
        return mCourseCategory[index].getCategory();
    }

    @Override
    public Course_base getCourseInCategory(int categoryIndex,int courseIndex) {
        // Looks the course up by its position within the category list.
        return mCourseCategory[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
    }


    @Override
    public Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
        // Differs from getCourseInCategory only in delegating to the category's course-index
        // lookup instead of the position lookup.
        return mCourseCategory[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
    }

    @Override
    public int getCategoryCount() {
        // Includes the collecting last slot, so after setCategory this counts five categories, not
        // four themed ones.
        return mCourseCategory.length;
    }

    @Override
    public int getCountCourseInCategory(int categoryIndex) {
        // For the last slot this count includes the title entries, 12 with the presets defined
        // here.
        return mCourseCategory[categoryIndex].getOnetouchCourseLength();
    }


    /**
     * Course codes passed to setCourse; in setCategory each value also selects the course name
     * position, e.g. QUICK_30 0x22 picks index 34.
     */
    private enum Course{
        NONE(0x00),COTTON(0x01),STAIN_CARE(0x06),GENTLE_CARE(0x0B),DRY_ONLY(0x18),QUICK_30(0x22);

        /**
         * The constructor always overwrites this -1, so no constant keeps it.
         */
        private int mValue = -1;
        Course(int value){
            this.mValue = value;
        }
        public int getValue(){
            return mValue;
        }
    }

    /**
     * Wash intensity codes; NONE is used only by the dry-only preset, and TURBO_WASH and INTENSIVE
     * appear in no preset here.
     */
    private enum Wash {
        NONE(0x00), TURBO_WASH(0x01), TIME_SAVE(0x02), NORMAL(0x03),INTENSIVE(0x04);

        private int mValue = -1;

        Wash(int value) {
            this.mValue = value;

        }

        public int getValue() {
            return mValue;
        }
    }
    /**
     * Dry codes; every wash preset uses NONE, and the dry-only preset uses TIME_60 (0x03).
     */
    private enum Dry {
        NONE(0x00), NORMAL(0x01), TIME_30(0x02), TIME_60(0x03),TIME_90(0x04),TIME_120(0x05),TIME_150(0x06);

        private int mValue = -1;

        Dry(int value) {
            this.mValue = value;

        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Temperature codes do not follow the degrees evenly: TEMP_60 is 0x06 and TEMP_95 is 0x08,
     * leaving 0x05 and 0x07 unused here.
     */
    private enum Temp {
        NONE(0x00), COLD(0x01), TEMP_20(0x02),TEMP_30(0x03),TEMP_40(0x04),TEMP_60(0x06),TEMP_95(0x08);

        private int mValue = -1;

        Temp(int value) {
            this.mValue = value;

        }

        public int getValue() {
            return mValue;
        }
    }
    /**
     * Spin codes run from NO_SPIN 0x01 to 1400 rpm at 0x07, so each step up is the next higher
     * code; NONE is used by the dry-only preset and the title entries.
     */
    private enum Spin {
        NONE(0x00), NO_SPIN(0x01), RPM_400(0x02), RPM_600(0x03),RPM_800(0x04),RPM_1000(0x05),RPM_1200(0x06),RPM_1400(0x07);

        private int mValue = -1;

        Spin(int value) {
            this.mValue = value;

        }

        public int getValue() {
            return mValue;
        }
    }
    /**
     * Rinse codes; RINSE_PLUS (0x02) is set only on the first delicate-care preset, and NONE only
     * on the dry-only preset.
     */
    private enum Rinse {
        NONE(0x00), NORMAL(0x01), RINSE_PLUS(0x02);

        private int mValue = -1;

        Rinse(int value) {
            this.mValue = value;

        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Unlike the other enums, getValue yields a boolean, so setCourse receives the ten option
     * flags as true or false.
     */
    private enum Option {
        OFF(0x00), ON(0x01);

        private int mValue = -1;

        Option(int value) {
            this.mValue = value;

        }

        public boolean getValue() {
            // OFF (0) maps to false and ON (1) to true; any other nonzero code would also read as
            // true.
            return mValue != 0;
        }
    }

}
