/*
 * Wash-option table of six names aligned by position with the numbers 0 to 5; the constructor
 * fills names and then numbers, and each number equals its name's position.
 */
package com.lge.nfcres.UP_models;

import com.lge.nfcres.AbstractListResource;

class UP_ListWashOption extends AbstractListResource {
	public UP_ListWashOption() {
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
	}

	@Override
	protected void createStringList() {
		m_stringList.add("세탁안함");
		m_stringList.add("적은때");
		m_stringList.add("표준");
		m_stringList.add("강력");
		m_stringList.add("애벌세탁");
		m_stringList.add("불림");
	}
}
