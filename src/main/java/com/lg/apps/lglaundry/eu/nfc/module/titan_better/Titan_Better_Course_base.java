/*
 * Holds one one-touch course: display strings, integer setting codes, reservation time, a download
 * index and option words. Its setters pack the boolean options into bit flags of WmOption1. Each
 * boolean setter sets or clears exactly one low bit and leaves the others alone, while both
 * setSteam forms also write the bits from 7 upward as a block. Calling setWmOption1 afterwards
 * replaces every flag at once.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan_better;

import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;

public class Titan_Better_Course_base extends Course_base{
	/**
	 * Masks for WmOption1: BIT0 crease care, BIT1 medic rinse, BIT2 prewash, BIT3 steam softner,
	 * and BIT4 with BIT5 steam for course code 13.
	 */
	private final static int BIT0 = 0x00000001;
	private final static int BIT1 = 0x00000002;
	private final static int BIT2 = 0x00000004;
	private final static int BIT3 = 0x00000008;
	private final static int BIT4 = 0x00000010;

	private final static int BIT5 = 0x00000020;
	private final static int BIT6 = 0x00000040;
	private final static int BIT7 = 0x00000080;
	int timeSetting;

	int option1;



	String Script;
	String CourseName;
	String OneTouchListItemName;

	/**
	 * Setting codes, all 0 until set. Course is also the key that category lookups by course code
	 * compare against.
	 */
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
	/**
	 * WmOption1 collects the bit flags from the boolean setters below; WmOption2 and WmOption3 are
	 * only stored and read through their accessors.
	 */
	int WmOption1 = 0;
	int WmOption2 = 0;
	int WmOption3 = 0;

	@Override
	public String getCourseName() {
		return CourseName;
	}

	@Override
	public void setCourseName(String courseName) {
		CourseName = courseName;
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
	public void setOnetouch(int onetouch) {
		OneTouch = onetouch;
	}

	@Override
	public int getWmOption1() {
		return WmOption1;
	}

	@Override
	public void setWmOption1(int wmOption1) {
		WmOption1 = wmOption1;
	}

	@Override
	public int getWmOption2() {
		return WmOption2;
	}

	@Override
	public void setWmOption2(int wmOption2) {
		WmOption2 = wmOption2;
	}

	@Override
	public int getWmOption3() {
		return WmOption3;
	}

	@Override
	public void setWmOption3(int wmOption3) {

		WmOption3 = wmOption3;
	}

	@Override
	public void setCreaseCare(boolean CreaseCare) {
		// OR sets the bit and AND with the inverted mask clears it, so these setters can run in
		// any order and repeated calls give the same result.
		if(CreaseCare) {
			WmOption1 |= BIT0;
		}
		else {
			WmOption1 &= ~BIT0;
		}
	}

	@Override
	public void setMedicRinse(boolean MedicRinse) {
		if(MedicRinse) {
			WmOption1 |= BIT1;
		}
		else {
			WmOption1 &= ~BIT1;
		}
	}

	@Override
	public void setPrewash(boolean PreWash) {
		if(PreWash) {
			WmOption1 |= BIT2;
		}
		else {
			WmOption1 &= ~BIT2;
		}
	}

	@Override
	public void setSteamSoftner(boolean SteamSoftner) {
		if(SteamSoftner) {
			WmOption1 |= BIT3;
		}
		else {
			WmOption1 &= ~BIT3;
		}
	}

    // The steam bit is handled as a sign-extended byte: setting it sets bits 7 and up, clearing it keeps only bits 0-6
    public void setSteam(int CourseIndex, boolean Steam) {

        // For code 13 this form touches only bits 4 and 5 and leaves bits 7 and up as they were.
        // Every other code touches only bits 7 and up.
        if(CourseIndex == 13){

            if(Steam) {
                WmOption1 |= BIT4;
                WmOption1 |= BIT5;
            }
            else {
                WmOption1 &= ~BIT4;
                WmOption1 &= ~BIT5;
            }

        }

        else {

            if(Steam) {
                WmOption1 |= 0xffffff80;
            }
            else {
                // Example: 0xffffff85 (crease care, prewash and steam) becomes 0x05.
                WmOption1 &= 0x7f;
            }
        }
    }

    /**
     * Same flags with the arguments swapped. Unlike the form above, code 13 here also sets or
     * clears bits 7 and up: steam on from 0 gives 0xffffffb0, and steam off clears bits 4 and 5
     * and then masks with 0x7f, taking that value back to 0.
     */
    public void setSteam(boolean Steam, int CourseIndex) {

        if(CourseIndex == 13){

            if(Steam) {
                WmOption1 |= BIT4;
                WmOption1 |= BIT5;
                WmOption1 |= 0xffffff80;
            }
            else {
                WmOption1 &= ~BIT4;
                WmOption1 &= ~BIT5;
                WmOption1 &= 0x7f;
            }

        }

        else {

            if(Steam) {
                WmOption1 |= 0xffffff80;
            }
            else {
                WmOption1 &= 0x7f;
            }
        }
    }
}
