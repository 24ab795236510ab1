/*
 * Builds 13-byte control arrays in which fixed positions carry a course index, option indexes, a
 * reservation hour and minute, and option bit flags. Instance setters write into one buffer owned
 * by the object, and getUxControlData and the three Course_base getters return that buffer as is.
 * The static converters and setUXControlDataFromMonitoringData build and return a fresh array
 * instead and leave that buffer alone. Washer and dryer layouts reuse the same positions under
 * different constant names, so one array is filled for one appliance type.
 */
package com.lge.nfc.dataformat.wm;

import com.lg.apps.lglaundry.eu.nfc.module.titan27_wo_br.Titan27_Semi_WO_BR_WM_UseHistoryData;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;
import com.lge.log.DebugLog;
import com.lge.nfc.util.Helper;

public class WM_UxControlData {

	/**
	 * Shared by all setters and returned without copying, so a later setter call changes an array
	 * that a caller already holds.
	 */
	private byte[] uxControlData = new byte[13];
	/**
	 * Indexes 1, 2, 3, 4, 5, 9 and 12 each have both a washer name and a dryer or extra name
	 * below, so writes through the two names land on the same byte and overwrite each other.
	 */
	private static final int COURSE = 0;
	private static final int WASH_OPTION = 1;
	private static final int SPIN_OPTION = 2;
	private static final int WATER_TEMP = 3;
	private static final int RINSE_OPTION = 4;
	private static final int TIME_SETTING = 4;
	private static final int DRY_LEVEL = 2;
	private static final int RESERVE_H = 6;
	private static final int RESERVE_M = 7;
	private static final int ONETOUCH = 8;
	private static final int OPTION1 = 9;
	private static final int OPTION2 = 10;
	private static final int OPTION3 = 11;
	private static final int DOWNLOAD_ID = 12;
	private static final int DOWNLOAD_ID_DRYER = 1;

	private static final int ECO_SPEED = 3;

	private static final int DRY_OPTION = 5;
	private static final int DRY_TEMP = 9;
	private static final int OPTION1_DRYER = 5;
	private static final int FRESH_CARE_TIME = 12;


	private static final int BIT0 = 0x01;
	private static final int BIT1 = 0x02;
	private static final int BIT2 = 0x04;
	private static final int BIT3 = 0x08;
	private static final int BIT4 = 0x10;
	private static final int BIT5 = 0x20;
	private static final int BIT6 = 0x40;
	private static final int BIT7 = 0x80;

	/**
	 * Every setter stores only the low 8 bits of its argument, so 300 is stored as 44.
	 */
	public void setCourseIdx(int couseIdx){
		uxControlData[COURSE] = (byte) couseIdx;
	}

	public void setWashOptionIdx(int washOptIdx){
		uxControlData[WASH_OPTION] = (byte) washOptIdx;
	}

	public void setSpinOptionIdx(int spinOptIdx){
		uxControlData[SPIN_OPTION] = (byte) spinOptIdx;
	}

	public void setWaterTempIdx(int tempIdx){
		uxControlData[WATER_TEMP] = (byte) tempIdx;
	}

	public void setRinseOptionIdx(int rinseIdx){
		uxControlData[RINSE_OPTION] = (byte) rinseIdx;
	}

	public void setDryLevelIdx(int dryLevel){
		uxControlData[DRY_OPTION] = (byte) dryLevel;
	}

	public void setRservedHour(int reservedH){
		uxControlData[RESERVE_H] = (byte) reservedH;
	}

	public void setRservedMin(int reservedM){
		uxControlData[RESERVE_M] = (byte) reservedM;
	}
	
	public void setOneTouchIdx(int idx){
		uxControlData[ONETOUCH] = (byte) idx;
	}
	
	public void setOption1(int option1) {
		uxControlData[OPTION1] = (byte) option1;
	}
	
	/**
	 * Because the comparison is done on bytes, any argument whose low byte is 0x80 (0x180, for
	 * example) also forces the download ID byte to 4. A later setDownloadCourseId call replaces
	 * that 4, and calling setOption2 afterwards can replace an ID already chosen.
	 */
	public void setOption2(int option2) {
		uxControlData[OPTION2] = (byte) option2;
		if((byte)option2 == (byte)0x80)
			uxControlData[DOWNLOAD_ID] = 4;
	}
	
	public void setOption3(int option3) {
		uxControlData[OPTION3] = (byte) option3;
	}

	public void setDownloadCourseIdDryer(int idx){
		uxControlData[DOWNLOAD_ID_DRYER] = (byte) idx;
	}

	public void setDownloadCourseId(int idx){
		uxControlData[DOWNLOAD_ID] = (byte) idx;
	}

	public void setDryLevelForDryer(int idx){
		uxControlData[DRY_LEVEL] = (byte) idx;
	}

	public void setEcoSpeedForDryer(int idx){
		uxControlData[ECO_SPEED] = (byte) idx;
	}

	public void setDryTempForDryer(int idx){
		uxControlData[DRY_TEMP] = (byte) idx;
	}

	public void setTimeSettingForDryer(int idx){
		uxControlData[TIME_SETTING] = (byte) idx;
	}

	public void setOption1ForDryer(int idx){
		uxControlData[OPTION1_DRYER] = (byte) idx;
	}

	/**
	 * Logs the buffer, then returns the buffer itself rather than a copy.
	 */
	public byte[] getUxControlData() {
		DebugLog.i("WM_UxControlData", "UxControl Data : " + Helper.datashow(uxControlData));
		return uxControlData;
	}

	// set UXControldata from use history data
	public static byte[] setUXControlDataFromUseHistory(WM_UseHistoryData historydata) {

		byte[] uxControlData = new byte[13];

		uxControlData[COURSE] = (byte) historydata.getCourseIdx();
		uxControlData[WASH_OPTION] = (byte) historydata.getWashingOptionIdx();
		uxControlData[SPIN_OPTION] = (byte) historydata.getSpinOptionIdx();
		uxControlData[WATER_TEMP] = (byte) historydata.getTemperatureOfWaterIdx();
		uxControlData[RINSE_OPTION] = (byte) historydata.getRinsingOptionIdx();
		uxControlData[DRY_OPTION] = (byte) historydata.getdryingOptionIdx();
		uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();
		uxControlData[RESERVE_M] = (byte) historydata.getreserved_Min();

		if (historydata.getFlagOfSteam() == true)
			uxControlData[OPTION1] |= BIT7;
		if (historydata.getFlagOfPrewash() == true)
			uxControlData[OPTION1] |= BIT6;
		if (historydata.getFlagOfTurboWash() == true)
			uxControlData[OPTION1] |= BIT5;
		if (historydata.getFlagOfMedicRinsee() == true)
			uxControlData[OPTION1] |= BIT4;
		if (historydata.getFlagOfRinsePlus() == true)
			uxControlData[OPTION1] |= BIT3;
		if (historydata.getFlagOfSteamSofterner() == true)
			uxControlData[OPTION1] |= BIT2;
		if (historydata.getFlagOfCreaseCare() == true)
			uxControlData[OPTION1] |= BIT1;
		if (historydata.getFlagOfFreshCare() == true) {
			uxControlData[OPTION1] |= BIT0;
			// FRESH_CARE_TIME is the same index as DOWNLOAD_ID, so the download course write at
			// the end of this method replaces this 4.
			uxControlData[FRESH_CARE_TIME] = 4;
		}
		// The stain-care value is masked to 7 bits so bit 7 of OPTION3 stays free for the soak
		// flag; this plain assignment must come before the soak OR, or it would clear that bit.
		if( historydata.getStainCareSubIndex() != 0){
			byte temp[] = Helper.ConvertIntTo2bytesHexaFormat(historydata.getStainCareSubIndex());
			uxControlData[OPTION3] = (byte) (temp[0] & 0x7F);
		}

		if(historydata.getFlagOfSoak() == true)
			uxControlData[OPTION3] |= BIT7;

		uxControlData[DOWNLOAD_ID] = (byte)historydata.getDownloadCourseIdx();

		return uxControlData;
	}

	// set UXControldata from use history data
	public static byte[] setUXControlDataFromUseHistoryForDownloadVer1(WM_UseHistoryData historydata) {

		byte[] uxControlData = new byte[13];

		uxControlData[COURSE] = (byte) historydata.getCourseIdx();
		uxControlData[WASH_OPTION] = (byte) historydata.getWashingOptionIdx();
		uxControlData[SPIN_OPTION] = (byte) historydata.getSpinOptionIdx();
		uxControlData[WATER_TEMP] = (byte) historydata.getTemperatureOfWaterIdx();
		uxControlData[RINSE_OPTION] = (byte) historydata.getRinsingOptionIdx();
		uxControlData[DRY_OPTION] = (byte) historydata.getdryingOptionIdx();
		uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();
		uxControlData[RESERVE_M] = (byte) historydata.getreserved_Min();

		if (historydata.getFLFlagOfSteam() == true)
			uxControlData[OPTION1] |= 0x4;
		if (historydata.getFLFlagOfPreWash() == true)
			uxControlData[OPTION2] |= 0x1;
		if (historydata.getFLFlagOfFreshCare() == true)
			uxControlData[OPTION2] |= 0x8;
		if (historydata.getFLFlagOfColdWash() == true)
			uxControlData[OPTION3] |= 0x80;
		if (historydata.getFLFlagOfTurboWash() == true)
			uxControlData[OPTION3] |= 0x4;
		if (historydata.getFLFlagOfRinseSpin() == true)
			uxControlData[OPTION2] |= 0x10;
		if (historydata.getFLFlagOfAutoSoak() == true)
			uxControlData[OPTION2] |= 0x20;
		if (historydata.getFLFlagOfSaveEnergy() == true)
			uxControlData[OPTION2] |= 0x4;

		return uxControlData;
	}

	// set UXControldata from use history data
	public static byte[] setUXControlDataFromUseHistoryForDownloadVer2(Titan27_Semi_WO_BR_WM_UseHistoryData historydata) {

		byte[] uxControlData = new byte[13];

		uxControlData[COURSE] = (byte) historydata.getCourseIdx();
		uxControlData[WASH_OPTION] = (byte) historydata.getWashingOptionIdx();
		uxControlData[SPIN_OPTION] = (byte) historydata.getSpinOptionIdx();
		uxControlData[WATER_TEMP] = (byte) historydata.getTemperatureOfWaterIdx();
		uxControlData[RINSE_OPTION] = (byte) historydata.getRinsingOptionIdx();
		uxControlData[DRY_OPTION] = (byte) historydata.getdryingOptionIdx();
		uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();
		uxControlData[RESERVE_M] = (byte) historydata.getreserved_Min();

		uxControlData[DOWNLOAD_ID] = (byte) historydata.getDownloadCourseIdx();

		if (historydata.getFlagOfSteam() == true)
			uxControlData[OPTION1] |= 0x4;
		if (historydata.getFlagOfRinseAndSpin() == true)
			uxControlData[OPTION2] |= 0x10;
		if (historydata.getFlagOfFreshCare() == true)
			uxControlData[OPTION2] |= 0x8;
		if (historydata.getFlagOfTurboWash() == true)
			uxControlData[OPTION3] |= 0x4;
		if (historydata.getFlagOfPrewash() == true)
			uxControlData[OPTION2] |= 0x1;
		if (historydata.getFlagOfColdWash() == true)
			uxControlData[OPTION3] |= 0x80;

		return uxControlData;
	}

	// set UXControldata from use history data for Dryer
	public static byte[] setUXControlDataFromUseHistoryForDryer(WM_UseHistoryData historydata) {

		byte[] uxControlData = new byte[13];

		uxControlData[COURSE] = (byte) historydata.getCourseIdx();
		uxControlData[1] = (byte) historydata.getDownloadCourseIdx();
		uxControlData[DRY_LEVEL] = (byte) historydata.getdryingOptionIdx();
		uxControlData[ECO_SPEED] = (byte) historydata.getSpeedEcoIdx();
		uxControlData[TIME_SETTING] = (byte) historydata.getTimeSetting();
		uxControlData[OPTION1_DRYER] = (byte) historydata.getOption1();
		uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();
		uxControlData[RESERVE_M] = (byte) historydata.getreserved_Min();

		return uxControlData;
	}

	// set UXControldata from use history data for AUS NEO Prime Dryer
	public static byte[] setUXControlDataFromUseHistoryForAusNeoPrimeDryer(WM_UseHistoryData historydata) {

		byte[] uxControlData = new byte[13];

		uxControlData[COURSE] = (byte) historydata.getCourseIdx();
		uxControlData[1] = (byte) historydata.getDownloadCourseIdx();
		uxControlData[DRY_LEVEL] = (byte) historydata.getdryingOptionIdx();
		uxControlData[TIME_SETTING] = (byte) historydata.getTimeSetting();
		uxControlData[OPTION1_DRYER] = (byte) historydata.getOption1();
		uxControlData[RESERVE_H] = (byte) historydata.getreserved_Hour();
		uxControlData[RESERVE_M] = (byte) historydata.getreserved_Min();
		uxControlData[DRY_TEMP] = (byte) historydata.getSpeedEcoIdx();

		return uxControlData;
	}

	// set UXControldata from monitoring data
	public byte[] setUXControlDataFromMonitoringData(WM_MonitoringData monitoringData) {

		byte[] uxControlData = new byte[13];

		uxControlData[COURSE] = (byte) monitoringData.getCourse();
		uxControlData[WASH_OPTION] = (byte) monitoringData.getWashOption();
		uxControlData[SPIN_OPTION] = (byte) monitoringData.getSpinOption();
		uxControlData[WATER_TEMP] = (byte) monitoringData.getTemperatureOfWater();
		uxControlData[RINSE_OPTION] = (byte) monitoringData.getRinseOption();
		uxControlData[DRY_OPTION] = (byte) monitoringData.getDryLevel();
		uxControlData[RESERVE_H] = (byte) monitoringData.getReserved_Hour();
		uxControlData[RESERVE_M] = (byte) monitoringData.getReserved_Min();

		if (monitoringData.getSteamState() == true)
			uxControlData[OPTION1] |= BIT7;
		if (monitoringData.getPrewashState() == true)
			uxControlData[OPTION1] |= BIT6;
		if (monitoringData.getTurboWash() == true)
			uxControlData[OPTION1] |= BIT5;
		if (monitoringData.getMedicRinse() == true)
			uxControlData[OPTION1] |= BIT4;
		if (monitoringData.getRinsePlusState() == true)
			uxControlData[OPTION1] |= BIT3;
		if (monitoringData.getSteamSoftner() == true)
			uxControlData[OPTION1] |= BIT2;
		if (monitoringData.getCreaseCareState() == true)
			uxControlData[OPTION1] |= BIT1;
		if (monitoringData.getFreshCare() == true) {
			uxControlData[OPTION1] |= BIT0;
			// Unlike in the history converter, nothing writes index 12 afterwards, so this 4 is
			// kept.
			uxControlData[FRESH_CARE_TIME] = 4;
		}

		if (monitoringData.getFavoriteState() == true)
			uxControlData[OPTION2] |= BIT5;
		if (monitoringData.getRinseHold() == true)
			uxControlData[OPTION2] |= BIT4;

		if ( monitoringData.getStainCareSubIndex() != 0) {
			byte temp[] = Helper.ConvertIntTo2bytesHexaFormat(monitoringData.getStainCareSubIndex());
			uxControlData[OPTION3] = (byte) (temp[0] & 0x7F);
		}

		if(monitoringData.getSoak() == true)
			uxControlData[OPTION3] |= BIT7;


		return uxControlData;
	}

	/**
	 * All three Course_base getters return the same setter-filled buffer, so the setters must be
	 * called before any of them.
	 */
	public byte[] getUXControlDataFromCourseBase(Course_base course) {
		return getUxControlData();
	}

	public byte[] getUXControlDataFromCourseBaseFL(Course_base course) {
		return getUxControlData();
	}

	public byte[] getUXControlDataFromCourseBaseForDryer(Course_base course) {
		return getUxControlData();
	}
}
