/*
 * Builds the dryer status table: seventeen numeric codes 0 to 16, each equal to its position,
 * paired in order with seventeen labels.
 */
package com.lge.nfcres.Dryer;

import com.lge.nfcres.AbstractListResource;

public class DryerListStatus extends AbstractListResource {

	//Constructor
	public DryerListStatus() 
	{
		// The base class field initializers run before this body, so both lists already exist;
		// each call appends to its own list, so their order does not matter.
		createStringList();
	    createIndexList();
	}
	
	@Override
	protected void createStringList() {
		m_indexList.add(0);
		m_indexList.add(1);
		m_indexList.add(2);
		m_indexList.add(3);
		m_indexList.add(4);
		m_indexList.add(5);
		m_indexList.add(6);
		m_indexList.add(7);
		m_indexList.add(8);
		m_indexList.add(9); // Error State
		m_indexList.add(10);
		m_indexList.add(11);
		m_indexList.add(12);
		m_indexList.add(13); 
		m_indexList.add(14);
		m_indexList.add(15);
		m_indexList.add(16);
		
	}

	@Override
	protected void createIndexList() {
		// Labels pair with the numbers by order, e.g. number 11 gives DUCT CLOGGING DISPLAYED.
		m_stringList.add("OFF");
		m_stringList.add("INITIAL");
		m_stringList.add("PAUSE");
		m_stringList.add("DRY");
		m_stringList.add("COOLING");
		m_stringList.add("STEAM");
		m_stringList.add("MIST");
	    m_stringList.add("WRINKLE CARE");
	    m_stringList.add("END");
	    m_stringList.add("ERROR");
	    m_stringList.add("INSTALL CHECK");
		m_stringList.add("DUCT CLOGGING DISPLAYED");
		m_stringList.add("Firmware Download");
		m_stringList.add("Cycle Download");
		m_stringList.add("Smart Diagnosis");
		m_stringList.add("Smart Grid_DL");
		m_stringList.add("Smart Grid_SR");
	}

}
