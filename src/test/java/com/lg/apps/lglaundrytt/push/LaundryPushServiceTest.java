/*
 * Tests LaundryPushService on three fronts: the SEED-CBC password encryption keyed by a device
 * string, registering for push with a listener that reports on or off, and the info file that
 * records which account push was saved for. The registration tests reach the account server and
 * the push transport. Each call of RegistPushService is followed by polling until the transport
 * has answered and the listener has reported, and the saved PushServiceAllow flag is then checked
 * against that report.
 */
package com.lg.apps.lglaundrytt.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lg.apps.lglaundrytt.WifiTests;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.push.PushTransport;
import stubs.server.AccountPaths;

/** The stored password's SEED-CBC encryption under the device key, the push info file, and when push counts as on. */
@RunWith(RobolectricTestRunner.class)
public class LaundryPushServiceTest {


	@After
	public void tearDown() {
		WifiTests.tearDown();
	}

	@Test
	public void passwordRoundTripsOnlyUnderTheSameDeviceKey() throws Exception {
		LaundryPushService push = new LaundryPushService();
		push.SEEDCBC_SetKey("356938035643809");
		// The text is non-ASCII and longer than one 16-byte SEED block, so both multibyte encoding
		// and chaining across blocks are exercised.
		String c1 = push.SEEDCBC_Encryption("Пароль-1 & more text than one block");
		assertNotEquals("Пароль-1 & more text than one block", c1);
		// the key is the process's, whichever instance set it
		assertEquals("Пароль-1 & more text than one block", new LaundryPushService().SEEDCBC_Decryption(c1));

		// Changing the key changes the ciphertext of the same text.
		push.SEEDCBC_SetKey("490154203237518");
		assertNotEquals(c1, push.SEEDCBC_Encryption("Пароль-1 & more text than one block"));
		String other;
		// Decrypting the old ciphertext under the new key may either throw or return other text;
		// both count as the password not being recovered, since null never equals it.
		try {
			other = push.SEEDCBC_Decryption(c1);
		} catch (Exception e) {
			other = null;
		}
		assertNotEquals("Пароль-1 & more text than one block", other);
	}

	@Test
	public void pushIsOnOnlyOnceThePushCentreHoldsTheReceiver() {
		final List<String> reports = new ArrayList<String>();
		LaundryPushService push = signedInPush(reports);
		// the push login's session ends before the receiver id reaches the push centre, which refuses it: push stays off
		push.RegistPushService(WifiTests.app());
		// Waits until the registration has started a service before the sessions are ended.
		assertTrue(WifiTests.until(() -> shadowOf(WifiTests.app()).peekNextStartedService() != null));
		AccountPaths.endSessions("yan@example.com");
		// The condition needs both an empty queue of registrations for the transport to answer and
		// the listener's first report.
		assertTrue(WifiTests.until(() -> PushTransport.answerRegistrations(WifiTests.app()) == null && reports.size() == 1));
		assertEquals("[off]", reports.toString());
		// The refused receiver leaves the server with no receiver and PushServiceAllow false.
		assertEquals(0, AccountPaths.pushReceiverCount());
		assertFalse(WifiTests.app().getSharedPreferences("LaundryPushSettings", 0).getBoolean("PushServiceAllow", false));

		// A second registration, with no sessions ended this time, succeeds: the listener adds on,
		// the server holds one receiver and the flag turns true.
		push.RegistPushService(WifiTests.app());
		assertTrue(WifiTests.until(() -> PushTransport.answerRegistrations(WifiTests.app()) == null && reports.size() == 2));
		assertEquals("[off, on]", reports.toString());
		assertEquals(1, AccountPaths.pushReceiverCount());
		assertTrue(WifiTests.app().getSharedPreferences("LaundryPushSettings", 0).getBoolean("PushServiceAllow", false));
	}

	@Test
	public void pushStaysOffWhenThePushCentreCannotBeReached() {
		final List<String> reports = new ArrayList<String>();
		LaundryPushService push = signedInPush(reports);
		push.RegistPushService(WifiTests.app());
		assertTrue(WifiTests.until(() -> shadowOf(WifiTests.app()).peekNextStartedService() != null));
		// nothing listens on port 1: the push centre is down
		System.setProperty("lge.push.port", "1");
		// With the port unreachable, the listener reports off once and the flag stays false.
		assertTrue(WifiTests.until(() -> PushTransport.answerRegistrations(WifiTests.app()) == null && reports.size() == 1));
		assertEquals("[off]", reports.toString());
		assertFalse(WifiTests.app().getSharedPreferences("LaundryPushSettings", 0).getBoolean("PushServiceAllow", false));
	}

	/** A push service for a signed-in Russian account that reports "on" or "off" into reports. */
	private static LaundryPushService signedInPush(final List<String> reports) {
		// The registration tests call this for their setup instead of a @Before method; it selects
		// Russia, adds the account and wires the listener to append off or on in the order the
		// reports arrive.
		WifiTests.setUp("ru");
		WifiTests.russia();
		AccountPaths.addAccount("yan@example.com", "Yan-1");
		LaundryPushService push = new LaundryPushService();
		push.setOnPushRegListener(new LaundryPushService.PushRegListener() {
			public void onServiceAvailable(boolean isPushReg) {
				reports.add("on");
			}

			public void onServiceNotAvailable(boolean isPushReg) {
				reports.add("off");
			}
		});
		// The login information is set before any registration, so the service has the account and
		// country to register with.
		push.setLoginInformation("yan@example.com", "Yan-1", "dm-77", "RU");
		return push;
	}

	@Test
	public void infoFileKeepsTheAccountItWasSavedFor() {
		LaundryPushService push = new LaundryPushService();
		// No info file exists at first. Saving writes one for the given account, after which
		// isUserChanged is false only for that same ID, and deleting removes the file again.
		assertFalse(push.isInfoFileExist(WifiTests.app()));
		push.setLoginInformation("yan@example.com", "Yan-1", "dm-77", "RU");
		push.saveInfoFile(WifiTests.app());
		assertTrue(push.isInfoFileExist(WifiTests.app()));
		assertFalse(push.isUserChanged(WifiTests.app(), "yan@example.com"));
		assertTrue(push.isUserChanged(WifiTests.app(), "zoe@example.com"));
		push.deleteInfoFile(WifiTests.app());
		assertFalse(push.isInfoFileExist(WifiTests.app()));
	}
}
