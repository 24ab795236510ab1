/*
 * Base activity that takes NFC tag intents ahead of other apps while in the foreground, limited to
 * NfcV or NfcF tags, and records when the latest tag arrived. onCreate builds the pending intent,
 * filter and tech lists, onResume hands them to the adapter and onPause withdraws them, so
 * dispatch is active only between those two calls. It also applies the global font to each layout
 * set and saves the application's device type and log switch across recreation.
 */
package com.lge.nfc.baseactivity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.view.View;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.nfc.Common;
import com.lge.log.DebugLog;

public class NfcActivity  extends Activity {
	
	private NfcAdapter adapter;
	private PendingIntent pendingIntent;
	private IntentFilter[] writeTagFilters;
	private String[][] mTechLists;
	public static final int MAX_TIME_GAP = 3000;
	private long mainTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//NFC
		adapter			= NfcAdapter.getDefaultAdapter( this );
		// SINGLE_TOP returns a tag to this running instance through onNewIntent instead of
		// starting a new one, and FLAG_MUTABLE lets the system add the tag extras.
		pendingIntent	= PendingIntent.getActivity( this, 0, new Intent( this, getClass() ).addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP ), PendingIntent.FLAG_MUTABLE );
		
		IntentFilter 	techFilter	= new IntentFilter( NfcAdapter.ACTION_TECH_DISCOVERED );
		
		writeTagFilters = new IntentFilter[] {
			techFilter
		};
		// Each inner array lists techs that a tag must all have, and the outer array ORs them, so
		// a tag matches with either NfcV or NfcF.
		mTechLists = new String[][] { new String[] { NfcV.class.getName() },
				new String[] { NfcF.class.getName() }
		};
		if (savedInstanceState != null) {
            restoreAppValue(savedInstanceState);
        }
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// super.setContentView runs first so the content root already holds the inflated layout
		// when the font is applied.
		View view = findViewById (android.R.id.content);
		Common.setGlobalFont(view, getAssets());
	}
	
	// A dispatched tag only restarts the timer.
	@Override
	protected void onNewIntent(Intent intent) {
		startTimer();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// getDefaultAdapter returns null on devices without NFC, and the catch keeps pause and
		// resume working there.
		try{
		adapter.disableForegroundDispatch(this);
		}catch (NullPointerException e){
			DebugLog.exception(e);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		try{
		adapter.enableForegroundDispatch(this, 	pendingIntent, writeTagFilters, mTechLists);
		}catch (NullPointerException e){
			DebugLog.exception(e);
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		clearTime();
	}
	public void startTimer() {
		mainTime = System.currentTimeMillis();
	}

	/**
	 * Returns the milliseconds since the last startTimer. After clearTime, mainTime is 0, so the
	 * result is the full current epoch time.
	 */
	public long getTimerTime() {
		long cTime = System.currentTimeMillis();
		DebugLog.i("NfcActivity", mainTime-cTime + " ?? ? ? ? ");
		return cTime - mainTime;
	}

	public void clearTime() {
		mainTime = 0;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Written here and read back by restoreAppValue from onCreate, so a recreated activity
		// gets the device type and the static log switch back.
		outState.putString("app_value_device_type", ((LaundryApplication)getApplicationContext()).getDeviceType());
		outState.putBoolean("app_log_system", LaundryApplication.ALLOW_LOG_SYSTEM);
	}
	
	
	private void restoreAppValue(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
            LaundryApplication app = (LaundryApplication)getApplicationContext();
            app.setDeviceType(savedInstanceState.getString("app_value_device_type"));
            LaundryApplication.ALLOW_LOG_SYSTEM = savedInstanceState.getBoolean("app_log_system");
        }
    }

	
}
