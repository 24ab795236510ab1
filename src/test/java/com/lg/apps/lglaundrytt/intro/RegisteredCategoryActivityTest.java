/*
 * Exercises the registered-product list with a Wi-Fi washer bound to an account on the server and
 * with general products saved locally through PrefUtility. The delete helper removes one row in
 * edit mode and confirms it. The tests then poll the server and the list, check the
 * registered_model_settings preferences, and follow where the screen leads once the list has
 * changed.
 */
package com.lg.apps.lglaundrytt.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.WifiTests;
import com.lg.apps.lglaundrytt.util.PrefUtility;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AccountPaths;

/** The registered-product list: open it, delete a Wi-Fi washer on the server and a general dryer locally, add. */
@RunWith(RobolectricTestRunner.class)
public class RegisteredCategoryActivityTest {

	@Before
	public void setUp() {
		WifiTests.setUp("ru");
		WifiTests.russia();
		WifiTests.wifiOn();
		AccountPaths.addAccount("olga@example.com", "Key-333");
		AccountPaths.addProduct("olga@example.com", "wm-9001", "FH6F9BDSK2", "201");
	}

	@After
	public void tearDown() {
		WifiTests.tearDown();
	}

	/**
	 * Builds the row at position from the list's adapter, presses its delete button, waits 200 ms
	 * for the confirmation dialog and confirms it; both callers press the edit button first.
	 */
	private static void delete(final RegisteredCategoryActivity a, int position) {
		final ListView list = (ListView) a.findViewById(R.id.registered_category_list);
		View row = list.getAdapter().getView(position, null, list);
		row.findViewById(R.id.registered_category_list_delete_button).performClick();
		WifiTests.run(200);
		WifiTests.latestDialog().findViewById(R.id.alert_dialog_two_btn_dialog_confirm_btn).performClick();
	}

	@Test
	public void listsDeletesAndAdds() {
		// A general dryer saved locally plus the account's washer from the login intent make two
		// rows.
		PrefUtility.saveNormalDryer(WifiTests.app(), "RC8084AV3W", "2024.01.09");
		final RegisteredCategoryActivity a = WifiTests.start(RegisteredCategoryActivity.class,
				WifiTests.login("olga@example.com", "Key-333"));
		final ListView list = (ListView) a.findViewById(R.id.registered_category_list);
		assertEquals(2, list.getAdapter().getCount());

		a.findViewById(R.id.registered_category_edit_btn).performClick();
		// Row 0 is the Wi-Fi washer, whose deletion goes to the server, so the test polls until
		// the server forgets wm-9001 and the list shrinks to one row.
		delete(a, 0);
		// the washer is released on the server, then dropped from the list
		assertEquals(true, WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return AccountPaths.product("wm-9001") == null && list.getAdapter().getCount() == 1;
			}
		}));
		// The washer's device id is cleared from the local preferences as well.
		assertNull(WifiTests.app().getSharedPreferences("registered_model_settings", 0)
				.getString("registered_model_wifi_washer_device_id", null));
		String row = WifiTests.text(list.getAdapter().getView(0, null, list));
		assertEquals(true, row.contains(a.getString(R.string.txt_dryer)));

		// Cancel leaves edit mode before the add button is used.
		a.findViewById(R.id.registered_category_cancel_btn).performClick();
		a.findViewById(R.id.registered_category_add_btn).performClick();
		assertNotNull(WifiTests.awaitStarted(RegisterSelectModelActivity.class));
	}

	@Test
	public void deletingTheLastProductLeadsToModelChoice() {
		PrefUtility.saveNormalWasehr(WifiTests.app(), "F2J5HS4W", "2024.01.09", "FL");
		// Opened without a login intent, so the only product is the general washer saved just
		// above.
		RegisteredCategoryActivity a = WifiTests.start(RegisteredCategoryActivity.class, null);
		a.findViewById(R.id.registered_category_edit_btn).performClick();
		delete(a, 0);
		// After the last row is deleted, the screen takes about 1.8 seconds before it sends the
		// user back to model choice.
		WifiTests.run(1800);
		WifiTests.awaitStarted(RegisterSelectModelActivity.class);
		assertEquals(0, new com.lg.apps.lglaundrytt.LaundryRegisterProductInfo().getRegListSize());
	}
}
