/*
 * Water-temperature table, the only public list class among these, holding seven names beside the
 * numbers 0 to 6; the constructor fills names first, and each number matches its name's position.
 */
package com.lge.nfcres.UP_models;

import com.lge.nfcres.AbstractListResource;

public class UP_ListWaterTemp extends AbstractListResource {
	public UP_ListWaterTemp() {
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
	}

	@Override
	protected void createStringList() {
		m_stringList.add("사용안함");
		m_stringList.add("냉수");
		m_stringList.add("30도");
		m_stringList.add("40도");
		m_stringList.add("60도");
		m_stringList.add("95도");
		m_stringList.add("High");
	}
}
