/*
 * Reads and writes blocks on an NfcF tag through one framed command per call, with no retries.
 * Each frame holds a length byte, a command byte, the caller's picc bytes at indexes 2 to 9, a
 * one-entry service list at 10 to 12, a block count at 13, and one 3-byte element per block from
 * 14. Write frames carry the data after those elements. setCommMode chooses the mode byte placed
 * in each element. The status pair in the response is mapped to a ResultState, and a
 * TagLostException or any other exception gives TAG_LOST or EXCEPTION_FAIL. After each transceive,
 * an empty message is posted to PopupNfcSend.progressHandler, so that handler must exist before a
 * call.
 */
package com.lge.nfc.tagtypepacket;

import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.NfcF;

import com.lg.apps.lglaundry.eu.nfc.PopupNfcSend;
import com.lge.log.DebugLog;
import com.lge.nfc.util.Helper;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.NFCRepository;
import com.lge.nfc.util.ResultState;

import java.util.Arrays;

public class NfcFPacket implements InterfaceTag{
	private final byte input_command_read = (byte) 0x06;
	private final byte input_command_write = (byte) 0x08;
	/**
	 * Replaced by the caller's picc on every read or write, so this initial content is only used
	 * until the first call.
	 */
	private byte[] input_picc = new byte[]{0x02,(byte) 0xfe,0,0,0,0,0,0};
	private byte input_service = (byte) 0x01;
	private final byte[] input_servicelist = new byte[]{(byte) 0x09,0x00};
	/**
	 * Third byte of every block element; setCommMode sets it to 0x00 for mode 1 or 0x04 for mode 0
	 * and leaves it unchanged for any other value.
	 */
	private byte mode_RF = 0x00;
	/**
	 * Holds the block count of the latest call and is used only in the read status log.
	 */
	private int m_blockCnt = 0;
	/**
	 * Shared across calls: it holds the latest read response and is what both catch blocks log, so
	 * a failed write logs the response of the previous read.
	 */
	private byte[] lastResponse = new byte[200];
	
	public NfcFPacket() {
	}
	@Override
	public void setCommMode(int comm_mode) {
		if (comm_mode == 1) mode_RF = 0x00;
		else if (comm_mode == 0) mode_RF = 0x04;
	}

	@Override
	public ResultState sendReadCommand(Tag mytag, byte[] picc, short startAdress, int blockCnt, byte[] data) {	
			
		m_blockCnt = blockCnt;
		ResultState result = ResultState.FAIL;
		input_picc = picc;
		// Frame size is 14 header bytes plus 3 per block, e.g. blockCnt 2 gives 20.
		byte[] inputdata = new byte[14+blockCnt*3];
		// The cast keeps the low 8 bits, so the length is right only while 14+3*blockCnt stays
		// under 256, i.e. up to 80 blocks.
		inputdata[0] = (byte)inputdata.length;
		inputdata[1] = input_command_read;
		// picc is expected to hold 8 bytes; fewer leave zeros before index 10, and more than 8 are
		// overwritten by the service bytes.
		for(int i=0; i < input_picc.length; i++){
			inputdata[i+2] = input_picc[i];	
		}
		inputdata[10] = input_service;
		inputdata[11] = input_servicelist[0];
		inputdata[12] = input_servicelist[1];
		inputdata[13] = (byte) blockCnt;
		
		for(int cnt=0; cnt < blockCnt; cnt++){
			inputdata[14+(3*cnt)] = (byte) (0x0000FF00&((int)startAdress << 8));
			inputdata[15+(3*cnt)] = (byte) (0x000000FF&startAdress);
			// The byte cast keeps the address in -128..127, so the address wraps from 127 to -128
			// when the next element is built.
			startAdress = (byte) (startAdress + 1);
			inputdata[16+(3*cnt)] = mode_RF;
			
		}
		
		try{
			DebugLog.e("NfcFPacket", "Try Start==================================");
			NfcF localNfcF = NfcF.get(mytag);
			localNfcF.connect();
			
			if(localNfcF.isConnected()){
				DebugLog.e("NfcFPacket", "NfcF Connect Success!");    
			}
			else{
				DebugLog.e("NfcFPacket", "NfcF Connect Failed!");
				result = ResultState.TAG_LOST;
			}
			try{
				// Marks the old buffer before transceive replaces the field with the new response
				// array.
				lastResponse[0] = (byte) 0x00;
				DebugLog.e("NfcFPacket", "inputdata : " + Helper.datashow(inputdata));
				lastResponse = localNfcF.transceive(inputdata);
				DebugLog.e("NfcFPacket", "NfcF transceive Success! : "+Helper.datashow(lastResponse));
				PopupNfcSend.progressHandler.sendMessage(PopupNfcSend.progressHandler.obtainMessage());
				
				// Takes response bytes 1 to 12, so the status pair checked later is response bytes
				// 10 and 11 and the payload starts at byte 13.
				byte[] responseHeader = Arrays.copyOfRange(lastResponse, 1, 13);
				result = revReadResponse(responseHeader);
				if (result == ResultState.OK){	//revRead Response Check & Return Response Header
					// Copies exactly data.length bytes from offset 13; if the response is shorter
					// than 13 + data.length, arraycopy throws and the call returns EXCEPTION_FAIL.
					System.arraycopy(lastResponse, responseHeader.length + 1, data, 0, data.length);
				} else {
					DebugLog.e("NfcFPacket","Dismatch response");
				}
				
			}finally{
				localNfcF.close();
			}
		} catch (TagLostException e) {
			result = ResultState.TAG_LOST;
			DebugLog.e("NfcFPacket", "TasLost Exception Occured=================================");
			DebugLog.e("NfcFPacket", "data : " + Helper.datashow(lastResponse));
		} catch (Exception e) {
			result = ResultState.EXCEPTION_FAIL;
			DebugLog.e("NfcFPacket", "IO Exception Occured=================================");
			DebugLog.e("NfcFPacket", "data : " + Helper.datashow(lastResponse));
		}
		return result;
	}

	@Override
	public ResultState sendWriteCommand(Tag mytag, byte[] picc, short startAdress,
			byte[] writeData) {
		ResultState result = ResultState.FAIL;
		input_picc = picc;
		// Rounds up to whole 16-byte blocks, e.g. 20 bytes gives 2 blocks and 32 bytes also gives
		// 2.
		int blockCnt = writeData.length/16;
		if(!(writeData.length%16==0)) {
			blockCnt++;
		}
		m_blockCnt = blockCnt;
		// Used only for its length; padding bytes in the frame stay zero because new arrays are
		// zero-filled.
		byte[] remakeWriteData = new byte[blockCnt*16];
		byte[] response_data = new byte[13];		
		System.arraycopy(writeData, 0, remakeWriteData, 0, writeData.length);

		// Frame size is 14 plus 3 per block plus the padded data, e.g. 20 bytes of data gives
		// 14+6+32=52; the length byte fits only up to 12 blocks (242), while 13 blocks gives 261.
		byte[] inputdata = new byte[14+(blockCnt*3)+remakeWriteData.length];
		inputdata[0] = (byte) (inputdata.length);
		inputdata[1] = input_command_write;
		for(int cnt=0; cnt < input_picc.length; cnt++){
			inputdata[cnt+2] = input_picc[cnt];
		}
		inputdata[10] = input_service;	
		inputdata[11] = input_servicelist[0];
		inputdata[12] = input_servicelist[1];
		inputdata[13] = (byte) (blockCnt);

		for(int cnt=0; cnt < blockCnt; cnt++){
			inputdata[14+(3*cnt)] = (byte) (0x0000FF00&((int)startAdress << 8));
			inputdata[15+(3*cnt)] = (byte) (0x000000FF&startAdress);
			startAdress = (byte) (startAdress + 1);
			inputdata[16+(3*cnt)] = mode_RF;
			
		}

		// Copies only the caller's bytes after the block elements, so the last block is padded
		// with zeros up to its 16-byte boundary.
		for(int cnt=0; cnt < writeData.length; cnt++){
			inputdata[14+(blockCnt*3)+(cnt)] = writeData[cnt];
		}
		
		try{
			DebugLog.e("NfcFPacket", "Try Start==================================");
			NfcF localNfcF = NfcF.get(mytag);
			localNfcF.connect();
			
			if(localNfcF.isConnected()){
				DebugLog.e("NfcFPacket", "NfcF Connect Success!");    
			}
			else{
				DebugLog.e("NfcFPacket", "NfcF Connect Failed!");
			}
			try{
				response_data[0] = 0x00;
				response_data = localNfcF.transceive(inputdata);
				PopupNfcSend.progressHandler.sendMessage(PopupNfcSend.progressHandler.obtainMessage());
				
				// Takes response bytes 1 to 11; indexes 9 and 10 of this slice are response bytes
				// 10 and 11, the same status pair the read path checks.
				byte[] compare_data = Arrays.copyOfRange(response_data,1,12);

				result = revWriteResponse(compare_data);
				if(result==ResultState.OK) {
					DebugLog.e("NfcFPacket", "Result is OK");
				}
				else{
					DebugLog.e("NfcFPacket", "Dismatch response");
				}
			}finally{
				localNfcF.close();
				}
		} catch (TagLostException e) {
			result = ResultState.TAG_LOST;
			DebugLog.e("NfcFPacket", "Tag Lost Exception Occured=================================");
			DebugLog.e("NfcFPacket", "data : " + Helper.datashow(lastResponse));
		} catch (Exception e) {
			result = ResultState.EXCEPTION_FAIL;
			DebugLog.e("NfcFPacket", "IO Exception Occured=================================");
			DebugLog.e("NfcFPacket", "data : " + Helper.datashow(lastResponse));
		}

		return result;
	}
	
	/**
	 * Classifies the 12-byte header slice. It is OK only when both status bytes are 0 and its
	 * first byte is non-zero. Otherwise the status pair is compared in order against FF 50, FF 51,
	 * the empty arrays and FF 60. The empty arrays can never equal a 2-byte pair, so their
	 * branches are never reached. Any unmatched pair gives FAIL.
	 */
	private ResultState revReadResponse(byte[] nfcResponse){
		ResultState result = ResultState.FAIL;
		byte[] nfc_response_status_servicefile = new byte[]{};
		byte[] nfc_response_status_block = new byte[]{};
		byte[] nfc_response_status_service = new byte[]{};
		byte[] nfc_response_status_mode = new byte[]{};
		byte[] nfc_response_status_feram = new byte[]{(byte)0xff,(byte)0x60};
		byte[] nfc_response_status_host = new byte[]{(byte) 0xff,(byte) 0x51};
		byte[] nfc_response_status_Noresponse = new byte[]{(byte) 0xff,(byte) 0x50};
		// Indexes 9 and 10 require a slice of at least 11 bytes; copyOfRange pads short responses
		// with zeros, so a short reply reads as a zero status with whatever first byte it had.
		byte[] nfc_response_status = new byte[]{nfcResponse[9],nfcResponse[10]};
		
		if ( nfcResponse[9] == 0 && nfcResponse[10] == 0 && nfcResponse[0] != 0) result = ResultState.OK;
		else if(Arrays.equals(nfc_response_status_Noresponse,nfc_response_status)) {
			DebugLog.e("NfcFpacket", "No response from the host.");
			result = ResultState.NO_RESPONSE;
			// A missing host reply is reported as PRODUCT_ERROR_STATE instead of NO_RESPONSE when
			// the shared device state is both an error state and powered on.
			if(NFCProtocol.isErrorState(NFCRepository.device_State) && NFCProtocol.isPowerOn(NFCRepository.device_State)) {
				result = ResultState.PRODUCT_ERROR_STATE;
			}
		}
		else if(Arrays.equals(nfc_response_status_host,nfc_response_status)) {
			DebugLog.e("NfcFpacket", "The host responded with an error.");
			result=ResultState.HOST_ERROR;
		}
		
		else if(Arrays.equals(nfc_response_status_servicefile, nfc_response_status)) {
			DebugLog.e("NfcFpacket", "The number of service files was out of the specification.");
			result=ResultState.FAIL;
		}
		else if(Arrays.equals(nfc_response_status_block, nfc_response_status)) {
			DebugLog.e("NfcFpacket", "The number of blocks was out of the specification.");
			result=ResultState.FAIL;
		}
		else if(Arrays.equals(nfc_response_status_service, nfc_response_status)) {
			DebugLog.e("NfcFpacket", "Some settings for multiple service were different from the specification.");
			result=ResultState.FAIL;
		}
		else if(Arrays.equals(nfc_response_status_mode, nfc_response_status)){
			DebugLog.e("NfcFpacket", "Illegal access mode setting (except All-0)");
			DebugLog.e("NfcFpacket", "Illegal mode setting (RFU setting)");
			DebugLog.e("NfcFpacket", "Block number was specified outside FeRAM.");
			DebugLog.e("NfcFpacket", "Ascending order was not used to specify block numbers in tunnel mode.BlockCnt : " + m_blockCnt);
			result=ResultState.FAIL;
		}
		else if(Arrays.equals(nfc_response_status_feram,nfc_response_status))
		{
			DebugLog.e("NfcFpacket", "Write access to FeRAM-Read-Only area(RORF setting)");
			// Only the read path returns RESPONSE_FAIL for FF 60; revWriteResponse maps the same
			// pair to FAIL.
			result=ResultState.RESPONSE_FAIL;
		}
		else {
			DebugLog.e("NfcFpacket", "Error Response :"+Helper.ConvertHexByteArrayToString(nfc_response_status));
			result=ResultState.FAIL;
		}
		return result;
	}
	
	/**
	 * Same classification as revReadResponse on an 11-byte slice, except that FF 60 returns FAIL
	 * and the log line omits the block count.
	 */
	private ResultState revWriteResponse(byte[] nfcResponse){
		ResultState result = ResultState.FAIL;
		byte[] nfc_response_status_servicefile = new byte[]{};
		byte[] nfc_response_status_block = new byte[]{};
		byte[] nfc_response_status_service = new byte[]{};
		byte[] nfc_response_status_mode = new byte[]{};
		byte[] nfc_response_status_feram = new byte[]{(byte)0xff,(byte)0x60};
		byte[] nfc_response_status_host = new byte[]{(byte) 0xff,(byte) 0x51};
		byte[] nfc_response_status_Noresponse = new byte[]{(byte) 0xff,(byte) 0x50};
		byte[] nfc_response_status = new byte[]{nfcResponse[9],nfcResponse[10]};
		
		if ( nfcResponse[9] == 0x00 && nfcResponse[10] == 0x00 && (nfcResponse[0] != 0x00) )
		{
			result= ResultState.OK; 
		}		
		else if(Arrays.equals(nfc_response_status_Noresponse,nfc_response_status)) {
			DebugLog.e("NfcFpacket", "No response from the host.");
			result = ResultState.NO_RESPONSE;
			if(NFCProtocol.isErrorState(NFCRepository.device_State) && NFCProtocol.isPowerOn(NFCRepository.device_State)) {
				result = ResultState.PRODUCT_ERROR_STATE;
			}
		}
		else if(Arrays.equals(nfc_response_status_host,nfc_response_status)) {
			DebugLog.e("NfcFpacket", "The host responded with an error.");
			result=ResultState.HOST_ERROR;
		}
		
		else if(Arrays.equals(nfc_response_status_servicefile, nfc_response_status)) {
			DebugLog.e("NfcFpacket", "The number of service files was out of the specification.");
			result=ResultState.FAIL;
		}
		else if(Arrays.equals(nfc_response_status_block, nfc_response_status)) {
			DebugLog.e("NfcFpacket", "The number of blocks was out of the specification.");
			result=ResultState.FAIL;
		}
		else if(Arrays.equals(nfc_response_status_service, nfc_response_status)) {
			DebugLog.e("NfcFpacket", "Some settings for multiple service were different from the specification.");
			result=ResultState.FAIL;
		}
		else if(Arrays.equals(nfc_response_status_mode, nfc_response_status)){
			DebugLog.e("NfcFpacket", "Illegal access mode setting (except All-0)");
			DebugLog.e("NfcFpacket", "Illegal mode setting (RFU setting)");
			DebugLog.e("NfcFpacket", "Block number was specified outside FeRAM.");
			DebugLog.e("NfcFpacket", "Ascending order was not used to specify block numbers in tunnel mode.");
			result=ResultState.FAIL;
		}
		else if(Arrays.equals(nfc_response_status_feram,nfc_response_status))
		{
			DebugLog.e("NfcFpacket", "Write access to FeRAM-Read-Only area(RORF setting)");
			result=ResultState.FAIL;
		}
		else {
			DebugLog.e("NfcFpacket", "Error Response :"+Helper.ConvertHexByteArrayToString(nfc_response_status));
			result=ResultState.FAIL;
		}
		return result;
	}
}
