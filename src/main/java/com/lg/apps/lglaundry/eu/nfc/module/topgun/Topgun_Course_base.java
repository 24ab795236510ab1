/*
 * Holds the settings of one wash course as plain fields, with getters and setters that fill in the
 * Course_base methods for course, wash, spin, rinse, temperature, dry, reserve time and option
 * values. Steam and turbo have no fields of their own. setSteam and setTurboShot edit bits inside
 * WmOption1 and WmOption2, so a later setWmOption1 or setWmOption2 call replaces any flag set
 * before it. Every field starts at 0 or null until it is set.
 */
package com.lg.apps.lglaundry.eu.nfc.module.topgun;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;

public class Topgun_Course_base extends Course_base
{
    String CourseName;
    String OneTouchListItemName;
    String Script;
	int Course;
	int BaseCourse;
	int Wash;
	int Spin;
	int WaterTemp;
	int Rinse;
	int Dry;
	int ReserveHour;
	int ReserveMin; // course setting 
	
	int OneTouch;  // onetouch setting
	int WmOption1;
	int WmOption2;
	int WmOption3;
	int DownloadCourseIdx;
 	/**
 	 * Single-bit masks where bit n has the value 2 to the n, so BIT4 is 16 and BIT7 is 128.
 	 */
 	private static final int BIT0 = 0x1;
	private static final int BIT1 = 0x1 << 1;
	private static final int BIT2 = 0x1 << 2;
	private static final int BIT3 = 0x1 << 3;
	private static final int BIT4 = 0x1 << 4;
	private static final int BIT5 = 0x1 << 5;
	private static final int BIT6 = 0x1 << 6;
	private static final int BIT7 = 0x1 << 7;
		
	public String getCourseName(){
	    return CourseName;
	}
    public void setCourseName(String courseName){
        this.CourseName =courseName;
    }
    public String getOneTouchListItemName(){
        return OneTouchListItemName;
    }	
    public void setOneTouchListItemName(String oneTouchListItemName){
        this.OneTouchListItemName= oneTouchListItemName;
    }
    public String getScript(){
        return Script;
    }
    public void setScript(String script){
        this.Script = script;
    } 
        
    @Override
	public int getCourse(){
		return Course;
	}
    @Override
	public void setCourse(int course){
		this.Course= course;
	}
	public int getBaseCourse(){
		return BaseCourse;
	}
	public void setBaseCourse(int basecourse){
		this.BaseCourse= basecourse;
	}
	@Override
	public int getWash(){
		return Wash;
	}
	@Override
	public void setWash(int wash){
		this.Wash= wash;
	}
	@Override
	public int getSpin(){
		return Spin;
	}
	@Override
	public void setSpin(int spin){
		this.Spin= spin;
	}
	@Override
	public int getWaterTemp(){
		return WaterTemp;
	}
	@Override
	public void setWaterTemp(int waterTemp){
		this.WaterTemp= waterTemp;
	}
	@Override
	public int getRinse(){
		return Rinse;
	}
	@Override
	public void setRinse(int rinse){
		this.Rinse= rinse;
	}
	@Override
	public int getDry(){
		return Dry;
	}
	@Override
	public void setDry(int dry){
		this.Dry= dry;
	}
	@Override
	public int getReserveHour(){
		return ReserveHour;
	}
	@Override
	public void setReserveHour(int reserveHour){
		this.ReserveHour= reserveHour;
	}
	@Override
	public int getReserveMin(){
		return ReserveMin;
	}
	@Override
	public void setReserveMin(int reserveMin){
		this.ReserveMin= reserveMin;
	}
	@Override
	public int getOneTouch(){
		return OneTouch;
	}
	@Override
	public void setOnetouch(int value){
		this.OneTouch= value;
	}
	@Override
	public int getWmOption1(){
		return WmOption1;
	}
	@Override
	public int getWmOption2(){
		return WmOption2;
	}
	@Override
	public int getWmOption3(){
		return WmOption3;
	}
	@Override
	public void setWmOption1(int value){
		this.WmOption1=value;
	}
	@Override
	public void setWmOption2(int value){
		this.WmOption2=value;
	}
	@Override
	public void setWmOption3(int value){
		this.WmOption3=value;
	}
	@Override
    public void setDownloadCourseIdx(int downloadcourseIdx){
        this.DownloadCourseIdx = downloadcourseIdx;
    }
    @Override
    public int getDownloadCourseIdx(){
        return this.DownloadCourseIdx ;
    } 
	@Override
	public void setSteam(boolean steam) {
	    // Sets or clears only bit 4 and keeps every other bit: with WmOption1 at 9, true gives 25
	    // and false gives 9 again.
	    if(steam)
	        WmOption1 = (WmOption1 | BIT4);
	    else
	        WmOption1 = (WmOption1 & ~BIT4);
	}
    public boolean getSteam() {
        // Reads the same bit 4 that setSteam writes, so a word loaded through setWmOption1 also
        // reports steam.
        return (WmOption1 & BIT4) != 0;
    }
    
    // BIT7 as a signed byte, so the flag sets every bit from 7 upward
    @Override
    public void setTurboShot(boolean turbo) {
        // With WmOption2 at 5, true gives -123 (hex FFFFFF85); false then masks with 0x7F and
        // gives 5 again, which also clears any set bit above 7.
        if(turbo)
            WmOption2 = (WmOption2|(byte)BIT7);
        else
            WmOption2=WmOption2&~(byte)BIT7;

    }
	public boolean getTurboShot() {
        // True when any bit from 7 upward is set, so 128 or any negative value reads as turbo on.
        return (WmOption2 & (byte)BIT7) != 0;
    }
}
