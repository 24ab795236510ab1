/*
 * Holds one dryer course: names, script, course and download indexes, dry level, temperature,
 * drying time, load item, more/less time, reserve time and three option bytes. Most members are
 * plain accessors. The option flags are single bits packed into DmOption1 and DmOption2, each read
 * by an is-method and set or cleared by a set-method that leaves the other bits untouched. The
 * category builders and the download bean create an empty object and then set its fields one by
 * one.
 */
package com.lg.apps.lglaundry.eu.nfc.module.dryer;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;

public class Dryer_Course_base extends Course_base {
	String CourseName;
	String OneTouchListItemName;
	String Script;

	int Course = 0;
	int DryLevel = 0;
	int TimeDry = 0;
	int Temp = 0;
	int LoadItem = 0;
	int MoreLessTime = 0;

	int ReserveHour = 0;
	int ReserveMin = 0;

	int OneTouch = 0;

	/**
	 * These fields are bit sets of option flags. DmOption1 uses bits 1 to 4 for reduce static,
	 * easy iron, damp dry and wrinkle care. DmOption2 uses bits 3, 4 and 5 for eco hybrid, energy
	 * saver and turbo steam, and bits 1 and 2 for the ForSapienceProD energy saver and turbo steam
	 * setters.
	 */
	int DmOption1 = 0;
	int DmOption2 = 0;
	int DmOption3 = 0;

	int DownloadCourseIdx = 0;

	private final static int BIT0 = 0x01;
	private final static int BIT1 = 0x02;
	private final static int BIT2 = 0x04;
	private final static int BIT3 = 0x08;
	private final static int BIT4 = 0x10;
	private final static int BIT5 = 0x20;
	private final static int BIT6 = 0x40;
	private final static int BIT7 = 0x80;

	public String getCourseName() {
		return CourseName;
	}

	public void setCourseName(String courseName) {
		CourseName = courseName;
	}

	public String getOneTouchListItemName() {
		return OneTouchListItemName;
	}

	public void setOneTouchListItemName(String oneTouchListItemName) {
		OneTouchListItemName = oneTouchListItemName;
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

	public void setDownloadCourseIdx(int downloadcourseIdx) {
		DownloadCourseIdx = downloadcourseIdx;
	}

	public int getDownloadCourseIdx() {
		return DownloadCourseIdx;
	}

	/**
	 * The temperature is stored in Temp and exposed under the water-temperature name.
	 */
	public int getWaterTemp() {
		return Temp;
	}

	public void setWaterTemp(int waterTemp) {

		Temp = waterTemp;
	}

	public int getDry() {
		return DryLevel;
	}

	public void setDry(int dry) {
		DryLevel = dry;
	}

	public int getTimeDry() {
		return TimeDry;
	}

	public void setTimeDry(int timedry) {
		TimeDry = timedry;
	}

	public int getReserveHour() {
		return ReserveHour;
	}

	public void setReserveHour(int reserveHour) {

		ReserveHour = reserveHour;
	}

	public int getReserveMin() {
		return ReserveMin;
	}

	public void setReserveMin(int reserveMin) {

		ReserveMin = reserveMin;
	}

	public void setMoreLessTime(int value) {
		MoreLessTime = value;
	}
	
	public int getMoreLessTime() {		
		return MoreLessTime;
	}	

	public void setScript(String script) {
		Script = script;
	}
	
	public String getScript() {
		return Script;
	}
	
	/**
	 * Replaces the whole option byte, so any flags set earlier through the bit setters are
	 * overwritten; set flags after this call to keep them.
	 */
	public void setDmOption1(int value) {	
		DmOption1 = value;
	}
	
	public void setDmOption2(int value) {	
		DmOption2 = value;
	}
	
	public void setDmOption3(int value) {	
		DmOption3 = value;
	}
	
	public int getLoadItem() {	
		return LoadItem;
	}

	public void setLoadItem(int loadItem) {
		LoadItem = loadItem;
	}

	public int getDmOption1() {
		return DmOption1;
	}

	public int getDmOption2() {
		return DmOption2;
	}

	public int getDmOption3() {
		return DmOption3;
	}
	
	public boolean isDampDrySignal() {
		int temp_option = DmOption1 & BIT3;

		return temp_option != 0 ? true : false;
	}

	public void setDampDrySignal(boolean dampDry) {
		if (dampDry) {
			// The OR sets only bit 3, and the else branch ANDs with the inverse to clear it. For
			// example, DmOption1 0x10 becomes 0x18 and then goes back to 0x10.
			DmOption1 |= BIT3;
		} else {
			DmOption1 &= ~BIT3;
		}
	}
	
	public boolean isWrinkleforDryer() {
		int temp_option = DmOption1 & BIT4;

		return temp_option != 0 ? true : false;
	}

	public void setWrinkleforDryer(boolean wrinkle) {
		if (wrinkle) {
			DmOption1 |= BIT4;
		} else {
			DmOption1 &= ~BIT4;
		}
	}
	
	public boolean isReduceStatic() {
		int temp_option = DmOption1 & BIT1;

		return temp_option != 0 ? true : false;
	}

	public void setReduceStatic(boolean reduce) {
		if (reduce) {
			DmOption1 |= BIT1;
		} else {
			DmOption1 &= ~BIT1;
		}
	}
	
	public boolean isEcoHybrid() {
		int ecoHybrid = DmOption2 & BIT3;

		return ecoHybrid != 0 ? true : false;
	}

	public void setEcoHybrid(boolean ecoHybrid) {
		if (ecoHybrid) {
			DmOption2 |= BIT3;
		} else {
			DmOption2 &= ~BIT3;
		}
	}
	
	public boolean isEasyIron() {
		int temp_option = DmOption1 & BIT2;

		return temp_option != 0 ? true : false;
	}

	public void setEasyIron(boolean easyIron) {
		if (easyIron) {
			DmOption1 |= BIT2;
		} else {
			DmOption1 &= ~BIT2;
		}
	}

	public boolean isEnergySaver() {
		int temp_option = DmOption2 & BIT4;

		return temp_option != 0 ? true : false;
	}

	public void setEnergySaver(boolean energySaver) {
		if (energySaver) {
			DmOption2 |= BIT4;
		} else {
			DmOption2 &= ~BIT4;
		}
	}

	/**
	 * Writes bit 1 of DmOption2, not bit 4, so isEnergySaver does not see a value set here.
	 */
	public void setEnergySaverForSapienceProD(boolean energySaver) {
		if (energySaver) {
			DmOption2 |= BIT1;
		} else {
			DmOption2 &= ~BIT1;
		}
	}

	public boolean isTurboSteam() {
		int temp_option = DmOption2 & BIT5;

		return temp_option != 0 ? true : false;
	}

	public void setTurboSteam(boolean turboSteam) {
		if (turboSteam) {			
			DmOption2 |= BIT5;
		} else {			
			DmOption2 &= ~BIT5;
		}
	}

	/**
	 * Writes bit 2 of DmOption2, while isTurboSteam reads bit 5 and does not see it.
	 */
	public void setTurboSteamForSapienceProD(boolean turboSteam) {
		if (turboSteam) {
			DmOption2 |= BIT2;
		} else {
			DmOption2 &= ~BIT2;
		}
	}
}
