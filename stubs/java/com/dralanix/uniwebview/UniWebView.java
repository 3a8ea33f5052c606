package com.dralanix.uniwebview;

import com.unity3d.player.UnityPlayer;

/**
 * Stand-in for the UniWebView plugin's web view (an outside Unity plugin, not served by any
 * registry): a named web view whose message sender hands messages to Unity.
 */
public class UniWebView {
    private final String name;
    private final MessageSender messageSender = new MessageSender();

    public UniWebView(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public MessageSender getMessageSender() {
        return messageSender;
    }

    /** Sends a web view's message to the Unity object of the same name. */
    public static class MessageSender {
        public void sendUnityMessage(String name, UnityMethod method, String message) {
            UnityPlayer.UnitySendMessage(name, method.name(), message);
        }
    }
}
