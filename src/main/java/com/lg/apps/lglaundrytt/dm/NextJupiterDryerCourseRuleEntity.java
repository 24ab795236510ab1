/*
 * Holds one dryer course's selections and the appliance's reported status, and turns them into a
 * 14-byte control frame. Values arrive either as text, parsed with Integer.parseInt and
 * Boolean.parseBoolean, or as plain values. The enable getters combine a per-course flag with the
 * state field, so option controls report enabled only while state is 1, and timer editing also
 * while state is 16 with a reservation. getUxControlData reads the course, the option levels and
 * the bits packed by getUxOption1 and getUxOption2, so the setters that feed it must run before
 * the frame is built. setDefaultData copies only selection fields from another entity, not status,
 * times or error.
 */
package com.lg.apps.lglaundrytt.dm;

public class NextJupiterDryerCourseRuleEntity {

    public static final int EASY_CARE_COURSE_INDEX = 5;
    public static final int MIXED_FABRIC_COURSE_INDEX = 6; // default
    public static final int COTTON_COURSE_INDEX = 7;
    public static final int WOOL_COURSE_INDEX = 11;
    public static final int RACK_DRY_COURSE_INDEX = 12;
    public static final int WARM_AIR_COURSE_INDEX = 14;

    /**
     * Aliases MIXED_FABRIC_COURSE_INDEX, so changing that constant also changes what
     * getDefaultCourseIndex returns.
     */
    private static final int DEFAULT_COURSE_INDEX = MIXED_FABRIC_COURSE_INDEX; // default

    /**
     * ECO_HYBRID_OFF and ECO_HYBRID_TURBO are the values 0 and 3 that getMoreLessMaxValue branches
     * on.
     */
    public class OptionIndexNumber {
        public final static int ECO_HYBRID_ECO = 1; // ECO
        public final static int ECO_HYBRID_NORMAL = 2; // NORMAL
        public final static int ECO_HYBRID_TURBO = 3; // TURBO
        public final static int ECO_HYBRID_OFF = 0;  // off

        public final static int DRY_LEVEL_IRON = 1; // IRON
        public final static int DRY_LEVEL_CUPBOARD = 3; // CUPBOARD+
        public final static int DRY_LEVEL_EXTRA = 4; // extra
    }

    /**
     * Masks for byte 9 of the control frame: bit 0 reservation, bit 1 anti-crease, bit 6 damp-dry
     * beep, bit 7 hand iron; OPTION2_INITIAL is bit 1 of byte 10.
     */
    private static final int OPTION1_RESERVATION = 0x01;
    private static final int OPTION1_ANTICREASE = 0x01 << 1;
    private static final int OPTION1_DAMPDRYBEEP = 0x01 << 6;
    private static final int OPTION1_HANDIRON = 0x01 << 7;
    private static final int OPTION2_INITIAL = 0x01 << 1;

    private int courseNum = 0;
    private int downloadCourseNum = 0;
    private int courseType = 0;
    private int ecoHybrid = 0;
    private boolean ecoHybridEnable = false;
    /**
     * Null until setEcoHybridEnableOption parses a list, and likewise dryLevelEnableOption until
     * its own setter runs.
     */
    private boolean ecoHybridEnableOption[] = null;
    private int dryLevel = 0;
    private boolean dryLevelEnable = false;
    private boolean dryLevelEnableOption[] = null;
    private int moreLess = 0;
    private boolean moreLessEnable = false;
    private int moreLessMinValue = 0;
    /**
     * Overwritten by every call to getMoreLessMaxValue, so a value set through setMoreLessMaxValue
     * does not survive a read.
     */
    private int moreLessMaxValue = 0;
    private boolean initialBit = false;
    private boolean smartReady = false;
    private boolean reservation = false;
    private boolean reservationChange = false;
    private boolean antiCrease = false;
    private boolean dampDryBeep = false;
    private boolean handIron = false;
    private boolean selfCleaning = false;
    /**
     * Compared against 1 and 16 by the enable getters, by fullControlIsPossible and by the reserve
     * byte of the control frame.
     */
    private int state = 0;
    private int prevState = 0;
    private int processState = 0;
    private String courseName = "";

    private int remainHour = 0;
    private int remainMinute = 0;
    private int reserveHour = 0;
    private int reserveMinute = 0;
    private int allTimeHour = 0;
    private int allTimeMinute = 0;

    private int error = 0;

    public int getCourseNum() {
        return courseNum;
    }

    /**
     * Returns the same flag as getInitialBit.
     */
    public boolean getCourseEnable() {
        return initialBit;
    }

    public int getDefaultCourseIndex() {
        return DEFAULT_COURSE_INDEX;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getDryLevel() {
        return dryLevel;
    }

    public boolean getDryLevelEnable() {
        // The dry level control is reported locked outside state 1 even when the course allows it;
        // getEcoHybridEnable applies the same rule.
        if (state != 1) {
            return false;
        }
        return dryLevelEnable;
    }

    public boolean[] getDryLevelEnableOption() {
        return dryLevelEnableOption;
    }

    /**
     * Throws NullPointerException before setDryLevelEnableOption has run, and
     * ArrayIndexOutOfBoundsException for a position past the parsed list.
     */
    public boolean getDryLevelEnableOption(int iPosition) {
        return dryLevelEnableOption[iPosition];
    }

    public int getEcoHybrid() {
        return ecoHybrid;
    }

    public boolean getEcoHybridEnable() {
        if (state != 1) {
            return false;
        }
        return ecoHybridEnable;
    }

    public boolean[] getEcoHybridEnableOption() {
        return ecoHybridEnableOption;
    }

    public boolean getEcoHybridEnableOption(int iPosition) {
        return ecoHybridEnableOption[iPosition];
    }

    public int getMoreLess() {
        return moreLess;
    }

    public boolean getMoreLessEnable() {
        // Course support is checked first, then state; getMoreLessSupportCourse returns the
        // support flag alone, whatever the state.
        if (!moreLessEnable)    return false;

        if (this.state != 1) {
            return false;
        }

        return true;
    }

    public boolean getMoreLessSupportCourse() {
        return moreLessEnable;
    }

    public int getMoreLessMinValue() {
        return moreLessMinValue;
    }

    public int getMoreLessMaxValue() {
        // Recomputes the limit from ecoHybrid on each call: off (0) gives 100, turbo (3) gives
        // 130, and every other value, including 1, 2 or an unknown level, gives 205.
        if( ecoHybrid == 0 ) {
            moreLessMaxValue = 100;
        } else if( ecoHybrid == 3 ) {
            moreLessMaxValue = 130;
        } else {
            moreLessMaxValue = 205;
        }
        return moreLessMaxValue;
    }

    public boolean getTimeDelayEnable() {
        // State 1 always allows timer editing; state 16 allows it only with a reservation already
        // set, so state 16 without one gives false.
        if (state == 1 || (state == 16 && reservation)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean getInitialBit() { return this.initialBit; }

    public int getDownloadCourseNum() { return this.downloadCourseNum; }

    public int getState() { return this.state; }

    public int getPrevState() { return this.prevState; }

    public int getProcessState() { return this.processState; }

    public String getCourseName() { return this.courseName; }

    public int getAllTimeMinute() { return this.allTimeMinute; }

    public int getAllTimeHour() { return this.allTimeHour; }

    public int getAllTime() {
        // Total in minutes, e.g. 1 hour 25 minutes gives 85; getRemainTime and getReserveTime add
        // the same way.
        return this.allTimeHour * 60 + this.allTimeMinute;
    }

    public int getRemainMinute() { return this.remainMinute; }

    public int getRemainHour() { return this.remainHour; }

    public int getRemainTime() {
        return this.remainHour * 60 + this.remainMinute;
    }

    public int getReserveHour() { return this.reserveHour; }

    public int getReserveMinute() { return this.reserveMinute; }

    public int getReserveTime() {
        return this.reserveHour * 60 + this.reserveMinute;
    }

    public int getError() { return this.error; }

    public boolean getReservation() { return this.reservation; }

    public boolean getReservationChange() { return this.reservationChange; }

    public boolean getAntiCrease() { return this.antiCrease; }

    public boolean getDampDryBeep() { return this.dampDryBeep; }

    public boolean getHandIron() { return this.handIron; }

    public boolean getSelfCleaning() { return this.selfCleaning; }

    public boolean isSmartReadyOn() {
        return smartReady;
    }

    /**
     * Each value is narrowed with a byte cast that keeps only the low 8 bits, so 205 is sent as
     * 0xCD; bytes 4, 5, 7, 8, 11 and 13 are always zero.
     */
    public byte[] getUxControlData() {
        byte controlData[];
        controlData = new byte[14];

        controlData[0] = (byte) this.courseNum;
        controlData[1] = (byte) this.dryLevel;
        controlData[2] = (byte) this.ecoHybrid;

        // Uses the course support flag rather than the state-gated getMoreLessEnable, so the level
        // is sent in any state when the course supports it, and 0 otherwise.
        if( moreLessEnable ) {
            controlData[3] = (byte) this.moreLess;
        } else {
            controlData[3] = (byte) 0x00;
        }

        controlData[4] = (byte) 0x00;
        controlData[5] = (byte) 0x00;

        // Sends 0xFF instead of the hour only when initialBit is false, state is 16 and
        // reservationChange is false; for example, state 16 with no change requested gives 0xFF,
        // while any other state sends reserveHour.
        if (this.initialBit || this.state != 16 || this.reservationChange) {
            controlData[6] = (byte) this.reserveHour;
        } else {
            controlData[6] = (byte) 0xFF;
        }

        controlData[7] = (byte) 0x00;
        controlData[8] = (byte) 0x00;
        controlData[9] = (byte) getUxOption1();
        controlData[10] = (byte) getUxOption2();
        controlData[11] = (byte) 0x00;

        // Only course type 1 carries the download course number; every other type sends 0.
        if (courseType == 1) {
            controlData[12] = (byte) this.downloadCourseNum;
        } else {
            controlData[12] = (byte) 0x00;
        }

        // reserved
        controlData[13] = (byte) 0x00;

        return controlData;
    }

    /**
     * ORs in the mask of each flag that is set, e.g. reservation plus hand iron gives 0x01 | 0x80
     * = 0x81.
     */
    public int getUxOption1() {
        int option = 0x00;

        if (reservation) option |= OPTION1_RESERVATION;
        if (antiCrease) option |= OPTION1_ANTICREASE;
        if (dampDryBeep) option |= OPTION1_DAMPDRYBEEP;
        if (handIron) option |= OPTION1_HANDIRON;

        return option;
    }

    public int getUxOption2() {
        int option = 0x00;

        if (initialBit) option |= OPTION2_INITIAL;

        return option;
    }

    public void setCourseNum(int iNum) {
        this.courseNum = iNum;
    }

    public void setCourseNum(String strNum) {
        // Integer.parseInt throws NumberFormatException on null, empty or non-numeric text and the
        // field keeps its previous value; every String setter using it behaves the same way.
        this.courseNum = Integer.parseInt(strNum);
    }

    public void setCourseType(int iType) {
        this.courseType = iType;
    }

    public void setCourseType(String strType) {
        this.courseType = Integer.parseInt(strType);
    }

    public void setDryLevel(String strLevel) {
        this.dryLevel = Integer.parseInt(strLevel);
    }

    public void setDryLevel(int iLevel) {
        this.dryLevel = iLevel;
    }

    public void setDryLevelEnable(String strEnable) {
        // Boolean.parseBoolean gives true only for "true" in any letter case; null, blank or any
        // other text gives false, as in the other text-taking boolean setters.
        this.dryLevelEnable = Boolean.parseBoolean(strEnable);
    }

    public void setDryLevelEnableOption(String strEnable) {
        // Splits on commas without trimming, so "true,false,TRUE" gives [true, false, true] but
        // "true, true" gives [true, false] because of the space; a null argument throws
        // NullPointerException.
        String strArray[] = strEnable.split(",");

        // A new array replaces the old one each time, so the list length follows the latest input.
        dryLevelEnableOption = new boolean[strArray.length];
        for (int iCount = 0; iCount < strArray.length; iCount++) {
            dryLevelEnableOption[iCount] = Boolean.parseBoolean(strArray[iCount]);
        }
    }

    public void setEcoHybrid(String strEcoHybrid) {
        this.ecoHybrid = Integer.parseInt(strEcoHybrid);
    }

    public void setEcoHybrid(int iEcoHybrid) {
        this.ecoHybrid = iEcoHybrid;
    }

    public void setEcoHybridEnable(String strEnable) {
        this.ecoHybridEnable = Boolean.parseBoolean(strEnable);
    }

    public void setEcoHybridEnableOption(String strEnable) {
        String strArray[] = strEnable.split(",");

        // Parsed exactly like the dry level list: comma split, no trimming, and a fresh array each
        // call.
        ecoHybridEnableOption = new boolean[strArray.length];
        for (int iCount = 0; iCount < strArray.length; iCount++) {
            ecoHybridEnableOption[iCount] = Boolean.parseBoolean(strArray[iCount]);
        }
    }

    public void setMoreLess(String strMoreLess) {
        this.moreLess = Integer.parseInt(strMoreLess);
    }

    public void setMoreLess(int iMoreLess) {
        this.moreLess = iMoreLess;
    }

    public void setMoreLess(String strArray[], int iCycle) {
        // Only the first two characters of the chosen element are read, e.g. "45xx" sets 45; an
        // element shorter than two characters throws StringIndexOutOfBoundsException, and a cycle
        // past the array throws ArrayIndexOutOfBoundsException.
        String strValue = strArray[iCycle];

        this.moreLess = Integer.parseInt(strValue.substring(0,2));
    }

    public void setMoreLessEnable(String strEnable) {
        this.moreLessEnable = Boolean.parseBoolean(strEnable);
    }

    public void setMoreLessEnable(boolean bEnable) {
        this.moreLessEnable = bEnable;
    }

    public void setMoreLessMinValue(String strMinValue) {
        this.moreLessMinValue = Integer.parseInt(strMinValue);
    }

    public void setMoreLessMaxValue(String strMaxValue) {
        this.moreLessMaxValue = Integer.parseInt(strMaxValue);
    }

    public void setAllTimeMinute(int iMin) {
        this.allTimeMinute = iMin;
    }

    public void setAllTimeHour(int iHour) {
        this.allTimeHour = iHour;
    }

    public void setRemainMinute(int iMin) {
        this.remainMinute = iMin;
    }

    public void setRemainHour(int iHour) {
        this.remainHour = iHour;
    }

    public void setReserveHour(int iHour) {
        this.reserveHour = iHour;
    }

    public void setReserveMinute(int iMinute) {
        this.reserveMinute = iMinute;
    }

    public void setInitialBit(boolean initialBit) {
        this.initialBit = initialBit;
    }

    public void setDownloadCourseNum(int downloadCourseNum) {
        this.downloadCourseNum = downloadCourseNum;
    }

    public void setDownloadCourseNum(String strDownloadCourseNum) {
        this.downloadCourseNum = Integer.parseInt(strDownloadCourseNum);
    }

    public void setState(String strState) { this.state = Integer.parseInt(strState); }

    public void setState(int iState) { this.state = iState; }

    public void setPrevState(String strPrevState) { this.prevState = Integer.parseInt(strPrevState); }

    public void setPrevState(int iPrevState) { this.prevState = iPrevState; }

    public void setProcessState(String strProcessState) { this.processState = Integer.parseInt(strProcessState); }

    public void setProcessState(int iProcessState) { this.processState = iProcessState; }

    public void setCourseName(String strCourseName) { this.courseName = strCourseName; }

    public void setError(int iError) { this.error = iError; }

    public void setReservation(boolean reservation) { this.reservation = reservation; }

    public void setReservationChange(boolean reservationChange) { this.reservationChange = reservationChange; }

    public void setAntiCrease(String strAntiCrease) { this.antiCrease = Boolean.parseBoolean(strAntiCrease); }

    public void setAntiCrease(boolean bAntiCrease) { this.antiCrease = bAntiCrease; }

    public void setDampDryBeep(String strDampDryBeep) { this.dampDryBeep = Boolean.parseBoolean(strDampDryBeep); }

    public void setDampDryBeep(boolean bDampDryBeep) { this.dampDryBeep = bDampDryBeep; }

    public void setHandIron(String strHandIron) { this.handIron = Boolean.parseBoolean(strHandIron); }

    public void setHandIron(boolean bHandIron) { this.handIron = bHandIron; }

    public void setSelfCleaning(boolean selfCleaning) {
        this.selfCleaning = selfCleaning;
    }

    public void setSmartReady(boolean smartReady) {
        this.smartReady = smartReady;
    }

    /**
     * True only with smart ready on and state 1 or 16, the same two states in which
     * getTimeDelayEnable can allow editing.
     */
    public boolean fullControlIsPossible() {
        return isSmartReadyOn() &&
                (state == 1 || state == 16);
    }

    /**
     * Copies course, option levels with their enable flags and limits, reservation with reserve
     * time, and the three option flags. initialBit, smartReady, reservationChange, selfCleaning,
     * the states, course name, remain and total times and error keep this entity's values.
     */
    public void setDefaultData( NextJupiterDryerCourseRuleEntity entityData ) {

        this.courseNum = entityData.courseNum;
        this.downloadCourseNum = entityData.downloadCourseNum;
        this.courseType = entityData.courseType;

        this.ecoHybrid = entityData.ecoHybrid;
        this.ecoHybridEnable = entityData.ecoHybridEnable;
        // The option arrays are shared by reference, not copied; the parse setters assign a new
        // array rather than changing the old one, so reparsing either entity leaves the other's
        // list as it was.
        this.ecoHybridEnableOption = entityData.ecoHybridEnableOption;

        this.dryLevel = entityData.dryLevel;
        this.dryLevelEnable = entityData.dryLevelEnable;
        this.dryLevelEnableOption = entityData.dryLevelEnableOption;

        this.moreLess = entityData.moreLess;
        this.moreLessEnable = entityData.moreLessEnable;
        this.moreLessMinValue = entityData.moreLessMinValue;
        this.moreLessMaxValue = entityData.moreLessMaxValue;

        this.reservation = entityData.reservation;
        this.reserveHour = entityData.reserveHour;
        this.reserveMinute = entityData.reserveMinute;

        this.antiCrease = entityData.antiCrease;
        this.dampDryBeep = entityData.dampDryBeep;
        this.handIron = entityData.handIron;
    }
}
