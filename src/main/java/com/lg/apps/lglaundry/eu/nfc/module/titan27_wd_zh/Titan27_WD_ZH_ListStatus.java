/*
 * Supplies the status vocabulary for this model's status mapping: a list of state names and a list
 * of raw status numbers. Both are filled in the constructor through the two create methods, into
 * the inherited m_stringList and m_indexList. The lists hold 28 entries each and line up by
 * position, so the name at position n belongs with the number at position n.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan27_wd_zh;

import com.lge.nfcres.AbstractListResource;

class Titan27_WD_ZH_ListStatus extends AbstractListResource {

	public Titan27_WD_ZH_ListStatus() {

		createStringList();
		createIndexList();
	}

	
	protected void createStringList() {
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
	

	/**
	 * The blank-line groups here (5, 11 and 12 entries) don't match those in createStringList (4,
	 * 12 and 12), so pair entries by counting positions. For example, the 15th number, 60, sits
	 * beside END, and 40 sits beside SPINING.
	 */
	protected void createIndexList() {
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


	
}
