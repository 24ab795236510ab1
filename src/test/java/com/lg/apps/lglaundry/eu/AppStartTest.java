/*
 * Reproduces a cold start. setUpPhone seeds the SIM country, NFC and any earlier registration from
 * system properties; the launcher intent is then built, and each activity it starts is built in
 * turn, up to eight hops. run gives every activity ten seconds of main-looper time before the next
 * started intent is read. write then saves the last screen reached as screen.txt, holding the
 * trail of classes and all visible text, and as screen.png, with any showing dialog drawn on top.
 */
package com.lg.apps.lglaundry.eu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lg.apps.lglaundrytt.WifiTests;
import com.lg.apps.lglaundrytt.intro.LoginActivity;
import com.lg.apps.lglaundrytt.intro.RegisteredCategoryActivity;
import com.lg.apps.lglaundrytt.util.PrefUtility;

import stubs.server.AccountPaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: launches the app from its launcher intent, as a phone would, follows the
 * activities it starts, and writes the reached screen's visible text and a PNG of it under
 * target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStartTest {

	@Test
	public void launcherStartsTheApp() throws Exception {
		// start.sim defaults to ru, and start.product defaults to empty, which stores no product.
		setUpPhone(System.getProperty("start.sim", "ru"), System.getProperty("start.product", ""));
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertNotNull(launch);
		Activity screen = run(launch);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The launcher activity must hand over to Intro first; everything after that is only
		// recorded.
		assertEquals("com.lg.apps.lglaundrytt.intro.Intro", next.getComponent().getClassName());
		StringBuilder trail = new StringBuilder(screen.getClass().getName());
		// Stops after eight hops, when nothing more is started, or when a started class is not in
		// the build. screen stays the last activity actually built.
		for (int hop = 0; next != null && hop < 8; hop++) {
			trail.append(" -> ").append(next.getComponent().getClassName());
			Activity started = run(next);
			if (started == null) {
				break;
			}
			screen = started;
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		write(screen, trail.toString());
	}

	/**
	 * The phone as the start finds it: its SIM country, and the product stored by an earlier
	 * registration, "nfc-washer:MODEL", "nfc-dryer:MODEL", "wifi-washer:MODEL", "wifi-dryer:MODEL",
	 * "normal-washer:MODEL" or empty for none.
	 */
	private static void setUpPhone(String simCountry, String product) {
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(simCountry);
		// a phone with NFC, switched on
		shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true);
		if (product.isEmpty()) {
			return;
		}
		// The value splits at its first colon: "nfc-dryer:M1" gives kind nfc-dryer and model M1.
		String kind = product.substring(0, product.indexOf(':'));
		String model = product.substring(product.indexOf(':') + 1);
		if (kind.equals("nfc-washer")) {
			PrefUtility.saveNfcWasher(context, model, "20261201", 0, "FL");
		} else if (kind.equals("nfc-dryer")) {
			PrefUtility.saveNfcDryer(context, model, "20261201", 0);
		} else if (kind.startsWith("wifi-")) {
			// the stand-ins hold the user's account and product; the user signed in once before, with auto-login
			WifiTests.setUp(simCountry);
			// An account holding the product is added to AccountPaths. A sign-in through
			// LoginActivity with auto-login ticked then leaves the phone as an earlier session
			// would.
			WifiTests.russia();
			WifiTests.wifiOn();
			WifiTests.setDeviceId("356938035643809");
			AccountPaths.addAccount("user@example.com", "Laundry-1");
			// A washer is registered with type "201" and a dryer with "202".
			AccountPaths.addProduct("user@example.com", "wifi-1", model, kind.equals("wifi-washer") ? "201" : "202");
			LoginActivity login = WifiTests.start(LoginActivity.class, null);
			((CheckBox) login.findViewById(R.id.main_login_auto_login_cb)).setChecked(true);
			((EditText) login.findViewById(R.id.main_login_edit_identifier)).setText("user@example.com");
			((EditText) login.findViewById(R.id.main_login_edit_password)).setText("Laundry-1");
			login.findViewById(R.id.main_login_btn).performClick();
			// Sign-in counts as complete once RegisteredCategoryActivity is started.
			WifiTests.awaitStarted(RegisteredCategoryActivity.class);
			// Clears the activities the sign-in started, so the launch trail holds only what the
			// launcher starts.
			shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		} else if (kind.equals("normal-washer")) {
			PrefUtility.saveNormalWasehr(context, model, "20261201", "FL");
		} else {
			// Any other kind fails the test rather than starting with no product.
			throw new IllegalArgumentException("start.product " + product);
		}
	}

	/** Starts the intent's activity and lets it run; null where its class is not in the build. */
	private static Activity run(Intent intent) throws InterruptedException {
		Class<? extends Activity> type;
		try {
			// The class is resolved by name, so a target missing from this build ends the trail
			// instead of failing the test.
			type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			return null;
		}
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// Each pass advances the main looper by 250 ms and sleeps 50 ms of real time. Forty passes
		// give 10 s of looper time and 2 s of wall time.
		for (int i = 0; i < 40; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
			Thread.sleep(50);
		}
		return activity;
	}

	private static void write(Activity screen, String trail) throws Exception {
		File dir = new File(System.getProperty("start.dir", "target/start"));
		dir.mkdirs();
		View root = screen.getWindow().getDecorView();
		PrintWriter text = new PrintWriter(new File(dir, "screen.txt"), "UTF-8");
		text.println("screen: " + screen.getClass().getName());
		text.println("started: " + trail);
		collectText(root, text);
		// A showing dialog's text is written under its own heading after the screen's text.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			text.println("dialog:");
			collectText(dialog.getWindow().getDecorView(), text);
		}
		text.close();
		// A root with no measured size falls back to 480 by 800, so createBitmap never gets a zero
		// dimension.
		int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		if (dialog != null && dialog.isShowing()) {
			View top = dialog.getWindow().getDecorView();
			// Centres the dialog on the bitmap; for example, a 480-wide canvas and a 400-wide
			// dialog shift it right by 40.
			canvas.translate((w - top.getWidth()) / 2f, (h - top.getHeight()) / 2f);
			top.draw(canvas);
		}
		FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		png.close();
	}

	private static void collectText(View view, PrintWriter out) {
		// An invisible or gone view hides its whole subtree, so its children are not visited.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty text views are skipped, and text is written in depth-first view order.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectText(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
