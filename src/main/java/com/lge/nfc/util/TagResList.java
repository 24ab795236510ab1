/*
 * Keeps one eagerly created instance that lists the Android tag technology class names, plus
 * "Default", in the index order of NFCProtocol's TAG_TYPE constants.
 */
package com.lge.nfc.util;

import java.util.ArrayList;
import java.util.List;

public class TagResList {
	private static TagResList singleton = new TagResList();

	ArrayList<String> TechList = new ArrayList<String>();

	private TagResList() {

		TechList.add("android.nfc.tech.IsoDep"); //0
		TechList.add("android.nfc.tech.MifareClassic"); //1
		TechList.add("android.nfc.tech.MifareUltralight"); //2
		TechList.add("android.nfc.tech.Ndef"); //3
		TechList.add("android.nfc.tech.NdefFormatable"); //4
		TechList.add("android.nfc.tech.NfcA"); //5
		TechList.add("android.nfc.tech.NfcB"); //6
		TechList.add("android.nfc.tech.NfcBarcode"); //7
		TechList.add("android.nfc.tech.NfcF"); //8
		TechList.add("android.nfc.tech.NfcV"); //9
		TechList.add("Default"); //10
	}

	public static TagResList getInstance() {
		return singleton;
	}

	/**
	 * Returns the shared list itself, so a change made by one caller is seen by every other
	 * caller.
	 */
	public List<String> getTechList() {
		return TechList;
	}
}
