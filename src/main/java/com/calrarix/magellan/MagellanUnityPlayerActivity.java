/*
 * Extends the Unity player activity with plugin notification, activity-result routing and a few
 * device queries that static callers can use. Each lifecycle override logs, forwards the event to
 * the plugin notifier built in onCreate, and for start, stop and restart also tells the shared
 * background processor whether the app is in the foreground. Activity results are matched by
 * request code to callbacks registered through startActivityForResult. Permission results fan out
 * to plugins, the permissions manager and PermissionRequestManager. Static fields hold the last
 * created activity, its Unity player and the latest window insets, so onCreate must run before any
 * of them is read. Before Unity starts, VkQuality picks a graphics API flag that is appended to
 * the Unity command line.
 */
package com.calrarix.magellan;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.google.android.games.vkquality.VKQuality;
import com.google.common.collect.Maps;
import com.sytenia.platform.authgooglesignin.SignInManager;
import com.sytenia.platform.launcher.NianticPlugin;
import com.sytenia.platform.launcher.NianticPluginLoader;
import com.sytenia.platform.launcher.NianticPluginNotifier;
import com.sytenia.platform.socialwebview.PermissionRequestManager;
import com.calrarix.magellan.background.BackgroundProcessor;
import com.calrarix.magellan.notification.NotificationController;
import com.calrarix.magellan.performance.PerformanceMetricsManager;
import com.calrarix.magellan.util.BiConsumer;
import com.calrarix.magellan.util.Consumer;
import com.calrarix.magellan.util.Logger;
import com.calrarix.magellan.util.NativeProto;
import com.calrarix.magellan.util.PermissionsManager;
import com.calrarix.magellan.util.SharedContext;
import com.unity3d.player.MagellanUnityPlayerActivityBase;
import com.unity3d.player.UnityPlayerForActivityOrService;

import java.util.HashMap;
import java.util.List;

import calrarix.tokyostudio.proto.AppLifecycle;

/**
 * Adds Magellan-specific behavior on top of {@link MagellanUnityPlayerActivityBase}.
 */
public class MagellanUnityPlayerActivity extends MagellanUnityPlayerActivityBase {
    /**
     * Appended when VkQuality starts and recommends Vulkan; the GLES flag below is appended for
     * every other recommendation it returns.
     */
    private static final String FORCE_VULKAN_ARGUMENT = "-force-vulkan";
    private static final String FORCE_GLES_ARGUMENT = "-force-gles";
    // VkQuality constants.
    private static final String VK_QUALITY_DATA_FILE = "magellan_vkquality.vkq";
    private static final String VK_QUALITY_LOG_TAG = "VKQUALITY";
    /**
     * Assigned from mUnityPlayer in each onCreate, so it refers to the player of the most recently
     * created activity and is null before that.
     */
    private static UnityPlayerForActivityOrService unityPlayer;
    // Store map between request code ints and pending result callbacks.
    private static final HashMap<Integer, BiConsumer<Integer, Intent>> pendingActivityResultConsumers =
            Maps.newHashMap();
    /**
     * Incremented before each use, so the first request code handed out is 1001; being static, it
     * is shared by every instance.
     */
    private static int nextActivityResultRequestCode = 1000;
    // Current outer WindowInsets from the Android system.
    private static final Rect systemWindowInsets = new Rect();
    /**
     * The same array is returned by every call to getSystemWindowInsets, so a later call
     * overwrites values a caller still holds.
     */
    private static final int[] systemWindowInsetsArray = new int[4];
    /**
     * Created in onCreate; every lifecycle override below dereferences it, so none of them may run
     * before onCreate.
     */
    private NianticPluginNotifier pluginNotifier;
    // Notification options from the intent that opened the app, until they are retrieved.
    private AppLifecycle.AppResumeOptionsProto.NotificationOptions pendingNotificationOptions;
    // Notified whenever the activity moves between foreground and background.
    private BackgroundProcessor backgroundProcessor;
    // Tracks permission requests and responses.
    private PermissionsManager permissionsManager;
    // Handles performance metrics updates.
    private PerformanceMetricsManager performanceMetricsManager;
    // Store a handle to the active activity.
    private static MagellanUnityPlayerActivity magellanUnityPlayerActivity;

    /**
     * Returns the instance last assigned in onCreate, or null if no activity has been created yet.
     */
    public static MagellanUnityPlayerActivity getActivity() {
        return magellanUnityPlayerActivity;
    }

    public static UnityPlayerForActivityOrService getUnityPlayerActivity() {
        return unityPlayer;
    }

    /**
     * The start function launches intentToStart through the static activity with the request code
     * that the other overload allocates.
     */
    public void startActivityForResult(
            Intent intentToStart,
            BiConsumer<Integer, Intent> resultCallback
    ) {
        startActivityForResult(
                requestCode -> getActivity().startActivityForResult(intentToStart, requestCode),
                resultCallback);
    }

    public void startActivityForResult(
            Consumer<Integer> startActivityFn, BiConsumer<Integer, Intent> resultCallback) {
        // Call this in order to receive onActivityResult() callbacks for the particular activity.
        nextActivityResultRequestCode++;
        pendingActivityResultConsumers.put(nextActivityResultRequestCode, resultCallback);
        // The callback is stored before startActivityFn runs, so it is already registered when the
        // launched activity returns. For example, with the counter at 1000 the callback is stored
        // under 1001, startActivityFn receives 1001, and onActivityResult later removes and calls
        // that entry once.
        startActivityFn.accept(nextActivityResultRequestCode);
    }

    /**
     * Delegates to the application class, which passes the exception to the stored default handler
     * and then kills the process whatever that handler does.
     */
    public static void crashApplication(String exceptionMessage) {
        MagellanApplication.crashApplication(exceptionMessage);
    }

    /**
     * Gets the system window insets. These values are updated each time the system window insets are
     * modified.
     *
     * @return array of integers: left, top, right, bottom
     */
    public static int[] getSystemWindowInsets() {
        // Copies the Rect kept by the insets listener in left, top, right, bottom order; all four
        // are 0 until the listener first runs.
        systemWindowInsetsArray[0] = systemWindowInsets.left;
        systemWindowInsetsArray[1] = systemWindowInsets.top;
        systemWindowInsetsArray[2] = systemWindowInsets.right;
        systemWindowInsetsArray[3] = systemWindowInsets.bottom;
        return systemWindowInsetsArray;
    }

    /**
     * On API levels below Q this returns false without reading the setting. From Q onward it reads
     * the secure navigation_mode value, using 0 when it is absent, so getActivity() must be
     * non-null.
     */
    public static boolean isGestureNavigationEnabled() {
        // NAVIGATION_MODE_GESTURAL = 2;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                Settings.Secure.getInt(getActivity().getContentResolver(), "navigation_mode", 0) == 2;
    }

    @Override public void onCreate(Bundle savedInstanceState) {

        // Plugins are loaded and told about creation and the launch intent before super.onCreate,
        // so they receive these ahead of the base class's own setup.
        NianticPluginLoader nianticPluginLoader = new NianticPluginLoader();
        List<NianticPlugin> listeners = nianticPluginLoader.getListeners(this, mUnityPlayer);
        pluginNotifier = new NianticPluginNotifier(listeners);
        pluginNotifier.onCreate(savedInstanceState);
        pluginNotifier.onNewIntent(getIntent());

        Logger.info("MagellanUnityPlayerActivity created");

        super.onCreate(savedInstanceState);

        // The static handles are assigned only after super.onCreate, so during the base class's
        // creation the getters still return earlier values or null.
        magellanUnityPlayerActivity = this;
        unityPlayer = mUnityPlayer;

        // Parse the outer WindowInsets when they are first available, then whenever
        // they are modified.
        ViewCompat.setOnApplyWindowInsetsListener(unityPlayer.getView(),
                (view, insets) -> {
                    // Records the system insets on every dispatch and returns them unchanged, so
                    // the view hierarchy still applies the same insets.
                    systemWindowInsets.set(insets.getSystemWindowInsetLeft(),
                            insets.getSystemWindowInsetTop(),
                            insets.getSystemWindowInsetRight(),
                            insets.getSystemWindowInsetBottom());
                    return insets;
                });

        // Both come from SharedContext, which MagellanApplication initializes in its onCreate;
        // that runs before any activity is created.
        permissionsManager = SharedContext.getPermissionsManager();
        backgroundProcessor = SharedContext.getBackgroundProcessor();
        // getActivity() already returns this instance here, because it was assigned above.
        performanceMetricsManager = new PerformanceMetricsManager(MagellanUnityPlayerActivity.getActivity());

        // Kept until getAndClearAppResumeOptions consumes it or onNewIntent replaces it.
        pendingNotificationOptions = NotificationController.parseNotificationOptions(getIntent().getExtras());
    }

    /**
     * The base class passes in Unity's command line; it is returned unchanged when VkQuality gives
     * no answer, and otherwise has one graphics API flag appended.
     */
    @Override protected String updateUnityCommandLineArguments(String cmdLine) {
        // Log vkquality result to adb logcat.
        String vkqualityOption = getVkQualityGraphicsApiArgument();
        if (vkqualityOption == null) {
            Log.i(VK_QUALITY_LOG_TAG, "No override passed");
            return cmdLine;
        }

        Log.i(VK_QUALITY_LOG_TAG, "Passing " + vkqualityOption);
        return appendCommandLineArgument(cmdLine, vkqualityOption);
    }

    /**
     * Returns null when the library fails to start, and otherwise either the Vulkan or the GLES
     * flag; for example, a recommendation of 3 falls past the check and yields the GLES flag.
     */
    @Nullable private String getVkQualityGraphicsApiArgument() {
        final VKQuality vkQualitySDK = new VKQuality(this);
        final int startResult = vkQualitySDK.StartVkQualityWithFlags(
                /*dataFileName=*/VK_QUALITY_DATA_FILE, /*startFlags=*/0);
        // Any other start result means no recommendation, so no flag is added.
        if (startResult != VKQuality.INIT_SUCCESS) {
            Log.w(VK_QUALITY_LOG_TAG, "VkQuality start failed with result: " + startResult);
            return null;
        }

        try {
            final int recommendation = vkQualitySDK.GetVkQuality();
            Log.i(VK_QUALITY_LOG_TAG, "VkQuality recommendation: " + recommendation);
            // Recommendations 0, 1 and 2 favour Vulkan.
            if (recommendation == 0 || recommendation == 1 ||
                    recommendation == 2) {
                return FORCE_VULKAN_ARGUMENT;
            }
        } finally {
            // Runs whether the recommendation returns or throws, so a library that started
            // successfully is always stopped.
            vkQualitySDK.StopVkQuality();
        }

        return FORCE_GLES_ARGUMENT;
    }

    /**
     * Joins the two with one space and skips empty pieces. For example, (null, "-force-gles")
     * gives "-force-gles", and a null or empty argument returns the command line as passed.
     */
    private static String appendCommandLineArgument(String commandLine, String commandLineArgument) {
        if (commandLineArgument == null || commandLineArgument.isEmpty()) {
            return commandLine;
        }
        if (commandLine == null || commandLine.isEmpty()) {
            return commandLineArgument;
        }
        return commandLine + " " + commandLineArgument;
    }

    @Override public void onDestroy() {
        Logger.info("MagellanUnityPlayerActivity destroyed");

        // Plugins are told of destruction before the base class tears down.
        pluginNotifier.onDestroy();

        super.onDestroy();
    }

    @Override public void onStart() {
        Logger.info("MagellanUnityPlayerActivity started");
        // Unlike the stop path, start calls super first and only then notifies plugins and marks
        // the app as foregrounded.
        super.onStart();

        pluginNotifier.onStart();

        backgroundProcessor.onActivityForegrounded(true);
    }

    @Override public void onStop() {
        Logger.info("MagellanUnityPlayerActivity stopped");

        // Plugins and the background processor hear of the stop before the base class stops.
        pluginNotifier.onStop();

        backgroundProcessor.onActivityForegrounded(false);

        super.onStop();
    }

    @Override public void onRestart() {
        Logger.info("MagellanUnityPlayerActivity restarted");

        pluginNotifier.onRestart();

        // Android calls onRestart before onStart, so on a return from the background the processor
        // receives true twice.
        backgroundProcessor.onActivityForegrounded(true);

        super.onRestart();
    }

    @Override public void onResume() {
        Logger.info("MagellanUnityPlayerActivity resumed");

        pluginNotifier.onResume();

        super.onResume();
    }

    @Override public void onPause() {
        Logger.info("MagellanUnityPlayerActivity paused");

        pluginNotifier.onPause();

        super.onPause();
    }

    @Override public void onNewIntent(Intent intent) {
        Logger.info("MagellanUnityPlayerActivity onNewIntent");

        pluginNotifier.onNewIntent(intent);

        super.onNewIntent(intent);

        // Options from the new intent overwrite any that getAndClearAppResumeOptions has not yet
        // consumed.
        pendingNotificationOptions = NotificationController.parseNotificationOptions(intent.getExtras());
    }

    @Override public void onBackPressed() {
        Logger.info("MagellanUnityPlayerActivity onBackPressed");

        pluginNotifier.onBackPressed();

        super.onBackPressed();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        Logger.info("MagellanUnityPlayerActivity onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Logger.info("MagellanUnityPlayerActivity onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.info("onActivityResult");

        pluginNotifier.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
        // remove both looks up the callback and unregisters it, so a second result with the same
        // request code finds nothing and is only logged.
        BiConsumer<Integer, Intent> resultCallback =
                pendingActivityResultConsumers.remove(requestCode);

        if (resultCallback == null) {
            Logger.info("Ignored activity result with no pending callback: %d", requestCode);
        } else {
            resultCallback.accept(resultCode, data);
        }

        // SignInManager receives every result, whether or not a pending callback matched.
        SignInManager.handleOnActivityResult(requestCode, resultCode, data);
    }

    @Override public void onRequestPermissionsResult(final int activityRequestCode,
                                                     final String[] permissions,
                                                     final int[] grantResults) {
        // Order of delivery: plugins, then the base class, then the shared permissions manager,
        // then PermissionRequestManager.
        pluginNotifier.onRequestPermissionsResult(activityRequestCode, permissions, grantResults);

        super.onRequestPermissionsResult(activityRequestCode, permissions, grantResults);

        permissionsManager.onRequestPermissionsResult(activityRequestCode, permissions, grantResults);

        PermissionRequestManager.handleRequestPermissionsResult(activityRequestCode, grantResults);
    }

    /**
     * Returns the absolute path of the app's private cache directory.
     */
    public String getPrivateTemporaryDirectoryPath() {
        return getCacheDir().getAbsolutePath();
    }

    /**
     * Writes the resume options for the pending notification that was used to open the app, if any.
     * Calling this function clears the stored notification.
     */
    public void getAndClearAppResumeOptions(NativeProto<AppLifecycle.AppResumeOptionsProto> appResumeOptionsProto) {
        // When nothing is pending, an empty proto is still written, so the caller always receives
        // a value but without a notification set.
        AppLifecycle.AppResumeOptionsProto.Builder optionsProto = AppLifecycle.AppResumeOptionsProto.newBuilder();
        if (pendingNotificationOptions != null) {
            final String notificationType = pendingNotificationOptions.getType();
            final String notificationMetadata = pendingNotificationOptions.getMetadata();

            optionsProto.setNotification(AppLifecycle.AppResumeOptionsProto.NotificationOptions.newBuilder()
                    .setType(notificationType)
                    .setMetadata(notificationMetadata)
                    .build());
            // Cleared after copying, so the options for a given intent are handed out at most
            // once.
            pendingNotificationOptions = null;
        }
        appResumeOptionsProto.set(optionsProto.build());
    }

    public PerformanceMetricsManager getPerformanceMetricsManager() {
        return performanceMetricsManager;
    }

    /**
     * Moves the app into the background, running the move on the UI thread.
     */
    public void moveTaskToBack() {
        // Posted to the UI thread. nonRoot true lets the task move back even when this activity is
        // not the root of its task.
        runOnUiThread(() -> this.moveTaskToBack(/* nonRoot= */ true));
    }
}
