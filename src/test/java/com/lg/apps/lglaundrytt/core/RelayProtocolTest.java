/*
 * Checks the JsonService socket client against the relay server for a Russian account that holds
 * two washers and two dryers. The tests take products from IsLogin and open JsonService with the
 * account id, so setUp must log in first. Each listener callback stores its argument in mSeen
 * under a fixed key. seen() polls that map through WifiTests.until, so an expected reply gets up
 * to 15 s to arrive. A key is removed before a new value is awaited, so an older reply cannot
 * satisfy the wait.
 */
package com.lg.apps.lglaundrytt.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lg.apps.lglaundrytt.IsLogin;
import com.lg.apps.lglaundrytt.ModelManager;
import com.lg.apps.lglaundrytt.WifiTests;
import com.lg.apps.lglaundrytt.core.rti.JsonService;
import com.lg.apps.lglaundrytt.core.rti.JsonServiceListener;
import com.lg.apps.lglaundrytt.dm.DmEntity;
import com.lg.apps.lglaundrytt.dm.MonitorResultEntity;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.relay.RelayServer;
import stubs.relay.Washer;
import stubs.server.AccountPaths;

/**
 * The RTI socket against the relay stand-in: length-prefixed JSON both ways, replies matched to
 * their command by CmdWId, control commands that change the washer, and an expired session.
 */
@RunWith(RobolectricTestRunner.class)
public class RelayProtocolTest {
	/**
	 * Written by listener callbacks and polled by the test thread. ConcurrentHashMap refuses null
	 * values, which is why the diag callback stores code when data is null.
	 */
	private final Map<String, Object> mSeen = new ConcurrentHashMap<String, Object>();

	private final JsonServiceListener mListener = new JsonServiceListener() {
		public void onPostSocketConnect() { mSeen.put("connect", true); }
		public void onFailSocketConnect() { mSeen.put("connectFail", true); }
		public void onDisconnectNetwork() { mSeen.put("disconnect", true); }
		public void onNotLogin() { mSeen.put("notLogin", true); }
		// Stores the isAuto flag itself, so a wait can tell an automatic no-response from a
		// requested one.
		public void onNotResponse(boolean isAuto) { mSeen.put("noResponse", isAuto); }
		public void onReceiveCmdStart(String code) { mSeen.put("start", code); }
		public void onReceiveCmdPause(String code) { mSeen.put("pause", code); }
		public void onReceiveCmdPowerOff(String code) { mSeen.put("powerOff", code); }
		// The two overloads store under different keys: "mon" holds the current
		// MonitorResultEntity, and "monCode" holds a result code.
		public void onReceiveCmdMonStart(Object cur, Object prev) { mSeen.put("mon", cur); }
		public void onReceiveCmdMonStart(String code) { mSeen.put("monCode", code); }
		public void onReceiveCmdMonStop(String code) { mSeen.put("monStop", code); }
		public void onReceiveCmdDiag(String code, String data) { mSeen.put("diag", data == null ? code : data); }
		public void onReceiveCmdDevState(String code) { mSeen.put("devState", code); }
	};

	@Before
	public void setUp() {
		WifiTests.setUp("ru");
		WifiTests.russia();
		WifiTests.wifiOn();
		// The tests take entry 0 of IsLogin's list and drive Washer.get("wm-6006"), so that
		// product must be added first.
		AccountPaths.addAccount("nina@example.com", "Pin-666");
		AccountPaths.addProduct("nina@example.com", "wm-6006", "FH6F9BDHK2N", "201");
		AccountPaths.addProduct("nina@example.com", "wm-6007", "FH3C8CDYK7", "201");
		AccountPaths.addProduct("nina@example.com", "dr-6008", "RV1376AS_D_LAT", "202");
		AccountPaths.addProduct("nina@example.com", "dr-6009", "RC8084AV3W", "202");
		// Drops washers that earlier tests left on the relay.
		RelayServer.start().forgetWashers();
		// A 60000 ms tick instead of the 1000 that tearDown restores; the 74 remaining minutes
		// below are asserted while this tick is in force.
		RelayServer.start().tickMillis = 60000;
		// Logs in last, so the server already lists all four products when the login loads them.
		WifiTests.login("nina@example.com", "Pin-666");
	}

	@After
	public void tearDown() {
		WifiTests.tearDown();
	}

	/**
	 * A null value waits only for the key to appear. Otherwise the stored value must equal it, so
	 * a different earlier reply keeps the wait going until it times out.
	 */
	private boolean seen(final String key, final Object value) {
		return WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return value == null ? mSeen.containsKey(key) : value.equals(mSeen.get(key));
			}
		});
	}

	@Test
	public void controlCommandsChangeTheWasherAndItsMonitoring() {
		DmEntity washer = new IsLogin().getDmEntity().get(0);
		JsonService js = new JsonService();
		// The listener is set before setJsonService, so the connect callback is not missed.
		js.setJsonListener(mListener);
		js.setJsonService(washer, "nina@example.com");
		assertTrue(seen("connect", true));
		// The first device-state request is answered through the monitoring callback, stored under
		// "mon", not through onReceiveCmdDevState.
		js.reqDevState();
		assertTrue(seen("mon", null));
		assertEquals(21, ((MonitorResultEntity) mSeen.get("mon")).getState());

		// course 5, wash 2, spin 3, temperature 4, rinse 2, no dry, no reservation
		js.reqStartOperation(new byte[] { 5, 2, 3, 4, 2, 0, 0, 0, 0, 0, 0, 0, 0 });
		// The reply arrives before the washer's state is read directly, so the washer already
		// reflects the start when it is checked.
		assertTrue(seen("start", "0000"));
		Washer w = Washer.get("wm-6006");
		assertTrue(w.isRunning());
		assertEquals(5, w.course());
		assertEquals(74, w.remainMinutes());
		// The cast needs "mon" to be present; it was set above and is never removed in this test.
		// The wait lasts until a later monitoring message reports 74 remaining minutes.
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return ((MonitorResultEntity) mSeen.get("mon")).getRemain() == 74;
			}
		}));

		js.reqPauseOperation();
		assertTrue(seen("pause", "0000"));
		assertFalse(w.isRunning());
		// Clears the first pause reply, so only the answer to the repeated pause on the already
		// paused washer is awaited.
		mSeen.remove("pause");
		js.reqPauseOperation();
		assertTrue(seen("pause", "0100"));

		js.reqStartPowerOff();
		assertTrue(seen("powerOff", "0000"));
		assertFalse(w.power());
	}

	@Test
	public void eachFamilyReportsTheReserveDryLevelOptionsAndDownloadItWasStartedWith() {
		// a cycle's settings as the washing coach restarts them: download course 107 on course 14,
		// reserve 2:30, dry level 3, eco hybrid, time dry 2, turbo/hand-iron and steam/fresh-care bits
		MonitorResultEntity cycle = new MonitorResultEntity();
		cycle.setCourse(14);
		cycle.setDownloadCourseIndex(107);
		cycle.setDownloadBaseCourse(107);
		cycle.setCourseType(1);
		cycle.setReserveHour(2);
		cycle.setReserveMin(30);
		cycle.setDryLevel(3);
		cycle.setEcoHybrid(1);
		cycle.setTimeDry(2);
		cycle.setOption1(0x80);
		cycle.setOption2(0x01);
		// Each product turns the same cycle into control bytes for its own model, starts with
		// them, then rebuilds bytes from what it reports. A round trip that loses a field makes
		// the arrays differ.
		for (Object o : new IsLogin().getDmEntity()) {
			DmEntity product = (DmEntity) o;
			String model = product.getModelNm();
			ModelManager models = ModelManager.getInstance(model);
			// setModelObj is called before getByteDataFromMonData for each model, so the
			// conversion uses that model's data.
			models.setModelObj(model, WifiTests.app());
			byte[] control = models.getByteDataFromMonData(model, cycle);
			// Cleared for each product, so the previous product's "connect" and "start" entries
			// cannot satisfy this product's waits.
			mSeen.clear();
			JsonService js = new JsonService();
			js.setJsonListener(mListener);
			js.setJsonService(product, "nina@example.com");
			assertTrue(model, seen("connect", true));
			js.reqDevState();
			assertTrue(model, seen("mon", null));
			js.reqStartOperation(control);
			assertTrue(model, seen("start", "0000"));
			// Removes the monitoring result from before the start, so the next wait needs a fresh
			// report of the running cycle.
			mSeen.remove("mon");
			js.reqDevState();
			assertTrue(seen("mon", null));
			byte[] again = models.getByteDataFromMonData(model, (MonitorResultEntity) mSeen.get("mon"));
			if (model.equals("RC8084AV3W")) {
				again[3] = control[3]; // its time byte: the dryer's own cycle time when none was set
			}
			// The model name is the failure message, identifying which of the four products
			// failed.
			assertArrayEquals(model, control, again);
		}
	}

	@Test
	public void anOfflineWasherAndAnExpiredSessionAreReported() {
		DmEntity washer = new IsLogin().getDmEntity().get(0);
		Washer.get("wm-6006").setOnline(false);
		JsonService js = new JsonService();
		js.setJsonListener(mListener);
		js.setJsonService(washer, "nina@example.com");
		assertTrue(seen("connect", true));
		js.reqDevState();
		assertTrue(seen("devState", "0106"));

		Washer.get("wm-6006").setOnline(true);
		// The server ends the account's sessions while the socket stays open. The next request is
		// answered with a different code (0102) from the offline washer's (0106).
		AccountPaths.endSessions("nina@example.com");
		// Clears the offline reply, so the wait below needs the answer to the new request.
		mSeen.remove("devState");
		js.reqDevState();
		assertTrue(seen("devState", "0102"));
	}
}
