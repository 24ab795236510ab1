/*
 * Holds the washer status codes and their names as two lists, both filled in the constructor. Each
 * list has 28 entries, so the entry at each position lines up with the same position in the other.
 * For example, 0 pairs with OFF, 40 with SPINING, 60 with END and 90 with MOTORTEST. Changing one
 * list without changing the other at the same position breaks that pairing.
 */
package com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn;

import com.lge.nfcres.AbstractListResource;

class Victor_WO_PN_ListStatus extends AbstractListResource{

	public Victor_WO_PN_ListStatus(){
		createStringList();
		createIndexList();
	}
	
	@Override
	protected void createIndexList() {
		// The codes have gaps (nothing between 0 and 5, or between 10 and 20), so a code missing
		// from this list has no entry here. Keep this list in the same order as createStringList.
		m_indexList.add(0);
		m_indexList.add(5);
		m_indexList.add(6);
		m_indexList.add(7);
		m_indexList.add(10);
		m_indexList.add(20);
		m_indexList.add(21);
		m_indexList.add(22);
		m_indexList.add(23);
		m_indexList.add(25);
		m_indexList.add(30);
		m_indexList.add(31);
		m_indexList.add(40);
		m_indexList.add(50);
		m_indexList.add(60);
		m_indexList.add(61);
		m_indexList.add(70);
		m_indexList.add(71);
		m_indexList.add(72);
		m_indexList.add(73);
		m_indexList.add(74);
		m_indexList.add(75);
		m_indexList.add(76);
		m_indexList.add(77);
		m_indexList.add(80);
		m_indexList.add(81);
		m_indexList.add(82);
		m_indexList.add(90);
	}

	@Override
	protected void createStringList() {
		// Position 12 (SPINING) must stay paired with code 40 in createIndexList.
		m_stringList.add("OFF");
		m_stringList.add("INITIAL");
		m_stringList.add("PAUSE");
		m_stringList.add("ERROR_END");
		m_stringList.add("RESERVE");
		m_stringList.add("DETECTING");
		m_stringList.add("ADD_DRAIN");
		m_stringList.add("DETERGENT");
		m_stringList.add("WASHING");
		m_stringList.add("SHOES");
		m_stringList.add("RINSING");
		m_stringList.add("RINSEHOLD");
		m_stringList.add("SPINING");
		m_stringList.add("DRYING");
		m_stringList.add("END");
		m_stringList.add("TUMBLING");
		m_stringList.add("STEAM_PAUSE");
		m_stringList.add("STEAM_START");
		m_stringList.add("LCD_DEMO_PUASE");
		m_stringList.add("LCD_DEMO_START");
		m_stringList.add("ECO_DEMO_PAUSE");
		m_stringList.add("ECO_DEMO_START");
		m_stringList.add("NEWMOTION_DEMO_PAUSE");
		m_stringList.add("NEWMOTION_DEMO_START");
		m_stringList.add("TOTALCYCLE_VIEW");
		m_stringList.add("NORMAL_TUB_CLEAN_ALARM");
		m_stringList.add("TUB_CLEAN_ALARM_AFTER_SHOES");
		m_stringList.add("MOTORTEST");
	}

}
