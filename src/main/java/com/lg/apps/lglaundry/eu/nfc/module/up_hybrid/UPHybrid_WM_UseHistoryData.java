/*
 * Decodes one use-history record from a raw byte array in one of two layouts, chosen by type code
 * 201 or 202. Several fields share a byte as high and low nibbles. Getters for decoded fields
 * return values fixed at construction, while the flag, reserve and rinse getters read fixed
 * offsets of the raw array directly, whatever the type. compareTo orders records by course index
 * and then by raw bytes.
 */
package com.lg.apps.lglaundry.eu.nfc.module.up_hybrid;

import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

public class UPHybrid_WM_UseHistoryData extends WM_UseHistoryData implements
		Comparable<WM_UseHistoryData> {
	private static final int BIT7 = 128;
	private static final int BIT6 = 64;
	private static final int BIT5 = 32;
	private static final int BIT4 = 16;
	private static final int BIT3 = 8;
	private static final int BIT2 = 4;
	private static final int BIT1 = 2;
	private static final int BIT0 = 1;

	/**
	 * These all stay 0 for a type other than 201 or 202, but the raw array is still kept.
	 */
	private int courseIdx = 0;
	private int washOptIdx = 0;
	private int spinOptIdx = 0;
	private int tempOptIdx = 0;
	private int rinseOptIdx = 0;
	private int dryIdx = 0;
	private int downloadCourseIdx = 0;
	private int speedEcoIdx = 0;
	private int option1_Idx = 0;
	private int option2_Idx = 0;
	private int option3_Idx = 0;
	private int timeSetting = 0;
	private byte[] item = null;

	public UPHybrid_WM_UseHistoryData(byte[] item, int type) {
		if(type == 201) {
			// Whole-byte fields keep their sign: an item[0] of 0x90 gives a course of -112. For
			// the nibble fields, masking before the shift yields 0 to 15, e.g. item[1] = 0x35
			// gives wash 3 and spin 5.
			this.courseIdx = item[0];
			this.washOptIdx = (item[1] & 0xf0) >> 4;
			this.spinOptIdx = item[1] & 0x0f;
			this.tempOptIdx = (item[2] & 0xf0) >> 4;
			this.rinseOptIdx = item[2] & 0x0f;
			this.dryIdx = (item[3] & 0xf0) >> 4;
			this.option1_Idx = item[4];
			this.option2_Idx = item[6];
			this.option3_Idx = item[7];
			this.downloadCourseIdx = item[8];
		} else if(type == 202) {
			// Layout 202 places the download index at byte 1, dry and speed-eco nibbles at byte 2,
			// option1 at byte 3 and the time setting at byte 4.
			this.courseIdx = item[0];
			this.downloadCourseIdx = item[1];
			this.dryIdx = (item[2] & 0xf0) >> 4;
			this.speedEcoIdx = item[2] & 0x0f;
			this.option1_Idx = item[3];
			this.timeSetting = item[4];	
		}
		// The array reference is kept for the raw-byte getters and compareTo. Those getters read
		// up to index 7, so the array needs at least 8 bytes.
		this.item = item;
	}

	@Override
	public byte[] getusedHistoryData() {
		return this.item;
	}

	@Override
	public void setCourseIdx(int index) {
		// Changes only the decoded field, not item[0]. compareTo compares this field first.
		this.courseIdx = index;
	}

	@Override
	public int getCourseIdx() {
		return courseIdx;
	}
	
	@Override
	public int getDownloadCourseIdx() {
		return downloadCourseIdx;
	}
	
	@Override
	public int getSpeedEcoIdx() {
		return speedEcoIdx;
	}
	
	@Override
	public int getTimeSetting() {
		return timeSetting;
	}

	@Override
	public int getOption1() {
		return option1_Idx;
	}

	@Override
	public int getOption2() {
		return option2_Idx;
	}

	@Override
	public int getOption3() {
		return option3_Idx;
	}

	@Override
	public boolean getFlagOfAntiCrease() {
		// Reads option1, which comes from byte 4 for type 201 but byte 3 for type 202.
		return (this.option1_Idx & BIT0) != 0;
	}

	@Override
	public boolean getFlagOfHandIron() {
		return (this.option1_Idx & BIT1) != 0;
	}
	
	@Override
	public boolean getFlagOfDampDryBeep() {
		return (this.option1_Idx & BIT2) != 0;
	}
	
	@Override
	public int getWashingOptionIdx() {
		return this.washOptIdx;
	}

	@Override
	public int getSpinOptionIdx() {
		return this.spinOptIdx;
	}

	@Override
	public int getTemperatureOfWaterIdx() {
		return this.tempOptIdx;
	}

	@Override
	public int getRinsingOptionIdx() {
		return this.rinseOptIdx;
	}

	@Override
	public int getdryingOptionIdx() {
		return this.dryIdx;
	}
	
	@Override
	public int getquantityIdx(){
		// Returns the low nibble of byte 3, as getRinseCount does, so both give the same value.
		return  (item[3] & 0x0f);
	}
	
	@Override
	public int getRinseCount(){
		return  (item[3] & 0x0f);
	}
	
	@Override
	public boolean getFlagOfSteam() {
		// Sign extension keeps bit 7 testable: byte 0x80 becomes int -128, and -128 & 128 = 128,
		// which is not 0.
		return (this.item[4] & BIT7) != 0;
	}
	
	@Override
	public boolean getFlagOfPrewash() {
		return (this.item[4] & BIT6) != 0;
	}
			
	@Override
	public boolean getFlagOfRinsePlus() {
		return (this.item[4] & BIT5) != 0;
	}
	
	@Override
	public boolean getFlagOfMedicRinsee() {
		return (this.item[4] & BIT4) != 0;
	}

	@Override
	public boolean getFlagOfDisinfectant() {
		return (this.item[4] & BIT3) != 0;
	}

	@Override
	public boolean getFlagOfSteamSofterner() {
		return (this.item[4] & BIT2) != 0;
	}

	@Override
	public boolean getFlagOfCreaseCare() {
		return (this.item[4] & BIT1) != 0;
	}

	@Override
	public boolean getFlagOfFreshCare() {
		return (this.item[4] & BIT0) != 0;
	}
	
	@Override
	public int getreserved_Hour(){
		// Returned as a signed byte. For type 201, byte 6 read by getreserved_Min is the same byte
		// decoded as option2.
		return this.item[5];
	}

	@Override
	public int getreserved_Min(){
		return this.item[6];
	}


	@Override
	public boolean getFlagOfSoak() {
		// For type 201 this same byte 7 is also decoded as option3.
		return (this.item[7] & BIT7) != 0;
	}
	
	@Override
	public boolean getFlagOfDetecting() {
		return (this.item[7] & BIT6) != 0;
	}
	
	/**
	 * Orders records by course index. When courses are equal, the result is 0 only if every byte
	 * matches, otherwise the first differing byte decides the order. The loop runs over this
	 * record's length, so the other record's bytes must be at least as long.
	 */
	@Override
	public int compareTo(WM_UseHistoryData anotherHistory) {
		int result = -1;
		if (this.courseIdx > anotherHistory.getCourseIdx())
			result = 1;
		else if (this.courseIdx < anotherHistory.getCourseIdx())
			result = -1;
		else {
			result = 0;
			for (int i = 0; i < this.item.length; i++) {
				if (this.item[i] != anotherHistory.item[i]) {
					// Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
					result = this.item[i] < anotherHistory.item[i] ? -1 : 1;
					break;
				}
			}
		}
		return result;
	}

	@Override
	public boolean equals(Object o) {
		// Equality and hashing come from the parent class, not from the byte comparison that
		// compareTo uses.
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
}
