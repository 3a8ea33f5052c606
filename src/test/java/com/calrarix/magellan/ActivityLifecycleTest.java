/*
 * Checks that the activity forwards each lifecycle step to the plugins it loaded and reports
 * foreground changes to the native layer. The test launches the activity and checks the first two
 * loaded plugins. It then starts recording plugin calls and clears the captured output, runs a
 * sequence from pause through destroy plus a back press, and compares both the recorded calls and
 * the native foreground lines with fixed lists.
 */
package com.calrarix.magellan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calrarix.magellan.testing.Device;
import com.calrarix.magellan.testing.Output;
import com.calrarix.magellan.testing.Plugins;
import com.calrarix.platform.omni.OmniDeepLinkListenerService;
import com.calrarix.platform.omni.OmniPushNotificationListenerService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTest {
    /**
     * Capture begins before any test runs, so the native lines printed while the activity launches
     * are also collected.
     */
    @BeforeClass
    public static void captureOutput() {
        Output.capture();
    }

    @Test
    public void lifecycleReachesThePluginsAndTheBackgroundProcessor() throws Exception {
        ActivityController<MagellanUnityPlayerActivity> controller = Device.launch();
        MagellanUnityPlayerActivity activity = controller.get();
        List<?> loaded = Plugins.loadedBy(activity);
        // Order matters here: the deep link listener service must be the first loaded plugin and
        // the push notification listener service the second; plugins after those two are not
        // checked.
        assertEquals(Arrays.asList(OmniDeepLinkListenerService.class, OmniPushNotificationListenerService.class),
                Arrays.asList(loaded.get(0).getClass(), loaded.get(1).getClass()));
        List<String> calls = Plugins.record(activity);
        // Clearing here drops the foreground line written at launch, so the expected list below
        // holds only lines from the sequence that follows.
        Output.clear();

        controller.pause().stop().restart().resume()
                .newIntent(new Intent(Intent.ACTION_VIEW)).pause().stop().destroy();
        // The back press comes after destroy and is still expected as the last recorded plugin
        // call.
        activity.onBackPressed();

        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent android.intent.action.VIEW", "onPause", "onStop", "onDestroy",
                "onBackPressed"), calls);
        // Exactly four foreground lines are expected, in the order false, true, true, false.
        assertEquals(Arrays.asList(
                "[native] nativeOnApplicationForeground false",
                "[native] nativeOnApplicationForeground true",
                "[native] nativeOnApplicationForeground true",
                "[native] nativeOnApplicationForeground false"),
                Output.lines("[native] nativeOnApplicationForeground"));
    }
}
