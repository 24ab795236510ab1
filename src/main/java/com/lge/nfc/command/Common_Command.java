/*
 * Reads and writes tag data by a contents code from NFCProtocol. readData and writeData store the
 * tag type, picc bytes and Tag in fields, then pick one private helper. Most helpers send the read
 * or write through InterfaceTag and check the reply by its leading code byte, a length byte and
 * Helper.check_dataCRC. Checked payloads go into NFCRepository, so the header and model-name reads
 * return only a one-byte marker array. The outcome of the latest call stays in result for
 * getReadResultState.
 */
package com.lge.nfc.command;

import android.nfc.Tag;

import com.lg.apps.lglaundry.eu.nfc.Common;
import com.lge.log.DebugLog;
import com.lge.nfc.tagtypepacket.InterfaceTag;
import com.lge.nfc.tagtypepacket.NDEFPacket;
import com.lge.nfc.util.Helper;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.NFCRepository;
import com.lge.nfc.util.ResultState;

public class Common_Command implements ICommand {

	/**
	 * Log tag for most messages; some helpers log under literal tags instead.
	 */
	private final String TAG = "Common_Command";
	/**
	 * Payload length from the last get_ModelName call; it is set back to 0 at the start of each
	 * call and when the length byte is out of range.
	 */
	private int dataLength_ModelName;
	/**
	 * Outcome of the latest readData or writeData, so a caller can tell why readData returned
	 * null.
	 */
	private ResultState result = ResultState.FAIL;
	/**
	 * The three fields below are only set by readData and writeData, so the private helpers rely
	 * on one of those having run first.
	 */
	private InterfaceTag m_tagType = null;
	private byte[] m_picc = null;
	private Tag m_Tag = null;

	public ResultState getReadResultState() {
		return result;
	}

	public byte[] readData(InterfaceTag m_tagType, byte[] picc, Tag m_Tag, int contents) {
	
		// Stays null for an unknown contents code, and result stays FAIL.
		byte[] getData = null;
		result = ResultState.FAIL;
		this.m_tagType = m_tagType;
		this.m_picc = picc;
		this.m_Tag = m_Tag;
		
		// The buffer sizes below match what each helper copies in: 77 diagnosis bytes, 81
		// product-info bytes, 5 version bytes and 32 reads of 16 bytes for 512.
		switch (contents) {
		case NFCProtocol.CC_TAG_DATA_HEADER: // header
			// On success the header is stored in NFCRepository, and the one-byte array only marks
			// that the read worked.
			result = get_DataHeader();
			if (result == ResultState.OK)
				getData = new byte[1];
			break;

		case NFCProtocol.CC_MODEL_NAME: // model name
			result = get_ModelName();

			DebugLog.i(TAG, "getModelName Result :" + result.toString());

			if (result == ResultState.OK)
				getData = new byte[1];

			break;

		case NFCProtocol.CC_NFC_DIAGNOSIS: // NFC diagnosis
			DebugLog.i(TAG, "case : NFCProtocol.CC_NFC_DIAGNOSIS");
			// The buffer is filled before the result is known, so any failure drops it to null
			// rather than handing back partial data.
			getData = new byte[77];
			result = get_NFC_Diagnosis(getData);
			if (result != ResultState.OK)
				getData = null;
			break;

		case NFCProtocol.CC_PRODUCT_INFO: // product info
			getData = new byte[81];
			result = get_Product_Info(getData);

			if (result != ResultState.OK)
				getData = null;
			break;

		case NFCProtocol.CC_MICOM_NFC_MOUDLE_VERSION: // MICOM NFC module version
			getData = new byte[5];
			result = getNFCModuleVersion(getData);

			if (result != ResultState.OK)
				getData = null;
			break;

		case NFCProtocol.CC_MEMORY_WHOLE_READ: // whole memory data
			getData = new byte[512];
			result = get_MemoryData(getData);

			if (result != ResultState.OK)
				getData = null;
			break;
		}

		return getData;
	}

	/**
	 * Returns FAIL for a contents code not handled below.
	 */
	public ResultState writeData(InterfaceTag m_tagType, byte[] picc, Tag m_Tag, byte[] setData, int contents) {

		result = ResultState.FAIL;
		this.m_tagType = m_tagType;
		this.m_picc = picc;
		this.m_Tag = m_Tag;

		switch (contents) {
		case NFCProtocol.CC_AUTO_INSTALL_SETTING: // auto install
			// Writes with the Tag argument directly and does not go through m_tagType.
			result = autoInstallAppSetting(m_Tag);

			break;

		case NFCProtocol.CC_MEMORY_RESET: // memory delete
			result = set_MemoryClear(setData);
			break;

		case NFCProtocol.CC_EZ_CONNECTION: // connection info
			result = set_Connetction_Info(setData);
			break;
		}

		return result;
	}

	/**
	 * Maps a true result from NDEFPacket.writeNdefMsg to OK and false to CANNOT_WRITE.
	 */
	private ResultState autoInstallAppSetting(Tag paramTag) {

		return (NDEFPacket.writeNdefMsg(Helper.createNdefMessage("com.lg.apps.lglaundry"), paramTag)) ? ResultState.OK : ResultState.CANNOT_WRITE;
	}
	
	private ResultState get_DataHeader() {

		// One 16-byte unit, so the count passed is 16 / 16 = 1.
		byte[] row_header_data = new byte[16];

		ResultState result = m_tagType.sendReadCommand(m_Tag, m_picc, (short) 8,
				(row_header_data.length / 16), row_header_data);

		if (result == ResultState.OK) {
			DebugLog.e("Command_Command", "row Header Data :" + Helper.datashow(row_header_data));
			// Only the first two bytes are compared with NFCProtocol.TAG_DATA_LG_HEADER; a
			// mismatch gives HEADER_MISMATCH.
			if( row_header_data[0] == NFCProtocol.TAG_DATA_LG_HEADER[0] && row_header_data[1] == NFCProtocol.TAG_DATA_LG_HEADER[1]) {
				// With a matching header, byte 3 must equal 3, or the result is
				// DEVICE_TYPE_MISMATCH and nothing is stored.
				if (row_header_data[3] != 3) {
					DebugLog.e(TAG, "Device is not match");
					result = ResultState.DEVICE_TYPE_MISMATCH;
				} else {
					NFCRepository.setNFCState(row_header_data);									
				}
			} else {
				DebugLog.e("Command_Command", "This Tag doesn't have LG Header");
				DebugLog.e("Command_Command", "read Header :" + row_header_data[0] + "," + row_header_data[1]);
				result = ResultState.HEADER_MISMATCH;
			}
		}
		return result;
	}
	
	
	/**
	 * Fills the 81-byte getData from readData and stores it with NFCRepository.setDetergentGuide,
	 * but only when the code byte and the CRC check both pass.
	 */
	private ResultState get_Product_Info(byte[] getData) {
		ResultState result = ResultState.FAIL;	

		byte[] row_productinfo_data = new byte[85];

		result = m_tagType.sendReadCommand(m_Tag, m_picc, (short) -14, 6,
				row_productinfo_data);
		DebugLog.e("Command_Command", "read Product Info :" + Helper.datashow(row_productinfo_data));

		if (result == ResultState.OK) {
			// The reply must start with -14, the same code passed to sendReadCommand, or the
			// result is MSG_TYPE_MISMATCH.
			if (row_productinfo_data[0] == -14) {
				if (Helper.check_dataCRC(row_productinfo_data)) {
					// Skips the code byte and the byte after it, copying bytes 2 to 82 of the
					// 85-byte buffer.
					System.arraycopy(row_productinfo_data, 2, getData, 0, 81);
					DebugLog.d("Command", "get crc match productinfo data : " + Helper.datashow(getData));
					NFCRepository.setDetergentGuide(getData);
					result = ResultState.OK;
				} else {
					result = ResultState.CRC_MISMATCH;
					DebugLog.d("Command", "result : " + result.toString());
				}
			} else {
				result = ResultState.MSG_TYPE_MISMATCH;
			}
		}

		return result;
	}

	/**
	 * @desc MICOM NFC module Version 값을 읽어 저장합니다.
	 */
	private ResultState getNFCModuleVersion(byte[] getData) {
		ResultState result = ResultState.FAIL;

		// Four bytes more than the payload: with the 5-byte getData from readData this is 9.
		byte[] byRawDataOfNFC_ModuleVer = new byte[(4 + getData.length)];

		result = m_tagType.sendReadCommand(m_Tag, m_picc, (short) -13, 5,	byRawDataOfNFC_ModuleVer);

		if (result == ResultState.OK)
		{
			DebugLog.d(TAG, "Module Version : " + Helper.datashow(byRawDataOfNFC_ModuleVer));
			if (byRawDataOfNFC_ModuleVer[0] == -13)
			{
				// Byte 1 is the payload length and is read as a signed byte.
				int nDataLength = byRawDataOfNFC_ModuleVer[1];
				DebugLog.d(TAG, "module version length: " + nDataLength );
				// Rejects lengths below 0 or above getData.length. With a 9-byte buffer, 5 is the
				// largest length that passes, since 5 + 4 = 9.
				if (nDataLength < 0 || nDataLength > getData.length
						|| nDataLength + 4 > byRawDataOfNFC_ModuleVer.length)
				{
					return ResultState.CRC_MISMATCH;
				}
				// Only the code byte, the length byte, the payload and two more bytes go to the
				// CRC check. For length 5 that is all 9 bytes.
				byte[] byCheckNfcVer = new byte[nDataLength + 4];

				try 
				{
					System.arraycopy(byRawDataOfNFC_ModuleVer, 0, byCheckNfcVer, 0, byCheckNfcVer.length);
				} 
				catch (Exception e) 
				{
					DebugLog.exception(e);
				}
				
				if (Helper.check_dataCRC(byCheckNfcVer))
				{
				  	DebugLog.i(TAG, "Module Version Save");
					// Takes the payload from offset 2. For length 3 only getData[0..2] are filled
					// and the rest stay zero.
					System.arraycopy(byCheckNfcVer, 2, getData, 0, nDataLength);
					NFCRepository.setMicomNFCModuleVer(getData);
					result = ResultState.OK;
				} else
				{
					result = ResultState.CRC_MISMATCH;
					DebugLog.d("Command", "result : " + result.toString());
				}
			} 
			else
			{
				result = ResultState.MSG_TYPE_MISMATCH;
			}
		}

		return result;
	}


	
	private ResultState get_ModelName() {
		
		ResultState result = ResultState.MODELNAME_FAIL;
		// Cleared first so a failed read never leaves an older length behind.
		dataLength_ModelName = 0;

		byte[] raw_data = new byte[32];
		result = m_tagType.sendReadCommand(m_Tag, m_picc, (short) 23, 2, raw_data);
		
		if (result == ResultState.OK) {
			
			// A zero high byte is put in front of raw_data[0] before the length is converted.
			dataLength_ModelName = Helper.Convert2bytesHexaFormatToInt(new byte[] { 0x00, raw_data[0] });
			// The length plus 3 must fit in 32 bytes, so the largest length accepted is 29.
			if (dataLength_ModelName < 0 || dataLength_ModelName + 3 > raw_data.length) {
				dataLength_ModelName = 0;
				return ResultState.CRC_MISMATCH;
			}
			// Byte 0 is the length, then the name, then two more bytes. For a length of 10, 13
			// bytes are checked.
			byte [] get_modelName_data = new byte[dataLength_ModelName + 3];
			System.arraycopy(raw_data, 0, get_modelName_data, 0, get_modelName_data.length);
					
			if (Helper.check_dataCRC(get_modelName_data)) {
				byte[] getData = new byte[dataLength_ModelName];
				// Takes the name from offset 1, so length 10 copies raw bytes 1 to 10.
				System.arraycopy(get_modelName_data, 1, getData, 0, dataLength_ModelName);
				
				NFCRepository.setModelName(getData);
				
				DebugLog.d("Command", "ModelName get data : " + Helper.datashow(get_modelName_data));
				result = ResultState.OK;
			} else {
				result = ResultState.CRC_MISMATCH;
			}
		}

		return result;
	}

	private ResultState get_NFC_Diagnosis(byte[] getData) {

		ResultState result = ResultState.FAIL;
		
		/** 진단기 이력 저장을 한번이라도 했는지 여부 체크 (flag == 0x55) **/
		if (NFCRepository.flag_diag_write == 0x55) {
			
			// 77 data bytes plus 2 bytes that are left out when copying to getData.
			byte[] diag_data = new byte[79];
			
			// The count is 79 / 16 + 1 = 5.
			result = m_tagType.sendReadCommand(m_Tag, m_picc, (short) 9,
					(diag_data.length / 16 + 1), diag_data);

			if (result == ResultState.OK) {
				if(Helper.check_dataCRC(diag_data)) {
					// diag_data.length - 2 = crc를 뺀 data length
					System.arraycopy(diag_data, 0, getData, 0, (diag_data.length - 2));
								
					NFCRepository.setDiagData(getData);
					// NFCRepository.m_modelName must be non-null here because trim() is called on
					// it.
					Common.getDiagVer(getData, NFCRepository.m_modelName.trim());
					DebugLog.d("Command", "get diagVer = " + NFCRepository.diag_ver);
					DebugLog.d("Command", "get data : " + Helper.datashow(getData));
					result = ResultState.OK;				
				} else
					result = ResultState.CRC_MISMATCH;
			
			} else {
				DebugLog.e("WM_Command", "Diagnosis Data can't read");
			}

		} else { 																/** (flag != 0x55) **/
			result = ResultState.NO_HISTORY;
			DebugLog.e("WM_Command", "Diagnosis is no history about writing (flag =! 0x55)");
		}

		return result;
	}

	/**
	 * Fills getData with 32 reads of 16 bytes, stopping at the first failed read. The failure is
	 * returned and readData then drops the partial buffer.
	 */
	private ResultState get_MemoryData(byte[] getData) {

		ResultState result = ResultState.FAIL;

		int index = 0;
		byte[] temp = new byte[16];

		for (int i = 0; i < 32; i++) {
			// Only the low byte of the two-byte form of index is passed as the read code. index
			// rises with i, so the codes run from 0 to 31.
			byte[] arr_address = Helper.ConvertIntTo2bytesHexaFormat(index);
			result = m_tagType.sendReadCommand(m_Tag, m_picc, arr_address[1], 1, temp);

			if (result == ResultState.OK) {
				DebugLog.d("Command", "tempdata : " + Helper.datashow(temp));
				result = ResultState.OK;
				// Read i lands at offset 16 * i, so read 31 fills bytes 496 to 511.
				System.arraycopy(temp, 0, getData, 16 * i, temp.length);
				DebugLog.d("Command", "getData : " + Helper.datashow(getData));
				index++;

			} else
			{
				DebugLog.e("Command", "Read Whole Memory Data Fail");
				break;
			}
		}
		return result;
	}

	/**
	 * Writes 27 units of 16 bytes from code 0 upward. Any failed write stops the loop with its
	 * result, leaving the units already written in place.
	 */
	private ResultState set_MemoryClear(byte[] setData) {
		ResultState result = ResultState.FAIL;

		int index = 0;
		byte[] resetData = new byte[16];

		// The default fill for every unit not given other data.
		for (int i = 0; i < 16; i++) {
			resetData[i] = (byte) 0xFF;
		}

		// Row 0 is written at unit 23 and row 1 at unit 24 in the product-specific branch.
		byte[][] modelNamedata = new byte[2][];
		modelNamedata[0] = new byte[] { 0x14, 0x54, 0x69, 0x74, 0x61, 0x6E, 0x32, 0x37, 0x5F, 0x53, 0x74, 0x65, 0x61, 0x6D, 0x4C, 0x43 };
		byte[] tmpData2 = new byte[16];
		tmpData2[0] = 0x44;
		tmpData2[5] = 0x24;
		tmpData2[6] = (byte) 0x8A;
		tmpData2[7] = (byte) 0xFF;
		tmpData2[8] = (byte) 0xFF;
		tmpData2[9] = (byte) 0xFF;
		tmpData2[10] = (byte) 0xFF;
		tmpData2[11] = (byte) 0xFF;
		tmpData2[12] = (byte) 0xFF;
		tmpData2[13] = (byte) 0xFF;
		tmpData2[14] = (byte) 0xFF;
		tmpData2[15] = (byte) 0xFF;
		modelNamedata[1] = tmpData2;

		// setData[0] read as unsigned must be 0 or 1 to take this branch, so getinitDatabyProduct
		// never returns null here. setData needs at least one element.
		if ((setData[0] & 0xFF) < 2) {

		/** Product ID에 따라 초기화 할 Data  삽입 Start **/
			byte[][] initdata = getinitDatabyProduct(setData[0]);

			// Units 0 to 8 take the nine product rows, units 23 and 24 take modelNamedata, and the
			// rest take resetData.
			for (int i = 0; i < 27; i++) {

			 	byte[] send_clearData;
				if (i < 9) {
					send_clearData = initdata[i];
				} else if (i == 23 || i == 24) {
					send_clearData = modelNamedata[i - 23];
				} else {
					send_clearData = resetData;
				}

				byte[] arr_address = Helper.ConvertIntTo2bytesHexaFormat(index);
				result = m_tagType.sendWriteCommand(m_Tag, m_picc, arr_address[1], send_clearData);

				if (result != ResultState.OK)
					break;

				index++;
			}
		} else {
		/** Product ID에 따라 초기화 할 Data  삽입 Finish **/
			
			for (int i = 0; i < 27; i++) {
				
			//데이터 초기화
			byte[] arr_address = Helper.ConvertIntTo2bytesHexaFormat(index);
			// For any other product id all 27 units get the 0xFF fill.
			result = m_tagType.sendWriteCommand(m_Tag, m_picc, arr_address[1], resetData);

			if (result != ResultState.OK)
				break;
			index++;
			}
		}
		return result;
	}

	private ResultState set_Connetction_Info(byte[] setData) {

		// Wraps setData with code -15 using Helper.make_sendMsgPacket, and the write below uses
		// the same code.
		byte[] ez_connect_data = Helper.make_sendMsgPacket(setData, setData.length, (byte) -15);
		
		return m_tagType.sendWriteCommand(m_Tag, m_picc, (short) -15, ez_connect_data);
	}

	/**
	 * @param productid
	 * @return 초기화를 위해 삽입되는 Data 값 (productid가 0, 1이 아니면 null)
	 */
	private byte[][] getinitDatabyProduct(int productid) {

		// Gives nine 16-byte rows for product id 0 or 1 and null for any other id; set_MemoryClear
		// only calls it with 0 or 1.
		byte[][] initdata = null;
		
		switch (productid) {

		case 0:
			initdata = new byte[9][];
			initdata[0] = new byte[] { 0x10, 0x03, 0x1, 0x0, 0x3, 0x0, 0x0, 0x0, 0x0, 0x0, 0x1, 0x0, 0x0, 0x27, 0x0, 0x3F };		
			initdata[1] = new byte[] { (byte) 0xD4, 0x0F, 0x15, 0x61, 0x6E, 0x64, 0x72, 0x6F, 0x69, 0x64, 0x2E, 0x63, 0x6F, 0x6D, 0x3A, 0x70 };
			initdata[2] = new byte[] { 0x6B, 0x67, 0x63, 0x6F, 0x6D, 0x2E, 0x6C, 0x67, 0x2E, 0x61, 0x70, 0x70, 0x73, 0x2E, 0x6C, 0x67 };
			initdata[3] = new byte[] { 0x6C, 0x61, 0x75, 0x6E, 0x64, 0x72, 0x79, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0 };
			initdata[4] = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
			initdata[5] = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
			initdata[6] = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
			initdata[7] = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
			initdata[8] = new byte[] { (byte) 0x83, 0x76, 0x20, 0x03, 0x01, (byte) 0xF3, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };  
			break;

		case 1:
			initdata = new byte[9][];
			initdata[0] = new byte[] { 0x10, 0x04, 0x1, 0x0, 0x4, 0x0, 0x0, 0x0, 0x0, 0x0, 0x1, 0x0, 0x0, 0x36, 0x0, 0x50 };
			initdata[1] = new byte[] { (byte) 0xD4, 0x0F, 0x24, 0x61, 0x6E, 0x64, 0x72, 0x6F, 0x69, 0x64, 0x2E, 0x63, 0x6F, 0x6D, 0x3A, 0x70 };
			initdata[2] = new byte[] { 0x6B, 0x67, 0x63, 0x6F, 0x6D, 0x2E, 0x6C, 0x67, 0x72, 0x65, 0x66, 0x2E, 0x61, 0x6E, 0x64, 0x72 };
			initdata[3] = new byte[] { 0x6F, 0x69, 0x64, 0x2E, 0x73, 0x6D, 0x61, 0x72, 0x74, 0x72, 0x65, 0x66, 0x2E, 0x6B, 0x72, 0x2E };
			initdata[4] = new byte[] { 0x6D, 0x70, 0x32, 0x30, 0x31, 0x32, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0 };
			initdata[5] = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
			initdata[6] = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
			initdata[7] = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
			initdata[8] = new byte[] { (byte) 0x83, 0x76, 0x20, 0x06, 0x01, (byte) 0xF3, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };  
			break;
	
		}

		return initdata;
	}
}
