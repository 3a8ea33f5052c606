/*
 * Checks that the activity's private temporary directory path is its cache directory, and that
 * moveTaskToBack moves the task to the back as Robolectric's shadow records it.
 */
package com.calrarix.magellan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calrarix.magellan.testing.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityTaskTest {
    @Test
    public void temporaryDirectoryIsTheCacheAndTheTaskMovesToTheBack() throws Exception {
        MagellanUnityPlayerActivity activity = Device.launch().get();
        assertEquals(activity.getCacheDir().getAbsolutePath(), activity.getPrivateTemporaryDirectoryPath());

        // Checking false first shows that the later true comes from the call and not from the
        // launch.
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        activity.moveTaskToBack();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
