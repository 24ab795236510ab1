/*
 * The constructor only sets the inherited mLogic and mIndex, which line up position for position.
 */
package com.lg.apps.lglaundry.eu.smartdiagnosis.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.ApplianceSymtomData;

/**
 * Dryer (product 1010): maps the logic codes that ExtractLogics reports to rows of the symptom arrays
 * the caller sets (11 rows used); 1000 means call the service centre. Both arrays hold 16 entries.
 */
public class DryerSymptomDataWW_10 extends ApplianceSymtomData {

	public DryerSymptomDataWW_10(Context context) {
		super(context);

        // All codes from 1 to 16, so position i holds code i + 1.
        mLogic = new int [] {
        		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
        		16
        };

        // Codes 5, 9, 11, 13 and 14 give 1000. Example: code 10 at position 9 maps to row 7.
        mIndex = new int [] {
        		0, 1, 2, 3, 1000, 4, 5, 6, 1000, 7, 1000, 8, 1000, 1000, 9,
        		10
        };
	}

}
