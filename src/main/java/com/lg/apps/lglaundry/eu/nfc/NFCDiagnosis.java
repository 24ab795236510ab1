/*
 * Reads an NFC tag through NFCCommand block reads in two ways. getNFCProductName checks a
 * three-block header for a signature and a washer type, then returns a model name and stores a
 * course number. getNFCDiagnosis checks the header, device type and power state, reads a size
 * block, then copies out a length-prefixed payload. Each step records a result state, and on some
 * paths a dialog title and text, in fields that the getters return. Callers should therefore run a
 * read method first and then query getResultSate, getTltle and getContents.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.content.Context;
import android.nfc.Tag;

import com.lge.log.DebugLog;
import com.lge.nfc.util.Helper;
import com.lge.nfcreader.util.NFCCommand;

public class NFCDiagnosis {
	private Context mContext;
	
	/**
	 * DEFAULT holds until a read method changes it, and states are not reset between calls.
	 * getNFCProductName never sets success, so an error left by an earlier read stays in place
	 * after a later successful read.
	 */
	public static final int DIAG_RESULT_DEFAULT = 10;
	public static final int DIAG_RESULT_SUCESS = 11;
	public static final int DIAG_RESULT_ERR = 12;
	public static final int DIAG_RESULT_NOT_SURPORT = 13;
	
	private long timeStart=0;
	private long timeEnd= 0;
	/**
	 * Both read methods append to this and nothing here clears it, so one instance used for
	 * several reads keeps adding lines such as "Device Type = WASHER".
	 */
	private String stateStr = "";
	private String dialogTitle= "";
	private String dialogContents= "";
	/**
	 * Set only when getNFCProductName reaches the course block; otherwise it keeps its earlier
	 * value, which starts out empty.
	 */
	private String mCourseNum = "";
	private int mResultState = DIAG_RESULT_DEFAULT;

	public NFCDiagnosis(Context context) {
		mContext = context;
	}
	
	public String getCourseNum() {
		return mCourseNum;
	}
	
	public String getNFCProductName(Tag tag)
	{
		try {
			timeStart= System.currentTimeMillis();
			byte[] Address = {(byte) 0x00, (byte) 0x20};
			
			
			byte[] arr_response=NFCCommand.SendReadMultipleBlockCommandCustom(tag, Address, (byte)3);
			for(int i=0; i<arr_response.length; i++)
				DebugLog.d("NFC","!!! NFC ModelName Read Header(byte) [" + i + "] :"+arr_response[i]);
			DebugLog.d("NFC","!!! NFC ModelName Read Header(string) : "+new String(arr_response));
			DebugLog.d("NFC","-----------------------------------------------------------------");
			
			// A first byte of 0x01 marks a failed header read. The other early returns below give
			// an empty name without touching the result state.
			if(arr_response[0]==(byte) 0x01) {
				dialogTitle= "Error";
				dialogContents= "Header read fail";
				mResultState = DIAG_RESULT_ERR;
				
				return "";
			}
			
			if(arr_response[2]!=(byte)0x76 || arr_response[1]!= (byte)0x83) {
				return "";
			}
			
			timeEnd= System.currentTimeMillis();
			
			if(arr_response[4]!= (byte)0x03) {	// WASHER 제품만.
				return "";
			}
			else
			{
				stateStr += String.format("Device Type = %s", "WASHER") +"\n";
			}
			
			int adderess = 0x0420;
			
			byte[] Addressname = {(byte) 0x00, (byte) 0x23};

			// The name area starts at block 0x0023, and only the first 20 bytes of the reply are
			// used; a reply shorter than 20 bytes throws and ends in the catch.
			arr_response=NFCCommand.SendReadMultipleBlockCommandCustom(tag, Addressname, (byte)22);

			byte[] arr_pname = new byte[20];

			System.arraycopy(arr_response, 0, arr_pname, 0, 20);

			// null data가 안들어 갔을 경우 String 처리 후 trim() 실행 시 예외처리
			for (int i=0; i<arr_pname.length; i++){
				// Bytes that were never written read as 0xFF. Turned into 0x00, they become NUL
				// characters that trim removes from the ends, while 0xFF would decode to a
				// replacement character that trim keeps.
				if(arr_pname[i] == (byte)0xFF)
					arr_pname[i] = 0x00;
			}

			String pname = new String(arr_pname);
			
			// Course Read from NFC Tag
			byte[] temp_address = Helper.ConvertIntTo2bytesHexaFormat(adderess);
			byte NbOfBlockToRead = 0x01;
			byte[] curse_response = NFCCommand.SendReadMultipleBlockCommand(tag,temp_address, NbOfBlockToRead);
			// Byte 7 of the single block read at 0x0420 is kept as the course number, turned into
			// a string by Helper.
			mCourseNum = Helper.ConvertHexByteToString(curse_response[7]);
			
			
			DebugLog.d("getNFCProductName()","Read Course from NFC : "+mCourseNum);
			
			return pname.trim();
		} 
		catch (Exception e) {
			// Any exception here, such as indexing past the end of a short reply, sets the error
			// state and leads to an empty name.
			DebugLog.e("NFC", "NFC getProductName e = " + e.getMessage());

			mResultState = DIAG_RESULT_ERR;
		}
		
		return "";
	}
	
	public byte[] getNFCDiagnosis(Tag tag)
	{
		// These 70 zero bytes are returned on every failure path, and only the success path
		// replaces them with the payload. Exceptions thrown by the reads are not caught in this
		// method and reach the caller.
		byte[] DiagData = new byte[70];
		
		timeStart=System.currentTimeMillis();
		final long timeStartTotal=timeStart;						
		DebugLog.i("NFC", "Device Sector Read");			
		byte[] Address = {(byte) 0x00, (byte) 0x20};			
		
		byte[] arr_response=NFCCommand.SendReadMultipleBlockCommandCustom(tag, Address, (byte)3);
		if(arr_response[0]==(byte) 0x01) {
			dialogTitle= "Error";
			dialogContents= "Header read fail";
			mResultState = DIAG_RESULT_ERR;
		}
		else if(arr_response[2]!=(byte)0x76 || arr_response[1]!= (byte)0x83) {
			dialogTitle= "Error";
			dialogContents= "This Device Is not LG Product";
			mResultState = DIAG_RESULT_NOT_SURPORT;
		}
		else {
			timeEnd= System.currentTimeMillis();
			
			if(arr_response[4]== (byte)0x04) {	// OVEN 제품
				stateStr += String.format("Device Type = %s", "OVEN") +"\n";
			}
			else if(arr_response[4]== (byte)0x03) {	// WASHER 제품
				stateStr += String.format("Device Type = %s", "WASHER") +"\n";
			}
			else if(arr_response[4]== (byte)0x06) {	// REF 제품
				stateStr += String.format("Device Type = %s", "REF") +"\n";
			}
			else if(arr_response[4]== (byte)0x08) {	// DRYER 제품
				stateStr += String.format("Device Type = %s", "DRYER") +"\n";
			}
			else {
				dialogTitle= "Error";
				dialogContents= "This Device Is not Support This Function";
				mResultState = DIAG_RESULT_NOT_SURPORT;
				
				return DiagData;
			}
			
			// Byte 10 holds the power state: 0x01 ON, 0x00 OFF, 0xFF DEFAULT. Any other value ends
			// the method with an error and no further reads.
			if(arr_response[10]== (byte)0x01 || arr_response[10]== (byte)0x00 || arr_response[10]== (byte) 0xFF) {	// 제품 상태 확인
				if(arr_response[10]== (byte)0x01) {	
					stateStr += String.format("Device State = %s", "ON") +"\n";
				}
				else if(arr_response[10]== (byte)0x00) {	
					stateStr += String.format("Device State = %s", "OFF") +"\n";
				}
				else if(arr_response[10]== (byte)0xFF) {	
					stateStr += String.format("Device State = %s", "DEFAULT") +"\n";
				}
				
				
				
				timeStart=System.currentTimeMillis();
				final long readStartTime=System.currentTimeMillis();
				final byte[] Addressdata = {(byte) 0x00, (byte) 0x40};

				byte[] arr_writeStatus=NFCCommand.SendReadSingleBlockCommand(tag, Addressdata, readStartTime);
				if(arr_writeStatus[0]==(byte) 0x01) {
					dialogTitle= "Error";
					dialogContents= "DiagnosisData size read fail";
					mResultState = DIAG_RESULT_ERR;
					
				}
				else{
					timeEnd= System.currentTimeMillis();

					timeStart= System.currentTimeMillis();
					// @ S check data size 
					byte[] DiagDataSize = new byte[2];
					// The payload size comes from bytes 4 and 3 of the reply, passed to Helper in
					// that order.
					DiagDataSize[0]=arr_writeStatus[4];
					DiagDataSize[1]=arr_writeStatus[3];
					int convert = Helper.Convert2bytesHexaFormatToInt(DiagDataSize);
					DebugLog.i("NFC", "convert diagnosis data size : "+convert);
					// Rounds the byte count up to whole 4-byte blocks; for example, 37 bytes gives
					// ceil(9.25) = 10 blocks, read starting at 0x0041.
					int finallength=(int) Math.ceil(convert/4.0);
					DebugLog.i("NFC", "finallength : "+finallength);
					// @ E check data size 

					DebugLog.i("NFC", "DiagnosisData Read");			
					byte[] Addressdata2 = {(byte) 0x00, (byte) 0x41};			

					byte[] arr_writeStatus2=NFCCommand.SendReadMultipleBlockCommandCustom(tag, Addressdata2, (byte)finallength);
					if(arr_writeStatus2[0]==(byte) 0x01) {
						dialogTitle= "Error";
						dialogContents= "DiagnosisData read fail";
						mResultState = DIAG_RESULT_ERR;
					}
					else {
						timeEnd= System.currentTimeMillis();

						timeStart= System.currentTimeMillis();
						// @ S check data size 
						int DataSize=0;
						// A valid reply has 0xF0 in byte 1 and the payload from byte 3 on. The
						// size comes from byte 2 alone, with the other slot left zero, and the
						// bound check below keeps the copy inside the reply.
						if(arr_writeStatus2.length > 2 && arr_writeStatus2[1] == (byte)0xF0)
						{
							byte[] Size = new byte[2];
							
							Size[1]= arr_writeStatus2[2];
							
							DataSize = Helper.Convert2bytesHexaFormatToInt(Size);
						}
						if(arr_writeStatus2.length > 2 && arr_writeStatus2[1] == (byte)0xF0
								&& DataSize >= 0 && DataSize <= arr_writeStatus2.length - 3)
						{
							DiagData = new byte[DataSize]; 
							
							for(int i=0; i< DiagData.length ; i++)
								DiagData[i] = arr_writeStatus2[i + 3];

							timeEnd=System.currentTimeMillis();
							final long timeEndTotal=timeEnd;
							// The total time since the first header read is appended just before
							// stateStr becomes the dialog text.
							stateStr += String.format("Sucess on =%d ms",timeEndTotal-timeStartTotal) +"\n";
							
							dialogTitle= "Tranfer Success";
							dialogContents= stateStr;
							mResultState = DIAG_RESULT_SUCESS;
						}
						else {
							mResultState = DIAG_RESULT_ERR;
						}
					}
				}
			}
			else {
				dialogTitle= "Error";
				dialogContents= "Service Can't be Oprating";
				mResultState = DIAG_RESULT_ERR;

			}
		}
		
		return DiagData;
	}
	
	/**
	 * Title, text and state reflect the last read method that set them.
	 */
	public String getTltle() {
		return dialogTitle;
	}

	public String getContents() {
		return dialogContents;
	}
	
	public int getResultSate() {
		return mResultState;
	}
}
