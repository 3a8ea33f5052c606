/*
 * Checks that the activity reports the system window insets dispatched to the Unity player's view
 * as an array, and reads gesture navigation from the secure "navigation_mode" setting.
 */
package com.calrarix.magellan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Insets;
import android.provider.Settings;
import android.view.WindowInsets;

import com.calrarix.magellan.testing.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemWindowTest {
    @Test
    public void insetsAndNavigationModeAreWhatTheSystemGives() throws Exception {
        MagellanUnityPlayerActivity activity = Device.launch().get();

        MagellanUnityPlayerActivity.getUnityPlayerActivity().getView().dispatchApplyWindowInsets(
                new WindowInsets.Builder().setSystemWindowInsets(Insets.of(10, 48, 12, 96)).build());
        // The array keeps the argument order of Insets.of: left 10, top 48, right 12, bottom 96.
        assertArrayEquals(new int[]{10, 48, 12, 96}, MagellanUnityPlayerActivity.getSystemWindowInsets());

        assertFalse(MagellanUnityPlayerActivity.isGestureNavigationEnabled());
        // The setting is read on each call, not once at launch: 2 counts as gesture navigation,
        // while 1 and the unset default do not.
        Settings.Secure.putInt(activity.getContentResolver(), "navigation_mode", 2);
        assertTrue(MagellanUnityPlayerActivity.isGestureNavigationEnabled());
        Settings.Secure.putInt(activity.getContentResolver(), "navigation_mode", 1);
        assertFalse(MagellanUnityPlayerActivity.isGestureNavigationEnabled());
    }
}
