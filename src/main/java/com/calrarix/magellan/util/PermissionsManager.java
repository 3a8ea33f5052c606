/*
 * Maps platform-neutral permission types onto Android runtime permissions, reports their status
 * and requests them, returning results as futures or, for callers that pass raw enum numbers,
 * through Int32Proto callbacks. Status checks resolve a type to manifest permission names for the
 * running API level through getManifestStrings and then test each with checkSelfPermission; a few
 * types are answered directly or from the notification setting or the GPS provider state. Runtime
 * requests go through ActivityCompat with one request code, and the single static pending future
 * is completed only when onRequestPermissionsResult is called with that code, so only one such
 * request can be outstanding. Google Sign-In uses activity results in the same way to complete its
 * future.
 */
package com.calrarix.magellan.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.calrarix.magellan.MagellanUnityPlayerActivity;
import com.calrarix.tokyostudio.proto.Int32Proto;
import com.calrarix.tokyostudio.proto.PermissionStatus;
import com.calrarix.tokyostudio.proto.PermissionType;
import com.calrarix.tokyostudio.proto.VoidProto;

import java.util.Arrays;

public class PermissionsManager {

  /**
   * Static, so it is shared by every instance; it is non-null exactly while a runtime permission
   * request is outstanding, set in requestGenericPermission and cleared in
   * onRequestPermissionsResult before being completed.
   */
  private static SettableFuture<PermissionStatus> pendingPermissionRequestFuture = null;

  /**
   * Returns the manifest names that together make up the type on the current API level, or null
   * when there is nothing to check or request here. For example BACKGROUND_LOCATION on Q and later
   * yields fine and background location, which must both be granted, while NOTIFICATION below
   * Tiramisu and WRITE_EXTERNAL on R and later yield null.
   */
  private String[] getManifestStrings(PermissionType permission) {
    switch (permission) {
      case ACTIVITY_RECOGNITION:
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
          // Below Q the Play services permission string is used in place of the platform
          // permission added in Q.
          return new String[]{"com.google.android.gms.permission.ACTIVITY_RECOGNITION"};
        } else {
          return new String[]{Manifest.permission.ACTIVITY_RECOGNITION};
        }
      case READ_EXTERNAL:
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
      case FOREGROUND_LOCATION:
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
      case BACKGROUND_LOCATION:
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
          // Below Q there is no separate background permission, so fine location alone is checked.
          return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        } else {
          return new String[]{
              Manifest.permission.ACCESS_FINE_LOCATION,
              Manifest.permission.ACCESS_BACKGROUND_LOCATION
          };
        }
      case MICROPHONE:
        return new String[]{Manifest.permission.RECORD_AUDIO};
      case CAMERA:
        return new String[]{Manifest.permission.CAMERA};
      case NOTIFICATION:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          return new String[]{Manifest.permission.POST_NOTIFICATIONS};
        } else {
          return null;
        }
      case MEDIA_LOCATION:
        return new String[]{Manifest.permission.ACCESS_MEDIA_LOCATION};
      case WRITE_EXTERNAL:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          return null;
        } else {
          return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
      // Types with no case here, such as GPS_PROVIDER or the photo library types, are logged as
      // invalid; getPermissionStatus and requestPermission answer those types before calling here.
      default:
        Logger.error("Invalid permission type: %s", permission);
        return null;
    }
  }

  /**
   * Special cases are answered first; types that break out of the switch, and all others, are
   * checked by name with GRANTED only if every name is granted. Example: WRITE_EXTERNAL on R and
   * later is GRANTED without any check, while below R the storage write permission is tested. A
   * type with no manifest names gives UNKNOWN_STATUS.
   */
  public PermissionStatus getPermissionStatus(PermissionType permission) {
    switch (permission) {
      case PHOTO_LIBRARY:
      case PHOTO_LIBRARY_ADD_ONLY:
      case APP_TRACKING:
        return PermissionStatus.GRANTED;
      case WRITE_EXTERNAL:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          return PermissionStatus.GRANTED;
        }
        break;
      case ACTIVITY_RECOGNITION:
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
          return PermissionStatus.GRANTED;
        }
        break;
      case GPS_PROVIDER:
        // This is the provider switch in system settings rather than a runtime permission, so it
        // is read from the system location service.
        return getGpsProviderStatus();
      case NOTIFICATION:
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
          // Below Tiramisu there is no runtime notification permission, so the app-level
          // notifications-enabled setting is reported instead.
          return getNotificationPermissionStatus();
        }
        break;
      default:
        break;
    }
    String[] manifestStrings = getManifestStrings(permission);
    return manifestStrings != null ? getGenericPermissionStatus(manifestStrings) : PermissionStatus.UNKNOWN_STATUS;
  }

  public ListenableFuture<PermissionStatus> requestPermission(PermissionType permission) {
    // Already granted types resolve at once without any UI, so requestGenericPermission is not
    // entered for them.
    if (getPermissionStatus(permission) == PermissionStatus.GRANTED) {
      return Futures.immediateFuture(PermissionStatus.GRANTED);
    }
    switch (permission) {
      case GPS_PROVIDER:
        // Opening location settings needs a live activity; the future completes only after the
        // settings screen returns, by rereading the provider state, so whatever the user chose
        // there decides the result.
        MagellanUnityPlayerActivity activity = MagellanUnityPlayerActivity.getActivity();
        if (activity == null) {
          Logger.warning("Cannot request permissions while activity is not active");
          return Futures.immediateFuture(PermissionStatus.UNKNOWN_STATUS);
        }
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SettableFuture<PermissionStatus> gpsProviderFuture = SettableFuture.create();
        activity.startActivityForResult(intent, (requestCode, resultIntent) -> gpsProviderFuture.set(getGpsProviderStatus()));
        return gpsProviderFuture;
      case PHOTO_LIBRARY:
      case PHOTO_LIBRARY_ADD_ONLY:
      case APP_TRACKING:
        return Futures.immediateFuture(PermissionStatus.GRANTED);
      case NOTIFICATION:
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
          // Below Tiramisu there is nothing to request, so the current notifications-enabled state
          // is returned; on Tiramisu and later control falls through to the generic request.
          return Futures.immediateFuture(getNotificationPermissionStatus());
        }
        //fall through to default
      default: // request the permission normally
        String[] manifestStrings = getManifestStrings(permission);
        return manifestStrings != null ? requestGenericPermission(manifestStrings) : Futures.immediateFuture(PermissionStatus.UNKNOWN_STATUS);
    }
  }

  /**
   * True when any manifest name for the type is denied and shouldShowRequestPermissionRationale
   * returns false for it. False for the types handled in the first case, for types with no
   * manifest names, and when no activity is available.
   */
  public boolean isAlwaysDenied(PermissionType permission) {
    switch (permission) {
      case PHOTO_LIBRARY:
      case APP_TRACKING:
      case PHOTO_LIBRARY_ADD_ONLY:
        // These are always fine
        return false;
      default:
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
          if (permission == PermissionType.NOTIFICATION) {
            // Below Tiramisu the notifications-enabled setting is the only gate, so a disabled
            // setting counts here.
            return getNotificationPermissionStatus() == PermissionStatus.DENIED;
          }
        }
        // Check all permissions normally
        String[] permissions = getManifestStrings(permission);
        if (permissions == null) {
          return false;
        }
        MagellanUnityPlayerActivity activity = MagellanUnityPlayerActivity.getActivity();
        if (activity == null) {
          Logger.warning("Cannot query denied status while activity is not active");
          return false;
        } else {
          for (String permissionStr : permissions) {
            if (getGenericPermissionStatus(permissionStr) == PermissionStatus.DENIED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionStr)) {
              return true;
            }
          }
          return false;
        }
    }
  }

  /**
   * The first name that fails checkSelfPermission returns DENIED; GRANTED needs every name to
   * pass, and an empty array yields GRANTED.
   */
  private PermissionStatus getGenericPermissionStatus(String... permissions) {
    Context appContext = SharedContext.getApplicationContext();
    for (String str : permissions) {
      if (ContextCompat.checkSelfPermission(appContext, str) != PackageManager.PERMISSION_GRANTED) {
        return PermissionStatus.DENIED;
      }
    }
    return PermissionStatus.GRANTED;
  }

  /**
   * onRequestPermissionsResult ignores results carrying any other code, so this value is what
   * marks a result as belonging to this class.
   */
  private static final int PERMISSION_REQUEST_CODE =
      IntentUtils.PERMISSIONS_MANAGER_PERMISSION_REQUEST_CODE;

  private PermissionStatus getNotificationPermissionStatus() {
    return NotificationManagerCompat.from(SharedContext.getApplicationContext())
        .areNotificationsEnabled() ? PermissionStatus.GRANTED : PermissionStatus.DENIED;
  }

  /**
   * Used both for status checks and to resolve the future once the location settings screen
   * closes.
   */
  private PermissionStatus getGpsProviderStatus() {
    return ((LocationManager) SharedContext.getApplicationContext().getSystemService(Context.LOCATION_SERVICE))
        .isProviderEnabled(LocationManager.GPS_PROVIDER) ? PermissionStatus.GRANTED : PermissionStatus.DENIED;
  }

  /**
   * Needs a live activity to show the dialog and refuses a second request while one is pending;
   * both refusals resolve to UNKNOWN_STATUS instead of failing. The returned future stays open
   * until onRequestPermissionsResult receives PERMISSION_REQUEST_CODE.
   */
  private ListenableFuture<PermissionStatus> requestGenericPermission(String... permissions) {
    MagellanUnityPlayerActivity activity = MagellanUnityPlayerActivity.getActivity();
    if (activity == null) {
      Logger.warning("Cannot request permissions while activity is not active");
      return Futures.immediateFuture(PermissionStatus.UNKNOWN_STATUS);
    }
    if (pendingPermissionRequestFuture != null) {
      Logger.warning("Cannot request multiple permissions at the same time");
      return Futures.immediateFuture(PermissionStatus.UNKNOWN_STATUS);
    }
    // Stored before the dialog is requested so the result handler finds it.
    pendingPermissionRequestFuture = SettableFuture.create();
    ActivityCompat.requestPermissions(
        activity, permissions, PERMISSION_REQUEST_CODE);
    return pendingPermissionRequestFuture;
  }

  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode != PERMISSION_REQUEST_CODE) {
      return;
    }
    // A matching result with nothing pending is logged and dropped.
    if (pendingPermissionRequestFuture == null) {
      Logger.warning("Received unexpected permissions result: %s; %s", Arrays.toString(permissions), Arrays.toString(grantResults));
      return;
    }
    // The field is cleared before the future is set, so listeners reacting to the result can start
    // a new request without being refused as a duplicate.
    SettableFuture<PermissionStatus> pendingFuture = pendingPermissionRequestFuture;
    pendingPermissionRequestFuture = null;
    // GRANTED only when every result came back granted, so a two-permission request such as
    // background location on Q and later needs both; an empty (cancelled) result is DENIED.
    boolean allGranted = grantResults != null && grantResults.length > 0;
    for (int i = 0; allGranted && i < grantResults.length; i++) {
      allGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
    }
    pendingFuture.set(allGranted ? PermissionStatus.GRANTED : PermissionStatus.DENIED);
  }

  /**
   * Converts the raw number to a PermissionType and returns getPermissionStatus as its enum
   * number.
   */
  private int getPermissionStatusRaw(int permissionTypeEnum) {
    PermissionType permissionType = PermissionType.forNumber(permissionTypeEnum);
    if (permissionType == null) {
      Logger.error("Invalid permission type: %d", permissionTypeEnum);
      // DENIED is the status sent to native callers for an invalid type; requestPermissionRaw
      // reports the same value.
      return PermissionStatus.DENIED.getNumber();
    }
    return getPermissionStatus(permissionType).getNumber();
  }

  /**
   * An invalid number answers the callback at once with DENIED. A valid one starts
   * requestPermission through runOnMainThread and delivers the status number on the background
   * executor, with a failed future also reported as DENIED.
   */
  private void requestPermissionRaw(
      int permissionTypeEnum, final NativeCallback<Int32Proto> callback) {
    PermissionType permissionType = PermissionType.forNumber(permissionTypeEnum);
    if (permissionType == null) {
      Logger.error("Invalid permission type: %d", permissionTypeEnum);
      callback.invoke(Int32Proto.newBuilder()
          .setValue(PermissionStatus.DENIED.getNumber())
          .build());
      return;
    }
    SharedContext.runOnMainThread(() -> {
      Futures.addCallback(requestPermission(permissionType), new FutureCallback<PermissionStatus>() {
        @Override public void onSuccess(PermissionStatus status) {
          callback.invoke(Int32Proto.newBuilder().setValue(status.getNumber()).build());
        }
        @Override public void onFailure(Throwable t) {
          Logger.error("Permission request failed: %s", t);
          callback.invoke(Int32Proto.newBuilder().setValue(PermissionStatus.DENIED.getNumber()).build());
        }
      }, SharedContext.getBackgroundExecutor());
    });
  }

  /**
   * An invalid number is treated as not always denied.
   */
  private boolean isAlwaysDeniedRaw(int permissionTypeEnum) {
    PermissionType permissionType = PermissionType.forNumber(permissionTypeEnum);
    if (permissionType == null) {
      Logger.error("Invalid permission type: %d", permissionTypeEnum);
      return false;
    }
    return isAlwaysDenied(permissionType);
  }

  /**
   * The callback fires once the app details screen returns, or at once when there is no activity,
   * and carries no result, so any change made there must be read by querying status again.
   */
  private void openApplicationSettings(NativeCallback<VoidProto> callback) {
    MagellanUnityPlayerActivity activity = MagellanUnityPlayerActivity.getActivity();
    if (activity == null) {
      Logger.warning("Cannot open application settings while activity is not active");
      callback.invoke(VoidProto.getDefaultInstance());
      return;
    }
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:" + activity.getPackageName()));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivityForResult(intent, (requestCode, resultIntent) -> callback.invoke(VoidProto.getDefaultInstance()));
  }

  /// Google Sign-In

  public GoogleSignInAccount getSignedInGoogleAccount() {
    // Returns null when no account has signed in.
    return GoogleSignIn.getLastSignedInAccount(SharedContext.getApplicationContext());
  }

  /**
   * Resolves at once when the current account already holds every requested scope, and fails at
   * once with IllegalStateException when there is no activity. Otherwise it runs a sign-in or
   * consent flow through startActivityForResult and completes the future from the result intent:
   * with no account a full sign-in asking for the scopes is started, and with an account the
   * scopes are requested for it through GoogleSignIn.requestPermissions.
   */
  public ListenableFuture<GoogleSignInAccount> signInToGoogle(Scope... scopes) {
    GoogleSignInAccount signInAccount = getSignedInGoogleAccount();
    if (GoogleSignIn.hasPermissions(signInAccount, scopes)) {
      return Futures.immediateFuture(signInAccount);
    }

    MagellanUnityPlayerActivity activity = MagellanUnityPlayerActivity.getActivity();
    if (activity == null) {
      return Futures.immediateFailedFuture(new IllegalStateException(
          "Cannot perform Google sign-in while activity is not available")
      );
    }

    SettableFuture<GoogleSignInAccount> future = SettableFuture.create();
    BiConsumer<Integer, Intent> callback = (requestCode, resultIntent) -> {
      try {
        // getResult throws when the task did not succeed, and the catch turns that into a failed
        // future.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(resultIntent);
        future.set(task.getResult());
      } catch (Exception ex) {
        future.setException(ex);
      }
    };

    if (signInAccount == null) {
      GoogleSignInOptions.Builder optionsBuilder =
          new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);

      // requestScopes takes a first scope plus varargs, so the array is split into head and rest;
      // for scopes a, b, c it passes a and then [b, c].
      if (scopes.length != 0) {
        optionsBuilder.requestScopes(scopes[0], Lists.newArrayList(scopes).subList(1, scopes.length)
            .toArray(new Scope[]{}));
      }

      GoogleSignInOptions gso = optionsBuilder.build();
      GoogleSignInClient signInClient = GoogleSignIn.getClient(activity, gso);
      activity.startActivityForResult(signInClient.getSignInIntent(), callback);

    } else {
      // The activity hands this lambda a request code, which requestPermissions uses to launch its
      // consent screen for the existing account.
      activity.startActivityForResult(requestCode ->
          GoogleSignIn.requestPermissions(activity, requestCode, signInAccount, scopes), callback);
    }

    return future;
  }
}
