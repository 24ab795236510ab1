/*
 * Feeds push messages to the app through PushTransport.deliver and checks what follows. It looks
 * at which PushMessageActivity intent is started, whether a notification is posted, and whether
 * the server records an acknowledgement. topTask sets the task list that the ActivityManager
 * shadow reports, which decides whether the app counts as being in the foreground.
 */
package com.lg.apps.lglaundrytt.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.lg.apps.lglaundrytt.WifiTests;

import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.push.PushTransport;
import stubs.server.AccountPaths;

/** A push message arriving through the receiver: the popup in the foreground, a notification in the background, the ack. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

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

	/** What the phone reports as the top task: this app, or another one. */
	private static void topTask(String pkg) {
		// Builds a single running task whose top activity belongs to pkg and hands that list to
		// the ActivityManager shadow; passing the app's own package makes the app the foreground
		// one.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(pkg, pkg + ".Main");
		ActivityManager am = (ActivityManager) WifiTests.app().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Collections.singletonList(task));
	}

	@Test
	public void completedCourseShowsThePopupAndIsAcknowledged() {
		// signed in, so the push service knows its account for the ack
		AccountPaths.addAccount("vera@example.com", "Pw-55555");
		AccountPaths.addProduct("vera@example.com", "wm-5500", "FH3C8CDYK7", "201");
		// Logging in and then running for a second lets the push service learn the account before
		// the message arrives.
		WifiTests.login("vera@example.com", "Pw-55555");
		WifiTests.run(1000);
		topTask(WifiTests.app().getPackageName());
		// The message is a leading letter, a 15-character request ID, a 3-character value that the
		// ack must carry back, and a body whose Dev and Cd elements are written with numeric
		// character references.
		PushTransport.deliver(WifiTests.app(), "Y" + "REQ000000000042" + "007"
				+ "&#60;Dev&#62;201&#60;/Dev&#62;&#60;Cd&#62;0000&#60;/Cd&#62;");
		Intent shown = WifiTests.awaitStarted(PushMessageActivity.class);
		// The Cd value becomes PushMsgType and the Dev value becomes PushMsgDev.
		assertEquals("0000", shown.getStringExtra("PushMsgType"));
		assertEquals("201", shown.getStringExtra("PushMsgDev"));
		assertTrue(WifiTests.until(new Callable<Boolean>() {
			public Boolean call() {
				return "007".equals(AccountPaths.ackOf("REQ000000000042"));
			}
		}));

		// In the foreground the message appears as a dialog only, and no notification is posted.
		WifiTests.start(PushMessageActivity.class, shown);
		Dialog d = WifiTests.latestDialog();
		assertTrue(d.isShowing());
		NotificationManager nm = (NotificationManager) WifiTests.app().getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(nm).size());
	}

	@Test
	public void plainTextInTheBackgroundAlsoPostsANotification() {
		// Another package on top puts the app in the background.
		topTask("com.example.other");
		PushTransport.deliver(WifiTests.app(), "N" + "REQ000000000043" + "008" + "Your dryer needs the lint filter cleaned");
		Intent shown = WifiTests.awaitStarted(PushMessageActivity.class);
		// A body without Dev and Cd gives no PushMsgType, and its text is passed on as
		// PushMessageDescription.
		assertNull(shown.getStringExtra("PushMsgType"));
		assertEquals("Your dryer needs the lint filter cleaned", shown.getStringExtra("PushMessageDescription"));
		WifiTests.start(PushMessageActivity.class, shown);
		NotificationManager nm = (NotificationManager) WifiTests.app().getSystemService(Context.NOTIFICATION_SERVICE);
		// In the background one notification is posted and the dialog still shows the text, while
		// no ack is recorded for this message.
		assertEquals(1, shadowOf(nm).size());
		assertNull(AccountPaths.ackOf("REQ000000000043"));
		assertTrue(WifiTests.text(WifiTests.latestDialog().getWindow().getDecorView())
				.contains("Your dryer needs the lint filter cleaned"));
	}

	@Test
	public void messageIsShownWhenNoTaskOfTheAppRuns() {
		// No task list is set here, yet the popup still opens, with type 0100.
		PushTransport.deliver(WifiTests.app(), "N" + "REQ000000000045" + "010"
				+ "&#60;Dev&#62;202&#60;/Dev&#62;&#60;Cd&#62;0100&#60;/Cd&#62;");
		assertEquals("0100", WifiTests.awaitStarted(PushMessageActivity.class).getStringExtra("PushMsgType"));
	}

	@Test
	public void unknownCodeOpensNothing() {
		topTask(WifiTests.app().getPackageName());
		PushTransport.deliver(WifiTests.app(), "N" + "REQ000000000044" + "009"
				+ "&#60;Dev&#62;201&#60;/Dev&#62;&#60;Cd&#62;0777&#60;/Cd&#62;");
		// An unrecognised Cd value opens no activity within 500 ms, while the PUSH_MESSAGE
		// preference is still set to NEW.
		WifiTests.run(500);
		assertNull(WifiTests.nextStarted());
		assertEquals("NEW", WifiTests.app().getSharedPreferences("LaundryPushSettings", 0).getString("PUSH_MESSAGE", null));
	}
}
