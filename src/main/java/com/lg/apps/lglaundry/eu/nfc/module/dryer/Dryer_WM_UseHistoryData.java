/*
 * Decodes one dryer use-history record from raw bytes. The constructor unpacks the fields into
 * ints once and keeps the array itself, which getusedHistoryData returns and the option flag
 * getters read directly. The setters change only the decoded course and download indexes, not the
 * bytes.
 */
package com.lg.apps.lglaundry.eu.nfc.module.dryer;

import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

public class Dryer_WM_UseHistoryData extends WM_UseHistoryData {
	
	private static final int BIT0 = 0x01;
	private static final int BIT1 = 0x02;
	private static final int BIT2 = 0x04;
	private static final int BIT3 = 0x08;
	private static final int BIT4 = 0x10;
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;
	private static final int BIT7 = 0x80;
	
	private byte[] item = null;
	private int courseIdx =0;
	private int DryLevelOptIdx;
	private int TempDryOptIdx;
	private int TimeDryOptIdx;
	private int loadItemOptIdx;
	private int moreLessOptIdx;
	private int Option1 = 0;
	private int downloadCourseIdx = 0;

	private int reserveH = 0;
	private int reserveM = 0;

	public Dryer_WM_UseHistoryData(byte[] item, int location) {
		
		// Needs at least nine bytes. Whole bytes are stored signed, so a course byte of 0x90 gives
		// -112.
		this.courseIdx = item[0];
		// Byte 1 holds the dry level in its high nibble and the temperature in its low nibble, and
		// byte 2 holds time and load item the same way. For example, 0x3A gives dry level 3 and
		// temperature 10. Masking keeps both values in 0 to 15 even when the byte is negative.
		this.DryLevelOptIdx = (item[1] & 0xf0)>>4;
		this.TempDryOptIdx = (item[1] & 0x0f);
		this.TimeDryOptIdx = (item[2]& 0xf0)>>4;
		this.loadItemOptIdx = (item[2] & 0x0f);	
		this.moreLessOptIdx = item[3];
		this.Option1 = item[4];
		this.downloadCourseIdx = item[5];
		this.reserveH = item[7];
		this.reserveM = item[8];
		this.item = item;
		
		}
	
	public byte[] getusedHistoryData(){
		
		return item;
	}
	public void setCourseIdx(int index){
		this.courseIdx=index;
	}
	
	@Override
	public int getCourseIdx(){
		return this.courseIdx;
	}

	public void setDownloadCourseIdx(int index){
		this.downloadCourseIdx=index;
	}

	@Override
	public int getDownloadCourseIdx(){
		return this.downloadCourseIdx;
	}

	/**
	 * Returns the same value as getDownloadCourseIdx.
	 */
	public int getDownloadId() {
		return this.downloadCourseIdx;
	}

	public int getDryLevelOptIdx(){
		return this.DryLevelOptIdx;
	}
	public int getTempDryOptIdx(){
		return this.TempDryOptIdx;
	}
	public int getTimeDryOptIdx(){
		return this.TimeDryOptIdx;
	}
	public int getLoadItemOptIdx(){
		return this.loadItemOptIdx;
	}
	public int getMoreLessOptIdx(){
		return this.moreLessOptIdx;
	}
	public int getOption1(){		
		return Option1;
	}
	
	public boolean getFlagOfEasyIron() {
		// The flags read byte 4 of the array, bits 0 to 7 in turn: easy iron, reduce static,
		// wrinkle care, damp dry, eco hybrid, energy saver, anti-bacterial, turbo steam. These
		// positions differ from Dryer_Course_base, where easy iron is bit 2 of DmOption1.
		return (item[4] & BIT0) != 0x00 ? true : false;
	}
	
	public boolean getFlagOfReduceStatic() {
		return (item[4] & BIT1) != 0x00 ? true : false;
	}
	
	public boolean getFlagOfWrinkleCareForDryer() {
		return (item[4] & BIT2) != 0x00 ? true : false;
	}
	
	public boolean getFlagOfDampDrySignal() {
		return (item[4] & BIT3) != 0x00 ? true : false;
	}
	
	public boolean getFlagOfEcoHybrid() {
		return (item[4] & BIT4) != 0x00 ? true : false;
	}
	
	public boolean getFlagOfEnergySaver() {
		return (item[4] & BIT5) != 0x00 ? true : false;
	}
	
	public boolean getFlagOfAntiBacterial() {
		return (item[4] & BIT6) != 0x00 ? true : false;
	}
	
	public boolean getFlagOfTurboSteam() {
		return (item[4] & BIT7) != 0x00 ? true : false;
	}


	public int getreserved_Hour(){
		return reserveH;
	}

	public int getreserved_Min(){
		return reserveM;
	}

}
