/*
 * Spin-option table of six names beside the numbers 0 to 5, filled by the constructor with names
 * first; each number doubles as the list position of its name.
 */
package com.lge.nfcres.UP_models;

import com.lge.nfcres.AbstractListResource;

class UP_ListSpinOption extends AbstractListResource {
	public UP_ListSpinOption() {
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
		m_stringList.add("탈수안함");
		m_stringList.add("섬세");
		m_stringList.add("약");
		m_stringList.add("중");
		m_stringList.add("강");
		m_stringList.add("최강");
	}
}
