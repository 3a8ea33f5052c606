/*
 * Checks that DeviceManager's carrier info and the activity's performance metrics pass on the
 * values the system services report, which the test sets through Robolectric shadows.
 */
package com.calrarix.magellan.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.telephony.TelephonyManager;

import com.calrarix.magellan.MagellanUnityPlayerActivity;
import com.calrarix.magellan.performance.PerformanceMetricsManager;
import com.calrarix.magellan.testing.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceServicesTest {
    @Test
    public void carrierAndMemoryFiguresAreWhatTheSystemGives() throws Exception {
        MagellanUnityPlayerActivity activity = Device.launch().get();
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Example Mobile");
        // DeviceManager is built without arguments, yet it must report the operator name set on
        // the launched activity's TelephonyManager.
        assertEquals("Example Mobile", new DeviceManager().getCarrierInfo());

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 6L << 30 is 6 × 2^30 = 6,442,450,944 bytes; the long shift matters because the same
        // value overflows an int.
        memory.totalMem = 6L << 30;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        PerformanceMetricsManager metrics = activity.getPerformanceMetricsManager();
        assertEquals(6L << 30, metrics.getDeviceTotalMemory());
        // The native heap size is not faked, so the expected value comes straight from Debug.
        assertEquals(Debug.getNativeHeapSize(), metrics.getNativeHeapSize());
    }
}
