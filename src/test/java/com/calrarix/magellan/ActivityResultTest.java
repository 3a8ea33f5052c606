/*
 * Checks the activity's callback form of startActivityForResult. Each request takes the next
 * request code, and a result reaches the callback registered for its code once. Every
 * onActivityResult call goes to the plugins, whether or not its code has a callback. Two requests
 * are started, their results arrive in reverse order, and then a repeated code and a code that was
 * never handed out are delivered.
 */
package com.calrarix.magellan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calrarix.magellan.testing.Device;
import com.calrarix.magellan.testing.Plugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultTest {
    @Test
    public void eachResultReachesItsCallbackOnceAndEveryResultReachesThePlugins() throws Exception {
        MagellanUnityPlayerActivity activity = Device.launch().get();
        List<String> pluginCalls = Plugins.record(activity);
        List<String> results = new ArrayList<>();

        Intent pick = new Intent(Intent.ACTION_PICK);
        activity.startActivityForResult(pick, (resultCode, data) -> results.add("pick " + resultCode + " " + data.getAction()));
        ShadowActivity.IntentForResult first = shadowOf(activity).getNextStartedActivityForResult();
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW), (resultCode, data) -> results.add("view " + resultCode));
        ShadowActivity.IntentForResult second = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, first.intent.getAction());
        // Request codes are handed out one after another, so the second request's code is the
        // first's plus one.
        assertEquals(first.requestCode + 1, second.requestCode);

        // The second request is answered first, so the callbacks must be matched by request code,
        // not by the order the requests started.
        shadowOf(activity).receiveResult(second.intent, Activity.RESULT_CANCELED, null);
        shadowOf(activity).receiveResult(first.intent, Activity.RESULT_OK, new Intent("picked"));
        // A second result for a code already answered, and one for a code never handed out.
        shadowOf(activity).callOnActivityResult(first.requestCode, Activity.RESULT_OK, new Intent("again"));
        shadowOf(activity).callOnActivityResult(7, Activity.RESULT_OK, null);

        // RESULT_CANCELED is 0 and RESULT_OK is -1, which gives "view 0" and "pick -1 picked"; the
        // repeated result and code 7 reach no callback.
        assertEquals(Arrays.asList("view 0", "pick -1 picked"), results);
        // All four calls reach the plugins in arrival order, including the repeat for the first
        // code and the unknown code 7.
        assertEquals(Arrays.asList(
                "onActivityResult " + second.requestCode + " 0",
                "onActivityResult " + first.requestCode + " -1",
                "onActivityResult " + first.requestCode + " -1",
                "onActivityResult 7 -1"), pluginCalls);
    }
}
