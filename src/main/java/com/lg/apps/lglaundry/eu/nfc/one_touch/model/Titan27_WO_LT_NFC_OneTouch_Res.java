/*
 * Builds the one-touch course menu for this washer model as six Course_category objects in the
 * inherited mCourseCategory array, and answers lookups on it. setCategory must run first. It
 * creates the array and fills the first five categories with preset courses. Their display names
 * come from the front_washer_monitor_course string array and their settings from the integer codes
 * of the private enums. It then fills the sixth category with a header entry per category, each
 * followed by that category's courses. Every getter reads straight from the array with no bounds
 * check, so an index outside 0 to 5 throws.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Titan27_WO_LT_NFC_OneTouch_Res extends ModelBase {
	/**
	 * Five preset categories plus one combined category at the last index; setCategory sizes the
	 * array from this, and the aggregation loop relies on the combined one being last.
	 */
	final public int MAX_CATEGORY_COUNT = 6;
	String ModelName = null;

	/**
	 * Each constant's number is both the index into front_washer_monitor_course that picks the
	 * course's display name and the course code handed to setCourse. For example COTTON_NORMAL is
	 * 6, so element 6 of that array names the course. The highest value used in setCategory is
	 * TOWELS at 14, so the array needs at least 15 entries or the lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private enum BaseCourse {
        NONE(0),
        REFRESH(1),
        SANITARY(2),
        ALLERGINE(3),
        BULKY_LARGE(4),
        PERM_PRESS(5),
        COTTON_NORMAL(6),    
        HEAVY_DUTY(7),
        BRIGHT_WHITES(8),
        COLD_CARE(9),
        DELICATES(10),
		WOOL(11),
		SPEED_WASH(12),
		TUB_CLEAN(13),
		TOWELS(14),
		SMALL_LOAD(15),
		RINSE_SPIN(16);

        private int mValue = -1;

        private BaseCourse(int value){
            mValue = value;
        }

        public int getValue(){
            return  mValue;
        }
    }	
	
	/**
	 * Soil, Spin and ExtraRinse codes reach setCourse through getValue, so each course stores the
	 * number in parentheses, not the ordinal; NONE is 0 in each.
	 */
	private enum Soil {
        NONE(0),
        LIGHT(1),
        LIGHT_NORMAL(2),
        NORMAL(3),
        NORMAL_HEAVY(4),
        HEAVY(5); 

        private int mValue = -1;

        private Soil(int value){
            mValue = value;
        }

        public int getValue(){
            return  mValue;
        }
	}
	
	private enum Spin {
        NONE(0),
        NO_SPIN(1),
        LOW(2),
        MEDIUM(3),
        HIGH(4),
        EXTRA_HIGH(5);

        private int mValue = -1;

        private Spin(int value){
            mValue = value;
        }

        public int getValue(){
            return  mValue;
        }
	}
	
	private enum ExtraRinse {
        NONE(0),
        RINSE_1(1);

        private int mValue = -1;

        private ExtraRinse(int value){
            mValue = value;
        }

        public int getValue(){
            return  mValue;
        }
	}

	/**
	 * The codes skip 3 and 5, so WARM stores 4 and HOT stores 6 even though they are the third and
	 * fourth constants after NONE; reordering the constants leaves the stored values unchanged,
	 * but editing the numbers changes them.
	 */
	private enum WashTemp {
        NONE(0),
        TAP_COLD(1),
        COLD(2),
        WARM(4),
        HOT(6),
        EXTRA_HOT(7);

        private int mValue = -1;

        private WashTemp(int value){
            mValue = value;
        }

        public int getValue(){
            return  mValue;
        }
	}
	
	@Override
	public void setCategory() {

		// A fresh array is made on each call, so calling setCategory again discards the earlier
		// categories instead of appending duplicates to them.
		mCourseCategory = new Course_category[MAX_CATEGORY_COUNT];
		// The context comes from a static accessor on IntroAct rather than a parameter, and every
		// string and array below is read through it; if that accessor returns null, the first
		// getString call throws NullPointerException.
		Context context =  IntroAct.getGlobalContext();
		// Every slot gets an empty Course_category before any setCategory or setCourse call, since
		// those calls would throw on a null slot.
		for(int i=0 ; i<MAX_CATEGORY_COUNT ; i++){
			mCourseCategory[i] = new Course_category();
		}

		// Category 1
		mCourseCategory[0].setCategory(context.getString(R.string.titan27_wo_br_nfc_onetouch_category_0));
		// Each setCourse call passes, in this order, the display name, the cycle and script texts,
		// the course code, then soil, extra-rinse, spin and temperature codes, a running number
		// and five flags. This first entry resolves to name element 6, soil 3, rinse 1, spin 4,
		// temperature 6 and number 1.
		mCourseCategory[0].setCourse(context.getResources()
                .getStringArray(R.array.front_washer_monitor_course)[BaseCourse.COTTON_NORMAL.getValue()]
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_0)
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_script_0)
                , BaseCourse.COTTON_NORMAL.getValue()
				, Soil.NORMAL.getValue()
				, ExtraRinse.RINSE_1.getValue()
				, Spin.HIGH.getValue()
				, WashTemp.HOT.getValue()
                , 1
                , false
				, true
				, false
				, false
				, true);
		mCourseCategory[0].setCourse(context.getResources()
                .getStringArray(R.array.front_washer_monitor_course)[BaseCourse.TOWELS.getValue()]
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_1)
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_script_1)
                , BaseCourse.TOWELS.getValue()
				, Soil.NORMAL.getValue()
				, ExtraRinse.NONE.getValue()
				, Spin.HIGH.getValue()
				, WashTemp.WARM.getValue()
                , 2
                , false
				, true
				, false
				, false
				, false);
		mCourseCategory[0].setCourse(context.getResources()
                .getStringArray(R.array.front_washer_monitor_course)[BaseCourse.HEAVY_DUTY.getValue()]
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_2)
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_script_2)
                , BaseCourse.HEAVY_DUTY.getValue()
				, Soil.NORMAL.getValue()
				, ExtraRinse.RINSE_1.getValue()
				, Spin.MEDIUM.getValue()
				, WashTemp.HOT.getValue()
                , 3
                , false
				, false
				, false
				, false
				, true);
		// Same course code as the entry above, but with HEAVY soil (5) and HIGH spin (4) instead
		// of NORMAL soil and MEDIUM spin; the running number continues at 4.
		mCourseCategory[0].setCourse(context.getResources()
                .getStringArray(R.array.front_washer_monitor_course)[BaseCourse.HEAVY_DUTY.getValue()]
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_3)
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_script_3)
                , BaseCourse.HEAVY_DUTY.getValue()
				, Soil.HEAVY.getValue()
				, ExtraRinse.RINSE_1.getValue()
				, Spin.HIGH.getValue()
				, WashTemp.HOT.getValue()
                , 4
                , false
				, false
				, false
				, false
				, true);
		mCourseCategory[0].setCourse(context.getResources()
                .getStringArray(R.array.front_washer_monitor_course)[BaseCourse.HEAVY_DUTY.getValue()]
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_4)
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_script_4)
                , BaseCourse.HEAVY_DUTY.getValue()
				, Soil.NORMAL.getValue()
				, ExtraRinse.RINSE_1.getValue()
				, Spin.HIGH.getValue()
				, WashTemp.COLD.getValue()
                , 5
                , false
				, false
				, false
				, false
				, true);
		// The only preset with soil, rinse and temperature all 0 and the only one whose first flag
		// is true; spin stays HIGH (4).
		mCourseCategory[0].setCourse(context.getResources()
                .getStringArray(R.array.front_washer_monitor_course)[BaseCourse.ALLERGINE.getValue()]
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_5)
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_script_5)
                , BaseCourse.ALLERGINE.getValue()
				, Soil.NONE.getValue()
				, ExtraRinse.NONE.getValue()
				, Spin.HIGH.getValue()
				, WashTemp.NONE.getValue()
                , 6
                , true
				, false
				, false
				, false
				, false);

		// Category 2
		mCourseCategory[1].setCategory(context.getString(R.string.titan27_wo_br_nfc_onetouch_category_1));
		// The running number keeps counting across categories, so the single course in the second
		// category is number 7 rather than 1.
		mCourseCategory[1].setCourse(context.getResources()
                .getStringArray(R.array.front_washer_monitor_course)[BaseCourse.COTTON_NORMAL.getValue()]
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_6)
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_script_6)
                , BaseCourse.COTTON_NORMAL.getValue()
				, Soil.NORMAL.getValue()
				, ExtraRinse.NONE.getValue()
				, Spin.LOW.getValue()
				, WashTemp.WARM.getValue()
                , 7
                , false
				, false
				, true
				, false
				, true);

		// Category 3
		mCourseCategory[2].setCategory(context.getString(R.string.titan27_wo_br_nfc_onetouch_category_2));
		mCourseCategory[2].setCourse(context.getResources()
                .getStringArray(R.array.front_washer_monitor_course)[BaseCourse.COTTON_NORMAL.getValue()]
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_7)
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_script_7)
                , BaseCourse.COTTON_NORMAL.getValue()
				, Soil.NORMAL.getValue()
				, ExtraRinse.NONE.getValue()
				, Spin.HIGH.getValue()
				, WashTemp.COLD.getValue()
                , 8
                , false
				, false
				, false
				, true
				, true);

		// Category 4
		mCourseCategory[3].setCategory(context.getString(R.string.titan27_wo_br_nfc_onetouch_category_3));
		mCourseCategory[3].setCourse(context.getResources()
                .getStringArray(R.array.front_washer_monitor_course)[BaseCourse.COTTON_NORMAL.getValue()]
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_8)
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_script_8)
                , BaseCourse.COTTON_NORMAL.getValue()
				, Soil.NORMAL.getValue()
				, ExtraRinse.NONE.getValue()
				, Spin.MEDIUM.getValue()
				, WashTemp.COLD.getValue()
                , 9
                , false
				, false
				, false
				, false
				, true);
		
		mCourseCategory[3].setCourse(context.getResources()
                .getStringArray(R.array.front_washer_monitor_course)[BaseCourse.DELICATES.getValue()]
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_9)
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_script_9)
                , BaseCourse.DELICATES.getValue()
				, Soil.LIGHT.getValue()
				, ExtraRinse.NONE.getValue()
				, Spin.LOW.getValue()
				, WashTemp.WARM.getValue()
                , 10
                , false
				, false
				, false
				, false
				, false);
		mCourseCategory[3].setCourse(context.getResources()
                .getStringArray(R.array.front_washer_monitor_course)[BaseCourse.DELICATES.getValue()]
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_10)
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_script_10)
                , BaseCourse.DELICATES.getValue()
				, Soil.LIGHT.getValue()
				, ExtraRinse.NONE.getValue()
				, Spin.LOW.getValue()
				, WashTemp.COLD.getValue()
                , 11
                , false
				, false
				, false
				, false
				, false);

		// Category 5
		mCourseCategory[4].setCategory(context.getString(R.string.titan27_wo_br_nfc_onetouch_category_4));
		// SPEED_WASH, code 12, serves as both the name index and the course code, with EXTRA_HIGH
		// spin (5), which no other preset in this model uses.
		mCourseCategory[4].setCourse(context.getResources()
                .getStringArray(R.array.front_washer_monitor_course)[BaseCourse.SPEED_WASH.getValue()]
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_11)
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_script_11)
                , BaseCourse.SPEED_WASH.getValue()
				, Soil.LIGHT.getValue()
				, ExtraRinse.NONE.getValue()
				, Spin.EXTRA_HIGH.getValue()
				, WashTemp.HOT.getValue()
                , 12
                , false
				, false
				, false
				, false
				, true);

		mCourseCategory[4].setCourse(context.getResources()
                .getStringArray(R.array.front_washer_monitor_course)[BaseCourse.COTTON_NORMAL.getValue()]
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_12)
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_script_12)
                , BaseCourse.COTTON_NORMAL.getValue()
				, Soil.NORMAL.getValue()
				, ExtraRinse.NONE.getValue()
				, Spin.HIGH.getValue()
				, WashTemp.WARM.getValue()
                , 13
                , false
				, false
				, false
				, false
				, true);

		mCourseCategory[4].setCourse(context.getResources()
                .getStringArray(R.array.front_washer_monitor_course)[BaseCourse.COTTON_NORMAL.getValue()]
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_cycle_13)
                , context.getString(R.string.titan27_wo_br_nfc_onetouch_script_13)
                , BaseCourse.COTTON_NORMAL.getValue()
				, Soil.HEAVY.getValue()
				, ExtraRinse.RINSE_1.getValue()
				, Spin.HIGH.getValue()
				, WashTemp.WARM.getValue()
                , 14
                , false
				, false
				, false
				, false
				, true);

		// The last slot gets only a title here; its entries are added by the loop below once the
		// other five categories are complete.
		mCourseCategory[5].setCategory(context.getString(R.string.nfc_onetouch_category_all));

//		run addAllCourse
		for (int i = 0 ; i < mCourseCategory.length-1 ; i++) {
			// The loop bound length-1 stops at index 4, so the combined category at index 5 is
			// never read while it is being appended to.
			ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
			String title= mCourseCategory[i].getCategory();
			// A header entry goes ahead of each category's courses. It has a null name and script,
			// the category title as its cycle text, course code 1, zero for every setting and the
			// running number, and only the third flag true.
			mCourseCategory[5].setCourse(null, title, null
					, 1  /*course*/
					, Spin.NONE.getValue()
					, ExtraRinse.NONE.getValue()
					, Spin.NONE.getValue()
					, WashTemp.NONE.getValue()
					, 0
					, false
					, false
					, true
					, false
					, false
			);
			// Each course of category i is passed to the combined category right after that
			// category's header, so the combined category receives 5 headers and 14 courses in
			// category order.
			for(int j=0;j<temp.size();j++) {
				mCourseCategory[5].setCourse(temp.get(j));
			}
		}
	}

	/**
	 * Returns the category object held in the array, not a copy, so any change a caller makes to
	 * it is seen by every later lookup.
	 */
	@Override
	public Course_category getCategory(int index) {

		return mCourseCategory[index];
	}

	/**
	 * Hands out the internal array itself; writing into it replaces categories for this model.
	 */
	@Override
	public Course_category[] getCategory() {

		return mCourseCategory;
	}

	@Override
	public 	String getCategoryName(int index) {

		return mCourseCategory[index].getCategory();
	}

	/**
	 * Both course getters only pick the category by index and delegate; this one passes
	 * indexCourse to getOneTouchCourseFromIndex, the next one to getOneTouchCourseFromCourseIndex.
	 */
	@Override
	public Course_base getCourseInCategory(int category, int indexCourse) {

		return mCourseCategory[category].getOneTouchCourseFromIndex(indexCourse);
	}

	@Override
	public Course_base getCourseInCategoryFromCourse(int category, int indexCourse) {

		return mCourseCategory[category].getOneTouchCourseFromCourseIndex(indexCourse);
	}

	/**
	 * Returns 6 once setCategory has run; calling it earlier reads the inherited field before this
	 * class assigns it.
	 */
	@Override
	public int getCategoryCount() {

		return mCourseCategory.length;
	}

	/**
	 * The count comes from the category object; index 5 was given header entries as well as
	 * courses.
	 */
	@Override
	public int getCountCourseInCategory(int category) {

		return mCourseCategory[category].getOnetouchCourseLength();
	}

}
