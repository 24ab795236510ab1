/*
 * Passes the raw data, model name and context unchanged to the generic history manager and adds no
 * behaviour of its own.
 */
package com.lg.apps.lglaundry.eu.nfc.module.up_hybrid;

import android.content.Context;

import com.lge.nfc.dataformat.wm.WM_UseHistoryDataManager;

public class UPHybrid_WM_UseHistoryDataManager extends WM_UseHistoryDataManager {
	public UPHybrid_WM_UseHistoryDataManager(byte[] rowData, String modelName, Context context) {
		super(rowData, modelName, context);
	}
}
