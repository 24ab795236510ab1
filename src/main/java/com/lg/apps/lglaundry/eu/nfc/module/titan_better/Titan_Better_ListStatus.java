/*
 * Maps washer status codes to state names for the NFC resource layer using two parallel lists: the
 * string at each position names the code at the same position in the index list. The constructor
 * fills both, so the two lists must keep the same length and order.
 */
package com.lg.apps.lglaundry.eu.nfc.module.titan_better;

import com.lge.nfcres.AbstractListResource;

class Titan_Better_ListStatus extends AbstractListResource
{
	public Titan_Better_ListStatus()
	{
		createStringList();
		
		createIndexList();
	}
	
	@Override
	protected void createIndexList()
	{
		// Codes 0 to 14 run consecutively; codes 15 to 253 have no entry.
		m_indexList.add(Integer.valueOf(0));
		m_indexList.add(Integer.valueOf(1));
		m_indexList.add(Integer.valueOf(2));
		m_indexList.add(Integer.valueOf(3));
		m_indexList.add(Integer.valueOf(4));
		m_indexList.add(Integer.valueOf(5));
		m_indexList.add(Integer.valueOf(6));
		m_indexList.add(Integer.valueOf(7));
		m_indexList.add(Integer.valueOf(8));
		m_indexList.add(Integer.valueOf(9));

		m_indexList.add(Integer.valueOf(10)); //REFRESH
		m_indexList.add(Integer.valueOf(11)); //COOLDOWN
		m_indexList.add(Integer.valueOf(12)); //RINSEHOLD
		m_indexList.add(Integer.valueOf(13)); //COOLFAN
		m_indexList.add(Integer.valueOf(14)); //STEAMSOFTENER

		
		// These sit at positions 15 and 16 and pair with PAUSE and OFF; 0xFE is 254 and 0xFF is
		// 255.
		m_indexList.add(Integer.valueOf(0xFE)); //PAUSE
		m_indexList.add(Integer.valueOf(0xFF)); //OFF
	}
	
	@Override
	protected void createStringList()
	{
		m_stringList.add("INITIAL");
		m_stringList.add("DETECTING");
		m_stringList.add("DISPLAY_LOAD_LEVEL");
		m_stringList.add("RESERVATION");
		m_stringList.add("PREWASH");
		m_stringList.add("WASH");
		m_stringList.add("RINSE");
		m_stringList.add("SPIN");
		m_stringList.add("DRY");
		m_stringList.add("END");
		
		m_stringList.add("REFRESH");    //10
		m_stringList.add("COOLDOWN");
		m_stringList.add("RINSEHOLD");
		m_stringList.add("COOLFAN");
		m_stringList.add("STEAMSOFTENER");
		
		m_stringList.add("PAUSE");
		m_stringList.add("OFF");
	}
}
