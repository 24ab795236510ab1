/*
 * Builds the one-touch course menu for another washer model in the same shape as the
 * PostDD_UP_Good classes. Every preset is spelled with private enums that turn readable settings
 * into the ints and booleans setCourse takes. setCategory fills slots 0 to 4 of the inherited
 * array and gives slots 0 to 3 a title and their presets. It then fills slot 4 with a title row
 * per category followed by that category's courses. Course names come from a string array indexed
 * by the course code, so each name lookup and its Course constant must stay paired. The getters
 * index the array directly and delegate to the stored category.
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

public class TITAN_BASIC_F12S4NQ extends ModelBase {
	
	@Override
	public void setCategory() {
		Context context = IntroAct.getGlobalContext();
		
//		0 1 2 3 4 : caring, Saving, Convenience, Powerful wash, all of it
		for(int i = 0; i < 5; i++){
			// Fresh objects mean a second setCategory call rebuilds the menu instead of appending
			// to it. The inherited array needs at least five slots.
			mCourseCategory[i] = new Course_category_UPHybrid();
		}

		mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_caring));
		// Index 11 of courseName_UPhybrid pairs with Course.GENTLE_CARE, whose code is also 11.
		// Every later call keeps the same rule: 1 for cotton, 34 for quick 30, 9 for silent wash
		// and 6 for stain care. Changing a Course code therefore means changing its array index
		// too.
		mCourseCategory[0].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[11], 
									context.getResources().getString(R.string.nfc_onetouch_name_Washlightsoiled), 
									context.getResources().getString(R.string.nfc_onetouch_script_Washlightsoiled), 
									Course.GENTLE_CARE.getValue(),
									Wash.NORMAL.getValue(),
									Temp.TEMP_20.getValue(),
									Rinse.NORMAL.getValue(),
									Spin.RPM_400.getValue(),
									Dry.NONE.getValue(),
									0,
									0,
									Option.OFF.getValue(), // Prewash
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(), // Wrinkle
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue() ); // Gentle care
		// The extra rinse comes through the rinse code, Rinse.RINSE_PLUS or 2, while all ten
		// option flags stay off.
		mCourseCategory[0].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[1], 
									context.getResources().getString(R.string.nfc_onetouch_name_Washoffdetergent), 
									context.getResources().getString(R.string.nfc_ouetouch_script_Washoffdetergent_basic),
									Course.COTTON.getValue(),
									Wash.NORMAL.getValue(),
									Temp.TEMP_40.getValue(),
									Rinse.RINSE_PLUS.getValue(),
									Spin.RPM_1200.getValue(),
									Dry.NONE.getValue(),
									0,
									0,
									Option.OFF.getValue(), // Prewash
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(), // plus rinse
									Option.OFF.getValue(),// Wrinkle
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue() );
		mCourseCategory[1].setCategory(context.getString(R.string.nfc_onetouch_category_Saving));
		// Only one setCourse call is made for category 1, so this model's Saving list has a single
		// preset.
		mCourseCategory[1].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[34], 
									context.getResources().getString(R.string.nfc_onetouch_name_Washasmallload), 
									context.getResources().getString(R.string.nfc_onetouch_script_Washquick30), 
									Course.QUICK_30.getValue(),
									Wash.NORMAL.getValue(),
									Temp.TEMP_30.getValue(),
									Rinse.NORMAL.getValue(),
									Spin.RPM_800.getValue(),
									Dry.NONE.getValue(),
									0,
									0,
									Option.OFF.getValue(), // Prewash
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(), // Wrinkle
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue() );
		mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
		// Wrinkle is the fifth option flag and the only one set here; Option.ON.getValue() yields
		// true.
		mCourseCategory[2].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[1],
									context.getResources().getString(R.string.nfc_onetouch_name_Washandreducedwrinkle),
									context.getResources().getString(R.string.nfc_onetouch_script_Washandreducedwrinkle),
									Course.COTTON.getValue(),
									Wash.NORMAL.getValue(),
									Temp.TEMP_40.getValue(),
									Rinse.NORMAL.getValue(),
									Spin.RPM_1200.getValue(),
									Dry.NONE.getValue(),
									0,
									0,
									Option.OFF.getValue(), // Prewash
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(), // plus rinse
									Option.ON.getValue(), // Wrinkle
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue() );
		mCourseCategory[2].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[9],
									context.getResources().getString(R.string.nfc_onetouch_name_Quietwashatnight),
									context.getResources().getString(R.string.txt_Wash_by_rolling_of_6Motion),
									Course.SILENT_WASH.getValue(),
									Wash.NORMAL.getValue(),
									Temp.TEMP_40.getValue(),
									Rinse.NORMAL.getValue(),
									Spin.RPM_800.getValue(),
									Dry.NONE.getValue(),
									0,
									0,
									Option.OFF.getValue(), // Prewash
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(), // plus rinse
									Option.OFF.getValue(), // Wrinkle
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue() );
		mCourseCategory[3].setCategory(context.getString(R.string.nfc_onetouch_category_PowerfulWash));
		// Both stain-care presets turn on the first flag, prewash. They differ only in
		// temperature: TEMP_60 passes code 6 and TEMP_40 passes 4.
		mCourseCategory[3].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[6], 
									context.getResources().getString(R.string.nfc_onetouch_name_Washthehem), 
									context.getResources().getString(R.string.nfc_onetouch_script_Washthehem), 
									Course.STAIN_CARE.getValue(),
									Wash.NORMAL.getValue(),
									Temp.TEMP_60.getValue(),
									Rinse.NORMAL.getValue(),
									Spin.RPM_1000.getValue(),
									Dry.NONE.getValue(),
									0,
									0,
									Option.ON.getValue(), // Prewash
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(), // plus rinse
									Option.OFF.getValue(), // Wrinkle
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue() );
		mCourseCategory[3].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[6], 
									context.getResources().getString(R.string.nfc_onetouch_name_Washoffthejuice), 
									context.getResources().getString(R.string.nfc_onetouch_script_Washoffthejuice),
									Course.STAIN_CARE.getValue(),
									Wash.NORMAL.getValue(),
									Temp.TEMP_40.getValue(),
									Rinse.NORMAL.getValue(),
									Spin.RPM_1000.getValue(),
									Dry.NONE.getValue(),
									0,
									0,
									Option.ON.getValue(), // Prewash
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(), // plus rinse
									Option.OFF.getValue(), // Wrinkle
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue(),
									Option.OFF.getValue() );

		// all Category
		//                                          course name, category  ,   script    , course, wash, temp, rinse, spin, dry
		mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
		// Stops before the last slot so slot 4 never reads its own list. With five slots it copies
		// categories 0 to 3, holding 2, 1, 2 and 2 courses. That makes 4 title rows plus 7
		// courses, 11 setCourse calls.
		for(int i = 0; i < mCourseCategory.length-1; i++){
			ArrayList<Course_base> temp;
			temp = mCourseCategory[i].getOneTouchCourse();
			String title = mCourseCategory[i].getCategory();
			// Title rows pass null as name and script and put the category title in the second
			// field. Their settings are cotton, normal wash, temp code 0, normal rinse and 1000
			// rpm for every row.
			mCourseCategory[4].setCourse(null, 
										title, 
										null, 
										Course.COTTON.getValue(),
										Wash.NORMAL.getValue(), // wash
										Temp.NONE.getValue(),
										Rinse.NORMAL.getValue(),
										Spin.RPM_1000.getValue(),
										Dry.NONE.getValue(),
										0,
										0,
										Option.OFF.getValue(), // Prewash
										Option.OFF.getValue(),
										Option.OFF.getValue(),
										Option.OFF.getValue(), // plus rinse
										Option.OFF.getValue(), // Wrinkle
										Option.OFF.getValue(),
										Option.OFF.getValue(),
										Option.OFF.getValue(),
										Option.OFF.getValue(),
										Option.OFF.getValue() );
			// Courses follow their title row in the order they were added to the source category.
			for(int j = 0; j < temp.size(); j++){
				mCourseCategory[4].setCourse(temp.get(j));
			}
		}
	}

	@Override
	public Course_category getCategory(int category) {
		// category indexes the array directly, so a value outside 0 to length-1 throws
		// ArrayIndexOutOfBoundsException.
		return mCourseCategory[category];
	}

	@Override
	public Course_category[] getCategory() {
		// Returns the field itself, so changes to the returned array's slots affect this model.
		return mCourseCategory;
	}

	@Override
	public String getCategoryName(int category) {
		return mCourseCategory[category].getCategory();
	}

	@Override
	public Course_base getCourseInCategory(int category, int index) {
		return mCourseCategory[category].getOneTouchCourseFromIndex(index);
	}

	@Override
	public Course_base getCourseInCategoryFromCourse(int category, int index) {
		return mCourseCategory[category].getOneTouchCourseFromCourseIndex(index);
	}

	@Override
	public int getCategoryCount() {
		// The count includes the all slot at the last index.
		return mCourseCategory.length;
	}

	@Override
	public int getCountCourseInCategory(int category) {
		// For slot 4 the count covers title rows as well as courses.
		return mCourseCategory[category].getOnetouchCourseLength();
	}

	/**
	 * Course codes go in as the fourth setCourse argument. The code used for each preset is also
	 * the index into courseName_UPhybrid for that course's name.
	 */
	private enum Course{
		
		NONE(0), 			// None
		COTTON(1),
		STAIN_CARE(6),
		SILENT_WASH(9),
		GENTLE_CARE(11),
		DRY_ONLY(24), 		// only dry
		QUICK_30(34);
		
		/**
		 * Every constant passes a value to the constructor, so no constant keeps -1.
		 */
		private int mValue = -1;
		
		private Course(int value) {
			mValue = value;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	
	/**
	 * Wash codes fill the fifth setCourse argument, and every preset here uses NORMAL, 3.
	 */
	private enum Wash{
		NONE(0), 			// None
		TURBO_WASH(1),
		TIME_SAVE(2),
		NORMAL(3),
		INTENSIVE(4);
		
		private int mValue = -1;
		
		private Wash(int value) {
			mValue = value;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	
	/**
	 * Temperature codes skip values: 60 degrees is 6 and 95 is 8. ordinal() would give 5 and 6 for
	 * these, so only getValue() yields the codes passed here.
	 */
	private enum Temp{
		NONE(0), 			// None
		COLD(1),
		TEMP_20(2),
		TEMP_30(3),
		TEMP_40(4),
		TEMP_60(6),
		TEMP_95(8);
		
		private int mValue = -1;
		
		private Temp(int value) {
			mValue = value;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	
	/**
	 * Rinse codes; RINSE_PLUS, 2, is used only by the cotton course in the caring category.
	 */
	private enum Rinse{
		NONE(0),		// None
		NORMAL(1),
		RINSE_PLUS(2);
		
		private int mValue = -1;
		
		private Rinse(int value) {
			mValue = value;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	
	/**
	 * Spin codes rise by one per speed step, from 400 rpm at 2 to 1400 rpm at 7, with NO_SPIN as
	 * 1. So 1000 rpm passes 5 and 1200 rpm passes 6.
	 */
	private enum Spin{
		NONE(0), 			// None
		NO_SPIN(1),
		RPM_400(2),
		RPM_600(3),
		RPM_800(4),
		RPM_1000(5),
		RPM_1200(6),
		RPM_1400(7);
		
		private int mValue = -1;
		
		private Spin(int value) {
			mValue = value;
		}
		
		public int getValue(){
			return mValue;
		}
	}

	/**
	 * Dry codes; every preset and title row here passes NONE, 0.
	 */
	private enum Dry{
		NONE(0), 			// None
		NORMAL(1),
		TIME_30(2),
		TIME_60(3),
		TIME_90(4),
		TIME_120(5),
		TIME_150(6);
		
		private int mValue = -1;
		
		private Dry(int value) {
			mValue = value;
		}
		
		public int getValue(){
			return mValue;
		}
	}
	
	/**
	 * Unlike the other enums, getValue returns a boolean to suit the ten option parameters. A
	 * stored 0 gives false and anything else true, so OFF is false and ON is true.
	 */
	private enum Option{
		OFF(0), 
		ON(1);
		
		private int mValue = -1;
		
		private Option(int value) {
			mValue = value;
		}
		
		public boolean getValue(){
			return mValue == 0 ? false : true;
		}
	}
}
