/*
 * Dryer variant of ApplianceSymtomData that, after the base constructor runs, fills two parallel
 * 13-entry int tables, mLogic and mIndex.
 */
package com.lg.apps.lglaundry.eu;

import android.content.Context;

public class DryerSymtomData extends ApplianceSymtomData {

	public DryerSymtomData(Context context) {
		super(context);
		
        mLogic = new int [] {
        		1, 2, 3, 4, 6, 7, 8, 9, 10, 13, 14, 15, 16
        };

        mIndex = new int [] {
        		0, 1, 2, 3, 4, 5, 6, 1000, 7, 1000, 1000, 1000, 8
        };        
	}

}
