/*
 * Starts the app the way the launcher does and checks the result of start-up. The test expects the
 * application class, a single native initialization, and the activity registered as both the app's
 * and Unity's current activity. It also expects plugin loader logs, the Unity command line and one
 * foreground signal, then prints a summary line.
 */
package com.calrarix.magellan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.calrarix.magellan.testing.Device;
import com.calrarix.magellan.testing.Output;
import com.unity3d.player.UnityPlayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the launcher does and prints what happened; the README's start command runs
 * this class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void captureOutput() {
        Output.capture();
        // Routing Robolectric's log to standard output makes the start-up readable when this class
        // runs on its own.
        ShadowLog.stream = System.out;
    }

    @Test
    public void startsFromTheLauncherIntent() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MagellanApplication);
        // Native initialization has already run once when the application was created, before any
        // activity launched.
        assertEquals(1, Output.lines("[native] nativeInitialize").size());

        MagellanUnityPlayerActivity activity = Device.launch().get();
        assertSame(activity, MagellanUnityPlayerActivity.getActivity());
        assertSame(activity, UnityPlayer.currentActivity);
        assertFalse(ShadowLog.getLogsForTag("NianticPluginLoader").isEmpty());
        // The default launch intent carries no "unity" extra, so the command line is only the
        // graphics flag "-force-vulkan".
        assertEquals(1, Output.lines("[unity] player started with command line: -force-vulkan").size());
        assertEquals(1, Output.lines("[native] nativeOnApplicationForeground true").size());
        System.out.println("Started " + activity.getLocalClassName() + ", Unity command line: "
                + MagellanUnityPlayerActivity.getUnityPlayerActivity().getCommandLine());
    }
}
