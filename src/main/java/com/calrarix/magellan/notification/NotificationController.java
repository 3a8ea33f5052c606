/*
 * Turns the string extras of a launch Bundle into a NotificationOptions proto for app resume, and
 * logs a warning and returns null when the Bundle or either extra is absent.
 */
package com.calrarix.magellan.notification;

import android.os.Bundle;

import com.calrarix.magellan.util.Logger;

import calrarix.tokyostudio.proto.AppLifecycle;

public class NotificationController {
    private static final String TYPE_KEY = "type";
    private static final String METADATA_KEY = "metadata";

    /**
     * Both the type and metadata extras must be present as strings; a Bundle holding only type,
     * for example, yields null rather than a half-filled proto.
     */
    public static AppLifecycle.AppResumeOptionsProto.NotificationOptions parseNotificationOptions(Bundle extras) {
        if (extras == null) {
            Logger.warning("Skipping parsing notification options because intent extras is null.");
            return null;
        }

        String type = extras.getString(TYPE_KEY);
        String metadata = extras.getString(METADATA_KEY);

        if (type == null || metadata == null) {
            Logger.warning("Skipping parsing notification options because type or metadata is null.");
            return null;
        }

        Logger.info("Parsed notification options: type=%s, metadata=%s", type, metadata);
        return AppLifecycle.AppResumeOptionsProto.NotificationOptions.newBuilder()
            .setType(type)
            .setMetadata(metadata)
            .build();
    }
}
