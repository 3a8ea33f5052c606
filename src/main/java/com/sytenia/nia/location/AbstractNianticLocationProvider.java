package com.sytenia.nia.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.sytenia.nia.contextservice.ContextService;
import com.sytenia.nia.contextservice.ServiceStatus;
import com.sytenia.nia.log.NLog;

/**
 * A class for wrapping an instance of LocationProvider and adapting it to be a NianticLocationProvider.
 */
public abstract class AbstractNianticLocationProvider implements NianticLocationProvider {
    private static final String TAG = "AbstractNianticLocationProvider";
    private final Context context;
    protected ProviderListener providerListener = null;
    protected LocationManager locationManager;
    private boolean running = false;
    private boolean firstLocationUpdate = false;

    /**
     * Creates a new AbstractNianticLocationProvider, saving the provided context reference.
     *
     * @param context Context reference.
     */
    protected AbstractNianticLocationProvider(Context context) {
        this.context = context;
    }

    /**
     * Returns true if the LocationProvider is currently running.
     *
     * @return true if the LocationProvider is currently running.
     */
    
    protected Boolean isRunning() {
        return this.running;
    }

    /**
     * Initializes the LocationProviders, starting the associated the LocationManagers. Meant to be
     * called after the NianticLocationProvider is created.
     */
    @Override
    public void onStart() {
        // Must run before onResume or configure, since both dereference locationManager; onStop
        // clears it again.
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Stops the LocationProviders, freeing the associated the LocationManagers. Meant to be
     * called when a NianticLocationProvider is removed.
     */
    @Override
    public void onStop() {
        this.locationManager = null;
    }

    /**
     * Pauses the LocationProviders. Meant to be called when the NianticService goes into the
     * background, or otherwise needs to temporarily pause location tracking.
     */
    @Override
    public void onPause() {
        // Pausing a provider that is not running is harmless: nothing is removed and no STOPPED
        // status is sent.
        if (this.running) {
            this.disableRequestLocationUpdates();
            this.updateStatus(ServiceStatus.STOPPED);
        } else if (NLog.isDebugBuild()) {
            NLog.v(TAG, getProviderName() + " was not running at the time it was paused");
        }
    }

    /**
     * Resumes the LocationProviders. Meant to be called when the NianticService starts back up
     * after being paused, or otherwise needs to resume location tracking.
     */
    @Override
    public void onResume() {
        // Report RUNNING status again on the next location update.
        this.firstLocationUpdate = true;
        // Restart the location updates and notify listeners of the result.
        ServiceStatus status = this.enableRequestLocationUpdates();
        this.updateStatus(status);
        // If it is running, immediately update the location with the last one we know about.
        if (this.running) {
            try {
                // Runs after updateStatus, so listeners see INITIALIZED before this cached fix;
                // that fix then also triggers the RUNNING report because firstLocationUpdate was
                // just set. getLastKnownLocation may return null, and that null is passed on to
                // the listener as is.
                this.updateLocation(this.locationManager.getLastKnownLocation(this.getProviderName()));
            } catch (SecurityException e) {
                if (NLog.isDebugBuild()) {
                    NLog.e(TAG, "Failed to update location " + this.getProviderName() + " for updates", e);
                }
            }
        }
    }

    @Override
    public void configure(float minUpdateDistanceM, int minGpsIntervalMs, int minNetworkIntervalMs) {
        this.configureProvider(minUpdateDistanceM, minGpsIntervalMs, minNetworkIntervalMs);
        // Re-registers with the new settings only while updates are active; otherwise the settings
        // take effect on the next onResume. The status from enableRequestLocationUpdates is
        // ignored here, so a failed re-request is not reported to listeners.
        if (this.running) {
            this.disableRequestLocationUpdates();
            this.enableRequestLocationUpdates();
        }
    }

    /**
     * Sets the listener that will receive callbacks when the LocationProviders have updates.
     *
     * @param listener The ProviderListener to send updates to.
     */
    @Override
    public void setListener(ProviderListener listener) {
        this.providerListener = listener;
    }

    private void disableRequestLocationUpdates() {
        try {
            this.pauseProvider();
            // If removeUpdates throws SecurityException, running stays true even though
            // pauseProvider has already run, so a later onPause or configure will try to remove
            // the updates again.
            this.locationManager.removeUpdates(this.locationListener);
            this.running = false;
        } catch (SecurityException e) {
            if (NLog.isDebugBuild()) {
                NLog.e(TAG, "Not allowed to access " + this.getProviderName() + " for updates", e);
            }
        }
    }

    private ServiceStatus enableRequestLocationUpdates() {
        try {
            // Callbacks are delivered on the service looper, which is why the listener methods
            // below can assert they are on the service thread.
            this.locationManager.requestLocationUpdates(
                    this.getProviderName(),
                    this.getMinUpdateIntervalMs(),
                    this.getMinUpdateDistanceM(),
                    this.locationListener,
                    ContextService.getServiceLooper());

            if (NLog.isDebugBuild()) {
                NLog.d(TAG, this.getProviderName() + " manager initialized");
            }
            this.resumeProvider();
            // running is set only after requestLocationUpdates and resumeProvider both succeed;
            // any exception leaves it unchanged and returns a failure status instead.
            this.running = true;
            return ServiceStatus.INITIALIZED;
        } catch (IllegalArgumentException e) {
            if (NLog.isDebugBuild()) {
                NLog.e(TAG, "Could not request " + this.getProviderName() + " updates", e);
            }
            return ServiceStatus.FAILED;
        } catch (SecurityException e) {
            if (NLog.isDebugBuild()) {
                NLog.e(TAG, "Not allowed to access " + this.getProviderName() + " for updates", e);
            }
            return ServiceStatus.PERMISSION_DENIED;
        } catch (RuntimeException e) {
            if (NLog.isDebugBuild()) {
                NLog.e(TAG, "Runtime exception for " + this.getProviderName(), e);
            }
            return ServiceStatus.FAILED;
        }
    }

    private void updateStatus(ServiceStatus status) {
        if (this.providerListener != null) {
            this.providerListener.onProviderStatus(status);
        }
    }

    private void updateLocation(Location location) {
        if (this.providerListener != null) {
            // Reports RUNNING once per resume, on the first location delivered after onResume, and
            // always before that location itself.
            if (this.firstLocationUpdate) {
                this.firstLocationUpdate = false;
                this.updateStatus(ServiceStatus.RUNNING);
            }
            this.providerListener.onProviderLocation(location);
        }
    }

    /**
     * Listener for changes on the state of the managed LocationManager
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Should be called on the NianticService thread.
            if (NLog.isDebugBuild()) {
                ContextService.assertOnServiceThread();
                NLog.v(TAG, "Got updated location:" + location);
            }
            // Drops updates that arrive after disableRequestLocationUpdates has cleared running
            // but while callbacks are still queued on the looper.
            if (AbstractNianticLocationProvider.this.running) {
                AbstractNianticLocationProvider.this.updateLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Should be called on the NianticService thread.
            if (NLog.isDebugBuild()) {
                ContextService.assertOnServiceThread();
                NLog.v(TAG, "ServiceStatus changed for provider: " + provider + " status: " + status);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            // Should be called on the NianticService thread.
            if (NLog.isDebugBuild()) {
                ContextService.assertOnServiceThread();
                NLog.v(TAG, "Provider enabled: " + provider);
            }
            updateStatus(ServiceStatus.RUNNING);
        }

        @Override
        public void onProviderDisabled(String provider) {
            // Should be called on the NianticService thread.
            if (NLog.isDebugBuild()) {
                ContextService.assertOnServiceThread();
                NLog.v(TAG, "Provider disabled: " + provider);
            }
            // A disabled provider is reported to listeners as PERMISSION_DENIED; there is no
            // separate status for it here.
            updateStatus(ServiceStatus.PERMISSION_DENIED);
        }
    };

    /**
     * The user-defined name of this LocationProvider.
     */
    abstract public String getProviderName();

    /**
     * Configures the internal LocationProvider given the provided settings.
     */
    abstract void configureProvider(float minUpdateDistanceM, int minGpsIntervalMs, int minNetworkIntervalMs);

    /**
     * Inheriting classes should pause their LocationProvider in this method.
     */
    abstract void pauseProvider();

    /**
     * Inheriting classes should resume their LocationProvider in this method.
     */
    abstract void resumeProvider();

    /**
     * The minimum distance of movement in meters for the LocationProvider request
     * (i.e. locationManager.requestLocationUpdates(...))
     */
    abstract float getMinUpdateDistanceM();

    /**
     * The minimum time interval in ms for the LocationProvider request
     * (i.e. locationManager.requestLocationUpdates(...))
     */
    abstract int getMinUpdateIntervalMs();

}
