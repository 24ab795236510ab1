/*
 * Common contract for tag transports that set a mode, then read or write blocks at a short
 * address.
 */
package com.lge.nfc.tagtypepacket;

import android.nfc.Tag;

import com.lge.nfc.util.ResultState;

public interface InterfaceTag {
	void setCommMode(int comm_mode);
	ResultState sendWriteCommand(Tag mytag,byte[] picc,short startAdress,byte[] writeData);
	ResultState sendReadCommand(Tag mytag,byte[] picc,short startAdress,int blockCnt,byte[] data);
}
