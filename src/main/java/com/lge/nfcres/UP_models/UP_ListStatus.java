/*
 * Status table for this model: sixteen state names lined up by position with sixteen numbers, both
 * filled by the constructor through the overrides, names first.
 */
package com.lge.nfcres.UP_models;

import com.lge.nfcres.AbstractListResource;

class UP_ListStatus extends AbstractListResource {
	public UP_ListStatus() {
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
		// The numbers jump from 13 to 20 here, so the last two entries sit at positions 14 and 15
		// but carry 20 and 21; for example, 20 lines up with "Smart Diagnosis" at position 14.
		m_indexList.add(20);
		m_indexList.add(21);
	}

	@Override
	protected void createStringList() {
		m_stringList.add("SUB_STATE_STANDBY");
		m_stringList.add("SUB_STATE_INITIAL");
		m_stringList.add("SUB_STATE_PAUSE");
		m_stringList.add("SUB_STATE_RESERVATION");
		m_stringList.add("SUB_STATE_DETECTING");
		m_stringList.add("SUB_STATE_DISPLAY_LOAD");
		m_stringList.add("SUB_STATE_WASHING");
		m_stringList.add("SUB_STATE_RINSING");
		m_stringList.add("SUB_STATE_SPINNING");
		m_stringList.add("SUB_STATE_DRYING");
		m_stringList.add("SUB_STATE_END");
		m_stringList.add("SUB_STATE_COOLDOWN");
		m_stringList.add("SUB_STATE_RINSEHOLDING");
		m_stringList.add("SUB_STATE_COOLFAN");
		m_stringList.add("Smart Diagnosis");
		m_stringList.add("Cycle Download");
	}
}
