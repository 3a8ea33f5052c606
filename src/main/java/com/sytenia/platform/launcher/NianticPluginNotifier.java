/*
 * Forwards each activity lifecycle and result call to all plugins in list order. Every public
 * method wraps one plugin hook in forEachPlugin, so the plugins receive calls in the same sequence
 * the activity makes them.
 */
package com.sytenia.platform.launcher;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;
import java.util.function.Consumer;

/**
 * Hands each activity call to every plugin, in the order the loader returned them.
 */
public class NianticPluginNotifier {
    /**
     * The list passed to the constructor is kept as given, not copied.
     */
    private final List<NianticPlugin> plugins;

    public NianticPluginNotifier(List<NianticPlugin> plugins) {
        this.plugins = plugins;
    }

    /**
     * An exception thrown by one plugin leaves this loop, so the plugins after it in the list miss
     * that call.
     */
    private void forEachPlugin(Consumer<NianticPlugin> call) {
        for (NianticPlugin plugin : plugins) {
            call.accept(plugin);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        forEachPlugin(plugin -> plugin.onCreate(savedInstanceState));
    }

    public void onNewIntent(Intent intent) {
        forEachPlugin(plugin -> plugin.onNewIntent(intent));
    }

    public void onStart() {
        forEachPlugin(plugin -> plugin.onStart());
    }

    public void onRestart() {
        forEachPlugin(plugin -> plugin.onRestart());
    }

    public void onResume() {
        forEachPlugin(plugin -> plugin.onResume());
    }

    public void onPause() {
        forEachPlugin(plugin -> plugin.onPause());
    }

    public void onStop() {
        forEachPlugin(plugin -> plugin.onStop());
    }

    public void onDestroy() {
        forEachPlugin(plugin -> plugin.onDestroy());
    }

    public void onBackPressed() {
        forEachPlugin(plugin -> plugin.onBackPressed());
    }

    /**
     * Every plugin gets every result whatever its request code, so each plugin must ignore the
     * codes it did not start itself.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        forEachPlugin(plugin -> plugin.onActivityResult(requestCode, resultCode, data));
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The same arrays are passed to every plugin in turn, so a change one plugin makes to them
        // is seen by the plugins after it.
        forEachPlugin(plugin -> plugin.onRequestPermissionsResult(requestCode, permissions, grantResults));
    }
}
