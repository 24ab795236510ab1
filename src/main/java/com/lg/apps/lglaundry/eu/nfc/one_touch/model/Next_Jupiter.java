/*
 * Builds the fixed one-touch course menu for one dryer model and serves lookups into it.
 * setCategory creates six Course_category slots and fills indexes 0 to 4 with themed groups of
 * preset Course_base entries, using the enum codes below and individual string resources. It then
 * fills index 5 with each group's title row followed by that group's presets. Every accessor
 * indexes into the array that setCategory assigns, so setCategory has to run first.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Next_Jupiter extends ModelBase
{
	/**
	 * Six slots: indexes 0 to 4 hold the groups and index 5 holds the combined list. Both the
	 * allocation and the copy loop in setCategory rely on this count.
	 */
	public final int MAX_CATEGORY_COUNT= 6 ;
	
	/**
	 * Codes 0 to 14 with no gaps, so each value equals the constant's ordinal; 0x0001 and 0xa are
	 * 1 and 10.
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
	 * Dry level codes 0 to 5, passed as the fifth Course_base argument; DRYLEVEL_NONE marks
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
	 * Values passed as the sixth Course_base argument. Most presets use SPEED, the saving preset
	 * uses ECO, the delicate preset uses NORMAL and the rack dry preset uses OFF.
	 */
	public enum EcoSpeed
	{
		OFF(0x00), ECO(0x01), NORMAL(0x02), SPEED(0x03);
		
		private int value;
		EcoSpeed(int n)
		{
			value= n;
		}
		public int getIntValue()
		{
			return this.value;
		}
		
	}
	
	/**
	 * Option codes passed as the last Course_base argument. The presets pass plain integers rather
	 * than these constants: 0 everywhere except one cotton preset, which passes 1.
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
	
	/**
	 * Twelve codes from 0x65 to 0x70, above the 0 to 14 range of Course, so none of them matches a
	 * Course code.
	 */
	public enum DownLoadCourse
	{
		Baby_waer(0x65),
		Gym_clothes(0x66),
		Blanket(0x67),
		Blanket_Refresh(0x68),
		Rainy_Season(0x69),
		Single_Garments(0x6A),
		Deodorization(0x6B),
		Small_Load(0x6C),
		Lingerie(0x6D),
		Easy_Iron(0x6E),
		Super_Dry(0x6F),
		Economic_Dry(0x70),
		;

		private int value;

		DownLoadCourse(int n)
		{
			value = n;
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
		// Each call allocates a new array and new categories, so a repeated setCategory replaces
		// the menu rather than appending duplicate entries.
		mCourseCategory= new Course_category[MAX_CATEGORY_COUNT];
		
		Context context = IntroAct.getGlobalContext();
		
		for(ii=0; ii < MAX_CATEGORY_COUNT; ii++)
		{
			mCourseCategory[ii]= new Course_category();
		}
        mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_powerdry));
		// Course names come from separate string resources, so nothing here indexes an array by
		// Course code. After the three strings come the course code, dry level, EcoSpeed value, a
		// preset number (70 here) and the option code.
		mCourseCategory[0].setCourse(new Course_base(context.getString(R.string.nfc_coursename_bulky_item),
				context.getString(R.string.nfc_onetouch_name_dries_bed_sheets), context.getString(R.string.nfc_onetouch_script_dries_bed_sheets),
				Course.COURSE_BULKYITEM.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), EcoSpeed.SPEED.getIntValue(), 70, 0));
		mCourseCategory[0].setCourse(new Course_base(context.getString(R.string.nfc_coursename_bulky_item),
				context.getString(R.string.nfc_onetouch_name_reinforces), context.getString(R.string.nfc_onetouch_script_reinforces),
				Course.COURSE_BULKYITEM.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), EcoSpeed.SPEED.getIntValue(), 100, 0));

        mCourseCategory[1].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
	    mCourseCategory[1].setCourse(new Course_base(context.getString(R.string.nfc_coursename_cotton),
                context.getString(R.string.nfc_onetouch_name_makes_ironing), context.getString(R.string.nfc_onetouch_script_makes_ironing),
                Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_IRON.getIntValue(), EcoSpeed.SPEED.getIntValue(), 65, 0));
		// The literal 1 equals Option1.ANTI_CREASE, and this is the only preset with a non-zero
		// option. It differs from the saving preset (COTTON, CUPBOARD, ECO, 125, 0) in EcoSpeed,
		// number and option.
		mCourseCategory[1].setCourse(new Course_base(context.getString(R.string.nfc_coursename_cotton),
				context.getString(R.string.nfc_onetouch_name_prevents_wrinkles), context.getString(R.string.nfc_onetouch_script_prevents_wrinkles),
				Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_CUPBOARD.getIntValue(), EcoSpeed.SPEED.getIntValue(), 90, 1));

		mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Saving));
		mCourseCategory[2].setCourse(new Course_base(context.getString(R.string.nfc_coursename_cotton),
				context.getString(R.string.nfc_onetouch_name_dries_with_less_energy), context.getString(R.string.nfc_onetouch_script_dries_with_less_energy),
				Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_CUPBOARD.getIntValue(), EcoSpeed.ECO.getIntValue(), 125, 0));

        mCourseCategory[3].setCategory(context.getString(R.string.nfc_onetouch_category_ClothesCare));
        mCourseCategory[3].setCourse(new Course_base(context.getString(R.string.nfc_coursename_delicate),
                context.getString(R.string.nfc_onetouch_name_dries_delicately), context.getString(R.string.nfc_onetouch_script_dries_delicately),
                Course.COURSE_DELICATE.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), EcoSpeed.NORMAL.getIntValue(), 48, 0));
		mCourseCategory[3].setCourse(new Course_base(context.getString(R.string.nfc_coursename_SkinCare),
				context.getString(R.string.nfc_onetouch_name_hygienic_dry), context.getString(R.string.nfc_onetouch_script_hygienic_dry),
				Course.COURSE_SKINCARE.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), EcoSpeed.SPEED.getIntValue(),90, 0));
		// RACKDRY is the only preset sent with EcoSpeed.OFF.
		mCourseCategory[3].setCourse(new Course_base(context.getString(R.string.nfc_coursename_rackdry),
				context.getString(R.string.nfc_onetouch_name_refreshes_shoes), context.getString(R.string.nfc_onetouch_script_refreshes_shoes),
				Course.COURSE_RACKDRY.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), EcoSpeed.OFF.getIntValue(), 60, 0));

		mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_amount_of_clothes));
		mCourseCategory[4].setCourse(new Course_base(context.getString(R.string.nfc_coursename_warmair),
				context.getString(R.string.nfc_onetouch_name_dries_less_amount), context.getString(R.string.nfc_onetouch_script_dries_less_amount),
				Course.COURSE_WARAIR.getIntValue(), DryLevel.DRYLEVEL_NONE.getIntValue(), EcoSpeed.SPEED.getIntValue(), 60, 0));
        mCourseCategory[4].setCourse(new Course_base(context.getString(R.string.nfc_coursename_cotton),
                context.getString(R.string.nfc_onetouch_name_dries_large_amount), context.getString(R.string.nfc_onetouch_script_dries_large_amount),
                Course.COURSE_COTTON.getIntValue(), DryLevel.DRYLEVEL_VERY.getIntValue(), EcoSpeed.SPEED.getIntValue(), 100, 0));

        // Unlike the other titles, this one is a fixed English string rather than a resource
        // lookup.
        mCourseCategory[5].setCategory("View all");
		
		// Runs over slots 0 to 4 only, so slot 5 never copies its own entries. For each group it
		// first adds a header entry holding just the group title, with null name and description
		// and all codes 0, and then adds the group's presets in order. With group sizes 2, 2, 1, 3
		// and 2, slot 5 ends with 10 presets and 5 headers, 15 entries in all.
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
	 * Hands out the internal array itself, so changes a caller makes to its slots change this
	 * model.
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
	 * Neither index is range-checked here: category_id must be 0 to 5, and course_id goes to the
	 * category unchanged.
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
	 * Returns 6 after setCategory, counting the combined slot.
	 */
	@Override
	public int getCategoryCount()
	{
		return mCourseCategory.length;
	}
	
	@Override
	public int getCountCourseInCategory(int category_id) {
		return mCourseCategory[category_id].getOnetouchCourseLength();
	}
}
