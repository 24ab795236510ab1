/*
 * Holds one one-touch course as mutable fields behind the Course_base getters and setters; ints
 * start at 0 and strings at null. setCreaseCare, setSteam and setTurboWash set or clear single
 * bits inside WmOption1 and WmOption2. Calling setWmOption1 or setWmOption2 afterwards therefore
 * replaces those bits, so set the whole option value first and the flags after. getOption1 returns
 * the separate option1 field, which the flag setters never touch.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;

/**
 * One-touch course settings.
 */
public class Titan27_WD_ZH_Course_base extends Course_base {

	private static final int BIT0 = 0x01;
	private static final int BIT4 = 0x10;
	private static final int BIT7 = 0x80;

	int Course = 0;
	int Wash = 0;
	int Spin = 0;
	int WaterTemp = 0;
	int Rinse = 0;
	int Dry = 0;
	int ReserveHour = 0;
	int ReserveMin = 0;
	private int DownloadCourseIdx;
	int OneTouch = 0;
	int WmOption1 = 0;
	int WmOption2 = 0;
	int WmOption3 = 0;
	int FreshCare = 0;

	int option1;

	int timeSetting;
	int ecoSpeed;

	String CourseName;
	String OneTouchListItemName;
	String Script;

	@Override
	public String getCourseName() {
		return CourseName;
	}

	@Override
	public void setCourseName(String CourseName) {
		this.CourseName = CourseName;
	}

	@Override
	public String getOneTouchListItemName() {
		return OneTouchListItemName;
	}

	@Override
	public void setOneTouchListItemName(String OneTouchlistItemName) {
		this.OneTouchListItemName = OneTouchlistItemName;
	}

	@Override
	public int getCourse() {
		return Course;
	}

	@Override
	public void setCourse(int course) {
		Course = course;
	}

	@Override
	public int getWash() {
		return Wash;
	}

	@Override
	public void setWash(int wash) {
		Wash = wash;
	}

	@Override
	public int getSpin() {
		return Spin;
	}

	@Override
	public void setSpin(int spin) {
		Spin = spin;
	}

	@Override
	public int getWaterTemp() {
		return WaterTemp;
	}

	@Override
	public void setWaterTemp(int temp) {
		WaterTemp = temp;
	}

	@Override
	public int getRinse() {
		return Rinse;
	}

	@Override
	public void setRinse(int rinse) {
		Rinse = rinse;
	}

	@Override
	public int getDry() {
		return Dry;
	}

	@Override
	public void setDry(int dry) {
		Dry = dry;
	}

	@Override
	public int getReserveHour() {
		return ReserveHour;
	}

	@Override
	public void setReserveHour(int reservedHour) {
		ReserveHour = reservedHour;
	}

	@Override
	public int getReserveMin() {
		return ReserveMin;
	}

	@Override
	public void setReserveMin(int reservedMin) {
		ReserveMin = reservedMin;
	}

	@Override
	public void setDownloadCourseIdx(int courseIdx) {
		DownloadCourseIdx = courseIdx;
	}

	@Override
	public int getDownloadCourseIdx() {
		return DownloadCourseIdx;
	}

	@Override
	public int getOneTouch() {
		return OneTouch;
	}

	@Override
	public void setOnetouch(int oneTouch) {
		OneTouch = oneTouch;
	}

	@Override
	public int getWmOption1() {
		return WmOption1;
	}

	@Override
	public void setWmOption1(int option) {
		WmOption1 = option;
	}

	@Override
	public int getWmOption2() {
		return WmOption2;
	}

	@Override
	public void setWmOption2(int option) {
		WmOption2 = option;
	}

	@Override
	public int getWmOption3() {
		return WmOption3;
	}

	@Override
	public void setWmOption3(int option) {
		WmOption3 = option;
	}

	/**
	 * Works on bit 0 of WmOption1: OR sets it and AND with the complement clears it, leaving the
	 * other bits as they were. For example, 0x10 with CreaseCare true becomes 0x11.
	 */
	@Override
	public void setCreaseCare(boolean CreaseCare) {
		if (CreaseCare) {
			WmOption1 = WmOption1 | BIT0;
		} else {
			WmOption1 = WmOption1 & ~BIT0;
		}
	}

	/**
	 * Uses the same pattern on bit 4: 0x01 with Steam true becomes 0x11, and false on 0x11 gives
	 * 0x01.
	 */
	@Override
	public void setSteam(boolean Steam) {
		if (Steam) {
			WmOption1 = WmOption1 | BIT4;
		} else {
			WmOption1 = WmOption1 & ~BIT4;
		}
	}

	// BIT7 is used as a signed byte here
	public void setTurboWash(boolean TurboWash) {
		// (byte) BIT7 is -128, i.e. 0xFFFFFF80 as an int, so the OR sets bit 7 and every higher
		// bit. For example, 0x05 becomes -123 (0xFFFFFF85), whose low byte is 0x85.
		if (TurboWash) {
			WmOption2 = WmOption2 | (byte) BIT7;
		} else {
			// ~(byte) BIT7 is 0x7F, so clearing also drops every bit above bit 6: 0x185 becomes
			// 0x05.
			WmOption2 = WmOption2 & ~(byte) BIT7;
		}
	}

	@Override
	public String getScript() {
		return Script;
	}

	@Override
	public void setScript(String script) {
		Script = script;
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
