/*
 * Decodes one usage-history record whose layout depends on the type code given to the constructor.
 * Type 0xc9 splits packed option nibbles, while 0xca reads the download course, speed/eco, option
 * byte and time setting. The raw array is kept, and most flag and time getters read bytes 3 to 9
 * of it directly instead of the decoded fields. Records sort by course index and then byte by
 * byte.
 */
package com.lge.nfc.dataformat.wm;

/**
 * 
 * @brief W/M 사용성 기록 데이터를 처리를 위한 설정값 클래스 
 */
public class WM_UseHistoryData implements Comparable<WM_UseHistoryData> {
	
	protected static final int BIT0 = 0x01;
	protected static final int BIT1 = 0x02;
	protected static final int BIT2 = 0x04;
	protected static final int BIT3 = 0x08;
	protected static final int BIT4 = 0x10;
	protected static final int BIT5 = 0x20;
	protected static final int BIT6 = 0x40;
	protected static final int BIT7 = 0x80;
	
	/**
	 *  메인 코스 index
	 */
	public int courseIdx			= 0;	
	
	protected int washOptIdx 			= 0x00;
	protected int spinOptIdx 			= 0x00;
	protected int tempOptIdx 			= 0x00;
	protected int rinseOptIdx 			= 0x00;
	protected int dryIdx 				= 0x00;
	
	public int downloadCourseIdx			= 0x0;
		
	private int speedEcoIdx 			= 0;		
	private int option1_Idx				= 0;
	private int option2_Idx				= 0;
	private int option3_Idx				= 0;
	private int timeSetting				= 0;
	
	public byte[] item				= null;
	
	public WM_UseHistoryData() {
	}
	
	
	/**
	 * For 0xc9, bytes 1 to 3 each pack two 4-bit indexes, high nibble first; for example, item[1]
	 * = 0x35 gives wash 3 and spin 5. Any other type leaves the decoded fields at 0 but still
	 * keeps the array.
	 */
	public WM_UseHistoryData(byte[] item, String model, int type) {
		
		if(type == 0xc9) {
			courseIdx 		= item[0];
			// Masking with 0xf0 before the shift drops the sign extension, so every nibble comes
			// out as 0 to 15.
			washOptIdx 		= (item[1]&0xf0)>>4;
			spinOptIdx 		= item[1]&0x0f;
			tempOptIdx 		= (item[2]&0xf0)>>4;
			rinseOptIdx 	= item[2]&0x0f;
			dryIdx			= (item[3]&0xf0)>>4;
		}
		else if (type == 0xca) {
			courseIdx 		= item[0];
			downloadCourseIdx = item[1];
			
			dryIdx			= (item[2]&0xf0)>>4;
			speedEcoIdx		= item[2]&0x0f;
			
			option1_Idx = item[3];
			timeSetting	= item[4];
		}		
		
				
		this.item 		= item;
	}
	
	
	public byte[] getusedHistoryData(){
		return item;
	}
	
	public void setCourseIdx(int index)
	{
		courseIdx = index;
	}
	
	public int getCourseIdx()
	{
		return courseIdx;
	}
	
	public int getDownloadCourseIdx()
	{
		return downloadCourseIdx;
	}
	
	public int getSpeedEcoIdx() {
		return speedEcoIdx;
	}
	
	public int getTimeSetting(){
		return timeSetting;
	}
	
	public int getOption1(){
		return option1_Idx;
	}
	
	public int getOption2(){
		return option2_Idx;
	}
	
	
	public int getOption3(){
		return option3_Idx;
	}
	
	/**
	 * Anti-crease, hand iron and damp-dry beep come from option1_Idx, which only 0xca records
	 * fill; other records return false.
	 */
	public boolean getFlagOfAntiCrease()
	{
		return (option1_Idx&BIT0)!=0;
	}
	public boolean getFlagOfHandIron()
	{
		return (option1_Idx&BIT1)!=0;
	}
	
	public boolean getFlagOfDampDryBeep()
	{
		return (option1_Idx&BIT2)!=0;
	}
	
	public int getWashingOptionIdx() {
		return washOptIdx;
	}
	
	public int getSpinOptionIdx() {
		return spinOptIdx;
	}
	
	public int getTemperatureOfWaterIdx() {
		return tempOptIdx;
	}
	
	public int getRinsingOptionIdx() {
		return rinseOptIdx;
	}
	
	
	public int getdryingOptionIdx() {
		return dryIdx;
	}
	
	
	/**
	 * Reads the low nibble of byte 3, whose high nibble is dryIdx in the 0xc9 layout;
	 * getRinseCount reads the same bits.
	 */
	public int getquantityIdx() {
		return item[3]&0x0f;
	}
	
	public int getRinseCount() {
		return item[3]&0x0f;
	}
	
	
	public boolean getFlagOfSteam()
	{
		return (item[4]&BIT7)!=0;
	}
	
	public boolean getFlagOfPrewash()
	{
		return (item[4]&BIT6)!=0;
	}
	
	
	public boolean getFlagOfTurboWash()
	{
		return (item[4]&BIT5)!=0;
	}
	
	public boolean getFlagOfMedicRinsee()
	{
		return (item[4]&BIT4)!=0;
	}
	
	
	public boolean getFlagOfRinsePlus()
	{
		return (item[4]&BIT3)!=0;
	}
	
	/**
	 * Tests BIT3 of byte 4, the same bit getFlagOfRinsePlus tests.
	 */
	public boolean getFlagOfDisinfectant()
	{
		return (item[4]&BIT3)!=0;
	}
	
	
	public boolean getFlagOfSteamSofterner()
	{
		return (item[4]&BIT2)!=0;
	}
	
	public boolean getFlagOfCreaseCare()
	{
		return (item[4]&BIT1)!=0;
	}
	
	public boolean getFlagOfFreshCare()
	{
		return (item[4]&BIT0)!=0;
	}
	
	
	public int getreserved_Hour()
	{
		return item[5];
	}
	
	public int getreserved_Min()
	{
		return item[6];
	}
	
	public int getwashing_Hour()
	{
		return item[7];
	}
	
	public int getwashing_Min()
	{
		return item[8];
	}
	
	public boolean getFlagOfSoak()
	{
		return (item[9]&BIT7)!=0;
	}
	
	public boolean getFlagOfDetecting()
	{
		return (item[9]&BIT6)!=0;
	}
	
	/**
	 * Clears the top two bits of byte 7 in the stored array itself, so the change lasts. Later
	 * getwashing_Hour, getFLFlagOfAutoSoak and compareTo calls see the masked byte; for example,
	 * 0xC5 becomes 0x05.
	 */
	public int getStainCareSubIndex() {
		item[7] &= 0x3f;
		return item[7];
	}
	
	
	@Override
	public int compareTo(WM_UseHistoryData another) {
		int result = -1;
		
		if (courseIdx < another.courseIdx)
			result = -1;
		else if (courseIdx > another.courseIdx)
			result = 1;
		else{
			result = 0;
			for (int i = 0; i<item.length;i++){
				if (item[i] != another.item[i]) {
					result = (item[i] < another.item[i]) ? -1 : 1;
					break;
				}
				else{
					result = 0;
				}
			}
		}
		
		return result;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
	
	/**
	 * The FL getters read the same byte 4 as the getFlagOf getters but map the bits to other
	 * options; for example, BIT1 is cold wash here but crease care in getFlagOfCreaseCare.
	 */
	public boolean getFLFlagOfColdWash()
	{
		return (item[4]&BIT1)!=0;
	}
	
	public boolean getFLFlagOfPreWash()
	{
		return (item[4]&BIT2)!=0;
	}
	
	public boolean getFLFlagOfTurboWash()
	{
		return (item[4]&BIT3)!=0;
	}
	
	public boolean getFLFlagOfRinseSpin()
	{
		return (item[4]&BIT4)!=0;
	}
	
	public boolean getFLFlagOfSteam()
	{
		return (item[4]&BIT5)!=0;
	}
	
	public boolean getFLFlagOfFreshCare()
	{
		return (item[4]&BIT6)!=0;
	}
	
	public boolean getFLFlagOfAutoSoak()
	{
		return (item[7]&BIT1)!=0;
	}
	
	public boolean getFLFlagOfSaveEnergy()
	{
		return (item[7]&BIT0)!=0;
	}
}
