/*
 * Sets the inherited mLogic and mIndex, which line up by position, so mIndex[i] is the row for
 * mLogic[i].
 */
package com.lg.apps.lglaundry.eu.smartdiagnosis.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.ApplianceSymtomData;

/**
 * Front loader (product 525): maps the logic codes that ExtractLogics reports to rows of the symptom arrays
 * the caller sets (37 rows used); 1000 means call the service centre. Both arrays hold 41 entries.
 */
public class FrontLoaderSymtomDataKR_25 extends ApplianceSymtomData {

	public FrontLoaderSymtomDataKR_25(Context context) {
		super(context);

        // Codes 16, 32 and 44 are absent, so from code 17 on, the position no longer equals code -
        // 1.
        mLogic = new int [] {
        		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
        		17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31,
        		33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43
        };

        // Codes 8, 19, 25 and 38 give 1000. Example: code 17 at position 15 maps to row 14.
        mIndex = new int [] {
        		0, 1, 2, 3, 4, 5, 6, 1000, 7, 8, 9, 10, 11, 12, 13,
        		14, 15, 1000, 16, 17, 18, 19, 20, 1000, 21, 22, 23, 24, 25, 26,
        		27, 28, 29, 30, 31, 1000, 32, 33, 34, 35, 36
        };
	}

}
