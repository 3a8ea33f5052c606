package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Unity's player class (the Unity engine is not part of this tree). It holds the
 * activity the player runs in and records and prints each message sent to a Unity object, where
 * Unity would hand it to the named C# method.
 */
public class UnityPlayer {
    public static Activity currentActivity;

    private static final List<String[]> sentMessages = new ArrayList<>();

    /**
     * Only records and prints; Unity delivers it to the C# method.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        synchronized (sentMessages) {
            sentMessages.add(new String[]{gameObject, method, message});
        }
        System.out.println("[unity] UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }

    /**
     * The messages sent so far, oldest first, each as {gameObject, method, message}.
     */
    public static List<String[]> getSentMessages() {
        synchronized (sentMessages) {
            return new ArrayList<>(sentMessages);
        }
    }
}
