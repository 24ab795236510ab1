/*
 * Passes the raw use-history bytes, model name and Context unchanged to WM_UseHistoryDataManager
 * and adds nothing of its own.
 */
package com.lg.apps.lglaundry.eu.nfc.module;

import android.content.Context;

import com.lge.nfc.dataformat.wm.WM_UseHistoryDataManager;

public class My_WM_UseHistoryDataManager extends WM_UseHistoryDataManager {

	public My_WM_UseHistoryDataManager(byte[] rowData, String modelName, Context context){
		super(rowData, modelName, context);
	}
	
}
