package com.lg.apps.lglaundrytt.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lg.apps.lglaundrytt.WifiTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored password's SEED-CBC encryption under the device key, and the push info file. */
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
		String c1 = push.SEEDCBC_Encryption("Пароль-1 & more text than one block");
		assertNotEquals("Пароль-1 & more text than one block", c1);
		// the key is the process's, whichever instance set it
		assertEquals("Пароль-1 & more text than one block", new LaundryPushService().SEEDCBC_Decryption(c1));

		push.SEEDCBC_SetKey("490154203237518");
		assertNotEquals(c1, push.SEEDCBC_Encryption("Пароль-1 & more text than one block"));
		String other;
		try {
			other = push.SEEDCBC_Decryption(c1);
		} catch (Exception e) {
			other = null;
		}
		assertNotEquals("Пароль-1 & more text than one block", other);
	}

	@Test
	public void infoFileKeepsTheAccountItWasSavedFor() {
		LaundryPushService push = new LaundryPushService();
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
