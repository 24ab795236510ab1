/*
 * Adapts the inherited tub-clean model for a dryer: the stored count is read as a duct level, the
 * alert is always off, and no course is built.
 */
package com.lg.apps.lglaundry.eu.nfc.washing_coach.dryer;

import com.lg.apps.lglaundry.eu.nfc.module.My_WM_TubClean;
import com.lg.apps.lglaundry.eu.nfc.one_touch.Course_base;

public class Duct_Victor_B_Refresh_Dryer extends My_WM_TubClean{

	public Duct_Victor_B_Refresh_Dryer(byte temp) {
		super(temp);
	}
	
	public int getDuctLevel() {
		return mTubcleanCount;
	}

	public boolean isAlertTubcleanCount() { 
		
		return false;  
	}

	@Override
	public void setTubCleanCourse() { 
	}

	public Course_base getTubcleanCourse() { 
		// No course is ever created here, so callers get null and must handle it.
		return null;
	}
}
