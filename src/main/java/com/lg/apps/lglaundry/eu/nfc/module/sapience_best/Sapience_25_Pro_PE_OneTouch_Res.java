/*
 * Builds the fixed one-touch course menu for one washer model and serves it through the ModelBase
 * lookup methods. setCategory must run first. It reads localized names through IntroAct's global
 * context and fills four categories with preset courses, whose settings come from the explicit
 * codes of the private enums. It then builds a fifth, combined category that repeats each of the
 * four as a title entry followed by its courses. Until setCategory runs the array slots are null,
 * so any getter that dereferences a slot throws NullPointerException. Courses in the fifth
 * category are the same objects as in their source categories, not copies.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

/**
 * Holds five category slots: slots 0 to 3 carry the preset courses and slot 4 the combined
 * listing.
 */
public class Sapience_25_Pro_PE_OneTouch_Res extends ModelBase {
	/*Model Name*/
	String ModelName;
	/* Category Count*/
	public final int MAX_CATEGORY_COUNT = 5 ;
	/*Category*/
	Sapience_Course_category[] mCourseCategory_Sapience = new Sapience_Course_category[MAX_CATEGORY_COUNT];

	/**
	 * Rebuilds the whole menu on each call: the first loop replaces every slot with an empty
	 * category before courses are added, so calling it again does not append duplicates. Course
	 * names are read by using the BaseCourse code as an index into the course-name string array,
	 * so that array needs an entry at every code used here, up to index 11 for ECO_COTTON.
	 */
	@Override
	public void setCategory() {
		
		// IntroAct's global context must already be set, since every string and array below is
		// read through it.
		Context context=IntroAct.getGlobalContext();
		for(int j=0;j<MAX_CATEGORY_COUNT;j++)
		{
			mCourseCategory_Sapience[j]=new Sapience_Course_category();
		}		
		/*Category 0*/
		mCourseCategory_Sapience [0].setCategory(context.getString(R.string.sapience_25_pro_pe_onetouch_category_0));
		// Categories 0 and 1 use the overload that also takes a TurboShot flag; categories 2 and 3
		// use the shorter one, which leaves the TurboShot bit clear.
		mCourseCategory_Sapience [0].setCourse(context.getResources().getStringArray(
				R.array.peru_sapience25_pro_course_list)[BaseCourse.NORMAL.getValue()],
				//OneTouchCourse_name
				context.getString(R.string.sapience_25_pro_pe_onetouch_name_1),
				//OneTouchCourse_script
				context.getString(R.string.sapience_25_pro_pe_onetouch_script_1),
				//Course
				BaseCourse.NORMAL.getValue(),				
				//WashTime
				Wash.MIN_17.getValue() ,
				//Rinse
				Rinse.RELIVED_TIME_2.getValue() ,
				//Spin speed
				Spin.MID.getValue() ,				
				//WaterTemp
				WashTemp.COLD_HOT.getValue() ,
				//Soak Time
				Soak.MIN_30.getValue() ,
				//WaterFlow
				WaterFlow.MID.getValue(),
				// Water Level
				WaterLevel.LEVEL_7.getValue() ,				
				// Steam On/Off(True/False)
				 false,
				 // TurboShot On/Off(True/False)
				 false);
		
		// Same base course and settings as the previous entry except rinse (TIME_2 instead of
		// RELIVED_TIME_2) and soak (none instead of 30 minutes); the category keeps both because
		// its list allows duplicates and keeps insertion order.
		mCourseCategory_Sapience [0].setCourse(context.getResources().getStringArray(
				R.array.peru_sapience25_pro_course_list)[BaseCourse.NORMAL.getValue()],
				//OneTouchCourse_name
				context.getString(R.string.sapience_25_pro_pe_onetouch_name_3),
				//OneTouchCourse_script
				context.getString(R.string.sapience_25_pro_pe_onetouch_script_3),
				//Course
				BaseCourse.NORMAL.getValue(),				
				//WashTime
				Wash.MIN_17.getValue() ,
				//Rinse
				Rinse.TIME_2.getValue() ,
				//Spin speed
				Spin.MID.getValue() ,				
				//WaterTemp
				WashTemp.COLD_HOT.getValue() ,
				//Soak Time
				Soak.NONE.getValue() ,
				//WaterFlow
				WaterFlow.MID.getValue(),
				// Water Level
				WaterLevel.LEVEL_7.getValue() ,				
				// Steam On/Off(True/False)
				 false,
				 // TurboShot On/Off(True/False)
				 false);
		
		/*Category 1*/
		mCourseCategory_Sapience [1].setCategory(context.getString(R.string.sapience_25_pro_pe_onetouch_category_1));
		mCourseCategory_Sapience [1].setCourse(context.getResources().getStringArray(
				R.array.peru_sapience25_pro_course_list)[BaseCourse.NORMAL.getValue()],
				//OneTouchCourse_name
				context.getString(R.string.sapience_25_pro_pe_onetouch_name_4),
				//OneTouchCourse_script
				context.getString(R.string.sapience_25_pro_pe_onetouch_script_4),
				//Course
				BaseCourse.NORMAL.getValue(),				
				//WashTime
				Wash.MIN_21.getValue() ,
				//Rinse
				Rinse.TIME_2.getValue() ,
				//Spin speed
				Spin.LOW.getValue() ,				
				//WaterTemp
				WashTemp.COLD.getValue() ,
				//Soak Time
				Soak.NONE.getValue() ,
				//WaterFlow
				WaterFlow.MID.getValue(),
				// Water Level
				WaterLevel.LEVEL_7.getValue() ,				
				// Steam On/Off(True/False)
				 false,
				 // TurboShot On/Off(True/False)
				 false);
		// The only preset here with TurboShot on: setTurboShot sets bit 3 of WmOption2, so that
		// word becomes 8.
		mCourseCategory_Sapience [1].setCourse(context.getResources().getStringArray(
				R.array.peru_sapience25_pro_course_list)[BaseCourse.ECO_COTTON.getValue()],
				//OneTouchCourse_name
				context.getString(R.string.sapience_25_pro_pe_onetouch_name_6),
				//OneTouchCourse_script
				context.getString(R.string.sapience_25_pro_pe_onetouch_script_6),
				//Course
				BaseCourse.ECO_COTTON.getValue(),				
				//WashTime
				Wash.MIN_17.getValue() ,
				//Rinse
				Rinse.TIME_2.getValue() ,
				//Spin speed
				Spin.MID.getValue() ,				
				//WaterTemp
				WashTemp.COLD.getValue() ,
				//Soak Time
				Soak.NONE.getValue() ,
				//WaterFlow
				WaterFlow.MID.getValue(),
				// Water Level
				WaterLevel.LEVEL_5.getValue() ,				
				// Steam On/Off(True/False)
				 false,
				 // TurboShot On/Off(True/False)
				 true);
		
		/*Category 2*/
		mCourseCategory_Sapience [2].setCategory(context.getString(R.string.sapience_25_pro_pe_onetouch_category_2));		
		// In every preset here the displayed base name and the stored Course value come from the
		// same constant, here DELICATES with code 2, so the name always matches the course number.
		mCourseCategory_Sapience [2].setCourse(context.getResources().getStringArray(
				R.array.peru_sapience25_pro_course_list)[BaseCourse.DELICATES.getValue()],
				//OneTouchCourse_name
				context.getString(R.string.sapience_25_pro_pe_onetouch_name_7),
				//OneTouchCourse_script
				context.getString(R.string.sapience_25_pro_pe_onetouch_script_7),
				//Course
				BaseCourse.DELICATES.getValue(),				
				//WashTime
				Wash.MIN_6.getValue() ,
				//Rinse
				Rinse.TIME_2.getValue() ,
				//Spin speed
				Spin.LOW.getValue() ,				
				//WaterTemp
				WashTemp.COLD.getValue() ,
				//Soak Time
				Soak.NONE.getValue() ,
				//WaterFlow
				WaterFlow.MID.getValue(),
				// Water Level
				WaterLevel.LEVEL_5.getValue() ,				
				// Steam On/Off(True/False)
				 false);

		mCourseCategory_Sapience [2].setCourse(context.getResources().getStringArray(
				R.array.peru_sapience25_pro_course_list)[BaseCourse.DUVET.getValue()],
				//OneTouchCourse_name
				context.getString(R.string.sapience_25_pro_pe_onetouch_name_8),
				//OneTouchCourse_script
				context.getString(R.string.sapience_25_pro_pe_onetouch_script_8),
				//Course
				BaseCourse.DUVET.getValue(),				
				//WashTime
				Wash.MIN_21.getValue() ,
				//Rinse
				Rinse.TIME_2.getValue() ,
				//Spin speed
				Spin.HIGH.getValue() ,				
				//WaterTemp
				WashTemp.COLD.getValue() ,
				//Soak Time
				Soak.NONE.getValue() ,
				//WaterFlow
				WaterFlow.INTENSIVE_WASH.getValue(),
				// Water Level
				WaterLevel.LEVEL_10.getValue() ,				
				// Steam On/Off(True/False)
				 false);
		
		// Repeats every setting of the first DELICATES entry in this category under a different
		// name and script; a lookup by course number 2 in this category returns only the earlier
		// one.
		mCourseCategory_Sapience [2].setCourse(context.getResources().getStringArray(
				R.array.peru_sapience25_pro_course_list)[BaseCourse.DELICATES.getValue()],
				//OneTouchCourse_name
				context.getString(R.string.sapience_25_pro_pe_onetouch_name_10),
				//OneTouchCourse_script
				context.getString(R.string.sapience_25_pro_pe_onetouch_script_10),
				//Course
				BaseCourse.DELICATES.getValue(),				
				//WashTime
				Wash.MIN_6.getValue() ,
				//Rinse
				Rinse.TIME_2.getValue() ,
				//Spin speed
				Spin.LOW.getValue() ,				
				//WaterTemp
				WashTemp.COLD.getValue() ,
				//Soak Time
				Soak.NONE.getValue() ,
				//WaterFlow
				WaterFlow.MID.getValue(),
				// Water Level
				WaterLevel.LEVEL_5.getValue() ,				
				// Steam On/Off(True/False)
				 false);		
		mCourseCategory_Sapience [2].setCourse(context.getResources().getStringArray(
				R.array.peru_sapience25_pro_course_list)[BaseCourse.NORMAL.getValue()],
				//OneTouchCourse_name
				context.getString(R.string.sapience_25_pro_pe_onetouch_name_11),
				//OneTouchCourse_script
				context.getString(R.string.sapience_25_pro_pe_onetouch_script_11),
				//Course
				BaseCourse.NORMAL.getValue(),				
				//WashTime
				Wash.MIN_17.getValue() ,
				//Rinse
				Rinse.TIME_2.getValue() ,
				//Spin speed
				Spin.LOW.getValue() ,				
				//WaterTemp
				WashTemp.COLD.getValue() ,
				//Soak Time
				Soak.NONE.getValue() ,
				//WaterFlow
				WaterFlow.MID.getValue(),
				// Water Level
				WaterLevel.LEVEL_7.getValue() ,				
				// Steam On/Off(True/False)
				 false);
		
		/*Category 3*/
		mCourseCategory_Sapience [3].setCategory(context.getString(R.string.sapience_25_pro_pe_onetouch_category_3));
		// The two QUICK_WASH presets differ only in wash time, MIN_3 and MIN_12, so
		// getCourseInCategoryFromCourse(3, 3) returns the MIN_3 one.
		mCourseCategory_Sapience [3].setCourse(context.getResources().getStringArray(
				R.array.peru_sapience25_pro_course_list)[BaseCourse.QUICK_WASH.getValue()],
				//OneTouchCourse_name
				context.getString(R.string.sapience_25_pro_pe_onetouch_name_12),
				//OneTouchCourse_script
				context.getString(R.string.sapience_25_pro_pe_onetouch_script_12),
				//Course
				BaseCourse.QUICK_WASH.getValue(),				
				//WashTime
				Wash.MIN_3.getValue() ,
				//Rinse
				Rinse.TIME_1.getValue() ,
				//Spin speed
				Spin.LOW.getValue() ,				
				//WaterTemp
				WashTemp.COLD.getValue() ,
				//Soak Time
				Soak.NONE.getValue() ,
				//WaterFlow
				WaterFlow.MID.getValue(),
				// Water Level
				WaterLevel.LEVEL_2.getValue() ,				
				// Steam On/Off(True/False)
				 false);
		mCourseCategory_Sapience [3].setCourse(context.getResources().getStringArray(
				R.array.peru_sapience25_pro_course_list)[BaseCourse.QUICK_WASH.getValue()],
				//OneTouchCourse_name
				context.getString(R.string.sapience_25_pro_pe_onetouch_name_13),
				//OneTouchCourse_script
				context.getString(R.string.sapience_25_pro_pe_onetouch_script_13),
				//Course
				BaseCourse.QUICK_WASH.getValue(),				
				//WashTime
				Wash.MIN_12.getValue() ,
				//Rinse
				Rinse.TIME_1.getValue() ,
				//Spin speed
				Spin.LOW.getValue() ,				
				//WaterTemp
				WashTemp.COLD.getValue() ,
				//Soak Time
				Soak.NONE.getValue() ,
				//WaterFlow
				WaterFlow.MID.getValue(),
				// Water Level
				WaterLevel.LEVEL_2.getValue() ,				
				// Steam On/Off(True/False)
				 false);
		mCourseCategory_Sapience [3].setCourse(context.getResources().getStringArray(
				R.array.peru_sapience25_pro_course_list)[BaseCourse.NORMAL.getValue()],
				//OneTouchCourse_name
				context.getString(R.string.sapience_25_pro_pe_onetouch_name_14),
				//OneTouchCourse_script
				context.getString(R.string.sapience_25_pro_pe_onetouch_script_14),
				//Course
				BaseCourse.NORMAL.getValue(),				
				//WashTime
				Wash.MIN_17.getValue() ,
				//Rinse
				Rinse.RELIVED_TIME_3.getValue() ,
				//Spin speed
				Spin.MID.getValue() ,				
				//WaterTemp
				WashTemp.COLD_HOT.getValue() ,
				//Soak Time
				Soak.NONE.getValue() ,
				//WaterFlow
				WaterFlow.MID.getValue(),
				// Water Level
				WaterLevel.LEVEL_7.getValue() ,				
				// Steam On/Off(True/False)
				 false);
		
		/*Category 4 ALL*/
		mCourseCategory_Sapience [4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
		// Stops before the last slot because slot 4 is the list being filled. If j reached 4, temp
		// would be that same list, growing with each add, and the inner loop would never reach its
		// end. Four passes add 2, 2, 4 and 3 courses plus one title entry each, leaving 15 entries
		// in slot 4.
		for(int j =0; j<mCourseCategory_Sapience.length -1; j++){
			ArrayList<Sapience_Course_base> temp = mCourseCategory_Sapience[j].getOneTouchCourse_Sapience();
			// The title entry has a null course name and script and every setting at its NONE
			// code, but its Course value is NORMAL (1). A lookup by course number 1 in slot 4
			// therefore finds the category 0 title before any real course.
			String getCategory = mCourseCategory_Sapience[j].getCategory();
			// Header entry carrying the category title, followed by the category's courses
			mCourseCategory_Sapience [4].setCourse(
					null,
					getCategory,
					null,
					BaseCourse.NORMAL.getValue(),
					Wash.NONE.getValue(),
					Rinse.NONE.getValue() ,
					Spin.NONE.getValue(),
					WashTemp.NONE.getValue() ,
					Soak.NONE.getValue() ,
					WaterFlow.NONE.getValue(),
					WaterLevel.NONE.getValue() ,
					false);
			for(int i =0; i<temp.size(); i++ ){
				// Adds the existing course object, not a copy, so a change made through slot 4
				// also shows in its source category.
				mCourseCategory_Sapience [4].setCourse(temp.get(i));
			}
		}
	}

	/**
	 * Returns the slot as stored: null before setCategory, and ArrayIndexOutOfBoundsException for
	 * an index outside 0 to 4.
	 */
	@Override
	public Course_category getCategory(int i)
	{
		return this.mCourseCategory_Sapience[i];
	}

	/**
	 * Returns the field array itself, so a caller writing into it replaces this model's
	 * categories.
	 */
	@Override
	public Course_category[] getCategory()
	{
		return mCourseCategory_Sapience;
	}

	@Override
	public String getCategoryName(int i)
	{	
		return mCourseCategory_Sapience[i].getCategory();
	}
	
	/**
	 * Positional lookup, counted from 0 in insertion order. In slot 4 the title entries take
	 * positions too: index 0 is the category 0 title and index 3 is the category 1 title.
	 */
	@Override
	public Sapience_Course_base getCourseInCategory(int category,int index)
	{
		
		return mCourseCategory_Sapience[category].getOneTouchCourseFromIndex(index);
	}
	
	/**
	 * Returns the first entry with that Course code, or null if none. For example (2, 4) gives the
	 * DUVET preset and (0, 3) gives null.
	 */
	@Override
	public Sapience_Course_base getCourseInCategoryFromCourse(int category,int course)
	{
		return mCourseCategory_Sapience[category].getOneTouchCourseFromCourseIndex(course);
	}
	
	/**
	 * Always 5, including the combined slot, whether or not setCategory has run.
	 */
	@Override
	public int getCategoryCount()
	{
		return this.mCourseCategory_Sapience.length;
	}

	/**
	 * Slot 4 reports 15 after setCategory, since title entries are counted.
	 */
	@Override
	public int getCountCourseInCategory(int category)
	{
		return mCourseCategory_Sapience[category].getOnetouchCourseLength();
	}
	/*Course Number in Model*/	
	private enum BaseCourse {
		/**
		 * Each constant carries an explicit code returned by getValue. That code, not the ordinal,
		 * is what gets stored, and it is also the index into the course-name array, so renumbering
		 * a constant changes both.
		 */
		NONE(0),
		NORMAL(1),
		DELICATES(2),
		QUICK_WASH(3),
		DUVET(4),
		EXTRA_RINSE(5),
		SILENT(6),
		FAVORITE(7),
		TUB_CLEAN(8),
		STAIN_CARE(9),
		ALLERGY_CARE(10),
		ECO_COTTON(11),
		TOWELS(12),
		SPORTS_WEAR(13),
		AIR_DRY_60(14),
		AIR_DRY_90(15),
		AIR_DRY_120(16),
		DOUBLE_RINSE_SPIN(17),
		HEAVY_SOIL(18),
		SPIN_ONLY(19),
		RINSE_SPIN(20);
	    /**
	     * The -1 initializer is replaced by the constructor, which every constant calls.
	     */
	    private int mValue = -1;
		BaseCourse(int value)
		{
			mValue = value ;
		}
		public int getValue()
		{
			return mValue ;
		}
	}
	/*Washing Time*/	
	private enum Wash {
		/**
		 * Codes run 0 to 10 in declaration order; only getValue reaches the course, so the minutes
		 * in the names play no part in the stored value.
		 */
		NONE(0),
		MIN_3(1),
		MIN_6(2),
		MIN_10(3),
		MIN_12(4),
		MIN_14(5),
		MIN_17(6),
		MIN_19(7),
		MIN_21(8),
		MIN_23(9),
		MIN_25(10);

	    private int mValue = -1;
		Wash(int value)
		{
			mValue = value ;
		}
		public int getValue()
		{
			return mValue ;
		}
	}
	/*Rinsing Time*/	
	private enum Rinse {
		NONE(0),
		TIME_1(1),
		TIME_2(2),
		RELIVED_TIME_3(3),
		RELIVED_TIME_4(4),
		RELIVED_TIME_5(5),
		/**
		 * Codes here do not follow the name order: RELIVED_TIME_1 is 6 and RELIVED_TIME_2 is 7, so
		 * values must come from getValue, not be inferred from the names.
		 */
		RELIVED_TIME_1(6),		
		RELIVED_TIME_2(7),
		TIME_3(8),
		TIME_4(9),
		TIME_5(10);
	    private int mValue = -1;
		Rinse(int value)
		{
			mValue = value ;
		}
		public int getValue()
		{
			return mValue ;
		}
	}
	/*Spinning Speed*/	
	private enum Spin {
		/**
		 * The air-dry constants share names with BaseCourse constants but have their own codes: 6
		 * to 8 here versus 14 to 16 there.
		 */
		NONE(0),
		DELICATE(1),
		LOW(2),
		MID(3),
		HIGH(4),
		ULTRA(5),
		AIR_DRY_60(6),
		AIR_DRY_90(7),		
		AIR_DRY_120(8);
	    private int mValue = -1;
		Spin(int value)
		{
			mValue = value ;
		}
		public int getValue()
		{
			return mValue ;
		}
	}
	/*Water Temperature*/	
	private enum WashTemp {
		NONE(0),
		COLD(1),
		HOT(2),
		COLD_HOT(3);
	    private int mValue = -1;
		WashTemp(int value)
		{
			mValue = value ;
		}
		public int getValue()
		{
			return mValue ;
		}
	}
	/*Soaking Time*/	
	private enum Soak {
		NONE(0),
		MIN_15(1),
		MIN_30(2),
		MIN_45(3),
		MIN_60(4),
		MIN_120(5),
		MIN_180(6),
		/**
		 * MIN_40 and MIN_50 come after MIN_180 with codes 7 and 8, so code order is not minute
		 * order.
		 */
		MIN_40(7),
		MIN_50(8);
	    private int mValue = -1;
		Soak(int value)
		{
			mValue = value ;
		}
		public int getValue()
		{
			return mValue ;
		}
	}
	/*Water Flow*/	
	private enum WaterFlow {
		/**
		 * Only the DUVET preset uses INTENSIVE_WASH (1); every other preset uses MID (2).
		 */
		NONE(0),
		INTENSIVE_WASH(1),
		MID(2),
		DELICATE(3);
	    private int mValue = -1;
		WaterFlow(int value)
		{
			mValue = value ;
		}		
		public int getValue()
		{
			return mValue ;
		}
	}
	/*Water Level*/	
	private enum WaterLevel {
		/**
		 * Codes equal the level numbers, 1 to 10, with NONE (0) used by the title entries.
		 */
		NONE(0),
		LEVEL_1(1),
		LEVEL_2(2),
		LEVEL_3(3),
		LEVEL_4(4),
		LEVEL_5(5),
		LEVEL_6(6),
		LEVEL_7(7),
		LEVEL_8(8),
		LEVEL_9(9),
		LEVEL_10(10);
	    private int mValue = -1;
		WaterLevel(int value)
		{
			mValue = value ;
		}
		public int getValue()
		{
			return mValue ;
		}
	}	
}
