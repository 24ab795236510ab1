/*
 * Unlike a phone, only getActivity and getBroadcast are checked here; getService and
 * getForegroundService go through without these flag checks.
 */
package stubs.phone;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPendingIntent;

/**
 * PendingIntent as a phone at the app's target SDK makes it (src/test/resources/robolectric.properties
 * installs this for every test): from Android 12 (31) it refuses flags that name neither FLAG_MUTABLE
 * nor FLAG_IMMUTABLE, from Android 14 (34) a mutable one of an intent naming no component or package.
 * Robolectric's own shadow checks neither.
 */
@Implements(PendingIntent.class)
public class PhonePendingIntent extends ShadowPendingIntent {

	@Implementation
	protected static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
		return ShadowPendingIntent.getActivity(context, requestCode, check(context, intent, flags), flags);
	}

	@Implementation
	protected static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
		return ShadowPendingIntent.getBroadcast(context, requestCode, check(context, intent, flags), flags);
	}

	private static Intent check(Context context, Intent intent, int flags) {
		int target = context.getApplicationInfo().targetSdkVersion;
		boolean mutable = (flags & PendingIntent.FLAG_MUTABLE) != 0;
		if (target >= 31 && !mutable && (flags & PendingIntent.FLAG_IMMUTABLE) == 0) {
			throw new IllegalArgumentException("Targeting S+ requires FLAG_IMMUTABLE or FLAG_MUTABLE for a PendingIntent");
		}
		// Android 14 lets FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT through; this stub ignores that flag.
		if (target >= 34 && mutable && intent.getComponent() == null && intent.getPackage() == null) {
			throw new IllegalArgumentException("Targeting U+ disallows a mutable PendingIntent of an implicit Intent");
		}
		return intent;
	}
}
