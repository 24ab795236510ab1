/*
 * Builds a fixed table of one-touch dryer courses for one model, grouped into six categories, and
 * serves it through the ModelBase lookups. The constructor only allocates the array, so
 * setCategory must run before any getter; until then every slot is null and lookups throw
 * NullPointerException. setCategory fills five themed categories, each course pairing a localized
 * name picked by its Course code with cycle and description strings. It then builds the last
 * category by copying every other category's courses, each group under a title entry. All getters
 * index straight into that shared array.
 */
package com.lg.apps.lglaundry.eu.nfc.module.dryer;

import android.content.Context;

import com.lg.apps.lglaundry.eu.IntroAct;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_category;
import com.lg.apps.lglaundry.eu.nfc.one_touch.ModelBase;

import java.util.ArrayList;

public class Sapience_Pro_D_ES_OneTouchRes extends ModelBase {
	Dryer_Course_category[] mCourseCategory_Sapience;

	/**
	 * Each code is used twice: as the index into the es_sapience_pro_dryer_course string array and
	 * as the course code passed on, so NORMAL picks element 3 and SPEEDDRY element 16, which needs
	 * that array to hold at least 17 entries.
	 */
	private enum Course {
		
		NONE(0),
		NORMAL(3),
		DELICATES(5),
		SPEEDDRY(16);
		
		/**
		 * The -1 default never survives, because every constant passes its own value to the
		 * constructor.
		 */
		private int mValue = -1;
		
		private Course(int v) {
			mValue = v;
		}
		
		public int getValue() {
			return mValue;
		}
	}
	
	/**
	 * Only LOW, MEDIUM and MEDIUM_HIGH are used by setCategory.
	 */
	private enum Temp {
		
		NONE(0),
		ULTRA_LOW(1),
		LOW(2),
		MEDIUM(3),
		MEDIUM_HIGH(4),
		HIGH(5);
		
		private int mValue = -1;
		
		private Temp(int v) {
			mValue = v;
		}
		
		public int getValue() {
			return mValue;
		}
	}
	
	/**
	 * Only NONE, NORMAL, MOREDRY and VERYDRY are used by setCategory.
	 */
	private enum DryLevel {
		
		NONE(0),
		DAMPDRY(1),
		LESSDRY(2),
		NORMAL(3),
		MOREDRY(4),
		VERYDRY(5);
		
		private int mValue = -1;
		
		private DryLevel(int v) {
			mValue = v;
		}
		
		public int getValue() {
			return mValue;
		}
	}
	
	/**
	 * Sizes the array and bounds the fill loop, but the combined category is written at the
	 * hard-coded index 5, so changing this count means changing those indexes too.
	 */
	public final int MAX_CATEGORY_COUNT = 6;
	
	public Sapience_Pro_D_ES_OneTouchRes() {
		mCourseCategory_Sapience = new Dryer_Course_category[MAX_CATEGORY_COUNT];
	}
	
	@Override
	public void setCategory() {
		Context context = IntroAct.getGlobalContext();
		
		// New category objects on every call, so running setCategory again rebuilds the table
		// instead of appending to old entries.
		for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
			mCourseCategory_Sapience[i] = new Dryer_Course_category();
		}
		
		// 면
		mCourseCategory_Sapience[0].setCategory(context.getString(R.string.es_sapience_pro_dryer_onetouch_category_0));
		// After the three strings come the course code, dry level and temperature, two zero ints
		// and five flags; here that is course 3, dry level 5, temperature 3, with every flag
		// false.
		mCourseCategory_Sapience[0].setCourseForSapienceProD(context.getResources().getStringArray(R.array.es_sapience_pro_dryer_course)[Course.NORMAL.getValue()], context.getString(R.string.es_sapience_pro_dryer_onetouch_cycle_0), context.getString(R.string.es_sapience_pro_dryer_onetouch_desc_0), Course.NORMAL.getValue(), DryLevel.VERYDRY.getValue(), Temp.MEDIUM.getValue(), 0, 0, false, false, false, false, false);
		
		// 면 + 탈취
		mCourseCategory_Sapience[1].setCategory(context.getString(R.string.es_sapience_pro_dryer_onetouch_category_1));
		// Differs from slot 0 by dry level 3 instead of 5, the first flag set, and its own cycle
		// and description strings.
		mCourseCategory_Sapience[1].setCourseForSapienceProD(context.getResources().getStringArray(R.array.es_sapience_pro_dryer_course)[Course.NORMAL.getValue()], context.getString(R.string.es_sapience_pro_dryer_onetouch_cycle_1), context.getString(R.string.es_sapience_pro_dryer_onetouch_desc_1), Course.NORMAL.getValue(), DryLevel.NORMAL.getValue(), Temp.MEDIUM.getValue(), 0, 0, true, false, false, false, false);
		
		// 면 + 살균
		mCourseCategory_Sapience[2].setCategory(context.getString(R.string.es_sapience_pro_dryer_onetouch_category_2));
		// Same codes as slot 1, but the fourth flag is set instead of the first.
		mCourseCategory_Sapience[2].setCourseForSapienceProD(context.getResources().getStringArray(R.array.es_sapience_pro_dryer_course)[Course.NORMAL.getValue()], context.getString(R.string.es_sapience_pro_dryer_onetouch_cycle_2), context.getString(R.string.es_sapience_pro_dryer_onetouch_desc_2), Course.NORMAL.getValue(), DryLevel.NORMAL.getValue(), Temp.MEDIUM.getValue(), 0, 0, false, false, false, true, false);
					
		// 섬세
		mCourseCategory_Sapience[3].setCategory(context.getString(R.string.es_sapience_pro_dryer_onetouch_category_3));
		// DELICATES picks element 5 of the course array and is paired with the LOW temperature, 2.
		mCourseCategory_Sapience[3].setCourseForSapienceProD(context.getResources().getStringArray(R.array.es_sapience_pro_dryer_course)[Course.DELICATES.getValue()], context.getString(R.string.es_sapience_pro_dryer_onetouch_cycle_3), context.getString(R.string.es_sapience_pro_dryer_onetouch_desc_3), Course.DELICATES.getValue(), DryLevel.NORMAL.getValue(), Temp.LOW.getValue(), 0, 0, false, false, false, false, false);
		
		// 스피드
		mCourseCategory_Sapience[4].setCategory(context.getString(R.string.es_sapience_pro_dryer_onetouch_category_4));
		// Slot 4 is the only category given two courses: this one with dry level NONE (0), and the
		// next one with NORMAL, MOREDRY and the cycle_5 and desc_5 strings.
		mCourseCategory_Sapience[4].setCourseForSapienceProD(context.getResources().getStringArray(R.array.es_sapience_pro_dryer_course)[Course.SPEEDDRY.getValue()], context.getString(R.string.es_sapience_pro_dryer_onetouch_cycle_4), context.getString(R.string.es_sapience_pro_dryer_onetouch_desc_4), Course.SPEEDDRY.getValue(), DryLevel.NONE.getValue(), Temp.MEDIUM_HIGH.getValue(), 0, 0, false, false, false, false, false);
		mCourseCategory_Sapience[4].setCourseForSapienceProD(context.getResources().getStringArray(R.array.es_sapience_pro_dryer_course)[Course.NORMAL.getValue()], context.getString(R.string.es_sapience_pro_dryer_onetouch_cycle_5), context.getString(R.string.es_sapience_pro_dryer_onetouch_desc_5), Course.NORMAL.getValue(), DryLevel.MOREDRY.getValue(), Temp.MEDIUM.getValue(), 0, 0, false, false, false, false, false);
		
		// 전체 카테고리와 코스
		mCourseCategory_Sapience[5].setCategory(context.getString(R.string.nfc_onetouch_category_all));
		
		// 전체 코스 넣기
		for (int i = 0; i < (mCourseCategory_Sapience.length - 1); i++) {
			
			// The loop stops at length - 1, so it visits slots 0 to 4 and never copies slot 5 into
			// itself; it must run after those slots are filled, or it copies empty lists.
			ArrayList<Dryer_Course_base> temp = mCourseCategory_Sapience[i].getOneTouchCourseList();
			String title = mCourseCategory_Sapience[i].getCategory();
			// Title entry: null name and description, the category's title as the cycle text, and
			// zero for every number. With 1+1+1+1+2 courses in slots 0 to 4, slot 5 receives five
			// title calls and six course calls, eleven in all.
			mCourseCategory_Sapience[5].setCourseForSapienceProD(null, title, null, 0, 0, 0, 0, 0, false, false, false, false, false);
			for (int j = 0; j < temp.size(); j++) {
				mCourseCategory_Sapience[5].setCourse(temp.get(j));
			}
		}
	}

	@Override
	public Course_category getCategory(int ID) {
		// ID must be 0 to 5, or the array access throws ArrayIndexOutOfBoundsException.
		return mCourseCategory_Sapience[ID];
	}
	
	@Override
	public Course_category[] getCategory() {
		// Returns the field's own array, so a caller writing into it changes this table.
		return mCourseCategory_Sapience;
	}
	
	@Override
	public String getCategoryName(int ID) {
		return mCourseCategory_Sapience[ID].getCategory();
	}

	@Override
	public Dryer_Course_base getCourseInCategory(int categoryIndex, int courseID) {
		// Only categoryIndex is range-checked here, by the array bound; how courseID is matched is
		// up to the category object.
		return mCourseCategory_Sapience[categoryIndex].getOneTouchCourseFromIndex(courseID);
	}
	
	@Override
	public Dryer_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseID) {
		return mCourseCategory_Sapience[categoryIndex].getOneTouchCourseFromCourseIndex(courseID);
	}

	@Override
	public int getCategoryCount() {
		// Counts all six slots, including the combined one, because it is the array length and not
		// the number of filled categories.
		return mCourseCategory_Sapience.length;
	}

	@Override
	public int getCountCourseInCategory(int ID) {
		// Same 0 to 5 bound on ID as getCategory(int).
		return mCourseCategory_Sapience[ID].getOnetouchCourseLength();
	}

}
