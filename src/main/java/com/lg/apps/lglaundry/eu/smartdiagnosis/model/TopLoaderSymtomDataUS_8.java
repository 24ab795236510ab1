/*
 * Fills the inherited mLogic and mIndex arrays with fixed tables after super(context) has run.
 */
package com.lg.apps.lglaundry.eu.smartdiagnosis.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.ApplianceSymtomData;

public class TopLoaderSymtomDataUS_8 extends ApplianceSymtomData{

	public TopLoaderSymtomDataUS_8(Context context) {
		super(context);

		mLogic 	= new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13,20,24,25,26,27,28,31,32,34,35,36,37,40,41,42,43};
		// Sized like mLogic (29 entries), with index[0] left at 0. Values climb from 1, with 1000
		// in some slots, and after index[23] they resume at 17, so 16 never appears.
		int[] index = new int[29];

		index[1]=1;
		index[2]=1000;
		index[3]=1000;
		index[4]=2;
		index[5]=3;
		index[6]=1000;
		index[7]=1000;
		index[8]=1000;
		index[9]=4;
		index[10]=1000;
		index[11]=1000;
		index[12]=5;
		index[13]=6;

		index[14]=7;
		index[15]=8;
		index[16]=9;
		index[17]=10;
		index[18]=11;
		index[19]=12;
		index[20]=13;
		index[21]=14;
		index[22]=15;
		index[23]=1000;
		index[24]=17;
		index[25]=18;
		index[26]=19;
		index[27]=20;
		index[28]=21;
		
		mIndex = index;
	}

}
