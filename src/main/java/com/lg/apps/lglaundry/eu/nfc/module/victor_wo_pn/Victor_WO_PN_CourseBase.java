/*
 * Holds one washer course's settings as plain fields, with on/off features packed as bits of the
 * three option ints. Steam is bit 2 of WmOption1. Prewash is bit 0 and fresh care is bit 3 of
 * WmOption2. Cold wash is bit 7 and turbo shot is bit 2 of WmOption3. The masks used to clear some
 * of these bits also clear other bits in the same int, so the order in which the flag setters are
 * called can change the result.
 */
package com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;

public class Victor_WO_PN_CourseBase extends Course_base {
	String CourseName;
	String OneTouchListItemName;
	String Script;
	
	/**
	 * Every int starts at 0, so a new instance has all options and flags off until a setter runs.
	 */
	int Course = 0;
	int Wash = 0;
	int Spin = 0;
	int WaterTemp = 0;
	int Rinse = 0;
	int Dry = 0;
	int ReserveHour = 0;
	int ReserveMin = 0;
	int OneTouch = 0;
	int WmOption1 = 0;
	int WmOption2 = 0;
	int WmOption3 = 0;
	int MoreLessTime = 0;
	int DownloadCourseIdx = 0;
	
	private static final int BIT0 = 0x01;
	private static final int BIT1 = 0x02;
	private static final int BIT2 = 0x04;
	private static final int BIT3 = 0x08;
	private static final int BIT4 = 0x10;
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;
	private static final int BIT7 = 0x80;
	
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
		OneTouchListItemName = oneTouchListItemName;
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
	public void setWaterTemp(int waterTemp) {
		WaterTemp = waterTemp;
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
	public void setReserveHour(int reserveHour) {
		ReserveHour = reserveHour;
	}
	
	@Override
	public int getReserveMin() {
		return ReserveMin;
	}
	
	@Override
	public void setReserveMin(int reserveMin) {
		ReserveMin = reserveMin;
	}
	
	@Override
	public void setDownloadCourseIdx(int downloadcourseIdx) {
		DownloadCourseIdx = downloadcourseIdx;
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
	public void setOnetouch(int value) {
		OneTouch = value;
	}
	@Override
	public int getWmOption1() {
		return WmOption1;
	}
	@Override
	public void setWmOption1(int value) {
		WmOption1 = value;
	}
	@Override
	public int getWmOption2() {
		return WmOption2;
	}
	@Override
	public void setWmOption2(int value) {
		WmOption2 = value;
	}
	@Override
	public int getWmOption3() {
		return WmOption3;
	}
	@Override
	public void setWmOption3(int value) {
		WmOption3 = value;
	}
	@Override
	public boolean isSteam() {

		// Only bit 2 is tested. For example, WmOption1 = 0x04 gives true and 0x83 gives false.
		int temp_option = WmOption1 & BIT2;
		return (temp_option != 0);
	}
	@Override
	public void setSteam(boolean steam) {
		if(steam)
		{
			WmOption1 |= BIT2;
		}
		else
		{
			// 0x7B is 0111 1011, so this clears bit 2 and also bit 7 and every bit above it. For
			// example, 0x84 becomes 0x00.
			WmOption1 &= 0x7B;
		}
	}
	@Override
	public void setPrewash(boolean prewash) {
		if(prewash)
		{
			WmOption2 |= BIT0;
		}
		else
		{
			// ~BIT0 clears only bit 0, so fresh care in bit 3 is kept.
			WmOption2 &= ~BIT0;
		}
		
	}
	@Override
	public void setFreshCare(boolean freshcare) {
		if(freshcare)
		{
			WmOption2 |= BIT3;
		}
		else
		{
			WmOption2 &= ~BIT3;
		}
		
	}
	public void setColdWash(boolean coldwash) {
		if(coldwash)
		{
			// Sign-extended byte value: sets bit 7 and all higher bits
			WmOption3 |= (byte) BIT7;
		}
		else
		{
			// Clearing with 0x7F also removes the sign-extended upper bits left by the set branch.
			// For example, 0xFFFFFF84 becomes 0x04.
			WmOption3 &= 0x7F;
		}
	}
	@Override
	public void setTurboShot(boolean steam) {
		if(steam)
		{
			WmOption3 |= BIT2;	// 4
		}
		else
		{
			// The 0x7B mask also clears bit 7, so turning turbo shot off after cold wash was set
			// also turns cold wash off.
			WmOption3 &= 0x7B;
		}
	}

	@Override
	public boolean isTurboShot() {
		int temp_option = WmOption3 & BIT2;
		return (temp_option != 0);
	}
	
	@Override
	public void setScript(String script) {
		Script = script;
		
	}
	
	@Override
	public String getScript() {
		return Script;
	}

}
