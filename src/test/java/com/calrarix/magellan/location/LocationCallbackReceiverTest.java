/*
 * Sends broadcasts to LocationManager.LocationCallbackReceiver the way Play services would, then
 * checks what LocationManager stores and reports. Each delivery idles the main looper, so the
 * receiver has finished before any assertion runs. The stored fix is read back through
 * executeCommand, called as native code calls it. The steps share state in order: the fix from the
 * first delivery, the running count of nativeOnLocationUpdated lines, and the preference entry
 * that a newly constructed LocationManager reads.
 */
package com.calrarix.magellan.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.calrarix.magellan.testing.Device;
import com.calrarix.magellan.testing.Jni;
import com.calrarix.magellan.testing.Output;
import com.calrarix.magellan.time.WallTime;
import com.calrarix.magellan.util.ProtoUtils;
import com.calrarix.magellan.util.SharedContext;
import com.calrarix.tokyostudio.proto.DeviceLocationProto;
import com.calrarix.tokyostudio.proto.LocationCommandProto;
import com.calrarix.tokyostudio.proto.VoidProto;
import com.google.android.gms.location.LocationResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Plays Play services delivering location results and geofence events to the app's receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationCallbackReceiverTest {
    /**
     * Preference key under which the latest fix is kept as base64; writing it directly lets the
     * test plant a fix before building a new manager.
     */
    private static final String LATEST_LOCATION_KEY = "LocationManager.LATEST_LOCATION";

    @BeforeClass
    public static void captureOutput() {
        Output.capture();
    }

    private static void deliver(Intent extras) {
        Application application = RuntimeEnvironment.getApplication();
        // Copying the extras into an explicit intent aimed at the receiver class reaches it
        // without an intent filter. Idling the main looper then runs the delivery before this
        // method returns.
        application.sendBroadcast(new Intent(extras).setClass(application, LocationManager.LocationCallbackReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent locationResult(double latitude, long ageSeconds) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(2.0);
        // Stamps the fix ageSeconds into the past on the elapsed-realtime clock, so a larger age
        // marks an older fix.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() - TimeUnit.SECONDS.toNanos(ageSeconds));
        return new Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                LocationResult.create(Collections.singletonList(location)));
    }

    private static DeviceLocationProto latest(LocationManager manager) throws Exception {
        byte[] result = Jni.call(manager, "executeCommand", (Object) LocationCommandProto.newBuilder()
                .setGetLatestLocationArgs(VoidProto.getDefaultInstance()).build().toByteArray());
        return LocationCommandProto.parseFrom(result).getGetLatestLocationResult();
    }

    @Test
    public void deliveredFixesAreStoredWhenNewerAndReported() throws Exception {
        Device.launch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Drops earlier output so the update counts below start from zero.
        Output.clear();

        deliver(locationResult(10.0, 5));
        DeviceLocationProto stored = latest(SharedContext.getLocationManager());
        assertEquals(10.0, stored.getLat(), 0);
        assertTrue(stored.getFineLocationAvailable());
        // Expected wall time is now minus 5 s. The 2 s tolerance absorbs the time that passes
        // between delivery and this check.
        long fiveSecondsAgo = WallTime.getElapsedWallTimeNanos() - TimeUnit.SECONDS.toNanos(5);
        assertTrue(Math.abs(stored.getFixWallTimeNanos() - fiveSecondsAgo) < TimeUnit.SECONDS.toNanos(2));
        assertEquals(1, Output.lines("[native] nativeOnLocationUpdated").size());

        // An older fix arriving late is dropped, and native code is not told.
        deliver(locationResult(20.0, 60));
        // The 60-second-old fix is older than the stored 5-second-old one, so latitude stays 10.0
        // and the count stays at 1.
        assertEquals(10.0, latest(SharedContext.getLocationManager()).getLat(), 0);
        assertEquals(1, Output.lines("[native] nativeOnLocationUpdated").size());

        // A geofence error wakes native code too.
        deliver(new Intent().putExtra("gms_error_code", 1000));
        // Only the error extra is present, with no location result, yet the count rises to 2.
        assertEquals(2, Output.lines("[native] nativeOnLocationUpdated").size());

        // The fix survives a restart; one stamped in the future is discarded when the manager is built.
        assertEquals(10.0, latest(new LocationManager()).getLat(), 0);
        // A fresh manager still returns the persisted fix. Restamping it an hour ahead and
        // committing synchronously means the next constructor reads the future fix, which the test
        // expects to come back as an unset time of 0.
        DeviceLocationProto future = stored.toBuilder()
                .setFixWallTimeNanos(WallTime.getElapsedWallTimeNanos() + TimeUnit.HOURS.toNanos(1)).build();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(LATEST_LOCATION_KEY, ProtoUtils.toBase64(future)).commit();
        assertEquals(0, latest(new LocationManager()).getFixWallTimeNanos());
    }
}
