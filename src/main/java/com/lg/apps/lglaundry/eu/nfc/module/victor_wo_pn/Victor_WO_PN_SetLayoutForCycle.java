/*
 * Sets the inherited mCourse flag to true during construction, the only layout change this class
 * makes.
 */
package com.lg.apps.lglaundry.eu.nfc.module.victor_wo_pn;

import com.lg.apps.lglaundry.eu.nfc.washing_coach.SetLayoutForCycle;

public class Victor_WO_PN_SetLayoutForCycle extends SetLayoutForCycle {

	public Victor_WO_PN_SetLayoutForCycle(String modelName) {		
		setOption();
	}
	
	private void setOption(){
		mCourse = true;
	}
}
