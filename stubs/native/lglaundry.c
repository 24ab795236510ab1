/*
 * Stand-in for liblglaundry (the natives of com.lg.apps.lglaundry.SmartDiagnosis); only
 * getResultNum is called. It reads the 60-byte diagnosis frame of the appliance sound stand-in
 * (stubs.sound.ApplianceSound): product id (2 bytes), ten 2-byte codes, ten parameters, status,
 * ..., and a last byte holding the sum of the 59 before it (mod 256).
 * Built by the pom with gcc into ${project.build.directory}/native.
 */
#include <jni.h>

/* Fills contents (codes) and params from the frame; returns how many codes are non-zero, or -1
 * for a short frame or a wrong checksum. */
JNIEXPORT jint JNICALL Java_com_lg_apps_lglaundry_SmartDiagnosis_getResultNum(
		JNIEnv *env, jclass c, jintArray rawData, jintArray result, jintArray params) {
	if ((*env)->GetArrayLength(env, rawData) < 60 || (*env)->GetArrayLength(env, result) < 10
			|| (*env)->GetArrayLength(env, params) < 10)
		return -1;
	jint r[60];
	(*env)->GetIntArrayRegion(env, rawData, 0, 60, r);
	int sum = 0;
	for (int i = 0; i < 59; i++)
		sum += r[i];
	if ((sum & 0xFF) != r[59])
		return -1;
	jint codes[10], p[10];
	int found = 0;
	for (int i = 0; i < 10; i++) {
		codes[i] = (r[2 + 2 * i] << 8) | r[3 + 2 * i];
		p[i] = r[22 + i];
		if (codes[i] != 0)
			found++;
	}
	(*env)->SetIntArrayRegion(env, result, 0, 10, codes);
	(*env)->SetIntArrayRegion(env, params, 0, 10, p);
	return found;
}
