/*
 * Keeps a name-keyed registry of location providers and relays their lifecycle and updates to
 * native code. Native code is asked to add providers on start. Each registered provider gets a
 * listener bound to its name, and every status, location or satellite callback becomes a native
 * call made while holding callbackLock. Stop, pause and resume are passed on to each registered
 * provider, while configuration is posted to the service handler.
 */
package com.sytenia.nia.location;

import android.content.Context;
import android.location.Location;

import com.sytenia.nia.contextservice.ContextService;
import com.sytenia.nia.contextservice.ServiceStatus;
import com.sytenia.nia.log.NLog;

import java.util.HashMap;
import java.util.Map;

/**
 * This ContextService wraps a set of NianticlocationProviders and notifies associated
 * native code about their state changes.
 */
public class NianticLocationManager extends ContextService {
    /**
     * Keyed by provider name; HashMap iteration order is unspecified, so the order in which
     * providers receive lifecycle calls is not fixed.
     */
    private final Map<String, NianticLocationProvider> providers = new HashMap<>();

    public NianticLocationManager(Context context, long nativePointer) {
        super(context, nativePointer);
    }

    @Override
    public void onStart() {
        // No provider is put into the map here; registration depends on addLocationProvider being
        // called.
        this.addLocationProviders(this.context);
    }

    @Override
    public void onStop() {
        // The map is not cleared here, so providers stay registered after onStop.
        for (NianticLocationProvider provider : this.providers.values()) {
            provider.onStop();
        }
    }

    @Override
    public void onPause() {
        for (NianticLocationProvider provider : this.providers.values()) {
            provider.onPause();
        }
    }

    @Override
    public void onResume() {
        for (NianticLocationProvider provider : this.providers.values()) {
            provider.onResume();
        }
    }

    /**
     * Registers the provided NianticLocationProvider with this service.
     *
     * @param provider The provider to register.
     */
    public void addLocationProvider(final NianticLocationProvider provider) {
        String name = provider.getProviderName();
        // A second provider with an already-registered name is logged and dropped: it gets no
        // listener and is never started.
        if (!this.providers.containsKey(name)) {
            this.providers.put(name, provider);
            // The listener is attached and native code hears the name with a null location and
            // UNDEFINED status before onStart runs, so native code knows the provider before any
            // update from it arrives.
            provider.setListener(this.createListener(name));
            this.notifyLocationUpdate(name, null, ServiceStatus.UNDEFINED);
            provider.onStart();
        } else {
            NLog.e("NianticLocationManager", "Location provider: " + name + " is already registered");
        }
    }

    /**
     * Configures all providers that are registered with this service.
     *
     * @param updateDistanceM The minimum distance moved in meters since the last update to trigger
     *                        a location update for the LocationProvider.
     * @param gpsUpdateIntervalMs The minimum time interval between GPS updates.
     * @param netUpdateIntervalMs The minimum time interval between Network updates.
     */
    public void configureLocationParameters(final float updateDistanceM, final int gpsUpdateIntervalMs, final int netUpdateIntervalMs) {
        // Runs on the service handler so providers are reconfigured on the same thread that
        // delivers their callbacks.
        ContextService.runOnServiceHandler(new Runnable() {
            @Override
            public void run() {
                for (NianticLocationProvider provider : NianticLocationManager.this.providers.values()) {
                    provider.configure(updateDistanceM, gpsUpdateIntervalMs, netUpdateIntervalMs);
                }
            }
        });
    }

    /**
     * Capturing the name lets native code tell providers apart; status calls send a null location
     * and location calls send UNDEFINED, while satellite data is not tagged with a name.
     */
    private NianticLocationProvider.ProviderListener createListener(final String name) {
        return new NianticLocationProvider.ProviderListener() {
            @Override
            public void onProviderStatus(ServiceStatus status) {
                NianticLocationManager.this.notifyLocationUpdate(name, null, status);
            }

            @Override
            public void onProviderLocation(Location location) {
                NianticLocationManager.this.notifyLocationUpdate(name, location, ServiceStatus.UNDEFINED);
            }

            @Override
            public void onProviderSatellites(int ttff, SatelliteInfo[] satellites) {
                NianticLocationManager.this.notifyGpsStatusUpdate(ttff, satellites);
            }
        };
    }

    private void notifyLocationUpdate(String name, Location location, ServiceStatus status) {
        if (NLog.isDebugBuild()) {
            assertOnServiceThread();
        }

        synchronized (this.callbackLock) {
            // The status crosses as its enum ordinal, so reordering ServiceStatus constants
            // changes the numbers native code receives.
            this.nativeLocationUpdate(name, location, status.ordinal(), this.context);
        }
    }

    private void addLocationProviders(Context context) {
        if (NLog.isDebugBuild()) {
            assertOnServiceThread();
        }

        synchronized (this.callbackLock) {
            this.nativeAddLocationProviders(context);
        }
    }

    private void notifyGpsStatusUpdate(int ttff, SatelliteInfo[] satellites) {
        if (NLog.isDebugBuild()) {
            assertOnServiceThread();
        }

        synchronized (this.callbackLock) {
            this.nativeGpsStatusUpdate(ttff, satellites);
        }
    }

    private native void nativeLocationUpdate(String name, Location location, int status, Context context);
    private native void nativeAddLocationProviders(Context context);
    private native void nativeGpsStatusUpdate(int ttff, SatelliteInfo[] satellites);
}
