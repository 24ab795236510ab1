/*
 * Reads and writes blocks on an NfcV tag using fixed-layout frames that start with the bytes 0x0A
 * and a command byte, then the address low byte first. A read fetches blockCnt 4-byte blocks in
 * one command. A write sends one command per 4-byte block. Every transceive retries on exceptions
 * until 10 s have passed since its first attempt. A response counts as success when its first byte
 * is 0, and any non-zero first byte ends that attempt with FAIL and no retry.
 */
package com.lge.nfc.tagtypepacket;

import android.nfc.Tag;
import android.nfc.tech.NfcV;

import com.lge.log.DebugLog;
import com.lge.nfc.util.ResultState;

public class NfcVPacket implements InterfaceTag{

	@Override
	public void setCommMode(int comm_mode) {
		return;
	}

	@Override
	public ResultState sendReadCommand(Tag mytag, byte[] picc,short startAdress, int blockCnt, byte[] data) {
		ResultState result = ResultState.FAIL;
		// Address goes low byte first and the count is sent as blockCnt - 1, e.g. address 0x0102
		// with 3 blocks gives 02, 01, 02.
		byte[] inputData = new byte[]{0x0A, 0x23, (byte) (0x000000FF&startAdress), (byte) ((0x0000FF00&startAdress) >> 8), (byte) (blockCnt - 1)};
		boolean errorOccured = true;
		long startTime = System.currentTimeMillis();
		long periodTime = 0;
		while (errorOccured && periodTime <= 10000L){
			try{//read command---------------------------------------
				NfcV localNfcV = NfcV.get(mytag);
				// Each attempt closes and then reconnects the technology before transceiving.
				localNfcV.close();
				localNfcV.connect();
				
				byte[] nfc_response = localNfcV.transceive(inputData);
				
				if(revReadResponse(nfc_response)){
					// Payload starts after the status byte; data must hold blockCnt*4 bytes and
					// the response must carry them, or arraycopy throws and the attempt is
					// retried.
					System.arraycopy(nfc_response, 1, data, 0, blockCnt*4);
					result = ResultState.OK;
				}
				else result = ResultState.FAIL;
				errorOccured = false;
			}
			catch(Exception e){
				
				DebugLog.e("NfcVPacket", e.getMessage());
				result = ResultState.FAIL;
				if(errorOccured) {
					periodTime = System.currentTimeMillis() - startTime;
					DebugLog.i("NfcVPacket","errorOccured delayTime : "+periodTime);
				}
			}
		}
		return result;
	}

	@Override
	public ResultState sendWriteCommand(Tag myTag, byte[] picc,short startAdress, byte[] writeData) {
		ResultState result = ResultState.FAIL;

		// Rounds up to whole 4-byte blocks, e.g. 10 bytes gives 3 blocks in a 12-byte buffer whose
		// last 2 bytes stay zero; empty data gives 0 blocks and returns FAIL.
		int blockCnt = writeData.length/4;
		if(!(writeData.length%4==0)) blockCnt++;

		byte[] remakeWriteData = new byte[blockCnt*4];
		System.arraycopy(writeData, 0, remakeWriteData, 0, writeData.length);

		// Each block gets its own frame and its own 10 s retry window, with the block address
		// placed low byte first.
		for(int i=0; i < blockCnt; i++){
			byte[] inputData = new byte[8];
			inputData[0] = 0x0A;
			inputData[1] = 0x21;
			inputData[2] = (byte) (0x000000FF&startAdress);
			inputData[3] = (byte) ((0x0000FF00&startAdress) >> 8);
			for(int cnt=0; cnt < 4; cnt++){
				inputData[4+cnt] = remakeWriteData[(i*4)+cnt];
			}
			boolean errorOccured = true;
			long startTime = System.currentTimeMillis();
			long periodTime = 0;
			while (errorOccured && periodTime <= 10000L){
				try{
					NfcV localNfcV = NfcV.get(myTag);
					localNfcV.close();
					localNfcV.connect();
					
					byte[] nfc_response = localNfcV.transceive(inputData);
					if(revWriteResponse(nfc_response)){
						// The address advances only after a block is accepted, so a retried block
						// is resent to the same address.
						startAdress = (short) (startAdress + 1);
						result = ResultState.OK;
					}
					else
						result = ResultState.FAIL;
					errorOccured = false;
				}
				catch(Exception e){

					DebugLog.e("NfcVPacket", e.getMessage());
					result = ResultState.FAIL;
					if(errorOccured) {
						periodTime = System.currentTimeMillis() - startTime;
						DebugLog.i("NfcVPacket","errorOccured delayTime : "+periodTime);
					}
				}
			}
			// Stops at the first block that is not OK, leaving earlier blocks written and
			// returning that block's result.
			if(result != ResultState.OK) break;
		}
		return result;
	}
	private boolean revReadResponse(byte[] response){
		return response[0]==0x00;
	}
	
	private boolean revWriteResponse(byte[] response){
		return response[0]==0x00;
	}
}
