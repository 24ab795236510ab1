/*
 * Fills the inherited mLogic and mIndex with two arrays aligned by position, so mIndex[i] belongs
 * to mLogic[i].
 */
package com.lg.apps.lglaundry.eu.smartdiagnosis.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.ApplianceSymtomData;

/**
 * US dryer (product 1034): maps the logic codes that ExtractLogics reports to rows of the symptom arrays
 * the caller sets (11 rows used); 1000 means call the service centre. Both arrays hold 14 entries.
 */
public class DryerSymptomDataUS_34 extends ApplianceSymtomData {

	public DryerSymptomDataUS_34(Context context) {
		super(context);

        // Codes 5 and 11 are absent.
        mLogic = new int [] {
        		1, 2, 3, 4, 6, 7, 8, 9, 10, 12, 13, 14, 15, 16
        };

        // Codes 8, 9 and 15 give 1000. Example: code 10 at position 8 maps to row 6.
        mIndex = new int [] {
        		0, 1, 2, 3, 4, 5, 1000, 1000, 6, 7, 8, 9, 1000, 10
        };
	}

}
