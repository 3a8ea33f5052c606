package com.sytenia.nia.location;

import android.content.Context;
import android.location.LocationManager;

/**
 * The network provider: updates at the network interval and the configured distance.
 */
public class NetworkLocationProvider extends AbstractNianticLocationProvider {
    private float minUpdateDistanceM;
    private int minUpdateIntervalMs;

    public NetworkLocationProvider(Context context) {
        super(context);
    }

    @Override
    public String getProviderName() {
        return LocationManager.NETWORK_PROVIDER;
    }

    @Override
    void configureProvider(float minUpdateDistanceM, int minGpsIntervalMs, int minNetworkIntervalMs) {
        this.minUpdateDistanceM = minUpdateDistanceM;
        // The GPS interval is ignored; a configure call with GPS 1000 and network 5000 gives this
        // provider 5000.
        this.minUpdateIntervalMs = minNetworkIntervalMs;
    }

    @Override
    void pauseProvider() {
    }

    @Override
    void resumeProvider() {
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
