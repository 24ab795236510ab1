/*
 * Supplies washer status names and numeric codes as two lists of 23 entries each, filled once in
 * the constructor through the base class's list hooks.
 */
package com.lg.apps.lglaundry.eu.nfc.module.sapience_best;

import com.lge.nfcres.AbstractListResource;

class Sapience_ListStatus extends AbstractListResource {
	/**
	 * Both hooks run from this constructor, so m_stringList and m_indexList must already exist
	 * from the base class when this body starts.
	 */
	public Sapience_ListStatus() {
		createStringList();
		createIndexList();
	}
	
	@Override
	protected void createStringList() {
		m_stringList.add("OFF"); // 0
		m_stringList.add("INITIAL"); // 1
		m_stringList.add("PAUSE"); // 2
		m_stringList.add("ERROR_END"); // 3
		m_stringList.add("WIFI_SETTING"); //4
		m_stringList.add("RESERVE"); // 5
		m_stringList.add("SMART_GRID"); //6
		m_stringList.add("DETECTING");// 7
		m_stringList.add("ADD_DRAIN"); // 8
		m_stringList.add("DETERGENT_AMOUNT"); // 9

		m_stringList.add("WASHING"); // 10
		m_stringList.add("SHOES_REFRESH"); // 11
		m_stringList.add("SHOES_DRY");// 12
		m_stringList.add("RINSING");// 13
		m_stringList.add("RINSE_HOLD");// 14
		m_stringList.add("SPINNIG");// 15
		m_stringList.add("DRYING");// 16
		m_stringList.add("END");// 17
		m_stringList.add("FRESH_CARE");// 18
		m_stringList.add("Smart Diagnosis");// 19
		m_stringList.add("Cycle Download");// 20
		m_stringList.add("Firmware Download");// 21
		m_stringList.add("");// 22
	}

	@Override
	protected void createIndexList() {
		// Keep this list the same length and order as the string list; for example, position 10
		// holds 23 here and WASHING there.
		m_indexList.add(0);
		m_indexList.add(5);
		m_indexList.add(6);
		m_indexList.add(7);
		m_indexList.add(8);
		m_indexList.add(10);
		m_indexList.add(11);
		m_indexList.add(20);
		m_indexList.add(21);
		m_indexList.add(22);
		m_indexList.add(23);
		m_indexList.add(26);
		m_indexList.add(27);
		m_indexList.add(30);
		m_indexList.add(31);
		m_indexList.add(40);
		m_indexList.add(50);
		m_indexList.add(60);
		m_indexList.add(61);
		m_indexList.add(62);
		m_indexList.add(63);
		m_indexList.add(64);
		m_indexList.add(65);
	}

}
