package com.sytenia.nia.log;

import android.util.Log;

import com.sytenia.platform.nativeutil.NiaBuildConfig;

/**
 * Android logging for the context services; debug builds add the checks and verbose logging that
 * callers guard with isDebugBuild.
 */
public final class NLog {
    private NLog() {}

    /**
     * Comes from the build configuration. Checks and verbose logging guarded by it are skipped in
     * release builds.
     */
    public static boolean isDebugBuild() {
        return NiaBuildConfig.isDebugBuild();
    }

    /**
     * Logs unconditionally. The debug-only gating is up to callers.
     */
    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
