/*
 * Foreground dispatch is switched on in onResume and off in onPause, using the pending intent,
 * filters and tech lists built once in onCreate. Each tag then comes back to this same activity
 * through onNewIntent, which only restarts the timer. Subclasses call setContentView as usual and
 * get the app font applied.
 */
package com.lg.apps.lglaundry.eu.nfc;

import android.app.ListActivity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.view.View;

import com.lge.log.DebugLog;

/**
 * The ListActivity form of com.lge.nfc.baseactivity.NfcActivity for the course lists: while in
 * the foreground it takes NFC-V and NFC-F tag discoveries for itself, records when a tag was last
 * seen and sets the app font on its content.
 */
public class NfcListActivity extends ListActivity {

	/**
	 * Null on a phone without NFC. The NullPointerException catches in onPause and onResume cover
	 * that case.
	 */
	private NfcAdapter adapter;
	private PendingIntent pendingIntent;
	private IntentFilter[] writeTagFilters;
	private String[][] mTechLists;
	private long mainTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = NfcAdapter.getDefaultAdapter(this);
		// SINGLE_TOP makes the tag intent reach the running instance through onNewIntent rather
		// than a new instance. FLAG_MUTABLE is needed because the system adds the tag extras to
		// this intent.
		pendingIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
		writeTagFilters = new IntentFilter[] { new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED) };
		// Each inner array is one alternative, so a tag that offers either NfcV or NfcF matches.
		mTechLists = new String[][] { new String[] { NfcV.class.getName() },
				new String[] { NfcF.class.getName() } };
	}

	@Override
	public void setContentView(int layoutResID) {
		// The font is applied after the layout is inflated, since the content view has no children
		// before that.
		super.setContentView(layoutResID);
		View view = findViewById(android.R.id.content);
		Common.setGlobalFont(view, getAssets());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		startTimer();
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			adapter.disableForegroundDispatch(this);
		} catch (NullPointerException e) {
			DebugLog.exception(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			adapter.enableForegroundDispatch(this, pendingIntent, writeTagFilters, mTechLists);
		} catch (NullPointerException e) {
			DebugLog.exception(e);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mainTime = 0;
	}

	public void startTimer() {
		mainTime = System.currentTimeMillis();
	}

	public long getTimerTime() {
		// Before any tag has been seen, mainTime is 0, so this returns the whole current epoch
		// time in milliseconds rather than a short interval.
		return System.currentTimeMillis() - mainTime;
	}
}
