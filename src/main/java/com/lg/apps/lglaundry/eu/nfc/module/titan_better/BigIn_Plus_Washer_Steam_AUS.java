/*
 * Builds the fixed one-touch course menu for this washer model: five categories, each filled from
 * localized string arrays plus enum codes for course, wash, spin, temperature, rinse and dry, and
 * five option flags. setCategory does all the construction and must run before any getter, because
 * until then the category array holds only nulls. The first four categories get their own courses.
 * The fifth is assembled last from those four, as one header entry per category followed by that
 * category's course objects. The getters then index straight into the array and into each
 * category's list.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan_better;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

/**
 * Every ModelBase override reads mCourseCategory_BigIn_Plus without a bounds check, so a category
 * index outside 0..4 throws ArrayIndexOutOfBoundsException.
 */
public class BigIn_Plus_Washer_Steam_AUS extends ModelBase {


	/**
	 * Sets both the array length and the loop bounds in setCategory. Slot 4 is the aggregate
	 * category, so changing this also means changing the hard-coded indices 0..4 below.
	 */
	final public int MAX_CATEGORY_COUNT = 5;

	/**
	 * Slots stay null until setCategory runs.
	 */
	Titan_Better_Course_category[] mCourseCategory_BigIn_Plus  = new Titan_Better_Course_category[MAX_CATEGORY_COUNT];

	/**
	 * Each constant carries the int code that setCategory passes as the course argument.
	 * STEAM_REFRESH's 0x0D equals the 13 that Titan_Better_Course_base.setSteam checks for, which
	 * is what gives that course its extra steam bits.
	 */
	private enum BaseCourse {

		NONE(0x00), COTTON(0x01), STAIN_CARE(0x06), SILENT_WASH(0x09), ALLERGY_CARE(0x0A), GENTLE_CARE(
				0x0B), SPEED_14(0x0C), STEAM_REFRESH(0x0D), QUICK_30(0x18)
            ;

		/**
		 * The -1 initializer is always replaced by the constructor argument, so getValue never
		 * returns -1; the other enums here work the same way.
		 */
		private int mValue = -1;

		BaseCourse(int v) {
			mValue = v;
		}

		public int getValue() {
			return mValue;
		}
	}


	private enum Wash {

		NONE(0x00), NORMAL(0x01), INTENSIVE(0x02), TURBOWASH(0x03), TIMESAVE(
				0x04);

		private int mValue = -1;

		Wash(int v) {
			mValue = v;
		}

		public int getValue() {
			return mValue;
		}
	}

	private enum Spin {

		NONE(0x00), NO_SPIN(0x01), RPM_400(0x02), RPM_600(0x03), RPM_800(0x04), RPM_1000(
				0x05), RPM_1200(0x06), RPM_1400(0x07), RPM_1600(0x08);

		private int mValue = -1;

		Spin(int v) {
			mValue = v;
		}

		public int getValue() {
			return mValue;
		}
	}

	private enum Temp {
		NONE(0x00), COLD(0x01), TEMP_20(0x02), TEMP_30(0x03), TEMP_40(0x04), TEMP_60(
				0x05), TEMP_95(0x06);

		private int mValue = -1;

		Temp(int v) {
			mValue = v;
		}

		public int getValue() {
			return mValue;
		}
	}

	private enum Rinse {
		NONE(0x00), NORMAL(0x01), RINSE_PLUS(0x02), RINSE_PLUSE_PLUS(0x03), NORMAL_HOLD(
				0x04), RINSE_PLUSE_PLUS_HOLD(0x05);

		private int mValue = -1;

		Rinse(int v) {
			mValue = v;
		}

		public int getValue() {
			return mValue;
		}
	}

	private enum Dry {
		NONE(0x00), NORMAL(0x03), TIME_DRY30(0x07), TIME_DRY60(0x08), TIME_DRY90(
				0x09), TIME_DRY120(0x0A), TIME_DRY150(0x0B);

		private int mValue = -1;

		Dry(int v) {
			mValue = v;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * Wraps the five booleans passed to setCourse, in the order crease care, medic rinse, prewash,
	 * steam softner, steam wash.
	 */
	private enum Option {
		OFF(false), ON(true);

		private boolean mValue = false;

		Option(boolean v) {
			mValue = v;
		}

		public boolean getValue() {
			return mValue;
		}
	}

	String ModelName;
	
	@Override
	public void setCategory() {
		// Each getStringArray call reads the whole array again, and an index past the array's end
		// throws ArrayIndexOutOfBoundsException.
		Context mContext = IntroAct.getGlobalContext();

		// Fresh category objects are made on every call, so calling setCategory twice rebuilds the
		// lists instead of appending duplicates.
		for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
            mCourseCategory_BigIn_Plus[i] = new Titan_Better_Course_category();
        }

		// 1
		mCourseCategory_BigIn_Plus[0]
				.setCategory(mContext.getResources().getStringArray(
                        R.array.BIGINBEST_W_WIFI_OnetourchCategory)[0]);

        // Each call passes 15 arguments, so the trailing true selects the
        // Titan_Better_Course_category overload that sets steam through setSteam(boolean, int).
        // The name comes from index 11 while the list item and script come from index 0, so the
        // three indices need not match.
        mCourseCategory_BigIn_Plus[0].setCourse(
			mContext.getResources().getStringArray(R.array.bigIn_plus_course_name_aus)[11],
			mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[0],
			mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[0],
			BaseCourse.GENTLE_CARE.getValue(), Wash.NORMAL.getValue(),
			Spin.RPM_400.getValue(), Temp.TEMP_20.getValue(),
			Rinse.NORMAL.getValue(), Dry.NONE.getValue(),
			Option.OFF.getValue(), Option.OFF.getValue(),
			Option.OFF.getValue(), Option.OFF.getValue(),
			Option.OFF.getValue(), true);

		// The second Option.ON is the medic rinse flag, so this course stores WmOption1 = BIT1 =
		// 0x02.
		mCourseCategory_BigIn_Plus[0].setCourse(
				mContext.getResources().getStringArray(R.array.bigIn_plus_course_name_aus)[1],
				mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[1],
                mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[1],
				BaseCourse.COTTON.getValue(), Wash.NORMAL.getValue(),
				Spin.RPM_1400.getValue(), Temp.TEMP_40.getValue(),
				Rinse.NORMAL.getValue(), Dry.NONE.getValue(),
				Option.OFF.getValue(), Option.ON.getValue(), Option.OFF.getValue(), Option.OFF.getValue(),
				Option.OFF.getValue(), true);


		// 2
		mCourseCategory_BigIn_Plus[1]
				.setCategory(mContext.getResources().getStringArray(
						R.array.BIGINBEST_W_WIFI_OnetourchCategory)[1]);

        mCourseCategory_BigIn_Plus[1].setCourse(
			mContext.getResources().getStringArray(R.array.bigIn_plus_course_name_aus)[12],
			mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[3],
			mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[3],
			BaseCourse.SPEED_14.getValue(), Wash.TURBOWASH.getValue(),
			Spin.RPM_400.getValue(), Temp.TEMP_20.getValue(),
			Rinse.NORMAL.getValue(), Dry.NONE.getValue(),
			Option.OFF.getValue(), Option.OFF.getValue(),
			Option.OFF.getValue(), Option.OFF.getValue(),
			Option.OFF.getValue(), true);

		mCourseCategory_BigIn_Plus[1].setCourse(
				mContext.getResources().getStringArray(R.array.bigIn_plus_course_name_aus)[1],
				mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[4],
                mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[4],
				BaseCourse.COTTON.getValue(), Wash.TURBOWASH.getValue(),
				Spin.RPM_1400.getValue(), Temp.TEMP_40.getValue(),
				Rinse.NORMAL.getValue(), Dry.NONE.getValue(),
				Option.OFF.getValue(), Option.OFF.getValue(),
				Option.OFF.getValue(), Option.OFF.getValue(),
				Option.OFF.getValue(), true);



		// 3
		mCourseCategory_BigIn_Plus[2]
				.setCategory(mContext.getResources().getStringArray(
						R.array.BIGINBEST_W_WIFI_OnetourchCategory)[2]);

		// The fourth flag, steam softner, is on, so WmOption1 = BIT3 = 0x08.
		mCourseCategory_BigIn_Plus[2].setCourse(
				mContext.getResources().getStringArray(R.array.bigIn_plus_course_name_aus)[1],
				mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[5],
                mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[5],
				BaseCourse.COTTON.getValue(), Wash.NORMAL.getValue(),
				Spin.RPM_1400.getValue(), Temp.TEMP_40.getValue(),
				Rinse.NORMAL.getValue(), Dry.NONE.getValue(),
				Option.OFF.getValue(), Option.OFF.getValue(), Option.OFF.getValue(), Option.ON.getValue(),
				Option.OFF.getValue(), true);

		// Course code 13 with steam wash on takes the code-13 branch of setSteam(boolean, int),
		// which sets bits 4 and 5 and every bit from 7 up: WmOption1 = 0x30 | 0xffffff80 =
		// 0xffffffb0. Spin, temperature and rinse are stored as 0.
		mCourseCategory_BigIn_Plus[2].setCourse(
				mContext.getResources().getStringArray(R.array.bigIn_plus_course_name_aus)[13],
				mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[6],
                mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[6],
				BaseCourse.STEAM_REFRESH.getValue(), Wash.NORMAL.getValue(),
				Spin.NONE.getValue(), Temp.NONE.getValue(),
				Rinse.NONE.getValue(), Dry.NONE.getValue(),
				Option.OFF.getValue(), Option.OFF.getValue(),
				Option.OFF.getValue(), Option.OFF.getValue(),
				Option.ON.getValue(),
				true);

		mCourseCategory_BigIn_Plus[2].setCourse(
				mContext.getResources().getStringArray(R.array.bigIn_plus_course_name_aus)[9],
				mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[8],
                mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[8],
				BaseCourse.SILENT_WASH.getValue(), Wash.NORMAL.getValue(),
				Spin.RPM_800.getValue(), Temp.TEMP_40.getValue(),
				Rinse.NORMAL.getValue(), Dry.NONE.getValue(),
				Option.OFF.getValue(), Option.OFF.getValue(),
				Option.OFF.getValue(), Option.OFF.getValue(),
				Option.OFF.getValue(), true);



		// 4
		mCourseCategory_BigIn_Plus[3]
				.setCategory(mContext.getResources().getStringArray(
						R.array.BIGINBEST_W_WIFI_OnetourchCategory)[3]);

		// The prewash flag is on, so WmOption1 = 0x04. The next entry repeats course code 6 with
		// TEMP_40, so getCourseInCategoryFromCourse(3, 6) always returns this TEMP_60 entry.
		mCourseCategory_BigIn_Plus[3].setCourse(
                mContext.getResources().getStringArray(R.array.bigIn_plus_course_name_aus)[6],
                mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[9],
                mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[9],
                BaseCourse.STAIN_CARE.getValue(), Wash.NORMAL.getValue(),
                Spin.RPM_1000.getValue(), Temp.TEMP_60.getValue(),
                Rinse.NORMAL.getValue(), Dry.NONE.getValue(),
                Option.OFF.getValue(), Option.OFF.getValue(), Option.ON.getValue(), Option.OFF.getValue(),
                Option.OFF.getValue(), true);

		mCourseCategory_BigIn_Plus[3].setCourse(
                mContext.getResources().getStringArray(R.array.bigIn_plus_course_name_aus)[6],
                mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[10],
                mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[10],
                BaseCourse.STAIN_CARE.getValue(), Wash.NORMAL.getValue(),
                Spin.RPM_1000.getValue(), Temp.TEMP_40.getValue(),
                Rinse.NORMAL.getValue(), Dry.NONE.getValue(),
                Option.OFF.getValue(), Option.OFF.getValue(), Option.ON.getValue(), Option.OFF.getValue(),
                Option.OFF.getValue(), true);

		// Steam wash is on but code 10 is not 13, so only the sign-extension branch runs:
		// WmOption1 = 0xffffff80.
		mCourseCategory_BigIn_Plus[3].setCourse(
                mContext.getResources().getStringArray(R.array.bigIn_plus_course_name_aus)[10],
                mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_course)[11],
                mContext.getResources().getStringArray(R.array.bigIn_plus_onetouch_script)[11],
                BaseCourse.ALLERGY_CARE.getValue(), Wash.NORMAL.getValue(),
                Spin.RPM_1400.getValue(), Temp.TEMP_60.getValue(),
                Rinse.NORMAL.getValue(), Dry.NONE.getValue(),
                Option.OFF.getValue(), Option.OFF.getValue(),
                Option.OFF.getValue(), Option.OFF.getValue(),
                Option.ON.getValue(),
                true);


		// 5: collects all courses of the other categories, each group headed by its category title
		mCourseCategory_BigIn_Plus[4]
				.setCategory(mContext.getResources().getStringArray(
						R.array.BIGINBEST_W_WIFI_OnetourchCategory)[4]);


		// Runs i = 0..3 (length - 1), skipping the aggregate slot itself. With 2, 2, 3 and 3
		// courses above, category 4 ends with 4 headers plus 10 courses, 14 entries in all.
		for(int i = 0 ; i<mCourseCategory_BigIn_Plus.length-1 ; i++) {

			// This is the live list of category i, and its elements are added by reference, so the
			// same course objects sit in both category i and category 4.
			ArrayList<Titan_Better_Course_base> temp = mCourseCategory_BigIn_Plus[i]
					.getOneTouchCourse_TitanHybrid();
			
			String title = mCourseCategory_BigIn_Plus[i].getCategory();

			// Header entry: only the list item name (the category title) is set, while name and
			// script are null and every code is 0. Its steam clear masks WmOption1 with 0x7f,
			// leaving 0.
			mCourseCategory_BigIn_Plus[4].setCourse(
					null,
					title,
					null,
					0, 0,
					0, 0,
                    0, 0,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true);
			
			// Source order is kept, so header 0 is followed by GENTLE_CARE and then COTTON, then
			// header 1, and so on.
			for(int j = 0 ; j<temp.size() ; j++) {

				mCourseCategory_BigIn_Plus[4].setCourse(temp.get(j));
			}
		}
	}

	@Override
	public Course_category getCategory(int index) {
		// Returns the stored object, which is null before setCategory.
		return mCourseCategory_BigIn_Plus[index];
	}

	@Override
	public Course_category[] getCategory() {
		// Returns the internal array itself, so writes by a caller replace this model's
		// categories.
		return mCourseCategory_BigIn_Plus;
	}

	@Override
	public String getCategoryName(int index) {
		return mCourseCategory_BigIn_Plus[index].getCategory();
	}

	@Override
	public Titan_Better_Course_base getCourseInCategory(int category, int course) {
		// course is a list position; in category 4, position 0 is the first header, not a course.
		return mCourseCategory_BigIn_Plus[category]
				.getOneTouchCourseFromIndex(course);
	}

	@Override
	public Titan_Better_Course_base getCourseInCategoryFromCourse(int category,
																  int course) {

		// course is a course code matched by linear scan. In category 4, COTTON (1) is stored
		// three times and the copy from category 0 is found first, while code 0 finds the first
		// header.
		return mCourseCategory_BigIn_Plus[category]
				.getOneTouchCourseFromCourseIndex(course);
	}

	@Override
	public int getCategoryCount() {
		
		// Always 5, even before setCategory has filled the slots.
		return mCourseCategory_BigIn_Plus.length;
	}

	@Override
	public int getCountCourseInCategory(int category) {
		// Header entries are counted too, so category 4 reports 14.
		return mCourseCategory_BigIn_Plus[category].getOnetouchCourseLength();
	}
}
