/*
 * Sends serialized LocationCommandProto messages to LocationManager.executeCommand as native code
 * would, and checks which Play services calls follow. LocationServices is statically mocked inside
 * the try block, so the manager receives the mock fused and geofencing clients. Permissions are
 * granted step by step. With none, no client is even fetched. Fine location enables single and
 * continuous updates, and background location is additionally needed for geofences. The callback
 * captured from the single request is invoked by hand to feed a fix back, which the next
 * get-latest command must return.
 */
package com.calrarix.magellan.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoMoreInteractions;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;

import com.calrarix.magellan.testing.Device;
import com.calrarix.magellan.testing.Jni;
import com.calrarix.magellan.util.SharedContext;
import com.calrarix.tokyostudio.proto.BoolProto;
import com.calrarix.tokyostudio.proto.GeofenceCollectionProto;
import com.calrarix.tokyostudio.proto.GeofenceProto;
import com.calrarix.tokyostudio.proto.LocationCommandProto;
import com.calrarix.tokyostudio.proto.VoidProto;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.InOrder;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Plays the native game's LocationManager.executeCommand calls. Play services is not on this
 * machine, so the test plays its fused location and geofencing clients.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationCommandTest {
    /**
     * After the call returns, the main looper is idled so work the manager posted there runs
     * before the assertions.
     */
    private static byte[] executeRaw(byte[] command) throws Exception {
        byte[] result = Jni.call(SharedContext.getLocationManager(), "executeCommand", (Object) command);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    private static LocationCommandProto execute(LocationCommandProto.Builder command) throws Exception {
        // Serializes the builder, runs it and parses the reply bytes back into a proto.
        return LocationCommandProto.parseFrom(executeRaw(command.build().toByteArray()));
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void commandsAskPlayServicesOnceTheirPermissionIsGranted() throws Exception {
        Device.launch();
        FusedLocationProviderClient fused = mock(FusedLocationProviderClient.class);
        GeofencingClient geofencing = mock(GeofencingClient.class);
        // Stubbed with already completed tasks, so anything the manager chains onto removal or
        // addition can proceed without real Play services.
        when(geofencing.removeGeofences(any(PendingIntent.class))).thenReturn(Tasks.forResult(null));
        when(geofencing.addGeofences(any(), any())).thenReturn(Tasks.forResult(null));
        // The static stubs last only until the try block closes the MockedStatic.
        try (MockedStatic<LocationServices> services = mockStatic(LocationServices.class)) {
            services.when(() -> LocationServices.getFusedLocationProviderClient(any(Context.class))).thenReturn(fused);
            services.when(() -> LocationServices.getGeofencingClient(any(Context.class))).thenReturn(geofencing);

            LocationCommandProto latest = execute(LocationCommandProto.newBuilder()
                    .setGetLatestLocationArgs(VoidProto.getDefaultInstance()));
            // Before any fix has arrived, the reply carries no result.
            assertEquals(LocationCommandProto.ResultCase.RESULT_NOT_SET, latest.getResultCase());
            // For this raw input the test expects an empty byte array rather than a thrown
            // exception.
            assertArrayEquals(new byte[0], executeRaw(new byte[]{(byte) 0xff, 0x01}));

            // No permission yet: nothing is asked of Play services.
            execute(LocationCommandProto.newBuilder().setRequestUpdateArgs(VoidProto.getDefaultInstance()));
            execute(LocationCommandProto.newBuilder().setStartOrStopContinuousUpdateArgs(BoolProto.newBuilder().setValue(true)));
            execute(LocationCommandProto.newBuilder().setInstallGeofencesArgs(GeofenceCollectionProto.getDefaultInstance()));
            // No interactions on the static mock shows that neither client getter was called while
            // permission was missing.
            services.verifyNoInteractions();

            grant(Manifest.permission.ACCESS_FINE_LOCATION);
            LocationCommandProto echoed = execute(
                    LocationCommandProto.newBuilder().setRequestUpdateArgs(VoidProto.getDefaultInstance()));
            // The reply echoes the args case it was given.
            assertEquals(LocationCommandProto.ArgsCase.REQUEST_UPDATE_ARGS, echoed.getArgsCase());
            ArgumentCaptor<LocationRequest> single = ArgumentCaptor.forClass(LocationRequest.class);
            ArgumentCaptor<LocationCallback> callback = ArgumentCaptor.forClass(LocationCallback.class);
            // The main looper is passed in, so the captured callback is delivered on the main
            // thread.
            verify(fused).requestLocationUpdates(single.capture(), callback.capture(), eq(Looper.getMainLooper()));
            // Maximum updates of 1 makes this a one-shot, high-accuracy request.
            assertEquals(Priority.PRIORITY_HIGH_ACCURACY, single.getValue().getPriority());
            assertEquals(1, single.getValue().getMaxUpdates());

            // Play services answers the single request with a fix; it becomes the latest location.
            Location fix = new Location("fused");
            fix.setLatitude(35.6586);
            fix.setLongitude(139.7454);
            fix.setAccuracy(12f);
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            // Calling the captured callback directly stands in for Play services delivering the
            // fix.
            callback.getValue().onLocationResult(LocationResult.create(Collections.singletonList(fix)));
            latest = execute(LocationCommandProto.newBuilder().setGetLatestLocationArgs(VoidProto.getDefaultInstance()));
            assertEquals(35.6586, latest.getGetLatestLocationResult().getLat(), 0);
            assertEquals(139.7454, latest.getGetLatestLocationResult().getLng(), 0);
            assertEquals(12f, latest.getGetLatestLocationResult().getAccuracyMeters(), 0);

            // Continuous updates: started once, a repeated start is ignored, a stop removes them.
            LocationCommandProto.Builder start = LocationCommandProto.newBuilder()
                    .setStartOrStopContinuousUpdateArgs(BoolProto.newBuilder().setValue(true));
            // The second identical start must not reach the fused client again; the verification
            // below proves it.
            execute(start);
            execute(start);
            execute(LocationCommandProto.newBuilder()
                    .setStartOrStopContinuousUpdateArgs(BoolProto.newBuilder().setValue(false)));
            ArgumentCaptor<LocationRequest> continuous = ArgumentCaptor.forClass(LocationRequest.class);
            ArgumentCaptor<PendingIntent> receiver = ArgumentCaptor.forClass(PendingIntent.class);
            InOrder order = inOrder(fused);
            // The expected order is: remove using the receiver's PendingIntent, request with that
            // same PendingIntent, then remove on stop. verifyNoMoreInteractions then confirms the
            // repeated start added no calls; the single request was already verified above.
            order.verify(fused).removeLocationUpdates(receiver.capture());
            order.verify(fused).requestLocationUpdates(continuous.capture(), eq(receiver.getValue()));
            order.verify(fused).removeLocationUpdates(receiver.getValue());
            verifyNoMoreInteractions(fused);
            assertEquals(Priority.PRIORITY_BALANCED_POWER_ACCURACY, continuous.getValue().getPriority());
            // A 300-second interval, that is 300000 ms, at balanced-power priority.
            assertEquals(TimeUnit.SECONDS.toMillis(300), continuous.getValue().getIntervalMillis());
            // The PendingIntent targets the receiver that LocationCallbackReceiverTest drives with
            // broadcasts.
            assertEquals(LocationManager.LocationCallbackReceiver.class.getName(),
                    shadowOf(receiver.getValue()).getSavedIntent().getComponent().getClassName());

            // Geofences need background location: then the old ones go and the new ones come.
            LocationCommandProto.Builder install = LocationCommandProto.newBuilder().setInstallGeofencesArgs(
                    GeofenceCollectionProto.newBuilder()
                            .addGeofences(GeofenceProto.newBuilder().setId("C-home").setCenterLat(35.0)
                                    .setCenterLng(139.0).setRadiusMeters(80).build())
                            .addGeofences(GeofenceProto.newBuilder().setId("poi-7").setCenterLat(35.1)
                                    .setCenterLng(139.1).setRadiusMeters(40).build()));
            // With fine location only, installing touches the geofencing client not at all.
            execute(install);
            verifyNoMoreInteractions(geofencing);
            grant(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            execute(install);
            ArgumentCaptor<GeofencingRequest> geofences = ArgumentCaptor.forClass(GeofencingRequest.class);
            // The addition may only happen after the removal's task completes, so verify polls for
            // up to 5 s.
            verify(geofencing, org.mockito.Mockito.timeout(5000)).addGeofences(geofences.capture(), any());
            InOrder geofenceOrder = inOrder(geofencing);
            // Removal must come before addition.
            geofenceOrder.verify(geofencing).removeGeofences(any(PendingIntent.class));
            geofenceOrder.verify(geofencing).addGeofences(any(), any());
            List<Geofence> installed = geofences.getValue().getGeofences();
            // Geofences keep their input order and radius. The first expects an exit transition
            // and the second a dwell transition.
            assertEquals("C-home", installed.get(0).getRequestId());
            assertEquals(Geofence.GEOFENCE_TRANSITION_EXIT, installed.get(0).getTransitionTypes());
            assertEquals(80f, installed.get(0).getRadius(), 0);
            assertEquals("poi-7", installed.get(1).getRequestId());
            assertEquals(Geofence.GEOFENCE_TRANSITION_DWELL, installed.get(1).getTransitionTypes());
        }
    }
}
