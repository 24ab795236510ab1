/*
 * Stand-in for libSDSPlusCore (the sound demodulator behind
 * com.lge.android.smartdiagnosis.core.Demodulator). It decodes the tone frames that the
 * appliance sound stand-in (stubs.sound.ApplianceSound) plays:
 *   8000 samples/s, one symbol = 80 samples; a frame is 8 pilot symbols (1000 Hz), then the bytes
 *   mode, length, payload..., checksum (mode + length + payload, mod 256), each byte as four 2-bit
 *   symbols, high bits first, on 1500/1800/2100/2400 Hz.
 * Mode 1 carries 60 bytes (BFSK frame), 2 carries 6 (QFSK), 3 carries 9 (QFSK version 3).
 * Built by the pom with gcc into ${project.build.directory}/native.
 */
#include <jni.h>
#include <math.h>
#include <string.h>
#include <stdlib.h>

#define RATE 8000.0
#define SYM 80
#define PILOT_SYMS 8
#define CAP 96000
#define ONSET 2000

static short buf[CAP];
static int count;      /* samples held */
static int scan;       /* next sample to look at for a frame start */
static int start = -1; /* first sample of the frame being read */
static int mode = -1;
static unsigned char raw[64];
static int rawLen;

static const double DATA_HZ[4] = { 1500, 1800, 2100, 2400 };
#define PILOT_HZ 1000

/* Goertzel power of one frequency over one symbol starting at pos. */
static double power(int pos, double hz) {
	double w = 2.0 * M_PI * hz / RATE, c = 2.0 * cos(w), s1 = 0, s2 = 0;
	for (int i = 0; i < SYM; i++) {
		double s0 = buf[pos + i] + c * s1 - s2;
		s2 = s1;
		s1 = s0;
	}
	return s1 * s1 + s2 * s2 - c * s1 * s2;
}

static int symbolAt(int pos) {
	int best = 0;
	double bp = -1;
	for (int k = 0; k < 4; k++) {
		double p = power(pos, DATA_HZ[k]);
		if (p > bp) {
			bp = p;
			best = k;
		}
	}
	return best;
}

static int isPilot(int pos) {
	double p = power(pos, PILOT_HZ);
	for (int k = 0; k < 4; k++)
		if (power(pos, DATA_HZ[k]) * 4 > p)
			return 0;
	return p > 0;
}

static int byteAt(int pos) {
	int v = 0;
	for (int i = 0; i < 4; i++)
		v = (v << 2) | symbolAt(pos + i * SYM);
	return v;
}

static void reset(void) {
	count = 0;
	scan = 0;
	start = -1;
	mode = -1;
	rawLen = 0;
}

/* Looks for a complete frame in the samples held; sets mode and raw when one checks out. */
static void decode(void) {
	while (mode == -1) {
		if (start < 0) {
			while (scan < count && abs(buf[scan]) < ONSET)
				scan++;
			if (scan >= count)
				return;
			start = scan;
		}
		int body = start + PILOT_SYMS * SYM;
		if (body + 8 * SYM > count)
			return;
		int ok = 1;
		for (int i = 0; i < PILOT_SYMS && ok; i++)
			ok = isPilot(start + i * SYM);
		int m = ok ? byteAt(body) : 0;
		int len = ok ? byteAt(body + 4 * SYM) : 0;
		if (!ok || !((m == 1 && len == 60) || (m == 2 && len == 6) || (m == 3 && len == 9))) {
			scan = start + 1;
			start = -1;
			continue;
		}
		int end = body + (2 + len + 1) * 4 * SYM;
		if (end > count)
			return;
		int sum = m + len;
		for (int i = 0; i < len; i++) {
			raw[i] = (unsigned char) byteAt(body + (2 + i) * 4 * SYM);
			sum += raw[i];
		}
		if ((sum & 0xFF) != byteAt(body + (2 + len) * 4 * SYM)) {
			scan = start + 1;
			start = -1;
			continue;
		}
		rawLen = len;
		mode = m;
	}
}

static void copyRaw(JNIEnv *env, jbyteArray res) {
	int n = (*env)->GetArrayLength(env, res);
	if (n > rawLen)
		n = rawLen;
	(*env)->SetByteArrayRegion(env, res, 0, n, (const jbyte *) raw);
}

#define FN(name) Java_com_lge_android_smartdiagnosis_core_Demodulator_##name

JNIEXPORT jint JNICALL FN(GetVersionMajor)(JNIEnv *env, jclass c) { return 1; }
JNIEXPORT jint JNICALL FN(GetVersionMinor)(JNIEnv *env, jclass c) { return 0; }
JNIEXPORT jint JNICALL FN(Initialize)(JNIEnv *env, jclass c) { reset(); return 0; }
JNIEXPORT void JNICALL FN(Finalize)(JNIEnv *env, jclass c) { reset(); }
JNIEXPORT void JNICALL FN(ResetFSKMode)(JNIEnv *env, jclass c) { reset(); }
JNIEXPORT jint JNICALL FN(GetFSKMode)(JNIEnv *env, jclass c) { return mode; }

JNIEXPORT jint JNICALL FN(SetSoundBuffer)(JNIEnv *env, jclass c, jshortArray in, jint len) {
	int n = (*env)->GetArrayLength(env, in);
	if (len > n)
		len = n;
	if (count + len > CAP) {
		/* keep the newer half; a frame in reading starts over */
		int keep = CAP / 2;
		memmove(buf, buf + count - keep, keep * sizeof(short));
		count = keep;
		scan = 0;
		start = -1;
	}
	(*env)->GetShortArrayRegion(env, in, 0, len, buf + count);
	count += len;
	return len;
}

JNIEXPORT jint JNICALL FN(Execute)(JNIEnv *env, jclass c) {
	decode();
	return mode;
}

JNIEXPORT void JNICALL FN(CopySoundBuffer)(JNIEnv *env, jclass c, jshortArray out) {
	int n = (*env)->GetArrayLength(env, out);
	if (n > count)
		n = count;
	(*env)->SetShortArrayRegion(env, out, 0, n, buf + count - n);
}

/* The last samples held, one in every 4, for the waveform view. Returns how many were written. */
JNIEXPORT jint JNICALL FN(CopyPreviewBuffer)(JNIEnv *env, jclass c, jintArray out) {
	int n = (*env)->GetArrayLength(env, out), k = 0;
	jint *o = (*env)->GetIntArrayElements(env, out, NULL);
	for (int i = count - 4 * n; k < n; i += 4, k++)
		o[k] = i >= 0 ? buf[i] : 0;
	(*env)->ReleaseIntArrayElements(env, out, o, 0);
	return n;
}

JNIEXPORT void JNICALL FN(CopyBFSKRawBuffer)(JNIEnv *env, jclass c, jbyteArray res) { copyRaw(env, res); }
JNIEXPORT void JNICALL FN(CopyQFSKRawBuffer)(JNIEnv *env, jclass c, jbyteArray res) { copyRaw(env, res); }
JNIEXPORT void JNICALL FN(CopyQFSKVer3RawBuffer)(JNIEnv *env, jclass c, jbyteArray res) { copyRaw(env, res); }
