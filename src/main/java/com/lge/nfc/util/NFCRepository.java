/*
 * Holds the last values read from a connected device in public static fields shared across the
 * process. setNFCState copies selected header bytes into these fields, the other setters store
 * whole data arrays, and getNetworkCapa and getMicomNFCModuleVer decode stored bytes. Nothing here
 * synchronizes access. Each field keeps its null, zero or protocol default until a setter runs.
 */
package com.lge.nfc.util;

public class NFCRepository {

	private static final String mNFCCoreVersion = "1.5.0.2";

	/**
	 * for update.<p>
	 * TODO: synchronize with header up date
	 */
	public static byte network_Capability = NFCProtocol.NETWORK_CAPABILITY_NFC;
	public static byte device_State = NFCProtocol.DEVICE_STATE_POWER_OFF;
	
	public static byte flag_init_write = 0;
	
	/**
	 *  Drum Clean data class 변수
	 */
	public static byte used_last_cnt = 0;
	public static byte used_history_cnt = 0;

	/**
	 *  Diagnosis data class 변수
	 */
	public static byte flag_diag_write = 0;
	public static byte flag_power_state = 0;

	/**
	 *  Drum Clean data class 변수
	 */
	public static byte drumClear_data = 0;
	
	/**
	 * connected model name
	 */
	public static String m_modelName = null;
	
	
	public static byte[] diag_data = null;
	public static int diag_ver = 0;
	
	public static byte[] mon_data = null;
	
	public static byte[] detergent_data = null;
	
	public static byte[] useHistory_data = null;
	
	public static byte[] wrinkleOpt_data = null;
	
	/*
	 * 제품 정보
	 */
	public static byte[] product_info_data = null;
	
	/**
	 * The header needs at least 13 bytes. Bytes 4, 5 and 8 to 12 are copied, bytes 0 to 3, 6, 7
	 * and any after 12 are ignored, and flag_power_state is left unchanged.
	 */
	public static void setNFCState(byte[] header_data) {		
		network_Capability=header_data[4];	
		device_State =header_data[5];
		flag_init_write=header_data[8];

		used_last_cnt=header_data[9];
		used_history_cnt=header_data[10];

		flag_diag_write=header_data[11];
		drumClear_data=header_data[12];
	}
	
	public static void setModelName(byte[] modelName) {
		m_modelName = new String(modelName);
	}
	
	public static void setDiagData(byte[] diagData){
		// Stores the caller's array itself, so later writes to that array show through diag_data;
		// the other array setters do the same.
		diag_data = diagData;
	}

	
	public static void setMonData(byte[] monitoringData){
		mon_data = monitoringData;
	}
	
	public static void setDetergentGuide(byte[] deterGuide){
		detergent_data = deterGuide;
	}
	
	public static void setUseHistoryData(byte[] historyData){
		useHistory_data = historyData;
	}
	
	public static void setWrinkleOptData(byte[] wrinkleData){
		wrinkleOpt_data = wrinkleData;
	}
	
	public static void setProductInfoData(byte[] infodata){
		product_info_data = infodata;
	}
	
	/**
	 * @return 0X00 = WIFI 지원 안함, 0X01 = WIFI 지원  Disconnect, 0X81 = Wifi 지원 Connect
	 */
	public static ResultState getNetworkCapa(){
		ResultState eRet = ResultState.FAIL;
		// A switch on a byte needs the (byte) casts for 0x80 and 0x81. Until setNFCState runs, the
		// initial value NETWORK_CAPABILITY_NFC (0x08) falls through to FAIL.
		switch (network_Capability) {
		case 0x00:
		case (byte)0x80:
			eRet = ResultState.WIFI_NOTSUPPORT;
			break;
		case 0x01:
			eRet = ResultState.WIFI_DISCONNECT;
			break;
		case (byte)0x81:
			eRet = ResultState.OK;
			break;
		default:
			eRet = ResultState.FAIL;
			break;
		}
		
		return eRet;
	}
	/*
	 * MICOM NFC MODULE VER
	 */
	private static byte[] mMicomNFCModuleVer = null;
	public static String getMicomNFCModuleVer(String separator){
		
		return
		mMicomNFCModuleVer==null?
				"NONE"
				:new String(
				(int)mMicomNFCModuleVer[0]+separator+
				(int)mMicomNFCModuleVer[1]+separator+
				(int)mMicomNFCModuleVer[2]+separator+
				(Helper.convertToUnsignedValueIfValueIsUnderZero(mMicomNFCModuleVer[3]) | (Helper.convertToUnsignedValueIfValueIsUnderZero(mMicomNFCModuleVer[4])<<8))
				);
	}
	public static String getMicomNFCModuleVer(){
		return getMicomNFCModuleVer(".");
	}
	public static void setMicomNFCModuleVer(byte[] mNFCModuleVer){
		mMicomNFCModuleVer = mNFCModuleVer;
	}
	
	/**
	 * @return get ivi nfc app core version
	 */
	public static String getVersionNFCAppCore(){
		
		return mNFCCoreVersion;
	}
	
}
