package com.sytenia.nia.location;

import android.location.Location;

import com.sytenia.nia.contextservice.ServiceStatus;

/**
 * A source of locations that NianticLocationManager registers under its provider name and drives
 * through the service lifecycle.
 */
public interface NianticLocationProvider {
    String getProviderName();

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    /**
     * Distance is in meters and intervals in milliseconds. The GPS and network providers each keep
     * only the interval of their own kind.
     */
    void configure(float minUpdateDistanceM, int minGpsIntervalMs, int minNetworkIntervalMs);

    void setListener(ProviderListener listener);

    /**
     * Receives a provider's status changes, locations and (GPS) satellite reports.
     */
    interface ProviderListener {
        void onProviderStatus(ServiceStatus status);

        void onProviderLocation(Location location);

        /**
         * ttff is the time to first fix in milliseconds, and it is 0 before the first fix.
         */
        void onProviderSatellites(int ttff, SatelliteInfo[] satellites);
    }
}
