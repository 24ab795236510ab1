/*
 * Describes one washer or dryer course setup: names and script text, the base course index, cycle
 * values such as wash, rinse, spin and temperatures, a reservation time and dryer settings. Washer
 * on/off options are packed into the int bit fields WmOption1, WmOption2 and WmOption3. The
 * boolean setters write them, and the is* methods or getWmOption1-3 read them back. Two bit
 * layouts share those fields: the plain setters and the setters ending in FL put the same option
 * at different bits, and the is* methods decode the plain layout.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch;

public class Course_base {
	/**
	 * Single-bit masks, BIT0 = 0x01 up to BIT7 = 0x80, used to set, clear and test one option
	 * within a WmOption field.
	 */
	private static final int BIT0 = 0x01 << 0;
	private static final int BIT1 = 0x01 << 1;
	private static final int BIT2 = 0x01 << 2;
	private static final int BIT3 = 0x01 << 3;
	private static final int BIT4 = 0x01 << 4;
	private static final int BIT5 = 0x01 << 5;
	private static final int BIT6 = 0x01 << 6;
	private static final int BIT7 = 0x01 << 7;

	// 이름
	String CourseName;

	String OneTouchListItemName;
	String Script;
	// 기본 코스 : 코스구분명
	int Course;

	//세탁시간
	int Wash;
	// 건조
	int Dry;

	/**
	 * Reservation time, set only by the washer constructor or its setters; the other constructors
	 * leave it 0.
	 */
	int ReserveHour;
	int ReserveMin;
	// 원터치코스 (코스 인덱스)
	int OneTouch;

	// 헹굼
	int Rinse;
	// 탈수
	int Spin;
	// 물 온도
	int WaterTemp;

	// WM method
	// WM Option 1
	int WmOption1;
	// WM Option 2
	int WmOption2;
	// WM Option 3
	int WmOption3;

	// 다운로드 코스 인덱스
	private int DownloadCourseIdx;

	//DRYER method

	//eco speed
	int ecoSpeed;
	//dry temp
	int dryTemp;

	//Option1
	int option1;

	int timeSetting;
	
	/**
	 * Sets the washer numbers and option fields to 0, which Java would do anyway. The name, script
	 * and dryer fields keep their defaults (null strings, 0 ints).
	 */
	public Course_base() {
		Course = 0;
		Wash = 0;
		Dry = 0;
		ReserveHour = 0;
		ReserveMin = 0;
		OneTouch = 0;
		Rinse = 0;
		Spin = 0;
		WaterTemp = 0;
		WmOption1 = 0;
		WmOption2 = 0;
		WmOption3 = 0;
	}
	//DRYER
	public Course_base(String baseCourseName, String oneToucthName,
			String script, int courseIndex, int dryLevel, int ecoSpeed, int timeSetting, int option1) {
		// Dryer variant without a drying temperature: dryTemp stays 0, as do all WmOption fields.
		setCourseName(baseCourseName);
		setOneTouchListItemName(oneToucthName);
		setScript(script);
		setCourse(courseIndex);
		setDry(dryLevel);
		setEcoSpeed(ecoSpeed);
		setTimeSetting(timeSetting);
		setOption1(option1);
	}
	//DRYER
		public Course_base(String baseCourseName, String oneToucthName,
				String script, int courseIndex, int dryLevel, int ecoSpeed, int dryTemp, int timeSetting, int option1) {
			setCourseName(baseCourseName);
			setOneTouchListItemName(oneToucthName);
			setScript(script);
			setCourse(courseIndex);
			setDry(dryLevel);
			setEcoSpeed(ecoSpeed);
			// Only difference from the other dryer constructor: dryTemp is set.
			setDryTemp(dryTemp);
			setTimeSetting(timeSetting);
			setOption1(option1);
		}

	//WASHER
	public Course_base(String baseCourseName, String oneToucthName, String script,
			int course, int reserveHr, int reserveMin, int wash,
			int rinsePlusPls_Times, int spin, int washTemp, int washDry,
			boolean freshCare, boolean creaseCare, boolean steamsoftner_used,
			boolean rinsePlus_used, boolean medirinse_used,
			boolean turboWash_used, boolean prewash_used, boolean steam_WM,
			boolean rinseHold, boolean soak) {

		// Washer constructor. rinsePlusPls_Times goes into Rinse as a count, and the ten flags are
		// folded into the WmOption bit fields through the plain setters, starting from all-zero
		// fields.
		setCourseName(baseCourseName);
		setOneTouchListItemName(oneToucthName);
		setScript(script);

		setCourse(course);
		setReserveHour(reserveHr);
		setReserveMin(reserveMin);

		setWash(wash);
		setRinse(rinsePlusPls_Times);
		setSpin(spin);
		setWaterTemp(washTemp);

		setDry(washDry);

		setFreshCare(freshCare);
		setCreaseCare(creaseCare);
		setSteamSoftner(steamsoftner_used);
		setRinsePlus(rinsePlus_used);
		setMedicRinse(medirinse_used);
		setTurboShot(turboWash_used);
		setPrewash(prewash_used);
		setSteam(steam_WM);
		setRinseHold(rinseHold);
		setSoak(soak);
	}

	public String getCourseName() {
		return CourseName;
	}

	public void setCourseName(String courseName) {
		this.CourseName = courseName;
	}
	
	public String getOneTouchListItemName() {
		return OneTouchListItemName;
	}
	public void setOneTouchListItemName(String OneTouchListItemName) {
		this.OneTouchListItemName = OneTouchListItemName;
	}

	public int getCourse() {
		return Course;
	}

	public void setCourse(int course) {
		Course = course;
	}

	public int getOneTouch() {
		return OneTouch;
	}

	public void setOnetouch(int value) {
		OneTouch = value;
	}
	
	public int getWash() {
		return Wash;
	}

	public void setWash(int wash) {
		Wash = wash;
	}

	public int getSpin() {
		return Spin;
	}

	public void setSpin(int spin) {
		Spin = spin;
	}

	public int getWaterTemp() {
		return WaterTemp;
	}

	public void setWaterTemp(int waterTemp) {
		WaterTemp = waterTemp;
	}

	public int getRinse() {
		return Rinse;
	}

	public void setRinse(int Rinse) {
		this.Rinse = Rinse;
	}

	public int getDry() {
		return Dry;
	}

	public void setDry(int dry) {
		Dry = dry;
	}

	public int getReserveHour() {
		return ReserveHour;
	}

	public void setReserveHour(int Hour) {
		ReserveHour = Hour;
	}

	public int getReserveMin() {
		return ReserveMin;
	}

	public void setReserveMin(int Min) {
		ReserveMin = Min;
	}

	/**
	 * No constructor sets this; it stays 0 until setDownloadCourseIdx is called.
	 */
	public void setDownloadCourseIdx(int downloadcourseIdx) {
		DownloadCourseIdx = downloadcourseIdx;
	}

	public int getDownloadCourseIdx() {
		return DownloadCourseIdx;
	}

	public void setSoak(boolean value) {
		if (value) {
			WmOption3 |= (byte) BIT7;
		} else {
			WmOption3 &= ~(byte) BIT7;
		}
	}

	/**
	 * The only plain-layout flag kept in WmOption2, at bit 4 (0x10).
	 */
	public void setRinseHold(boolean value) {
		if (value) {
			WmOption2 |= BIT4;
		} else {
			WmOption2 &= ~BIT4;
		}
	}

	public void setSteam(boolean value) {
		if (value) {
			WmOption1 |= (byte) BIT7;
		} else {
			WmOption1 &= ~(byte) BIT7;
		}
	}

	/**
	 * Example: from WmOption1 = 0, setFreshCare(true) gives 0x01 and setPrewash(true) then gives
	 * 0x41. setPrewash(false) goes back to 0x01, because ~BIT6 leaves the other bits as they were.
	 */
	public void setPrewash(boolean value) {
		if (value) {
			WmOption1 |= BIT6;
		} else {
			WmOption1 &= ~BIT6;
		}
	}

	public void setTurboShot(boolean value) {
		if (value) {
			WmOption1 |= BIT5;
		} else {
			WmOption1 &= ~BIT5;
		}
	}

	public void setMedicRinse(boolean value) {
		if (value) {
			WmOption1 |= BIT4;
		} else {
			WmOption1 &= ~BIT4;
		}
	}

	public void setRinsePlus(boolean value) {
		if (value) {
			WmOption1 |= BIT3;
		} else {
			WmOption1 &= ~BIT3;
		}
	}

	/**
	 * Shares bit 2 of WmOption1 with setSteamFL, so isSteamSoftner also reports true for an FL
	 * course with steam on.
	 */
	public void setSteamSoftner(boolean value) {
		if (value) {
			WmOption1 |= BIT2;
		} else {
			WmOption1 &= ~BIT2;
		}
	}

	public void setCreaseCare(boolean value) {
		if (value) {
			WmOption1 |= BIT1;
		} else {
			WmOption1 &= ~BIT1;
		}
	}

	public void setFreshCare(boolean value) {
		if (value) {
			WmOption1 |= BIT0;
		} else {
			WmOption1 &= ~BIT0;
		}
	}
	/**
	 * FL layout: steam at WmOption1 bit 2, prewash at WmOption2 bit 0, fresh care at WmOption2 bit
	 * 3, save energy at WmOption2 bit 2 and turbo wash at WmOption3 bit 2. The is* methods test
	 * the plain positions, so isPrewash checks WmOption1 bit 6 and never sees the FL prewash bit.
	 */
	public void setSteamFL(boolean value) {
		if (value) {
			WmOption1 |= BIT2;
		} else {
			WmOption1 &= ~BIT2;
		}
	}
	public void setPreWashFL(boolean value) {
		if (value) {
			WmOption2 |= BIT0;
		} else {
			WmOption2 &= ~BIT0;
		}
	}

	public void setFreshCareFL(boolean value) {
		if (value) {
			WmOption2 |= BIT3;
		} else {
			WmOption2 &= ~BIT3;
		}
	}

	public void setColdWashFL(boolean value) {
		if (value) {
			WmOption3 |= (byte) BIT7;
		} else {
			WmOption3 &= 0x1f;
		}
	}

	public void setTurboWashFL(boolean value) {
		if (value) {
			WmOption3 |= BIT2;
		} else {
			WmOption3 &= ~BIT2;
		}
	}

	public void setSaveEnergyFL(boolean value) {
		if (value) {
			WmOption2 |= BIT2;
		} else {
			WmOption2 &= ~BIT2;
		}
	}
	
	public boolean isSoak() {
		int temp_option = (WmOption3 & (byte) BIT7);

		if (temp_option != 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isRinseHold() {
		int temp_option = (WmOption2 & BIT4);

		if (temp_option != 0) {
			return true;
		} else {
			return false;
		}
	}
	public boolean isSteam() {
		int temp_option = (WmOption1 & (byte) BIT7);

		if (temp_option != 0) {
			return true;
		} else {
			return false;
		}
	}
	public boolean isPrewash() {
		int temp_option = (WmOption1 & BIT6);
		if (temp_option != 0) {
			return true;
		} else {
			return false;
		}
	}
	public boolean isTurboShot() {
		int temp_option = (WmOption1 & BIT5);

		if (temp_option != 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Tests WmOption1 bit 4, the bit setMedicRinse writes.
	 */
	public boolean MedicRinse() {
		int temp_option = (WmOption1 & BIT4);

		if (temp_option != 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isRinsePlus() {
		int temp_option = (WmOption1 & BIT3);

		if (temp_option != 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isSteamSoftner() {
		int temp_option = (WmOption1 & BIT2);

		if (temp_option != 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isCreaseCare() {
		int temp_option = (WmOption1 & BIT1);

		if (temp_option != 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Compares against BIT0 instead of 0, which gives the same result because the mask leaves only
	 * that one bit.
	 */
	public boolean isFreshCare() {
		int temp_option = (WmOption1 & BIT0);

		if (temp_option == BIT0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the packed option bits as they are, e.g. 0x41 after setFreshCare(true) and
	 * setPrewash(true) on a zeroed field; setWmOption1 replaces all bits at once.
	 */
	public int getWmOption1() {
		return WmOption1;
	}

	public int getWmOption2() {
		return WmOption2;
	}

	public int getWmOption3() {
		return WmOption3;
	}

	public void setScript(String script) {
		Script = script;
	}

	public String getScript() {
		return Script;
	}

	public void setWmOption1(int value) {
		WmOption1 = value;
	}

	public void setWmOption2(int value) {
		WmOption2 = value;
	}

	public void setWmOption3(int value) {
		WmOption3 = value;
	}

	/**
	 * Dryer settings; only the dryer constructors set these, and the washer paths leave them 0.
	 */
	public int getEcoSpeed() {
		return ecoSpeed;
	}

	public void setEcoSpeed(int ecoSpeed) {
		this.ecoSpeed = ecoSpeed;
	}

	public int getDryTemp() {
		return dryTemp;
	}

	public void setDryTemp(int dryTemp) {
		this.dryTemp = dryTemp;
	}

	public int getOption1() {
		return option1;
	}

	public void setOption1(int option1) {
		this.option1 = option1;
	}

	public int getTimeSetting() {
		return timeSetting;
	}

	public void setTimeSetting(int timeSetting) {
		this.timeSetting = timeSetting;
	}
}
