/*
 * Writes an NdefMessage to a tag and returns true only when the write or the format step finishes
 * without an exception. If the tag already exposes Ndef, the message is written only when the tag
 * is writable and its maximum size is at least the message's byte length. Otherwise the tag is
 * formatted with the message through NdefFormatable when it supports that. Every failure is logged
 * and returns false.
 */
package com.lge.nfc.tagtypepacket;

import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;

import com.lge.log.DebugLog;

import java.io.IOException;

public class NDEFPacket {	
	
	private static String TAG_IS = "";
	
	public static boolean writeNdefMsg(NdefMessage ndefMessage, Tag myTag) {
		boolean result = false;
		int size = ndefMessage.toByteArray().length;

		// check tech info
		DebugLog.i(TAG_IS, "============================================================");
		for(int i=0;i<myTag.getTechList().length;i++) {
			DebugLog.i(TAG_IS, myTag.getTechList()[i]);
		}
		DebugLog.i(TAG_IS, myTag.toString());
		DebugLog.i(TAG_IS, "============================================================");
		
		try {
			DebugLog.i(TAG_IS, "starting.. try catch");
			Ndef ndef = Ndef.get(myTag);
			DebugLog.i(TAG_IS, "Ndef ndef = Ndef.get(tag); -- success");
			// Ndef.get returns null when the tag does not list the Ndef technology, which sends
			// control to the formatting branch.
			if (ndef != null) {
				ndef.connect();
				DebugLog.i(TAG_IS, "connect -- success");
				
				if (!ndef.isWritable()) {
					DebugLog.e(TAG_IS, "Tag is read-only.");
				} else if (ndef.getMaxSize() < size) {
					DebugLog.e(TAG_IS, "Tag capacity is " + ndef.getMaxSize() + " bytes, message is " + size + " bytes.");
				} else {
					ndef.writeNdefMessage(ndefMessage);
					DebugLog.i(TAG_IS, "Wrote message to pre-formatted tag.");
					result = true;
				}
			} else {
				DebugLog.i(TAG_IS, "ndef == null..."); 
				// A formatting IOException is caught here and only logged, so result stays false.
				NdefFormatable format = NdefFormatable.get(myTag);
				if (format != null) {
					try {
						format.connect();
						DebugLog.i(TAG_IS, "connected");
						format.format(ndefMessage);
						DebugLog.i(TAG_IS, "Formatted tag and wrote message");
						result = true;
					} catch (IOException e) {
						DebugLog.e(TAG_IS, "Failed to format tag as ndef.");
					}
				} else {
					DebugLog.e(TAG_IS, "Tag doesn't support NDEF.");
				}
			}
		} catch (Exception e) {
			DebugLog.i(TAG_IS, e.getMessage());
			DebugLog.e(TAG_IS, "Failed to write tag");
		}
		return result;
	}
}
