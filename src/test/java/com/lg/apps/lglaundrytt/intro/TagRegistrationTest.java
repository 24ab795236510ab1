/*
 * Covers product registration by NFC on SmartModelConfirmActivity and the guide screens that lead
 * to it. The tag tests build the activity with an ActivityController, so NFC intents can be handed
 * to the running screen through newIntent the way the system delivers a tag. They then watch
 * dialogs through dialogText. The guide test clicks through TagOnGuideActivity and the help list,
 * following each new screen's intent.
 */
package com.lg.apps.lglaundrytt.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.LaundryRegisterProductInfo;
import com.lg.apps.lglaundrytt.WifiTests;
import com.lg.apps.lglaundrytt.util.PrefUtility;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.nfc.WasherTag;

/** Registering a product by tagging the phone on it, the tag-on guide and its help pages. */
@RunWith(RobolectricTestRunner.class)
public class TagRegistrationTest {

	@Before
	public void setUp() {
		WifiTests.setUp("ru");
		WifiTests.russia();
		WifiTests.wifiOn();
	}

	@After
	public void tearDown() {
		WifiTests.tearDown();
	}

	/**
	 * Returns the showing dialog's text, or an empty string when no dialog is showing, so polling
	 * conditions need no null check of their own.
	 */
	private static String dialogText() {
		Dialog d = WifiTests.latestDialog();
		return d == null || !d.isShowing() ? "" : WifiTests.text(d.getWindow().getDecorView());
	}

	@Test
	public void taggedWasherIsRegisteredAndAnUnknownModelIsRefused() {
		// Device type 201 selects the washer flow for the confirmation screen.
		Intent start = new Intent(WifiTests.app(), SmartModelConfirmActivity.class).putExtra("select_device_type", "201");
		// setup() takes the activity through create, start and resume, so it is in the foreground
		// when the tags arrive.
		ActivityController<SmartModelConfirmActivity> c = Robolectric.buildActivity(SmartModelConfirmActivity.class, start).setup();
		final SmartModelConfirmActivity a = c.get();

		// A tag naming a model the app does not know must end in the nfc_not_support dialog, which
		// is dismissed before the next tag is delivered.
		c.newIntent(new WasherTag("XQ-UNKNOWN-1").intent());
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return dialogText().contains(a.getString(R.string.nfc_not_support));
			}
		}));
		WifiTests.latestDialog().findViewById(R.id.alert_dialog_one_btn_dialog_confirm_btn).performClick();

		// A known model with download course 4 is tagged next; the saved product must keep both
		// the model name and that course number.
		WasherTag washer = new WasherTag("F14TBSQ_W_EU").setDownloadCourse(4);
		c.newIntent(washer.intent());
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				// registered, and asked whether to add a dryer too
				return WifiTests.latestDialog().findViewById(R.id.alert_dialog_two_btn_dialog_confirm_btn) != null
						&& WifiTests.latestDialog().isShowing();
			}
		}));
		LaundryRegisterProductInfo products = new LaundryRegisterProductInfo();
		PrefUtility.loadRegProductInfo(WifiTests.app(), products);
		// Exactly one product is saved, marked NFC rather than the NORMAL type that general models
		// get.
		assertEquals(1, products.getRegListSize());
		LaundryRegisterProductInfo.ProductInfo p = (LaundryRegisterProductInfo.ProductInfo) products.getRegListItem(0);
		assertEquals("NFC", p.getNetworkType());
		assertEquals("F14TBSQ_W_EU", p.getModelName());
		assertEquals(4, p.getNfcCurDlCourse());
	}

	@Test
	public void anotherKindOfCardLeavesTheScreenUsable() {
		Intent start = new Intent(WifiTests.app(), SmartModelConfirmActivity.class).putExtra("select_device_type", "201");
		ActivityController<SmartModelConfirmActivity> c = Robolectric.buildActivity(SmartModelConfirmActivity.class, start).setup();
		// a transit card (NfcA), not a product's tag
		Tag card = Tag.createMockTag(new byte[] { 1, 2, 3, 4 }, new int[] { 1 }, new Bundle[] { new Bundle() }, 1L);
		// A tag of another technology must be ignored: after 300 ms no dialog is showing.
		c.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, card));
		WifiTests.run(300);
		assertFalse(WifiTests.latestDialog().isShowing());
	}

	@Test
	public void guideLeadsToTheTagScreenAndItsHelp() {
		Intent start = new Intent(WifiTests.app(), SmartModelConfirmActivity.class).putExtra("select_device_type", "201");
		SmartModelConfirmActivity a = WifiTests.start(SmartModelConfirmActivity.class, start);
		// The guide button carries the washer device type on through the guide to the tag screen.
		a.findViewById(R.id.smart_model_confirm_body_guide_button).performClick();
		TagOnGuideActivity guide = WifiTests.start(TagOnGuideActivity.class, WifiTests.awaitStarted(TagOnGuideActivity.class));
		// pages through its three steps to the tag screen
		guide.findViewById(R.id.tag_on_guide_one_btn).performClick();
		// After the second step the right button's label changes to the start text, so the third
		// press leaves the guide.
		guide.findViewById(R.id.tag_on_guide_right_btn).performClick();
		assertEquals(guide.getString(R.string.tagon_start), ((TextView) guide.findViewById(R.id.tag_on_guide_right_btn)).getText().toString());
		guide.findViewById(R.id.tag_on_guide_right_btn).performClick();
		// The tag screen opens with device type 201, the same type the confirmation screen
		// received.
		assertEquals("201", WifiTests.awaitStarted(TagOnActivity.class).getStringExtra("select_device_type"));
		// The help list is started directly and must hold at least one topic.
		TagOnUserGuideActivity help = WifiTests.start(TagOnUserGuideActivity.class, null);
		ListView topics = (ListView) help.findViewById(R.id.List);
		assertTrue(topics.getAdapter().getCount() > 0);
		topics.performItemClick(topics.getAdapter().getView(0, null, topics), 0, 0);
		// Clicking topic 0 passes that position as tag_on_user_guide_position; getting the -1
		// default would mean the extra is missing.
		Intent detail = WifiTests.awaitStarted(TagOnUserGuideDetailActivity.class);
		assertEquals(0, detail.getIntExtra("tag_on_user_guide_position", -1));
		WifiTests.start(TagOnUserGuideDetailActivity.class, detail);
	}
}
