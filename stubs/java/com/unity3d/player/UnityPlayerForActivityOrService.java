package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for Unity's player view (the Unity engine is not part of this tree). It keeps the
 * command line it was started with, shows a plain view in the activity, and prints the lifecycle
 * calls that Unity's player would act on.
 */
public class UnityPlayerForActivityOrService {
    private final String commandLine;
    private final FrameLayout view;

    public UnityPlayerForActivityOrService(Activity activity, String commandLine) {
        this.commandLine = commandLine;
        this.view = new FrameLayout(activity);
        UnityPlayer.currentActivity = activity;
        print("started with command line: " + commandLine);
    }

    public String getCommandLine() {
        return commandLine;
    }

    public View getView() {
        return view;
    }

    public void onStart() {
        print("onStart");
    }

    public void onResume() {
        print("onResume");
    }

    /**
     * Only prints, like the other lifecycle calls; Unity pauses its engine here.
     */
    public void onPause() {
        print("onPause");
    }

    public void onStop() {
        print("onStop");
    }

    public void newIntent(Intent intent) {
        print("newIntent " + intent);
    }

    public void destroy() {
        print("destroy");
    }

    private static void print(String line) {
        System.out.println("[unity] player " + line);
    }
}
