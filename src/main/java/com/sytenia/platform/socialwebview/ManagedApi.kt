package com.sytenia.platform.socialwebview

import android.app.Activity
import com.sytenia.platform.nativeutil.ManagedProxyManager

/**
 * Started by the managed layer: registers the package detection and permission requests on the
 * social web view proxy.
 */
object ManagedApi {
  const val LIB_NAME = "socialwebview"

  @JvmStatic
  fun start(activity: Activity) {
    // One proxy, named by LIB_NAME, serves both the package and the permission requests.
    val proxy = ManagedProxyManager.initializeProxy(LIB_NAME)
    PackageDetector(activity, proxy).initialize()
    PermissionManager(activity, proxy).initialize()
  }
}
