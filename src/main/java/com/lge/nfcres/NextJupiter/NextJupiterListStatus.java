/*
 * Builds a status table of thirteen labels paired by position with the numbers 0 to 12; it is
 * package-private, so only code in its package can create it.
 */
package com.lge.nfcres.NextJupiter;

import com.lge.nfcres.AbstractListResource;

class NextJupiterListStatus extends AbstractListResource {
	
	//Constructor
	public NextJupiterListStatus() 
	{
		// The base class field initializers have already created both lists; each method appends
		// to its own list, so the call order is free.
		createStringList();
        createIndexList();
	}
	
	@Override
	protected void createIndexList() 
	{
		m_indexList.add(0);
		m_indexList.add(1);
		m_indexList.add(2);
		m_indexList.add(3);
		m_indexList.add(4);
		m_indexList.add(5);
		m_indexList.add(6);
		m_indexList.add(7);
		m_indexList.add(8);
		m_indexList.add(9);
		m_indexList.add(10);
		m_indexList.add(11);
		m_indexList.add(12);
		
		
	}
	
	@Override
	protected void createStringList() 
	{
		// Order matters: position 9, END, is the number ResNextJupiterMapping reports as the end
		// state.
		m_stringList.add("OFF");
		m_stringList.add("INITIAL");
		m_stringList.add("PAUSE");
		m_stringList.add("STEAM");
		m_stringList.add("DRY");
		m_stringList.add("IRON");
        m_stringList.add("CUPBOARD");
        m_stringList.add("COOL");
        m_stringList.add("ANTICREASE");
        m_stringList.add("END");
        m_stringList.add("ERROR");
        m_stringList.add("SMARTDIAGNOSIS");
        m_stringList.add("CYCLE DOWNLOAD");
	}
}
