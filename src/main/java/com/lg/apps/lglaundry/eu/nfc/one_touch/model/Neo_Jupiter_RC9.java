/*
 * Builds the one-touch drying menu for one dryer model. setCategory fills six Course_category
 * slots: five themed groups of Course_base entries, then a combined list. Each entry's name comes
 * from a resource string array indexed by its Course code. The enums map each course, option, dry
 * level and eco/speed setting to the integer code stored in an entry. The accessors only read the
 * mCourseCategory array that setCategory fills, so setCategory has to run first.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;
import java.util.Locale;

public class Neo_Jupiter_RC9 extends ModelBase {

	
	/**
	 * Course codes run 0x00 to 0x0E with no gaps. setCategory uses each code both as the value
	 * stored in Course_base and as the index into the course-name array, so renumbering a code
	 * changes which name is shown.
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
	 * Passed right after the dry level. The Saving and delicate entries use ECO, the rack entry
	 * uses OFF and the rest use SPEED.
	 */
	public enum EcoSpeed {
		OFF(0x00),
		ECO(0x01),
		SPEED(0x02);
		
		private int value;
		private EcoSpeed(int value) {
			this.value = value;
		}
		
		public int getIntValue() {
			return this.value;
		}
	}
	
	/**
	 * These codes start at 0x65, clear of the 0x00 to 0x0E range used by Course.
	 */
	public enum DownLoadCourse {
		Baby_waer(0x65),
		Gym_clothes(0x66),
		Blanket(0x67),
		Blanket_Refresh(0x68),
		Rainy_Season(0x69),
		Single_Garments(0x6a),
		Deodorization(0x6b),
		Small_Load(0x6c),
		Lingerie(0x6d),
		Easy_Iron(0x6e),
		Super_Dry(0x6f),
		Economic_Dry(0x70);

		private int value;
		private DownLoadCourse(int value) {
			this.value = value;
		}
		
		public int getIntValue() {
			return this.value;
		}
	}
	/**
	 * Five themed categories take indexes 0 to 4. The combined list takes the last index, which
	 * the aggregation loop finds as length - 1.
	 */
	public final int MAX_CATEGORY_COUNT = 6;
	
	/**
	 * Rebuilds the whole menu on every call and replaces any earlier array. The combined category
	 * is filled last because it copies from the others.
	 */
	@Override
	public void setCategory() {
		mCourseCategory = new Course_category[MAX_CATEGORY_COUNT];
		
		Context context = IntroAct.getGlobalContext();
		// The language code is read once per call, so titles follow the locale in effect now. A
		// later language change needs another setCategory call to show up.
		Locale locale = context.getResources().getConfiguration().locale;
		String lancode = locale.getLanguage();
		
		for(int i = 0; i < MAX_CATEGORY_COUNT; i++) {
			mCourseCategory[i] = new Course_category();
		}
		
		// The array needs at least 15 entries, because the highest code used as an index is
		// COURSE_WARAIR, 0x0E = 14. A shorter array throws ArrayIndexOutOfBoundsException below.
		String[] arBaseCourse = context.getResources().getStringArray(R.array.courseName_Neo_jupiter);

		//***********Power Dry***************//
		mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_powerdry));
		// The bulky course appears twice, differing only in the script text and the number after
		// the eco/speed code (70 versus 100).
		mCourseCategory[0].setCourse(new Course_base(arBaseCourse[Course.COURSE_BULKYITEM.getIntValue()], context.getString(R.string.nfc_onetouch_script_dries_bed_sheets), null, Course.COURSE_BULKYITEM.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), EcoSpeed.SPEED.getIntValue(), 70, 0));

		mCourseCategory[0].setCourse(new Course_base(arBaseCourse[Course.COURSE_BULKYITEM.getIntValue()], context.getString(R.string.nfc_onetouch_script_reinforces), null, Course.COURSE_BULKYITEM.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), EcoSpeed.SPEED.getIntValue(), 100, 0));

		//***********Convenience***************//
		mCourseCategory[1].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
		mCourseCategory[1].setCourse(new Course_base(arBaseCourse[Course.COURSE_COTTON.getIntValue()], context.getString(R.string.nfc_onetouch_script_makes_ironing), null, Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_IRON.getIntValue(), EcoSpeed.SPEED.getIntValue(), 97, 0));
		
		mCourseCategory[1].setCourse(new Course_base(arBaseCourse[Course.COURSE_COTTON.getIntValue()], context.getString(R.string.nfc_onetouch_script_prevents_wrinkles), null, Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_CUPBOARD.getIntValue(), EcoSpeed.SPEED.getIntValue(), 115, 0));

		//***********Saving***************//
		if(lancode.equals("ru") || lancode.equals("pt")) {
			// Russian and Portuguese get a separate Saving title string; every other language uses
			// the shared one.
			mCourseCategory[2].setCategory(context.getString(R.string.neo_jupiter_onetouch_category_Saving));
		} else {
			mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Saving));
		}
		mCourseCategory[2].setCourse(new Course_base(arBaseCourse[Course.COURSE_COTTON.getIntValue()], context.getString(R.string.nfc_onetouch_script_dries_with_less_energy), null, Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_CUPBOARD.getIntValue(), EcoSpeed.ECO.getIntValue(), 180, 0));
		
		//***********Cares about clothes***************//

		if (lancode.equals("ru")) {
			// Only Russian uses the alternative clothes-care title.
			mCourseCategory[3].setCategory(context.getString(R.string.neo_jupiter_onetouch_category_ClothesCare));
		} else {
			mCourseCategory[3].setCategory(context.getString(R.string.nfc_onetouch_category_ClothesCare));
		}
		
		// Three entries on three different base courses, so names come from array slots 10, 2 and
		// 12.
		mCourseCategory[3].setCourse(new Course_base(arBaseCourse[Course.COURSE_DELICATE.getIntValue()], context.getString(R.string.nfc_onetouch_script_dries_delicately), null, Course.COURSE_DELICATE.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), EcoSpeed.ECO.getIntValue(), 48, 0));
		
		mCourseCategory[3].setCourse(new Course_base(arBaseCourse[Course.COURSE_SKINCARE.getIntValue()], context.getString(R.string.nfc_onetouch_script_hygienic_dry), null, Course.COURSE_SKINCARE.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), EcoSpeed.SPEED.getIntValue(), 135, 0));

		mCourseCategory[3].setCourse(new Course_base(arBaseCourse[Course.COURSE_RACKDRY.getIntValue()], context.getString(R.string.nfc_onetouch_script_refreshes_shoes), null, Course.COURSE_RACKDRY.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), EcoSpeed.OFF.getIntValue(), 60, 0));

		//***********Depending on the amount***************//
		
		mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_amount_of_clothes));
		mCourseCategory[4].setCourse(new Course_base(arBaseCourse[Course.COURSE_WARAIR.getIntValue()], context.getString(R.string.nfc_onetouch_script_dries_less_amount), null, Course.COURSE_WARAIR.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), EcoSpeed.SPEED.getIntValue(), 40, 0));
		
		mCourseCategory[4].setCourse(new Course_base(arBaseCourse[Course.COURSE_COTTON.getIntValue()], context.getString(R.string.nfc_onetouch_script_dries_large_amount), null, Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_EXTRA.getIntValue(), EcoSpeed.SPEED.getIntValue(), 125, 0));
		
		//***********All***************//
		mCourseCategory[5].setCategory(context.getString(R.string.nfc_onetouch_category_all));
		
		// Visits indexes 0 to 4 only, so the combined category never copies itself. For each
		// source category it adds a header entry (null name, the category title, zero codes) and
		// then that category's courses in order. With 2, 2, 1, 3 and 2 courses, the combined list
		// ends with 5 headers + 10 courses = 15 entries.
		for(int i = 0; i < mCourseCategory.length - 1; i++) {
			ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
			String title = mCourseCategory[i].getCategory();
			
			mCourseCategory[5].setCourse(new Course_base(null, title, null, 0, 0, 0, 0, 0));
			
			for(int j = 0; j < temp.size(); j++) {
				// Adds the object returned by get rather than a new Course_base.
				mCourseCategory[5].setCourse(temp.get(j));						
			}
		}
		
	}

	/**
	 * Plain array access, so an index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Course_category getCategory(int index) {
		return mCourseCategory[index];
	}
	
	/**
	 * Returns the internal array itself, so a caller's changes to it affect this model.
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
	 * Position within the category. In the combined category positions include the header entries,
	 * so position 0 there is the first header.
	 */
	@Override
	public Course_base getCourseInCategory(int categoryIndex, int courseIndex) {
		return mCourseCategory[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
	}

	@Override
	public Course_base getCourseInCategoryFromCourse(int categoryIndex,
			int courseIndex) {
		return mCourseCategory[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
	}

	/**
	 * Returns 6 after setCategory, counting the combined category.
	 */
	@Override
	public int getCategoryCount() {
		return mCourseCategory.length;
	}

	@Override
	public int getCountCourseInCategory(int categoryIndex) {
		return mCourseCategory[categoryIndex].getOnetouchCourseLength();
	}

}
