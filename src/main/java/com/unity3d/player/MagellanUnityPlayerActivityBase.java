package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The activity that hosts the Unity player: it creates the player with the launch intent's Unity
 * command line, shows its view and forwards the activity lifecycle to it.
 */
public class MagellanUnityPlayerActivityBase extends Activity {
    private static final String UNITY_COMMAND_LINE_EXTRA = "unity";

    protected UnityPlayerForActivityOrService mUnityPlayer;

    /**
     * Lets a subclass change the command line before the player starts with it.
     */
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra gives null when the intent has no Unity extra, so overrides must accept
        // null.
        String cmdLine = updateUnityCommandLineArguments(
                getIntent().getStringExtra(UNITY_COMMAND_LINE_EXTRA));
        // Writes the changed command line back, so later readers of the extra see what the player
        // got.
        getIntent().putExtra(UNITY_COMMAND_LINE_EXTRA, cmdLine);
        // The player must exist before setContentView and before any lifecycle call below uses it.
        mUnityPlayer = new UnityPlayerForActivityOrService(this, cmdLine);
        setContentView(mUnityPlayer.getView());
        mUnityPlayer.getView().requestFocus();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent first, so getIntent returns the new intent while the player handles it.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }

    @Override protected void onDestroy() {
        // The player is torn down before the activity's own teardown.
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override protected void onStart() {
        super.onStart();
        mUnityPlayer.onStart();
    }

    @Override protected void onStop() {
        super.onStop();
        mUnityPlayer.onStop();
    }

    @Override protected void onResume() {
        super.onResume();
        mUnityPlayer.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
        mUnityPlayer.onPause();
    }
}
