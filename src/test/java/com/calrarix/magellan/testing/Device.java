package com.calrarix.magellan.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.calrarix.magellan.MagellanUnityPlayerActivity;

import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays the parts of a device that Robolectric leaves out at process start, and opens the app
 * from its launcher.
 */
public final class Device {
    private Device() {}

    /**
     * Does what Android does when the app's process starts and Robolectric leaves out: names the
     * process after the package, and creates each provider the manifest declares.
     */
    @SuppressWarnings("unchecked")
    public static void installProviders() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Named after the package, as Android names the app's default process.
        application.getApplicationInfo().processName = application.getPackageName();
        PackageInfo packageInfo = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS);
        // Each provider is created from its manifest ProviderInfo, so it gets the authority
        // declared there.
        for (ProviderInfo info : packageInfo.providers) {
            Robolectric.buildContentProvider(
                    (Class<ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    /** Installs the providers and opens the app's launcher activity up to resumed. */
    public static ActivityController<MagellanUnityPlayerActivity> launch() throws Exception {
        installProviders();
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager()
                .getLaunchIntentForPackage(application.getPackageName());
        return launch(launch);
    }

    /**
     * Answers the activity's last permission request as the system's permission screen does, with
     * one grant result per requested permission: grants them, then reports the results.
     */
    public static void answerPermissions(Activity activity, int... grantResults) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Results line up by index with the requested permissions; a permission whose result is
        // missing stays ungranted.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions[i]);
            }
        }
        // Grants happen first, so the activity's result handler already sees the permissions it is
        // told of.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", grantResults);
        // The "@android:requestPermissions:" who routes this to onRequestPermissionsResult rather
        // than onActivityResult.
        shadowOf(activity).internalCallDispatchActivityResult(
                "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
    }

    /**
     * Waits for a value, trying every 50 ms up to the given number of times and running the main
     * looper's due work before each try (tests run on the main thread); returns it, or null.
     */
    public static <T> T await(int tries, Supplier<T> value) throws InterruptedException {
        // Zero tries returns null at once; otherwise the wait is about tries × 50 ms, plus the
        // looper's work.
        for (int i = 0; i < tries; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T found = value.get();
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Opens the activity with the given intent, up to resumed. */
    public static ActivityController<MagellanUnityPlayerActivity> launch(Intent intent) {
        // setup() drives the activity through create, start, post-create and resume, and makes it
        // visible.
        return Robolectric.buildActivity(MagellanUnityPlayerActivity.class, intent).setup();
    }
}
