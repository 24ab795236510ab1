/*
 * Checks navigation on two guide screens. For each job, the tag-position guide is opened with that
 * job's state and Contents. It is stepped to its last page, where a right press starts the job's
 * tagging screen with the same Contents. The help list is opened in mode 1, and tapping a topic
 * shows that topic's title and its position among all topics.
 */
package com.lg.apps.lglaundry.eu.nfc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.eu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tag-position guide leads to the tag screen of the job it was opened for; help shows its topics. */
@RunWith(RobolectricTestRunner.class)
public class TagOnGuideActivityTest {

	@Test
	public void theGuidesLastPageOpensTheTagScreenOfItsJob() {
		// Each row holds the state, the Contents and the tagging screen expected for that pair.
		Object[][] jobs = { { 2, 103, NfcTaggingAct.class }, { 1, 1, NFCNewTaggingAct.class },
				{ 7, 204, NFCGetProductInfoActivity.class } };
		for (Object[] job : jobs) {
			Bundle extras = new Bundle();
			extras.putInt("nfc_where_state", (Integer) job[0]);
			extras.putInt("Contents", (Integer) job[1]);
			// The same menu extra is sent with every job.
			extras.putString("where_tagon_menu", "diagnosis_menu");
			Activity guide = NfcTests.start(TagOnGuideActivity.class, extras).get();
			assertEquals(View.GONE, guide.findViewById(R.id.leftBtn).getVisibility()); // the first page has nothing to go back to
			guide.findViewById(R.id.oneBtn).performClick();
			guide.findViewById(R.id.rightBtn).performClick();
			// After oneBtn and one right press nothing has started yet; only the second right
			// press starts the job's screen.
			assertEquals(null, NfcTests.nextStarted());
			guide.findViewById(R.id.rightBtn).performClick();
			Intent next = NfcTests.nextStarted();
			assertEquals(((Class<?>) job[2]).getName(), next.getComponent().getClassName());
			assertEquals(job[1], next.getIntExtra("Contents", 0));
		}
	}

	@Test
	public void helpOpensTheChosenTopic() {
		Bundle extras = new Bundle();
		extras.putInt("call_nfc_help_activity", 1);
		Activity help = NfcTests.start(NFCHelpListActivity.class, extras).get();
		ListView topics = (ListView) help.findViewById(R.id.List);
		for (int pos : new int[] { 1, 3 }) {
			// The expected title is read from the adapter's own row view, so it follows the
			// resources.
			String title = ((TextView) topics.getAdapter().getView(pos, null, topics).findViewById(R.id.Message)).getText().toString();
			topics.performItemClick(null, pos, pos);
			assertEquals(title, ((TextView) help.findViewById(R.id.UserGuideName)).getText().toString());
			// The counter is one-based over the adapter's count: position 1 of 5 topics would show
			// "(2/5)".
			assertEquals("(" + (pos + 1) + "/" + topics.getAdapter().getCount() + ")",
					((TextView) help.findViewById(R.id.textView1)).getText().toString());
		}
	}
}
