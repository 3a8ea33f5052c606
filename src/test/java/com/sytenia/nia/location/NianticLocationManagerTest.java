/*
 * Drives a location manager through start, provider registration, resume, new parameters, a
 * provider switched off, and pause. For each step it checks the status and location lines that
 * native code receives, as captured output. Lifecycle calls are posted to the service handler and
 * awaited, so the assertions read the output only after each call has run. The LocationManager
 * handed to the code is a Mockito spy that throws SecurityException until fine-location permission
 * is granted. After that, Robolectric's shadow of the real LocationManager supplies permissions,
 * enabled providers, last-known and simulated locations, and GNSS status. It also records the
 * location requests made.
 */
package com.sytenia.nia.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.spy;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Looper;

import com.calrarix.magellan.testing.Output;
import com.sytenia.nia.contextservice.ContextService;
import com.sytenia.platform.nativeutil.NiaBuildConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Plays the native game, which creates the service with the app's context and drives its
 * lifecycle on the service thread; Robolectric's LocationManager delivers locations and GNSS
 * status. A debug build, so the providers check that their callbacks arrive on the service thread.
 */
@RunWith(RobolectricTestRunner.class)
public class NianticLocationManagerTest {
    /**
     * Output capture and the debug flag are process-wide and set once before any test runs, so
     * native lines are recorded from the first lifecycle call on.
     */
    @BeforeClass
    public static void captureOutput() {
        Output.capture();
        NiaBuildConfig.setDebugBuild(true);
    }

    /**
     * Posts the call to the service handler and blocks until it has finished. After five seconds
     * the wait gives up without failing, and a later assertion then reports the missing lines.
     */
    private static void onServiceThread(Runnable call) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ContextService.runOnServiceHandler(() -> {
            call.run();
            done.countDown();
        });
        done.await(5, TimeUnit.SECONDS);
    }

    /**
     * Returns the captured location-status lines since the last Output.clear, in the order native
     * code received them.
     */
    private static List<String> statuses() {
        return Output.lines("[native] nativeLocationUpdate");
    }

    /**
     * The longitude is fixed at -122.0 and the time is the current clock. Reported lines print
     * both coordinates with six decimals, so latitude 37.5 reads 37.500000,-122.000000.
     */
    private static Location at(String provider, double latitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(-122.0);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void providersReportTheirStatusAndLocationsToNativeCode() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        // Robolectric does not enforce location permissions; Android throws SecurityException.
        LocationManager enforcing = spy(locations);
        // Only the requestLocationUpdates overload that takes a Looper is guarded. It checks the
        // permission at each call, so once the permission is granted the same spy passes calls
        // through to the real method.
        doAnswer(call -> {
            if (application.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("needs ACCESS_FINE_LOCATION");
            }
            return call.callRealMethod();
        }).when(enforcing).requestLocationUpdates(anyString(), anyLong(), anyFloat(), any(LocationListener.class), any(Looper.class));
        // The wrapper returns the spy when asked for the location service and the application's
        // own services otherwise, so both the manager and the GPS provider register through the
        // enforcing spy.
        Context appContext = new ContextWrapper(application) {
            @Override public Object getSystemService(String name) {
                return Context.LOCATION_SERVICE.equals(name) ? enforcing : super.getSystemService(name);
            }
        };
        NianticLocationManager manager = new NianticLocationManager(appContext, 42L);

        onServiceThread(manager::onStart);
        // Starting reports gps and network, each with status 0 and no location, before any
        // provider is added or resumed.
        assertEquals(Arrays.asList("[native] nativeLocationUpdate gps status=0",
                "[native] nativeLocationUpdate network status=0"), statuses());
        onServiceThread(() -> manager.addLocationProvider(new GpsLocationProvider(appContext)));
        // Adding a GpsLocationProvider writes no status line, so the count stays at the two lines
        // from onStart.
        assertEquals(2, statuses().size());

        // Without location permission both providers are refused.
        onServiceThread(manager::onResume);
        // Output was not cleared, so subList(2, 4) skips the two onStart lines. Status 5 is the
        // refusal caused by the spy's SecurityException.
        assertEquals(Arrays.asList("[native] nativeLocationUpdate gps status=5",
                "[native] nativeLocationUpdate network status=5"), statuses().subList(2, 4));

        // Clearing here lets the next assertion compare the whole list instead of an offset
        // sublist.
        Output.clear();
        // The spy checks permissions against this application, so from here on
        // requestLocationUpdates reaches the real method.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Only GPS gets a last-known location. Each provider reports 1, 2, then 0; GPS's 0 line
        // carries this location and network's carries none.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, at("gps", 37.5));
        onServiceThread(manager::onResume);
        assertEquals(Arrays.asList("[native] nativeLocationUpdate gps status=1",
                "[native] nativeLocationUpdate gps status=2",
                "[native] nativeLocationUpdate gps status=0 location=37.500000,-122.000000",
                "[native] nativeLocationUpdate network status=1",
                "[native] nativeLocationUpdate network status=2",
                "[native] nativeLocationUpdate network status=0"), statuses());

        Output.clear();
        // The delivered location is awaited by its line prefix rather than read from the list at
        // once.
        shadowOf(locations).simulateLocation(at("network", 37.6));
        assertNotNull(Output.await("[native] nativeLocationUpdate network status=0 location=37.600000"));
        // The first-fix time and the satellites are reported in one line: ttff, the satellite
        // count, then svid:cn0 for each satellite. A star follows a satellite whose usedInFix flag
        // is set, as with satellite 12, whose cn0 of 21f prints as 21.0.
        shadowOf(locations).simulateGnssStatusFirstFix(1200);
        shadowOf(locations).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 38.5f, 45f, 120f, false, false, false, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 12, 21f, 10f, 300f, false, false, true, false, 0f, false, 0f)
                .build());
        assertEquals("[native] nativeGpsStatusUpdate ttff=1200 satellites=2 7:38.5 12:21.0*",
                Output.await("[native] nativeGpsStatusUpdate"));

        // New parameters re-register the running providers: GPS and network keep their own intervals.
        manager.configureLocationParameters(25f, 1000, 5000);
        // configureLocationParameters is called from the test thread. Waiting for an empty task on
        // the service handler lets anything that call queued there run before the requests are
        // read.
        onServiceThread(() -> { });
        // Robolectric keeps every request per provider, so the last entry is the newest
        // registration. With (25f, 1000, 5000), GPS gets 1000 ms and 25 m, and network gets 5000
        // ms.
        List<LocationRequest> gps = shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER);
        List<LocationRequest> network = shadowOf(locations).getLocationRequests(LocationManager.NETWORK_PROVIDER);
        assertEquals(1000, gps.get(gps.size() - 1).getIntervalMillis());
        assertEquals(25f, gps.get(gps.size() - 1).getMinUpdateDistanceMeters(), 0);
        assertEquals(5000, network.get(network.size() - 1).getIntervalMillis());

        // A provider switched off reads as denied.
        Output.clear();
        // No lifecycle call is made here. The manager reports the disabled provider by itself, and
        // the test waits for the status 5 line.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertNotNull(Output.await("[native] nativeLocationUpdate network status=5"));

        Output.clear();
        // Pausing reports status 3 for both providers. Output was cleared above, so these are the
        // only two lines.
        onServiceThread(manager::onPause);
        assertEquals(Arrays.asList("[native] nativeLocationUpdate gps status=3",
                "[native] nativeLocationUpdate network status=3"), statuses());
    }
}
