/*
 * Loads telemetry settings once from the app's resources and package, then wraps each protobuf
 * message in a batch envelope and writes it to its own file on disk. initializeConfig must run
 * before writeTelemetryToDisk; until then writes are skipped and getTelemetryEnabled reports
 * false. The static fields (enabled flag, directory, and a common filter builder holding app, OS,
 * device and locale values) are filled by initializeConfig and read by CreateEnvelope for every
 * record. Each write produces one envelope holding one record, serialized into a new randomly
 * named .dat file.
 */
package com.calrarix.platform.omni;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.calrarix.platform.analytics.telemetry.ClientTelemetryPlatform;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.UUID;

public class TelemetryManager  {

    private static final String TAG = TelemetryManager.class.getSimpleName();

    /**
     * Set true at the end of initializeConfig even when loading fails, so a failed load still
     * counts as initialized, with telemetry off.
     */
    private static boolean configInitialized = false;
    private static boolean telemetryEnabled = false;
    private static String telemetryDirectoryOnDisk;
    // Client metadata.
    private static ClientTelemetryPlatform.ClientTelemetryCommonFilterProto.Builder commonFilterBuilder;
    private static String deviceModel;
    private static String languageCode;
    private static String countryCode;
    private static String operatingSystemName;
    private static String applicationIdentifier;

    // Versioning.
    public static final String API_VERSION = "1";
    public static final String MESSAGE_VERSION = "1";
    public static final ClientTelemetryPlatform.ClientTelemetryBatchProto.TelemetryScopeId SCOPE_ID =
        ClientTelemetryPlatform.ClientTelemetryBatchProto.TelemetryScopeId.COMMON;

    /**
     * Stamped onto every record's common filters in CreateEnvelope.
     */
    public static final double OMNI_SAMPLING_PROBABILITY = 1.0;

    public static boolean getConfigInitialized() { return configInitialized; }

    public static String getTelemetryDirectoryOnDisk() { return telemetryDirectoryOnDisk; }

    /**
     * Reports false before initialization, whatever telemetryEnabled holds.
     */
    public static boolean getTelemetryEnabled() {
        if (!configInitialized) {
            return false;
        }
        return telemetryEnabled;
    }

    public static void initializeConfig(Context context) {
        // Loads the telemetry config from the resources.
        try {
            TelemetryConfig config = new TelemetryConfig(context);
            telemetryEnabled = config.telemetryEnabled;
            telemetryDirectoryOnDisk = config.telemetryDirectoryOnDisk;
            // A bare builder exists even when telemetry is off; the filled builder below replaces
            // it only when telemetry is enabled.
            commonFilterBuilder = ClientTelemetryPlatform.ClientTelemetryCommonFilterProto.newBuilder();
            applicationIdentifier = context.getPackageName();

            Log.d(TAG, "Initializing Telemetry Manager Config: " + telemetryEnabled + " app_id: " + applicationIdentifier);

            if (telemetryEnabled) {
                // Joins the base OS string with the SDK level, so SDK 30 yields a value ending in
                // "API-30".
                operatingSystemName = Build.VERSION.BASE_OS + " API-" + Build.VERSION.SDK_INT;
                deviceModel = Build.MODEL;
                // Before API 24 the single configuration locale is used. From API 24 the
                // configuration's locale list only gates the lookup, and the first entry of the
                // adjusted default list supplies the codes.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // Pre-API 24
                    if (context.getResources().getConfiguration().locale != null){
                        languageCode = context.getResources().getConfiguration().locale.getLanguage();
                        countryCode = context.getResources().getConfiguration().locale.getCountry();
                    }
                } else {
                    // API 24+ and above get the list of locales.
                    LocaleList list = context.getResources().getConfiguration().getLocales();
                    if (list != null && list.size() > 0 && LocaleList.getAdjustedDefault().size() > 0){
                        Locale locale = LocaleList.getAdjustedDefault().get(0);
                        if (locale != null) {
                            languageCode = locale.getLanguage();
                            countryCode = locale.getCountry();
                        }
                    }
                }
                // Generated protobuf setters reject null, so a locale code left unset would throw
                // here and fall into the catch below, which turns telemetry off.
                commonFilterBuilder = ClientTelemetryPlatform.ClientTelemetryCommonFilterProto.newBuilder()
                    .setApplicationIdentifier(applicationIdentifier)
                    .setOperatingSystemName(operatingSystemName)
                    .setDeviceModel(deviceModel)
                    .setLocaleLanguageCode(languageCode)
                    .setLocaleCountryCode(countryCode);
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to load resources. Cannot initialize Omni telemetry.");
            // Any failure, including one thrown by the TelemetryConfig constructor, leaves
            // telemetry disabled.
            telemetryEnabled = false;
        }
        configInitialized = true;
    }

    public static void writeTelemetryToDisk(Message message) {
        if (!configInitialized) {
            Log.w(TAG, "Telemetry not initialized, cannot write telemetry to disk.");
            return;
        }
        if (!getTelemetryEnabled()) {
            Log.w(TAG, "Omni telemetry disabled.");
            return;
        }

        ClientTelemetryPlatform.ClientTelemetryBatchProto envelope = CreateEnvelope(message);
        // Get the telemetry directory and check it is valid.
        String filepath = "";
        // With no directory configured the write is dropped without logging.
        if (telemetryDirectoryOnDisk == null || telemetryDirectoryOnDisk.isEmpty()) {
            return;
        }
        try {
            File telemetryDir = new File (telemetryDirectoryOnDisk);
            if (!telemetryDir.exists()) {
                Log.w(TAG, "Directory does not exist, creating directory: " + telemetryDirectoryOnDisk);
                // The result of mkdirs is not checked; if creation fails, the isDirectory check
                // below stops the write.
                telemetryDir.mkdirs();
            }

            if (!telemetryDir.isDirectory()) {
                Log.e(TAG, "Path is a file. Expected a directory: " + telemetryDirectoryOnDisk);
                return;
            }
            // Create a unique file.
            String uuid = UUID.randomUUID().toString();
            // A random UUID gives each write its own file, so earlier records are not overwritten.
            String fileName = uuid + ".dat";
            File f = new File(telemetryDirectoryOnDisk, fileName);
            filepath = f.getPath();
            // Write the telemetry event to disk.
            try (FileOutputStream out = new FileOutputStream(filepath)) {
                envelope.writeTo(out);
            }
            Log.d(TAG, "Wrote omni telemetry to disk: " + filepath);
        } catch (Exception e) {
            Log.e(TAG, "Failed to write telemetry to disk: " + filepath);
        }
    }

    /**
     * Serializes the message to bytes and wraps it in one record carrying a ULID id, the current
     * wall-clock time and the common filters. It then places that single record in a batch tagged
     * with SCOPE_ID and both version strings.
     */
    private static ClientTelemetryPlatform.ClientTelemetryBatchProto CreateEnvelope(Message message){
        ByteString messageBody = message.toByteString();
        ClientTelemetryPlatform.ClientTelemetryRecordProto messageRecord = ClientTelemetryPlatform.ClientTelemetryRecordProto.newBuilder()
            .setRecordId(ULID.random())
            .setClientTimestampMs(System.currentTimeMillis())
            .setEncodedMessage(messageBody)
            .setCommonFilters(commonFilterBuilder.setSamplingProbability(OMNI_SAMPLING_PROBABILITY).build())
            .build();

        return ClientTelemetryPlatform.ClientTelemetryBatchProto.newBuilder()
            .setTelemetryScopeId(SCOPE_ID)
            .setApiVersion(API_VERSION)
            .setMessageVersion(MESSAGE_VERSION)
            .addEvents(messageRecord)
            .build();
    }
}
