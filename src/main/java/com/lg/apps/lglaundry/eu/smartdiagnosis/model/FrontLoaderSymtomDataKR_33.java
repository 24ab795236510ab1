/*
 * The constructor's only work is assigning the inherited mLogic and mIndex, two arrays matched by
 * position.
 */
package com.lg.apps.lglaundry.eu.smartdiagnosis.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.ApplianceSymtomData;

/**
 * Front loader, diagnosis v3 (product 1033): maps the logic codes that ExtractLogics reports to rows of the symptom arrays
 * the caller sets (37 rows used); 1000 means call the service centre. Both arrays hold 42 entries.
 */
public class FrontLoaderSymtomDataKR_33 extends ApplianceSymtomData {

	public FrontLoaderSymtomDataKR_33(Context context) {
		super(context);

        // Codes 6 and 20 are absent, so code 7 sits at position 5.
        mLogic = new int [] {
        		1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
        		17, 18, 19, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32,
        		33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44
        };

        // Codes 10, 21, 30, 39 and 43 give 1000. Example: code 7 at position 5 maps to row 5, and
        // code 44 maps to row 36.
        mIndex = new int [] {
        		0, 1, 2, 3, 4, 5, 6, 7, 1000, 8, 9, 10, 11, 12, 13,
        		14, 15, 16, 1000, 17, 18, 19, 20, 21, 22, 23, 24, 1000, 25, 26,
        		27, 28, 29, 30, 31, 32, 1000, 33, 34, 35, 1000, 36
        };
	}

}
