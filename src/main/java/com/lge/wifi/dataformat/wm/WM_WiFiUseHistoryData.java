/*
 * Reads a stored cycle record inherited from WM_UseHistoryData and exposes its option flags as
 * booleans by testing single bits of item[4]. Washer and dryer getters read the same byte, so one
 * bit means different things by appliance: 0x20 is steam for a washer and energy saver for a
 * dryer. WM_WiFiUxControlData reads these getters to rebuild a control packet from a history
 * entry.
 */
package com.lge.wifi.dataformat.wm;

import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

public class WM_WiFiUseHistoryData extends WM_UseHistoryData implements Comparable<WM_UseHistoryData> {
	/**
	 * Dryer and soak option indices returned by the getters below; each starts at zero.
	 */
	private int soakOptIdx = 0;
	private int DryLevelOptIdx = 0;
	private int TempDryOptIdx = 0;
	private int TimeDryOptIdx = 0;
	private int loadItemOptIdx = 0;
	private int moreLessOptIdx = 0;
	
	public int getDryLevelOptIdx() {
		return DryLevelOptIdx;
	}

	
	public int getTempDryOptIdx() {
		return TempDryOptIdx;
	}

	public int getTimeDryOptIdx() {
		return TimeDryOptIdx;
	}
	
	public int getLoadItemOptIdx() {
		return loadItemOptIdx;
	}
	
	public int getMoreLessOptIdx() {
		return moreLessOptIdx;
	}
	
	/**
	 * Each flag getter masks item[4] with one bit and treats any nonzero result as set; for
	 * example item[4] = 0xA4 makes smart ready (0x80), steam (0x20) and prewash (0x04) true. The
	 * byte cast keeps the top-bit test working, since 0x80 becomes -128, which is still nonzero.
	 */
	public boolean getFlagOfSmartReady()
	{
		byte result = (byte) (item[4] & 0x80);
		if(result == 0)
			return false;
		else
			return true;
	}

	@Override
	public boolean getFlagOfFreshCare()
	{
		byte result = (byte) (item[4] & 0x40);
		if(result == 0)
			return false;
		else
			return true;
	}
	
	@Override
	public boolean getFlagOfSteam()
	{
		byte result = (byte) (item[4] & 0x20);
		if(result == 0)
			return false;
		else
			return true;
	}
	
	public boolean getFlagOfRinseSpin()
	{
		byte result = (byte) (item[4] & 0x10);
		if(result == 0)
			return false;
		else
			return true;
	}
	
	@Override
	public boolean getFlagOfTurboWash()
	{
		byte result = (byte) (item[4] & 8);
		if(result == 0)
			return false;
		else
			return true;
	}
	
	@Override
	public boolean getFlagOfPrewash()
	{
		byte result = (byte) (item[4] & 4);
		if(result == 0)
			return false;
		else
			return true;
	}
	
	public boolean getFlagOfColdWash()
	{
		byte result = (byte) (item[4]  & 2);
		if(result == 0)
			return false;
		else
			return true;
	}
	
	public boolean getFlagOfEasyIron()
	{
		byte result = (byte) (item[4] & 1);
		if(result == 0)
			return false;
		else
			return true;
	}

	/**
	 * Tests bit 0, as getFlagOfEasyIron does.
	 */
	public boolean getFlagOfWaterPlus()
	{
		byte result = (byte) (item[4] & 1);
		if(result == 0)
			return false;
		else
			return true;
	}
	
	//for dryer
	public boolean getFlagOfReduceStatic()
	{
		// Dryer flags reuse the low six bits of item[4] that the washer getters above also read,
		// so callers pick the set matching the appliance.
		byte result = (byte) (item[4] & 2);
		if(result == 0)
			return false;
		else
			return true;
	}
	
	public boolean getFlagOfWrinkleCareForDryer()
	{
		byte result = (byte) (item[4] & 4);
		if(result == 0)
			return false;
		else
			return true;
	}
	
	public boolean getFlagOfDampDrySignal()
	{
		byte result = (byte) (item[4] & 8);
		if(result == 0)
			return false;
		else
			return true;
	}
	
	public boolean getFlagOfEcoHybrid()
	{
		byte result = (byte) (item[4] & 0x10);
		if(result == 0)
			return false;
		else
			return true;
	}
	
	public boolean getFlagOfEnergySaver()
	{
		byte result = (byte) (item[4] & 0x20);
		if(result == 0)
			return false;
		else
			return true;
	}
	
	/**
	 * Returns the inherited downloadCourseIdx as is; setUXControlDataFromUseHistory writes its low
	 * byte into the download course slot.
	 */
	public int getDownloadId()
	{
		return this.downloadCourseIdx;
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
