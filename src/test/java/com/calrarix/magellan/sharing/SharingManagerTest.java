/*
 * Checks, through SharingManager's singleton, that text and image shares start activities from the
 * launched activity. The started intents are read back from the Robolectric shadow's queue. Text
 * is expected as a direct ACTION_SEND, while images arrive wrapped in a chooser.
 */
package com.calrarix.magellan.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.calrarix.magellan.MagellanUnityPlayerActivity;
import com.calrarix.magellan.testing.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SharingManagerTest {
    private static Intent sharedThroughChooser(MagellanUnityPlayerActivity activity) {
        // getNextStartedActivity takes the next queued intent, so successive calls consume shares
        // in the order they were made.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void textAndImagesAreSharedThroughTheActivity() throws Exception {
        MagellanUnityPlayerActivity activity = Device.launch().get();
        SharingManager sharing = SharingManager.getInstance();

        sharing.shareText("Join my raid!");
        Intent text = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("text/plain", text.getType());
        assertEquals("Join my raid!", text.getStringExtra(Intent.EXTRA_TEXT));

        sharing.shareImageFiles(new String[]{"content://media/external/images/media/7"}, "Look");
        Intent one = sharedThroughChooser(activity);
        assertEquals(Intent.ACTION_SEND, one.getAction());
        assertEquals(Uri.parse("content://media/external/images/media/7"),
                one.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertEquals("Look", one.getStringExtra(Intent.EXTRA_TEXT));
        // A single image goes out as image/jpeg with the read-URI grant, so the receiving app can
        // open the content URI.
        assertEquals("image/jpeg", one.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION,
                one.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Two URIs switch the action to ACTION_SEND_MULTIPLE, and an empty caption must leave out
        // the text extra entirely.
        sharing.shareImageFiles(new String[]{"content://a/1", "content://a/2"}, "");
        Intent several = sharedThroughChooser(activity);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, several.getAction());
        assertEquals(Arrays.asList(Uri.parse("content://a/1"), Uri.parse("content://a/2")),
                several.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class));
        assertFalse(several.hasExtra(Intent.EXTRA_TEXT));
    }
}
