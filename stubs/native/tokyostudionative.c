/*
 * Stand-in for the native game library libtokyostudionative (the game's own C++ code is not part
 * of this tree). It implements every `native` method of the Java code plainly:
 *  - each call the game would act on is printed to Java's System.out as a line starting with
 *    "[native] ", in the order the calls arrive;
 *  - NativeProto bytes are kept per handle, so NativeProto.set and get round-trip;
 *  - wall time is the system clock;
 *  - the values the game would decide come from settings: a Java system property, else an
 *    environment variable, else a default:
 *      tokyostudio.backgroundIdle    TOKYOSTUDIO_BACKGROUND_IDLE      "true"
 *      tokyostudio.simpleIdleWorker  TOKYOSTUDIO_SIMPLE_IDLE_WORKER   "false"
 *      tokyostudio.gcpProjectNumber  TOKYOSTUDIO_GCP_PROJECT_NUMBER   "0"
 *      tokyostudio.apiKey            TOKYOSTUDIO_API_KEY              ""
 *  - nativeAddLocationProviders registers the project's GPS and network providers by calling
 *    back addLocationProvider, as the game does.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

/* Prints one line through java.lang.System.out, so it interleaves with Java's own output. */
static void print_line(JNIEnv *env, const char *format, ...) {
    char line[4096];
    va_list args;
    va_start(args, format);
    vsnprintf(line, sizeof line, format, args);
    va_end(args);

    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID out_field = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, out_field);
    jclass stream = (*env)->GetObjectClass(env, out);
    jmethodID println = (*env)->GetMethodID(env, stream, "println", "(Ljava/lang/String;)V");
    char prefixed[4200];
    snprintf(prefixed, sizeof prefixed, "[native] %s", line);
    jstring text = (*env)->NewStringUTF(env, prefixed);
    (*env)->CallVoidMethod(env, out, println, text);
    (*env)->DeleteLocalRef(env, text);
    (*env)->DeleteLocalRef(env, stream);
    (*env)->DeleteLocalRef(env, out);
    (*env)->DeleteLocalRef(env, system);
}

/* Copies a Java string into buffer ("null" for a null reference). */
static const char *utf(JNIEnv *env, jstring value, char *buffer, size_t size) {
    if (value == NULL) {
        snprintf(buffer, size, "null");
        return buffer;
    }
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    snprintf(buffer, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return buffer;
}

/* A setting: the Java system property, else the environment variable, else the default. */
static const char *setting(JNIEnv *env, const char *property, const char *variable,
                           const char *fallback, char *buffer, size_t size) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get_property = (*env)->GetStaticMethodID(
            env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring name = (*env)->NewStringUTF(env, property);
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get_property, name);
    (*env)->DeleteLocalRef(env, name);
    (*env)->DeleteLocalRef(env, system);
    if (value != NULL) {
        utf(env, value, buffer, size);
        (*env)->DeleteLocalRef(env, value);
        return buffer;
    }
    const char *from_environment = getenv(variable);
    snprintf(buffer, size, "%s", from_environment != NULL ? from_environment : fallback);
    return buffer;
}

static jboolean setting_is_true(JNIEnv *env, const char *property, const char *variable,
                                const char *fallback) {
    char buffer[16];
    return strcmp(setting(env, property, variable, fallback, buffer, sizeof buffer), "true") == 0;
}

/* ---- com.calrarix.magellan.util ---- */

JNIEXPORT void JNICALL Java_com_calrarix_magellan_util_Logger_nativeLog(
        JNIEnv *env, jclass clazz, jint priority, jstring message) {
    static const char *levels[] = {"I", "W", "E"};
    char text[4000];
    print_line(env, "%s %s", priority >= 0 && priority <= 2 ? levels[priority] : "?",
               utf(env, message, text, sizeof text));
}

JNIEXPORT void JNICALL Java_com_calrarix_magellan_util_SharedContext_nativeInitialize(
        JNIEnv *env, jclass clazz, jstring data_path) {
    char path[1024];
    print_line(env, "nativeInitialize %s", utf(env, data_path, path, sizeof path));
}

JNIEXPORT void JNICALL Java_com_calrarix_magellan_util_SharedContext_nativeResolveSharedJniObjects(
        JNIEnv *env, jclass clazz) {
    print_line(env, "nativeResolveSharedJniObjects");
}

JNIEXPORT void JNICALL Java_com_calrarix_magellan_util_NativeCallback_nativeInvokeNativeCallback(
        JNIEnv *env, jclass clazz, jlong callback_id) {
    print_line(env, "nativeInvokeNativeCallback %lld", (long long) callback_id);
}

/* NativeProto storage: the serialized bytes last set for each handle. */
#define MAX_PROTOS 256
static struct {
    jlong handle;
    jbyte *data;
    jsize length;
} protos[MAX_PROTOS];
static int proto_count;
static pthread_mutex_t protos_lock = PTHREAD_MUTEX_INITIALIZER;

static int find_proto(jlong handle) {
    for (int i = 0; i < proto_count; i++) {
        if (protos[i].handle == handle) {
            return i;
        }
    }
    return -1;
}

JNIEXPORT jbyteArray JNICALL Java_com_calrarix_magellan_util_NativeProto_nativeGetNativeProto(
        JNIEnv *env, jclass clazz, jlong handle) {
    jbyteArray result = NULL;
    pthread_mutex_lock(&protos_lock);
    int index = find_proto(handle);
    if (index >= 0) {
        result = (*env)->NewByteArray(env, protos[index].length);
        (*env)->SetByteArrayRegion(env, result, 0, protos[index].length, protos[index].data);
    }
    pthread_mutex_unlock(&protos_lock);
    return result;
}

JNIEXPORT void JNICALL Java_com_calrarix_magellan_util_NativeProto_nativeSetNativeProto(
        JNIEnv *env, jclass clazz, jlong handle, jbyteArray data) {
    jsize length = (*env)->GetArrayLength(env, data);
    jbyte *copy = malloc(length > 0 ? length : 1);
    (*env)->GetByteArrayRegion(env, data, 0, length, copy);
    pthread_mutex_lock(&protos_lock);
    int index = find_proto(handle);
    if (index < 0 && proto_count < MAX_PROTOS) {
        index = proto_count++;
        protos[index].handle = handle;
        protos[index].data = NULL;
    }
    if (index >= 0) {
        free(protos[index].data);
        protos[index].data = copy;
        protos[index].length = length;
    } else {
        free(copy);
    }
    pthread_mutex_unlock(&protos_lock);
}

/* ---- com.calrarix.magellan.time, background, location ---- */

JNIEXPORT jlong JNICALL Java_com_calrarix_magellan_time_WallTime_nativeGetElapsedWallTimeNanos(
        JNIEnv *env, jclass clazz) {
    struct timespec now;
    clock_gettime(CLOCK_REALTIME, &now);
    return (jlong) now.tv_sec * 1000000000LL + now.tv_nsec;
}

JNIEXPORT jboolean JNICALL Java_com_calrarix_magellan_background_BackgroundProcessor_nativeIsEnabled(
        JNIEnv *env, jclass clazz) {
    return setting_is_true(env, "tokyostudio.backgroundIdle", "TOKYOSTUDIO_BACKGROUND_IDLE", "true");
}

JNIEXPORT jboolean JNICALL
Java_com_calrarix_magellan_background_BackgroundProcessor_nativeUseSimpleIdleWorker(
        JNIEnv *env, jclass clazz) {
    return setting_is_true(env, "tokyostudio.simpleIdleWorker", "TOKYOSTUDIO_SIMPLE_IDLE_WORKER",
                           "false");
}

JNIEXPORT void JNICALL
Java_com_calrarix_magellan_background_BackgroundProcessor_nativeOnApplicationForeground(
        JNIEnv *env, jclass clazz, jboolean active) {
    print_line(env, "nativeOnApplicationForeground %s", active ? "true" : "false");
}

JNIEXPORT void JNICALL Java_com_calrarix_magellan_background_BackgroundProcessor_nativeOnIdle(
        JNIEnv *env, jclass clazz) {
    print_line(env, "nativeOnIdle");
}

JNIEXPORT void JNICALL Java_com_calrarix_magellan_location_LocationManager_nativeOnLocationUpdated(
        JNIEnv *env, jclass clazz) {
    print_line(env, "nativeOnLocationUpdated");
}

/* ---- com.sytenia.nia.location.NianticLocationManager ---- */

static void add_provider(JNIEnv *env, jobject manager, jobject context, const char *class_name) {
    jclass provider_class = (*env)->FindClass(env, class_name);
    jmethodID constructor = (*env)->GetMethodID(env, provider_class, "<init>",
                                                "(Landroid/content/Context;)V");
    jobject provider = (*env)->NewObject(env, provider_class, constructor, context);
    jclass manager_class = (*env)->GetObjectClass(env, manager);
    jmethodID add = (*env)->GetMethodID(env, manager_class, "addLocationProvider",
                                        "(Lcom/sytenia/nia/location/NianticLocationProvider;)V");
    (*env)->CallVoidMethod(env, manager, add, provider);
    (*env)->DeleteLocalRef(env, manager_class);
    (*env)->DeleteLocalRef(env, provider);
    (*env)->DeleteLocalRef(env, provider_class);
}

JNIEXPORT void JNICALL Java_com_sytenia_nia_location_NianticLocationManager_nativeAddLocationProviders(
        JNIEnv *env, jobject thiz, jobject context) {
    print_line(env, "nativeAddLocationProviders");
    add_provider(env, thiz, context, "com/sytenia/nia/location/GpsLocationProvider");
    add_provider(env, thiz, context, "com/sytenia/nia/location/NetworkLocationProvider");
}

static jdouble call_double(JNIEnv *env, jobject object, const char *method) {
    jclass clazz = (*env)->GetObjectClass(env, object);
    jdouble value = (*env)->CallDoubleMethod(env, object, (*env)->GetMethodID(env, clazz, method, "()D"));
    (*env)->DeleteLocalRef(env, clazz);
    return value;
}

JNIEXPORT void JNICALL Java_com_sytenia_nia_location_NianticLocationManager_nativeLocationUpdate(
        JNIEnv *env, jobject thiz, jstring name, jobject location, jint status, jobject context) {
    char provider[64];
    utf(env, name, provider, sizeof provider);
    if (location == NULL) {
        print_line(env, "nativeLocationUpdate %s status=%d", provider, status);
    } else {
        print_line(env, "nativeLocationUpdate %s status=%d location=%.6f,%.6f", provider, status,
                   call_double(env, location, "getLatitude"), call_double(env, location, "getLongitude"));
    }
}

JNIEXPORT void JNICALL Java_com_sytenia_nia_location_NianticLocationManager_nativeGpsStatusUpdate(
        JNIEnv *env, jobject thiz, jint ttff, jobjectArray satellites) {
    jsize count = satellites != NULL ? (*env)->GetArrayLength(env, satellites) : 0;
    char line[3000];
    int used = snprintf(line, sizeof line, "nativeGpsStatusUpdate ttff=%d satellites=%d", ttff, count);
    for (jsize i = 0; i < count && used < (int) sizeof line - 64; i++) {
        jobject satellite = (*env)->GetObjectArrayElement(env, satellites, i);
        jclass clazz = (*env)->GetObjectClass(env, satellite);
        jint svid = (*env)->GetIntField(env, satellite, (*env)->GetFieldID(env, clazz, "svid", "I"));
        jfloat cn0 = (*env)->GetFloatField(env, satellite, (*env)->GetFieldID(env, clazz, "cn0DbHz", "F"));
        jboolean in_fix = (*env)->GetBooleanField(
                env, satellite, (*env)->GetFieldID(env, clazz, "usedInFix", "Z"));
        used += snprintf(line + used, sizeof line - used, " %d:%.1f%s", svid, cn0, in_fix ? "*" : "");
        (*env)->DeleteLocalRef(env, clazz);
        (*env)->DeleteLocalRef(env, satellite);
    }
    print_line(env, "%s", line);
}

/* ---- com.sytenia.nia.network.WebsocketController ---- */

JNIEXPORT void JNICALL Java_com_sytenia_nia_network_WebsocketController_nativeOnDidOpen(
        JNIEnv *env, jobject thiz) {
    print_line(env, "nativeOnDidOpen");
}

JNIEXPORT void JNICALL Java_com_sytenia_nia_network_WebsocketController_nativeOnDidClose(
        JNIEnv *env, jobject thiz, jint code) {
    print_line(env, "nativeOnDidClose %d", code);
}

JNIEXPORT void JNICALL Java_com_sytenia_nia_network_WebsocketController_nativeOnDidReceiveData(
        JNIEnv *env, jobject thiz, jobject buffer, jint size) {
    const unsigned char *bytes = (*env)->GetDirectBufferAddress(env, buffer);
    char hex[2049];
    int shown = size < 1024 ? size : 1024;
    for (int i = 0; i < shown && bytes != NULL; i++) {
        sprintf(hex + 2 * i, "%02x", bytes[i]);
    }
    hex[bytes != NULL ? 2 * shown : 0] = '\0';
    print_line(env, "nativeOnDidReceiveData %d %s", size, hex);
}

JNIEXPORT void JNICALL Java_com_sytenia_nia_network_WebsocketController_nativeOnDidFail(
        JNIEnv *env, jobject thiz, jboolean is_fatal) {
    print_line(env, "nativeOnDidFail %s", is_fatal ? "true" : "false");
}

/* ---- com.sytenia.nia.platform.PlayIntegrityService ---- */

JNIEXPORT jstring JNICALL Java_com_sytenia_nia_platform_PlayIntegrityService_nativeGetGCPProjectNumber(
        JNIEnv *env, jobject thiz) {
    char number[64];
    print_line(env, "nativeGetGCPProjectNumber");
    return (*env)->NewStringUTF(env, setting(env, "tokyostudio.gcpProjectNumber",
                                             "TOKYOSTUDIO_GCP_PROJECT_NUMBER", "0", number, sizeof number));
}

JNIEXPORT jstring JNICALL Java_com_sytenia_nia_platform_PlayIntegrityService_nativeGetApiKey(
        JNIEnv *env, jobject thiz) {
    char key[256];
    return (*env)->NewStringUTF(env, setting(env, "tokyostudio.apiKey", "TOKYOSTUDIO_API_KEY", "",
                                             key, sizeof key));
}

JNIEXPORT void JNICALL Java_com_sytenia_nia_platform_PlayIntegrityService_nativeAttestResponse(
        JNIEnv *env, jobject thiz, jstring nonce, jstring attestation, jboolean success,
        jint error_code, jstring error_message) {
    char nonce_text[512], attestation_text[1024], message_text[1024];
    print_line(env, "nativeAttestResponse nonce=%s success=%s error=%d message=%s attestation=%s",
               utf(env, nonce, nonce_text, sizeof nonce_text), success ? "true" : "false", error_code,
               utf(env, error_message, message_text, sizeof message_text),
               utf(env, attestation, attestation_text, sizeof attestation_text));
}
