/*
 * Builds the one-touch course menu for a washer-dryer model. The constructor allocates six
 * Topgun_Course_category slots, and setCategory fills five themed groups with presets and the
 * sixth with every preset under header rows. Each preset is named from the
 * topgun_wd_panel_course_list string array at its BaseCourse value and carries a second OPCourse
 * code, then wash, rinse, spin, water-temperature and dry codes. The getters return these objects
 * through Course_category types, so Topgun_Course_category must be a subtype of it. setCategory
 * must run before the getters, since until then every slot is null.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Topgun_Course_base;
import com.lg.apps.lglaundry.eu.nfc.module.topgun.Topgun_Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Topgun25_WD_PostDD_TW_OneTouchRes extends ModelBase {
	
	String ModelName;
	/**
	 * Slot count including the aggregate group, fixed once the constructor sizes the array.
	 * setCategory hard-codes slot 5 as that group while its copy loop stops at length - 1, so the
	 * two must move together.
	 */
	public final int MAX_CATEGORY_COUNT = 6;

	/**
	 * Every getter here reads this array; this class never assigns the inherited mCourseCategory.
	 */
	Topgun_Course_category mCourseCategory_Topgun[];
	
	/**
	 * Values both index the course-name array and are sent as the base code, so the array order
	 * must match them.
	 */
	private enum BaseCourse {
		NONE(0),
		WOOL(2),
		COTTON(6),
		SPEED_WASH(7),
		BEDDING_CARE(9);

		private int mValue = -1;

		private BaseCourse(int _value){
			mValue = _value;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	
	/**
	 * A second code sent for the same course, numbered differently from BaseCourse: BEDDING_CARE
	 * is 9 there and 19 here, COTTON 6 and 5.
	 */
	private enum OPCourse {
		NONE(0),
		SPEED_WASH(4),
		COTTON(5),
		WOOL(8),
		BEDDING_CARE(19);
		
		private int mValue = -1;
		
		private OPCourse(int _value){
			mValue = _value;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	
	
	private enum Wash {
		NONE(0),
		LIGHT(1),
		NORMAL(2),
		INTENSIVE(3),
		PRE_WASH(4),
		SOAK(5);
		
		private int mValue = -1;
		
		private Wash(int _value){
			mValue = _value;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	
	private enum WaterTemp {
		NONE(0),
		COLD(1),
		WT_30(2),	
		WT_40(3),
		WT_60(4),
		WT(95);
		
		private int mValue = -1;
		
		private WaterTemp(int _value){
			mValue = _value;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	
	private enum Rinse {
		NONE(0),
		TIMES_1(1),
		TIMES_2(2),
		TIMES_3(3),
		TIMES_4(4),
		TIMES_5(5);
		
		private int mValue = -1;

		private Rinse(int _value){
			mValue = _value;
		}
		
		public int getValue(){
			return mValue;
		}
	}

	private enum Spin {
		NONE(0),
		EXTRA_LOW(1),
		LOW(2),
		MEDIUM(3),		//Speed Wash
		HIGH(4),		//Cotton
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
	 * Only NORMAL (3) is used, by the cotton-plus-dry preset; every other preset passes NONE (0).
	 */
	private enum Dry {
		NONE(0),
		NORMAL(3),
		TIME_DRY30(7),
		TIME_DRY60(8),
		TIME_DRY90(9),
		TIME_DRY120(10),
		TIME_DRY150(11);
		
		private int mValue = -1;
		
		private Dry(int _value){
			mValue = _value;
		}
		
		public int getValue(){
			return mValue;
		}
	}


	/**
	 * Until setCategory runs, all six slots are null: getCategory(int) returns null and
	 * getCategoryName or the course lookups throw NullPointerException.
	 */
	public Topgun25_WD_PostDD_TW_OneTouchRes(){
		mCourseCategory_Topgun = new Topgun_Course_category[MAX_CATEGORY_COUNT] ;
	}
	
	/**
	 * Puts a new Topgun_Course_category in every slot on each call, so a second call rebuilds the
	 * menu instead of duplicating courses. Slots 0 to 4 are filled first because the final loop
	 * copies their current contents.
	 */
	public void setCategory(){
		
		Context ctx = IntroAct.getGlobalContext();
		
		for(int i = 0; i < MAX_CATEGORY_COUNT; i++){
			mCourseCategory_Topgun[i] = new Topgun_Course_category();
		}

		mCourseCategory_Topgun[0].setCategory(ctx.getString(R.string.txt_topgun_hygiene));
		
		// Slots 0 and 1 each hold one BEDDING_CARE preset with identical codes, NORMAL wash and
		// everything else NONE; only their cycle and description strings differ.
		mCourseCategory_Topgun[0].setCourse(ctx.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[BaseCourse.BEDDING_CARE.getValue()],
										    ctx.getString(R.string.txt_topgun_one_touch_cycle1),
										    ctx.getString(R.string.txt_topgun_one_touch_desc1),
										    BaseCourse.BEDDING_CARE.getValue(),
										    OPCourse.BEDDING_CARE.getValue(),
										    Wash.NORMAL.getValue(),
										    Rinse.NONE.getValue(),
										    Spin.NONE.getValue(),
										    WaterTemp.NONE.getValue(),
										    Dry.NONE.getValue(),
										    false,
										    false);
		
		mCourseCategory_Topgun[1].setCategory(ctx.getString(R.string.txt_topgun_deodorization));
		
		mCourseCategory_Topgun[1].setCourse(ctx.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[BaseCourse.BEDDING_CARE.getValue()],
										    ctx.getString(R.string.txt_topgun_one_touch_cycle2),
										    ctx.getString(R.string.txt_topgun_one_touch_desc2),
										    BaseCourse.BEDDING_CARE.getValue(),	//BaseCourse
										    OPCourse.BEDDING_CARE.getValue(),	//OPTCourse
										    Wash.NORMAL.getValue(),				//Wash
										    Rinse.NONE.getValue(),				//Rinse
										    Spin.NONE.getValue(),				//Spin
										    WaterTemp.NONE.getValue(),			//WaterTemp
										    Dry.NONE.getValue(),				//Dry
										    false,
										    false);
		
		mCourseCategory_Topgun[2].setCategory(ctx.getString(R.string.txt_topgun_clothe_care));
		mCourseCategory_Topgun[2].setCourse(ctx.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[BaseCourse.WOOL.getValue()],
										    ctx.getString(R.string.txt_topgun_one_touch_cycle3),
										    ctx.getString(R.string.txt_topgun_one_touch_desc3),
										    BaseCourse.WOOL.getValue(),	
										    OPCourse.WOOL.getValue(),		
										    Wash.NORMAL.getValue(),			
										    Rinse.TIMES_3.getValue(),		
										    Spin.LOW.getValue(),		
										    WaterTemp.WT_40.getValue(),		
										    Dry.NONE.getValue(),			
										    false,							
										    false);
		
		// The last flag is true for every COTTON and SPEED_WASH preset and false for the others;
		// the flag before it is false everywhere.
		mCourseCategory_Topgun[2].setCourse(ctx.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[BaseCourse.COTTON.getValue()],
											ctx.getString(R.string.txt_topgun_one_touch_cycle4),
											ctx.getString(R.string.txt_topgun_one_touch_desc4),
											BaseCourse.COTTON.getValue(),	
											OPCourse.COTTON.getValue(),		
											Wash.NORMAL.getValue(),			
											Rinse.TIMES_4.getValue(),		
											Spin.HIGH.getValue(),		
											WaterTemp.WT_40.getValue(),		
											Dry.NONE.getValue(),			
											false,							
											true);
		
	
		mCourseCategory_Topgun[3].setCategory(ctx.getString(R.string.txt_topgun_saving));
		
		mCourseCategory_Topgun[3].setCourse(ctx.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[BaseCourse.SPEED_WASH.getValue()],
										    ctx.getString(R.string.txt_topgun_one_touch_cycle5),
										    ctx.getString(R.string.txt_topgun_one_touch_desc5),
										    BaseCourse.SPEED_WASH.getValue(),		
										    OPCourse.SPEED_WASH.getValue(),		
										    Wash.NORMAL.getValue(),			
										    Rinse.TIMES_1.getValue(),		
										    Spin.MEDIUM.getValue(),		
										    WaterTemp.WT_40.getValue(),		
										    Dry.NONE.getValue(),			
										    false,							
										    true);
										    
		// Same codes as the preceding SPEED_WASH preset (one rinse, MEDIUM spin, WT_40); only the
		// strings differ.
		mCourseCategory_Topgun[3].setCourse(ctx.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[BaseCourse.SPEED_WASH.getValue()],
										    ctx.getString(R.string.txt_topgun_one_touch_cycle6),
										    ctx.getString(R.string.txt_topgun_one_touch_desc6),
										    BaseCourse.SPEED_WASH.getValue(),		
										    OPCourse.SPEED_WASH.getValue(),		
										    Wash.NORMAL.getValue(),			
										    Rinse.TIMES_1.getValue(),		
										    Spin.MEDIUM.getValue(),		
										    WaterTemp.WT_40.getValue(),		
										    Dry.NONE.getValue(),			
										    false,							
										    true);
		
		
		mCourseCategory_Topgun[4].setCategory(ctx.getString(R.string.txt_topgun_seasonal));
		
		mCourseCategory_Topgun[4].setCourse(ctx.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[BaseCourse.COTTON.getValue()],
											ctx.getString(R.string.txt_topgun_one_touch_cycle7),
											ctx.getString(R.string.txt_topgun_one_touch_desc7),
											BaseCourse.COTTON.getValue(),	
											OPCourse.COTTON.getValue(),		
											Wash.NORMAL.getValue(),			
											Rinse.TIMES_2.getValue(),		
											Spin.EXTRA_HIGH.getValue(),		
											WaterTemp.WT_40.getValue(),		
											Dry.NONE.getValue(),			
											false,							
											true);
		// The name is built, not read: entry 6 of the course-name array, a plus sign, then the dry
		// course name. It differs from the preceding cotton preset only in HIGH spin instead of
		// EXTRA_HIGH and Dry.NORMAL.
		mCourseCategory_Topgun[4].setCourse(ctx.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[BaseCourse.COTTON.getValue()] + "+" + ctx.getString(R.string.nfc_coursename_Dry),
											ctx.getString(R.string.txt_topgun_one_touch_cycle8),
											ctx.getString(R.string.txt_topgun_one_touch_desc8),
											BaseCourse.COTTON.getValue(),	
											OPCourse.COTTON.getValue(),		
											Wash.NORMAL.getValue(),			
											Rinse.TIMES_2.getValue(),		
											Spin.HIGH.getValue(),		
											WaterTemp.WT_40.getValue(),		
											Dry.NORMAL.getValue(),			
											false,							
											true);
	
		
		// Slot 5 is titled here and filled from slots 0 to 4, which hold 1, 1, 2, 2 and 2 presets,
		// so it receives 5 header calls and 8 copy calls.
		mCourseCategory_Topgun[5].setCategory(ctx.getString(R.string.nfc_onetouch_category_all));
		
		// The last category lists every course, each group preceded by its category title
		for(int i = 0; i < mCourseCategory_Topgun.length - 1; i++){
			// Stopping at length - 1 keeps slot 5 from iterating its own list while it grows.
			ArrayList<Topgun_Course_base> temp_arr = mCourseCategory_Topgun[i].getOneTouchCourseList();
			String title = mCourseCategory_Topgun[i].getCategory();
			
			// Header row: no name or script, the group title in the cycle-text position, the
			// COTTON codes (6 and 5), and NONE for every other code.
			mCourseCategory_Topgun[5].setCourse(null,
											    title,
											    null,
											    BaseCourse.COTTON.getValue(),
											    OPCourse.COTTON.getValue(),		
											    Wash.NONE.getValue(),			
											    Rinse.NONE.getValue(),		
											    Spin.NONE.getValue(),		
											    WaterTemp.NONE.getValue(),		
											    Dry.NONE.getValue(),			
											    false,							
											    false);
								
			for(int j = 0; j < temp_arr.size(); j++){
				mCourseCategory_Topgun[5].setCourse(temp_arr.get(j));
			}
		}
	}
	

	/**
	 * Returns the Topgun subtype through the base type, so callers needing Topgun_Course_category
	 * methods must cast.
	 */
	public Course_category getCategory(int index){
		return mCourseCategory_Topgun[index];
	}
	
	/**
	 * The returned array is the internal Topgun_Course_category[] typed as Course_category[].
	 * Storing a plain Course_category in it throws ArrayStoreException, and any write changes this
	 * model's menu.
	 */
	public Course_category[] getCategory(){
		return mCourseCategory_Topgun;
	}

	public String getCategoryName(int index){
		return mCourseCategory_Topgun[index].getCategory();
	}

	/**
	 * Unlike the getCategory methods, the two course lookups return Topgun_Course_base directly.
	 */
	public Topgun_Course_base getCourseInCategory(int categoryIndex, int courseIndex){
		return mCourseCategory_Topgun[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
	}
	
	public Topgun_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex){
		return mCourseCategory_Topgun[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
	}

	/**
	 * Gives 6 as allocated by the constructor, counting the aggregate slot.
	 */
	public int getCategoryCount(){
		return mCourseCategory_Topgun.length;
	}

	public int getCountCourseInCategory(int categoryIndex){
		return mCourseCategory_Topgun[categoryIndex].getOnetouchCourseLength();
	}

}
