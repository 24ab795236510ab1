/*
 * Shared helpers that the Wi-Fi feature tests call to reach the dashboard and drive its dialogs
 * and popups. open is register then login: register sets up WifiTests and the stub account,
 * product and appliance, and login walks the real login and product-list screens. The other
 * helpers press buttons found by id or by id-name suffix in showing dialogs and popup windows, and
 * controlsAct checks that visible clickable views are usable. Every helper assumes WifiTests.setUp
 * has run in the current test, which register does.
 */
package com.lg.apps.lglaundrytt.smartaccess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.WifiTests;
import com.lg.apps.lglaundrytt.intro.LoginActivity;
import com.lg.apps.lglaundrytt.intro.RegisteredCategoryActivity;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import stubs.relay.Washer;
import stubs.server.AccountPaths;

/** The Wi-Fi feature tests' start: a user with one product logs in through the app and reaches the dashboard. */
public final class Dashboard {
	private Dashboard() {
	}

	/**
	 * register creates this user and login types it with Secret-1, so the two passwords must stay
	 * equal.
	 */
	public static final String USER = "olga@example.com";

	/** Logs in with one registered product of model and type and returns the dashboard (IntroAct). */
	public static IntroAct open(String deviceId, String model, String type) {
		register(deviceId, model, type);
		return login();
	}

	/** The stand-ins with an account that has one registered product (its appliance included). */
	public static void register(String deviceId, String model, String type) {
		WifiTests.setUp("ru");
		WifiTests.russia();
		WifiTests.wifiOn();
		AccountPaths.addAccount(USER, "Secret-1");
		AccountPaths.addProduct(USER, deviceId, model, type);
		// Touching Washer.get here puts the appliance for this id in place before any screen asks
		// for it.
		Washer.get(deviceId);
	}

	/** Logs in through the login screen, picks the product and returns the dashboard it opens. */
	public static IntroAct login() {
		LoginActivity login = WifiTests.start(LoginActivity.class, null);
		((EditText) login.findViewById(R.id.main_login_edit_identifier)).setText(USER);
		((EditText) login.findViewById(R.id.main_login_edit_password)).setText("Secret-1");
		login.findViewById(R.id.main_login_btn).performClick();
		RegisteredCategoryActivity list = WifiTests.start(RegisteredCategoryActivity.class,
				WifiTests.awaitStarted(RegisteredCategoryActivity.class));
		ListView lv = (ListView) list.findViewById(R.id.registered_category_list);
		// A null view suffices for the click; row 0 is the one registered product.
		lv.performItemClick(null, 0, 0);
		return WifiTests.start(IntroAct.class, WifiTests.awaitStarted(IntroAct.class));
	}

	/** Taps a dashboard button, passes its guide popup, and starts the screen it opens. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T tap(Activity from, int buttonId, Class<T> screen) {
		from.findViewById(buttonId).performClick();
		// Lets a guide popup show before confirm looks for it; confirm does nothing when none
		// shows, so screens without a guide also pass.
		WifiTests.run(200);
		confirm();
		return WifiTests.start(screen, WifiTests.awaitStarted(screen));
	}

	/** Presses the confirm button of the dialog on top, if one shows. */
	public static void confirm() {
		java.util.List<Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
		// Walks newest first so the dialog on top gets the click, and skips dialogs no longer
		// showing.
		for (int i = shown.size() - 1; i >= 0; i--) {
			Dialog d = shown.get(i);
			if (!d.isShowing()) {
				continue;
			}
			// Any id name ending in confirm_btn matches, such as
			// alert_dialog_two_btn_dialog_confirm_btn.
			View b = find(d.getWindow().getDecorView(), "confirm_btn");
			if (b != null) {
				b.performClick();
				WifiTests.run(200);
				// Returns after the first click, so only one dialog is confirmed per call.
				return;
			}
		}
	}

	/**
	 * Taps the dashboard's remote-control entry, lets the screen gain window focus (which shows
	 * the pre-login popup) and confirms that popup, as the user does.
	 */
	public static <T extends Activity> T remote(Activity dash, Class<T> screen) {
		dash.findViewById(R.id.Bt_SmartAccess).performClick();
		// Built with Robolectric rather than WifiTests.start so that windowFocusChanged(true) can
		// be delivered, which is what shows the popup.
		T a = Robolectric.buildActivity(screen, WifiTests.awaitStarted(screen)).setup().windowFocusChanged(true).get();
		WifiTests.run(300);
		PopupWindow p = shadowOf(WifiTests.app()).getLatestPopupWindow();
		// The latest popup may be null or already dismissed, so both are checked before pressing
		// BtnOk.
		if (p != null && p.isShowing()) {
			p.getContentView().findViewById(R.id.BtnOk).performClick();
		}
		WifiTests.run(300);
		return a;
	}

	/** The content of the popup window on top, or null. */
	public static View popup() {
		PopupWindow p = shadowOf(WifiTests.app()).getLatestPopupWindow();
		return p != null && p.isShowing() ? p.getContentView() : null;
	}

	/** Clicks the row of the option popup whose text is label. */
	public static void choose(String label) {
		// choose needs a popup showing: root comes from popup().
		View root = popup();
		// Option rows are numbered 01 to 26 in their id names, looked up by name; for n = 3 the
		// text is txt_FC_Popup_menu_03 and the button radiobtn_FC_Popup_03. A row counts only if
		// its parent is visible and its text equals label exactly.
		for (int n = 1; n <= 26; n++) {
			int id = root.getResources().getIdentifier(String.format("txt_FC_Popup_menu_%02d", n), "id", "com.lg.apps.lglaundry.eu");
			android.widget.TextView t = (android.widget.TextView) root.findViewById(id);
			if (t != null && ((View) t.getParent()).getVisibility() == View.VISIBLE && label.equals(t.getText().toString())) {
				root.findViewById(root.getResources().getIdentifier(String.format("radiobtn_FC_Popup_%02d", n), "id",
						"com.lg.apps.lglaundry.eu")).performClick();
				WifiTests.run(200);
				return;
			}
		}
		// The message carries the popup's text so a missing label shows which options were there.
		throw new AssertionError("no option " + label + " in " + WifiTests.text(root));
	}

	/** The text of the dialogs showing, or "". */
	public static String dialogText() {
		// Joins the text of every showing dialog in shown order, giving "" when none shows.
		StringBuilder sb = new StringBuilder();
		for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) {
				sb.append(WifiTests.text(d.getWindow().getDecorView()));
			}
		}
		return sb.toString();
	}

	/** The showing dialog that holds a view with this id, or null. */
	public static Dialog dialogWith(int id) {
		for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d.findViewById(id) != null) {
				return d;
			}
		}
		return null;
	}

	/** The first view under v whose id name ends with suffix. */
	public static View find(View v, String suffix) {
		// Only ids above 0x7f000000, the app's own resource range, are looked up by name, so
		// NO_ID, framework ids and generated ids never reach getResourceEntryName; the search is
		// depth-first, in child order.
		if (v.getId() != View.NO_ID && v.getId() > 0x7f000000
				&& v.getResources().getResourceEntryName(v.getId()).endsWith(suffix)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), suffix);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** Fails unless each control shown under v is wired by the code, takes room and reads words. */
	public static void controlsAct(View v) {
		WifiTests.run(100); // lets a page just switched to be laid out
		check(v);
	}

	private static void check(View v) {
		// Invisible subtrees and AdapterViews are skipped whole, so list rows are never checked.
		if (v.getVisibility() != View.VISIBLE || v instanceof android.widget.AdapterView) {
			return;
		}
		// Compound buttons are exempt from the listener, size and text test.
		if (v.isClickable() && !(v instanceof android.widget.CompoundButton)) {
			String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
			// A clickable view fails if it has no click listener, zero width or height, or no text
			// under it after trimming.
			if (!v.hasOnClickListeners() || v.getWidth() == 0 || v.getHeight() == 0 || WifiTests.text(v).trim().isEmpty()) {
				throw new AssertionError(name + " does not act as shown: " + v.getWidth() + "x" + v.getHeight() + " \"" + WifiTests.text(v).trim() + "\"");
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				check(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	public static boolean until(Callable<Boolean> c) {
		// Returns the poll's result so callers can assert it.
		return WifiTests.until(c);
	}
}
