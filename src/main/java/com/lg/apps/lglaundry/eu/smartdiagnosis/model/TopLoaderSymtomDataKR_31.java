/*
 * Fills the inherited mLogic and mIndex arrays of ApplianceSymtomData with fixed tables after
 * super(context) has run.
 */
package com.lg.apps.lglaundry.eu.smartdiagnosis.model;

import android.content.Context;

import com.lg.apps.lglaundry.eu.ApplianceSymtomData;

public class TopLoaderSymtomDataKR_31 extends ApplianceSymtomData{

	public TopLoaderSymtomDataKR_31(Context context) {
		super(context);

		mLogic 	= new int[]{1,2,3,4,5,7,8,9,10,11,12,14,15,16,17,19,20,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44};
		// Sized like mLogic (40 entries). index[0] is never set and keeps Java's default 0. Slots
		// 1 to 39 hold either the next running number from 1 to 31 or 1000.
		int[] index = new int[40];

		index[1]=1;
		index[2]=2;
		index[3]=3;
		index[4]=4;
		index[5]=5;
		index[6]=6;
		index[7]=7;
		index[8]=8;
		index[9]=9;
		index[10]=10;
		index[11]=11;
		index[12]=12;

		index[13]=13;
		index[14]=14;
		index[15]=15;
		index[16]=16;
		index[17]=17;
		index[18]=1000;
		index[19]=18;
		index[20]=19;
		index[21]=20;
		index[22]=21;
		index[23]=22;
		index[24]=23;
		index[25]=24;
		index[26]=1000;
		index[27]=25;
		index[28]=26;
		index[29]=27;
		index[30]=28;

		index[31]=1000;
		index[32]=29;
		index[33]=1000;
		index[34]=30;
		index[35]=1000;
		index[36]=1000;
		index[37]=31;
		index[38]=1000;
		index[39]=1000;
		
		mIndex = index;
	}
}
