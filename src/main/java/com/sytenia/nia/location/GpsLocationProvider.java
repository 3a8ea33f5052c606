/*
 * Supplies the GPS provider name and the update distance and GPS interval passed to
 * configureProvider, ignoring the network interval. While resumed, it registers a GNSS status
 * callback whose handler runs on the service looper. Each satellite status becomes one
 * SatelliteInfo array, which goes to the listener with the last time to first fix. pauseProvider
 * unregisters the same callback instance, so resumes and pauses can alternate.
 */
package com.sytenia.nia.location;

import android.content.Context;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Handler;

import com.sytenia.nia.contextservice.ContextService;

/**
 * The GPS provider: updates at the GPS interval and the configured distance, and while resumed
 * reports the satellites of each GNSS status with the time to first fix.
 */
public class GpsLocationProvider extends AbstractNianticLocationProvider {
    private float minUpdateDistanceM;
    private int minUpdateIntervalMs;
    /**
     * Stays 0 until onFirstFix runs, so satellite reports that come before the first fix carry a
     * time to first fix of 0.
     */
    private int timeToFirstFixMs;

    private final GnssStatus.Callback gnssStatusCallback = new GnssStatus.Callback() {
        @Override
        public void onFirstFix(int ttffMillis) {
            // Both callbacks are delivered through the handler built in resumeProvider, so this
            // write and the read in onSatelliteStatusChanged happen on the service looper's
            // thread.
            timeToFirstFixMs = ttffMillis;
        }

        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            // Holds one entry per satellite index, from 0 to count minus 1; a status with 12
            // satellites yields 12 entries.
            SatelliteInfo[] satellites = new SatelliteInfo[status.getSatelliteCount()];
            for (int i = 0; i < satellites.length; i++) {
                satellites[i] = new SatelliteInfo(
                        status.getSvid(i), status.getCn0DbHz(i), status.usedInFix(i));
            }
            // Reports that arrive before a listener is set are built and then dropped.
            if (providerListener != null) {
                providerListener.onProviderSatellites(timeToFirstFixMs, satellites);
            }
        }
    };

    public GpsLocationProvider(Context context) {
        super(context);
    }

    @Override
    public String getProviderName() {
        return LocationManager.GPS_PROVIDER;
    }

    @Override
    void configureProvider(float minUpdateDistanceM, int minGpsIntervalMs, int minNetworkIntervalMs) {
        this.minUpdateDistanceM = minUpdateDistanceM;
        this.minUpdateIntervalMs = minGpsIntervalMs;
    }

    @Override
    void pauseProvider() {
        locationManager.unregisterGnssStatusCallback(gnssStatusCallback);
    }

    @Override
    void resumeProvider() {
        locationManager.registerGnssStatusCallback(
                gnssStatusCallback, new Handler(ContextService.getServiceLooper()));
    }

    @Override
    float getMinUpdateDistanceM() {
        return minUpdateDistanceM;
    }

    @Override
    int getMinUpdateIntervalMs() {
        return minUpdateIntervalMs;
    }
}
