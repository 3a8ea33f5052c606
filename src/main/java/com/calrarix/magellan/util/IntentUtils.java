package com.calrarix.magellan.util;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.calrarix.magellan.MagellanUnityPlayerActivity;

import java.util.UUID;

public class IntentUtils {
  /* Reserved request codes. */
  public static final int NO_OP_REQUEST_CODE = 1;
  /**
   * Fixed codes are kept below DYNAMIC_REQUEST_CODE_START; dynamic codes from getUniqueRequestCode
   * are always negative, so neither set can collide with these.
   */
  public static final int PERMISSIONS_MANAGER_PERMISSION_REQUEST_CODE = 2;
  public static final int LOCATION_MANAGER_LOCATION_UPDATE_CALLBACK_REQUEST_CODE = 3;
  public static final int LOCATION_MANAGER_GEOFENCE_CALLBACK_REQUEST_CODE = 4;
  public static final int ACTIVITY_RECOGNITION_MANAGER_ACTIVITY_UPDATE_CALLBACK_REQUEST_CODE = 5;

  public static final int DYNAMIC_REQUEST_CODE_START = 1000;

  /**
   * A null extras bundle simply leaves the intent without extras.
   */
  public static PendingIntent createPendingIntentForUnityActivity(final int requestCode,
      Bundle extras) {
    Intent unityIntent = new Intent(
        SharedContext.getApplicationContext(), MagellanUnityPlayerActivity.class);

    // Set FLAG_ACTIVITY_CLEAR_TOP so that an existing MagellanUnityPlayerActivity is brought to the
    // front, with any activities above it cleared.
    unityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    if (extras != null) {
      unityIntent.putExtras(extras);
    }

    // If Android version is 31+ add the immutable PendingIntent flag.
    final int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE :
        PendingIntent.FLAG_UPDATE_CURRENT;
    // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same request
    // code.
    return PendingIntent.getActivity(
        SharedContext.getApplicationContext(), requestCode, unityIntent, flags);
  }

  public static int getUniqueRequestCode() {
    // Use PendingIntents with unique request codes. No two of these requests match each other if
    // they have different request codes. This ensures each PendingIntent is associated with a
    // different callback. Otherwise if multiple PendingIntents share the same request code and
    // FLAG_UPDATE_CURRENT is used, only the extra data in the intent is updated and all other
    // PendingIntent attributes are ignored.
    int requestCode = UUID.randomUUID().hashCode();
    // Zero maps to -1 and positive hashes are negated, so the result is always negative;
    // Integer.MIN_VALUE is already negative and passes through unchanged.
    if (requestCode == 0) {
      return -1;
    } else if (requestCode >= 0) {
      return -requestCode;
    }
    return requestCode;
  }
}
