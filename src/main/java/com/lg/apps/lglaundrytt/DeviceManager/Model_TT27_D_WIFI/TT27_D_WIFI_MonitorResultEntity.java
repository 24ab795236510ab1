/*
 * Reads dryer option flags out of the two option bytes held by the MonitorResultEntity base class.
 * Each getter shifts its byte right by the flag's bit number and masks with 0x1, so that one bit
 * alone decides the result. Option byte 1 supplies bits 0, 3 and 4, and option byte 2 supplies
 * bits 0 to 3 and bit 7.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_TT27_D_WIFI;

import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;

public class TT27_D_WIFI_MonitorResultEntity extends MonitorResultEntity{

	@Override
	public boolean isChildLock() {
		byte temp_option = 0;
		temp_option = (byte) (mByteOption1 & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isDampDrySignal() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption1 >> 3) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isWrinkleCare() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption1 >> 4) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isSmartReady() {
		byte temp_option = 0;
		temp_option = (byte) (mByteOption2 & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isEnergySaver() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption2 >> 1) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isTurboSteam() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption2 >> 2) & 0x1);
		return temp_option == 0x1 ? true : false;
	}
	
	@Override
	public boolean isSmartGridEnable() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption2 >> 3) & 0x1);
		return temp_option == 0x1 ? true : false;
	}
	@Override
	public boolean isEnergySaverDefaultOnOFF() {
		byte temp_option = 0;
		// After a shift by 7, the mask 0x1 keeps only bit 7, so sign bits filled in by the shift
		// cannot change the result; a byte value of 0x80 gives true.
		temp_option = (byte) ((mByteOption2 >> 7) & 0x1);
		return temp_option == 0x1 ? true : false;
	}
	
	

}
