package com.lg.apps.lglaundry.eu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: launches the app from its launcher intent, as a phone would, follows the
 * activities it starts, and writes the reached screen's visible text and a PNG of it under
 * target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Test
	public void launcherStartsTheApp() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertNotNull(launch);
		Activity screen = run(launch);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.lg.apps.lglaundrytt.intro.Intro", next.getComponent().getClassName());
		StringBuilder trail = new StringBuilder(screen.getClass().getName());
		for (int hop = 0; next != null && hop < 8; hop++) {
			trail.append(" -> ").append(next.getComponent().getClassName());
			Activity started = run(next);
			if (started == null) {
				break;
			}
			screen = started;
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		write(screen, trail.toString());
	}

	/** Starts the intent's activity and lets it run; null where its class is not in the build. */
	private static Activity run(Intent intent) throws InterruptedException {
		Class<? extends Activity> type;
		try {
			type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			return null;
		}
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		for (int i = 0; i < 40; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
			Thread.sleep(25);
		}
		return activity;
	}

	private static void write(Activity screen, String trail) throws Exception {
		File dir = new File(System.getProperty("start.dir", "target/start"));
		dir.mkdirs();
		View root = screen.getWindow().getDecorView();
		PrintWriter text = new PrintWriter(new File(dir, "screen.txt"), "UTF-8");
		text.println("screen: " + screen.getClass().getName());
		text.println("started: " + trail);
		collectText(root, text);
		text.close();
		int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		png.close();
	}

	private static void collectText(View view, PrintWriter out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectText(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
