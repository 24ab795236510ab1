/*
 * Builds a fixed table of one-touch laundry courses for one appliance model and serves it to
 * ModelBase callers by index. setCategory fills five Titan_Better_Course_category slots, reading
 * titles, course texts and scripts from Android string-array resources and pairing each course
 * with enum-coded settings (base course, wash, spin, temperature, rinse, dry, five on/off
 * options). The last slot gathers copies of all courses from the first four, each group headed by
 * a title-only entry. setCategory must run before any getter that reads a slot, because the slots
 * are null until then.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan_better;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class BigIn_Plus_Washer_Steam extends ModelBase {

	/**
	 * Sets the array size; setCategory hard-codes slots 0 to 4 with slot 4 as the aggregate, so
	 * changing this value means changing those indices too.
	 */
	public final int MAX_CATEGORY_COUNT = 5;
	/**
	 * Every slot stays null until setCategory runs.
	 */
	Titan_Better_Course_category[] mCourseCategory_BigIn_Plus = new Titan_Better_Course_category[MAX_CATEGORY_COUNT];
	String ModelName;

	/**
	 * Only getValue's int code reaches the course data, not the ordinal, so constants may be
	 * reordered but their numbers must not change; each code here also equals the
	 * bigIn_plus_course_name index used for that course's name, e.g. GENTLE_CARE 11 with name
	 * index 11.
	 */
	private enum BaseCourse {

		NONE(0),
		COTTON(1),
		STAIN_CARE(6),
		SILENT_WASH(9),
		ALLERGY_CARE(10),
		GENTLE_CARE(11),
		SPEED_14(12),
		STEAM_REFRESH(13),
		QUICK_30(24);

		// Instance variables
		private int mValue = -1;
		BaseCourse(int value) {
			this.mValue = value;
		}
		public int getValue() { return mValue; }
	}

	/**
	 * Wash mode code passed as the second setting; NONE is 0, like the zero codes in the
	 * title-only entries.
	 */
	private enum Wash {

		NONE(0),
		NORMAL(1),
		INTENSIVE(2),
		TURBOWASH(3),
		TIMESAVE(4);

		// Instance variables
		private int mValue = -1;
		Wash(int value) {
			this.mValue = value;
		}
		public int getValue() { return mValue; }
	}

	/**
	 * Spin code; NONE (0) is used by the steam course, which passes no spin.
	 */
	private enum Spin {

		NONE(0),
		NO_SPIN(1),
		RPM_400(2),
		RPM_600(3),
		RPM_800(4),
		RPM_1000(5),
		RPM_1200(6),
		RPM_1400(7),
		RPM_1600(8);

		// Instance variables
		private int mValue = -1;
		Spin(int value) {
			this.mValue = value;
		}
		public int getValue() { return mValue; }
	}

	/**
	 * Temperature code; NONE (0) is likewise used only by the steam course here.
	 */
	private enum Temp {

		NONE(0),
		COLD(1),
		TEMP_20(2),
		TEMP_30(3),
		TEMP_40(4),
		TEMP_60(5),
		TEMP_95(6);

		// Instance variables
		private int mValue = -1;
		Temp(int value) {
			this.mValue = value;
		}
		public int getValue() { return mValue; }
	}

	private enum Rinse {

		NONE(0),
		NORMAL(1),
		RINSE_PLUS(2),
		RINSE_PLUSE_PLUS(3),
		NORMAL_HOLD(4),
		RINSE_PLUSE_PLUS_HOLD(5);

		// Instance variables
		private int mValue = -1;
		Rinse(int value) {
			this.mValue = value;
		}
		public int getValue() { return mValue; }
	}

	/**
	 * Dry codes are not contiguous (0, then 3, then 7 to 11), and every course here passes NONE.
	 */
	private enum Dry {

		NONE(0),
		NORMAL(3),
		TIME_DRY30(7),
		TIME_DRY60(8),
		TIME_DRY90(9),
		TIME_DRY120(10),
		TIME_DRY150(11);

		// Instance variables
		private int mValue = -1;
		Dry(int value) {
			this.mValue = value;
		}
		public int getValue() { return mValue; }
	}

	/**
	 * Maps OFF/ON to the booleans given to the five option parameters of setCourse.
	 */
	private enum Option {

		OFF(false),
		ON(true);

		// Instance variables
		private boolean mValue = false;
		Option(boolean value) {
			this.mValue = value;
		}
		public boolean getValue() { return mValue; }
	}

	@Override
	public void setCategory() {

		// All resource arrays below are read through this global context.
		Context context = IntroAct.getGlobalContext();
		// Fresh category objects are created on every call, so a repeat call replaces the whole
		// table instead of appending duplicate courses.
		for(int i=0; i < MAX_CATEGORY_COUNT; i++) {

			mCourseCategory_BigIn_Plus[i] = new Titan_Better_Course_category();
		}

		// Argument order for setCourse is name, one-touch course text, script, then base, wash,
		// spin, temp, rinse, dry codes, five options and a final flag; the course and script
		// arrays share one index per entry.
		mCourseCategory_BigIn_Plus[0].setCategory(context.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCategory)[0]);
		mCourseCategory_BigIn_Plus[0].setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[11],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[0],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[0],
				BaseCourse.GENTLE_CARE.getValue(), Wash.NORMAL.getValue(), Spin.RPM_400.getValue(), Temp.TEMP_20.getValue(), Rinse.NORMAL.getValue(),
				Dry.NONE.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), true);
		// Same cotton settings later reused in other categories, but here with the second option
		// turned on and spin 1400 at 40.
		mCourseCategory_BigIn_Plus[0].setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[1],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[1],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[1],
				BaseCourse.COTTON.getValue(), Wash.NORMAL.getValue(), Spin.RPM_1400.getValue(), Temp.TEMP_40.getValue(), Rinse.NORMAL.getValue(),
				Dry.NONE.getValue(), Option.OFF.getValue(), Option.ON.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), true);

		mCourseCategory_BigIn_Plus[1].setCategory(context.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCategory)[1]);
		// Both courses in this category use TURBOWASH as the wash code.
		mCourseCategory_BigIn_Plus[1].setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[12],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[3],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[3],
				BaseCourse.SPEED_14.getValue(), Wash.TURBOWASH.getValue(), Spin.RPM_400.getValue(), Temp.TEMP_20.getValue(), Rinse.NORMAL.getValue(),
				Dry.NONE.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), true);
		mCourseCategory_BigIn_Plus[1].setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[1],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[4],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[4],
				BaseCourse.COTTON.getValue(), Wash.TURBOWASH.getValue(), Spin.RPM_1400.getValue(), Temp.TEMP_40.getValue(), Rinse.NORMAL.getValue(),
				Dry.NONE.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), true);

		mCourseCategory_BigIn_Plus[2].setCategory(context.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCategory)[2]);
		// Cotton again, this time with the fourth option on.
		mCourseCategory_BigIn_Plus[2].setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[1],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[5],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[5],
				BaseCourse.COTTON.getValue(), Wash.NORMAL.getValue(), Spin.RPM_1400.getValue(), Temp.TEMP_40.getValue(), Rinse.NORMAL.getValue(),
				Dry.NONE.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.ON.getValue(), Option.OFF.getValue(), true);
		// Spin, temperature and rinse are all NONE (0) for this course, and only the fifth option
		// is on.
		mCourseCategory_BigIn_Plus[2].setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[13],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[6],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[6],
				BaseCourse.STEAM_REFRESH.getValue(), Wash.NORMAL.getValue(), Spin.NONE.getValue(), Temp.NONE.getValue(), Rinse.NONE.getValue(),
				Dry.NONE.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.ON.getValue(), true);
		mCourseCategory_BigIn_Plus[2].setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[9],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[8],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[8],
				BaseCourse.SILENT_WASH.getValue(), Wash.NORMAL.getValue(), Spin.RPM_800.getValue(), Temp.TEMP_40.getValue(), Rinse.NORMAL.getValue(),
				Dry.NONE.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), true);
		
		mCourseCategory_BigIn_Plus[3].setCategory(context.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCategory)[3]);
		// The two STAIN_CARE entries differ only in temperature (60 here, 40 next) and texts; both
		// turn on the third option.
		mCourseCategory_BigIn_Plus[3].setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[6],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[9],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[9],
				BaseCourse.STAIN_CARE.getValue(), Wash.NORMAL.getValue(), Spin.RPM_1000.getValue(), Temp.TEMP_60.getValue(), Rinse.NORMAL.getValue(),
				Dry.NONE.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.ON.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), true);
		mCourseCategory_BigIn_Plus[3].setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[6],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[10],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[10],
				BaseCourse.STAIN_CARE.getValue(), Wash.NORMAL.getValue(), Spin.RPM_1000.getValue(), Temp.TEMP_40.getValue(), Rinse.NORMAL.getValue(),
				Dry.NONE.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.ON.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), true);		
		// ALLERGY_CARE turns on the fifth option, as the steam course does.
		mCourseCategory_BigIn_Plus[3].setCourse(context.getResources().getStringArray(R.array.bigIn_plus_course_name)[10],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[11],
				context.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[11],
				BaseCourse.ALLERGY_CARE.getValue(), Wash.NORMAL.getValue(), Spin.RPM_1400.getValue(), Temp.TEMP_60.getValue(), Rinse.NORMAL.getValue(),
				Dry.NONE.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.ON.getValue(), true);		

		// Slot 4 gets only its title here; its courses come from the loop below.
		mCourseCategory_BigIn_Plus[4].setCategory(context.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCategory)[4]);
		// Stopping at length - 1 keeps slot 4 from copying into itself; i runs 0 to 3, so this
		// loop makes 4 title calls and 2+2+3+3 = 10 course calls, 14 setCourse calls in all.
		for(int i=0; i < mCourseCategory_BigIn_Plus.length - 1; i++){
			//copy all courses of the other categories into the last one, each under a title entry
			ArrayList<Titan_Better_Course_base> temp = mCourseCategory_BigIn_Plus[i].getOneTouchCourse_TitanHybrid();
			String title = mCourseCategory_BigIn_Plus[i].getCategory();
			// A title entry carries the source category's title in the course-text position, null
			// name and script, zero codes and all options off.
			mCourseCategory_BigIn_Plus[4].setCourse(null, title, null,
					0 , 0 , 0, 0, 0,
					0, false, false, false, false, false, true);

			// Uses the setCourse overload that takes an existing course object, placed after its
			// category's title entry.
			for(int j=0; j < temp.size(); j++) {
				mCourseCategory_BigIn_Plus[4].setCourse(temp.get(j));
			}
		}
	}

	@Override
	public Course_category getCategory(int index) {
		// Valid indices are 0 to 4; a larger one throws ArrayIndexOutOfBoundsException, and before
		// setCategory this returns null.
		return mCourseCategory_BigIn_Plus[index];
	}

	@Override
	public Course_category[] getCategory() {
		// Hands out the internal array itself, so a caller storing into it changes this model's
		// table.
		return mCourseCategory_BigIn_Plus;
	}
	
	@Override
	public String getCategoryName(int index) {
		// Throws NullPointerException if called before setCategory has filled the slot.
		return mCourseCategory_BigIn_Plus[index].getCategory();
	}

	@Override
	public Titan_Better_Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
		// Delegates by position; how the index is read is decided by Titan_Better_Course_category.
		return mCourseCategory_BigIn_Plus[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
	}

	@Override
	public Titan_Better_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex) {
		// Same lookup, but through getOneTouchCourseFromCourseIndex instead of
		// getOneTouchCourseFromIndex.
		return mCourseCategory_BigIn_Plus[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
	}

	@Override
	public int getCategoryCount() {
		// Always 5, the array length, even before setCategory runs.
		return mCourseCategory_BigIn_Plus.length;
	}
	
	@Override
	public int getCountCourseInCategory(int categoryIndex) {
		// For slot 4 the count follows its 14 setCourse calls, which include the title-only
		// entries as well as the copied courses.
		return mCourseCategory_BigIn_Plus[categoryIndex].getOnetouchCourseLength();
	}
}
