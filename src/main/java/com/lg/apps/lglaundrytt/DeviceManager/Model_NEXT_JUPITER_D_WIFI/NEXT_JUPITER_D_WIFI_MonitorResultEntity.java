/*
 * Reads individual flags out of the two option bytes kept by the base monitor result. Each
 * accessor shifts mByteOption1 or mByteOption2 right by a fixed bit position and tests the lowest
 * remaining bit. The first byte supplies bits 0, 1 and 4 to 7, and the second byte bits 0 and 1.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_NEXT_JUPITER_D_WIFI;

import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;

public class NEXT_JUPITER_D_WIFI_MonitorResultEntity extends MonitorResultEntity {

	@Override
	public boolean isReservation() {
		// Masking with 0x1 keeps only the tested bit, so higher bits never affect the result,
		// including any copies of the sign bit that a right shift brings in.
		byte temp_option = (byte) (mByteOption1 & 0x1);
		return (temp_option == 1 ? true : false);
	}

	@Override
	public boolean isAntiCrease() {
		byte temp_option = (byte) ((mByteOption1 >> 1) & 0x1);
		return (temp_option == 1 ? true : false);
	}

	@Override
	public boolean isChildLock() {
		byte temp_option = (byte) ((mByteOption1 >> 4) & 0x1);
		return (temp_option == 1 ? true : false);
	}

	@Override
	public boolean isSelfCleaning() {
		byte temp_option = (byte) ((mByteOption1 >> 5) & 0x1);
		return (temp_option == 1 ? true : false);
	}

	@Override
	public boolean isDampDryBeep() {
		byte temp_option = (byte) ((mByteOption1 >> 6) & 0x1);
		return (temp_option == 1 ? true : false);
	}

	@Override
	public boolean isHandIron() {
		byte temp_option = (byte) ((mByteOption1 >> 7) & 0x1);
		return (temp_option == 1 ? true : false);
	}

	@Override
	public boolean isSmartReady() {
		byte temp_option = (byte) (mByteOption2 & 0x1);
		return (temp_option == 1 ? true : false);
	}

	@Override
	public boolean isInitial() {
		byte temp_option = (byte) ((mByteOption2 >> 1) & 0x1);
		return (temp_option == 1 ? true : false);
	}
	
	
}
