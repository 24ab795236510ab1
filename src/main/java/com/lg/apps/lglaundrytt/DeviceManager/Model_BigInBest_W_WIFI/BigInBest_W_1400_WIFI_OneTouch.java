/*
 * Builds the one-touch course menu for a washer model and answers position-based lookups into it.
 * setCategory loads four string arrays from app resources and creates five category objects. It
 * fills the first four with preset courses, each pairing resource text with protocol setting
 * values. It then fills the last category with a header entry per earlier category followed by
 * that category's courses. The getters only index into the array filled here, so setCategory must
 * run before any lookup other than getCategoryCount.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI;

import android.content.Context;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.wifi.module.Course_category;
import com.lg.apps.lglaundrytt.wifi.module.ModelBase;

import java.util.ArrayList;

/**
 * Implements the ModelBase lookups over a fixed array of category objects; it holds no course data
 * until setCategory is called.
 */
public class BigInBest_W_1400_WIFI_OneTouch extends ModelBase {
    private Context mContext;
    /**
     * Sizes the category array; the last index, MAX_CATEGORY_COUNT - 1 (4), is reserved for the
     * combined list built at the end of setCategory.
     */
    public final int MAX_CATEGORY_COUNT = 5;
    /**
     * Slots stay null until setCategory fills them, so lookups made earlier get null or throw
     * NullPointerException.
     */
    BigInBest_W_WIFI_CourseCategory[] mCourseCategory = null;

    /**
     * Category titles; indices 0 to 4 are read, so the resource array needs at least five entries
     * or setCategory throws ArrayIndexOutOfBoundsException.
     */
    private String[] mCategory = null;
    /**
     * One-touch course names, read at indices 0 to 9 in the same order as mCourseScript, so both
     * arrays need at least ten entries.
     */
    private String[] mCourse = null;
    /**
     * Script text for each one-touch course, matched to mCourse by index.
     */
    private String[] mCourseScript = null;
    /**
     * Base course names; indices 1, 6, 9, 10, 11, 12 and 13 are read, so this array needs at least
     * fourteen entries.
     */
    private String[] mCourseBase = null;

    /**
     * Only allocates the array; each slot is null until setCategory runs.
     */
    public BigInBest_W_1400_WIFI_OneTouch(Context aContext) {
        mCourseCategory = new BigInBest_W_WIFI_CourseCategory[MAX_CATEGORY_COUNT];
        mContext = aContext;
    }

    @Override
    public void setCategory() {
        // Resources are reloaded on every call, so a locale change is picked up when setCategory
        // is called again.
        mCategory = mContext.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCategory);
        mCourseBase = mContext.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_WW_CourseName);
        mCourse = mContext.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCourse);
        mCourseScript = mContext.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCourse_Script);

        // Fresh category objects on every call mean a repeated setCategory does not stack courses
        // onto an earlier build; objects handed out before the call are no longer the ones the
        // getters return.
        for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
            mCourseCategory[i] = new BigInBest_W_WIFI_CourseCategory();
        }

        // Category 0 gets two courses; each category's title comes from mCategory at the same
        // index.
        mCourseCategory[0].setCategory(mCategory[0]);

        // Arguments are positional: base course name, one-touch name, script, then the codes for
        // base course, wash, water temperature, rinse, spin, dry, prewash, medic rinse, steam
        // wash, steam softener, crease care, stain, load item and initial. The name from
        // mCourseBase must match the base course code by hand; here index 11 goes with GENTLECARE.
        mCourseCategory[0].setCourse_Bigin_W_WIFI(mCourseBase[11],
                mCourse[0],
                mCourseScript[0],
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.GENTLECARE.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_20.getValue(),
                BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(),
                BigInBest_W_WIFI_Protocol.WasherSpin.RPM_400.getValue(),
                BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.Initial.ON.getValue()
        );

        // Same COTTON base as later courses but with 1400 rpm spin and medic rinse on, which is
        // the only difference from the category 2 cotton course below.
        mCourseCategory[0].setCourse_Bigin_W_WIFI(mCourseBase[1],
                mCourse[1],
                mCourseScript[1],
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.COTTON.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_40.getValue(),
                BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(),
                BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1400.getValue(),
                BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.MedicRinse.ON.getValue(),
                BigInBest_W_WIFI_Protocol.SteamWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.Initial.ON.getValue()
        );

        // Category 1 holds the two courses that use the TURBOWASH wash setting.
        mCourseCategory[1].setCategory(mCategory[1]);
        // Pairs base name index 12 with the SPEED14 code at 20 degrees and 400 rpm spin.
        mCourseCategory[1].setCourse_Bigin_W_WIFI(
                mCourseBase[12],
                mCourse[2],
                mCourseScript[2],
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.SPEED14.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWash.TURBOWASH.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_20.getValue(),
                BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(),
                BigInBest_W_WIFI_Protocol.WasherSpin.RPM_400.getValue(),
                BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.Initial.ON.getValue()
        );

        // Cotton base at 40 degrees and 1400 rpm, like the category 0 cotton course but with
        // TURBOWASH and medic rinse off.
        mCourseCategory[1].setCourse_Bigin_W_WIFI(mCourseBase[1],
                mCourse[3],
                mCourseScript[3],
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.COTTON.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWash.TURBOWASH.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_40.getValue(),
                BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(),
                BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1400.getValue(),
                BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.Initial.ON.getValue()
        );

        // Category 2 holds three courses, so it adds three entries to the combined list built
        // below.
        mCourseCategory[2].setCategory(mCategory[2]);
        // Cotton at 40 degrees and 1400 rpm with steam softener on, the only setting that differs
        // from the category 1 cotton course apart from the wash mode.
        mCourseCategory[2].setCourse_Bigin_W_WIFI(mCourseBase[1],
                mCourse[4],
                mCourseScript[4],
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.COTTON.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_40.getValue(),
                BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(),
                BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1400.getValue(),
                BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamSoftener.ON.getValue(),
                BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.Initial.ON.getValue()
        );

        // The REFRESH base turns wash, temperature, rinse and spin off and relies on steam wash,
        // and it is the only preset that sets a load item, THREE.
        mCourseCategory[2].setCourse_Bigin_W_WIFI(mCourseBase[13],
                mCourse[5],
                mCourseScript[5],
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.REFRESH.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWaterTemp.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.WasherRinse.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.WasherSpin.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamWash.ON.getValue(),
                BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.LoadItem.THREE.getValue(),
                BigInBest_W_WIFI_Protocol.Initial.ON.getValue()
        );
        // Base name index 9 pairs with SILENTWASH; spin is 800 rpm, the only preset at that speed.
        mCourseCategory[2].setCourse_Bigin_W_WIFI(mCourseBase[9],
                mCourse[6],
                mCourseScript[6],
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.SILENTWASH.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_40.getValue(),
                BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(),
                BigInBest_W_WIFI_Protocol.WasherSpin.RPM_800.getValue(),
                BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.Initial.ON.getValue()
        );

        // Category 3 holds three courses, the two STAINCARE presets and the allergy preset.
        mCourseCategory[3].setCategory(mCategory[3]);
        // Both STAINCARE presets share base name index 6 and prewash on; this one uses 60 degrees
        // with the FAT_OIL stain setting.
        mCourseCategory[3].setCourse_Bigin_W_WIFI(mCourseBase[6],
                mCourse[7],
                mCourseScript[7],
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.STAINCARE.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_60.getValue(),
                BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(),
                BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1200.getValue(),
                BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.PreWash.ON.getValue(),
                BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.WasherStain.FAT_OIL.getValue(),
                BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.Initial.ON.getValue()
        );

        // Same as the preceding preset except 40 degrees and the FRUITSTAIN stain setting, so only
        // the name, script and these two codes tell them apart.
        mCourseCategory[3].setCourse_Bigin_W_WIFI(mCourseBase[6],
                mCourse[8],
                mCourseScript[8],
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.STAINCARE.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_40.getValue(),
                BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(),
                BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1200.getValue(),
                BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.PreWash.ON.getValue(),
                BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.WasherStain.FRUITSTAIN.getValue(),
                BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.Initial.ON.getValue()
        );

        // Base name index 10 pairs with ALLERGYCARE at 60 degrees and 1400 rpm with steam wash on.
        mCourseCategory[3].setCourse_Bigin_W_WIFI(mCourseBase[10],
                mCourse[9],
                mCourseScript[9],
                BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.ALLERGYCARE.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWash.NORMAL.getValue(),
                BigInBest_W_WIFI_Protocol.WasherWaterTemp.TEMP_60.getValue(),
                BigInBest_W_WIFI_Protocol.WasherRinse.NORMAL.getValue(),
                BigInBest_W_WIFI_Protocol.WasherSpin.RPM_1400.getValue(),
                BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.SteamWash.ON.getValue(),
                BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(),
                BigInBest_W_WIFI_Protocol.Initial.ON.getValue()
        );

        // All
        mCourseCategory[MAX_CATEGORY_COUNT - 1].setCategory(mCategory[MAX_CATEGORY_COUNT - 1]);
        // The bound mCourseCategory.length - 1 stops at index 3, so the combined category never
        // reads its own growing list. With 2, 2, 3 and 3 courses in categories 0 to 3, and if each
        // setCourse_Bigin_W_WIFI and setCourse call adds one entry, the combined category ends
        // with 4 headers plus 10 courses, 14 entries.
        for(int i = 0; i < mCourseCategory.length - 1; i++){
            // Reads the already-filled list of category i, which is why categories 0 to 3 must be
            // populated before this loop.
            ArrayList<MonitorResultEntity> temp = mCourseCategory[i].getOneTouchCourse();
            String title = mCourseCategory[i].getCategory();

            // Header entry: the category title becomes the course name, while the base name and
            // script are null and the setting codes are fixed. Code that reads entries from the
            // last category must allow for these null fields.
            mCourseCategory[MAX_CATEGORY_COUNT - 1].setCourse_Bigin_W_WIFI(null,
                    title,
                    null,
                    BigInBest_W_WIFI_Protocol.Bigin_BaseCourse.REFRESH.getValue(),
                    BigInBest_W_WIFI_Protocol.WasherWash.OFF.getValue(),
                    BigInBest_W_WIFI_Protocol.WasherWaterTemp.OFF.getValue(),
                    BigInBest_W_WIFI_Protocol.WasherRinse.OFF.getValue(),
                    BigInBest_W_WIFI_Protocol.WasherSpin.OFF.getValue(),
                    BigInBest_W_WIFI_Protocol.WasherDry.OFF.getValue(),
                    BigInBest_W_WIFI_Protocol.PreWash.OFF.getValue(),
                    BigInBest_W_WIFI_Protocol.MedicRinse.OFF.getValue(),
                    BigInBest_W_WIFI_Protocol.SteamWash.ON.getValue(),
                    BigInBest_W_WIFI_Protocol.SteamSoftener.OFF.getValue(),
                    BigInBest_W_WIFI_Protocol.CreaseCare.OFF.getValue(),
                    BigInBest_W_WIFI_Protocol.WasherStain.OFF.getValue(),
                    BigInBest_W_WIFI_Protocol.LoadItem.OFF.getValue(),
                    BigInBest_W_WIFI_Protocol.Initial.ON.getValue()
            );

            // Appends category i's course entities after its header, so the combined list keeps
            // category order and, inside each category, the order of temp.
            for(int j = 0; j < temp.size(); j++)
                mCourseCategory[MAX_CATEGORY_COUNT - 1].setCourse(temp.get(j));
        }
    }

    /**
     * Positions 0 to 4 are valid; any other value throws ArrayIndexOutOfBoundsException, and
     * before setCategory this returns null.
     */
    @Override
    public Course_category getCategory(int aPosition) {
        return mCourseCategory[aPosition];
    }

    @Override
    public String getCategoryName(int aPosition) {
        return mCourseCategory[aPosition].getCategory();
    }

    @Override
    public MonitorResultEntity getCourseInCategory(int wCategory, int aPosition) {
        return mCourseCategory[wCategory].getOneTouchCourseFromIndex(aPosition);
    }

    @Override
    public int getCategoryCount() {
        return mCourseCategory.length;
    }

    @Override
    public int getCountCourseInCategory(int aPosition) {
        return mCourseCategory[aPosition].getOnetouchCourseLength();
    }
}
