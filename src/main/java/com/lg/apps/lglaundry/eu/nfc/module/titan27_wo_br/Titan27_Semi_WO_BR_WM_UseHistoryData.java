/*
 * Decodes a use-history record for this model from a byte array, unpacking bytes 0 to 3 and byte 8
 * into indices when the object is built and keeping the array for the option flags and reservation
 * time. Byte 4 is read bit by bit on each flag call: bit 1 is cold wash, bit 2 prewash, bit 3
 * turbo wash, bit 4 rinse and spin, bit 5 steam and bit 6 fresh care.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan27_wo_br;

import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

public class Titan27_Semi_WO_BR_WM_UseHistoryData extends WM_UseHistoryData{

	private int courseIdx				=	0;
	private int washOptIdx				=	0;
	private int spinOptIdx				=	0;
	private int rinseOptIdx				=	0;
	private int dryIdx					=	0;
	private int downloadCourseIdx		=	0;
	private int tempOptIdx				=	0;
	
	private int option1_Idx = 0;
	private int option2_Idx = 0;
	private int option3_Idx = 0;

	private byte [] item = null;
	
	private final static int    BIT0	=	 1;
	private final static int    BIT1	=	 2;
	private final static int    BIT2	=	 4;
	private final static int    BIT3	=	 8;
	private final static int    BIT4	=	 16;
	private final static int    BIT5	=	 32;
	private final static int    BIT6	=	 64;
	private final static int    BIT7	=	 128;

	/**
	 * Leaves the array null, so the flag and reservation getters can only be used on records built
	 * with the byte-array constructor.
	 */
	public Titan27_Semi_WO_BR_WM_UseHistoryData(){
	}

	/*
	 *  0 : 코스
	 *  1 : 상위 Wash Option / 하위 Spin Option
	 *  2 : 상위 온도 / 하위 Rinse Option
	 *  3 : 상위 Dry Level
	 *  4 : Option 플래그
	 *  5 : Reserved Hour
	 *  6 : Reserved Min
	 *  8 : Download Course
	 */

	public Titan27_Semi_WO_BR_WM_UseHistoryData(byte[] item){
		// The record must hold at least 9 bytes because byte 8 is read; the low nibble of byte 3
		// and all of byte 7 are not decoded. A byte 2 of 0x41 gives temperature 4 and rinse 1.
		courseIdx				=	item[0];
		washOptIdx				=	(item[1] & 0xF0) >> 4;
		spinOptIdx				=	(item[1] & 0x0F);
		tempOptIdx				=	(item[2] & 0xF0) >> 4;
		rinseOptIdx				=	(item[2] & 0x0F);
		dryIdx					=	(item[3] & 0xF0) >> 4;
		downloadCourseIdx		=	item[8];
		this.item = item;
	}

	@Override
	public byte[] getusedHistoryData() {
		return item;
	}

	@Override
	public void setCourseIdx(int index) {
		courseIdx	=	index;
	}

	@Override
	public int getCourseIdx() {
		return courseIdx;
	}

	@Override
	public int getDownloadCourseIdx() { return downloadCourseIdx;}

	@Override
	public int getOption1() { return option1_Idx; }

	@Override
	public int getOption2() { return option2_Idx; }

	@Override
	public int getOption3() { return option3_Idx; }

	@Override
	public int getWashingOptionIdx() {
		return washOptIdx;
	}

	@Override
	public int getSpinOptionIdx() {
		return spinOptIdx;
	}

	@Override
	public int getTemperatureOfWaterIdx() {
		return tempOptIdx;
	}

	@Override
	public int getRinsingOptionIdx() {
		return rinseOptIdx;
	}

	@Override
	public int getdryingOptionIdx() {
		return dryIdx;
	}

	public boolean getFlagOfColdWash() {
		return (item[4]&BIT1) != 0 ? true: false ;
	}

	@Override
	public boolean getFlagOfPrewash() {
		// For example a byte 4 of 0x24 sets bits 2 and 5, so prewash and steam report true and the
		// other flags report false.
		if((item[4]&BIT2) != 0)	return true;
		else		return false;
	}

	@Override
	public boolean getFlagOfTurboWash() {
		return ((item[4]&BIT3) != 0 ? true:false );
	}

	public boolean getFlagOfRinseAndSpin() {
		return (item[4]&BIT4) != 0;
	}

	@Override
	public boolean getFlagOfSteam() {
		if((item[4]&BIT5) != 0)	return true;
		else		return false;
	}

	@Override
	public boolean getFlagOfFreshCare() {
		if((item[4]&BIT6) != 0)	return true;
		else		return false;
	}

	@Override
	public int getreserved_Hour() {
		return item[5];
	}

	@Override
	public int getreserved_Min() {
		return item[6];
	}
}
