/*
 * Checks that the activity adds a graphics API flag to the Unity command line passed in the
 * "unity" launch extra, based on a device recommendation. The expected flag is Vulkan on the
 * default API 35 device, GLES on "generic_x86", and no flag for a device without a rule.
 */
package com.calrarix.magellan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Build;

import com.calrarix.magellan.testing.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VkQualityCommandLineTest {
    /**
     * Each call launches a new activity, and the returned command line is read from the Unity
     * player activity that launch set.
     */
    private static String startWithCommandLine(String commandLine) {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MagellanUnityPlayerActivity.class)
                .putExtra("unity", commandLine);
        Device.launch(launch);
        return MagellanUnityPlayerActivity.getUnityPlayerActivity().getCommandLine();
    }

    @Test
    public void theRecommendationChoosesTheGraphicsApi() throws Exception {
        Device.installProviders();
        // API 35, no deny-listed device: the data file recommends Vulkan.
        assertEquals("-logFile log.txt -force-vulkan", startWithCommandLine("-logFile log.txt"));

        ShadowBuild.setDevice("generic_x86");
        // A null extra yields only the flag, with no leading space.
        assertEquals("-force-gles", startWithCommandLine(null));

        // A device the data file has no rule for gets no recommendation.
        ShadowBuild.setDevice("oldphone");
        // SDK_INT is a static final field, so reflection sets it, lowering the API level together
        // with the device change.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        assertEquals("-logFile log.txt", startWithCommandLine("-logFile log.txt"));
    }
}
