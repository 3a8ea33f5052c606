package com.calrarix.magellan.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.Looper;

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
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * Runs the idle workers through the app's WorkManager. WorkManager's clock is instrumented, so
 * the test moves time along: after each pass it advances the clock a minute and wakes the sleeping
 * worker, as the minute running out would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.work")
public class BackgroundIdleWorkerTest {
    @BeforeClass
    public static void captureOutput() {
        Output.capture();
    }

    /** The thread of the worker waiting out its minute between passes, if it waits now. */
    private static Thread sleepingWorker() {
        // Scans every live thread for one inside BackgroundIdleWorker's sleep; TIMED_WAITING
        // leaves out a thread just entering or leaving it.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getMethodName().equals("sleep") && frame.getClassName().endsWith("BackgroundIdleWorker")
                        && thread.getState() == Thread.State.TIMED_WAITING) {
                    return thread;
                }
            }
        }
        return null;
    }

    private static void passMinute() throws InterruptedException {
        // Waits for the worker to be asleep before moving the clock, so the wake-up is not lost; a
        // null worker is tolerated.
        Thread worker = Device.await(100, BackgroundIdleWorkerTest::sleepingWorker);
        // Advancing the main looper clock a minute releases WorkManager delays that fall due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        if (worker != null) {
            worker.interrupt();
        }
    }

    /** Waits for each pass of a run, letting a minute pass after each; returns the run's description. */
    private static String runPasses(String kind, int passes) throws InterruptedException {
        String description = null;
        for (int pass = 1; pass <= passes; pass++) {
            // Each pass logs "(pass/passes, kind", with pass counting from 1.
            String line = Output.await("[native] I Background task idle (" + pass + "/" + passes + ", " + kind);
            assertNotNull(kind + " pass " + pass, line);
            // The text from kind onward names this run, and the stopped line repeats it.
            description = line.substring(line.indexOf(kind));
            passMinute();
        }
        return description;
    }

    private static WorkInfo latest(String uniqueName) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork(uniqueName).get();
        // Takes the last entry as the current request of the unique work.
        return infos.get(infos.size() - 1);
    }

    @Test
    public void primaryThenSecondaryIdleThroughTheWindowAndAStopEndsThemEarly() throws Exception {
        ActivityController<MagellanUnityPlayerActivity> controller = Device.launch();
        // Stopping the activity puts the app in the background, which schedules the idle workers.
        controller.pause().stop();

        // WorkManager hands each request to JobScheduler through its job service, which a device
        // runs only if the app declares it.
        JobScheduler jobScheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        List<JobInfo> jobs = Device.await(100, () -> jobScheduler.getAllPendingJobs().isEmpty() ? null : jobScheduler.getAllPendingJobs());
        assertNotNull(jobs);
        for (JobInfo job : jobs) {
            // getServiceInfo throws NameNotFoundException for an undeclared job service, which
            // fails the test.
            RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(job.getService(), 0);
        }

        // The primary run idles eight times, one pass a minute.
        String primary = runPasses("primary", 8);
        assertNotNull(Output.await("[native] I Background idle worker stopped (" + primary));
        // The secondary starts 8 minutes out, as the primary's eight passes end; the primary
        // reschedules 7 minutes out.
        assertEquals(Duration.ofMinutes(8).toMillis(), latest("BackgroundTaskWorker-secondary").getInitialDelayMillis());
        assertEquals(Duration.ofMinutes(7).toMillis(), latest("BackgroundTaskWorker-primary").getInitialDelayMillis());

        // Eight minutes after the primary started, the secondary idles seven more times.
        String secondary = runPasses("secondary", 7);
        assertNotNull(Output.await("[native] I Background idle worker stopped (" + secondary));

        // The primary re-scheduled seven minutes on starts by the time the secondary ends; coming to
        // the foreground stops it after one pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));
        String next = Device.await(100, () -> {
            List<String> starts = Output.lines("[native] I Background task idle (1/8, primary");
            return starts.size() < 2 ? null : starts.get(1).substring(starts.get(1).indexOf("primary"));
        });
        assertNotNull(next);
        // restart brings the activity back to the foreground.
        controller.restart();
        assertNotNull(Output.await("[native] I Background idle worker stopped (" + next));
        // 8 primary + 7 secondary + 1 cut-short primary pass = 16, and each pass calls
        // nativeOnIdle once.
        assertEquals(16, Output.lines("[native] I Background task idle").size());
        assertEquals(16, Output.lines("[native] nativeOnIdle").size());
    }
}
