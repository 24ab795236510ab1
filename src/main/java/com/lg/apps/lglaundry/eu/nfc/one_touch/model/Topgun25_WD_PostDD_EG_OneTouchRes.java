/*
 * Builds the one-touch course menu for this model as six Topgun_Course_category objects and
 * answers lookups on it through the ModelBase interface. The constructor allocates the array and
 * setCategory fills it. Five preset categories get courses named from topgun_wd_panel_course_list.
 * Each course carries a panel course code, a second code from OPCourse, and wash, rinse, spin,
 * temperature and dry codes. The last category collects a header per category followed by that
 * category's courses. The getters read the array directly with no bounds check.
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

public class Topgun25_WD_PostDD_EG_OneTouchRes extends ModelBase {

	/**
	 * Holds the Topgun subtype directly so setCourse can take the extra course and dry codes; the
	 * getters return it as Course_category, which compiles only because Topgun_Course_category is
	 * a subtype of it.
	 */
	Topgun_Course_category[] mCourseCategory_Topgun;

    /**
     * Values index topgun_wd_panel_course_list for display names and are passed as the panel
     * course code; BEDDING_CARE at 9 is the highest used, so that array needs at least 10 entries.
     */
    private enum BaseCourse {
        NONE(0),
        WOOL(2),
        COTTON(6),
        SPEED_WASH(7),
        BEDDING_CARE(9);

        private int mValue = -1;

        private BaseCourse(int value){
            mValue = value;
        }

        public int getValue(){
            return  mValue;
        }
    }

    /**
     * A second code for the same courses, numbered independently of BaseCourse: WOOL is 2 there
     * but 8 here, so each setCourse call must pair the matching constants from both enums.
     */
    private enum OPCourse {
        NONE(0),
        SPEED_WASH(4),
        COTTON(5),
        WOOL(8),
        BEDDING_CARE(19);

        private int mValue = -1;

        private OPCourse(int value){
            mValue = value;
        }

        public int getValue(){
            return  mValue;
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

        private Wash(int value){
            mValue = value;
        }

        public int getValue(){
            return  mValue;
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

        private Rinse(int value){
            mValue = value;
        }

        public int getValue(){
            return  mValue;
        }
    }

    private enum Spin {
        NONE(0),
        EXTRA_LOW(1),
        LOW(2),
        MEDIUM(3),
        HIGH(4),
        EXTRA_HIGH(5);

        private int mValue = -1;

        private Spin(int value){
            mValue = value;
        }

        public int getValue(){
            return  mValue;
        }

    }

    /**
     * Only NONE and WT_40 are used below, so every preset here with a temperature uses code 3.
     */
    private enum WaterTemp {
        NONE(0),
        COLD(1),
        WT_30(2),
        WT_40(3),
        WT_60(4),
        WT(95);

        private int mValue = -1;

        private WaterTemp(int value){
            mValue = value;
        }

        public int getValue(){
            return  mValue;
        }
    }

    /**
     * Dry codes are not contiguous: NORMAL is 3 and the timed values run 7 to 11; only NORMAL is
     * used, on the single cotton-plus-dry preset.
     */
    private enum Dry{
        NONE(0),
        NORMAL(3),
        TIME_DRY30(7),
        TIME_DRY60(8),
        TIME_DRY90(9),
        TIME_DRY120(10),
        TIME_DRY150(11);

        private int mValue = -1;

        private Dry(int value){
            mValue = value;
        }

        public int getValue(){
            return  mValue;
        }
    }

	/**
	 * Although declared after the enums, this is an instance field with a constant initializer, so
	 * it already holds 6 when the constructor body sizes the array.
	 */
	final public int MAX_CATEGORY_COUNT = 6;
	String ModelName = null;

	/**
	 * Allocates the six slots but leaves them null. getCategoryCount answers 6 at once and
	 * getCategory returns null slots, while getCategoryName and the course getters throw
	 * NullPointerException until setCategory has run.
	 */
	public Topgun25_WD_PostDD_EG_OneTouchRes() {
		mCourseCategory_Topgun = new Topgun_Course_category[MAX_CATEGORY_COUNT];
	}

	@Override
	public void setCategory() {

		Context context =  IntroAct.getGlobalContext();
        // Replaces every slot with a new empty category on each call, so repeated calls start from
        // scratch instead of adding to old lists.
        for(int i=0; i < MAX_CATEGORY_COUNT; i++){
			mCourseCategory_Topgun[i] = new Topgun_Course_category();
		}

		mCourseCategory_Topgun[0].setCategory(context.getString(R.string.txt_topgun_hygiene));
        // The first two categories each hold one bedding-care course with identical codes: 9 and
        // 19, NORMAL wash 2, everything else 0. Only their category, cycle and description strings
        // differ.
        mCourseCategory_Topgun[0].setCourse(context.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[BaseCourse.BEDDING_CARE.getValue()]
                , context.getString(R.string.txt_topgun_one_touch_cycle1)
                , context.getString(R.string.txt_topgun_one_touch_desc1)
                , BaseCourse.BEDDING_CARE.getValue()
                , OPCourse.BEDDING_CARE.getValue()
                , Wash.NORMAL.getValue()
                , Rinse.NONE.getValue()
                , Spin.NONE.getValue()
                , WaterTemp.NONE.getValue()
                , Dry.NONE.getValue()
                , false
                , false
        );

        mCourseCategory_Topgun[1].setCategory(context.getString(R.string.txt_topgun_deodorization));
        mCourseCategory_Topgun[1].setCourse(context.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[BaseCourse.BEDDING_CARE.getValue()]
                , context.getString(R.string.txt_topgun_one_touch_cycle2)
                , context.getString(R.string.txt_topgun_one_touch_desc2)
                , BaseCourse.BEDDING_CARE.getValue()
                , OPCourse.BEDDING_CARE.getValue()
                , Wash.NORMAL.getValue()
                , Rinse.NONE.getValue()
                , Spin.NONE.getValue()
                , WaterTemp.NONE.getValue()
                , Dry.NONE.getValue()
                , false
                , false
        );

        mCourseCategory_Topgun[2].setCategory(context.getString(R.string.txt_topgun_clothe_care));
        // Wool pairs panel code 2 with course code 8, three rinses, LOW spin 2 and temperature
        // code 3; its last flag is false, unlike the cotton entry below.
        mCourseCategory_Topgun[2].setCourse(context.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[BaseCourse.WOOL.getValue()]
                , context.getString(R.string.txt_topgun_one_touch_cycle3)
                , context.getString(R.string.txt_topgun_one_touch_desc3)
                , BaseCourse.WOOL.getValue()
                , OPCourse.WOOL.getValue()
                , Wash.NORMAL.getValue()
                , Rinse.TIMES_3.getValue()
                , Spin.LOW.getValue()
                , WaterTemp.WT_40.getValue()
                , Dry.NONE.getValue()
                , false
                , false
        );
        mCourseCategory_Topgun[2].setCourse(context.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[BaseCourse.COTTON.getValue()]
                , context.getString(R.string.txt_topgun_one_touch_cycle4)
                , context.getString(R.string.txt_topgun_one_touch_desc4)
                , BaseCourse.COTTON.getValue()
                , OPCourse.COTTON.getValue()
                , Wash.NORMAL.getValue()
                , Rinse.TIMES_4.getValue()
                , Spin.HIGH.getValue()
                , WaterTemp.WT_40.getValue()
                , Dry.NONE.getValue()
                , false
                , true
        );

        mCourseCategory_Topgun[3].setCategory(context.getString(R.string.txt_topgun_saving));
        mCourseCategory_Topgun[3].setCourse(context.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[BaseCourse.SPEED_WASH.getValue()]
                , context.getString(R.string.txt_topgun_one_touch_cycle5)
                , context.getString(R.string.txt_topgun_one_touch_desc5)
                , BaseCourse.SPEED_WASH.getValue()
                , OPCourse.SPEED_WASH.getValue()
                , Wash.NORMAL.getValue()
                , Rinse.TIMES_1.getValue()
                , Spin.MEDIUM.getValue()
                , WaterTemp.WT_40.getValue()
                , Dry.NONE.getValue()
                , false
                , true
        );
        // Repeats the previous speed-wash entry's codes exactly; only the cycle and description
        // strings differ.
        mCourseCategory_Topgun[3].setCourse(context.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[BaseCourse.SPEED_WASH.getValue()]
                , context.getString(R.string.txt_topgun_one_touch_cycle6)
                , context.getString(R.string.txt_topgun_one_touch_desc6)
                , BaseCourse.SPEED_WASH.getValue()
                , OPCourse.SPEED_WASH.getValue()
                , Wash.NORMAL.getValue()
                , Rinse.TIMES_1.getValue()
                , Spin.MEDIUM.getValue()
                , WaterTemp.WT_40.getValue()
                , Dry.NONE.getValue()
                , false
                , true
        );

        mCourseCategory_Topgun[4].setCategory(context.getString(R.string.txt_topgun_seasonal));
        mCourseCategory_Topgun[4].setCourse(context.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[BaseCourse.COTTON.getValue()]
                , context.getString(R.string.txt_topgun_one_touch_cycle7)
                , context.getString(R.string.txt_topgun_one_touch_desc7)
                , BaseCourse.COTTON.getValue()
                , OPCourse.COTTON.getValue()
                , Wash.NORMAL.getValue()
                , Rinse.TIMES_2.getValue()
                , Spin.EXTRA_HIGH.getValue()
                , WaterTemp.WT_40.getValue()
                , Dry.NONE.getValue()
                , false
                , true
        );
        // The display name is the cotton name from element 6 joined by "+" to the
        // nfc_coursename_Dry string. This is the only preset with a nonzero dry code (NORMAL, 3),
        // and it uses HIGH spin 4 where the cotton entry above uses EXTRA_HIGH 5.
        mCourseCategory_Topgun[4].setCourse(context.getResources().getStringArray(R.array.topgun_wd_panel_course_list)[BaseCourse.COTTON.getValue()]
                          + "+" + context.getString(R.string.nfc_coursename_Dry)
                , context.getString(R.string.txt_topgun_one_touch_cycle8)
                , context.getString(R.string.txt_topgun_one_touch_desc8)
                , BaseCourse.COTTON.getValue()
                , OPCourse.COTTON.getValue()
                , Wash.NORMAL.getValue()
                , Rinse.TIMES_2.getValue()
                , Spin.HIGH.getValue()
                , WaterTemp.WT_40.getValue()
                , Dry.NORMAL.getValue()
                , false
                , true
        );

        // Only the title is set here; the loop below fills this last slot once the first five
        // categories are complete.
        mCourseCategory_Topgun[5].setCategory(context.getString(R.string.nfc_onetouch_category_all));

//		run addAllCourse
		for (int i = 0 ; i < mCourseCategory_Topgun.length - 1 ; i++) {
			// The length - 1 bound visits indices 0 to 4, so the loop never reads the combined
			// category it is writing into.
			ArrayList<Topgun_Course_base> temp = mCourseCategory_Topgun[i].getOneTouchCourseList();
			String title= mCourseCategory_Topgun[i].getCategory();
            // The header entry for each category has a null name and description, the category
            // title as cycle text, cotton codes 6 and 5 as its course codes, 0 for every setting,
            // and both flags false.
            mCourseCategory_Topgun[5].setCourse(null, title, null
					, BaseCourse.COTTON.getValue()
					, OPCourse.COTTON.getValue()
					, Wash.NONE.getValue()
					, Rinse.NONE.getValue()
					, Spin.NONE.getValue()
					, WaterTemp.NONE.getValue()
					, Dry.NONE.getValue()
					, false
					, false
			);
			// Each course of category i goes to the combined category straight after that
			// category's header, so it receives 5 headers and 8 courses in category order.
			for(int j=0;j < temp.size();j++) {
                mCourseCategory_Topgun[5].setCourse(temp.get(j));
			}
		}
	}

	/**
	 * The Topgun element is returned as its supertype, so callers that need the Topgun methods
	 * must cast.
	 */
	@Override
	public Course_category getCategory(int index) {

		return mCourseCategory_Topgun[index];
	}

	/**
	 * Returns the internal Topgun_Course_category array typed as Course_category[]; because Java
	 * arrays are covariant, storing a plain Course_category into it throws ArrayStoreException.
	 */
	@Override
	public Course_category[] getCategory() {

		return mCourseCategory_Topgun;
	}

	@Override
	public 	String getCategoryName(int index) {

		return mCourseCategory_Topgun[index].getCategory();
	}

	/**
	 * Overrides with the narrower Topgun_Course_base return type, so callers holding this class
	 * get the Topgun course without a cast.
	 */
	@Override
	public Topgun_Course_base getCourseInCategory(int category, int indexCourse) {

		return mCourseCategory_Topgun[category].getOneTouchCourseFromIndex(indexCourse);
	}

	@Override
	public Topgun_Course_base getCourseInCategoryFromCourse(int category, int indexCourse) {

		return mCourseCategory_Topgun[category].getOneTouchCourseFromCourseIndex(indexCourse);
	}

	/**
	 * Always 6 after construction, even before setCategory, since the constructor allocates the
	 * array.
	 */
	@Override
	public int getCategoryCount() {

		return mCourseCategory_Topgun.length;
	}

	@Override
	public int getCountCourseInCategory(int category) {

		return mCourseCategory_Topgun[category].getOnetouchCourseLength();
	}

}
