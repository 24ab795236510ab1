/*
 * Builds the fixed one-touch course menu for one washer model. setCategory fills the inherited
 * mCourseCategory array with Course_category_UPHybrid objects, gives each a localized title, and
 * adds preset courses whose program, wash, temperature, rinse, spin, dry and option settings come
 * from the private enums' numeric codes. The fifth slot is then assembled from the other
 * categories' entries, so the first four must be complete before the merge loop runs. All getters
 * read the same array, so setCategory must have run before any of them is called.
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

/**
 * Model class that overrides ModelBase's category setup and accessors; the private enums below
 * exist only to turn readable setting names into the numeric codes setCourse expects.
 */
public class TITAN_PRIME_F14TPDQ extends ModelBase {

    @Override
    public void setCategory() {
        // Every title, name and script below is resolved through this context, so setCategory
        // depends on IntroAct having set its global context first.
        Context context = IntroAct.getGlobalContext();

        // Fresh category objects replace slots 0 to 4 on every call, so calling setCategory again
        // rebuilds the menu instead of appending duplicate courses; the array must have at least
        // five slots or this throws.
        for (int i = 0; i < 5; i++) {
            mCourseCategory[i] = new Course_category_UPHybrid();
        }

        mCourseCategory[0].setCategory(context.getString(R.string.nfc_onetouch_category_ClothesCare));
        // The display name is picked by indexing courseName_UPhybrid with the course code, e.g.
        // GENTLE_CARE (11) reads element 11, so that array needs at least 35 entries to cover
        // QUICK_30 (34). Arguments run: display name, one-touch name, script, course, wash, temp,
        // rinse, spin, dry, two zero values, then ten boolean option flags.
        mCourseCategory[0].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[Course.GENTLE_CARE.getValue()],
                context.getResources().getString( R.string.nfc_onetouch_name_Washlightsoiled ),
                context.getResources().getString( R.string.nfc_onetouch_script_Washlightsoiled ),
                Course.GENTLE_CARE.getValue(),
                Wash.NORMAL.getValue(),
                Temp.TEMP_20.getValue(),
                Rinse.NORMAL.getValue(),
                Spin.RPM_400.getValue(),
                Dry.NONE.getValue(),
                0, 0,
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue() );
        
        // COTTON (1) at TEMP_40 (4) with RINSE_PLUS (2) and RPM_1400 (7); this is the only preset
        // that uses the extra rinse.
        mCourseCategory[0].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[Course.COTTON.getValue()],
                context.getResources().getString( R.string.nfc_onetouch_name_Washoffdetergent ),
                context.getResources().getString( R.string.nfc_ouetouch_script_Washoffdetergent_basic ),
                Course.COTTON.getValue(),
                Wash.NORMAL.getValue(),
                Temp.TEMP_40.getValue(),
                Rinse.RINSE_PLUS.getValue(),
                Spin.RPM_1400.getValue(),
                Dry.NONE.getValue(),
                0, 0,
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue() );

        // Category 1 receives three presets, including the dry-only one.
        mCourseCategory[1].setCategory(context.getString(R.string.nfc_onetouch_category_Saving));
        mCourseCategory[1].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[Course.QUICK_30.getValue()],
                context.getResources().getString( R.string.nfc_onetouch_name_Washasmallload ),
                context.getResources().getString( R.string.nfc_onetouch_script_Washquick30 ),
                Course.QUICK_30.getValue(),
                Wash.NORMAL.getValue(),
                Temp.TEMP_20.getValue(),
                Rinse.NORMAL.getValue(),
                Spin.RPM_800.getValue(),
                Dry.NONE.getValue(),
                0, 0,
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue() );

        mCourseCategory[1].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[Course.COTTON.getValue()],
                context.getResources().getString( R.string.nfc_onetouch_name_Washanormalload ),
                context.getResources().getString( R.string.nfc_onetouch_script_Washanormalload ),
                Course.COTTON.getValue(),
                Wash.TIME_SAVE.getValue(),
                Temp.TEMP_40.getValue(),
                Rinse.NORMAL.getValue(),
                Spin.RPM_1400.getValue(),
                Dry.NONE.getValue(),
                0, 0,
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue() );

        // A drying-only preset: wash, temperature, rinse and spin are all NONE (0), and only dry
        // is set, to TIME_60 (3).
        mCourseCategory[1].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[Course.DRY_ONLY.getValue()],
                context.getResources().getString( R.string.txt_Dry_a_small_load_quickly ),
                context.getResources().getString( R.string.nfc_onetouch_script_Drysmallload ),
                Course.DRY_ONLY.getValue(),
                Wash.NONE.getValue(),
                Temp.NONE.getValue(),
                Rinse.NONE.getValue(),
                Spin.NONE.getValue(),
                Dry.TIME_60.getValue(),
                0, 0,
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue() );

        mCourseCategory[2].setCategory(context.getString(R.string.nfc_onetouch_category_Convenience));
        // Single preset in category 2; it matches a plain cotton wash except that the fifth option
        // flag is ON.
        mCourseCategory[2].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[Course.COTTON.getValue()],
                context.getResources().getString( R.string.nfc_onetouch_name_Washandreducedwrinkle ),
                context.getResources().getString( R.string.nfc_onetouch_script_Washandreducedwrinkle ),
                Course.COTTON.getValue(),
                Wash.NORMAL.getValue(),
                Temp.TEMP_40.getValue(),
                Rinse.NORMAL.getValue(),
                Spin.RPM_1400.getValue(),
                Dry.NONE.getValue(),
                0, 0,
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.ON.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue() );

        mCourseCategory[3].setCategory(context.getString(R.string.nfc_onetouch_category_PowerfulWash));
        // STAIN_CARE (6) at TEMP_60, whose code is also 6, with RPM_1000 (5) and the first option
        // flag ON.
        mCourseCategory[3].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[Course.STAIN_CARE.getValue()],
                context.getResources().getString( R.string.nfc_onetouch_name_Washthehem ),
                context.getResources().getString( R.string.nfc_onetouch_script_Washthehem ),
                Course.STAIN_CARE.getValue(),
                Wash.NORMAL.getValue(),
                Temp.TEMP_60.getValue(),
                Rinse.NORMAL.getValue(),
                Spin.RPM_1000.getValue(),
                Dry.NONE.getValue(),
                0, 0,
                Option.ON.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue() );
        
        // Identical to the previous preset except that the temperature drops to TEMP_40 (4).
        mCourseCategory[3].setCourse(context.getResources().getStringArray(R.array.courseName_UPhybrid)[Course.STAIN_CARE.getValue()],
                context.getResources().getString( R.string.nfc_onetouch_name_Washoffthejuice),
                context.getResources().getString( R.string.nfc_onetouch_script_Washoffthejuice),
                Course.STAIN_CARE.getValue(),
                Wash.NORMAL.getValue(),
                Temp.TEMP_40.getValue(),
                Rinse.NORMAL.getValue(),
                Spin.RPM_1000.getValue(),
                Dry.NONE.getValue(),
                0, 0,
                Option.ON.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue(),
                Option.OFF.getValue() );

        // Slot 4 is filled last because it copies the finished lists of the earlier slots; with a
        // five-slot array the loop below visits slots 0 to 3.
        mCourseCategory[4].setCategory(context.getString(R.string.nfc_onetouch_category_all));
        // The last category collects every other category: a title entry followed by its courses
        for(int i=0;i<mCourseCategory.length-1;i++)
        {
            // The list must be non-null; its order is preserved in the combined category.
            ArrayList<Course_base> temp = mCourseCategory[i].getOneTouchCourse();
            String title = mCourseCategory[i].getCategory();
            // Header entry: the category title goes in the one-touch name position, while display
            // name and script are null and the settings are fixed values. With 2, 3, 1 and 2
            // presets in slots 0 to 3, slot 4 ends up with 4 headers plus 8 courses, 12 entries.
            mCourseCategory[4].setCourse(null, title, null,	Course.COTTON.getValue(), Wash.NORMAL.getValue(),
                    Temp.NONE.getValue(), Rinse.NORMAL.getValue(), Spin.RPM_1000.getValue(), Dry.NONE.getValue(),
                    0, 0, Option.OFF.getValue(),
                    Option.OFF.getValue(),
                    Option.OFF.getValue(),
                    Option.OFF.getValue(),
                    Option.OFF.getValue(),
                    Option.OFF.getValue(),
                    Option.OFF.getValue(),
                    Option.OFF.getValue(),
                    Option.OFF.getValue(),
                    Option.OFF.getValue() );
            
            for(int j=0;j<temp.size();j++){
                // This overload takes an existing Course_base, so each preset is added again under
                // the combined category rather than rebuilt from parameters.
                mCourseCategory[4].setCourse(temp.get(j));
            }
        }
    }
    
    /**
     * Each enum maps a setting name to the integer code passed to setCourse; the codes, not the
     * declaration order, are what matter.
     */
    private enum Wash
    {
        NONE( 0 ), TURBO_WASH( 1 ), TIME_SAVE( 2 ), NORMAL( 3 ), INTENSIVE( 4 );

        /**
         * The -1 default is always overwritten by the constructor, since every constant supplies a
         * value.
         */
        private int mValue = -1;

        private Wash( int i )
        {
            mValue = i;
        }

        public int getValue()
        {
            return mValue;
        }
    }

    private enum Rinse
    {
        NONE( 0 ), NORMAL( 1 ), RINSE_PLUS( 2 );

        private int mValue = -1;

        private Rinse( int i )
        {
            mValue = i;
        }

        public int getValue()
        {
            return mValue;
        }
    }
    
    /**
     * Spin codes rise with speed, from NO_SPIN (1) through RPM_1400 (7), with 0 meaning the
     * setting is unused.
     */
    private enum Spin{
        NONE( 0 ), NO_SPIN( 1 ), RPM_400( 2 ), RPM_600( 3 ), 
        RPM_800( 4 ), RPM_1000( 5 ), RPM_1200( 6 ), RPM_1400( 7 );

        private int mValue = -1;

        private Spin( int i )
        {
            mValue = i;
        }

        public int getValue()
        {
            return mValue;
        }
    }
    
    /**
     * TIME_30 to TIME_150 take codes 2 to 6 in 30-minute steps; NORMAL (1) is separate from the
     * timed settings.
     */
    private enum Dry{
        NONE( 0 ), NORMAL( 1 ), TIME_30( 2 ), TIME_60( 3 ),
        TIME_90( 4 ), TIME_120( 5 ), TIME_150( 6 );

        private int mValue = -1;

        private Dry( int i )
        {
            mValue = i;
        }

        public int getValue()
        {
            return mValue;
        }
    }
    
    private enum Temp
    {
        NONE( 0 ), COLD( 1 ), TEMP_20( 2 ), TEMP_30( 3 ), 
        /**
         * TEMP_60 is 6 and TEMP_95 is 8, skipping 5 and 7, so Temp codes are not ordinal
         * positions.
         */
        TEMP_40( 4 ), TEMP_60( 6 ), TEMP_95( 8 );

        private int mValue = -1;

        private Temp( int i )
        {
            mValue = i;
        }

        public int getValue()
        {
            return mValue;
        }
    }
    
    private enum Option
    {
        OFF( 0 ), ON( 1 );

        private int mValue = -1;

        private Option( int i )
        {
            mValue = i;
        }

        /**
         * Returns a boolean rather than the stored int: false for 0 and true for any other code,
         * so OFF gives false and ON gives true, matching setCourse's boolean flag parameters.
         */
        public boolean getValue()
        {
            return mValue == 0 ? false : true;
        }
    }
    
    private enum Course
    {
        /**
         * Course codes are sparse (1, 6, 11, 24, 34) and double as indexes into the course name
         * string array.
         */
        NONE( 0 ), COTTON( 1 ), STAIN_CARE( 6 ), GENTLE_CARE( 11 ), DRY_ONLY( 24 ), QUICK_30( 34 );
        
        private int mValue = -1;
        
        private Course( int i )
        {
            mValue = i;
        }
        
        public int getValue()
        {
            return mValue;
        }
    }
    
    @Override
    public Course_category getCategory( int index )
    {
        // No bounds check: an index outside the array throws ArrayIndexOutOfBoundsException.
        return mCourseCategory[index];
    }
    
    @Override
    public Course_category[] getCategory()
    {
        // Returns the field itself, so changes a caller makes to the array elements change this
        // model's categories.
        return mCourseCategory;
    }

    @Override
    public String getCategoryName( int index )
    {
        // Returns the title set in setCategory; for slot 4 this is the all-category title, not the
        // header entries' titles.
        return mCourseCategory[index].getCategory();
    }

    @Override
    public Course_base getCourseInCategory( int category, int course )
    {
        // Looks up by position within the category's list; in slot 4 positions include the header
        // entries, so position 0 there is the first header.
        return mCourseCategory[category].getOneTouchCourseFromIndex( course );
    }
    
    @Override
    public Course_base getCourseInCategoryFromCourse( int category, int course )
    {
        // Unlike getCourseInCategory, this delegates to the lookup by course index, whose matching
        // rule is defined in Course_category.
        return mCourseCategory[category].getOneTouchCourseFromCourseIndex( course );
    }
    
    @Override
    public int getCategoryCount()
    {
        // The count includes the combined category in slot 4.
        return mCourseCategory.length;
    }

    @Override
    public int getCountCourseInCategory( int index )
    {
        // For slot 4 the length counts header entries as well as courses.
        return mCourseCategory[index].getOnetouchCourseLength();
    }
}
