/*
 * Checks that TelemetryManager writes nothing before initializeConfig, and afterwards writes each
 * message as its own file in the omni_telemetry directory. Each file is a
 * ClientTelemetryBatchProto holding one record, whose encoded message is the message's bytes,
 * stamped with an id, a time, and device and locale filters. Re-initializing with a context whose
 * resources turn telemetry off stops later writes. The manager's config is static, so these steps
 * depend on their order.
 */
package com.calrarix.platform.omni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.calrarix.platform.analytics.telemetry.ClientTelemetryPlatform.ClientTelemetryBatchProto;
import com.calrarix.platform.analytics.telemetry.ClientTelemetryPlatform.ClientTelemetryCommonFilterProto;
import com.calrarix.platform.analytics.telemetry.ClientTelemetryPlatform.ClientTelemetryRecordProto;
import com.google.protobuf.StringValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TelemetryManagerTest {
    /**
     * listFiles returns null when the directory does not exist yet, as before the first enabled
     * write; that case reads as zero files.
     */
    private static File[] written(File directory) {
        File[] files = directory.listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void eachWriteLeavesOneEnvelopeOnceEnabled() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        File directory = new File(application.getFilesDir(), "omni_telemetry");
        StringValue message = StringValue.newBuilder().setValue("level up").build();

        TelemetryManager.writeTelemetryToDisk(message);
        assertEquals(0, written(directory).length);

        TelemetryManager.initializeConfig(application);
        assertEquals(directory.getPath(), TelemetryManager.getTelemetryDirectoryOnDisk());
        // Taken before the write, so the record's client timestamp can be bounded from below.
        long before = System.currentTimeMillis();
        TelemetryManager.writeTelemetryToDisk(message);
        File[] files = written(directory);
        assertEquals(1, files.length);
        // The file name is 36 lowercase hex digits and dashes, the shape of a UUID string,
        // followed by .dat.
        assertTrue(files[0].getName().matches("[0-9a-f-]{36}\\.dat"));

        ClientTelemetryBatchProto batch;
        try (FileInputStream in = new FileInputStream(files[0])) {
            batch = ClientTelemetryBatchProto.parser().parseFrom(in);
        }
        assertEquals(ClientTelemetryBatchProto.TelemetryScopeId.COMMON, batch.getTelemetryScopeId());
        assertEquals("1", batch.getApiVersion());
        assertEquals("1", batch.getMessageVersion());
        assertEquals(1, batch.getEventsList().size());
        ClientTelemetryRecordProto record = batch.getEventsList().get(0);
        assertEquals(message.toByteString(), record.getEncodedMessage());
        // The record id is 26 characters drawn from digits and uppercase letters other than I, L,
        // O and U.
        assertTrue(record.getRecordId(), record.getRecordId().matches("[0-9A-HJKMNP-TV-Z]{26}"));
        assertTrue(record.getClientTimestampMs() >= before);
        ClientTelemetryCommonFilterProto filters = record.getCommonFilters();
        Locale locale = LocaleList.getAdjustedDefault().get(0);
        assertEquals(application.getPackageName(), filters.getApplicationIdentifier());
        // The OS name joins BASE_OS with the API level 35 this test runs on.
        assertEquals(Build.VERSION.BASE_OS + " API-35", filters.getOperatingSystemName());
        assertEquals(Build.MODEL, filters.getDeviceModel());
        assertEquals(locale.getLanguage(), filters.getLocaleLanguageCode());
        assertEquals(locale.getCountry(), filters.getLocaleCountryCode());
        // The zero delta means the sampling probability must be exactly 1.0.
        assertEquals(1.0, filters.getSamplingProbability(), 0);

        TelemetryManager.writeTelemetryToDisk(message);
        // A second write adds a second file, not another event in the first batch.
        assertEquals(2, written(directory).length);

        // A build whose resources turn telemetry off writes nothing.
        Context disabledBuild = mock(Context.class);
        Resources resources = mock(Resources.class);
        when(disabledBuild.getResources()).thenReturn(resources);
        when(disabledBuild.getPackageName()).thenReturn(application.getPackageName());
        when(disabledBuild.getFilesDir()).thenReturn(application.getFilesDir());
        // Every resource lookup resolves to id 1: the enable flag reads false and the directory
        // name still reads omni_telemetry, so the directory counted below is the same one.
        when(resources.getIdentifier(anyString(), anyString(), anyString())).thenReturn(1);
        when(resources.getBoolean(anyInt())).thenReturn(false);
        when(resources.getString(anyInt())).thenReturn("omni_telemetry");
        TelemetryManager.initializeConfig(disabledBuild);
        TelemetryManager.writeTelemetryToDisk(message);
        // The count stays at 2, because the disabled config writes no file.
        assertEquals(2, written(directory).length);
    }
}
