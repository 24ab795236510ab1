/*
 * REGISTER requests are answered only when a test calls answerRegistrations, and the request's app
 * extra is never read.
 */
package stubs.push;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.security.MessageDigest;

/**
 * Stand-in for the push transport (C2DM) under Robolectric: takes the app's REGISTER service
 * requests and answers each with a REGISTRATION broadcast carrying a receiver id made from the
 * app package and the sender, and delivers push messages as RECEIVE broadcasts with the "msg"
 * extra, as the transport does.
 */
public final class PushTransport {
	public static final String REGISTER = "com.google.android.c2dm.intent.REGISTER";
	public static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	private PushTransport() {
	}

	/** Answers the REGISTER requests the app made; returns the receiver id of the last one, or null. */
	public static String answerRegistrations(Application app) {
		String id = null;
		Intent started;
		while ((started = shadowOf(app).getNextStartedService()) != null) {
			// UNREGISTER is dropped without the unregistered reply the real transport sends.
			if (!REGISTER.equals(started.getAction())) {
				continue;
			}
			String sender = started.getStringExtra("sender");
			Intent reply = new Intent(REGISTRATION).setPackage(app.getPackageName()).addCategory(app.getPackageName());
			if (sender == null || sender.length() == 0) {
				reply.putExtra("error", "INVALID_SENDER");
			} else {
				id = "APA91" + hex(app.getPackageName() + "/" + sender);
				reply.putExtra("registration_id", id);
			}
			app.sendBroadcast(reply);
		}
		return id;
	}

	/** Delivers one push message (ack flag + request id + message id + body). */
	public static void deliver(Application app, String msg) {
		app.sendBroadcast(new Intent(RECEIVE).setPackage(app.getPackageName()).addCategory(app.getPackageName())
				.putExtra("msg", msg));
	}

	private static String hex(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
