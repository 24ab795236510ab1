/*
 * Holds one washer course's settings as plain int codes and strings, with every number starting at
 * 0. Two on/off flags are packed into the option words: Steam in bit 2 of WmOption1 and TurboShot
 * in bit 3 of WmOption2. The flag setters change only their own bit, while setWmOption1 and
 * setWmOption2 replace the whole word. Calling one of those after setSteam or setTurboShot
 * therefore overwrites the flag.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;

public class Sapience_Course_base extends Course_base {
	/**
	 * Bit 2 has value 4 and bit 3 has value 8.
	 */
	private final static int BIT2 = 0X0001<<2;
	private final static int BIT3 = 0X0001<<3;

	String CourseName ;
	String OneTouchListItemName ;
	String Script ;
	int Course = 0;
	int Wash = 0;
	int Spin = 0;
	int WTemp = 0;
	int Rinse = 0;
	int Dry = 0;
	int WLevel = 0;
	int WFlow = 0;
	int Soak = 0;
	int ReserveHour = 0;
	int ReserveMin = 0;
	int DownloadCourse = 0;
	int WmOption1 = 0;
	int WmOption2 = 0;
	int WmOption3 = 0;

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
	public String getScript() {
		return Script;
	}
	public void setScript(String script) {
		this.Script = script;
	}
	public int getCourse() {
		return Course;
	}
	public void setCourse(int course) {
		Course = course;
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
	public int getWaterTemp() {
		return WTemp;
	}
	public void setWaterTemp(int WTemp) {
		this.WTemp = WTemp;
	}
	public int getRinse() {
		return Rinse;
	}
	public void setRinse(int rinse) {
		this.Rinse = rinse;
	}
	public int getDry() {
		return Dry;
	}
	public void setDry(int dry) {
		this.Dry = dry;
	}
	public int getWLevel() {
		return WLevel;
	}
	public void setWLevel(int wLevel) {
		this.WLevel = wLevel;
	}
	public int getWFlow() {
		return WFlow;
	}
	public void setWFlow(int wFlow) {
		this.WFlow = wFlow;
	}
	public int getSoak() {
		return Soak;
	}
	public void setSoak(int soak) {
		this.Soak = soak;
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
	public int getWmOption1(){
		return WmOption1;
	}
	public int getWmOption2(){
		return WmOption2;
	}
	public int getWmOption3(){
		return WmOption3;
	}
	public void setWmOption1(int wmoption1)	{
		this.WmOption1 = wmoption1;
	}
	public void setWmOption2(int wmoption2)	{
		this.WmOption2 = wmoption2;
	}
	public void setWmOption3(int wmoption3)	{
		this.WmOption3 = wmoption3;
	}
	/**
	 * Stores an index kept apart from Course; the download bean fills it from the received course
	 * ID.
	 */
	public void setDownloadCourseIdx(int downloadcourseIdx)	{
		this.DownloadCourse = downloadcourseIdx;
	}
	public int getDownloadCourseIdx()	{
		return this.DownloadCourse;
	}

	/**
	 * Sets or clears only bit 2, leaving the other bits: a WmOption1 of 1 becomes 5 with true and
	 * stays 1 with false.
	 */
	public void setSteam(boolean steam)
	{
		if(steam)
			WmOption1 |= (BIT2);
		else
			WmOption1 &= (~BIT2);
	}
	/**
	 * Sets or clears only bit 3 of WmOption2: a word of 1 becomes 9 with true.
	 */
	public void setTurboShot(boolean steam)
	{
		if(steam)
			WmOption2 |= (BIT3);
		else
			WmOption2 &= (~BIT3);
	}
	/**
	 * True when bit 2 is set, whatever the other bits hold: a WmOption1 of 6 gives true and 3
	 * gives false.
	 */
	public boolean getSteam()
	{
		int SteamEnable = WmOption1 &  BIT2;
		return SteamEnable != 0 ;
	}
	public boolean getTurboShot()
	{
		int turboshot =  WmOption2 & BIT3 ;
		return turboshot != 0 ;
	}
}
