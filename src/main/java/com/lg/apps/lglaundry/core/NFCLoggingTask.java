/*
 * Sends one prepared string to one URL through NfcHttpRequester.connect on a background thread and
 * returns no result.
 */
package com.lg.apps.lglaundry.core;

import android.os.AsyncTask;

import com.lg.apps.lglaundry.eu.nfc.net.NfcHttpRequester;
import com.lge.log.DebugLog;

public class NFCLoggingTask extends AsyncTask<Void, Void, Void> {

	private String mUrl = null;
	private String mData = null;
	
	public NFCLoggingTask(String url, String data)
	{
		mUrl = url;
		mData = data;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		// Any exception is logged and swallowed, so a failed send never reaches the caller.
		try{
			NfcHttpRequester.connect(mUrl, mData);
		}catch(Exception e){
			DebugLog.exception(e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		cancel(true);
		super.onPostExecute(result);
	}

}
