/*
 * Wraps one washer or dryer monitoring snapshot and exposes it field by field. The index constants
 * name byte positions in the snapshot. The constructor copies a few fields into ints, while the
 * other getters read the retained array on each call and decode the option bytes bit by bit with
 * the BIT masks. The constructor also builds a list of three downloaded course numbers that
 * check_downloadedCourse searches. The no-argument constructor leaves item_backup and that list
 * null, so any getter that indexes the array would throw NullPointerException.
 */
package com.lge.nfc.dataformat.wm;

import com.lg.apps.lglaundry.eu.nfc.Common;
import com.lge.log.DebugLog;
import com.lge.nfc.util.Helper;

import java.util.ArrayList;

/**
 * 
 * @brief WM 모니터링 데이터를 처리를 위한 설정값 클래스 
 */
public class WM_MonitoringData {

	/**
	 * Byte offsets within the snapshot; the highest is 27, so the array must hold at least 28
	 * bytes for the constructor to succeed.
	 */
	private static final int STATUS 		= 0;
	private static final int REMAIN_H 		= 1;
	private static final int REMAIN_M 		= 2;
	private static final int INIT_H 		= 3;
	private static final int INIT_M 		= 4;
	private static final int COURSE 		= 5;
	private static final int ERROR 			= 6;
	private static final int WASH_OPTION 	= 7;
	private static final int SPIN_OPTION    = 8;
	private static final int TEMP_OPTION 	= 9;
	private static final int RINSE_OPTION 	= 10;
	private static final int DRY_LEVEL 		= 11;
	private static final int RESERVE_H 		= 12;
	private static final int RESERVE_M 		= 13;	
	private static final int OPTION1		= 14;	
	private static final int OPTION2		= 15;
	private static final int OPTION3		= 16;
	private static final int SG_REMAIN_H	= 17;
	private static final int SG_REMAIN_M	= 18;
	private static final int WIFI_RECEPTION	= 19;
	private static final int DOWNLOAD_COURSE1 	= 20;
	private static final int DOWNLOAD_COURSE2 	= 21;
	private static final int DOWNLOAD_COURSE3 	= 22;
	private static final int WATER_LEVEL		= 23;	
	private static final int WATER_FLOW			= 24;
	private static final int SOAK_OPTION		= 25;
	private static final int COURSE_TYPE		= 26;
	private static final int RINSE_COUNT		= 27;	
	
		
	/**
	 * Single-bit masks used as (byte & mask) != 0; because the byte is sign-extended, BIT7 still
	 * matches a negative byte such as -128.
	 */
	private static final int BIT0 = 0x01;
	private static final int BIT1 = 0x02;
	private static final int BIT2 = 0x04;
	private static final int BIT3 = 0x08;
	private static final int BIT4 = 0x10;
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;
	private static final int BIT7 = 0x80;
	
	
	private int courseIdx = 0;
	private int errorIdx = 0;
	private int wm_status = 0;
	private int washIdx = 0;
	private int rinseIdx = 0;
	private int spinIdx = 0;
	private int tempIdx = 0;
	private int dryLevel = 0;
	private int waterFlowIdx = 0;
	private int soakIdx = 0;
	private int CourseTypeIdx = 0;
	private int RinseCount = 0;
	
	/**
	 * The caller's array is kept by reference, so later writes to it show up in every getter that
	 * reads item_backup directly.
	 */
	private byte[] item_backup;
	
	private ArrayList<Integer> downloadCourseList;
	
	public WM_MonitoringData() {}
	
	public WM_MonitoringData(byte[] item) {
		item_backup = item;
		
		// Bytes are sign-extended, so raw values from 128 to 255 show up here as negative ints.
		wm_status 		= item_backup[STATUS];
		errorIdx 		= item_backup[ERROR];
		courseIdx 		= item_backup[COURSE];
		washIdx 		= item_backup[WASH_OPTION];
		spinIdx 		= item_backup[SPIN_OPTION];
		tempIdx 		= item_backup[TEMP_OPTION];
		rinseIdx 		= item_backup[RINSE_OPTION];
		dryLevel 		= item_backup[DRY_LEVEL];
		
		waterFlowIdx 	= item_backup[WATER_FLOW];
		soakIdx			= item_backup[SOAK_OPTION];
		CourseTypeIdx 	= item_backup[COURSE_TYPE];
		RinseCount		= item_backup[RINSE_COUNT];
		
		// Each downloaded-course byte is shifted by 100 through getDownCourseN and then passed
		// through Helper.ConvertbyteHexaFormatToInt before it is stored; check_downloadedCourse
		// compares course indexes against these converted values.
		downloadCourseList = new ArrayList<Integer>();
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse1()));
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse2()));
		downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt(getDownCourse3()));		
		
		DebugLog.i("WM_MonitoringData", "item :"+Helper.datashow(item));
		DebugLog.i("WM_MonitoringData", "item_backup :"+Helper.datashow(item_backup));
	}

		
	public int getWMStatus() {
		return wm_status;
	}

	public int getRemain_Hour() {
		// Logs the raw hour before returning it; the int cast makes the log show a signed decimal.
		DebugLog.i("WM_MonitoringData", ""+(int)item_backup[REMAIN_H]);
		return item_backup[REMAIN_H];
	}
	
	public int getRemain_Min() {
		DebugLog.i("WM_MonitoringData", ""+(int)item_backup[REMAIN_M]);
		return item_backup[REMAIN_M];
	}
	
	public int getInitTime_Hour() {
		return item_backup[INIT_H];
	}
	
	public int getInitTime_Min() {
		return item_backup[INIT_M];
	}
	
	public int getCourse() {
		return courseIdx;
	}
	
	public int getError() {
		return errorIdx;
	}
	
	public int getWashOption() {
		return washIdx;
	}
	
	public int getSpinOption() {
		return spinIdx;
	}
	
	public int getTemperatureOfWater() {
		return tempIdx;
	}
	
	public int getRinseOption() {
		return rinseIdx;
	}	
	
	public int getDryLevel(){
		return dryLevel;
	}
	
	public int getReserved_Hour(){
		return item_backup[RESERVE_H];
	}
	
	public int getReserved_Min(){
		return item_backup[RESERVE_M];
	}
	
	/**
	 * Where the child-lock flag sits depends on the model. Jupiter and NeoPrime non-steam dryers
	 * use OPTION1 bit 3, other dryers and the six listed model names use OPTION1 bit 0, and every
	 * other model uses OPTION2 bit 7. The checks run in that order, so a model that matches the
	 * first test never reaches the later ones.
	 */
	public boolean getChildLockState(String modelName){
		boolean result = false;

	    if(Common.isJupiterDryerModel(modelName)||Common.isNeoPrimeNonSteamDryerModel(modelName))
	    {
		    if((item_backup[OPTION1] & BIT3) != 0){ // Jupiter / NeoPrime 건조기
		        result = true;
		    }
	    }
	    else if (Common.isDryerModel(modelName)) {
	    	if((item_backup[OPTION1] & BIT0) != 0){ // 그 외 건조기
		        result = true;
		    }        
		    
	    } else if ("F14F1FNY_WO_EN".equals(modelName) || "F14E9CDYK3_WO_US" .equals(modelName)||"FH4E9CDYP7_WO_BR".equals(modelName)||"FH4F2CDYP3_WO_LT".equals(modelName) ||"FH0D7DDMK6_WD_MX".equals(modelName)||"FH0C8CDSK7TAIWAN".equals(modelName)) {
	    	if((item_backup[OPTION1] & BIT0) != 0){
			    result = true;
			}
	    }
	    else 
	    {    	
	    	if((item_backup[OPTION2] & BIT7) != 0){ // 그 외 모델은 OPTION2의 BIT7에 차일드락 위치
			    result = true;
			}
	    }
	    
        return result;
	}
	
	public boolean getSmartOnState(){ 
		return (item_backup[OPTION2] & BIT1) != 0;
	}
	
	
	public boolean getSteamState(){ 
		boolean result = false;
		
		result = (item_backup[OPTION1] & BIT7) != 0;
          
        return result;
	}
	
	public boolean getDoorLockState(){ 
		boolean result = false;
		
		result = (item_backup[OPTION2] & BIT6) != 0;
		        
        return result;
	}
	
	public boolean getPrewashState(){ 
		return (item_backup[OPTION1] & BIT6) != 0;
	}
	
	public boolean getInitialBITState(){ 
		return (item_backup[OPTION2] & BIT0) != 0;
	}
	
	public boolean getCreaseCareState() {
		return (item_backup[OPTION1] & BIT1) != 0;
	}
	
	public boolean getTurboWash() {
		return (item_backup[OPTION1] & BIT5) != 0;
	}
	
	public boolean getFreshCare(){ 
		return (item_backup[OPTION1] & BIT0) != 0;
	}
	
	public boolean getMedicRinse(){ 
		return (item_backup[OPTION1] & BIT4) != 0;
	}
	
	public boolean getRinsePlusState(){ 
		return (item_backup[OPTION1] & BIT3) != 0;		
	}
	
	public boolean getSteamSoftner(){ 
		return (item_backup[OPTION1] & BIT2) != 0;
	}
	
	public boolean getFavoriteState(){ 
		return (item_backup[OPTION2] & BIT5) != 0;
	}
	
	public boolean getRinseHold() {
		return (item_backup[OPTION2] & BIT4) != 0;
	}
	
	public boolean getSoak() {
		return (item_backup[OPTION3] & BIT7) != 0;
			
	}
	
	public int getStainCareSubIndex() {
		return 0;
	}
	
	
	
	public int getRemain_Hour_Of_SmartGrid(){
		return item_backup[SG_REMAIN_H];
	}
	
	public int getRemain_Min_Of_SmartGrid(){
		return item_backup[SG_REMAIN_M];
	}
	
	public int getReceptionOfWiFi(){
		return item_backup[WIFI_RECEPTION];
	}
	
	/**
	 * Reads the WIFI_RECEPTION byte, the same position getReceptionOfWiFi reads, so both return
	 * the same value.
	 */
	public int getCountryCode(){
		return item_backup[WIFI_RECEPTION];
	}
	
	
	/**
	 * Adds 100 to the raw byte and casts back to byte, which wraps: a raw 5 gives 105, but a raw
	 * 30 gives 130, which wraps to -126.
	 */
	public byte getDownCourse1()
	{
		return (byte)(item_backup[DOWNLOAD_COURSE1]+100);
	}
	
	public byte getDownCourse2()
	{
		return (byte)(item_backup[DOWNLOAD_COURSE2]+100);
	}

	public byte getDownCourse3()
	{
		return (byte)(item_backup[DOWNLOAD_COURSE3]+100);
	}
	
	/**
	 * Indexes below 100 count as built-in courses and return true. Indexes of 100 and above return
	 * true only when the list built in the constructor contains them, and false when that list is
	 * null.
	 */
	public boolean check_downloadedCourse(int courseIdx)
	{
		boolean result = false;
		
		if (courseIdx < 100)
			result = true;
		else{
		
			if (downloadCourseList == null && courseIdx > 100)
				result = false;
			else if(downloadCourseList != null)
				if( downloadCourseList.contains(courseIdx)){
					result = true;
				}
		}
			
		return result;
	}
	
	public int getWaterLevel() {
		return item_backup[WATER_LEVEL];
	}
	
	public int getWaterFlow(){
		return waterFlowIdx;
	}
	
	public int getSoakOption(){
		return soakIdx;
	}
	
	public int getCourseType(){
		return CourseTypeIdx;
	}
	
	public int getRinseCount(){
		return RinseCount;
	}
}
