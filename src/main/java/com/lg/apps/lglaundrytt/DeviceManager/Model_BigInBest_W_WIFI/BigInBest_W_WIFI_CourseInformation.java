/*
 * Packs the washer's on/off options into two bytes and reads default flags out of the stored
 * option defaults, one bit per option. Option 1 uses bit 7 for turbo shot, 6 for extra rinse, 4
 * for favorite, 3 for prewash, 2 for steam, 1 for delay and 0 for child lock. Option 2 uses bit 6
 * for drum light, 4 for cold wash and 0 for fresh care. The default getters test these same
 * positions in Option_1_DefaultValue and Option_2_DefaultValue.
 */
package com.lg.apps.lglaundrytt.DeviceManager.Model_BigInBest_W_WIFI;

import com.lg.apps.lglaundrytt.CourseInformation;

public class BigInBest_W_WIFI_CourseInformation extends CourseInformation {

    @Override
    public boolean 	getSteamDefaultValue()	{
        // Masks bit 2 and shifts it down to bit 0. For example, a default of 0x84 gives (0x84 & 4)
        // >> 2 = 1, so steam defaults on.
        int option = Option_1_DefaultValue;
        return	((option & 4) >> 2) == 1;
    }

	@Override
	public boolean 	getTurboShotDefaultValue()	{
		int option = Option_1_DefaultValue;
		// Tests bit 7, so the same 0x84 default also gives 1 here and turbo shot defaults on.
		return	((option & 0x80) >> 7) == 1;
	}
	@Override
	public boolean 	getFreshCareDefaultValue()	{
		int option = Option_2_DefaultValue;
		return	((option & 1) >> 0) == 1;
	}
	@Override
	public boolean 	getColdWashDefaultValue()	{
		int option = Option_2_DefaultValue;
		return	((option & 0x10) >> 4) == 1;
	}
	@Override
	public boolean 	getPreWashDefaultValue()	{
		int option = Option_1_DefaultValue;
		return	((option & 8) >> 3) == 1;
	}

	@Override
	public byte getByteDataForOption1() {
		//Turboshot, Extra rinse, favorite, prewash, steam, delay, childlock
		byte result = 0;

		// result starts at 0, so each else branch leaves it unchanged. The compound |= narrows 128
		// to the byte -128, so turbo shot plus steam yields 0x84, which reads as -124.
		if(getTurboShot())		result |= 1 << 7;
		else					result &= ~(1 << 7);

		if(getExtraRinse())	result	|=	1 << 6;
		else					result	&=	~(1 << 6);

		if(getFavorite()) {
			result |= 1 << 4;
		}
		else {
			result &= ~(1 << 4);
		}

		//preWash
		if(getPreWash()) {
			result |= 1 << 3;
		}
		else {
			result &= ~(1 << 3);
		}
		if(getSteam_OnOff()) {
			result |= 1 << 2;
		}
		else {
			result &= ~(1 << 2);
		}

		if(getDelay()) {
			result |= 1 << 1;
		}
		else {
			result &= ~(1 << 1);
		}
		if(getChildLock()) {
			result |= 1;
		}
		else {
			result &= ~(1);
		}

		return result;
	}

	@Override
	public byte getByteDataForOption2() {
		//Drum light, cold wash, fresh care
		byte result = 0;
		// Bits 7, 5 and 1 to 3 stay 0. Drum light together with fresh care gives 0x41.
		if(getDrumLight())		result |= 1 << 6;
		else					result &= ~(1 << 6);

		if(getColdWash())		result |= 1 << 4;
		else					result &= ~(1 << 4);

		if(getFreshCare())		result |= 1;
		else					result &= ~(1);

		return result;
	}
}
