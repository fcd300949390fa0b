/*
 * Stand-in for the app's native constants library (libconstants), which is not in the tree.
 * com.sysabex.core.constants.CConstants loads it and calls its getters; each getter here returns the JVM system
 * property "gnc.constant.<getter name>" (the setting that points the app at this machine's local servers and gives
 * its keys), or "" when the property is not set. It knows no value of its own.
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name) {
    char key[128] = "gnc.constant.";
    int i = 13;
    while (*name && i < 127) key[i++] = *name++;
    key[i] = 0;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, key), (*env)->NewStringUTF(env, ""));
}

#define GETTER(name) \
    JNIEXPORT jstring JNICALL Java_com_sysabex_core_constants_CConstants_##name(JNIEnv *env, jobject self) { \
        return setting(env, #name); \
    }

GETTER(getBaseUrlProd)
GETTER(getBaseUrlStb)
GETTER(getBaseUrlPrp)
GETTER(getControlUrl)
GETTER(getNetmmeraApiKeyDebug)
GETTER(getNetmmeraApiKeyRelease)
GETTER(getFirebaseSenderIdDebug)
GETTER(getFirebaseSenderIdRelease)
GETTER(getGameCenterAppId)
GETTER(getGameCenterAppKey)
GETTER(getHmsProjectAppId)
GETTER(getAdjustAppToken)
GETTER(getFastloginId)
GETTER(getTcellCerLeaf)
GETTER(getTcellCerIntermediate)
GETTER(getTcellCerRoot)
GETTER(getSysabexCertificate1Sha)
