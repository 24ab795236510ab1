/*
 * Reads and writes content records on an NFC tag through an InterfaceTag, choosing what to do from
 * a numeric contents code. readData and writeData first store the tag type, picc and Tag in
 * fields. They then dispatch to a private helper, which calls sendReadCommand or sendWriteCommand
 * with a fixed short address and a block count. Read helpers check the reply's type byte, length
 * byte and CRC (Helper.check_dataCRC), then copy the payload into a buffer the caller sized from
 * the model name in NFCRepository. Several helpers also push the validated payload into
 * NFCRepository's static state.
 */
package com.lge.nfc.command;

import android.nfc.Tag;

import com.lg.apps.lglaundry.eu.nfc.Common;
import com.lge.log.DebugLog;
import com.lge.nfc.tagtypepacket.InterfaceTag;
import com.lge.nfc.util.Helper;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.NFCRepository;
import com.lge.nfc.util.ResultState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PS_WM_Command implements ICommand{
	
	/**
	 * Holds the outcome of the latest readData only; writeData uses its own local result, so
	 * getReadResultState never reflects a write.
	 */
	private ResultState result = ResultState.FAIL; // 기본 result 값 = Fail
	/**
	 * These three fields are set at the start of every readData and writeData call, are never
	 * cleared, and are what every private helper sends through.
	 */
	private InterfaceTag m_tagType = null;
	private byte[] m_picc = null;
	private Tag m_Tag = null;
	
	@Override
	public ResultState getReadResultState() {
		return result;
	}
		
	@Override
	public byte[] readData(InterfaceTag tagType, byte[] picc, Tag myTag ,int contents){
		byte[] getData = null;
		// Reset on every call so a success from an earlier read cannot leak into this one.
		result = ResultState.FAIL; // 기본 result 값 = Fail

		m_tagType = tagType;
		m_picc = picc;
		m_Tag = myTag;
				
		switch( contents ) {
            case NFCProtocol.WC_USE_HISTORY:
            	DebugLog.d( "Read Data - NFCProtocol.WC_USE_HISTORY", "NFCRepository.used_history_cnt = " + (int)NFCRepository.used_history_cnt );
            	// Record length is 10 bytes for models Common.isUPWasherModel accepts and 9
            	// otherwise; for example 3 stored records on a non-UP model give a 27-byte buffer.
            	final int sizeOfHistory;
            	if(Common.isUPWasherModel(NFCRepository.m_modelName.trim())) {
            		DebugLog.d( "Read Data - NFCProtocol.WC_USE_HISTORY", "NFCRepository. UP" );
            		sizeOfHistory = 10;
            	} else {
            		DebugLog.d( "Read Data - NFCProtocol.WC_USE_HISTORY", "NFCRepository. no UP" );
            		sizeOfHistory = 9;
            	}
                DebugLog.i( "PS_WM_Command", "Size use history data  : " + sizeOfHistory );
                // When used_history_cnt is 0 the buffer is empty and the helper returns
                // NO_HISTORY, so null is returned.
                getData = new byte[ NFCRepository.used_history_cnt * sizeOfHistory ];
                result = get_useHistoryData( getData, sizeOfHistory );
                if(result != ResultState.OK) {
                    getData = null;
                }

                break;
                
            case NFCProtocol.CC_SERIAL_NUMBER:
                // 32 matches the raw read buffer inside get_SerialNumber, so any accepted length
                // fits.
                byte[] row_serial_data = new byte[32];
                // Passed by value, so the length found inside get_SerialNumber never comes back;
                // on success the full 32-byte buffer is returned, and bytes past the serial stay
                // zero.
                int dataLength_serial_num = 0;
                result = get_SerialNumber( row_serial_data, dataLength_serial_num );
                if(result != ResultState.OK) {
                    getData = null;
                } else if (row_serial_data != null) {
                    getData = new byte[row_serial_data.length];
                    System.arraycopy(row_serial_data, 0, getData, 0, row_serial_data.length);
                }

                break;
                
            case NFCProtocol.WC_MONITORING:
            	// The payload size depends on the model name; get_MonitoringData reads a frame
            	// four bytes longer than this.
            	getData = new byte[Common.getMonitoringDataSize(NFCRepository.m_modelName.trim())];
                result = get_MonitoringData( getData );
                if(result != ResultState.OK) {
                    getData = null;
                } else {
                    DebugLog.d( "WM_Command", Helper.datashow( getData ) );
                }

                break;
                
            case NFCProtocol.WC_CURRENT_DOWNLOAD_COURSE_READ:
                DebugLog.i( "PS_WM_Command", "3. readData_WC_CURRENT_DOWNLOAD_COURSE_READ" );
                // One byte: the current course byte picked out of the course block.
                getData = new byte[1];
                result = get_CurrentDownloadCourse( getData );
                if(result != ResultState.OK) {
                    getData = null;
                }

                break;
                
            case NFCProtocol.WC_DETERGENT_GUIDE:
                getData = new byte[Common.getDetergentGuideDataSize(NFCRepository.m_modelName.trim())];
                result = get_Detergentguide( getData );
                if(result != ResultState.OK) {
                    getData = null;
                }

                break;
                
            case NFCProtocol.WC_GET_OPTION_SETTING_WRINKLE:
            	// Three bytes, matching the fixed three-byte copy in get_OptionSettingData.
            	getData = new byte[3];
            	result = get_OptionSettingData( getData );
            	if(result != ResultState.OK) {
            	    getData = null;
            	}

            	break;
            	
            default:
                result = ResultState.CANNOT_READ;
                DebugLog.e( "WM_Command", "can't read Contents" );
                break;
		}
		
        DebugLog.i( "WM_Command", "Read_function_final_data:" + Helper.datashow( getData ) );
        return getData;
	}
	
	@Override
	public ResultState writeData(InterfaceTag tagType, byte[] picc,Tag myTag, byte[] setData, int contents){
		DebugLog.i( "PS_WM_Command", "writeData" );
		ResultState result = ResultState.FAIL; // 기본 result 값= Fail

		m_tagType = tagType;
		m_picc = picc;
		m_Tag = myTag;
		
		switch( contents ) {
		    case NFCProtocol.WC_DRUM_CLEAN_DATA_CLEAR:
		        result = set_Clean_Cnt_Clear( setData );
		        break;
		        
		    case NFCProtocol.WC_COURSE_DOWNLOAD1:
		        DebugLog.i( "PS_WM_Command", "writeData - download1" );
		        result = set_CourseDownload1( setData );
		        break;
		        
		    case NFCProtocol.WC_COURSE_DOWNLOAD2:
		        // setData[0] is read while logging, so a null or empty setData throws here before
		        // any write is attempted.
		        DebugLog.i( "PS_WM_Command", "writeData - download2, setData = " + setData[ 0 ] );
		        result = set_CourseDownload2( setData );
		        break;
		        
		    case NFCProtocol.WC_UX_CONTROL:
		        result = set_CourseContol( setData );
		        break;

		    case NFCProtocol.WC_SET_OPTION_SETTING:
		        result = set_OptionSettingData( setData );
		        break;

		    default:
		        result = ResultState.CANNOT_WRITE;
		        DebugLog.e( "WM_Command", "can't write Contents" );
		        break;
		}
		
		return result;
	}
	
	/**
	 * Reads all history records in one command at address 15 with a count of 8. Each stored record
	 * is sizeOfHistory bytes plus two more covered by the CRC check. Only the first sizeOfHistory
	 * bytes of each good record are copied out. For example, with size 9, record 2 starts at raw
	 * offset 22 and lands at output offset 18.
	 */
	private ResultState get_useHistoryData(byte[] getData, int sizeOfHistory){
		ResultState result = ResultState.FAIL;
		List<Boolean> useHistoryRet = new ArrayList();
		
		if(NFCRepository.used_history_cnt > 0) {
			byte[] get_useHistoryData = new byte[NFCRepository.used_history_cnt * (sizeOfHistory+2)];
			// One row per record, each row holding a record with its two extra bytes so the CRC
			// can be checked on it alone.
			byte[][] divided_useHistory_data = new byte[10][sizeOfHistory+2];		
			result = m_tagType.sendReadCommand(m_Tag, m_picc, (short) 15, 8, get_useHistoryData);
			
	        if (result == ResultState.OK) {
	            for ( int i = 0; i < NFCRepository.used_history_cnt; i ++ ) {
	                System.arraycopy(get_useHistoryData, (sizeOfHistory+2)*i, divided_useHistory_data[i], 0, divided_useHistory_data[i].length);
	                
	                if(Helper.check_dataCRC(divided_useHistory_data[i])) {
	                    System.arraycopy(divided_useHistory_data[i], 0, getData, sizeOfHistory*i, sizeOfHistory);
	                    result = ResultState.OK;
	                    // The repository is updated after every good record with the partly filled
	                    // buffer, so it keeps earlier good records even if a later one fails.
	                    NFCRepository.setUseHistoryData(getData);
	                    DebugLog.d( "Command", "get data : " + Helper.datashow( getData ) );
	                    useHistoryRet.add(true);
	                } else {
	                    result = ResultState.CRC_MISMATCH;
	                    DebugLog.d("Command", "useHistoryData's crc is mismatch" );
	                    useHistoryRet.add(false);
	                }
	            }
	            
	            // Inside the loop result only reflects the last record; this makes any bad record
	            // turn the whole read into CRC_MISMATCH.
	            if(useHistoryRet.contains(false)) {
	                result = ResultState.CRC_MISMATCH;
	                DebugLog.i( "NfcFPacket", result.toString() );
	            }
	        } else {
	            DebugLog.e( "WM_Command", "useHistoryData can't read" );
	        }
		} else {
            result = ResultState.NO_HISTORY;
            DebugLog.e( "WM_Command", "useHistoryData is no history about writing" );
		}
		
		return result;
	}
	
	/**
	 * The dataLength parameter is only a local variable here; the value assigned below is not seen
	 * by the caller.
	 */
	private ResultState get_SerialNumber(byte[] getData, int dataLength){
		ResultState result = ResultState.FAIL;
		
		byte[] request_serialNumer_data = new byte[32];
		result = m_tagType.sendReadCommand(m_Tag, m_picc, (short) 25, 2, request_serialNumer_data);
		if(result == ResultState.OK) {
		    // The first reply byte is the payload length, passed with a zero high byte. The frame
		    // is that length byte, the payload and two more bytes, so length 10 means 13 bytes are
		    // CRC-checked and bytes 1..10 are copied.
		    dataLength = Helper.Convert2bytesHexaFormatToInt(new byte[]{0x00, request_serialNumer_data[0]});
		    // Keeps both array copies in bounds; with 32-byte buffers the largest accepted length
		    // is 29.
		    if(dataLength < 0 || dataLength + 3 > request_serialNumer_data.length || dataLength > getData.length) {
		        DebugLog.e( "WM_Command", "serial number length is invalid : " + dataLength );
		        return ResultState.FAIL;
		    }
		    byte[] get_serialNumer_data = new byte[dataLength+3];
		    System.arraycopy(request_serialNumer_data, 0, get_serialNumer_data, 0, get_serialNumer_data.length);
		    
			if(Helper.check_dataCRC(get_serialNumer_data)) {
				System.arraycopy(get_serialNumer_data, 1, getData, 0, dataLength);
				DebugLog.d( "Command", "get data : " + Helper.datashow( getData ) );
				result = ResultState.OK;
			} else {
				result = ResultState.CRC_MISMATCH;
			}
		}

		return result;
	}
		
	
	/**
	 * Wraps setData with Helper.make_sendMsgPacket using message type 32 and writes it at address
	 * 32. The clear, option and control writers follow the same pattern with 33, 37 and 36, the
	 * type always equal to the address.
	 */
	private ResultState set_CourseDownload1(byte[] setData){
		ResultState result = ResultState.FAIL;
		byte[] setCourseData = Helper.make_sendMsgPacket(setData, setData.length, (byte) 32);
		DebugLog.i( "Command", "setCourseData :" + Helper.datashow( setCourseData ) );
		result = m_tagType.sendWriteCommand(m_Tag, m_picc, (short) 32, setCourseData);
		return result;
	}
	
	/**
	 * Writes setData[0] followed by the two bytes Helper.MakeCRC computes over all of setData at
	 * address 14. It then reads the same three bytes back and compares them.
	 */
	private ResultState set_CourseDownload2(byte[] setData){
		ResultState result;
		byte[] crc_arr;
		byte[] setCourseData = new byte[3];
		byte[] getCourseData = new byte[3];

		crc_arr = Helper.MakeCRC(setData);		
		setCourseData[0] = setData[0];
		setCourseData[1] = crc_arr[0];
		setCourseData[2] = crc_arr[1];
				
		result = m_tagType.sendWriteCommand(m_Tag, m_picc, (short) 14, setCourseData);
		
		if(result == ResultState.OK) { 
			// The read-back turns a write that reported OK but stored different bytes into
			// DATA_MISMATCH.
			result = m_tagType.sendReadCommand(m_Tag, m_picc, (short) 14, 1, getCourseData);
			if (result == ResultState.OK) {
				if (Arrays.equals(setCourseData, getCourseData)) {
					result = ResultState.OK;
				} else {
					result = ResultState.DATA_MISMATCH;
				}
			}
		}
		return result;
	}
	
	private ResultState set_Clean_Cnt_Clear(byte[] setData){
		ResultState result = ResultState.FAIL;
		byte[] setCleanDataClear = Helper.make_sendMsgPacket(setData, setData.length, (byte) 33);
		result = m_tagType.sendWriteCommand(m_Tag, m_picc, (short) 33, setCleanDataClear);
		return result;
	}
	
	private ResultState set_OptionSettingData(byte[] setData){
		ResultState result = ResultState.FAIL;
		byte[] setOptionData = Helper.make_sendMsgPacket(setData, setData.length, (byte) 37);
		result = m_tagType.sendWriteCommand(m_Tag, m_picc, (short) 37, setOptionData);
		return result;
	}


	
	private ResultState set_CourseContol(byte[] setData){
		ResultState result = ResultState.FAIL;
		byte[] setControlData = Helper.make_sendMsgPacket(setData, setData.length, (byte) 36);
		result = m_tagType.sendWriteCommand(m_Tag, m_picc, (short) 36, setControlData);
		return result;
	}
	
	/**
	 * The raw frame is a type byte, one more byte, the payload and two trailing bytes, hence
	 * getData.length + 4 from address 34.
	 */
	private ResultState get_Detergentguide(byte[] getData){
		ResultState result = ResultState.FAIL;
		
		byte[] row_detergent_data = new byte[getData.length+4];
		
		result = m_tagType.sendReadCommand(m_Tag, m_picc, (short) 34, 1, row_detergent_data);
		
		if(result == ResultState.OK) {
			DebugLog.d( "Command", "get detegent row data : " + Helper.datashow( row_detergent_data ) );
			// The first byte must equal 34, the same as the address read; anything else is
			// MSG_TYPE_MISMATCH without a CRC check.
			if(row_detergent_data[0] == 34) {				
				if(Helper.check_dataCRC(row_detergent_data)) {
					System.arraycopy(row_detergent_data, 2, getData, 0, getData.length);
					DebugLog.d( "Command", "get crc match detegent data : " + Helper.datashow( getData ) );
					NFCRepository.setDetergentGuide(getData);
					result = ResultState.OK;
				} else {
					result = ResultState.CRC_MISMATCH;
				}
			} else {
				result = ResultState.MSG_TYPE_MISMATCH;
				DebugLog.d( "Command", "detegent data : " + result.toString() );
			}
		}
		return result;	
	}
	
    /**
     * Fixed 7-byte frame from address 38: type byte 38, one byte, three payload bytes and two
     * trailing bytes.
     */
    private ResultState get_OptionSettingData(byte[] getData) {
        ResultState result = ResultState.FAIL;
        
        byte[] row_option_data = new byte[7];
        result = m_tagType.sendReadCommand(m_Tag, m_picc, (short) 38, 1, row_option_data);
            
            if (result == ResultState.OK) {
                if (row_option_data[0] == 38) {
                    if (Helper.check_dataCRC(row_option_data)) {
                        // 데이터가 모두 맞다면..
                        System.arraycopy(row_option_data, 2, getData, 0, 3);
                        NFCRepository.setWrinkleOptData(getData);
                        DebugLog.d( "Command", "get data : " + Helper.datashow( getData ) );
                        result = ResultState.OK;
                    } else {
                        result = ResultState.CRC_MISMATCH;
                    }
                } else {
                    result = ResultState.MSG_TYPE_MISMATCH;
                }
            }
        return result;  
    }
    
	/**
	 * The frame is the type byte 35, a length byte, the payload and two trailing bytes. It is read
	 * at address 35 with a count of 2, or 3 when the frame exceeds 32 bytes. For example, a
	 * 30-byte payload gives a 34-byte frame and a count of 3.
	 */
	private ResultState get_MonitoringData(byte[] getData){		
		ResultState result = ResultState.FAIL;
		
		byte[] row_monitoring_data = new byte[getData.length+4];
				
		int size = 0;
		if(row_monitoring_data.length > 32)
		{
			size = 1;
		}
        result = m_tagType.sendReadCommand( m_Tag, m_picc, (short) 35, size + 2, row_monitoring_data );
        if(result == ResultState.OK) {
            DebugLog.d("WM_Command", "MonitoringData : " + Helper.datashow(row_monitoring_data));
            if(row_monitoring_data[0] == 35) {
                // Java bytes are signed, so a length byte above 127 becomes negative and is
                // rejected by the check below.
                int dataLength = row_monitoring_data[1];
                if(dataLength < 0 || dataLength + 4 > row_monitoring_data.length || dataLength > getData.length) {
                    DebugLog.e( "WM_Command", "MonitoringData length is invalid : " + dataLength );
                    return ResultState.FAIL;
                }
                byte[] check_monitoring_data = new byte[dataLength+4];
                System.arraycopy(row_monitoring_data, 0, check_monitoring_data, 0, check_monitoring_data.length);
                if(Helper.check_dataCRC(check_monitoring_data)) {
                    // Only dataLength bytes are filled; the rest of getData stays zero, and that
                    // whole buffer is what NFCRepository stores.
                    System.arraycopy(check_monitoring_data, 2, getData, 0, dataLength);
                    NFCRepository.setMonData(getData);
                    DebugLog.i("WM_Command", "MonitoringData Save");
                    result = ResultState.OK;
                } else {
                    result = ResultState.CRC_MISMATCH;
                    DebugLog.d( "Command", "result : " + result.toString() );
                }
            } else {
                result = ResultState.MSG_TYPE_MISMATCH;
            }
        }
        
		return result;
	}
	
    /**
     * Reads the model-sized block at address 14, the same address set_CourseDownload2 writes. It
     * copies the single byte at Common.getDownloadCoursePos; unlike the other reads, no type or
     * CRC check is made.
     */
    private ResultState get_CurrentDownloadCourse(byte[] getData) {
    	
        ResultState result = ResultState.FAIL;
        
        DebugLog.i("PS_WM_Command", "4. result = get_CurrentDownloadCourse(getData);");
        byte[] getCourseData = new byte[Common.getDownloadCourseSize(NFCRepository.m_modelName.trim())];
        result = m_tagType.sendReadCommand(m_Tag, m_picc, (short) 14, 1, getCourseData);
        if (result == ResultState.OK) {
        	System.arraycopy(getCourseData, Common.getDownloadCoursePos(NFCRepository.m_modelName.trim()), getData, 0, 1);
        }
        
        return result;
    }


}
