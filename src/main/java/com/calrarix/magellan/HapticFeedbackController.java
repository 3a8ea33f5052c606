package com.calrarix.magellan;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Generates haptic feedback on an Android device
 */
public class HapticFeedbackController {
    /**
     * Index is the requested feedback type. Value is the constant handed to performHapticFeedback,
     * or -1 for no feedback. Types 2 and 6 both map to KEYBOARD_TAP.
     */
    private final static List<Integer> feedbackTypes = new ArrayList<>();

    static {
        // Index is the requested feedback type; value is the Android feedback constant, or -1 for none.
        feedbackTypes.add(-1);
        feedbackTypes.add(HapticFeedbackConstants.LONG_PRESS);
        feedbackTypes.add(HapticFeedbackConstants.KEYBOARD_TAP);
        feedbackTypes.add(HapticFeedbackConstants.VIRTUAL_KEY);
        feedbackTypes.add(HapticFeedbackConstants.CLOCK_TICK);
        feedbackTypes.add(HapticFeedbackConstants.CONTEXT_CLICK);
        feedbackTypes.add(HapticFeedbackConstants.KEYBOARD_TAP);
        feedbackTypes.add(HapticFeedbackConstants.KEYBOARD_RELEASE);
        feedbackTypes.add(HapticFeedbackConstants.VIRTUAL_KEY_RELEASE);
        feedbackTypes.add(HapticFeedbackConstants.TEXT_HANDLE_MOVE);
    }

    /**
     * Retrieves the currently active window and calls performHapticFeedback, but only if feedback is relevant
     * If the current feedback type isn't in feedbackTypes, ensures that it's ignored
     */
    public static void generate(int feedbackType) {
        // Out-of-range types and -1 entries return silently, e.g. 0 or 10 produce no vibration.
        if (feedbackType < 0 || feedbackType >= feedbackTypes.size() || feedbackTypes.get(feedbackType) < 0) {
            return;
        }

        if (UnityPlayer.currentActivity == null) {
            return;
        }

        // peekDecorView does not create the decor view, so this yields null instead of forcing one
        // into existence.
        View currentView = UnityPlayer.currentActivity.getWindow().peekDecorView();
        if (currentView == null) {
            return;
        }

        // FLAG_IGNORE_GLOBAL_SETTING plays feedback even when the user has haptics turned off
        // system-wide.
        currentView.performHapticFeedback(feedbackTypes.get(feedbackType),
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }
}
