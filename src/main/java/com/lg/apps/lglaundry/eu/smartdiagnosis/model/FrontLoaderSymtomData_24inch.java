/*
 * The constructor sets the inherited mLogic and mIndex, which pair up by position.
 */
package com.lg.apps.lglaundry.eu.smartdiagnosis.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.ApplianceSymtomData;

/**
 * 24-inch front loader (product 1008/1009): maps the logic codes that ExtractLogics reports to rows of the symptom arrays
 * the caller sets (37 rows used); 1000 means call the service centre. Both arrays hold 40 entries.
 */
public class FrontLoaderSymtomData_24inch extends ApplianceSymtomData {

	public FrontLoaderSymtomData_24inch(Context context) {
		super(context);

        // Codes 3, 18, 27 and 41 are absent, so code 4 sits at position 2.
        mLogic = new int [] {
        		1, 2, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
        		17, 19, 20, 21, 22, 23, 24, 25, 26, 28, 29, 30, 31, 32, 33,
        		34, 35, 36, 37, 38, 39, 40, 42, 43, 44
        };

        // Codes 7, 14 and 33 give 1000. Example: code 4 at position 2 maps to row 2, and code 44
        // maps to row 36.
        mIndex = new int [] {
        		0, 1, 2, 3, 4, 1000, 5, 6, 7, 8, 9, 10, 1000, 11, 12,
        		13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 1000,
        		27, 28, 29, 30, 31, 32, 33, 34, 35, 36
        };
	}

}
