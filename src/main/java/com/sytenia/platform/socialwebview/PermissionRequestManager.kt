package com.sytenia.platform.socialwebview

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks and requests for the social web view. Each request gets its own
 * request code, counted up from FIRST_REQUEST_CODE so they stay apart from PermissionsManager's
 * code (2); the activity hands every permission result to handleRequestPermissionsResult.
 */
object PermissionRequestManager {
  private const val FIRST_REQUEST_CODE = 100
  private var nextRequestCode = FIRST_REQUEST_CODE
  /**
   * Callbacks by request code; each is removed when its result comes, so it runs at most once.
   */
  private val pendingRequests = mutableMapOf<Int, (Boolean) -> Unit>()

  /**
   * Only checks; never prompts the user.
   */
  fun hasPermission(activity: Activity, permission: String): PermissionStatus =
    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
      PermissionStatus.Granted
    } else {
      PermissionStatus.Denied
    }

  fun requestPermission(activity: Activity, permission: String, onResult: (Boolean) -> Unit) {
    // Post-increment: the first request gets 100, the next 101, and no code is handed out twice.
    val requestCode = nextRequestCode++
    pendingRequests[requestCode] = onResult
    ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
  }

  /**
   * Results for codes this manager did not hand out are ignored.
   */
  @JvmStatic
  fun handleRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    val onResult = pendingRequests.remove(requestCode) ?: return
    // An empty grantResults counts as not granted, as does any single denial.
    onResult(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
  }
}
