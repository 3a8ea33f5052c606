/*
 * Checks how PermissionsManager maps each PermissionType to a status and to isAlwaysDenied.
 * Robolectric shadows change permission grants, the rationale flag, the GPS provider and the
 * notification switch, and the result is read after each change. All steps share one application,
 * so every grant stays in effect for the later assertions. SDK_INT is lowered for the notification
 * branch and restored in a finally block.
 */
package com.calrarix.magellan.util;

import static com.calrarix.tokyostudio.proto.PermissionStatus.DENIED;
import static com.calrarix.tokyostudio.proto.PermissionStatus.GRANTED;
import static com.calrarix.tokyostudio.proto.PermissionStatus.UNKNOWN_STATUS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import com.calrarix.magellan.testing.Device;
import com.calrarix.magellan.testing.Jni;
import com.calrarix.tokyostudio.proto.PermissionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Permission states for each type, as the native game reads them, on SDK 35 and (for the
 * notification branch) below API 33.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionStatusTest {
    @Test
    public void eachTypeReportsItsAndroidPermissionState() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        PermissionsManager permissions = SharedContext.getPermissionsManager();
        // No activity yet: a denied permission cannot be told apart from "always denied".
        assertFalse(permissions.isAlwaysDenied(PermissionType.CAMERA));
        Device.launch();

        // These four types read GRANTED without any grant made here, and never count as always
        // denied.
        for (PermissionType type : new PermissionType[]{PermissionType.PHOTO_LIBRARY,
                PermissionType.PHOTO_LIBRARY_ADD_ONLY, PermissionType.APP_TRACKING, PermissionType.WRITE_EXTERNAL}) {
            assertEquals(type.toString(), GRANTED, permissions.getPermissionStatus(type));
            assertFalse(permissions.isAlwaysDenied(type));
        }
        // The unknown type gives UNKNOWN_STATUS, not DENIED.
        assertEquals(UNKNOWN_STATUS, permissions.getPermissionStatus(PermissionType.UNKNOWN_PERMISSION_TYPE));
        assertFalse(permissions.isAlwaysDenied(PermissionType.UNKNOWN_PERMISSION_TYPE));

        assertEquals(DENIED, permissions.getPermissionStatus(PermissionType.CAMERA));
        // With the activity running and no rationale to show, a denied camera counts as always
        // denied; once the rationale flag is set, it no longer does.
        assertTrue(permissions.isAlwaysDenied(PermissionType.CAMERA));
        shadowOf(application.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        assertFalse(permissions.isAlwaysDenied(PermissionType.CAMERA));
        // ACTIVITY_RECOGNITION is granted together with the camera, to check that its type maps to
        // that permission.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACTIVITY_RECOGNITION);
        assertEquals(GRANTED, permissions.getPermissionStatus(PermissionType.CAMERA));
        assertFalse(permissions.isAlwaysDenied(PermissionType.CAMERA));
        assertEquals(GRANTED, permissions.getPermissionStatus(PermissionType.ACTIVITY_RECOGNITION));

        // Background location needs fine location as well.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        assertEquals(DENIED, permissions.getPermissionStatus(PermissionType.BACKGROUND_LOCATION));
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(GRANTED, permissions.getPermissionStatus(PermissionType.BACKGROUND_LOCATION));
        // Once fine location is granted, foreground location reads GRANTED as well.
        assertEquals(GRANTED, permissions.getPermissionStatus(PermissionType.FOREGROUND_LOCATION));

        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        // The GPS type follows whether the provider is enabled, not any permission grant.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertEquals(DENIED, permissions.getPermissionStatus(PermissionType.GPS_PROVIDER));
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertEquals(GRANTED, permissions.getPermissionStatus(PermissionType.GPS_PROVIDER));

        // From API 33 notifications are a runtime permission; below, the app-wide switch decides.
        NotificationManager notifications = application.getSystemService(NotificationManager.class);
        // On SDK 35 the switch is off, yet granting POST_NOTIFICATIONS alone turns the status to
        // GRANTED.
        shadowOf(notifications).setNotificationsEnabled(false);
        assertEquals(DENIED, permissions.getPermissionStatus(PermissionType.NOTIFICATION));
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(GRANTED, permissions.getPermissionStatus(PermissionType.NOTIFICATION));
        // SDK_INT is overwritten in place; the finally block puts back 35 so later checks see the
        // configured level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            assertEquals(DENIED, permissions.getPermissionStatus(PermissionType.NOTIFICATION));
            // Below API 33 a disabled switch reads as always denied, even though
            // POST_NOTIFICATIONS was granted above.
            assertTrue(permissions.isAlwaysDenied(PermissionType.NOTIFICATION));
            shadowOf(notifications).setNotificationsEnabled(true);
            assertEquals(GRANTED, permissions.getPermissionStatus(PermissionType.NOTIFICATION));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }

        // The JNI forms take the enum's number; an unknown number reads as 2 and never as denied.
        assertEquals(GRANTED.getNumber(), (int) Jni.call(permissions, "getPermissionStatusRaw", PermissionType.CAMERA.getNumber()));
        assertEquals(DENIED.getNumber(), (int) Jni.call(permissions, "getPermissionStatusRaw", PermissionType.MICROPHONE.getNumber()));
        assertEquals(2, (int) Jni.call(permissions, "getPermissionStatusRaw", 99));
        // Microphone has no rationale flag set, so it counts as always denied through the raw form
        // too.
        assertTrue(Jni.call(permissions, "isAlwaysDeniedRaw", PermissionType.MICROPHONE.getNumber()));
        // An unknown number is never reported as always denied.
        assertFalse(Jni.call(permissions, "isAlwaysDeniedRaw", 99));
    }
}
