/*
 * Stand-in for libSDSPlusCoreWM (com.lge.android.smartdiagnosis.core.SDSPlusCoreWM): reads the
 * diagnosis frame that the appliance sound stand-in carries (stubs.sound.ApplianceSound):
 *   6 bytes  (QFSK):    product id (2, high first), code, code, course, temperature<<4 | spin
 *   9 bytes  (QFSK v3): product id (2), code, code, code, course, temperature, spin, operation count
 *   60 bytes (BFSK):    product id (2), ten 2-byte codes, ten parameters, status, ..., checksum
 * Built by the pom with gcc into ${project.build.directory}/native.
 */
#include <jni.h>
#include <string.h>

static int u(const jbyte *b, int i) { return b[i] & 0xFF; }

/* Fills logic with the frame's non-zero codes (a lone 0 when there is none), ends it with -1 and
 * returns the product id; -1 for a frame of another length. */
JNIEXPORT jint JNICALL Java_com_lge_android_smartdiagnosis_core_SDSPlusCoreWM_ExtractLogics(
		JNIEnv *env, jclass c, jbyteArray buff, jint size, jintArray logic) {
	int n = (*env)->GetArrayLength(env, buff);
	if (size > n || (size != 6 && size != 9 && size != 60))
		return -1;
	jbyte b[60];
	(*env)->GetByteArrayRegion(env, buff, 0, size, b);
	int codes[10], k = 0;
	if (size == 60) {
		for (int i = 0; i < 10; i++)
			codes[k++] = (u(b, 2 + 2 * i) << 8) | u(b, 3 + 2 * i);
	} else {
		for (int i = 2; i < (size == 6 ? 4 : 5); i++)
			codes[k++] = u(b, i);
	}
	int cap = (*env)->GetArrayLength(env, logic), w = 0;
	jint *out = (*env)->GetIntArrayElements(env, logic, NULL);
	for (int i = 0; i < k && w < cap - 1; i++)
		if (codes[i] != 0)
			out[w++] = codes[i];
	if (w == 0 && cap > 1)
		out[w++] = 0;
	if (w < cap)
		out[w] = -1;
	(*env)->ReleaseIntArrayElements(env, logic, out, 0);
	return (u(b, 0) << 8) | u(b, 1);
}

/* One named setting of the frame; -1 for a name that this frame length does not carry. */
JNIEXPORT jint JNICALL Java_com_lge_android_smartdiagnosis_core_SDSPlusCoreWM_GetParameter(
		JNIEnv *env, jclass c, jbyteArray buff, jint size, jstring jname) {
	int n = (*env)->GetArrayLength(env, buff);
	if (size > n || (size != 6 && size != 9 && size != 60))
		return -1;
	jbyte b[60];
	(*env)->GetByteArrayRegion(env, buff, 0, size, b);
	const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
	int temp = !strcmp(name, "Wash_Temperature") || !strcmp(name, "Wash_Rinse_Temperature")
			|| !strcmp(name, "Op Wash Temp") || !strcmp(name, "Dryer Level")
			|| !strcmp(name, "Option Dry Level") || !strcmp(name, "Option_Half");
	int spin = !strcmp(name, "Spin_Speed") || !strcmp(name, "Spin_Time")
			|| !strcmp(name, "Temp.Control") || !strcmp(name, "Rinse_counter");
	int course = !strcmp(name, "Course");
	int counter = !strcmp(name, "Operation_Counter");
	int status = !strcmp(name, "Status_Info");
	(*env)->ReleaseStringUTFChars(env, jname, name);
	if (size == 6)
		return course ? u(b, 4) : temp ? u(b, 5) >> 4 : spin ? u(b, 5) & 0x0F : -1;
	if (size == 9)
		return course ? u(b, 5) : temp ? u(b, 6) : spin ? u(b, 7) : counter ? u(b, 8) : -1;
	return status ? u(b, 32) : course ? u(b, 22) : -1;
}
