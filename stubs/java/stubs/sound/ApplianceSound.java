package stubs.sound;

import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

/**
 * Stand-in for the appliance playing its diagnosis as tones into the phone's microphone. It turns
 * a diagnosis frame into samples (8000/s; 8 pilot symbols of 1000 Hz, then the bytes mode, length,
 * payload, checksum as 2-bit symbols on 1500/1800/2100/2400 Hz, 80 samples a symbol) and feeds
 * them to every AudioRecord the app reads, after a short silence; silence follows. The C
 * stand-in for libSDSPlusCore (stubs/native) decodes the same tones. frame6 and frame9 build the
 * 6- and 9-byte diagnosis frames that the libSDSPlusCoreWM stand-in reads.
 */
public final class ApplianceSound implements ShadowAudioRecord.AudioRecordSource {
	public static final int MODE_BFSK = 1;
	public static final int MODE_QFSK = 2;
	public static final int MODE_QFSK_V3 = 3;

	private static final int SYM = 80;
	private static final double RATE = 8000;
	private static final int PILOT_HZ = 1000;
	private static final int[] DATA_HZ = { 1500, 1800, 2100, 2400 };

	private static final ApplianceSound SOURCE = new ApplianceSound();
	private static short[] sSamples = new short[0];
	private static int sPos;

	private ApplianceSound() {
	}

	/**
	 * The appliance plays the frame (mode 1: 60 bytes, 2: 6 bytes, 3: 9 bytes) now: every
	 * AudioRecord the app reads hears it from here on, after a short silence.
	 */
	public static void play(int mode, byte[] payload) {
		start(tones(mode, payload));
	}

	/** The appliance is silent. */
	public static void quiet() {
		start(new short[0]);
	}

	private static void start(short[] samples) {
		synchronized (SOURCE) {
			sSamples = samples;
			sPos = 0;
		}
		ShadowAudioRecord.setSourceProvider(new ShadowAudioRecord.AudioRecordSourceProvider() {
			@Override
			public ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
				return SOURCE;
			}
		});
	}

	/** 6-byte frame: product, two codes, course, temperature and spin (0-15 each). */
	public static byte[] frame6(int product, int code1, int code2, int course, int temp, int spin) {
		return new byte[] { (byte) (product >> 8), (byte) product, (byte) code1, (byte) code2,
				(byte) course, (byte) (temp << 4 | spin) };
	}

	/** 9-byte frame: product, three codes, course, temperature, spin, operation count. */
	public static byte[] frame9(int product, int code1, int code2, int code3, int course, int temp,
			int spin, int count) {
		return new byte[] { (byte) (product >> 8), (byte) product, (byte) code1, (byte) code2,
				(byte) code3, (byte) course, (byte) temp, (byte) spin, (byte) count };
	}

	static short[] tones(int mode, byte[] payload) {
		int bytes = payload.length + 3;
		int silence = 1000;
		short[] s = new short[silence + (8 + bytes * 4) * SYM];
		int pos = silence;
		for (int i = 0; i < 8; i++) {
			pos = tone(s, pos, PILOT_HZ);
		}
		int sum = mode + payload.length;
		pos = writeByte(s, pos, mode);
		pos = writeByte(s, pos, payload.length);
		for (byte b : payload) {
			pos = writeByte(s, pos, b & 0xFF);
			sum += b & 0xFF;
		}
		writeByte(s, pos, sum & 0xFF);
		return s;
	}

	private static int writeByte(short[] s, int pos, int v) {
		for (int shift = 6; shift >= 0; shift -= 2) {
			pos = tone(s, pos, DATA_HZ[(v >> shift) & 3]);
		}
		return pos;
	}

	private static int tone(short[] s, int pos, int hz) {
		for (int i = 0; i < SYM; i++) {
			s[pos + i] = (short) Math.round(8000 * Math.cos(2 * Math.PI * hz * i / RATE));
		}
		return pos + SYM;
	}

	/**
	 * The blocking flag is ignored and nothing waits. Every call fills all size samples at once,
	 * with zeros after the tones end, and returns size. A real AudioRecord hands out samples only
	 * as fast as the microphone records them, so here a whole frame is read in no time.
	 */
	@Override
	public synchronized int readInShortArray(short[] data, int offset, int size, boolean blocking) {
		for (int i = 0; i < size; i++) {
			data[offset + i] = sPos < sSamples.length ? sSamples[sPos++] : 0;
		}
		return size;
	}
}
