/*
 * Builds the fixed one-touch course menu for a washer model and answers index lookups on it.
 * setCategory fills four Topgun_Course_category slots. The first three are named groups (clothe
 * care, saving, seasonal), each given preset courses. The fourth is an "All" group built by
 * copying from the first three. Each preset pairs a panel course name, looked up in a string
 * array, with int codes from the private enums for base course, course code, wash, rinse, spin,
 * temperature and dry. The getters only delegate to the slot array, so setCategory must run first;
 * until then every slot is null and getters that call into a slot throw NullPointerException.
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

public class Topgun25_WO_PostDD_ID_OneTouchRes extends ModelBase{
	String ModelName;
    public final int MAX_CATEGORY_COUNT = 4;

    /**
     * Four slots, one per group, with index 3 holding All; they stay null until setCategory
     * creates them.
     */
    Topgun_Course_category[] mCourseCategory_Topgun = new Topgun_Course_category[MAX_CATEGORY_COUNT];
    /**
     * Temperature codes passed as ints to setCourse; they run 0 to 4 except WT at 95, and only
     * NONE and WT_40 are used here.
     */
    private enum WaterTemp {
        NONE(0),
        COLD(1),
        WT_30(2),
        WT_40(3),
        WT_60(4),
        WT(95);

        /**
         * Overwritten by the constructor for every constant, so getValue never yields -1.
         */
        private int mValue = -1;

        WaterTemp(int val) {
            mValue = val;
        }

        public int getValue() {
            return mValue;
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

        Spin(int val) {
            mValue = val;
        }

        public int getValue() {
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

        Rinse(int val) {
            mValue = val;
        }

        public int getValue() {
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

        Wash(int val) {
            mValue = val;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Besides being passed to setCourse, each value indexes R.array.topgun_wo_panel_course_list:
     * WOOL reads entry 1, COTTON entry 6 and SPEED_WASH entry 7, so that array needs at least
     * eight entries or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private enum BaseCourse {
        NONE(0),
        WOOL(1),
        COTTON(6),
        SPEED_WASH(7);
        
        private int mValue = -1;

        BaseCourse(int val) {
            mValue = val;
        }

        public int getValue() {
            return mValue;
        }
    }
    
    /**
     * A second code for the same courses on its own numbering, so a name maps to different ints
     * here and in BaseCourse: WOOL is 1 there but 8 here. Each setCourse call passes the
     * same-named constant from both enums.
     */
    private enum OPCourse {
        NONE(0),
        SPEED_WASH(4),
        COTTON(5),
        WOOL(8);

        private int mValue = -1;

        OPCourse(int val) {
            mValue = val;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Dry codes skip 1, 2 and 4 to 6; every preset here passes NONE (0).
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

        Dry(int val) {
            mValue = val;
        }

        public int getValue() {
            return mValue;
        }
    }

    @Override
	public void setCategory(){     
        // Labels and panel names are resolved through this context's resources, so they follow its
        // configured locale.
        Context context = IntroAct.getGlobalContext();


        // Fresh category objects on every call, so a second setCategory call discards earlier
        // courses instead of appending to them, and references handed out before then still point
        // at the old objects.
        for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
            mCourseCategory_Topgun[i] = new Topgun_Course_category();
        }
        //============= Clothe Care ============= 
        mCourseCategory_Topgun[0].setCategory(context.getString(R.string.txt_topgun25_wo_in_clothe_care));
        // Argument order is display name, cycle title, description, base code, course code, wash,
        // rinse, spin, temperature, dry, then two flags; for this wool preset the ints are 1, 8,
        // 2, 3, 2, 3, 0.
        mCourseCategory_Topgun[0].setCourse(
                context.getResources().getStringArray(R.array.topgun_wo_panel_course_list)[BaseCourse.WOOL.getValue()],     
                context.getString(R.string.txt_topgun25_wo_in_one_touch_cycle1),
                context.getString(R.string.txt_topgun25_wo_in_one_touch_desc1),                       
                BaseCourse.WOOL.getValue(),
                OPCourse.WOOL.getValue(),
                Wash.NORMAL.getValue(),            // Wash
                Rinse.TIMES_3.getValue(),           // Rinse
                Spin.LOW.getValue(),                // Spin    
                WaterTemp.WT_40.getValue(),       // Temp.
                Dry.NONE.getValue(),                // Dry
                false,                             // Wash PlusOption
                false                               // Complete Setting
        );
        // Cotton preset reads the panel name at index 6 and sends 6, 5, 2, 4, 4, 3, 0; unlike the
        // wool entry its last flag is true.
        mCourseCategory_Topgun[0].setCourse( 
                context.getResources().getStringArray(R.array.topgun_wo_panel_course_list)[BaseCourse.COTTON.getValue()],     
                context.getString(R.string.txt_topgun25_wo_in_one_touch_cycle2),
                context.getString(R.string.txt_topgun25_wo_in_one_touch_desc2),
                BaseCourse.COTTON.getValue(),                       
                OPCourse.COTTON.getValue(),
                Wash.NORMAL.getValue(),             // Wash
                Rinse.TIMES_4.getValue(),           // Rinse
                Spin.HIGH.getValue(),               // Spin    
                WaterTemp.WT_40.getValue(),       // Temp.
                Dry.NONE.getValue(),                // Dry
                false,                             // Wash PlusOption
                true                               // Complete Setting
        );
        //================= Saving ================= 
        mCourseCategory_Topgun[1].setCategory(context.getString(R.string.txt_topgun25_wo_in_saving));
        // Both saving presets send the same speed-wash codes (7, 4, 2, 1, 3, 3, 0) and differ only
        // in their cycle and description strings.
        mCourseCategory_Topgun[1].setCourse(
                context.getResources().getStringArray(R.array.topgun_wo_panel_course_list)[BaseCourse.SPEED_WASH.getValue()],     
                context.getString(R.string.txt_topgun25_wo_in_one_touch_cycle3),
                context.getString(R.string.txt_topgun25_wo_in_one_touch_desc3),
                BaseCourse.SPEED_WASH.getValue(),                       
                OPCourse.SPEED_WASH.getValue(),
                Wash.NORMAL.getValue(),             // Wash
                Rinse.TIMES_1.getValue(),           // Rinse
                Spin.MEDIUM.getValue(),             // Spin    
                WaterTemp.WT_40.getValue(),       // Temp.
                Dry.NONE.getValue(),                // Dry
                false,                             // Wash PlusOption
                true                               // Complete Setting
        );
        mCourseCategory_Topgun[1].setCourse( 
                context.getResources().getStringArray(R.array.topgun_wo_panel_course_list)[BaseCourse.SPEED_WASH.getValue()],     
                context.getString(R.string.txt_topgun25_wo_in_one_touch_cycle4),
                context.getString(R.string.txt_topgun25_wo_in_one_touch_desc4),
                BaseCourse.SPEED_WASH.getValue(),                       
                OPCourse.SPEED_WASH.getValue(),
                Wash.NORMAL.getValue(),             // Wash
                Rinse.TIMES_1.getValue(),           // Rinse
                Spin.MEDIUM.getValue(),             // Spin    
                WaterTemp.WT_40.getValue(),       // Temp.
                Dry.NONE.getValue(),                // Dry
                false,                             // Wash PlusOption
                true                               // Complete Setting
        );
        //================= Seasonal ================= 
        mCourseCategory_Topgun[2].setCategory(context.getString(R.string.txt_topgun25_wo_in_seasonal));
        // The only seasonal entry is cotton with two rinses and extra-high spin, sending 6, 5, 2,
        // 2, 5, 3, 0.
        mCourseCategory_Topgun[2].setCourse( 
                context.getResources().getStringArray(R.array.topgun_wo_panel_course_list)[BaseCourse.COTTON.getValue()],     
                context.getString(R.string.txt_topgun25_wo_in_one_touch_cycle5),
                context.getString(R.string.txt_topgun25_wo_in_one_touch_desc5),
                BaseCourse.COTTON.getValue(),                       
                OPCourse.COTTON.getValue(),
                Wash.NORMAL.getValue(),             // Wash
                Rinse.TIMES_2.getValue(),           // Rinse
                Spin.EXTRA_HIGH.getValue(),         // Spin    
                WaterTemp.WT_40.getValue(),       // Temp.
                Dry.NONE.getValue(),                // Dry
                false,                             // Wash PlusOption
                true                               // Complete Setting
        );		
        //================= All ================= 
        mCourseCategory_Topgun[3].setCategory(context.getString(R.string.nfc_onetouch_category_all));     
        // length - 1 is 3, so k covers groups 0 to 2 and the All slot never copies itself; this
        // loop must come after those three are filled because it reads their course lists.
        for(int k = 0; k < mCourseCategory_Topgun.length - 1; k++){
            ArrayList<Topgun_Course_base> temp = mCourseCategory_Topgun[k].getOneTouchCourseList();
            String title = mCourseCategory_Topgun[k].getCategory();
            // Before each group's courses, a header entry goes in with a null name and
            // description, the group title as its cycle text, cotton codes and every option code
            // at 0.
            mCourseCategory_Topgun[3].setCourse(
                    null,
                    title,
                    null,                     // Desc
                    BaseCourse.COTTON.getValue(),     
                    OPCourse.COTTON.getValue(),
                    Wash.NONE.getValue(),             // Wash
                    Rinse.NONE.getValue(),            // Rinse
                    Spin.NONE.getValue(),             // Spin
                    WaterTemp.NONE.getValue(),  	  // Temp.
                    Dry.NONE.getValue(),              // Dry
                    false,                            // Wash PlusOption
                    false                             // Complete Setting
            );
            // Passes each element of the group's list in list order, so All holds the groups in
            // index order, each after its header.
            for(int i = 0; i < temp.size(); i++){
                mCourseCategory_Topgun[3].setCourse(temp.get(i)); 
            }
        }
	}    
	/**
	 * No bounds check: index must be 0 to 3, with the All group at 3.
	 */
	@Override
	public Course_category getCategory(int index){
       return mCourseCategory_Topgun[index];       
    }		

	@Override
	public Course_category[] getCategory(){
       // Returns the field itself, not a copy, so writes into the returned array change this
       // model's slots.
       return mCourseCategory_Topgun;
    }
	@Override
    public String getCategoryName(int index){
		// Title given in setCategory, such as the All label for index 3.
		return mCourseCategory_Topgun[index].getCategory();
	}
	
	@Override
    public Topgun_Course_base getCourseInCategory(int categoryIndex, int courseIndex){
		// Both course lookups hand courseIndex to the category object unchanged; how the index is
		// matched is decided in Topgun_Course_category.
		return mCourseCategory_Topgun[categoryIndex].getOneTouchCourseFromIndex(courseIndex);
	}
	
	@Override
    public Topgun_Course_base getCourseInCategoryFromCourse(int categoryIndex, int courseIndex){
		return mCourseCategory_Topgun[categoryIndex].getOneTouchCourseFromCourseIndex(courseIndex);
	}

	@Override
    public int getCategoryCount(){
		// Always 4 (MAX_CATEGORY_COUNT), counting the All group, even before setCategory runs.
		return mCourseCategory_Topgun.length;		
    }

	@Override
    public int getCountCourseInCategory(int categoryIndex){
		// An index outside 0 to 3 throws ArrayIndexOutOfBoundsException, and a slot not yet
		// created throws NullPointerException.
		return mCourseCategory_Topgun[categoryIndex].getOnetouchCourseLength();		
    }


}
