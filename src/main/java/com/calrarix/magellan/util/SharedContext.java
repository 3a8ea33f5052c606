/*
 * Holds process-wide state: the application context, main-thread helpers, a shared background
 * executor, and the app's single Preferences, PermissionsManager, LocationManager and
 * BackgroundProcessor. initializeApplication must run before any getter is used, since every field
 * stays null until it does, and a second call goes to crashApplication. Native code is initialized
 * with the files data path before the managers are built and resolves its shared JNI objects only
 * after they exist.
 */
package com.calrarix.magellan.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.calrarix.magellan.MagellanApplication;
import com.calrarix.magellan.background.BackgroundProcessor;
import com.calrarix.magellan.location.LocationManager;

import java.io.File;
import java.util.concurrent.Executors;

public class SharedContext {

  private static Context applicationContext;
  private static Thread mainThread;
  private static Handler mainLooperHandler;
  private static ListeningScheduledExecutorService backgroundExecutor;

  private static Preferences preferences;
  private static PermissionsManager permissionsManager;
  private static LocationManager locationManager;
  private static BackgroundProcessor backgroundProcessor;

  private SharedContext() {}

  /**
   * Order matters: JniUtils is set up before nativeInitialize, and nativeResolveSharedJniObjects
   * runs after all four managers are assigned.
   */
  public static void initializeApplication(Context context) {
    if (applicationContext != null) {
      MagellanApplication.crashApplication("Application has been initialized multiple times");
    }
    applicationContext = context;
    mainThread = Looper.getMainLooper().getThread();
    mainLooperHandler = new Handler(Looper.getMainLooper());
    // A scheduled pool with sixteen core threads; listeningDecorator makes its tasks return
    // ListenableFutures that callbacks can attach to.
    backgroundExecutor = MoreExecutors.listeningDecorator(Executors.newScheduledThreadPool(16));

    JniUtils.initialize();
    nativeInitialize(new File(context.getFilesDir(), "data").getAbsolutePath());

    preferences = new Preferences(PreferenceManager.getDefaultSharedPreferences(context));
    permissionsManager = new PermissionsManager();
    locationManager = new LocationManager();
    backgroundProcessor = new BackgroundProcessor();
    nativeResolveSharedJniObjects();
  }

  public static Context getApplicationContext() {
    return applicationContext;
  }

  public static ListeningScheduledExecutorService getBackgroundExecutor() {
    return backgroundExecutor;
  }

  public static BackgroundProcessor getBackgroundProcessor() {
    return backgroundProcessor;
  }

  public static LocationManager getLocationManager() {
    return locationManager;
  }

  public static PermissionsManager getPermissionsManager() {
    return permissionsManager;
  }

  public static Preferences getPreferences() {
    return preferences;
  }

  /**
   * On the main thread the runnable runs inline and finishes before this returns; from any other
   * thread it is queued on the main looper and runs later.
   */
  public static void runOnMainThread(Runnable runnable) {
    if (Thread.currentThread() == mainThread) {
      runnable.run();
    } else {
      postToMainThread(runnable);
    }
  }

  public static void postToMainThread(Runnable runnable) {
    mainLooperHandler.post(runnable);
  }

  private static native void nativeInitialize(String dataPath);
  private static native void nativeResolveSharedJniObjects();
}
