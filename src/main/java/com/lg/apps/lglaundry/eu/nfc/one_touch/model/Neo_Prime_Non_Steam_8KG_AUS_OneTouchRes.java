/*
 * Builds the one-touch drying menu for a dryer model. setCategory fills six Course_category slots:
 * five themed groups of fixed Course_base entries, then a last combined list that repeats them
 * under header entries. Each entry takes its name from a resource string array indexed by the
 * Course code, plus a cycle title and description string. It also carries integer codes for
 * course, dry level, spin speed and dry temperature, a number and an option code. The accessors
 * read only the array setCategory assigns, so setCategory must be called first.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Neo_Prime_Non_Steam_8KG_AUS_OneTouchRes extends ModelBase{
    
    /**
     * Indexes 0 to 4 hold the themed categories and the last index holds the combined list; the
     * aggregation loop relies on this by stopping at length - 1.
     */
    public final int MAX_CATEGORY_COUNT = 6;
    
    /**
     * Codes 0x00 to 0x0E are contiguous because setCategory also uses them as indexes into the
     * course-name array.
     */
    public enum Course {
        COURSE_NONE(0x00),
        COURSE_REFRESH(0x01),
        COURSE_SKINCARE(0x02),
        COURSE_JEAN(0x03),
        COURSE_BULKYITEM(0x04),
        COURSE_EASYCARE(0x05),
        COURSE_MIXEDFABRIC(0x06),
        COURSE_COTTON(0x07),
        COURSE_SPORTSWEAR(0x08),
        COURSE_QUICKDRY(0x09),
        COURSE_DELICATE(0x0A),
        COURSE_WOOL(0x0B),
        COURSE_RACKDRY(0x0C),
        COURSE_COOLAIR(0x0D),
        COURSE_WARAIR(0x0E);
        
        private int value;
        private Course(int value) {
            this.value = value;
        }
        
        public int getIntValue() {
            return this.value;
        }
    }
    /**
     * Only ANTI_CREASE is used, on the wrinkle entry. Every other entry passes 0, the same code as
     * OPTION_NONE.
     */
    public enum Option1 {

        OPTION_NONE(0x00), 
        ANTI_CREASE(0x01), 
        HAND_IRON(0x02), 
        DAMP_DRY_BEEP(0x03);

        private int value;

        private Option1(int value) {
            this.value = value;
        }
        public int getIntValue() {
            return this.value;
        }
    };
    public enum DryLevel {
        DRYLEVEL_NONE(0x00),
        DRYLEVEL_IRON(0x01),
        DRYLEVEL_LIGHT(0x02),
        DRYLEVEL_CUPBOARD(0x03),
        DRYLEVEL_VERY(0x04),
        DRYLEVEL_EXTRA(0x05);
        private int value;
        private DryLevel(int value) {
            this.value = value;
        }
        public int getIntValue() {
            return this.value;
        }
    }
    /**
     * Every entry in setCategory passes OFF (0x00) for spin speed.
     */
    public enum SpinSpeed{
        OFF(0x00),
        HIGH_SPIN(0x01),
        NORMAL_SPIN(0x02);
        private int value;
        private SpinSpeed(int value) {
            this.value = value;
        }
        public int getIntValue() {
            return this.value;
        }
    }
    /**
     * Codes rise from ULTRA_LOW 0x01 to HIGH 0x05. The rack entry uses ULTRA_LOW, delicate uses
     * MEDIUM, skin care uses MEDIUM_HIGH and all others use HIGH.
     */
    public enum DryTemp{
        NONE(0x00),
        ULTRA_LOW(0x01),
        LOW(0x02),
        MEDIUM(0x03),
        MEDIUM_HIGH(0x04),
        HIGH(0x05);
        private int value;
        private DryTemp(int value) {
            this.value = value;
        }
        public int getIntValue() {
            return this.value;
        }
    }

    
    /**
     * Rebuilds the menu from scratch on every call and replaces any earlier array. The combined
     * category must be filled after categories 0 to 4 because it copies them.
     */
    @Override
    public void setCategory() {
        mCourseCategory = new Course_category[MAX_CATEGORY_COUNT];
        // Strings are resolved from the global context's resources at this call, so a later
        // language change only shows after another setCategory call.
        Context context = IntroAct.getGlobalContext();
        
        for(int i = 0; i < MAX_CATEGORY_COUNT; i++) {
            mCourseCategory[i] = new Course_category();
        }
        
        // Needs at least 15 entries, because the highest index used below is COURSE_WARAIR, 0x0E =
        // 14. A shorter array throws ArrayIndexOutOfBoundsException.
        String[] arrBaseCourse = context.getResources().getStringArray(R.array.aus_neo_prime_non_steam_dryer_course_list);;
        
        //**************  0
        mCourseCategory[0].setCategory(context.getString(R.string.neo_prime_dryer_nfc_onetouch_category_0));
        // Both entries in this category reuse the bulky course with identical codes; only the
        // strings and the number (60 versus 90) tell them apart.
        mCourseCategory[0].setCourse(new Course_base(arrBaseCourse[Course.COURSE_BULKYITEM.getIntValue()], context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_0), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_0),
        		Course.COURSE_BULKYITEM.getIntValue(),
        		DryLevel.DRYLEVEL_NONE.getIntValue(),
        		SpinSpeed.OFF.getIntValue(),
        		DryTemp.HIGH.getIntValue(),
        		60,//average
        		0));

        mCourseCategory[0].setCourse(new Course_base(arrBaseCourse[Course.COURSE_BULKYITEM.getIntValue()], context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_1), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_1),
        		Course.COURSE_BULKYITEM.getIntValue(),
        		DryLevel.DRYLEVEL_NONE.getIntValue(),
        		SpinSpeed.OFF.getIntValue(),
        		DryTemp.HIGH.getIntValue(),
        		90,//Reinforcement
        		0));
        
        //**************편리함     1
        mCourseCategory[1].setCategory(context.getString(R.string.neo_prime_dryer_nfc_onetouch_category_1));
        // Both entries here run the cotton course. They differ in dry level (IRON versus
        // CUPBOARD), the number (97 versus 115) and the option code.
        mCourseCategory[1].setCourse(new Course_base(arrBaseCourse[Course.COURSE_COTTON.getIntValue()], context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_2), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_2),
        		Course.COURSE_COTTON.getIntValue(),
        		DryLevel.DRYLEVEL_IRON.getIntValue(),
        		SpinSpeed.OFF.getIntValue(),
        		DryTemp.HIGH.getIntValue(),
        		97,//Handmade
        		0));
        
        mCourseCategory[1].setCourse(new Course_base(arrBaseCourse[Course.COURSE_COTTON.getIntValue()], context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_3), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_3),
        		Course.COURSE_COTTON.getIntValue(),
        		DryLevel.DRYLEVEL_CUPBOARD.getIntValue(),
        		SpinSpeed.OFF.getIntValue(),
        		DryTemp.HIGH.getIntValue(),
        		115,//Smoothen Wrinkles
        		Option1.ANTI_CREASE.getIntValue()));
        
        //*************Saving		2
        mCourseCategory[2].setCategory(context.getString(R.string.neo_prime_dryer_nfc_onetouch_category_2));
        // Same course, dry level, temperature and number (115) as the wrinkle entry above, but
        // with option 0 instead of ANTI_CREASE and its own strings.
        mCourseCategory[2].setCourse(new Course_base(arrBaseCourse[Course.COURSE_COTTON.getIntValue()],
        		context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_4),
        		context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_4),
        		Course.COURSE_COTTON.getIntValue(),
        		DryLevel.DRYLEVEL_CUPBOARD.getIntValue(),
        		SpinSpeed.OFF.getIntValue(),
        		DryTemp.HIGH.getIntValue(),
        		115,//Energy Saving, Eco
        		0));
        //************* Clothing Care	3 
        mCourseCategory[3].setCategory(context.getString(R.string.neo_prime_dryer_nfc_onetouch_category_3));
        // Three entries on three different base courses, so their names come from array slots 10,
        // 2 and 12.
        mCourseCategory[3].setCourse(new Course_base(arrBaseCourse[Course.COURSE_DELICATE.getIntValue()],
        		context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_5),
        		context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_5),
        		Course.COURSE_DELICATE.getIntValue(),
        		DryLevel.DRYLEVEL_NONE.getIntValue(),
        		SpinSpeed.OFF.getIntValue(),
        		DryTemp.MEDIUM.getIntValue(),
        		45,//Gentle Dry
        		0));
        mCourseCategory[3].setCourse(new Course_base(arrBaseCourse[Course.COURSE_SKINCARE.getIntValue()],
        		context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_6),
        		context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_6),
        		Course.COURSE_SKINCARE.getIntValue(),
        		DryLevel.DRYLEVEL_NONE.getIntValue(),
        		SpinSpeed.OFF.getIntValue(),
        		DryTemp.MEDIUM_HIGH.getIntValue(),
        		118,//Sanitise Dry
        		0));
        
        mCourseCategory[3].setCourse(new Course_base(arrBaseCourse[Course.COURSE_RACKDRY.getIntValue()],
        		context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_7),
        		context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_7),
        		Course.COURSE_RACKDRY.getIntValue(),
        		DryLevel.DRYLEVEL_NONE.getIntValue(),
        		SpinSpeed.OFF.getIntValue(),
        		DryTemp.ULTRA_LOW.getIntValue(),
        		40,//Shoe Refresh
        		0));
        
        //*************  4
        mCourseCategory[4].setCategory(context.getString(R.string.neo_prime_dryer_nfc_onetouch_category_4));
        // The small and large load entries differ in course (warm air versus cotton), dry level
        // (NONE versus EXTRA) and the number (40 versus 125).
        mCourseCategory[4].setCourse(new Course_base(arrBaseCourse[Course.COURSE_WARAIR.getIntValue()],
        		context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_8),
        		context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_8),
        		Course.COURSE_WARAIR.getIntValue(),
        		DryLevel.DRYLEVEL_NONE.getIntValue(),
        		SpinSpeed.OFF.getIntValue(),
        		DryTemp.HIGH.getIntValue(),
        		40,//for Small Load	
        		0));
        
        mCourseCategory[4].setCourse(new Course_base(arrBaseCourse[Course.COURSE_COTTON.getIntValue()],
        		context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_9),
        		context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_9),
        		Course.COURSE_COTTON.getIntValue(),
        		DryLevel.DRYLEVEL_EXTRA.getIntValue(),
        		SpinSpeed.OFF.getIntValue(),
        		DryTemp.HIGH.getIntValue(),
        		125,// for Large Load
        		0));
        
        // The combined category takes its title from the general one-touch string rather than a
        // dryer-specific one.
        mCourseCategory[5].setCategory(context.getString(R.string.nfc_onetouch_category_all));
        
        // Stops before index 5 so the combined list never copies itself. Each pass adds one header
        // and then that category's courses in order. With 2, 2, 1, 3 and 2 courses, the result is
        // 5 headers + 10 courses = 15 entries.
        for(int i = 0; i < mCourseCategory.length - 1; i++) {
            ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
            String title = mCourseCategory[i].getCategory();
            
            // The header has a null name and description, the source category title and zero
            // codes. It uses the eight-argument form, one argument fewer than the course entries.
            mCourseCategory[5].setCourse(new Course_base(null, title, null, 0, 0, 0, 0, 0));
            
            for(int j = 0; j < temp.size(); j++) {
                // Adds the object returned by get, not a new Course_base.
                mCourseCategory[5].setCourse(temp.get(j));                      
            }
        }
        
    }

    /**
     * Direct array access: an index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Course_category getCategory(int index) {
        return mCourseCategory[index];
    }
    
    /**
     * Returns the internal array itself, so a caller's writes change this model's menu.
     */
    @Override
    public Course_category[] getCategory() {
        return mCourseCategory;
    }

    @Override
    public String getCategoryName(int index) {
        return mCourseCategory[index].getCategory();
    }

    /**
     * Looks up by position, so in the combined category position 0 is the first header entry, not
     * a course.
     */
    @Override
    public Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
        return mCourseCategory[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
    }

    /**
     * Delegates to the category's lookup by course index instead of position; the same category
     * index limits apply.
     */
    @Override
    public Course_base getCourseInCategoryFromCourse(int categoryIndex,
            int courseIndex) {
        return mCourseCategory[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
    }

    @Override
    public int getCategoryCount() {
        return mCourseCategory.length;
    }

    /**
     * For index 5 this counts headers too: 15 after setCategory, not 10.
     */
    @Override
    public int getCountCourseInCategory(int categoryIndex) {
        return mCourseCategory[categoryIndex].getOnetouchCourseLength();
    }

}
