/*
 * Holds one washer course's settings and the machine's reported status as plain fields, and builds
 * a 21-byte control message from them in getUxControlData. Setters take either ints or Strings:
 * Strings go through Integer.parseInt or Boolean.parseBoolean, and comma lists become boolean
 * arrays. Several getters apply rules instead of just returning a field, using steamWash,
 * coldWash, turboWash, initialBit, state and prevState. getWash and getTemp also overwrite the
 * stored value when steam is on, so calling them before getUxControlData changes what bytes 1 and
 * 3 carry. setDefaultData copies only the settings group from another instance.
 */
package com.lg.apps.lglaundrytt.dm;

public class TT27WasherCourseRuleEntity {
    private static final int DEFAULT_COURSE_INDEX = 6;
    /**
     * When courseNum equals this index, getUxControlData sends opCourseNum and downloadCourseNum
     * in bytes 10 and 11; for every other course both bytes are zero.
     */
    private static final int DOWNLOAD_COURSE_INDEX = 14;
    /**
     * These two bounds drive the coldWash rule in getWashEnableOption: only indices 1 to 3 are
     * reported as allowed.
     */
    private static final int WASH_OPTION_NOSELECT_INDEX = 0;
    private static final int WASH_OPTION_NORMAL_HIGH_INDEX = 4;

    private static final int TEMP_OPTION_NO_TEMP_INDEX = 0;
    private static final int SPIN_OPTION_NO_SPIN_INDEX = 1;

    /**
     * Each flag is a distinct bit and is added at most once, so the sums in the getUxOption
     * methods equal a bitwise OR; reservation plus turboWash gives 0x02 + 0x80 = 0x82.
     */
    private static final int OPTION1_DELAY = 0x02;
    private static final int OPTION1_STEAM = 0x04;
    private static final int OPTION1_PREWASH = 0x08;
    private static final int OPTION1_TURBOWASH = 0x80;

    private static final int OPTION2_FRESH_CARE = 0x01;
    private static final int OPTION2_COLD_WASH = 0x10;
    private static final int OPTION3_INITIAL= 0x20;


    private int courseNum = 0;
    private int opCourseNum = 0;
    private int downloadCourseNum = 0;

    private int wash = 0;
    private boolean washEnable = false;
    /**
     * Stays null until setWashEnableOption runs; the indexed getter then throws
     * NullPointerException unless coldWash short-circuits it.
     */
    private boolean[] washEnableOption = null;
    private int rinse = 0;
    private int extraRinse = 0;
    private int spin = 0;
    private boolean spinEnable = false;
    private boolean[] spinEnableOption = null;
    private int temp = 0;
    private boolean tempEnable = false;
    private boolean[] tempEnableOption = null;

    private boolean preWash = false;
    private boolean steamWash = false;

    private boolean freshCare = false;
    private boolean freshCareEnable = false;

    private boolean turboWash = false;

    private boolean coldWash = false;
    private boolean initialBit = false;

    private boolean reservation = false;
    private boolean reservationChange = false;
    private boolean smartReady = false;
    private boolean doorLock = false;

    private int reserveHour = 0;
    private int reserveMinute = 0;

    /**
     * Both fields are compared against raw codes (0x01, 0x10 and prevState values) in the enable
     * getters, getTimeDelayEnable, fullControlIsPossible and getUxControlData.
     */
    private int state = 0;
    private int prevState = 0;

    private String courseName = "";

    private int remainHour = 0;
    private int remainMinute = 0;
    private int allTimeHour = 0;
    private int allTimeMinute = 0;

    private int error = 0;

    public int getCourseNum() {
        return courseNum;
    }

    public int getOpCourseNum() {
        return opCourseNum;
    }

    public int getDefaultCourseIndex() {
        return DEFAULT_COURSE_INDEX;
    }

    /**
     * Has a side effect: with steamWash set, the stored wash becomes 0 and stays 0 even after
     * steam is later cleared.
     */
    public int getWash() {
        if (steamWash)
            wash = WASH_OPTION_NOSELECT_INDEX;
        return wash;
    }

    /**
     * Returns false when initialBit is unset and state is 0x10, or when steam is on; only
     * otherwise does the stored flag decide.
     */
    public boolean getWashEnable() {
        if ((!initialBit && state == 0x10) || steamWash)
            return false;
        return washEnable;
    }

    public boolean[] getWashEnableOption() {
        return washEnableOption;
    }

    /**
     * With coldWash set, the array is ignored: index 0 gives false, 2 gives true and 4 gives
     * false. Otherwise an index beyond the array length throws ArrayIndexOutOfBoundsException.
     */
    public boolean getWashEnableOption(int index) {
        if (coldWash)
            return (index != WASH_OPTION_NOSELECT_INDEX && index < WASH_OPTION_NORMAL_HIGH_INDEX);
        return washEnableOption[index];
    }

    public int getRinse() {
        return rinse;
    }

    public int getSpin() {
        return spin;
    }

    public boolean getSpinEnable() {
        if (!initialBit && state == 0x10)
            return false;
        return spinEnable;
    }

    public boolean[] getSpinEnableOption() {
        return spinEnableOption;
    }

    /**
     * turboWash blocks only index 1; every other index falls through to the array.
     */
    public boolean getSpinEnableOption(int index) {
        if (turboWash && index == SPIN_OPTION_NO_SPIN_INDEX)
            return false;
        return spinEnableOption[index];
    }

    /**
     * Like getWash, this permanently stores 0 into temp while steamWash is set.
     */
    public int getTemp() {
        if (steamWash)
            temp = TEMP_OPTION_NO_TEMP_INDEX;
        return temp;
    }

    public boolean getTempEnable() {
        if ((!initialBit && state == 0x10) || steamWash)
            return false;
        return tempEnable;
    }

    public boolean[] getTempEnableOption() {
        return tempEnableOption;
    }

    public boolean getTempEnableOption(int index) {
        return tempEnableOption[index];
    }

    /**
     * True if initialBit is set, or state is 0x01, or state is 0x10 right after prevState 0x02 or
     * 0x03; for example, state 0x10 with prevState 0x07 gives false.
     */
    public boolean getTimeDelayEnable() {
        return initialBit || (state == 0x01 ||
                (state == 0x10 && (prevState == 0x03 || prevState == 0x02)));
    }

    public boolean getPreWash() {
        return preWash;
    }

    public boolean getSteamWash() {
        return steamWash;
    }

    public int getExtraRinse() {
        return extraRinse;
    }

    public boolean getFreshCare() {
        return freshCare;
    }

    public boolean getFreshCareEnable() {
        return freshCareEnable;
    }

    public boolean getTurboWash() {
        return turboWash;
    }
    public boolean getColdWash() {
        return coldWash;
    }
    public int getReserveHour() {
        return reserveHour;
    }

    public int getReserveMinute() {
        return reserveMinute;
    }

    /**
     * Total in minutes: 2 hours 30 minutes gives 150.
     */
    public int getReserveTime() {
        return reserveHour * 60 + reserveMinute;
    }

    public boolean getInitialBit() {
        return initialBit;
    }

    public int getDownloadCourseNum() {
        return downloadCourseNum;
    }

    public  int getState() {
        return state;
    }

    public int getPrevState() {
        return prevState;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * Tests only the stored time, not the reservation flag, so 0 hours 1 minute counts as reserved
     * even with reservation false.
     */
    public boolean getReservationCheck() {
        return (reserveHour * 60 + reserveMinute) > 0;
    }

    public boolean getReservation() {
        return reservation;
    }

    public boolean getReservationChange() {
        return reservationChange;
    }

    public int getAllTimeMinute() {
        return allTimeMinute;
    }
    public int getAllTimeHour() {
        return allTimeHour;
    }
    public int getAllTime() {
        return allTimeHour * 60 + allTimeMinute;
    }

    public int getRemainMinute() {
        return remainMinute;
    }
    public int getRemainHour() {
        return remainHour;
    }
    public int getRemainTime() {
        return remainHour * 60 + remainMinute;
    }
    public int getError() {
        return error;
    }

    /**
     * Uses the non-short-circuit & on booleans; both smartReady and doorLock must be true.
     */
    public boolean isSmartReadyOn() {
        return smartReady & doorLock;
    }

    /**
     * Byte layout: 0 course, 1 wash, 2 spin, 3 temp, 4 rinse, 5 and 6 reserve hour and minute, 7
     * to 9 option flags, 10 and 11 download course fields, 12 to 20 zero. Reads wash and temp
     * fields directly, so the steam override applies only if getWash or getTemp ran first.
     */
    public byte[] getUxControlData() {
        byte[] controlData = new byte[21];
        // The (byte) casts keep only the low 8 bits, so a value such as 300 is sent as 44.
        controlData[0] = (byte)courseNum;

        controlData[1] = (byte)wash;
        controlData[2] = (byte)spin;
        controlData[3] = (byte)temp;

        controlData[4] = (byte)rinse;

        // With initialBit unset, state 0x10 and no pending reservation change, the time bytes
        // become 0xff and 0x00 instead of the stored reserve time.
        if ((!initialBit && state == 0x10) && !reservationChange) {
            controlData[5] = (byte) 0xff;
            controlData[6] = (byte) 0x00;
        }
        else {
            controlData[5] = (byte) reserveHour;
            controlData[6] = (byte) reserveMinute;
        }

        controlData[7] = (byte)getUxOption1();
        controlData[8] = (byte)getUxOption2();
        controlData[9] = (byte)getUxOption3();

        if (courseNum == DOWNLOAD_COURSE_INDEX) {
            controlData[10] = (byte) opCourseNum;
            controlData[11] = (byte) downloadCourseNum;
        }
        else {
            controlData[10] = (byte) 0x00;
            controlData[11] = (byte) 0x00;
        }
        // New Java arrays are already zero-filled; these assignments only make the unused tail
        // explicit.
        controlData[12] = 0;
        controlData[13] = 0;

        controlData[14] = 0;
        controlData[15] = 0;
        controlData[16] = 0;
        controlData[17] = 0;
        controlData[18] = 0;
        controlData[19] = 0;
        controlData[20] = 0;

        return controlData;
    }

    /**
     * Byte 7 of the control data; steam plus prewash gives 0x04 + 0x08 = 0x0C.
     */
    public int getUxOption1() {

        int option = 0;
        if (reservation)
            option += OPTION1_DELAY;
        if (steamWash)
            option += OPTION1_STEAM;
        if (preWash)
            option += OPTION1_PREWASH;
        if (turboWash)
            option += OPTION1_TURBOWASH;

        return option;
    }

    /**
     * Byte 8 of the control data: freshCare adds 0x01 and coldWash adds 0x10, giving 0x11 when
     * both are set.
     */
    public int getUxOption2() {
        int option = 0;

        if (freshCare)
            option += OPTION2_FRESH_CARE;
        if (coldWash)
            option += OPTION2_COLD_WASH;

        return option;
    }

    /**
     * Byte 9 of the control data; it is 0x20 only when initialBit is set, otherwise 0.
     */
    public int getUxOption3() {
        int option = 0;

        if (initialBit)
            option += OPTION3_INITIAL;

        return option;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }
    /**
     * Integer.parseInt throws NumberFormatException for empty or non-numeric text; the same holds
     * for every String setter that parses an int.
     */
    public void setCourseNum(String courseNum) {
        this.courseNum = Integer.parseInt(courseNum);
    }
    public void setOpCourseNum(String opCourseNum) {
        this.opCourseNum = Integer.parseInt( opCourseNum);
    }
    public void setOpCourseNum(int opCourseNum) {
        this.opCourseNum = opCourseNum;
    }
    public void setWash(String wash) {
        this.wash = Integer.parseInt(wash);
    }
    public void setWash(int wash) {
        this.wash = wash;
    }
    public void setWashEnable(String washEnable) { this.washEnable = Boolean.parseBoolean(washEnable); }
    /**
     * Boolean.parseBoolean yields true only for "true" in any letter case, so "true,False,yes"
     * becomes [true, false, false]. A null argument throws NullPointerException at split. Each
     * call replaces the array instead of editing it.
     */
    public void setWashEnableOption(String washEnableOption) {
        String[] temp = washEnableOption.split(",");
        this.washEnableOption = new boolean[temp.length];
        for (int index = 0; index < temp.length; index++) {
            this.washEnableOption[index] = Boolean.parseBoolean(temp[index]);
        }
    }
    public void setRinse(String rinse) {
        this.rinse = Integer.parseInt(rinse);
    }
    public void setRinse(int rinse) {
        this.rinse = rinse;
    }
    public void setSpin(String spin) {
        this.spin = Integer.parseInt(spin);
    }
    public void setSpin(int spin) {
        this.spin = spin;
    }
    public void setSpinEnable(String spinEnable) { this.spinEnable = Boolean.parseBoolean(spinEnable); }
    /**
     * Same parsing as setWashEnableOption; the resulting array backs getSpinEnableOption, where
     * index 1 is still overridden while turboWash is on.
     */
    public void setSpinEnableOption(String spinEnableOption) {
        String[] temp = spinEnableOption.split(",");
        this.spinEnableOption = new boolean[temp.length];
        for (int index = 0; index < temp.length; index++) {
            this.spinEnableOption[index] = Boolean.parseBoolean(temp[index]);
        }
    }
    public void setTemp(String temp) {
        this.temp = Integer.parseInt(temp);
    }
    public void setTemp(int temp) {
        this.temp = temp;
    }
    public void setTempEnable(String tempEnable) { this.tempEnable = Boolean.parseBoolean(tempEnable); }
    /**
     * Same parsing as the other option setters; getTempEnableOption applies no override, so the
     * array alone decides.
     */
    public void setTempEnableOption(String tempEnableOption) {
    String[] temp = tempEnableOption.split(",");
        this.tempEnableOption = new boolean[temp.length];
        for (int index = 0; index < temp.length; index++) {
        this.tempEnableOption[index] = Boolean.parseBoolean(temp[index]);
    }
}
    public void setPreWash(String preWash) {
        this.preWash = Boolean.parseBoolean(preWash);
    }
    /**
     * The Boolean argument is unboxed, so passing null throws NullPointerException; the other
     * Boolean overloads behave the same way.
     */
    public void setPreWash(Boolean preWash) {
        this.preWash = preWash;
    }

    public void setSteamWash(String steamWash) { this.steamWash = Boolean.parseBoolean(steamWash); }
    public void setSteamWash(Boolean steamWash) { this.steamWash = steamWash; }

    public void setExtraRinse(String extraRinse) {
        this.extraRinse = Integer.parseInt(extraRinse);
    }
    public void setFreshCare(String freshCare) {
        this.freshCare = Boolean.parseBoolean(freshCare);
    }
    public void setFreshCare(Boolean freshCare) {
        this.freshCare = freshCare;
    }
    public void setFreshCareEnable(String freshCareEnable) {
        this.freshCareEnable = Boolean.parseBoolean(freshCareEnable);
    }
    public void setTurboWash(String turboWash) {
        this.turboWash = Boolean.parseBoolean(turboWash);
    }
    public void setTurboWash(Boolean turboWash) {
        this.turboWash = turboWash;
    }
    public void setColdWash(String coldWash) {
        this.coldWash = Boolean.parseBoolean(coldWash);
    }
    public void setColdWash(Boolean coldWash) {
        this.coldWash = coldWash;
    }
    public void setAllTimeMinute(int allTimeMin) {
        this.allTimeMinute = allTimeMin;
    }
    public void setAllTimeHour(int allTimeHour) {
        this.allTimeHour = allTimeHour;
    }
    /**
     * Despite the parameter names, these two setters write the remaining time read by
     * getRemainTime, not the total time.
     */
    public void setRemainMinute(int allTimeMin) {
        this.remainMinute = allTimeMin;
    }
    public void setRemainHour(int allTimeHour) {
        this.remainHour = allTimeHour;
    }
    public void setReserveHour(int reserveHour) {
        this.reserveHour = reserveHour;
    }
    public void setReserveMinute(int reserveMinute) {
        this.reserveMinute = reserveMinute;
    }
    public void setInitialBit(boolean initialBit) {
        this.initialBit = initialBit;
    }
    public void setDownloadCourseNum(int downloadCourseNum) {
        this.downloadCourseNum = downloadCourseNum;
    }
    public void setDownloadCourseNum(String downloadCourseNum) {
        this.downloadCourseNum = Integer.parseInt(downloadCourseNum);
    }
    public void setState(String state) {
        this.state = Integer.parseInt(state);
    }
    public void setState(int state) {
        this.state = state;
    }
    public void setPrevState(String prevState) {
        this.prevState = Integer.parseInt(prevState);
    }
    public void setPrevState(int prevState) { this.prevState = prevState; }
    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
    public void setError(int error) {
        this.error = error;
    }
    public void setReservation(boolean reservation) {
        this.reservation = reservation;
    }
    public void setReservationChange(boolean reservationChange) {
        this.reservationChange = reservationChange;
    }
    public void setSmartReady(boolean smartReady) {
        this.smartReady = smartReady;
    }
    public void setDoorLock(boolean doorLock) {
        this.doorLock = doorLock;
    }

    /**
     * True only when initialBit is unset, state is 0x10 and prevState is 0x07, 0x08 or 0x0a;
     * endRinsing below drops 0x07 from that set.
     */
    private boolean endWashing() {
        return (!initialBit && state == 0x10 && (prevState == 0x07 || prevState == 0x08 || prevState == 0x0a));
    }

    private boolean endRinsing() {
        return (!initialBit && state == 0x10 && (prevState == 0x08 || prevState == 0x0a));
    }

    /**
     * Needs smartReady and doorLock both set, and state 0x01 or 0x10; any other state code returns
     * false.
     */
    public boolean fullControlIsPossible() {
        return isSmartReadyOn() && (state == 0x01 || state == 0x10);
    }

    /**
     * Copies course, option and reservation settings. The three option arrays are shared by
     * reference, so both instances see the same array until a setter replaces it. State,
     * prevState, initialBit, times, error, courseName, reservationChange, smartReady and doorLock
     * keep their current values.
     */
    public void setDefaultData(TT27WasherCourseRuleEntity data) {
        courseNum = data.courseNum;
        opCourseNum = data.opCourseNum;
        downloadCourseNum = data.downloadCourseNum;

        wash = data.wash;
        washEnable = data.washEnable;
        washEnableOption = data.washEnableOption;
        rinse = data.rinse;
        spin = data.spin;
        spinEnable = data.spinEnable;
        spinEnableOption = data.spinEnableOption;
        temp = data.temp;
        tempEnable = data.tempEnable;
        tempEnableOption = data.tempEnableOption;

        preWash = data.preWash;
        steamWash = data.steamWash;

        freshCare = data.freshCare;
        freshCareEnable = data.freshCareEnable;
        coldWash = data.coldWash;
        turboWash = data.turboWash;
        extraRinse = data.extraRinse;

        reserveHour = data.reserveHour;
        reserveMinute = data.reserveMinute;
        reservation = data.reservation;
    }
}
