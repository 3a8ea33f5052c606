/*
 * Drives PermissionsManager through its JNI entry points, the way the native game does, and checks
 * the integer answer written back to each native callback. Each request takes a fresh callback id.
 * The activity's shadow captures the dialog or settings screen that opens, and the test returns a
 * result for it. The test then waits for the printed callback line before reading the proto stored
 * under that id. Output must already be capturing when the activity starts, so those lines are
 * recorded.
 */
package com.calrarix.magellan.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import com.calrarix.magellan.MagellanUnityPlayerActivity;
import com.calrarix.magellan.testing.Device;
import com.calrarix.magellan.testing.Jni;
import com.calrarix.magellan.testing.Output;
import com.calrarix.tokyostudio.proto.Int32Proto;
import com.calrarix.tokyostudio.proto.PermissionType;
import com.calrarix.tokyostudio.proto.VoidProto;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays the native game's permission requests; the answers come back through the activity as the
 * system would send them.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    /**
     * Values read back from the Int32Proto. A request turned away without a status reads 0.
     */
    private static final int GRANTED = 1;
    private static final int DENIED = 2;
    /**
     * Starts at 500 and only increases, so every callback in the class has its own id and its
     * printed line cannot be confused with an earlier one.
     */
    private static long nextCallback = 500;

    @BeforeClass
    public static void captureOutput() {
        Output.capture();
    }

    /** Starts a request as the native game does; returns the handle its answer is written to. */
    @SuppressWarnings("unchecked")
    private static long request(PermissionsManager permissions, int type) throws Exception {
        // The same id keys both the callback and its NativeProto, which answer later reads back
        // through NativeProto.instantiate(callbackId).
        long callbackId = nextCallback++;
        Jni.call(permissions, "requestPermissionRaw", type,
                NativeCallback.instantiate(callbackId, NativeProto.instantiate(callbackId)));
        return callbackId;
    }

    @SuppressWarnings("unchecked")
    private static int answer(long callbackId) throws Exception {
        // Waits for the line reporting that this callback fired; the proto is expected to hold a
        // value only after that. Null means no answer arrived within the wait.
        assertNotNull(Output.await("[native] nativeInvokeNativeCallback " + callbackId));
        return ((NativeProto<Int32Proto>) NativeProto.instantiate(callbackId)).get(Int32Proto.parser()).getValue();
    }

    @Test
    public void requestsAreAnsweredFromTheSystemsResults() throws Exception {
        MagellanUnityPlayerActivity activity = Device.launch().get();
        ShadowActivity shadowActivity = shadowOf(activity);
        PermissionsManager permissions = SharedContext.getPermissionsManager();

        long camera = request(permissions, PermissionType.CAMERA.getNumber());
        ShadowActivity.PermissionsRequest asked = shadowActivity.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // One request at a time: a second one is answered at once, with no status.
        assertEquals(0, answer(request(permissions, PermissionType.MICROPHONE.getNumber())));
        // The camera request is still open because no result has been delivered yet; this result
        // completes it, so its callback reads 1.
        Device.answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(GRANTED, answer(camera));

        // Background location asks for two permissions; both must be granted.
        long background = request(permissions, PermissionType.BACKGROUND_LOCATION.getNumber());
        asked = shadowActivity.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION}, asked.requestedPermissions);
        // One result per requested permission, in the order of requestedPermissions.
        Device.answerPermissions(activity, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertEquals(GRANTED, answer(background));
        long microphone = request(permissions, PermissionType.MICROPHONE.getNumber());
        Device.answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(DENIED, answer(microphone));
        // Type 99 matches no PermissionType and is answered with DENIED.
        assertEquals(DENIED, answer(request(permissions, 99)));

        // The GPS provider is switched on in the location settings; the answer is its state on return.
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the request opens the location settings screen instead of answering at
        // once.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        long gps = request(permissions, PermissionType.GPS_PROVIDER.getNumber());
        ShadowActivity.IntentForResult settings = shadowActivity.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The result code is canceled, yet the answer below is GRANTED, because the provider was
        // switched on before the screen returned.
        shadowActivity.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(GRANTED, answer(gps));

        // openApplicationSettings carries no status; its callback is written with an empty
        // VoidProto only after the settings screen returns.
        long settingsCallback = nextCallback++;
        Jni.call(permissions, "openApplicationSettings",
                NativeCallback.instantiate(settingsCallback, NativeProto.instantiate(settingsCallback)));
        settings = shadowActivity.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:com.calrarix.magellan", settings.intent.getDataString());
        // Until the screen returns, no callback line exists for this id.
        assertTrue(Output.lines("[native] nativeInvokeNativeCallback " + settingsCallback).isEmpty());
        shadowActivity.receiveResult(settings.intent, Activity.RESULT_CANCELED, new Intent());
        assertNotNull(Output.await("[native] nativeInvokeNativeCallback " + settingsCallback));
        assertEquals(VoidProto.getDefaultInstance(),
                ((NativeProto<VoidProto>) NativeProto.instantiate(settingsCallback)).get(VoidProto.parser()));
    }
}
