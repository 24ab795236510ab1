/*
 * Shared helpers for Robolectric tests that drive the real screens against local servers. setUp
 * starts the laundry server with empty accounts and sets the SIM country. russia saves the chosen
 * country, wifiOn marks Wi-Fi as connected, and login types into the real login screen. Time only
 * moves through run and until. Each pass idles the paused main looper by 100 ms and then sleeps 20
 * ms of real time, so background network threads can finish and post their results back. Started
 * activities are read from the shadow application's queue of intents. Call setUp before anything
 * that reaches the network and tearDown last, because the app's session and socket state outlive
 * each test.
 */
package com.lg.apps.lglaundrytt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.util.FileUtility;

import stubs.server.AccountPaths;
import stubs.server.LaundryServer;

/** What the Wi-Fi tests share: the country, the stand-ins, running the main looper with background work. */
public final class WifiTests {
	/**
	 * Only static helpers; the class is never instantiated.
	 */
	private WifiTests() {
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the server stand-in with a fresh state, points the push centre at it, and chooses the country by SIM. */
	public static void setUp(String simCountry) {
		System.setProperty("lge.push.port", String.valueOf(LaundryServer.HTTPS_PORT));
		LaundryServer.start();
		// Clears accounts and products, so each test declares its own with addAccount and
		// addProduct and sees nothing from an earlier test.
		AccountPaths.reset();
		TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
		// Intro reads this country: IntroTest shows "ru" going on to routing, while "de" stops at
		// the other-app popup.
		shadowOf(tm).setSimCountryIso(simCountry);
	}

	/**
	 * The app's process outlives a test here while the main looper's queue does not, so the RTI
	 * socket and the session keep-alive are released (as logout does) and their tasks let finish.
	 */
	public static void tearDown() {
		new com.lg.apps.lglaundrytt.core.rti.JsonService().releaseJsonService();
		SessionKeep.stopLoginSession();
		SessionKeep.stopRTISession();
		// RelayProtocolTest raises the relay tick to 60000 in its setUp; it is set back to 1000
		// here before the following run lets pending tasks drain.
		stubs.relay.RelayServer.start().tickMillis = 1000;
		// Depending on wall time, run(600) can advance the looper's clock by several seconds; see
		// run for the arithmetic.
		run(600);
	}

	/** Wi-Fi connected (and mobile data too, as on a phone). */
	public static void wifiOn() {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Registers an available, connected Wi-Fi entry with subtype 0. The next line reads it
		// back from the manager, so the per-type query and the active-network query return the
		// same object.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// Without this, code that checks only the active network would see no Wi-Fi even though
		// the TYPE_WIFI entry exists.
		shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
	}

	/** Saves Russia, from the app's own country arrays, as the chosen country (files/nation/info.dat). */
	public static NationInfo russia() {
		android.content.res.Resources r = app().getResources();
		String[] codes = r.getStringArray(R.array.Nation_iso_code);
		// Every other array is read at this same index, so the resource arrays must stay parallel.
		// If "RU" were missing, indexOf gives -1 and the reads below throw
		// ArrayIndexOutOfBoundsException.
		int i = java.util.Arrays.asList(codes).indexOf("RU");
		NationInfo info = new NationInfo();
		info.setCountryName(r.getStringArray(R.array.Nation)[i]);
		info.setCountryCode("RU");
		info.setDmServerAddress(r.getStringArray(R.array.nation_dm_server_address)[i]);
		info.setPtServerAddress(r.getStringArray(R.array.nation_pt_server_address)[i]);
		info.setSmartThinqServerAddress(r.getStringArray(R.array.nation_smartthingq_server_address)[i]);
		info.setSSPServerAddress(r.getStringArray(R.array.nation_ssp_server_address)[i]);
		info.setCallCenterNumber(r.getStringArray(R.array.Nation_cic_number_call)[i]);
		info.setShowCallCenterNumber(r.getStringArray(R.array.Nation_cic_number_view)[i]);
		// parseBoolean gives true only for "true" in any letter case; any other entry, including
		// an empty one, gives false.
		info.setSupportNationWiFiModel(Boolean.parseBoolean(r.getStringArray(R.array.support_wifi_nation)[i]));
		// The file is written first, and then the application's cached NationInfo is set to null,
		// so a country cached by an earlier test cannot carry over.
		FileUtility.saveNationInfo(app(), info);
		((LaundryApplication) app()).setNationInfo(null);
		return info;
	}

	/** Logs in on the login screen as a user does; returns the intent of the registered-product list it opens. */
	public static Intent login(String id, String pw) {
		// With a null intent, start builds a plain one for the class and already runs the looper
		// for 300 ms, so the fields exist before typing.
		com.lg.apps.lglaundrytt.intro.LoginActivity login = start(com.lg.apps.lglaundrytt.intro.LoginActivity.class, null);
		((android.widget.EditText) login.findViewById(R.id.main_login_edit_identifier)).setText(id);
		((android.widget.EditText) login.findViewById(R.id.main_login_edit_password)).setText(pw);
		// The click runs the real login path. awaitStarted fails the test if the list screen is
		// not started within 15 s. Only its intent is returned; that activity is never created
		// here.
		login.findViewById(R.id.main_login_btn).performClick();
		return awaitStarted(com.lg.apps.lglaundrytt.intro.RegisteredCategoryActivity.class);
	}

	public static void setDeviceId(String id) {
		TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId(id);
	}

	/** Lets the main looper and background tasks run for about ms milliseconds. */
	public static void run(long ms) {
		// The deadline is wall-clock time, but each pass advances the looper by 100 ms for a 20 ms
		// sleep. So run(600) makes about 25–30 passes when idling is quick, which moves the looper
		// roughly 2.5–3 s.
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			sleep(20);
		}
	}

	/** Runs until cond holds or 15 s pass; returns whether it holds. */
	public static boolean until(Callable<Boolean> cond) {
		// Waits 15000 ms of real time; the looper's own clock moves further, as in run.
		return until(cond, 15000);
	}

	public static boolean until(Callable<Boolean> cond, long ms) {
		long end = System.currentTimeMillis() + ms;
		try {
			// The condition is checked before any idling, so a condition that already holds
			// returns true at once without advancing the looper. The deadline is tested only after
			// a false result.
			while (!cond.call()) {
				if (System.currentTimeMillis() > end) {
					return false;
				}
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				sleep(20);
			}
		} catch (Exception e) {
			// An exception thrown by the condition, such as a failed cast, fails the test at once
			// instead of counting as false.
			throw new AssertionError(e);
		}
		return true;
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		if (intent == null) {
			intent = new Intent(app(), type);
		}
		// setup() takes the activity through create, start, resume and visible. The 300 ms run
		// that follows lets work posted during those steps take place.
		T a = Robolectric.buildActivity(type, intent).setup().get();
		run(300);
		return a;
	}

	/** The class name of the next activity started, or null. */
	public static String nextStarted() {
		// getNextStartedActivity removes the intent it returns, so each call consumes the oldest
		// pending start. Calls made later see only newer ones.
		Intent i = shadowOf(app()).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	/** Waits until an activity of type is started and returns its intent. */
	public static Intent awaitStarted(final Class<?> type) {
		// A one-element array lets the anonymous Callable hand back the intent, because a captured
		// local must be final.
		final Intent[] found = new Intent[1];
		until(new Callable<Boolean>() {
			public Boolean call() {
				Intent i;
				// The whole queue is drained on every poll. Non-matching intents are thrown away,
				// so nextStarted cannot see them afterwards.
				while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
					if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
						found[0] = i;
						return true;
					}
				}
				return false;
			}
		});
		// until's false return is ignored here; this check is what turns a timeout into a failure
		// that names the missing class.
		if (found[0] == null) {
			throw new AssertionError(type.getSimpleName() + " was not started");
		}
		return found[0];
	}

	public static Dialog latestDialog() {
		// This is the most recently shown dialog, even if it has since been dismissed, so callers
		// check isShowing.
		return ShadowDialog.getLatestDialog();
	}

	/** All text shown under a view, joined. */
	public static String text(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		// Visibility is checked on this view only, so a visible TextView inside a GONE parent
		// still adds its text. Buttons and EditTexts are TextViews and are included. Example: a
		// title and one button give "Title\nOK\n".
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), sb);
			}
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Restores the interrupt flag instead of dropping it.
			Thread.currentThread().interrupt();
		}
	}
}
