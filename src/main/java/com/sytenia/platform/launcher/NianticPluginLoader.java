/*
 * Builds the plugin objects for an activity from the application's own meta-data. getListeners
 * reads the package's meta-data bundle and takes each String value whose key starts with the
 * launcher prefix as a class name. It then loads, instantiates and initializes each class that is
 * a NianticPlugin. The context passed to getListeners is stored in a field so initialization can
 * use it. A failed package lookup yields an empty list, while any class that cannot be loaded,
 * constructed or initialized aborts the whole load with a RuntimeException.
 */
package com.sytenia.platform.launcher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayerForActivityOrService;

import java.util.ArrayList;
import java.util.List;

public class NianticPluginLoader {
    private static final String ACTIVITY_LISTENER_PREFIX = "com.sytenia.platform.launcher.";
    private Context context;

    public NianticPluginLoader() {
    }

    public List<NianticPlugin> getListeners(Context context, UnityPlayerForActivityOrService unityPlayer) {
        // Must be set before getListenerClassesFrom runs, because initialize reads the field and
        // not the parameter.
        this.context = context;
        List<NianticPlugin> listeners = new ArrayList<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);

            List<String> listenerClassNames = getListenersClassName(appInfo.metaData);
            listeners = getListenerClassesFrom(listenerClassNames, unityPlayer);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(getClass().getSimpleName(), e.getMessage());
        }
        return listeners;
    }

    private List<String> getListenersClassName(Bundle metadata) {
        List<String> activityListeners = new ArrayList<>();
        // An application without meta-data has no plugins.
        if (metadata == null) {
            return activityListeners;
        }
        for (String key : metadata.keySet()) {
            Object value = metadata.get(key);
            // Both conditions are required. For example, a key com.sytenia.platform.launcher.foo
            // with a String value contributes that value, while the same key holding an integer is
            // ignored.
            if (value instanceof String && key.startsWith(ACTIVITY_LISTENER_PREFIX)) {
                activityListeners.add((String) value);
            }
        }
        return activityListeners;
    }

    private List<NianticPlugin> getListenerClassesFrom(List<String> classList, UnityPlayerForActivityOrService unityPlayer) {
        Log.d(getClass().getSimpleName(), "Found " + classList.size() + " niantic plugin listeners");
        List<NianticPlugin> listeners = new ArrayList<>();
        for (String listenerClassName : classList) {
            try {
                Class<NianticPlugin> base = NianticPlugin.class;
                Class<?> listenerClass = Class.forName(listenerClassName);
                // Classes that are not NianticPlugin subtypes are skipped with a warning, and
                // newInstance needs an accessible no-argument constructor.
                if (base.isAssignableFrom(listenerClass)) {
                    NianticPlugin listener = (NianticPlugin) listenerClass.newInstance();
                    listener.initialize(this.context, unityPlayer);
                    listeners.add(listener);
                    Log.d(getClass().getSimpleName(), "Added niantic plugin listener: " + listenerClass.getSimpleName());
                } else {
                    Log.w(getClass().getSimpleName(), "Expected class '" + listenerClass.getSimpleName() + "' to inherit from NianticPlugin.  Skipping plugin.");
                }
            } catch (Exception e) {
                // Any exception, including a missing class or one thrown by initialize, ends the
                // loop, and plugins already initialized are discarded with the list.
                throw new RuntimeException("Class " + listenerClassName + " is incorrectly configured." + e);
            }
        }
        return listeners;
    }
}
