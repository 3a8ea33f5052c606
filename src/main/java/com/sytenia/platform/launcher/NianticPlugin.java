package com.sytenia.platform.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerForActivityOrService;

/**
 * Base of the plugins listed in the manifest's meta-data. NianticPluginLoader creates each one
 * with the public no-arg constructor and initializes it; the activity then hands it every
 * lifecycle call through NianticPluginNotifier. Every hook does nothing unless overridden.
 */
public abstract class NianticPlugin {
    /**
     * Null until initialize runs, so a hook called earlier sees null.
     */
    protected Context context;

    /**
     * An override has to call super, or context stays null.
     */
    public void initialize(Context context, UnityPlayerForActivityOrService unityPlayer) {
        this.context = context;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
    }

    /**
     * Every plugin receives every result, so each has to check the request code itself.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
