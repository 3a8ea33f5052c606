/*
 * Checks how HapticFeedbackController.generate maps type numbers to View haptic feedback
 * constants. The feedback is performed on the decor view of Unity's current activity, always with
 * FLAG_IGNORE_GLOBAL_SETTING. Types with no mapping and types out of range must cause no call.
 */
package com.calrarix.magellan;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoMoreInteractions;
import static org.mockito.Mockito.when;

import android.app.Activity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;

import com.calrarix.magellan.testing.Device;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric does not record feedback performed with flags, so the test watches a decor view of
 * its own, set as Unity's current activity's.
 */
@RunWith(RobolectricTestRunner.class)
public class HapticFeedbackControllerTest {
    @Test
    public void mappedTypesPerformTheirFeedbackOnTheDecorView() throws Exception {
        Device.launch();
        // This call runs against the real launched activity before the mock is installed, so it is
        // left out of the verification below; it only has to complete without throwing.
        HapticFeedbackController.generate(2);

        View decor = mock(View.class);
        Window window = mock(Window.class);
        when(window.peekDecorView()).thenReturn(decor);
        Activity current = mock(Activity.class);
        when(current.getWindow()).thenReturn(window);
        // Replacing Unity's current activity sends the lookup through getWindow().peekDecorView()
        // to the mock decor view.
        UnityPlayer.currentActivity = current;

        HapticFeedbackController.generate(1);
        HapticFeedbackController.generate(2);
        HapticFeedbackController.generate(6);
        HapticFeedbackController.generate(9);
        // Type 0 maps to no feedback, and types out of range are ignored.
        HapticFeedbackController.generate(0);
        HapticFeedbackController.generate(-1);
        HapticFeedbackController.generate(10);

        int always = HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING;
        verify(decor).performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, always);
        // The four mapped types 1, 2, 6 and 9 yield one LONG_PRESS, two KEYBOARD_TAP and one
        // TEXT_HANDLE_MOVE; the test does not fix which type gives which.
        verify(decor, org.mockito.Mockito.times(2)).performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, always);
        verify(decor).performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE, always);
        // No other call on the decor means types 0, -1 and 10 performed nothing.
        verifyNoMoreInteractions(decor);
    }
}
