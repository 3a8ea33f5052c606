/*
 * Checks the pending intent IntentUtils builds for the game activity: it is an immutable activity
 * intent, and it carries the given request code, the extras and the clear-top flag. Also checks
 * that generated unique request codes are negative.
 */
package com.calrarix.magellan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.calrarix.magellan.MagellanUnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentUtilsTest {
    @Test
    public void pendingIntentsOpenTheGameWithTheirExtras() {
        Bundle extras = new Bundle();
        extras.putString("type", "raid");
        PendingIntent pending = IntentUtils.createPendingIntentForUnityActivity(-42, extras);

        assertTrue(shadowOf(pending).isActivity());
        assertTrue(shadowOf(pending).isImmutable());
        assertEquals(-42, shadowOf(pending).getRequestCode());
        Intent opened = shadowOf(pending).getSavedIntent();
        assertEquals(MagellanUnityPlayerActivity.class.getName(), opened.getComponent().getClassName());
        // Masking isolates the clear-top bit, so any other flags set on the intent don't affect
        // the comparison.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals("raid", opened.getStringExtra("type"));

        // Repeated calls check that negativity holds across many generated codes, not only the
        // first.
        for (int i = 0; i < 1000; i++) {
            assertTrue(IntentUtils.getUniqueRequestCode() < 0);
        }
    }
}
