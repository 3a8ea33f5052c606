package com.sytenia.platform.iap.googleplay

import android.app.Activity
import com.sytenia.platform.nativeutil.NativeMessageReceiver
import com.sytenia.platform.nativeutil.NiaAssert
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The Google Play IAP module as the managed layer drives it. Everything runs on one thread, in
 * order, so the module needs no locking; an exception in it is logged instead of ending the app.
 */
class ManagedApi {
  private var root: GooglePlayIapRoot? = null
  /**
   * Read and set on the caller's thread, before anything is queued on the IAP thread.
   */
  private var isDisposed = false

  /**
   * A single thread runs the coroutines in launch order, so root and the handlers are only touched
   * there.
   */
  private val iapDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
  private val iapScope = CoroutineScope(iapDispatcher +
    CoroutineExceptionHandler { _, exception ->
      IapLog.error("Unhandled exception occurred! Details:\n${exception.stackTraceToString()}")
    })

  fun start(managedCallback: NativeMessageReceiver, activity: Activity) {
    if (isDisposed) {
      // Per NiaAssertException, only debug builds throw here; other builds skip the start.
      NiaAssert.fail("ManagedApi.start called after ManagedApi has been disposed")
      return
    }
    iapScope.launch {
      // Checked on the IAP thread, so two start calls can never both create a root.
      if (root != null) {
        IapLog.error("ManagedApi.start should only be called once")
        return@launch
      }
      root = GooglePlayIapRoot(iapScope, managedCallback, activity).also { it.initialize() }
    }
  }

  fun dispose() {
    if (isDisposed) {
      NiaAssert.fail("Attempted to dispose ManagedApi multiple times")
      return
    }
    isDisposed = true
    // After cancellation, new launches on the scope never run, so late messages are not handled.
    iapScope.cancel("Cancelled from ManagedApi.dispose")
    iapDispatcher.close()
  }

  /**
   * A message that arrives before start has run is dropped.
   */
  fun receiveMessage(messageModeStr: String, requestName: String, requestId: Int, jsonStr: String) {
    if (isDisposed) {
      NiaAssert.fail("ManagedApi.receiveMessage called after ManagedApi has been disposed")
      return
    }
    iapScope.launch {
      // Runs after any start that was queued before it, because both go through the one thread in
      // order.
      root?.receiveMessage(messageModeStr, requestName, requestId, jsonStr)
        ?: IapLog.error("Received call to ManagedApi.receiveMessage before ManagedApi.start")
    }
  }
}
