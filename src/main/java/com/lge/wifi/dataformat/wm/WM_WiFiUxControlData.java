/*
 * Builds the 13-byte control packet for a washer or dryer, either field by field through setters
 * on one instance array, or in one go from a WM_WiFiUseHistoryData record through the static
 * builders. Each index is shared by named slots for washer, dryer and TL-prefixed layouts, so a
 * setter for one layout overwrites another's value at the same index. Setters keep only the low
 * byte of their int argument, and the last write to an index wins, so call order matters where
 * slots coincide, notably at index 12.
 */
package com.lge.wifi.dataformat.wm;

import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_UxControlData;
import com.lge.nfc.util.Helper;

public class WM_WiFiUxControlData extends WM_UxControlData {
	protected static final int BIT7 = 0X80;
	protected static final int BIT6 = 0X40;
	protected static final int BIT5 = 0X20;
	protected static final int BIT4 = 0X10;
	protected static final int BIT3 = 0X08;
	protected static final int BIT2 = 0X04;
	protected static final int BIT1 = 0X02;
	protected static final int BIT0 = 0X01;

	/**
	 * Byte offsets into the packet; names with equal values alias one byte, e.g. WASH_OPTION and
	 * DRY_LEVEL_OPTION both address index 1, while FL_DOWNLOADID, Dryer_DOWNLOADID,
	 * DOWNLOAD_COURSE, FRESH_CARE_TIME and TL_OPTION3 all address index 12.
	 */
	private static final int COURSE  = 0;
	private static final int WASH_OPTION = 1;
	private static final int DRY_LEVEL_OPTION = 1;
	private static final int SPIN_OPTION = 2;
	private static final int TEMP_DRY_OPTION = 2;
	private static final int WATER_TEMP = 3;
	private static final int TIME_DRY_OPTION = 3;
	private static final int RINSE_OPTION = 4;
	private static final int LOAD_ITEM_OPTION = 4;
	private static final int DRY_OPTION = 5;
	private static final int TL_SOAK_OPTION = 5;
	private static final int MORE_LESS_KEY_COUNT = 5;
	private static final int RESERVE_H = 6;
	private static final int RESERVE_M = 7;
	private static final int ONETOUCH = 8;
	private static final int TL_DOWNLOADID= 9;
	private static final int FL_DOWNLOADID = 12;
	private static final int Dryer_DOWNLOADID= 12;
	private static final int OPTION1 = 9;
	
	private static final int DOWNLOAD_COURSE = 12;
	private static final int FRESH_CARE_TIME = DOWNLOAD_COURSE;
	private static final int TL_OPTION1 = 10;
	private static final int OPTION2 = 10;
	private static final int TL_OPTION2 = 11;
	private static final int OPTION3 = 11;
	private static final int TL_OPTION3 = 12;
	/**
	 * Packet backing the setters; it starts zeroed, and getUxControlData hands out this same array
	 * rather than a copy, so later setter calls change what callers already hold.
	 */
	private byte[] uxControlData = new byte[13];

	/**
	 * Setters store (byte) value, so out-of-range ints wrap: 300 is stored as 44.
	 */
	@Override
	public void setCourseIdx(int couseIdx) {
		uxControlData[COURSE] = (byte) couseIdx;
	}

	@Override
	public void setWashOptionIdx(int washOptIdx) {
		uxControlData[WASH_OPTION] = (byte) washOptIdx;
	}
	
	public void setDryLevelOptionIdx(int DryLevelIdx) {
		uxControlData[DRY_LEVEL_OPTION] = (byte) DryLevelIdx;
	}

	@Override
	public void setSpinOptionIdx(int spinOptIdx) {
		uxControlData[SPIN_OPTION] = (byte) spinOptIdx;
	}
	
	public void setTempDryOptionIdx(int TempDryOptIdx) {
		uxControlData[TEMP_DRY_OPTION] = (byte) TempDryOptIdx;
	}

	@Override
	public void setWaterTempIdx(int tempIdx) {
		uxControlData[WATER_TEMP] = (byte) tempIdx;
	}
	
	public void setTimeDryIdx(int timeDryIdx) {
		uxControlData[TIME_DRY_OPTION] = (byte) timeDryIdx;
	}

	@Override
	public void setRinseOptionIdx(int rinseIdx) {
		uxControlData[RINSE_OPTION] = (byte) rinseIdx;
	}
	
	public void setLoadItemOptionIdx(int loadItemIdx) {
		uxControlData[LOAD_ITEM_OPTION] = (byte) loadItemIdx;
	}
	
	 public void setSoakOptionUSTLIdx(int soakIdx) {
		 uxControlData[TL_SOAK_OPTION] = (byte) soakIdx;
	 }
	
	 /**
	  * Writes index 1 like setWashOptionIdx and setDryLevelOptionIdx, while setDryLevelIdx writes
	  * index 5, so the two dry level setters target different bytes.
	  */
	 public void setDryLevelIdxDryer(int dryLevel) {
			uxControlData[WASH_OPTION] = (byte) dryLevel;
	 }
	
	 @Override
	 public void setDryLevelIdx(int dryLevel) {
			uxControlData[DRY_OPTION] = (byte) dryLevel;
		}
	 public void setMoreLessIdx(int keycount) {
			uxControlData[MORE_LESS_KEY_COUNT] = (byte) keycount;
		}
	 
	 
	@Override
	public void setRservedHour(int reservedH) {
		uxControlData[RESERVE_H] = (byte) reservedH;
	}

	@Override
	public void setRservedMin(int reservedM) {
		uxControlData[RESERVE_M] = (byte) reservedM;
	}

	@Override
	public void setOneTouchIdx(int idx) {
		uxControlData[ONETOUCH] = (byte) idx;
	}

	/**
	 * Writes index 9, which is also OPTION1, so this setter and setOption1 overwrite each other.
	 */
	@Override
	public void setDownloadCourseId(int idx) {
		uxControlData[TL_DOWNLOADID] = (byte) idx;
	}
	
	public void setDownloadCourseIdForDryer(int idx) {
		uxControlData[DOWNLOAD_COURSE] = (byte) idx;
	}

	@Override
	public void setOption1(int option1) {
		uxControlData[OPTION1] = (byte) option1;
	}
	
	 public void setUSTLOption1(int option1) {
			uxControlData[TL_OPTION1] = (byte) option1;
		}

	/**
	 * When the low byte of option2 is 0x80 (e.g. 0x80 or 0x180), also puts 4 into index 12; a
	 * later setDownloadCourseIdForDryer or setUSTLOption3 call replaces it, and this call replaces
	 * their value if made after them.
	 */
	@Override
	public void setOption2(int option2) {
		uxControlData[OPTION2] = (byte) option2;
		if((byte)option2 == (byte)BIT7) /* FRESH CARE*/
			uxControlData[FRESH_CARE_TIME] = BIT2;
	}
	
	 public void setUSTLOption2(int option2) {
			uxControlData[TL_OPTION2] = (byte) option2;
		}

	@Override
	public void setOption3(int option3) {
		uxControlData[OPTION3] = (byte) option3;
	}
	
	 public void setUSTLOption3(int option3) {
			uxControlData[TL_OPTION3] = (byte) option3;
		}

	/**
	 * Logs the current bytes through DebugLog on every call before returning the live array.
	 */
	@Override
	public byte[] getUxControlData() {
		DebugLog.i("WM_UxControlData", "UxControl Data : "+Helper.datashow(uxControlData));
		return uxControlData;
	}

	/**
	 * Builds a new zeroed array from a history record, leaving the instance packet untouched.
	 * Index slots are copied as low bytes, then each set flag ORs one bit into index 9, 10 or 11;
	 * for example item[4] = 0x84 gives OPTION1 |= 0x02 for smart ready and OPTION2 |= 0x01 for
	 * prewash.
	 */
	public static byte[] setUXControlDataFromUseHistory(WM_WiFiUseHistoryData historydata){		
		byte[] uxControlData = new byte[13];
		
		uxControlData[COURSE] = (byte) historydata.getCourseIdx();
		uxControlData[WASH_OPTION] = (byte) historydata.getWashingOptionIdx();
		uxControlData[SPIN_OPTION] = (byte) historydata.getSpinOptionIdx();
		uxControlData[WATER_TEMP] = (byte) historydata.getTemperatureOfWaterIdx();
		uxControlData[RINSE_OPTION] = (byte) historydata.getRinsingOptionIdx();
		uxControlData[DRY_OPTION] = (byte) historydata.getdryingOptionIdx();
		
		uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();
		uxControlData[RESERVE_M] = (byte) historydata.getreserved_Min();
		if(historydata.getFlagOfSmartReady()) uxControlData[OPTION1] |= BIT1;
		if(historydata.getFlagOfSteam()) uxControlData[OPTION1] |= BIT2;		
		if(historydata.getFlagOfRinseSpin()) uxControlData[OPTION2] |= BIT4;
		if(historydata.getFlagOfFreshCare()){
			uxControlData[OPTION2] |= BIT3;
			uxControlData[FRESH_CARE_TIME] = BIT2;
		}
		if(historydata.getFlagOfTurboWash()) uxControlData[OPTION3] |= BIT2;
		if(historydata.getFlagOfPrewash()) uxControlData[OPTION2] |= BIT0;
		if(historydata.getFlagOfColdWash()) uxControlData[OPTION3] |= BIT7;
		if(historydata.getFlagOfWaterPlus()) uxControlData[OPTION3] |= BIT0;
		
		uxControlData[DOWNLOAD_COURSE] = (byte)historydata.getDownloadId();
		return uxControlData;
	}
	
	/**
	 * Dryer counterpart: copies the dryer option indices into indices 1 to 5 and the download
	 * course into index 12, then maps item[4] flags to bits of indices 9 and 10; for example
	 * item[4] = 0x0A sets damp dry (0x08) and reduce static (0x02), giving OPTION1 = 0x0A.
	 */
	public static byte[] setUXControlDataFromUseHistoryDryer(WM_WiFiUseHistoryData historydata){		
		byte[] uxControlData = new byte[13];
		
		uxControlData[COURSE] = (byte) historydata.getCourseIdx();
		uxControlData[DRY_LEVEL_OPTION] = (byte) historydata.getDryLevelOptIdx();
		uxControlData[TEMP_DRY_OPTION] = (byte) historydata.getTempDryOptIdx();
		uxControlData[TIME_DRY_OPTION] = (byte) historydata.getTimeDryOptIdx();
		uxControlData[LOAD_ITEM_OPTION] = (byte) historydata.getLoadItemOptIdx();
		uxControlData[MORE_LESS_KEY_COUNT] = (byte) historydata.getMoreLessOptIdx();
		uxControlData[DOWNLOAD_COURSE] = (byte)historydata.getDownloadCourseIdx();
		
		if(historydata.getFlagOfDampDrySignal()) uxControlData[OPTION1] |= BIT3;
		if(historydata.getFlagOfWrinkleCareForDryer()) uxControlData[OPTION1] |= BIT4;		
		if(historydata.getFlagOfReduceStatic()) uxControlData[OPTION1] |= BIT1;
		// getFlagOfEasyIron tests bit 0 of item[4], which this builder maps to BIT2 of OPTION1.
		if(historydata.getFlagOfEasyIron()){
			uxControlData[OPTION1] |= BIT2;
		}
		if(historydata.getFlagOfEcoHybrid()) uxControlData[OPTION2] |= BIT3;
		if(historydata.getFlagOfEnergySaver()) uxControlData[OPTION2] |= BIT4;

		return uxControlData;
	}
}
