/*
 * Builds the one-touch course menu for this washer model from Android string resources and serves
 * it through the ModelBase accessors. setCategory fills five BigInBest_W_WIFI_CourseCategory
 * objects: the first four each get a fixed set of preset courses, and the fifth is then assembled
 * from those four. setCategory must therefore run before any getter. The getters only index into
 * the mCourseCategory array and delegate to the category objects, adding no checks of their own.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI;

import android.content.Context;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_Protocol.Bigin_BaseCourse;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_Protocol.CreaseCare;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_Protocol.Initial;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_Protocol.LoadItem;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_Protocol.MedicRinse;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_Protocol.PreWash;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_Protocol.SteamSoftener;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_Protocol.SteamWash;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_Protocol.WasherDry;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_Protocol.WasherRinse;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_Protocol.WasherSpin;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_Protocol.WasherStain;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_Protocol.WasherWash;
import com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI.BigInBest_W_WIFI_Protocol.WasherWaterTemp;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;
import com.lg.apps.lglaundrytt.wifi.module.Course_category;
import com.lg.apps.lglaundrytt.wifi.module.ModelBase;

import java.util.ArrayList;

public class BigInBest_W_1600_WIFI_OneTouch extends ModelBase {
    /**
     * Fixed size of mCourseCategory. It sets the loop bound in setCategory and, through the array
     * length, the value getCategoryCount returns (5).
     */
    public final int MAX_CATEGORY_COUNT = 5;
	/**
	 * Slots 0 to 3 hold the preset groups and slot 4 the combined list; every slot stays null
	 * until setCategory runs.
	 */
	BigInBest_W_WIFI_CourseCategory[] mCourseCategory = null;
	/**
	 * Raw resource arrays read in setCategory and indexed directly below. mCategory needs at least
	 * 5 entries, mCourse and mCourseScript at least 10, and mCourseBase at least 14 because index
	 * 13 is used; shorter arrays throw ArrayIndexOutOfBoundsException.
	 */
	private String[] mCategory= null;
	private String[] mCourse= null;
	private String[] mCourseScript= null;
    private String[] mCourseBase= null;
	/**
	 * Held only so setCategory can reach the resources.
	 */
	private Context mContext = null;

	/**
	 * Allocates the five slots but creates no category objects, so calling any getter before
	 * setCategory throws a NullPointerException.
	 */
	public BigInBest_W_1600_WIFI_OneTouch(Context context) {
        mCourseCategory = new BigInBest_W_WIFI_CourseCategory[MAX_CATEGORY_COUNT];
		mContext = context;
	}

	@Override
	public void setCategory() {
	    mCategory = mContext.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCategory);
        mCourseBase = mContext.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_WW_CourseName);
	    mCourse = mContext.getResources().getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCourse);
	    mCourseScript = mContext.getResources()
	            .getStringArray(R.array.BIGINBEST_W_WIFI_OnetourchCourse_Script);

		// New category objects are made on every call, so running setCategory again rebuilds the
		// lists instead of appending duplicates to the old ones.
		for (int i = 0; i < MAX_CATEGORY_COUNT; i++) {
            mCourseCategory[i] = new BigInBest_W_WIFI_CourseCategory();
		}	

        // Each setCourse_Bigin_W_WIFI call appends one entry, so the call order here is the index
        // order getCourseInCategory returns. mCourse and mCourseScript advance by one per entry (0
        // to 9 overall), while the mCourseBase index follows the chosen base course.
        mCourseCategory[0].setCategory(mCategory[0]);
        mCourseCategory[0].setCourse_Bigin_W_WIFI(mCourseBase[11], mCourse[0], mCourseScript[0],
                Bigin_BaseCourse.GENTLECARE.getValue(),
                WasherWash.NORMAL.getValue(),
                WasherWaterTemp.TEMP_20.getValue(),
                WasherRinse.NORMAL.getValue(),
                WasherSpin.RPM_400.getValue(),
                WasherDry.OFF.getValue(),
                PreWash.OFF.getValue(),
                MedicRinse.OFF.getValue(),
                SteamWash.OFF.getValue(),
                SteamSoftener.OFF.getValue(),
                CreaseCare.OFF.getValue(),
                WasherStain.OFF.getValue(),
                LoadItem.OFF.getValue(),
                Initial.ON.getValue());
        // This second entry of category 0 (index 1) differs from the first only in base course,
        // temperature, spin speed and MedicRinse, which is on here.
        mCourseCategory[0].setCourse_Bigin_W_WIFI(mCourseBase[1], mCourse[1], mCourseScript[1],
                Bigin_BaseCourse.COTTON.getValue(),
                WasherWash.NORMAL.getValue(),
                WasherWaterTemp.TEMP_40.getValue(),
                WasherRinse.NORMAL.getValue(),
                WasherSpin.RPM_1600.getValue(),
                WasherDry.OFF.getValue(),
                PreWash.OFF.getValue(),
                MedicRinse.ON.getValue(),
                SteamWash.OFF.getValue(),
                SteamSoftener.OFF.getValue(),
                CreaseCare.OFF.getValue(),
                WasherStain.OFF.getValue(),
                LoadItem.OFF.getValue(),
                Initial.ON.getValue());

        // Both entries of category 1 use TURBOWASH; mCourseBase[12] is paired with SPEED14.
        mCourseCategory[1].setCategory(mCategory[1]);
        mCourseCategory[1].setCourse_Bigin_W_WIFI(mCourseBase[12], mCourse[2], mCourseScript[2],
                Bigin_BaseCourse.SPEED14.getValue(),
                WasherWash.TURBOWASH.getValue(),
                WasherWaterTemp.TEMP_20.getValue(),
                WasherRinse.NORMAL.getValue(),
                WasherSpin.RPM_400.getValue(),
                WasherDry.OFF.getValue(),
                PreWash.OFF.getValue(),
                MedicRinse.OFF.getValue(),
                SteamWash.OFF.getValue(),
                SteamSoftener.OFF.getValue(),
                CreaseCare.OFF.getValue(),
                WasherStain.OFF.getValue(),
                LoadItem.OFF.getValue(),
                Initial.ON.getValue());
        mCourseCategory[1].setCourse_Bigin_W_WIFI(mCourseBase[1], mCourse[3], mCourseScript[3],
                Bigin_BaseCourse.COTTON.getValue(),
                WasherWash.TURBOWASH.getValue(),
                WasherWaterTemp.TEMP_40.getValue(),
                WasherRinse.NORMAL.getValue(),
                WasherSpin.RPM_1600.getValue(),
                WasherDry.OFF.getValue(),
                PreWash.OFF.getValue(),
                MedicRinse.OFF.getValue(),
                SteamWash.OFF.getValue(),
                SteamSoftener.OFF.getValue(),
                CreaseCare.OFF.getValue(),
                WasherStain.OFF.getValue(),
                LoadItem.OFF.getValue(),
                Initial.ON.getValue());

        // Category 2 holds three entries. The first reuses the COTTON base name mCourseBase[1] and
        // turns SteamSoftener on.
        mCourseCategory[2].setCategory(mCategory[2]);
        mCourseCategory[2].setCourse_Bigin_W_WIFI(mCourseBase[1], mCourse[4], mCourseScript[4],
                Bigin_BaseCourse.COTTON.getValue(),
                WasherWash.NORMAL.getValue(),
                WasherWaterTemp.TEMP_40.getValue(),
                WasherRinse.NORMAL.getValue(),
                WasherSpin.RPM_1600.getValue(),
                WasherDry.OFF.getValue(),
                PreWash.OFF.getValue(),
                MedicRinse.OFF.getValue(),
                SteamWash.OFF.getValue(),
                SteamSoftener.ON.getValue(),
                CreaseCare.OFF.getValue(),
                WasherStain.OFF.getValue(),
                LoadItem.OFF.getValue(),
                Initial.ON.getValue());
        // REFRESH turns wash, temperature, rinse and spin off and steam on. It is the only entry
        // in this menu that sets a load item (THREE), and it is paired with base name index 13.
        mCourseCategory[2].setCourse_Bigin_W_WIFI(mCourseBase[13], mCourse[5], mCourseScript[5],
                Bigin_BaseCourse.REFRESH.getValue(),
                WasherWash.OFF.getValue(),
                WasherWaterTemp.OFF.getValue(),
                WasherRinse.OFF.getValue(),
                WasherSpin.OFF.getValue(),
                WasherDry.OFF.getValue(),
                PreWash.OFF.getValue(),
                MedicRinse.OFF.getValue(),
                SteamWash.ON.getValue(),
                SteamSoftener.OFF.getValue(),
                CreaseCare.OFF.getValue(),
                WasherStain.OFF.getValue(),
                LoadItem.THREE.getValue(),
                Initial.ON.getValue());
        // SILENTWASH spins at RPM_800, a speed no other entry in this menu uses.
        mCourseCategory[2].setCourse_Bigin_W_WIFI(mCourseBase[9], mCourse[6], mCourseScript[6],
                Bigin_BaseCourse.SILENTWASH.getValue(),
                WasherWash.NORMAL.getValue(),
                WasherWaterTemp.TEMP_40.getValue(),
                WasherRinse.NORMAL.getValue(),
                WasherSpin.RPM_800.getValue(),
                WasherDry.OFF.getValue(),
                PreWash.OFF.getValue(),
                MedicRinse.OFF.getValue(),
                SteamWash.OFF.getValue(),
                SteamSoftener.OFF.getValue(),
                CreaseCare.OFF.getValue(),
                WasherStain.OFF.getValue(),
                LoadItem.OFF.getValue(),
                Initial.ON.getValue());

        // The first two entries of category 3 share STAINCARE, mCourseBase[6] and PreWash on. They
        // differ in temperature and stain type: FAT_OIL at TEMP_60 and FRUITSTAIN at TEMP_40.
        mCourseCategory[3].setCategory(mCategory[3]);
        mCourseCategory[3].setCourse_Bigin_W_WIFI(mCourseBase[6], mCourse[7], mCourseScript[7],
                Bigin_BaseCourse.STAINCARE.getValue(),
                WasherWash.NORMAL.getValue(),
                WasherWaterTemp.TEMP_60.getValue(),
                WasherRinse.NORMAL.getValue(),
                WasherSpin.RPM_1200.getValue(),
                WasherDry.OFF.getValue(),
                PreWash.ON.getValue(),
                MedicRinse.OFF.getValue(),
                SteamWash.OFF.getValue(),
                SteamSoftener.OFF.getValue(),
                CreaseCare.OFF.getValue(),
                WasherStain.FAT_OIL.getValue(),
                LoadItem.OFF.getValue(),
                Initial.ON.getValue());
        mCourseCategory[3].setCourse_Bigin_W_WIFI(mCourseBase[6], mCourse[8], mCourseScript[8],
                Bigin_BaseCourse.STAINCARE.getValue(),
                WasherWash.NORMAL.getValue(),
                WasherWaterTemp.TEMP_40.getValue(),
                WasherRinse.NORMAL.getValue(),
                WasherSpin.RPM_1200.getValue(),
                WasherDry.OFF.getValue(),
                PreWash.ON.getValue(),
                MedicRinse.OFF.getValue(),
                SteamWash.OFF.getValue(),
                SteamSoftener.OFF.getValue(),
                CreaseCare.OFF.getValue(),
                WasherStain.FRUITSTAIN.getValue(),
                LoadItem.OFF.getValue(),
                Initial.ON.getValue());
        // ALLERGYCARE at TEMP_60 and 1600 rpm with steam on closes category 3, bringing the preset
        // total to ten entries.
        mCourseCategory[3].setCourse_Bigin_W_WIFI(mCourseBase[10], mCourse[9], mCourseScript[9],
                Bigin_BaseCourse.ALLERGYCARE.getValue(),
                WasherWash.NORMAL.getValue(),
                WasherWaterTemp.TEMP_60.getValue(),
                WasherRinse.NORMAL.getValue(),
                WasherSpin.RPM_1600.getValue(),
                WasherDry.OFF.getValue(),
                PreWash.OFF.getValue(),
                MedicRinse.OFF.getValue(),
                SteamWash.ON.getValue(),
                SteamSoftener.OFF.getValue(),
                CreaseCare.OFF.getValue(),
                WasherStain.OFF.getValue(),
                LoadItem.OFF.getValue(),
                Initial.ON.getValue());
        
        
        // The last category gathers the courses of all other categories, each group led by a title entry.
        mCourseCategory[4].setCategory(mCategory[4]);
        // The bound length-1 (4) visits categories 0 to 3 and skips slot 4 itself. Those
        // categories must already be filled above, or their groups come out empty. After the loop,
        // slot 4 holds 4 titles plus 2+2+3+3 courses, 14 entries in all.
        for (int i = 0; i < mCourseCategory.length-1; i++) {
            ArrayList<MonitorResultEntity> temp = mCourseCategory[i].getOneTouchCourse();
            String title = mCourseCategory[i].getCategory();
            
            // The title entry passes null for base name and script and uses the category name as
            // its list item name, unlike every preset course above.
            mCourseCategory[4].setCourse_Bigin_W_WIFI(null, title, null, 
                    Bigin_BaseCourse.REFRESH.getValue(),
                    WasherWash.OFF.getValue(),
                    WasherWaterTemp.OFF.getValue(),
                    WasherRinse.OFF.getValue(),
                    WasherSpin.OFF.getValue(),
                    WasherDry.OFF.getValue(),
                    PreWash.OFF.getValue(),
                    MedicRinse.OFF.getValue(),
                    SteamWash.ON.getValue(),
                    SteamSoftener.OFF.getValue(),
                    CreaseCare.OFF.getValue(),
                    WasherStain.OFF.getValue(),
                    LoadItem.OFF.getValue(),
                    Initial.ON.getValue());

            // Appends the group's existing course entries after its title, in their original
            // order, through setCourse rather than rebuilding them with setCourse_Bigin_W_WIFI.
            for (int j = 0; j < temp.size(); j++) {
                mCourseCategory[4].setCourse(temp.get(j));
            }
        }
	}

	@Override
	public Course_category getCategory(int index) {
		// index must be 0 to 4; any other value throws ArrayIndexOutOfBoundsException.
		return mCourseCategory[index];
	}

	@Override
	public String getCategoryName(int index) {
		return mCourseCategory[index].getCategory();
	}

	/**
	 * Delegates to the category's one-touch list. For category 4, index 0 is the title entry of
	 * category 0 and index 1 is that category's first course.
	 */
	@Override
	public MonitorResultEntity getCourseInCategory(int i_categoryIndex, int i_courseIndex) {
		return mCourseCategory[i_categoryIndex].getOneTouchCourseFromIndex(i_courseIndex);
	}

	/**
	 * Always 5, and this count includes the combined category, because the array size is fixed in
	 * the constructor.
	 */
	@Override
	public int getCategoryCount() {
		return mCourseCategory.length;
	}

	/**
	 * For category 4 the count includes the title entries, giving 14 after setCategory.
	 */
	@Override
	public int getCountCourseInCategory(int i_categoryIndex) {
		return mCourseCategory[i_categoryIndex].getOnetouchCourseLength();
	}

}
