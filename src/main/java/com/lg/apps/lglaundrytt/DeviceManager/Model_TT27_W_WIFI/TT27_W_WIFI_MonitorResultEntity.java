/*
 * Decodes washer option flags from the three option bytes kept by the MonitorResultEntity base
 * class. Each getter shifts one byte right by its flag's bit number and masks with 0x1. Each of
 * the 24 bits (bits 0 to 7 of option bytes 1, 2 and 3) backs exactly one getter, and no two
 * getters read the same bit.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_TT27_W_WIFI;

import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;

public class TT27_W_WIFI_MonitorResultEntity extends MonitorResultEntity{

	@Override
	public boolean isChildLock() {
		byte temp_option = 0;
		// From bit 0 up, option byte 1 holds child lock, reservation, steam wash, pre-wash,
		// favorite, rinse-spin, extra rinse and turbo wash.
		temp_option = (byte) (mByteOption1 & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isReservation() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption1 >> 1) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isSteamWash() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption1 >> 2) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isPreWash() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption1 >> 3) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isFavorite() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption1 >> 4) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isRinseSpin() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption1 >> 5) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isExtraRinse() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption1 >> 6) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isTurboWash() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption1 >> 7) & 0x1);
		// Bit 7 is the top bit of the byte. Masking after the shift drops any sign bits, so 0x80
		// yields true.
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isFreshCare() {
		byte temp_option = 0;
		// Option byte 2 runs from fresh care at bit 0 to smart ready at bit 7.
		temp_option = (byte) (mByteOption2 & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isSaveEnergy() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption2 >> 1) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isAutoSoak() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption2 >> 2) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isWaterPlus() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption2 >> 3) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isColdWash() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption2 >> 4) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isMultistain() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption2 >> 5) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isDrumLight() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption2 >> 6) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isSmartReady() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption2 >> 7) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isWashLoadDisplay() {
		byte temp_option = 0;
		// Option byte 3 runs from wash load display at bit 0 to wash/rinse optimizer at bit 7.
		temp_option = (byte) (mByteOption3 & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isDoorLock() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption3 >> 1) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isLEDDataView() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption3 >> 2) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isModelHeater() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption3 >> 3) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isSmartGridEnable() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption3 >> 4) & 0x1);
		// Here smart grid is bit 4 of option byte 3, whereas the dryer entity reads it from bit 3
		// of option byte 2.
		return temp_option == 0x1 ? true : false;	
	}

	@Override
	public boolean isInitial() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption3 >> 5) & 0x1);
		// Bit 5 of byte 3 has the value 32 (binary 00100000). That is the same constant the
		// one-touch course list passes to setOption3 for every course.
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isaddGarbments() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption3 >> 6) & 0x1);
		return temp_option == 0x1 ? true : false;
	}

	@Override
	public boolean isWashRinseOptimizer() {
		byte temp_option = 0;
		temp_option = (byte) ((mByteOption3 >> 7) & 0x1);
		return temp_option == 0x1 ? true : false;
	}
	
}
