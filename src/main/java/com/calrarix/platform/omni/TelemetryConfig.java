package com.calrarix.platform.omni;

import android.content.Context;
import android.content.res.Resources;

import java.io.File;

/**
 * Omni telemetry settings from the app's resources: bool omni_telemetry_enabled, and string
 * omni_telemetry_directory, a folder under the app's files directory. A missing resource throws
 * Resources.NotFoundException.
 */
class TelemetryConfig {
    final boolean telemetryEnabled;
    final String telemetryDirectoryOnDisk;

    TelemetryConfig(Context context) {
        // getIdentifier returns 0 for a missing name, and getBoolean or getString then throws
        // Resources.NotFoundException.
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        telemetryEnabled = resources.getBoolean(
                resources.getIdentifier("omni_telemetry_enabled", "bool", packageName));
        // Only the path is built here. The folder is not created.
        telemetryDirectoryOnDisk = new File(context.getFilesDir(), resources.getString(
                resources.getIdentifier("omni_telemetry_directory", "string", packageName))).getPath();
    }
}
