/*
 * Dry-option table of ten names paired by position with the numbers 0 to 9, built by the
 * constructor from the two overrides, names first. Because each number equals its position,
 * inserting an entry anywhere but the end renumbers every later option.
 */
package com.lge.nfcres.UP_models;

import com.lge.nfcres.AbstractListResource;

class UP_ListDryOption extends AbstractListResource {
	public UP_ListDryOption() {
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
	}

	@Override
	protected void createStringList() {
		m_stringList.add("선택안함");
		m_stringList.add("낮은온도");
		m_stringList.add("다림질");
		m_stringList.add("표준/일반건조");
		m_stringList.add("강력건조");
		m_stringList.add("시간건조 30분");
		m_stringList.add("시간건조 60분");
		m_stringList.add("시간건조 90분");
		m_stringList.add("시간건조 120분");
		m_stringList.add("시간건조 150분");
	}
}
