package com.calrarix.magellan;

import android.os.Looper;
import android.os.Process;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.calrarix.magellan.util.SharedContext;

/**
 * A custom android Application allowing the ability to crash the application intentionally.
 */
public class MagellanApplication extends MultiDexApplication {
    @Override public void onCreate() {
        super.onCreate();

        // Initialize shared context
        SharedContext.initializeApplication(getApplicationContext());
    }

    /**
     * Captured when the class loads, so crashApplication uses the handler that was the default at
     * that moment, not any installed later.
     */
    private static Thread.UncaughtExceptionHandler standardUncaughtExceptionHandler =
            Thread.getDefaultUncaughtExceptionHandler();

    /**
     * Crashes the application through the uncaught exception handler that was installed when this
     * class was loaded.
     */
    public static void crashApplication(String exceptionMessage) {
        // Hand an exception for the main thread to the stored handler, then kill the process
        // regardless of what the handler does
        Log.e(Integer.toString(Process.myPid()), exceptionMessage);
        try {
            // Runs on the calling thread but reports the main thread as the one that failed.
            standardUncaughtExceptionHandler.uncaughtException(Looper.getMainLooper().getThread(),
                    new Exception(exceptionMessage));
        } finally {
            // In finally so the process dies whether the handler returns or throws; System.exit
            // follows as a second measure.
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
    }
}
