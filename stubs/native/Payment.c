/* Stand-in for the game's native library Payment: NdPlatformUtil's two callbacks write what
 * they receive to the Android log, so a run shows what the game got. */
#include <jni.h>
#include <stdio.h>

static void logLine(JNIEnv *env, const char *text) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "Payment"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_payment_commplatform_NdPlatformUtil_loginCallback(
		JNIEnv *env, jclass cls, jstring type, jstring sid, jint code) {
	const char *typeText = (*env)->GetStringUTFChars(env, type, NULL);
	const char *sidText = (*env)->GetStringUTFChars(env, sid, NULL);
	char text[512];
	snprintf(text, sizeof text, "loginCallback type=%s sid=%s code=%d", typeText, sidText, (int) code);
	(*env)->ReleaseStringUTFChars(env, type, typeText);
	(*env)->ReleaseStringUTFChars(env, sid, sidText);
	logLine(env, text);
}

JNIEXPORT void JNICALL Java_com_payment_commplatform_NdPlatformUtil_rechargeCallback(
		JNIEnv *env, jclass cls, jint statusCode) {
	char text[64];
	snprintf(text, sizeof text, "rechargeCallback statusCode=%d", (int) statusCode);
	logLine(env, text);
}
