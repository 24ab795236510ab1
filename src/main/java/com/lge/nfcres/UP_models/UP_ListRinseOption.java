/*
 * Rinse-option table of six names at the same positions as the numbers 0 to 5, so each number
 * equals its list position; the constructor fills names first, then numbers.
 */
package com.lge.nfcres.UP_models;

import com.lge.nfcres.AbstractListResource;

class UP_ListRinseOption extends AbstractListResource {
	public UP_ListRinseOption() {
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
		m_stringList.add("헹굼안함");
		m_stringList.add("1회");
		m_stringList.add("2회");
		m_stringList.add("3회 안심헹굼");
		m_stringList.add("4회 안심헹굼");
		m_stringList.add("5회 안심헹굼");
	}
}
