/*
 * Table only: the constructor fills the inherited mLogic and mIndex, which line up by position.
 */
package com.lg.apps.lglaundry.eu.smartdiagnosis.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.ApplianceSymtomData;

/**
 * Dishwasher (product 516): maps the logic codes that ExtractLogics reports to rows of the symptom arrays
 * the caller sets (20 rows used); 1000 means call the service centre. Both arrays hold 22 entries.
 */
public class DishWasherSymtomData_516 extends ApplianceSymtomData {

	public DishWasherSymtomData_516(Context context) {
		super(context);

        // Every code from 1 to 22 in order, so position i holds code i + 1.
        mLogic = new int [] {
        		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
        		16, 17, 18, 19, 20, 21, 22
        };

        // Codes 5 and 13 give 1000. Example: code 6 sits at position 5 and maps to row 4.
        mIndex = new int [] {
        		0, 1, 2, 3, 1000, 4, 5, 6, 7, 8, 9, 10, 1000, 11, 12,
        		13, 14, 15, 16, 17, 18, 19
        };
	}

}
