/*
 * Returns the network operator name from the system telephony service, looked up through the
 * shared application context on every call.
 */
package com.calrarix.magellan.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.calrarix.magellan.util.SharedContext;

public class DeviceManager {
  public String getCarrierInfo() {
    TelephonyManager telephonyManager =
        (TelephonyManager) SharedContext.getApplicationContext()
            .getSystemService(Context.TELEPHONY_SERVICE);
    return telephonyManager.getNetworkOperatorName();
  }
}
