package com.sytenia.platform.iap.samsung

import android.app.Activity
import com.sytenia.platform.nativeutil.NativeMessageReceiver
import com.sytenia.platform.nativeutil.NiaAssert
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ManagedApi {
  private var root: SamsungIapRoot? = null

  // If exceptions are thrown in a function launched on the CoroutineScope and a CoroutineExceptionHandler
  // is not available in the coroutine context, the app will crash (e.g. our log callback to managed won't be called).
  // To make sure log callback is always called, we use an exception handler on the whole scope.
  private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(
    CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
      context: CoroutineContext,
      exception: Throwable
    ) {
      IapLog.error {
        "Unhandled exception occurred! Details:\n${exception.stackTraceToString()}"
      }
    }
  }

  /**
   * A single-thread dispatcher runs every launched block one at a time, so root needs no locking.
   */
  private val iapDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
  private val iapScope = CoroutineScope(iapDispatcher + coroutineExceptionHandler)

  fun start(managedCallback: NativeMessageReceiver, activity: Activity) {
    // Asserts in debug, then still returns so release builds ignore the late call.
    if (is_disposed) {
      NiaAssert.fail("ManagedApi.start called after ManagedApi has been disposed")
    }
    if (is_disposed) {
      return
    }

    // Note, this should not block.
    iapScope.launch {
      IapLog.trace { "ManagedApi.start" }
      // Runs inside the coroutine, so a second start queued before the first has run is still
      // caught.
      if (root != null) {
        IapLog.error { "ManagedApi.start should only be called once" }
        return@launch
      }

      root = SamsungIapRoot(iapScope, managedCallback, activity)
      root!!.initialize()
    }
  }

  fun dispose() {
    if (is_disposed) {
      NiaAssert.fail("Attempted to dispose ManagedApi multiple times")
    }
    if (is_disposed) {
      return
    }

    // Set before cancelling so calls arriving during cancel are rejected.
    is_disposed = true

    IapLog.verbose { "Force cancelling all kotlin coroutines..." }
    // Cancels pending launches, then shuts the executor thread down.
    iapScope.cancel("Cancelled from ManagedApi.dispose")
    iapDispatcher.close()
  }

  fun receiveMessage(messageModeStr: String, requestName: String, requestId: Int, jsonStr: String) {
    if (is_disposed) {
      NiaAssert.fail("ManagedApi.receiveMessage called after ManagedApi has been disposed")
    }
    if (is_disposed) {
      return
    }

    // Note, this should not block.
    iapScope.launch {
      // A message sent before start's coroutine has run is dropped, not queued.
      if (root == null) {
        IapLog.error { "Received call to ManagedApi.receiveMessage before ManagedApi.start" }
        return@launch
      }

      root!!.receiveMessage(messageModeStr, requestName, requestId, jsonStr)
    }
  }
  /**
   * Read and written from the caller's thread, not the IAP dispatcher.
   */
  private var is_disposed = false
}
