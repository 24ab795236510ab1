/*
 * Gathers what the Robolectric tests in this package share. It exposes the test application and
 * saves the chosen country and the registered product into preferences. It also runs a polling
 * loop that drives the main looper while background threads finish.
 */
package com.lg.apps.lglaundry.eu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lg.apps.lglaundrytt.NationInfo;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

/** What the eu-main tests share: the saved country (Russia), the product, running the looper. */
public final class EuTests {
	private EuTests() {
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Saves Russia as the chosen country, from the app's own country arrays, as Intro does. */
	public static NationInfo saveRussia() {
		return com.lg.apps.lglaundrytt.WifiTests.russia();
	}

	/** The product the app has registered, as the product-info screen saves it. */
	public static void storeProduct(String model) {
		// Only NFCProductName in NFC_setting is written; CurrentDownloadCourse is left as it was.
		app().getSharedPreferences("NFC_setting", 0).edit().putString("NFCProductName", model).commit();
	}

	/** Runs the main looper (letting background threads work) until the condition holds or 10 s pass. */
	public static boolean runUntil(Callable<Boolean> condition) {
		// Each of the 400 rounds idles 50 ms of looper time and sleeps 25 ms of real time, so the
		// loop gives up after 20 s of looper time and 10 s of sleeping. The condition is checked
		// after idling, so runUntil(() -> true) still runs pending main-thread work once.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				if (condition.call()) {
					return true;
				}
				Thread.sleep(25);
			} catch (Exception e) {
				// A throwing condition, or an interrupted sleep, fails the test instead of being
				// retried.
				throw new AssertionError(e);
			}
		}
		// Callers wrap the result in assertTrue when the wait must succeed.
		return false;
	}
}
