/*
 * Checks how OmniPushNotificationListenerService handles a notification tap. It caches a payload
 * built from the new intent's type and metadata extras, then sends it to the configured Unity
 * object on each resume and on each reconfiguration, until recordDataInvoked acknowledges it.
 * Messages are read from UnityPlayer's recorded sends as object, method, payload arrays.
 */
package com.calrarix.platform.omni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calrarix.magellan.MagellanUnityPlayerActivity;
import com.calrarix.magellan.testing.Device;
import com.calrarix.magellan.testing.Plugins;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Plays Unity C#, which configures the loaded plugin and acknowledges payloads; notification
 * taps arrive as new intents, each followed by a resume.
 */
@RunWith(RobolectricTestRunner.class)
public class OmniPushNotificationListenerServiceTest {
    private static List<String[]> sent() {
        return UnityPlayer.getSentMessages();
    }

    /**
     * A tap is modelled as pause, optional new intent, then resume. With null only the resume
     * happens, which is what triggers a resend of a cached payload.
     */
    private static void reopen(ActivityController<MagellanUnityPlayerActivity> controller, Intent intent) {
        controller.pause();
        if (intent != null) {
            controller.newIntent(intent);
        }
        controller.resume();
    }

    @Test
    public void payloadsAreResentOnEveryResumeUntilRecorded() throws Exception {
        ActivityController<MagellanUnityPlayerActivity> controller = Device.launch();
        MagellanUnityPlayerActivity activity = controller.get();
        OmniPushNotificationListenerService plugin = Plugins.find(activity, OmniPushNotificationListenerService.class);
        plugin.configurePushNotificationListener("Push", "OnPushOpened", activity);
        // Configuring sends nothing while no payload is cached.
        assertEquals(0, sent().size());

        reopen(controller, new Intent().putExtra("type", "gift").putExtra("metadata", "{\"id\":3}"));
        assertEquals(1, sent().size());
        assertEquals("Push", sent().get(0)[0]);
        assertEquals("OnPushOpened", sent().get(0)[1]);
        JSONObject payload = new JSONObject(sent().get(0)[2]);
        assertEquals("gift", payload.getString("type"));
        assertEquals("{\"id\":3}", payload.getString("metadata"));
        assertEquals("true", payload.getString("pushOpened"));

        // No new intent: the resume alone resends the cached payload, making two messages.
        reopen(controller, null);
        assertEquals(2, sent().size());
        plugin.configurePushNotificationListener("Push", "OnPushOpened", activity);
        // Reconfiguring resends the identical cached payload as the third message.
        assertArrayEquals(sent().get(0), sent().get(2));

        plugin.recordDataInvoked(activity);
        reopen(controller, null);
        // After recordDataInvoked, resuming sends nothing more, so the count stays at 3.
        assertEquals(3, sent().size());

        // Missing or empty extras cache nothing.
        reopen(controller, new Intent().putExtra("type", "gift"));
        // An empty type caches nothing, even when metadata is present; the line above covers
        // missing metadata.
        reopen(controller, new Intent().putExtra("type", "").putExtra("metadata", "m"));
        assertEquals(3, sent().size());
    }
}
