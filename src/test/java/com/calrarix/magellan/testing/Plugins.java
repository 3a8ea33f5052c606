/*
 * Gives tests reach into the activity's plugin list through reflection. loadedBy reads the
 * activity's private pluginNotifier field, then that notifier's private plugins field, and returns
 * that list itself. find scans the list for a plugin of a given type. record appends a plugin that
 * logs every lifecycle and result callback it receives into a list the caller keeps.
 */
package com.calrarix.magellan.testing;

import android.content.Intent;
import android.os.Bundle;

import com.calrarix.magellan.MagellanUnityPlayerActivity;
import com.sytenia.platform.launcher.NianticPlugin;
import com.sytenia.platform.launcher.NianticPluginNotifier;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reaches the plugins the activity loaded from its manifest, and adds a plugin that records the
 * calls it gets.
 */
public final class Plugins {
    private Plugins() {}

    @SuppressWarnings("unchecked")
    public static List<NianticPlugin> loadedBy(MagellanUnityPlayerActivity activity) throws Exception {
        // Reflection returns the field's own list object, so record's add goes straight into the
        // notifier's list.
        Field notifierField = MagellanUnityPlayerActivity.class.getDeclaredField("pluginNotifier");
        notifierField.setAccessible(true);
        Object notifier = notifierField.get(activity);
        Field pluginsField = NianticPluginNotifier.class.getDeclaredField("plugins");
        pluginsField.setAccessible(true);
        return (List<NianticPlugin>) pluginsField.get(notifier);
    }

    @SuppressWarnings("unchecked")
    public static <T extends NianticPlugin> T find(MagellanUnityPlayerActivity activity, Class<T> type) throws Exception {
        for (NianticPlugin plugin : loadedBy(activity)) {
            if (type.isInstance(plugin)) {
                return (T) plugin;
            }
        }
        throw new AssertionError(type + " was not loaded");
    }

    /** Adds a recorder after the loaded plugins; it records each call as a line. */
    public static List<String> record(MagellanUnityPlayerActivity activity) throws Exception {
        // The list starts empty and grows as callbacks arrive. Entries are plain strings such as
        // "onActivityResult 7 -1" or "onRequestPermissionsResult 3 [android.permission.CAMERA]
        // [0]".
        List<String> calls = new ArrayList<>();
        loadedBy(activity).add(new NianticPlugin() {
            @Override public void onNewIntent(Intent intent) { calls.add("onNewIntent " + intent.getAction()); }
            @Override public void onStart() { calls.add("onStart"); }
            @Override public void onRestart() { calls.add("onRestart"); }
            @Override public void onResume() { calls.add("onResume"); }
            @Override public void onPause() { calls.add("onPause"); }
            @Override public void onStop() { calls.add("onStop"); }
            @Override public void onDestroy() { calls.add("onDestroy"); }
            @Override public void onBackPressed() { calls.add("onBackPressed"); }
            @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
                calls.add("onActivityResult " + requestCode + " " + resultCode);
            }
            @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                calls.add("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                        + " " + Arrays.toString(grantResults));
            }
        });
        return calls;
    }
}
