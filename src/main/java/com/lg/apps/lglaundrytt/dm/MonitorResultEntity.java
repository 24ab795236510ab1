/*
 * Holds one snapshot of device status as plain int, byte and String fields, each read and written
 * through its own getter and setter. The boolean feature queries return false and their matching
 * setters do nothing at this level, so an object of exactly this class reports no features.
 * equalResultEntity compares two snapshots on a fixed subset of fields, so a caller can tell
 * whether a newly filled entity differs from a stored one. No field is derived from another:
 * total, hour and minute values are all set independently.
 */
package com.lg.apps.lglaundrytt.dm;

public class MonitorResultEntity {

	/**
	 * Single-bit masks for the eight bits of a byte, from BIT0 = 1 up to BIT7 = 128; for example,
	 * (mByteOption1 & BIT3) != 0 tests bit 3 (value 8).
	 */
	protected static final int BIT0 = (1 << 0);

	protected static final int BIT1 = (1 << 1);

	protected static final int BIT2 = (1 << 2);

	protected static final int BIT3 = (1 << 3);

	protected static final int BIT4 = (1 << 4);

	protected static final int BIT5 = (1 << 5);

	protected static final int BIT6 = (1 << 6);

	protected static final int BIT7 = (1 << 7);

	/**
	 * State and PrevState are separate fields; setState does not copy the old value into
	 * PrevState.
	 */
	private int State = 0;

	/**
	 * Remain, RemainHour and RemainMin are stored independently: setRemain leaves the hour and
	 * minute fields unchanged, and only Remain takes part in equalResultEntity. The same holds for
	 * All and for Reserve with their hour and minute fields.
	 */
	private int Remain = 0;

	private int RemainHour = 0;

	private int RemainMin = 0;

	private int All = 0;

	private int AllHour = 0;

	private int AllMin = 0;

	private int Course = 0;

	private int Error = 0;

	private int Wash = 0;

	private int Spin = 0;

	private int Temp = 0;

	private int Rinse = 0;

	private int ExtraRinseCount = 0;

	private int DryLevel = 0;

	private int Reserve = 0;

	private int ReserveHour = 0;

	private int ReserveMin = 0;

	/**
	 * Raw option bytes, public and also reachable through getters. A Java byte is signed, so 0x80
	 * reads as -128, yet mByteOption1 & BIT7 still yields 128, because the mask keeps only the low
	 * eight bits after sign extension.
	 */
	public byte mByteOption1 = 0;

	public byte mByteOption2 = 0;

	public byte mByteOption3 = 0;

	/**
	 * Int option values kept apart from the mByteOption fields; setting one never changes the
	 * other, and only these ints count in equalResultEntity.
	 */
	protected int Option1 = 0;

	protected int Option2 = 0;

	protected int Option3 = 0;

	private int EnergyMonitoring = 0;

	private int PrevState = 0;

	private int TubCleanCount = 0;

	private int LoadItem = 0;

	private int Load = 0;

	private int Down1 = 0;

	private int DownloadBaseCourse = 0;

	private int CourseType = 0;

	/**
	 * TimeDry through DisplayTime are not compared by equalResultEntity, unlike EcoHybrid and
	 * ProcessState below.
	 */
	private int TimeDry = 0;

	private int Signal = 0;

	private int MoreLessTime = 0;

	private int DuctLevel = 0;

	private int DownloadCourse = 0;

	private int DisplayTime = 0;

	private int EcoHybrid = 0;

	private int ProcessState = 0;

	private int InitialReserveHour = 0;

	private int InitialReserveMin = 0;

	private int InitialReserve = 0;

    private int DownloadCourseIndex = 0;

    private int DownloadBaseCourseIndex = 0;

	/**
	 * String fields default to empty; their setters store whatever is passed, including null, and
	 * none of them is compared in equalResultEntity.
	 */
	private String CourseName = "";

	private String OneTouchScript = "";

	private String OneTouchListItemName = "";

	private String OneTouch = "";

	/**
	 * Leaves every field at its declared default, so two new entities are equal under
	 * equalResultEntity.
	 */
	public MonitorResultEntity() {
	}
	
    public int getDownloadCourseIndex() {
        return DownloadCourseIndex;
    }

    /**
     * Unlike the other setters, this returns the stored argument, so int i =
     * e.setDownloadCourseIndex(3) both stores and yields 3.
     */
    public int setDownloadCourseIndex(int downloadCourseIndex) {
        this.DownloadCourseIndex = downloadCourseIndex;
        return downloadCourseIndex;
    }

    public int getDownloadBaseCourseIndex() {
        return DownloadBaseCourseIndex;
    }

    /**
     * Returns its argument in the same way as setDownloadCourseIndex.
     */
    public int setDownloadBaseCourseIndex(int downloadBaseCourseIndex) {
        this.DownloadBaseCourseIndex = downloadBaseCourseIndex;
        return downloadBaseCourseIndex;
    }

    public int getState() {
		return State;
	}

	/**
	 * Setters in this class store values without any range check, so negative or out-of-range
	 * codes pass through unchanged.
	 */
	public void setState(int state) {
		this.State = state;
	}

	public int getRemain() {
		return Remain;
	}

	public void setRemain(int remain) {
		this.Remain = remain;
	}

	public int getRemainHour() {
		return RemainHour;
	}

	public void setRemainHour(int remainHour) {
		this.RemainHour = remainHour;
	}

	public int getRemainMin() {
		return RemainMin;
	}

	public void setRemainMin(int remainMin) {
		this.RemainMin = remainMin;
	}

	public int getAll() {
		return All;
	}

	public void setAll(int all) {
		this.All = all;
	}

	public int getAllHour() {
		return AllHour;
	}

	public void setAllHour(int allHour) {
		this.AllHour = allHour;
	}

	public int getAllMin() {
		return AllMin;
	}

	public void setAllMin(int allMin) {
		this.AllMin = allMin;
	}

	public int getCourse() {
		return Course;
	}

	public void setCourse(int course) {
		this.Course = course;
	}

	public int getError() {
		return Error;
	}

	public void setError(int error) {
		this.Error = error;
	}

	public int getWash() {
		return Wash;
	}

	public void setWash(int wash) {
		this.Wash = wash;
	}

	public int getSpin() {
		return Spin;
	}

	public void setSpin(int spin) {
		this.Spin = spin;
	}

	public int getTemp() {
		return Temp;
	}

	public void setTemp(int temp) {
		this.Temp = temp;
	}

	public int getRinse() {
		return Rinse;
	}

	public void setRinse(int rinse) {
		this.Rinse = rinse;
	}

	public int getExtraRinseCount() {
		return ExtraRinseCount;
	}

	public void setExtraRinseCount(int extraRinseCount) {
		this.ExtraRinseCount = extraRinseCount;
	}

	public int getDryLevel() {
		return DryLevel;
	}

	public void setDryLevel(int dryLevel) {
		this.DryLevel = dryLevel;
	}

	public int getReserve() {
		return Reserve;
	}

	public void setReserve(int reserve) {
		this.Reserve = reserve;
	}

	public int getReserveHour() {
		return ReserveHour;
	}

	public void setReserveHour(int reserveHour) {
		this.ReserveHour = reserveHour;
	}

	public int getReserveMin() {
		return ReserveMin;
	}

	public void setReserveMin(int reserveMin) {
		this.ReserveMin = reserveMin;
	}

	public int getOption1() {
		return Option1;
	}

	public void setOption1(int option1) {
		this.Option1 = option1;
	}

	public int getOption2() {
		return Option2;
	}

	public void setOption2(int option2) {
		this.Option2 = option2;
	}

	public int getOption3() {
		return Option3;
	}

	public void setOption3(int option3) {
		this.Option3 = option3;
	}

	public byte getByteOption1() {
		return this.mByteOption1;
	}

	public void setByteOption1(byte mByteOption1) {
		this.mByteOption1 = mByteOption1;
	}

	public byte getByteOption2() {
		return this.mByteOption2;
	}

	public void setByteOption2(byte mByteOption2) {
		this.mByteOption2 = mByteOption2;
	}

	public byte getByteOption3() {
		return this.mByteOption3;
	}

	public void setByteOption3(byte mByteOption3) {
		this.mByteOption3 = mByteOption3;
	}

	public int getEnergyMonitoring() {
		return EnergyMonitoring;
	}

	public void setEnergyMonitoring(int energyMonitoring) {
		this.EnergyMonitoring = energyMonitoring;
	}

	public int getPrevState() {
		return PrevState;
	}

	public void setPrevState(int prevState) {
		this.PrevState = prevState;
	}

	public int getDown1() {
		return Down1;
	}

	public void setDown1(int down1) {
		this.Down1 = down1;
	}

	public int getTubCleanCount() {
		return TubCleanCount;
	}

	public void setTubCleanCount(int tubCleanCount) {
		this.TubCleanCount = tubCleanCount;
	}

	public int getDownloadBaseCourse() {
		return DownloadBaseCourse;
	}

	public void setDownloadBaseCourse(int downLoadBaseCourse) {
		this.DownloadBaseCourse = downLoadBaseCourse;
	}

	public int getLoadItem() {
		return LoadItem;
	}

	public void setLoadItem(int loadItem) {
		this.LoadItem = loadItem;
	}

	public int getCourseType() {
		return CourseType;
	}

	public void setCourseType(int courseType) {
		this.CourseType = courseType;
	}

	public int getLoad() {
		return Load;
	}

	public void setLoad(int load) {
		this.Load = load;
	}

	public int getTimeDry() {
		return TimeDry;
	}

	public void setTimeDry(int timeDry) {
		this.TimeDry = timeDry;
	}

	public int getSignal() {
		return Signal;
	}

	public void setSignal(int signal) {
		this.Signal = signal;
	}

	public int getMoreLessTime() {
		return MoreLessTime;
	}

	public void setMoreLessTime(int moreLessTime) {
		this.MoreLessTime = moreLessTime;
	}

	public int getDuctLevel() {
		return DuctLevel;
	}

	public void setDuctLevel(int ductLevel) {
		this.DuctLevel = ductLevel;
	}

	public int getDownloadCourse() {
		return DownloadCourse;
	}

	public void setDownloadCourse(int downLoadCourse) {
		this.DownloadCourse = downLoadCourse;
	}

	public int getEcoHybrid() {
		return EcoHybrid;
	}

	public void setEcoHybrid(int ecoHybrid) {
		EcoHybrid = ecoHybrid;
	}

	public int getDisplayTime() {
		return DisplayTime;
	}

	public void setDisplayTime(int displayTime) {
		this.DisplayTime = displayTime;
	}

	public int getProcessState() {
		return ProcessState;
	}

	public void setProcessState(int processInfo) {
		this.ProcessState = processInfo;
	}

	public int getInitialReserveHour() {
		return InitialReserveHour;
	}

	public void setInitialReserveHour(int initialReserveHour) {
		this.InitialReserveHour = initialReserveHour;
	}

	public int getInitialReserveMin() {
		return InitialReserveMin;
	}

	public void setInitialReserveMin(int initialReserveMin) {
		this.InitialReserveMin = initialReserveMin;
	}

	public int getInitialReserve() {
		return InitialReserve;
	}

	public void setInitialReserve(int initialReserve) {
		this.InitialReserve = initialReserve;
	}

	/**
	 * Feature queries from here down return a fixed false and read no field. They are public and
	 * non-final, so a subclass can override them, for instance to test bits of the option bytes.
	 */
	public boolean isDetect() {
		return false;
	}

	public boolean isDoorLock() {
		return false;
	}

	public boolean isChildLock() {
		return false;
	}

	public boolean isBuzzer() {
		return false;
	}

	public boolean isWifi() {
		return false;
	}

	public boolean isReservation() {
		return false;
	}

	/**
	 * Does nothing, so isInitial and isSmartReady still return false after it is called.
	 */
	public void setSmartInitial(boolean smartInitial) {
	}

	public boolean isSmartReady() {
		return false;
	}

	public boolean isInitial() {
		return false;
	}

	public boolean isSteamWash() {
		return false;
	}

	public boolean isSteamSoftener() {
		return false;
	}

	public boolean isCreaseCare() {
		return false;
	}

	public boolean isMedicRinse() {
		return false;
	}

	public boolean isPreWash() {
		return false;
	}

	public boolean isFavorite() {
		return false;
	}

	public boolean isRinseSpin() {
		return false;
	}

	public boolean isExtraRinse() {
		return false;
	}

	public boolean isTurboWash() {
		return false;
	}

	public boolean isFreshCare() {
		return false;
	}

	public boolean isSaveEnergy() {
		return false;
	}

	public boolean isAutoSoak() {
		return false;
	}

	public boolean isWaterPlus() {
		return false;
	}

	public boolean isColdWash() {
		return false;
	}

	public boolean isMultistain() {
		return false;
	}

	/**
	 * These setters, like setStain, accept a value and discard it, so isSteamWash,
	 * isSteamSoftener, isCreaseCare, isMedicRinse and isPreWash still report false afterwards.
	 */
	public void setSteam(boolean isSteam) {
	}

	public void setSteamSoftener(boolean isSteam) {
	}

	public void setCreaseCare(boolean isCreaseCare) {
	}

	public void setMedicRinse(boolean isMedicRinse) {
	}

	public void setPreWash(boolean isPreWash) {
	}

	public void setStain(int stain) {
	}

	public boolean isDrumLight() {
		return false;
	}

	public boolean isWashLoadDisplay() {
		return false;
	}

	public boolean isLEDDataView() {
		return false;
	}

	public boolean isModelHeater() {
		return false;
	}

	public boolean isSmartGridEnable() {
		return false;
	}

	public boolean isaddGarbments() {
		return false;
	}

	public boolean isWashRinseOptimizer() {
		return false;
	}

	/**
	 * Returns 0 regardless of any value passed to setStain.
	 */
	public int getStainCareSubCourseNum() {
		return 0;
	}

	public boolean isDampDrySignal()  {
		return false;
		
	}

	public boolean isWrinkleCare()  {
		return false;
	}

	public boolean isTurboSteam()  {
		return false;
	}

	public boolean isEnergySaver() {
		return false;
	}
	
	public boolean isEnergySaverDefaultOnOFF() {
		return false;
	}

	public boolean isAntiCrease() {
		return false;
	}
	
	public boolean isSelfCleaning() {
		return false;
	}
	public boolean isDampDryBeep() {
		return false;
	}

	public boolean isHandIron(){
		return false;
	}
	/**
	 * Compares two entities on the fields that matter for a state update.
	 */
	public boolean equalResultEntity(MonitorResultEntity temp) {
		// Compares State, Remain, All, Course, Error, Wash, Spin, Temp, Rinse, ExtraRinseCount,
		// DryLevel, Reserve, the three int options, Down1, TubCleanCount, DownloadBaseCourse,
		// LoadItem, CourseType, ProcessState and EcoHybrid. It ignores the hour, minute and
		// initial reserve fields, the byte options, EnergyMonitoring, PrevState, Load, TimeDry
		// through DisplayTime, both indexes and all strings. The && chain stops at the first
		// mismatch, and a null temp throws NullPointerException.
		return (this.State == temp.State)
				&& (this.Remain == temp.Remain)
				&& (this.All == temp.All)
				&& (this.Course == temp.Course) && (this.Error == temp.Error)
				&& (this.Wash == temp.Wash) && (this.Spin == temp.Spin)
				&& (this.Temp == temp.Temp) && (this.Rinse == temp.Rinse)
				&& (this.ExtraRinseCount == temp.ExtraRinseCount)
				&& (this.DryLevel == temp.DryLevel)
				&& (this.Reserve == temp.Reserve)
				&& (this.Option1 == temp.Option1)
				&& (this.Option2 == temp.Option2)
				&& (this.Option3 == temp.Option3)
				&& (this.Down1 == temp.Down1)
				&& (this.TubCleanCount == temp.TubCleanCount)
				&& (this.DownloadBaseCourse == temp.DownloadBaseCourse)
				&& (this.LoadItem == temp.LoadItem)
				&& (this.CourseType == temp.CourseType)
				&& (this.ProcessState == temp.ProcessState)
				&& (this.EcoHybrid == temp.EcoHybrid);
	}

	public String getCourseName() {
		return CourseName;
	}

	public void setCourseName(String CourseName) {
		this.CourseName = CourseName;
	}

	/**
	 * getScript and setScript read and write OneTouchScript.
	 */
	public String getScript() {
		return OneTouchScript;
	}

	public void setScript(String OneTouchScript) {
		this.OneTouchScript = OneTouchScript;
	}

	public String getOneTouchListItemName() {
		return OneTouchListItemName;
	}

	public void setOneTouchListItemName(String OneTouchListItemName) {
		this.OneTouchListItemName = OneTouchListItemName;
	}

	/**
	 * OneTouch is separate from OneTouchScript and OneTouchListItemName; setting it changes
	 * neither.
	 */
	public String getOneTouch() {
		return OneTouch;
	}

	public void setOneTouch(String OneTouch) {
		this.OneTouch = OneTouch;
	}

}
