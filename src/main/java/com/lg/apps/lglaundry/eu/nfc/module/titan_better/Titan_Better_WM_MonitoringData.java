/*
 * Decodes a raw monitoring frame from the device into status, time, course, option and flag
 * values. The constructor keeps a reference to the frame, caches the status, error, course and
 * option indices, and builds the list of three download course numbers that check_downloadedCourse
 * searches. Time, reservation, smart-grid, Wi-Fi, water-level and country getters read the stored
 * frame on each call, and the boolean flags test single bits of the OPTION1 and OPTION2 bytes. The
 * constructor needs a frame of at least 27 bytes, and getCountryCode needs 28.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan_better;

import com.lge.log.DebugLog;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.util.Helper;

import java.util.ArrayList;

public class Titan_Better_WM_MonitoringData extends WM_MonitoringData{
	/**
	 * Filled once in the constructor from the three download slots, each offset by 100 through
	 * getDownCourse1 to 3 before conversion.
	 */
	private ArrayList<Integer> downloadCourseList;
	
	
	private static final int STATUS	 		= 0;	 
	private static final int REMAIN_H	 		= 1;
	private static final int REMAIN_M	 		= 2;	 
	private static final int INIT_H	  	  	= 3;
	private static final int INIT_M	 	 	= 4;
	private static final int COURSE	  		= 5;	
	private static final int ERROR		 		= 6;
	private static final int WASH_OPTION   	= 7;
	private static final int SPIN_OPTION   	= 8;
	private static final int TEMP_OPTION   	= 9;
	private static final int RINSE_OPTION   	= 10;
	private static final int DRY_LEVEL 	 	= 11;
	private static final int RESERVE_H 	   	= 12;
	private static final int RESERVE_M 		= 13;
	private static final int OPTION1 		  	= 14;
	private static final int OPTION2 		  	= 15;
	private static final int DOWNLOAD_COURSE1 	= 20;
	private static final int DOWNLOAD_COURSE2 	= 21;
	private static final int DOWNLOAD_COURSE3 	= 22;
	private static final int WATER_LEVEL			= 23;
	private static final int WATER_FLOW 			= 24;
	private static final int SOAK_OPTION 			= 25;
	private static final int COURSE_TYPE 			= 26;
	private static final int COUNTRY_CODE 			= 27;
	private static final int SG_REMAIN_H			= 17;
	private static final int SG_REMAIN_M			= 18;
	private static final int WIFI_RECEPTION		= 19;
	
	/**
	 * Single-bit masks: BIT0 to BIT3 test bits 0 to 3 of an option byte.
	 */
	private static final int BIT0 = 1;
	private static final int BIT1 = 2;
	private static final int BIT2 = 4;
	private static final int BIT3 = 8;
	
	
	private int courseIdx 	= 0;
	private int errorIdx  	= 0;
	
	private int wm_status  = 0;
	private int washIdx   = 0;
	private int rinseIdx  = 0;
	private int spinIdx   = 0;
	private int tempIdx   = 0;
	private int dryLevel = 0;
		
	private int waterFlowIdx = 0;
	private int soakIdx = 0;
	private int CourseTypeIdx = 0;	
	private int RinseCount=0;
	
	private byte[] item_backup;
	
	public Titan_Better_WM_MonitoringData(byte[] item){	
		
		super();
		
		// Only the reference is stored, so later changes to the caller's array show up in the
		// getters that read item_backup, but not in the fields cached below.
		this.item_backup = item;
		// Masking makes the status unsigned, 0 to 255: byte 0xC8 gives 200, whereas the other
		// cached fields keep the sign and would give -56.
		wm_status = (this.item_backup[STATUS] & 0xFF);
		errorIdx = this.item_backup[ERROR];
				
		courseIdx = this.item_backup[COURSE];
		washIdx   = this.item_backup[WASH_OPTION];
		spinIdx   = this.item_backup[SPIN_OPTION];
		tempIdx   = this.item_backup[TEMP_OPTION];		
		rinseIdx  = this.item_backup[RINSE_OPTION];
		dryLevel  = this.item_backup[DRY_LEVEL];
		waterFlowIdx = this.item_backup[WATER_FLOW];
		soakIdx = this.item_backup[SOAK_OPTION];
		CourseTypeIdx	= this.item_backup[COURSE_TYPE];
		
		
		downloadCourseList = new ArrayList<Integer>();
		// Must come after item_backup is assigned, since getDownCourse1 reads it.
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse1()));
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse2()));
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse3()));
		
		
		
		DebugLog.i("WM_MonitoringData", "item :"+Helper.datashow(item));
		DebugLog.i("WM_MonitoringData", "item_backup :"+Helper.datashow(item_backup));
	}
	
	public int getWMStatus(){
		return wm_status;
	}
	
	public int getRemain_Hour(){
		DebugLog.i("WM_MonitoringData", (int)this.item_backup[REMAIN_H] +"");
		// Returned as a signed byte, so stored values above 127 come back negative.
		return this.item_backup[REMAIN_H];
	}

	public int getRemain_Min(){
		DebugLog.i("WM_MonitoringData", (int)this.item_backup[REMAIN_M] +"");
		return this.item_backup[REMAIN_M];
	}
	
	public int getInitTime_Hour(){
		return this.item_backup[INIT_H];
	}
	
	public int getInitTime_Min(){
		return this.item_backup[INIT_M];
	}
	
	public int getCourse() {
		return courseIdx;
	}

	@Override
	public int getError() {
		return errorIdx;
	}

	@Override
	public int getWashOption() {
		return washIdx;
	}

	@Override
	public int getSpinOption() {
		return spinIdx;
	}

	@Override
	public int getTemperatureOfWater() {
		return tempIdx;
	}

	@Override
	public int getRinseOption() {
		return rinseIdx;
	}

	@Override
	public int getDryLevel() {
		return dryLevel;
	}

	@Override
	public int getReserved_Hour() {
		return this.item_backup[RESERVE_H];
	}

	@Override
	public int getReserved_Min() {
		return this.item_backup[RESERVE_M];
	}

	@Override
	public boolean getCreaseCareState() {
		// Bit 0 of OPTION1; for example 0x05 sets this flag and the prewash bit 2, but not the bit
		// 1 and bit 3 flags.
		return ((this.item_backup[OPTION1] &  BIT0) != 0);
	}

	@Override
	public boolean getMedicRinse() {
		return ((this.item_backup[OPTION1] &  BIT1) != 0);
	}

	@Override
	public boolean getPrewashState() {
		return ((this.item_backup[OPTION1] &  BIT2) != 0);
	}

	@Override
	public boolean getSteamSoftner() {
		return ((this.item_backup[OPTION1] &  BIT3) != 0);
	}

	// steam is on when the upper nibble of OPTION1 is 8 or more
	@Override
	public boolean getSteamState() {
		// The mask drops the sign extension before shifting: byte 0x93 gives 0x90, shifted to 9,
		// so steam is on; 0x7F gives 7 and steam is off.
		int steam = (this.item_backup[OPTION1] & 0xf0) >> 4;
		if(steam >= 8){
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean getChildLockState(String modelName) {
			// modelName is not read; the result comes only from bit 0 of OPTION2.
			return ((this.item_backup[OPTION2] &  BIT0) != 0);
	}

	@Override
	public boolean getDoorLockState() {
			return ((this.item_backup[OPTION2] &  BIT1) != 0);
	}
	
	public boolean getFavoriteState(){
		return ((this.item_backup[OPTION2] &  BIT2) != 0);
	}

	@Override
	public int getStainCareSubIndex() {
		// Always 0; nothing is read from the frame.
		return 0;
	}
	
	public int getRemain_Hour_Of_SmartGrid(){
		return this.item_backup[SG_REMAIN_H];
	}
	
	public int getRemain_Min_Of_SmartGrid(){
		return this.item_backup[SG_REMAIN_M];
	}
	
	public int getReceptionOfWiFi(){
		return this.item_backup[WIFI_RECEPTION];
	}
	
	public int getCountryCode(){
		return this.item_backup[COUNTRY_CODE];
	}

	@Override
	public byte getDownCourse1() {
		// Adds 100 to the raw slot and narrows to a byte: raw 5 gives 105, while raw 30 gives 130,
		// which wraps to -126.
		return (byte)(this.item_backup[DOWNLOAD_COURSE1] + 100);
	}

	@Override
	public byte getDownCourse2() {
		return (byte)(this.item_backup[DOWNLOAD_COURSE2] + 100);
	}

	@Override
	public byte getDownCourse3() {
		return (byte)(this.item_backup[DOWNLOAD_COURSE3] + 100);
	}	
	
	@Override
	public boolean check_downloadedCourse(int courseIdx_Download){
		
		boolean ret = false;
		// Numbers below 100 pass without consulting the list; 100 and above must match one of the
		// three converted download slots, so 105 passes only if a slot converted to 105.
		if (courseIdx_Download < 100){
			ret = true;
		}else if(downloadCourseList==null && courseIdx_Download > 100) {
			ret = false;
		}else if (downloadCourseList!= null && downloadCourseList.contains(courseIdx_Download)){
			ret = true;
		}else{
			ret = false;
		}
		return ret;
	}
	
	public int getWaterLevel()
	{
		return this.item_backup[WATER_LEVEL];
	}
	public int getWaterFlow()
	{
		return waterFlowIdx;
	}
	public int getSoakOption()
	{
		return soakIdx;
	}
	public int getCourseType()
	{
		return CourseTypeIdx;
	}
	public int getRinseCount()
	{
		// Returns the field's initial 0, since no code in this class assigns RinseCount.
		return RinseCount;
	}
}
