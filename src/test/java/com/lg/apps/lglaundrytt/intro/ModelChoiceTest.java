/*
 * Walks the intro and product-selection screens: choosing a country in the NationDialog,
 * registering a general or smart product through SelectProductCategoryActivity, and entering demo
 * mode. Each test clicks through the screens, catches the next activity's intent with awaitStarted
 * and builds that activity from it with start. Results are read back from LaundryApplication and
 * from the product list saved through PrefUtility.
 */
package com.lg.apps.lglaundrytt.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.lg.apps.lglaundry.eu.LaundryApplication;
import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.LaundryRegisterProductInfo;
import com.lg.apps.lglaundrytt.NationInfo;
import com.lg.apps.lglaundrytt.WifiTests;
import com.lg.apps.lglaundrytt.popup.NationDialog;
import com.lg.apps.lglaundrytt.util.PrefUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing the country, smart or general product, washer or dryer, the loader, and the demo mode. */
@RunWith(RobolectricTestRunner.class)
public class ModelChoiceTest {

	@Before
	public void setUp() {
		WifiTests.setUp("ru");
	}

	@After
	public void tearDown() {
		WifiTests.tearDown();
	}

	/**
	 * Returns the adapter position whose NationInfo has exactly that country name, compared with
	 * equals. When no row matches it throws an AssertionError naming the country, so a missing
	 * entry fails the test with a clear message.
	 */
	private static int rowOf(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(((NationInfo) list.getAdapter().getItem(i)).getCountryName())) {
				return i;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	@Test
	public void theChosenCountryIsSavedAndModelChoiceFollows() {
		WifiTests.start(Intro.class, null);
		// Lets 3.5 seconds of the intro run so that the country dialog is showing before
		// latestDialog is read.
		WifiTests.run(3500);
		NationDialog d = (NationDialog) WifiTests.latestDialog();
		ListView list = (ListView) d.findViewById(R.id.nation_dialog_list_view);
		// Germany is picked before Russia, so the saved choice must come from the last click, not
		// the first one or the list's initial selection.
		int other = rowOf(list, "Germany");
		// performItemClick needs a row view, which the adapter builds fresh here; the position
		// doubles as the item id.
		list.performItemClick(list.getAdapter().getView(other, null, list), other, other);
		int ru = rowOf(list, "Russia");
		list.performItemClick(list.getAdapter().getView(ru, null, list), ru, ru);
		d.findViewById(R.id.nation_dialog_confirm_btn).performClick();
		WifiTests.awaitStarted(RegisterSelectModelActivity.class);
		LaundryApplication app = (LaundryApplication) WifiTests.app();
		// Clearing the application's in-memory country means the next read can only return RU if
		// the choice was saved.
		app.setNationInfo(null);
		assertEquals("RU", ((NationInfo) app.getNationInfo()).getCountryCode());
	}

	@Test
	public void generalFrontLoaderIsRegisteredAndSmartDryerGoesToConfirmation() {
		WifiTests.russia();
		RegisterSelectModelActivity select = WifiTests.start(RegisterSelectModelActivity.class, null);
		select.findViewById(R.id.register_product_general_model_btn).performClick();
		Intent general = WifiTests.awaitStarted(SelectProductCategoryActivity.class);
		// The general-model button opens the category screen with from_regis_product_general_model
		// set to true.
		assertTrue(general.getBooleanExtra("from_regis_product_general_model", false));
		SelectProductCategoryActivity category = WifiTests.start(SelectProductCategoryActivity.class, general);
		category.findViewById(R.id.select_product_category_text_1).performClick(); // washer
		category.findViewById(R.id.select_product_category_text_2).performClick(); // front loader
		WifiTests.run(200);
		// "add the dryer too?" - not now
		WifiTests.latestDialog().findViewById(R.id.alert_dialog_two_btn_dialog_cancel_btn).performClick();
		// Declining the dryer ends the registration at the product list, which is opened with
		// complete_regist_product set.
		assertTrue(WifiTests.awaitStarted(RegisteredCategoryActivity.class).getBooleanExtra("complete_regist_product", false));
		LaundryRegisterProductInfo products = new LaundryRegisterProductInfo();
		PrefUtility.loadRegProductInfo(WifiTests.app(), products);
		// Exactly one product is saved: a general (NORMAL) washer with loader type FL.
		assertEquals(1, products.getRegListSize());
		LaundryRegisterProductInfo.ProductInfo washer = (LaundryRegisterProductInfo.ProductInfo) products.getRegListItem(0);
		assertEquals("NORMAL", washer.getNetworkType());
		assertEquals("FL", washer.getLoaderType());

		// With the flag false, the same screen follows the smart path. Its second button there is
		// the dryer, which opens SmartModelConfirmActivity with device type 202, where a washer
		// elsewhere is 201.
		Intent smart = new Intent(WifiTests.app(), SelectProductCategoryActivity.class).putExtra("from_regis_product_general_model", false);
		category = WifiTests.start(SelectProductCategoryActivity.class, smart);
		category.findViewById(R.id.select_product_category_text_2).performClick(); // dryer
		assertEquals("202", WifiTests.awaitStarted(SmartModelConfirmActivity.class).getStringExtra("select_device_type"));
	}

	@Test
	public void experienceModeOpensTheDemoDashboard() {
		WifiTests.russia();
		RegisterSelectModelActivity select = WifiTests.start(RegisterSelectModelActivity.class, null);
		select.findViewById(R.id.register_product_experience_btn).performClick();
		WifiTests.run(200);
		WifiTests.latestDialog().findViewById(R.id.alert_title_one_btn_dialog_confirm_btn).performClick();
		Intent dashboard = WifiTests.awaitStarted(IntroAct.class);
		assertTrue(((LaundryApplication) WifiTests.app()).isDemoMode());
		IntroAct a = WifiTests.start(IntroAct.class, dashboard);
		// A visibility of 0 is View.VISIBLE, so the demo image and the exit button are both shown.
		assertEquals(0, a.findViewById(R.id.demo_img).getVisibility());
		assertEquals(0, a.findViewById(R.id.experience_exit_btn).getVisibility());
	}
}
