/*
 * Keeps the device's most recent location fix in preferences and drives fused location updates and
 * geofencing for native code. Commands arrive at executeCommand as serialized LocationCommandProto
 * bytes. A latest-fix query is answered directly; single updates, continuous updates and geofence
 * installs are posted to the main thread. Single fixes come back through an in-process callback,
 * while continuous fixes and geofence events come as broadcasts to LocationCallbackReceiver.
 * Location results from both paths go through onLocationResult, which stores a strictly newer fix
 * and notifies native. Each service client is created lazily, only once its permission is granted,
 * and is then kept.
 */
package com.calrarix.magellan.location;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.app.PendingIntent.FLAG_MUTABLE;
import static android.app.PendingIntent.FLAG_UPDATE_CURRENT;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_DWELL;
import static com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER;
import static com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT;
import static com.google.android.gms.location.LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
import static com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY;
import static com.calrarix.magellan.time.TimeUtils.nanosToSeconds;
import static com.calrarix.magellan.time.TimeUtils.secondsToMillis;
import static com.calrarix.magellan.util.IntentUtils.LOCATION_MANAGER_GEOFENCE_CALLBACK_REQUEST_CODE;
import static com.calrarix.magellan.util.IntentUtils.LOCATION_MANAGER_LOCATION_UPDATE_CALLBACK_REQUEST_CODE;
import static com.calrarix.magellan.util.Preferences.createKey;
import static com.calrarix.tokyostudio.proto.PermissionStatus.GRANTED;
import static com.calrarix.tokyostudio.proto.PermissionType.BACKGROUND_LOCATION;
import static com.calrarix.tokyostudio.proto.PermissionType.FOREGROUND_LOCATION;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.protobuf.InvalidProtocolBufferException;
import com.calrarix.magellan.time.WallTime;
import com.calrarix.magellan.util.Logger;
import com.calrarix.magellan.util.PermissionsManager;
import com.calrarix.magellan.util.Preferences;
import com.calrarix.magellan.util.SharedContext;
import com.calrarix.tokyostudio.proto.DeviceLocationProto;
import com.calrarix.tokyostudio.proto.GeofenceProto;
import com.calrarix.tokyostudio.proto.LocationCommandProto;

import java.util.List;
import java.util.Locale;

public class LocationManager {

  /**
   * The frequency in seconds of continuous location updates.
   */
  private static final int CONTINUOUS_LOCATION_UPDATE_INTERVAL_SEC = 300;

  /**
   * The fastest rate in seconds at which continuous location updates are delivered.
   */
  private static final int FASTEST_CONTINUOUS_LOCATION_UPDATE_INTERVAL_SEC = 5;

  /**
   * Expiration of a single location update request, in seconds.
   */
  private static final int LOCATION_REQUEST_TIMEOUT_SEC = 30;

  /**
   * We are happy with location fixes up to one year old.
   */
  private static final int MAX_VALID_LOCATION_AGE_SEC = 365 * 24 * 60 * 60;

  /** Delay in seconds between triggering a geofence and returning its notification. */
  private static final int GEOFENCE_NOTIFICATION_RESPONSIVENESS_SEC = 30;

  /** Delay in seconds before triggering a notification. */
  private static final int GEOFENCE_LOITERING_DELAY_SEC = 30;

  /**
   * The default instance has fix time 0. executeCommand treats that as "no fix", and
   * onLocationResult uses it as the baseline any real fix must exceed.
   */
  private static final Preferences.Key<DeviceLocationProto> LATEST_LOCATION =
      createKey(
          "LocationManager.LATEST_LOCATION",
          DeviceLocationProto.parser(),
          DeviceLocationProto.getDefaultInstance());

  private final Context context;
  private final PermissionsManager permissionsManager;
  private final Preferences preferences;

  /**
   * Null until the matching permission is first seen as granted. After that the client is reused
   * without checking permission again.
   */
  private FusedLocationProviderClient cachedFusedLocationProviderClient;
  private GeofencingClient cachedGeofencingClient;
  /**
   * Tracks the last continuous-update state this instance applied. It starts false and changes
   * only when a client was available.
   */
  private boolean isContinuousUpdateStarted;

  public LocationManager() {
    this.context = SharedContext.getApplicationContext();
    this.permissionsManager = SharedContext.getPermissionsManager();
    this.preferences = SharedContext.getPreferences();

    // Discard a cached fix that is not older than the current elapsed wall time.
    long cachedElapsedWallTimeNanos = preferences.get(LATEST_LOCATION).getFixWallTimeNanos();
    // A stored fix is kept only if it lies before now on the same clock. For example, a stored
    // 5e12 against a current 3e12 is reset, so the next real fix passes the newer-than check in
    // onLocationResult.
    if (cachedElapsedWallTimeNanos >= WallTime.getElapsedWallTimeNanos()) {
      preferences.set(LATEST_LOCATION, DeviceLocationProto.getDefaultInstance());
    }
  }

  @Nullable
  private FusedLocationProviderClient getFusedLocationProviderClient() {
    // Permission is checked only while no client is cached. A denied check leaves the field null,
    // so the next call checks again.
    if (cachedFusedLocationProviderClient == null
        && permissionsManager.getPermissionStatus(FOREGROUND_LOCATION) == GRANTED) {
        cachedFusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context);
    }
    return cachedFusedLocationProviderClient;
  }

  @Nullable
  private GeofencingClient getGeofencingClient() {
    // Geofencing requires background location permission, not the foreground permission used for
    // the fused client.
    if (cachedGeofencingClient == null
        && permissionsManager.getPermissionStatus(BACKGROUND_LOCATION) == GRANTED) {
      cachedGeofencingClient = LocationServices.getGeofencingClient(context);
    }
    return cachedGeofencingClient;
  }

  /** Request a single location update. */
  private void requestUpdate() {
    Logger.info("LocationManager requestUpdate");
    FusedLocationProviderClient fusedLocationProviderClient = getFusedLocationProviderClient();
    if (fusedLocationProviderClient == null) {
      return;
    }
    // Asks for one high-accuracy fix and lets the request expire 30000 ms after it is issued.
    LocationRequest request = LocationRequest.create()
        .setNumUpdates(1)
        .setExpirationDuration(secondsToMillis(LOCATION_REQUEST_TIMEOUT_SEC))
        .setPriority(PRIORITY_HIGH_ACCURACY);
    // Each call makes a new callback that forwards to the same static handler used by the
    // broadcast path.
    LocationCallback callback = new LocationCallback() {
      @Override
      public void onLocationResult(LocationResult locationResult) {
        LocationManager.onLocationResult(locationResult);
      }
    };
    // The main looper delivers the callback on the main thread.
    fusedLocationProviderClient.requestLocationUpdates(request, callback, Looper.getMainLooper());
  }

  /** Start or stop continuous location updates. */
  private void startOrStopContinuousUpdate(boolean start) {
    Logger.info("LocationManager startOrStopContinuousUpdate start:%b", start);
    FusedLocationProviderClient fusedLocationProviderClient = getFusedLocationProviderClient();
    // Does nothing when the requested state already holds or there is no client. Without
    // permission the flag stays unchanged, so a later start request tries again.
    if ((start != isContinuousUpdateStarted) && fusedLocationProviderClient != null) {
      isContinuousUpdateStarted = start;
      Logger.info("LocationManager stop continuous update");
      // Any earlier registration for this PendingIntent is removed, even when starting, so a
      // restart replaces the old registration rather than adding a second one.
      fusedLocationProviderClient.removeLocationUpdates(getContinuousLocationUpdatePendingIntent());
      if (start) {
        Logger.info("LocationManager start continuous update");
        // Aims for a balanced-power fix every 300 s and accepts deliveries as often as every 5 s.
        LocationRequest request = LocationRequest.create()
            .setFastestInterval(secondsToMillis(FASTEST_CONTINUOUS_LOCATION_UPDATE_INTERVAL_SEC))
            .setInterval(secondsToMillis(CONTINUOUS_LOCATION_UPDATE_INTERVAL_SEC))
            .setPriority(PRIORITY_BALANCED_POWER_ACCURACY);
        fusedLocationProviderClient.requestLocationUpdates(
            request, getContinuousLocationUpdatePendingIntent());
      }
    }
  }

  private PendingIntent getContinuousLocationUpdatePendingIntent() {
    Intent intent = new Intent(context, LocationCallbackReceiver.class);
    // Android 12 and later require an explicit mutability flag. It is mutable so the location
    // service can add its result extras to the delivered intent.
    int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        ? FLAG_UPDATE_CURRENT | FLAG_MUTABLE
        : FLAG_UPDATE_CURRENT;
    // Its own request code keeps this PendingIntent apart from the geofence one, though both
    // target the same receiver.
    return PendingIntent.getBroadcast(
        context, LOCATION_MANAGER_LOCATION_UPDATE_CALLBACK_REQUEST_CODE, intent,
        /*flags=*/ pendingIntentFlags);
  }

  /**
   * Both the continuous-update and the geofence PendingIntents target this receiver, so every
   * broadcast is checked for a location result and for a geofence event.
   */
  public static class LocationCallbackReceiver extends BroadcastReceiver {
    /**
     * Counts broadcasts in this process; the count appears only in the log.
     */
    private static int count;

    @Override
    public void onReceive(Context context, Intent intent) {
      Logger.info("LocationCallbackReceiver onReceive: %d", count++);
      long startTimeMillis = System.currentTimeMillis();
      LocationResult locationResult = LocationResult.extractResult(intent);
      if (locationResult != null) {
        onLocationResult(locationResult);
      }

      GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
      // An event is acted on when it carries an error or a list of triggering geofences. Native
      // code is told only that something changed; the transition and ids go to the log alone.
      if ((geofencingEvent != null)
          && (geofencingEvent.hasError()
          || (geofencingEvent.getTriggeringGeofences() != null))) {
        Logger.info("Geofence event: %s", getGeofencingEventDebugString(geofencingEvent));
        nativeOnLocationUpdated();
      }
      Logger.info(
          "LocationCallbackreceiver took %d ms to finish",
          System.currentTimeMillis() - startTimeMillis);
    }
  }

  /**
   * Static so the receiver can call it without an instance. Example: a fix taken 10 s ago on the
   * realtime clock gives an age of 1e10 ns and a fix time of current wall time minus 1e10. A fix
   * stamped after now is clamped to age 0. A fix older than one year is dropped. A fix is stored,
   * and native notified, only if strictly newer than the stored one, so a repeated delivery of the
   * same fix does nothing.
   */
  private static void onLocationResult(LocationResult locationResult) {
    Location location = locationResult.getLastLocation();
    if (location == null) {
      return;
    }
    long realtimeAgeNanos =
        Math.max(SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos(), 0);
    if (nanosToSeconds(realtimeAgeNanos) > MAX_VALID_LOCATION_AGE_SEC) {
      return;
    }
    long fixWallTimeNanos = WallTime.getElapsedWallTimeNanos() - realtimeAgeNanos;
    Logger.info(
        "Received location update (age %.1fs)",
        realtimeAgeNanos * 1e-9);
    // Marked false when fine-location permission is missing or the fix comes from a mock provider.
    boolean fineLocationAvailable =
        ContextCompat.checkSelfPermission(
            SharedContext.getApplicationContext(), ACCESS_FINE_LOCATION) == PERMISSION_GRANTED
          && !location.isFromMockProvider();
    Preferences preferences = SharedContext.getPreferences();
    if (fixWallTimeNanos > preferences.get(LATEST_LOCATION).getFixWallTimeNanos()) {
      preferences.set(LATEST_LOCATION, DeviceLocationProto.newBuilder()
          .setLat(location.getLatitude())
          .setLng(location.getLongitude())
          .setAccuracyMeters(location.getAccuracy())
          .setFixWallTimeNanos(fixWallTimeNanos)
          .setFineLocationAvailable(fineLocationAvailable)
          .build());
      nativeOnLocationUpdated();
    }
  }

  /**
   * Unregisters existing geofences, and then registers the supplied list of new geofences.
   */
  private void installGeofences(List<GeofenceProto> geofences) {
    // Without background permission nothing happens, not even clearing. Once a client exists, new
    // geofences are added whether removing the old ones succeeds or fails. Both listeners run on
    // the background executor, so addGeofences runs there.
    GeofencingClient geofencingClient = getGeofencingClient();
    if (geofencingClient == null) {
      return;
    }
    clearGeofences(geofencingClient)
        .addOnSuccessListener(SharedContext.getBackgroundExecutor(), new OnSuccessListener<Void>() {
          @Override
          public void onSuccess(Void aVoid) {
            Logger.info("Succeeded clearGeofences()");
            addGeofences(geofences);
          }
        })
        .addOnFailureListener(SharedContext.getBackgroundExecutor(), new OnFailureListener() {
          @Override
          public void onFailure(Exception e) {
            Logger.warning("Failed to clearGeofences(): %s", e.getMessage());
            addGeofences(geofences);
          }
        });
  }

  private void addGeofences(List<GeofenceProto> geofences) {
    GeofencingClient geofencingClient = getGeofencingClient();
    // An empty list adds nothing. Because the old geofences were already cleared, installing an
    // empty list removes all of them.
    if ((geofencingClient == null) || geofences.isEmpty()) {
      return;
    }
    GeofencingRequest.Builder requestBuilder = new GeofencingRequest.Builder();
    for (GeofenceProto proto : geofences) {
      // Ids starting with "C" fire when the device leaves the region. All others fire after it
      // stays inside for the 30-second loitering delay.
      int transitionTypes = proto.getId().startsWith("C")
          ? GEOFENCE_TRANSITION_EXIT
          : GEOFENCE_TRANSITION_DWELL;
      Geofence geofence = new Geofence.Builder()
          .setRequestId(proto.getId())
          .setCircularRegion(
              proto.getCenterLat(),
              proto.getCenterLng(),
              (float) proto.getRadiusMeters())
          .setTransitionTypes(transitionTypes)
          .setLoiteringDelay((int) secondsToMillis(GEOFENCE_LOITERING_DELAY_SEC))
          .setNotificationResponsiveness(
              (int) secondsToMillis(GEOFENCE_NOTIFICATION_RESPONSIVENESS_SEC))
          .setExpirationDuration(Geofence.NEVER_EXPIRE)
          .build();
      requestBuilder.addGeofence(geofence);
    }
    // Zero sets no initial trigger, so a device already inside a region at registration gets no
    // event for it.
    requestBuilder.setInitialTrigger(0);
    // Only success is logged here.
    geofencingClient.addGeofences(requestBuilder.build(), getGeofenceReceiverPendingIntent())
        .addOnSuccessListener(SharedContext.getBackgroundExecutor(), new OnSuccessListener<Void>() {
          @Override
          public void onSuccess(Void aVoid) {
            Logger.info("Succeeded addGeofences()");
          }
        });
  }

  /**
   * Removes every geofence registered with the geofence PendingIntent.
   */
  private Task<Void> clearGeofences(GeofencingClient geofencingClient) {
    return geofencingClient.removeGeofences(getGeofenceReceiverPendingIntent());
  }

  private PendingIntent getGeofenceReceiverPendingIntent() {
    Intent intent = new Intent(context, LocationCallbackReceiver.class);
    int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        ? FLAG_UPDATE_CURRENT | FLAG_MUTABLE
        : FLAG_UPDATE_CURRENT;
    // Uses a request code distinct from the continuous-update one, so each PendingIntent can be
    // removed on its own.
    return PendingIntent.getBroadcast(
        context, LOCATION_MANAGER_GEOFENCE_CALLBACK_REQUEST_CODE, intent,
        /* flags= */ pendingIntentFlags);
  }

  /**
   * Examples: an exit from fences "a" and "b" gives "Exit a; b", an empty list gives "Exit
   * (none)", and an error gives "Error (n)". The receiver calls this only when the event has an
   * error or a non-null triggering list, so the list read below is non-null.
   */
  private static String getGeofencingEventDebugString(GeofencingEvent event) {
    if (event.hasError()) {
      return String.format(Locale.ROOT, "Error (%d)", event.getErrorCode());
    }
    StringBuilder builder = new StringBuilder();
    switch (event.getGeofenceTransition()) {
      case GEOFENCE_TRANSITION_ENTER:
        builder.append("Enter");
        break;
      case GEOFENCE_TRANSITION_EXIT:
        builder.append("Exit");
        break;
      case GEOFENCE_TRANSITION_DWELL:
        builder.append("Dwell");
        break;
      default:
        builder.append("Unknown");
    }
    List<Geofence> triggeringGeofences = event.getTriggeringGeofences();
    if (triggeringGeofences.isEmpty()) {
      builder.append(" (none)");
    } else {
      for (int i = 0; i < triggeringGeofences.size(); ++i) {
        builder.append(i == 0 ? " " : "; ").append(triggeringGeofences.get(i).getRequestId());
      }
    }
    return builder.toString();
  }

  /**
   * Replies with the same command proto. GET_LATEST_LOCATION adds the stored fix when there is
   * one. Other commands echo their input, and their work happens later on the main thread.
   * Unparseable input gives an empty byte array.
   */
  private byte[] executeCommand(byte[] encodedCommand) {
    LocationCommandProto.Builder commandBuilder;
    try {
      commandBuilder = LocationCommandProto.parseFrom(encodedCommand).toBuilder();
    } catch (InvalidProtocolBufferException e) {
      Logger.error("Malformed location command: %s", e);
      return new byte[0];
    }
    switch (commandBuilder.getArgsCase()) {
      case GET_LATEST_LOCATION_ARGS:
        DeviceLocationProto lastLocation = preferences.get(LATEST_LOCATION);
        // A fix time of 0 means nothing has been stored, so the result field is left unset.
        if (lastLocation.getFixWallTimeNanos() > 0) {
          commandBuilder.setGetLatestLocationResult(lastLocation);
        }
        break;
      case REQUEST_UPDATE_ARGS:
        SharedContext.runOnMainThread(this::requestUpdate);
        break;
      case START_OR_STOP_CONTINUOUS_UPDATE_ARGS:
        // The flag is read on the calling thread before the work is posted to the main thread.
        boolean start = commandBuilder.getStartOrStopContinuousUpdateArgs().getValue();
        SharedContext.runOnMainThread(() -> startOrStopContinuousUpdate(start));
        break;
      case INSTALL_GEOFENCES_ARGS:
        // The list is taken from the command now and captured by the posted lambda.
        final List<GeofenceProto> geofences =
            commandBuilder.getInstallGeofencesArgs().getGeofencesList();
        SharedContext.runOnMainThread(() -> installGeofences(geofences));
        break;
      default:
        Logger.error("Unknown location command: %s", commandBuilder.getArgsCase());
        break;
    }
    return commandBuilder.build().toByteArray();
  }

  /**
   * Called after a strictly newer fix is stored, and when a geofence event with an error or
   * triggering geofences arrives.
   */
  private static native void nativeOnLocationUpdated();

}
