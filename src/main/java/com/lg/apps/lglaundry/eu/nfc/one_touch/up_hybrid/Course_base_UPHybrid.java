/*
 * Holds the settings of one one-touch course: names, script text, course number, cycle values and
 * timer, plus option flags packed as bits into three ints. Each boolean option setter ORs its bit
 * into WmOption1, WmOption2 or WmOption3 or ANDs it out, and the matching is-method reads it back
 * with a mask. Flags set one by one and whole words loaded through setWmOption1/2/3 therefore
 * share the same storage. Steam and soak use every bit from bit 7 upward. The course-aware
 * setSteam writes the WmOption2 bit that rinse hold also uses, so the order of those calls decides
 * the final word.
 */
package com.lg.apps.lglaundry.eu.nfc.one_touch.up_hybrid;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;

public class Course_base_UPHybrid extends Course_base {
	
	private static final int BIT0 = 0x1; // 0001
	private static final int BIT1 = 0x2; // 0010
	private static final int BIT2 = 0x4; // 0100
	private static final int BIT3 = 0x8; // 1000
	private static final int BIT4 = 0x10; // 10000
	private static final int BIT5 = 0x20; // 100000
	private static final int BIT6 = 0x40; // 1000000
	private static final int BIT7 = 0x80; // 10000000
	
	String CourseName;
	String OneTouchListItemName;
	String Script;
	
	int Course = 0;
	int Wash = 0;
	int Dry = 0;
	int ReserveHour = 0;
	int ReserveMin = 0;
	int OneTouch =0;
	int Rinse =0;
	int Spin =0;
	int WaterTemp =0;
	/**
	 * Option bit words start at 0, so every flag reads false until it is set.
	 */
	int WmOption1 =0;
	int WmOption2 =0;
	int WmOption3 =0;
	/**
	 * These stay at 0 unless their own setters are called; none of the boolean option setters
	 * touch them.
	 */
	int ecoSpeed, option1, timeSetting;
	
	private int DownloadCourseIdx;
	
	@Override
	public String getCourseName() {
		return CourseName;
	}
	
	@Override
	public void setCourseName(String courseName) {
		this.CourseName = courseName;
	}
	
	@Override
	public String getOneTouchListItemName() {
		return OneTouchListItemName;
	}
	
	@Override
	public void setOneTouchListItemName(String oneTouchListItemName) {
		this.OneTouchListItemName = oneTouchListItemName;
	}
	
	@Override
	public int getCourse() {
		return Course;
	}
	
	@Override
	public void setCourse(int course) {
		this.Course = course;
	}

	@Override
	public int getOneTouch() {
		return OneTouch;
	}

	@Override
	public void setOnetouch(int option) {
		this.OneTouch = option;
	}
	
	@Override
	public int getWash() {
		return Wash;
	}
	
	@Override
	public void setWash(int wash) {
		this.Wash = wash;
	}
	
	@Override
	public int getSpin() {
		return Spin;
	}
	
	@Override
	public void setSpin(int spin) {
		this.Spin = spin;
	}
	@Override
	public int getWaterTemp() {
		return WaterTemp;
	}
	
	@Override
	public void setWaterTemp(int watertemp) {
		this.WaterTemp = watertemp;
	}
	
	@Override
	public int getRinse() {
		return Rinse;
	}
	
	@Override
	public void setRinse(int rinse) {
		this.Rinse = rinse;
	}
	
	@Override
	public int getDry() {
		return Dry;
	}
	
	@Override
	public void setDry(int dry) {
		this.Dry = dry;
	}
	
	@Override
	public int getReserveHour() {
		return ReserveHour;
	}
	
	@Override
	public void setReserveHour(int reservehour) {
		this.ReserveHour = reservehour;
	}
	
	@Override
	public int getReserveMin() {
		return ReserveMin;
	}
	
	@Override
	public void setReserveMin(int reserveMin) {
		this.ReserveMin = reserveMin;
	}
	
	@Override
	public void setDownloadCourseIdx(int downloadcourseIdx) {
		this.DownloadCourseIdx = downloadcourseIdx;
	}
	
	@Override
	public int getDownloadCourseIdx() {
		return DownloadCourseIdx;
	}
	
	@Override
	public void setSoak(boolean Soak) {
		if(Soak == true) {
			// ~0x7f is 0xFFFFFF80, which is every bit from bit 7 up, so once this is set WmOption3
			// is negative; the else branch keeps only bits 0 to 6.
			WmOption3 |= ~0x7f;
		}else {
			WmOption3 &= 0x7f;
		}
	}
	
	@Override
	public void setRinseHold(boolean RinseHold) {
		if(RinseHold == true) {
			// This is the same bit that setSteam(int, boolean) writes, so a later call to that
			// method can set or clear rinse hold.
			WmOption2 |= BIT4;
		}else {
			WmOption2 &= ~BIT4;
		}
	}
	
	@Override
	public void setSteam(boolean steam) {
		if(steam == true) {
			// Sets bit 7 and every higher bit of WmOption1. Clearing masks the word down to bits 0
			// to 6, which also drops any higher bits loaded through setWmOption1 but keeps
			// prewash, turbo shot and the other low flags.
			WmOption1 |= ~0x7f;
		}else {
			WmOption1 &= 0x7f;
		}
	}
	
	/*
	 * Steam bits in WmOption2 are only set for courses 13 and 35
	 */
	public void setSteam(int course, boolean steam){
		// For example, course 35 with steam adds BIT3|BIT4 = 0x18 to WmOption2. Course 10 with
		// steam clears both bits, so isRinseHold reads false afterwards whatever was set before.
		if (course == 13 || course ==35) {
			if (steam) {
				WmOption2 |= BIT3;
				WmOption2 |= BIT4;
			} else {
				WmOption2 &= ~BIT3;
				WmOption2 &= ~BIT4;
			}
		} else {
			WmOption2 &= ~BIT3;
			WmOption2 &= ~BIT4;
		}
	}
	
	@Override
	public void setPrewash(boolean Prewash) {
		if(Prewash == true) {
			WmOption1 |= BIT6;
		}else {
			WmOption1 &= ~BIT6;
		}
	}
	
	@Override
	public void setTurboShot(boolean turboShot) {
		if(turboShot ==true) {
			WmOption1 |= BIT5;
		}else {
			WmOption1 &= ~BIT5;
		}
	}
	
	
	@Override
	public void setMedicRinse(boolean MedicRinse) {
		if(MedicRinse ==true) {
			WmOption1 |= BIT4;
		}else {
			WmOption1 &= ~BIT4; 
		}
	}
	
	@Override
	public void setRinsePlus(boolean RinsePlus) {
		if(RinsePlus ==true) {
			WmOption1 |= BIT3;
		}else {
			WmOption1 &= ~BIT3;
		}
	}
	
	@Override
	public void setSteamSoftner(boolean SteamSoftner) {
		if(SteamSoftner ==true) {
			WmOption1 |= BIT2;
		}else {
			WmOption1 &= ~BIT2;
		}
	}
	
	@Override
	public void setCreaseCare(boolean creaseCare) {
		if(creaseCare ==true) {
			WmOption1 |= BIT1;
		}else {
			WmOption1 &= ~BIT1;
		}
	}
	
	@Override
	public void setFreshCare(boolean FreshCare) {
		if(FreshCare ==true) {
			WmOption1 |= BIT0;
		}else {
			WmOption1 &= ~BIT0;
		}
	}
	
	@Override
	public boolean isSoak() {
		// Any bit from 7 up counts, so a negative word loaded through setWmOption3 also reads as
		// soak.
		int temp_option = WmOption3 & ~0x7f;
		
		if(temp_option != 0) {
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	public boolean isRinseHold() {
		int temp_option = WmOption2 & BIT4;
		
		if(temp_option != 0) {
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	public boolean isSteam() {
		int temp_option = WmOption1 & ~0x7f;
		
		if(temp_option != 0) {
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	public boolean isPrewash() {
		int temp_option = WmOption1 & BIT6;
		
		if(temp_option != 0) {
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	public boolean isTurboShot() {
		int temp_option = WmOption1 & BIT5;
		
		if(temp_option != 0) {
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	public boolean MedicRinse() {
		int temp_option = WmOption1 & BIT4;
		
		if(temp_option != 0) {
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	public boolean isRinsePlus() {
		int temp_option = WmOption1 & BIT3;
		
		if(temp_option != 0) {
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	public boolean isSteamSoftner() {
		int temp_option = WmOption1 & BIT2;
		
		if(temp_option != 0) {
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	public boolean isCreaseCare() {
		int temp_option = WmOption1 & BIT1;
		
		if(temp_option != 0) {
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	public boolean isFreshCare() {
		int temp_option = WmOption1 & BIT0;
		
		// BIT0 masks to 0 or 1, so comparing with 1 gives the same result as the != 0 tests used
		// elsewhere.
		if(temp_option == 1) {
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	public int getWmOption1() {
		// Returns the raw packed word; with steam set it is negative, e.g. steam plus prewash
		// gives 0xFFFFFFC0.
		return WmOption1;
	}
	
	@Override
	public int getWmOption2() {
		return WmOption2;
	}
	
	@Override
	public int getWmOption3() {
		return WmOption3;
	}
	
	@Override
	public void setScript(String Script) {
		this.Script = Script;
	}

	@Override
	public String getScript() {
		return Script;
	}

	@Override
	public void setWmOption1(int Option) {
		// Replaces the whole word, discarding every flag set earlier through the boolean setters.
		this.WmOption1 = Option;
	}
	
	@Override
	public void setWmOption2(int Option) {
		this.WmOption2 = Option;
	}


	@Override
	public void setWmOption3(int Option) {
		this.WmOption3 = Option;
	}

	@Override
	public int getEcoSpeed() {
		return ecoSpeed;
	}

	@Override
	public void setEcoSpeed(int ecoSpeed) {
		this.ecoSpeed = ecoSpeed;
	}

	@Override
	public int getOption1() {
		return option1;
	}

	@Override
	public void setOption1(int option1) {
		this.option1 = option1;
	}

	@Override
	public int getTimeSetting() {
		return timeSetting;
	}

	@Override
	public void setTimeSetting(int timeSetting) {
		this.timeSetting = timeSetting;
	}


}
