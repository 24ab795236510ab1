/*
 * Opens help from two feature screens and checks the category extra of the UserGuide intent and
 * the text of the guide page. guide starts UserGuide from the captured intent, checks its controls
 * with Dashboard.controlsAct and returns its window text.
 */
package com.lg.apps.lglaundrytt.smartaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lg.apps.lglaundry.eu.R;
import com.lg.apps.lglaundrytt.IntroAct;
import com.lg.apps.lglaundrytt.UserGuide;
import com.lg.apps.lglaundrytt.WifiTests;
import com.lg.apps.lglaundrytt.washing_coach.WashingCoachActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Wi-Fi user guide as the feature screens' help buttons open it: the page of the screen and appliance. */
@RunWith(RobolectricTestRunner.class)
public class WifiUserGuideTest {

	private static String guide(Intent i) {
		UserGuide g = WifiTests.start(UserGuide.class, i);
		Dashboard.controlsAct(g.getWindow().getDecorView());
		return WifiTests.text(g.getWindow().getDecorView());
	}

	@Test
	public void helpOpensTheGuidePageOfTheScreenAndAppliance() {
		IntroAct dash = Dashboard.open("dr-31", "RV1376AS_D_LAT", "202");
		final TT27DryerSmartAccessActivity remote = Dashboard.remote(dash, TT27DryerSmartAccessActivity.class);
		// Waits until the remote screen has its help button before clicking it.
		assertTrue(Dashboard.until(new Callable<Boolean>() {
			public Boolean call() {
				return remote.findViewById(R.id.btnTitleMissed) != null;
			}
		}));
		remote.findViewById(R.id.btnTitleMissed).performClick();
		Intent i = WifiTests.awaitStarted(UserGuide.class);
		// The default 0 makes a missing extra fail; help on the remote dryer screen asks for
		// category 2.
		assertEquals(2, i.getIntExtra("userguide_category", 0));
		assertTrue(guide(i).contains(remote.getString(R.string.common_access_guide_body2)));

		// tap passes the guide popup that opening the washing coach shows.
		WashingCoachActivity coach = Dashboard.tap(dash, R.id.Bt_LaundryStats, WashingCoachActivity.class);
		coach.findViewById(R.id.btnTitleHelp).performClick();
		i = WifiTests.awaitStarted(UserGuide.class);
		// Help on the washing coach asks for category 8, whose page must hold the dryer
		// description.
		assertEquals(8, i.getIntExtra("userguide_category", 0));
		assertTrue(guide(i).contains(coach.getString(R.string.txt_nfc_washcoach_user_guide_dryer_description)));
	}
}
