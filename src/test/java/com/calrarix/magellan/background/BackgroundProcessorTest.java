/*
 * Checks how foreground changes drive background idle work through WorkManager. Going to the
 * background schedules the worker chosen by system properties, and coming back cancels it. When
 * background idle is turned off, nothing is scheduled. Work is tracked by tag:
 * BackgroundTaskWorker by default, SimpleBackgroundTaskWorker once the simple idle worker property
 * is set. The properties are changed between stops, so each stop sees the current values.
 */
package com.calrarix.magellan.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.calrarix.magellan.MagellanUnityPlayerActivity;
import com.calrarix.magellan.testing.Device;
import com.calrarix.magellan.testing.Output;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The native settings decide whether idle work runs in the background and which worker does it.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundProcessorTest {
    @BeforeClass
    public static void captureOutput() {
        Output.capture();
    }

    /**
     * Collects the state of every request enqueued under the tag, finished and cancelled ones
     * included, so the list only grows.
     */
    private static List<WorkInfo.State> states(String tag) throws Exception {
        List<WorkInfo.State> states = new ArrayList<>();
        for (WorkInfo info : WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(tag).get()) {
            states.add(info.getState());
        }
        return states;
    }

    /**
     * Only ENQUEUED or RUNNING counts as pending; cancelled or succeeded requests stay listed but
     * do not count.
     */
    private static boolean pending(String tag) throws Exception {
        List<WorkInfo.State> states = states(tag);
        return states.contains(WorkInfo.State.ENQUEUED) || states.contains(WorkInfo.State.RUNNING);
    }

    @Test
    public void backgroundSchedulesTheChosenWorkerAndForegroundCancelsBoth() throws Exception {
        ActivityController<MagellanUnityPlayerActivity> controller = Device.launch();

        // By default a stop schedules the regular worker and never the simple one, whose tag list
        // stays empty.
        controller.pause().stop();
        assertTrue(pending("BackgroundTaskWorker"));
        assertTrue(states("SimpleBackgroundTaskWorker").isEmpty());
        controller.restart().resume();
        assertFalse(pending("BackgroundTaskWorker"));

        // The property is set after launch and takes effect at the next stop, which switches the
        // scheduled worker.
        System.setProperty("tokyostudio.simpleIdleWorker", "true");
        controller.pause().stop();
        assertTrue(pending("SimpleBackgroundTaskWorker"));
        assertFalse(pending("BackgroundTaskWorker"));
        // WorkManager runs it at once: one idle pass.
        assertNotNull(Output.await("[native] I [SimpleBackgroundIdleWorker] Background task idle"));
        // Coming back to the foreground cancels the simple worker just as it did the regular one.
        controller.restart().resume();
        assertFalse(pending("SimpleBackgroundTaskWorker"));

        System.setProperty("tokyostudio.backgroundIdle", "false");
        // Comparing the total number of requests before and after the stop shows that nothing was
        // enqueued at all, not merely enqueued and then cancelled.
        int scheduledBefore = states("SimpleBackgroundTaskWorker").size() + states("BackgroundTaskWorker").size();
        controller.pause().stop();
        assertEquals(scheduledBefore,
                states("SimpleBackgroundTaskWorker").size() + states("BackgroundTaskWorker").size());
        assertFalse(pending("SimpleBackgroundTaskWorker") || pending("BackgroundTaskWorker"));
    }
}
