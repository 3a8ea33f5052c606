/*
 * Reads two memory figures, both in bytes: the process's native heap size from Debug and the
 * device's total RAM from ActivityManager.
 */
package com.calrarix.magellan.performance;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

public class PerformanceMetricsManager {
    private final Activity activity;

    public PerformanceMetricsManager(Activity activity) {
        this.activity = activity;
    }

    public long getNativeHeapSize() {
        return Debug.getNativeHeapSize();
    }

    public long getDeviceTotalMemory() {
        // The activity is held only to look up the ActivityManager system service.
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

}
