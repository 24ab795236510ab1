/*
 * Reads and writes a tag over IsoDep with APDU-style frames: a class byte, an instruction byte,
 * P1/P2 built from the 16-bit address, a length byte, then any data. Each call opens, transceives
 * and closes its own connection. A call ends after the first response and judges it only by its
 * last two bytes. An exception makes it try again until 10 s have passed since the first attempt.
 * The fields hold the header bytes between calls: P1's mode bits are set by sendReadCommand and
 * reused by sendWriteCommand.
 */
package com.lge.nfc.tagtypepacket;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import com.lge.log.DebugLog;
import com.lge.nfc.util.ResultState;

import java.util.Arrays;

public class IsoDepPacket implements InterfaceTag{
	private final byte input_cla = (byte) 0x00;
	private final byte input_ins_read = (byte) 0xB0;	//read command
	private final byte input_ins_write = (byte) 0xD6;	//write command
	private byte input_p1_mode = (byte) 0x00;
	private byte input_p1 = (byte) 0x00;
	private byte input_p2 = (byte) 0x00;
	private int mode_RF = 1;
	
	@Override
	public void setCommMode(int comm_mode) {
		return;
	}

	@Override
	public ResultState sendReadCommand(Tag myTag,byte[] picc,short startAdress,int blockCnt,byte[] data) {
		
		ResultState result = ResultState.FAIL;
		// Splits the address into two bytes, e.g. 0x0123 gives 0x01 (later P1) and 0x23 (P2).
		byte startAdress0 = (byte) (0x000000FF&((int)startAdress >> 8));
		byte startAdress1 = (byte) (0x000000FF&startAdress);
		// mode_RF is fixed at 1 and setCommMode ignores its argument, so this always picks 0x00
		// for the P1 mode bits.
		if (mode_RF == 1)
			input_p1_mode = 0x00;
		else if (mode_RF == 0)
			input_p1_mode = 0x40;
		input_p1 = (byte) (startAdress0 | input_p1_mode);
		input_p2 = startAdress1;
		// The length byte asks for 16 bytes per block, e.g. blockCnt 2 gives 32; the byte cast
		// keeps only the low 8 bits, so 16 blocks gives 0.
		byte[] inputdata = new byte[]{input_cla,input_ins_read,input_p1,input_p2,(byte) (16*blockCnt)};
		boolean errorOccured = true;
		long startTime = System.currentTimeMillis();
		long periodTime = 0;
		// retry until a response arrives or the 10 s timeout passes
		while (errorOccured && periodTime <= 10000L){
			try{
				IsoDep localIsoDep = IsoDep.get(myTag);
				localIsoDep.connect();
				try{
					byte[] nfc_response = localIsoDep.transceive(inputdata);
					// A response shorter than two bytes makes copyOfRange throw, which the catch
					// treats as a failed attempt and retries.
					result = revReadResponse(Arrays.copyOfRange(nfc_response, nfc_response.length-2, nfc_response.length));
					if (result == ResultState.OK){	
						// Copies the response without its two status bytes, cut to whichever is
						// shorter, so a small data buffer receives only a prefix.
						System.arraycopy(nfc_response, 0, data, 0, Math.min(data.length, nfc_response.length - 2));
					}
					errorOccured = false;
				}finally{
					localIsoDep.close();
				}
			} catch(Exception e){
				DebugLog.e("IsoDepPacket", e.getMessage());
				result = ResultState.FAIL;
				// If close throws after a response was handled, errorOccured is already false, so
				// the result becomes FAIL and the loop still ends without retrying.
				if(errorOccured) {
					periodTime = System.currentTimeMillis() - startTime;
					DebugLog.i("IsoDepPacket","errorOccured delayTime : "+periodTime);
				}
			}
		}
		return result;
	}

	@Override
	public ResultState sendWriteCommand(Tag myTag,byte[] picc,short startAdress,byte[] writeData) {

		byte startAdress0 = (byte) (0x000000FF&((int)startAdress >> 8));
		byte startAdress1 = (byte) (0x000000FF&startAdress);
		
		input_p1 = (byte) (startAdress0 | input_p1_mode);
		input_p2 = startAdress1;
		ResultState result = ResultState.FAIL;
		int data_len = 5;
		
		byte[] inputdata = new byte[writeData.length+data_len];
		inputdata[0] = input_cla;
		inputdata[1] = input_ins_write;
		inputdata[2] = input_p1;
		inputdata[3] = input_p2;
		// The length byte is writeData's length cast to a byte, so only its low 8 bits are sent;
		// empty data sends a 5-byte header alone.
		inputdata[4] = (byte) (writeData.length);
		for(int cnt=0; cnt < writeData.length; cnt++){
			inputdata[cnt+5] = writeData[cnt];
		}
		boolean errorOccured = true;
		long startTime = System.currentTimeMillis();
		long periodTime = 0;

		while (errorOccured && periodTime <= 10000L){
			try{
				IsoDep localIsoDep = IsoDep.get(myTag);
				localIsoDep.connect();
				try{
					byte[] response_data = localIsoDep.transceive(inputdata);
					if(revWriteResponse(Arrays.copyOfRange(response_data, response_data.length-2, response_data.length))==ResultState.OK){
						result = ResultState.OK; 
					}
					else {
						result = ResultState.FAIL;						
					}
					errorOccured = false;
				} finally {
					localIsoDep.close();
				}
			} catch(Exception e){
				DebugLog.e("IsoDepPacket", e.getMessage());
				result = ResultState.FAIL;
				if(errorOccured) {
					periodTime = System.currentTimeMillis() - startTime;
					DebugLog.i("IsoDepPacket","errorOccured delayTime : "+periodTime);
				}
			}
		}
		return result;
	}
		
	private ResultState revReadResponse(byte[] nfc_response){
		// The cast keeps only the low byte, so the expected pair is 0x90, 0x00.
		byte[] right_response = new byte[]{(byte) 0xffffff90,0x00};
		return Arrays.equals(right_response, nfc_response)? ResultState.OK : ResultState.FAIL;
	}
	private ResultState revWriteResponse(byte[] nfc_response){
		byte[] right_response = new byte[]{(byte) 0xffffff90,0x00};
		return Arrays.equals(right_response, nfc_response)? ResultState.OK : ResultState.FAIL;
	}
}
