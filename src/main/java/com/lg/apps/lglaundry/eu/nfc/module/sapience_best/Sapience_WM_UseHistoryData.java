/*
 * Unpacks a washer use-history record of at least nine bytes into int fields in the constructor
 * and hands them out through getters. Bytes 1 to 3 each pack two 4-bit options, high nibble first.
 * Course, soak, options, reserve hour and download course each take a whole byte. The flag getters
 * test bits of byte 5 in the kept array, and getusedHistoryData returns that same array reference.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

/**
 * Washer use history data parsed from the raw item bytes.
 */
public class Sapience_WM_UseHistoryData extends WM_UseHistoryData {

	private static final int BIT0 = 0x01;
	private static final int BIT2 = 0x04;
	private static final int BIT3 = 0x08;
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;

	private int baseCourse =0;
	private int wash =0 ;
	private int spin =0 ;
	private int temp =0 ;
	private int rinse =0 ;

	private int waterLevel =0 ;
	private int waterFlow =0;
	private int soak =0 ;

	private int option1 =0;
	private int reserveH =0 ;
	private int option2 =0 ;
	private int downloadCourse =0 ;

	private byte[] item= null;

	/**
	 * size is not consulted; item[8] is the highest index read. Example: item[1] = 0x35 gives wash
	 * 3 and spin 5. The masks keep each nibble in 0..15 even for negative bytes, whereas
	 * whole-byte fields such as soak and option1 are sign-extended.
	 */
	public Sapience_WM_UseHistoryData(byte item[], int size) {

		baseCourse = item[0];
		wash = (item[1] & 0xF0) >> 4;
		spin = item[1] & 0x0F;
		temp = (item[2] & 0xF0) >> 4;
		rinse = item[2] & 0x0F;

		waterLevel = (item[3] & 0xF0) >> 4;
		waterFlow = item[3] & 0x0F;
		soak = item[4];

		option1 = item[5];
		reserveH = item[6];
		option2 = item[7];
		downloadCourse = item[8];

		this.item = item;
	}


	/*************************************
	 *    Override
	 *************************************/
	@Override
	public byte[] getusedHistoryData() {

		return item;
	}

	@Override
	public int getCourseIdx() {
		return baseCourse;
	}

	@Override
	public int getWashingOptionIdx() {
		return wash;
	}

	@Override
	public int getSpinOptionIdx() {
		return spin;
	}

	@Override
	public int getTemperatureOfWaterIdx() {
		return temp;
	}

	@Override
	public int getRinsingOptionIdx() {
		return rinse;
	}

	public int getWaterLevel(){ //return crselevel
		return waterLevel;
	}

	public  int getWaterFlow(){  //return crseflow
		return waterFlow;
	}

	public int getSoak(){  //return crsesoak
		return soak;
	}

	@Override
	public int getOption1() {
		return option1;
	}
	@Override
	public int getreserved_Hour() {return reserveH;}


	@Override
	public int getOption2() {

		return option2;

	}

	@Override
	public int getDownloadCourseIdx() {
		return downloadCourse;
	}

	/**
	 * Reads the same byte as option1, tested directly on the array. Bit 0 is child lock; bits 2,
	 * 3, 5 and 6 feed the steam, door lock, detergent and auto-detect getters below.
	 */
	public boolean getFlagOfChildLock() {

		return (item[5] & 0x01) != 0;
	}

	@Override
	public boolean getFlagOfSteam() {
		return (item[5] & 0x04) != 0;
	}

	public boolean getFlagOfDoorLock() {

		return (item[5] & 0x08) != 0;
	}

	public boolean getFlagOfDetergent() {
		return (item[5] & 0x20) != 0;
	}

	public boolean getFlagOfAutoDetect() {

		return (item[5] & 0x40) != 0;
	}

	/***************************************
	 *    Object class override
	 ***************************************/


	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
