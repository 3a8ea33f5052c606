package com.sytenia.platform.sharedlogin

import android.app.Activity
import com.sytenia.platform.nativeutil.ManagedProxyManager

/**
 * Started by the managed layer: registers the login token and device id requests on the shared
 * login proxy.
 */
object ManagedApi {
  const val LIB_NAME = "sharedlogin"

  @JvmStatic
  fun start(activity: Activity) {
    // Both managers register on one proxy, so it is created before either of them.
    val proxy = ManagedProxyManager.initializeProxy(LIB_NAME)
    TokenRequestManager(activity, proxy).initialize()
    DeviceIdManager(activity, proxy).initialize()
  }
}
