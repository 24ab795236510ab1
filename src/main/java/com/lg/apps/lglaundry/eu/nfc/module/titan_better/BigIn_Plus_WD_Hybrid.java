/*
 * Builds the one-touch course menu for a washer-dryer model. setCategory reads localized labels
 * from string resources and fills four categories with preset courses whose settings come from the
 * private enum codes. The first three categories hold hand-picked presets. The fourth is built
 * last from those three: each group starts with a header entry that carries only the category
 * title. Until setCategory runs, every array slot is null, so the getters that dereference a slot
 * fail and getCategory(int) returns null.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan_better;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class BigIn_Plus_WD_Hybrid extends ModelBase {

	String ModelName;
	
	/**
	 * The constructor allocates the four slots, but only setCategory fills them; slot 3 holds the
	 * merged list.
	 */
	Titan_Better_Course_category mCourseCategory_BigIn_Plus[];
	/**
	 * Sets both the array size and the creation loop bound, but setCategory writes the merged list
	 * to a hard-coded index 3. Changing this count means changing that index too.
	 */
	final public int MAX_CATEGORY_COUNT = 4;
	
	public BigIn_Plus_WD_Hybrid() {
		mCourseCategory_BigIn_Plus = new Titan_Better_Course_category[MAX_CATEGORY_COUNT];
	}
	
	/**
	 * The course code passed as the first int to setCourse; the numbers are not contiguous, for
	 * example QUICK_30 is 24.
	 */
	private enum BaseCourse{
		NONE(0),
		COTTON(1),
		STAIN_CARE(6),
		SILENT_WASH(9),
		ALLERGY_CARE(10),
		GENTLE_CARE(11),
		SPEED_14(12),
		STEAM_REFRESH(13),
		QUICK_30(24);
		
		private int mValue = -1;
		BaseCourse(int value){
			mValue = value;
		}
		
		public int getValue(){
			return mValue;
		}
	};
	private enum Wash{
		NONE(0),
		NORMAL(1),
		INTENSIVE(2),
		TURBOWASH(3),
		TIMESAVE(4);
		
		private int mValue = -1;
		Wash(int value){
			mValue = value;
		}
		
		public int getValue(){
			return mValue;
		}
	};
	
	/**
	 * Codes rise with spin speed, from NO_SPIN at 1 to RPM_1600 at 8; NONE (0) leaves spin unset,
	 * as the steam refresh preset does.
	 */
	private enum Spin{
		NONE(0),
		NO_SPIN(1),
		RPM_400(2),
		RPM_600(3),
		RPM_800(4),
		RPM_1000(5),
		RPM_1200(6),
		RPM_1400(7),
		RPM_1600(8);
		
		private int mValue = -1;
		Spin(int value){
			mValue = value;
		}
		
		public int getValue(){
			return mValue;
		}
	};
	
	/**
	 * Codes rise with temperature, from COLD at 1 to TEMP_95 at 6, with NONE as 0.
	 */
	private enum Temp{
		NONE(0),
		COLD(1),
		TEMP_20(2),
		TEMP_30(3),
		TEMP_40(4),
		TEMP_60(5),
		TEMP_95(6);
		
		private int mValue = -1;
		Temp(int value){
			mValue = value;
		}
		
		public int getValue(){
			return mValue;
		}
	};
	
	/**
	 * The two HOLD variants take codes 4 and 5, after the three plain rinse levels.
	 */
	private enum Rinse{
		NONE(0),
		NORMAL(1),
		RINSE_PLUS(2),
		RINSE_PLUSE_PLUS(3),
		NORMAL_HOLD(4),
		RINSE_PLUSE_PLUS_HOLD(5);
		
		private int mValue = -1;
		Rinse(int value){
			mValue = value;
		}
		
		public int getValue(){
			return mValue;
		}
	};
	
	/**
	 * Codes start at 3 for NORMAL and jump to 7 through 11 for the timed options; every preset in
	 * this class passes NONE (0).
	 */
	private enum Dry{
		NONE(0),
		NORMAL(3),
		TIME_DRY30(7),
		TIME_DRY60(8),
		TIME_DRY90(9),
		TIME_DRY120(10),
		TIME_DRY150(11);
		
		private int mValue = -1;
		Dry(int value){
			mValue = value;
		}
		
		public int getValue(){
			return mValue;
		}
		
	};
	
	/**
	 * Supplies the five boolean flags passed after the dry code; setCourse decides which feature
	 * each position switches.
	 */
	private enum Option{
		OFF(false),
		ON(true);
		
		private boolean mValue = false;
		Option(boolean value){
			mValue = value;
		}
		
		public boolean getValue(){
			return mValue;
		}
	};

	
	@Override
	public void setCategory() {
				
		// The returned context is dereferenced below without a null check.
		Context c = IntroAct.getGlobalContext();
		
		// Creates fresh category objects on every call, so calling setCategory again rebuilds the
		// menu instead of appending duplicate courses.
		for(int i = 0; i < MAX_CATEGORY_COUNT ; ++i){
			mCourseCategory_BigIn_Plus[i] = new Titan_Better_Course_category();
		}
		
		// The category titles come from indices 0, 2, 3 and 4 of the title array. Within a course,
		// the one-touch label and the script share one index into their arrays, while the name
		// index is chosen separately.
		mCourseCategory_BigIn_Plus[0].setCategory(c.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCategory)[0]);
		mCourseCategory_BigIn_Plus[0].setCourse(
				//name,onetouch, script,
				c.getResources().getStringArray(R.array.bigIn_plus_course_name)[11],
				c.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[0],
				c.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[0],
				
				//course, wash, spin, temp, rinse, dry,
				BaseCourse.GENTLE_CARE.getValue(), Wash.NORMAL.getValue(), Spin.RPM_400.getValue(), Temp.TEMP_20.getValue(), Rinse.NORMAL.getValue(), Dry.NONE.getValue(),
				
				Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(),
				
				true);
		
		// Cotton at 1600 rpm and 40 degrees with rinse plus, all options off.
		mCourseCategory_BigIn_Plus[0].setCourse(
				//name,onetouch, script,
				c.getResources().getStringArray(R.array.bigIn_plus_course_name)[1],
				c.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[2],
				c.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[2],
				
				//course, wash, spin, temp, rinse, dry,
				BaseCourse.COTTON.getValue(), Wash.NORMAL.getValue(), Spin.RPM_1600.getValue(), Temp.TEMP_40.getValue(), Rinse.RINSE_PLUS.getValue(), Dry.NONE.getValue(),
				
				Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(),
				
				true);
		
		
		
		
		
		mCourseCategory_BigIn_Plus[1].setCategory(c.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCategory)[2]);
		// Same cotton settings as the second course of category 0, but with a normal rinse and the
		// fourth option on.
		mCourseCategory_BigIn_Plus[1].setCourse(
				//name,onetouch, script,
				c.getResources().getStringArray(R.array.bigIn_plus_course_name)[1],
				c.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[5],
				c.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[5],
				
				//course, wash, spin, temp, rinse, dry,
				BaseCourse.COTTON.getValue(), Wash.NORMAL.getValue(), Spin.RPM_1600.getValue(), Temp.TEMP_40.getValue(), Rinse.NORMAL.getValue(), Dry.NONE.getValue(),
				
				Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.ON.getValue(), Option.OFF.getValue(),
				
				true);
		
		// Steam refresh leaves spin, temperature and rinse at 0 and turns on only the fifth
		// option.
		mCourseCategory_BigIn_Plus[1].setCourse(
				//name,onetouch, script,
				c.getResources().getStringArray(R.array.bigIn_plus_course_name)[13],
				c.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[6],
				c.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[6],
				
				//course, wash, spin, temp, rinse, dry,
				BaseCourse.STEAM_REFRESH.getValue(), Wash.NORMAL.getValue(), Spin.NONE.getValue(), Temp.NONE.getValue(), Rinse.NONE.getValue(), Dry.NONE.getValue(),
				
				Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.ON.getValue(),
				
				true);
		
		// Differs from the cotton preset above only in its option flags: the first is on instead
		// of the fourth.
		mCourseCategory_BigIn_Plus[1].setCourse(
				//name,onetouch, script,
				c.getResources().getStringArray(R.array.bigIn_plus_course_name)[1],
				c.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[7],
				c.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[7],
				
				//course, wash, spin, temp, rinse, dry,
				BaseCourse.COTTON.getValue(), Wash.NORMAL.getValue(), Spin.RPM_1600.getValue(), Temp.TEMP_40.getValue(), Rinse.NORMAL.getValue(), Dry.NONE.getValue(),
				
				Option.ON.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(),
				
				true);
		
		
		
		
		
		mCourseCategory_BigIn_Plus[2].setCategory(c.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCategory)[3]);
		// The two stain care presets differ only in temperature code, 5 here and 4 in the next
		// one.
		mCourseCategory_BigIn_Plus[2].setCourse(
				//name,onetouch, script,
				c.getResources().getStringArray(R.array.bigIn_plus_course_name)[6],
				c.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[9],
				c.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[9],
				
				//course, wash, spin, temp, rinse, dry,
				BaseCourse.STAIN_CARE.getValue(), Wash.NORMAL.getValue(), Spin.RPM_1000.getValue(), Temp.TEMP_60.getValue(), Rinse.NORMAL.getValue(), Dry.NONE.getValue(),
				
				Option.OFF.getValue(), Option.OFF.getValue(), Option.ON.getValue(), Option.OFF.getValue(), Option.OFF.getValue(),
				
				true);
		
		mCourseCategory_BigIn_Plus[2].setCourse(
				//name,onetouch, script,
				c.getResources().getStringArray(R.array.bigIn_plus_course_name)[6],
				c.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[10],
				c.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[10],
				
				//course, wash, spin, temp, rinse, dry,
				BaseCourse.STAIN_CARE.getValue(), Wash.NORMAL.getValue(), Spin.RPM_1000.getValue(), Temp.TEMP_40.getValue(), Rinse.NORMAL.getValue(), Dry.NONE.getValue(),
				
				Option.OFF.getValue(), Option.OFF.getValue(), Option.ON.getValue(), Option.OFF.getValue(), Option.OFF.getValue(),
				
				true);
		
		// Allergy care at 1600 rpm and temperature code 5, with the fifth option on.
		mCourseCategory_BigIn_Plus[2].setCourse(
				//name,onetouch, script,
				c.getResources().getStringArray(R.array.bigIn_plus_course_name)[10],
				c.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[11],
				c.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[11],
				
				//course, wash, spin, temp, rinse, dry,
				BaseCourse.ALLERGY_CARE.getValue(), Wash.NORMAL.getValue(), Spin.RPM_1600.getValue(), Temp.TEMP_60.getValue(), Rinse.NORMAL.getValue(), Dry.NONE.getValue(),
				
				Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.ON.getValue(),
				
				true);
		
		
		// the last category collects every course of the other categories, each group headed by its category title
		mCourseCategory_BigIn_Plus[3].setCategory(c.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCategory)[4]);
		// The length-1 bound stops before slot 3, so the merged category never reads from itself
		// while it is being filled.
		for(int i = 0; i < mCourseCategory_BigIn_Plus.length-1; ++i){
			// Reads categories 0 to 2 as filled above, so this loop has to stay after them.
			ArrayList<Titan_Better_Course_base> temp = mCourseCategory_BigIn_Plus[i].getOneTouchCourse_TitanHybrid();
			String title = mCourseCategory_BigIn_Plus[i].getCategory();
			// The header row has a null name and script, the title in the one-touch slot, all
			// codes 0 and all flags false. With 2, 3 and 3 presets, the merged list gets 3 headers
			// plus 8 courses, which makes 11 entries.
			mCourseCategory_BigIn_Plus[3].setCourse(
					//name,onetouch, script,
					null,
					title,
					null,
					
					//course, wash, spin, temp, rinse, dry,
					0, 0, 0, 0, 0, 0,
					
					false,false,false,false,false,
					
					true);
			for(int j = 0; j < temp.size(); ++j){
				// Uses the overload that takes a ready course object, so the preset's settings are
				// kept as built above.
				mCourseCategory_BigIn_Plus[3].setCourse(temp.get(j));
			}
		}
	}

	@Override
	public Course_category getCategory(int index) {
		// An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
		return mCourseCategory_BigIn_Plus[index];
	}
	/**
	 * Returns the internal array itself, so a caller that writes into it changes this model's
	 * menu.
	 */
	public Course_category[] getCategory() {
		return mCourseCategory_BigIn_Plus;
	}

	@Override
	public String getCategoryName(int index) {
		// Throws NullPointerException if setCategory has not run.
		return mCourseCategory_BigIn_Plus[index].getCategory();
	}

	@Override
	public Titan_Better_Course_base getCourseInCategory(int categoryIndex,int courseIndex) {
		// The category resolves courseIndex. In category 3, positions include the header rows, so
		// position 0 is the first header.
		return mCourseCategory_BigIn_Plus[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
	}

	@Override
	public Titan_Better_Course_base getCourseInCategoryFromCourse(
			int categoryIndex, int courseIndex) { 
		// Delegates to the category's course-index lookup rather than its position lookup.
		return mCourseCategory_BigIn_Plus[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
	}

	@Override
	public int getCategoryCount() {
		// Always returns MAX_CATEGORY_COUNT (4), even before setCategory has filled the slots.
		return mCourseCategory_BigIn_Plus.length;
	}

	@Override
	public int getCountCourseInCategory(int categoryIndex) {
		// For category 3, this count includes the three header rows.
		return mCourseCategory_BigIn_Plus[categoryIndex].getOnetouchCourseLength();
	}

}
