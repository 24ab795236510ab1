/*
 * Contract for producing UX control bytes either with no input, from one course entity, or from a
 * context, keyword and type.
 */
package com.lg.apps.lglaundrytt.wifi.module;

import android.content.Context;

import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;

public abstract class UxControlData
{
	public abstract byte[] getUxControlData();
	public abstract byte[] getUxControlData(MonitorResultEntity course);
	
	public abstract byte[] getUxControlData(Context context, int keyword, String type);
}
