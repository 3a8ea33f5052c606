/*
 * Forwards the app's foreground and background transitions to native code and, while the app is in
 * the background and native code reports the feature enabled, keeps WorkManager jobs running that
 * repeatedly call the native idle hook. onActivityForegrounded updates native state first, then
 * schedules one of two worker kinds according to a native flag, or cancels both. The simple worker
 * makes one idle call per periodic run. The other worker loops once per minute and chains a
 * one-time secondary run so that idle passes cover most of each period. Both workers reach this
 * processor through SharedContext and call its onIdle.
 */
package com.calrarix.magellan.background;

import android.content.Context;
import android.os.ConditionVariable;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.calrarix.magellan.util.Logger;
import com.calrarix.magellan.util.SharedContext;

import java.util.concurrent.TimeUnit;

public class BackgroundProcessor {

  /**
   * Native code hears of the new state before its enabled and simple-worker flags are read. Only
   * the combination of enabled and backgrounded schedules work, with zero initial delay. Every
   * other combination, including coming to the foreground, cancels both worker kinds by tag.
   */
  public void onActivityForegrounded(boolean active) {
    nativeOnApplicationForeground(active);
    if (nativeIsEnabled() && !active) {
      if (nativeUseSimpleIdleWorker()) {
        SimpleBackgroundIdleWorker.schedule(/*initialDelayMinutes=*/ 0);
      } else {
        BackgroundIdleWorker.schedule(/*initialDelayMinutes=*/ 0);
      }
    } else {
      SimpleBackgroundIdleWorker.cancel();
      BackgroundIdleWorker.cancel();
    }
  }

  /**
   * Private, yet reachable from the nested worker classes. They call it from WorkManager's worker
   * thread (simple worker) or from the shared background executor.
   */
  private void onIdle() {
    nativeOnIdle();
  }

  private static native boolean nativeIsEnabled();
  private static native boolean nativeUseSimpleIdleWorker();
  private static native void nativeOnApplicationForeground(boolean active);
  private static native void nativeOnIdle();

  /**
   * Makes a single idle call in each run of a 15-minute periodic job.
   */
  public static class SimpleBackgroundIdleWorker extends Worker {
    private static final String WORK_NAME = "periodic";
    private static final String WORK_TAG = "SimpleBackgroundTaskWorker";

    public SimpleBackgroundIdleWorker(Context context, WorkerParameters params) {
      super(context, params);
    }

    private static WorkManager getWorkManager() {
      return WorkManager.getInstance(SharedContext.getApplicationContext());
    }

    /**
     * Cancels everything under its own tag before enqueueing, so the unique name holds a single
     * request. A later call with the same name also replaces the pending one, because of REPLACE.
     */
    private static void schedule(int initialDelayMinutes) {
      cancel();
      PeriodicWorkRequest workRequest =
          new PeriodicWorkRequest.Builder(SimpleBackgroundIdleWorker.class, 15, TimeUnit.MINUTES)
              .addTag(WORK_TAG)
              .setInitialDelay(initialDelayMinutes, TimeUnit.MINUTES)
              .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
              .build();
      getWorkManager().enqueueUniquePeriodicWork(
          WORK_NAME, ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    private static void cancel() {
      getWorkManager().cancelAllWorkByTag(WORK_TAG);
    }

    @NonNull
    @Override
    public Result doWork() {
      try {
        Logger.info(
            "[SimpleBackgroundIdleWorker] Background task idle (#%d, %s)",
            getRunAttemptCount(), getId());
        SharedContext.getBackgroundProcessor().onIdle();
      } catch (Exception e) {
        Logger.error("[SimpleBackgroundIdleWorker] Exception in background idle worker: %s", e);
        return Result.failure();
      }
      return Result.success();
    }
  }

  /**
   * Plays one of two roles in the same class. A run without input data is the periodic primary. A
   * one-time run carrying SECONDARY_WORK_DATA_KEY=true is the secondary.
   */
  public static class BackgroundIdleWorker extends Worker {
    private static final String PRIMARY_WORK_NAME = "BackgroundTaskWorker-primary";
    private static final String SECONDARY_WORK_NAME = "BackgroundTaskWorker-secondary";
    private static final String WORK_TAG = "BackgroundTaskWorker";
    private static final String SECONDARY_WORK_DATA_KEY = "secondary";

    /**
     * Opened by onStopped so that sleep wakes early instead of waiting out its minute.
     */
    private final ConditionVariable stoppedCondition;

    public BackgroundIdleWorker(Context context, WorkerParameters params) {
      super(context, params);
      stoppedCondition = new ConditionVariable();
    }

    private static WorkManager getWorkManager() {
      return WorkManager.getInstance(SharedContext.getApplicationContext());
    }

    /**
     * REPLACE swaps the pending primary; a pending secondary is left to run, since the primary
     * re-schedules itself here at the end of its own run.
     */
    private static void schedule(int initialDelayMinutes) {
      PeriodicWorkRequest workRequest =
          new PeriodicWorkRequest.Builder(BackgroundIdleWorker.class, 15, TimeUnit.MINUTES)
              .addTag(WORK_TAG)
              .setInitialDelay(initialDelayMinutes, TimeUnit.MINUTES)
              .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
              .build();
      getWorkManager().enqueueUniquePeriodicWork(
          PRIMARY_WORK_NAME, ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    private static void cancel() {
      getWorkManager().cancelAllWorkByTag(WORK_TAG);
    }

    @NonNull
    @Override
    public Result doWork() {
      try {
        int iterationCount;
        final String workDescription;
        if (isPrimary()) {
          // The primary worker schedules a secondary one-time worker.
          Data workInput = new Data.Builder()
              .putBoolean(SECONDARY_WORK_DATA_KEY, true)
              .build();
          OneTimeWorkRequest workRequest =
              new OneTimeWorkRequest.Builder(BackgroundIdleWorker.class)
                  .addTag(WORK_TAG)
                  .setInitialDelay(8, TimeUnit.MINUTES)
                  .setInputData(workInput)
                  .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                  .build();
          // The secondary uses a fixed unique name with REPLACE, so a still-pending secondary from
          // an earlier primary run is replaced rather than queued alongside.
          getWorkManager().enqueueUniqueWork(
              SECONDARY_WORK_NAME, ExistingWorkPolicy.REPLACE, workRequest);

          iterationCount = 8;
          workDescription = String.format("primary, #%d, %s", getRunAttemptCount(), getId());
        } else {
          iterationCount = 7;
          workDescription = String.format("secondary, #%d, %s", getRunAttemptCount(), getId());
        }

        // Run one idle pass per minute until done or stopped.
        for (int i = 0; i < iterationCount && !isStopped(); ++i) {
          final int iterationIndex = i + 1;
          Logger.info(
              "Background task idle (%d/%d, %s)", iterationIndex, iterationCount, workDescription);
          // The idle call goes to another thread, so a slow pass does not delay the minute pacing.
          // Its exceptions are caught there, because the outer try only covers this worker's
          // thread.
          SharedContext.getBackgroundExecutor().execute(() -> {
            try {
              SharedContext.getBackgroundProcessor().onIdle();
            } catch (Exception e) {
              Logger.error("Exception in background idle process: %s", e);
            }
          });
          sleep(TimeUnit.MINUTES.toMillis(1));
        }
        Logger.info("Background idle worker stopped (%s)", workDescription);

        // The primary worker re-schedules the periodic worker.
        if (isPrimary()) {
          // Also runs when the loop ended early because the worker was stopped. REPLACE resets the
          // periodic primary, so the next primary starts about 7 minutes from now instead of 15.
          schedule(7);
        }
      } catch (Exception e) {
        Logger.error("Exception in background idle worker: %s", e);
      }
      // Success is returned even after a caught exception, so WorkManager does not retry this run.
      return Result.success();
    }

    @Override
    public void onStopped() {
      // Once opened, the condition stays open, so any later block returns at once. By then
      // isStopped is true and sleep exits.
      stoppedCondition.open();
    }

    private boolean isPrimary() {
      // A missing key reads as false, so the periodic requests built in schedule, which carry no
      // input data, count as primary.
      return !getInputData().getBoolean(SECONDARY_WORK_DATA_KEY, false);
    }

    /**
     * The deadline is measured on the monotonic elapsed-realtime clock, and the remaining time is
     * recomputed after every wake. For example, duration 60000: block waits up to 60000 ms, the
     * next check finds 0 or less remaining, and the method returns. It returns earlier if the
     * worker is stopped.
     */
    private void sleep(long duration) {
      long deadline = SystemClock.elapsedRealtime() + duration;
      while (!isStopped()) {
        long sleepDuration = deadline - SystemClock.elapsedRealtime();
        if (sleepDuration <= 0) {
          return;
        }
        stoppedCondition.block(sleepDuration);
      }
    }
  }
}
