/*
 * Builds the fixed one-touch course menu for one washer model. setCategory fills five
 * Course_category slots: four themed groups of preset courses, then a final group that repeats
 * every preset under header rows. The other methods only read that array by index. Each preset
 * takes its display name from the mx_topgun25_wd_post_dd_course_list string array at the position
 * given by its BaseCourse value, and sends that same value as the course code alongside Soil,
 * ExtraRinse, Spin and WashTemp codes. In this class only setCategory assigns mCourseCategory, so
 * it has to run before any getter.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Topgun25_WD_PostDD_MX_OneTouch_Res extends ModelBase {
	
	String ModelName;
	/**
	 * Slot count including the aggregate group. setCategory hard-codes index 4 as that group while
	 * its copy loop runs to length - 1, so the two must change together.
	 */
	public final int MAX_CATEGORY_COUNT = 5;


	/**
	 * Each value is both the course code and the index into the course-name string array:
	 * COTTON_NORMAL(6) picks entry 6 for the name and is sent as code 6. The array order must
	 * therefore match these numbers.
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
		
		private BaseCourse(int _value){
			mValue = _value;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	
	/**
	 * The numbers are sparse (3 and 5 are absent) and are passed as raw values, so only the
	 * numbers, not the constant order, change what setCourse receives.
	 */
	private enum WashTemp {
		NONE(0),
		TAP_COLD(1),
		COLD(2),
		WARM(4),
		HOT(6),
		EXTRA_HOT(7);

		private int mValue = -1;

		private WashTemp(int _value){
			mValue = _value;
		}
		
		public int getValue(){
			return mValue;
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

		private Spin(int _value){
			mValue = _value;
		}

		public int getValue(){
			return mValue;
		}
	}
	
	/**
	 * Only two codes, 0 and 1, are available for the extra-rinse argument.
	 */
	private enum ExtraRinse {
		NONE(0),RINSE_1(1);
				
		private int mValue = -1;

		private ExtraRinse(int _value){
			mValue = _value;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	
	private enum Soil {
		NONE(0),
		LIGHT(1),
		LIGHT_NORMAL(2),
		NORMAL(3),
		NORMAL_HEAVY(4),
		HEAVY(5)
		;
		private int mValue = -1;

		private Soil(int _value){
			mValue = _value;
		}
		
		public int getValue(){
			return mValue;
		}
	}


	/**
	 * Rebuilds the menu from scratch on each call, because a new array and new Course_category
	 * objects replace what mCourseCategory held, so repeated calls do not pile up courses. The
	 * themed slots are filled before the final loop, since that loop copies whatever they hold at
	 * that moment.
	 */
	public void setCategory(){
		Course_category[] category;
		category = new Course_category[MAX_CATEGORY_COUNT];
		// The array is published before its slots are filled; the getters later see this same
		// array object.
		mCourseCategory = category;
		
		// Every name and text below is resolved through this context once, when setCategory runs.
		Context ctx = IntroAct.getGlobalContext();
		
		for(int i = 0; i < MAX_CATEGORY_COUNT; i++){
			category[i] = new Course_category();
		}
		
		// Group 0 holds five presets; the last three share HEAVY_DUTY and differ in soil, spin,
		// temperature and strings, e.g. NORMAL/MEDIUM/HOT, HEAVY/HIGH/HOT and NORMAL/HIGH/COLD.
		category[0].setCategory(ctx.getString(R.string.victor_b_999_nfc_onetouch_category_0));
		
		// Argument order as used throughout: course name, cycle text, script text, course code,
		// soil, extra rinse, spin, wash temperature, an integer that rises 1 to 12 across the
		// presets in order, then five flags. Among presets only the second flag (true for the
		// first two) and the last one vary.
		category[0].setCourse(ctx.getResources().getStringArray(R.array.mx_topgun25_wd_post_dd_course_list)[BaseCourse.COTTON_NORMAL.getValue()],
							  ctx.getString(R.string.victor_b_999_nfc_onetouch_cycle_0),
							  ctx.getString(R.string.victor_b_999_nfc_onetouch_script_0),
							  BaseCourse.COTTON_NORMAL.getValue(),
							  Soil.NORMAL.getValue(),
							  ExtraRinse.RINSE_1.getValue(),
							  Spin.HIGH.getValue(),
							  WashTemp.HOT.getValue(),
							  1,
							  false,
							  true,
							  false,
							  false,
							  true);

		category[0].setCourse(ctx.getResources().getStringArray(R.array.mx_topgun25_wd_post_dd_course_list)[BaseCourse.TOWELS.getValue()],
							  ctx.getString(R.string.victor_b_999_nfc_onetouch_cycle_1),
							  ctx.getString(R.string.victor_b_999_nfc_onetouch_script_1),
							  BaseCourse.TOWELS.getValue(),
							  Soil.NORMAL.getValue(),
							  ExtraRinse.NONE.getValue(),
							  Spin.HIGH.getValue(),
							  WashTemp.WARM.getValue(),
							  2,
							  false,
							  true,
							  false,
							  false,
							  false);


		category[0].setCourse(ctx.getResources().getStringArray(R.array.mx_topgun25_wd_post_dd_course_list)[BaseCourse.HEAVY_DUTY.getValue()],
							  ctx.getString(R.string.victor_b_999_nfc_onetouch_cycle_2),
							  ctx.getString(R.string.victor_b_999_nfc_onetouch_script_2),
				              BaseCourse.HEAVY_DUTY.getValue(),
				              Soil.NORMAL.getValue(),
				              ExtraRinse.RINSE_1.getValue(),
				              Spin.MEDIUM.getValue(),
				              WashTemp.HOT.getValue(),
				              3,
				              false,
				              false,
				              false,
				              false,
				              true);

		category[0].setCourse(ctx.getResources().getStringArray(R.array.mx_topgun25_wd_post_dd_course_list)[BaseCourse.HEAVY_DUTY.getValue()],
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_cycle_3),
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_script_3),
				              BaseCourse.HEAVY_DUTY.getValue(),
				              Soil.HEAVY.getValue(),
				              ExtraRinse.RINSE_1.getValue(),
				              Spin.HIGH.getValue(),
				              WashTemp.HOT.getValue(),
				              4,
				              false,
				              false,
				              false,
				              false,
				              true);
		
		category[0].setCourse(ctx.getResources().getStringArray(R.array.mx_topgun25_wd_post_dd_course_list)[BaseCourse.HEAVY_DUTY.getValue()],
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_cycle_4),
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_script_4),
				              BaseCourse.HEAVY_DUTY.getValue(),
				              Soil.NORMAL.getValue(),
				              ExtraRinse.RINSE_1.getValue(),
				              Spin.HIGH.getValue(),
				              WashTemp.COLD.getValue(),
				              5,
				              false,
				              false,
				              false,
				              false,
				              true);
		
		// Resource numbering is offset from the slot index: slot 1 takes category_2, slot 2
		// category_3, slot 3 category_4, and cycle and script resources resume at 7 after group 0
		// used 0 to 4.
		category[1].setCategory(ctx.getString(R.string.victor_b_999_nfc_onetouch_category_2));
		
		category[1].setCourse(ctx.getResources().getStringArray(R.array.mx_topgun25_wd_post_dd_course_list)[BaseCourse.COTTON_NORMAL.getValue()],
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_cycle_7),
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_script_7),
				              BaseCourse.COTTON_NORMAL.getValue(),
				              Soil.NORMAL.getValue(),
				              ExtraRinse.NONE.getValue(),
				              Spin.HIGH.getValue(),
				              WashTemp.COLD.getValue(),
				              6,
				              false,
				              false,
				              false,
				              false,
				              true);
		
		category[2].setCategory(ctx.getString(R.string.victor_b_999_nfc_onetouch_category_3));
		
		category[2].setCourse(ctx.getResources().getStringArray(R.array.mx_topgun25_wd_post_dd_course_list)[BaseCourse.COTTON_NORMAL.getValue()],
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_cycle_8),
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_script_8),
				              BaseCourse.COTTON_NORMAL.getValue(),
				              Soil.NORMAL.getValue(),
				              ExtraRinse.NONE.getValue(),
				              Spin.MEDIUM.getValue(),
				              WashTemp.COLD.getValue(),
				              7,
				              false,
				              false,
				              false,
				              false,
				              true);
                    
		// The two DELICATES presets differ only in wash temperature (WARM 4 versus COLD 2), their
		// strings and the integer argument.
		category[2].setCourse(ctx.getResources().getStringArray(R.array.mx_topgun25_wd_post_dd_course_list)[BaseCourse.DELICATES.getValue()],
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_cycle_9),
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_script_9),
				              BaseCourse.DELICATES.getValue(),
				              Soil.LIGHT.getValue(),
				              ExtraRinse.NONE.getValue(),
				              Spin.LOW.getValue(),
				              WashTemp.WARM.getValue(),
				              8,
				              false,
				              false,
				              false,
				              false,
				              false);
		
		category[2].setCourse(ctx.getResources().getStringArray(R.array.mx_topgun25_wd_post_dd_course_list)[BaseCourse.DELICATES.getValue()],
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_cycle_10),
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_script_10),
				              BaseCourse.DELICATES.getValue(),
				              Soil.LIGHT.getValue(),
				              ExtraRinse.NONE.getValue(),
				              Spin.LOW.getValue(),
				              WashTemp.COLD.getValue(),
				              9,
				              false,
				              false,
				              false,
				              false,
				              false);
		
		category[3].setCategory(ctx.getString(R.string.victor_b_999_nfc_onetouch_category_4));

		// The only preset with EXTRA_HIGH spin; its name is entry 12 of the course-name array.
		category[3].setCourse(ctx.getResources().getStringArray(R.array.mx_topgun25_wd_post_dd_course_list)[BaseCourse.SPEED_WASH.getValue()],
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_cycle_11),
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_script_11),
				              BaseCourse.SPEED_WASH.getValue(),
				              Soil.LIGHT.getValue(),
				              ExtraRinse.NONE.getValue(),
				              Spin.EXTRA_HIGH.getValue(),
				              WashTemp.HOT.getValue(),
				              10,
				              false,
				              false,
				              false,
				              false,
				              true);

		category[3].setCourse(ctx.getResources().getStringArray(R.array.mx_topgun25_wd_post_dd_course_list)[BaseCourse.COTTON_NORMAL.getValue()],
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_cycle_12),
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_script_12),
				              BaseCourse.COTTON_NORMAL.getValue(),
				              Soil.NORMAL.getValue(),
				              ExtraRinse.NONE.getValue(),
				              Spin.HIGH.getValue(),
				              WashTemp.WARM.getValue(),
				              11,
				              false,
				              false,
				              false,
				              false,
				              true);

		category[3].setCourse(ctx.getResources().getStringArray(R.array.mx_topgun25_wd_post_dd_course_list)[BaseCourse.COTTON_NORMAL.getValue()],
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_cycle_13),
				              ctx.getString(R.string.victor_b_999_nfc_onetouch_script_13),
				              BaseCourse.COTTON_NORMAL.getValue(),
				              Soil.HEAVY.getValue(),
				              ExtraRinse.RINSE_1.getValue(),
				              Spin.HIGH.getValue(),
				              WashTemp.WARM.getValue(),
				              12,
				              false,
				              false,
				              false,
				              false,
				              true);
		
		// Slot 4 is only titled here; its courses come from slots 0 to 3 in the loop below.
		category[4].setCategory(ctx.getString(R.string.nfc_onetouch_category_all));
		
		// The last category lists every course, each group preceded by its category title
		for(int i = 0; i < category.length - 1; i++){
			// Stopping i at length - 1 keeps slot 4 from reading its own list while adding to it.
			// With 5, 1, 3 and 3 presets in slots 0 to 3, slot 4 receives 4 header calls and 12
			// copy calls.
			ArrayList<Course_base> temp_arr = category[i].getOneTouchCourse();
			String title = category[i].getCategory();
			
			// Header row: no course name or script, the group title in the cycle-text position,
			// course code 1 and zero for every other code; the bAll flag is true only in these
			// calls.
			category[4].setCourse(null,
								  title,
								  null,
								  1,	//BaseCourse
								  0,	//Soil
								  0,	//ExtraRinse
								  0,	//Spin
								  0,	//WashTemp
								  0,
								  false,
								  false,
								  true,		//bAll
								  false,
								  false);
			
			for(int j = 0; j < temp_arr.size(); j++){
				category[4].setCourse(temp_arr.get(j));
			}
		}
	}
	

	/**
	 * No range check; valid indexes are 0 to 4, and an out-of-range one throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Course_category getCategory(int index){
		return mCourseCategory[index];
	}
	
	/**
	 * Returns the internal array itself, so writes by a caller change this model's menu.
	 */
	public Course_category[] getCategory(){
		return mCourseCategory;
	}

	public String getCategoryName(int index){
		return mCourseCategory[index].getCategory();
	}

	/**
	 * Resolves the course via getOneTouchCourseFromIndex, whereas the method below uses
	 * getOneTouchCourseFromCourseIndex; both lookups happen in Course_category.
	 */
	public Course_base getCourseInCategory(int categoryIndex, int courseIndex){
		return mCourseCategory[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
	}
	
	public Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex){
		return mCourseCategory[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
	}

	/**
	 * Counts the aggregate slot too, so it returns 5.
	 */
	public int getCategoryCount(){
		return mCourseCategory.length;
	}

	public int getCountCourseInCategory(int categoryIndex){
		return mCourseCategory[categoryIndex].getOnetouchCourseLength();
	}

}
