/*
 * Holds four course-type names beside the numbers 0 to 3, with names filled first by the
 * constructor; here each number equals its own list position.
 */
package com.lge.nfcres.UP_models;

import com.lge.nfcres.AbstractListResource;

class UP_ListCourseType extends AbstractListResource {
	public UP_ListCourseType() {
		createStringList();
		createIndexList();
	}

	@Override
	protected void createIndexList() {
		m_indexList.add(0);
		m_indexList.add(1);
		m_indexList.add(2);
		m_indexList.add(3);
	}

	@Override
	protected void createStringList() {
		m_stringList.add("Normal");
		m_stringList.add("My cycle");
		m_stringList.add("Recent cycle");
		m_stringList.add("Download course");
	}
}
