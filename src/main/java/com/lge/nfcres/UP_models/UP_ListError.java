/*
 * Error-code table of seventeen code names and seventeen numbers, filled by the constructor
 * through the two overrides, names first.
 */
package com.lge.nfcres.UP_models;

import com.lge.nfcres.AbstractListResource;

class UP_ListError extends AbstractListResource {
	public UP_ListError() {
		createStringList();
		createIndexList();
	}

	@Override
	protected void createIndexList() {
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
		m_indexList.add(13);
		m_indexList.add(14);
		// Number 15 is skipped, so from here on position and number part ways: position 15 holds
		// 16 and lines up with "SHE", and position 16 holds 17 with "DE1".
		m_indexList.add(16);
		m_indexList.add(17);
	}

	@Override
	protected void createStringList() {
		m_stringList.add("NO_ERROR");
		m_stringList.add("DE2");
		m_stringList.add("IE");
		m_stringList.add("OE");
		m_stringList.add("UE");
		m_stringList.add("FE");
		m_stringList.add("PE");
		m_stringList.add("tE");
		m_stringList.add("LE");
		m_stringList.add("CE");
		m_stringList.add("dHE");
		m_stringList.add("PFE");
		m_stringList.add("FF");
		m_stringList.add("dCE");
		m_stringList.add("EE");
		m_stringList.add("SHE");
		m_stringList.add("DE1");
	}
}
