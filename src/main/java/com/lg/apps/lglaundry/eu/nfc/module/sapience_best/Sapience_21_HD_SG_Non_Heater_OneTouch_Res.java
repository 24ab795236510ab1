/*
 * Builds the one-touch course menu for one washer model and serves it to callers through the
 * ModelBase interface. The private enums turn each named wash setting into the integer code, or
 * for steam the boolean, that setCourse stores. setCategory must run first: it creates five
 * categories, fills the first four with preset courses from Android string resources, then fills
 * the fifth with every course from the other four. The getters only index into that shared array,
 * so calling one before setCategory hits a null element and throws NullPointerException.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Sapience_21_HD_SG_Non_Heater_OneTouch_Res extends ModelBase{
	String ModelName;
	/**
	 * The fifth slot, index 4, is the combined category, so four categories hold presets.
	 */
	public final int MAX_CATEGORY_COUNT = 5;
	/**
	 * Starts as five null references until setCategory fills every slot.
	 */
	Sapience_Course_category mCourseCategory_Sapience[] = new Sapience_Course_category[MAX_CATEGORY_COUNT];
	/**
	 * Each constant carries an explicit code, and the code, not the ordinal, is what reaches
	 * setCourse. The course-name lookups below use the same number as their index into
	 * courseName_Sapience_21_HD, for example ECO_WASH is 11 and reads element [11].
	 */
	private enum BaseCourse{
		NONE 				(0),
		NORMAL				(1),
		DELICATES			(2),
		QUICK_WASH			(3),
		DUVET				(4),
		EXTRA_RINSE			(5),
		QUIET_WASH			(6),
		FAVORITE			(7),
		TUB_CLEAN			(8),
		WHITENING			(9),
		ALLERGY_CARE		(10),
		ECO_WASH			(11),
		TOWELS				(12),
		SPORTS_WEAR			(13),
		AIR_DRY_60			(14),
		AIR_DRY_90			(15),
		AIR_DRY_120			(16),
		DOUBLE_RINSE_SPIN	(17),
		HEAVY_SOIL			(18),
		SPIN_ONLY			(19),
		RINSE_SPIN			(20);
		private int mValue = -1;

		BaseCourse(int value) {
			this.mValue = value;
		}
		public int getValue() {
			return mValue;
		}
	}
	private enum Wash{
		NONE	(0),
		MIN_3	(1),
		MIN_6	(2),
		MIN_10	(3),
		MIN_12	(4),
		MIN_14	(5),
		MIN_17	(6),
		MIN_19	(7),
		MIN_21	(8),
		MIN_23	(9),
		MIN_25	(10);
		private int mValue = -1;

		Wash(int value) {
			this.mValue = value;
		}
		public int getValue() {
			return mValue;
		}
	}
	/**
	 * MIN_40 and MIN_50 come after MIN_180, so codes do not rise with soak time. Compare codes
	 * only for equality.
	 */
	private enum Soak{
		NONE	(0),
		MIN_15	(1),
		MIN_30	(2),
		MIN_45	(3),
		MIN_60	(4),
		MIN_120	(5),
		MIN_180	(6),
		MIN_40	(7),
		MIN_50	(8);
		private int mValue = -1;

		Soak(int value) {
			this.mValue = value;
		}
		public int getValue() {
			return mValue;
		}
	}
	/**
	 * The codes are not in time order: RELIVED_TIME_1 is 6 while RELIVED_TIME_3 is 3. Add new
	 * entries by code, never by position.
	 */
	private enum Rinse{
		NONE				(0),
		TIME_1				(1),
		TIME_2				(2),
		RELIVED_TIME_3		(3),
		RELIVED_TIME_4		(4),
		RELIVED_TIME_5		(5),
		RELIVED_TIME_1		(6),
		RELIVED_TIME_2		(7),
		TIME_3				(8),
		TIME_4				(9),
		TIME_5				(10);

		private int mValue = -1;

		Rinse(int value) {
			this.mValue = value;
		}
		public int getValue() {
			return mValue;
		}
	}
	private enum Spin{
		NONE		(0),
		DELICATE	(1),
		LOW			(2),
		MID			(3),
		HIGH		(4),
		ULTRA		(5),
		AIR_DRY_60	(6),
		AIR_DRY_90	(7),
		AIR_DRY_120	(8);

		private int mValue = -1;

		Spin(int value) {
			this.mValue = value;
		}
		public int getValue() {
			return mValue;
		}
	}
	private enum WashTemp{
		NONE		(0),
		COLD		(1),
		HOT			(2),
		COLD_HOT	(3);

		private int mValue = -1;

		WashTemp(int value) {
			this.mValue = value;
		}
		public int getValue() {
			return mValue;
		}
	}
	private enum WaterFlow{
		NONE			(0),
		INTENSIVE_WASH	(1),
		MID				(2),
		DELICATE		(3);

		private int mValue = -1;
		WaterFlow(int value) {
			this.mValue = value;
		}
		public int getValue() {
			return mValue;
		}
	}
	/**
	 * Steam maps to the boolean that setCourse takes last. Steam.OFF.getValue() and a literal
	 * false give the same value in the calls below.
	 */
	private enum Steam{
		OFF	(false),
		ON	(true);

		private boolean mValue = false;
		Steam(boolean value) {
			this.mValue = value;
		}
		public boolean getValue() {
			return mValue;
		}
	}
	private enum WaterLevel{
		NONE		(0),
		LEVEL_1		(1),
		LEVEL_2		(2),
		LEVEL_3		(3),
		LEVEL_4		(4),
		LEVEL_5		(5),
		LEVEL_6		(6),
		LEVEL_7		(7),
		LEVEL_8		(8),
		LEVEL_9		(9),
		LEVEL_10	(10);

		private int mValue = -1;
		WaterLevel(int value) {
			this.mValue = value;
		}
		public int getValue() {
			return mValue;
		}
	}


	/**
	 * Creates an empty model. Every category stays null until setCategory runs.
	 */
	public Sapience_21_HD_SG_Non_Heater_OneTouch_Res() {


	}

	@Override
	public void setCategory() {

		// Uses the application-wide context, not one that callers pass in, to resolve every name
		// and script string below.
		Context context = IntroAct.getGlobalContext();
		// Replaces all five slots with new objects, so a second call rebuilds the menu and drops
		// whatever was added before.
		for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
			mCourseCategory_Sapience[i] = new Sapience_Course_category();
		}

		mCourseCategory_Sapience[0].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_0));

		// Each call adds one course. It passes the course-type name, the preset's own name and
		// script strings, then the base course, wash, rinse, spin, temperature, soak, water flow,
		// water level and steam, in that order.
		mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1], // seq.1
				context.getString(R.string.sapience27best_br_onetouch_name_1),
				context.getString(R.string.sapience27best_br_onetouch_script_1),
				BaseCourse.NORMAL.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.RELIVED_TIME_2.getValue(),
				Spin.HIGH.getValue(),
				WashTemp.COLD.getValue(),
				Soak.MIN_30.getValue(),
				WaterFlow.INTENSIVE_WASH.getValue(),
				WaterLevel.LEVEL_7.getValue(),
				Steam.OFF.getValue());

		mCourseCategory_Sapience[0].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1],	// seq.3
				context.getString(R.string.sapience27best_br_onetouch_name_3),
				context.getString(R.string.sapience27best_br_onetouch_script_3),
				BaseCourse.NORMAL.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.HIGH.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.INTENSIVE_WASH.getValue(),
				WaterLevel.LEVEL_7.getValue(),
				Steam.OFF.getValue());

		// The second category holds two presets: a longer normal wash with low spin, and an eco
		// wash at water level 5.
		mCourseCategory_Sapience[1].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_1));

		mCourseCategory_Sapience[1] .setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1], // seq.4
				context.getString(R.string.sapience27best_br_onetouch_name_4),
				context.getString(R.string.sapience27best_br_onetouch_script_4),
				BaseCourse.NORMAL.getValue(),
				Wash.MIN_21.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(),
				Steam.OFF.getValue());
		// The name index 11 matches BaseCourse.ECO_WASH's code, following the rule that the index
		// equals the base-course code.
		mCourseCategory_Sapience[1] .setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[11], // seq.5
				context.getString(R.string.sapience27best_br_onetouch_name_5),
				context.getString(R.string.sapience27best_br_onetouch_script_5),
				BaseCourse.ECO_WASH.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.HIGH.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_5.getValue(),
				Steam.OFF.getValue());

		// The third category holds four presets, so it is the largest.
		mCourseCategory_Sapience[2].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_2));

		mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[2], // seq.6
				context.getString(R.string.sapience27best_br_onetouch_name_6),
				context.getString(R.string.sapience27best_br_onetouch_script_6),
				BaseCourse.DELICATES.getValue(),
				Wash.MIN_6.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_5.getValue(),
				Steam.OFF.getValue());

		mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[4], // seq.7
				context.getString(R.string.sapience27best_br_onetouch_name_7),
				context.getString(R.string.sapience27best_br_onetouch_script_7),
				BaseCourse.DUVET.getValue(),
				Wash.MIN_21.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.HIGH.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.INTENSIVE_WASH.getValue(),
				WaterLevel.LEVEL_10.getValue(),
				Steam.OFF.getValue());

		// Uses the same settings as seq.6 but different name and script strings, so the two appear
		// as separate entries with identical machine parameters.
		mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[2], // seq.9
				context.getString(R.string.sapience27best_br_onetouch_name_9),
				context.getString(R.string.sapience27best_br_onetouch_script_9),
				BaseCourse.DELICATES.getValue(),
				Wash.MIN_6.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_5.getValue(),
				Steam.OFF.getValue());

		mCourseCategory_Sapience[2].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1], // seq.10
				context.getString(R.string.sapience27best_br_onetouch_name_10),
				context.getString(R.string.sapience27best_br_onetouch_script_10),
				BaseCourse.NORMAL.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.TIME_2.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(),
				Steam.OFF.getValue());

		// The fourth category has two quick-wash presets that differ only in wash length (MIN_3
		// against MIN_12), plus a normal wash.
		mCourseCategory_Sapience[3].setCategory(context.getString(R.string.sapience27best_br_onetouch_category_3));

		mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[3], // seq.11
				context.getString(R.string.sapience27best_br_onetouch_name_11),
				context.getString(R.string.sapience27best_br_onetouch_script_11),
				BaseCourse.QUICK_WASH.getValue(),
				Wash.MIN_3.getValue(),
				Rinse.TIME_1.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_2.getValue(),
				Steam.OFF.getValue());

		mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[3], // seq.12
				context.getString(R.string.sapience27best_br_onetouch_name_12),
				context.getString(R.string.sapience27best_br_onetouch_script_12),
				BaseCourse.QUICK_WASH.getValue(),
				Wash.MIN_12.getValue(),
				Rinse.TIME_1.getValue(),
				Spin.LOW.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_2.getValue(),
				false);

		// Uses RELIVED_TIME_3 (code 3), unlike seq.1, which uses RELIVED_TIME_2 (code 7).
		mCourseCategory_Sapience[3].setCourse(context.getResources().getStringArray(R.array.courseName_Sapience_21_HD)[1], // seq.13
				context.getString(R.string.sapience27best_br_onetouch_name_13),
				context.getString(R.string.sapience27best_br_onetouch_script_13),
				BaseCourse.NORMAL.getValue(),
				Wash.MIN_17.getValue(),
				Rinse.RELIVED_TIME_3.getValue(),
				Spin.HIGH.getValue(),
				WashTemp.COLD.getValue(),
				Soak.NONE.getValue(),
				WaterFlow.MID.getValue(),
				WaterLevel.LEVEL_7.getValue(),
				false);

		//Add all course categories
		mCourseCategory_Sapience[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));//원터치 전체

		// The bound length-1 equals 4, so the loop visits categories 0 to 3 and never copies the
		// combined category into itself.
		for(int index=0; index<mCourseCategory_Sapience.length-1;index++) {
			ArrayList<Sapience_Course_base> temp = mCourseCategory_Sapience[index].getOneTouchCourse_Sapience();
			String categoryName = mCourseCategory_Sapience[index].getCategory();
			// Adds a header entry before each group. It has a null course name and script, the
			// category name as its display name, and every setting set to NONE or false. With 2,
			// 2, 4 and 3 presets, the combined list ends up with 4 headers and 11 courses, 15
			// entries in all.
			mCourseCategory_Sapience[4].setCourse(null, categoryName, null,
					BaseCourse.NORMAL.getValue(),
					Wash.NONE.getValue(),
					Rinse.NONE.getValue(),
					Spin.NONE.getValue(),
					WashTemp.NONE.getValue(),
					Soak.NONE.getValue(),
					WaterFlow.NONE.getValue(),
					WaterLevel.NONE.getValue(),
					false);
			// Appends the existing course objects through the single-argument setCourse overload,
			// so the combined list holds the same courses in the same order as their home
			// categories.
			for(int i=0; i<temp.size();i++) {
				mCourseCategory_Sapience[4].setCourse(temp.get(i));
			}
		}

	}

	/**
	 * Returns the category at index 0 to 4. Any other index throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Course_category getCategory(int index) {
		return mCourseCategory_Sapience[index];

	}

	/**
	 * Returns the internal array itself, so any change a caller makes to it changes this model's
	 * menu.
	 */
	@Override
	public Course_category[] getCategory() {
		return mCourseCategory_Sapience;
	}

	/**
	 * Returns the label set in setCategory; index 4 gives the all-courses label.
	 */
	@Override
	public String getCategoryName(int index) {
		return mCourseCategory_Sapience[index].getCategory();
	}

	/**
	 * Delegates to the category's getOneTouchCourseFromIndex. In category 4 an index can land on a
	 * header entry with a null course name.
	 */
	@Override
	public Sapience_Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
		return mCourseCategory_Sapience[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
	}

	/**
	 * Same category lookup as getCourseInCategory, but delegates to
	 * getOneTouchCourseFromCourseIndex instead.
	 */
	@Override
	public Sapience_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex){
		return mCourseCategory_Sapience[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
	}

	/**
	 * Always 5, because it is the array length. The combined category is counted, and the value
	 * does not depend on whether setCategory has run.
	 */
	@Override
	public int getCategoryCount() {
		return mCourseCategory_Sapience.length;
	}

	/**
	 * For category 4 the count includes the header entries, so it returns 15 after a single
	 * setCategory call.
	 */
	@Override
	public int getCountCourseInCategory(int categoryIndex) {
		return mCourseCategory_Sapience[categoryIndex].getOnetouchCourseLength();
	}
}
