package stubs.tts;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.lge.tts.sf.smartdiagnosis.IRemoteService;
import com.lge.tts.sf.smartdiagnosis.IRemoteServiceCallback;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the text-to-speech app's service (com.lge.tts.sf, action
 * com.lge.tts.sf.smartdiagnosis.IRemoteService) that lg.speech.tts.LGSFTextToSpeech binds. It
 * keeps the settings the client sets, "speaks" a text for a time that grows with its length and
 * shrinks with the rate (60 ms a character at rate 1), and tells the registered callbacks initTTS
 * on registration and completeTTS when a text ends. install() makes Robolectric hand this service's
 * binder to the client's bindService.
 */
public class TtsService extends Service {
	public static final String PACKAGE = "com.lge.tts.sf";
	public static final String ACTION = "com.lge.tts.sf.smartdiagnosis.IRemoteService";
	private static final List<String> LANGUAGES = Arrays.asList("en_US", "en_GB", "de_DE", "fr_FR",
			"ko_KR", "ru_RU");

	private static final List<String> sSpoken = new ArrayList<String>();

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<IRemoteServiceCallback> mCallbacks = new ArrayList<IRemoteServiceCallback>();
	private String mLanguage = "en_US";
	private float mRate = 1.0f;
	private int mActor;
	private int mEmotion;
	private boolean mProgress;
	private int mState = 1; // 1 stopped, 3 playing
	private Runnable mEnd;

	/** Registers a started instance of this service for the client's bind intent. */
	public static TtsService install(Application app) {
		TtsService service = Robolectric.setupService(TtsService.class);
		Intent intent = new Intent(ACTION).setPackage(PACKAGE);
		Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName(PACKAGE, TtsService.class.getName()), service.onBind(intent));
		return service;
	}

	/** Texts spoken to the end or stopped, oldest first. */
	public static List<String> spoken() {
		synchronized (sSpoken) {
			return new ArrayList<String>(sSpoken);
		}
	}

	public String language() {
		return mLanguage;
	}

	private final IRemoteService.Stub mBinder = new IRemoteService.Stub() {
		@Override
		public void registerCallback(IRemoteServiceCallback cb) throws RemoteException {
			if (cb != null && !mCallbacks.contains(cb)) {
				mCallbacks.add(cb);
				cb.initTTS(0);
			}
		}

		@Override
		public void unregisterCallback(IRemoteServiceCallback cb) {
			mCallbacks.remove(cb);
		}

		@Override
		public int setLanguage(String lang, String country) {
			String l = lang + "_" + country;
			if (!LANGUAGES.contains(l)) {
				return -1;
			}
			mLanguage = l;
			return 0;
		}

		@Override
		public String getLanguage() {
			return mLanguage;
		}

		@Override
		public int getNumberOfAvailableLanguage() {
			return LANGUAGES.size();
		}

		@Override
		public String getLanguageFromIndex(int index) {
			return index >= 0 && index < LANGUAGES.size() ? LANGUAGES.get(index) : "";
		}

		@Override
		public int setSpeechRate(float rate) {
			if (rate < 0.5f || rate > 2.0f) {
				return -1;
			}
			mRate = rate;
			return 0;
		}

		@Override
		public float getSpeechRate() {
			return mRate;
		}

		@Override
		public int setSpeechProgress(boolean progress) {
			mProgress = progress;
			return 0;
		}

		@Override
		public int setVoiceActor(int actor) {
			mActor = actor;
			return 0;
		}

		@Override
		public int getVoiceActor() {
			return mActor;
		}

		@Override
		public int setVoiceEmotion(int emotion) {
			mEmotion = emotion;
			return 0;
		}

		@Override
		public int speak(final String text) {
			if (text == null || text.trim().isEmpty()) {
				return -1;
			}
			stop();
			mState = 3;
			mEnd = new Runnable() {
				@Override
				public void run() {
					finish(text, 0);
				}
			};
			mHandler.postDelayed(mEnd, (long) (text.length() * 60 / mRate));
			return 0;
		}

		@Override
		public int stop() {
			if (mState == 3 && mEnd != null) {
				mHandler.removeCallbacks(mEnd);
				mEnd.run();
			}
			return 0;
		}

		@Override
		public int getPlayState() {
			return mState;
		}
	};

	private void finish(String text, int value) {
		mState = 1;
		mEnd = null;
		synchronized (sSpoken) {
			sSpoken.add(text);
		}
		for (IRemoteServiceCallback cb : new ArrayList<IRemoteServiceCallback>(mCallbacks)) {
			try {
				cb.completeTTS(value);
			} catch (RemoteException e) {
				mCallbacks.remove(cb);
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}
}
