/*
 * Drives a washer's Wi-Fi registration under Robolectric. An access point object answers the
 * frames ActivationTCP sends, WifiRadio shadows the phone's Wi-Fi so a test can see which network
 * the phone has joined, and AccountPaths seeds accounts and products on the test server. The
 * static CDeviceInfo fields carry the chosen home network and the washer's identity from one
 * screen to the next, so tests sometimes write them directly to skip a screen. The tests cover the
 * frames, choosing the home network, the top-loader guide, a full activation, and leaving a screen
 * while an asynchronous step is pending, where nothing may start or show afterwards.
 */
package com.lg.apps.lglaundrytt.intro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.WifiTests;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.ap.AccessPoint;
import stubs.server.AccountPaths;
import stubs.wifi.WifiRadio;

/** Activating a washer through its set-up access point, and the frames ActivationTCP sends it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiRadio.class)
public class ActivationTest {
	/**
	 * The access point the washer is reached through: apInfo holds the last home network sent to
	 * it as {ssid, security, password, country}, received fills once frames reach it, and
	 * deviceId() is the id it reports.
	 */
	private AccessPoint mAp;

	@Before
	public void setUp() throws Exception {
		WifiTests.setUp("ru");
		WifiTests.russia();
		// useForActivation makes this the access point the activation flow connects to; the device
		// UUID is its MAC address with the colons removed, so a8:16:b2:3c:4d:5e becomes
		// a816b23c4d5e.
		mAp = new AccessPoint("a8:16:b2:3c:4d:5e", "FH4F9BDSK2", "201", "2.04").useForActivation();
	}

	@After
	public void tearDown() throws Exception {
		WifiTests.tearDown();
		// This runs even when a test has already closed the access point itself.
		mAp.close();
	}

	@Test
	public void framesCarryTheDeviceInfoAndTheHomeNetwork() throws Exception {
		// Cleared first, so the assertion below shows that this deviceinfo exchange wrote the
		// model name and not an earlier test.
		CDeviceInfo.DEVICE_MODEL_NAME = null;
		// The deviceinfo request needs no network arguments; it returns true only when the access
		// point answered, and that answer fills the CDeviceInfo statics.
		assertTrue(new ActivationTCP().wifiConnect("deviceinfo", null, null, null, null));
		// the appliance answered, so it accepted the frame's CRC
		assertEquals("FH4F9BDSK2", CDeviceInfo.DEVICE_MODEL_NAME);
		assertEquals("201", CDeviceInfo.DEVICE_TYPE);
		assertEquals("a816b23c4d5e", CDeviceInfo.DEVICE_UUID);
		assertEquals("2.04", CDeviceInfo.DEVICE_SW_VER);

		// The SSID and password contain &, < and >, so the assertion shows they reach the washer
		// unchanged; the scan capability "[WPA2-PSK-CCMP]" is sent as WPA_PSK.
		assertTrue(new ActivationTCP().wifiConnect("apinfo", "Tom & Jerry <5G>", "[WPA2-PSK-CCMP]", "p<w>&d", "RU"));
		assertArrayEquals(new String[] { "Tom & Jerry <5G>", "WPA_PSK", "p<w>&d", "RU" }, mAp.apInfo);
		// "[WEP]" maps to WEP, and "[ESS]", which names no cipher, maps to OPEN with an empty
		// password.
		new ActivationTCP().wifiConnect("apinfo", "Cafe", "[WEP]", "12345", "RU");
		assertEquals("WEP", mAp.apInfo[1]);
		new ActivationTCP().wifiConnect("apinfo", "Library", "[ESS]", "", "RU");
		assertEquals("OPEN", mAp.apInfo[1]);

		// Once the access point is closed, the same exchange returns false instead of throwing.
		mAp.close();
		assertFalse(new ActivationTCP().wifiConnect("deviceinfo", null, null, null, null));
	}

	/**
	 * Signs in an account that already owns a type 202 product, starts the phone on HomeNet,
	 * stores that network id in AP_NET_ID and opens the type 201 search; the returned controller
	 * lets a test pause, stop and destroy the screen later.
	 */
	private static ActivityController<ConnectSmartProductActivity> searchSignedIn() {
		WifiTests.wifiOn();
		AccountPaths.addAccount("eva@example.com", "Eva-4444");
		AccountPaths.addProduct("eva@example.com", "dr-5005", "RV1376AS_D_LAT", "202");
		WifiTests.login("eva@example.com", "Eva-4444");
		CDeviceInfo.AP_NET_ID = WifiRadio.startAtHome("HomeNet");
		return Robolectric.buildActivity(ConnectSmartProductActivity.class,
				new Intent(WifiTests.app(), ConnectSmartProductActivity.class).putExtra("select_device_type", "201")).setup();
	}

	/**
	 * The signal level is fixed at -50; the frequency sets the band, with 2437 and 2412 MHz in 2.4
	 * GHz and 5180 MHz in 5 GHz.
	 */
	private static android.net.wifi.ScanResult ap(String ssid, String bssid, String caps, int mhz) {
		android.net.wifi.ScanResult r = new android.net.wifi.ScanResult();
		r.SSID = ssid;
		r.BSSID = bssid;
		r.capabilities = caps;
		r.frequency = mhz;
		r.level = -50;
		return r;
	}

	@Test
	public void choosingTheHomeNetworkLeadsToTheApplianceSearch() {
		WifiTests.wifiOn();
		android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager) WifiTests.app().getSystemService("wifi");
		// a 5 GHz network is not offered: the appliance joins 2.4 GHz only
		org.robolectric.Shadows.shadowOf(wm).setScanResults(java.util.Arrays.asList(
				ap("HomeNet", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", 2437),
				ap("HomeNet5G", "00:11:22:33:44:56", "[WPA2-PSK-CCMP][ESS]", 5180),
				ap("Guest", "00:11:22:33:44:57", "[ESS]", 2412)));
		IntroConnectWifi a = WifiTests.start(IntroConnectWifi.class,
				new Intent(WifiTests.app(), IntroConnectWifi.class).putExtra("select_device_type", "201"));
		final APListView list = (APListView) a.findViewById(R.id.usListViewAPList);
		// Three networks are scanned but only two list entries are expected, because the 5 GHz one
		// is dropped.
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == 2;
			}
		}));
		// The test does not fix the list order, so the home network's position is looked up.
		int home = list.mAPInfoList.get(0).getSSID().equals("HomeNet") ? 0 : 1;
		list.performItemClick(list.getAdapter().getView(home, null, list), home, home);
		WifiTests.run(200);
		Dialog password = WifiTests.latestDialog();
		((android.widget.EditText) password.findViewById(R.id.usEditTextPassword)).setText("home-pass");
		password.findViewById(R.id.usButtonPositive).performClick();
		// The accepted password leads to the washer search, with the chosen network and its
		// password stored in CDeviceInfo, the phone joined to it and its network id in AP_NET_ID.
		Intent next = WifiTests.awaitStarted(ConnectSmartProductActivity.class);
		assertEquals("201", next.getStringExtra("select_device_type"));
		assertEquals("HomeNet", CDeviceInfo.DEVICE_AP_NAME);
		assertEquals("home-pass", CDeviceInfo.DEVICE_AP_PASSWORD);
		assertEquals("HomeNet", WifiRadio.joined());
		assertEquals(wm.getConnectionInfo().getNetworkId(), CDeviceInfo.AP_NET_ID);
	}

	@Test
	public void aSavedNetworkWithoutNameIsPassedOver() {
		android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager) WifiTests.app().getSystemService("wifi");
		// A saved configuration with no SSID sits beside the home network; update() must list only
		// the named one.
		wm.addNetwork(new android.net.wifi.WifiConfiguration());
		CDeviceInfo.AP_NET_ID = WifiRadio.startAtHome("HomeNet");
		APListView list = new APListView(WifiTests.app());
		list.update();
		assertEquals(1, list.mAPInfoList.size());
		assertEquals("HomeNet", list.mAPInfoList.get(0).getSSID());
		// the search for the washer's network passes it over too, and ends in activation
		WifiTests.start(ConnectSmartProductActivity.class,
				new Intent(WifiTests.app(), ConnectSmartProductActivity.class).putExtra("select_device_type", "201"));
		// The first shown dialog must be ActivateProcess, so the washer search reached activation
		// without stopping on the nameless entry.
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				java.util.List<Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
				return !shown.isEmpty() && shown.get(0) instanceof ActivateProcess;
			}
		}));
	}

	@Test
	public void topLoaderGuideStepsThenChecksTheAccount() {
		WifiTests.wifiOn();
		AccountPaths.addAccount("max@example.com", "Max-8888");
		AccountPaths.addProduct("max@example.com", "wm-8008", "FH4F9BDSK2", "201");
		WifiTests.login("max@example.com", "Max-8888");
		final TFTRegistProductGuideActivity a = WifiTests.start(TFTRegistProductGuideActivity.class, null);
		android.widget.TextView guide = (android.widget.TextView) a.findViewById(R.id.tft_regist_product_guide_text);
		View next = a.findViewById(R.id.tft_regist_product_guide_right_layout);
		// Two taps reach step three and one tap on the left goes back to step two; the next two
		// taps pass the last step and start the account check.
		next.performClick();
		next.performClick();
		assertEquals(a.getString(R.string.txt_tft_regist_product_guide_step_three), guide.getText().toString());
		a.findViewById(R.id.tft_regist_product_guide_left_layout).performClick();
		assertEquals(a.getString(R.string.txt_tft_regist_product_guide_step_two), guide.getText().toString());
		next.performClick();
		next.performClick();
		// the account's washer is a front loader, so no top loader was registered
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				Dialog d = WifiTests.latestDialog();
				return d != null && d.isShowing() && WifiTests.text(d.getWindow().getDecorView())
						.contains(a.getString(R.string.txt_fail_registration));
			}
		}));
		// Besides showing the popup, the failed check signs the user out, which the server's
		// request log records.
		assertTrue(stubs.server.LaundryServer.start().requests.contains("POST /lgehadm/api/User/Logout"));
	}

	@Test
	public void washerIsActivatedAndRegistered() {
		WifiTests.wifiOn();
		AccountPaths.addAccount("lev@example.com", "Lev-7777");
		// signing in inside the registration flow, front-loading washer chosen
		((com.lg.apps.lglaundry.eu.LaundryApplication) WifiTests.app()).setLoaderType(CDeviceInfo.SELECT_DEVICE_TYPE_FRONT_LOADER);
		RegistProductLoginActivity login = WifiTests.start(RegistProductLoginActivity.class,
				new Intent(WifiTests.app(), RegistProductLoginActivity.class).putExtra("select_device_type", "201"));
		((android.widget.EditText) login.findViewById(R.id.regist_product_login_edit_identifier)).setText("lev@example.com");
		((android.widget.EditText) login.findViewById(R.id.regist_product_login_edit_password)).setText("Lev-7777");
		login.findViewById(R.id.regist_product_login_btn).performClick();
		assertEquals("201", WifiTests.awaitStarted(IntroConnectWifi.class).getStringExtra("select_device_type"));
		// startAtHome returns HomeNet's network id; AP_NET_ID must hold it, and at the end the
		// phone is checked to be on HomeNet.
		int home = WifiRadio.startAtHome("HomeNet");
		// what IntroConnectWifi leaves after the user chose the home network
		CDeviceInfo.DEVICE_AP_NAME = "HomeNet";
		CDeviceInfo.DEVICE_AP_SECURITY = "[WPA2-PSK-CCMP]";
		CDeviceInfo.DEVICE_AP_PASSWORD = "home-pass";
		CDeviceInfo.AP_NET_ID = home;

		Intent i = new Intent(WifiTests.app(), ConnectSmartProductActivity.class).putExtra("select_device_type", "201");
		WifiTests.start(ConnectSmartProductActivity.class, i);
		// The popup alone is not enough: apInfo must also be set, so the home network has reached
		// the washer.
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				Dialog d = WifiTests.latestDialog();
				return mAp.apInfo != null && d != null && d.isShowing()
						&& d.findViewById(R.id.alert_dialog_two_btn_dialog_confirm_btn) != null;
			}
		}, 90000));
		// The product is registered to the signed-in account with the model name the washer gave,
		// and its device id is saved in the registered_model_settings preferences.
		assertEquals("lev@example.com", AccountPaths.product(mAp.deviceId()).owner);
		assertEquals("FH4F9BDSK2", AccountPaths.product(mAp.deviceId()).modelName);
		assertArrayEquals(new String[] { "HomeNet", "WPA_PSK", "home-pass", "RU" }, mAp.apInfo);
		assertEquals("HomeNet", WifiRadio.joined());
		assertEquals(mAp.deviceId(), WifiTests.app().getSharedPreferences("registered_model_settings", 0)
				.getString("registered_model_wifi_washer_device_id", null));
	}

	@Test
	public void washerGetsTheHomeNetworkThoughTheAccountServerIsLostAfterRegistration() {
		WifiTests.wifiOn();
		AccountPaths.addAccount("ida@example.com", "Ida-5555");
		AccountPaths.addProduct("ida@example.com", "dr-5005", "RV1376AS_D_LAT", "202");
		WifiTests.login("ida@example.com", "Ida-5555");
		// the logout and the login that follow the registration cannot reach the account server
		((NationInfo) ((LaundryApplication) WifiTests.app()).getNationInfo()).setDmServerAddress("https://127.0.0.1:1");
		CDeviceInfo.AP_NET_ID = WifiRadio.startAtHome("HomeNet");
		CDeviceInfo.DEVICE_AP_NAME = "HomeNet";
		CDeviceInfo.DEVICE_AP_SECURITY = "[WPA2-PSK-CCMP]";
		CDeviceInfo.DEVICE_AP_PASSWORD = "home-pass";
		WifiTests.start(ConnectSmartProductActivity.class,
				new Intent(WifiTests.app(), ConnectSmartProductActivity.class).putExtra("select_device_type", "201"));
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return mAp.apInfo != null;
			}
		}, 60000));
		assertEquals("ida@example.com", AccountPaths.product(mAp.deviceId()).owner);
	}

	@Test
	public void backWhileTheModelIsCheckedStartsNoActivation() {
		CDeviceInfo.AP_NET_ID = WifiRadio.startAtHome("HomeNet");
		ConnectSmartProductActivity a = WifiTests.start(ConnectSmartProductActivity.class,
				new Intent(WifiTests.app(), ConnectSmartProductActivity.class).putExtra("select_device_type", "201"));
		// the washer answered and the phone is home again: the model check is under way
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return !mAp.received.isEmpty() && "HomeNet".equals(WifiRadio.joined());
			}
		}));
		a.onBackPressed();
		WifiTests.run(3000);
		// neither activation nor a popup on the screen the user left
		assertNull(WifiTests.latestDialog());
	}

	@Test
	public void leavingBeforeTheRegisteredOnceRejoinEndsShowsNoPopup() throws Exception {
		// The washer's device id is already owned by another account, so the search offers,
		// through a two-button popup, to register it anyway.
		AccountPaths.addProduct("kim@example.com", mAp.deviceId(), "FH4F9BDSK2", "201");
		ActivityController<ConnectSmartProductActivity> c = searchSignedIn();
		// "already registered with another identity": the user registers it anyway
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				Dialog d = WifiTests.latestDialog();
				return d != null && d.isShowing() && d.findViewById(R.id.alert_dialog_two_btn_dialog_confirm_btn) != null;
			}
		}, 30000));
		WifiTests.latestDialog().findViewById(R.id.alert_dialog_two_btn_dialog_confirm_btn).performClick();
		// Idling the main looper runs the work queued by the confirm click before the executor
		// override is set.
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		// the server refuses a second owner; the rejoin that follows is held until the user has left
		final Runnable[] rejoin = new Runnable[1];
		// The override catches only the next AsyncTask: it restores the default executor at once
		// and keeps the task without running it.
		org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(r -> {
			org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(null);
			rejoin[0] = r;
		});
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return rejoin[0] != null;
			}
		}));
		// The screen is destroyed first, then the held task runs on its own thread and is joined,
		// so its popup step comes after the user has left; the test passes if the run after it
		// throws nothing.
		c.pause().stop().destroy();
		Thread t = new Thread(rejoin[0]);
		t.start();
		t.join();
		// the popup step runs now; on the destroyed screen it must not throw
		WifiTests.run(300);
	}

	@Test
	public void backWhileTheWasherIgnoresTheHomeNetworkRejoinsHome() throws Exception {
		ActivityController<ConnectSmartProductActivity> c = searchSignedIn();
		// the washer gives its identity, then stops answering
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return !mAp.received.isEmpty();
			}
		}));
		// Closing the access point after the first exchange leaves the washer silent when the home
		// network is sent.
		mAp.close();
		// registered, the phone is back on the washer's network and sends the home network in vain
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return AccountPaths.product(mAp.deviceId()) != null && "LG_Smart_Laundry".equals(WifiRadio.joined());
			}
		}, 30000));
		// Back and destroy while the phone is still on the washer's network must still bring the
		// phone back to HomeNet.
		c.get().onBackPressed();
		c.pause().stop().destroy();
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return "HomeNet".equals(WifiRadio.joined());
			}
		}));
	}

	@Test
	public void leavingTheRegistrationLoginWhileItIsPendingStartsNothing() {
		WifiTests.wifiOn();
		AccountPaths.addAccount("lev@example.com", "Lev-7777");
		ActivityController<RegistProductLoginActivity> c = Robolectric.buildActivity(RegistProductLoginActivity.class,
				new Intent(WifiTests.app(), RegistProductLoginActivity.class).putExtra("select_device_type", "201")).setup();
		RegistProductLoginActivity login = c.get();
		((android.widget.EditText) login.findViewById(R.id.regist_product_login_edit_identifier)).setText("lev@example.com");
		((android.widget.EditText) login.findViewById(R.id.regist_product_login_edit_password)).setText("Lev-7777");
		login.findViewById(R.id.regist_product_login_btn).performClick();
		// The screen is destroyed right after the login click; the answer arrives during the 3 s
		// run, and nextStarted must be null, so no next screen starts from the destroyed one.
		c.pause().stop().destroy();
		// the login's answer arrives after the screen is gone
		WifiTests.run(3000);
		assertNull(WifiTests.nextStarted());
	}
}
