/*
 * Shared helpers for the tag-screen tests. Country and product setup call the Wi-Fi and EU test
 * helpers. Screens are started fully set up, and a tag touch is delivered to a screen as a new
 * intent. The looper is run until a condition holds. Started-activity intents are taken from the
 * application's shadow queue, and each call consumes one, so waiting and checking must use the
 * same value. Dialog text is gathered from every TextView in the window.
 */
package com.lg.apps.lglaundry.eu.nfc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;

import stubs.nfc.WasherTag;

/** What the tag-screen tests share: the stored product, starting a screen, a tag touch, running the looper. */
final class NfcTests {
	private NfcTests() {
	}

	static {
		// Opt-in through the nfc.log system property: this sends Robolectric's log to standard
		// output and turns on the app's own logging.
		if (Boolean.getBoolean("nfc.log")) {
			org.robolectric.shadows.ShadowLog.stream = System.out;
			com.lg.apps.lglaundry.eu.LaundryApplication.ALLOW_LOG_SYSTEM = true;
		}
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Russia, from the app's own country arrays, as the chosen country (files/nation/info.dat). */
	static void russia() {
		com.lg.apps.lglaundrytt.WifiTests.russia();
	}

	/** Russia, and the content server's catalogue for the model: two courses. */
	static void russiaWithCatalogue(String model) {
		russia();
		stubs.server.LaundryServer.start();
		stubs.server.NfcContentPaths.reset();
		// Courses are filed under the server's model name, as converted by Common, so lookups the
		// app makes after the same conversion find them.
		String server = Common.changeToServerModel(model);
		stubs.server.NfcContentPaths.putCourse(server, "C07.tar", "Quilt Wash", 7, "ic_cycle_download_color_care", 1, 4, 3, 2);
		stubs.server.NfcContentPaths.putCourse(server, "C03.tar", "Allergy Care", 3, "ic_cycle_download_baby_sanitize", 3, 5, 5, 3);
	}

	/** The product the app has registered (prefs NFC_setting, as the product-info screen saves it). */
	static void storeProduct(String model) {
		com.lg.apps.lglaundry.eu.EuTests.storeProduct(model);
	}

	static <T extends Activity> ActivityController<T> start(Class<T> type, android.os.Bundle extras) {
		Intent intent = new Intent(app(), type);
		if (extras != null) {
			intent.putExtras(extras);
		}
		// setup() takes the activity through create, start and resume; with null extras the intent
		// carries no extras.
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** The phone touches the washer's tag: foreground dispatch hands the tag to the screen. */
	static void touch(ActivityController<?> screen, WasherTag tag) {
		// Delivered as a new intent to the resumed screen, the way foreground dispatch hands a tag
		// to the front activity.
		screen.newIntent(tag.intent());
	}

	static void touch(ActivityController<?> screen, Intent tagIntent) {
		screen.newIntent(tagIntent);
	}

	/** Runs the main looper (and lets background threads work) until the condition holds or 10 s pass. */
	static boolean runUntil(Callable<Boolean> condition) {
		return com.lg.apps.lglaundry.eu.EuTests.runUntil(condition);
	}

	static Intent nextStarted() {
		// The intent is removed from the queue, so repeated calls return the following starts and
		// null once none are left.
		return shadowOf(app()).getNextStartedActivity();
	}

	/** Waits for the screen to start another activity and returns its intent. */
	static Intent awaitStarted() {
		// A one-element array lets the lambda keep the intent it consumed, which would otherwise
		// be lost; the result is null if nothing starts in time.
		final Intent[] next = new Intent[1];
		runUntil(() -> (next[0] = nextStarted()) != null);
		return next[0];
	}

	static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Waits for a showing dialog holding the text. */
	static boolean awaitDialogText(String text) {
		return runUntil(() -> {
			Dialog d = latestDialog();
			// Only the latest dialog is checked, and only while it is showing; its text is every
			// TextView joined by newlines.
			return d != null && d.isShowing() && textOf(d.getWindow().getDecorView()).contains(text);
		});
	}

	static String textOf(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		if (v instanceof TextView) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}

	/** Fails when the screen shows a button that no code wires, which a tap would leave doing nothing. */
	static void assertShownButtonsAct(Activity screen) {
		assertShownButtonsAct(screen.getWindow().getDecorView());
	}

	private static void assertShownButtonsAct(View v) {
		// Views that are INVISIBLE or GONE are skipped together with their children, so hidden
		// buttons need no listener.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof android.widget.Button) {
			// Only Button and its subclasses are checked.
			org.junit.Assert.assertTrue(((TextView) v).getText() + " shown but not wired", v.hasOnClickListeners());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				assertShownButtonsAct(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	static String str(int id, Object... args) {
		return app().getString(id, args);
	}
}
