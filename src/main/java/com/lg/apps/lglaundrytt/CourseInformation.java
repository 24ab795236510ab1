/*
 * Holds the settings of one laundry course as plain mutable state. For each cycle setting (soil,
 * rinse, spin, signal, temperature, dry, time dry, soak, water level, water flow) it keeps an
 * availability array, a default value and a current value. It also keeps on/off option flags, a
 * reservation time, raw option bytes, course indices, and a name and UUID. Callers fill it through
 * setters and read it back through getters, and no method validates, copies or cross-checks what
 * it is given. Three pack methods turn selected flags into bit masks for three option bytes, and a
 * run of default, available and cannot-off queries return a fixed false.
 */
package com.lg.apps.lglaundrytt;

public class CourseInformation {
    /**
     * Course number and type are stored as given and read back by getCourceNameNo and
     * getCourceType; nothing here ties them to CourseName or to the course indices below.
     */
    private int CourceNameNo = 0;
    private int Course_Type_value = 0;
    /**
     * Default values for each setting start at 0. Each pairs with an availability array and a
     * current value of the same prefix, but no setter checks that a default or current value is a
     * usable index into its array.
     */
    private int Soil_default_value = 0;
    private int Rinse_default_value = 0;
    private int Spin_default_value = 0;
    private int Signal_default_value = 0;
    private int Temp_default_value = 0;
    private int Dry_default_value = 0;
    private int TimeDry_default_value = 0;
    private int Soak_default_value = 0;
    private int Wlevel_default_value = 0;
    private int Wflow_default_value = 0;
    /**
     * Plain int option values exposed by getWmOption_1 to getWmOption_3; they are independent of
     * Option1_Byte to Option3_Byte and of the bytes built by getByteDataForOption1 to
     * getByteDataForOption3.
     */
    private int WM_Option1 = 0;
    private int WM_Option2 = 0;
    private int WM_Option3 = 0;

    /**
     * Unset booleans default to false. mChildLock, mCreaseCare, mFreshCare, mRinseHold,
     * mSmartReady and mFavorite feed option byte 1, while mSteam feeds no packed byte.
     */
    private boolean mChildLock;
    private boolean mCreaseCare;
    private boolean mFreshCare;
    private boolean mRinseHold;
    private boolean mSmartReady;
    private boolean mSteam;
    private boolean mFavorite;

    private boolean StainCare = false;
    private boolean WaterPlus = false;
    private boolean FabricSoftener = false;
    /**
     * mAddLoad, mDoorLock and mTurboShot feed option byte 2, and mInitialBit feeds option byte 3.
     */
    private boolean mAddLoad;
    private boolean mDoorLock;
    private boolean mTurboShot;
    private boolean mInitialBit;
    /**
     * Shared by two accessor pairs: setsoak and setSoakCurrentValue both write it, and
     * getsoakvalue and getSoakCurrentValue both read it, so either pair sees the other's changes.
     */
    private int Soak_current_value = 0;

    /**
     * Each availability array stays null until its setter runs; until then the whole-array getter
     * returns null and the indexed getter throws NullPointerException. Arrays are kept by
     * reference, so later edits by the caller show through here.
     */
    private boolean[] Soil_Available_Array = null;
    private boolean[] Rinse_Available_Array = null;
    private boolean[] Spin_Available_Array = null;
    private boolean[] Signal_Array = null;
    private boolean[] Temp_Available_Array = null;
    private boolean[] Dry_Available_Array = null;
    private boolean[] TimeDry_Available_Array = null;
    private boolean[] Soak_Available_Array = null;

    private boolean[] Wlevel_Array = null;
    private boolean[] Wflow_Array = null;
    /**
     * Water level and flow current values start at 0 like the other current values, and nothing
     * enforces that they fit their arrays.
     */
    private int Wlevel_current_value = 0;
    private int Wflow_current_value = 0;

    private int Soil_current_value = 0;
    private int Rinse_current_value = 0;
    private int Spin_current_value = 0;
    private int Signal_current_value = 0;
    private int Temp_current_value = 0;
    private int Dry_current_value = 0;
    private int TimeDry_current_value = 0;

    /**
     * The reservation time is kept as two separate ints with no range check, so for example 25
     * hours or 75 minutes is stored unchanged.
     */
    private int Reserve_Hour = 0;
    private int Reserve_Minute = 0;

    /**
     * Stored as signed bytes. The int getters widen with sign extension, so a stored (byte) 0x80
     * reads back as -128, not 128; mask with & 0xFF where an unsigned value is needed.
     */
    private byte Option1_Byte = 0;
    private byte Option2_Byte = 0;
    private byte Option3_Byte = 0;

    /**
     * The same sign extension applies to the two course indices read through getBaseCourseIndex
     * and getDownloadCourseIndex, so values above 127 come back negative.
     */
    private byte Download_Course_Index = 0;
    private byte Base_Course_Index = 0;

    private boolean[] Option_3_Array = null;
    private boolean[] Option_2_Array = null;
    /**
     * The isOff arrays and default values exist only for options 1 and 2; option 3 has just an
     * availability array.
     */
    private boolean[] Option_2_isOff_Array = null;
    /**
     * Protected rather than private, so subclasses and classes in this package can write it
     * directly as well as through setOption_2_DefaultValue.
     */
    protected int Option_2_DefaultValue = 0;
    private boolean[] Option_1_Array = null;
    private boolean[] Option_1_isOff_Array = null;
    protected int Option_1_DefaultValue = 0;

    /**
     * Steam_OnOff is what sets bit 0x10 of option byte 1; Steam_SendData is a separate int that no
     * pack method reads.
     */
    private boolean Steam_OnOff = false;
    private int Steam_SendData = 0;

    private boolean Mode_1_isPossible = false;
    private boolean Mode_2_isPossible = false;
    private boolean Mode_3_isPossible = false;

    private boolean Mode_1_Steam = false;
    private boolean Mode_2_Steam = false;
    private boolean Mode_3_Steam = false;

    private int Mode_1_soil = 0;
    private int Mode_2_soil = 0;
    private int Mode_3_soil = 0;

    private boolean mPreWash = false;

    private boolean mExtraRinse = false;
    private int mExtraRinseCount = 0;

    private boolean mColdWash = false;

    private boolean mDelay = false;
    private boolean mDrumLight = false;
    /**
     * Both rinse counts start at -1 while the other counters start at 0. A value of -1 therefore
     * means no setter has run, as long as callers never pass -1 themselves.
     */
    private int mRinseCountWhenTWOn = -1;
    private int mRinseCountWhenTWOff = -1;

    private boolean mTurboSteam = false;
    private boolean mWrinkleCare = false;
    private boolean mDampDrySignal = false;
    private boolean mEnergySaver = false;

    /**
     * Name and UUID start as empty strings rather than null, so their getters return a non-null
     * value until a setter is handed null.
     */
    private String CourseName = "";

    private String CourseUuid = "";
    private int mMoreLessCount = 0;
    private int mLoadItem = 0;

    public boolean getstaincare() {
        return StainCare;
    }
    public void setstaincare(boolean value) {
        StainCare = value;
    }

    public boolean getColdWash() {
        return mColdWash;
    }
    public void setColdWash(boolean value) {
        mColdWash = value;
    }

    public boolean getfabricsoft() {
        return FabricSoftener;
    }
    public void setfabricsoft(boolean value) {
        FabricSoftener = value;
    }

    /**
     * Reads the same field as getSoakCurrentValue.
     */
    public int getsoakvalue() {
        return Soak_current_value;
    }
    public void setsoak(int value) {
        Soak_current_value = value;
    }
    public boolean getwaterplus() {
        return WaterPlus;
    }
    public void setwaterplus(boolean value) {
        WaterPlus = value;
    }


    /**
     * mExtraRinse and mExtraRinseCount are set independently; turning the flag off leaves the
     * count as it was.
     */
    public boolean getExtraRinse()
    {
        return mExtraRinse;
    }
    public void setExtraRinse(boolean value) {
        mExtraRinse = value;
    }

    public int getExtraRinseCount()
    {
        return mExtraRinseCount;
    }
    public void setExtraRinseCount(int value) {
        mExtraRinseCount = value;
    }

    public int getMoreLessCount() {
        return mMoreLessCount;
    }
    public void setMoreLessCount(int value) { mMoreLessCount = value; }

    public int getLoadItem() {
        return mLoadItem;
    }
    public void setLoadItem(int value) { mLoadItem = value; }

    public void setPreWash(boolean value) {
        mPreWash = value;
    }

    public boolean getPreWash() {
        return mPreWash;
    }

    public void setTurboSteam(boolean value) {
        mTurboSteam = value;
    }

    public boolean getTurboSteam() {
        return mTurboSteam;
    }

    public void setWrinkleCare(boolean value) { mWrinkleCare = value; }
    public boolean getWrinkleCare() {
        return mWrinkleCare;
    }

    public void setDampDrySignal(boolean value) {
        mDampDrySignal = value;
    }

    public boolean getDampDrySignal() {
        return mDampDrySignal;
    }

    public void setEnergySaver(boolean value) {
        mEnergySaver = value;
    }

    public boolean getEnergySaver() {
        return mEnergySaver;
    }

    public int getCourceNameNo() {
        return this.CourceNameNo;
    }

    public int getCourceType() {
        return this.Course_Type_value;
    }

    public String getCourceName() {
        return this.CourseName;
    }

    /**
     * Returns the stored array itself, so writes into the result change this object's availability
     * data.
     */
    public boolean[] getSoilAvailableArray() {
        return this.Soil_Available_Array;
    }

    /**
     * Indexed form of the getter. It throws ArrayIndexOutOfBoundsException when the index is
     * negative or not below the array length, for example index 5 on a five-element array.
     */
    public boolean getSoilAvailableArray(int index) {
        return this.Soil_Available_Array[index];
    }

    public boolean[] getRinseAvailableArray() {
        return this.Rinse_Available_Array;
    }

    public boolean getRinseAvailableArray(int index) {
        return this.Rinse_Available_Array[index];
    }

    public boolean[] getSpinAvailableArray() {
        return this.Spin_Available_Array;
    }

    public boolean getSpinAvailableArray(int index) {
        return this.Spin_Available_Array[index];
    }

    public boolean[] getSignalArray() {
        return this.Signal_Array;
    }
    public boolean[] getSoakAvailableArray() {
        return this.Soak_Available_Array;
    }
    public boolean getSoakAvailableArray(int index) {
        return this.Soak_Available_Array[index];
    }
    public int getSoakCurrentValue() {
        return this.Soak_current_value;
    }

    public int getSoakDefaultValue() {
        return this.Soak_default_value;
    }
    public void setSoakArray(boolean[] soak_Array) {
        this.Soak_Available_Array = soak_Array;
    }
    public void setSoakDefaultValue(int soak) {
        this.Soak_default_value = soak;
    }
    public void setSoakCurrentValue(int soak_current_value) {
        this.Soak_current_value = soak_current_value;
    }

    public boolean getSignalArray(int index) {
        return this.Signal_Array[index];
    }

    public boolean[] getTempAvailableArray() {
        return this.Temp_Available_Array;
    }

    public boolean getTempAvailableArray(int index) {
        return this.Temp_Available_Array[index];
    }

    public boolean[] getDryAvailableArray() {
        return this.Dry_Available_Array;
    }

    public boolean getDryAvailableArray(int index) {
        return this.Dry_Available_Array[index];
    }

    public boolean[] getTimeDryAvailableArray() {
        return this.TimeDry_Available_Array;
    }

    public boolean getTimeDryAvailableArray(int index) {
        return this.TimeDry_Available_Array[index];
    }

    public int getSoilDefaultValue() {
        return this.Soil_default_value;
    }

    public int getRinseDefaultValue() {
        return this.Rinse_default_value;
    }

    public int getSpinDefaultValue() {
        return this.Spin_default_value;
    }

    public int getSignalDefaultValue() {
        return this.Signal_default_value;
    }

    public int getTempDefaultValue() {
        return this.Temp_default_value;
    }

    public int getDryDefaultValue() {
        return this.Dry_default_value;
    }

    public int getTimeDryDefaultValue() {
        return this.TimeDry_default_value;
    }

    public int getSoilCurrentValue() {
        return this.Soil_current_value;
    }

    public int getRinseCurrentValue() {
        return this.Rinse_current_value;
    }

    public int getSpinCurrentValue() {
        return this.Spin_current_value;
    }

    public int getSignalCurrentValue() {
        return this.Signal_current_value;
    }

    public int getTempCurrentValue() {
        return this.Temp_current_value;
    }

    public int getDryCurrentValue() {
        return this.Dry_current_value;
    }

    public int getTimeDryCurrentValue() {
        return this.TimeDry_current_value;
    }

    public int getReserveHour() {
        return this.Reserve_Hour;
    }

    public int getReserveMinute() {
        return this.Reserve_Minute;
    }

    /**
     * Widens the stored byte to int, keeping its sign.
     */
    public int getOption1_Byte() {
        return this.Option1_Byte;
    }

    public int getOption2_Byte() {
        return this.Option2_Byte;
    }

    public int getOption3_Byte() {
        return this.Option3_Byte;
    }

    public int getBaseCourseIndex() {
        return this.Base_Course_Index;
    }

    public int getDownloadCourseIndex() {
        return this.Download_Course_Index;
    }

    public boolean[] getOption_1() {
        return this.Option_1_Array;
    }

    public boolean[] getOption_2() {
        return this.Option_2_Array;
    }

    public boolean[] getOption_3() {
        return this.Option_3_Array;
    }

    public int getWmOption_1() {
        return this.WM_Option1;
    }

    public int getWmOption_2() {
        return this.WM_Option2;
    }

    public int getWmOption_3() {
        return this.WM_Option3;
    }

    public String getCourseUuid() {
        return this.CourseUuid;
    }

    /**
     * Returns the stored reference, or null if setOption_1_isOff never ran.
     */
    public boolean[] getOption_1_isOff() { return this.Option_1_isOff_Array; }

    public int getOption_1_DefaultValue() { return this.Option_1_DefaultValue; }

    public boolean[] getOption_2_isOff() { return this.Option_2_isOff_Array; }

    public int getOption_2_DefaultValue() { return this.Option_2_DefaultValue; }

    public boolean getSteam_OnOff() { return this.Steam_OnOff; }

    public int getSteam_SendData() { return  this.Steam_SendData; }


    public void setCourceNameNo(int courseNo) {
        this.CourceNameNo = courseNo;
    }

    public void setCourceType(int courseType) {
        this.Course_Type_value = courseType;
    }

    public void setCourceName(String courseName) {
        this.CourseName = courseName;
    }

    public void setSoilAvailableArray(boolean[] soil_Array) {
        this.Soil_Available_Array = soil_Array;
    }

    public void setSoilDefaultValue(int soil) {
        this.Soil_default_value = soil;
    }

    public void setRinseAvailableArray(boolean[] rinse_Array) {
        this.Rinse_Available_Array = rinse_Array;
    }

    public void setRinseDefaultValue(int rinse){
        this.Rinse_default_value = rinse;
    }

    public void setSpinAvailableArray(boolean[] spin_Array) {
        this.Spin_Available_Array = spin_Array;
    }

    public void setSpinDefaultValue(int spin){
        this.Spin_default_value = spin;
    }

    public void setSignalArray(boolean[] signal_Array) {
        this.Signal_Array = signal_Array;
    }

    public void setSignalDefaultValue(int signal) {
        this.Signal_default_value = signal;
    }

    public void setTempAvailableArray(boolean[] temp_Array) {
        this.Temp_Available_Array = temp_Array;
    }

    public void setTempDefaultValue(int temp) {
        this.Temp_default_value = temp;
    }

    public void setDryAvailableArray(boolean[] dry_Array) {
        this.Dry_Available_Array = dry_Array;
    }

    public void setTimeDryAvailableArray(boolean[] timeDry_Array) {
        this.TimeDry_Available_Array = timeDry_Array;
    }

    public void setDryDefaultValue(int dry) {
        this.Dry_default_value = dry;
    }

    public void setTimeDryDefaultValue(int time) {
        this.TimeDry_default_value = time;
    }

    public void setSoilCurrentValue(int soil_current_value) {
        this.Soil_current_value = soil_current_value;
    }

    public void setRinseCurrentValue(int rinse_current_value) {
        this.Rinse_current_value = rinse_current_value;
    }

    public void setSpinCurrentValue(int spin_current_value) {
        this.Spin_current_value = spin_current_value;
    }

    public void setSignalCurrentValue(int signal_current_value) {
        this.Signal_current_value = signal_current_value;
    }

    public void setTempCurrentValue(int temp_current_value) {
        this.Temp_current_value = temp_current_value;
    }

    public void setDryCurrentValue(int dry_current_value) {
        this.Dry_current_value = dry_current_value;
    }

    public void setTimeDryCurrentValue(int timeDry_current_value) {
        this.TimeDry_current_value = timeDry_current_value;
    }

    public void setReserveHour(int hour_value) {
        this.Reserve_Hour = hour_value;
    }

    public void setReserveMinute(int minute_value) {
        this.Reserve_Minute = minute_value;
    }

    public void setOption1_Byte(byte value) {
        this.Option1_Byte = value;
    }

    public void setOption2_Byte(byte value) {
        this.Option2_Byte = value;
    }

    public void setOption3_Byte(byte value) {
        this.Option3_Byte = value;
    }

    public void setBaseCourseIndex(byte value) {
        this.Base_Course_Index = value;
    }

    public void setDownloadCourseIndex(byte value) {
        this.Download_Course_Index = value;
    }

    /**
     * Option arrays have no indexed getter; callers index the returned array and must handle null
     * themselves.
     */
    public void setOption_1(boolean[] option_1) {
        this.Option_1_Array = option_1;
    }

    public void setOption_2(boolean[] option_2) {
        this.Option_2_Array = option_2;
    }

    public void setOption_3(boolean[] option_3) {
        this.Option_3_Array = option_3;
    }

    public void setWmOption_1(int wmOption1) {
        this.WM_Option1 = wmOption1;
    }

    public void setWmOption_2(int wmOption2) {
        this.WM_Option2 = wmOption2;
    }

    public void setWmOption_3(int wmOption3) {
        this.WM_Option3 = wmOption3;
    }

    public void setCourseUuid(String courseUuid) {
        this.CourseUuid = courseUuid;
    }

    public void setOption_1_isOff(boolean[] option_1_isOff) {
        this.Option_1_isOff_Array = option_1_isOff;
    }

    public void setOption_1_DefaultValue(int option_1_defaultValue) {
        this.Option_1_DefaultValue = option_1_defaultValue;
    }

    public void setOption_2_isOff(boolean[] option_2_isOff) {
        this.Option_2_isOff_Array = option_2_isOff;
    }

    public void setOption_2_DefaultValue(int option_2_defaultValue) {
        this.Option_2_DefaultValue = option_2_defaultValue;
    }

    public void setSteam_OnOff(boolean steam_OnOff) {
        this.Steam_OnOff = steam_OnOff;
    }

    public void setSteam_SendData(int steam_SendData) {
        this.Steam_SendData = steam_SendData;
    }



    public int getWlevelDefaultValue() {
        return this.Wlevel_default_value;
    }
    public int getWflowDefaultValue() {
        return this.Wflow_default_value;
    }

    public int getWlevelCurrentValue() {
        return this.Wlevel_current_value;
    }

    public int getWflowCurrentValue() {
        return this.Wflow_current_value;
    }

    public void setWlevelCurrentValue(int wlevel_current_value) {
        this.Wlevel_current_value = wlevel_current_value;
    }

    public void setWflowCurrentValue(int wflow_current_value) {
        this.Wflow_current_value = wflow_current_value;
    }

    public boolean[] getWlevelArray() {
        return this.Wlevel_Array;
    }

    /**
     * Same null and index rules as the other indexed getters.
     */
    public boolean getWlevelArray(int index) {
        return this.Wlevel_Array[index];
    }

    public void setWlevelArray(boolean[] wlevel_Array) {
        this.Wlevel_Array = wlevel_Array;
    }

    public boolean[] getWflowArray() {
        return this.Wflow_Array;
    }

    public boolean getWflowArray(int index) {
        return this.Wflow_Array[index];
    }

    public void setWflowArray(boolean[] wflow_Array) {
        this.Wflow_Array = wflow_Array;
    }


    /**
     * A flag's bit mask is applied only when one of the pack methods is called; setting a flag
     * here does not update Option1_Byte or the other stored option bytes.
     */
    public void setCreaseCare(boolean creasecare) {
        this.mCreaseCare = creasecare;
    }

    public boolean getCreaseCare() {
        return mCreaseCare;
    }

    public void setFreshCare(boolean freshcare) {
        this.mFreshCare = freshcare;
    }

    public boolean getFreshCare() {
        return mFreshCare;
    }

    public void setRinseHold(boolean rinsehold) {
        this.mRinseHold = rinsehold;
    }

    public boolean getRinseHold() {
        return mRinseHold;
    }

    public void setChildLock(boolean childlock) {
        this.mChildLock = childlock;
    }

    public boolean getChildLock() {
        return mChildLock;
    }

    public void setSteam(boolean steam) {
        this.mSteam = steam;
    }

    public boolean getSteam(){ return mSteam; }

    public void setSmartReady(boolean smartready) {
        this.mSmartReady = smartready;
    }

    public boolean getSmartReady(){ return mSmartReady; }

    public void setFavorite(boolean favorite) {
        this.mFavorite = favorite;
    }

    public boolean getFavorite() { return mFavorite; }

    public void setDoorLock(boolean doorlock) {
        this.mDoorLock = doorlock;
    }

    public boolean getDoorLock() {
        return mDoorLock;
    }

    public void setAddLoad(boolean addload) {
        this.mAddLoad = addload;
    }

    public boolean getAddLoad() {
        return mAddLoad;
    }

    public void setTurboShot(boolean turboshot) {
        this.mTurboShot = turboshot;
    }

    public boolean getTurboShot(){ return mTurboShot; }

    public void setRinseCountWhenTWOn(int rinseCount) {
        this.mRinseCountWhenTWOn = rinseCount;
    }

    public int getRinseCountWhenTWOn() { return this.mRinseCountWhenTWOn; }

    public void setRinseCountWhenTWOff(int rinseCount) {
        this.mRinseCountWhenTWOff = rinseCount;
    }

    public int getRinseCountWhenTWOff() { return this.mRinseCountWhenTWOff; }


    /**
     * Source of bit 0x20 in option byte 3.
     */
    public void setInitialBit(boolean initial) {
        this.mInitialBit = initial;
    }

    public boolean getInitialBit() { return mInitialBit; }

    public void setDelay(boolean delay) {
        this.mDelay = delay;
    }

    public boolean getDelay() { return mDelay; }

    public void setDrumLight(boolean drumLight) {
        this.mDrumLight = drumLight;
    }

    public boolean getDrumLight() { return mDrumLight; }

    /**
     * Mode availability flags are stored as given and read back unchanged; none of the pack
     * methods reads them.
     */
    public void setMode_1_isPossible(boolean mode1_isPossible) {
        this.Mode_1_isPossible = mode1_isPossible;
    }

    public void setMode_2_isPossible(boolean mode2_isPossible) {
        this.Mode_2_isPossible = mode2_isPossible;
    }

    public void setMode_3_isPossible(boolean mode3_isPossible) {
        this.Mode_3_isPossible = mode3_isPossible;
    }

    public boolean getMode_1_isPossible() { return Mode_1_isPossible; }

    public boolean getMode_2_isPossible() { return Mode_2_isPossible; }

    public boolean getMode_3_isPossible() { return Mode_3_isPossible; }

    public boolean getMode_1_Steam() { return Mode_1_Steam; }

    public boolean getMode_2_Steam() { return Mode_2_Steam; }

    public boolean getMode_3_Steam() { return Mode_3_Steam; }

    public int getMode_1_Soil() { return Mode_1_soil; }

    public int getMode_2_Soil() { return Mode_2_soil; }

    public int getMode_3_Soil() { return Mode_3_soil; }


    // Packs the option flags into the first option byte, one bit per flag.
    public byte getByteDataForOption1() {
        // Starts from 0, so each else branch clears a bit that is already clear and leaves the
        // value unchanged; those branches only matter if the start value changes. Bit 0x80 is
        // never set here. Example: favorite and child lock on with the rest off gives 0x40 | 0x08
        // = 0x48, which is 72.
        byte option = 0;

        // Compound |= and &= on a byte narrow the int result back to byte implicitly. ~0x40 is the
        // int -65, whose low byte keeps every bit except 0x40.
        if (getFavorite()) {
            option |= 0x40;
        } else {
            option &= ~0x40;
        }

        if (getSmartReady()) {
            option |= 0x20;
        } else {
            option &= ~0x20;
        }

        // This bit follows Steam_OnOff, not mSteam, so setSteam alone never changes the byte
        // returned.
        if (getSteam_OnOff()) {
            option |= 0x10;
        } else {
            option &= ~0x10;
        }

        if (getChildLock()) {
            option |= 0x08;
        } else {
            option &= ~0x08;
        }

        if (getRinseHold()) {
            option |= 0x04;
        } else {
            option &= ~0x04;
        }

        if (getFreshCare()) {
            option |= 0x02;
        }else {
            option &= ~0x02;
        }

        if (getCreaseCare()) {
            option |= 0x01;
        }else {
            option &= ~0x01;
        }

        return option;
    }


    // Packs the option flags into the second option byte, one bit per flag.
    public byte getByteDataForOption2() {
        // Uses bits 0x80, 0x40 and 0x04 only. Turbo shot alone yields (byte) 0x80, which is -128
        // as a Java byte, and all three on gives 0xC4, which is -60.
        byte option = 0;

        if (getTurboShot()) {
            option |= 0x80;
        } else {
            option &= ~0x80;
        }

        if (getAddLoad()) {
            option |= 0x40;
        } else {
            option &= ~0x40;
        }

        if (getDoorLock()) {
            option |= 0x04;
        } else {
            option &= ~0x04;
        }

        return option;
    }


    // Packs the initial bit into the third option byte.
    public byte getByteDataForOption3() {
        // Only bit 0x20 can be set, so the result is either 0 or 0x20 (32).
        byte option = 0;

        if (getInitialBit()) {
            option |= 0x20;
        } else {
            option &= ~0x20;
        }

        return option;
    }

    /**
     * These default queries return false whatever the matching setters hold; for example,
     * getSteamDefaultValue stays false after setSteam(true).
     */
    public boolean getSteamDefaultValue() {
        return false;
    }

    public boolean getTurboShotDefaultValue() {
        return false;
    }

    public boolean getFreshCareDefaultValue() {
        return false;
    }

    public boolean getColdWashDefaultValue() {
        return false;
    }

    public boolean getPreWashDefaultValue() {
        return false;
    }

    public boolean getTurboSteamDefaultValue() {
        return false;
    }

    public boolean getWrinkelCareDefaultValue() {
        return false;
    }

    public boolean getDampDrySignalDefaultValue() {
        return false;
    }

    public boolean getEnergySaverDefaultValue() {
        return false;
    }

    /**
     * Availability and cannot-off queries for turbo steam, wrinkle care, damp dry signal and
     * energy saver likewise always return false, independent of setTurboSteam, setWrinkleCare and
     * the other setters.
     */
    public boolean getTurboSteamAvailable() {
        return false;
    }

    public boolean getWrinkleCareAvailable() {
        return false;
    }

    public boolean getDampDrySignalAvailable() {
        return false;
    }

    public boolean getEnergySaverAvailable() {
        return false;
    }

    public boolean getTurboSteamCannotOff() {
        return false;
    }

    public boolean getWrinkleCareCannotOff() {
        return false;
    }

    public boolean getDampDrySignalCannotOff() {
        return false;
    }

    public boolean getEnergySaverCannotOff() {
        return false;
    }
}
