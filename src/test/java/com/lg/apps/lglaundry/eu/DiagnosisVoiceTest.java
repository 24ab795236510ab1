/*
 * Checks the speech client against the stub speech service installed on the test application. Text
 * and a locale given before the service connects are held and applied once it binds. Text given
 * after that is spoken at once, and the play state follows each utterance. The listener only
 * records "init" and "complete" so the test can wait on them through the shared looper helper.
 */
package com.lg.apps.lglaundry.eu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lg.speech.tts.LGSFTextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.tts.TtsService;

/** A diagnosis result read aloud: the app's TTS client binds the speech service and speaks. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosisVoiceTest {

	@Test
	public void textQueuedBeforeTheBindIsSpokenThenTheNextOne() {
		TtsService service = TtsService.install(EuTests.app());
		final List<String> events = new ArrayList<String>();
		LGSFTextToSpeech tts = new LGSFTextToSpeech(EuTests.app(), new LGSFTextToSpeech.OnSpeakListener() {
			@Override
			public void onInit(int i) {
				events.add("init");
			}

			@Override
			public void onComplete(int i) {
				events.add("complete");
			}
		});
		// not connected yet: the text waits for the service, the locale for the connection
		assertEquals(-1, tts.speak("Drain pump blocked. Clean the filter."));
		assertEquals(-1, tts.setLanguage(new Locale("ru", "RU")));
		// Waits, within the helper's limit, for the first completion. By then the text queued
		// before the bind is the first spoken entry, and the queued locale has reached the service
		// as "ru_RU".
		assertTrue(EuTests.runUntil(() -> events.contains("complete")));
		assertEquals("Drain pump blocked. Clean the filter.", TtsService.spoken().get(0));
		assertEquals("ru_RU", service.language());
		assertEquals(new Locale("ru", "RU"), tts.getLanguage());

		// Once connected, speak returns 0, and the state reads playing until the service has
		// spoken this second text.
		assertEquals(0, tts.speak("Call the service centre."));
		assertEquals(LGSFTextToSpeech.PLAYSTATE_PLAYING, tts.getPlayState());
		assertTrue(EuTests.runUntil(() -> TtsService.spoken().size() == 2));
		assertEquals(LGSFTextToSpeech.PLAYSTATE_STOPPED, tts.getPlayState());
		// An unknown locale and null text are both refused with -1 even while connected.
		assertEquals(-1, tts.setLanguage(new Locale("xx", "YY")));
		assertEquals(-1, tts.speak(null));
		tts.shutdown();
	}
}
