/*
 * Decodes one washer use-history record from a byte array, unpacking packed nibbles into course
 * and option indices when the port MID argument is 201. Byte 1 holds wash (high nibble) and spin
 * (low nibble), byte 2 holds temperature and rinse, byte 3 holds dry and quantity, byte 4 holds
 * the option flags and byte 6 holds the download course. The raw array is kept, so the flag
 * getters, the reserved hour and the ordering in compareTo read it directly rather than from the
 * decoded fields.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh;

import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

public class Titan27_WD_ZH_WM_UseHistoryData extends WM_UseHistoryData{

	private int courseIdx					=	0;     //0
	private int washOptIdx					=	0;      //1 상위
	private int spinOptIdx					=	0;      //1 하위
	private int tempOptIdx					=	0;      //2 상위
	private int rinseOptIdx					=	0;   //2 하위
	private int dryIdx						=	0;      //3 상위
	private int quantityIdx					=	0;      //3 하위    
	
	private int option1_Idx					=	0;     //4
	private int downloadCourseIdx			=	0;     //6

	private byte [] item = null;
	
	private final static int	BIT3                        =   8;

	private final static int	BIT4                        =   16;

	private final static int	BIT5                        =   32;

	private final static int	BIT6                        =   64;
	
	public Titan27_WD_ZH_WM_UseHistoryData(byte[] item, int nPort_02_MID)
	{
		// For any other MID every decoded index stays 0, yet the raw array is still stored, so the
		// flag getters and getreserved_Hour keep reading it.
		if (nPort_02_MID == 201) {
			
			courseIdx							=	item[0];                              //0
			// Masking before shifting keeps each nibble in 0..15 despite sign extension; for
			// example 0x37 gives wash 3 and spin 7. The whole-byte reads at bytes 0, 4 and 6 are
			// signed, so values of 0x80 and up become negative.
			washOptIdx							=	(item[1] & 0xF0) >> 4;                //1 상위
			spinOptIdx							=	(item[1] & 0x0F);                     //1 하위
			tempOptIdx							=	(item[2] & 0xF0) >> 4;                //2 상위
			rinseOptIdx							=	(item[2] & 0x0F);                     //2 하위
			dryIdx								=	(item[3] & 0xF0) >> 4;                //3 상위
			quantityIdx							=	(item[3] & 0x0F);                //3 하위
			
			option1_Idx							=	item[4];                              //4
			downloadCourseIdx		        	=	item[6];                               //6
		}	
		this.item = item;
	}

	@Override
	public byte[] getusedHistoryData() {
		return item;
	}

	@Override
	public int getCourseIdx() {
		return courseIdx;
	}

	@Override
	public void setCourseIdx(int itemIdx) {
		this.courseIdx = itemIdx;
	}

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

	@Override
	public int getquantityIdx() {
		return quantityIdx;
	}


	@Override
	public int getOption1() {
		return option1_Idx;
	}

	@Override
	public int getreserved_Hour() {
		return item[5];
	}

	@Override
	public int getreserved_Min() {
		return downloadCourseIdx;
	}
	
	@Override
	public int getDownloadCourseIdx() {
		return downloadCourseIdx;
	}

	@Override
	public boolean getFlagOfTurboWash() {
		return (item[4]&BIT3) != 0;
	}

	@Override
	public boolean getFlagOfFreshCare() {
	     return (item[4]&BIT6) != 0;
	    
	}

	@Override
	public boolean getFlagOfSteam() {
		 return (item[4]&BIT5) != 0;
	    
	}

	@Override
	public boolean getFlagOfCreaseCare() {
		 return (item[4]&BIT4) != 0;
	    
	}

	@Override
	public int compareTo(WM_UseHistoryData an) {
		// Orders first by course index, then by the first differing raw byte compared as signed
		// values, and returns 0 only when every byte of this record matches.
		if(this.courseIdx<an.getCourseIdx()) return -1;
	    else if(this.courseIdx>an.getCourseIdx()) return 1;
	    else {
	    	for (int i = 0; i < item.length; i++)
	    		if (item[i] != an.item[i])
	    			return item[i] < an.item[i] ? -1 : 1;
	    	return 0;
	    }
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
