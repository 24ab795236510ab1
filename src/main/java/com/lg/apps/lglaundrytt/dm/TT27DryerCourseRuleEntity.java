/*
 * Holds the settings and selection rules for one dryer course, and packs them into a 21-byte
 * control frame. String setters only parse values. The int and boolean setters apply rules: hidden
 * dry level and temperature keep their old values, and a dry level other than 3 turns energy saver
 * off. Several getters also mask what they return: hidden levels read as 0, turbo steam reads as
 * on when turboSteamNoSendData is set, and load item is locked outside state 1 unless initialBit
 * is set. getUxControlData builds the frame from the stored fields and from the two option
 * bitmasks. setDefaultData copies the course rules from another entity onto this one.
 */
package com.lg.apps.lglaundrytt.dm;

public class TT27DryerCourseRuleEntity {

    /**
     * Course number that, for a standard course (courseType 0), widens the turbo-steam lockout in
     * getDryLevelEnableOption(int) to index 3.
     */
    private static final int PERM_PRESS_COURSE_NUMBER = 4;
    /**
     * Standard course whose user-chosen timeDry goes into byte 6 of the frame; every other course
     * sends timeDryFixedValue there.
     */
    private static final int TIME_DRY_COURSE_NUMBER = 18;

    private int courseNum = 0;
    /**
     * Sent in byte 11 of the frame, beside courseNum in byte 10, only when courseType is 1.
     */
    private int downloadCourseNum = 0;
    private int courseType = 0;
    /**
     * Written raw to byte 15 of the frame; getDryLevel masks only the read, so a hidden level
     * still sends its stored value.
     */
    private int dryLevel = 0;

    /**
     * The only dry level at which setDryLevel(int) leaves energySaver untouched.
     */
    private static final int DRY_LEVEL_NORMAL = 3;
    private static final int DRY_LEVEL_OFF = 0;

    private boolean dryLevelEnable = false;
    /**
     * One flag per dry level index, parsed from a comma-separated list; stays null until
     * setDryLevelEnableOption runs, so that call must come before any indexed lookup.
     */
    private boolean[] dryLevelEnableOption = null;
    private boolean dryLevelNotShow = false;

    private int temp = 0;

    private static final int TEMP_OFF = 0;

    private boolean tempEnable = false;
    private boolean[] tempEnableOption = null;
    private boolean tempNotShow = false;

    /**
     * Returned by getDefaultCourseIndex; nothing else in this class reads it.
     */
    private static final int DEFAULT_COURSE_INDEX = 6;

    /**
     * User-chosen dry time, sent only for the time dry course; timeDryFixedValue fills byte 6
     * otherwise.
     */
    private int timeDry = 0;
    private int timeDryFixedValue = 0;
    private boolean timeDryEnable = false;
    private boolean[] timeDryEnableOption = null;

    /**
     * Parsed from the first two characters of a token; it is not part of the frame, but
     * moreLessWeightValue is (byte 17).
     */
    private int moreLess = 0;
    private boolean moreLessEnable = false;
    private int moreLessWeightValue = 0;

    private boolean turboSteam = false;
    /**
     * When set, turbo steam reads as on but its 0x04 bit is removed from option 2, so the device
     * is never told.
     */
    private boolean turboSteamNoSendData = false;

    private boolean wrinkleCare = false;
    private boolean wrinkleCareEnable = false;

    private int loadItem = 0;
    private boolean loadItemEnable = false;
    private boolean loadItemVisibility = false;

    private boolean smartGrid = false;
    private boolean energySaver = false;
    private boolean dampDrySignal = false;
    /**
     * Adds 0x40 to option 2 and lets getLoadItemEnable report loadItemEnable in any state.
     */
    private boolean initialBit = false;

    private boolean smartReady = false;
    private boolean energySaverProductDefaulValue = false; // 제품 납품 기본 설정 에너지세이버 옵션

    /**
     * 1 and 16 are the states in which fullControlIsPossible can be true; only state 1 allows load
     * item when initialBit is clear.
     */
    private int state = 0;
    private int prevState = 0;
    private String courseName = "";

    /**
     * Times are kept as hour and minute pairs; getRemainTime and getAllTime fold them into
     * minutes.
     */
    private int remainHour = 0;
    private int remainMinute = 0;
    private int allTimeHour = 0;
    private int allTimeMinute = 0;
    private int error = 0;


    /**
     * Getter
     */
    public int getCourseNum() {
        return courseNum;
    }

    public int getDefaultCourseIndex() {
        return DEFAULT_COURSE_INDEX;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getDryLevel() {
        // Masks the read only; the field keeps its value for when the level is shown again.
        if (dryLevelNotShow) return TT27DryerCourseRuleEntity.DRY_LEVEL_OFF;
        return dryLevel;
    }

    public boolean getDryLevelEnable() {
        return dryLevelEnable;
    }

    public boolean[] getDryLevelEnableOption() {
        return dryLevelEnableOption;
    }

    /**
     * Example: courseType 0, course 4, turbo steam on gives indices 0 to 3 disabled; any other
     * course with turbo on disables 0 to 2; with turbo off nothing is forced.
     */
    public boolean getDryLevelEnableOption(int index) {
        // With turbo steam on, the lower dry levels are not selectable
        boolean enable = courseType == 0 && courseNum == PERM_PRESS_COURSE_NUMBER ? turboSteam && index <= 3 : turboSteam && index < 3;

        if (enable) return false;
        // Otherwise the parsed rule decides; index must lie within the array parsed by
        // setDryLevelEnableOption.
        return dryLevelEnableOption[index];
    }

    public boolean getDryLevelNotShow() {
        return dryLevelNotShow;
    }

    public int getTemp() {
        if (tempNotShow) {
            // Hidden temperature reads as 0, but byte 3 of the frame still uses the stored temp.
            return TT27DryerCourseRuleEntity.TEMP_OFF;
        }
        return temp;
    }

    public boolean getTempEnable() {
        return tempEnable;
    }

    public boolean[] getTempEnableOption() {
        return tempEnableOption;
    }

    public boolean getTempEnableOption(int index) {
        return tempEnableOption[index];
    }

    public boolean getTempNotShow() {
        return tempNotShow;
    }

    public int getTimeDry() {
        return timeDry;
    }

    public int getTimeDryFixedValue() {
        return timeDryFixedValue;
    }

    public boolean getTimeDryEnable() {
        return timeDryEnable;
    }

    public boolean[] getTimeDryEnableOption() {
        return timeDryEnableOption;
    }

    public boolean getTimeDryEnableOption(int index) {
        return timeDryEnableOption[index];
    }

    public int getMoreLess() {
        return moreLess;
    }

    public boolean getMoreLessEnable() {
        return moreLessEnable;
    }

    public int getMoreLessWeightValue() {
        return moreLessWeightValue;
    }

    public boolean getTurboSteam() {
        // A hidden turbo steam always reports on, whatever the turboSteam field holds.
        if (turboSteamNoSendData) return true;
        return turboSteam;
    }

    public boolean getTurboSteamNoSendData() {
        return turboSteamNoSendData;
    }

    public boolean getWrinkleCare() {
        return wrinkleCare;
    }

    public boolean getWrinkleCareEnable() {
        return wrinkleCareEnable;
    }

    public boolean getSmartGrid() {
        return smartGrid;
    }

    public boolean getEnergySaver() {
        return energySaver;
    }

    public boolean getEnergySaverProductDefaulValue() {
        return energySaverProductDefaulValue;
    }


    public boolean getDampDrySignal() {
        return dampDrySignal;
    }

    public int getLoadItem() {
        return loadItem;
    }

    public boolean getLoadItemEnable() {
        // Without initialBit, load item is editable only in state 1; in state 16, for example,
        // this returns false even if loadItemEnable is true.
        if (!initialBit && state != 1) return false;
        return loadItemEnable;
    }

    public boolean getLoadItemVisibility() {
        return loadItemVisibility;
    }

    public boolean getInitialBit() {
        return initialBit;
    }


    public int getDownloadCourseNum() {
        return downloadCourseNum;
    }

    public int getState() {
        return state;
    }

    public int getPrevState() {
        return prevState;
    }


    public String getCourseName() {
        return courseName;
    }

    public int getAllTimeMinute() {
        return allTimeMinute;
    }

    public int getAllTimeHour() {
        return allTimeHour;
    }

    public int getAllTime() {
        // Example: 1 hour 25 minutes gives 85.
        return allTimeHour * 60 + allTimeMinute;
    }

    public int getRemainMinute() {
        return remainMinute;
    }

    public int getRemainHour() {
        return remainHour;
    }

    public int getRemainTime() {
        // Example: remainHour 0 and remainMinute 40 give 40 minutes.
        return remainHour * 60 + remainMinute;
    }

    public int getError() {
        return error;
    }

    public boolean isSmartReadyOn() {
        return smartReady;
    }


    /**
     * Bytes 1, 2, 4, 5, 9, 12 to 14, 18 and 19 are always 0. Each int is narrowed with a byte
     * cast, which keeps only its low 8 bits.
     */
    public byte[] getUxControlData() {
        byte[] fullControlData = new byte[21];
        fullControlData[0] = (byte) courseNum;
        fullControlData[1] = (byte) 0;
        fullControlData[2] = (byte) 0;
        fullControlData[3] = (byte) temp;
        fullControlData[4] = (byte) 0;
        fullControlData[5] = (byte) 0;

        // Example: course 18 with courseType 0 and timeDry 40 puts 40 in byte 6; course 18 with
        // courseType 1 sends timeDryFixedValue instead.
        if (courseNum == TIME_DRY_COURSE_NUMBER && courseType == 0) {
            fullControlData[6] = (byte) timeDry;
        } else {
            fullControlData[6] = (byte) timeDryFixedValue;
        }

        fullControlData[7] = (byte) getUxOption1();
        fullControlData[8] = (byte) getUxOption2();
        fullControlData[9] = (byte) 0;

        // For courseType 1, courseNum appears in both byte 0 and byte 10, with downloadCourseNum
        // in byte 11; other types zero both bytes.
        if (courseType == 1) {
            fullControlData[10] = (byte) courseNum;
            fullControlData[11] = (byte) downloadCourseNum;
        } else {
            fullControlData[10] = (byte) 0;
            fullControlData[11] = (byte) 0;
        }

        fullControlData[12] = (byte) 0;
        fullControlData[13] = (byte) 0;
        fullControlData[14] = (byte) 0;
        fullControlData[15] = (byte) dryLevel;
        fullControlData[16] = (byte) loadItem;
        fullControlData[17] = (byte) moreLessWeightValue;
        fullControlData[18] = (byte) 0;
        fullControlData[19] = (byte) 0;
        // The last byte tells the receiver which course type bytes 0, 10 and 11 belong to.
        fullControlData[20] = (byte) courseType;

        return fullControlData;

    }

    private static final int OPTION1_DAMPDRYSIGNAL = 8; // 0x0008;
    private static final int OPTION1_WRINKLECARE = 16; // 0x0010;


    private static final int OPTION2_ENERGYSAVER = 2; // 0x0002;
    private static final int OPTION2_TURBOSTEAM = 4; // 0x0004;
    private static final int OPTION2_SMARTGRID = 8; // 0x0008;
    private static final int OPTION2_INITIAL = 64; // 0x0040;

    /**
     * Bits add without overlap; for example, damp dry signal plus wrinkle care gives 8 + 16 = 24.
     */
    public int getUxOption1() {
        int option1Value = 0;
        if (dampDrySignal) { // 0x0008;
            option1Value += OPTION1_DAMPDRYSIGNAL;
        }
        if (wrinkleCare) { // 0x0010;
            option1Value += OPTION1_WRINKLECARE;
        }
        return option1Value;
    }

    /**
     * Example: energy saver, turbo steam and smart grid give 2 + 4 + 8 = 14; adding initialBit
     * makes 78.
     */
    public int getUxOption2() {
        int option2Value = 0;

        if (energySaver) { // 0x0002;
            option2Value += OPTION2_ENERGYSAVER;
        }
        if (turboSteam) { // 0x0004;
            option2Value += OPTION2_TURBOSTEAM;
        }
        // Undoes the turbo bit added just above, so energy saver with turbo steam hidden from
        // sending yields 2, not 6.
        if (turboSteam && turboSteamNoSendData) { // 0x0004;
            option2Value -= OPTION2_TURBOSTEAM;
        }
        if (smartGrid) { // 0x0008;
            option2Value += OPTION2_SMARTGRID;
        }
        if (initialBit) { // 0x0040;
            option2Value += OPTION2_INITIAL;
        }
        return option2Value;
    }


    /**
     * Setter
     */
    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public void setCourseNum(String courseNum) {
        // Like every String setter here that takes a number, this throws NumberFormatException on
        // text that is not an integer.
        this.courseNum = Integer.parseInt(courseNum);
    }

    public void setCourseType(int coursetype) {
        this.courseType = coursetype;
    }

    public void setCourseType(String courseType) {
        this.courseType = Integer.parseInt(courseType);
    }

    public void setDryLevel(String dryLevel) {
        // Stores the level as given, with no energy-saver rule and no hidden check, unlike the int
        // overload.
        this.dryLevel = Integer.parseInt(dryLevel);
    }

    public void setDryLevel(int dryLevel) {
        // Runs before the hidden check, so selecting level 2 clears energy saver even when
        // dryLevelNotShow leaves dryLevel unchanged; level 3 leaves energySaver as it was.
        if (dryLevel != DRY_LEVEL_NORMAL) energySaver = false;
        if (!dryLevelNotShow) this.dryLevel = dryLevel;
    }

    public void setDryLevelEnable(String dryLevelEnable) {
        this.dryLevelEnable = Boolean.parseBoolean(dryLevelEnable);
    }

    public void setDryLevelEnableOption(String dryLevelEnableOption) {
        // Array length equals the number of tokens. Boolean.parseBoolean yields true only for
        // "true" in any case, so a token such as " true" with a space becomes false.
        String[] dryLevelEnableOptionToken = dryLevelEnableOption.split(",");
        this.dryLevelEnableOption = new boolean[dryLevelEnableOptionToken.length];

        for (int i = 0; i < this.dryLevelEnableOption.length; i++) {
            this.dryLevelEnableOption[i] = Boolean.parseBoolean(dryLevelEnableOptionToken[i]);
        }
    }

    public void setDryLevelNotShow(String dryLevelNotShow) {
        this.dryLevelNotShow = Boolean.parseBoolean(dryLevelNotShow);
    }

    public void setDryLevelNotShow(boolean dryLevelNotShow) { this.dryLevelNotShow = dryLevelNotShow; }


    public void setTemp(String temp) {
        this.temp = Integer.parseInt(temp);
    }

    public void setTemp(int temp) {
        // Ignored while the temperature is hidden, so the stored temp stays the one last set.
        if (!tempNotShow) this.temp = temp;
    }

    public void setTempEnable(String tempEnable) {
        this.tempEnable = Boolean.parseBoolean(tempEnable);
    }

    public void setTempEnableOption(String tempEnableOption) {
        String[] tempEnableOptionToken = tempEnableOption.split(",");
        this.tempEnableOption = new boolean[tempEnableOptionToken.length];

        for (int i = 0; i < this.tempEnableOption.length; i++) {
            this.tempEnableOption[i] = Boolean.parseBoolean(tempEnableOptionToken[i]);
        }
    }

    public void setTempNotShow(String tempNotShow) {
        this.tempNotShow = Boolean.parseBoolean(tempNotShow);
    }

    public void setTempNotShow(boolean tempNotShow) { this.tempNotShow = tempNotShow; }


    public void setTimeDry(String timeDry) {
        this.timeDry = Integer.parseInt(timeDry);
    }

    public void setTimeDry(int timeDry) {
        this.timeDry = timeDry;
    }

    public void setTimeDryFixedValue(String timeDryFixedValue) {
        this.timeDryFixedValue = Integer.parseInt(timeDryFixedValue);
    }

    /**
     * Despite the get prefix, this stores the fixed time-dry value that byte 6 carries for courses
     * other than the standard time dry course.
     */
    public void getTimeDryFixedValue(int timeDryFixedValue) {
        this.timeDryFixedValue = timeDryFixedValue;
    }

    public void setTimeDryEnable(String timeDryEnable) {
        this.timeDryEnable = Boolean.parseBoolean(timeDryEnable);
    }

    public void setTimeDryEnableOption(String timeDryEnableOption) {
        String[] timeDryEnableOptionToken = timeDryEnableOption.split(",");
        this.timeDryEnableOption = new boolean[timeDryEnableOptionToken.length];

        for (int i = 0; i < this.timeDryEnableOption.length; i++) {
            this.timeDryEnableOption[i] = Boolean.parseBoolean(timeDryEnableOptionToken[i]);
        }
    }

    public void setMoreLess(String moreLess) {
        this.moreLess = Integer.parseInt(moreLess);
    }

    public void setMoreLess(int moreLess) {
        this.moreLess = moreLess;
    }

    public void setMoreLess(String[] moreLessToken, int key) {
        // Reads the number from the first two characters of the chosen token; for example "05"
        // gives 5. A token shorter than two characters throws StringIndexOutOfBoundsException.
        this.moreLess = Integer.parseInt(moreLessToken[key].substring(0, 2));
    }

    public void setMoreLessEnable(String moreLessEnable) {
        this.moreLessEnable = Boolean.parseBoolean(moreLessEnable);
    }

    public void setMoreLessEnable(boolean moreLessEnable) {
        this.moreLessEnable = moreLessEnable;
    }

    public void setMoreLessWeightValue(String moreLessWeightValue) {
        this.moreLessWeightValue = Integer.parseInt(moreLessWeightValue);
    }

    public void setMoreLessWeightValue(int moreLessWeightValue) {
        this.moreLessWeightValue = moreLessWeightValue;
    }

    public void setTurboSteam(String turboSteam) {
        this.turboSteam = Boolean.parseBoolean(turboSteam);
    }

    public void setTurboSteam(boolean turboSteam) {
        this.turboSteam = turboSteam;
    }

    public void setSmartGrid(boolean smartGrid) {
        this.smartGrid = smartGrid;
    }

    public void setTurboSteamNoSendData(String turboSteamNoSendData) {
        this.turboSteamNoSendData = Boolean.parseBoolean(turboSteamNoSendData);
    }

    public void setTurboSteamNoSendData(boolean turboSteamNoSendData) {
        this.turboSteamNoSendData = turboSteamNoSendData;
    }

    public void setEnergySaver(String energySaver) {
        this.energySaver = Boolean.parseBoolean(energySaver);
    }

    public void setEnergySaver(boolean energySaver) {
        this.energySaver = energySaver;
    }

    public void setEnergySaverProductDefaulValue(boolean energySaverProductDefaulValue) {
        this.energySaverProductDefaulValue = energySaverProductDefaulValue;
    }

    public void setWrinkleCare(String wrinkleCare) {
        this.wrinkleCare = Boolean.parseBoolean(wrinkleCare);
    }

    public void setWrinkleCare(boolean wrinkleCare) {
        this.wrinkleCare = wrinkleCare;
    }

    public void setWrinkleCareEnable(String wrinkleCareEnable) {
        this.wrinkleCareEnable = Boolean.parseBoolean(wrinkleCareEnable);
    }

    public void setWrinkleCareEnable(boolean wrinkleCareEnable) {
        this.wrinkleCareEnable = wrinkleCareEnable;
    }

    public void setDampDrySignal(String dampDrySignal) {
        this.dampDrySignal = Boolean.parseBoolean(dampDrySignal);
    }

    public void setDampDrySignal(boolean dampDrySignal) {
        this.dampDrySignal = dampDrySignal;
    }

    public void setLoadItem(String loadItem) {
        this.loadItem = Integer.parseInt(loadItem);
    }

    public void setLoadItem(int loadItem) {
        this.loadItem = loadItem;
    }

    public void setLoadItemEnable(String loadItemEnable) {
        this.loadItemEnable = Boolean.parseBoolean(loadItemEnable);
    }

    public void setLoadItemEnable(boolean loadItemEnable) {
        this.loadItemEnable = loadItemEnable;
    }

    public void setLoadItemVisibility(String loadItemVisibility) {
        this.loadItemVisibility = Boolean.parseBoolean(loadItemVisibility);
    }

    public void setLoadItemVisibility(boolean loadItemVisibility) {
        this.loadItemVisibility = loadItemVisibility;
    }

    public void setAllTimeMinute(int allTimeMin) {
        this.allTimeMinute = allTimeMin;
    }

    public void setAllTimeHour(int allTimeHour) {
        this.allTimeHour = allTimeHour;
    }

    /**
     * Sets the remaining minutes read by getRemainTime, whatever the parameter is called.
     */
    public void setRemainMinute(int allTimeMin) {
        this.remainMinute = allTimeMin;
    }

    /**
     * Sets the remaining hours, counted as 60 minutes each by getRemainTime.
     */
    public void setRemainHour(int allTimeHour) {
        this.remainHour = allTimeHour;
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

    public void setPrevState(int prevState) {
        this.prevState = prevState;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setSmartReady(boolean smartReady) {
        this.smartReady = smartReady;
    }

    public boolean fullControlIsPossible() {
        // Needs smart ready on and a state of 1 or 16; any other state blocks full control.
        return this.isSmartReadyOn() && (state == 1 || state == 16);
    }

    /**
     * Assigns fields directly, bypassing the setter rules, so hidden flags and the energy-saver
     * rule do not filter the copied values. The three option arrays are shared with ruleEntity,
     * not cloned. State, times, error, course name, smartReady, smartGrid, initialBit and
     * energySaverProductDefaulValue are left as they were.
     */
    public void setDefaultData(TT27DryerCourseRuleEntity ruleEntity) {
        this.courseNum = ruleEntity.courseNum;
        this.downloadCourseNum = ruleEntity.downloadCourseNum;
        this.courseType = ruleEntity.courseType;
        this.dryLevel = ruleEntity.dryLevel;
        this.dryLevelEnable = ruleEntity.dryLevelEnable;
        this.dryLevelEnableOption = ruleEntity.dryLevelEnableOption;
        this.dryLevelNotShow = ruleEntity.dryLevelNotShow;
        this.temp = ruleEntity.temp;
        this.tempEnable = ruleEntity.tempEnable;
        this.tempEnableOption = ruleEntity.tempEnableOption;
        this.tempNotShow = ruleEntity.tempNotShow;
        this.timeDry = ruleEntity.timeDry;
        this.timeDryFixedValue = ruleEntity.timeDryFixedValue;
        this.timeDryEnable = ruleEntity.timeDryEnable;
        this.timeDryEnableOption = ruleEntity.timeDryEnableOption;
        this.moreLess = ruleEntity.moreLess;
        this.moreLessEnable = ruleEntity.moreLessEnable;
        this.moreLessWeightValue = ruleEntity.moreLessWeightValue;
        this.turboSteam = ruleEntity.turboSteam;
        this.turboSteamNoSendData = ruleEntity.turboSteamNoSendData;
        this.energySaver = ruleEntity.energySaver;
        this.wrinkleCare = ruleEntity.wrinkleCare;
        this.wrinkleCareEnable = ruleEntity.wrinkleCareEnable;
        this.dampDrySignal = ruleEntity.dampDrySignal;
        this.loadItem = ruleEntity.loadItem;
        this.loadItemEnable = ruleEntity.loadItemEnable;
        this.loadItemVisibility = ruleEntity.loadItemVisibility;



    }

}
