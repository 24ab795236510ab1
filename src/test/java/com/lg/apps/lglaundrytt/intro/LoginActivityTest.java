/*
 * Drives the login screen in Robolectric against the local account server, which setUp fills with
 * one account that owns one washer. Each test fills the form through login, clicks a button, and
 * then either polls with WifiTests.until or waits for the next activity with awaitStarted.
 * dialogText reads whatever dialog is currently showing. Results are checked in the user_setting
 * and registered_model_settings preferences. The terms test also talks to the server directly over
 * HTTP through post.
 */
package com.lg.apps.lglaundrytt.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.security.net.config.ApplicationConfig;
import android.security.net.config.ManifestConfigSource;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.WifiTests;
import com.lg.apps.lglaundrytt.push.LaundryPushService;

import com.lg.apps.lglaundrytt.CDeviceInfo;
import com.lg.apps.lglaundrytt.dm.CSESSION;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AccountPaths;
import stubs.server.LaundryServer;

/** Logging in against the account stand-in: wrong input, remember-ID and auto-login, terms re-agreement, sign-up. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * Every test starts with Russia selected and Wi-Fi on, and one account holds washer wm-0001 of
	 * device type 201, so a correct login has a product to list.
	 */
	@Before
	public void setUp() {
		WifiTests.setUp("ru");
		WifiTests.russia();
		WifiTests.wifiOn();
		AccountPaths.addAccount("anna@example.com", "Secret-1");
		AccountPaths.addProduct("anna@example.com", "wm-0001", "FH4F9BDSK2", "201");
	}

	@After
	public void tearDown() {
		WifiTests.tearDown();
	}

	/**
	 * Opens a fresh LoginActivity with no start intent and types the ID and password without
	 * pressing anything, so each test decides when and how to submit.
	 */
	private static LoginActivity login(String id, String pw) {
		LoginActivity a = WifiTests.start(LoginActivity.class, null);
		((EditText) a.findViewById(R.id.main_login_edit_identifier)).setText(id);
		((EditText) a.findViewById(R.id.main_login_edit_password)).setText(pw);
		return a;
	}

	/**
	 * Returns the visible text of the latest dialog, or an empty string when there is none or it
	 * is hidden, so contains() checks simply stay false until a dialog appears instead of
	 * throwing.
	 */
	private static String dialogText() {
		Dialog d = WifiTests.latestDialog();
		return d == null || !d.isShowing() ? "" : WifiTests.text(d.getWindow().getDecorView());
	}

	@Test
	public void emptyIdAndWrongPasswordAreRefused() {
		final LoginActivity a = login("", "Secret-1");
		// Counting server requests before the click lets the test show that an empty ID is turned
		// down on the phone without any request being sent.
		int before = LaundryServer.start().requests.size();
		a.findViewById(R.id.main_login_btn).performClick();
		WifiTests.run(300);
		assertTrue(dialogText().contains(a.getString(R.string.txt_no_match_identifier_or_password)));
		assertEquals(before, LaundryServer.start().requests.size());
		// The first error dialog is dismissed, otherwise the later dialogText check could match
		// this old dialog instead of the server's answer.
		WifiTests.latestDialog().findViewById(R.id.alert_dialog_one_btn_dialog_confirm_btn).performClick();

		((EditText) a.findViewById(R.id.main_login_edit_identifier)).setText("anna@example.com");
		((EditText) a.findViewById(R.id.main_login_edit_password)).setText("secret-1");
		// The password differs from the stored one only in case, so this request does reach
		// Login_v4 and must be refused by the server while the activity stays open.
		a.findViewById(R.id.main_login_btn).performClick();
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return LaundryServer.start().requests.contains("POST /lgehadm/api/User/Login_v4") && dialogText()
						.contains(a.getString(R.string.txt_no_match_identifier_or_password));
			}
		}));
		assertFalse(a.isFinishing());
	}

	@Test
	public void thePhoneLetsTheLoginReachTheCountrysServerOverPlainHttp() {
		// a phone at the app's target SDK refuses plain HTTP unless the manifest allows it
		String host = Uri.parse(WifiTests.russia().getDmServerAddress()).getHost();
		// Reads the manifest's network security configuration for the host of the Russian DM
		// server; the test fails if that host is not allowed cleartext.
		assertTrue(new ApplicationConfig(new ManifestConfigSource(WifiTests.app())).isCleartextTrafficPermitted(host));
	}

	@Test
	public void autoLoginKeepsTheIdAndTheEncryptedPassword() throws Exception {
		// A fixed device ID is set before login, since the stored password is encrypted under a
		// device key.
		WifiTests.setDeviceId("356938035643809");
		LoginActivity a = login("anna@example.com", "Secret-1");
		((CheckBox) a.findViewById(R.id.main_login_auto_login_cb)).setChecked(true);
		// Remember-ID is expected to be ticked already once auto-login is ticked; the test never
		// ticks it itself.
		assertTrue(((CheckBox) a.findViewById(R.id.main_login_remeber_identifier_cb)).isChecked());
		a.findViewById(R.id.main_login_btn).performClick();
		// Reaching the registered-product list marks a finished login, so the preferences are read
		// only after it.
		WifiTests.awaitStarted(RegisteredCategoryActivity.class);

		SharedPreferences p = WifiTests.app().getSharedPreferences("user_setting", 0);
		assertTrue(p.getBoolean("AutoLoginStatus", false));
		assertTrue(p.getBoolean("RememberIDStatus", false));
		assertEquals("anna@example.com", p.getString("USER_ID_SEED", null));
		String stored = p.getString("USER_PASSWORD_SEED", null);
		assertNotEquals("Secret-1", stored);
		// A new LaundryPushService instance decrypts the stored value back, which shows that
		// USER_PASSWORD_SEED holds a reversible encryption, not the plain password.
		assertEquals("Secret-1", new LaundryPushService().SEEDCBC_Decryption(stored));
		// the registered washer is now in the app's product list
		assertEquals("wm-0001", WifiTests.app().getSharedPreferences("registered_model_settings", 0)
				.getString("registered_model_wifi_washer_device_id", null));

		// the next start logs in by itself and fills the form
		LoginActivity again = WifiTests.start(LoginActivity.class, null);
		// The second start fills the password field from the decrypted stored value and goes on to
		// the product list without any click.
		assertEquals("Secret-1", ((EditText) again.findViewById(R.id.main_login_edit_password)).getText().toString());
		WifiTests.awaitStarted(RegisteredCategoryActivity.class);
	}

	@Test
	public void termsToAgreeAgainAreAgreedOnTheTermsPage() throws Exception {
		// Flags the account so that the server's login answer asks for consent to the terms again.
		AccountPaths.account("anna@example.com").clauseReAgree = true;
		final LoginActivity a = login("anna@example.com", "Secret-1");
		a.findViewById(R.id.main_login_btn).performClick();
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return dialogText().contains(a.getString(R.string.txt_reagree));
			}
		}));
		WifiTests.latestDialog().findViewById(R.id.alert_dialog_one_btn_dialog_confirm_btn).performClick();
		// awaitStarted returns the intent the app launched, and start builds the activity from
		// that intent; every screen reached by a click in these tests is opened this way.
		ClauseView terms = WifiTests.start(ClauseView.class, WifiTests.awaitStarted(ClauseView.class));

		// the page's "agree" button calls the app through its JavaScript bridge, which a WebView
		// only exposes for methods marked @JavascriptInterface
		Object bridge = shadowOf((WebView) terms.findViewById(R.id.clause_web_view)).getJavascriptInterface("ThinQWebview");
		// getMethod finds only public methods, so this lookup also fails if fnClauseReagree is not
		// public.
		Method agree = bridge.getClass().getMethod("fnClauseReagree");
		assertNotNull(agree.getAnnotation(JavascriptInterface.class));
		assertNotNull(bridge.getClass().getMethod("fnCloseWebview").getAnnotation(JavascriptInterface.class));

		// the page the WebView posted for; its Agree form posts its fields back, and the answer calls the bridge
		String url = "https://" + WifiTests.russia().getSmartThinqServerAddress() + "/webview/clauseReagree.dev";
		// The first post sends the fields the WebView would post and returns the page that holds
		// the Agree form.
		String page = post(url, "deficeType=201&userId=" + CDeviceInfo.USER_ID + "&jsessionId=" + CSESSION.LOGIN_COOKIE);
		StringBuilder fields = new StringBuilder();
		// Collects each hidden input's name and URL-encoded value into a form body, joining pairs
		// with an ampersand; two inputs a=1 and b="x y" give a=1&b=x+y.
		Matcher input = Pattern.compile("<input type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(page);
		while (input.find()) {
			fields.append(fields.length() == 0 ? "" : "&").append(input.group(1)).append('=').append(URLEncoder.encode(input.group(2), "UTF-8"));
		}
		// The server's answer to the Agree form must call the bridge's fnClauseReagree, and the
		// test then makes that call itself by reflection, as the page's script would.
		assertTrue(post(url, fields.toString()).contains("ThinQWebview.fnClauseReagree()"));
		agree.invoke(bridge);
		WifiTests.awaitStarted(RegisteredCategoryActivity.class);

		// agreed once: the next login goes straight on
		login("anna@example.com", "Secret-1").findViewById(R.id.main_login_btn).performClick();
		WifiTests.awaitStarted(RegisteredCategoryActivity.class);
	}

	/**
	 * Sends form as the request body with output enabled, which makes HttpURLConnection use POST,
	 * and returns the response decoded as UTF-8; an HTTP error status makes getInputStream throw
	 * and so fails the test.
	 */
	private static String post(String url, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(form.getBytes("UTF-8"));
		return new String(c.getInputStream().readAllBytes(), "UTF-8");
	}

	@Test
	public void joinOpensTheSignUpPage() {
		// The sign-up button works with an empty form, because no login is attempted.
		LoginActivity a = login("", "");
		a.findViewById(R.id.main_login_join_btn).performClick();
		IntroSignUp join = WifiTests.start(IntroSignUp.class, WifiTests.awaitStarted(IntroSignUp.class));
		WebView page = (WebView) join.findViewById(R.id.intro_sign_up_web_view);
		// The sign-up page is loaded for the chosen country, with countryCode RU in its query.
		assertEquals("https://" + WifiTests.russia().getSmartThinqServerAddress() + "/web/member/memberJoinForm.dev?countryCode=RU",
				shadowOf(page).getLastLoadedUrl());
		join.findViewById(R.id.intro_sign_up_close_btn).performClick();
		assertTrue(join.isFinishing());
	}
}
