package com.calrarix.platform.omni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.calrarix.magellan.MagellanUnityPlayerActivity;
import com.calrarix.magellan.testing.Device;
import com.calrarix.magellan.testing.Plugins;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays Unity C#, which configures the loaded plugin and acknowledges links; links arrive in the
 * intents that open the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class OmniDeepLinkListenerServiceTest {
    /** Messages to the deep link target (the push plugin also forwards VIEW intents, untargeted). */
    private static List<String[]> sent() {
        List<String[]> sent = new ArrayList<>();
        for (String[] message : UnityPlayer.getSentMessages()) {
            // Messages are [object, method, argument]; only those to the object name configured in
            // this test are kept.
            if (message[0].equals("DeepLinks")) {
                sent.add(message);
            }
        }
        return sent;
    }

    /**
     * Checks the total before taking the newest, so an extra or missing send fails here instead of
     * an older message matching.
     */
    private static String[] lastSent(int expectedCount) {
        List<String[]> sent = sent();
        assertEquals(expectedCount, sent.size());
        return sent.get(sent.size() - 1);
    }

    @Test
    public void linksReachTheConfiguredUnityObjectUntilAcknowledged() throws Exception {
        Device.installProviders();
        // The class is set so the VIEW link opens this activity, as a link into the app would.
        Intent opening = new Intent(Intent.ACTION_VIEW, Uri.parse("magellan://raid/42"))
                .setClass(RuntimeEnvironment.getApplication(), MagellanUnityPlayerActivity.class);
        ActivityController<MagellanUnityPlayerActivity> controller = Device.launch(opening);
        MagellanUnityPlayerActivity activity = controller.get();
        OmniDeepLinkListenerService plugin = Plugins.find(activity, OmniDeepLinkListenerService.class);
        // No target yet: the link is kept until Unity configures one.
        assertEquals(0, sent().size());

        plugin.configureDeepLinkingListener("DeepLinks", "OnDeepLink", activity);
        assertArrayEquals(new String[]{"DeepLinks", "OnDeepLink", "magellan://raid/42"}, lastSent(1));

        // A notification intent carries its link in the "dl" extra, not as the intent's data.
        controller.newIntent(new Intent("com.calrarix.NOTIFICATION").putExtra("dl", "magellan://gift/7"));
        assertArrayEquals(new String[]{"DeepLinks", "OnDeepLink", "magellan://gift/7"}, lastSent(2));
        controller.newIntent(new Intent("com.calrarix.NOTIFICATION"));
        assertEquals(2, sent().size());

        // Until Unity acknowledges it, configuring again sends the cached link again.
        plugin.configureDeepLinkingListener("DeepLinks", "OnDeepLink", activity);
        assertArrayEquals(new String[]{"DeepLinks", "OnDeepLink", "magellan://gift/7"}, lastSent(3));
        // Acknowledging drops the cached link, so configuring again sends nothing.
        plugin.deepLinkInvoked(activity);
        plugin.configureDeepLinkingListener("DeepLinks", "OnDeepLink", activity);
        assertEquals(3, sent().size());

        // After a restart a fresh plugin finds the target in preferences.
        OmniDeepLinkListenerService restarted = new OmniDeepLinkListenerService();
        // This instance is never configured; the target comes from what the first plugin stored.
        restarted.initialize(activity, null);
        // Passed straight to the new instance, not through the activity's plugin list.
        restarted.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("magellan://shop")));
        assertArrayEquals(new String[]{"DeepLinks", "OnDeepLink", "magellan://shop"}, lastSent(4));
    }
}
