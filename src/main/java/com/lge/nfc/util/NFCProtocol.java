/*
 * Collects the shared protocol constants: tag technology indices, command IDs, memory addresses,
 * message type bytes, device state bytes and flag bits, device type codes, network capability
 * flags, and block and data sizes. isPowerOn and isErrorState decode a device state byte in either
 * of two formats. In the extended format the upper nibble is 0x3 and the low bits are flags. In
 * the older format whole byte values such as 0xF3 or 0xF4 name a state.
 */
package com.lge.nfc.util;

public class NFCProtocol {
	
	/**
	 * This is the only non-final field, so its value can change at run time.
	 */
	public static boolean JUDGE_CHILD_LOCK_BY_RFMODE = false;

	public final static boolean BLOCK_CONTENTS_WHEN_ERROR_STATE = true;
	public final static boolean BLOCK_COMMAND_WHEN_CHILD_LOCK_IS_ON = true;
	public final static byte TRUE_FLAG = 0x55;

	// Tunnel mode / RF mode
	public static final int COMM_MODE_TUNNEL = 0;
	public static final int COMM_MODE_RF = 1;
	/**
	 * 지정된 상품군 (가전 외 상품군)
	 */
	public final static int TARGET_DEVICE = 3;

	/**
	 * Values 0 through 10 match the positions of the class names in TagResList's list, so a tag
	 * type can index getTechList(); -1 has no entry there.
	 */
	public final static int TAG_TYPE_NOTSUPPORT = -1; // Not Designated TAG(Modify
														// Non-Target)
	public final static int TAG_TYPE_ISODEP = 0;
	public final static int TAG_TYPE_MIFARECLASSIC = 1;
	public final static int TAG_TYPE_MIFAREULTRALIGHT = 2;
	public final static int TAG_TYPE_NDEF = 3;
	public final static int TAG_TYPE_NDEFFORMATABLE = 4;
	public final static int TAG_TYPE_NFCA = 5;
	public final static int TAG_TYPE_NFCB = 6;
	public final static int TAG_TYPE_NFCBARCDE = 7;
	public final static int TAG_TYPE_NFCF = 8;
	public final static int TAG_TYPE_NFCV = 9;
	public final static int TAG_TYPE_DEFAULT = 10;

	/* GROBAL COMMAND */
	// SMART Coach Command Set
	public static final int WC_SMART_COACH = 1;
	/**
	 * Command IDs are ints. The washer set (1, 202-204, 600-607) and the common set (2, 100-108,
	 * 500-502) share no value, so one int names exactly one command.
	 */
	public static final int WC_USE_HISTORY = 202;
	public static final int WC_COURSE_DOWNLOAD2 = 203;
	public static final int WC_CURRENT_DOWNLOAD_COURSE_READ = 204;
	
	// Tunnel mode command Set
	public static final int WC_UX_CONTROL = 600;
	public static final int WC_MONITORING = 601;
	public static final int WC_WASHING_PRECONDITION = 602;
	public static final int WC_DRUM_CLEAN_DATA_CLEAR = 603;
	public static final int WC_COURSE_DOWNLOAD1 = 604;
	public static final int WC_DETERGENT_GUIDE = 605;
	public static final int WC_GET_OPTION_SETTING_WRINKLE = 606;
	public static final int WC_SET_OPTION_SETTING = 607;

	// RF mode / Tunnel Mode 공통 Command
	public final static int CC_MODEL_NAME_REGISTE = 2;
	public final static int CC_AUTO_INSTALL_SETTING = 100;
	public final static int CC_TAG_DATA_HEADER = 101;
	public final static int CC_NFC_DIAGNOSIS = 103;
	public final static int CC_MODEL_NAME = 104;
	public final static int CC_SERIAL_NUMBER = 105;
	public final static int CC_MEMORY_RESET = 106;
	public final static int CC_MEMORY_WHOLE_READ = 107;
	public final static int CC_SYSTEM_SETTING = 108;
	public final static int CC_EZ_CONNECTION = 500;
	public final static int CC_PRODUCT_INFO = 501; // 제품 정보
	public static final int CC_MICOM_NFC_MOUDLE_VERSION = 502; // MICOM NFC Moudle Version

	public static final byte ADDRESS_GET_TAG_DATA_HEADER = 0x08;
	public static final byte ADDRESS_GET_DIAGNOSIS_DATA = 0x09;
	public static final byte ADDRESS_GET_USED_HISTORY_DATA = 0x0F;
	public static final byte ADDRESS_SET_DOWNLOAD_COURSE = 0x0E;
	public static final byte ADDRESS_GET_MODEL_NAME_DATA = 0x17;
	public static final byte ADDRESS_GET_SERIAL_NUMBER_DATA = 0x19;

	/**
	 * In hex these are 0xF3, 0xF2 and 0xF1, the same bytes as DEVICE_STATE_POWER_OFF,
	 * DEVICE_STATE_DOOR_LOCK and DEVICE_STATE_RUNNING below.
	 */
	public static final byte MESSAGE_TYPE_NFC_MODULE_VERSION = (byte) -13;
	public static final byte MESSAGE_TYPE_PRODUCT_INFO = (byte) -14; // Product Info Data
	public static final byte MESSAGE_TYPE_EZ_CONNECTION = (byte) -15;

	public static final byte MESSAGE_TYPE_COURSE_DOWNLOAD = 0x20; // 0x20
	public static final byte MESSAGE_TYPE_DRUM_CLEAN_CLEAR = 0x21; // 0x21
	public static final byte MESSAGE_TYPE_DETERGENT_GUIDE = 0x22; // 0x22
	public static final byte MESSAGE_TYPE_MONITORING = 0x23; // 0x23
	public static final byte MESSAGE_TYPE_UX_CONTROL = 0x24; // 0x24
	public static final byte MESSAGE_TYPE_SET_OPTION_DATA = 0x25; // 0x25
	public static final byte MESSAGE_TYPE_GET_WRINKLE_OPTION_DATA = 0x26; // 0x26

	/**
	 * In hex these are 0xF5, 0xF4 and 0xF3. Their upper nibble is 0xF, not 0x3, so isPowerOn and
	 * isErrorState compare them as whole bytes, not as flag bits.
	 */
	public static final byte DEVICE_STATE_POWER_ON = (byte) -11;
	public static final byte DEVICE_STATE_ERROR = (byte) -12;
	public static final byte DEVICE_STATE_POWER_OFF = (byte) -13;
	
	// Upper nibble marking the extended format, where power and error states are flag bits
	public static final byte DEVICE_STATE_BIT_OPERABLE_FLAG_OF_EXTENDED_FORMAT = (byte) 0x30;
	
	/**
	 * 0xFF is neither extended nor the power-off value, so isPowerOn reports true and isErrorState
	 * false for it.
	 */
	public static final byte DEVICE_STATE_DEFAULT = (byte) 0xff;
	/**
	 * 도어록 상태 추가<P><P>
	 * DEVICE STATE BIT value
	 */
	public static final byte DEVICE_STATE_DOOR_LOCK = (byte)0xF2;
	/**
	 * Both have upper nibble 0xF and fall outside the extended format, so isPowerOn treats each of
	 * them as powered on.
	 */
	public static final byte DEVICE_STATE_RUNNING = (byte)0xF1;
	// When current operable command is not matched, error command response by device
	public static final byte DEVICE_STATE_ERROR_FOR_WM = 0x01;
	// OPERABLE in standby(operable) or running(unoperable.. then error)
	public static final byte DEVICE_STATE_POWER_ON_FOR_WM = 0x02;
	// RESERVED
	public static final byte DEVICE_STATE_RESERVE_1_FOR_WM = 0x04;
	// RESERVED
	public static final byte DEVICE_STATE_RESERVE_2_FOR_WM = 0x08;

	// DEVICE
	public static final byte OPTION_POWER_ON = 0x00;
	public static final byte OPTION_POWER_OFF = 0x01;
	public static final byte OPTION_TIME_30MIN = 0x00;
	public static final byte OPTION_WRINKLE = 0x00;

	// Device Type Byte
	public static final byte DEVICE_TYPE_TV = 0x00;
	public static final byte DEVICE_TYPE_MONITOR = 0x01;
	public static final byte DEVICE_TYPE_DVD_PLAYER = 0x02;
	public static final byte DEVICE_TYPE_WASHER = 0x03;
	public static final byte DEVICE_TYPE_OVEN = 0x04;
	public static final byte DEVICE_TYPE_AIRCON = 0x05;
	public static final byte DEVICE_TYPE_REF = 0x06;
	public static final byte DEVICE_TYPE_PRINTER = 0x07;
	public static final byte DEVICE_TYPE_DRYER = 0x08;

	// Network Capability Type Byte
	public static final byte NETWORK_CAPABILITY_WIFI = 0x01;
	/**
	 * Each capability is a single bit from 0x01 to 0x10, so several can be OR-ed into one byte and
	 * tested with &.
	 */
	public static final byte NETWORK_CAPABILITY_P2P = 0x02;
	public static final byte NETWORK_CAPABILITY_BT = 0x04;
	public static final byte NETWORK_CAPABILITY_NFC = 0x08;
	public static final byte NETWORK_CAPABILITY_TDLS = 0x10;

	/**
	 * between HOST and TARGET device tag data header
	 */
	public static final int SIZE_TAG_DATA_HEADER = 16;

	/*
	 * SIZE OF BLOCK (1block = 16 bytes)
	 */
	public final static int SIZEOFBLOCK_MEMORY = 32;
	public final static int SIZEOFBLOCK_TAG_DATA_HEADER = 1;
	public final static int SIZEOFBLOCK_PRODUCT_INFO = 6;
	public final static int SIZEOFBLOCK_NFC_MODULE_VERSION = 5;
	public final static int SIZEOFBLOCK_DETERGENT_GUIDE = 1; // 16
	public final static int SIZEOFBLOCK_DIAGNOSIS_DATA = 5; // 80
	public final static int SIZEOFBLOCK_OPTION_SETTING = 1;
	public final static int SIZEOFBLOCK_MONITORING = 2; // 32
	public final static int SIZEOFBLOCK_USED_HISTORY = 8; // 128
	public final static int SIZEOFBLOCK_DOWNLOAD_COURSE = 1; // 16
	public final static int SIZEOFBLOCK_MODEL_NAME = 2; // 32
	public final static int SIZEOFBLOCK_SERIAL_NUM = 2; // 32

	/*
	 * SIZE OF DATA
	 */
	public final static int SIZE_PRODUCT_INFO_DATA = SIZEOFBLOCK_PRODUCT_INFO * 16 - 15;
	/**
	 * Data sizes are block bytes minus a fixed count: product info 6*16-15 = 81, control 16-1 = 15
	 * (using the detergent-guide block count), diagnosis 5*16-3 = 77, option 16-13 = 3, monitoring
	 * 2*16-4 = 28, course download 16-15 = 1 and detergent guide 16-12 = 4. Model name and serial
	 * number each fill two whole blocks, 32 bytes.
	 */
	public final static int SIZE_CONTROL_DATA = SIZEOFBLOCK_DETERGENT_GUIDE * 16 - 1;
	public final static int SIZE_DIAGNOSIS_DATA = SIZEOFBLOCK_DIAGNOSIS_DATA * 16 - 3;
	public final static int SIZE_OPTION_DATA = SIZEOFBLOCK_OPTION_SETTING * 16 - 13;
	public final static int SIZE_MONITORING_DATA = SIZEOFBLOCK_MONITORING * 16 - 4;
	public final static int SIZE_COURSE_DOWNLOAD = SIZEOFBLOCK_DOWNLOAD_COURSE * 16 - 15;
	public final static int SIZE_DETERGENT_GUIDE = SIZEOFBLOCK_DETERGENT_GUIDE * 16 - 12;
	public final static int SIZE_USED_HISTORY_DATA = 9;
	public final static int SIZE_USED_HISTORY_MAX_CNT = 10;
	public final static int SIZE_USED_HISTORY_DATA_UP = SIZE_USED_HISTORY_DATA + 1;
	public final static int SIZE_MODEL_NAME_DATA = SIZEOFBLOCK_MODEL_NAME * 16;
	public final static int SIZE_SERIAL_NUMBER_DATA = SIZEOFBLOCK_SERIAL_NUM * 16;
	public final static int SIZE_COURSE_SETTING = 13;
	public final static int SIZE_COURSE_SETTING_TOPGUN = 21;
	
	/**
	 * Drum clean data
	 * */
	public final static int SIZE_DRUM_CLEAN_DATA = 2;

	/**
	 * Drum clean count 최대값 저장 
	 * */
	public final static int MAX_CLEAN_DATA = 30;

	/*
	 * for exception
	 */
	public final static int MAX_RETRY_COUNT_WHEN_EXCEPTION_OCCUR = 10;
	
	/**
	 * In the extended format, bit 0x02 is the power flag: 0x32 and 0x33 give true, 0x30 and 0x31
	 * give false. In any other byte only DEVICE_STATE_POWER_OFF (0xF3) gives false, so 0xF4 and
	 * 0xFF give true.
	 */
	public static boolean isPowerOn( byte devState ){
		// In the extended format the power state is read from the flag bit
		boolean bRet = false;
		// The byte is sign-extended to int, but & 0xF0 keeps only bits 4 to 7, so a byte such as
		// 0xF3 gives 0xF0 and never matches 0x30.
		if( (devState&0xF0) == DEVICE_STATE_BIT_OPERABLE_FLAG_OF_EXTENDED_FORMAT ){
			if( (devState&DEVICE_STATE_POWER_ON_FOR_WM) == DEVICE_STATE_POWER_ON_FOR_WM){
				bRet = true;
			}
			else
				bRet = false;
		}else if(devState == DEVICE_STATE_POWER_OFF) {
			bRet = false;
		}else {
			bRet = true;
		}
		
		return bRet;
	}
	
	/**
	 * Bit 0x01 is the error flag in the extended format, so 0x31 and 0x33 are errors and 0x32 is
	 * not. In the older format only DEVICE_STATE_ERROR (0xF4) counts, so 0xF3 and 0xFF do not.
	 */
	public static boolean isErrorState(byte devState){
		boolean bRet = false;
		
		if( (devState&0xF0) == DEVICE_STATE_BIT_OPERABLE_FLAG_OF_EXTENDED_FORMAT ){
			if( (devState&DEVICE_STATE_ERROR_FOR_WM) == DEVICE_STATE_ERROR_FOR_WM){
				bRet = true;
			}
		}else if(devState == DEVICE_STATE_ERROR) {
			bRet = true;
		}
		
		return bRet;
	}

	// LG tag data header
	public static final byte[] TAG_DATA_LG_HEADER = { (byte) 0x83, 0x76 };

}
