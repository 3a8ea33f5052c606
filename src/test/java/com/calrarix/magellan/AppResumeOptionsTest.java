/*
 * Checks that the "type" and "metadata" extras of an intent become the notification part of an
 * AppResumeOptionsProto. That part can be read only once, both for the launch intent and for later
 * new intents.
 */
package com.calrarix.magellan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.calrarix.magellan.testing.Device;
import com.calrarix.magellan.util.NativeProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import calrarix.tokyostudio.proto.AppLifecycle.AppResumeOptionsProto;

@RunWith(RobolectricTestRunner.class)
public class AppResumeOptionsTest {
    @SuppressWarnings("unchecked")
    private static AppResumeOptionsProto readOptions(MagellanUnityPlayerActivity activity) {
        NativeProto<AppResumeOptionsProto> options = NativeProto.instantiate(1);
        activity.getAndClearAppResumeOptions(options);
        return options.get(AppResumeOptionsProto.parser());
    }

    @Test
    public void notificationOptionsOfTheOpeningIntentAreReturnedOnce() throws Exception {
        Device.installProviders();
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MagellanUnityPlayerActivity.class)
                .putExtra("type", "gift").putExtra("metadata", "{\"id\":7}");
        ActivityController<MagellanUnityPlayerActivity> controller = Device.launch(launch);
        MagellanUnityPlayerActivity activity = controller.get();

        AppResumeOptionsProto options = readOptions(activity);
        assertEquals("gift", options.getNotification().getType());
        assertEquals("{\"id\":7}", options.getNotification().getMetadata());
        // A second read has no notification because the first read cleared it.
        assertFalse(readOptions(activity).hasNotification());

        // A new intent with both extras supplies fresh options, which are again returned once.
        controller.newIntent(new Intent().putExtra("type", "raid").putExtra("metadata", "m"));
        assertEquals("raid", readOptions(activity).getNotification().getType());
        assertFalse(readOptions(activity).hasNotification());

        // An intent with a type but no metadata gives no notification at all.
        controller.newIntent(new Intent().putExtra("type", "raid"));
        assertFalse(readOptions(activity).hasNotification());
    }
}
