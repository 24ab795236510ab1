/*
 * Follows the help path from the diagnosis screen. Its help button starts the guide with
 * userguide_category 1, and the guide's eight-row list either swaps in an entry's title and text
 * or starts the demo. The demo is then stepped through with next and previous and compared with
 * its title array.
 */
package com.lg.apps.lglaundry.eu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The diagnosis user guide opened from the diagnosis screen's help button, and its demo. */
@RunWith(RobolectricTestRunner.class)
public class UserGuideTest {

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void guideListOpensEntriesAndTheDemo() {
		EuTests.saveRussia();
		SmartDiagnosis sd = Robolectric.buildActivity(SmartDiagnosis.class,
				new Intent(EuTests.app(), SmartDiagnosis.class)).setup().get();
		sd.findViewById(R.id.btnTitleMissed).performClick();
		Intent help = shadowOf(sd).getNextStartedActivity();
		assertEquals(1, help.getIntExtra("userguide_category", 0));

		UserGuide guide = Robolectric.buildActivity(UserGuide.class, help).setup().get();
		ListView list = (ListView) guide.findViewById(R.id.List);
		assertEquals(8, list.getAdapter().getCount());
		// Position 2 opens the third entry, so index 2 maps to the menu03 and user_guide03
		// strings.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		assertEquals(guide.getString(R.string.user_guide_menu03), text(guide, R.id.UserGuideName));
		assertEquals(guide.getString(R.string.user_guide03), text(guide, R.id.UserGuideContents));
		guide.onBackPressed();
		// Back from an entry returns to the list instead of closing the guide.
		assertTrue(guide.findViewById(R.id.List).isShown());

		// Row 5 starts the demo activity instead of showing text in place.
		list.performItemClick(list.getAdapter().getView(5, null, list), 5, 5);
		Intent demoIntent = shadowOf(guide).getNextStartedActivity();
		assertEquals(UserGuideSmartDiagnosisDemo.class.getName(), demoIntent.getComponent().getClassName());

		// the demo walks the three guide steps, then opens the diagnosis itself
		UserGuideSmartDiagnosisDemo demo = Robolectric.buildActivity(UserGuideSmartDiagnosisDemo.class, demoIntent).setup().get();
		String[] titles = demo.getResources().getStringArray(R.array.US_RecWasherTextGuideTitle2);
		// The demo opens on titles[1]. Two nexts reach titles[3] and previous goes back to
		// titles[2]. Two more nexts pass the last step, which starts the diagnosis and finishes
		// the demo.
		assertEquals(titles[1], text(demo, R.id.TextGuideTitle2));
		demo.findViewById(R.id.next).performClick();
		demo.findViewById(R.id.next).performClick();
		assertEquals(titles[3], text(demo, R.id.TextGuideTitle2));
		demo.findViewById(R.id.previous).performClick();
		assertEquals(titles[2], text(demo, R.id.TextGuideTitle2));
		demo.findViewById(R.id.next).performClick();
		demo.findViewById(R.id.next).performClick();
		assertEquals(SmartDiagnosis.class.getName(), shadowOf(demo).getNextStartedActivity().getComponent().getClassName());
		assertTrue(demo.isFinishing());
	}
}
