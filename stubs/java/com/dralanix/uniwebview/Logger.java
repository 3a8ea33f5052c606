package com.dralanix.uniwebview;

import android.util.Log;

/**
 * Stand-in for the UniWebView plugin's logger: verbose lines go to Android's log.
 */
public class Logger {
    private static final Logger instance = new Logger();

    public static Logger getInstance() {
        return instance;
    }

    public void verbose(String message) {
        Log.v("UniWebView", message);
    }
}
