/*
 * Builds the one-touch cycle menu for this dryer model as six Course_category groups in the
 * inherited mCourseCategory array. setCategory loads course names from a regional string-array
 * resource indexed by Course codes. It fills five themed groups with presets that also carry a
 * drying-temperature code from DryTemp. It then makes the sixth group a flat list of every group's
 * presets, with each run headed by a title-only entry. The other overrides only read that array,
 * so setCategory has to run first.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Neo_Prime_Non_Steam_9KG_AUS_OneTouchRes extends ModelBase
{
    /**
     * This covers five themed groups plus the combined group in the last slot, index 5, which the
     * build loop hard-codes.
     */
    public final int MAX_CATEGORY_COUNT	= 6;

    public Neo_Prime_Non_Steam_9KG_AUS_OneTouchRes()
    {
    }

    /**
     * Every preset in this model passes OFF (0) as its spin value.
     */
    public enum SpinSpeed
    {
        OFF(0), HIGH_SPIN(1),  NORMAL_SPIN(2);

        private int value = 0;
        // 실제 상수 클래스의 생성자
        private SpinSpeed(int value) {
            this.value = value;
        }
        public int getIntValue() {
            return this.value;
        }
    }

    /**
     * Temperature codes are passed as an extra Course_base argument between spin speed and the
     * literal number; the presets use HIGH (5), MEDIUM (3), MEDIUM_HIGH (4) and ULTRA_LOW (1).
     */
    public enum DryTemp
    {
        NONE(0), ULTRA_LOW(1), LOW(2), MEDIUM(3), MEDIUM_HIGH(4), HIGH(5);

        private int value = 0;
        // 실제 상수 클래스의 생성자
        private DryTemp(int value) {
            this.value = value;
        }
        public int getIntValue() {
            return this.value;
        }
    }

    public enum DryLevel
    {
        DRYLEVEL_NONE(0), DRYLEVEL_IRON(1), DRYLEVEL_LIGHT(2), DRYLEVEL_CUPBOARD(3), DRYLEVEL_VERY(4), DRYLEVEL_EXTRA(5);

        private int value = 0;
        // 실제 상수 클래스의 생성자
        private DryLevel(int value) {
            this.value = value;
        }
        public int getIntValue() {
            return this.value;
        }
    }

    /**
     * An option code of 0 means no option; only the cupboard-level cotton preset in category 1
     * sets ANTI_CREASE (1).
     */
    public enum Option1
    {
        OPTION_NONE(0), ANTI_CREASE(1), HAND_IRON(2), DAMP_DRY_BEEP(3);

        private int value = 0;
        // 실제 상수 클래스의 생성자
        private Option1(int value) {
            this.value = value;
        }
        public int getIntValue() {
            return this.value;
        }
    }

    /**
     * The values double as indexes into the course-name array, so changing a number changes which
     * name a preset shows as well as the code it stores.
     */
    public enum Course
    {
        COURSE_NONE(0), COURSE_REFRESH(1), COURSE_SKINCARE(2), COURSE_JEAN(3), COURSE_BULKYITEM(4), COURSE_EASYCARE(5), COURSE_MIXEDFABRIC(6), COURSE_COTTON(7),
        COURSE_SPORTSWEAR(8), COURSE_QUICKDRY(9), COURSE_DELICATE(10), COURSE_WOOL(11), COURSE_RACKDRY(12), COURSE_COOLAIR(13), COURSE_WARAIR(14);

        private int value = 0;
        // 실제 상수 클래스의 생성자
        private Course(int value) {
            this.value = value;
        }
        public int getIntValue() {
            return this.value;
        }
    }


    /**
     * Each call builds a fresh array and fresh categories, so calling it twice does not duplicate
     * entries. As a worked count, groups 0 to 4 get 2, 2, 1, 3 and 2 presets, so group 5 ends with
     * 5 headers plus 10 presets, which makes 15 entries.
     */
    @Override
    public void setCategory()
    {
        mCourseCategory	= new Course_category[MAX_CATEGORY_COUNT];
        Context context = IntroAct.getGlobalContext();


        // The slots must be filled before setCategory or setCourse is called on them; otherwise
        // the lines below throw NullPointerException.
        for (int i = 0; i < MAX_CATEGORY_COUNT; i++)
            mCourseCategory[i]	= new Course_category();

        // The indexes read below reach COURSE_WARAIR (14), so this array needs at least 15 entries
        // or a preset line throws ArrayIndexOutOfBoundsException.
        String arrBaseCourse [] = context.getResources().getStringArray(R.array.aus_neo_prime_non_steam_dryer_course_list);


        mCourseCategory[0].setCategory(context.getString(R.string.neo_prime_dryer_nfc_onetouch_category_0));
        // The arguments, in order, are course name, cycle label, description, course code, dry
        // level, spin speed, dry temperature, a literal number and an option code; the two bulky
        // presets differ only in their labels and that number (60 versus 90).
        mCourseCategory[0].setCourse(new Course_base(arrBaseCourse[Course.COURSE_BULKYITEM.getIntValue()], context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_0), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_0), Course.COURSE_BULKYITEM.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), SpinSpeed.OFF.getIntValue(), DryTemp.HIGH.getIntValue(), 60, 0));
        mCourseCategory[0].setCourse(new Course_base(arrBaseCourse[Course.COURSE_BULKYITEM.getIntValue()], context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_1), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_1), Course.COURSE_BULKYITEM.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), SpinSpeed.OFF.getIntValue(), DryTemp.HIGH.getIntValue(), 90, 0));
        mCourseCategory[1].setCategory(context.getString(R.string.neo_prime_dryer_nfc_onetouch_category_1));
        mCourseCategory[1].setCourse(new Course_base(arrBaseCourse[Course.COURSE_COTTON.getIntValue()], context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_2), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_2), Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_IRON.getIntValue(), SpinSpeed.OFF.getIntValue(), DryTemp.HIGH.getIntValue(), 107, 0));
        mCourseCategory[1].setCourse(new Course_base(arrBaseCourse[Course.COURSE_COTTON.getIntValue()], context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_3), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_3), Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_CUPBOARD.getIntValue(), SpinSpeed.OFF.getIntValue(), DryTemp.HIGH.getIntValue(), 125, Option1.ANTI_CREASE.getIntValue()));
        mCourseCategory[2].setCategory(context.getString(R.string.neo_prime_dryer_nfc_onetouch_category_2));
        mCourseCategory[2].setCourse(new Course_base(arrBaseCourse[Course.COURSE_COTTON.getIntValue()], context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_4), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_4), Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_CUPBOARD.getIntValue(), SpinSpeed.OFF.getIntValue(), DryTemp.HIGH.getIntValue(), 125, 0));
        mCourseCategory[3].setCategory(context.getString(R.string.neo_prime_dryer_nfc_onetouch_category_3));
        // Category 3 mixes three different course codes, DELICATE, SKINCARE and RACKDRY, and each
        // one has its own temperature.
        mCourseCategory[3].setCourse(new Course_base(arrBaseCourse[Course.COURSE_DELICATE.getIntValue()], context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_5), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_5), Course.COURSE_DELICATE.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), SpinSpeed.OFF.getIntValue(), DryTemp.MEDIUM.getIntValue(), 45, 0));
        mCourseCategory[3].setCourse(new Course_base(arrBaseCourse[Course.COURSE_SKINCARE.getIntValue()], context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_6), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_6), Course.COURSE_SKINCARE.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), SpinSpeed.OFF.getIntValue(), DryTemp.MEDIUM_HIGH.getIntValue(), 118, 0));
        mCourseCategory[3].setCourse(new Course_base(arrBaseCourse[Course.COURSE_RACKDRY.getIntValue()], context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_7), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_7), Course.COURSE_RACKDRY.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), SpinSpeed.OFF.getIntValue(), DryTemp.ULTRA_LOW.getIntValue(), 40, 0));
        mCourseCategory[4].setCategory(context.getString(R.string.neo_prime_dryer_nfc_onetouch_category_4));
        mCourseCategory[4].setCourse(new Course_base(arrBaseCourse[Course.COURSE_WARAIR.getIntValue()], context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_8), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_8), Course.COURSE_WARAIR.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), SpinSpeed.OFF.getIntValue(), DryTemp.HIGH.getIntValue(), 40, 0));
        mCourseCategory[4].setCourse(new Course_base(arrBaseCourse[Course.COURSE_COTTON.getIntValue()], context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_9), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_9), Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_EXTRA.getIntValue(), SpinSpeed.OFF.getIntValue(), DryTemp.HIGH.getIntValue(), 135, 0));

        // This slot is only named here; the loop below fills it, so the loop must come after
        // groups 0 to 4 are complete.
        mCourseCategory[5].setCategory(context.getString(R.string.nfc_onetouch_category_all));

        // The last category collects every course, each group preceded by a title-only entry
        for (int i = 0 ; i < mCourseCategory.length - 1; i++)
        {
            ArrayList<Course_base> temp 	= mCourseCategory[i].getOneTouchCourse();
            String title					= mCourseCategory[i].getCategory();
            // The header has the title as its label, a null name and description, and every code
            // set to 0. It passes eight arguments where the presets pass nine, so it goes through
            // a different Course_base constructor.
            mCourseCategory[5].setCourse(new Course_base(null, title, null,0, 0, 0, 0, 0));
            for (int j = 0; j < temp.size(); j++)
                mCourseCategory[5].setCourse(temp.get(j));
        }
    }

    /**
     * An index outside 0 to 5 throws ArrayIndexOutOfBoundsException, as do the other per-index
     * getters below.
     */
    @Override
    public Course_category getCategory(int category_index)
    {
        return mCourseCategory[category_index];
    }

    /**
     * This hands out the live array, so changes to its slots change this model's menu.
     */
    @Override
    public Course_category[] getCategory()
    {
        return mCourseCategory;
    }

    @Override
    public String getCategoryName(int category_index)
    {
        return mCourseCategory[category_index].getCategory();
    }

    @Override
    public Course_base getCourseInCategory(int category_index, int cycle_index)
    {
        return mCourseCategory[category_index].getOneTouchCourseFromIndex(cycle_index);
    }

    /**
     * This finds a preset by its Course code rather than by its position in the group.
     */
    @Override
    public Course_base getCourseInCategoryFromCourse(int category_index, int course_index)
    {
        return mCourseCategory[category_index].getOneTouchCourseFromCourseIndex(course_index);
    }

    /**
     * The count is 6 once setCategory has run, and it includes the combined group.
     */
    @Override
    public int getCategoryCount()
    {
        return mCourseCategory.length;
    }

    @Override
    public int getCountCourseInCategory(int category_index)
    {
        return mCourseCategory[category_index].getOnetouchCourseLength();
    }
}
