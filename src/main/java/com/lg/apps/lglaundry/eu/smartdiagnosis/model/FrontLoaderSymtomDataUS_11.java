/*
 * Nothing but data: the inherited mLogic and mIndex are set to arrays that pair up by position.
 */
package com.lg.apps.lglaundry.eu.smartdiagnosis.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.ApplianceSymtomData;

/**
 * US front loader (product 511/517/521/524): maps the logic codes that ExtractLogics reports to rows of the symptom arrays
 * the caller sets (36 rows used); 1000 means call the service centre. Both arrays hold 40 entries.
 */
public class FrontLoaderSymtomDataUS_11 extends ApplianceSymtomData {

	public FrontLoaderSymtomDataUS_11(Context context) {
		super(context);

        // Codes 5, 19, 29 and 43 are absent.
        mLogic = new int [] {
        		1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
        		17, 18, 20, 21, 22, 23, 24, 25, 26, 27, 28, 30, 31, 32, 33,
        		34, 35, 36, 37, 38, 39, 40, 41, 42, 44
        };

        // Codes 2, 3, 24 and 36 give 1000. Example: code 4 at position 3 maps to row 1, and code
        // 44 maps to row 35.
        mIndex = new int [] {
        		0, 1000, 1000, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
        		13, 14, 15, 16, 17, 18, 1000, 19, 20, 21, 22, 23, 24, 25, 26,
        		27, 28, 1000, 29, 30, 31, 32, 33, 34, 35
        };
	}

}
