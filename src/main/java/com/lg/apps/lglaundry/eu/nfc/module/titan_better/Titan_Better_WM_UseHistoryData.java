/*
 * Unpacks a stored wash-history record into course and option indices, decoding the packed layout
 * only when deviceType is 201 and keeping the raw bytes in every case. Reservation hour and minute
 * are read from bytes 5 and 6 on demand, and compareTo orders records by course, then by raw
 * bytes.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan_better;

import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

public class Titan_Better_WM_UseHistoryData extends WM_UseHistoryData {

	private int courseIdx 		= 0;
	private int washOptIdx 		= 0;
	private int spinOptIdx 		= 0;
	private int tempOptIdx 		= 0;
	private int rinseOptIdx 	= 0;
	private int dryIdx 			= 0;
	private int option1_Idx 	= 0;
	private int option2_Idx 	= 0;
	
	private int downloadCourseIdx = 0;
	
	private byte[] item = null;
	
	
	public Titan_Better_WM_UseHistoryData(byte[] item, int deviceType){
		
		// Any other device type leaves every index at 0, yet the raw array is still kept for the
		// reserved-time getters and compareTo.
		if (deviceType == 201){
			this.courseIdx = item[0];
			// Byte 1 packs two 4-bit values: 0x3A gives wash option 3 and spin option 10; bytes 2
			// and 3 are split the same way.
			this.washOptIdx = ((int)item[1] & 0xF0) >> 4;
			this.spinOptIdx = (int)item[1] & 0x0F;
			this.tempOptIdx = ((int)item[2] & 0xF0) >> 4;
			this.rinseOptIdx = (int)item[2] & 0x0F;
			this.dryIdx = ((int)item[3] & 0xF0) >> 4;
			this.option1_Idx = (int)item[4];
			this.option2_Idx = (int)item[7];
			this.downloadCourseIdx = (int)item[8];
			
		}
		this.item = item;
	}

	@Override
	public byte[] getusedHistoryData() {
		return item;
	}

	@Override
	public int getCourseIdx() {
		return this.courseIdx;
	}

	@Override
	public void setCourseIdx(int index) {
		this.courseIdx = index;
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
	public int getOption1() {
		return this.option1_Idx;
	}

	@Override
	public int getOption2() {
		return this.option2_Idx;
	}

	@Override
	public int getreserved_Hour() {
		return item[5];
	}

	@Override
	public int getreserved_Min() {
		return item[6];
	}

	@Override
	public int getDownloadCourseIdx() 
	{
		return downloadCourseIdx;
	}

	/**
	 * Orders by courseIdx: greater gives 1 and smaller gives -1. With equal courses, the first
	 * differing byte decides the order and identical bytes give 0.
	 */
	@Override
	public int compareTo(WM_UseHistoryData another) {
		// Stays -1 when this course index is smaller than the other's.
		int ret = -1;
		
		
		
		if( this.courseIdx >= another.getCourseIdx()){
			if(this.courseIdx <= another.getCourseIdx()){
				
				// The loop length comes from this record's array, so the other record needs at
				// least as many bytes; bytes compare signed, so 0x80 sorts before 0x01.
				for(int idx = 0 ; idx < item.length; ++idx){
		
					if( item[idx] != another.item[idx])
						return item[idx] < another.item[idx] ? -1 : 1;
				}
				
				ret = 0;
			}
			else{
				ret = 1;
			}
		}
		
		return ret;
	}

	@Override
	public boolean equals(Object o) {

		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
