/*
 * Fills the inherited mLogic and mIndex, paired by position so that mIndex[i] is the row of
 * mLogic[i].
 */
package com.lg.apps.lglaundry.eu.smartdiagnosis.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.ApplianceSymtomData;

/**
 * US front loader, diagnosis v3 (product 1012): maps the logic codes that ExtractLogics reports to rows of the symptom arrays
 * the caller sets (36 rows used); 1000 means call the service centre. Both arrays hold 41 entries.
 */
public class FrontLoaderSymtomDataUS_12 extends ApplianceSymtomData {

	public FrontLoaderSymtomDataUS_12(Context context) {
		super(context);

        // Codes 12, 22 and 34 are absent.
        mLogic = new int [] {
        		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 15, 16,
        		17, 18, 19, 20, 21, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32,
        		33, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44
        };

        // Codes 4, 15, 26, 37 and 42 give 1000. Example: code 13 at position 11 maps to row 10.
        mIndex = new int [] {
        		0, 1, 2, 1000, 3, 4, 5, 6, 7, 8, 9, 10, 11, 1000, 12,
        		13, 14, 15, 16, 17, 18, 19, 20, 1000, 21, 22, 23, 24, 25, 26,
        		27, 28, 29, 1000, 30, 31, 32, 33, 1000, 34, 35
        };
	}

}
