/*
 * Builds the fixed one-touch course menu for one dryer model and answers lookups into it.
 * setCategory fills six Course_category slots. Indexes 0 to 4 are themed groups, each holding one
 * to three preset Course_base entries built from the enum codes below and localized strings. Index
 * 5 lists every group's title row, followed by that group's presets. The accessor methods only
 * index into the array that setCategory assigns, so setCategory must run before any of them.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Neo_Prime_Non_Steam_9KG_OneTouchRes extends ModelBase
{
	/**
	 * Six slots: indexes 0 to 4 hold the themed groups and index 5 holds the combined list.
	 * setCategory's allocation and its final copy loop both depend on this count.
	 */
	public final int MAX_CATEGORY_COUNT = 6;

	/**
	 * Codes run 0 through 14 with no gaps, so each one equals the constant's ordinal; 0x0001 and
	 * 0xa are simply 1 and 10. setCategory also uses a code as an index into the course name
	 * array.
	 */
	public enum Course
	{
		COURSE_NONE(0x00),
		COURSE_REFRESH(0x0001),
		COURSE_SKINCARE(0x02),
		COURSE_JEAN(0x03),
		COURSE_BULKYITEM(0x04),
		COURSE_EASYCARE(0x05),
		COURSE_MIXEDFABRIC(0x06),
		COURSE_COTTON(0x07),
		COURSE_SPORTSWEAR(0x08),
		COURSE_QUICKDRY(0x09),
		COURSE_DELICATE(0xa),
		COURSE_WOOL(0x0b),
		COURSE_RACKDRY(0x0c),
		COURSE_COOLAIR(0x0d),
		COURSE_WARAIR(0x0e);

		private int value;
		Course(int n)
		{
			value = n;
		}

		public int getIntValue()
		{
			return this.value;
		}
	}

	/**
	 * Dry level codes 0 to 5, passed as the fifth Course_base argument; DRYLEVEL_NONE goes to
	 * presets that set no dry level.
	 */
	public enum DryLevel
	{
		DRYLEVEL_NONE(0x00),
		DRYLEVEL_IRON(0x01),
		DRYLEVEL_LIGHT(0x02),
		DRYLEVEL_CUPBOARD(0x03),
		DRYLEVEL_VERY(0x04),
		DRYLEVEL_EXTRA(0x05);

		private  int value;

		DryLevel(int n)
		{
			value= n;
		}
		public int getIntValue()
		{
			return this.value;
		}
	}

	/**
	 * Values passed as the sixth Course_base argument; the presets in this file use only OFF and
	 * NORMAL_SPIN.
	 */
	public enum SpinSpeed
	{
		OFF(0x00), HIGH_SPIN(0x01), NORMAL_SPIN(0x02);

		private int value;
		SpinSpeed(int n)
		{
			value= n;
		}
		public int getIntValue()
		{
			return this.value;
		}

	}

	/**
	 * Option codes passed as the last Course_base argument. Only ANTI_CREASE is used here, on one
	 * cotton preset; every other preset passes 0, the same value as OPTION_NONE.
	 */
	public enum Option1
	{
		OPTION_NONE(0x00), ANTI_CREASE(0x01), HAND_IRON(0x02), DAMP_DRY_BEEP(0x03);

		private int value;
		Option1(int n)
		{
			value= n;
		}
		public int getIntValue()
		{
			return this.value;
		}
	}

	@Override
	public void setCategory()
	{
		int ii;
		// A fresh array and fresh categories are made on every call, so calling setCategory again
		// rebuilds the menu instead of adding to the old entries.
		mCourseCategory= new Course_category[MAX_CATEGORY_COUNT];

		Context context = IntroAct.getGlobalContext();

		for(ii=0; ii < MAX_CATEGORY_COUNT; ii++)
		{
			mCourseCategory[ii]= new Course_category();
		}
		// course names, indexed by Course value
		String[] arBaseCourse= context.getResources().getStringArray(R.array.neo_prime_non_steam_dryer_course_list);

		mCourseCategory[0].setCategory(context.getString(R.string.neo_prime_dryer_nfc_onetouch_category_0));
		// The name array is looked up by Course code, so it needs at least 15 elements to reach
		// COURSE_WARAIR (14); this preset reads element 4. After the three strings come the course
		// code, dry level, spin value, a preset number (60 here) and the option code.
		mCourseCategory[0].setCourse(new Course_base(arBaseCourse[Course.COURSE_BULKYITEM.getIntValue()],
				context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_0), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_0),
				Course.COURSE_BULKYITEM.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), SpinSpeed.OFF.getIntValue(), 60, 0));
		mCourseCategory[0].setCourse(new Course_base(arBaseCourse[Course.COURSE_BULKYITEM.getIntValue()],
				context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_1), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_1),
				Course.COURSE_BULKYITEM.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), SpinSpeed.OFF.getIntValue(), 90, 0));

		mCourseCategory[1].setCategory(context.getString(R.string.neo_prime_dryer_nfc_onetouch_category_1));
		mCourseCategory[1].setCourse(new Course_base(arBaseCourse[Course.COURSE_COTTON.getIntValue()],
				context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_2), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_2),
				Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_IRON.getIntValue(), SpinSpeed.NORMAL_SPIN.getIntValue(), 107, 0));
		// This is the only preset here with a non-zero option, ANTI_CREASE (1). It matches the
		// category 2 preset in course, dry level, spin and number (125), and differs only in this
		// option.
		mCourseCategory[1].setCourse(new Course_base(arBaseCourse[Course.COURSE_COTTON.getIntValue()],
				context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_3), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_3),
				Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_CUPBOARD.getIntValue(),
				SpinSpeed.NORMAL_SPIN.getIntValue(), 125, Option1.ANTI_CREASE.getIntValue()));

		mCourseCategory[2].setCategory(context.getString(R.string.neo_prime_dryer_nfc_onetouch_category_2));
		mCourseCategory[2].setCourse(new Course_base(arBaseCourse[Course.COURSE_COTTON.getIntValue()],
				context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_4), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_4),
				Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_CUPBOARD.getIntValue(), SpinSpeed.NORMAL_SPIN.getIntValue(), 125, 0));

		mCourseCategory[3].setCategory(context.getString(R.string.neo_prime_dryer_nfc_onetouch_category_3));
		mCourseCategory[3].setCourse(new Course_base(arBaseCourse[Course.COURSE_DELICATE.getIntValue()],
				context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_5), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_5),
				Course.COURSE_DELICATE.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), SpinSpeed.OFF.getIntValue(), 45, 0));
		// Category 3 mixes three different courses, and each name comes from its own array slot:
		// DELICATE 10, SKINCARE 2 and RACKDRY 12.
		mCourseCategory[3].setCourse(new Course_base(arBaseCourse[Course.COURSE_SKINCARE.getIntValue()],
				context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_6), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_6),
				Course.COURSE_SKINCARE.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), SpinSpeed.OFF.getIntValue(),118, 0));
		mCourseCategory[3].setCourse(new Course_base(arBaseCourse[Course.COURSE_RACKDRY.getIntValue()],
				context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_7), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_7),
				Course.COURSE_RACKDRY.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), SpinSpeed.OFF.getIntValue(), 40, 0));

		mCourseCategory[4].setCategory(context.getString(R.string.neo_prime_dryer_nfc_onetouch_category_4));
		mCourseCategory[4].setCourse(new Course_base(arBaseCourse[Course.COURSE_WARAIR.getIntValue()],
				context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_8), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_8),
				Course.COURSE_WARAIR.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), SpinSpeed.OFF.getIntValue(), 40, 0));
		mCourseCategory[4].setCourse(new Course_base(arBaseCourse[Course.COURSE_COTTON.getIntValue()],
				context.getString(R.string.neo_prime_dryer_nfc_onetouch_cycle_9), context.getString(R.string.neo_prime_dryer_nfc_onetouch_desc_9),
				Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_EXTRA.getIntValue(), SpinSpeed.NORMAL_SPIN.getIntValue(), 135, 0));

		// Slot 5 gets only its title here; the loop below fills in its entries.
		mCourseCategory[5].setCategory(context.getString(R.string.nfc_onetouch_category_all));

		// The loop covers slots 0 to 4 (length 6 minus 1), so slot 5 never copies itself. For each
		// group it adds a header entry that carries only the group title, with null name and
		// description and all codes zero, and then adds that group's presets in order. With groups
		// of 2, 2, 1, 3 and 2 presets, slot 5 ends up with 10 presets plus 5 headers, 15 entries
		// in all.
		for(ii=0; ii < mCourseCategory.length-1; ii++)
		{
			ArrayList<Course_base> temp= mCourseCategory[ii].getOneTouchCourse();
			String title= mCourseCategory[ii].getCategory();
			mCourseCategory[5].setCourse(new Course_base(null, title, null, 0, 0, 0, 0, 0));

			for(int jj=0; jj < temp.size(); jj++)
			{
				mCourseCategory[5].setCourse(temp.get(jj));
			}
		}
	}

	/**
	 * Valid ids are 0 to 5; any other id throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Course_category getCategory(int id)
	{
		return mCourseCategory[id];
	}

	/**
	 * Returns the array itself, so a caller that replaces a slot changes this model's menu.
	 */
	@Override
	public Course_category[] getCategory()
	{
		return mCourseCategory;
	}

	@Override
	public String getCategoryName(int id)
	{
		return mCourseCategory[id].getCategory();
	}

	/**
	 * Neither index is range-checked here; category_id must be 0 to 5 and course_id is passed to
	 * the category unchanged.
	 */
	@Override
	public Course_base getCourseInCategory(int category_id, int course_id)
	{
		return mCourseCategory[category_id].getOneTouchCourseFromIndex(course_id);
	}

	@Override
	public Course_base getCourseInCategoryFromCourse(int category_id, int course_id)
	{
		return mCourseCategory[category_id].getOneTouchCourseFromCourseIndex(course_id);
	}

	/**
	 * Returns 6 once setCategory has run, counting the combined slot.
	 */
	@Override
	public int getCategoryCount()
	{
		return mCourseCategory.length;
	}

	@Override
	public int getCountCourseInCategory(int category_id)
	{
		return mCourseCategory[category_id].getOnetouchCourseLength();
	}
}
